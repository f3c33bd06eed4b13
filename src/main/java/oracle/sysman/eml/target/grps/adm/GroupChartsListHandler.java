package oracle.sysman.eml.target.grps.adm;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupChartInfo;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class GroupChartsListHandler extends PageSegmentHandler {
	// ----------------------------------------------------------------------------------------------
	// Private Members
	// ----------------------------------------------------------------------------------------------
	private static final Category m_log = Category.getInstance(GroupChartsListHandler.class);

	/**
	 * Prepare the page data
	 * 
	 * @param psc
	 *            : <code>PageSegmentContext</code>
	 * @return PageForward : indicates the page to be forwarded or redirected to.
	 */
	protected PageForward prepareData(PageSegmentContext psc) {
		int columnIndex = -1;
		String navValue = null;

		HttpServletRequest request = psc.getHttpServletRequest();
		HttpSession session = request.getSession();
		@SuppressWarnings("unused")
		ServletContext servletContext = session.getServletContext();

		navValue = (String)request.getAttribute("tableNavValue");

		// get the GroupAdminObject
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);

		// get the view bean
		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);

		// get the charts resource bundle
		ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

		// get the group charts list
		List groupChartsList = grpAdmObj.getCharts();

		if (groupChartsList == null) {
			groupChartsList = new ArrayList();
		}

		// consume the inter page message if any
		InterPageMessage ipm = MessageManager.consumeMessage(request);
		if (ipm != null) {
			// get the body of the page message
			Object body = ipm.getBody();

			if (body instanceof java.util.Map) {
				Map chartIPM = (Map) body;

				// single object received.
				GroupChartInfo chartInfo = (GroupChartInfo) chartIPM.get("groupChart");
				if (chartInfo != null) {
					// check for edit index
					if (chartInfo.getEditIndex() != -1) {
						int chartIndex = chartInfo.getEditIndex();

						// reset to -1 - unselected
						chartInfo.setEditIndex(-1);

						// replace the item at the editIndex with the updated chartInfo object
						groupChartsList.set(chartIndex, chartInfo);
					} else {
						// A new chart is appended, so its display order equals the list size
						// before the add. For example, with three charts (orders 0 to 2) the new
						// one gets 3.
						chartInfo.setDisplayOrder((groupChartsList.size()));
						groupChartsList.add(chartInfo);
					}
					// The cast requires getCharts to return an ArrayList; a list of any other kind
					// would throw ClassCastException here.
					grpAdmObj.setCharts((ArrayList) groupChartsList);
				} else {
					// check if we received a groupChartsList object
					List newGroupChartsList = (List) chartIPM.get("groupChartsList");
					if (newGroupChartsList == null) {
						m_log.error("groups: chartsList: interpage msg recvd with no chartInfo object");
					} else {
						grpAdmObj.setCharts((ArrayList) newGroupChartsList);
						// Point the local variable at the received list so the table below shows
						// it and not the list read before the message was consumed.
						groupChartsList = newGroupChartsList; // for below operation.
					}
				}
			} else {
				m_log.error("groups:chartsList: unknown inter page message recvd");
			}
		}

		// Prepare the group charts list table
		GenDataObjectList list = prepareChartsListTable(psc, groupChartsList);
		DictionaryData tableData = new DictionaryData("tableDataKey", list);
		psc.setAttribute("tableData", tableData);

		// The list is never null here, because prepareChartsListTable always returns a new object;
		// the null check guards only the flag.
		if ((list == null) || (list.getLength() == 0)) {
			psc.setAttribute("chartListNotEmpty", Boolean.FALSE);
		} else {
			psc.setAttribute("chartListNotEmpty", Boolean.TRUE);
		}

		// Add the text to be used in case of a list with no rows
		psc.setAttribute("alterText", grb.getString("NONE_SPECIFIED"));

		// add the column formats.
		psc.setAttribute("tableColumnFormats", getTableColumnFormats());
		// add the column headers
		psc.setAttribute("tableColumnHeaders", list.getColumnData());

		psc.setAttribute("minValue", new Long(1));
		// The maximum comes from the list so the navigation control cannot go past the last row.
		psc.setAttribute("maxValue", new Long(list.getMax()));

		int start = 1;

		if (navValue != null) {
			if ("all".equals(navValue)) {
				start = 1;
				list.setShowAll(true);
			} else {
				try {
					// navValue is a 1-based row number from the navigation control, while setStart
					// takes a 0-based offset. For example, "26" shows rows 26 to 50 with a block
					// size of 25.
					start = Integer.parseInt(navValue);
					list.setStart(start - 1);
					list.setBlockSize(25);
				} catch (NumberFormatException nfe) {
					start = 1;
					list.setShowAll(true);
				}
			}
		}

		psc.setAttribute("tableValue", new Long(start));

		// set the start value in the view bean so that it can be used later
		viewBean.setAttribute("chartTableValue", new Integer((start - 1)));

		String targetType = request.getParameter("type");
		// get the localized target type label, falling back to the raw type
		String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
		typeDisplayString = (typeDisplayString == null) ? targetType : typeDisplayString;

		// Set the instruction text
		psc.setAttribute("instructionText", MessageFormat.format(grb
				.getString("CHART_SEGMENT_INSTRUCTION_TEXT"), typeDisplayString));

		// set the file name...
		psc.setFileName("/target/groups/admin/charts/chartsListSegment.jsp");
		return super.prepareData(psc);
	}

	/**
	 * Processes an event and returns a <code>PageForward</code> object to indicate the next page.
	 * 
	 * @param psc
	 *            the page segment context
	 * @return the page forward object
	 */
	protected PageForward handleEvent(PageSegmentContext psc) {
		HttpServletRequest request = psc.getHttpServletRequest();
		HttpSession session = request.getSession();
		@SuppressWarnings("unused")
		ServletContext servletContext = session.getServletContext();
		GenDataObjectList list = null;

		// Get the event name.
		String eventName = request.getParameter("event");
		// Handle the 'goto' event
		if ("goto".equals(eventName)) {
			// The value is only passed on as a request attribute here; prepareData reads it as
			// "tableNavValue" on the same request.
			String start = request.getParameter("value");
			if (start != null) {
				// Set the clicked value into the request attribute
				request.setAttribute("tableNavValue", start);
			}
		}

		if ("addChart".equals(eventName)) {
			// get the group admin object
			GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
			// The charts list may be null here; handleManageChartEvent then leaves it out of the
			// message.
			PageForward pageForward = handleManageChartEvent(psc, eventName, null, grpAdmObj.getCharts());
			return pageForward;
		}

		if ("editChart".equals(eventName)) {
			PageForward pageForward = null;

			// event to edit the selected chart
			ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "groupChartsTable");
			int selectedIndex = SingleSelectionBean.getSelectedIndex(dataSet);

			// If selectedIndex is -1, then no row selected. Do nothing.
			if (selectedIndex != -1) {
				// get the GroupAdminObject
				GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
				List groupChartsList = grpAdmObj.getCharts();

				// get the viewbean
				GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);

				// take care of the table offset to get to the actual row
				int tableValue = 0;

				Integer chartTableValue = (Integer) viewBean.getAttribute("chartTableValue");

				if (chartTableValue != null) {
					tableValue = chartTableValue;
				}

				if (groupChartsList != null) {
					// get the group chart info object to be edited
					GroupChartInfo groupChart = (GroupChartInfo) groupChartsList.get(selectedIndex + tableValue);
					// set its edit index for re-arranging the edited value in the groupchartslist
					groupChart.setEditIndex((selectedIndex + tableValue));
					pageForward = handleManageChartEvent(psc, eventName, groupChart, groupChartsList);
				}
			}

			return pageForward;
		}

		if ("reorderChart".equals(eventName)) {
			PageForward pageForward = null;

			// get the group admin object
			GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
			List groupChartsList = grpAdmObj.getCharts();
			if (groupChartsList != null) {
				pageForward = handleManageChartEvent(psc, eventName, null, groupChartsList);
			}

			return pageForward;
		}

		if ("removeChart".equals(eventName)) {
			// event to remove the selected chart from the group charts list
			ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "groupChartsTable");
			int selectedIndex = SingleSelectionBean.getSelectedIndex(dataSet);

			// If selectedIndex is -1, then no row selected. Do nothing.
			if (selectedIndex != -1) {
				// get the GroupAdminObject
				GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
				List groupChartsList = grpAdmObj.getCharts();

				// get the viewbean
				GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);

				// take care of the table offset to get to the actual row
				int tableValue = 0;

				Integer chartTableValue = (Integer) viewBean.getAttribute("chartTableValue");

				if (chartTableValue != null) {
					tableValue = chartTableValue;
				}

				if (groupChartsList != null) {
					// remove the item
					groupChartsList.remove((selectedIndex + tableValue));

					// Refresh the display orders
					groupChartsList = regenerateDisplayOrder(groupChartsList);

					grpAdmObj.setCharts((ArrayList) groupChartsList);
				}
			}
		}

		// A null forward means the event has no redirect, including goto, remove and unknown
		// events.
		return null;
	}

	/**
	 * Prepare data for charts list table
	 * 
	 * @param psc
	 *            the page segment context
	 * @param groupChartsList
	 *            the list of <code>GroupChartInfo</code> objects
	 * @return the <code>GenDataObjectList</code> holding table data
	 */
	private GenDataObjectList prepareChartsListTable(PageSegmentContext psc, List groupChartsList) {
		HttpServletRequest request = psc.getHttpServletRequest();
		ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
		// The result is discarded; the call only loads the bundle.
		NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		// Prepare the table data
		GenDataObjectList tableData = new GenDataObjectList();

		// Set the column info
		ColumnInfo columnInfoArray[] = new ColumnInfo[2];
		// The first column can be sorted by the metric name and the second by the chart type; the
		// boolean differs between the two columns.
		columnInfoArray[0] = new ColumnInfo(srb.getString("22"), new NamedStringComparator(
				"metricName"), false);
		columnInfoArray[1] = new ColumnInfo(grb.getString("GROUP_CHART_TYPE"),
				new NamedStringComparator("chartType"), true);

		// Set the list parameters
		tableData.setColumnInfo(columnInfoArray);

		DictionaryData rowData = null;

		try {
			// The list must not be null; prepareData replaces a null list with an empty one before
			// calling this.
			for (int i = 0; i < groupChartsList.size(); i++) {
				rowData = new DictionaryData();
				GroupChartInfo groupChartInfo = (GroupChartInfo) groupChartsList.get(i);
				String memberTargetType = groupChartInfo.getMemberTgtType();

				// get the localized target type label, falling back to the raw type
				String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberTargetType);
				String typeName = (localizedType != null) ? localizedType : memberTargetType;

				String dispMetricColumn = TargetMetricUtil.getLocalizedLabel(request, memberTargetType,
						groupChartInfo.getMetricColumnLabel(), groupChartInfo.getMetricColumnNlsId());
				// put data into rowData.
				String dispChartType = GroupUtil.getChartDescription(request, groupChartInfo);

				String metricNameDescription = MessageFormat.format(
						grb.getString("GROUP_HEADER"), typeName, dispMetricColumn);

				putData(rowData, "metricName", metricNameDescription);
				putData(rowData, "chartType", dispChartType);
				// Add the row data.
				tableData.addItem(rowData);
			}
		} catch (Exception e) {
			String errorMessage = e.getMessage();
			m_log.error(errorMessage, e);
		}

		// The block size of 25 matches the page size set in prepareData when navigating.
		tableData.setBlockSize(25);
		return tableData;
	}

	/**
	 * Method to get the column formats of the charts table
	 */
	private GenDataObjectList getTableColumnFormats() {
		// There is one format entry per column, in column order, so the number of entries must
		// stay equal to the two columns set up in prepareChartsListTable.
		GenDataObjectList columnFormatsData = new GenDataObjectList(false);
		DictionaryData columnDataFormat = new DictionaryData();
		columnDataFormat.put("columnDataFormat", "textFormat");
		// add column data
		columnFormatsData.addItem(columnDataFormat);

		// second column will have text format
		columnDataFormat = new DictionaryData();
		columnDataFormat.put("columnDataFormat", "textFormat");
		// add second column data
		columnFormatsData.addItem(columnDataFormat);
		return columnFormatsData;
	}

	/**
	 * This method will be used to store data into <code>DictionaryData</code>. It checks to see that the
	 * Dictionary data is valid and it is not null and puts it in the dictionary.
	 * 
	 * @param data
	 *            A valid <code>DictionaryData</code> object.
	 * @param key
	 *            A valid <code>String</code> object.
	 * @param value
	 *            An <code>Object</code>.
	 */
	private void putData(DictionaryData data, String key, Object value) {
		// A null dictionary or key is ignored silently; a null value is stored as an empty string
		// so the table cell renders blank.
		if (data == null || key == null) {
			return;
		}
		if (value == null) {
			data.put(key, "");
		} else {
			data.put(key, value);
		}
	}

	/**
	 * Builds the inter page message for the manage chart or reorder charts page and returns a redirect
	 * to that page.
	 * 
	 * @param psc
	 * @param event
	 * @param groupChart
	 * @param groupChartsList
	 * @return PageForward
	 */
	private PageForward handleManageChartEvent(PageSegmentContext psc, String event,
			GroupChartInfo groupChart, List groupChartsList) {

		String redirectUrl;

		HttpServletRequest request = psc.getHttpServletRequest();
		HttpSession session = request.getSession();
		HttpServletResponse response = psc.getHttpServletResponse();

		// Only reorder goes to the reorder page; add and edit both go to the manage chart page,
		// and edit differs only in carrying the chart.
		if ("reorderChart".equals(event)) {
			redirectUrl = URLUtil.getURL(ServletUtil.getServletContextPath(request,
					"target/groups/admin/charts/chartsReorder"), GroupUtil.getProperties(request,
					response), new HashMap());
		} else {
			// Construct the URL the Server needs to call to render the next page.
			redirectUrl = URLUtil.getURL(ServletUtil.getServletContextPath(request,
					"target/groups/admin/charts/manageChart"), GroupUtil.getProperties(request,
					response), new HashMap());
		}

		// Define a map to hold the message that will be passed on to the next page.
		Map manageChartMessage = new HashMap();

		if (groupChart != null) {
			manageChartMessage.put("groupChartInfo", groupChart);
		}

		if (groupChartsList != null) {
			manageChartMessage.put("groupChartsList", groupChartsList);
		}

		// get the group admin object
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);

		List groupMemberTypesList = getMemberTypes(request, grpAdmObj);

		if (groupMemberTypesList != null) {
			manageChartMessage.put("memberTypesList", groupMemberTypesList);
		}

		// get the group members list
		List groupMembersList = grpAdmObj.getMembers();
		if (groupMembersList != null) {
			manageChartMessage.put("groupMembersList", groupMembersList);
		}

		// Resource bundles to be used for displaying the bread crumb text
		ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
		ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		String breadCrumb2;

		// get the name of the target and the target type
		String targetName = (String) request.getParameter("target");
		String targetType = (String) request.getParameter("type");

		String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

		// if the group is in edit mode
		if (grpAdmObj.isEditing()) {
			// Set the breadcrumb 2
			String mode = sdkRB.getString("EDIT");

			// The edit breadcrumb includes the target name; the create breadcrumb has none because
			// the target has no name yet.
			breadCrumb2 = MessageFormat.format(grb.getString("EDIT_BREADCRUMB"), new Object[] { mode,
					typeDisplayString, targetName });
		} else {
			// Set the breadcrumb 2
			String mode = sdkRB.getString("CREATE");

			breadCrumb2 = MessageFormat.format(grb.getString("CREATE_BREADCRUMB"), new Object[] { mode,
					typeDisplayString });
		}

		String ctxType = request.getParameter("ctxType");

		// An explicit ctxType parameter takes precedence; otherwise the first breadcrumb reflects
		// whether the object is a system or a group.
		if (ctxType != null) {
			manageChartMessage.put("breadCrumb1Text", ctxType);
		} else {
			if (grpAdmObj.isSystem()) {
				ctxType = "Systems";
				manageChartMessage.put("breadCrumb1Text", ctxType);
			} else {
				ctxType = "Groups";
				manageChartMessage.put("breadCrumb1Text", ctxType);
			}
		}

		// Set the breadcrumb2
		manageChartMessage.put("breadCrumb2Text", breadCrumb2);

		// Set the return URL
		String returnUrl = URLUtil.getURL(ServletUtil.getServletContextPath(request,
				"target/groups/admin/charts/chartsList"), GroupUtil.getProperties(request, response), null);
		manageChartMessage.put("returnUrl", returnUrl);

		MessageManager mm = MessageManager.getInstance(session);

		InterPageMessage ipm = new InterPageMessage();
		ipm.setBody(manageChartMessage);

		// Enable the message to be passed on to the next page that will be
		// invoked.
		redirectUrl = mm.appendToURL(redirectUrl, ipm);

		// true requests a redirect, so the message travels through the URL rather than as a
		// request attribute.
		return new PageForward(redirectUrl, true);
	}

	/**
	 * Renumbers the charts in place so each display order equals its list position; the same list
	 * is returned.
	 */
	public List regenerateDisplayOrder(List groupChartsList) {
		for (int i = 0; i < groupChartsList.size(); i++) {
			GroupChartInfo groupChart = (GroupChartInfo) groupChartsList.get(i);
			groupChart.setDisplayOrder(i);
		}

		return groupChartsList;
	}

	/**
	 * Obtain the applicable member target types for the current members by executing the
	 * em_groups_ui.get_applicable_mem_tgt_types call
	 * 
	 * @param request
	 *            - <code>HttpServletRequest</code>
	 * @param grpAdmObj
	 *            - the <code>GroupAdminObject</code> instance
	 * @return <code>List</code> of target types
	 */
	private List getMemberTypes(HttpServletRequest request, GroupAdminObject grpAdmObj) {
		// Get the member target types for the current list of grp/sys of members
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		ArrayList typeList = new ArrayList();

		// getMembers must not be null here; validate also assumes it is not null.
		List groupMembers = grpAdmObj.getMembers();

		// Prepare an array of name,value-pair of arrays of the currently selected members
		int membersSize = groupMembers.size();
		// Each row is a pair of target name and target type, which is the shape bound to the
		// name/value pair array type below.
		String[][] members = new String[membersSize][2];

		for (int i = 0; i < membersSize; i++) {
			Target target = (Target) groupMembers.get(i);
			members[i][0] = target.getName();
			members[i][1] = target.getType();
		}

		String sql = "begin em_groups_ui.get_applicable_mem_tgt_types(?,?); end;";

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
				ConnectionService.class.getName());

		OracleCallableStatement stmt = null;
		ResultSet result = null;
		OracleConnection conn = null;

		try {
			// Step 1. Get connection
			conn = (OracleConnection) connSrv.getConnection(request);

			// Step 2. Get JDBC statement
			stmt = (OracleCallableStatement) conn.prepareCall(sql);

			// Step 3. Set the parameters
			stmt.clearParameters();

			// Create an array descriptor and an array using the values set up above and set this bind
			// variable to
			// be used in the package call
			ArrayDescriptor typesDesc = oracle.sql.ArrayDescriptor.createDescriptor(
					"SMP_EMD_NVPAIR_ARRAY", conn);
			// The two-column string array is converted into a database collection of the named
			// type so it can be bound as one input parameter.
			ARRAY tgtArray = new ARRAY(typesDesc, conn, members);
			stmt.setARRAY(1, tgtArray);

			//
			// Register out params
			stmt.registerOutParameter(2, OracleTypes.CURSOR);

			// Exec SQL
			stmt.execute();

			// Step 4. Obtain the RS from the returned cursor and construct the list
			result = stmt.getCursor(2);

			//
			// Collect the target types from the result set
			//
			while (result.next()) { // iterate through the ResultSet
				String targetType = result.getString("target_type");

				typeList.add(targetType);
			}

		} catch (SQLException sqe) {
			m_log.error("groups: manage columns: erorr obtaining metrics=" + sqe.getMessage());
			m_log.error(sqe);
		}

		finally // close the result set, prepared statement, and connection if
		// necessary
		{
			// The connection, statement and result set are released on both the success and the
			// error path.
			JDBCUtil.close(conn, stmt, result);
		}

		return typeList;
	}

	protected void validate(PageSegmentContext pageSegmentContext) {
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
		ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

		// Check whether group has any members, if not display an info message
		if (grpAdmObj.getMembers().size() == 0) {
			if (grpAdmObj.isSystem()) {
				viewBean.setInfo(grb.getString("NO_COMPONENTS"));
			} else {
				viewBean.setInfo(grb.getString("NO_MEMBERS"));
			}
		}

		return;
	}

	protected void cleanup(PageSegmentContext pageSegmentContext) {
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
		NLSUtil.getBundle(GroupsMsg.class.getName(), request);

		// Clear the info
		if (grpAdmObj.getMembers().size() == 0) {
			viewBean.clearInfo();
		}

		return;
	}
}
