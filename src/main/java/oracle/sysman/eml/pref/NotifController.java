package oracle.sysman.eml.pref;

import java.io.IOException;
import java.util.Map;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

/**
 * Page handler for the notification-rule pages and the rule-assignment page. prepareData stores
 * one bean per page in a request attribute, and getPageHeader reads that same attribute back to
 * build the title.
 */
public class NotifController extends PageHandler implements NotifRuleConstants {
  private static final String CLOSING_PAGE = "notif/closingPage";
  private static final Category m_log      = Category.getInstance(NotifController.class);

  /**
   * Picks the bean for the requested file name and sets its help topic. Every path ends in
   * super.prepareData, so base-class handling always runs after the bean is in place.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();

    // The closing page goes straight to the base class and skips the property lookup and debug
    // logging below.
    if (pageInfo.getFileName().equals(CLOSING_PAGE)) {
      return super.prepareData(pageInfo);
    }

    // The "type" property is only logged. No branch below reads it.
    Map prop = pageInfo.getProperties();
    String type = (String)prop.get("type");

    if (m_log.isDebugEnabled()) {
      m_log.debug("fileName=" + fileName);
      m_log.debug("type=" + type);
    }

    // The file-name strings here must match those in getPageHeader and the attribute names read
    // there. A page added to one chain but not the other gives either a null title or a failed
    // cast.
    if (fileName.equals("notif/selectKeyValues")) {
      request.setAttribute("selectKeyValues", new SelectKeyValues(pageInfo));
    } else if (fileName.equals("notif/ruleGeneral")) {

      request.setAttribute("ruleGeneral", new NotifRuleGeneral(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_general");

      // Fires a partial-page "switchType" event on the five type radio buttons. The IDs
      // typeRadioButton0 to typeRadioButton4 must match the component IDs on the general page.
      FirePartialAction myPartialAction =
      new FirePartialAction("switchType",
        true, new String[]{"typeRadioButton0", "typeRadioButton1", "typeRadioButton2",
                           "typeRadioButton3", "typeRadioButton4"});

      // The attribute name refers to a target-type drop box, but the action holds the radio-button
      // IDs above.
      request.setAttribute("onChangeTargetTypeDropBox", myPartialAction);

    } else if (fileName.equals("notif/ruleAvail")) {

      request.setAttribute("ruleAvail", new NotifRuleAvail(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_availability");

    } else if (fileName.equals("notif/ruleMetrics")) {

      request.setAttribute("ruleMetrics", new NotifRuleMetrics(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_metrics");

    } else if (fileName.equals("notif/addMetrics")) {

      request.setAttribute("addMetrics", new NotifRuleAddMetrics(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_metrics");

    } else if (fileName.equals("notif/updateMetrics")) {

      // Update pages share a help topic with their add pages, for example updateMetrics with
      // addMetrics.
      request.setAttribute("updateMetrics", new NotifRuleUpdateMetrics(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_metrics");

    } else if (fileName.equals("notif/rulePolicies")) {

      request.setAttribute("rulePolicies", new NotifRulePolicies(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_policies");

    } else if (fileName.equals("notif/addPolicies")) {

      request.setAttribute("addPolicies", new NotifRuleAddPolicies(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_policies");

    } else if (fileName.equals("notif/updatePolicies")) {

      request.setAttribute("updatePolicies", new NotifRuleUpdatePolicies(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_policies");

    } else if (fileName.equals("notif/ruleJobs")) {

      request.setAttribute("ruleJobs", new NotifRuleJobs(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_jobs");

    } else if (fileName.equals("notif/addJobs")) {

      request.setAttribute("addJobs", new NotifRuleAddJobs(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_jobs_specific");

    } else if (fileName.equals("notif/addJobPattern")) {

      request.setAttribute("addJobPattern", new NotifRuleAddJobPattern(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_jobs_pattern");

    } else if (fileName.equals("notif/updateJobs")) {

      request.setAttribute("updateJobs", new NotifRuleUpdateJobs(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_jobs_specific");

    } else if (fileName.equals("notif/updateJobPattern")) {

      request.setAttribute("updateJobPattern", new NotifRuleUpdateJobPattern(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_add_jobs_pattern");

    } else if (fileName.equals("notif/ruleMethods")) {

      request.setAttribute("ruleMethods", new NotifRuleMethods(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_methods");

    } else if (fileName.equals("admin/rep/assignRules")) {

      request.setAttribute("assignRules", new AssignRules(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_subscribe");

    }

    return super.prepareData(pageInfo);
  }


  /**
   * This relies on prepareData having run first for the same request. Each branch casts and
   * dereferences the attribute without a null check, so a page that skipped prepareData fails
   * here.
   */
  protected String getPageHeader(PageInfo pageInfo) {
    super.getPageHeader(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();

    if (m_log.isDebugEnabled()) {
      m_log.debug("fileName=" + fileName);
    }

    if (fileName.equals("notif/selectKeyValues")) {
      SelectKeyValues keyValues = (SelectKeyValues)request.getAttribute("selectKeyValues");
      return keyValues.getPageHeader();

    } else if (fileName.equals("notif/ruleGeneral")) {
      NotifRuleGeneral rule = (NotifRuleGeneral)request.getAttribute("ruleGeneral");
      return rule.getTitle();

    } else if (fileName.equals("notif/ruleAvail")) {
      NotifRuleAvail rule = (NotifRuleAvail)request.getAttribute("ruleAvail");
      return rule.getTitle();

    } else if (fileName.equals("notif/ruleMetrics")) {
      NotifRuleMetrics rule = (NotifRuleMetrics)request.getAttribute("ruleMetrics");
      return rule.getTitle();

    } else if (fileName.equals("notif/addMetrics")) {
      NotifRuleAddMetrics rule = (NotifRuleAddMetrics)request.getAttribute("addMetrics");
      return rule.getTitle();

    } else if (fileName.equals("notif/updateMetrics")) {
      NotifRuleUpdateMetrics rule = (NotifRuleUpdateMetrics)request.getAttribute("updateMetrics");
      return rule.getTitle();

    } else if (fileName.equals("notif/rulePolicies")) {
      NotifRulePolicies rule = (NotifRulePolicies)request.getAttribute("rulePolicies");
      return rule.getTitle();

    } else if (fileName.equals("notif/addPolicies")) {
      NotifRuleAddPolicies rule = (NotifRuleAddPolicies)request.getAttribute("addPolicies");
      return rule.getTitle();

    } else if (fileName.equals("notif/updatePolicies")) {
      NotifRuleUpdatePolicies rule = (NotifRuleUpdatePolicies)request.getAttribute("updatePolicies");
      return rule.getTitle();

    } else if (fileName.equals("notif/ruleJobs")) {
      NotifRuleJobs rule = (NotifRuleJobs)request.getAttribute("ruleJobs");
      return rule.getTitle();

    } else if (fileName.equals("notif/addJobs")) {
      NotifRuleAddJobs rule = (NotifRuleAddJobs)request.getAttribute("addJobs");
      return rule.getTitle();

    } else if (fileName.equals("notif/addJobPattern")) {
      NotifRuleAddJobPattern rule = (NotifRuleAddJobPattern)request.getAttribute("addJobPattern");
      return rule.getTitle();

    } else if (fileName.equals("notif/updateJobs")) {
      NotifRuleUpdateJobs rule = (NotifRuleUpdateJobs)request.getAttribute("updateJobs");
      return rule.getTitle();

    } else if (fileName.equals("notif/updateJobPattern")) {
      NotifRuleUpdateJobPattern rule = (NotifRuleUpdateJobPattern)request.getAttribute("updateJobPattern");
      return rule.getTitle();

    } else if (fileName.equals("notif/ruleMethods")) {
      NotifRuleMethods rule = (NotifRuleMethods)request.getAttribute("ruleMethods");
      return rule.getTitle();

    } else if (fileName.equals("admin/rep/assignRules")) {
      AssignRules rule = (AssignRules)request.getAttribute("assignRules");
      return rule.getTitle();
    }

    // Returns null for a file name with no branch here, including the closing page. The call to
    // super.getPageHeader above has its result discarded.
    return null;
  }


}
