package oracle.sysman.eml.rca;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.health.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Description: Page handler for the RCA history page
 */
public class RcaHistoryPageHandler extends PageHandler implements RcaConstants {

	/**
	 * The logger category is taken from RcaDetailPageHandler, so messages from this page are
	 * logged under that class name.
	 */
	private final static Category m_log = Category.getInstance(RcaDetailPageHandler.class);

	/**
	 * The filterPageProperties method copies the non-empty target, type and severityGuid properties for this page
	 */
	@Override
	public Map filterPageProperties(String path, Map properties)
			throws IllegalArgumentException {

		Map newProps = super.filterPageProperties(path, properties);

		String value = (String) properties.get("target");
		if (value != null && value.length() > 0) {
			newProps.put("target", value);
		}

		value = (String) properties.get("type");
		if (value != null && value.length() > 0) {
			newProps.put("type", value);
		}
		value = (String) properties.get("severityGuid");
		if (value != null && value.length() > 0) {
			newProps.put("severityGuid", value);
		}

		return newProps;
	}

	/**
	 * The handleEvent method processes the sort, goto and Refresh events submitted from the page.
	 * 
	 * @see PageHandler#handleEvent
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String event = (String) request.getParameter("event");

		// get rca history summary detailsPageData
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCacheName(pageInfo);
		// A null entry means nothing is cached for these parameters yet, so no event is applied
		// and prepareData will load fresh data.
		HashMap pageData = (HashMap) cacheMgr.getCachedObject(session, cacheName);

		// process the event

		pageInfo.setFileName("rca/rcaHistory");
		GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

		if (pageData != null && event != null) {
			if ("sort".equals(event)) {
				handleSort(pageData, request);
			} else if ("goto".equals(event)) {
				handleGoTo(pageData, request);
			} else if ("Refresh".equals(event)) { // drop the cached data so it is reloaded
				// Only the cache entry is dropped here; the reload happens in prepareData, which
				// finds no entry and queries the database again.
				cacheMgr.resetCachedObject(session, cacheName);
			}
		}

		// Returning null lets the normal page flow continue into prepareData on the same request.
		return null;
	}

	public static void handleSort(HashMap pageData, HttpServletRequest request) {
		String sortValue = request.getParameter("value");
		String sortState = request.getParameter("state");

		GenDataObjectList list = (GenDataObjectList) pageData.get("rows");

		RcaUtil.sort(list, sortState, sortValue);

		// After sorting, the table view goes back to the first row, so the range indicator is
		// reset to 1.
		pageData.put("currentValue", new Integer(1));
		pageData.put("columnSortable", (GenDataObjectList) list.getColumnData());
	}

	public static void handleGoTo(HashMap pageData, HttpServletRequest request) {
		String navValue = request.getParameter("value");
		GenDataObjectList list = (GenDataObjectList) pageData.get("rows");

		RcaUtil.navigate(list, navValue);

		// The list start is zero-based while the page shows one-based positions, so a start of 10
		// displays as row 11.
		pageData.put("currentValue", new Integer(list.getStart() + 1));
		pageData.put("columnSortable", (GenDataObjectList) list.getColumnData());
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
			IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();

		// Get the history summary page data from cache (cached by this PageHandler earlier)
		String cacheName = getCacheName(pageInfo);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		HashMap pageData = (HashMap) cacheMgr.getCachedObject(session, cacheName);

		// if there is no existing cache entry, than need to load in all the data
		if (pageData == null) {
			pageData = new HashMap();

			// do common initialization
			String contextPath = EMServletUtil.getContextPath(context) + "/";
			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			ConnectionService connSrv = (ConnectionService) ServiceUtil
					.getService(context, ConnectionService.class.getName());
			ResultSet alertsSummaryResults = null, rcaAnalysisSummaryResults = null, rcaHistoryResults = null;

			String url = buildDestination(pageInfo);
			pageData.put("destination", url);

			try {
				// Get the service name and type from the request
				String serviceName = request.getParameter("target");
				String serviceType = request.getParameter("type");
				// The service GUID is derived from "type;name", so for a type "website" and name
				// "shop" the input string is "website;shop".
				String serviceGuid = GUIDGen.generateGUID(serviceType + ";" + serviceName);
				String severityGuid = request.getParameter("severityGuid");

				// Set up the call to the procedure to get the history
				String query = "begin mgmt_rca.get_rca_history(?,?,?,?,?,?); end;";

				// Make a db call to get the rca engine history
				conn = (OracleConnection) connSrv.getConnection(request);
				stmt = (OracleCallableStatement) conn.prepareCall(query);
				stmt.setString(1, serviceGuid);
				stmt.setString(2, severityGuid);
				stmt.registerOutParameter(3, OracleTypes.NUMBER);
				stmt.registerOutParameter(4, OracleTypes.CURSOR);
				stmt.registerOutParameter(5, OracleTypes.CURSOR);
				stmt.registerOutParameter(6, OracleTypes.CURSOR);
				stmt.execute();

				// Get the errorResult
				int errorResult = stmt.getInt(3);

				// See if we successfully got access to the cursor
				if (errorResult != 0) {
					// Set the timestamp of the page.
					String timestampStr = RcaUtil.getTimestampInTargetTZ(request, serviceName, serviceType);

					pageData.put("pageTimestamp", timestampStr);

					// Get the alerts summary results.
					alertsSummaryResults = stmt.getCursor(4);
					// Each populate method closes its own cursor; the finally block below closes
					// them again, so the close helper must tolerate a set already closed.
					populateAlertSummary(pageInfo, pageData, alertsSummaryResults);

					// Get the rcaAnalysisSummaryResults.
					rcaAnalysisSummaryResults = stmt.getCursor(5);
					populateAnalysisSummary(pageInfo, pageData,
							rcaAnalysisSummaryResults);

					// populate the history table
					rcaHistoryResults = stmt.getCursor(6);
					createHistoryTable(pageInfo, pageData, rcaHistoryResults);
				} else {
					// Set the error page
					String msg[] = { rcaRB.getString("NO_VIEW_PERMISSIONS_MSG") };
					RcaUtil.setErrorMsg(request, "Permission Error", msg, "error");
					pageInfo.setFileName("rca/rcaErrorPage");
				}

			} catch (Throwable e) {
				String msg[] = { e.toString() };
				RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), msg, "error");
				pageInfo.setFileName("rca/rcaErrorPage");

				// The stack trace is logged at error level, but only when debug logging is
				// enabled.
				if (m_log.isDebugEnabled()) {
					m_log.error(e.getMessage(), e);
				}
			} finally {
				// Close the cursors
				JDBCUtil.close(alertsSummaryResults);
				JDBCUtil.close(rcaAnalysisSummaryResults);
				JDBCUtil.close(rcaHistoryResults);

				// Close the connection and statement
				JDBCUtil.close(conn, stmt);
			}

			// add this page to the cache
			if (pageData.get("rows") != null) {
				cacheMgr.setCachedObject(session, cacheName, pageData, 7200000L);
			}
		}

		// add the pageData map into the request attributes
		request.setAttribute("pageData", pageData);

		return super.prepareData(pageInfo);
	}

	/**
	 * Get the cache name related to this page handler
	 * 
	 * @param pageInfo
	 * @return
	 */
	private String getCacheName(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String serviceName = request.getParameter("target");
		String serviceType = request.getParameter("type");
		String severityGuid = request.getParameter("severityGuid");
		// The key concatenates raw parameters, so an absent parameter contributes the text "null";
		// each target, type and severity combination gets its own cached entry, shared by
		// prepareData and handleEvent.
		return "rca/rcaHistory" + serviceName + serviceType + severityGuid;
	}

	private void createHistoryTable(PageInfo pageInfo, HashMap pageData, ResultSet rcaHistoryResults) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String serviceName = request.getParameter("target");
		String serviceType = request.getParameter("type");
		ServletContext context = pageInfo.getServletContext();

		// Ten rows are shown per block; the same size is stored as "blockSize" and set on the list
		// below so paging and display agree.
		GenDataObjectList historyList = new GenDataObjectList(true, 10);

		// Get a handle to the resourceBundle
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

		Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request, serviceName, serviceType);

		try {
			// Create the column info objects.
			ColumnInfo[] columnInfoArray = new ColumnInfo[4];
			// Only the timestamp column is created with false; the other three pass true.
			columnInfoArray[0] = new ColumnInfo(rcaRB.getString("TIME_STAMP"),
					new FormattedTimestampComparator(context, request, "timestamp"),
					false);
			columnInfoArray[1] = new ColumnInfo(rcaRB.getString("CONFIDENCE"),
					new NamedStringComparator("confidence"), true);
			columnInfoArray[2] = new ColumnInfo(rcaRB.getString("NO_CAUSES"),
					new NamedStringComparator("causes"), true);
			columnInfoArray[3] = new ColumnInfo(rcaRB.getString("NO_EXCEPTIONS"),
					new NamedStringComparator("exceptions"), true);

			// Set the above column info objects inside the list
			historyList.setColumnInfo(columnInfoArray);

			// iterate through data
			while (rcaHistoryResults.next()) {
				DictionaryData dataRow = new DictionaryData();

				// Get the analysis time, converting to the target/repository timezone
				Date compTime = rcaHistoryResults.getTimestamp("analysisTime");
				// The raw analysis time is shifted from the repository timezone into the target
				// timezone before formatting, and both the Date and its formatted text are kept so
				// sorting need not reparse strings.
				compTime = RcaUtil.getAdjTime(compTime, RcaUtil.getRepositoryTimezoneDelta(request), svcTzDelta);
				dataRow.put("timestampdate", compTime);
				dataRow.put("timestamp", NLSUtil.getFormattedDate(context, request, compTime));
				
				// Get the update id
				int updateId = -1;
				String updateIdStr = rcaHistoryResults.getString("updateId");
				try {
					updateId = Integer.parseInt(updateIdStr);
				} catch (RuntimeException rte) {					
				}
				
				// build the url destination with target/type info, plus the update id info
				String dest = RcaDetailPageHandler.buildDestination(pageInfo, updateIdStr);

				dataRow.put("dest", dest);

				// confidence
				dataRow.put("confidence", RcaUtil.getConfidenceStr(pageInfo,
						rcaHistoryResults.getInt("confidencePossible"),
						rcaHistoryResults.getInt("confidenceActual")));

				// exceptions
				dataRow.put("exceptions", rcaHistoryResults.getString("exceptions"));

				// causes
				dataRow.put("causes", rcaHistoryResults.getString("causesFound"));

				historyList.addItem(dataRow);

			}

			// Set the block size for the list
			pageData.put("blockSize", new Integer(10));
			pageData.put("rows", historyList);

			// Load the table rows for display
			historyList.setBlockSize(10);

			// Build the formats array
			GenDataObjectList formatList = new GenDataObjectList(false);
			addColumnFormat(formatList, "textFormat", "25%");
			addColumnFormat(formatList, "textFormat", "25%");
			addColumnFormat(formatList, "textFormat", "25%");
			addColumnFormat(formatList, "textFormat", "25%");

			pageData.put("formats", formatList);

			// Sort by the analysis time column
			historyList.setSortState(1, true);
			historyList.sort(0, false);

			// Set the position in the table back to the start
			historyList.setStart(0);

			pageData.put("currentValue", new Integer(1));
			pageData.put("minValue", new Integer(1));
			// The maximum row count feeds the range navigator together with minValue 1.
			pageData.put("maxValue", new Integer(historyList.getMax()));
			pageData.put("columnSortable", historyList.getColumnData());
		} catch (Throwable t) {
			// SQL failures get a "no history" message; anything else gets the generic unknown
			// error message, and the page still renders.
			if (t instanceof SQLException) {
				// Set the error message
				RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("NO_RCA_HISTORY_MSG"), "error");
			}

			else {
				// Set the error message
				RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"),
						"error");
			}
		}
	}

	/**
	 * Populate the alert summary for the page
	 * 
	 * @param pageInfo
	 * @param pageData
	 * @param alertSummary
	 */
	private void populateAlertSummary(PageInfo pageInfo, HashMap pageData, ResultSet alertSummary) {
		HttpServletRequest request = pageInfo.getServletRequest();

		// Get a handle to the resourceBundle
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		ServletContext context = pageInfo.getServletContext();
		String serviceType = request.getParameter("type");

		try {
			if (alertSummary.next()) {
				// metric
				pageData.put("metric", alertSummary.getString("metric"));

				// alert severity
				int state = alertSummary.getInt("severity");
				pageData.put("alertSeverityDesc", MetricUtil.getSeverityLabel(request, state));
				pageData.put("alertSeveritySrc", EMServletUtil.getContextPath(context) + "/"
						+ MetricUtil.getSeverityIconSource(state));

				// alert timestamp
				pageData.put("alertTimestamp", NLSUtil.getFormattedDate(context, request, alertSummary
						.getTimestamp("timestamp")));

				// user
				pageData.put("userName", alertSummary.getString("user"));

				// message
				String messageId = alertSummary.getString("message_nlsid");
				// try to get the localized message and use it if available, otherwise use the default
				if (messageId != null) {
					String message = alertSummary.getString("message");
					if (message == null)
						message = "";
					pageData.put("alertMessage", TargetMetricUtil.getLocalizedSeverityMessage(
							request, serviceType, message, messageId,
							alertSummary.getString("message_params")));
				} else { // messageId is null use default message
					pageData.put("alertMessage", alertSummary.getString("message"));
				}

			} else {
				// Set the error page
				RcaUtil.setErrorMsg(request, rcaRB.getString("NO_ALERT_ANALYSIS_MSG"), new String[] { rcaRB
						.getString("NO_ALERT_ANALYSIS_MSG") }, "error");
			}
		} catch (Throwable e) {
			if (e instanceof SQLException) {
				// Set the error page
				RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("NO_ALERT_ANALYSIS_MSG"),
						"error");
			} else {
				// Set the error page
				RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"),
						"error");
			}
		} finally {
			JDBCUtil.close(alertSummary);
		}
	}

	/**
	 * Populate the analysis summary for the page
	 * 
	 * @param pageInfo
	 * @param pageData
	 * @param analysisSummary
	 */
	private void populateAnalysisSummary(PageInfo pageInfo, HashMap pageData, ResultSet analysisSummary) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String serviceName = request.getParameter("target");
		String serviceType = request.getParameter("type");

		// Get a handle to the resourceBundle
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		ServletContext context = pageInfo.getServletContext();

		// Get the target timezone relative to the repository
		Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request, serviceName, serviceType);

		try {
			if (analysisSummary.next()) {
				String lastUpdateId = analysisSummary.getString("totalUpdate");
				int totalUpdate = 0;
				try {
					// A missing or unparsable value leaves 0, which the increment turns into 1.
					totalUpdate = Integer.parseInt(lastUpdateId);
				} catch (RuntimeException re) {				
				}
				
				// A stored value of 4 is shown as 5.
				totalUpdate++; // totalUpdate is the latest update ID plus 1
				pageData.put("totalUpdate", String.valueOf(totalUpdate));

				// build the url destination with service name and type
				String dest = RcaDetailPageHandler.buildDestination(pageInfo);

				// most recent analysis time
				Date updTime = RcaUtil.getAdjTime(analysisSummary.getTimestamp("mostRecentUpdate"),
						RcaUtil.getRepositoryTimezoneDelta(request), svcTzDelta);
				pageData.put("mostRecentUpdate", NLSUtil.getFormattedDate(context, request, updTime));
				pageData.put("mostRecentUpdateDest", dest);

				// rca status

				int rcaStatus = analysisSummary.getInt("rcaStatus");
				// Convert this status to a string: 0 completed, 1 pending, 2 error
				if (rcaStatus == 0) {
					pageData.put("rcaStatus", rcaRB.getString("RCA_STATUS_COMPLETED"));
				} else if (rcaStatus == 1) {
					pageData.put("rcaStatus", rcaRB.getString("RCA_STATUS_PENDING"));
				} else if (rcaStatus == 2) {
					pageData.put("rcaStatus", rcaRB.getString("RCA_STATUS_ERROR"));
				} else {
					pageData.put("rcaStatus", rcaRB.getString("RCA_STATUS_UNKNOWN"));
				}
			} else {
				// Set the error page
				RcaUtil.setErrorMsg(request, rcaRB.getString("NO_RCA_ANALYSIS_MSG"), new String[] { rcaRB
						.getString("NO_RCA_ANALYSIS_MSG") }, "error");
			}
		} catch (Throwable e) {
			if (e instanceof SQLException) {
				// Set the error page
				RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("NO_RCA_ANALYSIS_MSG"),
						"error");
			} else {
				// Set the error page
				RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"),
						"error");
			}
		} finally {
			JDBCUtil.close(analysisSummary);
		}
	}

	/**
	 * Method to add a column format to the appropriate array.
	 * 
	 * @param list
	 * @param format
	 * @param width
	 */
	private void addColumnFormat(GenDataObjectList list, String format, String width) {
		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", format);
		column.put("width", width);
		list.addItem(column);
	}

	/**
	 * The getNavigatorPath method is called from HeaderHandler and is called whenever the header of the page is
	 * produced. It uses the searching context information to build up a navigation path
	 * 
	 * @see Link
	 */
	@Override
	public Link[] getNavigatorPath(PageInfo pageInfo) {

		if (m_log.isDebugEnabled()) {
			m_log.debug("inside getNavigatorPath method of RcaDetailPageHandler");
			m_log.debug("Page Info =" + pageInfo.toString());
		}

		Link[] links = new Link[3];
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		HttpServletResponse response = pageInfo.getServletResponse();
		Map prop = pageInfo.getProperties();
		String fileName = pageInfo.getFileName();

		// Properties that should persist
		// Context type: if context type not specified use "All Targets"
		String ctxType = (String) prop.get("ctxType");
		if (ctxType == null) {
			ctxType = "All Targets";
		}

		// Top level navigator links
		// Navigator link: Top level Target Navigator
		links[0] = new SelectionLink("targets");
		// Navigator link: Top level Target type. Could be All Targets
		links[1] = new SelectionLink(ctxType);
		// Link: Current Page
		links[2] = new Link();
		links[2].setName(pageInfo.getFileName());

		// Vector
		Vector vect = new Vector();
		vect.addElement(links[0]); // Target Link
		vect.addElement(links[1]); // Major Target types or All Targets Link
		RcaUtil.addServiceLink(prop, context, request, links[2], vect);

		// This section
		// creates a link
		// for the details page
		//
		Link tempLink = new Link();
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

		// A fresh map drops the inherited page properties so the details link carries only the
		// four parameters set below.
		prop = new HashMap(); // remove all props

		String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";

		String serviceName = request.getParameter("target");
		String serviceType = request.getParameter("type");
		String severityGuid = request.getParameter("severityGuid");
		prop.put("target", serviceName);
		prop.put("type", serviceType);
		prop.put("severityGuid", severityGuid);
		// The details link passes updateId -1.
		prop.put("updateId", "-1");
		String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath()
				+ "/" + "rca/rcaDetails", prop, null);

		tempLink.setName("rca/rcaDetails");
		tempLink.setText(rcaRB.getString("RCA_DETAIL_HEADER"));
		tempLink.setDestination(dest);

		vect.addElement(tempLink);

		// This section
		// creates a link for the
		// history page
		//
		tempLink = new Link();
		tempLink.setName(pageInfo.getFileName());
		tempLink.setText(rcaRB.getString("RCA_HISTORY_HEADER"));

		vect.addElement(tempLink);

		Link[] path = new Link[vect.size()];
		vect.copyInto(path);

		return path;
	}

	/**
	 * The <quote>getPageHeader</quote> method returns the String that will be displayed in the the page header.
	 */
	@Override
	protected String getPageHeader(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String name = pageInfo.getPath();
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		return rcaRB.getString("RCA_HISTORY_HEADER");
	}

	/**
	 * Build the destination URL for this page, including the severityGuid parameter
	 * 
	 * @param pageInfo
	 * @return
	 */
	public static String buildDestination(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Map prop = pageInfo.getProperties();

		String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
		String param = request.getParameter("severityGuid");
		// This writes severityGuid into the page's own property map, so the change persists beyond
		// this call, and a missing parameter stores null.
		prop.put("severityGuid", param);
		String dest = URLUtil.getURL(request.getContextPath()
				+ request.getServletPath() + "/" + "rca/rcaHistory", prop, null);
		return dest;
	}

}
