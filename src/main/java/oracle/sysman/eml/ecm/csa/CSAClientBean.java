/*
 * Loads one client's collected configuration for a single console page and exposes it to the page
 * through getters. init reads the request's return parameters, builds the breadcrumb and the
 * detail-page and tab links, then calls the ecm_csa.client_homepage_data procedure, which returns
 * five cursors. The first cursor fills this bean's scalar fields through createDetails. The
 * software, cookie, custom and rules cursors are each handed to a sub-bean that builds its own
 * table. init must run before the getters, because it creates the resource bundles, the sub-beans
 * and every link and value they return.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CSAClientBean
{
	/**
	 * Loaded by init for the request's locale. createDetails reads the labels for admin privileges
	 * and connection type from it, so it must be set before the details row is read.
	 */
	private ResourceBundle m_csaRB = null;

	/**
	 * Also set only in init. nullCheck, getAvailMem and getAvailDisk all read from it, so those
	 * getters fail with a NullPointerException if called before init.
	 */
	private ResourceBundle	m_hcRB = null;

	private GenDataObjectList m_softwareList = null;
	private GenDataObjectList m_cookieList = null;
	private GenDataObjectList m_customList = null;
	private GenDataObjectList m_rulesList = null;

	private UINode m_softwareTable = null;
	private UINode m_cookieTable = null;
	private UINode m_customTable = null;
	private UINode m_rulesTable = null;

	private boolean m_softwareAscending = true;
	private int m_softwareColumnIndex = 0;
	private String m_softwareNavValue = null;

	private boolean m_cookieAscending = true;
	private int m_cookieColumnIndex = 0;
	private String m_cookieNavValue = null;

	private boolean m_customAscending = true;
	private int m_customColumnIndex = 0;
	private String m_customNavValue = null;

	private boolean m_rulesAscending = true;
	private int m_rulesColumnIndex = 0;
	private String m_rulesNavValue = null;

	/**
	 * Built in init from the CSA_PAGETITLE pattern, with the display name as its only argument.
	 */
	private String m_pageHeader = "";

	protected String m_displayName = "";	// target display name
	/**
	 * Three slots filled from target_key1, target_key2 and target_key3 of the details row, each
	 * trimmed, or null when the column is null.
	 */
	protected String[] m_targetKeys = new String[3];
	/**
	 * Slot i is true only when m_targetKeys[i] is non-null and non-empty after trimming. For
	 * example, a key of "  " trims to "" and gives false.
	 */
	protected boolean[] m_targetKeysExistence = { false, false, false };

	protected String m_fullName = "";
	private String m_timeStamp = "";
	private String m_timezoneDelta = "";
	private int m_delta = 0;				// time zone delta
	private String m_hostName = "";
	private String m_domain = "";
	private String m_userName = "";
	private String m_refURL = "";
	private String m_CSAURL = "";
	private String m_appURL = "";
	private String m_adminPrivs = "";
	private String m_windowsDomain = "";
	private String m_IPAddr = "";
	private String m_effIpAddr = "";		// not used
	private String m_browser = "";
	private String m_proxyServer = "";
	private int m_latency = 0;
	private int m_bandwidth = 0;
	private String m_subnet = "";		 	// not used
	private String m_jvm = "";			 	// not used
	private String m_proxyExceptions = "";	// not used
	private int m_browserCacheSize = 0; 	// not used
	private String m_browserCacheUpdateFreq = ""; // not used
	private String m_http1_1_support = "";		// not used
	private String m_os = "";
	private String m_sc = "";
	private String m_ma = "";
	private String m_provider = "";
	private int m_numCPUS = 0;
	private int m_memSize = 0;
	private int m_diskSize = 0;
	private int m_patches = 0;
	private int m_availMem = 0;
	private int m_availDisk = 0;
	private String m_connectionType = "";
	private String m_overallCompliance = "";
	private int m_customProps = 0;
	private String m_hwDest = "";
	private String m_osDest = "";
	private String m_networkDest = "";
	private String m_browserDest = "";
	private String m_patchesDest = "";
	private String m_rulesDest = "";
	private String m_swDest = "";
	private String m_cookieDest = "";
	private String m_customDest = "";
	private String m_generalDest = "";
	private String m_breadDest = "";
	private String m_breadText = "";
	private String m_collectorName = "";     	// client's collector
	private String m_collectorDest = "";		// destination for the client's collector
	private CSAClientSWBean m_swBean = null;
	private CSAClientRulesBean m_rulesBean = null;
	private CSAClientCustomBean m_customBean = null;
	private CSAClientCookiesBean m_cookiesBean = null;
	private String m_internalName = "";
	private String m_applicationID = "";
	private String m_targetDest = null;
	private String m_targetBreadText = null;
	/**
	 * Held as a Boolean because getRenderTargetDest returns the object type. It becomes TRUE only
	 * when init receives both a non-empty returnTarget and a non-empty returnType.
	 */
	private Boolean m_renderTargetDest = Boolean.FALSE;

	/**
	 * The name given here is passed as the procedure's sixth argument and as the "target"
	 * parameter of every link that init builds.
	 */
	public CSAClientBean(String targetName)
	{
		m_internalName = targetName;
	}


	public CSAClientBean()
	{
	}

	/**
	 * Returns an empty Hashtable on success. On any exception it returns a Hashtable holding
	 * "titleText" and "mainText", and the tables not yet populated stay unfilled. The bundles and
	 * sub-beans are created first, because the create helpers called after the query depend on
	 * them.
	 */
	public Hashtable init(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		String consoleServletPath = EMServletUtil.getConsoleServletPath(context);
		m_csaRB = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
		// holds the resources for the cabo UINode widgets
		m_hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), request);
		m_rulesBean = new CSAClientRulesBean(request);
		m_cookiesBean = new CSAClientCookiesBean(request);
		m_customBean = new CSAClientCustomBean(request);
		m_swBean = new CSAClientSWBean(request);
		// Loads the same bundle name as m_csaRB. It is used only for the error titles in the catch
		// blocks.
		ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
		request.getParameter("searchBeanID");
		// table navigation parameters
		String page = request.getParameter("page");
		String startId = request.getParameter("slice");
		String ascending = request.getParameter("other");
		String columnIndex = request.getParameter("chart");

		ArrayMap paramMap = new ArrayMap();

		String returnURL = request.getParameter("returnUrl");
		paramMap.put("target",m_internalName);
		paramMap.put("returnUrl",returnURL);

		// A non-empty returnUrl is appended directly to the console servlet path. For example, a
		// path P and a returnUrl "/x?y=1" give "P/x?y=1". Otherwise the breadcrumb leads to the
		// search page with a doLoad event.
		if(( returnURL != null ) && (!"".equals(returnURL)))
		{
			// if here breadcrumb should go back to URL
			m_breadDest = consoleServletPath + returnURL;
		}
		else
		{
			// otherwise take to the CSA search page
			m_breadDest = PageUtil.getDestination(consoleServletPath + "/ecm/csa/searchCSACollections"+ "?event=doLoad", null, null  );
		}

		// optional target page to return to
		String returnTargetName = request.getParameter("returnTarget");
		String returnTargetType = request.getParameter("returnType");

		// All four checks must pass. A name without a type, or the reverse, leaves m_targetDest
		// and m_targetBreadText null and m_renderTargetDest FALSE.
		if(( returnTargetName != null ) && (!"".equals(returnTargetName)) && (returnTargetType != null ) && (!"".equals(returnTargetType)))
		{
			// breadcrumb back to the target's page
			m_targetDest = (String)TargetUtil.getTargetDest(context,request,null, returnTargetName, returnTargetType, null);
			String displayTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, returnTargetType);
			m_targetBreadText = displayTargetType + ":" + returnTargetName;
			m_renderTargetDest = Boolean.TRUE;
		}

		// Both values are added whether or not they were supplied, so every link built below
		// carries the same return parameters.
		paramMap.put("returnTarget",returnTargetName);
		paramMap.put("returnType",returnTargetType);

		// links to the detail pages
		m_hwDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/hardwareDetails", null,paramMap);
		m_osDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/osGeneral", null,paramMap);
		m_patchesDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/osPatches", null,paramMap);
		m_networkDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/networkBrowserDetails", null, paramMap);
		// The network and browser links point to the same page and differ only in the fragment
		// appended, #NETWORK or #BROWSER.
		m_networkDest = m_networkDest + "#NETWORK";
		m_browserDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/networkBrowserDetails", null,paramMap);
		m_browserDest = m_browserDest + "#BROWSER";

		// The same map is reused. Each put replaces the previous tabChoice, so the five CSAClient
		// links differ only in that one value.
		paramMap.put("tabChoice","general");
		m_generalDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/CSAClient", null, paramMap);
		paramMap.put("tabChoice","rules");
		m_rulesDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/CSAClient", null, paramMap);
		paramMap.put("tabChoice","cookies");
		m_cookieDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/CSAClient", null, paramMap);
		paramMap.put("tabChoice","sw");
		m_swDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/CSAClient", null, paramMap);
		paramMap.put("tabChoice","custom");
		m_customDest = PageUtil.getDestination(consoleServletPath + "/" + "ecm/csa/CSAClient", null, paramMap);

		paramMap = new ArrayMap();
		paramMap.put("target", m_internalName);

		// get a service connection
		m_breadText = m_csaRB.getString("TITLE_CSACONFIG");
		ConnectionService connSrv = (ConnectionService)
			ServiceUtil.getService(context, ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet detailsSet = null;
		ResultSet softwareSet = null;
		ResultSet cookieSet = null;
		ResultSet customSet = null;
		ResultSet rulesSet = null;
		Hashtable errors = new Hashtable();
		try
		{
			conn = (OracleConnection) connSrv.getConnection(request);
			// The first five placeholders are OUT cursors, read back below in the same order as
			// details, software, cookies, custom and rules. The sixth is the IN target name.
			stmt = (OracleCallableStatement)conn.prepareCall("begin ecm_csa.client_homepage_data(?,?,?,?,?,?); end;");
			stmt.clearParameters();
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.registerOutParameter(2, OracleTypes.CURSOR);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			stmt.registerOutParameter(4, OracleTypes.CURSOR);
			stmt.registerOutParameter(5, OracleTypes.CURSOR);

				stmt.setString(6,m_internalName);

			stmt.execute();
			detailsSet = (ResultSet) stmt.getCursor(1);
			softwareSet = (ResultSet) stmt.getCursor(2);
			cookieSet = (ResultSet) stmt.getCursor(3);
			customSet = (ResultSet) stmt.getCursor(4);
			rulesSet = (ResultSet) stmt.getCursor(5);

			// populate local variables with the query results
			createDetails(detailsSet, pageInfo);
			// page header
			m_pageHeader = MessageFormat.format(m_csaRB.getString("CSA_PAGETITLE"),new String[]{m_displayName});
			createSoftwareTable(softwareSet, pageInfo);
			createCookiesTable(cookieSet, pageInfo);
			createCustomTable(customSet, pageInfo);
			createRulesTable(rulesSet, pageInfo);
		}
		catch(SQLException e)
		{
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		}
		catch(Exception e)
		{
			m_timeStamp = e.toString();
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		}
		finally
		{
			JDBCUtil.close(detailsSet);
			JDBCUtil.close(softwareSet);
			JDBCUtil.close(cookieSet);
			JDBCUtil.close(customSet);
			JDBCUtil.close(rulesSet);
			JDBCUtil.close(stmt);
			JDBCUtil.close(conn);
		}
		return errors;
	}

	/**
	 * The client locale is set on the software sub-bean before it fills its table. The other three
	 * helpers set no locale.
	 */
	private void createSoftwareTable(ResultSet set, PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		m_swBean.setLocale(NLSUtil.getClientLocale(pageInfo.getServletRequest()));
		// Errors go to the request attribute "errors". All four helpers use that same key, so
		// errors from a later table replace those from an earlier one.
		Hashtable errors = m_swBean.populateTable(set);
		if(errors != null && !(errors.isEmpty()))
		{
			request.setAttribute("errors", errors);
		}
	}

	private void createCookiesTable(ResultSet set, PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Same pattern as the software table: a non-empty error table from the sub-bean is stored
		// on the request under "errors".
		Hashtable errors = m_cookiesBean.populateTable(set);
		if(errors != null && !(errors.isEmpty()))
		{
			request.setAttribute("errors", errors);
		}
	}

	private void createRulesTable(ResultSet set, PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Hashtable errors = m_rulesBean.populateTable(set);
		if(errors != null && !(errors.isEmpty()))
		{
			request.setAttribute("errors", errors);
		}
	}

	private void createCustomTable(ResultSet set, PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Hashtable errors = m_customBean.populateTable(set);
		if(errors != null && !(errors.isEmpty()))
		{
			request.setAttribute("errors", errors);
		}
	}

	public String getDisplayName()
	{
		return m_displayName;
	}

	public String getPageHeader()
	{
		return m_pageHeader;
	}

	public String getHwDetailsLink()
	{
		return m_hwDest;
	}

	public String getOsDetailsLink()
	{
		return m_osDest;
	}

	public String getOsPatchesLink()
	{
		return m_patchesDest;
	}

	public String getNetworkDetailsLink()
	{
		return m_networkDest;
	}

	public String getBrowserDetailsLink()
	{
		return m_browserDest;
	}

	public String getGeneralDest()
	{
		return m_generalDest;
	}



	public String getAppURL()
	{
		return nullCheck(m_appURL);
	}

	public int getBandwidth()
	{
		return m_bandwidth;
	}

	public String getBrowser()
	{
		return nullCheck(m_browser);
	}

	public String getCsaURL()
	{
		return nullCheck(m_CSAURL);
	}

	public int getNumCustomProps()
	{
		return m_customProps;
	}

	public String getDomain()
	{
		return nullCheck(m_domain);
	}

	public String getHostName()
	{
		return nullCheck(m_hostName);
	}

	public String getIpAddr()
	{
		return nullCheck(m_IPAddr);
	}

	public int getLatency()
	{
		return m_latency;
	}

	public String getMachineArchitecture()
	{
		return nullCheck(m_ma);
	}

	public int getMemSize()
	{
		return m_memSize;
	}

	public int getNumCPUS()
	{
		return m_numCPUS;
	}

	public String getOperatingSystem()
	{
		return nullCheck(m_os);
	}

	public int getNumPatches()
	{
		return m_patches;
	}

	public String getHardwareProvider()
	{
		return nullCheck(m_provider);
	}

	public String getProxyServer()
	{
		return nullCheck(m_proxyServer);
	}

	public String getRefURL()
	{
		return nullCheck(m_refURL);
	}

	public String getSystemConfig()
	{
		return nullCheck(m_sc);
	}

	public String getTimeStamp()
	{
		return nullCheck(m_timeStamp);
	}

	public String getUserName()
	{
		return nullCheck(m_userName);
	}


	public String getConnectionType()
	{
		return nullCheck(m_connectionType);
	}

	public String getOverallCompliance()
	{
		return nullCheck(m_overallCompliance);
	}

	/**
	 * Not passed through nullCheck. After a details row is read, createDetails always stores the
	 * YES or NO label. Without a row, the value stays "".
	 */
	public String getAdminPrivs()
	{
		return m_adminPrivs;
	}

	public String getWindowsDomain()
	{
		return nullCheck(m_windowsDomain);
	}


	/**
	 * Both numbers are turned into strings before formatting so that MessageFormat applies no
	 * locale number grouping. For example, m_availMem 512 and m_memSize 2048 are passed as "512"
	 * and "2048", not "2,048".
	 */
	public String getAvailMem()
	{
		String usage = MessageFormat.format(m_hcRB.getString("HARDWARE_DETAILS.MEMORY_USAGE"), new String[] {Integer.toString(m_availMem), Integer.toString(m_memSize)});
		return usage;
	}

	/**
	 * Uses the same MEMORY_USAGE pattern as getAvailMem, filled with the available and total disk
	 * values.
	 */
	public String getAvailDisk()
	{
		String usage = MessageFormat.format(m_hcRB.getString("HARDWARE_DETAILS.MEMORY_USAGE"), new String[] {Integer.toString(m_availDisk), Integer.toString(m_diskSize)});
		return usage;
	}

	public String getCollectorName()
	{
		return m_collectorName;
	}

	public String getCollectorDest()
	{
		return m_collectorDest;
	}

	public String getBreadText()
	{
		return m_breadText;
	}

	public String getBreadDest()
	{
		return m_breadDest;
	}

	public String getTargetBreadText()
	{
		return m_targetBreadText;
	}

	public String getTargetDest()
	{
		return m_targetDest;
	}

	public Boolean getRenderTargetDest()
	{
		return m_renderTargetDest;
	}

	/**
	 * Maps both null and the empty string to the localized NO_DATA_FOUND text, so string getters
	 * show that text when a column was null or no details row was read.
	 */
	protected String nullCheck(String test)
	{
		if(test == null || test.equals(""))
		{
			return m_hcRB.getString("NO_DATA_FOUND");
		}
		return test;
	}

	public String getRulesDest()
	{
		return m_rulesDest;
	}

	public String getCookieDest()
	{
		return m_cookieDest;
	}

	public String getSwDest()
	{
		return m_swDest;
	}

	public String getCustomDest()
	{
			return m_customDest;
	}

	/**
	 * Reads only the first row. A null set or an empty set leaves every field at its initial
	 * value: "" for strings, which nullCheck turns into NO_DATA_FOUND, and 0 for numbers. Columns
	 * are found by name, so a missing column throws SQLException, which init reports as an error.
	 */
	private void createDetails(ResultSet set, PageInfo pageInfo) throws SQLException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		String consoleServletPath =
				EMServletUtil.getConsoleServletPath(context) + "/";

		if(set != null)
		{
			if(set.next())
			{
				m_displayName = (String)set.getString(set.findColumn("display_name"));
				// collection time shown in the client's OS time zone
				Timestamp stamp = set.getTimestamp(set.findColumn("timestamp"));
				String timezoneRegion = set.getString(set.findColumn("os_timezone_region"));
				Locale ourLocale = NLSUtil.getClientLocale(request);
				// TimeZone.getTimeZone falls back to GMT for an unknown region id rather than
				// throwing, and a null region is passed as GMT, so the stamp is still formatted,
				// but labeled in GMT.
				TimeZone zone = TimeZone.getTimeZone(timezoneRegion != null ? timezoneRegion : "GMT");
				String zoneDispName = zone.getDisplayName(zone.inDaylightTime(stamp),
					TimeZone.SHORT, ourLocale);
				DateFormat formatter = DateFormat.getDateTimeInstance
					(DateFormat.MEDIUM, DateFormat.MEDIUM, ourLocale);
				// The result is the medium-style date and time for the client locale, then a
				// space, then the short zone name.
				m_timeStamp = formatter.format(stamp) + " " + zoneDispName;
				try
				{
					// m_delta is parsed from m_timezoneDelta. Any parse failure is swallowed and
					// leaves m_delta unchanged.
					m_delta = Integer.parseInt(m_timezoneDelta);
				}
				catch(Exception e){}
				String key1 = set.getString(set.findColumn("target_key1"));
				m_targetKeys[0] = (key1 != null) ? key1.trim() : null;
				String key2 = set.getString(set.findColumn("target_key2"));
				m_targetKeys[1] = (key2 != null) ? key2.trim() : null;
				String key3 = set.getString(set.findColumn("target_key3"));
				m_targetKeys[2] = (key3 != null) ? key3.trim() : null;

				for (int i=0;i<3;i++)
				{
					m_targetKeysExistence[i] =
						(m_targetKeys[i] != null) && (!m_targetKeys[i].equals(""));
				}

				m_applicationID = ((String)set.getString(set.findColumn("application_id")));
				m_hostName = (String)set.getString(set.findColumn("hostname"));
				m_domain = (String)set.getString(set.findColumn("domain"));
				m_userName = (String)set.getString(set.findColumn("username"));
				m_appURL = (String)set.getString(set.findColumn("dest_url"));
				m_CSAURL = (String)set.getString(set.findColumn("csa_url"));
				m_refURL = (String)set.getString(set.findColumn("ref_url"));
				// The comparison is case-sensitive. Only exactly "Y" gives the YES label; null,
				// "N", "y" or any other value gives NO.
				m_adminPrivs = (String)set.getString(set.findColumn("is_windows_admin"));
				// administrator privileges are reported as Y or N
				if(m_adminPrivs != null && m_adminPrivs.equals("Y"))
				{
					m_adminPrivs = m_csaRB.getString("YES");
				}
				else
				{
					m_adminPrivs = m_csaRB.getString("NO");
				}
				m_windowsDomain = (String)set.getString(set.findColumn("windows_domain"));
				m_IPAddr = (String)set.getString(set.findColumn("IP_addr"));
				m_browser = (String)set.getString(set.findColumn("browser"));
				m_proxyServer = (String)set.getString(set.findColumn("proxy_server"));
				m_latency = set.getInt(set.findColumn("latency"));
				m_bandwidth = set.getInt(set.findColumn("bandwidth"));
				m_patches = set.getInt(set.findColumn("number_of_os_patches"));
				// connection type is 1, 2 or 3
												int value = set.getInt(set.findColumn("connection_type"));
				if(value == 1)
				{
					m_connectionType = m_csaRB.getString("OP_DIALUP");
				}
				else if(value == 2)
				{
					m_connectionType = m_csaRB.getString("OP_CABLE");
				}
				else if(value == 3)
				{
					m_connectionType = m_csaRB.getString("OP_LAN");
				}

				m_os = (String)set.getString(set.findColumn("os"));
				m_sc = (String)set.getString(set.findColumn("sc"));
				m_ma = (String)set.getString(set.findColumn("ma"));
				m_provider = (String)set.getString(set.findColumn("provider"));
				m_numCPUS = set.getInt(set.findColumn("cpu_count"));
				m_memSize = set.getInt(set.findColumn("memory_size"));
				m_diskSize = set.getInt(set.findColumn("disk_size"));
				m_availMem = set.getInt(set.findColumn("avail_memory"));
				m_availDisk = set.getInt(set.findColumn("avail_disk"));
				// number of entries in the custom values
				m_customProps = set.getInt(set.findColumn("number_of_custom_values"));
				m_collectorName = set.getString(set.findColumn("collector"));

				// map the overall compliance severity to a status icon
				int compliance = set.getInt(set.findColumn("overall_compliance"));
				// Only 18, 20 and 25 select the info, warning and critical icons. Every other
				// value, including 0 from a SQL NULL, selects the ok icon.
				if (compliance == 18)
				{
					m_overallCompliance = "/em/images/infoseverityind_status.gif";
				}
				else if (compliance == 20)
				{
					m_overallCompliance = "/em/images/warningind_status.gif";
				}
				else if (compliance == 25)
				{
					m_overallCompliance = "/em/images/criticalind_status.gif";
				}
				else
				{
					m_overallCompliance = "/em/images/ok.gif";
				}

				// link to the client's collector target
				HashMap viewSpaceInfo = new HashMap();
				viewSpaceInfo.put("ctxType", "All Targets");
				m_collectorDest = TargetUtil.getTargetDest(context, request, new Page("/ecm/csa/CSACollector.jsp"), m_collectorName, "oracle_csa_collector", viewSpaceInfo);

			}
		}
	}

	/**
	 * Each of the four sub-bean getters returns null until init has created the sub-beans.
	 */
	public CSAClientCookiesBean getCookiesBean()
	{
		return m_cookiesBean;
	}

	public CSAClientRulesBean getRulesBean()
	{
		return m_rulesBean;
	}

	public CSAClientSWBean getSwBean()
	{
		return m_swBean;
	}

	public CSAClientCustomBean getCustomBean()
	{
		return m_customBean;
	}

	public UINode getCookieTable()
	{
		return m_cookieTable;
	}

	/**
	 * Returns a Boolean object, while getShowCK2 and getShowCK3 return primitives. All three read
	 * m_targetKeysExistence and are false until createDetails has read a row.
	 */
	public Boolean getShowCK1()
	{
		if (m_targetKeysExistence[0])
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}

	public boolean getShowCK2()
	{
		return (m_targetKeysExistence[1]);
	}

	public boolean getShowCK3()
	{
		return (m_targetKeysExistence[2]);
	}

	/**
	 * Returns the trimmed key as stored, without nullCheck, so it can be null or "". Pages should
	 * check the matching getShowCK flag first.
	 */
	public String getCustomKey1()
	{
		return m_targetKeys[0];
	}

	public String getCustomKey2()
	{
		return m_targetKeys[1];
	}

	public String getCustomKey3()
	{
		return m_targetKeys[2];
	}

	/**
	 * Returned without nullCheck, so it is null when the application_id column is null, and ""
	 * when no details row was read.
	 */
	public String getAppID()
	{
		return m_applicationID ;
	}
}
