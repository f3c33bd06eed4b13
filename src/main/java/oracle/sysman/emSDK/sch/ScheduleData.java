package oracle.sysman.emSDK.sch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A representation of a job schedule.
 */
public class ScheduleData
{
  ///////////////////////////////////////////////////////////////////////
  //
  //                               CONSTANTS
  //
  ///////////////////////////////////////////////////////////////////////

  private static final Category m_log = Category.getInstance(ScheduleData.class);
  
  /*
   * Markers recording which way frequency and interval were adjusted.
   */
  private static final String TO_INTERVAL        = "toInterval"; 
  /**
   * TO_INTERVAL marks a daily or weekly repeat converted to minutes; TO_FREQUENCY marks minutes
   * converted back to days or weeks.
   */
  private static final String TO_FREQUENCY       = "toFrequency";
                                                 

  ///////////////////////////////////////////////////////////////////////
  //
  //                             INSTANCE DATA
  //
  ///////////////////////////////////////////////////////////////////////

  /**
   * Record of a variable change between this object and its supplier method.
   */
  private String m_adjustment = null;

  /**
   * Frequency codes: 0 immediately, 1 once, 2 every N minutes, 3 daily, 4 weekly, 5 monthly, 6
   * yearly; -1 means not set.
   */
  private int                  m_nFrequency    = -1;
  /**
   * Meaning depends on frequency: minutes for code 2, days for 3, weeks for 4; always 1 for
   * monthly and yearly from the bean. Stays -1 for immediate and once.
   */
  private int                  m_nInterval     = -1;
  private Calendar             m_startDate     = null;
  private Calendar             m_endDate       = null;
  private int[]                m_days          = null;
  private int[]                m_months        = null;
  /**
   * True when the stored start time is now or already past, judged by the database clock.
   */
  private boolean              m_isStartPast   = false;
  private TimeZoneInfo         m_tzInfo        = null;



    ///////////////////////////////////////////////////////////////////////
    //
    //							  SQL Statements
    //
    ///////////////////////////////////////////////////////////////////////
	private static final String getSchedule = 
		 	"SELECT frequency_code, interval," +
			"     start_time," +
			"     end_time," +
			"     start_time - sysdate            days_until_start," +
			"     days," +
			"     months," +
			"     timezone_info, timezone_target_index, timezone_offset, timezone_region"+
			"  FROM  mgmt_job_schedule" +
			"  WHERE schedule_id = HEXTORAW( ? ) ";


  ///////////////////////////////////////////////////////////////////////
  //
  //                               CONSTRUCTOR
  //
  ///////////////////////////////////////////////////////////////////////

  /**
     Constructs a schedule data object for the specified schedule
    The schedule data object will be initialized by reading OMR data for the 
    given schedule ID from the MGMT_JOB_SCHEDULE table.
    <p>
    @param con database connection
    @param scheduleId specific schedule to be loaded
            */
  public ScheduleData(Connection con, String scheduleId) throws IllegalArgumentException, SQLException, ParseException
  {
    if (m_log.isDebugEnabled()) m_log.debug( "SQL >>>> " + getSchedule);

    PreparedStatement     ps    = null;
    OracleResultSet rs    = null;

    ARRAY             days          = null;
    ARRAY             months        = null;

    Timestamp startDate     = null;
    Timestamp endDate       = null;
    int  tzType        = -1;
    int  tzTarget_id   = -1;
    int  offset        = -1;
    String  tzRegion    = null;

    try
    {
      ps = con.prepareStatement( getSchedule);

      ps.setString( 1, scheduleId); // schedule_id

      rs = (OracleResultSet)ps.executeQuery();

      int i0 = rs.findColumn("frequency_code");
      int i1 = rs.findColumn("interval");
      int i2 = rs.findColumn("start_time");
      int i3 = rs.findColumn("end_time");
      int i4 = rs.findColumn("days_until_start");
      int i5 = rs.findColumn("days");
      int i6 = rs.findColumn("months");
      int i7 = rs.findColumn("timezone_info");
      int i8 = rs.findColumn("timezone_target_index");
      int i9 = rs.findColumn("timezone_offset");
      int i10 = rs.findColumn("timezone_region");

      if (rs.next())
      {
        m_nFrequency    = rs.getInt          (i0);
        m_nInterval     = rs.getInt          (i1);
        startDate       = rs.getTimestamp(i2);
        endDate         = rs.getTimestamp(i3);
        // days_until_start is start_time minus sysdate in days, so zero or less means the start
        // has arrived; a null start reads as 0 and counts as past.
        m_isStartPast   = (rs.getFloat (i4) <= 0)  ?  true  :  false;
        days            = (ARRAY)   rs.getARRAY(i5);
        months          = (ARRAY)   rs.getARRAY(i6);

        tzType      = rs.getInt(i7);
        tzTarget_id = rs.getInt(i8);
        offset      = rs.getInt(i9);
        tzRegion    = rs.getString(i10);

        // Looked up before the dates are converted, so it is set even when both dates are null.
        m_tzInfo = TimeZoneInfo.getTimeZoneInfo(tzType, tzTarget_id, offset, tzRegion);

        Calendar calendar = Calendar.getInstance();

        if (null != startDate)
        {
          calendar.setTime(startDate);
          // A null time part keeps the full time of day read from the timestamp.
          m_startDate = getCalendarTime( calendar.getTime(), null);
        }

        if (null != endDate)
        {
          calendar.setTime(endDate);
          m_endDate   = getCalendarTime( calendar.getTime(), null);
        }

        if (null != days)    m_days     = days.getIntArray();
        if (null != months)  m_months   = months.getIntArray();
      }
      else
      {
        // Only the first matching row is read; an unknown id fails here instead of leaving a
        // half-built object.
        throw new IllegalArgumentException( "Job schedule not found");
      }

      //
      // CONVERT WHOLE-DAY MINUTE INTERVALS BACK TO DAILY / WEEKLY
      //
      if (2 == m_nFrequency  &&  0 == m_nInterval % 1440)
      {
        m_adjustment = TO_FREQUENCY;
        m_nInterval /= 1440;
        m_nFrequency = 3; // daily

        if (0 == m_nInterval % 7)
        {
          m_nInterval /= 7;
          m_nFrequency = 4; // weekly
        }
      }
    }
    finally
    {
      // Runs on the not-found path as well, so the statement and result set are always closed.
      JDBCUtil.close( ps, rs);
    }
  }

  ///////////////////////////////////////////////////////////////////////
  //
  //                               CONSTRUCTOR
  //
  ///////////////////////////////////////////////////////////////////////

  /**
     Constructs a schedule data object containing all the essential parts
    of the schedule bean.

    @param bean js POJO representing the schedule
   */
  public ScheduleData(ScheduleBean bean) throws IllegalArgumentException, NumberFormatException
  {
    // An immediate schedule keeps no time zone, dates or interval; getSchedule returns an empty
    // Schedule for it.
    if ( bean.getScheduleTypeSB().equals("now"))
    {
      m_nFrequency  = 0; // immediately
    }
    else
    {
      //
      // FREQUENCY AND INTERVAL
      //
      setFrequencyFromBean(bean);

      m_tzInfo      = bean.getTimeZoneInfo();

      m_startDate   = bean.getStartDate();

      // Any other repeat-until type leaves the end date null, meaning the schedule repeats
      // indefinitely.
      if ( "custom".equals( bean.getRepeatUntilTypeSB()))
      {
        m_endDate = bean.getEndDate();
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////
  //
  //                            PUBLIC INTERFACE
  //
  ///////////////////////////////////////////////////////////////////////

  /**
   * Checks whether the once-type schedule for this expression would result
   * in an immediate job that already ran (if one were created now)
   * 
   * @return true if once-only and past, else false
   */
  public boolean isOnceAndPast()
  {
    // An immediate schedule always counts as past; a once schedule counts only when loaded from
    // the database with a start already reached, since the bean constructor never sets
    // m_isStartPast.
    return 0 == m_nFrequency  ||  (m_isStartPast  &&  1 == m_nFrequency);
  }

  /**
   * Maps the bean's repeat settings to frequency and interval. Multi-day and multi-week repeats
   * are stored in minutes, e.g. every 3 days becomes frequency 2 with interval 4320.
   */
  private void setFrequencyFromBean(ScheduleBean bean) 
    throws IllegalArgumentException,
           NumberFormatException
  {
    if ( bean.getRepeatTypeSB().equals("oneTimeOnly") )
    {
      m_nFrequency  = 1; // once
    }
    else if ( bean.getRepeatTypeSB().equals("byMonth") )
    {
      m_nFrequency  = 5; // monthly
      m_nInterval   = 1;
    }
    else if ( bean.getRepeatTypeSB().equals("byYear") )
    {
      m_nFrequency  = 6; // yearly
      m_nInterval   = 1;
    }
    else
    {
      // For monthly and yearly repeats any count above 1 is logged and dropped to 1.
      m_nInterval = bean.getRepeatCountSB();

      int beanInterval = bean.getRepeatInterval();

      switch (beanInterval)
      {
        case 1: // years
          m_nFrequency = 6;
          if (m_nInterval > 1)
          {
            m_log.info("Every " + m_nInterval + " years not supported.  Setting to every 1 year");
            m_nInterval = 1;
          }
          break;

        case 2: // months
          m_nFrequency = 5;
          if (m_nInterval > 1)
          {
            m_log.info("Every " + m_nInterval + " months not supported.  Setting to every 1 month");
            m_nInterval = 1;
          }
          break;

        case 3: // weeks
          m_nFrequency = 4;
          if (m_nInterval > 1)
          {
            m_adjustment = TO_INTERVAL;
            // 10080 minutes per week: every 2 weeks becomes 20160.
            m_nInterval = (m_nInterval * 10080);
            m_nFrequency = 2;
          }
          break;

        case 4: // days
          m_nFrequency = 3;
          if (m_nInterval > 1)
          {
            m_adjustment = TO_INTERVAL;
            // 1440 minutes per day: every 3 days becomes 4320.
            m_nInterval = (m_nInterval * 1440);
            m_nFrequency = 2;
          }
          break;

        case 5: // hours
          // Hours are always stored as minutes, e.g. every 4 hours is 240; initBean turns whole
          // hours back.
          m_nInterval = (m_nInterval*60);
          m_nFrequency = 2;
          break;

        case 6: // minutes
          m_nFrequency = 2;
          break;

        default:
          throw new IllegalArgumentException("Invalid frequency: " + beanInterval);
      }
    }
  }

  /**
     Transfers attributes from internal representation into specified bean.
    This method should be used by code that only has the data, not the bean.
    @param bean js POJO representing the schedule
   */
  public void initBean(ScheduleBean bean)
  {
    initBean(bean, true);
  }

  /**
   * Inverse of setFrequencyFromBean; repeat_interval uses the bean codes 1 years to 6 minutes. The
   * schedule type is always "later", even for an immediate schedule.
   */
  public void initBean(ScheduleBean bean, boolean showOnlyOneTimezone)
  {
    String sc_type               = "later";
    String repeat_type           = "interval";
    String repeat_until_type     = "indefinite";
    int    repeat_count          =  m_nInterval;
    int    repeat_interval       =  0;

    switch (m_nFrequency)
    {

      case 0:
        repeat_type = "oneTimeOnly";
        break;

      case 1:
        repeat_type = "oneTimeOnly";
        break;

      // Whole hours are shown as hours: 180 minutes becomes every 3 hours, 90 stays 90 minutes.
      // Whole days were already turned back into daily or weekly when loaded from the database.
      case 2: // interval in minutes
        repeat_interval = 6;
        if( 0 == repeat_count%60 )
        {
            repeat_count /= 60;
            repeat_interval = 5;
        }
        break;

      case 3: // daily
        repeat_interval = 4;
        break;

      case 4: // weekly
        repeat_interval = 3;
        break;

      case 5: // monthly
        repeat_interval = 2;
        repeat_type = "byMonth";
        break;

      case 6: // yearly
        repeat_interval = 1;
        repeat_type = "byYear";
        break;

      default:
        throw new IllegalArgumentException("Invalid frequency: " + m_nFrequency);
    }

    // Any end date shows as a custom repeat-until; without one it stays indefinite.
    if ( m_endDate != null )
    {
      repeat_until_type = "custom";
    }

    bean.init(sc_type, repeat_type, repeat_until_type,
              m_tzInfo, -1, m_startDate, m_endDate, repeat_count,
              repeat_interval, true);
    if(showOnlyOneTimezone)
    {
      bean.setOnlyTimeZone(m_tzInfo);
    }
  }

  /**
     Returns a new Schedule reflecting the internal schedule state.
   */
  public Schedule getSchedule()
  {
    return getSchedule(m_nFrequency, m_nInterval, m_startDate, m_endDate, m_days, m_months, m_tzInfo);
  }

  ///////////////////////////////////////////////////////////////////////
  //
  //                             UTILITY METHODS
  //
  ///////////////////////////////////////////////////////////////////////

  /**
     Returns a new Schedule constructed from the given schedule data.
    @param nFrequency numeric code of schedule frequency
    @param nInterval interpretation depends on frequency
    @param calStart start time, else null for the current time
    @param calEnd time at which occurrences cease, else null
    @param days array of days for weekly (1==Sun/7==Sat) or monthly (day of month), else null
    @param months array of months (January==1) for yearly, else null
    @param tzInfo time zone of the schedule
    @return a new Schedule object
   */
  private static Schedule getSchedule(int nFrequency, int nInterval, Calendar calStart, Calendar calEnd, 
                                      int[] days, int[] months, TimeZoneInfo tzInfo)
  {
    Timestamp startTS = null;

    // Immediate schedules need no start time, so this test comes before the start default.
    if ( 0 == nFrequency)
    {
      return new Schedule();
    }

    if ( calStart == null)
    {
      // A missing start defaults to the current time, which also supplies the default day and
      // month below.
      calStart  = new GregorianCalendar();
    }

    startTS  = new Timestamp( calStart.getTime().getTime());

    if ( 1 == nFrequency)
    {
      return new Schedule( startTS, tzInfo);
    }

    Timestamp endTS = null;

    if ( null != calEnd)
    {
      endTS = new Timestamp( calEnd.getTime().getTime());
    }


    //
    // DEFAULT DAYS/MONTHS FROM THE START DATE FOR WEEKLY/MONTHLY/YEARLY
    //
    if ( null == days)
    {
      if ( 4 == nFrequency)
      {
        // Weekly with no days repeats on the start date's weekday, 1 Sunday to 7 Saturday.
        days = new int[] {calStart.get( GregorianCalendar.DAY_OF_WEEK)};
      }
      else if ( 5 == nFrequency)
      {
        days = new int[] {calStart.get( GregorianCalendar.DAY_OF_MONTH)};
      }
      else if ( 6 == nFrequency)
      {
        days = new int[] {calStart.get( GregorianCalendar.DAY_OF_MONTH)};
        // Calendar.MONTH counts from 0, so add 1 to get January as 1.
        months = new int[] {calStart.get( GregorianCalendar.MONTH) + 1};
      }

    }

    return new Schedule( nFrequency ,nInterval, startTS, endTS, days, months, tzInfo);
  }

  /////////////////////////////////////////////////////////////////////////
  //
  //   A variety of private utility functions for manipulating data types
  //
  /////////////////////////////////////////////////////////////////////////

  private static boolean isEmpty(String text)
  {
    return text == null || text.trim().length() == 0;
  }

  /**
   * Parses the given string into a date, per the given format.
   * 
   * @param dateStr string to be parsed
   * @param DATE_FORMAT pattern compatible with SimpleDateFormat
   * @return Date, else null if string was empty
   */
  private static Date parseDate(String dateStr, String DATE_FORMAT) throws ParseException
  {
    // Empty or blank text gives null, not a ParseException.
    if (isEmpty(dateStr)) return null;

    // A new formatter per call, since SimpleDateFormat is not thread-safe.
    SimpleDateFormat dateFormater = new SimpleDateFormat(DATE_FORMAT);

    return dateFormater.parse(dateStr);
  }  

  /**
   * Combines date and time parts to construct a Calendar.
   * 
   * @param strDate date string to be parsed
   * @param DATE_FORMAT pattern of date string
   * @param strTime 24 hour time string to be parsed
   * @param TIME_FORMAT pattern of time string
   * @return Calendar, else null if the date string was empty
   */
  public static Calendar getCalendarTime(String strDate, String DATE_FORMAT, String strTime, String TIME_FORMAT)
                                                              throws ParseException
  {
    Date datePart = parseDate(strDate, DATE_FORMAT);
    // No date means no Calendar, even when a time was given; an empty time keeps the parsed date's
    // time of day.
    if (null == datePart) return null;

    Date timePart = parseDate(strTime, TIME_FORMAT);

    return getCalendarTime( datePart, timePart);
  }

  /*
    Combines date and time parts to construct a Calendar.

    @param datePart supplies the date
    @param timePart supplies the time of day (null keeps the time of datePart)
    @return new Calendar with date/time parts set
   */
  private static Calendar getCalendarTime(Date datePart, Date timePart)
  {
    Calendar cal  = GregorianCalendar.getInstance();

    cal.setTime(datePart);

    // Only hour, minute, second and millisecond come from timePart; its date fields are ignored.
    Calendar timeCal  = GregorianCalendar.getInstance();

    if (timePart != null)
    {
      timeCal.setTime(timePart);

      cal.set(GregorianCalendar.HOUR_OF_DAY,  timeCal.get(GregorianCalendar.HOUR_OF_DAY));
      cal.set(GregorianCalendar.MINUTE,       timeCal.get(GregorianCalendar.MINUTE));
      cal.set(GregorianCalendar.SECOND,       timeCal.get(GregorianCalendar.SECOND));
      cal.set(GregorianCalendar.MILLISECOND,  timeCal.get(GregorianCalendar.MILLISECOND));
    }

    return cal;
  }

  /**
   * Joins an array of integers into a delimited string.
   * 
   * @param values java array of integers
   * @param delim string to insert between values
   * @param useBrackets whether to wrap entire result in brackets
   * @return delimited list of values, else null if the array is null or empty
   */
  public static String concatArray( int[] values, String delim, boolean useBrackets)
  {
    // Null for an empty array, so toString prints null instead of "[]".
    if (null == values  ||  0 == values.length) { return null; }

    StringBuffer buf = new StringBuffer();

    if (useBrackets) buf.append("[");

    buf.append(values[0]);

    for (int i = 1; i < values.length; i++)
    {
      buf.append(delim).append( values[i]);
    }

    if (useBrackets) buf.append("]");

    return buf.toString();
  }

  /**
    Returns a pretty-print output of schedule data.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer(100);

    String daysStr = concatArray(m_days, ", ", true);
    String monthsStr = concatArray(m_months, ", ", true);

    buf.append( super.toString());
    buf.append( "\n\tm_nFrequency  = ").append( m_nFrequency);
    buf.append( "\n\tm_nInterval   = ").append( m_nInterval);
    buf.append( "\n\tm_startDate   = ").append( m_startDate);
    buf.append( "\n\tm_endDate     = ").append( m_endDate);
    buf.append( "\n\tm_days        = ").append( daysStr);
    buf.append( "\n\tm_months      = ").append( monthsStr);
    buf.append( "\n\tm_isStartPast = ").append( m_isStartPast);

    return buf.toString();
  }
}
