/*
 * Drives the end-to-end trace result pages. It turns recorder parameters posted after a playback
 * into cached browser-timing results, can fetch server-side trace XML for each trace address, and
 * renders the overview, drill-down, tree and save-transaction views. Pages share state through a
 * per-request cache: processBrowserTimingData stores a TraceResultsOverview under "troBean" and a
 * DMSFetchInfo, and later pages read the overview back, so validate rejects most requests once it
 * has expired. Fetching loops through a login page until each trace address has credentials or the
 * user cancels. handleEvent dispatches on page path and the "event" parameter, and getPageHeader
 * builds titles from the same cached overview.
 */
package oracle.sysman.eml.webapp.e2e.ctrl;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPlayBackResults;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.e2e.E2ELinkFactory;
import oracle.sysman.eml.webapp.e2e.data.BasicAuthCredentials;
import oracle.sysman.eml.webapp.e2e.data.BrowserResults;
import oracle.sysman.eml.webapp.e2e.data.DMSFetchInfo;
import oracle.sysman.eml.webapp.e2e.data.J2EECompTraceDetails;
import oracle.sysman.eml.webapp.e2e.data.JDBCStatement;
import oracle.sysman.eml.webapp.e2e.data.StepInfo;
import oracle.sysman.eml.webapp.e2e.data.TraceAddress;
import oracle.sysman.eml.webapp.e2e.data.TraceFetch;
import oracle.sysman.eml.webapp.e2e.data.TraceResultDetails;
import oracle.sysman.eml.webapp.e2e.data.TraceResults;
import oracle.sysman.eml.webapp.e2e.data.TraceResultsOverview;
import oracle.sysman.eml.webapp.e2e.data.TraceTreeDumpUI;
import oracle.sysman.eml.webapp.e2e.data.TraceXMLHandler;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;

/*
 * Page handler for the end-to-end trace result pages
 */
public class TraceController extends PageHandler
{
  /**
   * Logger for fetch and processing errors, and for debug traces of raw recorder data and
   * repository steps.
   */
  private static final Category m_log = 
      Category.getInstance("console.csm.target");

  /**
   * Bundle class name used to look up INVALID_PB_PARAMS_MSG when posted and stored step counts
   * differ.
   */
  private static final String websiteBundleClass  = WebsiteResourceBundle.class.getName();
  // Query parameter  for number of sessions corresponding to all URLs
  private static final String NUM_JSESSID = "njsid"; 
  // Query parameter  for fake sessions corresponding to each URL
  private static final String JSESS_ID = "fj"; 
  private static final String BASE_URL = "bu"; // Query parameter  for base URL
  /**
   * Its value is compared case-insensitively with TRACE_SRC after a post, to decide between
   * fetching server traces and showing browser timings only.
   */
  private static final String SOURCE_PARAM = "src"; 

  private static final String TRACE_SRC = "trc"; // Trace based results

  /**
   * Cache key of a HashMap from trace address id to BasicAuthCredentials; this class only reads
   * entries and removes ones the server rejected.
   */
  static final String IAS_DMS_CREDS_MAP = "oem.webapp.e2e.ias_dms_creds_map";
  /**
   * Cache key of the DMSFetchInfo built from posted fake session ids; it lasts across login round
   * trips and is removed by cleanupCachedObjects once results are displayed.
   */
  private static final String DMS_FETCH_INFO = "dmsFetchInfo"; // Cache Key
  /**
   * Cache key of the component table rows that the details page writes and the node-stack
   * drill-down requires.
   */
  private static final String J2EE_COMP_TABLE_ENTRIES_CACHE_NAME = "j2eeCompTableEntriesList";
  /**
   * Servlet context init parameter; only the exact value "enabled" makes each fetched trace
   * payload get logged at info level.
   */
  private static final String DUMP_E2E_TRACE_FILE_PROPERTY = "dumpE2ETraceFile";
  private static final String ENABLED = "enabled";
  
  static final String E2E_TRACE_ERROR_PAGE = "traceerror";

  /**
   * Compared with each repository step's "req_mode" property; a step with any other mode, or none,
   * aborts processing.
   */
  private static final Integer USER_ACTION_MODE = new Integer(1);
  
  // ---
  //
  // Crumb, full page title header
  // ---

  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    // Paths other than the four handled below get an empty title.
    String result = "";
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    String path = pageInfo.getPath();

    // Both result paths use the transaction name from the cached overview as the message argument;
    // the name is null when no overview or transaction data is cached.
    if (path.equals("webapp/e2e/trace/mainresults") 
        || path.equals("webapp/e2e/trace/postresults"))
    {
      TransactionData txnData = getTxnDataFromOverviewBean(pageInfo);
      String txnName = txnData != null ? txnData.getName() : null;
      // handleBrowserOnlyData sets this to "browserResults", which selects the playback heading
      // over the trace heading.
      String pageType = (String) 
          request.getAttribute("pageTypeAttr");
      String[] args = new String[]{txnName};

      if ((pageType != null) && (pageType.equals("browserResults")))
      {
        result = WebappStr.getMessage(request, "PLAYBACK_RESULTS_HDR", args);
      }
      else
      {
          result = WebappStr.getMessage(request, "TRACE_RESULTS", args);
      }
    }
    else if (path.equals("webapp/e2e/trace/tracedetails"))
    {
      // Detail pages take their heading from the j2eecomp parameter. For example, "url_ejb" maps
      // to 4 and then to TRACE_RESULTS_EJB.
      String drilldownType = (String) queryParams.get("j2eecomp");
      int detailType = getJ2EECompType(drilldownType);
      result = getHeaderFromDetailType(request, detailType);
    }
    else if (path.equals("webapp/e2e/trace/traceNodeStack"))
    {
      String drilldownType = (String) queryParams.get("j2eecomp");
      int detailType = getJ2EECompType(drilldownType);
      result = getHeaderFromDetailType(request, detailType);
    }

    return result;
  }

  /**
   * Returns null when the overview has expired from the cache.
   */
  private TransactionData getTxnDataFromOverviewBean(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);
    if (tro != null)
      return tro.getTxnData();
    else
      return null;  
  }

  /**
   * Stores the overview under the "troBean" key, which getTraceResultsOverviewFromCache, validate
   * and every result handler read back.
   */
  private void cacheTraceResultsOverviewBean(PageInfo pageInfo,
                                             TraceResultsOverview tro)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    CacheHelper.setCachedObject(context, request, "troBean", tro);
  }

  /**
   * Public, so other classes can read the same overview; returns null once the cache entry is
   * gone.
   */
  public static TraceResultsOverview 
  getTraceResultsOverviewFromCache(ServletContext context, 
                                   HttpServletRequest request)
  {
    return (TraceResultsOverview) 
        CacheHelper.getCachedObject(context, request, "troBean");
  }

  // ---
  //
  // Validate
  // ---

  @Override
  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    // Uploads skip every check because they build a new overview instead of reading a cached one.
    String path = pageInfo.getPath();

    /*
     * test data uploads
     */
    if (path.equals("webapp/e2e/trace/testdataupload"))
      return null;

    // Apart from uploads there are three cases: a post of recorder output, a save request, and any
    // other event, which needs the overview built earlier.
    String event = (String) queryParams.get("event");
    if ("postresults".equals(event))
    {
      // cache state should contain recorderOutput and requestData keys
      Map recOutputs = (Map) CacheHelper.getCachedObject(context, request, 
                                      "e2e_recOutputs");
      // A missing cache entry, for example on a repeated post, ends on the error page.
      if (recOutputs == null)
        return getErrorPage(pageInfo, "Missing traceParams");

      String recorderOutput = (String) recOutputs.get("pbPostData");
      String requestData = (String) recOutputs.get("requestData");

      if ((recorderOutput == null) || (requestData == null))
        return getErrorPage(pageInfo, "Missing recorder output");

      // The map moves to a request attribute for handlePostResults and leaves the cache, so it is
      // used only once. Repeating the post then fails the null check above.
      request.setAttribute("recOutputs", recOutputs);
      CacheHelper.cleanCache(context, request, "e2e_recOutputs");
    }
    else if ("save_txn".equals(event))
    {
      Map recTxn = (Map) CacheHelper.getCachedObject(context, request, 
                          "e2e_recTxn");

      // save_txn only checks that the recorded map exists; handleSaveTxnEvent reads it from the
      // cache again.
      if (recTxn == null)
        return getErrorPage(pageInfo, "Missing recorded transaction string");
    }
    else
    {
      TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);
      if (tro == null)
        return getErrorPage(pageInfo, "Cache expired");
    }

    return null;
  }

  // ---
  //
  // Handle Event
  // ---

  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();
    
    PageForward pageFwd = null;
    String path = pageInfo.getPath();

    // Set up the HGrid proxy for the request
    generateHGridProxy(pageInfo);

    // The proxy created just before this check is in the request for every path.
    // handleJ2EECompTraceDetails builds another one to attach to its own bean.
    if (path.equals("webapp/e2e/trace/testdataupload"))
    {
      pageFwd = handleTestTraceResults(pageInfo);
    }
    else
    {
      String event = (String) queryParams.get("event");
      
      if ("save_txn".equals(event))
      {
        // save_txn returns at once, so the message bundle attribute and help topic below are not
        // set for it.
        return handleSaveTxnEvent(pageInfo);
      }
      
      // The event is tested before the path, so a postresults event is handled whatever path it
      // arrives on.
      if ("postresults".equals(event))
      {
        pageFwd = handlePostResults(pageInfo);
      }
      else if (path.equals("webapp/e2e/trace/browserresults"))
      {
        pageFwd = handleBrowserOnlyData(pageInfo);
      }
      else if (path.equals("webapp/e2e/trace/mainresults"))
      {
        String authDone = (String) 
            queryParams.get("authDone");
        // authDone=true marks a return from the login page, and fetching resumes. Otherwise the
        // cached overview is only re-rendered with sort, filter or confirmation changes.
        if ((authDone != null) && (authDone.equalsIgnoreCase("true")))
        {
          pageFwd = handleFetchAndDisplayResults(pageInfo);
        }
        else
        {
          pageFwd = handleTraceOverview(pageInfo);
        }
      }
      else if (path.equals("webapp/e2e/trace/tracedetails"))
      {
        pageFwd = handleTraceResultsDetails(pageInfo);
      }
      else if (path.equals("webapp/e2e/trace/traceNodeStack"))
      {
        pageFwd = handleJ2EECompTraceDetails(pageInfo);
      }
      else if (path.equals("webapp/e2e/trace/tracetree"))
      {
        pageFwd = handleTraceTree(pageInfo);
      }
    }   
    // Set on every path except save_txn, including when a handler returned a forward.
    request.setAttribute("WebappMsgBundle", new BundleDataObject(NLSUtil.getBundle(WebappMsg.class.getName(), request)));

    // Set the help topic
    WebappHelpTopics.setHelpTopic(pageInfo, path);

    // A null forward lets the base handler go on to the page's own view.
    if (pageFwd != null)
    {
      return pageFwd;
    }
    else
    {
      return null;
    }
  }

  // helper method to get error pages
  private PageForward getErrorPage(PageInfo pageInfo, String errMsg)
  {
    // The error page's return link is the transaction home page when the cached overview has both
    // a name and an id; otherwise it is the ad hoc monitoring page.
    HttpServletRequest request = pageInfo.getServletRequest();
    String txnName = null;
    String txnId = null;
    TransactionData txnData = getTxnDataFromOverviewBean(pageInfo);
    if (txnData != null)
    {
      txnName = txnData.getName();
      txnId = txnData.getId();
    }

    // if there is no txn name and txn id, just provide a link to adhoc monitoring page
    if ((txnName == null) || (txnId == null))
    {
      Map properties = new HashMap();
      GenSvcUtil.prepareDefaultProperties(request, properties);
      // Determine the URL to go to when the "OK" button is clicked
      String returnUrl = URLUtil.getURL("monitoring/website/txn/adhoc/adhocTrace", properties);
      return GenSvcUtil.getErrorPage(request, returnUrl, errMsg);
    }

    String txnHomePage = GenSvcUtil.getTxnHomePageUrl(request, txnName, txnId);
    return GenSvcUtil.getErrorPage(request, txnHomePage, errMsg);
  }

  // Parse the name=value pairs of the query string into queryParams;
  // a parameter already present in queryParams is not overwritten
  private boolean parseRecorderOutput(String recorderOutput, Map queryParams)
  {
    // Returns false and leaves the map unchanged when the map is null or the input is null or
    // empty. Otherwise it returns true, even if no pair was added.
    if (queryParams == null)
      return false;

    if ( (recorderOutput == null) || (recorderOutput.length() == 0) )
      return false;

    // StringTokenizer skips empty tokens, so "a=1&&b=2" still yields exactly two pairs.
    StringTokenizer strTok = 
            new StringTokenizer(recorderOutput, "&");

    while (strTok.hasMoreTokens())
    {
      String nameValPair = strTok.nextToken();

      // Only the first two "=" tokens are used: "k=v=w" stores the decoded "v", and a bare "k" or
      // "k=" stores nothing.
      StringTokenizer paramTok = 
                      new StringTokenizer(nameValPair, "=");

      String name = null;
      String value = null;
      String valExisting = null;

      if (paramTok.hasMoreTokens())
      {
        name = paramTok.nextToken();

        if (paramTok.hasMoreTokens())
        {
          String encVal = paramTok.nextToken();
          // Decode the string
          value = URLUtil.decode(encVal);
          valExisting = (String) queryParams.get(name);
          if (valExisting == null)
            queryParams.put(name, value);
        }
      }
    }

    return true;
  }

  private PageForward handlePostResults(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    Map traceInputs = (Map) request.getAttribute("recOutputs");

    // The three strings come from the map that validate moved into the request. dmsData may be
    // null, which parseRecorderOutput ignores.
    String recorderOutput = (String) traceInputs.get("pbPostData");
    String requestData = (String) traceInputs.get("requestData");
    String dmsData = (String) traceInputs.get("dmsData");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Recorder output = " + recorderOutput);
      m_log.debug("Request data = " + requestData);
      m_log.debug("DMS data = " + dmsData);
    }

    // Parse and populate the values in queryParams
    parseRecorderOutput(dmsData, queryParams);
    // Earlier values are never overwritten, so precedence runs: original query parameters, then
    // DMS data (parsed just above), then request data, then recorder output.
    parseRecorderOutput(requestData, queryParams);
    parseRecorderOutput(recorderOutput, queryParams);

    // refetch the txnData
    TransactionData txnData = (TransactionData) traceInputs.get("txnData");
    // txnData, possibly null, tells processBrowserTimingData whether this is a repository playback
    // whose step count and modes must match.
    queryParams.put("txnData", txnData);

    // IMP: handle timing data for both vbonly and trace cases
    PageForward fwd = processBrowserTimingData(pageInfo);
    // An error page from timing processing ends the post; null means the overview is now cached.
    if (fwd != null)
      return fwd;

    // Only src=trc, in any case, goes on to fetch server traces. Any other value redirects to the
    // browser-only page, which renders the overview just cached.
    String src = (String) queryParams.get(SOURCE_PARAM);

    if ( (src != null) && (src.equalsIgnoreCase(TRACE_SRC)) )
    {
      // Fetch the Trace data and display the results
      return handleFetchAndDisplayResults(pageInfo);
    }
    else
    {
      // Browser-time only data, forward the request
      HashMap props = new HashMap();
      GenSvcUtil.prepareDefaultProperties(request, props);
      Map params = new HashMap();
      return GenSvcUtil.getPageForward(request, "webapp/e2e/trace/browserresults", props, params, true);
    }
  }

  /**
   * Sends the recorded transaction to the test configuration page, with a return URL to whichever
   * results page fits the cached overview.
   */
  private PageForward handleSaveTxnEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    Map props = new HashMap();
    GenSvcUtil.prepareDefaultProperties(request, props);

    String newDest = "webapp/e2e/trace/mainresults";
    TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);
    // Without trace results only browser timings exist, so the return URL points to the browser
    // results page.
    if (tro.getTraceResults() == null)
    {
      newDest = "webapp/e2e/trace/browserresults";
    }

    String returnUrl = URLUtil.getURL(newDest, props);
    
    TestUIIntgMessage msg = new TestUIIntgMessage("adhocMode", returnUrl);
    msg.setTestType("HTTP");

    // storing payload in message here
    Map recInfo = (Map) CacheHelper.getCachedObject(context, request, 
            "e2e_recTxn");
    // The payload is the map that validate confirmed is cached under e2e_recTxn.
    msg.setPayload(recInfo);

    String targetName = (String) queryParams.get("target");
    String targetType = (String) queryParams.get("type");

    TargetData tgtData = new TargetData(targetName, targetType);
    try
    {
      // The target's type metadata version is read over the home page's connection. A SQLException
      // is logged and shown as a failed save.
      OracleConnection conn = HomeUtil.getConnection(pageInfo);
      tgtData.populateTypeMetaVer(conn);
      Version typeMetaVer = tgtData.getTypeMetaVer();
      msg.setTypeMetaVer(typeMetaVer);
    }
    catch (SQLException e)
    {
      m_log.error(e);
      return getErrorPage(pageInfo, "Could not save transaction");
    }

    // Breadcrumbs for the configuration page are built from the current navigation link.
    Link link = ChronosLinkUtil.getCurrentLink(pageInfo);
    Vector breadcrumbs = 
      E2ELinkFactory.getE2EInteractiveBreadcrumbs(context, request, link);
    msg.setBreadCrumbs(breadcrumbs);

    return TestUIIntgUtil.getTestConfigPage(request, msg, 1);
  }

  // Builds and caches the browser timing results from the recorder
  // parameters; returns an error page on invalid data, otherwise null
  private PageForward processBrowserTimingData(PageInfo pageInfo)
  {
    // Callers must already have merged the parsed recorder values into queryParams, plus txnData
    // for a playback. The method builds one list of requests and steps ordered by start time, then
    // caches the overview under troBean.
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    int numAppReq;
    int numVbSteps;

    List allRequests;
    DMSFetchInfo dmsFetchInfo = null;

    allRequests = new ArrayList();

    String numAppReqStr = (String) queryParams.get("appurls");
    // appurls must be a decimal count. The loop reads indexed parameters from 0 up to count minus
    // one; for example, appurls=2 reads appurl0 and appurl1, each with its own start, end and
    // status values.
    numAppReq = Integer.parseInt(numAppReqStr);

    for (int i=0; i<numAppReq; i++)
    {
      String i_num = Integer.toString(i);
      String appUrlKey = "appurl" + i_num;
      String appRedirKey = "appredir" + i_num;
      String appContTypeKey = "appconttype" + i_num;
      String appContLenKey = "appcontlen" + i_num;
      String trcCtxKey = "apptrcctx" + i_num;
      String appStartKey = "appstart" + i_num;
      String appEndKey = "append" + i_num;
      String appStatusKey = "appstatus" + i_num;
      String appHttpCodeKey = "apphttpcode" + i_num;
      String appFakeJsidKey = "appfakejsid" + i_num;
  
      String url = (String) queryParams.get(appUrlKey);
      String redir = (String) queryParams.get(appRedirKey);
      String contType = (String) queryParams.get(appContTypeKey);
      String contLen = (String) queryParams.get(appContLenKey);
      String trcCtx = (String) queryParams.get(trcCtxKey);

      String startStr = (String) queryParams.get(appStartKey);
      String endStr = (String) queryParams.get(appEndKey);
      String statusStr = (String) queryParams.get(appStatusKey);
      String httpCodeStr = (String) queryParams.get(appHttpCodeKey);

      // Start and end are parsed outside the try below, so a missing or non-numeric value
      // propagates a NumberFormatException out of this method.
      int start = Integer.parseInt(startStr);
      int end = Integer.parseInt(endStr);

      try
      {
        // A redirected request becomes two entries: the original URL with a zero-length span at
        // start, and the redirect target spanning start to end. Both share the trace context,
        // status and content details.
        if (redir != null)
        {
          BrowserResults reqOriginal = 
              new BrowserResults(url, start, start, "8",
                                 trcCtx, statusStr, httpCodeStr, contType, contLen);
          allRequests.add(reqOriginal);
  
          BrowserResults reqRedirect = 
              new BrowserResults(redir, start, end, "2",
                                 trcCtx, statusStr, httpCodeStr, contType, contLen);
          allRequests.add(reqRedirect);
        }
        else
        {
          BrowserResults req = 
              new BrowserResults(url, start, end, "8",
                                 trcCtx, statusStr, httpCodeStr, contType, contLen);
          allRequests.add(req);
        }
      }
      catch (Exception e)
      {
        // Any exception while building the entries is logged and turned into an error page, which
        // stops processing.
        m_log.error(e);
        return getErrorPage(pageInfo, "Invalid request data");
      }


      // Requests that carry a fake session id are grouped for the server trace fetch. If none
      // carries one, no DMSFetchInfo is cached, and the fetch step later falls back to browser
      // results.
      String fakeSessionId = (String) queryParams.get(appFakeJsidKey);
      if ( (fakeSessionId != null) && (fakeSessionId.length() > 0) )
      {
        // Created on the first fake session id and tagged with the posted ecid.
        if (dmsFetchInfo == null)
        {
          String ecid = (String) queryParams.get("ecid");
          dmsFetchInfo = new DMSFetchInfo(ecid);
        }

        // There is one TraceAddress per fake session id; a repeated id adds its URL to the
        // existing address.
        TraceAddress traceAddr = dmsFetchInfo.getTraceAddress(fakeSessionId);
        if (traceAddr != null)
        {
          traceAddr.addUrlIfNotPresent(url);
        }
        else
        {
          traceAddr = new TraceAddress(url, fakeSessionId);
          dmsFetchInfo.addTraceAddress(traceAddr);
        }
      }
    }

    if (dmsFetchInfo != null)
    {
      CacheHelper.setCachedObject(context, request, DMS_FETCH_INFO, 
                                  dmsFetchInfo);
    }

    // vbsteps counts the user-action steps, each read below from stepstart, stepst and steperrd
    // with an index suffix.
    String numVbStepsStr = (String) queryParams.get("vbsteps");
    numVbSteps = Integer.parseInt(numVbStepsStr);

    // check if user actions completed correctly
    boolean isTxnPlayback = false;
    TransactionData txnData = (TransactionData) 
                        queryParams.get("txnData");

    List reposSteps = null;
    // For a repository playback the posted step count must equal the stored one. For example, 3
    // posted against 4 stored returns INVALID_PB_PARAMS_MSG.
    if (txnData != null)
    {
      isTxnPlayback = true;
      reposSteps = txnData.getSteps();
      if (numVbSteps != reposSteps.size())
      {
        m_log.error("Recorder outputting more User Actions than contained in transaction");
        String errMsg = ControllerUtil.getString("INVALID_PB_PARAMS_MSG", websiteBundleClass, pageInfo);
        return getErrorPage(pageInfo, errMsg);
      }
    }

    for (int i=0; i<numVbSteps; i++)
    {
      String i_num = Integer.toString(i);
      String stepStartKey = "stepstart" + i_num;
      String stepStatusKey = "stepst" + i_num;
      String stepErrorDescKey = "steperrd" + i_num;

      String stepStartStr = (String) queryParams.get(stepStartKey);
      String stepStatus = (String) queryParams.get(stepStatusKey);
      String stepErrd = (String) queryParams.get(stepErrorDescKey);

      // Each step needs a numeric stepstart. Its name stays null for ad hoc runs, and its URL
      // comes from stepurl.
      int stepStart = Integer.parseInt(stepStartStr);

      String stepName = null;
      String stepUrlKey = "stepurl" + i_num;
      String stepUrl = (String) queryParams.get(stepUrlKey);

      // In a playback, the repository step at the same index supplies the name and URL, replacing
      // the posted stepurl.
      if (isTxnPlayback)
      {
        TransactionData.Step repStep = (TransactionData.Step) reposSteps.get(i);
        stepName = repStep.getName();
        stepUrl = (String) repStep.getProperty("url", false);
        Integer repReqMode = (Integer) 
                        repStep.getProperty("req_mode", false);
        // A missing req_mode is also rejected, since equals(null) is false.
        if (!USER_ACTION_MODE.equals(repReqMode))
        {
          String errMsg = "Repository steps corrupt: getSteps returning non-user-actions";
          m_log.error(errMsg);
          return getErrorPage(pageInfo, errMsg);
        }
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Repository Step " + i + " name = " + stepName);
          m_log.debug("Repository Step " + i + " url = " + stepUrl);
          m_log.debug("Repository Step " + i + " request mode = " + repReqMode);
        }
      }

      // Steps and browser requests go into one list so the sort below interleaves them.
      StepInfo stepInfo = new StepInfo(stepName, stepUrl, 
                            stepStart, stepStatus, stepErrd);
      allRequests.add(stepInfo);
    }

    // sort the Steps and the embedded requests by start time
    Collections.sort(allRequests);

    // Transfer the StepInfo data into stepData
    int txnTotal = 0;
    int txnSlow = 0;
    // txnstatus defaults to "0". While it stays "0", the first step with a non-"0" status replaces
    // it.
    String txnStatus = (String) queryParams.get("txnstatus");
    if (txnStatus == null)
      txnStatus = "0";

    // Walks the sorted list. Each StepInfo closes the previous step's totals and becomes current,
    // and each later request is attached to it. Requests sorted before the first step belong to no
    // step and are dropped.
    StepInfo curUserAction = null;
    ArrayList stepData = new ArrayList();
    for (int i=0; i<allRequests.size(); i++)
    {
      Object req = allRequests.get(i);
      if (req instanceof StepInfo)
      {
        if (curUserAction != null)
        {
          // Totals add each step's response time and keep the largest. For example, steps of 120
          // and 300 give txnTotal 420 and txnSlow 300.
          int stepTime = curUserAction.getRespTime();
          txnTotal += stepTime;
          if (stepTime > txnSlow)
            txnSlow = stepTime;
          if ( "0".equals(txnStatus) &&
                !"0".equals(curUserAction.getStatus()) )
            txnStatus = curUserAction.getStatus();
        }

        curUserAction = (StepInfo) req;
        stepData.add(curUserAction);
      }
      else if (req instanceof BrowserResults)
      {
        BrowserResults brResults = (BrowserResults) req;
        if (curUserAction != null)
        {
          // Associate the embedded URL with the user action
          curUserAction.addRequest(brResults);
        }
      }
    }

    // Now, do the same for the last user action
    if (curUserAction != null)
    {
      // The loop totals a step only when the next step starts, so the final step is counted here.
      // With no steps, both totals stay 0.
      int stepTime = curUserAction.getRespTime();
      txnTotal += stepTime;
      if (stepTime > txnSlow)
        txnSlow = stepTime;
      if ( "0".equals(txnStatus) &&
                !"0".equals(curUserAction.getStatus()) )
        txnStatus = curUserAction.getStatus();
    }

    TxnPlayBackResults pbResults = new TxnPlayBackResults(request, stepData);
    // Add the new TraceResultsOverview to the cache
    TraceResultsOverview resultsData = new TraceResultsOverview(request, txnData, pbResults);
    cacheTraceResultsOverviewBean(pageInfo, resultsData);

    // This populates all the URLs in the bean
    pbResults.prepareBrowserTree(new ArrayList(), false);

    // Totals are passed as strings, together with the number of steps.
    pbResults.setBrowserRespTime(""+txnTotal, ""+txnSlow, stepData.size());

    pbResults.setTxnStatus(txnStatus);

    String txnErrd = (String) queryParams.get("errd");
    pbResults.setTxnErrorDesc(txnErrd);

    // getPageHeader reads the transaction name from the overview cached above, so caching has to
    // come before this call.
    String header = getPageHeader(pageInfo);
    pbResults.setHeader(header);
    // Null signals success to both callers, which then read the overview from the cache.
    return null;
  }

  // Loop to fetch credentials from various IAS instances if required
  private PageForward handleFetchAndDisplayResults(PageInfo pageInfo)
  {
    // Any exception in the fetch or rendering is logged and ends on the internal-error message.
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      Map queryParams = pageInfo.getQueryParams();

      TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);

      String event = (String) queryParams.get("event");

      // cancelLogin comes from the login page and skips fetching. Any other arrival fetches the
      // addresses still held in DMSFetchInfo.
      if ( !"cancelLogin".equals(event) )
      {
        DMSFetchInfo dmsFetchInfo = 
            (DMSFetchInfo) CacheHelper.getCachedObject(context, request, 
                                    DMS_FETCH_INFO);
        // With no fake sessions posted there is nothing to fetch, so the browser-only page is
        // shown with an explanatory message.
        if (dmsFetchInfo == null)
        {
          m_log.error("No fetch results returned. Redirecting to browser only page");
          String msg = WebappStr.getMessage(request, "NO_SRV_DATA_COLLEC_MSG");
          TxnPlayBackResults pbResults = tro.getBrowserDataBean();
          pbResults.setInfoMsg(msg);

          HashMap props = new HashMap();
          GenSvcUtil.prepareDefaultProperties(request, props);

          return GenSvcUtil.getPageForward(request, "webapp/e2e/trace/browserresults", props, null, true);
        }

        List requireCredsList = new ArrayList();
        List availableCredsList = new ArrayList();

        List allTraceAddresses = dmsFetchInfo.getTraceAddresses();
        // Addresses are split by whether the cache already holds credentials for their id. Only
        // those with credentials are fetched in this round.
        for (int i=0; i<allTraceAddresses.size(); i++)
        {
          TraceAddress ta = (TraceAddress) allTraceAddresses.get(i);

          BasicAuthCredentials creds = getCachedCredentials(context, 
                                              request, ta);
          if (creds != null)
          {
             ta.setCredentials(creds);
             availableCredsList.add(ta);
          }
          else
          {
             requireCredsList.add(ta);
          }
        }

        String ecid = dmsFetchInfo.getEcid();
        List fetchResults = TraceFetch.fetch(availableCredsList, ecid);

        // The handler is given the results from an earlier login round, when there are any, before
        // new XML is parsed.
        TraceXMLHandler traceXMLHandler = new TraceXMLHandler();
        if (tro.getTraceResults() != null)
          traceXMLHandler.setTraceResultsObj(tro.getTraceResults());

        boolean invalidCredentialsSupplied = false;
        // Each result is paired by position with availableCredsList. A String is trace XML;
        // anything else is cast to Exception.
        for (int i=0; i < fetchResults.size(); i++)
        {
          Object obj = fetchResults.get(i);
          if (obj instanceof String)
          {
            // Read the web.xml config file to see if dumpE2ETraceFile:enabled
            String dumpTraceFileProp = context.getInitParameter(DUMP_E2E_TRACE_FILE_PROPERTY);
            if (m_log.isDebugEnabled())
            {
              m_log.debug("DUMP_E2E_TRACE_FILE_PROPERTY = " + dumpTraceFileProp);
            }

            if ( (dumpTraceFileProp != null) && (dumpTraceFileProp.equals(ENABLED)) )
            {
              if (m_log.isInfoEnabled())
              {
                m_log.info(obj);
              }
            }

            // A fetched address is removed from DMSFetchInfo, so a later round after login fetches
            // only what is still outstanding.
            TraceAddress ta = (TraceAddress) availableCredsList.get(i);
            dmsFetchInfo.removeTraceAddress(ta);

            // success, parse XML
            traceXMLHandler.parseXML((String) obj);
          }
          else
          {
            Exception e = (Exception) obj;
            // Errors other than ACCESS_ERROR are only logged, and that address gets no further
            // attempt in this round.
            m_log.error("Fetch Exception ", e);

            // keep track of all TraceAddresses that need to be authenticated
            if ( (e.getMessage() != null) && 
                 (e.getMessage().equals("ACCESS_ERROR") ) )
            {
              // ACCESS_ERROR means the stored credentials were rejected. They are cleared from the
              // address and the cache, the address joins those needing login, and the login page
              // is told through invalidCreds.
              TraceAddress ta = (TraceAddress) availableCredsList.get(i);
              ta.setCredentials(null);
              requireCredsList.add(ta);
              removeCredentials(context, request, ta);
              invalidCredentialsSupplied = true;
            }
          }
        }

        TraceResults traceResults = traceXMLHandler.getTraceResults();
        // Results are kept only when parsing produced some, so an earlier round's results are not
        // replaced by null.
        if (traceResults != null)
          tro.setTraceResults(traceResults);

        // If there are TraceAddresses which require authentication
        if ( (requireCredsList != null) && (requireCredsList.size() > 0) )
        {
          // push TraceAddresses to cache
          CacheHelper.setCachedObject(context, request, 
              "requiredCreds", requireCredsList);

          // The login page gets the addresses from the requiredCreds cache entry;
          // invalidCreds=true is added when a rejection happened in this round.
          HashMap props = new HashMap();
          GenSvcUtil.prepareDefaultProperties(request, props);
          HashMap params = new HashMap();
          if (invalidCredentialsSupplied)
          {
            params.put("invalidCreds", "true");
          }
          PageForward fwd = 
                    GenSvcUtil.getPageForward(request, "webapp/e2e/trace/iasdmsloginpage", props, params, true);
          return fwd;
        }
      }
      else
      {
        // canceled on login page
        String incompleteDataMsg = WebappStr.getMessage(request, "INCOMPLETE_CREDS_MSG");
        // Cancelling keeps whatever earlier rounds fetched and marks the display as incomplete.
        tro.setWarnMsg(incompleteDataMsg);
      }

      TraceResults traceResults = tro.getTraceResults();
      // No results, or results without an ECID: a normal fetch shows an error, while a cancel
      // falls back to browser timings with the incomplete-credentials message.
      if ((traceResults == null) || (traceResults.getECID() == null))
      {
        // check if this was result of a cancel from login page
        if (!"cancelLogin".equals(event))
        {
          String msg = WebappStr.getMessage(request, "INVALID_TRACE_RESULTS_MSG");
          return getErrorPage(pageInfo, msg);
        }
        else
        {
          String incompleteDataMsg = WebappStr.getMessage(request, "INCOMPLETE_CREDS_MSG");
          TxnPlayBackResults pbResults = tro.getBrowserDataBean();
          pbResults.setInfoMsg(incompleteDataMsg);

          HashMap props = new HashMap();
          GenSvcUtil.prepareDefaultProperties(request, props);
          return GenSvcUtil.getPageForward(request, "webapp/e2e/trace/browserresults", props, null, true);
        } 
      }
      
      // The trace results take the browser total as the transaction response time before their
      // aggregates are computed.
      TxnPlayBackResults pbResults = (tro != null) ? tro.getBrowserDataBean() : null;
      traceResults.setTotalResponseTime(pbResults.getTotalTime());
      traceResults.computeResponseAgg();
  
      tro.prepareUIData(request);

      String header = getPageHeader(pageInfo);
      tro.setPageHeader(header);

      // DMSFetchInfo is dropped only after a successful display; the error and login returns above
      // keep it for the next round.
      request.setAttribute("e2ePlaybackData", tro);

      // clean up cached objects
      cleanupCachedObjects(context, request);
    }
    catch (Exception e)
    {
      m_log.error("Exception ", e);
      String errMsg = getInternalErrorPage(pageInfo);
      return getErrorPage(pageInfo, errMsg);
    }

    // allow forward to the new view page
    return null;
  }

  // Clean up cached attributes
  private void cleanupCachedObjects(ServletContext context, 
                                    HttpServletRequest request)
  {
    // clean up list of cached objects
    CacheHelper.cleanCache(context, request, DMS_FETCH_INFO);
  }

  // Retrieve cached credentials
  private BasicAuthCredentials getCachedCredentials(ServletContext context, 
                                      HttpServletRequest request, TraceAddress ta)
  {
    // Returns null when no credentials map is cached or it has no entry for this address id.
    HashMap credsMap = (HashMap) CacheHelper.getCachedObject(context, request, IAS_DMS_CREDS_MAP);
    if (credsMap == null)
      return null;

    String id = ta.getId();
    BasicAuthCredentials creds = (BasicAuthCredentials) credsMap.get(id);
    return creds;
  }

  // Remove cached credentials
  private void removeCredentials(ServletContext context, 
                                 HttpServletRequest request, TraceAddress ta)
  {
    HashMap credsMap = (HashMap) CacheHelper.getCachedObject(context, request, IAS_DMS_CREDS_MAP);
    if (credsMap == null)
      return;

    // The map is keyed by the address id; nothing happens when no map is cached.
    String fakeSessionId = ta.getId();
    credsMap.remove(fakeSessionId);
  }

  /**
   * Method to process the trace overview page.
   */
  private PageForward handleTraceOverview(PageInfo pageInfo)
  {

    try
    {
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();
      Map queryParams = pageInfo.getQueryParams();

      String event = (String) queryParams.get("event");
      String source = 
          (String) queryParams.get("source");
      String colIndexStr = 
          (String) queryParams.get("value");
      String state =
          (String) queryParams.get("state");

      // Only the cached overview changes here: a sort from the URL table, a filter string, or the
      // save confirmation. Any other event just re-renders it.
      TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);

      if ((event != null) && (event.equals("sort")) 
          && (source != null) 
          && (source.equals("e2eUrlTableId")))
      {
        tro.sort(colIndexStr, state);
      }
      else if ("filtertypes".equals(event))
      {
        // filterstr is read from the raw request parameter rather than from queryParams.
        String filterStr = request.getParameter("filterstr");
        tro.setFilterStr(filterStr);
      }
      else if ("showConfirmation".equals(event))
      {
        tro.setWarnMsg(WebappStr.getMessage(request, "ADHOC_SAVE_TXN_CONFIRM"));
        // remove the saveTxni display since it was clicked on
        tro.removeSaveTxnDisplay();
      }

      request.setAttribute("e2ePlaybackData", tro);
    }
    catch (Exception e)
    {
      m_log.error("Exception ", e);
      String errMsg = getInternalErrorPage(pageInfo);
      return getErrorPage(pageInfo, errMsg);
    }

    // allow forward to the new view page
    return null;
  }
  
  /*
   * Page handler for Browser Results Page
   */
  private PageForward handleBrowserOnlyData(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    
    request.setAttribute("pageTypeAttr", "browserResults");

    TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, 
                          request);

    // get data to render
    tro.prepareUIData(request);

    // prepareUIData has already run when the filter or confirmation changes below are applied.
    Map queryParams = pageInfo.getQueryParams();
    String event = (String) queryParams.get("event");
    if ("filtertypes".equals(event))
    {
      String filterStr = request.getParameter("filterstr");
      tro.setFilterStr(filterStr);
    }
    else if ("showConfirmation".equals(event))
    {
      // Unlike the trace overview, the confirmation goes on the browser data bean as an info
      // message, not as the overview's warning.
      TxnPlayBackResults pbResults = tro.getBrowserDataBean();
      pbResults.setInfoMsg(WebappStr.getMessage(request, "ADHOC_SAVE_TXN_CONFIRM"));   
      // remove the saveTxni display since it was clicked on
      tro.removeSaveTxnDisplay();      
    }

    request.setAttribute("e2ePlaybackData", tro);

    return null;    
  }

  private PageForward handleTraceTree(PageInfo pageInfo)
  {
        
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      Map queryParams = pageInfo.getQueryParams();

      String row = (String) 
          queryParams.get("urlIndex");
      
      // urlIndex selects which URL's tree is dumped; missing or non-numeric input falls back to 0.
      int rowIdx = 0;
      try
      {
        rowIdx = Integer.parseInt(row);
      }
      catch (Exception e)
      {
        // ignore, since by default the first row will be 0
      }          

      // get the trace tree object from result data object
      TraceResultsOverview resultData =
          getTraceResultsOverviewFromCache(context, request);
      TraceResults results = resultData.getTraceResults();
      
      // The tree view object is built from the cached trace results and put in the request as
      // traceTree.
      TraceTreeDumpUI traceTreeDumpUI = new TraceTreeDumpUI(results, rowIdx);
      request.setAttribute("traceTree", traceTreeDumpUI);
    }
    catch (Exception e)
    {
      m_log.error("Exception ", e);
      String errMsg = getInternalErrorPage(pageInfo);
      return getErrorPage(pageInfo, errMsg);
    }
    return null;
  }

  private PageForward handleTraceResultsDetails(PageInfo pageInfo)
  {
    try
    {    
      HttpServletRequest request = pageInfo.getServletRequest();
      Map queryParams = pageInfo.getQueryParams();
      ServletContext context = pageInfo.getServletContext();

      String txnName = 
        (String)  queryParams.get("txnName");
      String urlIdxStr = (String) 
                queryParams.get("urlIndex");
      String detailTypeStr = (String)
        queryParams.get("j2eecomp");

      int urlIdx = 0;
      try
      {
         urlIdx = Integer.parseInt(urlIdxStr);
      }
      catch (Exception e)
      {
         // ok
      }

      // Unknown or empty j2eecomp values fall back to type 0.
      int detailType = getJ2EECompType(detailTypeStr);

      String basePath = EMServletUtil.getConsoleServletPath(context) + "/";

      // An ad hoc run has no txnName parameter, so a localized default name is used.
      if (txnName == null)
        txnName = WebappStr.getMessage(request, "ADHOC_TXN_NAME");

      String event = (String) queryParams.get("event");
      String source = 
          (String) queryParams.get("source");
      String value = 
          (String) queryParams.get("value");
      String state =
          (String) queryParams.get("state");

      // These three echo the table's previous paging and sort state, which the goto event uses.
      String tableStartIndex = 
          (String) queryParams.get("tableStartIndex");
      String sortedColumnIndex = 
          (String) queryParams.get("sortedColumnIndex");
      String sortedAscendingState =
           (String) queryParams.get("sortedColumnState");

      
      TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);

      TraceResultDetails details =  // hook up to trace results from cache
          new TraceResultDetails(pageInfo, request, tro.getTraceResults(), 
                                 detailType, basePath, urlIdx);
      
      // set the pageheader
      details.setPageHeader(getPageHeader(pageInfo));

      // initialize the details object
      details.init();

      // With no event, the details object sorts by its own default column and state.
      if (event == null)
      {
        // intial sort
        String defaultSortedColumnIndex = details.getSortedColumnIndexString();
        String defaultSortedState = details.getSortedColumnStateString();
        details.sort(defaultSortedColumnIndex, defaultSortedState);
      }
      else if (event.equals("sort"))
      {
        if ((source != null) && (source.equals("e2eCompTableId")))
        {
          // An empty state becomes null before sorting, and the sort only applies when it comes
          // from the component table.
          if ((state != null) && (state.equals("")))
            state = null;
          details.sort(value, state);
          details.setTableStartIndex(tableStartIndex);
        }
      }
      else if (event.equals("goto"))
      {
        // if goto is clicked on this page, flip the state returned from params
        String stateString = "ascending";
        // For example, sortedColumnState=ascending sorts descending, while descending, any other
        // value or none sorts ascending. value then gives the table start index.
        if ( (sortedAscendingState != null) && 
             (sortedAscendingState.equals("ascending")) )
          stateString = "descending";

        details.sort(sortedColumnIndex, stateString);
        details.setTableStartIndex(value);
      }
      request.setAttribute("e2ePlaybackData", details);

      // cache the table entries for the component drill-down page
      ArrayList tableEntryList = details.getJ2EECompTableEntryList();
      // Rows are cached only when present; the node-stack page refuses to render without them.
      if (tableEntryList != null)
      {
        CacheHelper.setCachedObject(context, request, 
                    J2EE_COMP_TABLE_ENTRIES_CACHE_NAME, tableEntryList);
      }
    }
    catch (Exception e)
    {
      m_log.error("Exception ", e);
      String errMsg = getInternalErrorPage(pageInfo);
      return getErrorPage(pageInfo, errMsg);
    }

    // allow page to forward to new view JSP
    return null;    
  }

  private PageForward handleJ2EECompTraceDetails(PageInfo pageInfo)
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      Map queryParams = pageInfo.getQueryParams();
      ServletContext context = pageInfo.getServletContext();
      // 9 when drillDownSrc is "txn", 10 otherwise; the value is passed as it is to
      // J2EECompTraceDetails.
      int drillDownSrcInt = 9;

      String drillDownSrc = (String) 
                queryParams.get("drillDownSrc");
      if ((drillDownSrc != null) && (drillDownSrc.equals("txn")))
        drillDownSrcInt = 9;
      else
        drillDownSrcInt = 10;

      String row = 
          (String) queryParams.get("rowIndex");
      String urlIdxStr = (String)
               queryParams.get("urlIndex");
      String detailType =
          (String) queryParams.get("j2eecomp");
      String j2eeCompIdxStr = 
          (String)
          queryParams.get("callChoiceNum");
      String sortedColumnIndex =
          (String)
          queryParams.get("sortedColumnIndex");
      String sortedAscendingState =
           (String)
           queryParams.get("sortedColumnState");
      String hideShow =
          (String)
          queryParams.get("showHide");
      String anchor = 
          (String)
          queryParams.get("anchor");

      String colIndexStr = 
              (String) queryParams.get("value");
      String state =
              (String) queryParams.get("state");

      // Each index stays 0 when its parameter is missing or not an integer.
      int rowIdx = 0;
      int j2eeCompIdx = 0;
      int urlIdx = 0;

      try
      {
        rowIdx = Integer.parseInt(row);
      }
      catch (Exception e)
      {
        // ok
      }
      try
      {
        j2eeCompIdx = Integer.parseInt(j2eeCompIdxStr);
      }
      catch (Exception e)
      {
        // ok
      }

      try
      {
        urlIdx = Integer.parseInt(urlIdxStr);
      }
      catch (Exception e)
      {
        // ok
      }

      int detail = getJ2EECompType(detailType);

      String basePath = EMServletUtil.getConsoleServletPath(context) + "/";

      // get the tableEntryList from cache (first check if it is possible
      // to get it from cache, if not go back to page with error state)
      ArrayList j2eeCompTableEntryList = 
          (ArrayList) CacheHelper.getCachedObject(context, request, 
                                      J2EE_COMP_TABLE_ENTRIES_CACHE_NAME);

      // The rows come from an earlier visit to the details page; without them an error page is
      // returned.
      if (j2eeCompTableEntryList == null)
      {
        String errMsg = "j2eeCompTableEntryList is null";
        m_log.error(errMsg);
        return getErrorPage(pageInfo, errMsg);
      }

      TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);

      J2EECompTraceDetails j2eeCompDetails = 
               new J2EECompTraceDetails(pageInfo,
                                        request, 
                                        basePath,
                                        tro.getTraceResults(),
                                        detail,
                                        drillDownSrcInt,
                                        rowIdx,
                                        j2eeCompIdx,
                                        j2eeCompTableEntryList,
                                        urlIdx);
      // initialize the object
      j2eeCompDetails.init();

      // Set SQL Link
      j2eeCompDetails.setSqlAnalysisLink(pageInfo);

      String event = (String) 
                      queryParams.get("event");
      if (event != null)
      {
        if (event.equals("sqlDrilldown"))
        {
          JDBCStatement jdbcStmt = null;
          // A jdbcStmt position picks a statement from the details object, and a non-numeric
          // position leaves it null. Without that parameter, the current component is used when it
          // is a JDBCStatement.
          String jdbcStmtPosStr = request.getParameter("jdbcStmt");
          if (jdbcStmtPosStr != null)
          {
            try
            {
              int jdbcStmtPos = Integer.parseInt(jdbcStmtPosStr);
              jdbcStmt = j2eeCompDetails.getJDBCStatement(jdbcStmtPos);
            }
            catch (NumberFormatException e)
            {
              // ok
            }
          }
          else
          {
            if (j2eeCompDetails.getJ2EEComponent() instanceof JDBCStatement)
            {
            jdbcStmt = (JDBCStatement) j2eeCompDetails.getJ2EEComponent();
            }
          }
          String sqlDrillSrc = request.getParameter("sqlDrillSrc");
          String url = j2eeCompDetails.getSqlLink(pageInfo, jdbcStmt, sqlDrillSrc);

          // The SQL drill-down leaves this page for the URL built by getSqlLink, skipping the
          // header and proxy setup below.
          return new PageForward(url, true);
        }
        else if (event.equals("sort"))
        {
          if ((state != null) && (state.equals("")))
            state = null;
          j2eeCompDetails.sort(colIndexStr, state);

          // showHide is applied only when non-empty: "true" shows, and any other text hides.
          if ((hideShow != null) && (!(hideShow.equals(""))))
          {
            if (hideShow.equals(Boolean.TRUE.toString()))
              j2eeCompDetails.setHideShow(Boolean.TRUE);
            else 
              j2eeCompDetails.setHideShow(Boolean.FALSE);
          }
        }
        else 
        {
          // Other events, goto included, re-apply the previous sort with the state flipped:
          // descending becomes ascending, and any other non-empty value becomes descending. An
          // empty or missing state leaves the order that init set.
          if ((sortedAscendingState != null) && (!(sortedAscendingState.equals("")))) 
          {
            // if goto is clicked on this page, flip the state returned from params
            String stateString = "descending";
            if (sortedAscendingState.equals("descending")) 
              stateString = "ascending";

            j2eeCompDetails.sort(sortedColumnIndex, stateString);
          }

          if (event.equals("showDetails"))
          {
            if ((anchor != null) && (!(anchor.equals(""))))
              j2eeCompDetails.setAnchor(anchor);

            // Here showHide is applied whenever it is present, so an empty string sets hide.
            if (hideShow != null)
            {
              if (hideShow.equals(Boolean.TRUE.toString()))
                j2eeCompDetails.setHideShow(Boolean.TRUE);
              else 
                j2eeCompDetails.setHideShow(Boolean.FALSE);
            }
          }
          else if (event.equals("hide"))
            j2eeCompDetails.setHideShow(Boolean.FALSE);
          else if (event.equals("show"))
            j2eeCompDetails.setHideShow(Boolean.TRUE);
        }
      } // end not null clause

      // set the pageheader
      j2eeCompDetails.setPageHeader(getPageHeader(pageInfo));
      
      request.setAttribute("e2ePlaybackData", j2eeCompDetails);

      // A new proxy built from the current event parameters replaces the request attribute set in
      // handleEvent and is attached to the bean.
      HGridDataProxy proxy = generateHGridProxy(pageInfo);
      if (proxy != null)
        j2eeCompDetails.setProxy(proxy);

    }
    catch (Exception e)
    {
      m_log.error("Exception ", e);
      String errMsg = getInternalErrorPage(pageInfo);
      return getErrorPage(pageInfo, errMsg);
    }

    // allow page to forward to new view JSP
    return null;

  }

  /**
   * Returns message text, not a page: INTERNAL_ERR_MSG with INVALID_TRACE_RESULTS_MSG as its
   * argument. Callers pass it to getErrorPage.
   */
  private String getInternalErrorPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String[] args = new String[1];
    args[0] = WebappStr.getMessage(request, "INVALID_TRACE_RESULTS_MSG");
    String errMsg = 
        WebappStr.getMessage(request, "INTERNAL_ERR_MSG", args);
    return errMsg;
  }

   /*
   * This routine is used to extract the proxy paramaters from the
   * request and create a new proxy for the session state
   * In addition, once proxy is created, the request attribute variable
   * is set to the same
   */

  private HGridDataProxy generateHGridProxy( PageInfo pageInfo)
  {
    if (pageInfo == null)
      return null;

    HttpServletRequest request  = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    String event = 
        (String) queryParams.get("event");
    String state = 
        (String) queryParams.get("state");
    String root = 
         (String) queryParams.get("root");
    String node = 
        (String) queryParams.get("node");

    // _root is the fallback parameter name for the tree root.
    if (root == null)
      root = (String) queryParams.get("_root");

    HGridDataProxy proxy =null;

    // expand, focus, expandAll and collapseAll restore the client tree state through the matching
    // constructor; any other event gets an empty proxy. Breadcrumbs are turned off in every case.
    if ("expand".equals(event))
    {
       proxy = new ClientStateHGridDataProxy(state,root,node);
       ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
    }
    else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state,root);
      ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
    }
    else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state,root,true);
      ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
    }
    else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
      ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
    }
    else
    {
      proxy = new ClientStateHGridDataProxy();
      ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
    }

    // place in request for retrieval in JSP
    if (proxy != null)
      request.setAttribute("hgridProxy", proxy);

    // Never null once pageInfo is non-null, so the request attribute is always set.
    return proxy;

  }

  private int getJ2EECompType(String str)
  {

    // The lookup ignores case. Null, blank and unknown strings all give 0, the same as "jdbc".
    if ((str != null) &&
        (!(str.trim().equals(""))))
    {
      if (str.equalsIgnoreCase("jdbc"))
        return 0;
      else if (str.equalsIgnoreCase("ejb"))
        return 1;
      else if (str.equalsIgnoreCase("svltjsp"))
        return 2;
      else if (str.equalsIgnoreCase("url_svltjsp"))
        return 5;
      else if (str.equalsIgnoreCase("url_ejb"))
        return 4;
      else if (str.equalsIgnoreCase("url_jdbc"))
        return 3;
      else if (str.equalsIgnoreCase("jdbc_detail"))
        return 6;
      else if (str.equalsIgnoreCase("ejb_detail"))
        return 7;
      else if (str.equalsIgnoreCase("svltjsp_detail"))
        return 8;
      else
        return 0;
    }

    return 0;

  }

  private String getHeaderFromDetailType(HttpServletRequest request, 
                                         int detailType)
  {
    // Each overview type shares a heading with its URL type; for example, 1 and 4 both give
    // TRACE_RESULTS_EJB. The default matches type 0.
    switch (detailType)
    {
      case 0:
      case 3:
        return WebappStr.getMessage(request, "TRACE_RESULTS_JDBC");
      case 1:
      case 4:
        return WebappStr.getMessage(request, "TRACE_RESULTS_EJB");
      case 2:
      case 5:
        return WebappStr.getMessage(request, "TRACE_RESULTS_SVLTJSP");
      case 6:
        return WebappStr.getMessage(request, "JDBC_COMP_DETAIL_SUB_HEADER");
      case 7:
        return WebappStr.getMessage(request, "EJB_COMP_DETAIL_SUB_HEADER");
      case 8:
        return WebappStr.getMessage(request, "SVLTJSP_COMP_DETAIL_SUB_HEADER");
      default:
        return WebappStr.getMessage(request, "TRACE_RESULTS_JDBC");
    }
  }

  /* -------------------------------------------------------------------
   * Test  Trace Results handler
   * ---------------------------------------------------------------*/
  private PageForward handleTestTraceResults(PageInfo pageInfo)
    throws ServletException,
           IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    // get the trace data file source
    HashMap streams = ControllerUtil.processMultiPartForm(request, 
                                           queryParams);

    // The multipart form is parsed into a map of streams, and the traceDataFile parameter's value
    // is the key of the uploaded file.
    String traceDataXmlFile = 
      (String) queryParams.get("traceDataFile");

    InputStream is = 
       (InputStream) streams.get(traceDataXmlFile);

    InputSource xmlSource = new InputSource(is);

    // set up XML handler which will parse trace data
    TraceXMLHandler traceXMLHandler = 
                   new TraceXMLHandler();
    // parse the stream contents via the TraceXMLHandler
    try
    {
      // The stream is closed even if parsing throws; parse errors propagate to the caller.
      traceXMLHandler.parse(xmlSource);
    }
    finally
    {
      if (is != null)
        is.close();
    }

    // get trace results from handler
    TraceResults traceResults = traceXMLHandler.getTraceResults();

    // build the txnData from the request parameters
    TransactionData txnData = genRegTxnData(pageInfo);

    // Storing txnData makes processBrowserTimingData check vbsteps against the steps generated
    // from the request.
    queryParams.put("txnData", txnData);

    // An error page returned here is forwarded; otherwise the overview is read back from the
    // cache that the call fills.
    PageForward fwd = processBrowserTimingData(pageInfo);
    if (fwd != null)
      return fwd;
    TraceResultsOverview tro = getTraceResultsOverviewFromCache(context, request);
    // The uploaded results are set on the overview that processBrowserTimingData just built, then
    // take the browser total as their response time.
    tro.setTraceResults(traceResults);
  
    TxnPlayBackResults pbResults = tro.getBrowserDataBean();

    traceResults.setTotalResponseTime(pbResults.getTotalTime());
    traceResults.computeResponseAgg();

    tro.prepareUIData(request);

    String header = getPageHeader(pageInfo);
    tro.setPageHeader(header);

    request.setAttribute("e2ePlaybackData", tro); 

    // The forward carries target, type and ctxType; values are null when the form left them out.
    HashMap props = new HashMap();

    String targetName = (String) queryParams.get("target");
    props.put("target", targetName);

    String targetType = (String) queryParams.get("type");
    props.put("type", targetType);

    String ctxType = (String) queryParams.get("ctxType");
    props.put("ctxType", ctxType);

    Map params = null; 

    // forward to the main results page
    return GenSvcUtil.getPageForward(request, "webapp/e2e/trace/mainresults", props, params, true);
  }

  private TransactionData genRegTxnData(PageInfo pageInfo)
  {
    Map queryParams = pageInfo.getQueryParams();

    String tgtName = (String) queryParams.get("target");
    String tgtType = (String) queryParams.get("type");
    String txnName = (String) queryParams.get("name");
    String txnId = (String) queryParams.get("id");
    String txnType = (String) queryParams.get("txnType");

    TransactionData td = null;
    // Exceptions from construction or the setters are swallowed, leaving td null or only partly
    // set.
    try
    {
      td = new TransactionData(tgtName, tgtType);
      td.setName(txnName);
      td.setId(txnId);
      td.setType(txnType);
    }
    catch (Exception e)
    {
      // ok
    }
    String numReqStr = (String) queryParams.get("vbsteps");
    // A missing or non-numeric vbsteps gives 0 steps.
    int numReq = 0;
    if (numReqStr != null)
    {
      try
      {
        numReq =
          Integer.parseInt(numReqStr);
      }
      catch (Exception e)
      {
        // ok
      }

      // every step carries its own parameters in the request, so the
      // step count can never exceed the number of parameters supplied
      numReq = Math.min(numReq, queryParams.size());
  
      // Each step takes its URL from appurl with the step index; for example, vbsteps=2 reads
      // appurl0 and appurl1, and each step is created with mode 1.
      for (int i=0; i<numReq; i++)
      {
        String urlKey = "appurl" + i;
        String stepUrl = (String) queryParams.get(urlKey);
        TransactionData.Step step = td.new Step(stepUrl, 1);
        td.addStep(step);
      }
    }
    return td;
  }
}
