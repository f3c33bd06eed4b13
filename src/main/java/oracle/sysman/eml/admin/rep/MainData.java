/*
 * Backs the agent administration pages: static data providers build three tables (agents with
 * status and resource use, current metric collection errors, and targets with the agents that
 * monitor them), and static event handlers record search, sort and paging choices. Handlers run on
 * a page event and either store choices as page properties (searchName, typeChoice, value, state,
 * source, sortValue, sortState) or change a table already held in the session cache. The providers
 * read those properties when the page renders. Tables are cached per session under a key built
 * from the page name, an underscore and a table name. The agent and metric error providers return
 * a cached entry without touching the database; doRefresh and doSearch drop entries so the next
 * render queries again.
 */
package oracle.sysman.eml.admin.rep;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigTargetsData;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.mntr.util.VersionComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Every member is static, so the class holds no instance state. All state between requests lives
 * in the session cache kept by CacheManager and in the page properties.
 */
public class MainData implements Constants, RepConstants
{
    private static final Category    m_log      = Category.getInstance( MainData.class );
    /**
     * Marker for a metric value or severity that could not be read or does not apply. A real
     * reading equal to -1 would therefore be shown as unavailable, both in the table and in
     * LastKnownCPUComparator.
     */
    private static int               NUM_UNAVAILABLE = -1;
    /**
     * Row key holding the localized yes/no text for whether both the agent and the management
     * service URLs use https.
     */
    private static final String      SECURE_UPLOAD_KEY  = "secureUpload";
    /**
     * Row key for the management service shown as host:port, or an invalid-URL message when its
     * URL cannot be used.
     */
    private static final String      OMS_URL_KEY        = "omsUrl";
    /**
     * Row key for the link from the management service cell to the health detail page.
     */
    private static final String      OMS_URL_DEST_KEY   = "omsUrlDest";
    /**
     * Table-level key, true when at least one agent reports one or more broken (unconfigured)
     * targets.
     */
    private static final String      HAS_TGTS_UNCONFIGURED = "hasEmdTgtsUnconfig";

    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: doNull
    //
    // Purpose: Default event handler.  Stores the search name (and, on the
    //          find agent page, the target type choice) in the page properties.
    //
    //---------------------------------------------------------------------------
    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    {


        // The help topic is set on every default event, so the agents help shows even when no
        // event parameters arrive.
        Help.setHelpTopic(context, "oem_admin_cs_oms_agents");  

        // With no event, the page is returned as it is and no properties are written.
        if (event != null)
        {
            String searchName = event.getParameter("searchName");
            // Trimming keeps a name padded with spaces from failing to match. A whitespace-only
            // name is stored as "", which getEmdListInfo treats as no search.
            if (searchName != null) searchName = searchName.trim();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("searchName='" + searchName + "'");
            }
            page.setProperty("searchName", searchName);              

            // Only the find-agent page offers a target type chooser. typeChoice is stored even
            // when null, and getAgentListInfo then applies no type filter.
            if (page.getName().equals("admin/rep/emdConfig/emdFindAgent"))
            {
                String   typeChoice = event.getParameter("typeChoice");
                page.setProperty("typeChoice", typeChoice);
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("setting typeChoice to "+typeChoice);
                }
            }
        }

        EventResult result = new EventResult(page);
        return result;
    }

    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: doRefresh
    //
    // Purpose: Event handler for refresh button.  Drops the cached agent and
    //          metric error tables so that they are retrieved again.
    //
    // Parameters:
    //   context - Page context
    //   page    - Page
    //   event   - Page Event
    //
    // Return:  EventResult object for the refreshed page.
    //
    //---------------------------------------------------------------------------
    public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    {
        
        HttpServletRequest request = context.getServletRequest();

        CacheManager cacheMgr   = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession  session    = context.getServletRequest().getSession();
        String s = null;

        // Both entries must be dropped because getEmdListInfo and getMetricErrors return a cached
        // map whenever one exists. After the reset, the next render reruns both queries. The keys
        // must match the ones the providers build from the page name.
        s = page.getName() + "_" + "agtsMetricErrTable";
        cacheMgr.resetCachedObject(session,s);

        s = page.getName() + "_" + "agtsListTable";
        cacheMgr.resetCachedObject(session,s);

        EventResult result = new EventResult(page);
        return result;
    }

    /*
     * this method handles the event generated by clicking on a table index 
     * anchors. This allows jumping to the beginning of a specific block of
     * requested rows.
     */
    public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        // Paging handler. It changes the cached table map in place, so the next render of that
        // table returns the moved page without a database query.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entry");
        }
        EventResult result = null;

        PageUtil.decodePageProperties(page);

	    boolean showAll = false;   
		int gotoValue = 0;        
		

        // source names the table whose index was clicked. Joined with the page name, it gives the
        // same cache key the providers use, such as pageName_agtsListTable.
        String tableName = event.getParameter("source");

		try 
		{
			CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
            String cacheName = page.getName() + "_" + tableName;
			HttpSession session = context.getServletRequest().getSession();
			//get the cached object
			ArrayMap cachedArrayMap = (ArrayMap) cacheMgr.getCachedObject(session, cacheName);
		
			//set the table records to display starting from the value computed
			//from the index link clicked.
			String value = event.getParameter("value");
			// For "all" the parse below fails and gotoValue becomes 0, so only the show-all branch
			// can run.
			if("all".equals(value))
			   showAll= true;

			try
			{
				// A missing or non-numeric value parses to 0, which leaves the list's start
				// untouched.
				gotoValue = Integer.parseInt( event.getParameter( "value" ) );
			}
			catch( NumberFormatException nfe )
			{
				gotoValue = 0;
			}

			if(cachedArrayMap!=null)
			{
				GenDataObjectList list = (GenDataObjectList)cachedArrayMap.get("row");
				// Example: value "26" sets the zero-based start to 25, and the pager keys are
				// rewritten with value "26". Values of 0 or below change nothing.
				if ((list != null) && (gotoValue > 0) && !showAll)  
				{
					list.setShowAll( false );
					list.setStart( gotoValue - 1 );
					// The pager keys are refreshed here because the cached map is what the table
					// renders from on the next request.
					cachedArrayMap.put("blockSize", "" + list.getBlockSize());
					cachedArrayMap.put("minValue", "1");
					cachedArrayMap.put("maxValue", "" + list.getMax());
					cachedArrayMap.put("value", "" + ( list.getStart() + 1 ));
				}
				else if ((list !=null)&&(showAll)) 
				{
			
					list.setShowAll( true );
				}
			}
		}
        catch (Throwable t)
        {
            // Any failure, such as a missing cache entry type or an absent cache service, is only
            // logged. The page is returned in every case.
            m_log.error(t.getMessage(), t);
        }
        result = new EventResult(page);
        return result;
    }

    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: getRefreshButtonData
    //
    // Purpose: Obtain refresh button image
    //
    // In:  context - rendering context
    // Out: DataObject containing refresh button data
    // 
    //---------------------------------------------------------------------------
    public static DataObject getRefreshButtonData(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String iconSrc = null;
        DictionaryData data = new DictionaryData();

        Page page   = BajaRenderingContext.getPage(context);

        String destination = BajaUtil.getServletContextPath(bajaContext,page.getName());

        Map map = new HashMap(1);

        // The icon path is built from the request's context path, so it resolves wherever the
        // application is deployed. Only refreshIcon is put into the returned data.
        iconSrc = request.getContextPath() + "/" + "images/refresh.gif";
        data.put("refreshIcon", iconSrc);

        return data;
    }
        
    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: getEmdListInfo
    //
    // Purpose: Build the table of agents with their status, resource usage,
    //          upload settings and target counts.
    //
    //---------------------------------------------------------------------------
    public static DataObject getEmdListInfo(RenderingContext context, String namespaceURI, String name)
    {
        // Builds the agent table from the get_node_list_with_privilege cursor, one row per agent.
        // The result is cached under pageName_agtsListTable until doRefresh or doSearch drops it.
        // After building, it applies the search filter, paging start and sort, and adds links and
        // install privilege data.
        ArrayMap dataMap = new ArrayMap(5, 5);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest         httpRequest = bajaContext.getServletRequest();
        ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
        
        Locale thisLocale = NLSUtil.getClientLocale(httpRequest);
        long startTime = 0L;
        long endTime = 0L;
        long sqlTime = 0L;

        String msName = null;

        // Two decimal places for CPU and memory, none for counts. For example, 1234.5 formats as
        // 1,234.50 in an English locale.
        NumberFormat numForm  = NumberFormat.getInstance(thisLocale);
        numForm.setMinimumFractionDigits(2);
        numForm.setMaximumFractionDigits(2);

        NumberFormat numFormInt = NumberFormat.getInstance(thisLocale);
        numFormInt.setMinimumFractionDigits(0);
        numFormInt.setMaximumFractionDigits(0);

        final String cPath = httpRequest.getContextPath(); 
        final String     criticalImage = cPath +"/" + "images/criticalind_active.gif"; 
        final String     criticalImageNoClick = cPath +"/" + "images/criticalind_status.gif"; 
        final String     warningImage = cPath +"/" + "images/warningind_active.gif"; 
        final String     warningImageNoClick = cPath +"/" +  "images/warning.gif"; 
        final String     okImage = cPath +"/" +  "images/okind_active.gif"; 
        final String     okImageNoClick = cPath +"/" +  "images/okind_status.gif"; 
        final String     unreachableImage = cPath +"/" +  "images/unreachable.gif";

        final String     blackoutImage = cPath +"/" +  "images/blackout.gif";
        final String     unknownImage = cPath +"/" +  "images/unknown.gif";

        // These hold the icons chosen for the current row. They are reset at the top of each row
        // so one agent's icons are not carried into the next.
        String     cpuImageClick = okImage; 
        String     cpuImageNoClick = okImageNoClick; 
        String     memImageClick = okImage; 
        String     memImageNoClick = okImageNoClick; 
        String     restartImageClick = okImage; 
        String     restartImageNoClick = okImageNoClick; 
        String     restartImageShortDesc = ""; 

        Page page   = BajaRenderingContext.getPage(context);
        ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), httpRequest);
        ResourceBundle cbundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), httpRequest);
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), httpRequest);
        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), httpRequest);

        String EMD_TABLE_TITLE = rb.getString("AGENT");

        //---------------------------
        // Check for stored data in object cache
        //---------------------------
        CacheManager cacheMgr   = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
        // The same key is reset by doRefresh and doSearch and edited by doGoto and doSort, which
        // use source agtsListTable.
        String cacheName = page.getName() + "_" + "agtsListTable";
        HttpSession session = bajaContext.getServletRequest().getSession();
        ArrayMap cachedArrayMap = (ArrayMap) cacheMgr.getCachedObject(session, cacheName);

        DictionaryData        data = null;

        // These update messages are removed on every render, including renders served from the
        // cache, so a later render of this page does not show them again.
        session.removeAttribute("updateResult");
        session.removeAttribute("updateFailedMessage");
        session.removeAttribute("updateSucceededMessage");

        // The paging start and the sort column are both read from the single "value" property,
        // which the handlers set from whichever event fired.
        String searchName = (String)page.getProperty("searchName");
        String startValue = (String)page.getProperty("value");
        String sortValue = (String)page.getProperty("value");
        String sortState = (String)page.getProperty("state");
        String eventSource = (String)page.getProperty("source");

        // A blank or whitespace-only search becomes null, which skips the search filter below.
        if (searchName != null && searchName.trim().length() >= 1) 
        {
            searchName = searchName.trim();
        }
        else
        {
            searchName = null;
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("searchName '" + searchName + "'");
        }
            
        if (cachedArrayMap != null)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("cached array found");
            }

			// The cached map is wrapped as it is. Sorting and paging changes that doSort and
			// doGoto made to it appear here without a query, and only the install link, title and
			// column headers are added.
			data = new DictionaryData(cachedArrayMap);

            GenDataObjectList list = (GenDataObjectList) cachedArrayMap.get("row");
 
			String installAgentUrl = getInstallAgentUrl(bajaContext);
			if (m_log.isDebugEnabled())
			{
				m_log.debug("installAgentUrl: " + installAgentUrl);
			}
			data.put("installAgentUrl", installAgentUrl);

            data.put("tableName", EMD_TABLE_TITLE);
            data.put("column", list.getColumnData());

            return data;
        }
        
        if (m_log.isDebugEnabled())
        {
            m_log.debug("retrieving agent data");
        }

		Page        emdTargetsPage       = null;        
	    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        // The new list pages 25 rows at a time. That block size drives the pager keys and the
        // table_top anchor below.
        GenDataObjectList list = new GenDataObjectList(true, 25);

		//Compute whether atleast one of the agents has one or more unconfigured targets
	    boolean hasAtleastOneUnconfigTarget = false;

		OracleConnection conn = null;
        OracleCallableStatement stmt = null;
		ResultSet result = null;
        Throwable ex = null;


		int totalMntred = 0;
		int totalUnconfig = 0;
		int status = 0;
		String header = rb.getString("AGENTS") ;
		dataMap.put("title" , MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
 
        try
        {
			conn =  (oracle.jdbc.OracleConnection)connSrc.getConnection(bajaContext.getServletRequest());

			// The PL/SQL function returns a ref cursor. It is registered as an OracleTypes.CURSOR
			// out parameter and read back with getCursor.
			String sqlQuery = "begin ? := mgmt_admin_data.get_node_list_with_privilege; end; ";
			stmt = (OracleCallableStatement)conn.prepareCall(sqlQuery);
            // The fetch size matches the 25-row block, so a first page of agents arrives in one
            // round trip.
            stmt.setFetchSize(25);
			stmt.clearParameters();
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
            startTime = System.currentTimeMillis();
			stmt.execute();                                                   
            endTime = System.currentTimeMillis();
            sqlTime = endTime-startTime;
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Time in get_node_list_with_privilege = "+sqlTime);
            }

            startTime = System.currentTimeMillis();
            result = (ResultSet)stmt.getCursor(1);

			// dataKeys[1] and dataKeys[2] name the row keys for the agent's host:port and its
			// formatted last load time.
			String dataKeys[] = new String[] 
				{
					"emdHost", "emdUrl",  "lastLoadTime",
				};

			// Until the first row arrives the table is marked noTable with the NO_DAEMONS message,
			// so an empty cursor renders that message instead of rows.
			dataMap.put("table", "noTable");
			dataMap.put("noTableMsg", rb.getString("NO_DAEMONS"));

			ResultSetMetaData metadata = result.getMetaData();

			int colcnt    = metadata.getColumnCount();
			if (colcnt >  dataKeys.length) colcnt   = dataKeys.length;

			List tListData     = new ArrayList(32);

			URL emdUrl = null; 
			String value = null;
			URL omsUrl = null;
			String omsUrlStr = null;
			String emdHost = null;
			String emdName = null;
			int emdPort = -1;

			double cpu = 0;
			int    cpusev =0;
			int    mem = 0;
			int    memsev = 0;
			int    restartcount = 0;
			int    restartsev = 0;
			int    errct = 0;

			if(result != null)
			{
				endTime = System.currentTimeMillis();
				sqlTime = endTime - startTime;
				if (m_log.isDebugEnabled())
				{
					m_log.debug("Time in getting columns = "+sqlTime);
				}


				while(result.next())
				{
					// This resets the icons per row. An agent whose severity columns cannot be
					// read then shows no icon rather than the previous agent's.
					cpuImageClick = okImage; 
					cpuImageNoClick = okImageNoClick; 
					memImageClick = okImage; 
					memImageNoClick = okImageNoClick; 
					restartImageClick = okImage; 
					restartImageNoClick = okImageNoClick; 

					ArrayMap oneRow = new ArrayMap(7,7);

					dataMap.put("table", "okTable");
					dataMap.put("showError", Boolean.FALSE);

					ArrayMap startMap = new ArrayMap(1);
					ArrayMap pageParams = new ArrayMap(1);

					emdHost = result.getString("host_name");
					emdName = result.getString("emd_name");
					msName = result.getString("ms_name");
					value = result.getString("emd_url");
					omsUrlStr = result.getString("oms_url");
					status = result.getInt("status");
					errct = result.getInt("number_of_errors");
					// Unbroken targets count as monitored. Broken targets count as unconfigured
					// and also raise the table-level flag.
					int unbrknTgts = result.getInt("unbroken_targets");
					int brknTgts = result.getInt("broken_targets");

					if(brknTgts >0)
					{
						hasAtleastOneUnconfigTarget = true; 
					}
					String version = result.getString("emd_version");

					// Agent metrics are only shown for agents that are up
					if(status != 1)
					{
						cpu = NUM_UNAVAILABLE;
						cpusev = NUM_UNAVAILABLE;
						cpuImageClick = null; 
						cpuImageNoClick = null; 
						mem = NUM_UNAVAILABLE;
						memsev = NUM_UNAVAILABLE;
						memImageClick = null; 
						memImageNoClick = null; 
						restartcount = NUM_UNAVAILABLE;
						restartsev = NUM_UNAVAILABLE;
						restartImageClick = null; 
						restartImageNoClick = null; 
						if(m_log.isDebugEnabled())
						{
							m_log.debug("Agent is not up.  Skipping agent metrics");
						}

					}
					else
					{

						try {
							// Each metric column is read in its own try block, so one unreadable
							// column blanks only that metric and not the rest of the row.
							cpu = result.getDouble("total_cpu");
						} catch (Exception e)
						{
							cpu = NUM_UNAVAILABLE;
						}
						try {
							cpusev= result.getInt("cpu_severity");
						} catch (Exception e)
						{
							cpusev = NUM_UNAVAILABLE;
						}
						if (m_log.isDebugEnabled()) m_log.debug("cpusev=" +cpusev + " msName=" + msName);
						// A negative severity, including the -1 marker set on a failed read, gets
						// no icon.
						if(cpusev <0)
						{
							cpuImageClick = null; 
							cpuImageNoClick = null; 
						}
						else
						{
							// 15 selects the ok icons, 20 the warning icons and 25 the critical
							// icons. 125 uses the unreachable image for both the clickable and the
							// plain variant, and any other value shows no icon.
							switch(cpusev)
							{
								case 15:
									cpuImageClick = okImage; 
									cpuImageNoClick = okImageNoClick; 
									break;
								case 20:
									cpuImageClick = warningImage; 
									cpuImageNoClick = warningImageNoClick; 
									break;
								case 25:
									cpuImageClick = criticalImage; 
									cpuImageNoClick = criticalImageNoClick; 
									break;
								case 125:
									cpuImageClick = unreachableImage; 
									cpuImageNoClick = unreachableImage; 
									break;

								default:
									cpuImageClick = null; 
									cpuImageNoClick = null; 
							}
						}

						if (m_log.isDebugEnabled()) m_log.debug ("cpuImageClick=" +cpuImageClick);

						try {
							mem = result.getInt("total_mem");
						} catch(Exception e)
						{
							mem = NUM_UNAVAILABLE;
						}
						try {
							memsev= result.getInt("mem_severity");
						} catch (Exception e)
						{
							memsev = NUM_UNAVAILABLE;
						}
						if(memsev <0)
						{
							memImageClick = null; 
							memImageNoClick = null; 
						}
						else
						{
							switch(memsev)
							{

								case 15:
									memImageClick = okImage; 
									memImageNoClick = okImageNoClick; 
									break;
								case 20:
									memImageClick = warningImage; 
									memImageNoClick = warningImageNoClick; 
									break;
								case 25:
									memImageClick = criticalImage; 
									memImageNoClick = criticalImageNoClick; 
									break;
								case 125:
									memImageClick = unreachableImage; 
									memImageNoClick = unreachableImage; 
									break;
								default:
									memImageClick = null; 
									memImageNoClick = null; 
							}
						}

						try {
							restartcount = result.getInt("restart_count");
						} catch(Exception e)
						{
							restartcount = NUM_UNAVAILABLE;
						}
						try {
							restartsev= result.getInt("restart_severity");
						} catch (Exception e)
						{
							restartsev = NUM_UNAVAILABLE;
						}


						if(restartsev <0)
						{
							restartImageClick = null; 
							restartImageNoClick = null; 
						}
						else
						{
							// The restart icon also gets a localized severity label as its short
							// description. This is the only metric here that carries one.
							switch(restartsev)
							{
								case 15:
									restartImageClick = okImage; 
									restartImageNoClick = okImageNoClick; 
									restartImageShortDesc = MetricUtil.getSeverityLabel(httpRequest, restartsev);
									break;
								case 20:
									restartImageClick = warningImage; 
									restartImageNoClick = warningImageNoClick; 
									restartImageShortDesc = MetricUtil.getSeverityLabel(httpRequest, restartsev);
									break;
								case 25:
									restartImageClick = criticalImage; 
									restartImageNoClick = criticalImageNoClick; 
									restartImageShortDesc = MetricUtil.getSeverityLabel(httpRequest, restartsev);
									break;
								case 125:
									restartImageClick = unreachableImage; 
									restartImageNoClick = unreachableImage; 
									restartImageShortDesc = MetricUtil.getSeverityLabel(httpRequest, restartsev);
									break;
								default:
									restartImageClick = null; 
									restartImageNoClick = null; 
									restartImageShortDesc = "";
							}
						}

						if (m_log.isDebugEnabled())
						{
							m_log.debug("Getting repository info: mem -- "+mem+" cpu -- "+cpu + " restart -- "+restartcount + " errct -- "+errct);
							m_log.debug ("mem click image " + memImageClick + " cpu click image " +cpuImageClick + " restart click image " + restartImageClick);
							m_log.debug ("mem noclick image " + memImageNoClick + " cpu noclick image " +cpuImageNoClick + " restart noclick image " + restartImageNoClick);
						}

					}

					oneRow.put("errct", ""+errct);
					emdUrl = null;
					// The row shows the agent as host:port from emd_url. For example, host h1 with
					// port 3872 shows as h1:3872. java.net.URL.getPort returns -1 when the URL
					// names no port. A malformed emd_url throws into the outer catch and turns the
					// whole table into the error node.
					if(dataKeys[1].equals("emdUrl") && value != null && !value.equals(""))
					{
						emdUrl = URLUtil.getURL(value);

						oneRow.put(dataKeys[1], emdUrl.getHost() + ":" + emdUrl.getPort());

						// startMap stays empty when emd_url is blank, so the agent links below
						// then carry no target parameters.
						startMap.put("target", emdName);
						startMap.put("type", "oracle_emd");
					}

			
					// With no last load time, neither lastLoadTime key is set.
					// LastLoadTimestampComparator sorts such rows first.
					Timestamp    timestamp    = result.getTimestamp("last_load_time");
					if (timestamp != null)
					{
						String   loadtd       = NLSUtil.getFormattedDate(bajaContext, new Date(timestamp.getTime()));
						oneRow.put(dataKeys[2], loadtd);
						oneRow.put("lastLoadTimeValue", new Date(timestamp.getTime()));
						if (m_log.isDebugEnabled()) m_log.debug("Timestamp=" +loadtd);
					} 

					// The row starts as not secure and is raised to yes below only when both the
					// management service and agent URLs use https.
					oneRow.put(SECURE_UPLOAD_KEY,srb.getString("NO"));

					if (omsUrlStr!= null && !omsUrlStr.equals(""))
					{
						String omsProtocol = null;
						String emdProtocol = null;
						Exception urlException = null; 
						omsUrl = null;
						try
						{
							omsUrl = URLUtil.getURL(omsUrlStr);
							omsProtocol = omsUrl.getProtocol();
							// If emd_url was blank, emdUrl is null here. The NullPointerException
							// is logged, but omsUrl is already parsed, so the service cell still
							// shows while emdProtocol stays null and the upload stays marked not
							// secure.
							emdProtocol = emdUrl.getProtocol();
						}
						catch (MalformedURLException e)
						{
							m_log.error(e.getMessage(), e);
						}
						catch (NullPointerException e)
						{
							m_log.error(e.getMessage(), e);
						}
						if(omsUrl != null)
						{

							StringBuffer sbomsDisp = new StringBuffer();

							sbomsDisp.append(omsUrl.getHost()+":"+omsUrl.getPort());

							String omsDisp = sbomsDisp.toString();
							oneRow.put(OMS_URL_KEY, omsDisp);

							if(omsDisp != null && omsDisp.length() >0)
							{
								// The service cell links to the health detail page with event
								// doLoad and passes the host:port text as its type parameter.
								String pageName = BajaUtil.getServletContextPath(bajaContext,"health/healthOMSDetail");

								ArrayMap event = new ArrayMap(1);
								event.put("event","doLoad");
								ArrayMap map = new ArrayMap(1);
								map.put("type", omsDisp);
								String destination = PageUtil.getDestination(pageName,  map, event);
								oneRow.put(OMS_URL_DEST_KEY, destination);
							}
						}
						else 
						{
							// An unparsable service URL, like an empty one below, shows an
							// invalid-URL message flagged with msgType error.
							oneRow.put(OMS_URL_KEY, bundle.getString("INVLAID_OMS_URL"));
							oneRow.put("msgType", "error");
						}
							 
						// Check whether upload between the emd and oms is secure
						if((omsProtocol!=null&&omsProtocol.equals("https")) &&
						   (emdProtocol != null && emdProtocol.equals("https")))
						{
							oneRow.put(SECURE_UPLOAD_KEY,srb.getString("YES"));
						}
						
					}
					else
					{
						oneRow.put(OMS_URL_KEY, bundle.getString("INVLAID_OMS_URL"));
						oneRow.put("msgType", "error");
					}
					String pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdConfig/emdTargetsMain");
					oneRow.put("emdUrlDest", PageUtil.getDestination(pageName, startMap, null));

					pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdConfig/emdFindAgent");
					oneRow.put("agentsForTargets", PageUtil.getDestination(pageName, startMap, null));
					oneRow.put("emdVer", version);
					int currentStatus = 0;
					String unavail = bundle.getString("UNAVAIL");

					currentStatus = status;

					// The raw status code is kept as a string, and MetricUtil derives the
					// clickable status icon and its label from the same code.
					oneRow.put("currentStatusCode", currentStatus + "");
					oneRow.put("currentStatusSrc", 
							MetricUtil.getAvailClickableShortIconDest(httpRequest, currentStatus));
					oneRow.put("currentStatusShortDesc", MetricUtil.getAvailabilityLabel(httpRequest, currentStatus));

					HashMap propsMap = new HashMap(3);
					propsMap.put("target", emdName);
					propsMap.put("type", "oracle_emd");
					propsMap.put("timePeriod", "byDay");
					// The availability link is resolved through IntegrationManager for this agent
					// with a by-day time period.
					String availDest = IntegrationManager.getPageURL(svltCtx,httpRequest, "AVAILABILITY", propsMap);

					oneRow.put("availDest",availDest);

					oneRow.put("emdTgtsMntred", "" + unbrknTgts);
					oneRow.put("emdTgtsUnconfig", "" +brknTgts);
					// The last configuration change is never read from the cursor; the cell always
					// shows the unavailable label.
					oneRow.put("lastConfigChange", unavail);

					//---------------------------
					// Show CPU data
					//---------------------------
					if(cpu == NUM_UNAVAILABLE)
					{
						oneRow.put("lastKnownCpu", unavail);
					}
					else 
					{
						oneRow.put("lastKnownCpu", ""+numForm.format(cpu));
						// The unformatted value is kept next to the localized text because
						// LastKnownCPUComparator parses it with Double.parseDouble, which would
						// fail on grouped or comma-decimal text.
						oneRow.put("lastKnownCpuValue", String.valueOf(cpu));
						if(cpuImageClick!= null) oneRow.put("lastKnownCpuimageclick", cpuImageClick);
						if(cpuImageNoClick!= null) oneRow.put("lastKnownCpuimagenoClick", cpuImageNoClick);
						oneRow.put("lastKnownCpuDest", 
								MntrUtil.getMetricDetailDest(httpRequest, svltCtx, null, emdName, "oracle_emd", "ProcessInfo", "HostInfocpu", null, null));
					}

					//---------------------------
					// Show Memory Data
					//---------------------------
					if(mem == NUM_UNAVAILABLE)
					{
						oneRow.put("lastKnownMem", unavail);
					}
					else 
					{
						// The raw figure is divided by 1000 before formatting. For example, 52340
						// becomes 52.34 and shows as 52.34 with two decimals.
						float memf = (float)mem;
						memf  = memf/1000;
						oneRow.put("lastKnownMem", numForm.format(memf));
						if(memImageClick!= null) oneRow.put("lastKnownMemimageclick", memImageClick);
						if(memImageNoClick!= null) oneRow.put("lastKnownMemimagenoClick", memImageNoClick);
						oneRow.put("lastKnownMemDest", 
								MntrUtil.getMetricDetailDest(httpRequest, svltCtx, null, emdName, "oracle_emd", "ProcessInfo", "HostInfovsz", null, null));
					}

					//---------------------------
					// Show Restart Data
					//---------------------------
					if(restartcount == NUM_UNAVAILABLE)
					{
						// An unavailable restart count is shown as 0 rather than with the
						// unavailable label.
						oneRow.put("restartCount", "" + 0);
					}
					else 
					{
						oneRow.put("restartCount", ""+numFormInt.format(restartcount));
						if(restartImageClick!= null) 
						{
							oneRow.put("restartCountimageclick", restartImageClick);
							oneRow.put("restartCountImageShortDesc", restartImageShortDesc);
						}
						if(restartImageNoClick!= null) 
						{
							oneRow.put("restartCountimagenoClick", restartImageNoClick);
							oneRow.put("restartCountImageShortDesc", restartImageShortDesc);
						}
						// The restart link needs the repository target name from ms_name. It
						// points at that oracle_emrep target's restart_count metric, keyed by this
						// agent's name.
						if(msName != null && msName.length() >0)
							oneRow.put("restartCountDest",
									MntrUtil.getMetricDetailDest(httpRequest, svltCtx, null, msName, "oracle_emrep", 
									"Agent_Status", "restart_count", emdName, null));
					}

					// The totals cover every agent the cursor returned, before any search filter
					// is applied.
					totalMntred += unbrknTgts;
					totalUnconfig += brknTgts;

					DictionaryData rowData = new DictionaryData(oneRow);
					list.addItem(rowData);
				}
			}
		}
		catch(SQLException e) 
		{
			m_log.error(e.getMessage(), e);
			ex = e;
		}
		catch(Throwable t) 
		{
			m_log.error(t.getMessage(), t);
			ex = t;
		}
		finally
		{
			// The connection, statement and cursor are closed on both success and failure.
			JDBCUtil.close(conn, stmt, result);
		}

		//Flag whether any agent has unconfigured targets
		dataMap.put(HAS_TGTS_UNCONFIGURED, new Boolean(hasAtleastOneUnconfigTarget));

		// On failure no rows are published and nothing is cached below, so the next render retries
		// the query.
		if (ex != null) 
		{
			dataMap.put("node", "errNode");
			dataMap.put("errMsg", 
				rb.getString("ERROR_MESSAGE_1") +
				ex.toString());
		}
		else {
			dataMap.put("node", "okNode");
			dataMap.put("row", list);

			dataMap.put("mntredTgts", ""+totalMntred);
			ArrayMap properties = new ArrayMap(2);

			// The monitored-targets link to the all-targets page appears only when at least one
			// target is monitored.
			if(totalMntred>0)
			{
				properties.put("ctxType", "All Targets");

				ArrayMap queryParams = new ArrayMap(1);
				queryParams.put("event", "refresh");

				String pageName = BajaUtil.getServletContextPath(bajaContext,"targets");
				dataMap.put("mntredTgtsDest", PageUtil.getDestination(pageName, properties, queryParams));
			}

			// With no unconfigured targets the link to the unconfigured-target page is disabled.
			if(totalUnconfig ==0)
			{
				dataMap.put("disabledLnk", Boolean.TRUE);
			}

			dataMap.put("unconfigTgts", ""+numFormInt.format(totalUnconfig));
			dataMap.put("tgtsUnconfigDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdConfig/targetUnconfig"), null, null));

			if(searchName !=null)
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("searchName='" + searchName + "'");
				}
				// The filter runs after the totals were counted, so the totals still cover all
				// agents. searchData builds its list with a block size of 10, so a filtered table
				// pages 10 rows at a time.
				list = searchData(httpRequest, list, searchName);
				if(list==null)
				{
					list = new GenDataObjectList(true, 10);
				}

				dataMap.put("row", list);
			}

			// The map is cached before the start index and sort are applied. The cached map holds
			// the same list object, so setStart here and the sort in addSortData also change the
			// cached copy.
			cacheMgr.setCachedObject(session, cacheName, dataMap);

			int start = 1;

			// A start value is used only when the event came from this table, so paging another
			// table on the same page does not move this one.
			if (startValue != null && eventSource.equals("agtsListTable"))
			{
				if (m_log.isDebugEnabled())
				{
					m_log.debug("startValue='" + startValue + "'");
				} 
				//convert the URL value to a integer
				try
				{
					start = Integer.parseInt(startValue);
				}
				catch (NumberFormatException e)
				{
					m_log.error("Invalid table index: '" + startValue + "'"); 
					start = 1;
				}
			}
			else
			{
				if (m_log.isDebugEnabled()) m_log.debug ("startValue is null");
			}

			// Sanity check that the start index is valid
			if(start < 1 || start > list.getMax()) 
			{
				start = 1;
			}
			list.setStart(start - 1);

			// propagate block size settings
			dataMap.put("blockSize", "" + list.getBlockSize());
			dataMap.put("minValue", "1");
			dataMap.put("maxValue", "" + list.getMax());
			dataMap.put("value", "" + (list.getStart() + 1));

		}	

		data = new DictionaryData(dataMap);
		// addSortData sets the column headers and comparators and sorts the list, including the
		// list already stored in the cache.
		addSortData(bajaContext, page, data, list);

		String anchor             = "";
		// The table_top anchor is added only when there is more than one page of rows.
		if (list.getMax() > list.getBlockSize())
		{
			anchor = "#table_top";
			data.put("anchor","table_top");
		}

		data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)) + anchor);
 
		// The install link is added only for users with the install agent privilege. Otherwise the
		// flag is set to false and no URL is given.
		boolean hasPriv = EmdConfigTargetsData.hasInstallAgentPriv(context);
		
		if (hasPriv) 
		{
			data.put("hasInstallAgentPriv", "true");
			String installAgentUrl = getInstallAgentUrl(bajaContext);
			if (m_log.isDebugEnabled())
			{
				m_log.debug("installAgentUrl: " + installAgentUrl);
			}
			data.put("installAgentUrl", installAgentUrl);
		} 
		else 
		{
			data.put("hasInstallAgentPriv", "false");
		}
		
		data.put("tableName", EMD_TABLE_TITLE);
		data.put("searchName", searchName);
		String agentPageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/emdFindAgent");
		String agentSearchDest = PageUtil.getDestination(agentPageName,  null, null);
		data.put("agentsForTargets", agentSearchDest);

        // This time covers everything from the start of reading the cursor to the end of building
        // the page data.
        endTime = System.currentTimeMillis();
        sqlTime = endTime-startTime;
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Time in procssing get_node_list_with_privilege data = "+sqlTime);
        }

		return data;
	}
    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: getMetricErrors
    //
	//	
    // Purpose: create the table of metric error messages
    //
    // Parameters:
    //   context - rendering context
    //   namespaceURI
    //   name
    //
    // Return:  DataObject containing metric error messages
    //
    //---------------------------------------------------------------------------
    public static DataObject getMetricErrors(RenderingContext context, String namespaceURI, String name)
    {

        BajaContext                bajaContext = BajaRenderingContext.getBajaContext(context);        
        HttpServletRequest         request     = bajaContext.getServletRequest();
        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		Page                       page        = BajaRenderingContext.getPage(context);
		
		// The page's navigation context is passed to each target link so the target page keeps it.
		Map map = ContextUtil.getContext(page);

		long startTime = 0L;
		long endTime = 0L;
		long sqlTime = 0L;

        CacheManager cacheManager   = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
        String cache = page.getName() + "_" + "agtsMetricErrTable";
        HttpSession httpSession = request.getSession();

        ArrayMap dataMap = new ArrayMap(5, 5);
        ArrayMap cachedArrayMap  = (ArrayMap)cacheManager.getCachedObject(httpSession,cache);

        DictionaryData             data        = null;

        //compare the locales between the cached map and the new locale. if they don't match
        // then we'll assume we need to re-create the map
        String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
        String cacheDataLocale = null; 
        // A cached map without a locale entry is kept. The map is discarded only when both
        // languages are known and they differ.
        if (cachedArrayMap != null)
        {
            cacheDataLocale = (String)cachedArrayMap.get("locale");
        }

         if ((thisLocale != null) &&
         (cacheDataLocale != null) && 
         (!thisLocale.equals(cacheDataLocale)))
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("clearing cache data - language has changed from " + cacheDataLocale + " to " + thisLocale);
             }

            cachedArrayMap = null;
        }
        if (cachedArrayMap != null)
        {
			// A cached map is returned as it is, together with any sort or paging changes that
			// doSort or doGoto made to it.
			data = new DictionaryData(cachedArrayMap);
            return data;
        }

        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result    = null;
        Exception ex = null;

        // Metric error rows page 10 at a time.
        GenDataObjectList          list = new GenDataObjectList(true, 10);

        int count = 0;
        String targetName = null;
        String targetType = null;
		String targetTypeDisplayName = null;
        String emdUrlStr = null;
        
        try
        {
            conn               = connSrc.getConnection(bajaContext.getServletRequest());    
            
            // Each current error is joined to its metric and target. The metric must match the
            // target's type metadata version, and for each of the five category properties the
            // metric's value must be a single space or equal to the target's value. Rows with a
            // null error message are excluded.
            String      sqlQuery = "SELECT tgt.emd_url, tgt.target_name, tgt.target_type," +
				                   " tgt.type_display_name," +
					               " met.metric_name, met.metric_label," +
                                   " TO_CHAR(err.collection_timestamp) AS collection_timestamp_string," +
								   " err.collection_timestamp, err.metric_error_message, err.coll_name," +
								   " met.metric_label_nlsid" +
                                   " FROM mgmt_current_metric_errors err," +
                                   "mgmt_metrics met," +
                                   "mgmt_targets tgt" +
                                   " WHERE err.target_guid=tgt.target_guid" +
                                   " AND err.metric_guid=met.metric_guid" +
                                   " AND err.metric_error_message IS NOT NULL " +
                                   " AND met.type_meta_ver = tgt.type_meta_ver " +
                                   " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
                                   " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
                                   " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
                                   " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
                                   " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)";

            // defineColumnType is an Oracle statement extension that declares each column's type
            // before execution. Column 8, the raw collection timestamp, is read as DATE and the
            // rest as VARCHAR, including the TO_CHAR text.
            stmt = conn.prepareStatement(sqlQuery);    
            ((OracleStatement)stmt).defineColumnType(1, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(2, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(3, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(4, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(5, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(6, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(7, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(8, Types.DATE);
            ((OracleStatement)stmt).defineColumnType(9, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(10, Types.VARCHAR);
            ((OracleStatement)stmt).defineColumnType(11, Types.VARCHAR);

            startTime = System.currentTimeMillis();
            result = stmt.executeQuery();
            endTime = System.currentTimeMillis();
            sqlTime = endTime-startTime;
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Time in sql = "+sqlTime);
            }

            startTime = System.currentTimeMillis();
                
            // pageParams is replaced for each row, so a row whose agent URL fails to parse has no
            // agent link parameters.
            ArrayMap eventParams = new ArrayMap(1);
            ArrayMap pageParams = new ArrayMap(1);

            eventParams.put("event", "doLoad");

            // Column positions are looked up once by name, so the loop reads by index and does not
            // depend on the select order.
            int emdURLIndex = result.findColumn("emd_url");
            int targetIndex = result.findColumn("target_name");
            int typeIndex = result.findColumn("target_type");
            int typeDisplayNameIndex = result.findColumn("type_display_name");
            int metricIndex = result.findColumn("metric_name");
            int metricLabelIndex = result.findColumn("metric_label");
            int timeStampIndex = result.findColumn("collection_timestamp_string");
            int timeStampDateIndex = result.findColumn("collection_timestamp");
            int messageIndex = result.findColumn("metric_error_message");
            int collNameIndex = result.findColumn("coll_name");
			int metricLabelNLSIdIndex = result.findColumn("metric_label_nlsid");

            Timestamp timeStampDate = null;

            while(result !=null && result.next())
            {
                count ++;

                ArrayMap oneRow = new ArrayMap(7,7);

                pageParams = new ArrayMap(1);
                emdUrlStr = result.getString(emdURLIndex);
                URL emdUrl = null;
                try
                {
                    // A malformed agent URL is logged and skipped. The row is still added, with no
                    // agent text and an agent link built from the empty parameters.
                    emdUrl = URLUtil.getURL(emdUrlStr);
                    String agentName = emdUrl.getHost() + ":" + emdUrl.getPort();

                    pageParams.put("target", agentName);
                    pageParams.put("type", "oracle_emd");
                    oneRow.put("emdUrl", agentName);
	             }
                catch (Exception ee)
                {
                    m_log.error(ee.getMessage());
                }

				String pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdConfig/emdTargetsMain");
                oneRow.put("emdUrlDest", PageUtil.getDestination(pageName, pageParams, null));

				targetName = result.getString(targetIndex);
                oneRow.put("targetName", targetName);
                
                targetType = result.getString(typeIndex);
				// TargetUtil builds the target's home link from its name, type and the page
				// context.
				oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, targetName, targetType, map));


				
				targetTypeDisplayName = result.getString(typeDisplayNameIndex);
				//Prefer the localized target type label; fall back to the
				//target type display name from the repository
				String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
				targetTypeDisplayName = (localizedType!=null)? localizedType : targetTypeDisplayName;
 	            oneRow.put("typeName", targetTypeDisplayName);

                String metricName = result.getString(metricIndex);

				String metricLabel = result.getString(metricLabelIndex);
				String metricLabelNLSId = result.getString(metricLabelNLSIdIndex);

				// The label is localized through the metric label NLS id. When that yields null,
				// the internal metric name is shown instead.
				metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel, metricLabelNLSId);

				if(metricLabel==null)
				{
					metricLabel = metricName;
				}
                oneRow.put("metricName", metricLabel);

                String timeStamp = result.getString(timeStampIndex);
                if(timeStamp == null)
                {
                    timeStamp = "";
                }

                timeStampDate = result.getTimestamp(timeStampDateIndex);
                oneRow.put("timeStampDate", timeStampDate);

                // The displayed time is formatted for the client from the raw timestamp. The
                // TO_CHAR string is read above but does not appear in the row.
                String timeStampts = NLSUtil.getFormattedDate(bajaContext, new Date(timeStampDate.getTime()));

                oneRow.put("collectionTSString", timeStampts);

				// The display text starts as the generic ERROR_MESSAGE label and stays that way
				// when the message is empty or all whitespace.
				String errorMessageDisplay=mntrRB.getString("ERROR_MESSAGE");

                String errorMessage = result.getString(messageIndex);
                String columnName = result.getString(collNameIndex);

                if(errorMessage == null)
                {
                    errorMessage = "";
                }
                else if(errorMessage.trim().length() > 30)
				{

					errorMessageDisplay = errorMessage.substring(0,30) + "...";
					ArrayMap messageEventMap = new ArrayMap(1);

					String pName = BajaUtil.getServletContextPath(bajaContext,"monitoring/metricErrorMessage");

					messageEventMap.put("target",targetName);
					messageEventMap.put("type", targetType);
					messageEventMap.put("metric", metricName);
					messageEventMap.put("collName", columnName);

					String messagePageUrl = PageUtil.getDestination(pName, messageEventMap, null);

					oneRow.put("messageDest", messagePageUrl);
				}
				else if(errorMessage.trim().length() > 0)
				{
					errorMessageDisplay = errorMessage;
				}

				oneRow.put("message", errorMessage);
				oneRow.put("messageDisplay", errorMessageDisplay);

                DictionaryData rowData = new DictionaryData(oneRow);
                list.addItem(rowData);
            }

        }
        catch(SQLException e) 
        {
            // Any failure is kept in ex and later shown as the table's error text. The rows read
            // before the failure stay in the list.
            ex = e;
        }
        catch(Exception e) 
        {
            ex = e;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }
            
        // define columns comparator, name, etc.
        ColumnInfo[] columnInfoArray = new ColumnInfo[6];

        NamedStringComparator m_nameComparator = new NamedStringComparator("emdUrl");
        NamedStringComparator m_targetComparator = new NamedStringComparator("targetName");
        NamedStringComparator m_typeComparator = new NamedStringComparator("typeName");
        NamedStringComparator m_metricComparator = new NamedStringComparator("metricName");
        NamedStringComparator m_messageComparator = new NamedStringComparator("message");
        TimestampComparator m_timestampComparator = new TimestampComparator();

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        columnInfoArray[0] = new ColumnInfo(rb.getString("AGENT"), m_nameComparator, true);
        columnInfoArray[1] = new ColumnInfo(rb.getString("TARGET_NAME"), m_targetComparator, true);
        columnInfoArray[2] = new ColumnInfo(rb.getString("TARGET_TYPE"), m_typeComparator, true);
        columnInfoArray[3] = new ColumnInfo(mntrRB.getString("METRIC"), m_metricComparator, true);
        columnInfoArray[4] = new ColumnInfo(mntrRB.getString("COLLECTION_TIMESTAMP"), m_timestampComparator, true);
        columnInfoArray[5] = new ColumnInfo(mntrRB.getString("MESSAGE"), m_messageComparator, true);

        list.setColumnInfo(columnInfoArray);

        // sort on last set state
		String sortValue = (String)page.getProperty("value");
		String sortState = (String)page.getProperty("state");
		String tableName = (String)page.getProperty("source");

		//sort on the column clicked
        if(sortValue != null && tableName.equals("agtsMetricErrTable"))
        {
            int columnIndex = getSortColumn(sortValue);
            // getSortState is true only for "ascending" and is negated here. A state of
            // "ascending" therefore passes false to list.sort, and any other non-blank state
            // passes true.
            boolean ascending = !getSortState(sortState);

            if (sortState !=null && !"".equals(sortState.trim()))
            {
                list.sort(columnIndex, ascending);
            }
            else
            {
                list.sort(columnIndex);
            }
        }
        else
        {
            list.sort(0, true);
        }

        dataMap.put("column", list.getColumnData());

        dataMap.put("locale", thisLocale);

		if (ex != null) 
		{
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Exception occurred for getMetricErrors : " + ex.toString());
			}
			
            dataMap.put("node", "errNode");
            dataMap.put("errMsg", ex.toString());
		}
		else 
		{
            dataMap.put("node", "okNode");
            dataMap.put("row", list);


	        // The map is cached only when the rows exceed one page. For example, 8 rows with a
	        // block of 10 are not cached and are queried on every render, while 15 rows are
	        // cached. Errors are never cached.
	        if(list.getMax()>list.getBlockSize())
			{
				dataMap.put("blockSize", ""+list.getBlockSize());
	 			dataMap.put("minValue", "1");
	 			dataMap.put("maxValue", ""+list.getMax());
	 			dataMap.put("value", ""+(list.getStart()+1));

				CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
				HttpSession session = bajaContext.getServletRequest().getSession();

				cacheMgr.setCachedObject(session, cache, dataMap);
			}
			else 
			{
				if (m_log.isDebugEnabled()) 
				{
					m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");
				}
			}          

        }

        data = new DictionaryData(dataMap);

        String anchor             = "";
        // As for the agent table, the anchor is used only when there is more than one page.
        if (list.getMax() > list.getBlockSize())
        {
            anchor = "#table_top";
            data.put("anchor","table_top");
        }

        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)) + anchor);

        endTime = System.currentTimeMillis();
        sqlTime = endTime-startTime;
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Time processing sql = "+sqlTime);
        }


        return data;
    }

    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: getAgentListInfo
    //
    // Purpose: Build the table of targets matching the search name and target
    //          type, together with the agents monitoring them.
    //
    //---------------------------------------------------------------------------
    public static DataObject getAgentListInfo(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = bajaContext.getServletRequest().getSession();

        ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);

        Page page   = BajaRenderingContext.getPage(context);

        CacheManager cacheMgr   = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
		// The bare page name keys the target type choices that PrivData caches. The table itself
		// is cached under the page name plus _agentTable.
		String cacheName = page.getName();

        String agentTableCacheName = page.getName() + "_" + "agentTable";

        String oldSearchName = null;
        String oldTypeChoice = null;

        Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session, cacheName);

        if(cacheData == null)
        {
            cacheData = new Hashtable();
        }

		//If the cache exists then retrieve the search query parameters from the cached data
        ArrayMap dataMap = (ArrayMap) cacheMgr.getCachedObject(session, agentTableCacheName);
        // This method stores no typeChoice entry in the map, so oldTypeChoice reads back as null
        // and any non-null type choice reruns the query. searchName is stored, so an unchanged
        // search alone reuses the cached rows.
        if(dataMap != null)
        {
            oldSearchName = (String)dataMap.get("searchName");
			oldTypeChoice = (String)dataMap.get("typeChoice");
        }
        else
        {
            dataMap = new ArrayMap(5, 5);
        }

        ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
        ResourceBundle cbundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        DictionaryData        data = null;

        String        agentPageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdConfig/emdTargetsMain");

        GenDataObjectList list = (GenDataObjectList) dataMap.get("row");
        if (list == null) {
            list = new GenDataObjectList(true, 25);
        }

        Connection               conn = null;
        PreparedStatement        pstmt = null;
        ResultSet                result = null;
        Exception                exception = null;

        // set the help topic for the cs agents page
		Help.setHelpTopic(bajaContext, "oem_admin_cs_find_agents_targets");  

		//read the search, paging and sort parameters from the page
        String searchName = (String)page.getProperty("searchName");
        String startValue = (String)page.getProperty("value");
        String sortValue  = (String)page.getProperty("sortValue");
        // Defaults to column 0 and the state "descending". Through the negation in the sort step
        // below, that sorts by target name in ascending order.
        if(sortValue==null||sortValue.length()<1)
            sortValue="0";
        String sortState  = (String)page.getProperty("sortState");
        if(sortState ==null||sortState.length()<1)
            sortState="descending";

        String eventSource = (String)page.getProperty("source");

        String typeChoice  = (String)page.getProperty("typeChoice");
        // An empty type choice is treated like no choice, so it neither filters nor triggers a
        // query.
        if(typeChoice!=null ) {
            if(typeChoice.length()<1)
                typeChoice = null;
        }

        eventSource = (String)page.getProperty("source");

        // The type list feeds the type chooser and is kept in cacheData under the page name.
        GenDataObjectList typeList = PrivData.getTargetTypeList(context, typeChoice, cacheData, cacheName);	
	
		String search = "%";
		String type = "%";
		if (m_log.isDebugEnabled())
		{
			m_log.debug("typeList.length=" + typeList.getLength() + " searchName=" + searchName);
		}

        if(searchName !=null)
            searchName=searchName.trim();

		// The search is lowercased to match LOWER(a.target_name) in the query. A * in the escaped
		// string becomes %, so Db*Prod searches as %db%prod% when escaping leaves it unchanged.
		if (searchName != null && searchName.length() > 0)
		{
			//lower-case the search string, escape LIKE wildcards and treat * as a wildcard
			search = "%" + AdminUtil.escapeLikeString(searchName.toLowerCase()) + "%";
            search = search.replace('*','%');
		}

		// Choosing the all-types label keeps the % pattern, which matches every target type.
		if (typeChoice != null && !typeChoice.equals(rb.getString("ALL_TARGET_TYPE")))
		{
			type = typeChoice;
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("searchName '" + searchName + "' oldSearchName '" + oldSearchName + "' search '" + search + "' startValue='"+startValue+"' sortValue='"+sortValue+"' sortState='"+sortState+"' eventSource='"+eventSource+"' typeChoice='"+typeChoice+"'");
		}
		String header = rb.getString("AGENTS_FOR_TARGETS") ;
		dataMap.put("title" , MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
    
		dataMap.put("node", "okNode");
		dataMap.put("table", "okTable");
		if (m_log.isDebugEnabled())
		{
			m_log.debug("node " + "okNode" + " table " + "okTable");
		}

		//If there is a change in the search parameters then execute a query against the database, retrieve the data
		//store it in the array map dataMap and cache the data object in dataMap
		 if( (searchName != null && !searchName.equals(oldSearchName)) ||
				 (typeChoice != null && !typeChoice.equals(oldTypeChoice)))

        {

            // A new list replaces the cached one, so rows from the previous search are not mixed
            // in.
            list = new GenDataObjectList(true, 25);
        
			try {
				ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
				conn =  (oracle.jdbc.OracleConnection)connSrc.getConnection(bajaContext.getServletRequest());
				// The self-join pairs each matching target with the oracle_emd target that shares
				// its emd_url, which gives the agent monitoring it. A backslash is declared as the
				// LIKE escape character for the name pattern, and rows come back ordered by target
				// name.
				String sql = "SELECT a.target_name, a.target_type, a.display_name, " +
							 " a.type_display_name, b.target_name, b.display_name " +
							 "  FROM mgmt_targets a, mgmt_targets b " + 
							 " WHERE a.emd_url=b.emd_url AND b.target_type='oracle_emd'  "+
							 " AND LOWER(a.target_name) LIKE ? "+
							 " ESCAPE '\\' "+
							" AND a.target_type LIKE ? " +
							" ORDER by a.target_name";
			
				pstmt = conn.prepareStatement(sql);

				pstmt.setString(1, search);
				pstmt.setString(2, type);
            
				if (m_log.isDebugEnabled())
					m_log.debug("Executing "+sql+" with "+
							search);          
            
				result = pstmt.executeQuery();

				while(result != null && result.next())
				{
					// The first four columns are read by position. Only the target name, its type
					// display name and the agent's name go into the row; the display names are
					// read but not shown.
					String targetName =  result.getString(1);
					String targetType =  result.getString(2);

					String targetdisplayName =  result.getString(3);
					String targetDisplayType = result.getString(4);

					String agentName =  result.getString(5);
					String agentdisplayName =  result.getString(6);

					ArrayMap oneRow = new ArrayMap(5);
					oneRow.put("targetName", targetName);
					oneRow.put("target_display_type", targetDisplayType);

					oneRow.put("agentName", agentName);

					ArrayMap amap = new ArrayMap(2);
				
					Map map = ContextUtil.getContext(page);
				
					amap.put("target",agentName);
					amap.put("type", "oracle_emd");

					// The agent link opens the agent's targets page with the agent as an
					// oracle_emd target.
					String agentdest = PageUtil.getDestination(agentPageName,  amap, null);

					oneRow.put("agentNameDest", agentdest);

                    String targetDest = TargetUtil.getTargetDest(svltCtx, request, page, targetName, targetType, map);

					oneRow.put("targetDest", targetDest);

					DictionaryData rowData = new DictionaryData(oneRow);

					list.addItem(rowData);

					if (m_log.isDebugEnabled())
					{
						m_log.debug("Added row: " + "targetName" + "='" + targetName + 
								"' " + "targetType" + "='" + targetType + 
								"' " + "agentName" + "='" + agentName + 
								"' " + "agentName" + "Dest" + "='" + agentdest + 
								"' " + "targetDest" + "='" + targetDest + 
								"'");
					}               

				}

			}
			catch(SQLException e) 
			{
				exception = e;
				m_log.error(e.getMessage());
			}
			catch(Exception e) 
			{
				exception = e;
				m_log.error(e.getMessage());
 		   	}
			finally
			{
				JDBCUtil.close(conn, pstmt, result);
			}
		}

      	// A placeholder row keeps the table from rendering empty. It reads NO_SEARCH when neither
      	// a search name nor a type was given, and NO_DAEMONS otherwise. It is cached with the
      	// list, so an unchanged search reuses it without adding a second one.
      	if( list.getLength() <1)
        {
            ArrayMap oneRow = new ArrayMap(5);

			if( ( searchName == null) && ( typeChoice == null))
			{
				oneRow.put("targetName", rb.getString("NO_SEARCH"));
			}
			else
			{
				oneRow.put("targetName", rb.getString("NO_DAEMONS"));
			}
			oneRow.put("target_display_type", "");

			oneRow.put("agentName", "");

            DictionaryData rowData = new DictionaryData(oneRow);
            list.addItem(rowData);
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Added dummy row");
			}
		}

        ColumnInfo[] columnInfoArray = list.getColumnInfo();

        // Column definitions are created once per cached list. They are rebuilt only when absent
        // or incomplete.
        if (columnInfoArray == null || columnInfoArray.length < 3) 
		{
            columnInfoArray = new ColumnInfo[3];

            NamedStringComparator targetComparator = new NamedStringComparator("targetName");
            NamedStringComparator typeComparator = new NamedStringComparator("target_display_type");
            NamedStringComparator agentComparator = new NamedStringComparator("agentName");

    	    columnInfoArray[0] = new ColumnInfo(rb.getString("NAME"), targetComparator, true);
    	    columnInfoArray[1] = new ColumnInfo(rb.getString("TYPE"), typeComparator, true);
            columnInfoArray[2] = new ColumnInfo(rb.getString("AGENT_NAME"), agentComparator, true);

            list.setColumnInfo(columnInfoArray);
        }

        // set the new sorting parameters in the GenDataObjectList
        if(sortValue != null && sortValue.length() > 0)
        {
            int columnIndex = getSortColumn(sortValue);
            boolean ascending = !getSortState(sortState);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("sorting on " + sortValue + " " + sortState);
            }
            if (sortState !=null && !"".equals(sortState.trim()))
            {
                list.sort(columnIndex, ascending);
            }
            else
            {
                list.sort(columnIndex);
            }
        }

        // Set default starting index to first row
        int start = 1;

        // Unlike the agent table, the start value is applied whatever table raised the event.
        if (startValue != null && startValue.length() > 0)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("startValue='" + startValue + "'");
            } 
            //convert the URL value to a integer
            try
            {
                start = Integer.parseInt(startValue);
            }
            catch (NumberFormatException e)
            {
                m_log.error("Invalid table index: '" + startValue + "'"); 
                start = 1;
            }
        }
        else
        {
            if (m_log.isDebugEnabled()) m_log.debug ("startValue is null");
        }

        // Sanity check that the start index is valid
        if(start < 1 || start > list.getMax()) 
        {
            start = 1;
        }
        list.setStart(start - 1);

        // propagate block size settings
        dataMap.put("blockSize", "" + list.getBlockSize());
        dataMap.put("minValue", "1");
        dataMap.put("maxValue", "" + list.getMax());
        dataMap.put("value", "" + (list.getStart() + 1));

        dataMap.put("row", list);

        dataMap.put("searchName", searchName);   
		dataMap.put("tgt", typeList);     
		dataMap.put("column",list.getColumnData());

        // A failed query still stores the map. Because searchName is saved, repeating the same
        // search reuses the error result until the search name changes.
        if (exception != null) 
		{
            dataMap.put("node", "errNode");
            dataMap.put("errMsg", exception.toString());
			if (m_log.isDebugEnabled())
			{
				m_log.debug("node " + "errNode" + " errMsg " + exception.toString());
			}
        }
        // The map is cached on every render, carrying the current start index and sort.
        cacheMgr.setCachedObject(session, agentTableCacheName, dataMap);

        data = new DictionaryData(dataMap);
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Setting " + "searchName" + " to " + searchName);
        }

		if (m_log.isDebugEnabled())
		{
			m_log.debug("Setting " + "tgt" + " to " + searchName);
		}

        // The returned data repeats the search name, type list, columns and title, so the search
        // form shows the current choices.
        data.put("searchName", searchName);   
		data.put("tgt", typeList);

        data.put("column",list.getColumnData());

		data.put("title" , MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));        
        
        return data;
    }

    /**
     * Returns the link to the install agent page, or an empty string when there is no context.
     * Both table providers use it for their install link.
     */
    private static String getInstallAgentUrl(BajaContext bajaContext) 
	{
		if (m_log.isInfoEnabled())
		{
			m_log.info("MainData.getInstallAgentUrl(): IN");
		}
		
		if (bajaContext == null) {
			return "";
		}
		
		String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/installEmd");
		if (m_log.isInfoEnabled())
		{
			m_log.info("MainData.getInstallAgentUrl(): OUT");
		}
		
		return PageUtil.getDestination(pageName, null, null);
	}

    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: doSearch
    //
	//	Event handler for the search
    //
    //---------------------------------------------------------------------------
    public static EventResult doSearch(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        // Resets the agent table cache on every search, so the next render of getEmdListInfo
        // reruns the cursor and applies the new filter.
        context.getServletRequest();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        String nullCache = page.getName()+ "_" + "agtsListTable";

        HttpSession session = context.getServletRequest().getSession();
        cacheMgr.resetCachedObject(session,nullCache);

		if(event!=null)
		{
            String searchName = event.getParameter("searchName");
            if (searchName != null) 
            {
                searchName = searchName.trim();
            }
            if (m_log.isDebugEnabled())
            {
                m_log.debug("searchName='" + searchName + "'");
            }
            page.setProperty("searchName", searchName);


			// On the find-agent page, each parameter is copied only when present, so a search that
			// omits one keeps the earlier type choice, start or sort state.
			if(page.getName().equals("admin/rep/emdConfig/emdFindAgent"))
			{
				String   typeChoice = event.getParameter("typeChoice");
				if(typeChoice!=null)	page.setProperty("typeChoice", typeChoice);

				String svalue = event.getParameter("value");
				if(svalue!=null)	page.setProperty("value", svalue);
				
				String sortState = event.getParameter("state");
				if(sortState !=null)    page.setProperty("state", sortState);

				String sortValue = event.getParameter("value");
				if(sortValue !=null)	page.setProperty("value", sortValue);
			
             	if (m_log.isDebugEnabled())
            	{
				    m_log.debug("setting typeChoice to "+typeChoice);
               		m_log.debug("setting value to "+svalue);
               		m_log.debug("setting sortState to "+sortState);
               		m_log.debug("setting sortValue to "+sortValue);
            	}
        	}
		}
   
		// return the page
        EventResult result = new EventResult(page);
        return result;
    }

    //---------------------------------------------------------------------------
    // PUBLIC: FUNCTION :: doSort
    //
    // Purpose: Sort event handler - sorts cached data, otherwise stores the
    //          sort parameters in the page properties.
    //
    // Parameters:
    //
    //  context - bajaContext
    //  page - current page
    //  event - page event
    //
    // Return:  EventResult
    //
    //---------------------------------------------------------------------------
    public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
    {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entry");
        }

        DictionaryData cacheData = null;
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = context.getServletRequest().getSession();

    	// The event's value is the clicked column index and state the current sort direction.
    	// Together with source, they locate the cached table.
    	String sortValue  = (String)event.getParameter("value");
        String sortState  = (String)event.getParameter("state");
        String tableName  = (String)event.getParameter("source");
        String cacheName = page.getName() + "_" + tableName;

        boolean sortIt = false;

        if (m_log.isDebugEnabled())
        {
            m_log.debug("sortValue=" + sortValue + " sortState=" + sortState + " tableName=" + tableName + " cacheName=" + cacheName);
        }

		// The find-agent page keeps its sort in separate properties, which getAgentListInfo reads
		// and applies on the next render.
		if(page.getName().equals("admin/rep/emdConfig/emdFindAgent"))
		{
        	page.setProperty("sortValue", sortValue);
        	page.setProperty("sortState", sortState);
		}
		else
		{
            ArrayMap cachedArrayMap = (ArrayMap)cacheMgr.getCachedObject(session, cacheName);
            if(cachedArrayMap != null) 
            {
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("Sorting cached data");
                }

                // Example: value "3" with state "ascending" sorts column 3 with direction false,
                // because getSortState returns true and is negated.
                int column = getSortColumn(sortValue);
                boolean direction = !getSortState(sortState);

                GenDataObjectList list = (GenDataObjectList)cachedArrayMap.get("row"); 
                if (sortState !=null && !"".equals(sortState.trim()))
                {
                    list.sort(column, direction);
                }
                else
                {
                    list.sort(column);
                }

                // Reset table to top level on new sort
                list.setStart(0);

                // Reset the pager to the first row
                cachedArrayMap.put("value", "" + (list.getStart() + 1));
					
                cachedArrayMap.put("column", list.getColumnData());
    
            }
            else 
            {
                // With nothing cached, the choice is stored in the properties that the providers
                // read when they next build the table.
                page.setProperty("value", sortValue);
                page.setProperty("state", sortState);
                page.setProperty("source", tableName);
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("Not cached:  Set " + "value" + " to " + sortValue + 
                        " and " + "state" + " to " + sortState +
                        " and " + "source" + " to " + "source");
                }
            }
		}
        EventResult result = new EventResult(page);
        if (m_log.isDebugEnabled()) m_log.debug("page: " + page);
        return result;
} 

    /**
     * Parses a column index. null or non-numeric text gives 0, because Integer.parseInt throws
     * NumberFormatException for both; for example "abc" yields 0 and "4" yields 4.
     */
    private static int getSortColumn(String sortValue)
    {
        int columnIndex = 0;
            	  try 
	              {
		              columnIndex = Integer.parseInt(sortValue);
                  }
                  catch (NumberFormatException nfe)
                  {
                      columnIndex = 0;
                  }

        return columnIndex;
    }

    /**
     * True only for the exact text "ascending". null, "Ascending" or "descending" all give false,
     * and every caller negates the result.
     */
    private static boolean getSortState(String sortState)
    {
        boolean ascending = false;

        if (sortState == null) return false;

        if ("ascending".equals(sortState)) ascending = true;

        return ascending;
    }

	/**
	 * Method to search list for matching string
	 **/

	private static GenDataObjectList searchData(HttpServletRequest request, GenDataObjectList list, String searchName)
    {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entry with searchName='" + searchName + "'");
        }
        
        // Matches use a new list with a block size of 10, so filtered results page differently
        // from the full 25-row table.
        GenDataObjectList thisList = new GenDataObjectList(true, 10);
        // A blank search returns the input list unchanged, while an empty input list returns a new
        // empty one.
        if ((searchName == null) || (searchName.trim().length() <1))
		{
            return list;        
        }


        if ((list == null) || (list.getLength() < 1))
        {
            return thisList;
        }

        int listSize = list.getMax();

		// Matching is case-insensitive on the host:port text. For example, abc matches a row
		// showing XABCY:3872.
		String tempSearch = searchName.trim().toUpperCase();
		for (int i=0; i< listSize; i++)
        {
            DictionaryData thisItem = (DictionaryData)list.getItem(i);
            if (thisItem != null)
            {
				String emd = (String)thisItem.selectValue(null, "emdUrl");
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("emdUrl='" + emd + "'");
                }

				if(emd !=null && emd.toUpperCase().indexOf(tempSearch)>=0)
				{
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("Found '" + searchName + "'" + " in " + emd);
                    }
                    thisList.addItem(thisItem);
                }
            }
        }
        
        return thisList;
    }
    
    /**
     * Installs the 11 agent table columns with their comparators and sorts the list by the stored
     * column when the last event came from the agent table.
     */
    private static void addSortData(BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list)
    {    
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        ResourceBundle commonRb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle healthRb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);

        // Without a context, page, data or list, nothing is sorted and no column headers are
        // added.
        if(bajaContext == null || page == null || data == null || list == null)
        {
            return;
        }

        String nameLabel = rb.getString("NAME");
        String lastloadLabel = rb.getString("LAST_LOAD");
        String verLabel = commonRb.getString("VERSION");
		String statusLabel = commonRb.getString("STATUS");

		String tgtConfigLabel =	rb.getString("TGT_CONFIG");
		String tgtUnConfigLabel =	rb.getString("TGT_UNCONFIG");
		String lastLoadTimeLabel =	rb.getString("LAST_LOAD");
		String cpuLabel =	rb.getString("CPU_USAGE");
		String memLabel =	rb.getString("MEMORY_USAGE");
		String omsLabel = healthRb.getString("MGMT_SERVICE_LABEL");
		String secureLabel =	rb.getString("UPLOAD_SECURE");
		String restartLabel =	rb.getString("RESTART_COUNT");

        NamedStringComparator m_nameComparator = new NamedStringComparator("emdUrl");
        NamedValueComparator m_tgtsMntredComparator = new NamedValueComparator("emdTgtsMntred");
        NamedValueComparator m_tgtsUnconfigComparator = new NamedValueComparator("emdTgtsUnconfig");
        LastLoadTimestampComparator m_lastLoadComparator = new LastLoadTimestampComparator();
        LastLoadTimestampComparator m_lastLoadTimeComparator = new LastLoadTimestampComparator();
        VersionComparator m_versionComparator = new VersionComparator("emdVer");

		AvailabilityComparator m_availComparator = new AvailabilityComparator(); 
		LastKnownCPUComparator m_cpuComparator = new LastKnownCPUComparator(); 
		NamedNumericComparator m_memComparator = new NamedNumericComparator("lastKnownMem"); 
		NamedStringComparator m_omsComparator = new NamedStringComparator("omsUrl");
		NamedStringComparator m_secureComparator = new NamedStringComparator("secureUpload");
		NamedValueComparator m_restartComparator = new NamedValueComparator("restartCount");

		// The array positions are the sort column indexes carried in "value" and must follow the
		// table's column order: 0 agent, 1 version, 2 status, 3 last load, 4 CPU, 5 memory, 6
		// restarts, 7 management service, 8 secure upload, 9 monitored, 10 unconfigured.
		ColumnInfo[] columnInfoArray = new ColumnInfo[11];
		columnInfoArray[0] = new ColumnInfo(nameLabel, m_nameComparator, true);
		columnInfoArray[1] = new ColumnInfo(verLabel, m_versionComparator, true);
		columnInfoArray[2] = new ColumnInfo(statusLabel, m_availComparator, false);
		columnInfoArray[3] = new ColumnInfo(lastLoadTimeLabel, m_lastLoadTimeComparator, true);
		columnInfoArray[4] = new ColumnInfo(cpuLabel, m_cpuComparator, false);
		columnInfoArray[5] = new ColumnInfo(memLabel, m_memComparator, false);
		columnInfoArray[6] = new ColumnInfo(restartLabel, m_restartComparator, true);
		columnInfoArray[7] = new ColumnInfo(omsLabel, m_omsComparator, true);
		columnInfoArray[8] = new ColumnInfo(secureLabel, m_secureComparator, true);
		columnInfoArray[9] = new ColumnInfo(tgtConfigLabel, m_tgtsMntredComparator, true);
		columnInfoArray[10] = new ColumnInfo(tgtUnConfigLabel, m_tgtsUnconfigComparator, true);

        list.setColumnInfo(columnInfoArray);

        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");
        String tableName = page.getProperty("source");

        // The stored sort is used only when it came from the agent table. Otherwise the rows sort
        // ascending by agent host:port.
        if(sortValue != null && tableName.equals("agtsListTable"))
        {
            int columnIndex = getSortColumn(sortValue);
            boolean ascending = !getSortState(sortState);

            if (sortState !=null && !"".equals(sortState.trim()))
            {
                list.sort(columnIndex, ascending);
            }
            else
            {
                list.sort(columnIndex);
            }
        }
        else
        {
            list.sort(0, true);
        }

        data.put("column", list.getColumnData());

   }

    //---------------------------------------------------------------------------
    // PRIVATE: FUNCTION :: LastLoadTimestampComparator
    //
    // Purpose: Comparator for lastLoadTime properties
    //
    //---------------------------------------------------------------------------
    private static class LastLoadTimestampComparator implements Comparator, Serializable
    {
        /**
         * Compares the raw last load times. A missing value sorts first, and two missing values
         * compare as equal.
         */
        public int compare(Object o1, Object o2) 
        {
            DataObject obj1 = (DataObject)o1;
            DataObject obj2 = (DataObject)o2;

            //Compare the raw load times; missing values sort first
			Date value1 = (Date) obj1.selectValue(null, "lastLoadTimeValue");
			Date value2 = (Date) obj2.selectValue(null, "lastLoadTimeValue");

			if(value1==null)
			  return (value2==null) ? 0 : -1;
			if(value2==null)
			  return 1;

			return value1.compareTo(value2);
       }
    }
    //---------------------------------------------------------------------------
    // PRIVATE: FUNCTION :: LastKnownCPUComparator
    //
    // Purpose: Comparator for lastKnownCpu properties
    //
    //---------------------------------------------------------------------------
    private static class LastKnownCPUComparator implements Comparator, Serializable
    {
        /**
         * Compares the raw CPU values as numbers. A null or unparsable value, such as for an
         * unavailable reading, counts as -1, so it sorts below any real reading.
         */
        public int compare(Object o1, Object o2) 
        {
            DataObject obj1 = (DataObject)o1;
            DataObject obj2 = (DataObject)o2;

			String value1 = (String) obj1.selectValue(null, "lastKnownCpuValue");
			String value2 = (String) obj2.selectValue(null, "lastKnownCpuValue");

			double cpu1 = 0;
			double cpu2 = 0;

			
			try{
			   if(value1==null)
			   {
				  cpu1 = NUM_UNAVAILABLE;
			   }
			   else
			   {
				 cpu1 = Double.parseDouble(value1);
			   }
			}
			catch(NumberFormatException ex)
			{
			   cpu1 = NUM_UNAVAILABLE;
			}

			try{
			   if(value2==null)
			   {
				  cpu2 = NUM_UNAVAILABLE;
			   }
			   else
			   {
				 cpu2 = Double.parseDouble(value2);
			   }
			}
			catch(NumberFormatException ex)
			{
			   cpu2 = NUM_UNAVAILABLE;
			}


			// The sign of the double difference is used rather than casting it to int. For
			// example, 12.5 against 12.25 differs by 0.25 and returns 1, where an int cast would
			// return 0.
			double retValDbl = cpu1 - cpu2;
			if(retValDbl>0)
				return 1;
			if(retValDbl<0)
				return -1;
			else
				return 0;

       }
    }

}
