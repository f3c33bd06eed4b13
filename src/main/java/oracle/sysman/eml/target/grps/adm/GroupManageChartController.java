/*
 * Runs the page where a user adds or edits one chart of a group, and hands the finished chart back
 * to the page that opened it. prepareData takes an inter-page message carrying the return URL, the
 * chart being edited, the member types, the group's existing charts and its members, and stores
 * them in one session-cache map keyed by the request's target and type parameters. prepareUIData
 * then fills request attributes for the JSP: the type droplist, a metric droplist queried from the
 * repository, the chart-type choice, the count droplists, the summary checkboxes and a paged,
 * sortable table of member targets. handleEvent reacts to type changes, paging, sorting and
 * checkbox clicks, and on Continue builds a GroupChartInfo from the form, rejects empty selections
 * and duplicates, and forwards it back in a message appended to the return URL. Every method
 * re-reads the same cache map, where targetsList and selectedIndices must stay index-aligned and
 * baseIndex and showAll record the table page last drawn.
 */
package oracle.sysman.eml.target.grps.adm;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupChartInfo;
import oracle.sysman.eml.target.grps.GroupsHelp;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 *  This handler services the add/edit chart UI
 */
public class GroupManageChartController extends PageHandler
{
    // category for logging
    private static final Category m_log = Category.getInstance(GroupManageChartController.class);
    /**
     * Chart-type string preselected when there is no chart and no cached choice;
     * getChartTypeString maps chart type 3 to the same string, matching DEFAULT_CHART_TYPE_INT.
     */
    private static final String DEFAULT_CHART_TYPE = "highestAvgTargets";
    /**
     * Chart type stored by getAddedChartInfo when the chartChoice parameter matches none of the
     * five known strings.
     */
    private static final int DEFAULT_CHART_TYPE_INT = 3;
    /**
     * String form of the default target count; prepareUIData turns it into an Integer for each
     * count droplist whose chart type does not match the current chart.
     */
    private static final String DEFAULT_NUM_TARGETS = "2";
    /**
     * Count stored together with DEFAULT_CHART_TYPE_INT when the chart choice is not recognized.
     */
    private static final int DEFAULT_NUM_TARGETS_INT = 2;
    /**
     * Checkbox names are this prefix plus 0 to 4, so getSummaryMetricList writes
     * summary0..summary4 and getSummaryMetricTypes reads the same five parameter names back.
     */
    private static final String SUMMARY_METRIC_PREFIX = "summary";

    // The name of the form on the jsp
    private static final String FORM_NAME = "manageChartForm";
    /**
     * One string serves as the partial-refresh event fired by the droplist and as the event name
     * handleEvent tests, so the two must stay equal.
     */
    private static final String TARGET_TYPE_CHANGED_EVENT = "targetTypeChanged";

    /**
     *  Prepare Data
     */
    public PageForward prepareData(PageInfo info)
        throws ServletException, IOException
    {
        // Entry point for rendering: load the incoming message into the cache if there is one,
        // then read everything else from the cache, re-read the checkbox state and build the JSP
        // attributes.
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();

        // target properties error handling
        String errMsg = (String)request.getAttribute("groupErrMsg");
        // The cache manager is looked up by its class name; each method here repeats this lookup
        // rather than passing the manager around.
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The key depends only on the target and type request parameters, so every request of this
        // page that carries the same two parameters reaches the same cached map.
        String CACHE_KEY = getCacheKey(request);
                					                            
        // if there is an incoming inter-page message, store its chart data in the cache
        boolean updateSelectedTargetsFromChartInfo = false;
        // A message is present only when the calling page links here; later requests of this page
        // carry none and rely on what the first one cached.
        InterPageMessage ipm = (InterPageMessage)MessageManager.consumeMessage(request);
				if (ipm != null)
				{
            HashMap chartsIPM = null;
						Object body = ipm.getBody();
						// A body of any other type ends the request with a null forward and leaves
						// the cache as it was.
						if (!(body instanceof HashMap))
						{
							m_log.error("groups:chart: unkmown inter page message");
							return null;
						}
				
						chartsIPM = (HashMap) body;
            // The return URL is required because handleSubmitEvent forwards there on both Continue
            // and cancel.
            String returnUrl = (String)chartsIPM.get("returnUrl");
            if (returnUrl == null)
            {
                m_log.error("groups: add chart: returnurl is unexpectedly null");
                return null;
            }
            GroupChartInfo chartInfo = (GroupChartInfo)chartsIPM.get("groupChartInfo");
            List memberTypesList = (List)chartsIPM.get("memberTypesList");
            List groupChartsList = (List)chartsIPM.get("groupChartsList");
            List groupMembersList = (List)chartsIPM.get("groupMembersList");
            
            // A new map replaces whatever was cached under this key, so targets, selection flags,
            // errors and metric lists from an earlier visit are dropped.
            Map cacheData = new HashMap();
            cacheData.put("returnUrl", returnUrl);
            String breadCrumb1Text = (String)chartsIPM.get("breadCrumb1Text");
            String breadCrumb2Text = (String)chartsIPM.get("breadCrumb2Text");
            if (breadCrumb1Text != null)
            {
                cacheData.put("breadCrumb1Text", breadCrumb1Text);
            }
            if (breadCrumb2Text != null)
            {
                cacheData.put("breadCrumb2Text", breadCrumb2Text);
            }
            // if the group chart is non null, put it into the cache
            if (chartInfo != null)
            {
                cacheData.put("groupChartInfo", chartInfo);
                // With an incoming chart, the checkbox flags are later seeded from its selected
                // targets instead of all false; this matters only when prepareTargetsTable
                // rebuilds targetsList in the same request.
                updateSelectedTargetsFromChartInfo = true;
            }
            if (groupChartsList != null)
            {
                cacheData.put("groupChartsList", groupChartsList);
            }
            if (groupMembersList != null)
            {
                cacheData.put("groupMembersList", groupMembersList);
            }
            if (memberTypesList != null)
            {
                cacheData.put("memberTypesList", memberTypesList);
            }

            // Use CACHE_KEY as key to store the charts info.              
            cacheMgr.setCachedObject(session, CACHE_KEY, cacheData,Long.MAX_VALUE); 
        }
        
        // from here, the cached data object should not be null
        Map cacheData = (Map) cacheMgr.getCachedObject(request.getSession(), CACHE_KEY);
        // Without a message and without a cached map the page cannot be drawn, so a null forward
        // is returned.
        if (cacheData == null)
        {
            if (m_log.isDebugEnabled())
            {
            	m_log.debug("groups: manage chart: no data in cache");
            }
            return null;
        } 
        
        // In add mode this may be null; prepareUIData treats a null chart as a new chart with
        // defaults.
        GroupChartInfo groupChart = (GroupChartInfo)cacheData.get("groupChartInfo");

				// Associate targets present in spreadsheet with the corresponding checkbox.
				// Latest list of selected targets will be available from spreadsheet to compare with the one kept in cache.
				updateSelectedTargetIndices(request);
        // prepare UI data             
        prepareUIData(groupChart, request, updateSelectedTargetsFromChartInfo);

        // Both actions fire the onClick event on the members table, which handleEvent uses to
        // capture the current checkbox state before the table is shown or hidden.
        request.setAttribute("showTableAction", new GroupManageChartTableAction(true, "chartMembersTable", "onClick"));
        request.setAttribute("hideTableAction", new GroupManageChartTableAction(false, "chartMembersTable", "onClick"));

        // JSP and help topic are set only after all request attributes are in place, then the base
        // handler finishes rendering.
        info.setFileName("/target/groups/admin/charts/manageChart.jsp");
        GroupsHelp.setHelpTopic(request, "target/groups/admin/charts/manageChart");
        return super.prepareData(info);
        
    }
    
    /**
     * event handler
     */
    protected PageForward handleEvent(PageInfo info)
        throws IOException, ServletException {
        
        // Handles form events; most branches update the cached map and fall through to
        // super.handleEvent, while submit events and sorting return directly.
        HttpServletRequest request = info.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        
        // partial page refresh triggered by the target type droplist
        FirePartialAction firePartialAction = new FirePartialAction(TARGET_TYPE_CHANGED_EVENT, true, 
          new String[]{"chartTypeHdr", "pageButtons", "selectMetric"});    
        // The partial action is set for every event, so each redraw of the page can refresh the
        // chart type header, the buttons and the metric region when the type droplist changes.
        request.setAttribute("onChangeDroplist", firePartialAction);

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String CACHE_KEY = getCacheKey(request);
        // Read once here for the type-change, goto and onClick branches; handleSubmitEvent reads
        // its own copy.
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY); 
        
        // The event parameter names which form control fired; unknown or missing names skip every
        // branch and go straight to super.handleEvent.
        String eventName = request.getParameter("event");
        
        // save information in the cache
        if ("Continue".equals(eventName) || "cancel".equals(eventName))
        {
        	// Continue and cancel both leave the page, so the forward from handleSubmitEvent is
        	// returned without calling the base handler.
        	PageForward pageForward = handleSubmitEvent(eventName, request);
        	return pageForward;
        }
        else if (TARGET_TYPE_CHANGED_EVENT.equals(eventName))
        {
        	//Refresh the metric list. Remove targets from cache
        	if (cacheData == null)
        	{
            if (m_log.isDebugEnabled())
            {
            	m_log.debug("groups: manage chart: no data in cache");
            }
           return null;	
        	}
        	// A new chart carrying only the chosen member type replaces the cached one, so the
        	// metric selection and chart settings for the previous type are discarded.
        	GroupChartInfo groupChartInfo = new GroupChartInfo( );
					groupChartInfo.setMemberTgtType(request.getParameter("targetType" ));
        	// Removing targetsList and selectedIndices forces prepareTargetsTable to rebuild the
        	// table and its flags for the new type on the next draw.
        	cacheData.remove("targetsList");
        	cacheData.remove("selectedIndices");
        	cacheData.put("groupChartInfo", groupChartInfo);
          cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);
          
        }
		    else if ("goto".equals(eventName))
        {	
            // get the latest selections and check for cache
    	  	GroupChartInfo groupChartInfo = getAddedChartInfo(request, false);
				
        	if (cacheData == null)
        	{
            if (m_log.isDebugEnabled())
            {
            	m_log.debug("groups: manage chart: no data in cache");
            }
            return null;	
        	}
        	// Clearing errData keeps an error recorded by getAddedChartInfo during paging from
        	// being shown later.
        	cacheData.remove("errData");
        	cacheData.put("groupChartInfo", groupChartInfo);
          cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);

          // The value parameter is the 1-based first row of the requested page, or all;
          // prepareUIData and prepareTargetsTable read it from the tableNavValue attribute.
          String start = request.getParameter("value");
          if (start != null)
          {
          	request.setAttribute("tableNavValue", start);
          }
        }
        else if ("sort".equals(eventName))
        {	
            // Since this event is handled internally by the sort handler, the surrounding handler
            // doesn't need to do anything other than tweak request attributes
            String name = request.getParameter("source");
            // Sort events from any other source fall through to super.handleEvent without changes.
            if ("chartMembersTable".equals(name))
            {
                String value = request.getParameter("value");
                String state = request.getParameter("state");
                request.setAttribute("sortColumnIndex", value);
                // The attribute holds the direction to apply now, the opposite of the reported
                // state: a state of descending yields ascending and any other state yields
                // descending.
                request.setAttribute("descending", "descending".equals(state) ? "ascending" : "descending");

                // Flags are captured while the rows are still in their old order;
                // prepareTargetsTable then reorders the flags together with the targets.
                updateSelectedTargetIndices(request);
                return null;
            }
        }
        // Associate targets present in spreadsheet with the corresponding checkbox
        else if ("onClick".equalsIgnoreCase(eventName))
     	  {  
        	// Same capture as the goto branch, so toggling the table or a checkbox keeps the
        	// latest chart settings and selections in the cache.
        	GroupChartInfo groupChartInfo = getAddedChartInfo(request, false);
        	// A missing cache entry ends the request, as in the goto branch.
        	if (cacheData == null)
        	{
            if (m_log.isDebugEnabled())
            {
            	m_log.debug("groups: manage chart: no data in cache");
            }
            return null;	
        	}
        	// The map returned by the cache manager is updated in place here, without a following
        	// setCachedObject call.
        	cacheData.put("groupChartInfo", groupChartInfo);
      		cacheData.remove("errData");

     	  }        
        // Every branch that does not return above ends in the base handler's event processing.
        return super.handleEvent(info);
    }
    
    /**
     * Handles submit event
     */
    private PageForward handleSubmitEvent(String eventName, HttpServletRequest request)
    {
    	// Leaves the page: Continue validates the chart and sends it back in a message, cancel
    	// returns without one; both clear this page's cache entry.
    	HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
        String CACHE_KEY = getCacheKey(request);
        
    	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
    	Map cacheData = (Map)cacheMgr.getCachedObject(request.getSession(), CACHE_KEY);
    	
    	// A missing cache entry means there is no return URL, so a null forward is returned.
    	if (cacheData == null)
    	{
    		if (m_log.isDebugEnabled())
    		{
    			m_log.debug("groups: manage chart: no data in cache");
    		}
    		return null;
    	}
        // Read before the branch because cancel forwards to it unchanged.
        String returnUrl = (String)cacheData.get("returnUrl");
    	
    	if("Continue".equals(eventName))
    	{
    		// Body of the outgoing message; the calling page reads the chart under the key
    		// groupChart.
    		Map manageChartMessage = new HashMap();
    		
    		// get the latest selections
    		GroupChartInfo groupChartInfo = getAddedChartInfo(request, true);
    	    // Read again because getAddedChartInfo stores errData through setCachedObject when no
    	    // target or no summary type is selected.
    	    cacheData = (Map)cacheMgr.getCachedObject(request.getSession(), CACHE_KEY);
    	    Map errData= null;
            errData = (Map)cacheData.get("errData");
            // The duplicate check runs only when the form itself produced no error, so at most one
            // message is shown.
            if (errData == null)
            {
        		// check if chart with same attributes already exists
        		List groupChartsList = (List)cacheData.get("groupChartsList");
        		if(groupChartsList != null)
        		{
        			// A chart equal to any existing chart of the group is refused with a localized
        			// error.
        			if(chartExists(groupChartInfo, groupChartsList))
        			{
        				errData = new HashMap();
        				errData.put("nodeValue", "errNode");
        				errData.put("summaryErrorType", "error");
        				errData.put("errorMessage", grb.getString("CHART_ALREADY_EXISTS"));
        			}
        		}
            }
            if(errData != null)
            {
    			// The error goes into the request for this render, while the chart is cached so
    			// the form redisplays the user's choices; errData is removed from the cache so it
    			// does not reappear, and the null forward keeps the user on the page.
    			request.setAttribute("errData", errData);
    			cacheData.put("groupChartInfo", groupChartInfo);
        		cacheData.remove("errData");
        		cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);
    			return null;
            }
    		// Only charts without errors reach this point and are attached to the return URL.
    		manageChartMessage.put("groupChart", groupChartInfo);
    		MessageManager mm = MessageManager.getInstance(session);
    		InterPageMessage chartInfoIPM = new InterPageMessage();
    		chartInfoIPM.setBody(manageChartMessage);
    		// The message is bound to the return URL through the session's MessageManager, so the
    		// calling page can consume it on arrival.
    		returnUrl = mm.appendToURL(returnUrl, chartInfoIPM);
    	}
    	// Clearing both entries means the next visit starts from the incoming message and the
    	// default chart type.
    	cacheMgr.removeCachedObject(session, "selectedChartType");
    	cacheMgr.removeCachedObject(request.getSession(), CACHE_KEY);
		// Both events end with a forward to the calling page's URL.
		return new PageForward(returnUrl, true);
    }
    
    private boolean chartExists(GroupChartInfo groupChartInfo, List groupChartsList)
    {
    	// Linear scan that stops at the first element equal to the new chart under
    	// GroupChartInfo.equals; elements are cast to GroupChartInfo, so the list must hold only
    	// those.
    	for (int i=0;i<groupChartsList.size(); i++)
    	{
    		if (groupChartInfo.equals((GroupChartInfo)(groupChartsList.get(i))))
    		{
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * Returns the navigator path
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // Builds four breadcrumb links: the targets tab, the first cached breadcrumb, a link back
        // to the return URL with the second breadcrumb text, and this page as add or edit chart.
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletResponse();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
        
        Link[] links = new Link[4];

        links[0] = new SelectionLink("targets");
                                 
        // get the returnUrl from cache                            
        String CACHE_KEY = getCacheKey(request);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
        		"oracle.sysman.emSDK.svc.cache.CacheManager");
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
    	// Without cached data only the first and last links are set; the middle two stay null.
    	if (cacheData != null)
    	{
			// The first breadcrumb is a SelectionLink built from the cached text alone, while the
			// second is a plain link to the return URL.
			links[1] = new SelectionLink((String)cacheData.get("breadCrumb1Text"));
    		String returnUrl = (String)cacheData.get("returnUrl");
    		String text = (String)cacheData.get("breadCrumb2Text");
    		links[2] = new Link();
    		links[2].setText(text);
    		links[2].setShortDesc(text);
    		links[2].setDestination(returnUrl);
    	}
    	links[3] = new Link();
    	GroupChartInfo groupChart = (cacheData != null) ? (GroupChartInfo)cacheData.get("groupChartInfo") : null;
        // An edit index other than -1 marks edit mode, the same test prepareUIData uses for the
        // page heading.
        if (groupChart != null && groupChart.getEditIndex() != -1)
        {
            links[3].setText(grb.getString("EDIT_CHART"));
        }
        else
        {
            links[3].setText(grb.getString("ADD_CHART"));
        }
        return links;
    }

    /**
     * Prepares UI data for the JSP
     */
    private void prepareUIData(GroupChartInfo groupChart, HttpServletRequest request, boolean updateSelectedTargetsFromChartInfo)
    {
        // Builds every request attribute the JSP reads; it returns early with only an info message
        // when the group offers no member types.
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();        
        Locale locale = NLSUtil.getClientLocale(request);
        ResourceBundle grb = ResourceBundle.getBundle(GroupsMsg.class.getName(), locale);
        
        // Set the page heading depending on whether it is add chart or edit chart
        if (groupChart != null && groupChart.getEditIndex() != -1)
        {
            // Heading, edit flag and instructions follow the edit index; a null chart is treated
            // as add mode.
            request.setAttribute("manageChartHeader", grb.getString("EDIT_CHART"));
        	request.setAttribute("editMode", Boolean.TRUE);
        	request.setAttribute("instructionText", grb.getString("EDIT_CHART_INSTRUCTION_TEXT"));
        }
        else
        {
            request.setAttribute("manageChartHeader", grb.getString("ADD_CHART"));
        	request.setAttribute("editMode", Boolean.FALSE);
        	request.setAttribute("instructionText", grb.getString("ADD_CHART_INSTRUCTION_TEXT"));
        }
        // Populate the target types
        List targetTypes = getTargetTypes(request);

        // if there is no target type, then display an error  message and return
        if ((targetTypes == null) || (targetTypes.size() == 0))
        {
        	// No other attributes are set on this path, so the JSP must handle noTargetTypes
        	// before reading the droplists or table.
        	request.setAttribute("noTargetTypes", Boolean.TRUE);
            Map errData = new HashMap();
            errData.put("nodeValue", "infoNode");
            errData.put("infoMessage", grb.getString("ADD_CHART_NO_TYPES"));
            request.setAttribute("errData", errData);
            return;
        }
        String selectedTargetType = null;
        String selectedTargetTypeDisplayName = null;
        // Populate the type droplist
        request.setAttribute("targetTypes", targetTypes);
        // A chart with a type keeps it; otherwise the first entry of the list, sorted by localized
        // label, is chosen, so types labelled B and A give A.
        if ((groupChart != null) && (groupChart.getMemberTgtType() != null))
        {
        	selectedTargetType = groupChart.getMemberTgtType();
                selectedTargetTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,selectedTargetType);
        }
        else
        {
        	// Entries are maps built by getTargetTypes, with the internal type under value.
        	Map selMap = (Map)(targetTypes.get(0));
        	selectedTargetType = (String)selMap.get("value");
        }
        request.setAttribute("selectedTargetType", selectedTargetType);
        if (selectedTargetTypeDisplayName != null)
        {
                request.setAttribute("selectedTargetTypeDisplayName", selectedTargetTypeDisplayName);
        }
        // Populate the metrics droplist
        request.setAttribute("targetTypeChangedEvent", 
        					 "submitForm('manageChartForm',0,{event:'targetTypeChanged'}, false); return false;");
        
        // Metric lists are cached per type, so switching back to an earlier type reuses its list
        // without querying again.
        String CACHE_KEY = getCacheKey(request);

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
        Map metricList = null;
        if (cacheData != null)
        {
        	// Lookups go by the type string itself, which shares the map with fixed keys such as
        	// returnUrl.
        	metricList = (Map)cacheData.get(selectedTargetType);
        }
        if (metricList == null)
        {
            // Issue SQL to get the metric list and populate the metric names list
            metricList = getMetricListFromRepos(request, selectedTargetType);
            // cacheData is not checked for null here. prepareData returns before this call when
            // the cache is empty. Metric lists are cached under the target type string itself,
            // which sits beside the fixed keys. A null result after a database error is not cached.
            if (metricList != null)
            {
                cacheData.put(selectedTargetType, metricList);
                cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);
            }
            else
            {
                metricList = new HashMap();
            }
        }
        // If the metric list is empty, then set metricListEmpty to true
        if ((metricList == null) || (metricList.size() == 0))
        {
        	// The flag tells the JSP that the selected type has no chartable metrics; the droplist
        	// is still built, empty.
        	request.setAttribute("metricListEmpty", Boolean.TRUE);
        } 
        
        // Droplist entries carry the metric key as value and the localized column label as text.
        List metricNames = prepareMetricNamesUIList(selectedTargetType, metricList, request);
        request.setAttribute("metricNames", metricNames);
        if(groupChart != null)
        {
            // The chart's type, metric name and column form the key to preselect; if the chart has
            // no metric name or column the first droplist entry is chosen instead.
            request.setAttribute("selectedMetric", getSelectedMetricValue(selectedTargetType, groupChart.getMetricName(), groupChart.getMetricColumn(), metricNames));
            String selectedMetricDisplayName = getMetricDisplayName(  request,
		                                                              selectedTargetType,
		                                                              groupChart.getMetricName(),
		                                                              groupChart.getMetricNameNlsId(),
		                                                              groupChart.getMetricColumnLabel(),
		                                                              groupChart.getMetricColumnNlsId());
		        // Display name of the stored metric, built from the chart's own labels rather than
		        // from the droplist entry.
		        request.setAttribute("selectedMetricDisplayName", selectedMetricDisplayName);

        }
        else // for add chart, select the first item of the metric names list
        {
            // Passing nulls makes getSelectedMetricValue return the first entry, or an empty
            // string when the list is empty.
            String selectedMetricValue = getSelectedMetricValue(null, null, null, metricNames);
        	request.setAttribute("selectedMetric", selectedMetricValue);
        }
        
        // populate the chart type
        String selectedChartType = null;
        if(groupChart != null)
        {
            // The chart's numeric type becomes the radio value; an unknown number maps to
            // highestAvgTargets.
            selectedChartType = getChartTypeString(groupChart.getChartType());
        }
        else
        {
            // find out which chart type was previously selected by the user
            // by default the chart type is highestAvgTargets
            selectedChartType = (String)cacheMgr.getCachedObject(session, "selectedChartType");
            // the selectedChartType will be null if this is the first time you are
            // coming into the manage chart page.
            if(selectedChartType == null)
            {
                selectedChartType = DEFAULT_CHART_TYPE;
            }
        }
        request.setAttribute("selectedChartType", selectedChartType);
        // if the chart type is selectedTargets, we need to display the target table
        if (selectedChartType.equalsIgnoreCase("selectedTargets"))
        {
        	request.setAttribute("showTable", Boolean.TRUE);
        }
        else
        {
        	request.setAttribute("showTable", Boolean.FALSE);
        }
        
        // populate the Num Targets drop-down. Targets drop list range is 1 to 5 by default
        GenDataObjectList numTargetsList = getNumTargetsList(request);
        request.setAttribute("numTargetsList", numTargetsList);
        // Each count droplist shows the chart's count only when the chart is of that droplist's
        // type (2 peak, 3 highest average, 4 lowest average); otherwise it shows the default 2.
        if(groupChart != null && 2 == groupChart.getChartType())
        {
            request.setAttribute("numPeakTargets", new Integer(groupChart.getNumTargets()));
        }
        else
        {
            request.setAttribute("numPeakTargets", new Integer(DEFAULT_NUM_TARGETS));
        }

        if(groupChart != null && 3 == groupChart.getChartType())
        {
            request.setAttribute("numHighestAvgTargets", new Integer(groupChart.getNumTargets()));
        }
        else
        {
            request.setAttribute("numHighestAvgTargets", new Integer(DEFAULT_NUM_TARGETS));
        }

        if (groupChart != null && 4 == groupChart.getChartType())
        {
            request.setAttribute("numLowestAvgTargets", new Integer(groupChart.getNumTargets()));
        }
        else
        {
            request.setAttribute("numLowestAvgTargets", new Integer(DEFAULT_NUM_TARGETS));
        }

        // Populate the Summary Metrics drop-down
        DataObjectList summaryMetricList;
        // Summary checkboxes are prefilled only for summary charts (type 5); any other case shows
        // them all unchecked.
        if (groupChart != null)
        {
        	if (5 == groupChart.getChartType())
        	{
                summaryMetricList = getSummaryMetricList(request, groupChart.getSummaryTypes());
        	}
        	else
        	{
        		summaryMetricList = getSummaryMetricList(request, null);
                }
        }
        else
        {
        	summaryMetricList = getSummaryMetricList(request, null);
        }
        request.setAttribute("summaryMetricList", summaryMetricList);

        
        // get the selected targets of a selected-targets chart
        ArrayList selectedTargets = null;
        if (groupChart != null)
        {
            if (groupChart.getChartType() == 1)
            {
                selectedTargets = groupChart.getSelectedTargetsList();
            }
        }
        
        // calculate the baseIndex and display number based on the tableNavValue
        String navValue = (String)request.getAttribute("tableNavValue");
        // Table position is 1-based; without a navigation value the table starts at row 1.
        int start = 1;
        boolean showAll = false;
        if (navValue != null)
        {
        	// The value all shows every row from the first one.
        	if ("all".equals(navValue))
        	{
        		start = 1;
        		showAll = true;
        	}
        	else
        	{
        		try
        		{
        			// A value that is not a number is logged and the table stays at row 1.
        			start = Integer.parseInt(navValue);
        		} 
        		catch (NumberFormatException e)
        		{
        			m_log.error("groups: manage Chart: targetsList: exception in tableStartValue navigation");
        		}
        	}
        }
         
        // The 0-based start is stored as baseIndex, so a navigation value of 11 gives baseIndex
        // 10, the second page of ten rows.
        GenDataObjectList tableList = prepareTargetsTable(request, selectedTargetType, (start-1), updateSelectedTargetsFromChartInfo);
        DictionaryData tableData = new DictionaryData("tableDataKey", tableList);
        request.setAttribute("tableData", tableData);
        if (showAll)
        {
            // In show-all mode block size and start are left unset, and every row is drawn.
            tableList.setShowAll(true);
        }
        else
        {
        	tableList.setShowAll(false);
        	// The block size of 10 must match the page size that updateSelectedTargetIndices
        	// assumes when it rebuilds flags for the shown page.
        	tableList.setBlockSize(10);
		tableList.setStart(start-1);
        }
        // Range and current value for the table navigation control, with the maximum taken from
        // the row count of the list.
        request.setAttribute("tableValue", new Long(start));
        request.setAttribute("tableColumnFormats", getTableColumnFormats());
        request.setAttribute("tableColumnHeaders", tableList.getColumnData());
        request.setAttribute("minValue", new Long (1));
        request.setAttribute("maxValue", new Long (tableList.getMax()));
    }
        
    /**
     * Returns table column data formats for all columns.
     */
    private GenDataObjectList getTableColumnFormats()
    {
    	// Two text columns, matching the target name and target type columns of the member table.
    	GenDataObjectList columnFormatsData = new GenDataObjectList(false);
    	DictionaryData column;
    	
    	column = new DictionaryData();
    	column.put("columnDataFormat", "textFormat");
    	columnFormatsData.addItem(column);
    	
    	column = new DictionaryData();
    	column.put("columnDataFormat", "textFormat");
    	columnFormatsData.addItem(column);
    	
    	return columnFormatsData;
    }
    
    /**
     * Returns a vector-map of target types that can be part of this group
     */
    private List getTargetTypes(HttpServletRequest request)
    {
    	// Builds the type droplist from the member types cached by prepareData: each internal type
    	// gets its localized label, and the list is sorted by label with the client locale's
    	// collation.
    	HttpSession session = request.getSession();
    	ServletContext context = session.getServletContext();
        
        // get member types list from cache
        String CACHE_KEY = getCacheKey(request);
        
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY); 
        List cachedTypeList = null;
        ArrayList targetTypeList = new ArrayList();
        if(cacheData != null)
        {
          cachedTypeList = (List)cacheData.get("memberTypesList");
        }
        Vector targetTypeVector = new Vector();
        // Without a cached type list an empty list is returned, which prepareUIData reports as no
        // target types.
        if (cachedTypeList == null)
        {
            m_log.error("groups: manage charts: target types list is unexpectedly null");
            return targetTypeList;
        }
        String internalType, displayType;
        for (int i=0; i < cachedTypeList.size(); i++)
        {
            internalType = (String)(cachedTypeList.get(i));
            // The label comes from TargetMetricUtil for the internal type and is the text the list
            // is sorted by.
            displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,internalType);

            Link link = new Link();
            link.setName(internalType);
            link.setText(displayType);
            targetTypeVector.add(link);
        }
        Link[] targetTypes = new Link[targetTypeVector.size()];    
        targetTypeVector.copyInto(targetTypes);
        Locale locale = NLSUtil.getClientLocale(request);
        // Collation keys follow the client locale, so the order matches the user's language rather
        // than raw character codes.
        Collator coll = Collator.getInstance(locale);
        CollationKey[] keys = new CollationKey[targetTypes.length];
        for (int i = 0; i < targetTypes.length; i++)
        {
            keys[i] = coll.getCollationKey(targetTypes[i].getText());
        }    
        // Keys and links are sorted together, keeping each link paired with its key.
        SortVector.quickSortItemsByCollKey(keys, targetTypes);
        for (int i = 0; i < targetTypes.length; i++)
        {
            // Each entry is a map with text for display and value for the internal type name.
            HashMap element = new HashMap();
            element.put("text", targetTypes[i].getText());
            element.put("value", targetTypes[i].getName());
            targetTypeList.add(element);
        }
        return targetTypeList;           
    }        

    /**
     * prepares data for Targets table and sets table data on the request
     */
    private GenDataObjectList prepareTargetsTable(HttpServletRequest request, String targetType, int newIndex, boolean updateSelectedTargetsFromChartInfo)
    {
    	// Returns the rows of the member table for one type and keeps the cached targetsList and
    	// selectedIndices in the same order as the rows shown.
    	HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        
        Locale locale = NLSUtil.getClientLocale(request);
        ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);
        
        // An empty list is returned as is when the cache entry is missing.
        GenDataObjectList tableData = new GenDataObjectList(true);
        
        // get targets from cache. If targets list is null, then get it from GroupAdminObject, and put it in cache
        String CACHE_KEY = getCacheKey(request);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
				
        if (cacheData == null)
        {
            if (m_log.isDebugEnabled())
            {
            	m_log.debug("groups: manage chart: no data in cache");
            }
            return tableData;
        } 

        // targetsList holds String pairs of name and type; selectedIndices holds one Boolean flag
        // per entry at the same position.
        ArrayList targetsList = (ArrayList)cacheData.get("targetsList");
				Boolean[] selectedIndices = (Boolean[]) cacheData.get("selectedIndices");
				
        // The list is rebuilt on the first draw and after a type change, both of which leave no
        // targetsList in the cache.
        if (targetsList == null)
        {
        	targetsList = (ArrayList)getTargetsOfType(request, targetType);
      		cacheData.put("targetsList", targetsList);
      		// A rebuilt list always starts at the first page for the purpose of later flag
      		// capture.
      		cacheData.put("baseIndex", new Integer(0));
      		// Seeding from the chart happens only when prepareData received a chart in this
      		// request; otherwise every flag starts false.
      		if(updateSelectedTargetsFromChartInfo)
      		{
      			selectedIndices = getSelectedIndices(request, targetsList);
      		}
      		else
      		{
                                                selectedIndices = new Boolean[targetsList.size()];
                                                for (int i = 0; i < targetsList.size(); i++)
                                                {
                                                selectedIndices[i] = Boolean.FALSE;
                                                }
      		}
      		cacheData.put("selectedIndices", selectedIndices);
        }

				// Rows are built in cached order, with the flag at the same index as its target.
				ArrayList tempTableData = new ArrayList();  
				String name, type;
				String[] targetInfo;
				HashMap row;  
				
        for (int i = 0; i < targetsList.size(); i++) 
        {               
            targetInfo = (String[])(targetsList.get(i));    
            name = targetInfo[0];   
            type = targetInfo[1];   
						                     
            row = new HashMap();
            row.put("targetName", name);
            String dispTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,type);
            // The raw type is shown when no localized label exists.
            row.put("dispType", (dispTargetType != null) ? dispTargetType : type);
            row.put("targetType", type);                                                                                                                                   
            row.put("selected", selectedIndices[i]);
            tempTableData.add(row);
        }
                
        // check the request for sortColumnIndex and descending
        String sortingColumn = (String)request.getAttribute("sortColumnIndex");
        String sortingDirection = (String)request.getAttribute("descending");
        
        // if sortingColumn is null, then it is the first time the table is encountered. Set it ascending
        // by default   
        if(sortingColumn == null)
        {               
            // On the first draw no sort is performed; the rows keep the order of the cached list
            // and the name column is marked as ascending.
            request.setAttribute("nameSortable", "ascending");
            sortingColumn = "0";
            sortingDirection = "ascending";
        } 
        else
        {
            request.setAttribute("nameSortable", sortingDirection);
            // Sorting always uses the target name, whatever column index the sort event reported.
            Collections.sort(tempTableData, new HashMapStringComparator(request.getLocale(), "targetName"));
        }
        if ("descending".equalsIgnoreCase(sortingDirection))
        {
            // Descending order reverses the ascending sort, so names a, b, c are shown as c, b, a.
            Collections.reverse(tempTableData);
        }
        // create the target list again with the sorted list
        DictionaryData data = null;
        // targetsList is rebuilt in the displayed order so that later page-relative checkbox
        // indices map to the right targets.
        targetsList = new ArrayList();
        Iterator iter = tempTableData.iterator();
        while (iter.hasNext())
        {
        	row = (HashMap)iter.next();
        	data = new DictionaryData();
            String[] targetData = new String[2];
            data.put("targetName", row.get("targetName"));
            targetData[0] = (String)row.get("targetName");
            data.put("dispType", row.get("dispType"));
            data.put("targetType", row.get("targetType"));
            targetData[1] = (String)row.get("targetType");
            data.put("selected", row.get("selected"));
            // The index is the current size of the new list, that is the row's new position, so
            // each flag moves with its target.
            selectedIndices[targetsList.size()] = (Boolean)row.get("selected");
            tableData.addItem(data);
            targetsList.add(targetData);    	
        }
        // The selectedIndices array is reordered along with targetsList, so the two arrays stay
        // aligned.
        cacheData.put("targetsList", targetsList);
        cacheData.put("selectedIndices", selectedIndices);
                    
        String navValue = (String)request.getAttribute("tableNavValue");
        // put the latest baseIndex in Cache
        cacheData.put("baseIndex", new Integer(newIndex));
        cacheData.put("showAll", Boolean.valueOf("all".equals(navValue)));
        cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);

        return tableData;
    }
    /**
     * gets the selected indices from the chart info 
     */
    private Boolean[] getSelectedIndices(HttpServletRequest request, ArrayList targetsList)
    {
    	
		// Every flag starts false; flags are set only for a selected-targets chart (type 1) with a
		// non-empty target list.
		Boolean[] selectedIndices = new Boolean[targetsList.size()];
		for (int i = 0; i < targetsList.size(); i++)
        {
          selectedIndices[i] = Boolean.FALSE;
        }
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        String CACHE_KEY = getCacheKey(request);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
        if (cacheData == null)
        {
            return selectedIndices;
        } 
    	// The chart is read from the cache rather than passed in, so it is the chart prepareData
    	// stored from the incoming message.
    	GroupChartInfo groupChart = (GroupChartInfo)cacheData.get("groupChartInfo");
    	if(groupChart != null && 1 == groupChart.getChartType())
    	{
            if(groupChart.getSelectedTargetsList() == null || groupChart.getSelectedTargetsList().size() == 0)
            {
            	return selectedIndices;
            }
            else
            {
                ArrayList selectedTargets = groupChart.getSelectedTargetsList();
                String name, type;
                for(int i=0; i<targetsList.size(); i++)
                {
                    String[] targetInfo = (String[])(targetsList.get(i));
                    name = targetInfo[0];
                    type = targetInfo[1];
                    // Targets match on both name and type, in the String pair layout of name then
                    // type.
                    selectedIndices[i] = isTargetSelected(type, name, selectedTargets);
                }
                return selectedIndices;
            }
        }
        return selectedIndices;
    }
    
    /**
     * Returns a vector of metric names. The possible values are taken from 
     * mgmt_metrics table and associated with the selected target type
     */
    private Map getMetricListFromRepos(HttpServletRequest request, String selectedTargetType)
    {    	
    	// Runs one repository query for the chosen type and returns a map from metric key to the
    	// four labels; it returns null on a database error.
    	HttpSession session = request.getSession();
    	ServletContext context = session.getServletContext();
        Map metricList = new HashMap();
        String sql = null;
    	
    	StringBuffer sqlBuffer = new StringBuffer();
        
        // Selects the columns of the given type whose metric_type is 0 or 6, excluding the
        // Response metric's Status column, and keeps only those whose metric name also has a row
        // of metric_type 2 or 5 with a blank column, num_keys 0 and usage_type 0.
        sql =
        " SELECT DISTINCT target_type, metric_column,  column_label, column_label_nlsid,  metric_name, metric_label, metric_label_nlsid " +
        " FROM mgmt_metrics " +
        " WHERE target_type = ? AND ( metric_type = 0 " +
        " OR metric_type = 6 ) AND NOT (metric_name = 'Response' and metric_column = 'Status') AND metric_name IN " +
        "     ( SELECT metric_name " +
        "        FROM mgmt_metrics " +
        "       WHERE target_type = ? " +
        "          AND ( metric_type = 2 " +
        "             OR metric_type = 5 ) " +
        "         AND metric_column = ' ' " +
        "         AND num_keys = 0 " +
        "         AND usage_type = 0 " +
        "                       ) ";
        
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                context, ConnectionService.class.getName());
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;
        try
        {
            // The connection comes from the ConnectionService for this request and is closed in
            // the finally block.
            conn = (Connection)connSrv.getConnection(request);
            stmt = (PreparedStatement)conn.prepareStatement(sql);
            // Both placeholders take the same type, one for the outer query and one for the
            // subquery.
            stmt.setString(1, selectedTargetType);
            stmt.setString(2, selectedTargetType);
            result = stmt.executeQuery();
            // Column positions are looked up once by name rather than on every row.
            int typeIndex = result.findColumn("target_type");
            int cIndex = result.findColumn("metric_column");
            int clIndex = result.findColumn("column_label");    
            int clNLSIdIndex = result.findColumn("column_label_nlsid");        
            int mIndex = result.findColumn("metric_name");           
            int mlIndex = result.findColumn("metric_label");
            int mlNLSIdIndex = result.findColumn("metric_label_nlsid");           
            String type, mcName, mcLabel, mcLabelNLSId, mnName,mnLabel, mnLabelNLSId;
            while (result.next())
			{   
			   type = result.getString(typeIndex);
			   mcName = result.getString(cIndex);
			   mcLabel = result.getString(clIndex);
			   mcLabelNLSId = result.getString(clNLSIdIndex);
                           mnName = result.getString(mIndex);
			   mnLabel = result.getString(mlIndex);
			   mnLabelNLSId = result.getString(mlNLSIdIndex);
			   // Entry layout: metric label, metric label NLS id, column label, column label NLS
			   // id; later readers index it in that order.
			   String[] metricEntry = new String[4]; 
			   metricEntry[0] = mnLabel;
			   metricEntry[1] = mnLabelNLSId; 
			   metricEntry[2] = mcLabel;
			   metricEntry[3] = mcLabelNLSId; 
			   // Rows with the same type, metric name and column collapse to one key, and the last
			   // row read wins.
			   String metricListKey = getMetricListKey(type, mnName, mcName);
					metricList.put(metricListKey, metricEntry);
           } 
        }
        catch (SQLException e)
        {
            // On a database error null is returned, so prepareUIData does not cache a partial
            // result for the type.
            m_log.error("groups: manage charts: erorr obtaining metrics" + e.getMessage());
            return null;
        } 
        finally
        {
            // JDBCUtil.close runs on both the normal and the error path.
            JDBCUtil.close(conn, stmt, result);
        }        	
        	
        return metricList;	
    }
    
    /** This function gets a list of member targets
     */
    private static List getTargetsOfType(HttpServletRequest request, String targetType)
    {
        // Keeps the applicable member targets whose type equals the given type, as name and type
        // String pairs; a null type or missing member list gives an empty list.
        List groupMembersList = getApplicableMemberTargets(request);
        List typeList = new ArrayList();
        
        if ((groupMembersList != null) && (targetType != null))
        {
            for (int i=0; i < groupMembersList.size(); i++)
            {
                Target tgt = (Target)(groupMembersList.get(i));
                if (tgt.getType().equals(tgt.getType()))
                {
                }    
                String target[] = new String[2];
                target[0] = tgt.getName();
                target[1] = tgt.getType();
                // Only the type is compared; names are copied through without checks.
                if (target[1].equals(targetType))
                {
                    typeList.add(target);    
                }
	
            }
        } 
        return typeList;            
    }        

    /**
     * This function obtains the group admin object from the GroupAdminUtil class or from the cached
     * object. Whichever is non null is returned
     */
    private static GroupAdminObject getGroupAdminObject(HttpServletRequest request)
    {
        // Prefers the group admin object from GroupAdminUtil and copies it into the cache;
        // otherwise falls back to the copy cached by an earlier request.
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
        String CACHE_KEY = getCacheKey(request);
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY); 

        // get the group admin object (from GroupAdminUtil or from the cache)
        GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
        if(grpAdmObj == null)
        {
          grpAdmObj = (GroupAdminObject)cacheData.get("adminObject");
        }
        else
        {
          cacheData.put("adminObject", grpAdmObj);
        }
            
            return grpAdmObj;
    }
    
    
    /**
     *  returns the list of applicable targets to the group
     */

    private static List getApplicableMemberTargets(HttpServletRequest request)
    {
      // Returns the targets applicable to the group's members, computed once by a PL/SQL call and
      // cached under applicableMembersList.
      GroupAdminObject grpAdmObj = getGroupAdminObject(request);
      List groupMembers = grpAdmObj.getMembers();

      List groupMembersList = new ArrayList();
      // With no members no call is made and nothing is cached.
      if ((groupMembers == null) || (groupMembers.size()==0))
      {
          return groupMembersList;    
      }

      HttpSession session = request.getSession();
      ServletContext context = session.getServletContext();

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
              "oracle.sysman.emSDK.svc.cache.CacheManager");
      String CACHE_KEY = getCacheKey(request);
      Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY); 

      // A cached list is reused, so the database call runs at most once per cache entry unless it
      // fails.
      groupMembersList = (List)cacheData.get("applicableMembersList");
      if(groupMembersList != null)
      {
          return groupMembersList;		
      }
      groupMembersList = new ArrayList();
      int membersSize = groupMembers.size(); 
      // name/type pairs of the group members, as input for get_applicable_member_targets() call
      String[][] members = new String[membersSize][2];
      for (int i=0; i < membersSize; i++)
      {
          Target target = (Target)(groupMembers.get(i));
          members[i][0] = target.getName();
          members[i][1] = target.getType();
      }                 
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
          context, ConnectionService.class.getName());
      OracleCallableStatement stmt = null;
      ResultSet result = null;
      OracleConnection conn = null;
      try
      {
          // The procedure takes the member array as input and returns a ref cursor of target_name
          // and target_type rows as its second parameter.
          String sql = "begin em_groups_ui.get_applicable_member_targets(?,?); end;";
          conn = (OracleConnection)connSrv.getConnection(request);
          stmt = (OracleCallableStatement)conn.prepareCall(sql);

          stmt.clearParameters();

          // The descriptor for the database array type lets the two-column String array be passed
          // as one ARRAY parameter.
          ArrayDescriptor typesDesc = ArrayDescriptor.createDescriptor(
                 "SMP_EMD_NVPAIR_ARRAY", conn);
          ARRAY tgtArray = new oracle.sql.ARRAY(typesDesc, conn, members);
          stmt.setARRAY(1, tgtArray);
          stmt.registerOutParameter(2, oracle.jdbc.driver.OracleTypes.CURSOR);

          stmt.execute();
          // The ref cursor is read through the same statement and closed with it in the finally
          // block.
          result = (ResultSet)(stmt.getCursor(2));
          while(result.next())
          {
            Target tgt = new Target();
            tgt.setName(result.getString("target_name") );
            tgt.setType(result.getString("target_type")); 
            groupMembersList.add(tgt);			    
            }
      }
      catch (SQLException e)
      {
          m_log.error("groups: manage charts: erorr obtaining member targets ="+ e.getMessage());
          m_log.error(e);
          // On error the rows read so far are returned and nothing is cached, so a later call
          // tries the query again.
          return groupMembersList;
       }
      finally
       {
          JDBCUtil.close(conn, stmt, result);
      }
      cacheData.put("applicableMembersList", groupMembersList);			                                
      return groupMembersList;    
    }

    
    /**
     * prepares the list of metric names for the metric droplist, sorted by display name.
     */
    private static List prepareMetricNamesUIList(String targetType, Map metricList, HttpServletRequest request)
    {
        // Turns the metric map into droplist entries whose value is the metric key and whose text
        // is the localized column label, sorted by text with the client locale's collation.
        ArrayList metricNamesList = new ArrayList();
        // Create a vector of Link items and then sort them and add them to the
        // vector that is used to create the metric droplist.
        Vector metricNamesVector = new Vector();
        // Localize the metric and column labels using their NLS ids
        Iterator iter = metricList.entrySet().iterator();     
        String metricDisplayName;
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            String[] metricInfo = (String[]) entry.getValue();
            
            // The key is kept as the link name, so the form posts the key and getAddedChartInfo
            // can parse the metric name and column back from it.
            metricDisplayName = getMetricDisplayName(request,
    	                                              targetType,
    	                                              metricInfo[0],
    	                                              metricInfo[1],
    	                                              metricInfo[2],
    	                                              metricInfo[3]);
                 Link link = new Link();
            link.setName((String)entry.getKey());
            link.setText(metricDisplayName);
            metricNamesVector.add(link);
        }
        Link[] metricNames = new Link[metricNamesVector.size()];    
        metricNamesVector.copyInto(metricNames);
        Locale locale = NLSUtil.getClientLocale(request);
        Collator coll = Collator.getInstance(locale);
        CollationKey[] keys = new CollationKey[metricNames.length];
        for (int i = 0; i < metricNames.length; i++)
        {
            keys[i] = coll.getCollationKey(metricNames[i].getText());
        }    
        // Keys and links are sorted as pairs, so two metrics with the same label stay distinct by
        // their values.
        SortVector.quickSortItemsByCollKey(keys, metricNames);
        for (int i = 0; i < metricNames.length; i++)
        {
            HashMap element = new HashMap();
            element.put("text", metricNames[i].getText());
            element.put("value", metricNames[i].getName());
            metricNamesList.add(element);
        }
        return metricNamesList;
    }    
    
    /**
     *  Get the metric value that should display as the selected item in the droplist 
     */
    private String getSelectedMetricValue(String targetType, String selectedMetricName, String selectedMetricColumn, List metricList)
    {
        // For type t, metric m and column c the key is t||m||c, the same form used when the metric
        // map was filled.
        String metricKey = getMetricListKey(targetType, selectedMetricName, selectedMetricColumn);
        // if the metric name or metric column is present in the list, then display
        // that metric name and metric column as selected item else not 
        for (int i=0; i < metricList.size(); i++)
        {
           Map element = (Map)(metricList.get(i));
		   // Without a metric name or column the first entry is taken, which is how add mode
		   // preselects the first metric.
		   if(selectedMetricName == null || selectedMetricColumn == null)
            	{
			return (String)element.get("value");	
            	}
           if (metricKey.equals(element.get("value")))
           {
               return (String)element.get("value");	
           }
        }
    	   // An empty string is returned when the list is empty or no entry matches the key.
    	   return "";
    }
    
    /**
     *  Updates the chart with the selected metric
     */
    private void updateSelectedMetric(GroupChartInfo groupChart, String selectedTargetType, String selectedMetricKey, HttpServletRequest request)
    {
        // Copies the metric named by the posted key into the chart, using the metric map cached
        // for the type.
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        String CACHE_KEY = getCacheKey(request);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
		                     "oracle.sysman.emSDK.svc.cache.CacheManager");
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
		Map metricList = null;
        if (cacheData != null)
        {
        	metricList = (Map)cacheData.get(selectedTargetType);
        }
        // if there is no cached metric list, clear the metric of the chart
        if (metricList == null)
        {
			// With no cached map for the type, every metric field of the chart is set to an empty
			// string.
			groupChart.setMetricName("");
			groupChart.setMetricNameNlsId("");
			groupChart.setMetricColumn("");
			groupChart.setMetricColumnLabel("");
			groupChart.setMetricColumnNlsId("");
            return;	
        }
		// Parse through the metric list and get the metric entry that matches the selected key and 
		// set the metric name, metric column in the chart
		String metricKey;
		Iterator iter = metricList.entrySet().iterator(); 
		while (iter.hasNext())
		{
			Map.Entry entry = (Map.Entry)iter.next();
			metricKey = (String)entry.getKey();
			// Only the entry whose key equals the posted one is used; when none matches, the
			// chart's metric fields stay as they were.
			if (metricKey.equals(selectedMetricKey))
			{
				// Name and column are parsed from the key, and the NLS ids and column label come
				// from the entry.
				String mMetricName = getMetricNameFromKey(metricKey);
				String mMetricColumn = getMetricColumnFromKey(metricKey);
				if ((mMetricName != null) && (mMetricColumn != null))
				{
					String[] metricInfo = (String[]) entry.getValue();
					groupChart.setMetricName(mMetricName);
					groupChart.setMetricNameNlsId(metricInfo[1]);
					groupChart.setMetricColumn(mMetricColumn);
					groupChart.setMetricColumnLabel(metricInfo[2]);
					groupChart.setMetricColumnNlsId(metricInfo[3]);
					return;
				}					
			}
		}
    }
    
    /**
     *  Get the String to display in the metric droplist item
     */
    private static String getMetricDisplayName(HttpServletRequest request, 
                           String targetType, 
                           String metricName, 
                           String metricNlsId, 
                           String metricColumn, 
                           String metricColumnNlsId)
    {
        // only the localized metric column label is displayed
        String dispMetricColumn = TargetMetricUtil.getLocalizedLabel(request,
                                     targetType,
                                     metricColumn,
                                     metricColumnNlsId);
        
        // The droplist text is the column label localized through its NLS id for the target type;
        // the metric label and its id are passed but do not appear in the result.
        return dispMetricColumn;        
    }    

    /**
     * Creates and returns the number of targets allowed in the chart
     */
    private GenDataObjectList getNumTargetsList(HttpServletRequest request)
    {
    	// the list of target droplist range is from 1 - 5
    	GenDataObjectList numList = new GenDataObjectList(false);
    	// Fixed range 1 to 5, with text only; prepareUIData preselects through the numPeakTargets,
    	// numHighestAvgTargets and numLowestAvgTargets attributes.
    	for (int i=1; i< 6; i++ )
    	{
			DictionaryData numRow = new DictionaryData();
        	numRow.put("text", i+"");
        	numList.addItem(numRow);
    	}
    	return numList;
    }
    
    /**
     *  Get the summary metric list vector
     * @param existingSummaryChoices The current set of summary metric choices. This is null for "add-chart" case
     */
    private static DataObjectList getSummaryMetricList(HttpServletRequest request, boolean[] existingSummaryChoices)
    {
    	// There are five summary metrics - Minimum, Maximum, Average, Sum and
        // Std Dev    
        DictionaryData[] summaryMetricList = new DictionaryData[5];
        
        // Starts unset; with prior choices each checkbox follows them, otherwise each stays false.
        Boolean selValue = null;
        Locale locale = NLSUtil.getClientLocale(request);
        ResourceBundle grb = ResourceBundle.getBundle(GroupsMsg.class.getName(), locale);
        // The order minimum, maximum, average, sum, standard deviation fixes which index of the
        // chart's boolean array each checkbox stands for.
        String[] summaryMetricStrings = {grb.getString("MIN"), grb.getString("MAX"), 
        		                         grb.getString("AVG"), grb.getString("SUM"), grb.getString("STD")};   
        for (int i=0; i<5; i++)
        {
        	summaryMetricList[i] = new DictionaryData();
        	summaryMetricList[i].put("text", summaryMetricStrings[i]);
        	summaryMetricList[i].put("name", 
        	    	SUMMARY_METRIC_PREFIX+i);
            // existingSummaryChoices must hold at least five entries when given.
            if(existingSummaryChoices != null)
            {
            	selValue = existingSummaryChoices[i] ? Boolean.TRUE : Boolean.FALSE;	
            }
            if(selValue == null)
            {
              selValue = new Boolean(false);    
            }
        	summaryMetricList[i].put("checked", 
        		selValue);
        	        	    
        }
    	// The five rows are returned as a data set the JSP can iterate for the checkboxes.
    	return new ArrayDataSet(summaryMetricList);
    	
    }
    
    /**
     * Creates and returns a GroupChartInfo object from the given information
     */
    private GroupChartInfo getAddedChartInfo(HttpServletRequest request, boolean updateSelectedTargets)
    { 	
    	
    	// Builds a chart from the posted form; in edit mode the type, metric and display order
    	// come from the cached chart instead of the form.
    	GroupChartInfo groupChart = new GroupChartInfo();
    	ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    	
        ServletContext context = request.getSession().getServletContext();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                      "oracle.sysman.emSDK.svc.cache.CacheManager");    
        String CACHE_KEY = getCacheKey(request);
        Map cacheData = (Map)cacheMgr.getCachedObject(request.getSession(), CACHE_KEY);
        // Returns null without cache data, and handleSubmitEvent reads from the chart it gets
        // back.
        if(cacheData == null)
      	{
          if (m_log.isDebugEnabled())
          {
          m_log.debug("groups: manage chart: no data in cache");
          }
          return null;	
      	}
        GroupChartInfo oldGroupChart = (GroupChartInfo)cacheData.get("groupChartInfo");
        
        // Edit mode keeps the edited chart's position, type, metric and display order, so only
        // chart type and its options can change on edit.
        if((oldGroupChart != null) && (oldGroupChart.getEditIndex() != -1))
        {
        	groupChart.setEditIndex(oldGroupChart.getEditIndex());
        	groupChart.setMemberTgtType(oldGroupChart.getMemberTgtType());
        	groupChart.setMetricName(oldGroupChart.getMetricName());
        	groupChart.setMetricNameNlsId(oldGroupChart.getMetricNameNlsId());
        	groupChart.setMetricColumn(oldGroupChart.getMetricColumn());
        	groupChart.setMetricColumnLabel(oldGroupChart.getMetricColumnLabel());
        	groupChart.setMetricColumnNlsId(oldGroupChart.getMetricColumnNlsId());
        	groupChart.setDisplayOrder(oldGroupChart.getDisplayOrder());
        }
        // When the edit index is -1, the member type and metric are taken from the form fields
        // targetType and metricName.
        if (groupChart.getEditIndex() == -1)
        {
        	// get the selected target type
        	String selectedTargetType = request.getParameter("targetType");
        	groupChart.setMemberTgtType(selectedTargetType);
        	// extract the metric name, column label and metric column from the metric key
        	String metricKey = request.getParameter("metricName");
        	if (metricKey != null)
        	{
            updateSelectedMetric(groupChart, selectedTargetType, metricKey, request);
            }
        }
        
    	// get the selected chart type. This determines whether we need metric name and metric column
    	int chartType = getChartTypeValue(request.getParameter("chartChoice"));
    	// An unrecognized or missing choice yields a highest-average chart for two targets,
    	// returned before any option is read.
    	if (chartType == -1)
    	{
    		groupChart.setChartType(DEFAULT_CHART_TYPE_INT);
           	groupChart.setNumTargets(DEFAULT_NUM_TARGETS_INT);
    		return groupChart;
    	}
    	else
    	{
    		groupChart.setChartType(chartType);
    	}
    	
    	switch (chartType)
    	{
    		case 1:
                       // The checkbox state of the shown page is captured first, so the later scan
                       // sees the latest flags.
                       updateSelectedTargetIndices(request);
    			// Only Continue builds the selected list; when it is empty an error is stored in
    			// the cache for handleSubmitEvent to show.
    			if (updateSelectedTargets)
    			{
                    ArrayList selectedTargetList = getSelectedTargetsList(request);
                    groupChart.setSelectedTargetsList(selectedTargetList);
                            
                    // If no target is selected, record an error message in the cache
                    // instead of adding the chart
                    if (selectedTargetList == null || selectedTargetList.size() == 0)
                    {
                              Map errData = new HashMap();
                                errData.put("nodeValue", "errNode");
                            errData.put("summaryErrorType", "error");
                            errData.put("errorMessage", grb.getString("ADD_CHART_TARGETS_ERROR"));
                            cacheData.put("errData", errData);
    			  cacheMgr.setCachedObject(request.getSession(), CACHE_KEY, cacheData, Long.MAX_VALUE); 
    				}
    			}
    		 	break;
    		case 2:
    			// A posted count that is not a number makes getNumTargets throw
    			// IllegalArgumentException, which these cases do not catch.
    			int numTargets = getNumTargets(request.getParameter("numPeakTargets"));
    			groupChart.setNumTargets(numTargets);    
    			break;
    		case 3:
    			int numHighestAvgTargets = getNumTargets(request.getParameter("numHighestAvgTargets"));
    			groupChart.setNumTargets(numHighestAvgTargets);    
    			break;
    		case 4:
    			int numLowestAvgTargets = getNumTargets(request.getParameter("numLowestAvgTargets"));
    			groupChart.setNumTargets(numLowestAvgTargets);    
    			break;
    		case 5:
    			try
    			{
    				// When no summary checkbox is on, getSummaryMetricTypes throws and the error
    				// is stored in the cache instead of setting summary types.
    				boolean[] summaryMetricTypes = getSummaryMetricTypes(request);
    				groupChart.setSummaryTypes(summaryMetricTypes);
    			}
    			catch(IllegalArgumentException e)
    			{
                    Map errData = new HashMap();
                    errData.put("nodeValue", "errNode");
                    errData.put("summaryErrorType", "error");
                    errData.put("errorMessage", grb.getString("ADD_CHART_SUMMARY_ERROR"));
                    cacheData.put("errData", errData);
                    cacheMgr.setCachedObject(request.getSession(), CACHE_KEY, cacheData, Long.MAX_VALUE); 
    			}
    			break;
    	}
    	return groupChart;
    }
    
		/**
			*	Iterates through the targets table and and captures selected indices.
			*	Store the captured indices into the cache.
			*/
		private void updateSelectedTargetIndices(HttpServletRequest request)
		{
			// Rebuilds the flags of the rows shown on the last drawn page from the posted table
			// selection and saves them in the cache.
			HttpSession session = request.getSession();
			ServletContext context = session.getServletContext();
			String CACHE_KEY = getCacheKey(request);
			
			CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
			if (cacheData == null)
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("groups: manage chart: no data in cache");
				}
				return;
			}

			// Before the table has been built there are no flags to update.
			ArrayList targetsList = (ArrayList)cacheData.get("targetsList");
            if (targetsList == null)
			{
				return;
			}
			Boolean[] selectedIndices = (Boolean[]) cacheData.get("selectedIndices");
			Integer baseIndexObj = (Integer) cacheData.get("baseIndex");
			int baseIndex;

			if (baseIndexObj == null)
			{
				baseIndex = 0;
			}
			else
			{
				baseIndex = baseIndexObj.intValue();
			}
			
			// The selection flags are rebuilt only for the page currently shown: at most 10 rows
			// starting at baseIndex, matching the table block size of 10 set in prepareUIData,
			// or every row when the table was shown in show-all mode.
			// With baseIndex 20 and 25 targets the range is 20..24; with 5 targets it is 0..4.
			// Rows on other pages keep their earlier flags.
			boolean showAll = Boolean.TRUE.equals(cacheData.get("showAll"));
			int upperLimit = (!showAll && (baseIndex + 10) < selectedIndices.length) ? (baseIndex + 10) : selectedIndices.length;

			for (int i = baseIndex; i < upperLimit; i++)
			{
				selectedIndices[i] = Boolean.FALSE;
			}

			// get the spreadsheet handler object and set the selected checkboxes.
			ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "chartMembersTable");
			// The posted indices count rows on the shown page, starting at 0.
			int[] indices = SelectionUtils.getSelectedIndices(dataSet);
			
			if (indices != null) 
			{
				for (int i = 0; i < indices.length; i++)
				{
					int selectedIndex = indices[i];
					// Each page index is shifted by baseIndex, so row 2 checked on a page starting
					// at 10 sets flag 12.
					selectedIndices[baseIndex+indices[i]] = Boolean.TRUE;
				}
			}
            
			// save the "selectedIndices" array into the cache so that it can be used in the 
			// prepareTargetsTable method 
			cacheData.put("selectedIndices", selectedIndices);

			// Saved back so prepareTargetsTable and getSelectedTargetsList see the same flags.
			cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);
			
		}	
		
    /**
     * gets the selected targets from the cache/request
     */ 
    private ArrayList getSelectedTargetsList(HttpServletRequest request)
    { 
    	// Collects the targets whose flag is TRUE, in the current table order, as name and type
    	// String pairs.
    	HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        String CACHE_KEY = getCacheKey(request);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
        
        // Returns null without cache data; getAddedChartInfo treats null and an empty list the
        // same way.
        if (cacheData == null)
        {
            if (m_log.isDebugEnabled())
            {
            	m_log.debug("groups: manage chart: no data in cache");
            }
            return null;
        } 
        
        ArrayList targetsList = (ArrayList)cacheData.get("targetsList");
        ArrayList selectedTargetsList = new ArrayList();

        Boolean[] selectedIndices = (Boolean[]) cacheData.get("selectedIndices");

        // Relies on selectedIndices and targetsList having the same length and order, as
        // prepareTargetsTable keeps them.
        for (int i = 0; i < selectedIndices.length; i++)
        {
            if (Boolean.TRUE.equals(selectedIndices[i]))
            {
                selectedTargetsList.add(targetsList.get(i));
            }
        } 

    	return selectedTargetsList;	
    	
    }
    
    /**
     * gets the chosen number of targets from the number drop-down
     */
    private int getNumTargets(String sNumTargets)
    {
    	// Parses the droplist value; a null or non-numeric value is turned into an
    	// IllegalArgumentException.
    	int numTargets;
    	try
    	{
    		numTargets = Integer.parseInt(sNumTargets);		
    	}
    	catch (NumberFormatException e)
    	{
    		throw new IllegalArgumentException("group:charts: illegal value for numTargets");
    	}
    	return numTargets;
    }
    
    /**
     * gets the selected summary metric types from the dataset
     */
    private boolean[] getSummaryMetricTypes(HttpServletRequest request)
    {
    	// Reads the five checkboxes posted as summary0 to summary4, where a checked box sends on;
    	// summary0 and summary2 checked give true, false, true, false, false.
    	boolean[] summaryTypesSelected = new boolean[5];
    	boolean valid = false;
    	for (int i=0; i<5; i++)
    	{
    		String typeSelected = request.getParameter(SUMMARY_METRIC_PREFIX+i);   	
    		if(typeSelected != null && "on".equals(typeSelected))
    		{
    			summaryTypesSelected[i] = true;
    			valid = true;
    		}
    		else
    		{
    			summaryTypesSelected[i] = false;
    		}
    	}
    	// At least one type must be chosen; otherwise the exception reports the empty selection to
    	// the caller.
    	if(!valid)
    	{
    		throw new IllegalArgumentException();
    	}
    	return summaryTypesSelected;
    			
    }
    
    /**
     * get the string that corresponds to the given chart type value
     */
    private String getChartTypeString(int chartType)
    {
    	String chartTypeString;
    	// Inverse of getChartTypeValue for the five known types, with highestAvgTargets for any
    	// other number.
    	switch (chartType)
    	{
    		// The string used to compare while setting the selected item for chart type droplist
    		// does not change. The internalized values are being used in the text property of
    		// the listitems in the droplist while displaying in the droplist.
    		case 1:
                    chartTypeString = "selectedTargets";
                    break;
                case 2:
                    chartTypeString = "peakTargets";
                    break;
                case 3:
                    chartTypeString = "highestAvgTargets";
                    break;
                case 4:
                    chartTypeString = "lowestAvgTargets";
                    break;
                case 5:
                    chartTypeString = "summaryMetrics";
                    break;
                default:
                      chartTypeString = "highestAvgTargets";
    	}
    	return chartTypeString;
    }
    
    /**
     * get the value that corresponds to the given chart type string
     */
    private int getChartTypeValue(String chartType)
    {
        // The string used to compare while setting the selected item for chart type droplist
        // does not change. The internalized values are being used in the text property of
        // the listitems in the droplist while displaying in the droplist.
    	if ("selectedTargets".equals(chartType))
    	{
    		return 1;
    	}
    	else if ("peakTargets".equals(chartType))
    	{
    		return 2;	
    	}
    	else if ("highestAvgTargets".equals(chartType))
    	{
    		return 3;
    	}
    	else if ("lowestAvgTargets".equals(chartType))
    	{
    		return 4;	
    	}
    	else if ("summaryMetrics".equals(chartType))
    	{
    		return 5;
    	}
    	// A null or unknown string gives -1, which getAddedChartInfo replaces with the defaults.
    	return -1;
    }
    
    /**
     * whether or not the input targetType and targetName exist 
     * within the list of targets 
     */
    private Boolean isTargetSelected(String type, String name, List targets)
    {
    	// Returns FALSE for any null argument; otherwise TRUE when an entry of the list, a String
    	// pair of name then type, matches both values.
    	if (type == null || name == null || targets == null)
    	{
    		return Boolean.FALSE;
    	}  
        String[] target;              
        for (int i=0; i < targets.size(); i++)
        {
            target = (String[])(targets.get(i));                   
            if (type.equals(target[1]) && name.equals(target[0]))
            {
                return Boolean.TRUE;
            }
        }
    	return Boolean.FALSE;
    }
    /**
     * This method returns a cache key unique to the target being looked at
     * This key will be used for all uses of the cache for this page
     */
    private static String getCacheKey(HttpServletRequest request)
    {
        // For target g1 of type t the key is groups_t_g1_manageChart; without a target parameter
        // all such requests share the key groups_manageChart.
        String targetName = request.getParameter("target");
        String targetType  =  request.getParameter("type");
        if(targetName == null)
        {
          return "groups_manageChart";
        }
    return "groups_"+targetType+"_"+targetName+"_manageChart";
    }
    
    /** method that constructs the key of "supported metrics" map 
     */
	private String getMetricListKey(String type, String mnName, String mcName)
	{
		// Null parts become empty strings and the metric name and column are trimmed, so a blank
		// column gives a key ending in ||.
		if (mnName == null)
		{
			mnName = "";	
		}
		if (mcName == null)
		{
			mcName = "";	
		}
		return type + "||" + mnName.trim() + "||" + mcName.trim(); 
	}
	
	private String getTargetTypeFromKey(String key)
	{
		if (key == null)
		{
			return null;	
		}
		// The type is the text before the first ||; a key without || gives null.
		int index = key.indexOf("||");
		if (index != -1)
		{
			return key.substring(0, index);	
		}
		return null;
	}
	
	private String getMetricNameFromKey(String key)
	{
		if (key == null)
		{
			return null;	
		}
		// The metric name is the text between the first and last ||, so t||m||c gives m.
		int index = key.indexOf("||");
		int index2 = key.lastIndexOf("||");
		if ((index != -1) && (index2 != -1))
		{
			return key.substring(index+2, index2);	
		}
		return null;
	}
	
	private String getMetricColumnFromKey(String key)
	{
		if (key == null)
		{
			return null;	
		}
		// The column is the text after the last ||, so t||m|| gives an empty column.
		int index = key.lastIndexOf("||");
		if (index != -1)
		{
			return key.substring(index+2, key.length());	
		}
		return null;
	}

    /**
     * Override getPageHeader to return the manage chart heading
     */
    protected String getPageHeader(PageInfo info)
    {
        // Returns the heading that prepareUIData put in the request, or null if it has not run for
        // this request.
        HttpServletRequest request = info.getServletRequest();
        return (String)request.getAttribute("manageChartHeader");
    }
}
