/*
 * Holds the state behind one schedule form segment: the frequency choice, start and end settings,
 * repeat interval, selected days, time zone, which options are shown, and errors. Each of the
 * start, repeat-until and duration-end times is kept twice: as a Calendar and as date, hour,
 * minute and AM/PM parts. The Calendar setter splits the value into parts, and the Calendar getter
 * rebuilds it from the current parts, so parts set afterwards through their own setters override
 * the split values. Integer codes from ScheduleSegmentConstants index the frequency visibility
 * array and, as decimal strings, key the frequency range map. setSelectedTimeZone searches the
 * list given to setTimezoneList, so the list has to be set first.
 */
package oracle.sysman.emSDK.schl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.sch.TimeZoneInfo;

public class ScheduleSegmentBean 
{
	private String                m_formName;
	/**
	 * Starts at -1, which matches none of the frequency codes 0 to 10 in ScheduleSegmentConstants,
	 * until setFrequencyCode is called.
	 */
	private int                   m_frequencyCode                  = -1;
	private String                m_frequencyTipText               = null;

	private String                m_startType                      = null;
	private Calendar              m_startTime                      = null;

	private String                m_repeatUntilType                = null;
	private Calendar              m_repeatUntilTime                = null;

	private String                m_durationType                   = null;
	private Calendar              m_durationEndTime                = null;
	/**
	 * Like the other int settings below, this stays -1 until a setter stores a value.
	 */
	private int                   m_durationIntervalHours          = -1;
	private int                   m_durationIntervalMinutes        = -1;

	private int                   m_repeatInterval                 = -1;
	private int[]                 m_months                         = null;
	private int[]                 m_days                           = null;

	/**
	 * Keys are Integer day numbers and values are Boolean; setDayOfWeekValue only admits days 0 to
	 * 6, so the initial capacity is 7.
	 */
	private HashMap               m_daysOfWeek                     = new HashMap(7);
	/**
	 * Keys are Integer day numbers from -1 to 30 and values are Boolean. setDaysOfMonth can
	 * replace the whole map.
	 */
	private HashMap               m_daysOfMonth                    = new HashMap(31);

	private ArrayList             m_monthsOfDaysInYear             = new ArrayList();
	private ArrayList             m_daysOfDaysInYear               = new ArrayList();
	
	/**
	 * Defaults to 10 until setminimumAllowableGracePeriod stores another value.
	 */
	private int                   m_minimumAllowableGracePeriod    = 10;

	private TimeZoneInfo[]        m_timezoneList                   = null;
	private TimeZoneInfo          m_selectedTimezoneInfo           = null;
	private DataObject            m_errors;

	/**
	 * Every option group is shown by default; read-only mode and the grace-period presentation of
	 * the duration start off.
	 */
	private boolean               m_showStartOptions               = true;
	private boolean               m_showFrequencyOptions           = true;
	private boolean               m_showDurationOptions            = true;
	private boolean               m_showDurationAsGracePeriod      = false;
	private boolean               m_showFrequencyHeader            = true;
	private boolean               m_showRepeatUntilOptions         = true;
	private boolean               m_readOnlyMode                   = false;
	private boolean               m_invalidTimezone                = false;

	/**
	 * Visibility flag per frequency type code.
	 */
	private boolean[]             m_showFrequencyTypeOption        = {false,false,true,true,true,true,true,false,true,true,false};       

	/**
	 * Map of frequency ranges, keyed by frequency code.
	 */
	private Map                   m_frequencyRange                 = null;
	/**
	 * Defaults to false because it is never initialised.
	 */
	private boolean				  m_suppressIntervalOption;

	/**
	 * Raw region string from setSelectedTimeZone or setSelectedTimeZoneSB. setSelectedTimeZone
	 * stores "" in place of null, but setSelectedTimeZoneSB can store null.
	 */
	private String                m_selectedTimeZoneSB             = "";

	/**
	 * Date, hour, minute and AM/PM parts of the start, duration end and
	 * repeat until times.
	 */
	private Date   m_startDate;
	/**
	 * Hours hold "1" to "12" and minutes hold an unpadded number, as written by setStartTime or by
	 * the form; the getter parses both with Integer.parseInt.
	 */
	private String m_startHours;
	private String m_startMinutes;
	private String m_startAMPM;

	private Date   m_durationEndDate;
	private String m_durationEndHours;
	private String m_durationEndMinutes;
	private String m_durationEndAMPM;
	
	private Date   m_repeatUntilDate;
	private String m_repeatUntilHours;
	private String m_repeatUntilMinutes;
	private String m_repeatUntilAMPM;
	
	/**
	 * Tokens stored in the AM/PM parts. The Calendar getters compare against these exact strings,
	 * and any other value leaves AM_PM as the date supplied it.
	 */
	private static final String AM_VALUE        = "AM_VALUE";	
	private static final String PM_VALUE        = "PM_VALUE";
	
	/**
	 * The range map must be created before setFrequencyRange runs, or put would throw
	 * NullPointerException. Five codes start with minimum 1 and maximum -1; every other code has
	 * no entry.
	 */
	public ScheduleSegmentBean()
	{
		m_frequencyRange = new HashMap();
		setFrequencyRange(ScheduleSegmentConstants.BY_SECONDS_FREQUENCY_CODE,1,-1);
		setFrequencyRange(ScheduleSegmentConstants.BY_HOURS_FREQUENCY_CODE,1,-1);
		setFrequencyRange(ScheduleSegmentConstants.INTERVAL_FREQUENCY_CODE,1,-1);
		setFrequencyRange(ScheduleSegmentConstants.BY_DAYS_FREQUENCY_CODE,1,-1);
		setFrequencyRange(ScheduleSegmentConstants.BY_WEEKS_FREQUENCY_CODE,1,-1);
	}

	public void setReadOnlyMode(boolean mode)
	{
		m_readOnlyMode = mode;
	}

	public boolean getReadOnlyMode()
	{
		return m_readOnlyMode;
	}

	public void setFrequencyCode(int frequencyCode)
	{
		m_frequencyCode = frequencyCode;
	}

	public int getFrequencyCode()
	{
		return m_frequencyCode;
	}

	/**
	 * Stores the Calendar and splits it into parts. Example: 13:30 gives HOUR 1, so the parts
	 * become "1", "30" and PM_VALUE. Passing null stores null but keeps the old parts, so
	 * getStartTime can still rebuild a time from them.
	 */
	public void setStartTime(Calendar startTime)
	{
		m_startTime = startTime;
		
		if (m_startTime == null)
			return;

		// default date time
		m_startDate = m_startTime.getTime();
		
		// Calendar.HOUR runs from 0 to 11, with 0 for both midnight and noon, so 0 is shown as 12
		// on the 12-hour form; 00:05 becomes "12", "5", AM_VALUE.
		int hrs = m_startTime.get(Calendar.HOUR);
		if (hrs == 0)
			hrs = 12;
		
		m_startHours = Integer.toString(hrs);

		int mins = m_startTime.get(Calendar.MINUTE);
		m_startMinutes = Integer.toString(mins);
		
		if (m_startTime.get(Calendar.AM_PM) == Calendar.AM)
			m_startAMPM = AM_VALUE;
		else
			m_startAMPM = PM_VALUE;
	}

	/**
	 * Returns null if any of the four parts is missing. Otherwise it writes the parts into the
	 * held Calendar and returns that same object, which is the caller's instance if setStartTime
	 * supplied one. Seconds and milliseconds come from the date part. A non-numeric hour or minute
	 * makes parseInt throw NumberFormatException.
	 */
	public Calendar getStartTime()
	{
		if ((getStartDate() == null) || (getStartHours() == null) 
				|| (getStartMinutes() == null) || (getStartAMPM() == null))
			return null;
		
		// Needed when only the parts were set. The new GregorianCalendar uses the default time
		// zone and locale.
		if (m_startTime == null)
			m_startTime = new GregorianCalendar();

		// The date sets the day first; HOUR, MINUTE and AM_PM then overwrite the time of day.
		// Example: "12", "5", PM gives HOUR 0 in PM, which is 12:05.
		m_startTime.setTime(getStartDate());
		int hrs = Integer.parseInt(getStartHours());
		m_startTime.set(Calendar.HOUR, hrs == 12 ? 0 : hrs);
		int mins = Integer.parseInt(getStartMinutes());
		m_startTime.set(Calendar.MINUTE , mins);

		// The two checks are separate, so an unknown token changes neither and keeps the half of
		// the day that came from the date.
		if (getStartAMPM().equals(AM_VALUE))
			m_startTime.set(Calendar.AM_PM, Calendar.AM);
		
		if (getStartAMPM().equals(PM_VALUE))
			m_startTime.set(Calendar.AM_PM, Calendar.PM);

		return m_startTime;
	}

	/**
	 * Splits the Calendar into parts the same way setStartTime does. Passing null leaves the
	 * earlier repeat-until parts in place.
	 */
	public void setRepeatUntilTime(Calendar repeatUntilTime)
	{
		m_repeatUntilTime = repeatUntilTime;
		
		if (m_repeatUntilTime == null)
			return;

		// default date time
		m_repeatUntilDate = m_repeatUntilTime.getTime();
		int hrs = m_repeatUntilTime.get(Calendar.HOUR);
		if (hrs == 0)
			hrs = 12;		

		m_repeatUntilHours = Integer.toString(hrs);
		
		int mins = m_repeatUntilTime.get(Calendar.MINUTE);
		m_repeatUntilMinutes = Integer.toString(mins);

		if (m_repeatUntilTime.get(Calendar.AM_PM) == Calendar.AM)
			m_repeatUntilAMPM = AM_VALUE;
		else
			m_repeatUntilAMPM = PM_VALUE;
	}

	/**
	 * Rebuilds the time from the repeat-until parts by the same steps as getStartTime, including
	 * null when any part is missing and reuse of the held Calendar.
	 */
	public Calendar getRepeatUntilTime()
	{
		if ((getRepeatUntilDate() == null) || (getRepeatUntilHours() == null) 
				|| (getRepeatUntilMinutes() == null) || (getRepeatUntilAMPM() == null))
			return null;
		
		if (m_repeatUntilTime == null)
			m_repeatUntilTime = new GregorianCalendar();

		m_repeatUntilTime.setTime(getRepeatUntilDate());
		int hrs = Integer.parseInt(getRepeatUntilHours());
		m_repeatUntilTime.set(Calendar.HOUR, hrs == 12 ? 0 : hrs);
		int mins = Integer.parseInt(getRepeatUntilMinutes());
		m_repeatUntilTime.set(Calendar.MINUTE , mins);

		if (getRepeatUntilAMPM().equals(AM_VALUE))
			m_repeatUntilTime.set(Calendar.AM_PM, Calendar.AM);

		if (getRepeatUntilAMPM().equals(PM_VALUE))
			m_repeatUntilTime.set(Calendar.AM_PM, Calendar.PM);

		return m_repeatUntilTime;
	}

	/**
	 * Splits the Calendar into duration-end parts the same way setStartTime does; null keeps the
	 * old parts.
	 */
	public void setDurationEndTime(Calendar durationEndTime)
	{
		m_durationEndTime = durationEndTime;

		if (m_durationEndTime == null)
			return;

		// default date time
		m_durationEndDate   = m_durationEndTime.getTime();

		int hrs = m_durationEndTime.get(Calendar.HOUR);
		if (hrs == 0)
			hrs = 12;		

		m_durationEndHours  = Integer.toString(hrs);

		int mins = m_durationEndTime.get(Calendar.MINUTE);
		m_durationEndMinutes = Integer.toString(mins);

		if (m_durationEndTime.get(Calendar.AM_PM) == Calendar.AM)
			m_durationEndAMPM = AM_VALUE;
		else
			m_durationEndAMPM = PM_VALUE;
	
	}

	/**
	 * Rebuilds the time from the duration-end parts by the same steps as getStartTime.
	 */
	public Calendar getDurationEndTime()
	{
		if ((getDurationEndDate() == null) || (getDurationEndHours() == null) 
				|| (getDurationEndMinutes() == null) || (getDurationEndAMPM() == null))
			return null;
		
		if (m_durationEndTime == null)
			m_durationEndTime = new GregorianCalendar();

		m_durationEndTime.setTime(getDurationEndDate());
		int hrs = Integer.parseInt(getDurationEndHours());
		m_durationEndTime.set(Calendar.HOUR, hrs == 12 ? 0 : hrs );
		int mins = Integer.parseInt(getDurationEndMinutes());
		m_durationEndTime.set(Calendar.MINUTE , mins);

		if (getDurationEndAMPM().equals(AM_VALUE))
			m_durationEndTime.set(Calendar.AM_PM, Calendar.AM);

		if (getDurationEndAMPM().equals(PM_VALUE))
			m_durationEndTime.set(Calendar.AM_PM, Calendar.PM);

		return m_durationEndTime;
	}
	
	public void setMonths(int[] months)
	{
		m_months = months;
	}

	/**
	 * Plain setter for the value read by getMinimumAllowableGracePeriod; nothing here checks it
	 * against the duration settings.
	 */
	public void setminimumAllowableGracePeriod(int minGracePeriod)
	{
		m_minimumAllowableGracePeriod = minGracePeriod;
	}

	public int getMinimumAllowableGracePeriod()
	{
		return m_minimumAllowableGracePeriod;
	}

	public boolean isSuppressIntervalOption() 
	{
		return m_suppressIntervalOption;
	}

	public void setSuppressIntervalOption(boolean suppressIntervalOption) 
	{
		this.m_suppressIntervalOption = suppressIntervalOption;
	}


	public int[] getMonths()
	{
		return m_months;
	}

	public void setDays(int[] days)
	{
		m_days = days;
	}

	public int[] getDays()
	{
		return m_days;
	}

	public void setShowStartOptions(boolean showStartOptions)
	{
		m_showStartOptions = showStartOptions;
	}

	public boolean getShowStartOptions()
	{
		return m_showStartOptions;
	}

	public void setShowFrequencyOptions(boolean showFrequencyOptions)
	{
		m_showFrequencyOptions = showFrequencyOptions;
	}

	public boolean getShowFrequencyOptions()
	{
		return m_showFrequencyOptions;
	}

	public void setShowDurationOptions(boolean showDurationOptions)
	{
		m_showDurationOptions = showDurationOptions;
	}

	public boolean getShowDurationOptions()
	{
		return m_showDurationOptions;
	}

	public void setTimezoneList(TimeZoneInfo[] timezoneList)
	{
		m_timezoneList = timezoneList;
	}

	public void setTimezoneList(          TimeZoneInfo[] timezoneList,
			final Locale          locale  )
	{
		m_timezoneList = timezoneList;
	}

	public TimeZoneInfo[] getTimezoneList()
	{
		return m_timezoneList;
	}

	public void setSelectedTimezone(TimeZoneInfo selectedTimezoneInfo)
	{
		m_selectedTimezoneInfo = selectedTimezoneInfo;
	}

	public TimeZoneInfo getSelectedTimezone()
	{
		return m_selectedTimezoneInfo;
	}

	public void setDurationIntervalMinutes(int durationIntervalMinutes)
	{
		m_durationIntervalMinutes = durationIntervalMinutes;
	}

	public int getDurationIntervalMinutes()
	{
		return m_durationIntervalMinutes;
	}

	public void setDurationIntervalHours(int durationIntervalHours)
	{
		m_durationIntervalHours = durationIntervalHours;
	}

	public int getDurationIntervalHours()
	{
		return m_durationIntervalHours;
	}

	public void setRepeatInterval(int repeatInterval)
	{
		m_repeatInterval = repeatInterval;
	}

	public int getRepeatInterval()
	{
		return m_repeatInterval;
	}

	public void setDurationType(String durationType)
	{
		m_durationType = durationType;
	}

	public String getDurationType()
	{
		return m_durationType;
	}

	public void setShowDurationAsGracePeriod(boolean showDurationAsGracePeriod)
	{
		m_showDurationAsGracePeriod = showDurationAsGracePeriod;
	}

	public boolean isShowDurationAsGracePeriod()
	{
		return m_showDurationAsGracePeriod;
	}

	public void setStartType(String startType)
	{
		m_startType = startType;
	}

	public String getStartType()
	{
		return m_startType;
	}

	public void setRepeatUntilType(String repeatUntilType)
	{
		m_repeatUntilType = repeatUntilType;
	}

	public String getRepeatUntilType()
	{
		return m_repeatUntilType;
	}

	/**
	 * Writes into the per-code visibility array at index 1, which is hidden by default.
	 */
	public void setShowOneTimeOnlyFrequencyOption(boolean m_showOneTimeOnlyFrequencyOption)
	{
		setShowFrequencyTypeOption(ScheduleSegmentConstants.ONE_TIME_FREQUENCY_CODE, m_showOneTimeOnlyFrequencyOption);
	}

	public boolean isShowOneTimeOnlyFrequencyOption()
	{
		return getShowFrequencyTypeOption(ScheduleSegmentConstants.ONE_TIME_FREQUENCY_CODE);
	}

	/**
	 * Index 6 in the visibility array, which is shown by default.
	 */
	public void setShowYearlyFrequencyOption(boolean m_showYearlyFrequencyOption)
	{
		setShowFrequencyTypeOption(ScheduleSegmentConstants.YEARLY_FREQUENCY_CODE,m_showYearlyFrequencyOption);
	}

	public boolean isShowYearlyFrequencyOption()
	{
		return getShowFrequencyTypeOption(ScheduleSegmentConstants.YEARLY_FREQUENCY_CODE);
	}

	/**
	 * Index 9 in the visibility array, which is shown by default.
	 */
	public void setShowByWeeksFrequencyOption(boolean m_showByWeeksFrequencyOption)
	{
		setShowFrequencyTypeOption(ScheduleSegmentConstants.BY_WEEKS_FREQUENCY_CODE, m_showByWeeksFrequencyOption);
	}

	public boolean isShowByWeeksFrequencyOption()
	{
		return getShowFrequencyTypeOption(ScheduleSegmentConstants.BY_WEEKS_FREQUENCY_CODE);
	}

	public void setShowRepeatUntilOptions(boolean m_showRepeatUntilOptions)
	{
		this.m_showRepeatUntilOptions = m_showRepeatUntilOptions;
	}

	public boolean isShowRepeatUntilOptions()
	{
		return m_showRepeatUntilOptions;
	}

	public void setFrequencyTipText(String m_frequencyTipText)
	{
		this.m_frequencyTipText = m_frequencyTipText;
	}

	public String getFrequencyTipText()
	{
		return m_frequencyTipText;
	}

	public void setShowFrequencyHeader(boolean m_showFrequencyHeader)
	{
		this.m_showFrequencyHeader = m_showFrequencyHeader;
	}

	public boolean isShowFrequencyHeader()
	{
		return m_showFrequencyHeader;
	}

	/**
	 * Returns the live map, so changes the caller makes go straight into this bean.
	 */
	public HashMap getDaysOfWeek()
	{
		return m_daysOfWeek;
	}

	/**
	 * Rejects values outside 0 to 6 before storing, so the map never holds a key out of that
	 * range.
	 */
	public void setDayOfWeekValue(int day, boolean selected)
	{
		if(day < 0 || day > 6)
			throw new IllegalArgumentException("Illegal day value - has to between 0-6");
		if (m_daysOfWeek == null)
			m_daysOfWeek = new HashMap(7);
		m_daysOfWeek.put(new Integer(day), selected?Boolean.TRUE:Boolean.FALSE);
	}

	/**
	 * Has no range check: a day that was never set, or one out of range, returns false.
	 */
	public boolean isDayOfTheWeekSelected(int day)
	{
		Boolean selValue = (Boolean)m_daysOfWeek.get(new Integer(day));
		if(selValue == null)
			return false;
		return selValue.booleanValue();
	}


	/**
	 * Replaces the map wholesale. Its values must be Boolean keyed by Integer, or
	 * isDayOfTheMonthSelected throws ClassCastException.
	 */
	public void setDaysOfMonth(HashMap m_daysOfMonth)
	{
		this.m_daysOfMonth = m_daysOfMonth;
	}

	/**
	 * Admits -1 through 30, which is 32 possible keys. If setDaysOfMonth stored null, a new map is
	 * created here.
	 */
	public void setDayOfMonthValue(int day, boolean selected)
	{
		if(day < -1 || day > 30)
			throw new IllegalArgumentException("Illegal day value - has to between -1-30");
		if (m_daysOfMonth == null)
			m_daysOfMonth = new HashMap(31);
		m_daysOfMonth.put(new Integer(day), selected?Boolean.TRUE:Boolean.FALSE);
	}

	/**
	 * Returns false for any day with no entry. It does not create the map, so it needs a non-null
	 * map.
	 */
	public boolean isDayOfTheMonthSelected(int day)
	{
		Boolean selValue = (Boolean)m_daysOfMonth.get(new Integer(day));
		if(selValue == null)
			return false;
		return selValue.booleanValue();
	}



	public HashMap getDaysOfMonth() 
	{
		return m_daysOfMonth;
	}

	/**
	 * Both day-in-year lists are replaced by reference; this class never reads their elements.
	 */
	public void setMonthsOfDaysInYear(ArrayList m_monthsOfDaysInYear)
	{
		this.m_monthsOfDaysInYear = m_monthsOfDaysInYear;
	}

	public ArrayList getMonthsOfDaysInYear()
	{
		return m_monthsOfDaysInYear;
	}

	public void setDaysOfDaysInYear(ArrayList m_daysOfDaysInYear)
	{
		this.m_daysOfDaysInYear = m_daysOfDaysInYear;
	}

	public ArrayList getDaysOfDaysInYear()
	{
		return m_daysOfDaysInYear;
	}

	public void setErrors(DataObject m_errors)
	{
		this.m_errors = m_errors;
	}

	public DataObject getErrors()
	{
		return m_errors;
	}
	public DataObject getErrors(HttpServletRequest request)
	{
		// the request is not used; same result as getErrors()
		return m_errors;
	}

	public void setFormName(String m_formName)
	{
		this.m_formName = m_formName;
	}

	/**
	 * Stores the raw string, then scans the time zone list in order and selects the first entry
	 * whose region equals it. If the list is empty or null, the string is null or "", or nothing
	 * matches, a new TimeZoneInfo built from the stored string is selected instead. So some
	 * TimeZoneInfo is selected every time this runs.
	 */
	public void setSelectedTimeZone(String selectTZ)
	{
		if(selectTZ != null)
			m_selectedTimeZoneSB = selectTZ;
		else
			m_selectedTimeZoneSB = "";
		boolean tzSet = false;

		if(m_timezoneList != null && m_timezoneList.length > 0 && selectTZ != null && !selectTZ.equals("")) {
			for(int i = 0; i < m_timezoneList.length; i++) {
				if(selectTZ.equals(m_timezoneList[i].getTimezoneRegion())) {
					tzSet = true;
					setSelectedTimezone(m_timezoneList[i]);
					break;
				}
			}
		}
		
		if (tzSet == false)
		{
			setSelectedTimezone(new TimeZoneInfo(m_selectedTimeZoneSB));
		}
	}
   
	/**
	 * Changes only the stored string; the selected TimeZoneInfo stays as it was.
	 */
	public void setSelectedTimeZoneSB(String stz)
	{
		m_selectedTimeZoneSB = stz;
	}
 
	public String getSelectedTimeZoneSB()
	{
		return m_selectedTimeZoneSB;
	}

	public String getFormName() 
	{
		return m_formName;
	}

	/**
	 * Setting any part directly overrides what setStartTime split out, because getStartTime reads
	 * only the parts.
	 */
	public void setStartDate(Date sDate)
	{
		m_startDate = sDate;
	}
	public Date getStartDate()
	{
		return m_startDate;
	}

	public void setStartHours(String startHours)
	{
		m_startHours = startHours;
	}
	public String getStartHours()
	{
		return m_startHours;
	}

	public void setStartMinutes(String startMins)
	{
		m_startMinutes = startMins;
	}
	public String getStartMinutes()
	{
		return m_startMinutes;
	}

	public void setStartAMPM(String ampm)
	{
		m_startAMPM = ampm;
	}
	public String getStartAMPM()
	{
		return m_startAMPM;
	}

   
	/**
	 * Duration-end parts work like the start parts: getDurationEndTime reads only these four
	 * values.
	 */
	public void setDurationEndDate(Date date)
	{
		m_durationEndDate = date;
	}
	public Date getDurationEndDate()
	{
		return m_durationEndDate;
	}

	public void setDurationEndHours(String hours)
	{
		m_durationEndHours = hours;
	}
	public String getDurationEndHours()
	{
		return m_durationEndHours;
	}

	public void setDurationEndMinutes(String mins)
	{
		m_durationEndMinutes = mins;
	}
	public String getDurationEndMinutes()
	{
		return m_durationEndMinutes;
	}

	public void setDurationEndAMPM(String ampm)
	{   
		m_durationEndAMPM = ampm;
	}
	public String getDurationEndAMPM()
	{
		return m_durationEndAMPM;
	}

	/**
	 * Repeat-until parts work like the start parts: getRepeatUntilTime reads only these four
	 * values.
	 */
	public void setRepeatUntilDate(Date date)
	{
		m_repeatUntilDate = date;
	}
	public Date getRepeatUntilDate()
	{
		return m_repeatUntilDate;
	}

	public void setRepeatUntilHours(String hours)
	{
		m_repeatUntilHours = hours;
	}
	public String getRepeatUntilHours()
	{
		return m_repeatUntilHours;
	}

	public void setRepeatUntilMinutes(String mins)
	{
		m_repeatUntilMinutes = mins;
	}
	public String getRepeatUntilMinutes()
	{
		return m_repeatUntilMinutes;
	}

	public void setRepeatUntilAMPM(String ampm)
	{
		m_repeatUntilAMPM = ampm;
	}
	public String getRepeatUntilAMPM()
	{
		return m_repeatUntilAMPM;
	}
	/**
	 * The array index is the frequency code, 0 to 10. By default codes 2, 3, 4, 5, 6, 8 and 9 are
	 * shown and 0, 1, 7 and 10 are hidden. A code outside 0 to 10 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean getShowFrequencyTypeOption(int showFrequencyTypeOption)
	{
		return m_showFrequencyTypeOption[showFrequencyTypeOption];
	}

	public void setShowFrequencyTypeOption(int showFrequencyTypeOption, boolean booleanValue)
	{
		m_showFrequencyTypeOption[showFrequencyTypeOption] = booleanValue;
	}
	/**
	 * Returns the live array, so writes into it change what the getter and setter above see.
	 */
	public boolean[]  getShowFrequencyTypeOptions()
	{
		return m_showFrequencyTypeOption;
	}

	/**
	 * The key is the code as a decimal string, so code 9 is stored under "9". A second call for
	 * the same code replaces the earlier pair, which holds the minimum at index 0 and the maximum
	 * at index 1.
	 */
	public void setFrequencyRange(int frequency,int minRange,int maxRange)
	{
		m_frequencyRange.put(Integer.toString(frequency),new int[]{minRange,maxRange});
	}
	/**
	 * Returns null for a code that was never given a range; for example MONTHLY_FREQUENCY_CODE (5)
	 * has none after construction. The array returned is the stored one, not a copy.
	 */
	public int[] getFrequencyRange(int frequency)
	{
		return (int[])m_frequencyRange.get(Integer.toString(frequency));
	}
}
