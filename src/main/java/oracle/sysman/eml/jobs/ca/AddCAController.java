/*
 * Drives the page where a user picks how to add a corrective action to a monitoring setting, first
 * listing the choices and then forwarding to the page that carries out the chosen one. Both
 * prepareData and handleEvent read one session cache entry, named by the msCacheName request
 * parameter, holding "policy", "policyConfig", "caSeverity" and optionally "caMonitoringSettings".
 * handleEvent writes "caMap" or "correctiveAction" into that entry for the next page. The page to
 * return to comes from an inter-page message read off the request. getMSBean resolves the
 * monitoring settings from the cache, or else from a target or template model chosen by ctxType.
 */
package oracle.sysman.eml.jobs.ca;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.TargetSettings;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.servlet.ServletUtil;

public class AddCAController extends PageHandler {

  /**
   * Carries the listed keys from the incoming properties into the filtered map. Later steps depend
   * on them: getMSBean reads target, type, templateName, templateTargetType and mode from them,
   * and handleEvent copies the whole map into forwarded URLs.
   */
  public Map filterPageProperties(String path, Map p) throws IllegalArgumentException {
    Map newProperties = super.filterPageProperties(path, p);
    Object keepProps[] = {
      "type", "target", "templateName", "templateTargetType", "mode", "ctxType", "caListType",
      "msCacheName", "metric", "metricColumn", "ipMsgID"
    };
    keepSpecificPageProperties(p, newProperties, keepProps, false);
    return newProperties;
  }

  /**
   * The instruction text takes a scope word chosen by ctxType. Any ctxType other than msTargetCA
   * or msTemplateCA leaves the MessageFormat argument null. Besides returning the title, it stores
   * "header" and "instructions" as request attributes, so getNavigatorPath sets them as well.
   */
  protected String getPageHeader(PageInfo pageInfo) {
    ResourceBundle jobsRB =
      NLSUtil.getBundle(
        JobsResource.class.getName(), ((HttpServletRequest) pageInfo.getServletRequest()));
    String title = jobsRB.getString("ADD_CA_TITLE");
    String ctxType = (String) JobUtil.getProperty(pageInfo, "ctxType");
    String targetTemplate = null;
    if ("msTargetCA".equals(ctxType)) {
      targetTemplate = jobsRB.getString("CA_SCOPE_TARGET");
    } else if ("msTemplateCA".equals(ctxType)) {
      targetTemplate = jobsRB.getString("CA_SCOPE_TEMPLATE");
    }
    String instruction = MessageFormat.format(jobsRB.getString("ADD_CA_INSTR"), targetTemplate);
    HttpServletRequest request = (HttpServletRequest) pageInfo.getServletRequest();
    request.setAttribute("header", title);
    request.setAttribute("instructions", instruction);
    return title;
  }

  /**
   * Instead of returning a path, it saves a breadcrumb Link to the current request URL in the
   * session under "jobBreadCrumb", titled by getPageHeader. It always returns null.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo) {
    HttpServletRequest request = (HttpServletRequest) pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String title = getPageHeader(pageInfo);
    String page = pageInfo.getPath();
    String url = request.getRequestURL().toString();
    Link jobLink = new Link();
    jobLink.setName(page);
    jobLink.setText(title);
    jobLink.setDestination(url);
    session.setAttribute("jobBreadCrumb", jobLink);
    return null;
  }

  /**
   * Only the "cancel" and "Continue" events produce a forward; any other event returns null.
   * getMSBean is called before the event is checked, so the settings are resolved even on cancel.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = (HttpServletRequest) pageInfo.getServletRequest();
    Map prop = pageInfo.getProperties();
    HttpSession session = request.getSession();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(
        context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = (String) request.getParameter("msCacheName");
    // The cache entry is read without a null check, so it must already exist under msCacheName.
    HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);
    MonitoringSettings ms = getMSBean(context, request, prop);
    Policy policy = (Policy) cacheMap.get("policy");
    PolicyConfig policyConfig = (PolicyConfig) cacheMap.get("policyConfig");
    String event = (String) request.getParameter("event");
    PageForward pageForward = null;
    if ("cancel".equals(event)) {
      // Cancel goes back to the URL carried in the inter-page message, which is null if no String
      // body was sent.
      String returnURL = getReturnURL(request);
      pageForward = new PageForward(returnURL, true);
    } else if ("Continue".equals(event)) {
      String choice = request.getParameter("caChoice");
      if ("SAME_AS_WARNING".equals(choice)) {
        CorrectiveAction ca = policyConfig.getWarnCA();
        // Copying the other severity's action skips the shared forward handling and returns
        // straight to the calling page.
        return pageForward = returnWithSameAs(request, cacheMap, ca);
      } else if ("SAME_AS_CRITICAL".equals(choice)) {
        CorrectiveAction ca = policyConfig.getCritCA();
        return pageForward = returnWithSameAs(request, cacheMap, ca);
      } else if ("REUSE_ACTION".equals(choice)) {
        // Builds the pool of actions offered for reuse. Existing actions are keyed by name, and
        // only those with a reference count above zero are kept. Created and modified actions are
        // then merged in, later maps replacing earlier entries with the same key. For example, if
        // key "X" is in both ms.getCreatedCAs() and policyConfig.getModifiedCAs(), the
        // policyConfig modified one is kept.
        HashMap caMap = new HashMap();
        CorrectiveAction ca;
        for (Iterator iterator = ms.getCorrectiveActionMap().keySet().iterator();
             iterator.hasNext(); ) {
          String jobid = (String) iterator.next();
          ca = (CorrectiveAction) ms.getCorrectiveActionMap().get(jobid);
          if (ca.getCaReferenceCount() <= 0) {
            continue;
          }
          caMap.put(ca.getName(), ca);
        }
        caMap.putAll(ms.getCreatedCAs());
        caMap.putAll(policy.getCreatedCAs());
        caMap.putAll(policyConfig.getCreatedCAs());
        caMap.putAll(ms.getModifiedCAs());
        caMap.putAll(policy.getModifiedCAs());
        caMap.putAll(policyConfig.getModifiedCAs());
        // The list page reads the pool from the same cache entry under "caMap".
        cacheMap.put("caMap", caMap);
        String caListPage = "jobs/ca/caList";
        caListPage = ServletUtil.getServletContextPath(request, caListPage);
        // Writing caListType into the page properties puts it on the forwarded URL, and
        // filterPageProperties keeps it on the list page.
        prop.put("caListType", "reuseAction");
        caListPage = URLUtil.getURL(caListPage, prop, null);
        pageForward = new PageForward(caListPage, true);
      } else if ("FROM_LIBRARY".equals(choice)) {
        String caListPage = "jobs/ca/caList";
        caListPage = ServletUtil.getServletContextPath(request, caListPage);
        prop.put("caListType", "fromLibrary");
        caListPage = URLUtil.getURL(caListPage, prop, null);
        pageForward = new PageForward(caListPage, true);
      } else if ("AGENT_RESPONSE_ACTION".equals(choice)) {
        String responseActionPage = "jobs/ca/agentSideResponseAction";
        responseActionPage = ServletUtil.getServletContextPath(request, responseActionPage);
        String displacedCA = null;
        // A critical action takes precedence: with both set, displacedCA is "critical". With
        // neither set it stays null.
        if (policyConfig.getCritCA() != null) {
          displacedCA = "critical";
        } else if (policyConfig.getWarnCA() != null) {
          displacedCA = "warning";
        }
        prop.put("displacedCA", displacedCA);
        responseActionPage = URLUtil.getURL(responseActionPage, prop, null);
        pageForward = new PageForward(responseActionPage, true);
      } else {
        // The remaining choices are "multitask" or an internal job type value from the option
        // list. For a single job type, the type itself goes out as jobType so the create page
        // opens that job type.
        boolean multitask = choice.equals("multitask");
        String newPage = JobUtil.getCreateURI(multitask, true);
        newPage = ServletUtil.getServletContextPath(request, newPage);
        prop.put("event", "createNew");
        if (!multitask) {
          prop.put("jobType", choice);
        }
        newPage = URLUtil.getURL(newPage, prop, null);
        pageForward = new PageForward(newPage, true);
      }
    }
    return pageForward;
  }

  /**
   * Tells the return page, through a JobMessage in an inter-page message, to save an edited job
   * with the copied action's type and name. It also appends createJobCompletedEvent. The cache
   * gets a clone under "correctiveAction", not the instance held by policyConfig.
   */
  private PageForward returnWithSameAs(
    HttpServletRequest request, HashMap cacheMap, CorrectiveAction ca) {
    String returnURL = getReturnURL(request);
    JobMessage jobMessage = new JobMessage();
    jobMessage.setEvent("saveToMonitoringSettings");
    jobMessage.setAction("editJob");
    jobMessage.setJobType(ca.getJobType());
    jobMessage.setJobName(ca.getName());
    HttpSession session = request.getSession();
    MessageManager mm = MessageManager.getInstance(session);
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(jobMessage);
    returnURL = mm.appendToURL(returnURL, ipm);
    returnURL = URLUtil.appendEvent(returnURL, "createJobCompletedEvent");
    cacheMap.put("correctiveAction", ca.clone());
    return new PageForward(returnURL, true);
  }

  /**
   * Returns null when no message is present or its body is not a String.
   */
  private String getReturnURL(HttpServletRequest request) {
    String returnURL = null;
    InterPageMessage ipm = MessageManager.consumeMessage(request);
    if (ipm != null) {
      Object body = ipm.getBody();
      if (body instanceof String) {
        returnURL = (String) body;
      }
    }
    return returnURL;
  }

  /**
   * The option list must be a request attribute before the superclass renders the page.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = (HttpServletRequest) pageInfo.getServletRequest();
    Map prop = pageInfo.getProperties();
    request.setAttribute("optionList", getOptionList(context, request, prop));
    Help.setHelpTopic(request, "corr_cs_add_corr_actions");
    return super.prepareData(pageInfo);
  }

  /**
   * Options come in a fixed order: a same-as entry for the other severity, job types sorted by
   * their localized labels, then multitask, reuse and library, and last the agent response action
   * when allowed. The capacity of size plus 5 covers all the extras. The two same-as entries
   * exclude each other because caSeverity cannot be both "critical" and "warning", which leaves at
   * most five.
   */
  private ArrayList getOptionList(
    ServletContext context, HttpServletRequest request, Map prop) {
    HttpSession session = request.getSession();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(
        context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = (String) request.getParameter("msCacheName");
    HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);
    MonitoringSettings msBean = getMSBean(context, request, prop);
    ArrayList jobTypes = msBean.getJobTypeList();
    Policy policy = (Policy) cacheMap.get("policy");
    PolicyConfig policyConfig = (PolicyConfig) cacheMap.get("policyConfig");
    CorrectiveAction critCA = policyConfig.getCritCA();
    CorrectiveAction warnCA = policyConfig.getWarnCA();
    String severity = (String) cacheMap.get("caSeverity");
    String ctxType = (String) request.getParameter("ctxType");
    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ArrayList optionList = new ArrayList(jobTypes.size() + 5);
    // caSeverity must be present in the cache, since equals is called on it directly.
    if (severity.equals("critical") && warnCA != null) {
      HashMap map = new HashMap(2);
      map.put("text", mntrRB.getString("SAME_AS_WARNING"));
      map.put("value", "SAME_AS_WARNING");
      optionList.add(map);
    }
    if (severity.equals("warning") && critCA != null) {
      HashMap map = new HashMap(2);
      map.put("text", mntrRB.getString("SAME_AS_CRITICAL"));
      map.put("value", "SAME_AS_CRITICAL");
      optionList.add(map);
    }
    // Labels and their option maps are built in step, so each map is passed to localizedSort
    // alongside its label and ordered by the client locale. The sort is skipped when there are no
    // job types.
    List localizedNames = new ArrayList();
    List maps = new ArrayList();
    for (int i = 0; i < jobTypes.size(); i++) {
      String internalType = (String) jobTypes.get(i);
      String displayType = JobUIUtil.getLocalizedJobTypeLabel(request, internalType);
      HashMap map = new HashMap(2);
      map.put("text", displayType);
      map.put("value", internalType);
      localizedNames.add(displayType);
      maps.add(map);
    }
    Object keys[] = localizedNames.toArray();
    Object values[] = maps.toArray();
    if (keys.length > 0) {
      Locale locale = NLSUtil.getClientLocale(request);
      JobUtil.localizedSort(keys, values, locale);
    }
    for (int i = 0; i < values.length; i++) {
      optionList.add(values[i]);
    }
    HashMap map = new HashMap(2);
    map.put("text", jobsRB.getString("MULTI_TASK_JOB_TYPE"));
    map.put("value", "multitask");
    optionList.add(map);
    HashMap map1 = new HashMap(2);
    map1.put("text", mntrRB.getString("REUSE_ACTION"));
    map1.put("value", "REUSE_ACTION");
    optionList.add(map1);
    HashMap map2 = new HashMap(2);
    map2.put("text", mntrRB.getString("FROM_LIBRARY"));
    map2.put("value", "FROM_LIBRARY");
    optionList.add(map2);
    // Because && binds tighter than ||, the last group means (hasPush is 0 and the context is
    // msTargetCA) or the context is msTemplateCA. A template context therefore does not depend on
    // hasPush, while a target context does. The first three conditions apply in both cases.
    if (policy.getPolicyType() == 1
        && policy.getIsRepository() == 0
        && LoginUtil.isUserPrivileged(request)
        && (policy.getHasPush() == 0
            && "msTargetCA".equals(ctxType) || "msTemplateCA".equals(ctxType))) {
      HashMap map3 = new HashMap(2);
      map3.put("text", mntrRB.getString("AGENT_RESPONSE_ACTION"));
      map3.put("value", "AGENT_RESPONSE_ACTION");
      optionList.add(map3);
    }
    // Marks OSCommand as the default selected creatable job type for the page.
    request.setAttribute("creatableJobSelected", "OSCommand");
    return optionList;
  }

  /**
   * A settings bean already cached under "caMonitoringSettings" wins. Otherwise the bean comes
   * from the cached target or template model, keyed by the page properties. An unknown ctxType
   * yields null.
   */
  private MonitoringSettings getMSBean(
    ServletContext context, HttpServletRequest request, Map prop) {
    String ctxType = (String) request.getParameter("ctxType");
    String cacheName = (String) request.getParameter("msCacheName");
    HttpSession session = request.getSession();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(
        context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);
    MonitoringSettings msbean = (MonitoringSettings) cacheMap.get("caMonitoringSettings");
    if (msbean != null) {
      return msbean;
    } else if ("msTargetCA".equals(ctxType)) {
      String targetName = (String) prop.get("target");
      String targetType = (String) prop.get("type");
      TargetSettings targetSettings =
        MonitoringSettingsUtil.getCachedTargetModelBean(
          context, request, targetName, targetType);
      return targetSettings.getMonitoringSettings();
    } else if ("msTemplateCA".equals(ctxType)) {
      String templateName = (String) prop.get("templateName");
      String templateTargetType = (String) prop.get("templateTargetType");
      String mode = (String) prop.get("mode");
      Template template =
        MonitoringSettingsUtil.getCachedTemplateModelBean(
          context, request, templateName, templateTargetType, mode);
      return template.getMonitoringSettings();
    } else {
      return null;
    }
  }
}
