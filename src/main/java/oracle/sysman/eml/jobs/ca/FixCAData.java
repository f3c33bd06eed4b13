/*
 * Builds the data for a page that lists broken CA entries for one target or one target group and
 * hands it to the page through request attributes. setTableDataElements calls one of two
 * mgmt_job_ui stored procedures, turns each returned record into a Map through createRow (which
 * localizes the severity and reason codes and adds an edit link), and wraps the rows in a sortable
 * TableDataSource of 25-row blocks. That data source is cached in the HTTP session under
 * "brokenCATable". getBrokenCATableHeaderList reads the cached copy to give each column its sort
 * state. An instance must come from the PageInfo constructor before any other call, since nearly
 * every method reads the captured request.
 */
package oracle.sysman.eml.jobs.ca;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.TableDataSource;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class FixCAData
{

	String m_header;
	private ServletContext m_context = null;
	private HttpServletRequest m_request = null;
	private String m_servletPath = null;
	private Map m_prop = null;
	private String m_pageType = null;
	private String m_targetName = null;
	private Vector m_table = null;
	/**
	 * One Map per returned record, keyed as in createRow; null until setTableDataElements runs,
	 * then a new Vector on each call.
	 */
	private Vector m_credTable = null;
	private String m_prefCredLink = null;
	/**
	 * Set by setDisplayAllColumns: true when the request lacks a non-empty "target" or "type"
	 * parameter.
	 */
	private boolean displayAllColumns = false;

	/**
	 * Both label flags start TRUE and change only when the request carries a "filterPolicyType"
	 * parameter.
	 */
	private Boolean m_showMetricColumnLabel = Boolean.TRUE ;
	private Boolean m_showPolicyLabel = Boolean.TRUE; 
	/**
	 * The data source built by the last successful setTableDataElements; the same object is cached
	 * in the session and set as the "tableDataSource" attribute.
	 */
	private TableDataSource m_casDS;

	/**
	 * Resource keys for column titles; entry i pairs with m_s_brokenCAOrderBy[i] in
	 * getBrokenCATableHeaderList, so both arrays must keep the same length and order.
	 */
	protected static final String m_s_brokenCAHeaderId[] = {
		"NAME",
		"JOBS_TABLE_FILTER_TARGET_NAME", //$NON-NLS-1$
		"JOBS_TABLE_FILTER_TARGET_TYPE",
		"METRIC",
		"LBL_POLICYRULE",
		"SEVERITY",
		"CURRENT_OWNER",
		"LBL_KEYVALUE",
		"REASON"
	};

	/**
	 * Each value is a row key written by createRow and is also the column name passed to
	 * TableDataSource.sort when that header is clicked.
	 */
	protected static final String[] m_s_brokenCAOrderBy =
	{
		"ca",
		"target",
		"displayTargetType",
		"metricColumnLabel",
		"policyLabel",
		"severity",
		"currentOwner",
		"keyValue",
		"reason"
	};


	static final Category m_log  = Category.getInstance(FixCAData.class);


	/**
	 * Leaves m_request and m_context null, so the methods that read them cannot be used on an
	 * instance built this way.
	 */
	public FixCAData()
	{
	}

	public FixCAData( PageInfo pageInfo)
	{
		m_context = pageInfo.getServletContext();
		m_request = pageInfo.getServletRequest();
		m_servletPath = m_request.getServletPath();
		m_prop = pageInfo.getProperties();
		m_pageType = (String)m_prop.get("pageType");
		// Link to the pref/prefCredentials page under this servlet context, computed once so
		// getPrefCredLink only returns it.
		m_prefCredLink = ServletUtil.getServletContextPath(m_request,"pref/prefCredentials");
	}

	public void setHeader()
	{
		ResourceBundle jobsRB =
			NLSUtil.getBundle(JobsResource.class.getName(),m_request);
		m_header = jobsRB.getString("FIX_CA");
	}

	public String getHeader()
	{
		return m_header;
	}

	/**
	 * Reads the parameters from the request captured at construction; the request argument is not
	 * consulted.
	 */
	public void setDisplayAllColumns(HttpServletRequest request)
	{
		String targetName = m_request.getParameter("target");
		String targetType = m_request.getParameter("type");
		
		String policyType = (String)m_request.getParameter("filterPolicyType");
		
		// For example target=db1 with an empty type gives true, because both values must be
		// present for false.
		if ((targetName == null || targetName.equals("") ||
				targetType == null || targetType.equals(""))) {
			displayAllColumns = true;
		} else {
			displayAllColumns = false;
		}
		
		if( policyType != null)
		{
			// "1" shows only the metric column label, "2" only the policy label, any other value
			// both; with no parameter the previous flags stay.
			if( policyType.equals( new Integer( 1).toString()))
			{
				m_showMetricColumnLabel = Boolean.TRUE;
				m_showPolicyLabel = Boolean.FALSE;
			}
			else if( policyType.equals( new Integer( 2).toString()))
			{
				m_showMetricColumnLabel = Boolean.FALSE;
				m_showPolicyLabel = Boolean.TRUE;
			}
			else
			{
				m_showMetricColumnLabel = Boolean.TRUE;
				m_showPolicyLabel = Boolean.TRUE;				
			}
		}
	}

	public boolean getDisplayAllColumns()
	{
		return displayAllColumns;
	}



	public Boolean getShowMetricColumnLabel()
	{
		return m_showMetricColumnLabel;
	}
    public Boolean getShowPolicyLabel()
	{
		return m_showPolicyLabel;
	}

	/**
	 * Returns the unpaged row list, or null if setTableDataElements has not run.
	 */
	public Vector getTableData()
	{
		return m_credTable;
	}

	/**
	 * Queries the repository, fills m_credTable and stores the paged data source and column
	 * headers as request attributes.
	 */
	public void setTableDataElements( PageInfo pageInfo)
	{

		OracleConnection conn = null;


		OracleCallableStatement cstmtMetaDataTarget = null;

		String groupName = null;
		String targetType = null;
		String targetName = null;
		String policyType = null;

		m_credTable = new Vector();

		Locale locale = NLSUtil.getClientLocale(m_request);
		String language = locale.getLanguage();
		String country = locale.getCountry();

		groupName = m_request.getParameter("groupName");
		targetName = m_request.getParameter("filterTgtName");
		targetType = m_request.getParameter("filterTgtType");
		policyType = m_request.getParameter("filterPolicyType");

		// Built before the query, so sort states come from the data source cached by the previous
		// request; replaced at the end of a successful run.
		Vector headerList=getBrokenCATableHeaderList(pageInfo);
		m_request.setAttribute("columnHeaders", headerList);

		// Only the per-target procedure receives the policy type; 3 selects neither the "1" nor
		// the "2" label case above.
		if (policyType == null || "".equals(policyType))
		{
			// No policy type given; default to 3.
			policyType = new Integer(3).toString();
		}	

		try
		{
			ConnectionService connSrv =
				(ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
			conn = (OracleConnection) connSrv
				   .getConnection(m_request);

			ARRAY parameterArray=null;
			// A non-empty groupName takes precedence: the target filters and policy type are then
			// not sent.
			if( groupName != null && !groupName.equals(""))
			{
				// For the groups
				cstmtMetaDataTarget =
					(OracleCallableStatement) conn.prepareCall("{call mgmt_job_ui.get_target_group_broken_creds"+
							"(?,?,?,?) }");

				cstmtMetaDataTarget.setString(1,groupName);
				cstmtMetaDataTarget.setString(2,language);
				cstmtMetaDataTarget.setString(3,country);
				cstmtMetaDataTarget.registerOutParameter(4,
						OracleTypes.ARRAY,
						"MGMT_TARGET_FIXCA_ARRAY");

				cstmtMetaDataTarget.execute();
				parameterArray = (ARRAY)cstmtMetaDataTarget.getARRAY(4);
			}
			else
			{
				 // For the targets

				cstmtMetaDataTarget =
					(OracleCallableStatement) conn.prepareCall("{call mgmt_job_ui.get_target_broken_creds"+
					"(?,?,?,?,?,?) }");
				cstmtMetaDataTarget.setString(1,targetName);
				cstmtMetaDataTarget.setString(2,targetType);
				cstmtMetaDataTarget.setString(3,language);
				cstmtMetaDataTarget.setString(4,country);
				// A non-numeric filterPolicyType such as "abc" throws NumberFormatException here;
				// the catch below logs it and the table stays empty.
				cstmtMetaDataTarget.setInt(5, new Integer( policyType).intValue());
				cstmtMetaDataTarget.registerOutParameter(6,
							OracleTypes.ARRAY,
							"MGMT_TARGET_FIXCA_ARRAY");
				cstmtMetaDataTarget.execute();

				parameterArray = (ARRAY)cstmtMetaDataTarget.getARRAY(6);
			}

			TargetCredentialsData [] rows = TargetCredentialsData.fromARRAY(parameterArray, m_request);
			for( int index =0; index < rows.length; index++)
			{
			    m_credTable.add(createRow( rows, index));
			}

			// The start row comes first from the page properties, then from the session, so paging
			// survives requests that omit it.
			String startStr = JobUtil.getProperty(pageInfo, "startRow");

			if(startStr == null) {
			    startStr = (String) m_request.getSession().getAttribute("startRow");
			}

			// start row defaults to 1. The presentation starts from 1, and converted
			// to zero based in callee methods as required.
			int startRow = 1;
			boolean showAll = false;

			if("all".equals(startStr)) {
			    showAll = true;
			    m_request.getSession().setAttribute("startRow", "all");
			} else {
			    // Any value other than "all" is parsed with 1 as the fallback, and the result is
			    // saved back to the session.
			    startRow = JobUtil.getInt(startStr, 1);
			    m_request.getSession().setAttribute("startRow", Integer.toString(startRow));
			}

						
			// Generate TableDS and put it in request. 			
			int startIdx = startRow-1;
			m_casDS = createBrokenCATableDataSource(pageInfo, m_credTable, 
								       startIdx, showAll, true);
			m_request.setAttribute("tableDataSource", m_casDS);
			// Rebuilt after caching so each header's sort state matches the data source just
			// created.
			m_request.setAttribute("columnHeaders", getBrokenCATableHeaderList(pageInfo));

			if (m_log.isDebugEnabled()){
			    m_log.debug("Table size   :" + m_credTable.size());
			    m_log.debug("getName      :" + m_casDS.getName());
			    m_log.debug("getMaxValue  :" + m_casDS.getMaxValue());
			    m_log.debug("getValue     :" + m_casDS.getValue());
			    m_log.debug("getBlockSize  :" + m_casDS.getBlockSize());
			}
			
			
		}
		catch (Exception e)
		{
			// Any failure is logged and swallowed; the caller sees no exception, and
			// "tableDataSource" is not set for this request.
			m_log.error( e.getMessage(),e);
			return;
		} 
		finally {
		    // Runs on success, on the early return and on failure, so the connection and statement
		    // are always handed to JDBCUtil.close.
		    JDBCUtil.close(conn, cstmtMetaDataTarget);
		}

		return;
	}

		/**
		 * Get the data source for the Broken CAs table from the cache, 
		 * if available. 
		 *
		 * @returns the TableDataSource or null if one is not found in the 
		 * cache. Gets the table data source associated with the session. 
		 */
		public static TableDataSource getBrokenCATableDataSource(PageInfo pageInfo) {

		    // The key "brokenCATable" must match the one used when caching in
		    // createBrokenCATableDataSource.
		    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
				pageInfo.getServletContext(), 
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		
		    // Use a session-based key.				
		    TableDataSource tableDS = (TableDataSource)
			cacheMgr.getCachedObject(pageInfo.getServletRequest().getSession(), 
						 "brokenCATable");
		    return tableDS;
		}

	/**
	 * Copies one record into a Map whose keys are the column values of m_s_brokenCAOrderBy plus
	 * "type", "jobType", "jobId" and "editUI".
	 */
	private Map createRow( TargetCredentialsData [] rows, int index)
	{
		Map row = new HashMap();

		row.put( "target",rows[index].getTargetName());
		row.put( "type", rows[index].getTargetType());

		// Display Target Type
		row.put( "displayTargetType", rows[index].getDisplayTargetType());

		// Metrics
		//
		row.put( "metricColumnLabel", rows[index].getMetricColumnLabel());

		// Rewrite the severity
		//
		ResourceBundle mntrRB =
			NLSUtil.getBundle(MntrResourceBundle.class.getName(),
					  m_request);
		ResourceBundle templRB =
			NLSUtil.getBundle(TemplateMsg.class.getName(),
					  m_request);

		// Code 0 maps to warning only, 1 to critical only, 2 to warning and critical; any other
		// code shows the monitoring bundle's "THR_NONE" text.
		int severityCode = rows[index].getSeverity();
		String severity = null;
		switch(severityCode)
		{
		case 0:
			severity = templRB.getString("WARNING_ONLY");
			break;
		case 1:
			severity = templRB.getString("CRITICAL_ONLY");
			break;
		case 2:
			severity = templRB.getString("WARNING_AND_CRITICAL");
			break;
		default:
			severity = mntrRB.getString("THR_NONE");
			break;
		}
		row.put( "severity", severity);

		// Policy Labels
		//
		row.put( "policyLabel", rows[index].getPolicyName());

		// Credetials
		//
		row.put( "ca", rows[index].getCA());

		// Job Type
		//
		row.put( "jobType",rows[index].getJobType());

		// Current Owner
		row.put( "currentOwner",rows[index].getCurrentOwner());

		row.put( "jobId",rows[index].getJobID());

		// Add a column for the Host name or IP/Level/Service Info
		// LBL_KEYVALUE

		row.put( "keyValue", rows[index].getKeyValue());

		// Get the editUrl
		row.put( "editUI",getEditUIURL( rows[index].getJobID(),
						rows[index].getTargetName(),
						rows[index].getTargetType()));

		// Reason
		int reasonCode = rows[index].getReason();
		String reason = null;
		ResourceBundle jobsRB =
			NLSUtil.getBundle(JobsResource.class.getName(),
					  m_request);
		// Codes 1 to 4 map to reassigned user, no credentials, no privileges and deleted target;
		// any other code leaves "reason" null in the row.
		switch(reasonCode)
		{
		case 1:
			reason = jobsRB.getString("BROKEN_USER_REASSIGN");
			break;
		case 2:
			reason = jobsRB.getString("BROKEN_NO_CREDS");
			break;
		case 3:
			reason = jobsRB.getString("BROKEN_NO_PRIVS");
			break;
		case 4:
			reason = jobsRB.getString("BROKEN_TARGET_DELETED");
			break;
		}
		row.put("reason", reason);

		return row;
	}

	/**
	 * Both the edit destination and the return URL point at jobs/fixCA under the current servlet
	 * path, so after editing the user comes back to this list.
	 */
	private String getEditUIURL(String jobId, String targetName, String targetType)
	{
		String dest = null;
		String path = null;
		String returnURL = null;
		Map props = null;

		dest = m_request.getContextPath()+m_request.getServletPath()+"/"+"jobs/fixCA";

		returnURL = getReturnURL();

		props = new HashMap();
		props.put("event","editJob");
		props.put("ctxType","targetCA");
		props.put("jobId",jobId);
		props.put("returnUrl", returnURL);
		props.put("target",targetName);
		props.put("type",targetType);
		path =
		    URLUtil.getURL(dest, props);

		return path;

	}

	private String getReturnURL()
	{
		String returnURL = null;

		Map props = new HashMap();

		// Carries the current group and filter parameters so the list reloads with the same
		// selection.
		props.put("groupName", m_request.getParameter("groupName"));
		props.put("target", m_request.getParameter("target"));
		props.put("type",m_request.getParameter("type"));
		props.put("filterTgtName",m_request.getParameter("filterTgtName"));
		props.put("filterTgtType",m_request.getParameter("filterTgtType"));
		props.put("filterPolicyType", m_request.getParameter("filterPolicyType"));

		// Defining the destination for the URL
		returnURL = m_request.getContextPath()+m_request.getServletPath()+"/"+
				"jobs/fixCA";

		// Calling the getURL
		return URLUtil.getURL(returnURL, props);

	}

	public String getPrefCredLink()
	{
		return m_prefCredLink;
	}

	/**
	 * Builds the sortable, paged source over the rows, sorts it per the request, positions it and
	 * caches it for the session.
	 */
	private TableDataSource createBrokenCATableDataSource(PageInfo pageInfo, Vector cas, 
					     int startIndex, boolean showAll, boolean allBackendItemsFetched) {
			    
		String initialSortedColumn = "ca";
		String initialSortOrder = "ascending";
		TableDataSource tableDS = new TableDataSource("brokenCATable", cas, 
							      initialSortedColumn, 
							      initialSortOrder);
		tableDS.setHasAllData(allBackendItemsFetched);
		// The page shows 25 rows per block.
		tableDS.setBlockSize(25);
		Locale locale = NLSUtil.getClientLocale(m_request);
		// Locale-aware string comparison makes sorting follow the client's language rules rather
		// than raw character order.
		tableDS.setStringComparator("metricColumnLabel", locale);
		tableDS.setStringComparator("target",locale);
		tableDS.setStringComparator("ca",locale);
		tableDS.setStringComparator("displayTargetType",locale);
		tableDS.setStringComparator("reason",locale);
		tableDS.setStringComparator("policyLabel",locale);
		tableDS.setStringComparator("keyValue",locale);
		tableDS.setStringComparator("reason",locale);
		tableDS.setStringComparator("severity",locale);
		tableDS.setStringComparator("currentOwner",locale);

		//
		// Sort the data
		String value = (String) pageInfo.getServletRequest().getParameter("value");
		String state = (String) pageInfo.getServletRequest().getParameter("state");
		if(m_log.isDebugEnabled()) {
		    m_log.debug("value : "+value+" : state :"+state); 	
		}
		// The flag passed to sort is false only when "state" is exactly "ascending"; a missing
		// state gives true.
		boolean bool =(state == null || !state.equals("ascending")) ? true:false;		
		if((value!=null) && !("".equals(value))) {
		   // A clicked header sends its column key as "value"; with none, the table is sorted on
		   // "ca".
		   tableDS.sort(value,bool);
		} else { // do default sort
		    tableDS.sort("ca",bool);
		}

		String startStr = JobUtil.getProperty(pageInfo, "startRow");

		if(startStr == null) {
		    startStr = (String) pageInfo.getServletRequest().getSession().getAttribute("startRow");
		}

		// start row defaults to 1. The presentation starts from 1, and converted
		// to zero based in callee methods as required.
		int startRow = 1;
		
		// "all" shows every row; otherwise the 1-based row index is set only if the start index is
		// below getMaxValue, so a stale start past the end keeps the default position.
		if(showAll) {
		    pageInfo.getServletRequest().getSession().setAttribute("startRow", "all");
		    tableDS.setIndexValue("all");		    
		} else {
		    if(startIndex < tableDS.getMaxValue()) {
			tableDS.setRowIndex(startIndex+1);
		    }
		}

		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
			pageInfo.getServletContext(), 
			"oracle.sysman.emSDK.svc.cache.CacheManager");
		
		// 20*60*1000 ms is 1,200,000 ms, so the cached table expires after 20 minutes; the key is
		// scoped to the session.
		cacheMgr.setCachedObject(pageInfo.getServletRequest().getSession(), "brokenCATable", 
					 tableDS, 20*60*1000L);
		
		return tableDS;

	}

	/**
	 * Builds one DictionaryData per column with its localized title, its sort key and its sort
	 * state.
	 */
	public Vector getBrokenCATableHeaderList(PageInfo pageInfo){
				    
	    ResourceBundle bundle=NLSUtil.getBundle(JobsResource.class.getName(), pageInfo.getServletRequest());
	    
	    Vector headerList = new Vector();
	    
	    String[] headers = m_s_brokenCAHeaderId;
	    String[] orderBys = m_s_brokenCAOrderBy;
	    int temp= headers.length;
	    
	    TableDataSource tableDS = getBrokenCATableDataSource(pageInfo);
	    
	    for(int i=0; i<headers.length; i++){
		DictionaryData header = new DictionaryData();
		header.put("text",bundle.getString(headers[i]));
		header.put("value",orderBys[i]);
					    
	       // With a cached table the state is read from it; otherwise "ca" starts ascending and
	       // the others are marked "yes".
	       if(tableDS!=null){
		  header.put("sort", tableDS.getSortedState(orderBys[i]));
	       }
			else if(orderBys[i].equals("ca")){
			header.put("sort", "ascending");
			}
			else {
			header.put("sort", "yes");
		}
					  
		headerList.add(header);
		}
				    
		return( headerList);
	}
}
