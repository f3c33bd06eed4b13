/*
 * Drives the schedule step of the inbound and outbound session wizards. populatePageSegmentBeans
 * finds or builds the ScheduleSegmentBean and attaches it to the SCHEDULE_SEGMENT page segment.
 * prepareData sets titles, defaults, radio state and time zone before rendering, and handleEvent
 * turns posted events into a Schedule and forwards to the next wizard page. All three read the
 * per-session maps cached under osessionCache and isessionCache, and wherever both hold a session
 * name the outbound one wins. The bean is kept between requests in the CacheManager map under
 * SCHEDULE_CACHE_KEY; prepareData writes it there and populatePageSegmentBeans reads it back.
 */
package oracle.sysman.eml.bam.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.bam.BamMsg;

import org.apache.log4j.Category;

/**
 * Page handler for the schedule step of the inbound and outbound session
 * wizards. Keeps the schedule segment bean in the session cache.
 */
public class ScheduleIncludingPageHandler extends PageHandler
        implements Constants, RepConstants
{

    //Logging Initialisation
  private static final Category m_log = Category.getInstance(ScheduleIncludingPageHandler.class);
  /**
   * Key of the schedule bean inside the cached CacheManager map, shared by
   * populatePageSegmentBeans and prepareData.
   */
  private static final String SCHEDULE_CACHE_KEY = "scheduleSegmentBean";

  /**
   * Reuses the bean cached by an earlier prepareData call. Only when none is cached does it build
   * a fresh bean and, for a session being edited, preload its repeat interval from the repository.
   * Either way the bean goes through initializeScheduleSegmentBean and is attached to the
   * SCHEDULE_SEGMENT context, where prepareData and handleEvent read it back.
   */
  protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
  {

    HashMap cacheMgr = (HashMap)BamMetrics.getCachedObject(
            request.getSession().getServletContext(), request.getSession(),
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    // A missing CacheManager map is treated as empty so a new bean is built below; this method
    // never stores the map back.
    if(cacheMgr == null)
      cacheMgr = new HashMap();

    ScheduleSegmentBean scheduleSegmentBean = null;
    if(cacheMgr.get(SCHEDULE_CACHE_KEY)!=null)
    {
      scheduleSegmentBean = 
        (ScheduleSegmentBean)cacheMgr.get(SCHEDULE_CACHE_KEY);
    }


    if(scheduleSegmentBean != null)
    {
      m_log.debug("vvadebug: sch bean found in cache");
    }
    else
    {
      m_log.debug("vvadebug: sch bean not found in cache");
      // A new bean only gets a repeat interval when an edited session's job can be found; a create
      // keeps the bean's own defaults.
      scheduleSegmentBean = new ScheduleSegmentBean();
      // a session edited: its job's repeat interval (the minutes its schedule holds)
      ServletContext context = request.getSession().getServletContext();
      HashMap ocacheData = (HashMap)BamMetrics.getCachedObject(context, request.getSession(), "osessionCache");
      HashMap icacheData = (HashMap)BamMetrics.getCachedObject(context, request.getSession(), "isessionCache");
      // Job name is built from the session name: editing outbound session "orders" gives
      // "_ORDERSOSJOB" and the inbound one gives "_ORDERSISJOB". The outbound map is checked
      // first, and jobName stays null when neither map is in edit mode.
      String jobName = null;
      if(ocacheData != null && "edit".equals(ocacheData.get("operation")) && ocacheData.get("sessionName") != null)
        jobName = "_" + ((String)ocacheData.get("sessionName")).toUpperCase() + "OSJOB";
      else if(icacheData != null && "edit".equals(icacheData.get("operation")) && icacheData.get("sessionName") != null)
        jobName = "_" + ((String)icacheData.get("sessionName")).toUpperCase() + "ISJOB";
      // Any failure while looking up the job is logged and the bean keeps its default interval, so
      // the page still renders.
      try
      {
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        // With no job name the repository is not queried at all. The interval comes from the
        // "interval" entry of the map returned by RepoUtil.getScheduleInfo, and a missing entry
        // leaves the bean unchanged.
        Integer interval = (jobName == null) ? null
          : (Integer)RepoUtil.getScheduleInfo(jobName, request, connSrv.getConnection(request)).get("interval");
        if(interval != null)
          scheduleSegmentBean.setRepeatInterval(interval.intValue());
      }
      catch(Exception e)
      {
        m_log.error(e,e);
      }
    }
    // Runs for cached and new beans alike, so the form name and frequency code are reapplied on
    // every request.
    initializeScheduleSegmentBean(scheduleSegmentBean, request);

    // prepareData and handleEvent fetch the bean back from this same segment context rather than
    // from the cache.
    PageSegmentContext psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);

    if(psc != null)
      psc.setPageSegmentBean(scheduleSegmentBean);
    else
      m_log.debug("vvadebug: psc is unexpectedly null");
  }

  /**
   * initializes the scheduleSegmentBean
   *
   * */
  protected void initializeScheduleSegmentBean(ScheduleSegmentBean sch, HttpServletRequest request)
  {
    // The form name is set every time. The start type is only defaulted when unset, so a start
    // type already on the bean survives, while the frequency code is forced to 2 whatever it held.
    sch.setFormName("scheduleForm");
    if(sch.getStartType() == null)
      sch.setStartType("repeating");
    if(sch.getFrequencyCode() != 2)
      sch.setFrequencyCode(2);
  }


  /**
   * Prepares all data required by the page derivation for rendering. 
   * @param pageInfo - PageInfo object which contains Request information
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    // Reads the bean that populatePageSegmentBeans attached to the SCHEDULE_SEGMENT context for
    // this request.
    ScheduleSegmentBean scheduleSegmentBean = (ScheduleSegmentBean)getPageSegmentContext(
            pageInfo.getServletRequest(), "SCHEDULE_SEGMENT", null).getPageSegmentBean();
    HttpServletRequest request          = pageInfo.getServletRequest();
    ServletContext servletContext       = pageInfo.getServletContext();
    Map properties                      = pageInfo.getProperties();

    // A nonblank reSchedule property loads the named session for editing through the outbound or
    // inbound setup, picked by sessionType. Any other sessionType does nothing, and failures are
    // only logged so the page still renders.
    try 
    {
      /* If Editing Session*/
      String reScheduleSession = (String)properties.get("reSchedule");
      String sessionType = (String)properties.get("sessionType");
      if(reScheduleSession != null && reScheduleSession.trim().length() > 0)
      {
        if(sessionType != null && sessionType.equals("outbound"))
        {
          BamSessionEvents.setupSession(servletContext, request,"edit", reScheduleSession);
        }
        else if(sessionType != null && sessionType.equals("inbound"))
        {
          BamISessionEvents.setupSession(servletContext, request,"edit", reScheduleSession);
        }
      }
    }
    catch(Exception e)
    {
      m_log.error(e,e);
    }

    // Name and operation of the outbound wizard session. A missing osessionCache map becomes an
    // empty one, and that map is what gets saved back later in this method.
    String oopearation = null;
    String osessionName = null;
    HashMap ocacheData = (HashMap)BamMetrics.getCachedObject(servletContext, 
            request.getSession(), "osessionCache");
    if(ocacheData == null)
      ocacheData = new HashMap();
    if ( ocacheData.get("sessionName") != null )
    {
      osessionName = (String)ocacheData.get("sessionName");
    }
    if ( ocacheData.get("operation") != null ) 
    {
      oopearation = (String)ocacheData.get("operation");
    }

    // Same lookup for the inbound wizard's isessionCache map.
    String ioperation = null;
    String isessionName = null;
    HashMap icacheData = (HashMap)BamMetrics.getCachedObject(servletContext,
            request.getSession(), "isessionCache");
    if(icacheData == null)
      icacheData = new HashMap();
    if ( icacheData.get("sessionName") != null )
    {
      isessionName = (String)icacheData.get("sessionName");
    }
    if ( icacheData.get("operation") != null )
    {
      ioperation = (String)icacheData.get("operation");
    }

    // Setup tab links are exposed to the page under the setupLinks attribute.
    Link [] links = AdminData.getSetupTabs(request);
     /* Set up Links */
    request.setAttribute("setupLinks", links);

    ResourceBundle rb =
      NLSUtil.getBundle(BamMsg.class.getName(), request);

   ResourceBundle rb1 =
     NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Title is the localized create or edit prefix, then the session name, then ": " and the
    // localized schedule label. For example, editing outbound session "orders" gives the
    // EDIT_SESSION text followed by "orders: " and the SCHEDULE text. With no session name in
    // either map, no title, help topic or sessionType attribute is set.
    String title = null;
    if(osessionName != null && osessionName.trim().length() > 0)
    {
      Help.setHelpTopic(request, "exchange_gc_cs_outbound_create_schedule");
      request.setAttribute("sessionType", "outbound");
      if(oopearation != null && oopearation.equals("edit"))
        title = rb.getString("EDIT_SESSION") + osessionName + ": "+ rb1.getString("SCHEDULE");
      else
        title = rb.getString("CREATE_SESSION") + osessionName + ": "+ rb1.getString("SCHEDULE");
      request.setAttribute("title", title);
      request.setAttribute("schTitle", MntrUtil.getFormattedPageTitle(request,title));

    }
    else if(isessionName != null && isessionName.trim().length() > 0)
    {
      Help.setHelpTopic(request, "exchange_gc_cs_inbound_create_schedule");
      request.setAttribute("sessionType", "inbound");
      if(ioperation != null && ioperation.equals("edit"))
      {
        title = rb.getString("EDIT_ISESSION") + isessionName + ": "+ rb1.getString("SCHEDULE");
      }
      else
      {
        title = rb.getString("CREATE_ISESSION") + isessionName + ": "+ rb1.getString("SCHEDULE");
      }
      request.setAttribute("title", title);
      request.setAttribute("schTitle", MntrUtil.getFormattedPageTitle(request,title));
    }

    if(scheduleSegmentBean == null)
    {
      m_log.debug("vvadebug: schedulesegmentbean is unexpectedly null");
    }
    
    // resetScheduleLater defaults to true, so the first render of a wizard visit resets the bean.
    // The outbound map's reScheduleLater flag is consulted before the inbound one.
    boolean resetScheduleLater = true;
    if( ocacheData.get("reScheduleLater") != null )
    {
      resetScheduleLater = ((Boolean)ocacheData.get("reScheduleLater")).booleanValue();
    } 
    else if( icacheData.get("reScheduleLater") != null )
    {
      resetScheduleLater = ((Boolean)icacheData.get("reScheduleLater")).booleanValue();
    } 

    // Same defaults as initializeScheduleSegmentBean, applied here only on a reset.
    if(resetScheduleLater)
    {
      if(scheduleSegmentBean.getStartType() == null)
        scheduleSegmentBean.setStartType("repeating");
      if(scheduleSegmentBean.getFrequencyCode() != 2)
        scheduleSegmentBean.setFrequencyCode(2);
    }


    // The time zone list always holds a single entry, America/Los_Angeles, which is also the
    // selected zone; duration options are hidden.
    TimeZoneInfo[] timeZoneList =
      new TimeZoneInfo[1] ;
    timeZoneList[0] = new TimeZoneInfo ("America/Los_Angeles");
    TimeZoneInfo selectedTimeZone = timeZoneList[0] ;
    scheduleSegmentBean.setTimezoneList(timeZoneList);
    scheduleSegmentBean.setSelectedTimezone(selectedTimeZone);
    scheduleSegmentBean.setShowDurationAsGracePeriod(false);
    scheduleSegmentBean.setShowDurationOptions(false);

    // On a reset the radio starts at now and the flag is cleared in both maps, so later renders in
    // the same visit keep the user's pick. Otherwise the choices come from the selectedLater and
    // selectedNow attributes set by handleEvent for a scheduleEvent, and they may be null.
    Boolean radioSelectionLater = Boolean.FALSE;
    Boolean radioSelectionNow = Boolean.TRUE;
    if(resetScheduleLater)
    {
      ocacheData.put("reScheduleLater", new Boolean(false));
      icacheData.put("reScheduleLater", new Boolean(false));
    }
    else
    {
      radioSelectionLater = (Boolean)request.getAttribute("selectedLater");
      radioSelectionNow   = (Boolean)request.getAttribute("selectedNow");
    }
    // Both session maps are written back on every render, so the cleared reScheduleLater flag is
    // seen on the next request.
    BamMetrics.setCachedObject(servletContext, request.getSession(),
                    "osessionCache", ocacheData, Long.MAX_VALUE);
    BamMetrics.setCachedObject(servletContext, request.getSession(),
                    "isessionCache", icacheData, Long.MAX_VALUE);

    // A null later-choice leaves the bean's read-only mode as it was. From here on, read-only mode
    // stands for a later schedule.
    if(radioSelectionLater!=null)
      scheduleSegmentBean.setReadOnlyMode(radioSelectionLater.booleanValue());


    // The radio attributes are rewritten from the bean's read-only mode so the page shows the
    // state the bean actually holds.
    if(scheduleSegmentBean.getReadOnlyMode()==true)
    {
      request.setAttribute("selectedLater",Boolean.TRUE);
      request.setAttribute("selectedNow",Boolean.FALSE);
    }
    else
    {
      request.setAttribute("selectedLater",Boolean.FALSE);
      request.setAttribute("selectedNow",Boolean.TRUE);
    }

    // Caching the bean lets populatePageSegmentBeans reuse it on the next request instead of
    // rebuilding it and querying the repository again.
    HashMap cacheMgr = (HashMap)BamMetrics.getCachedObject(
            servletContext, request.getSession(),
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    if(cacheMgr == null)
      cacheMgr = new HashMap();
    cacheMgr.put(SCHEDULE_CACHE_KEY, scheduleSegmentBean);
    BamMetrics.setCachedObject(servletContext, request.getSession(),
            "oracle.sysman.emSDK.svc.cache.CacheManager", cacheMgr, Long.MAX_VALUE);

    // Rendering then continues through the base handler.
    return super.prepareData(pageInfo);
  }


  /**
   * Handles the events posted by the schedule page.
   * @param pageInfo - PageInfo object which contains Request information
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // Events are matched by exact name. Absent or unmatched events, and scheduleEvent after it
    // records the radio choice, fall through to saving both session maps and calling the base
    // handler.
    HttpServletRequest request = pageInfo.getServletRequest();
    // get current event
    String event = request.getParameter("event");

    ServletContext context = pageInfo.getServletContext();
    String consoleServletPath = EMServletUtil.getConsoleServletPath(context)+"/";

    String osessionName = null;
    HashMap ocacheData = (HashMap)BamMetrics.getCachedObject(context, 
            request.getSession(), "osessionCache");
    if(ocacheData == null)
      ocacheData = new HashMap();
    if ( ocacheData.get("sessionName") != null )
    {
      osessionName = (String)ocacheData.get("sessionName");
    }


    String isessionName = null;
    HashMap icacheData = (HashMap)BamMetrics.getCachedObject(context, 
            request.getSession(), "isessionCache");
    if(icacheData == null)
      icacheData = new HashMap();
    if ( icacheData.get("sessionName") != null )
    {
      isessionName = (String)icacheData.get("sessionName");
    }


    if ( event != null )
    {

      // Only records the now/later choice as request attributes for prepareData to pick up; no
      // Schedule is built.
      if ( event.equals ("scheduleEvent") )
      {
        String radioSelection = request.getParameter("schedule");
        if(m_log.isDebugEnabled())
          m_log.debug("Schedule Later = " + radioSelection);
        if(radioSelection != null && radioSelection.equals("later"))
        {
          request.setAttribute("selectedLater",Boolean.TRUE);
          request.setAttribute("selectedNow",Boolean.FALSE);
        }
        else
        {
          request.setAttribute("selectedLater",Boolean.FALSE);
          request.setAttribute("selectedNow",Boolean.TRUE);

        }
      }

      // goto with value 2 forwards to the outbound add-target or inbound add-business page without
      // building a Schedule. Any other value is handled the same way as finish.
      if ( event.equals ("goto") )
      {
        String value = request.getParameter("value");
        String newPage = null;
        if(value.equals("2"))
        {
          if ( osessionName != null && osessionName.trim().length() > 0 )
          {
            newPage = URLUtil.getURL(
                    consoleServletPath+ "bam/dataOutboundSessionAddTarget", null);
          }
          else if ( isessionName != null && isessionName.trim().length() > 0 )
          {
            newPage = URLUtil.getURL(
                    consoleServletPath+ "bam/dataInboundSessionAddBusiness", null);
          }
        }
        else
        {
          Schedule schedule = null;
          String radioSelection = request.getParameter("schedule");
          // Choosing later stores a null schedule. Otherwise the Schedule is built from the bean,
          // and any bean errors keep the user on this page by returning null before anything is
          // stored.
          if(radioSelection != null && radioSelection.equals("later"))
          {
            schedule = null;
          }
          else
          {
            ScheduleSegmentBean sch = (ScheduleSegmentBean)getPageSegmentContext(request,
                    "SCHEDULE_SEGMENT", null).getPageSegmentBean();
            if(sch != null)
            {
              schedule = JobUIUtil.getSchedule(sch);
              if(schedule != null && m_log.isDebugEnabled())
                m_log.debug("Schedule information selected  is = " + schedule);
            }


            DataObject errors = sch.getErrors(request);
            if(errors != null)
            {
              // Stay on the same page and show the errors
              request.setAttribute("errors", errors);
              return null;
            }
          }

          // The schedule goes into the session map of whichever wizard is active, outbound first,
          // and the user is forwarded to that wizard's review page.
          if ( osessionName != null && osessionName.trim().length() > 0 )
          {
            ocacheData.put("schedule",schedule);
            newPage = URLUtil.getURL(
                    consoleServletPath+ "bam/dataOutboundSessionReview", null);
          }
          else if ( isessionName != null && isessionName.trim().length() > 0 )
          {
            icacheData.put("schedule",schedule);
            newPage = URLUtil.getURL(
                    consoleServletPath+ "bam/dataInboundSessionReview", null);
          }
        }
        return new PageForward(newPage,true);
      }

      // submit always builds a Schedule from the bean, ignoring the now/later radio, and stops on
      // bean errors before storing anything.
      if ( event.equals ("submit") )
      {

        ScheduleSegmentBean sch = (ScheduleSegmentBean)getPageSegmentContext(request,
                "SCHEDULE_SEGMENT", null).getPageSegmentBean();
        Schedule schedule = JobUIUtil.getSchedule(sch);
        DataObject errors = sch.getErrors(request);
        String newPage = null;
        if(errors != null)
        {
          // Stay on the same page and show the errors
          request.setAttribute("errors", errors);
          return null;
        }


        if ( osessionName != null && osessionName.trim().length() > 0 )
        {
          ocacheData.put("schedule",schedule);
          newPage = URLUtil.getURL(
                  consoleServletPath+ "bam/dataOutboundSessionReview", null);
        }
        else if ( isessionName != null && isessionName.trim().length() > 0 )
        {
          icacheData.put("schedule",schedule);
          newPage = URLUtil.getURL(
                  consoleServletPath+ "bam/dataInboundSessionReview", null);
        }
        return new PageForward(newPage, true);

      }

      // finish applies the now/later radio the same way goto does, then stores the result and
      // forwards to the review page.
      if ( event.equals ("finish") )
      {
        Schedule schedule = null;
        String radioSelection = request.getParameter("schedule");
        if(radioSelection != null && radioSelection.equals("later"))
        {
          schedule = null;
        }
        else
        {
          ScheduleSegmentBean sch = (ScheduleSegmentBean)getPageSegmentContext(request,
                  "SCHEDULE_SEGMENT", null).getPageSegmentBean();
          schedule = JobUIUtil.getSchedule(sch);
          if(schedule != null && m_log.isDebugEnabled())
            m_log.debug("Schedule information selected  is = " + schedule);

          DataObject errors = sch.getErrors(request);
          if(errors != null)
          {
            // Stay on the same page and show the errors
            request.setAttribute("errors", errors);
            return null;
          }
        }
        String newPage = null;
        if ( osessionName != null && osessionName.trim().length() > 0 )
        {
          ocacheData.put("schedule",schedule);
          newPage = URLUtil.getURL(
                  consoleServletPath+ "bam/dataOutboundSessionReview", null);
        }
        else if ( isessionName != null && isessionName.trim().length() > 0 )
        {
          icacheData.put("schedule",schedule);
          newPage = URLUtil.getURL(
                  consoleServletPath+ "bam/dataInboundSessionReview", null);
        }
        return new PageForward(newPage, true);
      }
    }
    // Reached only when no event branch above returned.
    BamMetrics.setCachedObject(context, request.getSession(),
                    "osessionCache", ocacheData, Long.MAX_VALUE);
    BamMetrics.setCachedObject(context, request.getSession(),
                    "isessionCache", icacheData, Long.MAX_VALUE);
    return super.handleEvent(pageInfo);
  }

}
