/*
 * Serves the system dashboard page: it copies dashboard parameters into page properties, handles
 * refresh, sort and goto events, and prepares a SysDashRenderBean holding alert, target and target
 * rollup tables for rendering. Three session flags record whether each table has already been
 * loaded. While a flag is absent, prepareData queries through the bean; once it is set,
 * prepareData rebuilds tables from per-session cache maps keyed by table kind plus the target
 * request parameter, each keeping its row list under row. Sort and goto events change those cached
 * lists and remember the column, direction and page position in a second cache map per table,
 * keyed by the target page property. The bean travels on the systemdashboardbean request
 * attribute, which getPageHeader reads, so prepareData must run first.
 */
package oracle.sysman.eml.target.system;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.UIXConfigUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.elem.system.SysDashRenderBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Overrides PageHandler's property filtering, validation, event handling and data preparation
 * hooks; the private helpers below serve the sort and goto events.
 */
public class SystemDashboardController
  extends PageHandler
{
  // Logging
  private static final Category m_log;

  static
  { m_log = Category.getInstance(SystemDashboardController.class);
  }

  // Filter page properties
  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
  {
    // Starts from the base handler's filtered map and adds each dashboard parameter below only
    // when it is present and has a non-zero length; a missing or zero-length value is skipped
    // rather than stored.
    Map newProps = super.filterPageProperties(path, candidates);

    // Copy the dashboard URL parameters that are set
    String sdash_caller = (String) candidates.get("sDashCaller");
    String sdash_targettypes = (String) candidates.get("sDashTargetTypes");
    String sdash_view = (String) candidates.get("sDashView");
    String sdash_targetstatus = (String) candidates.get("sDashTargetStatus");
    String sdash_freq = (String) candidates.get("sDashFreq");

    if (sdash_freq != null && sdash_freq.length() > 0)
      newProps.put("sDashFreq", sdash_freq);
    if (sdash_caller != null && sdash_caller.length() > 0)
      newProps.put("sDashCaller", sdash_caller);
    if (sdash_targettypes != null && sdash_targettypes.length() > 0)
      newProps.put("sDashTargetTypes", sdash_targettypes);
    if (sdash_targetstatus != null && sdash_targetstatus.length() > 0)
      newProps.put("sDashTargetStatus", sdash_targetstatus);
    if (sdash_view != null && sdash_view.length() > 0)
      newProps.put("sDashView", sdash_view);

    return newProps;
  }


  // Validate page properties and prerequisites
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    // Pass prerequisites validation
    return super.validate(pageInfo);
  }

  // Handle component/UI/object-specific events here
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext m_context = pageInfo.getServletContext();
      Map m_properties=pageInfo.getProperties();

    String m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context)+"/";
    String searchfor = request.getParameter("source");
    String eventName = request.getParameter("event");
    PageForward pageForward = null;
   // With no event parameter, the three load flags are cleared so that prepareData queries the
   // alert, target and rollup data again instead of reusing cached rows.
   if (eventName == null)
   {
    if (m_log.isDebugEnabled()) {
        m_log.debug("Starting occurrence");
    }

        session.removeAttribute("CHKAlert");
        session.removeAttribute("CHKTarget");
        session.removeAttribute("CHKTargetRollup");

    }

   else if (eventName.equalsIgnoreCase("REFRESH"))
   {

    // REFRESH matches in any letter case and clears the same three flags as a request with no
    // event.
    session.removeAttribute("CHKAlert");
    session.removeAttribute("CHKTarget");
    session.removeAttribute("CHKTargetRollup");

   }
    // sort/goto event handling
    else if (("sort".equals(eventName)) || ("goto".equals(eventName)))
    {
      if (m_log.isDebugEnabled()) {
          m_log.debug("inside sort/goto event of handleEvent");
      }
      // handleSortGoto returns null on every path, so after it runs control always falls through
      // to the base handler's event handling below.
      pageForward = handleSortGoto(pageInfo);
    }
    else
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug("returning null");
        }
        // Any other event name returns null at once and skips the base handler's event handling.
        return null;
    }

    // Pass events handling
    if (pageForward==null)
    return super.handleEvent(pageInfo);
    else
    return pageForward;
  }

  // Prepare data, models, and objects
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    Map props=pageInfo.getProperties();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();

    HttpSession m_session = request.getSession();
    ServletContext context =  m_session.getServletContext();

    String className = "dashboardConfig";
    // Selects the dashboardConfig UIX configuration for this request before the bean is built.
    UIXConfigUtil.setConfigName(pageInfo.getServletRequest(), className);

    DataObject m_availableAlertTableData = null;
    DataObject m_availableTargetTableData = null;
    DataObject m_availableTargetRollupTableData = null;
    SysDashRenderBean systemDashboardBean = new SysDashRenderBean(pageInfo);
    String strEventName = request.getParameter("event");

    // The refresh check is repeated here, ignoring case; marking the bean and clearing the flags
    // forces the loads below to query again.
    if (strEventName != null &&
        strEventName.equalsIgnoreCase("refresh"))
    {
        systemDashboardBean.setEvent("Refresh");
        m_session.removeAttribute("CHKAlert");
        m_session.removeAttribute("CHKTarget");
        m_session.removeAttribute("CHKTargetRollup");
    }
    // When the bean reports an error, it is published as it is and no table data is loaded or
    // rebuilt.
    if (systemDashboardBean.m_showError)
    {
      request.setAttribute("systemdashboardbean",systemDashboardBean);
      return super.prepareData(pageInfo);
    }

    // The stored value FirstTime only marks presence: every later request that finds the flag
    // takes the else branch and reuses cached data.
    if(m_session.getAttribute("CHKAlert") == null) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("CHKAlert is null so getting from database");
        }
        systemDashboardBean.getAlertObjectData(request, response, null);
        m_session.setAttribute("CHKAlert","FirstTime");
    } else {
        // In this class the attribute is set only by handleSortGoto after a sort or goto on the
        // alert table; when no such event ran, it is null and the bean receives null alert data.
        m_availableAlertTableData = (DataObject)request.getAttribute("availableAlertTableData");
        systemDashboardBean.setAlertTableData(m_availableAlertTableData);
    }

    // Only one of the per-target table and the rollup table is prepared, chosen by the bean's
    // selected view: Full gives the target table, and any other view gives the rollup.
    if (systemDashboardBean.getSelectedView().equals("Full")) {
      if(m_session.getAttribute("CHKTarget") == null) {
          if (m_log.isDebugEnabled()) {
              m_log.debug("CHKTarget is null so getting from database");
          }
          systemDashboardBean.getTargetObjectData(request, response, null);
          m_session.setAttribute("CHKTarget","FirstTime");
        }
          else {
          // rebuild the target table from the cached data
          GenDataObjectList list_target = null;
          CacheManager cacheManager =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          // The cache name joins targetCache with the target request parameter, the same name that
          // handleSortGoto, handleSort and formatDisplay build, so the rows those methods reorder
          // or page are the ones read back here.
          String cacheNameTarget = "targetCache" + request.getParameter("target");
          HashMap cacheDataTarget = (HashMap)cacheManager.getCachedObject(m_session,cacheNameTarget);
          // With no cache entry, both the list and the table data stay null, and they are still
          // passed to the bean below.
          if(cacheDataTarget != null)
           {
            list_target = (GenDataObjectList)cacheDataTarget.get("row");
            m_availableTargetTableData = new DictionaryData("tableDataKey",list_target);
          }
          // Exceptions from the bean while building the table node are logged and swallowed, so
          // prepareData carries on and still publishes the bean.
          try {
            systemDashboardBean.setTargetTableData(m_availableTargetTableData);
            systemDashboardBean.setTargetTable((TableBean)systemDashboardBean.getUINode(request,list_target,null));
          }
          catch(Exception e) {
              // The failure is logged at error level.
              m_log.error(e.getMessage(), e);
          }
        }
    }
    else {
      // Mirrors the target branch, using the targetRollupCache entry, the rollup data setter and
      // getRollupUINode.
      if(m_session.getAttribute("CHKTargetRollup") == null) {
          if (m_log.isDebugEnabled()) {
              m_log.debug("CHKTargetRollup is null so getting from database");
          }
          systemDashboardBean.getTargetRollupObjectData(request, response, null);
          m_session.setAttribute("CHKTargetRollup","FirstTime");
      }
      else {
          GenDataObjectList listRollup = null;
          CacheManager cacheManager =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          String cacheNameRollup = "targetRollupCache" + request.getParameter("target");
          HashMap cacheDataRollup = (HashMap)cacheManager.getCachedObject(m_session,cacheNameRollup);

          if(cacheDataRollup != null)
           {
            listRollup = (GenDataObjectList)cacheDataRollup.get("row");
            m_availableTargetRollupTableData = new DictionaryData("tableDataKey",listRollup);
          }

          try {
            systemDashboardBean.setRollupTableData(m_availableTargetRollupTableData);
            systemDashboardBean.setRollupTable((TableBean)systemDashboardBean.getRollupUINode(request,listRollup,null));
          }
          catch(Exception e) {
              m_log.error(e.getMessage(), e);
          }
        }
  }

  // Before this point, only setCacheLossData in this class sets this attribute, when a sort or
  // goto found no cached rows; the new bean inherits that cache-loss mark before it replaces the
  // old attribute.
  if (request.getAttribute("systemdashboardbean") != null)
    systemDashboardBean.setCacheLoss(true);
  request.setAttribute("systemdashboardbean",systemDashboardBean);

    // Pass preparedata call
    return super.prepareData(pageInfo);
  }

  private PageForward getPageForward(PageInfo pageInfo, String URL, String buttonEventName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();
    ServletContext context = pageInfo.getServletContext();
    Map prop = pageInfo.getProperties();
    String dest="";
    // Prefixes the relative URL with the request's context and servlet path and hands the page
    // properties to URLUtil.getURL to build the forward destination.
    dest = URLUtil.getURL
          (request.getContextPath() + request.getServletPath() + "/" + URL, prop, null, false);
    PageForward pageForward = new PageForward(dest, true);
    return pageForward;
  }

  private String getConsoleHomeURL(HttpServletRequest request)
  {
      // Resolves the context path that ServletUtil keeps under the name home.
      String consoleHomeURL = ServletUtil.getServletContextPath(request, "home");
      return consoleHomeURL;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      String header = null;

      // Relies on prepareData having stored the bean under systemdashboardbean; the header text
      // the bean returns is also exposed as the header request attribute.
      SysDashRenderBean systemDashboardBean = (SysDashRenderBean)request.getAttribute("systemdashboardbean");

      header = systemDashboardBean.setOverallPageHeader(request);
      request.setAttribute("header", header);

      return header;
  }

  /**
   * Applies a sort or goto event to the cached rows of the table named by the source parameter,
   * publishes the rebuilt table data on the request and remembers the sort column and direction. A
   * missing row list is reported only through the bean's cache-loss mark, never through the return
   * value.
   */
  private PageForward handleSortGoto(PageInfo pageInfo)
  {
    HashMap systemDashboardBeanCacheData = new HashMap();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    String servletPath = pageInfo.getPath();
    Map properties = pageInfo.getProperties();
    Map queryParams = pageInfo.getQueryParams();

    String m_property = request.getParameter("target");
    String eventName = request.getParameter("event");
    String whichTable = request.getParameter("source");
    String m_sortValue = ""; // index of the sort column
    String m_sortState = "descending"; // sort state of the column

    // The sort memory is keyed by the target page property, while the row cache uses the target
    // request parameter.
    String m_groupName =  (String)properties.get("target");;

    GenDataObjectList list = null;

    DataObject m_availableAlertTableData = null;
    DataObject m_availableTargetTableData = null;
    DataObject m_availableTargetRollupTableData = null;

    SysDashRenderBean systemDashboardBean = new SysDashRenderBean(pageInfo);

    CacheManager cacheManager =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");

    // A source that matches none of the three tables leaves the empty map created above, so the
    // row lookup yields null and the event is handled as a cache loss.
    if (whichTable.equals("TargetTable")) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("inside handleSortGoto whichTable" +whichTable+ "setting cached object");
        }
        systemDashboardBeanCacheData =  (HashMap)cacheManager.getCachedObject(session,"targetCache" + m_property);
    } else if (whichTable.equals("AlertTable")) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("inside handleSortGoto whichTable" +whichTable+ "setting cached object");
        }
        systemDashboardBeanCacheData =  (HashMap)cacheManager.getCachedObject(session,"alertCache" + m_property);
    } else if (whichTable.equals("TargetRollupTable")) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("inside handleSortGoto whichTable" +whichTable+ "setting cached object");
        }
        systemDashboardBeanCacheData =  (HashMap)cacheManager.getCachedObject(session,"targetRollupCache" + m_property);
    }

    GenDataObjectList tableData = systemDashboardBeanCacheData != null
        ? (GenDataObjectList) systemDashboardBeanCacheData.get("row") : null;
    int columnIndex = -1;

    // Both events stop before changing anything when the cache holds no rows, after handing the
    // cache-loss-marked bean to prepareData.
    if (eventName.equals("goto"))
    {
         if(tableData == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("GenDataObjectList list is null" +tableData);
            }
            setCacheLossData(request,systemDashboardBean);
            return null;
         }
        // handleGoto records the requested position and pages the cached list; formatDisplay later
        // recomputes the visible window from the same inputs.
        handleGoto(pageInfo);
    }
    else if (eventName.equals("sort"))
    {
         if(tableData == null) {
            setCacheLossData(request,systemDashboardBean);
            return null;
         }
        // handleSort writes the new column and direction into the cached map under value and
        // state, and these keys are read just below.
        handleSort(pageInfo);
    }
    if (systemDashboardBeanCacheData != null)
    {
        list = (GenDataObjectList) systemDashboardBeanCacheData.get("row");
        m_sortValue = (String) systemDashboardBeanCacheData.get("value");
        m_sortState = (String) systemDashboardBeanCacheData.get("state");
    }
    else
        systemDashboardBeanCacheData = new HashMap();

    if (eventName.equals("goto") || eventName.equals("sort"))
    {
    if (list != null)
    {
     // With no stored sort column, the list keeps its current order but is still paged by
     // formatDisplay.
     if (m_sortValue != null)
     {
      try
      {
        // A non-numeric column leaves columnIndex at -1, and that value is still passed to the
        // sort below.
        columnIndex = Integer.parseInt(m_sortValue);
      }
      catch(NumberFormatException nfe)
      {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Number format exception in parsing columnIndex" + nfe);
        }
      }

          // A blank state uses the one-argument sort; otherwise the flag is true for any state
          // other than ascending, so ascending gives sort(i, false) and descending gives sort(i,
          // true).
          if (m_sortState == null || m_sortState.trim().equals(""))
          list.sort(columnIndex);
          else
          {
              boolean ascending = false;
              if (m_sortState.equals("ascending")) ascending=true;
              list.sort(columnIndex, !ascending);
          }
      }
      else {
          if (m_log.isDebugEnabled()) {
              m_log.debug("Null value");
          }
      }

      // Runs after the sort, so the page window is cut from the reordered rows.
      formatDisplay(pageInfo,systemDashboardBean);

      if (whichTable.equals("TargetTable"))
      {
          // Wrapping the list in DictionaryData under tableDataKey matches how prepareData builds
          // table data from the cache.
          m_availableTargetTableData = new DictionaryData("tableDataKey", list);
          request.setAttribute("availableTargetTableData", m_availableTargetTableData);

    // The column and direction are merged into this table's sort memory map, which also holds the
    // page position written by handleGoto, and the map is stored with a Long.MAX_VALUE lifetime.
    if (m_sortValue != null) {
          CacheManager cacheManager1 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData =  (HashMap)cacheManager1.getCachedObject(session, "tablecolumnkeyTarget" + m_groupName);

          if(cacheData == null)
                cacheData = new HashMap();
          Integer intcolumnIndex = new Integer(columnIndex);
          cacheData.put("columnIndex", intcolumnIndex);
          cacheData.put("columnState", m_sortState);
          cacheManager1.setCachedObject(session, "tablecolumnkeyTarget" + m_groupName, cacheData, Long.MAX_VALUE);
      }
      }
      else if (whichTable.equals("AlertTable"))
      {
          m_availableAlertTableData = new DictionaryData("tableDataKey", list);
          request.setAttribute("availableAlertTableData", m_availableAlertTableData);

          m_availableTargetTableData = new DictionaryData("tableDataKey", list);
          request.setAttribute("availableTargetTableData", m_availableTargetTableData);


    if (m_sortValue != null) {
          CacheManager cacheManager2 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData2 =  (HashMap)cacheManager2.getCachedObject(session, "tablecolumnkeyAlert" + m_groupName);

          if(cacheData2 == null)
                cacheData2 = new HashMap();
          Integer intcolumnIndex = new Integer(columnIndex);
          cacheData2.put("columnIndex", intcolumnIndex);
          cacheData2.put("columnState", m_sortState);
          cacheManager2.setCachedObject(session, "tablecolumnkeyAlert" + m_groupName, cacheData2, Long.MAX_VALUE);
      }
      }
      else if (whichTable.equals("TargetRollupTable"))
      {
          m_availableTargetRollupTableData = new DictionaryData("tableDataKey", list);
          request.setAttribute("availableTargetRollupTableData", m_availableTargetRollupTableData);

    if (m_sortValue != null) {
          CacheManager cacheManager3 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData3 =  (HashMap)cacheManager3.getCachedObject(session, "tablecolumnkeyRollup" + m_groupName);

          if(cacheData3 == null)
                cacheData3 = new HashMap();
          Integer intcolumnIndex = new Integer(columnIndex);
          cacheData3.put("columnIndex", intcolumnIndex);
          cacheData3.put("columnState", m_sortState);
          cacheManager3.setCachedObject(session, "tablecolumnkeyRollup" + m_groupName, cacheData3, Long.MAX_VALUE);
      }
      }
    }
  }
  return null;
  }

  /**
   * Only stores the request's column and direction in the table's row cache map; the reordering
   * itself happens in handleSortGoto, which reads these entries back.
   */
  private void handleSort(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    String m_property = request.getParameter("target");
    String dealtTable = request.getParameter("source");
    String sortValue = request.getParameter("value"); // new sort column value
    String sortState = request.getParameter("state"); // sortState - ascending or descending

    String systemDashboardBeanCacheName = null;
    if (dealtTable.equals("TargetTable")) {
        systemDashboardBeanCacheName = "targetCache" + m_property;
    } else if (dealtTable.equals("AlertTable")) {
        systemDashboardBeanCacheName = "alertCache" + m_property;
    } else if (dealtTable.equals("TargetRollupTable")) {
        systemDashboardBeanCacheName = "targetRollupCache" + m_property;
    }
    CacheManager cacheManager =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheData =  (HashMap)cacheManager.getCachedObject(session, systemDashboardBeanCacheName);
    // With no cache entry there is nothing to update; handleSortGoto has already confirmed that
    // rows exist before it calls this method.
    if (cacheData != null)
    {
        // A blank column is stored as null, which makes handleSortGoto skip sorting, while a blank
        // direction falls back to descending.
        if (sortValue != null && sortValue.trim().length() > 0) {
            cacheData.put("value", sortValue);
    } else {
            cacheData.put("value", null);
    }

        if (sortState != null && sortState.trim().length() > 0) {
            cacheData.put("state", sortState);
        } else {
            cacheData.put("state", "descending");
        }

    }
  }

  /**
   * Records the requested page position for the table and moves the cached list to it.
   */
  private void handleGoto(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    Map properties= pageInfo.getProperties();
    String m_property = request.getParameter("target");
    String reqdTable = request.getParameter("source");
    String systemDashboardBeanCacheName = null;
    String m_groupName =  (String)properties.get("target");;

    // entry/row number with which the goto will begin showing the data
    int start = 0;
    boolean showAll = false;

    // value is either a 1-based row number or all; an unparsable number leaves start at 0, which
    // leaves the list unchanged further down.
    String value = request.getParameter("value");
    if (value != null && value.equals("all")) {
        showAll = true;
    } else {
   try
   {
     start = Integer.parseInt(value);
    }
    catch (NumberFormatException nfe)
    {
      start = 0;
    }
    }
    if (reqdTable.equals("TargetTable")) {
        systemDashboardBeanCacheName = "targetCache" + m_property;
          CacheManager cacheManager1 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData =  (HashMap)cacheManager1.getCachedObject(session, "tablecolumnkeyTarget" + m_groupName);

          if(cacheData == null)
                cacheData = new HashMap();
        // The raw value is kept in the sort memory map under a per-table key, so formatDisplay can
        // restore the same page when a later sort reorders the rows.
        String TargetTableValue = new String(value);
        cacheData.put("TargetTableValue", TargetTableValue);
        cacheManager1.setCachedObject(session, "tablecolumnkeyTarget" + m_groupName, cacheData, Long.MAX_VALUE);
    } else if ( reqdTable.equals("AlertTable")) {
        systemDashboardBeanCacheName = "alertCache" + m_property;
        CacheManager cacheManager2 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData2 =  (HashMap)cacheManager2.getCachedObject(session, "tablecolumnkeyAlert" + m_groupName);

          if(cacheData2 == null)
                cacheData2 = new HashMap();
        String AlertTableValue = new String(value);
        cacheData2.put("AlertTableValue", AlertTableValue);
        cacheManager2.setCachedObject(session, "tablecolumnkeyAlert" + m_groupName, cacheData2, Long.MAX_VALUE);
    } else if ( reqdTable.equals("TargetRollupTable")) {
        systemDashboardBeanCacheName = "targetRollupCache" + m_property;
        CacheManager cacheManager3 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData3 =  (HashMap)cacheManager3.getCachedObject(session, "tablecolumnkeyRollup" + m_groupName);

          if(cacheData3 == null)
                cacheData3 = new HashMap();
        String RollupTableValue  = new String(value);
        cacheData3.put("RollupTableValue", RollupTableValue);
        cacheManager3.setCachedObject(session, "tablecolumnkeyRollup" + m_groupName, cacheData3, Long.MAX_VALUE);
    }

    CacheManager cacheManager =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheData =  (HashMap)cacheManager.getCachedObject(session, systemDashboardBeanCacheName);
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList) cacheData.get("row");

      // Converts the 1-based row into the list's 0-based start, so value 11 gives setStart(10) and
      // turns on piecemeal display; all turns on show-all instead.
      if ((list != null) && (start > 0) || ((list != null) && (showAll))) {
          if (start > 0) {
        list.setStart(start-1);
        list.setPieceMeal(true);
          } else if (showAll) {
        list.setShowAll(true);
          }
        // Puts the list back under row so that the cache map holds the paged list.
        cacheData.put("row", list);
    }
  }
  }

    /**
     * Marks cache loss and publishes the bean early so that the new bean built in prepareData
     * inherits the mark.
     */
    private void setCacheLossData(HttpServletRequest request, SysDashRenderBean systemDashboardBean)
    {
        systemDashboardBean.setCacheLoss(true);
        request.setAttribute("systemdashboardbean",systemDashboardBean);
    }

    /**
     * Works out which slice of the cached rows to show and passes the slice bounds to the bean's
     * setup method for the target or alert table; the rollup table receives no setup call here.
     */
    private void formatDisplay(PageInfo pageInfo, SysDashRenderBean sysDashRenderBean)
    {
      HttpServletResponse response = pageInfo.getServletResponse();
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      Map properties = pageInfo.getProperties();
      ServletContext context = pageInfo.getServletContext();

    String m_property = request.getParameter("target");
    String reqdTable = request.getParameter("source");
    String m_groupName =  (String)properties.get("target");;

    String systemDashboardBeanCacheName = null;

    // entry/row number with which the goto will begin showing the data
    int start = 0;
    boolean showAll = false;
    String value = null;
    // Without a sort memory map, the page starts at row 1; with one, the stored per-table value is
    // used, and it is null if no goto has been recorded yet.
    if (reqdTable.equals("TargetTable")) {
        systemDashboardBeanCacheName = "targetCache" + m_property;
          CacheManager cacheManager1 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData =  (HashMap)cacheManager1.getCachedObject(session, "tablecolumnkeyTarget" + m_groupName);

          if(cacheData == null) {
                value = "1";
          } else {
                value = (String)cacheData.get("TargetTableValue");
          }

    } else if ( reqdTable.equals("AlertTable")) {
        systemDashboardBeanCacheName = "alertCache" + m_property;
        CacheManager cacheManager2 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData2 =  (HashMap)cacheManager2.getCachedObject(session, "tablecolumnkeyAlert" + m_groupName);

          if(cacheData2 == null) {
                value = "1";
          } else {
                value = (String)cacheData2.get("AlertTableValue");
          }
    } else if ( reqdTable.equals("TargetRollupTable")) {
        systemDashboardBeanCacheName = "targetRollupCache" + m_property;
        CacheManager cacheManager3 =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData3 =  (HashMap)cacheManager3.getCachedObject(session, "tablecolumnkeyRollup" + m_groupName);

          if(cacheData3 == null) {
                value = "1";
          } else {
                value = (String)cacheData3.get("RollupTableValue");
          }
    }

    CacheManager cacheManager =(CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheData =  (HashMap)cacheManager.getCachedObject(session, systemDashboardBeanCacheName);
    String eventName = request.getParameter("event");
    // A goto event takes its position from the request rather than from the remembered value.
    if (eventName.equals("goto")) {
      value = request.getParameter("value");
    }

    if (value != null && value.equals("all")) {
        showAll = true;
    } else {
   try
   {
     start = Integer.parseInt(value);
    }
    catch (NumberFormatException nfe)
    {
      // Unlike handleGoto, an unparsable or null value falls back to row 1 here, so a table with
      // no recorded goto shows its first page.
      start = 1;
    }
    }
     if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList) cacheData.get("row");
      if ((list != null) && (start > 0) || ((list != null) && (showAll))) {
          if (start > 0) {
        list.setStart(start-1);
        list.setPieceMeal(true);
          } else if (showAll) {
        list.setShowAll(true);
          }
      // With getMax 45 and block size 10: start 1 gives 0 to 10, start 11 gives 10 to 20, start 41
      // gives 40 to 45 because 50 would pass the maximum, and all gives 0 to 45.
      int listMaxSize = list.getMax();

      int counterStart = 0;
      int counterEnd = (listMaxSize > list.getBlockSize())?list.getBlockSize():listMaxSize;

      if (start  > 0) {
          counterStart = start-1;
            if (listMaxSize >= (counterStart + list.getBlockSize()))
          counterEnd = counterStart + list.getBlockSize();
            else
          counterEnd = listMaxSize;
      }
      if (showAll) {
          counterEnd = listMaxSize;
      }

    if (reqdTable.equals("TargetTable")) {
        sysDashRenderBean.setupDisplayTargetsTable(request, response,list, counterStart, counterEnd, null);
    } else if ( reqdTable.equals("AlertTable")) {
        sysDashRenderBean.setUpAlertObjectData(request,list,counterStart,counterEnd);
    } else if ( reqdTable.equals("TargetRollupTable")) {
    }

    // The adjusted list is stored back under row in the row cache map.
    cacheData.put("row", list);

  }
  }
  }
}
