/*
 * Drives a tabbed monitoring settings page for one target, with tabs for metric thresholds,
 * policies and tests, through PageHandler's populatePageSegmentBeans, handleEvent and prepareData
 * hooks. Segment beans for the tabs live in a session-cached HashMap keyed by getCacheName, and
 * the TargetSettings model is loaded once through MonitoringSettingsUtil's cache and reused until
 * OK, Cancel or Error clears both caches. prepareData fills a request-scoped "viewBean" map with
 * sub-tabs, privilege flags, pending-change details and at most one message box. handleEvent
 * routes submitted events to tab switches, saving or returning to the target's page.
 */
package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.msg.ErrorMessage;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.test.data.ui.MonitoringTestsBean;
import oracle.sysman.eml.metrics.bsln.ctlr.EmBaselineURLGenerator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Controller servlet for the <code>MonitoringSettings</code> popup.
 * It handles the events that occur on the 'Monitoring settings' page.
 *
 */

public class MonitoringSettingsController extends PageHandler 
{
  

  /**
   * Logs failures from model initialization, saving and the pending-changes query before they are
   * rethrown or reported.
   */
  private static final Category m_log = Category.getInstance(MonitoringSettingsController.class);

  /**
   * Binds each tab's segment bean to its page segment context, reading it from the per-target
   * session cache map. Thresholds and policies beans are created on a miss, but the tests bean is
   * only reused here because prepareTestsTabData creates it. The map is written back at the end so
   * a newly created map is kept for later requests.
   */
  protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache){
    HttpSession session       = request.getSession();
    ServletContext context    = session.getServletContext();
    String fileName           = MonitoringSettingsUtil.getFileName(request);
    Map prop                  = MonitoringSettingsUtil.getProperties(request);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = MonitoringSettingsController.getCacheName(prop);
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
    // On the first request for a target nothing is cached yet, so an empty map is started here.
    if(cacheMap == null){
      cacheMap = new HashMap();
    }
    // File names are compared as exact strings, so any other page gets no segment bean but still
    // has the map stored.
    if (fileName.equals("metrics/target/metricThresholds")) {
      //see if the segment page bean exists.
      MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)cacheMap.get("metricThresholdsSegment");         
        //generate an empty segment bean.
        if(segmentBean == null){
          segmentBean = new MetricThresholdsSegmentBean();
          segmentBean.setType("targetMetricThresholdsSegment");
          cacheMap.put("metricThresholdsSegment", segmentBean);
        }
        PageSegmentContext psc = getPageSegmentContext(request,
                                                       "metrics/target/metricThresholdsSegment",
                                                       null);
        psc.setPageSegmentBean(segmentBean);        
    }  else if (fileName.equals("metrics/target/policies")) {      

        try{            
          // The model comes from the shared target cache when present, so this usually costs no
          // database work after the first load.
          TargetSettings modelBean = getModelBean(context,request,prop);
          PoliciesSegmentBean segmentBean = (PoliciesSegmentBean)cacheMap.get("policiesSegmentBean");
          if(segmentBean == null){
            segmentBean = new PoliciesSegmentBean(modelBean, "targetMetricThresholdsSegment");
            cacheMap.put("policiesSegmentBean", segmentBean);
          }
          PageSegmentContext psc = getPageSegmentContext(request,
                                                         "metrics/target/policiesSegment",
                                                         null);
          psc.setPageSegmentBean(segmentBean);    
        }catch(Exception ex){}
    } else if (fileName.equals("metrics/target/tests")) {
      //get the beans for the tests segment
        MonitoringTestsBean segmentBean = (MonitoringTestsBean)cacheMap.get("testsSegment");
        // Before the tests tab has been prepared once, no tests bean exists and nothing is bound
        // to its segment.
        if(segmentBean != null){
          PageSegmentContext psc = getPageSegmentContext(request,
                                                       "gensvc/test/segments/monitoringTests",
                                                       null);
          psc.setPageSegmentBean(segmentBean);   
        }
    } 
    // Long.MAX_VALUE is passed as the lifetime, and the entry stays until handleOKEvent,
    // handleCancelEvent or handleErrorEvent resets it.
    cacheMgr.setCachedObject(session,cacheName,cacheMap,Long.MAX_VALUE);
  }
  
  
  /**
   * Routes a submitted "event" request parameter to its handler, and falls back to the base
   * handler when no handler returns a forward.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, 
                                                             IOException {
    ServletContext context    = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName           = pageInfo.getFileName();
    Map prop                  = pageInfo.getProperties();
    String event              = request.getParameter("event");

    // Any event other than Cancel, including a missing event, is blocked while the thresholds
    // segment holds validation errors. The base handler runs instead, so no tab switch or save
    // happens over invalid input.
    if (!"Cancel".equals(event)) {
      if (fileName.equals("metrics/target/metricThresholds")) {
        PageSegmentContext psc = getPageSegmentContext(request, "metrics/target/metricThresholdsSegment", null);
        MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)psc.getPageSegmentBean();
        if (segmentBean.getErrorData() != null) {
          return super.handleEvent(pageInfo);
        }
      }
    }
    
    // A plain request with no event is left entirely to the base handler.
    if (event == null) {
      return super.handleEvent(pageInfo);
    }

    PageForward newPage = null;
    
    // Tab-switch events are matched by prefix first, then OK, Cancel and Error by exact name. Only
    // after those are the per-tab handlers tried, and they return null.
    if (event.startsWith("onTab")) {
      newPage = handleSwitchTabEvent(request,prop,event);
    } else if (event.equals("OK")) {
      newPage = handleOKEvent(context,request,prop);
    } else if (event.equals("Cancel")) {
      newPage = handleCancelEvent(context,request,prop);
    } else if (event.equals("Error")) { 
      newPage = handleErrorEvent(context,request,prop);
    } else if (fileName.equals("metrics/target/metricThresholds")) {
      newPage = handleMetricThresholdsTabEvent(pageInfo,event);
    } else if (fileName.equals("metrics/target/policies")) {
      newPage = handlePoliciesTabEvent(pageInfo,event);
    }
    // A null forward, for example from a failed save, lets the base handler redisplay the page.
    return (newPage==null) ? 
           super.handleEvent(pageInfo):
           newPage;  
  }  


  /**
   * Builds the view data for the current tab. Loading the model and the pending-change count run
   * first. If either throws, its message and "errNode" go into viewBean and every later step is
   * skipped. Otherwise sub-tabs, related links, privileges, the message box and the tab-specific
   * data are added, and "okNode" is set.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
                                                              IOException {
    ServletContext context        = pageInfo.getServletContext();
    HttpServletRequest request    = pageInfo.getServletRequest();
    HttpServletResponse response  = pageInfo.getServletResponse();
    String fileName               = pageInfo.getFileName();
    Map prop                      = pageInfo.getProperties();
    // The view map is attached to the request before anything can fail, so the error path and
    // getPageHeader always find it.
    HashMap viewBean = new HashMap();      
    request.setAttribute("viewBean",viewBean);
    TargetSettings modelBean = null;
    
    try {
            modelBean = getModelBean(context,request,prop);
            setPendingChanges(context,request,prop,viewBean);
    } catch (Exception ex) {
      viewBean.put("errorMessage",ex.getMessage());
      viewBean.put("nodeValue","errNode");
      return super.prepareData(pageInfo);
    }
        
    setupSubTabs(request,fileName,modelBean,viewBean);
    
    try {
            // A copy is used so returnURLInReq, which points back to the thresholds page, does not
            // enter the shared page properties.
            Map newProp = new HashMap(pageInfo.getProperties());
            newProp.put("returnURLInReq",
                        URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) +
                                       "/" +
                                       "metrics/target/metricThresholds",
                                       prop));
            PageInfo pageInfoNew = new PageInfo(pageInfo.getPath(), newProp, pageInfo.getQueryParams(), 
                                        pageInfo.getServletContext(), pageInfo.getServletRequest(), 
                                        pageInfo.getServletResponse());
            // A failure while adding related links is only printed and does not stop the page from
            // rendering.
            addIntegratedRelatedLinks(pageInfoNew,"MANAGE_THRESHOLDS");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    
      
    // modelBean is non-null here because a load failure already returned above.
    setHasPriv(viewBean,modelBean.getHasPriv());
    setMessageBox(request,fileName,viewBean);
    
    if (fileName.equals("metrics/target/metricThresholds")) {
      prepareMetricThresholdsTabData(context,request,response,prop,modelBean);
    } else if (fileName.equals("metrics/target/policies")) {
      preparePoliciesTabData(pageInfo, modelBean);
    } else if (fileName.equals("metrics/target/tests")) {      
      prepareTestsTabData(context,request,prop,modelBean);
    }
    
    // "okNode" is the counterpart of the "errNode" set when loading fails.
    viewBean.put("nodeValue","okNode");
     
    return super.prepareData(pageInfo);
  }
  
 /**
  * Looks up the localized header and also stores it in viewBean for the page to use. It expects
  * the "viewBean" request attribute that prepareData sets.
  */
 protected String getPageHeader(PageInfo pageInfo) {  
   HttpServletRequest request = pageInfo.getServletRequest();
   ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    String header = sdkRB.getString("MONITORING_SETTINGS");
    HashMap viewBean = (HashMap)request.getAttribute("viewBean");
    viewBean.put("header",header);
    return header;
  }


  /**
   * Builds the sub-tab list. The current tab is marked selected, and each other tab gets an
   * onClick that submits MSForm with an "onTab…" event for handleSwitchTabEvent. Thresholds and
   * Policies always appear. Tests appears only when the monitoring settings report remote support,
   * so the list has two or three entries.
   */
  private void setupSubTabs(HttpServletRequest request, String fileName, TargetSettings modelBean, HashMap viewBean)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request); 
    
    GenDataObjectList subTabList = new GenDataObjectList(false);
    DictionaryData link = new DictionaryData();
    link.put("text", mntrRB.getString("METRIC_THRESHOLDS"));
    if (fileName.equals("metrics/target/metricThresholds")) {
      link.put("selected",Boolean.TRUE);
    } else {
      link.put("onClick","submitForm('MSForm',1,{event:'onTabMetricThresholds'}, false); return false;");
    }   
    subTabList.addItem(link);
    
    link = new DictionaryData();
    link.put("text", mntrRB.getString("POLICIES"));    
    if (fileName.equals("metrics/target/policies")) {
      link.put("selected",Boolean.TRUE);
    } else {
      link.put("onClick","submitForm('MSForm',1,{event:'onTabPolicies'}, false); return false;");
    }
    subTabList.addItem(link);
    
    if (modelBean.getMonitoringSettings().getHasRemote()) {
      link = new DictionaryData();
      link.put("text", mntrRB.getString("TESTS"));
      if (fileName.equals("metrics/target/tests")) {
        link.put("selected",Boolean.TRUE);
      } else {
        link.put("onClick","submitForm('MSForm',1,{event:'onTabTests'}, false); return false;");
      }
      subTabList.addItem(link);
    }
    
    viewBean.put("subTabList", subTabList);    
  }
  
  /**
   * Redirects to the chosen tab's page with the current properties. Any onTab event other than
   * onTabPolicies and onTabTests, including onTabMetricThresholds, leads to the thresholds page.
   */
  private PageForward handleSwitchTabEvent(HttpServletRequest request, Map prop, String event)
  { 
    String pageName;
    if (event.equals("onTabPolicies")) {
      // The flag is added to prop before the redirect URL is built from it, so the policies page
      // receives it.
      prop.put("initPolicies","true");
      pageName = "metrics/target/policies";
    } else if (event.equals("onTabTests")) {      
      pageName = "metrics/target/tests";
    } else {
      pageName = "metrics/target/metricThresholds";
    }          
    
    String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,pageName), prop, null);
    return new PageForward(redirectURL , true);   
  }
  
  /**
   * Saves the cached model and redirects to the confirmation page. The "hasPriv" form value
   * mirrors hasPrivString from setHasPriv. With "false", the caches are dropped and the user
   * returns without saving.
   */
  private PageForward handleOKEvent(ServletContext context, HttpServletRequest request, Map prop) 
  {
    String targetName         = (String)prop.get("target");
    String targetType         = (String)prop.get("type");
    String hasPriv            = request.getParameter("hasPriv");
    HttpSession session   = request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = MonitoringSettingsController.getCacheName(prop);
     
    if (hasPriv.equals("false")) {
      cacheMgr.resetCachedObject(session,cacheName);
      MonitoringSettingsUtil.resetCachedTargetModelBean(context,request,targetName,targetType);
      return getReturnUrl(context,request,prop);
    }

    TargetSettings modelBean = MonitoringSettingsUtil.getCachedTargetModelBean(context,request,targetName,targetType);
     
    // If the model is no longer cached there is nothing to save, and null lets the base handler
    // redisplay the page.
    if (modelBean == null) {
       return null;
    }
     
    // save reports failure by returning an exception rather than throwing. On failure both caches
    // are kept, so the user's edits survive. The message goes to "saveDataErr", which
    // setMessageBox shows on this same request.
    Exception ex = modelBean.save(context,request);
    if (ex != null) {
      m_log.error(ex.getMessage(),ex);
      request.setAttribute("saveDataErr", ex.getMessage());
      return null;
    }

    
     
    // Caches are cleared only after a successful save, so the next visit reloads fresh settings
    // from the model.
    cacheMgr.resetCachedObject(session,cacheName);
    MonitoringSettingsUtil.resetCachedTargetModelBean(context,request,targetName,targetType);

    String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,"metrics/target/confirm"), 
                                        prop, 
                                        null);
    return new PageForward(redirectURL, true);
  }
  
  /**
   * Discards all unsaved edits by dropping the per-target segment cache and the cached model, then
   * returns to the target's page.
   */
  private PageForward handleCancelEvent(ServletContext context, HttpServletRequest request, Map prop) 
  {
    String targetName         = (String)prop.get("target");
    String targetType         = (String)prop.get("type");

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = MonitoringSettingsController.getCacheName(prop);
    
    cacheMgr.resetCachedObject(request.getSession(),cacheName);
    MonitoringSettingsUtil.resetCachedTargetModelBean(context,request,targetName,targetType);
    return getReturnUrl(context,request,prop);

  }  
  
  /**
   * Clears the same caches as Cancel and returns the same way.
   */
  private PageForward handleErrorEvent(ServletContext context, HttpServletRequest request, Map prop) 
  {
    String targetName         = (String)prop.get("target");
    String targetType         = (String)prop.get("type");

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = MonitoringSettingsController.getCacheName(prop);
    
    cacheMgr.resetCachedObject(request.getSession(),cacheName);
    MonitoringSettingsUtil.resetCachedTargetModelBean(context,request,targetName,targetType);
    return getReturnUrl(context,request,prop);
  }
  
  /**
   * Returns null, so handleEvent falls back to the base handler for thresholds-tab events.
   */
  private PageForward handleMetricThresholdsTabEvent(PageInfo pageInfo, String event)
  {
    return null;
  }
  
  /**
   * Returns null, so handleEvent falls back to the base handler for policies-tab events.
   */
  private PageForward handlePoliciesTabEvent(PageInfo pageInfo, String event)
  {
    return null;
  }  
  
  /**
   * Prepares the thresholds tab. It gives the cached segment bean the model only if it has none
   * yet, so a bean already holding a model keeps it across requests. It then adds the baselines
   * link and sets the help topic.
   */
  private void prepareMetricThresholdsTabData(ServletContext context, 
                                              HttpServletRequest request, 
                                              HttpServletResponse response, 
                                              Map prop,
                                              TargetSettings modelBean)
  {
    HashMap metricThresholdsViewBean = new HashMap();
    request.setAttribute("metricThresholdsViewBean",metricThresholdsViewBean);
    PageSegmentContext psc = getPageSegmentContext(request, "metrics/target/metricThresholdsSegment", null);
    // The bean was bound in populatePageSegmentBeans, which creates it when it is missing.
    MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)psc.getPageSegmentBean();
    if(segmentBean.getModelBean()==null){
      segmentBean.setModelBean(modelBean);
    }
    addMetricThresholdsLinks(context,request,response,prop,metricThresholdsViewBean, modelBean.getIsBaselineable());
    Help.setHelpTopic(request,"alert_cs_monitoring_settings_metric_thresholds");
  
  }
  
  /**
   * Unlike the thresholds tab, the policies segment bean gets its type and the current model on
   * every request. It is then rebound to the segment context.
   */
  private void preparePoliciesTabData(PageInfo pageInfo, TargetSettings modelBean)
  {
    
    
    ServletContext context        = pageInfo.getServletContext();
    HttpServletRequest request    = pageInfo.getServletRequest();
    HttpServletResponse response  = pageInfo.getServletResponse();
    Map prop                      = pageInfo.getProperties();
    PageSegmentContext psc = getPageSegmentContext(request, "metrics/target/policiesSegment", null);
    PoliciesSegmentBean segmentBean = (PoliciesSegmentBean)psc.getPageSegmentBean();
    segmentBean.setType("targetMetricThresholdsSegment");
    segmentBean.setModelBean(modelBean);
    psc.setPageSegmentBean(segmentBean);

    Help.setHelpTopic(request,"alert_cs_monitoring_settings_policies");
  }    
  
  /**
   * Creates the tests segment bean on first visit from the model and names its form "MSForm" to
   * match the sub-tab submit calls. It caches the bean and binds it. On later requests the cached
   * bean is found, and populatePageSegmentBeans has already bound it.
   */
  private void prepareTestsTabData(ServletContext context,HttpServletRequest request, Map prop,TargetSettings modelBean)
  {
    HttpSession session   = request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = MonitoringSettingsController.getCacheName(prop);
    // The cache map read here is the one populatePageSegmentBeans stored earlier in the same
    // request.
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
    MonitoringTestsBean segmentBean = (MonitoringTestsBean)cacheMap.get("testsSegment");
    if(segmentBean  == null){
      segmentBean = modelBean.getMonitoringTestsBean();
      segmentBean.setFormName("MSForm");
      cacheMap.put("testsSegment",segmentBean);
      PageSegmentContext psc = getPageSegmentContext(request,
                                                   "gensvc/test/segments/monitoringTests",
                                                   null);
      psc.setPageSegmentBean(segmentBean);  
    }
    Help.setHelpTopic(request,"generic_service_gc_cs_monitor_settings_tests");
  }    


  /**
   * Builds a redirect to the target's own page using a fresh property map. Only the navigation
   * context, target and type are carried, so no page-specific properties leak into it. A URL
   * generator registered for the target type takes precedence over the generic target homepage.
   */
  private PageForward getReturnUrl(ServletContext context, HttpServletRequest request, Map prop) 
  {
    String targetName = (String) prop.get("target");
    String targetType = (String) prop.get("type");
    Map newProp = new HashMap();
    ContextUtil.setContext(newProp, ContextUtil.getContext(prop));
    newProp.put("target", targetName);
    newProp.put("type", targetType);
    
    
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator ug       = im.getTargetURLGenerator(targetType);
    String redirectURL;

    if (ug != null) {
        redirectURL = ug.getURL(context, request, newProp);
    } else {
          // default:  return to target homepage
        redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "target/homepage"), 
                                     newProp, 
                                     null);
      }

    
    return new PageForward(redirectURL, true);
   
  }

  /**
   * Chooses the baselines link for the thresholds tab. Baselineable targets link to the baseline
   * administration page through its registered URL generator with the baseline bundle's label.
   * Others link to the older target baselines page.
   */
  private void addMetricThresholdsLinks(ServletContext context, 
                                        HttpServletRequest request, 
                                        HttpServletResponse response, 
                                        Map properties, 
                                        HashMap metricThresholdsViewBean, 
                                        boolean isBaselinable)
  {
    String linkLabel       = "";
    String linkDestination = "";
  
      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      ResourceBundle baselineRB = NLSUtil.getBundle(EmBaselineMsg.class.getName(),request);
      
      if (isBaselinable) {
        IntegrationManager integrationManager = IntegrationManager.getInstance(context);
        EmBaselineURLGenerator admBUG = (EmBaselineURLGenerator) 
                                         integrationManager.getPageURLGenerator("BASELINE_ADMIN");
        linkLabel = baselineRB.getString("TITLE_MANAGEBASELINING"); 
        linkDestination = admBUG.getURL(context,request,properties);
      } else {
        linkLabel = mntrRB.getString("METRIC_BASELINES");
        linkDestination = URLUtil.getUixURL(request,response,
                                             context, 
                                             ServletUtil.getServletContextPath(request,"monitoring/targetBaselines"),
                                             properties,
                                             null);
      }
  
    
    metricThresholdsViewBean.put("baselinesLinkLabel", linkLabel);
    metricThresholdsViewBean.put("baselinesLinkDestination", linkDestination);   
  }   

  /**
   * A privilege value of 0 means no privilege, and any other value, including a negative one,
   * counts as privileged. Both a Boolean and a string form are stored for the page and the form
   * field.
   */
  private void setHasPriv(HashMap viewBean, int hasPriv) {
    if (hasPriv == 0) {
      viewBean.put("hasPriv",Boolean.FALSE);
      viewBean.put("hasPrivString","false");
    } else {
      viewBean.put("hasPriv",Boolean.TRUE);
      viewBean.put("hasPrivString","true");
    }
  }
  
  
  /**
   * Fills viewBean's "messageData" with at most one message, checked in priority order. The order
   * is: an inter-page message, segment validation errors, a save error, an agent-unreachable
   * warning, then a pending-update warning. The first one found wins and the method returns.
   */
  private void setMessageBox(HttpServletRequest request, 
                             String fileName, 
                             HashMap viewBean) 
  {
    String messageType = "error";
 
    // Consuming the message means it appears only once, even if the page is redisplayed.
    InterPageMessage interPageMsg = MessageManager.consumeMessage(request);
    
    // A body that is neither an information nor an error message still leaves a messageData entry,
    // but without "rendered" or text.
    if (interPageMsg != null) {
      DictionaryData messageData = new DictionaryData();      
      Object body = interPageMsg.getBody();
      String message = null;
      if (body instanceof InformationMessage) {
        message = ((InformationMessage)body).getText();
        messageData.put("messageType","info");
      } else if (body instanceof ErrorMessage) {
        message = ((ErrorMessage)body).getText();
        messageData.put("messageType","error");
      } 
      
      if (message != null) {
        messageData.put("rendered",Boolean.TRUE);
        messageData.put("message",message);
      }
      
      viewBean.put("messageData", messageData);
      return;
    }
    
    ErrorData[] errorData = null;
    
    // Only the thresholds and policies tabs report segment errors; the tests tab skips straight to
    // the later checks.
    if (fileName.equals("metrics/target/metricThresholds")) {
      PageSegmentContext psc = getPageSegmentContext(request, "metrics/target/metricThresholdsSegment", null);
      MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)psc.getPageSegmentBean();
      errorData = segmentBean.getErrorData();
    } else if (fileName.equals("metrics/target/policies")) {
      PageSegmentContext psc = getPageSegmentContext(request, "metrics/target/policiesSegment", null);
      PoliciesSegmentBean segmentBean = (PoliciesSegmentBean)psc.getPageSegmentBean();
      errorData = segmentBean.getErrorData();
      // The policies bean supplies its own message type, while thresholds errors keep the default
      // "error".
      messageType = segmentBean.getMessageType();
      // Policies errors are cleared once read so they show once. Thresholds errors are not cleared
      // here, which keeps handleEvent blocking navigation until they are corrected.
      segmentBean.clearErrorData();
           
    }
     
    if (errorData != null) {
      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      DictionaryData messageData = MsgUtil.getErrorData(errorData,"data","errorOccurred");
      messageData.put("rendered",Boolean.TRUE);
      // With several errors a generic "correct the errors" text replaces the message; with exactly
      // one, no replacement is put.
      if (errorData.length > 1) {
        messageData.put("message", mntrRB.getString("CORRECT_ERRORS_MSG"));
      }
      messageData.put("messageType",messageType);
      viewBean.put("messageData", messageData);
      return;
    }

    String saveErrorMsg = (String)request.getAttribute("saveDataErr");
    if (saveErrorMsg != null) {
      DictionaryData messageData = new DictionaryData();
      messageData.put("rendered",Boolean.TRUE);
      messageData.put("message", saveErrorMsg);
      messageData.put("messageType", "error");
      viewBean.put("messageData", messageData);
      return;
    }
    
    // getModelBean sets this attribute only when it has just initialized the model. The warning
    // therefore shows on the request that loaded the model, not on requests served from the cache.
    Boolean agentUnreachable = (Boolean)request.getAttribute("agentUnreachableWarn");
    if (agentUnreachable != null) {
      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      DictionaryData messageData = new DictionaryData();
      messageData.put("rendered",Boolean.TRUE);
      messageData.put("message", mntrRB.getString("AGENT_UNREACHABLE_MESSAGE"));
      messageData.put("messageType", "warning");
      viewBean.put("messageData", messageData);
      return;
    }

    Boolean updateExecutoin = (Boolean)request.getAttribute("updateExecutionWarn");
    if (updateExecutoin != null) {
      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      DictionaryData messageData = new DictionaryData();
      messageData.put("rendered",Boolean.TRUE);
      messageData.put("message", mntrRB.getString("TARGET_PENDING_UPDATE_MESSAGE"));
      messageData.put("messageType","warning");
      viewBean.put("messageData", messageData);
      return;
    }
  }

  /**
   * Builds the session cache key by plain concatenation of a fixed prefix, the thresholds page
   * path, the target name and the type. For example, target "db1" with type "host" gives
   * "propertyPageCachemetrics/target/metricThresholdsdb1host". A missing value becomes "null" in
   * the key.
   */
  public static String getCacheName(Map prop) {
    String targetName         = (String)prop.get("target");
    String targetType         = (String)prop.get("type");
    
    return "propertyPageCache" +
           "metrics/target/metricThresholds" +
           targetName + 
           targetType;
  }
  
  /**
   * Returns the cached model for the target when present. Otherwise it builds and initializes a
   * new one, sets one warning attribute for setMessageBox and caches the model. An initialization
   * failure is logged and thrown, and in that case nothing is cached. The warnings apply only to
   * privileged users, and agent-unreachable takes precedence over pending update execution.
   */
  private TargetSettings getModelBean(ServletContext context,HttpServletRequest request,Map prop) 
    throws Exception
  {
    String targetName         = (String)prop.get("target");
    String targetType         = (String)prop.get("type");
    TargetSettings modelBean = MonitoringSettingsUtil.getCachedTargetModelBean(context,request,targetName,targetType);
     
    if (modelBean != null) {
      return modelBean;
    }
    
    modelBean = new TargetSettings(targetName,targetType);
    Exception ex = modelBean.init(context,request);
    if (ex != null) {
      m_log.error(ex.getMessage(),ex);
      throw ex;
    }
   
    if (modelBean.getHasPriv() != 0) {
      // agent status 4: agent unreachable
      if (modelBean.getAgentStatus() == 4) {
        request.setAttribute("agentUnreachableWarn",Boolean.TRUE);
      } else if (modelBean.getHasUpdateExecution() != 0) {
        request.setAttribute("updateExecutionWarn",Boolean.TRUE);
      }
    }
    
    MonitoringSettingsUtil.setCachedTargetModelBean(context,request,targetName,targetType,modelBean);
    
    return modelBean;
  }

  /**
   * Calls the emd_mntr.get_pending_changes database function with the target name and type. If the
   * count is positive, it puts the count and a link to the pending-changes page into viewBean. The
   * connection and statement are closed in the finally block before any SQLException is logged and
   * rethrown. A zero or negative count adds nothing.
   */
  private void setPendingChanges(ServletContext context,HttpServletRequest request,Map prop,HashMap viewBean)
    throws Exception
  {
    String targetName         = (String)prop.get("target");
    String targetType         = (String)prop.get("type");
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());
      
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;    
    int pendingChanges = 0;

    try {  
      String query = "begin ? := emd_mntr.get_pending_changes(?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.registerOutParameter(1, 2);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.execute();
      pendingChanges = stmt.getInt(1);
    } catch (SQLException e) {
      ex = e;
    } finally {
        JDBCUtil.close(conn,stmt);
    }

    if (ex != null){
      m_log.error(ex.getMessage(),ex);
      throw ex;
    }
    
    if (pendingChanges > 0) {
      // The link's properties carry a return URL pointing back to the thresholds page, so the
      // pending-changes page can send the user back.
      HashMap newProp = new HashMap(prop);
      newProp.put("returnURLInReq",
                  URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) +
                                 "/" +
                                 "metrics/target/metricThresholds",
                                 prop));
      
      viewBean.put("showPendingChanges",Boolean.TRUE);
      viewBean.put("pendingChanges", new Integer(pendingChanges));
      viewBean.put("pendingChangesDest", IntegrationManager.getPageURL(context, 
                                                                       request, 
                                                                       "TEMPLATE_PENDING_CHANGES_PAGE",
                                                                       newProp));
    }       
  }
}
