package oracle.sysman.eml.ecm.policy.trend;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.ecm.policy.PolicyViolationsSummaryBean;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.OnlineHelp;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

/**
 * The controller for Policy Trend overview page.
 */
public class PolicyTrendOverviewController extends PageHandler
{
    /**
     * Page forward attribute name - PageForward object (if any) associated with
     * current request 
     */
    public static final String PAGE_FORWARD_ATTR = "fwdRqd";
    
    // logger
    private static Category m_logger = Category.
                        getInstance("eml.ecm.policy.trend.PolicyTrendOverviewController");
    /**
     * @see PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String event = request.getParameter("event");
        request.getParameter("type");

        String showAllViolCount = request.getParameter("showAllViol");
        // Group view is the default; only an explicit "false" (any case) for showAllViol selects
        // the target view, so a missing or misspelt value still shows the group page.
        boolean isGroup = true;
        if (showAllViolCount != null && showAllViolCount.equalsIgnoreCase("false"))
            isGroup = false;
        
        // A PageForward left on the request under PAGE_FORWARD_ATTR wins over every event, so
        // nothing below runs and neither the summary segments nor the request attributes are set.
        PageForward pageFwd = getPageForward(pageInfo);
        if(pageFwd != null)
            return pageFwd;

        if(event != null)
        {
            if (event.equals("goto"))
            {
                onGoTo(pageInfo,isGroup);
            }

            else if (event.equals("sort"))
            {
                onSort(pageInfo,isGroup);
            }
            // Supports custom period selection
            else if (event.equals("timePeriodChg"))
            {
                String timePeriod = request.getParameter("timePeriod");
                // Only the "custom" choice leaves this page; any other period falls through and
                // the page is rebuilt with the new timePeriod parameter.
                if(null != timePeriod && timePeriod.equals("custom"))
                {
                    // The bean is read from the session without repopulating it, so the data range
                    // passed on is the one from the last rendered view.
                    PolicyTrendOverviewJspBean bean = getBeanFromSession(isGroup, pageInfo);
                    // The boolean flag marks this forward as a redirect to the generated URL.
                    pageFwd = new PageForward(getTrendCustomPeriodPage(pageInfo,bean), true);
                    return pageFwd;
                }
            }
        }

        // Summary segments are configured before the file name is set and before getBean
        // repopulates the trend bean, so the segments read the session dates as they were before
        // getBean clears them on an initial request.
        integratePolicyViolSummary(pageInfo,isGroup);
        String newPage = getNewPage(pageInfo,isGroup);
        pageInfo.setFileName(newPage);
        // Initialize the request attributes used by the jsp
        setRequestAttributes(pageInfo,isGroup);
        return null;
    }

    /**
     * Builds the URL of the custom period page, carrying the current filters plus the previous
     * period and the hour-aligned span of collected data, so that page can offer the same view
     * back and limit its date choice.
     */
    private String getTrendCustomPeriodPage(PageInfo pageInfo, PolicyTrendOverviewJspBean bean)
    {
        IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
        URLGenerator ug = im.getPageURLGenerator("POLICY_VIOL_CUSTOM_PERIOD");

        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);
        
        String name = request.getParameter("target");
        String type = request.getParameter("type");
        String memberTargetTypeFilter = request.getParameter("targetTypeFilter");

        String timePeriod = request.getParameter("timePeriod");
        String categoryName = request.getParameter("category");
        
        String ctxType = request.getParameter("ctxType");
        
        String showAllViolCnt = request.getParameter("showAllViol");

        HashMap props = new HashMap();

        props.put("target",name);
        props.put("type",type);
        props.put("targetTypeFilter",memberTargetTypeFilter);
        props.put("timePeriod",timePeriod);
        props.put("category",categoryName);
        props.put("ctxType",ctxType);
        props.put("showAllViol",showAllViolCnt);
        
        if(null != bean)
        {
            // pass the previous view selection to the custom period page
            props.put("prevTimePeriod",bean.getTimePeriod());
            Timestamp dataAvailableStartDate = bean.getCollectedDateMin();
            Timestamp dataAvailableEndDate   = bean.getCollectedDateMax();
            // Only the start date is checked; the end date is assumed present whenever the start
            // is.
            if(null != dataAvailableStartDate)
            {
                long dataAvailableStartTime_lng = truncateMinSec(dataAvailableStartDate);
                long dataAvailableEndTime_lng   = truncateMinSec(dataAvailableEndDate);
                // When all data falls within one hour both ends truncate to the same value, e.g.
                // 10:05 and 10:40 both become 10:00; the end is moved to 11:00 so the range is
                // never empty.
                if(dataAvailableStartTime_lng == dataAvailableEndTime_lng)
                {
                    dataAvailableEndTime_lng = add1Hour(dataAvailableEndTime_lng);
                }
                // Times are passed as epoch milliseconds in decimal text.
                props.put("dataAvailableMinTime", dataAvailableStartTime_lng+"");
                props.put("dataAvailableMaxTime", dataAvailableEndTime_lng+"");
            }
        }
        
        String url = ug.getURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), props);
        
        return url;
    }
    /**
     * Adds one hour in the server's default time zone through Calendar, so a daylight saving
     * change is handled by the calendar rather than by adding a fixed 3,600,000 ms.
     */
    private long add1Hour(long dataAvailDate)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new java.util.Date(dataAvailDate));
        c.add(Calendar.HOUR, 1);
        return c.getTime().getTime() ;
    }
    /**
     * Drops minutes, seconds and milliseconds in the server's default time zone, e.g. 14:37:22.500
     * becomes 14:00:00.000; the hour is kept.
     */
    private long truncateMinSec(Timestamp date)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(new java.util.Date(date.getTime()));
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        return c.getTime().getTime();
    }
    
    /**
     * On top of what the base class keeps, these optional keys are carried over from the candidate
     * properties when present.
     */
    public Map filterPageProperties(String path, Map candidates)
        throws IllegalArgumentException 
    {
        Map newProps = super.filterPageProperties(path, candidates);
        Object optKeys[] = {
            "target", "type", "groupName", "groupType"
            , "ctxType", "showAllViol"
        };
        keepSpecificPageProperties(candidates, newProps, optKeys, false);
        return newProps;
    }

    protected PageForward getPageForward(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
        return pageFwd;
    }

    /**
     * Creates and adds links to navigator path.
     * 
     * @param pageInfo object which encapsulates request information
     * @return navigator path in the form of array with Link objects 
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Link[] path = null;
        Vector vect = new Vector();
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String targetName = null;
        String targetType = null;
        String ctxType    = null; 
        
        ctxType    = request.getParameter("ctxType");
        targetName = request.getParameter("target");
        targetType = request.getParameter("type");
        
        Link tmpLink = new Link();
        //Build navigator path root
        tmpLink.setName("/");
        vect.addElement(tmpLink);
        tmpLink = new Link();
        //Build navigator path element "Targets"
        tmpLink.setName("targets");
        vect.addElement(tmpLink);
        //Build navigator path element depending on target context type
        tmpLink = new Link();
        // A missing context type is shown as "All Targets", and that value is then left out of the
        // target homepage URL so the link does not carry a context type.
        if(ctxType == null)
            ctxType = "All Targets";
        tmpLink.setName(ctxType);
        vect.addElement(tmpLink);
        
        HashMap props = new HashMap();
        props.put("target",targetName);
        props.put("type", targetType);
        if(!ctxType.equals("All Targets"))
            props.put("ctxType", ctxType);
        String url =  IntegrationManager.getTargetHomepageURL(context,request,targetType,props);
        
        //Build navigator path element "current target"
        //Add usual target information - target type and target name
        String msg = TargetUtil.getTypeName(context, request, targetName, targetType) + ": " + targetName;
        tmpLink = new Link();
        tmpLink.setName(msg);
        tmpLink.setDestination(url);
        tmpLink.setText(msg);
        vect.addElement(tmpLink);
        //Build navigator path element for current page
        tmpLink = new Link();
        tmpLink.setName(pageInfo.getFileName());
        tmpLink.setText(getPageHeader(pageInfo));
        vect.addElement(tmpLink);
        //Convert current navigator path to array of Link objects
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }

    /**
     * Method which sets attribute values into request object. Since we are not 
     * forwarding the request to JSP page we should copy all necessary attributes
     * from bean object to request.
     *  
     * @param pageInfo object which encapsulates request and response objects
     * @param isGroup flag for the group/target trend overview
     */
    protected void setRequestAttributes(PageInfo pageInfo, boolean isGroup)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Object beanObject = getBean(pageInfo, isGroup);
        // "1" is the default period both when the parameter is missing and when it is blank; with
        // no bean none of the attributes are set.
        String timePeriod = "1";
        if(beanObject != null)
        {
            timePeriod = request.getParameter("timePeriod");
            if(timePeriod == null || timePeriod.trim().equals(""))
            {
                timePeriod = "1";
            }
            request.setAttribute("trendOverviewBean", beanObject);
            request.setAttribute("selectedViewData",timePeriod);
            request.setAttribute("selectedCategoryData", request.getParameter("category"));
            request.setAttribute("selectedTargetTypeData", request.getParameter("targetTypeFilter"));
        }
    }

    /**
     * Method which gets bean object. The group or target bean is taken from the
     * user session (created there if missing) and populated with the data
     * matching the current request filters.
     *  
     * @param pageInfo object which encapsulates request and response objects
     * @param isGroup flag for the group/target trend overview
     * @return bean object which is used for obtaining data from the model
     */
    public Object getBean(PageInfo pageInfo, boolean isGroup)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        
        String name = request.getParameter("target");
        String type = request.getParameter("type");
        String memberTargetTypeFilter = request.getParameter("targetTypeFilter");

        String timePeriod = request.getParameter("timePeriod");
        String categoryName = request.getParameter("category");

        String ctxType = request.getParameter("ctxType");

        String event    = request.getParameter("event");
        // Start and end dates live in the session as decimal epoch-millisecond strings; they are
        // read before the removal below, so the first request of a visit still uses any range
        // stored earlier.
        String startDate = (String)session.getAttribute("startDate");
        String endDate   = (String)session.getAttribute("endDate");
        PolicyTrendOverviewJspBean bean = null;
        PolicyTrendOverviewFilterInfo info = null;

        // On the initial page request clear the stored date range from the session
        if(event == null)
        {
            session.removeAttribute("startDate");
            session.removeAttribute("endDate");
        }

        if (isGroup)
        {

            // The group constructor takes the target name and type as group name and type and the
            // targetTypeFilter as member target type; the target constructor below ignores that
            // filter.
            info = new PolicyTrendOverviewFilterInfo(
                    name, type,
                    memberTargetTypeFilter, categoryName, timePeriod,
                    event, ctxType, startDate, endDate);
            // ctxType may be null. this should be handled in the datasource
            bean = getBeanFromSession(true, pageInfo);
        }
        else
        {

            info = new PolicyTrendOverviewFilterInfo(
                    name, type,
                    categoryName, timePeriod,
                    event, ctxType, startDate, endDate);
            bean = getBeanFromSession(false, pageInfo);
        }
        // The bean is shared through the session, so populating it here replaces the data seen by
        // later sort and goto events on the same session.
        bean.populateData(info, pageInfo);

        return bean;
    }

    /**
     * Private method for getting appropriate bean object, either a 
     * group trend bean or a target trend bean, depending 
     * on the type of page
     * 
     * @param isGroupPage tells whether it is for group trend page
     * @param pageInfo object which encapsulates request information
     * @return bean object which is used for obtaining data from the model
     */
    private PolicyTrendOverviewJspBean getBeanFromSession(
    		boolean isGroupPage, PageInfo pageInfo)
    {
        HttpSession session = pageInfo.getServletRequest().getSession(true);
        PolicyTrendOverviewJspBean bean = null;
        if (isGroupPage)
        {
            bean = (PolicyTrendOverviewJspBean) session.getAttribute(
                    "GROUP_TREND_BEAN");
            if (bean == null)
            {
                bean = new PolicyGroupTrendOverviewJspBean(pageInfo);
                session.setAttribute(
                        "GROUP_TREND_BEAN", bean);
            }
        }
        else
        {
            bean = (PolicyTrendOverviewJspBean) session.getAttribute(
                    "TARGET_TREND_BEAN");
            if (bean == null)
            {
                bean = new PolicyTargetTrendOverviewJspBean(pageInfo);
                session.setAttribute(
                        "TARGET_TREND_BEAN", bean);
            }
        }
        return bean;
    }


    /**
     * Protected method returning the JSP page the request is forwarded to.
     *  
     * @param pageInfo object which encapsulates request information
     * @param isGroup flag for the group/target trend overview
     * @return name of the page which is used for forwarding the request
     */
    protected String getNewPage(PageInfo pageInfo, boolean isGroup)
    {
        String pageName = "/ecm/policy/trend/policyTargetTrendOverview"; 

        if(isGroup)
        {
            pageName = "/ecm/policy/trend/policyGroupTrendOverview"; 
        }
        return pageName;
    }

    /**
     * Method called before request is forwarded to JSP page. It sets the file name 
     * to be forwarded and the online help topic.
     *  
     * @param pageInfo object which encapsulates request and response objects
     * @return page object which is used for forwarding request
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("type");
        String showAllViolCount = request.getParameter("showAllViol");
        boolean isGroup = true;
        // Same rule as in handleEvent: only an explicit "false" selects the target page.
        if (showAllViolCount != null && showAllViolCount.equalsIgnoreCase("false"))
            isGroup = false;
        String newPage = getNewPage(pageInfo,isGroup);
        pageInfo.setFileName(newPage);
        OnlineHelp.setPolicyHelpTopic(pageInfo);
        return super.prepareData(pageInfo);
    }

    /**
     * Method for dealing with custom table navigation on current page - "goto" event
     *
     * @param pageInfo object which encapsulates request information
     * @param isGroup flag for the group/target trend overview 
     */
    public void onGoTo(PageInfo pageInfo, boolean isGroup) throws ServletException, IOException
    {
        //Get reference to the request object
        HttpServletRequest request = pageInfo.getServletRequest();
        //Get reference to custom data source object
        String source = request.getParameter("source");
        UIXDataSource sourceObject = (UIXDataSource) getSourceObject(pageInfo, source, isGroup);
        if(sourceObject != null)
        {
            //Change "startIndex"
            String value = request.getParameter("value");
            // An empty or missing value resets paging to the first row; a non-numeric value makes
            // parseInt throw NumberFormatException.
            if(value != null && !value.equals(""))
                sourceObject.setStartIndex(Integer.parseInt(value));
            else
                sourceObject.setStartIndex(1);
        }    
    }

    /**
     * Method for dealing with custom table navigation on current page - "sort" event
     * 
     * @param pageInfo object which encapsulates request information
     * @param isGroup flag for the group/target trend overview 
     */
    public void onSort(PageInfo pageInfo, boolean isGroup) throws ServletException, IOException
    {
        //Get reference to the request object
        HttpServletRequest request = pageInfo.getServletRequest();
        //Get reference to custom data source object
        String source = request.getParameter("source");
        UIXDataSource sourceObject = (UIXDataSource) getSourceObject(pageInfo, source, isGroup);
        if(sourceObject != null)
        {
            String value = request.getParameter("value");
            if(value != null && !value.equals(""))
            {
                int columnIndex = Integer.parseInt(value);
                String state = sourceObject.getColumnSortingStatusString(columnIndex);
                // Sorts ascending unless the column is currently ascending, so repeated clicks
                // toggle; an unsorted column starts ascending.
                sourceObject.sort(columnIndex, (state == null || !state.equals("ascending")));
            }
        }    
    }

    protected Object getSourceObject(PageInfo pageInfo, String source, boolean isGroup)
    {
        // Only the "policyHeadlines" table is navigable here; any other source returns null and
        // the event is ignored.
        if(source != null && !source.equals("") && 
                source.equals("policyHeadlines"))
        {
            PolicyTrendOverviewJspBean bean = getBeanFromSession(isGroup, pageInfo);
            if (bean != null)
                return bean.getHeadlinesDataSrc();
        }
        return null;
    }

    /**
     * Returns the display name of navigation page
     * @param pageInfo object which encapsulates request information
     * @return name of the navigation page to be displayed on the page
     */
    protected String getPageHeader(PageInfo pageInfo)
    {                                                                          
        return getString("HDR_VIOL_TRENDOVERVIEW", pageInfo.getServletRequest());
    }

    /**
     * Private method for configuring the policy violations summary page segments
     * 
     * @param pageInfo object which encapsulates request and response objects
     * @param isGroup is flag for the group/target trend overview
     */
    private void integratePolicyViolSummary(PageInfo pageInfo, boolean isGroup)
    {
        HttpServletRequest request =  pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        PageSegmentContext psc = null;
        String pageSegInstanceName = null;
        PolicyViolationsSummaryBean bean = null;
        String category = request.getParameter("category");
        String startDate = (String) session.getAttribute("startDate");
        String endDate   = (String) session.getAttribute("endDate");
        String showAllViolCnt = "true";
        if (!isGroup)
            showAllViolCnt = "false";
        // "ALL" in any case means no category filter, passed to the segment as null.
        if(category != null && category.equalsIgnoreCase("ALL"))
            category = null;
        // For target view, the targetType table is not displayed so we get the targetType filter
        // from the request object
        String targetType = null;
        targetType = request.getParameter("targetTypeFilter");
        // "ALL" is turned into no filter only in the group view; in the target view the value is
        // passed through as given.
        if(isGroup && targetType != null && targetType.equalsIgnoreCase("ALL"))
            targetType = null;
        // Get the PSC "rollupBySeverity" - which means Severity table
        psc = getPageSegmentContext(request, 
                "POLICY_VIOLATIONS_SUMMARY", 
                "rollupBySeverity");
        if (psc != null)
        {
            bean = (PolicyViolationsSummaryBean)psc.getPageSegmentBean();
            bean.setMemberTargetTypeFilter(targetType);
            bean.setCategoryName(category);
            bean.setTimePeriod(request.getParameter("timePeriod"));
            bean.setRollupType("Severity");
            // Only the severity table shows a header; the target rollup below leaves the default.
            bean.showHeader (true);
            bean.showAllViolCount(showAllViolCnt);
            if(startDate != null)
            {
                // Dates stored in the session must be decimal epoch milliseconds, otherwise
                // parseLong throws NumberFormatException.
                bean.setStartDate(Long.parseLong(startDate));
            }
            if(endDate != null)
            {
                bean.setEndDate(Long.parseLong(endDate));
            }
        }
        // The by-target rollup exists only in the group view.
        if (isGroup)
        {
            // Get the PSC "rollupByTarget" - which means Reference Target table
            psc = getPageSegmentContext(request, 
                    "POLICY_VIOLATIONS_SUMMARY", 
                    "rollupByTarget");
            if (psc != null)
            {
                bean = (PolicyViolationsSummaryBean)psc.getPageSegmentBean();
                bean.setMemberTargetTypeFilter(targetType);
                bean.setCategoryName(category);
                bean.setTimePeriod(request.getParameter("timePeriod"));
                bean.setRollupType("Target");
                bean.showAllViolCount(showAllViolCnt);
                if(startDate != null)
                {
                    bean.setStartDate(Long.parseLong(startDate));
                }
                if(endDate != null)
                {
                    bean.setEndDate(Long.parseLong(endDate));
                }
            }
        }

    }

     /**
     * A convenience get method for one string
     * @param MsgID message key
     * @param request - to get the client locale from
     */
    private String getString(String MsgID, HttpServletRequest request)
    {
 
        return getBundle(request).getString(MsgID);
    }


      /**
     * get a locale appropriate bundle
     * 
     * @param request - to get the client locale from
    */
    private ResourceBundle getBundle(HttpServletRequest request)
    {
        final ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
                                                          NLSUtil.getClientLocale(request));
        return bundle;
    }
    
    private static void logException(Throwable t)
    {
        StringWriter stack = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(stack));
        m_logger.error(stack.toString());
    }
    
}
