/*
 * Drives the task variant of the CA flow on top of TaskController, with its pages under
 * "jobs/mtca/task" (general, parameters and credentials, indexed 0 to 2). Unlike the create
 * controller, it builds its URL property map from the request alone, including ctxType, and it
 * always starts on the general page. In the userCA context it installs the admin side navigation
 * before the superclass builds the navigator path.
 */
package oracle.sysman.eml.jobs.ca;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.create.TaskController;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.util.servlet.ServletUtil;

public class CATaskController extends TaskController
{

    /**
     * Filter the given set of per-page properties.
     */
    public Map filterPageProperties(String path, Map candidates)
            throws IllegalArgumentException
    {
        Map newProps = super.filterPageProperties(path, candidates);

        // Matches the keys set by getUrlProperties below, including "ctxType", so the context
        // carried in page URLs is not filtered out between pages.
        Object[] keepKeys = { "ctxType", "msCacheName", "type", "target",
                "templateTargetType", "templateName", "mode", "metric", "metricColumn" };

        keepSpecificPageProperties(candidates, newProps, keepKeys, false);

        return newProps;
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
     * Is this event a special one that causes a page switch
     * (onGeneralSubtab, onParametersSubtab, onCredentialsSubtab)?
     * 
     * @param event  The event name.
     * 
     * @return null if not a special switch page event, otherwise, the page name.
     */
    protected String isPageSwitchEvent(String event)
    {
        // Unrecognized or null events return null, meaning no page switch.
        String newPage = null;
        if ("onGeneralSubtab".equals(event))
        {
            newPage = "jobs/mtca/task/general";
        }
        else if ("onParametersSubtab".equals(event))
        {
            newPage = "jobs/mtca/task/parameters";
        }
        else if ("onCredentialsSubtab".equals(event))
        {
            newPage = "jobs/mtca/task/credentials";
        }
        return newPage;
    }


    protected int getPageIndex(String pageName)
    {
        // Null or unrecognized names give 0, the same index as the general page.
        int pageIndex = 0;
        if (pageName == null)
        {
            return pageIndex;
        }

        if (pageName.equals("jobs/mtca/task/general"))
        {
            pageIndex = 0;
        }
        else if (pageName.equals("jobs/mtca/task/parameters"))
        {
            pageIndex = 1;
        }
        else if (pageName.equals("jobs/mtca/task/credentials"))
        {
            pageIndex = 2;
        }   

        return pageIndex;
    }


    protected boolean isParametersPage(String pageName)
    {
        return (pageName != null &&
            pageName.equals("jobs/mtca/task/parameters"));
    }


    /**
     * Get the full set of per-page properties.
     */
    protected Map getUrlProperties(HttpServletRequest request)
    {
        // A fresh map rather than the superclass properties, so only the listed request parameters
        // end up in page URLs. For example, a request with ctxType=userCA and msCacheName set
        // yields just those two entries.
        Map properties = new HashMap();
        String ctxType = request.getParameter("ctxType");
        if (ctxType != null)
        {
            properties.put("ctxType", ctxType);
        }
        String msCacheName = request.getParameter("msCacheName");
        if (msCacheName != null)
        {
            properties.put("msCacheName", msCacheName);
        }
        String targetType = request.getParameter("type");
        if (targetType != null)
        {
            properties.put("type", targetType);
        }
        String targetName = request.getParameter("target");
        if (targetName != null)
        {
            properties.put("target", targetName);
        }
        String templateTargetType = request.getParameter("templateTargetType");
        if (templateTargetType != null)
        {
            properties.put("templateTargetType", templateTargetType);
        }
        String templateName = request.getParameter("templateName");
        if (templateName != null)
        {
            properties.put("templateName", templateName);
        }
        String templateMode = request.getParameter("mode");
        if (templateMode != null)
        {
            properties.put("mode", templateMode);
        }
        String metric = request.getParameter("metric");
        if (metric != null)
        {
            properties.put("metric", metric);
        }
        String metricColumn = request.getParameter("metricColumn");
        if (metricColumn != null)
        {
            properties.put("metricColumn", metricColumn);
        }
        return properties;
    }


    /**
     * Get the "starting page".
     */
    protected PageForward getFirstPageForward(HttpServletRequest request)
    {
        Map pageProperties = getUrlProperties(request);

        // The start page is fixed: no startingPageEvent parameter is consulted, unlike the create
        // controller.
        String newPage = "jobs/mtca/task/general";

        String destPage = ServletUtil.getServletContextPath(request, newPage);
        destPage = URLUtil.getURL(destPage, pageProperties, null);

        PageForward pageForward = new PageForward(destPage, true);
        return pageForward;
    }


    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      String                  ctxType =  request.getParameter("ctxType");
      // Only the userCA context gets the "adminSideNavBean" request attribute; the superclass
      // still builds the path in every case.
      if("userCA".equals(ctxType)) {    
          AdminSideNavData adminSideNavData = new  AdminSideNavData(pageInfo);
          request.setAttribute("adminSideNavBean", adminSideNavData);
      }     
      
        return super.getNavigatorPath(pageInfo);
    }


}
