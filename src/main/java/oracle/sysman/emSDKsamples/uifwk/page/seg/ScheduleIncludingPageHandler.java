package oracle.sysman.emSDKsamples.uifwk.page.seg;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.sch.ScheduleSegmentUtil;

import org.apache.log4j.Category;

/**
 * Page handler that shares one schedule bean through the cache manager and shows the submitted
 * schedule.
 */
public class ScheduleIncludingPageHandler extends PageHandler
{
    /**
     * Typically, a page that includes page segments must populate the page segment beans with some content before
     * rendering occurs.  Sometimes these beans are put into cache, sometimes they are directly constructed every time
     * the page is executed.
     *
     * Caching can be useful for caching user data fetched from the repository, certain widget list models etc which
     * do not change very often.
     */
    protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
    {
        CacheManager        cacheMgr;
        ScheduleSegmentBean scheduleSegmentBean;

        // The cache is application-wide, so the key includes the session id to give each session
        // its own bean.
        cacheMgr = (CacheManager)ServiceUtil.getService(request.getSession().getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

        // I'll just put the whole bean into cache, which is not too smart each-user speaking.
        scheduleSegmentBean = (ScheduleSegmentBean)cacheMgr.getCachedObject(SCHEDULE_CACHE_KEY + request.getSession().getId());
        // On a cache miss a new bean is built, and it is cached later in prepareData.
        if (scheduleSegmentBean != null)
            m_log.debug("vvadebug: sch bean found in cache");
        else
        {
            m_log.debug("vvadebug: sch bean not found in cache");
            scheduleSegmentBean = new ScheduleSegmentBean();
        }

        // The form name is set every time, whether or not the bean came from the cache.
        initializeScheduleSegmentBean(scheduleSegmentBean, request);

        // now tell the page segment infrastructure that our cached bean be used for the appropriate page segment
        // instance.  If we wanted to use the default behavior of not using cached beans, we just wouldn't override
        // populatePageSegmentBeans in our page handler.
        PageSegmentContext      psc;
        psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);

        // Without a context the chosen bean is never attached and the segment uses its default.
        if (psc == null)
        {
            m_log.debug("vvadebug: psc is unexpectedly null");
            return;
        }

        psc.setPageSegmentBean(scheduleSegmentBean);
    }

    protected void initializeScheduleSegmentBean(ScheduleSegmentBean sch, HttpServletRequest request)
    {
        sch.setFormName("scheduleForm");
    }

    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        PageSegmentContext      psc;
        TimeZoneInfo[]          timeZoneList;
        TimeZoneInfo            selectedTimeZone;
        CacheManager            cacheMgr;

        psc = getPageSegmentContext(pageInfo.getServletRequest(), "SCHEDULE_SEGMENT", null);
        // psc is used without a null check, so a missing context throws here.
        ScheduleSegmentBean scheduleSegmentBean = (ScheduleSegmentBean)psc.getPageSegmentBean();

        // This is logged only; a null bean still reaches line 441 and throws there.
        if (scheduleSegmentBean == null)
        {
            m_log.debug("vvadebug: schedulesegmentbean is unexpectedly null");
        }

        // Three fixed zones, with index 1 ("America/Los_Angeles") preselected.
        timeZoneList = new TimeZoneInfo[3];
        timeZoneList[0] = new TimeZoneInfo("Africa/Casablanca");
        timeZoneList[1] = new TimeZoneInfo("America/Los_Angeles");
        timeZoneList[2] = new TimeZoneInfo("Europe/London");

        selectedTimeZone = timeZoneList[1];

        scheduleSegmentBean.setTimezoneList(timeZoneList);
        scheduleSegmentBean.setSelectedTimezone(selectedTimeZone);

        cacheMgr = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The bean is stored after the time zones are set, so the next cache hit in
        // populatePageSegmentBeans brings them back.
        cacheMgr.setCachedObject(SCHEDULE_CACHE_KEY + pageInfo.getServletRequest().getSession().getId(), scheduleSegmentBean);
        return super.prepareData(pageInfo);
    }

    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
    {
        HttpServletRequest  request;
        String              event;

        request = pageInfo.getServletRequest();

        event = request.getParameter("event");

        if (event != null)
        {
            if (event.equals("submit"))
            {
                ScheduleSegmentBean sch;
                PageSegmentContext  psc;

                // fetch the schedule bean so that its validation errors, if any, can be checked.
                psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);
                sch = (ScheduleSegmentBean)psc.getPageSegmentBean();

                // if there were any errors, short circuit this function by returning null, and instead display the response JSP.
                DataObject errors = sch.getErrors(request);
                // Returning null instead of the parent result makes the response JSP show the
                // errors and skips the display attributes.
                if (errors != null)
                {
                    request.setAttribute("errors", errors);
                    return null;
                }

                // we will display the schedule values.
                request.setAttribute("displayScheduleValues", "true");
                Locale locale = NLSUtil.getClientLocale(request);
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

                // This check comes after sch was already used on line 471, so a null bean throws
                // there before reaching it.
                if (sch == null)
                {
                    // just a sanity check.
                    m_log.debug("vvadebug: schedulesegmentbean is unexpectedly null");
                }

                // show the start values.
                request.setAttribute("startType", sch.getStartType());
                // Dates use the client locale in MEDIUM style; times are built as hours, ":",
                // minutes, two spaces, then AM/PM.
                request.setAttribute("startDate", ScheduleSegmentUtil.getDateFromCalendar(sch.getStartTime(), df, locale));
                request.setAttribute("startTime", ScheduleSegmentUtil.getHoursFromCalendar(sch.getStartTime()) + ":" +
                    ScheduleSegmentUtil.getMinutesFromCalendar(sch.getStartTime()) + "  " + ScheduleSegmentUtil.getAMPMFromCalendar(sch.getStartTime()));

                // show the duration values.
                request.setAttribute("durationType", sch.getDurationType());
                // Shows hours and minutes, for example 2 and 30 become "2:30 Hours"; minutes are
                // zero-padded to two digits.
                request.setAttribute("durationEndAfter", Integer.toString(sch.getDurationIntervalHours()) + ":" +
                    (sch.getDurationIntervalMinutes() < 10 ? "0" : "") + Integer.toString(sch.getDurationIntervalMinutes()) + " Hours");
                request.setAttribute("durationEndByDate", ScheduleSegmentUtil.getDateFromCalendar(sch.getDurationEndTime(), df, locale));
                request.setAttribute("durationEndByTime", ScheduleSegmentUtil.getHoursFromCalendar(sch.getDurationEndTime()) + ":" +
                    ScheduleSegmentUtil.getMinutesFromCalendar(sch.getDurationEndTime()) + "  " + ScheduleSegmentUtil.getAMPMFromCalendar(sch.getDurationEndTime()));

                // show the frequency values.
                request.setAttribute("selectedFrequencyType", ScheduleSegmentUtil.getFrequencyType(sch.getFrequencyCode(), locale));
                request.setAttribute("frequencyInterval", Integer.toString(sch.getRepeatInterval()));
                request.setAttribute("repeatUntilType", sch.getRepeatUntilType());
                request.setAttribute("repeatUntilDate", ScheduleSegmentUtil.getDateFromCalendar(sch.getRepeatUntilTime(), df, locale));
                request.setAttribute("repeatUntilTime", ScheduleSegmentUtil.getHoursFromCalendar(sch.getRepeatUntilTime()) + ":" +
                    ScheduleSegmentUtil.getMinutesFromCalendar(sch.getRepeatUntilTime()) + "  " + ScheduleSegmentUtil.getAMPMFromCalendar(sch.getRepeatUntilTime()));
            }
        }

        return super.handleEvent(pageInfo);
    }

    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(ScheduleIncludingPageHandler.class);

    private static final String SCHEDULE_CACHE_KEY = "scheduleSegmentBean";
}

// end of file
