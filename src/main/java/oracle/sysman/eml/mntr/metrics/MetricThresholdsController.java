/*
 * Routes page events for the wizard that copies metric thresholds between targets, and for the
 * pending and past threshold-change pages of one target. It picks a handler by page path and then
 * by the "event" parameter. Handlers keep per-target state in caches reached through
 * MetricThresholdsDataObject with the servlet context and session, under names built from the
 * target name and type. That state is the chosen targets, the chosen source, and sort and paging
 * positions, and it carries across requests. A handler either returns a PageForward to another
 * page, or returns null after storing a data object as the "defaultBean" request attribute, and
 * handleEvent then lets the base PageHandler render the current page. Resource bundles, help
 * topics and page headers are set per path for that rendering.
 */
package oracle.sysman.eml.mntr.metrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetSelectionData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Page handler shared by several monitoring paths. It has only static fields, so each handler
 * takes everything it needs from PageInfo, from the request, or from the cached maps.
 */
public class MetricThresholdsController extends PageHandler
{

	/**
	 * Most debug calls below are wrapped in isDebugEnabled, so their string concatenation is
	 * skipped when debug logging is off.
	 */
	private static final Category	m_log								= Category.getInstance(MetricThresholdsController.class);

	/**
	 * Request parameter holding the search text on the target selection page; only the "search"
	 * event reads it.
	 */
	private static final String		SEARCH_TARGETS_FIELD				= "searchTargets";
	private static final String		AVAILABLE_TARGETS_TABLE				= "availableTargetsTable";
	private static final String		COPY_OPTION_RADIO_BUTTON			= "copyOptionRadioButton";
	/**
	 * Both table ids are compared with the "source" parameter of sort and goto events on the
	 * pending changes page. The match decides which cached list and which From/To sort keys
	 * change, and a source matching neither is ignored.
	 */
	private static final String		PENDING_JOBS_FROM_TARGET_TABLE		= "pendingJobsFromTargetTable";
	private static final String		PENDING_JOBS_TO_TARGET_TABLE		= "pendingJobsToTargetTable";
	/**
	 * Prefix of the past changes table's form parameters, as in "pastChangesTable:length" and
	 * "pastChangesTable:selected:<i>".
	 */
	private static final String		PAST_CHANGES_TABLE					= "pastChangesTable";

	@Override
	public PageForward handleEvent(PageInfo pageInfo)
		throws IOException,
			   ServletException
	{
		m_log.debug("MetricThresholdsController.handleEvent: IN");
		try
		{			
				
			PageForward  pageForward = null;

			String newPage = null;
			String path = pageInfo.getPath();
			Map properties = pageInfo.getProperties();		
			Map queryParams = pageInfo.getQueryParams();
			
			
			// The event is read from PageInfo's query parameters. On every path below, a null or
			// blank event is handled like "doLoad".
			String eventName = (String)queryParams.get("event");

			if (path.equals("monitoring/targetSelection"))
			{	
				// handle cancel, search, doLoad, sort, goto events
				if (m_log.isDebugEnabled())
				{
					m_log.debug("IN METRIC THRESHOLDS CONTROLLER, loading selection page");
					m_log.debug("IN METRIC THRESHOLDS CONTROLLER, eventName = " +eventName);
				}
				
				// Cancel also goes to handleTargetSearch, which builds the forward back to the
				// copy page itself, while "Add" commits the selection through handleAddEvent. Any
				// other event name on this path leaves pageForward null, so the page renders
				// without a defaultBean.
				if ((eventName == null) || 
					(eventName.trim().length()==0) ||
					(eventName.equals("doLoad")) ||	
					(eventName.equals("search")) ||	
					(eventName.equals("sort")) ||
					(eventName.equals("goto")) ||	
					(eventName.equals("cancel")))
				{
					pageForward = handleTargetSearch(pageInfo);				
				}					
				else if (eventName.equals("Add"))
				{
					pageForward = handleAddEvent(pageInfo);
				}								
			}
			else if (path.equals("monitoring/copyMetricThresholdsDiffCounts"))
			{
				// handle cancel, copyThresholds, view Details events
				if ((eventName == null) || 
					(eventName.trim().length()==0) ||
					(eventName.equals("doLoad")) ||	
					(eventName.equals("sort")) ||	
					(eventName.equals("goto")) ||
					(eventName.equals("prev")))					
				{
					// "prev" is sent when leaving the details page. In copyTo mode
					// handleGetMetricDiffCounts answers it by resetting the counts cache and
					// forwarding to the copy page.
					pageForward = handleGetMetricDiffCounts(pageInfo);				
				}
				else if (eventName.equals("cancel"))
				{
					pageForward = handleCancelEvent(pageInfo);
				}								
				else if (eventName.equals("Submit"))
				{
					// means copy all or copy common only...
					m_log.debug("Diff Counts page, Submit event");
					// Submit on the counts page and on the details page goes through the same
					// handler, so both pages copy thresholds the same way.
					pageForward = handleCopyThresholds(pageInfo);		
				}								
			}
			else if (path.equals("monitoring/copyMetricThresholdsDiffDetails"))
			{
				// handle cancel, copy thresholds event
				if ((eventName == null) || 
					(eventName.trim().length()==0) ||
					(eventName.equals("doLoad")))					
				{
					pageForward = handleGetMetricDiffDetails(pageInfo);				
				}					
				else if (eventName.equals("cancel"))
				{
					pageForward = handleCancelEvent(pageInfo);
				}								
				else if (eventName.equals("Submit"))
				{
					// means copy all or copy common only...
					pageForward = handleCopyThresholds(pageInfo);
				}								
			}
			else if (path.equals("monitoring/metricThresholdsPendingChanges"))
			{
				// handle refresh, doLoad, sort events
				if ((eventName == null) || 
					(eventName.trim().length()==0) ||
					(eventName.equals("doLoad")) ||
					(eventName.equals("sort")) ||
					(eventName.equals("goto")) ||
					(eventName.equals("Refresh")) ||
					(eventName.equals("prev")))
				{
					// The pending changes page has no delete event: Refresh and load fetch fresh
					// data, sort and goto adjust the cached lists, and "prev" leaves the page.
					pageForward = handleViewPendingChanges(pageInfo);				
				}
			}
			else if (path.equals("monitoring/metricThresholdsPastChanges"))
			{
				// handle delete, refresh, doLoad, sort events
				if ((eventName == null) || 
					(eventName.trim().length()==0) ||
					(eventName.equals("doLoad")) ||
					(eventName.equals("sort")) ||
					(eventName.equals("goto")) ||					
					(eventName.equals("prev")) ||
					(eventName.equals("Refresh")) ||
					(eventName.equals("Delete")))
				{
					// Delete is handled inside handleViewPastChanges, so the list that follows the
					// deletion is loaded and shown on the same page.
					pageForward = handleViewPastChanges(pageInfo);				
				}
			}
			else
			{
				// The exception thrown here is caught by the catch block below and replaced there
				// by a generic ServletException. Only the log line keeps the path.
				m_log.error("Invalid URL: No controller for corresponding path \"" + path + "\"");
				throw new ServletException("Invalid URL: No controller for corresponding path \"" + path + "\"");
			}
			//
			// Populate page attributes.
			//
			setRequestAttributes(pageInfo);
			//
			// Let the page handler handle the next step.
			//
			if (pageForward != null)
			{
				// A non-null forward ends the request. Null means the handler has stored its
				// defaultBean, and the base handler renders the page for this path.
				// setRequestAttributes has already run in both cases.
				return pageForward;
			}
			else
				return super.handleEvent(pageInfo);
		}
		catch (Throwable t)
		{
			// Every failure, including the invalid-path exception above and IOExceptions from the
			// handlers, is logged with its stack trace and rethrown as a ServletException carrying
			// the fixed message "error!". Callers therefore never see the original exception type.
			m_log.error("Fatal Error! Caught unexpected exception", t);
			String s = "error!";
			throw new ServletException(s);
		}
	}	
	
	/**
	 * Sets the attributes the page templates read: the monitoring and common resource bundles,
	 * each resolved through NLSUtil for this request and wrapped in a BundleDataObject, and the
	 * help topic for the path. The diff counts branch calls copyMode.equals, so that page needs a
	 * copyMode parameter. The diff details branch compares with the constant first and tolerates a
	 * missing copyMode.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		//
		// Setup Resource Bundles.
		//
		request.setAttribute("mntrResourceBundle", new BundleDataObject(NLSUtil.getBundle(MntrResourceBundle.class.getName(), request)));
		request.setAttribute("commonResourceBundle", new BundleDataObject(NLSUtil.getBundle(CommonResourceBundle.class.getName(), request)));
		
			
		
		String path = pageInfo.getPath();
		String copyMode = request.getParameter("copyMode");
		String isSingleTargetCopy = request.getParameter("singleTargetCopy");
		// Set help topics here.
		if (path.equals("monitoring/copyMetricThresholdsDiffCounts"))
		{
			// copyTo gets the "from current target" topic and copyFrom the "to current target"
			// topic. handleGetMetricDiffCounts makes the current target the source in copyTo mode
			// and the destination in copyFrom mode.
			if (copyMode.equals("copyTo"))
			{
				Help.setHelpTopic(request, "alert_cs_copy_thresholds_from_current_target_review_page");
			}
			else if (copyMode.equals("copyFrom"))
			{
				Help.setHelpTopic(request, "alert_cs_copy_thresholds_to_current_target_review_page");
			}
		}
		else if (path.equals("monitoring/copyMetricThresholdsDiffDetails"))
		{
			// A missing singleTargetCopy parameter is treated as the view-details case, as in
			// getPageHeader.
			if ("copyFrom".equals(copyMode) && "true".equals(isSingleTargetCopy))
			{
				Help.setHelpTopic(request, "alert_cs_copy_thresholds_to_current_target_review_page");
			}
			else if ("copyTo".equals(copyMode) && "true".equals(isSingleTargetCopy))
			{
				Help.setHelpTopic(request, "alert_cs_copy_thresholds_from_current_target_review_page");
			}
			else if ((isSingleTargetCopy == null) || isSingleTargetCopy.equals("false"))
			{
				// When singleTargetCopy is "true" but copyMode is neither value, none of these
				// branches matches and no help topic is set.
				Help.setHelpTopic(request, "alert_cs_view_details_page");
			}
		}
		else if (path.equals("monitoring/thresholdDataDetails"))
		{
			Help.setHelpTopic(request, "alert_cs_view_details_page");
		}
		else if (path.equals("monitoring/metricThresholdsPendingChanges"))
		{
			Help.setHelpTopic(request, "alert_cs_metric_thresholds_pending_changes_page");
		}
		else if (path.equals("monitoring/metricThresholdsPastChanges"))
		{
			Help.setHelpTopic(request, "alert_cs_metric_thresholds_past_changes_page");
		}
		else if (path.equals("monitoring/targetSelection"))
		{
			Help.setHelpTopic(request, "alert_cs_select_targets_when_copy_thresholds_page");
		}
	}

	/**
	 * This implementation returns the page header. This method is left to be
	 * overridden by derived controllers if they want to set their own page
	 * header.
	 */	
	@Override
	protected String getPageHeader(PageInfo pageInfo)
	{
		// The header text comes from the monitoring bundle. Paths not listed below, and a
		// single-target copy without copyMode, get an empty header, and that empty string is still
		// stored as the pageHeader attribute.
		m_log.debug("MetricThresholdsController.getPageHeader: IN");
		HttpServletRequest request = pageInfo.getServletRequest();
		String path = pageInfo.getPath();
		String pageHeader = "";
		String copyMode = request.getParameter("copyMode");
		ResourceBundle mntrBundle = NLSUtil.getBundle( MntrResourceBundle.class.getName(), request );

		if (path.equals("monitoring/targetSelection"))
		{
			pageHeader = mntrBundle.getString("SELECT_TARGETS_HEADER");
		}
		else if (path.equals("monitoring/copyMetricThresholdsDiffCounts"))
		{
			// The same copyMode-to-text mapping as the help topics: copyTo is headed as copying
			// from the current target, copyFrom as copying to it.
			if (copyMode.equals("copyTo"))
			{
				pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
			}
			else if (copyMode.equals("copyFrom"))
			{
				pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
			}
		}	
		else if (path.equals("monitoring/copyMetricThresholdsDiffDetails"))
		{
			String isSingleTargetCopy = request.getParameter("singleTargetCopy");
			// handleGetMetricDiffCounts always puts singleTargetCopy=true in the details URL it
			// builds. A request without the parameter is headed as plain view details, and so is
			// the value "false".
			if (isSingleTargetCopy == null)
			{
				pageHeader = mntrBundle.getString("VIEW_DETAILS_HEADER");
			}
			else if (isSingleTargetCopy.equals("true"))
			{
				if (copyMode == null)
				{
					pageHeader = "";
				}
				else if (copyMode.equals("copyTo"))
				{
					pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
				}
				else if (copyMode.equals("copyFrom"))
				{
					pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
				}					
			}
			else if (isSingleTargetCopy.equals("false"))
			{
				pageHeader = mntrBundle.getString("VIEW_DETAILS_HEADER");
			}
		}
		else if (path.equals("monitoring/metricThresholdsPendingChanges"))
		{
			pageHeader = mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_HEADER");
		}
		else if (path.equals("monitoring/metricThresholdsPastChanges"))
		{
			pageHeader = mntrBundle.getString("METRIC_THRESHOLDS_PAST_CHANGES_HEADER");
		}
		
		//
		// Set as request attribute so that JSP can get access to this.
		//
		request.setAttribute("pageHeader", pageHeader);
		m_log.debug("MetricThresholdsController.getPageHeader: OUT");
		return pageHeader;
	}
	
	/**
	 * Prepares the target selection page for load, search, sort and goto, or leaves for the copy
	 * page on cancel. It reads the copy-page cache, which holds the chosen targets in copyTo mode
	 * and the chosen source in copyFrom mode. It updates the available-targets cache named by
	 * TargetSelectionData.getCacheName. For every event except cancel it ends by loading the
	 * available targets into a TargetSelectionData stored as defaultBean.
	 */
	private PageForward handleTargetSearch(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleTargetSearch: IN");
		
		PageForward pageForward = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String path = pageInfo.getPath();
		Map properties = pageInfo.getProperties();		
		Map queryParams = pageInfo.getQueryParams();		
		HashMap pageProperties = null;
		HashMap queryParameters = null;
		String searchQuery = "";
		String searchString = "";	
		String tableLengthString = "";
		int tableLength = -1;
		ArrayList selectedTargetsFromCopyPage = null;
		GenDataObjectList tableData = null;
		traceParams(pageInfo);
		
		String currentTargetName = request.getParameter("target");
		String currentTargetType = request.getParameter("type");
		String copyMode = request.getParameter("copyMode");
		String copyOption = request.getParameter("selectCopyOption");
		String eventName = request.getParameter("event");
		
		// get the cachedData from the copy thresholds page...here we 
		//  store the selected targets
		String copyThresholdsCacheName =  MetricThresholdsDataObject.getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
		// The copy-page cache map holds "tableDataKey", the rows chosen for copyTo, and
		// "selectedTarget", the source chosen for copyFrom. An empty map is used when nothing is
		// cached, and it is only written back in the copyFrom doLoad branch.
		HashMap copyThresholdsCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,copyThresholdsCacheName);
		if (copyThresholdsCacheData == null)
		{
			copyThresholdsCacheData = new HashMap();
		}
				
		
		String availableTargetsCacheName = TargetSelectionData.getCacheName(currentTargetName, currentTargetType);
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("currentTargetName: "+currentTargetName);
			m_log.debug("currentTargetType: "+currentTargetType);
			m_log.debug("copyMode: " + copyMode);
			m_log.debug("copyOption: " + copyOption);
			m_log.debug("eventName: " + eventName);
		}
		
		// pageProperties and queryParameters are only used by the cancel branch to rebuild the
		// copy page URL. In copyFrom mode a missing copy option is filled in as "copyCommon" so
		// the copy page shows a definite choice.
		queryParameters = new HashMap(1);
		queryParameters.put("event", "doLoad");
		if (copyMode.equals("copyTo"))
		{
			pageProperties = new HashMap(3);
			pageProperties.put("target", currentTargetName);
			pageProperties.put("type", currentTargetType);
			pageProperties.put("copyMode", copyMode);
		}
		else if (copyMode.equals("copyFrom"))
		{
			if (copyOption == null)
			{
				copyOption = "copyCommon";
			}

			pageProperties = new HashMap(5);
			pageProperties.put("target", currentTargetName);
			pageProperties.put("type", currentTargetType);
			pageProperties.put("copyMode", copyMode);
			pageProperties.put("selectCopyOption", copyOption);
		}
	
				
		// A missing or blank event is handled as a load.
		if ((eventName == null) || (eventName.trim().length()==0))
		{
			// Normalizing here lets the chain below test eventName without null checks.
			eventName = "doLoad";
		}
		if (eventName.equals("doLoad"))
		{
			if (copyMode.equals("copyTo"))
			{
				// get the targets that have already been selected for copying the thresholds
				if (copyThresholdsCacheData != null)
				{
					tableData = (GenDataObjectList) copyThresholdsCacheData.get("tableDataKey");
				}				
				
				// The query string is handed unchanged to TargetSelectionData.getAvailableTargets.
				// tableData, the targets already chosen on the copy page, goes with it.
				searchQuery = "begin ? := mgmt_user.get_targets(?,?); end; ";
				if (m_log.isDebugEnabled())
				m_log.debug("In controller, event is doLoad, mode is copyTo, search query = " +searchQuery);
			}
			else if (copyMode.equals("copyFrom"))
			{
				// In copyFrom mode a load may carry selectedTargetName from the copy page. That
				// name becomes the search string, and it is cached as "selectedTarget" so that a
				// later cancel can send it back. A blank value is cached as an empty string.
				searchString = request.getParameter("selectedTargetName");
				searchQuery = "begin ? := emd_mntr_baseline.get_targets_of_type(?); end; ";	
				if ((searchString == null) || (searchString.trim().length()==0))
				{
					copyThresholdsCacheData.put("selectedTarget", "");
					MetricThresholdsDataObject.setCachedObject(context, session,copyThresholdsCacheName,copyThresholdsCacheData,Long.MAX_VALUE);
					if (m_log.isDebugEnabled())
						m_log.debug("In controller, event is searchCopyFrom, search query = " + searchQuery);
				}
				else
				{
					// also cache the selected searchString...this will
					// get us back to the selection page with the search results
					copyThresholdsCacheData.put("selectedTarget", searchString);
					MetricThresholdsDataObject.setCachedObject(context, session,copyThresholdsCacheName,copyThresholdsCacheData,Long.MAX_VALUE);
					// Dropping the cached list makes the next getAvailableTargets call query again
					// with the new search string. The blank case above keeps any earlier list.
					MetricThresholdsDataObject.resetCachedObject(context,session,availableTargetsCacheName);
					if (m_log.isDebugEnabled())
					{
						m_log.debug("In controller, event is searchCopyFrom, search query = " + searchQuery);
						m_log.debug("In controller, searchString = " + searchString);
					}
				}
			}
		}
		else if (eventName.equals("search"))
		{			
			// remove any earlier cached list of available targets
			// so as to get new targets from the query
			MetricThresholdsDataObject.resetCachedObject(context,session,availableTargetsCacheName);	
			// The search event takes its text from the search field rather than from
			// selectedTargetName. The available-targets cache was reset just above, so the query
			// runs again.
			searchString = request.getParameter(SEARCH_TARGETS_FIELD);
			if (copyMode.equals("copyTo"))
			{
				// get the targets that have already been selected for copying the thresholds
				if (copyThresholdsCacheData != null)
				{
					tableData = (GenDataObjectList) copyThresholdsCacheData.get("tableDataKey");
				}				
				searchQuery = "begin ? := mgmt_user.get_targets(?,?); end; ";			
			}
			else if (copyMode.equals("copyFrom"))
			{
				searchQuery = "begin ? := emd_mntr_baseline.get_targets_of_type(?); end; ";				
			}
		}
	
		// Sort and goto only change the cached available-targets map. searchQuery and searchString
		// stay empty strings for them, and the map returned by getCachedObject is edited without a
		// following setCachedObject call.
		if (eventName.equals("sort"))
		{
			String sortValue = request.getParameter("value");
			String sortState = request.getParameter("state");
			
			HashMap availableTargetsCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,availableTargetsCacheName);
									
			if (availableTargetsCacheData != null)
			{
				// A blank sort value or state is stored as null, which clears that part of the
				// sort rather than keeping an old value.
				if ((sortValue != null) && (sortValue.trim().length() >0))
				{
					availableTargetsCacheData.put("value", sortValue);
				}
				else
				{
					availableTargetsCacheData.put("value", null);					
				}
				
				if ((sortState != null) && (sortState.trim().length() >0))
				{
					availableTargetsCacheData.put("state", sortState);
				}
				else
				{
					availableTargetsCacheData.put("state", null);
				}
			}			
		}
		else if (eventName.equals("goto"))
		{
			int start = -1;
			try
			{
				// The goto value is the 1-based position of the first row to show. A value that
				// does not parse, or is zero or below, leaves the list where it was.
				start = Integer.parseInt(request.getParameter("value"));
			}
			catch (Exception ex)
			{
				start = (-1);
			}			
			m_log.debug("start: " + start);
			
			HashMap availableTargetsCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,availableTargetsCacheName);
									
			if (availableTargetsCacheData != null)
			{
				GenDataObjectList list = (GenDataObjectList) availableTargetsCacheData.get("row");
				 
				if (list != null)
				{
					if (start > 0)
					{
						if (m_log.isDebugEnabled())
						{
							m_log.debug("list.getBlockSize(): " + list.getBlockSize());
							m_log.debug("list.getMax(): " + list.getMax());
							m_log.debug("list.getStart(): " + list.getStart());
						}
						
						String availableTargetsTableLengthString = request.getParameter("availableTargetsTable:length");
						
						if (m_log.isDebugEnabled())
						{
							m_log.debug("available targets table length: " +  availableTargetsTableLengthString);
						}
						int availableTargetsTableLengthInt = -1;
						int selectedInt = -1;
						// Before the list moves, the check marks of the block now on screen are
						// written back into the list, so targets chosen on one block are still
						// chosen after paging.
						if ((availableTargetsTableLengthString != null) && (availableTargetsTableLengthString.trim().length() > 0))
						{
							availableTargetsTableLengthInt =  Integer.parseInt(availableTargetsTableLengthString);							
							// Each checked row i posts "availableTargetsTable:selected:i" with the
							// value i, and selectedInt keeps the last parsed value. Example: with
							// length 3, selected:0="0" and selected:2="2", row 0 is set true, row
							// 1 compares against 0 and is set false, and row 2 is set true.
							for (int i=0; i<availableTargetsTableLengthInt; i++)
							{
								String selected = request.getParameter("availableTargetsTable:selected:"+i);
								if ((selected != null) && (selected.trim().length() > 0))
								{
									selectedInt = Integer.parseInt(selected);
								}
									
								if (selectedInt == i)
								{
									if (m_log.isDebugEnabled())
									{
										m_log.debug("selected index = " + selectedInt);
									}
									
									// The row is read with getItem(i) and written back at i plus
									// getStart(). With start 10, form row 2 is stored at index 12.
									DictionaryData rowData = (DictionaryData) list.getItem(i);
									if (m_log.isDebugEnabled())
									{
										m_log.debug("selected index target name = " + rowData.selectValue(null,"targetName"));
										m_log.debug("selected index selection value = " + rowData.selectValue(null,"selected"));
									}
									
									rowData.updateValue(null,"selected","true");
									list.setItem(rowData, i+list.getStart());
								}
								else
								{
									DictionaryData rowData = (DictionaryData) list.getItem(i);
									if (m_log.isDebugEnabled())
									{
										m_log.debug("selected index target name = " + rowData.selectValue(null,"targetName"));
										m_log.debug("selected index selection value = " + rowData.selectValue(null,"selected"));
									}
									
									rowData.updateValue(null,"selected","false");
									list.setItem(rowData, i+list.getStart());									
								}
							}
						}
						 
						// For example, goto value 11 sets start 10, and that start is kept in the
						// cached map under "row".
						list.setStart(start-1);
						availableTargetsCacheData.put("row", list);
					}
				}
			}
		}
		else if (eventName.equals("cancel"))
		{
			// reset the cache for the data on the Target Selection page
			MetricThresholdsDataObject.resetCachedObject(context,session,availableTargetsCacheName);		
			
			// Cancel drops the available-targets list and returns to the copy page with event
			// doLoad. In copyFrom mode the cached source is passed as the "selectedTarget"
			// property, or an empty string when none was chosen.
			String consoleServletPath = EMServletUtil.getConsoleServletPath( context ) + "/";
			if (copyMode.equals("copyFrom"))
			{
				// maintain the selected source target as it will be used
				// to launch the diff counts page, from where the select targets
				// page was launched
				searchString = (String)copyThresholdsCacheData.get("selectedTarget");
				if ((searchString != null) && (searchString.trim().length() > 0))
				{
					pageProperties.put("selectedTarget", searchString);
				}
				else
				{
					pageProperties.put("selectedTarget", "");
				}
			}
			
			String copyMetricThresholdsPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context,
																						"monitoring/copyMetricThresholds",
																						pageProperties, queryParameters);
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Return URL to Copy page = " + copyMetricThresholdsPageURL);
				m_log.debug("MetricThresholdsController.handleTargetSearch: OUT");
			}			
			// Cancel returns before any TargetSelectionData is built, so no query runs on the way
			// out.
			return new PageForward (copyMetricThresholdsPageURL, true);	
		}
		
		// getAvailableTargets gets the query, the search string, the chosen-target table (null
		// except in copyTo load and search) and the current target name. The resulting data object
		// becomes the page's defaultBean.
		TargetSelectionData targetSelectionData = new TargetSelectionData(pageInfo);
		targetSelectionData.setSearchString(searchString);
		targetSelectionData.getAvailableTargets(searchQuery,searchString,tableData,currentTargetName);	
		
		request.setAttribute("defaultBean", targetSelectionData);		
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleTargetSearch: OUT");

		// Null tells handleEvent to render this page through the base handler, using the
		// defaultBean set above.
		return null;
	}

	/**
	 * Commits the selection made on the target selection page into the copy-page cache and
	 * forwards to the copy page with event doLoad. copyTo mode takes several checked targets into
	 * the "tableDataKey" table, while copyFrom mode takes one selected row as the "selectedTarget"
	 * source.
	 */
	private PageForward handleAddEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleAddEvent: IN");
		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();		
		ServletContext context = pageInfo.getServletContext();
		String path = pageInfo.getPath();
		Map properties = pageInfo.getProperties();		
		Map queryParams = pageInfo.getQueryParams();		
		
		HashMap cacheData = null;
		GenDataObjectList tableData = null;	
		String cacheName = "";	
		String targetName = "";
		String tableLengthString = "";
		String selectedString = "";
		
		int tableLength = -1;
		int selected = -1;
		
		String consoleServletPath = EMServletUtil.getConsoleServletPath( context ) + "/";
		String copyMetricThresholdsPageURL = "";
		
		String copyFromTargetName = request.getParameter("target");
		String copyFromTargetType = request.getParameter("type");
		String copyMode = request.getParameter("copyMode");
		String copyOption = request.getParameter("selectCopyOption");
		
		cacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(copyFromTargetName, copyFromTargetType);
		
		cacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,cacheName);
				
		// Without a cache, copyTo starts an empty table. With one, the cached "tableDataKey" table
		// is reused, so the targets added here are appended after the ones added earlier.
		if (cacheData == null)
		{
			cacheData = new HashMap();
			if (copyMode.equals("copyTo"))
			{
				tableData = new GenDataObjectList();
			}
		}
		else
		{
			if (copyMode.equals("copyTo"))
			{
				tableData = (GenDataObjectList) cacheData.get("tableDataKey");
				if (tableData == null)
				{
					tableData = new GenDataObjectList();
				}
			}
		}
		
		//get access to names of targets selected on the TargetSelection Page
		GenDataObjectList targetSelectionList = null;
		// The available-targets list is the cache that TargetSelectionData fills under this name,
		// the same name handleTargetSearch uses. copyTo mode reads this list without a null check,
		// so the selection page must have been loaded first.
		String targetSelectionCacheName = TargetSelectionData.getCacheName(copyFromTargetName, copyFromTargetType);
		HashMap targetSelectionCacheData 	= (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, targetSelectionCacheName);
		if (targetSelectionCacheData != null)
		{
			targetSelectionList = (GenDataObjectList) targetSelectionCacheData.get("row");
			if (m_log.isDebugEnabled())
			{
				m_log.debug("targetSelectionCacheData is NOT NULL");
				m_log.debug("targetSelectionList start = " + targetSelectionList.getStart());
				m_log.debug("targetSelectionList max = " + targetSelectionList.getMax());
				for (int k=0; k<targetSelectionList.getMax(); k++)
				{
					DictionaryData row = (DictionaryData) targetSelectionList.getActualItem(k);
					String tName = (String) row.selectValue(null, "targetName");
					String tselected = (String) row.selectValue(null, "selected");				
					m_log.debug("tName = " + tName);
					m_log.debug("tselected = " + tselected);
				}
			}
		}		
		
		HashMap pageProperties = new HashMap(4);
		pageProperties.put("target", copyFromTargetName);
		pageProperties.put("type", copyFromTargetType);
		pageProperties.put("copyMode", copyMode);		
		if (copyMode.equals("copyFrom"))
		{
			//if copy all or common only was chosen on the targetSelection page,
			// make sure that choice is re-displayed when we return to the
			// Copy page
			pageProperties.put("selectCopyOption", copyOption);
		}
		
		HashMap queryParameters = new HashMap(1);
		queryParameters.put("event", "doLoad");

		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("copyFromTargetName: " + copyFromTargetName);
			m_log.debug("copyFromTargetType: " + copyFromTargetType);
			m_log.debug("copyMode: " + copyMode);
			m_log.debug("copyOption: " + copyOption);
		}
		
		traceParams(pageInfo);
		
		// Here the table length and selections come from PageInfo's query parameters. A missing
		// length keeps tableLength at -1, so the row loop below does nothing.
		tableLengthString = (String)queryParams.get("availableTargetsTable:length");
		if ((tableLengthString !=null) && (tableLengthString.trim().length() > 0))
		{
			tableLength = Integer.parseInt(tableLengthString);				
		}
		if (copyMode.equals("copyFrom"))
		{
			// copyFrom uses single selection: "availableTargetsTable:selected", with no index
			// suffix, holds the number of the chosen row.
			selectedString = (String)queryParams.get("availableTargetsTable:selected");
			if (m_log.isDebugEnabled())
			{
				m_log.debug("selectedString, COPY_FROM_MODE: " + selectedString);
			}
			if ((selectedString !=null) && (selectedString.trim().length() > 0))
			{
				selected = Integer.parseInt(selectedString);				
			}
		}
		
		for (int i=0; i<tableLength; i++)
		{
			
			targetName = (String)queryParams.get("availableTargetsTable:targetName:"+i);
			if (m_log.isDebugEnabled())
			{
				m_log.debug("targetName: " + targetName);
			}
			
			if (copyMode.equals("copyTo"))
			{
				//need to make sure the index remains consistent
				//with the index of the targetSelectionList				
				//check the selected index and set as selected
				selectedString = (String)queryParams.get("availableTargetsTable:selected:"+i);
				if ((selectedString !=null) && (selectedString.trim().length() > 0))
				{
					selected = Integer.parseInt(selectedString);			
				}
				if (selected == i)
				{
					DictionaryData rowData = (DictionaryData) targetSelectionList.getItem(i);
					if (m_log.isDebugEnabled())
					{
						m_log.debug("selected index target name = " + rowData.selectValue(null,"targetName"));
						m_log.debug("selected index selection value = " + rowData.selectValue(null,"selected"));
					}
					rowData.updateValue(null,"selected","true");
					
				}
					

			}
			// in copy from mode, only one target can be selected
			else if (copyMode.equals("copyFrom"))
			{
				// The name posted for the selected row becomes the copy source. Leaving the loop
				// at once keeps later rows from being examined.
				if (selected == i)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("copy from, selected targetName: " + targetName);
					}
					cacheData.put("selectedTarget", targetName);
					// locate only the selected item...once found, no need to iterate
					break;
				}
			}									
		}

		// This pass walks the whole list with getActualItem up to getMax, not just the visible
		// block. Rows checked on other blocks, saved during goto in handleTargetSearch, are
		// therefore included.
		if (copyMode.equals("copyTo"))
		{
			//copy data to table for display on copyThresholds page
			// only those targets which have been selected on the TargetSelection Page
			for (int j=0; j<targetSelectionList.getMax(); j++)
			{
				DictionaryData row = (DictionaryData) targetSelectionList.getActualItem(j);
				
				String isSelected = (String) row.selectValue(null, "selected");				
				if (isSelected.equals("true"))
				{
					// Each added target starts with copy-common chosen and copy-all not chosen.
					// handleGetMetricDiffCounts later overwrites these flags from the radio
					// buttons, and it needs both of them to be non-null Booleans.
					DictionaryData rowForCopyPage = new DictionaryData();
					String name = (String) row.selectValue(null, "targetName");
					rowForCopyPage.put("targetName", name);
					rowForCopyPage.put("selectCopyCommon", new Boolean("true"));
					rowForCopyPage.put("selectCopyAll", new Boolean("false"));
					rowForCopyPage.put("selected", "false");		
					tableData.addItem(rowForCopyPage);				
					if (m_log.isDebugEnabled())
					{
						m_log.debug("Added " + name + " as a selected target");
						m_log.debug("selectCopyCommon is " + rowForCopyPage.selectValue(null,"selectCopyCommon"));
						m_log.debug("selectCopyAll is " + rowForCopyPage.selectValue(null,"selectCopyAll"));
					}
				}
			}
			
			tableData.setBlockSize(3);
			cacheData.put("tableDataKey", tableData);
		}
		
		// The cache is stored back in both modes. copyTo saves the grown table, and copyFrom saves
		// the map holding the new "selectedTarget".
		MetricThresholdsDataObject.setCachedObject(context,session,cacheName,cacheData,Long.MAX_VALUE);
		

		
			
		copyMetricThresholdsPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context,"monitoring/copyMetricThresholds",pageProperties, queryParameters);
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Return URL to Copy page = " + copyMetricThresholdsPageURL);
			m_log.debug("MetricThresholdsController.handleAddEvent: OUT");
		}			
		return new PageForward (copyMetricThresholdsPageURL, true);	
		
	}
	
	
	
	/**
	 * In copyTo mode, applies the radio choices posted for each chosen target to the cached table
	 * and splits the targets into copy-common and copy-all lists. It then has MetricDiffCountsData
	 * load the difference counts, or forwards straight to the details page when only one target
	 * was chosen. In copyFrom mode it forwards to the details page with the chosen source and the
	 * current target as destination.
	 */
	private PageForward handleGetMetricDiffCounts(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: IN");

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String path = pageInfo.getPath();
		Map properties = pageInfo.getProperties();		
		Map queryParams = pageInfo.getQueryParams();		
		HashMap pageProperties = null;
		HashMap queryParameters = null;
		GenDataObjectList tableData = null;
		ArrayList selectedTargetsCopyCommon = new ArrayList();
		ArrayList selectedTargetsCopyAll = new ArrayList();
		String targetName="";
		String sourceTargetName = "";
		String sourceTargetType = "";
		String viewDetailsPageURL = "";
		
		traceParams(pageInfo);

		String consoleServletPath = EMServletUtil.getConsoleServletPath( context ) + "/";
		String currentTargetName = request.getParameter("target");
		String currentTargetType = request.getParameter("type");
		String copyMode = request.getParameter("copyMode");
		String copyOption = request.getParameter("selectCopyOption");
		String eventName = request.getParameter("event");
		// Later branches call equals on eventName, so a missing event is turned into "doLoad"
		// first.
		if ((eventName == null) || (eventName.trim().length()==0))
		{
			eventName = "doLoad";
		}
		if (m_log.isDebugEnabled())
		{
			m_log.debug("currentTargetName: "+currentTargetName);
			m_log.debug("currentTargetType: "+currentTargetType);
			m_log.debug("copy mode: "+copyMode);
			m_log.debug("copy option: "+copyOption);
		}
			
		// get the cachedData from the copy thresholds page...here we 
		//  store the selected targets
		String copyThresholdsCacheName =  MetricThresholdsDataObject.getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
		HashMap copyThresholdsCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,copyThresholdsCacheName);
		if (copyThresholdsCacheData == null)
		{
			copyThresholdsCacheData = new HashMap();
		}
		
		// get the page event saved in the session for the metric diffs page
		PageEvent event = (PageEvent) session.getAttribute("MetricDiffsPageEvent");
		
		// The form values read below come from a PageEvent kept in the session under
		// "MetricDiffsPageEvent", not from this request. Both modes call getParameter on it
		// without a null check, so it must already be in the session.
		if (copyMode.equals("copyTo"))
		{
			String metricDiffCountsCacheName =  MetricDiffCountsData.getCacheName(currentTargetName, currentTargetType);
			
			HashMap metricDiffCountsCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,metricDiffCountsCacheName);
						
			// Paging on the counts page only moves the 1-based start, for example value 4 becomes
			// start 3. The counts table has no check boxes to write back.
			if (eventName.equals("goto"))
			{
				int start = -1;
				try
				{
					start = Integer.parseInt(request.getParameter("value"));
				}
				catch (Exception ex)
				{
					start = (-1);
				}
				m_log.debug("start: "+start);
				
				if (metricDiffCountsCacheData != null)
				{
					GenDataObjectList list = (GenDataObjectList) metricDiffCountsCacheData.get("row");
					 
					if (list != null)
					{
						if (start > 0)
						{
							if (m_log.isDebugEnabled())
							{
								m_log.debug("list.getBlockSize(): " + list.getBlockSize());
								m_log.debug("list.getMax(): " + list.getMax());
								m_log.debug("list.getStart(): " + list.getStart());
							}
							
							list.setStart(start-1);
							metricDiffCountsCacheData.put("row", list);
						}
					}
				}
			}
			
			// As on the selection page, a blank sort value or state is stored as null in the
			// counts cache map.
			if (eventName.equals("sort"))
			{
				String sortValue = request.getParameter("value");
				String sortState = request.getParameter("state");
								
				if (metricDiffCountsCacheData != null)
				{
					if ((sortValue != null) && (sortValue.trim().length() >0))
					{
						metricDiffCountsCacheData.put("value", sortValue);
					}
					else
					{
						metricDiffCountsCacheData.put("value", null);					
					}
					
					if ((sortState != null) && (sortState.trim().length() >0))
					{
						metricDiffCountsCacheData.put("state", sortState);
					}
					else
					{
						metricDiffCountsCacheData.put("state", null);
					}
				}			
			}
						
			// this is the case when a user views the details page for a target
			// and then hits the prev button from the view details page
			if (eventName.equals("prev") )
			{
				// reset the cache for the data on the differences counts page
				MetricThresholdsDataObject.resetCachedObject(context,session,metricDiffCountsCacheName);	
							
				// Only the counts cache is reset. The copy-page cache, with its "tableDataKey"
				// table, stays, so the copy page comes back with the same chosen targets.
				pageProperties = new HashMap(3);
				pageProperties.put("target", currentTargetName);
				pageProperties.put("type", currentTargetType);
				pageProperties.put("copyMode", copyMode);

				queryParameters = new HashMap(1);
				queryParameters.put("event", "doLoad");
				
				String copyMetricThresholdsPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, "monitoring/copyMetricThresholds", pageProperties, queryParameters);		
				return new PageForward (copyMetricThresholdsPageURL, true);	
			}
						
			// In copyTo mode the current target is the source of the copy, and the targets in the
			// table are the destinations.
			sourceTargetName = currentTargetName;
			sourceTargetType = currentTargetType;			
			
			// Without a posted table length none of the work below happens, and the page renders
			// with no defaultBean from this handler.
			String tableLengthString = event.getParameter("selectedTargetsTable:length");
			
			if (m_log.isDebugEnabled())
				m_log.debug("selected targets table length: " + tableLengthString);
			int tableLength = -1;
			if ((tableLengthString !=null) && (tableLengthString.trim().length() > 0))
			{
				tableLength = Integer.parseInt(tableLengthString);
				String selectedTargetName = "";
				String radioButtonSelection = "";
				
				// Form row i is matched to tableData.getItem(i). The cached table must therefore
				// still line up with the rows the copy page posted.
				tableData = (GenDataObjectList) copyThresholdsCacheData.get("tableDataKey");				
				int numberOfSelectedTargets = tableData.getMax();
				
				for (int i=0; i<tableLength; i++)
				{
					selectedTargetName = event.getParameter("selectedTargetsTable:targetName:"+i);
					radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:"+i);
					
					if (m_log.isDebugEnabled())
						m_log.debug("radioButtonSelection = " + radioButtonSelection);
					
					DictionaryData rowData = (DictionaryData) tableData.getItem(i);
						
					// Radio value "0" chooses copy-common and "1" chooses copy-all. Any other
					// value leaves the row's flags as they were.
					if (radioButtonSelection.equals("0"))
					{
						rowData.updateValue(null,"selectCopyCommon",new Boolean("true"));
						rowData.updateValue(null,"selectCopyAll",new Boolean("false"));						
					}
					else if (radioButtonSelection.equals("1"))
					{
						rowData.updateValue(null,"selectCopyCommon",new Boolean("false"));
						rowData.updateValue(null,"selectCopyAll",new Boolean("true"));
					}					
				}
				
				if (m_log.isDebugEnabled())
					m_log.debug("tableData.getMax() = " + tableData.getMax());
				
				// The second pass walks every cached row with getActualItem. A row joins the
				// common list when only copy-common is true, and the all list when only copy-all
				// is true. A row whose two flags are equal joins neither.
				for (int j=0; j<tableData.getMax(); j++)
				{
					if (m_log.isDebugEnabled())
						m_log.debug("j = " + j);
					
					DictionaryData finalRowData = (DictionaryData) tableData.getActualItem(j);
					selectedTargetName = (String) finalRowData.selectValue(null,"targetName");
					Boolean copyCommon = (Boolean) finalRowData.selectValue(null,"selectCopyCommon");
					Boolean copyAll = (Boolean) finalRowData.selectValue(null,"selectCopyAll");
					if (copyCommon.equals(Boolean.TRUE) && copyAll.equals(Boolean.FALSE))
					{
						if (m_log.isDebugEnabled())
							m_log.debug("Adding to selectedTargetsCopyCommon " + selectedTargetName);
						selectedTargetsCopyCommon.add(selectedTargetName);
					}
					else if (copyCommon.equals(Boolean.FALSE) && copyAll.equals(Boolean.TRUE))
					{
						if (m_log.isDebugEnabled())
							m_log.debug("Adding to selectedTargetsCopyAll " + selectedTargetName);
						selectedTargetsCopyAll.add(selectedTargetName);
					}
				}
				// save table data in case back in copy action
				// is selected
				copyThresholdsCacheData.put("tableDataKey", tableData);
				MetricThresholdsDataObject.setCachedObject(context,session,copyThresholdsCacheName,copyThresholdsCacheData,Long.MAX_VALUE);

				// if only one target in table, pass the data to the view
				// details page as the view details page will be launched directly
				// via href instead of form submission
				// note that there must be a table as view Details link is only present
				// there
				if (numberOfSelectedTargets == 1)
				{
					// With exactly one chosen target the counts step is skipped. The loops leave
					// selectedTargetName and radioButtonSelection holding that target's values.
					// Example: target "db2" with radio "1" gives a details URL with
					// destinationTargetName db2, sourceTargetName the current target,
					// selectCopyOption copyAll and singleTargetCopy true.
					queryParameters = new HashMap(7);
					queryParameters.put("event", "doLoad");
					queryParameters.put("destinationTargetName", selectedTargetName);
					queryParameters.put("destinationTargetType", currentTargetType);
					queryParameters.put("sourceTargetName", currentTargetName);
					queryParameters.put("sourceTargetType", currentTargetType);	
					queryParameters.put("singleTargetCopy","true");
					if (radioButtonSelection.equals("0"))
					{
						queryParameters.put("selectCopyOption", "copyCommon");				
					}
					else if (radioButtonSelection.equals("1"))
					{
						queryParameters.put("selectCopyOption", "copyAll");				
					}

					pageProperties = new HashMap(3);
					pageProperties.put("target", currentTargetName);
					pageProperties.put("type", currentTargetType);
					pageProperties.put("copyMode", copyMode);

					viewDetailsPageURL = consoleServletPath + URLUtil.getURL("monitoring/copyMetricThresholdsDiffDetails", pageProperties, queryParameters);
					if (m_log.isDebugEnabled())
						m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: OUT");
					return new PageForward (viewDetailsPageURL, true);				
				}
				
				// Two or more targets: the counts are computed from the two lists, with copyMode
				// passed along, and the data object becomes the page's defaultBean.
				MetricDiffCountsData metricDiffCountsData = new MetricDiffCountsData(pageInfo);			
				metricDiffCountsData.getMetricDiffCounts(currentTargetName,currentTargetType,selectedTargetsCopyCommon,
														 selectedTargetsCopyAll, copyMode);
				request.setAttribute("defaultBean", metricDiffCountsData);
			}
		}
		else if (copyMode.equals("copyFrom"))
		{
			// cache the selected source target and forward to the
			// details page for it
			targetName = event.getParameter("selectedTargetName");
			if (m_log.isDebugEnabled())
				m_log.debug("copy from, targetName = " + targetName);					
			if ((targetName != null) && (targetName.trim().length()!=0))
			{
				sourceTargetName = targetName;
				sourceTargetType = currentTargetType;				
			}
			if ((targetName != null) && (targetName.trim().length()!=0))
			{
				copyThresholdsCacheData.put("selectedTarget", targetName);
				MetricThresholdsDataObject.setCachedObject(context,session,copyThresholdsCacheName,copyThresholdsCacheData,Long.MAX_VALUE);
			}

			// The current target is the destination here, and the copy option from the request is
			// passed through, null included.
			queryParameters = new HashMap(7);
			queryParameters.put("event", "doLoad");
			queryParameters.put("destinationTargetName", currentTargetName);
			queryParameters.put("destinationTargetType", currentTargetType);
			queryParameters.put("sourceTargetName", sourceTargetName);
			queryParameters.put("sourceTargetType", sourceTargetType);	
			queryParameters.put("selectCopyOption",copyOption);
			queryParameters.put("singleTargetCopy","true");

			pageProperties = new HashMap(3);
			pageProperties.put("target", currentTargetName);
			pageProperties.put("type", currentTargetType);
			pageProperties.put("copyMode", copyMode);

			viewDetailsPageURL = consoleServletPath + URLUtil.getURL("monitoring/copyMetricThresholdsDiffDetails", pageProperties, queryParameters);
			if (m_log.isDebugEnabled())
				m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: OUT");
			return new PageForward (viewDetailsPageURL, true);				
		}	
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: OUT");
		return null;
	}
	
	/**
	 * Only the copy-page cache is reset, so a new copy starts with no chosen targets or source.
	 * copyTo returns to the manage metrics page and copyFrom to the edit thresholds page, both
	 * with target and type and event doLoad.
	 */
	private PageForward handleCancelEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleCancelDiffCountsEvent: IN");

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String path = pageInfo.getPath();
		Map properties = pageInfo.getProperties();		
		Map queryParams = pageInfo.getQueryParams();		
		
		String targetName="";
		String returnPageURL = "";
		
		String consoleServletPath = EMServletUtil.getConsoleServletPath( context ) + "/";	
		
		String currentTargetName = request.getParameter("target");
		String currentTargetType = request.getParameter("type");
		String copyMode = request.getParameter("copyMode");	
		
		HashMap pageProperties = new HashMap(2);
		pageProperties.put("target", currentTargetName);
		pageProperties.put("type", currentTargetType);

		HashMap queryParameters = new HashMap(1);
		queryParameters.put("event", "doLoad");
		
		
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("currentTargetName: "+currentTargetName);
			m_log.debug("currentTargetType: "+currentTargetType);		
		}
		
		traceParams(pageInfo);
		
		String cacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(currentTargetName,currentTargetType);
		// clear the cached data in case user decides to do a copy thresholds all over again
		MetricThresholdsDataObject.resetCachedObject(context,session,cacheName);
		
		if (copyMode.equals("copyTo"))
		{
			returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, "monitoring/manageMetrics", pageProperties, queryParameters);	
		}
		else if (copyMode.equals("copyFrom"))
		{
			returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, "monitoring/editMetricThresholds", pageProperties, queryParameters);	
		}
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleCancelDiffCountsEvent: IN");

		return new PageForward(returnPageURL,true);
	}
	
	private PageForward handleCopyThresholds(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleCopyThresholds: IN");

		PageForward pageForward = null;
		traceParams(pageInfo);
	
		// The whole copy, and the choice of the next page, are left to
		// MetricThresholdsDataObject.copyAllOrCommonOnly. If it returns null, handleEvent renders
		// the current page again through the base handler.
		pageForward = MetricThresholdsDataObject.copyAllOrCommonOnly(pageInfo);				
	
		if (m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsController.handleCopyThresholds: OUT");
		}
		return pageForward;		
	}
	
	private PageForward handleGetMetricDiffDetails(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleGetMetricDiffDetails: IN");

		HttpServletRequest request = pageInfo.getServletRequest();
		traceParams(pageInfo);

		// The data object is built from pageInfo. The source and destination names, the copy
		// option and singleTargetCopy that handleGetMetricDiffCounts puts in the details URL reach
		// it that way.
		MetricDiffDetailsData metricDiffDetailsData = new MetricDiffDetailsData(pageInfo);			
		metricDiffDetailsData.getMetricDiffDetails();			
		request.setAttribute("defaultBean", metricDiffDetailsData);

		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleGetMetricDiffDetails: OUT");

		return null;
	}
	
	/**
	 * Serves the pending changes page, which shows two job lists for the target: jobs toward it
	 * and jobs from it. Both share one cache map, with separate list keys and From/To sort keys.
	 * "prev" leaves for the manage metrics page after dropping the cache.
	 */
	private PageForward handleViewPendingChanges(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleViewPendingChanges: IN");

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String path = pageInfo.getPath();
		Map properties = pageInfo.getProperties();		
		Map queryParams = pageInfo.getQueryParams();		

		GenDataObjectList tableData = null;		
		String eventSource = "";
		
		traceParams(pageInfo);
		
		String currentTargetName = request.getParameter("target");
		String currentTargetType = request.getParameter("type");
		String eventName = request.getParameter("event");
		if ((eventName == null) || (eventName.trim().length()==0))
		{
			eventName = "doLoad";
		}
		// The cache map is fetched once here. The sort branch edits it, and the goto branch edits
		// it and stores it back.
		String pendingChangesCacheName =  MetricThresholdsPendingChangesData.getCacheName(currentTargetName, currentTargetType);		
		HashMap pendingChangesCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,pendingChangesCacheName);
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("currentTargetName: "+currentTargetName);
			m_log.debug("currentTargetType: "+currentTargetType);
			m_log.debug("pendingChangesCacheName: "+pendingChangesCacheName);
		}
			
		// eventName = "prev"...user wants to return to Manage Metrics page		 
		if (eventName.equals("prev"))
		{
			// reset cache to retrieve latest data next time
			MetricThresholdsDataObject.resetCachedObject(context,session,pendingChangesCacheName);

			// The next visit to this page then queries fresh data instead of reusing old lists.
			String consoleServletPath = EMServletUtil.getConsoleServletPath( context ) + "/";
			
			HashMap pageProperties = new HashMap(2);
			pageProperties.put("target", currentTargetName);
			pageProperties.put("type", currentTargetType);

			HashMap queryParameters = new HashMap(1);
			queryParameters.put("event", "doLoad");
			
			String manageMetricsPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, "monitoring/manageMetrics", pageProperties, queryParameters);		
			return new PageForward (manageMetricsPageURL, true);	
		}
		
		// if refresh or load event, reset the pending changes cached data so that
		// a new set of data is fetched
		if (eventName.equals("Refresh") | "doLoad".equals(eventName))
		{
			// Refresh and load drop the cached map, so the data object below fetches both lists
			// again.
			MetricThresholdsDataObject.resetCachedObject(context,session,pendingChangesCacheName);
		}
		
		if (eventName.equals("sort"))
		{
			eventSource = request.getParameter("source");
			String sortValue = request.getParameter("value");
			String sortState = request.getParameter("state");
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug("eventSource: " + eventSource);
				m_log.debug("sortValue: " + sortValue);
				m_log.debug("sortState: " + sortState);
			}
								
			if (pendingChangesCacheData != null)
			{
				if ((sortValue != null) && (sortValue.trim().length() >0))
				{	
					// The "source" parameter names the table that was sorted. A blank value or
					// state is stored as null under that table's key, which clears that part of
					// its sort.
					if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE))
					{
						m_log.debug("setting non null sort value for from table");
						pendingChangesCacheData.put("sortValueFrom", sortValue);
					}
					else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE))
					{
						m_log.debug("setting non null sort value for to table");
						pendingChangesCacheData.put("sortValueTo", sortValue);
					}					
				}
				else
				{
					if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE))
					{
						m_log.debug("setting null sort value for from table");
						pendingChangesCacheData.put("sortValueFrom", null);
					}
					else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE))
					{
						m_log.debug("setting null sort value for to table");
						pendingChangesCacheData.put("sortValueTo", null);
					}					
				}
				
				if ((sortState != null) && (sortState.trim().length() >0))
				{	
					if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE))
					{
						m_log.debug("setting non null sort state for from table");
						pendingChangesCacheData.put("sortStateFrom", sortState);
					}
					else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE))
					{
						m_log.debug("setting non null sort state for to table");
						pendingChangesCacheData.put("sortStateTo", sortState);
					}					
				}
				else
				{
					if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE))
					{
						m_log.debug("setting null sort state for from table");
						pendingChangesCacheData.put("sortStateFrom", null);
					}
					else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE))
					{
						m_log.debug("setting null sort state for to table");
						pendingChangesCacheData.put("sortStateTo", null);
					}					
				}

			}			
		}
		
		if (eventName.equals("goto"))
		{
			eventSource = request.getParameter("source");

			if (pendingChangesCacheData != null)
			{
				GenDataObjectList list = null;
				 
				// A source matching neither table leaves list null, so nothing moves, but the map
				// is still stored back below.
				if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE))
				{
					list = (GenDataObjectList) pendingChangesCacheData.get("pendingJobsFromTarget");
					if ((list == null) && m_log.isDebugEnabled())
					{
						m_log.debug("list for fromTargetTable is null!!");
					}
				}
				else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE))
				{
					list = (GenDataObjectList) pendingChangesCacheData.get("pendingJobsToTarget");
					if ((list == null) && m_log.isDebugEnabled())
					{
						m_log.debug("list for toTargetTable is null!!");
					}
				}
					
				if (list != null)
				{
					if (m_log.isDebugEnabled())
					{
						m_log.debug("list.getBlockSize(): " + list.getBlockSize());
						m_log.debug("list.getMax(): " + list.getMax());
						m_log.debug("list.getStart(): " + list.getStart());
					}

					String value = request.getParameter("value");
					// "all" shows the whole list from the first row with piecemeal turned off. Any
					// other value is a 1-based start, for example "6" gives start 5. The value
					// parameter must be present, since equals is called on it.
					if (value.equals("all"))
					{
						list.setStart(0); 
						list.setPieceMeal(false);
					}
					else
					{
						int start = -1;
						try
						{
							start = Integer.parseInt(value);
						}
						catch (Exception ex)
						{
							start = (-1);
						}
						if (m_log.isDebugEnabled())
							m_log.debug("start: " +start);
						
						if (start > 0)
						{
							list.setStart(start-1); 
						}
					}
		
					if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE))
					{
						pendingChangesCacheData.put("pendingJobsFromTarget", list);
					}
					else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE))
					{
						pendingChangesCacheData.put("pendingJobsToTarget", list);
					}					
				}
			}
			MetricThresholdsDataObject.setCachedObject(context,session,pendingChangesCacheName,pendingChangesCacheData,Long.MAX_VALUE);
		}
		
		// note that there is no event for deleting a pending change
		MetricThresholdsPendingChangesData pendingChanges = new MetricThresholdsPendingChangesData(pageInfo);
		// Both lists are requested on every render of the page. MetricThresholdsPendingChangesData
		// also supplies the cache name used for the map above.
		pendingChanges.getPendingJobsToTarget(currentTargetName,currentTargetType);						
		pendingChanges.getPendingJobsFromTarget(currentTargetName,currentTargetType);
		request.setAttribute("defaultBean", pendingChanges);		

		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleViewPendingChanges: OUT");

		return null;
	}
	
	/**
	 * Serves the past changes page: a single table of past changes with paging, sorting, selection
	 * and Delete. "prev" leaves for the manage metrics page after dropping the cache. Every other
	 * event ends by loading the list through MetricThresholdsPastChangesData, set as defaultBean.
	 */
	private PageForward handleViewPastChanges(PageInfo pageInfo) throws ServletException, IOException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleViewPastChanges: IN");

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String path = pageInfo.getPath();
		Map properties = pageInfo.getProperties();		
		Map queryParams = pageInfo.getQueryParams();		

		GenDataObjectList list = null;
		String eventSource = "";
		
		String pastChangesTableLengthString = "";
		String selectedString = "";
						
		int pastChangesTableLengthInt = -1;
		int selectedInt = -1;
		
		traceParams(pageInfo);
		
		String currentTargetName = request.getParameter("target");
		String currentTargetType = request.getParameter("type");
		String eventName = request.getParameter("event");
		if ((eventName == null) || (eventName.trim().length()==0))
		{
			eventName = "doLoad";
		}
		String pastChangesCacheName =  MetricThresholdsPastChangesData.getCacheName(currentTargetName, currentTargetType);
		
		HashMap pastChangesCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context,session,pastChangesCacheName);
				
		MetricThresholdsPastChangesData pastChanges = new MetricThresholdsPastChangesData(pageInfo);		

		if (m_log.isDebugEnabled())
		{
			m_log.debug("currentTargetName: "+currentTargetName);
			m_log.debug("currentTargetType: "+currentTargetType);
			m_log.debug("pastChangesCacheName: "+pastChangesCacheName);
		}

		// eventName = "prev"...user wants to return to Manage Metrics page
		if (eventName.equals("prev"))
		{
			MetricThresholdsDataObject.resetCachedObject(context,session,pastChangesCacheName);
			
			String consoleServletPath = EMServletUtil.getConsoleServletPath( context ) + "/";
			
			HashMap pageProperties = new HashMap(2);
			pageProperties.put("target", currentTargetName);
			pageProperties.put("type", currentTargetType);

			HashMap queryParameters = new HashMap(1);
			queryParameters.put("event", "doLoad");
			
			String manageMetricsPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, "monitoring/manageMetrics", pageProperties, queryParameters);		
			return new PageForward (manageMetricsPageURL, true);	
		}
		
		// Refresh and load drop the cached map so the list is fetched again. Sort, goto and Delete
		// work on the cached one.
		if (eventName.equals("Refresh") || "doLoad".equals(eventName))
		{
			MetricThresholdsDataObject.resetCachedObject(context,session,pastChangesCacheName);
		}

		// Only one table is on this page, so no source parameter is read, and the sort keys carry
		// the "Past" suffix.
		if (eventName.equals("sort"))
		{
			String sortValue = request.getParameter("value");
			String sortState = request.getParameter("state");
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug("eventSource: " + eventSource);
				m_log.debug("sortValue: " + sortValue);
				m_log.debug("sortState: " + sortState);
			}
								
			if (pastChangesCacheData != null)
			{
				if ((sortValue != null) && (sortValue.trim().length() >0))
				{	
					m_log.debug("setting non null sort value for table");
					pastChangesCacheData.put("sortValuePast", sortValue);
				}
				else
				{
					m_log.debug("setting null sort value for table");
					pastChangesCacheData.put("sortValuePast", null);
				}
				
				if ((sortState != null) && (sortState.trim().length() >0))
				{	
					m_log.debug("setting non null sort state for table");
					pastChangesCacheData.put("sortStatePast", sortState);
				}
				else
				{
					m_log.debug("setting null sort state for table");
					pastChangesCacheData.put("sortStatePast", null);
				}

			}			
		}
		
		// Paging keeps the check marks of the block on screen before moving, as on the target
		// selection page. The start value is 1-based, so "21" becomes start 20.
		if (eventName.equals("goto"))
		{
			int start = -1;
			try
			{
				start = Integer.parseInt(request.getParameter("value"));
			}
			catch (Exception ex)
			{
				start = (-1);
			}
			
			if (m_log.isDebugEnabled())
				m_log.debug("start: " +start);

			if (pastChangesCacheData != null)
			{				
				list = (GenDataObjectList) pastChangesCacheData.get("pastChanges");
				if ((list == null) && m_log.isDebugEnabled())
				{
					m_log.debug("list for table is null!!");
				}

				if (list != null)
				{
					if (start > 0)
					{
						if (m_log.isDebugEnabled())
						{
							m_log.debug("list.getBlockSize(): " + list.getBlockSize());
							m_log.debug("list.getMax(): " + list.getMax());
							m_log.debug("list.getStart(): " + list.getStart());
						}

						pastChangesTableLengthString = request.getParameter(PAST_CHANGES_TABLE + ":length");
						
						if (m_log.isDebugEnabled())
						{
							m_log.debug("Past changes table length: " +  pastChangesTableLengthString);
						}
						
						if ((pastChangesTableLengthString != null) && (pastChangesTableLengthString.trim().length() > 0))
						{
							pastChangesTableLengthInt =  Integer.parseInt(pastChangesTableLengthString);
							
							// Each checked row posts its own index, and selectedInt keeps the last
							// parsed value. For example, with length 2 and only selected:1="1"
							// posted, row 0 compares -1 with 0 and is set false, and row 1 is set
							// true.
							for (int i=0; i<pastChangesTableLengthInt; i++)
							{
								selectedString = request.getParameter(PAST_CHANGES_TABLE + ":selected:"+i);
								if ((selectedString != null) && (selectedString.trim().length() > 0))
								{
									selectedInt = Integer.parseInt(selectedString);
								}
								
								// The row is read with getItem(i) and stored at i plus getStart().
								// With start 20, form row 1 goes back to index 21.
								DictionaryData rowData = (DictionaryData) list.getItem(i);
								if (selectedInt == i)
								{
									 if (m_log.isDebugEnabled())
										m_log.debug("selected index = " + selectedInt);
									
									if (m_log.isDebugEnabled())
									{
										m_log.debug("selected index target name = " + rowData.selectValue(null,"targetName"));
										m_log.debug("selected index selection value = " + rowData.selectValue(null,"selected"));
									}
									
									rowData.updateValue(null,"selected","true");
									list.setItem(rowData, i+list.getStart());
								}
								else
								{
									rowData.updateValue(null,"selected","false");
									list.setItem(rowData, i+list.getStart());
								}
							}
						}
					
						list.setStart(start-1); 
						
						pastChangesCacheData.put("pastChanges", list);
					}					
				}
				MetricThresholdsDataObject.setCachedObject(context,session,pastChangesCacheName,pastChangesCacheData,Long.MAX_VALUE);
			}
		}
		
		if (eventName.equals("Delete"))
		{
			if (pastChangesCacheData != null)
			{
				// Delete first records the check marks of the visible block in the cached list,
				// then deletes every selected row in the whole list. That includes rows checked on
				// other blocks and saved during goto.
				list = (GenDataObjectList) pastChangesCacheData.get("pastChanges");
				if ((list == null) && m_log.isDebugEnabled())
				{
					m_log.debug("list for table is null!!");
				}
				
				pastChangesTableLengthString = request.getParameter(PAST_CHANGES_TABLE + ":length");
				
				if (m_log.isDebugEnabled())
				{
					m_log.debug("Past changes table length: " +  pastChangesTableLengthString);
				}
				if ((pastChangesTableLengthString != null) && (pastChangesTableLengthString.trim().length() > 0))
				{
					pastChangesTableLengthInt =  Integer.parseInt(pastChangesTableLengthString);
					
					for (int i=0; i<pastChangesTableLengthInt; i++)
					{
						selectedString = request.getParameter(PAST_CHANGES_TABLE + ":selected:"+i);
						if ((selectedString != null) && (selectedString.trim().length() > 0))
						{
							selectedInt = Integer.parseInt(selectedString);
						}
						
						DictionaryData rowData = (DictionaryData) list.getItem(i);
						if (selectedInt == i)
						{
							 if (m_log.isDebugEnabled())
								m_log.debug("selected index = " + selectedInt);
							
							if (m_log.isDebugEnabled())
							{
								m_log.debug("selected index target name = " + rowData.selectValue(null,"targetName"));
								m_log.debug("selected index selection value = " + rowData.selectValue(null,"selected"));
							}
							
							rowData.updateValue(null,"selected","true");
						}
						else
						{
							rowData.updateValue(null,"selected","false");
						}
					}
				}
		
				// The operation GUID and agent of each selected row are collected in two parallel
				// lists, which deletePastChanges receives together.
				ArrayList operationGuidsList = new ArrayList();
				ArrayList agentsList = new ArrayList();
				String operationGuid = "";
				String agent = "";
				
				for (int j=0; j<list.getMax(); j++)
				{
					DictionaryData row = (DictionaryData) list.getActualItem(j);
					String isSelected = (String) row.selectValue(null, "selected");	
					// index is reset to 0 for each row, so every selected row is inserted at the
					// front of both lists. Both lists stay in the same order. Example: selected
					// rows A then B give GUIDs [B, A] and agents [agent of B, agent of A].
					int index = 0;
					
					if (isSelected != null && isSelected.equals("true"))
					{
						operationGuid = (String) row.selectValue(null, "operationGuid");
						agent = (String) row.selectValue(null, "agent");
						operationGuidsList.add(index,operationGuid);
						agentsList.add(index,agent);
						index++;
						if (m_log.isDebugEnabled())
						{
							m_log.debug("added operationGuid " + operationGuid);
							m_log.debug("added agent " + agent);
						}
					}
				}
				
				// delete past changes
				pastChanges.deletePastChanges(operationGuidsList,agentsList);				
				
			}
		
		}

		// do not reset cache here - going back to this page should bring data from cache
		pastChanges.getPastChanges(currentTargetName,currentTargetType);	

		// getPastChanges has just run for every event that stays on the page, after any delete,
		// and its result is what the page shows.
		request.setAttribute("defaultBean", pastChanges);		

		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsController.handleViewPastChanges: OUT");

		return null;
	}	
	
	
	/**
	 * Writes the request parameters, then PageInfo's query parameters, then its properties to the
	 * debug log, and logs a note for a null map. The loops run even with debug off; only the log
	 * calls are guarded.
	 */
	public static void traceParams (PageInfo pageInfo)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Entering ControllerUtil.traceParams()");
		HttpServletRequest request = pageInfo.getServletRequest();
		for (Enumeration e = request.getParameterNames(); e.hasMoreElements() ;)
		{
			String parameter = (String) e.nextElement();		
			if (m_log.isDebugEnabled())
				m_log.debug("Request parameter: " + parameter + " Value: " + request.getParameter(parameter));
		}

		// Query parameters and properties are logged separately from the request parameters, since
		// handlers read values from each of these sources.
		Map queryParams = pageInfo.getQueryParams();		
		if (queryParams != null)
		{
	        for (Iterator keySetIter = queryParams.keySet().iterator(); keySetIter.hasNext();)
	        {
	            String key = (String) keySetIter.next();			
				if (m_log.isDebugEnabled())
					m_log.debug("Query parameter: " + key+ ",  value: " + queryParams.get(key));
	        }
		}
		else
		{
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Query param is NULL");
			}
		}

		Map properties = pageInfo.getProperties();		
		if (properties != null)
		{
	        for (Iterator keySetIter = properties.keySet().iterator(); keySetIter.hasNext();)
	        {
	            String key = (String) keySetIter.next();			
				if (m_log.isDebugEnabled())
					m_log.debug("Property: " + key+ ",  value: " + properties.get(key));
	        }
		}
		else
		{
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Properties is NULL");
			}
		}

		if (m_log.isDebugEnabled())
			m_log.debug("Leaving traceParams()");
	}
}
