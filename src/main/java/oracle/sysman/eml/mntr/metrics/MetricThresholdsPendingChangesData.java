/*
 * Backs a page that lists metric-threshold jobs still pending for one target, in two tables: jobs
 * whose source is the page's target and jobs whose destination is that target. Each table is
 * loaded either from a per-session cache entry keyed by the page's target, re-sorted with any
 * stored sort column and state, or by calling a repository stored procedure whose cursor rows
 * become a sorted, paged GenDataObjectList that is then cached. The page template reads headers,
 * instruction text, column headers, column formats, paging bounds and row data through the public
 * getters. Because the table-data fields start as null, the paging getters need the matching
 * getPendingJobs method to have run first. Errors switch the node value from "okNode" to "errNode"
 * and fill a localized error message.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricThresholdsPendingChangesData implements Constants {

	/**
	 * Shared by all instances; debug messages are built only when debug logging is enabled.
	 */
	private static final Category m_log = 
			Category.getInstance(MetricThresholdsPendingChangesData.class);
	
	private HttpServletRequest 	m_request 						= null;
	private ServletContext 		m_context 						= null;
	private HttpServletResponse	m_response						= null; 
	private HttpSession 		m_session 						= null;
	private String 				m_contextPath					= null;	
	private String				m_consoleServletPath			= null;
	private Map					m_properties					= null;
	private Map					m_queryParams					= null;
	private Map					m_map							= null;
	private ResourceBundle    	m_mntrBundle					= null;
	private ResourceBundle    	m_commonBundle					= null;
	
	private String				m_targetName					= null;
	private String				m_targetType					= null;
	private String 				m_mode							= null;
	
	private String				m_pendingJobsToTargetTableHeader 	= null;
	private String				m_pendingJobsFromTargetTableHeader 	= null;
	private String  			m_pendingJobsToTargetTableText		= null;
	private String				m_pendingJobsFromTargetTableText	= null;
	
	/**
	 * Starts as "okNode" and is switched to "errNode" by the load and table-building methods when
	 * the repository call or result reading fails.
	 */
	private String				m_nodeValue						= null;
	/**
	 * Stays null unless a load fails; it then holds the localized error text with the failure
	 * reason.
	 */
	private String				m_errorMessage					= null;
	private String				m_okButtonDestination			= null;
	
	/**
	 * Each table field, once set, is a DictionaryData whose single "tableDataKey" entry holds the
	 * GenDataObjectList of rows; the column-header and paging getters unwrap it through that key.
	 */
	private DataObject			m_pendingJobsToTargetTableData 	= null;
	private DataObject			m_pendingJobsFromTargetTableData = null;
    /**
     * Rebuilt by each column-format getter, so it holds whichever format list was asked for last.
     */
    private GenDataObjectList 	m_columnFormatsData 			= null;
	
	/**
	 * Keys inside the HashMap stored in the session cache under getCacheName; one map can hold
	 * both tables' row lists and their sort settings.
	 */
	protected static final String PENDING_JOBS_FROM_TARGET_KEY 			= "pendingJobsFromTarget";
	protected static final String PENDING_JOBS_TO_TARGET_KEY 			= "pendingJobsToTarget";
	/**
	 * Sort values are read as strings and parsed as integers; sort states are compared with
	 * "ascending".
	 */
	protected static final String PENDING_JOBS_FROM_TARGET_SORT_VALUE_KEY 	= "sortValueFrom";
	protected static final String PENDING_JOBS_FROM_TARGET_SORT_STATE_KEY 	= "sortStateFrom";
	protected static final String PENDING_JOBS_TO_TARGET_SORT_VALUE_KEY 	= "sortValueTo";
	protected static final String PENDING_JOBS_TO_TARGET_SORT_STATE_KEY 	= "sortStateTo";
	
	/**
	 * Constructor. Requires a PageInfo object as a parameter
	 * @param pageInfo
	 */
	public MetricThresholdsPendingChangesData(PageInfo pageInfo){	
		
		// Everything the getters need comes from the PageInfo here, so an instance serves one
		// request and session.
		m_request				 	= pageInfo.getServletRequest();
		m_context                 	= pageInfo.getServletContext();
		m_response					= pageInfo.getServletResponse();
		m_session 					= m_request.getSession();
		m_properties               	= pageInfo.getProperties();
	    m_queryParams 		   	   	= pageInfo.getQueryParams();
	    // Page context derived from the PageInfo properties.
	    m_map					   	= ContextUtil.getContext(m_properties);	
	    // A trailing slash is appended to both paths so later code can append relative resource
	    // and servlet paths directly.
	    m_contextPath				= EMServletUtil.getContextPath(m_context) + "/";
	    m_consoleServletPath		= EMServletUtil.getConsoleServletPath(m_context) + "/";
		// Both resource bundles are resolved for the current request, so labels and messages
		// follow the client's language.
		m_mntrBundle                = NLSUtil.getBundle((MntrResourceBundle.class).getName(),
				m_request);
		m_commonBundle                = NLSUtil.getBundle((CommonResourceBundle.class).getName(),
				m_request);
	    
	    // Target name and type come straight from the "target" and "type" request parameters and
	    // may be null if absent.
	    m_targetName = (String)((HttpServletRequest) m_request).getParameter("target");
	    m_targetType = (String)((HttpServletRequest) m_request).getParameter("type");
        		    
	    m_nodeValue = "okNode";
	    
	    if (m_log.isDebugEnabled()){
	    	m_log.debug("PENDING CHANGES PAGE - m_targetName = " + m_targetName);
	    	m_log.debug("PENDING CHANGES PAGE - m_targetType = " + m_targetType);
	    	m_log.debug("PENDING CHANGES PAGE - m_mode = " + m_mode);
	    }

	}
	
	/**
	 * Returns "okNode" unless a load failed, in which case it is "errNode".
	 */
	public String getNodeValue(){
		return m_nodeValue;
	}
	
	public String getErrorMessage(){
		return m_errorMessage;
	}
	
	public String getTargetName(){
		// Null is turned into an empty string so callers never receive null; the same holds for
		// getTargetType and getMode.
		if (m_targetName == null){
			return "";
		}
		else {
			return m_targetName;
		}
	}
	
	public String getTargetType(){
		if (m_targetType == null){
			return "";
		}
		else {
			return m_targetType;
		}
	}
	
	public String getMode(){
		if (m_mode == null){
			return "";
		}
		else {
			return m_mode;
		}
	}

	/**
	 * Creates the CacheManager key to uniquely identify each target
	 * from which new jobs are going to get data 
	 * @param targetName - target name 
	 * @param targetType - target type
	 */
	protected static String getCacheName(String targetName, String targetType)
	{
		// Joins a fixed prefix, the name and the type with "|"; for example name "host1" and type
		// "typeA" give "monitoring/metricThresholdsPendingChanges|host1|typeA", and a null name is
		// concatenated as the text "null".
		return "monitoring/metricThresholdsPendingChanges|"+
		targetName +"|" +
		targetType;
		
	}
	
	// Picks up the timestamp to be displayed on the page.
	public String getTimestamp() {
		// Formats the current moment each time it is called, so repeated calls can differ.
		String timestamp =  NLSUtil.getFormattedDate(m_context, m_request, new Date());
		return timestamp;
	}
	
	// Retrieves the header string for the table that lists all of the pending jobs
	// to the current target
	public String getPendingJobsToTargetTableHeader(){
		// Substitutes the current target name as the first message argument; MessageFormat prints
		// a null name as "null". The three getters below follow the same pattern with other bundle
		// keys.
		return MessageFormat.format(m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_HEADER"), m_targetName);
	}
	
	// Retrieves the header string for the table that lists all of the pending jobs
	// from the current target
	public String getPendingJobsFromTargetTableHeader(){
		return MessageFormat.format(m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_HEADER"), m_targetName);
	}
	
	// Retrieves the instruction text string for the table that lists all of the pending jobs
	// to the current target
	public String getPendingJobsToTargetTableText(){
		return MessageFormat.format(m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_TEXT"), m_targetName);
	}
	
	// Retrieves the instruction text string for the table that lists all of the pending jobs
	// from the current target
	public String getPendingJobsFromTargetTableText(){
		return MessageFormat.format(m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_TEXT"), m_targetName);
	}
	
	// Retrieves the destination to return to when the OK button is pressed
	public String getOKButtonDestination(){
		// Rebuilds the URL on every call and also stores it in m_okButtonDestination before
		// returning it.
		String pageName 	= "";
		Map pageProperties 	= null;
		Map queryParameters = null;
  
    	pageProperties = new HashMap(2);
    	pageProperties.put("target", m_targetName);
    	pageProperties.put("type", m_targetType);
    	
    	queryParameters = new HashMap(1);
    	queryParameters.put("event", "doLoad");
    	
    	// Targets the manage-metrics page for the same target and type, with event "doLoad",
    	// prefixed by the console servlet path.
    	m_okButtonDestination = m_consoleServletPath +
    		URLUtil.getUixURL(
    				m_request, 
    				m_response,
    		        m_context,
    				"monitoring/manageMetrics",
    				pageProperties,
    				queryParameters);
    	
		if (m_log.isDebugEnabled()){
			m_log.debug("In MetricThresholdsPendingChangesData, m_okButtonDestination = " + 
					m_okButtonDestination);
		}
		
    	return m_okButtonDestination;
	}
	
	/**
	 *  Retrieves the source for the view details Icon
	 */
	public String getViewDetailsIconSource(){
		// Relative to the context path that already ends with "/".
		return m_contextPath + "images/eyeglasses.gif";
	}

	/**
	 * Defines six columns in display order: submitter, destination target, agent, start date, run
	 * status and view details; the order must match the six entries from
	 * getPendingJobsFromTargetTableColumnFormats.
	 */
	private void populateFromTargetTableHeaderData(
			GenDataObjectList tableData) {
		
		// A null list is left alone.
		if (tableData == null) return;
		
		int numColumns = 6;
		
		ColumnInfo columnDefinitions[] = new ColumnInfo[numColumns];
	    
	    int column = 0;
	    
	    // Each ColumnInfo pairs a localized label with a comparator on the row key it sorts by;
	    // the row keys match those written by createPendingJobsFromTargetTable.
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("SUBMITTED_BY"),
	    		new NamedStringComparator("jobOwner"),
	    		false);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("DESTINATION_TARGET"),
	    		new NamedStringComparator("targetName"),
	    		true);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("AGENT"),
	    		new NamedStringComparator("agent"),
	    		true);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("START_DATE"),
	    		new TimestampComparator("timeStamp"),
	    		false);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("RUN_STATUS"),
	    		new NamedStringComparator("runStatus"),
	    		true);
	    
	    // The view-details column gets no comparator, so it has no key to sort by.
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("VIEW_DETAILS_HEADER"),
	    		null, 
	    		false);
	    
	    // The column definitions are attached to the list itself, which is why
	    // getPendingJobsFromTargetTableColumnHeaders reads them back from the stored list.
	    tableData.setColumnInfo(columnDefinitions);
		
	}
	
	/**
	 * Same six-column layout as the from-target table, except the second label is the source
	 * target and the Submitted By column is given true as its last flag instead of false.
	 */
	private void populateToTargetTableHeaderData(
			GenDataObjectList tableData) {
		
		if (tableData == null) return;
		
		int numColumns = 6;
		
		ColumnInfo columnDefinitions[] = new ColumnInfo[numColumns];
	    
	    int column = 0;
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("SUBMITTED_BY"),
	    		new NamedStringComparator("jobOwner"),
	    		true);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("SOURCE_TARGET"),
	    		new NamedStringComparator("targetName"),
	    		true);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("AGENT"),
	    		new NamedStringComparator("agent"),
	    		true);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("START_DATE"),
	    		new TimestampComparator("timeStamp"),
	    		false);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("RUN_STATUS"),
	    		new NamedStringComparator("runStatus"),
	    		true);
	    
	    columnDefinitions[column++] = new ColumnInfo(
	    		m_mntrBundle.getString("VIEW_DETAILS_HEADER"),
	    		null, 
	    		false);
	    
	    tableData.setColumnInfo(columnDefinitions);
		
	}

	/**
	 * Returns null until getPendingJobsFromTarget has set the table data; after that it returns
	 * the column data from the ColumnInfo array set on the stored list.
	 */
	public DataObjectList getPendingJobsFromTargetTableColumnHeaders() {
			
			if(m_pendingJobsFromTargetTableData != null)
			{
				GenDataObjectList tableData = 
					(GenDataObjectList)m_pendingJobsFromTargetTableData.selectValue(null, 
							"tableDataKey");
				
				return tableData.getColumnData();
			}
			else
			{
				return null;
			}
		}

	public DataObjectList getPendingJobsToTargetTableColumnHeaders() {
		
		if(m_pendingJobsToTargetTableData != null)
		{
			GenDataObjectList tableData = 
				(GenDataObjectList)m_pendingJobsToTargetTableData.selectValue(null, 
						"tableDataKey");
			
			return tableData.getColumnData();
		}
		else
		{
			return null;
		}
	}
	
	 // NOTE: The number of DictionaryData entries in this data object must be the same
    // as the number of columns in the table. 
	 public DataObjectList getPendingJobsToTargetTableColumnFormats()
     {
	    	// Six entries in column order: five text columns, then an icon-button column for view
	    	// details; adding or removing a table column needs a matching change here.
	    	DictionaryData columnFormatData = null;
		 	// The false argument is passed to GenDataObjectList's constructor; the table-data
		 	// lists instead use the no-argument constructor.
		 	m_columnFormatsData = new GenDataObjectList(false);

	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");	
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	// The last column renders the view-details icon whose URL each row stores under
	    	// "viewDetailsIconDestination".
	    	columnFormatData.put("columnDataFormat", "iconButtonFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
    	
							
			return m_columnFormatsData;
     }
	 
	// NOTE: The number of DictionaryData entries in this data object must be the same
    // as the number of columns in the table. 
	 public DataObjectList getPendingJobsFromTargetTableColumnFormats()
     {
	    	// Same six formats as the to-target table, since both tables share the column layout.
	    	DictionaryData columnFormatData = null;
		 	m_columnFormatsData = new GenDataObjectList(false);

	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");	
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "textFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
	    	
	    	columnFormatData = new DictionaryData();
	    	columnFormatData.put("columnDataFormat", "iconButtonFormat");
	    	m_columnFormatsData.addItem(columnFormatData);
    	
							
			return m_columnFormatsData;
     }
	 
	// Determines the minimum row that can be displayed on a given page
	public long getMinValue() {
		// Paging starts at row 1 for both tables.
		return 1;
	}
	
	// Determines the maximum row that can be displayed on a given page
	public long getFromTargetTableMaxValue() {
		
		// Unwraps the stored list with "tableDataKey"; this throws a NullPointerException if
		// getPendingJobsFromTarget has not stored table data, for example after a repository error
		// before any rows were read.
		GenDataObjectList tableData = 
			(GenDataObjectList)m_pendingJobsFromTargetTableData.selectValue(null, 
					"tableDataKey");
			
		return tableData.getMax();
		
	}
	
	// Determines the first row that can be displayed on a given page
	public long getFromTargetTableValue() {
		
		GenDataObjectList tableData = 
			(GenDataObjectList)m_pendingJobsFromTargetTableData.selectValue(null, 
					"tableDataKey");
		
		if (m_log.isDebugEnabled()){
			m_log.debug("in getFromTargetTableValue(), list.getStart() + 1 = " + (tableData.getStart()+1));
		}
		
		// Adds one to the list's start; for example with a block size of 10, a start of 10 gives
		// 11 for the second page.
		return tableData.getStart()+ 1;
		
	}
	
	// Determines the maximum row that can be displayed on a given page
	public long getToTargetTableMaxValue() {
		
		// Same precondition as the from-target getter, on m_pendingJobsToTargetTableData.
		GenDataObjectList tableData = 
			(GenDataObjectList)m_pendingJobsToTargetTableData.selectValue(null, 
					"tableDataKey");
		
		return tableData.getMax();
		
	}
	
	/**
	 * Adds one to the to-target list's start, as getFromTargetTableValue does for the other table.
	 */
	public long getToTargetTableValue() {
		
		GenDataObjectList tableData = 
			(GenDataObjectList)m_pendingJobsToTargetTableData.selectValue(null, 
					"tableDataKey");
		
		if (m_log.isDebugEnabled()){
			m_log.debug("in getToTargetTableValue(), list.getStart() + 1 = " + (tableData.getStart()+1));
		}
		
		return tableData.getStart()+ 1;
		
	}
	
	/**
	 * Null until getPendingJobsToTarget has run successfully or found cached rows.
	 */
	public DataObject getPendingJobsToTargetTableData(){
		return m_pendingJobsToTargetTableData;
	}
	
	public DataObject getPendingJobsFromTargetTableData(){
		return m_pendingJobsFromTargetTableData;
	}
	
	/**
	 * Gets the pending jobs from the given source target and populates the
	 * Pending Jobs From Target table with data. If data already exists for the current 
	 * target, it is retrieved from the cache.  Otherwise, new data is requested from the DB.
	 * @param sourceTargetName - name of the source target
	 * @param sourceTargetType - type of the source target
	 */
	protected void getPendingJobsFromTarget(
			String sourceTargetName, String sourceTargetType){
		
		// The cache entry is always looked up with the page's own target name and type from the
		// request, while the given source name and type are only passed to the stored procedure.
		if (m_log.isDebugEnabled()) 
		{
			m_log.debug("MetricThresholdsPendingChanges.getPendingJobsFromTarget: IN");
			m_log.debug("sourceTargetName: "+sourceTargetName);
			m_log.debug("sourceTargetType: "+sourceTargetType);
		}
				
		GenDataObjectList jobData = null; 
		HashMap cacheData = null;
		int sortID = -1;
		String sortValueFrom = "";
		String sortStateFrom = "";
		DictionaryData rowData = null;
		
		// Calculate the cache name
		String cacheName = getCacheName(m_targetName, m_targetType);
		
		// One cache name per target, shared by both tables, so both row lists and their sort
		// settings live in one map.
		if (m_log.isDebugEnabled()){
			m_log.debug("cacheName: " + cacheName);
		}
		
		// Try to get the cached data for pending jobs
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The cache lookup is scoped to the current HTTP session.
        cacheData = (HashMap) cacheManager.getCachedObject(m_session, cacheName);
        
        // When no map is cached, jobData stays null and the repository path below runs.
        if (cacheData != null){
        	// Either key may be missing from a cached map; a missing row list also leads to the
        	// repository path.
        	jobData = (GenDataObjectList) cacheData.get(PENDING_JOBS_FROM_TARGET_KEY);
	        // Check for sort values/states
            sortValueFrom = (String) cacheData.get(PENDING_JOBS_FROM_TARGET_SORT_VALUE_KEY);
            sortStateFrom = (String) cacheData.get(PENDING_JOBS_FROM_TARGET_SORT_STATE_KEY);
            if (m_log.isDebugEnabled()) {
                m_log.debug("sortValueFrom = " + sortValueFrom);
                m_log.debug("sortStateFrom = " + sortStateFrom);
            }
        }else{
        	if (m_log.isDebugEnabled()) m_log.debug("cacheData is null!!");
            // This fresh map is not stored or used later in this method.
            cacheData = new HashMap();
        }
        
        // Cached rows are reused without querying the repository again.
        if (jobData != null) { // Cached data exists for pending jobs from this target
            if (m_log.isDebugEnabled()) {
                m_log.debug("Using cached data for Pending Jobs From Target table");
            }
            
            // Walks every cached row only to log its target name; the rows are not changed.
            for (int i = 0; i < jobData.getMax(); i++) {
                rowData = (DictionaryData) jobData.getActualItem(i);
                String name = (String) rowData.selectValue(null, "targetName");
                if (m_log.isDebugEnabled()) {
                    m_log.debug("targetName = " + name);
                }
            }
            
            // A stored sort value is parsed to a column index; for example value "3" and state
            // "ascending" lead to sort(3, false), state "descending" to sort(3, true), and a null
            // or blank state to sort(3).
            if (sortValueFrom != null){
            	try {
            		// A non-numeric value is ignored and sortID keeps its initial -1, which is
            		// then passed to sort as is.
            		sortID = Integer.parseInt(sortValueFrom);
            	} 
            	catch (NumberFormatException e) {
				}		
				
            	if (sortStateFrom != null && !sortStateFrom.trim().equals("")) {
            		boolean bAscending = false;
 					if( sortStateFrom.equals( "ascending" )) {
 						bAscending = true; 						
 					}                   	
           
            		// The second argument is true only when the stored state is anything other
            		// than "ascending".
            		jobData.sort(sortID,!bAscending);
            	}
            	else{
            		jobData.sort(sortID);
            	}
            }
            else {
                // Column 1 is used when no sort value has been stored.
                jobData.sort(1); // Default sort
            } 
            
            // The sorted cached list is wrapped under "tableDataKey" the same way a freshly built
            // table is.
            m_pendingJobsFromTargetTableData = new DictionaryData("tableDataKey", jobData);
             
        }else{
    		if (m_log.isDebugEnabled()) m_log.debug("Calling createPendingJobsFromTargetTable with DB connection");
        
			OracleConnection conn = null;
			OracleCallableStatement ctalk = null;
		
			ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName()); 		
			Exception exception = null;
			String errMessage = "";
			long begin = 0;
			long end = 0;

			ResultSet rs = null;
    	
    		try {
				// Connection, statement and cursor are all released in the finally block whether
				// or not the call succeeds.
				conn          = (OracleConnection) connSvc.getConnection(m_request);
    			begin = System.currentTimeMillis();
    			// Anonymous PL/SQL block with three binds: source name, source type, and an out
    			// cursor of pending jobs.
    			String spCall   = "begin emd_mntr_baseline.get_pending_jobs_from_target(?,?,?); end; ";
    			ctalk         = (OracleCallableStatement)conn.prepareCall(spCall);
    			ctalk.clearParameters();
    			ctalk.setString(1, sourceTargetName); 
    			ctalk.setString(2, sourceTargetType);
    			// The third parameter must be registered as a cursor before execute so
    			// getCursor(3) can read it afterwards.
    			ctalk.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
				ctalk.execute();
				// createPendingJobsFromTargetTable reads the cursor before the finally block
				// closes it, so the rows must be consumed inside this try.
				rs            = (ResultSet)ctalk.getCursor(3);
				
				// Populate the pending jobs from target table with the data retrieved from the database
				createPendingJobsFromTargetTable(rs);
				
			}catch(Exception e){
	    		// Any failure here, including getting the connection, switches the page to the
	    		// error node; the table field then stays null unless the table was already built.
	    		m_nodeValue = "errNode";  		
	    		String reason = e.getMessage();
	    		m_log.error(reason, e);
	    		// The message takes the source target name and the exception text as its two
	    		// arguments.
	    		m_errorMessage = MessageFormat.format(
	    	    		m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"),
	    	    		sourceTargetName,
	    	    		reason);
			}
			finally{
				// The result set is closed before the statement and connection.
				JDBCUtil.close(rs);
				JDBCUtil.close(conn, ctalk);
			}
                    
			if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.getPendingJobsFromTarget: OUT");
		}
		
	}
	
	/**
	 * Populates the Pending Jobs From Target table with the rows of the given result set.
	 *   
	 * @param rs   
	 */
	private void createPendingJobsFromTargetTable(ResultSet rs){

		// Builds the row list, applies paging and the default sort, stores it in the table field
		// and writes it into an existing cache entry for this target.
		if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.createPendingJobsFromTargetTable: IN");

		// A new list per load, so rows from an earlier load are not mixed in.
		GenDataObjectList tableData = new GenDataObjectList();
		DictionaryData	  rowData = null;
		
		// Populate all column header data. Subsequent rows will only populate data, not
	    // header data.
	    populateFromTargetTableHeaderData(tableData);

		// Fill in the data from the rs object
		try{
			// A null result set yields an empty table rather than an exception.
			while (rs != null && rs.next()){
				rowData = new DictionaryData();
				// Columns are looked up by name, so the procedure's cursor must expose these six
				// column names; a missing one raises SQLException and ends the loop.
				String 		jobOwner 					= rs.getString(rs.findColumn("job_owner"));
				String 		destinationTargetName 		= rs.getString(rs.findColumn("target_name"));
				String 		agent 						= rs.getString(rs.findColumn("agent_name"));
				Timestamp   startDate					= rs.getTimestamp(rs.findColumn("submission_timestamp"));
				String		operationGuid				= rs.getString(rs.findColumn("operation_guid"));
				// The numeric execution status is turned into a label by getRunStatusLabel before
				// it is stored.
				int 		runStatus 					= rs.getInt(rs.findColumn("execution_status"));
				
				if (m_log.isDebugEnabled()) {
					m_log.debug("jobOwner: " + jobOwner);
					m_log.debug("destinationTargetName: " + destinationTargetName);
					m_log.debug("agent: " + agent);
					m_log.debug("startDate: " + startDate);
					m_log.debug("runStatus: " + runStatus);
					m_log.debug("operationGuid: " + operationGuid);
				}
				
				putData(rowData, "jobOwner", 				jobOwner);
				putData(rowData, "targetName", 				destinationTargetName);
				putData(rowData, "agent", 					agent);
				// The raw Timestamp is kept under "timeStamp" for the TimestampComparator, and a
				// formatted string under "timeStampDate" for display.
				putData(rowData, "timeStamp",				startDate);

				// add formatted date
				Locale locale = NLSUtil.getClientLocale(m_request);
				// Formats with the client locale and style 2.
				String startDateString  =  NLSUtil.getFormattedDate(locale, startDate, 2);
				putData(rowData, "timeStampDate",	startDateString);
				
	            if (m_log.isDebugEnabled()){
	            	m_log.debug("FORMATTED DATE = " + startDateString);
	            }

	            // Gets and puts the run status label, as opposed to the Integer value from the database
				putData(rowData, "runStatus", 				getRunStatusLabel(runStatus));
	            // Gets and puts the destination URL for the View Details icon
				String viewDetailsIconDestination = getViewDetailsIconDestination(
						operationGuid, m_targetName, destinationTargetName, agent, "pendingChangesFrom");
	            // In this table the page's target is the source and the row's target is the
	            // destination of the detail link.
	            putData(rowData, "viewDetailsIconDestination", viewDetailsIconDestination);
				

				// Rows are added only after all their keys are set; a failure mid-row drops that
				// row.
				tableData.addItem(rowData);
				
			}
		}catch(SQLException e){
			// A failure while reading rows sets the error node and message, but the rows read so
			// far are still sorted, stored and cached below.
			m_nodeValue = "errNode";		
			String reason = e.getMessage();
    		m_log.error(reason, e);
    		m_errorMessage = MessageFormat.format(
    	    		m_mntrBundle.getString("ERR_QUERY_RESULTS"),
    	    		reason);
		
		}

		// Ten rows per page, which is what the paging getters step through.
		tableData.setBlockSize(10);
		// Sorts by column 1 with true as the second argument; the cached path applies any stored
		// sort instead.
		tableData.sort(1,true);  // Default sort
		
		// Stored under "tableDataKey", the key the header and paging getters unwrap.
		m_pendingJobsFromTargetTableData = new DictionaryData("tableDataKey", tableData);
		
		// Set the data in the cache using the per-target cache name
        String cacheName = getCacheName(m_targetName, m_targetType);
        if (m_log.isDebugEnabled()){
        	m_log.debug("cacheName = " + cacheName);
        }
        
        // Update the existing cache entry, if any
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,"oracle.sysman.emSDK.svc.cache.CacheManager");
        // Only an existing cache map is updated; when none exists for this target, the from-target
        // rows are not cached and the next load queries the repository again.
        HashMap cacheData = (HashMap) cacheManager.getCachedObject(m_session, cacheName);
        // The map is changed in place and then set back, keeping any to-target rows and sort
        // settings already in it.
        if (cacheData != null){
            cacheData.put(PENDING_JOBS_FROM_TARGET_KEY, tableData);
            // Long.MAX_VALUE is passed as the last argument of setCachedObject.
            cacheManager.setCachedObject(m_session, cacheName, cacheData, Long.MAX_VALUE);
        }
        
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.createPendingJobsFromTargetTable: OUT");
		
	}
	
	/**
	 * Gets the pending jobs to the given destination target and populates the
	 * Pending Jobs To Target table with data. If data already exists for the current 
	 * target, it is retrieved from the cache.  Otherwise, new data is requested from the DB
	 * and stored in the cache.
	 * @param destinationTargetName - name of the destination target
	 * @param destinationTargetType - type of the destination target
	 */
	protected void getPendingJobsToTarget(
			String destinationTargetName, String destinationTargetType){
		
		// The logged labels say source, but the values are the destination name and type passed
		// in.
		if (m_log.isDebugEnabled()) 
		{
			m_log.debug("MetricThresholdsPendingChanges.getPendingJobsToTarget: IN");
			m_log.debug("sourceTargetName: "+destinationTargetName);
			m_log.debug("sourceTargetType: "+destinationTargetType);
		}
				
		GenDataObjectList jobData = null; 
		HashMap cacheData = null;
		int sortID = -1;
		String sortValueTo = "";
		String sortStateTo = "";
		DictionaryData rowData = null;
		
		// Calculate the cache name
		String cacheName = getCacheName(m_targetName, m_targetType);
		
		// Try to get the cached data for pending jobs
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Same session-scoped lookup and cache name as the from-target load, based on the page's
        // own target.
        cacheData = (HashMap) cacheManager.getCachedObject(m_session, cacheName);
        
        if (cacheData != null){
	        
        	// Reads the to-target list and its own sort value and state from the shared map.
        	jobData = (GenDataObjectList) cacheData.get(PENDING_JOBS_TO_TARGET_KEY);
	        // Check for sort values/states
	        sortValueTo = (String) cacheData.get(PENDING_JOBS_TO_TARGET_SORT_VALUE_KEY);
	        sortStateTo = (String) cacheData.get(PENDING_JOBS_TO_TARGET_SORT_STATE_KEY);
	        if (m_log.isDebugEnabled()) {
                m_log.debug("sortValueTo = " + sortValueTo);
                m_log.debug("sortStateTo = " + sortStateTo);
            }
        }else{
        	if (m_log.isDebugEnabled()) m_log.debug("cacheData is null!!");
            cacheData = new HashMap();
        }
        
        // Cached rows are reused and re-sorted with the stored settings exactly as in
        // getPendingJobsFromTarget.
        if (jobData != null) { // Cached data exists for pending jobs to this target
            if (m_log.isDebugEnabled()) {
                m_log.debug("Using cached data for Pending Jobs To Target table");
            }
            
            for (int i = 0; i < jobData.getMax(); i++) {
                rowData = (DictionaryData) jobData.getActualItem(i);
                String name = (String) rowData.selectValue(null, "targetName");
                if (m_log.isDebugEnabled()) {
                    m_log.debug("targetName = " + name);
                }
            }
            
            // Value "2" with state "ascending" leads to sort(2, false); a non-numeric value leaves
            // sortID at -1.
            if (sortValueTo != null){
            	try {
            		sortID = Integer.parseInt(sortValueTo);
            	} 
            	catch (NumberFormatException e) {
				}		
				
            	if (sortStateTo != null && !sortStateTo.trim().equals("")) {
            		boolean bAscending = false;
 					if( sortStateTo.equals( "ascending" )) {
 						bAscending = true; 						
 					}                   	
           
            		// The second argument is true for any state other than "ascending".
            		jobData.sort(sortID,!bAscending);
            	}
            	else{
            		jobData.sort(sortID);
            	}
            }
            else {
                jobData.sort(1); // Default sort
            } 
            
            // Wrapped under "tableDataKey" like a freshly built table.
            m_pendingJobsToTargetTableData = new DictionaryData("tableDataKey", jobData);
             
        }else{
    		if (m_log.isDebugEnabled()) m_log.debug("Calling createPendingJobsToTargetTable with DB connection");
        
			OracleConnection conn = null;
			OracleCallableStatement cTalkToState = null;
		
			ConnectionService csvc = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName()); 		
		
			Exception exception = null;
			String errMessage = "";
			long begin = 0;
			long end = 0;

			ResultSet rs = null;
    	
    		try {
				// Released in the finally block on both success and failure.
				conn    	= (OracleConnection) csvc.getConnection(m_request);
    			begin = System.currentTimeMillis();
    			// Same three-bind pattern as the from-target call: destination name, destination
    			// type, out cursor.
    			String spCall   = "begin emd_mntr_baseline.get_pending_jobs_to_target(?,?,?); end; ";
    			cTalkToState         = (OracleCallableStatement)conn.prepareCall(spCall);
    			cTalkToState.clearParameters();
    			cTalkToState.setString(1, destinationTargetName); 
    			cTalkToState.setString(2, destinationTargetType);
    			cTalkToState.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
				cTalkToState.execute();
				// The cursor must be read by createPendingJobsToTargetTable before the finally
				// block closes it.
				rs = (ResultSet)cTalkToState.getCursor(3);
				
				createPendingJobsToTargetTable(rs);			
				         		
			}catch(Exception e){
	    		// A failure switches to the error node and formats the message with the
	    		// destination target name and the exception text.
	    		m_nodeValue = "errNode";  		
	    		String reason = e.getMessage();
	    		m_log.error(reason, e);
	    		m_errorMessage = MessageFormat.format(
	    	    		m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"),
	    	    		destinationTargetName,
	    	    		reason);
			}
			finally{
				// The result set is closed before the statement and connection.
				JDBCUtil.close(rs);
				JDBCUtil.close(conn, cTalkToState);
			}
                    
			if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.getPendingJobsToTarget: OUT");
		}
		
	}
	
	/**
	 * Populates the Pending Jobs To Target table with the rows of the given result set.
	 *   
	 * @param rs   
	 */
	private void createPendingJobsToTargetTable(ResultSet rs){

		// Builds the row list the same way as the from-target table, but always writes a new cache
		// map for this target.
		if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.createPendingJobsToTargetTable: IN");

		// A new list per load, so no rows from a previous load remain.
		GenDataObjectList tableData = new GenDataObjectList();
		DictionaryData	  rowData = null;
		
		// Populate all column header data. Subsequent rows will only populate data, not
	    // header data.
	    populateToTargetTableHeaderData(tableData);

		// Fill in the data from the rs object
		try{
			// A null result set yields an empty table.
			while (rs != null && rs.next()){
				m_log.debug("Getting data");
				rowData = new DictionaryData();
				String 		jobOwner 					= rs.getString(rs.findColumn("job_owner"));
				// Here the row's target is the source; the page's target is the destination.
				String 		sourceTargetName 			= rs.getString(rs.findColumn("target_name"));
				String 		agent 						= rs.getString(rs.findColumn("agent_name"));
				Timestamp   startDate					= rs.getTimestamp(rs.findColumn("submission_timestamp"));
				String		operationGuid				= rs.getString(rs.findColumn("operation_guid"));
				int 		runStatus 					= rs.getInt(rs.findColumn("execution_status"));
				
				if (m_log.isDebugEnabled()) {
					m_log.debug("jobOwner: " + jobOwner);
					m_log.debug("sourceTargetName: " + sourceTargetName);
					m_log.debug("agent: " + agent);
					m_log.debug("startDate: " + startDate);
					m_log.debug("runStatus: " + runStatus);
					m_log.debug("operationGuid: " + operationGuid);
				}
				
				putData(rowData, "jobOwner", 				jobOwner);
				putData(rowData, "targetName", 				sourceTargetName);
				putData(rowData, "agent", 					agent);
				putData(rowData, "timeStamp",				startDate);
				// add formatted date
				Locale locale = NLSUtil.getClientLocale(m_request);
				String startDateString  =  NLSUtil.getFormattedDate(locale, startDate, 2);
	            if (m_log.isDebugEnabled()){
	            	m_log.debug("FORMATTED DATE = " + startDateString);
	            }
				// The formatted string is for display; the raw Timestamp under "timeStamp" is what
				// the date column sorts on.
				putData(rowData, "timeStampDate",	startDateString);
				// Gets and puts the run status label, as opposed to the Integer value from the database
				putData(rowData, "runStatus", 				getRunStatusLabel(runStatus));
	            // Gets and puts the destination URL for the View Details icon
				String viewDetailsIconDestination = getViewDetailsIconDestination(
						operationGuid, sourceTargetName, m_targetName, agent, "pendingChangesTo");
	            // The detail link uses mode "pendingChangesTo" so the target page can tell the two
	            // tables apart.
	            putData(rowData, "viewDetailsIconDestination", viewDetailsIconDestination);
				
				tableData.addItem(rowData);
				
			}
		}catch(SQLException e){
			// Rows read before the failure are still sorted, stored and cached below.
			m_nodeValue = "errNode";		
			String reason = e.getMessage();
	    	m_log.error(reason, e);
	    	m_errorMessage = MessageFormat.format(
	    	    	m_mntrBundle.getString("ERR_QUERY_RESULTS"),
	    	    	reason);
		
		}

		// Same block size and default sort as the from-target table.
		tableData.setBlockSize(10);
		tableData.sort(1,true);  // Default sort
		
		m_pendingJobsToTargetTableData = new DictionaryData("tableDataKey", tableData);
		
		// Set the data in the cache using the per-target cache name
        String cacheName = getCacheName(m_targetName, m_targetType);
        if (m_log.isDebugEnabled()){
        	m_log.debug("cacheName = " + cacheName);
        }
        
        // Replace the cache entry
        HashMap cacheData = new HashMap();
        // The new map holds only the to-target rows, so after this call the cache entry for this
        // target no longer holds from-target rows or any stored sort settings;
        // createPendingJobsFromTargetTable updates this map if it runs afterwards.
        cacheData.put(PENDING_JOBS_TO_TARGET_KEY, tableData);
        
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,"oracle.sysman.emSDK.svc.cache.CacheManager");
        // Always written, even when the table is empty or reading stopped on an error.
        cacheManager.setCachedObject(m_session, cacheName, cacheData, Long.MAX_VALUE);
        
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.createPendingJobsToTargetTable: OUT");
		
	}
	
	/**
	 * Puts together the URL that points to the destination for the View Details icon
	 *
	 * @return String
	 */
	private String getViewDetailsIconDestination(
			String operationGuid,
			String sourceTargetName,
			String destinationTargetName,
			String agentName,
			String mode){
		
		// Builds a link to the threshold data details page for one row.
		if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.getViewDetailsIconDestination: IN");
		
        String viewDetailsIconDestination = "";
        Map    pageProperties = null;
        Map    queryParameters = null;
     
        // Seven page properties: the page's own target and type plus the row's operation GUID,
        // source, destination, agent and mode.
        pageProperties = new HashMap(7);
        // The page's target and type are always passed, whichever side of the job the page's
        // target is on.
        pageProperties.put("target", m_targetName);
        pageProperties.put("type", m_targetType);
        pageProperties.put("operationGuid", operationGuid);
        pageProperties.put("sourceTargetName", sourceTargetName);
        pageProperties.put("destinationTargetName", destinationTargetName);
        pageProperties.put("agent", agentName);
        pageProperties.put("mode", mode);
        
        queryParameters = new HashMap(1);
        // "doLoad" is sent as the event query parameter, as for the OK button URL.
        queryParameters.put("event", "doLoad");
        
        // Prefixed with the console servlet path, which already ends with "/".
        viewDetailsIconDestination = m_consoleServletPath +
	        URLUtil.getUixURL(
	        		m_request, 
	        		m_response,
	                m_context,
	                "monitoring/thresholdDataDetails",
	                pageProperties,
	                queryParameters);
        
        if (m_log.isDebugEnabled()) {
        	m_log.debug("viewDetailsIconDestination = " + viewDetailsIconDestination);
            m_log.debug("MetricThresholdsPendingChanges.getViewDetailsIconDestination: OUT");
        }
		 	
		return viewDetailsIconDestination;
	}
	
	/**
	 * Maps the execution status codes 1 to 6 to localized job-state labels; for example 5 gives
	 * the JOB_COMPLETED text.
	 */
	private String getRunStatusLabel(int runStatus) {
		
		if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.getRunStatusLabel: IN");
		
		String runStatusLabel = "";
		
		// Determine what the appropriate label is based on the status integer that was returned
		// from the database
		switch (runStatus){
			// Each case reads a label from the monitoring bundle, so a missing key raises
			// MissingResourceException.
			case 1:
				runStatusLabel = m_mntrBundle.getString("JOB_SCHEDULED");
				break;
			case 2:
				runStatusLabel = m_mntrBundle.getString("JOB_EXECUTING");
				break;
			case 3:
				runStatusLabel = m_mntrBundle.getString("JOB_ABORTED");
				break;
			case 4:
				runStatusLabel = m_mntrBundle.getString("JOB_FAILED");
				break;
			case 5:
				runStatusLabel = m_mntrBundle.getString("JOB_COMPLETED");
				break;
			case 6:
				runStatusLabel = m_mntrBundle.getString("JOB_SUSPENDED");
				break;
			// Any other code, such as 0 or 7, gives an empty label and a debug message.
			default: 
				if (m_log.isDebugEnabled()) m_log.debug("Invalid job status");
				break;
		}
		// Never null, so the run status cell always holds a string.
		return runStatusLabel;
		
	}
	
    /**
     * Package-private helper used by both table builders to set one row value.
     */
    void putData(DictionaryData dictionaryData, String property, Object data){

        // A null row or key is ignored silently.
        if (dictionaryData == null || property == null) return;
            
        // Null values are stored as an empty string, so every key written by the builders is
        // present in each row.
        if (data == null){
           dictionaryData.put(property, "");
        }
        else{
           dictionaryData.put(property, data);
        }
        if (m_log.isDebugEnabled()) m_log.debug(property + " = " + data);
     }	

}
