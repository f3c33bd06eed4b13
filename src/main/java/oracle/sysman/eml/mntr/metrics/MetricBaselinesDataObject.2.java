package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.msg.ErrorMessage;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.TargetSettings;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class MetricBaselinesDataObject implements Constants
{
  private final static Category m_log = Category.getInstance(MetricBaselinesDataObject.class);

  /**
   * Cancelling a save drops the cached metric selection and returns to the target baselines page
   * for the same target.
   */
  public static EventResult cancelSaveBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): IN");
    Page newPage = page;
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // The cached metric selection for the baseline being saved is cleared so that a later save
    // starts from scratch instead of reusing choices from the cancelled one.
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    MetricThresholdsDataObject.resetCachedObject(context, cacheName);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    newPage = new Page("monitoring/targetBaselines");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Cancelling a copy returns to the thresholds editor for the same target and keeps no other page
   * state.
   */
  public static EventResult cancelCopyThresholdsFromBaseline(
      BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): IN");
    Page newPage = page;
    EventResult result = null;
    context.getServletRequest();

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    newPage = new Page("monitoring/editMetricThresholds");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Opens the baseline definition in read-only view mode for the row selected in the baselines
   * table.
   */
  public static EventResult viewBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Page newPage = page;
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // The selected row index is part of the parameter name of that row's baseline name field, so
    // both must come from the same table.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);
    
    String pageName = event.getParameter("pageName");    
    System.out.println("in view baseline event, pageName = " + pageName);

    // A null name means no row was chosen, or the index does not match a row, and the event fails
    // instead of opening an empty view.
    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: " + baselineName);

    newPage = new Page("monitoring/baselineDefView");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    newPage.setProperty("mode", "view");
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Opens the baseline editor in create mode once the privilege check passes; no baseline name is
   * needed.
   */
  public static EventResult createBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.createBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    Page newPage = page;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    int hasPrivileges = -1;
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
        targetType, context);
    // A result of 1 from isValidTarget is treated as lacking privileges; the user stays on the
    // baselines page and sees the error through request attributes.
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", rb
          .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("mode", "create");
    m_log.debug("MetricBaselinesDataObject.createBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Opens the baseline editor in edit mode for the selected row once the privilege check passes.
   */
  public static EventResult editBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.editBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    Page newPage = page;
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    int hasPrivileges = -1;
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
        targetType, context);
    // The privilege check comes before reading the selected row, so a user without privileges is
    // turned away even when no row is selected.
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", rb
          .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
    // The selected row index forms part of the parameter name holding that row's baseline name.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);

    // A null name means no row was selected, and the event fails instead of opening the editor
    // without a baseline.
    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: " + baselineName);
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    newPage.setProperty("mode", "edit");
    m_log.debug("MetricBaselinesDataObject.editBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Applies the selected baseline's thresholds to the target's cached settings, then redirects to
   * the thresholds page with an information or error message.
   */
  public static EventResult useBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.useBaseline(): IN");
    EventResult result = null;
    ServletContext servletContext = ((ServletContext) context.getService(
      ServletContext.class, null));
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    String baselineName = "";
    String selectedIndex = "";
    Map map = ContextUtil.getContext(page);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);
    m_log.debug("baselineName: " + baselineName);
    HashMap prop = new HashMap();
    ContextUtil.setContext(prop, map);
    prop.put("target", targetName);
    prop.put("type", targetType);
    // The destination is worked out before any checks because every redirect branch below uses it,
    // including the one taken when no row was selected.
    String dest = IntegrationManager.getPageURL(servletContext, request,
        "MANAGE_THRESHOLDS", prop);
    // A missing or blank baseline name is not an error here: the event just redirects to the
    // thresholds page unchanged.
    if ((baselineName != null) && baselineName.trim().length() != 0)
    {
      int hasPrivileges = -1;
      hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
          targetType, context);
      // A result of 1 from isValidTarget is treated as lacking privileges; the user goes back to
      // the baselines page with the message in request attributes instead of being redirected.
      if (hasPrivileges == 1)
      {
        Page newPage = new Page("monitoring/targetBaselines");
        // The navigation context copied from the incoming page is kept so that the baselines page
        // keeps the same surrounding context.
        ContextUtil.setContext(newPage, map);
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        request.setAttribute("updateFailed", "true");
        request.setAttribute("updateMessage", cb.getString("INFORMATION"));
        request.setAttribute("updateFailedMessage", rb
            .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
        return doLoad(context, newPage, event);
      }
      m_log.debug("Getting the data for use for thresholds for baseline: "
          + baselineName);
      // The baseline data is fetched before the cached model bean is changed; a non-null return is
      // the failure and is turned into an error message rather than thrown.
      java.lang.Exception ex = getUseBaselineData(context, page, event);
      if (ex == null)
      {
        // No exception occurred while getting data for the baseline
        m_log.debug("no exception occurred in getting data for use baseline ...");
        TargetSettings modelBean = MonitoringSettingsUtil
            .getCachedTargetModelBean(servletContext, request, targetName,
                targetType);
        // With no cached model bean the redirect still happens, but without the settings-changed
        // message, so the user returns to the thresholds page with nothing applied.
        if (modelBean != null)
        {
          // The chosen baseline name is put on the incoming page because useBaselineData reads it
          // from there, so this must happen before that call.
          page.setProperty("baselineName", baselineName);
          useBaselineData(servletContext, request, page, modelBean
              .getMonitoringSettings());
          // Append the settings changed message to the redirect URL
          InformationMessage infoMsg = new InformationMessage();
          infoMsg.setText(rb.getString("SETTINGS_CHANGE_MESSAGE"));
          InterPageMessage interPageMsg = new InterPageMessage();
          interPageMsg.setBody(infoMsg);
          MessageManager messageManager = MessageManager.getInstance(request
              .getSession());
          // The message travels in the redirect URL rather than in a request attribute, because
          // the redirect starts a new request and attributes would be lost.
          dest = messageManager.appendToURL(dest, interPageMsg);
        }
        m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
        return new EventResult((RedirectUtils.getRedirectPage(dest)));
      }
      // Use the error code to determine the error message
      // string
      m_log.debug("an exception occurred in getting data for use baseline ...");
      String updateFailedMsg = "";
      int sqlCode = 0;
      if (ex instanceof SQLException)
      {
        sqlCode = ((SQLException) ex).getErrorCode();
        m_log.debug("sqlCode: " + sqlCode);
        // Only these three SQL error codes get a specific message; any other SQLException shows
        // the internal error text followed by the driver's own message, so a new code needs its
        // own branch here.
        if (sqlCode == 20206)
        {
          updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
              + ": " + targetName;
        }
        else if (sqlCode == 20303)
        {
          updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
        }
        else if (sqlCode == 20235)
        {
          updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
              + ": " + baselineName;
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
              + ((SQLException) ex).getMessage();
        }
      }
      else
      { // Unknown exception
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
            + ex.getMessage();
      }
      // Append the update failed message to the redirect URL
      ErrorMessage errorMsg = new ErrorMessage();
      errorMsg.setText(updateFailedMsg);
      InterPageMessage interPageMsg = new InterPageMessage();
      interPageMsg.setBody(errorMsg);
      MessageManager messageManager = MessageManager.getInstance(request
          .getSession());
      dest = messageManager.appendToURL(dest, interPageMsg);
      m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
      return new EventResult((RedirectUtils.getRedirectPage(dest)));
    }

    return new EventResult((RedirectUtils.getRedirectPage(dest)));
  }

  /**
   * Shows the delete confirmation for the selected baseline once the privilege check passes.
   */
  public static EventResult confirmDelete(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.confirmDelete(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), 
                                          request);

    Page newPage = page;
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    int hasPrivileges = -1;
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName,
        targetType, context);
    // The privilege check happens before the confirmation page, so deleteBaseline itself relies on
    // this check having run.
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", rb
          .getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"
        + selectedIndex);

    // A null name means no row was selected; the name is carried to the confirmation page as a
    // page property.
    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: " + baselineName);
    newPage = new Page("monitoring/baselineDelConfirm");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    m_log.debug("MetricBaselinesDataObject.confirmDelete(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Deletes the baseline named by the page and reloads the baselines page, with any failure
   * reported through request attributes.
   */
  public static EventResult deleteBaseline(BajaContext context, Page page,
      PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // load resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);

    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // tgtBaselineTable is the name (id) of the table and
    // selectedIndex is the selected row in it
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    // the baseline to delete
    baselineName = page.getProperty("baselineName");
    m_log.debug("baselineName: " + baselineName);
    if (baselineName == null)
    {
      throw new RuntimeException(
          "baseline name is empty for editing a baseline");
    }
    Page newPage = new Page("monitoring/targetBaselines");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    // Only the "Delete" event deletes; any other event on the confirmation page, such as a cancel,
    // just reloads the baselines page.
    if ("Delete".equals(event.getName()))
    {
      java.lang.Exception ex = deleteBaselineData(context, page, event);
      if (ex != null)
      {
        // Set the delete baseline data failed flag
        // in the request
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", rb
            .getString("DELETE_BASELINES_DB_ERR"));
        // Use the error code to determine the error
        // message string
        String updateFailedMsg = "";
        // The code-to-message mapping is the same as in useBaseline; keep the two in step if
        // either changes.
        if (ex instanceof SQLException)
        {
          int sqlCode = ((SQLException) ex).getErrorCode();
          m_log.debug("sqlCode: " + sqlCode);
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
                + ": " + targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else if (sqlCode == 20235)
          {
            updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
                + ": " + baselineName;
          }
          else
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
                + ((SQLException) ex).getMessage();
          }
        }
        else
        { // Unknown exception
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n"
              + ex.getMessage();
        }
        // Set the update failed message in the request
        request.setAttribute("updateFailedMessage", updateFailedMsg);
      }
      else
      { // reset baselines page cached objects
        // The cached list of baselines is cleared only after a successful delete, so the reloaded
        // page no longer shows the deleted row.
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        MetricThresholdsDataObject.resetCachedObject(context, cacheName);
      }
    }
    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Supplies the subtab labels and links, the OK button destination and the header texts for the
   * baseline pages, chosen by the mode property.
   */
  public static DataObject getBaselineHeaderData(RenderingContext context,
      String namespaceURI, String name)
  {

    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): IN");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    // get the resource bundle
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                          request);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("mode: " + mode);

    // Every caller of this page must set mode; only "edit" and "view" are matched, and any other
    // value gets the create header.
    if (mode == null)
    {
      throw new RuntimeException(
          "mode property for edit baseline page is null");
    }

    // need a map for action and target props.
    ArrayMap eventParameters = new ArrayMap(1);
    eventParameters.put("event", "doLoad"); // action: event
    ArrayMap properties = new ArrayMap(2);
    properties.put("type", targetType); // target properties
    properties.put("target", targetName);

    // The thresholds subtab to be put in the sub-tab block
    data.put("thresholdsSubtab", rb.getString("THRESHOLDS"));
    // Destination of the thresholds subtab
    String manageMetricsPageName = BajaUtil.getServletContextPath(bajaContext,
        "monitoring/manageMetrics");
    String thresholdsSubtabDest = PageUtil.getDestination(
        manageMetricsPageName, properties, eventParameters);
    data.put("thresholdsSubtabDest", thresholdsSubtabDest);

    // The baselines subtab to be put in the sub-tab block
    data.put("baselinesSubtab", rb.getString("BASELINES"));
    // The OK button returns to the page named by the pageName property,
    // the target baselines page by default
    String pageName = page.getProperty("pageName");
    String baselinesPageName = null;
    // A null pageName or "targetBaselines" returns to the target baselines page;
    // "copyMetricThresholdsFromBaseline" returns there; any other value leaves the destination
    // null.
    if (pageName != null && !pageName.equals("targetBaselines"))
    {
      if (pageName.equals("copyMetricThresholdsFromBaseline"))
      {
        baselinesPageName = BajaUtil.getServletContextPath(bajaContext,
            "monitoring/copyMetricThresholdsFromBaseline");
      }
    }
    else
    {
      baselinesPageName = BajaUtil.getServletContextPath(bajaContext,
          "monitoring/targetBaselines");
    }
    String okButtonDest = PageUtil.getDestination(baselinesPageName, 
                                                  properties, 
                                                  eventParameters);

    data.put("okButtonDestination", okButtonDest);

    String msg1 = "";
    String msg2 = "";
    if (mode.equals("edit"))
    {
      msg1 = rb.getString("EDIT_BASELINE_HEADER");
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: " + baselineName);
      if ((baselineName != null) && baselineName.trim().length() != 0)
      {
        msg1 = msg1 + ": " + baselineName;
      }
      msg2 = rb.getString("EDIT_BASELINE_HEADER_TEXT");
    }
    else if (mode.equals("view"))
    {
      msg1 = rb.getString("VIEW_BASELINE_HEADER");
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: " + baselineName);
      if ((baselineName != null) && baselineName.trim().length() != 0)
      {
        msg1 = msg1 + ": " + baselineName;
      }
      msg2 = rb.getString("VIEW_BASELINE_HEADER_TEXT");
    }
    else
    {
      msg1 = rb.getString("CREATE_BASELINE_HEADER");
      msg2 = rb.getString("CREATE_BASELINE_HEADER_TEXT");
    }
    data.put("header", msg1);
    // The page title is built from the same text as the header so that the two always match.
    data.put("title", MntrUtil.getFormattedPageTitle(request, msg1));
    data.put("baselineHeader", msg2);
    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): OUT");
    return data;
  }

}
