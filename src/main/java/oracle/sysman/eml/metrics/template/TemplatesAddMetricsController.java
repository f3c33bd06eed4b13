/*
 * Drives the page where metrics are copied from a chosen target into a monitoring template.
 * handleEvent dispatches on the "event" request parameter. Target selection and Go store the
 * chosen target and the "enabled collections only" flag, which prepareData reads to load the
 * target's TargetSettings into the metric thresholds segment. On Continue, the rows the user
 * selected mark policies in that target's settings, and those policies are merged into the cached
 * template. A session cache named by getCacheName holds the segment bean between requests and is
 * reset on Continue and Cancel.
 */
package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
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
import oracle.sysman.eml.metrics.target.MetricThresholdsSegmentBean;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.TargetSettings;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TemplatesAddMetricsController extends PageHandler
{
  /**
   * Shared logger; most debug calls are guarded by isDebugEnabled so the message strings are only
   * built when debugging is on.
   */
  private static final Category m_log = Category
    .getInstance(TemplatesAddMetricsController.class);

  public Map filterPageProperties(String pagePath,
                                  Map candidateProperties)
    throws IllegalArgumentException
  {
    // Start from the base class's filtered map, then copy back the template keys it may have
    // dropped. Later code builds cache names and forward URLs from them.
    Map properties = super.filterPageProperties(pagePath, candidateProperties);
    String templateName = (String)candidateProperties.get("templateName");
    String templateTargetType = (String)candidateProperties.get(
      "templateTargetType");
    String mode = (String)candidateProperties.get("mode");
    String viewOption = (String)candidateProperties.get("viewOption");
    // Each key is copied only when present, so a missing key leaves the base class's value (or
    // absence) untouched rather than storing null.
    if (templateName != null)
      properties.put("templateName", templateName);
    if (templateTargetType != null)
      properties.put("templateTargetType", templateTargetType);
    if (mode != null)
      properties.put("mode", mode);
    if (viewOption != null)
      properties.put("viewOption", viewOption);

    return properties;
  }

  protected PageForward validate(PageInfo args)
    throws IOException, ServletException
  {
    return super.validate(args);
  }

  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String filename = pageInfo.getFileName();
    Map properties = pageInfo.getProperties();
    PageForward newPage = null;

    // The event parameter selects a handler; a request without one goes straight to the base
    // class's handling.
    String event = request.getParameter("event");
    if (m_log.isDebugEnabled())
      m_log.debug(":In handleEvent, event = " + event);
    if (event == null)
      return super.handleEvent(pageInfo);

    // Handlers returning null (Go, processSelectedTargets, or an unrecognised event) fall through
    // to super.handleEvent below instead of forwarding.
    if ("Continue".equals(event))
    {
      newPage = handleContinueEvent(pageInfo);
    }
    else if ("cancel".equals(event))
    {
      newPage = handleCancelEvent(pageInfo);
    }
    else if ("search".equals(event))
    {
      newPage = handleGoEvent(pageInfo);
    }
    else if ("initializeTargetSelection".equals(event))
    {
      m_log.debug("event is initializeTargetSelection");
      newPage = handleInitializeTargetSelection(pageInfo);
    }
    else if ("processSelectedTargets".equals(event))
    {
      handleProcessSelectedTargets(pageInfo);
    }
    else if ("webtesterTargetSelection".equals(event))
    {
      newPage = handleWebtesterTargetSelection(pageInfo);
    }

    return newPage == null ? super.handleEvent(pageInfo) : newPage;
  }

  private PageForward handleContinueEvent(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.handleContinueEvent: IN");

    ServletContext application = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map properties = pageInfo.getProperties();
    TargetSettings targetSettings = null;
    boolean displayError = false;

    ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
      request);

    String selectedTargetName = request.getParameter("selectedTarget");

    // A blank or missing target means there is nothing to copy, so the request is treated exactly
    // as a Cancel.
    if ((selectedTargetName == null) ||
      (selectedTargetName.trim().length() == 0))
      return handleCancelEvent(pageInfo);

    String templateName = (String)properties.get("templateName");
    String templateTargetType = (String)properties.get("templateTargetType");
    String mode = (String)properties.get("mode");

    // The template being edited is fetched from the monitoring settings cache using the same name,
    // type and mode that key this page's properties.
    Template template = MonitoringSettingsUtil.getCachedTemplateModelBean(
      application, request, templateName, templateTargetType, mode);

    if (template != null)
    {

      MonitoringSettings templateMSBean = template.getMonitoringSettings();

      PageSegmentContext psc = getPageSegmentContext(request,
        "metrics/target/metricThresholdsSegment", null);
      // The segment bean comes from populatePageSegmentBeans, and its model bean was set by
      // prepareData for the chosen target. It is null if no target was loaded, which again
      // degrades to a Cancel.
      MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)psc.getPageSegmentBean();

      targetSettings = (TargetSettings)segmentBean.getModelBean();
      if (targetSettings == null)
        return handleCancelEvent(pageInfo);

      MonitoringSettings MSBean = targetSettings.getMonitoringSettings();

      GenDataObjectList tableData = segmentBean.getTableData();
      // Rows whose "selected" value is exactly "false" are skipped; any other value, including a
      // missing one, counts as selected.
      for (int i=0; i<tableData.getMax(); ++i)
      {
        DictionaryData rowData = (DictionaryData)tableData.getItem(i);
        String isRowSelected = (String)rowData.selectValue(null, "selected");
        if ("false".equals(isRowSelected))
          continue;

        String rowID = (String)rowData.selectValue(null, "rowID");
        String isKeyValue = (String)rowData.selectValue(null, "isKeyValue");
        String isTransposed = (String)rowData.selectValue(null,
          "isTransposed");

        // The row ID splits into metric GUID and key value, plus a collection name used only for
        // transposed rows. Non-transposed rows look up the policy with an empty collection name.
        String[] breakDown = MonitoringSettingsUtil.breakDownRowID(rowID);
        String metricGuid = breakDown[0];
        String keyValue = breakDown[1];
        String collName = "";
        if ("true".equals(isTransposed))
          collName = breakDown[2];

        Policy policy = MSBean.getPolicy(metricGuid, collName);
        // A "parentNode" row or a row with no key value selects the whole policy by setting
        // selection type 1 on the policy itself.
        if ("parentNode".equals(keyValue))
        {
          policy.setSelectionType(1);
        }
        else if (keyValue != null)
        {
          if ("true".equals(isTransposed))
          {
            // For a transposed row whose policy has more than one key column, the key is marked
            // individually. With one key column or fewer, the row stands for the whole policy and
            // it is set to 1.
            int numColumns = policy.getNumKeyColumns();
            if (numColumns > 1)
            {
              int selectionType = policy.getSelectionType();
              // Key-level marking happens only when the whole policy is not already type 1.
              // Example: a policy at 0 with key row "k" becomes 3 and config "k" becomes 1. A
              // second key row on the same policy leaves it at 3 and marks its own config.
              if (selectionType != 1)
              {
                if (selectionType == 0)
                  policy.setSelectionType(3);
                PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
                policyConfig.setSelectionType(1);
              }
            }
            else
              policy.setSelectionType(1);
          }
          else
          {
            int selectionType = policy.getSelectionType();
            if (selectionType != 1)
            {
              if (selectionType == 0)
                policy.setSelectionType(3);
              PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
              policyConfig.setSelectionType(1);
            }
          }
        }
        else if (keyValue == null)
          policy.setSelectionType(1);
      }

      // After the selections are read, this page's session cache is dropped, so the next visit
      // creates a fresh segment bean.
      resetCache(application, request, getCacheName(properties));
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
        application, "oracle.sysman.emSDK.svc.cache.CacheManager");
      // The wizard page keeps its own cache map; clearing its "metricThresholdsSegment" entry
      // stops it from showing a segment that predates the added policies.
      String cacheName = TemplatesWizardController.getCacheName(properties);
      HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);

      if (cacheMap != null)
        cacheMap.put("metricThresholdsSegment", null);
      // Merges the marked policies from the target's settings into the template's settings. This
      // runs only when the template was found in the cache.
      templateMSBean.addPolicies(MSBean);
    }

    // Forwards to the template's metric thresholds page with the same properties, whether or not a
    // template was found.
    String forwardURL = URLUtil.getURL(ServletUtil.getServletContextPath(
      request, "metrics/template/metricThresholds"), properties, null);
    return new PageForward(forwardURL, true);
  }

  private PageForward handleCancelEvent(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.handleCancelEvent: IN");

    ServletContext application = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();

    String selectedTargetName = request.getParameter("selectedTarget");

    // Cancel discards this page's cached segment and selections, so returning to the page starts
    // clean.
    String cacheName = getCacheName(properties);
    resetCache(application, request, cacheName);

    String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(
      request, "metrics/template/metricThresholds"), properties, null);
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.handleCancelEvent: OUT");
    return new PageForward(redirectURL, true);
  }

  private PageForward handleGoEvent(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.handleGoEvent: IN");

    ServletContext application = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map properties = pageInfo.getProperties();

    // The "enabled collections only" checkbox value is saved in the session cache map so
    // prepareData can read it on this and later requests. The map is stored with a Long.MAX_VALUE
    // lifetime.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(application,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(properties);
    m_log.debug("cacheName = " + cacheName);
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
    if (cacheMap == null)
      cacheMap = new HashMap();

    String selectedTarget = (String)request.getParameter("selectedTarget");
    // The target from the form is copied into a request attribute, which prepareData checks before
    // the request parameter.
    request.setAttribute("selectedTarget", selectedTarget);

    String enabledCollectionsOnly = (String)request.getParameter(
      "enabledCollectionsOnly");
    if (m_log.isDebugEnabled())
      m_log.debug("GO EVENT, ENABLED COLLECTIONS ONLY CHECKED = " +
                  enabledCollectionsOnly);

    cacheMap.put("enabledCollectionsOnly", enabledCollectionsOnly);
    cacheMgr.setCachedObject(session, cacheName, cacheMap, Long.MAX_VALUE);

    PageSegmentContext psc = getPageSegmentContext(request,
      "metrics/target/metricThresholdsSegment", null);
    MetricThresholdsSegmentBean mtSegmentBean = (MetricThresholdsSegmentBean)psc.getPageSegmentBean();

    // Clearing the segment's table data makes the segment drop the rows built for the previous
    // search or filter.
    mtSegmentBean.setTableData(null);

    if (m_log.isDebugEnabled())
      m_log.debug("selectedTarget = " + selectedTarget);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.handleGoEvent: OUT");

    // Returning null makes handleEvent fall through to super.handleEvent.
    return null;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    String templateName = "";

    ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
      request);

    String mode = (String)properties.get("mode");

    // Only edit and createLike show the template's name; in create mode the template has no name
    // yet.
    if ("edit".equals(mode) || "createLike".equals(mode))
      templateName = (String)properties.get("templateName");

    String header = "";
    // Each mode picks its own header key, with the name substituted where one applies. Any other
    // mode, or none, yields an empty header.
    if ("create".equals(mode))
      header = templMsg.getString("CREATE_TEMPLATE_ADD_METRICS_HEADER");
    else if ("edit".equals(mode))
      header = MessageFormat.format(templMsg.getString(
        "EDIT_TEMPLATE_ADD_METRICS_HEADER"), templateName);
    else if ("createLike".equals(mode))
          header = MessageFormat.format(templMsg.getString(
            "CREATE_LIKE_TEMPLATE_ADD_METRICS_HEADER"), templateName);
    return header;
  }

  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.prepareData: IN");

    ServletContext application = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String filename = pageInfo.getFileName();
    Map properties = pageInfo.getProperties();
    TargetSettings modelBean = null;

    HashMap viewBean = null;
    // Reuses a view bean already placed on the request, so values added earlier in this request
    // are kept.
    viewBean = (HashMap)request.getAttribute("viewBean");
    if (viewBean == null)
      viewBean = new HashMap();

    Boolean showEnabledCollectionsOnly = Boolean.FALSE;

    String templateTargetType = (String)properties.get("templateTargetType");
    String localizedTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(
      request, templateTargetType);

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(application,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(properties);
    m_log.debug("cacheName = " + cacheName);
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);

    // The target comes first from the request attribute set by Go or processSelectedTargets, and
    // otherwise from the "selectedTarget" parameter.
    String selectedTarget = (String)request.getAttribute("selectedTarget");
    if ((selectedTarget == null) || (selectedTarget.trim().length() == 0))
      selectedTarget = (String)request.getParameter("selectedTarget");

    // Only the value "on", as stored by handleGoEvent, turns on the enabled-collections filter;
    // anything else, including null, leaves it off.
    String enabledCollectionsOnly = (String)cacheMap.get(
      "enabledCollectionsOnly");
    if ("on".equals(enabledCollectionsOnly))
      showEnabledCollectionsOnly = Boolean.TRUE;
    else
      showEnabledCollectionsOnly = Boolean.FALSE;

    Boolean showDescriptiveText = Boolean.FALSE;
    String descriptiveText = "";
    String errorMessage = null;
    // Descriptive text and a target model bean are produced only when a non-blank target name is
    // known. Otherwise modelBean stays null and the segment is given no model.
    if ((selectedTarget != null) && (selectedTarget.trim().length() > 0))
    {
      showDescriptiveText = Boolean.TRUE;

      ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
        request);
      descriptiveText = MessageFormat.format(templMsg.getString(
        "ADD_METRICS_DESCRIPTIVE_TEXT"), selectedTarget);

      modelBean = new TargetSettings(selectedTarget, templateTargetType);
      // init reports failure by returning the exception rather than throwing it. The model bean is
      // still handed to the segment below even if init failed.
      Exception exception = modelBean.init(application, request);
      if (exception != null)
      {
        m_log.error(exception.getMessage(), exception);
        if (exception instanceof SQLException)
        {
          errorMessage = null;
          int errorCode = ((SQLException)exception).getErrorCode();
          // Database error code 20206 is shown as a localized target-not-found message naming the
          // target and its localized type. Other SQL errors show the raw exception message.
          // Non-SQL exceptions are only logged.
          if (errorCode == 20206)
          {
            errorMessage = MessageFormat.format(templMsg.getString(
              "TARGET_DOES_NOT_EXIST_ERROR_MESSAGE"), selectedTarget,
              localizedTargetType);

            viewBean.put("renderErrorMessageBox", Boolean.TRUE);
            viewBean.put("errorMessage", errorMessage);
          }
          else
          {
            errorMessage = exception.getMessage();
            viewBean.put("renderErrorMessageBox", Boolean.TRUE);
            viewBean.put("errorMessage", errorMessage);
          }
        }
        super.prepareData(pageInfo);
      }
    }

    PageSegmentContext psc = getPageSegmentContext(request,
      "metrics/target/metricThresholdsSegment", null);
    MetricThresholdsSegmentBean mtSegmentBean = (MetricThresholdsSegmentBean)psc.getPageSegmentBean();

    // The segment type is set only the first time, so a type already held by the cached bean is
    // kept.
    if (mtSegmentBean.getType() == null)
      mtSegmentBean.setType("templateMetricThresholdsSearchSegment");

    // The segment receives the filter flag and the target settings that handleContinueEvent later
    // reads back through getModelBean.
    mtSegmentBean.setShowEnabledCollectionsOnly(showEnabledCollectionsOnly);
    mtSegmentBean.setModelBean(modelBean);

    // The view bean carries header, localized target type, checkbox state and descriptive text to
    // the page; "rendered" follows whether a target was chosen.
    viewBean.put("header", getPageHeader(pageInfo));
    viewBean.put("templateTargetType", localizedTargetType);
    viewBean.put("checked", showEnabledCollectionsOnly);
    viewBean.put("rendered", showDescriptiveText);
    viewBean.put("descriptiveText", descriptiveText);
    request.setAttribute("viewBean", viewBean);
    request.setAttribute("selectedTarget", selectedTarget);

    Link[] links = AdminData.getSetupTabs(request);
    request.setAttribute("setupLinks", links);

    
    Help.setHelpTopic(request, "oem_admin_cs_mon_temp_add_metrics");
    return super.prepareData(pageInfo);
  }

  protected void populatePageSegmentBeans(HttpServletRequest request,
                                          boolean allowPrivateCache)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.populatePageSegmentBeans: IN");

    HttpSession session = request.getSession();
    ServletContext application = session.getServletContext();
    // Properties are read through MonitoringSettingsUtil because this method receives only the
    // request, not a PageInfo.
    String filename = MonitoringSettingsUtil.getFileName(request);
    Map properties = MonitoringSettingsUtil.getProperties(request);

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(application,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(properties);
    m_log.debug("cacheName = " + cacheName);
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
    if (cacheMap == null)
      cacheMap = new HashMap();

    // The segment bean lives in the session cache map, so its state survives across requests until
    // resetCache clears the map. A new bean is created only when none is cached.
    MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean)cacheMap.get(
      "metricThresholdsSegment");
    if (segmentBean == null)
    {
      m_log.debug("mtSegment is null, creating it");
      segmentBean = new MetricThresholdsSegmentBean();
      cacheMap.put("metricThresholdsSegment", segmentBean);
    }

    PageSegmentContext psc = getPageSegmentContext(request,
      "metrics/target/metricThresholdsSegment", null);
    // Binds the cached bean to the metric thresholds segment context that the handlers and
    // prepareData later read via getPageSegmentContext.
    psc.setPageSegmentBean(segmentBean);

    // The map is written back each time so a newly created map or bean is kept, using a
    // Long.MAX_VALUE lifetime.
    cacheMgr.setCachedObject(session, cacheName, cacheMap, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesAddMetricsController.populatePageSegmentBeans: OUT");
  }

  public static String getCacheName(Map properties)
  {
    String templateName = (String)properties.get("templateName");
    String templateTargetType = (String)properties.get("templateTargetType");
    String mode = (String)properties.get("mode");
    // In create and createLike modes the template name is left out, so those caches are keyed by
    // type and mode alone.
    if ((templateName == null) || "create".equals(mode) ||
        "createLike".equals(mode))
      templateName = "";

    // Parts are concatenated with no separator. Example: name "T", type "host", mode "edit" gives
    // "metrics/template/addMetricsThostedit"; create mode gives
    // "metrics/template/addMetricshostcreate". A null type or mode appears as the text "null".
    String cacheName = "metrics/template/addMetrics" + templateName +
      templateTargetType + mode;
    return cacheName;
  }

  private void resetCache(ServletContext application,
                          HttpServletRequest request, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(application,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Resets the whole cached map for this name, including the segment bean and the
    // enabled-collections flag.
    cacheMgr.resetCachedObject(request.getSession(), cacheName);
  }

  private DataObjectList getMetricChoices(HttpServletRequest request)
  {
    // Builds a two-entry choice list pairing localized operator labels with the values "CONTAINS"
    // and "MATCH".
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData oneRow = new DictionaryData();

    ResourceBundle mntrBundle = NLSUtil.getBundle(
      MntrResourceBundle.class.getName(), request);

    oneRow.put("text", mntrBundle.getString("METRIC_CONTAINS_COMPARISION_OP"));
    oneRow.put("value", "CONTAINS");
    list.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("text", mntrBundle.getString("METRIC_MATCHES_COMPARISION_OP"));
    oneRow.put("value", "MATCH");
    list.addItem(oneRow);

    return (DataObjectList)list;
  }

  private PageForward handleInitializeTargetSelection(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug(
        "TemplatesAddMetricsController.handleInitializeTargetSelection: IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();

    ServletContext application = request.getSession().getServletContext();

    String templateTargetType = (String)properties.get("templateTargetType");

    // Construct a TargetSelectionUIBean to carry target selection information
    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
    // Only one target may be chosen, since metrics are copied from a single target.
    targetSelection.setAllowOnlySingleSelection(true);

    String[] targetTypes = { templateTargetType };
    targetSelection.setTargetTypes(targetTypes);

    // Restrict the search to the template's target type
    SearchParamBean searchBean = new SearchParamBean();

    searchBean.setTargetType(templateTargetType);
    targetSelection.setSearchParamBean(searchBean);

    // Trigger search when the selection page is loaded
    targetSelection.setSearchOnLoad(true);

    // Set the returnURL back to this page.
    String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(
      request, "metrics/template/addMetrics"), properties, null);

    targetSelection.setReturnURL(returnURL);

    // Directly forward to the target selection utility
    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request,
      targetSelection);

    // The selection URL is also exposed as a request attribute as well as being the forward
    // target.
    request.setAttribute("targetselectionURL", targetSelectionURL);

    if (m_log.isDebugEnabled())
      m_log.debug(
        "TemplatesAddMetricsController.handleInitializeTargetSelection: OUT");

    return new PageForward(targetSelectionURL, true);
  }

  private void handleProcessSelectedTargets(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug(
        "TemplatesAddMetricsController.handleProcessSelectedTargets: IN");

    ServletContext application = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();

    String targetName = null;

    // Extract the target
    TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);
    if (targetSelection != null)
    {
      // If several targets are returned, the loop keeps the last one's name. If none are returned,
      // or there is no selection bean, the attribute is set to null.
      ArrayList selectedTargets = targetSelection.getSelectedTargets();
      // only single selection is allowed, so at most one target is expected
      for (int i = 0; i < selectedTargets.size(); i++)
      {
        SelectedTarget selectedTarget = (SelectedTarget)selectedTargets.get(i);
        targetName = selectedTarget.getTargetName();
      }
    }

    // Stored as a request attribute because prepareData reads the attribute before the request
    // parameter.
    request.setAttribute("selectedTarget", targetName);
  }

  /**
   * Processes a webtester target selection request and forwards back to
   * the calling page.
   * @param pageInfo PageInfo
   * @return PageForward
   */
  public PageForward handleWebtesterTargetSelection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The webtester request is turned into a selection bean. The calling page URL is then derived
    // from it, with this page's URL and properties passed as the fallback.
    TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(
      request);
    String url = URLUtil.getURL(ServletUtil.getServletContextPath(request,
      "metrics/template/addMetrics"), pageInfo.getProperties(), null);
    String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean,
      request, url);
    return new PageForward(newURL, true);
  }

  private void updateTable(GenDataObjectList tableData,
                           MonitoringSettings MSBean)
  {
    // Does nothing when either the table or the settings are missing.
    if ((tableData == null) || (MSBean == null))
      return;

    for (int i = 0; i < tableData.getMax(); ++i)
    {
      DictionaryData rowData = (DictionaryData)tableData.getItem(i);
      // Every row, selected or not, is first reset to show no error icon, so stale icons from an
      // earlier pass are cleared.
      putData(rowData, "displayErrorIcon", Boolean.FALSE);

      String isRowSelected = (String)rowData.selectValue(null, "selected");
      if ("false".equals(isRowSelected))
        continue;

      String rowID = (String)rowData.selectValue(null, "rowID");
      String isKeyValue = (String)rowData.selectValue(null, "isKeyValue");
      String isTransposed = (String)rowData.selectValue(null, "isTransposed");

      String[] breakDown = MonitoringSettingsUtil.breakDownRowID(rowID);
      String metricGuid = breakDown[0];
      String keyValue = breakDown[1];
      String collName = "";
      if ("true".equals(isTransposed))
        collName = breakDown[2];

      Policy policy = MSBean.getPolicy(metricGuid, collName);
      // A policy error shows the icon on its row and then clears the policy's error flag, so the
      // same error is flagged only once.
      if (policy.getHasError())
      {
        putData(rowData, "displayErrorIcon", Boolean.TRUE);
        policy.setHasError(false);
      }
    }
  }

  private void putData(DictionaryData data, String key, Object value)
  {
    if ((data == null) || (key == null))
      return;
    // Null values are stored as empty strings, so a put never stores null into the row.
    if (value == null)
      data.put(key, "");
    else
      data.put(key, value);
  }
}
