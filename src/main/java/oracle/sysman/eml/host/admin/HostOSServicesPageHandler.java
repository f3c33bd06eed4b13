/*
 * Serves the host OS services pages: the service list, the details page for editing a service's
 * run levels, and a confirmation page for stopping or restarting a service. The do* event handlers
 * run first on each request. They check host credentials, change state on the host through a
 * HostOSServicesManager, and store results in the session CacheManager under names built by
 * HostAdminUtils.getCacheName. Then they redirect. The get* data providers build the rendered data
 * from the same cached manager and cached entries. The two sides share several cache keys: "_key"
 * (the service picked in doEdit), "_data" (pending confirmation), "_inlineKey" (a one-shot result
 * message) and "_HostOSServices" (the manager itself).
 */
package oracle.sysman.eml.host.admin;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * All members are static, so nothing is kept between requests in the class itself; all per-user
 * state lives in the session cache or on the Page properties.
 */
public class HostOSServicesPageHandler implements Constants
{
  private static final Category  m_log = Category.getInstance(HostOSServicesPageHandler.class);
  /**
   * Sizes the column-name and ColumnInfo arrays of the main services table: Service, Enabled,
   * RunLevel and Description, in that order.
   */
  private static final int HOST_OSSERVICES_BASE_COLUMNS       = 4;
  /**
   * Sizes the column arrays of the run-level table on the details page: RunLevel and Description.
   */
  private static final int HOST_OSSERVICES_DETAILS_COLUMNS    = 2;
  /**
   * Page property written by doGoto and read by getHostOSServices to choose the table's paging
   * position; it holds either "all" or a one-based row number.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
  /**
   * Used by the save branch of doCommand to join the chosen run levels; getServiceDetailsData
   * splits the stored string on the same "," literal.
   */
  private static final String VALUE_SEPARATOR = ",";
  /**
   * Load event handler for OS Services page.
   * Uses the stored host credentials if present; otherwise tries the
   * configured preferred credentials and, if none are found, redirects
   * to the host credentials page.
   * 
   * @param bajaContext
   * @param page
   * @param event
   * @return EventResult (OS Services Page if OS Services data access 
   *                      is successful, 
   *                      Host Admin Credentials Page if OS Services
   *                      data access was not successful)
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event)
  {	  
	  String[] prefCredArr = null;
	  RfsMsgBean rfsMsgData = null;
	  boolean credsFound = false;
	  if (m_log.isDebugEnabled())
	      m_log.debug("HostOSServicesPageHandler.doLoad: IN");		  
	  EventResult result = null;
	  String[] params = { "target", "type" };
	  MessageData msgData = new MessageData();
	  // Both "target" and "type" must be present on the page; if either is missing, checkParams
	  // fills msgData and the user gets the generic error page instead of any host access.
	  boolean error = PageUtil.checkParams(page, params, msgData);
	  if (error)
		{
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		}
	  else
	  {
		  // Stored credentials are looked up first in the IPM data and then through getIpm under
		  // the "HostAdmin" key; getHostOSServicesObject and getHostOSServices use the same
		  // two-step lookup.
		  ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		  HttpServletRequest request = bajaContext.getServletRequest();
		  HttpSession session = bajaContext.getServletRequest().getSession();		  
		  String targetName = page.getProperty("target");
		  String targetType = page.getProperty("type");
		  Object obj = HostAdminUtils.getIpmData(request, targetName, targetType, servletContext);
		  if(obj == null)
			  obj = HostAdminUtils.getIpm(request, targetName, targetType, servletContext, "HostAdmin");
		  // A stored RfsMsgBean means the user already supplied host credentials, so the page can
		  // be shown without asking again.
		  if(obj != null && obj instanceof RfsMsgBean)
		  { /*
			  * The user's credentials for the host were stored
			  * earlier, so the OS Services page is displayed
			  * with them.
			  */
			  if(obj instanceof RfsMsgBean )
			  {
				  result = new EventResult(page);  	
			  }
		  }
		  else
		  {
			  // With no stored credentials, a fresh bean is filled with defaults and then with the
			  // target's preferred credentials, if any are configured.
			  rfsMsgData = new RfsMsgBean();
			  HostAdminUtils.setRfsMsgBeanDefaults( targetName, rfsMsgData, "HostAdmin" );
			  prefCredArr = HostAdminUtils.getPrefCreds( servletContext, request, targetName, targetType );			  
			  /*
			   * processPrefCreds reports whether preferred credentials were found
			   * and, if so, populates the rfsMsgData object's fields.
			  */
			  credsFound = HostAdminUtils.processPrefCreds( prefCredArr, rfsMsgData, targetName );
			  // The preferred credentials are saved as IPM data only when the request is for the
			  // services list page itself, so later lookups in this class find them through
			  // getIpmData.
			  if ( credsFound && "monitoring/host/admin/hostOSServices".equals(page.getName()) )
			  {
				  if (m_log.isDebugEnabled())
					  m_log.debug("Credntials found. Loading admin services page");
				  String osServicesPageURL = URLUtil.getUixURL(bajaContext, page);
				  osServicesPageURL = HostAdminUtils.setIpmData( bajaContext, page, rfsMsgData, true, osServicesPageURL, "HostAdmin" ); 
				  result = new EventResult(page);  				  
			  }
			  else if( !credsFound )
			  {
				  // No credentials at all: the user is redirected to the host credentials page,
				  // carrying target, type and ctxType so that page can identify the host.
				  String ctxType = page.getProperty( "ctxType" );
				  HashMap propsMap = new HashMap();
				  HashMap eventsMap = new HashMap();
				  propsMap.put( "target" , targetName );
				  propsMap.put( "type" , targetType );				  
				  propsMap.put( "ctxType" , ctxType );
				  String hostCredPageURL = URLUtil.getURL( ServletUtil.getServletContextPath(request, "page/hcr/hostCreds") , propsMap , eventsMap );				  
			      // The return and cancel URLs in the saved bean tell the credentials page where
			      // to send the user on success (back to this list) or on cancel (the host admin
			      // page).
			      rfsMsgData.setReturnUrl( "monitoring/host/admin/hostOSServices" );
				  rfsMsgData.setCancelUrl( "monitoring/host/admin/hostAdmin" );
				  hostCredPageURL = HostAdminUtils.setIpmData( bajaContext, page, rfsMsgData, true, hostCredPageURL, "HostAdmin" ); 					  
				  result = new EventResult(RedirectUtils.getRedirectPage(bajaContext, hostCredPageURL)); 
				  // Returning here skips the service fetch below, because the manager would have
				  // no credentials to use.
				  return result;				  
			  }
		  }
		  
		  try
		  {
			  // Getting the manager also pushes the current credentials into its agent proxy, so a
			  // fetch after a user switch uses the new login.
			  HostOSServicesManager theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, bajaContext);
			  String ename = "";
			  if(event != null)
				  ename = event.getName();
			  // Sort and paging reuse the data already fetched
			  if(event == null || (("sort").compareToIgnoreCase((event.getName())) !=0 
			    && ("goto").compareToIgnoreCase(event.getName())!= 0))
			  {
		          theHostOSServicesManager.getServices(request, false);
			  }	 
         }	 
		 catch(Exception e)
		 {
			 // On any failure the cached manager is removed, so the next call to
			 // getHostOSServicesObject builds a new one with a fresh agent proxy rather than
			 // reusing one that failed. The page result chosen above is still returned.
			 CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
			 String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServices", page, "_HostOSServices");
			 cacheMgr.resetCachedObject(session, cacheName);
			 if(m_log.isDebugEnabled())
			  m_log.debug("HostOSServicesPageHandler.doLoad: Exception - " + e.getMessage());		 
		 }		
	  }	  
	  if(m_log.isDebugEnabled())
		  m_log.debug("HostOSServicesPageHandler.doLoad: OUT");  
	  return result;
  }
  
  /**
   * Event hook for switching the host user.
   * 
   * @param bajaContext  Cabo Object
   * @param page Cabo Object
   * @param event Cabo Object
   * @return EventResult (Host Admin Credentials Page to allow
   * user to re-enter a new username and password combination
   * to gain access to the data on the host)
   */
  
  public static EventResult doSwitchUser(BajaContext bajaContext, Page page, PageEvent event)
  {	  
	if(m_log.isDebugEnabled())
		  m_log.debug("HostOSServicesPageHandler.doSwitchUser: IN");	
	EventResult result = null;
	// Both URL arguments point back to the services list, so after entering a new user the flow
	// comes back here.
	result = HostAdminUtils.switchUser(bajaContext, page, event, "HostAdmin", "monitoring/host/admin/hostOSServices", "monitoring/host/admin/hostOSServices"); 
	if(m_log.isDebugEnabled())
		  m_log.debug("HostOSServicesPageHandler.doSwitchUser: OUT");	
	return result;
  }
  
  
  /**
   * Goto: Event handler.  Implements event processing
   * for OS Service page header paging next and back action
   * in UIX.
   * 
   * @param context
   * @param page
   * @param event
   * @return EventResult (the OS Service page UIX)
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event) {
	if(m_log.isDebugEnabled())
		  m_log.debug("HostOSServicesPageHandler.doGoto: IN");	  
    // The "value" parameter is either "all" or a one-based start row; it is kept as a page
    // property so getHostOSServices can apply it when the table is rendered.
    String value = (String) event.getParameter("value");
    page.setProperty(TABLE_NAVIGATION_VALUE, value);
    // doLoad is reused so the credential checks run again. An event named "goto" skips the refetch
    // there, so paging works on the data already loaded.
    EventResult result = HostOSServicesPageHandler.doLoad(context, page, event);
    return result;
  }
  
  /**
   * Sort Action Handler: Handles request from the UIX to do
   * sorting on the table requested.
   * 
   * @param context
   * @param page
   * @param event
   * @return EventResult Resulting page information
   * @throws Throwable if the services manager cannot be obtained
   */

  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
  {
	if(m_log.isDebugEnabled())
	    m_log.debug("HostOSServicesPageHandler.doSort: IN");
	HostOSServicesManager theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, context);
	// The table sends the clicked column as "value" and its current sort state as "state";
	// HostAdminUtils turns these into a column index and a direction flag.
	String sortValue = (String)event.getParameter("value");
	String sortState = (String)event.getParameter("state");
	int columnIndex = HostAdminUtils.getSortColumn(sortValue);
	// The flag passed to setSort is the negation of what getAscending returns for the state the
	// table sent.
	boolean ascending = !(HostAdminUtils.getAscending(sortState));
	theHostOSServicesManager.setSort(columnIndex, ascending);  
	// The sort order is kept on the cached manager, so it carries over to later renders of the
	// list.
	EventResult result = HostOSServicesPageHandler.doLoad(context, page, event);
	return result;
  }

  /**
   * Redisplays the current page.
   * @param context
   * @param page
   * @param event
   * @return EventResult The current page
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
  {
	if(m_log.isDebugEnabled())
	    m_log.debug("HostOSServicesPageHandler.doRefresh: IN");		  
	// Returns the same page without running the credential checks or any fetch in doLoad.
	return new EventResult(page);
  }
  
  /**
   * Event handler
   * @param context
   * @param page
   * @param event
   * @return EventResult (page to go to)
   */  
  public static EventResult doCommand(BajaContext context, Page page, PageEvent event) {
	if(m_log.isDebugEnabled())
	    m_log.debug("HostOSServicesPageHandler.doCommand: IN");		  
  	HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    EventResult result = null;
    Page newPage = null;
    HostOSServicesBean theBean = null; 
    String cacheNam = "";
	String returnUrl = "";
    
    // The three navigation events "done", "cancelEdit" and "doAdd" are handled before the manager
    // is looked up, so they work even when the host cannot be reached.
    if ("done".equals(event.getName())) {
        newPage = new Page("monitoring/host/admin/hostAdmin", page.getProperties());
        result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
        return result;
    }    
    if ("cancelEdit".equals(event.getName())) 
    {  
    	// Cancelling an edit drops the service key cached by doEdit, so a later details render
    	// does not pick up the old selection.
    	String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_key");
    	newPage = new Page("monitoring/host/admin/hostOSServices", page.getProperties());
        result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
        cacheMgr.resetCachedObject(session, cacheName);
        if (m_log.isDebugEnabled())
    	    m_log.debug("HostOSServicesPageHandler.doCommand: OUT");
        return result;
    }	
    
    if("doAdd".equals(event.getName()))
    {
      // The Add action leaves this page flow for the lookup-table add page and keeps the current
      // page properties.
      newPage = new Page("monitoring/host/admin/hostLookupTableAdd", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      if(m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler.doCommand: OUT");
      return result;
    }
    HostOSServicesManager theHostOSServicesManager = null;
    String mgrErrMsg = null;
    
    // A failure here is not rethrown. mgrErrMsg is kept so that each action branch below can show
    // the real cause instead of the NullPointerException raised when it calls the null manager.
    try
    {
    	theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, context);
    }
    catch(Exception e)
    {
    	mgrErrMsg = e.getMessage();
    	if(m_log.isDebugEnabled())
    		m_log.debug("HostOSServicesPageHandler Exception - " + e.getMessage());
    	     		 
    }
    // "save" is a plain if, not part of the else-if chain below. After it runs, none of the later
    // branches match, and the redirect built here is returned at the end.
    if ("save".equals(event.getName()))
	{
    	String inlineConfirm = "";
    	boolean err = false;
    	DictionaryData data  = new DictionaryData();
    	String runL = "";
    	String res = "";
    	GenDataObjectList runLevel = null;
    	cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_key");
        // The key of the service being edited comes from the "_key" entry that doEdit cached; it
        // is read outside the try block.
        int key = ((Integer) cacheMgr.getCachedObject(session, cacheNam)).intValue();
    	try
    	{    	
	    	ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "runLevel");
	    	
	    	// The run-level table on the details page allows several rows to be selected; the
	    	// indices are positions in the list returned by getSupportedRunLevels.
	    	int[] indices = SelectionUtils.getSelectedIndices(dataSet);
	    	
	    	runLevel = theHostOSServicesManager.getSupportedRunLevels(request, true);
	    	
	    	// Joins the chosen run-level numbers with commas, with no trailing separator. For
	    	// example, selected indices {0, 2} over rows "1", "2", "3" give "1,3"; with no
	    	// selection the string stays empty.
	    	for(int i=0;i<indices.length;i++)
	    	{
	    		DictionaryData row = ((DictionaryData) runLevel.getItem(indices[i]));
	    		runL += (String)row.selectValue(null, "RunLevelNo");
	    		if((i+1)!=indices.length)
	    			runL += VALUE_SEPARATOR ;
	    	}
	    	
	    	// The bean's run levels are replaced in memory and then sent to the host; the host's
	    	// reply text becomes the inline message.
	    	theBean = theHostOSServicesManager.getServiceBean(key, request);
	    	theBean.setRunLevels(runL);
	    	res = theHostOSServicesManager.updateServiceRunLevel(theBean, request);
    	}
    	catch(Exception e)
    	{
    		err = true;
    		// If the manager lookup failed, the exception here comes from calling a null manager,
    		// so the earlier lookup message is shown instead.
    		inlineConfirm = (theHostOSServicesManager == null) ? mgrErrMsg : e.getMessage();
    		if(m_log.isDebugEnabled())
        		m_log.debug("HostOSServicesPageHandler.doCommand: Exception - " + e.getMessage());    		 
    	}
    	if(err)
    	{
    		data.put( "inlineConfirm", inlineConfirm);
            data.put( "inlineMessageType", "error");
    	}
    	else
    	{
    		data.put( "inlineConfirm", res);
            data.put( "inlineMessageType", "info");
            // After a successful save the cached edit key is cleared, which ends the edit session
            // for that service.
            cacheMgr.resetCachedObject(session, cacheNam);
    		
    	}
    	// Always keep the inline confirm message data in cache
        cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_inlineKey");
        // The message is stored under the details page's "_inlineKey" name because the redirect
        // loses request data; whichever data provider renders next shows it once and then removes
        // it.
        cacheMgr.setCachedObject(session, cacheNam, data);
        
        newPage = new Page("monitoring/host/admin/hostOSServices", page.getProperties());
        result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
	}
    	
   
    // doEdit needs exactly one selected row on the list; with no selection, or a failed lookup,
    // the same page is shown again and nothing is cached.
    if( "doEdit".equals(event.getName())) 
    {
    	 int key = HostOSServicesPageHandler.getSelectedObjectKey(request, theHostOSServicesManager);
    	 if (key == -1)
    	      return new EventResult(page);
    	 newPage = new Page("monitoring/host/admin/hostOSServicesDetails", page.getProperties());
    	 cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_key");
    	 // The key is cached with the longest possible lifetime so it lasts for the whole edit. It
    	 // is removed by cancelEdit or by a successful save.
    	 cacheMgr.setCachedObject(session, cacheNam, new Integer(key), Long.MAX_VALUE);
    	 result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    	 
    }
    
    // Start runs directly; restart and stop go through a confirmation page
    else if("doRestart".equals(event.getName()) || "doStop".equals(event.getName()) || "doStart".equals(event.getName())) 
    {
    	DictionaryData data = new DictionaryData();
    	
    	// If no table row is selected on the details page, this falls back to the key cached by
    	// doEdit, so the details page can start, stop or restart its own service; on the list page
    	// no selection just redisplays the page.
    	int key = HostOSServicesPageHandler.getSelectedObjectKey(request, theHostOSServicesManager);
    	// getSelectedObjectKey returns -1 when nothing is selected or the lookup throws.
    	if (key == -1 && "monitoring/host/admin/hostOSServicesDetails".equals(page.getName()))
    	{
    		String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_key");
    		key = ((Integer) cacheMgr.getCachedObject(session, cacheName)).intValue();
    	}
    	if (key == -1) 
      	    return new EventResult(page);
       
      	// Starting a service needs no confirmation, so it runs here and the current page is
      	// returned directly, with the result message cached for the next render.
      	if("doStart".equals(event.getName()))
    	{
      		boolean err = false;
	    	String res = "";
	    	String inlineConfirm = "";
	    	data = new DictionaryData();
	    	
	    	try
	    	{    	
	    		theBean = theHostOSServicesManager.getServiceBean(key, request);
		    	res = theHostOSServicesManager.startService(theBean, request);
		    	// The reply is checked only for the substring "fail". Any other reply, including
		    	// an empty one, marks the cached bean as running with "yes".
		    	if(!(res.indexOf("fail") != -1))
		    		theBean.setStatus("yes");
	    	}
	    	catch(Exception e)
	    	{
	    		err = true;
	    		inlineConfirm = (theHostOSServicesManager == null) ? mgrErrMsg : e.getMessage();
	    		if(m_log.isDebugEnabled())
	        		m_log.debug("HostOSServicesPageHandler:doCommand Exception - " + e.getMessage());
	    		 
	    	}
	    	if(err)
	    	{
	    		data.put( "inlineConfirm", inlineConfirm);
	            data.put( "inlineMessageType", "error");
	    	}
	    	else
	    	{
	    		data.put( "inlineConfirm", res);
	            data.put( "inlineMessageType", "info");
	    	}
	    	// Always keep the inline confirm message data in cache
	        cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_inlineKey");
	        cacheMgr.setCachedObject(session, cacheNam, data);        
	        result = new EventResult(page);
    	}
      	else
    	{
      		// Stop and restart are deferred: the pending action is stored and the user is sent to
      		// the confirmation page, which answers with a "Yes" or "No" event.
      		newPage = new Page("monitoring/host/admin/hostOSServicesConfirm", page.getProperties());
    	 	cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesConfirm", page, "_data");
    	 	// The name of the page the action came from (list or details) is saved, so that both
    	 	// Yes and No send the user back to that page.
    	 	returnUrl = page.getName();
    	 	data.put("returnUrl", returnUrl);
    	 	data.put("event", event.getName());
    	 	data.put("key", new Integer(key));
    	 	// The pending action stays cached until a Yes or No event removes it; getCachedRowData
    	 	// reads the same entry to build the confirmation text.
    	 	cacheMgr.setCachedObject(session, cacheNam, data, Long.MAX_VALUE);    	 	
    	 	result = new EventResult(RedirectUtils.getRedirectPage(context, newPage)); 
    	}
    }
    else if( "Yes".equals(event.getName()) || "No".equals(event.getName()))
    {
    	DictionaryData data = null;
    	
    	String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesConfirm", page, "_data");    	
    	data = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);       
    	// The entry is removed right after it is read, so a repeated Yes or No submit finds
    	// nothing and just redisplays the page instead of acting twice.
    	cacheMgr.resetCachedObject(session, cacheName);
    	
        if(data == null)
      	  return new EventResult(page);
        
    	returnUrl  = (String)data.selectValue(null, "returnUrl");
       
        // "No" performs no action and only returns to the page that asked for confirmation.
        if ("No".equals(event.getName()))
      	{
        	newPage = new Page(returnUrl, page.getProperties());
      	    result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      	    return result; 
      	}
        
        // The action and service key come from the cached entry rather than the request, so the
        // confirmed action is exactly the one that was shown.
        String eventName = (String)data.selectValue(null, "event");
        int key = ((Integer)data.selectValue(null, "key")).intValue();        
        theBean = null;
    	boolean err = false;
    	String res = "";
    	String inlineConfirm = "";
    	
    	try
    	{    	
    		theBean = theHostOSServicesManager.getServiceBean(key, request);
    		if("doStop".equals(eventName))
    		{
    			res = theHostOSServicesManager.stopService(theBean, request);
    			// As with start, a reply without "fail" updates the cached bean, here to "no". A
    			// restart leaves the status unchanged.
    			if(!(res.indexOf("fail") != -1))
    				theBean.setStatus("no");
		    }
	    	else if( "doRestart".equals(eventName) )
	    		res = theHostOSServicesManager.restartService(theBean, request);
    	}
    	catch(Exception e)
    	{
    		err = true;
    		inlineConfirm = (theHostOSServicesManager == null) ? mgrErrMsg : e.getMessage();	
    		if(m_log.isDebugEnabled())
        		m_log.debug("HostOSServicesPageHandler:doCommand Exception - " + e.getMessage());    		 
    	}
    	// A new dictionary replaces the confirmation entry, so only the inline message fields are
    	// cached for the return page.
    	data = new DictionaryData();
    	if(err)
    	{
    		data.put( "inlineConfirm", inlineConfirm);
            data.put( "inlineMessageType", "error");
    	}
    	else
    	{
    		data.put( "inlineConfirm", res);
            data.put( "inlineMessageType", "info"); 
    	}
    	// Always keep the inline confirm message data in cache
        cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_inlineKey");
        cacheMgr.setCachedObject(session, cacheNam, data);
        
        // Redirects to the saved return page so the inline message is shown there, on the list or
        // the details page.
        newPage = new Page(returnUrl, page.getProperties()); 
        result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    
    if (m_log.isDebugEnabled()) 
      m_log.debug("HostOSServicesPageHandler.doCommand: OUT");
    // For an event name none of the branches handle, result is still null here.
    return result;
  }

  /**
   * Function to get the data for the stop/restart confirmation page
   * @param context  The rendering context
   * @param namespaceURI The namespace of the requested data
   * @param name The name of the requested data
   * @return DataObject that is returned
   * */
  static public DataObject getCachedRowData(RenderingContext context, String namespaceURI, String name)
  {
	DictionaryData data = new DictionaryData();
    //Set dynamic data into the page
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    String delErr = (String)request.getAttribute("delErr");
    String delErrMsg = (String)request.getAttribute("delErrMsg");
    
    if (m_log.isDebugEnabled()) 
      m_log.debug("HostOSServicesPageHandler.getCachedRowData IN");
    
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    
    boolean err = false;
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String message = "";
    
    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesConfirm", page, "_data");
    // The dictionary created at the top is replaced by the cached confirmation entry. The fields
    // below are added to that cached object itself, so it also keeps returnUrl, event and key.
    data = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    
    String returnUrl  = (String)data.selectValue(null, "returnUrl"); 
    String eventName = (String)data.selectValue(null, "event");
    // The key is the one stored by doCommand when stop or restart was requested.
    int key = ((Integer)data.selectValue(null, "key")).intValue();
    HostOSServicesBean theBean = null;
    try 
    {
      HostOSServicesManager theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, bajaContext);
      theBean = theHostOSServicesManager.getServiceBean(key, request);
    }	
    catch (Exception e)
    {
      err = true;
      // "errNode" or "okNode" lets the page show either its error region or its normal content.
      data.put( "node", "errNode");
      if(m_log.isDebugEnabled())
      	  m_log.debug("HostOSServicesPageHandler:getServiceDetailsData Exception - " + e.getMessage());
    }	
    if(!err)
    	data.put( "node", "okNode");
    
    String header = HostOSServicesPageHandler.getPageTitle(targetName, targetType, request );
    data.put( "header", header );
    data.put( "title", MntrUtil.getFormattedPageTitle(request,header) );
    // Any event other than "doStop", in practice "doRestart", gets the restart wording. The
    // service name fills the message's first placeholder through MessageFormat.
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
         // Generate a confirm message for restart or stop processes
    if(err)
    	message = "";
    else if( "doStop".equals(eventName))
       	message = MessageFormat.format(mrb.getString("HOST_OSSERVICES_STOP_CONFIRMATION"), theBean.getServiceName());
    else
    	message = MessageFormat.format(mrb.getString("HOST_OSSERVICES_RESTART_CONFIRMATION"), theBean.getServiceName());
            
    // On a failed lookup the message is left empty, since there is no bean to name.
    data.put( "confirmationMsg", message);
      	  
    return data;
  }  
  
  /**
   * Function to populate the service details informations
   * 
   * 
   * @param context  The rendering context
   * @param namespaceURI The namespace of the requested data
   * @param name The name of the requested data
   * @return DataObject that is returned
   * */
  static public DataObject getServiceDetailsData(RenderingContext context, String namespaceURI, String name)
  {
	DictionaryData data = new DictionaryData();
    //Set dynamic data into the page
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    HttpSession session = bajaContext.getServletRequest().getSession();
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    if (m_log.isDebugEnabled()) 
      m_log.debug("HostOSServicesPageHandler.getServiceDetailsData IN ");
    
        
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    
    boolean err = false;
    int key = -1;
    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_key");
    // The service to show is the key doEdit cached under "_key".
    key = ((Integer)cacheMgr.getCachedObject(session, cacheName)).intValue();
    HostOSServicesManager theHostOSServicesManager = null;
    HostOSServicesBean theBean = null;
    GenDataObjectList runLevel = null;
    // A new list is built here for display only. It holds one row per supported run level, with a
    // "selected" flag taken from the service's current run levels.
    GenDataObjectList theTableData = new GenDataObjectList(true);
    try 
    {
      theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, bajaContext);
      theBean = theHostOSServicesManager.getServiceBean(key, request);
      runLevel = theHostOSServicesManager.getSupportedRunLevels(request, true);
    }	
    catch (Exception e)
    {
      err = true;
      data.put( "node", "errNode");
      if(m_log.isDebugEnabled())
      	  m_log.debug("HostOSServicesPageHandler:getServiceDetailsData Exception - " + e.getMessage());
    }	
    if(!err)
    	data.put( "node", "okNode");
    
    String header = HostOSServicesPageHandler.getPageTitle(targetName, targetType, request );
    data.put( "header", header );
    data.put( "title", MntrUtil.getFormattedPageTitle(request,header) );
    // On a lookup failure only the error node, header and title are returned.
    if(err)
    	return data;
    // From here on theBean and runLevel are known to be non-null, because any lookup failure
    // returned above.
    data.put( "serviceName", theBean.getServiceName());
    data.put( "description", theBean.getDescription());
    data.put( "runStatus", theBean.getStatus());
    String runLevels = theBean.getRunLevels();
    // Sized to hold every token of a comma-separated string: for "2,3,5" (length 5) this gives
    // 5/2+1 = 3 slots. Slots not filled stay null and never match in isRunLevelSelected. An empty
    // string gives one null slot and no selected rows.
    String[] token = new String[(runLevels.length()/2)+1];
    int j=0;
    // Run levels are comma separated
	StringTokenizer st = new StringTokenizer(runLevels, ",");
	while(st.hasMoreTokens())
	{
		token[j] = st.nextToken();
		j++;
	}
    String rl =  "";
    String desc = "";
    // Walks every supported run level and marks it selected when its number exactly equals one of
    // the service's tokens; for the tokens {"3","5"}, a row "3" is selected and a row "4" is not.
    for(int i=0;i<runLevel.getMax();i++)
    {
    	DictionaryData tRow = ((DictionaryData) runLevel.getItem(i));
    	rl = (String)tRow.selectValue(null, "RunLevelNo");
    	desc = (String)tRow.selectValue(null, "Description");      	
    	DictionaryData row = new DictionaryData();
        row.put( "RunLevel", rl);      
        row.put( "Description", desc);
        if(isRunLevelSelected( token, rl))
        	row.put( "selected", "true");
        else
          	row.put( "selected", "false");
        theTableData.addItem(row);
    }
    // Help topic for this page
    if("monitoring/host/admin/hostOSServicesDetails".equals(page.getName()))
    	  Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_osservices_edit" );
    
    // Column headings are localized from the host resource bundle, while the comparators sort by
    // the row keys "RunLevel" and "Description" put in above.
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    
    // column heading names
   String[] columnNames = new String[HOST_OSSERVICES_DETAILS_COLUMNS];
   columnNames[0] = hostBundle.getString("RUNLEVEL");
   columnNames[1] = hostBundle.getString("DESCRIPTION");
        	
	ColumnInfo[] columnInfoArray = new ColumnInfo[HOST_OSSERVICES_DETAILS_COLUMNS];
	columnInfoArray[0] = new ColumnInfo(columnNames[0], new NamedStringComparator("RunLevel"), true);
	columnInfoArray[1] = new ColumnInfo(columnNames[1], new NamedStringComparator("Description"), true);
	 //set the column info on genDataObject objects
	theTableData.setColumnInfo(columnInfoArray);
   
	data.put("column", theTableData.getColumnData());
	data.put("row", theTableData);
	// Paging values go to the page as strings; "value" turns the list's zero-based start into the
	// one-based row number the navigation bar shows.
	data.put("blockSize", ""+theTableData.getBlockSize());
	data.put("minValue", "1");
	data.put("maxValue", "" + theTableData.getMax());
	data.put("value", "" + (theTableData.getStart() + 1));
 
	/* Confirmation page flow displaying the message inline on the page */
	DictionaryData inlineData = null;
    // Inline messages are looked up first under the details page's "_inlineKey", where doCommand
    // stores them. If none is there, the services page name with an empty suffix is tried.
    String inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_inlineKey");
    inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
    
    if (inlineData == null)
    { 	
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServices", page, "");
      inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
    }	
    
    if (inlineData != null)
    {    		
      String inlineConfirmMsg = (String) inlineData.selectValue(null, "inlineConfirm");
      String inlineMessageType = (String) inlineData.selectValue(null, "inlineMessageType");
      // A message without a type is shown as "info".
      if(inlineMessageType == null || inlineMessageType.length() < 1)
        inlineMessageType = "info";
    		
        // An empty or missing message text hides the confirmation area, even when a cache entry
        // exists.
        if (inlineConfirmMsg != null && inlineConfirmMsg.length() > 0)
        {
           data.put("inlineConfirm", inlineConfirmMsg);
           data.put("inlineMessageType", inlineMessageType);
           data.put("showConfirm", Boolean.TRUE);
        }
        else
        {
           data.put("inlineConfirm", "");
           data.put("showConfirm", Boolean.FALSE);
        }    		
        // Whichever entry was found is removed after being read, so each message is shown only
        // once.
        cacheMgr.resetCachedObject(session, inlineCache);
   	 }
   	else
   	{
     	data.put("inlineConfirm", "");
     	data.put("showConfirm", Boolean.FALSE);
   	}	
	return data;
  }
  
  /**
   * Function to populate the table data
   * 
   * 
   * @param context  The rendering context
   * @param namespaceURI The namespace of the requested data
   * @param name The name of the requested data
   * @return DataObject that is returned
   * */
  static public DataObject getHostOSServices(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled()) 
      m_log.debug("HostOSServicesPageHandler.getHostOSServices: IN");
    
    HostOSServicesManager theHostOSServicesManager = null;
    RfsMsgBean rfsMsgData = null;
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    NLSUtil.getClientLocale(request);
    Page page = BajaRenderingContext.getPage(context);
    HttpSession session = bajaContext.getServletRequest().getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");

    GenDataObjectList theTableData = null;
    DictionaryData pageData = new DictionaryData();
    String currentOSRunLevel = "";
    boolean err  = false;
    GenDataObjectList runLevel = null;
    try
    {
    	theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, bajaContext);
    	// The list is fetched through the cached manager with the flag set to true; doLoad's
    	// refetch uses false, and the sort and page handlers work on this same list.
    	theTableData = theHostOSServicesManager.getServices(request, true);
    	currentOSRunLevel = theHostOSServicesManager.getCurrentOSRunLevel(request, true);
    	runLevel = theHostOSServicesManager.getSupportedRunLevels(request, true);
    }
    catch(Exception e)
    {
    	err = true;
    	pageData.put( "node", "errNode");
    	pageData.put( "errMsg", e.getMessage());
    	if(m_log.isDebugEnabled())
        	m_log.debug("HostOSServicesPageHandler.getHostOSServices: Exception - " + e.getMessage());
    	
    	// On failure only the error node and message are returned, so no column, row or paging
    	// data is built.
    	return pageData;
    	
    }
    
    
    // Help topic for this page
    if("monitoring/host/admin/hostOSServices".equals(page.getName()))
    	  Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_osservices" );
    
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    
    // column heading names
    String[] columnNames = new String[HOST_OSSERVICES_BASE_COLUMNS];
    columnNames[0] = hostBundle.getString("HOST_OSSERVICE");
    columnNames[1] = hostBundle.getString("ENABLED");
    columnNames[2] = hostBundle.getString("RUNLEVEL");
    columnNames[3] = hostBundle.getString("DESCRIPTION");
	ColumnInfo[] columnInfoArray = new ColumnInfo[HOST_OSSERVICES_BASE_COLUMNS];
	// Each comparator sorts on one row key of the service list ("Service", "Enabled", "RunLevel",
	// "Description"), in the same order as the localized headings.
	columnInfoArray[0] = new ColumnInfo(columnNames[0], new NamedStringComparator("Service"), true);
	columnInfoArray[1] = new ColumnInfo(columnNames[1], new NamedStringComparator("Enabled"), true);
	columnInfoArray[2] = new ColumnInfo(columnNames[2], new NamedStringComparator("RunLevel"), true);
	columnInfoArray[3] = new ColumnInfo(columnNames[3], new NamedStringComparator("Description"), true);

	 //set the column info on genDataObject objects
	theTableData.setColumnInfo(columnInfoArray);
	
	// set paging mode
	String value = (String) page.getProperty(TABLE_NAVIGATION_VALUE);
	// Paging starts from the TABLE_NAVIGATION_VALUE that doGoto set; "all" shows every row, and
	// any other value is read as a one-based start row.
	boolean showAll = false;
	int start = 0;
	if ((value != null) && value.equals("all"))
	  showAll = true;
	else
    {
	 try
	 {
	   // A missing property makes parseInt throw NumberFormatException as well, so null and
	   // non-numeric values both leave start at 0.
	   start = Integer.parseInt(value);
	 }
	 catch (java.lang.NumberFormatException e)
	 {
	   start = 0;
	 }
    }
	theTableData.setShowAll(showAll);
	// Only positive values move the table; for example "11" becomes setStart(10), showing rows
	// from the eleventh on. Zero or negative values leave the list's own start as it is.
	if (start > 0)
	  theTableData.setStart(start-1);

	String desc = "";
	// The current level is trimmed before the exact-match lookup. The page shows the level, a
	// colon and the description, for example "3: " followed by the description, or just "3: " if
	// the level is not in the supported list.
	desc=HostOSServicesPageHandler.getRunLevelDescription(runLevel,currentOSRunLevel.trim());
	// set data for page
	pageData.put("currentSytemRunLevel", currentOSRunLevel + ": " + desc);
	
	/* Get the stored user credentials */
	Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);
	// Credentials are looked up again only to show the host user name on the page; they are not
	// checked here.
	if(obj == null)
		obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
	
	if(obj != null && obj instanceof RfsMsgBean)
	{
		  rfsMsgData = (RfsMsgBean)obj;
		  String hostUsername = rfsMsgData.getHostUserName();
		  pageData.put("Credentials", hostUsername);		   
	}
	if(!err)
		pageData.put( "node", "okNode");
		
	String header = HostOSServicesPageHandler.getPageTitle(hostTargetName, typeName, request );
	pageData.put( "header", header );
	      
    pageData.put( "title", MntrUtil.getFormattedPageTitle(request,header) );
    // The refresh icon path is built from the web application's context path, so it resolves under
    // any deployment path.
    pageData.put( "refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
    
    pageData.put("column", theTableData.getColumnData());
    pageData.put("row", theTableData);
    pageData.put("blockSize", ""+theTableData.getBlockSize());
    pageData.put("minValue", "1");
    pageData.put("maxValue", "" + theTableData.getMax());
    pageData.put("value", "" + (theTableData.getStart() + 1));
    // The list table is rendered without its selection column.
    pageData.put("showSelection", "false");
    
    DictionaryData inlineData = null;
    // Same one-shot message lookup as on the details page, so a message stored after a start,
    // stop, restart or save is shown on whichever page the user returns to.
    String inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", page, "_inlineKey");
    inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
  
    if (inlineData == null)
    { 	
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServices", page, "");
      inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
    }	
    
    if (inlineData != null)
    {		
	
     String inlineConfirmMsg = (String) inlineData.selectValue(null, "inlineConfirm");
     String inlineMessageType = (String) inlineData.selectValue(null, "inlineMessageType");
     if(inlineMessageType == null || inlineMessageType.length() < 1)
       inlineMessageType = "info";
    		
     if (inlineConfirmMsg != null && inlineConfirmMsg.length() > 0)
     {
       pageData.put("inlineConfirm", inlineConfirmMsg);
       pageData.put("inlineMessageType", inlineMessageType);
       pageData.put("showConfirm", Boolean.TRUE);
     }
     else
     {
       pageData.put("inlineConfirm", "");
       pageData.put("showConfirm", Boolean.FALSE);
     }    		
     // Removing the entry after showing it keeps the message from coming back on the next refresh
     // or paging action.
     cacheMgr.resetCachedObject(session, inlineCache);
    }		
    else
    {
      pageData.put("inlineConfirm", "");
      pageData.put("showConfirm", Boolean.FALSE);
    }
    	
    return pageData;
  }
  

  /**
   * This function will return HostOSServicesManager object associated with the host target
   * @param page Page object
   * @param bajaContext Context object
   * @return HostOSServicesManager Object
   * @throws Exception  If any exception occurs while creating the HostOSServicesManager object
   * */
  
  public static HostOSServicesManager getHostOSServicesObject(Page page, BajaContext bajaContext) throws Exception
  {
	if(m_log.isDebugEnabled())
		m_log.debug("HostOSServicesPageHandler.getHostOSServicesObject: IN");    
	HostOSServicesManager theHostOSServicesManager = null;
	ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = bajaContext.getServletRequest().getSession();
    RfsMsgBean rfsMsgData = null;
    String hostUsername = "";
    String hostPassword = "";
    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");
    
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    
    // Retreive the object from cache.if it's null then create the object and put into cache
    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServices", page, "_HostOSServices");
    
    // One manager per session and page cache name is reused across requests. It is created only
    // when the cache has none, for example the first time or after doLoad removed it following an
    // error.
    theHostOSServicesManager = (HostOSServicesManager)cacheMgr.getCachedObject(session, cacheName);
    
    Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);
    if(obj == null)
	     obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
    // Without a stored RfsMsgBean, the user name and password stay as empty strings and are passed
    // on like that.
    if(obj != null && obj instanceof RfsMsgBean)
	  {
		  rfsMsgData = (RfsMsgBean)obj;
		  hostUsername = rfsMsgData.getHostUserName();
		  hostPassword = rfsMsgData.getHostPassword();
	  }
    
    if (theHostOSServicesManager == null)
    {
      /* Create an AgentProxy for communicating with the host target */
      AgentProxy theAgentProxy = HostAdminUtils.getAgentProxy( servletContext, request, hostTargetName, typeName, hostUsername, hostPassword ); 
      // The manager wraps an agent proxy bound to the host target and the credentials found above.
      theHostOSServicesManager = new HostOSServicesManager( theAgentProxy, request );
      // Cached with the longest lifetime; it is removed only when doLoad's error path resets the
      // same cache name.
      cacheMgr.setCachedObject(session, cacheName, theHostOSServicesManager, Long.MAX_VALUE);
      if(m_log.isDebugEnabled())
	  	m_log.debug("HostOSServicesPageHandler.getHostOSServicesObject: HostOSServicesManager object created and saved in cache");    	
    }    
    /* Always ensure that the agent proxy has the 
         current credentials to connect to the agent */
    theHostOSServicesManager.getAgentProxy().overrideUserInfo( hostUsername, hostPassword);
    if(m_log.isDebugEnabled())
	  	m_log.debug("HostOSServicesPageHandler.getHostOSServicesObject: HostOSServicesManager object returned from cache"); 
    return theHostOSServicesManager;   
  }
  
  /**
   * Returns page title as host name prefixed with the localized target type label
   *  
   * @param hostTargetName host name
   * @return String
   */
  public static String getPageTitle(String hostTargetName, String typeName, HttpServletRequest request )
  {
	  String header = hostTargetName;
      // "Host" is the fallback when no localized label is found for the target type.
      String hostTypeDisplayName = "Host";
	  String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,typeName);
      hostTypeDisplayName = localizedHostTypeDisplayName != null ? localizedHostTypeDisplayName : hostTypeDisplayName;
      // A blank label leaves the title as the host name alone; otherwise the result is the label,
      // ": " and the host name, for example "Host: " followed by the name.
      if(hostTypeDisplayName != null && !hostTypeDisplayName.trim().equals(""))
    	  header = hostTypeDisplayName + ": " + hostTargetName ;
      
      return header;
  }
  
  /**
   * Get the objectkey of the selected table row
   * @param request  The servlet request 
   * @return int The selected objectkey, or -1 if none
   */
  private static int getSelectedObjectKey( HttpServletRequest request, HostOSServicesManager theHostOSServicesManager ) 
  {
    int key = -1;
    // Get Selected value
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "hostOSServices");
    // The list table allows a single selection; getSelectedIndex gives its row position, or a
    // negative value when nothing is chosen.
    int index = SelectionUtils.getSelectedIndex(dataSet);
        
    if (index > -1)
    {
      try
      {
        // The index is a position in the manager's current list, so it maps to the right service
        // only if the list has not been re-sorted or refetched since the page was rendered.
        GenDataObjectList list = theHostOSServicesManager.getServices(request, true); 
        DictionaryData repData = (DictionaryData)list.getItem(index);
        // Each row carries an Integer "key" that getServiceBean uses to find the service; that
        // key, not the row position, is what gets cached and passed on.
        key = ((Integer)repData.selectValue(null, "key")).intValue();
      }
      catch (Exception e)
      {	
    	  // Any failure while reading the row is treated the same as no selection.
    	  key = -1;
    	  if(m_log.isDebugEnabled())
          	  m_log.debug("HostOSServicesPageHandler Exception - " + e.getMessage());     		 
      }	
    }
    return key;
  }
  
  /**
   * Function to get OS current run level description
   * 
   * @param runLevel list which contains the supported run levels	
   * @param currentOSRunLevel the run level to describe
   * @return String The description for the run level
   * */
  
  public static String getRunLevelDescription(GenDataObjectList runLevel, String currentOSRunLevel)
  {
	  String rl = "";
	  // Linear search over the supported run levels by exact string match on "RunLevelNo"; the
	  // first matching row's "Description" is returned.
	  for(int i=0;i<runLevel.getMax();i++)
	    {
	    	DictionaryData tRow = ((DictionaryData) runLevel.getItem(i));
	    	rl = (String)tRow.selectValue(null, "RunLevelNo");
	    	if(rl.equals(currentOSRunLevel))
	    		return (String)tRow.selectValue(null, "Description");
	    }	  
	  // An empty string, not null, is returned when no row matches, so the caller can always
	  // concatenate it.
	  return "";	  
  }
  
  /**
   * Function to check whether the run level supports for the service
   * 
   * @param token array containing the service's run levels
   * @param rl run level for which the check is performed	
   * @return boolean true if supported or false
   * */  
  
  private static boolean isRunLevelSelected(String[] token, String rl)
  {
	  // Compares with rl.equals, so null slots in the token array simply never match.
	  for(int j=0;j<token.length;j++)
	  {
		 if(rl.equals(token[j]))
			 return true;
	  }
	  return false;
  }
    
}
