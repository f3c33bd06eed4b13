package oracle.sysman.emSDK.notification;

import java.sql.Timestamp;

import oracle.sysman.emdrep.notification.JavaContent;

/**
 * Implementation of a <code>NotificationMessage</code> for Alert Corrective Action state change, forwarded from the store
 * by <code>NotificationServlet</code>.
 */

public class AlertCANotificationMessage extends NotificationMessage
{
    /**
     * Holds the repository content; every getter reads from it on each call.
     */
    private JavaContent m_javaContent = null;

    /**
     * This constructor is used to construct this class, given <code>jc</code>
     * 
     * @param jc : The <code>JavaContent</code> possessed by this class.
     */
    public AlertCANotificationMessage(JavaContent jc)
    {
        // A null jc throws NullPointerException before the type check.
        super(jc.getSourceType());
        // Only alert corrective-action state changes are accepted, so the getters match the
        // content.
        if (jc.getSourceType() != NotificationMessage.ALERT_CA_STATE_CHANGE)
        {
            throw new IllegalArgumentException("Source type should be Alert corrective action state change");
        }
        m_javaContent = jc;
    }
    
    /**
     * Returns the job name.
     * 
     * @return    The job name.
     */
    public String getJobName()
    {
        // Job getters: corrective actions run as jobs.
        return m_javaContent.getJobName();
    }
    
    /**
     * Returns the job type.
     * 
     * @return    The job type.
     */
    public String getJobType()
    {
        return m_javaContent.getJobType();
    }
    
    /**
     * Returns the job owner.
     * 
     * @return    The job owner.
     */
    public String getJobOwner()
    {
        return m_javaContent.getJobOwner();
    }
    
    /**
     * Returns the current job status.
     * 
     * @return    The job status.  This can be a string representation of one 
     * of the job status values listed in javadoc for the method oracle.sysman.emSDK.job.JobExecution.getStatus.
     */
    public String getJobStatus()
    {
        // Status is passed through as the string the content holds.
        return m_javaContent.getJobStatus();
    }
    
    /**
     * Returns the names of the top level targets for this job.
     * 
     * @return    The top level target names.
     */
    public String[] getTargetNames()
    {
        return m_javaContent.getTargetNames();
    }
    
    /**
     * Returns the top level target types for this job.
     * 
     * @return    The top level target types.
     */
    public String[] getTargetTypes()
    {
        return m_javaContent.getTargetTypes();
    }
    
    /**
     * Returns the timezone of the target on which the postable violation occurred. 
     * This timezone is for an Oracle region if it has one. Otherwise, this can be 
     * a fixed offset timezone. For example, PST, US.
     * 
     * @return    The target timezone.
     */
    public String getTargetTimezoneRegion()
    {
        // Reads the content's target timezone, despite the region wording of the method name.
        return m_javaContent.getTargetTimezone();
    }
    
    /**
     * Returns the metric name.  The format of this value is
     * driven by metric extensibility standards.
     * 
     * @return    The metric name.
     */
    public String getMetricName()
    {
        return m_javaContent.getMetricName();
    }
    
    /**
     * Returns the metric column name.  The format of this value is
     * driven by metric extensibility standards.
     * 
     * @return    The metric column name.
     */
    public String getMetricColumn()
    {
        return m_javaContent.getMetricColumn();
    }
  
    /**
     * Returns the localized metric display name.
     * 
     * @return    The metric display name.
     */
    public String getMetricDisplayName()
    {
        return m_javaContent.getMetricDisplayName();
    }

    /**
     * Returns the localized metric column display name.
     * 
     * @return    The metric column display name.
     */
    public String getMetricColumnDisplayName()
    {
        return m_javaContent.getMetricColumnDisplayName();
    }

    /**
     * Returns the severity level as a string.  It can be 'Warning',
     * 'Critical' or 'Clear'.
     * 
     * @return    The severity level.
     */
    public String getViolationLevel()
    {
        return m_javaContent.getViolationLevel();
    }
  
    /**
     * Returns the date and time when the metric was collected.
     * 
     * @return    The date and time when the metric was collected.
     */
    public Timestamp getCollectionTimestamp()
    {
        // The collection time is the content's occurred timestamp.
        return m_javaContent.getOccurredTimestamp();
    }
  
    /**
     * Returns the date and time when the metric was loaded in the
     * repository. 
     * 
     * @return    The date and time when the metric was loaded in the repository.
     */
    public Timestamp getLoadTimestamp()
    {
        // The load time is the content's logged timestamp.
        return m_javaContent.getLoggedTimestamp();
    }
    
    /**
     * Returns the metric value.
     * 
     * @return    The metic value.
     */
    public String getMetricValue()
    {
        return m_javaContent.getMetricValue();
    }

    /**
     * Returns the rule name associated with the postable violation.
     * 
     * @return    The rule name.
     */
    public String getRuleName()
    {
        return m_javaContent.getRuleName();
    }
    
    /**
     * Returns the rule owner associated with the postable violation.
     * 
     * @return    The rule owner.
     */
    public String getRuleOwner()
    {
        return m_javaContent.getRuleOwner();
    }

    /**
     * Returns the additional key names associated with the metric.
     * Note: this is reserved for metrics that span multiple targets.
     *    
     * @return    The additional key names.
     */
    public String[] getKeyNames()
    {
        // Names and values here and below come back as separate arrays; callers pair them by
        // index.
        return m_javaContent.getKeyNames();
    }

    /**
     * Returns the additional key values associated with the metric.
     * Note: this is reserved for metrics that span multiple targets.
     *     
     * @return    The additional key values.
     */
    public String[] getKeyValues()
    {
        return m_javaContent.getKeyValues();
    }
     
    /**
     * Returns the violation context names associated with the metric.
     *     
     * @return    The violation context names.
     */
    public String[] getViolationContextNames()
    {
        return m_javaContent.getViolationContextNames();
    }

    /**
     * Returns the violation context values associated with the metric.
     *     
     * @return    The violation context values.
     */
    public String[] getViolationContextValues()
    {
        return m_javaContent.getViolationContextValues();
    }
     
    /**
     * Returns the device context for the target.
     *     
     * @return    The device context.
     */
    public String[] getDeviceContext()
    {
        // Passed through as held in the content.
        return m_javaContent.getDeviceContext();
    }
}
