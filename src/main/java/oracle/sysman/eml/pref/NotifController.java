/*
 * Drives the notification-rule editor and the rule-assignment page of the console. prepareData
 * builds one display bean per page, and getPageHeader and getNavigatorPath read those beans back
 * from the request. handleEvent sends posted events to private steps that read request parameters
 * and update a session-scoped HashMap under notifRuleCache, or the assign-rules cache. Edits build
 * up there as per-target-type lists and config maps keyed by strings such as type|metric|column,
 * and page UI maps keep table selections between requests. Steps report problems through request
 * attributes, chiefly validationFailed, which keeps the user on the current page. On OK the cached
 * rule is flattened into arrays for one mgmt_preferences procedure call.
 */
package oracle.sysman.eml.pref;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.text.MessageFormat;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.ServletContext;
import java.util.StringTokenizer;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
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
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.eml.admin.rep.UserData;

import org.apache.log4j.Category;

/**
 * Page handler for the notification-rule pages and the rule-assignment page. prepareData stores
 * one bean per page in a request attribute, and getPageHeader reads that same attribute back to
 * build the title.
 *
 * Handles the per-page request processing for the notification rule pages:
 * stores the user's choices from the submitted pages in the cached rule data.
 *
 * Page handler for the notification rule wizard pages; every method reads and writes the
 * per-session HashMap cached under "notifRuleCache", so state survives between requests only
 * through that map.
 *
 * Page handler for notification rules.
 */
public class NotifController extends PageHandler implements NotifRuleConstants {
  /**
   * Page used to close the value-picker popup. handleEvent returns it after the selectValues and
   * cancelSelect events. Both prepareData and handleEvent hand this page straight to the
   * superclass, so no bean, help topic or cache work happens for it.
   */
  private static final String CLOSING_PAGE = "notif/closingPage";
  /**
   * A handle to the log4j Logger object which provides logging within the
   * NotifController class
   */
  private static final Category m_log      = Category.getInstance(NotifController.class);

  /**
   * Builds the display bean for the requested page and stores it under a request attribute named
   * after the page. getPageHeader and getNavigatorPath cast those attributes back later in the
   * same request, so the names must stay in step. Each branch also selects the page's help topic.
   * A page that is not listed gets no bean, and every path other than the closing page still ends
   * in the superclass prepareData.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();

    // The closing page has no bean, help topic or type property, so it leaves before any of them
    // is looked up.
    if (pageInfo.getFileName().equals(CLOSING_PAGE)) {
      return super.prepareData(pageInfo);
    }

    // The type page property is read only for the debug log below; the beans take what they need
    // from pageInfo themselves.
    Map prop = pageInfo.getProperties();
    String type = (String)prop.get("type");

    if (m_log.isDebugEnabled()) {
      m_log.debug("fileName=" + fileName);
      m_log.debug("type=" + type);
    }

    // Each branch pairs one page file name with one bean class. The attribute name used here is
    // the key that getPageHeader and getNavigatorPath cast back, so renaming one side alone breaks
    // those lookups.
    if (fileName.equals("notif/selectKeyValues")) {
      request.setAttribute("selectKeyValues", new SelectKeyValues(pageInfo));
    } else if (fileName.equals("notif/ruleGeneral")) {

      request.setAttribute("ruleGeneral", new NotifRuleGeneral(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_general");

      // The partial action fires the switchType event, which handleEvent answers by saving the
      // General page and clearing all page UI maps. The array passes the five typeRadioButton
      // control names to the action.
      FirePartialAction myPartialAction =
      new FirePartialAction("switchType",
        true, new String[]{"typeRadioButton0", "typeRadioButton1", "typeRadioButton2",
                           "typeRadioButton3", "typeRadioButton4"});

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

      request.setAttribute("updateMetrics", new NotifRuleUpdateMetrics(pageInfo));
      // The update page shares the add page's help topic. The same sharing holds for the policy
      // pairs and for the specific-job and job-pattern pairs below.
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

      // The assignment page belongs to user administration but is handled here too. Its events use
      // the separate AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME cache instead of notifRuleCache.
      request.setAttribute("assignRules", new AssignRules(pageInfo));
      Help.setHelpTopic(request, "oem_admin_cs_notif_subscribe");

    }

    // Reached by every page other than the closing page, including pages that got no bean above.
    return super.prepareData(pageInfo);
  }


  /**
   * Returns the title of the bean that prepareData stored for this page, so it must run after
   * prepareData in the same request. For a listed page the attribute is cast and dereferenced
   * directly, so it has to be present. Pages that are not listed return null.
   */
  protected String getPageHeader(PageInfo pageInfo) {
    super.getPageHeader(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getFileName();

    if (m_log.isDebugEnabled()) {
      m_log.debug("fileName=" + fileName);
    }

    // The key-value picker bean provides its header through getPageHeader; every other bean
    // provides it through getTitle.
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

    // Any page not listed above, including the closing page, gets a null header.
    return null;
  }
   //Handles the events of the notification rule pages.
   protected PageForward handleEvent(PageInfo pageInfo)
         throws ServletException, IOException
   {
      // Dispatches on the event request parameter. A branch typically saves the posted page into
      // the cache, runs a validation or repository step, and then either redirects to a new page
      // or, when the step set validationFailed, falls through to the superclass so the current
      // page is redisplayed with the error attributes. Branch order matters: the closing-page and
      // event checks come before the selectKeyValues file check, so a goto or sort event on that
      // page goes to keepUserSelection first.
      ServletContext context = pageInfo.getServletContext();
         // Ends in a slash so that page names such as notif/addMetrics can be appended directly to
         // build forward URLs.
         String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
      HttpServletRequest request = pageInfo.getServletRequest();
      String fileName = pageInfo.getFileName();
      String event = request.getParameter("event");

      if (m_log.isDebugEnabled())
      {
         m_log.debug("fileName=" + fileName + "    event=" + event);
      }
      if (fileName.equals(CLOSING_PAGE))
      {
         return super.handleEvent(pageInfo);
      }
      else if (event != null && event.equals("Cancel"))
      {
         //Remove all Cached NotifRule data in sesstion:
         NotifRule.resetCachedObject(context,
                  request.getSession(), "notifRuleCache");

         // Cancel always leads back to the rule list, whatever page the event came from, after the
         // whole notifRuleCache has been reset.
         String url = URLUtil.getURL(
            consoleServletPath + "pref/configNotifRules", null);
         return new PageForward(url, true);
      }
      else if (event != null && event.startsWith("switchTabTo"))
      {
         // The tab being left is saved first so its edits survive the switch. For the General tab,
         // this step also sets validationFailed when the name, type or target list is incomplete.
         processCurrentPage(pageInfo);

         // Maps the event suffix to a tab file name through NotifRule.s_subTabs; the result is
         // null when no row matches.
         String newFileName = getNextPageName(pageInfo);
         if (m_log.isDebugEnabled())
         {
            m_log.debug("newFileName=" + newFileName);
         }

         // A failed check keeps the user on the current tab. Only when the clicked tab is the one
         // already shown is the flag removed before the superclass redisplays it. Without a
         // failure, a different tab redirects and the same tab falls through to the superclass.
         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue())
         {
            if (fileName.equals(newFileName))
            {
               request.removeAttribute("validationFailed");
            }
         }
         else if (!fileName.equals(newFileName))
         {
            // The destination is the console servlet path plus the tab's file name, for example
            // notif/ruleJobs.
            String url = URLUtil.getURL(consoleServletPath + newFileName, null);
            return new PageForward(url, true);
         }
      }
      else if ("goto".equals(event) || "sort".equals(event))
      {
         // Paging or sorting a table reposts the page. Its checkbox selections and fields are
         // therefore merged into the cache before falling through to the superclass, so they are
         // not lost.
         keepUserSelection(pageInfo);
      }
      else if (event != null && event.equals("switchType"))
      {
         // A target type change stores the General fields, including the new GENERAL_TYPE. It then
         // drops every page UI map, so table selections and dialog state made under the old type
         // do not carry over.
         processGeneralPage(pageInfo);
         
         //Reset page ui data for next page:
         resetPageUIData(pageInfo);
      }
      else if ("selectAll".equals(event) || "selectIndividual".equals(event))
      {
         // Switching between all and individual targets changes which target names
         // get_metrics_for_rule receives (see getMetricsInfo). The type's cached metric list is
         // therefore dropped and reloaded on the next add-metrics or edit-metric request.
         processGeneralPage(pageInfo);

         //Drop the cached metrics of the current target type:
         HashMap cacheData = (HashMap)NotifRule.getCachedObject
            (pageInfo.getServletContext(), request.getSession(),
            "notifRuleCache");
         String targetType = (String)cacheData.get("GENERAL_TYPE");
         HashMap typeAllMetricsMap = (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
         if (typeAllMetricsMap != null)
         {
            typeAllMetricsMap.remove(targetType);
         }
      }
      else if ("clickOnAvailDown".equals(event))
      {
         // The availability Down control posts this event. Passing true makes processAvailPage
         // read the RCA radio in the opposite case from a normal save (see there).
         processAvailPage(pageInfo, true);
      }
      else if (event != null && event.equals("removeTargets"))
      {
         // removeTargets merges the General page first, then removes the checked targets and drops
         // the type's cached metric list.
         removeTargets(pageInfo);
      }
      else if (event != null && event.equals("addMetrics"))
      {
         // Loads the type's metric list if it is not cached. On success the page UI maps are
         // cleared and the add page opens. A query error or an empty list leaves validationFailed
         // set, and the current page is shown again.
         handleAddMetrics(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);
               
            String url = URLUtil.getURL(consoleServletPath + "notif/addMetrics", null);
            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("removeMetrics"))
      {
         removeMetrics(pageInfo);
      }
      else if (event != null && event.equals("editMetric"))
      {
         // editMetric puts the clicked row's metric into a new editMetricsPageUI as its single
         // entry and makes sure the key column data is loaded before the update page opens.
         editMetric(pageInfo);

         //Always forward to updateMetrics page:
         String url = URLUtil.getURL(consoleServletPath + "notif/updateMetrics", null);
         return new PageForward(url, true);
      }
      else if (event != null && event.equals("doUpdateMetrics"))
      {
         // The page's fields are copied into editMetricsPageUI first, and doUpdateMetrics then
         // validates and applies them. The order matters because doUpdateMetrics reads only the
         // cached copy, never the request.
         processUpdateMetricsPage(pageInfo);
         doUpdateMetrics(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            String url = URLUtil.getURL(consoleServletPath + "notif/ruleMetrics", null);
            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("doAddMetrics"))
      {
         // processAddMetricsPage caches the posted checkboxes, rows and key-value inputs;
         // doAddMetrics then validates them and merges them into the rule's metric lists.
         processAddMetricsPage(pageInfo);
         doAddMetrics(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);

            String url = URLUtil.getURL(consoleServletPath + "notif/ruleMetrics", null);
            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("addPolicies"))
      {
         // As with metrics, the policy list of the type is loaded on first use. A query error or a
         // type without policies keeps the user on the current page with validationFailed set.
         handleAddPolicies(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);

            String url = URLUtil.getURL(consoleServletPath + "notif/addPolicies", null);
            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("doAddPolicies"))
      {
         // processAddPoliciesPage caches the posted checkboxes and rows; doAddPolicies checks them
         // and merges them into TYPE_SELECTED_POLICIES_MAP.
         processAddPoliciesPage(pageInfo);
         doAddPolicies(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);

            String url = URLUtil.getURL(consoleServletPath + "notif/rulePolicies", null);
            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("removePolicies"))
      {
         // removePolicies merges the Policies tab checkboxes before removing the checked policies
         // from the type's list.
         removePolicies(pageInfo);
      }
      else if (event != null && event.equals("editPolicy"))
      {
         // editPolicy caches the clicked row's policy as the single entry of policiesToUpdate for
         // the update page.
         editPolicy(pageInfo);

         //Always forward to updatePolicies page:
         String url = URLUtil.getURL(consoleServletPath + "notif/updatePolicies", null);
         return new PageForward(url, true);
      }
      else if (event != null && event.equals("doUpdatePolicies"))
      {
         // A single step both reads and applies the update. On success processUpdatePoliciesPage
         // has already written the new states and removed policiesToUpdate from the cache.
         processUpdatePoliciesPage(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);

            //Always forward back to rulePolicies page:
            String url = URLUtil.getURL(consoleServletPath + "notif/rulePolicies", null);
            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("addJobs"))
      {
         // Pattern mode needs no repository lookup, so it goes straight to the pattern page.
         // Specific mode first loads the job types and counts through handleAddJobs and refuses
         // when the target type has no jobs.
         String addJobMode = request.getParameter("addJobMode");
         if ("pattern".equals(addJobMode))
         {
            String url = URLUtil.getURL(consoleServletPath + "notif/addJobPattern", null);
            return new PageForward(url, true);
         }
         else
         {
            handleAddJobs(pageInfo);

            Boolean failed = (Boolean)request.getAttribute("validationFailed");
            if (failed != null && failed.booleanValue()){}
            else
            {
               //Reset page ui data for next page:
               resetPageUIData(pageInfo);

               String url = URLUtil.getURL(consoleServletPath + "notif/addJobs", null);
               return new PageForward(url, true);
            }
         }
      }
      else if (event != null && event.equals("searchJobs"))
      {
         // A search reposts the add-jobs page. The search fields and checkboxes are kept but
         // jobsToAdd is dropped, and the superclass then redisplays the page.
         processAddJobsPage(pageInfo, true);
      }
      else if (event != null && event.equals("doAddJobs"))
      {
         // The add-jobs page is cached in non-search mode so that checked rows land in jobsToAdd
         // before doAddJobs validates them.
         processAddJobsPage(pageInfo);
         doAddJobs(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);

            String url = URLUtil.getURL(consoleServletPath + "notif/ruleJobs", null);

            //Save the selection into cache for later reference:
            NotifRule.setCachedObject(context, request.getSession(),
               "addJobsChoice", "specific", 1L);
            // The choice is cached in the session for later requests and also set on this request,
            // under the name removeJobs uses for the posted add-job mode.
            request.setAttribute("addJobsChoice", "specific");

            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("doAddJobPattern"))
      {
         // processAddJobPatternPage caches the pattern fields and checkboxes; doAddJobPattern then
         // checks them and stores the pattern as name|type|%.
         processAddJobPatternPage(pageInfo);
         doAddJobPattern(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);

            String url = URLUtil.getURL(consoleServletPath + "notif/ruleJobs", null);

            //Save the selection into cache for later reference:
            NotifRule.setCachedObject(context, request.getSession(),
               "addJobsChoice", "pattern", 1L);

            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("removeJobs"))
      {
         removeJobs(pageInfo);
      }
      else if (event != null && event.equals("editJob"))
      {
         // editJob picks the specific-job or pattern update page depending on whether the row's
         // job string ends with %.
         String newPageName = editJob(pageInfo);

         String url = URLUtil.getURL(consoleServletPath + newPageName, null);
         return new PageForward(url, true);
      }
      else if (event != null && event.equals("doUpdateJobs"))
      {
         // On failure processUpdateJobsPage has put the job list, checkbox states and inputs on
         // the request, and the page is shown again.
         processUpdateJobsPage(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Always forward back to ruleJobs page:
            String url = URLUtil.getURL(consoleServletPath + "notif/ruleJobs", null);
            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("doUpdateJobPattern"))
      {
         // The pattern update reuses the add-pattern steps. doAddJobPattern first removes the
         // edited pattern recorded in jobPatternEdited, so the new entry replaces it instead of
         // sitting beside it.
         processAddJobPatternPage(pageInfo);
         doAddJobPattern(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Always forward back to ruleJobs page:
            String url = URLUtil.getURL(consoleServletPath + "notif/ruleJobs", null);
            return new PageForward(url, true);
         }

         //Cache job pattern in jobsToUpdate:
         HashMap cacheData = (HashMap)NotifRule.getCachedObject
            (pageInfo.getServletContext(), request.getSession(),
            "notifRuleCache");
         // Reached only when the pattern update failed. The page UI map is taken out of the cache,
         // and its fields become the single jobsToUpdate entry, the same shape editJob stores.
         HashMap addJobPatternPageUI = (HashMap)cacheData.get(
            "addJobPatternPageUI");
         cacheData.remove("addJobPatternPageUI");

         if (addJobPatternPageUI == null)
         {
            addJobPatternPageUI = new HashMap();
         }
         String jobName = (String)addJobPatternPageUI.get(
            "jobName");
         String jobType = (String)addJobPatternPageUI.get(
            "jobType");
         String jobOwner = (String)addJobPatternPageUI.get(
            "jobOwner");
         if (m_log.isDebugEnabled())
         {
            m_log.debug("jobName=" + jobName);
            m_log.debug("jobType=" + jobType);
            m_log.debug("jobOwner=" + jobOwner);
         }

         // Built as name|type|owner like the job strings in TYPE_SELECTED_JOBS_MAP. jobName
         // Nightly% with jobType % and no owner gives Nightly%|%|%. Neither
         // processAddJobPatternPage nor doAddJobPattern stores jobOwner, so unless other code puts
         // one there the owner part falls back to %. A missing name or type becomes an empty
         // string.
         ArrayList selection = new ArrayList();
         selection.add(
            (jobName == null?"":jobName) +
            "|" +
            (jobType == null?"":jobType) +
            "|" +
            (jobOwner == null?"%":jobOwner) );
         cacheData.put("jobsToUpdate", selection);
      }
      else if (event != null && event.equals("OK"))
      {
         // The tab shown when OK is pressed is saved first. validateRuleData then checks that the
         // rule selects something, and the repository call runs only if neither step set
         // validationFailed.
         processCurrentPage(pageInfo);

         validateRuleData(pageInfo);
         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            // createNotificationRule sets validationFailed itself on a repository error, such as a
            // duplicate rule name, so the flag is read again before leaving.
            createNotificationRule(pageInfo);
            failed = (Boolean)request.getAttribute("validationFailed");
            if (failed != null && failed.booleanValue()){}
            else
            {
               //Remove all Cached NotifRule data in sesstion:
               NotifRule.resetCachedObject(context,
                  request.getSession(), "notifRuleCache");

               // The outcome messages built by createNotificationRule are copied from the request
               // into the session cache under CREATE_UPDATE_RULE_MSG. This keeps them available to
               // the request that shows the rule list after the cache reset above.
               String[] createUpdateRuleMsg =
                  (String[])request.getAttribute("CREATE_UPDATE_RULE_MSG");

               NotifRule.setCachedObject(context, request.getSession(),
                  "CREATE_UPDATE_RULE_MSG", createUpdateRuleMsg, 1L);

               String url = URLUtil.getURL(
                  consoleServletPath + "pref/configNotifRules", null);
               return new PageForward(url, true);
            }
         }
      }
      else if ("handleLaunch".equals(event))
      {
         //Save the UI field settings before we leave the page:
         if ("notif/addMetrics".equals(fileName))
         {
            // Launching a list of values leaves the add or update metrics page, so its fields are
            // cached first. Other pages are not saved on this event.
            processAddMetricsPage(pageInfo);
         }
         else if ("notif/updateMetrics".equals(fileName))
         {
            processUpdateMetricsPage(pageInfo);
         }

         // lovUrl is taken from the request as posted; it is checked below before being used as a
         // forward target.
         String lovUrl = request.getParameter("lovUrl");
         if (m_log.isDebugEnabled())
         {
            m_log.debug("lovUrl=" + lovUrl);
         }

         // The list-of-values address comes from the request, so it is followed only when
         // isLocalUrl accepts it. Otherwise the event falls through to the superclass and the
         // current page stays.
         if (lovUrl != null && isLocalUrl(lovUrl, request))
         {
            return new PageForward(lovUrl, true);
         }
      }
      else if (fileName.equals("notif/selectKeyValues"))
      {
         if (event != null && event.equals("search"))
         {
            // The picker has five search fields, searchName0 to searchName4. Each is echoed back
            // as a request attribute and becomes an empty string when absent; searchTargetName
            // follows the same rule.
            for (int i = 0; i < 5; i++)
            {
               String searchName = request.getParameter("searchName" + i);
               if (m_log.isDebugEnabled())
               {
                  m_log.debug("searchName=" + searchName);
               }
               if (searchName == null)
               {
                  searchName = "";
               }
               request.setAttribute("searchName" + i, searchName);
            }

            String searchTargetName = request.getParameter("searchTargetName");
            if (m_log.isDebugEnabled())
            {
               m_log.debug("searchTargetName=" + searchTargetName);
            }
            if (searchTargetName == null)
            {
               searchTargetName = "";
            }
            request.setAttribute("searchTargetName", searchTargetName);

            HashMap cacheData = (HashMap)NotifRule.getCachedObject
               (pageInfo.getServletContext(),
               pageInfo.getServletRequest().getSession(), "notifRuleCache");
            // A new search discards the key values chosen from the previous results, which
            // keyValuesPageUI holds.
            cacheData.remove("keyValuesPageUI");
         }
         else if ("selectValues".equals(event))
         {
            // The chosen values are sent back to the calling page inside an InterPageMessage, and
            // the popup then finishes through the closing page.
            doSelectKeyValues(pageInfo);
            return new PageForward(CLOSING_PAGE);
         }
         else if ("cancelSelect".equals(event))
         {
            cancelSelectValues(pageInfo);
            return new PageForward(CLOSING_PAGE);
         }
         else if ("selectWebTest".equals(event))
         {
            doSelectKeyValues(pageInfo);
            // doSelectKeyValues stores the calling page's full URL, with the message appended, in
            // this attribute.
            String returnUrl = (String)request.getAttribute("CallingPageURL");
            if (m_log.isDebugEnabled())
            {
               m_log.debug("returnURL " + returnUrl);
            }
            return new PageForward(returnUrl, true);
         }
         else if ("cancelWebTest".equals(event))
         {
            cancelSelectValues(pageInfo);
            // Unlike selectWebTest, the return address here is the returnUrl request parameter
            // appended to the console servlet path, and no selection is sent back.
            String returnUrl = consoleServletPath + request.getParameter("returnUrl");
            if (m_log.isDebugEnabled())
            {
               m_log.debug("returnURL " + returnUrl);
            }
            return new PageForward(returnUrl, true);
         }
      }
      else if ("webtesterTargetSelection".equals(event))
      {
         // The webtester flag makes handleProcessSelectedTargets read the selection through
         // TargetSelectionUtil.processWebtesterRequest instead of getTargetSelectionUIBean.
         handleProcessSelectedTargets(request, true);
      }
      else if ("initializeTargetSelection".equals(event))
      {
         // The General fields are saved before leaving for the target selector, whose return URL
         // leads back to notif/ruleGeneral.
         processGeneralPage(pageInfo);
         return handleInitializeTargetSelection(request);
      }
      else if ("processSelectedTargets".equals(event))
      {
          handleProcessSelectedTargets(request, false);
      }
      else if ("subscribeRules".equals(event))
      {
      	 // Subscribe and unsubscribe share handleSubscribeRules; the flag decides whether selected
      	 // rules are added to or removed from the assigned list.
      	 handleSubscribeRules(pageInfo, true);
      }
      else if ("unsubscribeRules".equals(event))
      {
      	 handleSubscribeRules(pageInfo, false);
      }
      else if ("cancelAssignRules".equals(event))
      {
         // Cancel drops only the assign-rules cache and goes back to user administration;
         // notifRuleCache is left alone.
         NotifRule.resetCachedObject(context,
            request.getSession(), AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME);

         String url = URLUtil.getURL(consoleServletPath + "admin/rep/userAdmin", null);
         return new PageForward(url, true);
      }
      else if ("doAssignRules".equals(event))
      {
         doAssignRules(pageInfo);
         // Unlike the other branches, any validationFailed value here, even FALSE, keeps the user
         // on the page. Only an absent attribute leads back to user administration.
         Boolean validationFailed = (Boolean)request.getAttribute("validationFailed");
         if (validationFailed == null)
         {
            String url = URLUtil.getURL(consoleServletPath + "admin/rep/userAdmin", null);
            return new PageForward(url, true);
         }
      }

      //Let super class handles event:
      return super.handleEvent(pageInfo);
   }

   /**
    * For the key-value picker page, copies six properties from the incoming map onto the
    * superclass result whenever they are non-empty. target, type, metric, metricColumn, returnUrl
    * and singleSelection thus reach the page whatever the superclass filter keeps. Other pages get
    * only the superclass filtering.
    */
   public Map filterPageProperties(String fileName, Map pageProperties)
      throws IllegalArgumentException
   {
      if (fileName.equals("notif/selectKeyValues"))
      {
         Map newProps = super.filterPageProperties(fileName, pageProperties);

         String targetName       = (String)pageProperties.get("target");
         String targetType       = (String)pageProperties.get("type");
         String metricName       = (String)pageProperties.get("metric");
         String metricCol        = (String)pageProperties.get("metricColumn");
         String returnUrl  = (String)pageProperties.get("returnUrl");
         String singleSelection  = (String)pageProperties.get("singleSelection");

         // An empty string is treated like an absent value and is not copied.
         if (targetName != null && targetName.length() > 0)
         {
            newProps.put("target", targetName);
         }
         if (targetType != null && targetType.length() > 0)
         {
            newProps.put("type", targetType);
         }
         if (metricName != null && metricName.length() > 0)
         {
            newProps.put("metric", metricName);
         }
         if (metricCol != null && metricCol.length() > 0)
         {
            newProps.put("metricColumn", metricCol);
         }
         if (returnUrl != null && returnUrl.length() > 0)
         {
            newProps.put("returnUrl", returnUrl);
         }
         if (singleSelection != null && singleSelection.length() > 0)
         {
            newProps.put("singleSelection", singleSelection);
         }

         return newProps;
      }

      return super.filterPageProperties(fileName, pageProperties);
   }

   //For each page, we have a customed navigator path:
   public Link[] getNavigatorPath(PageInfo pageInfo)
   {
      // Builds the breadcrumb. It starts with the preferences link; for add and update sub-pages
      // it adds a link back to the parent tab, titled by the bean's getCallerPageTitle, and a last
      // entry carrying the page's own file name. Top-level tabs get only the preferences link. The
      // beans are read from the request, so prepareData must have run first.
      String fileName = pageInfo.getFileName();
      HttpServletRequest request = pageInfo.getServletRequest();
      NLSUtil.getBundle(NotifMsg.class.getName(),
         request);

      // A Vector collects the links so they can be copied into a Link array with copyInto at the
      // end.
      Vector vect = new Vector();

      String BASE_URI = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
      SelectionLink prefLink = new SelectionLink(BASE_URI + "/pref/userPreferences");
      vect.addElement(prefLink);

      String callerPageTitle = null;
      String callerPageName  = null;
      // Each sub-page names its parent tab: metric pages return to notif/ruleMetrics, policy pages
      // to notif/rulePolicies, and all four job pages to notif/ruleJobs.
      if ("notif/addMetrics".equals(fileName))
      {
         NotifRuleAddMetrics rule =
            (NotifRuleAddMetrics)request.getAttribute("addMetrics");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/ruleMetrics";
      }
      else if ("notif/updateMetrics".equals(fileName))
      {
         NotifRuleUpdateMetrics rule =
            (NotifRuleUpdateMetrics)request.getAttribute("updateMetrics");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/ruleMetrics";
      }
      else if (fileName.equals("notif/addPolicies"))
      {
         NotifRuleAddPolicies rule =
            (NotifRuleAddPolicies)request.getAttribute("addPolicies");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/rulePolicies";
      }
      else if (fileName.equals("notif/updatePolicies"))
      {
         NotifRuleUpdatePolicies rule =
            (NotifRuleUpdatePolicies)request.getAttribute("updatePolicies");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/rulePolicies";
      }
      else if (fileName.equals("notif/addJobs"))
      {
         NotifRuleAddJobs rule =
            (NotifRuleAddJobs)request.getAttribute("addJobs");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/ruleJobs";
      }
      else if (fileName.equals("notif/addJobPattern"))
      {
         NotifRuleAddJobPattern rule =
            (NotifRuleAddJobPattern)request.getAttribute("addJobPattern");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/ruleJobs";
      }
      else if (fileName.equals("notif/updateJobs"))
      {
         NotifRuleUpdateJobs rule =
            (NotifRuleUpdateJobs)request.getAttribute("updateJobs");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/ruleJobs";
      }
      else if (fileName.equals("notif/updateJobPattern"))
      {
         NotifRuleUpdateJobPattern rule =
            (NotifRuleUpdateJobPattern)request.getAttribute("updateJobPattern");

         callerPageTitle = rule.getCallerPageTitle();
         callerPageName = "notif/ruleJobs";
      }else if (fileName.equals("admin/rep/assignRules")) {
         // The assignment page sits under setup, so the preferences link added above is discarded.
         // Its parent is user administration, titled from the admin resource bundle.
         vect = new Vector(); //Erase the selection link inited above
         SelectionLink setupLink = new SelectionLink("setup");
         vect.addElement(setupLink);
         ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
         callerPageTitle = arb.getString("USER_ADMIN_TITLE");
         callerPageName = "admin/rep/userAdmin";
      }

      // Only pages that set a caller title get the two extra links; for every other page the
      // vector still holds just its first link.
      if (callerPageTitle != null)
      {
         ServletContext context = pageInfo.getServletContext();
         String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";

         Link tmpLink = new Link();
         tmpLink.setName("notifRule");
         tmpLink.setText(callerPageTitle);
         tmpLink.setDestination(URLUtil.getURL(consoleServletPath + callerPageName, null));
         vect.addElement(tmpLink);

         // The last entry has no destination; its name and text are both the file name, for
         // example notif/addJobs.
         tmpLink = new Link();
         tmpLink.setName(fileName);
         tmpLink.setText(fileName);
         vect.addElement(tmpLink);
      }

      Link[] links = new Link[vect.size()];
      vect.copyInto(links);
      return links;
   }

   //A forward target is either a path on this server or a URL naming this server:
   private static boolean isLocalUrl(String url, HttpServletRequest request)
   {
      // Decides whether a forward target stays on this server. Relative paths pass. Absolute URLs
      // pass only with an http or https scheme and a host equal, ignoring case, to the request's
      // server name. The value is trimmed first, so leading whitespace cannot slip past the prefix
      // checks.
      String u = url.trim();
      // //host, /\host and \host name another host without a scheme, so they are refused before
      // the colon test could treat them as relative.
      if (u.startsWith("//") || u.startsWith("/\\") || u.startsWith("\\"))
      {
         return false;
      }
      // No colon means no scheme, so the value is a path on this server, for example
      // notif/addMetrics.
      int colon = u.indexOf(':');
      if (colon < 0)
      {
         return true;
      }
      int end = u.length();
      // A scheme must end before the first slash, question mark or hash; end becomes the earliest
      // of these that occurs, or the string length if none does.
      int[] marks = { u.indexOf('/'), u.indexOf('?'), u.indexOf('#') };
      for (int i = 0; i < marks.length; i++)
      {
         if (marks[i] >= 0 && marks[i] < end)
         {
            end = marks[i];
         }
      }
      // A colon after that point lies inside the path, query or fragment. In notif/page?t=10:30
      // the colon follows ?, so the value is still relative.
      if (colon > end)
      {
         return true;
      }
      try
      {
         URL parsed = new URL(u);
         String protocol = parsed.getProtocol();
         return ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol))
            && parsed.getHost().equalsIgnoreCase(request.getServerName());
      }
      catch (MalformedURLException e)
      {
         return false;
      }
   }

   private static void processCurrentPage(PageInfo pageInfo)
   {
      // Saves the posted fields of whichever top-level tab was shown, chosen by file name. It is
      // used before a tab switch and before OK. Add, update and picker pages are not handled here,
      // and availability is saved in normal mode (false).
      String fileName = pageInfo.getFileName();
      if (m_log.isDebugEnabled())
      {
         m_log.debug("fileName=" + fileName);
      }

      if ("notif/ruleGeneral".equals(fileName))
      {
         processGeneralPage(pageInfo);
      }
      else if ("notif/ruleAvail".equals(fileName))
      {
         processAvailPage(pageInfo, false);
      }
      else if ("notif/ruleMetrics".equals(fileName))
      {
         processMetricsPage(pageInfo);
      }
      else if ("notif/rulePolicies".equals(fileName))
      {
         processPoliciesPage(pageInfo);
      }
      else if ("notif/ruleJobs".equals(fileName))
      {
         processJobsPage(pageInfo);
      }
      else if ("notif/ruleMethods".equals(fileName))
      {
         processMethodsPage(pageInfo);
      }
   }


  /**
   * Stores the user's input from the submitted page, choosing the handler
   * by the page's file name.
   */
  private static void keepUserSelection(PageInfo pageInfo)
  {
    // Covers the pages whose tables can page or sort, for the goto and sort events: the tabs with
    // tables, the add pages, assign rules and the key-value picker. Availability, methods and the
    // update pages are not listed, so nothing is stored for them on these events.
    String fileName=pageInfo.getFileName();
    pageInfo.getServletRequest();
    if(m_log.isDebugEnabled())
      m_log.debug("fileName="+fileName);
    if( "notif/ruleGeneral".equals(fileName))
    {
      processGeneralPage(pageInfo);
    }
    else if( "notif/ruleMetrics".equals(fileName))
    {
      processMetricsPage(pageInfo);
    }
    else if( "notif/rulePolicies".equals(fileName))
    {
      processPoliciesPage(pageInfo);
    }
    else if( "notif/ruleJobs".equals(fileName))
    {
      processJobsPage(pageInfo);
    }
    else if( "notif/addMetrics".equals(fileName))
    {
      processAddMetricsPage(pageInfo);
    }
    else if( "notif/addPolicies".equals(fileName))
    {
      processAddPoliciesPage(pageInfo);
    }
    else if( "notif/addJobs".equals(fileName))
    {
      processAddJobsPage(pageInfo);
    }
    else if( "notif/addJobPattern".equals(fileName))
    {
      processAddJobPatternPage(pageInfo);
    }
    else if( "admin/rep/assignRules".equals(fileName))
    {
      processAssignRulesPage(pageInfo);
    }
    else if( "notif/selectKeyValues".equals(fileName))
    {
      processSelectKeyValuesPage(pageInfo);
    }
  }
/**
 * Get request parameter event, figure out what page to go to
 */
  private static String getNextPageName(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    if(event==null)
      return null;
    // handleEvent calls this only for events starting with switchTabTo, so the prefix is cut off
    // without a check. Column 3 of each s_subTabs row holds the suffix and column 0 the page file
    // name; a row with suffix Jobs and page notif/ruleJobs would send switchTabToJobs there. No
    // match gives null.
    String lastPart = event.substring("switchTabTo".length());
    //find the tab in NotifRule.s_subTabs whose event suffix matches
    for(int i =0; i<NotifRule.s_subTabs.length; i++)
    {
      if(NotifRule.s_subTabs[i][3].equals(lastPart))
        return NotifRule.s_subTabs[i][0];
    }
    return null;

  }
  /**
   * Copies the General tab into the cache. Name, description, public flag, target type and the
   * all/individual choice go to the GENERAL_* keys, and the checked rows of the targets table are
   * tracked in generalPageUI for removeTargets. It also sets the General validation flags. Without
   * a notifRuleCache in the session it does nothing.
   */
  private static void processGeneralPage(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    String event = request.getParameter("event");

    String ruleName=request.getParameter("notifRuleName");
    String ruleDesc = request.getParameter("notifRuleDesc");
    String publicRule=request.getParameter("makePublicCheckbox");
    String targetType =request.getParameter("itemTypeChoice");
    String targetAll =request.getParameter("typeRadioButton");
    if(m_log.isDebugEnabled())
    {
      m_log.debug("rule name from event parameter: "+ruleName);
      m_log.debug("rule desc from event parameter: "+ruleDesc);
      m_log.debug("public rule from event parameter: "+publicRule);
      m_log.debug("targetType from event parameter: "+targetType);
      m_log.debug("targetAll from event parameter: "+targetAll);
    }
    // A checkbox is posted only when checked, so its presence alone means public. The cache stores
    // the string true or false, and createNotificationRule later turns it into 1 or 0.
    if(publicRule==null)
      publicRule="false";
    else
      publicRule="true";
    // A missing type becomes an empty string, which the checks below treat as not chosen. A
    // missing radio value means all targets.
    if(targetType==null)
      targetType="";
    if(targetAll==null)
      targetAll="all";
    HashMap generalPageUI = (HashMap)cacheData.get("generalPageUI");
    if(generalPageUI==null)
    {
      //first time the page is accessed for this rule
      generalPageUI=new HashMap();
      cacheData.put("generalPageUI", generalPageUI);
    }

    //targets the user has selected
    ArrayList targetsWithSelection = (ArrayList) generalPageUI.get("targetsWithSelection");
    // targetsWithSelection lasts across requests. Rows posted checked are added once, rows posted
    // unchecked are removed, and targets not on the posted table page keep their state.
    if(targetsWithSelection==null)
    {
      targetsWithSelection = new ArrayList();
      generalPageUI.put("targetsWithSelection", targetsWithSelection);
    }
    int length = 0;
    // targets:length is the number of rows posted for the table, not the number of rows checked.
    String lengthStr = request.getParameter("targets:length");
    if(lengthStr!=null && lengthStr.length()>0)
      length = Integer.parseInt(lengthStr);

    for(int i = 0; i<length; i++)
    {
      String selected = request.getParameter("targets:selected:"+i);
      String targetNameType = request.getParameter("targets:value:"+i);
      if(selected!=null && selected.trim().length()>0)
      {
        if(!targetsWithSelection.contains(targetNameType))
          targetsWithSelection.add(targetNameType);
      }
      else
        targetsWithSelection.remove(targetNameType);

    }

    // In edit mode the stored GENERAL_NAME is kept and the posted name ignored, so a saved rule
    // cannot be renamed from this page.
    String name=ruleName;
    String mode = (String)cacheData.get("MODE");
    if("MODE_EDIT".equals(mode))
      name = (String)cacheData.get("GENERAL_NAME");
    cacheData.put("GENERAL_NAME", name);
    cacheData.put("GENERAL_DESC", ruleDesc);
    cacheData.put("GENERAL_PUBLIC", publicRule);
    cacheData.put("GENERAL_TYPE", targetType);
    cacheData.put("GENERAL_ALL", targetAll);

    // Error Checking
    if("selectIndividual".equals(event) && targetType.equals(""))
    {
      // Choosing individual targets with no type fails at once, and GENERAL_ALL is set back to all
      // after the values above were stored.
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("showEmptyTargetTypeError", Boolean.TRUE);
      cacheData.put("GENERAL_ALL", "all");
    }
    // do error checking if user clicks OK
    // or user clicks on a different tab
    if("OK".equals(event) || (event!=null && event.startsWith("switchTabTo")))
    {
      // These checks run only when saving or leaving the tab. The individual-target test looks at
      // the posted row count, so any posted row satisfies it whether or not it is checked.
      if(name.trim().length()==0)
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("showEmptyRuleNameError", Boolean.TRUE);
      }
      if("".equals(targetType))
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("showEmptyTargetTypeError", Boolean.TRUE);
      }
      if(!targetAll.equals("all") && length==0)
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("noTargetsSelected", Boolean.TRUE);
      }
    }

    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);
  }

  /**
   * Folds the availability checkboxes into one integer bit set and stores it, as a decimal string,
   * in TYPE_SELECTED_AVAIL_MAP under the current target type. The value starts at 1, so 1 means
   * nothing chosen, the same default validateRuleData uses.
   */
  private static void processAvailPage(PageInfo pageInfo, boolean clickOnAvailDown)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    String targetType = (String)cacheData.get("GENERAL_TYPE");

    HashMap typeSelectedAvailMap = (HashMap) cacheData.get("TYPE_SELECTED_AVAIL_MAP");
    if(typeSelectedAvailMap==null)
    {
      typeSelectedAvailMap = new HashMap();
      cacheData.put("TYPE_SELECTED_AVAIL_MAP", typeSelectedAvailMap);
    }

    String oldRenderVal = (String)typeSelectedAvailMap.get(targetType);

    request.getParameter("event");

    int renderVal = 1;
    // Each field named in NotifRulesPref.m_availNames posts its own bit value when checked, and
    // the values are ORed together. Checked fields posting 2 and 8 give 1|2|8 = 11.
    for(int i =0; i<NotifRulesPref.m_availNames.length; i++)
    {
      String value = request.getParameter(NotifRulesPref.m_availNames[i]);
      if(value!=null && value.trim().length()>0)
      {
        renderVal |= Integer.parseInt(value);
      }
    }

    if(TargetUtil.isService(request, targetType))
    {
      // take the RCA choice from the request when the down selection and the
      // clicked control disagree; otherwise keep the previously stored RCA bit
      int downValue = renderVal & Integer.parseInt(NotifRulesPref.m_availValues[1]); // down value
      // For example, a normal save with Down checked reads rcaChoice, and yesRCA adds RCA_VALUE. A
      // normal save with Down unchecked copies the RCA bit from the previously stored value, which
      // therefore must already exist for the type, because it is parsed as an integer.
      if((clickOnAvailDown && downValue==0) || (!clickOnAvailDown && downValue!=0))
     {
       String rcaValue = request.getParameter("rcaChoice");
       if("yesRCA".equals(rcaValue))
         renderVal |= NotifRulesPref.RCA_VALUE;
     }
     else
     {
       int oldRcaValue = Integer.parseInt(oldRenderVal);
       oldRcaValue &= NotifRulesPref.RCA_VALUE;
       renderVal |= oldRcaValue;
     }

    }

    //Selection: succeed or problem
    String succeedOnDown=request.getParameter("succeedOnDown");
    // The succeed and problem choices set their own bits. createNotificationRule reads them back
    // as succeedOnDown and problemOnDown and passes them through the Response/Status entry.
    if(succeedOnDown!=null && succeedOnDown.length()>0)
    {
        renderVal |= NotifRulesPref.CA_SUCCEED_VALUE;
    }
    String problemOnDown=request.getParameter("problemOnDown");
    if(problemOnDown!=null && problemOnDown.length()>0)
    {
        renderVal |= NotifRulesPref.CA_PROBLEM_VALUE;
    }

    if(m_log.isDebugEnabled())
      m_log.debug("renderVal="+renderVal);
    // Stored as a decimal string; createNotificationRule parses it with Integer.decode and
    // validateRuleData compares it with "1".
    typeSelectedAvailMap.put(targetType, ""+renderVal);

    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);
  }

  /**
   * get user choice from addMetrics page: the checkbox options, the selected
   * metrics and the key value input of each listed metric
   * @param pageInfo
   */
  private static void processAddMetricsPage(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    // The dialog state lives in addMetricsPageUI, so it survives paging, sorting and value-picker
    // launches until doAddMetrics consumes it or resetPageUIData drops it.
    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    HashMap addMetricsPageUI = (HashMap) cacheData.get("addMetricsPageUI");
    if(addMetricsPageUI==null)
    {
      addMetricsPageUI = new HashMap();
      cacheData.put("addMetricsPageUI", addMetricsPageUI);
    }

    // checkBoxValues holds one entry per NotifRule.s_metricCheckBoxName, each the posted value or
    // false. The one array applies to all metrics being added in this dialog.
    String[] checkBoxValues = (String[]) addMetricsPageUI.get("checkBoxValues");
    if(checkBoxValues==null)
    {
      checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
      addMetricsPageUI.put("checkBoxValues", checkBoxValues);
      for(int i = 0; i<checkBoxValues.length; i++)
        checkBoxValues[i]="false";
    }

    ArrayList metricsToAdd = (ArrayList)addMetricsPageUI.get("metricsToAdd");
    if(metricsToAdd==null)
    {
      metricsToAdd = new ArrayList();
      addMetricsPageUI.put("metricsToAdd", metricsToAdd);
    }

    HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");
    if(userInputMap==null)
    {
      userInputMap = new HashMap();
      addMetricsPageUI.put("userInputMap", userInputMap);

    }

    // Checkboxes are read again on every post, so a box that is not checked posts nothing and
    // becomes false.
    for(int i = 0; i<NotifRule.s_metricCheckBoxName.length; i++)
    {
      checkBoxValues[i] = request.getParameter(NotifRule.s_metricCheckBoxName[i]);
      if(checkBoxValues[i]==null)
        checkBoxValues[i] = "false";
      if(m_log.isDebugEnabled())
        m_log.debug(NotifRule.s_metricCheckBoxName[i] + "=" + checkBoxValues[i]);
    }

    String targetType = (String) cacheData.get("GENERAL_TYPE");

    int length = 0;
    String lengthStr = request.getParameter("addMetrics:length");
    if(lengthStr!=null && lengthStr.length()>0)
      length = Integer.parseInt(lengthStr);

    for(int i=0; i<length; i++)
    {
      String select = request.getParameter("addMetrics:selected:"+i);
      // Each row carries a metric|column string. A posted row that is not checked is removed from
      // metricsToAdd, so unchecking on any table page undoes an earlier selection.
      String metricNameColumn = request.getParameter("addMetrics:metric:"+i);
      if(select!=null && select.trim().length()>0)
      {
        if(!metricsToAdd.contains(metricNameColumn))
          metricsToAdd.add(metricNameColumn);
      }
      else
        metricsToAdd.remove(metricNameColumn);

      // A fresh input map is stored for every posted row under type|metric|column, so a missing
      // keyValuesField parameter also clears text saved on an earlier post.
      HashMap userInput = new HashMap();
      userInputMap.put(targetType + "|"+metricNameColumn, userInput);

      String keyValuesChoice = request.getParameter("addMetrics:keyValuesChoice:"+i);
      // No choice, or a blank one, counts as all key values.
      if(keyValuesChoice==null || keyValuesChoice.trim().length()==0)
        keyValuesChoice="all";
      userInput.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);

      String keyValuesField = request.getParameter("addMetrics:keyValuesField:"+i);
      if(keyValuesField!=null)
        userInput.put("METRIC_KEY_VALUES_FIELD", keyValuesField);

    }

    if(m_log.isDebugEnabled())
      m_log.debug("metricsToAdd="+metricsToAdd);

  }

  /**
   * 1. get metricsToAdd, checkboxes and user input stored by processAddMetricsPage()
   * 2. validate: a metric, a checkbox and the key values for "select" choices are needed
   * 3. on success add each metric (metric or metric|keyvalues) to the selected metrics
   *    of the target type and record its key value choice and checkbox options
   * @param pageInfo
   */
  private static void doAddMetrics(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }
    String targetType = (String) cacheData.get("GENERAL_TYPE");

    HashMap addMetricsPageUI = (HashMap) cacheData.get("addMetricsPageUI");
    if(addMetricsPageUI==null)
    {
      addMetricsPageUI = new HashMap();
      cacheData.put("addMetricsPageUI", addMetricsPageUI);
    }

    String[] checkBoxValues = (String[]) addMetricsPageUI.get("checkBoxValues");
    if(checkBoxValues==null)
    {
      checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
      addMetricsPageUI.put("checkBoxValues", checkBoxValues);
      for(int i = 0; i<checkBoxValues.length; i++)
        checkBoxValues[i] = "false";
    }

    ArrayList metricsToAdd = (ArrayList)addMetricsPageUI.get("metricsToAdd");
    if(metricsToAdd==null)
    {
      metricsToAdd = new ArrayList();
      addMetricsPageUI.put("metricsToAdd", metricsToAdd);
    }

    HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");
    if(userInputMap==null)
    {
        userInputMap = new HashMap();
        addMetricsPageUI.put("userInputMap", userInputMap);
    }

    // At least one shared checkbox must be true; the same states apply to every metric added in
    // this dialog.
    boolean noCheckBoxChecked = true;
    for(int i = 0; i<checkBoxValues.length; i++)
    {
      if("true".equals(checkBoxValues[i]))
      {
        noCheckBoxChecked = false;
        break;
      }
    }
    String noObjectSelected = null;
    ArrayList invalidInput = new ArrayList();
    // The loop stops at the first metric whose choice is select and whose text is blank, reporting
    // that metric. Malformed text on metrics before it is already in invalidInput, while metrics
    // after it are not checked.
    for(int i = 0; i<metricsToAdd.size(); i++)
    {
      String metricNameColumn = (String)metricsToAdd.get(i);
      HashMap userInput = (HashMap)userInputMap.get(targetType + "|"+metricNameColumn);
      if(userInput==null)
      {
        userInput = new HashMap();
        userInputMap.put(targetType + "|"+metricNameColumn, userInput);
      }

      String keyValuesChoice = (String)userInput.get("METRIC_KEY_VALUES_CHOICE");
      String keyValuesField = (String)userInput.get("METRIC_KEY_VALUES_FIELD");
      if(keyValuesChoice!=null && keyValuesChoice.equals("select"))
      {
        if(keyValuesField==null || keyValuesField.trim().length()==0)
        {
          noObjectSelected = metricNameColumn;
          break;
        }
        else
        {
          // validateKeyValueInput requires each comma-separated entry to have one semicolon part
          // per rendered key column of the metric.
          if(!validateKeyValueInput(cacheData, targetType, metricNameColumn, keyValuesField))
            invalidInput.add(targetType + "|"+metricNameColumn);
        }
      }
    }
    // All problems found are reported together as separate request attributes, and nothing is
    // merged into the rule data.
    if(metricsToAdd.size()==0 || noCheckBoxChecked || noObjectSelected!=null ||
           (invalidInput!=null&& invalidInput.size()>0))
    {
      request.setAttribute("validationFailed", Boolean.TRUE);
      if(metricsToAdd.size()==0)
        request.setAttribute("noMetricSelected", Boolean.TRUE);
      if(noCheckBoxChecked)
        request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
      if(noObjectSelected!=null)
        request.setAttribute("noObjectSelected", noObjectSelected);
      if(invalidInput!=null && invalidInput.size()>0)
        request.setAttribute("invalidInput", invalidInput);
      return;
    }
    HashMap typeSelectedMetricsMap = (HashMap) cacheData.get("TYPE_SELECTED_METRICS_MAP");
    if(typeSelectedMetricsMap==null)
    {
      typeSelectedMetricsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
    }
    ArrayList selectedMetrics = (ArrayList)typeSelectedMetricsMap.get(targetType);
    if(selectedMetrics==null)
    {
      selectedMetrics = new ArrayList();
      typeSelectedMetricsMap.put(targetType, selectedMetrics);
    }

    HashMap metricSelectedObjectsMap = (HashMap) cacheData.get("METRIC_SELECTED_OBJECTS_MAP");
    if(metricSelectedObjectsMap==null)
    {
      metricSelectedObjectsMap = new HashMap();
      cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
    }
    for(int i = 0; i<metricsToAdd.size(); i++)
    {
      String metricNameColumn = (String)metricsToAdd.get(i);
      HashMap userInput = (HashMap)userInputMap.get(targetType + "|"+metricNameColumn);
      String keyValuesChoice = (String)userInput.get("METRIC_KEY_VALUES_CHOICE");
      String keyValuesField = (String)userInput.get("METRIC_KEY_VALUES_FIELD");
      // The list entry is metric|column, extended with |keyvalues for a select choice. Metric M,
      // column C and text a;b give M|C|a;b, and the config key for target type T is then
      // T|M|C|a;b. Adding the same combination twice keeps one list entry.
      String metricNameColumnKeyVal = metricNameColumn;
      if("select".equals(keyValuesChoice))
        metricNameColumnKeyVal += "|"+keyValuesField;
      if(!selectedMetrics.contains(metricNameColumnKeyVal))
        selectedMetrics.add(metricNameColumnKeyVal);

      HashMap metricConfig = (HashMap)metricSelectedObjectsMap.get(targetType + "|"+ metricNameColumnKeyVal);
      if(metricConfig==null)
      {
        metricConfig = new HashMap();
        metricSelectedObjectsMap.put(targetType+"|"+metricNameColumnKeyVal, metricConfig);
      }
      metricConfig.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);
      metricConfig.put("METRIC_KEY_VALUES_FIELD", keyValuesField);
      // Only true boxes are written, so adding a metric again with fewer boxes keeps the earlier
      // true values in an existing config.
      for(int j = 0; j<NotifRule.s_metricCheckBoxName.length; j++)
      {
        if("true".equals(checkBoxValues[j]))
          metricConfig.put(NotifRule.s_metricCheckBoxCacheID[j], checkBoxValues[j]);
      }

    }
    // Removing the UI map closes the add dialog's state; the next visit starts with nothing
    // selected.
    cacheData.remove("addMetricsPageUI");

    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);

  }



  /**
   * Caches the Edit Metrics page in editMetricsPageUI. metricsToEdit collects row keys across
   * posts, while userInputMap is replaced on every post with one entry per posted row holding the
   * key-value choice, text and every checkbox as true or false.
   */
  private static void processUpdateMetricsPage(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(),
                        request.getSession(), "notifRuleCache");
    if(cacheData==null)
    {
      return;
    }

    HashMap editMetricsPageUI = (HashMap) cacheData.get("editMetricsPageUI");
    if(editMetricsPageUI==null)
    {
      editMetricsPageUI = new HashMap();
      cacheData.put("editMetricsPageUI", editMetricsPageUI);
    }

    ArrayList metricsToEdit = (ArrayList)editMetricsPageUI.get("metricsToEdit");
    if(metricsToEdit==null)
    {
      metricsToEdit = new ArrayList();
      editMetricsPageUI.put("metricsToEdit", metricsToEdit);
    }

    String targetType = (String) cacheData.get("GENERAL_TYPE");

    int length = 0;
    String lengthStr = request.getParameter("updateMetrics:length");
    if(lengthStr!=null && lengthStr.length()>0)
      length = Integer.parseInt(lengthStr);

    String[] checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
    for(int i = 0; i<NotifRule.s_metricCheckBoxName.length; i++)
    {
      checkBoxValues[i] = request.getParameter(NotifRule.s_metricCheckBoxName[i]);
      if(checkBoxValues[i]==null)
        checkBoxValues[i] = "false";
      if(m_log.isDebugEnabled())
        m_log.debug(NotifRule.s_metricCheckBoxName[i] + "=" + checkBoxValues[i]);
    }

    HashMap userInputMap = new HashMap();
    editMetricsPageUI.put("userInputMap", userInputMap);

    for(int i=0; i<length; i++)
    {
      String metricNameColumn = request.getParameter("updateMetrics:metric:"+i);
      String origKeyVal = request.getParameter("updateMetrics:origKeyVal:"+i);
      // Rows are keyed by the metric's key before the edit (origKeyVal), matching what editMetric
      // stored, for example M|C|a;b. This lets doUpdateMetrics find the input for the entry being
      // changed.
      String metricNameColumnKeyVal = metricNameColumn;
      if(origKeyVal!=null && origKeyVal.trim().length()>0)
        metricNameColumnKeyVal = metricNameColumn +"|"+ origKeyVal;

      if(!metricsToEdit.contains(metricNameColumnKeyVal))
        metricsToEdit.add(metricNameColumnKeyVal);

      HashMap userInput = new HashMap();
      userInputMap.put(targetType + "|"+metricNameColumnKeyVal, userInput);

      String keyValuesChoice = request.getParameter("updateMetrics:keyValuesChoice:"+i);
      if(keyValuesChoice==null || keyValuesChoice.trim().length()==0)
        keyValuesChoice="all";
      userInput.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);

      String keyValuesField = request.getParameter("updateMetrics:keyValuesField:"+i);
      if(keyValuesField!=null)
        userInput.put("METRIC_KEY_VALUES_FIELD", keyValuesField);

      // Missing checkboxes were set to false above, so every cache ID gets an explicit true or
      // false. That lets doUpdateMetrics clear a box that was on.
      for(int j = 0; j<NotifRule.s_metricCheckBoxName.length; j++)
      {
        if(checkBoxValues[j]!=null && checkBoxValues[j].equals("true"))
          userInput.put(NotifRule.s_metricCheckBoxCacheID[j], "true");
        else if(checkBoxValues[j]!=null && checkBoxValues[j].equals("false"))
          userInput.put(NotifRule.s_metricCheckBoxCacheID[j], "false");
      }

    }
    if(m_log.isDebugEnabled())
      m_log.debug("cacheData="+cacheData);

  }

    /**
     * Applies the input of the Edit Metrics page to the first metric being
     * edited, or marks the request as failed validation when no checkbox is
     * checked or the key values are missing or invalid.
     */
    private static void doUpdateMetrics(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        String targetType = (String) cacheData.get("GENERAL_TYPE");
        HashMap editMetricsPageUI = (HashMap) cacheData
                .get("editMetricsPageUI");
        if (editMetricsPageUI == null) {
            return;
        }

        HashMap userInputMap = (HashMap) editMetricsPageUI.get("userInputMap");
        ArrayList metricsToEdit = (ArrayList) editMetricsPageUI
                .get("metricsToEdit");
        if (userInputMap == null || metricsToEdit == null
                || metricsToEdit.size() == 0) {
            return;
        }

        // Only the first entry is handled; editMetric starts the list with the clicked row. The
        // key is split at its first two bars: M|C|a;b gives metric M and column C, and M|C has no
        // key values.
        String metricNameColumnKeyVal = (String) metricsToEdit.get(0);
        int sep = metricNameColumnKeyVal.indexOf("|");
        String metricName = metricNameColumnKeyVal.substring(0, sep);
        String metricColumnKeyVal = metricNameColumnKeyVal.substring(sep + 1);
        String metricColumn = metricColumnKeyVal;
        String keyValues = null;
        sep = metricColumnKeyVal.indexOf("|");
        if (sep != -1) {
            metricColumn = metricColumnKeyVal.substring(0, sep);
            keyValues = metricColumnKeyVal.substring(sep + 1);
        }
        String metricNameColumn = metricName + "|" + metricColumn;

        // The input was stored by processUpdateMetricsPage under the type plus the key before the
        // edit; handleEvent runs that method just before this one.
        HashMap userInput = (HashMap) userInputMap.get(targetType + "|"
                + metricNameColumnKeyVal);

        boolean noCheckBoxChecked = true;
        String[] checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
        // Checkbox states come from the cached input, not from the request.
        for (int i = 0; i < checkBoxValues.length; i++) {
            checkBoxValues[i] = (String) userInput
                    .get(NotifRule.s_metricCheckBoxCacheID[i]);
            if ("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
            }
        }

        String noObjectSelected = null;
        ArrayList invalidInput = new ArrayList();
        String keyValuesChoice = (String) userInput
                .get("METRIC_KEY_VALUES_CHOICE");
        String keyValuesField = (String) userInput
                .get("METRIC_KEY_VALUES_FIELD");
        if (m_log.isDebugEnabled()) {
            m_log.debug("keyValuesChoice=" + keyValuesChoice);
            m_log.debug("keyValuesField=" + keyValuesField);
            m_log.debug("targetType=" + targetType);
            m_log.debug("metricNameColumn=" + metricNameColumn);
            m_log.debug("metricNameColumnKeyVal=" + metricNameColumnKeyVal);
        }

        if ((keyValuesChoice != null) && (keyValuesChoice.equals("select"))) {
            if ((keyValuesField == null) || (keyValuesField.trim().length() == 0)) {
                noObjectSelected = metricNameColumnKeyVal;
            }
            else if (!validateKeyValueInput(cacheData, targetType, metricNameColumn, keyValuesField)) {
                // The key text is checked against metric|column without the old key values,
                // because key column data is cached per metric column.
                invalidInput.add(targetType + "|" + metricNameColumn);
            }
        }
        if (noCheckBoxChecked || (noObjectSelected != null) || (invalidInput != null && invalidInput.size() > 0)) {
            request.setAttribute("validationFailed", Boolean.TRUE);
            if (noCheckBoxChecked) {
                request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            }
            if (noObjectSelected != null) {
                request.setAttribute("noObjectSelected", noObjectSelected);
            }
            if (invalidInput != null && invalidInput.size() > 0) {
                request.setAttribute("invalidInput", invalidInput);
            }
            request.setAttribute("checkBoxValues", checkBoxValues);
            return;
        }

        HashMap metricSelectedObjectsMap = (HashMap) cacheData
                .get("METRIC_SELECTED_OBJECTS_MAP");
        if (metricSelectedObjectsMap == null) {
            metricSelectedObjectsMap = new HashMap();
            cacheData.put("METRIC_SELECTED_OBJECTS_MAP",
                    metricSelectedObjectsMap);
        }

        // The new key follows the add rule: select with text b turns M|C|a into M|C|b, and all
        // turns it into M|C.
        String newMetricNameColumnKeyVal = metricNameColumn;
        if ("select".equals(keyValuesChoice)) {
            newMetricNameColumnKeyVal += "|" + keyValuesField;
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("metricNameColumnKeyVal=" + metricNameColumnKeyVal);
            m_log.debug("newMetricNameColumnKeyVal="
                    + newMetricNameColumnKeyVal);
        }

        // When the key changes, replace it in the selected metrics; if the new
        // key is already selected, the checked boxes are merged into it.
        boolean mergedEntry = false;
        // If the key is unchanged, the selected list is left as it is and only the config under
        // that key is rewritten.
        if (!newMetricNameColumnKeyVal.equals(metricNameColumnKeyVal)) {
            HashMap typeSelectedMetricsMap = (HashMap) cacheData
                    .get("TYPE_SELECTED_METRICS_MAP");
            if (typeSelectedMetricsMap == null) {
                typeSelectedMetricsMap = new HashMap();
                cacheData.put("TYPE_SELECTED_METRICS_MAP",
                        typeSelectedMetricsMap);
            }

            ArrayList selectedMetrics = (ArrayList) typeSelectedMetricsMap
                    .get(targetType);
            if (selectedMetrics == null) {
                selectedMetrics = new ArrayList();
                typeSelectedMetricsMap.put(targetType, selectedMetrics);
            }
            selectedMetrics.remove(metricNameColumnKeyVal);
            if (selectedMetrics.contains(newMetricNameColumnKeyVal)) {
                mergedEntry = true;
            } else {
                selectedMetrics.add(newMetricNameColumnKeyVal);
            }
        }

        HashMap metricConfig = (HashMap) metricSelectedObjectsMap
                .get(targetType + "|" + newMetricNameColumnKeyVal);
        if (metricConfig == null) {
            metricConfig = new HashMap();
            metricSelectedObjectsMap.put(targetType + "|"
                    + newMetricNameColumnKeyVal, metricConfig);
        }
        metricConfig.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);
        metricConfig.put("METRIC_KEY_VALUES_FIELD", keyValuesField);

        for (int i = 0; i < NotifRule.s_metricCheckBoxName.length; i++) {
            String checkBoxValue = checkBoxValues[i];
            if (m_log.isDebugEnabled()) {
                m_log.debug("checkBoxValue " + i + " =" + checkBoxValue);
            }

            // A merge only adds true values onto the config already under the new key. Otherwise
            // every true or false state is written, so boxes the user cleared become false.
            if (mergedEntry) {
                if ("true".equals(checkBoxValue)) {
                    metricConfig.put(NotifRule.s_metricCheckBoxCacheID[i], checkBoxValue);
                }
            } else if (checkBoxValue != null
                    && checkBoxValue.trim().length() > 0) {
                metricConfig.put(NotifRule.s_metricCheckBoxCacheID[i], checkBoxValue);
            }
        }

        // The edit state is removed only on success; after a failure it stays in the cache for the
        // page shown again.
        cacheData.remove("editMetricsPageUI");

        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the following response for the Add Policies page.
     * 
     * 1. Read the checkboxes of the page.
     * 
     * 2. Append a selected policy to the list of policies to add, and remove
     * a policy from this list when the user deselects it on this page.
     */
    private static void processAddPoliciesPage(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        HashMap addPoliciesPageUI = (HashMap) cacheData
                .get("addPoliciesPageUI");
        if (addPoliciesPageUI == null) {
            addPoliciesPageUI = new HashMap();
            cacheData.put("addPoliciesPageUI", addPoliciesPageUI);
        }

        // checkboxes
        String[] checkBoxValues = (String[]) addPoliciesPageUI
                .get("checkBoxValues");
        if (checkBoxValues == null) {
            checkBoxValues = new String[NotifRule.s_policyCheckBoxName.length];
            addPoliciesPageUI.put("checkBoxValues", checkBoxValues);
            for (int i = 0; i < checkBoxValues.length; i++) {
                checkBoxValues[i] = "false";
            }
        }
        // update selected policies from the table
        ArrayList policiesToAdd = (ArrayList) addPoliciesPageUI
                .get("policiesToAdd");
        if (policiesToAdd == null) {
            policiesToAdd = new ArrayList();
            addPoliciesPageUI.put("policiesToAdd", policiesToAdd);
        }

        // As on the metrics add page, one checkbox array applies to all policies being added, and
        // absent boxes become false on every post.
        for (int i = 0; i < NotifRule.s_policyCheckBoxName.length; i++) {
            checkBoxValues[i] = request.getParameter(NotifRule.s_policyCheckBoxName[i]);
            if (checkBoxValues[i] == null) {
                checkBoxValues[i] = "false";
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug(NotifRule.s_policyCheckBoxName[i] + "="
                        + checkBoxValues[i]);
            }
        }

        String targetType = (String) cacheData.get("GENERAL_TYPE");

        int length = 0;
        String lengthStr = request.getParameter("addPolicies:length");
        if (lengthStr != null && lengthStr.length() > 0) {
            length = Integer.parseInt(lengthStr);
        }

        // Rows identify policies by name alone. Posted rows that are not checked are removed from
        // policiesToAdd, and policies not on the posted page keep their state.
        for (int i = 0; i < length; i++) {
            String select = request.getParameter("addPolicies:selected:" + i);
            String policy = request.getParameter("addPolicies:policy:" + i);

            if (select != null && select.trim().length() > 0) {
                if (!policiesToAdd.contains(policy)) {
                    policiesToAdd.add(policy);
                }
            } else {
                policiesToAdd.remove(policy);
            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("policiesToAdd=" + policiesToAdd);
        }
    }

    /**
     * Process the following response for the Add Policies page.
     * 
     * 1. Append selected policies to the arraylist of policies that were
     * previously selected
     */
    private static void doAddPolicies(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        String targetType = (String) cacheData.get("GENERAL_TYPE");
        HashMap addPoliciesPageUI = (HashMap) cacheData
                .get("addPoliciesPageUI");
        if (addPoliciesPageUI == null) {
            addPoliciesPageUI = new HashMap();
            cacheData.put("addPoliciesPageUI", addPoliciesPageUI);
        }

        // checkboxes
        String[] checkBoxValues = (String[]) addPoliciesPageUI
                .get("checkBoxValues");
        if (checkBoxValues == null) {
            checkBoxValues = new String[NotifRule.s_policyCheckBoxName.length];
            addPoliciesPageUI.put("checkBoxValues", checkBoxValues);
            for (int i = 0; i < checkBoxValues.length; i++) {
                checkBoxValues[i] = "false";
            }
        }
        // policies selected in the table
        ArrayList policiesToAdd = (ArrayList) addPoliciesPageUI
                .get("policiesToAdd");
        if (policiesToAdd == null) {
            policiesToAdd = new ArrayList();
            addPoliciesPageUI.put("policiesToAdd", policiesToAdd);
        }

        // The states checked here were cached by processAddPoliciesPage, which handleEvent runs
        // first.
        boolean noCheckBoxChecked = true;
        for (int i = 0; i < checkBoxValues.length; i++) {
            if ("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
                break;
            }
        }

        HashMap typeSelectedPoliciesMap = (HashMap) cacheData
                .get("TYPE_SELECTED_POLICIES_MAP");
        if (typeSelectedPoliciesMap == null) {
            typeSelectedPoliciesMap = new HashMap();
            cacheData.put("TYPE_SELECTED_POLICIES_MAP",
                    typeSelectedPoliciesMap);
        }

        // Both problems are reported together. Nothing is merged unless at least one policy and
        // one checkbox are chosen.
        if (policiesToAdd.size() == 0 || noCheckBoxChecked) {
            if (policiesToAdd.size() == 0) {
                request.setAttribute("noPolicySelected", Boolean.TRUE);
            }
            if (noCheckBoxChecked) {
                request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            }
            request.setAttribute("validationFailed", Boolean.TRUE);
            return;
        }

        ArrayList selectedPolicies = (ArrayList) typeSelectedPoliciesMap
                .get(targetType);
        if (selectedPolicies == null) {
            selectedPolicies = new ArrayList();
            typeSelectedPoliciesMap.put(targetType, selectedPolicies);
        }

        HashMap policySelectedObjectsMap = (HashMap) cacheData
                .get("POLICY_SELECTED_OBJECTS_MAP");
        if (policySelectedObjectsMap == null) {
            policySelectedObjectsMap = new HashMap();
            cacheData.put("POLICY_SELECTED_OBJECTS_MAP",
                    policySelectedObjectsMap);
        }

        for (int i = 0; i < policiesToAdd.size(); i++) {
            String policy = (String) policiesToAdd.get(i);
            if (!selectedPolicies.contains(policy)) {
                selectedPolicies.add(policy);
            }
            // Config is keyed type|policy, for example T|P. Only true boxes are written, so
            // earlier true values remain.
            HashMap policyConfig = (HashMap) policySelectedObjectsMap
                    .get(targetType + "|" + policy);
            if (policyConfig == null) {
                policyConfig = new HashMap();
                policySelectedObjectsMap.put(targetType + "|" + policy,
                        policyConfig);
            }
            for (int j = 0; j < NotifRule.s_policyCheckBoxName.length; j++) {
                if ("true".equals(checkBoxValues[j])) {
                    policyConfig.put(NotifRule.s_policyCheckBoxCacheID[j],
                            checkBoxValues[j]);
                }
            }
        }

        // Clearing the UI map ends the dialog, so the next add starts with no policies picked.
        cacheData.remove("addPoliciesPageUI");
        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the response for the Update Policies page.
     */
    private static void processUpdatePoliciesPage(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        boolean noCheckBoxChecked = true;
        String targetType = (String) cacheData.get("GENERAL_TYPE");

        int length = 0;
        String lengthStr = request.getParameter("updatePolicies:length");
        if (lengthStr != null && lengthStr.length() > 0) {
            length = Integer.parseInt(lengthStr);
        }

        String[] checkBoxValues = new String[NotifRule.s_policyCheckBoxName.length];
        for (int i = 0; i < NotifRule.s_policyCheckBoxName.length; i++) {
            checkBoxValues[i] = request.getParameter(NotifRule.s_policyCheckBoxName[i]);
            // With exactly one row the page edits a single policy: absent boxes become false and
            // at least one must be checked. With several rows, absent boxes stay null and are
            // skipped below, so only checked boxes are applied and no check is made.
            if (length == 1) {
                if (checkBoxValues[i] == null) {
                    checkBoxValues[i] = "false";
                } else {
                    noCheckBoxChecked = false;
                }
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug(NotifRule.s_policyCheckBoxName[i] + "="
                        + checkBoxValues[i]);
            }
        }

        ArrayList policiesToUpdate = new ArrayList();
        HashMap userInputMap = new HashMap();

        // userInputMap is built per request and not cached. On failure it goes back on the request
        // with the policy list and checkbox states.
        for (int i = 0; i < length; i++) {
            String policy = request.getParameter("updatePolicies:policy:" + i);
            policiesToUpdate.add(policy);
            HashMap userInput = new HashMap();
            userInputMap.put(targetType + "|" + policy, userInput);
            for (int j = 0; j < NotifRule.s_policyCheckBoxName.length; j++) {
                if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("true")) {
                    userInput.put(NotifRule.s_policyCheckBoxCacheID[j], "true");
                } else if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("false")) {
                    userInput.put(NotifRule.s_policyCheckBoxCacheID[j], "false");
                }
            }
        }

        // The failure case applies only to a single-row edit with nothing checked; the cache is
        // left untouched then.
        if (length == 1 && noCheckBoxChecked) {
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            request.setAttribute("validationFailed", Boolean.TRUE);
            request.setAttribute("policiesToUpdate", policiesToUpdate);
            request.setAttribute("checkBoxValues", checkBoxValues);
            request.setAttribute("userInputMap", userInputMap);
        } else {
            HashMap policySelectedObjectsMap = (HashMap) cacheData
                    .get("POLICY_SELECTED_OBJECTS_MAP");
            if (policySelectedObjectsMap == null) {
                policySelectedObjectsMap = new HashMap();
                cacheData.put("POLICY_SELECTED_OBJECTS_MAP",
                        policySelectedObjectsMap);
            }

            // On success each policy's input is written into POLICY_SELECTED_OBJECTS_MAP under
            // type|policy, skipping empty values.
            for (int i = 0; i < policiesToUpdate.size(); i++) {
                String policy = (String) policiesToUpdate.get(i);
                HashMap policyConfig = (HashMap) policySelectedObjectsMap
                        .get(targetType + "|" + policy);
                if (policyConfig == null) {
                    policyConfig = new HashMap();
                    policySelectedObjectsMap.put(targetType + "|" + policy,
                            policyConfig);
                }

                HashMap userInput = (HashMap) userInputMap.get(targetType
                        + "|" + policy);
                for (int j = 0; j < NotifRule.s_policyCheckBoxName.length; j++) {
                    String checkBoxValue = (String) userInput
                            .get(NotifRule.s_policyCheckBoxCacheID[j]);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("checkBoxValue " + j + " =" + checkBoxValue);
                    }

                    if (checkBoxValue != null
                            && checkBoxValue.trim().length() > 0) {
                        policyConfig.put(NotifRule.s_policyCheckBoxCacheID[j],
                                checkBoxValue);
                    }
                }
            }
            // Removes the single-policy list that editPolicy stored for the update page.
            cacheData.remove("policiesToUpdate");
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the response for the Update Jobs page.
     */
    private static void processUpdateJobsPage(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        // The cached data stores all the necessary information.
        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        boolean noCheckBoxChecked = true;
        String targetType = (String) cacheData.get("GENERAL_TYPE");

        int length = 0;
        String lengthStr = request.getParameter("updateJobs:length");
        if (lengthStr != null && lengthStr.length() > 0) {
            length = Integer.parseInt(lengthStr);
        }

        String[] checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
        for (int i = 0; i < NotifRule.s_jobCheckBoxName.length; i++) {
            checkBoxValues[i] = request.getParameter(NotifRule.s_jobCheckBoxName[i]);
            // Same rule as the policy update: a single row must have a checked box, with absent
            // boxes becoming false, while several rows apply only the boxes that were posted.
            if (length == 1) {
                if (checkBoxValues[i] == null) {
                    checkBoxValues[i] = "false";
                } else {
                    noCheckBoxChecked = false;
                }
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug(NotifRule.s_jobCheckBoxName[i] + "=" + checkBoxValues[i]);
            }
        }

        ArrayList jobsToUpdate = new ArrayList();
        HashMap userInputMap = new HashMap();

        // Job rows post name|type|owner strings; the input for each is keyed type|job like the
        // config map.
        for (int i = 0; i < length; i++) {
            String job = request.getParameter("updateJobs:job:" + i);
            jobsToUpdate.add(job);
            HashMap userInput = new HashMap();
            userInputMap.put(targetType + "|" + job, userInput);

            for (int j = 0; j < NotifRule.s_jobCheckBoxName.length; j++) {
                if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("true")) {
                    userInput.put(NotifRule.s_jobCheckBoxCacheID[j], "true");
                } else if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("false")) {
                    userInput.put(NotifRule.s_jobCheckBoxCacheID[j], "false");
                }
            }
        }

        // On failure the job list, checkbox states and inputs go back on the request and the cache
        // is not changed.
        if (length == 1 && noCheckBoxChecked) {
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            request.setAttribute("validationFailed", Boolean.TRUE);
            request.setAttribute("jobsToUpdate", jobsToUpdate);
            request.setAttribute("checkBoxValues", checkBoxValues);
            request.setAttribute("userInputMap", userInputMap);
        } else {
            HashMap jobSelectedObjectsMap = (HashMap) cacheData
                    .get("JOB_SELECTED_OBJECTS_MAP");
            if (jobSelectedObjectsMap == null) {
                jobSelectedObjectsMap = new HashMap();
                cacheData.put("JOB_SELECTED_OBJECTS_MAP",
                        jobSelectedObjectsMap);
            }

            for (int i = 0; i < jobsToUpdate.size(); i++) {
                String job = (String) jobsToUpdate.get(i);
                HashMap jobConfig = (HashMap) jobSelectedObjectsMap
                        .get(targetType + "|" + job);
                if (jobConfig == null) {
                    jobConfig = new HashMap();
                    jobSelectedObjectsMap.put(targetType + "|" + job, jobConfig);
                }

                HashMap userInput = (HashMap) userInputMap.get(targetType + "|"
                        + job);
                for (int j = 0; j < NotifRule.s_jobCheckBoxName.length; j++) {
                    String checkBoxValue = (String) userInput
                            .get(NotifRule.s_jobCheckBoxCacheID[j]);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("checkBoxValue " + j + " =" + checkBoxValue);
                    }

                    if (checkBoxValue != null
                            && checkBoxValue.trim().length() > 0) {
                        jobConfig.put(NotifRule.s_jobCheckBoxCacheID[j], checkBoxValue);
                    }
                }
            }
            // Removes the jobsToUpdate entry that editJob stored.
            cacheData.remove("jobsToUpdate");
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the response for the Add Jobs page when it is not a search.
     */
    private static void processAddJobsPage(PageInfo pageInfo) {
        processAddJobsPage(pageInfo, false);
    }

    /**
     * Process Add Jobs page.
     * Index cacheData by 'notifRuleCache' + 'addJobsPageUI'.
     *
     *
     * @param  pageInfo  PageInfo instance.
     * @param  isSearch  Is search used.
     */
    private static void processAddJobsPage(PageInfo pageInfo, boolean isSearch)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");
        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        // Keeps the add-jobs search fields, checkbox states and row selection in addJobsPageUI
        // between posts.
        HashMap addJobsPageUI = (HashMap)cacheData.get("addJobsPageUI");

        if(addJobsPageUI==null) {
            addJobsPageUI = new HashMap<>();
            cacheData.put("addJobsPageUI",addJobsPageUI);
        }

        String[] checkBoxValues = (String[]) addJobsPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobsPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        String jobName =null, jobType =null, jobOwner =null;
        // Get job name, job type and job owner
        jobName = request.getParameter("jobName");
        jobType = request.getParameter("jobType");
        jobOwner = request.getParameter("jobOwner");

        if(m_log.isDebugEnabled()){
            m_log.debug("jobName=" + jobName);
            m_log.debug("jobType=" + jobType);
            m_log.debug("jobOwner=" + jobOwner);
        }

        // Missing search fields become an empty string for name and owner and % for the type.
        if(jobName==null)
            jobName =  "";
        if(jobType==null)
            jobType =  "%";
        if(jobOwner==null)
            jobOwner =  "";

        addJobsPageUI.put("jobName", jobName);
        addJobsPageUI.put("jobType", jobType);
        addJobsPageUI.put("jobOwner", jobOwner);

        ArrayList jobsToAdd = (ArrayList)addJobsPageUI.get("jobsToAdd");
        if(jobsToAdd==null) {
            jobsToAdd = new ArrayList();
            addJobsPageUI.put("jobsToAdd",jobsToAdd);
        }

        for(int i=0; i<NotifRule.s_jobCheckBoxName.length; i++){
            checkBoxValues[i] = request.getParameter(NotifRule.s_jobCheckBoxName[i]);
            if(checkBoxValues[i]==null)
                checkBoxValues[i] = "false";
            if(m_log.isDebugEnabled())
                m_log.debug(NotifRule.s_jobCheckBoxName[i] + "=" + checkBoxValues[i]);
        }

        // Do not process further e.g. add selected jobs as this is a search
        if(isSearch){
            // Dropping jobsToAdd means a search starts with no jobs picked, so rows chosen from
            // earlier results are not added later.
            addJobsPageUI.remove("jobsToAdd");
            return;
        }

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        int length = 0;
        String lengthStr = request.getParameter("addJobs:length");
        if(lengthStr!=null && lengthStr.length()>0)
            length = Integer.parseInt(lengthStr);

        for(int i=0; i<length; i++) {
            String select = request.getParameter("addJobs:selected:"+i);
            // Job rows post name|type|owner strings, the form createNotificationRule splits from
            // the right.
            String job = request.getParameter("addJobs:job:"+i);
            // Unselected rows are removed from the jobs to add
            if(select!=null && select.trim().length()>0){
                if(!jobsToAdd.contains(job))
                    jobsToAdd.add(job);
            } else
                jobsToAdd.remove(job);
        }

        if(m_log.isDebugEnabled())
            m_log.debug("jobsToAdd=" + jobsToAdd);
    }

    /**
     * Process Add Job Pattern page.
     * Index cacheData by 'notifRuleCache' + 'addJobPatternPageUI'.
     *
     *
     * @param  pageInfo  PageInfo instance.
     */
    private static void processAddJobPatternPage(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");
        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap addJobPatternPageUI = (HashMap)cacheData.get("addJobPatternPageUI");

        if(addJobPatternPageUI==null) {
            addJobPatternPageUI = new HashMap<>();
            cacheData.put("addJobPatternPageUI",addJobPatternPageUI);
        }

        String[] checkBoxValues = (String[]) addJobPatternPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobPatternPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        // Unlike the add-jobs page, no owner is read here; doAddJobPattern always uses % for the
        // owner.
        String jobName =null, jobType =null;
        jobName = request.getParameter("jobName");
        jobType = request.getParameter("jobType");

        if(m_log.isDebugEnabled()){
            m_log.debug("jobName=" + jobName);
            m_log.debug("jobType=" + jobType);
        }

        // A missing name becomes an empty string, which doAddJobPattern rejects, and a missing
        // type becomes %.
        if(jobName==null)
            jobName =  "";
        if(jobType==null)
            jobType =  "%";

        addJobPatternPageUI.put("jobName", jobName);
        addJobPatternPageUI.put("jobType", jobType);

        for(int i=0; i<NotifRule.s_jobCheckBoxName.length; i++){
            checkBoxValues[i] = request.getParameter(NotifRule.s_jobCheckBoxName[i]);
            if(checkBoxValues[i]==null)
                checkBoxValues[i] = "false";
            if(m_log.isDebugEnabled())
                m_log.debug(NotifRule.s_jobCheckBoxName[i] + "=" + checkBoxValues[i]);
        }

        if(m_log.isDebugEnabled())
            m_log.debug("addJobPatternPageUI=" + addJobPatternPageUI);
    }

    /**
     * Do add jobs.
     *
     * @param  pageInfo  PageInfo instance.
     */
    private static void doAddJobs(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap addJobsPageUI = (HashMap)cacheData.get("addJobsPageUI");

        if(addJobsPageUI==null) {
            addJobsPageUI = new HashMap<>();
            cacheData.put("addJobsPageUI",addJobsPageUI);
        }

        String[] checkBoxValues = (String[]) addJobsPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobsPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        ArrayList jobsToAdd = (ArrayList)addJobsPageUI.get("jobsToAdd");
        if(jobsToAdd==null) {
            jobsToAdd = new ArrayList();
            addJobsPageUI.put("jobsToAdd",jobsToAdd);
        }

        // States come from processAddJobsPage, which handleEvent runs just before.
        boolean noCheckBoxChecked = true;
        for(int i=0; i<checkBoxValues.length; i++){
            if("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
                break;
            }
        }

        // TYPE_SELECTED_JOBS_MAP is created here even when validation then fails.
        String targetType = (String)cacheData.get("GENERAL_TYPE");

        HashMap typeSelectedJobsMap = (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
        if(typeSelectedJobsMap==null) {
            typeSelectedJobsMap = new HashMap();
            cacheData.put("TYPE_SELECTED_JOBS_MAP",typeSelectedJobsMap);
        }

        // Validate if job and atleast one checkBox has been selected and populate cache
        if(jobsToAdd.size()!=0 && !noCheckBoxChecked) {

            // Populate job name objects map
            ArrayList selectedJobs = (ArrayList)typeSelectedJobsMap.get(targetType);
            if(selectedJobs==null) {
                selectedJobs = new ArrayList();
                typeSelectedJobsMap.put(targetType,selectedJobs);
            }

            // Get job selected objects map
            HashMap jobSelectedObjectsMap = (HashMap)cacheData.get("JOB_SELECTED_OBJECTS_MAP");
            if(jobSelectedObjectsMap == null) {
                jobSelectedObjectsMap = new HashMap();
                cacheData.put("JOB_SELECTED_OBJECTS_MAP",jobSelectedObjectsMap);
            }

            // Loop through each selected job
            for(int i=0; i<jobsToAdd.size(); i++) {

                // Populate job name objects map
                String job = (String)jobsToAdd.get(i);
                // Each job is appended once per type. Its config under type|job receives only true
                // boxes, so an earlier true state stays.
                if(!selectedJobs.contains(job))
                    selectedJobs.add(job);

                HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(targetType + "|" + job);
                if(jobConfig==null) {
                    jobConfig = new HashMap();
                    jobSelectedObjectsMap.put(targetType + "|" + job, jobConfig);
                }

                for(int j=0; j<NotifRule.s_jobCheckBoxName.length; j++){
                    if("true".equals(checkBoxValues[j]))
                        jobConfig.put(NotifRule.s_jobCheckBoxCacheID[j], checkBoxValues[j]);
                }
            }

            // Remove Add Jobs UI cache
            cacheData.remove("addJobsPageUI");

            if(m_log.isDebugEnabled())
                m_log.debug("cacheData=" + cacheData);
            return;
        }

        // If there are any job or checkbox related errors, set the appropriate error variables
        if(jobsToAdd.size() == 0)
            request.setAttribute("noJobSelected", Boolean.TRUE);
        if(noCheckBoxChecked)
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);

        // Make validationFailed true
        request.setAttribute("validationFailed", Boolean.TRUE);
    }

    /**
     * Do add job pattern.
     *
     * @param  pageInfo  PageInfo instance.
     */
    private static void doAddJobPattern(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        // Get cacheData HashMap instance into local var
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap addJobPatternPageUI = (HashMap)cacheData.get("addJobPatternPageUI");

        if(addJobPatternPageUI==null) {
            addJobPatternPageUI = new HashMap<>();
            cacheData.put("addJobPatternPageUI",addJobPatternPageUI);
        }

        boolean noJobName = false;
        // Get job pattern and job type from cache
        String jobName = (String)addJobPatternPageUI.get("jobName");
        String jobType = (String)addJobPatternPageUI.get("jobType");

        // Validate job pattern
        if(jobName==null || jobName.trim().length()==0 )
            noJobName = true;
        // An empty type means any type and is stored as %.
        if(jobType==null || jobType.length()==0)
            jobType = "%";

        String[] checkBoxValues = (String[]) addJobPatternPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobPatternPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        boolean noCheckBoxChecked = true;
        for(int i=0; i<checkBoxValues.length; i++){
            if("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
                break;
            }
        }

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        HashMap typeSelectedJobsMap = (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
        if(typeSelectedJobsMap==null) {
            typeSelectedJobsMap = new HashMap();
            cacheData.put("TYPE_SELECTED_JOBS_MAP",typeSelectedJobsMap);
        }

        // Validate if job pattern has been entered and atleast one checkBox has been selected and populate cache
        if(!noJobName && !noCheckBoxChecked){

            // Populate job name objects map
            ArrayList selectedJobs = (ArrayList)typeSelectedJobsMap.get(targetType);
            if(selectedJobs==null) {
                selectedJobs = new ArrayList();
                typeSelectedJobsMap.put(targetType,selectedJobs);
            }

            // Get job selected objects map
            HashMap jobSelectedObjectsMap = (HashMap)cacheData.get("JOB_SELECTED_OBJECTS_MAP");
            if(jobSelectedObjectsMap == null) {
                jobSelectedObjectsMap = new HashMap();
                cacheData.put("JOB_SELECTED_OBJECTS_MAP",jobSelectedObjectsMap);
            }

            // Job Pattern Editing
            // If the list is in edit mode, the selected job pattern would have been stored in the cache
            String jobPatternEdited = (String)cacheData.get("jobPatternEdited");
            // editJob sets jobPatternEdited when a pattern row is edited. It is taken out only on
            // this success path, so after a failed attempt it remains for the retry.
            cacheData.remove("jobPatternEdited");

            // Removing the old pattern first makes an edit replace it instead of adding a second
            // entry.
            if(jobPatternEdited!=null) {
                // Remove edited job pattern from the selected jobs, if its already added in it
                if(selectedJobs.contains(jobPatternEdited)) {
                    selectedJobs.remove(jobPatternEdited);
                }
            }

            // A pattern is stored as name|type|%: name Backup% with any type gives Backup%|%|%.
            // The trailing % owner is what isJobPattern tests.
            String job = jobName + "|" + jobType + "|" + "%";

            // Remove job pattern from the selected jobs, if its already added in it
            if(selectedJobs.contains(job))
                selectedJobs.remove(job);

            // An identical pattern was removed just above, so re-adding it moves it to the end of
            // the list.
            selectedJobs.add(job);

            HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(targetType + "|" + job);
            if(jobConfig==null) {
                jobConfig = new HashMap();
                jobSelectedObjectsMap.put(targetType + "|" + job, jobConfig);
            }

            // Unlike doAddJobs, every non-empty value is written, including false, so a pattern
            // update can clear a box.
            for(int j=0; j<NotifRule.s_jobCheckBoxName.length; j++){
                if(checkBoxValues[j]!=null && checkBoxValues[j].trim().length()>0)
                    jobConfig.put(NotifRule.s_jobCheckBoxCacheID[j], checkBoxValues[j]);
            }

            // Remove cache for processing this page again
            cacheData.remove("addJobPatternPageUI");

            if(m_log.isDebugEnabled())
                m_log.debug("cacheData=" + cacheData);
            return;
        }

        // If there are any job pattern or checkbox related errors, set the appropriate error variables
        if(noJobName)
            request.setAttribute("noJobName", Boolean.TRUE);
        if(noCheckBoxChecked)
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);

        // Make validationFailed true
        request.setAttribute("validationFailed", Boolean.TRUE);
        // After a failure the cached checkbox states are also put on the request, while
        // addJobPatternPageUI stays in the cache.
        request.setAttribute("checkBoxValues", checkBoxValues);
    }

    /**
     * Process the delivery methods from the form.
     * Index cacheData by METHODS_SEND_EMAIL, METHODS_SELECTED_DEVICES and REPEAT_ENABLED key.
     *
     * @param pageInfo  PageInfo instance.
     */
    private static void processMethodsPage(PageInfo pageInfo) {
        if(m_log.isDebugEnabled())
                m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        String sendEmail = null;
        ArrayList selectedDevices = new ArrayList();

        // The email checkbox posts only when checked, so presence means true.
        sendEmail = request.getParameter("emailCheckbox");

        if( sendEmail == null )
            sendEmail = "false";
        else
            sendEmail = "true";

        String repeat = request.getParameter("REPEAT_ENABLED");
        if( repeat == null )
            repeat = "false";
        else
            repeat = "true";

        String lengthStr = request.getParameter("devices:length");
        int length = 0;

        if(lengthStr!=null && lengthStr.length()>0)
            length = Integer.parseInt(lengthStr);

        // The device list is rebuilt on every save from the assigned rows. createNotificationRule
        // expects entries of the form name|type, with an integer type after the last bar.
        for(int i=0; i<length; i++) {
            String assignedDevice = request.getParameter("devices:assign:"+i);
            // Make sure that we don't add an empty string
            if(assignedDevice!=null && assignedDevice.trim().length()>0)
                selectedDevices.add(assignedDevice);
        }

        if(m_log.isDebugEnabled()) {
            m_log.debug("sendEmail: " + sendEmail);
            m_log.debug("selectedDevices: " + selectedDevices);
            m_log.debug("Repeat notif enable repeat:"+repeat);
        }

        // Index cacheData by 'METHODS_SEND_EMAIL'
        cacheData.put("METHODS_SEND_EMAIL", new Boolean(sendEmail));

        // Index cacheData by 'METHODS_SELECTED_DEVICES'
        cacheData.put("METHODS_SELECTED_DEVICES", selectedDevices);

        // Boolean is built from the string true or false, so it matches the checkbox presence
        // exactly.
        cacheData.put("REPEAT_ENABLED", new Boolean( repeat ));

        if(m_log.isDebugEnabled())
            m_log.debug("cacheData=" + cacheData);
    }


    /**
     * Process the metrics from the form.
     *
     * @param pageInfo PageInfo instance.
     */
    private static void processMetricsPage(PageInfo pageInfo) {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap metricsPageUI = (HashMap)cacheData.get("metricsPageUI");

        if(metricsPageUI==null) {
            metricsPageUI = new HashMap();
            cacheData.put("metricsPageUI",metricsPageUI);
        }

       @SuppressWarnings("unchecked")
       ArrayList<String> metricsWithSelection = (ArrayList<String>)metricsPageUI.get("metricsWithSelection");

        if(metricsWithSelection==null) {
            metricsWithSelection = new ArrayList<String>();
            metricsPageUI.put("metricsWithSelection",metricsWithSelection);
        }

        int length = 0;
        String lengthStr = request.getParameter("ruleMetrics:length");
        if(lengthStr!=null && lengthStr.length()>0)
            length = Integer.parseInt(lengthStr);

        // Rows are keyed metric|column, plus |keyvalues when the row has key values. This matches
        // the entries in TYPE_SELECTED_METRICS_MAP that removeMetrics and editMetric act on.
        for(int i=0; i<length; i++) {
            String selected = request.getParameter("ruleMetrics:selected:"+i);
            String metricNameColumn = request.getParameter("ruleMetrics:metric:"+i);
            String keyValues = request.getParameter("ruleMetrics:keyVal:"+i);
            String metricNameColumnKeyVal = metricNameColumn;
            if(keyValues!=null && keyValues.length()>0)
                metricNameColumnKeyVal = metricNameColumnKeyVal + "|" + keyValues;

            if(selected!=null && selected.trim().length()>0) {
                if(!metricsWithSelection.contains(metricNameColumnKeyVal))
                        metricsWithSelection.add(metricNameColumnKeyVal);
            } else
                metricsWithSelection.remove(metricNameColumnKeyVal);
        }

        if(m_log.isDebugEnabled())
                m_log.debug("cacheData=" + cacheData);
    }

    /**
     * Handle adding metrics: make sure the metric maps and the metrics of the
     * target type are cached, flagging a validation error if none are available.
     *
     * @param pageInfo PageInfo instance.
     */
    private static void handleAddMetrics(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");
        // If there is no cached rule data, return
        if (cacheData == null)
         return;

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        HashMap typeAllMetricsMap = (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
        HashMap metricLabelMap  = (HashMap)cacheData.get("METRIC_LABEL_MAP");
        HashMap metricKeyColMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");

        if(typeAllMetricsMap==null) {
            typeAllMetricsMap = new HashMap();
            cacheData.put("TYPE_ALL_METRICS_MAP",typeAllMetricsMap);
        }

        if(metricLabelMap==null) {
            metricLabelMap = new HashMap();
            cacheData.put("METRIC_LABEL_MAP",metricLabelMap);
        }

        if(metricKeyColMap==null) {
            metricKeyColMap = new HashMap();
            cacheData.put("METRIC_KEY_COLUMN_MAP",metricKeyColMap);
        }

        // The list is queried at most once per type until something removes it, such as a target
        // change or an all/individual switch. After a query error the list is not cached, so the
        // next attempt queries again.
        ArrayList allMetrics = (ArrayList)typeAllMetricsMap.get(targetType);
        if(allMetrics==null) {
            allMetrics = getMetricsInfo(pageInfo.getServletContext(), request, cacheData, true);
            if(typeAllMetricsMap==null) {
                typeAllMetricsMap = new HashMap();
                cacheData.put("TYPE_ALL_METRICS_MAP",typeAllMetricsMap);
            }
            if(request.getAttribute("internalError") == null)
                typeAllMetricsMap.put(targetType,allMetrics);
        }

        // If no metrics are available, flag an error
        if (allMetrics.size() == 0)
        {
          // An empty list covers both a type with no offered metrics and a failed query that
          // returned nothing.
          request.setAttribute("validationFailed", Boolean.TRUE);
          request.setAttribute("noMetricsAvailable", Boolean.TRUE);
          return;
        }

        // Make sure the selected metrics of the target type are cached
        HashMap typeSelectedMetricsMap = (HashMap)cacheData.get("TYPE_SELECTED_METRICS_MAP");
        
        if(typeSelectedMetricsMap==null) {
            typeSelectedMetricsMap = new HashMap();
            cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
        }

       @SuppressWarnings("unchecked")
       ArrayList<String> selectedMetrics = (ArrayList<String>)typeSelectedMetricsMap.get(targetType);
        
        if(selectedMetrics==null) {
            selectedMetrics = new ArrayList<String>();
            typeSelectedMetricsMap.put(targetType, selectedMetrics);
        }                    
    }
  
  // Loads the metrics of the cached target type (for the selected targets
  // or for all targets) and fills the label, key column and rendering maps
  // of the cache data
  protected static ArrayList getMetricsInfo(ServletContext context, HttpServletRequest request, 
                                     HashMap cacheData, boolean allTargets) 
  {
    // Calls mgmt_preferences.get_metrics_for_rule for GENERAL_TYPE with an array of target names
    // and returns the metric|column pairs from the first cursor. Both cursors fill
    // METRIC_LABEL_MAP and METRIC_KEY_COLUMN_MAP under type|metric|column keys, and the second
    // fills RENDERABLE_KEY_COLUMN_MAP.
    if(m_log.isDebugEnabled())
      m_log.debug("allTargets="+allTargets);
    
    String targetType = (String) cacheData.get("GENERAL_TYPE");
    HashMap typeAllMetricsMap = (HashMap) cacheData.get("TYPE_ALL_METRICS_MAP");
    HashMap metricLabelMap = (HashMap) cacheData.get("METRIC_LABEL_MAP");
    HashMap metricKeyColMap = (HashMap) cacheData.get("METRIC_KEY_COLUMN_MAP");
    // A fresh rendering-hint map replaces the cached one on every call, so hints loaded for an
    // earlier type or target set are dropped.
    HashMap renderableKeyColMap = new HashMap();
    if (typeAllMetricsMap == null) 
      typeAllMetricsMap = new HashMap();
    if(metricLabelMap == null)
      metricLabelMap = new HashMap();
    if(metricKeyColMap == null)
      metricKeyColMap = new HashMap();
    ArrayList tmpTargetNames = new ArrayList();
   
    // The maps are put back into the cache before the query, so the lookups in
    // validateKeyValueInput and createNotificationRule find them even when they were just created.
    cacheData.put("TYPE_ALL_METRICS_MAP", typeAllMetricsMap);
    cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
    cacheData.put("METRIC_KEY_COLUMN_MAP", metricKeyColMap);
    cacheData.put("RENDERABLE_KEY_COLUMN_MAP", renderableKeyColMap);
    String targetAll = (String)cacheData.get("GENERAL_ALL");
    if(m_log.isDebugEnabled())
      m_log.debug("targetAll="+targetAll);
    boolean forAllTargets = false;
    // An empty name array is passed for all targets. For individual targets, the names of this
    // type are collected; if any selected target has another type, such as a composite picked in
    // the selector, the query falls back to the empty array.
    if("all".equals(targetAll))
      forAllTargets = true;
    else {
      HashMap typeSelectedTargetsMap = 
          (HashMap) cacheData.get("TYPE_SELECTED_TARGETS_MAP");
      if (typeSelectedTargetsMap == null) {
        typeSelectedTargetsMap = new HashMap();
        cacheData.put("TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap);
      }
      
      
      ArrayList selectedTargets = (ArrayList)typeSelectedTargetsMap.get(targetType);
      if(m_log.isDebugEnabled())
        m_log.debug("selectedTargets="+selectedTargets);
      String targetNameType = null;
      if(selectedTargets != null && selectedTargets.size() > 0){
        for(int i= 0; i < selectedTargets.size();i++){
          targetNameType = (String) selectedTargets.get(i);
          int sep = targetNameType.indexOf("|");
          String tName = targetNameType.substring(0,sep);
          String tType = targetNameType.substring(sep+1);
          if(tType.equals(targetType))
            tmpTargetNames.add(tName);
          else{
            forAllTargets = true;
            break;
          }
        }
      }
    }
    // A single name that is the string null, or no names at all, also yields the empty array.
    // Selected x|host and y|host for type host give [x, y]; adding g|group gives [].
    String [] targetNamesArray = new String[0];
    if(!forAllTargets == true){
      targetNamesArray = new String[tmpTargetNames.size()];
      if(tmpTargetNames.size()== 1){
        if(((String)tmpTargetNames.get(0)).equals("null")){
          targetNamesArray = new String[0];
        }
        else
          for(int i= 0; i < tmpTargetNames.size();i++)
            targetNamesArray[i] = (String) tmpTargetNames.get(i);
      }
      else
        for(int i= 0; i < tmpTargetNames.size();i++)
          targetNamesArray[i] = (String) tmpTargetNames.get(i);    
    }
    if(m_log.isDebugEnabled())
      m_log.debug("targetNamesArray.length="+targetNamesArray.length);
 
    ArrayList allMetrics = new ArrayList();
    long startTime = 0;
    long endTime = 0;
    ConnectionService connSrv = (ConnectionService)
        ServiceUtil.getService(context,
          ConnectionService.class.getName());          
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result0 = null;
    ResultSet result1 = null;
    Exception ex = null; 
    try {
      String query = "begin mgmt_preferences.get_metrics_for_rule(?,?,?,?); end; ";
      if(m_log.isDebugEnabled())
      m_log.debug("Query: "+query);
    
      conn = (OracleConnection) connSrv.getConnection(request);
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters(); 
      stmt.setString(1, targetType); 
 
      // The names are passed as the SMP_EMD_STRING_ARRAY collection type; parameters 3 and 4 come
      // back as cursors.
      ArrayDescriptor desc = 
      ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, targetNamesArray);
      stmt.setARRAY(2, newArray);
      
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.execute();
       
      //result set for metric information
      result0 = (ResultSet) stmt.getCursor(3);
      //result set for rendering hint
      result1 = (ResultSet) stmt.getCursor(4); 
      
      ResultSet[] results = {result0, result1};
      
      // Both cursors are read by the same loop, so both must expose the same columns, including
      // is_renderable, which is read by name.
      for(int idx=0; idx<=1; idx++){
        ResultSet result = results[idx];
        int mnIndex = result.findColumn("metric_name");
        int mnlIndex = result.findColumn("metric_label");
        int mcIndex = result.findColumn("metric_column");
        int mclIndex = result.findColumn("column_label");
        int kcIndex = result.findColumn("key_column"); 
        int mnlNLSIdIndex = result.findColumn("metric_label_nlsid");
        int mclNLSIdIndex = result.findColumn("column_label_nlsid");
        String mnName;
        String mnLabel;
        String mnLabelNLSId;
        String mcLabelNLSId; 
        String mcName;
        String mcLabel; 
        String keyColumn;
        while (result.next()) {
          mnName = result.getString(mnIndex);
          mnLabel = result.getString(mnlIndex);
          mnLabelNLSId = result.getString(mnlNLSIdIndex);
          mcName = result.getString(mcIndex);
          mcLabel = result.getString(mclIndex);
          mcLabelNLSId = result.getString(mclNLSIdIndex);
          keyColumn = result.getString(kcIndex);
          int isRenderable = result.getInt("is_renderable");
          
          //            skip the "Response" metric
          if(mnName.equals("Response") && mcName.equals("Status")){
            if(m_log.isDebugEnabled())
              m_log.debug("response metric found, skipping ...");
            continue;
          }
          
          // Labels are localized through their NLS ids and fall back to the raw metric or column
          // name when empty.
          mnLabel = TargetMetricUtil.getLocalizedLabel(request, 
              targetType, mnLabel, 
              mnLabelNLSId);
          // Check if metric label is not present
          // by doing above search. If metric label 
          // is not found we will use metric name
          // as metric label
          if (mnLabel == null || mnLabel.trim().length()==0)
            mnLabel = mnName;
          
          mcLabel = TargetMetricUtil.getLocalizedLabel(request, 
              targetType, mcLabel, 
              mcLabelNLSId);
          // Check if column label is not present
          // by doing above search. If column label 
          // is not found we will use column name
          // as column label
          if (mcLabel == null || mcLabel.trim().length()==0)
            mcLabel = mcName;
         
          // If key column found is null , initialize it to empty string
          if(keyColumn == null || keyColumn.trim().length() == 0)
            keyColumn = "";
  
            // Keys used for map
            String metricIdWithTypeStr = targetType + "|" + mnName + "|" + mcName;
            // Both maps use keys like T|M|C. The key column value lists the metric's key columns
            // separated by semicolons, which validateKeyValueInput and createNotificationRule
            // split later; an empty value means no key column.
            String metricLabelStr = mcLabel;
  
            metricLabelMap.put(metricIdWithTypeStr, metricLabelStr);
            metricKeyColMap.put(metricIdWithTypeStr, keyColumn);
  
            // Only the first cursor adds offered metrics. Rows of the second cursor are looked up
            // later as type|metric|keycolumn, so their column values are key column names.
            if(idx == 0){
              if(!allMetrics.contains(mnName + "|" + mcName))
                allMetrics.add(mnName + "|" + mcName);
            }else if(idx == 1){
              // For the same key a 0 always wins: the first row is stored, and later rows replace
              // it only when they are 0. Hints 1 then 0 store 0, and 0 then 1 keep 0.
              Integer oldValue = (Integer) renderableKeyColMap.get(metricIdWithTypeStr);
              if(oldValue != null){
                if(isRenderable != 0){
                    continue;
                  }
              } 
              renderableKeyColMap.put(metricIdWithTypeStr, new Integer(isRenderable));                    
              }
          } //end while
        } //end for
        endTime = System.currentTimeMillis();
      } catch (SQLException e) {
        m_log.error(e.getMessage(), e);
        ex = e;
      } finally { 
        // Both cursors are closed, then the statement and connection, whether the call succeeded
        // or not.
        JDBCUtil.close(result0);
        JDBCUtil.close(result1);
        JDBCUtil.close(conn, stmt);      
      }
    
      // On failure the rows read so far are returned with internalError set, so callers check that
      // attribute before caching the list.
      if (ex != null) { 
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("internalError", ex.getMessage());
        return allMetrics;
      }
      return allMetrics;  
    }
  
    /**
     * Removes the selected metrics from the view and the selectedObjects are also
     * deleted.
     */
  private static void removeMetrics(PageInfo pageInfo)
    {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = 
            (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
                request.getSession(), "notifRuleCache");
    if (cacheData == null)
      return;
    
    // The checkboxes just posted are merged first, so rows checked on this request are removed
    // too.
    processMetricsPage(pageInfo);
    
      // get the list of selected metrics
    HashMap metricsPageUI = (HashMap) cacheData.get("metricsPageUI");
    if (metricsPageUI == null) {
      metricsPageUI = new HashMap();
      cacheData.put("metricsPageUI", metricsPageUI);
    }
    ArrayList metricsWithSelection = 
          (ArrayList) metricsPageUI.get("metricsWithSelection");  
    
    if(metricsWithSelection == null || metricsWithSelection.size() == 0){
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noMetricsSelected",Boolean.TRUE);
      return;
    }
    String targetType = (String) cacheData.get("GENERAL_TYPE");
    HashMap typeSelectedMetricsMap = 
        (HashMap) cacheData.get("TYPE_SELECTED_METRICS_MAP");
    if (typeSelectedMetricsMap == null) {
      typeSelectedMetricsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
    }
    ArrayList selectedMetrics = 
        (ArrayList)typeSelectedMetricsMap.get(targetType);
    if(selectedMetrics == null) { 
      selectedMetrics = new ArrayList();
      typeSelectedMetricsMap.put(targetType, selectedMetrics);
    }
    // get the map that stores the selected objects for the metrics
    HashMap metricSelectedObjectsMap = 
        (HashMap) cacheData.get("METRIC_SELECTED_OBJECTS_MAP");
    if (metricSelectedObjectsMap == null) {
      metricSelectedObjectsMap = new HashMap();
      cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
    }
    
    // Each checked entry is removed from the type's list, and its config under type|entry is
    // dropped; entries not in the list are ignored.
    for(int i=0; i<metricsWithSelection.size(); i++){
      Object metricsWithSelectionAtIndex = 
          metricsWithSelection.get(i);
      // remove it from selected object map for the metric 
      // if the metric has selected objects
      String metricSelectedObjectsMapKey = 
          targetType+ "|"
              + metricsWithSelectionAtIndex;
      HashMap metricSelectedObjects = 
          (HashMap) metricSelectedObjectsMap.get(metricSelectedObjectsMapKey);
      if (metricSelectedObjects != null)
        metricSelectedObjectsMap.remove(metricSelectedObjectsMapKey);
      // remove it from the list of selected metrics
      selectedMetrics.remove(metricsWithSelectionAtIndex);
    }
    
    // The table selection is cleared so the removed rows do not stay counted as checked.
    cacheData.remove("metricsPageUI");
    
    if(m_log.isDebugEnabled())
     m_log.debug("cacheData="+cacheData); 
    }  
  
  
  /**
    * This method is called to edit a metric. Stores the metric of the
    * chosen row for editing in the cache data and makes sure the
    * metrics of the target type are loaded.
    */
  private static void editMetric(PageInfo pageInfo)
    {
    if(m_log.isDebugEnabled())
      m_log.debug("pageInfo="+pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap cacheData = 
            (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
                request.getSession(), "notifRuleCache");
    if (cacheData == null)
      return;
    
    processMetricsPage(pageInfo);
    
    // rowID names the clicked row; when it is missing, row 0 is used.
    int rowID = 0;
    String rowIDstr = request.getParameter("rowID");
    if(m_log.isDebugEnabled())
      m_log.debug("rowIDstr="+rowIDstr);
    if(rowIDstr != null && rowIDstr.length() >0)
      rowID = Integer.parseInt(rowIDstr);
    String metricNameColumn = request.getParameter("ruleMetrics:metric:"+rowID);
    String keyValues = request.getParameter("ruleMetrics:keyVal:"+rowID);
    String metricNameColumnKeyVal = metricNameColumn;
    if(keyValues != null && keyValues.length() > 0)
      metricNameColumnKeyVal = metricNameColumnKeyVal + "|" + keyValues;
    // A new editMetricsPageUI replaces any earlier one, so the update page starts with this single
    // entry.
    ArrayList selection = new ArrayList();  
    selection.add(metricNameColumnKeyVal);    
    HashMap editMetricsPageUI = new HashMap();
    editMetricsPageUI.put("metricsToEdit",selection);
    cacheData.put("editMetricsPageUI",editMetricsPageUI);
    ArrayList allMetrics = null;
    HashMap typeAllMetricsMap = (HashMap) cacheData.get("TYPE_ALL_METRICS_MAP");
    if( typeAllMetricsMap != null){
      String targetType = (String) cacheData.get("GENERAL_TYPE");
      allMetrics = (ArrayList) typeAllMetricsMap.get(targetType);
    }
    // Key column data is needed to validate key values on the update page, so the metric list is
    // loaded when the type has none cached.
    if(allMetrics == null) {  
      allMetrics = 
          getMetricsInfo(pageInfo.getServletContext(), request, cacheData, true);
      String targetType = (String) cacheData.get("GENERAL_TYPE");
      if(m_log.isDebugEnabled())
        m_log.debug("allMetrics="+allMetrics);  
      
      if (typeAllMetricsMap == null) {
        typeAllMetricsMap = new HashMap();
        cacheData.put("TYPE_ALL_METRICS_MAP", typeAllMetricsMap);
      }
      
      // The list is cached only when the load succeeded, so a failed or partial load is retried.
      if(request.getAttribute("internalError") == null)
        typeAllMetricsMap.put(targetType, allMetrics);
      }
    if(m_log.isDebugEnabled())
      m_log.debug("selection="+selection); 
    }  
  
  
   /** 
   * Records the policies checked on the policies page in the cache data
   */
  private static void processPoliciesPage(PageInfo pageInfo)
  { 
   if(m_log.isDebugEnabled())
     m_log.debug("pageInfo="+pageInfo);
   HttpServletRequest request = pageInfo.getServletRequest();
   HashMap cacheData = 
           (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
               request.getSession(), "notifRuleCache");
   if (cacheData == null)
     return;
  
   HashMap policiesPageUI = (HashMap) cacheData.get("policiesPageUI");
   if (policiesPageUI == null)  {
     policiesPageUI = new HashMap();
     cacheData.put("policiesPageUI", policiesPageUI);
   }
   
   ArrayList policiesWithSelection = 
     (ArrayList) policiesPageUI.get("policiesWithSelection");
   if (policiesWithSelection == null) {
     policiesWithSelection = new ArrayList();
     policiesPageUI.put("policiesWithSelection", policiesWithSelection);
    }
   
   int length = 0;
   String lengthStr = request.getParameter("rulePolicies:length");  
   if(lengthStr != null && lengthStr.length()> 0)
     length = Integer.parseInt(lengthStr);

   // Same add/remove rule as the other tables: checked rows are added once, posted rows that are
   // not checked are removed, and policies not posted keep their state.
   for(int i=0; i<length; i++){
     String selected = request.getParameter("rulePolicies:selected:"+i);
     String policy = request.getParameter("rulePolicies:policy:"+i);
     if (selected != null && selected.trim().length() > 0){ 
       if(!policiesWithSelection.contains(policy))    
         policiesWithSelection.add(policy);
     } else { 
       policiesWithSelection.remove(policy);
     }
   }
   if(m_log.isDebugEnabled())
     m_log.debug("cacheData="+cacheData);
  }  
  
 /**
  * Loads the policies of the cached target type with their labels and
  * categories into the cache data and prepares the list of selected
  * policies for that type
  */
 private static void handleAddPolicies(PageInfo pageInfo)
 {
   if(m_log.isDebugEnabled())
     m_log.debug("pageInfo="+pageInfo);
   HttpServletRequest request = pageInfo.getServletRequest();
   HashMap cacheData = 
           (HashMap) NotifRule.getCachedObject(pageInfo.getServletContext(),
               request.getSession(), "notifRuleCache");
   if (cacheData == null)
     return;
   
   String targetType = (String) cacheData.get("GENERAL_TYPE");   
   HashMap typeAllPoliciesMap = (HashMap) cacheData.get("TYPE_ALL_POLICIES_MAP");
   HashMap policyLabelMap = (HashMap) cacheData.get("POLICY_LABEL_MAP");
   HashMap categoryLabelMap = (HashMap) cacheData.get("CATEGORY_LABEL_MAP");
   HashMap policyCategoryMap = (HashMap) cacheData.get("POLICY_CATEGORY_MAP");
   
   if(typeAllPoliciesMap == null){
     typeAllPoliciesMap = new HashMap();
     cacheData.put("TYPE_ALL_POLICIES_MAP", typeAllPoliciesMap);
   }
   
   if(policyLabelMap == null){
     policyLabelMap = new HashMap();
     cacheData.put("POLICY_LABEL_MAP", policyLabelMap);
   }
   
   if(categoryLabelMap == null){
     categoryLabelMap = new HashMap();
     cacheData.put("CATEGORY_LABEL_MAP", categoryLabelMap);
   }
   
   if(policyCategoryMap == null){
     policyCategoryMap = new HashMap();
     cacheData.put("POLICY_CATEGORY_MAP", policyCategoryMap);
   }
   
   ArrayList allPolicies = (ArrayList) typeAllPoliciesMap.get(targetType);
   
   if(m_log.isDebugEnabled()){
     m_log.debug("allPolicies="+allPolicies);
     m_log.debug("targetType="+targetType);
   }
    
   // The query runs once per type. A failure returns before anything is cached, so the next
   // attempt queries again.
   if(allPolicies == null) { 
       allPolicies = new ArrayList();
       long startTime = 0;
       long endTime = 0; 
       
       ConnectionService connSrv = (ConnectionService)
            ServiceUtil.getService(pageInfo.getServletContext(),
              ConnectionService.class.getName());  
       
       PreparedStatement stmt = null;
       ResultSet result = null;
       Connection conn = null;
       Exception ex = null; 
       try {        
        Locale locale = NLSUtil.getClientLocale(request);
         // The client's language and country are bound twice, for the policy and the category
         // label lookups, then the target type as parameter 5. NVL falls back to the raw names
         // when no message is found.
         String sqlString =
         " select r.policy_name, r.policy_label_nlsid, c.category_name, " +
         "        NVL(MGMT_MESSAGE.GET_MESSAGE( " +
         "            R.POLICY_LABEL_NLSID, 'POLICY', ?, ?, R.POLICY_NAME), " +
         "            R.POLICY_NAME) POLICY_LABEL, " +
         "        NVL(MGMT_MESSAGE.GET_MESSAGE( " +
         "            C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), " +
         "            C.CATEGORY_NAME) CATEGORY_LABEL " +
         "   FROM " +
         "      MGMT_POLICIES R, " +
         "      MGMT_CATEGORIES C, " +
         "      MGMT_CATEGORY_MAP CM " +
         "   WHERE  R.TARGET_TYPE = ? " +
         "          AND R.POLICY_TYPE = 2 " +
         "          AND R.POLICY_GUID = CM.OBJECT_GUID " +
         "          AND CM.CATEGORY_NAME = C.CATEGORY_NAME " +
         "          AND C.CLASS_NAME = 'Functional' ";
      
          if(m_log.isDebugEnabled()) 
           m_log.debug("Query: "+sqlString);
         startTime = System.currentTimeMillis();
         conn = (OracleConnection) connSrv.getConnection(request);
         stmt = conn.prepareStatement(sqlString);
         stmt.setString(1, locale.getLanguage());
         stmt.setString(2, locale.getCountry());
         stmt.setString(3, locale.getLanguage());
         stmt.setString(4, locale.getCountry());
         stmt.setString(5, targetType);
         result = stmt.executeQuery();
         int pnIndex = result.findColumn("policy_name");
         int plIndex = result.findColumn("policy_label");         
         int cnIndex = result.findColumn("category_name");
         int clIndex = result.findColumn("category_label");
         int pnlNLSIdIndex = result.findColumn("policy_label_nlsid");

         String policyName; 
         String policyLabel;
         String categoryName; 
         String categoryLabel; 
         String policyLabelNLSId;         
         while (result.next()) {          
            policyName = result.getString(pnIndex);
            policyLabel = result.getString(plIndex);
            categoryName = result.getString(cnIndex);
            categoryLabel = result.getString(clIndex);
            policyLabelNLSId = result.getString(pnlNLSIdIndex);
            
            if(m_log.isDebugEnabled()){
              m_log.debug("policyName="+policyName);
              m_log.debug("policyLabel="+policyLabel);
              m_log.debug("categoryName="+categoryName);
              m_log.debug("categoryLabel="+categoryLabel);
              m_log.debug("policyLabelNLSId="+policyLabelNLSId);
            }
            allPolicies.add(policyName);
            // Policy labels and categories are keyed type|policy; category labels are keyed
            // type|category, with a null category stored as an empty string.
            String policyWithTypeStr = targetType+ "|" + policyName;
            if(categoryName == null)
              categoryName = "";
            policyLabelMap.put(policyWithTypeStr, policyLabel);
            policyCategoryMap.put(policyWithTypeStr, categoryName);
            categoryLabelMap.put(targetType+ "|" + categoryName, categoryLabel);
          }          
         endTime = System.currentTimeMillis();         
       } catch (SQLException e) {
           m_log.error(e.getMessage(), e);
           ex = e;
       } finally { 
           JDBCUtil.close(conn, stmt, result);
       }
        
       if (ex != null) { 
           request.setAttribute("validationFailed", Boolean.TRUE);
           request.setAttribute("internalError", ex.getMessage());
           return;
       }
       typeAllPoliciesMap.put(targetType, allPolicies);
   }
   // A type without policies leaves an empty cached list, so later attempts report
   // noPoliciesAvailable without querying again.
   if(allPolicies.size() == 0){
     request.setAttribute("validationFailed", Boolean.TRUE);
     request.setAttribute("noPoliciesAvailable",Boolean.TRUE);
     return;
   } 
 
   HashMap typeSelectedPoliciesMap = 
         (HashMap) cacheData.get("TYPE_SELECTED_POLICIES_MAP");
   if (typeSelectedPoliciesMap == null) {
       typeSelectedPoliciesMap = new HashMap();
       cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
   }
   ArrayList selectedPolicies = 
       (ArrayList)typeSelectedPoliciesMap.get(targetType);
   if(m_log.isDebugEnabled())
     m_log.debug("selectedPolicies="+selectedPolicies);   
   if(selectedPolicies == null) { 
     selectedPolicies = new ArrayList();
     typeSelectedPoliciesMap.put(targetType, selectedPolicies);
   }
 }  

  /**
   * Removes the checked policies from the current type's selected list after merging the posted
   * checkboxes. The per-policy config in POLICY_SELECTED_OBJECTS_MAP is left in place, so adding a
   * policy again finds its earlier true states.
   */
  private static void removePolicies(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Process the Policies UI data
    processPoliciesPage(pageInfo);

    // Tracks the state of the policies page
    HashMap policiesPageUI = (HashMap)cacheData.get("policiesPageUI");
    if (policiesPageUI == null)
    {
      policiesPageUI = new HashMap();
      cacheData.put("policiesPageUI", policiesPageUI);
    }

    // Tracks the selected policies
    ArrayList policiesWithSelection =
        (ArrayList)policiesPageUI.get("policiesWithSelection");
    if ((policiesWithSelection != null) &&
        (policiesWithSelection.size() != 0))
    {
      // Current target type
      final String targetType = (String)cacheData.get("GENERAL_TYPE");

      // Tracks all the selected policies for the various target types
      HashMap typeSelectedPoliciesMap =
          (HashMap)cacheData.get("TYPE_SELECTED_POLICIES_MAP");
      if (typeSelectedPoliciesMap == null)
      {
        typeSelectedPoliciesMap = new HashMap();
        cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
      }

      // Tracks all the selected policies for the current target type
      ArrayList selectedPolicies =
          (ArrayList)typeSelectedPoliciesMap.get(targetType);
      if (selectedPolicies == null)
      {
        selectedPolicies = new ArrayList();
        typeSelectedPoliciesMap.put(
            targetType, selectedPolicies);
      }

      for (int i = 0; i < policiesWithSelection.size(); i++)
      {
        selectedPolicies.remove(policiesWithSelection.get(i));
      }
      cacheData.remove("policiesPageUI");
      if (m_log.isDebugEnabled()) m_log.debug("cacheData="+cacheData);
    }

    else
    {
      // No policies to remove were previously selected.
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noPoliciesSelected", Boolean.TRUE);
    }
  }

  /**
   * Caches the clicked row's policy as the single entry of policiesToUpdate for the update page,
   * after merging the table checkboxes; rowID defaults to 0.
   */
  private static void editPolicy(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Process the Policies UI data
    processPoliciesPage(pageInfo);

    int rowID = 0;
    final String rowIDstr = request.getParameter("rowID");
    if (m_log.isDebugEnabled()) m_log.debug("rowIDstr="+rowIDstr);
    if ((rowIDstr != null) && (rowIDstr.length() > 0))
    {
      rowID = Integer.parseInt(rowIDstr);
    }

    // Retrieve the policy to edit
    final String editedPolicy =
      request.getParameter("rulePolicies:policy:"+rowID);
    
    // The edited policy will become the only selected policy
    final ArrayList selection = new ArrayList();
    selection.add(editedPolicy);
    cacheData.put("policiesToUpdate", selection);
    if (m_log.isDebugEnabled()) m_log.debug("selection="+selection);
  }

  /**
   * Tracks checked rows of the Jobs tab in jobsPageUI.jobsWithSelection with the same add/remove
   * rule as the other tables; each row is a name|type|owner string.
   */
  private static void processJobsPage(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Tracks the state of the jobs page
    HashMap jobsPageUI = (HashMap)cacheData.get("jobsPageUI");
    if (jobsPageUI == null)
    {
      jobsPageUI = new HashMap();
      cacheData.put("jobsPageUI", jobsPageUI);
    }

    // Tracks the selected jobs
    ArrayList jobsWithSelection =
        (ArrayList)jobsPageUI.get("jobsWithSelection");
    if (jobsWithSelection == null)
    {
      jobsWithSelection = new ArrayList();
      jobsPageUI.put("jobsWithSelection", jobsWithSelection);
    }

    int length = 0;
    final String lengthStr = request.getParameter("ruleJobs:length");
    if ((lengthStr != null) && (lengthStr.length() > 0))
    {
      length = Integer.parseInt(lengthStr);
    }

    for (int i = 0; i < length; i++)
    {
      final String selected =
        request.getParameter("ruleJobs:selected:"+i);
      final String job = request.getParameter("ruleJobs:job:"+i);
      if ((selected != null) && (selected.trim().length() > 0))
      {
        // Job is selected
        if (!jobsWithSelection.contains(job))
        {
          // Add selection of job if not already selected
          jobsWithSelection.add(job);
        }
      }

      else
      {
        // Remove selection of job (if it was selected)
        jobsWithSelection.remove(job);
      }
    }
    if (m_log.isDebugEnabled()) m_log.debug("cacheData="+cacheData);
  }

  /**
   * Before the add-jobs page opens, loads the job types with jobs for the current target type,
   * limited to the selected targets when individual targets are chosen, and a job count per type.
   * It refuses when the counts add up to zero. Results are cached per target type in
   * TYPE_JOB_TYPES_MAP, with counts in JOB_TYPE_COUNT_MAP keyed by job type.
   */
  private static void handleAddJobs(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Current target type
    final String targetType = (String)cacheData.get("GENERAL_TYPE");

    // Whether all targets of the current type are considered
    final String targetAll = (String)cacheData.get("GENERAL_ALL");

    // Tracks the jobs count for each job type
    HashMap jobTypeCountMap = (HashMap) cacheData.get("JOB_TYPE_COUNT_MAP");
    if (jobTypeCountMap == null)
    {
      jobTypeCountMap = new HashMap();
      cacheData.put("JOB_TYPE_COUNT_MAP", jobTypeCountMap);
    }

    // Tracks the multi-task job types
    ArrayList multiTaskJobTypes = (ArrayList) cacheData.get("MULTI_TASK_JOB_TYPES");
    if (multiTaskJobTypes == null)
    {
      multiTaskJobTypes = new ArrayList();
      cacheData.put("MULTI_TASK_JOB_TYPES", multiTaskJobTypes);
    }

    // Tracks all the job types for the various target types
    HashMap typeJobTypesMap = (HashMap) cacheData.get("TYPE_JOB_TYPES_MAP");
    if (typeJobTypesMap == null)
    {
      typeJobTypesMap = new HashMap();
      cacheData.put("TYPE_JOB_TYPES_MAP", typeJobTypesMap);
    }

    // Tracks all the job types for the current target type
    ArrayList jobTypes = (ArrayList)typeJobTypesMap.get(targetType);
    if (m_log.isDebugEnabled()) m_log.debug("jobTypes="+jobTypes);
    if (jobTypes == null)
    {
      jobTypes = new ArrayList();

      long startTime = 0;
      long endTime = 0;

      final ConnectionService connSrv =
          (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
              ConnectionService.class.getName());
      PreparedStatement stmt = null;
      ResultSet result = null;
      Connection conn = null;
      Exception ex = null;
      try
      {
        String targetList = null;
        // Selected target names, bound as parameters of the IN list
        final ArrayList targetNames = new ArrayList();
        String sqlString  = "";

        // If we are not Targets All target, i.e., if we are selecting different
        // targets from the list
        if (!"all".equals(targetAll))
        {
          // Get the targets to consider when generating the joblist
          final HashMap typeSelectedTargets = (HashMap)cacheData.get("TYPE_SELECTED_TARGETS_MAP");

          // Only selected targets of the current type are used. If none qualify, targetList stays
          // null and the query covers all targets of the type.
          final ArrayList selectedTargets =
              (ArrayList)typeSelectedTargets.get(targetType);

          // Entries of selectedTargets have the form "targetName|targetType"
          for(int i=0; i<selectedTargets.size(); i++)
          {
            final String targetNameType = (String)selectedTargets.get(i);
            final int sep               = targetNameType.indexOf("|");
            final String targetName     = targetNameType.substring(0, sep);
            final String tType          = targetNameType.substring(sep + 1);
            if(tType.equals(targetType))
            {
              // Each name gets its own placeholder so it is bound as a parameter; two names give
              // ?, ?.
              if (targetList == null)
                targetList = "?";
              else
                targetList += ", ?";
              targetNames.add(targetName);
            }
          }
        }

        // Building the corresponding query: the main query, or its join with
        // the targets table when a subset of targets has been specified for
        // creating the joblist.
        sqlString = " select distinct job.job_type, info.job_type_category,         count(job_name) job_count    from mgmt_job job,         mgmt_job_single_target_types types,         mgmt_job_type_info info,         mgmt_job_type_max_versions mv   where job.job_type = mv.job_type     and job.job_type_major_version = mv.major_version     and mv.job_type_id = types.job_type_id     and mv.job_type_id = info.job_type_id     and job.target_type = ?     and job.system_job+0 = 0     and job.job_status != 5    and (types.single_target_type = 'all'       or types.single_target_type = ?)     and exists (select 1                   from mgmt_job_exec_summary es                  where es.job_id = job.job_id                    and es.status not in (5, 8, 14)                 )   group by job.job_type, info.job_type_category ";

        if(targetList != null)
        {
          // MessageFormat puts the placeholder list, wrapped in parentheses, into {0}. The doubled
          // quotes around all are MessageFormat's escape and come out as 'all'.
          sqlString = MessageFormat.format(" select distinct job.job_type, info.job_type_category,         count(job_name) job_count    from mgmt_job job,         mgmt_job_single_target_types types,         mgmt_job_type_info info,         mgmt_job_target jt,         mgmt_targets targets,         mgmt_job_type_max_versions mv   where job.job_type = mv.job_type     and job.job_type_major_version = mv.major_version     and mv.job_type_id = types.job_type_id     and mv.job_type_id = info.job_type_id     and job.system_job+0 = 0     and job.job_status != 5    and targets.target_type = ?     and targets.target_name in {0}     and targets.target_guid = jt.target_guid     and jt.job_id = job.job_id     and job.target_type = ?     and (types.single_target_type = ''all''       or types.single_target_type = ?)     and exists (select 1                   from mgmt_job_exec_summary es                  where es.job_id = job.job_id                    and es.status not in (5, 8, 14)                 )   group by job.job_type, info.job_type_category ",
                                           "("+targetList+")");
        }

        if (m_log.isDebugEnabled()) m_log.debug("Query: " + sqlString);
        startTime = System.currentTimeMillis();

        conn = (OracleConnection) connSrv.getConnection(request);

        stmt = conn.prepareStatement(sqlString);
        // Parameters are bound in query order. The plain query takes the target type for
        // job.target_type and then for single_target_type. With targets: targets.target_type, each
        // name, job.target_type, single_target_type; two names give type, name1, name2, type,
        // type.
        int paramIndex = 1;
        stmt.setString(paramIndex++, targetType);
        if(targetList != null)
        {
          for (int i = 0; i < targetNames.size(); i++)
          {
            stmt.setString(paramIndex++, (String)targetNames.get(i));
          }
        }
        stmt.setString(paramIndex++, targetType);
        if(targetList != null)
        {
          stmt.setString(paramIndex, targetType);
        }

        result         = stmt.executeQuery();
        final int jtIndex = result.findColumn("job_type");
        final int jcIndex = result.findColumn("job_count");
        
        while ( result.next() )
        {
          final String jobType = result.getString(jtIndex);
          final int jobCount    = result.getInt(jcIndex);
          final int jobTypeCategory = result.getInt("job_type_category");
          if (m_log.isDebugEnabled())
          {
            m_log.debug("jobType="+jobType);
            m_log.debug("jobCount="+jobCount);
            m_log.debug("jobTypeCategory="+jobTypeCategory);
          }

          if (jobTypeCategory == 3) // multi-task job type category
          {
            if (!multiTaskJobTypes.contains(jobType))
            {
              multiTaskJobTypes.add(jobType);
            }
          }

          // Each job type is listed once, and its count is set to the value of the row just read.
          if (!jobTypes.contains(jobType))
          {
            // track job type currently accessed and associated jobs count
            jobTypes.add(jobType);
          }
          jobTypeCountMap.put(jobType, new Integer(jobCount));
        }

        endTime = System.currentTimeMillis();
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
      }
      finally
      {
        JDBCUtil.close(conn, stmt, result);
      }

      // Handle error
      if (ex != null)
      {
        // Nothing is cached on failure, so the next add attempt queries again.
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("internalError", ex.getMessage());
        return;
      }

      // Track the job types for this target type
      typeJobTypesMap.put(targetType, jobTypes);
    }

    // Count the jobs associated with the job types of this target
    int allJobsCount = 0;
    // Counts are summed over this type's job types. A type cached with no job rows also sums to
    // zero and is refused without a new query.
    for (int i = 0; i < jobTypes.size(); i++)
    {
      final Integer jobCount =
        (Integer) jobTypeCountMap.get((String) jobTypes.get(i));
      allJobsCount += ((jobCount == null) ? 0 : jobCount.intValue());
    }

    // If there are no jobs associated with this target type
    if (allJobsCount == 0)
    {
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noJobsAvailable", Boolean.TRUE);
      return;
    }
 
    // Tracks all the selected jobs for the various target types
    HashMap typeSelectedJobsMap =
        (HashMap) cacheData.get("TYPE_SELECTED_JOBS_MAP");
    if (typeSelectedJobsMap == null)
    {
      typeSelectedJobsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
    }

    // Tracks all the selected jobs for the current target type
    ArrayList selectedJobs =
        (ArrayList) typeSelectedJobsMap.get(targetType);
    if (m_log.isDebugEnabled()) m_log.debug("selectedJobs="+selectedJobs);
    if (selectedJobs == null)
    {
      selectedJobs = new ArrayList();
      typeSelectedJobsMap.put(targetType, selectedJobs);
    }
  }

  /**
   * Merges the posted Jobs tab checkboxes, records the posted addJobMode under addJobsChoice in
   * the session cache, then removes the checked jobs from the type's list. Config entries in
   * JOB_SELECTED_OBJECTS_MAP are kept.
   */
  private static void removeJobs(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Process the jobs UI data
    processJobsPage(pageInfo);

    // Track the current choice of the add jobs mode
    final String addJobsChoice  = request.getParameter("addJobMode");
    NotifRule.setCachedObject(
        pageInfo.getServletContext(),
        request.getSession(),
      "addJobsChoice",
      addJobsChoice,
      1L);

    // Tracks the state of the jobs page
    HashMap jobsPageUI = (HashMap)cacheData.get("jobsPageUI");
    if (jobsPageUI == null)
    {
      jobsPageUI = new HashMap();
      cacheData.put("jobsPageUI", jobsPageUI);
    }

    // Tracks the selected jobs
    ArrayList jobsWithSelection =
        (ArrayList)jobsPageUI.get("jobsWithSelection");
    if ((jobsWithSelection != null) &&
        (jobsWithSelection.size() != 0))
    {
      // Current target type
      final String targetType = (String)cacheData.get("GENERAL_TYPE");

      // Tracks all the selected jobs for the various target types
      HashMap typeSelectedJobsMap =
          (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
      if (typeSelectedJobsMap == null)
      {
        typeSelectedJobsMap = new HashMap();
        cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
      }

      // Tracks all the selected jobs for the current target type
      ArrayList selectedJobs =
          (ArrayList)typeSelectedJobsMap.get(targetType);
      if (selectedJobs == null)
      {
        selectedJobs = new ArrayList();
        typeSelectedJobsMap.put(
            targetType, selectedJobs);
      }

      for (int i = 0; i < jobsWithSelection.size(); i++)
      {
        selectedJobs.remove(jobsWithSelection.get(i));
      }
      cacheData.remove("jobsPageUI");
      if (m_log.isDebugEnabled()) m_log.debug("cacheData="+cacheData);
    }

    else
    {
      // No jobs to remove were previously selected.
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noJobsSelected", Boolean.TRUE);
    }
  }

  /**
   * Returns the update page for the clicked row's job and caches that job as the single
   * jobsToUpdate entry. A pattern, ending with %, goes to the pattern page and is also stored as
   * jobPatternEdited so doAddJobPattern can replace it. Returns null when the session has no
   * cache.
   */
  private static String editJob(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return null;

    // Process the Jobs UI data
    processJobsPage(pageInfo);

    // Obtain the row ID of the selected job to be edited
    int rowID = 0;
    final String rowIDstr = request.getParameter("rowID");
    if (m_log.isDebugEnabled()) m_log.debug("rowIDstr="+rowIDstr);
    if ((rowIDstr != null) && (rowIDstr.length() > 0))
    {
      // Obtain the row ID of the job to be updated
      rowID = Integer.parseInt(rowIDstr);
    }

    // Retrieve the job to edit
    final String job =
      request.getParameter("ruleJobs:job:"+rowID);
    
    // The edited job will become the only selected jobs
    final ArrayList selection = new ArrayList();
    selection.add(job);
    cacheData.put("jobsToUpdate", selection);
    String newPageName = "notif/updateJobs";
    if (isJobPattern(job))
    {
      newPageName = "notif/updateJobPattern";
      cacheData.put("jobPatternEdited", job);
    }
    if (m_log.isDebugEnabled()) m_log.debug("selection="+selection);
    return newPageName;
  }

  /**
   * Drops the per-page UI maps, meaning table selections and add or edit dialog state, while
   * keeping the rule data itself. addJobPatternPageUI, keyValuesPageUI, policiesToUpdate and
   * jobsToUpdate are not among them; the pattern, picker and update steps remove those themselves.
   */
  private static void resetPageUIData(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    cacheData.remove("generalPageUI");
    cacheData.remove("metricsPageUI");
    cacheData.remove("policiesPageUI");
    cacheData.remove("jobsPageUI");
    cacheData.remove("addMetricsPageUI");
    cacheData.remove("editMetricsPageUI");
    cacheData.remove("addPoliciesPageUI");
    cacheData.remove("addJobsPageUI");
  }

  /**
   * Makes sure the current type has an availability value and metric, policy and job lists,
   * creating defaults. It fails with noSelectedItem when the rule would select nothing.
   */
  private static void validateRuleData(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
      (HashMap)NotifRule.getCachedObject(
          pageInfo.getServletContext(),
          request.getSession(),
        "notifRuleCache");
    if (cacheData == null) return;

    final String targetType = (String)cacheData.get("GENERAL_TYPE");
    HashMap typeSelectedAvailMap =
        (HashMap)cacheData.get("TYPE_SELECTED_AVAIL_MAP");
    if (typeSelectedAvailMap == null)
    {
      typeSelectedAvailMap = new HashMap();
      cacheData.put("TYPE_SELECTED_AVAIL_MAP", typeSelectedAvailMap);
    }
       String selectedAvail = (String)typeSelectedAvailMap.get(targetType);
       // 1 is processAvailPage's base value with no box checked, so a rule that never visited the
       // availability tab counts as having no availability states. An availability of 3 passes
       // even with no metrics, policies or jobs, and 1 with one metric also passes.
       if (selectedAvail == null)
       {
         selectedAvail = "1";
         typeSelectedAvailMap.put(targetType, selectedAvail);
       }

       // Tracks all the selected metrics for the various target types
       HashMap typeSelectedMetricsMap =
           (HashMap)cacheData.get("TYPE_SELECTED_METRICS_MAP");
       if (typeSelectedMetricsMap == null)
       {
         typeSelectedMetricsMap = new HashMap();
         cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
       }

       // Tracks all the selected metrics for the current target type
       ArrayList selectedMetrics =
           (ArrayList)typeSelectedMetricsMap.get(targetType);
       if (selectedMetrics == null)
       {
         selectedMetrics = new ArrayList();
         typeSelectedMetricsMap.put(targetType, selectedMetrics);
       }

       // Tracks all the selected policies for the various target types
       HashMap typeSelectedPoliciesMap =
           (HashMap)cacheData.get("TYPE_SELECTED_POLICIES_MAP");
       if (typeSelectedPoliciesMap == null)
       {
         typeSelectedPoliciesMap = new HashMap();
         cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
       }

       // Tracks all the selected policies for the current target type
       ArrayList selectedPolicies =
           (ArrayList)typeSelectedPoliciesMap.get(targetType);
       if (selectedPolicies == null)
       {
         selectedPolicies = new ArrayList();
         typeSelectedPoliciesMap.put(targetType, selectedPolicies);
       }

       // Tracks all the selected jobs for the various target types
       HashMap typeSelectedJobsMap =
           (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
       if (typeSelectedJobsMap == null)
       {
         typeSelectedJobsMap = new HashMap();
         cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
       }

       // Tracks all the selected jobs for the current target type
       ArrayList selectedJobs =
           (ArrayList)typeSelectedJobsMap.get(targetType);
       if (selectedJobs == null)
       {
         selectedJobs = new ArrayList();
         typeSelectedJobsMap.put(targetType, selectedJobs);
       }

       // Validate availability, metrics, polices and jobs data
       if (selectedAvail.equals("1") &&
           selectedMetrics.size() == 0 &&
           selectedPolicies.size() == 0 &&
           selectedJobs.size() == 0)
       {
         // If availability keeps its default and no metric, policy or job
         // is selected.
         request.setAttribute("validationFailed", Boolean.TRUE);
         request.setAttribute("noSelectedItem", Boolean.TRUE);
       }
  }

  

    /**
     * Saves the notification rule held in the session cache through the
     * repository and sets the outcome messages on the request.
     */
    private static void createNotificationRule(PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)
                                    NotifRule.getCachedObject(
                                          pageInfo.getServletContext(),
                                          request.getSession(),
                                          "notifRuleCache");
        if (cacheData == null)
        {
            return;
        }

        // Slot 0 receives true or false for the gateway flag and slot 2 the list of devices
        // returned by the procedure.
        String[] retValues = new String[3];
        long startTime = 0L, endTime = 0L;

        int isGatewaySetup = 0;
        String temp1 = "", temp2 = "";
        boolean availStateSelected = false;
        int i = 0, j = 0, k = 0, m = 0, n = 0;

        String mode = (String)cacheData.get("MODE");
        String ruleName = (String)cacheData.get("GENERAL_NAME");
        String ruleDesc = (String)cacheData.get("GENERAL_DESC");
        String publicRule = (String)cacheData.get("GENERAL_PUBLIC");
        String targetType = (String)
                          cacheData.get("GENERAL_TYPE");
        String targetAll = (String)
                            cacheData.get("GENERAL_ALL");

        // The repeat, public and mode flags are passed to the procedure as 0 or 1.
        int repeatIntVal = 0;
        Boolean repeat =  (Boolean)cacheData.get("REPEAT_ENABLED");


       	if ( repeat  != null)
       	{
       		if(repeat.booleanValue())
       	        repeatIntVal = 1;
       	}

       	 String currentOwner = LoginUtil.getUserName(request);
         String ruleOwner = (String)cacheData.get("OWNER");

	 // A rule being edited may carry its owner in OWNER; otherwise the logged-in user becomes the
	 // owner.
	 if ((ruleOwner == null) || (ruleOwner.trim().length() == 0))
	 {
		 ruleOwner = currentOwner;
	 }


        int publicRuleIntVal = 0;
        if ("true".equals(publicRule))
        {
            publicRuleIntVal = 1;
        }

        int createEditMode = 0;
        if ("MODE_EDIT".equals(mode))
        {
            createEditMode = 1;
        }

        ArrayList selectedTargets = null;
        HashMap typeSelectedTargetsMap =
                    (HashMap)cacheData.
                            get("TYPE_SELECTED_TARGETS_MAP");
        if (typeSelectedTargetsMap != null)
        {
            selectedTargets = (ArrayList)
                                typeSelectedTargetsMap.get(targetType);
        }

        // Empty defaults let the array building below run without null checks for types that were
        // never edited.
        if (selectedTargets == null)
        {
            selectedTargets = new ArrayList();
        }

        String selectedAvail = null;
        HashMap typeSelectedAvailMap = (HashMap)
                cacheData.
                        get("TYPE_SELECTED_AVAIL_MAP");
        if (typeSelectedAvailMap != null)
        {
            selectedAvail = (String)typeSelectedAvailMap.get(targetType);
        }

        // Unlike validateRuleData's default of 1, a missing value here becomes 0. On the OK path
        // validateRuleData has already stored one.
        if (selectedAvail == null)
        {
            selectedAvail = "0";
        }

        ArrayList selectedMetrics = null;
        HashMap typeSelectedMetricsMap =
                (HashMap)cacheData.
                        get("TYPE_SELECTED_METRICS_MAP");
        if (typeSelectedMetricsMap != null)
        {
            selectedMetrics = (ArrayList)
                                typeSelectedMetricsMap.get(targetType);
        }

        if (selectedMetrics == null)
        {
            selectedMetrics = new ArrayList();
        }

        boolean allMetricsSelected = false;
        HashMap typeAllMetricsMap =
                (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
        if (typeAllMetricsMap != null)
        {
            ArrayList allMetrics =
                    (ArrayList)typeAllMetricsMap.get(targetType);
            if ((allMetrics != null) && (allMetrics.size() > 0) &&
                (allMetrics.size() == selectedMetrics.size()))
            {
                allMetricsSelected = true;
            }
        }

        int sendEmailIntVal = 0;
        Boolean sendEmail =
                (Boolean)cacheData.get("METHODS_SEND_EMAIL");

        if (sendEmail != null)
        {
            if (sendEmail.booleanValue() == true)
            {
                sendEmailIntVal = 1;
            }
        }

        ArrayList selectedDevices =
                (ArrayList)cacheData.get("METHODS_SELECTED_DEVICES");

        if (selectedDevices == null)
        {
            selectedDevices = new ArrayList();
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("isPrivilegedUser: " +
                   LoginUtil.isUserPrivileged(request));

            m_log.debug("rule name: " + ruleName);
            m_log.debug("rule owner: " + ruleOwner);
            m_log.debug("current owner: " + currentOwner);

            m_log.debug("rule desc: " + ruleDesc);
            m_log.debug("public rule: " + publicRule);

            m_log.debug("Repeat Notification ->repeatIntVal: " + repeatIntVal);

            m_log.debug("target type: " + targetType);

            m_log.debug("availability: " + selectedAvail);
            m_log.debug("selected targets: " + selectedTargets);
            m_log.debug("selected metrics: " + selectedMetrics);

            m_log.debug("mode: " + mode);
            m_log.debug("sendEmail: " + sendEmail);
            m_log.debug("selectedDevices: " + selectedDevices);
        }

        int[] availTypes =
            new int[NotifRulesPref.m_availValues.length];

        // Integer.decode also accepts 0x and leading-zero octal forms. A state is on when all bits
        // of its m_availValues entry are present: stored 11 with an entry of 8 gives 8&11 = 8, so
        // that state is on; an entry of 4 gives 0 and is off.
        int selectedAvailInt = Integer.decode(selectedAvail).intValue();
        for (i = 0; i < NotifRulesPref.m_availValues.length; i++)
        {
            int curValue =
                    Integer.decode(NotifRulesPref.m_availValues[i]).intValue();
            int result = curValue & selectedAvailInt;
            if (result == curValue)
            {
                availStateSelected = true;
                availTypes[i] = 1;
            }
            else
            {
                availTypes[i] = 0;
            }
        }

        // The eight entries map in order to procedure parameters 8 to 15, so m_availValues must
        // keep this order.
        int wantTargetUp                    = availTypes[0];
        int wantTargetDown                  = availTypes[1];
        int wantTargetUnreachableStart      = availTypes[2];
        int wantTargetUnreachableEnd        = availTypes[3];
        int wantTargetMetricErrorStart      = availTypes[4];
        int wantTargetMetricErrorEnd        = availTypes[5];
        int wantTargetBlackoutStarted       = availTypes[6];
        int wantTargetBlackoutEnded         = availTypes[7];

        int ignoreRCA = 0;
        int succeedOnDown = 0;
        int problemOnDown = 0;

        // The succeed and problem choices also count as availability states, which adds the
        // Response/Status entry below.
        if ((selectedAvailInt & NotifRulesPref.CA_SUCCEED_VALUE) != 0)
        {
            availStateSelected = true;
            succeedOnDown =  1;
        }

        if ((selectedAvailInt & NotifRulesPref.CA_PROBLEM_VALUE) != 0)
        {
            availStateSelected = true;
            problemOnDown =  1;
        }

        // For service types that want Down notifications, ignoreRCA is 1 unless the RCA bit was
        // chosen on the availability page.
        if (TargetUtil.isService(request, targetType))
        {
            if ((wantTargetDown == 1) &&
                ((NotifRulesPref.RCA_VALUE & selectedAvailInt) == 0))
            {
                ignoreRCA =  1;
            }
        }

        String[] targetNamesArray;
        String[] targetTypesArray;

        // All targets are sent as one name % with the rule's type. Individual targets are split at
        // the first bar, so host1|host gives name host1 and type host, and each keeps its own
        // type.
        if ("all".equals(targetAll))
        {
            targetNamesArray = new String[1];
            targetTypesArray = new String[1];
            targetNamesArray[0] = "%";
            targetTypesArray[0] = targetType;
        }
        else
        {
            targetNamesArray = new String[selectedTargets.size()];
            targetTypesArray = new String[selectedTargets.size()];

            for (i = 0; i < selectedTargets.size(); i++)
            {
                String targetNameType = (String)selectedTargets.get(i);
                int sep = targetNameType.indexOf("|");
                targetNamesArray[i] = targetNameType.substring(0, sep);
                targetTypesArray[i] = targetNameType.substring(sep + 1);
            }
        }

        Vector indexes = new Vector();

        HashMap metricSelectedObjectsMap = (HashMap)cacheData.
                        get("METRIC_SELECTED_OBJECTS_MAP");

        if (metricSelectedObjectsMap == null)
        {
            metricSelectedObjectsMap = new HashMap();
        }

        // One slot is reserved at the end for the Response/Status entry when any availability
        // state is chosen.
        int count = selectedMetrics.size();
        if (availStateSelected)
        {
            count++;
        }

        String[] metricNamesArray = new String[count];
        String[] metricColumnsArray = new String[count];

        // metricStates is indexed [checkbox cache ID][metric], and Java starts every cell at 0.
        int[][] metricStates = new int[NotifRule.s_metricCheckBoxCacheID.length][
                               count];

        HashMap metricKeyColMap =
                    (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
        if (metricKeyColMap == null)
        {
            metricKeyColMap = new HashMap();
        }
        HashMap renderableKeyColMap =
               (HashMap)cacheData.get("RENDERABLE_KEY_COLUMN_MAP");
        if (renderableKeyColMap == null)
        {
            renderableKeyColMap = new HashMap();
        }

        for (i = 0; i < selectedMetrics.size(); i++)
        {
            String metricNameColumnKeyVal = (String)selectedMetrics.get(i);
            // Entries are metric|column or metric|column|keyvalues: M|C|a;b gives name M, column C
            // and metricNameColumn M|C. The key values sent come from the config, not from this
            // string.
            int sep = metricNameColumnKeyVal.indexOf("|");
            metricNamesArray[i] = metricNameColumnKeyVal.substring(0, sep);

            String metricColumnKeyVal = metricNameColumnKeyVal.substring(sep +
                    1);

            metricColumnsArray[i] = metricColumnKeyVal;
            sep = metricColumnKeyVal.indexOf("|");

            if (sep != -1)
            {
                metricColumnsArray[i] = metricColumnKeyVal.substring(0, sep);
            }
            String metricNameColumn = metricNamesArray[i] +
                    "|" +
                    metricColumnsArray[i];
            HashMap metricConfig = (HashMap)metricSelectedObjectsMap.get(
                                           targetType +
                                           "|" +
                                           metricNameColumnKeyVal);

            if (m_log.isDebugEnabled())
            {
                 m_log.debug("metricNameColumnKeyVal="+metricNameColumnKeyVal);
                 m_log.debug("metricNameColumn="+metricNameColumn);
                 m_log.debug("metricConfig="+metricConfig);
            }

            if (metricConfig == null)
            {
                metricConfig = new HashMap();
            }

            String choiceValue = (String)metricConfig.get(
                               "METRIC_KEY_VALUES_CHOICE");
            // % stands for all key values and is used unless the choice is select.
            String keyValuesField = "%";
            if (choiceValue != null && choiceValue.equals("select") )
            {
                 keyValuesField = (String)metricConfig.get(
                               "METRIC_KEY_VALUES_FIELD");
                 if (keyValuesField == null)
                     keyValuesField = "%";

                 // Key columns for the metric must be in METRIC_KEY_COLUMN_MAP, which
                 // getMetricsInfo loads when metrics are added or edited.
                 String[] keyCols = ((String)metricKeyColMap.get(targetType +
                                                                     "|"+
                                                                     metricNameColumn)).split(";");
                 boolean hasHiddenCol = false;
                 String updatedKeyValuesField = null;
                 /*Since multiple metric key values can be entered or selected, we
                   need the follwoing code to split them.
                  */
                 String[] userInputKeyValues = keyValuesField.split(",");
                 // Rebuilds the user's text so every hidden key column gets %. Rendered columns,
                 // with a hint of exactly 1, take the user's parts in order; any other or missing
                 // hint counts as hidden. With key columns a;b;c and b hidden, x;z becomes x;%;z,
                 // and x;z,y;w becomes x;%;z,y;%;w.
                 for (n=0; n<userInputKeyValues.length;n++)
                 {
                     /*Each user input key values standfor multiple columns. They are
                       delimited by ; like this "900;800;Proc. CPU time"
                      */
                     String[] partValues = userInputKeyValues[n].split(";") ;
                     // Now we have to find out if any of the comp. col is hidden.
                     String updatedOneCompKeyValue = null;
                     for (k = 0, m=0; k<keyCols.length;k++)
                     {
                         Integer isRenderable =
                              (Integer)renderableKeyColMap.get(targetType+"|"+metricNamesArray[i]+
                                                         "|"+
                                                         keyCols[k]);

                         if ((isRenderable != null) &&
                               (isRenderable.intValue() == 1))
                         {
                             if (updatedOneCompKeyValue == null)
                             {
                                 updatedOneCompKeyValue = partValues[m];
                             }
                             else
                             {
                                 updatedOneCompKeyValue =updatedOneCompKeyValue + ";" +
                                                        partValues[m];
                             }
                             m++;
                         }
                         else
                         {  /*
                             * If the isRendlerable value is not 1, then that column
                             * should be treated as hidden and % should be placed in
                             * that part  of the keyvalues such as;%,600;%;987. Please
                             * check the "%" in the middle of the string
                             */
                            if (updatedOneCompKeyValue == null)
                            {
                                updatedOneCompKeyValue="%";
                            }
                            else
                            {
                                updatedOneCompKeyValue=updatedOneCompKeyValue + ";%";
                            }
                            hasHiddenCol = true;
                         }
                     }
                     if (updatedKeyValuesField == null)
                     {
                         updatedKeyValuesField = updatedOneCompKeyValue;
                     }
                     else
                     {
                         updatedKeyValuesField = updatedKeyValuesField + "," +
                                                updatedOneCompKeyValue;
                    }
                 }
                 if (m_log.isDebugEnabled())
                 {
                     m_log.debug("hasHiddenCol="+hasHiddenCol);
                     m_log.debug("updatedKeyValuesField="+updatedKeyValuesField);
                 }
                 // The rebuilt text is used only when a hidden column exists; otherwise the user's
                 // text is sent unchanged.
                 if (hasHiddenCol == true)
                 {
                     keyValuesField = updatedKeyValuesField;
                 }
            }

            // Each pair holds metric|column and its key value text and is sent as one element of
            // the SMP_EMD_NVPAIR_ARRAY parameter.
            String[] keyVal = new String[] {
                metricNameColumn,
                keyValuesField
            };

            indexes.addElement(keyVal);
            // A state counts as set only if its config value is exactly true.
            for (j = 0; j < NotifRule.s_metricCheckBoxCacheID.length; j++)
            {
                metricStates[j][i] = 0;

                if (metricConfig != null)
                {
                    String checkBoxValue =
                        (String)metricConfig.get(NotifRule.s_metricCheckBoxCacheID[j]);

                    if ((checkBoxValue != null) &&
                        (checkBoxValue.equals("true")))
                    {
                        metricStates[j][i] = 1;
                    }
                }
            }
        }


        if (availStateSelected)
        {
            if (m_log.isDebugEnabled())
            {
               m_log.debug("atleast one avail state selected, so adding" +
			" response/status metric");
            }

            // The extra entry is Response/Status with all key values. Only its state rows 3 and 4
            // are set, from the succeed and problem choices; the rest stay 0. getMetricsInfo
            // leaves this pair out of the offered metrics.
            metricNamesArray[(count -
                                1)] = "Response";
            metricColumnsArray[(count -
                                  1)] = "Status";
            String element = metricNamesArray[count - 1] +
                    "|" +
                    metricColumnsArray[count - 1];
            String[] keyVal = new String[] {
                element, "%"
            };
            indexes.addElement(keyVal);
            metricStates[3][count - 1] =  succeedOnDown;
            metricStates[4][count - 1] = problemOnDown;
        }

        // The Vector is flattened into a two-column String array for the collection parameter.
        String[][] indexesArray = new String[indexes.size()][2];

        for (i = 0; i < indexes.size(); i++)
        {
            String[] keyVal = (String[])indexes.elementAt(i);
            indexesArray[i][0] = keyVal[0];
            indexesArray[i][1] = keyVal[1];

            if (m_log.isDebugEnabled())
            {
                m_log.debug("selected index: " + keyVal[0] + " - " +
                          keyVal[1]);
            }
        }

        String[] deviceNamesArray = new String[selectedDevices.size()];
        int[] deviceTypesArray = new int[selectedDevices.size()];

        for (i = 0; i < selectedDevices.size(); i++)
        {
            String device = (String)selectedDevices.get(i);
            // The type is the integer after the last bar, so device names may contain bars: a|b|2
            // gives name a|b and type 2.
            int sep = device.lastIndexOf("|");
            deviceNamesArray[i] = device.substring(0, sep);
            deviceTypesArray[i] = Integer.parseInt(
                                                device.substring(sep + 1));
        }

        ArrayList selectedPolicies = null;
        HashMap typeSelectedPoliciesMap = (HashMap)
                cacheData.
                        get("TYPE_SELECTED_POLICIES_MAP");
        if (typeSelectedPoliciesMap != null)
        {
            selectedPolicies = (ArrayList)
                                typeSelectedPoliciesMap.get(targetType);
        }

        if (selectedPolicies == null)
        {
            selectedPolicies = new ArrayList();
        }

        HashMap policySelectedObjectsMap = (HashMap)cacheData.
                        get("POLICY_SELECTED_OBJECTS_MAP");
        if (policySelectedObjectsMap == null)
        {
            policySelectedObjectsMap = new HashMap();
        }

        // Policy and job states use the same [checkbox][item] layout. Rows 0 to 3 of policyStates
        // and 0 to 4 of jobStates are bound below.
        count = selectedPolicies.size();
        String[] policyNamesArray = new String[count];
        int[][] policyStates = new int[
               NotifRule.s_policyCheckBoxCacheID.length][count];

        for (i = 0; i < selectedPolicies.size(); i++)
        {
            String policyName = (String)selectedPolicies.get(i);
            policyNamesArray[i] = policyName;

            HashMap policyConfig = (HashMap)policySelectedObjectsMap.get(
                                           targetType +
                                           "|" +
                                           policyName);
            if (policyConfig == null)
            {
                policyConfig = new HashMap();
            }

            for (j = 0; j < NotifRule.s_policyCheckBoxCacheID.length; j++)
            {
                policyStates[j][i] = 0;
                String checkBoxValue =
                        (String)policyConfig.get(NotifRule.s_policyCheckBoxCacheID[j]);
                if ((checkBoxValue != null) &&
                    (checkBoxValue.equals("true")))
                {
                    policyStates[j][i] = 1;
                }
            }
        }

        /*
         * Jobs
         */
        ArrayList selectedJobs = null;
        HashMap typeSelectedJobsMap =
                (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
        if (typeSelectedJobsMap != null)
        {
            selectedJobs = (ArrayList)typeSelectedJobsMap.get(targetType);
        }

        if (selectedJobs == null)
        {
            selectedJobs = new ArrayList();
        }

        HashMap jobSelectedObjectsMap = (HashMap)cacheData.
                        get("JOB_SELECTED_OBJECTS_MAP");
        if (jobSelectedObjectsMap == null)
        {
            jobSelectedObjectsMap = new HashMap();
        }

        count = selectedJobs.size();
        String[] jobNamesArray = new String[count];
        String[] jobOwnerArray = new String[count];
        String[] jobTypesArray = new String[count];

        int[][] jobStates = new int[
               NotifRule.s_jobCheckBoxCacheID.length][count];

        for (i = 0; i < selectedJobs.size(); i++)
        {
            String job = (String)selectedJobs.get(i);
            // Jobs are split from the right: the last part is the owner and the one before it the
            // type. Backup%|%|% gives name Backup%, type % and owner %.
            int sep = job.lastIndexOf("|");
            String jobNameType = job.substring(0, sep);
            String jobOwner = job.substring(sep + 1);

            sep = jobNameType.lastIndexOf("|");

            String jobName = jobNameType.substring(0, sep);
            String jobType = jobNameType.substring(sep + 1);

            jobNamesArray[i] = jobName;
            jobOwnerArray[i] = jobOwner;
            jobTypesArray[i] = jobType;

            HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(
                                           targetType +
                                           "|" +
                                           job);
            if (jobConfig == null)
            {
                jobConfig = new HashMap();
            }

            for (j = 0; j < NotifRule.s_jobCheckBoxCacheID.length; j++)
            {
                jobStates[j][i] = 0;
                String checkBoxValue =
                        (String)jobConfig.get(NotifRule.s_jobCheckBoxCacheID[j]);
                if ((checkBoxValue != null) &&
                    (checkBoxValue.equals("true")))
                {
                    jobStates[j][i] = 1;
                }
            }
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("wantTargetUp: " + wantTargetUp);
            m_log.debug("wantTargetDown: " + wantTargetDown);

            m_log.debug("wantTargetUnreachableStart: " + wantTargetUnreachableStart);
            m_log.debug("wantTargetUnreachableEnd: " + wantTargetUnreachableEnd);

            m_log.debug("wantTargetMetricErrorStart: " + wantTargetMetricErrorStart);
            m_log.debug("wantTargetMetricErrorEnd: " + wantTargetMetricErrorEnd);

            m_log.debug("wantTargetBlackoutStarted: " + wantTargetBlackoutStarted);
            m_log.debug("wantTargetBlackoutEnded: " + wantTargetBlackoutEnded);

            m_log.debug("succeedOnDown: " + succeedOnDown);
            m_log.debug("problemOnDown: " + problemOnDown);

            m_log.debug("ignoreRCA: " + ignoreRCA);

            m_log.debug("********");

            for (i = 0; i < targetNamesArray.length; i++)
            {
                for (j = 0; j < metricNamesArray.length; j++)
                {
                    m_log.debug(ruleName + "  " + ruleDesc + "  " +
                          targetType + "  " + targetNamesArray[i] + "  " +
                          metricNamesArray[j] +
                          " <<>> " + metricColumnsArray[j]);
                }
            }

            m_log.debug("********");
            int size = deviceNamesArray.length;

            for (i = 0; i < size; i++)
            {
                m_log.debug(deviceNamesArray[i] + " - " +
                          deviceTypesArray[i]);
            }

            m_log.debug("********");
            m_log.debug("indexesArray: " + indexesArray);
        }

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(
                                                    pageInfo.getServletContext(),
                                                    ConnectionService.class.getName()));
        SQLException ex = null;
        String errMsg = "";
        boolean transactionDone = false;
        ARRAY array = null;

        try
        {
            String query = "";

            conn = (OracleConnection)connSrv.getConnection(request);
            startTime = System.currentTimeMillis( ) ;

            // A new rule uses create_notification_rule. An edit uses update_notification_rule_priv
            // for privileged users and update_notification_rule otherwise. All three take the same
            // 45 parameters, bound identically below.
            if (createEditMode == 0)
            {
               query = "begin " +
		"     mgmt_preferences.create_notification_rule" +
 		"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
            }
            else
            {
               if (LoginUtil.isUserPrivileged(request))
               {
                 query = "begin "+
                   "mgmt_preferences.update_notification_rule_priv"+
                   "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
               }
               else
               {
               query = "begin " +
	            "     mgmt_preferences.update_notification_rule" +
        		"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
               }
            }

            if (m_log.isDebugEnabled())
            {
               m_log.debug("Query: " + query);
            }

            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, ruleName); // Rule name
            stmt.setString(2, ruleOwner); // Rule Owner
            stmt.setString(3, ruleDesc); // Rule desc
            stmt.setInt(4, publicRuleIntVal);  // is public
            stmt.setString(5, targetType); //target type

            // Targets
            ArrayDescriptor desc =
                    ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                     conn);
            ARRAY newArray = new ARRAY(desc, conn, targetNamesArray);
            stmt.setARRAY(6, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, targetTypesArray);
            stmt.setARRAY(7, newArray);
            /*
             * Target states.
             */
            stmt.setInt(8, wantTargetUp);
            stmt.setInt(9, wantTargetDown);
            stmt.setInt(10, wantTargetUnreachableStart);
            stmt.setInt(11, wantTargetUnreachableEnd);
            stmt.setInt(12, wantTargetMetricErrorStart);
            stmt.setInt(13, wantTargetMetricErrorEnd);
            stmt.setInt(14, wantTargetBlackoutStarted);
            stmt.setInt(15, wantTargetBlackoutEnded);

            stmt.setInt(16, ignoreRCA); // ignore RCA

            //Metrics and their notify state

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricNamesArray);
            stmt.setARRAY(17, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricColumnsArray);
            stmt.setARRAY(18, newArray);

            // for indexes
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, indexesArray);
            stmt.setARRAY(19, newArray);


            //Metric notify states
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            // The metric state rows are bound out of index order: parameters 20 to 24 take rows 2,
            // 0, 1, 5 and 6, and parameters 25 and 26 take rows 3 and 4, the rows the
            // Response/Status entry sets. Reordering s_metricCheckBoxCacheID or these calls
            // changes which state the procedure receives.
            newArray = new ARRAY(desc, conn, metricStates[2]);
            stmt.setARRAY(20, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[0]);
            stmt.setARRAY(21, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[1]);
            stmt.setARRAY(22, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[5]);
            stmt.setARRAY(23, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[6]);
            stmt.setARRAY(24, newArray);

            //status
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[3]);
            stmt.setARRAY(25, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[4]);
            stmt.setARRAY(26, newArray);

            //Policy specific
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyNamesArray);
            stmt.setARRAY(27, newArray);


            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            // Policy state rows 0 to 3 go to parameters 28 to 31 in order.
            newArray = new ARRAY(desc, conn, policyStates[0]);

            stmt.setARRAY(28, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyStates[1]);
            stmt.setARRAY(29, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyStates[2]);
            stmt.setARRAY(30, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyStates[3]);
            stmt.setARRAY(31, newArray);

            //Job specific
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            // Job names, owners and types go to parameters 32 to 34, then job state rows 0 to 4 to
            // parameters 35 to 39; parameter 40 is the email flag and 41 and 42 the device names
            // and types.
            newArray = new ARRAY(desc, conn, jobNamesArray);
            stmt.setARRAY(32, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobOwnerArray);
            stmt.setARRAY(33, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobTypesArray);
            stmt.setARRAY(34, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[0]);
            stmt.setARRAY(35, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[1]);
            stmt.setARRAY(36, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[2]);
            stmt.setARRAY(37, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[3]);
            stmt.setARRAY(38, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[4]);
            stmt.setARRAY(39, newArray);

            /*
             * Send email setting and devices
             */
            stmt.setInt(40, sendEmailIntVal);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, deviceNamesArray);
            stmt.setARRAY(41, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, deviceTypesArray);
            stmt.setARRAY(42, newArray);

            // Set the repeatNotification value

	          stmt.setInt(45, repeatIntVal);

            /*
             * Register outparams
             */
            stmt.registerOutParameter(43, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
            // Parameter 45, the repeat flag, is bound above. Parameter 43 returns a string array
            // that is joined into the devices message, and 44 returns the gateway flag.
            stmt.registerOutParameter(44, Types.INTEGER);
            stmt.execute();
	          // transactionDone is set only at the end of the block, so any SQLException before
	          // that point leads to forceTransactionRollback in finally.
	          conn.commit();
            /*
             * Process the outparams
             */
            array = stmt.getARRAY(43);

            isGatewaySetup = stmt.getInt(44);

            if (isGatewaySetup == 1)
            {
                retValues[0] = "true";
            }
            else
            {
                retValues[0] = "false";
            }

            // The names are joined by NotifRulesPref.convertStringArrayToString with a comma as
            // separator; a non-blank result adds the devices note below.
            String[] nonAvailDevices = (String[])array.getArray();
            String nonAvailDevicesStr =
                    NotifRulesPref.convertStringArrayToString(
                            nonAvailDevices, ",");

            retValues[2] = nonAvailDevicesStr;

            if (m_log.isDebugEnabled( ))
            {
                m_log.debug("isGatewaySetup: " + isGatewaySetup);
                m_log.debug( "nonAvailDevicesStr: " + nonAvailDevicesStr );

                m_log.debug( "retValues[0]: " + retValues[0] );
                m_log.debug( "retValues[2]: " + retValues[2] );
            }

            endTime = System.currentTimeMillis( ) ;
            transactionDone = true;
	}
        catch (SQLException e)
        {
            ex = e;
        }
        finally
        {
            if (!transactionDone)
            {
                JDBCUtil.forceTransactionRollback(conn);
            }

            JDBCUtil.close(conn, stmt);
        }
        /*
         * Handle the SQL exception here.
         */
        if (ex != null)
        {
            request.setAttribute("validationFailed", Boolean.TRUE);
            int errCode = ex.getErrorCode();

            // Error 20301 from the procedure is reported as a duplicate rule name. Any other error
            // shows its message and is logged.
            if (errCode == 20301)
            {
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("duplicate rule name");
                }

                request.setAttribute("duplicateRuleName", Boolean.TRUE);
            }
            else
            {
                // Set a generic exception error message
                request.setAttribute("internalError", ex.getMessage());
                m_log.error(ex.getMessage(), ex);
            }
        }

        // The messages are built even after a failure. handleEvent moves them to the session only
        // when validationFailed is not set to true.
        ResourceBundle nrb =
                NLSUtil.getBundle(NotifMsg.class.getName(),
                                                  request);
        String updateSucceededMsg = "";
        String updateMessage = "";

        if (createEditMode == 0)
        {
            updateMessage = nrb.getString("CREATE_SUCCEEDED_MSG");
            updateSucceededMsg = MessageFormat.format(nrb.getString(
                                           "CREATE_NOTIF_RULE_SUCCESS_MSG"),
                                 ruleName);
        }
        else
        {
            updateMessage = nrb.getString("UPDATE_SUCCEEDED_MSG");
            updateSucceededMsg = MessageFormat.format(nrb.getString(
                                           "UPDATE_NOTIF_RULE_SUCCESS_MSG"),
                                 ruleName);
        }

        // retValues[0] is false only when the call succeeded and reported no gateway. After a
        // failure it is null and no gateway note is added.
        if ("false".equals(retValues[0]) )
        {
            updateSucceededMsg = updateSucceededMsg + "\n" +
                                 nrb.getString("GATEWAY_NOT_SETUP_MSG");
        }
        if ((retValues[2] != null) && (retValues[2].trim().length() > 0))
        {
            Object[] devicesArgs = new Object[] {
                retValues[2]
            };

            String nonAvailMsg = nrb.getString("NON_AVAIL_DEVICES_MSG");
            updateSucceededMsg = updateSucceededMsg + "\n" +
                                 MessageFormat.format(nonAvailMsg, devicesArgs);
        }
        // Index 0 is the short status and index 1 the detailed message, with each note on its own
        // line.
        request.setAttribute("CREATE_UPDATE_RULE_MSG",
                             new String[] {
                             updateMessage, updateSucceededMsg
        });

        if (m_log.isDebugEnabled( ))
        {
            m_log.debug( "No.of milliseconds for executing query: " +
                    (endTime-startTime) ) ;
            m_log.debug( "done creating notification rule" );
	}
    }


   /**
    * Opens the shared target selector for the current type plus every composite type that contains
    * targets of it, and returns the forward to the selector URL, whose return address is the
    * General page. Composite targets are queried once per type and cached in
    * TYPE_COMPOSITE_TARGETS_MAP. Returns null when the session has no notifRuleCache.
    */
   private PageForward
   handleInitializeTargetSelection( HttpServletRequest request )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "CallingPageController.handleInitializeTargetSelection: IN" );

      ServletContext context = request.getSession().getServletContext();

      // get various data items all in one shot from Notif Rules Cache
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( context, request.getSession(), "notifRuleCache" );

      if ( cacheData == null )
         return null;

      String targetType  = (String)cacheData.get( "GENERAL_TYPE" );

      // get the composite targets
      HashMap typeCompositeTargetsMap = (HashMap)cacheData.get( "TYPE_COMPOSITE_TARGETS_MAP" );

      if ( typeCompositeTargetsMap == null )
      {
         typeCompositeTargetsMap = new HashMap();

         cacheData.put( "TYPE_COMPOSITE_TARGETS_MAP", typeCompositeTargetsMap );
      }

      ArrayList compositeTargets = (ArrayList)typeCompositeTargetsMap.get( targetType );

      if ( compositeTargets == null )
      {
         compositeTargets = new ArrayList();

         // The empty list is cached before the query runs, so the type is not queried again even
         // if the query fails part way; the list then holds the rows read so far.
         typeCompositeTargetsMap.put( targetType, compositeTargets );

         // find composite targets that contains the target

         // connection related items
         ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( context, ConnectionService.class.getName() );
         PreparedStatement stmt   = null;
         ResultSet         result = null;
         Connection        conn   = null;
         Exception         ex     = null;

         try
         {
            // Finds the distinct targets that contain a target of the given type through the
            // contains association whose scope type is a single blank.
            String sqlString = " SELECT DISTINCT ct.target_name, ct.target_type" +
                               "    FROM mgmt_target_assocs a," + 
                               "         mgmt_target_assoc_defs d," +
                               "         mgmt_targets ct," +
                               "         mgmt_targets mt" +
                               "   WHERE d.assoc_def_name = 'contains'" +
                               "     AND d.scope_target_type = ' '" +
                               "     AND a.assoc_guid = d.assoc_guid" +
                               "     AND ct.target_guid = a.source_target_guid" +
                               "     AND mt.target_guid = a.assoc_target_guid" +
                               "     AND mt.target_type = ? ";
   
            if ( m_log.isDebugEnabled() )
               m_log.debug( "Query: "+ sqlString );

            conn = (OracleConnection)connSrv.getConnection( request );
   
            stmt = conn.prepareStatement( sqlString );
            stmt.setString( 1, targetType );
            
            result = stmt.executeQuery();

            int tNameIndex = result.findColumn( "target_name" );
            int tTypeIndex = result.findColumn( "target_type" );

            while( result.next() )
            {
               String tName = result.getString( tNameIndex );
               String tType = result.getString( tTypeIndex );

               compositeTargets.add( (tName + "|" + tType) );
            }
         }
         catch ( SQLException e )
         {
            m_log.error( e.getMessage(), e );
            ex = e;
         }
         finally
         {
            JDBCUtil.close( conn, stmt, result );
         }
      }

      ArrayList compositeTypeList = new ArrayList();

      for (int i = 0; i < compositeTargets.size(); i++)
      {
         String   targetNameType  = (String)compositeTargets.get( i );
         int      sep             = targetNameType.indexOf( "|" );
         String   tType           = targetNameType.substring( sep + 1 );

         // Each composite type is listed once, and generic_service is left out.
         if ( compositeTypeList.contains( tType ) ||
              "generic_service".equals( tType ) )
            continue;

         compositeTypeList.add( tType );
      }

      // do we have "composite"? we should always support composite group
      if ( !compositeTypeList.contains( "composite" ) )
         compositeTypeList.add( "composite" );

      // do we have "generic_system"? we should always support generic_system group
      if ( !compositeTypeList.contains( "generic_system" ) )
         compositeTypeList.add( "generic_system" );

      // composite and generic_system are always offered. The array starts with the rule's type:
      // host with containers g1|group and s1|generic_service gives host, group, composite,
      // generic_system.
      String[] targetTypes = new String[1 + compositeTypeList.size()];
      targetTypes[0] = targetType;

      for (int i = 0; i < compositeTypeList.size(); i++)
      {
         targetTypes[i + 1] = (String)compositeTypeList.get( i );
      }

      TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean(); //pop up target selection page

      // Several targets may be picked, and the search bean is set to the rule's type with search
      // on load.
      targetselectionUIbean.setAllowOnlySingleSelection( false );
      targetselectionUIbean.setTargetTypes( targetTypes );
      targetselectionUIbean.setPreSelectOn( true );

      SearchParamBean searchBean = new SearchParamBean();
      searchBean.setTargetType( targetType );

      targetselectionUIbean.setSearchParamBean( searchBean );
      targetselectionUIbean.setSearchOnLoad( true );

      // we can bring the user to the General page after target(s) is selected.
      targetselectionUIbean.setReturnURL( "../../notif/ruleGeneral" );

      String strtargetselectionURL =
            TargetSelectionUtil.getTargetSelectionURL( request, targetselectionUIbean );

      // The URL is also set on the request, while the returned forward takes the user there.
      request.setAttribute( "targetselectionURL", strtargetselectionURL );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "CallingPageController.handleInitializeTargetSelection: OUT" );

      return new PageForward( strtargetselectionURL, true );
   }  


   //================================================================================
   private void
   handleProcessSelectedTargets( HttpServletRequest request,
                                 boolean            isWebtester )
   //
   // Do this in all cases:
   //   1. Append selected targets to added targets of the same type as the page's target type.  
   //   2. IF a new target is added, clear all metrics selections that may have been partially done for this type
   //================================================================================
   {
      // get various data items all in one shot from Notif Rules Cache
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( request.getSession().getServletContext(),
                                                               request.getSession(),
                                                               "notifRuleCache" );

      // Runs when the selector returns. Targets are only added here; removal is done by
      // removeTargets.
      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );

      if ( cacheData == null )
         return;

      // Picked targets are kept as name|type strings in TYPE_SELECTED_TARGETS_MAP under the rule's
      // type, even when their own type is a composite. getMetricsInfo and createNotificationRule
      // split the type back out.
      String targetType  = (String)cacheData.get( "GENERAL_TYPE" );

      // now we need to do two things:
      // - get all the selected targets from target selector and add into TYPE_SELECTED_TARGETS_MAP
      // - if at least one new target is added, then we need to clear TYPE_ALL_METRICS_MAP

      // get the selected targets
      HashMap typeSelectedTargetsMap = (HashMap)cacheData.get( "TYPE_SELECTED_TARGETS_MAP" );
      if ( typeSelectedTargetsMap == null )
      {
         typeSelectedTargetsMap = new HashMap();

         cacheData.put( "TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap );
      }

      ArrayList addedTargets = (ArrayList)typeSelectedTargetsMap.get( targetType );
      if ( addedTargets == null )
      {
         addedTargets = new ArrayList();

         typeSelectedTargetsMap.put( targetType, addedTargets );
      }

      // get the composite targets
      HashMap typeCompositeTargetsMap = (HashMap)cacheData.get( "TYPE_COMPOSITE_TARGETS_MAP" );

      if ( typeCompositeTargetsMap == null )
      {
         typeCompositeTargetsMap = new HashMap();

         cacheData.put( "TYPE_COMPOSITE_TARGETS_MAP", typeCompositeTargetsMap );
      }

      ArrayList compositeTargets = (ArrayList)typeCompositeTargetsMap.get( targetType );

      TargetSelectionUIBean targetSelectionuibean = null; //get the selected targets from target selector

      if ( isWebtester )
      {
         targetSelectionuibean = TargetSelectionUtil.processWebtesterRequest( request );
      }
      else
      {
         targetSelectionuibean = TargetSelectionUtil.getTargetSelectionUIBean( request );
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "targetSelectionuibean=" + targetSelectionuibean );

      boolean resetAllMetrics = false;

      if ( targetSelectionuibean != null )
      {
         ArrayList selectedTargets = targetSelectionuibean.getSelectedTargets();

         for ( int i = 0; i < selectedTargets.size(); i++ )
         {
            SelectedTarget selectedTarget = (SelectedTarget)selectedTargets.get( i );

            String tName = selectedTarget.getTargetName();
            String tType = selectedTarget.getTargetType();

            String targetNameType = tName + "|" + tType;

            if ( m_log.isDebugEnabled() )
               m_log.debug( "from target selector target=" + targetNameType );
  
            // Targets already in the list are skipped, so picking the same target twice changes
            // nothing and does not clear the metric list.
            if ( !addedTargets.contains( targetNameType ) )
            {
               // target not in the list yet. add it
               addedTargets.add( targetNameType );

               // we found at least one new target, lets clear all metrics
               resetAllMetrics = true;
            }
         }
      }

      // Any new target invalidates the type's cached metric list, because get_metrics_for_rule was
      // called with the earlier target names.
      if ( resetAllMetrics )
      {
         // get metric selections
         HashMap typeAllMetricsMap = (HashMap)cacheData.get( "TYPE_ALL_METRICS_MAP" );

         if ( typeAllMetricsMap != null )
         {
            // remove this type's entries
            typeAllMetricsMap.remove( targetType );
         }
      }
   }


   /**
    * Removes the checked General tab targets from the type's selected list, then clears
    * generalPageUI and the type's cached metric list so both are rebuilt for the remaining
    * targets. Fails with noTargetsSelected when nothing is checked.
    */
   private static void
   removeTargets( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from Notif Rules Cache
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               "notifRuleCache" );

      if ( cacheData == null )
         return;

      // we first need to process with the general page to update anything that maybe
      // changed.
      processGeneralPage( pageInfo );

      // the general page also put the UI data (targetWithSelection) to UI map: cacheData.generalPageUI
      HashMap generalPageUI = (HashMap)cacheData.get( "generalPageUI" );

      if ( generalPageUI == null )
      {
         generalPageUI = new HashMap();

         cacheData.put( "generalPageUI", generalPageUI );
      }

      ArrayList targetsWithSelection = (ArrayList)generalPageUI.get( "targetsWithSelection" );

      if ( targetsWithSelection == null || targetsWithSelection.size() == 0 )
      {
         // no selections
         request.setAttribute( "validationFailed", Boolean.TRUE );
         request.setAttribute( "noTargetsSelected", Boolean.TRUE );

         return;
      }

      String targetType  = (String)cacheData.get( "GENERAL_TYPE" );

      HashMap typeSelectedTargetsMap = (HashMap)cacheData.get( "TYPE_SELECTED_TARGETS_MAP" );

      if ( typeSelectedTargetsMap == null )
      {
         typeSelectedTargetsMap = new HashMap();

         cacheData.put( "TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap );
      }

      ArrayList selectedTargets = (ArrayList)typeSelectedTargetsMap.get( targetType );

      if ( selectedTargets == null )
      {
         selectedTargets = new ArrayList();

         typeSelectedTargetsMap.put( targetType, selectedTargets );
      }

      for ( int i = 0; i < targetsWithSelection.size(); i++ )
      {
         // remove from selected targets
         selectedTargets.remove( targetsWithSelection.get( i ) );
      }

      // remove for re-initialization in general page
      cacheData.remove( "generalPageUI" );

      // remove metric selections
      HashMap typeAllMetricsMap = (HashMap)cacheData.get( "TYPE_ALL_METRICS_MAP" );
   
      if ( typeAllMetricsMap != null )
         typeAllMetricsMap.remove( targetType );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   /**
    * A job string counts as a pattern when it ends with %. doAddJobPattern always stores patterns
    * with the owner %, so its entries always pass this test.
    */
   protected static boolean
   isJobPattern( String job )
   {
      return ( job.endsWith( "%" ) );
   }


   /**
    * Tracks the checked rows of the assign-rules table in ASSIGN_RULES_SELECTED_RULES of the
    * assign-rules cache, with the same add/remove rule as the rule editor's tables. Rows post
    * name|owner strings.
    */
   private static void
   processAssignRulesPage( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      if ( cacheData == null )
         return;

      // get rules that we selected to assign
      ArrayList selectedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_SELECTED_RULES" );

      if ( selectedRules == null )
      {
         selectedRules = new ArrayList();

         cacheData.put( "ASSIGN_RULES_SELECTED_RULES", selectedRules );
      }

      // get selections

      int length = 0;
      String lengthStr = request.getParameter( "assignRules:length" );

      if ( lengthStr != null && lengthStr.length() > 0 )
         length = Integer.parseInt( lengthStr );

      for (int i=0; i<length; i++)
      {
         String selected = request.getParameter( "assignRules:selected:" + i );
         String ruleNameOwner = request.getParameter( "assignRules:value:" + i );

         if ( selected != null && selected.trim().length() > 0 )
         {
            if ( !selectedRules.contains( ruleNameOwner ) )
               selectedRules.add( ruleNameOwner );
         }
         else
         {
            selectedRules.remove( ruleNameOwner );
         }
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   /**
    * Merges the posted checks, then adds the selected rules to ASSIGN_RULES_ASSIGNED_RULES or
    * removes them from it, and clears the selection. Nothing reaches the repository until
    * doAssignRules; nothing selected gives noRulesSelected.
    */
   private static void
   handleSubscribeRules( PageInfo pageInfo,
                         boolean  subscribe )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      // update the selections from the page first
      processAssignRulesPage( pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      if ( cacheData == null )
         return;

      NLSUtil.getBundle( NotifMsg.class.getName(), request );

      // get assigned rules
      ArrayList assignedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_ASSIGNED_RULES" );

      if ( assignedRules == null )
      {
         assignedRules = new ArrayList();

         cacheData.put( "ASSIGN_RULES_ASSIGNED_RULES", assignedRules );
      }

      int size = 0;

      // get rules that we selected to assign
      ArrayList selectedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_SELECTED_RULES" );
      if ( selectedRules != null )
         size = selectedRules.size();

      if ( size == 0 )
      {
         request.setAttribute( "validationFailed", Boolean.TRUE );
         request.setAttribute( "noRulesSelected", Boolean.TRUE );

         return;
      }

      for ( int i = 0; i < size; i++ )
      {
         String ruleNameOwner = (String)selectedRules.get( i );

         // add to or remove from assignedRules
         if ( subscribe )
         {
            if ( !assignedRules.contains( ruleNameOwner ) )
               assignedRules.add( ruleNameOwner );
         }
         else
         {
            assignedRules.remove( ruleNameOwner );
         }
      }

      // clear the selection once it has been applied to ASSIGN_RULES_ASSIGNED_RULES
      cacheData.remove( "ASSIGN_RULES_SELECTED_RULES" );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   /**
    * Sends the whole ASSIGN_RULES_ASSIGNED_RULES list for ASSIGN_RULES_TO_USER to
    * mgmt_preferences.subscribe_to_rules in one call. On success it leaves a done flag and a
    * formatted message in the admin user cache and clears the assign-rules cache. On failure it
    * sets validationFailed and internalError, which keeps handleEvent on the page.
    */
   private static void
   doAssignRules( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      // update the selections from the page first
      processAssignRulesPage( pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      if ( cacheData == null )
         return;

      String userName = (String)cacheData.get( "ASSIGN_RULES_TO_USER" );

      // get assigned rules
      ArrayList assignedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_ASSIGNED_RULES" );

      if ( assignedRules == null )
      {
         assignedRules = new ArrayList();

         cacheData.put( "ASSIGN_RULES_ASSIGNED_RULES", assignedRules );
      }

      int size = assignedRules.size();

      String[] ruleNames = new String[size];
      String[] ruleOwners = new String[size];

      for ( int i = 0; i < size; i++ )
      {
         String ruleNameOwner = (String)assignedRules.get( i );

         // Entries are split at the first bar: r1|owner1 gives name r1 and owner owner1, and any
         // later bar stays with the owner.
         int sep = ruleNameOwner.indexOf( "|" );

         ruleNames[i]   = ruleNameOwner.substring( 0, sep );
         ruleOwners[i]  = ruleNameOwner.substring( sep + 1 );
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "number of rules to subscribe: " + size );

      // --- LOGIC TO DO THE ASSIGNMENT -------------------------------------------------------------------

      OracleConnection        conn     = null;
      OracleCallableStatement stmt     = null;
      ConnectionService       connSrv  = (ConnectionService)ServiceUtil.getService( pageInfo.getServletContext(), ConnectionService.class.getName() );
      SQLException            ex       = null;
      String                  errMsg   = "";
      boolean                 transactionDone = false;
      ARRAY                   array    = null;
      long                    startTime= 0;
      long                    endTime  = 0;
      
      try
      {
         String query = "begin mgmt_preferences.subscribe_to_rules(?,?,?,?); end; ";

         conn = (OracleConnection)connSrv.getConnection( request );
         startTime =  System.currentTimeMillis() ;

         if ( m_log.isDebugEnabled() )
            m_log.debug( "Query: "+ query );

         // Prepare the statement
         stmt = (OracleCallableStatement)conn.prepareCall( query );
   
         // Clear any pending statements
         stmt.clearParameters();
   
         stmt.setString( 1, userName );

         ArrayDescriptor desc = ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY",conn );
         ARRAY newArray = new ARRAY( desc, conn, ruleNames );
   
         stmt.setARRAY( 2, newArray );

         desc = ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY",conn );
         newArray = new ARRAY( desc, conn, ruleOwners );
   
         stmt.setARRAY( 3, newArray );

         // register out parameter in callable statement
         stmt.registerOutParameter( 4, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY" );
   
         // execute the statement
         stmt.execute();
         // Committed before the output array is read; transactionDone is set at the end, so any
         // earlier SQLException leads to forceTransactionRollback.
         conn.commit();
   
         // Assuming it is executed successfully, get the out value
         // Output parameter starts from 1
         array = (ARRAY)stmt.getARRAY( 4 );
   
         // The returned names are only counted in the debug log.
         String[] nonAvailRules = (String[])array.getArray();
   
         if ( m_log.isDebugEnabled() )
            m_log.debug( "nonAvailRules.length= "+nonAvailRules.length );

         endTime =  System.currentTimeMillis() ;
         transactionDone = true; // Commit was sucessful
      }
      catch ( SQLException e )
      {
         ex = e;
      }
      finally
      {
         // If the transaction was committed, this will not perform the FORCE_ROLLBACK operation
         if ( !transactionDone )
            JDBCUtil.forceTransactionRollback( conn );

         JDBCUtil.close( conn, stmt );
      }

      // --- END LOGIC TO DO THE ASSIGNMENT ---------------------------------------------------------------

      if ( ex != null )
      {
         request.setAttribute( "validationFailed", Boolean.TRUE );
         request.setAttribute( "internalError", ex.getMessage() );
      }
      else
      {
          HttpSession session = request.getSession();
          ServletContext context = pageInfo.getServletContext();
          String userCacheName = UserData.getAdminUserCacheName();
          // The admin user cache is a Hashtable, unlike the HashMap rule caches. It is created if
          // missing and written back under the same name.
          Hashtable userCacheData = (Hashtable)NotifRule.getCachedObject( context, session, userCacheName );
          if (userCacheData == null)
              userCacheData = new Hashtable();

          ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );
          userCacheData.put ("done", "done");
          Object[] args = {userName};
          String sucMsg = nrb.getString("ASSIGN_RULES_SUCCEEDED");
          userCacheData.put ("sucMsg", MessageFormat.format (sucMsg, args));

          NotifRule.setCachedObject( context, session, userCacheName, userCacheData );
          // clear the assign-rules cache
          NotifRule.resetCachedObject( context, session, AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   /**
    * Echoes the picker's search fields back as request attributes and tracks the chosen key values
    * in keyValuesPageUI.keyValuesWithSelection. A single-select table posts one row index in
    * resultTable:selected, which replaces the whole selection; otherwise the multi-select rows are
    * merged with the usual add/remove rule.
    */
   private static void
   processSelectKeyValuesPage( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               "notifRuleCache" );

      if ( cacheData == null )
         return;

      // get the search name for display purpose
      // get actual searchName from the previous page, set as attribute

      for ( int i = 0; i < 5; i++ )
      {
         String searchName = request.getParameter( "searchName" + i );

         if ( m_log.isDebugEnabled() )
            m_log.debug( "searchName=" + searchName );

         if ( searchName == null )
            searchName = "";

         request.setAttribute( "searchName"+i, searchName );
      }

      String searchTargetName = request.getParameter( "searchTargetName" );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "searchTargetName=" + searchTargetName );

      if ( searchTargetName == null )
         searchTargetName = "";

      request.setAttribute( "searchTargetName", searchTargetName );

      // set selections
      HashMap keyValuesPageUI = (HashMap)cacheData.get( "keyValuesPageUI" );
   
      if ( keyValuesPageUI == null )
      {
         keyValuesPageUI = new HashMap();
   
         cacheData.put( "keyValuesPageUI", keyValuesPageUI );
      }
   
      ArrayList keyValuesWithSelection = (ArrayList)keyValuesPageUI.get( "keyValuesWithSelection" );
   
      if ( keyValuesWithSelection == null )
      {
         keyValuesWithSelection = new ArrayList();
   
         keyValuesPageUI.put( "keyValuesWithSelection", keyValuesWithSelection );
      }

      // A missing or non-numeric index leaves -1 and selects the multi-select path.
      int singleSelectIndex = -1;

      String singleSelect = request.getParameter( "resultTable:selected" );

      if ( singleSelect != null && singleSelect.length() > 0 )
      {
         try
         {
            singleSelectIndex = Integer.parseInt( singleSelect );
         }
         catch ( NumberFormatException ex )
         {
            singleSelectIndex = -1;
         }
      }

      if ( singleSelectIndex != -1 ) // means single select
      {
         String keyValue = request.getParameter( "resultTable:index:" + singleSelectIndex );

         if ( keyValue != null )
         {
            keyValuesWithSelection.clear();
            keyValuesWithSelection.add( keyValue );
         }
      }
      else
      {
         int length = 0;
         String lengthStr = request.getParameter( "resultTable:length" );

         if ( m_log.isDebugEnabled() )
            m_log.debug( "lengthStr=" + lengthStr );

         if ( lengthStr != null && lengthStr.length() > 0 )
            length = Integer.parseInt( lengthStr );

         // selectedOnPage covers rows showing the same key value. If rows 0 and 3 both hold v and
         // only row 0 is checked, row 3 does not remove v again.
         ArrayList selectedOnPage = new ArrayList();

         for ( int i = 0; i < length; i++ )
         {
            String selected = request.getParameter( "resultTable:selected:" + i );
            String keyValue = request.getParameter( "resultTable:index:" + i );

            if ( m_log.isDebugEnabled() )
            {
               m_log.debug( "selected=" + selected );
               m_log.debug( "keyValue=" + keyValue );
               m_log.debug( "keyValuesWithSelection=" + keyValuesWithSelection );
            }

            if ( selected != null && selected.trim().length() > 0 )
            {
               if ( !keyValuesWithSelection.contains( keyValue ) )
                  keyValuesWithSelection.add( keyValue );

               selectedOnPage.add( keyValue );
            }
            else
            {                  
               // only remove if the value was not selected earlier on this page
               if ( !selectedOnPage.contains( keyValue ) )
               {
                  keyValuesWithSelection.remove( keyValue );
               }
            }
         }
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   } 

  
  /**
   * Method to process select key values page
   * 
   * @param pageInfo page info
   */
  private static void doSelectKeyValues(
                        PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("pageInfo="+pageInfo);
    }
      
    HttpServletRequest request = pageInfo.getServletRequest();
        
    // STAGE1 - data passed in from session cache
    HashMap cacheData =  (HashMap) NotifRule.getCachedObject(
                                pageInfo.getServletContext(),
                                request.getSession(),
                               "notifRuleCache");
    
    // If session scoped cache data expired
    if (cacheData==null)
    {
      return;
    }
    
    // process the page
    processSelectKeyValuesPage(pageInfo);
    
    // STAGE2 - DATA PASSED BACK TO ORIGINAL PAGE via IPM
    HashMap keyValuesPageUI = 
              (HashMap) cacheData.get("keyValuesPageUI");

    if (keyValuesPageUI==null)
    {
      keyValuesPageUI = new HashMap();
      cacheData.put("keyValuesPageUI", keyValuesPageUI);
    }
   
    ArrayList keyValuesWithSelection = 
            (ArrayList) keyValuesPageUI.get("keyValuesWithSelection");

    // A missing selection list is sent back as empty, not as null.
    if (keyValuesWithSelection == null)
    {
      keyValuesWithSelection = new ArrayList();    
    }
 
    String metricNameColumn = 
        (String) keyValuesPageUI.get("metricNameColumn");

    // Without a metricNameColumn in keyValuesPageUI the method returns without setting
    // CallingPageURL and keeps the picker state.
    if (metricNameColumn == null)
    {
      return;
    }
    
    String returnUrl = (String) keyValuesPageUI.get("returnUrl");
    
    if (returnUrl == null)
    {
      returnUrl = "";
    }
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("metricNameColumn="+metricNameColumn);
      m_log.debug("keyValuesWithSelection="+keyValuesWithSelection);
      m_log.debug("returnUrl="+returnUrl);
    }

    // The calling page receives a map with metricNameColumn, keyValuesWithSelection and returnUrl
    // inside an InterPageMessage that MessageManager appends to its URL.
    HashMap dataPassedBack = new HashMap();
    dataPassedBack.put("metricNameColumn", metricNameColumn);
    dataPassedBack.put("keyValuesWithSelection", keyValuesWithSelection);
    dataPassedBack.put("returnUrl", returnUrl);

    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(dataPassedBack);
    
    MessageManager mm = MessageManager.getInstance(request);

    returnUrl = mm.appendToURL(returnUrl, ipm);
    
    // determine url for calling page
    ServletContext context = pageInfo.getServletContext();

    String consoleServletPath = 
        EMServletUtil.getConsoleServletPath(context) + "/";

    // The stored returnUrl is relative to the console servlet path.
    String url = URLUtil.getURL(consoleServletPath + returnUrl, null);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("url="+url);
    }
    
    request.setAttribute("CallingPageURL", url);
    
    // clean up data now that it has been passed back
    cacheData.remove("keyValuesPageUI");
  }


  /**
   * Method to cancel select values
   * 
   * @param pageInfo page info
   */
  private static void cancelSelectValues(
                        PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("pageInfo="+pageInfo);
    }
      
    // Only the picker state is dropped; nothing is sent back to the calling page.
    HttpServletRequest request = pageInfo.getServletRequest();
        
    // STAGE1 - data passed in from session cache
    HashMap cacheData =  (HashMap) NotifRule.getCachedObject(
                                pageInfo.getServletContext(),
                                request.getSession(),
                               "notifRuleCache");
    
    // in case cache has expired
    if (cacheData==null)
    {
      return;
    }
    
    // clean up data
    cacheData.remove("keyValuesPageUI");
  }

 
  /**
   * Method to validate key value input
   */
  protected static boolean validateKeyValueInput(HashMap cacheData,
                                                 String targetType,
                                                 String metricNameColumn,
                                                 String keyValuesField)
  {
    // % accepts any key value without looking at the metric.
    if ("%".equals(keyValuesField))
    {
      return true;
    }

    // Key column data for this metric must have been loaded by getMetricsInfo; handleAddMetrics
    // and editMetric do that before their pages open.
    HashMap keyColumnMap       = (HashMap) cacheData.get("METRIC_KEY_COLUMN_MAP");
    HashMap renderableKeyColumnMap = 
        (HashMap) cacheData.get("RENDERABLE_KEY_COLUMN_MAP");        
    
    String keyColumn = (String) keyColumnMap.get(targetType + "|"+ metricNameColumn);

    String[] keyCols = keyColumn.split(";");
    int numKeyPartColumns = keyCols.length;
    // With a single key column any text is accepted, including text with commas.
    if (numKeyPartColumns == 1)
    {
      return true;
    }

    // Some metrics may have key parts that are not rendered. So figure out only the key parts
    // that are rendered
    int hiddenKeyCount = 0;
    int sep = metricNameColumn.indexOf("|");
    String metricName = metricNameColumn.substring(0, sep);      
    for (int i = 0; i < numKeyPartColumns; i++)
    {
        Integer isRenderable =
          (Integer)renderableKeyColumnMap.get(targetType + "|" + metricName + "|" + keyCols[i]);
      // Only a hint of exactly 0 hides a column here; a missing hint counts as rendered.
      if (isRenderable!= null && isRenderable.intValue() == 0)
      {
        // This key part is not rendered
        hiddenKeyCount++;
      }
    }
    
    int renderableKeyColCount = numKeyPartColumns - hiddenKeyCount; 
    
    // Every comma-separated entry must have one part per rendered column. With key columns a;b;c
    // and b hidden, x;z passes and x;y;z fails. split with -1 keeps trailing empty parts, so x;
    // counts as two, and StringTokenizer skips empty entries, so x;z,,y;w checks two entries.
    StringTokenizer tokens = new StringTokenizer(keyValuesField, ",");
    while (tokens != null && tokens.hasMoreTokens())
    {
      String keyValue = tokens.nextToken();
      int numKeyValuePart = keyValue.split(";", -1).length;

      if (renderableKeyColCount != numKeyValuePart)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("keyColumn="+keyColumn);
          m_log.debug("keyValue="+keyValue);
          m_log.debug("numKeyPartColumns="+numKeyPartColumns);
          m_log.debug("numKeyValuePart="+numKeyValuePart);
          m_log.debug("renderableKeyColCount="+renderableKeyColCount);
        }
        return false;
      }
    }

    return true;
  }


}
