/*
 * Serves the transaction performance page and its group and step drill-down pages, which are told
 * apart by the file name and the ItemID parameter. validate finds or builds a TxnPerfUIBean,
 * stores it in the request under _DATA_SOURCE, and attaches PerformanceData loaded from an
 * application cache keyed by target, type and txnId. handleEvent turns user events into bean
 * changes and a Boolean RefreshData request attribute. prepareData uses that flag to recollect
 * data before the chart and tables are built, and render puts the bean back into the session cache
 * when no error was recorded. Every method after validate reads the bean that validate placed in
 * the request.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TxnPerfChartBean;
import oracle.sysman.eml.chronos.data.TxnPerfTableBean;
import oracle.sysman.eml.chronos.data.TxnPerfUIBean;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.test.data.PerformanceData;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TxnPerfHandler extends PageHandler
{
	
  /** logger used for logging messages */
	private static final Category m_log = Category.getInstance("console.csm.target");
	
	/**
	 * Lifetime passed to CacheHelper.setCachedObject each time PerformanceData is cached, both on
	 * first load and after a recollection, so every store restarts the same timeout.
	 */
	private static final long DEFAULT_PERFORMANCE_DATA_CACHE_TIMEOUT = 180000L;
	
	/**
	 * Request attribute holding a Boolean; prepareData unboxes it to decide whether to recollect
	 * data and rebuild tables from it.
	 */
	private static final String REFRESHDATA = "RefreshData";
	/**
	 * Request attribute under which validate publishes the TxnPerfUIBean for the other handler
	 * methods and the JSP.
	 */
	private static final String UI_BEAN = "_DATA_SOURCE";
	/**
	 * Request attribute holding a Hashtable with titleText and mainText; render derives HAS_ERRORS
	 * from whether it is present.
	 */
	private static final String ERRORS = "errors";
	private static final String HAS_ERRORS = "hasErrors";
	  
	/**
	 * Autoboxes to Boolean so the cast in prepareData succeeds; when several steps of one request
	 * call this or setRefreshFalse, the last call wins.
	 */
	private void setRefreshTrue(HttpServletRequest request) {
	  request.setAttribute(REFRESHDATA, true);
	}
	
	private void setRefreshFalse(HttpServletRequest request) {
	  request.setAttribute(REFRESHDATA, false);
	}
	
	/**
	 * Recollects data into the PerformanceData already in the cache and stores it again under the
	 * same key. If nothing is cached, it logs and returns without recording a request error. If
	 * collectInfo returns a message, that message becomes the page error and the object is not
	 * stored again.
	 */
	private void storePerfData(PageInfo pageInfo, String target, String type, String txnId)
	{
		OracleConnection conn = null;
 		HttpServletRequest req = pageInfo.getServletRequest();
 		ServletContext ctx = pageInfo.getServletContext();
 		
	    try
	    {
	    	// The key includes the class, so the PerformanceData and the TxnPerfUIBean of the same
	    	// transaction never collide in the cache.
	    	String cacheKey = CacheHelper.getCachedObjectKey(target, type, txnId, PerformanceData.class);
	    	PerformanceData pd = (PerformanceData) CacheHelper.getCachedObject(ctx, req, cacheKey);
	    	if (pd == null) {
	    	  m_log.error("No PerformanceData Object found in cache");
	    	  return;
	    	}
	    	conn = ControllerUtil.getConnection(pageInfo);
	    	
	    	// collect the latest data
	    	String errMsg = pd.collectInfo(conn);
	    	if (errMsg != null) {
	    	  getMainErrorData(errMsg, req);
	    	  return;
	    	}
	    	
	    	// Cache the performance data
	    	CacheHelper.setCachedObject(ctx, req, cacheKey, pd, DEFAULT_PERFORMANCE_DATA_CACHE_TIMEOUT,
	    			1);	  
	    }
	    catch (SQLException e)
	    {
	    	m_log.error(e.getMessage());
	    	getMainErrorData("Unable to get connection to Database", req);
	    }
	    finally
	    {
	    	// Runs on every exit, including the early returns, so a connection obtained here never
	    	// outlives the call.
	    	JDBCUtil.close(conn);
	    }
	}
		
	/**
	 * Returns the cached PerformanceData unless refresh is true or nothing is cached. Otherwise it
	 * builds a new object and initialises it from the database. On success it caches the object
	 * and forces RefreshData true. On an init error it still returns the uncached object, with the
	 * error recorded. It returns null only when getting the connection or loading throws
	 * SQLException.
	 */
	private PerformanceData getPerformanceData(PageInfo pageInfo, String target, String type, String txnId, 
		String txnName, boolean refresh) {

		OracleConnection conn = null;
 		HttpServletRequest req = pageInfo.getServletRequest();
 		ServletContext ctx = pageInfo.getServletContext();
 		
	    try
	    {
	    	String cacheKey = CacheHelper.getCachedObjectKey(target, type, txnId, PerformanceData.class);
	    	PerformanceData pd = (PerformanceData) CacheHelper.getCachedObject(ctx, req, cacheKey);
	    	// Example: a group page with a cache hit and refresh false returns at once, opens no
	    	// connection and leaves RefreshData unset.
	    	if (pd != null && !refresh) {
	    	  return pd;
	    	}
	    	pd = new PerformanceData(target, type, txnId, txnName);
	    	conn = ControllerUtil.getConnection(pageInfo);
	    	
	    	// load the latest data
	    	String errMsg = pd.init(conn);
	    	if (errMsg == null) {
	    	  // Cache the performance data
	    	  CacheHelper.setCachedObject(ctx, req, cacheKey, pd, DEFAULT_PERFORMANCE_DATA_CACHE_TIMEOUT,
	    			1);	  
	    	  // Forcing refresh means prepareData will call storePerfData, which runs collectInfo
	    	  // on this freshly cached object.
	    	  setRefreshTrue(pageInfo.getServletRequest());
	    	}
	    	else {
	    	  getMainErrorData(errMsg, req);
	    	}
	    	
	    	return pd;
	    }
	    catch (SQLException e)
	    {
	    	m_log.error(e.getMessage());
	    	getMainErrorData("Unable to open connection", req);
	    	return null;
	    }
	    finally
	    {
	    	JDBCUtil.close(conn);
	    }
	
	}
	
	/**
	 * Loads the bundle for the client locale on each call; ResourceBundle.getString throws
	 * MissingResourceException for an unknown key.
	 */
	private String getString(String className, String MsgID, Locale locale)
	{
	    ResourceBundle rb = ResourceBundle.getBundle(className, locale);
	    return rb.getString(MsgID);
	}

	/**
	 * Records only the first error of a request, so a later message never replaces an earlier one.
	 * A null message is replaced by the localized INTERNAL_ERR text.
	 */
	private void getMainErrorData(String msg, HttpServletRequest request)
	{
		Locale locale = NLSUtil.getClientLocale(request);
		
		if (msg == null)
			msg = getString(WebsiteResourceBundle.class.getName(), "INTERNAL_ERR", locale);
	    
	    if (request.getAttribute(ERRORS) == null)
	    {
	      Hashtable errors = new Hashtable();
	      errors.put("titleText", getString(WebsiteResourceBundle.class.getName(), "ERROR_TEXT", locale));
	      errors.put("mainText", msg);
	      request.setAttribute(ERRORS, errors);
	    }
	}
	
	/**
	 * Chooses the two header arguments by page status. Status 0 uses the localized test type and
	 * txnName. Status 1 uses the USER_ACTION_GROUP label with the item resolved from ItemID. Any
	 * other status uses the USER_ACTION label with that item. With no UI bean both arguments stay
	 * null.
	 */
	@Override
	protected String getPageHeader (PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		TxnPerfUIBean uiBean = (TxnPerfUIBean)request.getAttribute(UI_BEAN);
		String[] args = new String[2];
		if (uiBean != null)  {
		  int status = uiBean.getPageStatus();
		  if (status == 0) {
            String targetType = request.getParameter("type");
      	    String testType = request.getParameter("txnType");
      	    // Falls back to the type that validate copied from the transaction data when the URL
      	    // does not carry txnType.
      	    if (testType == null) {
      	      testType = (String) request.getAttribute("txnType");
      	    }
            args[0] = MetadataUtil.getNLSTestType(request, targetType, testType);
            args[1] = request.getParameter("txnName");
		  }
		  else if (status == 1) {
		    String itemName = uiBean.resolveComponent(request.getParameter("ItemID"));
		    args[0] = GensvcStr.getMessage(request, "USER_ACTION_GROUP");
		    args[1] = itemName;
		  }
		  else {
		    String itemName = uiBean.resolveComponent(request.getParameter("ItemID"));
		    args[0] = GensvcStr.getMessage(request, "USER_ACTION");
		    args[1] = itemName;
		  }
		}
		return GensvcStr.getMessage(request, "TEST_HOME_PAGE_HEADER", args);
	}
	
	// this is invoked with for the txnPerfpage handler
	// we're rendering different pages including txnPerfpage and txnGroupPerf,
	// and it doesn't have page context associated with, keep this part of the parameters 
	// so that when return to the composite page, these can be used to create the link
	// to make sure it can open the correct page
	@Override
	public Map filterPageProperties(String path,Map candidates) throws IllegalArgumentException
	{
	  
		Map newProps = super.filterPageProperties(path, candidates);
		
		// keep this for next time processing - when the parameters are present on the URL.
		Object reqKeys[] = new Object[]
		{
		   "txnName",
		   "txnId"
		};

		 keepSpecificPageProperties(candidates, newProps, reqKeys, true);
		 return newProps;
	}

	/**
	 * Looks up the session-cached UI bean only when target, type, txnName and txnId are all
	 * present and either this is the main page or ItemID is given. The main page uses the base
	 * key, and group or step pages append ItemID, matching the keys render writes. Otherwise it
	 * records "Missing Arguments" and leaves the bean null, so a new one is built below.
	 */
	@Override
	public PageForward validate (PageInfo pageInfo) throws IOException, ServletException
	{
 		HttpServletRequest request = pageInfo.getServletRequest();
 		HttpSession session = request.getSession();
 		CacheManager cachemgr = new CacheManager();
 		TxnPerfUIBean ui_bean = null;
		PerformanceData pd = null;
		
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		String txnName = request.getParameter("txnName");
		String txnId = request.getParameter("txnId");
		
		String filename = pageInfo.getFileName();
		// Decides both the cache key shape and whether PerformanceData is reloaded from the
		// database on each visit without RefreshUIBean.
		boolean isPerfPage = filename.equals("monitoring/website/txn/txnPerfPage");	
		
		String itemId = request.getParameter("ItemID"); 
		
  	    if (targetName != null && targetType != null && txnName != null && txnId != null && (isPerfPage ||itemId != null)) {	
			String cacheKey = CacheHelper.getCachedObjectKey(targetName, targetType, txnId, TxnPerfUIBean.class);
			if (isPerfPage) {
				ui_bean = (TxnPerfUIBean) cachemgr.getCachedObject(session, cacheKey);
			} else 
			  ui_bean = (TxnPerfUIBean) cachemgr.getCachedObject(session, cacheKey +itemId);
		} else {
		  getMainErrorData("Missing Arguments", request);
		}
		
		// A cached bean is reused only when RefreshUIBean is present, and then data comes from the
		// cache. Example: a first visit to the main page has no RefreshUIBean, so a new bean is
		// created, data is reloaded with refresh true and RefreshData becomes true. A step page
		// without RefreshUIBean also gets a new bean but reads cached data.
		if (ui_bean != null && request.getParameter("RefreshUIBean") != null) 
			pd = getPerformanceData(pageInfo, targetName, targetType, txnId, txnName, false);
		else 
		{ 
			ui_bean = new TxnPerfUIBean(pageInfo);
			pd = getPerformanceData(pageInfo, targetName, targetType, txnId, txnName, isPerfPage);
		} 
	    
		// get txn type by calling getType() on TransactionData associated with this
      	// PerformanceData object. Set it as an attr in request object. It is used
      	// in getNavigatorPath
      	if (pd != null && pd.getTransactionData() != null) {
      	  String testType = pd.getTransactionData().getType();
      	  if (testType != null) {
      		request.setAttribute("txnType", testType);
      	  }
      	}
      	
		// Put data source bean in request so that JSP engine can find it
		
		request.setAttribute(UI_BEAN, ui_bean);
		// The bean may receive null here when the database could not be reached.
		ui_bean.setPerformanceData(pd);
		PageSegmentContext psc1 = null;
		// For the chart
		psc1 = getPageSegmentContext(request, "monitoring/website/genericChart", null);
		// For the second table, allmetrics 
		PageSegmentContext allMetricsTableCtx = getPageSegmentContext(request, "monitoring/website/genericTable", "AllMetrics");
		// For the cumulative table
		PageSegmentContext cumulativeTableCtx = getPageSegmentContext(request, "monitoring/website/genericTable", "Cumulative");
		// check for NULL are necessary, when first access, these values may be null.
		if (psc1 != null && allMetricsTableCtx != null && cumulativeTableCtx != null) {

			// For the chart and for each table, a bean already held by the UI bean replaces the
			// segment's own bean. If the UI bean holds none, it adopts the segment's bean, so the
			// session-cached UI bean carries that segment state into the next request.
			TxnPerfChartBean cbFromui_bean = ui_bean.getTxnPerfChartBean();
			if (cbFromui_bean == null){
				ui_bean.setTxnPerfChartBean((TxnPerfChartBean) psc1.getPageSegmentBean());
			} 
			else
				psc1.setPageSegmentBean(cbFromui_bean);

			TxnPerfTableBean tbFromui_bean = ui_bean.getTxnPerfTableBean();
			if (tbFromui_bean == null) {
				ui_bean.setTxnPerfTableBean((TxnPerfTableBean) allMetricsTableCtx.getPageSegmentBean());
			}
			else
				allMetricsTableCtx.setPageSegmentBean(tbFromui_bean);	

			TxnPerfTableBean cumulativeTbFromui_bean = ui_bean.getCumulativeTable();
			if (cumulativeTbFromui_bean == null) {
				ui_bean.setCumulativeTable((TxnPerfTableBean) cumulativeTableCtx.getPageSegmentBean());
			}
			else
				cumulativeTableCtx.setPageSegmentBean(cumulativeTbFromui_bean); 

		}

		// Example: with base path /b on the main page, the link path is
		// /b/monitoring/website/txn/txnPerfPage and the base path becomes /b/.
		String basePath = ControllerUtil.getBasePath(pageInfo);
		String fullPath = basePath + "/" + filename;
	    
		ui_bean.setLinkPath(fullPath);
		ui_bean.setBasePath(basePath + "/");
		ui_bean.setLocale(request);
		return super.validate (pageInfo);
	}


	/**
	 * Copies target and type as given, even when null, but copies ctxType only when present, so a
	 * link that lacks it never gets a null ctxType property.
	 */
	public void  setCommonProperties(Link curLink, Map properties) {
		curLink.setProperty("target",(String)properties.get("target"));
		curLink.setProperty("type",(String)properties.get("type"));
      
		// it could be null for the breadcrumb link, since it is a new page context,
              //  except the ctxType
		
		if (properties.get("ctxType") != null) {
			curLink.setProperty("ctxType",(String)properties.get("ctxType"));
	  	}
	}

	/**
	 * Builds the breadcrumb trail from the UI bean that validate stored, so it must run after
	 * validate. The first link always names the main performance page. On a group or step page,
	 * that link's destination is rebuilt with the parameters from initLink, and a second link is
	 * added for the current page.
	 */
	@Override
	public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

 	TxnPerfUIBean ui_bean = (TxnPerfUIBean) request.getAttribute(UI_BEAN);
    
    HashMap properties = (HashMap) pageInfo.getProperties();
     
    Link [] path = null;
    Vector vect = new Vector ();
	    
    request.getParameter("txnName");
    ui_bean.resolveComponent(request.getParameter("ItemID"));

    Link curLink = new Link();
    Link curLinkG = null;
    curLink.setText(getPageHeader(pageInfo));
    
    String perfPage = "monitoring/website/txn/txnPerfPage";
    String fullPath = ControllerUtil.getBasePath(pageInfo) + "/" + perfPage;
    curLink.setName(perfPage);
    setCommonProperties(curLink, properties);
    WebappLinkFactory.addJSPTargetLinks(context, request, curLink, vect, true, perfPage);
     
    int pageStatus = ui_bean.getPageStatus();
    if (pageStatus != 0) {
      // the http params for the second level breadcrumbs
      
      Hashtable breadCrumbParams = ui_bean.initLink();
      // Should not pass in destination name, otherwise link servlet will jump to the click target page.
      curLink.setDestination(PageUtil.getDestination(fullPath, null, breadCrumbParams));
      
      curLinkG = new Link();
      String pageName = null;
      String pageHeader = null;
      // Status 1 maps to the group page and status 2 to the step page; any other nonzero status
      // leaves pageName null.
      if (pageStatus == 1)
        pageName = "monitoring/website/txn/txnGroupPerf";
      if (pageStatus == 2) 
        pageName = "monitoring/website/txn/txnStepPerf";
      pageHeader = getPageHeader(pageInfo);
      curLinkG.setText(pageHeader);
      curLinkG.setName(pageName);
      setCommonProperties(curLinkG, properties);
      // Exposes the header text so the group and step pages can show the same header as their
      // breadcrumb.
      request.setAttribute("headerForGrpStepPages", pageHeader);
    }

    vect.addElement(curLink);
    if(curLinkG != null)
      vect.addElement(curLinkG);

    // Array order follows the vector, so the main-page link comes before the group or step link.
    path = new Link [vect.size ()];
    vect.copyInto (path);

    return path;
  }
	
    /**
     * Each call returns a new model bound to the given pageInfo; nothing is shared between
     * requests.
     */
    protected TxnHomepageModel getHomePageModel(PageInfo pageInfo)
    {
        TxnHomepageModel md = new TxnHomepageModel();
        md.setPageInfo(pageInfo);
        return md;
    }

	/**
	 * Sets HAS_ERRORS to the string "true" or "false". Only when no error was recorded is the UI
	 * bean written back to the session cache, with the same keys validate reads. A nonzero page
	 * status without ItemID is not cached.
	 */
	@Override
	public void render(PageInfo pageInfo) throws IOException, ServletException {
		HttpServletRequest request = pageInfo.getServletRequest();
	    HttpSession session = request.getSession(); 
	    CacheManager cachemgr = new CacheManager();
		TxnPerfUIBean ui_bean = (TxnPerfUIBean) request.getAttribute(UI_BEAN);
		int pageStatus = ui_bean.getPageStatus();
		if(request.getAttribute(ERRORS) != null)
			request.setAttribute(HAS_ERRORS, "true");
		else {
			request.setAttribute(HAS_ERRORS, "false");
			String txnId = request.getParameter("txnId");
			String targetName = request.getParameter("target");
		    String targetType = request.getParameter("type");
		    String cacheKey = CacheHelper.getCachedObjectKey(targetName, targetType, txnId, TxnPerfUIBean.class);
	    
	    	if (pageStatus == 0) { 
	    	  cachemgr.setCachedObject(session, cacheKey, ui_bean);
	    	}
	    	else {
	    	  String item_id = request.getParameter("ItemID");
	    	  if (item_id != null)
	    		cachemgr.setCachedObject(session, cacheKey + item_id, ui_bean);
	     	}
		}
 		super.render(pageInfo);
	}
	
	/**
	 * Sets up the view model for tab 1 and then reads RefreshData. When the flag is true,
	 * storePerfData recollects the cached data before the chart and tables are prepared, so they
	 * are built from the latest values. The page header is set only after the base class has
	 * prepared the page.
	 */
	@Override
	public final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException 
	{	
		HttpServletRequest request = pageInfo.getServletRequest();
	    
        TxnHomepageModel md = getHomePageModel(pageInfo);
        TxnHomepageModel.prepareTab(pageInfo, 1);
        request.setAttribute("viewModel", md);

		Boolean refreshData = (Boolean) request.getAttribute(REFRESHDATA);
		String targetName = request.getParameter("target");
	    String targetType = request.getParameter("type");
	    String txnId = request.getParameter("txnId");
		
		// Bean retrieved from request
		TxnPerfUIBean ui_bean =  (TxnPerfUIBean)request.getAttribute(UI_BEAN);
	    
		// resets the static strings
		ui_bean.setStaticStrings();
		
		// Store performance data in cache if refreshData asked. 
		if (refreshData.booleanValue()){
			storePerfData(pageInfo, targetName, targetType, txnId);
		}
		
		// To render the Transactions trend chart and associated tables
		ui_bean.prepareTxnPerfChartBean();
		ui_bean.prepareTxnPerfTableBean(refreshData.booleanValue(), pageInfo.getServletRequest());
		// For the cumulative table
		ui_bean.prepareCumulativeTable(refreshData.booleanValue(), pageInfo.getServletRequest());
		PageForward result = super.prepareData(pageInfo);
	   
		request.setAttribute("pageHeader", getPageHeader(pageInfo));
		GenSvcHelp.setHelpTopic(request, pageInfo.getPath());
	   
		return result;
	}
	
	/**
	 * Request parameter values arrive as String arrays. A changeMult value resets the selections
	 * to defaults. ChangeChartParams replaces beacons and metrics only when both are sent, and
	 * replaces components only when they are sent. Finally, an empty beacon selection falls back
	 * to defaults. Each of these branches forces RefreshData true.
	 */
	private void handleDynamicChart(PageInfo pageInfo, String event) {
		HttpServletRequest request = pageInfo.getServletRequest();
	    Map queryParams = request.getParameterMap();
	    TxnPerfUIBean ui_bean = (TxnPerfUIBean) request.getAttribute(UI_BEAN);

	    // user changing the multiple select mode
	    String[] changeMult = (String[])queryParams.get("changeMult");
	    
	    if (changeMult != null) {
	    	
	    	ui_bean.setMultSelectOn(changeMult[0]);
	    	ui_bean.setDefaultSelections();
	    	ui_bean.configureChartParams();
	    	setRefreshTrue(request);
	    }
	    
	    if (event != null && event.equals("ChangeChartParams")) {
	    	Object [] selectedBcns = (Object[])queryParams.get("Beacons");
	    	Object [] selectedComps = (Object[])queryParams.get("Components");
	    	Object [] selectedMtrs = (Object[])queryParams.get("Metrics");
	    
	    	setRefreshTrue(request);
	    	if (selectedBcns != null && selectedMtrs != null) {
	      		ui_bean.clearSelectedBcns();
	      		ui_bean.clearSelectedMetrics();
	      		ui_bean.addToSelectedMetrics(selectedMtrs);
	      		ui_bean.addToSelectedBcns(selectedBcns);
	      		if (selectedComps != null) { // can be null in single component case
	      			ui_bean.clearSelectedComps();
	      			ui_bean.addToSelectedComps(selectedComps);
	      		}
	      		ui_bean.configureChartParams();
	    	}
	    }
	    
	    // Go for defaults in case no selections are made
	    if (ui_bean.getSelectedBeacons().isEmpty()) {
	      ui_bean.setDefaultSelections();
	      ui_bean.configureChartParams();
	      setRefreshTrue(request);
	    }
	}
	
	/**
	 * Only "TXN" and "UAGRPS" map to header flags; any other source value changes nothing.
	 */
	private void handleShowHideHeaders(String showThis, boolean status, TxnPerfUIBean ui_bean) {
	    if (showThis.equals("TXN")) {
	      ui_bean.showHdr1 = status;
	    }
	    if (showThis.equals("UAGRPS")) {
	      ui_bean.showHdr2 = status;
	    }
	}
  
  	/**
  	 * A value of "Beacons" selects the beacon view, any other value selects the group/action view,
  	 * and no parameter leaves the view unchanged.
  	 */
  	private void handleViewByEvent(HttpServletRequest request) {
  		TxnPerfUIBean ui_bean = (TxnPerfUIBean) request.getAttribute(UI_BEAN);
	    String status = request.getParameter("GrpActionVsBcnPivot");
	    if (status != null) {
	    	ui_bean.setViewByBeacons(status.equals("Beacons"));
	    }
	}
  
	/**
	 * Builds an HGrid client-state proxy for expand (with the node), focus, expandAll or
	 * collapseAll events, taking the root from _root when root is absent. The proxy is installed
	 * on the table named by source, and refresh is turned off so the table reuses cached rows. A
	 * proxy with an unrecognised source still turns refresh off.
	 */
	private void handleHGridProxyEvent(HttpServletRequest request) {
	    String event = request.getParameter("event");
	    String state = request.getParameter("state");
	    String root = request.getParameter("root");
	    String node = request.getParameter("node");
	    String source = request.getParameter("source");
	   
	    TxnPerfUIBean ui_bean = (TxnPerfUIBean) request.getAttribute(UI_BEAN);
	    
	    ClientStateHGridDataProxy proxy = null;
	    
	    if (event != null) {
	    	
	      if (root == null) {
	    	  root = request.getParameter("_root");
	      }
	    
	      if ("expand".equals(event)) {
	        proxy = new ClientStateHGridDataProxy(state, root, node);
	      }
	      else if ("focus".equals(event)) {
	        proxy = new ClientStateHGridDataProxy(state, root);
	      }
	      else if ("expandAll".equals(event)) {
	        proxy = new ClientStateHGridDataProxy(state, root, true);
	      }
	      else if ("collapseAll".equals(event)) {
	        proxy = new ClientStateHGridDataProxy(state, root, false);
	      }
	      
	      if (proxy != null && source != null) {
	    	  setRefreshFalse(request);
	    	  if (source.equals("HGridAllMetrics")) {
	    		  ui_bean.setAllMetricsProxy(proxy);
	    	  }
	    	  else if (source.equals("HGridCumulative")) {
	    		  ui_bean.setCumulativeProxy(proxy);
	    	  }
	      }
	    }
	    
	 }
	
	/**
	 * The order of steps matters because the last refresh setting wins. Example: a sort event
	 * while no beacons are selected first gets refresh true from the defaults in
	 * handleDynamicChart, then false from the sort branch, so the table is sorted from cached
	 * data.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
        pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap queryParams = (HashMap)pageInfo.getQueryParams();
		
		String event = request.getParameter("event");
		TxnPerfUIBean ui_bean =  (TxnPerfUIBean)request.getAttribute(UI_BEAN);
		
		handleDynamicChart(pageInfo, event);
		// user made an explicit change to the time period
	    String newPeriod = (String)queryParams.get("ChangePeriod");
	    // Applied whether or not an event is sent, so the ChangePeriod branch below only adds the
	    // forced refresh.
	    if (newPeriod != null) {
	    	ui_bean.setTimePeriod(newPeriod);
	    }
	
	    if (event != null) {
			if (event.equals("refresh"))
				setRefreshTrue(request);
			
			else if (event.equals("sort") || event.equals("goto")) {
				// Paging and sorting need to rely on caches, so set explicitly off
				setRefreshFalse(request);
			}
			else if (event.equals("show")) {
				handleShowHideHeaders((String)queryParams.get("source"), true, 
							ui_bean);
				setRefreshFalse(request);
			}
			else if (event.equals("hide")) {
				handleShowHideHeaders((String)queryParams.get("source"), false, 
							ui_bean);
				setRefreshFalse(request);
			}
			else if (event.equals("ChangePeriod")) {
				ui_bean.setTimePeriod((String)queryParams.get("ChangePeriod"));
				setRefreshTrue(request);
			}
			// drill down on a service from service level snapshot
			else if (event.equals("Drilldown")) {
				// Drilldown is handled like ChangePeriod: it takes the period from the same
				// parameter and forces a refresh.
				ui_bean.setTimePeriod((String)queryParams.get("ChangePeriod"));
				setRefreshTrue(request);
			}
			// Changing view from Group/Action or Beacon
			else if (event.equals("ChangePivot")) {
			    handleViewByEvent(request);
			    setRefreshFalse(request);
			}
		}
	    
	    handleHGridProxyEvent(request);
	    return super.handleEvent(pageInfo);
	}
	
	/**
	 * The UI bean lives on in the session cache, so the multiple-selection error flag is cleared
	 * after each request to stop it from carrying over to the next one.
	 */
	@Override
	protected void cleanup(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		TxnPerfUIBean ui_bean =  (TxnPerfUIBean)request.getAttribute(UI_BEAN);
		if(ui_bean != null) 
			ui_bean.setRenderMultipleSelectionError(false);
		super.cleanup(pageInfo);
	}
}
