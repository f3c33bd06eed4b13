package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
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
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class is the data object class for the Metric Column pages.
 *
 * It sets up and populates various data objects used to setup the display of
 * the page. All sort and display goto operations are taken care of by this
 * particular class.
 *
 */
public class MetricColumnDataObject
{
  private static final Category m_log =
    Category.getInstance(MetricColumnDataObject.class);

  private static final String NUMBER_OF_KEY_COLUMNS = "numKeys";
  private static final String KEY_LABEL_COMB_KEY = "keyLabelList";
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
  private static final String COLLECTION_TIMESTAMP = "collectionTimestamp";
  private static final String SEVERITY_TIMESTAMP = "severityTimestamp";

  /**
   * This method handles the sorting of the cached average value table by
   * column name and refreshes the display data of the visible rows.
   *
   * @param context - the baja context
   * @param currPage - the metric column page
   * @param event - the page event containing table column sort parameters
   * @return result - the metric column result event
   */
  public static EventResult doSort(BajaContext context, Page currPage,
                                   PageEvent event)
    throws Throwable
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricColumnData.doSort, sorting based on ColumnName");


    String source = event.getParameter("source");
    String value = event.getParameter("value");
    String state = event.getParameter("state");
    String pageType = currPage.getProperty("pageType");

    currPage.setProperty("source", source);
    currPage.setProperty("value", value);
    currPage.setProperty("state", state);

    // retrieve cached data
    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(context,
                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Both tables share one cache name built from type, target, metric, column and pageType. The
    // current and average views therefore never collide, because their pageType values differ.
    final String cname = getCachedAvgValueDataName(currPage);
    final HttpSession session =
      ((HttpServletRequest)context.getServletRequest()).getSession();
    DictionaryData cobj =  (DictionaryData)cacheMgr.getCachedObject(session, cname);

    if(m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in doSort(), " + cname + ", " + cobj);

    if(cobj != null) {

      GenDataObjectList list =
        (GenDataObjectList)cobj.selectValue(null, "row");

      // determines if a threshold exists for a key value
      boolean hasCondition = false;
      String has = (String)cobj.selectValue(null, "condition");
      if(has != null && has.equals("true"))
        hasCondition = true;

      // determines the number of key columns
      int numKeys = 1;
      // The cached object always carries the key count, because both loaders store it before
      // caching. If a cache entry lacked it, unboxing here would throw.
      Integer n = (Integer)cobj.selectValue(null, NUMBER_OF_KEY_COLUMNS);
      numKeys = n.intValue();

      if(list != null) {

        if(state != null && !state.trim().equals("")) {
          boolean ascending = false;
          if(state.equals("ascending"))
            ascending = true;
          // The sort is told "descending", so the ascending flag is negated before it is passed
          // in.
          list.sort(value, ! ascending);
        }
        else
          list.sort(value);

        // The column data is refreshed after the sort so that the header reflects the new sort
        // column and direction.
        cobj.put("column", list.getColumnData());

        // -------------------------------------------------------------
        // On every "sort", the list needs to refilter the data provided
        // according the table navigation scope set by the select menu
        // (page property). Without this, the "sort" operation resets the
        // the contents of the first page.
        // -------------------------------------------------------------

        final String tblNavValue = currPage.getProperty(TABLE_NAVIGATION_VALUE);
        boolean showAll = false;
        int start = 0; // this is the starting point in the list

        // When the stored navigation value is missing or not a number, parsing fails and the first
        // block is shown.
        if(tblNavValue != null &&
            tblNavValue.equals("all")) {
          showAll = true;
        }
        else {
          try {
            start = Integer.parseInt(tblNavValue);
          }
          catch(NumberFormatException ex) {
            start = 0;
          }
        }

        final int listMaxSize     = list.getMax();
        int counterStart = 0;
        int counterEnd   = 0;

        // The visible window is [counterStart, counterEnd). It defaults to the first block, or to
        // the whole list when the list is shorter than one block.
        counterEnd = listMaxSize > list.getBlockSize() ?
          list.getBlockSize() : listMaxSize;

        // The navigation value is 1-based, so it is shifted to a 0-based offset. The end is
        // clamped to the list size: with a block of 25, 30 rows and start 26, the window is
        // 25..30.
        if(start > 0) {
          counterStart = start -1;
          if(listMaxSize >= counterStart + list.getBlockSize())
            counterEnd = counterStart + list.getBlockSize();
          else
            counterEnd = listMaxSize;
        }

        if(showAll)
            counterEnd = listMaxSize;

        setupDisplayData(context, currPage, list, hasCondition,
                         numKeys, counterStart, counterEnd);

      }
    }

    // Display data is rebuilt in place inside the cached object, and doLoad then re-validates the
    // page parameters and sets the help topic.
    return doLoad(context, currPage, event);
  }

  /**
   * This method handles the sorting of the cached current value table by
   * column index and refreshes the display data of the visible rows.
   *
   * @param context - the baja context
   * @param currPage - the current metric column page
   * @param event - the page event containing the table column sort
   *   parameters
   * @return result - the metric column result event
   */
  public static EventResult doCurrentSort(BajaContext context,
                                          Page currPage, PageEvent event)
    throws Throwable
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricColumnData.doCurrentSort, sorting based on ColumnIndex");

    String source = event.getParameter("source");
    String value = event.getParameter("value");
    String state = event.getParameter("state");
    String pageType = currPage.getProperty("pageType");

    int index = getIntValue(value, 0);

    currPage.setProperty("source", source);
    currPage.setProperty("value", value);
    currPage.setProperty("state", state);


    // retrieve cached data
    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(context,
                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    final String cname = getCachedAvgValueDataName(currPage);
    final HttpSession session =
      ((HttpServletRequest)context.getServletRequest()).getSession();
    DictionaryData cobj =  (DictionaryData)cacheMgr.getCachedObject(session, cname);

    if(m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in doCurrentSort(), " + cname + ", " + cobj);

    if(cobj != null) {

      GenDataObjectList list =
        (GenDataObjectList)cobj.selectValue(null, "row");

      // getting the number of hidden columns
      String hi = (String)cobj.selectValue(null, "hiddenColumns");
      // The value stored under hiddenColumns is numKeys subtracted from 5 and is written only by
      // getCurrentValueData. Parsing fails if the cache entry came from another writer.
      int hidden = Integer.parseInt(hi);

      // The current-value table always has five key slots, of which the first numKeys are real and
      // the rest are hidden padding. A column index at or past the first hidden slot is shifted
      // right by the hidden count so that it addresses the same visible column in the full column
      // list. With two keys, for example, hidden is 3, so visible index 2 becomes list index 5,
      // which is the current value column.
      if(hidden > 0)
        if(index >= (5-hidden))
          index += hidden;

      // determines if thresholds exist
      boolean hasCondition = false;
      String has = (String)cobj.selectValue(null, "condition");
      if(has != null && has.equals("true"))
        hasCondition = true;

      // determine the number of key columns
      int numKeys = 1;
      Integer n = (Integer)cobj.selectValue(null, NUMBER_OF_KEY_COLUMNS);
      numKeys = n.intValue();

      if(list != null) {

        // sort the list based on the column index
        if(state != null && !state.trim().equals("")) {
          boolean ascending = false;
          if(state.equals("ascending"))
            ascending = true;
          list.sort(index, ! ascending);
        }
        else
          list.sort(index);

        // update the sort columns data information
        cobj.put("column", list.getColumnData());

        // -------------------------------------------------------------
        // On every "sort", the list needs to refilter the data provided
        // according the table navigation scope set by the select menu
        // (page property). Without this, the "sort" operation resets the
        // the contents of the first page.
        // -------------------------------------------------------------

        final String tblNavValue = currPage.getProperty(TABLE_NAVIGATION_VALUE);
        boolean showAll = false;
        int start = 0; // this is the starting point in the list

        if(tblNavValue != null &&
            tblNavValue.equals("all")) {
          showAll = true;
        }
        else {
          try {
            start = Integer.parseInt(tblNavValue);
          }
          catch(NumberFormatException ex) {
            start = 0;
          }
        }

        final int listMaxSize     = list.getMax();
        int counterStart = 0;
        int counterEnd   = 0;

        counterEnd = listMaxSize > list.getBlockSize() ?
          list.getBlockSize() : listMaxSize;

        if(start > 0) {
          counterStart = start -1;
          if(listMaxSize >= counterStart + list.getBlockSize())
            counterEnd = counterStart + list.getBlockSize();
          else
            counterEnd = listMaxSize;
        }

        if(showAll)
            counterEnd = listMaxSize;

        // setup the data to be displayed
        setupCurrentDisplayData(context, currPage, list,
                                numKeys, counterStart, counterEnd);

      }
    }

    return doLoad(context, currPage, event);
  }

  /**
   * This method checks the required page parameters and sets the help topic
   * of the page, or returns the error page if a parameter is missing.
   *
   * @param context - the baja context
   * @param currPage - the metric column detail page
   * @param event - the doLoad page event
   * @return result - the metric column result event
   */
  public static EventResult doLoad(BajaContext context, Page currPage,
                                   PageEvent event)
    throws Throwable
  {
    EventResult result = null;

    // We know that the page should contain a target,
    // metric, and metricColumn property so we check it here
    String[] params = { "target", "type", "metric", "metricColumn" };

    // checkParams fills errData with the missing parameters when it reports an error, and that
    // message is shown on the error page.
    MessageData errData = new MessageData();
    boolean hasError = PageUtil.checkParams(currPage, params, errData);
    if (hasError)
    {
      Page errPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errPage);
      errResult.setDataProvider(errData.toDataProvider());
      result = errResult;
    }
    else
    {

      String type = currPage.getProperty("type");
      String metric = currPage.getProperty("metric");
      String column = currPage.getProperty("metricColumn");
      // The help topic is built from type, metric and column joined with underscores, with spaces
      // replaced and the result lowercased. For example, "host", "Load" and "CPU Util" become
      // "host_load_cpu_util".
      String helpTopic = type + "_" + metric + "_" + column;
      helpTopic = helpTopic.replace(' ', '_').toLowerCase();

      Help.setHelpTopic(context, helpTopic);
      result = new EventResult(currPage);
    }
    return result;
  }

  /**
   * This method is used to go to the required page. The call passed in
   * a parameter that is mapped to the correct page.
   *
   * @param context - the baja context
   * @param curr - the metric column detail page
   * @param event - the page event containing page destination parameters
   * @return result - the metric column result event
   */
  public static EventResult goToPage(BajaContext context, Page curr,
                                     PageEvent event)
    throws Throwable
  {
    // the target page navigation parameter
    String viewChoice = event.getParameter("viewChoice");

    Dictionary props = curr.getProperties();

    HttpServletRequest request = (HttpServletRequest)context.getServletRequest();

    // The page type is written into the shared properties before any page is built. The byWeek
    // branch sets it after constructing the page, which works only because the Page is built over
    // this same dictionary.
    props.put("pageType", viewChoice);

    // The page names are resolved through Em2goUtil so that the em2go variant of each page is used
    // when applicable.
    String current = getCurrentPage(request);
    String avgMC = getAvgMCPage(request);

    Page newPage = null;

    // If viewChoice matches none of the four values, newPage stays null and is passed on to
    // doLoad.
    if(viewChoice.equals("current"))
      newPage = new Page(current, props);

    if(viewChoice.equals("byDay")) {
      props.put("pageType", "byDay");
      newPage = new Page(avgMC, props);
    }

    if(viewChoice.equals("byWeek")) {
      newPage = new Page(avgMC, props);
      props.put("pageType", "byWeek");
    }

    if(viewChoice.equals("byMonth")) {
      props.put("pageType", "byMonth");
      newPage = new Page(avgMC, props);
    }

    return doLoad(context, newPage, event);
  }

  /**
   * This method retrieves the data to fill the view choices select menus in the
   * metric column pages.
   *
   * @param context - the rendering context
   * @param namespaceURI - a string specifying the namespace URI
   * @param name - a string specifying the name of the object
   * @return cd - the columns data object
   */
  public static DataObject getViewChoices(RenderingContext context,
                                          String namespaceURI,
                                          String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    ServletContext svltCtx = request.getSession().getServletContext();

    Page currPage = BajaRenderingContext.getPage(context);

    String target = currPage.getProperty("target");
    String type = currPage.getProperty("type");
    String metric = currPage.getProperty("metric");
    String column = currPage.getProperty("metricColumn");
    String pageType = currPage.getProperty("pageType");

    // With no pageType property, the day view is preselected in the menu.
    if(pageType == null) // initial state
      pageType = "byDay";

    DictionaryData cd = new DictionaryData();
    GenDataObjectList refOption = new GenDataObjectList(false);

    DictionaryData option = null;

    ResourceBundle bundle =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // if metric is of composite type, don't need to add option for Real Time
    boolean isComposite = false;
    // Composite metrics have no real-time view, so the "current" option is left out of their menu.
    if("composite".equals(type))
      isComposite = true;

    if(!isComposite) {
      option = new DictionaryData();
      option.put("name", bundle.getString("VIEWDATA_REALTIME_MANUAL"));
      option.put("value", "current");
      if("current".equals(pageType))
        option.put("selected", "true");
      else
        option.put("selected", "false");
      refOption.addItem(option);
    }

    option = new DictionaryData();
    option.put("name", bundle.getString("LAST_DAY"));
    option.put("value", "byDay");
    if("byDay".equals(pageType))
      option.put("selected", "true");
    else
      option.put("selected", "false");
    refOption.addItem(option);

    option = new DictionaryData();
    option.put("name", bundle.getString("LAST_WEEK"));
    option.put("value", "byWeek");
    if("byWeek".equals(pageType))
      option.put("selected", "true");
    else
      option.put("selected", "false");
    refOption.addItem(option);

    option = new DictionaryData();
    option.put("name", bundle.getString("LAST_MONTH"));
    option.put("value", "byMonth");
    if("byMonth".equals(pageType))
      option.put("selected", "true");
    else
      option.put("selected", "false");
    refOption.addItem(option);

    cd.put("refOption", refOption);

    return cd;
  }

  /**
   * Retrieve the data to fill the current metric statistics table (metric values)
   * of the metric column page.
   *
   * To obtain the required data, a connection to an Enterprise Management Agent (EMD)
   * is needed to retrieve real time metric data. A connection to the Enterprise
   * Management Repository is also needed to retrieve the thresholds and the
   * current severities of the metric column. If an alert has been violated for
   * that particular metric column, this information is included into the
   * columns data object.
   *
   * Errors in locating the EMD or in accessing the EMD / repository are
   * reported through the error message of the returned data object.
   *
   * @param context - the rendering context that will be decorated
   * @param namespaceURI - a string specifying the namespace URI
   * @param name - a string specifying the name of object
   * @return cd - the data to fill the columns data object
   */
  public static DataObject getCurrentValueData(RenderingContext context,
                                               String namespaceURI,
                                               String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page currPage = BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request =
      (HttpServletRequest)bajaContext.getServletRequest();
    String contextPath = request.getContextPath() + "/";

    Map currContext = ContextUtil.getContext(currPage);

    PageUtil.printPage(currPage);

    // retrieve cached data
    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(bajaContext,
                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    final String cname = getCachedAvgValueDataName(currPage);
    final HttpSession session = request.getSession();
    DataObject cobj =  (DataObject)cacheMgr.getCachedObject(session, cname);

    if(m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in getCurrentValueData(), " + cname + ", " + cobj);


    // A cached entry exists only when an earlier load produced more rows than one block. Returning
    // it keeps the sort order and the selections made across requests.
    if(cobj != null) {
      return cobj;
    }


    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    String target = currPage.getProperty("target");
    String type   = currPage.getProperty("type");
    String metric = currPage.getProperty("metric");
    String column = currPage.getProperty("metricColumn");
    String pageType = currPage.getProperty("pageType");

    if(m_log.isDebugEnabled())
      m_log.debug("Target: " + target + " Type: " + type +
                " Metric: " + metric + " Column: " + column );

    int hiddenColumnsCtr = 0;

    Hashtable params = new Hashtable(7);
    params.put("event", "doLoad");

    ResourceBundle bundle =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle sdkBundle =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // flag that determines if a threshold has been set for any
    // of the displayed metric key values
    boolean hasCondition = false;

    DictionaryData cd = new DictionaryData();
    Exception ex = null;
    String emd = null;

    try {
      // A failure to locate the agent is recorded in ex, which suppresses both the repository
      // query and the agent query below.
      emd = EMDLocator.locateEMD(bajaContext, target, type);
    }
    catch(Exception e) {

      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error(e.getMessage(), e);

      ex = e;

      cd.put("errMsg",
             MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_URL"),
                                  target));
      cd.put("condition", "error");
      cd.put("messageType", "error");
    }

    if(m_log.isDebugEnabled())
    {
      m_log.debug("Using EMD: " + emd);
      m_log.debug("Begin Database Access..");
    }

    DictionaryData rd = new DictionaryData();

    Hashtable warningKVList = new Hashtable();
    Hashtable criticalKVList = new Hashtable();

    int numKeys = 1;
    int colType = -1;

    String mLabel = metric;
    String cLabel = column;

    MetricColumnMetadata mcMeta =
      MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, column);

    if(mcMeta != null) {

      numKeys = mcMeta.getNumKeys();

      colType = mcMeta.getType();
      mLabel = mcMeta.getMetricLabel();
      cLabel = mcMeta.getLabel();

      String mLabelNLSId = mcMeta.getMetricLabelNLSId();
      String cLabelNLSId = mcMeta.getLabelNLSId();

      mLabel = TargetMetricUtil.getLocalizedLabel(request, type, mLabel, mLabelNLSId);
      cLabel = TargetMetricUtil.getLocalizedLabel(request, type, cLabel, cLabelNLSId);

      cd.put("metricColumn", cLabel);

      cd.put(NUMBER_OF_KEY_COLUMNS, new Integer(numKeys));

      cd.put("metricTitle", cLabel);

      // Type 0 is shown as a number. Every other column type, including dates, is shown as text in
      // the real-time table.
      if(colType == 0)
        cd.put("metricType", "NUMBER");
      else if(colType == 1)
        cd.put("metricType", "STRING");
      // show date type as String format for real time data
      else
        cd.put("metricType", "STRING");

      // Repository-only metrics, metric type 5, and column types 6 and 7 have no agent data. The
      // method returns an informational message early and puts nothing in the cache.
      if(mcMeta.getIsRepository() != 0 ||
         mcMeta.getMetricType() == 5 ||
         colType == 6 ||
         colType == 7) {
        if(m_log.isDebugEnabled())
          m_log.error("no real time data for repository metrics");
        cd.put("node", "errNode");
        cd.put("errMsg", bundle.getString("NO_REALTIME_REP_METRIC_DATA"));
        cd.put("condition", "error");
        cd.put("messageType", "info");
        return cd;
      }
      else if(mcMeta.getRemote() != 0) {
        if(m_log.isDebugEnabled())
          m_log.error("no real time data for remote metrics");
        cd.put("node", "errNode");
        cd.put("errMsg", bundle.getString("NO_REALTIME_REMOTE_METRIC_DATA"));
        cd.put("condition", "error");
        cd.put("messageType", "info");
        return cd;
      }
      // no real time data for the user-defined metric
      else if(MetricDetailCurrentDataObject.UDM_METRIC_NAME.equals(metric)) {
        if(m_log.isDebugEnabled())
          m_log.error("no real time data for user defined metrics");
        cd.put("node", "errNode");
        cd.put("errMsg", bundle.getString("NO_REALTIME_UDM_DATA"));
        cd.put("condition", "error");
        cd.put("messageType", "info");
        return cd;
      }

      StringBuffer buf = new StringBuffer();
      MetricColumnMetadata mValue = null;

      // The key labels are joined with "/" between them and followed by a trailing space, for
      // example "Mount/Device ". Null key metadata is skipped, so a missing first key produces no
      // leading slash.
      for(int i = 1; i <= numKeys; i ++) {

        mValue = mcMeta.getKeyColumnMetadata(i);

        if(mValue != null) {
          if(i > 1)
            buf.append("/");
          buf.append( mValue.getLabel());
        }
      }
      buf.append(" ");
      cd.put(KEY_LABEL_COMB_KEY, buf.toString());

    }
    else {
      ex = new Exception("Unable to obtain metric column metadata");
      cd.put("errMsg",
             MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"),
                                  mLabel + ":" + cLabel ));
      cd.put("condition", "error");
      cd.put("messageType", "error");
    }

    // accesses the database and retrieves the necessary data

    // to indicate if the current monitoring user can clear alerts
    int iHasPrivDBMS = 0;
    int iIsStateful  = 1;
    boolean bCanClearAlert = false;

    // indicates if an alert has been violated
    boolean hasCurrentSeverity = false;

    // severity variables
    HashMap keyValueSevMap = new HashMap();
    HashMap keyValueSevGuidMap = new HashMap();
    HashMap keyValueSevTSMap = new HashMap();

    if(ex == null) {

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet rsThr = null;
      ResultSet rsSev = null;

      // retrieve the thresholds
      try {
        // prepare the call
        // call procedure
        conn = (OracleConnection)connSrv.getConnection(request);
        // The four inputs are target, type, metric and column. The four outputs are the privilege
        // flag, the stateful flag, the threshold cursor and the severity cursor, and the parameter
        // positions must match that order.
        stmt = (OracleCallableStatement)conn.prepareCall
          ("begin emd_mntr.get_key_value_current_details(?,?,?,?,?,?,?,?); end;");

        stmt.setString(1, target);
        stmt.setString(2, type);
        stmt.setString(3, metric);
        stmt.setString(4, column);

        // iHasPrivDBMS
        stmt.registerOutParameter(5, Types.NUMERIC);
        // iIsStateful
        stmt.registerOutParameter(6, Types.NUMERIC);
        // threshold cursor
        stmt.registerOutParameter(7, OracleTypes.CURSOR);
        // severity cursor
        stmt.registerOutParameter(8, OracleTypes.CURSOR);

        stmt.execute();

        iHasPrivDBMS = stmt.getInt(5);
        iIsStateful = stmt.getInt(6);
        if (iIsStateful == 0 && iHasPrivDBMS == 1){
        	bCanClearAlert = true;
        }
        // retrieve the threshold data
        rsThr = (ResultSet) stmt.getCursor(7);

        int idx1 = rsThr.findColumn("key_value");
        int idx2 = rsThr.findColumn("warning_threshold");
        int idx3 = rsThr.findColumn("critical_threshold");
        int idx4 = rsThr.findColumn("critical_operator");

        // A row with a blank key value holds the default thresholds for all keys, and a non-blank
        // key holds per-key overrides. Only the last row's operator is kept in rd.
        while(rsThr != null && rsThr.next()) {
          String keyval = rsThr.getString(idx1);

          String w_val = rsThr.getString(idx2);
          String c_val = rsThr.getString(idx3);
          String op    = rsThr.getString(idx4);

          // check if there are thresholds defined for this metric
          if((op != null && op.trim().length() > 0))
            hasCondition = true;

          // populate the keys and thresholds global list
          if(op == null)
            op = "";

          rd.put("operator", op);

          if(keyval != null && keyval.trim().length() > 0) {
            if(w_val != null && w_val.trim().length() > 0)
              warningKVList.put(keyval, w_val);

            if(c_val != null && c_val.trim().length() > 0)
              criticalKVList.put(keyval, c_val);
          }
          else {
            if(w_val != null && w_val.trim().length() > 0)
              rd.put("warning", w_val);
            if(c_val != null && c_val.trim().length() > 0)
              rd.put("critical", c_val);
          }
        }

        // retrieve the severity code cursor
        rsSev = (ResultSet) stmt.getCursor(8);

        int keyVal = rsSev.findColumn("key_value");
        int sevCode = rsSev.findColumn("severity_code");
        int sevGuid = rsSev.findColumn("severity_guid");
        int sevTS = rsSev.findColumn("sev_timestamp");

        while(rsSev != null && rsSev.next()) {

          String keyValue = rsSev.getString(keyVal);
          int severityCode = rsSev.getInt(sevCode);
          String severityGuid = rsSev.getString(sevGuid);
          Timestamp severityTS = rsSev.getTimestamp(sevTS);

          // place severity information in Key-Value list
          keyValueSevMap.put(keyValue, severityCode+"");
          keyValueSevGuidMap.put(keyValue, severityGuid);
          keyValueSevTSMap.put(keyValue, severityTS);
        }
      }
      catch(Exception e) {

        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);

        ex = e;
        cd.put("condition", "error");
        cd.put("errMsg",
               MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),
                                    target, e.getMessage()));
        cd.put("messageType", "error");
      }
      finally {
        // The cursors are closed before the statement and the connection, on both success and
        // failure.
        JDBCUtil.close(rsThr);
        JDBCUtil.close(rsSev);
        JDBCUtil.close(conn, stmt);
      }

      if(m_log.isDebugEnabled())
        m_log.debug("End Database Access..");
    }

    if(m_log.isDebugEnabled())
      m_log.debug("Begin EMD Access..");

    // The client is created even when emd is null, but it is used only when both ex and emd are
    // clear.
    EMDClient rc = EMDClient.createRemoteEMDClient(emd);

    GenDataObjectList list = new GenDataObjectList(true);

    if(ex == null && emd != null) {

      try {
        final MetricResult result =
          rc.getMetric(new MetricQuery(type, target, metric), true);

        if(result != null) {

          int typeid = result.getTypeId();

          // table result
          if(typeid == 2) {

            // array of all columns data for use by the getColumnData()
            // it is used to setup the table
            ArrayList addedColumns = new ArrayList();
            ColumnInfo colData = null;

            GenDataObjectList columnFormat =
              new GenDataObjectList(false);

            // set the (sortable) key fields
            for(int i = 1; i <= numKeys; i ++) {

              MetricColumnMetadata meta = mcMeta.getKeyColumnMetadata(i);

              if(meta != null)
              {
                colData = new ColumnInfo(TargetMetricUtil.getLocalizedLabel(request, type,
                                                                            meta.getLabel(), meta.getLabelNLSId()),
                                         new NamedStringComparator("transOrKey" + i),
                                         true);

              }
              else // empty space if no more key column data
                colData = new ColumnInfo("", null, false);

              addedColumns.add(colData);

              //set column cell format
              DictionaryData colFormat = new DictionaryData();
              columnFormat.addItem(colFormat);
            }//end-for

            // also add non-sortable columns so the table can still do the alignment
            for(int i = numKeys + 1; i <= 5; i ++) {
              colData = new ColumnInfo("", null, false);
              addedColumns.add(colData);

              hiddenColumnsCtr ++;
              //set column cell format
              DictionaryData colFormat = new DictionaryData();
              columnFormat.addItem(colFormat);
            }//end-for

            // set the (sortable) field -- "current value"
            colData = new ColumnInfo(bundle.getString("CURRENT_VALUE"),
                                     new NamedNumericComparator("current"),
                                     true);
            addedColumns.add(colData);

            // Every ColumnInfo added here needs a matching format entry at the same position in
            // columnFormat. The threshold block adds four formats for its four columns.
            DictionaryData colFormatData = new DictionaryData();
            if(colType == 0) {
              colFormatData.put("columnDataFormat", "numberFormat");
            }
            columnFormat.addItem(colFormatData);

            // set the (sortable) fields -- condition, severity, violation t.s.
            if(hasCondition) {

              // (sortable) fields -- warning threshold and critical threshold
              colData = new ColumnInfo(bundle.getString("WARNING"),
                                       new NamedValueComparator("warning"),
                                       true);
              addedColumns.add(colData);

              colData =  new ColumnInfo(bundle.getString("CRITICAL"),
                                        new NamedValueComparator("critical"),
                                        true);
              addedColumns.add(colData);


              // (sortable) field -- severity
              colData = new ColumnInfo(bundle.getString("CURRENT_SEVERITY"),
                                       new SeverityCodeComparator("severityCode"),
                                       true);
              addedColumns.add(colData);

              // (sortable) field -- alert triggered timestamp
              colData = new ColumnInfo(bundle.getString("ALERT_TRIGGERED"),
                                       new TimestampComparator(SEVERITY_TIMESTAMP),
                                       true);
              addedColumns.add(colData);

              if(colType == 0) {
                // add the number formatter
                colFormatData = new DictionaryData();
                colFormatData.put("columnDataFormat", "numberFormat");
                columnFormat.addItem(colFormatData);

                colFormatData = new DictionaryData();
                colFormatData.put("columnDataFormat", "numberFormat");
                columnFormat.addItem(colFormatData);
              }
              else {
                columnFormat.addItem(new DictionaryData());
                columnFormat.addItem(new DictionaryData());
              }

              // add the severity url button
              colFormatData = new DictionaryData();
              colFormatData.put("columnDataFormat", "iconButtonFormat");
              columnFormat.addItem(colFormatData);

              // add the blank space above the violation time stamp
              columnFormat.addItem(new DictionaryData());
            }

            // check if there are keys
            if(numKeys > 1) {
              // set the (sortable) field -- details
              colData = new ColumnInfo(bundle.getString("DETAILS"),
                                       new NamedStringComparator("keyValue"),
                                       true);
              addedColumns.add(colData);

              colFormatData = new DictionaryData();
              colFormatData.put("columnDataFormat", "iconButtonFormat");
              columnFormat.addItem(colFormatData);

            }

            // convert it to a ColumnInfo[] array
            ColumnInfo[] finalColumnData = new ColumnInfo[addedColumns.size()];
            finalColumnData = (ColumnInfo[])addedColumns.toArray(finalColumnData);

            if(m_log.isDebugEnabled())
              m_log.debug("Number of column: " + finalColumnData.length);

            list.setColumnInfo(finalColumnData);

            TypeHeader th = result.getTypeHdr();

            Vector colH = th.getColTypes();

            Vector data = result.getValueRows();

            String warning = null;
            String critical = null;
            int operator = -1;

            String defWarning = null;
            String defCritical = null;

            if(data != null && data.size() > 0) {

              // The operator is parsed from the last threshold row. It stays -1 when there are no
              // thresholds.
              if(hasCondition && rd != null) {
                defWarning = (String)rd.selectValue(null, "warning");
                defCritical = (String)rd.selectValue(null, "critical");

                String operatorVal = (String)rd.selectValue(null, "operator");
                if(operatorVal != null)
                  operator = Integer.parseInt(operatorVal);
              }

              // hash = <key, columnIndex>
              // hash caching the column index of the keys
              HashMap hash = new HashMap();
              int currentIndex = -1;

              final int cSize = colH.size();
              // iterate through the list of column header names to check if names match
              for(int f = 0; f < cSize; f ++) {
                final ColType col = (ColType)colH.elementAt(f);
                final String colName = col.getName();
                for(int i = 1; i <= numKeys; i ++) {
                  MetricColumnMetadata meta = mcMeta.getKeyColumnMetadata(i);
                  if(meta != null && colName.equals(meta.getName())) {
                    hash.put(i + "", f + "");
                    break;
                  }
                }
                if(column.equals(colName))
                  currentIndex = f;
              }

              String value = null;

              // repeats for the number of rows to show
              final int size = data.size();
              for(int k = 0; k < size; k ++) {
                // 15 is the default severity code when no severity row exists for the key.
                int severityCode = 15;
                String severityGuid = "";
                Timestamp severityTS = null;

                final ValueRow row = (ValueRow)data.elementAt(k);
                DictionaryData dm = new DictionaryData();

                String keyVal = null;
                // store key-value to construct composite key guid
                String[] keyValParts = new String[numKeys];
                // for translate or key columns
                for(int i = 1; i <= numKeys; i ++)
                {
                  String vs = (String)hash.get(i + "");
                  if(vs != null)
                  {
                    int index = Integer.parseInt(vs);
                    keyVal = row.getValue(index);
                    if(keyVal != null)
                    {
                      dm.put("transOrKey" + i, keyVal);
                    }
                    keyValParts[i-1] = keyVal;
                  }
                  else
                  {
                    keyValParts[i-1] = "";
                  }
                }

                String keyValue = null;
                // A single key is looked up by its raw value. Several keys are looked up by their
                // composite guid, which has to match the key_value that the repository cursors
                // returned.
                if (numKeys == 1)
                {
                  if(keyVal != null)
                  {
                    keyValue = keyVal;
                  }
                }
                else
                {
                  // composite key guid for multi-key metrics
                  final String KeyValGUID = MetricUtil.getCompositeKeyGuid(keyValParts);
                  if(KeyValGUID != null)
                  {
                    keyValue = KeyValGUID;
                  }
                }

                if(currentIndex != -1) {
                  // current value for each row
                  value = row.getValue(currentIndex);
                  if(value == null)
                    value = "";
                  dm.put("current", value);
                }

                boolean isCriticalInit = false;
                boolean isWarningInit = false;

                if(keyValue != null)
                {
                  // warning and critical are declared outside the row loop. When keyValue is null,
                  // the previous row's value is reused before the default is applied.
                  warning = (String)warningKVList.get(keyValue);
                }

                if(warning == null)
                  warning = defWarning;
                if(warning != null && warning.trim().length() > 0) {
                  dm.put("warning", warning);
                  isWarningInit = true;
                }
                else
                  dm.put("warning", "");


                if(keyValue != null)
                {
                  critical = (String)criticalKVList.get(keyValue);
                }

                if(critical == null)
                  critical = defCritical;
                if(critical != null && critical.trim().length() > 0) {
                  dm.put("critical", critical);
                  isCriticalInit = true;
                }
                else
                  dm.put("critical", "");

                if(keyValue != null)
                {
                  dm.put("keyValue", keyValue);

                  String sC = (String)keyValueSevMap.get(keyValue);
                  if(sC != null)
                  {
                    severityCode = Integer.parseInt(sC);
                  }
                  severityGuid = (String)keyValueSevGuidMap.get(keyValue);
                  severityTS = (Timestamp)keyValueSevTSMap.get(keyValue);
                }

                // The severity columns are filled only for rows that have some threshold. The
                // checkbox is enabled only for codes 20 and 25 when clearing is permitted.
                if(isCriticalInit || isWarningInit) {
                  dm.put("hasSeverity", "true");

                  if(severityTS != null)
                    dm.put(SEVERITY_TIMESTAMP, severityTS);

                  if ((bCanClearAlert) && ((severityCode == 20)
                  		|| (severityCode == 25))){

                  	hasCurrentSeverity = true;
                    // enable the selection checkbox of the row
					dm.put("msDisabled", "false");
					// for severityGuid on each row.
					dm.put("severityGuid", severityGuid);
                  }
                }

                dm.put("severityCode",new Integer(severityCode));

                list.addItem(dm);

              }//end-for

              // set the selection checkbox to the table
              if(hasCurrentSeverity) {
                cd.put("showSelection","true");
              }
            }

            final String source = currPage.getProperty("source");
            final String value = currPage.getProperty("value");
            // The stored sort value is a column index here. A missing or non-numeric value sorts
            // by column 0.
            int index = getIntValue(value, 0);
            final String state = currPage.getProperty("state");

            if(m_log.isDebugEnabled())
              m_log.debug("sortValue: " + value);

            if(value != null) {
              if(state != null && !state.trim().equals("")) {
                boolean ascending = false;
                if(state.equals("ascending"))
                  ascending = true;
                list.sort(index, ! ascending);
              }
              else
                list.sort(index);
            }
            else
              list.sort(0);

            // add column data into columns data object
            cd.put("column", list.getColumnData());
            cd.put("colFormat", columnFormat);
          }
        }

      }
      catch(NoSuchTargetException e) {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);

        ex = e;
        cd.put("errMsg",
               MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_DATA"),
                                    target));
        cd.put("messageType", "error");
      }
      catch(NoSuchMetricException e) {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);

        ex = e;
        cd.put("errMsg",
               MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),
                                    mLabel + ":" + cLabel ));
        cd.put("messageType", "error");
      }
      catch(MetricGetException e) {

        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);

        ex = e;

        int errCode = e.getErrCode();

        if(errCode == 2) {
          cd.put("errMsg",
                 MessageFormat.format(bundle.getString("NO_REALTIME_METRIC_DATA_MISSING_INPUT"),
                                      mLabel));
          cd.put("messageType", "info");
        }
        else if(errCode == 9) {
          cd.put("errMsg",
                 MessageFormat.format(bundle.getString("NO_REALTIME_METRIC_DATA"),
                                      mLabel + ":" + cLabel ));
          cd.put("messageType", "info");
        }
        else {
          cd.put("errMsg",
                 MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),
                                      mLabel + ":" + cLabel));
          cd.put("messageType", "error");
        }
      }
      catch(CommException e) {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);

        ex = e;
        cd.put("errMsg",
               MessageFormat.format(bundle.getString("ERR_GET_DATA"),
                                    target, e.getMessage()));
        cd.put("messageType", "error");
      }
      catch(Exception e) {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);

        ex = e;
        cd.put("errMsg",
               MessageFormat.format(bundle.getString("ERR_GET_DATA"),
                                    target, e.getMessage()));
        cd.put("messageType", "error");
      }
      finally {
        // Any recorded failure marks the whole object as an error, and then no rows are attached.
        if(ex != null)
          cd.put("condition", "error");
      }
    }

    if(m_log.isDebugEnabled())
      m_log.debug("End EMD Access..");

    if(ex == null) {
      cd.put("condition", hasCondition+"");
      cd.put("row", list);
      // number of hidden columns, used by sort
      cd.put("hiddenColumns", hiddenColumnsCtr+"");

      final int listMaxSize     = list.getMax();
      final int blockSize = list.getBlockSize();
      int counterStart = 0;
      int counterEnd = listMaxSize > blockSize ? blockSize : listMaxSize;

      // -------------------------------------------------------------
      // Preserve the previous position of gotoPage when the page is
      // reloaded (soft reload). The table navigation value is used to
      // store the current "table navigation" or "block counter" value.
      // -------------------------------------------------------------

      final String tblNavValue = currPage.getProperty(TABLE_NAVIGATION_VALUE);
      boolean showAll = false;
      int start = 0;

      if(tblNavValue != null &&
          tblNavValue.equals("all")) {
        showAll = true;
      }
      else {
        try {
          start = Integer.parseInt(tblNavValue);
        }
        catch(NumberFormatException ex2) {
          start = 0;
        }
      }

      // The list's own start offset is set so that its paging state matches the restored window.
      if(start > 0)
          list.setStart(start - 1);
      else if(showAll)
          list.setShowAll(true);

      if(start > 0) {
        counterStart = start -1;

        if(listMaxSize >= counterStart + blockSize)
          counterEnd = counterStart + blockSize;
        else
          counterEnd = listMaxSize;
      }

      if(showAll)
        counterEnd = listMaxSize;

      setupCurrentDisplayData(bajaContext, currPage, list, numKeys, counterStart, counterEnd);


      HashMap tmpParams = new HashMap(6 + currContext.size());
      ContextUtil.setContext(tmpParams, currContext);
      tmpParams.put("target", target);
      tmpParams.put("type", type);
      tmpParams.put("metric", metric);
      tmpParams.put("metricColumn", column);
      tmpParams.put("timePeriod", pageType);
      tmpParams.put("pageType", pageType);

      Link[] links =
        IntegrationManager.getRelatedLinks(svltCtx, request, "METRIC_INDEX_DETAILS",
                                                          tmpParams);

      int len = (links == null)?0:links.length;
      if(len > 0) {
        IntegrationManager.sortRelatedLinks(svltCtx, request, links);
        GenDataObjectList relatedLinks = new GenDataObjectList(false);
        DictionaryData linkData = null;
        for(int i = 0; i < len; i ++)
        {
            // The related links are grouped three to a row. The row is added when its first link
            // is placed, and later links fill the same object, so a row can hold text0 to text2
            // and destination0 to destination2.
            int dex = i % 3;
            if(dex == 0)
            {
                linkData = new DictionaryData();
            }
            linkData.put("text" + dex, links[i].getText());
            String url = links[i].getDestination();
            if(url != null)
            {
                linkData.put("destination" + dex, url);
            }
            if(dex == 0)
            {
                relatedLinks.addItem(linkData);
            }
        }
        cd.put("relatedLinks", relatedLinks);
        cd.put("showRelatedLinks", "true");
      } else {
        cd.put("showRelatedLinks", "false");
      }

      //if max is greater than block, set properties
      if(list.getMax() > blockSize) {
        cd.put("blockSize", "" + blockSize);
        cd.put("minValue", "1");
        cd.put("maxValue", "" + list.getMax());
        cd.put("value", "" + (list.getStart() + 1));

        cacheMgr.setCachedObject(session, cname, cd);

        if(m_log.isDebugEnabled())
          m_log.debug("OBJECT CACHE: in getCurrentValueData(), set cache" + cname + ", " + cd);
      }
      else if(m_log.isDebugEnabled())
        m_log.debug("OBJECT CACHE: in getCurrentValueData(), condition unsatified, not set cache");
    }

    // since this method generates URL in the page, it might change the context
    // so it needs to set the context again
    final String destination =
      PageUtil.getDestination(currPage.getName(),
                              currPage.getProperties(), null);
    final String ctxDest = BajaUtil.getServletContextPath(bajaContext,
                                                          destination);
    cd.put("tableDestination", ctxDest);

    return cd;
  }

  /**
   * Construct name of sortable column data
   */
  private static String getCachedAvgValueDataName(Page currPage)
  {
    // used in sort
    Vector key = new Vector();
    // The order of these property names determines the cache name, and every caller must use this
    // same helper.
    key.addElement("type");
    key.addElement("target");
    key.addElement("metric");
    key.addElement("metricColumn");
    key.addElement("pageType"); // timeperiod
    return CacheUtil.getCachedObjectName(currPage, key);
  }

  /**
   * Retrieve the data to fill the average metric statistics table (metric values)
   * of the metric column page.
   *
   * The data is retrieved from the Enterprise Management Repository through
   * a column history databean. This includes the key values, thresholds,
   * severities and the target information of the metric column. If an alert
   * has been violated for that particular metric column, this information is
   * included into the columns data object.
   *
   * Errors in accessing the repository are reported through the error
   * message of the returned data object.
   *
   * @param context - the rendering context that will be decorated
   * @param namespaceURI - a string specifying the namespace URI
   * @param name - a string specifying the name of the object
   * @return cd - the data to fill the columns data object
   */
  public static DataObject getAvgValueData(RenderingContext context,
                                           String namespaceURI, String name)
  {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request =
      (HttpServletRequest)bajaContext.getServletRequest();
    Page currPage = BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    String contextPath = request.getContextPath() + "/";

    Map currContext = ContextUtil.getContext(currPage);

    PageUtil.printPage(currPage);

    // retrieve cached data
    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(bajaContext,
                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    final String cname = getCachedAvgValueDataName(currPage);
    final HttpSession session = request.getSession();
    DataObject cobj =  (DataObject)cacheMgr.getCachedObject(session, cname);

    if(m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in getAvgValueData(), " + cname + ", " + cobj);

    if(cobj != null) {
      return cobj;
    }


    String target = currPage.getProperty("target");
    String type = currPage.getProperty("type");
    String metric = currPage.getProperty("metric");
    String column = currPage.getProperty("metricColumn");
    String pageType = currPage.getProperty("pageType");

    boolean hasCondition = false;

    Hashtable params = new Hashtable(7);
    params.put("event", "doLoad");

    if(m_log.isDebugEnabled())
      m_log.debug("Target: " + target + " Type: " + type +
                " Metric: " + metric + " Column: " + column );

    DictionaryData cd = new DictionaryData();

    ResourceBundle bundle =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle sdkBundle =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    Exception ex = null;

    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    GenDataObjectList list = new GenDataObjectList(true);
    // The average table's columns carry explicit names such as "KeyColumn1". Sorting here works by
    // name, not by index.
    list.useSpecifiedHeaderValue();

    // warning and critical keys and their values
    Hashtable warningKVList = new Hashtable();
    // warning and critical keys whose threshold is not set
    Hashtable warningKN = new Hashtable();
    Hashtable criticalKVList = new Hashtable();
    Hashtable criticalKN = new Hashtable();

    String defWarning = null;
    String defCritical = null;

    int numKeys = 1;
    int colType = -1;
    String metricType = "";

    // to indicate if the current monitoring user can clear alerts
    int iHasPrivDBMS = 0;
    int iIsStateful  = 1;
    boolean bCanClearAlert  = false;

    // indicates if the severity selector should be displayed
    boolean hasCurrentSeverity = false;

    MetricColumnMetadata mcMeta =
      MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, column);


    if(mcMeta != null) {

      numKeys = mcMeta.getNumKeys();

      colType = mcMeta.getType();
      String mLabel = mcMeta.getMetricLabel();
      String cLabel = mcMeta.getLabel();

      String mLabelNLSId = mcMeta.getMetricLabelNLSId();
      String cLabelNLSId = mcMeta.getLabelNLSId();

      mLabel = TargetMetricUtil.getLocalizedLabel(request, type, mLabel, mLabelNLSId);
      cLabel = TargetMetricUtil.getLocalizedLabel(request, type, cLabel, cLabelNLSId);

      // set the field (non-sortable)
      cd.put("metricColumn", cLabel);
      cd.put(NUMBER_OF_KEY_COLUMNS, new Integer(numKeys));

      // sets the javascript title for the metric display
      cd.put("metricTitle", cLabel);

      if(colType == 0)
        metricType = "NUMBER";
      else if(colType == 1)
        metricType = "STRING";
      // show date type as String format
      else
        metricType = "STRING";

      cd.put("metricType", metricType);

      // puts together the various key metric column names
      // using "/" delimiter between consecutive key names
      StringBuffer buf = new StringBuffer();
      MetricColumnMetadata mValue = null;

      for(int i = 1; i <= numKeys; i ++) {
        mValue = mcMeta.getKeyColumnMetadata(i);

        if(mValue != null) {
          if(i > 1)
            buf.append("/");
          buf.append(mValue.getLabel());
        }
      }
      buf.append(" ");
      cd.put(KEY_LABEL_COMB_KEY, buf.toString());

    }
    else {
      ex = new Exception("Unable to obtain metric column metadata");
      cd.put("errMsg",
             MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"),
                                  metric + ":" + column ));
      cd.put("condition", "error");
    }

    // map of composite key values to their key part values
    HashMap keyList = new HashMap();

    ColumnHistoryBaseDB dataBean =
      (ColumnHistoryBaseDB)ColumnHistoryBaseDB.construct(svltCtx,
                           request, target, type, metric, column, MntrUtil.pageTypeToTimePeriod(pageType),
                           DatabeanBase.getMode(svltCtx));

    // If no databean is built, the returned object has no rows and no condition flag set.
    if(dataBean == null) {
      if(m_log.isDebugEnabled())
        m_log.error("Databean not created!");
      return cd;
    }

    // populates the data bean with the metric column information
    dataBean.init(svltCtx, request, target, type, metric, column, pageType,
                  MntrUtil.pageTypeToTimePeriod(pageType));

    try {
      // An unpopulated bean returns the partly filled object without rows and without caching it.
      if(!dataBean.populate()) {
        dataBean.close();
        return cd;
      }

      // retrieves the privilege, key, threshold, composite key and target data
      iHasPrivDBMS = dataBean.hasPrivilege();
      iIsStateful = dataBean.getStateful();

      ColumnHistoryBaseDB.KeyData results              = dataBean.getKeyData();
      ColumnHistoryBaseDB.ThresholdData tmpThresholds  = dataBean.getThresholdData();
      ColumnHistoryBaseDB.CompKeyData   keyValues      = dataBean.getCompKeyData();
      ColumnHistoryBaseDB.TargetInfo    tgtInfoResult  = dataBean.getTargetData();

      if (iIsStateful == 0 && iHasPrivDBMS == 1){
        bCanClearAlert = true;
      }

      // goes through result set of composite keys and their key values
      if(numKeys > 1 && keyValues != null) {
        while(keyValues.next()) {
          // The composite key parts are limited to five slots, which matches the five key columns
          // of the table.
          String [] keyInfo = new String[5];
          String compKey = keyValues.getCompKeyValue();
          keyInfo = keyValues.getCompKey();
          // fill the hash with composite keys and respective key values
          if(compKey != null) {
            keyList.put(compKey, keyInfo);
          }
        }
      }

      // initializes warning and critical null threshold hashes
      if(tmpThresholds != null) {

        while(tmpThresholds != null && tmpThresholds.next()) {
          String keyValue = tmpThresholds.getKeyValue();
          String warning = tmpThresholds.getWarningThreshold();
          String critical = tmpThresholds.getCriticalThreshold();

          if((warning != null && warning.trim().length() > 0) ||
              (critical != null && critical.trim().length() > 0))
            hasCondition = true;

          // A blank key value carries the defaults. The KN maps remember keys whose own threshold
          // is explicitly empty, so that the default is not applied to them.
          if(keyValue != null && keyValue.trim().length() == 0) {
            defWarning = warning;
            defCritical = critical;
          }
          else {
            if(warning != null && warning.trim().length() > 0) {
              warningKVList.put(keyValue, warning);
            }
            else
              warningKN.put(keyValue, Boolean.TRUE);

            if(critical != null && critical.trim().length() > 0) {
              criticalKVList.put(keyValue, critical);
            }
            else
              criticalKN.put(keyValue, Boolean.TRUE);
          }
        }//end-while
      }//end-if

      // goes through the key-value pair information and stores
      // them to be displayed
      String keyValue = null;
      if(metricType.equals("NUMBER")) {

        while(results != null && results.next()) {

          DictionaryData metricData = new DictionaryData();

          keyValue = results.getKeyValue();
          String avgValue = results.getAvgValue();
          String minValue = results.getMinValue();
          String maxValue = results.getMaxValue();
          String curValue = results.getCurVal();
          String curSeverity = results.getSeverity();
          String curSeverityGuid = results.getSeverityGuid();
          Timestamp collectionTS = results.getLastCollectionTime();
          Timestamp severityTS = results.getLastAlertTime();

          if(avgValue == null)
            avgValue = "";

          if(minValue == null)
            minValue = "";

          if(maxValue == null)
            maxValue = "";

          if(curValue == null)
            curValue = "";

          if(curSeverity == null)
            curSeverity = "";

          if(curSeverityGuid == null)
            curSeverityGuid = "";

          if(keyValue == null)
            keyValue = "";

          metricData.put("keyValue", keyValue);

          if (numKeys == 1)
          {
            metricData.put("transOrKey" + "1", keyValue);
          }
          else if (numKeys > 1)
          {
            // the key part values of the composite key
            String [] keyVector = (String[])keyList.get(keyValue);
            if(keyVector != null)
              for(int i = 0; i < 5; i++) {
                String kv = keyVector[i];
                if (kv != null)
                {
                  metricData.put("transOrKey" + (i+1), keyVector[i]);
                }
              }
          }

          metricData.put("average", avgValue);
          metricData.put("hiWatermark", maxValue);
          metricData.put("loWatermark", minValue);
          metricData.put("currentValue", curValue);

          if(collectionTS != null)
            metricData.put(COLLECTION_TIMESTAMP, collectionTS);

          if(hasCondition) {

            boolean isWarningAvailable = false;
            boolean isCriticalAvailable = false;

            String warning = (String)warningKVList.get(keyValue);

            // The default applies only when the key has no threshold row of its own. A key with an
            // explicitly empty threshold stays undefined.
            if(warning == null || warning.trim().length() == 0) {
              Boolean isWarningNull = (Boolean)warningKN.get(keyValue);
              if(isWarningNull == null)
                warning = defWarning;
            }

            if(warning != null && warning.trim().length() > 0) {

              isWarningAvailable = true;
              metricData.put("warning", warning);

            }

            String critical = (String)criticalKVList.get(keyValue);

            if(critical == null || critical.trim().length() == 0) {
              Boolean isCriticalNull = (Boolean)criticalKN.get(keyValue);
              if(isCriticalNull == null)
                critical = defCritical;
            }

            if(critical != null && critical.trim().length() > 0) {

              isCriticalAvailable = true;
              metricData.put("critical", critical);

            }

            if(isCriticalAvailable || isWarningAvailable) {
              metricData.put("hasSeverity", "true");
              int severity = 15;
              // An unparseable severity keeps the default of 15 instead of failing the row.
              if(curSeverity != null && curSeverity.trim().length() > 0) {
                try {
                  severity = Integer.parseInt(curSeverity);
                } catch(Exception e) {
                  // keep the default severity
                }
              }

              metricData.put("severityCode", new Integer(severity));

              // check if severity is violation
              if(((severity == 20) ||
                  (severity == 25)) && severityTS != null)
                metricData.put(SEVERITY_TIMESTAMP, severityTS);

              if ((bCanClearAlert) && ((severity == 20)
		                        || (severity == 25))){

                  hasCurrentSeverity = true;
                  // enable the selection checkbox of the row
                  metricData.put("msDisabled", "false");
                  // for severityGuid on each row.
                  metricData.put("severityGuid", curSeverityGuid);
              }


            }
          }

          // adds the metric data to the list to be displayed
          list.addItem(metricData);
        }
      }
      else if(metricType.equals("STRING")) {

        // Handling STRING type
        results.setStringType();

        String value = null;

        while(results != null && results.next()) {

          DictionaryData metricData = new DictionaryData();

          keyValue = results.getKeyValue();
          value = results.getCurVal();
          Timestamp collectedTS = results.getLastCollectionTime();
          String curSeverity = results.getSeverity();
          String curSeverityGuid = results.getSeverityGuid();
          Timestamp severityTS = results.getLastAlertTime();

          metricData.put("keyValue", keyValue);
          if (numKeys == 1)
          {
            metricData.put("transOrKey" + "1", keyValue);
          }
          else if (numKeys > 1)
          {
            // the key part values of the composite key
            String [] keyVector = (String[])keyList.get(keyValue);
            if(keyVector !=null)
              for(int i = 0; i < 5; i++) {
                String kv = keyVector[i];
                if (kv != null)
                {
                  metricData.put("transOrKey" + (i + 1), keyVector[i]);
                }
              }
          }

          if(value != null)
          {
            metricData.put("average", value);
          }
          if(collectedTS != null)
            metricData.put(COLLECTION_TIMESTAMP, collectedTS);

          if(hasCondition) {

            boolean isWarningAvailable = false;
            boolean isCriticalAvailable = false;
            String warning = (String)warningKVList.get(keyValue);

            if(warning == null || warning.trim().length() == 0) {
              Boolean isWarningNull = (Boolean)warningKN.get(keyValue);
              if(isWarningNull == null)
                warning = defWarning;
            }

            if(warning != null && warning.trim().length() > 0) {

              isWarningAvailable = true;
              metricData.put("warning", warning);
            }

            String critical = (String)criticalKVList.get(keyValue);

            if(critical == null || critical.trim().length() == 0) {
              Boolean isCriticalNull = (Boolean)criticalKN.get(keyValue);
              if(isCriticalNull == null)
                critical = defCritical;
            }

            if(critical != null && critical.trim().length() > 0) {

              isCriticalAvailable = true;
              metricData.put("critical", critical);
            }

            if(isCriticalAvailable || isWarningAvailable) {

              metricData.put("hasSeverity", "true");
              int severity = 15;
              if(curSeverity != null && curSeverity.trim().length() > 0) {
                try {
                  severity = Integer.parseInt(curSeverity);
                } catch(Exception e) {
                  // keep the default severity
                }
              }

              metricData.put("severityCode", new Integer(severity));

              if(((severity == 20) ||
                  (severity == 25)) && severityTS != null)
                metricData.put(SEVERITY_TIMESTAMP, severityTS);

              if ((bCanClearAlert) && ((severity == 20)
		                        || (severity == 25))){

                  hasCurrentSeverity = true;
                  // enable the selection checkbox of the row
                  metricData.put("msDisabled", "false");
                  // for severityGuid on each row.
                  metricData.put("severityGuid", curSeverityGuid);
              }

            }
          }


          // add the metric data to the list to be displayed
          list.addItem(metricData);

       }//end-while
      }//end-if - ends the "switch" for displaying different table types

      if(hasCurrentSeverity) {
         cd.put("showSelection","true");
      }

      // retrieves the target times to be converted
      // into a string format
      long targetLoadTimeLg=0;
      long lastDataCollectedTimeLg=0;
      String timezoneRegion=null;

      // Only the last target-info row is used. Its timezone is also saved in the session for
      // getCurrentTime.
      while(tgtInfoResult != null && tgtInfoResult.next()) {
        targetLoadTimeLg         = tgtInfoResult.getTargetLoadTime();
        lastDataCollectedTimeLg  = tgtInfoResult.getLastDataCollectedTime();
        timezoneRegion           = tgtInfoResult.getTimezoneRegion();
        session.setAttribute("timezoneRegion", timezoneRegion);

      }
      if(m_log.isDebugEnabled()) {
        m_log.debug("TargetInfo : targetLoadTimeLg " + targetLoadTimeLg);
        m_log.debug("TargetInfo : lastDataCollectedTimeLg " + lastDataCollectedTimeLg);
        m_log.debug("TargetInfo : timezoneRegion " + timezoneRegion);
      }
      Date lastDataCollectedDate = new Date (lastDataCollectedTimeLg);
      Locale locale = NLSUtil.getClientLocale(request);
      cd.put("timestamp", MetricDetailUtil.getFormattedTimestampWithTZ(locale, lastDataCollectedDate,timezoneRegion,0));
      cd.put("showtime", "true");

    }//end-try
    catch(Exception e) {

      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error(e.getMessage(), e);

      ex = e;

      String errMsg = null;

      if(e instanceof SQLException) {

        int errCode = ((SQLException)e).getErrorCode();

        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error("SQL Error Code: " + errCode);

        // Two SQL error codes are turned into specific messages, and all others fall back to the
        // generic repository error.
        if(errCode == 20206) {
          errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"),
                                        target);
        }
        else if(errCode == 20216) {
          errMsg = MessageFormat.format(bundle.getString("ERR_METRIC_DOES_NOT_EXIST"),
                                        metric + ":" + column, target);
        }
      }

      if(errMsg == null) {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);

        errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),
                                      target, e.toString());
      }
      cd.put("condition", "error");
      cd.put("errMsg", errMsg);
    }
    finally {
      // The bean is closed on every path after populate. The early-return path above closes it
      // explicitly as well.
      dataBean.close();
    }

    if(m_log.isDebugEnabled())
      m_log.debug("End Database Access..");

    if(ex == null) {

      ArrayList columnList = new ArrayList();
      ColumnInfo colData = null;

      GenDataObjectList columnFormat =
        new GenDataObjectList(false);

      // add the key columns
      for(int i = 1; i <= numKeys; i ++) {
        MetricColumnMetadata meta = mcMeta.getKeyColumnMetadata(i);
        if(meta != null)
        {
          colData = new ColumnInfo("KeyColumn" + i,
                                   TargetMetricUtil.getLocalizedLabel(request, type, meta.getLabel(), meta.getLabelNLSId()),
                                   new NamedStringComparator("transOrKey" + i),
                                   true);
        }
        else // empty space if no more key column data
          colData = new ColumnInfo("", "", null, false);

        columnList.add(colData);
          //set column cell format
        DictionaryData colFormat = new DictionaryData();
        columnFormat.addItem(colFormat);
      }

      // also add non-sortable columns so the table can still do the alignment
      for(int i = numKeys + 1; i <= 5; i ++) {
        colData = new ColumnInfo("", "", null, false);
        columnList.add(colData);

        //set column cell format
        DictionaryData colFormat = new DictionaryData();
        columnFormat.addItem(colFormat);
      }

      if(m_log.isDebugEnabled()) {

        m_log.debug("Number of keys: " + numKeys);
        m_log.debug("Metric type: " + metricType);
      }

      // add the value columns if metric is in NUMBER format
      if(metricType.equals("NUMBER")) {
        colData = new ColumnInfo("AVERAGE_VALUE",
                                 bundle.getString("AVERAGE_VALUE"),
                                 new NamedNumericComparator("average"),
                                 true);
        columnList.add(colData);

        colData = new ColumnInfo("HIGH_VALUE",
                                 bundle.getString("HIGH_VALUE"),
                                 new NamedNumericComparator("hiWatermark"),
                                 true);
        columnList.add(colData);

        colData = new ColumnInfo("LOW_VALUE",
                                 bundle.getString("LOW_VALUE"),
                                 new NamedNumericComparator("loWatermark"),
                                 true);
        columnList.add(colData);

        colData = new ColumnInfo("LAST_KNOWN_VALUE",
                                 bundle.getString("LAST_KNOWN_VALUE"),
                                 new NamedNumericComparator("currentValue"),
                                 true);
        columnList.add(colData);

        colData = new ColumnInfo("COLLECTION_TIMESTAMP",
                                 bundle.getString("COLLECTION_TIMESTAMP"),
                                 new TimestampComparator(COLLECTION_TIMESTAMP),
                                 true);
        columnList.add(colData);


        // all 4 columns are in number format
        for(int i = 0; i < 4; i ++) {
          DictionaryData colFormatData = new DictionaryData();
          colFormatData.put("columnDataFormat", "numberFormat");
          columnFormat.addItem(colFormatData);
        }
        columnFormat.addItem(new DictionaryData());
      }
      else if(metricType.equals("STRING")) {

        colData = new ColumnInfo("METRIC_VALUE",
                                 bundle.getString("METRIC_VALUE"),
                                 new NamedStringComparator("average"),
                                 true);
        columnList.add(colData);

        colData = new ColumnInfo("COLLECTION_TIMESTAMP",
                                 bundle.getString("COLLECTION_TIMESTAMP"),
                                 new TimestampComparator(COLLECTION_TIMESTAMP),
                                 true);
        columnList.add(colData);

        columnFormat.addItem(new DictionaryData());
        columnFormat.addItem(new DictionaryData());
      }
      if(m_log.isDebugEnabled())
        m_log.debug("Has condition: " + hasCondition);

      if(hasCondition) {

        // warning threshold and critical threshold
        colData = new ColumnInfo("WARNING",
                                 bundle.getString("WARNING"),
                                 new NamedValueComparator("warning"),
                                 true);
        columnList.add(colData);

        colData = new ColumnInfo("CRITICAL",
                                 bundle.getString("CRITICAL"),
                                 new NamedValueComparator("critical"),
                                 true);
        columnList.add(colData);

        // severity icon
        colData = new ColumnInfo("CURRENT_SEVERITY",
                                 bundle.getString("CURRENT_SEVERITY"),
                                 new SeverityCodeComparator("severityCode"),
                                 true);
        columnList.add(colData);

        // violation time stamp
        colData = new ColumnInfo("ALERT_TRIGGERED",
                                 bundle.getString("ALERT_TRIGGERED"),
                                 new TimestampComparator(SEVERITY_TIMESTAMP),
                                 true);
        columnList.add(colData);

        if(metricType.equals("NUMBER")) {

          DictionaryData colFormatData = new DictionaryData();
          colFormatData.put("columnDataFormat", "numberFormat");
          columnFormat.addItem(colFormatData);

          colFormatData = new DictionaryData();
          colFormatData.put("columnDataFormat", "numberFormat");
          columnFormat.addItem(colFormatData);
        }
        else {
          columnFormat.addItem(new DictionaryData());
          columnFormat.addItem(new DictionaryData());
        }

        // add the severity url button
        DictionaryData colFormatData = new DictionaryData();
        colFormatData.put("columnDataFormat", "iconButtonFormat");
        columnFormat.addItem(colFormatData);

        // add the blank space above the violation time stamp
        columnFormat.addItem(new DictionaryData());
      }

      // details
      if(numKeys > 1) {
        colData = new ColumnInfo("DETAILS",
                                 bundle.getString("DETAILS"),
                                 new NamedStringComparator("keyValue"),
                                 true);
        columnList.add(colData);

        DictionaryData colFormatData = new DictionaryData();
        colFormatData.put("columnDataFormat", "iconButtonFormat");
        columnFormat.addItem(colFormatData);
      }

      // convert it to a ColumnInfo[] array
      ColumnInfo[] finalColumnData = new ColumnInfo[columnList.size()];
      finalColumnData = (ColumnInfo[])columnList.toArray(finalColumnData);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Number of column: " + finalColumnData.length);
      }

      list.setColumnInfo(finalColumnData);

      final String source = currPage.getProperty("source");
      final String value = currPage.getProperty("value");
      final String state = currPage.getProperty("state");

      if(m_log.isDebugEnabled())
        m_log.debug("sortValue: " + value);

      // sorting the list by column
      if(value != null) {
        if(state != null && !state.trim().equals("")) {
          boolean ascending = false;
          if(state.equals("ascending"))
            ascending = true;
          list.sort(value, ! ascending);
        }
        else
          list.sort(value);
      }
      else
        list.sort("KeyColumn" + "1");

      // set data
      cd.put("column", list.getColumnData());
      cd.put("colFormat", columnFormat);

      HashMap addLinksContext = new HashMap(6 + currContext.size());
      ContextUtil.setContext(addLinksContext, currContext);
      addLinksContext.put("target", target);
      addLinksContext.put("type", type);
      addLinksContext.put("metric", metric);
      addLinksContext.put("metricColumn", column);
      addLinksContext.put("timePeriod", pageType);
      addLinksContext.put("pageType", pageType);

      Link[] links =
        IntegrationManager.getRelatedLinks(svltCtx, request, "METRIC_INDEX_DETAILS",
                                                          addLinksContext);

      int len = (links == null)?0:links.length;
      if(len > 0) {
        IntegrationManager.sortRelatedLinks(svltCtx, request, links);
        GenDataObjectList relatedLinks = new GenDataObjectList(false);
        DictionaryData linkData = null;
        for(int i = 0; i < len; i ++)
        {
            int dex = i % 3;
            if(dex == 0)
            {
                linkData = new DictionaryData();
            }
            linkData.put("text" + dex, links[i].getText());
            String url = links[i].getDestination();
            if(url != null)
            {
                linkData.put("destination" + dex, url);
            }
            if(dex == 0)
            {
                relatedLinks.addItem(linkData);
            }
        }
        cd.put("relatedLinks", relatedLinks);
        cd.put("showRelatedLinks", "true");
      } else {
        cd.put("showRelatedLinks", "false");
      }
    }

    if(ex == null) {
      cd.put("condition", hasCondition + "");
      cd.put("row", list);

      // -------------------------------------------------------------
      // Preserve the previous position of gotoPage when the page is
      // reloaded (soft reload). The table navigation value is used to
      // store the current "table navigation" or "block counter" value.
      // -------------------------------------------------------------

      String tblNav = currPage.getProperty(TABLE_NAVIGATION_VALUE);

      boolean showAll = false;
      int start = 0;

      if(tblNav != null && tblNav.equals("all"))
        showAll = true;
      else {
        try {
          start = Integer.parseInt(tblNav);
        }
        catch(NumberFormatException ex2) {
          start = 0;
        }
      }

      if(start > 0)
        list.setStart(start - 1);
      else if(showAll)
        list.setShowAll(true);

      final int listMaxSize     = list.getMax();

      int counterStart = 0;
      int counterEnd   = 0;

      counterEnd = listMaxSize > list.getBlockSize() ?
        list.getBlockSize() : listMaxSize;

      if(start > 0) {
        counterStart = start -1;

        if(listMaxSize >= counterStart + list.getBlockSize())
          counterEnd = counterStart + list.getBlockSize();
        else
          counterEnd = listMaxSize;
      }

      if(showAll)
        counterEnd = listMaxSize;

      setupDisplayData(bajaContext, currPage, list, hasCondition,
                       numKeys, counterStart, counterEnd);


      //if max is greater than block, set properties
      if(list.getMax() > list.getBlockSize()) {
        cd.put("blockSize", "" + list.getBlockSize());
        cd.put("minValue", "1");
        cd.put("maxValue", "" + list.getMax());
        cd.put("value", "" + (list.getStart() + 1));

        cacheMgr.setCachedObject(session, cname, cd);

        if(m_log.isDebugEnabled())
          m_log.debug("OBJECT CACHE: in getAvgValueData(), set cache" + cname + ", " + cd);
      }
      else if(m_log.isDebugEnabled())
        m_log.debug("OBJECT CACHE: in getAvgValueData(), condition unsatified, not set cache");

    }

    final String destination =
      PageUtil.getDestination(currPage.getName(), currPage.getProperties(), null);
    final String ctxDest = BajaUtil.getServletContextPath(bajaContext,
                                                          destination);
    cd.put("tableDestination", ctxDest);

    return cd;
  }


  /**
   * This method controls the logic behind the goto operation of the metric
   * column tables.
   *
   * This method retrieves the cached data objects, updates the checkbox
   * selections and the table position, and handles the setup of the
   * display for the table.
   *
   * @param context - the baja context
   * @param currPage - the metric column detail page containing information
   *   about the target metric column
   * @param event - the goto page event containing the parameters of the goto
   *   operation (including scrollset level and value)
   * @return result - the metric column result event
   */
  public static EventResult doGoto(BajaContext context, Page currPage, PageEvent event)
    throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();
    EventResult result = null;

    String pageType = currPage.getProperty("pageType");
    String startValue = event.getParameter("value");

    int start = 0;// this is the starting point in the list
    boolean showAll = false;

    // "all" shows every row, and any other value is a 1-based start position that defaults to the
    // beginning when unparseable. The raw value is saved so that later sorts and reloads restore
    // the same window.
    if(startValue != null && startValue.equals("all"))
      showAll = true;
    else {
      try {
        start = Integer.parseInt(startValue);
      }
      catch(NumberFormatException ex) {
        start = 0;
      }
    }

    currPage.setProperty(TABLE_NAVIGATION_VALUE, startValue);

    try {
      // retrieves /sets the cache
      CacheManager cacheMgr = (CacheManager)
        ServiceUtil.getService(context,
                               "oracle.sysman.emSDK.svc.cache.CacheManager");

      final String cname = getCachedAvgValueDataName(currPage);
      final HttpSession session =
        ((HttpServletRequest)context.getServletRequest()).getSession();

      DictionaryData cobj =  (DictionaryData)cacheMgr.getCachedObject(session, cname);

      if(cobj != null) {
        GenDataObjectList list =
          (GenDataObjectList)cobj.selectValue(null, "row");

        // determines if a threshold exists for a key value
        boolean hasCondition = false;
        String has = (String)cobj.selectValue(null, "condition");
        if(has != null && has.equals("true"))
          hasCondition = true;

        // determines the number of key columns
        int numKeys = 1;
        Integer n = (Integer)cobj.selectValue(null, NUMBER_OF_KEY_COLUMNS);
        numKeys = n.intValue();

        if(list != null) {
          // for checkbox selection
          setSelections(request, event, list);

          if(start > 0) {
            list.setStart(start - 1);
            list.setPieceMeal(true);
          }
          else if(showAll)
            list.setShowAll(true);

          final int listMaxSize     = list.getMax();

          int counterStart = 0;
          int counterEnd   = 0;

          counterEnd = listMaxSize > list.getBlockSize() ?
            list.getBlockSize() : listMaxSize;

          if(start > 0) {
            counterStart = start -1;

            if(listMaxSize >= counterStart + list.getBlockSize()) {
              counterEnd = counterStart + list.getBlockSize();
            }
            else
              counterEnd = listMaxSize;
          }

          if(showAll)
            counterEnd = listMaxSize;

          // The cached rows are redecorated with the setup routine that matches the view's row
          // keys: "current" for real-time rows, "currentValue" for average rows.
          if("current".equals(pageType)) { // for the current value page
            setupCurrentDisplayData(context, currPage, list, numKeys, counterStart, counterEnd);
          } else { // for the average value page
            setupDisplayData(context, currPage, list, hasCondition, numKeys, counterStart, counterEnd);
          }

          // The scroll bar state is refreshed in the cached object so the next render shows the
          // new position.
          cobj.put("blockSize", "" + list.getBlockSize());
          cobj.put("minValue", "1");
          cobj.put("maxValue", "" + list.getMax());
          cobj.put("value", "" + (list.getStart() + 1));
        }
      }
    }
    catch(Exception e) {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error("Unexpected exception while handling goto", e);
    }

    result = new EventResult(currPage);

    return result;
  }

  /**
   * This method shows the details of the key value on an intermedia page,
   * in most cases this button is used when there are multiple key value
   * associated with a particular metric column.
   *
   * @param context - the baja context
   * @param currPage - the current metric column detail page
   * @param event - the page event containing the selected table row
   * @return - the metric column result event
   */
  public static EventResult showDetails(BajaContext context,
                                        Page currPage,
                                        PageEvent event)
    throws Throwable
  {

    final HttpServletRequest request =
      (HttpServletRequest)context.getServletRequest();

    final String selectedIdStr = event.getParameter("mcTable:selected");
    if(selectedIdStr == null)
      return null;

    // The selected index is parsed without a guard, so a non-numeric parameter throws here.
    int selectedId = Integer.parseInt(selectedIdStr);

    String kvKey = "mcTable:keyValue" + ":" + selectedId;
    String selectedKeyValue = event.getParameter(kvKey);

    if(selectedKeyValue == null)
      return null;

    if(m_log.isDebugEnabled())
      m_log.debug("Selected key value: " + selectedKeyValue);

    String target = currPage.getProperty("target");
    String type = currPage.getProperty("type");
    String metric = currPage.getProperty("metric");
    String metricCol = currPage.getProperty("metricColumn");

    String pageType = currPage.getProperty("pageType");

    // Without pageType the historical detail page is used. Only "current" leads to the real-time
    // detail page.
    if(pageType == null) // initial state
      pageType = "byDay";
    // use em2go appropriate name
    Page detailPage = currPage;

    if(pageType.equals("current")) {
      detailPage = new Page(getMetricDetailCurrentPage(request));    // for the current value page
    }
    else {
      detailPage = new Page(getMetricDetailPage(request));
    }

    detailPage.setProperty("target", target);
    detailPage.setProperty("type", type);
    detailPage.setProperty("metric", metric);
    detailPage.setProperty("metricColumn", metricCol);
    detailPage.setProperty("pageType", pageType);
    detailPage.setProperty("keyValue", selectedKeyValue);

    return new EventResult(detailPage);
  }

  /**
   * This method sets up the information to be displayed in the page header.
   *
   * @param context - the rendering context that will be decorated
   * @param namespaceURI - a string specifying the name space URI
   * @param name - a string specifying the name of the object
   * @return dd - the data object containing the page title
   */
  public static DataObject getPageHeader(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page currPage = BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();

    DictionaryData dd = new DictionaryData();
    String target = currPage.getProperty("target");
    String type = currPage.getProperty("type");
    String metric = currPage.getProperty("metric");
    String metricCol = currPage.getProperty("metricColumn");

    MetricColumnMetadata mcMeta = MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricCol);

    if(mcMeta != null) {
      dd.put("pageTitle", MntrUtil.getFormattedPageTitle(request, mcMeta.getLabel()));
    }

    return dd;
  }


  /**
   * This method takes the user selected items from the table.
   *
   * The severity guids of the selected rows along with the page name are
   * then passed to the alert clear confirmation page.
   *
   * @param context- BajaContext
   * @param currPage - current Page
   * @param event - PageEvent
   * @return EventResult - EventResult
   */
  public static EventResult clearAlert(BajaContext context, Page currPage,
                                       PageEvent event)
  {
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest) context.getServletRequest();

    Vector rows = new Vector();

    // retrieve the cached data
    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(svltCtx,
                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    // retrieve the session
    final HttpSession session = request.getSession();

    final String cname = getCachedAvgValueDataName(currPage);
    // retrieve the cached detail object data
    DataObject cobj =  (DataObject)cacheMgr.getCachedObject(session, cname);

    if(cobj != null) {

      GenDataObjectList list =
        (GenDataObjectList)cobj.selectValue(null, "row");

      // Without a cached list, the selections come straight from the request's severity guid
      // parameters for the chosen rows.
      if(list != null)
        // for checkbox selection
        setSelections(request, event, list);

      // rows will have severity guid
      for(int i = 0; i < list.getMax(); i ++) {
        DictionaryData dd = (DictionaryData)list.getActualItem(i);
        String flag = (String)dd.selectValue(null, "msSelected");

        if(flag != null && flag.equals("true")) {
          String sGuid = (String)dd.selectValue(null, "severityGuid");
          rows.add(sGuid);
        }
      }
    }
    else {
      final ServletRequestDataSet data =
        new ServletRequestDataSet(request, "mcTable");

      final int[] sArray = SelectionUtils.getSelectedIndices(data);

      if(sArray != null) {
        for(int index = 0; index < sArray.length; index ++) {
          // handle the user selected menu value
          final String sGuid = event.getParameter(
            "mcTable" + ":" + "severityGuid" +
            ":" + sArray[index]);

          rows.add(sGuid);
        }
      }
    }

    // When nothing is selected, the current page is shown again without navigating.
    if(rows.size() == 0) {
      return new EventResult(currPage);
    }

    // get the returnUrl from pageName
    final String returnUrl = URLUtil.getUixURL(context, currPage);
    Page destPage = new Page("monitoring/alertClearConfirm",
                             currPage.getProperties());
    destPage.setProperty("returnUrl", returnUrl);
    destPage.setProperty("pageName", currPage.getName());

    // store the selected severity guids for the confirmation page
    cacheMgr.setCachedObject(session,
                             "monitoring/alertClearConfirm" + returnUrl,
                             rows, java.lang.Long.MAX_VALUE);

    // clear cached page info
    cacheMgr.resetCachedObject(session, cname);

    return new EventResult(RedirectUtils.getRedirectPage(context, destPage));
  }

  /**
   * Marks the rows of the list that are selected in the table.
   *
   * @param request - HttpServletRequest
   * @param event - PageEvent
   * @param list - GenDataObjectList
   */
  private static void setSelections(HttpServletRequest request, PageEvent event,
                                    GenDataObjectList list)
  {
    String flag = event.getParameter("showSelection");

    // check if should return
    if(flag == null || !flag.trim().equals("true"))
      return;

    // handle the user selected row
    final ServletRequestDataSet data =
      new ServletRequestDataSet(request, "mcTable");

    final int[] sArray = SelectionUtils.getSelectedIndices(data);

    if(sArray != null) {
      // set unchecked to list
      for(int i = 0; i < list.getLength(); i ++) {
        DictionaryData dd = (DictionaryData)list.getItem(i);
        dd.put("msSelected", "false");
      }

      // set checked row to list
      for(int i = 0; i < sArray.length; i ++) {
        DictionaryData dd = (DictionaryData)list.getItem(sArray[i]);
        dd.put("msSelected", "true");
      }
    }
  }

  /**
   * This method displays the current time in the timezone of the target.
   *
   * @param context - the rendering context which will be decorated
   * @param namespaceURI - a string specifying the namespace URI
   * @param name - a string specifying the name of the object
   *
   * @return cd - DictionaryData
   */
  public static DataObject getCurrentTime(RenderingContext context,
                                          String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request =
      (HttpServletRequest)bajaContext.getServletRequest();
    final HttpSession session = request.getSession();

    // create the data object
    DictionaryData cd = new DictionaryData();

    // use the client side locale and date
    Locale locale = NLSUtil.getClientLocale(request);
    String timezoneRegion=(String)session.getAttribute("timezoneRegion");
    // if can't get it from metric, use the timezone of the servlet container
    if(timezoneRegion == null)
        timezoneRegion=TimeZone.getDefault().getID();


    cd.put("timestamp", NLSUtil.getFormattedDateWithTZ(locale, new Date(), timezoneRegion,0));
    cd.put("timestampLong", NLSUtil.getFormattedDateWithTZ(locale, new Date(), timezoneRegion,1));

    return cd;
  }


  /**
   * This method sets up the display data which includes trimming the data
   * values, setting the links to the alert page, the detail page and other
   * various properties.
   *
   * @param context - the baja context
   * @param currPage - the current metric column detail page
   * @param list - the list of data to be displayed on the page
   * @param hasCondition - the boolean value that indicates if a threshold
   *    condition is available for a metric key value
   * @param numKeys - the number of metric key column names
   * @param startOffset - the display start offset value
   * @param endOffset - the display end offset value
   */
  private static void setupDisplayData(BajaContext context, Page currPage,
                                       GenDataObjectList list,
                                       boolean hasCondition, int numKeys,
                                       int startOffset, int endOffset)
  {
    HttpServletRequest request =
      (HttpServletRequest)context.getServletRequest();
    ServletContext svltCtx =
      (ServletContext)context.getService(ServletContext.class, null);
    final String contextPath = request.getContextPath() + "/";

    Map currContext = ContextUtil.getContext(currPage);

    String target = currPage.getProperty("target");
    String type = currPage.getProperty("type");
    String metric = currPage.getProperty("metric");
    String column = currPage.getProperty("metricColumn");
    String pageType = currPage.getProperty("pageType");

    String curValue = null;
    String warning = null;
    String critical = null;
    DictionaryData currRow = null;
    String keyValue = null;
    String destination = null;
    int severityCode;

    if(list == null)
      return;

    // Parameters used to display the alert threshold and table values
    Hashtable tmpSevParams = new Hashtable(7);
    ContextUtil.setContext((Map)tmpSevParams, currContext);
    tmpSevParams.put("target", target);
    tmpSevParams.put("type", type);
    tmpSevParams.put("metric", metric);
    tmpSevParams.put("metricColumn", column);

    if(m_log.isDebugEnabled())
      m_log.debug("Target: " + target + " Type: " + type +
                  " Metric: " + metric + " Column: " + column);


    Hashtable tmpDetParams = new Hashtable(7);
    ContextUtil.setContext((Map)tmpDetParams, currContext);
    tmpDetParams.put("target", target);
    tmpDetParams.put("type", type);
    tmpDetParams.put("metric", metric);
    tmpDetParams.put("metricColumn", column);
    tmpDetParams.put("pageType", pageType);

    IntegrationManager im = IntegrationManager.getInstance(svltCtx);

    ResourceBundle bundle =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Only rows in [startOffset, endOffset) are decorated, so rows outside the visible block keep
    // their raw values until shown.
    for(int k = startOffset; k < endOffset; k ++) {

      currRow = (DictionaryData)list.getActualItem(k);

      keyValue = (String)currRow.selectValue(null, "keyValue");
      curValue = (String)currRow.selectValue(null, "currentValue");
      Integer sCode = (Integer)currRow.selectValue(null, "severityCode");
      warning = (String)currRow.selectValue(null, "warning");
      critical = (String)currRow.selectValue(null, "critical");

      Timestamp ts1 = (Timestamp)currRow.selectValue(null, COLLECTION_TIMESTAMP);
      Timestamp ts2 = (Timestamp)currRow.selectValue(null, SEVERITY_TIMESTAMP);

      if(ts1 != null) {
        currRow.put("timeStampDate", NLSUtil.getFormattedDate(context, ts1));
      }

      curValue = trimDecimal(curValue);

      currRow.put("currentValue", curValue);

      // check if the alert icon should be displayed
      if(hasCondition) {

        boolean showWarning = false;
        boolean showCritical = false;

        if(warning != null && warning.trim().length() > 0) {
          showWarning = true;
          currRow.put("warning",
                      warning);
          // tmpDetParams is reused across rows, so a warning or critical value from an earlier row
          // stays in the links of later rows that lack one.
          tmpDetParams.put("warning", warning);
        }
        else
          currRow.put("warning", bundle.getString("NOT_DEFINED"));

        if(critical != null && critical.trim().length() > 0) {
          showCritical = true;
          currRow.put("critical",
                      critical);
          tmpDetParams.put("critical", critical);
        }
        else
          currRow.put("critical", bundle.getString("NOT_DEFINED"));

        if(showCritical || showWarning) {
          severityCode = 15;
          if(sCode != null)
            severityCode = sCode.intValue();

          currRow.put("severity",
                      MetricUtil.getSeverityIconDest(request, severityCode));

          currRow.put("severityShortDesc",
                      MetricUtil.getSeverityLabel(request, severityCode));

          // the alert detail link
          if(severityCode == 20 ||
              severityCode == 25) {

            // Used for opening url to alert detail page
            tmpSevParams.put("keyValue", keyValue);
            tmpSevParams.put("timePeriod", "current");

            final String severityURL =
              IntegrationManager.getPageURL(svltCtx, request, "ALERT_DETAILS", tmpSevParams);

            currRow.put("severityDest", severityURL);
            if(ts2 != null)
              currRow.put("timestamp",
                          NLSUtil.getFormattedDate(context, ts2));
          }
        }
      }

      tmpDetParams.put("keyValue", keyValue);
      URLGenerator mdURLG =
        im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", tmpDetParams);
      destination = mdURLG.getURL(svltCtx, request, tmpDetParams);

      // set the key value destination
      if(numKeys == 1)
      {
        if(destination != null)
          currRow.put("transOrKeyDest", destination);
      }
      else if(numKeys > 1)
      {
        currRow.put("imageSource",
                    contextPath + "images/eyeglasses.gif");

        if(destination != null) {
          currRow.put("metricDetailDest", destination);
        }
      }
    }
  }

  /**
   * Sets up the display data for the current value table including the value,
   * thresholds, severity, timestamp, etc.
   *
   * @param context the baja context
   * @param currPage the current detail page
   * @param list the data to be displayed
   * @param numKeys the number of keys that the metric column has
   * @param startOffset the start offset in the table rows that
   *   should be displayed in each page
   * @param endOffset the end offset in the table rows that should be
   *   displayed in each page
   */
  private static void setupCurrentDisplayData(BajaContext context,
                                              Page currPage,
                                              GenDataObjectList list,
                                              int numKeys,
                                              int startOffset,
                                              int endOffset)
  {
    final HttpServletRequest request =
      (HttpServletRequest)context.getServletRequest();
    final ServletContext svltCtx =
      (ServletContext)context.getService(ServletContext.class, null);
    final String contextPath = request.getContextPath() + "/";

    final Map currContext = ContextUtil.getContext(currPage);

    final String target = currPage.getProperty("target");
    final String type   = currPage.getProperty("type");
    final String metric = currPage.getProperty("metric");
    final String column = currPage.getProperty("metricColumn");
    final String pageType = currPage.getProperty("pageType");

    String curValue    = null;
    String warning     = null;
    String critical    = null;
    String keyValue    = null;
    String destination = null;

    DictionaryData currRow = null;

    if(list == null)
      return;

    if(m_log.isDebugEnabled()) {
      m_log.debug("Target: " + target +
                  " Type: " + type +
                  " Metric: " + metric +
                  " Column: " + column);
    }

    Hashtable sevParams = new Hashtable(7);
    ContextUtil.setContext((Map)sevParams, currContext);
    sevParams.put("target", target);
    sevParams.put("type", type);
    sevParams.put("metric", metric);
    sevParams.put("metricColumn", column);

    Hashtable detParams = new Hashtable(7);
    ContextUtil.setContext((Map)detParams, currContext);
    detParams.put("target", target);
    detParams.put("type", type);
    detParams.put("metric", metric);
    detParams.put("metricColumn", column);
    // The detail links from the real-time table always open in manual refresh mode.
    detParams.put("pageType", "refreshManual");

    IntegrationManager im = IntegrationManager.getInstance(svltCtx);

    ResourceBundle bundle =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    for(int k = startOffset; k < endOffset; k ++) {
      currRow = (DictionaryData)list.getActualItem(k);

      keyValue = (String)currRow.selectValue(null, "keyValue");
      curValue = (String)currRow.selectValue(null, "current");
      Integer sCode = (Integer)currRow.selectValue(null, "severityCode");
      warning = (String)currRow.selectValue(null, "warning");
      critical = (String)currRow.selectValue(null, "critical");
      Timestamp ts = (Timestamp)currRow.selectValue(null, SEVERITY_TIMESTAMP);

      // check if key exists
      if(numKeys == 1) {

        if(keyValue != null) {

          detParams.put("keyValue", keyValue);
          URLGenerator mdURLG =
            im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", detParams);
          destination = mdURLG.getURL(svltCtx, request, detParams);
          if(destination != null)
            currRow.put("transOrKeyDest", destination);
        }
      }
      else if(keyValue != null) {
        currRow.put("keyValue", keyValue);

        detParams.put("keyValue", keyValue);

        currRow.put("imageSource",
                    contextPath + "images/eyeglasses.gif");


        URLGenerator mdURLG =
          im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", detParams);
        destination = mdURLG.getURL(svltCtx, request, detParams);
        if(destination != null) {
          currRow.put("metricDetailDest", destination);
        }
      }

      curValue = trimDecimal(curValue);

      currRow.put("current", curValue);

      boolean threshold = false;

      // show warning and critical thresholds
      if(warning != null && warning.trim().length() > 0) {
        currRow.put("warning",
                  warning);
        threshold = true;
      }
      else
        currRow.put("warning", bundle.getString("NOT_DEFINED"));

      if(critical != null && critical.trim().length() > 0) {
        currRow.put("critical",
                  critical);
        threshold = true;
      }
      else
        currRow.put("critical", bundle.getString("NOT_DEFINED"));

      if(threshold == true) {

        final int severityCode =
          (sCode != null) ? sCode.intValue() : 15;

        currRow.put("violation",
                    MetricUtil.getSeverityIconDest(request, severityCode));

        if(severityCode == 20 ||
            severityCode == 25) {

          // Used for opening url to alert detail page
          sevParams.put("keyValue", keyValue);
          sevParams.put("timePeriod", "current");
          final String severityURL =
            IntegrationManager.getPageURL(svltCtx, request, "ALERT_DETAILS", sevParams);

          currRow.put("vioDest", severityURL);

          if(ts != null) {
            currRow.put("timestamp", NLSUtil.getFormattedDate(context, ts));
          }
        }
      }
    }
  }

  /**
   * Formats a numeric string value; non-numeric values are returned as is
   * and empty values as an empty string.
   *
   * @param key The value of the string to be formatted
   */
  private static String trimDecimal(String key)
  {
    String result = key;

    // A null or blank value becomes an empty string, and a non-numeric value is returned
    // unchanged.
    if(key == null || key.trim().length() == 0)
      return "";

    try {
      result = DatabeanBase.doubleToString(key);
    }
    catch(NumberFormatException ex) {
      result = key; // revert back to key value
    }

    return result;
  }

  // helpers
  private static String getCurrentPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/mcCurrent");
  }

  private static String getAvgMCPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/mcAvg");
  }

  private static String getMetricDetailPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/metricDetail");
  }

  private static String getMetricDetailCurrentPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request,
                                 "monitoring/metricDetailCurrent");
  }

  /**
   * Returns the default for null, blank or unparseable input. For example, "x" with default 0
   * gives 0.
   */
  static int getIntValue(String intStr, int defaultValue)
  {
    int result = defaultValue;

    if(intStr == null || intStr.trim().length() == 0)
      return result;

    try {
      result = Integer.parseInt(intStr);
    }
    catch(Exception ex) {
      result = defaultValue;
    }

    return result;
  }

}
