package oracle.sysman.eml.ip.render.util;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.elem.emr.TPSelector.TPSelectorBean;

/**
 * 
 * IPTimeFrameDecode converts a timeperiod (from the 
 * TimePeriodSelector) encoding into a set of strings, dates,
 * and timestamps that can be used for formatting, SQL statements,
 * etc...
 * 
 */
public class IPTimeFrameDecode implements Cloneable
{
  /**
   * Times are formatted only to the hour, e.g. "03-15-2024 14".
   */
  private static final String DATE_FORMAT = "MM-dd-yyyy HH";  
  
  private String m_timeframeEncoding = null;
  private String m_timezone = null;
  private String m_timeRange = null;
  
  private String    m_startTimestampString = null;
  private String    m_endTimestampString = null;

  private Timestamp m_startTimestamp = null;
  private Timestamp m_endTimestamp = null;
  private Date      m_startDate = null;
  private Date      m_endDate = null;
  
  private Date      m_relativeStartDate = null;
  private Date      m_relativeEndDate = null;
  
  Locale            m_locale = null;
  
  /**
   * 
   * @param timeframeEncoding - strTimeframe encoding (ex: 0:0 etc)
   * @param tz - timezone
   */
  public IPTimeFrameDecode (String timeframeEncoding, String tz)
  {
    // With no request there is no locale, so the timestamp strings stay null.
    init (null, timeframeEncoding, tz);
  }
  
  /**
   * 
   * @param request   
   * @param timeframeEncoding - strTimeframe encoding (ex: 0:0 etc)
   * @param tz - timezone
   */
  public IPTimeFrameDecode (HttpServletRequest request,
                            String            timeframeEncoding,
                            String            tz)
  {
    init (request, timeframeEncoding, tz);
  }
  
  /**
   * 
   * @param request
   * @param timeframeEncoding
   * @param tz
   */
  private void init (HttpServletRequest request,
                     String             timeframeEncoding,
                     String             tz)
  {
    if ( request != null )
    {
      m_locale = NLSUtil.getClientLocale (request);
    }
    m_timezone = tz;
    m_timeframeEncoding = timeframeEncoding;
    // A null encoding leaves the range and all dates null.
    if ( m_timeframeEncoding == null )
    {
      return;
    }
    
    if ( (timeframeEncoding.equals ("0:0") ) )
    {
      m_timeRange = "byDay";
      // "0:0", "0:1" and "0:2" are rolling windows of 1, 7 and 31 days ending now; they set only
      // the relative dates, not the start and end dates.
      setRelativeStartEndDates (1);
    }
    else if ( timeframeEncoding.equals ("0:1") )
    {
      m_timeRange = "byWeek";
      setRelativeStartEndDates (7);
    }
    else if ( timeframeEncoding.equals ("0:2") )
    {
      m_timeRange = "byMonth";
      setRelativeStartEndDates (31);
    }
    else
    {
      // Any other encoding is a custom time period
      m_timeRange = "byCustom";
      setStartEndDates (tz);
    }
    return;
  }
  
  /**
   * Standard clone method.
   */
  public Object clone()
   throws CloneNotSupportedException
  {
    // Shallow copy: the Date and Timestamp fields are shared with the copy, so neither should
    // change a date in place.
    return super.clone();   
  }
  
  /**
   * We need to convert the Dates to the new "target" timezone.
   * 
   * @param newTimezone timezone
   */
  public void adjustToTZ (String newTimezone)
  {
    // The dates are shifted from the current m_timezone, so m_timezone is updated only after all
    // four are adjusted.
    m_startDate = IPUtils.adjustDateToTimezone (m_startDate, m_timezone, newTimezone);
    m_endDate = IPUtils.adjustDateToTimezone (m_endDate, m_timezone, newTimezone);
    m_relativeStartDate = IPUtils.adjustDateToTimezone (m_relativeStartDate, m_timezone, newTimezone);
    m_relativeEndDate = IPUtils.adjustDateToTimezone (m_relativeEndDate, m_timezone, newTimezone);
      
    // Timestamps and strings are rebuilt only for dates that are set, so relative ranges keep null
    // timestamps.
    if ( m_startDate != null )
    {
      m_startTimestamp = new Timestamp (m_startDate.getTime());
      m_startTimestampString = getFormattedDate (m_startDate, newTimezone);
    }    
    if ( m_endDate != null )
    {
      m_endTimestamp = new Timestamp (m_endDate.getTime());
      m_endTimestampString = getFormattedDate (m_endDate, newTimezone);
    }
    m_timezone = newTimezone;
  }

  /**
   * get timezone
   * 
   * @return timezone
   */
  public String getTimezone () 
  {
    return m_timezone;
  }

  public String getTimeRangeType ()
  {
    return m_timeRange;
  }
  
  public String getStartTimestampString ()
  {
    return m_startTimestampString;
  }

  public String getEndTimestampString ()
  {
    return m_endTimestampString;
  }
  
  public Timestamp getStartTimestamp ()
  {
    return m_startTimestamp;
  }

  public Timestamp getEndTimestamp ()
  {
    return m_endTimestamp;
  }

  /**
   * get start date.
   * 
   * @return start date
   */
  public java.sql.Date getStartDate()
  {
    return convertToSQLDate(m_startDate);
  }

  /**
   * get end date.
   * 
   * @return end date
   */
  public java.sql.Date getEndDate ()
  {
    return convertToSQLDate(m_endDate);
  }

  /**
   * get a relative start date.
   * 
   * @return relative start date
   */
  public java.sql.Date getRelativeStartDate ()
  {
    return convertToSQLDate(m_relativeStartDate);
  }

  /**
   * get a relative end date.
   * 
   * @return relative end date
   */
  public java.sql.Date getRelativeEndDate ()
  {
    return convertToSQLDate(m_relativeEndDate);
  }

  /**
   * Converts a Date object to a sql Date object.
   * 
   * @param inDate - input date
   * 
   * @return sql date object
   */
  private java.sql.Date convertToSQLDate (Date inDate)
  {
    if ( inDate == null )
    {
      return null;
    }
    return new java.sql.Date (inDate.getTime());
  }
  
  /**
   * Converts a sql D date object to a JAVA Date.
   * 
   * @param inDate - input date
   * 
   * @return Date (JAVA)
   */
  private Date convertToJavaDate (java.sql.Date inDate)
  {
    if ( inDate == null )
    {
      return null;
    }
    return new Date (inDate.getTime());
  }
  
  /**
   * This is used to setup the relative dates that ought to used if we're not
   * using the strStringTimePeriodEncoding.
   * 
   * @param priorDays
   */
  private void setRelativeStartEndDates(int priorDays)
  {
    Date curTime = new Date();
        
    // Now, in the server's default zone, is shifted into the requested zone before days are
    // subtracted.
    curTime = IPUtils.adjustDateToTimezone (curTime, TimeZone.getDefault().getID(), m_timezone);
    
    GregorianCalendar curCal = new GregorianCalendar();
    curCal.setTime (curTime);
    
    // Used in case we have a change of dates, and the time changes.
    GregorianCalendar prevCal = new GregorianCalendar();
    prevCal.setTime (curTime);
    // Subtracting calendar days keeps the time of day, so 7 days before the 10th at 14:00 is the
    // 3rd at 14:00.
    prevCal.add (Calendar.DATE, -priorDays);

    m_relativeStartDate = prevCal.getTime();
    m_relativeEndDate = curCal.getTime();
  }

  /**
   * This is used when we're not using a timetype of strTimeframeEncoding since we're
   * using a custom period.
   * 
   * @param tz - input timezone
   */
  private void setStartEndDates (String tz)
  {
    TPSelectorBean tpbean = new TPSelectorBean();
    
    // An empty or null zone falls back to the server default, both for the bean and for the shift
    // below.
    if ( (tz == null) || (tz.equals ("")) )
    {
      tz = TimeZone.getDefault().getID();   
    }
    
    tpbean.setStrTimeZoneID (tz);
    
    ArrayList dates = tpbean.getDates (m_timeframeEncoding);
    if ( (dates != null) && (dates.size() > 0) )
    {
      // The bean may return Long milliseconds or java.sql.Date; index 1 is read as the end and
      // must exist with the same type.
      if ( dates.get(0) instanceof Long )
      {
        Long l = (Long)dates.get(0);
        m_startDate = new Date (l.longValue());
        
        l = (Long)dates.get(1);
        m_endDate = new Date (l.longValue());
      }
      else if ( dates.get(0) instanceof java.sql.Date )
      {
        m_startDate = convertToJavaDate((java.sql.Date)dates.get (0));
        m_endDate = convertToJavaDate((java.sql.Date)dates.get (1));
      }

      // Convert the dates from the default timezone to the requested one.
      m_startDate = IPUtils.adjustDateToTimezone (m_startDate, TimeZone.getDefault().getID(), tz);
      m_endDate = IPUtils.adjustDateToTimezone (m_endDate, TimeZone.getDefault().getID(), tz);
      
      // If the first element is neither type, the dates stay null and this throws
      // NullPointerException.
      m_startTimestamp = new Timestamp(m_startDate.getTime());
      m_endTimestamp = new Timestamp(m_endDate.getTime());
      
      m_startTimestampString = getFormattedDate (m_startDate, tz);
      m_endTimestampString = getFormattedDate (m_endDate, tz);
    }
    return;
  }  
  
  /**
   * 
   * @param dateObj - date object
   * @param tz - time zone
   * 
   * @return returns a formated date object
   */
  private String getFormattedDate (Date dateObj, String tz)
  {
    String formattedDate = null;
    
    if ( (dateObj != null) && (m_locale != null) )
    {
      // The tz default is set but not passed to the formatter, so the zone does not change the
      // output.
      if ( tz == null )
      {
        tz = TimeZone.getDefault().getID();
      }
      formattedDate = NLSUtil.getFormattedDate (m_locale, dateObj, DATE_FORMAT);
    }    
    
    return formattedDate;
  }  
}
