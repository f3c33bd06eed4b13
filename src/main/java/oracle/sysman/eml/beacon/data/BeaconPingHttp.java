/*
 * Runs a one-time HTTP content check against a single URL and turns the result into three display
 * tables and one bar-chart row. The URL and optional realm, user and password come from the
 * setters or from the first step of a TransactionData. initialize() builds the tables once and,
 * when a URL is set, sends an "http_content" metric query to the remote agent at emdUrl. It reads
 * the first value row into the tables and chart data. Failures go to the inherited error state
 * instead, which getTblVisible uses to hide the tables. setEmdUrl must therefore be called before
 * initialize or getBarChartData.
 */
package oracle.sysman.eml.beacon.data;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.util.TxnDBEMDObjMapHelper;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

public class BeaconPingHttp extends MetricBaseObject
{
	// Configure Category for debugging messages
	private static final Category m_log = Category.getInstance("console.csm.beacon");

	// table information
	private static final int MAX_URL_DISPLAY_LENGTH = 40;
	/**
	 * Added to a URL cut short for the chart label, so a 50-character URL becomes its first 39
	 * characters plus "...", 42 characters in all.
	 */
	private static final String ETC = "...";

	/**
	 * Sent as the "retries" property on every query.
	 */
	private static final String NUM_RETRIES = "1";

	// types for table columns
	private static final int[] columnTypes = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final int[] columnTypesContent = { 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final int[] broeknContentType = { 0 };

	/**
	 * Sent as the "TxnName" property on every query.
	 */
	private static final String PROP_TRANS_NM_VAL = "FreeFormTrans";
	/**
	 * Used by getString so that keys are looked up in the beacon resource bundle.
	 */
	private static final String className = BeaconResourceBundle.class.getName();
	/**
	 * Stays null until initialize runs, so it guards both the one-time table build and the lazy
	 * ping in getBarChartData.
	 */
	private TableUIDataSourceImpl resultTbl = null;
	private TableUIDataSourceImpl contentTbl = null;
	private TableUIDataSourceImpl brokenContentTbl = null;

	private String url = null;
	private String authRealm = null;
	private String authUser = null;
	private String authPwd = null;

	private String emdUrl = null;
	private String pingHttpHdr = null;
	private String pingBtnStr = null;

	/**
	 * Holds one Object[6] row: the label, then the raw connect, redirect, first byte, base page
	 * and image times. It stays null when no ping has reached the row-reading code.
	 */
	private Vector barChartData = null;

	/**
	 * A "true" or "false" string set by updateBrokenDetailsTable, read as is by the page.
	 */
	private String showBrokenContent = "false";

	/**
	 * Constructor
	 */
	public BeaconPingHttp()
	{

	}

	public BeaconPingHttp(TransactionData txnData)
	{
		// Only the first step's URL and credentials are copied, and any later steps are ignored.
		TransactionData.Step step = txnData.getStepAt(0);
		setTargetContext(txnData.getTargetContext());
		this.url = step.getURL();

		this.authRealm = step.getAuthRealm();
		this.authUser = step.getAuthUser();
		this.authPwd = step.getAuthPasswd();
	}

	public String getString(java.lang.String key)
	{
		return super.getString(className , key);
	}

	/**
	 * Retrieves the destination path ("monitoring/beacon/beaconPingHttp").
	 * 
	 * @return	java.lang.String
	 */
	public java.lang.String getDestination()
	{
		return getBasePath() + "monitoring/beacon/beaconPingHttp";
	}

	/**
	 * Accessor method(s) for instance variables.
	 */
	public void setUrl(java.lang.String url) 
	{
		this.url = url;
	}

	public java.lang.String getUrl()
	{
		return ((url != null) ? url : "http://");
	}

	public java.lang.String getUrlMsg()
	{
		return getString("URL");
	}

	public void setAuthRealm(java.lang.String authRealm)
	{
		this.authRealm = authRealm;
	}

	public java.lang.String getAuthRealm()
	{
		return ((authRealm != null) ? authRealm : "");
	}

	public String getAuthRealmStr()
	{
		return getString("AUTH_REALM");
	}
	  
	public void setAuthUser (java.lang.String authUser)
	{
		this.authUser = authUser;
	}
	
	public java.lang.String getNoDataText()
	{
		return getString(WebsiteResourceBundle.class.getName(), "NO_DATA_TEXT");
	}
	public java.lang.String getAuthUser()
	{
		return ((authUser != null) ? authUser : "");
	}

	public String getAuthUserStr()
	{
		return getString("AUTH_USER");
	}
   
	public void setAuthPwd (java.lang.String authPwd)
	{
		this.authPwd = authPwd;
	}
	
	public java.lang.String getAuthPwd()
	{
		return ((authPwd != null) ? authPwd : "");
	}
	
	public java.lang.String getAuthPwdSecret()
	{
		String pwd = getAuthPwd();
		// Any non-empty password is shown as six asterisks whatever its length, and an empty one
		// stays empty.
		return (!"".equals(pwd) ? "******" : "");
	}
	
	public String getAuthPwdStr()
	{
		return getString("AUTH_PWD");
	}
   
	public String getPingHttpHdr()
	{
		if (pingHttpHdr == null) {
			// The label is looked up once and cached for later calls.
			pingHttpHdr = getString("PING_HTTP_HDR");
		}
		return pingHttpHdr;
	}

	private String getEmdUrl()
	{
		return emdUrl;
	}
   
	public void setEmdUrl(String newEmdUrl) 
	{
		emdUrl = newEmdUrl;
	}

	public String getTblVisible()
	{
		// if there was an error then don't display the tables.
		return (error ? "no" : "yes");
	}

	public TableUIDataSourceImpl getResultTbl()
	{
		return resultTbl;
	}

	public String getShowBrokenContent()
	{
		return showBrokenContent;
	}

	public void initialize()
	{
		if (m_log.isDebugEnabled()) {
			m_log.debug("Entering initialize()");
		}
	  
		// Tables are built only on the first call, and later calls neither rebuild them nor ping
		// again.
		if (resultTbl == null) {
			// column headings
			String[] colNames = { 
					getString("URL"), 
					getString("RESPONSETIME"),
					getString("CONNECT_TIME"),
					getString("REDIRECT_TIME"),
					getString("FIRST_BYTE_TIME"),
					getString("BASE_PAGE_TIME"),
					getString("IMAGE_TIME"),
					getString("TRANSFERRATE"),
					getString("AVG_CONNECT_TIME"),
					getString("AVG_FIRST_BYTE_TIME"),
					getString("COMPUTED_RESP_TIME"),
					getString("STATUS"),
					getString("STATUS_DESC"),
		    			};
			resultTbl = new TableUIDataSourceImpl(columnTypes);
			resultTbl.setColumnNames(colNames);
			
			String[] colNamesContent = { 
					getString("URL"), 
					getString("TOTAL_BYTES"),
					getString("HTML_BYTES"),
					getString("CONTENT_BYTES"),
					getString("REQUEST_COUNT"),
					getString("CONTENT_COUNT"),
					getString("REDIRECT_COUNT"),
					getString("BROKEN_COUNT")
			};
			contentTbl = new TableUIDataSourceImpl(columnTypesContent);
			contentTbl.setColumnNames(colNamesContent);

			String[] brokenColNamesContent = {
					getString("URL")
			};
			brokenContentTbl = new TableUIDataSourceImpl(broeknContentType);
			brokenContentTbl.setColumnNames(brokenColNamesContent);

			// Without a URL the tables stay empty and no query is sent.
			if (url != null) {
				httpPing();
			}			
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("Leaving initialize()");
		}
	}

	public TableUIDataSourceImpl getContentTbl()
	{
		return contentTbl;
	}

	public TableUIDataSourceImpl getBrokenContentTbl()
	{
		return brokenContentTbl;
	}

	public Vector getBarChartData()
	{
		// If an earlier ping left barChartData null, through no data or a caught exception, each
		// call sends a new query.
		if (barChartData==null && url != null && resultTbl != null) {
			httpPing();
		}
		return barChartData;
	}

	
	public String getPingBtnStr() {
		if (pingBtnStr == null) {
      			pingBtnStr = getString("TEST_RESPONSE");
		}
    		return pingBtnStr;
	}

	public String getGeneralMsg()
	{
		return getString("GENERAL");
	}

	public String getAuthConfigMsg()
	{
		return getString("AUTHCONFIGURATION");
	}

	public String getResultsStr()
	{
		return getString("RESULTS");
	}

	public Hashtable getErrorHashTable()
	{
		return errHashTable;
	}
	
	/**
	 *   Does the http_content ping
	 */
	private void httpPing()
	{
		// fetch data
		MetricQuery query = new MetricQuery(getTargetType(), getTargetName(), "http_content");

		// add txn name
		NVProperty transName = new NVProperty("TxnName", PROP_TRANS_NM_VAL);
		query.addNVProperty(transName);

		// Add beacon name
		NVProperty beaconName = new NVProperty("BeaconName" , "-");
		query.addNVProperty(beaconName);

		// add details
		String trxnDetailsString = new StringBuffer().append("url=").append(TxnDBEMDObjMapHelper.encode(url)).toString();
		NVProperty txnDetails = new NVProperty("TxnDetails", trxnDetailsString);
		query.addNVProperty(txnDetails);
		
		// add auth realm
		if (authRealm != null && !authRealm.equals("")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Sending authRealmProp : "+authRealm);
			}
			NVProperty authRealmProp = new NVProperty("authrealm", authRealm);
			query.addNVProperty(authRealmProp);
		}
	    
		// add auth user
		if (authUser != null && !authUser.equals("")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Sending authUserProp : "+authUser);
			}
			NVProperty authUserProp = new NVProperty("authuser", authUser);
			query.addNVProperty(authUserProp);
		}
	    
		// add auth pwd
		if (authPwd != null && !authPwd.equals("")) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Sending authPwdProp : XXXXXXXX");
			}
			NVProperty authPwdProp = new NVProperty("authpwd", authPwd);
			query.addNVProperty(authPwdProp);
		}

		// add retries
		NVProperty retriesProp = new NVProperty("retries",NUM_RETRIES);
		query.addNVProperty(retriesProp);

		// instantiate remote interface
		EMDClient emdClient = EMDClient.createRemoteEMDClient(getEmdUrl());

		try {
			// A result with no value rows is reported with the no-data text and fills no table.
			MetricResult metResult = emdClient.getMetric(query, false);
			if (m_log.isDebugEnabled()) {
				m_log.debug(metResult.toString());
			}
			Vector valRows = metResult.getValueRows();
		    	// Only the first value row is read. An empty result is reported as having no
		    	// data.
		    	if (valRows == null || valRows.isEmpty()) {
		    		setErrorMsg(getNoDataText());
		    		return;
		    	}
		    	// The row must be added before setDataAt can write row 0.
		    	resultTbl.addRows(1);
			Object[] dataLine = new Object[6];
			
			barChartData = new Vector(1);
			barChartData.add(dataLine);
		  	// fill result table
		  	Vector row = ((ValueRow) valRows.elementAt(0)).getValues();
		  	resultTbl.setDataAt(0, 0, url);
		  	// Cuts at 40 characters or more; for example, a 40-character URL becomes 39 characters
		  	// plus "...".
		  	if(url.length() >= MAX_URL_DISPLAY_LENGTH){
		  		dataLine[0] = url.substring(0, MAX_URL_DISPLAY_LENGTH-1)+ETC;
		  	}else{
		  		dataLine[0] = url;
		  	}
		  	// Response time
		    resultTbl.setDataAt(0, 1, formatNumber(((MetricValue)row.elementAt(11)).getContents()));
		    // Connect Time
		    resultTbl.setDataAt(0, 2, formatNumber(((MetricValue)row.elementAt(6)).getContents()));
		    // The chart gets the raw metric strings, while the table gets the locale-formatted
		    // form of the same value.
		    dataLine[1] = ((MetricValue)row.elementAt(6)).getContents();
		    // Redirect Time
		    resultTbl.setDataAt(0, 3, formatNumber(((MetricValue)row.elementAt(7)).getContents()));
		    dataLine[2] = ((MetricValue)row.elementAt(7)).getContents();
		    // Time to first byte
		    resultTbl.setDataAt(0, 4, formatNumber(((MetricValue)row.elementAt(8)).getContents()));
		    dataLine[3] = ((MetricValue)row.elementAt(8)).getContents();
		    // Base page time
		    resultTbl.setDataAt(0, 5, formatNumber(((MetricValue)row.elementAt(9)).getContents()));
		    dataLine[4] = ((MetricValue)row.elementAt(9)).getContents();
		    // Image time
		    resultTbl.setDataAt(0, 6, formatNumber(((MetricValue)row.elementAt(10)).getContents()));
		    dataLine[5] = ((MetricValue)row.elementAt(10)).getContents();
		    // Transfer rate
		    resultTbl.setDataAt(0, 7, formatNumber(((MetricValue)row.elementAt(12)).getContents()));
		    // Average connect time
		    resultTbl.setDataAt(0, 8, formatNumber(((MetricValue)row.elementAt(21)).getContents()));
		    // Average first byte time
		    resultTbl.setDataAt(0, 9, formatNumber(((MetricValue)row.elementAt(22)).getContents()));
		    // Computed response time
		    resultTbl.setDataAt(0, 10, formatNumber(((MetricValue)row.elementAt(2)).getContents()));
		    // Up/Down status
		    if (Float.parseFloat(((MetricValue)row.elementAt(3)).getContents()) == 1f) {
		    	// The status reads as UP only when value 3 parses to exactly 1, and as DOWN for
		    	// any other number.
		    	resultTbl.setDataAt(0, 11, getString("UP"));
		    }else {
		    	resultTbl.setDataAt(0, 11, getString("DOWN"));
		    }
		    // Status description
		    resultTbl.setDataAt(0, 12, ((MetricValue)row.elementAt(4)).getContents());
		    
		    // fill the content table
		    contentTbl.addRows(1);
		    // Base URL
		    contentTbl.setDataAt(0, 0, url);
		    // HTTP Content metrics
		    // total bytes
		    contentTbl.setDataAt(0, 1, formatInteger(((MetricValue)row.elementAt(15)).getContents()));
		    // html bytes
		    contentTbl.setDataAt(0, 2, formatInteger(((MetricValue)row.elementAt(16)).getContents()));
		    // content bytes
		    contentTbl.setDataAt(0, 3, formatInteger(((MetricValue)row.elementAt(17)).getContents()));
		    // request count
		    contentTbl.setDataAt(0, 4, formatInteger(((MetricValue)row.elementAt(18)).getContents()));
		    // content count
		    contentTbl.setDataAt(0, 5, formatInteger(((MetricValue)row.elementAt(19)).getContents()));
		    // redirect count
		    contentTbl.setDataAt(0, 6, formatInteger(((MetricValue)row.elementAt(20)).getContents()));

			// broken count
			String brokenCount = ((MetricValue)row.elementAt(23)).getContents();
			// The raw count string also goes to updateBrokenDetailsTable, which parses it itself.
			contentTbl.setDataAt(0 ,7 ,formatInteger(brokenCount));

			// broken details
			String brokenDetails = ((MetricValue)row.elementAt(24)).getContents();

			// update broken details table

			updateBrokenDetailsTable(brokenCount, brokenDetails);


		} catch (NoSuchTargetException ex) {
			m_log.error("NoSuchTargetException: "+ex.getMessage(), ex);
			// Each exception type maps to its own message, so callers see an error instead of
			// partly filled tables.
			setError("TARGET_INEXISTENT");
		} catch (NoSuchMetricException ex) {
			m_log.error("NoSuchMetricException: "+ex.getErrMsg(), ex);
			String msg = getString("BCN_GET_METRIC_DEFN_ERR_MSG");
			String[] args = new String[1];
			args[0] = "http_content";
			// The metric name "http_content" fills the {0} placeholder of the bundle message.
			msg = java.text.MessageFormat.format(msg, args);
			setErrorMsg(msg);
		} catch (MetricGetException ex) {
			m_log.error("MetricGetException: "+ex.getErrMsg(), ex);
			String msg = getString("BCN_GET_METRIC_ERR_MSG");
			String[] args = new String[1];
			// A null agent message becomes an empty string, so the placeholder never shows "null".
			if (ex.getErrMsg() != null) {
				args[0] = ex.getErrMsg();
			}
			else {
				args[0] = "";
			}
			msg = java.text.MessageFormat.format(msg, args);
			m_log.error("Error Message " + msg);
			setErrorMsg(msg);
		}
		catch (CommException ex) {
			m_log.warn("CommException: "+ex.getMessage(), ex);
			setError("COMMUNICATION_ERROR");
		}
	}


	/**
	 * Fills the broken-content table only when the count parses to more than zero. Details are
	 * read as bracketed, comma-separated groups. For example, "[a.gif,b.css][c.js]" gives rows
	 * a.gif, b.css and c.js. A count of zero, a negative count or an unparsable count sets the
	 * flag to "false" and adds no rows.
	 */
	private void updateBrokenDetailsTable(String brokenCount, String brokenDetails) {
		int idx1 , idx2;
		int offset = 0;

		int count = 0;
		try {
			// An unparsable count keeps the value 0 and so hides the broken-content section.
			count = Integer.parseInt(brokenCount);
		} catch(NumberFormatException e){
			if (m_log.isDebugEnabled()) {
				m_log.debug(e);
			}
		}

		if (count <= 0) {
			showBrokenContent = "false";
			return;
		}

		showBrokenContent = "true";
		int row = 0;

		// each "[...]" group holds a comma separated list of broken URLs
		while (offset < brokenDetails.length()) {
			idx1 = brokenDetails.indexOf("[", offset);
			// Both brackets are searched from the same offset. The scan stops at the first point
			// where "[" is missing, "]" is missing or "]" comes first.
			idx2 = brokenDetails.indexOf("]", offset);

			if (idx1 != -1 && idx2 != -1 && idx1 < idx2) {
				String urlListStr = brokenDetails.substring(idx1 + 1, idx2);

				StringTokenizer strTok = new StringTokenizer(urlListStr, ",");

				while (strTok.hasMoreTokens()) {
					String url = strTok.nextToken();

					brokenContentTbl.addRows(1);
					brokenContentTbl.setDataAt(row, 0, url);
					row++;
				}
				// Moves past this group's "]" so the next search starts after it.
				offset = idx2 + 1;

			} else {
				break;
			}
		}
	}


	/**
	 * Returns "" for null. A numeric string is formatted for mLocale, and a non-numeric one, such
	 * as "n/a", is returned unchanged.
	 */
	private String formatNumber(String val)
	{
		if (val == null) {
			return "";
		}
		
		try {
			double dval = Double.parseDouble(val);
			return GenSvcUtil.formatNumber(mLocale, dval, false);
		} catch (NumberFormatException nfex) {
			if (m_log.isDebugEnabled()) {
				m_log.debug(nfex);
			}
			return val;
		}
	}

	/**
	 * Like formatNumber but parses as int, so "12.5" or a value outside the int range is returned
	 * unchanged.
	 */
	private String formatInteger(String val)
	{
		if (val == null) {
			return "";
		}
		
		try {
			int ival = Integer.parseInt(val);
			return GenSvcUtil.formatInteger(mLocale, ival, false);
		} catch (NumberFormatException nfex) {
			if (m_log.isDebugEnabled()) {
				m_log.debug(nfex);
			}
			return val;
		}
	}
}
