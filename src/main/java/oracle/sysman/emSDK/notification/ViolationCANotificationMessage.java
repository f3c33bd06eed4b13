/*
 * Wraps a JavaContent record for a violation corrective action state change and exposes its job,
 * target, policy, rule, key and context values as read-only getters. The constructor rejects any
 * content whose source type is not 5. Each getter then forwards a single call to the stored
 * content and returns the result unchanged.
 */
package oracle.sysman.emSDK.notification;

import java.sql.Timestamp;

import oracle.sysman.emdrep.notification.JavaContent;

public class ViolationCANotificationMessage extends NotificationMessage
{
  /**
   * Assigned once, in the constructor, after the type check passes; every getter reads from it and
   * keeps no cached values.
   */
  private JavaContent  m_javaContent = null;
/**
 * constructor
 */
  public ViolationCANotificationMessage(JavaContent jc)
  {
    // Java requires the super call first, so the superclass receives the source type before it is
    // checked; a null jc fails here with a NullPointerException.
    super(jc.getSourceType())     ;
    // source type 5: violation corrective action state change
    if(jc.getSourceType() != 5)
    {
       throw (new IllegalArgumentException("Source type should be Violation corrective action state change"));
    }
    // Reached only when the source type is 5, so a constructed object always holds matching
    // content.
    m_javaContent = jc;
  } // end of constructor


  public String getJobName()
  {
     return m_javaContent.getJobName();
  }

  public String getJobType()
  {
     return m_javaContent.getJobType();
  }

  public String getJobOwner()
  {
     return m_javaContent.getJobOwner();
  }

  public String getJobStatus()
  {
     return m_javaContent.getJobStatus();
  }
  public String[] getTargetNames()
  {
     return m_javaContent.getTargetNames();
  }

  public String[] getTargetTypes()
  {
     return m_javaContent.getTargetTypes();
  }

  public String getTargetTimezoneRegion()
  {
     // The content exposes this as its target timezone; only the name differs here.
     return m_javaContent.getTargetTimezone();
  }

  public String getPolicyName()
  {
     return m_javaContent.getPolicyName();
  }

  public String getPolicyDisplayName()
  {
     return m_javaContent.getPolicyDisplayName();
  }


  public String getViolationLevel()
  {
     return m_javaContent.getViolationLevel();
  }

  /**
   * Collection time is the content's occurred timestamp, and load time below is its logged
   * timestamp.
   */
  public Timestamp getCollectionTimestamp()
  {
     return m_javaContent.getOccurredTimestamp();
  }

  public Timestamp getLoadTimestamp()
  {
     return m_javaContent.getLoggedTimestamp();
  }


  public String getMetricValue()
  {
     return m_javaContent.getMetricValue();
  }

  public String getRuleName()
  {
     return m_javaContent.getRuleName();
  }

  public String getRuleOwner()
  {
     return m_javaContent.getRuleOwner();
  }

  public String[] getKeyNames()
  {
     return m_javaContent.getKeyNames();
  }

  public String[] getKeyValues()
  {
     return m_javaContent.getKeyValues();
  }

  public String[] getViolationContextNames()
  {
     return m_javaContent.getViolationContextNames();
  }

  public String[] getViolationContextValues()
  {
     return m_javaContent.getViolationContextValues();
  }

  public String[] getDeviceContext()
  {
     return m_javaContent.getDeviceContext();
  }
}
