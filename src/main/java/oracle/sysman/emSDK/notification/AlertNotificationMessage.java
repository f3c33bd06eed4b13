package oracle.sysman.emSDK.notification;

import java.sql.Timestamp;

import oracle.sysman.emdrep.notification.JavaContent;

/**
 * Implementation of a <code>NotificationMessage</code> for Alerts forwarded from the store by <code>NotificationServlet</code>.
 */

public class AlertNotificationMessage extends NotificationMessage
{
    /**
     * Set once by the constructor; all getters read it.
     */
    private JavaContent m_javaContent = null;
	
    /**
     * This constructor is used to construct this class, given <code>jc</code>.  
     * 
     * @param jc The <code>JavaContent</code> possessed by this class.
     */
    public AlertNotificationMessage (JavaContent jc)
    {
        // A null jc throws NullPointerException before the check.
        super(jc.getSourceType());
        // Rejects any content that is not an ALERT, so other types must use their own message
        // classes.
        if (jc.getSourceType() != NotificationMessage.ALERT)
        {
            throw new IllegalArgumentException("Source type should be Alert");
        }
    	m_javaContent = jc;
    }	
    
    /**
     * Returns the name of the target where this postable violation occurred.
     * This value is driven by metric extensibility standards.
     * 
     * @return The target name.
     */	
    public String getTargetName()
    {
    	return m_javaContent.getTargetName();
    }

    /**
     * Returns the target type for the target where this postable violation occurred.
     * This value is driven by metric extensibility standards.
     * 
     * @return The target type.
     */	
    public String getTargetType()
    {
    	return m_javaContent.getTargetType();
    }
	
    /**
     * Returns the target display name for the target where this postable violation occurred.
     * 
     * @return The target display name.
     */
    public String getTargetDisplayName()
    {
        return m_javaContent.getTargetDisplayName();
    }
    
    /**
     * Returns the target type display name for the target where this postable violation occurred.
     * 
     * @return The target type display name.
     */
    public String getTargetTypeDisplayName()
    {
        return m_javaContent.getTargetTypeDisplayName();
    }
    
    /**
     * Returns the timezone of the target on which the postable violation occurred.  
     * This timezone is for an Oracle region if it has one. Otherwise, this can 
     * be a fixed offset timezone. For example, 'PST', 'US'.
     * 
     * @return The timezone of the target.
     */	
    public String getTargetTimezoneRegion()
    {
    	// Maps to the content's getTargetTimezone.
    	return m_javaContent.getTargetTimezone();
    }

    /**
     * Returns the host name for the target where this postable violation occurred.
     * 
     * @return The host name.
     */	
    public String getHost()
    {
    	return m_javaContent.getHost();
    }

    /**
     * Returns the metric name. This value is driven by metric extensibility standards.
     * 
     * @return The metric name.
     */	
    public String getMetricName()
    {
    	return m_javaContent.getMetricName();
    }

    /**
     * Returns the metric column name. This value is driven by metric
     * extensibility standards.
     * 
     * @return The metric column name.
     */	
    public String getMetricColumn()
    {
    	return m_javaContent.getMetricColumn();
    }
  
    /**
     * Returns the localized metric display name.
     * 
     * @return The metric display name.
     */
    public String getMetricDisplayName()
    {
        return m_javaContent.getMetricDisplayName();
    }

    /**
     * Returns the localized metric column display name.
     * 
     * @return The metric column display name.
     */
    public String getMetricColumnDisplayName()
    {
        return m_javaContent.getMetricColumnDisplayName();
    }

    /**
     * Returns the localized description for this metric.
     * This value is driven by metric extensibility standards.
     * 
     * @return The metric description.
     */
    public String getMetricDescription()
    {
        return m_javaContent.getMetricDescription();
    }
    
    /**
     * Returns the severity of the metric at the time that it changed severity.
     * It can be 'Warning', 'Critical', or 'Clear'.
     * 
     * @return The severity of the metric.
     */
    public String getViolationLevel()
    {
        // Unlocalized severity; getSeverityMessage gives the localized form.
        return m_javaContent.getViolationLevel();
    }

    /**
     * Returns the localized severity of the metric at the time that it changed severity.
     * It can be 'Warning', 'Critical', or 'Clear'.
     * 
     * @return The severity of the metric.
     */
    public String getSeverityMessage()
    {
        return m_javaContent.getSeverityMessage();
    }

    /**
     * Returns the date and time when the metric was collected.
     * 
     * @return Date and time when the metric was collected.
     */  
    public Timestamp getCollectionTimestamp()
    {
        // The collection time is the content's occurred timestamp, not the logged one.
        return m_javaContent.getOccurredTimestamp();
    }

    /**
     * Returns the date and time when the metric was loaded in the repository.
     * 
     * @return Date and time when the metric was loaded in the repository.
     */ 
    public Timestamp getLoadTimestamp()
    {
        // The load time is the content's logged timestamp.
        return m_javaContent.getLoggedTimestamp();
    }
    
    /**
     * Returns the metric value.
     * 
     * @return The metric value.
     */
    public String getMetricValue()
    {
        return m_javaContent.getMetricValue();
    }

    /**
     * Returns the rule name associated with this postable violation.
     * 
     * @return The rule name.
     */
    public String getRuleName()
    {
        return m_javaContent.getRuleName();
    }
    
    /**
     * Returns the rule owner associated with this postable violation.
     * 
     * @return The rule owner.
     */
    public String getRuleOwner()
    {
        return m_javaContent.getRuleOwner();
    }

    /**
     * Returns the additional key names associated with this metric.
     * This value is reserved for metrics that span multiple targets.
     * 
     * @return The additional key names.
     */
    public String[] getKeyNames()
    {
        // Key names and values are parallel arrays.
        return m_javaContent.getKeyNames();
    }

    /**
     * Returns the additional key values associated with this metric.
     * This value is reserved for metrics that span multiple targets.
     * 
     * @return The additional key values.
     */
    public String[] getKeyValues()
    {
        return m_javaContent.getKeyValues();
    }
     
    /**
     * Returns the violation context names associated with this metric.
     *     
     * @return The violation context names.
     */
    public String[] getViolationContextNames()
    {
        return m_javaContent.getViolationContextNames();
    }

    /**
     * Returns the violation context values associated with this metric.
     *     
     * @return The violation context values.
     */
    public String[] getViolationContextValues()
    {
        return m_javaContent.getViolationContextValues();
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

}
