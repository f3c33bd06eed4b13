package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.eum.data.CustomTimeContext;
import oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeLovData;
import oracle.sysman.eml.webapp.eum.data.EUMAdvAnalyzeReportsUIData;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class EndUserAdvAnalyzeController extends PageHandler {

  private static final Category m_log =
    Category.getInstance("console.apm.eum");

  // ////////////////////////////////////////////////////////////////////////////
  // Overridden methods from PageHandler
  // ////////////////////////////////////////////////////////////////////////////

  /**
   * Return the header for this page.
   *
   * @param pageInfo  the current pageInfo
   * @return the header
   */
  protected String getPageHeader(PageInfo pageInfo) {
    HashMap queryParams = (HashMap) pageInfo.getQueryParams();
    String urlPath = pageInfo.getPath();
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap properties = (HashMap) pageInfo.getProperties();
    ServletContext context = pageInfo.getServletContext();
    String target = (String) properties.get("target");
    String type = (String) properties.get("type");
    String header = null;

    if (urlPath.equals("webapp/analyzeReportsAdvanced")) {
      EUMAdvAnalyzeReportsUIData eumAnalyzeUIData =
        (EUMAdvAnalyzeReportsUIData) CacheHelper.getCachedObject(context, request,
          getCacheName(target, type));

      // Any show-samples value other than "hide" gives the hit metrics header; a missing cached
      // object or "hide" gives the advanced analysis header. The navigator path below adds its
      // back link only for exactly "show".
      if (eumAnalyzeUIData != null && !eumAnalyzeUIData.getShowSamples().equals("hide")) {
        header = ResourceBundle.getBundle(UserMntrMsg.class.getName(),
          NLSUtil.getClientLocale(request)).getString(
          "HIT_METRICS_HDR");
      }
      else {
        header = WebappStr.getMessage(request, "EUM_ADVANCED_ANALYSIS");
      }
    }
    else if (urlPath.equals("webapp/analyzeReportsSelect")) {
      String axis = (String) (queryParams.get("axis"));
      ResourceBundle clone_rb = EcmUtil.getCloneResourceBundle(request);

      header = clone_rb.getString("HDR_SEARCH_AND_SELECT") +
        EUMAdvAnalyzeReportsUIData.getAxisDisplayName(request, axis,
          FormsappUtil.isFormsEUM(request, target, type));
    }

    // Store header for link use
    request.setAttribute("header", header);
    return header;
  }

  /**
   * Return the navigator path for this page.
   *
   * @param pageInfo  the current pageInfo
   * @return the navigator path
   */
  public Link[] getNavigatorPath(PageInfo pageInfo) {
    String urlPath = pageInfo.getPath();

    // LOV does not have navigator
    if (urlPath.equals("webapp/analyzeReportsSelect")) {
      return null;
    }

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap properties = (HashMap) pageInfo.getProperties();
    String target = (String) properties.get("target");
    String type = (String) properties.get("type");
    String ctxType = (String) properties.get("ctxType");

    // Without a ctxType property, "Web Applications" is used for every link built here.
    if (ctxType == null) {
      ctxType = "Web Applications";
    }

    Link[] path = null;
    Vector vect = new Vector(1);
    String linkName = pageInfo.getFileName();

    // The name of link is the same as file.
    Link curLink = new Link();
    curLink.setName(linkName);
    curLink.setText(getPageHeader(pageInfo));
    curLink.setName(linkName);
    curLink.setProperty("target", target);
    curLink.setProperty("type", type);
    curLink.setProperty("ctxType", ctxType);
    WebappLinkFactory.addJSPTargetLinks(context, request, curLink, vect,
      true, linkName);

    // Check if user is in Hit Metrics table view
    EUMAdvAnalyzeReportsUIData eumAnalyzeUIData =
      (EUMAdvAnalyzeReportsUIData) CacheHelper.getCachedObject(context, request,
        getCacheName(target, type));

    // In the hit metrics table view a back link to the advanced analysis page comes first, with
    // event=goBack so that handleAnalyzeReports resets the search and axis; the current page link
    // always comes last.
    if (eumAnalyzeUIData != null && eumAnalyzeUIData.getShowSamples().equals("show")) {
      Link analyzeLink = new Link();
      analyzeLink.setName(linkName);
      analyzeLink.setText(WebappStr.getMessage(request, "EUM_ADVANCED_ANALYSIS"));
      analyzeLink.setProperty("target", target);
      analyzeLink.setProperty("type", type);
      analyzeLink.setProperty("ctxType", ctxType);

      HashMap map = new HashMap(4);
      map.put("target", target);
      map.put("type", type);
      map.put("ctxType", ctxType);
      map.put("event", "goBack");

      String eumAnalyzeReportsPage = ServletUtil.getServletContextPath(request,
        "webapp/analyzeReportsAdvanced");
      String dest = URLUtil.getURL(eumAnalyzeReportsPage, map);
      analyzeLink.setDestination(dest);

      vect.addElement(analyzeLink);
    }

    vect.addElement(curLink);

    path = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  } // getNavigatorPath

  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Inside EndUserAnalyzeController.handleEvent");
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    Enumeration params = request.getParameterNames();

    HashMap queryParams = (HashMap) pageInfo.getQueryParams();
    String path = pageInfo.getPath();
    String requestTimeCtx = (String) (queryParams.get("timeByPost"));

    // List all parameters
    while (params.hasMoreElements()) {
      String param = (String) (params.nextElement());
      String val = request.getParameter(param);
      if (m_log.isDebugEnabled()) {
        m_log.debug(param + "=" + val);
      }
    } // while fetching parameters

    // data for LOV
    if (path.equals("webapp/analyzeReportsSelect")) {
      return handleAnalyeLov(pageInfo);
    }

    // data for Main JSP
    Webapp webapp = Webapp.getWebapp(pageInfo);
    CustomTimeContext timeContext;

    // A time context sent by POST is first applied to the cached analysis data with a null time
    // context, before any redirect check; the cached object is thus updated even when the redirect
    // below returns early.
    if (requestTimeCtx != null) {
      handleAnalyzeReports(pageInfo, null);
    }

    // Get the time context
    if (CustomTimeContext.isRedirectNeeded(pageInfo)) {
      return CustomTimeContext.getRedirectURL(pageInfo);
    }

    timeContext = CustomTimeContext.getTimeContext(pageInfo, webapp);
    timeContext.setRefreshState(pageInfo, new Date(), false, false);

    if (path.equals("webapp/analyzeReportsAdvanced")) {
      return handleAnalyzeReports(pageInfo, timeContext);
    }

    return null;
  }

  public PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException {
    // Just sets the topic_id in the request. Doesn't render any javascript
    // handler.
    Webapp webapp = Webapp.getWebapp(pageInfo);
    // Forms EUM targets use their own help topic, named as the page path with "Forms" appended.
    if(FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), webapp.getName(), webapp.getType())){
      WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getPath() + "Forms");
    } else {
      WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getPath());
    }
    return super.prepareData(pageInfo);
  }

  /**
   * Get cache name of the specific Advanced Analysis page given target and type.
   *
   * @param target target name
   * @param type Webapp type
   * @return cacheName the cache name
   */
  public static String getCacheName(String target, String type) {

    if ((target == null) || (type == null)) {
      // express emotions on malformed data
      m_log.error("Invalid data for EUM Advanced Analyze cache name " +
        target + ", " + type);
      return null;
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("Cache Name = " + "EUMAdv" + ":" + target + ":" +
        type);
    }

    return "EUMAdv" + ":" + target + ":" + type;
  }

  /**
   * Get LOV cache name of the specific EUM Advanced Analysis page given target
   * and type.
   *
   * @param target target name
   * @param type Webapp type
   * @param axis axis
   * @return cacheName the cache name
   */
  public static String getLovCacheName(String target, String type,
    String axis) {

    if ((target == null) || (type == null) || (axis == null)) {
      // express emotions on malformed data
      m_log.error("Invalid data for EUM Advanced Analyze lov cache name " +
        target + ", " + type + ", " + axis);
      return null;
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("Cache Name = " + "EUMAdv" + ":" + target + ":" +
        type + ":" + axis);
    }

    return "EUMAdv" + ":" + target + ":" + type + ":" + axis;
  }

  /**
   * Handle the event for EUM Advanced analyze reports
   *
   * @param pageInfo the pageInfo of this page
   * @return PageForward Pageforward
   */
  private PageForward handleAnalyzeReports(PageInfo pageInfo, CustomTimeContext timeContext)
    throws ServletException, IOException {

    try {
      if (m_log.isDebugEnabled()) {
        m_log.debug("EndUserAdvAnalyzeController.handleAnalyzeReports: IN");
      }

      HttpServletRequest request = pageInfo.getServletRequest();
      HashMap queryParams = (HashMap) pageInfo.getQueryParams();
      HashMap properties = (HashMap) pageInfo.getProperties();
      ServletContext context = pageInfo.getServletContext();
      String target = (String) properties.get("target");
      String type = (String) properties.get("type");
      String ctxType = (String) properties.get("ctxType");
      String startAnalyze = request.getParameter("startAnalyze");
      String event = (String) queryParams.get("event");
      String numSearchesRun = (String) queryParams.get("numSearchesRun");

      EUMAdvAnalyzeReportsUIData eumAnalyzeUIData = null;

      // Empty or missing target or type stops processing with an error message before the cache is
      // touched.
      if ((target == null) || target.equals("") ||
          (type == null) || type.equals("")) {
        String[] args = new String[1];
        args[0] = "target = " + target + ", type = " + type;
        String errMsg = WebappStr.getMessage(pageInfo,
          "INVALID_PARAMS_ERROR_MSG", args);
        showErrorMessage(pageInfo, errMsg);
        return null;
      }

      // check if the data object is there in the cache
      eumAnalyzeUIData = (EUMAdvAnalyzeReportsUIData)
                           CacheHelper.getCachedObject(context, request,
                             getCacheName(target, type));

      // A fresh data object replaces the cached one when nothing is cached for this target and
      // type, or when the request carries startAnalyze=true; any other value, including absent,
      // keeps the cached state so table sort and paging work on the same results.
      if ((eumAnalyzeUIData == null) ||  // first time
          String.valueOf(true).equals(startAnalyze)) {    // new user instance

        eumAnalyzeUIData = new EUMAdvAnalyzeReportsUIData(target, type,
          ctxType, pageInfo);
        CacheHelper.setCachedObject(context, request, getCacheName(target, type),
          eumAnalyzeUIData, 1800000L); // cache expires in 30 minutes
      }

      request.setAttribute("eumAnalyzeUIData", eumAnalyzeUIData);

      // On a request that will be redirected the time context is read from the posted input;
      // otherwise the time context already resolved by handleEvent is attached.
      if (CustomTimeContext.isRedirectNeeded(pageInfo)) {
        eumAnalyzeUIData.parseInput(pageInfo);
      }
      else {
        eumAnalyzeUIData.setTimeContext(timeContext);
      }

      // Summary data is rebuilt on an explicit startAnalyze event, or when an axis arrives while
      // samples are hidden, i.e. the summary view is being refined by an axis choice.
      if ("startAnalyze".equals(event) ||
          ((queryParams.get("axis") != null) &&
           "hide".equals(eumAnalyzeUIData.getShowSamples()))) {
        eumAnalyzeUIData.parseInput(pageInfo);
        eumAnalyzeUIData.generateSummaryData(pageInfo);
      } // end if event is start analyze

      if (m_log.isDebugEnabled()) {
        m_log.debug("searches run from user=" + " " + numSearchesRun + " " +
          "from " + "bean=" + " " + eumAnalyzeUIData.getNumSearchesRun());
      }

      // on a search, or on a sort/navigation whose search count differs
      // from the one held by the cached data
      if (("search").equals(event) ||
          ((("sort").equals(event) || ("goto").equals(event)) &&
           !(eumAnalyzeUIData.getNumSearchesRun().equals(numSearchesRun)))) {
        eumAnalyzeUIData.parseInput(pageInfo);
        eumAnalyzeUIData.generateData(pageInfo);
      }

      if (("sort").equals(event) || ("goto").equals(event)) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("Table sort/navigation");
        }

        String valueStr = (String) queryParams.get("value");
        String state = (String) queryParams.get("state");

        if (m_log.isDebugEnabled()) {
          m_log.debug("value = " + valueStr + ", state = " + state);
        }

        if (event.equals("sort")) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("sort ");
          }

          eumAnalyzeUIData.sort(valueStr, state);
        }
        else {
          if (m_log.isDebugEnabled()) {
            m_log.debug("goto ");
          }

          eumAnalyzeUIData.gotoEvent(valueStr);
        }
      }

      // User selected lov event
      else if (("goBack").equals(event)) {
        // First reset the search and axis values to "" and null respectively
        // So that until a value is selected in LOV, Search and Filter heading
        // won't be shown. Also the same values can be selected from lov next time!
        eumAnalyzeUIData.setSearchString("");
        eumAnalyzeUIData.setAxis(null);
        eumAnalyzeUIData.generateSummaryData(pageInfo);
      }

      // done.
      pageInfo.getServletRequest().setAttribute("nodeValue", "okNode");
      return null;
    }
    catch (ParseException e) {
      showErrorMessage(pageInfo,
        WebappStr.getMessage(pageInfo, "CANNOT_PARSE_DATE"));
      return null;
    }
    catch (Throwable th) {
      // Replace weird-looking Java exception messages with simpler one to
      // display to user. Log the weird messages.
      String errMsg = "Exception: " + th.getClass().getName() + ": message - " +
                      th.getMessage();
      m_log.error("Got Exception: class - " + th.getClass().getName() +
        ": message - " + th.getMessage(), th);
      showErrorMessage(pageInfo, errMsg);
      return null;
    }
  }

  /**
   * Method to handle the event during display of axis values.
   *
   * @param  pageInfo the pageInfo of this page
   * @return PageForward PageForward
   */
  private PageForward handleAnalyeLov(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HashMap queryParams = (HashMap) pageInfo.getQueryParams();
    HashMap properties = (HashMap) pageInfo.getProperties();
    String target = (String) properties.get("target");
    String type = (String) properties.get("type");

    // first time, event is null
    String axis = (String) queryParams.get("axis");
    String event = (String) queryParams.get("event");

    if (m_log.isDebugEnabled()) {
      m_log.debug("The axis is " + axis);
    }

    try {
      EUMAdvAnalyzeLovData lovData;

      // A null event marks the first opening of the LOV, so its data is always rebuilt and cached
      // for 30 minutes (1800000 ms = 30 * 60 * 1000), replacing whatever was cached for this
      // target, type and axis.
      if (event == null) {   // first time
        lovData = new EUMAdvAnalyzeLovData(target, type, axis, pageInfo);
        CacheHelper.setCachedObject(context, request, getLovCacheName(target,
          type, axis), lovData, 1800000L); // expires in 30 min
      }
      else {
        lovData = (EUMAdvAnalyzeLovData) CacheHelper.getCachedObject(context,
          request, getLovCacheName(target, type, axis));

        // On later events the cached LOV data may have expired after 30 minutes; it is then
        // rebuilt rather than failing on null.
        if (lovData == null) {
          lovData = new EUMAdvAnalyzeLovData(target, type, axis, pageInfo);
          CacheHelper.setCachedObject(context, request, getLovCacheName(target,
            type, axis), lovData, 1800000L); // expires in 30 min
        }
      }

      if ((event != null) &&
          (event.equals("sort") ||
           event.equals("goto"))) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("Table sort/navigation");
        }

        String valueStr = (String) queryParams.get("value");
        String state = (String) queryParams.get("state");

        //get the selected items from the table
        ServletRequestDataSet dataSet =
          new ServletRequestDataSet(request, "resultTable");
        // Selected rows are saved into the LOV data before sorting or paging, so the choices
        // survive the change of row order or page.
        int[] selectedIndices = MultipleSelectionBean.getSelectedIndices(dataSet);
        lovData.setSelectedItemsList(selectedIndices);

        if (event.equals("sort")) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("sort ");
          }

          lovData.sort(state);
        }
        else {
          if (m_log.isDebugEnabled()) {
            m_log.debug("goto ");
          }

          lovData.gotoEvent(valueStr);
        }
      } // end if sort/goto
      else {
        // For the AxisItemsLOV case, and for any query req. for the first time:
        String searchStr = (String) queryParams.get("searchName");

        // A search name that is blank after trimming becomes null, so an empty search and an
        // absent one are handled alike.
        if (searchStr != null) {
          searchStr = searchStr.trim();

          if (searchStr.equals("")) {
            searchStr = null;
          }
        }

        // retrieve table data
        lovData.retrieveTableData(pageInfo, axis, searchStr);
      } // end else search

      pageInfo.getServletRequest().setAttribute("lovData", lovData);
    }
    catch (Exception e) {
      // Replace weird-looking Java exception messages with simpler one to
      // display to user. Log the weird messages.
      String errMsg = "Exception: " + e.getClass().getName() + ": message - " +
                      e.getMessage();
      m_log.error("Got Exception: class - " + e.getClass().getName() +
        ": message - " + e.getMessage(), e);
      showErrorMessage(pageInfo, errMsg);
      return null;
    }

    // done.
    pageInfo.getServletRequest().setAttribute("nodeValue", "okNode");

    return null;
  }

  /**
   * Stores the message for the page and marks the result as errNode; a null message falls back to
   * the generic unexpected-error text.
   */
  private void showErrorMessage(PageInfo pageInfo, String errorMsg) {
    //If the error message is null showing the generic error
    if (errorMsg == null) {
      errorMsg = WebappStr.getMessage(pageInfo, "UNEXP_INT_ERR");
    }

    pageInfo.getServletRequest().setAttribute("nodeValue", "errNode");
    pageInfo.getServletRequest().setAttribute("errorMessage", errorMsg);
  }
}
