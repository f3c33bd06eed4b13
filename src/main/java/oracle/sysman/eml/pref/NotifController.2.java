package oracle.sysman.eml.pref;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.resources.NotifMsg;

import org.apache.log4j.Category;

public class NotifController extends PageHandler
   implements NotifRuleConstants
{
   private static final Category m_log = Category.getInstance(NotifController.class);
   //Handles the events of the notification rule pages.
   protected PageForward handleEvent(PageInfo pageInfo)
         throws ServletException, IOException
   {
      ServletContext context = pageInfo.getServletContext();
         String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
      HttpServletRequest request = pageInfo.getServletRequest();
      String fileName = pageInfo.getFileName();
      String event = request.getParameter("event");

      if (m_log.isDebugEnabled())
      {
         m_log.debug("fileName=" + fileName + "    event=" + event);
      }
      // The closing page has no events of its own and is handed straight to the superclass before
      // any event is examined.
      if (fileName.equals("notif/closingPage"))
      {
         return super.handleEvent(pageInfo);
      }
      else if (event != null && event.equals("Cancel"))
      {
         //Remove all Cached NotifRule data in sesstion:
         NotifRule.resetCachedObject(context,
                  request.getSession(), "notifRuleCache");

         String url = URLUtil.getURL(
            consoleServletPath + "pref/configNotifRules", null);
         return new PageForward(url, true);
      }
      else if (event != null && event.startsWith("switchTabTo"))
      {
         processCurrentPage(pageInfo);

         String newFileName = getNextPageName(pageInfo);
         if (m_log.isDebugEnabled())
         {
            m_log.debug("newFileName=" + newFileName);
         }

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
            String url = URLUtil.getURL(consoleServletPath + newFileName, null);
            return new PageForward(url, true);
         }
      }
      else if ("goto".equals(event) || "sort".equals(event))
      {
         keepUserSelection(pageInfo);
      }
      else if (event != null && event.equals("switchType"))
      {
         processGeneralPage(pageInfo);
         
         //Reset page ui data for next page:
         resetPageUIData(pageInfo);
      }
      else if ("selectAll".equals(event) || "selectIndividual".equals(event))
      {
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
         processAvailPage(pageInfo, true);
      }
      else if (event != null && event.equals("removeTargets"))
      {
         removeTargets(pageInfo);
      }
      else if (event != null && event.equals("addMetrics"))
      {
         // This and the branches below follow one pattern. They run the handler, and when it set
         // "validationFailed" to true they fall through so the superclass redisplays the current
         // page. Otherwise they reset page UI data and redirect.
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
         editMetric(pageInfo);

         //Always forward to updateMetrics page:
         String url = URLUtil.getURL(consoleServletPath + "notif/updateMetrics", null);
         return new PageForward(url, true);
      }
      else if (event != null && event.equals("doUpdateMetrics"))
      {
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
         removePolicies(pageInfo);
      }
      else if (event != null && event.equals("editPolicy"))
      {
         editPolicy(pageInfo);

         //Always forward to updatePolicies page:
         String url = URLUtil.getURL(consoleServletPath + "notif/updatePolicies", null);
         return new PageForward(url, true);
      }
      else if (event != null && event.equals("doUpdatePolicies"))
      {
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
         processAddJobsPage(pageInfo, true);
      }
      else if (event != null && event.equals("doAddJobs"))
      {
         processAddJobsPage(pageInfo);
         doAddJobs(pageInfo);

         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            //Reset page ui data for next page:
            resetPageUIData(pageInfo);

            // Both the cache and the request attribute record the "specific" choice. The request
            // copy serves this response and the cached copy serves later requests.
            String url = URLUtil.getURL(consoleServletPath + "notif/ruleJobs", null);

            //Save the selection into cache for later reference:
            NotifRule.setCachedObject(context, request.getSession(),
               "addJobsChoice", "specific", 1L);
            request.setAttribute("addJobsChoice", "specific");

            return new PageForward(url, true);
         }
      }
      else if (event != null && event.equals("doAddJobPattern"))
      {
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
         String newPageName = editJob(pageInfo);

         String url = URLUtil.getURL(consoleServletPath + newPageName, null);
         return new PageForward(url, true);
      }
      else if (event != null && event.equals("doUpdateJobs"))
      {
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
         // The return on success leaves the jobsToUpdate code below reachable only after
         // validation has failed.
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
         HashMap addJobPatternPageUI = (HashMap)cacheData.get(
            "addJobPatternPageUI");
         // The pattern page UI entry is removed from the cache as it is read, so it is used only
         // once.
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
         // OK saves the current page, validates the whole rule, and only then creates it. Each
         // step can set validationFailed, and the check is repeated after creation because
         // creation can fail on its own.
         processCurrentPage(pageInfo);

         validateRuleData(pageInfo);
         Boolean failed = (Boolean)request.getAttribute("validationFailed");
         if (failed != null && failed.booleanValue()){}
         else
         {
            createNotificationRule(pageInfo);
            failed = (Boolean)request.getAttribute("validationFailed");
            if (failed != null && failed.booleanValue()){}
            else
            {
               //Remove all Cached NotifRule data in sesstion:
               NotifRule.resetCachedObject(context,
                  request.getSession(), "notifRuleCache");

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
            processAddMetricsPage(pageInfo);
         }
         else if ("notif/updateMetrics".equals(fileName))
         {
            processUpdateMetricsPage(pageInfo);
         }

         String lovUrl = request.getParameter("lovUrl");
         if (m_log.isDebugEnabled())
         {
            m_log.debug("lovUrl=" + lovUrl);
         }

         // The LOV URL comes straight from a request parameter, so it is forwarded only when
         // isLocalUrl accepts it. A null or rejected value falls through to the superclass
         // handler.
         if (lovUrl != null && isLocalUrl(lovUrl, request))
         {
            return new PageForward(lovUrl, true);
         }
      }
      else if (fileName.equals("notif/selectKeyValues"))
      {
         if (event != null && event.equals("search"))
         {
            // The key-value search page has exactly five search fields, searchName0 to
            // searchName4. A missing field is stored as "" so the page never sees null.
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
            // Dropping the cached page UI makes the search results replace the earlier selection
            // state.
            cacheData.remove("keyValuesPageUI");
         }
         else if ("selectValues".equals(event))
         {
            doSelectKeyValues(pageInfo);
            return new PageForward("notif/closingPage");
         }
         else if ("cancelSelect".equals(event))
         {
            cancelSelectValues(pageInfo);
            return new PageForward("notif/closingPage");
         }
         else if ("selectWebTest".equals(event))
         {
            doSelectKeyValues(pageInfo);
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
            // A missing "returnUrl" parameter is concatenated as the text "null".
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
         handleProcessSelectedTargets(request, true);
      }
      else if ("initializeTargetSelection".equals(event))
      {
         return handleInitializeTargetSelection(request);
      }
      else if ("processSelectedTargets".equals(event))
      {
          handleProcessSelectedTargets(request, false);
      }
      else if ("subscribeRules".equals(event))
      {
      	 handleSubscribeRules(pageInfo, true);
      }
      else if ("unsubscribeRules".equals(event))
      {
      	 handleSubscribeRules(pageInfo, false);
      }
      else if ("cancelAssignRules".equals(event))
      {
         NotifRule.resetCachedObject(context,
            request.getSession(), AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME);

         String url = URLUtil.getURL(consoleServletPath + "admin/rep/userAdmin", null);
         return new PageForward(url, true);
      }
      else if ("doAssignRules".equals(event))
      {
         doAssignRules(pageInfo);
         // In this branch only a missing flag counts as success. A flag set to false still stays
         // on the page, unlike the other branches.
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

   public Map filterPageProperties(String fileName, Map pageProperties)
      throws IllegalArgumentException
   {
      // Only the key-values page gets extra handling. Each incoming property is copied over the
      // filtered result only when it is non-empty, so empty values never overwrite what the
      // superclass produced.
      if (fileName.equals("notif/selectKeyValues"))
      {
         Map newProps = super.filterPageProperties(fileName, pageProperties);

         String targetName       = (String)pageProperties.get("target");
         String targetType       = (String)pageProperties.get("type");
         String metricName       = (String)pageProperties.get("metric");
         String metricCol        = (String)pageProperties.get("metricColumn");
         String returnUrl  = (String)pageProperties.get("returnUrl");
         String singleSelection  = (String)pageProperties.get("singleSelection");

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
      // The breadcrumb is preferences, then the caller page, then the current page. The request
      // attribute read for each page must already be set, or the cast object is null and the title
      // call throws.
      String fileName = pageInfo.getFileName();
      HttpServletRequest request = pageInfo.getServletRequest();
      // The bundle result is not used here.
      NLSUtil.getBundle(NotifMsg.class.getName(),
         request);

      Vector vect = new Vector();

      String BASE_URI = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
      SelectionLink prefLink = new SelectionLink(BASE_URI + "/pref/userPreferences");
      vect.addElement(prefLink);

      String callerPageTitle = null;
      String callerPageName  = null;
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
         // The assign-rules page belongs to setup, not preferences, so the preferences link is
         // discarded.
         vect = new Vector(); //Erase the selection link inited above
         SelectionLink setupLink = new SelectionLink("setup");
         vect.addElement(setupLink);
         ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
         callerPageTitle = arb.getString("USER_ADMIN_TITLE");
         callerPageName = "admin/rep/userAdmin";
      }

      // Pages that are not listed above get only the base link.
      if (callerPageTitle != null)
      {
         ServletContext context = pageInfo.getServletContext();
         String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";

         Link tmpLink = new Link();
         tmpLink.setName("notifRule");
         tmpLink.setText(callerPageTitle);
         tmpLink.setDestination(URLUtil.getURL(consoleServletPath + callerPageName, null));
         vect.addElement(tmpLink);

         tmpLink = new Link();
         // The last crumb uses the file name for both its name and its text, and has no
         // destination, so it is not clickable.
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
      // Accepts a relative path or an absolute http/https URL whose host equals this request's
      // server name, and rejects everything else. Leading "//", "/\" and "\" are treated as
      // network-path references that name another host, so they fail before any parsing.
      String u = url.trim();
      if (u.startsWith("//") || u.startsWith("/\\") || u.startsWith("\\"))
      {
         return false;
      }
      // With no colon there is no scheme, so the value can only be a relative reference on this
      // server.
      int colon = u.indexOf(':');
      if (colon < 0)
      {
         return true;
      }
      // Finds where a scheme could end: the first '/', '?' or '#'. A colon after that point
      // belongs to the path, query or fragment, e.g. "a/b:c" has colon 3 and end 1, so it is
      // relative.
      int end = u.length();
      int[] marks = { u.indexOf('/'), u.indexOf('?'), u.indexOf('#') };
      for (int i = 0; i < marks.length; i++)
      {
         if (marks[i] >= 0 && marks[i] < end)
         {
            end = marks[i];
         }
      }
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

   /**
    * Dispatches to the saver for the tab currently shown. Unknown pages are ignored, so nothing is
    * saved for them.
    */
   private static void processCurrentPage(PageInfo pageInfo)
   {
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

}
