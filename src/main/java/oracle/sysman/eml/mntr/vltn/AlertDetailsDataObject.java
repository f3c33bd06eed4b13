/*
 * Builds and maintains the data for an alert details page, keyed by the severity GUID held in the
 * page properties. getAlertDetails queries the alert's metric labels, key values, annotation
 * history and acknowledgement state. It stores the resulting DictionaryData in the session cache
 * under "monitoring/alertDetails" plus that GUID and returns the cached copy on later renders. The
 * sort and goto handlers re-sort or re-page that cached list in place. The comment, acknowledge
 * and refresh handlers reset the entry so the data is queried again. RCA events are forwarded to
 * RCADetailsDataObject, and a sort that arrives before anything is cached reaches getAlertDetails
 * through request attributes.
 */
package oracle.sysman.eml.mntr.vltn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.rca.RCADetailsDataObject;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class AlertDetailsDataObject {
	
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(AlertDetailsDataObject.class);
	  
    private static String RCA_DEP_EVENT_SOURCE = "rcaDepTable";
    private static String RCA_ANA_DET_EVENT_SOURCE = "rcaAnalysisTable";
    private static String RCA_EVENT_SOURCE = "rcaTable";

	/**
	 * Saves a user comment on the alert, then returns a redirect to the alert details page built
	 * from the same page properties, so severityGuid carries over. Exactly one outcome flag is set
	 * on the request, except when the save reports failure, in which case none is.
	 */
	public static EventResult updateComment( BajaContext context, Page page, PageEvent event )
	{
		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String comment = event.getParameter("commentInput");
		String severityGuid = (String) page.getProperty("severityGuid");
		
		// A comment that is null, empty or only whitespace takes the else branch and sets
		// showEmptyCommentError.
		if (comment != null && comment.trim().length() != 0) {
                        // comment limit set to 4000
			if (comment.trim().length() > 4000) {
				request.setAttribute("showLongCommentError", Boolean.TRUE);
			} else {
				// The length limit is checked on the trimmed raw text, while the encoded form is
				// what gets saved.
				comment = MetricDetailUtil.getEncodedComment(comment);
				boolean successful = MetricDetailDataObject.saveComment(servletContext, request, severityGuid, comment);
				// Only a successful save resets the cache, so a failed save leaves the old cached
				// details in place.
				if (successful) {
					// clean the cached object
					CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
					String cacheName = "monitoring/alertDetails" + severityGuid;
					cacheMgr.resetCachedObject(session, cacheName);
                    request.setAttribute( "showSaveCommentSuccessful", Boolean.TRUE );
				} 
			}
		} else {
			request.setAttribute( "showEmptyCommentError", Boolean.TRUE );
		}
		return new EventResult( RedirectUtils.getRedirectPage( context, new Page( "monitoring/alertDetails", page.getProperties())));
	}
	
	/**
	 * Delegates to the RCA hide handler and re-renders the same page; the cached alert data is
	 * left as it is.
	 */
	public static EventResult doHide( BajaContext context, Page page, PageEvent event ) {
        RCADetailsDataObject.handleRcaAlertDetailsHideEvent(context, page, event);
		return new EventResult( page );
	}

	/**
	 * Delegates to the RCA show handler and re-renders the same page without touching the cached
	 * alert data.
	 */
	public static EventResult doShow( BajaContext context, Page page, PageEvent event ) {
        RCADetailsDataObject.handleRcaAlertDetailsShowEvent(context, page, event);
		return new EventResult( page );
	}

	/**
	 * Resets the cached alert details before the RCA refresh handler runs, so the next render of
	 * the page queries the database again.
	 */
	public static EventResult doRefresh( BajaContext context, Page page, PageEvent event ) {
		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String severityGuid = (String) page.getProperty("severityGuid");
		// clean the cached object
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "monitoring/alertDetails" + severityGuid;
		cacheMgr.resetCachedObject(session, cacheName);
		
        RCADetailsDataObject.handleRcaAlertDetailsRefreshEvent(context, page, event);
		
		return new EventResult(page);
	}

	/**
	 * Sorts the cached annotation list in place when one exists. Otherwise it passes the sort
	 * request to getAlertDetails as request attributes. The RCA sort handler is called first in
	 * both cases.
	 */
	public static EventResult doSort( BajaContext context, Page page, PageEvent event )
	{
		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		event.getParameter("source");
		String sortValue = event.getParameter("value");
		String sortState = event.getParameter("state");

        RCADetailsDataObject.handleRcaAlertDetailsSortEvent(context, page, event);
		
		String severityGuid = (String) page.getProperty("severityGuid");
		// look up the cached object
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "monitoring/alertDetails" + severityGuid;
		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
		if (cacheData != null) {
			GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
	        // With no column given, the sort falls back to column 0 (the timestamp column in
	        // getAlertDetails) in ascending order.
	        if (sortValue == null) {
	            sortValue = "0";
                sortState = "ascending";
	        }

	        int columnIndex = 0;
	        boolean ascending = false;
            try {
            	columnIndex = Integer.parseInt(sortValue);
            } catch (NumberFormatException nfe) {
            	columnIndex = 0;
            }
            // Any state other than exactly "ascending", including "descending" or a blank value,
            // leaves ascending false.
            if (sortState != null && sortState.trim().length() > 0) {
                if (sortState.equals("ascending"))
                    ascending = true;
            }
            if(list != null)
            {
                    // The second argument is the negation of ascending: "ascending" gives
                    // sort(col, false) and "descending" gives sort(col, true), the same convention
                    // getAlertDetails uses.
                    list.sort(columnIndex, !ascending);
                    // resetting start if cachedObject has multiple pages
                    if (list.getMax() > list.getBlockSize()) {
                            list.setStart(0);
                            cacheData.put("value", (list.getStart()+1) + "");
                    }
					// The column data is stored again after sorting, the same way getAlertDetails
					// stores it after its own sort.
					cacheData.put("column", list.getColumnData());
            }
		} else {
			// no cached data yet: pass the sort parameters on to getAlertDetails
			request.setAttribute("value", sortValue);
			request.setAttribute("state", sortState);
		}
		return new EventResult(page);
	}


	/**
	 * Moves the cached annotation list to another page or to show-all, then refreshes the paging
	 * fields the page reads. The event's source and value are also kept on the page properties,
	 * and the RCA goto handler runs before the list changes.
	 */
	public static EventResult doGoto( BajaContext context, Page page, PageEvent event )
	{
		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String startValue = event.getParameter("value");
		String eventSource = event.getParameter("source");
		page.setProperty("source", eventSource);
		page.setProperty("value", startValue);
		
		String severityGuid = (String) page.getProperty("severityGuid");
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        RCADetailsDataObject.handleRcaAlertDetailsGotoEvent(context, page, event);

		int start = 0;
		boolean showAll = false;
		// The literal value "all" switches to show-all and skips number parsing.
		if (startValue != null && startValue.equals("all")) {
			showAll = true;
		} else {
			try {
				// A null or non-numeric value makes parseInt throw NumberFormatException, which
				// leaves start at 0, so neither the page move nor show-all is applied.
				start = Integer.parseInt(startValue);
			} catch (NumberFormatException nfe) {
				start = 0;
			}
		}
		String cacheName = "monitoring/alertDetails" + severityGuid;
		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
		if(cacheData != null) {
			GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
			if(list != null) {
				// The value is 1-based while setStart is 0-based: a value of "11" sets start to
				// 10, and the displayed value is rebuilt as getStart()+1, giving "11" again.
				if (start > 0)
                                {
					list.setStart(start-1);
					list.setPieceMeal(true);
				} else if (showAll) {
					list.setShowAll(true);
				}
				// These are the same paging fields getAlertDetails sets when the list spans more
				// than one block, and they are rewritten here on every goto, including show-all.
				cacheData.put("blockSize", (list.getBlockSize()+""));
				cacheData.put("minValue", "1");
				cacheData.put("maxValue", (list.getMax()+""));
				cacheData.put("value", (list.getStart()+1) + "");
			}
		}
		return new EventResult(page);
	}
	/**
	 * Acknowledge alert
	 */
	public static EventResult acknowledgeAlert( BajaContext context, Page page, PageEvent event )
	{
		// Marks the alert acknowledged through the em_metric_ui.acknowledge_alert procedure,
		// commits, resets the cached details and redirects back to the details page. The cache
		// reset and redirect happen whether or not the database call succeeded.
		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession  session  = request.getSession();
		String targetType=(String) page.getProperty("type");
		String severityGuid = (String) page.getProperty("severityGuid");
		String targetName=  (String) page.getProperty("target");
		String user = LoginUtil.getUserName(request);
		
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
		ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try {
			conn = (OracleConnection) connSrv.getConnection(request);
			{
				// Acknowledge alert
				String query= "begin em_metric_ui.acknowledge_alert (  p_target_name => ? , "+
				"p_target_type => ? , "+
				"p_violation_guid => ? , "+
				"p_user => ? , "+
				"p_acknowledged => ? , "+
				"p_not_applicable => ? , "+
                "p_has_priv => ? , "+
                "p_ack_by => ? , "+
                "p_ack_when => ?);  end;";
				if (m_log.isDebugEnabled()) m_log.debug("query=" + query);
				stmt=(OracleCallableStatement)conn.prepareCall(query);
				// This procedure receives the GUID as RAW bytes built from its ASCII characters,
				// whereas getAlertDetails passes the same string through HEXTORAW in SQL.
				RAW sevGuid = new RAW(
						StringUtil.asciiStringToByteArray(severityGuid));
				int acknowledged = 0;
				int notApplicable = 0;
				int hasPriv = 0; 					// not used for the update acknowledge
				String acknowledgedBy = null;		// not used for the update acknowledge
				Timestamp acknowledgedWhen = null;	// not used for the update acknowledge
				
				stmt.clearParameters();
				// 1. targetName 2. targetType 3. severityGuid (RAW) and 4. user
				stmt.setString(1, targetName);
				stmt.setString(2,targetType);
				stmt.setRAW(3, sevGuid);
				stmt.setString(4,user);
				// 5. acknowledged(OUT), 6. notApplicable(OUT), 7. hasPriv(OUT) 8. acknowledgedBy(OUT), 9. acknowledgedWhen(OUT)
				stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
				stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
				stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
				stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(9, java.sql.Types.DATE);
				// All five trailing placeholders are registered as OUT parameters because the call
				// binds nine of them, but their values are not read here; getAlertDetails reads
				// the same set from get_acknowledge_details.
				stmt.execute();
			}
			// The commit runs only after execute returns normally; any exception skips it and goes
			// to the rollback.
			conn.commit();
		}
		catch(Exception e)
		{
			// Failures are only logged and rolled back, and nothing is reported to the page, so
			// the user sees the reloaded details without an error flag.
			m_log.error(e.getMessage(),e);
			try{
				if (conn != null) conn.rollback();
			}
			catch(SQLException sqle)
			{	
				m_log.error(sqle.getMessage(),sqle);
			}
			
		}
		finally{
			// The statement and connection are closed on both the success and failure paths.
			JDBCUtil.close(conn, stmt); 
		}
		// clean the cached object
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "monitoring/alertDetails" + severityGuid;
		cacheMgr.resetCachedObject(session, cacheName);
		return new EventResult( RedirectUtils.getRedirectPage( context, new Page( "monitoring/alertDetails", page.getProperties())));
	}

	/**
	 * Renders the alert details for the severityGuid page property. A cached object is returned at
	 * once. Otherwise the details come from one emd_mntr.get_alert_details call (a key value,
	 * three cursors and an execution id) plus one em_metric_ui.get_acknowledge_details call. The
	 * annotation list is then sorted and paged before the result is returned.
	 */
	public static DataObject getAlertDetails( RenderingContext context, String namespaceURI, String name )
	{
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = request.getSession();
		Page page  = BajaRenderingContext.getPage(context);
        ResourceBundle mntrRB = NLSUtil.getBundle( MntrResourceBundle.class.getName(), request);
		String targetType=  (String)page.getProperty("type");
		String pageName= (String) page.getProperty("pageName");
		String severityGuid = (String) page.getProperty("severityGuid");

		// set help
		Help.setHelpTopic(bajaContext, "alert_cs_alert_details");
        request.setAttribute("pageName", pageName);

		// check for cached object
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "monitoring/alertDetails" + severityGuid;
		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
		// On a cache hit the sort attributes on the request are ignored; doSort sets them only
		// when no cache exists.
		if (cacheData != null) {
			return cacheData;
		}

		String value = request.getParameter("value"); 
		page.getProperty("source");
		if (value == null) value = "";
		
		int valueIntVal  = 0;
		
		page.getProperty("pageType");
        DictionaryData data = new DictionaryData();
        GenDataObjectList list = new GenDataObjectList(true, 10);

        data.put("title", MntrUtil.getFormattedPageTitle(request, mntrRB.getString("ALERT_DETAILS")));
        
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
		ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		OracleCallableStatement ackStmt = null;
		boolean loaded = false;
		ResultSet metricInfo = null;
		ResultSet compositeKeyInfo = null;
		ResultSet alertCur = null;
		try {
			conn = (OracleConnection)connSrv.getConnection( request);

			{
				// Parameter 1 is the GUID; the OUT parameters are 2, the single key value, then 3
				// to 5, the metric column, composite key and annotation cursors, and 6, the
				// execution id.
				String query= "begin emd_mntr.get_alert_details(HEXTORAW(?),?,?,?,?,?); end;";	
				stmt=(OracleCallableStatement)conn.prepareCall(query);

				stmt.clearParameters();
				stmt.setString(1, severityGuid);
				stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(3, -10); // refcursor
				stmt.registerOutParameter(4, -10); // refcursor
				stmt.registerOutParameter(5, -10); // refcursor
				stmt.registerOutParameter(6, -2); // execution id
				stmt.execute();
				
				// key value
				String keyValue = stmt.getString(2);
				int numKeys = 0;
				String[] keyColumnLabels = new String[5];
				String[] keyColumnLabelsNLSId = new String[5];
				String[] keyValues = new String[5];
				
				String execution_id = stmt.getString(6);
				String execution_link = null;
				// A job results link is built only when the alert has an execution id, and it is
				// used only for CORRECTIVE_ACTION rows below.
				if (execution_id != null) {
					execution_link = ServletUtil.getServletContextPath(request, "jobs/results");
					HashMap pageParam = new HashMap();
					pageParam.put("execId", execution_id);					
					pageParam.put("runsOrExecutionsChoice", "exec");						
					execution_link = URLUtil.getURL(execution_link, pageParam );
				}
				
				// metric column info cursor
				metricInfo = stmt.getCursor(3);

				// Column positions are looked up once by name, so the cursor's column order does
				// not matter.
				int columnLabelIdx = metricInfo.findColumn("column_label");
				int columnLabelNLSIdIdx = metricInfo.findColumn("column_label_nlsid");
				int metricColumnIdx = metricInfo.findColumn("metric_column");
				int keyOrderIdx = metricInfo.findColumn("key_order");
				int numKeysIdx = metricInfo.findColumn("num_keys");
				
				while(metricInfo != null && metricInfo.next())
				{
						
					String columnLabel = metricInfo.getString(columnLabelIdx);
					String columnLabelNLSId = metricInfo.getString(columnLabelNLSIdIdx);
					String metColumn = metricInfo.getString(metricColumnIdx);
					int keyOrder = metricInfo.getInt(keyOrderIdx);
					// num_keys is read on every row, so the value left after the loop is the one
					// from the last row.
					numKeys = metricInfo.getInt(numKeysIdx);
					// populate the column labels
					
					if(metColumn != null && metColumn.trim().length()>0 && keyOrder == 0 ) { 
                        columnLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, columnLabel, columnLabelNLSId);
                        if(columnLabel != null) data.put("metricColumn", columnLabel);
                    }
					else if (numKeys == 1) 	{
						if (keyOrder == 1) {
							keyColumnLabels[0] = columnLabel;
							keyColumnLabelsNLSId[0] = columnLabelNLSId;
							keyValues[0] = keyValue;
						}
					}
					else if (numKeys > 1) {
						// For composite keys, labels go into the slot at key_order-1, so key_order
						// 3 fills slot 2; the arrays hold the five parts matching the
						// key_partN_value columns read below.
						if (keyOrder > 0) {
							keyColumnLabels[keyOrder-1] = columnLabel;
							keyColumnLabelsNLSId[keyOrder-1] = columnLabelNLSId;
						}
					}
				}
				
				// Composite key values come from cursor 4 only when the metric has more than one
				// key column.
				if (numKeys > 1) {

					// composite key values cursor
					compositeKeyInfo = stmt.getCursor(4);

					int[] keyIdx = new int[5];
					for (int i = 0; i<5; i++) {
						keyIdx[i] = compositeKeyInfo.findColumn("key_part" + (i+1) + "_value");
					}
	
					// Each cursor row overwrites all five value slots, so the values kept are
					// those of the last row.
					while(compositeKeyInfo != null && compositeKeyInfo.next()) {
						for (int i = 0; i<5; i++) {
							keyValues[i] = compositeKeyInfo.getString(keyIdx[i]); // get the key value parts
						}
					}
				}
				
				// One row is built per key part up to numKeys: with numKeys 2, slots 0 and 1
				// become two rows, and a null label or value is simply left out of its row.
				if (numKeys > 0) {
					GenDataObjectList keyList = new GenDataObjectList(false);
					for (int i = 0; i < numKeys; i++) {
						DictionaryData oneRow = new DictionaryData();

		                keyColumnLabels[i] = TargetMetricUtil.getLocalizedLabel(request, targetType, keyColumnLabels[i], keyColumnLabelsNLSId[i]);
                        if(keyColumnLabels[i] != null)
                            oneRow.put("keyColumnLabel", keyColumnLabels[i]);
                        if(keyValues[i] != null)
                            oneRow.put("keyValue", keyValues[i]);
						keyList.addItem(oneRow);
					}
					data.put("keyRow", keyList);
				}

				// annotations cursor
				alertCur = stmt.getCursor(5);

				int severityCodeIdx = alertCur.findColumn("severity_code");
				int timestampIdx = alertCur.findColumn("collection_timestamp");
				int annotationTypeIdx = alertCur.findColumn("annotation_type");
				int userNameIdx = alertCur.findColumn("user_name");
				int messageIdx = alertCur.findColumn("message");
				int messageNLSIdIdx = alertCur.findColumn("message_nlsid");
				int messageParamsIdx = alertCur.findColumn("message_params");

				// Each annotation row either becomes a history table row (no severity code) or
				// fills the page-level severity fields (severity code present).
				while(alertCur != null && alertCur.next())
				{

					String severityCode = alertCur.getString(severityCodeIdx);
					Timestamp timestamp = alertCur.getTimestamp(timestampIdx);
					String annotationType = alertCur.getString(annotationTypeIdx);
					String userName = alertCur.getString(userNameIdx);
					String message =  alertCur.getString(messageIdx);

					String messageNLSId =  alertCur.getString(messageNLSIdIdx);
					String messageParams =  alertCur.getString(messageParamsIdx);

					DictionaryData oneRow = new DictionaryData();
					if(userName == null) userName ="";
					// Rows without a severity code are user or system history entries, such as
					// comments, notifications, corrective actions and acknowledgements.
					if(severityCode == null)
					{
						if(annotationType == null)
							oneRow.put("annotationType", mntrRB.getString("COMMENT"));
						else
						{
							if(annotationType.trim().equals("NOTIFICATION"))
								oneRow.put("annotationType", mntrRB.getString("NOTIFICATION"));
							else if(annotationType.trim().equals("CORRECTIVE_ACTION"))
							{
								oneRow.put("annotationType", mntrRB.getString("CORRECTIVE_ACTION"));
								// Only corrective actions with a job execution get a link; both
								// the URL and the message are HTML-escaped because they are
								// concatenated into markup.
								if(execution_link != null) {
									message = "<span class=xh> <a href=\"" + escapeHtml(execution_link) + "\">" + escapeHtml(message) + "</a></span>";
								}
							}
							else if(annotationType.trim().equals("ACKNOWLEDGED"))
								oneRow.put("annotationType", mntrRB.getString("USER_ACTION"));
							else
								oneRow.put("annotationType", "");

						}
                        // raw timestamp used for sorting
                        oneRow.put("timeStampDate", timestamp);
						// The displayed timestamp is locale-formatted text, while the raw value
						// stored alongside it is what the timestamp comparator sorts on.
						oneRow.put("timestamp", oracle.sysman.emSDK.util.jdk.NLSUtil.getFormattedDate(bajaContext, timestamp));
						oneRow.put("userName", userName);
						oneRow.put("message", message);

						list.addItem(oneRow);
					}
					else
					{
						// A severity code that does not parse leaves -1, which is passed on to the
						// icon and label lookups.
						int sevCode = -1;
						try
						{
							sevCode = Integer.parseInt(severityCode);
						}
						catch (Exception e){
						}
						// These fields are page-level, so if several rows carry a severity code,
						// the last one read wins.
						data.put("severity", MetricUtil.getSeverityIconDest(request, sevCode));
						data.put("severityDesc", MetricUtil.getSeverityLabel(request, sevCode));
						data.put("timestamp", oracle.sysman.emSDK.util.jdk.NLSUtil.getFormattedDate(bajaContext, timestamp));
						data.put("userName", userName);
						// The severity message is localized from its NLS id and parameters, and a
						// null result is shown as an empty string.
						message=TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);
						if(message == null) message ="";
						data.put("message", message);
					}
				}
				// acknowledge details
				String acknowledgeQuery= "begin em_metric_ui.get_acknowledge_details (  p_target_name => ? , "+
				"p_target_type => ? , "+
				"p_violation_guid => ? , "+
				"p_user => ? , "+
				"p_acknowledged => ? , "+
				"p_not_applicable => ? , "+
                "p_has_priv => ? , "+
                "p_ack_by => ? , "+
                "p_ack_when => ?);  end;";
				if (m_log.isDebugEnabled()) m_log.debug("acknowledgeQuery=" + acknowledgeQuery);
				// The detail procedure uses the same nine-parameter signature as
				// acknowledge_alert, but here the OUT values are read back.
				ackStmt=(OracleCallableStatement)conn.prepareCall(acknowledgeQuery);
				RAW sevGuid = new RAW(
						StringUtil.asciiStringToByteArray(severityGuid));
				String targetName=  (String) page.getProperty("target");
				String user = LoginUtil.getUserName(request);
				int acknowledged = 0;
				// These starting values are overwritten by the OUT parameters once execute
				// succeeds.
				int notApplicable = 1;
				int hasPriv = 0;
				String acknowledgedBy = null;
				Timestamp acknowledgedWhen = null;
				
				ackStmt.clearParameters();
				// 1. targetName 2. targetType 3. severityGuid (RAW) and 4. user
				ackStmt.setString(1, targetName);
				ackStmt.setString(2,targetType);
				ackStmt.setRAW(3, sevGuid);
				ackStmt.setString(4,user);
				// 5. acknowledged(OUT), 6. notApplicable(OUT), 7. hasPriv(OUT) 8. acknowledgedBy(OUT), 9. acknowledgedWhen(OUT)
				ackStmt.registerOutParameter(5, java.sql.Types.NUMERIC);
				ackStmt.registerOutParameter(6, java.sql.Types.NUMERIC);
				ackStmt.registerOutParameter(7, java.sql.Types.NUMERIC);
				ackStmt.registerOutParameter(8, java.sql.Types.VARCHAR);
				ackStmt.registerOutParameter(9, java.sql.Types.DATE);
				ackStmt.execute();
				acknowledged = ackStmt.getInt(5);
				notApplicable = ackStmt.getInt(6);
				hasPriv = ackStmt.getInt(7);
				acknowledgedBy = ackStmt.getString(8);
				acknowledgedWhen = ackStmt.getTimestamp(9);
				// The Acknowledge action is offered only when the user has the privilege, the
				// alert is applicable and it is not yet acknowledged; any other combination hides
				// it.
				if ((hasPriv == 1) && (notApplicable == 0) && (acknowledged == 0)){
					data.put("showAcknowledge", Boolean.TRUE);
				} 
				else{
					data.put("showAcknowledge", Boolean.FALSE);
				}
				// Only an acknowledged value of exactly 1 counts as acknowledged; 0 or any other
				// value shows No with the not-available placeholder.
				if (acknowledged == 0) {
					data.put("acknowledged", mntrRB.getString("NO_BUTTON"));
					data.put("acknowledgedBy", mntrRB.getString("DATA_NOT_AVAILABLE_STRING"));
				}
				else if (acknowledged == 1) {
					// When the alert is acknowledged but no acknowledger is returned,
					// acknowledgedBy is left unset.
					if (acknowledgedBy != null) {
						data.put("acknowledgedBy", acknowledgedBy);
					}
					data.put("acknowledged", mntrRB.getString("YES_BUTTON"));
				}
				else {
					data.put("acknowledged", mntrRB.getString("NO_BUTTON"));
					data.put("acknowledgedBy", mntrRB.getString("DATA_NOT_AVAILABLE_STRING"));
				}
			} 
			// This is reached only if every step above completed, and it is the sole condition for
			// caching the result below.
			loaded = true;
		}
		catch(Exception e)
		{
			// Errors are only logged, so a failed query still yields a page with whatever fields
			// were filled before the failure; such a page is not cached.
			m_log.error(e.getMessage(),e);
		}
		finally{
			// The three cursors, the acknowledge statement, and then the main statement and
			// connection are closed on every path.
			JDBCUtil.close(metricInfo);
			JDBCUtil.close(compositeKeyInfo);
			JDBCUtil.close(alertCur);
			JDBCUtil.close(ackStmt);
			JDBCUtil.close(conn, stmt); 
		}
		// Set up info for sorting
		ColumnInfo[] columnInfoArray = new ColumnInfo[4];
		// The array order defines the column indexes that doSort and the sort attributes refer to:
		// 0 timestamp, 1 type, 2 administrator, 3 message.
		columnInfoArray[0] = new ColumnInfo(mntrRB.getString("TIMESTAMP"),new oracle.sysman.eml.mntr.util.TimestampComparator("timeStampDate"), false);
		columnInfoArray[1] = new ColumnInfo(mntrRB.getString("TYPE"),new oracle.sysman.eml.mntr.util.NamedStringComparator("annotationType"), true);
		columnInfoArray[2] = new ColumnInfo(mntrRB.getString("ADMINISTRATOR"),new oracle.sysman.eml.mntr.util.NamedStringComparator("userName"), true);
		columnInfoArray[3] = new ColumnInfo(mntrRB.getString("MESSAGE"),new oracle.sysman.eml.mntr.util.NamedStringComparator("message"), true);
		list.setColumnInfo(columnInfoArray);
		// see if there is any sort parameter
		String sortValue = (String) request.getAttribute("value");
		String sortState = (String) request.getAttribute("state");
		// These attributes are set only by doSort when no cached object existed; a non-numeric
		// column falls back to 0.
		if (sortValue != null) {
			int columnIndex = 0;
	        try {
	        	columnIndex = Integer.parseInt(sortValue);
	        } catch (NumberFormatException nfe) {
	        	columnIndex = 0;
	        }
	        if (sortState != null && sortState.trim().length() > 0) {
		        boolean ascending = false;
	            if (sortState.equals("ascending"))
	                ascending = true;
	            // As in doSort, "ascending" leads to sort(col, false), and any other non-blank
	            // state leads to sort(col, true).
	            list.sort(columnIndex, !ascending);
	        } else {
				// With a column but no state, the one-argument sort is used.
				list.sort(columnIndex);
	        }
		} else {
			// The default is the timestamp column with false as the flag, which matches an
			// ascending request under the convention above.
			list.sort(0, false);
		}
		
		data.put("column", list.getColumnData());
		data.put("row", list);
		// The paging fields are added only when the list holds more rows than one block; doGoto
		// keeps them up to date afterwards.
		if (list.getMax() > list.getBlockSize()) {
			data.put("blockSize", (list.getBlockSize()+""));
			data.put("minValue", "1");
			data.put("maxValue", (list.getMax()+""));
			data.put("value", (list.getStart()+1) + "");
		}
		
		// save the object into cache
		if (loaded) cacheMgr.setCachedObject(session, cacheName, data);
		
		return data;
	}

	/**
	 * Replaces the five HTML-special characters with entities and passes null through unchanged;
	 * for example, a<"b" becomes a&lt;&quot;b&quot;.
	 */
	private static String escapeHtml(String s) {
		if (s == null) return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
