/*
 * Builds the breadcrumb navigation paths for job, corrective-action and job-result pages.
 * getNavigatorPath picks a branch by the requested link's name and fills a Vector through the
 * static helpers. Some branches then append crumbs stored in the session under "jobBreadCrumb" and
 * "taskBreadCrumb". For result, step-log and notification pages, a shared tail adds ancestor links
 * built by addLink and then a final text-only crumb. The Vector is always copied into the returned
 * array, even after an error, so a partial path can be shown. Corrective-action branches follow
 * the ctxType request parameter, and the settings variants read parent link data from a session
 * cache named by the msCacheName parameter.
 */
package oracle.sysman.eml.jobs;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.metrics.MetricLinkFactory;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class JobLinkFactory extends BaseLinkFactory
{
  private static final Category m_log = Category.getInstance(JobLinkFactory.class);

  public JobLinkFactory() 
  {
    // Every link name that getNavigatorPath branches on begins with this "jobs" prefix.
    setName("jobs");
  }
  /**
   * Returns the crumbs in display order, root first. A name that matches no branch adds nothing,
   * and faintParent stays null, so the result is an empty array rather than null.
   */
  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
  {
    // A missing attribute is treated like FALSE. Extra links are suppressed only when the
    // attribute is exactly Boolean.TRUE.
    Boolean showSubtabs = (Boolean)context.getAttribute("em.jobs.ui.showJobSubtab");
    // extra jobs table link is shown only when the job subtabs are not
    boolean showExtraLinks = !Boolean.TRUE.equals(showSubtabs);

    String linkName = link.getName();
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

    Link[] path          = null;
    Vector vect          = new Vector();

    try
    {
      // Only the results, step-log and notification branches assign these. A non-null faintParent
      // later triggers the shared tail that adds ancestor crumbs and the final display crumb.
      String faintParent  = null;
      String faintGParent = null;
      String faintGGParent= null;
      String displayName  = null;
      String resourceStr  = null;
      String replStr      = null;

      // The jobs table has two trails: one for the corrective-action library (ctxType=userCA) and
      // one for ordinary jobs.
      if (linkName.equals("jobs/jobsTable")) {
        String ctxType = request.getParameter("ctxType");
        if ("userCA".equals(ctxType)) {
            addCALibraryLinks(vect, context, request);
        } else {
            addJobLinks(vect);
        }
      }
      else if (linkName.equals("jobs/main/general") ||
               linkName.equals("jobs/main/parameters") ||
               linkName.equals("jobs/main/credentials") ||
               linkName.equals("jobs/main/schedule") ||
               linkName.equals("jobs/main/access") )
      {
        addJobLinks(vect);
      }
      else if (linkName.equals("jobs/mt/general") ||
               linkName.equals("jobs/mt/tasks") ||
               linkName.equals("jobs/mt/schedule") ||
               linkName.equals("jobs/mt/access") )
      {
        addJobLinks(vect);
      }
      else if (linkName.equals(JobsPageNames.JOBS_MT_TASK_GENERAL_PAGE) ||
               linkName.equals(JobsPageNames.JOBS_MT_TASK_PARAMETERS_PAGE) ||
               linkName.equals(JobsPageNames.JOBS_MT_TASK_CREDENTIALS_PAGE) ||
               linkName.equals(JobsPageNames.JOBS_CREATE_SEL_TASK_TYPE) )
      {
        // Task pages stack the job crumb and then the task crumb under the job links. The task
        // crumb is copied with only its name and text, so the added crumb has no destination.
        addJobLinks(vect);
        Link jobLink = (Link)request.getSession().getAttribute("jobBreadCrumb");
        if(jobLink != null){
          vect.add(jobLink);
        }
        Link taskLink = (Link)request.getSession().getAttribute("taskBreadCrumb");
        if(taskLink != null){
          Link addLink = new Link();
          addLink.setName(taskLink.getName());
          addLink.setText(taskLink.getText());
          vect.add(addLink);
        }
      }
      else if (linkName.equals(JobsPageNames.JOBS_CA_GENERAL_PAGE) ||
               linkName.equals(JobsPageNames.JOBS_CA_PARAMETERS_PAGE) ||
               linkName.equals(JobsPageNames.JOBS_CA_CREDENTIALS_PAGE) ||
               linkName.equals(JobsPageNames.JOBS_MT_CA_GENERAL_PAGE) ||
               linkName.equals(JobsPageNames.JOBS_MT_CA_TASKS_PAGE) ) {
          // The breadcrumb root depends on the ctxType request parameter; see
          // addCorrectiveActionLinks.
          addCorrectiveActionLinks(vect, context, request, link);
      }
      else if (linkName.equals(JobsPageNames.JOBS_MT_CA_TASK_GENERAL_PAGE) ||
          linkName.equals(JobsPageNames.JOBS_MT_CA_TASK_PARAMETERS_PAGE) ||
          linkName.equals(JobsPageNames.JOBS_MT_CA_TASK_CREDENTIALS_PAGE) ||
          linkName.equals(JobsPageNames.JOBS_CREATE_MT_CA_SEL_TASK_TYPE) )
      {
        addCorrectiveActionLinks(vect, context, request, link);
        Link taskLink = (Link)request.getSession().getAttribute("taskBreadCrumb");
        if(taskLink != null){
            Link addLink = new Link();
            addLink.setName(taskLink.getName());
            addLink.setText(taskLink.getText());
            vect.add(addLink);
        }
      }
      else if(linkName.equals(JobsPageNames.JOBS_CA_LIST_PAGE) ) {
          addCorrectiveActionLinks(vect, context, request, link);
      }
      else if(linkName.equals("jobs/ca/agentSideResponseAction") ) {
          addCorrectiveActionLinks(vect, context, request, link);
      }
      else if(linkName.equals(JobsPageNames.JOBS_ADD_CA_PAGE) ) {
          addCorrectiveActionLinks(vect, context, request, link);
      }
      else if (linkName.equals("jobs/fixCA")) {
          addBrokenCALinks(vect, context, request, link);
      }
      // add the extra job link for detail links
      else if (linkName.equals("jobs/runDetails"))
      {
        // The request attribute jobOrCA equal to "jobIsCA" switches the root crumbs to the targets
        // trail instead of the jobs trail.
        if ("jobIsCA".equals(request.getAttribute("jobOrCA"))) {
          addCaLinks(vect);
        } else {
          addJobLinks(vect);
        }
        // faintParent stays null on this branch, so the run-details crumb from addLink is added
        // here instead of by the shared tail.
        if (showExtraLinks) {
            addExtraJobLink(vect,request);
            addLink( vect, linkName, context, request, link);
        }
      }
      else if (linkName.equals("jobs/results"))
      {
        // For a corrective action, the targets roots come first, and addJobResultLinks appends its
        // selection links after them in the tail.
        if ("jobIsCA".equals(request.getAttribute("jobOrCA"))) {
            addCaLinks(vect);
        }
        faintParent = "jobs/runDetails";

        // When jobTarget is null, the pattern with no target placeholder is chosen. Otherwise the
        // target name fills the _FMT pattern.
        replStr = (String) request.getAttribute("jobTarget");
        if (replStr == null)
        {
          resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK");
        }
        else
        {
          resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
        }
      }
      else if (linkName.equals("jobs/stepLog"))
      {
        faintGParent = "jobs/runDetails";
        faintParent = "jobs/results";

        resourceStr = bundle.getString("LINK_STEP_LOG_FMT");
        replStr = link.getProperty("stepName");
      }
      else if (linkName.equals("jobs/jobNotif"))
      {
        faintGParent = "jobs/runDetails";
        faintParent = "jobs/results";
        // use the notification resources
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
        resourceStr =nrb.getString("JOB_NOTIFICATIONS");
        // The notification text needs no argument, so an empty replacement is passed to
        // MessageFormat.
        replStr = "";
      }
      // Add Access page
      else if (linkName.equals("jobs/addAccess"))
      {
        // The last crumb's text comes from the request attribute "header", and the crumb has no
        // destination.
        addJobLinks(vect);
        Link jobLink = (Link)request.getSession().getAttribute("jobBreadCrumb");
        if(jobLink != null){
          vect.add(jobLink);
        }
        Link addLink = new Link();
        addLink.setName("jobs/addAccess");
        addLink.setText((String)request.getAttribute("header"));
        vect.add(addLink);

      }

      // Shared tail for the results, step-log and notification pages. It adds the root crumbs, the
      // optional jobs-table crumb, the grandparent and parent crumbs, and then the current page's
      // crumb.
      if (faintParent != null)
      {
        Link tmpLink;
        // For example, a pattern "{0} Output" with replStr "Backup" gives "Backup Output".
        displayName = MessageFormat.format(resourceStr, replStr);
        if (linkName.equals("jobs/results"))
        {
          addJobResultLinks(vect);
        }
        else {
          if ("jobIsCA".equals(request.getAttribute("jobOrCA"))) {
              addCaLinks(vect);
          } else {
              addJobLinks(vect);
          }
        }
        // add the extra job link for detail links
        if (showExtraLinks) {
            addExtraJobLink(vect, request);
        }

        // The grandparent is added before the parent. A step log therefore reads roots, run
        // details, results and then the step crumb.
        if (faintGParent != null)
        {
          if (faintGGParent != null)
          {
            addLink( vect, faintGGParent, context, request, link );
          }
          addLink( vect, faintGParent, context, request, link );
        }

        addLink( vect, faintParent, context, request, link );

        // The formatted text serves as both name and text. No destination is set, so the current
        // page crumb is not linked.
        tmpLink = new Link();
        tmpLink.setName(displayName);
        tmpLink.setText(displayName);
        vect.addElement(tmpLink);
      }
    }
    catch (Throwable e)
    {
      m_log.error("link error", e);

      Hashtable current  = JobUtil.getHashtable(request, "errors");
      current.put("navigator link error",
                  JobUtil.getExceptionMessage(e));
    }

    // Create an array of links
    path = new Link[vect.size()];
    // copyInto needs an array at least as large as the Vector, which is why the array is sized to
    // vect.size().
    vect.copyInto(path);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Links created");
      for (int i=0; i < path.length; ++i)
      {
        m_log.debug("job_link[" + i + "] = " + path[i]);
      }
    }

    return path;
  }

  /**
   * Adds the root crumb and then two crumbs both named "jobs/jobsTable", with no text or
   * destination set here.
   */
  public static void addJobLinks(Vector vect)
  {
    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName("jobs/jobsTable");
    vect.addElement(tmpLink);
    tmpLink = new Link();
    tmpLink.setName("jobs/jobsTable");
    vect.addElement(tmpLink);
  }

  /**
   * Roots for corrective-action runs: "/", then "targets", then "All Targets", all bare links.
   */
  public static void addCaLinks(Vector vect)
  {
      Link tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
      tmpLink = new Link();
      tmpLink.setName("targets");
      vect.addElement(tmpLink);
      tmpLink = new Link();
      tmpLink.setName("All Targets");
      vect.addElement(tmpLink);
  }
  /**
   * Adds the jobs table and all-context selection links.
   */
  public static void addJobResultLinks(Vector vect)
  {
    Link tmpLink;
    // Unlike addJobLinks, no "/" root is added here.
    tmpLink = new SelectionLink("jobs/jobsTable");
    vect.addElement(tmpLink);
    tmpLink = new SelectionLink("ctxAll");
    vect.addElement(tmpLink);
  }
  // add the extra link to the jobs table
  private void addExtraJobLink(Vector vect, HttpServletRequest request){
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    Link tmpLink = new Link();
    tmpLink = new Link();
    tmpLink.setName("jobs/jobsTable");
    // The text comes from JOBS_TABLE_HEADER. The destination is the plain jobs table URL with no
    // query parameters.
    tmpLink.setText(bundle.getString("JOBS_TABLE_HEADER"));
    String linkPage = ServletUtil.getServletContextPath(request, "jobs/jobsTable");
    tmpLink.setDestination(URLUtil.getURL(linkPage, null, null));
    vect.addElement(tmpLink);
  }
    /**
     * Builds one ancestor crumb. The text is a resource pattern filled with the job name, target
     * or step name, and the destination always carries execId and showStepsets when present. Only
     * runDetails, results, stepLog and jobNotif are accepted; any other name throws.
     */
    private void addLink (Vector vect, String linkName, ServletContext context, HttpServletRequest request, Link link)
    {
      Link tmpLink = new Link();
      String jName = link.getProperty("jobName");
      String tgtName = link.getProperty("jobTarget");
      String execid = link.getProperty("execId");
      String jobType = link.getProperty("jobType");
      String stepid = link.getProperty("stepID");
      String stepName = link.getProperty("stepName");
      String cbName = link.getProperty("commandBlockID");
      String stepsets = link.getProperty("showStepsets");
      // Link properties take precedence, and the request attributes jobName and jobTarget are used
      // only as fallbacks.
      if (jName == null)
        jName = (String) request.getAttribute("jobName");
      if (tgtName == null)
        tgtName = (String) request.getAttribute("jobTarget");

      // if true, this is not a PageEventDispatcher page
      boolean shortLink = true;
      tmpLink.setName(linkName);

      String resourceStr = null;
      String replStr = null;
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

      // Keys are added only for non-null values, because a Hashtable rejects null values.
      Hashtable params = new Hashtable(3);
      if (execid != null)
          params.put("execId", execid);
      if (stepsets != null)
          params.put("showStepsets", stepsets);
      // Corrective-action runs use a different run-details pattern. In both cases the job name
      // fills the pattern.
      if (linkName.equals("jobs/runDetails"))
      {
        if ("jobIsCA".equals(request.getAttribute("jobOrCA"))) {
          resourceStr = bundle.getString("LINK_CA_RUN_DETAILS_LINK_FMT");
        } else {
          resourceStr = bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT");
        }
        replStr = jName;
      }
      else if (linkName.equals("jobs/results"))
      {
        // ctxType=ctxLogs is added so the destination URL asks for the log context of the results
        // page.
        params.put("ctxType", "ctxLogs");
        if (tgtName == null)
        {
          resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK");
        }
        else
        {
          resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
          replStr = tgtName;
        }
      }
      else if (linkName.equals("jobs/stepLog"))
      {
        shortLink = false;
        resourceStr = bundle.getString("LINK_STEP_LOG_FMT");
        replStr = stepName;
      }
      else if (linkName.equals("jobs/jobNotif"))
      {
        shortLink = false;
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
        resourceStr =nrb.getString("JOB_NOTIFICATIONS");
        replStr = "";
      }
      else
      {
        throw new IllegalArgumentException("Invalid link: " + linkName);
      }

      Object[] args = {replStr};
      tmpLink.setText(MessageFormat.format(resourceStr, args));

      final String linkPage = ServletUtil.getServletContextPath(request, linkName);

      // Step-log and notification crumbs need the job, step and command block identifiers. They
      // are built with PageUtil.getDestination, while the other crumbs use a plain URL.
      if (! shortLink)
      {
        if(jName != null)
          params.put("jobName", jName);
        if (stepName != null)
          params.put("stepName", stepName);
        if (stepid != null)
          params.put("stepID", stepid);
        if (cbName != null)
          params.put("commandBlockID", cbName);
        tmpLink.setDestination(PageUtil.getDestination(linkPage, params, null));
      }
      else
      {
        tmpLink.setDestination(URLUtil.getURL(linkPage, params, null));
      }

      vect.addElement(tmpLink);
    }


    /**
     * Dispatches on the ctxType parameter. An unrecognised or missing ctxType adds no root crumbs,
     * so only the session job crumb, if any, is added.
     */
    private static void addCorrectiveActionLinks(Vector vect, ServletContext context, HttpServletRequest request, Link link) {
        String ctxType = request.getParameter("ctxType");
        
        if ("userCA".equals(ctxType)) {
            addCALibraryLinks(vect, context, request);
        } else if ("targetCA".equals(ctxType)) {
            addBrokenCALinks(vect, context, request, link);
        } else if ("msTargetCA".equals(ctxType)) {
            addTargetSettingsLinks(vect, context, request, link);
        } else if ("msTemplateCA".equals(ctxType)) {
            addTemplateSettingsLinks(vect, context, request, link);
        }
        
        Link jobLink = (Link)request.getSession().getAttribute("jobBreadCrumb");
        if(jobLink != null){
          vect.add(jobLink);
        }
    }
    
    /**
     * Adds links for Corrective Actions Library
     */
    protected static void addCALibraryLinks(Vector vect, ServletContext context, HttpServletRequest request) {
        // The trail is root, then setup, then the library table. The library crumb reopens the
        // jobs table with ctxType=userCA.
        vect.addElement(new SelectionLink("/"));
        vect.addElement(new SelectionLink("setup"));
        Link tmpLink = new Link();
        tmpLink.setName("jobs/jobsTable");
        ResourceBundle jobsBundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        tmpLink.setText(jobsBundle.getString("JOBS_SUBTAB_CA_LIBRARY"));
        ArrayMap prop = new ArrayMap(1);
        prop.put("ctxType", "userCA");
        tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "jobs/jobsTable"), prop, null));
        vect.addElement(tmpLink);
    }
    
    /**
     * Adds links for Corrective Actions for jobs (type='Corrective Action'). 
     * They should be broken and not at library.
     */
    private static void addBrokenCALinks(Vector vect, ServletContext context, HttpServletRequest request, Link link) {
        vect.addElement(new SelectionLink("/"));
        vect.addElement(new SelectionLink("targets"));
        vect.addElement(new SelectionLink("pref"));
        
        // Without action=editJob, the trail ends at the "pref" selection link.
        String action = request.getParameter("action");
        if ("editJob".equals(action))
        {
            // show Fix link only if coming from Edit Job
            // that is, Targets>Pref>Edit Job>Fix CA
            Link tmpLink = new Link();
            tmpLink.setName("jobs/fixCA");
            ResourceBundle jobsBundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
            tmpLink.setText(jobsBundle.getString("FIX_CA"));
            tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "jobs/fixCA"), null, null));
            vect.addElement(tmpLink);            
        }
        
    }
    
    /**
     * Adds links for Corrective Actions for target settings
     */
    private static void addTargetSettingsLinks(Vector vect, ServletContext context, HttpServletRequest request, Link link) {
        HttpSession session = request.getSession();
        // get parent context type from cache
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Requires a map cached in the session under the msCacheName parameter. If none is found,
        // the lookup below throws, and getNavigatorPath's catch records the error.
        String cacheName = request.getParameter("msCacheName");
        
        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
        String parentCtxType = (String)cacheMap.get("caParentCtxType");
        if (parentCtxType == null) {
            parentCtxType = "allTargets";
        }
        // add target links
        String savedCtxType = link.getProperty("ctxType");
        link.setProperty("ctxType", parentCtxType);
        MetricLinkFactory.addTargetLinks(context, request, link, vect);
        MetricLinkFactory.addMonitoringSettingsLink(context, request, link, vect);
        link.setProperty("ctxType", savedCtxType);

        // now, add the parent link
        Link tmpLink = new Link();
        // The final crumb recreates the parent page from the cached name, text and destination
        // strings.
        tmpLink.setName((String)cacheMap.get("caParentName"));
        tmpLink.setText((String)cacheMap.get("caParentText"));
        tmpLink.setDestination((String)cacheMap.get("caParentDest"));
        vect.addElement(tmpLink);
    }

    /**
     * Adds links for Corrective Actions for template settings
     */
    private static void addTemplateSettingsLinks(Vector vect, ServletContext context, HttpServletRequest request, Link link) {
        HttpSession session = request.getSession();
        // get the cached parent link data
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = request.getParameter("msCacheName");
        
        // Same cache requirement as addTargetSettingsLinks. Here no ctxType swap is needed before
        // the template links are added.
        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
        // add template links
        MetricLinkFactory.addMonitoringTemplatesSetupLink(context, request, link, vect);
        MetricLinkFactory.addMonitoringTemplatesUILink(context, request, link, vect, "metrics/template/metricThresholds");
        // now, add the parent link
        Link tmpLink = new Link();
        tmpLink.setName((String)cacheMap.get("caParentName"));
        tmpLink.setText((String)cacheMap.get("caParentText"));
        tmpLink.setDestination((String)cacheMap.get("caParentDest"));
        vect.addElement(tmpLink);
    }
    
}
