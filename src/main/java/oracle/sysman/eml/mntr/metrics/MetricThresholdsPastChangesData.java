/*
 * Loads and deletes the metric threshold changes already submitted against a target. The
 * constructor takes the target name and type from the request. getPastChanges either reuses the
 * cached list, re-sorting it by the cached sort column and state, or calls a stored procedure and
 * builds a ten-row-per-page table that it stores in the session cache. deletePastChanges passes
 * two aligned string arrays to another procedure and then resets that cache entry, so the next
 * getPastChanges reads the repository again. When a call fails, it sets the node value to
 * "errNode" and an error message, which the page reads through the getters.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.MntrSql;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Data of the Metric Thresholds Past Changes page: the threshold changes
 * already submitted against the target, one row per change with the agent
 * it went to. The rows are kept in the session cache of the target
 * ("pastChanges", with the sort column and state under "sortValuePast" and
 * "sortStatePast") until the page is loaded or refreshed again.
 */
public class MetricThresholdsPastChangesData implements Constants {

	private static final Category m_log =
			Category.getInstance(MetricThresholdsPastChangesData.class);

	/**
	 * Only PAST_CHANGES_KEY is written by this class; the two sort keys are read here but never
	 * put into the map.
	 */
	protected static final String PAST_CHANGES_KEY = "pastChanges";
	protected static final String PAST_CHANGES_SORT_VALUE_KEY = "sortValuePast";
	protected static final String PAST_CHANGES_SORT_STATE_KEY = "sortStatePast";

	private HttpServletRequest m_request = null;
	private HttpServletResponse m_response = null;
	private ServletContext m_context = null;
	private HttpSession m_session = null;
	private String m_consoleServletPath = null;
	private ResourceBundle m_mntrBundle = null;

	private String m_targetName = null;
	private String m_targetType = null;
	/**
	 * Stays "okNode" until a repository call fails.
	 */
	private String m_nodeValue = "okNode";
	private String m_errorMessage = null;
	private GenDataObjectList m_pastChanges = null;

	public MetricThresholdsPastChangesData(PageInfo pageInfo) {
		m_request = pageInfo.getServletRequest();
		m_response = pageInfo.getServletResponse();
		m_context = pageInfo.getServletContext();
		m_session = m_request.getSession();
		// The trailing "/" lets getViewDetailsIconDestination append the relative UIX URL
		// directly.
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
		m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		// Either parameter may be null; the public getters report null as "".
		m_targetName = m_request.getParameter("target");
		m_targetType = m_request.getParameter("type");
	}

	/**
	 * The session cache name of the past changes of a target, e.g.
	 * "monitoring/metricThresholdsPastChanges|db1|oracle_database".
	 */
	protected static String getCacheName(String targetName, String targetType) {
		return "monitoring/metricThresholdsPastChanges|" + targetName + "|" + targetType;
	}

	/**
	 * Loads the past changes of the target from the cache, sorted as the
	 * cache says, or from the repository into the cache.
	 */
	protected void getPastChanges(String targetName, String targetType) {
		String cacheName = getCacheName(targetName, targetType);
		HashMap cacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(m_context, m_session, cacheName);
		// A cached map without the list falls through to a fresh query, just like a missing map.
		if (cacheData != null && cacheData.get(PAST_CHANGES_KEY) != null) {
			m_pastChanges = (GenDataObjectList) cacheData.get(PAST_CHANGES_KEY);
			String sortValue = (String) cacheData.get(PAST_CHANGES_SORT_VALUE_KEY);
			String sortState = (String) cacheData.get(PAST_CHANGES_SORT_STATE_KEY);
			// The sort event carries the column's current state; the table is sorted the other way.
			if (sortValue != null && sortState != null) {
				try {
					// For example, sortValue "3" with sortState "ascending" gives sort(3, false),
					// which re-sorts on the start date column.
					m_pastChanges.sort(Integer.parseInt(sortValue), !"ascending".equals(sortState));
				}
				catch (NumberFormatException e) {
					// A non-numeric column leaves the list in its cached order; it is logged only
					// at debug level.
					m_log.debug("Invalid sort column " + sortValue);
				}
			}
			return;
		}

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			// Parameters 1 and 2 are the target name and type, and parameter 3 returns the rows as
			// a cursor.
			stmt = (OracleCallableStatement) conn.prepareCall(MntrSql.getMetricThresholdsPastChanges);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			stmt.execute();
			rs = stmt.getCursor(3);
			m_pastChanges = createPastChangesTable(rs);
			cacheData = new HashMap();
			cacheData.put(PAST_CHANGES_KEY, m_pastChanges);
			MetricThresholdsDataObject.setCachedObject(m_context, m_session, cacheName, cacheData, Long.MAX_VALUE);
		}
		catch (Exception e) {
			m_nodeValue = "errNode";
			m_log.error(e.getMessage(), e);
			m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"),
					new Object[] { targetName, e.getMessage() });
		}
		finally {
			// The cursor is closed before the statement and the connection, and on both the
			// success and failure paths.
			JDBCUtil.close(rs);
			JDBCUtil.close(conn, stmt);
		}
	}

	/**
	 * Deletes the given changes, each identified by its operation GUID and
	 * the agent it went to (the lists are aligned), and drops the cached
	 * rows so that the next load reads what is left.
	 */
	protected void deletePastChanges(ArrayList operationGuids, ArrayList agents) {
		// An empty list does nothing, and the cache is not reset either. The agents list is
		// expected to have the same size and order, but this is not checked.
		if (operationGuids.size() == 0)
			return;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try {
			conn = getConnection();
			// Both arrays use the same database collection type, built from the lists' elements as
			// Object arrays.
			ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			stmt = (OracleCallableStatement) conn.prepareCall(MntrSql.deletePastChanges);
			stmt.setARRAY(1, new ARRAY(desc, conn, operationGuids.toArray()));
			stmt.setARRAY(2, new ARRAY(desc, conn, agents.toArray()));
			stmt.execute();
			// Commits the deletion on this connection before finally closes it.
			conn.commit();
		}
		catch (SQLException e) {
			m_nodeValue = "errNode";
			m_log.error(e.getMessage(), e);
			m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"),
					new Object[] { m_targetName, e.getMessage() });
		}
		finally {
			JDBCUtil.close(conn, stmt);
		}
		// Runs after a caught SQL failure as well, so the next load always re-queries rather than
		// showing stale rows.
		MetricThresholdsDataObject.resetCachedObject(m_context, m_session, getCacheName(m_targetName, m_targetType));
	}

	private OracleConnection getConnection() throws SQLException {
		ConnectionService csvc = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
		return (OracleConnection) csvc.getConnection(m_request);
	}

	private GenDataObjectList createPastChangesTable(ResultSet rs) throws SQLException {
		GenDataObjectList tableData = new GenDataObjectList();
		// The array order fixes the sort indexes used by sort(): 0 submitter, 1 source target, 2
		// agent, 3 start date (compared as Timestamps), 4 the details link, which has no
		// comparator.
		ColumnInfo[] columns = {
			new ColumnInfo(m_mntrBundle.getString("SUBMITTED_BY"), new NamedStringComparator("jobOwner"), true),
			new ColumnInfo(m_mntrBundle.getString("SOURCE_TARGET"), new NamedStringComparator("targetName"), true),
			new ColumnInfo(m_mntrBundle.getString("AGENT"), new NamedStringComparator("agent"), true),
			new ColumnInfo(m_mntrBundle.getString("START_DATE"), new TimestampComparator("timeStamp"), false),
			new ColumnInfo(m_mntrBundle.getString("VIEW_DETAILS_HEADER"), null, false) };
		tableData.setColumnInfo(columns);

		Locale locale = NLSUtil.getClientLocale(m_request);
		while (rs != null && rs.next()) {
			DictionaryData row = new DictionaryData();
			// Columns are looked up by name, so the cursor's column order does not matter. A
			// missing column throws SQLException into the caller's catch.
			String sourceTargetName = rs.getString(rs.findColumn("target_name"));
			String agent = rs.getString(rs.findColumn("agent_name"));
			String operationGuid = rs.getString(rs.findColumn("operation_guid"));
			Timestamp startDate = rs.getTimestamp(rs.findColumn("submission_timestamp"));
			putData(row, "jobOwner", rs.getString(rs.findColumn("job_owner")));
			putData(row, "targetName", sourceTargetName);
			putData(row, "agent", agent);
			putData(row, "operationGuid", operationGuid);
			// The raw Timestamp is kept for the date comparator, and the formatted text goes under
			// "timeStampDate" for display.
			putData(row, "timeStamp", startDate);
			// A null date becomes null here, which putData then stores as "".
			putData(row, "timeStampDate", (startDate == null) ? null : NLSUtil.getFormattedDate(locale, startDate, 2));
			// The selection flag is stored as the text "false", not a Boolean.
			putData(row, "selected", "false");
			putData(row, "viewDetailsIconDestination",
					getViewDetailsIconDestination(operationGuid, sourceTargetName, agent));
			tableData.addItem(row);
		}
		// The table pages ten rows at a time.
		tableData.setBlockSize(10);
		tableData.sort(3, false);  // newest first
		return tableData;
	}

	/**
	 * Builds the link to the detail page. The destination is this page's target, while the source
	 * target and agent come from the row, and the doLoad event makes that page load on arrival.
	 */
	private String getViewDetailsIconDestination(String operationGuid, String sourceTargetName, String agent) {
		HashMap pageProperties = new HashMap(7);
		pageProperties.put("target", m_targetName);
		pageProperties.put("type", m_targetType);
		pageProperties.put("operationGuid", operationGuid);
		pageProperties.put("sourceTargetName", sourceTargetName);
		pageProperties.put("destinationTargetName", m_targetName);
		pageProperties.put("agent", agent);
		pageProperties.put("mode", MetricThresholdConstants.PAST_CHANGES_MODE);
		HashMap queryParameters = new HashMap(1);
		queryParameters.put("event", "doLoad");
		return m_consoleServletPath + URLUtil.getUixURL(m_request, m_response, m_context,
				"monitoring/thresholdDataDetails", pageProperties, queryParameters);
	}

	private static void putData(DictionaryData row, String property, Object data) {
		// Null values are stored as "" so that every row has every key.
		row.put(property, (data == null) ? "" : data);
	}

	public String getNodeValue() {
		return m_nodeValue;
	}

	public String getErrorMessage() {
		return m_errorMessage;
	}

	public String getTargetName() {
		return (m_targetName == null) ? "" : m_targetName;
	}

	public String getTargetType() {
		return (m_targetType == null) ? "" : m_targetType;
	}

	public String getTimestamp() {
		// Formats the time of this call, not the time the rows were read or cached.
		return NLSUtil.getFormattedDate(m_context, m_request, new Date());
	}

	public DictionaryData getPastChangesTableData() {
		// Wraps the list under "tableDataKey", or returns null before any successful load.
		return (m_pastChanges == null) ? null : new DictionaryData("tableDataKey", m_pastChanges);
	}

	public DataObjectList getPastChangesTableColumnHeaders() {
		return (m_pastChanges == null) ? null : m_pastChanges.getColumnData();
	}

	/** The one-based first row of the current page of the table. */
	public long getPastChangesTableValue() {
		// For example, a page starting at index 10 reports 11, and no data reports 1.
		return (m_pastChanges == null) ? 1 : m_pastChanges.getStart() + 1;
	}

	public long getPastChangesTableMaxValue() {
		// Returns 0 when no list was loaded.
		return (m_pastChanges == null) ? 0 : m_pastChanges.getMax();
	}
}
