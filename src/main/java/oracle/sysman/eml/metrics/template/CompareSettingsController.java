/*
 * Runs the page flow that compares a monitoring template's settings with chosen destination
 * targets. It checks that the template exists, keeps a model bean for each template in the session
 * cache, collects and edits the destination targets, and on submit either opens a single-target
 * comparison page or submits a comparison job. A request with no event starts a new run: it clears
 * the cached state and seeds the target table from the last applied targets. Later page events are
 * dispatched in handleEvent and work on the cached bean, and prepareData rebuilds anything missing
 * before rendering. State shared across requests lives in session cache entries keyed by template
 * name and type, plus the session-wide lastAppliedTargets and destinationCache entries.
 */
package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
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
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.TableView;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * The CompareSettingsController is responsible for all page contained under
 * compareSettings.  This controller will deal with the data retrieval, data
 * processing and navigation in the compare settings flow.
 *
 */
public class CompareSettingsController extends PageHandler
{
  // Logger
  private static final Category m_log =
    Category.getInstance(CompareSettingsController.class);

  /**
   * Key of the destination targets TableView inside the view data the model bean holds for
   * DestinationTargets; every table handler below looks the view up under this key.
   */
  private static final String DESTINATION_TARGETS_TABLE =
    "destinationTargetsTable";

  /**
   * Override to filter template parameters
   *
   * @param infoPath  unique page identifier
   * @param rawProps  unfiltered name-value property pairs
   * @throws IllegalArgumentException
   */
  public Map filterPageProperties(String infoPath, Map rawProps)
    throws IllegalArgumentException
  {
    // Starts from what the superclass keeps, then copies each of the four template parameters only
    // when the raw map has it, so an absent one is never written as null.
    Map properties = super.filterPageProperties(infoPath, rawProps);

    String templateName = (String) rawProps.get("templateName");
    String templateTargetType = (String) rawProps.get("templateTargetType");
    String returnURL = (String) rawProps.get("returnURL");
    String targetName = (String) rawProps.get("targetName");

    if (templateName != null)
    {
      properties.put("templateName", templateName);
    }
    if (templateTargetType != null)
    {
      properties.put("templateTargetType", templateTargetType);
    }
    if (returnURL != null)
    {
      properties.put("returnURL", returnURL);
    }
    if (targetName != null)
    {
      properties.put("targetName", targetName);
    }

    return properties;
  }


  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Adds no checks of its own; the template's existence is checked later in prepareData, which
    // can redirect to the setup page instead.
    return super.validate(pageInfo);
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();  // The name value properites that were passed by the submitter.
    String fileName = pageInfo.getFileName();   // The .jsp file that this handler is going to process.
    String header = "";

    ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
        request);

    String templateName = (String) properties.get("templateName");

    String step = null;
    // Only the compareSettings page gets a step label; for any other file step stays null and is
    // passed to the header pattern as such.
    if ("metrics/template/compareSettings".equals(fileName))
    {
    	step = templMsg.getString("APPLY_GENERAL_STEP_LABEL");
    } 
    // The header pattern receives the template name as argument 0 and the step label as argument
    // 1.
    header = MessageFormat.format(templMsg.getString("COMPARE_SETTINGS_HEADER"), new Object[] {templateName,step});
    // When the request has no viewBean, the map made here stays local to this call and the header
    // reaches the page only through the return value.
    HashMap viewBean = (HashMap) request.getAttribute("viewBean");

    if (viewBean == null)
    {
      viewBean = new HashMap();
    }
    viewBean.put("header", header);
    return header;
  }

  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();
    Map prop = pageInfo.getProperties();
    // Get the associated event.
    String event = request.getParameter("event");
    // Get the source which is the event causing the page to reload.
    String source = request.getParameter("source");
    String templateName = (String) prop.get("templateName");
    String templateTargetType = (String) prop.get("templateTargetType");

    // No event means a first visit. The model bean, the owner/type map and the
    // informational-message flag are dropped from the session cache so prepareData builds them
    // anew. The last applied targets are loaded and cached, and prepareGeneralPageData seeds the
    // table from them only when event is null.
    if (event == null)
    {
      resetCachedModelBean(context, request, templateName, templateTargetType);
      resetCachedMap(context, request, templateName, templateTargetType);
      resetCache(context, request, prop);
      String owner = LoginUtil.getUserName(request);
      // The owner argument passed here is the logged-in user's name.
      HashMap returnMap =
        getLastAppliedTargets(request, context, templateName, owner);
      CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");

      // Cached with Long.MAX_VALUE as the expiry argument, as every cache write in this class is,
      // so the entry stays until it is reset or replaced.
      cacheMgr.setCachedObject(request.getSession(), "lastAppliedTargets",
                               returnMap, Long.MAX_VALUE);
      return super.handleEvent(pageInfo);
    }

    // Every later event works on the session's cached bean for this template name and type. It is
    // null when a new run or a cancel has reset it, or when the cache no longer holds it.
    ApplyTemplateSettings modelBean =
      getCachedModelBean(context, request, templateName,
                         templateTargetType);

    if (modelBean == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MODEL BEAN IS NULL");
      }
      // Events that need the model bean are skipped; prepareData builds it again.
      if (!"cancel".equals(event) && !"fromGrpAdm".equals(event) &&
          !"webtesterTargetSelection".equals(event))
      {
        return super.handleEvent(pageInfo);
      }
    }

    // Fetched here only for the debug log; the handlers below read this map again themselves.
    HashMap IPMessageMap =
      getCachedMap(context, request, templateName, templateTargetType);

    if (IPMessageMap == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("IPMessageMap IS NULL");
      }
    }

    PageForward newPage = null;

    // Events are acted on only for the compareSettings page. A handler that returns null, or an
    // event that matches no branch, falls through to the superclass, which leads on to prepareData
    // and a re-render of the same page.
    if ("metrics/template/compareSettings".equals(fileName))
    {
      if ("goto".equals(event))
      {
        // The apply option and table row selections are read from the request before paging, so
        // the user's choices survive a goto.
        updateGeneralPageForm(pageInfo, modelBean);
        newPage = handleGotoTableEvent(pageInfo, modelBean);
      }
      else if ("initializeTargetSelection".equals(event))
      {
        updateGeneralPageForm(pageInfo, modelBean);
        newPage = handleInitializeTargetSelection(pageInfo, modelBean);
      }
      else if ("processSelectedTargets".equals(event))
      {
        // Runs without updateGeneralPageForm, so the apply option and table selections are not
        // read from this request.
        handleProcessSelectedTargets(pageInfo, modelBean);
      }
      else if ("webtesterTargetSelection".equals(event))
      {
        newPage = handleWebtesterTargetSelection(pageInfo);
      }
      else if ("Remove".equals(event))
      {
        // The selections must be recorded first, because handleRemoveTargetsEvent removes the rows
        // the table view reports as selected.
        updateGeneralPageForm(pageInfo, modelBean);
        newPage = handleRemoveTargetsEvent(pageInfo, modelBean);
      }
      else if ("sort".equals(event))
      {
        updateGeneralPageForm(pageInfo, modelBean);
        newPage = handleSortTargetsEvent(pageInfo, modelBean);
      }
      else if ("Submit".equals(event))
      {
        // Reading the form first puts the chosen apply option on the bean before handleFinishEvent
        // copies it into the job or into the comparison page's message.
        updateGeneralPageForm(pageInfo, modelBean);
        newPage = handleFinishEvent(pageInfo, modelBean);
      }
      else if ("cancel".equals(event))
      {
        // Reached even when the bean is null; handleCancelEvent only resets caches and redirects,
        // without touching the bean.
        newPage = handleCancelEvent(pageInfo, modelBean);
      }
      else if ("fromGrpAdm".equals(event))
      {
        // The return from a group starts a new run, as a first visit does: prepareData builds the
        // model bean again, its destination table from the group's members.
        resetCachedModelBean(context, request, templateName, templateTargetType);
        // Pulls finalDestTargetsMap out of the incoming inter-page message. modelBean may be null
        // here, and the called method does not use it.
        HashMap targetsList =
          getTemplateTargetDetails(pageInfo, modelBean);

        CacheManager cacheMgr =
          (CacheManager) ServiceUtil.getService(context,
              "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Held under destinationCache until prepareGeneralPageData, on this fromGrpAdm request's
        // render, loads it into the rebuilt bean's destination table.
        cacheMgr.setCachedObject(request.getSession(), "destinationCache",
                                 targetsList, Long.MAX_VALUE);

      }
    }

    return (newPage == null) ? super.handleEvent(pageInfo) : newPage;
  }

  /**
   * Prepares and populates the data for client code.  This method gets called after handleEvent
   * and before rendering.  Place anything in here you found out before you get to a page.  Thus,
   * you're populating the methods before any rendering happens.
   *
   * @param  pageInfo  a reference to the page information.  This class contains several important
   *                       references necessary to a handler class.
   * @return           a forward to the templates setup page if the template is invalid,
   *                   otherwise the result of the superclass
   */


  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    String fileName = pageInfo.getFileName();
    ApplyTemplateSettings modelBean = null;
    String nodeValue = "okNode";
    String errorMessage = "";
    Exception exception = null;
    HashMap IPMessageMap = null;
    // Collects the flags the JSP reads; it is set on the request near the end of the
    // valid-template branch.
    HashMap viewBean = (HashMap) request.getAttribute("viewBean");

    if (viewBean == null)
    {
      viewBean = new HashMap();
    }
    
    String templateName = (String) properties.get("templateName");
    String templateTargetType =
      (String) properties.get("templateTargetType");
    PageForward pageForward = null;

    boolean isTemplateValid = false;
    // Make sure if the template name passed in through JSPs is a valid one.
    isTemplateValid =
        validateTemplate(request, templateName, templateTargetType);

    // If the template is invalid, redirect the user to the templates setup page and display error message.
    if (!isTemplateValid)
    {
      // A template with no guid in the repository replaces this page. The setup page's bean
      // carries the formatted error, and the forward is given empty property and query-parameter
      // maps.
      ResourceBundle templMsg =
        NLSUtil.getBundle(TemplateMsg.class.getName(), request);
      errorMessage =
          MessageFormat.format(templMsg.getString("TEMPLATE_DOES_NOT_EXIST_ERROR_MESSAGE"),
                               new Object[] { templateName });
      TemplatesSetupData templatesSetupData =
        new TemplatesSetupData(pageInfo);
      templatesSetupData.setShowErrorMessage(Boolean.TRUE);
      templatesSetupData.setErrorMessage(errorMessage);
      request.setAttribute("defaultBean", templatesSetupData);
      pageForward = new PageForward("metrics/template/templatesSetup");
      pageForward.setForwardProperties(new HashMap());
      pageForward.setForwardQueryParams(new HashMap());
    }
    else
    {
      // Reuses the session's bean when one exists, so target choices made on earlier requests of
      // this run are kept.
      modelBean =
          getCachedModelBean(context, request, templateName, templateTargetType);
      
      if (modelBean == null)
      {
        modelBean =
            new ApplyTemplateSettings(context, templateName, templateTargetType);
        // Get the template information.
        Template template = modelBean.getTemplate();
        // Template.init reports failure by returning the exception, not by throwing it. The bean
        // is then not cached, the page shows errNode with the message, and the next request builds
        // a new bean and tries again.
        exception = template.init(context, request);
        if (exception != null)
        {
          m_log.debug("Error while init");   
          m_log.error(exception.getMessage(), exception);            
          viewBean.put("node", "errNode");   
          viewBean.put("errorMessage",exception.getMessage());
        }
        else
        {
          if (modelBean != null)
          {
            // The apply-threshold option is offered only for templates with key-value metrics. The
            // flag is set once, before the bean is cached, and later requests read it back from
            // the cached bean.
            if (modelBean.hasKeyValueMetrics())
            {
              modelBean.setShowApplyThresholdOption(true);
            }
          }            
          setCachedModelBean(context, request, templateName, templateTargetType, modelBean);
        }
      }
      
     if (modelBean.getShowApplyThresholdOption())
     {
        viewBean.put("showApplyThresholdOption", Boolean.TRUE);
        // Only in this branch is the show/hide state of the multi-key details read from the
        // request.
        handleShowHideEvent(request, viewBean);
     }
     else
     {
       viewBean.put("showApplyThresholdOption", Boolean.FALSE);
     }
 
     if (viewBean != null)
     {
       request.setAttribute("viewBean", viewBean);
     }
      // Prepare the general page.
      if ("metrics/template/compareSettings".equals(fileName))
      {
        // Runs after the viewBean is on the request and before the superclass's prepareData.
        prepareGeneralPageData(pageInfo, modelBean);
        Help.setHelpTopic(request, "oem_admin_cs_mon_temp_compare");
      }
      Link[] links = AdminData.getSetupTabs(request);
      request.setAttribute("setupLinks", links);
    }

    return (pageForward == null) ? super.prepareData(pageInfo) :
      pageForward;
  }

  private void
    prepareGeneralPageData(PageInfo pageInfo, ApplyTemplateSettings modelBean)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map properties = pageInfo.getProperties();
    boolean hasTwoColumnSqlUdm = modelBean.getHasTwoColumnSqlUdm();    

    // Consumes any inter-page message, such as the error map handleTargetValidationError adds to
    // its redirect URL. A HashMap body becomes the errMap request attribute; any other body is
    // only logged.
    InterPageMessage ipm = MessageManager.consumeMessage(request);
    
    if (ipm != null)
    {
    	HashMap errMsgIPM = null;
    	Object body =  ipm.getBody();
    	if (body instanceof HashMap)
    	{
    		errMsgIPM =  (HashMap)ipm.getBody();
    		// Store the error map in the request
    		if (errMsgIPM != null)
    		{    		
    			request.setAttribute("errMap", errMsgIPM);
    		}    		
    	}
    	else
    	{
    		m_log.error("unknown inter page message");
    	}
    }
    
    String event = request.getParameter("event");
    // A new DestinationTargets wrapper over the bean is made on every render, but it is seeded
    // with targets only on a first visit or on a return from a group.
    DestinationTargets destinationTargets =
       new DestinationTargets(modelBean);
    // On a first visit the last applied targets cached by handleEvent become the initial table,
    // and the apply option saved with them becomes the bean's option. Example: a stored "1" sets
    // apply option 1; a blank string keeps the bean's current value.
    if (event == null)
    {
      CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap returnMap =
        (HashMap) cacheMgr.getCachedObject(request.getSession(),
                                           "lastAppliedTargets");
      if (returnMap != null)
      {
        HashMap targetsList =
          (HashMap) returnMap.get("destinationTargets");
        if (targetsList != null)
        {
          destinationTargets.setDestinationTargets(targetsList);
        }

         String applyOption = (String) returnMap.get("applyOption");
         if (applyOption != null && applyOption.trim().length() > 0)
         {
           // Integer.parseInt throws NumberFormatException on a non-numeric value.
           modelBean.setApplyOption(Integer.parseInt(applyOption));
         }
      }
    }
    else if ("fromGrpAdm".equals(event))
    {
      // After a return from a group, the map handleEvent put under destinationCache becomes the
      // table's targets; with no cached map the table is not seeded.
      CacheManager cacheMgr =
        (CacheManager) ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");

      HashMap targetsList =
        (HashMap) cacheMgr.getCachedObject(request.getSession(),
                                           "destinationCache");
      if (targetsList != null)
      {
        destinationTargets.setDestinationTargets(targetsList);
      }
    }

    // toData supplies the table and template details; templateOwner and templateTargetTypeNLS are
    // read from it further down.
    HashMap dataMap = destinationTargets.toData(request);

    // Starts as TRUE so the informational message can appear on the first render of a run.
    Boolean showInformationalMessage = Boolean.TRUE;
    String templateName = (String) properties.get("templateName");
    String templateTargetType =
      (String) properties.get("templateTargetType");

    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Same key getCacheName builds. Example: template T1 of type host gives
    // metrics/template/compareSettingsT1host. resetCache clears this entry on a first visit or a
    // cancel.
    String cacheName =
      "metrics/template/compareSettings" + templateName + templateTargetType;
    HashMap cacheData =
      (HashMap) cacheMgr.getCachedObject(session, cacheName);
    // Trace: the first render finds no entry, stores FALSE for later renders but keeps the local
    // TRUE, so the message can appear once. Each later render reads FALSE back and hides it until
    // the entry is reset.
    if (cacheData == null)
    {
      cacheData = new HashMap();
      cacheData.put("showInformationalMessage", Boolean.FALSE);
    }
    else
    {
      showInformationalMessage =
          (Boolean) cacheData.get("showInformationalMessage");
    }
    cacheMgr.setCachedObject(session, cacheName, cacheData, Long.MAX_VALUE);

    MonitoringSettings monitoringSettings =
      modelBean.getTemplate().getMonitoringSettings();

    // The message applies only when the template has wildcard settings, disabled collections or a
    // two-column SQL Udm. The same three conditions narrow the targets in
    // handleInitializeTargetSelection and computeFinalTargetsMap.
    if (monitoringSettings.getHasWildcard() ||
        monitoringSettings.getHasDisabledCollection()||
        hasTwoColumnSqlUdm)
    {
      // Compared by identity. This holds for the values this class stores, because they are the
      // Boolean.TRUE and Boolean.FALSE constants themselves.
      if (showInformationalMessage == Boolean.TRUE)
      {
        request.setAttribute("showInformationalMessage",
                             Boolean.TRUE);
      }
    }

    request.setAttribute("dataMap", dataMap);
    String templateOwner = (String) dataMap.get("templateOwner");
    String localizedTargetType =
      (String) dataMap.get("templateTargetTypeNLS");
    // The owner/type map is written only when absent, so the values from the first render of a run
    // stay until handleEvent resets them; handleFinishEvent reads them for the job.
    cacheData = getCachedMap(context, request, templateName, templateTargetType);
    if (cacheData == null)
    {
      cacheData = new HashMap();
      cacheData.put("templateOwner", templateOwner);
      cacheData.put("localizedTargetType", localizedTargetType);
      setCachedMap(context, request, templateName, templateTargetType, cacheData);
    }
  }

  /**
   * Key is modelBeanCache, then the page path, then template name and type, so runs of different
   * templates in one session keep separate beans. getCachedModelBean and resetCachedModelBean must
   * build the identical string.
   */
  private void
    setCachedModelBean(ServletContext context, HttpServletRequest request,
                       String templateName, String templateTargetType,
                       ApplyTemplateSettings modelBean)
  {
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName =
      "modelBeanCache" + "metrics/template/compareSettings" + templateName +
      templateTargetType;
    cacheMgr.setCachedObject(request.getSession(), cacheName, modelBean,
                             Long.MAX_VALUE);    
  }

  /**
   * This entry, keyed with a trailing CACHE, holds templateOwner and localizedTargetType.
   * getCachedMap and resetCachedMap build the identical key.
   */
  private void setCachedMap(ServletContext context, HttpServletRequest request, String templateName,
                  String templateTargetType, HashMap IPMessageMap)
  {
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName =
      "metrics/template/compareSettings" + templateName + templateTargetType + "CACHE";
    cacheMgr.setCachedObject(request.getSession(), cacheName, IPMessageMap, Long.MAX_VALUE);
  }
  
  private HashMap getCachedMap(ServletContext context, HttpServletRequest request, String templateName,
                  String templateTargetType)
  {
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName =
      "metrics/template/compareSettings" + templateName + templateTargetType + "CACHE";
    // Returns null when nothing is cached under the key.
    return (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);
  }

  private ApplyTemplateSettings
    getCachedModelBean(ServletContext context, HttpServletRequest request,
                       String templateName, String templateTargetType)
  {
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "modelBeanCache" + "metrics/template/compareSettings" + 
      templateName + templateTargetType;
    return (ApplyTemplateSettings) cacheMgr.getCachedObject(request.getSession(),
                                                            cacheName);
  }

  protected void
    updateGeneralPageForm(PageInfo pageInfo, ApplyTemplateSettings modelBean)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();

     // A missing or blank applyOption parameter leaves the bean's current apply option in place.
     String applyOption = request.getParameter("applyOption");
     if (applyOption != null && applyOption.trim().length() > 0)
     {
       modelBean.setApplyOption(Integer.parseInt(applyOption));
     }

    // Expects the destination table view to be present in the bean's view data. handleSelection
    // records which rows this request marks as selected, for the remove handler to read.
    HashMap viewDataMap =
      (HashMap) modelBean.getViewData(DestinationTargets.class.getName());
    TableView tgtTableView =
      (TableView) viewDataMap.get(DESTINATION_TARGETS_TABLE);
    tgtTableView.handleSelection(request);
  }

  /*
   * @param pageInfo - PageInfo object 
   * @return pageForward  - This method returns a PageForward object redirecting to the target
   * selection page 
   */
  private PageForward
    handleInitializeTargetSelection(PageInfo pageInfo,
                                    ApplyTemplateSettings modelBean)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController.handleInitializeTargetSelection: IN");
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    ServletContext context = request.getSession().getServletContext();
    String templateTargetType =
      (String) properties.get("templateTargetType");

    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(context,
          ConnectionService.class.getName());
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    Exception ex = null;
    ArrayList types = new ArrayList();
    try
    {
      // Finds the distinct types of all targets that have a member of the template's type, using
      // mgmt_flat_target_assoc rows with is_membership=1. Those container types can then be chosen
      // alongside targets of the template type itself.
      String sqlString =
        " select distinct t.target_type as target_type " + " from " +
        " mgmt_targets t, " +
        //a list of unique ancestor target types of the given (templateTargetType)
        "        (select unique a.source_target_guid as source_target_guid " +
        "           from mgmt_flat_target_assoc a, " +
        "                mgmt_targets t " +
        "          where a.is_membership=1 " +
        "            and   a.assoc_target_guid=t.target_guid " +
        "            and   t.target_type=?) b " +
        " where b.source_target_guid=t.target_guid ";
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = conn.prepareStatement(sqlString);
      // The template type is bound as a parameter here, unlike in the restriction SQL built below.
      stmt.setString(1, templateTargetType);
      result = stmt.executeQuery();
      int typeIndex = result.findColumn("target_type");
      while (result.next())
      {
        types.add(result.getString(typeIndex));
      }
    }
    catch (SQLException e)
    {
      // A failed query is only logged; the selection then offers just the template's own type.
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    // Add template target type to the result.
    types.add(templateTargetType);
    // The template type was appended after the query, so it is offered even when the query found
    // nothing or failed.
    String[] targetTypes = new String[types.size()];
    types.toArray(targetTypes);

    TargetSelectionUIBean targetSelection =
      new TargetSelectionUIBean();
    targetSelection.setAllowOnlySingleSelection(false);
    targetSelection.setTargetTypes(targetTypes);
    // Passes the privilege name the selection dialog is to require on the targets it lists.
    targetSelection.setTargetPrivilege("MGMT_USER.OPERATOR_TARGET");
    MonitoringSettings monitoringSettings =
      modelBean.getTemplate().getMonitoringSettings();
    boolean hasTwoColumnSqlUdm = modelBean.getHasTwoColumnSqlUdm();    
    
    // The restriction SQL is handed over as text, so the type goes in as a quoted literal with its
    // single quotes doubled instead of as a bind value.
    String escapedTargetType = escapeSqlLiteral(templateTargetType);
    String query = null;
    // When the template has wildcard settings, disabled collections or a two-column SQL Udm,
    // targets of the template type are narrowed. They must have no emd_url, or an oracle_emd
    // target whose INSTANCE Version property matches neither LIKE pattern. Containers are offered
    // in both branches.
    if (monitoringSettings.getHasWildcard() ||
        monitoringSettings.getHasDisabledCollection()||
        hasTwoColumnSqlUdm)
    {
      query = 
        "select t.target_guid   from mgmt_targets t  where t.target_type='" + escapedTargetType + "' " +
        "   and (t.emd_url is null OR " +
        "        t.emd_url in " +
        "        (select emd_url " +
        "           from mgmt_targets t2, mgmt_target_properties prop " +
        "          where t2.target_type = 'oracle_emd' " +
        "            and t2.emd_url = t.emd_url " +
        "            and t2.target_guid = prop.target_guid " +
        "            and prop.property_name = 'Version' " +
        "            and prop.property_type = 'INSTANCE' " +
        "            and prop.property_value NOT LIKE '10.1%' " +
        "            and prop.property_value NOT LIKE '4.%') ) " +
        "union all " +
        "select distinct t.target_guid " +
        "           from mgmt_targets t, " +
          //a list of unique ancestor target types of the given (templateTargetType)
          "                (select unique a.source_target_guid as source_target_guid " +
          "                          from mgmt_flat_target_assoc a, " +
          "                               mgmt_targets t " +
          "                         where a.is_membership=1  " +
          "                           and a.assoc_target_guid=t.target_guid " +
          "                           and t.target_type='" + escapedTargetType + "') b  " +
          "          where b.source_target_guid=t.target_guid";

    }
    else
    {
      query =
          "select t.target_guid from mgmt_targets t where t.target_type='" + escapedTargetType + "' " +
          "union all " +
          "select distinct t.target_guid " +
          " from mgmt_targets t, " +
          //a list of unique ancestor target types of the given (templateTargetType)
          "     (select unique a.source_target_guid as source_target_guid " +
          "        from mgmt_flat_target_assoc a, " +
          "             mgmt_targets t " +
          "       where a.is_membership=1 " +
          "         and   a.assoc_target_guid=t.target_guid " +
          "         and   t.target_type='" + escapedTargetType + "') b " +
          " where b.source_target_guid=t.target_guid";
    }
    targetSelection.setSqlToRestrictSelection(query);

    SearchParamBean searchBean = new SearchParamBean();
    searchBean.setTargetType(templateTargetType);
    targetSelection.setSearchParamBean(searchBean);
    targetSelection.setSearchOnLoad(true);

    // The return URL points back at compareSettings with the current page properties, so the
    // template parameters survive the round trip.
    String returnURL =
      URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                       "metrics/template/compareSettings"),
                     properties, null);
    targetSelection.setReturnURL(returnURL);

    String targetSelectionURL =
      TargetSelectionUtil.getTargetSelectionURL(request,
                                                targetSelection);
    request.setAttribute("targetselectionURL", targetSelectionURL);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController.handleInitializeTargetSelection: OUT");
    }
    // A redirect to the selection page; handleEvent returns it in place of the superclass result.
    return new PageForward(targetSelectionURL, true);

  }


  /**
   * This method is used to process the targets selected in the Target Selection dialog
   * and populate the model bean accordingly.
   *
   * @param  pageInfo a reference to the page information.  This class contains several important
   *                 references necessary to a handler class.
   * @param  modelBean a reference to the model object containing all required information
   */
  private void
    handleProcessSelectedTargets(PageInfo pageInfo,
                                 ApplyTemplateSettings modelBean)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController.handleProcessSelectedTargets: IN");
    }

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();

    HashMap destinationTargets = null;
    
    // Edits the bean's own destination map in place. Keys are target name followed by target type,
    // the scheme getLastAppliedTargets also uses.
    destinationTargets = modelBean.getDestinationTargetsMap();    
    TargetSelectionUIBean targetSelection =
      TargetSelectionUtil.getTargetSelectionUIBean(request);
    if (targetSelection != null)
    {
      ArrayList selectedTargets =
        targetSelection.getSelectedTargets();

      for (int i = 0; i < selectedTargets.size(); i++)
      {
        SelectedTarget selectedTarget =
          (SelectedTarget) selectedTargets.get(i);
        String targetName = selectedTarget.getTargetName();
        String targetType = selectedTarget.getTargetType();
        // Example: name host1 with type host gives the key host1host.
        String key = targetName + targetType;

        if (m_log.isDebugEnabled())
        {
          m_log.debug("selected target name=" + targetName);
          m_log.debug("selected target type=" + targetType);
        }

        // A target already in the map keeps its existing entry, so selecting it again adds no
        // duplicate.
        if (!destinationTargets.containsKey(key))
          destinationTargets.put(key, selectedTarget);

      }
    }

    HashMap viewDataMap =
      (HashMap) modelBean.getViewData(DestinationTargets.class.getName());
    TableView tgtTableView =
      (TableView) viewDataMap.get(DESTINATION_TARGETS_TABLE);
    // Marks the table to rebuild its rows from the changed map on the next render.
    tgtTableView.setRegenerateData(true);
  }

  public PageForward handleWebtesterTargetSelection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Builds the selection bean from this request via processWebtesterRequest, then redirects to
    // the calling page URL that TargetSelectionUtil derives from it and the compareSettings URL.
    TargetSelectionUIBean targetSelectionUiBean =
      TargetSelectionUtil.processWebtesterRequest(request);
    String url =
      URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                       "metrics/template/compareSettings"),
                     pageInfo.getProperties(), null);
    String newURL =
      TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean,
                                            request, url);
    return new PageForward(newURL, true);
  }

  /**
   * This method handles the Remove Targets event from the General page.
   *
   * @param  pageInfo a reference to the page information.  This class contains several important
   *                 references necessary to a handler class.
   * @param  modelBean a reference to the model object containing all required information
   * @return           null
   */
  private PageForward
    handleRemoveTargetsEvent(PageInfo pageInfo,
                             ApplyTemplateSettings modelBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap viewDataMap =
      (HashMap) modelBean.getViewData(DestinationTargets.class.getName());
    TableView tgtTableView =
      (TableView) viewDataMap.get(DESTINATION_TARGETS_TABLE);
    HashMap destinationTargets = modelBean.getDestinationTargetsMap();
    // The table's key column carries the same name-plus-type keys as the destination map, so each
    // selected row removes its entry; a key no longer present is ignored by HashMap.remove.
    ArrayList selTargets = tgtTableView.getSelections("key");
    int selSize = selTargets.size();

    for (int i = 0; i < selSize; i++)
    {
      String key = (String) selTargets.get(i);

      destinationTargets.remove(key);
    }

    tgtTableView.setRegenerateData(true);

    return null;
  }

  /**
   * This method handles the sort targets event from the General page.
   *
   * @param  pageInfo a reference to the page information.  This class contains several important
   *                 references necessary to a handler class.
   * @param  modelBean a reference to the model object containing all required information
   * @return           null
   */
  private PageForward
    handleSortTargetsEvent(PageInfo pageInfo,
                           ApplyTemplateSettings modelBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap viewDataMap =
      (HashMap) modelBean.getViewData(DestinationTargets.class.getName());
    TableView tgtTableView =
      (TableView) viewDataMap.get(DESTINATION_TARGETS_TABLE);

    // handleSort applies the sort this request asks for inside the table view; the destination map
    // itself is left unchanged.
    tgtTableView.handleSort(request);
    return null;
  }


  /**
   * This method handles the goto event from the General page.
   *
   * @param  pageInfo a reference to the page information.  This class contains several important
   *                 references necessary to a handler class.
   * @param  modelBean a reference to the model object containing all required information
   * @return           null
   */
  private PageForward
    handleGotoTableEvent(PageInfo pageInfo,
                         ApplyTemplateSettings modelBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap viewDataMap =
      (HashMap) modelBean.getViewData(DestinationTargets.class.getName());
    TableView tgtTableView =
      (TableView) viewDataMap.get(DESTINATION_TARGETS_TABLE);

    // A missing table view makes this a no-op.
    if (tgtTableView != null)
    {
      tgtTableView.handleGoto(request, true);
    }

    return null;
  }

  /**
   * This method handles the final submit event from the apply general page.
   *
   * @param  pageInfo a reference to the page information.  This class contains several important
   *                 references necessary to a handler class.
   * @param  modelBean a reference to the model object containing all required information
   * @return           a forward to the next page, or null if the comparison job could not be submitted
   */
  private PageForward
    handleFinishEvent(PageInfo pageInfo,
                      ApplyTemplateSettings modelBean)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController.handleFinishEvent: IN");
    }

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();
    Map properties = pageInfo.getProperties();
    PageForward pageForward = null;
    HashMap prop = new HashMap();
    Boolean showErrorMessage = Boolean.FALSE;
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle templMsg =
      NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String templateName = (String) properties.get("templateName");
    String templateTargetType =
      (String) properties.get("templateTargetType");
     
    // Validation also stores the final target map on the bean. When it returns a forward, that
    // redirect carries the error back to this page and nothing is submitted.
    if ("metrics/template/compareSettings".equals(fileName))
    {
      pageForward = handleTargetValidationError(pageInfo, modelBean);
      if (pageForward != null)
      {
        return pageForward;
      }
    }

    // Read after validation, so this is the map computeFinalTargetsMap just built, from target
    // name to target name.
    HashMap finalDestTargetsMap =
      modelBean.getFinalDestinationTargetsMap();
    int applyOption = modelBean.getApplyOption();
    HashMap cacheData = getCachedMap(context, request, templateName, templateTargetType);
    String localizedtargettype = "";
    String templateOwner = "";
    
    // Without the cached map, the owner and localized type sent on are empty strings.
    if (cacheData != null)
    {
      localizedtargettype = (String) cacheData.get("localizedTargetType");
      templateOwner = (String) cacheData.get("templateOwner");
    }

    // Exactly one final target opens the comparison UI directly. Any other count, which is at
    // least one after validation, submits a comparison job instead.
    if (finalDestTargetsMap.size() == 1)
    {
      HashMap props = getTemplateProperties(pageInfo);
      props.put("event", "fromDiffPage");
      String returnURL = (String) properties.get("returnURL");
      // A missing return URL, or one isLocalURL rejects, is replaced by compareSettings with the
      // template parameters and the event fromDiffPage.
      if (returnURL == null || !isLocalURL(request, returnURL))
      {      
        returnURL =
            URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                             "metrics/template/compareSettings"),
                           props, null, true);
      }
      
      String targetName = "";
      // The loop leaves targetName holding the map's only value.
      Iterator iterator = finalDestTargetsMap.keySet().iterator();
      while (iterator.hasNext())
      {
        String key = (String) iterator.next();
        targetName = (String) finalDestTargetsMap.get(key);
      }
      prop.put("templateName", templateName);
      prop.put("templateTargetType", templateTargetType);
      prop.put("targetName", targetName);
      MessageManager mm = null;
      InterPageMessage destURLIPM = null;
      mm = MessageManager.getInstance(request.getSession());
      destURLIPM = new InterPageMessage();
      // These values travel in an inter-page message appended to the URL, not in the URL's
      // properties. The contexts are passed as the strings "1" and "0", and the apply option as
      // its decimal text.
      HashMap securedProps = new HashMap();
      
      securedProps.put("showMetrics", "metrics");
      securedProps.put("sourceContext",
                       Integer.toString(1));
      securedProps.put("destContext",
                       Integer.toString(0));
      securedProps.put("templateOwner", templateOwner);
      securedProps.put("returnURL", returnURL);
      securedProps.put("applyOption", Integer.toString(applyOption));
      destURLIPM.setBody(securedProps);           
      String destURL =
          URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                           "metrics/template/compareSettingsUI"),
                         prop, null, true);
      String newURL = mm.appendToURL(destURL, destURLIPM);
      pageForward = new PageForward(newURL, true);
      return pageForward;
    }

    // The job is owned by the logged-in user, and its name embeds the current time formatted for
    // the client's locale.
    String jobOwner = LoginUtil.getUserName(request);
    Locale locale = NLSUtil.getClientLocale(request, 1);    
    String strDateTime =
      NLSUtil.getFormattedDate(locale, new Date(), "MM/dd/yyyy h:mm a");

    // get connection
    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(context,
          ConnectionService.class.getName());

    OracleConnection availableConnection = null;
    try
    {
      availableConnection =
          (OracleConnection) connSrv.getConnection(request);

      String availableLang = locale.getLanguage();
      String availableCountry = PolicyJspUtil.getCountry(locale);
      String availableContextPath = request.getContextPath();
      // the resource bundle for this messages for this page.
      templMsg =
          NLSUtil.getBundle(TemplateMsg.class.getName(), request);
      // the job name for this job - visible on the jobs page.
      String jobName =
        MessageFormat.format(templMsg.getString("COMPARE_TEMPLATE_SETTINGS"),
                             new Object[] { strDateTime });

      // the job's description
      String jobDesc =
        MessageFormat.format(templMsg.getString("COMPARISON_JOB_SUMMARY_DESCRIPTION"),
                             new Object[] { templateName,
                                            localizedtargettype });

      TemplateComparisonSubmitJob tcsJob =
        new TemplateComparisonSubmitJob(availableConnection);
      // The first four entries returned are read as job id, execution id, job name and job type,
      // and the confirmation page receives them as properties.
      String[] ids =
        tcsJob.submitJob(templateName, templateTargetType,
                         localizedtargettype,
                         Integer.toString(applyOption),
                         finalDestTargetsMap, availableCountry,
                         availableLang, availableContextPath,
                         templateOwner, jobOwner, strDateTime, jobDesc,
                         jobName);

      prop.put("jobID", ids[0]);
      prop.put("execID", ids[1]);
      prop.put("jobName", ids[2]);
      prop.put("jobType", ids[3]);

      String newURL =
        URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                         "metrics/template/confirmTemplateCompare"),
                       prop, null, true);
      PageForward pageForward1 = new PageForward(newURL, true);
      return pageForward1;
    }
    catch (Exception e)
    {
      // Any failure, including getting the connection or submitting, is logged and turned into an
      // errMap request attribute. Returning null then lets handleEvent re-render this page through
      // the superclass with that error.
      if (m_log.isDebugEnabled())
      {
        m_log.debug("CompareSettingsController:handleFinishEvent:: Error in obtaining data= " +
                    e);
      }
      m_log.error(e.getMessage(), e);
      GenDataObjectList errMsgs = new GenDataObjectList(false);
      DictionaryData errData = new DictionaryData();
      errData.put("label",
                  NLSUtil.getBundle(MntrResourceBundle.class.getName(), request).getString("DESTINATION_TARGETS"));
      errData.put("message", String.valueOf(e.getMessage()));
      errMsgs.addItem(errData);
      HashMap errMap = new HashMap();
      errMap.put("showErrorMessage", "true");
      errMap.put("errMsgs", errMsgs);
      request.setAttribute("errMap", errMap);
    }
    return null;
  }

  private PageForward
    handleTargetValidationError(PageInfo pageInfo,
                                ApplyTemplateSettings modelBean)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    PageForward pageForward = null;
    ResourceBundle mntrBundle =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle templMsg =
      NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String templateName = (String) properties.get("templateName");

    // Read before computeFinalTargetsMap runs; its size tells an empty selection apart from one
    // whose containers hold no target of the template type.
    HashMap targetsMap = modelBean.getDestinationTargetsMap();
    HashMap finalDestTargetsMap =
      modelBean.getFinalDestinationTargetsMap();
    // A successful call also overwrites the model bean's final target map, which handleFinishEvent
    // reads right after this method returns. A failed target query counts as zero targets.
    int counter;
    String queryError = null;
    try
    {
      counter = computeFinalTargetsMap(pageInfo, modelBean);
    }
    catch (IllegalStateException e)
    {
      counter = 0;
      queryError = e.getMessage();
    }

    // Zero final targets means nothing can be compared. The message tells apart a failed query,
    // an empty selection and a selection whose containers hold no target of the template type.
    if (counter == 0)
    {
      GenDataObjectList errMsgs = new GenDataObjectList(false);
      DictionaryData errData = new DictionaryData();

      errData.put("label", mntrBundle.getString("DESTINATION_TARGETS"));
      String errorMessage = null;
      if (queryError != null)
      {
        errorMessage =
            MessageFormat.format(mntrBundle.getString("ERR_RETRIEVING"),
                                 new Object[] { queryError });
      }
      else if (targetsMap.size() == 0)
      {
        errorMessage =
            templMsg.getString("APPLY_NO_TARGET_SELECTED_ERROR_MESSAGE");
      }
      else
      {
        errorMessage =
            MessageFormat.format(templMsg.getString("APPLY_NON_APPLICABLE_TARGETS_ERROR_MESSAGE"),
                                 new Object[] { templateName });
      }

      errData.put("message", errorMessage);
      errMsgs.addItem(errData);

      HashMap errMap = new HashMap();
      errMap.put("showErrorMessage", "true");
      errMap.put("errMsgs", errMsgs);
      // The error goes back as an inter-page message on a redirect to compareSettings with only
      // the template name and type; prepareGeneralPageData consumes it into errMap.
      String newURL =
        URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                         "metrics/template/compareSettings"),
                       getTemplateProperties(pageInfo), null,
                       true);
      MessageManager mm = MessageManager.getInstance(request.getSession());
      InterPageMessage errIPM = new InterPageMessage();
      errIPM.setBody(errMap);
      newURL = mm.appendToURL(newURL, errIPM);
      pageForward = new PageForward(newURL, true);
    }

    return pageForward;
  }

  /**
   * Removes the cached bean so that the next prepareData builds a new one from the template.
   */
  private void resetCachedModelBean(ServletContext context, HttpServletRequest request, String templateName,
                          String templateTargetType)
  {
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName =
      "modelBeanCache" + "metrics/template/compareSettings" + templateName +
      templateTargetType;
    cacheMgr.resetCachedObject(request.getSession(), cacheName);    
  }
  
  private void resetCachedMap(ServletContext context, HttpServletRequest request, String templateName,
                              String templateTargetType)
  {
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName =
      "metrics/template/compareSettings" + templateName + templateTargetType + "CACHE";
    cacheMgr.resetCachedObject(request.getSession(), cacheName);
  }
  
  /**
   * Public, so callers outside this class can build the informational-message key; the same string
   * is built inline in prepareGeneralPageData. A null name or type is concatenated as the text
   * null.
   */
  public static String getCacheName(Map properties)
  {
    String templateName = (String) properties.get("templateName");
    String templateTargetType =
      (String) properties.get("templateTargetType");
    
    return "metrics/template/compareSettings" + templateName + templateTargetType; 
  }
  
  /**
   * Clears the informational-message flag, so the message can show again on the next render if its
   * conditions hold.
   */
  private void resetCache(ServletContext context, HttpServletRequest request, Map properties)
  {
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(properties);
    cacheMgr.resetCachedObject(request.getSession(), cacheName);
  }  
  
  /**
   * Builds the final map of target name to target name from the destination targets and stores it
   * on the model bean. Targets of the template type are added directly; other targets are expanded
   * to their members of the template type. Names are the keys, so a target reached both directly
   * and through a container is counted once. If the query fails, the error is logged and an
   * IllegalStateException carrying its message is thrown, leaving the model bean's map unchanged.
   * Returns the size of the final map, which is zero when nothing applies.
   */
  private int computeFinalTargetsMap(PageInfo pageInfo, ApplyTemplateSettings modelBean)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    String templateTargetType =
      (String) properties.get("templateTargetType");
    
    HashMap finalTargetsMap = new HashMap();
    HashMap targetsMap = modelBean.getDestinationTargetsMap();
    Iterator targetsIterator = targetsMap.keySet().iterator();
    ArrayList descendantTargets = new ArrayList();
    String inClause = "";
    int index = 0;
    
    while (targetsIterator.hasNext())
    {
        String key = (String)targetsIterator.next();
        SelectedTarget target = (SelectedTarget)targetsMap.get(key);
        // The map's keys serve only for lookup; the type on each SelectedTarget decides which path
        // a target takes.
        String targetType = target.getTargetType();
        if (templateTargetType.equals(targetType))
        {
            String targetName = target.getTargetName();
            if (!finalTargetsMap.containsKey(targetName))
            {
              finalTargetsMap.put(targetName, targetName);
            }
        }
        else
        {
            // The GUID of each target not of the template type, as a string with single quotes
            // doubled, joins a comma-separated quoted list. Example: containers with GUIDs g1 and
            // g2 give 'g1','g2', wrapped below as ('g1','g2').
            String targetGuid = escapeSqlLiteral(String.valueOf(target.getTargetGUID()));
            if (index == 0)
            {
                inClause = "'" + targetGuid + "'";
            }
            else
            {
                inClause = inClause + ",'" + targetGuid + "'";
            }
            index++;
        }
    }
    
    // With no container in the selection, no query runs and the map holds only the direct targets.
    if (index > 0) // descendants need to be queried.
    {
        inClause = "(" + inClause + ")";
        if (m_log.isDebugEnabled())
        {
          m_log.debug("inClause = " + inClause);  
        }
        
        ConnectionService connSrv = 
            (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;
        Exception ex = null;
        String sqlString = null;
        boolean hasTwoColumnSqlUdm = modelBean.getHasTwoColumnSqlUdm();
        MonitoringSettings monitoringSettings = modelBean.getTemplate().getMonitoringSettings();
        String escapedTargetType = escapeSqlLiteral(templateTargetType);
        try
        {
          // Without wildcard settings, disabled collections or a two-column SQL Udm, every member
          // of the template type counts. Otherwise members are narrowed by the same emd_url and
          // Version check as the selection filter in handleInitializeTargetSelection.
          if (!monitoringSettings.getHasWildcard() &&
              !monitoringSettings.getHasDisabledCollection()&&
              !hasTwoColumnSqlUdm)
          {
            sqlString =
              " select t.target_name as target_name " +
              " from " +  
              " mgmt_targets t, " +
              "        (select unique a.assoc_target_guid as target_guid" +
              "           from mgmt_flat_target_assoc a, " +
              "                mgmt_targets t " +
              "          where a.source_target_guid IN " + inClause +
              "            and a.assoc_target_guid=t.target_guid " +
              "            and t.target_type='" + escapedTargetType + "') b " +
              " where t.target_guid=b.target_guid";    
          }
          else
          {
            sqlString =  
              "SELECT DISTINCT t.target_name as target_name "+
              "  FROM mgmt_flat_target_assoc a, mgmt_targets t "+
              " WHERE a.source_target_guid IN " + inClause +
              "   AND t.target_guid = a.assoc_target_guid "+
              "   AND t.target_type = '"+ escapedTargetType + "'"+
              "   AND "+
              "   (t.emd_url IS NULL OR "+
              "    t.emd_url IN (SELECT emd_url "+
              "                    FROM mgmt_targets t2, mgmt_target_properties prop "+
              "                   WHERE t2.target_type     = 'oracle_emd' "+
              "                     AND t2.emd_url         = t.emd_url "+
              "                     AND t2.target_guid     = prop.target_guid "+
              "                     AND prop.property_name = 'Version' "+
              "                     AND prop.property_type = 'INSTANCE' "+
              "                     AND prop.property_value NOT LIKE '10.1%' "+
              "                     AND prop.property_value NOT LIKE '4.%') ) ";
          }
            
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Query: " + sqlString); 
            }
            
            conn = (OracleConnection) connSrv.getConnection(request);
            stmt = conn.prepareStatement(sqlString);
            result = stmt.executeQuery();
            
            int targetNameIndex = result.findColumn("target_name");
            while (result.next())
            {
                String targetName = result.getString(targetNameIndex);
                // A member also chosen directly is already a key and is skipped.
                if (!finalTargetsMap.containsKey(targetName))
                {
                  finalTargetsMap.put(targetName, targetName);
                }
            }
        }
        catch (SQLException e)
        {
            m_log.error(e.getMessage(), e);
            ex = e;
            // Rethrown unchecked so handleTargetValidationError can report it; the finally block
            // still closes the connection, statement and result.
            throw new IllegalStateException(e.getMessage());
        }
        finally
        {
            JDBCUtil.close(conn,stmt,result);
        }
    }

    // Reached only when there was no query or the query succeeded, so a failure leaves the bean's
    // earlier final map in place.
    modelBean.setFinalDestinationTargetsMap(finalTargetsMap);
    return finalTargetsMap.size();
  }

  /**
   * Doubles single quotes so the value can be embedded in a quoted SQL literal.
   */
  private static String escapeSqlLiteral(String value)
  {
    // Example: a'b becomes a''b; null passes through as null.
    return (value == null) ? null : value.replace("'", "''");
  }

  private HashMap getTemplateProperties(PageInfo pageInfo)
  {
    Map prop = pageInfo.getProperties();
    String templateName = (String) prop.get("templateName");
    String templateTargetType =
      (String) prop.get("templateTargetType");

    // Keeps only the template name and type, so returnURL and targetName are not carried into the
    // URLs built from this map.
    HashMap properties = new HashMap(2);
    properties.put("templateName", templateName);
    properties.put("templateTargetType", templateTargetType);

    return properties;
  }
   
  /**
   * This method handles the cancel event from the General page and cancels the wizard.
   *
   * @param  pageInfo a reference to the page information.  This class contains several important
   *                 references necessary to a handler class.
   * @param  modelBean a reference to the model object containing all required information
   * @return           PageForward : redirect to the return URL or the templates setup page
   */
  private PageForward
    handleCancelEvent(PageInfo pageInfo,
                      ApplyTemplateSettings modelBean)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    String templateName = (String) properties.get("templateName");
    String templateTargetType =
      (String) properties.get("templateTargetType");

    // Drops the model bean and the informational flag; the owner/type map is left for the
    // first-visit reset in handleEvent.
    resetCachedModelBean(context, request, templateName, templateTargetType);
    resetCache(context, request, properties);
    PageForward pageForward = null;
    String returnURL = (String) properties.get("returnURL");

    // In case returnURL is null or points off this server, redirect user to templatesSetup page.
    if (returnURL == null || !isLocalURL(request, returnURL))
    {
      pageForward = new PageForward("metrics/template/templatesSetup");
      pageForward.setForwardProperties(new HashMap());
      pageForward.setForwardQueryParams(new HashMap());
    }
    else
    {
      // Redirects to the return URL, which isLocalURL has accepted.
      pageForward = new PageForward(returnURL, true);
    }

    return pageForward;
  }

  /**
   * Returns true if the URL is relative to this server or names this server's host.
   */
  private static boolean isLocalURL(HttpServletRequest request, String url)
  {
    try
    {
      // Examples: a path such as /a/b has no scheme and no authority and is accepted. A value
      // starting with two slashes and a host has an authority and is rejected. An http or https
      // URL passes only when its host equals the request's server name, ignoring case. Any other
      // scheme is rejected.
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if (scheme == null)
      {
        return uri.getRawAuthority() == null;
      }
      if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))
      {
        return false;
      }
      String host = uri.getHost();
      return host != null && host.equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      // Text the URI parser cannot read counts as not local.
      return false;
    }
  }

  private boolean
    validateTemplate(HttpServletRequest request,
                     String templateName,
                     String templateTargetType)
  {
    // Valid exactly when the repository returns a template guid; a lookup error also makes it
    // invalid, because getTemplateGuid returns null then.
    boolean isTemplateValid = true;

    // If template guid is null, treat this template as invalid.
    String templateGuid =
      getTemplateGuid(request, templateName, templateTargetType);

    if (templateGuid == null)
    {
      isTemplateValid = false;
    }

    return isTemplateValid;
  }

  private String getTemplateGuid(HttpServletRequest request,
                                 String templateName,
                                 String templateTargetType)
  {
    String templateGuid = null;

    // Use a connection service.
    ServletContext svltCtx = request.getSession().getServletContext();
    ConnectionService connSrv1 =
      (ConnectionService) ServiceUtil.getService(svltCtx,
          ConnectionService.class.getName());
    OracleCallableStatement stmt1 = null;
    OracleConnection conn1 = null;
    // Query to fetch the guid of the given template.

    final String PROPERTY_QUERY =
      "begin ? := mgmt_template.get_template_guid(?,?); end;";
    try
    {

      conn1 = (OracleConnection) connSrv1.getConnection(request);
      stmt1 =
          (OracleCallableStatement) conn1.prepareCall(PROPERTY_QUERY);
      // The function result is registered as BINARY but read back with getString; any non-null
      // result counts as found.
      stmt1.registerOutParameter(1, java.sql.Types.BINARY);
      // Parameter 3 takes the template name and parameter 2 the target type, so the function
      // receives the type first and then the name.
      stmt1.setString(3, templateName);
      stmt1.setString(2, templateTargetType);
      stmt1.execute();

      if (stmt1.getString(1) != null)
      {
        templateGuid = stmt1.getString(1);
      }
    }
    catch (SQLException e)
    {
      // A SQL error is swallowed and reported the same way as a template that was not found.
      templateGuid = null;
    }
    finally
    {
      JDBCUtil.close(conn1, stmt1);
    }
    return templateGuid;
  }
  private HashMap
    getTemplateTargetDetails(PageInfo pageInfo,
                             ApplyTemplateSettings modelBean)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController.getTemplateTargetDetails: IN");
    }

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();

    HashMap destinationTargets = null;
    // Consumes the inter-page message that arrives with the fromGrpAdm event. A HashMap body is
    // also stored as the forwardMap request attribute, and its finalDestTargetsMap entry is
    // returned. With no message the result is null, and destinationCache then holds null.
    InterPageMessage ipm = MessageManager.consumeMessage(request);
    HashMap forwardMap = null;
    if (ipm != null)
    {
      Object body = ipm.getBody();
      if (body instanceof HashMap)
      {
        forwardMap = (HashMap)ipm.getBody();
        // Store the list of forward Map in the request.
        if (forwardMap != null)
        {
          request.setAttribute("forwardMap", forwardMap);
        }         
      }
      else
      {
        m_log.error("unknown inter page message");
      }
      
      destinationTargets = (HashMap)forwardMap.get("finalDestTargetsMap"); 

      Iterator iterator = destinationTargets.keySet().iterator();
      while (iterator.hasNext())
      {
        String key = (String) iterator.next();     
      } 
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController.getTemplateTargetDetails: OUT");
    }
    return destinationTargets;
  }    

  /**
   * Get list of last applied targets
   * @param request
   * @param context
   * @param templateName
   * @param owner   template owner
   */
  private HashMap
    getLastAppliedTargets(HttpServletRequest request,
                          ServletContext context, String templateName, String owner)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController:getLastAppliedTargets:: Entry");
    }

    final String queryString =
      "begin em_comparison_ui.get_last_applied_targets(?, ?, ?, ?); end;";

    OracleCallableStatement stmt = null;
    OracleConnection conn = null;

    // get connection
    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(context,
          ConnectionService.class.getName());

    ResultSet rs1 = null;
    String targetType = "";
    String targetName = "";
    HashMap destinationTargetsMap = null;
    // Default apply option, kept when the call fails before the out parameter is read.
    int applyOption = 2;
    int guidIndex = 0;
    int nameIndex = 0;
    int typeIndex = 0;
    int copyIndex = 0;

    try
    {
      // Acquire a connection
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(queryString);
      stmt.clearParameters();
      stmt.setString(1, templateName);
      stmt.setString(2, owner);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);

      stmt.execute();
      // The out parameter sets the option first, then each cursor row's copy_type overwrites it,
      // so the last row's value wins. Example: out value 2 and rows with copy_type 1 and then 3
      // give 3.
      applyOption = stmt.getInt(3);
      rs1 = (ResultSet) stmt.getCursor(4);
      if (rs1 != null)
      {
        guidIndex = rs1.findColumn("target_guid");
        nameIndex = rs1.findColumn("target_name");
        typeIndex = rs1.findColumn("target_type");
        copyIndex = rs1.findColumn("copy_type");
      }

      // Created only after the call succeeds. On an earlier SQL error the returned map carries
      // null for destinationTargets, which prepareGeneralPageData skips.
      destinationTargetsMap = new HashMap();

      while (rs1 != null && rs1.next())
      {
        applyOption = rs1.getInt(copyIndex);
        targetName = rs1.getString(nameIndex);
        targetType = rs1.getString(typeIndex);
        // Reading stops at the first row lacking a name or a type, and later rows are dropped.
        if (targetName == null || targetType == null)
        {
          break;
        }

        SelectedTarget selTgt = new SelectedTarget();
        selTgt.setTargetName(targetName);
        selTgt.setTargetType(targetType);
        // Falls back to the raw type when no localized label exists.
        String localizedDisplayType =
          TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                                                       targetType);
        if (localizedDisplayType == null)
        {
          localizedDisplayType = targetType;
        }
        selTgt.setTypeDisplayName(localizedDisplayType);
        // Keyed by name plus type, the scheme handleProcessSelectedTargets and the remove handler
        // use.
        destinationTargetsMap.put(targetName + targetType, selTgt);
      }
    }
    catch (SQLException e)
    {
      // SQL errors are logged only at debug level and otherwise swallowed; the caller still gets a
      // map.
      if (m_log.isDebugEnabled())
      {
        m_log.debug("CompareSettingsController:getLastAppliedTargets:: Error in obtaining data= " +
                    e.getMessage());
      }
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs1);
    }
    HashMap returnMap = new HashMap();
    returnMap.put("destinationTargets", destinationTargetsMap);
    // The option is stored as a string and parsed back with Integer.parseInt in
    // prepareGeneralPageData.
    returnMap.put("applyOption", Integer.toString(applyOption));
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("CompareSettingsController:getLastAppliedTargets:: applyOption= " + applyOption);
    }

    return returnMap;
  }

 /**
   * This method is used to show and hide the extra box with details of multi key threshold
   * specified by user on 'Specify... ' link.
   * 
   * @param request contains request object
   * @param viewBean contains data for the 'viewBean' java object used by jsp to render the data. 
   */
  private void handleShowHideEvent(HttpServletRequest request, HashMap viewBean)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Inside handleShowHideEvent****");
    }
    String source = request.getParameter("source");
    String event = request.getParameter("event");
    // Any event other than show, including none, yields FALSE.
    Boolean show = Boolean.FALSE;
    
    if ("hide".equals(event))
    {
      show = Boolean.FALSE;
    }
    else if ("show".equals(event))
    {
    	show = Boolean.TRUE;
    }  

    // Written only for that source name; for any other source the viewBean's showdetails entry is
    // left as it was.
    if ((source != null) && ("showMutliKeyAttribute".equals(source)) )
    {
      if (viewBean == null)
      {
        viewBean = new HashMap();
      }    
      viewBean.put("showdetails", show);
    }
  }  
}
