/*
 * Holds the schedule of a blackout as edited in a web form: its start time, its duration
 * (indefinite, a number of minutes, or up to an end date) and its repeat pattern (once, a fixed
 * interval, chosen weekdays, chosen days of the month, or month and day pairs in a year). It
 * builds on ScheduleBean and adds the duration end calendar, the weekday and month-day selection
 * maps, and two parallel lists for yearly dates. Methods ending in SB turn that state into form
 * strings and lists, or read it back from them. toDataObject gathers all of it, including the
 * localized summary from getRepeatIntervalDef, into one DictionaryData for rendering.
 * getFrequencyCode and setFrequencyCode move between repeat type strings and numeric codes.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Adds to ScheduleBean the duration type, the duration end calendar and the selected days. clone
 * gives the copy its own duration end calendar.
 */
public class BlackoutScheduleBean extends ScheduleBean implements Cloneable{

  /**
   * Values stored through setRepeatTypeSB. The literal "oneTimeOnly" stands for no repeat.
   * getFrequencyCode, getRepeatIntervalDef and the show-until getters branch on these exact
   * strings.
   */
  public static final String BY_MINUTES                 = "byMinutes";
  public static final String BY_HOURS                   = "byHours";
  public static final String BY_DAYS                    = "byDays";
  public static final String BY_WEEKS                   = "byWeeks";
  public static final String BY_WEEK_DAYS               = "byWeekDays";
  public static final String MONTHLY                    = "byMonth";
  public static final String YEARLY                     = "byYear";

  /**
   * Duration type values. getCalculatedDurEndDate reads the end calendar for END_DATE_DURATION,
   * computes start plus minutes for INTERVAL_DURATION, and returns null for anything else,
   * including INDEF_DURATION.
   */
  public static final String INDEF_DURATION             = "indef_duration";
  public static final String INTERVAL_DURATION          = "interval_duration";
  public static final String END_DATE_DURATION          = "end_date_duration";

  /**
   * Checkbox names are built as prefix plus index: dayOfWeek0 to dayOfWeek6, and dayOfMonth0 to
   * dayOfMonth30 plus dayOfMonth-1 for the last day.
   */
  public static final String  DAY_OF_WEEK_PREFIX     = "dayOfWeek";
  public static final String  DAY_OF_MONTH_PREFIX      = "dayOfMonth";

  /**
   * The constructor replaces this initial value with INDEF_DURATION.
   */
  private String                m_durationType      = INTERVAL_DURATION;
  private Calendar              m_durEndDate;
  /**
   * Integer 0 to 6 mapped to Boolean, with 0 shown as Monday by getDaysOfWeekSB and
   * getRepeatIntervalDef. A missing key reads as not selected.
   */
  private HashMap               m_daysOfWeek        = new HashMap(7);
  /**
   * Integer -1 to 30 mapped to Boolean, where index 0 is day 1 and -1 is the last day of the
   * month.
   */
  private HashMap               m_daysOfMonth       = new HashMap(33);
  /**
   * Kept in step with m_dayOfDaysInYear: entry i here is a Calendar month (0 is January), and
   * entry i there is a day number or -1 for the last day. toDataObject throws if the two sizes
   * differ.
   */
  private ArrayList             m_monthOfDaysInYear = new ArrayList();
  private ArrayList             m_dayOfDaysInYear   = new ArrayList();

  /**
   * Defaults to a one-time, indefinite blackout that starts at the next rounded quarter hour, with
   * an end one hour later and a repeat count of 5.
   */
  public BlackoutScheduleBean()
  {
    super(false);
    setUseLocaleDateFormat(true);
    // The start time must be set first, because _setDefaultDurEndTime clones getStartDate. If it
    // were set later, no default end date would be set and the m_durEndDate setters would fail on
    // null.
    _setDefaultStartTime();
    _setDefaultDurEndTime();
    setDuration(0);
    setDurationTypeSB(INDEF_DURATION);
    setRepeatTypeSB("oneTimeOnly");
    setRepeatCountSB(5);
  }

  /**
   * Formats with the inherited getDateFormat and returns null when no start date is set. The two
   * getters below follow the same rule for the duration end and repeat end dates.
   */
  public String getStartDateSB()
  {
    Calendar startDate = getStartDate();
    if(startDate == null)
    {
       return null;
    }
    return getDateFormat().format(startDate.getTime());
  }

  public String getDurEndDateSB()
  {
    Calendar durEndDate = getDurEndDate();
    if(durEndDate == null)
    {
       return null;
    }

    return getDateFormat().format(durEndDate.getTime());
  }

  public String getEndDateSB()
  {
    Calendar endDate = getEndDate();
    if(endDate == null)
    {
       return null;
    }

    return getDateFormat().format(endDate.getTime());
  }

  /**
   * Matches "am" or "pm" in any letter case. Any other value, including null, throws
   * IllegalArgumentException, so a bad form value fails loudly instead of picking a half of the
   * day.
   */
  protected int getCalendarAMPM(String stringAMPM) {
    if("am".equalsIgnoreCase(stringAMPM)) return Calendar.AM;
    if("pm".equalsIgnoreCase(stringAMPM)) return Calendar.PM;
    throw new IllegalArgumentException("Invalid String value for AM/PM: "+stringAMPM);
  }
  /**
   * The inverse of getCalendarAMPM, giving lower-case "am" or "pm".
   */
  protected String getAMPMStringValue(int calendarAMPM) {
    if(calendarAMPM == Calendar.AM) return "am";
    if(calendarAMPM == Calendar.PM) return "pm";
    throw new IllegalArgumentException("Invalid Calendar value for AM/PM: "+calendarAMPM);
  }

/**
 * when user doesn't select time, the default time is a quarter hour at least 10 minutes from current time
 */
  protected void _setDefaultStartTime()
  {
    Calendar cal = GregorianCalendar.getInstance();
    cal.set(Calendar.MILLISECOND,0);
    cal.set(Calendar.SECOND,0);
    int min = cal.get(Calendar.MINUTE);
    // Remainders 0 to 5 move up to the next quarter hour, and 6 to 14 skip one more. For example,
    // 10:03 gives 15 - 3 = 12 minutes to 10:15, 10:05 gives 10:15 (ten minutes away), and 10:10
    // gives 10 + 5 + 15 = 30, so 10:30.
    int minAwayFrom15 = min%15;
    if (minAwayFrom15 < 6)
      min += 15 - minAwayFrom15;
    else
      min = min + (15 - minAwayFrom15) + 15;
    // min can reach 60 or more (10:50 gives 60, 10:54 gives 75). A lenient Calendar, the default,
    // rolls this into the next hour, or into the next day near midnight.
    cal.set(Calendar.MINUTE, min);
    setStartDate(cal);
  }

  public void setDefaultStartTime()
  {
    _setDefaultStartTime();
  }
  public void setDefaultDurEndTime()
  {
    _setDefaultDurEndTime();
  }

  /**
   * Sets the end to start plus one hour on a clone, so the start calendar is not changed. Does
   * nothing when there is no start date.
   */
  protected void _setDefaultDurEndTime()
  {
    Calendar cal = getStartDate();
    if(cal != null)
    {
      Calendar newCal = (Calendar)cal.clone();
      newCal.add(Calendar.HOUR, 1);
      setDurEndDate(newCal);
    }
  }

  /**
   * Returns the point where the blackout's duration ends, or null when there is none: for
   * indefinite or unknown types, for a missing start, or for a duration of 0 or -1.
   */
  public Calendar getCalculatedDurEndDate()
  {
    String durationType = getDurationTypeSB();
    Calendar durEndDateCal = null;
    if(END_DATE_DURATION.equals(durationType))
    {
      durEndDateCal = getDurEndDate();
    }
    else if(INTERVAL_DURATION.equals(durationType))
    {
      Calendar cal = getStartDate();
      int duration = getDuration();
      if(cal == null ||duration == 0 || duration == -1)
      {
        return null;
      }
      Date startDate = cal.getTime();
      // Duration is in minutes. The 60L forces long arithmetic before the multiply by 1000, so
      // large durations do not overflow int. For example, 90 minutes adds 5,400,000 ms.
      Date calEndDate   = new Date(startDate.getTime()+(duration*60L)*1000L);
      durEndDateCal = Calendar.getInstance();
      durEndDateCal.setTime(calEndDate);
    }
    return durEndDateCal;
  }

  /**
   * Codes: 1 for once, 2 for any fixed interval (minutes, hours, days or weeks), 4 for chosen
   * weekdays, 5 for monthly, 6 for yearly, and -1 for an unknown type. Code 3 is never produced.
   */
  public int getFrequencyCode()
  {
    String repeatType = getRepeatTypeSB();
    int repeatCode = -1;
    if("oneTimeOnly".equals(repeatType))
      repeatCode = 1;
    else if(BY_MINUTES.equals(repeatType)
        || BY_HOURS.equals(repeatType)
        || BY_DAYS.equals(repeatType)
        || BY_WEEKS.equals(repeatType))
      repeatCode = 2;
    else if(BY_WEEK_DAYS.equals(repeatType))
    {
      repeatCode = 4;
    }
    else if(MONTHLY.equals(repeatType))
    {
      repeatCode = 5;
    }
    else if(YEARLY.equals(repeatType))
    {
      repeatCode = 6;
    }

    return repeatCode;
  }
  /**
   * For code 2 the current repeat count is read as minutes and turned into the largest unit that
   * divides it evenly. Other codes only set the type, and codes not listed leave the bean
   * unchanged.
   */
  public void setFrequencyCode(int repeatCode)
  {
    if(repeatCode == 1)
      setRepeatTypeSB("oneTimeOnly");
    else if(repeatCode == 2)
    {
      int repeatCount   = getRepeatCountSB();
      setRepeatTypeSB("byMinutes");
      // 10080 is the number of minutes in a week and 1440 the number in a day. For example, 2880
      // becomes 2 byDays, 180 becomes 3 byHours, and 45 stays 45 byMinutes. A count of 0 passes
      // the first test and becomes 0 byWeeks.
      if(repeatCount % 10080 == 0)
      {
        setRepeatCountSB(repeatCount/10080);
        setRepeatTypeSB(BY_WEEKS);
      }
      else if(repeatCount % 1440 == 0)
      {
        setRepeatCountSB(repeatCount/1440);
        setRepeatTypeSB(BY_DAYS);
      }
      else if(repeatCount >= 60 && repeatCount % 60 == 0)
      {
        setRepeatCountSB(repeatCount/60);
        setRepeatTypeSB(BY_HOURS);
      }
    }
    else if(repeatCode == 4)
    {
      setRepeatTypeSB(BY_WEEK_DAYS);
    }
    else if(repeatCode == 5)
    {
      setRepeatTypeSB(MONTHLY);
    }
    else if(repeatCode == 6)
    {
      setRepeatTypeSB(YEARLY);
    }
  }

  /**
   * Builds a localized summary of the repeat pattern, or returns null for an unknown type. Format
   * patterns come from BlackoutResourceBundle and unit and day words come from SDKUIMsg, both in
   * the bean's locale.
   */
  public String getRepeatIntervalDef()
  {
    ResourceBundle brb = null;
    ResourceBundle srb = null;
    brb = ResourceBundle.getBundle(
                  BlackoutResourceBundle.class.getName(),
                  getLocale());
    srb = ResourceBundle.getBundle(
                  SDKUIMsg.class.getName(), getLocale());
    String repeatDefStr = null;
    String repeatType = getRepeatTypeSB();
    if("oneTimeOnly".equals(repeatType))
    {
      repeatDefStr = srb.getString("DO_NOT_REPEAT");
    }
    else if(BY_MINUTES.equals(repeatType)
        || BY_HOURS.equals(repeatType)
        || BY_DAYS.equals(repeatType)
        || BY_WEEKS.equals(repeatType))
    {
 		int intervalCount = getRepeatCountSB();
 		String intervalTypeStr = null;
 		if(BY_WEEKS.equals(repeatType))
 		{
 		  intervalTypeStr = srb.getString("WEEKS");
 		}
 		else if(BY_DAYS.equals(repeatType))
 		{
 		  intervalTypeStr = srb.getString("DAYS");
 		}
 		else if(BY_HOURS.equals(repeatType))
 		{
 		  intervalTypeStr = srb.getString("HOURS");
 		}
 		else
 		{
 		   intervalTypeStr = srb.getString("MINUTES");
 		}
 		// The count and the unit word are the two format arguments of REPEAT_INTERVAL_DEF.
 		repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_DEF"), new Integer(intervalCount), intervalTypeStr);
    }
    else if(BY_WEEK_DAYS.equals(repeatType))
    {
 		// get the day of week strings from 2 onwards as MONDAY = 2
 		StringBuffer dayList = new StringBuffer();
 		Calendar cal = Calendar.getInstance();
 		// Moves the calendar to Monday of the current week, so the day name printed for index i
 		// matches the index stored by setDayOfTheWeek and rendered by getDaysOfWeekSB.
 		cal.set(Calendar.DAY_OF_WEEK, 2);
 		SimpleDateFormat sdf = new SimpleDateFormat("EEEEEE", getLocale());
 		sdf.setCalendar(cal);
 		int counter = 0;
 		for(int i = 0; i < 7; i++)
 		{
		  if(getDayOfTheWeekSelected(i))
		  {
			  if(counter != 0)
				  dayList.append(", ");
			dayList.append(sdf.format(cal.getTime()));
			counter++;
		  }
		  // The calendar advances on every pass, chosen or not, so names stay aligned with
		  // indexes. With indexes 0 and 3 chosen the list reads Monday, Thursday in the locale.
		  cal.add(Calendar.DAY_OF_WEEK, 1);
 		}

 		repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_WEEK_DEF"), dayList.toString());
    }
    else if(MONTHLY.equals(repeatType))
    {
 		StringBuffer monthList = new StringBuffer();
 		int counter = 0;
 		// Indexes 0 to 30 print as day numbers 1 to 31. The last-day choice (-1) is checked
 		// separately after the loop, so it always comes last in the list.
 		for(int i = 0; i < 31; i++)
 		{
		  if(getDayOfTheMonthSelected(i))
		  {
			  if(counter != 0)
				  monthList.append(", ");
			monthList.append((i+1)+"");
			counter++;
		  }
 		}
 		if(getDayOfTheMonthSelected(-1))
 		{
 		  if(counter != 0)
 				monthList.append(", ");
 			monthList.append(srb.getString("LAST"));
 		}
 		repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_MONTH_DEF"), monthList.toString());
    }
    else if(YEARLY.equals(repeatType))
    {
      // here the resultant string can grow to be big so use StringBuffer
      // as we might have many "month day" combinations each of which has to be separated by ","
      StringBuffer yearList = new StringBuffer();
      ArrayList monthsOfDaysInYear = getMonthsOfDaysOfYear();
      ArrayList daysOfDaysInYear   = getDaysOfDaysOfYear();

      // get the month strings
 		Calendar cal = Calendar.getInstance();
      cal.set(Calendar.MONTH, Calendar.JANUARY);
      // Moving to day 1 before the month is changed lets every month be set without rolling over.
      // Setting February on a calendar left at the 31st would move into March.
      cal.set(Calendar.DATE, 1);
 		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM", getLocale());
 		sdf.setCalendar(cal);
      int size = monthsOfDaysInYear.size();
      for(int i = 0; i < size; i++)
      {
        Integer sMonth = (Integer) monthsOfDaysInYear.get(i);
        Integer sDay      = (Integer) daysOfDaysInYear.get(i);
        String dayStr = sDay.toString();
        // -1 in the day list means the last day of that month and prints as the localized LAST
        // word.
        if(sDay.intValue() == -1)
          dayStr = srb.getString("LAST");

        if(i != 0)
          yearList.append(", ");
        cal.set(Calendar.MONTH, sMonth.intValue());
        yearList.append(sdf.format(cal.getTime())+" "+dayStr);
      }
      repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_YEAR_DEF"), yearList.toString());
    }
    return repeatDefStr;
  }

  /** convert the java bean into data object list for uix
    * @param request the HttpServletRequest object.
    * @param data the data object to fill.
    */
  public void toDataObject(HttpServletRequest request, DictionaryData data)
  {
    data.put("startType", getScheduleTypeSB());
    Calendar startDateCal = getStartDate();
    Date startDate = null;
    // The start fields are written only when a start date exists. Otherwise the sTime, sDate and
    // related keys are absent rather than null.
    if(startDateCal != null)
    {
      startDate = startDateCal.getTime();
      data.put("sTime", getStartAmPmSB());
      data.put("sHourSel", getStartHourSB());
      data.put("sMinSel", getStartMinuteSB());
      data.put("sDate", getStartDateSB());
      data.put("sDateView", NLSUtil.getFormattedDate(
                          request.getSession().getServletContext(),
                          request,
                          startDate));
    }

    data.put("durationType", getDurationTypeSB());

    int duration = getDuration();
    // Duration text is only produced for a positive duration. The wording depends on which parts
    // are zero: 2 hours 0 minutes uses DUR_HOURS_DESC, 0 hours 45 minutes uses DUR_MINUTES_DESC,
    // and 1 hour 30 minutes uses DURATION_DESC with both numbers.
    if(duration > 0)
    {
      data.put("min", Boolean.TRUE);
      int durHrs = getDurationHourSB();
      int durMins = getDurationMinuteSB();
      data.put("durationHour", durHrs+"");
      data.put("durationHourView", durHrs+"");
      data.put("durationMin", durMins+"");
      data.put("durationMinView", durMins+"");
      String durViewStr = null;
      ResourceBundle brb = ResourceBundle.getBundle(
                  BlackoutResourceBundle.class.getName(),
                  getLocale());
      if(durMins == 0)
      {
        durViewStr = MessageFormat.format(brb.getString("DUR_HOURS_DESC"), new Integer(durHrs));
      }
      else if(durHrs == 0)
      {
        durViewStr = MessageFormat.format(brb.getString("DUR_MINUTES_DESC"), new Integer(durMins));
      }
      else
      {
        durViewStr = MessageFormat.format(brb.getString("DURATION_DESC"), new Integer(durHrs), new Integer(durMins));
      }

      data.put("durationView", durViewStr);
    }

		// The duration end fields are written whenever an end calendar exists, whatever the
		// duration type.
		Calendar durEndDateCal = getDurEndDate();
		Date durEndDate = null;
		if(durEndDateCal != null) durEndDate = durEndDateCal.getTime();
		if(durEndDate != null)
		{
			data.put("eDate", getDurEndDateSB());
      data.put("eDateView", NLSUtil.getFormattedDate(
                          request.getSession().getServletContext(),
                          request,
                          durEndDate));
			data.put("eTime", getDurEndAmPmSB());
			data.put("eHourSel", getDurEndHourSB()+"");
			data.put("eMinSel", getDurEndMinuteSB()+"");
		}

    data.put("repeatType", getRepeatTypeSB());
    data.put("showRepeatUntil", (getShowRepeatUntilSB() ? Boolean.TRUE : Boolean.FALSE));
    data.put("showRepeatUntilTime", (getShowRepeatUntilTimeSB() ? Boolean.TRUE : Boolean.FALSE));
    data.put("repeatUntilType", getRepeatUntilTypeSB());
    // The text and value arrays are paired by index, so both must keep the same length and order
    // (8 entries each).
    String[] repeatChoiceText = getRepeatChoicesSB();
    String[] repeatChoiceValues = getRepeatChoiceValuesSB();
    GenDataObjectList repeatChoices = new GenDataObjectList(false);
    for(int i = 0; i < repeatChoiceText.length; i++)
    {
      DictionaryData newData = new DictionaryData();
      newData.put("text", repeatChoiceText[i]);
      newData.put("value", repeatChoiceValues[i]);
      repeatChoices.addItem(newData);
    }
    data.put("repeatChoices", repeatChoices);

    // the repeatOnlyChoices list is being recreated here instead of using the
    // one already created for the filters on top of the repeatChoiceText.
    //
    // This is because the repeatChoiceText.length is 8 while repeatOnlyChoiceText.length is 7

    String[] repeatOnlyChoiceText = getRepeatOnlyChoicesSB();
    String[] repeatOnlyChoiceValues = getRepeatOnlyChoiceValuesSB();
    GenDataObjectList repeatOnlyChoices = new GenDataObjectList(false);
    for(int i = 0; i < repeatOnlyChoiceText.length; i++)
    {
      DictionaryData newData = new DictionaryData();
      newData.put("text", repeatOnlyChoiceText[i]);
      newData.put("value", repeatOnlyChoiceValues[i]);
      repeatOnlyChoices.addItem(newData);
    }
    data.put("repeatOnlyChoices", repeatOnlyChoices);

    data.put("intervalCount", getRepeatCountSB()+"");
    data.put("daysOfWeek", getDaysOfWeekSB());
    data.put("firstWeekOfMonth", getFirstWeekOfMonthSB());
    data.put("secondWeekOfMonth", getSecondWeekOfMonthSB());
    data.put("thirdWeekOfMonth", getThirdWeekOfMonthSB());
    data.put("fourthWeekOfMonth", getFourthWeekOfMonthSB());
    data.put("fifthWeekOfMonth", getFifthWeekOfMonthSB());

    // The datastructure for the months and days in year has to be created here currently
    // The reason is that we have to render 1 blank component onward from the existing set of selections
    // Thus the datastructure has to be created with the ability to render that one extra blank component.

    GenDataObjectList daysInYearList = new GenDataObjectList();
    // Creates one row for each stored month and day pair, then always one blank row so the page
    // can offer a new entry. The rows share one month choice list, and each row gets day choices
    // sized to its month.
    ArrayList monthsOfDaysInYear = getMonthsOfDaysOfYear();
    ArrayList daysOfDaysInYear =  getDaysOfDaysOfYear();
    int i = 0;
    int msize = monthsOfDaysInYear.size();
    int dsize = daysOfDaysInYear.size();
    // A size mismatch means the parallel lists were set out of step, and the row pairing would be
    // wrong.
    if(msize != dsize )
    {
      throw new IllegalStateException("Months and Days part of Days in year are not matching. Internal error");
    }

    // get the choices lists for month and days.
    GenDataObjectList monthChoices = getMonthChoices();

    for(; i < msize; i++)
    {
      Integer sMonth = (Integer) monthsOfDaysInYear.get(i);
      Integer sDay      = (Integer) daysOfDaysInYear.get(i);
      // Pairs with a null entry are skipped, but i still counts them. Row IDs such as MONTH3 or
      // REMOVE3 therefore follow list positions, not row count.
      if(sMonth == null || sDay == null)
        continue;
      DictionaryData newDMData = new DictionaryData();
      newDMData.put("monthInYear", sMonth.toString());
      newDMData.put("dayInMonth", sDay.toString());
      newDMData.put("monthID", "MONTH"+i);
      newDMData.put("removeDateID", "REMOVE"+i);
      newDMData.put("monthChoices", monthChoices);
      newDMData.put("dayChoices", getDayChoices(sMonth.intValue()));

      daysInYearList.addItem(newDMData);
    }

    // The blank row takes the next free index (i equals msize here). Month and day -1 select the
    // prompt, and getDayChoices(-1) gives a single placeholder choice.
    DictionaryData newDMData = new DictionaryData();
    newDMData.put("removeDateID", "REMOVE"+i);
    newDMData.put("monthID", "MONTH"+i);
    newDMData.put("monthInYear", "-1");
    newDMData.put("dayInMonth", "-1");
    newDMData.put("monthChoices", monthChoices);
    newDMData.put("dayChoices", getDayChoices(-1));
    daysInYearList.addItem(newDMData);

    data.put("dayInYearRow", daysInYearList);

    // getRepeatIntervalDef returns null for an unknown repeat type, and the key is then left out.
    String repeatTypeViewStr = getRepeatIntervalDef();
    if(repeatTypeViewStr != null)
      data.put("repeatIntervalDef", repeatTypeViewStr);

	  Calendar endDateCal = getEndDate();
	  Date endDate = null;
	  if(endDateCal != null) endDate = endDateCal.getTime();
    // The repeat end (repeat until) fields come from the inherited end date and are written only
    // when it is set.
    if(endDate != null)
	  {
		  data.put("reDate", getEndDateSB());
      data.put("reDateView", NLSUtil.getFormattedDate(
                          request.getSession().getServletContext(),
                          request,
                          endDate));
		  data.put("reTime", getEndAmPmSB());
		  data.put("reHourSel", getEndHourSB()+"");
		  data.put("reMinSel", getEndMinuteSB()+"");
 	 }

    data.put("dateTip",getDateTip());
  }

  /**
   * Returns the prompt entry (value "-1") first, then the twelve localized month names with values
   * "0" to "11", matching Calendar month constants.
   */
  private GenDataObjectList getMonthChoices() {
		GenDataObjectList monthChoices = new GenDataObjectList(false);
		ResourceBundle srb = ResourceBundle.getBundle(
												SDKUIMsg.class.getName(), getLocale());
		String[] months = getMonthsOfYearSB();
		String[] monthValues = getMonthsOfYearValuesSB();

		DictionaryData newData = new DictionaryData();
		newData.put("text", srb.getString("SELECT_MONTH_PROMPT"));
		newData.put("value", "-1");
		monthChoices.addItem(newData);

		for(int i = 0; i < months.length; i++)
		{
		newData = new DictionaryData();
		newData.put("text", months[i]);
		newData.put("value", monthValues[i]);
		monthChoices.addItem(newData);
		}
		return monthChoices;
  }
  /**
   * Pairs the labels and values for one month by index. Month -1 gives one entry, February gives
   * 29 (28 days plus last day), and other months give their day count in the current year.
   */
  private GenDataObjectList getDayChoices(int month) {
		GenDataObjectList dayChoices = new GenDataObjectList(false);
		String[] days = getDaysInMonthSB(month);
		String[] dayValues = getDaysInMonthValuesSB(month);
		DictionaryData newData = null;
		for(int i = 0; i < days.length; i++)
		{
			newData = new DictionaryData();
			newData.put("text", days[i]);
			newData.put("value", dayValues[i]);
			dayChoices.addItem(newData);
		}
		return dayChoices;
  }
  /** Get the min difference between any two days of the week
 * where valid day selected
   */
  int getMinDaysDifferenceInWeek()
  {
    return getMinDaysDifference(true);
  }
  /** Get the min difference between any two days of the month
  */
  int getMinDaysDifferenceInMonth()
  {
    return getMinDaysDifference(false);
  }

  /** Get the min difference between any two days of the Year
  */
  int getMinDaysDiffForDaysInYear()
  {
    int difference = -1;
    ArrayList months = getMonthsOfDaysOfYear();
    ArrayList days   = getDaysOfDaysOfYear();
    int        size = months.size();
    for(int i = 0; i < size-1; i++)
    {
      // take the first date
      int month = ((Integer)months.get(i)).intValue();
      int day      = ((Integer)days.get(i)).intValue();
      // February's last day is pinned to 28, which is right for 2003. For example, February last
      // and March 1 give a gap of 1.
      if(month == Calendar.FEBRUARY && day == -1)
      {
        day = 28;
      }
      Calendar firstDateCal = Calendar.getInstance();
      firstDateCal.set(Calendar.MONTH, month);
      firstDateCal.set(Calendar.DATE, day);
      // using non leap year
      firstDateCal.set(Calendar.YEAR, 2003);
      Date firstDate = firstDateCal.getTime();
      for(int j = i+1; j < size; j++)
      {
        int month2 = ((Integer)months.get(j)).intValue();
        int day2      = ((Integer)days.get(j)).intValue();
        if(month2 == Calendar.FEBRUARY && day2 == -1)
        {
          day2 = 28;
        }
        Calendar secondDateCal = Calendar.getInstance();
        secondDateCal.set(Calendar.MONTH, month2);
        secondDateCal.set(Calendar.DATE, day2);
        // using non leap year
        secondDateCal.set(Calendar.YEAR, 2003);
        Date secondDate = secondDateCal.getTime();
        // compare the dates after removing the time components.
        long diff = (secondDate.getTime()/(1000*60*60*24))-(firstDate.getTime()/(1000*60*60*24));
        if(diff < 0)
          diff = diff * -1;
        int daysDiff = (int) diff;
        // Duplicate dates are ignored, so they never make the minimum 0.
        if(daysDiff == 0)
          continue;
        if(difference == -1 || daysDiff < difference)
          difference = daysDiff;
      }
    }
    return difference;
  }

  /**
   * For each chosen index i, walks forward and wraps at index, counting steps until the next
   * chosen index. The smallest such count is kept. For example, with weekdays 0 and 3 chosen, the
   * walk from 0 gives 3 and the walk from 3 gives 4 (through 4, 5, 6 and 0), so the result is 3.
   */
  private int getMinDaysDifference(boolean isWeek)
  {
    int difference = -1;
    int index = isWeek ? 7 : 31;
    for(int i = 0; i < index; i++)
    {
      boolean isSelected = isWeek ? getDayOfTheWeekSelected(i) : getDayOfTheMonthSelected(i);
      if(isSelected)
      {
        // The first chosen index sets the result to the full cycle length. When no other index is
        // chosen, the walk below returns to i without finding a match, so the result stays 7 or
        // 31.
        if(difference == -1)
          difference = index;
        int j = 0;
        // True only for the last index (i + 1 == index), which wraps to 0. The same test appears
        // at the step below.
        if((i+1) > (index-1))
        {
          j = (i+1)%index;
        }
        else
        {
          j = (i+1);
        }
        int newDifference = 0;
        while(true)
        {
          boolean nextSelected = isWeek ? getDayOfTheWeekSelected(j) : getDayOfTheMonthSelected(j);
          newDifference++;
          if(nextSelected)
          {
            if(difference == -1 || newDifference < difference)
              difference = newDifference;
            break;
          }
          if((j+1) > (index-1))
          {
            j = (j+1)%index;
          }
          else
          {
            j = (j+1);
          }
          // Returning to the start index ends the walk, which prevents an endless loop when i is
          // the only chosen index.
          if(j == i)
          {
            // means we have come full circle into the same row
            // as the one that we started with
            break;
          }
        }
      }
    }

    return difference;
  }

  /**
   * True for every repeat type except "oneTimeOnly", including an unknown or null type.
   */
  public boolean getShowRepeatUntilSB()
  {
    if("oneTimeOnly".equals(getRepeatTypeSB()))
      return false;
    return true;
  }

  /**
   * True only for the four fixed-interval types, the only ones for which the repeat end time is
   * shown.
   */
  public boolean getShowRepeatUntilTimeSB()
  {
    String repeatType = getRepeatTypeSB();

        if(BY_MINUTES.equals(repeatType)
        || BY_HOURS.equals(repeatType)
        || BY_DAYS.equals(repeatType)
        || BY_WEEKS.equals(repeatType))
      return true;
    return false;
  }
  public String getDurationTypeSB()
  {
    return m_durationType;
  }
  public void setDurationTypeSB(String durationType)
  {
    m_durationType = durationType;
  }
  public Calendar getDurEndDate()
  {
    return m_durEndDate;
  }
  /**
   * roundOff is applied to the stored calendar itself, the same object the caller passed in.
   */
  public void setDurEndDate(Calendar cal)
  {
    m_durEndDate = cal;
    roundOff(m_durEndDate);
  }
  /**
   * Copies only year, month and day from the parsed string into the existing end calendar, keeping
   * its hour, minute and AM/PM. m_durEndDate must already exist, or the set calls throw
   * NullPointerException. A string that cannot be parsed throws ParseException and leaves the end
   * calendar unchanged.
   */
  public void setDurEndDateSB(String date)
       throws ParseException
  {
    Calendar cal = new GregorianCalendar();
    cal.setTime(parseDate(date));
    m_durEndDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    m_durEndDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
    m_durEndDate.set(Calendar.DATE, cal.get(Calendar.DATE));
  }
  /**
   * Calendar.HOUR is the 12-hour field (0 to 11) and is read together with the AM/PM getter. The
   * minute and AM/PM getters and setters below also work on m_durEndDate in place and need it to
   * be non-null.
   */
  public String getDurEndHourSB()
  {
    return getCalendarField(m_durEndDate, Calendar.HOUR);
  }
  public void setDurEndHourSB(String hour)
  {
    setCalendarField(m_durEndDate, Calendar.HOUR, hour);
  }
  public String getDurEndMinuteSB()
  {
    return getCalendarField(m_durEndDate, Calendar.MINUTE);
  }
  public void setDurEndMinuteSB(String minute)
  {
    setCalendarField(m_durEndDate, Calendar.MINUTE, minute);
  }
  public String getDurEndAmPmSB()
  {
		return getAMPMStringValue(m_durEndDate.get(Calendar.AM_PM));
  }
  public void setDurEndAmPmSB(String value)
  {
    m_durEndDate.set(Calendar.AM_PM, getCalendarAMPM(value));
  }

  /**
   * The eight labels are localized from SDKUIMsg, and their order must match
   * getRepeatChoiceValuesSB index for index.
   */
  public String[] getRepeatChoicesSB()
  {
    String[] intervals = new String[8];
    ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), getLocale());
    intervals[0] = bundle.getString("DO_NOT_REPEAT");
    intervals[1] = bundle.getString("BY_MINUTES");
    intervals[2] = bundle.getString("BY_HOURS");
    intervals[3] = bundle.getString("BY_DAYS");
    intervals[4] = bundle.getString("BY_WEEKS");
    intervals[5] = bundle.getString("WEEKLY");
    intervals[6] = bundle.getString("MONTHLY");
    intervals[7] = bundle.getString("YEARLY");

    return intervals;
  }

  /**
   *
   * @return the repeat choice values corresponding to the valid choices
   * returned in the getRepeatChoicesSB()
   * Thus both these methods are interdependent
   */
  public String[] getRepeatChoiceValuesSB()
  {
    String[] intervals = new String[8];
    intervals[0] = "oneTimeOnly";
    intervals[1] = BY_MINUTES;
    intervals[2] = BY_HOURS;
    intervals[3] = BY_DAYS;
    intervals[4] = BY_WEEKS;
    intervals[5] = BY_WEEK_DAYS;
    intervals[6] = MONTHLY;
    intervals[7] = YEARLY;

    return intervals;
  }
  /**
   * The same list without the do-not-repeat entry. It has seven entries, paired by index with
   * getRepeatOnlyChoiceValuesSB.
   */
  public String[] getRepeatOnlyChoicesSB()
  {
    String[] intervals = new String[7];
    ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), getLocale());
    intervals[0] = bundle.getString("BY_MINUTES");
    intervals[1] = bundle.getString("BY_HOURS");
    intervals[2] = bundle.getString("BY_DAYS");
    intervals[3] = bundle.getString("BY_WEEKS");
    intervals[4] = bundle.getString("WEEKLY");
    intervals[5] = bundle.getString("MONTHLY");
    intervals[6] = bundle.getString("YEARLY");

    return intervals;
  }
  public String[] getRepeatOnlyChoiceValuesSB()
  {
    String[] intervals = new String[7];
    intervals[0] = BY_MINUTES;
    intervals[1] = BY_HOURS;
    intervals[2] = BY_DAYS;
    intervals[3] = BY_WEEKS;
    intervals[4] = BY_WEEK_DAYS;
    intervals[5] = MONTHLY;
    intervals[6] = YEARLY;

    return intervals;
  }
  /**
   * Builds seven checkbox rows starting on Monday. Each row has a localized day name, a name of
   * dayOfWeek0 to dayOfWeek6 and a checked flag from m_daysOfWeek.
   */
  public DataObjectList getDaysOfWeekSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;

    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_WEEK, 2);
    SimpleDateFormat sdf =
     new SimpleDateFormat("EEEEEE", getLocale());
    sdf.setCalendar(cal);

    for(int i = 0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", sdf.format(cal.getTime()));
      // Advanced after the name is read, so row i shows the day that matches index i.
      cal.add(Calendar.DAY_OF_WEEK, 1);
      days[i].put("name", DAY_OF_WEEK_PREFIX+i);
      days[i].put("checked", (getDayOfTheWeekSelected(i) ? Boolean.TRUE : Boolean.FALSE));
    }
    return new ArrayDataSet(days);
  }
  public HashMap getDaysOfTheWeek()
  {
    return m_daysOfWeek;
  }
  /**
   * Accepts only 0 to 6 and replaces any earlier value. Any other index throws
   * IllegalArgumentException and leaves the map unchanged.
   */
  public void setDayOfTheWeek(int day, boolean selected)
  {
    if(day >=0 && day <= 6)
    {
      m_daysOfWeek.put(new Integer(day), (selected ? Boolean.TRUE : Boolean.FALSE));
      return;
    }
    throw new IllegalArgumentException("Illegal day value - has to between 0-6");
  }
  /**
   * An index never set, or outside 0 to 6, reads as false.
   */
  public boolean getDayOfTheWeekSelected(int day)
  {
    Boolean selValue = (Boolean)m_daysOfWeek.get(new Integer(day));
    if(selValue == null)
    {
      return false;
    }
     return selValue.booleanValue();
  }
  /**
   * Row i has label i + 1 and the name dayOfMonth plus i, so the label is always one more than the
   * stored index. The next four methods repeat this pattern with offsets of 7, 14, 21 and 28.
   */
  public DataObjectList getFirstWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;

    for(int i = 0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (i+1)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+i);
      days[i].put("checked", (getDayOfTheMonthSelected(i) ? Boolean.TRUE : Boolean.FALSE));
    }
    return new ArrayDataSet(days);
  }
  public DataObjectList getSecondWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;

    for(int i = 0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (i+8)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+7));
      days[i].put("checked", (getDayOfTheMonthSelected(i+7) ? Boolean.TRUE : Boolean.FALSE));
    }
    return new ArrayDataSet(days);
  }
  public DataObjectList getThirdWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;

    for(int i = 0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (i+15)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+14));
      days[i].put("checked", (getDayOfTheMonthSelected(i+14) ? Boolean.TRUE : Boolean.FALSE));
    }
    return new ArrayDataSet(days);
  }
  public DataObjectList getFourthWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;

    for(int i = 0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (i+22)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+21));
      days[i].put("checked", (getDayOfTheMonthSelected(i+21) ? Boolean.TRUE : Boolean.FALSE));
    }
    return new ArrayDataSet(days);
  }
  public DataObjectList getFifthWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;

    // Only days 29 to 31 (indexes 28 to 30) exist in this row.
    for(int i = 0; i < 3; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (i+29)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+28));
      days[i].put("checked", (getDayOfTheMonthSelected(i+28) ? Boolean.TRUE : Boolean.FALSE));
    }
    // supress the rendering of the next 3 dummy days of the month
    for(int i = 3; i < 6; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("rendered", "false");
    }
    ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), getLocale());

      // The seventh slot holds the last-day choice, stored under index -1, so the row keeps seven
      // cells like the other weeks.
      days[6] = new DictionaryData();
      days[6].put("text", bundle.getString("LAST"));
      days[6].put("name", DAY_OF_MONTH_PREFIX+"-1");
      days[6].put("checked", (getDayOfTheMonthSelected(-1) ? Boolean.TRUE : Boolean.FALSE));
    return new ArrayDataSet(days);
  }
  public HashMap getDaysOfTheMonth()
  {
    return m_daysOfMonth;
  }
  /**
   * Accepts -1 (last day) and 0 to 30 (days 1 to 31). Any other value throws
   * IllegalArgumentException.
   */
  public void setDayOfTheMonth(int day, boolean selected)
  {
    if(day >= -1 && day <= 30)
    {
      m_daysOfMonth.put(new Integer(day), (selected ? Boolean.TRUE : Boolean.FALSE));
      return;
    }
    throw new IllegalArgumentException("Illegal day value - has to between -1-30");
  }
  public boolean getDayOfTheMonthSelected(int day)
  {
    Boolean selValue = (Boolean)m_daysOfMonth.get(new Integer(day));
    if(selValue == null)
    {
      return false;
    }
     return selValue.booleanValue();
  }
  /**
   * Returns the stored list itself, so callers that change it change the bean's yearly dates.
   */
  public ArrayList getMonthsOfDaysOfYear()
  {
    return m_monthOfDaysInYear;
  }
  /**
   * Stores the given reference. The caller must keep it the same length and order as the days
   * list, or toDataObject will throw.
   */
  public void setMonthsOfDaysOfYear(ArrayList months)
  {
    m_monthOfDaysInYear = months;
  }
  public ArrayList getDaysOfDaysOfYear()
  {
    return m_dayOfDaysInYear;
  }
  public void setDaysOfDaysOfYear(ArrayList days)
  {
    m_dayOfDaysInYear = days;
  }
  /**
   * Starts from January of the current date. Calendar.add pins the day to the month's length, so
   * the sequence stays one month per step even when today is the 31st.
   */
  public String[] getMonthsOfYearSB()
  {
    String[] months = new String[12];
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.MONTH, Calendar.JANUARY);
    SimpleDateFormat sdf =
     new SimpleDateFormat("MMMMM", getLocale());
    sdf.setCalendar(cal);

    for(int i = 0; i < 12; i++)
    {
      months[i] = sdf.format(cal.getTime());
      cal.add(Calendar.MONTH, 1);
    }
    return months;
  }

  /**
   * Gives "0" to "11", the Calendar month constants that the yearly month list stores.
   */
  public String[] getMonthsOfYearValuesSB()
  {
    String[] months = new String[12];
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.MONTH, Calendar.JANUARY);

    for(int i = 0; i < 12; i++)
    {
      months[i] = cal.get(Calendar.MONTH)+"";
      cal.add(Calendar.MONTH, 1);
    }
    return months;
  }
  /**
   * Labels for a month's day list. Month -1, the blank row's placeholder, gives one empty label.
   * February gives 1 to 28 and the localized LAST. Other months count their days in the current
   * year.
   */
  public String[] getDaysInMonthSB(int month)
  {
    String[] days = null;
    if(month == -1)
    {
      days = new String[1];
      ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), getLocale());
      days[0] = "";
    }
    else if (month != Calendar.FEBRUARY)
    {
	 int numDays = 0;
	 Calendar cal = Calendar.getInstance();
	 cal.set(Calendar.MONTH, month);
	 cal.set(Calendar.DAY_OF_MONTH, 1);

	 // Counts steps from day 1 until the month changes. For example, April gives 30 and July gives
	 // 31.
	 for(int currentMonth = month; currentMonth == month; currentMonth = cal.get(Calendar.MONTH))
	 {
          numDays++;
	        cal.add(Calendar.DAY_OF_MONTH, 1);
	 }
 	 days = new String[numDays];
	 for(int i = 0; i < numDays; i++)
	 {
        days[i] = (i+1)+"";
	 }
    }
    else
    {
	 days = new String[29];
	 for(int i = 0; i < 28; i++)
	 {
        days[i] = (i+1)+"";
	 }
      ResourceBundle bundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), getLocale());
      days[28] = bundle.getString("LAST");
    }
    return days;
  }
  /**
   * Values paired by index with getDaysInMonthSB. The placeholder is "-99", and February's
   * last-day entry is "-1", the value used for the last day in the yearly day list.
   */
  public String[] getDaysInMonthValuesSB(int month)
  {
    String[] days = null;
    if(month == -1)
    {
      days = new String[1];
      days[0] = "-99";
    }
   else if(month != Calendar.FEBRUARY)
   {
	 int numDays = 0;
	 Calendar cal = Calendar.getInstance();
	 cal.set(Calendar.MONTH, month);
	 cal.set(Calendar.DAY_OF_MONTH, 1);

	 for(int currentMonth = month; currentMonth == month; currentMonth = cal.get(Calendar.MONTH))
	 {
          numDays++;
	        cal.add(Calendar.DAY_OF_MONTH, 1);
	 }
 	 days = new String[numDays];
	 for(int i = 0; i < numDays; i++)
	 {
          days[i] = (i+1)+"";
	 }
    }
    else
    {
	 days = new String[29];
	 for(int i = 0; i < 28; i++)
	 {
          days[i] = (i+1)+"";
	 }
       days[28] = "-1";
    }
    return days;
  }
  /**
   * Builds a calendar from a date string and a 12-hour time. Returns null for a null or
   * unparseable date, while an AM/PM string other than "am" or "pm" throws
   * IllegalArgumentException.
   */
  Calendar getDate(String dateString, int hours, int minutes, String ampm)
  {
    if(dateString == null)
      return null;
    Date startTS   = null;
    try
    {
      startTS   = parseDate(dateString);
    }
    catch(ParseException e)
    {
      startTS   = null;
    }
    if(startTS == null)
    {
      return null;
    }
    Calendar newCal = Calendar.getInstance();
    newCal.setTime(startTS);
    // Calendar.HOUR runs from 0 to 11, so 12 becomes 0. 12 am then means midnight and 12 pm means
    // noon.
    if(hours == 12)
    {
      hours = 0;
    }
    newCal.set(Calendar.HOUR, hours);
	  newCal.set(Calendar.MINUTE, minutes);
	  newCal.set(Calendar.AM_PM, getCalendarAMPM(ampm));
    return newCal;
  }
  public Object clone()
  {
    // The duration end calendar is given its own copy below, so changing the clone's end time does
    // not change this bean's.
    BlackoutScheduleBean bean = (BlackoutScheduleBean)super.clone();
    if(m_durEndDate != null)
    {
      bean.m_durEndDate = (Calendar)this.m_durEndDate.clone();
    }
    return bean;
  }
}
