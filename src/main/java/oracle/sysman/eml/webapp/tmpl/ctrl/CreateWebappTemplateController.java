/*
 * Drives a servlet page for creating, editing, viewing or copying a web application monitoring
 * template, whose working state is a WebappTemplateData bean. The segment-level
 * handleEvent(request, bean) reads the main page's table edits into the bean, handles drilldowns
 * into transaction test pages, and, when a variable, beacon or transaction dialog is requested,
 * stores the bean in the session cache and forwards to that dialog. The PageInfo-level handleEvent
 * then takes the cached bean back, applies the dialog's result, turns the bean's confirmation text
 * and type code into an inter-page message, and clears the cache. A dialog can therefore only work
 * after the main page has cached the bean; if the cache is empty it redirects to the templates
 * setup page.
 */
package oracle.sysman.eml.webapp.tmpl.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.ConfirmationMessage;
import oracle.sysman.emSDK.page.msg.ErrorMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.msg.PageMessage;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.eml.metrics.MetricLinkFactory;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.tmpl.data.TemplateBeacon;
import oracle.sysman.eml.webapp.tmpl.data.Transaction;
import oracle.sysman.eml.webapp.tmpl.data.Variable;
import oracle.sysman.eml.webapp.tmpl.data.VariableParser;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;

public class CreateWebappTemplateController extends WebappTemplateController
{
  /**
   * Request parameter that carries the variable name typed into the add and rename dialogs.
   */
  private static final String    VAR_KEY                       = "variableName";
  /**
   * Request attribute under which both handleEvent methods expose the bean to the page being
   * rendered.
   */
  private static final String    TMPL_DATA_KEY                 = "tmplData";
  /**
   * Session cache key shared by cacheWebappTemplateDataBean, getCachedBean and clearCachedBean, so
   * all three must use this same constant.
   */
  private static final String    WEBAPP_TEMPLATE_DATA_SESSION_NAME = "oracle.sysman.eml.webapp.tmpl.ctrl.WebappTemplateData";

  /**
   * Drilldown kinds chosen in handleEvent(request, bean): none, the transaction's test definition
   * page, or its monitoring settings page.
   */
  private static final int NO_DRILLDOWN         = 0;
  private static final int TEST_DEFN_DRILLDOWN  = 1;
  private static final int MONSETTINGS_DRILLDOWN = 2;

  public CreateWebappTemplateController()
  {
    super();
  }

  /**
   * Starts from the superclass's filtered properties and copies through only the five template
   * keys that are present, so a missing key is left out rather than stored as null.
   */
  public Map filterPageProperties(String strPagePath, Map hmPageProperties)
      throws IllegalArgumentException
  {
    Map props = super.filterPageProperties(strPagePath, hmPageProperties);

    String tgt   = (String )hmPageProperties.get("target");
    String tname = (String )hmPageProperties.get("templateName");
    String ttype = (String )hmPageProperties.get("templateTargetType");
    String mode  = (String )hmPageProperties.get("mode");
    String ctg   = (String )hmPageProperties.get("templateCopyGuid");

    if (tgt != null) {
      props.put("target", tgt);
    }

    if (tname != null) {
      props.put("templateName", tname);
    }

    if (ttype != null) {
      props.put("templateTargetType", ttype);
    }
    
    if (mode != null) {
      props.put("mode", mode);
    }
    
    if (ctg != null) {
      props.put("templateCopyGuid", ctg);
    }
    
    return props;
  }

  /**
   * Copies the main page's table inputs into the bean's variables, transactions and beacons. Form
   * fields are named "table:formName:rowIndex". For variables the index counts every row, but for
   * transactions and beacons it counts only rows with isIncludeInTemplate set, because excluded
   * rows are skipped before index++. If the second and fourth transactions are the only ones
   * included, they read row indexes 0 and 1. Copy mode and a null bean are left untouched.
   */
  private void updateBean(WebappTemplateData beanToUpdate, HttpServletRequest request)
  {
    if ((beanToUpdate == null) || "copyMode".equals(beanToUpdate.getUiMode())) {
      return;
    }

    // check variables
    int index = 0;
    Iterator iter = beanToUpdate.getVariables();
    while (iter.hasNext()) {
      Variable var = (Variable)iter.next();
      String inputField = "variableTable:" + beanToUpdate.getVariableParamName(var) + ":" + Integer.toString(index);
      String paramVal = (String)request.getParameter(inputField);
      // take the submitted value, except the masked placeholder
      // sent back for password variables
      if ((paramVal != null) && 
          ((var.isPassword() == false) || !"******".equals(paramVal))) {
        var.setValue( paramVal );
      }
      index++;
    }

    // check transactions
    index = 0;
    iter = beanToUpdate.getTransactions();
    while (iter.hasNext()) {
      Transaction txn = (Transaction)iter.next();
      if (txn.isIncludeInTemplate() == false) {
        continue;
      }

      // A checkbox is present in the request only when ticked, so a null parameter means
      // unchecked.
      String inputField = "transactionTable:" + beanToUpdate.getTxnAvailabilityFormName(txn) + ":" + Integer.toString(index);
      String paramVal = (String)request.getParameter(inputField);
      boolean checked = (paramVal != null);
      String inputField2 = "transactionTable:" + beanToUpdate.getTxnMonitoringFormName(txn) + ":" + Integer.toString(index);
      paramVal = (String)request.getParameter(inputField2);
      boolean checked2 = (paramVal != null);
      // Availability holds only when monitoring is also ticked: availability ticked with
      // monitoring unticked sets both flags false.
      txn.setAvailabilityTxn(checked2&&checked);
      txn.setMonitoring(checked2);
      index++;
    }

    // check beacons
    index = 0;
    iter = beanToUpdate.getBeacons();
    while (iter.hasNext()) {
      TemplateBeacon bcn = (TemplateBeacon)iter.next();
      if (bcn.isIncludeInTemplate() == false) {
        continue;
      }

      String inputField = "beaconTable:" + beanToUpdate.getBeaconAvailabilityFormName(bcn) + ":" + Integer.toString(index);
      String paramVal = (String)request.getParameter(inputField);
      bcn.setAvailability(paramVal != null);
      index++;
    }    
  }

  private static boolean isLocalUrl(String url)
  {
    if (url == null || url.startsWith("//") || url.startsWith("\\") || url.startsWith("/\\")) {
      return false;
    }
    for (int i = 0; i < url.length(); i++) {
      char c = url.charAt(i);
      if (c < 0x20 || c == 0x7f) {
        return false;
      }
      if (c == '/' || c == '?' || c == '#') {
        break;
      }
      if (c == ':') {
        return false;
      }
    }
    return true;
  }

  /**
   * The three modes in which the template can be changed; render and handleEvent(request, bean)
   * both use this to tell them apart from "view" and "copyMode".
   */
  private static final boolean isEditMode(String mode)
  {
    return "create".equals(mode) || "edit".equals(mode) || "createLike".equals(mode);
  }

  /**
   * Chooses the segment file from the bean's UI mode; a mode outside view, the edit modes and
   * copyMode leaves the file name unchanged.
   */
  protected void render(PageSegmentContext context)
  {
    WebappTemplateData bean = (WebappTemplateData )context.getPageSegmentBean();

    if ("view".equals(bean.getUiMode())) {
      context.setFileName("webapp/tmpl/viewWebappTemplateSegment");
    }
    else if (isEditMode(bean.getUiMode())) {
      context.setFileName("webapp/tmpl/createWebappTemplateSegment");
    }
    else if ("copyMode".equals(bean.getUiMode())) {
      context.setFileName("webapp/tmpl/createWebappTemplateApplyOperations");
    }
  }

  /**
   * Handles a submit from one of the dialog pages, identified by the pageName parameter. It works
   * only on the bean cached by handleEvent(request, bean); when the cache holds none, it goes back
   * to the templates setup page with empty properties and query parameters.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
            throws IOException, ServletException
  {
    ServletContext ctx = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    WebappTemplateData bean = getCachedBean(request);
    if (bean == null) {
      PageForward forward = new PageForward(EMServletUtil.getConsoleServletPath(ctx) + "/" + "metrics/template/templatesSetup", true);
      forward.setForwardProperties(new HashMap());
      forward.setForwardQueryParams(new HashMap());
      return forward;
    }

    request.setAttribute(TMPL_DATA_KEY, bean);

    // A request without pageName gets a null forward, so nothing is redirected here.
    String pageName = request.getParameter("pageName");
    PageForward forward = null;

    String eventType = request.getParameter("event");
    boolean buttonClicked = ( eventType != null)?eventType.equals("OK"):false;

    if (pageName != null) {
      String returnURL = request.getParameter("returnURL");
      // An unacceptable returnURL is replaced by the base tests page with the current properties.
      if (!isLocalUrl(returnURL)) {
        returnURL = getFullPathWithProps(ctx, request, this.getBaseURL());
      }
      forward = new PageForward(returnURL, true);
      // Only an "OK" event applies the dialog's changes; any other event leaves the bean as it was
      // and only returns.
      if (buttonClicked == false) {
        // cancel changes
        // nothing needs to be done here
      }
      else {
        // handle updates and generate message
        if (pageName.equals("createWebappTemplateEditBeacons")) {
          updateBeacons(bean, request);
        }

        if (pageName.equals("createWebappTemplateEditTransactions")) {
          updateTransactions(bean, request);
        }

        if (pageName.equals("createWebappTemplateAddVariable")) {
          updateAddVariable(bean, request);
        }

        if (pageName.equals("createWebappTemplateRemoveVariable")) {
          updateRemoveVariable(bean, request);
        }

        if (pageName.equals("createWebappTemplateRenameVariable")) {
          updateRenameVariable(bean, request);
        }

        // The message is built from whatever confirmation text the update method just set, and the
        // cache is cleared afterwards so the next dialog has to be opened from the main page
        // again.
        InterPageMessage ipm = prepareInterPageMessage(bean);
        if (ipm != null) {
          forward = getPageForward(request, forward.getPath(), ipm);
        }
        clearCachedBean(request);
      }

      // The replace dialog is checked whether or not OK was pressed, because it submits its own
      // "preview", "replace" and "cancel" events.
      if (pageName.equals("createWebappTemplateReplaceVariable")) {
        boolean redo = updateReplaceVariable(bean, request);
        if (redo) {
          // preview or invalid text, show the replace dialog again
          forward = new PageForward(getFullPathWithProps(ctx, request, "webapp/tmpl/createWebappTemplateReplaceVariable"), true);
        }
        else {
          InterPageMessage ipm = prepareInterPageMessage(bean);
          if (ipm != null) {
            forward = getPageForward(request, forward.getPath(), ipm);
          }
          clearCachedBean(request);
        }
      }
    }

    // Every forward built here carries the incoming page properties and query parameters.
    if (forward != null) {
      forward.setForwardProperties(pageInfo.getProperties());
      forward.setForwardQueryParams(pageInfo.getQueryParams());
    }

    return forward;
  }

  /**
   * Builds an inter-page message from the bean's confirmation message,
   * or returns null if there is none to show.
   */
  private InterPageMessage prepareInterPageMessage(WebappTemplateData bean)
  {
    InterPageMessage ipm = null;
    PageMessage msg = null;
    
    if (bean.isDisplayConfirmation()) {
      // Type code "0" gives an error message and "1" a confirmation; any other code, or
      // isDisplayConfirmation being false, yields no message and a null result.
      if (bean.getMessageTypeCode() == "0") {
        msg = new ErrorMessage();
      }
      else if (bean.getMessageTypeCode() == "1") {
        msg = new ConfirmationMessage();
      }
    }

    if (msg != null) {
      msg.setText(bean.getConfirmationMessage());
    
      ipm = new InterPageMessage();
      ipm.setBody(msg);
    }
    
    return ipm;
  }
  
  /**
   * Redirects to the given URL with the message attached through the session's MessageManager, so
   * the target page can show it after the redirect.
   */
  private PageForward getPageForward(HttpServletRequest request, String redirectUrl, InterPageMessage ipm)
  {
    return new PageForward(MessageManager.getInstance(request.getSession()).appendToURL(redirectUrl, ipm), true);
  }

  /**
   * Stores the bean in the session through the CacheManager service so the dialog pages, which run
   * as separate requests, can reach the same object.
   */
  private void cacheWebappTemplateDataBean(HttpServletRequest request, WebappTemplateData bean)
  {
    HttpSession session = request.getSession();
    CacheManager cacheMgr = ((CacheManager)ServiceUtil.getService(session.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager"));
    cacheMgr.setCachedObject(session, WEBAPP_TEMPLATE_DATA_SESSION_NAME, bean);
  }

  private void clearCachedBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    CacheManager cacheMgr = ((CacheManager)ServiceUtil.getService(session.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager"));
    cacheMgr.resetCachedObject(session, WEBAPP_TEMPLATE_DATA_SESSION_NAME);    
  }

  private WebappTemplateData getCachedBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();

    CacheManager cacheMgr = ((CacheManager)ServiceUtil.getService(session.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager"));
    WebappTemplateData bean = (WebappTemplateData )cacheMgr.getCachedObject(session, WEBAPP_TEMPLATE_DATA_SESSION_NAME);
    return bean;
  }

  /**
   * Maps each dialog page path to its localized header; a null path or any other page gets an
   * empty string.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String strPath = pageInfo.getPath();
    String strHeaderKey = "";
    if (strPath == null) {
      return strHeaderKey;
    }
    else if (strPath.equals("webapp/tmpl/createWebappTemplateReplaceVariable")) {
      strHeaderKey = WebappStr.getMessage(request, "REPLACE_TEXT_WITH_VARIABLE");
    }
    else if (strPath.equals("webapp/tmpl/createWebappTemplateRenameVariable")) {
      strHeaderKey = WebappStr.getMessage(request, "RENAME_VARIABLE");
    }
    else if (strPath.equals("webapp/tmpl/createWebappTemplateRemoveVariable")) {
      strHeaderKey = WebappStr.getMessage(request, "REMOVE_CONFIRMATION_TITLE");
    }
    else if (strPath.equals("webapp/tmpl/createWebappTemplateAddVariable")) {
      strHeaderKey = WebappStr.getMessage(request, "ADD_VARIABLE");
    }
    else if (strPath.equals("webapp/tmpl/createWebappTemplateEditTransactions")) {
      strHeaderKey = WebappStr.getMessage(request, "ADD_REMOVE_TRANSACTIONS");
    }
    else if (strPath.equals("webapp/tmpl/createWebappTemplateEditBeacons")) {
      strHeaderKey = WebappStr.getMessage(request, "ADD_REMOVE_BEACONS");
    }
    
    return strHeaderKey;
  }

  /**
   * Sets the help topic from the page's file name before the superclass prepares the data.
   */
  protected PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();
    WebappHelpTopics.setHelpTopic(request, fileName);

    return super.prepareData(pageInfo);
  }

  /**
   * Upper-cases the typed name before validating it, so "host" is checked and stored as "HOST". An
   * invalid name or one that renameVariable rejects sets an error message with type code "0";
   * success sets a confirmation with "1".
   */
  private void updateRenameVariable(WebappTemplateData bean, HttpServletRequest request)
  {
    String newName = request.getParameter(VAR_KEY);
    if (newName != null) {
      newName = newName.toUpperCase();
    }
    Variable var = bean.getSelectedVariable();
    if (var == null) {
      // should never happen, but just in case
      return;
    }

    String oldName = var.getName();
    if ((newName == null) || (VariableParser.isValidVarName(new StringBuffer(newName)) == false)) {
      bean.setConfirmationMessage(WebappStr.getMessage(request, "CANNOT_RENAME_VARIABLE_BAD_NAME", new Object[]{oldName, newName}) +
                                        WebappStr.getMessage(request, "VALID_NAME_DEF"));
      bean.setMessageTypeCode("0");
    }
    else {
      if (bean.renameVariable(var, newName) == false) {
        bean.setConfirmationMessage(WebappStr.getMessage(request, "CANNOT_RENAME_VARIABLE_EXISTS", new Object[]{oldName, newName}));
        bean.setMessageTypeCode("0");
      }
      else {
        bean.setConfirmationMessage(WebappStr.getMessage(request, "RENAME_VARIABLE_SUCCESS", new Object[]{oldName, newName}));
        bean.setMessageTypeCode("1");
      }
    }
  }

  /**
   * Applies one replace-dialog event to the selected variable. It returns true when the dialog
   * must be shown again and false when control should go back to the main page.
   */
  private boolean updateReplaceVariable(WebappTemplateData bean, HttpServletRequest request)
  {
    Variable var = bean.getSelectedVariable();
    if (var == null) {
      // should never happen, but just in case
      return false;
    }

    String event = request.getParameter("event");

    String replacement = request.getParameter("oldText");
    // Cancel drops both the preview and the typed text so a later replace dialog opens clean.
    if (event.equals("cancel")) {
      bean.setReplacementPreview(null);
      bean.setReplacementText("");
      return false;
    }

    // The typed text is stored before validation so a redisplayed dialog shows what the user
    // entered alongside the error.
    bean.setReplacementText(replacement);
    if (VariableParser.hasDisallowedReplacementCharacters(replacement)) {
      bean.setReplaceTextErrorMessage( WebappStr.getMessage(request, "INVALID_REPLACEMENT_TEXT") );
      return true;
    }

    if (event.equals("preview")) {
      // Preview only computes and stores the result together with the client locale for display;
      // the bean's text is changed only by the "replace" event.
      java.util.List previewString = bean.previewInsertVariable(var, replacement);
      bean.setReplacementPreview(previewString);
      bean.setLocaleForReplaceTextPreview(NLSUtil.getClientLocale(request));
      return true;
    }
    else if (event.equals("replace")) {
      bean.replaceVariable(var, replacement);
      bean.setReplacementPreview(null);
      bean.setReplacementText("");
      bean.setConfirmationMessage(WebappStr.getMessage(request, "REPLACE_TEXT_SUCCESS", new Object[] {replacement, var.getName()}));
      bean.setMessageTypeCode("1");  
    }

    return false;
  }

  /**
   * Calls extractVariable before removing the variable by name, then clears the selection so no
   * later step points at the removed variable. The message still uses var.getName(), since the
   * local reference outlives the removal.
   */
  private void updateRemoveVariable(WebappTemplateData bean, HttpServletRequest request)
  {
    Variable var = bean.getSelectedVariable();
    if (var == null) {
      // should never happen, but just in case
      return;
    }

    bean.extractVariable(var);
    bean.removeVariable(var.getName());
    bean.setSelectedVariable(null);    
    bean.setConfirmationMessage(WebappStr.getMessage(request, "REMOVE_VARIABLE_SUCCESS", new Object[] { var.getName() }));
    bean.setMessageTypeCode("1"); 
  }

  /**
   * A missing or invalid name sets an error with type code "0". Otherwise the variable is created
   * with an empty value and added, and either outcome ends by selecting the variable stored under
   * that name, so a duplicate selects the existing one.
   */
  private void updateAddVariable(WebappTemplateData bean, HttpServletRequest request)
  {
    String varName = request.getParameter(VAR_KEY);
    Variable var = null;

    if ((varName == null) || (VariableParser.isValidVarName(new StringBuffer(varName)) == false) ) {
      bean.setConfirmationMessage(WebappStr.getMessage(request, "CANNOT_ADD_VARIABLE_BAD_NAME", new Object[] {varName}) +
                                        WebappStr.getMessage(request, "VALID_NAME_DEF"));
      bean.setMessageTypeCode("0");    
    }
    else {
      var = new Variable(varName, "");
      if (bean.addVariable(var) == false) {
        bean.setConfirmationMessage(WebappStr.getMessage(request, "CANNOT_ADD_VARIABLE_EXISTS", new Object[] { var.getName() }));
        bean.setMessageTypeCode("0");
      }
      else {
        bean.setConfirmationMessage(WebappStr.getMessage(request, "ADD_VARIABLE_SUCCESS", new Object[] { var.getName() }));
        bean.setMessageTypeCode("1"); 
      }
      var = bean.getVariable( varName );
      bean.setSelectedVariable(var);
    }
  }

  /**
   * Builds the trail shown on the test pages: a link named by the request path carrying whichever
   * of templateName, templateTargetType, mode and target were sent, then the templates setup link
   * and the tests UI link appended to the vector in that order.
   */
  private Vector getBreadcrumbs(HttpServletRequest request)
  {
    Link lnk = new Link();
    lnk.setName(request.getPathInfo());
    ServletContext ctx = request.getSession().getServletContext();
    String templateName = request.getParameter("templateName");
    if (templateName != null) {
      lnk.setProperty("templateName", templateName);
    }

    String templateTargetType = request.getParameter("templateTargetType");
    if (templateTargetType != null) {
      lnk.setProperty("templateTargetType", templateTargetType);
    }

    String uiMode = request.getParameter("mode");
    if (uiMode != null) {
      lnk.setProperty("mode", uiMode);
    }

    String target = request.getParameter("target");
    if (target != null) {
      lnk.setProperty("target", target);
    }

    Vector vect = new Vector();
    MetricLinkFactory.addMonitoringTemplatesSetupLink(ctx, request, lnk, vect);
    MetricLinkFactory.addMonitoringTemplatesUILink(ctx, request, lnk, vect, "metrics/template/tests");      
    return vect;
  }

  /**
   * Handles the main template page: drilldowns into a transaction's test pages, test data coming
   * back from them, and the buttons that open a dialog. A null return keeps the user on the
   * current page.
   */
  protected PageForward handleEvent(HttpServletRequest request, WebappTemplateData bean)
  {
    if (bean == null) {
      return null;
    }

    ServletContext ctx = request.getSession().getServletContext();
    request.setAttribute(TMPL_DATA_KEY, bean);
    PageForward forward = null;

    // The bean is attached to the segment context before the copy-mode check, so rendering sees it
    // in every mode.
    PageSegmentContext psc = getPageSegmentContext(request, "webapp/tmpl/createWebappTemplateSegment", null);
    psc.setPageSegmentBean(bean);

    if ("copyMode".equals(bean.getUiMode())) {
      return null;
    }

    int drilldown = NO_DRILLDOWN;
    // editTxn is checked first, so when both parameters are sent the test definition drilldown
    // wins.
    String txnID = (String)request.getParameter("editTxn");
    if ((txnID != null) && (txnID.length() > 0)) {
      drilldown = TEST_DEFN_DRILLDOWN;
    }
    else {
      txnID = (String)request.getParameter("monSettingsTxn");
      if ((txnID != null) && (txnID.length() > 0)) {
        drilldown = MONSETTINGS_DRILLDOWN;
      }
    }
    if (drilldown != NO_DRILLDOWN) {
      // drilldown was clicked
      Transaction txn = bean.getTransaction(txnID);
      // The test page receives a TestUIIntgMessage holding the base URL with properties, the
      // result of getCopy on the transaction data, the target type and name, the bean's beacon
      // list and the breadcrumbs. A missing targetName is sent as "".
      if (txn != null) {
        TestUIIntgMessage msg = new TestUIIntgMessage("templateMode", getBaseUrlWithProps(request));
        msg.setTransactionData(txn.getTxnData().getCopy());
        String pageTargetType = request.getParameter("templateTargetType");
        msg.setTargetType(pageTargetType);
        String pageTargetName = request.getParameter("targetName");
        if (pageTargetName == null) {
          pageTargetName = "";
        }
        msg.setTargetName(pageTargetName);
        msg.setBeaconList(bean.getSuperclassBeaconList());
        msg.setBreadCrumbs(getBreadcrumbs(request));

        // 3 opens the test read-only, 2 lets it be edited
        int action = bean.getUiMode().equals("view") ? 3 : 2;
        if (action == 2) {
          // keep the page's edits before leaving it
          updateBean(bean, request);
        }

        if (drilldown == TEST_DEFN_DRILLDOWN) {
          forward = TestUIIntgUtil.getTestConfigPage(request, msg, action);
          return forward;
        }

        if (drilldown == MONSETTINGS_DRILLDOWN) {
          forward = TestUIIntgUtil.getTestMonitoringSettingsPage(request, msg, action);
          return forward;
        }            
      }
    }

    // is the page currently in create, edit, or createLike mode?
    if (isEditMode(bean.getUiMode())) {
      // try to find test data first (from test definition page)
      InterPageMessage ipmService = MessageManager.peekMessage(request);
      // Only a pending message whose body is TransactionData is treated as data returned from the
      // test definition page; any other message falls through to the button handling.
      if ( (ipmService != null) && (ipmService.getBody() instanceof TransactionData) ) {
        TransactionData txnData = TestUIIntgUtil.getTransactionDataFromRequest(request);
        if ((txnData != null) && (bean != null)) {
          bean.updateTransaction(txnData, request);
          // After the update a displayed confirmation is reported as saveDataErr and the page
          // stays where it is.
          if (bean.isDisplayConfirmation()) {
            // report a failed test update
            request.setAttribute("saveDataErr", bean.getConfirmationMessage());
            return null;
          }
        }
      }
      else {
        String addTableElement = request.getParameter("add");
        String removeTableElement = request.getParameter("remove");
        String replaceTextElement = request.getParameter("replace");
        String renameElement = request.getParameter("rename");
        // Inputs are copied into the bean before it is cached, so the dialog and the later return
        // both see the user's unsaved edits; with none of the four buttons pressed nothing is
        // cached and null is returned.
        if ( (addTableElement != null) || (removeTableElement != null) || (replaceTextElement != null) || (renameElement != null) ) {
          updateBean(bean, request);
          cacheWebappTemplateDataBean(request, bean);
        }
        else {
          return null;
        }

        if ( (addTableElement != null) && (addTableElement.equals("beaconTable")) && (bean != null) ) {
          // add beacons
          bean.setReturnURL( getFullPathWithProps(ctx, request, this.getBaseURL()) );
          forward = new PageForward( getFullPathWithProps(ctx, request, "webapp/tmpl/createWebappTemplateEditBeacons"), true);
        }
        else if ( (addTableElement != null) && (addTableElement.equals("transactionTable")) && (bean != null) ) {
          // add transactions
          bean.setReturnURL( getFullPathWithProps(ctx, request, this.getBaseURL()) );
          forward = new PageForward( getFullPathWithProps(ctx, request, "webapp/tmpl/createWebappTemplateEditTransactions"), true);
        }
        else if ( (addTableElement != null) && (addTableElement.equals("variableTable")) && (bean != null) ) {
          // add variable
          bean.setReturnURL( getFullPathWithProps(ctx, request, this.getBaseURL()) );
          forward = new PageForward( getFullPathWithProps(ctx, request, "webapp/tmpl/createWebappTemplateAddVariable"), true);
        }
        else if ( (removeTableElement != null) && (removeTableElement.equals("variableTable")) && (bean != null) ) {
          // remove variable
          bean.setReturnURL( getFullPathWithProps(ctx, request, this.getBaseURL()) );

          // Builds the removal confirmation from the selected row; a password variable's value is
          // shown as "" in it.
          Variable variable = setSelectedVariable(request, bean);
          String removeName = variable.getName();
          String removeVal;
          if (variable.isPassword()) {
            removeVal = "";
          }
          else {
            removeVal = variable.getValue();
          }

          // Where the variable is used is listed on the confirmation page, and an empty result
          // adds a note that the variable is unused.
          ArrayList locations = bean.locateVariable(variable, true);
          bean.setVariableLocations(locations);
          bean.setLocaleForVariableRefs(NLSUtil.getClientLocale(request));
          if (locations.size() == 0) {
            bean.setUnusedVariableMessage(WebappStr.getMessage(request, "UNUSED_VARIABLE", new Object[] { variable.getName() }));
          }
          bean.setRemoveConfirmationMessage( WebappStr.getMessage(request, "REMOVE_VARIABLE_CONFIRM", new Object[] {removeName, removeVal}) );
          forward = new PageForward( getFullPathWithProps(ctx, request, "webapp/tmpl/createWebappTemplateRemoveVariable"), true);
        }
        else if ( (replaceTextElement != null) && (replaceTextElement.equals("variableTable")) && (bean != null) ) {
          // replace text
          bean.setReturnURL( getFullPathWithProps(ctx, request, this.getBaseURL()) );
          bean.setReplacementPreview(null);
          Variable variable = setSelectedVariable(request, bean);
          // The value is passed through WebappTemplateData.escape before being offered as
          // replacement text. For password variables the dialog is not opened; an error is shown
          // on the main page instead.
          bean.setReplacementText( WebappTemplateData.escape(variable.getValue()) );
          if (variable.isPassword()) {
            request.setAttribute("saveDataErr", WebappStr.getMessage(request, "CANNOT_REPLACE_TEXT_PWD", new Object[] { variable.getName() }));
            return null;
          }
          String destPage = getFullPathWithProps(ctx, request, "webapp/tmpl/createWebappTemplateReplaceVariable");
          // The dialog's own URL is kept on the bean; the PageInfo handleEvent reopens this page
          // itself when it must show it again.
          bean.setReplaceTextPageUrl(destPage);
          forward = new PageForward(destPage, true);
        }
        else if ( (renameElement != null) && (renameElement.equals("variableTable")) && (bean != null) ) {
          // rename variable
          bean.setReturnURL( getFullPathWithProps(ctx, request, this.getBaseURL()) );
          Variable variable = setSelectedVariable(request, bean);
          ArrayList locations = bean.locateVariable(variable, true);
          bean.setVariableLocations(locations);
          bean.setLocaleForVariableRefs(NLSUtil.getClientLocale(request));
          if (locations.size() == 0) {
            bean.setUnusedVariableMessage(WebappStr.getMessage(request, "UNUSED_VARIABLE", new Object[] { variable.getName() }));
          }          
          forward = new PageForward( getFullPathWithProps(ctx, request, "webapp/tmpl/createWebappTemplateRenameVariable"), true);
        }
      }
    }

    return forward;
  }

  /**
   * Picks the variable at the zero-based index in "variableTable:selected" by stepping through the
   * iterator index+1 times and stores it as the bean's selection. With variables A, B, C and index
   * 1 it selects B; an index past the end selects the last one, a negative index selects null, and
   * a missing or non-numeric index returns null without changing the selection.
   */
  private Variable setSelectedVariable( HttpServletRequest request, WebappTemplateData bean )
  {
    String indexStr = request.getParameter("variableTable:selected");
    if (indexStr != null) {
      try {
        int index = Integer.parseInt(indexStr);
        Iterator iter = bean.getVariables();
        Variable variable = null;
        for (int i = 0; (i <= index) && iter.hasNext(); i++) {
          variable = (Variable)iter.next();
        }
        bean.setSelectedVariable(variable);
        return variable;
      }
      catch (NumberFormatException nfe) {
        ;
      }
    }

    return null;
  }

  /**
   * Splits a ";"-separated list of beacon ids and sets the include flag on each; ids the bean does
   * not know are ignored, so "b1;;b2" sets b1 and b2.
   */
  private void updateBeacons(WebappTemplateData bean, String strBeacons, boolean bInclude)
  {
    StringTokenizer strtok = new StringTokenizer(strBeacons, ";");
    while (strtok.hasMoreTokens()) {
      String strID = strtok.nextToken();
      TemplateBeacon bcn = bean.getBeacon(strID);
      if (bcn != null) {
        bcn.setIncludeInTemplate(bInclude);
      }
    }
  }

  /**
   * The shuttle's leading list holds excluded beacons and its trailing list included ones.
   * Excluded ids are handled first, so an id listed on both sides ends up included.
   */
  private void updateBeacons(WebappTemplateData bean, HttpServletRequest request)
  {
    String excludedBeacons = request.getParameter("beaconShuttle:leading:items");
    if (excludedBeacons != null) {
      updateBeacons(bean, excludedBeacons, false);
    }

    String includedBeacons = request.getParameter("beaconShuttle:trailing:items");
    if (includedBeacons != null) {
      updateBeacons(bean, includedBeacons, true);
    }
  }

  /**
   * Same as the beacon version but for transaction ids: ";"-separated tokens, unknown ids skipped.
   */
  private void updateTransactions(WebappTemplateData bean, String strTxns, boolean bInclude)
  {
    StringTokenizer strtok = new StringTokenizer(strTxns, ";");
    while (strtok.hasMoreTokens()) {
      String strID = strtok.nextToken();
      Transaction txn = bean.getTransaction(strID);
      if (txn != null) {
        txn.setIncludeInTemplate(bInclude);
      }
    }
  }

  /**
   * Leading shuttle items are excluded first and trailing items included afterwards, so an id in
   * both lists ends included.
   */
  private void updateTransactions(WebappTemplateData bean, HttpServletRequest request)
  {
    String excludedTxns = request.getParameter("transactionShuttle:leading:items");
    if (excludedTxns != null) {
      updateTransactions(bean, excludedTxns, false);
    }

    String includedTxns = request.getParameter("transactionShuttle:trailing:items");
    if (includedTxns != null) {
      updateTransactions(bean, includedTxns, true);
    }
  }

  /**
   * Main template page path, used for return URLs and as the fallback when a submitted returnURL
   * is rejected.
   */
  protected String getBaseURL()
  {
    return "metrics/template/tests";
  }
}
