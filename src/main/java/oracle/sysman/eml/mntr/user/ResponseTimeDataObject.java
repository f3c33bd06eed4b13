/*
 * Builds the data objects behind the user performance pages: header texts, the watch-list table,
 * tables by URL, domain, region or visitor with stacked cigar bars, webserver charts and tables,
 * filter prompts and the standalone website selector. The table builders read target, type,
 * pageType, metric, objType and statType from the current page's properties, defaulting pageType
 * to byDay and metric to latency. They call an emd_mntr_user PL/SQL procedure over a connection
 * from ConnectionService and turn each returned row into a Hashtable keyed by one of the static
 * key arrays, with values converted by getObjectByKey. Finished tables are cached per HTTP session
 * under a name built from the page properties; the doGoTo and doSort events look that name up
 * again to page or re-sort the cached rows before calling doLoad. URL header sort state lives in
 * the single static urlSortStates dictionary, which is touched only under the class lock.
 */
package oracle.sysman.eml.mntr.user;

import java.awt.Color;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.FormattedNumberComparator;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/** Provides data for the Monitoring User Performance pages.
 */
public class ResponseTimeDataObject
{
  /**
   * Looks up msgId in the bundle named by CLASS_NAME for the given locale. A missing key is logged
   * and null is returned, so callers put null into their data rather than failing the page.
   */
  private static String getStr(
    Locale  mLocale,
    String  msgId)
  {
    String  value = null;

    try
    {
      // ResourceBundle.getBundle itself throws MissingResourceException when no bundle exists for
      // the base name, so that case is also caught and logged here.
      value = ResourceBundle.getBundle(CLASS_NAME, mLocale).getString(msgId);
    }
    catch (MissingResourceException ex)
    {
      m_log.error("Missing Resource: " + msgId, ex);
    }
    return value;
  }

  /**
   * Resolves the client's locale from the servlet request held by the Baja context, then delegates
   * to the locale overload.
   */
  private static String getStr(
    BajaContext  context,
    String       msgId)
  {
    Locale  locale = NLSUtil.getClientLocale(context.getServletRequest());

    return getStr(locale, msgId);
  }

  /**
   * Same lookup for render-time callers: the rendering context is first unwrapped to its Baja
   * context so the servlet request, and from it the client locale, can be reached.
   */
  private static String getStr(
    RenderingContext  context,
    String            msgId)
  {
    BajaContext  bajaContext = BajaRenderingContext.getBajaContext(context);
    Locale       locale = NLSUtil.getClientLocale(bajaContext.getServletRequest());

    return getStr(locale, msgId);
  }

  /**
   * Produces three header strings for the application page: the overview header built by
   * CommonDataObject from the servlet context, request and page, plus two localized subheadings
   * stored under header2 and header3.
   */
  public static DataObject getAppHeader(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    Page              page = BajaRenderingContext.getPage(context);
    BajaContext       bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData    data = new DictionaryData();
    ServletContext    svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);

    data.put("text", CommonDataObject.getOverviewPageHeader(svltCtx, request, page));
    data.put("header2", getStr(context,    "MAIN_PAGE_HEADER"));
    data.put("header3", getStr(context,    "PERFORMANCE_HEADER"));

    return data;
  }

  /**
   * Title for a detail view. The page's objType, together with whether the target is a Forms
   * end-user-monitoring target, picks a localized type name, which is inserted into the
   * METRIC_DETAIL_VIEW_TITLE pattern and returned under the text key.
   */
  public static DataObject getMetricHeader(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    Page           page = BajaRenderingContext.getPage(context);
    BajaContext    bajaContext = BajaRenderingContext.getBajaContext(context);
    DictionaryData data = new DictionaryData();
    String         tgt = PageUtil.getDecodedProperty(page, "target");
    String         tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean        isFormType = FormsappUtil.isFormsEUM(
                                             bajaContext.getServletRequest(),
                                             tgt,
                                             tgttype);
    String        objType = PageUtil.getDecodedProperty(page, "objType");
    // For byUrl the Forms flag switches the label from URL wording to Forms-action wording; an
    // objType outside the four known values gives a null name.
    String        detailTypeName = getDetailTypeName(bajaContext, objType, isFormType);
    String        detailMetricHeader = UserMntrUtil.getStr(context, CLASS_NAME,
                                                           "METRIC_DETAIL_VIEW_TITLE",
                                                           new Object[]{detailTypeName});

    data.put("text", detailMetricHeader);

    return data;
  }

  /**
   * Uses the same title pattern as getMetricHeader, but the inserted name is always the webserver
   * detail label, so no page property is read.
   */
  public static DataObject getWebserverMetricHeader(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    DictionaryData data = new DictionaryData();
    String  webserverName = getStr(context, "DET_BY_WEBSERVER");
    String  webserverMetricHeader = UserMntrUtil.getStr(
                                                 context,
                                                 CLASS_NAME,
                                                 "METRIC_DETAIL_VIEW_TITLE",
                                                 new Object[]{ webserverName });

    data.put("text", webserverMetricHeader);

    return data;
  }

  /**
   * Picks the minimum-samples tip for the current table type: byUrl uses the Forms-action or the
   * URL tip, byDom, byReg and byIp use their own tips, and any other objType falls back to the URL
   * tip.
   */
  public static DataObject getTipText(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    Page           page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    String         objType = PageUtil.getDecodedProperty(page, "objType");
    BajaContext    bajaContext = BajaRenderingContext.getBajaContext(context);
    String         tgt = PageUtil.getDecodedProperty(page, "target");
    String         tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean        isFormType = FormsappUtil.isFormsEUM(
                                           bajaContext.getServletRequest(),
                                           tgt,
                                           tgttype);

    String  tipText = null;

    if (objType.equals("byUrl"))
    {
      if (isFormType)
      {
        tipText = getStr(context, "MIN_SAMPLES_FORMS_ACTION_TIP");
      }
      else
      {
        tipText = getStr(context, "MIN_SAMPLES_URL_TIP");
      }
    }
    else if (objType.equals("byDom"))
    {
      tipText = getStr(context, "MIN_SAMPLES_DOMAIN_TIP");
    }
    else if (objType.equals("byReg"))
    {
      tipText = getStr(context, "MIN_SAMPLES_REGION_TIP");
    }
    else if (objType.equals("byIp"))
    {
      tipText = getStr(context, "MIN_SAMPLES_VISITOR_TIP");
    }
    else
    {
      tipText = getStr(context, "MIN_SAMPLES_URL_TIP");
    }
    data.put("text", tipText);

    return data;
  }

  /**
   * Builds the watch-list table. After the target and type checks it reuses a session-cached table
   * unless noUseCache is set; otherwise it calls getWatchListStats, converts the returned struct
   * array into rows, adds visit and drill-down links, scales a bar image per row against the
   * largest average, then adds column titles, paging keys, navigation links and the
   * edit-watch-list link.
   */
  public static DataObject getFavoriteUrlRows(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    BajaContext           bajaContext = BajaRenderingContext.getBajaContext(context);
    Page                  page = BajaRenderingContext.getPage(context);
    Map                   map = ContextUtil.getContext(page);
    String                tgt = PageUtil.getDecodedProperty(page, "target");
    ServletContext        svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    Locale                mLocale = NLSUtil.getClientLocale(bajaContext.getServletRequest());

    // Without a target there is nothing to query; returning null leaves the table without a data
    // source.
    if (tgt == null)
    {
      return null;
    }

    String                tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean               isFormType = FormsappUtil.isFormsEUM(
                                            bajaContext.getServletRequest(),
                                            tgt,
                                            tgttype);

    // The type is required as well; pageType and metric are optional and get the byDay and latency
    // defaults below.
    if (tgttype == null)
    {
      return null;
    }

    String                pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
    {
      pageType = "byDay";
    }

    String                metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
    {
      metricName = "latency";
    }

    String                noUseCache = PageUtil.getDecodedProperty(page, "noUseCache");

    // Template page for each row's drill-down link. The per-row properties dispName, queryName and
    // statType are overwritten on every pass, so each row's destination must be built before the
    // next row changes them.
    Page                  detailPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfDetail"));
    detailPage.setProperty("target", tgt);
    detailPage.setProperty("type", tgttype);
    detailPage.setProperty("pageType", pageType);
    detailPage.setProperty("metric", metricName);
    detailPage.setProperty("objType", "byUrl");
    // Session cache key made of page name, target, type and pageType plus the fixed byUrl and
    // showFavs markers, passed through getCleanFilename. The metric is not part of this key.
    String  cacheName = UserMntrUtil.getCleanFilename(page.getName() +
                                                      tgt +
                                                      tgttype +
                                                      pageType +
                                                      "byUrl" +
                                                      "showFavs");
    CacheManager          cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                          "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession           session = bajaContext.getServletRequest().getSession();
    // The noUseCache property, which doRefreshToOption sets, forces a fresh query by skipping this
    // lookup; any other value or none allows the cached table.
    if ((noUseCache == null) ||
        (!noUseCache.equals("noUseCache")))
    {
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session,
                                                     cacheName);
      if (cacheData != null)
      {
        return cacheData;
      }
    }

    // Rows are kept in blocks of 10 for paging; the paging keys further down are added only when
    // the list holds more than one block.
    GenDataObjectList     list = new GenDataObjectList(true, 10);
    int                   showFavoriteUrlTable = 0;
    ConnectionService     connSrv = (ConnectionService)ServiceUtil.getService(
                                                                  bajaContext,
                                                                  ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    ResultSet                 result = null;
    Connection                conn = null;
    ARRAY                     array = null;
    Object[]                  statsObj = null;
    try
    {
      conn = connSrv.getConnection(bajaContext.getServletRequest());
      // Binds 1 to 4 are inputs (target, type, pageType, metric); bind 5 returns an integer flag
      // and bind 6 an array of MGMT_MNTR_USER_STATS_ARRAY structs.
      String  query = "begin emd_mntr_user.getWatchListStats(?,?,?,?,?,?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      int     iBind = 1;
      stmt.setString(iBind, tgt);          iBind++;
      stmt.setString(iBind, tgttype);      iBind++;
      stmt.setString(iBind, pageType);     iBind++;
      stmt.setString(iBind, metricName);   iBind++;
      stmt.registerOutParameter(iBind, Types.INTEGER);    iBind++;
      stmt.registerOutParameter(iBind, Types.ARRAY, "MGMT_MNTR_USER_STATS_ARRAY");    iBind++;

      // Elapsed time is logged in seconds: the millisecond difference divided by 1000, so a 1500
      // ms call logs 1.5.
      Date    dateStart = new Date(System.currentTimeMillis());
      m_log.info("==================================");
      m_log.info("PL/SQL statment getWatchListStats:  " + query);
      stmt.execute();
      Date    dateEnd = new Date(System.currentTimeMillis());
      float   iElapsed = (float)((dateEnd.getTime() - dateStart.getTime()) / (float)1000.0);
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");

      // Out parameters are read back by position, so this numbering must stay in step with the
      // registerOutParameter calls above.
      iBind = 5;
      showFavoriteUrlTable = stmt.getInt(iBind); iBind++;
      array = stmt.getARRAY(iBind); iBind++;
      if (array != null)
      {
        // Each array element is an Oracle STRUCT whose attributes line up, position by position,
        // with watchListQueryKeys.
        statsObj = (Object[])array.getArray();
      }
      stmt.close();
      // Rows are built only when the procedure returns flag 1 and a non-null array; otherwise the
      // list stays empty and showFavoriteUrl is set to false further down.
      if ((showFavoriteUrlTable == 1) &&
          (statsObj != null))
      {
        ArrayList vRows = new ArrayList();
        // getObjRows turns each struct into a Hashtable keyed by watchListQueryKeys, with numeric
        // keys formatted for the client locale.
        getObjRows(statsObj, watchListQueryKeys, vRows, mLocale);
        String      urlBase = null;
        boolean     isUrlBaseRetrieved = false;
        for (int irow = 0; irow < vRows.size(); irow++)
        {
          Hashtable       table = (Hashtable)vRows.get(irow);
          // urlHitsKey holds a FormattedNumber built by getObjectByKey; its double value is
          // truncated to an int here.
          int             ihits = (int)((FormattedNumber)table.get("urlHitsKey")).getNumber();

          // Forms targets get no visit-page icon or tip; only plain URL rows have an address a
          // browser can open.
          if (!isFormType)
          {
            table.put("urlAddressImage",
                      BajaUtil.getContextPath(bajaContext, "/images/gotopage.gif"));
            table.put("urlAddressText",
                      getStr(context, "VISIT_PAGE_TIP"));
          }

          // Only rows with at least one hit get a drill-down link. queryName falls back to the
          // display name when the row has no URL name, and statType is fixed to showPerf so the
          // detail page opens on performance.
          if (ihits > 0)
          {
            detailPage.setProperty("dispName", (String)table.get("displayNameKey"));
            String queryVal = (String)table.get("urlNameKey");
            if (queryVal == null)
            {
              queryVal = (String)table.get("displayNameKey");
            }
            detailPage.setProperty("queryName", queryVal);
            detailPage.setProperty("statType", "showPerf");
            table.put("urlPerfDestKey", TargetUtil.getDestination(page, detailPage, map));
            table.put("urlPerfDestText", getStr(context, "DRILL_TO_DETAILS_TIP"));
          }
          else if (urlBase != null)
          {
            String url = (String)table.get("urlNameKey");
            if (url != null)
            {
              // Joins base and relative URL with exactly one slash: a leading slash on the
              // relative part is kept as it is, otherwise one is inserted between them.
              if (url.startsWith("/"))
            	url = urlBase + url;
              else
            	url = urlBase + "/" + url;
              table.put("urlAddressKey", url);
            }
          }

          // The row Hashtable is wrapped as a DictionaryData so the table can select values from
          // it by key.
          DictionaryData data = new DictionaryData(table);
          list.addItem(data);
        }
      }
    }
    catch(SQLException e)
    {
      // Errors are only logged; any rows added before the failure are still returned, and the flag
      // stays at whatever was read, 0 if the call failed first.
      m_log.error("SQLException message: " + e.getMessage(), e);
    }
    catch(Throwable  e)
    {
      m_log.error("Exception message: " + e.getMessage(), e);
    }
    finally
    {
      // Closes connection, statement and result set whether the call succeeded or not.
      JDBCUtil.close(conn, stmt, result);
    }

    // First pass finds the largest average over all rows so each bar can be scaled against it in
    // the second pass.
    double  barMax = 0;
    {
      for (int i = 0; i < list.getMax(); i++)
      {
        DictionaryData  rowData = (DictionaryData)list.getItem(i);
        FormattedNumber tmp = (FormattedNumber)rowData.selectValue(context, "urlAvgKey");
        if (tmp != null)
        {
          barMax = Math.max(barMax, tmp.getNumber());
        }
      }
    }

    for (int i = 0; i < list.getMax(); i++)
    {
      boolean cigarResult = false;
      DictionaryData rowData = (DictionaryData)list.getItem(i);
      FormattedNumber tmp = (FormattedNumber)rowData.selectValue(context, "urlAvgKey");
      double fAvg = (tmp == null) ? 0 : tmp.getNumber();
      // Bar width is the row's share of the largest average times 150 pixels: with a maximum of
      // 4.0 s a 2.0 s row gets 75. If every average is zero, 0/0 is NaN, which casts to 0, so no
      // bar is added.
      fAvg = (fAvg / barMax) * 150.0;
      // Rows whose scaled width truncates to 0 get no image keys at all and render without a bar.
      if ((int)fAvg > 0)
      {
        rowData.put("urlCritThresholdKey", "none");
        rowData.put("img0Src",
                    BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
        rowData.put("img0Width", "" + (int)fAvg);
        rowData.put("img0Height", "15");
        cigarResult = true;
        if (cigarResult)
        {
          rowData.put("hasAvgThreshLevel", "true");
        }
        else
        {
          rowData.put("hasAvgThreshLevel", "false");
        }
      }
    }

    // The row list becomes the table's data source; alternateText is what the table shows when it
    // holds no rows.
    DictionaryData data = new DictionaryData("row", list);
    data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
    // Paging keys and the session cache entry are set only when rows exceed one block. The name
    // key carries the cache key, and doGoTo finds its cached table by the name given in its source
    // parameter.
    if (list.getMax() > list.getBlockSize())
    {
      data.put("blockSize", Integer.toString(list.getBlockSize()));
      data.put("minValue", "1");
      data.put("maxValue", Integer.toString(list.getMax()));
      data.put("value", "1");
      data.put("anchor", "table_top");
      data.put("tableDestination",
               BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page))
                + "#"
                + "table_top");
      cacheMgr.setCachedObject(session, cacheName, data,
                               UserMntrUtil.getCacheTimeoutMS(svltCtx));
      data.put("name", cacheName);
    }
    // Titles use the showFavs layout, which has the same average, hits and server-time columns as
    // showPerf but no total-time column.
    getColumnTitles(bajaContext, tgt, data, "showFavs", "byUrl", false, isFormType);
    data.put("tableTitle", getStr(context, "WATCH_LIST_HEADER"));
    data.put("statType", "showFavs");
    data.put("objType", "byUrl");
    setPerfByDestKeys(bajaContext, page, data);
    // The page uses showFavoriteUrl to decide whether to render the watch list; it is true only
    // when the procedure returned flag 1.
    if (showFavoriteUrlTable == 1)
    {
      data.put("showFavoriteUrl", "true");
    }
    else
    {
      data.put("showFavoriteUrl", "false");
    }

    // Link to the watch-list administration page, built from the same request, page, target, type,
    // context map and pageType as this table.
    String wladminPageStr = TargetUtil.getDestination(
                                               bajaContext.getServletRequest(),
                                               page,
                                               tgt,
                                               tgttype,
                                               map,
                                               "monitoring/watchlistmain",
                                               pageType,
                                               null,
                                               true);
    data.put("wlistAdminPageText", getStr(context, "EDIT"));
    data.put("wlistAdminPageDest", wladminPageStr);
    data.put("watchList", WebappStr.getMessage(bajaContext.getServletRequest(),"EDIT_WATCHLIST") );
    data.put("perfDetails", getStr(context, "PERFORMANCE_HEADER") );

    // showDBColumn is true only for Forms targets, whose rows carry a database average.
    if (isFormType)
    {
      data.put("showDBColumn", Boolean.TRUE);
    }
    else
    {
      data.put("showDBColumn", Boolean.FALSE);
    }

    return data;
  }

  /**
   * Routes to the shared table builder with statType showPerfTotalTime when the page asks for it,
   * and showPerf for any other value or none. A missing objType yields null and no table.
   */
  public static DataObject getPerfRows(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    Page     page = BajaRenderingContext.getPage(context);
    String   objType = PageUtil.getDecodedProperty(page, "objType");
    String   statType = PageUtil.getDecodedProperty(page, "statType");

    if (objType == null)
    {
      return null;
    }
    if ((statType != null) &&
         (statType.equals("showPerfTotalTime")))
    {
      return getRowsByObjTypeAndStat(context,
                                     namespaceURI,
                                     name,
                                     objType,
                                     "showPerfTotalTime");
    }
    else
    {
      return getRowsByObjTypeAndStat(context,
                                     namespaceURI,
                                     name,
                                     objType,
                                     "showPerf");
    }
  }

  /**
   * Hits table: always the showLoad statistic for the page's objType, or null when objType is
   * missing.
   */
  public static DataObject getLoadRows(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    Page     page = BajaRenderingContext.getPage(context);
    String   objType = PageUtil.getDecodedProperty(page, "objType");

    if (objType == null)
    {
      return null;
    }
    return getRowsByObjTypeAndStat(context,
                                   namespaceURI,
                                   name,
                                   objType,
                                   "showLoad");
  }

  /**
   * General entry point. statType defaults to showPerf; showFavs goes to the watch list but only
   * for byUrl, so showFavs with any other objType gets null; every other statistic goes to
   * getRowsByObjTypeAndStat.
   */
  public static DataObject getRows(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page        page = BajaRenderingContext.getPage(context);
    String      statType = PageUtil.getDecodedProperty(page, "statType");

    if (statType == null)
    {
      statType = "showPerf";
    }
    String   objType = PageUtil.getDecodedProperty(page, "objType");

    if (objType == null)
    {
      return null;
    }
    if (statType.equals("showFavs"))
    {
      if (objType.equals("byUrl"))
      {
        return getFavoriteUrlRows(context, namespaceURI, name);
      }
      return null;
    }
    else
    {
      return getRowsByObjTypeAndStat(context,
                                     namespaceURI,
                                     name,
                                     objType,
                                     statType);
    }
  }

  /**
   * Builds the webserver comparison page: two time-series charts (average response and hits by
   * webserver), a table from getOverallWebfarmPerf linking to each webserver's home page, and,
   * when more than one webserver is listed, a pie chart of hits and a bar chart of averages. node
   * is okNode on success and errNode with a message on any failure.
   */
  public static DataObject getWebserverPerf(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    BajaContext       bajaContext = BajaRenderingContext.getBajaContext(context);
    Page              page = BajaRenderingContext.getPage(context);
    String            tgt = PageUtil.getDecodedProperty(page, "target");
    Locale            mLocale = NLSUtil.getClientLocale(bajaContext.getServletRequest());

    if (tgt == null)
    {
      return null;
    }

    String            tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean           isFormType = FormsappUtil.isFormsEUM(
                                          bajaContext.getServletRequest(),
                                          tgt,
                                          tgttype);

    if (tgttype == null)
    {
      return null;
    }
    String pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
    {
      pageType = "byDay";
    }
    String metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
    {
      metricName = "latency";
    }

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                                                          context,
                                                          ConnectionService.class.getName());
    Connection        conn = null;
    DictionaryData    data = new DictionaryData();
    DictionaryData    chartData = null;
    // okNode is set up front and again at the end of the try block; any exception in between
    // switches it to errNode.
    data.put("node", "okNode");
    data.put("alternateText", getStr(context, "NO_DATA_ALT_TEXT"));
    data.put("target", tgt);
    data.put("type", tgttype);
    {
      ServletContext  sCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
      data.put("analyzeLink", AnalyzeLinksController.getAnalyzeLink(sCtx, tgt, tgttype));
    }
    // The analyze link is rendered only for the one-day view; other page types leave renderAnalyze
    // unset.
    if (pageType.equals("byDay"))
    {
      data.put("renderAnalyze", "true");
    }

    OracleCallableStatement stmt = null;
    ResultSet               result = null;
    GenDataObjectList       list = new GenDataObjectList(false);
    try
    {
      conn = connSrv.getConnection(bajaContext.getServletRequest());
      String                  displayName = null;
      ArrayList               colorPalette = new ArrayList();

      // The performance time series receives all 30 palette colours in order; the load series
      // below passes null for the palette.
      for (int i = 0; i < BLAFColorPalette.length; i++)
      {
        colorPalette.add(BLAFColorPalette[i]);
      }
      // These two calls must run before the pie and bar charts below, which read the sample names
      // that getTimeSeries stores under perfImageData and loadImageData.
      getTimeSeries(conn, context, displayName, "showWebfarmPerf", "byWebserver",
                    null, null, false,
                    data, "perfImage", "perfImageText",
                    colorPalette, isFormType);
      getTimeSeries(conn, context, displayName, "showWebfarmLoad", "byWebserver",
                    null, null, false,
                    data, "loadImage", "loadImageText",
                    null, isFormType);
      // Binds 1 to 4 are target, type, pageType and metric; bind 5 returns a ref cursor with one
      // row per webserver.
      String  query = "begin emd_mntr_user.getOverallWebfarmPerf(?,?,?,?,?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      int     iBind = 1;
      stmt.setString(iBind, tgt);         iBind++;
      stmt.setString(iBind, tgttype);     iBind++;
      stmt.setString(iBind, pageType);    iBind++;
      stmt.setString(iBind, metricName);  iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);    iBind++;

      Date    dateStart = new Date(System.currentTimeMillis());
      m_log.info("==================================");
      m_log.info("PL/SQL statment getOverallWebfarmPerf:  ");
      stmt.execute();
      Date    dateEnd = new Date(System.currentTimeMillis());
      float   iElapsed = (float)((dateEnd.getTime() - dateStart.getTime()) / (float)1000.0);
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");
      iBind = 5;
      result = stmt.getCursor(iBind);
      // Cursor columns are read by position, column i+1 going to dataname[i]; null columns become
      // empty strings before conversion.
      String  dataname[] = overallWebserverPerfQueryKeys;
      while (result.next())
      {
        Hashtable       table = new Hashtable(dataname.length);
        for (int i = 0; i < dataname.length; i++)
        {
          String value = result.getString(i + 1);
          if( value == null)   
          {
              value = "";
          }
          String key = dataname[i];
          // For this key the column holds the webserver's target type while column 1 holds its
          // name; both become properties of a target home-page link with the doLoad event, stored
          // in place of a display value.
          if (dataname[i].equals("webserverDestKey"))
          {
            String pageName = ServletUtil.getServletContextPath(
                                               bajaContext.getServletRequest(),
                                               "target/homepage");

            Hashtable webserverParams = new Hashtable(2);
            webserverParams.put("type", value);
            webserverParams.put("target", result.getString(1));

            Hashtable webserverEvents = new Hashtable(1);
            webserverEvents.put("event", "doLoad");

            String webserverDestStr =
              oracle.sysman.util.cabo.PageUtil.getDestination(pageName, webserverParams,
                                       webserverEvents);

            table.put(key, webserverDestStr);
          }
          else
          {
            table.put(key, getObjectByKey(key, value, mLocale));
          }
        }
        DictionaryData l_data = new DictionaryData(table);
        list.addItem(l_data);
      }
      // Cursor and statement are closed here and set to null, so the finally block receives null
      // for both and only the connection is still open.
      result.close();
      stmt.close();
      result = null;
      stmt = null;

      // Table rows go in under row; alternateText is replaced with the shared no-results text for
      // an empty table.
      data.put("row", list);
      data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));

      // Two parallel lists, one title entry and one format entry per column in display order:
      // webserver name at 40%, then four numeric columns at 10% each.
      GenDataObjectList columnTitleList = new GenDataObjectList(false);
      GenDataObjectList columnFormatList = new GenDataObjectList(false);
      DictionaryData    colData = null;

      colData = new DictionaryData();
      colData.put("columnName", getStr(context, "WEBSERVER_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "40%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", getStr(context, "AVERAGE_RESPONSE_TEXT"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", getStr(context, "AVG_SERVER_TIME"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", getStr(context, "AVG_DATABASE_RESP_TEXT"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", getStr(context, "OVERALL_HITS_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      data.put("column", columnTitleList);
      data.put("columnFormats", columnFormatList);
      data.put("tableTitle", getStr(context, "OVERALL_PERF_BY_WEBSERVER_TITLE"));
      // Comparison charts need at least two webservers; with one or none both chart slots get
      // showChart false instead.
      if (list.getMax() > 1)
      {
        DictionaryData  lData = (DictionaryData)data.selectValue(context,
                                                       "loadImageData");
        Vector          lSampleData = (Vector)lData.selectValue(context,
                                                      "sampleNames");

        DictionaryData  pData = (DictionaryData)data.selectValue(context,
                                                       "perfImageData");
        Vector          pSampleData = (Vector)pData.selectValue(context,
                                                      "sampleNames");

        ArrayList       loadData = new ArrayList();
        ArrayList       perfData = new ArrayList();
        // Pairs are built in the order the time-series chart listed its samples, matching each
        // sample name to the table row with the same display name, so pie slices follow that
        // order. A sample with no matching row adds no pair.
        for (int j = 0; j < lSampleData.size(); j++)
        {
          for (int i = 0; i < list.getMax(); i++)
          {
            DictionaryData rowData = (DictionaryData)list.getItem(i);
            String tmpName = (String)rowData.selectValue(context, "displayNameKey");
            if (tmpName.equals((String)lSampleData.elementAt(j)))
            {
              // Hit counts are passed as the string of the raw double, for example 42.0, not as
              // the locale-formatted text.
              String tmpHits = String.
                                   valueOf(((FormattedNumber)rowData.selectValue(context, "urlHitsKey")).getNumber());
              loadData.add(new Object[]{tmpName, tmpHits});
              continue;
            }
          }
        }
        for (int j = 0; j < pSampleData.size(); j++)
        {
          for (int i = 0; i < list.getMax(); i++)
          {
            DictionaryData rowData = (DictionaryData)list.getItem(i);
            String tmpName = (String)rowData.selectValue(context, "displayNameKey");
            if (tmpName.equals((String)pSampleData.elementAt(j)))
            {
              String tmpPerf = String.
                                   valueOf(((FormattedNumber)rowData.selectValue(context, "urlAvgKey")).getNumber());
              perfData.add(new Object[]{tmpName, tmpPerf});
              continue;
            }
          }
        }
        ServletContext  svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
        // 300 by 200 pie chart of hits per webserver for the current target and page type.
        chartData = UserMntrImageFactory.getPieChartData(svltCtx,
                             bajaContext.getServletRequest(),
                             loadData, tgt, tgttype, pageType,
                             getStr(context, "LOAD_BY_WEBSERVER_TITLE"),
                             300, 200,
                             null,
                             "external");
        String   imageDataKey = "loadImage1Data";
        data.put(imageDataKey, chartData);

        ArrayList newColorPalette = new ArrayList();
        // The bar chart uses every second palette colour, indices 0, 2, and so on up to 28,
        // fifteen colours in all.
        for (int i = 0; i < BLAFColorPalette.length; i += 2)
        {
          newColorPalette.add(BLAFColorPalette[i]);
        }
        // 300 by 200 bar chart of average response per webserver, labelled with the localized
        // seconds unit.
        chartData = UserMntrImageFactory.getBarChartData(svltCtx,
                             bajaContext.getServletRequest(),
                             perfData, getStr(context, "UNITS_SEC"),
                             tgt, tgttype, pageType,
                             getStr(context, "PERF_BY_WEBSERVER_TITLE"),
                             300, 200,
                             newColorPalette,
                             "external");
        imageDataKey = "perfImage1Data";
        data.put(imageDataKey, chartData);
      }
      else
      {
        String  imageDataKey = "loadImage1Data";
        chartData = new DictionaryData();
        chartData.put("showChart", "false");
        data.put(imageDataKey, chartData);
        imageDataKey = "perfImage1Data";
        chartData = new DictionaryData();
        chartData.put("showChart", "false");
        data.put(imageDataKey, chartData);
      }

      data.put("node", "okNode");
    }
    catch(SQLException e)
    {
      // Any failure replaces the page content with errNode and a generic internal-error message;
      // the detail goes only to the log.
      data.put("node", "errNode");
      data.put("errMsg", getStr(context, "INTERNAL_ERROR_MSG"));
      m_log.error("SQLException message: " + e.getMessage(), e);
    }
    catch(Throwable  e)
    {
      data.put("node", "errNode");
      data.put("errMsg", getStr(context, "INTERNAL_ERROR_MSG"));
      m_log.error("Exception message: " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    // showDBColumn is set after the try block, so it is present on both the success and the error
    // path.
    if (isFormType)
    {
      data.put("showDBColumn", Boolean.TRUE);
    }
    else
    {
      data.put("showDBColumn", Boolean.FALSE);
    }


    return data;
  }

  /**
   * Shared builder for URL, domain, region and visitor tables. Steps in order: read page
   * properties and filters, build the cache key, return a cached table if allowed, check
   * VIEW_TARGET privilege, call getRowsByObjAndStat, convert up to resultCount rows, build stacked
   * cigar bars for showPerf, then add titles, filter and paging keys, cache the result and attach
   * sort information.
   */
  private static DataObject getRowsByObjTypeAndStat(
    RenderingContext  context,
    String            namespaceURI,
    String            name,
    String            objType,
    String            statType)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    Page              page = BajaRenderingContext.getPage(context);
    Map               map = ContextUtil.getContext(page);
    String            tgt = PageUtil.getDecodedProperty(page, "target");
    ServletContext    svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    Locale            mLocale = NLSUtil.getClientLocale(bajaContext.getServletRequest());

    if (tgt == null)
    {
      return null;
    }

    String            tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean           isFormType = FormsappUtil.isFormsEUM(
                                            bajaContext.getServletRequest(),
                                            tgt,
                                            tgttype);

    if (tgttype == null)
    {
      return null;
    }

    String            pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
    {
      pageType = "byDay";
    }

    String            metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
    {
      metricName = "latency";
    }

    String            noUseCache = PageUtil.getDecodedProperty(page, "noUseCache");

    Page                  detailPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfDetail"));
    detailPage.setProperty("target", tgt);
    detailPage.setProperty("type", tgttype);
    detailPage.setProperty("pageType", pageType);
    detailPage.setProperty("metric", metricName);
    detailPage.setProperty("objType", objType);

    // A missing rowCount is written back as AllRows before getDisplayRowCount reads it, so the row
    // limit and the cache key always come from a set value.
    String            rowCount =  PageUtil.getDecodedProperty(page, "rowCount");
    if (rowCount == null)
    {
      page.setProperty("rowCount", "AllRows");
    }
    else
    {
      page.setProperty("rowCount", rowCount);
    }
    int               resultCount = UserMntrUtil.getDisplayRowCount(page);

    String            filterType = PageUtil.getDecodedProperty(page, "filterType");
    // The UserMntrMsg bundle supplies the localized default filter string, which marks a filter
    // field the user left unchanged.
    ResourceBundle    rb = NLSUtil.getBundle(UserMntrMsg.class.getName(),
                                             BajaRenderingContext.getBajaContext(context).getServletRequest());
    if (filterType == null)
    {
      filterType = "";
    }
    // filterName is read raw from the page, not through getDecodedProperty like the other
    // properties.
    String            filterName =  page.getProperty("filterName");
    if (filterName == null)
    {
      filterName = "";
    }
    else if (filterName.indexOf(rb.getString("DEFAULT_STRING")) != -1)
    {
      filterName = filterName.replace('*', '%');
    }
    String            filterMinHits = PageUtil.getDecodedProperty(page, "filterMinHits");
    boolean           bFilterMinHits = true;
    if (filterMinHits == null)
    {
      filterMinHits = "";
      bFilterMinHits = false;
    }
    int               iFilterMinHits = 0;
    // A non-empty value is raised to at least 1, so 0 or a negative count becomes 1; text that
    // does not convert leaves 0. An absent or empty value also gives 0, meaning no minimum.
    if (bFilterMinHits)
    {
      try
      {
        if (filterMinHits.length() > 0)
        {
          iFilterMinHits = Math.max(
                                   UserMntrUtil.convertToInt(filterMinHits), 1);
        }
      }
      catch(Exception e)
      {
        iFilterMinHits = 0;
      }
    }
    // The key is built from every property that changes the result, in this order; doSort rebuilds
    // the same key to find the table again, so the two constructions must change together.
    String            cacheName = UserMntrUtil.getCleanFilename(page.getName() +
                                                                tgt +
                                                                tgttype +
                                                                pageType +
                                                                objType +
                                                                statType +
                                                                Integer.toString(resultCount) +
                                                                filterType +
                                                                filterName +
                                                                filterMinHits);
    CacheManager      cacheMgr = (CacheManager)ServiceUtil.getService(
                                                             context,
                                                             "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession           session = bajaContext.getServletRequest().getSession();
    ConnectionService     connSrv = (ConnectionService)ServiceUtil.getService(
                                                                  bajaContext,
                                                                  ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    Connection              conn = null;

    // The cached table is used only when noUseCache is not set. The privilege check below runs
    // whenever the query runs.
    if ((noUseCache == null) ||
        (!noUseCache.equals("noUseCache")))
    {
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(
                                                             session, cacheName);
      if (cacheData != null)
      {
        return cacheData;
      }
    }

    {
      // Check whether the user has view priv
      boolean isErr = false;
      try
      {
        conn = connSrv.getConnection(bajaContext.getServletRequest());
        // The check runs on the same connection the query uses later; any result other than 1
        // returns an error node carrying the view-privilege message.
        int     hasPriv = MetaDataUtil.getHasUserPrivilege(
                                             bajaContext.getServletRequest(),
                                             tgt,
                                             tgttype,
                                             "VIEW_TARGET",
                                             conn);

        if (hasPriv != 1)
        {
          String  errMsg = UserMntrUtil.getStr(bajaContext,
                                               WebsiteResourceBundle.class.getName(),
                                               "VIEW_PRIV_REQ_MSG");

          DictionaryData  data = new DictionaryData();
          data.put("node", "errNode");
          data.put("errMsg", errMsg);
          // isErr is set before returning so the finally block releases the connection on this
          // path.
          isErr = true;
          return  data;
        }
      }
      catch(MetaDataException ex)
      {
        m_log.error("MetaDataException message: " + ex.getMessage(), ex);

        String  errMsg = null;
        // Error code 3 shows the exception's own message when it has one, or the generic Oracle
        // error text; any other code shows the internal-error text.
        if (ex.getErrorCode() == 3)
        {
          if (ex.getMessage() != null)
          {
            errMsg = ex.getMessage();
          }
          else
          {
            errMsg = UserMntrUtil.getStr(bajaContext,
                                         WebsiteResourceBundle.class.getName(),
                                         "ORACLE_ERROR_MSG");
          }
        }
        else
        {
          errMsg = UserMntrUtil.getStr(bajaContext,
                                         WebsiteResourceBundle.class.getName(),
                                         "INTERNAL_ERR");
        }

        DictionaryData  data = new DictionaryData();
        data.put("node", "errNode");
        data.put("errMsg", errMsg);
        isErr = true;
        return  data;
      }
      catch (SQLException e)
      {
        m_log.error("SQLException message: " + e.getMessage(), e);
        isErr = true;

        String  errMsg = UserMntrUtil.getStr(bajaContext,
                                             WebsiteResourceBundle.class.getName(),
                                             "ORACLE_ERROR_MSG");

        // The driver's message is appended directly to the localized Oracle error text.
        if (e.getMessage() != null)
        {
          errMsg = errMsg + e.getMessage();
        }

        DictionaryData  data = new DictionaryData();
        data.put("node", "errNode");
        data.put("errMsg", errMsg);
        return  data;
      }
      finally
      {
        // The connection is released here only on the error paths; after a successful check it
        // stays open for the query and is closed in the later finally block.
        if (isErr && conn != null)
        {
          JDBCUtil.close(conn);
        }
      }
    }

    // The block size comes from the page here, unlike the watch list's fixed 10.
    GenDataObjectList list = new GenDataObjectList(true,
                                                   UserMntrUtil.getBlockSize(page));
    ResultSet                result = null;
    // Localized object-type label used in the table title; null for an objType outside the four
    // known values.
    String                    nameString = getObjectTypeName(bajaContext, objType);
    try
    {
      // The connection is normally still open from the privilege check. It is opened here only when
      // that check left none.
      if (conn == null)
      {
        conn = connSrv.getConnection(bajaContext.getServletRequest());
      }
      // Binds: 1 to 4 target, type, pageType and metric; 5 the object type; 6 the statistic; 7 the
      // name filter; 8 the minimum hits; 9 returns the minimum actually applied; 10 returns the
      // row cursor.
      String  query = "begin emd_mntr_user.getRowsByObjAndStat(?,?,?,?,?,?,?,?,?,?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      int     iBind = 1;
      stmt.setString(iBind, tgt);       iBind++;
      stmt.setString(iBind, tgttype);   iBind++;
      stmt.setString(iBind, pageType);  iBind++;
      stmt.setString(iBind, metricName);  iBind++;
      // Forms URL queries are requested as byFormUrl, whose rows follow formUrlMetricsQueryKeys,
      // including a database average.
      if (objType.equals("byUrl") && isFormType)
      {
        stmt.setString(iBind, "byFormUrl");
      }
      else
      {
        stmt.setString(iBind, objType);
      }
                               iBind++;
      stmt.setString(iBind, statType);
                              iBind++;
      // An empty filter is bound as SQL NULL rather than an empty string.
      if (filterName.length() == 0)
      {
        stmt.setString(iBind, (String)null);
      }
      else
      {
        stmt.setString(iBind, filterName);
      }
                       iBind++;
      stmt.setInt(iBind, iFilterMinHits);
             iBind++;
      stmt.registerOutParameter(iBind, Types.INTEGER);    iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);    iBind++;

      Date    dateStart = new Date(System.currentTimeMillis());
      m_log.info("==================================");
      m_log.info("PL/SQL statment getRowsByObjAndStat:  ");
      stmt.execute();
      Date    dateEnd = new Date(System.currentTimeMillis());
      float   iElapsed = (float)((dateEnd.getTime() - dateStart.getTime()) / (float)1000.0);
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");

      // The returned minimum replaces the requested one and is written back to the page, so the
      // filterMinHits key added to the data below carries the value the query actually used.
      iBind = 9;
      iFilterMinHits = stmt.getInt(iBind); iBind++;
      page.setProperty("filterMinHits", Integer.toString(iFilterMinHits));
      result = stmt.getCursor(iBind); iBind++;
      String  dataname[];
      // The key array is chosen to match the cursor's column order: plain URLs, Forms URLs, or the
      // shorter common set for domains, regions and visitors.
      if (objType.equals("byUrl") && !isFormType)
      {
        dataname = urlMetricsQueryKeys;
      }
      else if (objType.equals("byUrl") && isFormType)
      {
        dataname = formUrlMetricsQueryKeys;
      }
      else
      {
        dataname = commMetricsQueryKeys;
      }
      int     iResultRows = 0;
      // Reading stops once resultCount rows are kept. Rows below the minimum are skipped without
      // counting: with a limit of 25 and a minimum of 10, a 4-hit row is passed over and the next
      // row is tried.
      while (result.next() && (iResultRows < resultCount))
      {
        Hashtable     table = new Hashtable(dataname.length);
        for (int i = 0; i < dataname.length; i++)
        {
          Object  value = getObjectByKey(dataname[i], result.getString(i+1), mLocale);
          table.put(dataname[i], value);
        }
        int     ihits = (int)((FormattedNumber)table.get("urlHitsKey")).getNumber();
        if (ihits < iFilterMinHits)
        {
          continue;
        }
        iResultRows++;
        // analyzeCompKey is the URL name for URL tables and the display name for every other
        // object type.
        if (objType.equals("byUrl"))
        {
          table.put("analyzeCompKey", table.get("urlNameKey"));
        }
        else
        {
          table.put("analyzeCompKey", table.get("displayNameKey"));
        }
        // Only plain URL rows get the visit-page icon; Forms, domain, region and visitor rows have
        // no address to open.
        if (objType.equals("byUrl") && !isFormType)
        {
          table.put("urlAddressImage",
                    BajaUtil.getContextPath(bajaContext, "/images/gotopage.gif"));
          table.put("urlAddressText",
                    getStr(context, "VISIT_PAGE_TIP"));
        }
        // detailPage is shared by all rows; each row's drill-down link is built right after its
        // dispName, queryName and statType are set.
        detailPage.setProperty("dispName", (String)table.get("displayNameKey"));

        String url = (String)table.get("urlNameKey");
        if (url == null)
        {
          url = (String)table.get("displayNameKey");
        }
        detailPage.setProperty("queryName", url);

        detailPage.setProperty("statType", "showPerf");

        table.put("urlPerfDestKey", TargetUtil.getDestination(page, detailPage, map));
        table.put("urlPerfDestText", getStr(context, "DRILL_TO_DETAILS_TIP"));

        DictionaryData data = new DictionaryData(table);
        list.addItem(data);
      }
    }
    catch(SQLException e)
    {
      // A query failure returns only an error node, so nothing from this request is cached.
      m_log.error("SQLException message: " + e.getMessage(), e);

      String  errMsg = UserMntrUtil.getStr(bajaContext,
                                           WebsiteResourceBundle.class.getName(),
                                           "ORACLE_ERROR_MSG");

      if (e.getMessage() != null)
      {
        errMsg = errMsg + e.getMessage();
      }

      DictionaryData  data = new DictionaryData();
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
      return  data;
    }
    catch(Throwable  e)
    {
      // Any other failure is logged and processing continues with the rows read so far.
      m_log.error("Exception message: " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    // Tracks the largest value of the column matching the statistic: average, server average,
    // total seconds, or hits for showLoad and any other statType.
    double  barMax = 0;
    {
      for (int i = 0; i < list.getMax(); i++)
      {
        DictionaryData  rowData = (DictionaryData)list.getItem(i);
        if (statType.equals("showPerf"))
        {
          FormattedNumber tmp = (FormattedNumber)rowData.selectValue(context, "urlAvgKey");
          if (tmp != null)
          {
            barMax = Math.max(barMax, tmp.getNumber());
          }
        }
        else if (statType.equals("showServTime"))
        {
          FormattedNumber tmp = (FormattedNumber)rowData.selectValue(context, "urlServAvgKey");
          if (tmp != null)
          {
            barMax = Math.max(barMax, tmp.getNumber());
          }
        }
        else if (statType.equals("showPerfTotalTime"))
        {
          FormattedMinutesAndSeconds tmp = (FormattedMinutesAndSeconds)rowData.selectValue(context, "urlTotalTimeKey");
          if (tmp != null)
          {
            barMax = Math.max(barMax, tmp.getSeconds());
          }
        }
        else
        {
          int     tmp = (int)((FormattedNumber)rowData.selectValue(context, "urlHitsKey")).
                            getNumber();
          barMax = Math.max(barMax, tmp);
        }
      }
    }
    // Segment labels for the cigar bars: database, other server and client time for Forms;
    // complete-load server and non-server time plus incomplete-load time for plain URLs; server,
    // client and incomplete time for the rest.
    String[] cols;
    if (isFormType)
    {
      String[] tempCols = { getStr(bajaContext, "AVG_DATABASE_RESP_TEXT"),
                            getStr(bajaContext, "AVG_OTHER_SERVER_RESP_TEXT"),
                            getStr(bajaContext, "AVG_CLIENT_RESP_TEXT") };
      cols = tempCols;
    }
    else if (objType.equals("byUrl"))
    {
      String[] tempCols = { getStr(bajaContext, "COMPLETE_LOADS_SERVER_TIME"),
                            getStr(bajaContext, "COMPLETE_LOADS_NONSERVER_TIME"),
                            getStr(bajaContext, "INCOMPLETE_LOADS_SERVER_TIME") };
      cols = tempCols;
    }
    else
    {
      String[] tempCols = { getStr(bajaContext, "AVG_SERVER_TIME"),
                            getStr(bajaContext, "AVG_CLIENT_RESP_TEXT"),
                            getStr(bajaContext, "INCOMPLETE_LOADS_SERVER_TIME") };
      cols = tempCols;
    }
    // Two descriptor rows per table row: the first half describes the complete-load cigars, the
    // second half the incomplete-load cigars that only plain URL tables add.
    EmChartImageMapItem[][] cigarDescriptor =
                             new EmChartImageMapItem[list.getMax() * 2][3];
    ArrayList               cigarData = new ArrayList();
    ArrayList               tmpData = new ArrayList();
    // The loop variable is declared outside so the incomplete-load loop below continues from
    // list.getMax() and fills the second half of the descriptors.
    int                     i = 0;
    for (i = 0; i < list.getMax(); i++)
    {
      boolean             cigarResult = false;
      DictionaryData      rowData = (DictionaryData)list.getItem(i);
      tmpData.add(rowData);
      if (statType.equals("showPerf"))
      {
        FormattedNumber tmp = (FormattedNumber)rowData.selectValue(context, "urlAvgKey");
        double          fAvg = tmp.getNumber();
        tmp = (FormattedNumber)rowData.selectValue(context, "urlServAvgKey");
        double          fServAvg = tmp.getNumber();

        if (isFormType)
        {
          tmp = (FormattedNumber)rowData.selectValue(context, "urlDBAvgKey");
          double fDBAvg = tmp.getNumber();

          // Forms segments split the average into database, other server and client time: average
          // 3.0, server 1.2 and database 0.5 give 0.5, 0.7 and 1.8.
          double cigarRow[] = { fDBAvg, fServAvg - fDBAvg, fAvg - fServAvg };
          cigarData.add(cigarRow);
        }
        else
        {
          // Tooltip text per segment: its label and value to two decimals in the client locale.
          cigarDescriptor[i][0] =
            new EmChartImageMapItem(
                  cols[0] + ": " +
                  WebappUtil.formatNumber(mLocale, fServAvg, 2), null);
          cigarDescriptor[i][1] =
            new EmChartImageMapItem(
                   cols[1] + ": " +
                   WebappUtil.formatNumber(mLocale, fAvg - fServAvg, 2), null);
          cigarDescriptor[i][2] =
            new EmChartImageMapItem(
                 cols[2] + ": " + WebappUtil.formatNumber(mLocale, 0.0, 2), null);

          // Complete-load cigar: server time, the rest of the average as non-server time, and an
          // empty third segment; average 3.0 with server 1.2 gives 1.2, 1.8 and 0.
          double cigarRow[] = { fServAvg, fAvg - fServAvg, 0 };
          cigarData.add(cigarRow);
          // Rows with a positive average also show it in parentheses beside the bar, for example
          // (3.00) in an English locale.
          if (fAvg > 0)
          {
            rowData.put("cigarTextKey",
                        "(" + WebappUtil.formatNumber(mLocale, fAvg, 2) + ")");
          }
        }
      }
    }
    // Plain URL performance tables get a second cigar per row holding only the incomplete-load
    // average, in the third segment.
    if (objType.equals("byUrl") && !isFormType && statType.equals("showPerf"))
      for (int j = 0; j < list.getMax(); j++, i++)
      {
        DictionaryData  rowData = (DictionaryData)list.getItem(j);
        FormattedNumber tmp = (FormattedNumber)rowData.selectValue(context, "urlIncompleteTimeKey");
        double          iAvg = tmp.getNumber();
        cigarDescriptor[i][0] =
          new EmChartImageMapItem(
                cols[0] + ": " +
                WebappUtil.formatNumber(mLocale, 0.0, 2), null);
        cigarDescriptor[i][1] =
          new EmChartImageMapItem(
                 cols[1] + ": " +
                 WebappUtil.formatNumber(mLocale,0.0,2), null);
        cigarDescriptor[i][2] =
          new EmChartImageMapItem(
                 cols[2] + ": " +
                 WebappUtil.formatNumber(mLocale, iAvg, 2), null);

        // Incomplete-load cigar: the first two segments are 0, so only the third colour shows,
        // sized by the incomplete average.
        double cigarRow[] = { 0, 0, iAvg };
        cigarData.add(cigarRow);
        if (iAvg > 0)
        {
          rowData.put("urlIncompleteCigarTextKey",
                      "(" + WebappUtil.formatNumber(mLocale,iAvg,2) + ")");
        }
      }

    // Segment colours come from fixed chart colour table positions; only the third differs between
    // plain URL tables and all others.
    String[] colorChips = new String[3];
    colorChips[0] = ChartColorTable.getDefault().getColorChip(0);
    colorChips[1] = ChartColorTable.getDefault().getColorChip(20);
    if (objType.equals("byUrl") && !isFormType)
    {
      colorChips[2] = ChartColorTable.getDefault().getColorChip(25);
    }
    else
    {
      colorChips[2] = ChartColorTable.getDefault().getColorChip(2);
    }
    // One StackedCigar holds every row's segments; cigar n is row n of cigarData, in the order
    // rows were added above.
    StackedCigar  cigar = new StackedCigar(cigarData);
    cigar.setSegmentColorChips(colorChips);
    cigar.setSegmentDescriptors(cigarDescriptor);

    ArrayList     colList = new ArrayList();
    int           c;
    // The legend always lists the first two segments; the third is added only for Forms or plain
    // URL tables, since the other tables' cigars keep that segment at 0.
    for (c = 0; c < cols.length - 1; ++c)
    {
      colList.add(new ChartLegendEntry(cols[c], null, null, colorChips[c]));
    }
    if (isFormType || (objType.equals("byUrl") && !isFormType))
    {
      colList.add(new ChartLegendEntry(cols[c], null, null, colorChips[c]));
    }

    cigar.setColumns(colList);
    // Each cigar column is 150 pixels wide.
    cigar.setColumnWidth(150);

    int n = 0;
    // Cigars are made for the performance rows only (the load rows have none).
    for (Iterator t = tmpData.iterator(); statType.equals("showPerf") && t.hasNext();)
    {
      DictionaryData row = (DictionaryData)t.next();
      // Cigar n belongs to row n; for plain URLs the incomplete-load cigar sits list-size places
      // later, matching the order cigarData was filled.
      row.put("cigar", cigar.getCigar(n));
      if (objType.equals("byUrl") && !isFormType)
      {
        row.put("incompleteCigar", cigar.getCigar(tmpData.size() + n));
      }
      n++;
    }

    int  newcolSize = 7;
    DictionaryData data = new DictionaryData("row", list);

    UINode                urlTableLegend = cigar.getLegend();
    // The analyze link is always stored, but renderAnalyze is set only for the one-day view.
    data.put("analyzeLink", AnalyzeLinksController.getAnalyzeLink(svltCtx, tgt, tgttype));
    data.put("legend", urlTableLegend);
    if (pageType.equals("byDay"))
    {
      data.put("renderAnalyze", "true");
    }
    data.put("target", tgt);
    data.put("type", tgttype);
    data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
    {
      // websitePage true selects the website layout, which drops the standard deviation column;
      // absent or any other value uses the normal layout.
      String  strWS = PageUtil.getDecodedProperty(page, "websitePage");
      if (strWS == null)
      {
        getColumnTitles(bajaContext, tgt, data, statType, objType, false, isFormType);
      }
      else if (strWS.equals("true"))
      {
        getColumnTitles(bajaContext, tgt, data, statType, objType, true, isFormType);
      }
      else
      {
        getColumnTitles(bajaContext, tgt, data, statType, objType, false, isFormType);
      }
    }
    {
      String  statName = null;
      // The table title is the statistic's name, a colon and the object-type label, for example
      // the slowest-response title followed by the URL label.
      if (statType.equals("showPerf"))
      {
        statName = getStr(context, "SLOWEST_RESPONSE_TITLE");
      }
      else if (statType.equals("showServTime"))
      {
        statName = getStr(context, "SLOWEST_SERVER_TIME");
      }
      else if (statType.equals("showPerfTotalTime"))
      {
        statName = getStr(context, "SLOWEST_TOTAL_RESPONSE_TITLE");
      }
      else
      {
        statName = getStr(context, "MOST_HITS_TITLE");
      }
      data.put("tableTitle", statName + " : " + nameString);
    }
    data.put("statType", statType);
    data.put("objType", objType);
    // rowCount stores the numeric limit resolved from the page, not the AllRows marker.
    data.put("rowCount", Integer.toString(resultCount));
    if (objType.equals("byUrl") && !isFormType)
    {
      data.put("isUrl", "true");
    }
    else
    {
      data.put("isUrl", "false");
    }

    // Filter values are echoed back decoded so doGoTo can copy them from the cached table onto the
    // page.
    String        val = PageUtil.getDecodedProperty(page, "filterName");
    if (val != null)
    {
      data.put("filterName", val);
    }

    val = PageUtil.getDecodedProperty(page, "filterType");
    if (val != null)
    {
      data.put("filterType", val);
    }

    val = PageUtil.getDecodedProperty(page, "filterMinHits");
    if (val != null)
    {
      data.put("filterMinHits", val);
    }
    // Navigation links and caching happen only when there are rows; an empty result is queried
    // again on every request.
    if (list.getMax() > 0)
    {
      setPageDestKeys(bajaContext, page, data, statType, objType);
      // With more than one block the data also carries the paging keys and its cache name; a
      // single block is cached without them.
      if (list.getMax() > list.getBlockSize())
      {
        data.put("blockSize", Integer.toString(list.getBlockSize()));
        data.put("minValue", "1");
        data.put("maxValue", Integer.toString(list.getMax()));
        data.put("value", "1");
        data.put("anchor", "table_top");
        data.put("tableDestination",
                 BajaUtil.getServletContextPath(bajaContext,
                                                PageUtil.getDestination(page)) +
                 "#" + "table_top");
        cacheMgr.setCachedObject(session, cacheName, data,
                                 UserMntrUtil.getCacheTimeoutMS(svltCtx));
        data.put("name", cacheName);
      }
      else
      {
        cacheMgr.setCachedObject(session, cacheName, data,
                                 UserMntrUtil.getCacheTimeoutMS(svltCtx));
      }
    }
    if (objType.equals("byReg"))
    {
      // Region tables add the link to the region management page with the current page values.
      addDataForManageRegionsLink(bajaContext, data, map, tgt, tgttype, pageType, metricName, objType);
    }
    // Adds the sort-by choice list with the current statistic selected.
    setPerfByStatTypes(bajaContext, page, data);
    if (isFormType)
    {
      data.put("showDBColumn", Boolean.TRUE);
    }
    else
    {
      data.put("showDBColumn", Boolean.FALSE);
    }

    if (objType.equals("byUrl") && !isFormType)
    {
      // Plain URL tables carry their own header texts and per-header sort states for the grouped
      // URL table header.
      DictionaryData urlColHeaders = getURLColHeaders(bajaContext);
      data.put(URL_COL_HDRS, urlColHeaders);

      // urlSortStates is a single static shared by all requests, so it is used under the class
      // lock. It is reset here to the default sort before it is attached to this page's data.
      synchronized (ResponseTimeDataObject.class)
      {
        urlSortStates = new DictionaryData();
        updateSortColumn(DEFAULT_SORT_COL_IDX, false);
        data.put(URL_SORT_STATE, urlSortStates);
      }
    }

    // Exactly resultCount rows may mean more rows exist, so a message naming the limit is shown;
    // any shorter list hides it.
    boolean   isLarge = (resultCount == list.getMax());

    m_log.info("resultCount: " + resultCount + " list max: " + list.getMax());

    data.put("showLargeResultSetMsg", String.valueOf(isLarge));

    if (isLarge)
    {
      HttpServletRequest request = BajaRenderingContext.getBajaContext(context).getServletRequest();
      String isLargeMsg = WebappStr.getMessage(request, "USER_DETAIL_MAX_ROWS_MSG", new String[]{Integer.toString(resultCount)});
      data.put("largeResultSetMsg", isLargeMsg);
    }

    // Column info drives sorting; the table starts sorted on column 1, the average, with the
    // default flag false.
    ColumnInfo[]  colInfo = getColumnInfo(bajaContext, false, objType, isFormType);
    list.setColumnInfo(colInfo);
    list.setSortState(DEFAULT_SORT_COL_IDX, false);
    data.put("column", list.getColumnData());

    return data;
  }

  /**
   * Paging event: reads the 1-based start row from value and the cache name from source, moves the
   * cached list's start there, refreshes the paging keys, then copies filters, rowCount, sortOrder
   * and query name from the cached table back onto the page. Any exception is swallowed and the
   * page is returned as it is.
   */
  public static EventResult doGoTo(
    BajaContext  context,
    Page         page,
    PageEvent    event)
    throws Throwable
  {
    EventResult result = null;
    PageUtil.decodePageProperties(page);
    int    start = UserMntrUtil.convertToInt(event.getParameter("value"));
    String cacheName = event.getParameter("source");

    try
    {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                   "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession           session = context.getServletRequest().getSession();
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session,
                                                     cacheName);
      if (cacheData != null)
      {
        GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,
                                                            "row");
        // A start of 0 or less leaves the list where it is; start 11 with blocks of 10 sets the
        // list start to 10, the first row of the second block.
        if ((list != null) && (start > 0))
        {
          list.setStart(start - 1);
          cacheData.put("blockSize", "" + list.getBlockSize());
          cacheData.put("minValue", "1");
          cacheData.put("maxValue", "" + list.getMax());
          cacheData.put("value", "" + (list.getStart() + 1));
          cacheData.put("anchor", "table_top");
          // Clearing noUseCache makes the next render read the cached table this method has just
          // adjusted.
          page.setProperty("noUseCache", null);
          cacheData.put("tableDestination",
                        BajaUtil.getServletContextPath(context,
                                                       PageUtil.getDestination(page)) +
                        "#" + "table_top");
        }
      }
      String val      = (String)cacheData.selectValue(null, "filterName");
      if (val != null)
      {
        page.setProperty("filterName", val);
      }
      val      = (String)cacheData.selectValue(null, "filterType");
      if (val != null)
      {
        page.setProperty("filterType", val);
      }
      val      = (String)cacheData.selectValue(null, "filterMinHits");
      if (val != null)
      {
        page.setProperty("filterMinHits", val);
      }
      val      = (String)cacheData.selectValue(null, "rowCount");
      if (val != null)
      {
        page.setProperty("rowCount", val);
      }
      val      = (String)cacheData.selectValue(null, "sortOrder");
      if (val != null)
      {
        page.setProperty("sortOrder", val);
      }
      val      = (String)cacheData.selectValue(null, "queryNameKey");
      if (val != null)
      {
        page.setProperty("queryName", val);
      }
    }
    catch(Exception  e)
    {}
    result = new EventResult(page);

    return result;
  }

  /**
   * Adds link texts and destinations shown above a table: a label for the 25-row view, an all-rows
   * link with a minimum of one hit, and a link to the filter page, each carrying target, type,
   * pageType, metric, objType and statType.
   */
  private static void setPageDestKeys(
    BajaContext     bajaContext,
    Page            page,
    DictionaryData  data,
    String          statType,
    String          objType)
  {
    Map     map = ContextUtil.getContext(page);
    String  tgt = PageUtil.getDecodedProperty(page, "target");
    String  tgttype = PageUtil.getDecodedProperty(page, "type");
    String  pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
    {
      pageType = "byDay";
    }
    String  metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
    {
      metricName = "latency";
    }
    page.getProperty("rowCount");

    Page                  destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfBy"));
    destPage.setProperty("target", tgt);
    destPage.setProperty("type", tgttype);
    destPage.setProperty("pageType", pageType);
    destPage.setProperty("metric", metricName);
    destPage.setProperty("objType", objType);
    destPage.setProperty("statType", statType);
    destPage.setProperty("rowCount", "25");
    // showPerf and showServTime read as slowest items, every other statistic as top items; the
    // noun follows objType, with the visitor wording for any unknown type.
    if (objType.equals("byUrl"))
    {
      if ((!statType.equals("showPerf")) &&
           (!statType.equals("showServTime")))
      {
        data.put("25RowsText", getStr(bajaContext, "TOP_URLS"));
      }
      else
      {
        data.put("25RowsText", getStr(bajaContext, "SLOWEST_URLS"));
      }
    }
    else if (objType.equals("byDom"))
    {
      if ((!statType.equals("showPerf")) &&
           (!statType.equals("showServTime")))
      {
        data.put("25RowsText", getStr(bajaContext, "TOP_DOMAINS"));
      }
      else
      {
        data.put("25RowsText", getStr(bajaContext, "SLOWEST_DOMAINS"));
      }
    }
    else if (objType.equals("byReg"))
    {
      if ((!statType.equals("showPerf")) &&
         (!statType.equals("showServTime")))
      {
        data.put("25RowsText", getStr(bajaContext, "TOP_REGIONS"));
      }
      else
      {
        data.put("25RowsText", getStr(bajaContext, "SLOWEST_REGIONS"));
      }
    }
    else
    {
      if ((!statType.equals("showPerf")) &&
          (!statType.equals("showServTime")))
      {
        data.put("25RowsText", getStr(bajaContext, "TOP_VISITORS"));
      }
      else
      {
        data.put("25RowsText", getStr(bajaContext, "SLOWEST_VISTORS"));
      }
    }

    // The all-rows link asks for every row and a minimum of one hit.
    destPage.setProperty("rowCount", "AllRows");
    destPage.setProperty("filterMinHits", "1");
    if (objType.equals("byUrl"))
    {
      data.put("allRowsText", getStr(bajaContext, "ALL_URLS"));
    }
    else if (objType.equals("byDom"))
    {
      data.put("allRowsText", getStr(bajaContext, "ALL_DOMAINS"));
    }
    else if (objType.equals("byReg"))
    {
      data.put("allRowsText", getStr(bajaContext, "ALL_REGIONS"));
    }
    else
    {
      data.put("allRowsText", getStr(bajaContext, "ALL_VISITORS"));
    }
    data.put("allRowsDest", TargetUtil.getDestination(page, destPage, map));

    // The filter page keeps the current statistic and object type so it can return to the same
    // table.
    destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userFilter"));
    destPage.setProperty("target", tgt);
    destPage.setProperty("type", tgttype);
    destPage.setProperty("pageType", pageType);
    destPage.setProperty("metric", metricName);
    destPage.setProperty("objType", objType);
    destPage.setProperty("statType", statType);

    data.put("filterText", getStr(bajaContext, "APPLY_FILTER"));
    data.put("filterDest", TargetUtil.getDestination(page, destPage, map));
    return;
  }

  /**
   * Adds one link per view of the same target: by URL, domain, region and visitor on the
   * userPerfBy page, plus the webserver page, each with its icon path and size.
   */
  private static void setPerfByDestKeys(
    BajaContext     bajaContext,
    Page            page,
    DictionaryData  data)
  {
    Map     map = ContextUtil.getContext(page);
    String  tgt = PageUtil.getDecodedProperty(page, "target");
    String  tgttype = PageUtil.getDecodedProperty(page, "type");
    String  pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
    {
      pageType = "byDay";
    }
    String  metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
    {
      metricName = "latency";
    }
    String                rowCount =  page.getProperty("rowCount");
    int                   resultCount = 15;
    if (rowCount != null)
    {
      if (rowCount.equals("AllRows"))
      {
        resultCount = -1;
      }
      else if (rowCount.equals("25"))
      {
        resultCount = 25;
      }
    }

    // One page object serves the four object-type links; only objType changes between them, and
    // each destination is built before the next change.
    Page                  destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfBy"));
    destPage.setProperty("target", tgt);
    destPage.setProperty("type", tgttype);
    destPage.setProperty("pageType", pageType);
    destPage.setProperty("metric", metricName);
    destPage.setProperty("objType", "byUrl");
    data.put("perfByUrlText", getStr(bajaContext, "URL_METRICS"));
    data.put("perfByUrlDest", TargetUtil.getDestination(page, destPage, map));
    data.put("urlImage", "/images/byurl.gif");
    data.put("urlImageHeight", "16");
    data.put("urlImageWidth", "16");

    destPage.setProperty("objType", "byDom");
    data.put("perfByDomText", getStr(bajaContext, "DOMAIN_METRICS"));
    data.put("perfByDomDest",  TargetUtil.getDestination(page, destPage, map));
    data.put("domainImage", "/images/bydomain.gif");
    data.put("domainImageHeight", "16");
    data.put("domainImageWidth", "26");

    destPage.setProperty("objType", "byReg");
    data.put("perfByRegText", getStr(bajaContext, "REGION_METRICS"));
    data.put("perfByRegDest",  TargetUtil.getDestination(page, destPage, map));
    data.put("regionImage", "/images/byregion.gif");
    data.put("regionImageHeight", "15");
    data.put("regionImageWidth", "15");

    destPage.setProperty("objType", "byIp");
    data.put("perfByIpText", getStr(bajaContext, "VISITOR_METRICS"));
    data.put("perfByIpDest",  TargetUtil.getDestination(page, destPage, map));
    data.put("visitorImage", "/images/byvisitor.gif");
    data.put("visitorImageHeight", "13");
    data.put("visitorImageWidth", "13");

    // The webserver link goes to its own page and carries no objType.
    destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfWebserver"));
    destPage.setProperty("target", tgt);
    destPage.setProperty("type", tgttype);
    destPage.setProperty("pageType", pageType);
    destPage.setProperty("metric", metricName);
    data.put("perfByWebserverText", getStr(bajaContext, "WEBSERVER_METRICS"));
    data.put("perfByWebserverDest",  TargetUtil.getDestination(page, destPage, map));
    data.put("webserverImage", "/images/bywebserver.gif");
    data.put("webserverImageHeight", "16");
    data.put("webserverImageWidth", "16");

    return;
  }

  /**
   * Fills column (titles with sort info) and columnFormats (data format and width) in display
   * order. The layout depends on the statistic, whether the table is plain URL, Forms or another
   * object type, and whether it is the website page; sort info comes from getColumnInfo with the
   * same flags.
   */
  private static void getColumnTitles(
    BajaContext     bajaContext,
    String          tgt,
    DictionaryData  data,
    String          statType,
    String          objType,
    boolean         isWebsitePage,
    boolean         isFormType)
  {
    GenDataObjectList    columnTitleList = new GenDataObjectList(false);
    GenDataObjectList    columnFormatList = new GenDataObjectList(false);
    DictionaryData       colData = null;

    colData = new DictionaryData();
    // The all-websites page, meaning the website layout with a blank target, gets a leading 10%
    // website column before the 40% name column.
    if (isWebsitePage && (tgt.trim().length() == 0))
    {
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnName", getStr(bajaContext, "WEBSITE_TEXT"));
      columnTitleList.addItem(colData);
    }
    colData.put("columnDataFormat", "textFormat");
    colData.put("width", "40%");
    columnFormatList.addItem(colData);
    if (statType.equals("showPerf") ||
         statType.equals("showFavs"))
    {
      colData = new DictionaryData();
      colData.put("columnName", getStr(bajaContext, "AVERAGE_RESPONSE_TEXT"));
      colData.put("sort", getStr(bajaContext, "AVERAGE_RESPONSE_TEXT"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      // For anything but plain URLs an untitled 30% column holds the cigar right after the
      // average; plain URL tables put their cigar column at the end instead.
      if (!objType.equals("byUrl") || isFormType)
      {
        colData = new DictionaryData();
        colData.put("columnName", "");
        columnTitleList.addItem(colData);
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "30%");
        columnFormatList.addItem(colData);
      }
      colData = new DictionaryData();
      colData.put("columnName", getStr(bajaContext, "HITS_COL"));
      colData.put("sort", getStr(bajaContext, "HITS_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", getStr(bajaContext, "AVG_SERVER_TIME"));
      colData.put("sort", getStr(bajaContext, "AVG_SERVER_TIME"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      if (!objType.equals("byUrl") || isFormType)
      {
        colData = new DictionaryData();
        colData.put("columnName",
                    getStr(bajaContext, "AVG_DATABASE_RESP_TEXT"));
        colData.put("sort", getStr(bajaContext, "AVG_DATABASE_RESP_TEXT"));
        columnTitleList.addItem(colData);
        colData = new DictionaryData();
        colData.put("columnDataFormat", "numberFormat");
        colData.put("width", "10%");
        columnFormatList.addItem(colData);
      }

      // Total time is shown only for showPerf, not for the watch list's showFavs.
      if (statType.equals("showPerf"))
      {
        colData = new DictionaryData();
        colData.put("columnName", getStr(bajaContext, "TOTAL_TIME_SEC_COL"));
        colData.put("sort", getStr(bajaContext, "TOTAL_TIME_SEC_COL"));
        columnTitleList.addItem(colData);
        colData = new DictionaryData();
        colData.put("columnDataFormat", "numberFormat");
        colData.put("width", "10%");
        columnFormatList.addItem(colData);
      }
    }

    // Standard deviation is omitted only on the website page.
    if (!isWebsitePage)
    {
      colData = new DictionaryData();
      colData.put("columnName", getStr(bajaContext, "STD_DEV_RESP_TXT"));
      colData.put("sort", getStr(bajaContext, "STD_DEV_RESP_TXT"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);
    }

    // Plain URL tables end with incomplete loads, incomplete time and the 30% response-time
    // details column.
    if (objType.equals("byUrl") && !isFormType)
    {
      colData = new DictionaryData();
      colData.put("columnName", getStr(bajaContext, "INCOMPLETE_LOADS_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName", getStr(bajaContext, "INCOMPLETE_TIME_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "numberFormat");
      colData.put("width", "10%");
      columnFormatList.addItem(colData);

      colData = new DictionaryData();
      colData.put("columnName",
                  getStr(bajaContext, "RESPONSE_TIME_DETAILS_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      colData.put("width", "30%");
      columnFormatList.addItem(colData);
    }

    columnTitleList.setColumnInfo(getColumnInfo(bajaContext, isWebsitePage, objType, isFormType));
    data.put("column", columnTitleList.getColumnData());
    data.put("columnFormats", columnFormatList);

    return;
  }

  /**
   * Builds chart data for one time series and stores it under imageKey plus Data, for example
   * perfImageData. Titles are daily for byMonth and hourly otherwise for the response, webserver
   * and hits statistics; showDist has a fixed title and showMetrics none.
   */
  private static void getTimeSeries(
    Connection      conn,
    RenderingContext context,
    String          queryName,
    String          statType,
    String          objType,
    String          warnThreshold,
    String          critThreshold,
    boolean         bShowLocalLoopback,
    DictionaryData  data,
    String          imageKey,
    String          imageTextKey,
    ArrayList       colorPalette,
    boolean         isFormType)
  {
    BajaContext     bajaContext = BajaRenderingContext.getBajaContext(context);
    Page            page = BajaRenderingContext.getPage(context);
    String          tgt = PageUtil.getDecodedProperty(page, "target");
    String          tgttype = PageUtil.getDecodedProperty(page, "type");
    String          pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
    {
      pageType = "byDay";
    }
    String          metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
    {
      metricName = "latency";
    }
    // Charts are 600 wide and 200 high, or 275 high for showPerf and showServTime.
    int    height = 200;

    String strTitle = null;
    if (statType.equals("showPerf") ||
         statType.equals("showServTime"))
    {
      if (pageType.equals("byMonth"))
      {
        strTitle = getStr(context, "DAILY_RESPONSE_TITLE");
      }
      else
      {
        strTitle = getStr(context, "HOURLY_RESPONSE_TITLE");
      }
      height += 75;
    }
    else if (statType.equals("showMetrics"))
    {
      strTitle = null;
    }
    else if (statType.equals("showWebfarmPerf"))
    {
      if (pageType.equals("byMonth"))
      {
        strTitle = getStr(context,
                          "DAILY_WEBSERVER_RESPONSE_TITLE");
      }
      else
      {
        strTitle = getStr(context, "HOURLY_WEBSERVER_RESPONSE_TITLE");
      }

    }
    else if (statType.equals("showLoad"))
    {
      if (pageType.equals("byMonth"))
      {
        strTitle = getStr(context, "DAILY_HITS_TITLE");
      }
      else
      {
        strTitle = getStr(context, "HOURLY_HITS_TITLE");
      }
    }
    else if (statType.equals("showWebfarmLoad"))
    {
      if (pageType.equals("byMonth"))
      {
        strTitle = getStr(context, "DAILY_WEBSERVER_HITS_TITLE");
      }
      else
      {
        strTitle = getStr(context, "HOURLY_WEBSERVER_HITS_TITLE");
      }
    }
    else if (statType.equals("showDist"))
    {
      strTitle = getStr(context, "RESPONSE_DIST_TITLE");
    }

    ServletContext  svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    // The chart request carries target, type, Forms flag, page type, metric, statistic and object
    // type, plus the optional query name, thresholds, palette and local-loopback flag from the
    // caller.
    DictionaryData  chartData = UserMntrImageFactory.getTimeSeriesChartData(
                     context,
                     bajaContext.getServletRequest(),
                     tgt, tgttype,
                     isFormType,
                     pageType, metricName, statType, objType,
                     " ", queryName,
                     warnThreshold, critThreshold,
                     strTitle, 600, height,
                     colorPalette,
                     true,
                     "external",
                     bShowLocalLoopback);
    String          imageDataKey = imageKey + "Data";
    data.put(imageDataKey, chartData);

    return;
  }


  /**
   * Labels and defaults for the filter form: a filter prompt worded for the object type (Forms
   * action for Forms URL tables), fixed prompt texts, 25 default rows, and the current search
   * string and minimum hits from the page.
   */
  public static DataObject getFilterText(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    DictionaryData  data = new DictionaryData();
    Page            page = BajaRenderingContext.getPage(context);
    BajaContext       bajaContext = BajaRenderingContext.getBajaContext(context);
    String          tgt = PageUtil.getDecodedProperty(page, "target");
    String          tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean         isFormType = FormsappUtil.isFormsEUM(
                                          bajaContext.getServletRequest(),
                                          tgt,
                                          tgttype);

    String  type = PageUtil.getDecodedProperty(page, "objType");
    if (type == null)
    {
      type = "byUrl";
    }
    if (type.equals("byUrl"))
    {
      if (isFormType)
      {
        data.put("filterString",
                 getStr(context, "FORMS_ACTION_FILTER_STRING"));
      }
      else
      {
        data.put("filterString", getStr(context, "URL_FILTER_STRING"));
      }
    }
    else if (type.equals("byDom"))
    {
      data.put("filterString", getStr(context, "DOMAIN_FILTER_STRING"));
    }
    else if (type.equals("byReg"))
    {
      data.put("filterString", getStr(context, "REGION_FILTER_STRING"));
    }
    else if (type.equals("byIp"))
    {
      data.put("filterString", getStr(context, "VISITOR_FILTER_STRING"));
    }
    else
    {
      data.put("filterString", getStr(context, "FILTER_STRING"));
    }

    data.put("filterMinHitsPrompt", getStr(context, "MIN_HITS_FILTER"));
    data.put("filterOptionsPrompt", getStr(context, "FILTERING_OPTION"));
    data.put("filterInfixText", getStr(context, "FILTER_CONTAIN_STRING"));
    data.put("filterPrefixText", getStr(context, "FILTER_BEGIN_STRING"));
    data.put("filterPostfixText", getStr(context, "FILTER_END_STRING"));
    data.put("filterMaxRowsPrompt", getStr(context, "FILTER_MAX_ROWS"));
    data.put("defaultNumRows", "25");
    data.put("showResultsText", getStr(context, "SHOW_RESULTS"));

    String filterStr = page.getProperty("filterName");
    String filterMinHitsStr = page.getProperty("filterMinHits");
    ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(),
                                           BajaRenderingContext.getBajaContext(context).getServletRequest());
    String defaultStr = rb.getString("DEFAULT_STRING");

    // A missing, blank or default filter shows the localized default string in the search box.
    if ((filterStr == null) ||
        (filterStr.equals(defaultStr)) ||
        (filterStr.trim().equals("")))

    {
      data.put("searchString", defaultStr);
    }
    else
    {
      data.put("searchString", filterStr);
    }

    if (filterMinHitsStr == null)
    {
      // With no minimum on the page the form suggests 10 hits.
      data.put("defaultMinHits", "10");
    }
    else
    {
      data.put("defaultMinHits", filterMinHitsStr);
    }

    return data;
  }

  /**
   * Destination for the filter form: a userPerfBy page carrying every current page property,
   * decoded.
   */
  public static DataObject getFilterProps(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    BajaContext       bajaContext = BajaRenderingContext.getBajaContext(context);
    Page              page = BajaRenderingContext.getPage(context);
    Page              destPage = new Page("userPerfBy");
    Enumeration       enumer = page.getProperties().keys();
    while (enumer.hasMoreElements())
    {
      String  s = (String)enumer.nextElement();
      destPage.setProperty(s, PageUtil.getDecodedProperty(page, s));
    }

    DictionaryData data = new DictionaryData();
    data.put("destination", PageUtil.getDestination(destPage));

    return data;
  }

  /**
   * Copies each submitted form field onto the page; a field still holding the localized default
   * string is stored as empty so it does not filter. The help topic is then set from the updated
   * page.
   */
  public static EventResult showFilterResults(
    BajaContext  context,
    Page         page,
    PageEvent    event)
    throws Throwable
  {
    Enumeration              enumer = event.getParameterNames();
    while (enumer.hasMoreElements())
    {
      String  s = (String)enumer.nextElement();
      String  val = event.getParameter(s);
      ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(),
                                             context.getServletRequest());
      String  defaultStr = rb.getString("DEFAULT_STRING");
      if (val.equals(defaultStr))
      {
        page.setProperty(s, "");
      }
      else
      {
        page.setProperty(s, event.getParameter(s));
      }
    }
    setHelpTopic(context, page);

    return new UIEventResult(page);
  }


  /**
   * Adds the manage-regions text and a link to the region page with the doLoad event. The link
   * carries the navigation context from map plus each non-null page value; a null context or data
   * makes the method do nothing.
   */
  private static void addDataForManageRegionsLink(
    BajaContext  bajaContext,
    DictionaryData data,
    Map map,
    String tgt,
    String tgttype,
    String pageType,
    String metricName,
    String objType)
  {
    if(bajaContext == null)
    {
      return;
    }

    if(data == null)
    {
      return;
    }

    data.put("manageRegionText", getStr(bajaContext, "MANAGE_REGIONS_TEXT"));

    Hashtable regionPageProps = null;

    if(map == null)
    {
      regionPageProps = new Hashtable(5);
    }
    else
    {
      // Capacity allows for the five page values on top of the copied context entries.
      regionPageProps = new Hashtable(5 + map.size());
      ContextUtil.setContext((Dictionary)regionPageProps, map);
    }

    if(tgt != null)
      regionPageProps.put("target", tgt);

    if(tgttype != null)
      regionPageProps.put("type", tgttype);

    if(pageType != null)
      regionPageProps.put("pageType", pageType);

    if(metricName != null)
      regionPageProps.put("metric", metricName);

    if(objType != null)
      regionPageProps.put("objType", objType);

    Hashtable regioneventParams = new Hashtable();
    regioneventParams.put("event", "doLoad");

    // The region page path is resolved against the servlet context of the current request.
    String pageName = ServletUtil.getServletContextPath(
                                                bajaContext.getServletRequest(),
                                                "monitoring/regionmain");
    String destPageStr = PageUtil.getDestination(pageName, regionPageProps, regioneventParams);

    data.put("manageRegionDest", destPageStr);
    data.put("reportType", "region");
    return;
  }

  /**
   * Load event: if target or type is missing, renders the error page with the messages checkParams
   * collected; otherwise decodes the page properties, keeps the page and sets its help topic.
   */
  public static EventResult doLoad(
    BajaContext  context,
    Page         page,
    PageEvent    event)
  {
    EventResult result = null;

    String[]  params =
    {
      "target",
      "type"
    };
    MessageData msgData = new MessageData();

    boolean  error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());

      result = errResult;
    }
    else
    {
      PageUtil.decodePageProperties(page);

      result = new EventResult(page);

      setHelpTopic(context, page);
    }

    return result;
  }

  /**
   * The help topic is the page name, refined for the userPerfBy and userPerfTable pages by objType
   * and a Forms suffix: userPerfBy with byDom on a Forms target gives
   * monitoring/userPerfBybyDomForms.
   */
  private static void
  setHelpTopic(
    BajaContext  context,
    Page         page)
  {
    String  topic = page.getName();

    if (page.getName().equals("monitoring/userPerfBy") ||
        page.getName().equals("monitoring/userPerfTable"))
    {
      String  objType = PageUtil.getDecodedProperty(page, "objType");
      if (objType != null)
      {
        topic = topic + objType;
      }

      String          tgttype = PageUtil.getDecodedProperty(page, "type");
      String          tgt = PageUtil.getDecodedProperty(page, "target");
      boolean         isFormType = FormsappUtil.isFormsEUM(
                                            context.getServletRequest(),
                                            tgt,
                                            tgttype);

      if (isFormType)
      {
        topic = topic + "Forms";
      }
    }

    WebappHelpTopics.setHelpTopic(context.getServletRequest(), topic);
  }

  /**
   * Keeps the page as it is, only refreshing the help topic.
   */
  public static EventResult doNull(
    BajaContext  context,
    Page         page,
    PageEvent    event)
    throws Throwable
  {
    setHelpTopic(context, page);

    return new EventResult(page);
  }

  /**
   * Refresh event: builds the refreshed page and marks it noUseCache so the table methods skip the
   * session cache and query again.
   */
  public static EventResult doRefreshToOption(
    BajaContext  context,
    Page         page,
    PageEvent    event)
    throws Throwable
  {
    Page            newPage = CommonDataObject.getRefreshToPage(page, event);
    newPage.setProperty("noUseCache", "noUseCache");

    return doLoad(context, newPage, event);
  }

  /**
   * Sort event: rebuilds the table's cache key from the page, re-sorts the cached rows on the
   * chosen column and direction, refreshes the column data, and for plain URL tables updates the
   * shared header sort states; it then reloads with noUseCache cleared so the sorted cached table
   * is shown.
   */
  public static EventResult doSort(
    BajaContext      context,
    Page            page,
    PageEvent       event)
    throws Throwable
  {
    String  objType = PageUtil.getDecodedProperty(page, "objType");
    String  statType = PageUtil.getDecodedProperty(page, "statType");
    String  tgt = PageUtil.getDecodedProperty(page, "target");
    String  filterName    =  page.getProperty("filterName");
    String  filterMinHits = PageUtil.getDecodedProperty(page, "filterMinHits");
    String  filterType    = PageUtil.getDecodedProperty(page, "filterType");
    int                   resultCount = UserMntrUtil.getDisplayRowCount(page);
    if (tgt == null)
    {
      return null;
    }
    String  tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean isFormType = FormsappUtil.isFormsEUM(
                                context.getServletRequest(),
                                tgt,
                                tgttype);

    if (tgttype == null)
    {
      return null;
    }
    String            pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
    {
      pageType = "byDay";
    }
    String            metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
    {
      metricName = "latency";
    }
    if (statType == null)
    {
      statType = "showPerf";
    }

    String  cacheName = null;
    if (filterName == null)
    {
      filterName = "";
    }
    if (filterType == null)
    {
      filterType = "";
    }
    // The minimum hits is appended only when present; when absent the key matches the empty string
    // the table builder used.
    if (filterMinHits == null)
    {
      cacheName = UserMntrUtil.getCleanFilename(page.getName() +
                                                tgt +
                                                tgttype +
                                                pageType +
                                                objType +
                                                statType +
                                                Integer.toString(resultCount) +
                                                filterType +
                                                filterName);
    }
    else
    {
      cacheName = UserMntrUtil.getCleanFilename(page.getName() +
                                                tgt +
                                                tgttype +
                                                pageType +
                                                objType +
                                                statType +
                                                Integer.toString(resultCount) +
                                                filterType +
                                                filterName +
                                                filterMinHits);
    }
    CacheManager    cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                    "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession     session = context.getServletRequest().getSession();
    DictionaryData  cacheData = (DictionaryData)cacheMgr.getCachedObject(session,
                                                      cacheName);

    try
    {
      GenDataObjectList  tableData = (GenDataObjectList)cacheData.selectValue(null,
                                                              "row");
      // Column info is rebuilt with the same flags the table builder used, so sort indexes address
      // the same columns.
      ColumnInfo[]       colInfo = getColumnInfo(context, false, objType, isFormType);
      tableData.setColumnInfo(colInfo);

      String  sortValue = event.getParameter("value");
      String  sortState = event.getParameter("state");
      // order is true only when state is descending; with no state at all the column's own default
      // flag from getColumnInfo is used.
      boolean order = sortState != null && sortState.equals("descending");
      int     sortColumn = Integer.parseInt(sortValue);

      if (sortState == null)
      {
        order = colInfo[sortColumn].ascending;
      }
      // Adjust index to compensate for CIGAR bar column
      if (!objType.equals("byUrl") && !isFormType &&
          (sortColumn >= URL_DB_AVG_COL_IDX))
      { sortColumn++; }

      // The cached list is sorted in place; the column data is then refreshed so headers show the
      // new sort.
      tableData.sort(sortColumn, order);
      cacheData.put("column", tableData.getColumnData());

      if (objType.equals("byUrl") && !isFormType)
      {
        synchronized (ResponseTimeDataObject.class)
        {
          // urlSortStates is pointed at the cached table's own dictionary, so the update lands in
          // the data the page renders.
          urlSortStates = (DictionaryData)cacheData.selectValue(null, URL_SORT_STATE);
          updateSortColumn(sortColumn, order);
        }
      }
    }
    catch(Throwable  e)
    {
      m_log.error("Exception message: " + e.getMessage(), e);
    }

    Page            newPage = CommonDataObject.getRefreshToPage(page, event);
    newPage.setProperty("pageType", pageType);
    newPage.setProperty("noUseCache", null);

    return doLoad(context, newPage, event);
  }

  /**
   * Localized object-type label; null for any objType other than byUrl, byDom, byReg or byIp.
   */
  private static String getObjectTypeName(
    BajaContext  bajaContext,
    String       objType)
  {
    String  nameString = null;
    if (objType.equals("byUrl"))
    {
      nameString = getStr(bajaContext, "URL_METRICS");
    }
    else if (objType.equals("byDom"))
    {
      nameString = getStr(bajaContext, "DOMAIN_METRICS");
    }
    else if (objType.equals("byReg"))
    {
      nameString = getStr(bajaContext, "REGION_METRICS");
    }
    else if (objType.equals("byIp"))
    {
      nameString = getStr(bajaContext, "VISITOR_METRICS");
    }
    return nameString;
  }

  /**
   * Like getObjectTypeName but with detail wording, and Forms targets get the Forms-action label
   * for byUrl.
   */
  private static String getDetailTypeName(
    BajaContext  bajaContext,
    String       objType,
    boolean      isFormType)
  {
    String  nameString = null;

    if (objType.equals("byUrl"))
    {
      if (isFormType)
      {
        nameString = getStr(bajaContext, "DET_BY_FORMS_ACTION");
      }
      else
      {
        nameString = getStr(bajaContext, "DET_BY_URL");
      }
    }
    else if (objType.equals("byDom"))
    {
      nameString = getStr(bajaContext, "DET_BY_DOMAIN");
    }
    else if (objType.equals("byReg"))
    {
      nameString = getStr(bajaContext, "DET_BY_REGION");
    }
    else if (objType.equals("byIp"))
    {
      nameString = getStr(bajaContext, "DET_BY_VISITOR");
    }

    return nameString;
  }

  /**
   * Converts an array of Oracle STRUCTs into rows appended to vRows in array order, one new
   * Hashtable per struct.
   */
  public static void getObjRows(
    Object[]    obj,
    String[]    keys,
    ArrayList    vRows,
    Locale      locale)
    throws SQLException
  {
    Object[][]  objRow = new Object[obj.length][];
    Hashtable   resultRow = null;
    for (int i = 0; i < obj.length; i++)
    {
      resultRow = new Hashtable();
      STRUCT struct = (STRUCT)obj[i];
      getObjRow(struct, keys, resultRow, locale);
      vRows.add(resultRow);
    }
  }

  /**
   * Maps struct attribute i to keys[i]; a null key skips that attribute and a null attribute
   * leaves its key out of the row. Non-null values pass through their string form to
   * getObjectByKey.
   */
  public static void getObjRow(
    STRUCT            struct,
    String[]     keys,
    Hashtable    resultRow,
    Locale       locale)
    throws SQLException
  {
    Object[] objAttr = struct.getAttributes();
    for (int ikey = 0; ikey < keys.length; ikey++)
    {
      if (keys[ikey] == null)
        continue;
      Object  value = objAttr[ikey];
      if (value != null)
      {
        resultRow.put(keys[ikey], getObjectByKey(keys[ikey],
                                                 value.toString(),
                                                 locale));
      }
    }
  }

  /**
   * Stores the statistic chosen in displayChoice on the page and reloads it.
   */
  public static EventResult changeChoiceType(
    BajaContext  context,
    Page        page,
    PageEvent  event)
  {
    String  statType = event.getParameter("displayChoice");
    page.setProperty("statType", statType);

    return doLoad(context, page, event);
  }

  /**
   * Switches the standalone website page: a blank websiteChoice goes to the all-websites page, a
   * name to the single-website page. All current properties are copied, then target, statType,
   * type website, objType byUrl, websitePage true and pageType from timeChoice are set; rowCount
   * becomes 25 only when the page had none.
   */
  public static EventResult changeStandaloneChoiceType(
    BajaContext  context,
    Page      page,
    PageEvent  event)
  {
    String  targetName = event.getParameter("websiteChoice");
    Page    destPage = null;
    if (targetName.trim().length() > 0)
    {
      destPage = new Page("monitoring/userPerfWebsite");
    }
    else
    {
      destPage = new Page("monitoring/userPerfWebsiteAll");
    }
    if (page.getProperties() != null)
    {
      Enumeration       enumer = page.getProperties().keys();
      while (enumer.hasMoreElements())
      {
        String  s = (String)enumer.nextElement();
        destPage.setProperty(s, PageUtil.getDecodedProperty(page, s));
      }
    }

    destPage.setProperty("target", targetName);
    String  statType = event.getParameter("displayChoice");
    destPage.setProperty("statType", statType);
    destPage.setProperty("type", "website");
    destPage.setProperty("objType", "byUrl");
    destPage.setProperty("websitePage", "true");
    {
      String  rowCount =  page.getProperty("rowCount");
      if (rowCount == null)
      {
        destPage.setProperty("rowCount", "25");
      }
    }
    String  pageType = event.getParameter("timeChoice");
    destPage.setProperty("pageType", pageType);
    destPage.setProperty("websiteStandalonePage", "true");

    return doLoad(context, destPage, event);
  }

  /**
   * Data for the standalone website page: the statistic choices, a day, week and month time list,
   * and a website list that starts with All (empty id) followed by the website targets the query
   * finds, cached per session under a fixed name.
   */
  public static DataObject getStandalonePage(
    RenderingContext  context,
    String            namespaceURI,
    String            name)
  {
    DictionaryData  data = new DictionaryData();
    DictionaryData  dispRow = null;

    BajaContext       bajaContext = BajaRenderingContext.getBajaContext(context);
    Page              page = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext    svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);

    String  pageType = PageUtil.getDecodedProperty(page, "pageType");

    if (pageType == null)
    {
      pageType = "byDay";
    }
    String  noUseCache = PageUtil.getDecodedProperty(page, "noUseCache");

    GenDataObjectList timeList = new GenDataObjectList(false);
    {
      setPerfByStatTypes(bajaContext, page, data);

      ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                                 request);

      dispRow = new DictionaryData();
      dispRow.put("typeName", rb.getString("LAST_DAY"));
      dispRow.put("id", "byDay");
      timeList.addItem(dispRow);

      dispRow = new DictionaryData();
      dispRow.put("typeName", rb.getString("LAST_WEEK"));
      dispRow.put("id", "byWeek");
      timeList.addItem(dispRow);

      dispRow = new DictionaryData();
      dispRow.put("typeName", rb.getString("LAST_MONTH"));
      dispRow.put("id", "byMonth");
      timeList.addItem(dispRow);
      data.put("timeChoiceDisplay", pageType);
      data.put("timeChoiceList", timeList);
    }

    // The key has no target or page type, so one website list serves every standalone view in the
    // session.
    String          cacheName = UserMntrUtil.getCleanFilename("monitoring/userPerfWebsite" + "WEBSITE_TARGET_LIST");

    CacheManager    cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                    "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession           session = bajaContext.getServletRequest().getSession();
    GenDataObjectList        targetList = null;

    if ((noUseCache == null) ||
         (!noUseCache.equals("noUseCache")))
    {
      targetList = (GenDataObjectList)cacheMgr.getCachedObject(session,
                                                                    cacheName);
    }

    if (targetList == null)
    {
      targetList = new GenDataObjectList(false);

      dispRow = new DictionaryData();
      dispRow.put("typeName", "All");
      dispRow.put("id", "");
      targetList.addItem(dispRow);

      OracleCallableStatement stmt = null;
      ResultSet               rset = null;
      OracleConnection        conn = null;
      ConnectionService       connSrv = (ConnectionService)ServiceUtil.getService(
                                                                  bajaContext,
                                                                  ConnectionService.class.getName());
      boolean isErr = false;
      try
      {
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

        // Distinct names of website targets that have a supports_eum_on association to a target
        // with rows in the one-day URL table.
        String sql = "select distinct st.target_name " +
                   " from  mgmt_rt_url_1day d, mgmt_targets st, " +
                   " mgmt_target_assocs a, mgmt_target_assoc_defs def " +
                   " where  a.source_target_guid = st.target_guid " +
                   " and st.target_type = 'website' " +
                   " and d.target_guid = a.assoc_target_guid " +
                   " and a.assoc_guid = def.assoc_guid " +
                   " and def.assoc_def_name = 'supports_eum_on'";

        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        rset = stmt.executeQuery();

       while (rset.next())
          {
            String strTargetName = rset.getString(1);

            dispRow = new DictionaryData();
            dispRow.put("typeName", strTargetName);
            dispRow.put("id", strTargetName);
            targetList.addItem(dispRow);
          }
      }
      catch(SQLException se)
      {
        m_log.error("Error getting website target list", se);
        isErr = true;
      }
      finally
      {
        JDBCUtil.close(conn, stmt, rset);
      }

      // The list is cached only when the query succeeded, so a failed load is retried on the next
      // request.
      if (!isErr)
      {
        // The list is stored with the timeout UserMntrUtil derives from the servlet context.
        cacheMgr.setCachedObject(session, cacheName, targetList,
                               UserMntrUtil.getCacheTimeoutMS(svltCtx));
      }
    }

    data.put("text", getStr(context, "WEBSITE_PERFORMANCE_TITLE"));
    String  targetName = PageUtil.getDecodedProperty(page, "target");
    if ((targetName != null) &&
         (targetName.trim().length() > 0))
    {
      // Only a non-blank target is preselected in the website list.
      data.put("targetChoiceDisplay", targetName);
    }
    data.put("targetChoiceList", targetList);
    data.put("targetChoiceLabel", "from");

    return data;
  }

  /**
   * Statistic choices for the sort-by list: slowest response, slowest server time, slowest total
   * time and most hits, with the page's statType, default showPerf, selected.
   */
  private static void setPerfByStatTypes(
    BajaContext  bajaContext,
    Page          page,
    DictionaryData  data)
  {
    PageUtil.getDecodedProperty(page, "objType");

    String  statType = PageUtil.getDecodedProperty(page, "statType");
    if (statType == null)
    {
      statType = "showPerf";
    }

    GenDataObjectList choiceTypes = new GenDataObjectList(false);
    DictionaryData  dispRow = null;

      dispRow = new DictionaryData();
      dispRow.put("typeName", getStr(bajaContext, "SLOWEST_RESPONSE_TITLE"));
      dispRow.put("id", "showPerf");
      choiceTypes.addItem(dispRow);

      dispRow = new DictionaryData();
      dispRow.put("typeName", getStr(bajaContext, "SLOWEST_SERVER_TIME"));
      dispRow.put("id", "showServTime");
      choiceTypes.addItem(dispRow);

      dispRow = new DictionaryData();
      dispRow.put("typeName", getStr(bajaContext, "SLOWEST_TOTAL_RESPONSE_TITLE"));
      dispRow.put("id", "showPerfTotalTime");
      choiceTypes.addItem(dispRow);

      dispRow = new DictionaryData();
      dispRow.put("typeName", getStr(bajaContext, "MOST_HITS_TITLE"));
      dispRow.put("id", "showLoad");
      choiceTypes.addItem(dispRow);

      data.put("choiceDisplay", statType);
      data.put("selTypeList", choiceTypes);
      data.put("choiceLabel", getStr(bajaContext, "SORT_BY_TEXT"));

    return;
  }

  /**
   * Log category for query timings and errors.
   */
  private static final Category m_log = Category.getInstance(
                                "eml.mntr.user.ResponseTimeDataObject");

  private static final int      CACHE_TIMEOUT_MS = (60 * 30 * 1000);  // 30 minutes

  /**
   * Resource bundle base name for every getStr lookup in this class.
   */
  private static final String   CLASS_NAME  = UserMntrMsg.class.getName();

  /**
   * Data keys under which a URL table's header texts and sort states are stored.
   */
  private static final String   URL_COL_HDRS            = "urlColHeaders";
  private static final String   URL_SORT_STATE          = "urlSortState";
  /**
   * Keys inside those dictionaries, one per URL table header, shared by getURLColHeaders and
   * updateSortColumn.
   */
  private static final String   URL_COL_HDR             = "urlColHdr";
  private static final String   AVG_TIME_COL_HDR        = "avgTimeColHdr";
  private static final String   HITS_COL_HDR            = "hitsColHdr";
  private static final String   SVR_TIME_COL_HDR        = "svrTimeColHdr";
  private static final String   TOTAL_TIME_COL_HDR      = "totalTimeColHdr";
  private static final String   STD_DEV_COL_HDR         = "stdDevColHdr";
  private static final String   INCOMPLETE_LOADS_COL_HDR = "incompleteLoadsColHdr";
  private static final String   INCOMPLETE_TIME_COL_HDR = "incompleteTimeColHdr";
  private static final String   CIGAR_COL_HDR           = "cigarColHdr";
  private static final String   COMPLETE_LOADS_COL_GRP_HDR   = "completeLoadsColGrpHdr";
  private static final String   INCOMPLETE_LOADS_COL_GRP_HDR = "incompleteLoadsColGrpHdr";

  /** Index of database average column obtained from query results. */
  private static final int      URL_DB_AVG_COL_IDX = 5;
  /** Index of the column to sort by default. */
  private static final int      DEFAULT_SORT_COL_IDX = 1;

  /**
   * Thirty chart colours; getWebserverPerf passes all of them, or every second one, to the chart
   * builders.
   */
  private static final Color[]  BLAFColorPalette =
  {
    new Color(51,102,204),  new Color(153,204,204), new Color(153,153,51),
    new Color(102,102,153), new Color(204,153,51),  new Color(0,102,102),
    new Color(51,153,255),  new Color(153,51,0),    new Color(204,204,153),
    new Color(102,102,102), new Color(255,204,102), new Color(102,153,204),
    new Color(102,51,102),  new Color(153,153,204), new Color(204,204,204),
    new Color(102,153,153), new Color(204,204,102), new Color(204,102,0),
    new Color(153,153,255), new Color(0,102,204),   new Color(153,204,255),
    new Color(153,153,153), new Color(255,204,0),   new Color(0,153,153),
    new Color(153,204,51),  new Color(255,153,0),   new Color(153,153,102),
    new Color(102,204,204), new Color(51,153,102),  new Color(204,204,51)
  };

  /**
   * Attribute order of watch-list structs; a null slot drops that attribute from the row.
   */
  private static final String[] watchListQueryKeys =
  {
    "urlNameKey", "displayNameKey", "urlAvgKey", "urlServAvgKey",
    "urlDBAvgKey", "urlHitsKey", "urlMinKey", "urlMaxKey", "urlStdDevKey",
    null, "urlCritThresholdKey", "urlWarnThresholdKey",
    "urlAddressKey", null
  };

  /**
   * Public key orders for other result shapes; null slots are skipped by getObjRow.
   */
  public static String[] urlQueryKeys =
  {
    "urlNameKey", "displayNameKey", "urlAvgKey", "urlServAvgKey",
    "urlDBAvgKey", "urlHitsKey", "urlMinKey", "urlMaxKey", "urlStdDevKey",
    null,
    null, null,
    "urlAddressKey", "mostFavorite",
  };
  public static String[] displayQueryKeys =
  {
    null, "displayNameKey", "urlAvgKey", "urlServAvgKey", "urlDBAvgKey",
    "urlHitsKey", "urlMinKey", "urlMaxKey", "urlStdDevKey",
    null,
    null, null,
    null, null, null
  };

  /**
   * Cursor column order for plain URL rows, ending with incomplete-load count and time.
   */
  public static String[] urlMetricsQueryKeys =
  {
    "displayNameKey", "urlNameKey", "urlAddressKey", "urlHitsKey",
    "urlAvgKey",
    "urlServAvgKey",
    "urlMinKey", "urlMaxKey", "urlStdDevKey", "urlTotalTimeKey",
    "websiteNameKey",
    "urlIncompleteLoadsKey", "urlIncompleteTimeKey",
  };

  /**
   * Forms URL column order: as for plain URLs but with a database average after the server average
   * and no incomplete-load columns.
   */
  public static String[]  formUrlMetricsQueryKeys =
  {
    "displayNameKey", "urlNameKey", "urlAddressKey", "urlHitsKey",
    "urlAvgKey",
    "urlServAvgKey",
    "urlDBAvgKey", "urlMinKey", "urlMaxKey", "urlStdDevKey", "urlTotalTimeKey",
    "websiteNameKey",
  };

  /**
   * Domain, region and visitor rows: no URL name or address columns, hits come second.
   */
  public static String[]  commMetricsQueryKeys =
  {
    "displayNameKey", "urlHitsKey",
    "urlAvgKey",
    "urlServAvgKey",
    "urlDBAvgKey", "urlMinKey", "urlMaxKey", "urlStdDevKey", "urlTotalTimeKey",
    "websiteNameKey",
  };

  /**
   * Per-webserver cursor columns; the column under webserverDestKey holds the webserver's target
   * type and is turned into a link.
   */
  public static String[] overallWebserverPerfQueryKeys =
  {
    "displayNameKey", "webserverDestKey", "urlAvgKey", "urlServAvgKey", "urlDBAvgKey",
    "urlHitsKey"
  };

  public static final String[] rawUrlQueryKeys =
  {
    "displayNameKey", "elapsedTime", "serverTime", "databaseTime", "submitTime",
    "hitsCollectionTimestamp", "osName", "osVersion", "browserName", "browserVersion",
    "urlQueryNameKey", "urlAddressKey"
  };

  /**
   * Holds a duration in seconds and prints it as minutes and seconds for a locale; getSeconds
   * gives the raw number for sorting and bar scaling.
   */
  public static class FormattedMinutesAndSeconds
  {
    private Locale  locale;
    private double  seconds;
    private int     precision = 2;

    public FormattedMinutesAndSeconds(
      Locale  loc,
      double  secs,
      int     prec)
    {
      locale = loc;
      seconds = secs;
      precision = prec;
    }

    public String toString()
    {
      // The seconds part is printed with exactly two decimals and at least two integer digits.
      NumberFormat    formatter = NumberFormat.getInstance(locale);
      formatter.setMinimumFractionDigits(2);
      formatter.setMaximumFractionDigits(2);
      int formatterPrecision = 0;
      formatter.setMinimumIntegerDigits(2);

      // 125.5 seconds gives 2 whole minutes and 5.5 left over, printed as 2:05.50 with an English
      // decimal point; minutes are formatted with zero decimals.
      int     minutes =  (int)(seconds / 60.0);
      return WebappUtil.formatNumber(locale, minutes, formatterPrecision) + ":" + formatter.format((double)(seconds - 60 * minutes));
    }

    public double getSeconds()
    {
      return seconds;
    }
  }

  /**
   * Converts a raw column string by key: averages, minimum, maximum, standard deviation and
   * incomplete time become two-decimal FormattedNumbers, with null or empty read as 0; hits become
   * whole-number FormattedNumbers; total time becomes FormattedMinutesAndSeconds; any other key
   * returns the string, null turned into empty.
   */
  public static Object getObjectByKey(
    String  key,
    String  value,
    Locale  locale)
  {
   if(value == null)
   {
     value = "";
   }

    if ("urlAvgKey".equals(key) ||
         "urlServAvgKey".equals(key) ||
         "urlDBAvgKey".equals(key) ||
         "urlMinKey".equals(key) ||
         "urlMaxKey".equals(key) ||
         "urlStdDevKey".equals(key) ||
         "urlIncompleteTimeKey".equals(key))
    {
      if(value.equals(""))
        value = "0";
      return new FormattedNumber(locale, Double.parseDouble(value), null, 2);
    }
    else if ("urlHitsKey".equals(key))
    {
      // Unlike the keys above, hits and total time get no empty-to-zero step; Double.parseDouble
      // throws NumberFormatException for an empty or non-numeric value.
      return new FormattedNumber(locale, Double.parseDouble(value), null, 0);
    }
    else if ("urlTotalTimeKey".equals(key))
    {
      return new FormattedMinutesAndSeconds(locale, Double.parseDouble(value), 2);
    }
    return value;
  }

  /**
   * Orders rows by the seconds of the FormattedMinutesAndSeconds under key; a null row sorts
   * before any non-null row and two nulls compare equal.
   */
  public static class FormattedMinutesAndSecondsComparator implements Comparator, Serializable
  {
    private String      key = null;

    public FormattedMinutesAndSecondsComparator(String k)
    {
      key = k;
    }

    public int compare(Object  o1, Object  o2)
    {
      if (o1 == null && o2 == null)
      {
        return 0;
      }
      if (o1 == null && o2 != null)
      {
        return -1;
      }
      if (o1 != null && o2 == null)
      {
        return 1;
      }

      FormattedMinutesAndSeconds val1 = (FormattedMinutesAndSeconds)((DataObject)o1).selectValue(null, key);
      FormattedMinutesAndSeconds val2 = (FormattedMinutesAndSeconds)((DataObject)o2).selectValue(null, key);

      double  num1 = val1.getSeconds();
      double  num2 = val2.getSeconds();

      // Only the sign of the difference is returned, so 90.5 against 90.25 gives 1.
      double res = (num1 - num2);

      if (res == 0.0)
      {
        return 0;
      }
      else if (res > 0.0)
      {
        return 1;
      }
      else
      {
        return -1;
      }
    }
  }

  /**
   * Each entry pairs a column title with its comparator and default direction, in display order.
   * Plain URL tables have 9 slots, others have 8; the website page omits the standard deviation
   * column, one slot fewer.
   */
  private static ColumnInfo[] getColumnInfo(BajaContext bajaContext,
                                            boolean isWebsitePage,
                                            String objType,
                                            boolean isFormType)
  {
    int colIdx = 0;
    ColumnInfo[] columnInfo = null;
    // Plain URL tables add incomplete loads, incomplete time and details at the end but drop the
    // middle details and database columns, a net gain of one slot.
    if (objType.equals("byUrl") && !isFormType)
    {
      columnInfo = new ColumnInfo[isWebsitePage ? 8 : 9];
    }
    else
    {
      columnInfo = new ColumnInfo[isWebsitePage ? 7 : 8];
    }
    // The first column sorts by display name for domains, regions and visitors and by URL name for
    // URL tables, with default flag true; every numeric column below uses false.
    if (objType.equals("byDom"))
    {
      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "DOMAIN_COL"),
                                                   new NamedStringComparator("displayNameKey"),
                                                               true);

    }
    else if (objType.equals("byReg"))
    {
      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "REGION_COL"),
                                                   new NamedStringComparator("displayNameKey"),
                                                               true);
    }
    else if (objType.equals("byIp"))
    {
      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "VISITOR_COL"),
                                                   new NamedStringComparator("displayNameKey"),
                                                               true);
    }
    else
    {
      if (isFormType)
      {
        columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "FORM_URL_COL"),
                                                   new NamedStringComparator("urlNameKey"),
                                                               true);
      }
      else
      {
        columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "NAME_COL"),
                                                   new NamedStringComparator("urlNameKey"),
                                                               true);
      }
    }

    columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "AVERAGE_RESPONSE_TEXT"),
                                                 new FormattedNumberComparator("urlAvgKey"),
                                                               false);

    if (!objType.equals("byUrl") || isFormType)
    {
      // The cigar column gets no comparator.
      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "RESPONSE_TIME_DETAILS_COL"),
                                                 null,
                                                               false);
    }
    columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "HITS_COL"),
                                                 new FormattedNumberComparator("urlHitsKey"),
                                                               false);

    columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "AVG_SERVER_TIME"),
                                                 new FormattedNumberComparator("urlServAvgKey"),
                                                               false);

    if (!objType.equals("byUrl") || isFormType)
    {
      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "AVG_DATABASE_RESP_TEXT"),
                                                   new FormattedNumberComparator("urlDBAvgKey"),
                                                               false);
    }

    columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "TOTAL_TIME_SEC_COL"),
                                                 new FormattedMinutesAndSecondsComparator("urlTotalTimeKey"),
                                                               false);

    if (!isWebsitePage)
    {
      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "STD_DEV_RESP_TXT"),
                                                   new FormattedNumberComparator("urlStdDevKey"),
                                                               false);
    }

    if (objType.equals("byUrl") && !isFormType)
    {
      // Incomplete loads use NamedValueComparator because getObjectByKey leaves that key as a
      // plain string, not a FormattedNumber.
      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "INCOMPLETE_LOADS_COL"),
                                                   new NamedValueComparator("urlIncompleteLoadsKey"),
                                                               false);

      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "INCOMPLETE_TIME_COL"),
                                                   new FormattedNumberComparator("urlIncompleteTimeKey"),
                                                                 false);

      columnInfo[colIdx++] = new ColumnInfo(getStr(bajaContext, "RESPONSE_TIME_DETAILS_COL"),
                                                   null,
                                                               false);
    }

    return columnInfo;
  }

  /**
   * Localized header texts for the plain URL table, including the complete-load and
   * incomplete-load group headers.
   */
  private static DictionaryData getURLColHeaders(BajaContext bajaContext)
  {
    DictionaryData urlCols = new DictionaryData();
    urlCols.put("urlColHdr", getStr(bajaContext, "NAME_COL"));
    urlCols.put(AVG_TIME_COL_HDR, getStr(bajaContext, "AVERAGE_RESPONSE_TEXT"));
    urlCols.put(HITS_COL_HDR, getStr(bajaContext, "HITS_COL"));
    urlCols.put(SVR_TIME_COL_HDR, getStr(bajaContext, "AVG_SERVER_TIME"));
    urlCols.put(TOTAL_TIME_COL_HDR, getStr(bajaContext, "TOTAL_TIME_SEC_COL"));
    urlCols.put(STD_DEV_COL_HDR, getStr(bajaContext, "STD_DEV_RESP_TXT"));
    urlCols.put(INCOMPLETE_LOADS_COL_HDR, getStr(bajaContext, "INCOMPLETE_LOADS_COL"));
    urlCols.put(INCOMPLETE_TIME_COL_HDR, getStr(bajaContext, "INCOMPLETE_TIME_COL"));
    urlCols.put(CIGAR_COL_HDR, getStr(bajaContext, "RESPONSE_TIME_DETAILS_COL"));
    urlCols.put(COMPLETE_LOADS_COL_GRP_HDR, getStr(bajaContext, "COMPLETE_LOADS_COL_GRP"));
    urlCols.put(INCOMPLETE_LOADS_COL_GRP_HDR, getStr(bajaContext, "INCOMPLETE_LOADS_COL_GRP"));
    return urlCols;
  }

  /**
   * Marks every sortable URL header yes, then writes ascending or descending on the header at
   * sortColumn. Indexes 0 to 7 follow the URL column order from getColumnInfo with standard
   * deviation present; any other index marks the average column. Callers hold the class lock
   * because urlSortStates is shared.
   */
  private static void updateSortColumn(int sortColumn, boolean ascending)
  {
    // Sort state values for each column; default state is "yes" to allow sorting
    urlSortStates.put(URL_COL_HDR, "yes");
    urlSortStates.put(AVG_TIME_COL_HDR, "yes");
    urlSortStates.put(HITS_COL_HDR, "yes");
    urlSortStates.put(SVR_TIME_COL_HDR, "yes");
    urlSortStates.put(TOTAL_TIME_COL_HDR, "yes");
    urlSortStates.put(STD_DEV_COL_HDR, "yes");
    urlSortStates.put(INCOMPLETE_LOADS_COL_HDR, "yes");
    urlSortStates.put(INCOMPLETE_TIME_COL_HDR, "yes");

    // Set sorting state of current sort column
    String sortState = ascending ? "ascending" : "descending";
    switch (sortColumn)
    {
      case 0:
        urlSortStates.put(URL_COL_HDR, sortState);
        break;
      case 1:
        urlSortStates.put(AVG_TIME_COL_HDR, sortState);
        break;
      case 2:
        urlSortStates.put(HITS_COL_HDR, sortState);
        break;
      case 3:
        urlSortStates.put(SVR_TIME_COL_HDR, sortState);
        break;
      case 4:
        urlSortStates.put(TOTAL_TIME_COL_HDR, sortState);
        break;
      case 5:
        urlSortStates.put(STD_DEV_COL_HDR, sortState);
        break;
      case 6:
        urlSortStates.put(INCOMPLETE_LOADS_COL_HDR, sortState);
        break;
      case 7:
        urlSortStates.put(INCOMPLETE_TIME_COL_HDR, sortState);
        break;
      default:
        urlSortStates.put(AVG_TIME_COL_HDR, sortState);
        break;
    }
  }

  /**
   * Shared by all requests: replaced with a fresh dictionary when a URL table is built and pointed
   * at a cached table's dictionary when one is sorted, both under the class lock.
   */
  private static DictionaryData urlSortStates;
}
