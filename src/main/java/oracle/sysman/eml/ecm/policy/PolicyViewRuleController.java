/*
 * Drives two policy pages, a rule view and a settings view, inside a servlet page framework: it
 * reads the request's event and pageName parameters, dispatches to a handler that fills page
 * beans, and then publishes those beans as request attributes for the JSP. Its state lives in the
 * HTTP session under fixed keys: one page bean per view plus a parameters table bean and an
 * exclusions table bean, each created on first request and reused until resetBean clears them.
 * handleEvent calls onEvent, then settles the destination page, then calls setRequestAttributes,
 * so handlers must leave the session beans populated before attributes are copied. The sort and
 * goto events only rework cached table beans, so they rely on an earlier view event having built
 * them.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.PoliciesSegmentBean;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.PolicyConfigParam;

import org.apache.log4j.Category;

public class PolicyViewRuleController extends PageHandler {
  /**
   * Written only by logException below.
   */
  private static Category logger = Category.getInstance("em.ecm.PolicyViewRule.controller");
  /**
   * Value of the "source" request parameter that selects the exclusions table for the sort and
   * goto events; the next constant selects the parameters table.
   */
  private static final String POLICYEXCLUSIONSLIST = "policyExclusionsList";
  private static final String POLICYPARAMETERSLIST = "policyParametersList";

  /**
   * Returns the page to show when no event chose one: the rule page if it was requested,
   * otherwise the settings page.
   */
  protected String getNewPage(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    // Any pageName other than the rule page, including null or an unknown name, falls back to the
    // settings page; for example "/other" yields "/ecm/policy/policyViewSettings".
    if (pageName != null && pageName.equals("/ecm/policy/policyViewRule")) {
      pageName = "/ecm/policy/policyViewRule";
    } else {
      pageName = "/ecm/policy/policyViewSettings";
    }
    return pageName;
  }

  /**
   * Prepares the request attributes for the page before rendering.
   * 
   * @param pageInfo
   *          page information
   * @return <code>PageForward</code> object.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    // The file name comes straight from the request and may be null, in which case neither
    // page-specific branch below runs.
    pageInfo.setFileName(pageName);

    OnlineHelp.setPolicyHelpTopic(pageInfo);
    if (pageName != null && pageName.equals("/ecm/policy/policyViewSettings")) {
      PolicyViewSettingsJspBean bean = getPolicyViewSettingsJspBean(pageInfo);
      String templateName = bean.getTemplateName();
      String mode = request.getParameter("mode");
      // A template context or copy mode shows the settings page under the setup tabs; for example
      // templateName "" with mode "copyMode" still sets inSetup to "true".
      if ((templateName != null && templateName.length() != 0)
          || (mode != null && mode.equals("copyMode"))) {
        Link[] links = AdminData.getSetupTabs(request);
        request.setAttribute("setupLinks", links);
        request.setAttribute("inSetup", "true");
      } else {
        // Under the servlet API, setting an attribute to null removes it, so inSetup is absent
        // rather than holding a value.
        request.setAttribute("inSetup", null);
      }
    }

    // The base class finishes preparation only after the setup attributes are in place.
    return super.prepareData(pageInfo);
  }

  /**
   * Returns the context sensitive title for the Page.
   */
  @Override
  protected String getPageHeader(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String header = "";

    // Without a pageName the header is empty, and an unrecognized pageName also falls through to
    // return "".
    if (pageName == null) {
      return header;
    } else if (pageName.equals("/ecm/policy/policyViewRule")) {
      PolicyViewRuleJspBean bean = getPolicyViewRuleJspBean(pageInfo);
      header = bean.getTitle();
    } else if (pageName.equals("/ecm/policy/policyViewSettings")) {
      PolicyViewSettingsJspBean bean = getPolicyViewSettingsJspBean(pageInfo);
      header = bean.getTitle(request);
      // Only the settings title is also exposed as the "title" request attribute.
      request.setAttribute("title", header);
    }

    return header;
  }

  /**
   * Dispatches the event to its handler and returns the destination page, or null.
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Ensures a session exists before any cached bean is read or reset.
    request.getSession(true);
    String pageName = request.getParameter("pageName");
    String destPage = null;

    // A null event, or an empty event with no pageName, clears every cached bean and returns null,
    // so handleEvent falls back to getNewPage.
    if (event == null || (event.length() == 0 && pageName == null)) {
      // No event, no pageName
      resetBean(pageInfo);
      destPage = null;
    } else if (event.equals("policyViewRule")) {
      resetBean(pageInfo);
      pageInfo.setFileName("/ecm/policy/policyViewRule");
      destPage = handlePolicyViewRule(pageInfo);
    } else if (event.equals("policyViewSettings")) {
      resetBean(pageInfo);
      // check to see if there's a pending message. If so,
      // display it in message box.
      InterPageMessage ipm = MessageManager.peekMessage(request);
      // The message is peeked first so that only a Hashtable body is consumed; messages with other
      // bodies stay queued.
      if (ipm != null && ipm.getBody() instanceof Hashtable) {
        ipm = MessageManager.consumeMessage(request);
        Hashtable errors = (Hashtable) ipm.getBody();
        PolicyJspUtil.setMessageBox(errors, request, "warning");
      }
      pageInfo.setFileName("/ecm/policy/policyViewSettings");
      destPage = handlePolicyViewSettings(pageInfo);
    } else if (event.equals("doViewObject")) {
      resetBean(pageInfo);
      pageInfo.setFileName("/ecm/policy/policyViewSettings");
      destPage = handlePolicyViewObject(pageInfo);
    } else if (event.equals("goto")) {
      // Paging and sorting skip resetBean because they work on the tables cached by an earlier
      // view event.
      destPage = handleGoto(pageInfo);
    } else if (event.equals("sort")) {
      destPage = handleSort(pageInfo);
    } else if (pageName == null) {
      /*
       * For consistency and flexibility We can add other pages here as needed. There should be no
       * else clause. The pageName is passed to the method and the next page comes back. If we get
       * an unknown action/event, we want to initialize jspbean data and pageName to null and cause
       * the app to return to the default pages.
       */
      resetBean(pageInfo);
      // Reached for an unknown event with no pageName, so destPage is null and the default page
      // follows; an unknown event that carries a pageName matches no branch, keeps the beans and
      // also returns null.
      destPage = pageName;
    }

    return destPage;
  }

  /**
   * Only the exact rule page name selects the rule bean; every other value, including null,
   * selects the settings bean, and either getter creates its bean if the session has none.
   */
  protected Object getBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    Object bean = null;

    if ("/ecm/policy/policyViewRule".equals(pageName)) {
      bean = getPolicyViewRuleJspBean(pageInfo);
    } else {
      bean = getPolicyViewSettingsJspBean(pageInfo);
    }

    return bean;
  }

  /**
   * Creates the page bean or finds it in the cache
   * 
   * @param pageInfo
   *          page information
   */
  private PolicyViewRuleJspBean getPolicyViewRuleJspBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    PolicyViewRuleJspBean policyViewRuleJspBean = (PolicyViewRuleJspBean) getCachedObject(pageInfo,
        "policyViewRuleJspBean");
    if (policyViewRuleJspBean == null) {
      // A missing bean is rebuilt with the client locale, so this getter never returns null.
      policyViewRuleJspBean = new PolicyViewRuleJspBean(NLSUtil.getClientLocale(request, 1));
    }
    // The bean is written back to the session on every call, found or new.
    setCachedObject(pageInfo, "policyViewRuleJspBean", policyViewRuleJspBean);
    return policyViewRuleJspBean;
  }

  private PolicyViewSettingsJspBean getPolicyViewSettingsJspBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    PolicyViewSettingsJspBean policyViewSettingsJspBean = (PolicyViewSettingsJspBean) getCachedObject(
        pageInfo, "policyViewSettingsJspBean");
    if (policyViewSettingsJspBean == null) {
      policyViewSettingsJspBean = new PolicyViewSettingsJspBean(NLSUtil.getClientLocale(request, 1));
    }
    setCachedObject(pageInfo, "policyViewSettingsJspBean", policyViewSettingsJspBean);

    return policyViewSettingsJspBean;
  }

  /**
   * Returns the cached exclusions table, a new one when the page bean asks for it and none is
   * cached, or null when neither holds.
   */
  private ExclusionsTableJspBean getExclusionsTableJspBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    ExclusionsTableJspBean exclTab = (ExclusionsTableJspBean) getCachedObject(pageInfo,
        "exclusionsTableJspBean");
    boolean initExclTab = false;
    int numKeys = 0;
    String pageName = request.getParameter("pageName");
    Object pageBean = null;

    if ("/ecm/policy/policyViewRule".equals(pageName)) {
      PolicyViewRuleJspBean bean = getPolicyViewRuleJspBean(pageInfo);
      numKeys = bean.getNumKeys();
      // A table is created only when the page bean's render flag is the string "true" and nothing
      // is cached; an existing cached table is kept whatever the flag says.
      if (bean.getRenderExclusionsTable().equals("true") && exclTab == null) {
        initExclTab = true;
      }
    } else {
      PolicyViewSettingsJspBean bean = getPolicyViewSettingsJspBean(pageInfo);
      numKeys = bean.getNumKeys();
      if (bean.getRenderExclusionsTable().equals("true") && exclTab == null) {
        initExclTab = true;
      }
    }

    if (initExclTab) {
      // The key count from the page bean sizes the table's key columns.
      exclTab = new ExclusionsTableJspBean(request, numKeys);
    }

    setExclusionsTableJspBean(pageInfo, exclTab);

    return exclTab;
  }

  private void setExclusionsTableJspBean(PageInfo pageInfo, ExclusionsTableJspBean bean) {
    // Null is never stored, so this setter cannot clear the cache; only resetBean does.
    if (bean != null) {
      setCachedObject(pageInfo, "exclusionsTableJspBean", bean);
    }
  }

  private ParametersTableJspBean getParametersTableJspBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    ParametersTableJspBean parmsTab = (ParametersTableJspBean) getCachedObject(pageInfo,
        "parametersTableJspBean");
    int conditionType = -1;
    int conditionOp = -1;
    Object pageBean = getBean(pageInfo);

    // Condition type and operator are read only when no table is cached and the current page bean
    // renders parameters.
    if (parmsTab == null && pageBean instanceof PolicyViewRuleJspBean) {

      if (((PolicyViewRuleJspBean) pageBean).getRenderParametersTable().equals("true")) {
        conditionType = ((PolicyViewRuleJspBean) pageBean).getConditionType();
        conditionOp = ((PolicyViewRuleJspBean) pageBean).getConditionOperator();
      }
    } else if (parmsTab == null && pageBean instanceof PolicyViewSettingsJspBean) {

      if (((PolicyViewSettingsJspBean) pageBean).getRenderParametersTable().equals("true")) {
        conditionType = ((PolicyViewSettingsJspBean) pageBean).getConditionType();
        conditionOp = ((PolicyViewSettingsJspBean) pageBean).getConditionOperator();
      }
    }

    // wait until we have proper condition type and operators
    // before we init the parmsTab
    if (conditionType != -1) {
      // -1 marks "not read", so a table is built only after the condition type was found; for
      // example with a table already cached conditionType stays -1 and the cached table is
      // returned, and with none cached and rendering off the result is null.
      parmsTab = new ParametersTableJspBean(request, conditionType, conditionOp);
      setParametersTableJspBean(pageInfo, parmsTab);
    }

    return parmsTab;
  }

  private void setParametersTableJspBean(PageInfo pageInfo, ParametersTableJspBean bean) {
    if (bean != null) {
      setCachedObject(pageInfo, "parametersTableJspBean", bean);
    }
  }

  /**
   * Checks the Event action parameter and dispatches request to a specific handler.
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String dest = null;
    String newPage = null;

    // Handlers run before the destination is settled, so their return value decides the page.
    dest = onEvent(event, pageInfo);
    PageForward fwd = getPageForward(pageInfo);

    if (dest == null) {
      // A null destination from onEvent falls back to the default page choice in getNewPage.
      newPage = getNewPage(pageInfo);
    } else {
      newPage = dest;
    }

    // The resolved page is stored in the session under "pageName", the same key resetBean nulls.
    request.getSession(true).setAttribute("pageName", newPage);
    pageInfo.setFileName(newPage);
    // Attributes are copied after the handlers, so the JSP sees the beans as the handlers left
    // them.
    setRequestAttributes(pageInfo);

    // Always returns null; the chosen page is recorded only through the session attribute and
    // pageInfo's file name.
    return null;
  }

  /**
   * Returns the page forward stored in the request, if any.
   * 
   * @param pageInfo
   */
  private PageForward getPageForward(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Reads the request attribute written by setPageForward; null if it was never set in this
    // request.
    PageForward fwd = (PageForward) request.getAttribute("fwdRqd");
    return fwd;
  }

  /**
   * Stores the page forward in the request.
   */
  protected void setPageForward(PageInfo pageInfo, PageForward newPage) {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("fwdRqd", newPage);
  }

  /**
   * does the heavy lifting to move data into the request for use by the lab.* tags.
   * 
   * @param pageInfo
   */
  protected void setRequestAttributes(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    String target = request.getParameter("target");
    String type = request.getParameter("type");

    String pGuid = request.getParameter("policyGuid");
    String returnPage = request.getParameter("caller");

    // getBean may create a fresh settings bean here when the session holds none.
    Object testBean = getBean(pageInfo);

    if (testBean instanceof PolicyViewRuleJspBean) {
      PolicyViewRuleJspBean jspBean = (PolicyViewRuleJspBean) testBean;
      request.setAttribute("policyViewRuleJspBean", jspBean);
      // the same bean is also exposed as the base bean for the Jsp pages
      request.setAttribute("policyViewSuperJspBean", jspBean);

      if (returnPage != null) {
        jspBean.setCaller(returnPage);
      }
    } else if (testBean instanceof PolicyViewSettingsJspBean) {
      PolicyViewSettingsJspBean jspBean = (PolicyViewSettingsJspBean) testBean;
      // A policyGuid parameter overrides the bean's value only when present; the caller parameter
      // works the same way.
      if (pGuid != null) {
        jspBean.setPolicyGuid(pGuid);
      }
      request.setAttribute("policyViewSettingsJspBean", jspBean);
      request.setAttribute("policyViewSuperJspBean", jspBean);
      if (returnPage != null) {
        jspBean.setCaller(returnPage);
      }
    }
    // The table getters may construct tables here, and either attribute may be null when its table
    // is not rendered.
    request.setAttribute("parametersTableJspBean", getParametersTableJspBean(pageInfo));
    request.setAttribute("exclusionsTableJspBean", getExclusionsTableJspBean(pageInfo));

    // Target and type are echoed from the request parameters, not from the bean.
    request.setAttribute("target", target);
    request.setAttribute("type", type);
  }

  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo) {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector links = new Vector();

    Object testBean = getBean(pageInfo);
    Link[] path = null;

    // The rule page gets a fixed two-entry path: the violations search link, then Policies.
    if (testBean instanceof PolicyViewRuleJspBean) {
      path = new Link[2];
      path[0] = new SelectionLink("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
      path[1] = new SelectionLink("Policies");
    } else if (testBean instanceof PolicyViewSettingsJspBean) {
      String target = ((PolicyViewSettingsJspBean) testBean).getTargetName();
      String type = ((PolicyViewSettingsJspBean) testBean).getTargetType();
      String ctxType = ((PolicyViewSettingsJspBean) testBean).getCtxType();
      String rule = ((PolicyViewSettingsJspBean) testBean).getRuleName();
      String templateName = ((PolicyViewSettingsJspBean) testBean).getTemplateName();
      String templateTargetType = ((PolicyViewSettingsJspBean) testBean).getTemplateTargetType();
      String mode = ((PolicyViewSettingsJspBean) testBean).getMode();

      String[] labelParms = new String[1];
      labelParms[0] = rule;
      // The localized page title takes the rule name as its only argument.
      String currentPage = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
          "POLICY_VIEWSETTINGS_TITLE", labelParms);

      // Uses the same template or copy-mode test as prepareData to choose the template breadcrumb
      // over the target one.
      if ((templateName != null && templateName.length() != 0)
          || (mode != null && mode.equals("copyMode"))) {
        path = PolicyLinkFactory.getTemplatePath(request, currentPage, target, templateName,
            templateTargetType, mode);
      } else {
        path = PolicyLinkFactory.getTargetPath(servletContext, request, currentPage, target, type,
            "");
      }
    }

    // Null when the bean is of neither page type.
    return path;
  }

  /**
   * Reset all of the data beans
   * 
   * @param pageInfo
   */
  protected void resetBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);

    // Each key is nulled, which removes it from the session; the next getter call then rebuilds
    // the bean.
    setCachedObject(pageInfo, "pageName", null);

    setCachedObject(pageInfo, "policyViewSuperJspBean", null);
    setCachedObject(pageInfo, "policyViewRuleJspBean", null);
    setCachedObject(pageInfo, "policyViewSettingsJspBean", null);
    setCachedObject(pageInfo, "parametersTableJspBean", null);
    setCachedObject(pageInfo, "exclusionsTableJspBean", null);
  }

  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");
    String listName = request.getParameter("source");

    // sort the list named by the source parameter
    if (listName != null && listName.equals(POLICYEXCLUSIONSLIST)) {
      ExclusionsTableJspBean bean = getExclusionsTableJspBean(pageInfo);
      String value = request.getParameter("value");
      if (value != null) {
        // "value" holds a column index; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int index = Integer.parseInt(value);
        String sort = bean.getColumnSortingStatusString(index);
        // Passes false only when the column is currently "ascending"; a null or any other status
        // passes true, so column 2 showing "ascending" becomes sort(2, false).
        bean
            .sort(index, sort == null || !(sort.equals("ascending")) ? true
                : false);
      }
      setExclusionsTableJspBean(pageInfo, bean);
    } else if (listName != null && listName.equals(POLICYPARAMETERSLIST)) {
      ParametersTableJspBean bean = getParametersTableJspBean(pageInfo);
      String value = request.getParameter("value");
      if (value != null) {
        int index = Integer.parseInt(value);
        String sort = bean.getColumnSortingStatusString(index);
        bean
            .sort(index, sort == null || !(sort.equals("ascending")) ? true
                : false);
      }
      setParametersTableJspBean(pageInfo, bean);
    }

    // Returns the current pageName so the same page is shown again with the new order.
    return dest;
  }

  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException {
    String dest = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    dest = request.getParameter("pageName");
    // onGoto's return value is ignored; the destination is always the request's pageName.
    onGoto(pageInfo);

    return dest;
  }

  private String handlePolicyViewRule(PageInfo pageInfo) throws ServletException, IOException {
    String dest = null;
    dest = onPolicyViewRule(pageInfo);
    return dest;
  }

  private String handlePolicyViewSettings(PageInfo pageInfo) throws ServletException, IOException {
    String dest = null;
    dest = onPolicyViewSettings(pageInfo);
    return dest;
  }

  private String handlePolicyViewObject(PageInfo pageInfo) throws ServletException, IOException {
    String dest = null;
    dest = onPolicyViewObject(pageInfo);
    return dest;
  }

  protected String onGoto(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = request.getParameter("pageName");
    String value = request.getParameter("value");
    String listName = request.getParameter("source");
    // Defaults mean first row and paged view: "all" sets showAll, a missing or empty value keeps
    // row 1, and "21" gives startIndex 21 with showAll false.
    int startIndex = 1;
    boolean showAll = false;
    if (listName != null && listName.equals(POLICYPARAMETERSLIST)) {
      if (value != null && !(value.equals(""))) {
        if (value.equals("all")) {
          showAll = true;
        } else {
          // A non-numeric value other than "all" makes parseInt throw NumberFormatException.
          startIndex = Integer.parseInt(value);
        }
      }
      ParametersTableJspBean bean = getParametersTableJspBean(pageInfo);
      bean.setStartIndex(startIndex);
      bean.setShowAll(showAll);
      setParametersTableJspBean(pageInfo, bean);
    } else if (listName != null && listName.equals(POLICYEXCLUSIONSLIST)) {
      if (value != null && !(value.equals(""))) {
        if (value.equals("all")) {
          showAll = true;
        } else {
          startIndex = Integer.parseInt(value);
        }
      }
      ExclusionsTableJspBean bean = getExclusionsTableJspBean(pageInfo);
      bean.setStartIndex(startIndex);
      bean.setShowAll(showAll);
      setExclusionsTableJspBean(pageInfo, bean);
    }
    // Always returns null; handleGoto supplies the destination itself.
    return null;
  }

  private String onPolicyViewRule(PageInfo pageInfo) {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    PolicyViewRuleJspBean jspBean = getPolicyViewRuleJspBean(pageInfo);
    Hashtable errors = new Hashtable();

    String dest = request.getParameter("pageName");

    // If we have no bean, reset app to main page.
    if (jspBean == null) {
      return null;
    }

    String target_type = request.getParameter("type");
    String rule = request.getParameter("rule");

    // A missing type or rule returns null, so handleEvent falls back to getNewPage.
    if (target_type == null || rule == null) {
      return null;
    }
    jspBean.setTargetType(target_type);
    jspBean.setTypeDisplay(request);
    jspBean.setRuleName(rule);

    // On initialization errors the message is set and the current pageName is returned, leaving
    // the tables unpopulated.
    errors = jspBean.initialize(pageInfo);
    if (errors != null && !(errors.isEmpty())) {
      PolicyJspUtil.setErrorMessage(errors, request);
      return dest;
    }

    String policy_guid = jspBean.getPolicyGuid();
    String object_guid = jspBean.getObjectGuid();

    // Render flags are strings and are compared with "true".
    if (jspBean.getRenderParametersTable().equals("true")) {
      ParametersTableJspBean parmsTab = getParametersTableJspBean(pageInfo);
      // Same call as in onPolicyViewSettings, except that the last argument here is false.
      errors = parmsTab.populateTable(pageInfo, policy_guid, object_guid, false);
      if (errors != null && !(errors.isEmpty())) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return dest;
      }
      setParametersTableJspBean(pageInfo, parmsTab);
    }

    if (jspBean.getRenderExclusionsTable().equals("true")) {
      ExclusionsTableJspBean exclTab = getExclusionsTableJspBean(pageInfo);
      // Column headers are set before the rows are populated.
      exclTab.initColumnHeaders(pageInfo, target_type, policy_guid);
      errors = exclTab.populateTable(pageInfo, policy_guid, object_guid);
      if (errors != null && !(errors.isEmpty())) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return dest;
      }
      setExclusionsTableJspBean(pageInfo, exclTab);
    }
    // Success always lands on the rule page regardless of the incoming pageName.
    return "/ecm/policy/policyViewRule";
  }

  private String onPolicyViewObject(PageInfo pageInfo) {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    // The message bundle is resolved per call for the client's locale.
    ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil
        .getClientLocale(request));

    String dest = request.getParameter("pageName");
    PolicyViewSettingsJspBean jspBean = getPolicyViewSettingsJspBean(pageInfo);
    Hashtable errors = new Hashtable();

    // If we have no JspBean, prompt users to go back to main policy page
    // and start fresh.
    if (jspBean == null) {
      errors.put("mainText", (String) bundle.getString("CACHE_EXPIRE_MESSAGE"));
      PolicyJspUtil.setErrorMessage(errors, request);
      return dest;
    }

    String target_name = request.getParameter("target");
    String target_type = request.getParameter("type");
    String template_name = request.getParameter("templateName");
    String template_target_type = request.getParameter("templateTargetType");
    String mode = request.getParameter("mode");
    String ctxType = request.getParameter("ctxType");
    String rule = request.getParameter("rule");
    String policy_guid = request.getParameter("policyGuid");
    MonitoringSettings ms = null;

    // Either a target type or a template target type is required, and the rule is always required.
    if ((target_type == null && template_target_type == null) || rule == null) {
      errors.put("mainText", (String) bundle.getString("MISSINGPARAMS"));
      PolicyJspUtil.setErrorMessage(errors, request);
      return dest;
    }

    jspBean.setTargetName(target_name);
    jspBean.setTargetType(target_type);
    jspBean.setTypeDisplay(request);
    jspBean.setTemplateName(template_name);
    jspBean.setTemplateTargetType(template_target_type);
    jspBean.setCtxType(ctxType);
    jspBean.setMode(mode);
    jspBean.setRuleName(rule);
    // set current policy guid
    jspBean.setPolicyGuid(policy_guid);
    // If we are coming from a template, we don't want the override table to
    // display
    jspBean.setRenderTemplateOverride(template_name == null);

    // The segment bean is told which policy to view and then hands back that Policy, which drives
    // everything below.
    PoliciesSegmentBean bean = PolicyMSUtil.getPoliciesSegmentBean(request);
    bean.setViewPolicy(jspBean.getPolicyGuid());
    Policy pol = bean.getViewPolicy();
    // Initialization errors stop processing before any table is touched.
    errors = jspBean.initialize(pol, pageInfo);
    if (errors != null && !(errors.isEmpty())) {
      PolicyJspUtil.setErrorMessage(errors, request);
      return dest;
    }

    // The flag is raised only so that getExclusionsTableJspBean creates a table when none is
    // cached, since it creates one only on "true"; it is lowered again at once so it turns on only
    // when an exception row is found.
    jspBean.setRenderExclusionsTable(true);
    // This getter consults the settings bean only when pageName is not the rule page.
    ExclusionsTableJspBean exclTab = getExclusionsTableJspBean(pageInfo);

    jspBean.setRenderExclusionsTable(false);

    // number of key columns of the policy
    int pTotal = pol.getNumKeyColumns();

    // list policy_config rows: non-exceptions set the settings and parameters,
    // exceptions go into the exclusion table
    PolicyConfig pConfig = null;
    boolean init_table = false;
    Map p_map = pol.getPolicyConfigMap();
    // Each configuration row of the policy is either the base setting or an exception for one key.
    for (Iterator it = p_map.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      // just want the value for displaying/handling by our table bean
      pConfig = (PolicyConfig) entry.getValue();
      // not an exception, so put these directly in the page bean
      if (pConfig.getIsException() != 1) {
        // set the importance, prevent override and multiple CA selections so
        // view page can set values for editing
        jspBean.setImportance(pConfig.getImportance());
        jspBean.setPreventOverride(pConfig.getPreventOverride());
        jspBean.setPreventMultipleCA(pConfig.getSimultaneousActions());
        // Monitoring settings are read again for every non-exception row.
        ms = PolicyMSUtil.getMonitoringSettingsFromPoliciesSegment(request);
        // now add the CA to the jspBean - pass in the
        // pConfig so we can check the isException value
        boolean userPrivCheck = jspBean.getHasPrivs(pageInfo);
        jspBean.setPolicyCA(ms, pol, pConfig, userPrivCheck, pageInfo);

        // now check the threshold parameters (non-exclusions)
        Map cMap = pConfig.getPolicyConfigParamMap();
        PolicyConfigParam pConfigParm = null;
        // Only rows that carry parameters turn on the parameters table.
        if (cMap.size() > 0) {
          String key = pConfig.getKeyValue();
          // The flag is set before the getter, which builds a table only when the page bean
          // renders parameters and none is cached.
          jspBean.setRenderParametersTable(true);
          ParametersTableJspBean parmTab = getParametersTableJspBean(pageInfo);
          for (Iterator it2 = cMap.entrySet().iterator(); it2.hasNext();) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            pConfigParm = (PolicyConfigParam) entry2.getValue();
            String display_name = pConfigParm.getParamName();
            int param_type = pConfigParm.getParamType();
            String info_threshold = "";
            String warn_threshold = "";
            String crit_threshold = "";
            String info_threshold_default = "";
            String warn_threshold_default = "";
            String crit_threshold_default = "";

            // 18 = informational, 20 = warning, 25 = critical
            switch (pol.getViolationLevel()) {
            // Only the threshold matching the policy's violation level is read; the other two stay
            // "".
            case 18:
              info_threshold = pConfigParm.getInfoThreshold();
              info_threshold_default = pConfigParm.getDefaultInfoThreshold();
              break;
            case 20:
              warn_threshold = pConfigParm.getWarnThreshold();
              warn_threshold_default = pConfigParm.getDefaultWarnThreshold();
              break;
            case 25:
              crit_threshold = pConfigParm.getCritThreshold();
              crit_threshold_default = pConfigParm.getDefaultCritThreshold();
              break;
            }

            // The second switch picks the custom and default value for the table; for level 20 the
            // custom value is the warn threshold and the default is the default warn threshold,
            // and any other level leaves both "".
            String default_th = "";
            String custom_th = "";
            switch (pol.getViolationLevel()) {
            case 18:
              custom_th = info_threshold;
              default_th = info_threshold_default;
              break;
            case 20:
              custom_th = warn_threshold;
              default_th = warn_threshold_default;
              break;
            case 25:
              custom_th = crit_threshold;
              default_th = crit_threshold_default;
              break;
            default:
              // this should never happen
            }
            // The row's key value is set before each parameter entry is added.
            parmTab.setPolicyConfigKeyValue(key);
            parmTab.addTableEntry(display_name, param_type, default_th, custom_th);
          }
          setParametersTableJspBean(pageInfo, parmTab);
        }
        // it's an exception, so add to the exclusion table
      } else {
        // Only a policy with at least one key column gets column headers and turns the exclusions
        // table on.
        if (pTotal > 0 && !(init_table)) {
          exclTab.initColumnHeaders(pageInfo, pol.getTargetType(), pol.getPolicyGuid());
          jspBean.setRenderExclusionsTable(true);
        }
        String thisKeyValue = pConfig.getKeyValue();
        // the jspBean needs to know how many parts there are
        // to uniquely identify a key
        String[] keys = pConfig.getKeyValuePart();
        // The first part is always read; parts beyond the key-column count are passed as null, so
        // with 2 key columns p3 to p5 are null, and at most five parts are used.
        String p1 = keys[0];
        String p2 = (pTotal > 1 ? keys[1] : null);
        String p3 = (pTotal > 2 ? keys[2] : null);
        String p4 = (pTotal > 3 ? keys[3] : null);
        String p5 = (pTotal > 4 ? keys[4] : null);

        exclTab.addTableEntry(p1, p2, p3, p4, p5);
      }
    }
    // without an exclusion table bean there is nothing to sort or cache
    if (exclTab != null) {
      // Sorting is initialized only after every exclusion row is added.
      exclTab.initSortBy();
      setExclusionsTableJspBean(pageInfo, exclTab);
    }

    // Unlike the other view handlers, success returns the request's pageName rather than a fixed
    // page.
    return dest;
  }

  private String onPolicyViewSettings(PageInfo pageInfo) {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    PolicyViewSettingsJspBean jspBean = getPolicyViewSettingsJspBean(pageInfo);
    Hashtable errors = new Hashtable();
    ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil
        .getClientLocale(request));

    String dest = request.getParameter("pageName");

    // If we have no bean, show the cache expiry message.
    if (jspBean == null) {
      errors.put("mainText", (String) bundle.getString("CACHE_EXPIRE_MESSAGE"));
      PolicyJspUtil.setErrorMessage(errors, request);
      return dest;
    }

    String target = request.getParameter("target");
    String target_type = request.getParameter("type");

    String rule = request.getParameter("rule");

    // This view needs a target name as well, and missing input returns null so the default page is
    // chosen.
    if (target == null || target_type == null || rule == null) {
      return null;
    }

    jspBean.setTargetName(target);
    jspBean.setTargetType(target_type);
    jspBean.setTypeDisplay(request);
    jspBean.setRuleName(rule);

    errors = jspBean.initialize(pageInfo);
    if (errors != null && !(errors.isEmpty())) {
      PolicyJspUtil.setErrorMessage(errors, request);
      return dest;
    }

    String policy_guid = jspBean.getPolicyGuid();
    String object_guid = jspBean.getObjectGuid();

    if (jspBean.getRenderParametersTable().equals("true")) {
      ParametersTableJspBean parmsTab = getParametersTableJspBean(pageInfo);
      // The last argument is true here, where onPolicyViewRule passes false.
      errors = parmsTab.populateTable(pageInfo, policy_guid, object_guid, true);
      if (errors != null && !(errors.isEmpty())) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return dest;
      }
      setParametersTableJspBean(pageInfo, parmsTab);
    }

    if (jspBean.getRenderExclusionsTable().equals("true")) {
      ExclusionsTableJspBean exclTab = getExclusionsTableJspBean(pageInfo);
      exclTab.initColumnHeaders(pageInfo, target_type, policy_guid);
      errors = exclTab.populateTable(pageInfo, policy_guid, object_guid);
      if (errors != null && !(errors.isEmpty())) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return dest;
      }
      setExclusionsTableJspBean(pageInfo, exclTab);
    }
    // Success always lands on the settings page.
    return "/ecm/policy/policyViewSettings";
  }

  /**
   * All caching is session-scoped and shared by every request of the session; getSession(true)
   * creates the session if needed.
   */
  private void setCachedObject(PageInfo pageInfo, String name, Object data) {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    session.setAttribute(name, data);
  }

  /**
   * Returns null when nothing is stored under the name.
   */
  private Object getCachedObject(PageInfo pageInfo, String name) {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    return session.getAttribute(name);
  }

  /**
   * Captures the full stack trace into a string so it is logged as a single error entry; the
   * 1000-character buffer grows as needed.
   */
  protected static void logException(Throwable e) {
    StringWriter buffer = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(buffer));
    logger.error(buffer.toString());
  }

}
