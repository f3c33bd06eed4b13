/*
 * Drives the create flow for CA jobs on top of MainController, across three pages: general,
 * parameters and credentials. Subtab events map to page names, and page names map to indices 0 to
 * 2. A fixed set of request parameters is carried into every page URL, and sheet events are saved
 * through MainJobBean over a private connection. A successful sheet event leaves a JobMessage in
 * the request for the sheet, and a failed one logs its error list and returns it. The userCA
 * context changes both the return URL and the side navigation.
 */
package oracle.sysman.eml.jobs.ca;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.create.MainController;
import oracle.sysman.eml.jobs.create.MainJobBean;
import oracle.sysman.eml.jobs.create.ParametersIntgBean;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * The controller class for Create CA jobs.
 */

public class CACreateController extends MainController
{

    private static final Category m_log = Category.getInstance(CACreateController.class);

    /**
     * Filter the given set of per-page properties.
     */
    public Map filterPageProperties(String path, Map candidates)
            throws IllegalArgumentException
    {
        Map newProps = super.filterPageProperties(path, candidates);

        // These are the same keys that getUrlProperties copies from the request, so the CA
        // parameters added to page URLs survive filtering; unlike the task controller, "ctxType"
        // is not in this list.
        Object[] keepKeys = { "msCacheName", "type", "target",
                              "templateTargetType", "templateName", "mode", "metric", "metricColumn" };

        // The unfiltered candidates and the superclass result are both passed in, and newProps is
        // what gets returned afterwards.
        keepSpecificPageProperties(candidates, newProps, keepKeys, false);

        return newProps;
    }

    protected PageForward prepareData(PageInfo pageInfo) throws IOException,
            ServletException
    {
        PageForward forward = super.prepareData(pageInfo);

        return forward;
    }


    /**
     * Is this event a special one that causes a page switch
     * (onGeneralSubtab, onParametersSubtab, onCredentialsSubtab)?
     * 
     * @param event  The event name.
     * 
     * @return null if not a special switch page event, otherwise, the page name.
     */
    protected String isPageSwitchEvent(String event)
    {
        // Any other event, including null, yields null, which callers such as getFirstPageForward
        // treat as "no page switch".
        String newPage = null;
        if ("onGeneralSubtab".equals(event))
        {
            newPage = "jobs/ca/general";
        }
        else if ("onParametersSubtab".equals(event))
        {
            newPage = "jobs/ca/parameters";
        }
        else if ("onCredentialsSubtab".equals(event))
        {
            newPage = "jobs/ca/credentials";
        }
        return newPage;
    }


    protected int getPageIndex(String pageName)
    {
        // Null and unknown page names both give 0, so they are indexed like the general page.
        int pageIndex = 0;
        if (pageName == null)
        {
            return pageIndex;
        }

        if (pageName.equals("jobs/ca/general"))
        {
            pageIndex = 0;
        }
        else if (pageName.equals("jobs/ca/parameters"))
        {
            pageIndex = 1;
        }
        else if (pageName.equals("jobs/ca/credentials"))
        {
            pageIndex = 2;
        }   

        return pageIndex;
    }

    protected String getSheetFilename()
    {
        return "jobs/ca/caCreate";
    }


    protected boolean isParametersPage(String pageName)
    {
        return (pageName != null && pageName.equals("jobs/ca/parameters"));
    }


    /**
     * Get the NLS-ID for the instructions to select a target for a job.
     * 
     * @param request  The servlet request.
     * @return The NLS-ID.
     */
    protected String getSelectTargetTypeInstrNlsId(HttpServletRequest request)
    {
        return "SELECT_TARGET_TYPE_INSTR_CA";
    }


    /**
     * Is this event a special one that is handled within the sheet?
     * 
     * @param event  The event name.
     */
    protected boolean isSheetEvent(String event)
    {
      boolean bReturnValue = false;

      if (event == null)
        return bReturnValue;

      // "cancel" is accepted here but has no branch in handleSheetEvent, so it ends with errors
      // still null and a JobMessage whose job id is null.
      if (event.equals("editFromFixCA") ||
          event.equals("saveToCALibrary") ||
          event.equals("saveToMonitoringSettings") ||
          event.equals("cancel"))
      {
        bReturnValue = true;
      }

      return bReturnValue;
    }


    /**
     * Handle the sheet action.
     * 
     * @param event    The event type.
     * @param request  The servlet request.
     * 
     * @return null on success, otherwise the list of error messages.
     */
    protected List handleSheetEvent(String event, HttpServletRequest request)
    {
        // Stays null unless a branch reports errors or a SQLException is caught; null is the
        // success signal that triggers the JobMessage below.
        List errors = null;

        m_log.debug("handling sheet event " + event);

        if (event == null)
        {
            return null;
        }

        // Retrieve stuff common to all events.
        MainJobBean mainJobBean = getMainJobBean(request);
        // The connection service and connection are shared by all three branches; the connection
        // is obtained inside the try so the finally block closes it whatever branch runs or fails.
        ServletContext context = request.getSession().getServletContext();
        ConnectionService connSrv = (ConnectionService)ServiceUtil.
            getService(context, ConnectionService.class.getName());
        Connection conn = null;
        String jobId = null;

        try
        {
            conn = connSrv.getPrivateConnection(request);
            // Built from the request and used by the editFromFixCA and saveToCALibrary branches;
            // the monitoring-settings branch ignores it.
            ParametersIntgBean intgBean = new ParametersIntgBean(request);

            if (event.equals("editFromFixCA"))
            {
                // The target name and target type are special in this
                // call.
                String targetName = request.getParameter("target");
                String targetType = request.getParameter("type");
                // Here "target" and "type" are read as the target name and type to edit for,
                // rather than only passed through as page properties.
                errors = mainJobBean.editFromFixCA(conn, intgBean,
                    targetName, targetType);
                if (errors == null)
                {
                    // The job id is only read after a successful edit; on failure it stays null.
                    jobId = mainJobBean.getJobID();
                }
            }
            else if (event.equals("saveToMonitoringSettings"))
            {
                m_log.debug("handling saveToMonitoringSettings event");
                HttpSession session = request.getSession();
                CacheManager cacheMgr = (CacheManager)ServiceUtil.
                    getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                String cacheName = request.getParameter("msCacheName");
                // The session cache holds the monitoring-settings map under the name passed in
                // "msCacheName"; a missing entry, for example an expired or unknown name, yields
                // null.
                HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
                if (cacheMap == null)
                {
                    // Without the cached map nothing can be saved, so a single localized
                    // MS_CACHE_ERROR message becomes the error list.
                    errors = new ArrayList();
                    ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), NLSUtil.getClientLocale(request));
                    errors.add(jobsRB.getString("MS_CACHE_ERROR"));
                }
                else
                {
                    errors = mainJobBean.saveToMonitoringSettings(cacheMap, conn);
                }
            }
            else if (event.equals("saveToCALibrary"))
            {
                m_log.debug("handling saveToCALibrary event");
                errors = mainJobBean.saveToCALibrary(conn, intgBean, event);
                if (errors == null)
                {
                    // The library save reports the source job's id rather than getJobID, so the
                    // JobMessage points at the job the save came from.
                    jobId = mainJobBean.getSourceJobID();
                }
            }
        }
        catch (SQLException e)
        {
            m_log.error(e, e);
            // No error list exists yet when the exception comes from one of the bean calls,
            // because the assignment never completed, so one is created before the localized SQL
            // message is appended.
            if (errors == null)
            {
                errors = new ArrayList();
            }
            String error = JobUtil.getSQLExceptionMessage(e,
                NLSUtil.getClientLocale(request));
            errors.add(error);
        }
        finally
        {
            JDBCUtil.close(conn);
        }


        // On success, add a JobMessage object so that the sheet knows
        // that everything has completed successfully.
        if (errors == null)
        {
            // Action, context type, event, job type, name and id are copied from the bean so the
            // sheet can tell which event finished; the context type is only set when the flags
            // bean has one.
            JobMessage jobMessage  = new JobMessage();
            jobMessage.setAction(mainJobBean.getFlagsBean().getAction());
            String ctxType = mainJobBean.getFlagsBean().getCtxType();
            if (ctxType != null)
            {
                jobMessage.setCtxType(ctxType);
            }
            jobMessage.setEvent(event);
            jobMessage.setJobType(mainJobBean.getType());
            jobMessage.setJobName(mainJobBean.getGeneralBean().getName());
            jobMessage.setJobId(jobId);
            request.setAttribute("jobMessageObject", jobMessage);
        }
        else
        {
            // The list is logged here and also returned, so the caller can show the same messages.
            JobUtil.logErrorList(m_log, "Failed to handle sheet event", errors);
        }

        return errors;
    }

    /**
     * Get the return URL.  For the userCA context this is the jobs table;
     * otherwise a cache key derived from the request is used to look up
     * the cached return URL within the session.
     */
    protected String getReturnURL(HttpServletRequest request)
    {
        String returnURL = null;
        String ctxType = request.getParameter("ctxType");
        // For ctxType "userCA" the URL is built directly: the context path of "jobs/jobsTable"
        // with ctxType=userCA added as a property, so the user returns to the jobs table in that
        // context.
        if (ctxType != null && ctxType.equals("userCA"))
        {
            returnURL = "jobs/jobsTable";
            returnURL = ServletUtil.getServletContextPath(request, returnURL);
            Map properties = new HashMap();
            properties.put("ctxType", ctxType);
            returnURL = URLUtil.getURL(returnURL, properties, null);
        }
        else
        {
            HttpSession session = request.getSession();
            CacheManager cacheMgr = (CacheManager)ServiceUtil.
                getService(session.getServletContext(),
                    "oracle.sysman.emSDK.svc.cache.CacheManager");
            // Any other context relies on a return URL cached earlier in the session under a key
            // derived from the request; if nothing was cached, null is returned.
            String cacheKey = JobUtil.getCacheKey(request,
                "createUIReturnURL");
            returnURL = (String)cacheMgr.getCachedObject(session, cacheKey);
        }
        return returnURL;
    }


    /**
     * Get the full set of per-page properties.
     */
    protected Map getUrlProperties(HttpServletRequest request)
    {
        // Starts from the superclass properties and adds each CA parameter only when present in
        // the request. For example, a request with type and target but no template parameters adds
        // exactly those two keys.
        Map pageProperties = super.getUrlProperties(request);
        String targetType = request.getParameter("type");
        if (targetType != null)
        {
            pageProperties.put("type", targetType);
        }
        String targetName = request.getParameter("target");
        if (targetName != null)
        {
            pageProperties.put("target", targetName);
        }
        String cacheName = request.getParameter("msCacheName");
        if (cacheName != null)
        {
            pageProperties.put("msCacheName", cacheName);
        }
        String templateTargetType = request.getParameter("templateTargetType");
        if (templateTargetType != null)
        {
            pageProperties.put("templateTargetType", templateTargetType);
        }
        String templateName = request.getParameter("templateName");
        if (templateName != null)
        {
            pageProperties.put("templateName", templateName);
        }
        String templateMode = request.getParameter("mode");
        if (templateMode != null)
        {
            pageProperties.put("mode", templateMode);
        }
        String metric = request.getParameter("metric");
        if (metric != null)
        {
            pageProperties.put("metric", metric);
        }
        String metricColumn = request.getParameter("metricColumn");
        if (metricColumn != null)
        {
            pageProperties.put("metricColumn", metricColumn);
        }
        return pageProperties;
    }


    /**
     * Get the "starting page".
     */
    protected PageForward getFirstPageForward(HttpServletRequest request)
    {
        Map pageProperties = getUrlProperties(request);
        // An optional parameter naming a subtab event. For example, "onCredentialsSubtab" starts
        // the flow on "jobs/ca/credentials"; an absent or unrecognized value falls back to the
        // general page.
        String startingPageEvent =
            request.getParameter("startingPageEvent");

        // Adjust the starting page based on startingPageEvent.
        String newPage = null;
        if (startingPageEvent != null)
        {
            newPage = isPageSwitchEvent(startingPageEvent);
        }
        if (newPage == null)
        {
            newPage = "jobs/ca/general";
        }
        String destPage = ServletUtil.getServletContextPath(request, newPage);
        // The URL carries the same properties as every other page, so the CA parameters are
        // present from the first page on.
        destPage = URLUtil.getURL(destPage, pageProperties, null);

        PageForward pageForward = new PageForward(destPage, true);
        return pageForward;
    }


    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      String                  ctxType =  request.getParameter("ctxType");
      // Only the userCA context gets the admin side navigation bean, stored in the request before
      // the superclass builds the path; other contexts set no attribute.
      if("userCA".equals(ctxType)) {    
          AdminSideNavData adminSideNavData = new  AdminSideNavData(pageInfo);
          request.setAttribute("adminSideNavBean", adminSideNavData);
      }     
      
        return super.getNavigatorPath(pageInfo);
    }


    protected String getHelpTopic(String pageSegmentType)
    {
        if (pageSegmentType == null)
        {
            return null;
        }

        String helpTopic = null;

        // The segment types matched here are the shared "jobs/main/..." pages, not the
        // "jobs/ca/..." page names. Parameters uses a prefix match, so any segment starting with
        // "jobs/main/parameters" maps to the parameters topic, while general and credentials need
        // an exact match; anything else returns null.
        if (pageSegmentType.equals("jobs/main/general"))
        {
            helpTopic = "corr_cs_create_general_page ";
        }
        else if (pageSegmentType.startsWith("jobs/main/parameters"))
        {
            helpTopic = "oemjobs_cs_create_parameters";
        }
        else if (pageSegmentType.equals("jobs/main/credentials"))
        {
            helpTopic = "oemjobs_cs_create_credentials";
        }
        return helpTopic;
    }


}
