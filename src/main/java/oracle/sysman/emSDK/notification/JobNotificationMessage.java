package oracle.sysman.emSDK.notification;

import java.sql.Timestamp;

import oracle.sysman.emdrep.notification.JavaContent;

/**
 * Implementation of a <code>NotificationMessage</code> for job status change,
 * forwarded from the store by <code>NotificationServlet</code>.
 */

public class JobNotificationMessage
  extends NotificationMessage 
{
  /**
   * Set once by the constructor and read by every getter.
   */
  private JavaContent m_javaContent = null;

  /**
  * This constructor is used to construct this class, given <code>jc</code>.  
   * 
   * @param jc The <code>JavaContent</code> possessed by this class.
   */
  public JobNotificationMessage(JavaContent jc)
  {
    // A null jc throws NullPointerException before the type check.
    super(jc.getSourceType());
    // Accepts only job state changes.
    if (jc.getSourceType() != NotificationMessage.JOB_STATE_CHANGE) 
      throw new IllegalArgumentException("Source type should be Job state change");
    m_javaContent = jc;
  }
  
  /**
   *  Returns the job name.
   */
  public String getJobName()
  {
    return m_javaContent.getJobName();
  }

  /**
   *  Returns the job type.
   */
  public String getJobType()
  {
    return m_javaContent.getJobType();
  }

  /**
   * Returns the job owner.
   */ 
  public String getJobOwner()
  {
    return m_javaContent.getJobOwner();
  }
  
  /**
   * Returns the current job status. See the Javadoc for the method @link JobExecution#getStatus()
   * for the values of this.
   */
  public String getJobStatus()
  {
    return m_javaContent.getJobStatus();
  }

  /**
   *  Returns the names of the top level targets for this job
   */
  public java.lang.String[] getTargetNames()
  {
    return m_javaContent.getTargetNames();
  }

  /**
   *  Returns the top level target types for this job
   */
  public java.lang.String[] getTargetTypes()
  {
    return m_javaContent.getTargetTypes();
  }

  /**
   * Returns the timezone of the target on which the postable violation occured. 
   * This is the timezone for an Oracle region if it has one. Otherwise, it can be a fixed offset timezone. For example, PST US
   */ 
  public java.lang.String getTargetTimezoneRegion()
  {
    // Reads the content's target timezone.
    return m_javaContent.getTargetTimezone();
  }
  /**
   * Returns the date and time when the metric was collected.
   */ 
  public Timestamp getCollectionTimestamp()
  {
    return m_javaContent.getOccurredTimestamp();
  }
  
  /**
   * Returns the date and time when the metric was loaded in the repository. 
   */ 
  public Timestamp getLoadTimestamp()
  {
    return m_javaContent.getLoggedTimestamp();
  }

  /**
   * Returns the rule name associated with the postable violation.
   * @return  String
   */

  public java.lang.String getRuleName()
  {
    return m_javaContent.getRuleName();
  }
  
  /**
   * Returns the rule owner associated with the postable violation. 
   */

  public java.lang.String getRuleOwner()
  {
    return m_javaContent.getRuleOwner();
  }
  
  /**
   * Returns the device context for the target.
   * 
   * @return The device context.
   */
  public String[] getDeviceContext()
  {
    return m_javaContent.getDeviceContext();
  }

  /**
   * Returns the job steps output, if any.
   */
  public String getStepsOutput()
  {
    // May be null when the job produced no step output.
    return m_javaContent.getStepOutput();
  }
}
