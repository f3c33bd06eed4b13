/*
 * Holds the state behind a schedule form: schedule and repeat types, start and end calendars, a
 * selected time zone region, a repeat count and frequency, and a duration. The many SB-suffixed
 * getters and setters move single fields (date text, hour, minute, second, AM/PM token) between
 * form strings and the two Calendar objects. The setTimeZoneRegions methods build the localized
 * time zone choice rows and a region-to-TimeZoneInfo map, and setLocale rebuilds them. The start
 * and end calendars are turned into Oracle to_timestamp_tz SQL text, or into TIMESTAMPTZ values by
 * querying through the connection. That connection must be set before any TIMESTAMPTZ-based init
 * or conversion.
 */
package oracle.sysman.emSDK.sch;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.eml.rsc.page.seg.sch.scheduleMsg;

import org.apache.log4j.Category;

public class ScheduleBean implements Cloneable
{
	/**
	 * Written to only by getOffsetfromRegion, for debug tracing of region-to-offset lookups.
	 */
	private static final Category s_log  =  Category.getInstance(ScheduleBean.class);
	public static final String   BEAN_NAME            = "scheduleBean";
	/**
	 * Values for m_scheduleType; the bean stores and returns the schedule type without branching
	 * on it.
	 */
	public static final String   NOW                  =   "now";
	public static final String   LATER                =  "later";
	public static final String   ONE_TIME_ONLY        =  "oneTimeOnly";
	/**
	 * Repeat types; init tests only for ONE_TIME_ONLY, and it sets BY_MONTH or BY_YEAR itself when
	 * the frequency is MONTHLY or YEARLY.
	 */
	public static final String   INTERVAL             =  "interval";
	public static final String   BY_MONTH             =  "byMonth";
	public static final String   BY_YEAR              =  "byYear";
	/**
	 * Repeat-until types; init keeps the passed end date only when this is CUSTOM.
	 */
	public static final String   INDEFINITE           =  "indefinite";
	public static final String   CUSTOM               =  "custom";

	// CONSTANTS USED FOR DICTIONARY DATA
	public static final String   VALUE                =  "value";
	/**
	 * Keys for the DictionaryData rows in m_timeZoneRegions; each row built here carries TEXT (the
	 * label shown) and VALUE (the region id).
	 */
	public static final String   NAME                 =  "name";
	public static final String   CHECKED              =  "checked";
	public static final String   TEXT                 =  "text";

	/**
	 * Pattern used by getDateFormat when the locale format is off; DATE_FORMAT2 is tried by
	 * parseDate only after the main format fails.
	 */
	public static final String   DATE_FORMAT          = "MMM-dd-yyyy";
	public static final String   DATE_FORMAT2         = "MM-dd-yyyy";  // fallback format for parsing

	/**
	 * Oracle mask for the date-time part; _convertToTIMESTAMPTZ appends " TZH:TZM" to it.
	 */
	private static final String TZ_DATE_TIME_FORMAT  = "YYYY-MM-DD HH24:MI:SS";

	/**
	 * Frequency codes passed to init and returned by getRepeatInterval; they map to label indexes
	 * YEARLY→5, MONTHLY→4, WEEKLY→3, DAILY→2, HOURLY→1, MINUTELY→0, and SECONDLY has no label.
	 */
	public static final int YEARLY                   =   1;
	public static final int MONTHLY                  =   2;
	public static final int WEEKLY                   =   3;
	public static final int DAILY                    =   4;
	public static final int HOURLY                   =   5;
	public static final int MINUTELY                 =   6;
	public static final int SECONDLY                 =   7;

	/**
	 * Tokens the form exchanges for the AM/PM fields; getAMPMStringValue and getCalendarAMPM
	 * convert them to and from Calendar.AM and Calendar.PM.
	 */
	private static final String AM_VALUE             =   "AM_VALUE";
	private static final String PM_VALUE             =   "PM_VALUE";

	/**
	 * Locale for the interval labels and time zone labels; changing it through setLocale rebuilds
	 * both.
	 */
	private Locale m_locale                          =   Locale.getDefault();
	/**
	 * Required by getCalendarDate, getOffsetMinutes and _convertToTIMESTAMPTZ; a null connection
	 * makes those calls fail.
	 */
	private OracleConnection m_conn;
	
	/**
	 * When true, dates use the locale's MEDIUM format; when false, the fixed DATE_FORMAT pattern.
	 */
	private boolean useLocaleDateFormat = false;

	private String m_scheduleType        =  NOW;

	private String m_repeatType          =  ONE_TIME_ONLY;

	private String m_repeatUntilType     =   CUSTOM;

	private boolean m_showOneTimeOnlyRepeatType = true;

	private boolean m_showTimeZone       =  true;

	/**
	 * Selected region id; getOffsetfromRegion turns it into the minute offset used for SQL strings
	 * and default times, giving -1 while it is null.
	 */
	private String m_tzRegionName        =  null;

	/**
	 * Null until init, setStartDate or _setDefaultTime supplies a calendar; the start SB setters
	 * and getters dereference it.
	 */
	private Calendar m_startDate;

	private Calendar m_endDate;

	/**
	 * Forced to 1 by init when the frequency is MONTHLY or YEARLY.
	 */
	private int m_repeatCount              =   1;

	/**
	 * Holds a localized label from _getAllIntervalsSB, not a frequency code; getRepeatInterval
	 * maps it back.
	 */
	private String m_repeatInterval;

	/**
	 * Default duration is one hour (60 minutes) until _saveDuration or the setters change it.
	 */
	private int m_durationHour = 1;

	private int m_durationMinute = 0;

	private boolean m_showDuration = false;

	/**
	 * Lazily filled six-label table in the order minutes, hours, days, weeks, months, years;
	 * nulled on a locale rebuild.
	 */
	private String[] m_intervals;

	/**
	 * First four labels of m_intervals, cached by getIntervalsSB.
	 */
	private String[] m_intervalsDisplay;

	// only used if getShowTimeZoneRegions() == false
	private String[] m_timeZones;

	// only used if getShowTimeZoneRegions() == true
	private java.util.Vector m_timeZoneRegions;
	private java.util.Hashtable m_timeZoneRegionMap;

	/**
	 * Either s_0_60 or, after set5MinuteAccuracy, s_0_60_by_5; roundOff compares the reference,
	 * not the contents, to pick minute rounding.
	 */
	private String[] m_minutes;

	/**
	 * Set to s_0_60_by_5 in the constructor and not reassigned, so roundOff's 5-second branch
	 * applies whenever seconds are shown.
	 */
	private String[] m_seconds;

	private boolean m_showSeconds = true;

	/**
	 * Shared option arrays; s_hours is indexed by the Calendar.HOUR value 0 to 11.
	 */
	private static final String[] s_hours;
	private static final String[] s_0_60;
	private static final String[] s_0_60_by_5;

	static {
		// Index 0 becomes "12" because Calendar.HOUR reports both noon and midnight as 0.
		s_hours = new String[12];
		for (int i = 1; i < 12; i++)
			s_hours[i]  =  (new Integer(i)).toString();
		s_hours[0]  =  "12";

		s_0_60 = new String[60];
		for (int i = 0; i < 60; i++) {
			s_0_60[i]  =  (new Integer(i)).toString();
			// Pads single digits so the options read "00" to "59", e.g. 7 → "07".
			if (i < 10)
				s_0_60[i]   =  "0" + s_0_60[i];
		}      

		s_0_60_by_5 = new String[12];
		// Takes every fifth entry, e.g. i = 11 gives s_0_60[55] = "55", so the array runs "00",
		// "05" … "55".
		for (int i = 0; i < 12; i++)
			s_0_60_by_5[i]  = s_0_60[i*5];
	}

	private boolean m_showTimeZoneInStartDate = false;

	private boolean m_showReposTZ = false;

	private boolean m_showAgentTZ = false;

	/**
	 * Remembered so setTimeZoneRegions() can reapply setOnlyTimeZone after a locale change
	 * rebuilds the list.
	 */
	private boolean m_setOnlyTimeZone = false;

	private TimeZoneInfo m_setOnlyOneTimeZoneInfo = null;

	/**
	 * When true, regions mode is always on and a locale change rebuilds the region rows and
	 * interval labels.
	 */
	private boolean m_displayDefaultTzRegions = true;
		/**
		 * Last list given to setTimeZoneRegions, kept so the list can be rebuilt in another
		 * locale.
		 */
		private Object[] m_timeZoneRegion = null;
		
	public boolean getShowTimeZoneInStartDate()
	{
		return m_showTimeZoneInStartDate;
	}

	public void setShowTimeZoneInStartDate (boolean showTimezoneInStartDate)
	{
		m_showTimeZoneInStartDate = showTimezoneInStartDate;
	}


	public ScheduleBean()
	{
		this(true);
	}

	/**
	 * Sets minute and second options, the GMT list and the default region; no dates are set, so
	 * init or setStartDate must run before the start or end SB accessors.
	 */
	public ScheduleBean(boolean displayDefaultTzRegions)
	{
		m_displayDefaultTzRegions = displayDefaultTzRegions;
		m_minutes  =  s_0_60;
		m_seconds  = s_0_60_by_5;
		m_timeZones  =  NLSUtil.getSupportedTZIDs();
		_setDefaultTimeZone();
		if (m_displayDefaultTzRegions)
			m_timeZoneRegion = NLSUtil.getSupportedTZIDs();  // Default list would be useful for client apps like preferences
	}

	public OracleConnection getConnection()
	{
		return m_conn;
	}

	public void setConnection(OracleConnection conn)
	{
		m_conn = conn;
	}

	// Initializes from TIMESTAMPTZ values; start and end must carry the same time zone offset.
	public void init(
			String scheduleType,
			String repeatType,
			String repeatUntilType,
			TIMESTAMPTZ startTimestamp,
			TIMESTAMPTZ endTimestamp,
			int repeatCount,
			int repeatInterval,
			boolean setDefaultTime)
	throws SQLException
	{
		int tzOffset, tzOffset2;
		// A null timestamp yields -1, so the equality check is skipped when either one is absent.
		tzOffset  =  getOffsetMinutes(startTimestamp);
		tzOffset2  =  getOffsetMinutes(endTimestamp);
		
		if (tzOffset != tzOffset2 && tzOffset != -1 && tzOffset2 != -1)
			throw new IllegalArgumentException("startTimestamp Timezone offset != endTimestamp Timezone offset");
			
		// Both conversions go through m_conn, and each result is rounded by roundOff to the
		// current minute and second accuracy.
		Calendar startDate = getCalendarDate(startTimestamp);
		Calendar endDate = getCalendarDate(endTimestamp);
		this.init(scheduleType, repeatType, repeatUntilType, tzOffset,
			startDate, endDate, repeatCount, repeatInterval,
			setDefaultTime);
	}

	public void init(
			String scheduleType,
			String repeatType,
			String repeatUntilType,
			int timeZoneOffset,
			Calendar startDate,
			Calendar endDate,
			int repeatCount,
			int repeatInterval,
			boolean setDefaultTime)
	{
		this.init(scheduleType, repeatType, repeatUntilType, null, timeZoneOffset, startDate, endDate, repeatCount, repeatInterval, setDefaultTime);
	}

    public void init(
            String scheduleType,
            String repeatType,
            String repeatUntilType,
            TimeZoneInfo timeZoneInfo,
            int timeZoneOffset,
            Calendar startDate,
            Calendar endDate,
            int repeatCount,
            int repeatInterval,
            boolean setDefaultTime)
    {
            m_scheduleType  =  scheduleType;
            m_repeatType  =  repeatType;
            m_repeatUntilType  =  repeatUntilType;
            // Resets the region to the default and both dates to the current time first, so any
            // non-null startDate or endDate passed below overrides these defaults.
            if (setDefaultTime)
                     _setDefaultTime();

            // A null startDate keeps whatever start calendar is already held.
            if (startDate != null)
                m_startDate = startDate;

            if (null != timeZoneInfo)
            {
                // Type 3 carries a fixed offset rather than a region, so the default time zone
                // region is selected instead; other types select the info's own region.
                if (3 == timeZoneInfo.getTimezoneType())
                {
                        timeZoneOffset = timeZoneInfo.getTimezoneOffset();
                       setStartTimeZoneRegionSB(NLSUtil.getDefaultTimeZone());
                }
                else
                {
                       setStartTimeZoneRegionSB(timeZoneInfo.getTimezoneRegion());
                }
            }

            // With ONE_TIME_ONLY the repeat count, interval and end date are left as they were.
            if (!repeatType.equals(ONE_TIME_ONLY))
            {

                // Monthly and yearly are expressed by the repeat type itself, so the count is
                // fixed at 1 and m_repeatInterval is not changed.
                if (repeatInterval == ScheduleBean.MONTHLY) {
                    m_repeatCount  =  1;
                    m_repeatType  =  BY_MONTH;
                }
                else if (repeatInterval == ScheduleBean.YEARLY) {
                        m_repeatCount  =  1;
                        m_repeatType  =  BY_YEAR;
                }
                else {
                        m_repeatCount  =  repeatCount;
                        m_repeatInterval  =   _getFrequencyDisplayString(repeatInterval);
                }

                // The end date is taken only for CUSTOM with a non-null value; otherwise m_endDate
                // keeps its earlier value.
                if (repeatUntilType.equals(ScheduleBean.CUSTOM) && endDate != null)
                        m_endDate  =  endDate;
            }

    }


	public void set5MinuteAccuracy()
	{
		// Call before any date is set: roundOff only snaps minutes to 5 once this array is in
		// place, and a minute such as 07 has no matching option here.
		m_minutes  =  s_0_60_by_5;
		m_showSeconds = false;
	}

	// By default seconds are supported.
	public void setShowSeconds(boolean show)
	{
		m_showSeconds = show;
	}

	public void init
                (
				String scheduleType,
				String repeatType, String repeatUntilType,
				TIMESTAMPTZ startTimestamp, TIMESTAMPTZ endTimestamp,
				int repeatCount, int repeatInterval,
				boolean setDefaultTime, String duration)
	throws SQLException
	{
		this.init(scheduleType, repeatType, repeatUntilType,
			startTimestamp, endTimestamp,
			repeatCount, repeatInterval,
			setDefaultTime);
		// Runs after init has already updated the bean, so a non-numeric duration throws
		// NumberFormatException with the schedule fields already changed.
		_saveDuration(duration);
	}

	public void setLocale(Locale locale)
	{
		if (locale == null)
			locale = Locale.getDefault();

		if (locale != null && !locale.equals(m_locale)) {
			m_locale = locale;
			setTimeZoneRegions(); // reset the time zone labels so they render in the new locale
		}
	}

	public Locale getLocale()
	{
		return m_locale;
	}

	public void setUseLocaleDateFormat(boolean flag)
	{
		useLocaleDateFormat = flag;
	}

	public boolean getUseLocaleDateFormat()
	{
		return useLocaleDateFormat;
	}

	protected DateFormat getDateFormat()
	{
		if (useLocaleDateFormat)
			return DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());

		// The pattern's month abbreviation uses the JVM default locale, not m_locale.
		return new SimpleDateFormat(DATE_FORMAT);
	}

        public String getDateTip()
        {
            // Always shows today's date in the MEDIUM format of the bean's locale, whatever
            // useLocaleDateFormat is set to.
            ResourceBundle srb = ResourceBundle.getBundle(SDKUIMsg.class.getName(), getLocale());
	    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
            return MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"), df.format(new Date()));
           
        }


        /**
	* Returns a formated startdate for use by
	* <tt>to_timestamp_tz</tt> function, the timezone offset will be as <tt>TZH:TZM</tt>
	**/
	public String getStartTIMESTAMPTZStr()
	{
			// Produces to_timestamp_tz('yyyy-MM-dd HH:mm:ss ±hh:mm', mask) when m_showTimeZone is
			// true, the same without offset and mask part when false, and "" when there is no
			// start date.
			return _createToTIMESTAMPTZStr(_constructTIMESTAMPTZ(m_startDate, getOffsetfromRegion(m_tzRegionName), m_showTimeZone), m_showTimeZone);
	}

	/**
	* Returns a formated enddate for use by
	* <tt>to_timestamp_tz</tt> function, the timezone offset will be as <tt>TZH:TZM</tt>
	**/
	public String getEndTIMESTAMPTZStr()
	{
			return _createToTIMESTAMPTZStr(_constructTIMESTAMPTZ(m_endDate, getOffsetfromRegion(m_tzRegionName), m_showTimeZone), m_showTimeZone);
	}


  /**
  * @return <code>TIMESTAMPTZ</code> representation of the <tt>ScheduledBean.m_startdate</tt>.
  *
  **/
  public TIMESTAMPTZ getStartTIMESTAMPTZ()
  throws SQLException
  {
  		// Builds the same timestamp text and has the database parse it, so m_conn must be set.
  		return _convertToTIMESTAMPTZ(_constructTIMESTAMPTZ(m_startDate, getOffsetfromRegion(m_tzRegionName), m_showTimeZone));
  }

  /**
  * @return <code>TIMESTAMPTZ</code> representation of the <tt>ScheduledBean.m_enddate</tt>.
  *
  **/
  public TIMESTAMPTZ getEndTIMESTAMPTZ()
  throws SQLException
  {
  		return _convertToTIMESTAMPTZ(_constructTIMESTAMPTZ(m_endDate, getOffsetfromRegion(m_tzRegionName), m_showTimeZone));
  }


	/**
	 * super.clone copies fields shallowly; only the two calendars get their own copies, while
	 * arrays, the region Vector and the region map stay shared with the original.
	 */
	public Object clone()
	{
		ScheduleBean b  =  null;
		try {
			b  =  (ScheduleBean)super.clone();

			// and clone the objects as needed
			if (m_startDate != null)
				b.m_startDate  =  (Calendar)m_startDate.clone();
			if (m_endDate != null)
				b.m_endDate  =  (Calendar)m_endDate.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		// The catch cannot fire because the class implements Cloneable, so b is always the copy.
		return b;
	}

        public int getRepeatCount()
        {
                return this.getRepeatCountSB();
        }

        public int getRepeatInterval()
        {
                // Converts the stored label back to a code; a null or unmatched label gives 0.
                return _getFrequencyConstant(this.getRepeatIntervalSB());
        }


	public String getScheduleTypeSB()
	{
		return m_scheduleType;
	}

	public void setScheduleTypeSB(String type)
	{
		m_scheduleType  = type;
	}

	public String getRepeatTypeSB()
	{
		return m_repeatType;
	}

	public void setRepeatTypeSB(String type)
	{
		m_repeatType  =  type;
	}

	public String getRepeatUntilTypeSB()
	{
		return m_repeatUntilType;
	}

	public void setRepeatUntilTypeSB(String type)
	{
		m_repeatUntilType  =  type;
	}

	public String[] getHoursSB()
	{
		return s_hours;
	}

	public String[] getMinutesSB()
	{
		return m_minutes;
	}

	public String[] getSecondsSB()
	{
		return m_seconds;
	}

	public boolean getShowSeconds()
	{
		return m_showSeconds;
	}

	public String[] getTimeZonesSB()
	{
		return m_timeZones;
	}

        // Allows replacing the list of GMT time zones.
        public void setTimeZoneGMTs(String[] timeZones)
        {
                // Replaces the list used in GMT mode and by getOnlyOneTimeZone when regions mode
                // is off.
                m_timeZones = timeZones;
        }

		/**
		 * Invoke this method only before calling init(). Or else the repository time zone values may not apply.
		 * @param tzInfo
		 */
		public void setOnlyTimeZone(TimeZoneInfo tzInfo)
		{
			m_setOnlyTimeZone = true;
			m_setOnlyOneTimeZoneInfo = tzInfo; 
			// Types 1, 2 and 4 go through setTimeZoneRegions with repository-only, agent-only or a
			// single-info list; any other type only records the flags above.
			switch(tzInfo.getTimezoneType())
			{
				case 1:
						setTimeZoneRegions(null, true, false);
						break;
				case 2:
						setTimeZoneRegions(null, false, true);
						break;
				case 3:
						// Type 3 builds a single row for the default region by hand and also
						// narrows m_timeZones, so getOnlyOneTimeZone is true in either mode.
						String reg = NLSUtil.getDefaultTimeZone();
                                                tzInfo = new TimeZoneInfo(reg);
						m_timeZones = new String[]{reg};
						DictionaryData rowData = new DictionaryData();
						rowData.put(TEXT, tzInfo.getTimezoneDisplay(m_locale));
						rowData.put(VALUE, reg);
						java.util.Vector vct = new java.util.Vector();
						vct.add(rowData);
						m_timeZoneRegions = vct;
						m_timeZoneRegionMap = new java.util.Hashtable();
						m_timeZoneRegionMap.put(reg, tzInfo);
						m_tzRegionName =  reg;
						break;
				case 4:
                                                setTimeZoneRegions(new TimeZoneInfo[]{tzInfo}, false, false);
                                                break;
			}
		}

		/**
		 * Ths is the preferred method to be called before init ().
		 * This display all specified time zones including AGENT and REPOSITORY timezones .
		 * @param tzRegionList List of time zones to display along with the AGENT/REPOSITORY tz.
		 * Elements can be <code>TimeZoneInfo</code> or <code>java.lang.String</code> objects. String should be a valide TZ region. 
		 * @param showReposTZ boolean denoting whether to display the Repository time zone in the list.
		 * @param showAgentTZ  boolean denoting whether to display the Agent time zone in the list.
		 */
		public void setTimeZoneRegions (Object[] tzRegionList, boolean showReposTZ, boolean showAgentTZ)
		{
		  //Hashtable of firstTimezoneInfo Names added
                  Hashtable tzNameList = new Hashtable();
		  //Preserving the object.
		  m_timeZoneRegion = tzRegionList;
		  m_showReposTZ = showReposTZ;
		  m_showAgentTZ = showAgentTZ;
		  int numRegions = 0;
		  if ( null != tzRegionList ) numRegions = tzRegionList.length;

		  // With both flags false the list must contain at least one String or TimeZoneInfo entry,
		  // because the default selection below reads regionIds[0].
		  if (numRegions == 0 && !showReposTZ && !showAgentTZ)
		    throw new IllegalArgumentException("no timezones specified");

		  // The map is rebuilt on every call, so entries from an earlier list do not survive.
		  m_timeZoneRegionMap = new java.util.Hashtable();
		  TimeZoneInfo tzInfo = null;
                  TimeZoneInfo tzInfoPrev = null;
                  String tzName = null;
		  String region = null;
		  java.util.Vector regionList = new java.util.Vector();
		  for (int i=0; i<numRegions ; i++)
		  {
		    // Entries of any other type are skipped without error.
		    if (tzRegionList[i] instanceof TimeZoneInfo)
		    {
		      tzInfo = (TimeZoneInfo)tzRegionList[i];
		      region = tzInfo.getTimezoneRegion();
		    }
		    else if (tzRegionList[i] instanceof java.lang.String)
		    {
		      region = (String)tzRegionList[i];
		      tzInfo = new TimeZoneInfo(region);
		    }
		    else continue;

		    // Add Time Zone Region to Regions List
		    if ( !regionList.contains(region) )
  		      regionList.add(region);

		    // Add to maps only if first time timezone region is specified. Duplicates ignored
		    if ( null != region && !m_timeZoneRegionMap.containsKey(region) )
		    {
                         // The first info given for a region wins; a later entry for the same
                         // region is ignored.
                         m_timeZoneRegionMap.put(region, tzInfo);
                         tzName = tzInfo.getTimezoneDisplay(m_locale);
                         if ( null != tzName )
                         {
			   // check to see if tzname exisits.
			   tzInfoPrev = (TimeZoneInfo)tzNameList.get(tzName);
   			   if ( null == tzInfoPrev)
			     tzNameList.put(tzName, tzInfo);
			   else
			   {
			     // When two regions produce the same display name, both infos switch to display
			     // mode 3; the map holds these same objects, so getStartTimeZoneDisplay sees the
			     // change.
			     tzInfo.setTimezoneDisplayMode(3);
			     tzInfoPrev.setTimezoneDisplayMode(3);
			   }
                         }
		    }
		  }
		  java.util.Vector data = new java.util.Vector();
		  DictionaryData rowData = null;

		  // Repository and agent rows come before the region rows, repository first.
		  if(showReposTZ)
		  {
		    tzInfo = new TimeZoneInfo();
		    m_timeZoneRegionMap.put(tzInfo.getTimezoneRegion(), tzInfo);
		    rowData = new DictionaryData();
		    rowData.put(TEXT, tzInfo.getTimezoneDisplay(m_locale));
		    rowData.put(VALUE, tzInfo.getTimezoneRegion());
		    data.add(rowData);
		  }

		  if(showAgentTZ)
		  {
		    tzInfo = new TimeZoneInfo(2, 1);
		    m_timeZoneRegionMap.put(tzInfo.getTimezoneRegion(), tzInfo);
		    rowData = new DictionaryData();
		    ResourceBundle bundle = ResourceBundle.getBundle(scheduleMsg.class.getName(), m_locale);
                    // The agent row's label comes from the resource bundle rather than from the
                    // TimeZoneInfo.
                    String timeZoneDisplay = bundle.getString("AGENT_TIMEZONE");
                    rowData.put(TEXT,     timeZoneDisplay);
		    rowData.put(VALUE, tzInfo.getTimezoneRegion());
		    data.add(rowData);
		  }

		  String[] regionIds = null;
		  String regionDisplayLabels[] = null;
		  if ( regionList.size() > 0 )
		  {
		    regionIds =  new String[regionList.size()];
		    regionList.copyInto(regionIds);
		    // Region row labels come from NLSUtil in short form, not from each TimeZoneInfo's own
		    // display text.
		    regionDisplayLabels = NLSUtil.getTZLabels(m_locale, regionIds, TimeZoneDisplay.SHORT);
		  }
		  // Each call overwrites the selection: agent region if shown, else repository region,
		  // else the first listed region.
		  if(showAgentTZ)
		    m_tzRegionName = (new TimeZoneInfo(2, 1)).getTimezoneRegion();
		  else if(showReposTZ)
		    m_tzRegionName = (new TimeZoneInfo()).getTimezoneRegion();
		  else
		    m_tzRegionName = regionIds[0];

		  // Region rows are added only when NLSUtil returns one label per region id.
		  if ( regionIds != null && regionDisplayLabels != null && regionIds.length == regionDisplayLabels.length)
		  {
		    for(int kk = 0; kk<regionDisplayLabels.length; kk++)
		    {
		      rowData = new DictionaryData();
		      rowData.put(TEXT,     regionDisplayLabels[kk]);
		      rowData.put(VALUE, regionIds[kk]);
		      data.add(rowData);
		    }
		  }
		  m_timeZoneRegions = data;

		}

                private void setTimeZoneRegions()
                {
                    if (m_displayDefaultTzRegions)
                    {
                        // Replays the saved list and flags in the current locale, then reapplies
                        // setOnlyTimeZone so a single-zone choice is not widened by the replay.
                        setTimeZoneRegions(m_timeZoneRegion, m_showReposTZ, m_showAgentTZ);
                        if (m_setOnlyTimeZone)
                            setOnlyTimeZone(m_setOnlyOneTimeZoneInfo);
                        //set the intervals.
                        m_intervalsDisplay  =  null;
                        // Both label caches are cleared so getIntervalsSB reloads them from the
                        // bundle in the new locale.
                        m_intervals = null;
                        m_intervalsDisplay = getIntervalsSB();
                    }
                }


	 /**
	 * Returns whether to show time zone labels along with GMT strings or not.
	 * When time zone regions are set, getShowTimeZoneRegion() returns <code>true</code>
	 */
	public boolean getShowTimeZoneRegions()
	{
	    // True whenever default regions were requested or rows were built, even if the GMT list is
	    // also filled.
	    return  m_displayDefaultTzRegions || m_timeZoneRegions != null ;
	}

	public boolean getOnlyOneTimeZone()
	{
	  // In regions mode "only one" means exactly one row; otherwise it means a GMT list of length
	  // 1.
	  if ( getShowTimeZoneRegions() )
	    return (m_timeZoneRegions != null && m_timeZoneRegions.size() == 1);
	  else
	    return  m_timeZones.length == 1;
	}

	public boolean getShowMultipleTimeZoneRegions()
	{
	  return (getShowTimeZoneRegions() && !getOnlyOneTimeZone());
	}

	public boolean getShowMultipleTimeZoneGMT()
	{
	  return (!getShowTimeZoneRegions() && !getOnlyOneTimeZone());
	}

	public java.util.Vector getTimeZoneRegions()
	{
		// Builds lazily; when default regions are off and no list was given, the result stays
		// null.
		if (null == m_timeZoneRegions)
			setTimeZoneRegions();
		return m_timeZoneRegions;
	}

	public String[] getIntervalsSB()
	{
		if ( m_intervalsDisplay == null )
		{
			// Months and years are left out; init expresses those frequencies through the BY_MONTH
			// and BY_YEAR repeat types instead.
			String[] intervals = _getAllIntervalsSB();
			m_intervalsDisplay =  new String[4];
			m_intervalsDisplay[0] = intervals[0];  // minutes
			m_intervalsDisplay[1] = intervals[1];  // hours
			m_intervalsDisplay[2] = intervals[2];  // days
			m_intervalsDisplay[3] = intervals[3];  // weeks
		}
		return m_intervalsDisplay;
	}

	private String[] _getAllIntervalsSB()
	{

		if ( m_intervals == null )
		{
			ResourceBundle bundle  =  ResourceBundle.getBundle(SDKUIMsg.class.getName(),m_locale);
			m_intervals = new String[6];
			m_intervals[0]  =  bundle.getString("MINUTES");
			m_intervals[1]  =  bundle.getString("HOURS");
			m_intervals[2]  =  bundle.getString("DAYS");
			m_intervals[3]  =  bundle.getString("WEEKS");
			m_intervals[4]  =  bundle.getString("MONTHS");
			m_intervals[5]  =  bundle.getString("YEARS");
		}

		return m_intervals;
	}

	public String getStartDateSB()
	{
		// No start date gives null rather than an empty string.
		if (m_startDate == null)
			return null;

		DateFormat f  =  getDateFormat();
		return f.format(m_startDate.getTime());
	}
	
	protected Date parseDate(String date) throws java.text.ParseException {
		try {
			DateFormat df = getDateFormat();
			// If the main format fails, the MM-dd-yyyy fallback is tried and its ParseException is
			// the one thrown.
			return df.parse(date);
		} catch (java.text.ParseException ex) {
			SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT2);
			return f.parse(date);
		}
		
	}

	public void setStartDateSB(String date)
	throws java.text.ParseException
	{
		// Only year, month and day are copied into m_startDate, so the hour, minute and AM/PM
		// already chosen are kept; m_startDate must not be null.
		Calendar cal = new GregorianCalendar();
                cal.setTime(parseDate(date));
		m_startDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		m_startDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		m_startDate.set(Calendar.DATE, cal.get(Calendar.DATE));
	}

	public Calendar getStartDate()
	{
		return m_startDate;
	}

	public Calendar getEndDate()
	{
		return m_endDate;
	}

	public void setStartDate(Calendar cal)
	{
		this.m_startDate = cal;
		// Keeps the caller's calendar object itself and rounds it in place.
		roundOff(this.m_startDate);
	}

	public void setEndDate(Calendar cal)
	{
		this.m_endDate = cal;
		roundOff(this.m_endDate);
	}



	protected String getCalendarField(Calendar cal, int field)
	{
		int value = cal.get(field);
		String str = null;
		// HOUR values 0 to 11 index s_hours, giving "12" for 0; other fields index the zero-padded
		// 0–59 table, e.g. minute 5 → "05".
		if (Calendar.HOUR == field)
			str = s_hours[value];
		else
			str = s_0_60[value];

		return str;
	}

	protected void setCalendarField(Calendar cal, int field, String str)
		throws NumberFormatException
	{
		int value = Integer.parseInt(str);
		// Reverses the "12" label: "12" becomes HOUR 0, while AM/PM is set separately; other text
		// is parsed as is, e.g. "07" → 7.
		if (Calendar.HOUR == field && 12 == value)
			value = 0;

		cal.set(field, value);
	}


	public String getStartHourSB()
	{
		return getCalendarField(m_startDate, Calendar.HOUR);
	}

	public void setStartHourSB(String hour)
	{
		setCalendarField(m_startDate, Calendar.HOUR, hour);
	}

	public String getStartMinuteSB()
	{
		return getCalendarField(m_startDate, Calendar.MINUTE);
	}

	public void setStartMinuteSB(String minute)
	{
		setCalendarField(m_startDate, Calendar.MINUTE, minute);
	}

	public String getStartSecondSB()
	{
		return getCalendarField(m_startDate, Calendar.SECOND);
	}

	public void setStartSecondSB(String second)
	{
		setCalendarField(m_startDate, Calendar.SECOND, second);
	}

	protected String getAMPMStringValue(int calendarAMPM)
	{
		// Calendar.AM is 0 and Calendar.PM is 1; any other value throws.
		if (calendarAMPM == 0) {
			return ScheduleBean.AM_VALUE;
		}
		else if (calendarAMPM == 1) {
			return ScheduleBean.PM_VALUE;
		}
		else throw new IllegalArgumentException("Invalid Calendar value for AM/PM: "+calendarAMPM);
	}

	protected int getCalendarAMPM(String stringAMPM)
	{
		if (ScheduleBean.AM_VALUE.equals(stringAMPM)) {
			return Calendar.AM;
		}
		else if (ScheduleBean.PM_VALUE.equals(stringAMPM)) {
			return Calendar.PM;
		}
		else throw new IllegalArgumentException("Invalid String value for AM/PM: "+stringAMPM);
	}

	public String getStartAmPmSB()
	{
		return getAMPMStringValue(m_startDate.get(Calendar.AM_PM));
	}

	public void setStartAmPmSB(String value)
	{
		m_startDate.set(Calendar.AM_PM, getCalendarAMPM(value));
	}

	public int getTimeZoneMinuteOffset()
	{
		// Derived from the region at the current instant, so it follows daylight saving; -1 when
		// no region is selected.
		return getOffsetfromRegion(m_tzRegionName);
	}

	// The given offset is ignored; the region is reset to the default time zone.
	public void setTimeZoneMinuteOffset(int tzMinuteOffset)
	{
		m_tzRegionName = NLSUtil.getDefaultTimeZone();
	}

	public String getStartTimeZoneSB()
	{
		return m_tzRegionName;
	}

	public void setStartTimeZoneSB(String timeZone)
	{
		m_tzRegionName  =  timeZone;
	}

    public String getStartTimeZoneRegionSB()
    {
            return m_tzRegionName;
    }

    public void setStartTimeZoneRegionSB(String tzRegionName)
    {
            m_tzRegionName = tzRegionName;
    }

	public String getStartTimeZoneDisplay()
	{
	    if (this.getShowTimeZoneRegions())
	    {
	        // Called for its side effect of building m_timeZoneRegionMap if it is still null.
	        this.getTimeZoneRegions();
	        // The selected region must be a key of the map, or tzInfo is null and the next line
	        // throws.
	        TimeZoneInfo tzInfo = (TimeZoneInfo)m_timeZoneRegionMap.get(m_tzRegionName);
	        // Type 4 entries use the NLSUtil short label so the text matches the row shown in the
	        // list.
	        if (tzInfo.getTimezoneType() == 4)
	        {
	            return NLSUtil.getTZLabels(m_locale, new String[]{tzInfo.getTimezoneRegion()}, TimeZoneDisplay.SHORT)[0];
	        }
	        return tzInfo.getTimezoneDisplay(m_locale);
	    }
	    return  getStartTimeZoneSB();
	}


	public TimeZoneInfo getTimeZoneInfo()
	{
	    if (this.getShowTimeZoneRegions())
	        return TimeZoneInfo.getTimeZoneInfo(-1, -1, -1, m_tzRegionName);
	    else
	        return new TimeZoneInfo(3, this.getTimeZoneMinuteOffset());
	}

	public String getEndDateSB()
	{
		if (m_endDate == null)
			return null;

		DateFormat f  =  getDateFormat();
		return f.format(m_endDate.getTime());
	}

	public void setEndDateSB(String date)
	throws java.text.ParseException
	{
		Calendar cal = new GregorianCalendar();
                cal.setTime(parseDate(date));
		// Like setStartDateSB, only the date part changes and m_endDate must already exist.
		m_endDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		m_endDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		m_endDate.set(Calendar.DATE, cal.get(Calendar.DATE));
		return;
	}

	public String getEndHourSB()
	{
		return getCalendarField(m_endDate, Calendar.HOUR);
	}

	public void setEndHourSB(String hour)
	{
		setCalendarField(m_endDate, Calendar.HOUR, hour);
	}

	public String getEndMinuteSB()
	{
		return getCalendarField(m_endDate, Calendar.MINUTE);
	}

	public void setEndMinuteSB(String minute)
	{
		setCalendarField(m_endDate, Calendar.MINUTE, minute);
	}

	public String getEndSecondSB()
	{
		return getCalendarField(m_endDate, Calendar.SECOND);
	}

	public void setEndSecondSB(String second)
	{
		setCalendarField(m_endDate, Calendar.SECOND, second);
	}

	public String getEndAmPmSB()
	{
		return getAMPMStringValue(m_endDate.get(Calendar.AM_PM));
	}

	public void setEndAmPmSB(String value)
	{
		m_endDate.set(Calendar.AM_PM, getCalendarAMPM(value));
	}

        public int getRepeatCountSB() {
                return m_repeatCount;
        }

	public void setRepeatCountSB(int repeatCount)
	{
		m_repeatCount  =  repeatCount;
	}

        public String getRepeatIntervalSB()
	{
            return m_repeatInterval;
	}

	public void setRepeatIntervalSB(String repeatInterval)
	{
            m_repeatInterval  =  repeatInterval;
	}

        public void setRepeatIntervalConstSB (int repeatInterval)
 	{
             m_repeatInterval  = _getFrequencyDisplayString(repeatInterval);
 	}


	// Rounds seconds and minutes to the accuracy currently offered for selection.
	protected void roundOff(Calendar cal)
	{
		// Milliseconds are always cleared so stored times fall on whole seconds.
		cal.set(Calendar.MILLISECOND, 0);

		if (!m_showSeconds)
		{
			int sec  =  cal.get(Calendar.SECOND);
			// With seconds hidden, 31–59 round up to 60, which the lenient calendar carries into
			// the next minute (e.g. 10:04:45 → 10:05:00); 0–30 become 0.
			if (sec > 30)
				sec  =  60;
			else
				sec  =  0;
			cal.set(Calendar.SECOND, sec);
		}
		else if (s_0_60_by_5 == m_seconds)
		{
			int sec  =  cal.get(Calendar.SECOND);
			// Rounds to the nearest 5 seconds: 43 has remainder 3 → 45, 42 has remainder 2 → 40,
			// 58 → 60 rolls into the next minute.
			int secMod = sec % 5;
			if (secMod > 2)
				sec = sec - secMod + 5;
			else
				sec = sec - secMod;
			cal.set(Calendar.SECOND, sec);
		}

		// Same nearest-5 rule for minutes, applied only after set5MinuteAccuracy; 58 → 60 rolls
		// into the next hour.
		if (s_0_60_by_5 == m_minutes)
		{
			int min = cal.get(Calendar.MINUTE);
			int minMod  =  min % 5;
			if (minMod > 2)
				min  =  min - minMod + 5;
			else
				min  =  min - minMod;
			cal.set(Calendar.MINUTE, min);
		}
	}

	protected void _setDefaultTime()
	{
		// The region is reset first because both default times read its offset.
		_setDefaultTimeZone();
		_setDefaultStartTime();
		_setDefaultEndTime();
	}

	protected void _setDefaultStartTime()
	{
		Calendar cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		// ZONE_OFFSET takes milliseconds, e.g. an offset of 330 minutes becomes 330 × 60 × 1000 =
		// 19,800,000.
		cal.set(Calendar.ZONE_OFFSET, getOffsetfromRegion(m_tzRegionName) * 60 * 1000);
		int min = cal.get(Calendar.MINUTE);
		// Floors to a 5-minute mark (e.g. 17 → 15) before setStartDate applies roundOff.
		min  =  min - (min % 5);
		cal.set(Calendar.MINUTE, min);
		setStartDate(cal);
	}

	protected void _setDefaultEndTime()
	{
		Calendar cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.ZONE_OFFSET, getOffsetfromRegion(m_tzRegionName) * 60 * 1000);
		int min = cal.get(Calendar.MINUTE);
		min -= min % 5;
		cal.set(Calendar.MINUTE, min);
		// The new calendar is built from cal's fields in the default time zone with 10 added to
		// the minute; the lenient calendar carries overflow, e.g. minute 55 becomes 65 → next hour
		// :05.
		setEndDate(new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)+10, 0));  // default to 10 minutes later
	}

	protected void _setDefaultTimeZone()
	{
		m_tzRegionName  =  NLSUtil.getDefaultTimeZone();
	}

   private Calendar getCalendarDate(TIMESTAMPTZ timestamp)
   throws SQLException
   {
   		if (timestamp == null)
   			return null;

      // Converts through the connection, then rounds to the bean's current accuracy like any
      // calendar it stores.
      java.util.Date date  =  TIMESTAMPTZ.toDate(m_conn, timestamp.toBytes());
      Calendar cal = GregorianCalendar.getInstance();
      cal.setTime(date);
      roundOff(cal);
      return cal;
   }

    // Reads the offset from the last token of the timestamp's string form; -1 if no timestamp.
    private int getOffsetMinutes(TIMESTAMPTZ timestamp)
    throws SQLException
    {
            if (timestamp == null)
                    return -1;

            String timestampStr  =  TIMESTAMPTZ.toString(m_conn,timestamp.toBytes());
            // Takes the text after the last space, which is the zone part of the string form;
            // TimeZoneInfo parses it into minutes.
            String offsetStr  =  timestampStr.substring(timestampStr.trim().lastIndexOf(" ")+1);

            return TimeZoneInfo.getOffsetMinutes(offsetStr);
     }

    private static String _constructTIMESTAMPTZ(Calendar date, int tzOffset, boolean showTimeZone)
    {
                if (date == null)
                            return "";
                StringBuffer timestamp = new StringBuffer();
                // Locale.US keeps the digits ASCII for the SQL mask; the fields are rendered in
                // the JVM default time zone, not the calendar's own.
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
                timestamp.append(f.format(date.getTime()));
                if (showTimeZone)
                    timestamp.append(" ").append(TimeZoneInfo.getOffsetString(tzOffset, false));
                return timestamp.toString();
    }

  private static int getOffsetfromRegion(String region)
  {
    if(s_log.isDebugEnabled()){
	  s_log.debug("Region passsed to getOffsetfromRegion(String region) is $$"+region);
	}
    if ( region == null )
      return -1;

  	// Uses the offset in force now, so daylight saving changes the result over the year.
  	long ttime = new Date().getTime();
    int offset =(new Integer(TimeZone.getTimeZone(region).getOffset(ttime)/(1000*60))).intValue();
   if(s_log.isDebugEnabled()){
	  s_log.debug("Offset Value $$%%"+offset+"$  For region $$"+region);
	}
	// Only a positive offset is returned directly; zero or negative results go on to the hh:mm
	// parse below.
	if(offset > 0)
		return offset;

  	// Otherwise try to read the region as an hh:mm offset.
  	int colon = region.indexOf(":");

  		// Without a colon, or when parsing fails, the offset from TimeZone is returned unchanged.
  		if ( colon > 0 )
  		{
  			try {
  				int hour = (new Integer(region.substring(0,colon))).intValue();
  				int min = (new Integer(region.substring(colon+1,region.length()))).intValue();
  				// The sign of the hour is carried to the minutes: "-05:30" gives -300 - 30 =
  				// -330.
  				offset = (hour*60) + (region.trim().startsWith("-") ? -min : min);
  			}
  			catch(NumberFormatException ignore){/* Ignore */}
  	}
	if(s_log.isDebugEnabled()){
		  s_log.debug("returning Offset Value $$"+offset+"$  For region $$"+region);
		}
	return offset;
  }



	/**
	 * Parses a duration given in minutes into hours and minutes.
	 * @param duration	duration in minutes
	 **/
	protected void _saveDuration(String duration)
	{
		m_showDuration = true;
		// Non-numeric text throws NumberFormatException after m_showDuration is already true.
		int iDuration = Integer.parseInt(duration);
		setDuration(iDuration);
	}

	public void setDuration(int duration) {
		// Splits total minutes, e.g. 90 → 1 hour 30 minutes; Java division truncates toward zero,
		// so -90 → -1 and -30.
		m_durationHour = duration / 60;
		m_durationMinute = duration % 60;
	}

	/**
	 * Wraps a <tt>YYYY-MM-DD HH24:MI:SS [TZH:TZM]</tt> timestamp string into a
	 * <tt>to_timestamp_tz(...)</tt> SQL expression.
	 *
	 * @param	timestamp				formatted timestamp value.
	 * @param	showTimeZone			whether the value carries a <tt>TZH:TZM</tt> offset.
	 * @return  Formated create timestamp_tz string, or an empty string for no timestamp.
	 */
	private static String _createToTIMESTAMPTZStr(String timestamp, boolean showTimeZone) {
		// An empty timestamp is what _constructTIMESTAMPTZ returns for a null date, so no date
		// gives "".
		if (timestamp == null || timestamp.equals(""))
			return "";
		StringBuffer str = new StringBuffer();
		str.append("to_timestamp_tz(");
		str.append("'").append(timestamp).append("', ");
		if (showTimeZone)
			str.append("'YYYY-MM-DD HH24:MI:SS TZH:TZM')");
		else
			str.append("'YYYY-MM-DD HH24:MI:SS')");
		return str.toString();
	}

	/**
	 * Returns Fully formated <code>to_timestamp_tz</code> and with the given
	 * date and timezone offset.
	 * The expected string format is '<tt>YYYY-MM-DD HH24:MI:SS TZH:TZM</tt>'.
	 * @param date
	 * @param tzOffset
	 * @return
	 */
	public static String createToTIMESTAMPTZStr(
		Calendar date,
		int tzOffset) {
		if (date == null)
			return "";
		StringBuffer str = new StringBuffer();
		str.append("to_timestamp_tz(");
		str.append("'")
			.append(_constructTIMESTAMPTZ(date, tzOffset, (tzOffset != -1)))
			.append("', ");
		if (tzOffset != -1)
			str.append("'YYYY-MM-DD HH24:MI:SS TZH:TZM')");
		else
			str.append("'YYYY-MM-DD HH24:MI:SS')");
		return str.toString();
	}

	/**
	* Converts a timestamp string to <code>TIMESTAMPTZ</code> with a database query.
	* @param		timestamp 	timestamp string to convert
	* @return		TIMESTAMPTZ object.
	**/
	private TIMESTAMPTZ _convertToTIMESTAMPTZ(String timestamp)
	throws SQLException
	{
		TIMESTAMPTZ timestampTZ  =  null;
		PreparedStatement stmt  =  null;
		OracleResultSet result  =  null;

		try {

			// The mask here matches the YYYY-MM-DD HH24:MI:SS layout produced by
			// _constructTIMESTAMPTZ, which is what the callers pass.
			stmt = m_conn.prepareStatement("select to_timestamp_tz(?, '" + TZ_DATE_TIME_FORMAT + " TZH:TZM') from dual");
			// The mask always expects an offset, so the timestamp text must have been built with
			// the offset appended.
			stmt.setString(1,timestamp.toString());
			result = (OracleResultSet)stmt.executeQuery();
			// Stays null when the query returns no row.
			if (result.next())
				timestampTZ = result.getTIMESTAMPTZ(1);

		}
		finally {
			// The statement is closed before the result set, and any close failure is swallowed so
			// it cannot hide the query's own exception.
			try {
				if (stmt != null)
					stmt.close();
				if (result != null)
					result.close();
			} catch (SQLException ignore) {/* ignore */}
		}
		return timestampTZ;

	}



	/* PRIVATE METHODS */

    private int _getFrequencyConstant(String frequency)
    {
            // Loads the same cached label table that _getFrequencyDisplayString used, so a label
            // round-trips to its code.
            String[] intervals = _getAllIntervalsSB();
            if (frequency == null)
                    return 0;
            // Matching is exact against the current labels, so text from another source or locale
            // maps to 0.
            if (frequency.equals(intervals[5]))   // YEARS
                    return  ScheduleBean.YEARLY;
            else if (frequency.equals(intervals[4]))  // MONTHS
                    return  ScheduleBean.MONTHLY;
            else if (frequency.equals(intervals[3]))  // WEEKS
                    return  ScheduleBean.WEEKLY;
            else if (frequency.equals(intervals[2]))  // DAYS
                    return  ScheduleBean.DAILY;
            else if (frequency.equals(intervals[1]))  // HOURS
                    return  ScheduleBean.HOURLY;
            else if  (frequency.equals(intervals[0]))   // MINUTES
                    return ScheduleBean.MINUTELY;
            return 0;
    }

    private String _getFrequencyDisplayString(int interval)
    {
            String[] intervals = _getAllIntervalsSB();
            // Codes with no label, such as SECONDLY or 0, leave the result as "".
            String frequency = "";
            switch (interval) {
                    case ScheduleBean.YEARLY:
                            frequency  =  intervals[5];
                            break;
                    case ScheduleBean.MONTHLY:
                            frequency  =  intervals[4];
                            break;
                    case ScheduleBean.WEEKLY:
                            frequency  =  intervals[3];
                            break;
                    case ScheduleBean.DAILY:
                            frequency  =  intervals[2];
                            break;
                    case ScheduleBean.HOURLY:
                            frequency  =  intervals[1];
                            break;
                    case ScheduleBean.MINUTELY:
                            frequency  =  intervals[0];
                            break;
            }
            return frequency;
    }

	public int getDurationHourSB()
	{
		return m_durationHour;
	}

	public void setDurationHourSB(int durationHour)
	{
		m_durationHour = durationHour;
	}

	public int getDurationMinuteSB()
	{
		return m_durationMinute;
	}

	public void setDurationMinuteSB(int durationMinute)
	{
		m_durationMinute = durationMinute;
	}

	public int getDuration()
	{
		// Recombines the two parts, e.g. 1 hour and 30 minutes → 90.
		return m_durationHour * 60 + m_durationMinute;
	}

	public void setDuration(String duration)
	{
		// Same path as init's duration argument, so it also turns m_showDuration on.
		_saveDuration(duration);
	}

	public boolean getShowDurationSB()
	{
		return m_showDuration;
	}

	public void setShowDurationSB(boolean showDuration)
	{
		m_showDuration = showDuration;
	}


	public boolean getShowOneTimeOnlyRepeatTypeSB()
	{
		return m_showOneTimeOnlyRepeatType;
	}

	public void setShowOneTimeOnlyRepeatTypeSB(boolean showOneTimeOnlyRepeatType)
	{
		  m_showOneTimeOnlyRepeatType = showOneTimeOnlyRepeatType;
	}

	public boolean getShowTimeZone()
	{
		return m_showTimeZone;
	}

        public void setShowTimeZone( boolean show )
        {
                // Controls whether the start and end SQL strings and TIMESTAMPTZ text carry the
                // TZH:TZM offset.
                m_showTimeZone = show;
        }
}
