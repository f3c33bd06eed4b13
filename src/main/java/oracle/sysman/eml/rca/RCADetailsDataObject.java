/*
 * Builds the data dictionaries behind the root cause analysis tables and status boxes: alert
 * details, services affected by a metric, and availability. It calls mgmt_rca stored procedures
 * and turns their cursors into sortable, paged GenDataObjectList rows. Each getter first looks for
 * a session cache entry whose name it derives from page properties or request parameters, and
 * stores fresh results for ten minutes. The public handle* methods are event handlers that rebuild
 * the same cache name, then reset that entry, flip a flag in it, or re-sort and page the SortUtil
 * stored inside it. A cache name builder must therefore stay in step with the getter that fills
 * the entry. SortUtil wraps one list and holds its current sort column, direction and navigation
 * start.
 */
package oracle.sysman.eml.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.FormattedNumberComparator;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RCADetailsDataObject implements Constants
{

	/**
	 * Errors from the database calls go through this category at error level, but only when its
	 * debug level is enabled.
	 */
	private static final Category m_log = Category
			.getInstance(RCADetailsDataObject.class);

	/**
	 * Dictionary key under which the dependents table's SortUtil is stored; sort and goto events
	 * must carry it as their source parameter to reach that table.
	 */
	private static String RCA_DEP_EVENT_SOURCE = "rcaDepTable";

	private static String RCA_ANA_DET_EVENT_SOURCE = "rcaAnalysisTable";

	/**
	 * Dictionary key for the SortUtil of the single table built by getRCAMetrics and of the causes
	 * table in getRCAAlertDetails; both use the key prefix rca, so both dictionaries use field
	 * names such as rcaCurrentValue.
	 */
	private static String RCA_EVENT_SOURCE = "rcaTable";

	private static final String TABLE_NAV_VALUE = "tablenavvalue";
	
	private static final String VIEW_TYPE = "viewType";
	
	private static final String VIEW_OUTAGE_DETAILS_TYPE = "outageDetails";

	private static final String DATE_FORMAT = "MM-dd-yyyy H";

	/**
	 * Resets, through the cache manager, the session entry named exactly as getRcaAvailabilityData
	 * names it for the same target, type, pageType and rootOnly values, so that getter no longer
	 * finds its ten-minute copy under that name.
	 */
	public static void handleRcaAvailabilityRefreshEvent(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String rcaCacheName = createRcaAvailabilityCacheName(page);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.resetCachedObject(session, rcaCacheName);
	}
	
	/**
	 * Re-sorts the cached list in place for the table whose SortUtil is stored under eventSource,
	 * then rewinds to the first row. The dictionary changed here is the same object the getters
	 * return on a cache hit. Nothing happens when the cache entry is absent or no SortUtil is
	 * stored under that source.
	 */
	private static void handleSortEvent(HttpSession session, CacheManager cacheMgr, 
			String rcaCacheName, String eventSource, String sortValue, String sortState) 
	{
		DictionaryData rcaCacheData = (DictionaryData) cacheMgr
				.getCachedObject(session, rcaCacheName);
		if (rcaCacheData != null)
		{
			SortUtil sortUtil = (SortUtil) rcaCacheData.selectValue(null, eventSource);
			if (sortUtil != null)
			{
				sortUtil.setRcaSortValue(sortValue);
				// sortState may be null if the selected sort column is not
				// sortable in which case we want to keep the same sort state
				if (sortState != null)
					sortUtil.setRcaSortState(sortState);
				// Sorting reorders all rows, so the window is moved back to the first row;
				// otherwise the page would keep an offset into a differently ordered list.
				sortUtil.sort();
				sortUtil.getList().setStart(0);

				// clear the current navigation value
				rcaCacheData.put(sortUtil.getKey() + "CurrentValue", "1");
				// Keeping navValue at 1 matches the rewound start, so a later navigate() with no
				// new goto value selects the first row again.
				sortUtil.setNavValue("1");

				// refresh the UI
				rcaCacheData.put(sortUtil.getKey() + "ColumnSortable", sortUtil
						.getList().getColumnData());
			}
		}
	}
	
	/**
	 * Moves the visible window of the cached list to the row named by startValue, a one-based row
	 * number or "all". Example: "11" makes navigate() set the list start to 10, and CurrentValue
	 * becomes "11"; with "all" the start is 0 and CurrentValue becomes "1". An empty, zero or
	 * non-numeric value leaves the start unchanged, and CurrentValue is recomputed from the
	 * unchanged start.
	 */
	private static void handleGotoEvent(HttpSession session, CacheManager cacheMgr,
			String rcaCacheName, String eventSource, String startValue) 
	{
		DictionaryData rcaCacheData = (DictionaryData) cacheMgr
				.getCachedObject(session, rcaCacheName);
		if (rcaCacheData != null)
		{
			SortUtil sortUtil = (SortUtil) rcaCacheData.selectValue(null, eventSource);
			if (sortUtil != null)
			{
				sortUtil.setNavValue(startValue);
				sortUtil.navigate();
				// The expression evaluates left to right, so the integer addition happens before
				// the string concatenation: start 10 yields "11", not "101".
				rcaCacheData.put(sortUtil.getKey() + "CurrentValue", sortUtil
						.getList().getStart() + 1 + "");

				// refresh the UI
				rcaCacheData.put(sortUtil.getKey() + "ColumnSortable", sortUtil
						.getList().getColumnData());
			}
		}
	}
	
	/**
	 * Applies a column sort to the metric affected-services table; the event supplies the table
	 * source, the sort column index as a string and an optional sort state.
	 */
	public static void handleRcaMetricsSortEvent(BajaContext context, Page page, PageEvent event) 
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String eventSource = (String) event.getParameter("source");
		String sortValue = (String) event.getParameter("value");
		String sortState = (String) event.getParameter("state");
		
		Date[] dates = getDateRange(page, request);
		Date startDate = dates[0];
		Date endDate   = dates[1];
		// The cache name has to be rebuilt from the same page properties and date range that
		// getRCAMetrics used. For by-day, by-week and by-month pages the range ends at the current
		// time, so only custom ranges put the dates into the name.
		String rcaCacheName = getRCAMetricsCacheName(page, startDate, endDate);
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		handleSortEvent(session, cacheMgr, rcaCacheName, eventSource, sortValue, sortState);
	}
	
	/**
	 * Pages through the metric affected-services table. The cache name is rebuilt as in
	 * handleRcaMetricsSortEvent, so a byCustom page finds its entry only while the session still
	 * holds the same start and end timestamps.
	 */
	public static void handleRcaMetricsGotoEvent(BajaContext context, Page page, PageEvent event) 
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		
		String startValue = (String) event.getParameter("value");
		String eventSource = (String) event.getParameter("source");

		page.getProperty("severityGuid");
		
		Date[] dates = getDateRange(page, request);
		Date startDate = dates[0];
		Date endDate   = dates[1];
		String rcaCacheName = getRCAMetricsCacheName(page, startDate, endDate);
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

		handleGotoEvent(session, cacheMgr, rcaCacheName, eventSource, startValue); 
	}
	
	
	/**
	 * Routes a sort event from the availability page to handleSortEvent under the availability
	 * cache name built from page properties. That name equals the one built from request
	 * parameters only when both sources carry the same target, type, pageType and rootOnly values.
	 */
	public static void handleRcaAvailabiltySortEvent(BajaContext context, Page page, PageEvent event) 
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String eventSource = (String) event.getParameter("source");
		String sortValue = (String) event.getParameter("value");
		String sortState = (String) event.getParameter("state");
		
		String rcaCacheName = createRcaAvailabilityCacheName(page);
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		
		handleSortEvent(session, cacheMgr, rcaCacheName, eventSource, sortValue, sortState);
	}
	
	/**
	 * Routes a goto event from the availability page to handleGotoEvent under the same
	 * availability cache name as the sort handler.
	 */
	public static void handleRcaAvailabiltyGotoEvent(BajaContext context, Page page, PageEvent event) 
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);

		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		
		String startValue = (String) event.getParameter("value");
		String eventSource = (String) event.getParameter("source");

		page.getProperty("severityGuid");
		
		String rcaCacheName = createRcaAvailabilityCacheName(page);
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

		handleGotoEvent(session, cacheMgr, rcaCacheName, eventSource, startValue); 
	}
	
	/**
	 * Sort handler for the alert details tables; the event source selects either the causes table
	 * (rcaTable) or the dependents table (rcaDepTable) inside the entry named by severity GUID and
	 * rootOnly.
	 */
	public static void handleRcaAlertDetailsSortEvent(BajaContext context, Page page, PageEvent event) 
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String eventSource = (String) event.getParameter("source");
		String sortValue = (String) event.getParameter("value");
		String sortState = (String) event.getParameter("state");
		
		String rcaCacheName = createRcaAlertDetailsCacheName(page);
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		
		handleSortEvent(session, cacheMgr, rcaCacheName, eventSource, sortValue, sortState);
	}
	
	/**
	 * Goto handler for the alert details tables, using the same entry name and source selection as
	 * the sort handler.
	 */
	public static void handleRcaAlertDetailsGotoEvent(BajaContext context, Page page, PageEvent event) 
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);

		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		
		String startValue = (String) event.getParameter("value");
		String eventSource = (String) event.getParameter("source");

		
		String rcaCacheName = createRcaAlertDetailsCacheName(page);
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

		handleGotoEvent(session, cacheMgr, rcaCacheName, eventSource, startValue); 
	}
	
	/**
	 * Resets the alert details entry for this severity GUID and rootOnly value, which is the name
	 * getRCAAlertDetails looks up before calling mgmt_rca.get_alert_details.
	 */
	public static void handleRcaAlertDetailsRefreshEvent(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String rcaCacheName = createRcaAlertDetailsCacheName(page);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.resetCachedObject(session, rcaCacheName);
	}

	/**
	 * Sets showAnalysisDetails to "true" in the cached alert details dictionary. The flag lives
	 * only in the cache, because getRCAAlertDetails never puts it, so it is gone once the entry is
	 * rebuilt. Nothing happens if no entry exists yet.
	 */
	public static void handleRcaAlertDetailsShowEvent(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String rcaCacheName = createRcaAlertDetailsCacheName(page);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, rcaCacheName);
		if(cacheData != null){
		    cacheData.put("showAnalysisDetails", "true");
		}

	}

	/**
	 * Counterpart of handleRcaAlertDetailsShowEvent that stores "false" under the same key, again
	 * only when the entry is present.
	 */
	public static void handleRcaAlertDetailsHideEvent(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = (ServletContext) context
				.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String rcaCacheName = createRcaAlertDetailsCacheName(page);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, rcaCacheName);
		if(cacheData != null){
		    cacheData.put("showAnalysisDetails", "false");
		}

	}

	/**
	 * Builds the four sortable columns of the causes table: timestamp, target name, target type
	 * and message. Each comparator names a dictionary key that prepareCauseTableData fills, so a
	 * key renamed in one place must be renamed in the other. The timestamp header substitutes the
	 * service's timezone display text into the TIME_STAMP_TZ pattern, because cause times are
	 * converted into that timezone.
	 */
	protected static ColumnInfo[] getCauseTableColumnInfo(
			ServletContext servletContext, HttpServletRequest request, String serviceName,
			String serviceType)
	{
	    HttpSession session = request.getSession();
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class
				.getName(), request);
		
		String tgtTzStr = RcaUtil.getTargetTimezoneDisplay(request, serviceName, serviceType);
		String tsHdr = MessageFormat.format(rcaRB.getString("TIME_STAMP_TZ"),
						new String[] {tgtTzStr});
		
    	ColumnInfo[] columnInfoArray = new ColumnInfo[]
		{ new ColumnInfo(tsHdr,
				new FormattedTimestampComparator(servletContext, request,
						"timestamp"), true),

				new ColumnInfo(rcaRB.getString("TARGET_NAME"),
						new NamedStringComparator("targetName"), true),

				new ColumnInfo(rcaRB.getString("TARGET_TYPE"),
						new NamedStringComparator("targetType"), true),

				new ColumnInfo(rcaRB.getString("MESSAGE"),
						new NamedStringComparator("message"), true)

		};

		return columnInfoArray;
	}
	
	
	/**
	 * Builds the seven columns of the impacted-services table, used by both getRCAAlertDetails and
	 * getRCAMetrics. The last column, Details, has a null comparator and is the only one marked
	 * not sortable. Every other column compares a key that prepareImpactTableData puts.
	 */
	protected static ColumnInfo[] getImpactTableColumnInfo(
			ServletContext servletContext, HttpServletRequest request, String targetName,
			String targetType)
	{
	    HttpSession session = request.getSession();
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class
				.getName(), request);
		
		String tgtTzStr = RcaUtil.getTargetTimezoneDisplay(request, targetName, targetType);
		MessageFormat.format(rcaRB.getString("TIME_STAMP_TZ"),
				new String[] {tgtTzStr});

		ColumnInfo[] columnInfoArray = new ColumnInfo[]
		{ new ColumnInfo(rcaRB.getString("TARGET_NAME"),
				new NamedStringComparator("targetName"), true),
				new ColumnInfo(rcaRB.getString("TARGET_TYPE"),
						new NamedStringComparator("targetType"), true),
				new ColumnInfo(rcaRB.getString("START_TIME"),
						new FormattedTimestampComparator(servletContext,
								request, "timestamp"), true),
				new ColumnInfo(rcaRB.getString("END_TIME"),
						new OutageEndTimeComparator("endTimestamp"), true),
				new ColumnInfo(rcaRB.getString("DURATION"),
						new FormattedNumberComparator("duration"), true),
				new ColumnInfo(rcaRB.getString("MESSAGE"),
						new NamedStringComparator("message"), true),
				new ColumnInfo(rcaRB.getString("DETAILS"), null, false) };

		return columnInfoArray;
 	}

	/**
	 * Reads every row of the services cursor into a DictionaryData and appends it to list, after
	 * setting the list's column info. Start times arrive in each service's timezone and are
	 * shifted into the page target's timezone, so all rows share the timezone of the page target.
	 * A negative violation_duration marks an outage that has not ended, and its duration is
	 * measured up to the current time instead. The cursor is consumed but not closed here; both
	 * callers close it in their finally blocks.
	 */
	public static void prepareImpactTableData(Map properties, ResultSet services,
			GenDataObjectList list, String targetName, String targetType,
			ServletContext servletContext, HttpServletRequest request,
			String pageType)
			throws SQLException
	{
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class
				.getName(), request);

		// Image paths are built relative to the web application's context path, for example the
		// context path followed by images/ok.gif.
		String contextPath = EMServletUtil.getContextPath(servletContext) + "/";
		String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
		String uixDFU = EMServletUtil.getConsoleServletPath(servletContext);

		// Get Target's timezone delta
		Integer tgtTzDelta = RcaUtil.getTargetTimezoneDelta(request, targetName,
				targetType);

		list.setColumnInfo(getImpactTableColumnInfo(servletContext, request, targetName,
				targetType));

		// loop over result set and add items to data object list
		while (services.next())
		{

			DictionaryData dataRow = new DictionaryData();

			// An rcaStatus of 1 shows the icon that MetricUtil returns for code 25; any other
			// value, including a SQL NULL that getInt reads as 0, shows ok.gif.
			int isImpactingInt = services.getInt("rcaStatus");
			if (isImpactingInt == 1)
			{
				dataRow.put("rcaStatus", contextPath+MetricUtil.getSeverityIconSource(25));
			} 
			else
			{
				dataRow.put("rcaStatus", contextPath+"images/ok.gif");
			}

			// violation_duration is treated as minutes, since it is multiplied by 60 * 1000 below
			// to get milliseconds. A SQL NULL reads as 0.0 and takes the closed-outage branch,
			// with the end time equal to the start time.
			double duration = services.getDouble("violation_duration");
			Date startTime = services.getTimestamp("timestamp");
			String serviceName = services.getString("targetName");
			String serviceType = services.getString("targetType");

			// Get Service's timezone delta
			Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request,
					serviceName, serviceType);

			// Shifts the start from the service's timezone delta to the page target's delta;
			// timestampdate keeps the Date, while timestamp holds the locale-formatted string.
			startTime = RcaUtil.getAdjTime(startTime, svcTzDelta, tgtTzDelta);

			dataRow.put("timestampdate", startTime);
			dataRow.put("timestamp", NLSUtil.getFormattedDate(servletContext,
					request, startTime));

			Date endTime = null;
			String endTimeStr = null;
			if (duration < 0)
			{
				// outage still open: measure the duration up to now in the OMS timezone
				Date startInOmsTz = RcaUtil
						.getAdjTime(startTime, tgtTzDelta, new Integer(RcaUtil.getOmsTimezoneDelta()));

				// The start was shifted from the target's delta to the OMS delta just above, so
				// both operands of the subtraction below use the same offset.
				Date nowInOmsTz = new Date();
				// Example: a start of 10:00 viewed at 11:30:45 gives 5,445,000 ms / 60,000 = 90
				// whole minutes. The division is done on longs before the result is widened to
				// double, so the seconds are dropped.
				duration = (nowInOmsTz.getTime() - startInOmsTz.getTime()) / 60000L;
				// Adding the whole-minute duration back to the target-timezone start keeps the end
				// time in the same timezone as the start column.
				endTime = new Date(startTime.getTime() + (long) (duration * 60.0 * 1000.0));
				endTimeStr = rcaRB.getString("CURRENTLY_OPEN");
			} 
			else
			{
				// Set Duration
				endTime = new Date(startTime.getTime() + (long)(duration*60.0*1000.0));

				// Example: a start of 09:00 with duration 2.5 adds 2.5 * 60,000 = 150,000 ms, an
				// end of 09:02:30 before formatting.
				endTimeStr = NLSUtil.getFormattedDate(servletContext, request,new Date(startTime.getTime() + (long)(duration*60.0*1000.0)));
			}
			// OutageEndTime pairs the Date with its display text; the text differs from the
			// formatted date only for open outages, which show CURRENTLY_OPEN.
			dataRow.put("endTimestamp", new OutageEndTime(endTime, endTimeStr));

			// Wrapped in FormattedNumber with the request's locale, the type
			// FormattedNumberComparator sorts in the duration column.
			dataRow.put("duration", new FormattedNumber(request.getLocale(), duration, null, 1, null));

			String serviceTypeDisplayName = TargetMetricUtil
					.getLocalizedTargetTypeLabel(request, serviceType);
			// Falls back to the internal type name when no localized label exists.
			serviceTypeDisplayName = (serviceTypeDisplayName != null) ? serviceTypeDisplayName
					: serviceType;

			// GET TARGET DESTINATION
			String servicepageDest = TargetUtil.getTargetDest(servletContext,
														      request, /*granularityInfo*/ null, serviceName,
														      serviceType, /*env*/ null, pageType);

			// targetType holds the display label rather than the internal type, so the target type
			// column sorts on these labels.
			dataRow.put("targetName", serviceName);
			dataRow.put("destination", servicepageDest);
			dataRow.put("targetType", serviceTypeDisplayName);

			// A NULL message becomes the empty string before it is passed as fallback text to
			// RcaUtil.getLocalizedMessage, together with the message id and parameters.
			String message = services.getString("message");
			if (message == null)
			{
				message = "";
			}
			String msg = RcaUtil.getLocalizedMessage(request, serviceType,
					services.getString("msgNlsid"), 
					services.getString("msgParams"), message);

			dataRow.put("message", msg);
			dataRow.put("details", RcaUtil.getMessage(request, "ALERT_DETAILS"));
			dataRow.put("detailsIcon", contextPath + "images/eyeglasses.gif");

			// The details link carries the row's severityGuid, plus pageName and ctxType taken
			// from the caller's property map.
			String detailsDest = RcaUtil.getAlertDetailsDest(request, serviceName,
					serviceType, services.getString("severityGuid"), (String) properties.get("pageName"),
					(String) properties.get("ctxType"), pageType);
			dataRow.put("detailsDest", detailsDest);

			// isRootCause is TRUE only when the column is 1; any other value, including NULL read
			// as 0, stores FALSE.
			Boolean isRootCause = (services.getInt("isRootCause") == 1) ? Boolean.TRUE
					: Boolean.FALSE;
			dataRow.put("isRootCause", isRootCause);

			// add item to data object list
			list.addItem(dataRow);
		}
	}

	/**
	 * Turns each row of the causes cursor into a dictionary for the causes table. serviceName and
	 * serviceType identify the service under analysis: every cause time is converted from the
	 * cause target's timezone into the service's, matching the header from
	 * getCauseTableColumnInfo. The row's sourcetype decides which columns are read. Each row's
	 * link comes from the eventaction column or, when that is NULL, from getCauseAction.
	 */
	public static void prepareCauseTableData(Map properties, ResultSet causes,
			GenDataObjectList list, String serviceName, String serviceType,
			ServletContext servletContext, HttpServletRequest request,
			String pageType)
			throws SQLException
	{
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class
				.getName(), request);

		list.setColumnInfo(getCauseTableColumnInfo(servletContext, request, serviceName,
				serviceType));

		while (causes.next())
		{
			DictionaryData dataRow = new DictionaryData();

			// Example: a row with sourcetype 3 reads rtimestamp, rmessage, rmsgnlsid, rmsgparams
			// and rkeyvalue, while sourcetype 0 or 2 reads the same names with a v prefix.
			int sourceType = causes.getInt("sourcetype");

			// columns are prefixed with "v" for source types 2 and 0, otherwise "r"
			String pre = "r";
			if (sourceType == 2 || sourceType == 0)
			{
				pre = "v";
			}

			String targetName = causes.getString("targetName");
			String targetType = causes.getString("targetType");

			// Get Service's timezone delta
			Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request,
					serviceName, serviceType);

			// Get cause's timezone delta
			Integer tgtTzDelta = RcaUtil.getTargetTimezoneDelta(request,
					targetName, targetType);

			// Cause times move from the cause target's delta to the service's delta, the reverse
			// direction of the impact table, where service times move into the page target's
			// delta.
			Date causeTime = RcaUtil.getAdjTime(causes.getTimestamp(pre
					+ "timestamp"), tgtTzDelta, svcTzDelta);

			dataRow.put("timestampdate", causeTime);
			dataRow.put("timestamp", NLSUtil.getFormattedDate(servletContext,
					request, causeTime));

			String typeDisplayName = TargetMetricUtil
					.getLocalizedTargetTypeLabel(request, targetType);
			typeDisplayName = (typeDisplayName != null) ? typeDisplayName
					: targetType;

			
			// GET TARGET DESTINATION
			String targetPageDest = TargetUtil.getTargetDest(servletContext,
														     request, /*granularityInfo*/ null, targetName,
														     targetType, /*env*/ null, pageType);

			dataRow.put("targetName", targetName);
			dataRow.put("destination", targetPageDest);
			dataRow.put("targetType", typeDisplayName);

			String message = causes.getString(pre + "message");
			if (message == null)
			{
				message = "";
			}
			String messageId = causes.getString(pre + "msgnlsid");
			String messageParm = causes.getString(pre + "msgparams");
			String msg = RcaUtil.getLocalizedMessage(request, targetType,
					messageId, messageParm, message);
			dataRow.put("message", msg);

			// A non-null eventaction from the repository is used unchanged as the link; only a
			// NULL one leads to a link derived from the severity, source type and metric columns.
			String action = causes.getString("eventaction");
			if (action == null)
			{
				// The metric details link is given the service's timezone for display, the same
				// timezone causeTime was converted into.
				action = getCauseAction(properties, servletContext, request, causeTime, RcaUtil
										.getTargetTimezone(request, serviceName, serviceType), targetName, 
										targetType, causes.getString("metname"), causes.getString("metcolumn"),
									    causes.getString(pre + "keyvalue"), 
									    causes.getString("severityguid"), sourceType, pageType);
			}

			// A row with no derivable action gets no causeAction key at all, rather than a null
			// value.
			if (action != null)
			{
				dataRow.put("causeAction", action);
			}

			// add item to data object list
			list.addItem(dataRow);
		}
	}

	
	/**
	 * Names the alert details entry from the severity GUID and rootOnly property alone, with no
	 * target or type in the name. Example: GUID "ABC" with rootOnly "1" gives "Rca
	 * monitoring/alertDetailsABC1"; a missing rootOnly appends the text "null".
	 */
	private static String createRcaAlertDetailsCacheName(Page page)
	{
		String severityGuid = (String) page.getProperty("severityGuid");
		String rootOnly     = (String) page.getProperty("rootOnly");

		return "Rca monitoring/alertDetails"+severityGuid+rootOnly;
	}

	/**
	 * Concatenates target, type, pageType and rootOnly from page properties, and any missing value
	 * contributes "null". Example: t1, host, byDay and 1 give "t1hostbyDay1rcaAvailSevCacheName".
	 */
	private static String createRcaAvailabilityCacheName(Page page)
	{
		String target = page.getProperty("target");
		String type = page.getProperty("type");
		String pageType = page.getProperty("pageType");
		String rootOnly = page.getProperty("rootOnly");

		return target+type+pageType+rootOnly+"rcaAvailSevCacheName";
	}

	/**
	 * Builds the same name as the Page overload but from request parameters, so the
	 * request-parameter path and the page path share an entry whenever the four values agree.
	 */
	private static String createRcaAvailabilityCacheName(PageInfo pageInfo)
	{
		String target = pageInfo.getServletRequest().getParameter("target");
		String type = pageInfo.getServletRequest().getParameter("type");
		String pageType = pageInfo.getServletRequest().getParameter("pageType");
		String rootOnly = pageInfo.getServletRequest().getParameter("rootOnly");

		return target+type+pageType+rootOnly+"rcaAvailSevCacheName";
	}

	///
	// Function: getRCAAlertDetails(RenderingContext context,
	// String namespaceURI ,String name)
	// Purpose : Obtain rootcauses and dependents data for the alert's target
	// Parameters: Parameters are similar to what will be sent with an query event,
	//             where namespaceURI indicates the namespace of the query and name indicates
	//             the name of the query.
	// Returns: A DataObject.
	///
	public static DataObject getRCAAlertDetails(RenderingContext context, String namespaceURI, String name)
	{
		// obtain servlet, bajacontext, request, and session
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext) bajaContext.getService(
				ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = request.getSession();
		Page page = BajaRenderingContext.getPage(context);

		String targetName = (String) page.getProperty("target");
		String targetType = (String) page.getProperty("type");
		String pageName = (String) page.getProperty("pageName");
		String severityGuid = (String) page.getProperty("severityGuid");
		String rootOnlyProp = (String) page.getProperty("rootOnly");
		// A missing rootOnly property defaults to root causes only: null or "1" gives 1, and any
		// other value such as "0" gives 0, the database's 1/0 flag.
		int rootCauseOnly = (rootOnlyProp == null || "1".equals(rootOnlyProp)) ? 1 : 0;

		// get cached object, if one exists
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

		// The cache name omits target and type, so each session keeps one entry per severity GUID
		// and rootOnly value.
		String cacheName = createRcaAlertDetailsCacheName(page);
		DictionaryData data = (DictionaryData) cacheMgr.getCachedObject(
				session, cacheName);

		// if cached object exists, return it
		if (data != null)
		{
			// A cached dictionary is returned as is, with any sort, page or showAnalysisDetails
			// changes the event handlers made to it.
			return data;
		}

		data = new DictionaryData();

		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

		String pageType = (String) page.getProperty("pageType");

		// lists to hold data objects as we iterate through result set
		GenDataObjectList rcaCausesList = new GenDataObjectList(true, 10);
		GenDataObjectList rcaDependentsList = new GenDataObjectList(true, 10);

		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(servletContext, ConnectionService.class.getName());

		// initialize objects before trying to acquire
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet rcaCauseResults = null;
		ResultSet rcaDependentResults = null;
		
		try
		{
			// acquire database connection
			conn = (OracleConnection) connSrv.getConnection(request);

			// set query to dynamically obtain target's root causes
			String query = "begin mgmt_rca.get_alert_details(HEXTORAW(?),?,?,?,?,?,?); end;";

			// execute query
			stmt = (OracleCallableStatement) conn.prepareCall(query);

			// bind parameters
			stmt.clearParameters();
			// The GUID is bound as text and converted by HEXTORAW inside the call, so it must be
			// in hexadecimal text form.
			stmt.setString(1, severityGuid); 
			stmt.setString(2, targetType);
			stmt.setInt(3, rootCauseOnly);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);   // returns the type of target
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);   // returns the status of metricOverview for target
			stmt.registerOutParameter(6, oracle.jdbc.OracleTypes.CURSOR); // dependent results
			stmt.registerOutParameter(7, oracle.jdbc.OracleTypes.CURSOR); // rootcause results			
			// After execution, the numeric outputs decide what is read. The causes cursor is read
			// only when output 4 is 1 and output 5 is above zero, while the dependents cursor is
			// always read.
			stmt.execute();

			// set rcaStatusPanel to false (initially) until we add something to
			// the list
			data.put("showRcaCauses", "false");

			// Determine status of metric overviews
			int isServiceType = stmt.getInt(4);	
			// Show stat boxes only if metricOverview is available. 
			if (isServiceType == 1)
			{
				int statusMetric = stmt.getInt(5);

				// Example: outputs 4 = 1 and 5 = 2 build the causes table; output 5 = 0, or output
				// 4 other than 1, leaves showRcaCauses at "false" and puts no cause keys.
				if (statusMetric > 0)
				{
					rcaCauseResults = stmt.getCursor(7);
					// The page target is passed in as the service, so cause times appear in the
					// page target's timezone.
					RCADetailsDataObject.prepareCauseTableData(RcaUtil.getMap(page.getProperties()), rcaCauseResults, 
							rcaCausesList, targetName, targetType, servletContext,  
							request, pageType);

					rcaCausesList.setBlockSize(10);	

					// Sort data
					if (rcaCausesList.getMax() > 0)
					{
						// A new SortUtil sorts by column 0 ascending and navigates from row 1. It
						// is stored in data so that later events can re-sort the same list.
						SortUtil sortUtil = new SortUtil(rcaCausesList, RCA_EVENT_SOURCE, "rca");
						sortUtil.sort();
						sortUtil.navigate();

						data.put(RCA_EVENT_SOURCE, sortUtil);
						data.put("rcaCurrentValue", "" + (rcaCausesList.getStart() + 1));
						data.put("rcaBlockSize", "" + rcaCausesList.getBlockSize());
						data.put("rcaMinValue", "1");
						data.put("rcaMaxValue", "" + rcaCausesList.getMax());
						data.put("rcaRows", rcaCausesList);
					}
					// These two keys are put whenever output 5 is positive, even when the cursor
					// returned no rows; in that case the row and paging keys are absent.
					data.put("rcaColumnSortable", rcaCausesList.getColumnData());
					data.put("showRcaCauses", "true");


					// Link to the rca/rcaDetails page under the current servlet path, with target,
					// type and severity GUID as URL parameters.
					Map props = new HashMap();
					props.put("target", targetName);
					props.put("type", targetType);
					props.put("severityGuid", severityGuid);

					String dest = URLUtil.getURL(request.getContextPath()
							+ request.getServletPath() + "/" + "rca/rcaDetails", props, null);
					data.put("rootCauseDetailDest", dest);
				}
			}

			// Read whatever the target type is, after the causes table has been built.
			rcaDependentResults = stmt.getCursor(6);
			RCADetailsDataObject.prepareImpactTableData(RcaUtil.getMap(page.getProperties()), rcaDependentResults, 
					rcaDependentsList, targetName, targetType, servletContext, 
					request, pageType);

			rcaDependentsList.setBlockSize(10);	

			// depDataAvailable is always put, as "true" or "false", whereas the paging keys exist
			// only when there is at least one row.
			boolean hasData = rcaDependentsList.getMax() > 0; 
			if (hasData)
			{
				SortUtil sortUtil = new SortUtil(rcaDependentsList, RCA_DEP_EVENT_SOURCE, "rcaDep");
				sortUtil.sort(); 
				sortUtil.navigate();
				data.put(RCA_DEP_EVENT_SOURCE, sortUtil);

				data.put("rcaDepBlockSize", "" + rcaDependentsList.getBlockSize());
				data.put("rcaDepMinValue", "1");
				data.put("rcaDepMaxValue", "" + rcaDependentsList.getMax());
				data.put("rcaDepCurrentValue", "" + (rcaDependentsList.getStart() + 1));
				data.put("rcaDepRows", rcaDependentsList);
			}
			data.put("depDataAvailable", "" + hasData);
			data.put("rcaDepColumnSortable", rcaDependentsList.getColumnData());
		}
		catch (Exception e)
		{
			// A failure leaves data holding whatever keys were put before it. The error is logged
			// only under debug, and the partial dictionary is still cached and returned below.
			if (m_log.isDebugEnabled())
			{
				m_log.error(e.getMessage(), e);
			}
		}
		finally
		{
			// Cursors are closed before the statement and connection they came from.
			JDBCUtil.close(rcaDependentResults);
			JDBCUtil.close(rcaCauseResults);
			JDBCUtil.close(conn, stmt);
		}

		// set cached object (with expiration = 10 minutes)
		cacheMgr.setCachedObject(session, cacheName, data, 10 * 60 * 1000L);

		return data;
	}
	
	/**
	 * Returns {start, end} for the page's period. byCustom reads both from the session attributes
	 * startTimestampLong and endTimestampLong, stored as millisecond strings. byDay, byWeek and
	 * byMonth end now, shifted from the OMS timezone delta into the target's delta, and reach back
	 * 1, 7 or 31 days. Any other pageType yields two nulls, and the pageType property must be
	 * present because equals is called on it.
	 */
	private static Date[] getDateRange(Page page, HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		
		// determine start and end dates
		String pageType = (String) page.getProperty("pageType");
		String targetName = (String) page.getProperty("target");
		String targetType = (String) page.getProperty("type");
		
		Date startDate = null;
		Date endDate   = null;
		if (pageType.equals("byCustom")) 
		{
            // determine start and end date using session attributes
            long startTimestampLong = Long.parseLong((String)session.getAttribute("startTimestampLong"));
            long endTimestampLong   = Long.parseLong((String)session.getAttribute("endTimestampLong"));
            
            String timezoneRegion = (String)session.getAttribute("targetTimezoneRegion");
            TimeZone targetTimezone = RcaUtil.getTimeZone(timezoneRegion);
                
            startDate = new Date(startTimestampLong);
            endDate   = new Date(endTimestampLong);
		} 
        else if (pageType.equals("byDay"))  
        {
        	// determine start and end date using adjusted time on server 
			endDate   = RcaUtil.getAdjTime(new Date(), RcaUtil.getOmsTimezoneDelta(), 
					                       RcaUtil.getTargetTimezoneDelta(request, targetName, targetType));
			// Example: an end of 12:00 gives a start of 12:00 on the previous day, 86,400,000 ms
			// earlier.
			startDate = new Date(endDate.getTime() - 1000L * 60 * 60 * 24);
        } 
        else if (pageType.equals("byWeek"))
        {
        	// determine start and end date using adjusted time on server 
			endDate   = RcaUtil.getAdjTime(new Date(), RcaUtil.getOmsTimezoneDelta(), 
                                           RcaUtil.getTargetTimezoneDelta(request, targetName, targetType));
			// Seven days back is 604,800,000 ms.
			startDate = new Date(endDate.getTime() - 1000L * 60 * 60 * 24 * 7);
        } 
        else if (pageType.equals("byMonth")) 
        {
        	// determine start and end date using adjusted time on server 
			endDate   = RcaUtil.getAdjTime(new Date(), RcaUtil.getOmsTimezoneDelta(), 
                                           RcaUtil.getTargetTimezoneDelta(request, targetName, targetType));
			// A month is fixed at 31 days, 2,678,400,000 ms, whatever the calendar month's length;
			// the leading 1000L keeps the product a long, since that value exceeds
			// Integer.MAX_VALUE.
			startDate = new Date(endDate.getTime() - 1000L * 60 * 60 * 24 * 31);
        }
         
		return new Date[] {startDate, endDate};
	}

	///
	// Function: getRCAMetrics(RenderingContext context,
	// String namespaceURI ,String name)
	// Purpose : Obtain target data to display in table containing data on targets and metrics affected
	// by metric violations. 
	// Parameters: Parameters are similar to what will be sent with an query event.
	//             where namespaceURI indicates the namespace of the query and name indicates
	//             the name of the query.
	// Returns: A DataObject.
	///
	public static DataObject getRCAMetrics(RenderingContext context, String namespaceURI, String name)
	{
		
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext) bajaContext
				.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = request.getSession();

		Page page = BajaRenderingContext.getPage(context);
		GenDataObjectList list = new GenDataObjectList(true, 10);
		
		String metricHref = (String) page.getProperty("source");
		String targetName = (String) page.getProperty("target");
		String targetType = (String) page.getProperty("type");
		String pageType = (String) page.getProperty("pageType");

		// determine start and end dates
		Date[] dates = getDateRange(page, request);
		Date startDate = dates[0];
		Date endDate   = dates[1];
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		
		// Built from the same properties and dates that the metric sort and goto handlers use, so
		// they find this entry.
		String cacheName = getRCAMetricsCacheName(page, startDate, endDate);
		
		// determine if there is data in cache corresponding to this page
		DictionaryData data = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
		
		// On a cache hit the header is still put again below, so it always comes from the current
		// request's locale bundle.
		boolean cached = false;
		if (data == null)
			data = new DictionaryData();
		else 
			cached = true;
		
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class
				.getName(), request);
		
		String rcaHeader = rcaRB.getString("RCA_SERVICES_AFFECTED_BY_METRIC");
		data.put("header", rcaHeader);
		
		// A request with no cached entry and no end date, which happens when pageType is none of
		// the known periods, returns a dictionary holding only the header and caches nothing.
		if (!cached && endDate != null)
		{
			int size = 0;
			ColumnInfo[] columnInfoArray = getImpactTableColumnInfo(servletContext, request,
					targetName,
					targetType);
			int blockSize = 10; 
			
			// acquire database connection
			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
				 			  	 							   ConnectionService.class.getName());
			ResultSet rcaResults = null;
			Exception exception = null;
			boolean transactionDone = false;
			int infoCounter = 0;
			String contextPath = EMServletUtil.getContextPath(servletContext) + "/";
			String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
			String metricName = (String)page.getProperty("metric");
			String metricColumn = (String)page.getProperty("metricColumn");
			String keyValue = (String)page.getProperty("keyValue");
			// Need to pass a blank instead of null or empty string, to avoid conversion 
			// problems while binding with input parameters.
			if(keyValue == null || keyValue.equals("")) {
			    keyValue = " ";
			}

			String rootOnlyProp = (String) page.getProperty("rootOnly");
			int rootCauseOnly = (rootOnlyProp == null || "1".equals(rootOnlyProp)) ? 1 : 0;
			RcaUtil.getTargetTimezoneDelta(request, targetName, targetType);
			int permission = 0;
			
			try
			{
				
				// set query to dynamically obtain target's metric details
				String query = "begin mgmt_rca.get_affected_services_bymetric(?,?,?,?,?,?,?,?,?,?,?); end;";

				conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
				stmt = (OracleCallableStatement)conn.prepareCall(query);
				
				// bind parameters
				stmt.clearParameters();
				stmt.setString(1,targetName);
				stmt.setString(2,targetType);
				stmt.setString(3, metricName);
				stmt.setString(4, metricColumn);
				// The bound keyValue has the blank substitution applied, while
				// getRCAMetricsCacheName uses the raw property. A missing key and an empty key
				// therefore produce the same cache name.
				stmt.setString(5, keyValue);
				// Output 6 is read after execution as a permission flag; zero means no rows are
				// added.
				stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
				stmt.setString(7, pageType);
				stmt.setInt(8, rootCauseOnly);
				// startDate is non-null here, because this block runs only when endDate is set,
				// and every branch of getDateRange that sets one date sets both.
				stmt.setTimestamp(9, new Timestamp(startDate.getTime()));
				stmt.setTimestamp(10, new Timestamp(endDate.getTime()));
				stmt.registerOutParameter(11, oracle.jdbc.OracleTypes.CURSOR);
				
				stmt.execute();
		
				rcaResults = (ResultSet)stmt.getCursor(11);

				permission = stmt.getInt(6);
				// With permission zero the cursor is left unread, the list stays empty and no
				// paging keys are put below.
				if (permission != 0)
					RCADetailsDataObject.prepareImpactTableData(RcaUtil.getMap(page.getProperties()), rcaResults, 
																list, targetName, targetType,
																servletContext, request, pageType);
				else 
					m_log.debug("User has no permissions for the targets."); 

			}
			
			catch(Exception e)
			{
				// The error is logged under debug and also printed to standard error. The method
				// then continues and caches whatever rows were added before the failure.
				if(m_log.isDebugEnabled())
				{   
					m_log.error(e.getMessage(),e);
				}
				e.printStackTrace();
			}
			finally
			{
				// This overload of JDBCUtil.close releases the connection, statement and cursor in
				// one call.
				JDBCUtil.close(conn,stmt,rcaResults);
			}
			
			list.setBlockSize(blockSize);
			// Column info is set again from the array built above with the same arguments. This
			// covers the case where prepareImpactTableData never ran because permission was zero
			// or the call failed.
			list.setColumnInfo(columnInfoArray);
			// Paging keys here are named minValue, maxValue and blockSize, not with the rca prefix
			// used by getRCAAlertDetails. dataAvailable is put only inside this block, where it is
			// always "true".
			if (list.getMax() > 0) 
			{
				SortUtil sortUtil = new SortUtil(list, RCA_EVENT_SOURCE, "rca");
				sortUtil.sort();
				sortUtil.navigate();
				
				data.put(RCA_EVENT_SOURCE, sortUtil); 
				data.put("rcaCurrentValue", "" + (list.getStart() + 1));
				data.put("minValue", "1");
				data.put("maxValue", "" + list.getMax());
				data.put("dataAvailable", "" + (list.getMax() > 0));
				data.put("blockSize", "" + blockSize);
				data.put("rcaRows", list);
			}
				
			data.put("rcaColumnSortable", list.getColumnData());

			// set cached object (with expiration = 10 minutes)
			cacheMgr.setCachedObject(session, cacheName, data, 10 * 60 * 1000L);

			return data;
		}
		
		return data;
	}

	//Function: getRcaAvailability(RenderingContext context, 
	//String namespaceURI ,String name)
	//Purpose : Obtain availability and rootcause Information from repository.
	//Parameters: Parameters are similar to what will be sent with an query event.
	//where namespaceURI indicates the namespace of the query and name indicates 
	//the name of the query.
	//Returns: DataObject.
	public static DataObject getRcaAvailability(RenderingContext uixContext, String namespaceURI, String name)
	{
		// Data source entry point: inputs come from the page, and a cached entry is never
		// bypassed.
		return getRcaAvailabilityData(uixContext, null, false);
	}

	/**
	 * Entry point without a rendering context: inputs come from request parameters, and the result
	 * is stored as the request attribute rcaAvailData; refresh true bypasses a cached entry.
	 */
	public static void prepareRcaAvailability(PageInfo pageInfo, boolean refresh)
    {
		pageInfo.getServletRequest().setAttribute("rcaAvailData", RCADetailsDataObject.getRcaAvailabilityData(null, pageInfo, refresh));
	}

	/**
	 * Shared body of both entry points; uixContext is used when it is non-null, otherwise
	 * pageInfo. It calls mgmt_rca.get_availability for the target and fills the flags and messages
	 * for the root cause and services-impacted boxes only when the returned status is 0. A
	 * successful result is cached for ten minutes, while a failure returns the defaults without
	 * caching.
	 */
	private static DataObject getRcaAvailabilityData(RenderingContext uixContext, PageInfo pageInfo, boolean refresh)
	{
		// obtain request, session, and servlet context
		HttpServletRequest request = null;
		ServletContext servletContext = null;
		String target = null;
		String type = null;
		String rootOnlyProp = null;
		DictionaryData data = null;
		String cacheName = null;

		// With a rendering context, inputs come from page properties; otherwise pageInfo must be
		// non-null, and inputs come from its request parameters.
		if(uixContext != null) {
			Page page = BajaRenderingContext.getPage(uixContext);
			BajaContext bajaContext = BajaRenderingContext.getBajaContext(uixContext);
			request = bajaContext.getServletRequest();
			servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
			target = (String) page.getProperty("target");
			type = (String) page.getProperty("type");
			rootOnlyProp = (String) page.getProperty("rootOnly");
			cacheName = createRcaAvailabilityCacheName(page);
		}
		else {
			request = pageInfo.getServletRequest();
			servletContext = pageInfo.getServletContext();
			target = request.getParameter("target");
			type = request.getParameter("type");
			rootOnlyProp = request.getParameter("rootOnly");
			cacheName = createRcaAvailabilityCacheName(pageInfo);
		}

		HttpSession session = request.getSession();
		String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";

		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext,
	                              "oracle.sysman.emSDK.svc.cache.CacheManager");

		// 1 => true, 0 => false (Database constant)
		int rootCauseOnly = (rootOnlyProp == null || "1".equals(rootOnlyProp)) ? 1 : 0;

		// get cached object, if one exists
		data = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
		
		// if cached object exists, return it
		if (data != null && !refresh)
		{
			// refresh only skips this early return; a new dictionary is still built and, on
			// success, replaces the cached one.
			return data;
		}
		
		// The defaults put next are what callers get when the status is not 0 or the call fails.
		data = new DictionaryData();
		
		// default value of show stat boxes is false
		data.put("showRcaSIData", "false");
		data.put("showRcaDSData", "false");
		
		OracleConnection conn = null;
		OracleCallableStatement rcaStmt = null;
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
	                                                               ConnectionService.class.getName());

		try 
		{
			conn = (OracleConnection) connSrv.getConnection(request);
			rcaStmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_rca.get_availability(?,?,?,?,?,?,?,?,?); end; ");
			rcaStmt.setString(1, target);
			rcaStmt.setString(2, type);
			rcaStmt.setInt(3, rootCauseOnly);
			rcaStmt.registerOutParameter(4, java.sql.Types.VARCHAR);   // returns the severityguid
			rcaStmt.registerOutParameter(5, java.sql.Types.NUMERIC);   // returns the status of availability for target
			rcaStmt.registerOutParameter(6, java.sql.Types.NUMERIC);   // returns type of target
			rcaStmt.registerOutParameter(7, java.sql.Types.NUMERIC);   // returns root cause status
			rcaStmt.registerOutParameter(8, java.sql.Types.NUMERIC);   // returns number of root causes
			rcaStmt.registerOutParameter(9, java.sql.Types.NUMERIC);   // returns number of downstream targets
			rcaStmt.execute();

			// Example: status 0, output 6 = 1, output 7 = 2 and output 8 = 3 give the
			// RCA_DOWN_STATUS_MSG text with "3" filled in and a drilldown link.
			int availableStatus = rcaStmt.getInt(5);
			int isServiceType = rcaStmt.getInt(6);
			if (availableStatus == 0)
			{
				String severityGuid = rcaStmt.getString(4);
				// The same drilldown link serves both the root cause message and the
				// services-impacted count.
				String dest = getAlertDetailDrilldown(uixContext, pageInfo, target, type, severityGuid);

				if (isServiceType == 1)
				{
					data.put("showRcaDSData", "true");
					int rcaStatus = rcaStmt.getInt(7);

					// Display pending message if RCA analysis is pending
					if (rcaStatus == 0)
					{
						data.put("rootCauseMsg", rcaRB.getString("RCA_PENDING"));
					}
					// Display number of identified root causes if any root causes have been identified 
					else if (rcaStatus > 0)
					{
						// The count shown comes from output 8; output 7 only chooses which message
						// is used.
						int noOfCauses = rcaStmt.getInt(8);
						String[] args = new String[] {String.valueOf(noOfCauses)};
						data.put("rootCauseMsg", MessageFormat.format(rcaRB.getString("RCA_DOWN_STATUS_MSG"), args));
						data.put("rcaDownStatusDest", dest);
						data.put("styleType", "OraDataText");
					}
			    // Display Root causes not identified if none have been identified
					else
					{
						data.put("rootCauseMsg", rcaRB.getString("RCA_DOWN_STATUS_NO_CAUSES_MSG"));
					}
				}

				// The impacted count is checked for every target whose status is 0, whether or not
				// it is a service type.
				int noOfServImpacted = rcaStmt.getInt(9);
				if (noOfServImpacted > 0) 
				{
					data.put("showRcaSIData", "true");
					data.put("noOfSrvcsImpacted", String.valueOf(noOfServImpacted));
					data.put("srvcsImpactedDest", dest);
				}
				
				// Set whenever the status is 0, even when both boxes stay hidden.
				data.put("showDowntimeHistoryDetailIcons", "true");
			}
		} 
		catch (Throwable e) 
		{
			if (m_log.isDebugEnabled()) 
				m_log.error(e.getMessage(), e);

			// Returning from the catch skips the cache write below, so the next call goes to the
			// database again; the finally block still closes the connection and statement.
			return data;
		} 
		finally
		{
			// Release all database resources
			JDBCUtil.close(conn, rcaStmt);
		}

		// set cached object (with expiration = 10 minutes)
		cacheMgr.setCachedObject(session, cacheName, data, 10 * 60 * 1000L);

		return data;
	}

	/**
	 * Builds the link to the alert details for severityGuid in the form each entry point uses.
	 * With a rendering context it builds a page URL; otherwise it uses the RcaUtil destination,
	 * with monitoring/availOverview as the page name and ctxType and pageType taken from
	 * pageInfo's properties.
	 */
	private static String getAlertDetailDrilldown(RenderingContext uixContext, PageInfo pageInfo, String target, String type,
												  String severityGuid)
	{
		if(uixContext != null) {
			Page page = BajaRenderingContext.getPage(uixContext);
			BajaContext bajaContext = BajaRenderingContext.getBajaContext(uixContext);
			HttpServletRequest request = bajaContext.getServletRequest();
			ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
			String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";

			// Copies the current page's properties, overrides the three that identify the alert's
			// target and severity, and records the current page's name as pageName.
			Page newPage = new Page("monitoring/alertDetails", page.getProperties());
			newPage.setProperty("pageName", page.getName());
			newPage.setProperty("severityGuid", severityGuid);
			newPage.setProperty("target", target);
			newPage.setProperty("type", type);

			return consoleServletPath + URLUtil.getUixURL(bajaContext, newPage);
		}
		else {
			return RcaUtil.getAlertDetailsDest(pageInfo.getServletRequest(), target, type, severityGuid,
											   "monitoring/availOverview", 
											   (String) pageInfo.getProperties().get("ctxType"), 
											   (String) pageInfo.getProperties().get("pageType"));
		}
	}

	private static String getRCAMetricsCacheName(Page page, Date start, Date end)
	{
		String targetName = (String)page.getProperty("target");
		String targetType = (String)page.getProperty("type");
		String metricName = (String)page.getProperty("metric");
		String metricColumn = (String)page.getProperty("metricColumn");
		String pageType = (String)page.getProperty("pageType");
		String keyValue = (String)page.getProperty("keyValue");
		String rootOnly = (String) page.getProperty("rootOnly");

		// For custom ranges the start and end dates are part of the name, so each distinct range
		// gets its own cache entry; rolling ranges are keyed by page type alone. Null parts are
		// skipped, except the target, type, metric and column, which append
		// "null".
		StringBuffer cacheName = new StringBuffer();
		// Example: target t1, type host, metric Load, column cpu, no keyValue, pageType byDay and
		// rootOnly 1 give "monitoring/metricDetailt1hostLoadcpubyDay1".
		cacheName.append("monitoring/metricDetail").append(targetName).append(targetType).append(metricName).append(metricColumn);
		
		if (keyValue != null) 
			cacheName.append(keyValue);
		
		if (pageType != null)
			cacheName.append(pageType);
		
		if (rootOnly != null) 
			cacheName.append(rootOnly);
		
		// Dates are appended through Date.toString(), which has one-second precision, so two
		// custom ranges that differ by less than a second map to the same name.
		if(start != null && "byCustom".equals(pageType))
			cacheName.append(start);
		
		if(end != null && "byCustom".equals(pageType))
			cacheName.append(end);
		
		return cacheName.toString();
	}

	// return prop from @param props if prop exists and is being used
	// then return prop[0]
	private static String getProp(Map props, String key)
	{
		if (props == null || key == null)
		{
			return null;
		}

		Object ent = props.get(key);
		if (ent == null)
		{
			return null;
		}

		if (ent instanceof String)
		{
			return (String) ent;
		}

		if (ent instanceof String[])
		{
			return ((String[]) ent)[0];
		}

		return ent.toString();
	}

	/**
	 * Chooses the cause link by precedence. A non-null severity GUID links to alert details;
	 * otherwise source type 3 links to metric details at the cause time in causeDispTz, and source
	 * type 1 links to the byDay availability page. Any other source type yields null. Example: no
	 * severity with source type 0 or 2 returns null.
	 */
	protected static String getCauseAction(Map properties, ServletContext servletContext,
			HttpServletRequest request, Date causeTimestamp, TimeZone causeDispTz, 
			String targetName, String targetType,
			String metric, String metricColumn,
			String key, String severityGuid, int eventSourceType, 
			String pageType)
	{
		String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";

		// Link to the alert details if the cause has a severity
		if (severityGuid != null)
		{
			// pageName, ctxType and pageType are read through getProp, so each may be stored as a
			// String or as a String array.
			return RcaUtil.getAlertDetailsDest(request, targetName, targetType,
					severityGuid, getProp(properties, "pageName"), getProp(properties, "ctxType"), 
					getProp(properties, "pageType"));
		}
		else if (eventSourceType == 3)
		{
			return RcaUtil.getMetricDetailsDest(request, causeTimestamp,  
											    causeDispTz, targetName, targetType, metric, 
											    metricColumn, key); 
		}
		else if(eventSourceType == 1)
		{
			return RcaUtil.getAvailDest(request, targetName, targetType, "byDay");
		}

		return null; // No source to view so no action
	}

	// class to assist in sorting
	public static class SortUtil
	{
		/**
		 * The same list object is stored in the cached dictionary's rows entry, so sorting or
		 * paging through this object changes the rows the dictionary holds.
		 */
		private GenDataObjectList list;
		private String eventSource;
		/**
		 * Sort column index as a string, parsed on every sort(); defaults to "0".
		 */
		private String rcaSortValue = null;
		/**
		 * "ascending" or any other text, which sort() treats as descending.
		 */
		private String rcaSortState = null;
		/**
		 * One-based row number as a string, or "all"; read by navigate().
		 */
		private String navValue = null;
		/**
		 * Prefix for dictionary field names, such as rca or rcaDep, that the event handlers use to
		 * build keys like rcaCurrentValue.
		 */
		private String key = null;

		/**
		 * Starts at column 0, ascending, row 1; the list itself is unchanged until sort() or
		 * navigate() is called.
		 */
		public SortUtil(GenDataObjectList ls, String source, String key)
		{
			list = ls;
			eventSource = source;
			rcaSortValue = "0";
			rcaSortState = "ascending";
			navValue = "1";
			this.key = key;
		}

		public void setEventSource(String src)
		{
			eventSource = src;
		}

		public void setRcaSortValue(String src)
		{
			rcaSortValue = src;
		}

		public void setRcaSortState(String src)
		{
			rcaSortState = src;
		}

		public void setNavValue(String src)
		{
			navValue = src;
		}

		public GenDataObjectList getList()
		{
			return list;
		}

		public String getKey()
		{
			return key;
		}

		/**
		 * Example: value "2" with state "descending" calls list.sort(2, true), and value "x" with
		 * state "ascending" falls back to column 0 and calls list.sort(0, false). The second
		 * argument is the negation of the ascending flag.
		 */
		public void sort()
		{
			boolean order = false;
			int sortColumn = 0;

			// Null fields are replaced by the defaults and written back, so the defaults persist
			// for later calls.
			if (rcaSortValue == null)
			{
				rcaSortValue = "0";
			}
			if (rcaSortState == null)
			{
				rcaSortState = "ascending";
			}

			try
			{
				sortColumn = Integer.parseInt(rcaSortValue);
			}
			catch (RuntimeException e)
			{
				sortColumn = 0;
			}
			order = (rcaSortState != null && rcaSortState.equals("ascending")) ? true
					: false;

			list.sort(sortColumn, !order);
		}

		/**
		 * Example: "all" sets start 0 and show-all; "11" sets start 10 and piecemeal mode. "0", a
		 * negative number, or non-numeric text other than "all" leaves the list as it is, since
		 * nav stays at or below zero.
		 */
		public void navigate()
		{
			int nav = 0;

			if (navValue == null)
			{
				navValue = "0";
			}

			try
			{
				// A parse failure leaves nav at 0; "all" also fails to parse and is caught by the
				// equals check below.
				nav = Integer.parseInt(navValue);
			}
			catch (RuntimeException e)
			{
			}

			if (navValue.equals("all"))
			{
				list.setStart(0);
				list.setShowAll(true);
			}
			else
			{
			    if(nav>0){
			        list.setStart(nav-1);
					list.setPieceMeal(true);
			    }
			}
		}
	}
}
