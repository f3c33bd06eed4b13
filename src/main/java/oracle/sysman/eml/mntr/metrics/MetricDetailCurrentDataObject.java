/*
 * Builds the page data for a metric's current-value view and handles that page's events. The event
 * handlers run first: doSort saves the sort column and state as request attributes, and goToPage
 * rebuilds the page properties for the chosen view. Both handlers end in doLoad, which checks the
 * required parameters. At render time getCurrentDetailData fills the page, or hands off to
 * getSingleNodeData in single-node mode. Both paths read the live value through
 * getCurrentMetricValue and add it to a per-session cache entry holding [expiry count, window
 * start, point Vector]; createTimeSeriesChart and computeAvgMinMax read that series for the chart,
 * average and watermarks. goToPage uses the same cache entry: it restarts it after two hours and,
 * on the third expiry, sends the user to a confirmation page.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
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
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *  DataObject for the Metric Detail current page
 */
public class MetricDetailCurrentDataObject implements Constants
{
  // Logger for this class
  private static final Category m_log = Category.getInstance(MetricDetailCurrentDataObject.class);
  /**
   * Metric name that getCurrentDetailData answers with an informational message instead of
   * querying an agent or databean. The field is protected and not final, so any code that can
   * reach it can change the name it matches.
   */
  protected static String UDM_METRIC_NAME = "UDM";
  /**
   * Validate the input parameters and cause an error page to appear if necessary
   */
  public static EventResult doLoad(BajaContext context, Page page,
                                   PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricDetailCurrentDataObject.doLoad: IN");
    }

    EventResult result = null;

    // Validate that the target, target type, metric name, and column name are not null
    String[] params = { "target", "type", "metric", "metricColumn",
                        "pageType" };
    // PageUtil.checkParams returns true when it finds a problem with any of the five listed page
    // properties, and fills msgData with the text to show. The error page then gets that message
    // as its data provider and replaces this page.
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      // We've got an error, instantiate the error page
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // On success the page passed in is returned as it is. doSort and goToPage both end here, so
      // a page they build or change still goes through this parameter check.
      result = new EventResult(page);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricDetailCurrentDataObject.doLoad: OUT");
    }

    return result;
  }

  /**
   * Records a table sort click for the render that follows, using the event's source id as a
   * prefix. A click from source "metric_severity_history_table" with value "2" and state
   * "ascending" sets the attributes "metric_severity_history_tablevalue" = "2" and
   * "metric_severity_history_tablestate" = "ascending". getCurrentDetailData reads those names
   * back when it sorts that table. Request attributes live only for the current request, so the
   * sort applies to this render only.
   */
  public static EventResult doSort(BajaContext context, Page page,
                                   PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricDetailCurrentDataObject.doSort");
    }

    HttpServletRequest request = context.getServletRequest();
    // Save the sort information as request attributes for the databeans
    // to pick up
    String eventSource = event.getParameter("source");

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    request.setAttribute(eventSource + "value", sortValue);
    request.setAttribute(eventSource + "state", sortState);

    // Delegating to doLoad means a sort on a page that is missing its parameters still ends on the
    // error page.
    return doLoad(context, page, event);
  }

  /**
   * Handles the view-choice control. In enterprise mode, any choice other than the four refresh
   * rates and byCustom moves to the metric detail page. byCustom redirects to the custom period
   * page with the properties in its URL. Refresh choices, and every choice in single-node mode,
   * stay on the current page after the session chart cache is checked for expiry. All paths except
   * the redirect and the confirm page finish through doLoad.
   */
  public static EventResult goToPage(BajaContext context, Page page,
                                     PageEvent event)
  {
    ServletContext servletContext = (ServletContext) context.getService(javax.servlet.ServletContext.class,
                                                                        (String) null);

    Page newPage = null;
    String viewChoice = event.getParameter("viewChoice");

    String cacheName = null;

    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

    Map map = ContextUtil.getContext(page);
    // The ArrayMap is sized for the entries of the navigation context map plus eleven more keys,
    // which covers the page keys copied below.
    ArrayMap properties = new ArrayMap(11 + map.size());
    ArrayMap singleNodeProperties = null;
    ContextUtil.setContext(properties, map);

    // Single-node mode edits the current page in place. properties then holds only the context
    // entries, and newPage later becomes this same page object.
    if (isSingleNodeMode)
    {
      // Single node mode keeps the current page; just update its page type
      MutableState state = (MutableState) PageUtil.getPageState(context, page, true);
      page.setProperty("pageType", viewChoice);
    }
    else
    {
      // Only non-null properties are copied, so a property the current page lacks is also absent
      // from the new page rather than stored as null.
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String contextType = page.getProperty("ctxType");
      String metricName = page.getProperty("metric");
      String metricColumn = page.getProperty("metricColumn");
      String keyValue = page.getProperty("keyValue");
      String compareTargets = page.getProperty("compareTargets");
      String compareKeys = page.getProperty("compareKeys");

      properties.put("pageType", viewChoice);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("----GO TO PAGE FROM CURRENT, page type is" +
                     viewChoice);
      }
      if (targetName != null)
        properties.put("target", targetName);

      if (targetType != null)
        properties.put("type", targetType);

      if (contextType != null)
        properties.put("ctxType", contextType);

      if (metricName != null)
        properties.put("metric", metricName);

      if (metricColumn != null)
        properties.put("metricColumn", metricColumn);

      if (keyValue != null)
        properties.put("keyValue", keyValue);

      if (compareTargets != null)
        properties.put("compareTargets", compareTargets);

      if (compareKeys != null)
        properties.put("compareKeys", compareKeys);

      if (keyValue == null)
        keyValue = "";

    }
    // This HashMap copy is used only to build the byCustom redirect URL. In single-node mode it
    // holds just the context entries plus the pageType added for byCustom.
    HashMap pageProperties = MetricDetailDataObject.getMapfromArrayMap(properties);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("----GO TO PAGE,pageProperties " + pageProperties);
    }
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Get the HTTP session
    HttpSession session = context.getServletRequest().getSession();
    HttpServletRequest request = context.getServletRequest();

    // Choices other than refresh and custom period go to the metric detail page
    if (!viewChoice.equals("refreshManual") &&
        !viewChoice.equals("refresh30secs") &&
        !viewChoice.equals("refresh1min") &&
        !viewChoice.equals("refresh5mins") &&
        !viewChoice.equals("byCustom") && !isSingleNodeMode)
    {
      // Reached only in enterprise mode, for a choice that is neither one of the four refresh
      // rates nor byCustom. The new detail page carries the copied properties with pageType set to
      // that choice.
      newPage = new Page(getMetricDetailPage(request), properties);
    }
    else
    {
      // byCustom leaves through a redirect before the cache check, so the chart cache entry is
      // neither counted nor reset on this path.
      if (viewChoice.equals("byCustom"))
      {
        String pageName = getCustomPeriodPage(request);

        pageProperties.put("pageType", viewChoice);
        // The redirect destination is the context path, servlet path and custom period page name,
        // with pageProperties passed as its parameters. The custom page therefore receives
        // pageType byCustom together with the target and metric properties copied above.
        String dest = URLUtil.getURL(request.getContextPath() +
                                     request.getServletPath() + "/" +
                                     pageName, pageProperties, null, true);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Custom Page Name = " + pageName);
          m_log.debug("Custom Page dest = " + dest);
        }
        Page customPeriodPage = RedirectUtils.getRedirectPage(dest);
        EventResult eventResult = new EventResult(customPeriodPage);
        return eventResult;
      }

      // The cache name comes from this page and the current-data page name, the same call
      // getCurrentDetailData and getSingleNodeData make, so all three use one session entry.
      cacheName = MetricDetailDataObject.getCacheName(page,
                                                      getMetricDetailCurrentPage(request));

      // The cached entry is an Object[3]: [0] an Integer count of expired windows, [1] a Long
      // window start in milliseconds, and [2] the Vector of chart points. A missing entry skips
      // the expiry check entirely.
      Object[] cacheData = (Object[]) cacheMgr.getCachedObject(session,
                                                                          cacheName);
      if (cacheData != null)
      {
        int expCount = ((Integer) cacheData[0]).intValue();
        long startTime = ((Long) cacheData[1]).longValue();
        Vector series = (Vector) cacheData[2];

        long currentTime = System.currentTimeMillis();

        // The chart data expires after two hours
        if ((currentTime - startTime) > 7200000L)
        {
          // Each time the window is older than 7200000 ms the count rises by one. For an entry
          // created with count 0, the first and second expiries start a new empty window. The
          // third expiry, when the count reaches 3, clears the entry and shows the confirm page
          // instead of refreshing.
          expCount++;
          if (m_log.isDebugEnabled())
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug(">>>>>>>>>>>> expCount = " + expCount);
            }
          }
          if (expCount == 3)
          {
            // After the reset, the next render creates a new entry with count 0. The confirm
            // page's destination, built by getConfirmData, leads back to the current-data page.
            cacheMgr.resetCachedObject(session, cacheName);
            newPage = new Page(getMetricDetailConfirmPage(request),
                               properties);
            return new EventResult(newPage);
          }
          else
          {
            // The same array is updated and stored again, so the new count, the new start time and
            // an empty series take effect together. Earlier chart points are dropped and the chart
            // starts over.
            cacheData[0] = new Integer(expCount);
            cacheData[1] = new Long(currentTime);
            cacheData[2] = new Vector();
            cacheMgr.setCachedObject(session, cacheName, cacheData,
                                     600000L);

          }
        }
      }
      // Enterprise mode builds a new page with the same name and the copied properties, so target,
      // metric and key carry over. Single-node mode reuses the page whose pageType was changed
      // above.
      if (!isSingleNodeMode) // no new page for single node mode
        newPage = new Page(page.getName(), properties);
      else
        newPage = page;
    }

    // Refresh choices also go through doLoad's parameter check before the page renders.
    return doLoad(context, newPage, event);
  }

  /**
   * Get the refresh tag data
   */
  public static DataObject getRefreshData(RenderingContext context,
                                          String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(javax.servlet.ServletContext.class,
                                                                            (String) null);
    Page page = BajaRenderingContext.getPage(context);

    // Maps pageType to a refresh rate in seconds: refresh30secs gives "30", refresh1min "60" and
    // refresh5mins "300". refreshManual gives "-1" and hides the tag. Any other pageType leaves
    // refreshRate unset while showRefreshTag stays "true". pageType must be present, as doLoad
    // requires, because equals is called on it.
    DictionaryData data = new DictionaryData();
    String pageType = (String) page.getProperty("pageType");

    data.put("showRefreshTag", "true");
    if (pageType.equals("refreshManual"))
    {
      data.put("refreshRate", "-1");
      data.put("showRefreshTag", "false");
    }
    else if (pageType.equals("refresh30secs"))
      data.put("refreshRate", "30");
    else if (pageType.equals("refresh1min"))
      data.put("refreshRate", "60");
    else if (pageType.equals("refresh5mins"))
      data.put("refreshRate", "300");

    return data;
  }

  /**
   * Supplies the confirmation page that goToPage shows after the chart data has expired three
   * times. It provides a localized title, the confirmation image, and a destination back to the
   * current-data page. That destination carries the page's properties plus event refreshOpt and
   * viewChoice current.
   */
  public static DataObject getConfirmData(RenderingContext context,
                                          String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(javax.servlet.ServletContext.class,
                                                                            (String) null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    ResourceBundle commonRB = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
                                                request);
    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    DictionaryData data = new DictionaryData();
    data.put("title",
             MntrUtil.getFormattedPageTitle(request, commonRB.getString("CONFIRMATION")));

    data.put("image", EMServletUtil.getContextPath(servletContext) + "/" +
             "images/confirmation.gif");

    ArrayMap eventParams = new ArrayMap(2);
    eventParams.put("event", "refreshOpt");
    eventParams.put("viewChoice", "current");

    data.put("destination",
             PageUtil.getDestination(ServletUtil.getServletContextPath(request,
                                                                       getMetricDetailCurrentPage(request)),
                                     page.getProperties(), eventParams));

    return data;
  }

  /**
   * Builds the enterprise-mode current-data page, or hands off to getSingleNodeData. It returns
   * early with an errNode message for UDM, repository, compound or remote metrics, and when no
   * agent is found. Otherwise it reads thresholds, labels, keys, history and alerts from a
   * DetailCurrentBaseDB databean and the live value from the agent, then appends that value to the
   * session chart series. It also fills the threshold, statistics, chart, alert table,
   * related-link and recommendation entries. The node entry tells the page which branch to render.
   */
  public static DataObject getCurrentDetailData(RenderingContext context,
                                                String namespaceURI,
                                                String name)
  {
    m_log.debug("WRONG PAGE !!!....this should never get here until override is removed!");
    // Get the context
    m_log.debug("getCurrentDetailData started.....");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(javax.servlet.ServletContext.class,
                                                                            (String) null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    Map map = ContextUtil.getContext(page);
    // Single-node mode reads metadata from the local agent instead of a databean, so none of the
    // steps below run for it.
    if (EMServletUtil.isSingleNodeMode(servletContext))
    {
      return getSingleNodeData(servletContext, request, page);
    }

    // Get the HTTP session
    HttpSession session = request.getSession();

    // Get the context path and console servlet path
    String contextPath = EMServletUtil.getContextPath(servletContext) + "/";
    String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) +
                                "/";

    // Get the resource bundle
    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                              request);
    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle templRB = NLSUtil.getBundle(TemplateMsg.class.getName(),
                                               request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");

    boolean hasKey = true;
    if ((keyValue == null) || (keyValue.trim().length() == 0))
    {
      hasKey = false;
    }

    // Get an encoded version of each of the input parameters in case they
    // contain any HTML characters
    targetName = MetricDetailUtil.getEncodedComment(targetName);
    targetType = MetricDetailUtil.getEncodedComment(targetType);
    metricName = MetricDetailUtil.getEncodedComment(metricName);
    metricColumn = MetricDetailUtil.getEncodedComment(metricColumn);
    keyValue = MetricDetailUtil.getEncodedComment(keyValue);
    pageType = MetricDetailUtil.getEncodedComment(pageType);

    // Store the encoded values back on the page
    page.setProperty("target", targetName);
    // Once the encoded values are written back, every later read of the page's properties sees the
    // encoded forms. This includes the alert details links, which copy page.getProperties().
    page.setProperty("type", targetType);
    page.setProperty("metric", metricName);
    page.setProperty("metricColumn", metricColumn);
    page.setProperty("keyValue", keyValue);
    page.setProperty("pageType", pageType);

    // Help ID example: type host, metric Load and column cpuUtil give "host_Load_cpuUtil".
    // Replacing spaces with underscores and lower-casing turns that into "host_load_cpuutil".
    String helpID = targetType + "_" + metricName + "_" + metricColumn;
    helpID = helpID.replace(' ', '_').toLowerCase();

    // Set the help topic ID for the help to display for the appropriate metric
    Help.setHelpTopic(bajaContext, helpID);

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = null;

    cacheName = MetricDetailDataObject.getCacheName(page,
                                                    getMetricDetailCurrentPage(request));
    Object[] cacheData = null;
    Vector series = null;

    DictionaryData data = new DictionaryData();
    // stringMetricList collects history rows for STRING columns and list collects alert rows. Both
    // start empty and are filled inside the try below, and both are sorted and published after it.
    GenDataObjectList stringMetricList = new GenDataObjectList(false);

    GenDataObjectList list = new GenDataObjectList(false);

    data.put("appMode", "enterprise");

    // UDM metrics are attached to host specified, and no need to be fetched from agent. 
    // This is an exception.
    if (UDM_METRIC_NAME.equals(metricName))
    {
      if (m_log.isDebugEnabled())
      {
        m_log.error("no real time data for user defined metrics");
      }
      // The UDM result is informational: node errNode, messageType info, and no agent query or
      // databean is made.
      data.put("node", "errNode");
      data.put("errMsg", mntrRB.getString("NO_REALTIME_UDM_DATA"));
      data.put("messageType", "info");

      return data;
    }

    // Check whether the metric is a repository metric
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(servletContext,
                                                                             request,
                                                                             targetName,
                                                                             targetType,
                                                                             metricName,
                                                                             metricColumn);

    //Condition to filter Repository metrics
    if ((metadata.getMetricType() == 5) ||
        (metadata.getIsRepository() != 0))
    {
      // compound and repository metrics have no real time data
      if (m_log.isDebugEnabled())
      {
        m_log.error("no real time data for repository metrics");
      }

      // A metric type of 5 or a non-zero repository flag takes this branch. Such metrics get an
      // info message and showtime "true" without any live query. Remote metrics take the next
      // branch with their own message.
      data.put("node", "errNode");
      data.put("errMsg", mntrRB.getString("NO_REALTIME_REP_METRIC_DATA"));
      data.put("messageType", "info");
      data.put("showtime", "true");

      return data;
    }
    else if (metadata.getRemote() != 0)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.error("no real time data for remote metrics");
      }

      data.put("node", "errNode");
      data.put("errMsg", mntrRB.getString("NO_REALTIME_REMOTE_METRIC_DATA"));
      data.put("messageType", "info");
      data.put("showtime", "true");

      return data;
    }

    String emd = null;

    // Locate an EMD instance to use.
    try
    {
      // EMDLocator picks the agent for this target. Any exception ends the method with its message
      // shown as an error, before the databean exists, so there is nothing to close on this path.
      emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      data.put("node", "errNode");
      data.put("errMsg", e.getMessage());
      data.put("messageType", "error");

      return data;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Using EMD: " + emd);
    }

    // The remote client is used only by getCurrentMetricValue. Thresholds, labels, history and
    // alerts all come from the databean.
    EMDClient client = EMDClient.createRemoteEMDClient(emd);
    String warning = "";
    String critical = "";
    String numberOfOccurences = "";
    // WARNING: this is a magic value derived from ThresholdsUtilities class
    // 4 = JOB_TYPE_NONE. This value should always show by default for Current Data
    int caAssociatedOn = 4;
    String metricLabel = "";
    String metricColumnLabel = "";
    String metricType = "";
    String metricColumnType = "";
    String keyColumn = "";
    // The key arrays hold at most five key columns, indexed by key order minus one.
    // getCurrentMetricValue uses the same five-slot limit.
    String[] keyColumns = new String[5];
    String[] keyColumnLabels = new String[5];
    String[] keyValues = new String[5];
    String keyValueStr = "";
    int numKeys = 0;

    String currentMetricValue = null;
    String lastLoadTime = null;
    Date lastLoadDate = null;
    Exception ex = null;
    String errMsg = null;
    // stateful and hasPriv decide together whether the clear-alert control appears: it shows only
    // for stateful 0 with hasPriv 1. currentSevCode stays 15 until a current alert with a code
    // other than 10 or 15 is read.
    int hasPriv = 0;
    int stateful = 1;
    int currentSevCode = 15;
    boolean hasCurrentSeverity = false;
    String actionMessage = "";
    String advisoryID = "";

    // construct receives the constant 1 and the mode from DatabeanBase.getMode. A null databean
    // ends the method with data holding only appMode, so the page gets no node entry.
    DetailCurrentBaseDB databean = (DetailCurrentBaseDB) DetailCurrentBaseDB.construct(servletContext,
                                                                                       request,
                                                                                       targetName,
                                                                                       targetType,
                                                                                       metricName,
                                                                                       metricColumn,
                                                                                       1,
                                                                                       DatabeanBase.getMode(servletContext));
    if (databean == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.error("Databean not created!");
      }
      return data;
    }
    // init must run before populate. After this point every exit reaches databean.close through
    // the finally block, including the compound-metric return inside the try.
    databean.init(servletContext, request, targetName, targetType, metricName,
                  metricColumn, keyValue);
    try
    {
      databean.populate();
      warning = databean.getWarningThresholdValue();
      critical = databean.getCriticalThresholdValue();
      numberOfOccurences = (databean.getNumberOfThresholdOccurences());
      hasPriv = databean.hasPrivilege();
      // The databean's corrective-action code replaces the default 4. It later selects the
      // correctiveActions message in the switch.
      caAssociatedOn = databean.getAssociatedCAOnThresholds();
      String timezoneRegion = null;

      // Get the metadata for the target
      DetailCurrentBaseDB.TargetInfo targetInfo = databean.getTargetData();
      // If the target info has several rows, the last row's time zone region is kept. A null
      // region makes getCurrentMetricValue use the server's default zone.
      while ((targetInfo != null) && targetInfo.next())
      {
        timezoneRegion = targetInfo.getTimezoneRegion();
      }

      String metricNLSID = null;
      String metricColumnLabelNLSID = null;

      // Get the metadata for the metric
      DetailCurrentBaseDB.MetricInfo metricInfo = databean.getMetricData();
      // Each metric-info row describes one column of the metric. A row with no column name sets
      // only metricType. The row for the requested column sets its label, type and stateful flag.
      // Key columns fill the key arrays by keyOrder; with two keys, the row with keyOrder 2 goes
      // into index 1.
      while ((metricInfo != null) && metricInfo.next())
      {
        metricLabel = metricInfo.getMetricLabel();
        String columnLabel = metricInfo.getColumnLabel();
        String metColumn = metricInfo.getMetricColumn();
        keyColumn = metricInfo.getKeyColumn();
        int keyOrder = metricInfo.getKeyOrder();
        numKeys = metricInfo.getNumKeys();
        int metType = metricInfo.getMetricTypeID();
        String metTypeStr = metricInfo.getMetricType();
        metricNLSID = metricInfo.getMetricLabelNLSid();
        metricColumnLabelNLSID = metricInfo.getColumnLabelNLSid();

        metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType,
                                                         metricLabel,
                                                         metricNLSID);
        columnLabel = TargetMetricUtil.getLocalizedLabel(request, targetType,
                                                         columnLabel,
                                                         metricColumnLabelNLSID);

        // Types 5, 6 and 7 end the method with the repository-metric info message. The finally
        // block still runs on this return, and since ex is null it leaves the errNode entries set
        // here.
        if ((metType == 5) || (metType == 6) || (metType == 7))
        {
          //we do not currently handle compound metrics this way
          if (m_log.isDebugEnabled())
          {
            m_log.error("no real time data for repository metrics");
          }
          data.put("node", "errNode");
          data.put("errMsg", mntrRB.getString("NO_REALTIME_REP_METRIC_DATA"));
          data.put("messageType", "info");

          databean.close();
          return data;
        }

        // A blank column name marks the row for the metric as a whole. Its type ID is kept as a
        // string for setRefreshChoices, and the row is not treated as a column.
        if ((metColumn == null) || (metColumn.trim().length() == 0))
        {
          metricType = metType + "";
          continue;
        }

        if (metColumn.equals(metricColumn))
        {
          metricColumnLabel = columnLabel;
          metricColumnType = metTypeStr;
          stateful = metricInfo.getStateful();
        }
        else if (numKeys == 1)
        {
          // With a single key, only the row with keyOrder 1 is used, and its value is the page's
          // keyValue property.
          if (keyOrder == 1)
          {
            keyColumns[0] = metColumn;
            keyColumnLabels[0] = columnLabel;
            keyValues[0] = keyValue;
          }
        }
        else if (numKeys > 1)
        {
          // With a composite key, the values come from databean.getCompKey rather than the page,
          // so keyValues is replaced by that array on each key row. A null array is handled when
          // the key rows are built below.
          if (keyOrder > 0)
          {
            keyColumns[keyOrder - 1] = metColumn;
            keyColumnLabels[keyOrder - 1] = columnLabel;
            keyValues = databean.getCompKey();
          }
        }
      }

      if (numKeys > 0)
      {
        // One row is built per key, and a missing value shows NOT_AVAILABLE. keyValueStr joins
        // values with semicolons and keeps the separator for a missing value: values a, null, c
        // give "a;;c".
        GenDataObjectList keyList = new GenDataObjectList(false);
        for (int i = 0; i < numKeys; i++)
        {
          DictionaryData oneRow = new DictionaryData();
          // The key label could be empty, and the label text will be on the same line as the label
          // if there is a value, place that instead of the label
          oneRow.put("keyColumnLabel", keyColumnLabels[i]);
          if ((keyValues == null) || (keyValues[i] == null))
          {
            oneRow.put("keyValue", mntrRB.getString("NOT_AVAILABLE"));
          }
          else
          {
            oneRow.put("keyValue", keyValues[i]);
          }
          keyList.addItem(oneRow);
          if (i != 0)
          {
            keyValueStr += (";");
          }
          if ((keyValues != null) && (keyValues[i] != null))
          {
            keyValueStr += keyValues[i];
          }
        }
        data.put("keyRow", keyList);
      }

      // Put in the metric name and column label in the header
      String header = metricColumnLabel;
      String keyStr = "";

      // Header examples: column label Utilization with one key labelled Disk and value sda gives
      // "Utilization: Disk sda". Two keys labelled Disk and Partition give "Utilization:
      // Disk/Partition Metric Index", because headers with several keys show only the labels.
      if (numKeys == 1)
      {
        keyStr = (keyColumnLabels[0] + " " + keyValues[0]);
        header = header + ": " + keyStr;
      }
      else if (numKeys > 1)
      {
        for (int i = 0; i < numKeys; i++)
        {
          if (i != 0)
            keyStr += "/";

          keyStr += keyColumnLabels[i];
        }
        keyStr += " Metric Index";
        header = header + ": " + keyStr;
      }

      data.put("text", header);
      data.put("title", MntrUtil.getFormattedPageTitle(request, header));

      // Get the current metric value
      Object[] values = getCurrentMetricValue(servletContext, request, client,
                                              targetName, targetType,
                                              metricName, metricColumn,
                                              keyColumns, keyValues, numKeys,
                                              timezoneRegion);
      // The result is [value, Date, formatted time, found flag]. Each slot is copied only when it
      // is non-null, so a missing value leaves currentMetricValue null and later steps show
      // NO_DATA_STR.
      if (values != null)
      {
        if (values[0] != null)
        {
          currentMetricValue = (String) values[0];
        }
        if (values[1] != null)
        {
          lastLoadDate = (Date) values[1];
        }
        if (values[2] != null)
        {
          lastLoadTime = (String) values[2];
        }
      }
      DetailCurrentBaseDB.PointData pd = databean.getPointData();

      // Only NUMBER columns use the chart cache. A new entry starts with count 0 and the current
      // time, and its series is the same Vector object as slot [2], so points added to series are
      // in that entry when it is stored.
      if (metricColumnType.equals("NUMBER"))
      {
        // Get the cached numeric metric data
        cacheData = (Object[]) cacheMgr.getCachedObject(session,
                                                                   cacheName);
        if (cacheData != null)
        {
          series = (Vector) cacheData[2];
        }
        else  // In case no line history data exists, make a new cache
        {
          cacheData = new Object[3];
          cacheData[0] = new Integer(0);
          cacheData[1] = new Long(System.currentTimeMillis());
          series = new Vector();
          cacheData[2] = series;
        }

        // If the cached data was not null, but no data points, add the ones that were
        // retrieved
        if (series.size() == 0)
        {
          // History points from the databean fill the series only when it is empty, so a refresh
          // that already has cached points does not add them twice. Each point is [series key,
          // timestamp, value string], keyed by target name so all points form one line. Blank
          // values are skipped.
          while ((pd != null) && pd.nextNumeric())
          {
            String value = pd.getNumericValue();
            if ((value != null) && (value.trim().length() > 0))
            {
              Object[] tsE = new Object[3];
              tsE[0] = targetName; // Key column value, make this unique
              tsE[1] = pd.getNumericTimestamp();
              tsE[2] = value;
              series.addElement(tsE);
            }
          }
        }
        if (m_log.isDebugEnabled())
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug(">>>>>>>>>>>> series size = " + series.size());
          }
        }
      }
      else if (metricColumnType.equals("STRING"))
      {
        // Each STRING history row keeps the raw Timestamp under timeStampDate for sorting, plus a
        // locale-formatted copy for display.
        while ((pd != null) && pd.nextString())
        {
          String stringValue = pd.getStringValue();
          Timestamp colTime = pd.getStringTimestamp();
          DictionaryData oneRow = new DictionaryData();
          oneRow.put("timeStampDate", colTime);
          oneRow.put("collectionTSString",
                     NLSUtil.getFormattedDate(bajaContext, colTime));
          oneRow.put("stringValue", stringValue);
          stringMetricList.addItem(oneRow);
        }
      }

      // Each alert becomes one table row. The first alert's GUID is kept for the comment input.
      // detailsCount counts rows with annotations, so the details column is turned on only when at
      // least one row has them.
      DetailCurrentBaseDB.AlertData metricSeverities = databean.getAlertData();
      int sevCount = 0;
      int detailsCount = 0;
      String firstSevGuid = null;

      while ((metricSeverities != null) && metricSeverities.next())
      {
        String severityGuid = metricSeverities.getSeverityGuid();
        int severityCode = metricSeverities.getSeverityCode();
        Timestamp timeStamp = metricSeverities.getTimestampValue();
        String userName = metricSeverities.getUserName();
        String message = metricSeverities.getMessage();
        String messageNLSId = metricSeverities.getMessageNLSid();
        String messageParams = metricSeverities.getMessageParams();

        int count = metricSeverities.getAnnotCount();
        String lastComment = metricSeverities.getLastComment();
        if ((lastComment == null) || (lastComment.trim().length() == 0))
        {
          lastComment = "";
        }

        DictionaryData violationData = new DictionaryData();
        if (sevCount == 0)
        {
          firstSevGuid = severityGuid;
        }
        violationData.put("severityCode", severityCode + "");
        violationData.put("severity",
                          MetricUtil.getSeverityIconDest(request, severityCode));

        violationData.put("severityDesc",
                          MetricUtil.getSeverityLabel(request, severityCode));
        if (timeStamp != null)
        {
          violationData.put("timeStampDate", timeStamp);
          violationData.put("timestamp",
                            NLSUtil.getFormattedDate(bajaContext, timeStamp));
        }
        if ((userName != null) && (userName.trim().length() > 0))
          violationData.put("userName", userName);

        boolean truncateMessage = false;
        if ((message != null) && (message.trim().length() > 0))
        {
          message = TargetMetricUtil.getLocalizedSeverityMessage(request,
                                                                 targetType,
                                                                 message,
                                                                 messageNLSId,
                                                                 messageParams);

          //Message length bigger than 90 gets truncated
          if (message.length() > 90)
          {
            // Localized messages longer than 90 characters are cut to their first 90 characters
            // plus "...", so a 100-character message shows as 93. The row then links the message
            // to the alert details page, where the full text can be read.
            truncateMessage = true;
            message = message.substring(0, 90) + "...";
          }
          violationData.put("message", message);
        }
        violationData.put("lastComment", lastComment);

        // The alert details page is built from this page's properties plus the calling page name
        // and the alert GUID. The same URL serves both the annotation icon and the
        // truncated-message link.
        if ((count > 0) || (truncateMessage))
        {
          // The alert detail link opens the alert details page
          Page newPage = new Page("monitoring/alertDetails",
                                  page.getProperties());
          newPage.setProperty("pageName", page.getName());
          newPage.setProperty("severityGuid", severityGuid);
          String dest = consoleServletPath +
                        URLUtil.getUixURL(bajaContext, newPage);

          if (count > 0)
          {

            violationData.put("imageSource", contextPath + "images/" +
                              "eyeglasses.gif");
            violationData.put("image", "");
            violationData.put("detailDest", dest);
            violationData.put("showIcon", "true");

            detailsCount++;
          }

          if (truncateMessage)
          {
            violationData.put("messageDest", dest);
          }
        }

        sevCount++;

        list.addItem(violationData);
      }

      // The comment input targets the first alert in the order the databean returned them, not the
      // first row after the table is sorted.
      if (firstSevGuid != null)
      {
        data.put("showCommentInput", "true");
        data.put("severityGuid", firstSevGuid);
      }

      if (detailsCount > 0)
      {
        data.put("showDetails", "true");
      }

      // Look up the current metric violation
      DetailCurrentBaseDB.CurrentAlertData currentSeverity = databean.getCurrentAlertData();
      // actionMessage and advisoryID are overwritten by every current-alert row, so the last row's
      // values remain. The action message is localized, and the severity code and
      // hasCurrentSeverity are set, only for rows whose code is neither 10 nor 15.
      while ((currentSeverity != null) && currentSeverity.next())
      {
        int severityCode = currentSeverity.getSeverityCode();
        actionMessage = currentSeverity.getActionMessage();
        String actionNlsid = currentSeverity.getActionNLSid();
        String actionMessageParams = currentSeverity.getActionMessageParams();
        advisoryID = currentSeverity.getAdvisoryID();
        if ((severityCode != 10) && (severityCode != 15))
        {
          currentSevCode = severityCode;
          hasCurrentSeverity = true;

          actionMessage = TargetMetricUtil.getLocalizedSeverityMessage(request,
                                                                       targetType,
                                                                       actionMessage,
                                                                       actionNlsid,
                                                                       actionMessageParams);
        }
      }
    }
    catch (NoSuchTargetException e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      // Each exception type chooses its own message. A missing target names the target, and a
      // missing metric names the metric and column labels. MetricGetException with error code 2
      // becomes an info message about missing input; any other code becomes an error.
      errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
                                    new Object[] { targetName });

      data.put("messageType", "error");
    }
    catch (NoSuchMetricException e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_METRIC_DATA"),
                                    new Object[] { metricLabel + ":" +
                                                   metricColumnLabel });

      data.put("messageType", "error");
    }
    catch (MetricGetException e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      int errCode = e.getErrCode();
      if (errCode == 2)
      {
        errMsg = MessageFormat.format(mntrRB.getString("NO_REALTIME_METRIC_DATA_MISSING_INPUT"),
                                      new Object[] { metricLabel });

        data.put("messageType", "info");
      }
      else
      {
        errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_METRIC_DATA"),
                                      new Object[] { metricLabel + ":" +
                                                     metricColumnLabel });

        data.put("messageType", "error");
      }
    }
    catch (CommException e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
                                    new Object[] { targetName,
                                                   e.getMessage() });

      data.put("messageType", "error");
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
                                    new Object[] { targetName,
                                                   e.getMessage() });
      data.put("messageType", "error");
    }
    finally
    {
      // The finally block records the error node and closes the databean. Every caught failure
      // therefore leaves node errNode and errMsg set, and the method returns right after.
      if (ex != null)
      {
        data.put("node", "errNode");
        data.put("errMsg", errMsg);
      }
      databean.close();
    }

    if (ex != null)
    {
      return data;
    }

    // okNode is set only after the databean phase has succeeded, before any type-specific entries
    // are added.
    data.put("node", "okNode");

    // The time entry is shown only when getCurrentMetricValue produced a non-blank formatted time.
    if ((lastLoadTime == null) || (lastLoadTime.trim().length() == 0))
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", lastLoadTime);
    }

    data.put("metricType", metricColumnType);
    // setRefreshChoices receives the metric-level type ID from the row with a blank column name.
    // It is an empty string when no such row was read.
    MetricDetailDataObject.setRefreshChoices(page, data, metricType, request,
                                             context);

    if (metricColumnType.equals("NUMBER"))
    {
      boolean hasWarning = false;
      // A threshold counts as defined only when it is non-blank and not the literal "???".
      // Otherwise NOT_DEFINED is shown and the matching hasWarningThreshold or
      // hasCriticalThreshold flag is "false".
      if ((warning != null) && (warning.trim().length() > 0) &&
          !warning.equals("???"))
      {
        hasWarning = true;
        data.put("warning", warning);
      }
      else
      {
        data.put("warning", mntrRB.getString("NOT_DEFINED"));
      }

      data.put("hasWarningThreshold", hasWarning + "");

      boolean hasCritical = false;
      if ((critical != null) && (critical.trim().length() > 0) &&
          !critical.equals("???"))
      {
        hasCritical = true;
        data.put("critical", critical);
      }
      else
      {
        data.put("critical", mntrRB.getString("NOT_DEFINED"));
      }
      data.put("hasCriticalThreshold", hasCritical + "");
      // The occurrence count is shown only when at least one threshold is defined and the databean
      // returned a non-blank count. Every other case shows NO_DATA_STR.
      if (hasCritical || hasWarning)
      {
        if ((numberOfOccurences != null) &&
            (numberOfOccurences.trim().length() > 0))
        {
          data.put("occurences", numberOfOccurences);
        }
        else
        {
          numberOfOccurences = mntrRB.getString("NO_DATA_STR");
          data.put("occurences", numberOfOccurences);
        }
      }
      else
      {
        numberOfOccurences = mntrRB.getString("NO_DATA_STR");
        data.put("occurences", numberOfOccurences);
      }

      data.put("warningImage", contextPath + "images/" +
               "bar_unknown_frame.gif");
      data.put("criticalImage", contextPath + "images/" + "bar_down_frame.gif");

      // Get the correct message for the corrective actions
      switch (caAssociatedOn)
      {
      // Corrective-action codes: 1 is critical only, 2 warning only, 3 both, and 4 none, which is
      // the default set earlier. Any other value shows NO_DATA_STR.
      case 1:
        data.put("correctiveActions",
                 templRB.getString("CRITICAL_ONLY"));
        break;
      case 2:
        data.put("correctiveActions",
                 templRB.getString("WARNING_ONLY"));
        break;
      case 3:
        data.put("correctiveActions",
                 templRB.getString("WARNING_AND_CRITICAL"));
        break;
      case 4:
        data.put("correctiveActions",
                 mntrRB.getString("THR_NONE"));
        break;
      default:
        data.put("correctiveActions", mntrRB.getString("NO_DATA_STR"));
        break;
      }

      // A whole number drops its fraction, so 7.0 becomes "7". Other values round half up to two
      // places: 3.14159 gives floor(314.159 + 0.5) / 100 = 3.14. A non-numeric string makes
      // parseDouble throw NumberFormatException, which is not caught here.
      if ((currentMetricValue != null) &&
          (currentMetricValue.trim().length() > 0))
      {
        double currentValue = Double.parseDouble(currentMetricValue);
        Double currentMetricValueDouble = null;
        Long currentMetricValueInt = null;
        if ((currentValue - Math.floor(currentValue)) == 0.0)
        {
          currentMetricValueInt = new Long((long) currentValue);
          currentMetricValue = currentMetricValueInt.toString();
        }
        else
        {
          // Round to two decimal places
          currentMetricValueDouble =
              new Double(((double) Math.floor(currentValue * 100.0 + 0.5)) /
                         100.0);
          currentMetricValue = currentMetricValueDouble.toString();
        }

        data.put("currentValue", currentMetricValue);
      }
      else
      {
        data.put("currentValue", mntrRB.getString("NO_DATA_STR"));
      }
      // The rounded value, not the raw one, is appended with the agent row's date. The chart and
      // statistics therefore use the same value the page shows.
      if ((currentMetricValue != null) &&
          (currentMetricValue.trim().length() > 0))
      {
        Object[] tsE = new Object[3];
        tsE[0] = targetName;
        tsE[1] = lastLoadDate;
        tsE[2] = currentMetricValue;
        series.addElement(tsE);
      }

      // The average and watermarks cover every point in the series, including history seeded from
      // the databean and the point just added.
      if (series.size() > 0)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug(">>>>>>>GOING TO GETMINMAX");
        }
        computeAvgMinMax(data, series);
      }
      else
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");
        }
        data.put("average", mntrRB.getString("NO_DATA_STR"));
        data.put("hiWatermark", mntrRB.getString("NO_DATA_STR"));
        data.put("loWatermark", mntrRB.getString("NO_DATA_STR"));
      }

      // Write the data back to the cache
      cacheMgr.setCachedObject(session, cacheName, cacheData,
                               600000L);

      // The updated cache entry was stored just before this, so the next refresh sees the new
      // point. Each image parameter below replaces null with an empty string, so every key is
      // present for the chart.
      HashMap imageParams = new HashMap();
      if (targetName != null)
        imageParams.put("target", targetName);
      else
        imageParams.put("target", "");

      if (targetType != null)
        imageParams.put("type", targetType);
      else
        imageParams.put("type", "");

      if (pageType != null)
        imageParams.put("pageType", pageType);
      else
        imageParams.put("pageType", "");

      if (metricName != null)
        imageParams.put("metric", metricName);
      else
        imageParams.put("metric", "");

      if (metricColumn != null)
        imageParams.put("metricColumn", metricColumn);
      else
        imageParams.put("metricColumn", "");

      if (keyValue != null)
        imageParams.put("keyValue", keyValue);
      else
        imageParams.put("keyValue", "");

      if (warning != null)
        imageParams.put("warning", warning);
      else
        imageParams.put("warning", "");

      if (critical != null)
        imageParams.put("critical", critical);
      else
        imageParams.put("critical", "");
      // When EMServletUtil.isEm2goApp is true, the chart is a 200 by 150 image from the image
      // servlet, and the HashMap is copied into the ArrayMap that PageUtil.getDestination takes.
      // Otherwise a 560 by 200 chart is built inline from the cached series by
      // createTimeSeriesChart.
      if (EMServletUtil.isEm2goApp(request))//support for em2go app
      {
        imageParams.put("metricColumnLabel", metricColumnLabel);
        imageParams.put("chartType", "metricDetailCurrent");
        imageParams.put("width", "200");
        imageParams.put("height", "150");
        // getDestination takes an ArrayMap, so copy the parameters over
        ArrayMap imageParamsAM = new ArrayMap();
        Set set = imageParams.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext())
        {
          Object key = iterator.next();
          Object value = imageParams.get(key);
          imageParamsAM.put(key, value);
        }
        data.put("image",
                 PageUtil.getDestination(ImageUtil.getImageServletPath(servletContext,
                                                                       request) + "/" +
                                         "monitoring/metricDetail", null,
                                         imageParamsAM));
      }
      else
      {
        imageParams.put("width", "560");
        imageParams.put("height", "200");
        createTimeSeriesChart(servletContext, request, data, imageParams);
      }
    }
    else if (metricColumnType.equals("STRING"))
    {
      // STRING columns show the raw value without rounding and have no chart, thresholds or
      // statistics.
      if (currentMetricValue != null)
      {
        data.put("currentValue", currentMetricValue);
      }
      else
      {
        data.put("currentValue", mntrRB.getString("NO_DATA_STR"));
      }

      if (stringMetricList.getLength() != 0)
      {
        data.put("dataAvailable", "true");

        // Permanent controls for the history table columns
        ColumnInfo[] columnInfoArray = new ColumnInfo[2];

        columnInfoArray[0] = new ColumnInfo(
            mntrRB.getString("COLLECTION_TIMESTAMP"),
            new TimestampComparator("timeStampDate"), false);
        columnInfoArray[1] = new ColumnInfo(mntrRB.getString("VALUE"),
                                            new NamedStringComparator("stringValue"),
                                            true);
        stringMetricList.setColumnInfo(columnInfoArray);

        // These attributes come from doSort when the click was on the string history table. Column
        // 0 is the collection Timestamp and column 1 is the value, and a non-numeric sort value
        // falls back to column 0. With no click, the table sorts on column 0 with false.
        String sortValue = (String) request.getAttribute("string_metric_value_history_tablevalue");
        String sortState = (String) request.getAttribute("string_metric_value_history_tablestate");

        if (sortValue != null)
        {
          int columnIndex = 0;
          try
          {
            columnIndex = Integer.parseInt(sortValue);
          }
          catch (NumberFormatException e)
          {
            columnIndex = 0;
          }

          // Sort in either ascending order or descending order, depending upon
          //   the user's click
          if ((sortState != null) && (sortState.trim().length() > 0))
          {
            boolean ascending = false;

            if (sortState.equals("ascending"))
            {
              ascending = true;
            }

            stringMetricList.sort(columnIndex, !ascending);
          }

          else
          {
            stringMetricList.sort(columnIndex);
          }
        }
        else
        {
          stringMetricList.sort(0, false);
        }
        data.put("stringMetricColumn", stringMetricList.getColumnData());
        data.put("stringMetricRow", stringMetricList);
      }
    }

    // Permanent controls for the history table columns
    ColumnInfo columnInfoArray[] = new ColumnInfo[6];

    // The column order fixes the indexes that sort values refer to: 0 severity, 1 timestamp, 2
    // message, 3 last comment, 4 details, 5 user name. The details column compares the image
    // entry, which is an empty string on rows that have annotations.
    columnInfoArray[0] = new ColumnInfo(mntrRB.getString("SEVERITY"),
                                        new SeverityComparator(), true);
    columnInfoArray[1] = new ColumnInfo(mntrRB.getString("TIMESTAMP"),
                                        new TimestampComparator("timeStampDate"),
                                        false);
    columnInfoArray[2] = new ColumnInfo(mntrRB.getString("MESSAGE"),
                                        new NamedStringComparator("message"),
                                        true);
    columnInfoArray[3] = new ColumnInfo(mntrRB.getString("LAST_COMMENT"),
                                        new NamedStringComparator("lastComment"),
                                        true);
    columnInfoArray[4] = new ColumnInfo(mntrRB.getString("DETAILS"),
                                        new NamedStringComparator("image"),
                                        true);
    columnInfoArray[5] = new ColumnInfo(mntrRB.getString("USERNAME"),
                                        new NamedStringComparator("userName"),
                                        true);

    list.setColumnInfo(columnInfoArray);

    // Check to see if the sort value and sort state are set as the request
    //   attribute.  If they are, set the sort value and sort state for the
    //   page, so that it recognizes which column to sort by

    String sortValue = (String) request.getAttribute("metric_severity_history_tablevalue");
    String sortState = (String) request.getAttribute("metric_severity_history_tablestate");

    if (sortValue != null)
    {
      // A sort value that is not a number keeps column 1. An explicit state passes the negation of
      // ascending to sort. With no click the table sorts on column 1, the timestamp, with false,
      // the same arguments an explicit "ascending" click on that column produces.
      int columnIndex = 1;
      try
      {
        columnIndex = Integer.parseInt(sortValue);
      }
      catch (NumberFormatException e)
      {
        // keep the default column
      }

      // Sort in either ascending order or descending order, depending upon
      //   the user's click
      if ((sortState != null) && (sortState.trim().length() > 0))
      {
        boolean ascending = false;

        if (sortState.equals("ascending"))
        {
          ascending = true;
        }

        list.sort(columnIndex, !ascending);
      }

      else
      {
        list.sort(columnIndex);
      }
    }

    else  // Default to sorting on the timestamp
    {
      list.sort(1, false);
    }

    data.put("column", list.getColumnData());
    data.put("row", list);

    // Calculate the related links
    HashMap prop = new HashMap(8 + map.size());

    // prop starts from the navigation context, with timePeriod and pageType fixed to current so
    // related links open current data. keyValue is added only when non-blank, and the same map is
    // reused for the advisory page with advisoryID added.
    ContextUtil.setContext(prop, map);
    prop.put("target", targetName);
    prop.put("type", targetType);
    prop.put("metric", metricName);
    prop.put("metricColumn", metricColumn);
    prop.put("timePeriod", "current");
    prop.put("pageType", "current");
    if ((keyValue != null) && (keyValue.trim().length() > 0))
    {
      prop.put("keyValue", keyValue);
    }
    Link[] links = IntegrationManager.getRelatedLinks(servletContext, request,
                                                      "METRIC_DETAILS", prop);
    int size = (links == null) ? 0 : links.length;
    if (size > 0)
    {
      IntegrationManager.sortRelatedLinks(servletContext, request, links);

      GenDataObjectList linksList = new GenDataObjectList(false);
      DictionaryData oneRow = null;
      for (int i = 0; i < size; i++)
      {
        // Links are laid out three per row: i%3 values 0, 1 and 2 go into text0/1/2 and
        // destination0/1/2. Each row is added to the list when it is created and filled afterward.
        // Five links give two rows, the second holding only text0 and text1.
        int j = (i % 3);
        if (j == 0)
        {
          oneRow = new DictionaryData();
        }
        oneRow.put("text" + j, links[i].getText());

        String destination = links[i].getDestination();
        if (destination != null)
        {
          oneRow.put("destination" + j, destination);
        }
        if (j == 0)
        {
          linksList.addItem(oneRow);
        }
      }

      data.put("relatedLinks", linksList);

      data.put("showRelatedLinks", "true");
    }
    else
    {
      data.put("showRelatedLinks", "false");
    }

    // Recommendation and clear-alert info for the current severity
    if (hasCurrentSeverity)
    {
      if ((stateful == 0) && (hasPriv == 1))
      {
        data.put("showClearAlert", "true");
      }

      boolean hasActionMessage = false;
      if ((actionMessage != null) && (actionMessage.trim().length() > 0))
      {
        hasActionMessage = true;
        data.put("showActionMessage", "true");
        data.put("actionMessage", actionMessage);
      }

      boolean hasAdvisory = false;
      // The advisory link needs a non-null advisoryID and a URL from IntegrationManager. Its label
      // is ADDITIONAL_ADVICE when an action message is also shown, and ADVICE otherwise. Either
      // one turns on the recommendation block with the current severity icon and label.
      if (advisoryID != null)
      {
        prop.put("advisoryID", advisoryID);
        String dest = IntegrationManager.getPageURL(servletContext, request,
                                                    "ADVISORY", prop);
        if (dest != null)
        {
          hasAdvisory = true;
          data.put("showAdvisory", "true");
          data.put("advisory", dest);
          if (hasActionMessage)
          {
            data.put("advisoryLabel",
                     mntrRB.getString("ADDITIONAL_ADVICE"));
          }
          else
          {
            data.put("advisoryLabel",
                     mntrRB.getString("ADVICE"));
          }
        }
      }

      if (hasActionMessage || hasAdvisory)
      {
        data.put("showRecommendation", "true");
        data.put("currentSeverity",
                 MetricUtil.getSeverityIconDest(request, currentSevCode));
        data.put("severityLabel",
                 MetricUtil.getSeverityLabel(request, currentSevCode));
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricDetailCurrentData : OUT");
    }

    return data;
  }

  /**
   * Single-node version of the page. Metadata, thresholds and the live value come from the local
   * agent through EMDClient, with no databean and no alert history. For NUMBER columns it fills
   * labels, refreshUrl, thresholds, the rounded current value, statistics over the cached series
   * and a chart URL; STRING columns get only the header and time entries. A failure in metadata,
   * value or collection lookup returns errNode with the exception message.
   */
  private static DataObject getSingleNodeData(ServletContext servletContext,
                                              HttpServletRequest request,
                                              Page page)
  {
    // Get the HTTP session
    HttpSession session = request.getSession();

    // Get the context path
    String contextPath = request.getContextPath() + "/";

    // Get the resource bundle
    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                              request);
    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");
    boolean hasKey = true;
    if ((keyValue == null) || (keyValue.trim().length() == 0))
    {
      hasKey = false;
    }

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = null;

    cacheName = MetricDetailDataObject.getCacheName(page,
                                                    getMetricDetailCurrentPage(request));
    Vector series = null;
    DictionaryData data = new DictionaryData();
    data.put("appMode", "singleNode");

    // Retrieve the metric value -

    String metricLabel = "";
    String metricColumnLabel = "";
    String metricColumnType = "";
    String keyColumn = "";
    String keyColumnLabel = "";
    String currentMetricValue = null;
    String lastLoadTime = null;
    Date lastLoadDate = null;

    EMDClient client = EMDClient.createLocalEMDClient(servletContext);
    try
    {
      // Get the metadata for the EM metric so that we can identify the 
      // order of the key columns if there are any
      Metric metric = null;
      // Labels fall back to internal names: a null metric label uses the metric name, and a null
      // column or key display name uses the column or key name. The column type is read from
      // Metric.TYPES only for an ID within its bounds. Otherwise metricColumnType stays empty and
      // neither type branch below runs.
      TargetMetadata metadata = client.getTargetMetadata(targetType,
                                                         targetName);
      if (metadata != null)
      {
        metric = metadata.getMetric(metricName);
      }
      if (metric != null)
      {
        metricLabel = metric.getDisplayLabel();
        if (metricLabel == null)
        {
          metricLabel = metricName;
        }
        int metricColumnId = metric.findColumnId(metricColumn);
        {
          if (metricColumnId != -1)
          {
            metricColumnLabel = metric.getColumnDisplayName(metricColumnId);
            if (metricColumnLabel == null)
            {
              metricColumnLabel = metricColumn;
            }
            int metricColumnTypeId = metric.getColumnType(metricColumnId);
            if ((metricColumnTypeId != -1) &&
                (metricColumnTypeId < Metric.TYPES.length))
            {
              metricColumnType = Metric.TYPES[metricColumnTypeId];
              if (metricColumnType == null)
              {
                metricColumnType = "";
              }
            }
          }
        }
        // Only the metric's single key column is known here, so this path handles at most one key,
        // matched through the one-key overload of getCurrentMetricValue.
        keyColumn = metric.getKeyName();
        if (hasKey)
        {
          int keyColumnId = metric.getKeyColumnId();
          if (keyColumnId != -1)
          {
            keyColumnLabel = metric.getColumnDisplayName(keyColumnId);
            if (keyColumnLabel == null)
            {
              keyColumnLabel = keyColumn;
            }
          }
        }
      }
    }

    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      data.put("node", "errNode");
      data.put("errMsg", e.getMessage());
      data.put("messageType", "error");

      return data;
    }

    try
    {
      // No time zone region is passed on this path, so the formatted time uses the server's
      // default zone.
      Object[] values = getCurrentMetricValue(servletContext, request, client,
                                              targetName, targetType,
                                              metricName, metricColumn,
                                              keyColumn, keyValue);
      if (values != null)
      {
        if (values[0] != null)
        {
          currentMetricValue = (String) values[0];
        }
        if (values[1] != null)
        {
          lastLoadDate = (Date) values[1];
        }
        if (values[2] != null)
        {
          lastLoadTime = (String) values[2];
        }
      }
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      data.put("node", "errNode");
      data.put("errMsg", e.getMessage());
      data.put("messageType", "error");

      return data;
    }

    data.put("node", "okNode");

    // Show the time tag only when a load time is known
    if ((lastLoadTime == null) || (lastLoadTime.trim().length() == 0))
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      // Unlike enterprise mode, the time is wrapped in the REFRESHED_AT message.
      data.put("timestamp", MessageFormat.format(mntrRB.getString("REFRESHED_AT"),
                                                 new Object[] { lastLoadTime }));
    }

    // Put in the metric name and column label in the header
    String title = metricColumnLabel;
    // Title example: column label Utilization, key label Disk and key value sda give "Utilization,
    // Disk: sda". The title is also stored as a request attribute.
    if (hasKey)
    {
      title += (", " + keyColumnLabel + ": " + keyValue);
    }
    data.put("text", title.toString());
    data.put("title", MntrUtil.getFormattedPageTitle(request, title));
    request.setAttribute("title", title);

    // Retrieve the URL
    String queryString = request.getQueryString();
    // refreshUrl reloads this exact request and appends the query string when there is one.
    if (queryString == null)
    {
      data.put("refreshUrl", request.getRequestURL().toString());
    }
    else
    {
      data.put("refreshUrl",
               request.getRequestURL().append("?").append(queryString).toString());
    }

    data.put("refreshIcon", contextPath + "images/refresh.gif");

    data.put("metricType", metricColumnType);

    if (metricColumnType.equals("NUMBER"))
    {
      // Retrieve thresholds.  There can be multiple entries, so some work is needed to retrieve
      // them
      EMDClient emdclient = EMDClient.createLocalEMDClient(servletContext);

      TargetCollection tc = null;
      CollectionItem item = null;
      MetricColl coll = null;
      Vector conditions = null;
      String warning = "";
      String critical = "";

      try
      {
        // Thresholds come from the active target collection: the metric's collection item, then
        // its default metric collection, then the first condition whose column equals the
        // requested column. Any missing step leaves both thresholds empty, so they show
        // NOT_DEFINED. An exception in the collection lookup ends the method with errNode.
        tc = emdclient.getActiveTargetCollection(targetType, targetName);
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        data.put("node", "errNode");
        data.put("errMsg", e.getMessage());
        data.put("messageType", "error");

        return data;
      }

      if (tc != null)
      {
        item = tc.getCollectionItem(metricName);
      }

      if (item != null)
      {
        coll = item.getDefaultMetricColl();
      }

      // If we have a valid metric collection
      if (coll != null)
      {
        // Retrieve the thresholds from the metric collection
        conditions = coll.getConditions();
      }

      if (conditions != null)
      {
        int size = conditions.size();

        for (int i = 0; i < size; i++)
        {
          Condition cond = (Condition) conditions.elementAt(i);

          if ((cond != null) && (cond.getColumnName() != null) &&
              cond.getColumnName().equals(metricColumn))
          {
            critical = cond.getCritical();
            warning = cond.getWarning();
            break;
          }
        }
      }

      if ((critical != null) && (critical.trim().length() > 0))
      {
        data.put("critical", critical);
        data.put("hasCriticalThreshold", "true");
      }
      else
      {
        data.put("critical", mntrRB.getString("NOT_DEFINED"));
        data.put("hasCriticalThreshold", "false");
      }

      if ((warning != null) && (warning.trim().length() > 0))
      {
        data.put("warning", warning);
        data.put("hasWarningThreshold", "true");
      }
      else
      {
        data.put("warning", mntrRB.getString("NOT_DEFINED"));
        data.put("hasWarningThreshold", "false");
      }

      data.put("warningImage", contextPath + "images/" +
               "bar_unknown_frame.gif");
      data.put("criticalImage", contextPath + "images/" + "bar_down_frame.gif");
      if ((currentMetricValue != null) &&
          (currentMetricValue.trim().length() > 0))
      {
        double currentValue = Double.parseDouble(currentMetricValue);
        Double currentMetricValueDouble = null;
        Long currentMetricValueInt = null;
        if ((currentValue - Math.floor(currentValue)) == 0.0)
        {
          currentMetricValueInt = new Long((long) currentValue);
          currentMetricValue = currentMetricValueInt.toString();
        }
        else
        {
          // Round to two decimal places
          currentMetricValueDouble =
              new Double(((double) Math.floor(currentValue * 100.0 + 0.5)) /
                         100.0);
          currentMetricValue = currentMetricValueDouble.toString();
        }

        data.put("currentValue", currentMetricValue);
      }

      else
      {
        data.put("currentValue", mntrRB.getString("NO_DATA_STR"));
      }

      // Get the cached numeric metric data
      Object[] cacheData = (Object[]) cacheMgr.getCachedObject(session,
                                                                          cacheName);
      // A new entry is stored as soon as it is created. Unlike the enterprise path, this method
      // makes no further setCachedObject call after the point is added below.
      if (cacheData != null)
      {
        series = (Vector) cacheData[2];
      }
      else  // In case no line history data exists, make a new cache
      {
        cacheData = new Object[3];
        cacheData[0] = new Integer(0);
        cacheData[1] = new Long(System.currentTimeMillis());
        series = new Vector();
        cacheData[2] = series;
        cacheMgr.setCachedObject(session, cacheName, cacheData,
                                 600000L);
      }
      // The series key here is the column label, not the target name used in enterprise mode.
      if (currentMetricValue != null)
      {
        Object[] tsE = new Object[3];
        tsE[0] = metricColumnLabel; // Key column value, make this unique
        tsE[1] = lastLoadDate;
        tsE[2] = currentMetricValue;
        series.addElement(tsE);
        if (m_log.isDebugEnabled())
        {
          m_log.debug(">>> Current Real Time Data point = " +
                       metricColumnLabel + ":" + lastLoadDate +
                       ":" + currentMetricValue);
        }
      }
      if (series.size() > 0)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug(">>>>>>>GOING TO GETMINMAX");
        }
        computeAvgMinMax(data, series);
      }
      else
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");
        }
        data.put("average", mntrRB.getString("NO_DATA_STR"));
        data.put("hiWatermark", mntrRB.getString("NO_DATA_STR"));
        data.put("loWatermark", mntrRB.getString("NO_DATA_STR"));
      }
      ArrayMap imageParams = new ArrayMap(12);

      if (targetName != null)
        imageParams.put("target", targetName);
      else
        imageParams.put("target", "");

      if (targetType != null)
        imageParams.put("type", targetType);
      else
        imageParams.put("type", "");

      if (pageType != null)
        imageParams.put("pageType", pageType);
      else
        imageParams.put("pageType", "");

      if (metricName != null)
        imageParams.put("metric", metricName);
      else
        imageParams.put("metric", "");

      if (metricColumn != null)
        imageParams.put("metricColumn", metricColumn);
      else
        imageParams.put("metricColumn", "");

      if (keyValue != null)
        imageParams.put("keyValue", keyValue);
      else
        imageParams.put("keyValue", "");

      if (warning != null)
        imageParams.put("warning", warning);
      else
        imageParams.put("warning", "");

      if (critical != null)
        imageParams.put("critical", critical);
      else
        imageParams.put("critical", "");
      // The chart always comes from the image servlet on this path, with the column label and
      // chart type metricDetailCurrent added. Its size is 200 by 150 when isEm2goApp is true and
      // 560 by 200 otherwise.
      imageParams.put("metricColumnLabel", metricColumnLabel);
      imageParams.put("chartType", "metricDetailCurrent");
      if (EMServletUtil.isEm2goApp(request))
      {
        imageParams.put("width", "200");
        imageParams.put("height", "150");
      }
      else
      {
        imageParams.put("width", "560");
        imageParams.put("height", "200");
      }

      data.put("image",
               PageUtil.getDestination(ImageUtil.getImageServletPath(servletContext,
                                                                     request) + "/" +
                                       "monitoring/metricDetail", null,
                                       imageParams));
    }
    else if (metricColumnType.equals("STRING"))
    {
    }

    return data;
  }

  /**
   * One-key overload. A non-blank keyValue becomes the first entry of five-slot key arrays with
   * numKeys 1, and a null or blank keyValue means no key. The time zone region is passed as null.
   */
  private static Object[] getCurrentMetricValue(ServletContext servletContext,
                                                HttpServletRequest request,
                                                EMDClient client,
                                                String targetName,
                                                String targetType,
                                                String metricName,
                                                String metricColumn,
                                                String keyColumn,
                                                String keyValue) throws NoSuchTargetException,
                                                                        NoSuchMetricException,
                                                                        MetricGetException,
                                                                        CommException
  {
    String[] keyColumns = null;
    String[] keyValues = null;
    int numKeys = 0;
    if (keyValue != null && keyValue.trim().length() > 0)
    {
      keyColumns = new String[5];
      keyValues = new String[5];
      keyColumns[0] = keyColumn;
      keyValues[0] = keyValue;
      numKeys = 1;
    }
    return getCurrentMetricValue(servletContext, request, client, targetName,
                                 targetType, metricName, metricColumn,
                                 keyColumns, keyValues, numKeys, null);
  }

  /**
   * Queries the metric from the agent and picks one value. It finds the positions of the requested
   * column and each key column in the result header, then scans rows from last to first and
   * returns the first match, so the latest matching row wins. The result is [value String, Date,
   * formatted time String, Boolean found]. A header missing the column or a key throws
   * RuntimeException.
   */
  private static Object[] getCurrentMetricValue(ServletContext servletContext,
                                                HttpServletRequest request,
                                                EMDClient client,
                                                String targetName,
                                                String targetType,
                                                String metricName,
                                                String metricColumn,
                                                String[] keyColumns,
                                                String[] keyValues,
                                                int numKeys,
                                                String timezoneRegion) throws NoSuchTargetException,
                                                                              NoSuchMetricException,
                                                                              MetricGetException,
                                                                              CommException
  {
    String currentMetricValue = null;
    Date lastLoadDate = null;
    String lastLoadTime = null;
    Object[] values = null;

    MetricResult resultSet = null;

    // A null region, as the one-key overload passes, falls back to the JVM's default time zone ID.
    if (timezoneRegion == null)
      timezoneRegion = TimeZone.getDefault().getID();

    try
    {
      resultSet = client.getMetric(new MetricQuery(targetType, targetName,
                                                   metricName), false);
    }
    catch (NoSuchMetricException e)
    {
      // When the agent has no such metric, a host's Response metric is answered locally as value
      // "1" with the current time and found TRUE. Any other missing metric rethrows the exception
      // to the caller.
      if (targetType.equals("host") && metricName.equals("Response"))
      {
        // Hosts have no Response metric; report them as up at the current time
        lastLoadDate = new Date();
        Locale locale = NLSUtil.getClientLocale(request);
        lastLoadTime =
            NLSUtil.getFormattedDateWithTZ(locale, lastLoadDate, timezoneRegion,
                                           0);
        values = new Object[] { "1", lastLoadDate, lastLoadTime, Boolean.TRUE };
        return values;
      }
      else
        throw e;
    }

    TypeHeader typeHeader = resultSet.getTypeHdr();
    Vector colH = typeHeader.getColTypes();
    int colSize = (colH != null) ? colH.size() : 0;

    int valueColumn = -1;

    Vector rows = resultSet.getValueRows();

    boolean foundValue = false;

    if (numKeys > 0)
    {
      // keyValueColumns[j] holds the result column index for key j, or -1 until it is found. For
      // keys [A, B] and header columns [B, X, A], A maps to 2 and B to 0. The loop stops once the
      // value column and every key have been found.
      int[] keyValueColumns = new int[5];
      for (int i = 0; i < 5; i++)
      {
        keyValueColumns[i] = -1;
      }
      ColType ctype;
      String columnName;
      int keyCount = 0;
      for (int i = 0; i < colSize; i++)
      {
        ctype = (ColType) colH.elementAt(i);
        columnName = ctype.getName();

        // The key search runs only while some keys are still unmatched, and the break assigns each
        // header column to at most one key.
        if (keyCount < numKeys)
        {
          for (int j = 0; j < numKeys; j++)
          {
            if (keyColumns[j].equals(columnName))
            {
              keyValueColumns[j] = i;
              keyCount++;
              break;
            }
          }
        }

        if (metricColumn.equals(columnName))
        {
          valueColumn = i;
        }

        if (valueColumn != -1 && keyCount == numKeys)
        {
          break;
        }
      }

      if (valueColumn == -1)
      {
        throw new RuntimeException("Metric column not found in metric result set.");
      }

      // The value column is checked before the keys, so a result missing both reports the missing
      // column.
      if (keyCount < numKeys)
      {
        throw new RuntimeException("Metric key not found in metric result set.");
      }

      // Search the rows for the key value
      if (rows != null)
      {
        int size = rows.size();
        // Scanning from the end means the last matching row in the result supplies the value.
        for (int i = size - 1; i >= 0; i--)
        {
          ValueRow row = (ValueRow) rows.elementAt(i);
          if (row != null)
          {
            boolean foundKeyValue = false;
            // A row matches only when every key value equals the value in its mapped column. A
            // null keyValues array or key value (no key chosen) matches nothing, and the "metric
            // index not found" message is then logged.
            for (int j = 0; j < numKeys; j++)
            {
              if (keyValues == null || keyValues[j] == null ||
                  !keyValues[j].equals(row.getValue(keyValueColumns[j])))
              {
                break;
              }
              if (j == numKeys - 1)
              {
                foundKeyValue = true;
              }
            }
            if (foundKeyValue)
            {
              currentMetricValue = row.getValue(valueColumn);
              lastLoadDate = row.getRowTimestamp();
              foundValue = true;
              break;
            }
          }
        }

        if (!foundValue)
        {
          m_log.info("The metric index requested was not found in the result set");
        }
      }
    }
    else // has no key column
    {
      // Without keys, the last non-null row supplies the value. A null row list leaves the value
      // null with found FALSE, while a list holding only null rows throws.
      ColType ctype;
      for (int i = 0; i < colSize; i++)
      {
        ctype = (ColType) colH.elementAt(i);
        if (metricColumn.equals(ctype.getName()))
        {
          valueColumn = i;
          break;
        }
      }

      if (valueColumn == -1)
      {
        throw new RuntimeException("Metric column not found in metric result set.");
      }

      if (rows != null)
      {
        int size = rows.size();
        for (int i = size - 1; i >= 0; i--)
        {
          ValueRow row = (ValueRow) rows.elementAt(i);
          if (row != null)
          {
            currentMetricValue = row.getValue(valueColumn);
            lastLoadDate = row.getRowTimestamp();
            foundValue = true;
            break;
          }
        }

        if (!foundValue)
        {
          throw new RuntimeException("Metric value not found in metric result set.");
        }
      }
    }

    // With no matching row, the date falls back to the result's compute date, so a formatted time
    // is still returned even when the value is null.
    if (lastLoadDate == null)
    {
      lastLoadDate = resultSet.getComputeDate();
    }
    Locale locale = NLSUtil.getClientLocale(request);
    lastLoadTime =
        MetricDetailUtil.getFormattedTimestampWithTZ(locale, lastLoadDate,
                                                     timezoneRegion,
                                                     0);
    // The found flag is boxed as Boolean.TRUE or Boolean.FALSE in slot [3]; the callers shown read
    // only slots [0] to [2].
    values =
        new Object[] { currentMetricValue, lastLoadDate, lastLoadTime, foundValue
                       ? Boolean.TRUE : Boolean.FALSE };

    if (m_log.isDebugEnabled())
    {
      m_log.debug(">>>>>>>>>>CURRENT VALUE = " + currentMetricValue);
    }
    return values;
  }

  // Refresh choices for single node mode
  public static DataObject getSingleNodeRefreshChoices(RenderingContext context,
                                                       String namespaceURI,
                                                       String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(javax.servlet.ServletContext.class,
                                                                            (String) null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    String targetType = page.getProperty("type");
    String pageType = page.getProperty("pageType");

    DictionaryData data = new DictionaryData();

    // Builds four choices in fixed order: manual, 30 seconds, 1 minute and 5 minutes. Each has a
    // localized name and the pageType value that goToPage and getRefreshData recognize. selected
    // is "true" only for the choice equal to the page's pageType, so a null pageType selects none.
    GenDataObjectList choiceList = new GenDataObjectList(false);

    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                                 request);

    DictionaryData choiceData = null;
    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"));
    choiceData.put("value", "refreshManual");
    if ("refreshManual".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");

    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_30SEC"));
    choiceData.put("value", "refresh30secs");
    if ("refresh30secs".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");

    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_1MIN"));
    choiceData.put("value", "refresh1min");
    if ("refresh1min".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_5MIN"));
    choiceData.put("value", "refresh5mins");
    if ("refresh5mins".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");

    choiceList.addItem(choiceData);
    data.put("refOption", choiceList);
    return data;
  }

  /**
   * Computes statistics over slot [2] of each point, parsed as a double. One point gives average,
   * high and low all equal to its value. Values 3, 8 and 5 give low 3, high 8 and average 16/3,
   * each passed through MetricDetailUtil.formatValue. An empty series leaves the average null and
   * formats 0.0 for both watermarks; a non-numeric value throws NumberFormatException.
   */
  public static void computeAvgMinMax(DictionaryData data, Vector series)
  {
    double average = 0.0;
    double sum = 0.0;
    double value = 0.0;
    double tempValue = 0.0;
    double max = 0.0;
    double min = 0.0;
    String averageString = null;
    String highWatermarkString = null;
    String lowWatermarkString = null;

    Object[] object = null;

    if (series.size() == 1)
    {
      object = (Object[]) series.elementAt(0);
      value = Double.parseDouble((String) object[2]);
      max = min = value;
      averageString = MetricDetailUtil.formatValue(value);
    }
    else if (series.size() > 1)
    {
      double lowStart = 0;
      double highStart = 0;
      for (int i = 0; i < series.size(); i++)
      {
        object = (Object[]) series.elementAt(i);
        value = Double.parseDouble((String) object[2]);
        if (m_log.isDebugEnabled())
        {
          m_log.debug(">>>>Value = " + value);
        }
        // lowStart and highStart are the running minimum and maximum, both seeded from the first
        // value. min and max copy them on every pass, so after the loop they hold the extremes of
        // the series.
        if (i == 0)
        {
          lowStart = value;
          highStart = lowStart;
        }

        if (value < lowStart)
        {
          min = value;
          lowStart = value;
        }
        else
        {
          min = lowStart;
        }
        if (value > highStart)
        {
          max = value;
          highStart = value;
        }
        else
        {
          max = highStart;
        }
        sum = sum + value;
      }
      average = (sum / series.size());
      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>>>>Max = " + max);
        m_log.debug(">>>>>Min = " + min);
        m_log.debug(">>>>>Avg = " + average);
      }
      averageString = MetricDetailUtil.formatValue(average);
    }
    highWatermarkString = MetricDetailUtil.formatValue(max);
    lowWatermarkString = MetricDetailUtil.formatValue(min);

    data.put("average", averageString);
    data.put("hiWatermark", highWatermarkString);
    data.put("loWatermark", lowWatermarkString);
  }

  /**
   * Puts a chart data source built from the cached series into data, with second granularity and
   * the given width and height. The cache name is built from the current-data page name plus the
   * target, type, metric, column and key values in prop. Without a cache entry the chart gets an
   * empty series. Any exception is logged, and entries already put stay in data.
   */
  private static void createTimeSeriesChart(ServletContext servletContext,
                                            HttpServletRequest request,
                                            DictionaryData data, Map prop)
  {
    // Get the HTTP session
    HttpSession session = request.getSession();

    // Get the resource bundle
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String targetName = (String) prop.get("target");
    String targetType = (String) prop.get("type");
    String metricName = (String) prop.get("metric");
    String metricColumn = (String) prop.get("metricColumn");
    String keyValue = (String) prop.get("keyValue");
    String pageType = (String) prop.get("pageType");
    String warning = (String) prop.get("warning");
    String critical = (String) prop.get("critical");
    String width = (String) prop.get("width");
    String height = (String) prop.get("height");

    Vector series = null;
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName =
        MetricDetailDataObject.getCacheName("monitoring/metricDetailCurrent",
                                            targetName, targetType, metricName,
                                            metricColumn, keyValue);

    Object[] cacheData = (Object[]) cacheMgr.getCachedObject(session,
                                                                        cacheName);

    if (cacheData != null)
    {
      series = (Vector) cacheData[2];
    }
    else
    {
      series = new Vector();
    }

    // Debug logging copies the series into an Object[size][3] array, which relies on every element
    // being the Object[3] point the callers store.
    if (m_log.isDebugEnabled())
    {
      int size = series.size();
      Object[][] array = new Object[size][3];
      series.copyInto(array);
      for (int i = 0; i < size; i++)
      {
        m_log.debug("-" + array[i][0] + "-" + array[i][1] + "-" +
                     array[i][2] + "-");
      }
    }
    try
    {
      SimpleChartDataSource dataSource = new SimpleChartDataSource(series);
      data.put("chartDataSource", dataSource);
      data.put("timeGranularity", "SECOND");
      data.put("width", width);
      data.put("height", height);

      // Specify warning and critical thresholds only if they are numeric
      if ((warning != null) && (warning.trim().length() > 0))
      {
        // A threshold is passed to the chart only if Double.valueOf accepts it. A value such as
        // "???" or any other non-numeric string is left off the chart without an error.
        try
        {
          Double.valueOf(warning).doubleValue();
          data.put("warningThreshold", warning);
        }
        catch (NumberFormatException forget)
        {
          ;
        }
      }
      if ((critical != null) && (critical.trim().length() > 0))
      {
        try
        {
          Double.valueOf(critical).doubleValue();
          data.put("criticalThreshold", critical);
        }
        catch (NumberFormatException forget)
        {
          ;
        }
      }

      MetricColumnMetadata mcmd = MetricDetailUtil.getMetricColumnMetadata(servletContext,
                                                                           request,
                                                                           targetName,
                                                                           targetType,
                                                                           metricName,
                                                                           metricColumn);

      if (mcmd != null)
      {
        String unitNLSId = mcmd.getUnitNLSId();
        // Columns whose unit NLS ID is one of the two percent IDs get a fixed axis from 0 to 100.
        // Other units set no axis bounds.
        if (unitNLSId != null &&
            (unitNLSId.equals("em__sys__standard_percent") ||
             unitNLSId.equals("em__sys__generic_percent")))
        {
          data.put("axisMax", "100");
          data.put("axisMin", "0");
        }
      }
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
  }

  /**
   * Each page-name helper resolves its base name through Em2goUtil.getPageName with the current
   * request. goToPage, getConfirmData and the cache-name lookups all get their page names from
   * these helpers.
   */
  private static String getMetricDetailCurrentPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/metricDetailCurrent");
  }

  private static String getMetricDetailPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/metricDetail");
  }

  private static String getMetricDetailConfirmPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/metricDetailConfirm");
  }

  private static String getCustomPeriodPage(HttpServletRequest request)
  {
    return Em2goUtil.getPageName(request, "monitoring/customPeriod");
  }
}
