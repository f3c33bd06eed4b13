/*
 * Supplies a paged, sortable table listing each collector target with the OMS and agent linked to
 * it. The constructor fixes eight columns, 25 rows per page and a comparator for each column.
 * populateTable runs one query and writes one row per result, holding names, availability icon
 * sources and link destinations. While the table renders, selectValue maps each column key to a
 * value of the current row. populateTable stores the PageInfo that selectValue reads, so it has to
 * be called before the table is rendered.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.eml.home.ConsoleHomeConstants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class extends the UIXDataSource framework thus providing the ability to
 * page long tables and allows the data to be easily sorted.
 */

public class OutOfBoxBean extends UIXDataSource {
	/**
	 * Column indexes into each table row: 0 to 4 hold displayed values, and 5 to 7 hold link
	 * destinations for the collector, OMS and agent.
	 */
	public static final int S_COLIDX_COLLECTOR_TARGET = 0;
	public static final int S_COLIDX_OMS = 1;
	public static final int S_COLIDX_OMS_STATUS = 2;
	public static final int S_COLIDX_AGENT = 3;
	public static final int S_COLIDX_AGENT_STATUS = 4;
	public static final int S_COLIDX_COLLECTOR_DEST = 5;
	public static final int S_COLIDX_OMS_DEST = 6;
	public static final int S_COLIDX_AGENT_DEST = 7;

	private static final int S_NUM_COLS = 8;

	private ResourceBundle m_csaRB = null;

	// sort type per column: 1 = long, 2 = date, anything else = string
	private static int[] m_colTypes = { 0, // Collector
			0, // OMS
			0, // OMS status
			0, // Agent
			0, // Agent status
			100, // Collector destination
			100, // OMS destination
			100 // Agent destination
	};

	private String m_header = null;
	/**
	 * Held per instance. The constructor sets it to the locale of the requesting client.
	 */
	private Locale m_locale = Locale.getDefault();
	private PageInfo m_pageInfo = null;

	public OutOfBoxBean(HttpServletRequest request) {
		// One column per S_COLIDX constant; setBlockSize(25) sets how many rows each page shows.
		super(S_NUM_COLS); // call UIXDataSource constructor

		setBlockSize(25);
		// locale is used to format data for display based on client's locale
		// settings
		m_locale = NLSUtil.getClientLocale(request);
		for (int i = 0; i < S_NUM_COLS; i++) {
			setColumnSortingStatus(i, 1);

			// No entry of m_colTypes is 1 or 2, so every column falls to the default branch and
			// sorts as a string; for example column 5, with type 100, gets a
			// UIXDataSourceComparatorString.
			switch (m_colTypes[i]) {
			case 1:
				setComparator(i, new UIXDataSourceComparatorLong(i));
				break;

			case 2:
				setComparator(i, new UIXDataSourceComparatorDate(i, m_locale));
				break;

			default:
				setComparator(i, new UIXDataSourceComparatorString(i));
				break;
			}
		}
	} // OutOfBoxBean

	/**
	 * Supplies the header for the component
	 */
	public String getHeader() {
		return m_header;
	}

	public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo) {
		setPageInfo(pageInfo);

		ResultSet rset = null;
		PreparedStatement stmt = null;
		Hashtable errors = new Hashtable();

		HttpServletRequest request = pageInfo.getServletRequest();

		Connection conn = null;

		ResourceBundle rb = ResourceBundle.getBundle(
				CSAResourceBundle.class.getName(), m_locale);

		request.getSession(true);

		ServletContext context = pageInfo.getServletContext();

		EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());

		NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		String collector = null;
		String oms = null;
		String agent = null;
		int omsStat = 0;
		int agentStat = 0;
		// Ties an OMS to the oc4j target whose OracleHome property equals the OMS ORACLE_HOME
		// parameter and whose host name begins the OMS host URL. It then follows that oc4j's
		// emd_url to its oracle_emd agent, and from there to any oracle_csa_collector targets on
		// the same agent. DISTINCT drops repeated combinations.
		String query = "SELECT DISTINCT collector.target_name as collector_target_name, "
				+ "oms.host_url as oms_name, "
				+ "oms.value as oms_oracle_home, "
				+ "mgmt_admin.get_oms_status(oms.host_url) as oms_status, "
				+ "agent.target_guid as agent_guid, "
				+ "agent.target_name as agent_target_name, "
				+ "mgmt_target.get_avail_current_status(agent.target_guid) as agent_status "
				+ "FROM mgmt_oms_parameters oms, "
				+ "mgmt_targets oc4j, "
				+ "mgmt_target_properties oc4j_home, "
				+ "mgmt_targets agent, "
				+ "mgmt_targets collector "
				+ "WHERE oms.name = 'ORACLE_HOME' "
				+ "and oc4j.target_type = 'oc4j' "
				+ "and oc4j.target_guid = oc4j_home.target_guid "
				+ "and oc4j_home.property_name = 'OracleHome' "
				+ "and oc4j_home.property_value = oms.value "
				+ "and oms.host_url like oc4j.host_name || '%' "
				+ "and oc4j.emd_url = agent.emd_url "
				+ "and agent.target_type = 'oracle_emd' "
				+ "and agent.emd_url = collector.emd_url "
				+ "and collector.target_type = 'oracle_csa_collector'";

		try {

			// oms_status and agent_status are passed to
			// MetricUtil.getAvailClickableShortIconSource()
			// which returns the appropriate html to be displayed
			conn = connSrv.getConnection(request);

			// Starts at -1 and is incremented before use, so the first row is written at index 0
			// and the third at index 2; addRows(1) grows the table before each row's cells are
			// set.
			int numRowsRetrieved = -1;

			stmt = conn.prepareStatement(query);

			rset = stmt.executeQuery();

			if (rset != null) {
				while (rset.next()) {
					numRowsRetrieved++;
					addRows(1);

					collector = rset.getString(rset
							.findColumn("collector_target_name"));
					oms = rset.getString(rset
							.findColumn("oms_name"));
					agent = rset.getString(rset
							.findColumn("agent_target_name"));
					omsStat = rset.getInt(rset
							.findColumn("oms_status"));
					agentStat = rset.getInt(rset
							.findColumn("agent_status"));

					setDataAt(numRowsRetrieved,
							OutOfBoxBean.S_COLIDX_COLLECTOR_TARGET, collector);
					setDataAt(numRowsRetrieved, S_COLIDX_OMS, oms);

					HashMap map = new HashMap();
					map.put("ctxType", "All Targets");
					setDataAt(numRowsRetrieved, S_COLIDX_AGENT, agent);
					// The collector link is built with ctxType set to All Targets, while the agent
					// link below passes no extra properties.
					String collectorDest = TargetUtil.getTargetDest(context,
							request, null, collector, "oracle_csa_collector",
							map);
					setDataAt(numRowsRetrieved, S_COLIDX_COLLECTOR_DEST,
							collectorDest);

					String agentStatString = "";
					// Status codes past the last index of AVAIL_MSG_IDS map to
					// AVAIL_COMBINED_UNKNOWN rather than indexing beyond the array's end.
					if (agentStat > ConsoleHomeConstants.AVAIL_MSG_IDS.length - 1)
						agentStatString = "AVAIL_COMBINED_UNKNOWN";
					else
						agentStatString = ConsoleHomeConstants.AVAIL_MSG_IDS[agentStat];
					String agentStatImage = MetricUtil
							.getAvailClickableShortIconSource(agentStat);

					// Both status cells hold the icon source returned for the numeric status, and
					// selectValue later prefixes it with /em/.
					setDataAt(numRowsRetrieved, S_COLIDX_AGENT_STATUS,
							agentStatImage);

					setDataAt(numRowsRetrieved,
							S_COLIDX_OMS_STATUS,
							MetricUtil.getAvailClickableShortIconSource(omsStat));

					// The OMS link is stored without the console servlet path, which selectValue
					// prepends when rendering; the OMS host URL goes in as the type parameter.
					String omsDest = "/health/healthOMSDetail?type=" + oms
							+ "&event=doLoad";
					setDataAt(numRowsRetrieved, S_COLIDX_OMS_DEST, omsDest);

					String agentDest = TargetUtil.getTargetDest(context,
							request, null, agent, "oracle_emd", null);
					setDataAt(numRowsRetrieved, S_COLIDX_AGENT_DEST, agentDest);
				}

				// set this column as the default sorting column
				this.setColumnSortingStatus(S_COLIDX_AGENT, 2);
			}
		} catch (SQLException e) {
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		} catch (Exception e) {
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		} finally {
			JDBCUtil.close(conn, stmt, rset);
		}

		return errors;
	}

	/**
	 * Keys for the collector, OMS and agent columns return the current row's cell, link or sort
	 * status, and the first matching branch wins. Unrecognised keys go to
	 * UIXDataSource.selectValue. m_pageInfo must already be set, since the console path is
	 * computed on every call.
	 */
	public Object selectValue(RenderingContext context, Object select) {
		Object retVal = null;

		String consolePath = EMServletUtil.getConsoleServletPath(m_pageInfo
				.getServletContext());

		if (select.equals("LBL_CSACOLLECTOR")) {
			retVal = getDataAt(m_rowIndex,
					OutOfBoxBean.S_COLIDX_COLLECTOR_TARGET);
		} else if (select.equals("SORT_CSACOLLECTOR")) {
			retVal = getColumnSortingStatusString(S_COLIDX_COLLECTOR_TARGET);
		} else if (select.equals("DEST_CSACOLLECTOR")) {
			retVal = getDataAt(m_rowIndex, S_COLIDX_COLLECTOR_DEST);
		} else if (select.equals("S_LBL_AGENT")) {
			retVal = getDataAt(m_rowIndex, OutOfBoxBean.S_COLIDX_AGENT);
		} else if (select.equals("S_DEST_AGENT")) {
			retVal = getDataAt(m_rowIndex, S_COLIDX_AGENT_DEST);
		} else if (select.equals("S_SORT_AGENT")) {
			retVal = getColumnSortingStatusString(OutOfBoxBean.S_COLIDX_AGENT);
		} else if (select.equals("S_LBL_OMS")) {
			retVal = getDataAt(m_rowIndex, S_COLIDX_OMS);
		} else if (select.equals("S_DEST_OMS")) {
			retVal = consolePath + getDataAt(m_rowIndex, S_COLIDX_OMS_DEST);
		} else if (select.equals("S_SORT_OMS")) {
			retVal = getColumnSortingStatusString(S_COLIDX_OMS);
		} else if (select.equals("S_LBL_OMS_STATUS")) {
			retVal = "/em/" + getDataAt(m_rowIndex, S_COLIDX_OMS_STATUS);
		} else if (select.equals("S_SORT_OMS_STATUS")) {
			retVal = getColumnSortingStatusString(S_COLIDX_OMS_STATUS);
		} else if (select.equals("S_LBL_AGENT")) {
			retVal = getDataAt(m_rowIndex, OutOfBoxBean.S_COLIDX_AGENT);
		} else if (select.equals("S_DEST_AGENT")) {
			retVal = getDataAt(m_rowIndex, S_COLIDX_AGENT_DEST);
		} else if (select.equals("S_SORT_AGENT")) {
			retVal = getColumnSortingStatusString(OutOfBoxBean.S_COLIDX_AGENT);
		} else if (select.equals("S_LBL_AGENT_STATUS")) {
			retVal = "/em/" + getDataAt(m_rowIndex, S_COLIDX_AGENT_STATUS);
		} else if (select.equals("S_SORT_AGENT_STATUS")) {
			retVal = getColumnSortingStatusString(S_COLIDX_AGENT_STATUS);
		} else {
			// all other keys are handled by the data source
			retVal = super.selectValue(context, select);
		}

		return retVal;
	}// selectValue

	/**
	 * Called by populateTable; until it runs, m_pageInfo is null and selectValue cannot obtain the
	 * console path.
	 */
	public void setPageInfo(PageInfo pageInfo) {
		m_pageInfo = pageInfo;
	}
}
