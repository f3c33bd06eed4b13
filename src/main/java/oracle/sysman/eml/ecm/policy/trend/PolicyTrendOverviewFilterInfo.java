/*
 * Carries the filter values of one trend overview request from the controller's getBean into the
 * trend bean's populateData. The controller uses one of two constructors. The nine-argument one
 * serves the group view: group name and type come from the target and type request parameters, and
 * the target type is the member type filter. The eight-argument one serves a single target. Both
 * default a missing time period to "1" and turn the session's start and end date strings into
 * longs.
 */
package oracle.sysman.eml.ecm.policy.trend;

public class PolicyTrendOverviewFilterInfo
{
    /**
     * Set only by the group constructor or setGroupName, so it is null after the target
     * constructor.
     */
    private String m_groupName;
    private String m_groupType;
    private String m_categoryName;
    /**
     * In the group view this holds the member target type filter; in the target view it holds the
     * target's own type.
     */
    private String m_targetType;
    private String m_targetName;
    /**
     * Never null after construction, because both constructors substitute "1", but setTimePeriod
     * can still store null.
     */
    private String m_timePeriod;    
    private String m_eventName;
    private String m_ctxType;
    /**
     * Stays zero when no start date string was given; m_endDate behaves the same way.
     */
    private long m_startDate;
    private long m_endDate;

    public PolicyTrendOverviewFilterInfo(String groupName, 
            String groupType,
            String targetType, 
            String categoryName, 
            String timePeriod, 
            String eventName, 
            String ctxType,
            String startDate, 
            String endDate)
    {
        m_groupName = groupName;
        m_groupType = groupType;
        m_categoryName = categoryName;
        m_targetType = targetType;
        m_ctxType = ctxType;
        if(timePeriod == null)
        {
            m_timePeriod = "1";    
        }
        else
        {
            m_timePeriod = timePeriod;
        }
        m_eventName = eventName;
        // A non-numeric string such as "abc" makes Long.parseLong throw NumberFormatException out
        // of the constructor, while "1200000000000" becomes that long value.
        if(startDate != null)
            m_startDate = Long.parseLong(startDate);
        if(endDate != null)
            m_endDate = Long.parseLong(endDate);     
    }
   
    public PolicyTrendOverviewFilterInfo(
            String targetName, 
            String targetType,
            String categoryName, 
            String timePeriod, 
            String eventName, 
            String ctxType,
            String startDate, 
            String endDate)
    {
        m_categoryName = categoryName;
        m_targetName = targetName;
        m_targetType = targetType;
        if(timePeriod == null)
        {
            m_timePeriod = "1";    
        }
        else
        {
            m_timePeriod = timePeriod;
        }
        m_eventName = eventName;
        m_ctxType = ctxType;
        if(startDate != null)
            m_startDate = Long.parseLong(startDate);
        if(endDate != null)
            m_endDate = Long.parseLong(endDate);
    }
    
    public String getGroupName()
    {
        return m_groupName;
    }

    public String getGroupType()
    {
        return m_groupType;
    }

    public String getCategoryName()
    {
        return m_categoryName;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public String getTimePeriod()
    {
        return m_timePeriod;
    }

    public String getEventName()
    {
        return m_eventName;
    }

    /**
     * ctxType may be null and has no setter, so it keeps whatever the constructor received.
     */
    public String getCtxType()
    {
        return m_ctxType;
    }
    
    public long getStartDate()
    {
        return m_startDate;
    }

    public long getEndDate()
    {
        return m_endDate;
    }
    
    public void setGroupName(String groupName)
    {
        m_groupName = groupName;
    }

    public void setGroupType(String groupType)
    {
        m_groupType = groupType;
    }

    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    public void setTargetType(String targetType)
    {
        m_targetType = targetType;
    }

    public void setTimePeriod(String timePeriod)
    {
        m_timePeriod = timePeriod;
    }

    public void setCategoryName(String categoryName)
    {
        m_categoryName = categoryName;
    }

    public void setEventName(String eventName)
    {
        m_eventName = eventName;
    }
    
}
