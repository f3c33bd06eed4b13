/*
 * Holds one service-level violation row and also serves as the Comparator used to sort such rows.
 * Each row carries display strings for dates, duration and descriptions alongside raw millisecond
 * values. The column to sort by is set on the comparator instance with setSortby. compare reads it
 * to choose between case-sensitive string ordering with nulls first and numeric ordering of the
 * millisecond fields. Rows are filled through the setters, and during a sort only the comparator's
 * sortBy matters, not the rows'.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.util.Comparator;

public class SLViolationsRowBean implements Comparator
{
    private String startDate = null;
    private String endDate= null;
    private String duration= null;
    private String serviceName= null;
    private String description= null;
    private String shortDescription= null;
    private String rcaMsg= null;
    private String GUID= null;
    private String outageType= null;
    private String severityGuid = null;
    private int  status= -1;     
    /**
     * Raw values kept next to the display strings, so sorting by start, end or duration compares
     * numbers rather than formatted text.
     */
    private long duration_ms = 0;
    private long startDate_ms = 0;
    private long endDate_ms = 0;
    /**
     * Column index for compare: 0 service name, 1 outage type, 2 start, 3 end, 4 duration, 5
     * description; the default -1 matches no case.
     */
    private int sortBy = -1; 

    /**
     * Cuts input to its first lengthInChars characters and adds trailingString, so ("abcdef", 3,
     * "...") gives "abc...", while ("abc", 3, "...") returns "abc" unchanged; input must not be
     * null.
     */
    public String truncateString (String input, int lengthInChars, String trailingString)
    {
        if (input.length() <= lengthInChars)
            return input;
        return input.substring(0, lengthInChars) + trailingString;
    }

    /**
     * Both arguments are cast to this class; a sortBy outside 0 to 5, or any exception thrown
     * while comparing (which is printed), ends in a result of -1.
     */
    public int compare(Object obj1, Object obj2)
    {
    try{
    
        SLViolationsRowBean vioRowBean1 = (SLViolationsRowBean)obj1;
        SLViolationsRowBean vioRowBean2 = (SLViolationsRowBean)obj2;

        long firstValue = -1;
        long secondValue = -1;
        
        switch(sortBy)
        {
        case 0 : return compareStrings(vioRowBean1.getServiceName(), vioRowBean2.getServiceName());
        case 1    : return compareStrings(vioRowBean1.getOutageType(), vioRowBean2.getOutageType());
        case 2     : 
            firstValue = vioRowBean1.getStartDate_ms();
            secondValue = vioRowBean2.getStartDate_ms();
            return compareValues(firstValue, secondValue);
        case 3           : 
            firstValue = vioRowBean1.getEndDate_ms();
            secondValue = vioRowBean2.getEndDate_ms();
            return compareValues(firstValue, secondValue);
        case 4      : 
            firstValue = vioRowBean1.getDuration_ms();
            secondValue = vioRowBean2.getDuration_ms();
            return compareValues(firstValue, secondValue);
        case 5    : return compareStrings(vioRowBean1.getDescription(), vioRowBean2.getDescription());
        }
        }
        catch(Exception e){e.printStackTrace();}
        return -1;
    }
    
    /**
     * A null sorts before any string and two nulls are equal; otherwise String.compareTo orders by
     * character code, so "Zeta" comes before "alpha".
     */
    private int compareStrings(String first, String second)
    {
        if(first == null)
            return (second == null) ? 0 : -1;
        if(second == null)
            return 1;
        return first.compareTo(second);
    }

    /**
     * Compares instead of subtracting, since a long difference cast to int could overflow and flip
     * the sign; for example, 5000 against 3000 gives 1.
     */
    private int compareValues(long firstValue, long secondValue)
    {
        if(firstValue < secondValue)
            status = -1;
        else if(firstValue == secondValue)    
            status = 0;
        else
            status = 1;
            
        return status;
    }

    public void setStartDate_ms(long startDate_ms)
    {
        this.startDate_ms = startDate_ms;
    }

    public void setEndDate_ms(long endDate_ms)
    {
        this.endDate_ms = endDate_ms;
    }
    
    /**
     * Sets the column used by compare on this instance; call it on the comparator before sorting.
     */
    public void setSortby(int sortBy)
    {
        this.sortBy = sortBy;
    }

    public void setDuration_ms(long duration_ms)
    {
        this.duration_ms = duration_ms;
    }
    
    public void setStatus(int status)
    {
        this.status = status;
    }
    
    public void setGUID(String GUID)
    {
        this.GUID = GUID;
    }
    
    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }
    
    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }
    
    public void setOutageType(String outageType)
    {
        this.outageType = outageType;
    }
    
    public void setSeverityGuid(String severityGuid)
    {
        this.severityGuid = severityGuid;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public void setShortDescription(String shortDescription)
    {
        this.shortDescription = shortDescription;
    }
    
    public void setRcaMsg(String rcaMsg)
    {
        this.rcaMsg = rcaMsg;
    }

    public String getStartDate()
    {
        return this.startDate;
    }

    public String getEndDate()
    {
        return this.endDate;
    }

    public String getDuration()
    {
        return this.duration;
    }

    public String getServiceName()
    {
        return this.serviceName;
    }

    public String getOutageType()
    {
        return this.outageType;
    }

    public String getSeverityGuid()
    {
        return this.severityGuid;
    }
    
    public String getDescription()
    {
        return this.description;
    }

    public String getShortDescription()
    {
        return this.shortDescription;
    }

    public String getRcaMsg()
    {
        return this.rcaMsg;
    }
    
    public String getGUID()
    {
        return this.GUID;
    }
    
    public int getStatus()
    {
        return this.status;
    }   

    public long getDuration_ms()
    {
        return this.duration_ms;
    }
    
    public long getStartDate_ms()
    {
        return this.startDate_ms;
    }
    
    public long getEndDate_ms()
    {
        return this.endDate_ms;
    }    
}
