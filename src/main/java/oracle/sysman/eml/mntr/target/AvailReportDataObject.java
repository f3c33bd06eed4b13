package oracle.sysman.eml.mntr.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The <b>AvailReportDataObject </b> handles requests from the front end,
 *                                  queries the database for the availability report, and
 *                                  prepares the data required for its display.
 */
public class AvailReportDataObject
{
	// Logger.
	private static final Category m_log = Category.getInstance(AvailReportDataObject.class);

	// Page properties and column keys.
	private static final String SEARCH_PROPERTY = "search";           // Search name.
	private static final String TYPE_COLUMN = "typeName";             // Type column key.

	/*
	 *  Default event handling method.
	 *
	 * @param  context  Baja context
	 * @param  page     Page context
	 * @param  event    Event object
	 * @return          default event result
	 * @throws Throwable
	 */
	public static EventResult doNull(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		// Just go back to the page again.
		return new EventResult(page);
	}


	/**
	 * This event handling method handles "go to another page" events
	 * by saving the requested table position in the request.
	 *
	 * @param  context  <code>BajaContext</code> which wraps service utilities
	 * @param  page     Page context
	 * @param  event    Event object which passed in by an user click the drop down list
	 * @return Page     The destination page
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
		String value = event.getParameter("value");

		if (value != null && value.trim().length() > 0)
		{
			// Save the goto value as an attribute of the request.
			request.setAttribute("tableNavValue", value);
		}

		return new EventResult(page);
	}


	/**
	 * This event handling method handles "sort" events by setting the
	 * required parameters to the page.
	 *
	 * @param  context  <code>BajaContext</code> which wraps service utilities
	 * @param  page     Page context
	 * @param  event    Event object which passed in by an user click the sort icon
	 * @return Page     The destination page
	 */
	public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		HttpServletRequest request = (HttpServletRequest) context.getServletRequest();
		HttpSession session = request.getSession();

		// Get the value of the sort column and its state.
		String sortValue = event.getParameter("value");
		String sortState = event.getParameter("state");

		// Reset the actual data to the first page as the data is reordered.
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCachedObjectName(page);
		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
		if (cacheData != null)
		{
			// Clearing _sorted forces sortData to apply the requested sort on the next render, and
			// moving to position 0 shows the first block of the newly ordered rows.
			AvailData availData = (AvailData) cacheData.selectValue(null,
					"availData");
			if (availData != null)
			{
				availData._sorted = false;
				availData._actualData.setStart(0);
			}
		}

		// Save the value and the state as the attributes of the request.
		request.setAttribute("value", sortValue);
		request.setAttribute("state", sortState);

		return new EventResult(page);
	}


	/**
	 * This event handling method handles "refresh" events by resetting
	 * the cached data and saving the search name on the page.
	 *
	 * @param  context  <code>BajaContext</code> which wraps service utilities
	 * @param  page     Page context
	 * @param  event    Event object which passed in by an user click the refresh icon
	 * @return Page     The destination page
	 */
	public static EventResult doRefresh(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		HttpSession session = context.getServletRequest().getSession();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCachedObjectName(page);
		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

		// Reset the cached data.
		if (cacheData != null)
		{
			// This resets only when an entry exists. The next getAvailReportData call then misses
			// the cache and queries the repository again.
			cacheMgr.resetCachedObject(session, cacheName);
		}

		// Save the search name.
		String searchName = event.getParameter("searchName");
		if (searchName != null)
		{
			// The search property is part of the cache name, so changing it also selects a
			// different cache entry.
			page.setProperty(SEARCH_PROPERTY, searchName.trim());
		}

		return new EventResult(page);
	}


	/**
	 * This event handles status choices.
	 *
	 * @param  context  <code>BajaContext</code> which wraps service utilities
	 * @param  page     Page context
	 * @param  event    Event object which passed in by an user
	 * @return          Page The destination page
	 */
	public static EventResult doStatusChange(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		context.getServletRequest();

		String newStatus = event.getParameter("statusChoice");
		page.setProperty("curStatus", newStatus);

		return new EventResult(page);
	}


	/**
	 * This method builds dictionary data object for availability report data.
	 *
	 * @param  context       Is the wrapper for JSP pageContext and represents the complete rendering context
	 * @param  namespaceURI  URI specifying the namespace of the component
	 * @param  name         Name of the component
	 * @return DataObject   The data of availability report
	 */
	public static DataObject getAvailReportData(RenderingContext context, String namespaceURI,
			String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
				null);
		HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();
		HttpSession session = request.getSession();
		Page page = BajaRenderingContext.getPage(context);
		Map map = ContextUtil.getContext(page);

		NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		String target = (String) page.getProperty("target");
		String type = (String) page.getProperty("type");
		String status = (String) page.getProperty("curStatus");
		String searchName = (String) page.getProperty(SEARCH_PROPERTY);
		String recursive = (String) page.getProperty("recursive");

        String svcTarget = (String) page.getProperty("svcTarget");
        String svcTargetType = (String) page.getProperty("svcType");

        String memberTargetType = (String) page.getProperty("mbrTgtType");
        // When property "leaf" is true, we want to get availability data only for leaf targets.
        String isLeafOnly = (String) page.getProperty("leaf");
		String sql = null;

		// Initialize DictionaryData object representing the data for availability report.
		DictionaryData data = new DictionaryData();

		// A member target type restricts membership results to that type. It takes precedence over
		// the leaf and recursive options.
		if (memberTargetType != null)
		{
			sql = "SELECT tgt.target_name, tgt.target_type, " +
			      "      tgt.target_name as display_name, tgt.type_display_name, " +
			      "      avail.current_status, avail.start_collection_timestamp " +
			      " FROM mgmt_flat_target_assoc mem, mgmt_targets tgt, mgmt_current_availability avail, mgmt_targets ct " +
			      " WHERE ct.target_name = ? AND " +
			      "       ct.target_type = ? AND " +
			      "       tgt.target_type = ? AND " +
			      "       mem.is_membership = 1 AND " +
			      "        mem.source_target_guid = ct.target_guid AND " +
			      "       mem.assoc_target_guid = tgt.target_guid AND "+
			      "       tgt.target_guid = avail.target_guid";
		}
		else if ("true".equals(isLeafOnly))
		{
		    // This walks the membership tree from the named composite and keeps only nodes with no
		    // children. UNIQUE removes members reached through more than one path.
		    sql = "SELECT tgt.target_name, tgt.target_type, " +
		    "       tgt.target_name as display_name, tgt.type_display_name, " +
		    "       avail.current_status, avail.start_collection_timestamp" +
		    " FROM mgmt_targets tgt, mgmt_current_availability avail, " +
		    "  (SELECT UNIQUE member_target_guid as guid, " +
		    "    composite_target_name as cname, composite_target_type as ctype, " +
		    "    CONNECT_BY_ISLEAF as leaf " +
		    "  FROM mgmt_flat_target_memberships " +
		    "    START WITH composite_target_name=? " +
		    "    CONNECT BY PRIOR member_target_guid = composite_target_guid) nodes" +
		    " WHERE nodes.guid=tgt.target_guid" +
		    "  AND nodes.ctype=? " +
		    "  AND nodes.leaf=1 " +
		    "  AND tgt.target_guid = avail.target_guid ";
		}
		else // Check for m/m and dependency cases.
		{
			if ((recursive != null) && recursive.equals("targetonly"))
			{
				sql = "SELECT tgt.target_name, tgt.target_type, " +
				      "      tgt.target_name as display_name, tgt.type_display_name, " +
				      "      avail.current_status, avail.start_collection_timestamp " +
				      " FROM mgmt_targets tgt, mgmt_current_availability avail " +
				      " WHERE tgt.target_name = ? AND " +
				      "       tgt.target_type = ? AND " +
				      "       tgt.target_guid = avail.target_guid ";
			}
			else if ((recursive != null) && recursive.equals("false"))
			{
				sql = "SELECT tgt.target_name, tgt.target_type, " +
				      "      tgt.target_name as display_name, tgt.type_display_name, " +
				      "      avail.current_status, avail.start_collection_timestamp " +
				      " FROM mgmt_target_memberships mem, mgmt_targets tgt, mgmt_current_availability avail" +
                      " WHERE mem.composite_target_name = ? " +
                      "   AND mem.composite_target_type = ? " +
                      "   AND mem.member_target_guid = tgt.target_guid " +
                      "   AND tgt.target_guid = avail.target_guid";

            }
			else
			{
				// The sql statement template differs in default case for m/m and dependencies.
				sql = "SELECT tgt.target_name, tgt.target_type, " +
				      "      tgt.target_name as display_name, tgt.type_display_name, " +
				      "      avail.current_status, avail.start_collection_timestamp " +
				      " FROM mgmt_flat_target_assoc mem, mgmt_targets tgt, mgmt_current_availability avail, mgmt_targets ct " +
				      " WHERE ct.target_name=? AND " +
				      "       ct.target_type=? AND " +
				      "       mem.is_membership = 1 AND " +
				      "        mem.source_target_guid = ct.target_guid AND " +
				      "       mem.assoc_target_guid = tgt.target_guid AND "+
				      "       tgt.target_guid = avail.target_guid";
				// For a service, the dependency query on 'depends_on' associations replaces the
				// default membership query. It applies only when both the service name and type
				// are set.
				if(svcTarget != null && svcTargetType != null)
                {
					sql = "SELECT tgt.target_name, tgt.target_type, " +
					      "      tgt.target_name as display_name, tgt.type_display_name, " +
					      "      avail.current_status, avail.start_collection_timestamp " +
					      "FROM mgmt_target_assocs a, " +
					      "     mgmt_targets tgt, " +
					      "     mgmt_current_availability avail " +
					      "WHERE tgt.target_guid = a.assoc_target_guid " +
					      "  AND tgt.target_guid = avail.target_guid " +
					      "  AND a.source_target_guid IN " +
					      "   (SELECT target_guid FROM mgmt_targets WHERE target_name=? " +
					      "       AND target_type =?) " +
					      "  AND a.assoc_guid IN " +
					      "   (SELECT assoc_guid FROM mgmt_target_assoc_defs WHERE association_type = 'depends_on')";

					// The dependency query binds the service rather than the page target, so name
					// and type are swapped here before binding. The page header is also rebuilt
					// later from the service values.
					target = svcTarget;
					type = svcTargetType;
                }
			}
		}

		Vector states = new Vector();
		StringBuffer statusClause = new StringBuffer(" AND (");

		// Add the selected status to the sql statement.
		if (status != null && !status.trim().equals(""))
		{
			// Only integer tokens separated by ';' or ',' survive; any other token is skipped, so
			// a value like "1;x;4" yields states 1 and 4 and the clause " AND
			// (avail.current_status = 1 OR avail.current_status = 4)". Because each value goes
			// through Integer, only digits reach the SQL text.
			StringTokenizer tokenizer = new StringTokenizer(status, ";,");

			while (tokenizer != null && tokenizer.hasMoreTokens())
			{
				try
				{
					states.addElement(new Integer(tokenizer.nextToken()));
				}
				catch (NumberFormatException e)
				{
				}
			}

			for (int i = 0; i < states.size(); i++)
			{
				Integer state = (Integer) states.elementAt(i);

				if (i != 0)
				{
					statusClause.append(" OR ");
				}

				statusClause.append("avail.current_status = " + state);
			}

			statusClause.append(")");
		}

		// When every token was rejected, no clause is appended, so a non-empty but unparsable
		// status selects every status rather than none.
		if (states.size() > 0)
		{
			sql += statusClause;
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug(">>>>> sql: " + sql);
		}

		// Decide whether the "AvailParam" column needs to be displayed.
		boolean showAvailColumn = true;

		// Exactly one selected status hides the availability column, since every row would show
		// the same value; the "since" label below then comes from that status.
		if (states.size() == 1)
		{
			showAvailColumn = false;
		}

		// Construct the title to be displayed for the availability report.
		String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
		typeDisplay = typeDisplay != null ? typeDisplay : type;
		String header = "";

		if("true".equals(isLeafOnly))
		{
		    header = MessageFormat.format(mntrRB.getString("COMPONENT_STATUS_FOR"),
		            new Object[]
		                           {  target, typeDisplay });
		}
		else
		{
		    header = MessageFormat.format(mntrRB.getString("STATUS_FOR"),
		            new Object[]
		                           {  target, typeDisplay });
		}

		String sinceTime = mntrRB.getString("SINCE");

		if (!showAvailColumn)
		{
			// A single status is selected: use its own "since" label.
			int state = ((Integer) states.firstElement()).intValue();
			sinceTime = MntrUtil.getAvailableSinceLabel(request, state);
		}

		if(svcTarget != null && svcTargetType != null)
        {
            String svcTypeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, svcTargetType);
            svcTypeDisplay = svcTypeDisplay != null ? svcTypeDisplay : svcTargetType;

            header = MessageFormat.format(mntrRB.getString("KEY_COMP_FOR_SERVICE"),
                    new Object[]
                                   {svcTarget, svcTypeDisplay});
        }

		Boolean showMemberTargetType = Boolean.FALSE;
        if(memberTargetType != null)
        {
            showMemberTargetType = Boolean.TRUE;
            String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberTargetType);
            if (localizedType == null)
                localizedType = memberTargetType;
            
            // Save the localized member target type.
            data.put("mbrTgtType", localizedType);
        }
		data.put("showMemberTargetType",showMemberTargetType);
		data.put("header", header);
		request.setAttribute("header", header);

		// Format the page title from the header.
		data.put("title", MntrUtil.getFormattedPageTitle(request, header));

		AvailData availData = null;

		boolean dataRefresh = false;
		Exception ex = null;

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCachedObjectName(page);
		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

		// A cached entry is reused as is, so the SQL built above, including a changed status
		// clause, is not run until the cache entry expires or is reset. The cache name includes
		// curStatus, so a changed status selection maps to a different entry.
		if (cacheData != null)
		{
			availData = (AvailData) cacheData.selectValue(null, "availData");
		}
		else
		{
			try
			{
				dataRefresh = true;
				// dataRefresh marks freshly loaded data. sortData then applies the default sort
				// (timestamp, descending) and ignores any sort request.
				availData = getActualData(servletContext, request, target, type, sql, memberTargetType);
                
                cacheData = new DictionaryData();
                cacheData.put("availData", availData);
            }
            catch (Exception e)
            {
                m_log.error(e.getMessage(), e);
                ex = e;
            }
        }

		// On failure the error node is returned before anything is cached, so the next render
		// queries again.
		if (ex != null)
		{
			data.put("node", "errNode");
			data.put("errMsg", ex.toString());

			return data;
		}

		data.put("node", "okNode");
		sortData(request, availData, sinceTime, dataRefresh);

		setupDisplayData(servletContext, request, map, availData);

		// Prepare the data for the table.
		GenDataObjectList actualList = availData._actualData;
		GenDataObjectList list = availData._displayData;

		data.put("row", list);
		data.put("column", list.getColumnData());

		String anchor = "";

		// Table navigation values are only published when there are more rows than one block. The
		// displayed value is 1-based, while getStart is 0-based.
		if (actualList.getMax() > list.getBlockSize())
		{
			data.put("blockSize", list.getBlockSize() + "");
			data.put("minValue", "1");
			data.put("maxValue", actualList.getMax() + "");
			data.put("value", (actualList.getStart() + 1) + "");

			anchor = "#table_top";
			data.put("anchor", "table_top");
		}

		// Set the destination of the table.
		data.put("tableDestination",
				BajaUtil.getServletContextPath(bajaContext,
						PageUtil.getDestination(page.getName(), page.getProperties(), null)) + anchor);

		// Save the search name for the "search" part of the page.
		if (searchName != null)
		{
			data.put(SEARCH_PROPERTY, searchName);
		}

		// Set the flag whether the "AvailParam" column should be displayed.
		data.put("showAvailColumn", showAvailColumn + "");

		// Set flag for exceed max rows and the message to be displayed.
		if( availData._exceededMaxNumRows  )
		{
			data.put("exceededMaxNumRows",Boolean.TRUE);
			data.put("exceededMaxRowsErrMsg",SearchUtil.getMaxRowsExceededMsg(servletContext,request,null,false));
		}
		// Cache the data for five minutes.
		cacheMgr.setCachedObject(session, cacheName, cacheData, 300000L);

		return data;
	}


	/**
	 * This method queries database to get Availability report data.
	 *
	 * @param servletContext	The servlet context.
	 * @param request		HttpServletRequest
	 * @param target		Target name.
	 * @param type			Target type.
	 * @param query			SQL query for the availability report.
	 * @param memberTargetType	Member target type, or null.
	 * @return AvailData	The AvailData consisted of the database query results.
	 */
	private static AvailData getActualData(ServletContext servletContext, HttpServletRequest request, String target,
	                                        String type, String query, String memberTargetType) throws Exception
	{
		AvailData availData = new AvailData();
		GenDataObjectList list = new GenDataObjectList(false);
		list.useSpecifiedHeaderValue();

		// Get the max number of rows allowed to be displayed in the SearchTable based on the SDK Property.
		int maxRows = SearchUtil.getMaxNumRows(servletContext);
		int count = 0;

		// Get a connection to the repository.
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
				ConnectionService.class.getName());
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		Exception ex = null;

		try
		{
			conn = (Connection) connSrv.getConnection(request);
			stmt = conn.prepareStatement(query);
			
			// Set the target name and type in the sql query.
			if (target != null && type != null)
			{
				// The bind order must match the chosen SQL: parameters 1 and 2 are the name and
				// type in every variant. The leaf-only query filters its second parameter against
				// the composite type of the tree.
				stmt.setString(1, target);
				stmt.setString(2, type);
			}
            // Only the member-type query has a third placeholder; binding a third parameter on any
            // other statement would fail.
            if(memberTargetType != null)
                stmt.setString(3, memberTargetType);
			
			result = stmt.executeQuery();

			int targetNameIdx = result.findColumn("target_name");
			int targetTypeIdx = result.findColumn("target_type");
			result.findColumn("display_name");
			int typeDisplayNameIdx = result.findColumn("type_display_name");
			int currentStatusIdx = result.findColumn("current_status");
			int timestampIdx = result.findColumn("start_collection_timestamp");

			while (result.next())
			{
				count++;
				// The loop reads one row past the limit, so count becomes maxRows + 1. That extra
				// row is never added to the list; it only marks the result as truncated. For
				// example, with maxRows 500 and 600 rows, 500 are kept and the flag is set.
				if (count > maxRows)
					break;
					
				DictionaryData row = new DictionaryData();

				String targetName = result.getString(targetNameIdx);
				String targetType = result.getString(targetTypeIdx);
				String typeDisplayName = result.getString(typeDisplayNameIdx);
				int currentStatus = result.getInt(currentStatusIdx);
				Timestamp timestamp = result.getTimestamp(timestampIdx);

				row.put("targetName", targetName);
				row.put("targetType", targetType);
				row.put("typeDisplayName", typeDisplayName);
				row.put("currentStatusCode", currentStatus + "");

				if (timestamp != null)
				{
					row.put("timeStampDate", timestamp);
				}

				list.addItem(row);
	   		}
			availData._actualData = list;
		}
		catch (Exception e)
		{
			// The exception is held until the finally block has closed the connection, statement
			// and result set, and is rethrown afterwards, so resources are released on both paths.
			ex = e;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, result);
		}
		if (ex != null)
			throw ex;
		
		// This is reached only when no exception was thrown, so the flag always reflects a
		// completed read.
		availData._exceededMaxNumRows = (count > maxRows);

		return availData;
	}


	/**
	 * This method sorts the data.
	 *
	 * @param request   <code>HttpServletRequest</code> object which represent an user's request
	  * @param availData	The AvailData consisted of the database query results.
	 * @param sinceTime Stand for "Since"
	 * @param dataRefresh Whether the data has just been loaded
	 */
	private static void sortData(HttpServletRequest request, AvailData availData, String sinceTime,
			boolean dataRefresh)
	{
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
				request);
		GenDataObjectList list = availData._actualData;

		// Set the columnInfo object which is consisted of column label, column key, etc.
		ColumnInfo[] columnInfoArray = new ColumnInfo[4];
		columnInfoArray[0] = new ColumnInfo("AVAIL", mntrRB.getString("AVAIL"),
				new AvailabilityComparator(), true);

        columnInfoArray[1] = new ColumnInfo("TARGET",
                mntrRB.getString("TARGET"),
                new TargetNameComparator(), true);

		columnInfoArray[2] = new ColumnInfo(TYPE_COLUMN, mntrRB.getString("TYPE"),
				new TargetTypeComparator(), true);
		columnInfoArray[3] = new ColumnInfo("TimeColumn", sinceTime,
				new TimestampComparator("timeStampDate"), false);

		list.setColumnInfo(columnInfoArray);

		if (dataRefresh)
		{
			// (Specify sorted column: TimeStamp, Descending: ascend=false)
			// for default page.
			list.setSortState(3, false);
			availData._sorted = true;

			return;
		}

		// A cached list that is already sorted keeps its order. Only doSort clears this flag to
		// allow a new request to take effect.
		if (availData._sorted)
		{
			return;
		}

		// Get values which were set by the sort event handler.
		String sortValue = (String) request.getAttribute("value");
		String sortState = (String) request.getAttribute("state");

		if (sortValue != null)
		{
			// Type sorting runs on localized labels that are not stored by getActualData. These
			// are filled into each row just before sorting.
			if (TYPE_COLUMN.equals(sortValue))
			{
				setupSortingColumn(request, list, TYPE_COLUMN);
			}

			// Any state other than "ascending" is treated as descending. sort takes the inverted
			// flag, matching its use with "!ascending".
			if ((sortState != null) && (sortState.trim().length() > 0))
			{
				boolean ascending = false;

				if (sortState.equals("ascending"))
				{
					ascending = true;
				}

				list.sort(sortValue, !ascending);
			}
			else
			{
				list.sort(sortValue);
			}
		}
		else
		{
			// (Specify sorted column: TimeStamp, Descending: ascend=false)
			list.sort(3, false);
		}

		availData._sorted = true;
	}


	/**
	 * This method sets the column value for sorting
	 *
	 * @param request   <code>HttpServletRequest</code> object which represent an user's request
	 * @param actualDataList The list holding the actual data
	 * @param columnName The column to prepare
	 */
	private static void setupSortingColumn(HttpServletRequest request, GenDataObjectList actualDataList, String columnName)
	{
		if (columnName.equals(TYPE_COLUMN))
		{
			HashMap typeDisplayNames = new HashMap();

			// Check the actual data column and fill in the sorting column
			for (int i = 0; i < actualDataList.getMax(); i++)
			{
				DictionaryData row = (DictionaryData) actualDataList.getActualItem(i);
				String targetType = (String) row.selectValue(null, "targetType");

				// Labels are memoized per target type, so the lookup runs once per distinct type
				// rather than once per row.
				String typeDisplayName = (String) typeDisplayNames.get(targetType);

				if( typeDisplayName == null)
				{
					// Not found so get from target metadata
					typeDisplayName = (String) row.selectValue(null, "typeDisplayName");
					String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
					typeDisplayName = localizedType != null ? localizedType : typeDisplayName;

					// Save it for next time
					typeDisplayNames.put(targetType, typeDisplayName);
				}
				// Set the type name in the actual data
				row.put(TYPE_COLUMN, typeDisplayName);
			}
		}
	}


	/**
	 * This handles and renders display data for the page.
	 *
	 * @param servletContext The servletContext for the JSP
	 * @param request HttpServletRequest
	 * @param map		Map.
	 * @param availData		The AvailData consisted of the database query results.
	 */
	private static void setupDisplayData(ServletContext servletContext, HttpServletRequest request, Map map, AvailData availData)
	{
		Locale locale = NLSUtil.getClientLocale(request);

        // Get the IntegrationManager singleton instance.
        IntegrationManager integration = IntegrationManager.getInstance( servletContext );

		GenDataObjectList actualDataList = availData._actualData;
		GenDataObjectList displayList = new GenDataObjectList(true);
		displayList.useSpecifiedHeaderValue();
		availData._displayData = displayList;

		// Set the column information.
		ColumnInfo[] columnInfo = actualDataList.getColumnInfo();

		if (columnInfo != null)
		{
			displayList.setColumnInfo(columnInfo);
		}

		displayList.setSortState(actualDataList.getSortedColumnIndex(), actualDataList.isSortedColumnAscending());

		String value = (String) request.getAttribute("tableNavValue");
		int start = 0;
		boolean showAll = false;

		if (value == null)
		{
			// Without a navigation request, the stored 0-based start is turned into the 1-based
			// form used below. A first-time view has start 0 and so becomes 1.
			start = actualDataList.getStart() + 1;
		}
		else if (value.equals("all"))
		{
			// "all" leaves start at 0, so the paging branch is skipped and every row is rendered.
			showAll = true;
		}
		else
		{
			try
			{
				// Trying to catch the exception while getting the number value.
				start = Integer.parseInt(value);
			}
			catch (NumberFormatException e)
			{
				// A non-numeric value falls back to the default first block of 25 rows.
				start = 0;
			}
		}

		// The actual and the display data list.
		int listMaxSize = actualDataList.getMax();
		int counterStart = 0;
		// Without paging or "all", at most the first 25 rows are shown, or fewer if the list is
		// shorter.
		int counterEnd = (listMaxSize > 25) ? 25 : listMaxSize; // Default.

		if (start > 0)
		{
			// A start beyond the row count resets to the first row. For example, start 90 with 60
			// rows shows rows 1 to 25.
			if (start > listMaxSize)
			{
				counterStart = 0;
				actualDataList.setStart(0);
			}
			else
			{
				// The requested start is 1-based. For example, start 26 with 40 rows shows indexes
				// 25 to 39 and stores 25 as the list start.
				counterStart = start - 1;
				actualDataList.setStart(start - 1);
			}

			if (listMaxSize > counterStart + 25)
			{
				counterEnd = counterStart + 25;
			}
			else
			{
				counterEnd = listMaxSize;
			}
		}
		else if (showAll)
		{
			displayList.setShowAll(true);
			counterEnd = listMaxSize;
		}

		// Create a hash map for creating target URL.
		HashMap propMap = new HashMap();
		ContextUtil.setContext(propMap, map);

		// Prepare the data to be displayed.
		for (int i = counterStart; i < counterEnd; i++)
		{
			DictionaryData row = (DictionaryData) actualDataList.getActualItem(i);

			String targetName = (String) row.selectValue(null, "targetName");
			String targetType = (String) row.selectValue(null, "targetType");
			String typeDisplayName = (String) row.selectValue(null, "typeDisplayName");
			// currentStatusCode is always stored as a decimal string by getActualData, so this
			// parse does not fail on cached rows.
			int currentStatus = Integer.parseInt((String) row.selectValue(null, "currentStatusCode"));
			Timestamp timestamp = (Timestamp) row.selectValue(null, "timeStampDate");

			DictionaryData oneRow = new DictionaryData();
			oneRow.put("targetName", targetName);

			String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
			typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
			oneRow.put(TYPE_COLUMN, typeDisplayName);

			// Set the destination for the target.
			propMap.put("target", targetName);
			propMap.put("type", targetType);

            // Get the target home page for the target using target info from context map.
            String targetDest = integration.getTargetHomepageURL( servletContext, request, targetType, propMap );

            if (targetDest != null)
            {
                oneRow.put("targetDest", targetDest);
            }

			oneRow.put("currentStatusSrc", MetricUtil.getAvailShortIconDest(request, currentStatus));

			if (timestamp != null)
			{
				oneRow.put("timestamp", NLSUtil.getFormattedDate(locale, timestamp));
			}

			displayList.addItem(oneRow);
		}
	}


	/**
	 * This method sets data for refresh button icon.
	  *
	 * @param context       Is the wrapper for JSP pageContext and represents the complete rendering context
	 * @param namespaceURI  URI specifying the namespace of the component
	 * @param name          Name of the component
	 * @return DataObject   Refresh Button Data
	 */
	public static DataObject getRefreshButtonData(RenderingContext context, String namespaceURI,
			String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = (HttpServletRequest) bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "refresh");
		data.put("refreshUrl",
				PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, page.getName()),
						page.getProperties(), eventParams));
		data.put("refreshIcon",
				new StringBuilder().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());

		return data;
	}

	/**
	 * This method sets the status data for the header.
	  *
	 * @param context       Is the wrapper for JSP pageContext and represents the complete rendering context
	 * @param namespaceURI  URI specifying the namespace of the component
	 * @param name          Name of the component
	 * @return DataObject   DictionaryData associated with the status component
	 */
	public static DataObject getStatusData(RenderingContext context, String namespaceURI,
			String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		String status = (String) page.getProperty("curStatus");

		DictionaryData data = new DictionaryData();
		data.put("selectedStatus", status);

		return data;
	}


	/**
	 * This method returns the name of the cached object.
	  *
	 * @param  page  Page object
	 * @return       the name of the cached object.
	 */
	private static String getCachedObjectName(Page page)
	{
		// The cache name is made only from non-blank page properties. Two pages that differ only
		// in a blank versus a missing property therefore share one entry.
		Vector properties = new Vector();

		String target = (String) page.getProperty("target");
		String type = (String) page.getProperty("type");
		String status = (String) page.getProperty("curStatus");
		String searchName = (String) page.getProperty(SEARCH_PROPERTY);
		String recursive = (String) page.getProperty("recursive");
		String memberTargetType = (String)page.getProperty("mbrTgtType");

		if (target != null && target.trim().length() > 0)
		{
			properties.addElement("target");
		}

		if (type != null && type.trim().length() > 0)
		{
			properties.addElement("type");
		}

		if (status != null && status.trim().length() > 0)
		{
			properties.addElement("curStatus");
		}

		if (searchName != null && searchName.trim().length() > 0)
		{
			properties.addElement(SEARCH_PROPERTY);
		}

		if (recursive != null && recursive.trim().length() > 0)
		{
			properties.addElement("recursive");
		}

		if (memberTargetType != null && memberTargetType.trim().length() > 0)
		{
			properties.addElement("mbrTgtType");
		}
		
		return CacheUtil.getCachedObjectName(page, properties);
	}
}
