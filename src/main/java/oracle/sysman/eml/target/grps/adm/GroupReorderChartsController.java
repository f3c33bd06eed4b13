/*
 * Runs a page where the user reorders a group's charts, across several requests that share one
 * session cache entry. The first request carries an inter-page message with a return URL, optional
 * breadcrumb texts and the chart list. These are cached under a key built from the request's
 * target and type parameters, with charts keyed by their display order as a string. Each render
 * builds shuttle rows from that cache. A Continue event renumbers the charts in the submitted
 * order and sends them back to the return URL in a new message, while cancel just returns, and
 * both remove the cache entry.
 */
package oracle.sysman.eml.target.grps.adm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupChartInfo;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.eml.target.grps.GroupsHelp;

import org.apache.log4j.Category;

public class GroupReorderChartsController extends PageHandler
{
    /**
     * Shared logger; every early null return in this class is preceded by an error entry here.
     */
    private final static Category m_log = Category
        .getInstance(GroupReorderChartsController.class);

    /**
     * Only the first call after the calling page finds an inter-page message, so it fills the
     * cache; later calls for the same target and type render from the cache alone. Returns null
     * without setting a page when the message body is not a HashMap, the return URL is missing, or
     * nothing is cached.
     */
    public PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        String errMsg = (String) request.getAttribute("groupErrMsg");

        CacheManager cacheMgr  = (CacheManager) ServiceUtil.getService(
                                    (ServletContext)context, 
                                    CacheManager.class.getName());
        
        // The key depends on the target and type parameters, so later requests must carry the same
        // parameters or they will not find this entry.
        String CACHE_KEY = getCacheKey(request);

        //obtain the ipm from the inter page messages
        InterPageMessage ipm = MessageManager.consumeMessage(request);

        //this will be the first invocation that will have the ipm set.
        //it will contain all the information needed for the chart management.
        if(ipm != null)
        {
            HashMap chartsIPM = null;
            Object body = ipm.getBody();

            // Any other body type is treated as a foreign message and stops the page.
            if(!(body instanceof HashMap))
            {
                 m_log.error("groups:chart: unkmown inter page message");
                 return null;
            }

            chartsIPM = (HashMap) body;
            //obtain the url to return to
            String returnUrl = (String)chartsIPM.get("returnUrl");
            if(returnUrl == null)
            {
                m_log.error("groups: reorder chart: returnurl is unexpectedly null");
                return null;   
            }
            
            // May be null, in which case the empty map put below stays in the cache.
            List chartsList = (List)chartsIPM.get("groupChartsList");
            Map cacheData = new HashMap();
            cacheData.put("returnUrl", returnUrl);

            String breadCrumb1Text = (String) chartsIPM
                    .get("breadCrumb1Text");
            String breadCrumb2Text = (String) chartsIPM
                    .get("breadCrumb2Text");

            if (breadCrumb1Text != null)
            {
                cacheData
                        .put("breadCrumb1Text", breadCrumb1Text);
            }

            if (breadCrumb2Text != null)
            {
                cacheData
                        .put("breadCrumb2Text", breadCrumb2Text);
            }

            // Stored first so the cached entry always holds a map, even when no list was sent.
            cacheData.put("groupChartsList", new HashMap());
            if(chartsList !=null)
            {
                //map the charts by display order so that a chart is easy
                //to find by its key.
                Map chartInfoMap = new HashMap();
                // Keys are display orders as strings: a chart with display order 2 is stored under
                // "2". Two charts with the same order leave only the later one in the map.
                for(int i=0;i<chartsList.size();i++)
                {
                    GroupChartInfo chart = (GroupChartInfo)chartsList.get(i);
                    String index = Integer.toString(chart.getDisplayOrder());
                    chartInfoMap.put(index,chart);
                }

                cacheData.put("groupChartsList", chartInfoMap);
            }

            //now put it in the session cache
            cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);
        }

        //get the map of display order vs chartinfo objects
        Map cacheData = (Map) cacheMgr.getCachedObject(request.getSession(), CACHE_KEY);
        
        //nothing to show without the cached data
        if(cacheData == null)
            return null;
        
        // This is an empty map when the message had no chart list.
        Map groupChartsMap = (Map) cacheData.get("groupChartsList");
        // Puts the "viewBean" request attribute the JSP reads.
        prepareUIData(groupChartsMap,request);

        pageInfo.setFileName("/target/groups/admin/charts/chartsReorder.jsp");
        GroupsHelp.setHelpTopic(request, "target/groups/admin/charts/chartsReorder");

        return super.prepareData(pageInfo);
    }

    /**
     * Only "cancel" and "Continue" are acted on; any other event, or none, returns null.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        String eventName = request.getParameter("event");
        PageForward pageForward = null;

        if (!"cancel".equals(eventName) && !"Continue".equals(eventName))
        {
            return null;
        }

        pageForward = handleSubmitEvent(eventName,request);
        return pageForward;
    }

    /**
     * Builds four breadcrumb links. When nothing is cached, entries 1 and 2 stay null; the last
     * link has text but no destination.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletResponse();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(),
                request);
        Link[] links = new Link[4];

        links[0] = new SelectionLink("targets");


        String CACHE_KEY = getCacheKey(request);
        CacheManager cacheMgr  = (CacheManager) ServiceUtil.getService(
                                    (ServletContext)context, 
                                    CacheManager.class.getName());

        //cache data may be null if this gets called before prepareData() set it
        Map cacheData = (Map) cacheMgr.getCachedObject(session, CACHE_KEY);

        if (cacheData != null)
        {
            // The text may be null if the first message had no breadcrumb texts.
            links[1] = new SelectionLink((String) cacheData
                    .get("breadCrumb1Text"));

            String returnUrl = (String) cacheData
                    .get("returnUrl");
            String text = (String) cacheData
                    .get("breadCrumb2Text");

            links[2] = new Link();
            links[2].setText(text);
            links[2].setShortDesc(text);
            links[2].setDestination(returnUrl);
        }

        //the link for this page itself
        links[3] = new Link();
        links[3]
                .setText(grb
                        .getString("REORDER_CHARTS"));

        return links;
    }

    /**
     * Looks up keys "0" to size-1 in turn, so display orders must run without gaps from zero. With
     * orders 0, 1 and 3 the size is 3, key "2" is missing, and the bean is set to "errNode" with
     * the message and returned early, with no rows. Otherwise one row per chart is added in
     * display order, and "nodeValue" is "okNode".
     */
    private void prepareUIData(Map groupChartsMap,HttpServletRequest request)
    {
        //set the viewBean so that the jsp can display the appropriate page
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        Locale locale = NLSUtil.getClientLocale(request);
        ResourceBundle grb = ResourceBundle.getBundle(GroupsMsg.class.getName(),
                locale);
        Map viewBean = new HashMap();

        //get the appropriate header string
        viewBean.put("header",grb
                        .getString("REORDER_CHARTS"));
        
        GenDataObjectList keyValueList = new GenDataObjectList(false);

        for (int i = 0; i < groupChartsMap.size(); i++)
        {
            GroupChartInfo groupChart = (GroupChartInfo) groupChartsMap
                    .get(Integer.toString(i));

            if(groupChart == null)
            {
                m_log.error("groups: reorder charts: unable to obtain chart at index :"+i+" size of chartsmap is: "+groupChartsMap.size());
                viewBean.put("nodeValue","errNode");
                viewBean.put("errorMessage","unable to obtain chart at index :"+i+" size of chartsmap is: "+groupChartsMap.size());
                request.setAttribute("viewBean",viewBean);
                return;
            }

            String memberTargetType = groupChart.getMemberTgtType();

            //obtain the display member target type
            String localizedType = TargetMetricUtil
                    .getLocalizedTargetTypeLabel(request, memberTargetType);
            // Falls back to the raw type name when no localized label exists.
            String typeName = (localizedType != null) ? localizedType
                    : memberTargetType;

            //obtain the display metric column label
            String dispMetricColumn = TargetMetricUtil.getLocalizedLabel(
                    request, groupChart.getMemberTgtType(), groupChart
                            .getMetricColumnLabel(), groupChart
                            .getMetricColumnNlsId());

            //final string to display
            String dispLabel = typeName + " : " + dispMetricColumn;

            //get the string description of the chart type
            String dispChartType = GroupUtil
                    .getChartDescription(request, groupChart);

            //now get the original string to display
            //with a placeholder
            String keyValueLabel = MessageFormat.format(grb
                    .getString("REORDER_CHART_LABEL_TEXT"), dispLabel,
                    dispChartType);

            // we need something unique for both value or name so that we can identify
            //the chart. So just use displayorder.
            String keyValue = Integer.toString(groupChart.getDisplayOrder());

            DictionaryData oneRow = new DictionaryData();
            oneRow.put("text", keyValueLabel);
            oneRow.put("value", keyValue);
            keyValueList.addItem(oneRow);
        }

        viewBean.put("keyValueList", keyValueList);
        viewBean.put("nodeValue","okNode");
        request.setAttribute("viewBean",viewBean);  
    }

    /**
     * Returns null, leaving the cache entry in place, when nothing is cached or a submitted value
     * matches no chart.
     */
    private PageForward handleSubmitEvent(String eventName,HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();


        String CACHE_KEY = getCacheKey(request);

        CacheManager cacheMgr  = (CacheManager) ServiceUtil.getService(
                                    (ServletContext)context, 
                                    CacheManager.class.getName());
 
        Map cacheData = (Map) cacheMgr.getCachedObject(request.getSession(), CACHE_KEY);

        if(cacheData == null)
            return null;

        //get the return URL.
        String returnUrl = (String)cacheData.get("returnUrl");

        // This is empty when the first message had no chart list.
        Map oldGroupsMap = (Map) cacheData.get("groupChartsList");
        // Sized to the old chart count; charts missing from the submitted list are dropped from
        // the result.
        List reorderedChartsList =  new ArrayList(oldGroupsMap.size());

        if("Continue".equals(eventName))
        {
            //this is what is in the left side after it was reordered or passed as is.
            String keyValues = request.getParameter("shuttle:leading:items");
            if(keyValues != null)
            {
                StringTokenizer tokens =  new StringTokenizer(keyValues,";");
                int count=0;

                while(tokens.hasMoreTokens())
                {
                    String keyValue = tokens.nextToken();

                    if (keyValue.trim().length() > 0)
                    {
                        //get the appropriate chart for this value
                        GroupChartInfo groupChart = (GroupChartInfo)oldGroupsMap.get(keyValue);
                        if(groupChart == null)
                        {
                            m_log.error("Error: group charts reorder: chartinfo is unexpectedly null");
                            return null;
                        }
                        // Changes the cached chart objects themselves, not copies made here.
                        groupChart.setDisplayOrder(count++);
                        reorderedChartsList.add(groupChart);
                    } 
                }
            }

            Map manageChartMessage = new HashMap();
            //pass the reordered charts back to the calling page.
            manageChartMessage.put("groupChartsList",
                    reorderedChartsList);
            MessageManager mm = MessageManager.getInstance(session);
            InterPageMessage chartInfoIPM = new InterPageMessage();
            chartInfoIPM.setBody(manageChartMessage);
            // The message travels as part of the return URL, which is how the calling page
            // receives the reordered list.
            returnUrl = mm.appendToURL(returnUrl, chartInfoIPM);
        }

        // Runs for both events, so a fresh message is needed to open the page again.
        cacheMgr.removeCachedObject(request.getSession(), CACHE_KEY);

        return new PageForward(returnUrl, true);
    }

    /**
     * With target "g1" and type "t", this gives "groups_t_g1_reorderChart". Without a target, all
     * requests share one key; with a target but no type, the text "null" is built into the key.
     */
    String getCacheKey(HttpServletRequest request)
    {
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");

        if(targetName == null)
            return "groups_"+"reorderChart";

        return "groups_"+targetType+"_"+targetName+"_"+"reorderChart";
    }

    /**
     * Uses the client locale and the same bundle key as the navigator path's last link.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        Locale locale = NLSUtil.getClientLocale(request);
        ResourceBundle grb = ResourceBundle.getBundle(GroupsMsg.class.getName(), locale);

        return grb.getString("REORDER_CHARTS"); 
    }
}
