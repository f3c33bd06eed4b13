/*
 * Serves the filer detail pages of a monitoring web console. Static event handlers answer load,
 * sort, page-jump and refresh events, and static data providers fill the DictionaryData each page
 * renders. Providers read current metric results from the target's agent through an EMDClient and
 * read warning and critical thresholds from the repository over JDBC. They turn each metric row
 * into a table row with a severity code and icon, rounded sizes, drill-down links and a usage bar.
 * Table providers keep their result in the HTTP session through the CacheManager and reuse it
 * while it still has a row list. doLoad, and doRefresh through it, delete that entry so the next
 * render fetches again, while the sort and goto handlers reorder or page the cached lists between
 * renders. Metric providers catch their failures and report them as node errNode with a localized
 * errMsg; the private _populate helpers throw to the provider that called them.
 */
package oracle.sysman.eml.target.filer;
import java.sql.ResultSetMetaData;
import java.sql.PreparedStatement;
import java.sql.Connection;
import java.awt.Color;
import java.text.DateFormat;
import java.sql.Timestamp;
import java.sql.SQLException;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.health.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Static event handlers and data providers for the filer detail pages. They share one session
 * cache entry per page and target, keyed as pageName + "_" + target + "_" + target. If the key
 * format changes in one method but not the others, load, sort, goto and the volume provider stop
 * seeing each other's data.
 *
 * This Class provide the computation for current status filers target.
 *
 * Builds the DictionaryData behind the filer NFS statistics page from three agent metrics:
 * NfsV2Stats, NfsV3StatsPartOne and NfsV3StatsPartTwo. Every failure is turned into an "errNode"
 * entry with a localized message instead of being thrown to the caller.
 *
 * Builds the data objects shown on the filer detail pages.
 *
 * Builds the volume table for a filer target from the current Volumes metric result, coloring each
 * row by the thresholds stored for its used-space and used-files percentages.
 *
 * Builds the current snapshot detail table for a filer target: per-snapshot rows with a severity
 * icon, sizes and volume type, plus paging and column data for the view.
 */
public class FilerCurDetailDataObject
  implements FilerConstants, Constants
{
  /**
   * Class-wide logger shared by every handler and provider. Each debug message is built only after
   * isDebugEnabled() returns true, so the string concatenation in those calls costs nothing when
   * debug logging is off.
   */
  private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);
  /**
   * Entry event for the filer detail pages. When target or type is missing, it renders the generic
   * error page with the messages PageUtil collected. Otherwise it drops this page's cached table
   * data, picks the help topic by page name and re-renders the same page. Dropping the cache is
   * what makes the next provider call query the agent again instead of reusing stale rows;
   * doRefresh relies on this by ending with a call to doLoad.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.doLoad: IN");
    }
    EventResult result = null;
    // Both properties are read by every provider in this class, to address the agent and to build
    // the cache key. Checking them here keeps the detail page from rendering with a null target.
    String[] params = {"target", "type"};
    boolean error = false;
    String targetNamePage = null;
    MessageData msgData = new MessageData();

    // checkParams returns true when any listed property is absent, and fills msgData with the
    // messages that the error page shows.
    error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      // The page named error is rendered instead of the requested page, with msgData exposed as
      // its data provider, so none of the detail page's providers runs.
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      targetNamePage = (String)page.getProperty("target");

      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

      // Same key shape as in the providers and in the sort and goto handlers: for page
      // target/filer/filerQtrees and target f1 it is target/filer/filerQtrees_f1_f1. If the shape
      // changed here alone, the old entry would survive and the page would keep showing cached
      // rows.
      String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
      HttpSession session = bajaContext.getServletRequest().getSession();
      // Removing the entry, rather than overwriting it, means the provider finds nothing cached
      // and rebuilds its data from fresh metric results on this render.
      cacheManager.removeCachedObject(session, cacheName);

      // Pick the help topic for the current page
      if ("target/filer/filerPerformanceSummary".equals(page.getName()))
      {
        // Page names are compared exactly, one after another. A page that is not in this chain
        // gets no help topic from this method.
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_performance");
      }
      else if("target/filer/filerVolumeDetails".equals(page.getName()))
      {
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_volumes");
      }
      else if("target/filer/filerQtrees".equals(page.getName()))
      {
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_qtrees");
      }
      else if("target/filer/filerDiskSummary".equals(page.getName()))
      {
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_disk_summary");
      }
      else if("target/filer/filerNfsStats".equals(page.getName()))
      {
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_nfs_stats");
      }
      else if("target/filer/filerNetworkDetails".equals(page.getName()))
      {
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_perf_ntwrk_interface");
      }
      else if("target/filer/filerRaidConfiguration".equals(page.getName()))
      {
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_raid_config");
      }
      else if("target/filer/filerSpareDisks".equals(page.getName()))
      {
        Help.setHelpTopic(bajaContext, "netapp_gc_cs_spare_disks");
      }
      else if("target/filer/filerDiskQtrees".equals(page.getName()))
      {
          Help.setHelpTopic(bajaContext, "netapp_gc_cs_vol_qtrees_disks");
      }
      // A plain EventResult re-renders the same page; its data comes from the providers bound to
      // it, which now find no cache entry for this page and target.
      result = new EventResult(page);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.doLoad: OUT");
    }
    return result;
  }

  /**
   * Sorts the single table cached for this page and target. The row list is reordered and the
   * paging and column values are rewritten on the object returned by getCachedObject; unlike the
   * multi-table variant, the entry is not passed to setCachedObject again. With no cached entry,
   * the requested sort value and state are only kept as page properties.
   */
  public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent event)
    throws Throwable
  {
    DictionaryData cacheData = null;

    int columnIndex = -1;
    boolean ascending = false;

    HttpSession session = null;

    /* Get the cache data object from the cache */
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

    String filerTargetName = (String)page.getProperty("target");
    page.getProperty("type");


    String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;

    session = bajaContext.getServletRequest().getSession();

    cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    // value names the column the user clicked and state is the sort state the table reported
    // before the click; both arrive with the table's sort event.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    if (cacheData != null)
    {
      // FilerUtil.getSortColumn turns the event value into the column index that
      // GenDataObjectList.sort takes; the index is a position in the ColumnInfo array the provider
      // set on the list.
      columnIndex = FilerUtil.getSortColumn(sortValue);

      // The sort order is the inverse of the given sort state
      ascending = (!FilerUtil.getAscending(sortState));

      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");

      // A blank or missing state means the column had no sort state yet, so the one-argument sort
      // is used and the direction is left to the list. Otherwise the inverted direction computed
      // above is passed, so repeated clicks on a column alternate the order.
      if (sortState == null || "".equals(sortState.trim()))
      {
        list.sort(columnIndex);
      }
      else
      {
        list.sort(columnIndex, ascending);
      }

      // Paging values are rewritten only when the rows do not fit one block. For 25 rows in blocks
      // of 10 starting at index 0, the view gets blockSize 10, maxValue 25 and value 1, the
      // 1-based start of the shown block.
      int maxValue = list.getMax();
      int blockSize = list.getBlockSize();

      /* Update cache data */
      if (maxValue > blockSize)
      {
        cacheData.put("blockSize", blockSize + "");
        cacheData.put("maxValue", maxValue + "");
        cacheData.put("value", (list.getStart() + 1) + "");
      }

      // Column data is read again from the list after sorting and put back under the key the view
      // renders, so it matches the list's current state.
      cacheData.put("column", list.getColumnData());
    }
    else
    {
      /* No cached data: keep the sort value and state
       * in the page properties.
       */
      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
    }

    return new EventResult(page);
  }

  /**
   * Sort handler for pages whose cache entry holds several tables, each a DictionaryData under its
   * own key, such as volumeRowKey, snapshotRowKey and volumeAllocRowKey from getFilerVolumeInfo or
   * the row keys of getFilerDiskQtrees. The event's source parameter names the table. Only that
   * table's row list is sorted and its paging and column values refreshed, and then the whole
   * entry is stored back in the session cache.
   */
  public static EventResult doSortMultipleTables(BajaContext bajaContext, Page page,
                                                 PageEvent event)
    throws Throwable
  {
    String sourceTable = null;
    DictionaryData cacheData = null;
    DictionaryData data = null;
    HttpSession session = null;

    // Placeholder only; it is replaced by the cached table for the source key before any use.
    data = new DictionaryData();

    /* Get the cache data object from the cache */
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

    String filerTargetName = (String)page.getProperty("target");
    page.getProperty("type");

    String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;

    session = bajaContext.getServletRequest().getSession();

    cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    int columnIndex = -1;
    boolean ascending = false;

    // source must equal one of the table keys inside the cached entry; the view sends it with the
    // sort event so the right table is sorted when a page shows more than one.
    sourceTable = event.getParameter("source");

    if (cacheData != null)
    {
      data = (DictionaryData)cacheData.selectValue(null, sourceTable);
      columnIndex = FilerUtil.getSortColumn(sortValue);

      // The sort order is the inverse of the given sort state
      ascending = (!FilerUtil.getAscending(sortState));

      GenDataObjectList list = (GenDataObjectList)data.selectValue(null, "row");

      // A table without a row list is left untouched, and in that case the cache entry is not
      // written again either.
      if (list != null)
      {
        if (sortState == null || "".equals(sortState.trim()))
        {
          list.sort(columnIndex);
        }
        else
        {
          list.sort(columnIndex, ascending);
        }

        int maxValue = list.getMax();
        int blockSize = list.getBlockSize();

        /* Update cache data */
        if (maxValue > blockSize)
        {
          data.put("blockSize", blockSize + "");
          data.put("maxValue", maxValue + "");
          data.put("value", (list.getStart() + 1) + "");
        }

        // The sorted list and its fresh column data go back into the table, the table goes back
        // under its source key, and the entry goes back into the session, so the provider's cached
        // path finds the new order on the next render.
        data.put("row", list);
        data.put("column", list.getColumnData());

        cacheData.put(sourceTable, data);

        cacheMgr.setCachedObject(session, cacheName, cacheData);
      }
    }
    else
    {
      /* No cached data: keep the sort value and state
       * in the page properties.
       */
      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
    }

    return new EventResult(page);
  }

  /**
   * Pagination handler for a single cached table. The event value is either all, which switches
   * the list to show every row, or the 1-based row number where the shown block starts. After
   * changing the list, it rewrites blockSize, maxValue and value on the cached entry so the
   * navigation control matches the list.
   */
  public static EventResult doGoto(BajaContext bajaContext, Page page, PageEvent event)
  {
    int start = 1;
    boolean isShowAll = false;
    DictionaryData cacheData = null;
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    // get the name and type of target
    String filerTargetName = (String) page.getProperty("target");
    page.getProperty("type");

    String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;

    cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      // The value arrives as text from the table's navigation control; the word all is checked
      // before any number parsing.
      String valueEventParam = event.getParameter("value");

      if (valueEventParam.equals("all"))
      {
        isShowAll = true;
      }
      else
      {
        try
        {
          start = Integer.parseInt(valueEventParam);
        }
        catch (NumberFormatException e)
        {
          // Text that is not a number sets start to 0, which fails the start > 0 test below, so
          // neither the list nor the cached paging values change.
          start = 0;
        }
      }

      // retrieve the GenDataObjectList from the cache
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      // if the column data is valid
      if ((list != null) && (start > 0))
      {
        // display all rows or display one block
        if (isShowAll)
        {
          list.setShowAll(isShowAll);
        }
        else
        {
          // Piece-meal mode is turned on before the start moves, the counterpart of setShowAll in
          // the other branch. The event number is 1-based and setStart takes a 0-based index, so a
          // jump to row 11 becomes setStart(10).
          list.setPieceMeal(true);
          list.setStart(start-1);
        }

        // update the notation with the current state
        cacheData.put("blockSize", list.getBlockSize() + "");
        cacheData.put("maxValue", list.getMax() + "");
        cacheData.put("value", (list.getStart() + 1) + "");
      }
    }

    return new EventResult(page);
  }

  /**
   * Pagination handler for pages with several cached tables. The source parameter picks the table
   * inside the cached entry, and the same rules as doGoto apply to its row list: all shows every
   * row, a number is a 1-based start. The updated table and the entry holding it are then stored
   * back in the session cache.
   */
  public static EventResult doGotoMultipleTables(BajaContext bajaContext, Page page, PageEvent event)
  {
    int start = 1;
    boolean isShowAll = false;

    DictionaryData cacheData = null;
    String sourceTable = null;

    // Placeholder only; it is replaced by the cached table for the source key.
    DictionaryData data = new DictionaryData();

    // get the name and type of target
    String filerTargetName = (String)page.getProperty("target");
    page.getProperty("type");

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;

    cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    sourceTable = event.getParameter("source");
    if (cacheData != null)
    {
      String valueEventParam = event.getParameter("value");

      data = (DictionaryData)cacheData.selectValue(null, sourceTable);
      // No table under the source key means there is nothing to page; the handler then only
      // re-renders the page.
      if (data != null)
      {
        if (valueEventParam.equals("all"))
        {
          isShowAll = true;
        }
        else
        {
          try
          {
            start = Integer.parseInt(valueEventParam);
          }
          catch (NumberFormatException e)
          {
            start = 0;
          }
        }

        // retrieve the GenDataObjectList from the cache
        GenDataObjectList list = (GenDataObjectList)data.selectValue(null, "row");

        // if the column data is valid
        if ((list != null) && (start > 0))
        {
          // display all rows or display one block
          if (isShowAll)
          {
            list.setShowAll(isShowAll);
          }
          else
          {
            list.setPieceMeal(true);
            // As in doGoto, the 1-based event value becomes a 0-based start, so value 21 on a
            // table with blocks of 10 calls setStart(20) and shows the third block.
            list.setStart(start-1);
          }

          // update the notation with the current state
          data.put("row", list);
          data.put("blockSize", list.getBlockSize() + "");
          data.put("maxValue", list.getMax() + "");
          data.put("value", (list.getStart() + 1) + "");

          // The table goes back under its source key and the entry is stored again, mirroring the
          // multi-table sort handler, so the provider's cached path sees the new block on the next
          // render.
          cacheData.put(sourceTable, data);

          cacheMgr.setCachedObject(session, cacheName, cacheData);
        }
      }
    }

    return new EventResult(page);
  }

  /**
   * Records the auto or manual refresh choice in the page's mutable state and then reloads through
   * doLoad. doLoad also drops the cached table data, so the reload reads current metrics rather
   * than cached rows.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    String refChoice = event.getParameter("refChoice");

    // Set the refreshMode for the page ...
    // this is auto or manual
    MutableState state = (MutableState) PageUtil.getPageState(context, page, true);

    // getRefreshData reads refreshMode on the next render to choose the refresh rate, the selected
    // option and whether the refresh tag shows.
    state.putValue("refreshMode", refChoice);

    return doLoad(context, page, event);
  }

  /**
   * Supplies the refresh control's values from the page state. No stored mode gives rate -1 and
   * selection 1 and stores manual; auto gives rate 30, selection 0 and a visible refresh tag;
   * manual gives rate -1 and selection 1. Any other stored text keeps the defaults, rate 30 and
   * selection 1 with the tag hidden, and leaves the state as it is.
   */
  public static DataObject getRefreshData(RenderingContext context, String namespaceURI,
                                   String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    // These defaults survive only when refreshMode holds some text other than auto or manual; both
    // known modes and the missing case overwrite them.
    String rate = "30";
    String selection = "1";
    DictionaryData data = new DictionaryData();

    // Called with the same arguments as in doRefresh, so both methods read and write the same
    // refreshMode value.
    MutableState state = (MutableState) PageUtil.getPageState(bajaContext, page, true);

    String mode = (String) state.getValue("refreshMode");

    data.put("showRefreshTag", "false");

    // The first render of a page has no mode yet; storing manual makes later renders take the
    // manual branch, which yields the same rate and selection.
    if (mode == null)
    {
      rate = "-1";
      state.putValue("refreshMode", "manual");
    }
    else if (mode.equals("auto"))
    {
      selection = "0";
      rate = "30";
      state.putValue("refreshMode", "auto");
      data.put("showRefreshTag", "true");
    }
    else if (mode.equals("manual"))
    {
      selection = "1";
      rate = "-1";
      state.putValue("refreshMode", "manual");
    }

    data.put("refreshRate", rate);
    data.put("refreshSelection", selection);
    return data;
  }

  /**
   * Builds the volumes page, which shows three tables: volumes, snapshots and volume allocation. A
   * cache entry is reused only when all three tables still have row lists; otherwise the three
   * metrics are requested from the agent in one call and each result goes through its own
   * _populate helper. Any failure in the agent lookup, the request or a helper marks the page
   * errNode, and then no table is added. The resulting data, error or not, is stored in the
   * session cache.
   */
  public static DataObject getFilerVolumeInfo(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.getFilerVolumeInfo: IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // Used only to format the last-load timestamp for the client.
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    String cifsEnabled = null;
    String qtreeEnabled = null;
    String pageType = null;

    ContextUtil.getContext(page);
    DictionaryData data = new DictionaryData();

    // Name and type from the command url
    String targetNamePage = (String)page.getProperty("target");
    String typeName = (String)page.getProperty("type");

    /* Carry the CIFS check value over in the page properties */
    cifsEnabled = (String)page.getProperty("checkCIFSEnabled");
    page.setProperty("checkCIFSEnabled", cifsEnabled);

    /* Carry the capacity display flag over in the page properties */
    qtreeEnabled = (String)page.getProperty("filerShowCapacity");
    page.setProperty("filerShowCapacity", qtreeEnabled);

    /* Carry the page type over in the page properties */
    pageType = (String)page.getProperty("pageType");
    page.setProperty("pageType", pageType);

    /* Clear the volume selection */
    page.setProperty("volumeName", null);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    EMDClient rc = null;

    String pageName = null;

    Exception ex = null;
    String errMsg = "";
    // Stays null until a metric result is processed; then showtime stays false and no timestamp is
    // shown.
    Date lastLoadTime = null;

    MetricResult volumeRes = null;
    MetricResult snapshotRes = null;
    MetricResult volumeAllocRes = null;

    DictionaryData volumeData =  new DictionaryData();
    DictionaryData snapshotData = new DictionaryData();
    DictionaryData volumeAllocData = new DictionaryData();

    ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    // The header text combines the target name with the localized volumes title through FilerUtil;
    // it is built before the cache check, but the cached path returns the cached entry instead of
    // this object.
    data.put("header", FilerUtil.getHeaderString(request, targetNamePage, filerBundle.getString("FILER_VOLUMES")));

    /* try to get data from the cache
     * Begin
     */

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
    HttpSession session = bajaContext.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      /* Set the Column values for the Volumes, Snapshot and VolumeAllocation
       * data.
       */
      DictionaryData cachedVolumeData = (DictionaryData)cacheData.selectValue(null, "volumeRowKey");
      // Each cached table is looked up in two steps, table first and then its row list, so a
      // missing table yields null instead of a cast failure.
      GenDataObjectList volumeList = (cachedVolumeData == null) ? null : (GenDataObjectList)cachedVolumeData.selectValue(null, "row");
      if (volumeList != null)
      {
        volumeData.put("row", volumeList);
        volumeData.put("column", volumeList.getColumnData());
        int maxValue = volumeList.getMax();
        int blockSize = volumeList.getBlockSize();
        // Paging keys are written only for tables longer than one block; a shorter table gets none
        // of the three keys.
        if (maxValue > blockSize)
        {
          volumeData.put("blockSize", blockSize + "");
          volumeData.put("maxValue", maxValue + "");
          volumeData.put("value", (volumeList.getStart() + 1) + "");
        }
        // The rebuilt wrapper replaces the cached table, so it carries only the row, column and
        // paging keys, even if the cached table held others.
        cacheData.put("volumeRowKey", volumeData);
      }

      DictionaryData cachedSnapshotData = (DictionaryData)cacheData.selectValue(null, "snapshotRowKey");
      GenDataObjectList snapshotList = (cachedSnapshotData == null) ? null : (GenDataObjectList)cachedSnapshotData.selectValue(null, "row");
      if (snapshotList != null)
      {
        snapshotData.put("row", snapshotList);
        snapshotData.put("column", snapshotList.getColumnData());
        int maxValue = snapshotList.getMax();
        int blockSize = snapshotList.getBlockSize();
        if (maxValue > blockSize)
        {
          snapshotData.put("blockSize", blockSize + "");
          snapshotData.put("maxValue", maxValue + "");
          snapshotData.put("value", (snapshotList.getStart() + 1) + "");
        }
        cacheData.put("snapshotRowKey", snapshotData);
      }

      DictionaryData cachedVolumeAllocData = (DictionaryData)cacheData.selectValue(null, "volumeAllocRowKey");
      GenDataObjectList volumeAllocList = (cachedVolumeAllocData == null) ? null : (GenDataObjectList)cachedVolumeAllocData.selectValue(null, "row");
      if (volumeAllocList != null)
      {
        volumeAllocData.put("row", volumeAllocList);
        volumeAllocData.put("column", volumeAllocList.getColumnData());
        int maxValue = volumeAllocList.getMax();
        int blockSize = volumeAllocList.getBlockSize();
        if (maxValue > blockSize)
        {
          volumeAllocData.put("blockSize", blockSize + "");
          volumeAllocData.put("maxValue", maxValue + "");
          volumeAllocData.put("value", (volumeAllocList.getStart() + 1) + "");
        }
        cacheData.put("volumeAllocRowKey", volumeAllocData);
      }

      // The cached data is returned only when all three tables are present. An entry saved after
      // an error has node errNode and no tables, so it fails this test and the agent is queried
      // again; an entry with only some tables is rebuilt as a whole.
      if (volumeList != null && snapshotList != null && volumeAllocList != null)
      {
        cacheManager.setCachedObject(session, cacheName, cacheData);
        return cacheData;
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Volumes Details not in cache\n");
      }
    }
    /* End */

    // Retrieve the agent handle
    try
    {
      // FilerUtil resolves the agent client for this target. When that fails, the error is kept in
      // ex, the metric request below is skipped, and the page shows FILER_AGENT_NOT_FOUND with the
      // target name.
      rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
    }
    // Catching all exceptions here
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), targetNamePage);
    }

    pageName = "target/filer/filerVolumeDetails";

    // The refresh link always points to the volumes page, whatever page name the current context
    // carries.
    data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
    data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

    // The order of these queries fixes the result positions read below: Volumes at 0, Snapshots at
    // 1 and VolumeAllocation at 2.
    Vector queries = new Vector();

    queries.addElement(new MetricQuery(typeName, targetNamePage, "Volumes"));
    queries.addElement(new MetricQuery(typeName, targetNamePage, "Snapshots"));
    queries.addElement(new MetricQuery(typeName, targetNamePage, "VolumeAllocation"));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Begin EMD Access..");
    }
    MetricResultSet rsEMD = null;

    // Query the loader
    try
    {
      // With no client there is no request. If no exception was recorded either, no result is
      // read, the three tables stay empty dictionaries and the page is still marked okNode.
      if (rc != null)
      {
        rsEMD = rc.getMetrics(queries, false);
      }
    }
    // Catching all exceptions here
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
          targetNamePage, ex.toString());
    }


    // We got no exceptions from the loader so far
    // so process the results
    if (ex == null)
    {
      try
      {
        // there are three result objects in the ResultSet
        if (rsEMD != null)
        {
          // A missing result leaves its table as the empty DictionaryData created earlier, and
          // that table is still added on success.
          volumeRes = rsEMD.getResult(0);
          snapshotRes = rsEMD.getResult(1);
          volumeAllocRes = rsEMD.getResult(2);
        }

        if (volumeRes != null)
        {
          // Each helper reads its own thresholds from the repository and throws on the failures it
          // does not absorb itself; the catch below turns that into the page's ERR_GET_DATA
          // message.
          volumeData = _populateVolumeData(context, bajaContext, request, filerBundle,
              targetNamePage, typeName, page, volumeRes);
          //We are using the computeDate as the last load time
          lastLoadTime = volumeRes.getComputeDate();
        }

        if (snapshotRes != null)
        {
          snapshotData = _populateSnapshotData(context, bajaContext, request, filerBundle,
              targetNamePage, typeName, page, snapshotRes);
          // Each processed result overwrites lastLoadTime, so when all three results are present
          // the timestamp shown is the VolumeAllocation result's compute date.
          lastLoadTime = snapshotRes.getComputeDate();
        }

        if (volumeAllocRes != null)
        {
          volumeAllocData = _populateVolumeAllocData(context, bajaContext, request, filerBundle,
              targetNamePage, typeName, page, volumeAllocRes);
          lastLoadTime = volumeAllocRes.getComputeDate();
        }
      }
      // Catching all exceptions here
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
            targetNamePage, ex.toString());
      }
    }



    // showtime tells the view whether a timestamp is available; a failure before any result was
    // processed leaves it false.
    if (lastLoadTime == null)
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
    }

    if (ex == null)
    {
      // The table keys are added only on success, which is also what lets the cache check above
      // reuse this entry on a later render.
      data.put("node", "okNode");
      data.put("volumeRowKey", volumeData);
      data.put("snapshotRowKey", snapshotData);
      data.put("volumeAllocRowKey", volumeAllocData);
    }
    else
    {
      // On error only the message is added; the entry cached below therefore has no tables and is
      // not reused.
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    /* Save the data in the Cache
     * Begin
     */
    cacheManager.setCachedObject(session, cacheName, data);
    /*End */
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.getFilerVolumeInfo: OUT");
    }
    return data;
  }


   /**
    * Returns a DataObject that represents the field data.
    * Purpose: compute the spare disks metrics and store result in data
    *
    * @param context Rendering context
    * @param namespaceURI Name of the accessing name space
    * @param name Name of data requested
    * @return Data Object containing name value data of disk info
    */
   public static DataObject getFilerSpareDisksInfo
   (RenderingContext context,
    String namespaceURI,
    String name)
   {
     // Reuses the cached table while it still has a row list. Otherwise it reads the Sparedisks
     // metric, keeps each row that has index, disk name, status and size, sorts by the
     // serial-number column and caches the result, error or not. A metric result with no row list
     // returns early without touching the cache.
     if (m_log.isDebugEnabled())
     {
         m_log.debug("FilerCurDetailDataObject.getFilerSpareDisksInfo: IN");
     }

     //BajaContext can get from the context
     String checkremove = "";
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
     ServletContext servletContext = (ServletContext)bajaContext.getService(
                                                               ServletContext.class,
                                                               null);
     HttpServletRequest request = bajaContext.getServletRequest();
     Page page = BajaRenderingContext.getPage(context);
     ContextUtil.getContext(page);
     DictionaryData data = new DictionaryData();
     String targetNamePage = page.getProperty("target");
     String typeName = page.getProperty("type");

     if (m_log.isDebugEnabled())
     {
       m_log.debug("target name: " + targetNamePage);
       m_log.debug("target type: " + typeName);
     }

     // test connection to the target
     EMDClient rc = null;

     String pageName=null;
     GenDataObjectList filerSDList = new GenDataObjectList(true);
     Exception ex = null;
     String errMsg = "";
     Date lastLoadTime=null;

     // Both variables load the same FilerResourceBundle for this request; rb supplies column
     // titles and the row-processing error, filerBundle the agent and request errors.
     ResourceBundle rb  = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
     ResourceBundle filerBundle  = NLSUtil.getBundle(FilerResourceBundle.class.getName(),
                                                    request);

     CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                bajaContext, CacheManager.class.getName());
     String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
     HttpSession session = bajaContext.getServletRequest().getSession();
     DictionaryData cacheData =
        (DictionaryData) cacheManager.getCachedObject(session,cacheName);
     // An entry is reused only when it has a row list; an error entry has none, so a failed load
     // is retried on the next render.
     if ( cacheData != null )
     {
          GenDataObjectList list = (GenDataObjectList) cacheData.selectValue( null, "row" );
          if ( list != null)
          {
            // The list goes back under the same key and the paging keys are recomputed from its
            // current state, which doSort and doGoto may have changed since it was cached.
            cacheData.put( "row", list );
            int maxValue = list.getMax();
            int blockSize = list.getBlockSize();
            if( maxValue > blockSize ){
               cacheData.put( "blockSize", "" + blockSize );
               cacheData.put( "maxValue", "" + maxValue );
               cacheData.put( "value", ""+(list.getStart()+1) );
            }
            return cacheData;
          }
      }
      else {
       if (m_log.isDebugEnabled())
       {
          m_log.debug("Spare Disks table not in cache\n");
       }
      }

     // Six sortable columns in display order. The positions matter: doSort passes a column index
     // into this array, and the default sort below uses index 0, the serial number.
     int sortableColSize = 6;
     ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];

     //sortableColumnsInfo
     columnInfoArray[0] =
          new ColumnInfo(rb.getString("FILER_FD_SRNO_COL"),
                         new NamedValueComparator("filerSDSrno"),
                         false);
     columnInfoArray[1] =
          new ColumnInfo(rb.getString("FILER_FD_DISK_NAME_COL"),
                         new NamedStringComparator("filerSDDiskName"),
                         true);
     columnInfoArray[2] =
          new ColumnInfo(rb.getString("FILER_FD_SPARE_STATUS_COL"),
                         new NamedStringComparator("filerSDSpareStatus"),
                         true);
     columnInfoArray[3] =
          new ColumnInfo(rb.getString("FILER_FD_TOTALMB_COL"),
                         new NamedNumericComparator("filerSDTotalGB"),
                         false);
    columnInfoArray[4] =
          new ColumnInfo(rb.getString("FILER_FD_SPARE_SHELF_COL"),
                         new NamedValueComparator("filerSDSpareShelf"),
                         true);
    columnInfoArray[5] =
          new ColumnInfo(rb.getString("FILER_FD_SPARE_BAY_COL"),
                         new NamedValueComparator("filerSDSpareBay"),
                         true);
    filerSDList.setColumnInfo(columnInfoArray);

    try {
       // An agent lookup failure skips the metric request; the page then shows
       // FILER_AGENT_NOT_FOUND with the target name.
       rc=FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
     } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(
                    filerBundle.getString("FILER_AGENT_NOT_FOUND"),
                    targetNamePage);
      }
      // The refresh link is added before the metric request, so it is present on error pages too.
      pageName = "target/filer/filerSpareDisks";
      data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
      data.put("refreshIcon",(request.getContextPath())+"/"+"images/refresh.gif");

      if (ex == null) {
       if (m_log.isDebugEnabled()) {
                m_log.debug("Begin EMD Access..");
        }
        MetricResult rs = null;
        try {
                rs = rc.getMetric(new MetricQuery(
                    typeName, targetNamePage, "Sparedisks"), false);
          }
        catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(
                    filerBundle.getString("ERR_GET_DATA"),
                    targetNamePage,ex.toString());
        }

        if (ex == null) {
                try {
                    // Columns are located by name in the result's type header, so the agent may
                    // return them in any order.
                    TypeHeader th = rs.getTypeHdr();
                    Vector colH = th.getColTypes();
                    int colSize = colH != null ? colH.size() : 0;
                    int keyCol = -1;
                    int diskNameCol = -1;
                    int spareStatusCol= -1;
                    int totalGbCol= -1;
                    int spareShelfCol= -1;
                    int spareBayCol= -1;


                    for (int i=0; i<colSize; i++)
                    {
                        ColType ctype = (ColType) colH.elementAt(i);
                        if ("Index".equals(ctype.getName()))
                            keyCol = i;
                        else if ("Diskname".equals(ctype.getName()))
                            diskNameCol = i;
                        else if ("SpareStatus".equals(ctype.getName()))
                            spareStatusCol = i;
                        else if ("TotalGb".equals(ctype.getName()))
                            totalGbCol = i;
                        else if ("SpareShelf".equals(ctype.getName()))
                            spareShelfCol = i;
                        else if ("SpareBay".equals(ctype.getName()))
                            spareBayCol = i;
                    }

                    // All six columns must exist in the header, even though shelf and bay may be
                    // null in a row; the exception is caught below and shown as an ERR_GET_DATA
                    // error.
                    if(keyCol == -1 || diskNameCol == -1 || spareStatusCol == -1
                          || totalGbCol == -1 || spareShelfCol == -1 || spareBayCol == -1)
                    {
                      throw new RuntimeException("All required columns not found in metric result.");
                    }


                    Vector rows = rs.getValueRows();
                    // No row list means an empty table: column headers, timestamp and okNode are
                    // returned at once, without paging keys and without storing anything in the
                    // cache, so the next render asks the agent again.
                    if (rows == null) {
                        lastLoadTime = rs.getComputeDate();

                        if (lastLoadTime == null)
                        {
                                data.put("showtime", "false");
                        }

                        else
                        {
                                data.put("showtime", "true");

                                data.put("timestamp",
                                     NLSUtil.getFormattedDate(servletContext,
                                                              request,
                                                              lastLoadTime));
                        }

                        data.put("column", filerSDList.getColumnData());
                        data.put("node", "okNode");
                        return data;
                    }
                    DictionaryData oneRow = null;

                    int size = rows.size();
                    for (int i=0; i<size; i++) {
                        ValueRow row = (ValueRow)rows.elementAt(i);
                        if (row != null) {
                            String keyV = row.getValue(keyCol);
                            String diskNameV = row.getValue(diskNameCol);
                            String spareStatusV = row.getValue(spareStatusCol);
                            String totalGbV = row.getValue(totalGbCol);
                            String spareShelfV = row.getValue(spareShelfCol);
                            String spareBayV = row.getValue(spareBayCol);
                            // Only the codes 1 and 2 have a text; any other status code leaves the
                            // status cell empty.
                            String spareStatusEnumerate ="";
                            //map spare status from number to string
                            if("1".equals(spareStatusV)){
                                spareStatusEnumerate ="Spare";
                            }
                            else if("2".equals(spareStatusV)){
                                spareStatusEnumerate="Adding Spare";
                            }
                            // A row needs index, disk name, status and size. Shelf and bay are
                            // optional, and their keys are simply absent from the row when the
                            // agent sent no value.
                            if (keyV != null && diskNameV != null
                                && spareStatusV != null
                                && totalGbV != null)
                            {
                                  oneRow = new DictionaryData();
                                  oneRow.put("filerSDSrno", keyV);
                                  oneRow.put("filerSDDiskName", diskNameV);
                                  oneRow.put("filerSDSpareStatus", spareStatusEnumerate);
                                  oneRow.put("filerSDTotalGB", totalGbV);
                                  if(spareShelfV!=null){
                                    oneRow.put("filerSDSpareShelf", spareShelfV);
                                  }
                                  if(spareBayV!=null){
                                    oneRow.put("filerSDSpareBay", spareBayV);
                                  }

                                  filerSDList.addItem(oneRow);
                            }
                        }

                    }

                    // The compute date of the metric result becomes the page timestamp.
                    lastLoadTime = rs.getComputeDate();

                }catch (Exception e)
                {
                    m_log.error(e.getMessage(), e);
                    ex = e;
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                                                  targetNamePage,
                                                  ex.toString());
                }
        }

     }
     if (lastLoadTime == null)
     {
          data.put("showtime", "false");

     }
     else
     {
          data.put("showtime", "true");
          data.put("timestamp",
                   NLSUtil.getFormattedDate(servletContext,request,
                   lastLoadTime));
     }

     if (ex == null)
     {
          data.put("node", "okNode");

          // The paging keys come from the list before it is sorted; sorting reorders the rows but
          // keeps their count and the block size.
          int maxValue = filerSDList.getMax();
          int blockSize = filerSDList.getBlockSize();

          if( maxValue > blockSize )
          {
             data.put( "blockSize", "" + blockSize );
             data.put( "maxValue", "" + maxValue );
             data.put( "value", ""+(filerSDList.getStart()+1) );
          }

          //sort data and cache information
          FilerUtil.sort(page, filerSDList, 0,
                        "ascending");
          // Column data is read after sorting, so the stored header state matches the sorted rows.
          data.put("column", filerSDList.getColumnData());
          data.put("row", filerSDList);
     }

     else
     {
          data.put("node", "errNode");
          data.put("errMsg", errMsg);
     }
     //Set the cached information
     cacheManager.setCachedObject(session,cacheName,data);
     if (m_log.isDebugEnabled())
      {
         m_log.debug("FilerCurDetailDataObject.getFilerSpareDisksInfo: OUT");
      }
     return data;
    }


     /**
      * Returns a DataObject that represents the field data.
      * Purpose: Get All Alert Info data
      * @param context Rendering context
      * @param namespaceURI Name of the accessing name space
      * @param name Name of data requested
      * @return Data Object containing name value data of the alert information
      */
     public static DataObject getAlertInfo
     (RenderingContext context,
      String namespaceURI,
      String name)
     {
      // Builds the alerts table for the target. A cached table with rows is reused; otherwise a
      // repository procedure returns the target's alerts as a cursor, and each cursor row becomes
      // a table row with a severity icon, locale-formatted dates and a link to the metric detail
      // page. The list is sorted by severity and the result is cached, error or not.
      if (m_log.isDebugEnabled())
      {
        m_log.debug("FilerCurDetailDataObject.getAlertInfo: IN");
      }




         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         ServletContext servletContext = (ServletContext)bajaContext.getService(
                                                                   ServletContext.class,
                                                                   null);
         HttpServletRequest request = bajaContext.getServletRequest();
         Page page = BajaRenderingContext.getPage(context);

         String pageName=null;
         ContextUtil.getContext(page);
         page.getProperties();
         DictionaryData data = new DictionaryData();
         String filerTargetName = page.getProperty("target");
         String typeName = page.getProperty("type");
         page.getProperty("showLast");

         Exception ex = null;
         String errMsg = "";
         // Timestamps around the procedure call, used only for the debug timing message.
         long startT=0, endT=0;

         // The client's locale drives the format of both date columns.
         Locale locale = NLSUtil.getClientLocale(request);
         if (m_log.isDebugEnabled())
         {
              m_log.debug("Target Name: " +  filerTargetName);
              m_log.debug("Target Type: " +  typeName);
         }


         ResourceBundle rb  = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

         CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                    bajaContext, CacheManager.class.getName());
         String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;
         HttpSession session = request.getSession();
         DictionaryData cacheData =
            (DictionaryData) cacheManager.getCachedObject(session,cacheName);
         // As in the other table providers, a cached entry without a row list, such as a stored
         // error, is ignored and the repository is queried again.
         if ( cacheData != null )
         {
          GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null,"row");
          if ( list != null )
          {
           cacheData.put( "row", list );
           int maxValue = list.getMax();
           int blockSize = list.getBlockSize();
           if( maxValue > blockSize )
           {
              cacheData.put( "blockSize", "" + blockSize );
              cacheData.put( "maxValue", "" + maxValue );
              cacheData.put( "value", ""+(list.getStart()+1) );
           }
           return cacheData;
          }
          }
          else {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("target alert table not in cache\n");
            }
         }


         /* Query the repository for the target's alerts. */
         OracleConnection conn = null;
         OracleCallableStatement stmt = null;
         ResultSet result = null;
         int collectionErrorCount = 0;
         int numWarning = 0;
         int numCritical = 0;
         GenDataObjectList filerAlertList = new GenDataObjectList(
                                                      true,
                                                      10);
         DictionaryData oneRow = null;
         Date lastLoadTime = null;
         int newcolSize = 5;
         ColumnInfo[] columnInfoArray = new ColumnInfo[newcolSize];
         // Five columns; index 1, the severity column, is the default sort applied at the end.
         columnInfoArray[0]  =  new ColumnInfo(rb.getString("METRIC_NAME"),
                                               new NamedStringComparator("alertMetricName"),
                                               true);

         //alert Status is Code, Sorted by Numeric
         columnInfoArray[1] = new ColumnInfo(rb.getString("SEVERITY"),
                                             new SeverityCodeComparator("alertNumStatus"),
                                             false);

         // The date cells hold locale-formatted text, so these columns use a comparator built with
         // the Baja context rather than a plain string order.
         columnInfoArray[2] = new ColumnInfo(rb.getString("ALERT_TRIGGERED"),
                                             new FormattedTimestampComparator(bajaContext,"alertTriggered"),
                                             false);

         columnInfoArray[3] = new ColumnInfo(rb.getString("LAST_CHECKED"),
                                             new FormattedTimestampComparator(bajaContext,"alertLastChecked"),
                                             false);

         columnInfoArray[4] = new ColumnInfo(rb.getString("MESSAGE"),
                                             new NamedStringComparator("alertMessage"),
                                             true);

         filerAlertList.setColumnInfo(columnInfoArray);
         try
         {
                    String query = "";
                    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                                                                        bajaContext,
                                                                        ConnectionService.class.getName());
                    // The repository connection comes from the ConnectionService for this request;
                    // it is handed to JDBCUtil.close together with the statement and cursor in the
                    // finally block.
                    conn = (OracleConnection)connSrv.getConnection(request);

                    //Count the collection errors of the target
                    collectionErrorCount = FilerUtil.getFilerErrorCount(conn,filerTargetName, typeName);

                        // An anonymous database block calls the repository procedure with the
                        // target name and type as its first two inputs and a ref cursor as the
                        // third, output, parameter.
                        query = "begin emd_mntr_filer.getFilerAlertsInfo(?,?,?); end;";
                        stmt = (OracleCallableStatement)conn.prepareCall(query);
                        if (m_log.isDebugEnabled())
                        {
                                m_log.debug("Query: " + query);
                        }
                        stmt.clearParameters();
                        stmt.setString(1, filerTargetName);
                        stmt.setString(2, typeName);
                        stmt.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);

                        // Elapsed time is logged in whole seconds by integer division, so a call
                        // taking 1,500 ms logs 1.
                        startT = System.currentTimeMillis();

                        stmt.execute();

                        endT = System.currentTimeMillis();

                        if (m_log.isDebugEnabled()) {
                            m_log.debug("Query execution time (seconds): " + (endT-startT)/1000);
                        }

                        // The cursor comes from the output parameter; the loop condition also
                        // accepts a null cursor, which gives an empty table.
                        result = stmt.getCursor(3);

                    String columnLabel;
                    int metricSevirity;
                    Timestamp alertTriggered, lastChecked;
                    String metricName, metricCol;
                    String keyValue;
                    String message = null;

            // Cursor columns are read by position: 1 label, 2 key value, 3 severity code, 4
            // trigger time, 5 message, 6 last check time, 7 metric name and 8 metric column. Text
            // columns that come back null become empty strings.
            while (result != null && result.next()) {
                       columnLabel = result.getString(1);
                       if (columnLabel == null)
                               columnLabel = "";
                       keyValue = result.getString(2);
                       if(keyValue == null)
                                   keyValue = "";
                       //metricSeverity is encoded code
                       metricSevirity = result.getInt(3);
                       // Code 20 is counted as a warning and 25 as critical, the same codes the
                       // threshold code in this class assigns; other codes count in neither.
                       if(metricSevirity == 20) {
                                  numWarning ++;
                       }
                       else if(metricSevirity == 25) {
                                  numCritical ++;
                       }
                       alertTriggered = result.getTimestamp(4);
                       message = result.getString(5);
                       if (message == null)
                               message = "";
                       lastChecked = result.getTimestamp(6);
                       // The following two columns are invisible
                       metricName = result.getString(7);
                       if (metricName == null)
                               metricName = "";
                       metricCol = result.getString(8);
                       if (metricCol == null)
                               metricCol = "";

                       oneRow = new DictionaryData();
                       oneRow.put("alertMetricName", columnLabel);
                       //Alert Status Gem Image=======also set metricSevirity--Encoded Severity
                       String severityImage = MetricUtil.getSeverityIconDest(request, metricSevirity);
                       oneRow.put("alertStatus", severityImage);
                       // The numeric code is stored beside the icon because the severity column
                       // sorts on alertNumStatus, not on the icon path.
                       oneRow.put("alertNumStatus", new Integer(metricSevirity));
                       oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, metricSevirity));


                       // Both times use a medium date and time format for the client's locale; a
                       // new DateFormat is created for each value.
                       oneRow.put("alertTriggered", DateFormat.getDateTimeInstance(
                                                                   DateFormat.MEDIUM,
                                                                   DateFormat.MEDIUM,
                                                                   locale).format(alertTriggered));

                       oneRow.put("alertLastChecked", DateFormat.getDateTimeInstance(
                                                                   DateFormat.MEDIUM,
                                                                   DateFormat.MEDIUM,
                                                                   locale).format(lastChecked));

                       oneRow.put("alertMessage", message);

                       // The link parameters open the metric detail page in the by-day view for
                       // this alert's metric, column and key value, with doLoad as the event.
                       ArrayMap msgEventMap = new ArrayMap();
                       msgEventMap.put("target", filerTargetName );
                       msgEventMap.put("type", typeName );
                       msgEventMap.put("metric", metricName);
                       msgEventMap.put("metricColumn", metricCol);
                       msgEventMap.put("keyValue", keyValue);
                       msgEventMap.put("pageType",
                                       "byDay");
                       String destPage =
                         ServletUtil.getServletContextPath(request,
                                                      "monitoring/metricDetail");
                       ArrayMap eventParams = new ArrayMap();
                       // Fire doLoad event for metricDetail page controller.
                       eventParams.put("event", "doLoad");
                       oneRow.put(
                         "alertDest",
                         PageUtil.getDestination(destPage, msgEventMap, eventParams));
                       filerAlertList.addItem(oneRow);
                      }
         }
           catch (Exception e) {
               // Any failure is logged and turned into a localized message that names the target.
               ex = e;
               m_log.error(e.getMessage(), e);

               if (e instanceof SQLException) {
                   int sqlCode = ((SQLException) e).getErrorCode();
                   m_log.error("SQL Error Code: " + sqlCode);
                   // Repository error code 20206 is shown as ERR_TARGET_DOES_NOT_EXIST with the
                   // target name; every other SQL error, like every non-SQL failure, uses
                   // ERR_GET_DATA_FROM_REPOS with the exception text.
                   if (sqlCode == 20206)
                       errMsg = MessageFormat.format(
                                    rb.getString("ERR_TARGET_DOES_NOT_EXIST"),
                                    filerTargetName);
                 else
                      errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),filerTargetName,e.toString());

                }
                else
                  errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),filerTargetName,e.toString());


                data.put("node", "errNode");
                data.put("errMsg", errMsg);
                // showNormal false is set only on this failure path; the success path does not set
                // it.
                data.put("showNormal", "false");
         }
         finally {
              // The close runs in finally, so connection, statement and cursor are handed to
              // JDBCUtil whether or not the loop completed.
              JDBCUtil.close(conn,stmt,result);
         }

         if (ex == null)
         {


                 int maxValue = filerAlertList.getMax();
                 int blockSize = filerAlertList.getBlockSize();
                 if( maxValue > blockSize )
                 {
                         data.put( "blockSize", "" + blockSize );
                         data.put( "maxValue", "" + maxValue );
                         data.put( "value", ""+(filerAlertList.getStart()+1) );
                  }
                 // The default order is column 1, severity, ascending; the paging keys above were
                 // taken before this sort.
                 FilerUtil.sort(page,filerAlertList,1,
                                       "ascending");
                 data.put("column", filerAlertList.getColumnData());
                 data.put("node", "okNode");
                 data.put("row", filerAlertList);
          }
          else
          {
                 data.put("node", "errNode");
                 data.put("errMsg", errMsg);
          }

        if (m_log.isDebugEnabled())
        {
              m_log.debug("FilerCurDetailDataObject.getAlertInfo: OUT");
        }
        // The entry is cached even on failure; an error entry has no row list, so the cache check
        // above ignores it and the next render queries the repository again.
        cacheManager.setCachedObject(session,cacheName,data);
        return data;
   }


    /**
           * Return SeverityValue from health of the filer.
           * @param healthValue healthValue from the filer
           * @param healthWarning warning threshold of the health value
           * @param healthCritical critical threshold of the health value
           * @return The health Status of the filer.
    */
    public static int getSeverityValue ( String healthValue, String healthWarning, String healthCritical)
    {

           // Maps a health value to a severity code by testing the critical threshold first and
           // the warning threshold second, both strictly. With warning 80 and critical 90, a value
           // of 95 gives 25, 85 gives 20, and exactly 90 gives 20 because it is not above 90;
           // anything at or below the warning gives 15.
           if (m_log.isDebugEnabled())
           {
                m_log.debug("FilerCurDetailDataObject.getSeverityValue: IN");
           }

           String healthStringValue = "";
           int severityValueV = -1;
           // Each text is parsed as a double and truncated toward zero, so 80.7 becomes 80 and
           // then compares as not above a warning of 80. Text that is not a number throws
           // NumberFormatException to the caller.
           int healthIntValue = (int)Double.parseDouble(healthValue);
           int healthIntWarning = (int)Double.parseDouble(healthWarning);
           int healthIntCritical = (int)Double.parseDouble(healthCritical);

           //map healthType
           if (healthIntValue > healthIntCritical)
           {
                    severityValueV = 25;
           }
           else if (healthIntValue > healthIntWarning)
           {
                    severityValueV = 20;
           }
           else
           {
                    severityValueV = 15;
           }

           if (m_log.isDebugEnabled())
           {
                m_log.debug("FilerCurDetailDataObject.getSeverityValue: OUT");
           }
           return severityValueV;
     }

   /**
    *
    * Builds the NFS v2 and v3 statistics data for the filerNfsStats page.
    *
    * @param   context         RenderingContext
    * @param   namespaceURI    namespace of the caller
    * @param   name            name of the caller
    */
   public static DataObject getFilerNfsStatInfo(RenderingContext context,
      String namespaceURI, String name)
   {
      // Builds the NFS statistics page from three agent metrics fetched one after another: the
      // version 2 counters and the version 3 counters split over two results. Every operation
      // count is shown with its share of all calls of its version; the version 3 total is the sum
      // of the two subtotals. No session cache is used, so each render queries the agent.
      if (m_log.isDebugEnabled())
      {
         m_log.debug("FilerCurDetailDataObject.getFilerNfsStatInfo: IN");
      }
      /* get the request and page context */
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);
      ContextUtil.getContext(page);

      DictionaryData data = new DictionaryData();
      String targetNamePage = page.getProperty("target");
      String typeName = page.getProperty("type");

      if (m_log.isDebugEnabled())
      {
         m_log.debug("target name: " + targetNamePage);
         m_log.debug("target type: " + typeName);
      }

      /** get the ResourceBundle for the FilerResourceBundle */
      ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(),
         request);
      ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(),
         request);
      // Counts are formatted for the client's locale, so a total of 1234 appears as 1,234 for a US
      // client.
      NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale(
         request));

      EMDClient rc = null;
      String pageName = null;
      Exception ex = null;
      String errMsg = "";
      Date lastLoadTime = null;

      try
      {
         rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
      }
      catch (Exception e)
      {
         m_log.error(e.getMessage(), e);
         ex = e;
         errMsg = MessageFormat.format(filerBundle.getString(
            "FILER_AGENT_NOT_FOUND"), targetNamePage);
      }

      /** set the page name to the filer NFS statistics page */
      pageName = "target/filer/filerNfsStats";

      if (ex == null)
      {
         if (m_log.isDebugEnabled())
         {
            m_log.debug("Begin EMD Access..");
         }

         MetricResult rsv2 = null;
         MetricResult rsv31 = null;
         MetricResult rsv32 = null;
         try
         {
            // The three requests run in sequence; a failure in any of them skips all processing
            // and the page shows ERR_GET_DATA.
            rsv2 = rc.getMetric(new MetricQuery(typeName, targetNamePage,
                  "NfsV2Stats"), false);
            rsv31 = rc.getMetric(new MetricQuery(typeName, targetNamePage,
                  "NfsV3StatsPartOne"), false);
            rsv32 = rc.getMetric(new MetricQuery(typeName, targetNamePage,
                  "NfsV3StatsPartTwo"), false);
         }
         catch (Exception e)
         {
            m_log.error(e.getMessage(), e);
            ex = e;
            errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
               targetNamePage, ex.toString());
         }

         if (ex == null)
         {
            try
            {
               TypeHeader thv2 = rsv2.getTypeHdr();
               TypeHeader thv31 = rsv31.getTypeHdr();
               TypeHeader thv32 = rsv32.getTypeHdr();
               Vector colHv2 = thv2.getColTypes();
               Vector colHv31 = thv31.getColTypes();
               Vector colHv32 = thv32.getColTypes();
               int i;
               int colSizev2, colSizev31, colSizev32;
               // A result without a column list yields size 0, so none of its columns is found and
               // the checks below throw.
               colSizev2 = (colHv2 != null) ? colHv2.size() : 0;
               colSizev31 = (colHv31 != null) ? colHv31.size() : 0;
               colSizev32 = (colHv32 != null) ? colHv32.size() : 0;

               int nullv2Col = -1;
               int getattrv2Col = -1;
               int setattrv2Col = -1;
               int rootv2Col = -1;
               int lookupv2Col = -1;
               int readlinkv2Col = -1;
               int readv2Col = -1;
               int wrcachev2Col = -1;
               int writev2Col = -1;
               int createv2Col = -1;
               int removev2Col = -1;
               int renamev2Col = -1;
               int linkv2Col = -1;
               int symlinkv2Col = -1;
               int mkdirv2Col = -1;
               int rmdirv2Col = -1;
               int readdirv2Col = -1;
               int statfsv2Col = -1;
               int totalnfsv2callsCol = -1;
               // Column positions are found by name, so the agent may send the counters in any
               // order; the two version 3 results are scanned the same way.
               for (i=0; i<colSizev2; i++)
               {
                  ColType ctypev2 = (ColType) (colHv2.elementAt(i));
                  if ("v2cNulls".equals(ctypev2.getName()))
                     nullv2Col = i;
                  else if ("v2cGetattrs".equals(ctypev2.getName()))
                     getattrv2Col = i;
                  else if ("v2cSetattrs".equals(ctypev2.getName()))
                     setattrv2Col = i;
                  else if ("v2cRoots".equals(ctypev2.getName()))
                     rootv2Col = i;
                  else if ("v2cLookups".equals(ctypev2.getName()))
                     lookupv2Col = i;
                  else if ("v2cReadlinks".equals(ctypev2.getName()))
                     readlinkv2Col = i;
                  else if ("v2cReads".equals(ctypev2.getName()))
                     readv2Col = i;
                  else if ("v2cWrcaches".equals(ctypev2.getName()))
                     wrcachev2Col = i;
                  else if ("v2cWrites".equals(ctypev2.getName()))
                     writev2Col = i;
                  else if ("v2cCreates".equals(ctypev2.getName()))
                     createv2Col = i;
                  else if ("v2cRemoves".equals(ctypev2.getName()))
                     removev2Col = i;
                  else if ("v2cRenames".equals(ctypev2.getName()))
                     renamev2Col = i;
                  else if ("v2cLinks".equals(ctypev2.getName()))
                     linkv2Col = i;
                  else if ("v2cSymlinks".equals(ctypev2.getName()))
                     symlinkv2Col = i;
                  else if ("v2cMkdirs".equals(ctypev2.getName()))
                     mkdirv2Col = i;
                  else if ("v2cRmdirs".equals(ctypev2.getName()))
                     rmdirv2Col = i;
                  else if ("v2cReaddirs".equals(ctypev2.getName()))
                     readdirv2Col = i;
                  else if ("v2cStatfss".equals(ctypev2.getName()))
                     statfsv2Col = i;
                  else if ("TotalNfsV2Calls".equals(ctypev2.getName()))
                     totalnfsv2callsCol = i;
               }
               int nullv31Col = -1;
               int getattrv31Col = -1;
               int setattrv31Col = -1;
               int lookupv31Col = -1;
               int accessv31Col = -1;
               int readlinkv31Col = -1;
               int readv31Col = -1;
               int writev31Col = -1;
               int createv31Col = -1;
               int mkdirv31Col = -1;
               int symlinkv31Col = -1;
               int mknodv32Col = -1;
               int removev32Col = -1;
               int rmdirv32Col = -1;
               int renamev32Col = -1;
               int linkv32Col = -1;
               int readdirv32Col = -1;
               int readdirplusv32Col = -1;
               int fsstatv32Col = -1;
               int fsinfov32Col = -1;
               int pathconfv32Col = -1;
               int commitv32Col = -1;
               // The two subtotal positions are looked up with the other version 3 columns but are
               // not part of the required-column checks below.
               int nfsv3callssubtotal1 = -1;  // first result set subtotal
               int nfsv3callssubtotal2 = -1;  // second result set subtotal
               for (i=0; i<colSizev31; i++)
               {
                  ColType ctypev31 = (ColType) (colHv31.elementAt(i));
                  if ("v3cNulls".equals(ctypev31.getName()))
                     nullv31Col = i;
                  else if ("v3cGetattrs".equals(ctypev31.getName()))
                     getattrv31Col = i;
                  else if ("v3cSetattrs".equals(ctypev31.getName()))
                     setattrv31Col = i;
                  else if ("v3cLookups".equals(ctypev31.getName()))
                     lookupv31Col = i;
                  else if ("v3cAccesss".equals(ctypev31.getName()))
                     accessv31Col = i;
                  else if ("v3cReadlinks".equals(ctypev31.getName()))
                     readlinkv31Col = i;
                  else if ("v3cReads".equals(ctypev31.getName()))
                     readv31Col = i;
                  else if ("v3cWrites".equals(ctypev31.getName()))
                     writev31Col = i;
                  else if ("v3cCreates".equals(ctypev31.getName()))
                     createv31Col = i;
                  else if ("v3cMkdirs".equals(ctypev31.getName()))
                     mkdirv31Col = i;
                  else if ("v3cSymlinks".equals(ctypev31.getName()))
                     symlinkv31Col = i;
                  else if ("NfsV3CallsSubTotal1".equals(ctypev31.getName()))
                     nfsv3callssubtotal1 = i;
               }

               for (i=0; i<colSizev32; i++)
               {
                  ColType ctypev32 = (ColType) (colHv32.elementAt(i));
                  if ("v3cMknods".equals(ctypev32.getName()))
                     mknodv32Col = i;
                  else if ("v3cRemoves".equals(ctypev32.getName()))
                     removev32Col = i;
                  else if ("v3cRmdirs".equals(ctypev32.getName()))
                     rmdirv32Col = i;
                  else if ("v3cRenames".equals(ctypev32.getName()))
                     renamev32Col = i;
                  else if ("v3cLinks".equals(ctypev32.getName()))
                     linkv32Col = i;
                  else if ("v3cReaddirs".equals(ctypev32.getName()))
                     readdirv32Col = i;
                  else if ("v3cReaddirPluss".equals(ctypev32.getName()))
                     readdirplusv32Col = i;
                  else if ("v3cFsstats".equals(ctypev32.getName()))
                     fsstatv32Col = i;
                  else if ("v3cFsinfos".equals(ctypev32.getName()))
                     fsinfov32Col = i;
                  else if ("v3cPathconfs".equals(ctypev32.getName()))
                     pathconfv32Col = i;
                  else if ("v3cCommits".equals(ctypev32.getName()))
                     commitv32Col = i;
                  else if ("NfsV3CallsSubTotal2".equals(ctypev32.getName()))
                     nfsv3callssubtotal2 = i;
               }

               // The required checks run per result: version 2 first, then version 3 part one,
               // then part two. The first group with a missing column throws its own message,
               // which the catch at the end of this block turns into ERR_GET_DATA on an errNode
               // page.
               if (nullv2Col == -1 ||
                   getattrv2Col == -1 ||
                   setattrv2Col == -1 ||
                   rootv2Col == -1 ||
                   lookupv2Col == -1 ||
                   readlinkv2Col == -1 ||
                   readv2Col == -1 ||
                   wrcachev2Col == -1 ||
                   writev2Col == -1 ||
                   writev2Col == -1 ||
                   removev2Col == -1 ||
                   renamev2Col == -1 ||
                   lookupv2Col == -1 ||
                   readlinkv2Col == -1 ||
                   linkv2Col == -1 ||
                   symlinkv2Col == -1 ||
                   mkdirv2Col == -1 ||
                   rmdirv2Col == -1 ||
                   readdirv2Col == -1 ||
                   statfsv2Col == -1)
               {
                 m_log.error("All required columns not found in NFS V2 metric result.");
                 throw new RuntimeException("All required columns not found in NFS V2 metric result.");
               }
               else if (nullv31Col == -1 ||
                   getattrv31Col == -1 ||
                   setattrv31Col == -1 ||
                   lookupv31Col == -1 ||
                   accessv31Col == -1 ||
                   readlinkv31Col == -1 ||
                   readv31Col == -1 ||
                   writev31Col == -1 ||
                   createv31Col == -1 ||
                   mkdirv31Col == -1 ||
                   symlinkv31Col == -1)
               {
                  m_log.error("All required columns not found in NFS V3 first metric result.");
                  throw new RuntimeException("All required columns not found in NFS V3 first metric result.");
               }
               else if (mknodv32Col == -1 ||
                   removev32Col == -1 ||
                   rmdirv32Col == -1 ||
                   renamev32Col == -1 ||
                   linkv32Col == -1 ||
                   readdirv32Col == -1 ||
                   readdirplusv32Col == -1 ||
                   fsstatv32Col == -1 ||
                   fsinfov32Col == -1 ||
                   pathconfv32Col == -1 ||
                   commitv32Col == -1)
               {
                  m_log.error("All required columns not found in NFS V3 second metric result.");
                  throw new RuntimeException("All required columns not found in NFS V3 second metric result.");
               }
               else
               {
                  Vector rowsv2 = rsv2.getValueRows();
                  Vector rowsv31 = rsv31.getValueRows();
                  Vector rowsv32 = rsv32.getValueRows();
                  String totalnfsv2calls = "";
                  double totalnfsv2callsVal = 0.0;
                  String totalnfsv3calls = "";
                  double totalnfsv3callsVal = 0.0;
                  // Each NFS metric carries a single row of counters, so only element 0 is read.
                  // An empty row list makes elementAt throw, which also ends as the ERR_GET_DATA
                  // error.
                  ValueRow rowv2 = (ValueRow) rowsv2.elementAt(0);
                  ValueRow rowv31 = (ValueRow) rowsv31.elementAt(0);
                  ValueRow rowv32 = (ValueRow) rowsv32.elementAt(0);
                  if (rowv2 != null)
                  {
                     // NFS V2 stats
                     totalnfsv2calls = rowv2.getValue(totalnfsv2callsCol);
                     // The total is parsed for the label text, while the unparsed total text is
                     // what the percentage helper divides by.
                     totalnfsv2callsVal = Double.parseDouble(totalnfsv2calls);
                     // Example: 250 null calls out of 1000 become 250, a tab and (25%), with the
                     // count formatted for the client's locale.
                     String nullv2V = _getNFSv2v3Percents(rowv2.getValue(nullv2Col),
                        totalnfsv2calls, numFormat);
                     String getattrv2V = _getNFSv2v3Percents(rowv2.getValue(getattrv2Col),
                        totalnfsv2calls, numFormat);
                     String setattrv2V = _getNFSv2v3Percents(rowv2.getValue(setattrv2Col),
                        totalnfsv2calls, numFormat);
                     String rootv2V = _getNFSv2v3Percents(rowv2.getValue(rootv2Col),
                        totalnfsv2calls, numFormat);
                     String lookupv2V = _getNFSv2v3Percents(rowv2.getValue(lookupv2Col),
                        totalnfsv2calls, numFormat);
                     String readlinkv2V = _getNFSv2v3Percents(rowv2.getValue(readlinkv2Col),
                        totalnfsv2calls, numFormat);
                     String readv2V = _getNFSv2v3Percents(rowv2.getValue(readv2Col),
                        totalnfsv2calls, numFormat);
                     String wrcachev2V = _getNFSv2v3Percents(rowv2.getValue(wrcachev2Col),
                        totalnfsv2calls, numFormat);
                     String writev2V = _getNFSv2v3Percents(rowv2.getValue(writev2Col),
                        totalnfsv2calls, numFormat);
                     String createv2V = _getNFSv2v3Percents(rowv2.getValue(createv2Col),
                        totalnfsv2calls, numFormat);
                     String removev2V = _getNFSv2v3Percents(rowv2.getValue(removev2Col),
                        totalnfsv2calls, numFormat);
                     String renamev2V = _getNFSv2v3Percents(rowv2.getValue(renamev2Col),
                        totalnfsv2calls, numFormat);
                     String linkv2V = _getNFSv2v3Percents(rowv2.getValue(linkv2Col),
                        totalnfsv2calls, numFormat);
                     String symlinkv2V = _getNFSv2v3Percents(rowv2.getValue(symlinkv2Col),
                        totalnfsv2calls, numFormat);
                     String mkdirv2V = _getNFSv2v3Percents(rowv2.getValue(mkdirv2Col),
                        totalnfsv2calls, numFormat);
                     String rmdirv2V = _getNFSv2v3Percents(rowv2.getValue(rmdirv2Col),
                        totalnfsv2calls, numFormat);
                     String readdirv2V = _getNFSv2v3Percents(rowv2.getValue(readdirv2Col),
                        totalnfsv2calls, numFormat);
                     String statfsv2V = _getNFSv2v3Percents(rowv2.getValue(statfsv2Col),
                        totalnfsv2calls, numFormat);

                     if (nullv2V == null ||
                         getattrv2V == null ||
                         setattrv2V == null ||
                         rootv2V == null)
                     { /* do nothing */ }
                     else
                     {
                        // The label joins three parts: the localized version 2 title, the total
                        // formatted for the client's locale, and the localized word for calls in
                        // parentheses; a total of 1234 appears as 1,234 for a US client.
                        String totalNfsv2Key = "{0} ({1} {2})";
                        data.put("filerNFSTotalV2Calls", MessageFormat.format(totalNfsv2Key,
                            filerBundle.getString("FILER_NFS_STATISTICS_NFS_V2"),
                            numFormat.format(totalnfsv2callsVal),
                            filerBundle.getString("FILER_NFS_STATISTICS_CALLS")));
                        data.put("filerNFSV2null", nullv2V);
                        data.put("filerNFSV2getattr", getattrv2V);
                        data.put("filerNFSV2setattr", setattrv2V);
                        data.put("filerNFSV2root", rootv2V);
                        data.put("filerNFSV2lookup", lookupv2V);
                        data.put("filerNFSV2readlink", readlinkv2V);
                        data.put("filerNFSV2read", readv2V);
                        data.put("filerNFSV2wrcache", wrcachev2V);
                        data.put("filerNFSV2write", writev2V);
                        data.put("filerNFSV2create", createv2V);
                        data.put("filerNFSV2remove", removev2V);
                        data.put("filerNFSV2rename", renamev2V);
                        data.put("filerNFSV2link", linkv2V);
                        data.put("filerNFSV2symlink", symlinkv2V);
                        data.put("filerNFSV2mkdir", mkdirv2V);
                        data.put("filerNFSV2rmdir", rmdirv2V);
                        data.put("filerNFSV2readdir", readdirv2V);
                        data.put("filerNFSV2statfs", statfsv2V);
                     }
                  }
                  // NFS v3 Statistics
                  if (rowv31 != null)
                  {
                     // first result set
                     String nfsv31calls = rowv31.getValue(nfsv3callssubtotal1);
                     // The version 3 total needs both parts, so part two's subtotal is read here,
                     // before that row's own counters are handled below.
                     String nfsv32calls = rowv32.getValue(nfsv3callssubtotal2);
                     // The two subtotals are added, rounded to the nearest whole number with
                     // Math.rint and turned back into text. For 700.4 plus 799.8 the text is
                     // 1500.0, and that text is the divisor for every version 3 share, including
                     // those from part two.
                     double totalv3calls = Double.parseDouble(nfsv31calls) +
                        Double.parseDouble(nfsv32calls);
                     totalnfsv3calls = Math.rint(totalv3calls) + "";
                     totalnfsv3callsVal = Double.parseDouble(totalnfsv3calls);
                     String nullv3V = _getNFSv2v3Percents(rowv31.getValue(nullv31Col),
                        totalnfsv3calls, numFormat);
                     String getattrv3V = _getNFSv2v3Percents(rowv31.getValue(getattrv31Col),
                        totalnfsv3calls, numFormat);
                     String setattrv3V = _getNFSv2v3Percents(rowv31.getValue(setattrv31Col),
                        totalnfsv3calls, numFormat);
                     String lookupv3V = _getNFSv2v3Percents(rowv31.getValue(lookupv31Col),
                        totalnfsv3calls, numFormat);
                     String accessv3V = _getNFSv2v3Percents(rowv31.getValue(accessv31Col),
                        totalnfsv3calls, numFormat);
                     String readlinkv3V = _getNFSv2v3Percents(rowv31.getValue(readlinkv31Col),
                        totalnfsv3calls, numFormat);
                     String readv3V = _getNFSv2v3Percents(rowv31.getValue(readv31Col),
                        totalnfsv3calls, numFormat);
                     String writev3V = _getNFSv2v3Percents(rowv31.getValue(writev31Col),
                        totalnfsv3calls, numFormat);
                     String createv3V = _getNFSv2v3Percents(rowv31.getValue(createv31Col),
                        totalnfsv3calls, numFormat);
                     String mkdirv3V = _getNFSv2v3Percents(rowv31.getValue(mkdirv31Col),
                        totalnfsv3calls, numFormat);
                     String symlinkv3V = _getNFSv2v3Percents(rowv31.getValue(symlinkv31Col),
                        totalnfsv3calls, numFormat);

                     if (nullv3V == null ||
                         getattrv3V == null ||
                         setattrv3V == null ||
                         lookupv3V == null)
                     { /* do nothing */ }
                     else
                     {
                        String totalNfsv3Key = "{0} ({1} {2})";
                        data.put("filerNFSTotalV3Calls", MessageFormat.format(totalNfsv3Key,
                            filerBundle.getString("FILER_NFS_STATISTICS_NFS_V3"),
                            numFormat.format(totalnfsv3callsVal),
                            filerBundle.getString("FILER_NFS_STATISTICS_CALLS")));
                        data.put("filerNFSV3null", nullv3V);
                        data.put("filerNFSV3getattr", getattrv3V);
                        data.put("filerNFSV3setattr", setattrv3V);
                        data.put("filerNFSV3lookup", lookupv3V);
                        data.put("filerNFSV3access", accessv3V);
                        data.put("filerNFSV3readlink", readlinkv3V);
                        data.put("filerNFSV3read", readv3V);
                        data.put("filerNFSV3write", writev3V);
                        data.put("filerNFSV3create", createv3V);
                        data.put("filerNFSV3mkdir", mkdirv3V);
                        data.put("filerNFSV3symlink", symlinkv3V);
                     }
                  }
                  // second result set
                  if (rowv32 != null)
                  {
                     // Part two shares are taken against the combined version 3 total computed
                     // above, not against this row's own subtotal.
                     String mknodv3V = _getNFSv2v3Percents(rowv32.getValue(mknodv32Col),
                        totalnfsv3calls, numFormat);
                     String removev3V = _getNFSv2v3Percents(rowv32.getValue(removev32Col),
                        totalnfsv3calls, numFormat);
                     String rmdirv3V = _getNFSv2v3Percents(rowv32.getValue(rmdirv32Col),
                        totalnfsv3calls, numFormat);
                     String renamev3V = _getNFSv2v3Percents(rowv32.getValue(renamev32Col),
                        totalnfsv3calls, numFormat);
                     String linkv3V = _getNFSv2v3Percents(rowv32.getValue(linkv32Col),
                        totalnfsv3calls, numFormat);
                     String readdirv3V = _getNFSv2v3Percents(rowv32.getValue(readdirv32Col),
                        totalnfsv3calls, numFormat);
                     String readdirplusv3V = _getNFSv2v3Percents(
                        rowv32.getValue(readdirplusv32Col), totalnfsv3calls, numFormat);
                     String fsstatv3V = _getNFSv2v3Percents(rowv32.getValue(fsstatv32Col),
                        totalnfsv3calls, numFormat);
                     String fsinfov3V = _getNFSv2v3Percents(rowv32.getValue(fsinfov32Col),
                        totalnfsv3calls, numFormat);
                     String pathconfv3V = _getNFSv2v3Percents(rowv32.getValue(pathconfv32Col),
                        totalnfsv3calls, numFormat);
                     String commitv3V = _getNFSv2v3Percents(rowv32.getValue(commitv32Col),
                        totalnfsv3calls, numFormat);

                     if (mknodv3V == null ||
                         removev3V == null ||
                         rmdirv3V == null ||
                         renamev3V == null)
                     { /* do nothing */ }
                     else
                     {
                        data.put("filerNFSV3mknod", mknodv3V);
                        data.put("filerNFSV3remove", removev3V);
                        data.put("filerNFSV3rmdir", rmdirv3V);
                        data.put("filerNFSV3rename", renamev3V);
                        data.put("filerNFSV3link", linkv3V);
                        data.put("filerNFSV3readdir", readdirv3V);
                        data.put("filerNFSV3readdirplus", readdirplusv3V);
                        data.put("filerNFSV3fsstat", fsstatv3V);
                        data.put("filerNFSV3fsinfo", fsinfov3V);
                        data.put("filerNFSV3pathconf", pathconfv3V);
                        data.put("filerNFSV3commit", commitv3V);
                     }
                  }
                  // The page timestamp comes from the version 2 result alone.
                  lastLoadTime = rsv2.getComputeDate();
               }
            }
            catch(Exception e)
            {
               m_log.error(e.getMessage(), e);
               ex = e;
               errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                  targetNamePage, ex.toString());
            }
         }
      }

      if (lastLoadTime == null)
         data.put("showtime", "false");
      else
      {
         data.put("showtime", "true");
         data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request,
            lastLoadTime));
      }

      // okNode is set whenever no exception was recorded, whichever statistics keys were filled.
      if (ex == null)
         data.put("node", "okNode");
      else
      {
         data.put("node", "errNode");
         data.put("errMsg", errMsg);
      }
      if (m_log.isDebugEnabled())
      {
         m_log.debug("FilerCurDetailDataObject.getFilerNfsStatInfo: OUT");
      }
      return data;
   }

  /**
   * Formats one NFS operation count with its share of all calls: the locale-formatted count, a tab
   * and the rounded percentage in parentheses, so 250 of 1000 gives 250, tab, (25%). A count of
   * zero or less returns the raw input text followed by (0%) without dividing. Count or total text
   * that is not a number throws NumberFormatException to the caller, where it becomes the page's
   * error message.
   */
  public static String _getNFSv2v3Percents(String sCol,
    String sTotalNFSCalls,
    NumberFormat formatter)
  {

    double v23NfsCol = Double.parseDouble(sCol);
    double totalV23NFSCalls = Double.parseDouble(sTotalNFSCalls);
    double nfsColPercent = -1;
    String nfsPercentStringvalue = "";

    // Zero and negative counts skip formatting, so the text is shown exactly as received; 0.0
    // stays 0.0.
    if (v23NfsCol <= 0)
    {
      nfsPercentStringvalue = sCol.concat("\t(").concat("0%)");
      return nfsPercentStringvalue;
    }

    // Math.round rounds halves up: 1 call out of 8 is 12.5 percent and shows as 13%.
    nfsColPercent = (v23NfsCol / totalV23NFSCalls) * 100;

    nfsPercentStringvalue = (formatter.format(v23NfsCol) + "\t" + "("
      + Math.round(nfsColPercent) + "%)");

    // the final string to be displayed is in the format
    // # of Operations     var\t(ov%)
    // where var is double value
    // and ov % is the percentage value of this value of total value
    // of v2v3 operations which is rounded

    return nfsPercentStringvalue;

  }

  /**
   * Builds the data for the RAID configuration table of a filer, read from
   * the "RaidConfig" metric. The result is cached in the session under the
   * page name and the target name, and a cached result is returned when present.
   * When a volume name is given only the rows of that volume are shown.
   */
  public static DataObject getFilerRaidConfigurationInfo(
    RenderingContext context,
    String namespaceURI,
    String name)
  {

      // The page is either the whole-filer RAID table or the drill-down for one volume, decided by
      // the volumeName property; both variants go through the same cache check, metric request and
      // row loop.
      if (m_log.isDebugEnabled())
          m_log.debug("FilerCurDetailDataObject.getFilerRaidConfigurationInfo: IN");

      // BAJA specific these should be in a util at some point
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request =  bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();

      // parse  inputs
      String targetNamePage          = page.getProperty("target");
      String typeName                = page.getProperty("type");
      // A volumeName property is present when the page is opened from a volume's drill-down link;
      // it selects the header and the row filter below.
      String volumeName              = page.getProperty("volumeName");
      String checkCIFSEnabled        = page.getProperty("checkCIFSEnabled");
      String qtreeEnabled            = page.getProperty("filerShowCapacity");

      // Put the qtree properties back on the page
      page.setProperty("filerShowCapacity", qtreeEnabled);
      page.setProperty("checkCIFSEnabled", checkCIFSEnabled);
      // The bold style comes from FilerUtil and is passed to the view with the data.
      data.put("boldStyle", FilerUtil.getBoldStyle());

      // The view receives filerShowCapacity as text; a missing property becomes false.
      if (page.getProperty("filerShowCapacity") == null)
      {
        data.put("filerShowCapacity", "false");
      }
      else
      {
        data.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("target name: " + targetNamePage);
        m_log.debug("target type: " + typeName);
      }

      ResourceBundle rb = NLSUtil.getBundle(
        FilerResourceBundle.class.getName(), request);
      ResourceBundle filerBundle = NLSUtil.getBundle(
        FilerResourceBundle.class.getName(), request);

      EMDClient rc = null;
      String pageName = null;
      GenDataObjectList filerRCList = new GenDataObjectList(true);
      Exception ex = null;
      String errMsg = "";
      Date lastLoadTime = null;
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      pageName = "target/filer/filerRaidConfiguration";
      data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
      data.put("refreshIcon", request.getContextPath() + "/" +
        "images/refresh.gif");

      // If user clicked on drilldown icon display the
      // volume name (from name value attribute) as headerKey
      if (volumeName != null)
      {
        // Only a drill-down sets the header, using the pattern {0}: {1} filled with the localized
        // volume label and the volume name; with volumeName null, headerKey stays absent.
        pageName = "target/filer/filerDiskQtrees";
        String volumeDrilldownPageHeader = "{0}: {1}";
          volumeDrilldownPageHeader = MessageFormat.format(
            volumeDrilldownPageHeader, filerBundle.getString(
              "FILER_VOLUME_COL"), volumeName);
          data.put("headerKey", volumeDrilldownPageHeader);
      }
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext,
        CacheManager.class.getName());

      // You need the page name to differentiate from volume level and qtree level page
      String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
      HttpSession session = bajaContext.getServletRequest().getSession();
      DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
      // The cached table is reused only while it has a row list; an entry stored after an error
      // has none and is fetched again.
      if(cacheData != null)
      {
          // we have cached data return it, no need to cache again
          GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
          if(list != null)
          {
              cacheData.put("row", list);

              // reset pagination if nessesary
              int maxValue = (list).getMax();
              int blockSize = (list).getBlockSize();

              // worry about start if we are more that one block
              if (maxValue > blockSize)
              {
                cacheData.put("blockSize", "" + blockSize);
                cacheData.put("maxValue", "" + maxValue);
                cacheData.put("value", "" + (list.getStart() + 1));
              }

              return cacheData;

          }

      } else { // not cached yet, the table is built below
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Raid Configuration table not in cache\n");
      }
  }

      // Nine sortable columns; index 2, the volume, is the default ascending sort applied at the
      // end.
      int sortableColSize = 9;

      ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
      columnInfoArray[0] = new ColumnInfo(rb.getString(
              "FILER_RC_DISK_DRIVER_NAME_COL"),
              new NamedStringComparator("filerDiskDriverName"), true);
      columnInfoArray[1] = new ColumnInfo(rb.getString(
              "FILER_RC_DISK_DRIVER_TYPE_COL"),
              new NamedStringComparator("filerDiskDriverType"), true);
      columnInfoArray[2] = new ColumnInfo(rb.getString("FILER_RC_VOLUME_COL"),
              new NamedStringComparator("filerVolume"), true);
      columnInfoArray[3] = new ColumnInfo(rb.getString(
              "FILER_RC_RAID_GROUP_COL"),
              new NamedValueComparator("filerRaidGroup"), true);
      columnInfoArray[4] = new ColumnInfo(rb.getString(
              "FILER_RC_RAID_STATUS_COL"),
              new NamedStringComparator("filerRaidStatus"), false);
      columnInfoArray[5] = new ColumnInfo(rb.getString("FILER_RC_TOTAL_GB_COL"),
              new NamedNumericComparator("filerTotalGB"), false);
      columnInfoArray[6] = new ColumnInfo(rb.getString("FILER_RC_USED_GB_COL"),
              new NamedNumericComparator("filerUsedGB"), false);
      columnInfoArray[7] = new ColumnInfo(rb.getString("FILER_RC_SHELF_COL"),
              new NamedValueComparator("filerShelf"), true);
      columnInfoArray[8] = new ColumnInfo(rb.getString("FILER_RC_BAY_COL"),
              new NamedValueComparator("filerBay"), true);

      filerRCList.setColumnInfo(columnInfoArray);

      try
      {
        rc = FilerUtil.getEMDClient(
            targetNamePage, typeName, bajaContext);

      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = MessageFormat.format(
          filerBundle.getString("FILER_AGENT_NOT_FOUND"),
          targetNamePage);

      }

      if (ex == null)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Begin EMD Access..");
        }

        // accept the value for metric, column, row

        MetricResult rs = null;

        try
        {
          rs = rc.getMetric(new MetricQuery(typeName,
                                            targetNamePage,
                                            "RaidConfig"),
                            false);
        }
        catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          ex = e;
          errMsg = MessageFormat.format(
            filerBundle.getString("ERR_GET_DATA"),
            targetNamePage, ex.toString());
        }

        if (ex == null)
        {

          try
          {

            TypeHeader th = rs.getTypeHdr();
            Vector colH = th.getColTypes();
            int colSize = (colH != null) ? colH.size()
                : 0;

            int diskDriveNamekeyCol = -1;
            int raidVPlexCol = -1;
            int raidVVolumeCol = -1;
            int raidGroupCol = -1;
            int raidStatusCol = -1;
            int totalGBCol = -1;
            int usedGBCol = -1;
            int shelfCol = -1;
            int bayCol = -1;

            String diskDriverColumnV = "";
            String raidVPlexV = "";
            String volumeV = "";
            String raidGroupV = "";
            String raidStatusV = "";
            String totalGBV = "";
            String usedGBV = "";
            String shelfV = "";
            String bayV = "";
            String raidStatusEnumerate = "";
            String diskDriverNamekeyV = "";
            String diskDriverTypekeyV = "";

            // Either RaidVPlex or RaidGroupVolume supplies the plex path, whichever the agent
            // reports; the rest of the method treats them the same.
            for (int i = 0; i < colSize; i++)
            {
              ColType ctype = (ColType) colH.elementAt(i);

              if ("Diskname".equals(ctype.getName()))
              {
                diskDriveNamekeyCol = i;
              }
              else if ("RaidVPlex".equals(ctype.getName()) ||
                       "RaidGroupVolume".equals(ctype.getName()))
              {
                raidVPlexCol = i;
              }
              else if ("RaidGroup".equals(ctype.getName()))
              {
                raidGroupCol = i;
              }
              else if ("RaidStatus".equals(ctype.getName()))
              {
                raidStatusCol = i;
              }
              else if ("TotalGb".equals(ctype.getName()))
              {
                totalGBCol = i;
              }
              else if ("UsedGb".equals(ctype.getName()))
              {
                usedGBCol = i;
              }
              else if ("Shelf".equals(ctype.getName()))
              {
                shelfCol = i;
              }
              else if ("Bay".equals(ctype.getName()))
              {
                bayCol = i;
              }

            }
            // A missing column throws; the catch below logs it and shows ERR_GET_DATA.
            if ((diskDriveNamekeyCol == -1) ||
                ((raidVPlexCol == -1) && (raidVVolumeCol == -1)) ||
                (raidGroupCol == -1) ||
                (raidStatusCol == -1) ||
                (totalGBCol == -1) ||
                (usedGBCol == -1) ||
                (shelfCol == -1) ||
                (bayCol == -1))
            {

              throw new RuntimeException(
                "All required columns not found in metric result.");
            }

            Vector rows = rs.getValueRows();

            // No row list returns the headers, timestamp and okNode immediately, without caching,
            // so the next render asks the agent again.
            if (rows == null)
            {
              lastLoadTime = rs.getComputeDate();

              if (lastLoadTime == null)
              {
                data.put("showtime", "false");
              }
              else
              {
                data.put("showtime", "true");
                data.put("timestamp",
                         NLSUtil.getFormattedDate(
                           servletContext, request, lastLoadTime));
              }

              data.put("column", filerRCList.getColumnData());
              data.put("node", "okNode");
              return data;

            } // end rows == null
            else
            {

              DictionaryData oneRow = null;

              int size = rows.size();

              for (int i = 0; i < size; i++)
              {

                ValueRow row = (ValueRow) rows.elementAt(i);

                if (row != null)
                {

                  diskDriverColumnV = row.getValue(diskDriveNamekeyCol);
                  raidVPlexV = row.getValue(raidVPlexCol);

                  // The volume name runs from the second character up to
                  // the last "/" of the plex value.

                  if (raidVPlexV == null)
                  {
                    // Rows without a plex value are skipped before any other column is read, since
                    // the volume name is taken from it.
                    continue;
                  }
                  // Example: the plex value /vol0/rg0 has its last slash at index 5, giving the
                  // volume vol0.
                  int lastIndexofSlash = raidVPlexV.lastIndexOf("/");

                  if (lastIndexofSlash != -1)
                  {
                    volumeV = raidVPlexV.substring(1, lastIndexofSlash);
                  }

                  raidGroupV = row.getValue(raidGroupCol);
                  raidStatusV = row.getValue(raidStatusCol);
                  totalGBV = row.getValue(totalGBCol);
                  usedGBV = row.getValue(usedGBCol);
                  shelfV = row.getValue(shelfCol);
                  bayV = row.getValue(bayCol);

                  // Don't show a row unless the diskDrive and Volume
                  // and RaidGroup contain something.

                  if ((diskDriverColumnV != null) &&
                      (volumeV != null) &&
                      (raidGroupV != null) &&
                      (raidStatusV != null) &&
                      (totalGBV != null) &&
                      (usedGBV != null))
                  {
                    // Status codes 1 to 6 map to localized texts for active, reconstruction,
                    // parity reconstruction, parity verification, scrubbing and failed.
                    if (raidStatusV.equals("1"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_ACTIVE");
                    }
                    else if (raidStatusV.equals("2"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_RECONSTRUCTION_IN_PROGRESS");
                    }

                    else if (raidStatusV.equals("3"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
                    }
                    else if (raidStatusV.equals("4"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                                   "FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
                    }
                    else if (raidStatusV.equals("5"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_SCRUBBING_IN_PROGRESS");
                    }
                    else if (raidStatusV.equals("6"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_FAILED");
                    }
                    // The disk column is split at the text disk: what precedes it is the type and
                    // what follows it is the name, so adisk5 gives type a and name 5. A value
                    // without disk makes substring throw, which ends as ERR_GET_DATA.
                    diskDriverTypekeyV = diskDriverColumnV.substring(0,
                      diskDriverColumnV.indexOf("disk"));
                    diskDriverNamekeyV = diskDriverColumnV.substring(
                      diskDriverColumnV.indexOf("disk") + 4);

                    oneRow = new DictionaryData();

                    // volumeName is null if we have not clicked on volume's
                    // drill down icon

                    if (volumeName == null)
                    {
                              // Whole-filer view: every complete row is added with volume, shelf
                              // and bay; the shelf and bay keys are left out when their values are
                              // null.
                              oneRow.put("filerDiskDriverName",
                                         diskDriverNamekeyV);
                              oneRow.put("filerDiskDriverType",
                                         diskDriverTypekeyV);
                              oneRow.put("filerVolume", volumeV);
                              oneRow.put("filerRaidGroup", raidGroupV);
                              oneRow.put("filerRaidStatus",
                                         raidStatusEnumerate);
                              oneRow.put("filerTotalGB", totalGBV);
                              oneRow.put("filerUsedGB", usedGBV);
                              if(shelfV != null)
                              {
                                oneRow.put("filerShelf", shelfV);
                              }
                              if(bayV != null)
                              {
                                oneRow.put("filerBay", bayV);
                              }
                              filerRCList.addItem(oneRow);

                    }
                    else
                    {
                      // Show only those rows of the table which
                      // are related to a particular volume for eg XYZ, only
                      // those rows in which the volume is named XYZ.
                      if (volumeName.equals(volumeV))
                      {
                        // Drill-down view: only rows of the selected volume are added, and these
                        // rows carry no volume, shelf or bay values.
                        oneRow.put("filerRaidGroup", raidGroupV);
                        oneRow.put("filerRaidStatus", raidStatusEnumerate);
                        oneRow.put("filerDiskDriverName", diskDriverNamekeyV);
                        oneRow.put("filerDiskDriverType", diskDriverTypekeyV);
                        oneRow.put("filerTotalGB", totalGBV);
                        oneRow.put("filerUsedGB", usedGBV);
                        filerRCList.addItem(oneRow);
                      }

                    } // end if .. volumeName == null

                  }

                } // end row != null

              } // end loop to get all rows

            } // end else ( the rest of the data  )

            lastLoadTime = rs.getComputeDate();

          } catch (Exception e)
          {
            m_log.error(e.getMessage(), e);
            ex = e;
            errMsg = MessageFormat.format(
              rb.getString("ERR_GET_DATA"), targetNamePage,
              ex.toString());

          }
        }
      }
      if (lastLoadTime == null)
      {
        data.put("showtime", "false");

      }
      else
      {
        data.put("showtime", "true");
        data.put("timestamp",
                 NLSUtil.getFormattedDate(servletContext, request,
                                          lastLoadTime));
      }

      if (ex == null)
      {

        int maxValue = (filerRCList).getMax();
        int blockSize = (filerRCList).getBlockSize();

        if (maxValue > blockSize)
        {

          data.put("blockSize", (blockSize + ""));
          data.put("maxValue", (maxValue + ""));
          data.put("value", (filerRCList.getStart() + 1 + ""));
        }

        // Sorted by volume ascending after the paging keys were computed; the column data is read
        // after the sort.
        FilerUtil.sort(page, filerRCList, 2, "ascending");
        data.put("column", filerRCList.getColumnData());
        data.put("node", "okNode");
        data.put("row", filerRCList);

      }
      else
      {

        data.put("node", "errNode");
        data.put("errMsg", errMsg);

      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("FilerCurDetailDataObject.getFilerRapidConfigurationInfo: OUT");
      }

      // cache the table data for future use
    cacheManager.setCachedObject(session, cacheName, data);

      return data;
  }

	public static DataObject getFilerDiskSummaryInfo(RenderingContext context, String namespaceURI, String name)
	{
		// Builds the disk summary page from the DiskSummary metric: nine counts as separate keys,
		// plus a pie chart of eight of them with a matching list of slice colors. No session cache
		// is used, so each render queries the agent.
		if (m_log.isDebugEnabled())
			m_log.debug("FilerCurDetailDataObject.getFilerDiskSummaryInfo: IN");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(javax.servlet.ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");
		if (m_log.isDebugEnabled())
		{
			m_log.debug((new StringBuilder()).append("target name: ").append(targetNamePage).toString());
			m_log.debug((new StringBuilder()).append("target type: ").append(typeName).toString());
		}
		java.util.ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.eml.rsc.target.filer.FilerResourceBundle.class.getName(), request);
		java.util.ResourceBundle filerBundle = NLSUtil.getBundle(oracle.sysman.eml.rsc.target.filer.FilerResourceBundle.class.getName(), request);
		EMDClient rc = null;
		String pageName = null;
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		try
		{
			rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			// An agent lookup failure skips the request and the page shows FILER_AGENT_NOT_FOUND
			// with the target name.
			errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), new Object[] {
				targetNamePage
			});
		}
		pageName = "target/filer/filerDiskSummary";
		data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
		data.put("refreshIcon", (new StringBuilder()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
		if (ex == null)
		{
			if (m_log.isDebugEnabled())
				m_log.debug((new StringBuilder()).append("Begin EMD Access..").toString());
			MetricResult rs = null;
			try
			{
				rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "DiskSummary"), false);
			}
			catch(Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), new Object[] {
					targetNamePage, ex.toString()
				});
			}
			if (ex == null)
			{
				try
				{
					TypeHeader th = rs.getTypeHdr();
					Vector colH = th.getColTypes();
					int colSize = colH != null ? colH.size() : 0;
					int totalDiskskeyCol = -1;
					int activeDisksCol = -1;
					int resconsuructingDisksCol = -1;
					int resconsuructingParityDisksCol = -1;
					int verifyingParityDisksCol = -1;
					int scrubbingDisksCol = -1;
					int failedDisksCol = -1;
					int spareDisksCol = -1;
					int addingSpareCol = -1;
					// Columns are located by name; all nine are required, and a missing one throws
					// into the catch below.
					for(int i = 0; i < colSize; i++)
					{
						ColType ctype = (ColType)colH.elementAt(i);
						if("TotalCount".equals(ctype.getName()))
							totalDiskskeyCol = i;
						else
						if("ActiveDisks".equals(ctype.getName()))
							activeDisksCol = i;
						else
						if("Reconstructing".equals(ctype.getName()))
							resconsuructingDisksCol = i;
						else
						if("ReconstructingParity".equals(ctype.getName()))
							resconsuructingParityDisksCol = i;
						else
						if("VerifyingParity".equals(ctype.getName()))
							verifyingParityDisksCol = i;
						else
						if("Scrubbing".equals(ctype.getName()))
							scrubbingDisksCol = i;
						else
						if("Failed".equals(ctype.getName()))
							failedDisksCol = i;
						else
						if("SpareTotal".equals(ctype.getName()))
							spareDisksCol = i;
						else
						if("AddingSpare".equals(ctype.getName()))
							addingSpareCol = i;
					}

					if(totalDiskskeyCol == -1 || activeDisksCol == -1 || resconsuructingDisksCol == -1 || resconsuructingParityDisksCol == -1 || verifyingParityDisksCol == -1 || scrubbingDisksCol == -1 || failedDisksCol == -1 || spareDisksCol == -1 || addingSpareCol == -1)
						throw new RuntimeException("All required columns not found in metric result.");
					Vector rows = rs.getValueRows();
					// With no rows the method returns at once with the timestamp and okNode but
					// without counts or chart.
					if(rows == null)
					{
						lastLoadTime = rs.getComputeDate();
						if(lastLoadTime == null)
							data.put("showtime", "false");
						else
						{
							data.put("showtime", "true");
							data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
						}
						data.put("node", "okNode");
						return data;
					}
					int size = rows.size();
					// Each complete row overwrites the same keys, so with several rows the last
					// complete one is shown; a row with any null count is skipped.
					for(int i = 0; i < size; i++)
					{
						ValueRow row = (ValueRow)rows.elementAt(i);
						if(row != null)
						{
							String totalDiskskeyV = row.getValue(totalDiskskeyCol);
							String activeDisksV = row.getValue(activeDisksCol);
							String resconsuructingDisksV = row.getValue(resconsuructingDisksCol);
							String resconsuructingParityDisksV = row.getValue(resconsuructingParityDisksCol);
							String verifyingParityDisksV = row.getValue(verifyingParityDisksCol);
							String scrubbingDisksV = row.getValue(scrubbingDisksCol);
							String failedDisksV = row.getValue(failedDisksCol);
							String spareDisksV = row.getValue(spareDisksCol);
							String addingSpareDisksV = row.getValue(addingSpareCol);
							if(totalDiskskeyV != null && activeDisksV != null && resconsuructingDisksV != null && resconsuructingParityDisksV != null && verifyingParityDisksV != null && scrubbingDisksV != null && failedDisksV != null && spareDisksV != null && addingSpareDisksV != null)
							{
								data.put("filerTotalDiskskey", totalDiskskeyV);
								data.put("filerActiveDisks", activeDisksV);
								data.put("fileRresconsuructingDisks", resconsuructingDisksV);
								data.put("filerResconsuructingParityDisks", resconsuructingParityDisksV);
								data.put("filerVerifyingParityDisks", verifyingParityDisksV);
								data.put("filerScrubbingDisks", scrubbingDisksV);
								data.put("filerFailedDisks", failedDisksV);
								data.put("filerSpareDisks", spareDisksV);
								data.put("filerAddingSpareDisks", addingSpareDisksV);
								// Slices are label and count pairs in this order; the total count
								// is kept out of the chart.
								Object pieData[][] = new Object[8][2];
								ArrayList pieSliceColors = new ArrayList();
								pieData[0][0] = filerBundle.getString("FILER_DS_ACTIVE_DISKS_COL");
								pieData[0][1] = activeDisksV;
								pieData[1][0] = filerBundle.getString("FILER_DS_FAILED_DISKS_COL");
								pieData[1][1] = failedDisksV;
								pieData[2][0] = filerBundle.getString("FILER_DS_SPARE_DISKS_COL");
								pieData[2][1] = spareDisksV;
								pieData[3][0] = filerBundle.getString("FILER_DS_RECONSTRUCTING_DISKS_COL");
								pieData[3][1] = resconsuructingDisksV;
								pieData[4][0] = filerBundle.getString("FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL");
								pieData[4][1] = resconsuructingParityDisksV;
								pieData[5][0] = filerBundle.getString("FILER_DS_VERIFYING_PARITY_DISKS_COL");
								pieData[5][1] = verifyingParityDisksV;
								pieData[6][0] = filerBundle.getString("FILER_DS_SCRUBBING_DISKS_COL");
								pieData[6][1] = scrubbingDisksV;
								pieData[7][0] = filerBundle.getString("FILER_FD_ADDING_SPARE_COL");
								pieData[7][1] = addingSpareDisksV;
								// The chart source wraps the array as given; the counts stay the
								// strings read from the agent.
								SimpleChartDataSource dataSource = new SimpleChartDataSource(pieData);
								data.put("chartDataSource", dataSource);
								// one slice colour per pie entry, in the same order as pieData
								pieSliceColors.add(new Color(0, 204, 0));
								pieSliceColors.add(new Color(255, 51, 0));
								pieSliceColors.add(new Color(0, 102, 153));
								pieSliceColors.add(new Color(255, 255, 0));
								pieSliceColors.add(new Color(153, 255, 255));
								pieSliceColors.add(new Color(244, 164, 96));
								pieSliceColors.add(new Color(255, 228, 196));
								pieSliceColors.add(new Color(255, 0, 255));
								data.put("pieSliceColors", pieSliceColors);
							}
						}
					}
					lastLoadTime = rs.getComputeDate();
				}
				catch(Exception e)
				{
					m_log.error(e.getMessage(), e);
					ex = e;
					errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {
						targetNamePage, ex.toString()
					});
				}
			}
		}
		if(lastLoadTime == null)
			data.put("showtime", "false");
		else
		{
			data.put("showtime", "true");
			data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
		}
		if(ex == null)
			data.put("node", "okNode");
		else
		{
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
		}
		if (m_log.isDebugEnabled())
			m_log.debug("FilerCurDetailDataObject.getFilerDiskSummaryInfo: OUT");
		return data;
	}

  /**********************************************************************************
   *
   * getFilerQtreeInfo
   *
   *  Builds the FILER Qtree Details Page
   *
   * @param context
   * @param namespaceURI
   * @param name
   * @return para - oracle.cabo.ui.data.DataObject
   **********************************************************************************/
  public static DataObject getFilerQtreeInfo(
    RenderingContext context,
    String namespaceURI,
    String name)
  {
    // Reuses the cached qtree table while it has a row list. Otherwise it reads the
    // QtreePercentUsed thresholds from the repository and fetches the Qtrees metric. It filters by
    // volumeName when one is set and colors each row by the thresholds. The list is sorted by
    // percent used descending and the result is cached, error or not.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: IN");
    }

    //Get context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    // The page's navigation context is copied into every volume drill-down link built below.
    Map map = ContextUtil.getContext(page);
    DictionaryData para = new DictionaryData();

    ResourceBundle rb;

    //Get properties
    String targetNamePage = page.getProperty("target");
    String typeName = page.getProperty("type");
    String volumeName = page.getProperty("volumeName");
    String qtreeEnabled = page.getProperty("filerShowCapacity");
    page.setProperty("filerShowCapacity", qtreeEnabled);

    String pageType = page.getProperty("pageType");
    page.setProperty("pageType", pageType);

    //Load nls resource bundle
    rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

		if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    //Instantiate variables
    EMDClient rc = null;
    String pageName = null;
    GenDataObjectList filerQtreeList = new GenDataObjectList(true);
    Exception ex = null;  // no exception yet
    String errMsg = "";   // no message yet
    Date lastLoadTime = null;
    String emd = null;

    Map qtreeIdMap = new HashMap();
    // One map is reused for every row's metric detail link; each row overwrites the same keys
    // before its link is built.
    ArrayMap filerPropMap = new ArrayMap(3 + map.size());
    ArrayMap eventParams = new ArrayMap();

    pageName = "target/filer/filerQtrees";
    para.put("header", FilerUtil.getHeaderString(request, targetNamePage,
                                 filerBundle.getString("FILER_QTREES")));
    para.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
    para.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));

    // Table cache
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
    HttpSession session = bajaContext.getServletRequest().getSession();
    DictionaryData cachedPara = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    // The cached table is reused only while it holds a row list; an entry stored after an error is
    // ignored and rebuilt.
    if ((cachedPara != null))
    {
      // Reuse the cached table and restore its pagination values.
      GenDataObjectList tmpList = (GenDataObjectList)cachedPara.selectValue(null, "row");
      if (tmpList != null)
      {
        cachedPara.put("row", tmpList);
        int max = tmpList.getMax();
        int blockSize = tmpList.getBlockSize();
        if (max > blockSize)
        {
          cachedPara.put("blockSize", "" + blockSize);
          cachedPara.put("maxValue", "" + max);
          cachedPara.put("value", "" + (tmpList.getStart() + 1));
        }
        return cachedPara;
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Qtrees table not in cache\n");
      }
    }

    // Set the column names and metadata
    int sortableColSize = 6;
    // Six columns; the final sort uses index 5, percent used, descending.
    ColumnInfo[] cols = new ColumnInfo[sortableColSize];
    cols[0] = new ColumnInfo(rb.getString("FILER_QTREE_NAME_COL"),
                             new NamedStringComparator("qtreeName"), true);
    cols[1] = new ColumnInfo(rb.getString("FILER_QTREE_STATUS_COL"),
                             new SeverityCodeComparator("alertNumStatus"), false);
    cols[2] = new ColumnInfo(rb.getString("FILER_QTREE_VOLUME_COL"),
                             new NamedStringComparator("qtreeVolume"), true);
    cols[3] = new ColumnInfo(rb.getString("FILER_QTREE_TOTAL_COL"),
                             new NamedValueComparator("qtreeTotal"), false);
    cols[4] = new ColumnInfo(rb.getString("FILER_QTREE_USED_COL"),
                             new NamedValueComparator("qtreeUsed"), false);
    cols[5] = new ColumnInfo(rb.getString("FILER_QTREE_PCT_USED_COL"),
                             new NamedValueComparator("qtreePctUsed"), false);

    filerQtreeList.setColumnInfo(cols);

    // connect to emd
    try
    {
      rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
    }
    catch (Exception exp)
    {
      m_log.error(exp.getMessage(), exp);
      ex = exp;
      errMsg = MessageFormat.format
        (filerBundle.getString("FILER_AGENT_NOT_FOUND"),
         new Object[] {targetNamePage}
        );
    }

    boolean hasThreshold = false;
    double warning = 0;
    double critical = 0;

    PreparedStatement stmt = null;
    ResultSet rs = null;

    ConnectionService connService = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Connection emRepConn = null;
    try
    {
      // The thresholds come from the repository's metric, target and threshold tables joined for
      // this target and metric column; only the first matching row is read.
      emRepConn = connService.getConnection(bajaContext.getServletRequest());

      // get the threshold info
      stmt = emRepConn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where  tgt.target_name= ? and tgt.target_type=? and  tgt.target_type = met.target_type and  met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  tgt.target_guid = thr.target_guid ");
      stmt.setString(1, targetNamePage);
      stmt.setString(2, typeName);
      stmt.setString(3, "Qtrees");
      stmt.setString(4, "QtreePercentUsed"); // Get the Percent Used column threshold for all qtrees.

      //execute sql
      rs = stmt.executeQuery();
      ResultSetMetaData rsm = rs.getMetaData();
      int colcnt = rsm.getColumnCount();

      if (m_log.isDebugEnabled())
      {
       m_log.debug("Column count - Qtrees-Percent_Used: " + colcnt);
      }


      // findColumn locates the two threshold columns by name in the query result.
      int wIndx = rs.findColumn("warning_threshold");
      int cIndx = rs.findColumn("critical_threshold");

      if (rs.next())
      {
        try
        {
          // Per JDBC, getDouble returns 0 for SQL NULL, so an empty threshold counts as not set; a
          // failed read becomes -1, which also counts as not set.
          warning = rs.getDouble(wIndx);
        }
        catch (Exception exp)
        {
          warning = -1; // this is an error case...set it to negative
        }
        try
        {
          critical = rs.getDouble(cIndx);
        }
        catch (Exception exp)
        {
          critical = -1; // this is an error case...set it to negative
        }

        // One positive threshold is enough to enable coloring; each comparison below still
        // requires its own threshold to be positive.
        if ((warning > 0) || (critical > 0))
        {
          hasThreshold = true;
        }
      }
    }
    catch (Exception e)
    {
      // A repository failure is only logged: the table is still built, and every row gets the
      // unknown icon with code 15.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      //Note : JDBCUtil handles null values for all objects in method
      JDBCUtil.close(stmt,rs);
    }


    //access metrics using emdclient
    if (ex == null)
    {
      if (m_log.isDebugEnabled())
      {
       m_log.debug("Begin EMD Access..");
      }

      MetricResult result = null;
      try
      {
        result = rc.getMetric(new MetricQuery(typeName,
                                          targetNamePage,
                                          "Qtrees"),
                                          false);
      }
      catch(Exception exp)
      {
        m_log.error(exp.getMessage(), exp);
        ex = exp;
        errMsg = MessageFormat.format
            (filerBundle.getString("ERR_GET_DATA"),
            new Object[] {targetNamePage, ex.toString()}
            );
      }

      //get values
      if (ex == null)
      {
        try
        {
         TypeHeader typeHeader = result.getTypeHdr();
         Vector cTAryV = typeHeader.getColTypes();
         int cTLen = (cTAryV != null) ? cTAryV.size() : 0;
         int keyCol = -1;
         int qNameCol = -1;
         int qTotalCol = -1;
         int qUsedCol = -1;
         int qPercentCol = -1;

         String keyV = "";
         String qNameV = "";
         String qVolumeV = "";
         String qTotalV = "";
         String qUsedV = "";
         String qPercentV = "";

         //Get Columns Needed
         for (int i = 0; i < cTLen; i++)
         {
               ColType cType = (ColType) (cTAryV.elementAt(i));
               // Each name is tested with its own if rather than an else-if chain; a column name
               // matches at most one test, so the positions found are the same.
               if("PathName".equals(cType.getName()))
                   keyCol = i; // key column, used for drill down (index number)

               if("QtreeName".equals(cType.getName()))
                   qNameCol = i;

               if("QtreeTotalGb".equals(cType.getName()))
                   qTotalCol = i;

               if("QtreeUsedGb".equals(cType.getName()))
                   qUsedCol = i;

               if("QtreePercentUsed".equals(cType.getName()))
                   qPercentCol = i;
         }

         if (keyCol==-1 || qNameCol==-1 || qTotalCol==-1 || qUsedCol==-1 || qPercentCol==-1)
         {
          if (m_log.isDebugEnabled())
          {
           m_log.debug("All required columns not found in metric result.");
          }
          throw new RuntimeException("All required columns not found in metric result.");
         }

         Vector rows = result.getValueRows();

         // No rows: headers, timestamp and okNode are returned at once, without caching, so the
         // next render asks the agent again.
         if( rows==null )
         {
          lastLoadTime = result.getComputeDate();
          if (lastLoadTime == null)
          {
           para.put("showtime", "false");
          }
          else
          {
           para.put("showtime", "true");
           para.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
          }

          para.put("column", filerQtreeList.getColumnData());

          para.put("node","okNode");

          return para;
         }

        //traverse through data and build list
        DictionaryData row = null;
        int nrow = rows.size();
        for(int i = 0; i<nrow; i++)
        {
         ValueRow vRow = (ValueRow)rows.elementAt(i);
         if(vRow!=null)
         {
           keyV = vRow.getValue(keyCol);
           qNameV = vRow.getValue(qNameCol);

           //Volume name is taken from the key path
           int lastIndexofSlash = (keyV == null) ? -1 : keyV.lastIndexOf("/");
           // Example: the path /vol/vol1/q1 has its last slash at index 9, so characters 5 to 8
           // give the volume vol1.
           if (lastIndexofSlash != -1)
           {
            qVolumeV = keyV.substring(5,lastIndexofSlash);
           }

           qTotalV = vRow.getValue(qTotalCol);
           qUsedV = vRow.getValue(qUsedCol);
           qPercentV = vRow.getValue(qPercentCol);


           // Rows missing any of the six values are skipped.
           if (keyV == null || qNameV == null || qVolumeV == null || qTotalV == null || qUsedV == null || qPercentV == null)
           {
            continue; // this row has a null value, go to next level
           }

           // The unrounded percentage is kept for the threshold test; the rounded text is only for
           // display.
           double qPercentUsed = Double.parseDouble(qPercentV);
           String severityImage = null;
           int severityCode = -1;


           try
           {
             // Sizes and the percentage are rounded to whole numbers for display, so 12.6 becomes
             // 13. Text that does not parse throws a RuntimeException that the outer catch turns
             // into an ERR_GET_DATA error for the whole table.
             qTotalV = Math.round(Double.parseDouble(qTotalV))+"";
             qUsedV = Math.round(Double.parseDouble(qUsedV))+"";
             qPercentV = Math.round(Double.parseDouble(qPercentV))+"";
           }
           catch (NumberFormatException e)
           {
           if (m_log.isDebugEnabled())
           {
            m_log.debug("Conversion from String to double: Set to negative");
           }
           throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
           }

            // use the threshold and qpercentUsed to determine severity code
            row = new DictionaryData();

            // Critical is tested before warning and both tests are strict. With warning 80 and
            // critical 90, 95 gives 25, 85 gives 20 and exactly 90 gives 20; a zero or unreadable
            // threshold never matches.
            if (hasThreshold)
            {
              if ((qPercentUsed > critical) && (critical > 0))
              {
                // critical
                severityImage = MetricUtil.getSeverityIconDest(request, 25);
                severityCode = 25;
              }
              else if ((qPercentUsed > warning) && (warning > 0))
              {
                // warn
                severityImage = MetricUtil.getSeverityIconDest(request, 20);
                severityCode = 20;
              }
              else
              {
                // ok
                severityImage = MetricUtil.getSeverityIconDest(request, 15);
                severityCode = 15;
              }
            }
            else
            {
              // not sure, some problem in getting the threshold...set it to OK
              severityImage =  BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
              severityCode = 15;
            }

            //Filter if qtree specific to volume
            if (volumeName == null || qVolumeV.equals(volumeName))
            {
              row.put("qtreeName", qNameV);
              row.put("alertNumStatus", new Integer(severityCode));
              row.put("qtreeVolume", qVolumeV);
              row.put("qtreeTotal", qTotalV);
              row.put("qtreeUsed", qUsedV);
              row.put("qtreeStatus", severityImage);
              row.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

              //Below section is added to provide link to disk
              //Destination to disk within virtual disk qtrees
              ArrayMap propMap = new ArrayMap(3 + map.size());
              eventParams.put("event", "doLoad");

              //set the context param
              ContextUtil.setContext(propMap, map);
              propMap.put("type", typeName);
              propMap.put("target", targetNamePage);
              propMap.put("volumeName", qVolumeV);
              propMap.put("checkCIFSEnabled",page.getProperty("checkCIFSEnabled"));
              propMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

              // The qtree's volume opens the volume drill-down page with doLoad, passing the
              // target, the volume and the CIFS and capacity flags.
              pageName = BajaUtil.getServletContextPath(bajaContext,
                               "target/filer/filerDiskQtrees");
              String destPage = PageUtil.getDestination(pageName, propMap, eventParams);
              row.put("volDestKey", destPage);

              //Destination to metricdetail page for QTREE_PCT_USED
              filerPropMap.put("pageType", "byDay");
              // The percent-used cell links to the metric detail page, by-day view, for the Qtrees
              // metric and this qtree's full path as the key value.
              filerPropMap.put("type", typeName);
              filerPropMap.put("target", targetNamePage);
              filerPropMap.put("metric", "Qtrees");
              filerPropMap.put("keyValue", keyV);

              String destPageMetricDetail = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");
              filerPropMap.put("metricColumn", "QtreePercentUsed");

              row.put("qtreePctUsedDest", PageUtil.getDestination(destPageMetricDetail,filerPropMap,eventParams));
              //End of link to virtual disk

              row.put("qtreePctUsed", qPercentV);

              // Cigar adds the usage bar values to the row from the rounded used and total sizes.
              Cigar.getCigarData(bajaContext, row, qUsedV, qTotalV);

              filerQtreeList.addItem(row);
            }
         }
        }//End for(i=0; i<nrow; i++)...

      lastLoadTime = result.getComputeDate();

      }
      catch(Exception exp)
      {
        m_log.error(exp.getMessage(),exp);
        ex = exp;
        errMsg = MessageFormat.format
            (rb.getString("ERR_GET_DATA"),
            new Object[] {targetNamePage, ex.toString()}
            );
      }
     }//End if (ex==null)...
    }// If ex == null first time:

    if (lastLoadTime == null)
    {
      para.put("showtime", "false");
    }
    else
    {
     para.put("showtime", "true");
     para.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
    }

    if (ex == null)
    {
      para.put("node", "okNode");

     // Pagination, sorted descending by default
     int max = filerQtreeList.getMax();
     int blockSize = filerQtreeList.getBlockSize();

     if (max > blockSize)
     {
      para.put("blockSize", "" + blockSize);
      para.put("maxValue", "" + max);
      para.put("value", "" + (filerQtreeList.getStart() + 1));
     }
     // The default order is column 5, percent used, descending; the paging keys were computed
     // before the sort.
     FilerUtil.sort
        (page,
        filerQtreeList,
        5,
        "descending"
        );
       para.put("column", filerQtreeList.getColumnData());
       para.put("row", filerQtreeList);
     }
     else
     {
       para.put("node", "errNode");
       para.put("errMsg", errMsg);
     }

     if (m_log.isDebugEnabled())
     {
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: OUT");
     }

     // Add table to cache
     cacheManager.setCachedObject(session, cacheName, para);
     return para;
  }//End getFilerQtreeInfo

  public static DataObject getFilerPageTitles(RenderingContext context,
                                              String namespaceURI,
                                              String name)
  {
    // Fills every filer page title key for the view. The first five combine the target name with a
    // localized page name through FilerUtil. The rest format TITLE_WITH_USER with the logged-in
    // user's name and a localized page name; the two add-target keys use the same page name.
    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // get the ServletContext and HttpServletRequest objects from BajaContext
    ServletContext servletContext =
      (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    // Only the target name enters the titles; the type is read for the debug log.
    String targetName = (String) page.getProperty("target");
    String typeName = (String) page.getProperty("type");
    ResourceBundle filerBundle =
      NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetName);
      m_log.debug("target type: " + typeName);
    }

    // set the page title
    data.put("FILER_OVERVIEW_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_OVERVIEW")));

    data.put("FILER_PERFORMANCE_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_PERFORMANCE")));

    data.put("FILER_VOLUMES_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_VOLUMES")));

    data.put("FILER_VOLUME_DETAILS_PAGE_TITLE", FilerUtil.getTitleBarString(
      request, targetName, filerBundle.getString("FILER_DISK_QTREE_DETAILS_TITLE")));

    data.put("FILER_QTREES_PAGE_TITLE",
      FilerUtil.getTitleBarString(request, targetName,
        filerBundle.getString("FILER_QTREES")));
    data.put("FILER_SPARE_DISKS_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_SPARE_DISKS")
    }));
    data.put("FILER_DISK_SUMMARY_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_DISK_SUMMARY")
    }));
    data.put("FILER_RAID_CONFIGURATION_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_RAID_CONFIGURATION")
    }));

    data.put("FILER_NFS_STATISTICS_PAGE_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_NFS_STATISTICS")
    }));
    data.put("FILER_NETWORK_DETAILS_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_NETWORK_DETAILS")
    }));

    data.put("FILER_ADD_NETAPP_FILER_TARGET_PROPS_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_ADD_NETAPP_FILER_TARGET")
    }));
    data.put("FILER_ADD_NETAPP_FILER_TARGET_SUMMARY_TITLE", 
      MessageFormat.format(filerBundle.getString("TITLE_WITH_USER"), new Object[]
    {
      LoginUtil.getUserName(request),
      filerBundle.getString("FILER_ADD_NETAPP_FILER_TARGET")
    }));

    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: OUT");

    return (DataObject) data;
  }

  /**
   * Builds the aggregate part of the volume drill-down page from the VolumesWithAggregate metric,
   * driven by the page's volumeType. For Flexible Volume it returns, under
   * filer_aggregate_details, the row of the aggregate holding the selected volume. For Aggregate
   * it returns as row the volumes grouped under the aggregate named volumeName, sorted by percent
   * used descending. Repository and row failures are logged and rethrown to getFilerDiskQtrees,
   * which shows them as the page error.
   */
  private static DictionaryData _populateVolumeWithAggregateData
    (RenderingContext context,
     BajaContext bajaContext,
     HttpServletRequest request,
     ResourceBundle filerBundle,
     String targetName,
     String targetType, Page page,
     MetricResult volumeWithAggRes) throws Exception
  {
    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject." +
                  "__populateVolumeWithAggregateData: IN");

    Exception ex = null;
    String errMsg = "";
    String pageName = null;

    //  Get context information and page properties.
    java.util.Map map = ContextUtil.getContext(page);
    java.util.HashMap flexTables = new java.util.HashMap();
    java.util.ArrayList flexRow = new java.util.ArrayList();
    ArrayMap eventParams = new ArrayMap();
    // Both properties come from the drill-down link; getFilerDiskQtrees, the caller, writes
    // Traditional Volume as the type before calling when none was given.
    String volumeName = (String) page.getProperty("volumeName");
    String volumeType = (String) page.getProperty("volumeType");

    // Maps an aggregate name to that aggregate's own table row; used for the Flexible Volume case.
    java.util.HashMap aggregateMap = new java.util.HashMap();

    // Set during the row scan to the aggregate name of the row matching the selected volume.
    String aggnameOfVolume = null;
    boolean hasThreshold = false;
    double warning = 0;
    double critical = 0;
    double warningFiles = 0;
    double criticalFiles = 0;

    // The first list only supplies the column data of the result; the rows returned come from the
    // per-aggregate lists built later.
    GenDataObjectList volumeWithAggResList = new GenDataObjectList(true, 10);
    GenDataObjectList volumeInAggResList = new GenDataObjectList(true, 10);

    DictionaryData data = new DictionaryData();
    DictionaryData oneRowAggregate = new DictionaryData();

    // Six columns; index 5, percent used, is the default sort.
    int sortableColSize = 6;  //Attention: Need change value if delete or add new column

    ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];

    columnInfoArray[0] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_COL"), new
        NamedStringComparator("volKey"), true);
    columnInfoArray[1] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_STATUS_COL"), new
        SeverityCodeComparator("alertNumStatus"), false);

    columnInfoArray[2] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_TOTAL_SIZE_COL"), new
        NamedValueComparator("volSize"), false);
    columnInfoArray[3] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_AVAILABLE_SIZE_COL"), new
        NamedValueComparator("volAvailable"), false);
    columnInfoArray[4] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_USED_SIZE_COL"), new
        NamedValueComparator("volUsed"), false);

    columnInfoArray[5] =
      new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENTAGE_USED_COL"),
                     new NamedValueComparator("volUsedPercent"), true);

    volumeWithAggResList.setColumnInfo(columnInfoArray);

    PreparedStatement stmt = null;
    ResultSet result = null;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());

    try
    {
      // Get connection for request
      Connection conn = connSrv.getConnection(bajaContext.
                                                  getServletRequest());

      // Same threshold query as for the volumes table, bound to the Volumes metric's
      // VolumePercentUsed column.
      stmt = conn.prepareStatement(
        "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where  tgt.target_name= ? and tgt.target_type=? and  tgt.target_type = met.target_type and  met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  tgt.target_guid = thr.target_guid ");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, "Volumes");
      stmt.setString(4, "VolumePercentUsed");
      result = stmt.executeQuery();

      ResultSetMetaData metadata = result.getMetaData();
      int colcnt = metadata.getColumnCount();
      if (m_log.isDebugEnabled())
        m_log.debug("Column count - Volumes+Percent_Used: " + colcnt);

      int wIndx = result.findColumn("warning_threshold");
      int cIndx = result.findColumn("critical_threshold");
      if (result.next())
      {
        try
        {
          // getDouble gives 0 for SQL NULL and an unreadable value becomes -1; neither enables
          // coloring.
          warning = result.getDouble(wIndx);
        }
        catch (Exception e)
        {
          warning = -1;
        }
        try
        {
          critical = result.getDouble(cIndx);
        }
        catch (Exception e)
        {
          critical = -1;
        }
        if (warning > 0 || critical > 0)
          hasThreshold = true;
      }
      JDBCUtil.close(result);
    }
    catch (Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
      // Repository failures are rethrown, so this table is never built without its thresholds
      // having been read, unlike the snapshot helper, which carries on.
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }

    //Start building the data when statement ran ok.
    if (ex == null)
    {

      try
      {

        TypeHeader th = volumeWithAggRes.getTypeHdr();
        java.util.Vector colH = th.getColTypes();
        int colSize = colH != null ? colH.size() : 0;
        int keyCol = -1, sizeCol = -1, usedCol = -1, availCol = -1,
          pctCol = -1, volTypeCol = -1, aggNameCol = -1;

        // Columns are found by name; all seven, including volume type and aggregate name, are
        // required.
        for (int i = 0; i < colSize; i++)
        {
          ColType ctype = (ColType) colH.elementAt(i);
          if ("Volume".equals(ctype.getName()))
          {
            keyCol = i;
          }
          else if ("VolumeTotalGb".equals(ctype.getName()))
          {
            sizeCol = i;
          }
          else if ("VolumeUsedGb".equals(ctype.getName()))
          {
            usedCol = i;
          }
          else if ("VolumeAvailGb".equals(ctype.getName()))
          {
            availCol = i;
          }
          else if ("VolumePercentUsed".equals(ctype.
                                                getName()))
          {
            pctCol = i;
          }
          else if ("VolumeTypeString".equals(ctype.getName()))
          {
            volTypeCol = i;
          }
          else if ("AggName".equals(ctype.getName()))
          {
            aggNameCol = i;
          }
        }

        // check that all required columns are found
        if (keyCol == -1 || sizeCol == -1 || usedCol == -1 || availCol == -1 || pctCol == -1 || volTypeCol == -1 || aggNameCol == -1)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("All required columns not found in metric result.");
          throw new RuntimeException(
            "All required columns not found in metric result.");
        }

        //  Populate the volume-with-aggregate data object.

        java.util.Vector rows = volumeWithAggRes.getValueRows();
        // No rows: only the column headers are returned, with no details and no rows.
        if (rows == null)
        {
          data.put("column", volumeWithAggResList.getColumnData());
          return data;
        }

        DictionaryData oneRow = null;

        int size = rows.size();

        // start returning values
        for (int i = 0; i < size; i++)
        {
          ValueRow row = (ValueRow) rows.elementAt(i);
          if (row != null)
          {

            String keyV = (String) row.getValue(keyCol);
            String sizeV = (String) row.getValue(sizeCol);
            String sizeUsedV = (String) row.getValue(usedCol);
            String sizeAvailV = (String) row.getValue(availCol);
            String pctV = (String) row.getValue(pctCol);
            String volType = (String) row.getValue(volTypeCol);
            String aggName = (String) row.getValue(aggNameCol);
            //  If key, total size, used size or percentage-used is null or
            //  empty string, do not display this volume.

            if (keyV != null && sizeV != null && pctV != null &&
                sizeUsedV != null &&
                !keyV.trim().equals("") &&
                !sizeV.trim().equals("") &&
                !pctV.trim().equals("") &&
                !sizeUsedV.trim().equals("")
               )
            {

              // -1 marks a value that failed to parse; the available size is parsed too but is not
              // part of the marker check.
              double sizeVal = -1;
              double usedPctVal = -1;
              double usedVal = -1;
              double availVal = -1;

              String usedPctV = "";
              String usedV = "";
              String availV = "";

              // Have to convert strings and back in order to round the displayed values
              try
              {
                sizeVal = Double.parseDouble(sizeV);
                usedVal = Double.parseDouble(sizeUsedV);
                availVal = Double.parseDouble(sizeAvailV);
                usedPctVal = Double.parseDouble(pctV);

                usedV = Math.round(usedVal) + "";
                sizeV = Math.round(sizeVal) + "";
                availV = Math.round(availVal) + "";
                usedPctV = Math.round(usedPctVal) + "";
              }
              catch (NumberFormatException e)
              {

                if (m_log.isDebugEnabled())
                  m_log.debug(
                    "Conversion from String to double: Set to negative");
                sizeVal = -1;
                usedPctVal = -1;
                usedVal = -1;
              }

              String KeyValue = null;
              // A row with unparsable numbers keeps the -1 markers, gets no new oneRow and is left
              // out of the grouping by aggregate below.
              if (sizeVal != (double) (-1) && usedPctVal != (double) (-1) &&
                  usedVal != (double) (-1)
                 )
              {

                oneRow = new DictionaryData();
                // Parsed again from the raw text, so the threshold test uses the unrounded
                // percentage.
                double pctUsed = Double.parseDouble(pctV);
                String severityImage = null;
                int severityCode = -1;

                // Critical before warning, both strict: with warning 80 and critical 90, a value
                // of 85 gives code 20. Without thresholds the unknown icon is shown with code 15.
                if (hasThreshold)
                {
                  if (pctUsed > critical && critical > 0)
                  {
                    severityImage =
                      MetricUtil.getSeverityIconDest(request, 25);
                    severityCode = 25;
                  }
                  else if (pctUsed > warning && warning > 0)
                  {
                    severityImage =
                      MetricUtil.getSeverityIconDest(request, 20);
                    severityCode = 20;
                  }
                  else
                  {
                    severityImage =
                      MetricUtil.getSeverityIconDest(request, 15);
                    severityCode = 15;
                  }
                }
                else
                {
                  severityImage =
                    BajaUtil.getContextPath(bajaContext,
                                            "images/unknown.gif");
                  severityCode = 15;
                }

                oneRow.put("volSeverity", severityImage);
                oneRow.put( "statusContextHelp", MetricUtil.getSeverityLabel( request,
                                                                              severityCode ));

                // Non-aggregate keys lose their first five characters and their last one, so
                // /vol/fv1/ becomes fv1; aggregate names are used unchanged.
                if (!volType.equals("Aggregate"))
                  KeyValue = keyV.substring(5, keyV.length() - 1);
                else
                  KeyValue = keyV;

                oneRow.put("volKey", KeyValue);
                eventParams.put("event", "doLoad");

                // A fresh map per row, so each drill-down link carries its own volume name and
                // type; the navigation context is copied in first.
                ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
                ContextUtil.setContext(summaryPropMap, map);
                summaryPropMap.put("type", targetType);
                summaryPropMap.put("target", targetName);
                summaryPropMap.put("volumeName", KeyValue);
                summaryPropMap.put("checkCIFSEnabled",
                                   page.getProperty("checkCIFSEnabled"));
                summaryPropMap.put("filerShowCapacity",
                                   (String) page.getProperty("filerShowCapacity"));
                summaryPropMap.put("volumeType", volType);

                pageName =
                    BajaUtil.getServletContextPath(bajaContext,
                                                 "target/filer/filerDiskQtrees");
                String summaryDest = PageUtil.getDestination(pageName,
                  summaryPropMap, eventParams);

                oneRow.put("volDestKey", summaryDest);
                oneRow.put("alertNumStatus",
                           new Integer(severityCode));
                oneRow.put("volSize", sizeV);
                oneRow.put("volUsed", usedV);
                oneRow.put("volAvailable", availV);

                // The metric detail link uses the untrimmed key, the key value the metric itself
                // reports.
                oneRow.put("filerAvailPctDest",
                           FilerUtil.getMetricDetailUrl(context,
                                                        "Volumes",
                                                        "VolumePercentUsed",
                                                        "byDay",
                                                        keyV,
                                                        true,
                                                        false));

                oneRow.put("volUsedPercent", pctV);

                Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);
              }
              // This matches against the trimmed name shown on the row, or the untrimmed key.
              if (volumeName.equals(KeyValue) || volumeName.equals(keyV))
                aggnameOfVolume = aggName;

              // The match on the selected volume runs before this skip, so a row whose numbers did
              // not parse can still supply the aggregate name, although it is never added to any
              // group.
              if (KeyValue == null) // the numbers did not parse
                continue;
              //              group oneRow values by aggregate
              if (volType != null && volType.equals("Aggregate") &&
                  volumeType.equals("Flexible Volume"))
                aggregateMap.put(aggName, oneRow);
              else if (volumeType.equals("Aggregate") && aggName != null)
              {

                // On an Aggregate page every row with an aggregate name is grouped by it: volumes
                // fv1 and fv2 in aggr1 give aggr1 mapped to a list holding the fv1 row and the fv2
                // row.
                if (flexTables.containsKey(aggName))
                {
                  flexRow = (java.util.ArrayList) flexTables.get(aggName);
                }
                else
                {
                  flexRow = new java.util.ArrayList();
                }
                flexRow.add(oneRow);
                flexTables.put(aggName, flexRow);
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
                                      new Object[]
                                      {
                                      targetName, ex.toString()
        }

        );
        throw (e);
      }
    }

    //    Aggregate details for a flexible volume
    if (volumeType.equals("Flexible Volume"))
      data.put("filer_aggregate_details",
               (DictionaryData) aggregateMap.get(aggnameOfVolume));

    // On an Aggregate page the group whose name equals the selected aggregate becomes the table;
    // all other groups are dropped.
    String aggregateName = null;

    if (volumeType.equals("Aggregate"))
    {

      volumeInAggResList = null;
      Iterator itr = flexTables.keySet().iterator();
      DictionaryData oneRow = new DictionaryData();

      // The key iterator and the loop counter advance together over the groups until the match. A
      // fresh list is made on each pass, so when no group matches, the list from the last pass is
      // empty and the table shows no rows.
      for (int i = 0; i < flexTables.size(); i++)
      {
        volumeInAggResList = new GenDataObjectList();
        volumeInAggResList.setColumnInfo(columnInfoArray);

        aggregateName = (String) itr.next();

        if (aggregateName.equals(volumeName))
        {

          flexRow = (java.util.ArrayList) flexTables.get(aggregateName);
          for (int j = 0; j < flexRow.size(); j++)
          {
            volumeInAggResList.addItem((DictionaryData) flexRow.get(j));
          }
          break;
        }
      }

      int maxValue = volumeInAggResList.getMax();
      int blockSize = volumeInAggResList.getBlockSize();
      if (maxValue > blockSize)
      {
        data.put("blockSize", "" + blockSize);
        data.put("maxValue", "" + maxValue);
        data.put("value", "" + (volumeInAggResList.getStart() + 1));

      }

// Sort data based on default sort column name
      FilerUtil.sort(page, volumeInAggResList, 5, "descending");

      // Column data comes from the first list; both lists use the same ColumnInfo array, so the
      // headers are identical.
      data.put("column", volumeWithAggResList.getColumnData());
      data.put("row", volumeInAggResList);

    }
    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject." +
                  "_populateVolumeWithAggregateData: OUT");

    return data;

  }

  /**
   * Returns a DictionaryData holding "column" and, when rows were processed, "row" plus paging
   * keys. Database failures, column lookup failures and row failures are logged and rethrown.
   */
  private static DictionaryData _populateVolumeData(RenderingContext context, BajaContext bajaContext, HttpServletRequest request, ResourceBundle filerBundle, String targetName, String strTargetType, Page page, MetricResult volumeRes) throws Exception
  {
    // Reads the percent-used and percent-files thresholds, then turns each complete Volumes row
    // into a table row with a severity icon, rounded sizes, file counts, drill-down and metric
    // detail links and a usage bar. The list is sorted by percent used descending.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeData: IN");
    }
    Exception ex = null;
    String errMsg = "";
    String pageName = null;
    Map map = ContextUtil.getContext(page);
    ArrayMap eventParams = new ArrayMap();
    // Cleared as in getFilerVolumeInfo; each row's drill-down link carries its own volumeName
    // instead.
    page.setProperty("volumeName", null);
    Locale locale = NLSUtil.getClientLocale(request);
    // Text shown in the type column when the agent sends no volume type, taken from the bundle for
    // the client's locale.
    String STRING_UNAVAILABLE = ResourceBundle.getBundle(FilerResourceBundle.class.getName(), locale).getString("NOT_AVAILABLE");
    boolean hasThreshold = false;
    double warning = 0.0;
    double critical = 0.0;
    double warningFiles = 0.0;
    double criticalFiles = 0.0;
    GenDataObjectList volumeResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();
    // Eleven columns; index 5, percent used, is the default sort, and the volume type column is
    // last.
    int sortableColSize = 11;
    ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
    columnInfoArray[0] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_COL"), new NamedStringComparator("volKey"), true);
    columnInfoArray[1] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_STATUS_COL"), new SeverityCodeComparator("alertNumStatus"), false);
    columnInfoArray[2] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TOTAL_SIZE_COL"), new NamedValueComparator("volSize"), false);
    columnInfoArray[3] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_AVAILABLE_SIZE_COL"), new NamedValueComparator("volAvailable"), false);
    columnInfoArray[4] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_USED_SIZE_COL"), new NamedValueComparator("volUsed"), false);
    columnInfoArray[5] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENTAGE_USED_COL"), new NamedValueComparator("volUsedPercent"), true);
    columnInfoArray[6] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_MAX_FILES_COL"), new NamedValueComparator("volMaxFiles"), false);
    columnInfoArray[7] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_AVAIL_FILES_COL"), new NamedValueComparator("volAvaiFiles"), false);
    columnInfoArray[8] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_USED_FILES_COL"), new NamedValueComparator("volUsedFiles"), false);
    columnInfoArray[9] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENT_FILES_COL"), new NamedValueComparator("volPercentFiles"), false);
    columnInfoArray[10] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TYPE_COL"), new NamedStringComparator("volType"), false); 
    volumeResList.setColumnInfo(columnInfoArray);
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    try
    {
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
      // The statement runs twice with different bind values: first for the VolumePercentUsed
      // thresholds, then for VolumePercentFiles.
      stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences "
          + " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where "
          + " tgt.target_name= ? and " + "tgt.target_type=? and "
          + " tgt.target_type = met.target_type and " + " met.metric_name = ? and "
          + "met.metric_column = ? and " + " met.metric_guid = thr.metric_guid and "
          + " tgt.target_guid = thr.target_guid ");
      stmt.setString(1, targetName);
      stmt.setString(2, strTargetType);
      stmt.setString(3, "Volumes");
      stmt.setString(4, "VolumePercentUsed");
      result = stmt.executeQuery();
      ResultSetMetaData metadata = result.getMetaData();
      int colcnt = metadata.getColumnCount();
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Column count - Volumes+Percent_Used: " + colcnt);
      }
      int wIndx = result.findColumn("warning_threshold");
      int cIndx = result.findColumn("critical_threshold");
      if (result.next())
      {
        try
        {
          warning = result.getDouble(wIndx);
        }
        catch (Exception e)
        {
          warning = -1.0;
        }
        try
        {
          critical = result.getDouble(cIndx);
        }
        catch (Exception e)
        {
          critical = -1.0;
        }
        if ((warning > 0) || (critical > 0))
          hasThreshold = true;
      }
      // The first result is closed before the statement is re-bound and run again; the finally
      // block closes the second one.
      JDBCUtil.close(result);
      stmt.setString(1, targetName);
      stmt.setString(2, strTargetType);
      stmt.setString(3, "Volumes");
      stmt.setString(4, "VolumePercentFiles");
      result = stmt.executeQuery();
      ResultSetMetaData metadataFiles = result.getMetaData();
      int colcntFiles = metadataFiles.getColumnCount();
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Column count - Volumes+Percent_Files: " + colcntFiles);
      }
      int wIndxFiles = result.findColumn("warning_threshold");
      int cIndxFiles = result.findColumn("critical_threshold");
      // The file thresholds also set hasThreshold, so rows are colored when either metric column
      // has a positive threshold.
      if (result.next())
      {
        try
        {
          warningFiles = result.getDouble(wIndxFiles);
        }
        catch (Exception e)
        {
          warningFiles = -1.0;
        } 
        try
        {
          criticalFiles = result.getDouble(cIndxFiles);
        }
        catch (Exception e)
        {
          criticalFiles = -1.0;
        }
        if ((warningFiles > 0.0) || (criticalFiles > 0.0))
        {
          hasThreshold = true;
        }
      }
    }
    catch (Exception e)
    {
      // The error is kept in ex and rethrown, so the caller reports it instead of showing an
      // empty table.
      ex = e;
      m_log.error(e.getMessage(),e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    if (ex == null)
    {
      try
      {
        TypeHeader th = volumeRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = colH != null ? colH.size() : 0;
        int keyCol = -1;
        int sizeCol = -1;
        int usedCol = -1;
        int availCol = -1;
        int pctCol = -1;
        int mntOnCol = -1;
        int maxFilesCol = -1;
        int usedFilesCol = -1;
        int availFilesCol = -1;
        int percentFilesCol = -1;
        int volTypeCol = -1; 
        for (int i=0; i<colSize; i++)
        {
          ColType ctype = (ColType)colH.elementAt(i);
          if ("Volume".equals(ctype.getName()))
          {
            keyCol = i;
          }
          else if ("VolumeTotalGb".equals(ctype.getName()))
          {
            sizeCol = i;
          }
          else if ("VolumeUsedGb".equals(ctype.getName()))
          {
            usedCol = i;
          }
          else if ("VolumeAvailGb".equals(ctype.getName()))
          {
            availCol = i;
          }
          else if ("VolumePercentUsed".equals(ctype.getName()))
          {
            pctCol = i;
          }
          else if ("VolumeMaxFiles".equals(ctype.getName()))
          {
            maxFilesCol = i;
          }
          else if ("VolumeFilesUsed".equals(ctype.getName()))
          {
            usedFilesCol = i;
          }
          else if ("VolumeFilesAvailable".equals(ctype.getName()))
          {
            availFilesCol = i;
          }
          else if ("VolumePercentFiles".equals(ctype.getName()))
          {
            percentFilesCol = i;
          }
          else if("VolumeTypeString".equals(ctype.getName())){
            volTypeCol = i;
          }
        }
        // Nine columns are required; the volume type column is optional.
        if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) || (availCol == -1) || (pctCol == -1) || (maxFilesCol == -1) || (usedFilesCol == -1) || (availFilesCol == -1) || (percentFilesCol == -1))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("All required columns not found in metric result.");
          }
          throw new RuntimeException("All required columns not found in metric result.");
        }
        Vector rows = volumeRes.getValueRows();
        if (rows == null)
        {
          data.put("column", volumeResList.getColumnData());
          return data;
        }
        DictionaryData oneRow = null;
        int size = rows.size();
        for (int i=0; i<size; i++)
        {
          ValueRow row = (ValueRow)rows.elementAt(i);
          if (row != null)
          {
            String keyV = row.getValue(keyCol);
            String sizeV = row.getValue(sizeCol);
            String sizeUsedV = row.getValue(usedCol);
            String sizeAvailV = row.getValue(availCol);
            String pctV = row.getValue(pctCol);
            String maxFilesV = row.getValue(maxFilesCol);
            String usedFilesV = row.getValue(usedFilesCol);
            String availFilesV = row.getValue(availFilesCol);
            String percentFilesV = row.getValue(percentFilesCol);
            String volTypeV = row.getValue(volTypeCol);
            // A row is skipped when any required value is null or blank; the available size only
            // needs to be non-null.
            if ((keyV == null) || (sizeV == null) || (pctV == null) || (sizeUsedV == null) || (sizeAvailV == null) || (maxFilesV == null) || (usedFilesV == null) || (availFilesV == null) || (percentFilesV == null) || (keyV.trim().equals("")) || (sizeV.trim().equals("")) || (pctV.trim().equals("")) || (sizeUsedV.trim().equals("")) || (maxFilesV.trim().equals("")) || (usedFilesV.trim().equals("")) || (availFilesV.trim().equals("")) || (percentFilesV.trim().equals("")))
            {
              continue;
            }
            // -1 marks a failed parse, and a row carrying the marker is skipped below; the
            // available size is parsed but not part of that check.
            double sizeVal = -1.0,
            usedPctVal = -1.0,
            usedVal = -1.0, availVal = -1.0;
            String usedPctV = "",
            usedV = "",
            availV = "";
            try
            {
              sizeVal = Double.parseDouble(sizeV);
              usedVal = Double.parseDouble(sizeUsedV);
              availVal = Double.parseDouble(sizeAvailV);
              usedPctVal = Double.parseDouble(pctV);
              usedV = Math.round(usedVal) + "";
              sizeV = Math.round(sizeVal) + "";
              availV = Math.round(availVal) + "";
              usedPctV = Math.round(usedPctVal) + "";
            }
            catch (NumberFormatException e)
            {
              if (m_log.isDebugEnabled())
              {
                m_log.debug("Conversion from String to double: Set to negative");
              }
              sizeVal = -1.0;
              usedPctVal = -1.0;
              usedVal = -1.0;
            }
            if ((sizeVal == -1) || (usedPctVal == -1) || (usedVal == -1))
            {
              continue;
            }
            oneRow = new DictionaryData();
            // The unrounded values drive the severity: the percentage of space used and the
            // percentage of files used.
            double pctUsed = Double.parseDouble(pctV);
            double pctFilesUsed = Double.parseDouble(percentFilesV);
            String severityImage = null;
            int severityCode = -1;
            // severity codes: 25 critical, 20 warning, 15 clear/unknown
            if (hasThreshold)
            {
              // Either measure can raise the level. With space thresholds 80 and 90 and file
              // thresholds 85 and 95, space 70 with files 96 gives critical 25, while space 85
              // with files 10 gives warning 20.
              if (((pctUsed > critical) && (critical > 0.0)) || ((pctFilesUsed > criticalFiles) && (criticalFiles > 0.0)))
              {
                severityImage = MetricUtil.getSeverityIconDest(request, 25);
                severityCode = 25;
              }
              else if (((pctUsed > warning) && (warning > 0.0)) || ((pctFilesUsed > warningFiles) && (warningFiles > 0.0)))
              {
                severityImage = MetricUtil.getSeverityIconDest(request, 20);
                severityCode = 20;
              }
              else
              {
                severityImage = MetricUtil.getSeverityIconDest(request, 15);
                severityCode = 15;
              }
            }
            else
            {
              // No thresholds: unknown icon with code 15, so these rows sort with clear rows.
              severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
              severityCode = 15;
            }
            oneRow.put("volSeverity", severityImage);
            oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));
            String KeyValue = keyV;
            // path-style keys: drop the first five characters and the last one
            if (keyV.startsWith("/"))
            {
              KeyValue = keyV.substring(5, (keyV.length() - 1));
            }
            oneRow.put("volKey", KeyValue);
            
            // Every drill-down link fires doLoad on the target page.
            eventParams.put("event", "doLoad");
            // A fresh map per row, so each link carries its own volume; the context is copied,
            // then type, target, volume and the page's CIFS and capacity flags are added.
            ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
            ContextUtil.setContext(summaryPropMap, map);
            summaryPropMap.put("type", strTargetType);
            summaryPropMap.put("target", targetName);
            summaryPropMap.put("volumeName", KeyValue);
            summaryPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
            summaryPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
            
            // volumeType is passed only when known; the drill-down page then defaults a missing
            // type to Traditional Volume.
            if (volTypeV!=null){
            	summaryPropMap.put("volumeType", volTypeV);
            }
            pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");
            String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, eventParams);
            oneRow.put("volDestKey", summaryDest);
            oneRow.put("alertNumStatus", new Integer(severityCode));
            oneRow.put("volSize", sizeV);
            oneRow.put("volUsed", usedV);
            oneRow.put("volAvailable", availV);
            oneRow.put("volMaxFiles", maxFilesV);
            oneRow.put("volUsedFiles", usedFilesV);
            oneRow.put("volAvaiFiles", availFilesV);
            // Two metric detail links, one for space used and one for files used, both with the
            // untrimmed key.
            oneRow.put("filerAvailPctDest", FilerUtil.getMetricDetailUrl(context, "Volumes", "VolumePercentUsed", "byDay", keyV, true, false));
            oneRow.put("filerPercentDest", FilerUtil.getMetricDetailUrl(context, "Volumes", "VolumePercentFiles", "byDay", keyV, true, false));
            oneRow.put("volUsedPercent", pctV);
            // Usage bar from the rounded used and total sizes.
            Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);
            oneRow.put("volPercentFiles", percentFilesV);
            if(volTypeV==null){
            	oneRow.put("volType",STRING_UNAVAILABLE);
            }else{
            	oneRow.put("volType",volTypeV);
            }
            volumeResList.addItem(oneRow);
          }
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(),e);
        ex = e;
        errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetName, ex.toString());
        throw e;
      }
    }
    // Paging keys only for tables longer than one block, taken before the sort.
    int maxValue = volumeResList.getMax();
    int blockSize = volumeResList.getBlockSize();
    if (maxValue > blockSize)
    {
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (volumeResList.getStart() + 1));
    }
    FilerUtil.sort(page, volumeResList, 5, "descending");
    data.put("column", volumeResList.getColumnData());
    data.put("row", volumeResList);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeData: OUT");
    }
    return data;
  }

    /**
     * Builds the snapshot table for the volumes page from the Snapshots metric and its
     * SnapshotPercentUsed threshold. A failed threshold query is only logged, and the table is
     * then built with unknown icons; missing columns or row failures are logged and rethrown. Rows
     * are sorted by percent used descending.
     */
    private static DictionaryData _populateSnapshotData(
            final RenderingContext context,
            final BajaContext bajaContext,
            final HttpServletRequest request,
            final ResourceBundle filerBundle,
            final String targetName,
            final String targetType,
            final Page page,
            final MetricResult snapshotRes) throws Exception
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject._populateSnapshotData: IN");
        }
        ValueRow row;
        //  a ValueRow in a MetricResult
        int severityCode;   // severity code
        String severityImage;
        DictionaryData data = null;
        DictionaryData oneRow = null;
        //  a row in the table view
        GenDataObjectList snapshotResList;
        Exception ex = null;
        String errMsg = "";
        // error message
        page.setProperty("volumeName", null);
        //default value
        boolean hasThreshold = false;
        //default value
        double warning = 0;
        //default value
        double critical = 0;

        //data objects
        snapshotResList = new GenDataObjectList(true, 10);
        data = new DictionaryData();
        final Locale locale = NLSUtil.getClientLocale(request);
        // Text used in the type column when the agent sends no volume type.
        String STRING_UNAVAILABLE = ResourceBundle.getBundle(FilerResourceBundle.class.getName(), locale).getString("NOT_AVAILABLE");

        // Insert Column Information for the Snapshots Metric Table
        int sortableColSize = 7;
        // Seven columns; index 5, percent used, is the default sort.
        ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
        columnInfoArray[0] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_COL"), new NamedStringComparator("snapKey"), true);
        columnInfoArray[1] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_STATUS_COL"), new SeverityCodeComparator("alertNumStatus"), false);
        columnInfoArray[2] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL"), new NamedValueComparator("snapSize"), false);
        columnInfoArray[3] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_AVAILABLE_SIZE_COL"), new NamedValueComparator("snapAvailable"), false);
        columnInfoArray[4] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_USED_SIZE_COL"), new NamedValueComparator("snapUsed"), false);
        columnInfoArray[5] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_PERCENTAGE_USED_COL"), new NamedValueComparator("snapUsedPercent"), true);
        columnInfoArray[6] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TYPE_COL"), new NamedStringComparator("volType"), true);
        snapshotResList.setColumnInfo(columnInfoArray);

        // Get the alert threshold from the database
        PreparedStatement stmt = null;
        ResultSet result = null;
        // Get a database connection
        final ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        try
        {
            Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
            // Same threshold query as the volume helpers, bound to the Snapshots metric's
            // SnapshotPercentUsed column.
            stmt = conn.prepareStatement(
                    "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences " +
                            " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr " +
                            "where " +
                            " tgt.target_name= ? and tgt.target_type=? and " +
                            " tgt.target_type = met.target_type and " +
                            " met.metric_name = ? and met.metric_column = ? and " +
                            " met.metric_guid = thr.metric_guid and " +
                            " tgt.target_guid = thr.target_guid ");
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, "Snapshots");
            stmt.setString(4, "SnapshotPercentUsed");
            result = stmt.executeQuery();
            ResultSetMetaData metadata = result.getMetaData();
            int colcnt = metadata.getColumnCount();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Column count - Snapshot+Percent_Used: " + colcnt);
            }
            int wIndx = result.findColumn("warning_threshold");
            int cIndx = result.findColumn("critical_threshold");
            if (result.next())
            {
                try
                {
                    warning = result.getDouble(wIndx);
                }
                catch (Exception e)
                {
                    warning = -1;
                }

                try
                {
                    critical = result.getDouble(cIndx);
                }
                catch (Exception e)
                {
                    critical = -1;
                }
                if (warning > 0 || critical > 0)
                {
                    hasThreshold = true;
                }
            }
        }
        catch (Exception e)
        {
            // Logged only; the table is still built, with unknown icons when no threshold was
            // read.
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }

        if (ex == null)
        {
            // Populate snapshot data
            try
            {
                TypeHeader th = snapshotRes.getTypeHdr();
                Vector colH = th.getColTypes();
                int colSize = (colH != null) ? colH.size() : 0;
                int keyCol = -1;
                int sizeCol = -1;
                int usedCol = -1;
                int availCol = -1;
                int pctCol = -1;
                // The volume type column is optional; the other five are required.
                int volTypeCol = -1;
                for (int i = 0; i < colSize; i++)
                {
                    ColType ctype = (ColType) colH.elementAt(i);
                    if ("Snapshot".equals(ctype.getName()))
                    {
                        keyCol = i;
                    }
                    else if ("SnapshotTotalGb".equals(ctype.getName()))
                    {
                        sizeCol = i;
                    }
                    else if ("SnapshotUsedGb".equals(ctype.getName()))
                    {
                        usedCol = i;
                    }
                    else if ("SnapshotAvailGb".equals(ctype.getName()))
                    {
                        availCol = i;
                    }
                    else if ("SnapshotPercentUsed".equals(ctype.getName()))
                    {
                        pctCol = i;
                    }
                    else if ("SnapshotVolumeType".equals(ctype.getName()))
                    {
                        volTypeCol = i;
                    }
                }

                // If all the required columns do not exist, throw an exception.
                if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) ||
                    (availCol == -1) || (pctCol == -1))
                {
                    // Cannot generate the returning data properly. Raise an exception
                    // immediately.
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("All required columns not found in metric result.");
                    }
                    throw new RuntimeException("All required columns not found in metric result.");
                }

                String keyV;
                String sizeV;
                String pctV;
                String volTypeV;
                String sizeUsedV;
                String sizeAvailV;
                Vector rows = snapshotRes.getValueRows();
                if (rows == null)
                {
                    // Set the column names
                    data.put("column", snapshotResList.getColumnData());
                    return data; // Do not continue
                }
                int size = rows.size();
                for (int i = 0; i < size; i++)
                {
                    row = (ValueRow)rows.elementAt(i);
                    if (row != null)
                    {
                        keyV = row.getValue(keyCol);
                        sizeV = row.getValue(sizeCol);
                        sizeUsedV = row.getValue(usedCol);
                        sizeAvailV = row.getValue(availCol);
                        pctV = row.getValue(pctCol);
                        volTypeV = row.getValue(volTypeCol);
                        severityCode = -1;
                        // A row needs key, sizes and percentage; a blank available size is
                        // accepted as long as it is not null.
                        if ( (keyV != null) &&
                             (sizeV != null) &&
                             (pctV != null) &&
                             (sizeUsedV != null) &&
                             (sizeAvailV != null) &&
                             (!"".equals(keyV.trim())) &&
                             (!"".equals(sizeV.trim())) &&
                             (!"".equals(pctV.trim())) &&
                             (!"".equals(sizeUsedV.trim()))
                           )
                        {
                            // Parse the metric values and round them for display
                            double sizeVal = -1;
                            double usedPctVal = -1;
                            double usedVal = -1;
                            double availVal = -1;
                            String usedPctV = "";
                            String usedV = "";
                            String availV = "";
                            try
                            {
                                sizeVal = Double.parseDouble(sizeV);
                                usedVal = Double.parseDouble(sizeUsedV);
                                availVal = Double.parseDouble(sizeAvailV);
                                usedPctVal = Double.parseDouble(pctV);

                                usedV = Math.round(usedVal) + "";
                                sizeV = Math.round(sizeVal) + "";
                                availV = Math.round(availVal) + "";
                                usedPctV = Math.round(usedPctVal) + "";
                            }
                            catch (NumberFormatException e)
                            {
                                if (m_log.isDebugEnabled())
                                {
                                    m_log.debug("Conversion from String to double error..set to negative");
                                }
                                sizeVal = -1;
                                usedPctVal = -1;
                                usedVal = -1;
                            }
                            // Rows whose numbers did not parse are skipped.
                            if ( (sizeVal != -1) && (usedPctVal != -1) && (usedVal != -1) )
                            {
                                oneRow = new DictionaryData();
                                // The unrounded percentage drives the severity; the cell shows it
                                // rounded.
                                double pctUsed = Double.parseDouble(pctV);

                                // Severity codes: 25 critical, 20 warning, 15 clear
                                if (hasThreshold)
                                {
                                    if ( (pctUsed > critical) && (critical > 0) )
                                    {
                                        severityImage = MetricUtil.getSeverityIconDest(request, 25);
                                        severityCode = 25;
                                    }
                                    else if ( (pctUsed > warning) && (warning > 0) )
                                    {
                                        severityImage = MetricUtil.getSeverityIconDest(request, 20);
                                        severityCode = 20;
                                    }
                                    else
                                    {
                                        severityImage = MetricUtil.getSeverityIconDest(request, 15);
                                        severityCode = 15;
                                    }
                                }
                                else
                                {
                                    severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
                                    severityCode = 15;
                                }
                                oneRow.put("snapSeverity", severityImage);
                                oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

                                // Path keys lose their first five characters, so
                                // /vol/vol1/nightly.0 becomes vol1/nightly.0; unlike the volume
                                // keys, the last character is kept.
                                if ( keyV.startsWith("/") )
                                {
                                    oneRow.put("snapKey", keyV.substring(5));
                                }
                                else
                                {
                                    oneRow.put("snapKey", keyV);
                                }
                                oneRow.put("alertNumStatus", new Integer(severityCode));
                                oneRow.put("snapSize", sizeV);
                                oneRow.put("snapUsed", usedV);
                                oneRow.put("snapAvailable", availV);
                                // The metric detail link keeps the untrimmed key.
                                oneRow.put("filerAvailPctDest", FilerUtil.getMetricDetailUrl(context, "Snapshots", "SnapshotPercentUsed", "byDay", keyV, true, false));
                                oneRow.put("snapUsedPercent", Math.round(pctUsed) + "");

                                if ( volTypeV == null)
                                {
                                    oneRow.put("volType", STRING_UNAVAILABLE);
                                }
                                else
                                {
                                    oneRow.put("volType", volTypeV);
                                }
                                // Usage bar from the rounded used and total sizes.
                                Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);
                                snapshotResList.addItem(oneRow);
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), new String[]
                        {targetName, ex.toString()});
                throw e;
            }
        }
        int maxValue = snapshotResList.getMax();
        int blockSize = snapshotResList.getBlockSize();

        if (maxValue > blockSize)
        {
            data.put("blockSize", "" + blockSize);
            data.put("maxValue", "" + maxValue);
            data.put("value", "" + (snapshotResList.getStart() + 1));
        }

        FilerUtil.sort(page, snapshotResList, 5, "descending");

        // Set the column names
        data.put("column", snapshotResList.getColumnData());
        data.put("row", snapshotResList);

        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject._populateSnapshotData: OUT");
        }
        return data;
    }
  /**
   * Builds the volume allocation table from the VolumeAllocation metric and its
   * VolumePercentAllocated threshold. A failed threshold query is only logged, while missing
   * columns and row failures are rethrown. A missing allocation value is read as nothing
   * allocated. Rows are sorted by percent allocated descending.
   */
  private static DictionaryData _populateVolumeAllocData
   (
    RenderingContext context             ,
    BajaContext      bajaCtx             ,
    HttpServletRequest request           ,
    ResourceBundle     filerBundle       ,
    String           targetName          ,
    String           targetType          ,
    Page             p,
    MetricResult volumeAllocRes
  ) throws Exception
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: IN");
    }
    Exception ex = null;
    String errMsg = "";
    String pageName = null;
    Map checkContext = ContextUtil.getContext(p);
    ArrayMap props = null;
    ArrayMap eventParam = new ArrayMap();
    // Cleared as in the other volume page helpers; each row's link carries its own volume name.
    p.setProperty("volumeName", null);
    boolean hasThreshold = false;
    double warning  =   0.0;
    double critical =   0.0;
    GenDataObjectList volumeAllocResList = new GenDataObjectList(true , 10);
    DictionaryData data = new DictionaryData();
    Locale locale = NLSUtil.getClientLocale(request);
    // Bundle for the client's locale, used only for the unavailable type text.
    ResourceBundle mrb = ResourceBundle.getBundle(
                                                  FilerResourceBundle.class.getName(), locale);
    String STRING_UNAVAILABLE  = mrb.getString("NOT_AVAILABLE");
    // Seven columns; index 5, percent allocated, is the default sort.
    int sortableColSize = 7;
    ColumnInfo cInfo[] = new ColumnInfo[sortableColSize];
    cInfo[0] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_COL"),
                              new NamedStringComparator("volKey"), true);
    cInfo[1] = new ColumnInfo(
                             filerBundle.getString("FILER_VOLUME_ALLOC_STATUS_COL"),
                             new SeverityCodeComparator("alertNumStatus"), false);
    cInfo[2] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TOTAL_SIZE_COL"),
                              new NamedValueComparator("volSize"), false);
    cInfo[3] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_UNALLOCATED_COL"),
                              new NamedValueComparator("volUnAllocated"), false);
    cInfo[4] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_ALLOCATED_COL"),
                              new NamedValueComparator("volAllocated"), false);
    cInfo[5] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_PERCENTAGE_ALLOCATED_COL"),
                              new NamedValueComparator("volAllocatedPercent"), true);
    cInfo[6] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TYPE_COL"),
								new NamedStringComparator("volType"), false);
    volumeAllocResList.setColumnInfo(cInfo);
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                                                                              bajaCtx, ConnectionService.class.getName());
    try
    {
      Connection conn = connService.getConnection(bajaCtx.getServletRequest());
       // Threshold query bound to the VolumeAllocation metric's VolumePercentAllocated column.
       stmt = conn.prepareStatement("select thr.warning_threshold, "+
                                    "thr.critical_threshold, "+
                                    "thr.num_occurences "+
                                    " from mgmt_metrics met, "+
                                    "mgmt_targets tgt, "+
                                    "mgmt_metric_thresholds thr "+
                                    "where  tgt.target_name= ? and tgt.target_type=? and "+
                                    " tgt.target_type = met.target_type and  met.metric_name = ? "+
                                    "and met.metric_column = ? and  met.metric_guid = thr.metric_guid "+
                                    "and  tgt.target_guid = thr.target_guid "
                                    );
       stmt.setString(1,targetName);
       stmt.setString(2,targetType);
       stmt.setString(3,"VolumeAllocation");
       stmt.setString(4,"VolumePercentAllocated");
       result =   stmt.executeQuery();
       ResultSetMetaData rsMetadata      =   result.getMetaData();
       int                        colcnt =   rsMetadata.getColumnCount();
       if(m_log.isDebugEnabled() )
         m_log.debug("Column count - Volume Percent Allocated: " + colcnt);

       int wIndx = result.findColumn("warning_threshold");
       int cIndx = result.findColumn("critical_threshold");
       if(result.next())
       {
         try
         {
           warning =   result.getDouble(wIndx);
         }
         catch(Exception e)
         {
           warning = -1.0;
         }

         try
         {
           critical = result.getDouble(cIndx);
         }
         catch(Exception e)
         {
           critical = -1.0;
         }

         if(warning > 0.0 || critical > 0.0)
         {
           hasThreshold = true;
         }
       }
    }
    catch(Exception e)
    {
       // Logged only; rows get the unknown icon when no threshold was read.
       m_log.error(e.getMessage(), e );
    }
    finally
    {
        JDBCUtil.close(stmt, result);
    }

    if(ex == null)
    {
      try
      {
        TypeHeader th = volumeAllocRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = (colH != null) ? colH.size() : 0;
        int keyCol = -1;
        int sizeCol = -1;
        int allocCol = -1;
        int availCol = -1;
        int allocPctCol = -1;
		int volTypeCol = -1;
        for(int i = 0; i < colSize; i++)
        {
          ColType ctype = (ColType) colH.elementAt(i);
          if("Volume".equals(ctype.getName()))
          {
            keyCol = i;
          }
          else if("VolumeTotalGb".equals(ctype.getName()))
          {
            sizeCol = i;
          }
          else if("VolumeAllocGb".equals(ctype.getName()))
          {
            allocCol = i;
          }
          else if("VolumeUnallocGb".equals(ctype.getName()))
          {
            availCol = i;
          }
          else if("VolumePercentAllocated".equals(ctype.getName()))
          {
            allocPctCol = i;
          }
		  else if("VolumeTypeString".equals(ctype.getName()))
		  {
			volTypeCol = i;
		  }
        }
        // Five columns are required; the volume type column is optional.
        if(keyCol == -1 || sizeCol == -1 || allocCol == -1 || availCol == -1 || allocPctCol == -1)
        {
          if(m_log.isDebugEnabled())
            m_log.debug("All required columns not found in metric result.");

          throw new RuntimeException("All required columns not found in metric result.");
        }
        Vector rows =  volumeAllocRes.getValueRows();
        if(rows == null)
        {
          data.put("column", volumeAllocResList.getColumnData());
          return data;
        }
        DictionaryData oneRow = null;
        int size = rows.size();
        for(int i = 0; i < size; i++)
        {
          ValueRow row = (ValueRow)rows.elementAt(i);
          if(row != null)
          {
            String keyV = row.getValue(keyCol);
            String sizeV = row.getValue(sizeCol);
            String sizeAllocatedV = row.getValue(allocCol);
            String sizeAvailV = row.getValue(availCol);
            String allocPctV = row.getValue(allocPctCol);
			String volTypeV = row.getValue(volTypeCol);

            int severityCode = -1;
            // No allocated value means nothing allocated: allocated 0, unallocated equal to the
            // total and 0 percent, so a total of 500 shows 0 allocated, 500 unallocated and 0
            // percent.
            if(sizeAllocatedV == null)
            {
              sizeAllocatedV = "0";
              sizeAvailV = sizeV;
              allocPctV = "0";
            }
            // A row still needs key, total and percentage, and the percentage must not be blank.
            if(keyV != null && sizeV != null && allocPctV != null &&
               sizeAllocatedV != null && sizeAvailV != null &&
               !(allocPctV.trim().equals("")))
            {
              double sizeVal         = -1.0;
              double allocPctVal     = -1.0;
              double allocVal        = -1.0;
              double availVal = -1.0;
              try
              {
                sizeVal = Double.parseDouble(sizeV);
                allocVal = Double.parseDouble(sizeAllocatedV);
                availVal = Double.parseDouble(sizeAvailV);
                allocPctVal = Double.parseDouble(allocPctV);
                sizeAllocatedV =  "" + Math.round(allocVal);
                sizeV =           "" + Math.round(sizeVal);
                sizeAvailV =      "" + Math.round(availVal);
                allocPctV =       "" + Math.round(allocPctVal);
              }
              catch (NumberFormatException e)
              {
                 if(m_log.isDebugEnabled() )
                   m_log.debug("Conversion from String to double: Set to negative");
                  sizeVal         = -1.0;
                  allocPctVal     = -1.0;
                  allocVal        = -1.0;
              }
              // -1.0 marks a value that failed to parse; such a row is not added to the list.
              if(sizeVal != -1.0 && allocPctVal != -1.0 && allocVal != -1.0)
              {
                oneRow = new DictionaryData();
                String severityImage = null;
                if(hasThreshold)
                {
                  // Critical before warning, both strict, on the unrounded percentage: with
                  // thresholds 80 and 90, 92.4 gives 25 and exactly 80.0 gives 15.
                  if(allocPctVal > critical && critical > 0)
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request, 25);
                    severityCode = 25;
                  }
                  else if(allocPctVal > warning && warning > 0)
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request, 20);
                    severityCode = 20;
                  }
                  else
                  {
                    severityImage =  MetricUtil.getSeverityIconDest(request, 15);
                    severityCode = 15;
                  }
                }
                else
                {
                  severityImage = BajaUtil.getContextPath(bajaCtx,"images/unknown.gif");
                  severityCode = 15;
                }
                oneRow.put("volumeAllocSeverity", severityImage);
                oneRow.put("statusContextHelp",
                          MetricUtil.getSeverityLabel(request, severityCode));
                // Example: /vol/vol2/ becomes vol2; keys that do not start with a slash stay as
                // they are.
                String KeyValue = new String(keyV);
                if(keyV.startsWith("/")) // Remove the preceeding "/vol/"
                {
                  KeyValue = keyV.substring(5, keyV.length() - 1);
                }
                oneRow.put("volKey",KeyValue);
                eventParam.put("event" , "doLoad");
                /* Copy connection params and add new params */
                props = new ArrayMap(3 + checkContext.size() );
                // The context is copied into a fresh map per row, followed by type, target,
                // volume, the two flags and the volume type when known.
                ContextUtil.setContext(props, checkContext);
                props.put("type", targetType);
                props.put("target", targetName);
                props.put("volumeName", KeyValue);
                props.put("checkCIFSEnabled", p.getProperty("checkCIFSEnabled"));
				props.put("filerShowCapacity", p.getProperty("filerShowCapacity"));
				if(volTypeV != null)
					props.put("volumeType", volTypeV);
                pageName = BajaUtil.getServletContextPath(bajaCtx,
                                  "target/filer/filerDiskQtrees");
                String summaryDest =  PageUtil.getDestination(
                                      pageName,
                                      props,
                                      eventParam
                                      );
                oneRow.put("volDestKey",summaryDest);
                oneRow.put("alertNumStatus", new Integer(severityCode));
                oneRow.put("volSize",sizeV);
                oneRow.put("volAllocated",sizeAllocatedV);
                oneRow.put("volUnAllocated",sizeAvailV);
                /* Create the performance URL*/
                /* The true flag represents the volume name is required*/
                /* The false flag represents that the trend option is absent */
                oneRow.put("filerAvailPctDest",FilerUtil.getMetricDetailUrl(
                                         context, "VolumeAllocation",
                                         "VolumePercentAllocated",
                                         "byDay", keyV, true,
                                         false
                                         )
                                         );
                oneRow.put("volAllocatedPercent", allocPctV);
				if( volTypeV == null)
					oneRow.put("volType",STRING_UNAVAILABLE);
				else
					oneRow.put("volType",volTypeV);
                // Usage bar from the allocated and total sizes, both rounded.
                Cigar.getCigarData(bajaCtx,
                                   oneRow,
                                   sizeAllocatedV,
                                   sizeV);
                volumeAllocResList.addItem(oneRow);
              }
            }
          }
        }
      } catch (Exception e)
      {
        m_log.error(e.getMessage(), e );
        ex = e;
        errMsg = MessageFormat.format (
                                    filerBundle.getString("ERR_GET_DATA"),
                                    new Object[] {targetName, ex.toString()}
                                    );
        throw e;
      }
    }
    int maxValue = volumeAllocResList.getMax();
    int blockSize = volumeAllocResList.getBlockSize();
    if(maxValue > blockSize)
    {
      data.put("blockSize",""+blockSize);
      data.put("maxValue",""+maxValue);
      data.put("value",""+(volumeAllocResList.getStart() + 1));
    }
    /* Now sort by Cigar Column*/
    FilerUtil.sort(p, volumeAllocResList, 5, "descending");
    // Column data is read after the sort so the stored header state matches the sorted rows.
    data.put("column",volumeAllocResList.getColumnData());
    data.put("row", volumeAllocResList);
    if(m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: OUT");
    }
    return data;
  }

	/** Builds the qtree, RAID configuration and aggregate data of one volume, using the session cache when possible. */
	public static DataObject getFilerDiskQtrees(
		RenderingContext context,
		String namespaceURI,
		String name)
	{
		// Name of this page, used for the refresh link.
		final String PAGE_NAME = "target/filer/filerDiskQtrees";
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: IN");
		}
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext =
			(ServletContext) bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");
		String volumeName = page.getProperty("volumeName");
		String cifsEnabled = page.getProperty("checkCIFSEnabled");
		page.setProperty("checkCIFSEnabled", cifsEnabled);
		String qtreeEnabled = page.getProperty("filerShowCapacity");
		page.setProperty("filerShowCapacity", qtreeEnabled);
		String pageType = page.getProperty("pageType");
		page.setProperty("pageType", pageType);
		// The selected volume's type; the branches below handle Traditional Volume, Flexible
		// Volume and Aggregate. A missing type becomes Traditional Volume and is written back, so
		// _populateVolumeWithAggregateData reads the same value.
		String volumeType = page.getProperty("volumeType");
		if(volumeType == null)
		{
			volumeType = "Traditional Volume";
		}
		page.setProperty("volumeType", volumeType);
		Hashtable volumeHashtable = null;
		if(m_log.isDebugEnabled())
		{
			m_log.debug("target name: " + targetNamePage);
			m_log.debug("target type: " + typeName);
		}
		EMDClient rc = null;
		String pageName = null;
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		MetricResult qtreeRes = null;
		MetricResult raidConfigRes = null;
		MetricResult quotasRes = null;
		MetricResult volumesWithAggsRes = null;
		DictionaryData qtreeData = new DictionaryData();
		DictionaryData raidConfigData = new DictionaryData();
		DictionaryData volumesWithAggsData = new DictionaryData();
		// Cleared when the cached entry has no qtree table; the cached entry is then not returned
		// and everything is fetched again.
		boolean cacheFlag = true;
		ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(),request);
		// The header pattern is filled with the localized aggregate or volume label, depending on
		// the type, and the volume name.
		String volumeDrilldownPageHeader = "{0}: {1}";
		if(volumeType.equals("Aggregate"))
		{
			volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader, filerBundle.getString("FILER_AGGREGATE_COL"), volumeName);
		}
		else 
		{
			volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader, filerBundle.getString("FILER_VOLUME_COL"), volumeName);
		}
		data.put("header", volumeDrilldownPageHeader);
		CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
		// The key is built from page name and target only; the cached entry also records
		// filer_cache_volume_name with the qtree table.
		String CACHE_NAME = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
		HttpSession session = bajaContext.getServletRequest().getSession();
		DictionaryData cacheData =
			(DictionaryData) cacheManager.getCachedObject(session, CACHE_NAME);
		if(cacheData!=null)
		{
			// The header is refreshed on the cached entry because it depends on the current volume
			// and type properties.
			cacheData.put("header", volumeDrilldownPageHeader);
			GenDataObjectList qtreeList =
				(GenDataObjectList) 
				(cacheData.selectValue(null, "filerQtreeRowKey") == null ? null :
				((DictionaryData)cacheData.selectValue(
					null,
					"filerQtreeRowKey")).selectValue(null, "row"));
			// The qtree table decides whether the cache is usable; the RAID and aggregate tables
			// are only refreshed when present.
			if(qtreeList!=null)
			{
				qtreeData.put("row", qtreeList);
				qtreeData.put("column", qtreeList.getColumnData());
				int maxValue = qtreeList.getMax();
				int blockSize = qtreeList.getBlockSize();
				if(maxValue > blockSize)
				{
					qtreeData.put("blockSize", "" + blockSize);
					qtreeData.put("maxValue", "" + maxValue);
					qtreeData.put("value", "" + (qtreeList.getStart() + 1));
				}
				cacheData.put("filerQtreeRowKey", qtreeData);
				cacheData.put("filer_cache_volume_name", volumeName);
			}
			else
			{
				cacheFlag = false;
			}
			GenDataObjectList raidConfigList =
				(GenDataObjectList) (cacheData.selectValue(null, "filerRaidConfigRowKey") == null ? null :
				((DictionaryData) cacheData.selectValue(
					null,
					"filerRaidConfigRowKey")).selectValue(null, "row"));
			if(raidConfigList!= null && cacheFlag)
			{
				raidConfigData.put("row", raidConfigList);
				raidConfigData.put("column", raidConfigList.getColumnData());
				int maxValue = raidConfigList.getMax();
				int blockSize = raidConfigList.getBlockSize();
				if(maxValue > blockSize)
				{
					raidConfigData.put("blockSize", "" + blockSize);
					raidConfigData.put("maxValue", "" + maxValue);
					raidConfigData.put("value", "" + (raidConfigList.getStart() + 1));
				}
				cacheData.put("filerRaidConfigRowKey", raidConfigData);
			}
			GenDataObjectList volumesWithAggsList =
				(GenDataObjectList)(cacheData.selectValue(null, "volumesWithAggKey") == null ? null :
				((DictionaryData) cacheData.selectValue(
					null,
					"volumesWithAggKey")).selectValue(null, "row"));
			// The aggregate table is refreshed for every type except Flexible Volume; for that
			// type the cached entry keeps its aggregate details as stored.
			if(!volumeType.equals("Flexible Volume")	&& volumesWithAggsList!= null)
			{
				volumesWithAggsData.put("row", volumesWithAggsList);
				volumesWithAggsData.put("column", volumesWithAggsList.getColumnData());
				int maxValue = volumesWithAggsList.getMax();
				int blockSize = volumesWithAggsList.getBlockSize();
				if(maxValue > blockSize)
				{
					volumesWithAggsData.put("blockSize", "" + blockSize);
					volumesWithAggsData.put("maxValue", "" + maxValue);
					volumesWithAggsData.put("value", "" + (volumesWithAggsList.getStart() + 1));
				}
				cacheData.put("volumesWithAggKey", volumesWithAggsData);
			}
			if(cacheFlag)
			{
				cacheManager.setCachedObject(session, CACHE_NAME, cacheData);
				return cacheData;
			}
		}
		else
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug("Qtree and Disk details for Volume " + volumeName + " not in cache\n");
			}
		}
		try
		{
			rc = FilerUtil.getEMDClient(targetNamePage, typeName,bajaContext);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg =
				MessageFormat.format(
					filerBundle.getString("FILER_AGENT_NOT_FOUND"),
					targetNamePage);
		}
		pageName = PAGE_NAME;
		data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
		String gifPath = new StringBuilder().append(request.getContextPath()).append( "/").append( "images/refresh.gif").toString();
		data.put("refreshIcon", gifPath);
		// The queries depend on the type: Qtrees always comes first, RaidConfig is added unless
		// the type is Flexible Volume, and VolumesWithAggregate unless it is Traditional Volume. A
		// traditional volume asks for Qtrees and RaidConfig, a flexible volume for Qtrees and
		// VolumesWithAggregate, an aggregate for all three.
		Vector queries = new Vector();
		queries.addElement(new MetricQuery(typeName, targetNamePage, "Qtrees"));
		if(!"Flexible Volume".equals(volumeType))
		{
			queries.addElement(new MetricQuery(typeName, targetNamePage, "RaidConfig"));
		}
		if(!"Traditional Volume".equals(volumeType))
		{
			queries.addElement(new MetricQuery(typeName, targetNamePage, "VolumesWithAggregate"));
		}
		if(m_log.isDebugEnabled())
		{
			m_log.debug("Begin EMD Access..");
		}
		MetricResultSet rsEMD = null;
		try
		{
			rsEMD = rc.getMetrics(queries, false);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
		}
    if(ex == null)
    {
    	try
    	{
    		if(rsEMD != null)
    		{
    			// Result positions follow the query order above, which depends on the type in the
    			// same way.
    			qtreeRes = rsEMD.getResult(0);
    			// result order follows the order in which the queries were added
    			if("Flexible Volume".equals(volumeType))
    			{
    				volumesWithAggsRes = rsEMD.getResult(1);
    			}
    			else if("Aggregate".equals(volumeType))
    			{
    				raidConfigRes = rsEMD.getResult(1);
    				volumesWithAggsRes = rsEMD.getResult(2);
    			}
    			else if("Traditional Volume".equals(volumeType))
    			{
    				raidConfigRes = rsEMD.getResult(1);
    			}
    		}
    		if(qtreeRes != null)
    		{
    			// The qtree helper keeps only qtrees of the selected volume.
    			qtreeData =
    				_populateVolumeDetailsQtreeData(
    					context,
    					bajaContext,
    					request,
    					filerBundle,
    					targetNamePage,
    					typeName,
    					page,
    					qtreeRes);
    			lastLoadTime = qtreeRes.getComputeDate();
    		}
    		// The RAID helper keeps only disks of the selected volume.
    		if(raidConfigRes != null	&& !"Flexible Volume".equals(volumeType))
    		{
    			raidConfigData =
    				_populateVolumeDetailsRaidConfigData(
    					context,
    					bajaContext,
    					request,
    					filerBundle,
    					targetNamePage,
    					typeName,
    					page,
    					raidConfigRes,
    					volumeHashtable);
    			lastLoadTime = raidConfigRes.getComputeDate();
    		}
    		// The aggregate helper reads volumeType from the page to choose between aggregate
    		// details and the list of volumes in an aggregate.
    		if(volumesWithAggsRes != null	&& !"Traditional Volume".equals(volumeType))
    		{
    			volumesWithAggsData =
    				_populateVolumeWithAggregateData(
    					context,
    					bajaContext,
    					request,
    					filerBundle,
    					targetNamePage,
    					typeName,
    					page,
    					volumesWithAggsRes);
    			// Each processed result overwrites lastLoadTime, so the last one handled supplies
    			// the timestamp.
    			lastLoadTime = volumesWithAggsRes.getComputeDate();
    		}
    	}
    	catch(Exception e)
    	{
    		m_log.error(e.getMessage(), e);
    		ex = e;
    		errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
    	}
    }
    
    if (lastLoadTime == null) {
			data.put("showtime", "false");
		} else {
			data.put("showtime", "true");
			data.put(
				"timestamp",
				NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
		}
		if(ex == null)
		{
			data.put("node", "okNode");
			data.put("filerQtreeRowKey", qtreeData);
			data.put("filerRaidConfigRowKey", raidConfigData);
			data.put("volumesWithAggKey", volumesWithAggsData);
			// The two flags follow the type: Aggregate gives flexible false and aggregate true,
			// Flexible Volume gives true and false, and any other type gives false for both.
			if(volumeType.equals("Aggregate"))
			{
				data.put("volumeTypeIsFlexible", "false");
				data.put("volumeTypeIsAggregate", "true");
			}
			else if(volumeType.equals("Flexible Volume"))
			{
				data.put("volumeTypeIsFlexible", "true");
				data.put("volumeTypeIsAggregate", "false");
			}
			else
			{
				data.put("volumeTypeIsFlexible", "false");
				data.put("volumeTypeIsAggregate", "false");
			}
			data.put("volumeTypeRowKey", volumeType);
		}
		else
		{
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
		}
		// Error results are cached too; having no qtree table, they are fetched again on the next
		// render.
		cacheManager.setCachedObject(session, CACHE_NAME, data);
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: OUT");
		}
		return data;
	}

	/**
	 * Builds the RAID table of the drill-down page from the RaidConfig metric, keeping only disks
	 * whose plex path names the selected volume. Six columns, sorted by RAID group ascending.
	 * Missing columns and row failures are logged and rethrown to getFilerDiskQtrees.
	 */
	private static DictionaryData _populateVolumeDetailsRaidConfigData(
		RenderingContext context,
		BajaContext bajaContext,
		HttpServletRequest request,
		ResourceBundle filerBundle,
		String targetName,
		String targetType,
		Page page,
		MetricResult raidConfigRes,
		Hashtable volumeHashtable)
		throws Exception
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: IN");
		}
		Exception ex = null;
		String errMsg = "";
		GenDataObjectList raidConfigResList = new GenDataObjectList(true, 10);
		DictionaryData data = new DictionaryData();
		// The selected volume from the drill-down link; every row's volume is compared with it.
		String volumeName = page.getProperty("volumeName");

		int sortableColSize = 6;
		ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
		columnInfoArray[0] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_DISK_DRIVER_NAME_COL"),
				new NamedStringComparator("filerDiskDriverName"),
				true);
		columnInfoArray[1] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_DISK_DRIVER_TYPE_COL"),
				new NamedStringComparator("filerDiskDriverType"),
				true);
		columnInfoArray[2] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_RAID_GROUP_COL"),
				new NamedValueComparator("filerRaidGroup"),
				false);
		columnInfoArray[3] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_RAID_STATUS_COL"),
				new NamedStringComparator("filerRaidStatus"),
				false);
		columnInfoArray[4] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_TOTAL_GB_COL"),
				new NamedNumericComparator("filerTotalGB"),
				false);
		columnInfoArray[5] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_USED_GB_COL"),
				new NamedNumericComparator("filerUsedGB"),
				false);

		raidConfigResList.setColumnInfo(columnInfoArray);
		
		try
		{
			TypeHeader th = raidConfigRes.getTypeHdr();
			Vector colH = th.getColTypes();
			int colSize = (colH != null) ? colH.size() : 0;
			int diskDriveNamekeyCol = -1;
			int raidVPlexCol = -1;
			int raidVVolumeCol = -1;
			int raidGroupCol = -1;
			int raidStatusCol = -1;
			int totalGBCol = -1;
			int usedGBCol = -1;
			int shelfCol = -1;
			int bayCol = -1;
			String diskDriverColumnV = "";
			String volumeV = "";
			String raidVPlexV = "";
			String raidGroupV = "";
			String raidStatusV = "";
			String totalGBV = "";
			String usedGBV = "";
			String shelfV = "";
			String bayV = "";
			String raidStatusEnumerate = "";
			String diskDriverNamekeyV ="";
			String diskDriverTypekeyV = "";			
			// Columns are found by name; RaidVPlex and RaidGroupVolume both fill the plex
			// position.
			for(int i = 0; i < colSize; i++)
			{
				ColType ctype = (ColType) colH.elementAt(i);
				if("Diskname".equals(ctype.getName()))
				{
					diskDriveNamekeyCol = i;
				}
				else if("RaidVPlex".equals(ctype.getName())||"RaidGroupVolume".equals(ctype.getName()))
				{
					raidVPlexCol = i;
				}
				else if("RaidGroup".equals(ctype.getName()))
				{
					raidGroupCol = i;
				}
				else if("RaidStatus".equals(ctype.getName()))
				{
					raidStatusCol = i;
				}
				else if("TotalGb".equals(ctype.getName()))
				{
					totalGBCol = i;
				}
				else if("UsedGb".equals(ctype.getName()))
				{
					usedGBCol = i;
				}
				else if("Shelf".equals(ctype.getName()))
				{
					shelfCol = i;
				}
				else if("Bay".equals(ctype.getName()))
				{
					bayCol = i;
				}
			}
			// All listed columns are required, even though shelf and bay are not shown in this
			// table.
			if(diskDriveNamekeyCol == -1
				|| (raidVPlexCol == -1 && raidVVolumeCol == -1) 
				|| raidGroupCol == -1
				|| raidStatusCol == -1
				|| totalGBCol == -1
				|| usedGBCol == -1
				|| shelfCol == -1
				|| bayCol == -1)
			{
				throw new RuntimeException("All required columns not found in metric result.");
			}
			Vector rows = raidConfigRes.getValueRows();
			// No rows: only the column headers are returned.
			if(rows == null)
			{
				data.put("column", raidConfigResList.getColumnData());
				return data;
			}
			DictionaryData oneRow = null;
			int size = rows.size();
			for(int i = 0; i < size; i++)
			{
				ValueRow row = (ValueRow) rows.elementAt(i);
				if(row != null)
				{
					diskDriverColumnV = row.getValue(diskDriveNamekeyCol);
					raidVPlexV = row.getValue(raidVPlexCol);
					if(raidVPlexV == null)
					{
						continue;
					}
					// the volume name sits between the leading character and the last slash
					int lastIndexofSlash = raidVPlexV.lastIndexOf("/");
					if(lastIndexofSlash != -1){
					 volumeV = raidVPlexV.substring(1,lastIndexofSlash);
					}
					raidGroupV = row.getValue(raidGroupCol);
					raidStatusV = row.getValue(raidStatusCol);
					totalGBV = row.getValue(totalGBCol);
					usedGBV = row.getValue(usedGBCol);
					shelfV = row.getValue(shelfCol);
					bayV = row.getValue(bayCol);
					if(diskDriverColumnV != null
						&& volumeV != null
						&& raidGroupV != null
						&& raidStatusV != null
						&& totalGBV != null
						&& usedGBV != null)
					{
						// Status codes 1 to 6 map to localized texts, as on the whole-filer RAID
						// page.
						if(raidStatusV.equals("1"))
						{
							raidStatusEnumerate = filerBundle.getString("FILER_RC_ACTIVE");
						}
						else if(raidStatusV.equals("2"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_RECONSTRUCTION_IN_PROGRESS");
						}
						else if(raidStatusV.equals("3"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
						}
						else if(raidStatusV.equals("4"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
						}
						else if(raidStatusV.equals("5"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_SCRUBBING_IN_PROGRESS");
						}
						else if(raidStatusV.equals("6"))
						{
							raidStatusEnumerate = filerBundle.getString("FILER_RC_FAILED");
						}
						
						// The disk column is split at the text disk into type and name, as on the
						// whole-filer RAID page; a value without disk throws.
						diskDriverTypekeyV = diskDriverColumnV.substring(0,
							diskDriverColumnV.indexOf("disk"));
						diskDriverNamekeyV =  diskDriverColumnV.substring(
							diskDriverColumnV.indexOf("disk") + 4);
						oneRow = new DictionaryData();
						// Only disks of the selected volume are added; for the plex /vol1/rg0 the
						// volume is vol1.
						if(volumeName.equals(volumeV))
						{
							oneRow.put("filerRaidGroup", raidGroupV);
							oneRow.put("filerRaidStatus", raidStatusEnumerate);
							oneRow.put("filerDiskDriverName", diskDriverNamekeyV);
							oneRow.put("filerDiskDriverType", diskDriverTypekeyV);
							oneRow.put("filerTotalGB", totalGBV);
							oneRow.put("filerUsedGB", usedGBV);
							raidConfigResList.addItem(oneRow);
						}
					}
				}
					
			}
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetName, ex.toString());
			throw e;
		}

		int maxValue = raidConfigResList.getMax();
		int blockSize = raidConfigResList.getBlockSize();
		if(maxValue > blockSize)
		{
			data.put("blockSize", "" + blockSize);
			data.put("maxValue", "" + maxValue);
			data.put("value", "" + (raidConfigResList.getStart() + 1));
		}
		FilerUtil.sort(page, raidConfigResList, 2 , "ascending");//default sort is the RAID Group
		data.put("column", raidConfigResList.getColumnData());
		data.put("row", raidConfigResList);
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: OUT");
		}
		return data;
	}

  
  /*
     * Populate the volume details page qtree data.
   */
  private static DictionaryData _populateVolumeDetailsQtreeData(RenderingContext context, 
                            BajaContext bajaContext,
                            HttpServletRequest request, 
                            ResourceBundle fRB, String moduleNm,String dbType,
                            Page page,
                            MetricResult qtreeRes
                            ) throws Exception {
    // Builds the qtree table of the drill-down page from the Qtrees metric, keeping only qtrees
    // whose path names the selected volume and coloring them by the QtreePercentUsed thresholds. A
    // failed threshold query is only logged; missing columns and bad numbers are rethrown. The
    // list is sorted by percent used descending.
    if (m_log.isDebugEnabled()) {
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: IN");
    }
    Exception ex = null;
    String errMsg="";
    int sortableColSize =0;
    GenDataObjectList qtreeResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();  
    String volumeName = page.getProperty("volumeName");
    Map map = ContextUtil.getContext(page);
    // Shared by every row's metric detail link; each row overwrites the same keys before its link
    // is built.
    ArrayMap filerPropMap = new ArrayMap(3+map.size());
    ArrayMap eventParams = new ArrayMap();
    // Five columns; index 4, percent used, is the default sort, and there is no volume column.
    sortableColSize = 5;
    ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];

    columnInfoArray[0] =
      new ColumnInfo(fRB.getString("FILER_QTREE_NAME_COL"),
                     new NamedStringComparator("qtreeName"),
                     true);
    columnInfoArray[1] =
      new ColumnInfo(fRB.getString("FILER_QTREE_STATUS_COL"),
                     new SeverityCodeComparator("alertNumStatus"),
                     false);
    columnInfoArray[2] =
      new ColumnInfo(fRB.getString("FILER_QTREE_TOTAL_COL"),
                     new NamedValueComparator("qtreeTotal"),
                     false);
    columnInfoArray[3] =
      new ColumnInfo(fRB.getString("FILER_QTREE_USED_COL"),
                     new NamedValueComparator("qtreeUsed"),
                     false);
    columnInfoArray[4] =
      new ColumnInfo(fRB.getString("FILER_QTREE_PCT_USED_COL"),
                     new NamedValueComparator("qtreePctUsed"),
                     false);

    qtreeResList.setColumnInfo(columnInfoArray);
    /* threshold info for the 'Percent Used' in the qtree list */        
    boolean hasThreshold = false;
    double warning = 0.0,critical = 0.0;

    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,ConnectionService.class.getName());
    
    try {
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
      // Threshold query bound to the Qtrees metric's QtreePercentUsed column for the target name
      // and type passed in.
      stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences " +
              " from mgmt_metrics met, mgmt_targets tgt, " +
              "mgmt_metric_thresholds thr where " +
              " tgt.target_name= ? and tgt.target_type=? and " + 
              " tgt.target_type = met.target_type and " +
              " met.metric_name = ? and met.metric_column = ? and " +
              " met.metric_guid = thr.metric_guid and " +
              " tgt.target_guid = thr.target_guid ");
      stmt.setString(1,moduleNm);
      stmt.setString(2,dbType);
      stmt.setString(3,"Qtrees");
      stmt.setString(4,"QtreePercentUsed");

      result = stmt.executeQuery();
      ResultSetMetaData rsmd = result.getMetaData();
      int colcnt = rsmd.getColumnCount();
      if (m_log.isDebugEnabled()) {
      m_log.debug("Column count - Qtrees-Percent_Used: " + colcnt);
      }

      int wIndx = result.findColumn("warning_threshold");
      int cIndx = result.findColumn("critical_threshold");
      if (result.next()) {
        try{
          warning = result.getDouble(wIndx);
        }
        catch(Exception e){
          warning = -1;
        }
        try{
          critical = result.getDouble(cIndx);
        }
        catch(Exception e){
          critical = -1;
        }            
        if (warning > 0 || critical > 0) {
          hasThreshold = true;
        }
      }
    } catch (Exception e) {
      // Logged only; rows get the unknown icon when no threshold was read.
      m_log.error(e.getMessage(),e);
    } finally {
      JDBCUtil.close(stmt, result);
    }


    if (ex == null) {
      try {
        TypeHeader th = qtreeRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = (colH !=null)?colH.size():0;

        int keyCol = -1, qNameCol = -1, qTotalCol = -1, qUsedCol = -1, qPercentCol = -1;
        String keyV ="",qNameV="",qVolumeV="",qTotalV="",qUsedV="",qPercentV="";
        // After a match the loop moves straight to the next column, so each header entry is
        // assigned to at most one position.
        for(int i=0; i<colSize; i++){
          ColType ctype = (ColType)colH.elementAt(i);
          if ("PathName".equals(ctype.getName())) {
            keyCol = i;
            continue;
          }
          if ("QtreeName".equals(ctype.getName())) {
            qNameCol = i;
            continue;
          }
          if ("QtreeTotalGb".equals(ctype.getName())) {
            qTotalCol = i;
            continue;
          }
          if ("QtreeUsedGb".equals(ctype.getName())) {
            qUsedCol = i;
            continue;
          }
          if ("QtreePercentUsed".equals(ctype.getName())) {
            qPercentCol = i;
            continue;
          }
        }
        // All five metric columns are needed to build a row. If any is missing, the exception is
        // caught below, logged and rethrown to the caller.
        if (keyCol == -1 || qNameCol == -1 || qTotalCol == -1 || qUsedCol == -1 || qPercentCol == -1) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("All required columns not found in metric result.");
          }
          throw new RuntimeException("All required columns not found in metric result.");
        }     

        Vector rows = qtreeRes.getValueRows();
        if (rows == null) {
          data.put("column", qtreeResList.getColumnData());
          return data;
        }

        DictionaryData oneRow = null;
        int size = rows.size();
        //populate the qtrees list
        for (int i=0; i<size; i++) {
          ValueRow row = (ValueRow) rows.elementAt(i);

          if (row != null) {
            keyV = row.getValue(keyCol);//keyV is pathname
            qNameV = row.getValue(qNameCol);//qNameV is QTree Name

            // the volume name sits between the path prefix and the last slash
            int lastIndexofSlash = (keyV == null) ? -1 : keyV.lastIndexOf("/");
            // The volume runs from index 5 to the last slash of the path, so /vol/vol1/q1 gives
            // vol1.
            if(lastIndexofSlash != -1) {
              qVolumeV = keyV.substring(5,lastIndexofSlash);
            }

            qTotalV = row.getValue(qTotalCol);
            qUsedV = row.getValue(qUsedCol);
            qPercentV = row.getValue(qPercentCol);

            if (keyV != null && qNameV != null && qVolumeV != null && qTotalV != null && qUsedV != null && qPercentV != null) {
              // Parsed before the rounding try block, so bad percentage text throws
              // NumberFormatException directly; both failure paths end in the catch below and are
              // rethrown.
              double qPercentUsed = Double.parseDouble (qPercentV);
              String floatQTotalV, floatQUsedV, floatQPercentV;
              // Rounded to whole numbers for display; the unrounded percentage drives the
              // severity.
              try {
                floatQTotalV = Math.round(Double.parseDouble(qTotalV))+"";
                qTotalV = floatQTotalV;

                floatQUsedV = Math.round (Double.parseDouble (qUsedV))+"";
                qUsedV = floatQUsedV;

                floatQPercentV = Math.round (Double.parseDouble (qPercentV))+"";
                qPercentV = floatQPercentV;
              }catch (java.lang.NumberFormatException nfe) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("Conversion from String to double: Set to negative");
                }
                throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
              }

              oneRow = new DictionaryData();
              String severityImage = null;
              int severityCode=-1;
              // Critical before warning, both strict; without thresholds the row gets the unknown
              // icon with code 15.
              if (hasThreshold) {
                if (qPercentUsed > critical && critical > 0) {
                  severityImage =
                    MetricUtil.getSeverityIconDest(request, 25);
                  severityCode = 25;
                }
                else if (qPercentUsed > warning && warning > 0) {
                  severityImage =
                    MetricUtil.getSeverityIconDest(request, 20);
                  severityCode = 20;
                }
                else {
                  severityImage =
                    MetricUtil.getSeverityIconDest(request, 15);
                  severityCode = 15;
                }
              } 
              else {
                severityImage = BajaUtil.getContextPath(bajaContext,
                  "images/unknown.gif");
                severityCode = 15;
              }

              // Qtrees of other volumes are dropped.
              if(qVolumeV.equals(volumeName)) {
                oneRow.put("qtreeName", qNameV);
                oneRow.put("qtreeVolume", qVolumeV);
                oneRow.put("alertNumStatus", new Integer(severityCode));
                oneRow.put("qtreeTotal", qTotalV);
                oneRow.put("qtreeUsed", qUsedV);
                oneRow.put("qtreeStatus", severityImage);
                oneRow.put("statusContextHelp",
                  MetricUtil.getSeverityLabel(request, severityCode));

                // The link opens the metric detail page in the by-day view for this qtree's full
                // path.
                filerPropMap.put("pageType", "byDay");
                filerPropMap.put("type", dbType);
                filerPropMap.put("target", moduleNm);
                filerPropMap.put("metric", "Qtrees");
                filerPropMap.put("keyValue",keyV);
                String destPage = ServletUtil.getServletContextPath(request,
                  "monitoring/metricDetail");
                filerPropMap.put("metricColumn", "QtreePercentUsed");
                
                //update the destination for the link
                oneRow.put("qtreePctUsedDest", PageUtil.getDestination(destPage,
                                           filerPropMap, eventParams));

                oneRow.put("qtreePctUsed",qPercentV);

                // Usage bar from the rounded used and total sizes.
                Cigar.getCigarData(bajaContext, oneRow, qUsedV, qTotalV);

                qtreeResList.addItem(oneRow);
              }
            }
          }
        }

      } catch( Exception e ) {
        m_log.error(e.getMessage(),e);
        ex = e;
        errMsg = MessageFormat.format(fRB.getString("ERR_GET_DATA"),
                                      moduleNm,ex.toString());
        throw e;
      }
    }

    int maxValue = qtreeResList.getMax();
    int blockSize = qtreeResList.getBlockSize();
    if (maxValue > blockSize) {
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (qtreeResList.getStart() + 1));

    }

    FilerUtil.sort(page, qtreeResList, 4, "descending");
    data.put("column", qtreeResList.getColumnData());
    data.put("row", qtreeResList);
    // Stores the selected volume with the table; getFilerDiskQtrees writes the same key on its
    // cached entry.
    data.put("filer_cache_volume_name",volumeName);  

    if (m_log.isDebugEnabled()) {
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: OUT");
    }
    return data;
  }

}
