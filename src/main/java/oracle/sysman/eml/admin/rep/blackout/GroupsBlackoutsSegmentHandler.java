package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Handler Class for the Groups homepage Blackouts page segment
 * 
 */
public class GroupsBlackoutsSegmentHandler extends PageSegmentHandler {
	// Create log category
	private static final Category m_log = Category
			.getInstance(GroupsBlackoutsSegmentHandler.class);

	// Note: The Constants below represent keys to the Map that will be
	// used as blackoutsSegmentData for PageSegment
	private static final String GROUP_FUTURE_COUNT = "groupFutureCount";
	private static final String GROUP_ACTIVE_COUNT = "groupActiveCount";
	private static final String MEMBERS_FUTURE_COUNT = "membersFutureCount";
	private static final String MEMBERS_ACTIVE_COUNT = "membersActiveCount";

	private static final String GROUP_FUTURE_URL = "groupFutureURL";
	private static final String GROUP_ACTIVE_URL = "groupActiveURL";
	private static final String MEMBERS_FUTURE_URL = "membersFutureURL";
	private static final String MEMBERS_ACTIVE_URL = "membersActiveURL";

	private static final String PAGE_MSGBOX_ACCEPT = "returnPageMsgBox";

	/**
	 * Handles prepareData event for the page.
	 * 
	 * @param pageSegmentContext
	 *            the page segment information
	 * @return the detination of the returned page
	 */
	@Override
	protected PageForward prepareData(PageSegmentContext pageSegmentContext) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method prepareData() of "
					+ "GroupsBlackoutsSegmentHandler");
		// Access to page parameters
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		HttpServletResponse response = pageSegmentContext
				.getHttpServletResponse();
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		// Initialize the map for holding data
		HashMap blackoutsSegmentMap = new HashMap();
		// target and type come straight from the request and may be null; they are passed
		// unchecked to the repository call and to the URLs.
		String groupName = request.getParameter("target");
		String groupType = request.getParameter("type");

		// Get the blackouts data into the Map
		getDisplayData(groupName, groupType, blackoutsSegmentMap,
				pageSegmentContext);

		// Add Column Formatting Information
		getColumnFormats(blackoutsSegmentMap);

		// Hashmap to hold the properties to be pushed into the URL.
		HashMap propertiesMap = new HashMap();
		// Properties
		propertiesMap.put("target", groupName);
		propertiesMap.put("type", groupType);

		// Defaults
		String returnUrl = request.getPathInfo();
		// The return URL points back to this page with the same target and type, so the blackout
		// configuration page can come back here.
		returnUrl = URLUtil.getURL(returnUrl, propertiesMap, null);
		if (m_log.isDebugEnabled())
			m_log.debug("returnUrl : " + returnUrl);
		propertiesMap.put("returnUrl", returnUrl);
		// This flag is passed to the create-blackout page along with the return URL.
		propertiesMap.put(PAGE_MSGBOX_ACCEPT, "true");

		String strDestination = URLUtil.getUixURL(request, response, context,
				request.getContextPath() + request.getServletPath() + "/"
						+ "admin/rep/blackout/blackoutConfig", propertiesMap,
				null);
		// Setting the button Create Blackout
		blackoutsSegmentMap.put("createBlackout", strDestination);

		// Setup Page
		pageSegmentContext.setFileName("admin/rep/blackout/groupsBlackoutsPageSegment");

		request.setAttribute("blackoutsSegmentMap", blackoutsSegmentMap);
		if (m_log.isDebugEnabled())
			m_log.debug("blackoutsSegmentMap = " + blackoutsSegmentMap);

		return super.prepareData(pageSegmentContext);

	}

	/**
	 * Gets all display data and puts it into the Data Map (the blackoutsSegmentMap)
	 */
	private void getDisplayData(String groupName, String groupType,
			HashMap blackoutsSegmentMap, PageSegmentContext pageSegmentContext) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method getDisplayData() of "
					+ "GroupsBlackoutsSegmentHandler");
		// Access to page parameters
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		// The counts and URLs must be in the map before formTableElements runs, because it copies
		// them into the rows by key; run in any other order, the cells would hold null.
		getBlackoutsCounts(groupName, groupType, blackoutsSegmentMap,
				pageSegmentContext);
		getBlackoutsMainPageUrls(groupName, groupType, blackoutsSegmentMap,
				pageSegmentContext);
		formTableElements(blackoutsSegmentMap, pageSegmentContext);

		// The same map object is also published under blackoutsSegmentData; prepareData later
		// publishes it again as blackoutsSegmentMap.
		request.setAttribute("blackoutsSegmentData", blackoutsSegmentMap);

	}

	private void formTableElements(HashMap blackoutsSegmentMap,
			PageSegmentContext pageSegmentContext) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method formTableElements() of "
					+ "GroupsBlackoutsSegmentHandler");
		// Access to page parameters
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		// Intialize the ResourceBundle
		ResourceBundle blackoutsRB = NLSUtil.getBundle(
				BlackoutResourceBundle.class.getName(), request);
		ResourceBundle adminRB = NLSUtil.getBundle(
				AdminResourceBundle.class.getName(), request);

		// The table always has exactly two rows, scheduled then active, and each row carries a
		// label, two counts and their drill-down URLs.
		GenDataObjectList rowsList = new GenDataObjectList(false);
		ArrayMap oneRow = new ArrayMap(5, 5);

		oneRow.put("rowLabel", blackoutsRB
				.getString("BLK_SCHEDULED"));
		oneRow.put("groupCount", blackoutsSegmentMap.get(GROUP_FUTURE_COUNT));
		oneRow.put("groupURL", blackoutsSegmentMap.get(GROUP_FUTURE_URL));
		oneRow.put("memberCount", blackoutsSegmentMap.get(MEMBERS_FUTURE_COUNT));
		oneRow.put("memberURL", blackoutsSegmentMap.get(MEMBERS_FUTURE_URL));
		rowsList.addItem(new DictionaryData(oneRow));

		oneRow = new ArrayMap(5, 5);
		oneRow.put("rowLabel", adminRB.getString("ACTIVE"));
		oneRow.put("groupCount", blackoutsSegmentMap.get(GROUP_ACTIVE_COUNT));
		oneRow.put("groupURL", blackoutsSegmentMap.get(GROUP_ACTIVE_URL));
		oneRow.put("memberCount", blackoutsSegmentMap.get(MEMBERS_ACTIVE_COUNT));
		oneRow.put("memberURL", blackoutsSegmentMap.get(MEMBERS_ACTIVE_URL));
		rowsList.addItem(new DictionaryData(oneRow));

		// The three column headers must match the row keys rowLabel, groupCount and memberCount,
		// and also the three entries built in getColumnFormats.
		ColumnInfo columnInfoArray[] = new ColumnInfo[3];

		columnInfoArray[0] = new ColumnInfo(adminRB
				.getString("STATUS"), new NamedStringComparator(
				"rowLabel"), true);
		columnInfoArray[1] = new ColumnInfo(blackoutsRB
				.getString("SUBMITTED_GROUP"),
				new NamedStringComparator("groupCount"), true);
		columnInfoArray[2] = new ColumnInfo(blackoutsRB
				.getString("SUBMITTED_MEMBER"),
				new NamedStringComparator("memberCount"), true);

		rowsList.setColumnInfo(columnInfoArray);
		blackoutsSegmentMap.put("column", rowsList.getColumnData());
		blackoutsSegmentMap.put("row", rowsList);

	}

	/**
	 * This method calls the repository procedure
	 * mgmt_blackout_ui.get_group_blackouts_info for the counts of scheduled
	 * and active blackouts of the group and its members
	 * 
	 * @param groupName
	 * @param groupType
	 * @param blackoutsSegmentMap
	 * @param pageSegmentContext
	 */
	private void getBlackoutsCounts(String groupName, String groupType,
			HashMap blackoutsSegmentMap, PageSegmentContext pageSegmentContext) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method getBlackoutsCounts() of "
					+ "GroupsBlackoutsSegmentHandler");
		// Access to page parameters
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		HttpSession session = request.getSession();
		ServletContext servletContext = session.getServletContext();

		Connection conn = null;
		OracleCallableStatement stmt = null;
		int intGroupFuture = 0;
		int intGroupActive = 0;
		int intMembersFuture = 0;
		int intMembersActive = 0;

		try {
			// Getting the Repository Connection
			ConnectionService connSrv = (ConnectionService) ServiceUtil
					.getService(servletContext, ConnectionService.class
							.getName());
			conn = connSrv.getConnection(request);
			// Create Statement
			stmt = (OracleCallableStatement) conn
					.prepareCall("begin mgmt_blackout_ui.get_group_blackouts_info(?,?,?,?,?,?); end; ");
			stmt.clearParameters();
			stmt.setString(1, groupName);
			stmt.setString(2, groupType);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.execute();
			// Out parameters 3 to 6 are read in the order group scheduled, group active, members
			// scheduled, members active; if the procedure's parameter order changes, these
			// assignments must change with it.
			intGroupFuture = stmt.getInt(3);
			intGroupActive = stmt.getInt(4);
			intMembersFuture = stmt.getInt(5);
			intMembersActive = stmt.getInt(6);
		} catch (SQLException e) {
			// Error occured while fetching the blackout counts from
			// Repository
			// Log the exception and proceed.
			m_log.error(e.getMessage(), e);
		} finally {
			// Close the Connection and Statement
			JDBCUtil.close(conn, stmt);
			if (m_log.isDebugEnabled()) {
				m_log
						.debug("Blackouts Counts for the Groups HomePage successfully fetched.");
			}
		}

		// Any failure in the call leaves all four counts at 0, so the page shows zeros instead of
		// an error; the counts are stored as strings for the table cells.
		blackoutsSegmentMap.put(GROUP_FUTURE_COUNT, String
				.valueOf(intGroupFuture));
		blackoutsSegmentMap.put(GROUP_ACTIVE_COUNT, String
				.valueOf(intGroupActive));
		blackoutsSegmentMap.put(MEMBERS_FUTURE_COUNT, String
				.valueOf(intMembersFuture));
		blackoutsSegmentMap.put(MEMBERS_ACTIVE_COUNT, String
				.valueOf(intMembersActive));

	}

	/**
	 * This method returns the URL to be used by the links attached to the
	 * counts of scheduled and active blackouts on the Groups Homepage
	 * 
	 * @param strGroupName
	 * @param strGroupType
	 * @param blackoutsSegmentMap
	 * @param pageSegmentContext
	 */
	private void getBlackoutsMainPageUrls(String strGroupName,
			String strGroupType, HashMap blackoutsSegmentMap,
			PageSegmentContext pageSegmentContext) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method getBlackoutsMainPageUrls() of "
					+ "GroupsBlackoutsSegmentHandler");

		HashMap hashMapProperties = new HashMap();
		hashMapProperties.put("selTargetType", strGroupType);
		hashMapProperties.put("searchCriteria", strGroupName);
		hashMapProperties.put("selView", "future");
		hashMapProperties.put("showIncludedTargets", "false");
		blackoutsSegmentMap.put(GROUP_FUTURE_URL, getMainPageURL(
				hashMapProperties, pageSegmentContext));

		// The same property map is reused and only selView is changed, so the group active link
		// keeps the same target type, search criteria and included-targets flag as the scheduled
		// link.
		hashMapProperties.put("selView", "active");
		blackoutsSegmentMap.put(GROUP_ACTIVE_URL, getMainPageURL(
				hashMapProperties, pageSegmentContext));

		// A new map is needed here so that selTargetType from the group links does not carry over;
		// member links search by parent type and name with an empty target search and with
		// included targets shown.
		hashMapProperties = new HashMap();
		hashMapProperties.put("searchCriteria", "");
		hashMapProperties.put("selParentType", strGroupType);
		hashMapProperties.put("parentSearchCriteria", strGroupName);
		hashMapProperties.put("selView", "future");
		hashMapProperties.put("showIncludedTargets", "true");
		blackoutsSegmentMap.put(MEMBERS_FUTURE_URL, getMainPageURL(
				hashMapProperties, pageSegmentContext));

		hashMapProperties.put("selView", "active");
		blackoutsSegmentMap.put(MEMBERS_ACTIVE_URL, getMainPageURL(
				hashMapProperties, pageSegmentContext));
	}

	/**
	 * This is a generic method that returns the URL for the Blackouts Main page
	 * in the Blackouts UI flow based on the properties Map passed in
	 * 
	 * @param propertiesMap
	 * @param pageSegmentContext
	 * @return the URL of the Blackouts Main page
	 */
	private String getMainPageURL(Map propertiesMap,
			PageSegmentContext pageSegmentContext) {
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method getMainPageURL() of "
					+ "GroupsBlackoutsSegmentHandler");
		// Access to page parameters
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		HttpServletResponse response = pageSegmentContext
				.getHttpServletResponse();
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		// Build URL
		String strDestination = URLUtil.getUixURL(request, response, context,
				request.getContextPath() + request.getServletPath() + "/"
						+ "admin/rep/blackout/blackoutsMain", propertiesMap,
				null);

		if (m_log.isDebugEnabled())
			m_log.debug("After getUixURL() Destination = " + strDestination);
		return strDestination;
	}

	
	/**
	 * Builds the column formatting information for the table
	 * @param blackoutsSegmentMap
	 */
	private void getColumnFormats(HashMap blackoutsSegmentMap) {
		// Set Column Data formatting
		GenDataObjectList columnFormats = new GenDataObjectList(false);
		// There is one format per table column, in column order: text for the status label, then
		// numbers for the group and member counts.
		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat","textFormat");
		columnFormats.addItem(column);
		column = new DictionaryData();
		column.put("columnDataFormat","numberFormat");
		columnFormats.addItem(column);
		column = new DictionaryData();
		column.put("columnDataFormat","numberFormat");
		columnFormats.addItem(column);
		blackoutsSegmentMap.put("columnFormats",columnFormats);
	}
}
