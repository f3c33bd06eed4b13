/*
 * Builds the data behind the alert severity history page, which shows one severity chart per
 * metric, key value or member target over the last day, week or month. The doLoad,
 * doRefreshToOption and doGoto event handlers check and copy page properties ("target", "type",
 * "metric", "metricColumn", "pageType", "memberStatus", "value"), and the page's data-provider
 * methods then read those same properties. getSeverityChartData calls the
 * em_severity.get_severity_labels procedure and keeps a window of ten rows. For each kept row it
 * builds an image-servlet URL plus two drilldown links from getChartDest and getLabelDest.
 * getHeaderData and getRefreshOptionList supply the header text and the time-range choices, and
 * getBoldStyle shares one lazily built style.
 */
package oracle.sysman.eml.mntr.vltn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All members are static, so the class is never instantiated; it implements Constants only to
 * inherit that interface's names.
 */
public class SeverityChartDataObject implements Constants {
	// Log object
	private static final Category m_log = Category
			.getInstance(SeverityChartDataObject.class);

	/**
	 * Used with numDays and a further factor of 1000 to get a span in milliseconds; for example, 7
	 * days gives 7 * 86400 * 1000 = 604,800,000 ms.
	 */
	private static long SECS_A_DAY = 24 * 60 * 60;
	private static int HOURS_A_DAY = 24;
	private static int DAYS_A_WEEK = 7;
	/**
	 * A fixed 31 days, so the byMonth range is always 31 days long, whatever the calendar month.
	 */
	private static int DAYS_A_MONTH = 31;
	private static int SEVERITY_NO_DATA = -5;
	/**
	 * Page size of the chart window; a "value" of 11 shows rows 11 to 20 of the result set.
	 */
	private static int CHARTS_PER_PAGE = 10;
	/**
	 * Shared by every request once getBoldStyle has created it.
	 */
	private static CSSStyle BOLD_STYLE = null;

	/**
	 * Keeps the current page as it is and only resets the help topic.
	 */
	public static EventResult doNull(BajaContext context, Page page,
			PageEvent event) {
		Help.setHelpTopic(context, "alert_cs_alert_history_page");
		return new EventResult(page);
	}

	/*
	 * load event
	 */
	public static EventResult doLoad(BajaContext context, Page page,
			PageEvent event) throws Throwable {
		// Forwards to an "error" page when "target" or "type" is missing; otherwise it decodes the
		// page properties and re-renders the same page, so the data providers read decoded values.
		if (m_log.isDebugEnabled()) {
			m_log.debug("In SeverityChartDataObject.doLoad");
			m_log.debug("Page name: " + page.getName());
		}

		// ----------------------------------
		// Validation of parameter values.
		// ----------------------------------
		EventResult result = null;
		String[] params = null; // Array of page property names

		params = new String[] { "target", "type" };

		// check for property existance
		MessageData msgData = new MessageData();
		// A true result means a check failed; msgData then holds the messages that the error page
		// shows through its data provider.
		boolean error = PageUtil.checkParams(page, params, msgData);
		if (error) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Error occured in severity chart page property validation ");
			}
			// simply forward to error page
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = (EventResult) errResult;
		}
		// no error, decode page properties before passing to severity chart
		// page
		else {
			if (m_log.isDebugEnabled()) {
				m_log.debug("No error occured in severity chart page property validation ");
			}
			// Must run before the page renders, because getSeverityChartData and getHeaderData
			// read these properties directly.
			PageUtil.decodePageProperties(page);
			result = new EventResult(page);
		}

		// Runs in both branches, so the help topic is set even when the result is the error page.
		Help.setHelpTopic(context, "alert_cs_alert_history_page");
		// -------------------------------------
		// End of parameter values validation.
		// --------------------------------------

		return result;
	}

	/**
	 * Switches the time range named by "refOptionChoice" and goes back to the first chart, because
	 * the new range can return a different set of rows.
	 */
	public static EventResult doRefreshToOption(BajaContext context,
			Page page, PageEvent event) throws Throwable {
		if (m_log.isDebugEnabled()) {
			m_log.debug("SeverityChartDataObject.doRefreshToOption(): IN");
		}

		Dictionary properties = page.getProperties();
		String refOption = event.getParameter("refOptionChoice");
		if (m_log.isDebugEnabled()) {
			m_log.debug("refOption: " + refOption);
		}
		// Removing "pageType" makes getSeverityChartData fall back to byDay.
		if (refOption != null)
			properties.put("pageType", refOption);
		else
			properties.remove("pageType");
		// Resets the paging position to the first chart, so an old offset cannot point past the
		// end of the new result.
		properties.put("value", "1");
		String mName = (String) page.getProperty("metric");
		String mCol = (String) page.getProperty("metricColumn");
		String memberStatus = (String) page.getProperty("memberStatus");

		if (mCol != null) {
			properties.put("metricColumn", mCol);
		}

		if (mName != null) {
			properties.put("metric", mName);
		}

		if (memberStatus != null) {
			properties.put("memberStatus", memberStatus);
		}

		// Builds a new page from the changed property dictionary and runs doLoad on it, so the
		// parameter check and decoding apply again.
		Page newPage = new Page("monitoring/severityChart", properties);
		if (m_log.isDebugEnabled()) {
			m_log.debug("SeverityChartDataObject.doRefreshToOption(): OUT");
		}

		return doLoad(context, newPage, event);

	}

	/**
	 * Handles the paging control; its "value" parameter is the 1-based index of the first chart to
	 * show.
	 */
	public static EventResult doGoto(BajaContext context, Page page,
			PageEvent event) throws Throwable {
		if (m_log.isDebugEnabled()) {
			m_log.debug("SeverityChartDataObject.doGoto(): IN");
		}

		Dictionary properties = page.getProperties();
		String start = event.getParameter("value");
		if (m_log.isDebugEnabled()) {
			m_log.debug(" SeverityChartDataObject.doGoto  start: " + start);
		}

		// A missing value starts at chart 1, which matches the default in getSeverityChartData.
		start = (start == null) ? "1" : start;
		properties.put("value", start);
		String mName = (String) page.getProperty("metric");
		String mCol = (String) page.getProperty("metricColumn");
		String pageType = (String) page.getProperty("pageType");
		String memberStatus = (String) page.getProperty("memberStatus");

		if (mCol != null) {
			properties.put("metricColumn", mCol);
		}

		if (mName != null) {
			properties.put("metric", mName);
		}
		// Keeps the chosen time range while paging, so moving between pages does not fall back to
		// byDay.
		if (pageType != null) {
			properties.put("pageType", pageType);
		}

		if (memberStatus != null) {
			properties.put("memberStatus", memberStatus);
		}

		// Like doRefreshToOption, this goes back through doLoad so the new page is checked and
		// decoded.
		Page newPage = new Page("monitoring/severityChart", properties);
		if (m_log.isDebugEnabled()) {
			m_log.debug("SeverityChartDataObject.doGoto(): OUT");
		}

		return doLoad(context, newPage, event);
	}

	/**
	 * Returns three choices (byDay, byWeek, byMonth) under the key "refOption", and marks selected
	 * only the one equal to "pageType"; when "pageType" is null none is marked, although the chart
	 * itself then uses byDay.
	 */
	public static DataObject getRefreshOptionList(RenderingContext context,
			String namespaceURI, String name) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("SeverityChartDataObject.getRefreshOptionList(): IN");
		}

		// The page comes from the rendering context, so the selected flag follows whatever
		// "pageType" the last event stored.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);
		String pageType = (String) page.getProperty("pageType");
		if (m_log.isDebugEnabled()) {
			m_log.debug("pageType: " + pageType);
		}

		HttpServletRequest request = bajaContext.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(
				MntrResourceBundle.class.getName(), request);

		DictionaryData data = new DictionaryData();
		GenDataObjectList choiceList = new GenDataObjectList(false);
		DictionaryData choiceData = new DictionaryData();
		choiceData.put("name", rb.getString("LAST_DAY"));
		choiceData.put("value", "byDay");
		if ("byDay".equals(pageType)) {
			choiceData.put("selected", "true");
		} else {
			choiceData.put("selected", "false");
		}
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", rb.getString("LAST_WEEK"));
		choiceData.put("value", "byWeek");
		if ("byWeek".equals(pageType)) {
			choiceData.put("selected", "true");
		} else {
			choiceData.put("selected", "false");
		}
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", rb.getString("LAST_MONTH"));
		choiceData.put("value", "byMonth");
		if ("byMonth".equals(pageType)) {
			choiceData.put("selected", "true");
		} else {
			choiceData.put("selected", "false");
		}
		choiceList.addItem(choiceData);

		data.put("refOption", choiceList);

		if (m_log.isDebugEnabled()) {
			m_log.debug("SeverityChartDataObject.getRefreshOptionList(): OUT");
		}
		return (DataObject) data;
	}

	/*
	 * Returns the object data .
	 */
	public static DataObject getSeverityChartData(RenderingContext context,
			String namespaceURI, String name) {
		// Reads the page properties, runs the stored procedure, pages the returned rows into "row"
		// and returns the data with "node" set to okNode, or to errNode with a message when the
		// query fails or no row falls in the window.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);

		ServletContext svltCtx = (ServletContext) bajaContext.getService(
				ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Locale locale = NLSUtil.getClientLocale(request);

		PageUtil.printPage(page);

		String target = (String) page.getProperty("target");
		String type = (String) page.getProperty("type");
		String mName = (String) page.getProperty("metric");
		String mCol = (String) page.getProperty("metricColumn");
		String pageType = (String) page.getProperty("pageType");
		String hasKeyColumn = (String) page.getProperty("hasKey");
		String memberStatus = (String) page.getProperty("memberStatus");
		String startValue = (String) page.getProperty("value");
		// treat blank metric name and metric column as null
		if (mName != null && mName.trim().length() == 0)
			mName = null;
		// Blank strings are treated as missing here, so the header-type check below and the
		// procedure both get null instead of whitespace.
		if (mCol != null && mCol.trim().length() == 0)
			mCol = null;

		// treat blank member status as null
		if (memberStatus != null && memberStatus.trim().length() == 0) {
			memberStatus = null;
		}

		int chartStart = 1;

		if (startValue != null) {
			// A 1-based chart index; a value that is not a number throws NumberFormatException out
			// of this method.
			chartStart = Integer.parseInt(startValue);
		}

		DictionaryData data = new DictionaryData();

		// get repository connection
		ContextUtil.getContext(page);
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(bajaContext, ConnectionService.class.getName());

		Exception ex = null;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;

		// determine if member status should be used
		boolean bMemberStatus = false;
		// Only the exact string "true" turns on member mode; any other text counts as false.
		if (memberStatus != null && memberStatus.equals("true"))
			bMemberStatus = true;

		// determine the page type: byDay, byWeek, byMonth
		if (pageType == null) {
			pageType = "byDay";
		}

		ResourceBundle rb = NLSUtil.getBundle(
				MntrResourceBundle.class.getName(), request);

		// determine what kind of information is displayed in the header
		// metricColumn: metric, metricColumn, keyValue, metricGuid
		// target: metric, metricColumn, metricGuid, colLabel, colLabelNLSId
		// memberStatus: targetName, type, displayName
		String headerType = null;
		// The metric-column mode wins over member mode: with metric, column and hasKey "true" the
		// rows are key values even if memberStatus is "true". Member mode comes next, and
		// everything else is per-metric ("target") mode.
		if (mName != null && mCol != null && hasKeyColumn != null
				&& hasKeyColumn.equals("true")) {
			headerType = "metricColumn";
		} else if (bMemberStatus) {
			headerType = "memberStatus";
		} else {
			headerType = "target";
		}

		// compute time range
		int numDays = 1; // 24 hours
		// byDay and any unknown pageType both give 1 day; byWeek gives 7 and byMonth gives 31.
		if (pageType.equals("byWeek")) {
			numDays = DAYS_A_WEEK;
		} else if (pageType.equals("byMonth")) {
			numDays = DAYS_A_MONTH;
		}

		int pixelSize = numDays * 3;

		// ---------------------------------------------
		// Declare variables used to create display
		// ---------------------------------------------
		int totalCharts = 0;

		String hasKey = "false";
		String targetName = null;
		String typeName = null;
		String targetTzrgn = null;
		String displayName = null;
		String displayNameNLSId = null;
		String metricName = null;
		String metricColumn = null;
		String metricGuid = null;
		String keyValue = null;
		String keyColumn = null;
		String chartDest = null;
		String labelDest = null;
		String[] keyParts = new String[5];

		// indices to the columns of the result set
		int targetNameIndex = -1;
		int targetTypeIndex = -1;
		int displayNameIndex = -1;
		int metricNameIndex = -1;
		int metricColumnIndex = -1;
		int metricGuidIndex = -1;
		int columnLabelIndex = -1;
		int keyColumnIndex = -1;
		int keyValueIndex = -1;
		int columnLabelNLSIdIndex = -1;
		int[] keyPartIndices = new int[5];

		// -------------------------------------
		// Compute start and end of the time range.
		// -------------------------------------
		Timestamp endTimestamp = new Timestamp((new Date()).getTime());
		// The window ends now and starts numDays earlier; for byWeek the start is 604,800,000 ms
		// before the end.
		Timestamp startTimestamp = new Timestamp(endTimestamp.getTime()
				- (numDays * SECS_A_DAY) * 1000L);

		// -------------------------------------
		// Create timeLine
		// -------------------------------------
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		// The timeline image gets the range as dd-MM-yyyy HH:mm:ss text in the JVM default time
		// zone, plus the page type that picks its scale.
		ArrayMap params = new ArrayMap(5);
		params.put("startTime", sdf.format(startTimestamp));
		params.put("endTime", sdf.format(endTimestamp));
		params.put("imageName", "timeLine");
		params.put("pageType", pageType);

		// The image URL is the image servlet path plus "/target" with the parameters appended, the
		// same form used for each chart below.
		data.put(
				"timeLine",
				PageUtil.getDestination(ImageUtil
						.getImageServletPath(svltCtx, request)
						+ "/"
						+ "target", null, params));

		// -------------------------------------------
		// Declare variables used to create row
		// --------------------------------------------

		GenDataObjectList pixelList = null;
		DictionaryData oneRow = null;
		GenDataObjectList chartList = new GenDataObjectList(false);

		if (m_log.isDebugEnabled()) {
			m_log.debug("Begin database access for history violations data ...");
		}

		try {
			// The procedure takes eleven placeholders: parameters 1 to 8 are inputs and 9 to 11
			// are outputs.
			String query = " begin em_severity.get_severity_labels(?,?,?,?,?,?,?,?,?,?,?); end; ";

			conn = (OracleConnection) connSrv.getConnection(bajaContext
					.getServletRequest());
			if (m_log.isDebugEnabled()) {
				m_log.debug("query=\n" + query);
			}

			// Parameter 5 passes the raw memberStatus text, not the boolean, so the procedure
			// decides member mode itself.
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, target);
			stmt.setString(2, type);
			stmt.setString(3, mName);
			stmt.setString(4, mCol);
			stmt.setString(5, memberStatus);
			stmt.setTimestamp(6, startTimestamp);
			stmt.setTimestamp(7, endTimestamp);
			stmt.setInt(8, numDays);
			// Parameter 10 is read back as a cursor holding the chart rows, and parameter 11 as
			// the target time-zone region used for every timestamp shown on the page.
			stmt.registerOutParameter(9, 12);
			stmt.registerOutParameter(10, -10);
			stmt.registerOutParameter(11, 12);
			stmt.execute();
			targetTzrgn = stmt.getString(11);
			result = stmt.getCursor(10);

			// initialize column indices
			if (headerType.equals("metricColumn")) {
				metricGuidIndex = result.findColumn("metric_guid");
				keyValueIndex = result.findColumn("key_value");
				for (int i = 0; i < 5; i++) {
					keyPartIndices[i] = result.findColumn("key_part" + (i + 1)
							+ "_value");
				}
			} else if (headerType.equals("target")) {
				metricNameIndex = result.findColumn("metric_name");
				metricColumnIndex = result.findColumn("metric_column");
				metricGuidIndex = result.findColumn("metric_guid");
				columnLabelIndex = result.findColumn("column_label");
				columnLabelNLSIdIndex = result.findColumn("column_label_nlsid");
				keyColumnIndex = result.findColumn("key_column");
			} else if (headerType.equals("memberStatus")) {
				targetNameIndex = result.findColumn("target_name");
				targetTypeIndex = result.findColumn("target_type");
				displayNameIndex = result.findColumn("target_name");
			}

			// loop to retrieve severity information
			totalCharts = 0;
			// The loop still reads every row and only skips building the ones outside the window,
			// so totalCharts ends as the full row count used for "maxValue"; for example,
			// chartStart 11 gives chartEnd 20.
			int chartEnd = chartStart + CHARTS_PER_PAGE - 1;
			while (result.next()) {
				totalCharts++;
				if (totalCharts < chartStart || totalCharts > chartEnd)
					continue;

				// Metric and target values come from the page and stay the same for every row;
				// only the GUID and key value change from row to row.
				if (headerType.equals("metricColumn")) {
					// this is a MetricColumn alert
					targetName = target;
					typeName = type;
					metricName = mName;
					metricColumn = mCol;
					metricGuid = result.getString(metricGuidIndex);
					hasKey = "true";
					keyValue = result.getString(keyValueIndex);
					// construct ; delimited display name
					displayName = null;
					// Joins key_part1 to key_part5 with ";" and stops at the first blank part; for
					// example, parts "a", "b", null give "a;b". When no part is set, the raw
					// key_value is used.
					for (int i = 0; i < 5; i++) {
						String keyPart = result.getString(keyPartIndices[i]);
						if (keyPart == null || keyPart.trim().length() == 0) {
							break;
						}
						if (displayName == null) {
							displayName = keyPart;
						} else {
							displayName = displayName + ";" + keyPart;
						}
					}
					if (displayName == null)
						displayName = keyValue;
				} else if (headerType.equals("target")) {
					targetName = target;
					typeName = type;
					metricName = result.getString(metricNameIndex);
					metricColumn = result.getString(metricColumnIndex);
					metricGuid = result.getString(metricGuidIndex);
					displayName = result.getString(columnLabelIndex);
					displayNameNLSId = result.getString(columnLabelNLSIdIndex);
					keyColumn = result.getString(keyColumnIndex);
					keyValue = null;

					// The label is localized only when an NLS id is present; otherwise the raw
					// column label is shown.
					if (displayNameNLSId != null) {
						// localize column label
						displayName = TargetMetricUtil.getLocalizedLabel(
								bajaContext.getServletRequest(), typeName,
								displayName, displayNameNLSId);
					}

					// A key is counted only when key_column is non-blank and differs from
					// metric_column; for example, key_column equal to metric_column leaves hasKey
					// "false". This choice decides where both drilldowns lead.
					hasKey = "false";
					if (keyColumn != null) {
						String v = keyColumn.trim();
						if (v.length() > 0 && !v.equals(metricColumn)) {
							hasKey = "true";
						}
					}
				} else if (headerType.equals("memberStatus")) {
					// Each row is a member target; the metric fields are cleared, so the image and
					// links carry only target, type and page type.
					targetName = result.getString(targetNameIndex);
					typeName = result.getString(targetTypeIndex);
					displayName = result.getString(displayNameIndex);
					metricName = null;
					metricColumn = null;
					// A null hasKey is left out of the drilldown parameters by getChartDest.
					hasKey = null;
					keyValue = null;
					if (displayName == null || displayName.trim().length() == 0) {
						displayName = targetName;
					}
				}
				if (m_log.isDebugEnabled()) {
					m_log.debug(totalCharts + ": " + " targetName="
							+ targetName + " typeName=" + typeName
							+ " metricName=" + metricName + " metricColumn="
							+ metricColumn + " metricGuid=" + metricGuid
							+ " hasKey=" + hasKey + " keyValue=" + keyValue
							+ " displayName=" + displayName);
				}

				// Create the destination string of the drilldown.
				chartDest = getChartDest(bajaContext, page, targetName,
						typeName, pageType, metricName, metricColumn, hasKey,
						keyValue, headerType);
				// Both links are computed for every row in the window, so getLabelDest's metadata
				// lookup runs once per row that has a key in "target" mode.
				labelDest = getLabelDest(bajaContext, page, targetName,
						typeName, pageType, metricName, metricColumn, hasKey,
						keyValue, headerType);

				// ----------------------------------------
				// Add dynamic image generation servlet
				// ----------------------------------------
				params = new ArrayMap(10);
				// These parameters tell the image servlet which severity history to draw for this
				// row.
				params.put("target", targetName);
				params.put("type", typeName);
				params.put("pageType", pageType);
				// Metric parameters go out only as a pair, so member rows and incomplete rows send
				// only target, type and page type.
				if (metricName != null && metricColumn != null) {
					params.put("metric", metricName);
					params.put("metricColumn", metricColumn);
				}
				if (metricGuid != null) {
					params.put("metricGuid", metricGuid);
				}
				if (keyValue != null) {
					params.put("keyValue", keyValue);
				}

				params.put("imageName", "severityChart");

				// Same servlet path as the timeline; only "imageName" and the row parameters
				// differ.
				String dynamicImage = PageUtil.getDestination(ImageUtil
						.getImageServletPath(svltCtx, request)
						+ "/"
						+ "target", null, params);

				// create data row
				oneRow = new DictionaryData();
				// The page binds "displayName" and "destination" to the row label, and "chart" and
				// "chartDest" to the image and its drilldown.
				oneRow.put("displayName", displayName);
				oneRow.put("destination", labelDest);
				oneRow.put("chart", dynamicImage);
				oneRow.put("chartDest", chartDest);

				// ---------------------------------
				// Add data row to the chart list
				// ---------------------------------
				chartList.addItem(oneRow);
			} // while (result.next())
		} catch (SQLException e) {
			// The exception is kept for the message built below; rows already added are dropped,
			// because the error branch returns before "row" is set.
			m_log.error("SQLException message: " + e.getMessage(), e);
			ex = e;
		} finally {
			// Runs on both success and failure, so the connection, statement and cursor are closed
			// before any return below.
			JDBCUtil.close(conn, stmt, result);
		}

		// -----------------------------------------
		// Displays list of history violations
		// -----------------------------------------
		data.put("boldStyle", getBoldStyle());
		// Error codes from the procedure choose the message: 20206 gives the target-not-found
		// text, 20216 gives the metric-not-found text with metric and target, and any other code
		// gives a generic text that includes the exception.
		if (ex != null) {
			String errMsg = ex.getMessage();
			if (ex instanceof SQLException) {
				int sqlCode = ((SQLException) ex).getErrorCode();
				m_log.error("SQL Error Code: " + sqlCode);
				if (sqlCode == 20206) {
					errMsg = MessageFormat.format(
							rb.getString("ERR_TARGET_DOES_NOT_EXIST"), target);
				} else if (sqlCode == 20216) {
					errMsg = MessageFormat.format(
							rb.getString("ERR_METRIC_DOES_NOT_EXIST"), mName,
							target);
				} else {
					errMsg = MessageFormat.format(
							rb.getString("ERR_GET_DATA_FROM_REPOS"), target,
							ex.toString());
				}
			} else {
				errMsg = MessageFormat.format(
						rb.getString("ERR_GET_DATA_FROM_REPOS"), target,
						ex.toString());
			}
			data.put("errMsg", errMsg);
			data.put("msgText", rb.getString("ERR_OCCUR"));
			data.put("msgType", "error");
			// The error time is "now", formatted in the target time-zone region returned by the
			// procedure.
			data.put("timestamp",
					NLSUtil.getFormattedDateWithTZ(locale, new Date(),
							targetTzrgn));
			data.put("node", "errNode");
			return data;
		}

		// This also happens when the paging start is past the last row; for example, value 21 with
		// 15 rows builds no chart and shows the no-alert message.
		if (chartList.getLength() == 0) {
			data.put("msgText", rb.getString("NO_ALERT_FOUND"));
			data.put("errMsg", rb.getString("NO_ALERT_FOUND_MSG"));
			data.put("msgType", "information");
			data.put("timestamp",
					NLSUtil.getFormattedDateWithTZ(locale, new Date(),
							targetTzrgn));
			data.put("node", "errNode");
			return data;
		}

		// ------------------------------------------
		// generate start/end time information
		// ------------------------------------------
		String startTime = null;
		String endTime = null;
		// The end time is worked out again as start plus exactly numDays days, so the shown range
		// always spans the chosen period.
		if (startTimestamp != null) {
			startTime = NLSUtil.getFormattedDate(svltCtx, request,
					startTimestamp);
			long msDuration = numDays * SECS_A_DAY * 1000L;
			endTimestamp = new Timestamp(startTimestamp.getTime() + msDuration);
			endTime = NLSUtil.getFormattedDate(svltCtx, request, endTimestamp);
			data.put("startTimeStamp", startTime);
			data.put("endTimeStamp", endTime);
		}
		// The page's "timestamp" shows the end of the range, formatted in the target's time zone.
		if (endTime != null && endTime.trim().length() > 0) {
			data.put("timestamp", NLSUtil.getFormattedDateWithTZ(locale,
					endTimestamp, targetTzrgn));
		} else {
			data.put("timestamp",
					NLSUtil.getFormattedDateWithTZ(locale, new Date(),
							targetTzrgn));
		}

		// --------------------------------
		// Put chartList to the row
		// ---------------------------------

		data.put("row", chartList);
		if (m_log.isDebugEnabled()) {
			m_log.debug("totalCharts=" + totalCharts);
		}
		// These four values drive the paging control; with 25 rows and value 11 it shows charts 11
		// to 20 of 25 in blocks of 10.
		data.put("blockSize", "" + CHARTS_PER_PAGE);
		data.put("minValue", "1");
		data.put("maxValue", "" + totalCharts);
		data.put("value", "" + chartStart);
		// Legend images are addressed under the web application's context path.
		data.put("criticalImage", request.getContextPath() + "/"
				+ "images/chart_critical.gif");
		data.put("warningImage", request.getContextPath() + "/"
				+ "images/chart_warning.gif");
		data.put("clearImage", request.getContextPath() + "/"
				+ "images/chart_clear.gif");
		data.put("noDataImage", request.getContextPath() + "/"
				+ "images/chart_no_data.gif");
		// okNode selects the normal chart view; the two early returns above set errNode instead.
		data.put("node", "okNode");

		return data;
	}

	/*
	 * Returns the values for the header part substitution
	 */
	public static DataObject getHeaderData(RenderingContext context,
			String namespaceURI, String name) {
		// Defaults to the ALERT_HISTORY header, the METRIC column label and tip TIP2. Member mode
		// switches to the TARGET label and tip TIP1. A non-blank metric and column take the header
		// and key labels from the column metadata. Member mode is checked first here, while
		// getSeverityChartData checks the metric-column case first.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		String targetName = (String) page.getProperty("target");
		String targetType = (String) page.getProperty("type");
		String metricName = (String) page.getProperty("metric");
		String metricColumn = (String) page.getProperty("metricColumn");
		String memberStatus = (String) page.getProperty("memberStatus");

		ResourceBundle crb = NLSUtil.getBundle(
				CommonResourceBundle.class.getName(), request);
		ResourceBundle bundle = NLSUtil.getBundle(
				MntrResourceBundle.class.getName(), request);
		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),
				request);

		String tipMsg = nrb.getString("ALERT_HISTORY_TIP2");
		String colLabel1 = bundle.getString("METRIC");
		String header = bundle.getString("ALERT_HISTORY");

		if (memberStatus != null && memberStatus.equals("true")) // member status
		{
			colLabel1 = bundle.getString("TARGET");
			tipMsg = nrb.getString("ALERT_HISTORY_TIP1");
		} else if (metricName != null && metricName.trim().length() > 0
				&& metricColumn != null && metricColumn.trim().length() > 0) {
			// get metric column metadata
			MetricColumnMetadata col = MetricDetailUtil
					.getMetricColumnMetadata(
							(ServletContext) bajaContext.getService(
									ServletContext.class, null), request,
							targetName, targetType, metricName, metricColumn);
			// localize the name using the nls id from the metadata
			header = col.getLabel();
			String labelNLSId = col.getLabelNLSId();
			header = TargetMetricUtil.getLocalizedLabel(request, targetType,
					header, labelNLSId);
			// Key metadata is numbered from 1; with zero keys colLabel1 stays METRIC, but the TIP4
			// tip is still used.
			int numKeys = col.getNumKeys();
			for (int i = 0; i < numKeys; i++) {
				String keyColLabel = col.getKeyColumnMetadata(i + 1).getLabel();
				String keyColLabelNLSId = col.getKeyColumnMetadata(i + 1)
						.getLabelNLSId();
				keyColLabel = TargetMetricUtil.getLocalizedLabel(request,
						targetType, keyColLabel, keyColLabelNLSId);
				// Labels are joined with ";", the same separator as the key parts in the chart
				// rows, so the column heading lines up with each row label.
				if (i == 0) {
					colLabel1 = keyColLabel;
				} else {
					colLabel1 += ";" + keyColLabel;
				}
			}
			Object[] args = new Object[] { colLabel1 };
			tipMsg = MessageFormat.format(nrb.getString("ALERT_HISTORY_TIP4"),
					args);

		}

		// The header is also stored on the request as "title" for other parts of the page that
		// read it.
		request.setAttribute("title", header);

		DictionaryData data = new DictionaryData();
		data.put("header", header);
		data.put("colLabel1", colLabel1);
		data.put("tipMsg", tipMsg);
		// title
		DataObject userInfo = (DataObject) EMBaseLoginAdapterImpl.getUserInfo(
				context, namespaceURI, name);
		// The browser title joins the user-info string from the login adapter with the header
		// through the TITLE_WITH_USER pattern.
		Object[] args = new Object[] {
				(String) userInfo.selectValue(context, "userInfoStr"), header };
		data.put("pageTitle",
				MessageFormat.format(crb.getString("TITLE_WITH_USER"), args));
		return data;
	}

	/**
	 * Returns the destination string that will be used as the destination of
	 * the chart drilldown.
	 * 
	 * @return String destination string
	 */
	private static String getChartDest(BajaContext bajaContext, Page page,
			String targetName, String typeName, String pageType,
			String metricName, String metricColumn, String hasKey,
			String keyValue, String headerType) {
		// Member rows, and "target" rows whose metric has a key, drill into another severityChart
		// page for that target or metric; every other row goes to statusHistory. metricColumn rows
		// carry hasKey "true" but still take the statusHistory branch with their key value.
		ArrayMap keyEventMap = new ArrayMap(8);
		keyEventMap.put("target", targetName);
		keyEventMap.put("type", typeName);
		keyEventMap.put("pageType", pageType);
		if (metricName != null && metricColumn != null) {
			keyEventMap.put("metric", metricName);
			keyEventMap.put("metricColumn", metricColumn);
		}
		// Null or empty hasKey is left out, so the target page sees the property as missing.
		if (hasKey != null && hasKey.length() > 0) {
			keyEventMap.put("hasKey", hasKey);
		}

		String pageName = null;
		if (headerType.equals("memberStatus")
				|| (headerType.equals("target") && hasKey != null && hasKey
						.equals("true"))) {
			// The chart should be an aggregate chart showing severity
			// information for each key value for the target/metric/column
			pageName = "monitoring/severityChart";
		} else {
			// The chart should be a chart based on severity values
			pageName = "monitoring/statusHistory";
			if (keyValue != null && keyValue.length() > 0) {
				keyEventMap.put("keyValue", keyValue);
			}
		}

		// The event parameter makes the target page run its doLoad handler, so its own property
		// check applies.
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

		return PageUtil.getDestination(BajaUtil.getServletContextPath(
				bajaContext, pageName), keyEventMap, eventParams);
	}

	/**
	 * Returns the destination string that will be used as the destination of
	 * the label in the heading section of the chart.
	 * 
	 * @return String destination string containing URL and parameters
	 */
	protected static String getLabelDest(BajaContext bajaContext, Page page,
			String target, String type, String pageType, String metricName,
			String metricCol, String hasKey, String keyValue, String headerType) {
		// Member rows link to the target's home through TargetUtil.
		ServletContext servletContext = (ServletContext) bajaContext.getService(
				ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();

		if (headerType.equals("memberStatus")) {
			Map map = ContextUtil.getContext(page);
			return TargetUtil.getTargetDest(servletContext, request, page,
					target, type, map);
		}

		String dest = null;
		HashMap keyEventMap = new HashMap();
		keyEventMap.put("target", target);
		keyEventMap.put("type", type);
		keyEventMap.put("metric", metricName);
		keyEventMap.put("metricColumn", metricCol);
		keyEventMap.put("pageType", pageType);

		// In "target" mode with a key, the label links to the same page as the chart when the
		// column metadata exists and its type is 8, and to METRIC_INDEX_DETAILS otherwise; keyless
		// metrics link to METRIC_DETAILS. The "showRealTime" flag is added only for the keyed
		// case.
		if (headerType.equals("target")) {
			// metric
			if (hasKey != null && hasKey.equals("true")) {
				// multi-key
				keyEventMap.put("showRealTime", "yes");
				// get metric column metadata
				MetricColumnMetadata metadata = MetricDetailUtil
						.getMetricColumnMetadata(servletContext, request,
								target, type, metricName, metricCol);
				if (metadata != null
						&& metadata.getType() == 8) {
					// showing a multikey chart, so send them to the chart for
					// this metric column showing severity of all key values
					dest = getChartDest(bajaContext, page, target, type,
							pageType, metricName, metricCol, hasKey, keyValue,
							headerType);
				} else {
					// showing something other than a chart, so send them to
					// the all keys page
					dest = IntegrationManager.getPageURL(servletContext,
							request, "METRIC_INDEX_DETAILS", keyEventMap);
				}
			} else {
				// single key
				dest = IntegrationManager.getPageURL(servletContext, request,
						"METRIC_DETAILS", keyEventMap);
			}
		} else {
			// status
			keyEventMap.put("keyValue", keyValue);
			// metricColumn rows link to METRIC_DETAILS for their own key value.
			dest = IntegrationManager.getPageURL(servletContext, request,
					"METRIC_DETAILS", keyEventMap);
		}
		return dest;
	}

	/**
	 * Builds the bold style on first use and returns the same instance afterwards;
	 * getSeverityChartData puts it under "boldStyle".
	 */
	public static CSSStyle getBoldStyle() {
		if (BOLD_STYLE == null) {
			BOLD_STYLE = new CSSStyle();
			BOLD_STYLE.setProperty("font-weight", "bold");
		}

		return BOLD_STYLE;
	}

};
