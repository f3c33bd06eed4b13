/*
 * Prepares the group status history page. It maps the chosen view to a period in days, stores that
 * period and a refresh URL on the request, and forwards to the history JSP. The navigator path and
 * the page header both use the localized status history label. Segment beans are always populated
 * without private caching, and the pageType parameter is kept among the page properties so the
 * chosen view survives a refresh.
 */
package oracle.sysman.eml.target.grps;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class GroupStatusHistoryController extends PageHandler
{
   

    /**
     * Prepares the group status history page.
     *
     * @param pageInfo     the page info.
     *
     * @return a PageForward.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext ctx = pageInfo.getServletContext();
        String pageType = request.getParameter("pageType");
        String param = request.getParameter("Refresh");
        String cntxPath = EMServletUtil.getContextPath(ctx) + "/";
        String destPage = EMServletUtil.getConsoleServletPath(ctx) + "/";
        ArrayList messages = new ArrayList();

        // The period defaults to one day. With no pageType, an existing period attribute on the
        // request is left as it is; with a pageType, byWeek gives 7, byMonth gives 31 and any
        // other value gives 1.
        String period="1";
        if (pageType ==null)
        {
            if ( request.getAttribute("period") == null)
                request.setAttribute("period", period);
        }
        else
        {

            if ("byWeek".equals(pageType))
            {
                period="7";
            }
            else if ("byMonth".equals(pageType))
            {
                period="31";
            }
            else
            {
                period="1";
            }
            request.setAttribute("period", period);
        }
        request.setAttribute("selectedViewData", pageType);
        request.setAttribute("RefreshData", Boolean.TRUE );
        // The properties are cloned before the event is added, so the map held by pageInfo does
        // not gain the event entry.
        HashMap props = (HashMap) pageInfo.getProperties();
        //Add event parameter to refresh buttons(apply)
        HashMap dfltProps1 = (HashMap)props.clone();
        dfltProps1.put("event", "Refresh");
        String refreshDest = URLUtil.getURL(destPage + "target/groups/view/statusHistory",dfltProps1);
        request.setAttribute("refreshDestination", refreshDest);

        pageInfo.setFileName("/target/groups/statusHistory.jsp");

        GroupsHelp.setHelpTopic(request, "target/groups/view/statusHistory");
        return super.prepareData(pageInfo);
    }
 
    /**
     * Get the links used to navigate to this site.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();

        ResourceBundle mntrBundle =
            (ResourceBundle) NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                               request);
        ResourceBundle grb = (ResourceBundle) NLSUtil.getBundle(GroupsMsg.class.getName(), request);
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

        // Four breadcrumb levels: all targets, the context, the group's home page, and this page.
        Link[] links = new Link[4];
        links[0] = new SelectionLink("targets");
        // A ctxType request parameter names the second level directly; otherwise it is Systems or
        // Groups depending on the target type.
        String ctxType = request.getParameter("ctxType");
        if(ctxType!=null)
          links[1] = new SelectionLink(ctxType);
        else
        {
          if(TargetUtil.isSystem(request, targetType))
            links[1] = new SelectionLink("Systems");
          else
            links[1] = new SelectionLink("Groups");
        }
        links[2] = new Link();
        //Dest text adds the target name to navi
        links[2].setText(MessageFormat.format(grb.getString("GROUP_HEADER"), typeDisplayString, targetName));
        //Dest page to target's homepage
        HashMap props = new HashMap();
        props.put("type", targetType);
        props.put("target", targetName);
        links[2].setDestination(IntegrationManager.getTargetHomepageURL(context, request, targetType, props));

        // The last link has no destination because it names the current page.
        links[3] = new Link();
        links[3].setText(mntrBundle.getString("STATUS_HISTORY"));
        return links;
    }
    
    /**
     * Returns the header string.
     *
     * @param        pageInfo the page info.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle mntrBundle =
            (ResourceBundle) NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                               request);
        return mntrBundle.getString("STATUS_HISTORY");

    }
    
    /**
     * Populates the page segment beans without private caching.
     *
     * @param      request        the HttpServletRequest
     */
    protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
    {
        // The caller's flag is ignored, and false is always passed.
        super.populatePageSegmentBeans(request,false);
    }
    

 /**
 * Keeps the pageType parameter in addition to the
 * properties allowed by the superclass.
 *
 * @param path the page path.
 * @param candidates The parameter map.
 *          
 * @return the filtered parameter map.
 */
    public Map filterPageProperties(String path, Map candidates)
        throws IllegalArgumentException
    {
        // Only a non-null pageType is added; everything else is what the superclass kept.
        HashMap dflt = (HashMap)super.filterPageProperties(path, candidates);
        Object selectedViewData = candidates.get("pageType");
        if (selectedViewData != null)
        {
            dflt.put("pageType", selectedViewData);
          }
        return dflt;

    }

    private static final Category m_log =  Category.getInstance(
                GroupStatusHistoryController.class);
}
