package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.metrics.template.TemplatesWizardController;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Controller for the metrics/template/advancedSettings
 * page and the metrics/target/advancedSettings page.
 */
public class AdvancedSettingsController extends PageHandler
{
  /**
   * Initialize logging for this class.
   */
  private static final Category m_log =
          Category.getInstance(AdvancedSettingsController.class);

  /**
   * Stores or filters the URL parameters as necessary.
   *
   * @param path The path of a page.
   * @param candidates A map of any parameters for this page passed via the
   *                   URL.
   *
   * @return Map The properties of the page.
   *
   * @exception IllegalArgumentException Thrown if the arguments are not valid.
   */
  public Map filterPageProperties(final String path, final Map candidates)
          throws IllegalArgumentException
  {
    Map prop = super.filterPageProperties(path, candidates);

    if (path.equals("metrics/template/advancedSettings"))
    {
      String templateName =
              (String) candidates.get("templateName");

      String templateTargetType =
              (String) candidates.get(
                      "templateTargetType");

      String mode =
              (String) candidates.get("mode");

      if (templateName != null)
      {
        prop.put("templateName", templateName);
      }

      if (templateTargetType != null)
      {
        prop.put("templateTargetType",
                 templateTargetType);
      }

      if (mode != null)
      {
        prop.put("mode", mode);

        if (mode.equals("copyMode"))
        {
          String targetName =
                  (String) candidates.get(
                          "target");

          if (targetName != null)
          {
            prop.put("target", targetName);
          }
        }
      }
    }

    String metricName =
            (String) candidates.get("metric");

    String metricColumn =
            (String) candidates.get(
                    "metricColumn");

    String keyValue =
            (String) candidates.get("keyValue");

    String collName =
            (String) candidates.get(
                    "collName");

    String returnUrl =
            (String) candidates.get("returnUrl");

    String viewOption =
            (String) candidates.get(
                    "viewOption");

    if (metricName != null)
    {
      prop.put("metric", metricName);
    }

    if (metricColumn != null)
    {
      prop.put("metricColumn", metricColumn);
    }

    if (keyValue != null)
    {
      prop.put("keyValue", keyValue);
    }

    if (collName != null)
    {
      prop.put("collName", collName);
    }

    if (returnUrl != null)
    {
      prop.put("returnUrl", returnUrl);
    }

    if (viewOption != null)
    {
      prop.put("viewOption", viewOption);
    }

    return prop;
  }

  /**
   * Handles events specified as a URL parameter.
   *
   * @param pageInfo The information about the page.
   *
   * @return PageForward The required action after the event is completed.
   *
   * @throws ServletException If an error occurs.
   * @throws IOException      If an error occurs.
   */
  protected PageForward handleEvent(final PageInfo pageInfo)
          throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();
    Map prop = pageInfo.getProperties();

    String event = request.getParameter("event");

    if (event == null)
    {
      return super.handleEvent(pageInfo);
    }

    PageForward newPage = null;

    if (event.equals("createCritCA"))
    {
      newPage = handleCreateCAEvent(
              context, request, fileName, prop, "critical");
    }
    else if (event.equals("createWarnCA"))
    {
      newPage = handleCreateCAEvent(
              context, request, fileName, prop, "warning");
    }
    else if (event.equals("createInfoCA"))
    {
      newPage = handleCreateCAEvent(
              context, request, fileName, prop, "information");
    }
    else if (event.equals("editCritCA"))
    {
      newPage = handleEditCAEvent(
              context, request, fileName, prop, "critical");
    }
    else if (event.equals("editWarnCA"))
    {
      newPage = handleEditCAEvent(context, request, fileName, prop, "warning");
    }
    else if (event.equals("editInfoCA"))
    {
      newPage = handleEditCAEvent(
              context, request, fileName, prop, "information");
    }
    else if (event.equals("editResponseAction"))
    {
      newPage = handleEditResponseActionEvent(
              context, request, fileName, prop);
    }
    else if (event.equals("createJobCompletedEvent"))
    {
      newPage = handleCreateJobCompletedEvent(
              context, request, fileName, prop);
    }
    else if (event.equals("responseActionCompletedEvent"))
    {
      newPage = handleResponseActionCompletedEvent(
              context, request, fileName, prop);
    }
    else if (event.equals("removeCritCA"))
    {
      newPage = handleRemoveCAEvent(
              context, request, fileName, prop, "critical");
    }
    else if (event.equals("removeWarnCA"))
    {
      newPage = handleRemoveCAEvent(
              context, request, fileName, prop, "warning");
    }
    else if (event.equals("removeInfoCA"))
    {
      newPage = handleRemoveCAEvent(
              context, request, fileName, prop, "information");
    }
    else if (event.equals("removeResponseAction"))
    {
      newPage = handleRemoveResponseActionEvent(
              context, request, fileName, prop);
    }
    else if (event.equals("Continue"))
    {
      newPage = handleContinueEvent(context, request, fileName, prop);
    }
    else if (event.equals("Cancel"))
    {
      newPage = handleCancelEvent(context, request, fileName, prop);
    }
    else if (event.equals("Error"))
    {
      newPage = handleErrorEvent(context, request, fileName, prop);
    }
    else if (event.equals("markForDelete"))
    {
      newPage = handleMarkForDelete(context, request, fileName, prop);
    }

    return newPage == null ? super.handleEvent(pageInfo) : newPage;
  }

  /**
   * Stores any data to be displayed on a page.  This method is
   * invoked after control is transferred to a view JSP page from a
   * <CODE>PageInfo</CODE> object and before the page is shown to
   * the user.  Data should be added as an attribute of the current
   * request.
   *
   * @param pageInfo The information about the page.
   *
   * @return PageForward The required action after the event is completed.
   *
   * @throws ServletException If an error occurs.
   * @throws IOException      If an error occurs.
   */
  protected PageForward prepareData(final PageInfo pageInfo)
          throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();
    Map prop = pageInfo.getProperties();

    ResourceBundle mntrRB =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Object modelBean = getModelBean(context, request, fileName, prop);

    AdvancedSettingsViewBean viewBean = new AdvancedSettingsViewBean(pageInfo);

    request.setAttribute("viewBean", viewBean);

    viewBean.checkForWarnCritTip();

    //
    // If the metric could not be found
    // then display the appropriate message.
    //
    if (((Boolean) request.getAttribute(
            "noMetricErr")) != null)
    {
      viewBean.setErrorMessage(mntrRB.getString("NO_METRIC_ERR"));

      viewBean.setNodeValue("errNode");

      return super.prepareData(pageInfo);
    }

    //
    // If the cache expired then the modelBean may have been reset.
    // In this case, send a message explaining this to the user.
    //
    if (modelBean == null)
    {
      viewBean.setErrorMessage(mntrRB.getString("CACHE_EXPIRE_MESSAGE"));

      viewBean.setNodeValue("errNode");

      return super.prepareData(pageInfo);
    }

    viewBean.setModelBean(modelBean);

    if (viewBean.getFromAdvSetTablePage())
    {
      HashMap tablePageCacheMap =
              getTablePageCacheMap(context, request, fileName, prop);

      if (tablePageCacheMap == null)
      {
        viewBean.setErrorMessage(mntrRB.getString("CACHE_EXPIRE_MESSAGE"));

        viewBean.setNodeValue("errNode");

        return super.prepareData(pageInfo);
      }

      viewBean.setTablePageCacheMap(tablePageCacheMap);
    }

    viewBean.init();

    //
    // If there was an error finding metric data
    // then display the appropriate message.
    //
    if (((Boolean) request.getAttribute(
            "noMetricDataErr")) != null)
    {
      viewBean.setErrorMessage(mntrRB.getString("NO_METRIC_DATA_ERR"));

      viewBean.setNodeValue("errNode");

      return super.prepareData(pageInfo);
    }

    //
    // Check if there is any error data for this page.  If so, display it.
    //
    DictionaryData errorData = getErrorData(request);

    if (errorData != null)
    {
      viewBean.setErrData(errorData);
    }

    Help.setHelpTopic(request,
                      "alert_cs_monitoring_settings_edit_adv_set");

    viewBean.setNodeValue("okNode");

    return super.prepareData(pageInfo);
  }

  /**
   * Gets the page header when it needs to be constructed at runtime.
   *
   * @param pageInfo The information about the page.
   *
   * @return The page title string.
   */
  protected String getPageHeader(final PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();
    Map prop = pageInfo.getProperties();

    ResourceBundle mntrRB =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    AdvancedSettingsViewBean viewBean =
            (AdvancedSettingsViewBean) request.getAttribute("viewBean");

    boolean hasPriv;

    if (viewBean.getModelBean() != null)
    {
      hasPriv = viewBean.getHasPriv();
    }
    else
    {
      // Target context.
      int theContext =
              0;

      if (fileName.equals("metrics/template/advancedSettings"))
      {
        // Template context.
        theContext =
                1;
      }

      hasPriv =
              MonitoringSettingsUtil.getHasPriv(context, request, prop,
                                                theContext);
    }

    String header = null;

    if (hasPriv)
    {
      header = mntrRB.getString("EDIT_ADVANCED_SETTINGS");
    }
    else
    {
      header = mntrRB.getString("VIEW_ADVANCED_SETTINGS");
    }

    String metricColumnLabel = viewBean.getMetricColumnLabel();

    if (metricColumnLabel != null && metricColumnLabel.trim().length() > 0)
    {
      header = header + ": " + metricColumnLabel;
    }

    if (fileName.equals("metrics/template/advancedSettings"))
    {
      String mode =
              (String) prop.get("mode");

      if (mode.equals("copyMode"))
      {
        ResourceBundle tmplRB =
                NLSUtil.getBundle(TemplateMsg.class.getName(), request);

        header = MessageFormat.format(tmplRB.getString(
                "APPLY_OPERATION_DETAILS_BREADCRUMBS"), header);
      }
    }

    viewBean.setHeader(header);

    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap != null)
    {
      cacheMap.put("caParentText", header);
    }

    return header;
  }

  /**
   * Handles a <B>handleCreateCAEvent</B> event that indicates that a
   * corrective action has been requested for a metric threshold.
   *
   * @param context The servlet context.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   * @param severity The threshold severity.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleCreateCAEvent(
          final ServletContext context, final HttpServletRequest request,
          final String fileName, final Map prop, final String severity)
  {
    PageForward pageForward = null;

    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    Policy policy =
            (Policy) cacheMap.get("policy");

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    DictionaryData data =
            (DictionaryData) cacheMap.get("data");

    String hasPriv = request.getParameter("hasPriv");

    if (updateForm(request, policy, policyConfig, data) == 1)
    {
      return null;
    }

    addCABreadcrumbProperties(request, fileName, prop, cacheMap);

    cacheMap.put("caSeverity", severity);
    cacheMap.put("hasPriv", hasPriv);

    HashMap newProps = new HashMap();

    newProps.put(
            "metric", (String) prop.get(
            "metric"));

    newProps.put(
            "metricColumn", (String) prop.get(
            "metricColumn"));

    newProps.put(
            "collName", (String) prop.get(
            "collName"));

    //
    // Add in properties to identify the calling context.
    //
    addCAContextProperties(newProps, cacheName, fileName, prop);

    String addCAPage = "jobs/ca/addCA";
    addCAPage = ServletUtil.getServletContextPath(request, addCAPage);

    addCAPage = URLUtil.getURL(addCAPage, newProps, null);

    addCAPage =
            addCAEditReturnPage(request, fileName, prop, addCAPage);

    pageForward = new PageForward(addCAPage, true);

    return pageForward;
  }

  /**
   * Used when a page that needs to edit CA information navigates
   * to the Corrective Action pages.
   *
   * This method sets up the return location back to the page that edits
   * CA information.  In addition, it appends the destination URL to the
   * message and returns the new address.
   *
   * @param request HTTP servlet request.
   * @param fileName Name of the page.
   * @param prop Properties of the page.
   * @param destURL The destination URL.
   *
   * @return A new URL with appended messages.
   */
  private String addCAEditReturnPage(
          final HttpServletRequest request, final String fileName,
          final Map prop, final String destURL)
  {
    HttpSession session = request.getSession();

    String returnURI = ServletUtil.getServletContextPath(request, fileName);

    String returnURL = URLUtil.getURL(returnURI, prop, null);

    InterPageMessage ipm = new InterPageMessage();

    ipm.setBody(returnURL);

    MessageManager mm = MessageManager.getInstance(session);

    return mm.appendToURL(destURL, ipm);
  }

  /**
   * Handles navigation information for CA URL's to Corrective Action pages.
   *
   * @param request HTTP servlet request.
   * @param fileName Name of the page.
   * @param prop Properties of the page.
   * @param cacheMap HashMap object stored in session cache.
   */
  private void addCABreadcrumbProperties(
          final HttpServletRequest request, final String fileName,
          final Map prop, final HashMap cacheMap)
  {
    //
    // Determine the destination for this page.
    //
    String returnURI = ServletUtil.getServletContextPath(request, fileName);

    String returnURL = URLUtil.getURL(returnURI, prop, null);

    String parentCtxType =
            request.getParameter("ctxType");

    //
    // Cache standard parent attributes.
    //
    cacheMap.put("caParentName", fileName);

    cacheMap.put("caParentDest", returnURL);

    cacheMap.put("caParentCtxType", parentCtxType);
  }

  /**
   * Add context properties that identify the caller of CA pages.
   *
   * @param newProps Newly created properties list.
   * @param cacheName Cache name for caller.
   * @param fileName Name of the caller.
   * @param prop Properties of the caller.
   */
  private void addCAContextProperties(
          final Map newProps,
          final String cacheName, final String fileName,
          final Map prop)
  {
    newProps.put(
            "msCacheName", cacheName);

    if (fileName.equals("metrics/target/advancedSettings"))
    {
      newProps.put(
              "ctxType",
              "msTargetCA");

      newProps.put(
              "type",
              prop.get("type"));

      newProps.put(
              "target",
              prop.get("target"));
    }
    else if (fileName.equals("metrics/template/advancedSettings"))
    {
      newProps.put(
              "ctxType",
              "msTemplateCA");

      newProps.put(
              "templateTargetType",
              prop.get("templateTargetType"));

      newProps.put(
              "templateName",
              prop.get("templateName"));

      String mode =
              (String) prop.get("mode");

      newProps.put("mode", mode);

      if (mode.equals("copyMode"))
      {
        String targetName =
                (String) prop.get(
                        "target");

        if (targetName != null)
        {
          newProps.put("target", targetName);
        }
      }
    }

    newProps.put(
            "metric", prop.get(
            "metric"));

    newProps.put(
            "metricColumn", prop.get(
            "metricColumn"));
  }

  /**
   * Handles a <B>handleEditCAEvent</B> event that indicates that an
   * existing corrective action for a metric threshold has been requested
   * to be edited.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   * @param severity The threshold severity.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleEditCAEvent(
          final ServletContext context, final HttpServletRequest request,
          final String fileName, final Map prop, final String severity)
  {
    String hasPriv = request.getParameter("hasPriv");

    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    Policy policy =
            (Policy) cacheMap.get("policy");

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    DictionaryData data =
            (DictionaryData) cacheMap.get("data");

    if (updateForm(request, policy, policyConfig, data) == 1)
    {
      return null;
    }

    CorrectiveAction correctiveAction = null;

    if (severity.equals("critical"))
    {
      correctiveAction = policyConfig.getCritCA();
    }
    else if (severity.equals("warning"))
    {
      correctiveAction = policyConfig.getWarnCA();
    }
    else if (severity.equals("information"))
    {
      correctiveAction = policyConfig.getInfoCA();
    }

    String caName = correctiveAction.getName();

    //
    // Was this CA modified?  If so get the new definition.
    //
    CorrectiveAction updatedCA = null;

    updatedCA = policyConfig.getModifiedCA(caName);

    if (updatedCA == null)
    {
      updatedCA = policy.getModifiedCA(caName);

      if (updatedCA == null)
      {
        MonitoringSettings ms = getMSBean(context, request, fileName, prop);

        updatedCA = ms.getModifiedCA(caName);
      }
    }

    if (updatedCA != null)
    {
      correctiveAction = updatedCA;
    }

    cacheMap.put("correctiveAction", correctiveAction);

    cacheMap.put("caSeverity", severity);
    cacheMap.put("hasPriv", hasPriv);

    //
    // Need to cache information for building breadcrumbs.
    //
    addCABreadcrumbProperties(request, fileName, prop, cacheMap);

    boolean multitask = correctiveAction.getMultiTaskJob() != null;

    String editPage = JobUtil.getCreateURI(multitask, true);

    editPage = ServletUtil.getServletContextPath(request, editPage);

    HashMap editProps = new HashMap();

    if (hasPriv.equals("false"))
    {
      editProps.put("event", "viewJob");
    }
    else
    {
      editProps.put("event", "editJob");
    }

    //
    // Add in properties to identify the calling context.
    //
    addCAContextProperties(editProps, cacheName, fileName, prop);

    if (!multitask)
    {
      editProps.put("jobType", correctiveAction.
                    getJobType());
    }

    if (multitask && correctiveAction.getJobID() != null)
    {
      editProps.put("jobId", correctiveAction.getJobID());
    }

    editPage = URLUtil.getURL(editPage, editProps, null);

    editPage = addCAEditReturnPage(request, fileName, prop, editPage);

    return new PageForward(editPage, true);
  }

  /**
   * Handles a <B>handleEditResponseActionEvent</B> event that
   * indicates that the response action has been requested to be edited.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleEditResponseActionEvent(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    Policy policy =
            (Policy) cacheMap.get("policy");

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    DictionaryData data =
            (DictionaryData) cacheMap.get("data");

    if (updateForm(request, policy, policyConfig, data) == 1)
    {
      return null;
    }

    String responseActionPage = "jobs/ca/agentSideResponseAction";

    responseActionPage = ServletUtil.getServletContextPath(
            request, responseActionPage);

    HashMap newProps = new HashMap();

    //
    // Add in properties to identify the calling context.
    //
    addCAContextProperties(newProps, cacheName, fileName, prop);

    newProps.put("ctxType",
                 prop.get("ctxType"));

    responseActionPage = URLUtil.getURL(responseActionPage, newProps, null);

    cacheMap.put("responseAction", policyConfig.getFixitJob());

    //
    // Need to cache information for building breadcrumbs.
    //
    addCABreadcrumbProperties(request, fileName, prop, cacheMap);

    responseActionPage = addCAEditReturnPage(
            request, fileName, prop, responseActionPage);

    return new PageForward(responseActionPage, true);
  }

  /**
   * Handles a <B>createJobCompletedEvent</B> event that indicates that the
   * create corrective action job has completed.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleCreateJobCompletedEvent(
          final ServletContext context, final HttpServletRequest request,
          final String fileName, final Map prop)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    //
    // Consume the message and see what needs to be done.
    //
    InterPageMessage ipm = MessageManager.consumeMessage(request);

    if (ipm == null)
    {
      return null;
    }

    Object body = ipm.getBody();

    if (!(body instanceof JobMessage))
    {
      return null;
    }

    JobMessage jobMessage = (JobMessage) body;

    //
    // TODO: Handle errors.
    //
    jobMessage.getErrors();

    String event = jobMessage.getEvent();

    String action = jobMessage.getAction();

    if (event.equals("cancel"))
    {
      //
      // Nothing to save on cancel.
      //
    }
    else if (event.equals("saveToMonitoringSettings"))
    {
      PolicyConfig policyConfig =
              (PolicyConfig) cacheMap.get("policyConfig");

      String severity = (String) cacheMap.get("caSeverity");

      CorrectiveAction newCA =
              (CorrectiveAction) cacheMap.get("correctiveAction");

      if (severity.equals("critical"))
      {
        policyConfig.setCritCA(newCA);
      }
      else if (severity.equals("warning"))
      {
        policyConfig.setWarnCA(newCA);
      }
      else if (severity.equals("information"))
      {
        policyConfig.setInfoCA(newCA);
      }

      if (action.equals("createNew") || action.equals("createLike"))
      {
        //
        // This is a newly created CA.
        //
        policyConfig.addCreatedCA(newCA.getName(), newCA);
      }
      else
      {
        //
        // This is an existing CA that has been modified.
        //
        policyConfig.addModifiedCA(newCA.getName(), newCA);
      }
    }

    cacheMap.remove("caSeverity");

    cacheMap.remove("correctiveAction");

    return null;
  }

  /**
   * Handles a <B>responseActionCompletedEvent</B> event that indicates that
   * editing the response action has completed.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleResponseActionCompletedEvent(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    Policy policy = (Policy) cacheMap.get("policy");

    if (policy.getIsRepository() != 0)
    {
      return null;
    }

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    policyConfig.setFixitJob((String) cacheMap.get("responseAction"));

    cacheMap.remove("responseAction");

    policyConfig.setCritCA(null);

    policyConfig.setWarnCA(null);

    policyConfig.setInfoCA(null);

    return null;
  }

  /**
   * Handles a <B>removeCAEvent</B> event that indicates that a corrective
   * action was removed from a metric threshold.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   * @param severity The threshold severity.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleRemoveCAEvent(
          final ServletContext context, final HttpServletRequest request,
          final String fileName, final Map prop, final String severity)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    Policy policy =
            (Policy) cacheMap.get("policy");

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    DictionaryData data =
            (DictionaryData) cacheMap.get("data");

    if (updateForm(request, policy, policyConfig, data) == 1)
    {
      return null;
    }

    if (severity.equals("critical"))
    {
      policyConfig.setCritCA(null);
    }
    else if (severity.equals("warning"))
    {
      policyConfig.setWarnCA(null);
    }
    else if (severity.equals("information"))
    {
      policyConfig.setInfoCA(null);
    }

    return null;
  }

  /**
   * Handles a <B>removeResponseActionEvent</B> event that indicates a response
   * action was removed.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleRemoveResponseActionEvent(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    Policy policy =
            (Policy) cacheMap.get("policy");

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    DictionaryData data =
            (DictionaryData) cacheMap.get("data");

    if (updateForm(request, policy, policyConfig, data) == 1)
    {
      return null;
    }

    policyConfig.setFixitJob(null);

    return null;
  }

  /**
   * Handles a <B>markForDelete</B> event that indicates the user
   * wants to mark the metric for deletion.
   *
   * @param context The servlet context.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleMarkForDelete(
          final ServletContext context, final HttpServletRequest request,
          final String fileName, final Map prop)
  {
    String hasPriv = request.getParameter("hasPriv");

    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    String returnUrl = (String) cacheMap.get("returnUrl");

    if (returnUrl != null)
    {
      prop.put("returnUrl", returnUrl);
    }

    if (hasPriv.equals("false"))
    {
      //
      // If we don't have privileges, don't want the markForDelete
      // to do anything.
      //
      cacheMgr.resetCachedObject(session, cacheName);

      return getReturnUrl(request, fileName, prop, null);
    }

    Policy policy =
            (Policy) cacheMap.get("policy");

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    DictionaryData data =
            (DictionaryData) cacheMap.get("data");

    if (updateForm(request, policy, policyConfig, data) == 1)
    {
      return null;
    }

    //
    // The only thing we want to update is what the user has specified
    // as mark for deletion.
    //
    cacheMap.put("policy", policy);

    //
    // Keep the cache entry without expiry so the mark for deletion persists.
    //
    cacheMgr.setCachedObject(session, cacheName, cacheMap, Long.MAX_VALUE);

    return null;
  }

  /**
   * Handles the <B>Continue</B> event
   *
   * @param context The servlet context.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleContinueEvent(
          final ServletContext context, final HttpServletRequest request,
          final String fileName, final Map prop)
  {
    String hasPriv = request.getParameter("hasPriv");

    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cacheMap == null)
    {
      return null;
    }

    String returnUrl = (String) cacheMap.get("returnUrl");

    if (returnUrl != null)
    {
      prop.put("returnUrl", returnUrl);
    }

    if (hasPriv.equals("false"))
    {
      //
      // If we don't have privileges, don't want to make any
      // modifications for continue.
      //
      cacheMgr.resetCachedObject(session, cacheName);

      return getReturnUrl(request, fileName, prop, null);
    }

    Policy policy =
            (Policy) cacheMap.get("policy");

    PolicyConfig policyConfig =
            (PolicyConfig) cacheMap.get("policyConfig");

    DictionaryData data =
            (DictionaryData) cacheMap.get("data");

    if (updateForm(request, policy, policyConfig, data) == 1)
    {
      return null;
    }

    InterPageMessage interPageMsg = null;

    if (returnUrl != null &&
        (returnUrl.equals("metrics/target/advancedSettingsTable") ||
         returnUrl.equals("metrics/template/advancedSettingsTable")))
    {
      HashMap tablePageCacheMap =
              getTablePageCacheMap(context, request, fileName, prop);

      if (tablePageCacheMap == null)
      {
        return null;
      }

      AdvancedSettingsTableController.
              updateTableRow(request, tablePageCacheMap, policyConfig);
    }
    else
    {
      Object modelBean = getModelBean(context, request, fileName, prop);

      if (modelBean == null)
      {
        return null;
      }

      String theCacheName = null;

      if (fileName.equals("metrics/target/advancedSettings"))
      {
        theCacheName = MonitoringSettingsController.getCacheName(prop);
      }
      else if (fileName.equals("metrics/template/advancedSettings"))
      {
        theCacheName = TemplatesWizardController.getCacheName(prop);
      }

      HashMap theCacheMap =
              (HashMap) cacheMgr.getCachedObject(session, theCacheName);

      if (theCacheMap != null)
      {
        //
        // Clear the metricThresholdsSegment session cache entry
        // so the data will be refreshed
        // when metricThresholds is re-launched.
        //
        theCacheMap.put("metricThresholdsSegment", null);
      }

      ResourceBundle mntrRB =
              NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      InformationMessage infoMsg = new InformationMessage();

      infoMsg.setText(mntrRB.getString("SETTINGS_CHANGE_MESSAGE"));

      interPageMsg = new InterPageMessage();

      interPageMsg.setBody(infoMsg);
    }

    if (policy.getNumKeyColumns() == 0)
    {
      //
      // This metric has no key columns.  Need to update the single
      // current PolicyConfig.
      //
      policy.setPolicyConfig(" ",
                             policyConfig);
    }
    else
    {
      //
      // This is a keyed metric.  Need to update the
      // entry for the key value.
      //
      String keyValue =
              (String) prop.get(
                      "keyValue");

      policy.setPolicyConfig(keyValue, policyConfig);
    }

    if (isReturnToTablePage(returnUrl))
    {
      //
      // If we are going to the table page, update the corrective action
      // maps of the policy so the changes will be shown in the table.
      //
      policy.updateCorrectiveActionMaps(
              policyConfig.getCreatedCAs(), policyConfig.getModifiedCAs());
    }
    else
    {
      //
      // If we are going to the master MonitoringSettings page, need to update
      // the corrective action maps there.
      //
      MonitoringSettings ms = getMSBean(context, request, fileName, prop);

      ms.updateCorrectiveActionMaps(
              policyConfig.getCreatedCAs(), policyConfig.getModifiedCAs());
    }

    policyConfig.removeModifiedCAs();

    cacheMgr.resetCachedObject(session, cacheName);

    return getReturnUrl(request, fileName, prop, interPageMsg);
  }

  /**
   * Handles the <B>Cancel</B> event.
   *
   * @param context The servlet context.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleCancelEvent(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    //
    // Since the cancel does not update the cache, reset the cache.
    //
    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    //
    // Check if our cache timed out.  If cache timed out just go back
    // to returnUrl.
    //
    if (cacheMap != null)
    {
      String returnUrl = (String) cacheMap.get("returnUrl");

      if (returnUrl != null)
      {
        prop.put("returnUrl", returnUrl);
      }
    }

    cacheMgr.resetCachedObject(session, cacheName);

    return getReturnUrl(request, fileName, prop, null);
  }

  /**
   * Handles the <B>Error</B> event when there is an error.
   *
   * @param context The servlet context.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return PageForward The page to forward control to after processing.
   */
  private PageForward handleErrorEvent(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    //
    // Since the error does not update the cache, reset the cache.
    //
    String cacheName = getCacheName(fileName, prop);

    HashMap cacheMap =
            (HashMap) cacheMgr.getCachedObject(session, cacheName);

    //
    // Check if our cache timed out.  If cache timed out just go back
    // to returnUrl.
    //
    if (cacheMap != null)
    {
      String returnUrl = (String) cacheMap.get("returnUrl");

      if (returnUrl != null)
      {
        prop.put("returnUrl", returnUrl);
      }
    }

    cacheMgr.resetCachedObject(session, cacheName);

    return getReturnUrl(request, fileName, prop, null);
  }

  /**
   * Handles navigation to a new page while in the metric threshold
   * configuration segment.
   *
   * @param request HTTP servlet request.
   * @param fileName Name of the page.
   * @param prop Properties of the page.
   * @param interPageMsg The message to append into the return URL.
   *
   * @return Information on the page to navigate to.
   */
  private PageForward getReturnUrl(
          final HttpServletRequest request,
          final String fileName, final Map prop,
          final InterPageMessage interPageMsg)
  {
    String returnUrl =
            (String) prop.get("returnUrl");

    Map newProp = new HashMap();

    newProp.put(
            "metric", (String) prop.get(
            "metric"));

    newProp.put(
            "metricColumn", (String) prop.get(
            "metricColumn"));

    newProp.put(
            "collName", (String) prop.get(
            "collName"));

    ContextUtil.setContext(newProp, ContextUtil.getContext(prop));

    if (fileName.equals("metrics/target/advancedSettings"))
    {
      if (returnUrl == null)
      {
        returnUrl = "metrics/target/metricThresholds";
      }

      newProp.put(
              "target", (String) prop.get(
              "target"));

      newProp.put(
              "type", (String) prop.get(
              "type"));
    }
    else if (fileName.equals("metrics/template/advancedSettings"))
    {
      if (returnUrl == null)
      {
        returnUrl = "metrics/template/metricThresholds";
      }

      String templateName =
              (String) prop.get("templateName");

      if (templateName != null)
      {
        newProp.put("templateName", templateName);
      }

      newProp.put(
              "templateTargetType",
              (String) prop.get(
                      "templateTargetType"));

      String mode =
              (String) prop.get("mode");

      newProp.put("mode", mode);

      if (mode.equals("copyMode"))
      {
        String targetName =
                (String) prop.get(
                        "target");

        if (targetName != null)
        {
          newProp.put("target", targetName);
        }
      }
    }

    if (returnUrl.equals("metrics/target/advancedSettingsTable") ||
        returnUrl.equals("metrics/template/advancedSettingsTable"))
    {
      newProp.put(
              "metric", (String) prop.get(
              "metric"));

      newProp.put(
              "metricColumn", (String) prop.get(
              "metricColumn"));
    }

    String viewOption =
            (String) prop.get(
                    "viewOption");

    if (viewOption != null)
    {
      newProp.put("viewOption", viewOption);
    }

    String redirectURL = URLUtil.getURL(
            ServletUtil.getServletContextPath(request, returnUrl),
            newProp,
            null);

    if (interPageMsg != null)
    {
      MessageManager messageManager =
              MessageManager.getInstance(request.getSession());

      redirectURL = messageManager.appendToURL(redirectURL, interPageMsg);
    }

    return new PageForward(redirectURL, true);
  }

  /**
   * Determines if we are going back to the table page, either the target
   * or the template advancedSettingsTable page.
   *
   * @param returnUrl The return URL page.
   * @return TRUE if we are going back to the table page.
   */
  private boolean isReturnToTablePage(String returnUrl)
  {
    if ("metrics/target/advancedSettingsTable".equals(returnUrl) ||
        "metrics/template/advancedSettingsTable".equals(returnUrl))
    {
      return true;
    }

    return false;
  }

  /**
   * Update the data on the form.
   *
   * @param request HTTP servlet request.
   * @param policy The policy.
   * @param policyConfig The policy configuration.
   * @param data Model data representing form state.
   *
   * @return Code representing the error state of the form.
   *         0 -- No Error
   *         1 -- Input Error
   */
  private int updateForm(
          final HttpServletRequest request,
          final Policy policy,
          final PolicyConfig policyConfig,
          final DictionaryData data)
  {
    int code = 0;

    int metricType = policy.getMetricType();

    String hasPriv = request.getParameter("hasPriv");

    if (hasPriv != null && hasPriv.equals("false"))
    {
      //
      // We don't have privilege so we don't want to update.
      //
      return code;
    }

    String markForDelete = request.getParameter("markForDelete");

    if ((policy.getIsTransposed() ==
         1) &&
        (policy.getNumKeyColumns() ==
         1)
        &&
        (policy.getMetricName().indexOf("UDM") >= 0))
    {
      if (markForDelete == null)
      {
        policy.setToDelete(0);
      }
      else
      {
        policy.setToDelete(1);
      }
    }

    String warnThreshold = request.getParameter("warning");

    String critThreshold = request.getParameter("critical");

    String numOccurrences = request.getParameter("numOccurrences");

    String checkBox = request.getParameter("checkBox");

    String checkBoxCA = request.getParameter("checkBoxCA");

    double warningThresholdDouble = 0;

    double criticalThresholdDouble = 0;

    String alertmessage = request.getParameter("alertMessage");

    // Numeric metric.
    if (metricType == 0)
    {
      try
      {
        if (warnThreshold != null && warnThreshold.trim().length() > 0)
        {
          warningThresholdDouble = Double.parseDouble(warnThreshold);
        }
      }
      catch (NumberFormatException e)
      {
        request.setAttribute("warnFormatErr",
                             Boolean.TRUE);

        code = 1;
      }

      try
      {
        if (critThreshold != null && critThreshold.trim().length() > 0)
        {
          criticalThresholdDouble = Double.parseDouble(critThreshold);
        }
      }
      catch (NumberFormatException e)
      {
        request.setAttribute("critFormatErr",
                             Boolean.TRUE);

        code = 1;
      }

      //
      // Hardcode check for Tablespace Space Used (%) metric.  If warning and
      // critical are not set to 0, need to make sure warning is less than
      // critical.
      //
      if ("problemTbsp".equals(policy.getMetricName()) &&
          ("Tablespace Space Used (%)".equals(policy.getPolicyLabel())) &&
          (code != 1))
      {
        if (!(("".equals(warnThreshold)) && ("".equals(critThreshold))) &&
            !((warningThresholdDouble == 0) && (criticalThresholdDouble == 0)))
        {
          if (!(warningThresholdDouble < criticalThresholdDouble))
          {
            request.setAttribute(
                    "warnFormatErr",
                    Boolean.TRUE);

            request.setAttribute(
                    "critFormatErr",
                    Boolean.TRUE);

            code = 1;
          }
        }

        if ((code != 1) &&
            ((("".equals(warnThreshold.trim())) && (!"".equals(critThreshold.
                trim()))) ||
             ("".equals(critThreshold.trim()) && (!"".equals(warnThreshold.
                trim()))) ||
             // if warning is zero and critical is not zero
             ((warningThresholdDouble == 0) && (criticalThresholdDouble != 0))
             ||
             // if critical is zero and warning is not zero
             ((criticalThresholdDouble == 0) && (warningThresholdDouble != 0))))
        {
          request.setAttribute(
                  "warnFormatErr", Boolean.
                  TRUE);

          request.setAttribute(
                  "critFormatErr", Boolean.
                  TRUE);

          code = 1;
        }

        if (code != 1)
        {
          if (!((warningThresholdDouble >= 0) &&
                (warningThresholdDouble < 100)))
          {
            request.setAttribute(
                    "warnFormatErr",
                    Boolean.TRUE);

            code = 1;
          }

          if (!((criticalThresholdDouble >= 0) &&
                (criticalThresholdDouble < 100)))
          {
            request.setAttribute(
                    "critFormatErr",
                    Boolean.TRUE);

            code = 1;
          }
        }
      }
    }

    int num = 1;

    try
    {
      if (numOccurrences != null && numOccurrences.trim().length() > 0)
      {
        num = Integer.parseInt(numOccurrences);

        if (num < 1)
        {
          request.setAttribute(
                  "numberErr",
                  Boolean.TRUE);

          code = 1;
        }
      }
      else
      {
        request.setAttribute(
                "emptyErr",
                Boolean.TRUE);

        code = 1;
      }
    }
    catch (NumberFormatException e)
    {
      request.setAttribute(
              "formatErr",
              Boolean.TRUE);

      code = 1;
    }

    int preventMultipleCAs;

    if (checkBoxCA != null && checkBoxCA.equals("preventMultipleCAs"))
    {
      data.put("preventMultipleCAs", Boolean.TRUE);

      preventMultipleCAs = 1;
    }
    else
    {
      data.put("preventMultipleCAs", Boolean.FALSE);

      preventMultipleCAs = 0;
    }

    if (warnThreshold != null)
    {
      data.put("warning", warnThreshold);
    }

    if (critThreshold != null)
    {
      data.put("critical", critThreshold);
    }

    if (numOccurrences != null)
    {
      data.put("numOccurrences", numOccurrences);
    }

    if (alertmessage == null)
    {
      alertmessage = "";
    }

    data.put("alertMessage", alertmessage);

    int preventOverride;

    if (checkBox != null && checkBox.equals("preventOverride"))
    {
      data.put("preventOverride", Boolean.TRUE);

      preventOverride = 1;
    }
    else
    {
      data.put("preventOverride",
               Boolean.FALSE);

      preventOverride = 0;
    }

    if (code == 0)
    {
      //
      // Modify the current policyConfig with the model bean data.
      //
      PolicyConfigParam policyConfigParam =
              policyConfig.getPolicyConfigParam(
                      " ");

      if (warnThreshold != null)
      {
        policyConfigParam.setWarnThreshold(warnThreshold);
      }

      if (critThreshold != null)
      {
        policyConfigParam.setCritThreshold(critThreshold);
      }

      policyConfig.setSimultaneousActions(preventMultipleCAs);

      policyConfig.setNumOccurrences(num);

      policyConfig.setPreventOverride(preventOverride);

      if ((policy.getIsTransposed() ==
           1) &&
          (policy.getNumKeyColumns() ==
           1)
          &&
          (policy.getMetricName().indexOf("UDM") >= 0))
      {
        //
        // The alert message is only edited for transposed
        // single key UDM metrics.
        //
        policyConfig.setMessage(alertmessage);
      }
    }

    return code;
  }

  /**
   * Generates error message data for display on the page.
   *
   * @param request HTTP servlet request.
   *
   * @return DictionaryData encapsulating the error messages that should be
   *         displayed at the top of the page.
   */
  private DictionaryData getErrorData(final HttpServletRequest request)
  {
    ResourceBundle mntrRB =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Vector errorDataVec = new Vector();

    ErrorData errorData = null;

    if (((Boolean) request.getAttribute(
            "warnFormatErr")) != null)
    {
      errorData = new ErrorData(
              false, mntrRB.getString("WARNING_THRESHOLD"),
              mntrRB.getString("FORMAT_WARNING_INCORRECT"), "warningAnchor",
              "warningAnchor", "warningInlineMsg",
              mntrRB.getString("ENTER_WARNING_CORRECT_FORMAT"),
              "warningMsgType");

      errorDataVec.addElement(errorData);
    }

    if (((Boolean) request.getAttribute(
            "critFormatErr")) != null)
    {
      errorData = new ErrorData(
              false, mntrRB.getString("CRITICAL_THRESHOLD"),
              mntrRB.getString("FORMAT_CRITICAL_INCORRECT"), "criticalAnchor",
              "criticalAnchor", "criticalInlineMsg",
              mntrRB.getString("ENTER_CRITICAL_CORRECT_FORMAT"),
              "criticalMsgType");

      errorDataVec.addElement(errorData);
    }

    if (((Boolean) request.getAttribute(
            "formatErr")) !=
        null)
    {
      errorData = new ErrorData(
              false, mntrRB.getString("NUMBER_OF_OCCURRENCES"),
              mntrRB.getString("FORMAT_NUM_OCCURRENCES_INCORRECT"),
              "numOccurrencesAnchor", "numOccurrencesAnchor",
              "numOccurrencesInlineMsg",
              mntrRB.getString("ENTER_NUM_OCCURRENCES_CORRECT_FORMAT"),
              "numOccurrencesMsgType");

      errorDataVec.addElement(errorData);
    }
    else if (((Boolean) request.getAttribute(
            "emptyErr")) !=
             null)
    {
      errorData = new ErrorData(
              false, mntrRB.getString("NUMBER_OF_OCCURRENCES"),
              mntrRB.getString("NUM_OCCURRENCES_EMPTY"),
              "numOccurrencesAnchor", "numOccurrencesAnchor",
              "numOccurrencesInlineMsg",
              mntrRB.getString("ENTER_NUM_OCCURRENCES_NONEMPTY"),
              "numOccurrencesMsgType");

      errorDataVec.addElement(errorData);
    }
    else if (((Boolean) request.getAttribute(
            "numberErr")) !=
             null)
    {
      errorData = new ErrorData(
              false, mntrRB.getString("NUMBER_OF_OCCURRENCES"),
              mntrRB.getString("NUM_OCCURRENCES_VALUE_INCORRECT"),
              "numOccurrencesAnchor", "numOccurrencesAnchor",
              "numOccurrencesInlineMsg",
              mntrRB.getString("ENTER_NUM_OCCURRENCES_CORRECT_VALUE"),
              "numOccurrencesMsgType");

      errorDataVec.addElement(errorData);
    }

    int size = errorDataVec.size();

    if (size > 0)
    {
      ErrorData[] errorDataObj = new ErrorData[size];

      errorDataVec.toArray(errorDataObj);

      return MsgUtil.getErrorData(
              errorDataObj, "errorData", "errorOccurred");
    }

    return null;
  }

  /**
   * Gets the model bean from the cache.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return The model bean if set, null otherwise.
   */
  private Object getModelBean(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    Object modelBean = null;

    if (fileName.equals("metrics/target/advancedSettings"))
    {
      String targetName =
              (String) prop.get("target");

      String targetType =
              (String) prop.get("type");

      modelBean = MonitoringSettingsUtil.getCachedTargetModelBean(
              context, request, targetName, targetType);
    }
    else if (fileName.equals("metrics/template/advancedSettings"))
    {
      String templateName =
              (String) prop.get("templateName");

      String templateTargetType =
              (String) prop.get("templateTargetType");

      String mode =
              (String) prop.get("mode");

      modelBean = MonitoringSettingsUtil.getCachedTemplateModelBean(
              context, request, templateName, templateTargetType, mode);
    }

    return modelBean;
  }

  /**
   * Gets the master monitoring settings bean from the model bean.  This
   * bean contains the corrective actions that have been edited and/or
   * created on this page
   *
   * @param context The servlet context.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return The monitoring settings bean if set, null otherwise.
   */
  private MonitoringSettings getMSBean(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    MonitoringSettings MSBean = null;

    Object modelBean = getModelBean(context, request, fileName, prop);

    if (modelBean != null)
    {
      if (modelBean instanceof TargetSettings)
      {
        TargetSettings model = (TargetSettings) modelBean;

        MSBean = model.getMonitoringSettings();
      }
      else if (modelBean instanceof Template)
      {
        Template model = (Template) modelBean;

        MSBean = model.getMonitoringSettings();
      }
    }

    return MSBean;
  }

  /**
   * Gets the session cache HashMap from the Advanced Settings table page.
   *
   * @param context The servlet context where the page is defined.
   * @param request The servlet request.
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return The HashMap that has the session cache of the table page.
   */
  private HashMap getTablePageCacheMap(
          final ServletContext context,
          final HttpServletRequest request,
          final String fileName,
          final Map prop)
  {
    String pageName = null;

    if (fileName.equals("metrics/target/advancedSettings"))
    {
      pageName = "metrics/target/advancedSettingsTable";
    }
    else if (fileName.equals("metrics/template/advancedSettings"))
    {
      pageName = "metrics/template/advancedSettingsTable";
    }

    CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = AdvancedSettingsTableController.getCacheName(pageName,
            prop);

    return (HashMap) cacheMgr.getCachedObject(request.getSession(), cacheName);
  }

  /**
   * Gets the session cache name for the page.
   *
   * @param fileName The name of the page where the event occurred.
   * @param prop The properties for the page where the event occurred.
   *
   * @return The unique cache name for the page.
   */
  public static String getCacheName(
          final String fileName,
          final Map prop)
  {
    String cacheName = null;

    if (fileName.equals("metrics/target/advancedSettings"))
    {
      String targetName =
              (String) prop.get("target");

      String targetType =
              (String) prop.get("type");

      cacheName = "metrics/target/advancedSettings" + targetName + targetType;
    }
    else if (fileName.equals("metrics/template/advancedSettings"))
    {
      String templateName =
              (String) prop.get("templateName");

      String templateTargetType =
              (String) prop.get("templateTargetType");

      String mode =
              (String) prop.get("mode");

      if (templateName != null &&
          !(mode.equals("create") ||
            mode.equals("createLike")))
      {
        cacheName = "metrics/template/advancedSettings" + templateName +
                    templateTargetType + mode;
      }
      else
      {
        cacheName =
                "metrics/template/advancedSettings" + templateTargetType + mode;
      }
    }

    String metricName =
            (String) prop.get("metric");

    String metricColumn =
            (String) prop.get(
                    "metricColumn");

    String keyValue =
            (String) prop.get(
                    "keyValue");

    String collName =
            (String) prop.get(
                    "collName");

    cacheName = cacheName + metricName + metricColumn;

    if (keyValue != null)
    {
      cacheName = cacheName + keyValue;
    }

    if (collName != null)
    {
      cacheName = cacheName + collName;
    }

    return cacheName;
  }
}
