/*
 * Drives a page that compares a monitoring template's settings with one target and can hand off to
 * applying the template to it. filterPageProperties copies known request values into page
 * properties. handleEvent reads the "event" parameter: on first arrival it checks an inter-page
 * message and stores a snapshot of values in a session cache, and later events read, update or
 * clear that cache and pick where to forward. prepareData then reads the same cache, builds a
 * CompareSettingsUIBean for the JSP, or sends the user to the templates setup page with an error.
 * The landing branch must run before other events or prepareData, since they all rely on the cache
 * it fills.
 */
package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class is responsible for controlling the UI operations performed in
 * Compare page.
 */

public class CompareSettingsUIController extends PageHandler {
  private static final Category m_log                    = Category.getInstance (CompareSettingsUIController.class);

  private String pageHeader =null;

  /**
   * Property name for a flag; when its value is "true" and the template is invalid, prepareData
   * posts an error to the destination page and leaves.
   */
  private static final String   PAGE_MSGBOX_ACCEPT       = "returnPageMsgBoxFromGrp";


  /**
   * Starts from the superclass's filtered properties and adds each listed candidate only when it
   * is non-null, so an absent key leaves whatever the superclass returned. These are the keys that
   * handleEvent and handleApplyEvent later read from pageInfo.getProperties().
   */
  public Map filterPageProperties (String path, Map candidates)
                           throws IllegalArgumentException {

    Map properties = super.filterPageProperties (path, candidates);

    // Get the parameters passed from the template and target page
    String templateName          = (String) candidates.get ("templateName");
    String templateTargetType   = (String) candidates.get ("templateTargetType");
    String returnURL= (String) candidates.get ("returnURL");
    String pageMsgBox = (String) candidates.get (PAGE_MSGBOX_ACCEPT);
    String showMetrics   = (String) candidates.get ("showMetrics");
    String targetName   = (String) candidates.get ("targetName");
    String destContext    = (String) candidates.get("destContext");
    String sourceContext   = (String) candidates.get ("sourceContext");
    String templateOwner  =(String) candidates.get ("templateOwner");
    String applyOption =(String) candidates.get("applyOption");
    
    if (templateName != null) {
      properties.put ("templateName", templateName);
    }

    if (templateTargetType != null) {
      properties.put ("templateTargetType", templateTargetType);
    }

    if (returnURL != null) {
      properties.put ("returnURL", returnURL);
    }

    if (pageMsgBox != null)
      properties.put (PAGE_MSGBOX_ACCEPT, pageMsgBox);

    if (targetName != null) {
      properties.put ("targetName", targetName);
    }

    if (showMetrics != null) {
      properties.put ("showMetrics", showMetrics);
    }

    if (destContext != null) {
      properties.put ("destContext", destContext);
    }

    if (sourceContext != null) {
      properties.put ("sourceContext", sourceContext);
    }

    if (templateOwner != null) {
      properties.put ("templateOwner", templateOwner);
    }

    if (applyOption != null) {
      properties.put ("applyOption", applyOption);
    }

    return properties;
  }

  /**
   * Adds no checks of its own; the superclass result is returned unchanged.
   */
  protected PageForward validate (PageInfo pageInfo)
                                   throws java.io.IOException,
                                          javax.servlet.ServletException {

    PageForward thisPageForward = super.validate (pageInfo);


    return thisPageForward;
  }

  /**
   * Looks up the localized header in the TemplateMsg bundle for the request, and stores it under
   * "pageHeader" in the request's "viewBean" map. An existing viewBean is reused, so entries
   * already in it are kept; a new map is created only when none is set.
   */
  protected String getPageHeader (PageInfo pageInfo) {
    ServletContext servletCtx = pageInfo.getServletContext ();
    HttpServletRequest request = pageInfo.getServletRequest ();

    ResourceBundle templMsg = NLSUtil.getBundle (TemplateMsg.class.getName (), request);
    String pageHeader = templMsg.getString ("COMPARE_SETTINGS_UI_HEADER");
    HashMap viewBean = (HashMap) request.getAttribute ("viewBean");
    if (viewBean == null)
      viewBean = new HashMap ();

    viewBean.put ("pageHeader", pageHeader);
    request.setAttribute ("viewBean", viewBean);
    return pageHeader;
  }

  /**
   * Dispatches on the "event" request parameter. A branch that sets pageForward skips the
   * superclass handler. Landing, "goto" and a "fromMetricPolicy" with a live cache leave it null,
   * so the superclass handles the request and the page is drawn again.
   */
  protected PageForward handleEvent (PageInfo pageInfo)
                              throws ServletException, java.io.IOException {

    ServletContext servletCtx  = pageInfo.getServletContext ();
    HttpServletRequest request = pageInfo.getServletRequest ();
    String currentPageName     = pageInfo.getFileName ();
    Map properties =pageInfo.getProperties ();
    PageForward pageForward = null;
    String templateName         =  "";
    String templateTargetType  = "";
    String targetName   = "";
    String showMetrics   = "";
    String returnURL = "";
    String destContext ="";
    String sourceContext ="";
    String templateOwner="";
    String localizedTargetType ="";
    String currentViewMode = "";
    String applyOption="";

    // Check the event
    String event = request.getParameter ("event");
    // No event means the user has just arrived, so a cache left from an earlier visit in this
    // session is dropped first.
    if (event == null) { // user just landed on the page
      // remove the cache if it exists
      HashMap cacheMap = getCache (servletCtx, request);
      if (cacheMap != null) {
        resetCache (servletCtx, request);
      }
      // retrieve the params
      templateName = (String) properties.get ("templateName");
      templateTargetType = (String) properties.get ("templateTargetType");
      localizedTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel (request, templateTargetType);
      // Falls back to the raw type name when no localized label is found.
      if (localizedTargetType == null)
        localizedTargetType = templateTargetType;
      targetName    = (String) properties.get ("targetName");
      showMetrics    = (String) properties.get ("showMetrics");
      returnURL = (String) properties.get ("returnURL");
      destContext    =(String) properties.get("destContext");
      sourceContext  =(String)  properties.get("sourceContext");
      templateOwner   =(String) properties.get("templateOwner");
      applyOption = (String) properties.get("applyOption");

      // The caller must send an InterPageMessage whose body is a HashMap. If there is no message,
      // or its body is another type, securedProps stays null and the user is sent to the templates
      // setup page instead.
      InterPageMessage ipm = MessageManager.consumeMessage (request);
      HashMap securedProps = null;
      if (ipm == null) {
        // security problem
        pageForward = handleCancelEvent (pageInfo);
        return pageForward;
      }
      Object body = ipm.getBody ();
      if (body instanceof HashMap) {
        securedProps = (HashMap) body;
        if (securedProps != null)
          request.setAttribute ("securedProps", securedProps);
      }

      if (securedProps == null) {
        // security problem
        pageForward = handleCancelEvent (pageInfo);
        return pageForward;
      }
      // end security
      showMetrics = (String) securedProps.get ("showMetrics");
      sourceContext  =(String) securedProps.get("sourceContext");
      destContext    =(String) securedProps.get("destContext");
      templateOwner   =(String) securedProps.get("templateOwner");
      returnURL = (String) securedProps.get ("returnURL");
      applyOption = (String) securedProps.get ("applyOption");
      // The snapshot that every later event and prepareData reads. The view mode always starts as
      // "diffMetrics" and changes only through the "goto" event.
      HashMap cacheData = new HashMap ();
      cacheData.put ("templateName", templateName);
      cacheData.put ("templateTargetType", templateTargetType);
      cacheData.put ("targetName", targetName);
      cacheData.put ("showMetrics", showMetrics);
      cacheData.put ("destContext", destContext);
      cacheData.put ("sourceContext", sourceContext);
      cacheData.put ("templateOwner", templateOwner);
      cacheData.put ("localizedTargetType", localizedTargetType);
      cacheData.put ("returnURL", returnURL);
      cacheData.put ("currentViewMode", "diffMetrics");
      cacheData.put ("applyOption", applyOption);
      setCache (servletCtx, request, cacheData);
      // The separate "UDMCACHE" session entry is cleared here on arrival, just as it is on cancel,
      // back and apply.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (servletCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap cachedObj = (HashMap) cacheMgr.getCachedObject (request.getSession (), "UDMCACHE");
      if (cachedObj != null) {
        cacheMgr.resetCachedObject (request.getSession (), "UDMCACHE");
      }

     
    } // end of event == null
    else if ("cancel".equals (event)) {
      // handle cancel
      pageForward = handleCancelEvent (pageInfo);
      HashMap cacheMap = getCache (servletCtx, request);
      if (cacheMap != null) {
        resetCache (servletCtx, request);
      }
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (servletCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap cachedObj = (HashMap) cacheMgr.getCachedObject (request.getSession (), "UDMCACHE");
      if (cachedObj != null) {
        cacheMgr.resetCachedObject (request.getSession (), "UDMCACHE");
      }
    }
    else if ("backButton".equals (event)) {
      // handle back button
      pageForward = handleBackEvent (pageInfo);
      HashMap cacheMap = getCache (servletCtx, request);
      if (cacheMap != null) {
        resetCache (servletCtx, request);
      }
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (servletCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap cachedObj = (HashMap) cacheMgr.getCachedObject (request.getSession (), "UDMCACHE");
      if (cachedObj != null) {
        cacheMgr.resetCachedObject (request.getSession (), "UDMCACHE");
      }
    }
    else if ("goto".equals (event)) {
      // read the selected view mode
      currentViewMode = request.getParameter ("currentViewModeFilter");
     
      // update the cache
      HashMap cacheMap = getCache (servletCtx, request);
      if (cacheMap != null) {
        cacheMap.put ("currentViewMode", currentViewMode);
        setCache (servletCtx, request, cacheMap);
      }
    }
    else if ("apply".equals (event)) {
      // handle apply
      pageForward = handleApplyEvent (pageInfo);
      resetCache (servletCtx, request);
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (servletCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap cachedObj = (HashMap) cacheMgr.getCachedObject (request.getSession (), "UDMCACHE");
      if (cachedObj != null) {
        cacheMgr.resetCachedObject (request.getSession (), "UDMCACHE");
      }
    }
    else if ("fromMetricPolicy".equals (event)) {

      // Re-entry from the metric policy page requires the cache from the landing branch; without
      // it the user goes to templates setup.
      HashMap cacheMap = getCache (servletCtx, request);
      if (cacheMap == null) {
        // security problem
        pageForward = handleCancelEvent (pageInfo);
        return pageForward;
      }

      // Missing properties get defaults: showMetrics becomes "metrics" and targetName becomes
      // "NOOP". Both are written into the cache and override the values saved on arrival.
      showMetrics    = (String) properties.get ("showMetrics");
      if (showMetrics == null) {
        showMetrics = "metrics";
      }
      // retrieve the target name
      targetName    = (String) properties.get ("targetName");
      if (targetName == null) {
        targetName = "NOOP";
      }
      // update the cache
      if (cacheMap != null) {
        cacheMap.put ("showMetrics", showMetrics);
        cacheMap.put ("targetName", targetName);
        setCache (servletCtx, request, cacheMap);
      }

    }


    // Only events that already chose a destination skip the superclass handler.
    if (pageForward == null) { // user did not cancel
      pageForward = super.handleEvent (pageInfo);
    }    

    return pageForward;

  }


  /**
   * Rebuilds the page state from the session cache on every request. If the cache is absent, the
   * strings stay "" and the three ints stay 0, and validateTemplate receives empty names.
   */
  protected PageForward prepareData (PageInfo pageInfo)
                              throws ServletException, java.io.IOException {

    ServletContext servletCtx = pageInfo.getServletContext ();
    HttpServletRequest request = pageInfo.getServletRequest ();
    Map properties =pageInfo.getProperties ();
    String errorMessage = "";
    PageForward pageForward = null;
    String templateName         = "" ;
    String templateTargetType  = "";
    String localizedTargetType = "" ;
    String targetName  = "";
    String showMetrics  = "";
    String returnURL ="";
    String destContext = "";
    String sourceContext ="";
    String templateOwner="";
    String currentViewMode ="";
    int sourceCtx = 0;
    int destCtx = 0;
    int applyOption =0;
    String applyOpt = "";
    String event = request.getParameter ("event");
    HashMap cacheData = new HashMap ();
    cacheData = getCache (servletCtx, request);
    if (cacheData != null) {
      templateName     = (String) cacheData.get ("templateName");
      templateOwner  = (String) cacheData.get ("templateOwner");
      templateTargetType = (String) cacheData.get ("templateTargetType");
      targetName  = (String) cacheData.get ("targetName");
      showMetrics  = (String) cacheData.get ("showMetrics");
      returnURL = (String) cacheData.get ("returnURL");
      currentViewMode = (String) cacheData.get ("currentViewMode");
      destContext    = (String) cacheData.get ("destContext");
      // Integer.parseInt throws NumberFormatException on null as well as on bad text. For example,
      // "3" gives 3, while null or "x" gives -1 for either context.
      try
      {
        destCtx= Integer.parseInt (destContext);
      }
      catch (Exception dlEx)
      {
        destCtx  = -1;
      }
      sourceContext    = (String) cacheData.get ("sourceContext");
      try
      {
        sourceCtx = Integer.parseInt (sourceContext);
      }
      catch (Exception slEx)
      {
        sourceCtx = -1;
      }
      applyOpt = (String) cacheData.get ("applyOption");
      // An unparseable or absent applyOption falls back to 1, not to -1 as the contexts do.
      try
      {
        applyOption = Integer.parseInt (applyOpt);
      }
      catch (Exception slEx)
      {
        applyOption = 1;
      }
      localizedTargetType = (String) cacheData.get ("localizedTargetType");

    }

    // check params
    CompareSettingsUIBean modelBean = new CompareSettingsUIBean (pageInfo,templateName,templateTargetType);
    boolean isTemplateValid = modelBean.validateTemplate (request,templateName,templateTargetType);
    if (isTemplateValid) {
      modelBean.setTemplateOwner (templateOwner);
      modelBean.setLocalizedTemplateType (localizedTargetType);
      // The header is taken from getPageHeader, which also stores it in the viewBean.
      modelBean.setPageHeader (getPageHeader (pageInfo));
      modelBean.setTarget (targetName);
      modelBean.setShowMetrics (showMetrics);
      modelBean.setReturnURL (returnURL);
      modelBean.setSourceContext (sourceCtx);
      modelBean.setDestContext (destCtx);
      modelBean.setApplyOption(applyOption);
      modelBean.setCurrentViewMode (currentViewMode);
      // Passes the four-letter string "null", not a null reference.
      modelBean.setPageContext ("null");
      modelBean.setShowLink (servletCtx, request);
      Help.setHelpTopic (request, "oem_admin_cs_mon_temp_comp_diff");
      // now we need to make this bean available to the jsp
      request.setAttribute ("modelBean", modelBean);
	  Link[] links = AdminData.getSetupTabs(request);
      request.setAttribute("setupLinks", links);
      // init runs after all setters, so the context values it reads back through the getters are
      // the parsed ints set above.
      modelBean.init (servletCtx, request,templateName,modelBean.getSourceContext(), targetName,  modelBean.getDestContext());
    } else if (!isTemplateValid) {
      String pageMsgBox = (String) properties.get (PAGE_MSGBOX_ACCEPT);
      if ("true".equals (pageMsgBox)) {
        ResourceBundle templMsg = NLSUtil.getBundle (TemplateMsg.class.getName (), request);
        PageMsgBoxData pageMsgBoxData = MessageUtil.getDestinationPageMsgBoxData (request);
        // The template name fills the placeholder in the localized not-found message, which is
        // shown as an error on the page the user is forwarded to.
        errorMessage = MessageFormat.format (templMsg.getString ("TEMPLATE_DOES_NOT_EXIST_ERROR_MESSAGE"),
            new String[] {templateName});
        pageMsgBoxData.setMessage ("error", errorMessage);
        MessageUtil.setDestinationPageMsgBoxData (request, pageMsgBoxData);

        pageForward = handleCancelEvent (pageInfo);
      }
    }


    // The superclass prepares data only when no early forward was chosen.
    if (pageForward == null) { // user did not cancel
      pageForward = super.prepareData (pageInfo);
    }

    return pageForward;
  }

  /**
   * This function handles the cancel event in the page
   * @param pageInfo contains both the ServletContext and HttpServletRequest
   * @return PageForward contains the forward URL
   */

  private PageForward handleCancelEvent (PageInfo pageInfo) {
    // The destination is always the templates setup page under the request's context path, with no
    // query parameters. It reads no cache, so it also serves every branch where the cache or
    // message is missing.
    HttpServletRequest request = pageInfo.getServletRequest ();

    String newURL = URLUtil.getURL (ServletUtil.getServletContextPath (request, "metrics/template/templatesSetup"), null, null, true);
    PageForward pageForward = new PageForward (newURL, true);
    return pageForward;
  }


  /**
   * This function handles the back event in the page
   * @param pageInfo contains both the ServletContext and HttpServletRequest
   * @return PageForward contains the forward URL
   */

  private PageForward handleBackEvent (PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest ();
    ServletContext servletContext = pageInfo.getServletContext ();
    PageForward pageForward = null;

    // Without a cache there is no returnURL, so the user goes to templates setup. Otherwise the
    // returnURL comes from the cache, which took it from the inter-page message on arrival.
    HashMap cacheMap = getCache (servletContext, request);
    if (cacheMap == null) {
      // security problem
      pageForward = handleCancelEvent (pageInfo);
    } else {
      String returnURL = (String) cacheMap.get ("returnURL");
      pageForward = new PageForward (returnURL, true);
    }

    return pageForward;

  }

  /**
   * Builds the forward to the general apply page. templateName and templateTargetType come from
   * page properties, while owner, localized type, target and applyOption come from the cache. If
   * the cache is missing, the strings stay empty and destinationMap and applyOption stay null.
   */
  private PageForward handleApplyEvent (PageInfo pageInfo) {

    Map properties =pageInfo.getProperties ();
    ServletContext servletCtx = pageInfo.getServletContext ();
    HttpServletRequest request = pageInfo.getServletRequest ();
    String owner = "";
    String localizedtargettype ="";
    String templateName ="";
    String templateTargetType ="";
    String targetName = "";
    String goToUrl ="";
    HashMap directParams = new HashMap ();
    HashMap cacheMap = getCache (servletCtx, request);
    HashMap destinationMap =null;
    String applyOption =null;
    if (cacheMap != null) {
      owner = (String) cacheMap.get ("templateOwner");
      localizedtargettype = (String) cacheMap.get ("localizedTargetType");
      templateName    = (String) properties.get ("templateName");
      templateTargetType = (String) properties.get ("templateTargetType");
      targetName = (String) cacheMap.get ("targetName");
      applyOption=  (String) cacheMap.get("applyOption");
      
      // Create destination map which contains just the current target.
      
      destinationMap = new HashMap(); 
      SelectedTarget selTgt = new SelectedTarget();
		selTgt.setTargetName(targetName);
		selTgt.setTargetType(templateTargetType);
		selTgt.setTypeDisplayName(localizedtargettype);			
		// The key is the target name joined to the type; for example, "db1" and "host" give
		// "db1host".
		destinationMap.put((targetName + templateTargetType),selTgt);

      
     
    }

    // Create the parameters to forwarded in HashMap

  
    HashMap forwardMap = new HashMap ();
    forwardMap.put ("owner", owner);
    forwardMap.put ("localizedtargettype", localizedtargettype);
    forwardMap.put ("finalDestTargetsMap",destinationMap);
    forwardMap.put ("applyOption",applyOption);
 
   
    // Only these three values go into the URL query string. The rest travel in the inter-page
    // message body.
    HashMap prop = new HashMap (3);
    prop.put ("templateName", templateName);
    prop.put ("templateTargetType", templateTargetType);
    prop.put ("event", "applyTemplateEvent");

     goToUrl = URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletCtx) + '/' + "metrics/template/applyGeneral", prop);
    // Send all the parameters to apllyGeneralPage using inter page message
    MessageManager mm = MessageManager.getInstance (request.getSession ());
    // The forwardMap rides in a message appended to the URL through the session's MessageManager.
    // This matches how this page's own landing branch receives its values through consumeMessage.
    InterPageMessage errIPM = new InterPageMessage ();
    errIPM.setBody (forwardMap);
    goToUrl = mm.appendToURL (goToUrl,errIPM);
    PageForward pageForward = new PageForward (goToUrl,true);
    return pageForward;
  }

  /**
   * Stores the map as one session entry under a fixed name. The same name string is written out in
   * all three cache helpers, so changing it in just one would make them use different entries.
   */
  private void setCache (ServletContext ctx, HttpServletRequest request, HashMap cacheMap) {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName ="metrics/template/compareSettingsUICACHE";
    cacheMgr.setCachedObject (request.getSession (), cacheName, cacheMap, Long.MAX_VALUE);
  }

  /**
   * Callers treat a null result as meaning this session has no compare-page cache.
   */
  private HashMap getCache (ServletContext ctx, HttpServletRequest request) {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName ="metrics/template/compareSettingsUICACHE";
    return (HashMap) cacheMgr.getCachedObject (request.getSession (), cacheName);
  }

  /**
   * Removes only this page's entry; "UDMCACHE" is cleared separately by handleEvent.
   */
  private void resetCache (ServletContext ctx, HttpServletRequest request) {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName ="metrics/template/compareSettingsUICACHE";
    cacheMgr.resetCachedObject (request.getSession (), cacheName);
  }

}
