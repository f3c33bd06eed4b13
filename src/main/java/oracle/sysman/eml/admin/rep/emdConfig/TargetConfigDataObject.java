/*
 * Builds the data objects behind the target configuration pages: a host search list, a delete
 * confirmation, the add and edit target page with its property table, an agent discovery list and
 * an error page, plus repository lookups for metric labels and broken targets. Page entry points
 * read request attributes and page properties, pull rows from the repository over JDBC and, where
 * a target has an agent URL, query that agent through EMDClient. getEmdConfigPageData is the
 * shared loader: it fills a DictionaryData with genInfo, propInfo, propsDef and tgtInstance. The
 * add/edit and delete pages store that data in the session cache under the page name, and
 * getTargetPropertiesData reads it back from there. Results reach the renderer as DictionaryData
 * keyed by strings such as node, errMsg and row.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.Display;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetConfigDataObject {
	/**
	 * Key in the genInfo map. It is Boolean.TRUE when the repository row has no emd_url, so the
	 * target has no agent, and its properties then come from repository definitions instead of
	 * agent metadata.
	 */
	public static final String REPOS_ONLY_TGT = "REPOS_ONLY_TGT";

	/**
	 * Matches agent targets whose name contains the bound text, ignoring case. The bound value is
	 * upper-cased and wrapped in % wildcards, so 'db' matches a name such as 'PRODDB01'. UNIQUE
	 * drops repeated host and URL pairs, and the rows come back ordered by host name.
	 */
	private static final String SqlHostTargetsAll = "SELECT UNIQUE host_name, emd_url FROM mgmt_targets where target_type = 'oracle_emd' AND NLS_UPPER(target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";
	
	/**
	 * Shared logger for all static methods here; SQL text is logged only when debug is enabled.
	 */
	private static final Category m_log = Category.getInstance(TargetConfigDataObject.class);
	/**
	 * Entry point for host list page.
	 */
	public static DataObject getHostListData(RenderingContext context,
			String namespaceURI, String name) {
		// Builds the host search page: header data for the chosen type, the matching agent hosts
		// as a sortable two-column list, and any error flagged by request attributes. The whole
		// result comes straight from the session cache under the page name, unless a host was just
		// entered.
		ArrayMap oneRow = null;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		DictionaryData rowData = null; 
		DictionaryData data = new DictionaryData();
		Exception ex = null;
		GenDataObjectList list = new GenDataObjectList(true);
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = bajaContext.getServletRequest().getSession();
		Page page = BajaRenderingContext.getPage(context);
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
		ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		// The cache manager stores page data per session, keyed by page name, and is also used to
		// store the result further down.
		CacheManager m_xcacheMgr = (CacheManager)ServiceUtil.getService(
				bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// tgtList_cache holds a types map from internal type to label. It is only the second
		// choice when the request's type map has no entry for the type.
		DictionaryData m_xdata = EmdConfigTargetsData.getConfigCache(bajaContext, "tgtList_cache");
		DictionaryData cachedData = (DictionaryData) m_xcacheMgr.getCachedObject(session, page.getName());
		String type = (String)request.getAttribute("type");
		// a newly entered host invalidates the cached page data
		String hostEntered = (String)request.getAttribute("hostEntered");
		if(hostEntered!=null && hostEntered.trim().length() > 0) {
			data.put("host",hostEntered);
			cachedData = null;
		}
					
		// A cache hit skips the query entirely. Data is stored only when the list needs paging, so
		// short lists are rebuilt on every request.
		if(cachedData!=null) {
			return cachedData;
		}
		else {
			String targetType = null;
			// Header, title and typeSel are set only when a type attribute is present; without one
			// the page keeps the generic search title only.
			if(type!=null) {
				// The overview section is switched on only for the oracle_database type and off
				// for every other type.
				if("oracle_database".equals(type)) {
					data.put("showOverview", Boolean.TRUE);
				} else {
					data.put("showOverview", Boolean.FALSE);
				}
				// The label is looked up in this order: the request's type map, then the cached
				// agent types map. A localized label then overrides both whenever one exists.
				Map typeMap = TargetConfigUtil.getTypeMap(request);
				targetType = (String)typeMap.get(type);
				if(targetType==null) {
					HashMap emdTypes = (HashMap)m_xdata.selectValue(null,"types");
					targetType = (String)emdTypes.get(type);
				}
    	String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
    	displayType = (displayType != null) ? displayType : targetType;
				// The same formatted SEL_HOST_HEADER text feeds both the header and the page
				// title.
				String msg = MessageFormat.format(bundle.getString("SEL_HOST_HEADER"), displayType);
				data.put("type", type);
				data.put("addTargetHeader", msg);
				data.put("title", MntrUtil.getFormattedPageTitle(request, msg));
				data.put("typeSel",targetType);
			}
		}

		String returnUrl = (String)request.getAttribute("returnUrl");
		data.put("pageTitle", MntrUtil.getFormattedPageTitle(request,sdkBundle.getString("SEARCH_SELECT")));
		if(returnUrl!=null) {
			data.put("returnUrl",returnUrl);
		}

		//connect to repository, get a list of emd
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result= null;
		// The connection comes from the connection service for this request. Below, only the
		// statement and result set are handed to JDBCUtil.close.
		oracle.sysman.emSDK.svc.conn.ConnectionService connSrv = (oracle.sysman.emSDK.svc.conn.ConnectionService) ServiceUtil.getService(bajaContext,
				ConnectionService.class.getName());

		try {
			String query = SqlHostTargetsAll;
			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			
			if (m_log.isDebugEnabled()) {
				m_log.debug("Calling pl/sql: " + query);
			}

			stmt.clearParameters();
			// The entered host text is the single bind value for the LIKE filter in
			// SqlHostTargetsAll.
			stmt.setString(1, hostEntered);

			
			result = stmt.executeQuery();
			// Each row becomes a two-entry map under emdUrl and hostName. These are the exact keys
			// the column comparators sort on.
			while (result.next()) {
				String hostName = result.getString(result.findColumn("host_name"));
				String emdUrl = result.getString(result.findColumn("emd_url"));
				oneRow = new ArrayMap(2, 2);
				oneRow.put("emdUrl",emdUrl);
				oneRow.put("hostName",hostName);
				rowData = new DictionaryData(oneRow);
				list.addItem(rowData);
			}
		} 
		
		catch (SQLException e) {          
          m_log.error("SQLException: Unable to get list of targets from repository"); 
          m_log.error(e.getMessage(),e);
          ex = e;
      } 
		finally{
			JDBCUtil.close(stmt,result);
		}

		data.put("node", "okNode");

		// Column 0 (the NAME header) sorts on hostName and column 1 (AGENT) on emdUrl, despite the
		// comparator variable names.
		ColumnInfo[] columnInfoArray = new ColumnInfo[ 2 ];
		NamedStringComparator m_nameComparator = new NamedStringComparator("emdUrl");
		NamedStringComparator m_targetComparator = new NamedStringComparator("hostName");

		ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		columnInfoArray[ 0 ] = new ColumnInfo( mntrRB.getString("NAME"), m_targetComparator, true );
		columnInfoArray[ 1 ] = new ColumnInfo( rb.getString("AGENT"), m_nameComparator, true );
		list.setColumnInfo( columnInfoArray );

		// The sort request comes from page properties: value is the column index, state is the
		// current sort state, and source names the table that was clicked.
		String sortValue = page.getProperty("value");
		String sortState = page.getProperty("state");
		String tableName = page.getProperty("source");
		
		// A requested sort is honoured only when it came from hostSearchTable; otherwise the list
		// sorts by host name ascending. getSortState is negated, so state 'ascending' sorts
		// descending and any other non-blank state sorts ascending. A blank state falls back to
		// the one-argument sort.
		if (sortValue != null && tableName.equals("hostSearchTable")) {
			int columnIndex = getSortColumn(sortValue);
			boolean ascending = !getSortState(sortState);
		
			if (sortState != null && !"".equals(sortState.trim())) {
				list.sort(columnIndex, ascending);
			} else {
				list.sort(columnIndex);
			}
		} else {
			list.sort(0,true);
		}
		
		data.put("column", list.getColumnData());
					
		// Each flag is checked on its own, so several can apply in one request, and every one that
		// is set turns node into errNode.
		Boolean manyName = (Boolean) request.getAttribute("multipleUrlError");
		Boolean emptyName = (Boolean) request.getAttribute("noHostSelected");
		Boolean errorName = (Boolean) request.getAttribute("hostNotFoundError");
		boolean emptyHostName = false;
		
		if ((manyName != null) && manyName.booleanValue()) {
			data.put("node", "errNode");
			getMultipleURLErrorData(context, data);
		}
		if ((emptyName != null) && emptyName.booleanValue()) {
			emptyHostName = true;
			data.put("node", "errNode");
			getEmptyHostErrorData(context, data);
		}
		if ((errorName != null) && errorName.booleanValue()) {
			String hostName = (String)request.getAttribute("hostEntered");
			data.put("hostEntered", (hostName != null) ? hostName : "");
			data.put("node", "errNode");
			getHostNotFoundErrorData(context, data);
		}
		
		// A failed query shows the host-not-found message and never puts row into data.
		if ((ex != null)) {
			data.put("node", "errNode");
			getHostNotFoundErrorData(context, data);
		} else {
			data.put("row", list);
				
			// When the user submitted an empty host and exactly one host matched, that host is
			// prefilled. For example, a single row (h1, url1) yields hostEntered h1 and emdUrl
			// url1.
			if ((list.getMax() == 1) && emptyHostName){
				DictionaryData row = (DictionaryData) list.getActualItem(0);
				String hostName = (String) row.selectValue(null, "hostName");
				String emdUrl = (String) row.selectValue(null, "emdUrl");
				data.put("hostEntered", (hostName != null) ? hostName : "");
				data.put("emdUrl", (emdUrl != null) ? emdUrl : "");
			}
				
			// Paging data is added only when the rows exceed one block. With a block size of 10
			// and 25 rows you get blockSize 10, minValue 1, maxValue 25, and value start+1.
			if (list.getMax() > list.getBlockSize()) {
				data.put("blockSize", ""+list.getBlockSize());
				data.put("minValue", "1");
				data.put("maxValue", ""+list.getMax());

				data.put("value", ""+(list.getStart()+1)) ;  // list in GenDataObject is 0 based, and 1 based for page.
				// Only paged results are cached, so the cache check at the top returns this exact
				// object on the next request for the page.
				m_xcacheMgr.setCachedObject(session, page.getName(), data);
			}
		}	
		return data;
	}
	/**
	 * Entry point for delete confirmation page.
	 */
	public static DataObject getConfirmDeleteData(RenderingContext context,
			String namespaceURI, String name) {
		// Builds the delete confirmation for the target named by the target and type request
		// attributes. A priv attribute of 'error' leads straight to an error page. Otherwise the
		// target data is loaded and cached under the page name, and a confirmation text is built
		// from the display name and type.
		Page page = BajaRenderingContext.getPage(context);
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = bajaContext.getServletRequest().getSession();

		CacheManager m_xcacheMgr = (CacheManager)ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		
		String msg ="";
		DictionaryData dataMap = new DictionaryData();
		String err = (String)request.getAttribute("priv");
		String errMsg = (String)request.getAttribute("errMsg");
		String returnUrl = (String)request.getAttribute("returnUrl");
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class
				.getName(), request);
		ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class
		.getName(), request);
		ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		String intName = (String)request.getAttribute("target");
		String intType = (String)request.getAttribute("type");
		
		DictionaryData targetData = new DictionaryData();
					
		boolean agentDown = false;
		boolean noSuchTarget = false;
		// The incoming error text is passed through as-is, and the title is formatted with the
		// user name and the SDK ERROR label.
		if(err != null && err.equals("error")) { 
		      msg = "error";
			dataMap.put("priv", msg);
			dataMap.put("errMsg", errMsg);
			dataMap.put("returnUrl", returnUrl);
			dataMap.put("title", 
						MessageFormat.format(
								commonBundle.getString("TITLE_WITH_USER"),
								LoginUtil.getUserName(context), 
								sdkBundle.getString("ERROR")));
			return dataMap;
		}
		
		/*
		* If the agent is down or does not know the target, the target can still be deleted from the repository only.
		*/
		try {
			// getEmdConfigPageData puts genInfo, propInfo and propsDef into targetData before it
			// contacts the agent. So when the agent throws CommException or NoSuchTargetException,
			// the repository details read below are already there.
			getEmdConfigPageData(context, intType, intName, targetData);
		}
		catch (CommException ex) {
			agentDown = true;
			dataMap.put("delFromRepOnly", Boolean.TRUE.toString()); 
			msg = ex.getMessage();
		}
		catch (NoSuchTargetException noTgtEx) {
			noSuchTarget = true;
			dataMap.put("delFromRepOnly", Boolean.TRUE.toString()); 
		}
		catch (Exception e) {          
			dataMap.put("priv", "error");
		      dataMap.put("errMsg", e.toString());
		      dataMap.put("returnUrl", returnUrl);
		      return dataMap;
	    }
		
		HashMap generalInfo = (HashMap)targetData.selectValue(null, "genInfo");

		// target not found in the repository
		if ((generalInfo == null))
		{
			dataMap.put("priv", "error");
			dataMap.put("errMsg", bundle.getString("NO_TGT_ERR"));
			dataMap.put("returnUrl", returnUrl);
			return dataMap;
		}

		String targetName = (String)generalInfo.get("targetName");
		String targetType = (String)generalInfo.get("targetType");
		String confirmMsg = null;
		String agentExceptionMsg = "";
		// Argument order is fixed: the display name fills placeholder 0 and the display type fills
		// placeholder 1, in both REM_HEAD and DEL_TGT.
		Object[] args = {targetName,targetType};
		
		dataMap.put("browserHeader", MessageFormat.format(bundle.getString("REM_HEAD"), args));
		dataMap.put("image",BajaUtil.getContextPath(bajaContext,"images/confirmation.gif"));
		msg = "hasPriv";
		dataMap.put("priv", msg);
		dataMap.put("returnUrl", returnUrl);
		// The loaded target data is cached for the session with a Long.MAX_VALUE lifetime under
		// this page's name, so later requests for the same page can read it back.
		m_xcacheMgr.setCachedObject(session, page.getName(), targetData, Long.MAX_VALUE);
	      // The agent-down explanation in agentErrText is added only when the agent was
	      // unreachable and the type is not host, not oracle_emd and not a service. A
	      // NoSuchTargetException alone takes the other branch. Both branches show the same
	      // DEL_TGT text.
	      if (agentDown && !intType.equals("host") && !intType.equals("oracle_emd") && !TargetUtil.isService(request, intType) ) {
	        confirmMsg = MessageFormat.format(bundle.getString("DEL_TGT"), args);
	    	agentExceptionMsg = bundle.getString("DEL_TGT_AGT_DN");

			 dataMap.put("confirmText", confirmMsg);
			 dataMap.put("title",
					 		MessageFormat.format(
					 				commonBundle.getString("TITLE_WITH_USER"),
					 				LoginUtil.getUserName(context), 
								    confirmMsg) );
			 dataMap.put("agentErrText", agentExceptionMsg);
	      }

		  //otherwise just ask for a confirmation
	    else {
		  confirmMsg = MessageFormat.format(bundle.getString("DEL_TGT"), args);
		  dataMap.put("confirmText", confirmMsg);
		  dataMap.put("title",
			        	MessageFormat.format(
			        			commonBundle.getString("TITLE_WITH_USER"),
			        			LoginUtil.getUserName(context), 
						        confirmMsg) );
	    }
	    return dataMap;
	}
	/**
	 * Reports whether the agent's metadata for the target type has any metric flagged as a test
	 * metric. When no agent URL is passed and both name and type are non-empty, the URL comes from
	 * the repository genInfo. A null URL or any agent failure gives FALSE, and agent failures are
	 * logged.
	 */
	private static Boolean hasTestMetric(RenderingContext context, String targetType, String targetName, String emdUrl) {
		EMDClient emdClt = null;
	      DictionaryData data = new DictionaryData();
	      HashMap targetData  = new HashMap();

	      if (targetType != null && targetName != null && targetType.length() > 0 && targetName.length() > 0) {
	    	  try { 
	    		  getEmdConfigPageData(context, targetType, targetName, data); 
	    	  }
	    	  catch (Exception e) {
	    		  // ignored, the repository data may still hold the agent url
	    	  }
	    	  // The repository lookup is used only when the caller gave no non-empty URL. An URL
	    	  // passed in is trusted as is.
	    	  if ((emdUrl == null) || (emdUrl.length() < 1)) {
	    		  targetData = (HashMap)data.selectValue(null, "genInfo");
	    		  emdUrl = (String)targetData.get("emdUrl");
	    	  }
	      }
	  	Boolean hasTestMetric = Boolean.FALSE;
		
	  	if(emdUrl !=null) {
		emdClt = EMDClient.createRemoteEMDClient(emdUrl);
	    
			try {
				// The metadata is fetched per type without an instance name, so the answer is the
				// same for every target of that type on that agent.
				TargetMetadata targetMetadata = emdClt.getTargetMetadata(targetType);
				
				if (targetMetadata != null) {
				     Vector allMetrics = targetMetadata.getMetrics();
				    
				     // The scan stops at the first test metric; an empty metric vector leaves the
				     // result FALSE.
				     for (int i = 0; i < allMetrics.size(); i++) {
				       Metric mct = (Metric)allMetrics.get(i);
				       if (mct.isTestMetric()) {
				       	hasTestMetric = Boolean.TRUE;
				       	break;
				       }
				     }
				}
			} catch (Exception e) {
				
				m_log.error(e.getMessage());
			} 
	  	}
	     return hasTestMetric;
	}
	/**
	 * Entry point for target configure/add page.
	 */
	public static DataObject getTargetData(RenderingContext context,
			String namespaceURI, String name) {
		// Builds the add/edit target page. Control goes through these steps in order: test-metric
		// detection, a privilege check, error and confirmation nodes that return early, inline
		// error or warning messages, and add-mode setup when an agent URL is given. Then comes
		// edit-mode loading of the target data, reusing the session cache when it matches the
		// requested target, and finally the property table from getTargetPropertiesData.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest req = bajaContext.getServletRequest();
		HttpSession session = bajaContext.getServletRequest().getSession();
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class,null);

		CacheManager m_xcacheMgr = (CacheManager)ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		DictionaryData m_xdata = EmdConfigTargetsData.getConfigCache(bajaContext, "tgtList_cache");
		
		Page page = BajaRenderingContext.getPage(context);
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), req);
		ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), req);
		ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
		
		TargetInstance tgtInstance = null;
		HashMap propMap = null;
		HashMap propDefs = null;
		DictionaryData data = new DictionaryData();
		String intName = (String)req.getAttribute("target");
		String intType = (String)req.getAttribute("type");
		String returnUrl = (String)req.getAttribute("returnUrl");
		String emdUrl =(String)req.getAttribute("emdUrl");
		boolean reposOnlyTgt = false;
		String node = (String)req.getAttribute("node");
		String errMsg = (String)req.getAttribute("errMsg");
		Exception ex = null; 
		String targetName =null;
		String targetType = null;	

		// This is whatever the session holds for this page name, possibly from an earlier request
		// for another target. Edit mode below checks that it matches before using it.
		DictionaryData targetData = EmdConfigTargetsData.getConfigCache(bajaContext, page.getName());
		HashMap generalInfo = null;
		boolean dataInCache = true;
		// The test-metric flag is computed before the privilege check. The agent may therefore be
		// contacted even when the page ends up as the error node.
		Boolean hasTestMetric = hasTestMetric(context,intType, intName, emdUrl);
		data.put("hasTestMetric",hasTestMetric);
		data.put("returnUrl", returnUrl);
		
		data.put("editMode", Boolean.FALSE);
		boolean hasPriv = false;
		// the privilege check comes first
		if (intName != null && intType != null && intName.length() > 0) {
			int errorCode = 0;
			// hasPrivOnTarget must return exactly 1 for the user to hold OPERATOR_TARGET on the
			// target; any other code gives the CONF_NOPRIV error page. The check runs only when a
			// non-empty name and a type are given, so add mode without a name skips it.
			errorCode = TargetConfigEvents.hasPrivOnTarget(bajaContext, intName, intType, "OPERATOR_TARGET");
			if (errorCode != 1) {
				node = "errNode";
				errMsg= bundle.getString("CONF_NOPRIV");
			}			
		}
		// error page
		if (node != null) {
			if (node.equals("errNode")) {
				data.put("node", "errNode");
				data.put("errMsg", errMsg);
				return data;
			} else {
				{
					// confirmNode ends the request only for MsgID ADD_OK or MODIFY_OK; any other
					// MsgID falls through and the full page is built. ADD_OK is formatted with the
					// display name and type taken from request attributes.
					if (node.equals("confirmNode")) {
						data.put("image",BajaUtil.getContextPath(bajaContext,"images/confirmation.gif"));
						data.put("returnUrl", returnUrl);
						data.put("node", "confirmNode");			
						String msg = (String)req.getAttribute("MsgID");
						if (msg.equals("ADD_OK")) {
							String targetDispName = (String)req.getAttribute("targetName");
							String dispTgtType = (String)req.getAttribute("targetType");
							Object[] args = {targetDispName, dispTgtType};
							data.put("confirmText", MessageFormat.format(bundle.getString("ADD_OK"), args));
							return data;
						} else if (msg.equals("MODIFY_OK")) {
							data.put("confirmText", bundle.getString("MODIFY_OK"));	
							return data;
						}
					}
				}
			}
		}	
		// These flags are tested as an else-if chain, so only the first one that is set is shown.
		// The order is: duplicate name, invalid name, missing properties, test failure or warning,
		// then test success.
		Boolean errorDup = (Boolean)req.getAttribute("tgtDupError");
		Boolean errorName = (Boolean)req.getAttribute("tgtInputError");	
		Boolean errorProp = (Boolean)req.getAttribute("noPropError");
		Boolean errorTest = (Boolean)req.getAttribute("testMetricError");
		Boolean testConnectionOk = (Boolean)req.getAttribute("testConnectionOk");
		
		String warningString = (String)req.getAttribute("Warning");
	

		if ((errorDup != null) && errorDup.booleanValue()) {
			// The duplicate-name message names the target from the cached genInfo. A missing type
			// falls back to the generic TARGET label and a missing name to the empty string.
			if (targetData != null) {
				generalInfo = (HashMap)targetData.selectValue(null, "genInfo");
				if (generalInfo != null) {
					targetName = (String)generalInfo.get("targetName");
					targetType = (String)generalInfo.get("targetType");
				}
				if ((targetType == null) || (targetType.length() < 1))
					targetType = mntrBundle.getString("TARGET");
				if ((targetName == null) || (targetName.length() < 1))
					targetName = "";
			}
			getTargetInfoErrorData(context, data, "tgtDupError", targetName, targetType);
		}
		else if ((errorName != null) && errorName.booleanValue()) {
			getTargetInfoErrorData(context, data, "tgtInputError", null, null);
		}
		else if ((errorProp != null) && errorProp.booleanValue()) {
			data.put("propertyMessage", "errorProp");
			getTargetPropErrorData(context, data);
		}
		else if(((errorTest !=null) && errorTest.booleanValue()) || (warningString != null && warningString.length() > 0)) {
			data.put("messageType", "warning");
			// NetApp filers get a fixed set of SNMP-oriented messages instead of the per-metric
			// list read from listOfErrors.
			if(intType.equals("netapp_filer")) {
			    req.setAttribute("testMetricError", Boolean.TRUE);
			    getTestInfoErrorDataForNetApp(context,data);
			}
			else {
			getTestInfoErrorData(context, data);
		    }
		}
		else if((testConnectionOk != null) && testConnectionOk.booleanValue()) {
			data.put("messageType", "info");
			getTestConnectionOKData(context, data);
		}
		
		/* we will get called for an add target, emdUrl will be non null */

		if ((emdUrl != null) && (emdUrl.trim().length() > 0)) {
			data.put("addMode", Boolean.TRUE);
			data.put("editMode", Boolean.FALSE);

			// The type label follows the same order as on the host page: request type map, then
			// cached agent types (if that cache exists), then a localized label overriding both.
			Map typeMap = TargetConfigUtil.getTypeMap(req);
			targetType = (String)typeMap.get(intType);
			if ((targetType == null) && (m_xdata != null)) {
				HashMap emdTypes = (HashMap)m_xdata.selectValue(null,"types");
				targetType = (String)emdTypes.get(intType);
			}

      String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(req, intType);
      targetType = (localizedType != null) ? localizedType : targetType;
  		data.put("type", intType);
  		data.put("targetType", targetType);
  		data.put("emdUrl", emdUrl);
			String message = MessageFormat.format(bundle.getString("ADD_HEAD"), targetType);
			data.put("headerText", message);
			data.put("title", MessageFormat.format(
										commonBundle.getString("TITLE_WITH_USER"),
										LoginUtil.getUserName(context), 
										message) );
			
			// In add mode, the target name, instance and property maps come from the page's cached
			// data when it exists, so values from an earlier request for this page are reused.
			if (targetData != null) {
				tgtInstance = (TargetInstance)targetData.selectValue(null, "tgtInstance");
				generalInfo = (HashMap)targetData.selectValue(null, "genInfo");
				propMap = (HashMap)targetData.selectValue(context, "propInfo");
				propDefs = (HashMap)targetData.selectValue(context, "propsDef");
				if (generalInfo != null)
					targetName = (String)generalInfo.get("targetName");
				data.put("targetName", (targetName != null) ? targetName : ""); 
			}
		}
		/* Edit a target: create the target list cache if missing and rebuild the target data if the cached one
			does not match the requested target */
		if ((intName != null) && (intType != null)) {
			// When the target list cache is missing, an empty one is stored, so later reads of
			// tgtList_cache find an object.
			if (m_xdata == null)
			{
				m_xcacheMgr.setCachedObject(session, "tgtList_cache", new DictionaryData(), Long.MAX_VALUE);
			}
			data.put("addMode", Boolean.FALSE);
			data.put("editMode", Boolean.TRUE);
			if (targetData != null) {
				tgtInstance = (TargetInstance)targetData.selectValue(null, "tgtInstance");
				generalInfo = (HashMap)targetData.selectValue(null, "genInfo");
				// Cached data is discarded when genInfo or tgtInstance is missing, or when the
				// cached instance's name or type differs from the request. For example, cached
				// name db1 with a request for db2 forces a reload from the repository.
				if ((generalInfo == null) || 
						(tgtInstance == null) ||
						(((tgtInstance.getName() != null) && !tgtInstance.getName().equals(intName)) ||
							((tgtInstance.getType() != null) && !tgtInstance.getType().equals(intType)))) {
					dataInCache = false;
					targetData = null;
				}
			}
			else
				dataInCache = false;
			if (!dataInCache) {
				targetData = new DictionaryData(); 
				try {
					getEmdConfigPageData(context, intType, intName, targetData); 
				}
				catch (CommException ex1) {
					// On an agent failure, target, type and returnUrl are written back as request
					// attributes and the page becomes the AGT_DOWN_ERR error, formatted with the
					// agent's message.
					req.setAttribute("target", intName);
					req.setAttribute("type", intType);
				  	req.setAttribute("returnUrl", returnUrl);
					data.put("editMode", Boolean.FALSE);
					data.put("node", "errNode");
					data.put("errMsg", MessageFormat.format(bundle.getString("AGT_DOWN_ERR"), new String[] { ex1.getMessage() }));
			          	m_log.error("Unable to contact the agent.  Agent might be down.");
			        	m_log.error(ex1.getMessage());
					return data;
				}
				catch (NoSuchTargetException ex1) {
					// target unknown to the agent, continue with the repository data
				}
				catch (SQLException ex1) {
					req.setAttribute("target", intName);
					req.setAttribute("type", intType);
				  	req.setAttribute("returnUrl", returnUrl);
					data.put("node", "errNode");
					data.put("errMsg", ex1.toString());
					return data;
				}
			}
			// An empty genInfo means the repository returned no row for this target. Display
			// values then fall back to the internal name and the localized type label.
			generalInfo = (HashMap)targetData.selectValue(null, "genInfo");
			/* if something went wrong we might not get anything back */
			if ((generalInfo != null) && !generalInfo.isEmpty()) {
				// The agent URL from the repository replaces any emdUrl attribute, so the property
				// table queries the agent the repository records for this target.
				emdUrl = (String)generalInfo.get("emdUrl");
				// Needs REPOS_ONLY_TGT to be present in genInfo. It is set on every row that fills
				// genInfo, so a non-empty genInfo always holds it.
				reposOnlyTgt = ((Boolean)generalInfo.get("REPOS_ONLY_TGT")).booleanValue();
				targetName = (String)generalInfo.get("targetName");
				targetType = (String)generalInfo.get("targetType");				
			}
			else {
				targetName = intName;
				targetType = TargetMetricUtil.getLocalizedTargetTypeLabel(req, intType);
			}

			HashMap props = new HashMap();
			props.put("target", intName);
			props.put("type", intType);
			data.put("targetName", targetName);
			// targetHome joins display type and name with a colon, for example 'Database
			// Instance:orcl'.
			data.put("targetHome", targetType + ":" + targetName);

			// The homepage link is resolved from the internal type and name. It is left out of
			// data when null or empty.
			String homeDest = IntegrationManager.getTargetHomepageURL(servletContext, req, intType, props);
			/* If homeDest is null, don't put it in the data */
			if((homeDest != null) && (homeDest.length() > 0)) {
				data.put("targetHomeDest", homeDest);
			}

			String message = bundle.getString("EDT_HEADER");					
			data.put("headerText", message);
			data.put("title", MessageFormat.format(
										commonBundle.getString("TITLE_WITH_USER"),
										LoginUtil.getUserName(context), 
										message) );
			/* refresh the cache for this target */
			m_xcacheMgr.setCachedObject(session, page.getName(), targetData, Long.MAX_VALUE);
			tgtInstance = (TargetInstance)targetData.selectValue(context, "tgtInstance");
			propMap = (HashMap)targetData.selectValue(context, "propInfo");
			propDefs = (HashMap)targetData.selectValue(context, "propsDef");
		}		
		data.put("returnUrl", returnUrl);
		data.put("tgtRequired", "uiOnly");
		data.put("okEvent", "doFinish");
		data.put("showCancelBtn", Boolean.TRUE);

		boolean propEditable = true;
		boolean metricEditable = true;
		try {
			propEditable = getTargetPropertiesData(context, emdUrl, tgtInstance, propMap, propDefs, data);
			// Agent-backed targets show the metric section with MET_DEF helper text;
			// repository-only targets hide it.
			if (!reposOnlyTgt) {
				metricEditable = false;
				data.put("showMetricSection", Boolean.TRUE);
				data.put("metric_helper_text",bundle.getString("MET_DEF"));
			}
			else {
				data.put("showMetricSection", Boolean.FALSE);
			}
		}
		catch (CommException e1) {
			ex = e1;
	        m_log.error("CommException: Cannot contact the agent.");
	        m_log.error(e1, e1);
		}
		catch (NoSuchTargetException e2) {
			ex = e2;
	        m_log.error("NoSuchTargetException: Cannot find the target in the agent.");
	        m_log.error(e2, e2);
		}
		catch (Exception e3) {
			ex = e3;
	        m_log.error("Exception: error render the properties page.");
	        m_log.error(e3, e3);
		}
		// Any failure while building the properties turns the page into the error node with the
		// exception text. editMode is set back to FALSE.
		if (ex != null) {
			req.setAttribute("target", intName);
			req.setAttribute("type", intType);
		  	req.setAttribute("returnUrl", returnUrl);
			data.put("editMode", Boolean.FALSE);
			data.put("node", "errNode");
			data.put("errMsg", ex.toString());
			return data;
		}
		if (!propEditable && !metricEditable) {
			data.put("okEvent", "doCancel");
			data.put("showCancelBtn", Boolean.FALSE);
		}
		// okNode is reached only when every step above completed without returning early.
		data.put("node", "okNode");
		return data;
	}
	
	/**
	 * Adds one inline error tied to the tgtName field under the given error key. tgtInputError
	 * uses the TGT_ERR_ACT text. Any other key uses TARGET_DUP_NAME_ERR_INLINE, with the type as
	 * argument 0 and the name as argument 1. Nothing happens when context or data is null.
	 */
	private static void getTargetInfoErrorData(RenderingContext context, DictionaryData data, String errtype, String targetName, String targetType) {
		if ((context == null) || (data == null))
			return;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		String[] errorPropertyKeyArray = {errtype};
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class
				.getName(), request);
		String errMsg = "";
		String inlineMsg = "";

		if (errtype.equals("tgtInputError")) {
			errMsg = bundle.getString("TGT_ERR_ACT");
		} else {
			errMsg = MessageFormat.format(bundle.getString("TARGET_DUP_NAME_ERR_INLINE"), targetType, targetName);
		}

		ErrorData []errorDataObj = new ErrorData[1];
		errorDataObj[0] = new ErrorData(false, bundle.getString("TGTNAME"), errMsg,
						"inputAnchor", "tgtName",
						"inputInline", errMsg, "inputMsgType");

		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray,
											 errorDataObj, "errorData", "errorOccurred");
	}

	/**
	 * Turns the listOfErrors request attribute into one warning entry per failed metric, all under
	 * the testMetricError key and headed by CONN_FAILED_GENERIC_HEADER. The attribute must be
	 * present; an empty list gives a header with no entries.
	 */
	private static void getTestInfoErrorData(RenderingContext context, DictionaryData data) {
		if ((context == null) || (data == null))
			return;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		ArrayList errorList = (ArrayList)request.getAttribute("listOfErrors");
		int errorNum = errorList.size();
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class
				.getName(), request);
		data.put("errorHeader", bundle.getString("CONN_FAILED_GENERIC_HEADER"));
		String[] errorPropertyKeyArray = new String[errorNum];
		ErrorData[] errorDataObj = new ErrorData[errorNum];
		int index = 0;
		String metricName = null;
		String metricError = null;
		// each entry is "metricName;metricError"
		for(int count=0;count<errorNum;count++)
		{
		  String errorString = errorList.get(count).toString();
		  // Each entry is split at its first ';'. 'Response;timed out' gives metric Response and
		  // error 'timed out', while 'a;b;c' gives a and 'b;c'. Every entry must contain a ';'.
		  index = errorString.indexOf(";");
		  metricName = errorString.substring(0,index);
		  metricError = errorString.substring(index+1);
		  errorPropertyKeyArray[count] = "testMetricError";
		  errorDataObj[count] = new ErrorData(false, metricName, metricError, "", "", "", bundle.getString("TGTTYPE"), "");
		}

		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "warningOccurred");
	}

	/**
	 * Reuses the warning region for a success note: setting warningOccurred makes it show, with
	 * CONN_SUCCESS as its header and no entries.
	 */
	private static void getTestConnectionOKData(RenderingContext context, DictionaryData data) {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		data.put("warningOccurred",Boolean.TRUE);
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(),
				request);
		data.put("errorHeader", bundle.getString("CONN_SUCCESS"));
	}
	/**
	 * Gives two fixed messages under the timeout header when a Warning attribute is non-empty, and
	 * four fixed messages under the generic failure header otherwise. Every entry uses the
	 * testMetricError key, so the key array and the data array always have the same length.
	 */
	private static void getTestInfoErrorDataForNetApp(RenderingContext context, DictionaryData data) {
		if ((context == null) || (data == null))
			return;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		String[] errorPropertyKeyArray = null;
		ErrorData[] errorDataObj = null;

		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class
				.getName(), request);

                String warningString = (String) request.getAttribute("Warning");

		if((warningString != null) && warningString.length() > 0) {
		    data.put("errorHeader", bundle.getString("CONN_FAILED_TIMEOUT_HEADER"));

		    errorDataObj = new ErrorData[2];
		    errorPropertyKeyArray = new String[]{"testMetricError","testMetricError"};
		    errorDataObj[0] = new ErrorData(false, "", bundle.getString("SNMP_WARNING3"), "", "", "", bundle.getString("TGTTYPE"), "");
    		    errorDataObj[1] = new ErrorData(false, "", bundle.getString("CLICK_OK_MESSAGE"), "", "", "", bundle.getString("TGTTYPE"), "");
		}
		else {
		    data.put("errorHeader", bundle.getString("CONN_FAILED_MESSAGE_HEADER"));
		    errorPropertyKeyArray = new String[]{"testMetricError","testMetricError","testMetricError","testMetricError"};
		    errorDataObj = new ErrorData[4];
		    errorDataObj[0] = new ErrorData(false, "", bundle.getString("SNMP_WARNING1"), "", "", "", bundle.getString("TGTTYPE"), "");
		    errorDataObj[1] = new ErrorData(false, "", bundle.getString("SNMP_WARNING2"), "", "", "", bundle.getString("TGTTYPE"), "");
		    errorDataObj[2] = new ErrorData(false, "", bundle.getString("SNMP_WARNING3"), "", "", "", bundle.getString("TGTTYPE"), "");
		    errorDataObj[3] = new ErrorData(false, "", bundle.getString("CLICK_OK_MESSAGE"), "", "", "", bundle.getString("TGTTYPE"), "");
		}
	
		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "warningOccurred");
	}

	/**
	 * Fills data with the property table. Agent-backed targets take their property definitions
	 * from the agent's metadata: per instance when tgt is known, per type otherwise.
	 * Repository-only targets take them from propDefs. The method returns true whenever it
	 * completes; agent failures propagate as CommException or NoSuchTargetException.
	 */
	public static boolean getTargetPropertiesData(RenderingContext context,
			String emdUrl, TargetInstance tgt, HashMap propInRep, HashMap propDefs, DictionaryData data)
	throws CommException, NoSuchTargetException {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest req = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), req);
		CacheManager m_xcacheMgr = (CacheManager)ServiceUtil.getService(
				bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = bajaContext.getServletRequest().getSession();
		
		boolean reposOnlyTgt = false;

		// REPOS_ONLY_TGT comes from the data the caller cached under this page name, not from the
		// parameters. With no cached data, or no flag in it, the agent path is used.
		DictionaryData targetData = EmdConfigTargetsData.getConfigCache(bajaContext, page.getName());
		if (targetData != null) {
		    HashMap generalInfo = (HashMap)targetData.selectValue(null, "genInfo");
		    if((generalInfo != null) && (generalInfo.get("REPOS_ONLY_TGT") != null))
		    	reposOnlyTgt = ((Boolean)generalInfo.get("REPOS_ONLY_TGT")).booleanValue();
		}
		else
			targetData = new DictionaryData();
		// Defaults to no table. The first row added switches table to okTable and renderPropTable
		// to true.
		data.put("table", "noTable");
        
		String node = (String)req.getAttribute("node");
		DictionaryData oneRow = null;
		GenDataObjectList list = new GenDataObjectList(false);
		TargetMetadata mdata = null;
		String intName = (String)req.getAttribute("target");
		String intType = (String)req.getAttribute("type");

		// readOnly stays true only when every property is read-only or computed; a single editable
		// property clears it.
		boolean readOnly = true;		
		Vector propVector = null;

		data.put("renderPropTable", "false");
		if (!reposOnlyTgt) {
			EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
			if (tgt != null) {
				mdata = emdClt.getTargetMetadata(intType, intName);
			}
			else
			{
				mdata = emdClt.getTargetMetadata(intType);
			}
			propVector = mdata.getInstanceProperties();
			// Duplicate names are removed before display. The cleaned vector is cached with the
			// page data so later steps can find the property definitions.
			propVector = getUniqueInstanceProperties(propVector);				
			targetData.put("propVector", propVector);
			m_xcacheMgr.setCachedObject(session, page.getName(), targetData, Long.MAX_VALUE);

			// A non-null propInRep means the repository holds values for this target (edit mode).
			// Otherwise values come from the instance or from the metadata defaults.
			if (propInRep != null) {
				for (int i = 0; (propVector != null) && (i < propVector.size()); ++i) {
			
					InstanceProperty prop = (InstanceProperty)propVector.elementAt(i);
					oneRow = new DictionaryData();
					String propDisplayLabel = prop.getDisplayLabel();
					Display propDisplay = prop.getDisplay();
					if (propDisplay != null && propDisplay.getLabel() != null) {
						String propDisplayLabelNLSId = propDisplay.getLabel().getNlsId();
						propDisplayLabel = TargetMetricUtil.getLocalizedLabel(req, intType, propDisplayLabel, propDisplayLabelNLSId);
					}
					oneRow.put("dispName", propDisplayLabel);
					String propName = prop.getName();
					oneRow.put("propName", propName);

					//readOnly and computed attributes are used to decide whether property fields should be grayed out or not
					if(prop.isReadOnly() || prop.isComputed()) {
						boolean targetExist = true;
						try {
							emdClt.getTarget(intType,intName);
						}
						catch (NoSuchTargetException e) {
							targetExist = false;
						}
						if(!targetExist) {
							oneRow.put("tipText",bundle.getString("READONLY_PROP_TIP"));
						}
						else {
							oneRow.put("isReadOnly", Boolean.TRUE);
						}
					}
					else
						readOnly = false;

					// Value order: the repository value when the key exists, even if that value is
					// null (shown as ""); else the agent instance's value; else "".
					if (!propInRep.containsKey(prop.getName())) {
						if (tgt != null) {
							String propValue = (String)tgt.getProperty(prop.getName());
							if (propValue != null) {
								oneRow.put("propValue", propValue);
							} else
								oneRow.put("propValue", "");
						} else {
							oneRow.put("propValue", "");
						}
					} else {	
						String val = (String)propInRep.get(prop.getName());
						oneRow.put("propValue", ((val != null) ? val : ""));
					}
					// provide secret properties mask data
					if (prop.isCredential()) {
						oneRow.put("propSecret",Boolean.TRUE);
						oneRow.put("isSecret", (Boolean.TRUE).toString());
					}

					// Required properties get isRequired 'uiOnly' and optional ones 'no'.
					if (!prop.isOptional()) {
						oneRow.put("isRequired", "uiOnly");
					} else {
						oneRow.put("isRequired", "no");
					}
					list.addItem(oneRow);
					data.put("table", "okTable");
					data.put("renderPropTable", "true");
				}
			} else {
				for (int i = 0; (propVector != null) && (i < propVector.size()); ++i) {
					oneRow = new DictionaryData();

					InstanceProperty prop = (InstanceProperty)propVector.elementAt(i);
					String propDisplayLabel = prop.getDisplayLabel();
					Display propDisplay = prop.getDisplay();
					if (propDisplay != null && propDisplay.getLabel() != null) {
						String propDisplayLabelNLSId = propDisplay.getLabel().getNlsId();
						propDisplayLabel = TargetMetricUtil.getLocalizedLabel(req, intType, propDisplayLabel, propDisplayLabelNLSId);
					}
					oneRow.put("dispName", propDisplayLabel);
					String propName = prop.getName();
					oneRow.put("propName", propName);
					// provide secret properties mask data
					if (prop.isCredential()) {
						oneRow.put("propSecret", Boolean.TRUE);
						oneRow.put("isSecret", (Boolean.TRUE).toString());
					}

					if (prop.isReadOnly() || prop.isComputed()) {
						oneRow.put("tipText",bundle.getString("READONLY_PROP_TIP"));
					}
					else
						readOnly = false;
					// Value order in add mode: the instance value, then the metadata default. When
					// both are null, no propValue key is put at all.
					String propValue = null;
					if (tgt != null) {							
						propValue = (String)tgt.getProperty(prop.getName());
					}
					if (propValue == null) {
						propValue = prop.getdefaultValue();
					}
					if(propValue != null) {
						oneRow.put("propValue", propValue);
					}					

					if (!prop.isOptional()) {
						oneRow.put("isRequired", "uiOnly");
					} else {
						oneRow.put("isRequired", "no");
					}
					list.addItem(oneRow);
					data.put("table", "okTable");
					data.put("renderPropTable", "true");
				}
			}
			data.put("row", list);
		}
		else {
			// The repository-only path relies on the caller's propDefs map being non-null. Rows
			// follow the HashMap's iteration order, not the definition order.
			if (propDefs.size() > 0) {
				list = new GenDataObjectList(false);
				Iterator iter = propDefs.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry propEntry = (Map.Entry) iter.next();
					String propName = (String) propEntry.getKey();
					HashMap propDef = (HashMap) propEntry.getValue();
					oneRow = new DictionaryData();
					String propDisplayName = (String)propDef.get("propDisplayName");
					String propDisplayNLSID = (String)propDef.get("propDisplayNLSID");
					propDisplayName = TargetMetricUtil.getLocalizedLabel(req, intType, propDisplayName, propDisplayNLSID);
					oneRow.put("propName", propName);
					oneRow.put("dispName", propDisplayName);

					// provide secret properties mask data
					boolean isCred = false;
					// Every flag is a string compared with "1". For example, propCredentialFlag
					// '1' makes the row secret, while '0' or any other value does not.
					if(((String)propDef.get("propCredentialFlag")).equals("1")) {
						isCred = true;
						oneRow.put("propSecret", Boolean.TRUE);
						oneRow.put("isSecret", (Boolean.TRUE).toString());
					}

					String readOnlyFlag = (String)propDef.get("propReadOnlyFlag");
					String computedFlag = (String)propDef.get("propComputedFlag");
					if(readOnlyFlag.equals("1") || computedFlag.equals("1")) {
						oneRow.put("tipText",bundle.getString("READONLY_PROP_TIP"));
					}
					else
						readOnly = false;

					if(((String)propDef.get("propRequiredFlag")).equals("1")) {
						oneRow.put("isRequired", "uiOnly");
					}
					else {
						oneRow.put("isRequired", "no");
					}

					String propVal;
					// propInRep wins whenever it is non-null, even when it lacks the key, in which
					// case the value shown is "". Only without it does the instance value, then
					// the default, apply.
					if (propInRep != null) {
						propVal = (String)propInRep.get(propName);
					} else if(tgt != null) {
						propVal = (String)tgt.getProperty(propName);
					}
					else {
						propVal = (String)propDef.get("propDefaultValue");
					}
					if (propVal != null) {
						oneRow.put("propValue", propVal);
					}
					else {
						oneRow.put("propValue", "");
					}
					list.addItem(oneRow);
				} // while
				if(list.getLength() > 0) {
				   data.put("renderPropTable", "true");
				   data.put("row", list);
				}
				data.put("table", "okTable");
			} // if propDefs > 0
		}
		// The helper text appears when there are no definitions at all or none of them is
		// editable. For example, three properties that are all computed leave readOnly true and
		// add NO_EDITABLE_PROP_TEXT.
		if ((propVector == null && ((propDefs == null) || propDefs.size() == 0)) || readOnly) {
		    data.put("prop_helper_text", bundle.getString("NO_EDITABLE_PROP_TEXT"));
		}

		return true;
	}

	public static InstanceProperty getInstanceProperty(Vector propVector, String ipropName) {

	   // Linear scan that returns the first property whose name equals ipropName. It returns null
	   // when either argument is null or nothing matches.
	   if(ipropName == null || propVector == null) return null;
	   for (int i = 0; i < propVector.size(); ++i) {
		   InstanceProperty iProp = (InstanceProperty)propVector.elementAt(i);
		   if(iProp.getName().equals(ipropName)) {
			   return iProp;
		   }
	   }
	   return null;
	}

	private static void getTargetPropErrorData(RenderingContext context, DictionaryData data) {
		if ((context == null) || (data == null))
			return;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class
				.getName(), request);

		// The request must carry missingPropList. Its names are joined with ', ', so [Port, SID]
		// becomes 'Port, SID', and the result fills the MISPRO message of the single noPropError
		// entry.
		ArrayList missingPropList = (ArrayList)request.getAttribute("missingPropList");

		String missingPropText = "";
	    for(int i=0; i<missingPropList.size();i++)
		{
		  if(i==missingPropList.size()-1)
			 missingPropText = (String)missingPropText + missingPropList.get(i);
		  else
		  {
		  	 missingPropText = (String)missingPropText + missingPropList.get(i) + ", ";
		  }
		}

	    String[] errorPropertyKeyArray = new String[]{"noPropError"};
		ErrorData[] errorDataObj = new ErrorData [1] ;
		errorDataObj[0] = new ErrorData(false, bundle.getString("MISPRO_HEAD"), MessageFormat.format(bundle.getString("MISPRO"), missingPropText), "", "", "", "", "propValType");

        ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
	}
	/**
	 * 
	 * @param defCur
	 * @return HashMap with propName => HashMap(propDisplayName => xx, ...)
	 */
	private static HashMap populatePropDefs(ResultSet defCur) throws SQLException {
		// Reads each cursor row by position: name, display name, NLS id, required flag, credential
		// flag, default value, computed flag, read-only flag, then an int. A row is kept only when
		// that last int is 0. A later row with the same name replaces an earlier one.
		if(defCur == null)
			return null;
		HashMap propDefs = new HashMap();
		while (defCur.next()) {
			HashMap propDef = new HashMap(6);
			int colNum = 1;
			String propName = defCur.getString(colNum++);
			String value = defCur.getString(colNum++);
			propDef.put("propDisplayName", value);
			value = defCur.getString(colNum++);
			propDef.put("propDisplayNLSID", value);
			value = defCur.getString(colNum++);
			propDef.put("propRequiredFlag", value);
			value = defCur.getString(colNum++);
			propDef.put("propCredentialFlag", value);
			value = defCur.getString(colNum++);
			propDef.put("propDefaultValue", value);
			value = defCur.getString(colNum++);
			propDef.put("propComputedFlag", value);
			value = defCur.getString(colNum++);
			propDef.put("propReadOnlyFlag", value);
			if(defCur.getInt(colNum++) == 0)
				propDefs.put(propName, propDef);
		} // while
		return propDefs;
	}
	/**
	 * Puts into data the HashMaps genInfo (emdUrl, targetName, targetType, ...), propInfo and propsDef,
	 * and the target instance if the target has an agent.
	 */
	protected static void getEmdConfigPageData(RenderingContext context,
			String intType, String intName, DictionaryData data)
	throws CommException, NoSuchTargetException, SQLException { 

		// Calls mgmt_target.get_target_info with name and type and six cursor out-parameters, of
		// which only the first three are read. The repository maps go into data before the agent
		// is contacted. So if getTargetInstance throws, the caller still finds genInfo, propInfo
		// and propsDef in data.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest httpRequest = bajaContext.getServletRequest();
		BajaRenderingContext.getPage(context);

		//connect to repository, get target info
		OracleConnection conn = null;	

		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(bajaContext,
						ConnectionService.class.getName());
		ResultSet result1 = null;
		ResultSet result2 = null;
		ResultSet result3 = null;
		String query = "";
		String emdUrl = null; 
		
		try {
			conn = (OracleConnection) connSrv.getConnection(bajaContext
					.getServletRequest());

			query = "begin mgmt_target.get_target_info(?,?,?,?,?,?,?,?); end; ";
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1,intName);
			stmt.setString(2,intType);
			stmt.registerOutParameter(3,OracleTypes.CURSOR);
			stmt.registerOutParameter(4,OracleTypes.CURSOR);
			stmt.registerOutParameter(5,OracleTypes.CURSOR);
			stmt.registerOutParameter(6,OracleTypes.CURSOR);
			stmt.registerOutParameter(7,OracleTypes.CURSOR);
			stmt.registerOutParameter(8,OracleTypes.CURSOR);

			stmt.execute();
			
			// Cursor 3 holds the general target row, cursor 4 the stored property values, and
			// cursor 5 the property definitions.
			result1 = (ResultSet) stmt.getCursor(3);
			result2 = (ResultSet) stmt.getCursor(4);
			result3 = (ResultSet) stmt.getCursor(5);

			HashMap generalInfoMap = new HashMap();
			String displayName = null;
			String hostName = null;
			String displayType = null;
			// Each row overwrites the same map entries, so the last row wins. With no rows,
			// genInfo stays an empty map, emdUrl stays null and no agent call is made.
			while(result1 !=null && result1.next()) {
				emdUrl = result1.getString(result1.findColumn("emd_url"));
				displayName = result1.getString(result1.findColumn("display_name"));
				hostName = result1.getString(result1.findColumn("host_name"));
				displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(httpRequest, intType);
				displayType = (displayType != null) ? displayType : result1.getString(result1.findColumn("type_display_name"));

				generalInfoMap.put("emdUrl", emdUrl);
				// A null agent URL is what marks the target as repository-only for every later
				// step.
				if (emdUrl == null) {
					generalInfoMap.put(REPOS_ONLY_TGT, Boolean.TRUE);
				} else {
					generalInfoMap.put(REPOS_ONLY_TGT, Boolean.FALSE);
				}
				generalInfoMap.put("targetName", displayName);
				generalInfoMap.put("intName", intName);
				generalInfoMap.put("hostName", hostName);
				generalInfoMap.put("targetType", displayType);
				generalInfoMap.put("intType", intType);
			}	
			HashMap propInfoMap = new HashMap();
			// Stored property values are kept as name to value, and a repeated name keeps its last
			// value.
			while (result2 != null && result2.next()){
				String propName = result2.getString(result2.findColumn("property_name"));
				String propValue = result2.getString(result2.findColumn("property_value"));
				propInfoMap.put(propName, propValue);
			}
			HashMap propDefs = (HashMap)populatePropDefs(result3);

			data.put("genInfo", generalInfoMap);
			data.put("propInfo", propInfoMap);
			data.put("propsDef", propDefs);

			// The instance is fetched only for targets with an agent URL. CommException and
			// NoSuchTargetException from the agent propagate to the caller after the maps are
			// already in data.
			if(emdUrl != null) {
			    TargetInstance tgtInstance = getTargetInstance(bajaContext, intType, intName, emdUrl, displayType, displayName);
			    data.put("tgtInstance", tgtInstance);
			}
		}
		catch (SQLException ex) {
			m_log.error("error while getting target info from the repository");
			m_log.error(ex, ex);
			// The error is logged here and rethrown, so each caller decides which page to show.
			throw ex;
		}

		finally
		{
			// The three cursors are closed one by one before the connection and statement are
			// closed.
			JDBCUtil.close(result1);
			JDBCUtil.close(result2);
			JDBCUtil.close(result3);
			JDBCUtil.close(conn, stmt);
		}
    }

	/**
	 * Maps metric_name to metric_label for one target type. Rows where either value is null are
	 * skipped, and a repeated name keeps the last label read. SQL errors are logged, and whatever
	 * was gathered so far is returned, possibly an empty table.
	 */
	public static Hashtable getMetricNameByType(RenderingContext context, String targetType)
	{

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		OracleConnection conn = null;	

		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(bajaContext,
						ConnectionService.class.getName());
		Hashtable ht = new Hashtable();
		try {
			String query = "";
			conn = (OracleConnection) connSrv.getConnection(bajaContext
					.getServletRequest());

			query = " select unique metric_name, metric_label from mgmt_metrics where target_type = ?";
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, targetType);
			result = stmt.executeQuery();

			while (result.next())
			{
				String metricName = result.getString(result
						.findColumn("metric_name"));
				String metricLabel = result.getString(result
						.findColumn("metric_label"));

				if(metricName != null && metricLabel != null)
				{
				  ht.put(metricName, metricLabel);
				}
			}
        }
		catch (SQLException ex) {
			m_log.error(ex.getMessage(),ex);
	    }
        finally
		{
			if(stmt != null){
				JDBCUtil.close(stmt,result);
			}
		}


        return ht;
	}

    /**
     * Maps metric_column to column_label for one target type, reading by column position 1 and 2.
     * Null pairs are skipped, and SQL errors are logged and leave the table as gathered so far.
     */
    public static Hashtable getMetricColumnByType(RenderingContext context, String targetType)
    {

            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            ResultSet result = null;
            ConnectionService connSrv = (ConnectionService) ServiceUtil
                            .getService(bajaContext,
                                            ConnectionService.class.getName());
            Hashtable ht = new Hashtable();
            try {
                    String query = "";
                    conn = (OracleConnection) connSrv.getConnection(bajaContext
                                    .getServletRequest());

                    query = " select unique metric_column, column_label from mgmt_metrics where target_type = ?";
                    stmt = (OracleCallableStatement) conn.prepareCall(query);
                    stmt.clearParameters();
                    stmt.setString(1, targetType);
                    result = stmt.executeQuery();

                    while (result.next())
                    {
                            String columnName = result.getString(1);
                            String columnLabel = result.getString(2);

                            if(columnName != null && columnLabel != null)
                            {
                              ht.put(columnName, columnLabel);
                            }
                    }
    }
            catch (SQLException ex) {
                    m_log.error(ex.getMessage(),ex);
        }
    finally
            {
                    if(stmt != null){
                            JDBCUtil.close(stmt,result);
                    }
            }
    return ht;
    }

	/**
	 * Asks the agent at the emdUrl attribute to discover targets now. Each target found is listed
	 * with display name, type label, internal name and type, and broken reason. A CommException is
	 * logged and gives an empty list, with node still okNode.
	 */
	public static DataObject getEmdDiscoveredList(RenderingContext context,
			String namespaceURI, String name) {
		ArrayMap dataMap = new ArrayMap(5, 5);
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		String emdUrl = (String)request.getAttribute("emdUrl");
		BajaRenderingContext.getPage(context);

		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class
				.getName(), request);

		dataMap.put("discover_helper_text", bundle.getString("DIS_HELP"));
		dataMap.put("table","okTable");
		dataMap.put("node", "okNode");

		GenDataObjectList list = new GenDataObjectList(false);	
		ArrayMap oneRow = new ArrayMap(5, 5);
			
        TargetInstance[] tgtList = null;

        EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
		try {
		  tgtList = emdClt.discoverTargetsNow();
		}
		catch (CommException ex) {
			m_log.error("CommException: Failed to discover Targets");
	        m_log.error(ex,ex);
	    }
        DictionaryData rowData = null;

		for (int i=0; tgtList != null && i < tgtList.length; i++) {	
		   oneRow = new ArrayMap(5, 5);
		   oneRow.put("targetName",tgtList[i].getDisplayName());
		   oneRow.put("targetType",tgtList[i].getTypeDisplayName());
		   oneRow.put("intName",tgtList[i].getName());
		   oneRow.put("intType",tgtList[i].getType());
		   String brknReason = tgtList[i].getWhyBroken();
		   // A null broken reason is shown as the literal text 'Configured'.
		   oneRow.put("brknReason",(brknReason != null ? brknReason : "Configured"));
		   rowData = new DictionaryData(oneRow);
		   list.addItem(rowData);
		}
		dataMap.put("row",list);
		ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class
				.getName(), request);
		String message = bundle.getString("DIS_HEAD");		
		dataMap.put("title", MessageFormat.format(
									commonBundle.getString("TITLE_WITH_USER"),
									LoginUtil.getUserName(context),
								    message));
		DictionaryData data = new DictionaryData(dataMap);

		return data;
	}

	/**
	 * Counts repository targets whose broken_reason is above 0 and not 256. ctxType 'All Targets'
	 * counts all of them; any other folder name restricts the count to its target types, and a
	 * folder with no types counts all. SQL errors are logged and give 0.
	 */
	public static int getNumUnconfigTargets(BajaContext bajaContext, Page page, DictionaryData data, String ctxType)
		throws SQLException {
	    HttpServletRequest request = bajaContext.getServletRequest();
   		ServletContext servletContext = (ServletContext)bajaContext.getService(
				ServletContext.class,null);
	    NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);

		OracleConnection conn = null;	
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(bajaContext,
						ConnectionService.class.getName());
		int numRow = 0;
	
		try {
		    String query = "";
		    conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
				
		    query = " select count(*) as num_config_targets from mgmt_targets where broken_reason > 0 and broken_reason != 256";
		    if (ctxType.equals("All Targets"))
			{
				stmt = (OracleCallableStatement) conn.prepareCall(query);
				stmt.clearParameters();
			}
		    else {
				String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
				if (targetTypes != null && targetTypes.length > 0) {
		    		// Types [host, oracle_emd] produce "and target_type in ('host','oracle_emd')".
		    		// The pattern has no quote characters of its own, so MessageFormat inserts the
		    		// quoted list as is.
		    		query = query + " and target_type in ({0})";
		    		StringBuffer targetTypeInClause = new StringBuffer();
		    		for(int i=0;i<targetTypes.length;i++) {
						if(i > 0) {
					    	targetTypeInClause.append(",");
						}
						targetTypeInClause.append("'" + targetTypes[i] + "'");
		   			}
		   			query = MessageFormat.format(query,targetTypeInClause.toString());
				}
				stmt = (OracleCallableStatement) conn.prepareCall(query);
		    	stmt.clearParameters();
			}
			if (m_log.isDebugEnabled()) {
				m_log.debug("Calling pl/sql: " + query);
			}

	           result = stmt.executeQuery();
	           // The count query returns one row. The value read is clamped to 0 or more at
	           // return.
	           while (result.next()) {
	        	   numRow = result.getInt(result.findColumn("num_config_targets"));
	           }
		} catch (SQLException ex) {          
           m_log.error("SQLException: Unable to get list of targets from repository"); 
           m_log.error(ex.getMessage(),ex);
        }
		finally
		{
			JDBCUtil.close(stmt,result);
		}

	    return (numRow >= 0) ? numRow : 0;
	}

	/**
	 * Appends to the caller's list every target that matches the same broken_reason filter as
	 * getNumUnconfigTargets. A null ctxType counts as all targets. Each row gets a localized type
	 * and a link to the emdTargetConfig page carrying intName, intType and the current page name
	 * as returnUrl. SQL errors are logged, and rows added before the error stay in the list.
	 */
	public static void getAllUnconfigTargets(RenderingContext context,
			GenDataObjectList list, String ctxType) throws SQLException, CommException {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(
				ServletContext.class,null);
		Page page = BajaRenderingContext.getPage(context);
		ArrayMap oneRow = null;
		DictionaryData rowData = null; 
		HttpServletRequest request = bajaContext.getServletRequest();
	    NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
		OracleConnection conn = null;	
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(bajaContext,
						ConnectionService.class.getName());
		String intName;
		String intType;
		String tgtName;
		String tgtType;
		String hostName;
		String brknStr;
	
		try {
		    String query = "";
		    conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
				
			query = " select target_name, target_type, target_name as display_name, type_display_name, target_guid, emd_url, host_name, broken_str from mgmt_targets where broken_reason > 0 and broken_reason != 256";			
			if (ctxType != null && !ctxType.equals("All Targets")) {
				String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
				if (targetTypes != null && targetTypes.length > 0) {
		    		query = query + " and target_type in ({0})";
		    		StringBuffer targetTypeInClause = new StringBuffer();
		    		for(int i=0;i<targetTypes.length;i++) {
						if(i > 0) {
					    	targetTypeInClause.append(",");
						}
						targetTypeInClause.append("'" + targetTypes[i] + "'");
		   			}
		   			query = MessageFormat.format(query,targetTypeInClause.toString());
				}
				stmt = (OracleCallableStatement) conn.prepareCall(query);
			}
			else // All Targets
				stmt = (OracleCallableStatement) conn.prepareCall(query);

			if (m_log.isDebugEnabled()) {
				m_log.debug("Calling pl/sql: " + query);
			}

		   stmt.clearParameters();
           result = stmt.executeQuery();

           while (result.next())
           {
				intName = result.getString(result.findColumn("target_name"));
				intType = result.getString(result.findColumn("target_type"));
				// display_name is target_name under an alias, so the shown name equals the
				// internal name.
				tgtName = result.getString(result.findColumn("display_name"));
				tgtType = result.getString(result.findColumn("type_display_name"));
				hostName = result.getString(result.findColumn("host_name"));
				result.getString(result.findColumn("emd_url"));
				brknStr = result.getString(result.findColumn("broken_str"));
				
				oneRow = new ArrayMap(5, 5);	
				oneRow.put("targetName",tgtName);
				// A localized type label is preferred over the repository's type_display_name.
				String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, intType);
				displayType = (displayType != null) ? displayType : tgtType;
				oneRow.put("targetType",displayType);
				oneRow.put("intType",intType);
				oneRow.put("intName",intName);
				oneRow.put("brknStr",brknStr);
				oneRow.put("hostName",hostName);

				ArrayMap pageParams = new ArrayMap(1, 1);
      			pageParams.put("intName",intName);
      			pageParams.put("intType",intType);
				pageParams.put("returnUrl",page.getName());
   				String pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdConfig/emdTargetConfig");	
     			oneRow.put("targetDest", PageUtil.getDestination(pageName, pageParams, null));     			

				rowData = new DictionaryData(oneRow);
				list.addItem(rowData);
		   }
		} catch (SQLException ex) {          
           m_log.error("SQLException: Unable to get list of targets from repository"); 
           m_log.error(ex.getMessage(),ex);
        }
		finally
		{
			JDBCUtil.close(stmt,result);
		}
	 }

	private static TargetInstance getTargetInstance(BajaContext bajaContext,
			String type, String name, String emdUrl, String displayType, String displayTgtName)
			throws CommException, NoSuchTargetException {

		   // Asks the agent at emdUrl for the named target with the third argument set to true.
		   // Communication and unknown-target errors propagate to the caller.
		   EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
		   TargetInstance tgt = null;
		   tgt = emdClt.getTarget(type, name, true);
		   
		   return tgt;
	}

	public static DataObject getTargetErrorData(RenderingContext context,
			String namespaceURI, String name) {
		// Takes one of two paths. When the page property errType is present, it shows a fixed
		// cache-expired error with a restart link: the targets page with ctxType when that is
		// given, else emdList. Otherwise the message is looked up by errMsgID, which an inter-page
		// message may override, together with errMsgType.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		ServletContext servletContext = (ServletContext)bajaContext.getService(
				ServletContext.class, null);
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
		ResourceBundle adminBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
		ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		String ctxType = page.getProperty("ctxType");
		String errType = page.getProperty("errType");
		
		if(errType != null) {
		   Hashtable propMap = new Hashtable();
	       data.put("errHeader", adminBundle.getString("CACHE_ERROR_HEADER"));
		   data.put("errMsg", adminBundle.getString("CACHE_EXPIRED_MSG"));
		   data.put("error", "true");
		   data.put("errType", "cacheError");
		   if(ctxType != null ) {
			   propMap.put("ctxType",ctxType);
			   data.put("restartDest",PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"targets"),propMap,null));
		   }
		   else {
			   data.put("restartDest",PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"admin/rep/emdList"),null,null));
		   }
		   return data;
		 }
	    String errMsgID = (String)request.getAttribute("errMsgID");
	    String errMsgType = null;
	    // A HashMap body replaces errMsgID and supplies errMsgType; any other body type leaves the
	    // request's errMsgID in place.
	    InterPageMessage ipm = MessageManager.consumeMessage(request);
	    if (ipm != null) {
		  Object ipmData = ipm.getBody();
		  if (ipmData instanceof HashMap) {
		  	HashMap errData = (HashMap)ipmData;
		  	errMsgID = (String)errData.get("errMsgID");
		  	errMsgType = (String)errData.get("errMsgType");
		  }
	    }
	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("ipm="+ipm);
	    	m_log.debug("errMsgID="+errMsgID);
	    	m_log.debug("errMsgType="+errMsgType);
	    }

		String returnUrl = (String)request.getAttribute("returnUrl");
		String type = (String)request.getAttribute("type");
		String targetName = (String)request.getAttribute("target");
		String errMsg = bundle.getString(errMsgID);
		String hostName = (String)request.getAttribute("hostName");
		
		// DEL_HOST_AGENT_ERR_MSG is formatted with the HOST label for type host, the
		// MANAGEMENT_AGENT label for oracle_emd, and "" otherwise. It also gets a link to the host
		// target list of hostName.
		if("DEL_HOST_AGENT_ERR_MSG".equals(errMsgID)) {
			data.put("showTgtListLink", Boolean.TRUE);
			String tName = "";
			if("host".equals(type)) {
				tName = commonBundle.getString("HOST");
			} else if("oracle_emd".equals(type)) {
				tName = bundle.getString("MANAGEMENT_AGENT");
			}
			errMsg = (String)MessageFormat.format(errMsg, tName);
			HashMap map = new HashMap();
			map.put("type","host");
			map.put("target", hostName);
			// The link joins the console servlet path, a '/', and the UIX URL of
			// monitoring/hostTargetList with type host and the host name as target.
			String tgtListDest = EMServletUtil.getConsoleServletPath(servletContext)+"/"+URLUtil.getUixURL(bajaContext, "monitoring/hostTargetList", map, null);
		    data.put("tgtListDest", tgtListDest);
		    if (m_log.isDebugEnabled()) {
		    	m_log.debug("Type="+type+" targetName="+targetName+" hostName="+hostName+" tName="+tName+" errMsg="+errMsg);
		    }
		}  else if("NO_PRIV_ERR_MSG".equals(errMsgID)) {
			// NO_PRIV_ERR_MSG takes errMsgType, which only the inter-page message supplies, as
			// argument 0.
			errMsg = (String)MessageFormat.format(errMsg, errMsgType);
		}
		data.put("returnUrl", returnUrl);
		data.put("errMsg", errMsg);
		ResourceBundle rb = NLSUtil.getBundle(EmdConfigResourceBundle.class.getName(), request);
		String titleMsg = MntrUtil.getFormattedPageTitle(request, rb.getString("ERROR"));
		data.put("title",titleMsg);
		                                                                                                                                  
		return data;
	}

	/**
	 * Adds one noHostSelected error tied to the hostEntered field, with fixed English texts and
	 * the HOST label. Only a null data map skips it.
	 */
	private static void getEmptyHostErrorData(RenderingContext context, DictionaryData data) {
		if ((data == null))
			return;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		String[] errorPropertyKeyArray = {"noHostSelected"};
		NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
		ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

		ErrorData []errorDataObj = new ErrorData[1];
		errorDataObj[0] = new ErrorData(false, commonBundle.getString("HOST"), "Host is empty",
						"inputAnchor", "hostEntered",
						"inputInline", "Enter a host name or select a host from the drop down", "inputMsgType");

		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray,
								errorDataObj, "errorData", "errorOccurred");
	}
	
	/**
	 * Adds one multipleUrlError error on the hostEntered field, using MANY_EMD_ERR as both the
	 * message and the inline text.
	 */
	private static void getMultipleURLErrorData(RenderingContext context, DictionaryData data) {
		if ((data == null))
			return;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		String[] errorPropertyKeyArray = {"multipleUrlError"};
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
		ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

		ErrorData []errorDataObj = new ErrorData[1];
		errorDataObj[0] = new ErrorData(false, commonBundle.getString("HOST"), bundle.getString("MANY_EMD_ERR"),
						"inputAnchor", "hostEntered",
						"inputInline", bundle.getString("MANY_EMD_ERR"), "inputMsgType");

		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray,
								errorDataObj, "errorData", "errorOccurred");
	}
	
	/**
	 * Adds one hostNotFoundError error on the hostEntered field, using NO_EMD_ERR as both the
	 * message and the inline text. The host page also uses it when the repository query failed.
	 */
	private static void getHostNotFoundErrorData(RenderingContext context, DictionaryData data) {
		if ((data == null))
			return;
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		String[] errorPropertyKeyArray = {"hostNotFoundError"};
		ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
		ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

		ErrorData []errorDataObj = new ErrorData[1];
		errorDataObj[0] = new ErrorData(false, commonBundle.getString("HOST"), bundle.getString("NO_EMD_ERR"),
						"inputAnchor", "hostEntered",
						"inputInline", bundle.getString("NO_EMD_ERR"), "inputMsgType");

		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray,
								errorDataObj, "errorData", "errorOccurred");
	}
	
	/**
	 * Parses the sort column index: '1' gives 1, while a non-numeric value such as 'abc' gives
	 * column 0.
	 */
	private static int  getSortColumn(String sortValue) {
		
		int columnIndex = 0;
		
		try {
			columnIndex = Integer.parseInt(sortValue);
		} catch (NumberFormatException nfe) {
			
			columnIndex = 0;
		}
      
		return columnIndex;
	}
	
	/**
	 * Returns true only for the exact text 'ascending'; null or any other text gives false. The
	 * caller negates the result.
	 */
	private static boolean  getSortState(String sortState) {
		
		boolean ascending = false;
		if (sortState == null) return false;
		
		if ("ascending".equals(sortState)) {
			ascending = true;
		}
		
		return ascending;
	}
	
    /**
     * Keeps the first property of each name and preserves order. For example, names [host, port,
     * host] give [host, port]. A null vector returns null.
     */
    protected static Vector getUniqueInstanceProperties(Vector props) 
    {
       if (props == null) return null;
       
       int propsSize = props.size();
   
       // fill newProps with properties that are unique
       Vector newProps = new Vector(propsSize);
       
       HashMap propNames = new HashMap(propsSize);
       for (int i = 0; i < propsSize; i++) {
          InstanceProperty prop = (InstanceProperty)props.elementAt(i);                		        	  
          String propName = prop.getName();
          if (! propNames.containsKey(propName)) {
        	newProps.add(prop);
            propNames.put(propName, propName);
          }
       }
       return newProps;
    }
}
