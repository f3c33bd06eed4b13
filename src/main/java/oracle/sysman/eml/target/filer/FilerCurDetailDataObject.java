package oracle.sysman.eml.target.filer;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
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
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Static event handlers and data providers for the filer detail pages. They share one session
 * cache entry per page and target, keyed as pageName + "_" + target + "_" + target. If the key
 * format changes in one method but not the others, load, sort, goto and the volume provider stop
 * seeing each other's data.
 */
public class FilerCurDetailDataObject
  implements FilerConstants, Constants
{
  /**
   * Class-wide log4j category; each method checks isDebugEnabled before building its debug
   * strings, so that work is skipped when debug logging is off.
   */
  private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);
  /**
   * Load handler. It validates the required page parameters, removes this page's cached table data
   * and picks a help topic by page name. Pages not listed keep whatever help topic was already
   * set.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.doLoad: IN");
    }
    EventResult result = null;
    String[] params = {"target", "type"};
    boolean error = false;
    String targetNamePage = null;
    MessageData msgData = new MessageData();

    // checkParams returns true when "target" or "type" is missing and fills msgData; in that case
    // the error page is shown and no cache entry is touched.
    error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      targetNamePage = (String)page.getProperty("target");

      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

      // Same key the sort, goto and volume handlers build. Removing it here makes every fresh load
      // drop the old table state, so the next data request goes back to the agent.
      String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
      HttpSession session = bajaContext.getServletRequest().getSession();
      cacheManager.removeCachedObject(session, cacheName);

      // Pick the help topic for the current page
      if ("target/filer/filerPerformanceSummary".equals(page.getName()))
      {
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
      result = new EventResult(page);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.doLoad: OUT");
    }
    return result;
  }

  /**
   * Sorts the single cached table stored under "row" and refreshes its paging values in place.
   * Because the cached DictionaryData is changed directly, it is never written back with
   * setCachedObject.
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

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    if (cacheData != null)
    {
      columnIndex = FilerUtil.getSortColumn(sortValue);

      // The sort order is the inverse of the given sort state
      ascending = (!FilerUtil.getAscending(sortState));

      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");

      // With no sort state, the list's own default order is used for the column instead of an
      // explicit direction.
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
        cacheData.put("blockSize", blockSize + "");
        cacheData.put("maxValue", maxValue + "");
        cacheData.put("value", (list.getStart() + 1) + "");
      }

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
   * Same as doSort, but the cache entry holds several tables, each under the key named by the
   * "source" event parameter. The changed sub-table is put back and the whole entry is stored
   * again. If "source" names no cached table, data is null and selectValue throws.
   */
  public static EventResult doSortMultipleTables(BajaContext bajaContext, Page page,
                                                 PageEvent event)
    throws Throwable
  {
    String sourceTable = null;
    DictionaryData cacheData = null;
    DictionaryData data = null;
    HttpSession session = null;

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

    sourceTable = event.getParameter("source");

    if (cacheData != null)
    {
      data = (DictionaryData)cacheData.selectValue(null, sourceTable);
      columnIndex = FilerUtil.getSortColumn(sortValue);

      // The sort order is the inverse of the given sort state
      ascending = (!FilerUtil.getAscending(sortState));

      GenDataObjectList list = (GenDataObjectList)data.selectValue(null, "row");

      // A table with no rows list is left alone and the cache is not rewritten.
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
   * Moves the single cached table to a block or to "all". "value" is either "all" or a 1-based row
   * start. A non-numeric value, or a number of 0 or below, leaves the list unchanged. A missing
   * "value" parameter makes equals throw.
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
          // Setting start to 0 makes the (start > 0) test below fail, so bad input is ignored
          // instead of reported.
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
          list.setPieceMeal(true);
          // Converts the 1-based start to the list's 0-based index; for example, "11" becomes 10,
          // and 10 + 1 is stored back as "value".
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
   * Multi-table form of doGoto that acts on the sub-table named by "source". Unlike doGoto, it
   * writes the changed entry back to the cache explicitly.
   */
  public static EventResult doGotoMultipleTables(BajaContext bajaContext, Page page, PageEvent event)
  {
    int start = 1;
    boolean isShowAll = false;

    DictionaryData cacheData = null;
    String sourceTable = null;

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
            list.setStart(start-1);
          }

          // update the notation with the current state
          data.put("row", list);
          data.put("blockSize", list.getBlockSize() + "");
          data.put("maxValue", list.getMax() + "");
          data.put("value", (list.getStart() + 1) + "");

          cacheData.put(sourceTable, data);

          cacheMgr.setCachedObject(session, cacheName, cacheData);
        }
      }
    }

    return new EventResult(page);
  }

  /**
   * Stores the chosen refresh mode, "auto" or "manual", in the page state and then reloads. That
   * reload also clears the cached table data, so the page fetches fresh values.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    String refChoice = event.getParameter("refChoice");

    // Set the refreshMode for the page ...
    // this is auto or manual
    MutableState state = (MutableState) PageUtil.getPageState(context, page, true);

    state.putValue("refreshMode", refChoice);

    return doLoad(context, page, event);
  }

  /**
   * Turns the stored refresh mode into render values. Auto gives selection "0", rate "30" and a
   * shown refresh tag. Manual or unset gives selection "1" and rate "-1". An unset mode is saved
   * as "manual"; any other value keeps the defaults and is left unchanged.
   */
  public static DataObject getRefreshData(RenderingContext context, String namespaceURI,
                                   String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    String rate = "30";
    String selection = "1";
    DictionaryData data = new DictionaryData();

    MutableState state = (MutableState) PageUtil.getPageState(bajaContext, page, true);

    String mode = (String) state.getValue("refreshMode");

    data.put("showRefreshTag", "false");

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
   * Builds the volume page data from three metrics: Volumes, Snapshots and VolumeAllocation. A
   * cached entry is reused only when all three row lists are present; otherwise the agent is
   * queried and the result, including error output, replaces the cache entry.
   */
  public static DataObject getFilerVolumeInfo(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("FilerCurDetailDataObject.getFilerVolumeInfo: IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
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
    Date lastLoadTime = null;

    MetricResult volumeRes = null;
    MetricResult snapshotRes = null;
    MetricResult volumeAllocRes = null;

    DictionaryData volumeData =  new DictionaryData();
    DictionaryData snapshotData = new DictionaryData();
    DictionaryData volumeAllocData = new DictionaryData();

    ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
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
      // A sub-table that is missing from the cache, or has no rows, counts as a miss and forces a
      // full reload below.
      GenDataObjectList volumeList = (cachedVolumeData == null) ? null : (GenDataObjectList)cachedVolumeData.selectValue(null, "row");
      if (volumeList != null)
      {
        volumeData.put("row", volumeList);
        volumeData.put("column", volumeList.getColumnData());
        int maxValue = volumeList.getMax();
        int blockSize = volumeList.getBlockSize();
        if (maxValue > blockSize)
        {
          volumeData.put("blockSize", blockSize + "");
          volumeData.put("maxValue", maxValue + "");
          volumeData.put("value", (volumeList.getStart() + 1) + "");
        }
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

      // Returning early skips the agent call. The paging values were already refreshed in the
      // cached entry above.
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
      rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
    }
    // Catching all exceptions here
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), targetNamePage);
    }

    // The refresh link always points to the volume details page, whichever page called this
    // provider.
    pageName = "target/filer/filerVolumeDetails";

    data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
    data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

    Vector queries = new Vector();

    // Query order fixes the result indexes used below: 0 is Volumes, 1 is Snapshots and 2 is
    // VolumeAllocation. Reordering these calls changes which data lands in which table.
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
      // A null client means the agent lookup failed and ex is already set, so no query is made.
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
          volumeRes = rsEMD.getResult(0);
          snapshotRes = rsEMD.getResult(1);
          volumeAllocRes = rsEMD.getResult(2);
        }

        if (volumeRes != null)
        {
          // Each result present replaces its table with freshly built data. A missing result
          // leaves an empty DictionaryData for that table.
          volumeData = _populateVolumeData(context, bajaContext, request, filerBundle,
              targetNamePage, typeName, page, volumeRes);
          //We are using the computeDate as the last load time
          lastLoadTime = volumeRes.getComputeDate();
        }

        if (snapshotRes != null)
        {
          snapshotData = _populateSnapshotData(context, bajaContext, request, filerBundle,
              targetNamePage, typeName, page, snapshotRes);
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



    if (lastLoadTime == null)
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
    }

    // On any error only the message is sent. The row tables are left out, so the page renders the
    // error node instead.
    if (ex == null)
    {
      data.put("node", "okNode");
      data.put("volumeRowKey", volumeData);
      data.put("snapshotRowKey", snapshotData);
      data.put("volumeAllocRowKey", volumeAllocData);
    }
    else
    {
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

}
