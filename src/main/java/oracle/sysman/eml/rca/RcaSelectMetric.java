/*
 * Loads the metric columns of a dependent target from a stored database procedure. It keeps the
 * plain scalar columns and serves them as a sortable, paged table bean for a metric-selection
 * page. prepareMetricSelectionData builds the three column formats and headers, calls
 * getMetricsForType to fill the table, resets sorting and paging with setInitialState, and
 * publishes the instance as the request attribute selectMetricData. The static handleEvent finds
 * that instance in the session cache under the key from getCacheName and applies sort, goto,
 * MetricChanged, continue and cancel events to it. On continue, the chosen row's values are copied
 * into the query parameters and RcaMetricData takes over.
 */
package oracle.sysman.eml.rca;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Instances are kept in the session cache and changed in place by the static event handlers, so
 * every field below survives between requests of the same page.
 */
public class RcaSelectMetric implements RcaConstants
{
	/**
	 * Holds one DictionaryData row per displayable metric column, together with the column info
	 * and the sort and pager state.
	 */
	private GenDataObjectList selectMetricTable = null;	
	private GenDataObjectList metricTypesList = null;
	/**
	 * Three format entries that match the three ColumnInfo headers by position; it stays null
	 * until prepareMetricSelectionData runs.
	 */
	private GenDataObjectList columnFormats = null;	
	private GenDataObjectList columnHeader = null;
	private String destination; 
	
	/**
	 * The metric category parsed from the metricType query parameter; it falls back to 0 when
	 * parsing fails.
	 */
	private Integer currMetricType;
	/**
	 * Pager values: currentValue is 1-based, and maxValue is the row count at the last
	 * setInitialState.
	 */
	private Integer currentValue;
	private Integer minValue;
	private Integer maxValue;
	private boolean hasRows; 
	/**
	 * Set only when scope is 1, to the host name returned by the procedure.
	 */
	private String componentHostName;
	private Boolean defHostTests;
	
	private static final Category m_log = Category.getInstance(RcaSelectMetric.class);

	public RcaSelectMetric() {
		selectMetricTable = new GenDataObjectList();
		metricTypesList   = new GenDataObjectList();
	}
	
	public GenDataObjectList getSelectMetricTable() {
		return selectMetricTable;
	}
	
	public GenDataObjectList getColumnFormats() {
		return columnFormats;
	}
	
	public void setColumnHeader(GenDataObjectList x) {
		columnHeader = x;
	}
	
	public GenDataObjectList getColumnHeader() {
		return columnHeader;
	}
	
	public static String getSelected(PageInfo pageInfo, String id) {
		
		// Gives an empty string instead of null, so handleEvent can put the result into the params
		// unconditionally.
		Object value = getSelectedObj(pageInfo, id);
		return ((value == null )?"":(String)value);
	}

	private static Object getSelectedObj(PageInfo pageInfo, String id) {
		
		Map params = pageInfo.getQueryParams();
		// Keys carry the selected row's value, e.g. id "metricGuid" with selected "3" gives
		// "selectMetricTableName:metricGuid:3"; with no selection the key ends in "null" and the
		// lookup finds nothing.
		String key = "selectMetricTableName:"+id+":"+params.get("selectMetricTableName:selected");
		return params.get(key);
	}
	
	/**
	 * Order matters here: the column info must be set before the table is filled, and the table
	 * must be filled before setInitialState reads its size.
	 */
	public void prepareMetricSelectionData(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		
		ServletContext sc = pageInfo.getServletContext();
		
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		ResourceBundle mntrRB  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		int ncol = 3;
		columnFormats = new GenDataObjectList();
		DictionaryData colData;
		
		// Widths 50%, 10% and 40% add up to the full table width, one format each for metric,
		// thresholds and collection status.
		colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "50%");
      columnFormats.addItem(colData);
		
		colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "10%");
      columnFormats.addItem(colData);
      
      colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "40%");
      columnFormats.addItem(colData);
      
      ColumnInfo[] columnInfoArray = new ColumnInfo[ncol];
      
      // Only the metric column is sortable, compared on the "columnName" value of each row.
      columnInfoArray[0] = new ColumnInfo(rcaRB.getString("METRIC"), new NamedStringComparator("columnName"), true);
      columnInfoArray[1] = new ColumnInfo(mntrRB.getString("THRESHOLDS"), null, false);
      columnInfoArray[2] = new ColumnInfo(mntrRB.getString("COLLECTION_STATUS"), null, false);
      
      selectMetricTable.setColumnInfo(columnInfoArray);
		
		getMetricsForType(pageInfo);
		
		setInitialState();
		
		// Published before the destination is set, so the page sees this very object.
		request.setAttribute("selectMetricData", this);
		
		setDestination(RcaSelectMetric.buildDestination(pageInfo));
	}
	
	
	/**
	 * Runs the stored procedure for the current target, category and scope, and rebuilds
	 * selectMetricTable from the cursor it returns.
	 */
	public void getMetricsForType(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext sc = pageInfo.getServletContext();

		OracleConnection conn = null;
		ResourceBundle mntrRB  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		OracleCallableStatement stmt = null;
		ResultSet metricsCur = null;

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
				sc, ConnectionService.class.getName());

		try {

			String serviceName   =  request.getParameter("target");
			String serviceType   =  request.getParameter("type");
			String targetName    =  request.getParameter("depTarget");
			String targetType    =  request.getParameter("depType");
			
			//we have to rely on the query Params here.
			Map params = pageInfo.getQueryParams();					
			String categoryType  =  (String) params.get("metricType");
			int scope = RcaFaultTestMainData.getTestScope(pageInfo);
			int type = 0;
			// A missing or non-numeric metricType, including null, throws a RuntimeException that
			// is swallowed here, so type stays 0.
			try {
				type = Integer.parseInt(categoryType);
			}catch (RuntimeException nfe){
				//if problem parsing the type, then just default to 0 ("Numbers")
			}
			
			currMetricType = new Integer(type);
			// Cleared first, so a MetricChanged event replaces the rows instead of adding to them.
			selectMetricTable.clear();			
			
			// Inputs are target name, target type, category and scope; outputs are a result cursor
			// and a VARCHAR that carries a host name.
			String query =
				"begin mgmt_rca.get_metrics_for_type(?,?,?,?,?,?); end;";
		
			conn = (OracleConnection) connSrv.getConnection(request);
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1,targetName);
			stmt.setString(2,targetType);
			stmt.setInt(3,type);
			stmt.setInt(4,scope);
			stmt.registerOutParameter(5,OracleTypes.CURSOR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			
			stmt.execute();
			
			// These two values, not the dependent target, drive label localization and the
			// server-generated check below.
			String testTargetType = targetType;
			String testTargetName = targetName;
			// scope 1: tests run against the component's host
			if (scope == 1) {
				testTargetType = "host";
				testTargetName = stmt.getString(6);
				setDefHostTests(Boolean.TRUE);
				setComponentHostName(testTargetName);
			}else{
				setDefHostTests(Boolean.FALSE);
			}
			
			// Timestamps are shown in the requester's locale, in the medium date and time style.
			DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, request.getLocale());
			// status and timestamp live outside the loop and carry across cursor rows. For
			// example, a table row with an error timestamp sets STS_COLLECTION_ERROR, and every
			// later scalar row shows that error until the next table row resets it.
			String status = null;
			String timestamp = null;
			boolean hasKeyColumn = false;

			final String PAGE_TYPE = "METRIC_DETAILS";
			int setCount = 0;
			int columnCount = 0;
			
			metricsCur = (ResultSet)stmt.getCursor(5);
			while (metricsCur.next())
			{
				// A metric counts as transposed only when IS_TRANSPOSED equals 1.
				boolean transposed = metricsCur.getInt("IS_TRANSPOSED") == 1;
				String transKey = metricsCur.getString("TRANS_KEY");
				String metricName = metricsCur.getString("METRIC_NAME");
				String metricColumn = metricsCur.getString("METRIC_COLUMN");
				String keyColumn = metricsCur.getString("KEY_COLUMN");		
				String metricLabel = metricsCur.getString("METRIC_LABEL");
				String columnLabel = metricsCur.getString("COLUMN_LABEL");
				int metricType = metricsCur.getInt("METRIC_TYPE");
				
				String warningThr = metricsCur.getString("WARNING_THRESHOLD");
				
				String criticalThr = metricsCur.getString("CRITICAL_THRESHOLD");
				
				Timestamp errT = metricsCur.getTimestamp("ERR_TIMESTAMP");
				Timestamp collectionT = metricsCur.getTimestamp("COLLECTION_TIMESTAMP");
				int usageType = metricsCur.getInt("USAGE_TYPE");
				String metricGuid = metricsCur.getString("METRIC_GUID");
				int keyOrder = metricsCur.getInt("KEY_ORDER");
				
				// the error timestamp is ignored for transposed metrics
				String errTS = (errT != null && !transposed) ? dateFormat.format(errT) : null;
				String collectionTS = collectionT != null ? dateFormat.format(collectionT) : null;
				
				// Since && binds tighter than ||, a row is skipped when it is the Response/Status
				// pair, or when its usage type is 5 or 6.
				if (metricName.equals("Response") && metricColumn.equals("Status") || usageType == 5 ||  usageType == 6){
					//skip the Response Status metric and usage types 5 and 6
					continue;
				}else{
					DictionaryData data = new DictionaryData();
					// These keys are the ids that getSelected reads back in handleEvent's continue
					// branch.
					data.put("metricName", metricName);   // internal metricName for finding related metrics.
					data.put("metricGuid", metricGuid);   // internal metric_guid
					data.put("metricCol", metricColumn);  // internal metric column Id
					data.put("metricType", Integer.toString(metricType));  // metric type
					if (transposed) {
						data.put("transKey", transKey);
					}

					// Set metricLabel to be the localized label
					String metricLabelNLSId = metricsCur.getString("metric_label_nlsid");
					metricLabel = TargetMetricUtil.getLocalizedLabel(request, testTargetType, metricLabel, metricLabelNLSId);

					// Set columnLabel to be the localized label				
					String columnLabelNLSId = metricsCur.getString("column_label_nlsid");
					// A transposed metric shows its TRANS_KEY as the column label instead of a
					// localized column name.
					if (!transposed) {
						columnLabel = TargetMetricUtil.getLocalizedLabel(request, testTargetType, columnLabel, columnLabelNLSId);
					}else{
						columnLabel = transKey;
					}

					getMetricTypeString(metricType);
					// Combination of Metric label and Column label
					data.put("columnName", metricLabel+" > "+ columnLabel);

					boolean showMetric = false;
					// 2: table, 5: repository table
					if (metricType == 2 || metricType == 5) {
						setCount = 0;
						columnCount = 0;
						if (errTS != null && errTS.trim().length() > 0) {
							status = "STS_COLLECTION_ERROR";
							timestamp = errTS;
						}else{
							status = null;
							timestamp = null;
						}
					}else{
						// 0: number, 1: string, 6: repository number, 7: repository string
						if (keyOrder <= 0 && (metricType == 0
								|| metricType == 1
								|| metricType == 6
								|| metricType == 7)) {
							showMetric = true;
							String threshold = null;
							
							// A threshold counts as set if either the warning or the critical
							// value is non-blank.
							if ((warningThr != null && warningThr.trim().length() > 0)
									||
									(criticalThr != null && criticalThr.trim().length() > 0)){
								threshold = "THR_SET";
								setCount++;
							}else{
								threshold = "THR_NOT_SET";
							}
							columnCount++;
							
							// On the first known good collection, keep track of the status
							if (status == null) {
								// Only use valid timestamps
								if (collectionTS != null && collectionTS.trim().length() > 0) {
									// Set when the latest collection attempt succeeded
									status = "STS_LAST_COLLECTED";
									timestamp = collectionTS;
								}
							}
							
							// When the mode is 1 and the column qualifies, the shared status is
							// overwritten. Later rows keep STS_SERVER_GENERATED even if they don't
							// qualify, because a status that is not null is never recomputed.
							if (DatabeanBase.getMode(sc) == 1 && 
								DatabeanBase.qualify("AWR", sc, request, testTargetType, testTargetName, metricName, metricColumn, 2, DatabeanBase.getMode(sc), false)) {
								
								// Override the last status
								status = "STS_SERVER_GENERATED";
							}
							
							// Formatted into localized text now, so the page only reads ready
							// strings.
							data.put("collectionStatus", getCollectionStatus(mntrRB, status, timestamp));
							
							data.put("threshold", mntrRB.getString(threshold));
						}					
					}					
					
					if (showMetric)
					{
						selectMetricTable.addItem(data);
					}					
				}
			}
			
			// Updated only on success; after an exception it keeps its earlier value.
			hasRows = selectMetricTable.getMax() > 0;
			
		} catch (Throwable t) {
			ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
			String[] args = { t.toString() };
			RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");
			// The stack trace is logged only when debug logging is enabled.
			if (m_log.isDebugEnabled()) {
				m_log.error(t.getMessage(), (Throwable)t);
			}
		} finally {
			// The cursor is closed first, then the statement and connection, on both the success
			// and the failure path.
			JDBCUtil.close(metricsCur);
			JDBCUtil.close(conn, stmt);
		}

	}
	
	/**
	 * A null status gives the not-collected text. Any other key is used as a message pattern with
	 * the timestamp as {0}, except the server-generated key, which is looked up without a
	 * timestamp.
	 */
	private static String getCollectionStatus(ResourceBundle mntrRB, String status, String timestamp) {
		boolean collectionError = false;
		if (status == null) {
			status = mntrRB.getString("STS_NOT_COLLECTED");
		}
		else {
			// The last collection attempt failed
			if (status.equals("STS_COLLECTION_ERROR")) {
				collectionError = true;
			}
			
			// ToolTip for server generated data has no timestamp
			if (status == "STS_SERVER_GENERATED") {
				status = mntrRB.getString(status);
			}
			else {
				status = MessageFormat.format (mntrRB.getString(status), new Object[] {timestamp});
			}
		}
		return status;
	}
	
	/**
	 * Maps a numeric metric type code to a display name; codes outside 0 to 10 give, e.g., 12 →
	 * "Unknown (12)".
	 */
	private static String getMetricTypeString(int metricTypeInt){
		
		switch (metricTypeInt){
		case 0:
			return "Number";		
		case 1:
			return "String";		
		case 2:
			return "Table";	
		case 3:
			return "Raw";	
		case 4:
			return "External";	
		case 5:
			return "Repos Table";	
		case 6:
			return "Repos Number";	
		case 7:
			return "Repos String";	
		case 8:
			return "Repos Event";	
		case 9:
			return "CLOB";	
		case 10:
			return "BLOB";	
		default:
			return "Unknown (" + metricTypeInt + ")";		
		}
	}
	
	public void setDestination(String x) {
		destination = x;
	}
	
	public void setInitialState() {
		// Resets the sort to column 0 ascending and the pager to the first row. It keeps the
		// currMetricType that getMetricsForType stored, defaulting it to 0 when none was stored.
		selectMetricTable.setSortState(1,true);
		selectMetricTable.sort(0,true);
		selectMetricTable.setStart(0);
		currentValue = new Integer(1);
		minValue = new Integer(1); 
		// maxValue is the row count, so the pager range runs from 1 to the number of shown
		// metrics.
		maxValue = new Integer(selectMetricTable.getMax());
		columnHeader = (GenDataObjectList) selectMetricTable.getColumnData();
		if (currMetricType == null) currMetricType = new Integer(0);
	}
	
	public String getDestination() {
		return destination;
	}
		
	/**
	 * A non-null event other than cancel with no cached bean means the session entry is gone, so
	 * the error page is shown. A null event only resets the cached bean's sort and pager. sort,
	 * goto and MetricChanged change the cached bean and then reach the final return.
	 */
	public static PageForward handleEvent(PageInfo pageInfo, String event)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext sc = pageInfo.getServletContext();
		ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(sc, CacheManager.class.getName());
		RcaSelectMetric cacheData = (RcaSelectMetric) cacheMgr.getCachedObject(session, getCacheName(pageInfo) );
		
		if ( event != null && cacheData == null && !event.equals("cancel") ){
			RcaUtil.setErrorMsg(request,"Timeout error", new String[] {rcaRB.getString("PAGE_TIMEOUT_MSG")}, "error");
			RcaUtil.setErrorBar(request, RcaFaultTestMainData.buildDestination(pageInfo));
			pageInfo.setFileName("rca/rcaErrorPage");
			return null;
		}
		
		else if (event == null){
			if ( cacheData != null ) cacheData.setInitialState();

		}else if ( event.equals("sort")){
			handleSort(cacheData,request);

		}else if ( event.equals("goto")){
			handleGoTo(cacheData,request);

		}else if ( event.equals("MetricChanged")){
			// Re-reads the metricType query parameter, so the new category must already be in the
			// query params.
			cacheData.getMetricsForType(pageInfo);
		
		//load the new data into the session
		}else if (event.equals("continue")){
			// Marks the request as starting a new record for the next page.
			request.setAttribute("newRecord", "true");
			Map params = pageInfo.getQueryParams();
			//the metric Name 
			params.put("metric", RcaSelectMetric.getSelected(pageInfo,"metricName"));

			//this will be the metric Column Name
			params.put("metricCol", RcaSelectMetric.getSelected(pageInfo,"metricCol"));
			
			//this will be the named column
			params.put("columnName", RcaSelectMetric.getSelected(pageInfo,"columnName"));
			
			//this will be the raw metric_guid
			params.put("metricGuid", RcaSelectMetric.getSelected(pageInfo,"metricGuid"));
			
			//the metric type 
			params.put("metricType", RcaSelectMetric.getSelected(pageInfo,"metricType"));
						
			//run the metricData Thing to load the eventData
			RcaMetricData rcaMetricData = new RcaMetricData();
			
			// For a non-transposed row no transKey was stored, so the empty string is passed.
			rcaMetricData.prepareMetricData(pageInfo, RcaSelectMetric.getSelected(pageInfo,"transKey") );				
			PageForward pageForward = new PageForward(rcaMetricData.getDestination(), true);
			return pageForward;
			
		//return from where we were. nothing was loaded to the session, nothing was set
		}else if (event.equals("cancel")){
			// Cancel delegates with a null event and never touches this bean, so the cache entry
			// is left as it was.
			return RcaFaultTestMainData.handleEvent(pageInfo,null);

		}

		// Returns null when the select page itself is being rendered, and otherwise redirects to
		// it.
		return "rca/selectMetric".equals(pageInfo.getFileName()) ? null : new PageForward(buildDestination(pageInfo), true);
	}

	public static void handleSort(RcaSelectMetric cacheData, HttpServletRequest request) {
		
		String sortValue = request.getParameter("value");
		String sortState = request.getParameter("state");				
		GenDataObjectList list =  cacheData.getSelectMetricTable();
		
		// Resets to the first row, because a new sort order makes the old page position
		// meaningless.
		RcaUtil.sort(list,sortState,sortValue);
		cacheData.setCurrentValue(new Integer(1));
		cacheData.setColumnHeader((GenDataObjectList) list.getColumnData());
	}
	
	public static void handleGoTo(RcaSelectMetric cacheData, HttpServletRequest request) {
		
		String navValue = request.getParameter("value");
		GenDataObjectList list =  cacheData.getSelectMetricTable();
		
		RcaUtil.navigate(list, navValue);
		// The list start is 0-based and the pager value is 1-based, e.g. start 10 gives
		// currentValue 11.
		cacheData.setCurrentValue(new Integer(list.getStart()+1));
		cacheData.setColumnHeader((GenDataObjectList) list.getColumnData());
	}
	
	public static void refresh(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		
		ServletContext sc = pageInfo.getServletContext();

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				sc, CacheManager.class.getName());
		
		// After removal, the next handleEvent call with a non-null event other than cancel finds
		// no bean and shows the timeout error.
		cacheMgr.removeCachedObject(session, getCacheName(pageInfo) );
	}
	
	/**
	 * The key joins the four request parameters without separators and adds ":" plus the scope.
	 * For example "s1","st","t1","h1" with scope "1" gives "rca/selectMetrics1stt1h1:1"; missing
	 * values appear as "null".
	 */
	public static String getCacheName(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		
		String serviceName   =  request.getParameter("target");
		String serviceType   =  request.getParameter("type");
		String targetName    =  request.getParameter("depTarget");
		String targetType    =  request.getParameter("depType");	
		String scope = (String) pageInfo.getQueryParams().get("scope");
		return "rca/selectMetric" + serviceName + serviceType
			+ targetName + targetType + ":" + scope;
	}
	
	public void setCurrentValue(Integer x) {
		currentValue = x;
	}
	
	public Integer getCurrentValue() {
		return currentValue;
	}
	
	public void setMinValue(Integer x) {
		minValue = x;
	}
	
	public Integer getMinValue() {
		return minValue;
	}
	
	public void setMaxValue(Integer x) {
		maxValue = x;
	}
	
	public Integer getMaxValue() {
		return maxValue;
	}	
	public static String buildDestination(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext sc = pageInfo.getServletContext();
		// The page properties are copied so that adding scope doesn't change pageInfo, and so
		// scope survives the redirect back to this page.
		Map prop = new HashMap(pageInfo.getProperties());
		if (pageInfo.getQueryParams().get("scope") != null) {
			prop.put("scope", pageInfo.getQueryParams().get("scope"));
		}

		String consoleServletPath = EMServletUtil.getConsoleServletPath(sc)+"/";		
		String dest;
		// The URL is built from the context path and servlet path of the current request plus the
		// fixed page name.
		dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "rca/selectMetric", prop, null);
		return dest;
	}
	
	public void setMetricTypesList(GenDataObjectList x) {
		metricTypesList = x;
	}
	
	public GenDataObjectList getMetricTypesList() {
		return metricTypesList;
	}
	
	public void setCurrMetricType(Integer x) {
		currMetricType = x;
	}
	
	public Integer getCurrMetricType() {
		return currMetricType;
	}
	/**
	 * Set from selectMetricTable's row count in getMetricsForType; a failed load leaves the old
	 * value.
	 */
	public void setHasRows(boolean x)
	{
		hasRows = x; 
	}
	public boolean isHasRows()
	{
		return hasRows;
	}
	
	public void setComponentHostName(String x)
	{
		componentHostName = x; 
	}
	
	public String getComponentHostName()
	{
		return componentHostName;
	}
	
	/**
	 * TRUE when the tests run against the component's host (scope 1), FALSE otherwise, and null
	 * before the first load.
	 */
	public void setDefHostTests(Boolean x)
	{
		defHostTests = x;
	}
	
	public Boolean getDefHostTests()
	{
		return defHostTests;
	}
}
