/*
 * Runs the servlet pages where a user picks one target, marks which of its metrics and alerts to
 * send, and picks metric key values. Work on the current target lives in a cache map named
 * "addMetricsCache", read and written through BamMetrics, with further flags in "osessionCache".
 * handleEvent dispatches on the path and event name, and prepareData fills request attributes
 * before each render. On a submit, processAddMetricsPage saves the target's choices as numbered
 * session attributes (targetName1, metricsToAdd1, ...) counted by "SessionTrack.counter". The
 * static data providers read those entries back to build the target and metric tables, sort them
 * and delete entries; the "operation" and "counter" page properties pick the entry acted on.
 */
package oracle.sysman.eml.bam.ui;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.pref.NotifRuleConstants;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class SelectTargetController extends PageHandler
  implements NotifRuleConstants, RepConstants
{
  private static final int MAX_COMPOSITE_KEYS = 5;
  /**
   * Key for the numbered-entry index, used both as a page property and as a key in the cache map
   * so the index survives a round trip through the target selector.
   */
  private static final String COUNTER = "counter";
  /**
   * Cache key for the message that processAddMetricsPage stores; it writes the same literal
   * "errorMesg", and handleEvent shows it when a submit is refused.
   */
  private static final String ERROR_MESG = "errorMesg";

  private static HashMap pageProp = null;

  // Choices for Select All or Select None.
  private static String metricChoice = "none";

  /**
   * doAddMetrics resets both choice fields to "none". processAddMetricsPage takes parameters with
   * the same names, which hide these fields inside that method.
   */
  private static String alertChoice = "none";

  //Name of this cache
  private static String ADD_METRICS_CACHE = "addMetricsCache";
  /**
   * Cache keys under which an add-like or edit copies an earlier entry's per-metric send flags,
   * its target name and its per-metric user input. SEND_METRIC and SEND_ALERT hold the same
   * strings that processAddMetricsPage writes literally into each per-metric map.
   */
  public static String SEND_METRIC_ALERT = "sendMetricAlert";
  public static String SEND_METRIC = "sendMetric";
  public static String SEND_ALERT = "sendAlert";
  public static String USER_INPUT_MAP = "userInputMap";
  public static String OLD_TGT_NAME = "oldTargetName";

  private static final Category m_log = Category.getInstance(oracle.sysman.eml.bam.ui.SelectTargetController.class);

  /**
   * Dispatches first on the page path and then on the event name. Branches that return a
   * PageForward redirect the browser. All others fall through to super.handleEvent, which renders
   * the page after prepareData has run. Any Throwable, including the ServletException for an
   * unknown path, is logged and replaced by a ServletException with a fixed message, so callers
   * never see the original cause.
   */
  public PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    System.out.println("SelectTargetController: handleEvent");
    try{
	    ServletContext context = pageInfo.getServletContext();
	    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/" ;
	    // May be null when no cache entry exists yet. Only the doAddMetrics warning path and the
	    // search branch read it directly.
	    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)pageInfo.getServletRequest().getSession()), ADD_METRICS_CACHE));
	    PageForward pageForward = null;

	    String newPage = null;

	    String path = pageInfo.getPath();

	    HttpServletRequest request = pageInfo.getServletRequest();
	    HttpServletResponse response = pageInfo.getServletResponse();
	    Map pageProps = pageInfo.getProperties();
	    Map queryParams = pageInfo.getQueryParams();
	    String eventName = request.getParameter("event");

	    // A form post carries the event as a request parameter. A redirect or link carries it in
	    // the query parameters, so those are the fallback when the parameter is blank.
	    if (eventName == null || eventName.trim().length() == 0) {
	      eventName = (String)queryParams.get("event");
	    }
	    if (m_log.isDebugEnabled()) {
	      m_log.debug("IN Add Metrics/Alerts/Availability page, eventName = " + eventName);
	      m_log.debug("PATH = " + path);
	    }

	    // The closing page needs no work here. It goes on to super.handleEvent and is rendered.
	    if (path.equals("bam/closingPage")) {
	      if (m_log.isDebugEnabled()) {
	        m_log.debug("The target selection page is closed");
	      }
	    }

	    else if (("goto".equals(eventName)) || ("sort".equals(eventName)))
	    {
	       HttpSession session = request.getSession();
	       String event = request.getParameter("event");
	       String strValue = request.getParameter("value");
	       String sortState = request.getParameter("state");

                //Toggle the sort state used for the sort icon display
                if(session.getAttribute("state") != null && !session.getAttribute("state").equals("descending")) {
                  session.setAttribute("state", "descending");
                }else{
                  session.setAttribute("state", "ascending");
                }


	        // The event and sort column are kept in the session so the next render can sort by
	        // them.
	        session.setAttribute("event", event);
	        session.setAttribute("strValue", strValue);

	        if (m_log.isDebugEnabled()) {
	          m_log.debug("sortState={" + sortState + "}");
	          m_log.debug("strValue=" + strValue);
	          m_log.debug("sortState=" + sortState);
	          m_log.debug("event=" + event);
	        }

	        // Reads the posted form again so checkbox and key-value choices survive the reload
	        // that the sort or page change causes.
	        keepUserSelection(pageInfo);
	      }
	    else if (path.equals("bam/dataOutboundSessionAddMetrics"))
	    {
	      if (eventName == null) {
	        return super.handleEvent(pageInfo);
	      }

	      // Loads the metric list for the selected target. When loading did not fail, it redirects
	      // to the same page, so a browser refresh does not post the event again.
	      if (eventName.equals("addMetrics"))
	      {
	        handleAddMetrics(pageInfo);

	        // Set by handleAddMetrics when the target has no metrics, and by getMetricsInfo on a
	        // SQL error. In those cases the page renders without the redirect so the error
	        // attributes stay visible.
	        Boolean failed = (Boolean)request.getAttribute("validationFailed");

	        if ((failed == null) || (!failed.booleanValue())) {
	          String url = URLUtil.getURL(consoleServletPath + "bam/dataOutboundSessionAddMetrics", null);

	          return new PageForward(url, true);
	        }

	      }
	      else if (eventName.equals("doAddMetrics")) {
	        // A submit with the posted checkbox values as they are. It returns 1 when nothing was
	        // chosen or key values were typed for an unchosen row. On 0, the entry has already
	        // been saved in the session; the cache is then cleared and the browser goes to the
	        // target list page.
	        int warn = processAddMetricsPage(pageInfo, true, "default", "default");
	        if (warn == 0) {
	          doAddMetrics(pageInfo);
	          String url1 = URLUtil.getUixURL(request, response, context, 
	                        request.getContextPath()+request.getServletPath() +"/" + "bam/dataOutboundSessionAddTarget", null, null);
	          return new PageForward(url1, true);
	        }
	        // On a refused submit the page renders again with the message that
	        // processAddMetricsPage left in the cache. The message is an empty string when none
	        // was stored.
	        request.setAttribute("errorOccurred", Boolean.TRUE);
	        String _errMesg = "";
	        if(cacheData.get(ERROR_MESG) != null)
	         _errMesg = (String)cacheData.get(ERROR_MESG);
	        request.setAttribute("errorMsg", _errMesg);
	      }
	      else if (eventName.equals("cancelMetrics")) {
	        // Cancel clears the cache as a save does, but nothing is stored in the numbered
	        // session entries.
	        doAddMetrics(pageInfo);
                String url1 = URLUtil.getUixURL(request, response, context, 
                        request.getContextPath()+request.getServletPath() +"/" + "bam/dataOutboundSessionAddTarget", null, null);
	        return new PageForward(url1, true);
	      }
	      else if ("initializeTargetSelection".equals(eventName))
	      {
	        String lovUrl = request.getParameter("lovUrl");

	        // Builds the target selector URL. This is the only branch that sets pageForward, which
	        // is returned after the dispatch below.
	        pageForward = handleInitializeTargetSelection(pageInfo);
	      }
	      else if ("processSelectedTargets".equals(eventName))
	      {
	        String lovUrl = request.getParameter("lovUrl");

	        // Stores the target picked in the selector into the cache. Then it loads that target's
	        // metrics, so the order of these two calls matters.
	        handleProcessSelectedTargets(pageInfo);

	        handleAddMetrics(pageInfo);
	      }
	      else if ("handleLaunch".equals(eventName))
	      {
	        // Saves the current form choices into the cache before the browser leaves for the
	        // list-of-values page. Without this they would be lost on return.
	        processAddMetricsPage(pageInfo, false, "default", "default");

	        String lovUrl = request.getParameter("lovUrl");

	        // The redirect happens only for a relative URL or an http or https URL on this
	        // server's host name. Any other value falls through and the page renders again.
	        if (lovUrl != null && isLocalUrl(request, lovUrl)) {
	          return new PageForward(lovUrl, true);
	        }

	      }
	      else if ("selectAllMetric".equals(eventName))
	      {
	        // The select-all and select-none events rewrite only the metric or only the alert
	        // column. The other column keeps its posted values ("default").
	        processAddMetricsPage(pageInfo, false, "all", "default");
	      }
	      else if ("selectNoneMetric".equals(eventName))
	      {
	        processAddMetricsPage(pageInfo, false, "none", "default");
	      }
	      else if ("selectAllAlert".equals(eventName))
	      {
	        processAddMetricsPage(pageInfo, false, "default", "all");
	      }
	      else if ("selectNoneAlert".equals(eventName))
	      {
	        processAddMetricsPage(pageInfo, false, "default", "none");
	      }
	    }
	    else if (path.equals("bam/selectKeyValues")) {
	      if (eventName == null)
	      {
	        return super.handleEvent(pageInfo);
	      }

	      if (eventName.equals("search"))
	      {
	        // Copies the five search fields and the target-name search field into request
	        // attributes, with null turned into "", so the rendered page shows them again.
	        for (int i = 0; i < 5; ++i)
	        {
	          String searchName = request.getParameter("searchName" + i);
	          if (m_log.isDebugEnabled()) {
	            m_log.debug("searchName=" + searchName);
	          }
	          if (searchName == null)
	          {
	            searchName = "";
	          }
	          request.setAttribute("searchName" + i, searchName);
	        }
	        String searchTargetName = request.getParameter("searchTargetName");
	        if (m_log.isDebugEnabled()) {
	          m_log.debug("searchTargetName=" + searchTargetName);
	        }
	        if (searchTargetName == null)
	        {
	          searchTargetName = "";
	        }
	        request.setAttribute("searchTargetName", searchTargetName);

	        // Dropping the key-values page state makes the search results and selections start
	        // fresh.
	        cacheData.remove("keyValuesPageUI");
	      }
	      else if ("selectValues".equals(eventName))
	      {
	        // Hands the chosen key values back to the calling page, then shows the closing page.
	        doSelectKeyValues(pageInfo);

	        return new PageForward("bam/closingPage");
	      }
	      else if ("cancelSelect".equals(eventName))
	      {
	      
	        cancelSelectValues(pageInfo);

	        return new PageForward("bam/closingPage");
	      }
	    }
	    else
	    {
	      m_log.error("Invalid URL: No controller for corresponding path \"" + path + "\"");
	      throw new ServletException("Invalid URL: No controller for corresponding path \"" + path + "\"");
	    }

	    // Only the initializeTargetSelection branch leaves a forward here. Every other branch that
	    // gets this far renders through the base handler.
	    if (pageForward != null) {
	      return pageForward;
	    }

	    return super.handleEvent(pageInfo);
    }
    catch (Throwable exception) {
      	m_log.error("Fatal Error! Caught unexpected exception", exception);
      	String message = "error!";
      
      	//throw an exception so that it can be caught by the top-level, common error handler       
      	throw new ServletException(message);
    }
  }

  private static boolean isLocalUrl(HttpServletRequest request, String url)
  {
    try {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if (scheme == null && uri.getRawAuthority() == null) {
        return true;
      }
      String host = uri.getHost();
      return host != null && host.equalsIgnoreCase(request.getServerName())
        && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    } catch (URISyntaxException e) {
      return false;
    }
  }

  /**
   * Clears the cache and forwards to the add-metrics page with empty properties and query
   * parameters, so no operation or counter is carried into the fresh page.
   */
  private PageForward handleCancelEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    BamMetrics.resetCachedObject(context, session, ADD_METRICS_CACHE);
    PageForward pageForward = new PageForward("bam/dataOutboundSessionAddMetrics");

    pageForward.setForwardProperties(new HashMap());
    pageForward.setForwardQueryParams(new HashMap());
    return pageForward;
  }

  /**
   * Configures the target selector for one target and returns a redirect to it. The selector's
   * return URL is the add-metrics page with the current page properties. Operation and counter
   * come from the page properties, or from the cache when those are blank, and are written back to
   * the cache so the return trip still knows which entry is being worked on.
   */
  private PageForward handleInitializeTargetSelection(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("AddMetrics.handleInitializeTargetSelection: IN");
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    Map pageProps = pageInfo.getProperties();
    String _operation = null;
    String _counter = null;
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null) 
      cacheData = new HashMap();
    if(cacheData.get("operation") != null)
        _operation = (String)cacheData.get("operation");
    if(cacheData.get(COUNTER) != null)
        _counter = (String)cacheData.get(COUNTER);  
    
        
    TargetSelectionUIBean pageBean = new TargetSelectionUIBean();
    // Only one target may be picked, since the rest of the page works on a single target.
    pageBean.setAllowOnlySingleSelection(true);

    pageBean.setPreSelectOn(true);

    SearchParamBean searchBean = new SearchParamBean();

    pageBean.setSearchOnLoad(true);

    // Limits the selector to targets whose type has no disallow_template property equal to '1'.
    // This is the same filter that getSupportedTargetTypes applies to types.
    pageBean.setSqlToRestrictSelection("SELECT target_guid   FROM mgmt_targets  WHERE target_type NOT IN     ( SELECT target_type         FROM mgmt_type_properties        WHERE property_name='disallow_template'          AND property_value = '1') ");

    // The default search type. It is replaced below when an add-like fixes the type.
    searchBean.setTargetType("generic_service");

    pageBean.setSearchParamBean(searchBean);

    String[] suppTypes = getSupportedTargetTypes(request);
    pageBean.setTargetTypes(suppTypes);
    
    String operation = null;
    try{
    operation = (String)pageProps.get("operation");
    // A blank page property falls back to the cached value; a present one replaces the cached
    // value. The counter is handled the same way below.
    if (operation == null || operation.trim().length() == 0) {
      operation = _operation;
    }else{
      _operation = operation;
    }
        
    if (operation != null && operation.trim().length() > 0) {
      String s = (String)pageProps.get(COUNTER);
      if (s == null || s.trim().length() == 0) {
        s = _counter;
      }else{
        _counter = s;
      }
      // When the counter is missing from both sources, this throws NumberFormatException. The
      // catch below logs it, and the selector keeps its default settings.
      Integer ival = new Integer(s);
      int i = ival.intValue();
      HttpSession session = request.getSession();
      // Type of the numbered entry that the add-like copies from, saved there by
      // processAddMetricsPage.
      String targetType = (String)session.getAttribute("targetType" + i);

      // An add-like offers only targets of the same type as the entry it copies. The type search
      // is fixed and the all-types choice is hidden.
      if (operation.equals("addLike")) {
        searchBean.setTargetType(targetType);
        pageBean.setSearchParamBean(searchBean);
        String[] suppType = new String[1];
        suppType[0] = targetType;
        pageBean.setTargetTypes(suppType);
        pageBean.setShowAllTargetType(false);
      }
    }
    }catch(Exception e){
    	m_log.error(e,e);
    }
    String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "bam/dataOutboundSessionAddMetrics"), pageProps, null);

    pageBean.setReturnURL(returnURL);
    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, pageBean);
    request.setAttribute("targetselectionURL", targetSelectionURL); 
    
    request.setAttribute("nodeValue", "okNode");
    if (m_log.isDebugEnabled()) {
      m_log.debug("AddMetrics.handleInitializeTargetSelection: OUT");
    }
    // Persists operation and counter whether or not they changed, so handleProcessSelectedTargets
    // and prepareData can read them after the selector returns.
    cacheData.put("operation", _operation);
    cacheData.put(COUNTER, _counter);
    BamMetrics.setCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE,cacheData,Long.MAX_VALUE);

    return new PageForward(targetSelectionURL, true);
  }

  /**
   * Reads the selector's result and records the chosen target in the cache as GENERAL_TYPE and
   * GENERAL_NAME. handleAddMetrics, getMetricsInfo, processAddMetricsPage and prepareData all read
   * those keys. The cache is written only when a target type was returned.
   */
  private void handleProcessSelectedTargets(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("AddMetrics.handleProcessSelectedTargets: IN");
    }
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map pageProps = pageInfo.getProperties();
    String _operation = null;
    String _counter = null;
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null) 
        cacheData = new HashMap();
    if(cacheData.get("operation") != null)
        _operation = (String)cacheData.get("operation");
    if(cacheData.get(COUNTER) != null)
        _counter = (String)cacheData.get(COUNTER);  
   
    String targetName = null;
    String targetType = null;

    TargetSelectionUIBean pageBean = TargetSelectionUtil.getTargetSelectionUIBean(request);
    if (pageBean != null) {
      ArrayList selTargets = pageBean.getSelectedTargets();

      // The selector allows one target, so the loop leaves the last (normally only) selection in
      // targetName and targetType. With no selection both stay null.
      for (int i = 0; i < selTargets.size(); ++i) {
        SelectedTarget selTarget = (SelectedTarget)selTargets.get(i);
        targetName = selTarget.getTargetName();
        targetType = selTarget.getTargetType();
      }
    }
    
    if (targetName != null && targetName.trim().length() > 0) {
      
      
      request.setAttribute("selectedTarget", targetName);
      request.setAttribute("showBatch", Boolean.TRUE);
    } else {
      request.setAttribute("selectedTarget", "(No Target Selected)");
    }
    // With no type selected, the cache is left as it was and the page shows that no target is
    // selected.
    if (targetType != null && targetType.trim().length() > 0) {
         
          if(cacheData == null) 
            cacheData = new HashMap();
          cacheData.put("GENERAL_TYPE", targetType);
          cacheData.put("GENERAL_NAME",targetName);

          String operation = null;
          try{
            operation = (String)pageProps.get("operation");
            if (operation == null || operation.trim().length() == 0) {
              operation = _operation;
            }else{
              _operation = operation;
            }
                
            if (operation != null && operation.trim().length() > 0) {
              String s = (String)pageProps.get(COUNTER);
              if (s == null || s.trim().length() == 0) {
                s = _counter;
              }else{
                _counter = s;
              }
              Integer ival = new Integer(s);
            
              int i = ival.intValue();
               HttpSession session1 = request.getSession();
              String oldTargetName = (String)session1.getAttribute("targetName" + i);
              HashMap sendMetricAlert = (HashMap)session1.getAttribute("sendMetricAlert" + i);
              HashMap userInputMap = (HashMap)session1.getAttribute("userInputMap" + i);

              // An add-like copies the earlier entry's send flags, target name and user input into
              // the cache so the new target starts from those choices. An edit copies nothing
              // here; prepareData does that.
              if (operation.equals("addLike")) {
                cacheData.put(SEND_METRIC_ALERT, sendMetricAlert);
                cacheData.put(OLD_TGT_NAME,oldTargetName);
                cacheData.put(USER_INPUT_MAP,userInputMap);
              }
            }
          }catch(Exception e){
            	m_log.error(e,e);
          }
          cacheData.put("operation", _operation);
          cacheData.put(COUNTER, _counter);
         
          BamMetrics.setCachedObject(((ServletContext)context),((HttpSession)session), ADD_METRICS_CACHE,cacheData,Long.MAX_VALUE);
    }

    request.setAttribute("nodeValue", "okNode");
  }

  
  /**
   * Runs before each render. It sets the help topic, setup tabs, page title and selected-target
   * attributes, and it creates the page bean for the add-metrics or key-values page. Operation and
   * counter follow the same page-property-then-cache fallback as the other handlers and are
   * written back to the cache at the end. The closing page returns early without touching the
   * cache.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String _operation = null;
    String _counter = null;
    String _targetName = null;
    
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null) 
      cacheData = new HashMap();
    if(cacheData.get("operation") != null)
      _operation = (String)cacheData.get("operation");
    if(cacheData.get(COUNTER) != null)
      _counter = (String)cacheData.get(COUNTER);
    if(cacheData.get("GENERAL_NAME") != null)
      _targetName = (String)cacheData.get("GENERAL_NAME");  
    

    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
    ResourceBundle rb1 = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String pageName = pageInfo.getPath();
    String fileName = pageInfo.getFileName();

    if (pageInfo.getFileName().equals("bam/closingPage")) {
      return super.prepareData(pageInfo);
    }

    Link[] links = AdminData.getSetupTabs(request);
    request.setAttribute("setupLinks", links);

    if (fileName.equals("bam/selectKeyValues")) {
      Help.setHelpTopic(request, "exchange_gc_cs_outbound_create_targets_add");

      // The key-values page reads its table from this bean through the request attribute
      // "selectKeyValues".
      request.setAttribute("selectKeyValues", new SelectKeyValues(pageInfo));
    }
    else if (fileName.equals("bam/dataOutboundSessionAddMetrics")) {
      Help.setHelpTopic(request, "exchange_gc_cs_outbound_create_targets_add");
      if (m_log.isDebugEnabled()) {
        m_log.debug("Going to the dataOuboundMetricsAddMetrics page");
      }

      request.setAttribute("addMetrics", new BamAddMetrics(pageInfo));
      // Read right after the BamAddMetrics bean is constructed. The value 1 is checked below for
      // the add-like mismatch message.
      int noMatch = BamAddMetrics.noMatch;
      

      String title = rb.getString("SELECT_TARGETS") + ": " + rb.getString("ADD_TARGET");
      request.setAttribute("title", title);
      request.setAttribute("metricTitle", MntrUtil.getFormattedPageTitle(request, title));

      // A target chosen in the selector, kept in the cache, takes priority here. The edit branch
      // below may replace it with the entry's own target.
      if (_targetName != null && _targetName.trim().length() > 0) {
        request.setAttribute("selectedTarget", _targetName);
        request.setAttribute("showBatch", Boolean.TRUE);
      } else {
        request.setAttribute("selectedTarget", "(" + rb.getString("NO_TARGET_SELECTED") + ")");
      }

      Map pageProps = pageInfo.getProperties();
      String operation = null;
      try{
      operation = (String)pageProps.get("operation");
      if (operation == null || operation.trim().length() == 0) {
        operation = _operation;
      }else{
         _operation = operation;
      }
            
      if (operation != null && operation.trim().length() > 0) {
        String s = (String)pageProps.get(COUNTER);
        if (s == null || s.trim().length() == 0) {
          s = _counter;
        }else{
          _counter = s;
        }
        Integer ival = new Integer(s);
        int i = ival.intValue();
        HttpSession session = request.getSession();
        String targetName = (String)session.getAttribute("targetName" + i);
        String targetType = (String)session.getAttribute("targetType" + i);
        HashMap sendMetricAlert = (HashMap)session.getAttribute("sendMetricAlert" + i);
        HashMap userInputMap = (HashMap)session.getAttribute("userInputMap" + i);

        if (m_log.isDebugEnabled()) {
          m_log.debug("prepareData:targetName" + targetName);
          m_log.debug("prepareData:targetType" + targetType);
        }

        // For add-like, the title names the copied entry's target by display name and type label.
        // Both are looked up with a pooled connection that is closed in the finally block even
        // when a lookup throws.
        if (operation.equals("addLike")) {
          ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

          OracleConnection conn = null;
          try {
            conn = (OracleConnection)connSrv.getConnection(request);
          } catch (Exception e) {
            m_log.error(e,e);
          }

          String targetTypeLabel = null;
          String targetNameLabel = null;
          try {
            targetTypeLabel = Target.getTargetTypeLabel(targetType, conn);
            byte[] targetGuid = Target.getTargetGuid(targetName, targetType, conn);
            targetNameLabel = Target.getTargetDisplayName(targetGuid, conn);
          } finally {
            try {
              if (conn != null) conn.close();
            } catch (SQLException e) {
              m_log.error(e,e);
            }
          }

          // The mismatch message appears only after a new target has been picked and the bean
          // reported that some copied choices do not match that target's metrics.
          if (_targetName != null && _targetName.trim().length() > 0 && noMatch == 1) {
            if (m_log.isDebugEnabled()) {
              m_log.debug("Some metrics or alerts do not match the selections for the original target.");
            }
            request.setAttribute("errorOccurred", Boolean.TRUE);
            request.setAttribute("errorMsg", rb.getString("ADD_LIKE_MISMATCH"));
          }

          title = rb.getString("SELECT_TARGETS") + ": " + rb.getString("ADD_LIKE1") + " " + targetNameLabel + " (" + targetTypeLabel + ")";
          request.setAttribute("title", title);
          request.setAttribute("metricTitle", MntrUtil.getFormattedPageTitle(request, title));
        }

        // For edit, the counter is stored under "edit.counter". processAddMetricsPage then
        // overwrites entry i instead of appending a new one, and doAddMetrics removes the key
        // afterwards.
        if (operation.equals("edit")) {
          title = rb.getString("SELECT_TARGETS") + ": " + rb1.getString("EDIT") + " " + targetName;
          request.setAttribute("title", title);
          request.setAttribute("metricTitle", MntrUtil.getFormattedPageTitle(request, title));
      	  session.setAttribute("edit.counter",ival);
          if (targetName != null && targetName.trim().length() > 0) {
            request.setAttribute("selectedTarget", targetName);
            request.setAttribute("showBatch", Boolean.TRUE);
          } else {
            request.setAttribute("selectedTarget", rb.getString("NO_TARGET_SELECTED"));
          }

          // Loads the entry's target, send flags and user input into the cache so the page opens
          // with the saved choices.
          if (targetType != null && targetType.trim().length() > 0) {
            if(cacheData == null) 
                cacheData = new HashMap();
            cacheData.put("GENERAL_TYPE", targetType);
            cacheData.put("GENERAL_NAME", targetName);
            cacheData.put(SEND_METRIC_ALERT, sendMetricAlert);
            cacheData.put(USER_INPUT_MAP,userInputMap);
          }

          request.setAttribute("nodeValue", "okNode");
        }

        
      }
      }catch(Exception e){
    	  m_log.error(e,e);
      }
    }
    // Written on every non-closing render, so operation and counter stay set until doAddMetrics or
    // handleCancelEvent clears the cache.
    cacheData.put("operation", _operation);
    cacheData.put(COUNTER, _counter);
    BamMetrics.setCachedObject(((ServletContext)context),((HttpSession)request.getSession()), ADD_METRICS_CACHE,cacheData,Long.MAX_VALUE);
    
    return super.prepareData(pageInfo);
  }

  /**
   * Returns the distinct target types present in mgmt_targets, minus those whose disallow_template
   * property is '1'. On any error, the error is logged and the types read so far are returned,
   * possibly as an empty array. The connection, statement and result set are closed in every case.
   */
  private String[] getSupportedTargetTypes(HttpServletRequest request)
  {
    ArrayList types = new ArrayList();

    ServletContext context = request.getSession().getServletContext();
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    String targetType = "";
    try
    {
      conn = connSrc.getConnection(request);

      stmt = conn.prepareStatement("SELECT DISTINCT target_type   FROM mgmt_targets WHERE target_type NOT IN        ( SELECT target_type            FROM mgmt_type_properties           WHERE property_name='disallow_template'             AND property_value='1') ");

      result = stmt.executeQuery();

      if (result != null)
      {
        while (result.next()) {
          targetType = result.getString("target_type");
          types.add(targetType);
        }
      }
    } catch (Exception e) {
      m_log.error("Non-fatal Error getting target types " + " that don't support templates: " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    String[] typesList = new String[types.size()];
    typesList = (String[])types.toArray(typesList);

    return typesList;
  }

  /**
   * Makes sure the per-type maps exist in the cache and fills TYPE_ALL_METRICS_MAP for the
   * selected type when it is missing. The metric list is therefore fetched once per type while the
   * cache lives. Returns early when there is no cache, and flags validationFailed and
   * noMetricsAvailable when the type has no metrics, which stops handleEvent's redirect.
   */
  private static void handleAddMetrics(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("pageInfo=" + pageInfo);
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null)
      return;
    String targetType = (String)cacheData.get("GENERAL_TYPE");
    HashMap typeAllMetricsMap = (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
    HashMap metricLabelMap = (HashMap)cacheData.get("METRIC_LABEL_MAP");
    HashMap metricKeyColMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
    if(typeAllMetricsMap == null){
      typeAllMetricsMap = new HashMap();
      cacheData.put("TYPE_ALL_METRICS_MAP",typeAllMetricsMap);
    }
    if(metricLabelMap == null){
      metricLabelMap = new HashMap();
      cacheData.put("METRIC_LABEL_MAP",metricLabelMap);
    }
    if(metricKeyColMap == null){
      metricKeyColMap = new HashMap();
      cacheData.put("METRIC_KEY_COLUMN_MAP",metricKeyColMap);
    }
    // GENERAL_TYPE may be null. HashMap accepts a null key, so the lookup and the put below still
    // work.
    ArrayList allMetrics = (ArrayList)typeAllMetricsMap.get(targetType);

    if (allMetrics == null) {
      allMetrics = getMetricsInfo(pageInfo.getServletContext(), request, cacheData, true);
      if (typeAllMetricsMap == null) {
        typeAllMetricsMap = new HashMap();
        cacheData.put("TYPE_ALL_METRICS_MAP",typeAllMetricsMap);
      }
      typeAllMetricsMap.put(targetType, allMetrics);
    }
    if (allMetrics.size() == 0) {
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noMetricsAvailable", Boolean.TRUE);
      m_log.debug("no metrics got");
      return;
    }
    
    // Creates an empty selected-metrics list per type the first time the type is seen. An existing
    // list is kept as is.
    HashMap typeSelectedMetricsMap = (HashMap)cacheData.get("TYPE_SELECTED_METRICS_MAP");
    if (typeSelectedMetricsMap == null) {
      typeSelectedMetricsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_METRICS_MAP",typeSelectedMetricsMap);
    }

    ArrayList selectedMetrics = (ArrayList)typeSelectedMetricsMap.get(targetType);
    if (selectedMetrics == null) {
      selectedMetrics = new ArrayList();
      typeSelectedMetricsMap.put(targetType, selectedMetrics);
    }
  }

  /**
   * Calls the stored procedure mgmt_preferences.get_metrics_for_rule with the target type and a
   * one-element array holding GENERAL_NAME, and reads back two cursors. Rows from the first cursor
   * give the returned list of "metric|column" strings. Rows from both cursors fill the label and
   * key-column maps keyed "type|metric|column". Rows from the second cursor fill a renderable-flag
   * map stored in the cache and the session. The allTargets argument does not change the result.
   */
  protected static ArrayList getMetricsInfo(ServletContext context, HttpServletRequest request, HashMap cacheData, boolean allTargets)
  {
    String targetType = (String)cacheData.get("GENERAL_TYPE");
    HashMap typeAllMetricsMap = (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
    HashMap metricLabelMap = (HashMap)cacheData.get("METRIC_LABEL_MAP");
    HashMap metricKeyColMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
    HashMap renderableKeyColMap = new HashMap();
    if(typeAllMetricsMap == null) typeAllMetricsMap = new HashMap();
    if(metricLabelMap == null) metricLabelMap = new HashMap();
    if(metricKeyColMap == null) metricKeyColMap = new HashMap();
    ArrayList typeMetrics = new ArrayList();
    // The maps are put back even when they already existed, so the cache always holds the objects
    // that are filled below.
    cacheData.put("TYPE_ALL_METRICS_MAP",typeAllMetricsMap);
    cacheData.put("METRIC_LABEL_MAP",metricLabelMap);
    cacheData.put("METRIC_KEY_COLUMN_MAP",metricKeyColMap);
    cacheData.put("RENDERABLE_KEY_COLUMN_MAP",renderableKeyColMap);
    String[] targetNamesArray = new String[1];
    targetNamesArray[0] = (String)cacheData.get("GENERAL_NAME");

    if (m_log.isDebugEnabled()) {
      m_log.debug("targetNamesArray.length=" + targetNamesArray.length);
    }
    ArrayList allMetrics = new ArrayList();

    long startTime = 0L; long endTime = 0L;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result0 = null;
    ResultSet result1 = null;
    Exception ex = null;
    try
    {
      String query = "begin mgmt_preferences.get_metrics_for_rule(?,?,?,?); end; ";

      if (m_log.isDebugEnabled()) {
        m_log.debug("Query: " + query);
      }

      conn = (OracleConnection)connSrv.getConnection(request);

      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetType);

      // Names the database collection type that carries the target-name array into parameter 2.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

      ARRAY newArray = new ARRAY(desc, conn, targetNamesArray);

      stmt.setARRAY(2, newArray);
      // Both out parameters are read with getCursor below, one per result set.
      stmt.registerOutParameter(3, -10);
      stmt.registerOutParameter(4, -10);

      stmt.execute();

      result0 = (ResultSet)stmt.getCursor(3);
      result1 = (ResultSet)stmt.getCursor(4);

      // The same column handling serves both cursors; idx decides whether a row feeds the metric
      // list or the renderable-flag map.
      ResultSet[] results = { result0, result1 };
      for (int idx = 0; idx <= 1; ++idx) {
        ResultSet result = results[idx];

        int mnIndex = result.findColumn("metric_name");
        int mnlIndex = result.findColumn("metric_label");
        int mcIndex = result.findColumn("metric_column");
        int mclIndex = result.findColumn("column_label");
        int kcIndex = result.findColumn("key_column");

        int mnlNLSIdIndex = result.findColumn("metric_label_nlsid");
        int mclNLSIdIndex = result.findColumn("column_label_nlsid");

        while (result.next()) {
          String mnName = result.getString(mnIndex);
          String mnLabel = result.getString(mnlIndex);
          String mnLabelNLSId = result.getString(mnlNLSIdIndex);
          String mcName = result.getString(mcIndex);
          String mcLabel = result.getString(mclIndex);
          String mcLabelNLSId = result.getString(mclNLSIdIndex);
          String keyColumn = result.getString(kcIndex);

          int isRenderable = result.getInt("is_renderable");

          // The Response metric's Status column is left out of both the list and the maps. The
          // continue runs whether or not debug logging is on.
          if ((mnName.equals("Response")) && (mcName.equals("Status")))
          {
            if (!m_log.isDebugEnabled()) continue; m_log.debug("response metric found, skipping ...");

            continue;
          }

          // A localized label is preferred. A blank label falls back to the raw metric or column
          // name, so every entry gets some label.
          mnLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, mnLabel, mnLabelNLSId);

          if ((mnLabel == null) || (mnLabel.trim().length() == 0)) {
            mnLabel = mnName;
          }
          mcLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, mcLabel, mcLabelNLSId);

          if ((mcLabel == null) || (mcLabel.trim().length() == 0)) {
            mcLabel = mcName;
          }
          if ((keyColumn == null) || (keyColumn.trim().length() == 0)) {
            keyColumn = "";
          }
          // For type t, metric m and column c the map key is "t|m|c", while the list entry below
          // is "m|c". processAddMetricsPage later splits that entry at its first '|'.
          String metricIdWithTypeStr = targetType + "|" + mnName + "|" + mcName;
          String metricLabelStr = mcLabel;

          metricLabelMap.put(metricIdWithTypeStr, metricLabelStr);
          metricKeyColMap.put(metricIdWithTypeStr, keyColumn);

          // A metric column that appears in several rows of the first cursor is listed once.
          if (idx == 0) {
            if (allMetrics.contains(mnName + "|" + mcName))
              continue;
            allMetrics.add(mnName + "|" + mcName);

          }
          else if (idx == 1) {
            // Once a flag is stored for a key, a later non-zero flag is ignored but a later zero
            // replaces it. For example, flags 1 then 0 store 0, while 0 then 1 keep 0, so any zero
            // wins.
            Integer oldValue = (Integer)renderableKeyColMap.get(metricIdWithTypeStr);

            if ((oldValue != null) && (isRenderable != 0))
            {
              continue;
            }
            renderableKeyColMap.put(metricIdWithTypeStr, new Integer(isRenderable));
          }
        }
      }

      // Kept in the session as well as the cache, under the attribute name "renderableKeyColMap".
      HttpSession session = request.getSession(true);
      session.setAttribute("renderableKeyColMap", renderableKeyColMap);
      endTime = System.currentTimeMillis();
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally {
      JDBCUtil.close(result0);
      JDBCUtil.close(result1);
      JDBCUtil.close(conn, stmt);
    }

    // After a SQL error, the page is flagged invalid with the driver's message, and the metrics
    // gathered before the error are still returned.
    if (ex != null) {
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("internalError", ex.getMessage());
      return allMetrics;
    }

    return allMetrics;
    
  }

  /**
   * Reads the posted metric table rows "addMetrics:*:i" for i below "addMetrics:length". It fills
   * parallel lists of chosen metrics, labels, send types and key values, and updates the
   * per-metric send-flag and user-input maps in the cache. metricChoice and alertChoice are
   * "default" (use the posted checkbox), "all" or "none". With submit true and no warning, the
   * lists are saved as numbered session entry count. The return value is 1 only for a submit with
   * a warning; otherwise it is 0.
   */
  private static int processAddMetricsPage(PageInfo pageInfo, boolean submit, String metricChoice, String alertChoice)
  {
    int warn = 0;

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String _targetType = null;
    String _targetName = null;
    String _errMesg = null;
    
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null) 
      cacheData = new HashMap();
    
    if(cacheData.get("GENERAL_TYPE") != null)
      _targetType = (String)cacheData.get("GENERAL_TYPE");
    
    if(cacheData.get("GENERAL_NAME") != null)
    _targetName = (String)cacheData.get("GENERAL_NAME");
    
    String _onlyAlerts = "Yes";
    String _onlyMetrics = "Yes";
    Boolean _firstTime = null;
    // The outbound-session cache holds firstTime, onlyMetrics and onlyAlerts. These are updated
    // only on submit.
    HashMap cacheDataBam = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), "osessionCache"));
    if(cacheDataBam == null) 
         cacheDataBam = new HashMap();
    if(cacheDataBam.get("firstTime") != null)
        _firstTime = (Boolean)cacheDataBam.get("firstTime");
       
    if (submit) {
       	// On the first submit of a session both flags start at "Yes". Later submits start from the
       	// stored values. A row that sends metrics sets both flags to "No" below.
       	if(_firstTime){
       	    _onlyMetrics = "Yes";
       	    _onlyAlerts = "Yes";
       	    _firstTime = new Boolean(false); 
       	}else{
       	    if(cacheDataBam.get("onlyAlerts") != null)
          		_onlyAlerts = (String)cacheDataBam.get("onlyAlerts");
          	if(cacheDataBam.get("onlyMetrics") != null)
          		_onlyMetrics = (String)cacheDataBam.get("onlyMetrics");
       	}
    }
    
    if(cacheData == null) 
      return 0;

    // Created once per cache with sort column 0 in ascending order. The lists below are kept
    // inside it.
    HashMap addMetricsPageUI = (HashMap)cacheData.get("addMetricsPageUI");
    if (addMetricsPageUI == null) {
      addMetricsPageUI = new HashMap();
      addMetricsPageUI.put("sortColIndex", new Integer(0));
      addMetricsPageUI.put("sortAscending", new Boolean(true));
      cacheData.put("addMetricsPageUI",addMetricsPageUI);
    }

    ArrayList metricsToAdd = (ArrayList)addMetricsPageUI.get("metricsToAdd");
    ArrayList metricsType = new ArrayList();

    ArrayList keyValuesToAdd = new ArrayList();
    ArrayList metricsLabel = new ArrayList();
    if (metricsToAdd == null) {
      metricsToAdd = new ArrayList();
      addMetricsPageUI.put("metricsToAdd", metricsToAdd);
    }
    // Cleared on every call, so the lists describe only the rows in the current post.
    metricsToAdd.clear();
    metricsLabel.clear();

    HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");

    if (userInputMap == null) {
      userInputMap = new HashMap();
      addMetricsPageUI.put("userInputMap", userInputMap);
    }

    String targetType = (String)cacheData.get("GENERAL_TYPE");

    String targetName = (String)cacheData.get("GENERAL_NAME");

    int length = 0;
    String lengthStr = request.getParameter("addMetrics:length");

    if ((lengthStr != null) && (lengthStr.length() > 0)) {
      length = Integer.parseInt(lengthStr);
    }

    HashMap sendMetricAlert = (HashMap)addMetricsPageUI.get("sendMetricAlert");

    if (sendMetricAlert == null) {
      sendMetricAlert = new HashMap();
      addMetricsPageUI.put("sendMetricAlert", sendMetricAlert);
    }

    int chosen = 0;
    for (int i = 0; i < length; ++i) {
      String selected = request.getParameter("addMetrics:selected:" + i);

      String metricNameColumn = request.getParameter("addMetrics:metric:" + i);
      

      String label = request.getParameter("addMetrics:label:" + i);
      String sMetric = request.getParameter("addMetrics:sMetric:" + i);
      String sAlert = request.getParameter("addMetrics:sAlert:" + i);

      if (m_log.isDebugEnabled()) {
        m_log.debug("metricChoice=" + metricChoice + "alertChoice=" + alertChoice);
      }

      HashMap sendMA = new HashMap();

      // Send flags are keyed "type|name|metric|column". Each posted row gets a new map, which
      // replaces the one from an earlier post.
      sendMetricAlert.put(targetType + "|" + targetName + "|" + metricNameColumn, sendMA);

      // "default" copies the posted value or stores "false" when the box was unchecked. "none" and
      // "all" force "false" or "true" for every row.
      if (metricChoice.equals("default")) {
        if (sMetric != null) {
          sendMA.put("sendMetric", sMetric);
        }
        else
          sendMA.put("sendMetric", "false");
      }
      else if (metricChoice.equals("none")) {
        sendMA.put("sendMetric", "false");
      }
      else if (metricChoice.equals("all")) {
        sendMA.put("sendMetric", "true");
      }

      if (alertChoice.equals("default")) {
        if (sAlert != null) {
          sendMA.put("sendAlert", sAlert);
        }
        else
          sendMA.put("sendAlert", "false");
      }
      else if (alertChoice.equals("none")) {
        sendMA.put("sendAlert", "false");
      }
      else if (alertChoice.equals("all")) {
        sendMA.put("sendAlert", "true");
      }

      // The classification uses the posted checkbox values, not the forced choice above. For
      // example, sMetric "true" with no sAlert gives "metrics" and chosen 1, while two blank boxes
      // give chosen 0 and no type entry.
      if ((sMetric != null) && (sMetric.trim().length() > 0) && (sAlert != null) && (sAlert.trim().length() > 0))
      {
        metricsType.add("both");
        _onlyAlerts = "No";
        _onlyMetrics = "No";
        chosen = 1;
      }
      else if ((sMetric != null) && (sMetric.trim().length() > 0)) {
        metricsType.add("metrics");
        _onlyAlerts = "No";
        _onlyMetrics = "No";
        chosen = 1;
      }
      else if ((sAlert != null) && (sAlert.trim().length() > 0)) {
        metricsType.add("alerts");
        chosen = 1;
      }
      else
      {
        chosen = 0;
      }

      // A chosen row adds its metric once. An unchosen row removes that metric and label if an
      // earlier row had added them.
      if (chosen == 1) {
        if (!metricsToAdd.contains(metricNameColumn)) {
          metricsToAdd.add(metricNameColumn);
          metricsLabel.add(label);
        }

      }
      else
      {
        metricsToAdd.remove(metricNameColumn);
        metricsLabel.remove(label);
      }

      HashMap userInput = new HashMap();

      // User input is keyed "type|metric|column" without the target name. A fresh map replaces any
      // earlier one.
      userInputMap.put(targetType + "|" + metricNameColumn, userInput);

      String keyValuesChoice = request.getParameter("addMetrics:keyValuesChoice:" + i);

      // A row with no key-value choice counts as "all".
      if ((keyValuesChoice == null) || (keyValuesChoice.trim().length() == 0)) {
        keyValuesChoice = "all";
      }
      // The availability row has no keys. Its choice becomes "avail", and a chosen row adds a
      // single space as its key value, so it matches neither branch below.
      if (metricNameColumn.equals("avail")) {
        keyValuesChoice = "avail";
        if (chosen == 1)
        {
          keyValuesToAdd.add(" ");
        }

      }

      userInput.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);

      String keyValuesField = request.getParameter("addMetrics:keyValuesField:" + i);

      if ((keyValuesField != null) && (keyValuesField.trim().length() > 0)) {
        userInput.put("METRIC_KEY_VALUES_FIELD", keyValuesField);

        // Key values typed for a row whose boxes are both clear, with "select" chosen, set the
        // warning that blocks a submit.
        if ((chosen == 0) && (keyValuesChoice.equals("select"))) {
          warn = 1;
          

        }

      }

      if (chosen == 1)
      {
        // With "select", the typed field is stored as it is, even when it is null.
        if (keyValuesChoice.equals("select")) {
          keyValuesToAdd.add(keyValuesField);
        }
        else if (keyValuesChoice.equals("all"))
        {
          String key_values = new String(" ");

          // Splits at the first '|', so "m|c" gives metric "m" and column "c".
          int sep = metricNameColumn.indexOf("|");
          String metricName = metricNameColumn.substring(0, sep);
          String metricColumn = metricNameColumn.substring(sep + 1);

          AllKeysBaseDB dataBean = null;
          try {
            // When no data bean can be built, the method returns 0 at once, before the cache, the
            // session or the osessionCache flags are written.
            dataBean = (AllKeysBaseDB)AllKeysBaseDB.construct(context, request, "database", _targetType, metricName, metricColumn, 8, DatabeanBase.getMode(context));

            if (dataBean == null) {
              if (m_log.isDebugEnabled()) {
                m_log.error("Databean not created!");
              }
              return 0;
            }
            String[] targetNamesArray = new String[1];

            targetNamesArray[0] = _targetName;

            // All five key parts and the target name are searched with the SQL wildcard "%", so
            // every key value of the target is fetched.
            String[] m_searchName = new String[5];
            String[] searchNames = new String[m_searchName.length];

            for (int k = 0; k < searchNames.length; ++k) {
              searchNames[k] = "%";
            }

            String searchTargetName = "%";

            dataBean.init(context, request, targetNamesArray, _targetType, metricName, metricColumn, searchNames, searchTargetName);
            try
            {
              dataBean.populate();
              AllKeysBaseDB.CompKeyData keyData = dataBean.getCompKeyData();
              HashSet set = new HashSet();

              while (keyData.next()) {
                String key_value = keyData.getKeyValue();
                String tName = keyData.getTargetName();
                String[] compKey = keyData.getCompKey();
                // A null key value or a key-and-target pair seen before is skipped, so each key
                // value is added once per target.
                if ((key_value == null) || (set.contains(key_value + "|" + tName))) continue; set.add(key_value + "|" + tName);
                String partialKeyValues = "";
                // Non-blank composite parts are joined with ';', then key values are joined with
                // ','. For example, parts "a","b",null,"" give "a;b". Starting from " ", the text
                // becomes " ,a;b", and a next key "c" makes it " ,a;b,c".
                for (int l = 0; l < 5; ++l) {
                  String partialKeyValue = compKey[l];
                  if (m_log.isDebugEnabled()) {
                    m_log.debug("  partialKeyValue " + l + "=" + partialKeyValue);
                  }
                  if ((partialKeyValue == null) || (partialKeyValue.trim().length() <= 0))
                    continue;
                  partialKeyValues = partialKeyValues + ";" + partialKeyValue;
                }

                if ((partialKeyValues != null) && (partialKeyValues.trim().length() > 0))
                {
                  key_value = partialKeyValues.substring(1);
                }

                key_values = key_values + "," + key_value;

                if (!m_log.isDebugEnabled()) continue; m_log.debug("key_values" + key_values);
              }
            }
            catch (Exception e) {
              if (m_log.isDebugEnabled()) {
                m_log.debug("No key_values found");
              }
            }

          }
          catch (Exception ce)
          {
            if (m_log.isDebugEnabled()) {
              m_log.debug("Error while constructing the data bean");
            }
          } finally {
            if (dataBean != null)
              dataBean.close();
          }
          // Drops the leading " ," so " ,a;b,c" becomes "a;b,c". When no key was found the string
          // stays a single space, whose length is 1, and is stored as is.
          if (key_values.length() > 1) {
            key_values = key_values.substring(2);
          }

          keyValuesToAdd.add(key_values);
        }

      }
    }

    // Saved only on submit, so selecting all, selecting none or launching a list of values does
    // not change the outbound-session flags.
    if (submit) {
    	cacheDataBam.put("firstTime", _firstTime);
        cacheDataBam.put("onlyMetrics", _onlyMetrics);
        cacheDataBam.put("onlyAlerts", _onlyAlerts);
      	BamMetrics.setCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), "osessionCache",cacheDataBam,Long.MAX_VALUE);
     
    }

    HttpSession session = request.getSession();

    for (int l = 0; l < keyValuesToAdd.size(); ++l) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("keyValuesToAdd.get(" + l + ")={" + keyValuesToAdd.get(l) + "}");
      }
    }
    
    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
    if (warn == 1)
    {
      _errMesg = rb.getString("KEY_CHECKBOX_MISMATCH");
    }
    
    // An empty selection replaces the key mismatch message and also counts as a warning. On a
    // non-submit call this only stores the message.
    if (metricsToAdd.size() == 0)
    {
     _errMesg = rb.getString("CHECKBOX_NOT_SELECTED");
      warn = 1;
    
    }

    if ((metricsToAdd.size() > 0) && (submit) && (warn == 0))
    {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

      OracleConnection conn = null;
      PreparedStatement pstmt = null;
      try {
        conn = (OracleConnection)connSrv.getConnection(request);
      } catch (Exception e) {
        m_log.error(e,e);
      }
      try {
        session = request.getSession(true);

        // The entry number comes from the counter. An edit reuses its own number from
        // "edit.counter", which is removed here, and leaves the counter as it was. For example,
        // counter 2 without an edit gives entry 3 and counter 3. Editing entry 2 with counter 3
        // writes entry 2 and keeps 3. With no counter, entry 1 is written and the counter becomes
        // 1.
        Integer ival = (Integer)session.getAttribute("SessionTrack.counter");
        Integer jval = (Integer)session.getAttribute("edit.counter");
        int count = 1;
        if(jval != null) {
          count = jval.intValue();
          session.removeAttribute("edit.counter");
        }else if (ival == null){
          ival = new Integer(1);
        }
        else {
          count = ival.intValue() + 1;
          ival = new Integer(count);
        }

        session.setAttribute("SessionTrack.counter", ival);

        // The nine numbered attributes written here form one entry. _sCreateTargetData's delete
        // removes and shifts all of them, and getTargetList and getMetricList read them back.
        session.setAttribute("targetName" + count, _targetName);
        session.setAttribute("targetType" + count, _targetType);
        session.setAttribute("metricsToAdd.size" + count, new Integer(metricsToAdd.size()));
        session.setAttribute("metricsToAdd" + count, metricsToAdd);
        session.setAttribute("metricsLabel" + count, metricsLabel);
        session.setAttribute("metricsType" + count, metricsType);
        session.setAttribute("keyValuesToAdd" + count, keyValuesToAdd);
        session.setAttribute("sendMetricAlert" + count, sendMetricAlert);
        session.setAttribute("userInputMap" + count, userInputMap);
       }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
      }

      try
      {
        if (pstmt != null) {
          pstmt.close();
          pstmt = null;
        }
        if (conn != null) {
          conn.close();
          conn = null;
        }
      }
      catch (Exception e) {
        m_log.error(e.getMessage(), e);
      }
    }
    // Written on every call, so a null here clears a message left by an earlier post.
    cacheData.put("errorMesg",_errMesg);
    BamMetrics.setCachedObject(((ServletContext)context),((HttpSession)session), ADD_METRICS_CACHE,cacheData,Long.MAX_VALUE);
    
    // Only a refused submit returns 1; handleEvent then shows the stored message instead of
    // redirecting.
    if ((submit) && (warn == 1)) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("warning = " + warn);
      }
      warn = 0;
      return 1;
    }

    return 0;
  }

  /**
   * Ends the add-metrics work after a save or a cancel. It resets the cache, the choice fields and
   * the sort, paging and edit-counter session attributes. When no cache exists, it returns before
   * clearing anything.
   */
  private static void doAddMetrics(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null)
      return;
    if (m_log.isDebugEnabled()) {
     m_log.debug("Clear the cache data");
    }
    BamMetrics.resetCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE);

    metricChoice = "none";
    alertChoice = "none";
    HttpSession session = request.getSession();
    session.removeAttribute("state");
    session.removeAttribute("event");
    session.removeAttribute("strValue");
    session.removeAttribute("edit.counter");
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData=" + cacheData);
    }

  }

  /**
   * For the key-values page, it adds six named properties from the candidates to the base
   * filtering result, but only when they are non-empty. Every other page gets the base filtering
   * alone.
   */
  public Map filterPageProperties(String pageName, Map candidateProps)
    throws IllegalArgumentException
  {
    if (pageName.equals("bam/selectKeyValues"))
    {
      Map newProps = super.filterPageProperties(pageName, candidateProps);

      String targetName = (String)candidateProps.get("target");
      String targetType = (String)candidateProps.get("type");
      String metricName = (String)candidateProps.get("metric");
      String metricCol = (String)candidateProps.get("metricColumn");
      String returnUrl = (String)candidateProps.get("returnUrl");
      String singleSelection = (String)candidateProps.get("singleSelection");

      if ((targetName != null) && (targetName.length() > 0)) {
        newProps.put("target", targetName);
      }
      if ((targetType != null) && (targetType.length() > 0)) {
        newProps.put("type", targetType);
      }
      if ((metricName != null) && (metricName.length() > 0)) {
        newProps.put("metric", metricName);
      }
      if ((metricCol != null) && (metricCol.length() > 0)) {
        newProps.put("metricColumn", metricCol);
      }
      if ((returnUrl != null) && (returnUrl.length() > 0)) {
        newProps.put("returnUrl", returnUrl);
      }

      if ((singleSelection != null) && (singleSelection.length() > 0)) {
        newProps.put("singleSelection", singleSelection);
      }

      return newProps;
    }
    return super.filterPageProperties(pageName, candidateProps);
  }

  /**
   * Copies the search fields back into request attributes and keeps the chosen key values in
   * keyValuesPageUI across result pages. A single-select post replaces the whole selection with
   * the chosen row. A multi-select post adds checked rows and removes unchecked ones.
   */
  private static void processSelectKeyValuesPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null)
      return;
    for (int i = 0; i < 5; ++i)
    {
      String searchName = request.getParameter("searchName" + i);
      if (m_log.isDebugEnabled()) {
        m_log.debug("searchName=" + searchName);
      }
      if (searchName == null)
      {
        searchName = "";
      }
      request.setAttribute("searchName" + i, searchName);
    }
    String searchTargetName = request.getParameter("searchTargetName");
    if (m_log.isDebugEnabled()) {
      m_log.debug("searchTargetName=" + searchTargetName);
    }
    if (searchTargetName == null)
    {
      searchTargetName = "";
    }
    request.setAttribute("searchTargetName", searchTargetName);

    HashMap keyValuesPageUI = (HashMap)cacheData.get("keyValuesPageUI");
    if (keyValuesPageUI == null) {
      keyValuesPageUI = new HashMap();
      cacheData.put("keyValuesPageUI", keyValuesPageUI);
    }

    ArrayList keyValuesWithSelection = (ArrayList)keyValuesPageUI.get("keyValuesWithSelection");

    if (keyValuesWithSelection == null) {
      keyValuesWithSelection = new ArrayList();
      keyValuesPageUI.put("keyValuesWithSelection", keyValuesWithSelection);
    }

    // A non-numeric value is treated like no single selection, so the multi-select path runs.
    String singleSelect = request.getParameter("resultTable:selected");
    int singleSelectIndex = -1;
    if ((singleSelect != null) && (singleSelect.length() > 0)) {
      try {
        singleSelectIndex = Integer.parseInt(singleSelect);
      } catch (NumberFormatException ex) {
        singleSelectIndex = -1;
      }
    }
    if (singleSelectIndex != -1) {
      String keyValue = request.getParameter("resultTable:index:" + singleSelectIndex);

      if (keyValue != null) {
        keyValuesWithSelection.clear();
        keyValuesWithSelection.add(keyValue);
      }
    } else {
      int length = 0;
      String lengthStr = request.getParameter("resultTable:length");

      if (m_log.isDebugEnabled()) {
        m_log.debug("lengthStr=" + lengthStr);
      }

      if ((lengthStr != null) && (lengthStr.length() > 0)) {
        length = Integer.parseInt(lengthStr);
      }

      ArrayList selectedOnPage = new ArrayList();
      for (int i = 0; i < length; ++i) {
        String selected = request.getParameter("resultTable:selected:" + i);
        String keyValue = request.getParameter("resultTable:index:" + i);

        if (m_log.isDebugEnabled()) {
          m_log.debug("selected=" + selected);
          m_log.debug("keyValue=" + keyValue);
          m_log.debug("keyValuesWithSelection=" + keyValuesWithSelection);
        }

        if ((selected != null) && (selected.trim().length() > 0))
        {
          if (!keyValuesWithSelection.contains(keyValue)) {
            keyValuesWithSelection.add(keyValue);
          }

          selectedOnPage.add(keyValue);
        }
        else {
          // A value already checked in an earlier row of this post is not removed by a later
          // unchecked row. For example, rows "k1" checked and then "k1" unchecked leave "k1"
          // selected.
          if (selectedOnPage.contains(keyValue))
            continue;
          keyValuesWithSelection.remove(keyValue);
        }
      }
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData=" + cacheData);
    }
  }

  /**
   * Passes the selected key values, the metric column and the return URL back to the calling page
   * as an InterPageMessage appended to the return URL. The result is set as "CallingPageURL" for
   * the closing page. Nothing is set when the page state has no metricNameColumn. The key-values
   * state is removed from the cache at the end.
   */
  private static void doSelectKeyValues(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("pageInfo=" + pageInfo);
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null) 
      return;
    // The posted selections are merged first, so the message carries the choices from the last
    // page shown.
    processSelectKeyValuesPage(pageInfo);

    HashMap keyValuesPageUI = (HashMap)cacheData.get("keyValuesPageUI");
    if (keyValuesPageUI == null) {
      keyValuesPageUI = new HashMap();
      cacheData.put("keyValuesPageUI", keyValuesPageUI);
    }

    ArrayList keyValuesWithSelection = (ArrayList)keyValuesPageUI.get("keyValuesWithSelection");
    if (keyValuesWithSelection == null) {
      keyValuesWithSelection = new ArrayList();
    }

    String metricNameColumn = (String)keyValuesPageUI.get("metricNameColumn");
    if (metricNameColumn == null) {
      return;
    }

    String returnUrl = (String)keyValuesPageUI.get("returnUrl");
    if (returnUrl == null) {
      returnUrl = "";
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("metricNameColumn=" + metricNameColumn);
      m_log.debug("keyValuesWithSelection=" + keyValuesWithSelection);

      m_log.debug("returnUrl=" + returnUrl);
    }

    HashMap dataPassedBack = new HashMap();

    dataPassedBack.put("metricNameColumn", metricNameColumn);
    dataPassedBack.put("keyValuesWithSelection", keyValuesWithSelection);
    dataPassedBack.put("returnUrl", returnUrl);

    InterPageMessage ipm = new InterPageMessage();

    ipm.setBody(dataPassedBack);

    MessageManager mm = MessageManager.getInstance(request);

    // The message travels in the URL, so the calling page can read it without sharing this page's
    // cache entry.
    returnUrl = mm.appendToURL(returnUrl, ipm);

    ServletContext context = pageInfo.getServletContext();
    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/" ;

    String url = URLUtil.getURL(consoleServletPath + returnUrl, null);

    if (m_log.isDebugEnabled()) {
      m_log.debug("url=" + url);
    }

    request.setAttribute("CallingPageURL", url);

    cacheData.remove("keyValuesPageUI");
  }

  /**
   * Drops the key-values page state so the next opening of that page starts fresh. Nothing is
   * passed back.
   */
  private static void cancelSelectValues(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("pageInfo=" + pageInfo);
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)pageInfo.getServletContext()),((HttpSession)request.getSession()), ADD_METRICS_CACHE));
    if(cacheData == null) 
      return;
    cacheData.remove("keyValuesPageUI");
  }

  /**
   * Called before a sort or page change. It re-reads the form of whichever page posted, so choices
   * are kept across the reload. The add-metrics page keeps its posted checkbox values ("default").
   */
  private static void keepUserSelection(PageInfo pageInfo) {
    String fileName = pageInfo.getFileName();
    HttpServletRequest request = pageInfo.getServletRequest();
    if (m_log.isDebugEnabled()) {
      m_log.debug("fileName=" + fileName);
    }
    if ("bam/dataOutboundSessionAddMetrics".equals(fileName)) {
      processAddMetricsPage(pageInfo, false, "default", "default");
    }
    else if ("bam/selectKeyValues".equals(fileName))
      processSelectKeyValuesPage(pageInfo);
  }

  /**
   * Builds the rows of the target table from the numbered session entries. A "reSchedule" page
   * property sets up an edit of that session when no session name is cached yet. A "delete"
   * operation removes entry counter before the rows are built. Returns null when there are no
   * entries.
   */
  public static DataObject[] _sCreateTargetData(RenderingContext context, String namespace, String name)
  {
    DataObject[] data = null;
    Page page = BajaRenderingContext.getPage(context);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    String sessionName = null;
    HashMap cacheData = (HashMap)(BamMetrics.getCachedObject(((ServletContext)servletContext),((HttpSession)request.getSession()), "osessionCache"));
    if(cacheData == null) 
      cacheData = new HashMap();
    if(cacheData.get("sessionName") != null)
      sessionName = (String)cacheData.get("sessionName");

    try {
      String reScheduleSession = page.getProperty("reSchedule");
      if ((reScheduleSession != null) && (reScheduleSession.trim().length() > 0) && (sessionName == null)) {
        BamSessionEvents.setupSession(servletContext, request, "edit", reScheduleSession);
      }
    }
    catch (Exception e) {
    	m_log.error(e,e);
    }
    try
    {
      String operation = null;

      operation = page.getProperty("operation");
      if (operation != null) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("getTargetData:operation:" + operation);
        }

        // Removes entry i, moves each later entry j down to j-1, and lowers the counter by one.
        // For example, with entries 1 to 3, deleting 2 moves entry 3 to 2 and leaves the counter
        // at 2.
        if (operation.equals("delete")) {
          String s1 = page.getProperty("counter");
          Integer i1 = new Integer(s1);
          int i = i1.intValue();
          HttpSession session = request.getSession();
          Integer ival = (Integer)session.getAttribute("SessionTrack.counter");
          int cnt = ival.intValue();
          ival = new Integer(cnt - 1);

          session.setAttribute("SessionTrack.counter", ival);

          session.removeAttribute("targetName" + i);
          session.removeAttribute("targetType" + i);
          session.removeAttribute("metricsToAdd.size" + i);
          session.removeAttribute("metricsToAdd" + i);
          session.removeAttribute("metricsType" + i);
          session.removeAttribute("keyValuesToAdd" + i);
          session.removeAttribute("sendMetricAlert" + i);
          session.removeAttribute("userInputMap" + i);
          session.removeAttribute("metricsLabel" + i);

          for (int j = i + 1; j <= cnt; ++j) {
            String targetName = (String)session.getAttribute("targetName" + j);
            String targetType = (String)session.getAttribute("targetType" + j);
            Integer size = (Integer)session.getAttribute("metricsToAdd.size" + j);
            ArrayList metricsToAdd = (ArrayList)session.getAttribute("metricsToAdd" + j);

            ArrayList metricsLabel = (ArrayList)session.getAttribute("metricsLabel" + j);

            ArrayList metricsType = (ArrayList)session.getAttribute("metricsType" + j);
            ArrayList keyValuesToAdd = (ArrayList)session.getAttribute("keyValuesToAdd" + j);
            HashMap sendMetricAlert = (HashMap)session.getAttribute("sendMetricAlert" + j);
            HashMap userInputMap = (HashMap)session.getAttribute("userInputMap" + j);

            session.setAttribute("targetName" + (j - 1), targetName);
            session.setAttribute("targetType" + (j - 1), targetType);
            session.setAttribute("metricsToAdd.size" + (j - 1), size);
            session.setAttribute("metricsToAdd" + (j - 1), metricsToAdd);
            session.setAttribute("metricsLabel" + (j - 1), metricsLabel);
            session.setAttribute("metricsType" + (j - 1), metricsType);
            session.setAttribute("keyValuesToAdd" + (j - 1), keyValuesToAdd);
            session.setAttribute("sendMetricAlert" + (j - 1), sendMetricAlert);
            session.setAttribute("userInputMap" + (j - 1), userInputMap);

            session.removeAttribute("targetName" + j);
            session.removeAttribute("targetType" + j);
            session.removeAttribute("metricsToAdd.size" + j);
            session.removeAttribute("metricsToAdd" + j);
            session.removeAttribute("metricsLabel" + j);
            session.removeAttribute("metricsType" + j);
            session.removeAttribute("keyValuesToAdd" + j);
            session.removeAttribute("sendMetricAlert" + j);
            session.removeAttribute("userInputMap" + j);
          }

        }

      }

    }
    catch (Exception e)
    {
      m_log.error(e,e);
    }
    // Rows are built after any delete, so the table shows the entries that remain.
    ArrayList alTM = getTargetList(servletContext, request);

    if (alTM.isEmpty()) return null;

    data = new DataObject[alTM.size()];

    for (int j = 0; j < alTM.size(); ++j) {
      data[j] = ((DataObject)alTM.get(j));
    }

    return data;
  }

  /**
   * Builds one row per numbered entry from 1 to the counter. Each row holds the target's name and
   * type label, its metric count, and view, edit, add-like and delete URLs that carry the entry
   * number as the counter property. Any exception is logged, and the rows built so far are
   * returned.
   */
  public static ArrayList getTargetList(ServletContext ctx, HttpServletRequest req)
  {
    ArrayList data = new ArrayList();
    try
    {
      HttpSession session = req.getSession();
      Integer ival = (Integer)session.getAttribute("SessionTrack.counter");
      
      
      int cnt = 0;
      if (ival != null) {
        cnt = ival.intValue();
      }
      for (int i = 1; i <= cnt; ++i) {
        String targetName = (String)session.getAttribute("targetName" + i);
        String targetType = (String)session.getAttribute("targetType" + i);

        // A connection is taken from the pool for each entry and closed right after the type-label
        // lookup.
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ctx, ConnectionService.class.getName());

        OracleConnection conn = null;
        try {
          conn = (OracleConnection)connSrv.getConnection(req);
        } catch (Exception e) {
          m_log.error(e,e);
        }

        String targetTypeLabel = null;
        try {
          targetTypeLabel = Target.getTargetTypeLabel(targetType, conn);
        } finally {
          try {
            if (conn != null) conn.close();
          } catch (SQLException e) {
            m_log.error(e,e);
          }
        }

        Integer size = (Integer)session.getAttribute("metricsToAdd.size" + i);

        // The index found in the add-metrics page name is used to cut all three page names, so
        // each loses a prefix of that same length.
        int index = "bam/dataOutboundSessionAddMetrics".indexOf(47);
        String url1 = "bam/dataOutboundSessionAddMetrics".substring(index + 1);
        String url2 = "bam/dataOutboundSessionAddTarget".substring(index + 1);
        String url3 = "bam/dataOutboundSessionSetupView".substring(index + 1);
        

        Page newPage = new Page(url3);
        newPage.setProperty("operation", "view");
        newPage.setProperty(COUNTER, String.valueOf(i));
        String viewURL = PageUtil.getDestination(newPage);

        newPage = new Page(url1);
        newPage.setProperty("operation", "edit");
        newPage.setProperty(COUNTER, String.valueOf(i));
        String editURL = PageUtil.getDestination(newPage);

        newPage = new Page(url1);
        newPage.setProperty("operation", "addLike");
        newPage.setProperty(COUNTER, String.valueOf(i));
        String addLikeURL = PageUtil.getDestination(newPage);

        newPage = new Page(url2);
        newPage.setProperty("operation", "delete");
        newPage.setProperty(COUNTER, String.valueOf(i));
        String deleteURL = PageUtil.getDestination(newPage);
        
        

        TargetMetricObject tm = new TargetMetricObject(targetName, targetTypeLabel, size, viewURL, editURL, addLikeURL, deleteURL);

        data.add(tm);
      }
    }
    catch (Exception e) {
      m_log.error(e,e);
    }
    return data;
  }

  /**
   * Holds the rows last built by getTableData.
   */
  private static DataObject[] _TABLE_DATA = null;

  /**
   * Builds the target rows, which may run a pending delete, and wraps them unsorted.
   */
  public static DataObject getTableData(RenderingContext rc, String namespace, String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    _TABLE_DATA = _sCreateTargetData(rc, namespace, name);

    return new ArrayDataSet(_TABLE_DATA);
  }

  /**
   * When an event result exists and there are rows, it sorts a copy by the event's "value" column.
   * The direction comes from its "state" property. Without an event result the rows are returned
   * as built.
   */
  public static DataObject getSortedTableData(RenderingContext rc, String namespace, String name)
  {
    DataObject[] data = null;

    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(bc);
    DataObject[] tableData = _sCreateTargetData(rc, namespace, name);

    if (er != null && tableData != null) {
      // The array is copied so sorting does not reorder the rows as built.
      data = tableData.clone();
      Object state = er.getProperty("state");
      Object key = er.getProperty("value");
      Comparator comp = new DataObjectComparator(rc, key, "ascending".equals(state));

      try
      {
        Arrays.sort(data, comp);
      }
      catch (Exception e) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("Table is empty");
        }

      }

    }
    else {
      data = tableData;
    }
    return new ArrayDataSet(data);
  }

  /**
   * Orders rows by the value each row returns for one key, reversing the sign for descending
   * order.
   */
  private static final class DataObjectComparator
    implements Comparator
  {
    private final RenderingContext _context;
    private final Object _key;
    private final boolean _ascending;

    public DataObjectComparator(RenderingContext context, Object key, boolean ascending)
    {
      _context = context;
      _key = key;
      _ascending = ascending;
    }

    public int compare(Object o1, Object o2)
    {
      DataObject dob1 = (DataObject)o1;
      DataObject dob2 = (DataObject)o2;

      // The first value must be Comparable and non-null, or compare throws. The second value is
      // passed to compareTo unchecked.
      Comparable val1 = (Comparable)dob1.selectValue(_context, _key);
      Object val2 = dob2.selectValue(_context, _key);

      int comp = val1.compareTo(val2);

      // For values 2 and 5, compareTo gives a negative number, so 2 comes first when ascending and
      // last when descending.
      return (_ascending) ? comp : -comp;
    }
  }

  /**
   * Marks the page as sorting and records the column. The next state is "descending" when the
   * posted state was "ascending"; any other value, including none, gives "ascending".
   */
  public static EventResult doSortEvent(BajaContext bc, Page page, PageEvent event)
  {
    page.setProperty("operation", "sort");
    EventResult result = new EventResult(page);
    result.setProperty("value", event.getParameter("value"));

    Object state = event.getParameter("state");
    result.setProperty("state", "ascending".equals(state) ? "descending" : "ascending");

    return result;
  }

  public static DataObject getSortedColumnHeader(RenderingContext rc, String namespace, String name)
  {
    return _SORT_COLUMN_HEADER;
  }

  /**
   * Reports the sort state only for the column that the current event sorted. Every other column
   * gets null, so only one header shows a sort direction.
   */
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);

      if ((er != null) && (key.equals(er.getProperty("value")))) {
        return er.getProperty("state");
      }

      return null;
    }
  };

  /**
   * One row of the target table. selectValue answers seven fixed keys and returns null for any
   * other key.
   */
  private static final class TargetMetricObject
    implements DataObject
  {
    private final String _targetName;
    private final String _targetType;
    private final String _viewURL;
    private final String _editURL;
    private final String _addLikeURL;
    private final String _deleteURL;
    private final Integer _metrics;

    /**
     * The targetType argument holds the type's display label as built by getTargetList, and
     * metrics holds the count of chosen metrics.
     */
    public TargetMetricObject(String targetName, String targetType, Integer metrics, String viewURL, String editURL, String addLikeURL, String deleteURL)
    {
      _targetName = targetName;
      _targetType = targetType;
      _metrics = metrics;
      _viewURL = viewURL;
      _editURL = editURL;
      _addLikeURL = addLikeURL;
      _deleteURL = deleteURL;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      if ("targetName".equals(key)) {
        return _targetName;
      }
      if ("targetType".equals(key)) {
        return _targetType;
      }
      if ("metrics".equals(key)) {
        return _metrics;
      }
      if ("viewURL".equals(key)) {
        return _viewURL;
      }
      if ("editURL".equals(key)) {
        return _editURL;
      }
      if ("addLikeURL".equals(key)) {
        return _addLikeURL;
      }
      if ("deleteURL".equals(key)) {
        return _deleteURL;
      }
      return null;
    }
  }
  
  /**
   * Builds the metric rows of one numbered entry. The entry number comes from the counter page
   * property, but only when an operation is set. Otherwise the index stays 0, while the entries
   * written by processAddMetricsPage start at 1. Returns null when no rows result.
   */
  public static DataObject[] _sCreateMetricData(RenderingContext context, String namespaceURI, String name)
  {
    DataObject[] data = null;
    BajaContext ctx = BajaRenderingContext.getBajaContext(context);
    ServletContext servCtx = (ServletContext)ctx.getService(ServletContext.class, null);
    HttpServletRequest req = ctx.getServletRequest();
    int i = 0;

    try {
      Page page = BajaRenderingContext.getPage(context);
      String operation = null;

      operation = page.getProperty("operation");
      if (operation != null) {
        String s1 = page.getProperty(COUNTER);
        Integer i1 = new Integer(s1);
        i = i1.intValue();
      }
    }
    catch (Exception e) {
     m_log.error(e,e);
    }

    ArrayList alMA = getMetricList(servCtx, req, i);

    if (alMA.isEmpty()) return null;

    data = new DataObject[alMA.size()];

    for (int j = 0; j < alMA.size(); ++j) {
      data[j] = ((DataObject)alMA.get(j));
    }

    return data;
  }

  /**
   * Supplies the view page's title, formatted title, target name and an edit URL for the entry
   * named by the counter page property.
   */
  public static DataObject getMetricData(RenderingContext context, String namespaceURI, String name)
    throws Exception
  {
    BajaContext ctx = BajaRenderingContext.getBajaContext(context);
    ServletContext servCtx = (ServletContext)ctx.getService(ServletContext.class, null);
    HttpServletRequest req = ctx.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), req);
    ResourceBundle rb1 = NLSUtil.getBundle(NotifMsg.class.getName(), req);
    int i = 0;
    try {
      Page page = BajaRenderingContext.getPage(context);
      String operation = null;

      operation = page.getProperty("operation");
      if (operation != null) {
        String s1 = page.getProperty(COUNTER);
        Integer i1 = new Integer(s1);
        i = i1.intValue();
      }
    } catch (Exception e) {
    	m_log.error(e,e);
    }

   

    HttpSession session = req.getSession();

    String targetName = (String)session.getAttribute("targetName" + i);

    int index = "bam/dataOutboundSessionAddMetrics".indexOf(47);
    String url1 = "bam/dataOutboundSessionAddMetrics".substring(index + 1);

    Page newPage = new Page(url1);
    newPage.setProperty("operation", "edit");
    newPage.setProperty(COUNTER, String.valueOf(i));
    String editURL = PageUtil.getDestination(newPage);
    String title = rb.getString("SELECT_TARGETS") + ": " + rb1.getString("VIEW") + " " + targetName;
    DictionaryData dd = new DictionaryData("title",title);
    dd.put("metricTitle", MntrUtil.getFormattedPageTitle(req, title));
    dd.put("targetName", targetName);
    dd.put("editURL", editURL);

    return dd;
  }

  /**
   * Builds one row per chosen metric of entry index. It reads the entry's label, key-value and
   * send-type lists position by position, so they must keep the same order and a matching length.
   * Blank key values show as "n/a". Any exception, such as a missing entry, is logged, and the
   * rows built so far are returned.
   */
  public static ArrayList getMetricList(ServletContext ctx, HttpServletRequest req, int index)
  {
    ArrayList data = new ArrayList();
    try
    {
      HttpSession session = req.getSession();
      String targetName = (String)session.getAttribute("targetName" + index);
      ArrayList metricsLabel = (ArrayList)session.getAttribute("metricsLabel" + index);
      ArrayList keyValuesToAdd = (ArrayList)session.getAttribute("keyValuesToAdd" + index);
      ArrayList metricsType = (ArrayList)session.getAttribute("metricsType" + index);

      for (int i = 0; i < metricsLabel.size(); ++i) {
        String label = (String)metricsLabel.get(i);
        String keyValues = (String)keyValuesToAdd.get(i);
        if ((keyValues == null) || (keyValues.trim().length() == 0)) {
          keyValues = "n/a";
        }

        String sendMetric = "No";
        String sendAlert = "No";

        // "both" sends metric and alert, "metrics" only the metric and "alerts" only the alert.
        // Any other value leaves both as "No".
        if (metricsType.get(i).equals("both")) {
          sendMetric = "Yes";
          sendAlert = "Yes";
        } else if (metricsType.get(i).equals("metrics")) {
          sendMetric = "Yes";
        } else if (metricsType.get(i).equals("alerts")) {
          sendAlert = "Yes";
        }

        MetricAlertObject ma = new MetricAlertObject(targetName, label, keyValues, sendMetric, sendAlert);

        data.add(ma);
      }
    }
    catch (Exception e) {
   m_log.error(e,e);
    }
    return data;
  }
  
  /**
   * One row of the metric table. selectValue answers five fixed keys and returns null for any
   * other key.
   */
  private static final class MetricAlertObject
    implements DataObject
  {
    private final String _targetName;
    private final String _metricName;
    private final String _keyValues;
    private final String _sendMetric;
    private final String _sendAlert;

    public MetricAlertObject(String targetName, String metricName, String keyValues, String sendMetric, String sendAlert)
    {
      _targetName = targetName;
      _metricName = metricName;
      _keyValues = keyValues;
      _sendMetric = sendMetric;
      _sendAlert = sendAlert;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      if ("targetName".equals(key)) {
        return _targetName;
      }
      if ("metricName".equals(key)) {
        return _metricName;
      }
      if ("keyValues".equals(key)) {
        return _keyValues;
      }
      if ("sendMetric".equals(key)) {
        return _sendMetric;
      }
      if ("sendAlert".equals(key)) {
        return _sendAlert;
      }
      return null;
    }
  }

  private static DataObject[] _TABLE_DATA1 = null;

  /**
   * Builds the metric rows of the current entry and wraps them unsorted.
   */
  public static DataObject getTableData1(RenderingContext rc, String namespace, String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    return new ArrayDataSet(_sCreateMetricData(rc, namespace, name));
  }

  /**
   * Sorts a copy of the metric rows as getSortedTableData does for targets. Here an exception from
   * the comparator is not caught and goes to the caller.
   */
  public static DataObject getSortedTableData1(RenderingContext rc, String namespace, String name)
  {
    DataObject[] data = null;

    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(bc);
    DataObject[] tableData1 = _sCreateMetricData(rc, namespace, name);

    if (er != null) {
      data = tableData1.clone();
      Object state = er.getProperty("state");
      Object key = er.getProperty("value");
      Comparator comp = new DataObjectComparator(rc, key, "ascending".equals(state));

      Arrays.sort(data, comp);
    }
    else {
      data = tableData1;
    }
    return new ArrayDataSet(data);
  }
}
