package oracle.sysman.eml.jobs.em2go;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.DisplayInfo;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsController;
import oracle.sysman.eml.jobs.results.SummaryBean;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This controller prepares and displays the data which is
 * required for the job results page.
 */
public class ResultsController extends JobsController
{
  private static final Category m_log = Category.getInstance(ResultsController.class);

  /**
   * Keeps the execution id, advanced search and stepset properties
   * across page forwards.
   * @param requestPath                     Request path identifying the controller
   * @param candidates                      Properties of the current page
   */
  public Map filterPageProperties(String requestPath, Map candidates)
    throws IllegalArgumentException
  {
    // Besides what the superclass keeps, these keys survive page forwards.
    Map newProps = super.filterPageProperties(requestPath, candidates);
    Object[] keepKeys = {
        "execId",
        "showAdvSearch",
        "showStepsets",
    };        
    keepSpecificPageProperties(candidates, newProps, keepKeys, false);
    return newProps;
  }
  
  /**
   * Prepares the data required to display the job results page.
   * @param   pageInfo                      containing information about the data to be displayed
   * @exception   ServletException
   * @exception   IOException
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // A forward from the superclass or from the job existence check wins over building this page.
    PageForward thePage = super.prepareData(pageInfo);
    if (thePage != null)
      return thePage;
    
    thePage = checkJobExists(pageInfo, "exec");
    if (thePage != null)
      return thePage;
    
    pageInfo.getPath();
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String jobName = JobUtil.getProperty(pageInfo, "jobName");
    String execId = JobUtil.getProperty(pageInfo, "execId");
    String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
    String jobType = JobUtil.getProperty(pageInfo, "jobType");
    
    String resPage = ServletUtil.getServletContextPath(request, getResultsPage());
    
    // Null values are skipped because Hashtable.put throws NullPointerException on a null value.
    Hashtable pageParam = new Hashtable(4, 4f);
    if (execId != null)
      pageParam.put("execId", execId);
    if (stepsets != null)
      pageParam.put("showStepsets", stepsets);
    
    // resDest is built before ctxType is added, so it carries only execId and showStepsets.
    String resDest = URLUtil.getURL(resPage, pageParam, null);
    
    pageParam.put("ctxType", "ctxSummary");
    String sumDest = URLUtil.getURL(resPage, pageParam, null);
    
    // sumDest and logDest differ only in ctxType, which overwrites the previous value under the
    // same key.
    pageParam.put("ctxType", "ctxLogs");
    String logDest = URLUtil.getURL(resPage, pageParam, null);
    // ctxType is removed so that a switchPage destination built from pageParam below does not
    // inherit a tab context.
    pageParam.remove("ctxType");
    
    request.setAttribute("resPage", resDest);
    request.setAttribute("sumPage", sumDest);
    request.setAttribute("logsPage", logDest);
    
    // This stores the current execution id in the session and can store null when no execId
    // property is present.
    request.getSession().setAttribute("selectedExecId", execId);
    
    DisplayInfo displayInfo = getDisplayInfo(pageInfo, jobType);
    
    // Look up the page and include URIs declared for the job type
    UriSource resultsPage = null,
        summaryPage = null,
        logsPage = null;
    UriSource resultsInclude = null,
        summaryInclude = null,
        logsInclude = null;
    
    if (displayInfo != null)
    {
      resultsPage = displayInfo.getUriSource(4);
      summaryPage = displayInfo.getUriSource(5);
      logsPage = displayInfo.getUriSource(6);
      
      resultsInclude = displayInfo.getUriSource(1);
      summaryInclude = displayInfo.getUriSource(2);
      logsInclude = displayInfo.getUriSource(3);
    }
    
    boolean logsOnSummaryPage = true;
    
    // Results are shown only if a results page or include is declared;
    // summary and logs are hidden only if their page is declared without a URI.
    // Logs get their own tab only if a separate logs page URI is declared.
    boolean ignoreResults = (resultsPage == null) && (resultsInclude == null);
    // The summary is hidden only when its page is declared without a URI; with no declaration at
    // all the summary stays visible.
    boolean ignoreSummary = (summaryPage != null) && (summaryPage.getUri() == null);
    boolean ignoreLogs = (logsPage != null) && (logsPage.getUri() == null);
    // A declared logs URI moves the logs off the summary tab onto their own tab.
    if (logsPage != null && logsPage.getUri() != null)
      logsOnSummaryPage = false;
    
    request.setAttribute("showResults", new Boolean(!ignoreResults));
    request.setAttribute("showSummary", new Boolean(!ignoreSummary));
    
    boolean showLogs = !ignoreLogs && !logsOnSummaryPage;
    request.setAttribute("showLogs", new Boolean(showLogs));
    
    // && binds tighter than ||, so subtabs show when results are shown or when logs have their own
    // tab, which is the same as showLogs.
    boolean showSubtabs = !ignoreResults || !ignoreLogs && !logsOnSummaryPage;
    request.setAttribute("showSubtabs", new Boolean(showSubtabs));
    
    // If the job type declares its own results / summary / logs page
    // we forward to that switchPage; otherwise the summaryDetails.jsp
    // or logsDetails.jsp page is included
    String destPage = null;
    UriSource switchPage = null;
    
    int whichPage = getPageTabIndex(pageInfo);
    request.setAttribute("selectedTab", new Integer(whichPage));
    switch (whichPage)
    {
      case 0:
        // The results tab has nothing to show here, so redirect to the summary tab, or to the logs
        // tab if the summary is hidden too.
        if (ignoreResults)
          destPage = ignoreSummary ? logDest : sumDest;
        else if (resultsPage != null)
          switchPage = resultsPage;
        else
          if (resultsInclude != null)
            setUriSourceAttributes(pageInfo, resultsInclude);
        break;
      case 1:
        if (ignoreSummary)
          destPage = ignoreResults ? logDest : resDest;
        else
        {
          if (summaryPage != null)
            switchPage = summaryPage;
          else
          {
            request.setAttribute("ctxSummary", "/jobs/summaryDetails.jsp");
            if (summaryInclude != null)
              setUriSourceAttributes(pageInfo, summaryInclude);
          }
        }
        if (logsOnSummaryPage)
        {
          request.setAttribute("ctxLogs", "/jobs/logsDetails.jsp");
          if (logsInclude != null)
            setUriSourceAttributes(pageInfo, logsInclude);
        }
        break;
      case 2:
        // Logs without a tab of their own redirect to the results tab, or to the summary tab when
        // results are hidden.
        if (!showLogs || logsOnSummaryPage)
          destPage = ignoreResults ? sumDest : resDest;
        else if (logsPage != null)
          switchPage = logsPage;
        else if (!ignoreLogs)
        {
          request.setAttribute("ctxLogs", "/jobs/logsDetails.jsp");
          if (logsInclude != null)
            setUriSourceAttributes(pageInfo, logsInclude);
        }
        break;
    }
    if (switchPage != null)
    {
      // jobName and action are added only after the tab URLs are built, so they reach the
      // switchPage destination but not the tab links.
      if (jobName != null)
        pageParam.put("jobName", jobName);
      
      String action = JobUtil.getProperty(pageInfo, "action");
      if (action != null)
        pageParam.put("action", action);
      
      destPage = ServletUtil.getServletContextPath(request, switchPage.getUri());
      // JSP URIs get a plain query string, while other URIs are resolved through
      // PageUtil.getDestination.
      if (switchPage.isJsp())
      {
        destPage = URLUtil.getURL(destPage, pageParam, null);
      }
      else
      {
        destPage = PageUtil.getDestination(destPage, pageParam, null);
      }
    }
    if (destPage != null)
      thePage = new PageForward(destPage, true);
    return thePage;
  }
  
  /**
   * Updates details buttons for the results page.
   * @param pageInfo Class encapsulating servlet attributes/parameters
   * @param bundle NLS resource bundle
   * @param summBean SummaryBean wrapping summary properties of the job
   * @param isRepeating True if this is a repeating job, false otherwise
   * @param isEditable True if the job's definition can be edited, false otherwise
   * @param isStoppable True if the job can be stopped, false otherwise
   * @param isDeletable True if the job can be deleted, false otherwise
   * @param isSuspendable True if the job can be suspended, false otherwise
   * @param isResumable True if the job can be resumed, false otherwise
   * @param isRetryable True if the job can be retried, false otherwise
   * @param canCreateLike True if the job can be created like an existing one, false otherwise
   * @param buttonTip String containing button tip text
   */
  protected void updateDetailsButtons(PageInfo pageInfo,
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
    pageInfo.getServletRequest();
    
    // Numeric execution status codes as returned by SummaryBean.getStatus()
    int nStatus = summBean.getStatus();
    // The job counts as active unless its status is one of 14, 3, 4, 5 or 8.
    boolean isActive =
      nStatus != 14 &&
      nStatus != 3 &&
      nStatus != 4 &&
      nStatus != 5 &&
      nStatus != 8;
    
    // &= can only narrow the caller's flag; an inactive repeating job stays stoppable unless its
    // status is 6 or 8.
    isStoppable &= isActive ||
        isRepeating && nStatus != 6 &&
        nStatus != 8;
    // An inactive repeating job stays suspendable unless its status is 8.
    isSuspendable &= isActive || isRepeating && nStatus != 8;
    // Resuming is kept only for status 6 or 13, and retrying only for status 4 or 3.
    isResumable &= nStatus == 6 ||
        nStatus == 13;
    isRetryable &= nStatus == 4 ||
        nStatus == 3;
    buttonTip = null;
    // The retry tip takes precedence; for status 1 only the suspend tip applies, and for other
    // statuses the stop-and-suspend tip applies.
    if (isRetryable)
      buttonTip = "FAILED_RETRY_TIP";
    else
      if (nStatus == 1)
      {
        if (isSuspendable)
          buttonTip = "SCHEDULED_SUSPEND_TIP";
      }
      else
        if (isSuspendable || isStoppable)
          buttonTip = "EXECUTING_STOP_AND_SUSPEND_TIP";
    if (buttonTip != null)
      buttonTip = bundle.getString(buttonTip);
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
   * Gets page header for the results page.
   * @param pageInfo Current servlet state
   * @return Value of page header on current page
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    super.getPageHeader(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    String execId = JobUtil.getProperty(pageInfo, "execId");
    
    try
    {
      // A failure here is logged and recorded in the request "errors" table so the header is still
      // produced.
      updateDetailsButtons(pageInfo, bundle, execId);
    }
    catch (Exception e)
    {
      m_log.error("error in ResultsController.getPageHeader", e);
      // Display error and then keep going
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("page attribute error", JobUtil.getExceptionMessage(e));
    }
    
    String jobType = JobUtil.getProperty(pageInfo, "jobType");
    DisplayInfo displayInfo = getDisplayInfo(pageInfo, jobType);
    
    UriSource resultsInclude = null;
    UriSource resultsPage = null;
    if (displayInfo != null)
    {
      resultsInclude = displayInfo.getUriSource(1);
      resultsPage = displayInfo.getUriSource(4);
    }
    boolean ignoreResults = (resultsInclude == null) && (resultsPage == null);
    
    pageInfo.getPath();
    pageInfo.getServletContext();
    
    String replStr = null;
    String tgtName = JobUtil.getProperty(pageInfo, "jobTarget");
    
    // Without a target the plain link text is used; with one, the target name fills {0} of the
    // format.
    if (tgtName == null)
      replStr = bundle.getString("LINK_JOB_RESULTS_LINK");
    else
    {
      replStr = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
      Object[] args = {tgtName};
      replStr = MessageFormat.format(replStr, args);
    }
    
    String nlsHeader = null;
    int whichPage = getPageTabIndex(pageInfo);
    switch (whichPage)
    {
      // Tab 0 without results leaves the header unset, since prepareData forwards away from that
      // tab.
      case 0:
        if (!ignoreResults)
          nlsHeader = "{0}";
        break;
      case 1:
        if (ignoreResults)
          nlsHeader = "{0}";
        else
          nlsHeader = bundle.getString("LINK_JOB_SUMMARY_LINK_FMT");
        break;
      case 2:
        nlsHeader = bundle.getString("LINK_JOB_LOG_LINK_FMT");
        break;
    }
    
    // The literal fallback is used when there is no header pattern, including a tab index outside
    // 0 to 2; otherwise replStr fills {0} of the pattern.
    if (nlsHeader == null)
      nlsHeader = "No Results";
    else
      nlsHeader = MessageFormat.format(nlsHeader, replStr);
    request.setAttribute("header", nlsHeader);
    return nlsHeader;
  }
}
