package oracle.sysman.eml.admin.rep.blackout;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class BlackoutEvents
{
    private static final Category m_log = Category.getInstance(BlackoutEvents.class);

   /**
    * Reads the schedule page parameters into the cached schedule bean,
    * validates them and sets the wizard step to display next.
    *
    * @param context BajaContext
    * @param page Page
    * @param event PageEvent
    * @return EventResult
    */
    private static EventResult handleScheduleEvents(BajaContext context, Page page, PageEvent event)
    {
        boolean repeatTypeChangeEvent = false;
        if("changeRepeatType".equals(event.getName()))
            repeatTypeChangeEvent = true;

        boolean addSpecDateRowEvent = false;
        if("addRows".equals(event.getName()))
            addSpecDateRowEvent = true;

        boolean removeSpecDateRowEvent = false;
        if("removeSpecDate".equals(event.getName()))
            removeSpecDateRowEvent = true;

        boolean selectMonthInYearEvent = false;
        if("changeMonthInYear".equals(event.getName()))
            selectMonthInYearEvent = true;

        boolean addDayInYearEvent = false;
        if("addDateInYear".equals(event.getName()))
            addDayInYearEvent = true;

        boolean removeDayInYearEvent = false;
        if("removeDateInYear".equals(event.getName()))
            removeDayInYearEvent = true;

        boolean changeTimeChoice = false;
        if("changeTimeChoice".equals(event.getName()))
            changeTimeChoice = true;

        boolean changeTargetChoice = false;
        if("changeTargetChoice".equals(event.getName()))
            changeTargetChoice = true;

        HttpServletRequest request = context.getServletRequest();
        String isForwardReq =
            (String)request.getAttribute("requestForward");
        // Validation errors are raised only when this is true. Any other submit still stores what
        // the user typed, but it never sets dataOK to false.
        boolean isForwardRequest =
        ((isForwardReq!=null)&&(isForwardReq.equals("true")));

        // These events only rebuild the schedule page (add or remove a row, switch a choice), so
        // they must never be treated as a forward submit. Clearing the flag stops validation
        // errors from showing and keeps the step at 4.
        if (repeatTypeChangeEvent || addSpecDateRowEvent || removeSpecDateRowEvent ||
            selectMonthInYearEvent || addDayInYearEvent || removeDayInYearEvent ||
            changeTimeChoice || changeTargetChoice)
            isForwardRequest = false;

        // Everything below reads and writes this per-page cache; if it has expired there is
        // nothing to validate, so the page is redisplayed with an expiry error instead.
        DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

        if (cacheData == null)
        {
            request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
            return doNull(context, page, event);
        }

        boolean dataOK = true;

        boolean edit = false;
        boolean createRbk = false;
        String modeStr = page.getProperty("mode");
        edit = "edit".equals(modeStr);
        createRbk = "createRBK".equals(modeStr);

        //Schedule bean related stuff
        boolean disableScheduleChanges = false;

        if (edit)
        {
            // In edit mode the cache may lock the schedule. When it does, every schedule field in
            // the request is ignored and the cached bean is left unchanged.
            Boolean disableSchObj = (Boolean)cacheData.selectValue(null, "disableSchedule");
            disableScheduleChanges = Boolean.TRUE.equals(disableSchObj);
        }

        if(!createRbk)
        {
            if(!disableScheduleChanges)
            {
                Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
                boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

                Boolean blkoutInProgressObj = (Boolean)cacheData.selectValue(null, "blkoutInProgress");
                boolean blkoutInProgress = Boolean.TRUE.equals(blkoutInProgressObj);

                /////////Take care of the bean class first//////////////
                BlackoutScheduleBean schBean = (BlackoutScheduleBean)cacheData.selectValue(null, "scheduleBean");
                BlackoutScheduleBean origSchBean = null;
                Boolean regionBasedObj = (Boolean)cacheData.selectValue(null, "regionBased");
                // A missing regionBased entry counts as region based.
                boolean regionBased = true;
                if (regionBasedObj != null)
                    regionBased = regionBasedObj.booleanValue();

                if (edit)
                {
                    origSchBean = (BlackoutScheduleBean) cacheData.selectValue(null, "scheduleBeanOriginal");
                }

                // The bean parses the date strings below using the client locale, so the locale
                // has to be set before any call to getDate.
                schBean.setLocale(NLSUtil.getClientLocale(request));

                String startType = event.getParameter ("start");
                if(!(startType == null || startType.trim().length() <= 0 ))
                {
                    schBean.setScheduleTypeSB(startType);
                }

    ////////////// Schedule Page Date Component information processing //////////////////

                Boolean multTimeZone = (Boolean)cacheData.selectValue(null, "multipleTimezones");

                String timezoneRgn = null;
                String timezoneDelta = null;
                int tzDelta = -1;

                // The time zone can be chosen only while the blackout has not started and the
                // cache says several time zones are involved. Otherwise the zone and offset
                // already stored in the cache are reused.
                if(!blkStarted && (multTimeZone != null) && multTimeZone.booleanValue())
                {
                    timezoneRgn = event.getParameter ("blkTimeZone");
                    if ((timezoneRgn != null) && (timezoneRgn.trim().length() != 0))
                    {
                        cacheData.put("timezoneRgn", timezoneRgn);
                        OraDisplayLocaleInfo localeInfo = OraDisplayLocaleInfo.getInstance(NLSUtil.getClientLocale(request));
                        String timezoneDisplay = localeInfo.getDisplayTimeZone(timezoneRgn);
                        cacheData.put("timezone", timezoneDisplay);
                        if (m_log.isDebugEnabled()) m_log.debug("saving timezoneRgn : " + timezoneRgn);
                    }
                    else
                    {
                        // An empty region is stored rather than left stale, so a cleared selection
                        // stays cleared on the next redisplay.
                        cacheData.put("timezoneRgn", "");
                        if(isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkNoTZSelErr",
                                Boolean.TRUE);
                        }
                    }
                }
                else
                {
                    timezoneRgn = (String)cacheData.selectValue(null, "timezoneRgn");
                    timezoneDelta = (String)cacheData.selectValue(null, "timezoneDelta");
                    // The offset is kept in the cache as a string. A value that is not an integer
                    // makes parseInt throw NumberFormatException.
                    if (timezoneDelta != null)
                        tzDelta = Integer.parseInt(timezoneDelta);
                }

                String repeatType =
                         event.getParameter ("repeatType");
                if (repeatType == null)
                    repeatType = "oneTimeOnly";
                schBean.setRepeatTypeSB(repeatType);

                Date startTS = null;

                // Find the start time

                if (!blkStarted && "later".equals(startType))
                {
                    //start date and time
                    String sDate = event.getParameter("sDate");
                    String sTime = event.getParameter("sTime");
                    String sHour = event.getParameter("sHour");
                    String sMin = event.getParameter("sMin");

                    int sMinutes = BlackoutData.getIntValue(sMin, 0);
                    // The hour defaults to 1 and the meridiem to "am", so a blank time field means
                    // 1:00 am on the given date.
                    int sHours = BlackoutData.getIntValue(sHour, 1);

                    if(sDate == null || sDate.trim().length() == 0)
                        sDate = "";

                    if(sTime == null || sTime.trim().length() == 0)
                        sTime = "am";

                    Calendar derStartDateCal = schBean.getDate(sDate, sHours, sMinutes, sTime);

                    if(derStartDateCal != null)
                        startTS = derStartDateCal.getTime();

                    if(startTS != null)
                    {
                        if (!blkoutInProgress)
                        {
                            // With a later start, the start must be strictly after the current
                            // time in the chosen region. A start equal to now counts as too early.
                            // The check is skipped when the blackout is already in progress or no
                            // region is known.
                            if((timezoneRgn != null) && (startTS.equals(getAdjustedNow(timezoneRgn)) ||
                                startTS.before(getAdjustedNow(timezoneRgn))) && isForwardRequest)
                            {
                                dataOK = false;
                                request.setAttribute("blkStartAfterEndErr", Boolean.TRUE);
                            }
                        }

                        // The start date is stored even when it failed validation, so the page
                        // shows back what the user entered.
                        Calendar newCal = Calendar.getInstance();
                        newCal.setTime(startTS);
                        schBean.setStartDate(newCal);
                    }
                    else if(isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvStartErr",
                            Boolean.TRUE);
                    }
                }
                else if(blkStarted && origSchBean != null)
                {
                    // Once a blackout has started its start time cannot change. The original start
                    // is used as the reference for the end-time and repeat checks below. This
                    // assumes the original bean has a start date.
                    Calendar origStartDateCal = origSchBean.getStartDate();
                    startTS = origStartDateCal.getTime();
                }

                // Now deal with duration stuff
                String durationType =
                    event.getParameter("duration");

                if(durationType == null || durationType.trim().length() == 0)
                    durationType = "indef_duration";
                schBean.setDurationTypeSB(durationType);

                Date durEndTS = null;

                int durationHour = -1;
                int durationMin = -1;

                if("interval_duration".equals(durationType))
                {
                    ///duration hours and Minutes

                    String durationHourStr = event.getParameter("durationHour");
                    if (m_log.isDebugEnabled()) m_log.debug("Duration Hour from event: " + durationHourStr);
                    // A blank hour means 0. If the text cannot be parsed, durationHour keeps its
                    // earlier value: -1 when the field was non-blank, which leaves the bean's hour
                    // as it was.
                    if(durationHourStr == null || durationHourStr.trim().length() == 0)
                    {
                        durationHourStr = "0";
                        durationHour = 0;
                    }

                    try
                    {
                        durationHour       = Integer.parseInt (durationHourStr);

                    }
                    catch (Exception pe)
                    {
                        if(isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                        }
                    }
                    // The dataOK guard shows only one duration error per submit.
                    if (dataOK && durationHour < 0 && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                    }

                    if(durationHour != -1)
                        schBean.setDurationHourSB(durationHour);

                    String durationMinStr =
                        event.getParameter("durationMin");

                    if(durationMinStr == null || durationMinStr.trim().length() == 0)
                    {
                        durationMinStr = "0";
                        durationMin = 0;
                    }
                    try
                    {
                        durationMin = Integer.parseInt (durationMinStr);
                    }
                    catch (Exception pe)
                    {
                        if(isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                        }
                    }

                    // The total duration in minutes must be positive. For example, 0 h 0 min gives
                    // 0 and is rejected, while 0 h 5 min gives 5 and passes.
                    if(durationHour*60 + durationMin <= 0 && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                    }

                    if(durationMin != -1)
                        schBean.setDurationMinuteSB(durationMin);

                    // The interval end is worked out from the bean's start and duration, so it is
                    // computed only on a forward submit that has a start.
                    if (isForwardRequest && startTS != null)
                    {
                        Calendar newCalDurEndTime = schBean.getCalculatedDurEndDate();
                        if(newCalDurEndTime != null)
                            durEndTS = newCalDurEndTime.getTime();
                    }
                }
                else if("end_date_duration".equals(durationType))
                {
                    // duration end date and end time

                    String eDate = event.getParameter("eDate");
                    String eHour = event.getParameter("eHour");
                    String eTime = event.getParameter("eTime");
                    String eMin = event.getParameter("eMin");
                    int eMinutes = BlackoutData.getIntValue(eMin, 0);
                    int eHours = BlackoutData.getIntValue(eHour, 1);

                    if(eDate == null || eDate.trim().length() == 0)
                        eDate = "";

                    if(eTime == null || eTime.trim().length() == 0)
                        eTime = "am";

                    Calendar derDurEndDateCal = schBean.getDate(eDate, eHours, eMinutes, eTime);

                    if(derDurEndDateCal != null)
                        durEndTS = derDurEndDateCal.getTime();

                    if(isForwardRequest && durEndTS == null)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvEndDateErr", Boolean.TRUE);
                    }

                    // The end must fall strictly after the start; an equal time is rejected. The
                    // check runs only when both times parsed and no earlier error occurred.
                    if(dataOK && durEndTS != null && startTS != null &&
                        (durEndTS.equals(startTS) || durEndTS.before(startTS)) &&
                        isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkEndBeforeStartErr", Boolean.TRUE);
                    }

                    if(durEndTS != null)
                    {
                        Calendar newDurEndDateCal = Calendar.getInstance();
                        newDurEndDateCal.setTime(durEndTS);
                        schBean.setDurEndDate(newDurEndDateCal);
                    }
                }

                // During repeating blackouts, the duration type must be interval
                // duration
                if (isForwardRequest && !("oneTimeOnly".equals(repeatType)) &&
                    !("interval_duration".equals(durationType)))
                {
                    dataOK = false;
                    request.setAttribute("blkRepeatingDurInHrsAndMinErr", Boolean.TRUE);
                }

                // Process the repeat until time
                boolean repeatUntilShown = schBean.getShowRepeatUntilSB();

                Date repeatUntilEndTime = null;
                // When the repeat-until control is hidden, the end of the repetition counts as
                // indefinite and repeatUntilEndTime stays null. The by-year date range check then
                // skips itself because of that null.
                String repeatUntilType = "indefinite";
                if (repeatUntilShown)
                {
                    // indefinite or custom
                    repeatUntilType = event.getParameter ("repeatUntilType");
                    if(repeatUntilType != null)
                        schBean.setRepeatUntilTypeSB(repeatUntilType);

                    if ("custom".equals(repeatUntilType))
                    {
                        // date and time

                        boolean showingEndTime =
                            schBean.getShowRepeatUntilTimeSB();

                        String reDate = event.getParameter("reDate");
                        String reHour = event.getParameter("reHour");
                        String reMin = event.getParameter("reMin");
                        String reTime = event.getParameter("reTime");
                        int reHours = BlackoutData.getIntValue(reHour);
                        int reMinutes = BlackoutData.getIntValue(reMin);

                        // Default values for date and time are special
                        // case

                        if (!showingEndTime)
                        {
                            reHours = 1;
                            reMinutes = 0;
                            reTime = "am";
                        }
                        if (reTime == null)
                            reTime = "am";

                        Calendar derRepUntilEndTimeCal = schBean.getDate(reDate, reHours, reMinutes, reTime);

                        if(derRepUntilEndTimeCal != null)
                        {
                            repeatUntilEndTime = derRepUntilEndTimeCal.getTime();
                        }

                        if(isForwardRequest && repeatUntilEndTime == null)
                        {
                            dataOK = false;
                            request.setAttribute("blkInvRepEndDateErr", Boolean.TRUE);
                        }

                        if(dataOK && repeatUntilEndTime != null && startTS != null && isForwardRequest)
                        {
                            // Without an end time both values are cut to midnight. That way a
                            // repeat-until date on the same day as the start is rejected, whatever
                            // the start's time of day.
                            Date checkStartTime = (showingEndTime ?
                                startTS : getMidnightTime(startTS));
                            Date checkRepEndTime = (showingEndTime ?
                                repeatUntilEndTime : getMidnightTime(repeatUntilEndTime));
                            if(checkRepEndTime.equals(checkStartTime) || checkRepEndTime.before(checkStartTime))
                            {
                                dataOK = false;
                                request.setAttribute("blkRepEndBeforeStartErr", Boolean.TRUE);
                            }
                        }

                        if(repeatUntilEndTime != null)
                        {
                            Calendar newDurEndDateCal = Calendar.getInstance();
                            newDurEndDateCal.setTime(repeatUntilEndTime);
                            schBean.setEndDate(newDurEndDateCal);
                        }
                    }
                }

                if("byMinutes".equals(repeatType) ||
                    "byHours".equals(repeatType) ||
                    "byDays".equals(repeatType) ||
                    "byWeeks".equals(repeatType))
                {
                    int repeatCount = -1;
                    String repeatCountStr =
                    event.getParameter ("intervalCount");

                    // A blank interval count leaves repeatCount at -1. That value fails the
                    // repeatCount <= 0 check below.
                    if(!(repeatCountStr == null || repeatCountStr.trim().length() == 0))
                    {
                        try
                        {
                            repeatCount = Integer.parseInt(repeatCountStr);
                        }
                        catch (Exception pe)
                        {
                            if(isForwardRequest)
                            {
                                dataOK = false;
                                request.setAttribute("blkInvRepIntervalDurationErr", Boolean.TRUE);
                            }
                        }
                    }
                    if(repeatCount != -1)
                        schBean.setRepeatCountSB(repeatCount);

                    // repeat interval should be greater than
                    //duration by 5 minutes
                    int actualIntervalInMinutes = -1;

                    // The interval is turned into minutes: 2 byHours gives 120 and 1 byWeeks gives
                    // 10080. Very large counts can overflow int.
                    if("byMinutes".equals(repeatType))
                        actualIntervalInMinutes = repeatCount;
                    else if("byHours".equals(repeatType))
                        actualIntervalInMinutes = repeatCount*60;
                    else if("byDays".equals(repeatType))
                        actualIntervalInMinutes =
                            repeatCount*60*24;
                    else if("byWeeks".equals(repeatType))
                        actualIntervalInMinutes =
                            repeatCount*7*60*24;

                    if (repeatCount <= 0 && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvRepIntervalDurationErr", Boolean.TRUE);
                    }
                    // The interval must be at least 5 minutes longer than the duration. For
                    // example, a 1 h 55 min duration needs 115 + 5 = 120, so 2 byHours (120)
                    // passes. For byDays and byWeeks, durationHour and durationMin are -1 unless
                    // the interval duration was entered.
                    if (dataOK &&
                        isForwardRequest &&
                        actualIntervalInMinutes < durationHour*60+durationMin+5)
                    {
                        dataOK = false;
                        request.setAttribute("blkRepIntrvlLessThanDurationErr", Boolean.TRUE);
                    }
                }
                else if("byWeekDays".equals(repeatType))
                {
                    boolean atleastOneSelected = false;

                    // Fill up the week days selections
                    for (int i=0; i<7; i++)
                    {
                        String dayOfWeekChecked =
                            event.getParameter("dayOfWeek"+i);

                        // Set up the information in the day of week
                        if (dayOfWeekChecked != null && "on".equals(dayOfWeekChecked))
                        {
                            atleastOneSelected = true;
                            schBean.setDayOfTheWeek(i, true);
                        }
                        else
                        {
                            schBean.setDayOfTheWeek(i, false);
                        }
                    }

                    if(isForwardRequest && !atleastOneSelected)
                    {
                        dataOK = false;
                        request.setAttribute("blkRepDayOfWeekNotSelErr", Boolean.TRUE);
                    }

                    if(dataOK)
                    {
                        int minimumDayDiff = schBean.getMinDaysDifferenceInWeek();

                        // Day of week gap minimum
                        // add 5 minutes to avoid near overlaps

                        if(dataOK && isForwardRequest && minimumDayDiff != -1 &&
                            (durationHour*60+durationMin+5) > minimumDayDiff*24*60)
                        {
                            dataOK = false;
                            request.setAttribute("blkRepDayOfWeekSepLessThanDurErr", Boolean.TRUE);
                        }
                    }

                }
                else if ("byMonth".equals(repeatType))
                {
                    int i = 0;
                    boolean atleastOneSelected = false;

                    // Fill up the month day selections
                    for (i=-1; i<31; i++)
                    {
                        String dayOfMonthChecked =
                            event.getParameter("dayOfMonth"+i);

                        // Set up the information in the day of month
                        if (dayOfMonthChecked != null && "on".equals(dayOfMonthChecked))
                        {
                            atleastOneSelected = true;
                            schBean.setDayOfTheMonth(i, true);
                        }
                        else
                        {
                            schBean.setDayOfTheMonth(i, false);
                        }
                    }

                    if(isForwardRequest && !atleastOneSelected)
                    {
                        dataOK = false;
                        request.setAttribute("blkRepDayOfMonthNotSelErr", Boolean.TRUE);
                    }

                    if(dataOK)
                    {
                        int minimumDayDiff = schBean.getMinDaysDifferenceInMonth();

                        // Day of month gap minimum

                        if(dataOK && isForwardRequest && minimumDayDiff != -1 &&
                            ((durationHour*60+durationMin) > minimumDayDiff*24*60))
                        {
                            dataOK = false;
                            request.setAttribute("blkRepDayOfMonthSepLessThanDurErr", Boolean.TRUE);
                        }
                    }

                }
                else if ("byYear".equals(repeatType))
                {
                    boolean atleastOneDateSelected = false;
                    boolean datesNotBetweenStartAndEnd = false;
                    boolean duplicateDates = false;

                    // If a date is removed, we should not consider that
                    // date.

                    int removeIndex = -1;

                    if (removeDayInYearEvent)
                    {
                        // The row index comes from the source name after its first 6 characters.
                        // Any unparsable text leaves removeIndex at -1, which then removes no row.
                        String evtSource = event.getParameter("source");
                        if ((evtSource != null) && (evtSource.trim().length() > 6))
                        {
                            evtSource = evtSource.substring(6, evtSource.length());
                            try
                            {
                                removeIndex = Integer.parseInt(evtSource);
                            }
                            catch(Exception e)
                            {
                                removeIndex = -1;
                            }
                        }
                    }

                    boolean checkDatesBetween = isForwardRequest;
                    int startYear = -1;
                    int endYear = -1;

                    // Dates are checked against the start-to-end range only for a forward submit
                    // with a repeat-until date that ends within the next calendar year at most. A
                    // longer span would contain every month and day anyway.
                    if(repeatUntilEndTime == null)
                    {
                        checkDatesBetween = false;
                    }
                    else
                    {
                        // Check whether end date is in the same
                        // year or in the next year

                        Calendar sdateCal = Calendar.getInstance();
                        sdateCal.setTime(startTS == null ? new Date() : startTS);
                        startYear = sdateCal.get(Calendar.YEAR);

                        sdateCal.setTime(repeatUntilEndTime);
                        endYear = sdateCal.get(Calendar.YEAR);

                        if(endYear - startYear > 1)
                            checkDatesBetween = false;
                    }

                    ArrayList monthList = new ArrayList();
                    ArrayList dayList = new ArrayList();

                    // When the start is missing, today is used, so the range check still has a
                    // lower bound. getMidnightTime gets the repeat-until value even when it is
                    // null. This is harmless only if the null is never compared, and the
                    // checkDatesBetween flag guarantees that.
                    Date checkStartTime = getMidnightTime(startTS == null ? new Date() : startTS);
                    Date checkNewEndDate = getMidnightTime(repeatUntilEndTime);

                    String lengthStr =
                        event.getParameter("dayInYearTable:length");
                    if(lengthStr != null)
                    {
                        int length = BlackoutData.getIntValue(lengthStr, -1);

                        if(length != -1)
                        {
                            String monthSel;
                            String daySel;

                            HashMap prevSelectedDates = new HashMap();

                            // Fill up the day and month selections
                            for (int i=0; i<length; i++)
                            {
                                // The removed row is skipped, and the rest keep their order in the
                                // lists that are saved.
                                if (i != removeIndex)
                                {
                                    monthSel =
                                        event.getParameter("dayInYearTable:monthInYear:" + i);
                                    daySel =
                                        event.getParameter("dayInYearTable:dayInMonth:" + i);

                                    int day = BlackoutData.getIntValue(daySel, -99);
                                    int month = BlackoutData.getIntValue(monthSel, -1);

                                    // Rows missing a month or day are dropped silently. -99 is the
                                    // day sentinel because -1 is a usable day value.
                                    if ((month != -1) && (day!=-99))
                                    {
                                        // Check whether the same date
                                        // is getting selected again.

                                        if((isForwardRequest) &&
                                            !duplicateDates &&
                                            prevSelectedDates.get(monthSel+'|'+daySel) != null)
                                        {
                                            duplicateDates = true;
                                        }
                                        monthList.add(new Integer(month));
                                        dayList.add(new Integer(day));

                                        prevSelectedDates.put(monthSel+'|'+daySel, monthSel+'|'+daySel);

                                        atleastOneDateSelected = true;
                                        if (checkDatesBetween && !datesNotBetweenStartAndEnd)
                                        {
                                            datesNotBetweenStartAndEnd = !(isBetweenDates(checkStartTime,
                                                checkNewEndDate, month, day, startYear, endYear));
                                        }
                                    }
                                }
                            }

                            schBean.setMonthsOfDaysOfYear(monthList);
                            schBean.setDaysOfDaysOfYear(dayList);
                        }
                    }

                    if (!atleastOneDateSelected && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkNoDaysInYearErr", Boolean.TRUE);
                    }

                    // The duplicate, spacing and range errors only matter once two or more dates
                    // are listed. A single date cannot clash with itself, but it is not
                    // range-checked here either.
                    if (dataOK && monthList.size() > 1
                        && isForwardRequest)
                    {
                        if (dataOK && duplicateDates)
                        {
                            dataOK = false;
                            request.setAttribute("blkDupDaysInYearErr", Boolean.TRUE);
                        }

                        int minimumDayDiff = schBean.getMinDaysDiffForDaysInYear();

                        if (dataOK && minimumDayDiff != -1 &&
                            (durationHour*60+durationMin+5) > (minimumDayDiff*24*60))
                        {
                            dataOK = false;
                            request.setAttribute("blkDaysInYearSepLessThanDurErr", Boolean.TRUE);
                        }
                        if (dataOK && datesNotBetweenStartAndEnd)
                        {
                            dataOK = false;
                            request.setAttribute("blkDaysInYearNotBtwnStarAndEndErr", Boolean.TRUE);
                        }
                    }
                }

                // durEndTS cannot be before the current time
                if("now".equals(startType) && dataOK && durEndTS != null && timezoneRgn!= null &&
                    (durEndTS.equals(getAdjustedNow(timezoneRgn)) ||
                    durEndTS.before(getAdjustedNow(timezoneRgn))) && isForwardRequest)
                {
                    dataOK = false;
                    if("interval_duration".equals(durationType))
                        request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                    else if("end_date_duration".equals(durationType))
                        request.setAttribute("blkInvEndDateErr", Boolean.TRUE);
                }

                // When a one-time blackout is already running, changes may only keep or extend its
                // end. An end before the original calculated end is rejected, while an equal end
                // is allowed. This assumes edit mode supplied the original bean.
                if(blkoutInProgress && dataOK &&
                    durEndTS != null && startTS != null && repeatType.equals("oneTimeOnly") && isForwardRequest)
                {
                    // end date/new duration cannot be before original calculated values

                    Calendar origCalDurDateCal = origSchBean.getCalculatedDurEndDate();
                    Date calEndTS = (origCalDurDateCal != null) ? origCalDurDateCal.getTime() : null;

                    if(calEndTS != null && durEndTS.before(calEndTS))
                    {
                        dataOK = false;
                        if("end_date_duration".equals(durationType))
                            request.setAttribute("blkEndIsNotExtendedErr", Boolean.TRUE);
                        else if("interval_duration".equals(durationType))
                            request.setAttribute("blkDurIsNotExtendedErr", Boolean.TRUE);
                    }

                }

                // If repeat type has changed, then assume an interval
                // duration no matter other changes.

                if (repeatTypeChangeEvent && !"oneTimeOnly".equals(repeatType))
                {
                    schBean.setDurationTypeSB("interval_duration");
                }

                //  Save the schedule bean to the cache

                cacheData.put("scheduleBean", schBean );
                // The bean is written back to the cache and its display values are copied out to
                // it. setBlkCache then keeps the result for the next request, including redisplays
                // that had errors.
                schBean.toDataObject(request, cacheData);
                BlackoutData.setBlkCache(context, page, cacheData);
            }// !disableScheduleChanges
        } //!createRBK
        else
        {
            RBKTimePeriodBean schBean= (RBKTimePeriodBean)cacheData.selectValue(null, "scheduleBean");

            String timeChoice = event.getParameter ("timeChoice");
            boolean custom = false;

            // A missing choice defaults to "1", the custom range, which reads explicit start and
            // end fields. Any other choice picks a row from the availability table.
            if(timeChoice == null)
            {
                timeChoice = "1";
            }
            schBean.setTimeChoice(timeChoice);
            if(schBean.getTimeChoice().equals("1"))
            {
                custom = true;
            }

            // The availability data is rebuilt only when the user switches to a non-custom choice.
            // Changing the target rebuilds the table for that target.
            if (changeTimeChoice && !custom) {
              BlackoutData.populateAvailData(cacheData, context, page);
            }

            if (changeTargetChoice)
            {
              String selTarget = event.getParameter ("targetChoice");
              cacheData.put("selTargetForAvailData", selTarget);
              BlackoutData.populateAvailTable(cacheData, context, page);
            }

            if(!custom)
            {
                ServletRequestDataSet dataSet = new ServletRequestDataSet (context.getServletRequest(), "availData");
                int index = SingleSelectionBean.getSelectedIndex (dataSet);

                if (index == -1)
                {
                    if (isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkNoAvailDataSelErr", Boolean.TRUE);
                    }
                }
                else
                {
                    // The selected row is remembered as a string, so a redisplay can select it
                    // again. Its start and end times are taken only on a forward submit.
                    cacheData.put("selIdxTarAvailTable", index+"");
                    if (isForwardRequest)
                    {
                        String fromId = (String)dataSet.getItem(index).selectValue (null, "fromHidValue");
                        String toId  = (String)dataSet.getItem(index).selectValue (null, "toHidValue");

                        // The hidden from and to values are parsed with the server's
                        // default-locale LONG date-time format. If parsing fails, the error is
                        // only logged, dataOK stays true, and the bean keeps whatever dates it
                        // already had.
                        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
                        try
                            {
                                Date startTime = df.parse(fromId);
                                Date endTime = df.parse(toId);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(startTime);
                                schBean.setStartDate(cal);
                                cal = Calendar.getInstance();
                                cal.setTime(endTime);
                                schBean.setDurEndDate(cal);
                            }
                            catch(ParseException exception)
                            {
                                m_log.error("Parsing exception "+exception.getMessage(), exception);
                            }
                        }
                    }
            }

            // Choice-change events only redraw the page, so the time zone and custom dates are not
            // read or validated for them.
            if (!changeTimeChoice && !changeTargetChoice)
            {
                String timezoneRgn = event.getParameter ("blkTimeZone");
                if ((timezoneRgn != null) && (timezoneRgn.trim().length() != 0))
                {
                    cacheData.put("timezoneRgn", timezoneRgn);
                    OraDisplayLocaleInfo localeInfo = OraDisplayLocaleInfo.getInstance(NLSUtil.getClientLocale(request));

                    String timezoneDisplay = localeInfo.getDisplayTimeZone(timezoneRgn);     // get "(GMT-08:00) Pacific Standard Time" string

                    cacheData.put("timezone", timezoneDisplay);
                    if (m_log.isDebugEnabled()) m_log.debug("saving timezoneRgn : " + timezoneRgn);
                }
                else
                {
                    cacheData.put("timezoneRgn", "");
                    if(isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkNoTZSelErr",
                            Boolean.TRUE);
                    }
                }
                if (custom)
                {
                    Date startTS = null;
                    String sDate = event.getParameter("sDate");
                    String sTime = event.getParameter("sTime");
                    String sHour = event.getParameter("sHour");
                    String sMin = event.getParameter("sMin");
                    String sSec = event.getParameter("sSec");

                    int sMinutes =  BlackoutData.getIntValue(sMin, 0);
                    int sHours = BlackoutData.getIntValue(sHour, 1);
                    int sSeconds = BlackoutData.getIntValue(sSec, 0);

                    if(sDate == null || sDate.trim().length() == 0)
                        sDate = "";

                    if(sTime == null || sTime.trim().length() == 0)
                        sTime = "am";

                    Calendar derStartDateCal =
                    schBean.getDate(sDate, sHours, sMinutes, sSeconds, sTime);

                    if(derStartDateCal != null)
                        startTS = derStartDateCal.getTime();

                    if(startTS != null)
                    {
                        // The rules are reversed compared with the normal schedule. This time
                        // period must lie in the past, so a start strictly after now is rejected.
                        if((timezoneRgn != null) &&
                            (!startTS.equals(getAdjustedNow(timezoneRgn)) &&
                            startTS.after(getAdjustedNow(timezoneRgn))) && isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkStartBeforeEndErr", Boolean.TRUE);
                        }
                        Calendar newCal = Calendar.getInstance();
                            newCal.setTime(startTS);
                            schBean.setStartDate(newCal);
                    }
                    else if(isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvStartErr",
                            Boolean.TRUE);
                    }

                    //Now deal with different end date and time

                    Date endTS = null;
                    String eDate = event.getParameter("eDate");


                    String eTime = event.getParameter("eTime");
                    String eHour = event.getParameter("eHour");
                    String eMin = event.getParameter("eMin");
                    String eSec = event.getParameter("eSec");
                    int eMinutes =  BlackoutData.getIntValue(eMin, 0);
                    int eHours = BlackoutData.getIntValue(eHour, 1);
                    int eSeconds = BlackoutData.getIntValue(eSec, 0);

                    if(eDate == null || eDate.trim().length() == 0)
                        eDate = "";

                    if(eTime == null || eTime.trim().length() == 0)
                        eTime = "am";


                    Calendar derEndDateCal =
                        schBean.getDate(eDate, eHours, eMinutes, eSeconds, eTime);

                    if(derEndDateCal != null)
                        endTS = derEndDateCal.getTime();

                    if(endTS != null)
                    {

                        // The end must not be after the current time either. An end equal to now
                        // is allowed.
                        if((timezoneRgn != null) &&
                        (!endTS.equals(getAdjustedNow(timezoneRgn)) && endTS.after(getAdjustedNow(timezoneRgn)))
                        && isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkEndBeforeCurrErr", Boolean.TRUE);
                        }

                        Calendar newCal = Calendar.getInstance();
                        newCal.setTime(endTS);

                        schBean.setDurEndDate(newCal);
                    }
                    else if(isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvEndDateErr",
                            Boolean.TRUE);
                    }

                    //Check to make sure that end date is after start date

                    if(dataOK && endTS != null && startTS != null &&
                        (endTS.equals(startTS) || endTS.before(startTS))
                        && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkEndBeforeStartErr",
                            Boolean.TRUE);
                    }
                }
                if(isForwardRequest && dataOK)
                {
                    // This assumes the bean holds both a start and an end date. dataOK guarantees
                    // that for the custom choice. For a table row, the dates may come from an
                    // earlier request or may be missing when parsing failed.
                    dataOK = validateRbkTimePeriod(context, page, cacheData, schBean.getStartDate().getTime(),
                                                   schBean.getDurEndDate().getTime());
                }
            }// !change target or Time choice
            cacheData.put("scheduleBean", schBean );
            schBean.toDataObject(request, cacheData);
            BlackoutData.setBlkCache(context, page, cacheData);
        }// else - createRBK
        ///////////////////////////////

        String numCompsStr = (String)cacheData.selectValue(null, "numComps");
        int numComps = BlackoutData.getIntValue(numCompsStr, 0);

        String numHostsStr = (String)cacheData.selectValue(null, "numHosts");
        int numHosts = BlackoutData.getIntValue(numHostsStr, 0);

        // The step picks the wizard page that comes next. Redraw events stay on the schedule page
        // (4). A backward or other non-forward submit goes to the last earlier step that has
        // content: hosts (3), then components (2), then 1. A valid forward submit moves on to 5,
        // and a failed one stays on 4.
        if(repeatTypeChangeEvent || addSpecDateRowEvent ||
            removeSpecDateRowEvent || selectMonthInYearEvent ||
            addDayInYearEvent || removeDayInYearEvent ||
            changeTimeChoice || changeTargetChoice)
        {
            request.setAttribute("step", "4");
        }
        else if(!isForwardRequest)
        {
            if(numHosts > 0)
                request.setAttribute("step", "3");
            else if(numComps > 0)
                request.setAttribute("step", "2");
            else
                request.setAttribute("step", "1");
        }
        else if(dataOK)
        {
            // Dependent targets are worked out only after the schedule passes validation. For the
            // createRBK mode, overlapping blackout data is also loaded before moving to step 5.
            BlackoutData.processDependentTargets(context, page);
            if(createRbk)
            {
                BlackoutData.populateOverlapBlkData(context, page, cacheData);
            }
            request.setAttribute("step", "5");
        }
        else
        {
            request.setAttribute("step", "4");
        }
        return doNull(context, page, event);
    }


}
