package oracle.sysman.eml.ecm;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
 * DateTimeObject is the Bean for dates component This bean is a wrapper for
 * dates. It implements methods required to handle the Date component visible on
 * dateTime Page. The dates component is used as Current Date in the Date
 * components page module and also as Start Date
 * if the scheduling of the job is for future.
 */

public class DateTimeObject
{
    // The below two parameters are responsible for the dropdown values in the timezone field
    private static final String S_TZNAME = "tzName";
    /**
     * Each timezone dropdown row stores the region's display name under the name key and its "GMT
     * +h:mm" offset string under the value key.
     */
    private static final String S_TZVALUE = "tzValue";
    
    // Replication of the hour and minute dropdown
    private static final String S_MINNAME = "minName";
    private static final String S_MINVALUE = "minValue";
    
    private static final String S_HOURNAME = "hourName";
    private static final String S_HOURVALUE = "hourValue";
    
    private VectorDOL m_timezoneList;

    /**
     * Shared by every instance and filled once in the static block, so callers must not modify the
     * returned list.
     */
    private static VectorDOL m_hourList = new VectorDOL();

    private static VectorDOL m_minList = new VectorDOL();

    private String m_defTimeZone;

    private String m_tip = null;

    private Calendar m_startDate;

    /**
     * Holds the raw zone offset plus any daylight saving offset, in minutes east of GMT.
     */
    private int m_tzMinuteOffset = -1; // initialized in _setDefaultTimeZone

    private static final String s_hours[] = new String[12];

    private static final String s_minutes[] = new String[12];

    // Since the hour field in Calendar class starts from 0, the entry for
    // the zeroth position in array ("12") is done outside of the loop and
    // further for loop starts from 1 and ends at 11.
    static
    {
        // Calendar.HOUR runs 0..11, so index 0 is shown as "12" and setCalendarField maps "12"
        // back to 0.
        s_hours[0] = "12";

        DictionaryData rowData = new DictionaryData();

        rowData.put(S_HOURNAME, s_hours[0]);
        rowData.put(S_HOURVALUE, s_hours[0]);
        m_hourList.addItem(rowData);

        for (int i = 1; i < 12; i++)
        {
            rowData = new DictionaryData();
            s_hours[i] = new Integer(i).toString();
            rowData.put(S_HOURNAME, s_hours[i]);
            rowData.put(S_HOURVALUE, s_hours[i]);
            m_hourList.addItem(rowData);
        }

        for (int i = 0; i < 12; i++)
        {
            // Minutes run in steps of 5, giving "00", "05", ... "55"; index i stands for minute
            // i*5.
            s_minutes[i] = new Integer(i * 5).toString();
            if ((i * 5) < 10)
            {
                // Values below 10 get a leading 0
                s_minutes[i] = "0" + s_minutes[i];
            }
            rowData = new DictionaryData();
            rowData.put(S_MINNAME, s_minutes[i]);
            rowData.put(S_MINVALUE, s_minutes[i]);
            m_minList.addItem(rowData);
        }
    }

    /**
     * One offset string per zone that resolved, in the same order as the timezone dropdown rows.
     */
    private final String s_timeZones[];

    private static final String s_GMT = "GMT ";

    private Locale m_locale = Locale.getDefault();

    public static final String AM_VALUE = "AM";

    public static final String PM_VALUE = "PM";

    public DateTimeObject(BajaContext context)
    {
        // Each instance keeps the locale of the request that constructed it.
        m_locale = context.getLocaleContext().getLocale();
        TimeZoneDisplay[] timezoneDisplay = null;
        timezoneDisplay = NLSUtil.getTimeZonesForDisplay(context
                .getServletRequest());
        m_timezoneList = new VectorDOL();
        ArrayList timeZoneOptions = new ArrayList();
        for (int i = 0; i < timezoneDisplay.length; i++)
        {
            String currId = timezoneDisplay[i].getTZRegion();
            try
            {
                TimeZone currTimeZone = TimeZone.getTimeZone(currId);
                // Uses the raw offset only, so daylight saving is ignored here; for example, a raw
                // offset of -28800000 ms gives -480 minutes, which becomes "GMT -8:00".
                String currOffsetStr = s_GMT
                        + _getOffsetString(currTimeZone.getRawOffset() / 60000);
                timeZoneOptions.add(currOffsetStr);
                DictionaryData rowData = new DictionaryData();
                rowData.put(S_TZNAME, timezoneDisplay[i].getDisplayName());
                rowData.put(S_TZVALUE, currOffsetStr);
                m_timezoneList.addItem(rowData);
            }
            catch (Exception unknownTZ)
            {
            }
        }
        s_timeZones = (String[]) timeZoneOptions.toArray(new String[0]);

        // setStartDate rounds the current time to the nearest 5 minutes, so the hour and minute
        // dropdowns always find a matching entry.
        setStartDate(Calendar.getInstance());
        _setDefaultTimeZone();
    }

    protected void _setDefaultTimeZone()
    {
        GregorianCalendar defaultCal = new GregorianCalendar();
        // The default zone is used, and its current daylight saving offset is added; for example,
        // a raw offset of +60 plus 60 of DST gives 120.
        m_tzMinuteOffset = defaultCal.getTimeZone().getRawOffset() / 60000;
        m_tzMinuteOffset += defaultCal.get(Calendar.DST_OFFSET) / 60000;
    }

    

    public String getDate()
    {
        return getStartDateSB();
    }

    public String getHour()
    {
        // The first call's result is discarded; only the second call's value is returned.
        getStartHourSB();
        return getStartHourSB();
    }

    public String getMin()
    {
        getStartMinuteSB();
        return getStartMinuteSB();
    }

    public String getAMPM()
    {
        return getStartAmPmSB();
    }

    public String getZone()
    {
        getStartTimeZoneSB();
        return getStartTimeZoneSB();
    }

    /**
     * Sets tip content (could be html).
     */
    public void setTip(String tip)
    {
        m_tip = tip;
    }

    public String getTip()
    {
        return m_tip;
    }

    public VectorDOL getTimeZones()
    {
        return m_timezoneList;
    }

    public VectorDOL getMinutes()
    {
        return m_minList;
    }

    public VectorDOL getHours()
    {
        return m_hourList;
    }

    public String getDefTimeZone()
    {
        return m_defTimeZone;
    }

    public String getExecuteDisplayTime()
    {
        long exeDate = -1L;
        // If no start date is set, this yields the current time.
        exeDate = getExecuteTime().getTime();
        Timestamp t_date = new Timestamp(exeDate);
        return Formatter.formatTimestamp(t_date, m_locale);
    }

    public Date getExecuteTime()
    {
        if (m_startDate == null)
            return new Date();

        return m_startDate.getTime();
    }

    /**
     * Returns the date
     * 
     * @return The date.
     * 
     */
    public String getStartDateSB()
    {
        if (m_startDate == null)
        {
            return null;
        }
        return Formatter.getLocaleDate(m_locale, m_startDate.getTime());
    }

    /**
     * Sets the start date from a localized short date string. All other
     * fields of the start date are cleared first.
     */
    public void setStartDateSB(String date) throws ParseException
    {
        TimeZone tz = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale)
                .getTimeZone();

        // The parsed date is read in the zone and locale of the short time format, so the year,
        // month and day match what the user typed.
        Calendar cal = GregorianCalendar.getInstance(tz, m_locale);
        cal.setTime(Formatter.toShortDate(date, m_locale));
        try
        {
            // Clearing resets the hour, minute and AM/PM as well; the setters for those must run
            // after this one, as the page handler does.
            m_startDate.clear();

            int y = cal.get(Calendar.YEAR);
            int m = cal.get(Calendar.MONTH);
            int d = cal.get(Calendar.DAY_OF_MONTH);

            m_startDate.set(y, m, d);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    public Calendar getStartDate()
    {
        return m_startDate;
    }

    public void setStartDate(Calendar cal)
    {
        m_startDate = cal;
        roundOff(m_startDate);

    }
    private String getCalendarField(Calendar cal, int field)
    {
        int value = cal.get(field);
        String result = null;
        if (Calendar.HOUR == field)
        {
            // value is in 0..11 for HOUR; for MINUTE, value/5 stays in 0..11 only while minutes
            // are multiples of 5, which roundOff ensures.
            result = s_hours[value];
        }
        else
        {
            // Minute
            result = s_minutes[value / 5];
        }
        return result;
    }

    private void setCalendarField(Calendar cal, int field, String text)
        throws NumberFormatException
    {
        int value = Integer.parseInt(text);
        // The 12-hour dropdown sends "12" for the first hour of the period, and Calendar.HOUR
        // expects 0 for it.
        if ((Calendar.HOUR == field) && (12 == value))
        {
            // Hour: Convert 12 to 0
            value = 0;
        }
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

   
    private void roundOff(Calendar cal)
    {
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        int min = cal.get(Calendar.MINUTE);
        // Rounds to the nearest 5 minutes, with ties going down; 57 becomes 55 and 58 becomes 60,
        // which the Calendar rolls into the next hour.
        int minMod = min % 5;
        if (minMod > 2)
        {
            min = min - minMod + 5;
        }
        else
        {
            min -= minMod;
        }
        cal.set(Calendar.MINUTE, min);
    }
    
    
    
    private String getAMPMStringValue(int calendarAMPM)
    {
        if (calendarAMPM == Calendar.AM)
            return AM_VALUE;
        else
            return PM_VALUE;
    }

    private int getCalendarAMPM(String stringAMPM)
    {

        // Only the exact strings "AM" or "PM" are accepted; anything else, including null, throws
        // IllegalArgumentException.
        if (AM_VALUE.equals(stringAMPM))
            return Calendar.AM;
        else if (PM_VALUE.equals(stringAMPM))
            return Calendar.PM;
        else
            throw new IllegalArgumentException(
                    "Invalid String value for AM/PM: " + stringAMPM);

    }

    
    public String getStartAmPmSB()
    {
        // Any value other than Calendar.AM is reported as "PM".
        return getAMPMStringValue(m_startDate.get(Calendar.AM_PM));
    }

    public void setStartAmPmSB(String value)
    {
        m_startDate.set(Calendar.AM_PM, getCalendarAMPM(value));
    }

    /**
     * Returns the current time zone offset from GMT (in minutes).
     * 
     * @return The current timezone.
     */
    public int getTimeZoneMinuteOffset()
    {
        return m_tzMinuteOffset;
    }

    /**
     * Sets the current time zone (in minutes offset from GMT).
     * 
     * @param tzMinuteOffset
     *            The new timezone.
     */
    public void setTimeZoneMinuteOffset(int tzMinuteOffset)
    {
        m_tzMinuteOffset = tzMinuteOffset;
    }

    public String getStartTimeZoneSB()
    {
        return s_GMT + _getOffsetString(m_tzMinuteOffset);
    }

    public void setStartTimeZoneSB(String timeZone)
    {
        m_tzMinuteOffset = getOffsetMinutes(timeZone);
    }


    private static String _getOffsetString(int offsetInMinutes)
    {
        StringBuffer offset = new StringBuffer();
        // Java division truncates toward zero, so -330 gives hour -5 and minute -30; the minute
        // sign is then dropped, giving "-5:30".
        int hour = offsetInMinutes / 60;
        int minute = offsetInMinutes % 60;
        if (minute < 0)
        {
            minute = -minute;
        }

        // Zero gets no sign, so an offset of 0 is shown as "0:00".
        if (hour > 0)
        {
            offset.append("+");
        }
        offset.append(String.valueOf(hour));
        offset.append(":");
        if (minute != 0)
        {
            // Non-zero minutes are printed without padding, so 5 minutes would appear as ":5";
            // dropdown offsets are normally 30 or 45.
            offset.append(String.valueOf(minute));
        }
        else
        {
            offset.append("00");
        }
        return offset.toString();
    }

    /**
     * Function to get the offset as an integer. The time zone offset can be in
     * forms: +xx:yy, xx:yy or +xx or xx, optionally preceded by "GMT "
     * 
     * @param offset
     *            - the text version of the time zone offset
     * @return the offset in minutes; positive (> 0) means east of GMT
     */
    private static int getOffsetMinutes(String offset)
    {
        // remove leading "GMT "
        if (offset.startsWith(s_GMT))
        {
            offset = offset.substring(s_GMT.length());
        }
        // remove leading plus if present
        if (offset.startsWith("+"))
        {
            offset = offset.substring(1);
        }
        int index = offset.indexOf(":");
        int hour = 0, minute = 0;
        if (index == -1)
        {
            // we have just hour
            hour = Integer.parseInt(offset);
        }
        else
        {
            hour = Integer.parseInt(offset.substring(0, index));
            minute = Integer.parseInt(offset.substring(index + 1));
            // A negative hour carries its sign over to the minutes, so "-5:30" gives -330; "-0:30"
            // would give +30, because hour 0 is not negative.
            if (hour < 0)
            {
                minute = -minute;
            }
        }
        minute += hour * 60;
        return minute;
    }
}
