/*
 * Serves the job run details page for one execution id taken from the page properties. prepareData
 * loads a RunDetailsBean and stores it in a session cache map keyed by that id, with a timeout of
 * 300000. It then publishes either single step job rows or an execution tree, along with summary,
 * filter and header data, as request attributes. handleParentEvent either drops or keeps that map,
 * depending on whether the event only moves through or discloses grid rows. It also records
 * disclosed rows and a start location in a second map, which prepareData later reads for single
 * step jobs. updateDetailsButtons reads the cached bean's execution statuses to narrow which job
 * operations are offered.
 */
package oracle.sysman.eml.jobs.results;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsController;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Controller used mainly for job run details
 *
 */
public class RunController extends JobsController
{

  /**
   * Logs errors from prepareData and debug traces from handleParentEvent.
   */
  private final static Category m_log =
    Category.getInstance(RunController.class);
  /**
   * Key inside the per-execution cache map under which the RunDetailsBean is stored. prepareData
   * writes it and updateDetailsButtons reads it, so both must use the same key.
   */
  private final String cachedObjName = "JOB_EXECUTION_OBJECT_CACHE";
  /**
   * Prefix of the session cache entry for disclosed rows. The execution id is appended to it, so
   * this map is stored apart from the map keyed by the bare id.
   */
  private final String disclosedCachedObjName =
    "JOB_EXECUTION_DISCLOSED_ELEMENTS_CACHE";
  /**
   * Key in the per-execution map for the SummaryBean, so the summary is rebuilt only when the map
   * lacks it.
   */
  private final String summaryBeanCacheKey = "JOB_SUMMARY_BEAN_CACHE_KEY";
  /**
   * Request property holding the selected row of the executions table. Wherever it is read, it is
   * parsed as an integer, and 0 is used when it is missing or not numeric.
   */
  private final static String RUN_EXEC_TABLE_NAME_SEL =
    "runExecutionsTable:selected";


  /**
   * Keeps the run details specific page properties (execution id,
   * search, stepset and filter settings) between pages.
   */
  public Map filterPageProperties(String path, Map candidates)
      throws IllegalArgumentException
  {
    // Starts from the properties the parent keeps, then adds this page's own properties on top.
    Map newProps = super.filterPageProperties(path,
                                                       candidates);
    // prepareData and handleParentEvent read execId, the two filters and showStepsets back from
    // these kept properties on later requests.
    Object[] keepKeys = {"execId", "showAdvSearch", "showStepsets",
                         "filterStatus", "filterTgtName"};
    keepSpecificPageProperties(candidates, newProps,
                               keepKeys, false);

    return newProps;
  }

  /**
   * Prepares the data of the run details page.
   * @param pageInfo PageInfo instance for the page.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
      IOException
  {
    /* retrieve request and session objects for calling SDK servlet methods */
    HttpServletRequest request = pageInfo.getServletRequest();
    // Collects the display data that is published at the end as the "allMetrics" request
    // attribute.
    JobExecutionData je = new JobExecutionData(request);
    RunDetailsBean rdb = null;
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    String execId =
      JobUtil.getProperty(pageInfo,
                                   "execId");
    // A missing execution id is replaced by an empty key, so the cache lookups below always
    // receive a non-null key.
    String cacheReferName = execId == null ? "" : execId;

    /* we are loading data from cache. If a reload of cache is required,
     * retrieve data from database */
    CacheManager cacheManager =
      (CacheManager)ServiceUtil.getService(context,
                                                    "oracle.sysman.emSDK.svc.cache.CacheManager");
    // This map can hold the run details bean, the step count and the summary bean for this
    // execution.
    Map cachedObj =
      (Map)cacheManager.getCachedObject(session,
                                                 cacheReferName);
    // Cache hit: the bean is reused and no database query is made.
    if (cachedObj != null &&
        cachedObj.get(cachedObjName) != null)
    {

      rdb =
          (RunDetailsBean)cachedObj.get(cachedObjName);
    }
    else
    {
      // A map that exists but lacks the bean, such as the one handleParentEvent recreates holding
      // only grid state, is kept so its entries survive. Only a missing map is replaced.
      if (cachedObj == null)
      {
        cachedObj = new HashMap();
      }

      Connection conn = null;
      /* catch any SQL exception that may occur from accessing the database */
      try
      {

        // The bean is created before the query, so rdb is non-null below even if load throws. A
        // failed bean is never put into the cache, so the next request queries again.
        rdb = new RunDetailsBean();
        String target =
          JobUtil.getProperty(pageInfo,
                                       "filterTgtName");
        String filterstatus =
            JobUtil.getProperty(pageInfo,
                                         "filterStatus");
        JobUtil.getProperty(pageInfo,
                                     "jobName");

        /* load run details bean */
        conn = JobUtil.getConnection(pageInfo);
        // Loads the execution with the target and status filters taken from the page properties.
        rdb.load(conn, execId, target, filterstatus);

        /* mark the job as existing */
        rdb.setDoesJobExist(true);
        // These cache entries are written only after load succeeds. The timeout of 300000 is the
        // same value used by every cache write in this class.
        cachedObj.put(cachedObjName,
                      rdb); //cache our run details bean
        cachedObj.put("CurrentStepsCount",
                      Integer.toString(rdb.getFetchedStepsCount()));

        // The step count is also set on the request, so this request can use it without reading
        // the cache.
        request.setAttribute("CurrentStepsCount",
                             Integer.toString(rdb.getFetchedStepsCount()));
        cacheManager.setCachedObject(session, cacheReferName, cachedObj,
                                     300000L);
      }
      catch (SQLException m)
      {
        // Each catch in this class records its message under the same "page attribute error" key
        // in the request's "errors" table.
        m_log.error("SQLException in RunController.prepareData",
                    m); /* logging */
        Hashtable current = JobUtil.getHashtable(request,
                                                          "errors");
        current.put("page attribute error",
                    JobUtil.getExceptionMessage(m)); /* display */
      }
      catch (IOException i)
      {
        m_log.error("IOException in RunController.prepareData",
                    i); /* logging */
        Hashtable current = JobUtil.getHashtable(request,
                                                          "errors");
        current.put("page attribute error",
                    JobUtil.getExceptionMessage(i)); /* display */
      }
      finally
      {
        // Closes the connection whether load succeeded or threw.
        JDBCUtil.close(conn);
      }


    }

    // get details here for a single step job. It is seperate from normal job execution 
    if (rdb.isSingleStepJob())
    {
      // Marks the page as a single step job. The tree branch below sets the same attribute to
      // "FALSE".
      request.setAttribute("singleStepJob",
                           "TRUE");
      /* in case the cache is available check if entries for disclosed values are available */
      CacheManager cacheManagerdisclosed =
        (CacheManager)ServiceUtil.getService(context,
                                                      "oracle.sysman.emSDK.svc.cache.CacheManager");
      session = request.getSession();
      // Reads the disclosed-rows map that handleParentEvent writes. It is null until a goto, show
      // or hide event has stored one for this execution.
      Map cachedObjD =
        (Map)cacheManagerdisclosed.getCachedObject(session,
                                                            disclosedCachedObjName +
                                                            cacheReferName);

      // The start location is the raw "value" stored by the last goto event; it is null when none
      // is stored.
      String value =
        cachedObjD == null ? null : (String)cachedObjD.get("_START_LOCATION");
      String currentSelectedValue =
        JobUtil.getProperty(pageInfo,
                                     "value");

      // A goto event replaces the selected value with "0" before the step details are fetched.
      if ("goto".equals(JobUtil.getProperty(pageInfo,
                                                     "event")))
      {
        //checking whether the event is from goto button
        currentSelectedValue = "0";
      }
      GenDataObjectList list =
        rdb.getSingleStepJobDetails(request,
                                    cachedObjD,
                                    value,
                                    currentSelectedValue);
      request.setAttribute("defaultblocksize",
                           new Integer(rdb.getDefaultBlockSize()));

      try
      {
        // Passing a missing or non-numeric property to the Integer constructor throws
        // NumberFormatException, which falls back to selected value 0.
        request.setAttribute("selectedValue",
                             new Integer(JobUtil.getProperty(pageInfo,
                                                                      RUN_EXEC_TABLE_NAME_SEL)));
      }
      catch (NumberFormatException nfe)
      {
        request.setAttribute("selectedValue",
                             new Integer(0));
      }


      // A non-empty list enables the show-all link and publishes its maximum. A null or empty list
      // disables the link and publishes 0.
      if (list != null && list.getMax() > 0)
      {
        list.getMax();
        request.setAttribute("tablemaxvalue",
                             new Integer(list.getMax()));
        je.setAllDetailsEnabled(true);
      }
      else
      {
        //set show-all link diabled
        je.setAllDetailsEnabled(false);
        request.setAttribute("tablemaxvalue",
                             new Integer(0));
      }
      je.setSingleStepJobList(list);
      /* in case the value is not set 1 should be sent for processing */
      Integer i = null;
      // Derives currentvalue from the start location. For example, "25" gives 25, while "0", null
      // or non-numeric text all give 1.
      try
      {
        i = new Integer(value);

        if (i.intValue() == 0)
        {
          i = new Integer(1);
        }
      }
      catch (Exception m)
      {
        i = new Integer(1);
      }

      request.setAttribute("currentvalue",
                           i);
      // Clears the gotoeventvalue session attribute after a single step job page has been
      // prepared.
      session.removeAttribute("gotoeventvalue");
    }
    else
    {
      // A job with a single execution is redirected to the execution page with event
      // showSingleExJob. This returns before the summary bean and the header are built. ctxType is
      // forwarded only when the request carries it.
      if (rdb.isSingleExecutionJob())
      {
        Hashtable pageParam = new Hashtable();
        pageParam.put("execId",
                      execId);
        pageParam.put("event",
                      "showSingleExJob");
        pageParam.put("showRun",
                      "showRun");

        if (request.getParameter("ctxType") != null)
        {
          pageParam.put("ctxType",
                        request.getParameter("ctxType"));
        }

        String resPage = ServletUtil.getServletContextPath(request,
                                                           getExecutionPage());
        resPage =
            URLUtil.getURL(resPage,
                           pageParam,
                           null);

        return new PageForward(resPage,
                               true);
      }

      request.setAttribute("singleStepJob",
                           "FALSE");

      /* check cache for root node.
       * if not present query for all executions and assign to root node */
      DictionaryData rootNode = rdb.getRootNode();
      // The root node is stored on the bean, which lives in the cache map, so the executions query
      // runs once for each cached bean.
      if (rootNode == null)
      {
        rootNode = rdb.getAllExecutions(request);

        /* assign root node to our run details bean */
        rdb.setRootNode(rootNode);
      }

      je.setRootNode(rootNode);
    }
    /*     summary data bean   */
    Map m = je.getDisplayMap();
    m.put("col1",
          rdb.getSumCol1());
    m.put("col2",
          rdb.getSumCol2());

    je.handleAllExecutionEvent(request);
    request.setAttribute("jobTypeName",
                         rdb.getHiddenJobTypeName());
    request.setAttribute("allMetrics",
                         je);
    request.setAttribute("filterStatus",
                         JobUtil.getProperty(pageInfo,
                                                      "filterStatus"));
    request.setAttribute("filterTgtName",
                         JobUtil.getProperty(pageInfo,
                                                      "filterTgtName"));


    /* another bean is present here for the details part of the page */
    SummaryBean summBean = null;

    /* catch any SQL exception that may occur while trying to access database */
    try
    {
      /* declare a new bundle for our page */
      ResourceBundle bundle =
        NLSUtil.getBundle(JobsResource.class.getName(),
                          request);

      /* we use following values for our query below */
      execId =
          JobUtil.getProperty(pageInfo,
                                       "execId");

      /* check cache for job object*/
      if (cachedObj != null)
      {
        // cachedObj cannot be null here: the hit branch found it and the miss branch created it.
        // The summary bean is looked up in that same map.
        summBean = (SummaryBean)cachedObj.get(summaryBeanCacheKey);
      }

      // On first build, the summary bean receives the job existence flag set during load and is
      // put into the map.
      if (summBean == null)
      {
        /* retrieve job summary bean data from repository */
        summBean =
            updateDetailsButtons(pageInfo,
                                 bundle,
                                 execId);
        summBean.setDoesJobExist(rdb.getDoesJobExists());
        cachedObj.put(summaryBeanCacheKey,
                      summBean); //cache our summarybean
      }
      else
      {
        // When cached, the bean is published as summaryBeanKey. The three-argument
        // updateDetailsButtons still runs so the button attributes are set on this request, and
        // its return value is ignored.
        request.setAttribute("summaryBeanKey",
                             summBean);

        /* get values unique to run details call for getSummaryData */
        updateDetailsButtons(pageInfo,
                             bundle,
                             execId);
      }

    }
    catch (SQLException e)
    {
      m_log.error("SQLException in RunController.getPageHeader",
                  e); /* logging */
      Hashtable current = JobUtil.getHashtable(request,
                                                        "errors");
      current.put("page attribute error",
                  JobUtil.getExceptionMessage(e)); /* display */
    }


    // Sets the "header" request attribute that getPageHeader returns. It is set before the parent
    // prepares the page.
    generatePageHeaders(pageInfo);


    /* overriding prepareData() method. while parent forwards
             * return instance */
    PageForward thePage = super.prepareData(pageInfo);
    // A forward from the parent takes precedence; in that case jobSummaryBean is not set.
    if (thePage != null)
    {
      return thePage;
    }

    /* job summary bean */
    request.setAttribute("jobSummaryBean",
                         summBean);

    /* before carrying on with rest of business logic, check for job existence */
    thePage = checkJobExists(pageInfo,
                                      "default");
    // A forward from the job existence check also stops processing here.
    if (thePage != null)
    {
      return thePage;
    }
    // Points the help link to the job run details topic.
    Help.setHelpTopic(request,
                      "oemjobs_cs_job_run_details");

    pageInfo.getPath();

    JobUtil.getProperty(pageInfo,
                                 "jobName");
    execId =
        JobUtil.getProperty(pageInfo,
                                     "execId");
    String stepsets =
        JobUtil.getProperty(pageInfo,
                                     "showStepsets");

    ServletUtil.getServletContextPath(request,
                                      "jobs/results");

    JobUtil.getRequestParam(pageInfo,
                                     "filterStatus");
    JobUtil.getProperty(pageInfo,
                                 "submittedTo");

    Hashtable table = new Hashtable(4,
                                    4);
    if (execId != null)
      table.put("execId",
                execId);
    if (stepsets != null)
      table.put("showStepsets",
                stepsets);

    // Remembers the execution being shown in the session under selectedExecId.
    session.setAttribute("selectedExecId",
                         execId);

    // thePage is null at this point, so no forward is returned and the page uses the attributes
    // set above.
    return thePage;

  } // end prepareData()


  /**
   * Update the details buttons
   */
  protected void updateDetailsButtons(
    PageInfo pageInfo,
    ResourceBundle bundle,
    SummaryBean summBean,
    boolean isRepeating,
    boolean isEditable,
    boolean isStoppable,
    boolean isDeletable,
    boolean isSuspendable,
    boolean isResumable,
    boolean isRetryable,
    boolean canCreateLike,
    String buttonTip)
  {
    // Overrides the parent version to turn off the operations that the cached executions do not
    // allow, then delegates to the parent.
    HttpServletRequest request =
      pageInfo.getServletRequest();
    
    // Publishes the status and bucket list for the results page.
    request.setAttribute("statusList",
                         JobUtil.getResultsJobStatusAndBucketList(request));       
    
    // All flags start false, so with no cached bean every operation derived below is reported
    // unavailable.
    boolean canSuspendJob = false;
    boolean canResumeJob = false;
    boolean canStopJob = false;
    boolean execSuspended = false;
    boolean execFailed = false;
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    String execId =
        JobUtil.getProperty(pageInfo,
                                     "execId");
    /* check cache for job data*/
    CacheManager cacheManager =
      (CacheManager)ServiceUtil.getService(context,
                                                    "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Reads the same per-execution map that prepareData fills. If no bean is cached for this id,
    // the loop is skipped.
    Map cachedObj =
      (Map)cacheManager.getCachedObject(session,
                                                 execId == null ? "" :
                                                 execId);
    if (cachedObj != null &&
        cachedObj.get(cachedObjName) != null)
    {
      RunDetailsBean rdb =
        (RunDetailsBean)cachedObj.get(cachedObjName);

      List executions = rdb.getExecutions();

      // Flags are ORed across executions: one matching execution is enough. For example, statuses
      // 5 and 2 set canSuspendJob and canStopJob, while execSuspended and execFailed stay false.
      for (int i = 0; i < executions.size(); i++)
      {
        StepInfoNode node = (StepInfoNode)executions.get(i);

        int status = node.getStepStatus();

        if (status == 2 ||
            status == 1 ||
            status == 7)
          canSuspendJob = true;

        if (status != 18 &&
            status != 8 &&
            status != 5 &&
            status != 4 &&
            status != 3)
          canStopJob = true;

        if (status == 6 ||
            status == 13)
          execSuspended = true;

        if (status == 3 ||
            status == 4)
          execFailed = true;
      }

      // Resume availability comes from the job status, not from the execution statuses.
      if (rdb.getJobStatus() == 1)
        canResumeJob = true;
    }
    // Only false values are written as attributes; an allowed operation leaves its attribute
    // unset.
    if (!canStopJob)
      request.setAttribute("canStopJob",
                           Boolean.FALSE);
    if (!canSuspendJob)
      request.setAttribute("canSuspendJob",
                           Boolean.FALSE);
    if (!canResumeJob)
      request.setAttribute("canResumeJob",
                           Boolean.FALSE);
    // The tip passed in is always replaced by the run details bundle text.
    buttonTip = bundle.getString("RUN_DETAILS_OPERATION_TIP");
    // Each incoming flag is ANDed with a derived one, so this method can only turn operations off.
    // For example, isRetryable becomes false unless some execution has status 3 or 4. Resume uses
    // execSuspended here, not canResumeJob.
    isSuspendable = canSuspendJob && isSuspendable;
    isResumable = execSuspended && isResumable;
    isRetryable = execFailed && isRetryable;
    isStoppable = canStopJob && isStoppable;
    super.updateDetailsButtons(pageInfo,
                               bundle,
                               summBean,
                               isRepeating,
                               isEditable,
                               isStoppable,
                               isDeletable,
                               isSuspendable,
                               isResumable,
                               isRetryable,
                               canCreateLike,
                               buttonTip);
  }




  /**
   * Return the run details page address
   */
  public String getExecutionPage()
  {
    // Also used as the redirect target for single execution jobs in prepareData.
    return "jobs/results";
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    // The parent is called first, and the value returned is the "header" attribute set by
    // generatePageHeaders, which is null if that method has not run for this request.
    super.getPageHeader(pageInfo);
    HttpServletRequest request =
      pageInfo.getServletRequest();
    return (String)request.getAttribute("header");
  }

  private void generatePageHeaders(PageInfo pageInfo)
  {
    HttpServletRequest request =
      pageInfo.getServletRequest();
    ResourceBundle bundle =
      NLSUtil.getBundle(JobsResource.class.getName(),
                        request);

    JobUtil.getProperty(pageInfo,
                                 "execId");
    String jobName =
        JobUtil.getProperty(pageInfo,
                                     "jobName");
    //create header
    String nlsHeader;
    // The corrective action format is chosen only when the request attribute jobOrCA equals
    // "jobIsCA"; otherwise the job format is used.
    if ("jobIsCA".equals(request.getAttribute("jobOrCA")))
    {
      nlsHeader = bundle.getString("LINK_CA_RUN_DETAILS_LINK_FMT");
    }
    else
    {
      nlsHeader = bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT");
    }

    // The job name fills argument 0 of the bundle pattern; MessageFormat writes a missing name as
    // the text "null".
    nlsHeader = MessageFormat.format(nlsHeader,
                                     new Object[] { jobName });

    request.setAttribute("header",
                         nlsHeader);
  }
  
  /**
   * Events that only navigate, expand or disclose grid rows keep the execution cache. doExecFilter
   * is absent here, so filtering forces a reload from the database.
   */
  private boolean keepCache(PageInfo pageInfo)
  {
    String eventName = JobUtil.getProperty(pageInfo, "event");

    if (eventName != null && (eventName.equals("expand") || eventName.equals("collapsed") || eventName.equals("expandAll")
        || eventName.equals("collapseAll") || eventName.equals("next") || eventName.equals("previous") || eventName.equals("show")  
            || eventName.equals("all") || eventName.equals("hide") || eventName.equals("goto")))
    {
      return true;
    }
    else
    {
      return false;
    }
  }


  /**
   * Events handled by this class: the keepCache set plus doExecFilter. All others go to the
   * parent.
   */
  private boolean doHandle(PageInfo pageInfo)
  {
    String eventName = JobUtil.getProperty(pageInfo, "event");

    if (eventName != null && (eventName.equals("expand") || eventName.equals("collapsed") || eventName.equals("expandAll")
        || eventName.equals("collapseAll") || eventName.equals("next") || eventName.equals("previous") || eventName.equals("doExecFilter") 
            || eventName.equals("show")  || eventName.equals("all") || eventName.equals("hide") || eventName.equals("goto")))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  
  /**
   * Handles the run details page events. The execution cache and the
   * cache of disclosed elements are kept up to date here; events not
   * handled by this controller are passed to the parent controller.
   */
  protected PageForward handleParentEvent(PageInfo pageInfo) throws IOException,
      ServletException
  {
    HttpServletRequest request =
      pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();

    String eventName = JobUtil.getProperty(pageInfo, "event");
    pageInfo.getPath();
    String execId = JobUtil.getProperty(pageInfo, "execId");
    
    if(m_log.isDebugEnabled())
    {
    m_log.debug("handleParentEvent of RunController  Execution ID " + execId + " Event $"
        + eventName);
    }

    /*get complete cached object from session*/
    PageForward thePage = null;
    String cacheReferName = (execId == null) ? "" : execId ;
    HttpSession session = request.getSession();
    
    // Stores the parsed selected row in the session as selval, with 0 when it is missing or not
    // numeric.
    String s = JobUtil.getProperty(pageInfo, RUN_EXEC_TABLE_NAME_SEL);
    if(s != null)
    {

      try
      {
        session.setAttribute("selval", new Integer(s));
      }

      catch (Exception e)
      {
        session.setAttribute("selval", new Integer(0));
      }
    }
    else
    {
      session.setAttribute("selval", new Integer(0));
    }
    
    // For any other event, the grid state is read from the old map, the entry is removed, and a
    // fresh map holding only the preserved state is stored. prepareData then finds no bean and
    // loads it again.
    if(!keepCache(pageInfo))
    {
      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      Map cachedObj = (Map) cacheManager.getCachedObject(session, cacheReferName);
      RunDetailsBean.retriveHGridLastStateInfo(cachedObj, request);
      cacheManager.removeCachedObject(session, cacheReferName);
      cachedObj = new HashMap();
      RunDetailsBean.preserveHGridStateInfo(cachedObj, request, false);
      cacheManager.setCachedObject(session,
                                  cacheReferName, cachedObj, 300000L);      
    }
    else
    {
      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      // A navigation event keeps the cached bean and saves the current grid state into the
      // existing map.
      Map cachedObj = (Map) cacheManager.getCachedObject(session, cacheReferName);      
      RunDetailsBean.preserveHGridStateInfo(cachedObj, request, true);      
    }


    if (doHandle(pageInfo))
    {
      if(m_log.isDebugEnabled())
      {
      m_log.debug("handleParentEvent of RunController  inside of if (doHandle(pageInfo)) Execution ID " + execId + " Event $"
          + eventName);
      }
      /*init cache*/
      
      CacheManager cacheManager =
        (CacheManager)ServiceUtil.getService(context,
                                                      "oracle.sysman.emSDK.svc.cache.CacheManager");
      // Loads the disclosed-rows map that prepareData passes to getSingleStepJobDetails.
      Map cachedObj =
        (Map)cacheManager.getCachedObject(session,
                                                   disclosedCachedObjName +
                                                   cacheReferName);
      if (eventName != null &&
          eventName.equals("goto"))
      {

        if (cachedObj == null)
        {
          cachedObj = new HashMap();
        }

        // goto stores the raw request parameter as the start location, and later show and hide
        // values are offsets from it.
        cachedObj.put("_START_LOCATION",
                      request.getParameter("value"));
      }
      else
      {
        if (eventName != null &&
            eventName.equals("show"))
        {
          String disvalue =
            JobUtil.getProperty(pageInfo,
                                         "value");

          if (cachedObj == null)
          {
            cachedObj = new HashMap();
          }

          //this is a the show all scenario if it is true then that
          //has to be over ridden by user specific selection of row in grid
          if ("all".equals(disvalue))
          {
            // Sets the show-all flag; a later hide of a single row removes it.
            cachedObj.put("showAll",
                          new Boolean(true));
          }
          else
          {
            // The row index is (start - 1) + value when start > 0, otherwise just value. For
            // example, start "11" and value "3" give 13, and a missing start with value "3" gives
            // 3. Non-numeric text counts as 0.
            int baseValue = 0, relativeValue = 0;

            try
            {
              baseValue =
                  Integer.parseInt((String)cachedObj.get("_START_LOCATION"));
            }
            catch (NumberFormatException nfe)
            {
              baseValue = 0;
            }

            try
            {
              relativeValue = Integer.parseInt(disvalue);
            }
            catch (NumberFormatException nfe)
            {
              relativeValue = 0;
            }

            if (baseValue > 0)
            {
              baseValue--;
            }

            baseValue += relativeValue;

            // The disclosed row index is stored as both key and value.
            cachedObj.put(Integer.toString(baseValue),
                          Integer.toString(baseValue));
          }
        }
        else
        {
          if (eventName != null &&
              eventName.equals("hide"))
          {
            if (cachedObj == null)
            {
              cachedObj = new HashMap();
            }

            String disvalue =
              JobUtil.getProperty(pageInfo,
                                           "value");

            if ("all".equals(disvalue))
            {
              // Hide all clears the whole map, including the start location and the show-all flag.
              cachedObj.clear();
            }
            else
            {
              int baseValue = 0, relativeValue = 0;

              try
              {
                baseValue =
                    Integer.parseInt((String)cachedObj.get("_START_LOCATION"));
              }
              catch (NumberFormatException nfe)
              {
                baseValue = 0;
              }

              try
              {
                relativeValue = Integer.parseInt(disvalue);
              }
              catch (NumberFormatException nfe)
              {
                relativeValue = 0;
              }

              if (baseValue > 0)
              {
                baseValue--;
              }

              baseValue += relativeValue;

              // Hiding one row removes show-all first so it no longer overrides the per-row
              // choices, then removes that row's index, computed as in show.
              cachedObj.remove("showAll");
              cachedObj.remove(Integer.toString(baseValue));
            }
          }
        }
      }

      // The map is written back whenever it exists; it stays null for events other than goto, show
      // and hide when no map was stored yet.
      if (cachedObj != null)
      {
        session =
            pageInfo.getServletRequest().getSession();
        cacheManager.setCachedObject(session,
                                     disclosedCachedObjName + cacheReferName,
                                     cachedObj,
                                     300000L);
      }


      // Filtering redirects to jobs/runDetails with the non-empty filters and the execution id. An
      // empty filter is left out, which clears it.
      if ((eventName != null) &&
          (eventName.equals("doExecFilter")))
      {
        Hashtable table = new Hashtable();
        String status =
            JobUtil.getProperty(pageInfo,
                                         "estatus");
        if ((status != null) &&
            (status.length() > 0))
        {
          table.put("filterStatus",
                    status);
        }

        String tgt =
            JobUtil.getProperty(pageInfo,
                                         "tname");

        if ((tgt != null) &&
            (tgt.length() > 0))
        {
          table.put("filterTgtName",
                    tgt);
        }

        if (execId != null)
          table.put("execId",
                    execId);
        
        String resPage =
          ServletUtil.getServletContextPath(request,
                                                     "jobs/runDetails");
        String destPage =
            URLUtil.getURL(resPage,
                                          table,
                                          null);
        thePage =
            new PageForward(destPage,
                            true);
        return thePage;
      }
      // The other handled events return null, so no forward is made from this method.
      return null;
    }
    else
    // let super handle other events
    {

      // Events outside the doHandle set are passed to the parent controller, and its forward is
      // returned.
      thePage =
          super.handleParentEvent(pageInfo);

      /* debugging */
      if(m_log.isDebugEnabled())
      {
      m_log.debug("Leaving handleParentEvent of RunController  Execution ID " + execId + " Event $"
          + eventName);
      }
      
      return thePage;
    }
  } // end handleParentEvent()

}

// end RunController
