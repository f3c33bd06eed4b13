/*
 * Drives the end-user analyze reports page, where a user drills down through report levels, each
 * grouped by an axis. handleEvent first handles any custom time redirect and stamps the time
 * context as refreshed. It then sends the "webapp/analyzeReports" path to handleAnalyzeReports.
 * All drill-down state lives in one EUMAnalyzeReportsUIData object, cached by CacheHelper under
 * the key from getCacheName. A start request with comp1 and compAxis1 builds and caches that
 * object; later requests read it back to sort, search, goto, go back or analyze again.
 * getPageHeader reads the same cached object to pick the title, and errors go to the page through
 * request attributes rather than thrown exceptions.
 */
package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.eum.data.CustomTimeContext;
import oracle.sysman.eml.webapp.eum.data.EUMAnalyzeReportsUIData;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class EndUserAnalyzeController extends PageHandler
{
  private static final Category m_log =
    Category.getInstance( "console.apm.eum" );

  /**
   * Does no checking and returns null for every request.
   */
  protected PageForward validate( PageInfo pageInfo )
    throws IOException, ServletException
  {
    return null;
  }

  /**
   * Picks the title in this order: if nothing is cached, ANALYZE_HDR. If the cached data is a
   * sample view, HIT_METRICS_HDR from the UserMntrMsg bundle in the client locale. If an axis list
   * exists, ANALYZE_PAGE_HDR filled with the current axis display name. Otherwise ANALYZE_HDR.
   */
  protected String getPageHeader( PageInfo pageInfo )
  {
    HashMap properties = (HashMap)pageInfo.getProperties();
    HttpServletRequest req = pageInfo.getServletRequest();
    ServletContext ctx = pageInfo.getServletContext();

    String tgtName = (String)properties.get("target");
    String tgtType = (String)properties.get("type");

    // Uses the same key as handleAnalyzeReports, so the header reflects the state that handler
    // last cached for this target and type.
    String cacheName = getCacheName(tgtName, tgtType);

    EUMAnalyzeReportsUIData eumAnalyzeUIData =
      (EUMAnalyzeReportsUIData)CacheHelper.getCachedObject( ctx, req, cacheName );

    String header = null;
    if (eumAnalyzeUIData == null)
    {
      header = WebappStr.getMessage(req, "ANALYZE_HDR");
    }
    else
    {
      if( eumAnalyzeUIData.getIsSample())
      {
        ResourceBundle resBundle = ResourceBundle.getBundle(UserMntrMsg.class.getName(), NLSUtil.getClientLocale(req));
        header = resBundle.getString("HIT_METRICS_HDR");
      }
      else
      {
        ArrayList axisDataList = eumAnalyzeUIData.getAxisData();
        if (axisDataList != null)
        {
          // The last entry of the axis list belongs to the deepest level reached; with two levels
          // it is index 1.
          String reportAxis = 
                ((EUMAnalyzeReportsUIData.AxisData)(axisDataList.get(axisDataList.size() - 1))).getReportAxis();
          // The display name depends on whether the target is a Forms EUM target.
          reportAxis = EUMAnalyzeReportsUIData.getReportAxisDisplayName(req, reportAxis, 
                                                                        FormsappUtil.isFormsEUM(req, tgtName, tgtType));
          header = WebappStr.getMessage(req, "ANALYZE_PAGE_HDR", new String[] { reportAxis });
        }
        else
        {
          header = WebappStr.getMessage(req, "ANALYZE_HDR");
        }
      }
    }

    // Besides being returned, the header is exposed as the "header" request attribute for the page
    // to render.
    req.setAttribute("header", header);
    return header;
  }

  /**
   * If a custom time redirect is needed, it is returned before the time context is touched.
   * Otherwise the refresh state is stamped with the current time, parameters are logged at debug
   * level, and only the "webapp/analyzeReports" path is handled. Any other path returns null.
   */
  protected PageForward handleEvent( PageInfo pageInfo )
    throws ServletException, IOException
  {

    if (m_log.isDebugEnabled())
      m_log.debug("Inside EndUserAnalyzeController.handleEvent");

    HttpServletRequest request = pageInfo.getServletRequest();
    Enumeration params = request.getParameterNames();
    PageForward pageForward = null;

    Webapp webapp = Webapp.getWebapp( pageInfo );

    if( CustomTimeContext.isRedirectNeeded( pageInfo ) )
    {
      return CustomTimeContext.getRedirectURL( pageInfo );
    }

    CustomTimeContext timeContext = CustomTimeContext.getTimeContext( pageInfo, webapp );
    // The context is stamped before report handling, so data generated below sees this request's
    // refresh time.
    timeContext.setRefreshState( pageInfo, new Date(), true, true );

    // This loop only logs each request parameter and its value.
    while(params.hasMoreElements())
    {
      String param = (String)params.nextElement();
      String val = request.getParameter(param);
      if (m_log.isDebugEnabled())
        m_log.debug(param + "=" + val);
    }

    String path = pageInfo.getPath();
    if (m_log.isDebugEnabled())
      m_log.debug( "path = "+ path );

    if( path.equals( "webapp/analyzeReports" ))
    {
        pageForward = handleAnalyzeReports( pageInfo, timeContext );
    }

    return pageForward;
  }

  /**
   * Forms targets get a separate help topic, made by appending "Forms" to the page path; for
   * example "webapp/analyzeReports" becomes "webapp/analyzeReportsForms".
   */
  public PageForward prepareData (PageInfo pageInfo)
          throws ServletException, java.io.IOException {

     // Get help topic based on whether target is Forms or not.
     Webapp webapp = Webapp.getWebapp(pageInfo);
     if (FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), webapp.getName(),
                                 webapp.getType()))
        WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getPath() + "Forms");
     else
        WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getPath());

     return super.prepareData(pageInfo);
  }

  /**
   * Builds the cache key "EUM:" + target + ":" + type; target "shop" with type "website" gives
   * "EUM:shop:website". If either value is null, it logs an error and returns null instead of a
   * key.
   */
  public static String getCacheName(String target, String type)
  {
    if (target == null || type == null)
    {
      m_log.error("Invalid data for EUM Analyze cache name " + target + ", " + type);
      return null;
    }
    if (m_log.isDebugEnabled())
      m_log.debug("Cache Name = " + "EUM:" + target + ":" + type);

    return new String("EUM:" + target + ":" + type);
  }

  /**
   * Rewinds the cached data to the requested level. It sets the level, takes the previous
   * selections returned by removeAxesData, switches the axis to reportsBy, and regenerates the
   * summary from those selections.
   */
  private void doGoBack(PageInfo pageInfo, int reportLevel, String reportsBy, EUMAnalyzeReportsUIData eumAnalyzeUIData)
    throws Exception
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Going back to previous reports");

    // revert to the last data set
    eumAnalyzeUIData.setReportLevel(reportLevel);
    ArrayList previousSelections = eumAnalyzeUIData.removeAxesData();
    eumAnalyzeUIData.setReportAxis(reportsBy);
    eumAnalyzeUIData.generateSummaryData(pageInfo, previousSelections);
  }

  /**
   * Works on the cached analyze data one event per request. It validates the target, optionally
   * starts a new analysis, and reloads the cached object. It then treats the request, in order, as
   * a drill-down to a new axis, a sort, search or goto, a go back, or an analyze again, and
   * otherwise refreshes. Every path returns null, and failures go to showErrorMessage.
   */
  private PageForward handleAnalyzeReports(PageInfo pageInfo, CustomTimeContext timeContext)
    throws ServletException, IOException
  {
    try
    {
      if (m_log.isDebugEnabled())
        m_log.debug("EndUserAnalyzeController.handleAnalyzeReports: IN");

      // special handling for request parameters
      HttpServletRequest request = pageInfo.getServletRequest();
      HashMap queryParams = (HashMap)pageInfo.getQueryParams();
      HashMap properties = (HashMap)pageInfo.getProperties();
      ServletContext ctx = pageInfo.getServletContext();

      // This string is only parsed further down, where a missing or non-numeric value falls back
      // to the level stored in the cached data.
      String reportLevelStr = (String)queryParams.get("reportingLevel");
      int reportLevel = 0;

      String target = (String)properties.get("target");
      String type = (String)properties.get("type");
      String ctxType = (String)properties.get("ctxType");

      String reportsBy = (String)queryParams.get("reportsBy");
      String event = (String)queryParams.get("event");
      String axis = (String)queryParams.get("axis");
      String selectionTableType = (String)queryParams.get("selTableType");

      String searchStr = (String)queryParams.get("searchString");

      ServletRequestDataSet dataSet = null;
      int[] selectedIndices = null;
      String comp1 = (String)queryParams.get("comp1");
      String axis1 = (String)queryParams.get("compAxis1");

      //report name used by cache
      String cacheName = getCacheName(target, type);

      String startAnalyze = request.getParameter("startAnalyze");
      EUMAnalyzeReportsUIData eumAnalyzeUIData = null;

      if (m_log.isDebugEnabled())
      {
        m_log.debug("target = " + target);
        m_log.debug("type = " + type);
        m_log.debug("ctxType = " + ctxType);
        m_log.debug("reportsBy = " + reportsBy);
        m_log.debug("reportLevelStr = " + reportLevelStr);
        m_log.debug("event = " + event);
        m_log.debug("selTableType = " + selectionTableType);
        m_log.debug("startAnalyze = " + startAnalyze);
      }

      // A missing or empty target or type stops processing with INVALID_PARAMS_ERROR_MSG, which
      // names both values.
      if (target == null || target.equals("") || type == null || type.equals(""))
      {
        String[] args = new String[1];
        args[0] = "target = " + target + ", type = " + type;
        String errMsg =
                WebappStr.getMessage(pageInfo, "INVALID_PARAMS_ERROR_MSG", args);
        showErrorMessage(pageInfo, errMsg);
        return null;
      }

      /* Set nodeValue as okNode by default, incase of an error in any scenario it will be over ridden
         * to errNode by showErrorMessage()
         */
      pageInfo.getServletRequest().setAttribute("nodeValue","okNode");

      // startAnalyze is read from the raw servlet request, while the other inputs come from the
      // query parameter map. The showAllAxis default of "url" is only used in the debug message.
      if (startAnalyze != null)
      {
        String showAllAxisVal = (String)queryParams.get("showAllAxis");
        if (showAllAxisVal == null || showAllAxisVal.equals(""))
          showAllAxisVal = "url";

        if (m_log.isDebugEnabled())
          m_log.debug("Start Analyze: Listing all items by " + showAllAxisVal);

        // A fresh data object replaces any earlier analysis for this request and is exposed as the
        // "eumAnalyzeUIData" attribute.
        eumAnalyzeUIData = new EUMAnalyzeReportsUIData(target, type, ctxType, pageInfo);
        request.setAttribute("eumAnalyzeUIData", eumAnalyzeUIData);

        // The new analysis is cached and finished here only when both comp1 and compAxis1 are
        // present. It starts at level 1 with that axis. If either is missing, control falls
        // through to the cache lookup below, and the cached object replaces the fresh one in the
        // request attribute.
        if(comp1 != null && axis1 != null)
        {
          eumAnalyzeUIData.setReportLevel(1);
          eumAnalyzeUIData.setReportAxis(axis1);

          //Compare Data is in comp1 and compAxis1.
          eumAnalyzeUIData.setComp1(comp1);

          eumAnalyzeUIData.setAxisData(axis1);
          eumAnalyzeUIData.setCompAxis1(axis1);
          eumAnalyzeUIData.setTimeContext(timeContext);

          if (m_log.isDebugEnabled())
            m_log.debug("Invoking genereate data");

          eumAnalyzeUIData.generateSummaryData(pageInfo, null);
          // Keeps the data for 1800000 ms, which is 30 minutes.
          CacheHelper.setCachedObject(ctx, request, cacheName, eumAnalyzeUIData, 1800000L);
           return null;
        }
      }

      // Every non-start request depends on this cached object. If it is absent, the page shows
      // NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG and nothing else runs.
      eumAnalyzeUIData = (EUMAnalyzeReportsUIData)CacheHelper.getCachedObject(ctx, request, cacheName);
      if (eumAnalyzeUIData == null)
      {
        m_log.error("eumAnalyzeUIData is not available in the sessions...start analyze again");
        showErrorMessage(pageInfo, WebappStr.getMessage(pageInfo, "NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG"));
        return null; // the server probably came back up; start this again
      }

      // The time context is re-attached on each request, so regenerated data uses the context
      // refreshed in handleEvent.
      eumAnalyzeUIData.setTimeContext(timeContext);
      request.setAttribute("eumAnalyzeUIData", eumAnalyzeUIData);

      // special case for handling reports level
      try
      {
        // For example "2" gives level 2, while a missing value throws inside parseInt and the
        // catch takes the level from getReportingLevel instead.
        reportLevel = Integer.parseInt(reportLevelStr);
      }
      catch (Exception e)
      {
        reportLevel = Integer.parseInt(eumAnalyzeUIData.getReportingLevel());
      }

      // if new report view
      if ( axis != null &&
           !"sort".equals(event) &&
           !"goto".equals(event))
      {
        if( m_log.isDebugEnabled())
          m_log.debug("Doing a new Samples view");

        // This branch handles drilling into an axis other than through sort or goto. If the link
        // came from a different level than the one cached, the data is first rewound to that level
        // with doGoBack. For example, a link on a level 1 page clicked while level 3 is cached
        // rewinds to level 1.
        if(reportLevel != Integer.parseInt(eumAnalyzeUIData.getReportLevel()))
          doGoBack(pageInfo, reportLevel, reportsBy, eumAnalyzeUIData);

        // In a sample view the axis is replaced by newAxis and kept as the details axis. Otherwise
        // the view moves one level deeper. Either way, sample data is generated for axisValue and
        // the search string.
        if(eumAnalyzeUIData.getIsSample())
        {
            axis = (String)pageInfo.getQueryParams().get("newAxis");
            eumAnalyzeUIData.setDetailsAxis(axis);
        }
        else
          eumAnalyzeUIData.setReportLevel(reportLevel + 1);

        eumAnalyzeUIData.generateSampleData(pageInfo, axis, (String)queryParams.get("axisValue"),
                                            false, searchStr);

        return null;
      }

      //handle urls and pages selection tables
      if(selectionTableType != null)
      {
          // Row selections are read from the "analyzeReportsTblDetails" table data in the request.
          // When selTableType is absent, selectedIndices stays null, which makes analyzeAgain
          // report a selection error.
          dataSet = new ServletRequestDataSet(request, "analyzeReportsTblDetails");
          selectedIndices = MultipleSelectionBean.getSelectedIndices(dataSet);
          if (m_log.isDebugEnabled() && selectedIndices != null)
          {
            for (int i=0; i < selectedIndices.length; i++)
            {
                m_log.debug("selected item index: " + selectedIndices[i] + " item: " +
                         (String)dataSet.getItem(selectedIndices[i]).selectValue(null, UIConstants.ID_ATTR.getAttributeName()));
            }
          }
      }

      //handle sorting, search and goto
      if (event != null && (event.equals("sort") || event.equals("goto") || event.equals("search")))
      {
          // The current selection is stored before any rewind or sort, search or goto step runs.
          eumAnalyzeUIData.setSelectedItemsList(dataSet, selectedIndices);

          String valueStr = (String)queryParams.get("value");
          String state    = (String)queryParams.get("state");
          String size     = (String)queryParams.get("size");

          ArrayList axisDataList = null;
          EUMAnalyzeReportsUIData.AxisData axisData = null;

          // go back to the requested report level and keep the axis it showed
          if(reportLevel != Integer.parseInt(eumAnalyzeUIData.getReportLevel()))
          {
            axisDataList = eumAnalyzeUIData.getAxisData();
            // Levels count from 1 while the list counts from 0, so level 2 reads index 1. The axis
            // is captured before doGoBack removes axis data.
            axisData = (EUMAnalyzeReportsUIData.AxisData)axisDataList.get(reportLevel - 1);
            String oldAxis = axisData.getReportAxis();

            doGoBack(pageInfo, reportLevel, reportsBy, eumAnalyzeUIData);

            // For sort and goto, the rewound level gets its old details axis back and the search
            // is re-run, so the operation acts on the rows that level showed. Search takes its
            // axis from newAxis instead.
            if(event.equals("sort") || event.equals("goto")){
               eumAnalyzeUIData.setDetailsAxis(oldAxis);
               eumAnalyzeUIData.search(pageInfo, searchStr);
            }
          }

          if (m_log.isDebugEnabled())
            m_log.debug("value = " + valueStr + ", state = " + state + ", size = " + size + ", searchString = " + searchStr);

          if(event.equals("sort"))
          {
              if(m_log.isDebugEnabled())
                  m_log.debug("sort ");
              // valueStr names the sort column and state its sort state, both taken from the query
              // parameters.
              eumAnalyzeUIData.sort(valueStr, state);
          }
          else
          {
              if(event.equals("search")){
                if(m_log.isDebugEnabled())
                   m_log.debug("Searching for " + searchStr);
                eumAnalyzeUIData.setDetailsAxis((String)pageInfo.getQueryParams().get("newAxis"));
                eumAnalyzeUIData.search(pageInfo, searchStr);
              }
              else
              {
                if(m_log.isDebugEnabled())
                    m_log.debug("goto ");
                // For goto, the value parameter is handed to gotoEvent.
                eumAnalyzeUIData.gotoEvent(valueStr);
              }
          }

          return null;
      }

      // Handle Analyze Report again, go back, and other links
      if (event != null && event.equals("goBack"))
      {
        // Rewinds to the level named in the request and ends the request.
        doGoBack(pageInfo, reportLevel, reportsBy, eumAnalyzeUIData);
        return null;
      }
      else if (event != null && event.equals("analyzeAgain"))
      {
            // newAxis is the axis the selected rows will be analyzed by at the next level.
            String newAxis = (String)queryParams.get("newAxis");

        // log error if no items are selected, then fall through to refresh the current data
        if ( selectedIndices == null || selectedIndices.length == 0 )
        {
          m_log.error("Not a valid selection. Select at least one item and analyze");
          String errMsg = WebappStr.getMessage(pageInfo, "ANALYZE_VALID_SELECTION_ERR_MSG");
          showErrorMessage(pageInfo, errMsg);
        }
        else
        {
          // Check if user went back and selected analyze again from a previous page
          if(reportLevel != Integer.parseInt(eumAnalyzeUIData.getReportLevel()))
          {
              // revert to the desired data set
              doGoBack(pageInfo, reportLevel, reportsBy, eumAnalyzeUIData);
              // After rewinding to an earlier page, that page's search and selection are restored
              // before moving on.
              eumAnalyzeUIData.search(pageInfo, (String)queryParams.get("searchString"));
              eumAnalyzeUIData.setSelectedItemsList(dataSet, selectedIndices);
          }

          // switch to the new axis
          eumAnalyzeUIData.setReportAxis(newAxis);
          //Set the current user selection before moving to next level
          eumAnalyzeUIData.setSelectedItemsList(dataSet, selectedIndices);

          // The level grows by one and the new axis is recorded, so selecting rows at level 1 and
          // analyzing again gives level 2. The table data flag is set to "false" before the
          // summary is regenerated.
          eumAnalyzeUIData.setReportLevel(reportLevel + 1);
          eumAnalyzeUIData.setAxisData(newAxis);
          eumAnalyzeUIData.setShowTableData("false");
          eumAnalyzeUIData.generateSummaryData(pageInfo, null);

          return null;
        }
      }

      // refresh page or show sample data
      if (m_log.isDebugEnabled())
        m_log.debug("Refreshing Data");

      // The refresh path depends on the stored flags. With table data shown and the "details"
      // column status, the summary is rebuilt and the stored search re-applied. With table data
      // shown otherwise, sample data is rebuilt for the last axis with the flag true. Without
      // table data, only the summary is rebuilt.
      if( eumAnalyzeUIData.getShowTableData().equals(String.valueOf(true)))
      {
          if( eumAnalyzeUIData.getColumnStatus().equals("details") )
          {
            eumAnalyzeUIData.generateSummaryData(pageInfo, null);
            eumAnalyzeUIData.search(pageInfo, eumAnalyzeUIData.getSearchString());
          }
          else
          {
            ArrayList axisDataList = eumAnalyzeUIData.getAxisData();
            EUMAnalyzeReportsUIData.AxisData axisData = (EUMAnalyzeReportsUIData.AxisData)axisDataList.get(axisDataList.size() - 1);
            String reportAxis = axisData.getReportAxis();
            eumAnalyzeUIData.generateSampleData(pageInfo, reportAxis, null, true, null);
          }
      }
      else
          eumAnalyzeUIData.generateSummaryData(pageInfo, null);

      return null;
    }
    catch (Throwable th)
    {
      // Any Throwable, including errors, ends here: its class and message become the page error
      // text, and the full stack trace is logged.
      String errMsg = "Exception: " + th.getClass().getName() + ": message - " + th.getMessage();
      m_log.error("Got Exception: class - " + th.getClass().getName() + ": message - " + th.getMessage(), th);
      showErrorMessage(pageInfo, errMsg);
      return null;
    }
  }

  /**
   * Puts the page on its error node and stores the message; a null message is replaced by
   * UNEXP_INT_ERR.
   */
  private void showErrorMessage(PageInfo pageInfo, String errorMsg)
  {
    if (errorMsg == null)
      errorMsg = WebappStr.getMessage(pageInfo, "UNEXP_INT_ERR");

    // switch the page to its error node and pass the message along
    pageInfo.getServletRequest().setAttribute("nodeValue","errNode");
    pageInfo.getServletRequest().setAttribute("errorMessage",errorMsg);
  }

}
