package oracle.sysman.emSDK.sch;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sql.ARRAY;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.page.seg.sch.scheduleMsg;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A job schedule. Schedule times aren't modified for Timezone
 */

public class Schedule
{
  private static final Category m_log = Category.getInstance(Schedule.class);
// Frequency codes, defined as integers from 0 - 6::
  public static final int IMMEDIATE_FREQUENCY_CODE   = 0;
  public static final int ONE_TIME_FREQUENCY_CODE    = 1;
  public static final int INTERVAL_FREQUENCY_CODE    = 2;
  public static final int DAILY_FREQUENCY_CODE       = 3;
  public static final int WEEKLY_FREQUENCY_CODE      = 4;
  public static final int MONTHLY_FREQUENCY_CODE     = 5;
  public static final int YEARLY_FREQUENCY_CODE      = 6;

  /**
   * Use this as startGracePeriod to have the schedule run the job regardless
   * of how long it takes to actually kick off the job.
   */
  public static final int INFINITE_START_GRACE_PERIOD  = -1;

  /**
   * The minimum construction for a Schedule is the frequency_code ==
   Schedule.IMMEDIATE_FREQUENCY_CODE
   */
  public Schedule()
  {
    m_frequency_code = IMMEDIATE_FREQUENCY_CODE;
    m_start_time = null;
    // Every constructor starts with the infinite grace period; only setStartGracePeriod changes
    // it.
    m_start_grace_period = INFINITE_START_GRACE_PERIOD;
    m_tzInfo = new TimeZoneInfo();
  }

  /*
   * This method creates a schedule for a single one time. This method does
   * not modify <i>scheduledAt</i> of the Schedule to represent the currently
   * saved Timezone of the Schedule passed in.
   */

  public Schedule(Timestamp scheduledAt, TimeZoneInfo tzInfo)
  {
    m_frequency_code = ONE_TIME_FREQUENCY_CODE;
    m_start_time = scheduledAt;
    m_start_grace_period = INFINITE_START_GRACE_PERIOD;
    m_tzInfo = tzInfo;
  }

  /**
   * Creates an interval (schedule based on Minutes) for a Schedule.
   * This method does not modify the <i>startAt</i> and <i> endAt </i>
   * Timestamps of Schedule to represent the the currently
   * saved Timezone of the Schedule passed in.
   *
   * @param startAt - Timestamp for start time
   * @param endAt - Timestamp for end time
   * @param interval - Integer denoting number of minutes for intervals
   */
  public Schedule(Timestamp startAt, Timestamp endAt, int interval, TimeZoneInfo tzInfo)
  {
    m_frequency_code = INTERVAL_FREQUENCY_CODE;
    m_start_time = startAt;
    m_start_grace_period = INFINITE_START_GRACE_PERIOD;
    m_end_time = endAt;
    m_interval = interval;
    m_tzInfo = tzInfo;
 }


  /**
   * Creates a schedule for interval, daily and yearly frequencies.
   * The <i> startAt </i> and <i> endAt </i> Timestamps are stored as given.
   * A daily count below 1 is changed to 1.
   *
   * @param frequency - int denoting valid frequency code
   * @param count - interval for the frequency
   * @param startAt - Timestamp for start date
   * @param endAt - Timestamp for end date
   * @param tzInfo - TimezoneInfo associated with schedule
   */
  public Schedule(int frequency, int count, Timestamp startAt, Timestamp endAt, TimeZoneInfo tzInfo)
  {
    //Check frequency
    switch (frequency)
    {
      case YEARLY_FREQUENCY_CODE:
      case DAILY_FREQUENCY_CODE:
      case INTERVAL_FREQUENCY_CODE:
        break;
      default:
        // Weekly and monthly need day lists, so they use the other constructor.
        throw new IllegalArgumentException("frequency must be interval, daily, or yearly");
    }

    //Check count for interval parameter
    if(frequency == DAILY_FREQUENCY_CODE && (count < 1))
    {
      if (m_log.isDebugEnabled()) m_log.warn("Invalid interval " + count +" for Daily Schedule, changing it to 1");
      // Only daily counts are corrected; interval and yearly counts are stored as given.
      count = 1; //set to default value of 1
    }

    m_frequency_code = frequency;
    m_interval = count;
    m_start_time = startAt;
    m_start_grace_period = INFINITE_START_GRACE_PERIOD;
    m_end_time = endAt;
    m_tzInfo = tzInfo;
  }


  /**
   * Creates a schedule for weekly, monthly frequencies. This method
   * does not modify the <i> startAt </i> and <i> endAt </i>
   * Timestamps of the Schedule to represent the currently
   * saved Timezone of the Schedule passed in.
   *
   * The day of the indices
   * of the Calendar Class implemented by java.util.GregorianCalendar::
   * <pre>
   *   Sunday    = 1
   *   Monday    = 2
   *   Tuesday   = 3
   *   Wednesday = 4
   *   Thursday  = 5
   *   Friday    = 6
   *   Saturday  = 7
   * </pre>
   * @param frequency - int denoting valid frequency code
   * @param startAt - Timestamp for start date
   * @param endAt - Timestamp for end date
   */
  public Schedule(int frequency, Timestamp startAt, Timestamp endAt, int[] days, TimeZoneInfo tzInfo)
  {
    switch(frequency)
    {
      case WEEKLY_FREQUENCY_CODE:
      case MONTHLY_FREQUENCY_CODE:
        break;
      default:
       throw new IllegalArgumentException(
          "day of frequency must be weekly, monthly");
    }

    m_frequency_code = frequency;
    m_start_time = startAt;
    m_start_grace_period = INFINITE_START_GRACE_PERIOD;
    m_end_time = endAt;
    m_days = days;
    m_tzInfo = tzInfo;
  }


 /**
  * Creates a Schedule with more parameters than the given constructors
  * for weekly (using day of the week == days), monthly and yearly (using month
  * and day of the month == days) schedules. The <i> startAt </i> and <i> endAt </i>
  * Timestamps are stored as given.
  *
  * @param frequency - int denoting valid frequency code
  * @param interval - interval for the frequency; a daily interval below 1 is changed to 1
  * @param startAt - Timestamp for start date
  * @param endAt - Timestamp for end date
  * @param days - day of week for weekly, day of month for monthly
  * @param months - month of year (1..12) for days of the month
  * @param tzInfo - TimezoneInfo associated with schedule
  */
  public Schedule(int frequency, int interval, Timestamp startAt, Timestamp endAt, int[] days, int[] months, TimeZoneInfo tzInfo)
  {
    // This constructor checks no frequency code, so any int is stored.
    m_frequency_code = frequency;
    //Check count for interval parameter
    if(frequency == DAILY_FREQUENCY_CODE && interval < 1)
    {
      if (m_log.isDebugEnabled()) m_log.warn("Invalid interval " + interval +" for Daily Schedule, changing it to 1");
      interval = 1; //set to default value of 1
    }
    m_interval = interval;
    m_start_time = startAt;
    m_start_grace_period = INFINITE_START_GRACE_PERIOD;
    m_end_time = endAt;
    m_days = days;
    m_months = months;
    m_tzInfo = tzInfo;
  }


  /**
   * Initialisers run before the constructor body, so constructor assignments override these.
   */
  private int       m_frequency_code = 0;
  private Timestamp m_start_time = null;
  private int       m_start_grace_period = INFINITE_START_GRACE_PERIOD;
  private Timestamp m_end_time = null;
  private int       m_interval = 0;
  private int[]     m_months = null;
  private int[]     m_days = null;
  private TimeZoneInfo    m_tzInfo = null;

  /**
   * Formats the schedule for inserting into the database.
   * @param conn A connection used to build the MGMT_JOB_INT_ARRAY values
   * @return An array of format ...
   * <ol>
   * <li value="0">frequency code
   * <li value="1">start time
   * <li value="2">end time
   * <li value="3">start grace period
   * <li value="4">hour of the start time
   * <li value="5">minute of the start time
   * <li value="6">interval
   * <li value="7">months
   * <li value="8">days
   * <li value="9">timezone type
   * <li value="10">timezone target index
   * <li value="11">timezone offset
   * <li value="12">timezone region
   * </ol>
   */
  public Object[] getRepositoryFormat(Connection conn)
    throws SQLException
  {
    ARRAY days = null;
    ARRAY months = null;

    // This part is for storing days as an array
    if(m_days != null)
    {
      // Each array is sent as a MGMT_JOB_INT_ARRAY of BigDecimal; a null field stays null in the
      // result.
      BigDecimal[] cpDays = new BigDecimal[m_days.length];
      for(int i = 0; i < m_days.length; i++)
        cpDays[i] = new BigDecimal(m_days[i]);
      days = JDBCUtil.getArray(conn, "MGMT_JOB_INT_ARRAY", cpDays);
      if (m_log.isDebugEnabled()) m_log.debug("days ARRAY = " + days);
    }

    // This part is for storing months as an array
    if(m_months != null)
    {
      BigDecimal[] cpMonths = new BigDecimal[m_months.length];
      for(int i = 0; i < m_months.length; i++)
        cpMonths[i] = new BigDecimal(m_months[i]);
      months = JDBCUtil.getArray(conn, "MGMT_JOB_INT_ARRAY", cpMonths);
      if (m_log.isDebugEnabled()) m_log.debug("months ARRAY = " + months);
    }


    // fall back to a default timezone when none was given
    if(m_tzInfo == null)
      m_tzInfo = new TimeZoneInfo();

    // Positions must match the documented order; slots 4 and 5 hold zero until filled from the
    // start time.
    Object[] rs = new Object[]{new BigDecimal((double)m_frequency_code),
      m_start_time, m_end_time, new BigDecimal(m_start_grace_period),
      new BigDecimal(0), new BigDecimal(0), new BigDecimal(m_interval),
      months, days,
      new BigDecimal((double) m_tzInfo.getTimezoneType()),//timezoneType
      new BigDecimal((double) m_tzInfo.getTimezoneTargetIndex()),
      new BigDecimal((double) m_tzInfo.getTimezoneOffset()),
      m_tzInfo.getTimezoneRegion()
    };


// This part is setting object fields for hour and minute offsets
    if(m_start_time != null)
    {
      Calendar cal = new GregorianCalendar();
      cal.setTime(m_start_time);
      // Hour and minute come from the JVM default zone, not from m_tzInfo.
      rs[4] = new BigDecimal(cal.get(Calendar.HOUR_OF_DAY));
      rs[5] = new BigDecimal(cal.get(Calendar.MINUTE));
    }
    return rs;
  }

  /**
   * Indexed by frequency code, so order must stay 0..6; an out-of-range code throws
   * ArrayIndexOutOfBoundsException.
   */
  private static final String[] m_jobFrequencyAdjectiveID =
  {
    "IMMEDIATELY", "ONCE", "ON_INTERVAL", "DAILY", "WEEKLY", "MONTHLY","YEARLY"
  };
  private static final String[] m_jobFrequencyNounID =
  {
    "IMMEDIATE", "ONCE", "HOURS", "DAYS", "WEEKS", "MONTHS", "YEARS"
  };

  public static String getNLSFrequency(HttpServletRequest request, int nFrequency,
					boolean isAdjective)
  {
    ResourceBundle bundle = NLSUtil.getBundle(JobSDKMsg.class.getName(), request);
    String msgID = "UNKNOWN";

    if (isAdjective)
      msgID = m_jobFrequencyAdjectiveID[nFrequency];
    else
      msgID = m_jobFrequencyNounID[nFrequency];

    return bundle.getString(msgID);
  }

  public String getFrequencyMessage(HttpServletRequest request)
  {
    ResourceBundle bundle = NLSUtil.getBundle(JobSDKMsg.class.getName(), request);
    String value = null;

    if (m_frequency_code == INTERVAL_FREQUENCY_CODE)
    {
      int hours = m_interval / 60;
      int minutes = m_interval % 60;
      String freqID = null;
      String freq = null;
      String dataValue = null;
      String fmtMsg = null;
      /**
       * Specifically test whether this interval fits into a weekly frequency.
       * If so, shorten the message to reflect that */
      int interval = m_interval;
      // 10080 minutes is one week; for example 20160 gives 20160/1440 = 14 and 14/7 = 2 weeks.
      if ((m_interval % (60 * 24 * 7)) == 0)
      {
	interval /= 60 * 24;
	// Always true here since the interval is a whole number of weeks.
	if ((interval % 7) == 0)
        {
	  interval /= 7;
          fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");
          freq = getNLSFrequency(request, WEEKLY_FREQUENCY_CODE, false);
          value = MessageFormat.format(fmtMsg, "" + interval, freq);
        }
      }
      else
      {
        // For example 120 gives 2 hours; 45 gives 45 minutes; 150 gives 2 hours 30 minutes.
        if (minutes == 0)
        {
          freqID = "HOURS";
          dataValue = "" + hours;
        }
        else if (m_interval <= 90)
        {
          freqID = "MINUTES";
          dataValue = "" + m_interval;
        }
        else
        {
          freqID = "HOURS";
          fmtMsg = bundle.getString("HOURS_MINUTES_FMT2");
          dataValue = MessageFormat.format(fmtMsg, "" + hours, "" + minutes);
        }
        freq = bundle.getString(freqID);

        fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");
        value = MessageFormat.format(fmtMsg, dataValue, freq);
      }
    }
    else
    {
      // An interval of 0 or 1 gives the plain adjective, such as daily.
      if (m_interval <= 1)
        value = getNLSFrequency(request, m_frequency_code, true);
      else
      {
        String fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");
        String freq = null;
        /**
         * Specifically test whether this interval fits into a weekly frequency.
         * If so, shorten the message to reflect that
         */
	int interval = m_interval;
	// For example a daily interval of 14 is shown as every 2 weeks.
	if ((m_frequency_code == DAILY_FREQUENCY_CODE) && (interval % 7) == 0)
        {
          interval /= 7;
	  freq = getNLSFrequency(request, WEEKLY_FREQUENCY_CODE, false);
        }
	else
          freq = getNLSFrequency(request, m_frequency_code, false);

        value = MessageFormat.format(fmtMsg, "" + interval, freq);
      }
    }

    return value;
  }

  public String getOnDaysMessage(HttpServletRequest request)
  {
    ResourceBundle bundle = NLSUtil.getBundle(JobSDKMsg.class.getName(), request);
    StringBuffer onDays = new StringBuffer();
    String      dayOfWeek = null;
    String      dayOfMonth = null;
    String      monthFmt = null;
    String      fmtID = "ON_DAYS";

    switch (m_frequency_code)
    {
/* Weekly */
      case WEEKLY_FREQUENCY_CODE:
        // Throws NullPointerException if a weekly schedule has no days.
        for (int i = 0; i < m_days.length; i++)
        {
          if (i > 0)
            onDays.append(", ");
          dayOfWeek = bundle.getString("DAY_OF_WEEK" + m_days[i]);
          onDays.append(dayOfWeek);
        }
	break;
/* Monthly */
      case MONTHLY_FREQUENCY_CODE:
        boolean     isLastOptionPresent = false;
        for (int i = 0, j = 0; i < m_days.length; i++)
        {
          // -1 marks the last day of the month; it is appended once after the numbered days.
          if (m_days[i] == -1)
            isLastOptionPresent = true;
          else
          {
            if (j > 0)
              onDays.append(", ");
            onDays.append(m_days[i]);
            j++;
          }
        }
        if (isLastOptionPresent)
        {
          // A lone -1 yields just the last-day text with no leading comma.
          if (m_days.length == 1)
          {
            onDays.append(bundle.getString("LAST"));
          }
          else
          {
            onDays.append(", ").append(bundle.getString("LAST"));
          }
        }
	break;
/* Yearly */
      case YEARLY_FREQUENCY_CODE:
        monthFmt = bundle.getString("DAY_OF_THE_MONTH");
        // Walks months and reads the matching days entry, so days must be at least as long as
        // months.
        for (int i = 0; i < m_months.length; i++)
        {
          // In yearly schedules -1 is shown as the last day of February.
          if (m_days[i] == -1)
          {
            dayOfMonth = bundle.getString("LAST_DAY_OF_FEBRUARY");
          }
	  else
          {
            dayOfMonth = MessageFormat.format(monthFmt,
              "" + m_days[i], "" + m_months[i]);
          }
          if (i > 0)
            onDays.append(", ");
          onDays.append(dayOfMonth);
        }
	break;
      case INTERVAL_FREQUENCY_CODE:
        // Intervals not a whole number of weeks get no on-days text.
        onDays = null;
        /**
         * Specifically test whether this interval fits into a weekly frequency.
         * If so, shorten the message to reflect that */
	int interval = m_interval;
	if ((m_interval % (60 * 24 * 7)) == 0)
        {
          interval /= 60 * 24;
          if ((interval % 7) == 0)
          {
            Calendar cal = new GregorianCalendar();
            // Needs a start time; a null one throws NullPointerException.
            cal.setTime(new Date(m_start_time.getTime()));
            onDays = new StringBuffer();

            dayOfWeek = bundle.getString("DAY_OF_WEEK" + cal.get(Calendar.DAY_OF_WEEK));
            onDays.append(dayOfWeek);
          }
        }
	break;
      default:
        // Immediate, one-time and daily schedules have no on-days text.
        return null;
    }

    String value = null;
    if (onDays != null)
    {
      String fmtMsg = bundle.getString(fmtID);
      value = MessageFormat.format(fmtMsg, onDays.toString());
    }

    return value;
  }

  public String getDateMessage
  (HttpServletRequest request, ServletContext servletContext, boolean isBeginDate)
  {
    String    fmtID = "BEGIN_DATE_FMT";
    Timestamp ts = m_start_time;
    if (!isBeginDate)
    {
      fmtID = "END_DATE_FMT";
      ts = m_end_time;
    }
    // Returns null so toString can skip a missing date.
    if (ts == null)
      return null;

    ResourceBundle bundle = NLSUtil.getBundle(JobSDKMsg.class.getName(), request);
    String dataValue = NLSUtil.getFormattedDate(servletContext, request, ts);
    String fmtMsg = bundle.getString(fmtID);
    String value = MessageFormat.format(fmtMsg, dataValue);

    return value;
  }


  public int getFrequencyCode()                     {return m_frequency_code;}

  public int getInterval()                          {return m_interval;}

  public int[]     getDays()                        {return m_days;}

  public int[]     getMonths()                      {return m_months;}

  public Timestamp getEndTime()                     {return m_end_time;}

  public Timestamp getStartTime()                   {return m_start_time;}

  public int       getStartGracePeriod()            {return m_start_grace_period;}
  public void      setStartGracePeriod(int gracePeriod)
                                                    {m_start_grace_period = gracePeriod;}

  public TimeZoneInfo      getTimeZoneInfo()        {return m_tzInfo;}

  public String toString(HttpServletRequest request, ServletContext servletContext, String concatWith)
  {
    String freq  = getFrequencyMessage(request);
    String days  = getOnDaysMessage(request);
    String start = getDateMessage(request, servletContext, true);
    String end   = getDateMessage(request, servletContext, false);

    // The frequency message must be non-null; StringBuffer throws on a null string.
    StringBuffer buf = new StringBuffer(freq);
    if (days != null)
      buf.append(" ").append(days);
    if (start != null)
      buf.append(concatWith).append(start);
    if (end != null)
      buf.append(concatWith).append(end);

    if (m_tzInfo != null)
    {
      String timeZoneDisplay = null;
      int type = m_tzInfo.getTimezoneType();
      // Type 2 is labelled with the agent timezone text, not a timezone name.
      if(type == 2) // agent timezone
      {
        ResourceBundle bundle = NLSUtil.getBundle(scheduleMsg.class.getName(), request);
        timeZoneDisplay = bundle.getString("AGENT_TIMEZONE");
      }
      else
      {
        timeZoneDisplay = m_tzInfo.getTimezoneDisplay(NLSUtil.getClientLocale(request));
      }

      buf.append(concatWith).append(timeZoneDisplay);
    }

    return buf.toString();
  }

  public String toString()
  {
    // Passes a null request, so the bundle lookups depend on NLSUtil accepting null.
    return toString(null, null, "\n\t");
  }
}
