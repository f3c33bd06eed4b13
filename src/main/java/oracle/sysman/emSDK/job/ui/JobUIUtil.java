package oracle.sysman.emSDK.job.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class JobUIUtil
{
    private static final Category s_log = Category.getInstance(JobUIUtil.class);
    private static final int HOURS_IN_DAY = 24;
    private static final int MINUTES_IN_HOUR = 60;
    private static final int DAYS_IN_WEEK = 7;
    private static final int DEFAULT_INTERVAL_VALUE = -1;
    private static final String s_DATE_FORMAT = "MM/dd/yyyy hh:mm a";
    public static final String DAY_OF_WEEK_PREFIX = "dayOfWeek";
    public static final String DAY_OF_MONTH_PREFIX = "dayOfMonth";
    private static final String YEARTAB = "yearTab";

    // for caching NLS Map
    private static final String JOB_TYPE_NLS_MAP_CACHE = "jobTypeNlsMapCache";
    private static final String JOB_TYPE_ERROR_MAP_CACHE = "jobTypeErrMapCache";
    private static final String JOB_TYPE_BUNDLE = "jobTypeBundle";
    private static final String JOB_TYPE_NLSID = "jobTypeNlsId";
    private static final String JOB_TYPE_DEFAULT = "jobTypeDefault";

    /**
     * Convert repository days of week into the UI day of week format
     *
     * Repository days of week start with 1 for SUNDAY and end with 7 for SATURDAY. We are converting them into
     * MONDAY as 0 and SUNDAY as 6.
     *
     * @param days
     *            array with interger values for days of week
     * @return modified array with day of week as 0 for MONDAY and 6 for SUNDAY
     */
    private static int[] convertToJavaFormat(int[] days)
    {
        if(days == null || days.length < 1)
        {
            return null;
        }

        for(int i = 0; i < days.length; i++)
        {
            if(days[i] == 1)
            {
                days[i] = 6;
            }
            else
            {
                // Any value other than 1 is shifted down by 2 with no range check, so a 0 in the
                // input would come out as -2.
                days[i] = days[i] - 2;
            }
        }

        return (days);
    }

    /**
     * Convert days to repository format
     *
     * @param days
     *            Map with UI format of days
     * @return Array with value of day in repository format with SUNDAY as 1
     */
    private static int[] convertToRepositoryFormat(Map days)
    {
        int[] retVal = null;

        Vector vct = new Vector();

        if(days != null)
        {
            // Get the days from map
            for(int i = 0; i <= 6; i++)
            {
                // Convert values in days of week in oracle format
                // Map key is a number representing a day of week as MONDAY - 0 SUNDAY - 6
                // For ORACLE  SUNDAY - 1 SATURDAY - 7

                Integer key = new Integer(i);
                Boolean value = (Boolean) days.get(key);
                // if boolean value is true then the day is selected
                // so add the integer to the vector
                if(value != null)
                {
                    if(value.booleanValue())
                    {
                        // UI Sunday (6) wraps to repository 1; every other UI day moves up by 2,
                        // so Monday 0 becomes 2 and Saturday 5 becomes 7.
                        if(i == 6)
                        {
                            vct.add(new Integer(1));
                        }
                        else
                        {
                            vct.add(new Integer((i + 2)));
                        }
                    }
                }
            }

            // convert vector inot array
            retVal = new int[vct.size()];

            for(int i = 0; i < vct.size(); i++)
            {
                retVal[i] = ((Integer) vct.get(i)).intValue();
            }
        }

        return retVal;
    }

    /**
     * Get the Selected Days from the Map
     *
     * @param startIndex
     *            Start index of Days
     * @param endIndex
     *            end index of Days
     * @param add
     *            value to be added to the Selected Day
     * @param days
     *            Map of Days list from UI
     *
     * @return integer array of selected days
     */
    private static int[] getSelectedDays(int startIndex,
                                         int endIndex, int add, Map days)
    {
        int[] retVal = null;

        Vector vct = new Vector();

        if(days != null)
        {
            for(int i = startIndex; i <= endIndex; i++)
            {
                Integer key = new Integer(i);
                Boolean value = (Boolean) days.get(key);

                if(value != null)
                {
                    if(value.booleanValue())
                    {
                        // Key -1 is passed through unchanged instead of being shifted by add, so
                        // in the day-of-month case it comes out as -1 while key 0 becomes day 1.
                        if(i == -1)
                        {
                            vct.add(new Integer(i));
                        }
                        else
                        {
                            vct.add(new Integer(i + add));
                        }
                    }
                }
            }

            // convert vector inot array
            retVal = new int[vct.size()];

            for(int i = 0; i < vct.size(); i++)
            {
                retVal[i] = ((Integer) vct.get(i)).intValue();
            }
        }

        return retVal;
    }

    /**
     * Build the Schedule Object from the Schedule Segment Bean
     *
     * @param ssb
     *            Schedule Segment Bean
     *
     * @return Schedule object
     */
    public static Schedule getSchedule(ScheduleSegmentBean ssb)
    {
        Schedule sch = null;

        if(ssb == null)
        {
            return null;
        }

        int nFrequency = ssb.getFrequencyCode();
        int nInterval = ssb.getRepeatInterval();
        Calendar startDate = ssb.getStartTime();
        Calendar endDate = ssb.getRepeatUntilTime();

        int[] days = null;
        int[] months = null;
        int gracePeriod = -1;

        // The grace period is in minutes and stays -1 unless the duration is shown as a grace
        // period. Example: 2 hours 15 minutes gives 2*60+15 = 135.
        if(ssb.isShowDurationAsGracePeriod())
        {
            if((ssb.getDurationType() != null) &&
               (ssb.getDurationType().equals("indef_duration")))
            {
                // To support Indefinate duration Job take gracePeriod = -1
                gracePeriod = -1;
            }
            else
            {
                int hrs = ssb.getDurationIntervalHours();
                int mins = ssb.getDurationIntervalMinutes();
                gracePeriod = (hrs * 60) + mins;
            }
        }

        // Now Based on Start Date and Time Deteremine do we
        // go for Later ONCE or REPEATING

        if((ssb.getStartType() != null) && (!"now".equals(ssb.getStartType())))
        {
            if((ssb.getStartType() != null) &&
               ssb.getStartType().equals("repeating"))
            {
                // Find out the FREQUENCY and INTERVAL - Days of WEEK
                // Days of Moth and Days of Year

                switch(nFrequency)
                {
                case 4:
                    days = convertToRepositoryFormat(ssb.getDaysOfWeek());
                    nInterval = -1;

                    break;

                case 5:
                    // Day-of-month keys run from -1 to 31. Key -1 stays -1 and the others gain 1,
                    // so UI key 0 becomes day 1 and key 30 becomes day 31.
                    days = getSelectedDays(-1, 31, 1,
                                           ssb.getDaysOfMonth());
                    nInterval = -1;

                    break;

                case 6:
                {
                    nInterval = -1;

                    ArrayList dayList = ssb.getDaysOfDaysInYear();
                    ArrayList monthList = ssb.getMonthsOfDaysInYear();

                    if((dayList != null) &&
                       (monthList != null))
                    {
                        // Days and months pair up by index, so lists of different lengths are
                        // rejected. If either list is null, days and months stay null and are
                        // filled in later from the start date.
                        if(dayList.size() != monthList.size())
                        {
                            throw new IllegalArgumentException("Invalid Input number of " +
                                                               "months must be Equal to " +
                                                               "Number of days");
                        }

                        days = new int[dayList.size()];
                        months = new int[monthList.size()];

                        for(int i = 0; i < dayList.size(); i++)
                        {
                            days[i] = ((Integer) dayList.get(i)).intValue();
                            // Months in the bean are 0-based and are stored 1-based here, so
                            // January 0 becomes 1.
                            months[i] = ((Integer) monthList.get(i)).intValue() +
                                        1;
                        }
                    }

                    break;
                }

                case 8:
                    nFrequency = 2;
                    // The hour count is converted to minutes for code 2. Example: an interval of 3
                    // gives 3*60 = 180.
                    nInterval = getScheduleIntervalInMinutes(0, nInterval, 0);

                    break;

                case 9:
                    // The week count is converted to days for code 3. Example: 2 weeks gives 14.
                    nInterval = nInterval * DAYS_IN_WEEK;
                    nFrequency = 3;

                    break;
                }
            }

            Timestamp endTS = null;
            Timestamp startTS = null;

            // With no start date set, the schedule starts at the current time (as the clock reads
            // in the schedule's time zone region, where one is chosen), and that same date also
            // supplies the default days below.
            if(startDate == null)
            {
                startDate = new GregorianCalendar();
                TimeZoneInfo tz = ssb.getSelectedTimezone();
                if((tz != null) && (tz.getTimezoneType() == TimeZoneInfo.TIMEZONE_REGION_SPECIFIED))
                {
                    Calendar there = new GregorianCalendar(tz.getJavaTimeZone());
                    startDate.set(there.get(Calendar.YEAR), there.get(Calendar.MONTH), there.get(Calendar.DAY_OF_MONTH),
                                  there.get(Calendar.HOUR_OF_DAY), there.get(Calendar.MINUTE), there.get(Calendar.SECOND));
                }
            }

            startTS = new Timestamp(startDate.getTime().getTime());

            // An end time is kept only for repeating schedules. For a one-time "later" schedule,
            // any repeat-until time in the bean is dropped.
            if((endDate != null) &&
               (ssb.getStartType() != null) &&
               ssb.getStartType().equals("repeating"))
            {
                endTS = new Timestamp(endDate.getTime().getTime());
            }

            // If Days list is not specified then use the start date days
            // For WEEKLY - Day of WEEK
            // For Monthly - Day of MONTH
            // For YEARLY - Day of MONTH and MONTH

            if((ssb.getStartType() != null) &&
               ssb.getStartType().equals("repeating") &&
               ((days == null) || (days.length < 1)))
            {
                // Configure the days of the week, month, or year from the start date.
                if(9 == nFrequency)
                {
                    days = new int[] { startDate.get(Calendar.DAY_OF_WEEK) };
                }
                else if(4 == nFrequency)
                {
                    days = new int[] { startDate.get(Calendar.DAY_OF_WEEK) };
                }
                else if(5 == nFrequency)
                {
                    days = new int[] { startDate.get(Calendar.DAY_OF_MONTH) };
                }
                else if(6 == nFrequency)
                {
                    days = new int[] { startDate.get(Calendar.DAY_OF_MONTH) };
                    // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months used
                    // for the repository.
                    months = new int[] { startDate.get(Calendar.MONTH) + 1 };
                }
            }

            TimeZoneInfo tzInfo = ssb.getSelectedTimezone();

            return getSchedule(nFrequency, nInterval, startTS, endTS, days,
                               months, gracePeriod, tzInfo);
        }

        // IF we reach here the start type is NOW or not set
        // so just return the Grace Preiod
        sch = new Schedule();
        sch.setStartGracePeriod(gracePeriod);

        return sch;
    }

    /**
     * Code -1 yields no schedule at all. Code 1 builds a one-time schedule from the start time,
     * and any other code builds a repeating schedule.
     */
    private static Schedule getSchedule(int nFrequency, int nInterval,
                                        Timestamp startTS, Timestamp endTS,
                                        int[] days, int[] months,
                                        int gracePeriod, TimeZoneInfo tzInfo)
    {
        if(nFrequency == -1)
        {
            return null;
        }
        // 1 for ONCE
        if(1 == nFrequency)
        {
            Schedule sch = new Schedule(startTS, tzInfo);

            sch.setStartGracePeriod(gracePeriod);

            return sch;
        }

        Schedule sch = new Schedule(nFrequency, nInterval, startTS, endTS,
                                    days, months, tzInfo);

        sch.setStartGracePeriod(gracePeriod);

        return sch;
    }

    private static int getScheduleIntervalInMinutes(int days, int hours,
                                                    int mins)
    {
        // Example: 1 day, 2 hours, 5 minutes gives 1440+120+5 = 1565.
        return (((days * HOURS_IN_DAY) * MINUTES_IN_HOUR) +
                (hours * MINUTES_IN_HOUR) + mins);
    }

    /**
     * The Schedule must not be null, because its getters are called directly.
     */
    public static ScheduleSegmentBean getScheduleSegmentBean(Schedule sch)
    {
        int nFrequency = sch.getFrequencyCode();
        int nInterval = sch.getInterval();

        Timestamp startTime = sch.getStartTime();
        Timestamp endTime = sch.getEndTime();

        int[] days = sch.getDays();
        int[] months = sch.getMonths();
        TimeZoneInfo tzInfo = sch.getTimeZoneInfo();

        int gracePeriod = sch.getStartGracePeriod();

        return getScheduleSegmentBean(nFrequency, nInterval, startTime,
                                      endTime, days, months, tzInfo,
                                      gracePeriod);
    }

    /**
     * Reverse of getSchedule. It turns repository codes and values back into the bean's UI codes,
     * start type, duration and day selections.
     */
    public static ScheduleSegmentBean getScheduleSegmentBean(int nFrequency,
                                                             int nInterval,
                                                             Timestamp startTime,
                                                             Timestamp endTime,
                                                             int[] days,
                                                             int[] months,
                                                             TimeZoneInfo tzInfo,
                                                             int graceperiod)
    {
        ScheduleSegmentBean ssb = new ScheduleSegmentBean();

        Calendar startDate = null;
        Calendar endDate = null;

        if(4 == nFrequency)
        {
            // Weekly days are converted in place, so the caller's days array (including one
            // returned by Schedule.getDays) is changed.
            days = convertToJavaFormat(days);
        }

        // Convert start date into calendar
        if(null != startTime)
        {
            startDate = new GregorianCalendar();
            startDate.setTime(startTime);
        }

        // Convert end time into calendar
        if(null != endTime)
        {
            // This call's return value is discarded.
            endTime.getTime();

            endDate = new GregorianCalendar();
            endDate.setTime(endTime);
        }

        // Set the Frequency if no start date just set to 0
        // which will be used in the UI to set radiobutton to NOW

        if(nFrequency == 1)
        {
            // A one-time schedule with no start time is shown in the UI as "now", using internal
            // code 0.
            if(startDate == null)
            {
                nFrequency = 0;
            }
        }

        // Set the Interval
        // Find out if need to divide nInterval by 60 and 7
        // or need to change to UI Frequency if repeat otherwise it works perfectly with

        // find out for what type of Frequency need to set the nInterval and nFrequency as required by Schedule Segment Bean
        if(2 == nFrequency)
        {
            // for every Houly or FREQ_MINUTELY
            if((nInterval >= 60) &&
               ((nInterval % 60) == 0))
            {
                nInterval = nInterval / 60;
                nFrequency = 8;
            }
        }
        else if(nFrequency == 3)
        {
            // Handle EVery 7 Days
            if((nInterval >= 7) &&
               ((nInterval % DAYS_IN_WEEK) == 0))
            {
                nInterval = nInterval / DAYS_IN_WEEK;
                nFrequency = 9;
            }
        }

        ssb.setRepeatInterval(nInterval);

        ssb.setStartTime(startDate);

        // Set the frequenct code for the Now Once and Repeat Once
        switch(nFrequency)
        {
        case 0: // 0 means Now

            ssb.setFrequencyCode(1);
            ssb.setStartType("now");

            break;

        case 1:

            ssb.setFrequencyCode(1);
            ssb.setStartType("later");

            break;

        default:

            ssb.setFrequencyCode(nFrequency);
            ssb.setStartType("repeating");

            break;
        }

        // End Date of the Scheduler
        if(endDate != null)
        {
            ssb.setRepeatUntilType("repeatUntilSpecifiedDate");
            ssb.setRepeatUntilTime(endDate);
        }

        ssb.setShowDurationAsGracePeriod(true);

        if(graceperiod > 0)
        {
            // Compute and Set for Hours and Minutes
            int hrs = (graceperiod > 59) ? (graceperiod / 60) : 0;
            ssb.setDurationIntervalHours(hrs);
            int mins = graceperiod % 60;
            ssb.setDurationIntervalMinutes(mins);
            ssb.setDurationType("interval_duration");
        }
        else
        {
            ssb.setDurationType("indef_duration");
        }

        // Set the Days For DayOfWeek
        Map dayMap = null;

        switch(nFrequency)
        {
        case 4:

            // All seven checkboxes are cleared first so that stale selections from the bean's
            // defaults do not remain.
            for(int i = 0; i < DAYS_IN_WEEK; i++)
            {
                ssb.setDayOfWeekValue(i, false);
            }

            if(days != null)
            {
                for(int i = 0; i < days.length; i++)
                {
                    ssb.setDayOfWeekValue(days[i], true);
                }
            }

            break;

        case 5:

            // unset the month days used for LAST DAY also
            for(int i = -1; i < 31; i++)
            {
                ssb.setDayOfMonthValue(i, false);
            }

            // Set the selected days
            if(days != null)
            {
                for(int i = 0; i < days.length; i++)
                {
                    if(days[i] == -1)
                    {
                        ssb.setDayOfMonthValue(days[i], true);
                    }
                    else
                    {
                        // Reverses the +1 applied in getSelectedDays: day 1 maps back to UI key 0,
                        // and -1 is kept as -1.
                        ssb.setDayOfMonthValue(days[i] - 1, true);
                    }
                }
            }

            break;

        case 6:

            ArrayList dayList = ssb.getDaysOfDaysInYear();
            ArrayList monthList = ssb.getMonthsOfDaysInYear();

            // The bean's own lists are cleared and refilled. If the lengths differ, both lists are
            // left empty.
            dayList.clear();
            monthList.clear();

            if((days != null) &&
               (months != null) &&
               (days.length == months.length))
            {
                for(int i = 0; i < days.length; i++)
                {
                    dayList.add(new Integer(days[i]));
                    // Repository months are 1-based and the bean's months are 0-based.
                    monthList.add(new Integer(months[i] - 1));
                }
            }

            break;
        }

        ssb.setSelectedTimezone(tzInfo);

        return ssb;
    } // End of Method getScheduleSegmentBean

    private static boolean isEmpty(String text)
    {
        return ((text == null) || (text.trim().length() == 0));
    }

    /**
     * Returns the localized job type label for rendering in UI. PARAMETER:
     *
     * @param request
     *            HTML request object
     * @param jobType
     *            job type
     * @return localized job type String
     */
    public static String getLocalizedJobTypeLabel(HttpServletRequest request,
                                                  String jobType)
    {
        if((request == null) ||
           (jobType == null))
        {
            return null;
        }
        else if("multitask".equals(jobType))
        {
            // The "multitask" job type is handled as a special case
            // with its label taken from the jobs resource bundle.
            ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(),
                                                      request);
            return jobsRB.getString("MULTI_TASK_JOB_TYPE");
        }

        Map nlsMap = null;

        // Get NLS info from repository
        nlsMap = getNlsMapFromRep(request);

        if(nlsMap == null)
        {
            // no NLS info is found. Return the jobType as is
            return jobType;
        }

        Map typeMap = (Map) nlsMap.get(jobType);

        // A type row with no bundle, no NLS id and no default is stored as null, so it also ends
        // up here.
        if(typeMap == null)
        {
            // no NLS info is found. Return the jobType as is
            return jobType;
        }

        String bundle = (String) typeMap.get(JOB_TYPE_BUNDLE);

        String label = null;
        // try looking for label using bundle name & nlsid key
        if(bundle != null)
        {
            String nlsId = (String) typeMap.get(JOB_TYPE_NLSID);

            // when no key is mentioned default one is used jobtype_jobtype
            String bundleKey = null;

            if(nlsId != null)
            {
                bundleKey = nlsId;
            }
            else
            {
                // make default message key
                bundleKey = jobType + "_" + jobType;
            }

            try
            {
                ResourceBundle rb = NLSUtil.getBundle(bundle, request);

                if(rb != null)
                {
                    label = rb.getString(bundleKey);
                }
            }
            catch(MissingResourceException e)
            {
                // ignore. We will use default label below
            }
        }

        // fall back to use default label if exists
        if(label == null)
        {
            label = (String) typeMap.get(JOB_TYPE_DEFAULT);
        }

        // return the label value found
        if(label != null)
        {
            return label;
        }
        else
        {
            // no NLS info is found. Return the jobType as is
            return jobType;
        }
    }

    /**
     * Returns the job type bundle name
     *
     * @param request
     *            HTML request object
     * @param jobType
     *            job type
     *
     * @return job type bundle name
     */
    public static String getJobTypeBundle(HttpServletRequest request,
                                          String jobType)
    {
        if((request == null) ||
           (jobType == null))
        {
            return null;
        }

        Map nlsMap = null;

        // Get NLS info from repository
        nlsMap = getNlsMapFromRep(request);

        if(nlsMap == null)
        {
            return null;
        }

        Map typeMap = (Map) nlsMap.get(jobType);

        if(typeMap == null)
        {
            return null;
        }

        String bundle = (String) typeMap.get(JOB_TYPE_BUNDLE);

        return bundle;
    }

    /**
     * Get job type NLS info from repository db and cache it in session variable. PARAMETER:
     *
     * @param request
     *            HttpServletRequest
     *
     * @return Map containing job type NLS info
     */
    private static Map getNlsMapFromRep(HttpServletRequest request)
    {
        // Cached per session under JOB_TYPE_NLS_MAP_CACHE. Once stored, later calls in the same
        // session never re-read the database.
        Map nlsMap = null;

        if(request == null)
        {
            return null;
        }

        HttpSession session = request.getSession();

        nlsMap = (Map) session.getAttribute(JOB_TYPE_NLS_MAP_CACHE);

        if(nlsMap != null)
        {
            return nlsMap;
        }

        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(session.getServletContext(),
                                                                               ConnectionService.class.getName());

        // create empty job type NLS map
        nlsMap = new HashMap();

        try
        {
            String sql =
                "SELECT DISTINCT ji.job_type, jdi.nls_bundle, " +
                "ji.job_type_nlsid, ji.job_type_default " +
                "FROM MGMT_JOB_TYPE_DISPLAY_INFO jdi, " +
                "MGMT_JOB_TYPE_INFO ji, " +
                "MGMT_JOB_TYPE_MAX_VERSIONS mv " +
                " WHERE jdi.job_type_id=ji.job_type_id " +
                " AND   ji.job_type_id=mv.job_type_id " +
                " AND   ji.job_type=mv.job_type " +
                " AND   mv.major_version = (SELECT MAX(major_version)" +
                "                            FROM MGMT_JOB_TYPE_MAX_VERSIONS" +
                "                            WHERE job_type=ji.job_type)";

            conn = connSrv.getConnection(request);

            if(s_log.isDebugEnabled())
            {
                s_log.debug("SQL >>>> " + sql);
            }

            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();

            int typeIndex = result.findColumn("job_type");
            int bundleIndex = result.findColumn("nls_bundle");
            int nlsIdIndex = result.findColumn("job_type_nlsid");
            int defaultIndex = result.findColumn("job_type_default");

            while(result.next())
            {
                String type = result.getString(typeIndex);
                String bundle = result.getString(bundleIndex);
                String nlsId = result.getString(nlsIdIndex);
                String defaultString = result.getString(defaultIndex);

                Map typeMap = null;

                if(type != null)
                {
                    if((bundle != null) ||
                       (nlsId != null) || (defaultString != null))
                    {
                        typeMap = new HashMap();
                        typeMap.put(JOB_TYPE_BUNDLE, bundle);
                        typeMap.put(JOB_TYPE_NLSID, nlsId);
                        typeMap.put(JOB_TYPE_DEFAULT, defaultString);
                    }

                    nlsMap.put(type, typeMap);
                }
            }

            session.setAttribute(JOB_TYPE_NLS_MAP_CACHE, nlsMap);
        }
        catch(SQLException e)
        {
            s_log.error("SQLExeption ", e);

            return nlsMap;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }

        return nlsMap;
    }

    /**
     * Get job error codes and NLS info from the repository and cache them in the session. PARAMETER:
     *
     * @param request
     *            HttpServletRequest
     *
     * @return Map containing job error codes with NLS info
     */
    public static Map getErrorMsgsFromRep(HttpServletRequest request)
    {
        // Keys have the form type + '$' + errorCode, for example "foo$12". Values are {nlsId,
        // default}. The result is cached in the session in the same way as the NLS map.
        Map nlsMap = null;

        if(request == null)
        {
            return null;
        }

        HttpSession session = request.getSession();

        nlsMap = (Map) session.getAttribute(JOB_TYPE_ERROR_MAP_CACHE);

        // If the error map is already cached in the session use that
        if(nlsMap != null)
        {
            return nlsMap;
        }

        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(session.getServletContext(),
                                                                               ConnectionService.class.getName());

        // create empty error code map
        nlsMap = new HashMap();

        try
        {
            String sql =
                "SELECT mv.JOB_TYPE, ec.ID, ec.NLSID, ec.DEFAULT_VALUE " +
                " FROM MGMT_JOB_DISPLAY_ERROR_CODES ec, " +
                " MGMT_JOB_TYPE_MAX_VERSIONS mv" +
                " WHERE mv.JOB_TYPE_ID = ec.JOB_TYPE_ID";

            conn = connSrv.getConnection(request);

            if(s_log.isDebugEnabled())
            {
                s_log.debug("SQL >>>> " + sql);
            }

            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();

            int errorCode = 0;

            while(result.next())
            {
                // Get the Job/Task type column
                String type = result.getString (1);

                // Job Error Code ID
                errorCode = result.getInt (2);

                // Get the NLSID
                String nlsId = result.getString(3);
                // Now get the default values
                String defaultString = result.getString(4);

                String[] types = null;

                // Rows with a null type or an error code of 0 are skipped. getInt also returns 0
                // for a SQL NULL, so those rows are dropped as well.
                if(type != null && errorCode != 0)
                {
                    types = new String[2];
                    types[0] = nlsId;
                    types[1] = defaultString;
                    nlsMap.put(type + '$' + errorCode, types);
                }
            }

            session.setAttribute(JOB_TYPE_ERROR_MAP_CACHE, nlsMap);
        }
        catch(SQLException e)
        {
            s_log.error("SQLExeption ", e);

            return nlsMap;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }

        return nlsMap;
    }

    /**
     * Tells if the frequency code represents a repeating frequency or not.
     *
     * @param nFrequency
     *            frequency code
     *
     * @return returns true if the frequency code represents a repeating frequency.
     */
    private static boolean isRepeatingFrequency(int nFrequency)
    {
        return (nFrequency == 2) ||
               (nFrequency == 3) ||
               (nFrequency == 8) ||
               (nFrequency == 4) ||
               (nFrequency == 9) ||
               (nFrequency == 5) ||
               (nFrequency == 6);
    }

} // End of JobUIUtil Class
