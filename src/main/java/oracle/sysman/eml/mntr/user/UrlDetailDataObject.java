/*
 * Builds the data for a performance detail page about one monitored page, domain, region or
 * visitor, driven by page properties such as target, type, objType, statType, pageType and metric.
 * getDataObject opens a repository connection and calls getDetailsTableData, which fetches one
 * stats row through the getStatsObj PL/SQL call in getStats. When that row reports at least one
 * hit, getDataObject adds time-series chart entries under the keys chart0Data to chart3Data and
 * pads the rest up to chart4Data. getSubTabInfo and getDetailHeader supply tab links and header
 * text, while changeChartType, doLoad, doNull and doRefreshToOption handle page events by setting
 * properties and help topics. Targets detected as Forms by FormsappUtil.isFormsEUM lose the
 * request tab and URL link and gain a database column.
 */
package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * DataObject for URL Analysis page
 */
public class UrlDetailDataObject
{
  /**
   * Receives the SQL timing lines at info level and every caught exception at error level.
   */
  private static final Category       m_log        = Category.getInstance("eml.mntr.user.UrlDetailDataObject");
  /**
   * Holds the name of UserMntrMsg, not of this class, so every getStr lookup in this class
   * resolves message keys against that message class.
   */
  private static final String         CLASS_NAME   = UserMntrMsg.class.getName();
  /**
   * The page the home tab links back to.
   */
  private static final String         END_USER_PERF_PAGE = "userPerfDetail";

  /**
   * Get the sub tab info for this page
   */
  public static DataObject getSubTabInfo(RenderingContext context,
      String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
    Page page = BajaRenderingContext.getPage(context);
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(), tgt, tgttype);
    String objType = PageUtil.getDecodedProperty(page, "objType");
    // Copies every page property into a mutable map so that the same set of parameters, plus
    // timeBy, can be passed to both the home link and the request link.
    Dictionary propDic = page.getProperties();
    Map propMap = new Hashtable();
    for (Enumeration k = propDic.keys(); k.hasMoreElements();)
    {
      String key = (String) k.nextElement(); 
      propMap.put(key, propDic.get(key));
    }
    String pageType = PageUtil.getDecodedProperty(page, "pageType");
    // The home and request links carry the current pageType, when set, under the name "timeBy".
    if (pageType != null)
      propMap.put("timeBy", pageType);
    DictionaryData data = new DictionaryData();
    // The sub tab is shown only for a byUrl object on a non-Forms target; for example, byDom or a
    // Forms byUrl both give false.
    String showSubTab = "false";
    if ("byUrl".equals(objType) && !isFormType)
      showSubTab = "true";
    else
      showSubTab = "false";
    data.put("showSubTab", Boolean.valueOf(showSubTab));
    // Home link
    String homePageName = END_USER_PERF_PAGE;
    // The home link is a UIX URL to the performance page that carries all page properties, so
    // returning there keeps the current target and selections.
    String homeTabURL = URLUtil.getUixURL(bajaContext, homePageName, propMap,
        null);
    data.put("homeTabText", UserMntrUtil.getStr(context, CLASS_NAME,
        "HOME_TAB_TEXT"));
    data.put("homeTabDest", homeTabURL);
    // Request link
    String requestLinkPath = EMServletUtil.getConsoleServletPath(svltCtx) + "/"
        + "webapp/requestComponents";
    String requestTabURL = URLUtil.getURL(requestLinkPath, propMap);
    // For Forms targets the requestTabText and requestTabDest keys are left out of the data
    // entirely rather than set empty.
    if (!isFormType)
    {
      data.put("requestTabText", UserMntrUtil.getStr(context, CLASS_NAME,
          "REQUEST_TAB_TEXT"));
      data.put("requestTabDest", requestTabURL);
    }
    return data;
  }

  /**
   * Get the detail header strings
   * 
   * @param context - rendering context
   * @param namespaceURI - tag lib URI
   * @param name - name of the header
   * @return Java DataObject of Dictionary Data
   */
  public static DataObject getDetailHeader(RenderingContext context,
      String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    String strTitle;
    String displayName = PageUtil.getDecodedProperty(page, "dispName");
    String query = PageUtil.getDecodedProperty(page, "queryName");
    String objType = PageUtil.getDecodedProperty(page, "objType");
    String metricName = PageUtil.getDecodedProperty(page, "metric");
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(), tgt, tgttype);

    if (metricName == null)
      metricName = "latency";
    // PERFORMANCE_HEADER is the title only when dispName is absent; otherwise objType picks a
    // message that takes the display name as its argument, and an unknown objType falls back to
    // the page header.
    strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "PERFORMANCE_HEADER");
    if (displayName != null)
    {
      if ("byUrl".equals(objType))
      {
        if (isFormType)
          strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "FORMS_ACTION_PERF_HEADER", new Object[] {displayName});
        else
          strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "PAGE_PERF_HEADER", new Object[] {displayName});
      }
      else if ("byDom".equals(objType))
        strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "DOMAIN_PERF_HEADER", new Object[] {displayName});
      else if ("byReg".equals(objType))
        strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "REGION_PERF_HEADER", new Object[] {displayName});
      else if ("byIp".equals(objType))
        strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "VISITOR_PERF_HEADER", new Object[] {displayName});
      else
        strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "PAGE_PERF_HEADER", new Object[] {displayName});
    }
    
    data.put("text", strTitle);
    // The chart header follows the selected statType, and any value not listed gets the same
    // combined header as showDetailsAll.
    String statType = PageUtil.getDecodedProperty(page, "statType");
    String chartHeader;
    if (statType.equals("showDetailsAll"))
      chartHeader = UserMntrUtil.getStr(context, CLASS_NAME, "RESP_AND_LOAD_HDR");
    else if (statType.equals("showPerf"))
      chartHeader = UserMntrUtil.getStr(context, CLASS_NAME, "RESP_TIME_HIST_TEXT");
    else if (statType.equals("showDist"))
      chartHeader = UserMntrUtil.getStr(context, CLASS_NAME, "RESP_DIST_TEXT");
    else if (statType.equals("showWebfarmPerf"))
      chartHeader = UserMntrUtil.getStr(context, CLASS_NAME, "RESP_BY_WEBSERV_TEXT");
    else if (statType.equals("showWebfarmLoad"))
      chartHeader = UserMntrUtil.getStr(context, CLASS_NAME, "LOAD_BY_WEBSERV_TEXT");
    else     
      chartHeader = UserMntrUtil.getStr(context, CLASS_NAME, "RESP_AND_LOAD_HDR");
    data.put("subHeaderText1", chartHeader);

    data.put("subHeaderText2", UserMntrUtil.getStr(context, CLASS_NAME, "HIT_METRICS_HDR"));
    // The third sub header appears only for byUrl, matching the web server charts that only byUrl
    // pages get in setChartTypes and getDataObject.
    if (objType.equals("byUrl"))
    {
      strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "WEBFARM_DETAILS_HDR");
      data.put("subHeaderText3", strTitle);
    }
    data.put("hitMetricsTip", UserMntrUtil.getStr(context, CLASS_NAME,
          "HIT_METRICS_TIP_TEXT"));
    return data;
  }

  /**
   * Fills data with the single stats row, the chart selector, the column definitions, the
   * no-results text and the destination keys, and returns the hit count that getDataObject uses to
   * decide whether to draw charts.
   */
  public static int getDetailsTableData(RenderingContext context, Connection conn, Page page, DictionaryData data)                 
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    String statType = PageUtil.getDecodedProperty(page, "statType");
    String displayName = PageUtil.getDecodedProperty(page, "dispName");
    String query = PageUtil.getDecodedProperty(page, "queryName");
    String objType = PageUtil.getDecodedProperty(page, "objType");
    String metricName = PageUtil.getDecodedProperty(page, "metric");
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(), tgt, tgttype);

    if (metricName == null)
      metricName = "latency";
    int iHits = 0;
    // getStats returns an empty table when the procedure yields no object or fails, which leads to
    // showChart false and a returned count of 0.
    Hashtable table = getStats(context, conn, isFormType);
    if (!table.isEmpty())
    {
      // The hit count is stored as a FormattedNumber under urlHitsKey; the int cast drops any
      // fraction, so a value of 12.0 gives 12.
      iHits = (int) (((FormattedNumber)table.get("urlHitsKey")).getNumber());

      Vector vec = new Vector();
      // The whole stats table becomes one row, so each key getStats put in the table is what the
      // table columns read.
      DictionaryData rowData = new DictionaryData(table);
      GenDataObjectList list = new GenDataObjectList(false);
      list.addItem(rowData);
      data.put("row", list);
      // The chart type drop-down is only set up when there is a stats row to chart.
      setChartTypes(bajaContext, page, data);
      data.put("showChart", "true");
    }
    else
    {
      data.put("showChart", "false");
    }
    // The alternate text is set in both cases so the table has something to show when no row was
    // added.
    data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
    getColumnTitles(bajaContext, data, statType, objType);
    UrlHitsDataObject.setPageDestKeys(bajaContext, page, data, "");
    // showDBColumn is a string flag, true only for Forms targets, that controls the database
    // response column defined in getColumnTitles.
    if (isFormType)
      data.put("showDBColumn", "true");
    else
      data.put("showDBColumn", "false");
    return iHits;
  } 

  /**
   * Builds two lists, one of column titles and one of column formats, that end up eight entries
   * each; the entry at a given index in one list describes the same column as the entry at that
   * index in the other.
   */
  private static void getColumnTitles(BajaContext context,
      DictionaryData data, String statType, String objType)
  {
    GenDataObjectList columnTitleList = new GenDataObjectList(false);
    GenDataObjectList columnFormatList = new GenDataObjectList(false);
    DictionaryData colData = null;
   
    // The first column is the text name column at 50% width; every following column is a number
    // column at 10%.
    colData = new DictionaryData();
    colData.put("columnDataFormat", "textFormat");
    colData.put("width", "50%");
    columnFormatList.addItem(colData);
    colData = new DictionaryData();
    // The first title depends on objType; byUrl and any other value use the watch list name title.
    if (objType.equals("byDom"))
      colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "DOMAIN_COL"));
    else if (objType.equals("byReg"))
      colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "REGION_COL"));
    else if (objType.equals("byIp"))
      colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "VISITOR_COL"));
    else       
      colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "WATCHLIST_NAME_TEXT"));
    columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "AVERAGE_RESPONSE_TEXT"));
      columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    colData.put("width", "10%");
    columnFormatList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "HITS_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    colData.put("width", "10%");
    columnFormatList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "AVG_SERVER_RESP_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    colData.put("width", "10%");

    columnFormatList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "AVG_DATABASE_RESP_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    colData.put("width", "10%");
    columnFormatList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "MIN_RESPONSE_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    colData.put("width", "10%");
    columnFormatList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "MAX_RESPONSE_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    colData.put("width", "10%");
    columnFormatList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "STD_DEV_RESP_TXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    colData.put("width", "10%");
    columnFormatList.addItem(colData); 
   
    // Both lists are stored on data under fixed keys that the page reads together.
    data.put("column", columnTitleList);
    data.put("columnFormats", columnFormatList);
  }

/**
 * Get the data for all versions of URL Analysis pages from the repository
 * @param   context - rendering context
 * @param   namespaceURI - tag lib URI
 * @param   name - name of the header
 * @return  Java DataObject of Dictionary Data
 */
public static DataObject getDataObject(RenderingContext context,
    String namespaceURI, String name)
{
  // Reads the properties once up front, then does all repository work inside the try so the
  // connection is closed in the finally block whatever happens.
  BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
  Page page = BajaRenderingContext.getPage(context);
  ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
  HttpServletRequest req = bajaContext.getServletRequest();
  ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(), bajaContext.getServletRequest());
  String statType = PageUtil.getDecodedProperty(page, "statType");
  ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());
  Connection conn = null;
  DictionaryData data = new DictionaryData();
  DictionaryData chartData = null;
  String imageKey = null;
  // Charts default to 200 pixels high; the response time history chart is drawn at 275.
  int height = 200;
  // idx counts chart entries added so far and so gives the next free chart key.
  int idx = 0;
  boolean showTitle = false;

  try
  {
    // The connection is taken per request and is used only for the stats query; chart data is
    // built without it.
    conn = connSrv.getConnection(bajaContext.getServletRequest());
    int iHits = getDetailsTableData(context, conn, page, data);

    // Charts are built only when at least one hit was found; with zero hits idx stays 0 and all
    // five chart keys are padded with showChart false.
    if (iHits >= 1)
    {
      String tgt = PageUtil.getDecodedProperty(page, "target");
      String tgttype = PageUtil.getDecodedProperty(page, "type");
      boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(), tgt, tgttype);
      String pageType = PageUtil.getDecodedProperty(page, "pageType");
      // Defaults to byDay, the same default getStats uses for its query.
      if (pageType == null)
        pageType = "byDay";

      String objType = PageUtil.getDecodedProperty(page, "objType");
      String query = PageUtil.getDecodedProperty(page, "queryName");
      String displayName = PageUtil.getDecodedProperty(page, "dispName");
      String metricName = PageUtil.getDecodedProperty(page, "metric");
     
      data.put("analyzeLink", AnalyzeLinksController.getAnalyzeLink(svltCtx, tgt, tgttype));
      // renderAnalyze is set only for byDay; for other page types the key is absent.
      if (pageType.equals("byDay"))
      {
        data.put("renderAnalyze", "true");        
      }
      data.put("target", tgt);
      data.put("type", tgttype);
      data.put("objType", objType);

      if (metricName == null)
        metricName = "latency";
      // Both thresholds stay null and are passed that way to every chart call.
      String warnThreshold = null;
      String critThreshold = null;
      boolean bShowLocalLoopback = false;
      // The row list exists only when getDetailsTableData found stats; item 0 is its single row,
      // and a mostFavorite value of true turns on the local loopback flag passed to each chart.
      GenDataObjectList list = (GenDataObjectList) data.selectValue(context, "row");
      if (list != null)
      {
        DictionaryData rowData = (DictionaryData) list.getItem(0);
        String tmp = null;
        tmp = (String) rowData.selectValue(context, "mostFavorite");
        if ( (tmp != null) && (tmp.equals("true")))
        {
          bShowLocalLoopback = true; 
        }
      }
      // showDetailsAll draws the response time history at 275 high with titles and no legend, then
      // the distribution chart, and for byUrl two web server charts; a byUrl page thus fills
      // chart0Data to chart3Data and leaves idx at 4, while byDom fills two and leaves idx at 2.
      if (statType.equals("showDetailsAll"))
      {
        showTitle = true;
        height = 275;
        chartData = UserMntrImageFactory.getTimeSeriesChartData(context, req, tgt, tgttype, isFormType,
            pageType, metricName, "showPerf", objType, displayName, query,
            warnThreshold, critThreshold, rb.getString("RESP_TIME_HIST_TEXT"), 800, height, showTitle, false, bShowLocalLoopback);
        imageKey = "chart" + idx + "Data";
        data.put(imageKey, chartData);
        idx++;
        chartData = UserMntrImageFactory.getTimeSeriesChartData(context, req, tgt, tgttype, isFormType,
            pageType, metricName, "showDist", objType, displayName, query,
            warnThreshold, critThreshold, rb.getString("RESP_DIST_TEXT"), 800, 200, showTitle, true, bShowLocalLoopback);
        imageKey = "chart" + idx + "Data";
        data.put(imageKey, chartData);
        idx++;
        if (objType.equals("byUrl"))
        {
          chartData = UserMntrImageFactory.getTimeSeriesChartData(context, req, tgt, tgttype, isFormType,
              pageType, metricName, "showWebfarmPerf", objType, displayName, query,
              warnThreshold, critThreshold, rb.getString("RESP_BY_WEBSERV_TEXT"), 800, 200, showTitle, true, bShowLocalLoopback);
          imageKey = "chart" + idx + "Data";
          data.put(imageKey, chartData);
          idx++;
          chartData = UserMntrImageFactory.getTimeSeriesChartData(context, req, tgt, tgttype, isFormType,
              pageType, metricName, "showWebfarmLoad", objType, displayName, query,
              warnThreshold, critThreshold, rb.getString("LOAD_BY_WEBSERV_TEXT"), 800, 200, showTitle, true, bShowLocalLoopback);
          imageKey = "chart" + idx + "Data";
          data.put(imageKey, chartData);
          idx++;
        }
      }
      else
      {
        // A single chart is drawn for the selected statType, which is passed on as the chart type;
        // showTitle stays false here.
        boolean bShowLegend = false;
        // Legends are turned on for the distribution and web server charts only.
        if ((statType.equals("showWebfarmPerf")) ||
            (statType.equals("showDist")) ||
            (statType.equals("showWebfarmLoad")) )
        {
          bShowLegend = true;
        }
        String title = null;
        height = 200;
        if (statType.equals("showWebfarmLoad"))
          title = rb.getString("LOAD_BY_WEBSERV_TEXT");
        else if (statType.equals("showWebfarmPerf"))
          title = rb.getString("RESP_BY_WEBSERV_TEXT");
        else if (statType.equals("showDist"))
          title = rb.getString("RESP_DIST_TEXT");
        else if (statType.equals("showPerf"))
        {
          height = 275;
          title = rb.getString("RESP_TIME_HIST_TEXT");
        }
        // An unlisted statType reaches this call with a null title and a height of 200.
        chartData = UserMntrImageFactory.getTimeSeriesChartData(context, req, tgt, tgttype, isFormType,
            pageType, metricName, statType, objType, displayName, query,
            warnThreshold, critThreshold, title, 800, height, showTitle, bShowLegend, bShowLocalLoopback);
        imageKey = "chart" + idx + "Data";
        data.put(imageKey, chartData);
        idx++;
      }
    }
  }
  catch (Exception e)
  {
    // Exceptions are logged and swallowed, so the caller still gets whatever keys were set before
    // the failure and the padding below still runs.
    m_log.error("Exception message: "+ e.getMessage(),e);
  }
  finally
  {
    JDBCUtil.close(conn);
  }

  final int MAX_CHARTS = 5;
  // Pads the remaining chart keys up to chart4Data with showChart false; for example, idx 2 adds
  // chart2Data, chart3Data and chart4Data, so the page finds all five keys.
  for (int i = idx; i < MAX_CHARTS; i++)
  {
    chartData = new DictionaryData();
    chartData.put("showChart", "false");
    String key = "chart" + i + "Data";
    data.put(key, chartData);
  }

  return data;
}

  /**
   * acts as the handler for the change chart type drop down event  
   * @return EventResult which triggers the load page event
   */
  public static EventResult changeChartType(BajaContext context, Page page,
      PageEvent event)
  {
    // The chosen chart type comes from the chartDisplayChoice event parameter and becomes the page
    // statType, and doLoad then runs the parameter check and help topic setting again.
    String statType = (String)event.getParameter("chartDisplayChoice");
    page.setProperty("statType", statType);  
    return doLoad(context, page, event);
  }

  /**
   * Builds the chart type drop-down; each id is a statType value that getDetailHeader and
   * getDataObject act on.
   */
  private static void setChartTypes(BajaContext bajaContext, Page page, DictionaryData data)
  {
    String objType = PageUtil.getDecodedProperty(page, "objType");
    String statType = PageUtil.getDecodedProperty(page, "statType");
   
    GenDataObjectList chartTypes = new GenDataObjectList(false);
    DictionaryData dispRow = new DictionaryData();
    dispRow.put("typeName", UserMntrUtil.getStr(bajaContext, 
      CLASS_NAME, "RESP_TIME_HIST_TEXT"));
    dispRow.put("id", "showPerf");
    chartTypes.addItem(dispRow); 
    dispRow = new DictionaryData();
    dispRow.put("typeName", UserMntrUtil.getStr(bajaContext, 
      CLASS_NAME, "RESP_DIST_TEXT"));
    dispRow.put("id", "showDist");
    chartTypes.addItem(dispRow); 
        
    // The two web server choices are offered only for byUrl, between the distribution choice and
    // the all charts choice.
    if (objType.equals("byUrl"))
    {
      dispRow = new DictionaryData();
      dispRow.put("typeName", UserMntrUtil.getStr(bajaContext, 
        CLASS_NAME, "RESP_BY_WEBSERV_TEXT"));
      dispRow.put("id", "showWebfarmPerf");
      chartTypes.addItem(dispRow); 
      dispRow = new DictionaryData();
      dispRow.put("typeName", UserMntrUtil.getStr(bajaContext, 
        CLASS_NAME, "LOAD_BY_WEBSERV_TEXT"));
      dispRow.put("id", "showWebfarmLoad");
      chartTypes.addItem(dispRow); 
    } 

    dispRow = new DictionaryData();
    dispRow.put("typeName", UserMntrUtil.getStr(bajaContext, 
      CLASS_NAME, "ALL_CHARTS_TEXT"));
    dispRow.put("id", "showDetailsAll");
    chartTypes.addItem(dispRow);
   
    // chartDisplay carries the current statType so the drop-down shows the active choice.
    data.put("chartDisplay", statType);
    data.put("selTypeList", chartTypes);
    data.put("chartLabel", UserMntrUtil.getStr(bajaContext, 
      CLASS_NAME, "VIEW_TEXT"));        
    }

  /**
   * Calls the PL/SQL procedure emd_mntr_user.getStatsObj with six string inputs and one object
   * output, then flattens that object into a key to value table through
   * ResponseTimeDataObject.getObjRow.
   */
  private static Hashtable getStats(RenderingContext context, Connection conn, boolean isFormType)
  {
    Hashtable table = new Hashtable(9); 
    Page page = BajaRenderingContext.getPage(context);
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");
    String pageType = PageUtil.getDecodedProperty(page, "pageType");
    BajaContext bajaContext  = BajaRenderingContext.getBajaContext(context);
    Locale mLocale = NLSUtil.getClientLocale(bajaContext.getServletRequest());
    
    // pageType falls back to "byDay" for this query, as it does for the charts in getDataObject.
    if (pageType == null)
    {
        pageType = "byDay";  // by day is the default pageType when not set
    }
    String metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
      metricName = "latency";
    String statType = PageUtil.getDecodedProperty(page, "statType");
    String objType = PageUtil.getDecodedProperty(page, "objType");
    String query = PageUtil.getDecodedProperty(page, "queryName");

    OracleCallableStatement stmt = null;
    ResultSet result = null;
    STRUCT  statsObject = null;

    try 
    {
      String theQuery = ""
        + "begin emd_mntr_user.getStatsObj(?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement) conn.prepareCall(theQuery);
      stmt.clearParameters();
      // Binds must follow the placeholder order of the call: target, type, pageType, metric,
      // objType and queryName at positions 1 to 6, and the MGMT_MNTR_USER_STATS_OBJ output at
      // position 7.
      int iBind = 1;

      stmt.setString(iBind, tgt);
      iBind++;
      stmt.setString(iBind, tgttype);
      iBind++;
      stmt.setString(iBind, pageType);
      iBind++;
      stmt.setString(iBind, metricName);
      iBind++;
      stmt.setString(iBind, objType);
      iBind++;
      stmt.setString(iBind, query);
      iBind++;
      stmt.registerOutParameter(iBind, Types.STRUCT, "MGMT_MNTR_USER_STATS_OBJ");
      iBind++;
      java.util.Date dateStart = new Date(System.currentTimeMillis());
      m_log.info("==================================");
      m_log.info("PL/SQL statment getStatsObj:  "+objType+" "+query);

      stmt.execute();

      java.util.Date dateEnd = new Date(System.currentTimeMillis());
      // Elapsed time is logged in seconds; for example, 1500 milliseconds is logged as 1.5.
      float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000f;
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");

      // The output parameter is read back from its fixed position 7.
      iBind = 7;
      statsObject = (STRUCT) stmt.getSTRUCT(iBind);
      iBind++;

      // A null object means there are no stats, and the empty table makes the page show no chart
      // and zero hits.
      if (statsObject == null)
      {
        return table;
      }

      // byUrl rows are read with the URL key set and, on non-Forms targets, gain the visit page
      // image and link text; every other objType uses the display key set.
      if (objType.equals("byUrl"))
      {
        ResponseTimeDataObject.getObjRow(statsObject, ResponseTimeDataObject.urlQueryKeys, table, 
            mLocale);
        if (!isFormType)
        {
          table.put("urlAddressImage", BajaUtil.getContextPath(
              BajaRenderingContext.getBajaContext(context), "/images/gotopage.gif"));
          table.put("urlAddressText", "Visit this page");
        }
      }
      else
        ResponseTimeDataObject.getObjRow(statsObject, ResponseTimeDataObject.displayQueryKeys, table, 
            mLocale);
    } 
    catch (SQLException e)
    {
      m_log.error("SQLException message: "+ e.getMessage(),e);
      return table;
    } catch (Throwable e){
      m_log.error("Exception message: "+ e.getMessage(),e);
      return table;
    } finally {
      JDBCUtil.close(stmt, result);
    }

    return table; 
  }

  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;

    // These five properties must be present before the page is shown; when any is missing,
    // checkParams fills msgData and the event goes to an error page that shows those messages.
    String[] params = new String[] {"target", "type", "dispName", "queryName", "objType"};
    MessageData msgData = new MessageData();

    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Page properties are decoded only when the check passes.
      PageUtil.decodePageProperties(page);
      String tgttype = PageUtil.getDecodedProperty(page, "type");
      String tgt = PageUtil.getDecodedProperty(page, "target");
      boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(), tgt, tgttype);
      // Forms targets get a help topic named after the page with Forms appended, so a page named X
      // gets XForms.
      if (isFormType)
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName() + "Forms");
      else
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());
      result = new EventResult(page);
    }

    return result;
  }

  public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    // Sets the same help topic as doLoad but without the parameter check or the decoding step.
    String tgttype = PageUtil.getDecodedProperty(page, "type");
    String tgt = PageUtil.getDecodedProperty(page, "target");
    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(), tgt, tgttype);
    if (isFormType)
      WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName() + "Forms");
    else
      WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());

    return new EventResult(page);
  }

  public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    // The refreshed page comes from CommonDataObject.getRefreshToPage, is marked with noUseCache,
    // and then goes through doLoad so its parameters are checked like any other load.
    Page newPage = CommonDataObject.getRefreshToPage(page, event);
    newPage.setProperty("noUseCache", "noUseCache");

    return doLoad(context, newPage, event);
  }
}
