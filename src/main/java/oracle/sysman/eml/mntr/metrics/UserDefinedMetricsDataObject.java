/*
 * Builds the data and handles the events for the user-defined metric pages of one target: the
 * list, sorting, paging, row disclosure, the buttons and delete confirmation. The list methods
 * read the target's active collection set from its agent and match each user-defined metric
 * collection with repository rows for its current value, severity and collection errors. They
 * return a DictionaryData whose "node" entry is okNode, emptyNode or errNode. Lists longer than
 * one block are cached in the session under the page name. doGoto and doSort then change that
 * cached object, and the list methods return it unchanged. A successful delete clears that cache
 * and leaves a one-shot "modeSuccess" session entry.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Every member is static and the only fields are constants and the logger. State carried between
 * events and data calls lives in page properties, request attributes and the session cache.
 */
public class UserDefinedMetricsDataObject implements Constants
{
  /**
   * Member data 
   */

  private static String TRUE_VALUE = "true";
  /**
   * Flag values are kept as text because they are written into DictionaryData entries and page
   * properties, not used as Java booleans.
   */
  private static String FALSE_VALUE = "false";
  /**
   * Metric names for database targets. SQLUDM is the single-value kind, and SQLUDMNUM and
   * SQLUDMSTR are the multi-row number and string kinds. They serve both as query bind values and
   * as the "metric" parameter of the links built below.
   */
  private static String SQL_UDM = "SQLUDM";
  private static String SQL_UDM_NUM = "SQLUDMNUM";
  private static String SQL_UDM_STR = "SQLUDMSTR";
  /**
   * A warning or critical threshold equal to this text is shown as an empty cell instead.
   */
  private static String NOT_DEFINED = "NotDefined";
  /**
   * Page property holding the table navigator's choice: "all", or a 1-based start row as text.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
  /**
   * Shared logger for every static method here. Debug output is guarded by isDebugEnabled in most
   * places.
   */
  private static final Category m_log = Category.getInstance(UserDefinedMetricsDataObject.class);

  /**
   * Method    : doLoad ()
   * Class     : UserDefinedMetricsDataObject
   * Input     : BajaContext  context       :
   *             Page page                  :
   *             PageEvent  event           :
   * Return    : EventResult                :
   * Purpose   : Load User Defined Metrics list
   *
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("In UserDefinedMetricsDataObject.doLoad");
      m_log.debug("Page name: " + page.getName());
    }
    EventResult result = null;
    // Required properties for this page
    String[] params = null;
    // Both "target" and "type" must be present as page properties. When checkParams reports an
    // error, the messages it filled into msgData drive the error page instead of this page.
    params = new String[] {"target", "type"};
    MessageData   msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);
    if(error)
    {
      m_log.error("Error occured in initial message page property validation ");
      // The error page gets msgData as its data provider, so the missing-property messages are
      // what it renders.
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      if(m_log.isDebugEnabled())
        m_log.debug("No error occured in initial message page property validation ");
      result = new EventResult(page);
    }

    // The help topic is set after the error check, so it is set even when the error page was
    // chosen. A null "type" fails both equals tests and selects the non-SQL topic.
    HttpServletRequest request = context.getServletRequest();
    String targetType = page.getProperty("type");
    // oracle_database and rac_database targets are listed by getUserDefinedMetricsDB, hence the
    // SQL-specific help topic for them.
    if("oracle_database".equals(targetType)||
       "rac_database".equals(targetType))
    {
      Help.setHelpTopic(request, "udm_cs_metric_sql_list");
    }
    else
    {
      Help.setHelpTopic(request, "udm_cs_metric_list");
    }
    return result;
  }

  /**
   * Handles the table navigator. It only moves the session-cached list to another start row. When
   * nothing is cached (all rows fit in one block), the page simply reloads. The "value" parameter
   * is parsed before the try block, so a missing or non-numeric value throws NumberFormatException
   * out of this method.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("UserDefinedMetricsDataObject.doGoto");
      m_log.debug("page: " + page);
      m_log.debug("page.getName(): " + page.getName());
    }
    EventResult result = null;

    // get the requested starting page number
    int start = Integer.parseInt(event.getParameter("value"));
    // the name of cached object
    String cacheName = null;
    // cache object
    DictionaryData cacheData = null;
    try
    {
      // The cache key is the page name, the same key the list methods use when they store a list
      // that spans more than one block.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      cacheName= page.getName();
      if(m_log.isDebugEnabled())
        m_log.debug("cacheName: " + cacheName);
      HttpSession session = context.getServletRequest().getSession();
      // get data from cache
      cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      // update the table navigator values
      if(cacheData != null)
      {
        // "row" holds the GenDataObjectList stored by getUserDefinedMetrics or
        // getUserDefinedMetricsDB. The navigator fields sit beside it in the same DictionaryData.
        GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
        // A start of 0 or less leaves the cached list untouched. The navigator sends a 1-based
        // row, so 11 becomes setStart(10), and "value" is written back as list.getStart()+1,
        // giving 11 again.
        if(list != null && start > 0)
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("list.getBlockSize(): " + list.getBlockSize());
            m_log.debug("list.getMax(): " + list.getMax());
            m_log.debug("list.getStart(): " + list.getStart());
          }
          //update the IndexModel
          list.setStart(start-1);
          // The navigator entries are rewritten from the list's own values, so the next render of
          // the cached object shows the new position without rebuilding any rows.
          cacheData.put("blockSize", "" + list.getBlockSize());
          cacheData.put("minValue", "1");
          cacheData.put("maxValue", "" + list.getMax());
          cacheData.put("value", "" + (list.getStart() + 1));
        }
      }
    }
    catch(Exception e)
    {
      // Cache or cast failures are only logged. The same page is returned either way and renders
      // from whatever the cache holds.
      m_log.error(e.getMessage(), e);
    }

    // Returning the same page makes the list data method run again. It finds the cached object and
    // returns it with the moved start.
    result = new EventResult(page);
    return result;
  }

  /**
   * Method    : getUserDefinedMetrics ()
   * Class     : UserDefinedMetricsDataObject
   * Input     : RenderingContext  context  :
   *             String            namespaceURI:
   *             String            name         :
   * Return    : DataObject        returnData   :
   * Purpose   : Get data for the User Defined Metrics list page
   *
   */
  public static DataObject getUserDefinedMetrics(RenderingContext context, String namespaceURI, String name)
  {
    // Collects everything for the non-SQL list page into returnData: title, messages, privilege
    // flags, the metric rows, column headers and a "node" that picks the view.
    DictionaryData returnData = new DictionaryData();
    BajaContext bContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bContext.getServletRequest();
    // The ServletContext is needed later to look up the ConnectionService for repository queries.
    ServletContext servletContext = (ServletContext) bContext.getService ( ServletContext.class, null );
    Page page = BajaRenderingContext.getPage(context);
    BajaUtil.getServletContextPath(bContext, "monitoring/userDefinedMetrics");
    PageUtil.printPage(page);

    // mrb holds the monitoring texts, crb the shared titles such as NAME and ERROR, and srb the
    // unreachable-agent header.
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // A cached object exists only when an earlier load had more rows than one block. It is
    // returned as is, so its messages, privilege flags and values are those of that earlier load
    // until the cache entry is removed.
    String cache = page.getName();
    HttpSession httpSession = bContext.getServletRequest().getSession();
    DataObject cacheData = (DataObject)cacheManager.getCachedObject(httpSession, cache);
    // if cache exist then return cached data.
    if(cacheData != null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      return cacheData;
    }
    else
    {
      if(m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
    }

    // Target name and type come from page properties. They are the lookup keys for the agent, the
    // privilege check and every repository query below.
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    // Redirect to UI for sql UDM's
    if(targetType.equals("oracle_database")||
       targetType.equals("rac_database"))
    {
      // Database targets are handed to the SQL variant before any messages, privilege checks or
      // agent calls happen here. That method repeats those steps itself.
      return getUserDefinedMetricsDB(context, namespaceURI, name);
    }

    // The client locale and the time zone region from UserMntrUtil are used only to format
    // collection timestamps.
    String tzRegion = UserMntrUtil.getTZRegion(context);
    Locale locale = NLSUtil.getClientLocale(request);
    // "abort" is passed through to the page data and defaults to "false" when the property is
    // absent.
    String abort = page.getProperty("abort");
    if(abort == null)
    {
      abort = FALSE_VALUE;
    }
    returnData.put("abort", abort);
    // "modeSuccess" is read and removed at once, so a success message shows on one load only.
    // deleteUserDefinedMetric stores "delete" there; other writers of this entry are not in this
    // class.
    String modeSuccess = (String)cacheManager.getCachedObject(httpSession, "modeSuccess");
    cacheManager.removeCachedObject(httpSession, "modeSuccess");

    if(modeSuccess != null && modeSuccess.length() > 0)
    {
      String successMetric = page.getProperty("metric");
      returnData.put("modeSuccess", TRUE_VALUE);
      String rbID = "UDM_CREATE_SUCCESS";
      // The resource key is chosen by prefix and the delete test runs last. "edit…" gives
      // UDM_EDIT_SUCCESS, "delete…" gives UDM_DELETE_SUCCESS, and any other non-empty text keeps
      // UDM_CREATE_SUCCESS.
      if(modeSuccess.startsWith("edit"))
      {
        rbID = "UDM_EDIT_SUCCESS";
      }
      if(modeSuccess.startsWith("delete"))
      {
        rbID = "UDM_DELETE_SUCCESS";
      }
      // The page's "metric" property fills the {0} placeholder of the chosen message, naming the
      // metric that was created, edited or deleted.
      returnData.put("successMsg", MessageFormat.format(mrb.getString(rbID), successMetric));
    }
    else
    {
      returnData.put("modeSuccess", FALSE_VALUE);
    }

    // The plain title goes to the header, and the formatted title from MntrUtil goes to the window
    // title.
    String userDefinedMetricsTitle = mrb.getString("USER_DEFINED_METRICS");
    String enterpriseManagerTitle = MntrUtil.getFormattedPageTitle(request, userDefinedMetricsTitle);
    returnData.put("header",  userDefinedMetricsTitle);
    returnData.put("title",  enterpriseManagerTitle);
    returnData.put("targetType", targetType);
    if(targetType.equals("oracle_database")||
       targetType.equals("rac_database"))
    {
      returnData.put("modifiedTargetType", "database");
    }
    else
    {
      returnData.put("modifiedTargetType", targetType);
    }

    // The initial 6 is replaced by the status from getTargetStatusAndPrivileges, which also falls
    // back to 6 when its lookup fails.
    int hostStatus = 6;
    // Target name, type and later hostStatus are published as request attributes for other code
    // handling this same request.
    request.setAttribute("targetName", targetName);
    request.setAttribute("targetType", targetType);

    String message="", informationMode = FALSE_VALUE;
    // Both array slots are always filled: [0] is a Boolean privilege flag and [1] an Integer
    // status, so the casts below cannot see null.
    Object[] statusArray = getTargetStatusAndPrivileges(bContext, targetName, targetType);
    boolean hasPriv = ((Boolean)statusArray[0]).booleanValue();
    hostStatus = ((Integer)statusArray[1]).intValue();
    
    request.setAttribute("hostStatus", new Integer(hostStatus));
    if(m_log.isDebugEnabled())
      m_log.debug("Has Privs: " + hasPriv + " -- Host status: " + hostStatus);
    // "disabled" controls the page's operations. A user without the OPERATOR_TARGET privilege gets
    // "true" plus an information message naming the target.
    if(hasPriv)
    {
      returnData.put("disabled", FALSE_VALUE);
    }
    if(!hasPriv)
    {
      informationMode = TRUE_VALUE;
      message = MessageFormat.format(mrb.getString("PRIVILEGES_INFORMATION_MESSAGE"), targetName);
      returnData.put("informationMessage", message);
      // do not allow operations to be performed by not authorized user
      returnData.put("disabled", TRUE_VALUE);
    }
    // "mode" is "true" only in the no-privilege case, the one case where informationMessage is
    // set.
    returnData.put("mode", informationMode);

    // Failures are captured instead of thrown, so sorting and the column headers are still built
    // and the errNode branch can describe the failure.
    Exception exception = null;
    Connection conn = null;
    // count tracks how many rows were added. It decides between emptyNode and okNode after the
    // loop.
    GenDataObjectList list = new GenDataObjectList(true);
    int count = 0;

    try
    {
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");
      if(m_log.isDebugEnabled())
        m_log.debug("Getting UDM's");
      // The agent for this target is located and asked for its active collection set, which lists
      // the user-defined metrics configured on it.
      String emd = EMDLocator.locateEMD(bContext, targetName, targetType);
      EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
      TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
      // No collection set means no rows. This early return skips the column setup, sorting and
      // caching, so the result has no "column" entry; the finally block still runs but has no
      // connection to close.
      if(atc == null)
      {
        returnData.put("node", "emptyNode");
        returnData.put("row", list);
        returnData.put("tableName", getTableName());
        return returnData;
      }
      // get connection from connection pool
      ConnectionService connSrv=(ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
      // Without a pooled connection the method returns what it has so far: header, flags and
      // messages, but no "node" or "row" entry.
      conn = connSrv.getConnection(request);
      if(conn == null)
        return returnData;

      String getValSql =
        "select data.key_value, met.metric_column, " +
        "data.value, data.string_value, data.collection_timestamp " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metrics data " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND met.metric_name=? " +
        "AND met.metric_column IN (?, ?) "+
        " AND met.metric_guid = data.metric_guid " +
        " AND tgt.target_guid = data.target_guid ";

      PreparedStatement stmt = null;
      // The current values of the "UDM" metric for this target, limited to its NumValue and
      // StrValue columns. Each key_value is one user-defined metric's name, which later matches
      // the agent collection's ID property.
      stmt  = conn.prepareStatement(getValSql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, "UDM");
      stmt.setString(4, "NumValue");
      stmt.setString(5, "StrValue");

      ResultSet rs = stmt.executeQuery();

      HashMap udmMap = new HashMap();

      // A metric has a row per column, and only the row whose column matches a non-null value is
      // kept. For example, NumValue 42 with a null StrValue stores {NUMBER, 42}. A row with no
      // usable value is skipped and cannot overwrite a stored one.
      while(rs.next())
      {
        HashMap row = new HashMap();
        String metricName = rs.getString(1);
        String metricType = rs.getString(2);
        if(rs.getObject(4) != null && metricType.equals("StrValue"))
        {
          row.put("metricType", "STRING");
          row.put("value", rs.getObject(4));
        }
        else if(rs.getObject(3) != null && metricType.equals("NumValue"))
        {
          row.put("metricType", "NUMBER");
          row.put("value", rs.getObject(3));
        }
        else
        {
          continue;
        }
        // The repository collection time is kept as a Timestamp so it can be formatted and also
        // used as the sort key later.
        row.put("collectionTimestamp", rs.getTimestamp(5));
        udmMap.put(metricName, row);
      }
      // Each statement and result set is closed before the next query, so only one cursor is open
      // at a time on the shared connection.
      JDBCUtil.close(stmt, rs);

      String getValSql2 =
        "select sev.key_value, sev.severity_code " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_severity sev " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND met.metric_name=? " +
        "AND sev.metric_guid= met.metric_guid " +
        "and tgt.target_guid = sev.target_guid ";

      PreparedStatement stmt2 = null;
      // Current severity per key of the "UDM" metric. If a key appears more than once, the last
      // row read replaces the earlier code.
      stmt2  = conn.prepareStatement(getValSql2);
      stmt2.setString(1, targetName);
      stmt2.setString(2, targetType);
      stmt2.setString(3, "UDM");
      HashMap sevMap = new HashMap();
      ResultSet rs2 = stmt2.executeQuery();
      while(rs2.next())
      {
        String metricName = rs2.getString(1);
        sevMap.put(metricName, new Integer(rs2.getInt(2)));
      }
      JDBCUtil.close(stmt2, rs2);

      // No more code for this sub-step.
      String getValSql3 =
        "select err.coll_name, err.collection_timestamp " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metric_errors err " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND met.metric_name=? " +
        "AND err.metric_guid = met.metric_guid " +
        "and tgt.target_guid = err.target_guid ";

      PreparedStatement stmt3 = null;
      // Current collection errors for the "UDM" metric, keyed by collection name. Only the
      // presence of a name is checked below; the stored timestamp is not read.
      stmt3  = conn.prepareStatement(getValSql3);
      stmt3.setString(1, targetName);
      stmt3.setString(2, targetType);
      stmt3.setString(3, "UDM");
      HashMap errMap = new HashMap();
      ResultSet rs3 = stmt3.executeQuery();
      while(rs3.next())
      {
        String udmName = rs3.getString(1);
        errMap.put(udmName, rs3.getTimestamp(2));
      }
      JDBCUtil.close(stmt3, rs3);
      // release connection
      JDBCUtil.close(conn);
      conn = null;
      // Each collection item holding a "UDM" metric collection becomes one table row. Its ID
      // property is the metric name, and valuetype is the declared type compared with the
      // repository type below.
      Enumeration coll_enum = atc.getCollections();
      while(coll_enum.hasMoreElements())
      {
        CollectionItem coll_item = (CollectionItem)coll_enum.nextElement();
        if(coll_item.getMetricColl("UDM") != null)
        {
          DictionaryData newRow = new DictionaryData();
          MetricColl mc = coll_item.getMetricColl("UDM");
          String metricName = mc.getItemProperty("ID").getValue();
          String newType = mc.getItemProperty("valuetype").getValue();
          newRow.put("metricName", metricName);
          newRow.put("metricType", newType);
          // The detail link carries the name as keyValue and maps NUMBER to NumValue, anything
          // else to StrValue.
          newRow.put("metricDest", getLinkDestination(bContext,
                                                      targetName,
                                                      targetType,
                                                      mc.getItemProperty("ID").getValue(),
                                                      mc.getItemProperty("valuetype").getValue()));
          // A row with no repository timestamp keeps compTimestamp at epoch 0, so it sorts as the
          // oldest under the TimestampComparator column.
          newRow.put("collectionTimestamp", "");
          // init with a very old timestamp
          newRow.put("compTimestamp", new java.sql.Timestamp(0));
          // Disabled state comes from the agent's collection item, not the repository.
          boolean collDisabled = coll_item.isDisabled();

          // The timestamp cell is overwritten in order: error text, then disabled text, then the
          // timestamp cases further down. The last matching case wins; a disabled collection with
          // an error shows the disabled text.
          if(errMap.containsKey(metricName))
          {
            newRow.put("collectionTimestamp", mrb.getString("COLLECTION_ERROR_1"));
            newRow.put("errorDest", getErrorLinkDestination(bContext,
                                                            targetName,
                                                            targetType,
                                                            metricName));
          }
          if(collDisabled)
          {
            newRow.put("collectionTimestamp", mrb.getString("COLLECTION_CURRENTLY_DISABLED_1"));
          }
          newRow.put("lastKnownValue", "");
          // 15 is the default severity code, with its icon and label, used until a repository
          // severity is found for this metric.
          newRow.put("currentSeverityCode", new Integer(15));
          newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, 15));
          newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, 15));

          // A collection with no current value in the repository has no oldRow and keeps every
          // default set above.
          HashMap oldRow = (HashMap)udmMap.get(metricName);
          String oldType = null;
          if(oldRow != null)
          {
            oldType = (String)oldRow.get("metricType");
          }

          // Repository data is used only when its type, derived from the column (NumValue gives
          // NUMBER), equals the agent's valuetype. After a type change the old value, timestamp
          // and severity are all left at their defaults.
          if(oldType != null && oldType.equals(newType))
          {
            if(oldRow.get("value") != null)
            {
              newRow.put("lastKnownValue", oldRow.get("value").toString());
            }
            // With a known collection time, the cell shows the formatted date and the sort key
            // becomes that time.
            Date ct = (Date)oldRow.get("collectionTimestamp");
            if(ct != null && !collDisabled)
            {
              newRow.put("collectionTimestamp", NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false));
              newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
            }
            // An error together with a known time replaces the plain date with COLLECTION_ERROR_2
            // formatted around that date.
            if(errMap.containsKey(metricName)&&ct!= null)
            {
              newRow.put("collectionTimestamp", MessageFormat.format(mrb.getString("COLLECTION_ERROR_2"), NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false)));
              newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
            }
            // Being disabled takes precedence over the error text because this check runs last,
            // but the known date is still shown inside the message.
            if(ct!= null && collDisabled)
            {
              newRow.put("collectionTimestamp", MessageFormat.format(mrb.getString("COLLECTION_CURRENTLY_DISABLED_2"), NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false)));
              newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
            }
            // The repository severity code replaces the default 15 together with its icon and
            // label, and only inside the type-match branch.
            if(sevMap.get(metricName) != null)
            {
              int severityCode = ((Integer)sevMap.get(metricName)).intValue();
              newRow.put("currentSeverityCode", (Integer)sevMap.get(metricName));
              newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, severityCode));
              newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, severityCode));
            }
          }

          // Threshold cells default to empty so a metric without conditions still sorts and
          // renders.
          newRow.put("warning", "");
          newRow.put("critical", "");
          // Only the first condition is read. Its operator number indexes Condition.OPERATORS, and
          // the launcher data object turns that operator into the displayed symbol.
          Vector condVec = mc.getConditions();
          if(condVec != null && condVec.size()>0)
          {
            Condition cond = (Condition)condVec.get(0);
            int operatorNumber = cond.getOperator();
            newRow.put("operatorNumber", new Integer(operatorNumber));
            newRow.put("operatorSymbol", UserDefinedMetricLauncherDataObject.getSymbol(Condition.OPERATORS[operatorNumber]));
            // A null threshold or one equal to NotDefined leaves the cell empty.
            if(cond.getWarning() != null&&!cond.getWarning().equals(NOT_DEFINED))
              newRow.put("warning", cond.getWarning());
            if(cond.getCritical() != null&&!cond.getCritical().equals(NOT_DEFINED))
              newRow.put("critical", cond.getCritical());
          }
          // Rows are added in the agent's collection order; the sort below sets the displayed
          // order.
          list.addItem(newRow);
          count++;
        }
      }
    }
    catch(Exception e)
    {
      // The first failure from the agent or the repository ends the row building. Rows already
      // added stay in the list but are not shown, because the error branch does not put "row".
      exception = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // This closes the connection only when the failure happened before the explicit release
      // above.
      if(conn != null)
        JDBCUtil.close(conn);
    }

    // The array order defines the column numbers that sort requests use: 0 name, 1 type, 2 last
    // value, 3 collection time, 4 operator, 5 warning, 6 critical, 7 severity. The time and
    // severity columns sort on compTimestamp and the severity code, not on the displayed text.
    ColumnInfo[] columnInfoArray = {new ColumnInfo(crb.getString("NAME"), new NamedStringComparator("metricName"), true),
                                    new ColumnInfo(mrb.getString("TYPE"), new NamedStringComparator("metricType"), true),
                                    new ColumnInfo(mrb.getString("LAST_KNOWN_VALUE"), new NamedStringComparator("lastKnownValue"), true),
                                    new ColumnInfo(mrb.getString("COLLECTION_TIMESTAMP"), new TimestampComparator("compTimestamp"), true),
                                    new ColumnInfo(mrb.getString("COMPARISON_OPERATOR"), new NamedIntValueComparator("operatorNumber"), true),
                                    new ColumnInfo(mrb.getString("WARNING"), new NamedStringComparator("warning"), true),
                                    new ColumnInfo(mrb.getString("CRITICAL"), new NamedStringComparator("critical"), true),
                                    new ColumnInfo(mrb.getString("CURRENT_SEVERITY"), new SeverityCodeComparator("currentSeverityCode"), true)};

    // Column info must be set before sort(), since sort() takes a column index into this array.
    list.setColumnInfo(columnInfoArray);

    page.getProperty("source");
    // The sort column and state are page properties, set by doSort from the sort event.
    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");
    if(m_log.isDebugEnabled())
      m_log.debug("sortValue: " + sortValue);
    // A non-numeric column falls back to column 0. A blank state calls the one-argument sort.
    // Otherwise the second argument is true for any state other than "ascending"; for example,
    // "descending" on column 3 calls sort(3, true).
    if(sortValue != null)
    {
      int columnIndex = 0; // special handling for default sort
      boolean ascending;
      try
      {
        columnIndex = Integer.parseInt(sortValue);
      }
      catch(NumberFormatException e)
      {
        // this is an unexpected condition, so log the error
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error("Unexpected column index: " + sortValue);
        columnIndex = 0;
      }

      // A null or blank state means the event carried no direction, so the list's one-argument
      // sort is used.
      if(sortState == null || sortState.trim().equals(""))
      {
        list.sort(columnIndex);
      }
      else
      {
        ascending = false;
        if(sortState.equals("ascending"))
          ascending = true;
        list.sort(columnIndex, !ascending);
      }
    }
    else
    {
      // no sort requested, so sort by the default column
      list.sort(0);
    }
    // "column" holds the header data from the list, reflecting the sort just applied.
    returnData.put("column", list.getColumnData());

    // On failure no "row" is put, the page is disabled and errNode is selected.
    if(exception != null)
    {
      m_log.error("Exception occurred for getUserDefinedMetrics : " + exception.toString(), exception);
      returnData.put("node", "errNode");
      // An agent communication failure gets the fixed unreachable texts. Any other exception
      // message is placed into AGENT_COMM_ERROR_MSG.
      if(exception instanceof CommException)
      {
        returnData.put("errHeader", srb.getString("AVAIL_UNREACHABLE"));
        returnData.put("errMsg", mrb.getString("AGENT_DOWN_ERROR_MSG"));
      }
      else
      {
        returnData.put("errHeader", crb.getString("ERROR"));
        returnData.put("errMsg", MessageFormat.format( mrb.getString("AGENT_COMM_ERROR_MSG"), exception.getMessage()));
      }
      returnData.put("tableName", getTableName());
      returnData.put("disabled", TRUE_VALUE);
    }
    else if(count == 0)
    {
      returnData.put("node", "emptyNode");
      returnData.put("row", list);
      returnData.put("tableName", getTableName());
    }
    else
    {
      returnData.put("node", "okNode");
      returnData.put("row", list);
      returnData.put("tableName", getTableName());
      // The navigator property is either "all" or a 1-based start. A null or non-numeric value
      // makes parseInt throw NumberFormatException, which is caught, so the first block is shown.
      String value = page.getProperty(TABLE_NAVIGATION_VALUE);
      boolean showAll = false;
      int start = 0;
      if ((value != null) && (value.equals("all")))
        showAll = true;
      else
      {
        try
        {
          start = Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
          start = 0;
        }
      }
      // A start of 3 gives setStart(2). "all" only turns on show-all when no positive start was
      // given.
      if (start > 0)
        list.setStart(start - 1); // view a different block
      else if (showAll)
        list.setShowAll(true); // set to show all rows
      // if the total blocks is more than one block,
      // we need to cache this page and data in user session.
      if (list.getMax() > list.getBlockSize())
      {
        // Cache MAX and CurStart info
        returnData.put("blockSize", "" + list.getBlockSize());
        // minValue is 1 and value is start+1, matching doGoto, which subtracts 1 when the
        // navigator moves.
        returnData.put("minValue", "1");
        returnData.put("maxValue", "" + list.getMax());
        returnData.put("value", "" + (list.getStart() + 1));

        // do the caching
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // returnData itself is cached under the page name. Later doGoto and doSort calls change
        // this object in place, and the next load returns it without querying again.
        String cacheName = page.getName();
        HttpSession session = bContext.getServletRequest().getSession();
        // cache data
        cacheMgr.setCachedObject(session, cacheName, returnData);
      }
      else if(m_log.isDebugEnabled())
        m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");
    }
    // The result may lack "node" when no connection was available.
    return returnData;
  }

  /**
   * Method    : getUserDefinedMetricsDB ()
   * Class     : UserDefinedMetricsDataObject
   * Input     : RenderingContext  context  :
   *             String            namespaceURI:
   *             String            name         :
   * Return    : DataObject        returnData   :
   * Purpose   : Get data for the User Defined SQL Metrics list page
   *
   */
  public static DataObject getUserDefinedMetricsDB(RenderingContext context, String namespaceURI, String name)
  {
    // Builds the SQL variant of the list for database targets. Two passes over the agent
    // collections add rows: first the multi-row SQLUDMNUM/SQLUDMSTR metrics with their nested row
    // tables, then the single-value SQLUDM metrics.
    DictionaryData returnData = new DictionaryData();
    BajaContext bContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bContext.getServletRequest();
    ServletContext servletContext = (ServletContext) bContext.getService ( ServletContext.class, null );
    Page page = BajaRenderingContext.getPage(context);
    BajaUtil.getServletContextPath(bContext, "monitoring/userDefinedMetrics");
    PageUtil.printPage(page);

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // This method keeps its own cache check, since it can be called directly as well as from
    // getUserDefinedMetrics. The same page-name key is shared.
    String cache = page.getName();
    HttpSession httpSession = bContext.getServletRequest().getSession();
    DataObject cacheData = (DataObject)cacheManager.getCachedObject(httpSession, cache);
    // if cache exist then return cached data.
    if(cacheData != null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      return cacheData;
    }
    else
    {
      if(m_log.isDebugEnabled())
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
    }

    // Page properties supply the target. This method does not check the type itself, but every
    // link it builds names the database context.
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String tzRegion = UserMntrUtil.getTZRegion(context);
    Locale locale = NLSUtil.getClientLocale(request);

    // The SQL list uses its own title key. The rest of the header handling matches the non-SQL
    // list.
    String userDefinedMetricsTitle = mrb.getString("USER_DEFINED_SQL_METRICS");
    String enterpriseManagerTitle = MntrUtil.getFormattedPageTitle(request, userDefinedMetricsTitle);
    returnData.put("header",  userDefinedMetricsTitle);
    returnData.put("title",  enterpriseManagerTitle);
    returnData.put("targetType", targetType);
    if(targetType.equals("oracle_database")||
       targetType.equals("rac_database"))
    {
      returnData.put("modifiedTargetType", "database");
    }
    else
    {
      returnData.put("modifiedTargetType", targetType);
    }

    int hostStatus = 6;
    request.setAttribute("targetName", targetName);
    request.setAttribute("targetType", targetType);

    // abort and the one-shot modeSuccess message follow the same rules as in
    // getUserDefinedMetrics, including the prefix-based message choice.
    String abort = page.getProperty("abort");
    if(abort == null)
    {
      abort = FALSE_VALUE;
    }
    returnData.put("abort", abort);
    String modeSuccess = (String)cacheManager.getCachedObject(httpSession, "modeSuccess");
    cacheManager.removeCachedObject(httpSession, "modeSuccess");

    if(modeSuccess != null && modeSuccess.length() > 0)
    {
      String successMetric = page.getProperty("metric");
      returnData.put("modeSuccess", TRUE_VALUE);
      String rbID = "UDM_CREATE_SUCCESS";
      if(modeSuccess.startsWith("edit"))
      {
        rbID = "UDM_EDIT_SUCCESS";
      }
      if(modeSuccess.startsWith("delete"))
      {
        rbID = "UDM_DELETE_SUCCESS";
      }
      returnData.put("successMsg", MessageFormat.format(mrb.getString(rbID), successMetric));
    }
    else
    {
      returnData.put("modeSuccess", FALSE_VALUE);
    }

    String message="", informationMode = FALSE_VALUE;
    // Same privilege and status lookup as the non-SQL list. A lookup failure leaves the page
    // disabled with the information message.
    Object[] statusArray = getTargetStatusAndPrivileges(bContext, targetName, targetType);
    boolean hasPriv = ((Boolean)statusArray[0]).booleanValue();
    hostStatus = ((Integer)statusArray[1]).intValue();

    request.setAttribute("hostStatus", new Integer(hostStatus));
    if(m_log.isDebugEnabled())
      m_log.debug("Has Privs: " + hasPriv + " -- Host status: " + hostStatus);
    if(hasPriv)
    {
      returnData.put("disabled", FALSE_VALUE);
    }
    if(!hasPriv)
    {
      informationMode = TRUE_VALUE;
      message = MessageFormat.format(mrb.getString("PRIVILEGES_INFORMATION_MESSAGE"), targetName);
      returnData.put("informationMessage", message);
      // do not allow operations to be performed by not authorized user
      returnData.put("disabled", TRUE_VALUE);
    }
    returnData.put("mode", informationMode);
    if(targetType.equals("oracle_database")||
       targetType.equals("rac_database"))
    {
      returnData.put("viewDataDisabled", "true");
    }
    else
    {
      returnData.put("viewDataDisabled", "true");
    }

    // exception, conn, list and count play the same roles as in getUserDefinedMetrics. count
    // covers rows from both passes.
    Exception exception = null;
    Connection conn = null;
    GenDataObjectList list = new GenDataObjectList(true);
    int count = 0;

    try
    {
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");
      if(m_log.isDebugEnabled())
        m_log.debug("Getting UDM's");
      // The agent's active collection set supplies the metric definitions for both passes below.
      String emd = EMDLocator.locateEMD(bContext, targetName, targetType);
      EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
      TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
      if(atc == null)
      {
        returnData.put("node", "emptyNode");
        returnData.put("row", list);
        returnData.put("tableName", getTableName());
        return returnData;
      }
      // get connection from connection pool
      ConnectionService connSrv=(ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
      // A missing connection returns the partial result without any node, as in the non-SQL list.
      conn = connSrv.getConnection(request);
      if(conn == null)
        return returnData;

      // values of the multi-row (two column) sql UDM's
      String getDBValSql =
        "select data.key_value, met.metric_column, " +
        "data.value, data.string_value, data.collection_timestamp, " +
        "compKeys.key_part1_value, compKeys.key_part2_value " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metrics data, " +
        " mgmt_metrics_composite_keys compKeys " +
        " where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND (met.metric_name=? or met.metric_name=?) " +
        "AND met.metric_column IN (?, ?) " +
        " AND met.metric_guid = data.metric_guid " +
        " AND tgt.target_guid = data.target_guid " +
        "AND data.target_guid = compKeys.target_guid " +
        "AND  data.key_value = compKeys.composite_key " +
        "  AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') " +
        "ORDER BY compKeys.key_part1_value, compKeys.key_part2_value";

      // Current values of the two multi-row metrics, joined with composite keys. key_part1_value
      // is grouped on as the metric name and key_part2_value as the row key. Metric metadata must
      // match the target's type_meta_ver, and each category property must equal the target's or be
      // a single space. Rows come ordered by name, then row key.
      PreparedStatement stmt = null;
      stmt  = conn.prepareStatement(getDBValSql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      // Both multi-row metric names are bound, so one pass reads number and string metrics
      // together.
      stmt.setString(3, SQL_UDM_NUM);
      stmt.setString(4, SQL_UDM_STR);
      stmt.setString(5, "NumValue");
      stmt.setString(6, "StrValue");

      ResultSet rs = stmt.executeQuery();

      // udmMap maps a metric name to a row map holding itemCount, is2Col, the value for single-key
      // metrics, the timestamp, alignment, the type and a "2ColTable" TreeMap of per-key rows.
      HashMap udmMap = new HashMap();

      while(rs.next())
      {
        // Column 6 is the metric name and column 7 the row key, both from the composite key table.
        // Column 1 is the composite key itself, used for the chart link.
        String metricName = rs.getString(6);
        String metricType = rs.getString(2);
        String key = rs.getString(7);
        Map miniRow = new HashMap();
        // The first row for a name creates a fresh row map and TreeMap. Later rows for that name
        // reuse the stored ones.
        Map row = (Map)udmMap.get(metricName);
        SortedMap miniMap;
        if(row != null)
        {
          miniMap = (SortedMap)row.get("2ColTable");
        }
        else
        {
          row = new HashMap();
          miniMap = new TreeMap();
        }
        int itemCount;
        // itemCount is raised before the value check. A skipped row still counts when its name is
        // already stored, while a first row that is skipped is dropped with its fresh map.
        if(row.get("itemCount") == null)
          itemCount = 1;
        else
          itemCount = ((Integer)row.get("itemCount")).intValue() + 1;
        row.put("itemCount", new Integer(itemCount));
        // Per-key rows past the 10th carry the running count. For example, the 12th key's row
        // holds 12.
        if(itemCount > 10)
          miniRow.put("itemCount", new Integer(itemCount));

        // a single value is stored under the pseudo key
        if(key.equals("seudo_key"))
        {
          // A single-value metric stores its value on the row map itself. Any other key marks the
          // metric as a two-column table, and the flag follows the last row read for that name.
          row.put("is2Col", "false");
          if(rs.getObject(4) != null && metricType.equals("StrValue"))
            row.put("value", rs.getObject(4));
          else if(rs.getObject(3) != null && metricType.equals("NumValue"))
            row.put("value", rs.getObject(3));
        }
        else
        {
          row.put("is2Col", "true");
        }
        // The timestamp of the last row read for a name is kept.
        row.put("collectionTimestamp", rs.getTimestamp(5));
        // The column of the value decides the type and alignment: string values are left-aligned
        // text, numbers right-aligned. A row with no value in its own column is skipped by the
        // continue below.
        if(rs.getObject(4) != null && metricType.equals("StrValue"))
        {
          row.put("metricType", "STRING");
          row.put("innerAlign", "textFormat");
          row.put("hAlign", "left");
          miniRow.put("hAlign", "left");
          miniRow.put("key", key);
          miniRow.put("value", rs.getObject(4));
        }
        else if(rs.getObject(3) != null && metricType.equals("NumValue"))
        {
          row.put("metricType", "NUMBER");
          row.put("innerAlign", "numberFormat");
          row.put("hAlign", "right");
          miniRow.put("hAlign", "right");
          miniRow.put("key", key);
          miniRow.put("value", rs.getObject(3));
        }
        else
        {
          continue;
        }
        // Each key row links to a chart for its composite key. isSingle is false, so the link
        // metric is SQLUDMNUM or SQLUDMSTR by type.
        miniRow.put("chartDest", getLinkDestinationDB(bContext,
                                                      targetName,
                                                      targetType,
                                                      rs.getString(1),
                                                      (String)row.get("metricType"),
                                                      false));
        // Key rows start at severity 15. The severity query below replaces this for keys it finds.
        miniRow.put("sevDest", MetricUtil.getSeverityIconDest(request, 15));
        miniRow.put("sevLabel", MetricUtil.getSeverityLabel(request, 15));
        // Because the TreeMap is keyed by row key, the nested table later lists keys in ascending
        // order whatever the query order.
        miniMap.put(key, miniRow);
        row.put("2ColTable", miniMap);
        udmMap.put(metricName, row);
      }
      // The first cursor is closed before the severity query reuses the connection.
      JDBCUtil.close(stmt, rs);

      String getDBValSql2 =
        "select sev.key_value, sev.severity_code, " +
        "compKeys.key_part1_value, compKeys.key_part2_value " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_severity sev, " +
        "mgmt_metrics_composite_keys compKeys " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND (met.metric_name=? or met.metric_name=?) " +
        "AND sev.metric_guid= met.metric_guid " +
        "and tgt.target_guid = sev.target_guid " +
        "AND sev.target_guid = compKeys.target_guid " +
        "AND  sev.key_value = compKeys.composite_key " +
        "ORDER BY sev.key_value";

      // Current severities of the multi-row metrics, joined with composite keys so that part1 is
      // the metric name and part2 the row key, matching the maps built above.
      PreparedStatement stmt2 = null;
      stmt2  = conn.prepareStatement(getDBValSql2);
      stmt2.setString(1, targetName);
      stmt2.setString(2, targetType);
      stmt2.setString(3, SQL_UDM_NUM);
      stmt2.setString(4, SQL_UDM_STR);
      HashMap sevMap = new HashMap();
      ResultSet rs2 = stmt2.executeQuery();
      // Severity rows for names with no stored value row are ignored.
      while(rs2.next())
      {
        rs2.getString(1);
        int sevInt = rs2.getInt(2);
        String id = rs2.getString(3);
        String key = rs2.getString(4);
        Map row = (Map)udmMap.get(id);
        if(row == null)
          continue;
        // remember the worst severity of all rows of this UDM
        int worstSev;
        // Each metric keeps its highest code, starting from 15. Codes 20 then 25 leave 25, and any
        // code at or below 15 keeps the default.
        if(row.get("worstSev") == null)
          worstSev = 15;
        else
          worstSev = ((Integer)row.get("worstSev")).intValue();
        if(worstSev < sevInt)
          row.put("worstSev", new Integer(sevInt));
        // worstSev is recorded before this lookup, so a key whose value row was skipped still
        // affects the metric's overall severity but shows no nested row.
        Map miniMap = (Map)row.get("2ColTable");
        Map miniRow = (Map)miniMap.get(key);
        if(miniRow == null)
          continue;
        // The key row's icon and label switch from the default to its own severity code.
        miniRow.put("sevDest", MetricUtil.getSeverityIconDest(request, sevInt));
        miniRow.put("sevLabel", MetricUtil.getSeverityLabel(request, sevInt));
        row.put("2ColTable", miniMap);
        udmMap.put(id, row);
      }
      JDBCUtil.close(stmt2, rs2);

      String getErrSql =
        "select err.coll_name, err.collection_timestamp, met.metric_name " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metric_errors err " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND (met.metric_name=? OR met.metric_name=?) " +
        "AND err.metric_guid = met.metric_guid " +
        "and tgt.target_guid = err.target_guid ";

      // Collection errors for both multi-row metrics. Each collection name maps to the metric name
      // that failed, SQLUDMNUM or SQLUDMSTR, which the error link needs as its metric.
      PreparedStatement errStmt = null;
      errStmt  = conn.prepareStatement(getErrSql);
      errStmt.setString(1, targetName);
      errStmt.setString(2, targetType);
      errStmt.setString(3, SQL_UDM_NUM);
      errStmt.setString(4, SQL_UDM_STR);
      HashMap errMap = new HashMap();
      ResultSet errRs = errStmt.executeQuery();
      while(errRs.next())
      {
        String udmName = errRs.getString(1);
        errMap.put(udmName, errRs.getString(3));
      }
      JDBCUtil.close(errStmt, errRs);

      // First pass over the agent collections. Only items holding a multi-row metric collection
      // become rows here; single-value ones are added in the second pass.
      Enumeration coll_enum = atc.getCollections();
      while(coll_enum.hasMoreElements())
      {
        CollectionItem coll_item = (CollectionItem)coll_enum.nextElement();
        if(coll_item.getMetricColl(SQL_UDM_NUM) == null && coll_item.getMetricColl(SQL_UDM_STR) == null)
          continue;

        DictionaryData newRow = new DictionaryData();
        MetricColl mc = null;
        // When an item has both kinds, the number collection is used.
        mc = coll_item.getMetricColl(SQL_UDM_NUM);
        if(mc == null)
          mc = coll_item.getMetricColl(SQL_UDM_STR);
        // The ID property is the metric name and the lookup key into udmMap and the error map;
        // valuetype is the declared type.
        String metricName = mc.getItemProperty("ID").getValue();
        String newType = mc.getItemProperty("valuetype").getValue();
        newRow.put("metricName", metricName);
        newRow.put("metricType", newType);
        // The name links to the full table page for this metric, with metric and column chosen by
        // valuetype.
        newRow.put("metricTableDest", getTableLinkDestination(bContext,
                                                              targetName,
                                                              targetType,
                                                              mc.getItemProperty("ID").getValue(),
                                                              mc.getItemProperty("valuetype").getValue()));
        // showlink stays "false" unless a two-column metric has at least one stored key row.
        newRow.put("showlink", "false");
        newRow.put("collectionTimestamp", "");

        if(errMap.containsKey(metricName))
        {
          // The error link names the metric that reported the error, not one derived from the
          // valuetype.
          String errType = (String)errMap.get(metricName);
          newRow.put("collectionTimestamp", mrb.getString("COLLECTION_ERROR_1"));
          newRow.put("errorDest", getErrorLinkDestinationDB(bContext,
                                                            targetName,
                                                            targetType,
                                                            errType,
                                                            metricName));
        }
        // As in the non-SQL list, the disabled text overrides the error text.
        boolean collDisabled = coll_item.isDisabled();
        if(collDisabled)
        {
          newRow.put("collectionTimestamp", mrb.getString("COLLECTION_CURRENTLY_DISABLED_1"));
        }
        // init with a very old timestamp
        newRow.put("compTimestamp", new java.sql.Timestamp(0));
        // No value, epoch-0 sort time and default severity 15 stay unless matching repository data
        // is found below.
        newRow.put("lastKnownValue", "");
        newRow.put("currentSeverityCode", new Integer(15));
        newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, 15));
        newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, 15));

        HashMap oldRow = (HashMap)udmMap.get(metricName);
        String oldType = null;
        if(oldRow != null)
        {
          oldType = (String)oldRow.get("metricType");
        }

        // Repository data applies only when its type matches the agent's valuetype.
        if(oldType != null && oldType.equals(newType))
        {
          SortedMap miniMap = (SortedMap)oldRow.get("2ColTable");
          String is2Col = (String)oldRow.get("is2Col");
          // is2Col is set on every stored row map before it is saved, so it is never null here.
          if(is2Col.equals("false"))
          {
            newRow.put("is2Col", "false");
            // A single-key metric links its name to the chart of the "seudo_key" entry, taken from
            // that entry's chartDest.
            if(miniMap != null && miniMap.get("seudo_key") != null)
              newRow.put("metricDest", ((Map)miniMap.get("seudo_key")).get("chartDest"));
          }
          else
          {
            newRow.put("is2Col", "true");
            // A stored row map always carries a TreeMap with at least one key row, so two-column
            // metrics get the link to the full table.
            if(miniMap.size() > 0)
              newRow.put("showlink", "true");
          }
          if(((String)oldRow.get("is2Col")).equals("false") && oldRow.get("value") != null)
          {
            // When is2Col is "false", value may still be null if the metric column and value type
            // did not match. In that case the last known value stays empty.
            newRow.put("lastKnownValue", oldRow.get("value").toString());
          }
          // The nested rows are copied to a list in key order and cut to the first 10. With 14
          // keys the loop removes index 10 four times. itemCount still holds the full count, here
          // 14.
          if(miniMap != null)
          {
            // show at most the first 10 rows
            List miniList = new ArrayList(miniMap.values());
            int origSz = miniList.size();
            for(int i = 10; i < origSz; i++)
              miniList.remove(10);
            ((Map)miniList.get(0)).put("isFirst", "true");
            // isFirst is set on the first listed key row, which is never missing because a stored
            // metric has at least one key row.
            newRow.put("2ColTable", miniList);
            newRow.put("innerAlign", (String)oldRow.get("innerAlign"));
            newRow.put("itemCount", ((Integer)oldRow.get("itemCount")).toString());
            newRow.put("hAlign", (String)oldRow.get("hAlign"));
          }
          // The timestamp handling follows the non-SQL list: plain date, then error text around
          // the date, then disabled text around the date, with the last match winning.
          Date ct = (Date)oldRow.get("collectionTimestamp");
          if(ct != null && !collDisabled)
          {
            newRow.put("collectionTimestamp", NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false));
            newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
          }
          // The error case also builds errorDest again, using the failing metric name from the
          // error map.
          if(ct != null && errMap.containsKey(metricName))
          {
            String errType = (String)errMap.get(metricName);
            newRow.put("collectionTimestamp", MessageFormat.format(mrb.getString("COLLECTION_ERROR_2"), NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false)));
            newRow.put("errorDest", getErrorLinkDestinationDB(bContext,
                                                              targetName,
                                                              targetType,
                                                              errType,
                                                              metricName));
            newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
          }
          if(ct != null && collDisabled)
          {
            newRow.put("collectionTimestamp", MessageFormat.format(mrb.getString("COLLECTION_CURRENTLY_DISABLED_2"), NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false)));
            newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
          }
          // The metric's severity cell shows the worst code among its key rows. With no severity
          // rows it stays at 15.
          int worstSev = 15;
          if(oldRow.get("worstSev") != null)
          {
            worstSev = ((Integer)oldRow.get("worstSev")).intValue();
            newRow.put("currentSeverityCode", new Integer(worstSev));
            newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, worstSev));
            newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, worstSev));
          }
        }

        newRow.put("warning", "");
        newRow.put("critical", "");
        // Only a condition with exactly one key column supplies the operator and thresholds, and
        // the loop stops at the first such condition. With none, the threshold cells stay empty
        // and operatorNumber is never set.
        Vector condVec = mc.getConditions();
        if(condVec != null && condVec.size()>0)
        {
          // use the first condition with exactly one key column
          for(int condIndex = 0; condIndex < condVec.size(); condIndex++)
          {
            Condition cond = (Condition)condVec.get(condIndex);
            if(cond.getKeyColumns().size() != 1)
              continue;
            int operatorNumber = cond.getOperator();
            newRow.put("operatorNumber", new Integer(operatorNumber));
            newRow.put("operatorSymbol", UserDefinedMetricLauncherDataObject.getSymbol(Condition.OPERATORS[operatorNumber]));
            if(cond.getWarning() != null&&!cond.getWarning().equals(NOT_DEFINED))
              newRow.put("warning", cond.getWarning());
            if(cond.getCritical() != null&&!cond.getCritical().equals(NOT_DEFINED))
              newRow.put("critical", cond.getCritical());
            break;
          }
        }
        // Multi-row metric rows are added before the single-value ones; the sort below sets the
        // final order.
        list.addItem(newRow);
        count++;
      }

      // values of the single value sql UDM's
      String getSingleSql =
        "select data.key_value, met.metric_column, " +
        "data.value, data.string_value, data.collection_timestamp " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metrics data " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND met.metric_name=? " +
        "AND met.metric_column IN (?, ?) "+
        " AND met.metric_guid = data.metric_guid " +
        " AND tgt.target_guid = data.target_guid ";

      // Second pass data: current values of the single-value SQLUDM metric. key_value is the
      // metric name and the same NumValue/StrValue rule as the non-SQL list applies.
      PreparedStatement stmt3 = null;
      stmt3  = conn.prepareStatement(getSingleSql);
      stmt3.setString(1, targetName);
      stmt3.setString(2, targetType);
      stmt3.setString(3, SQL_UDM);
      stmt3.setString(4, "NumValue");
      stmt3.setString(5, "StrValue");
      ResultSet rs3 = stmt3.executeQuery();
      // udmMap is replaced. The multi-row maps are no longer needed because their rows are already
      // in the list.
      udmMap = new HashMap();
      while(rs3.next())
      {
        HashMap row = new HashMap();
        String metricName = rs3.getString(1);
        String metricType = rs3.getString(2);
        if(rs3.getObject(4) != null && metricType.equals("StrValue"))
        {
          row.put("metricType", "STRING");
          row.put("value", rs3.getObject(4));
        }
        else if(rs3.getObject(3) != null && metricType.equals("NumValue"))
        {
          row.put("metricType", "NUMBER");
          row.put("value", rs3.getObject(3));
        }
        else
        {
          continue;
        }
        row.put("collectionTimestamp", rs3.getTimestamp(5));
        udmMap.put(metricName, row);
      }
      JDBCUtil.close(stmt3, rs3);

      String getSingleSql2 =
        "select sev.key_value, sev.severity_code " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_severity sev " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND met.metric_name=? " +
        "AND sev.metric_guid= met.metric_guid " +
        "and tgt.target_guid = sev.target_guid ";

      // Severity per key of SQLUDM. The last row for a key wins, as in the non-SQL list.
      PreparedStatement stmt4 = null;
      stmt4  = conn.prepareStatement(getSingleSql2);
      stmt4.setString(1, targetName);
      stmt4.setString(2, targetType);
      stmt4.setString(3, SQL_UDM);
      // sevMap is reused only for the single-value pass.
      sevMap = new HashMap();
      ResultSet rs4 = stmt4.executeQuery();
      while(rs4.next())
      {
        String metricName = rs4.getString(1);
        sevMap.put(metricName, new Integer(rs4.getInt(2)));
      }
      JDBCUtil.close(stmt4, rs4);

      String getErrSql2 =
        "select err.coll_name, err.collection_timestamp, met.metric_name " +
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metric_errors err " +
        "where " +
        " tgt.target_name=? AND tgt.target_type=? " +
        "AND tgt.target_type = met.target_type " +
        "AND met.metric_name=? " +
        " AND err.metric_guid = met.metric_guid " +
        "and tgt.target_guid = err.target_guid ";

      // Errors of the single-value metric, mapping collection name to the metric name that the
      // error link needs.
      PreparedStatement errStmt2 = null;
      errStmt2  = conn.prepareStatement(getErrSql2);
      errStmt2.setString(1, targetName);
      errStmt2.setString(2, targetType);
      errStmt2.setString(3, SQL_UDM);
      HashMap errMap2 = new HashMap();
      ResultSet errRs2 = errStmt2.executeQuery();
      while(errRs2.next())
      {
        String udmName = errRs2.getString(1);
        errMap2.put(udmName, errRs2.getString(3));
      }
      JDBCUtil.close(errStmt2, errRs2);
      // release connection
      JDBCUtil.close(conn);
      // The connection is released before the agent loop and nulled so the finally block skips it.
      conn = null;

      // Second pass over the same collection set, now for items holding a single-value SQLUDM
      // collection.
      Enumeration coll_enum1 = atc.getCollections();
      while(coll_enum1.hasMoreElements())
      {
        CollectionItem coll_item = (CollectionItem)coll_enum1.nextElement();
        if(coll_item.getMetricColl(SQL_UDM) != null)
        {
          DictionaryData newRow = new DictionaryData();
          MetricColl mc = coll_item.getMetricColl(SQL_UDM);
          String metricName = mc.getItemProperty("ID").getValue();
          String newType = mc.getItemProperty("valuetype").getValue();
          newRow.put("metricName", metricName);
          newRow.put("metricType", newType);
          // isSingle is true, so the chart link uses SQLUDM as its metric whatever the value type.
          newRow.put("metricDest", getLinkDestinationDB(bContext,
                                                        targetName,
                                                        targetType,
                                                        mc.getItemProperty("ID").getValue(),
                                                        mc.getItemProperty("valuetype").getValue(),
                                                        true));
          newRow.put("collectionTimestamp", "");
          // init with a very old timestamp
          newRow.put("compTimestamp", new java.sql.Timestamp(0));
          // isSingleUDM marks second-pass rows; first-pass rows do not set it.
          newRow.put("isSingleUDM", "true");

          // From here the rules match the non-SQL list: error text, disabled text, type match,
          // then the timestamp and severity overrides, with the last match winning.
          if(errMap2.containsKey(metricName))
          {
            String errType = (String)errMap2.get(metricName);
            newRow.put("collectionTimestamp", mrb.getString("COLLECTION_ERROR_1"));
            newRow.put("errorDest", getErrorLinkDestinationDB(bContext,
                                                              targetName,
                                                              targetType,
                                                              errType,
                                                              metricName));
          }
          boolean collDisabled = coll_item.isDisabled();
          if(collDisabled)
          {
            newRow.put("collectionTimestamp", mrb.getString("COLLECTION_CURRENTLY_DISABLED_1"));
          }
          newRow.put("lastKnownValue", "");
          newRow.put("currentSeverityCode", new Integer(15));
          newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, 15));
          newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, 15));

          // A metric with no current value row keeps its defaults.
          HashMap oldRow = (HashMap)udmMap.get(metricName);
          String oldType = null;
          if(oldRow != null)
          {
            oldType = (String)oldRow.get("metricType");
          }

          if(oldType != null && oldType.equals(newType))
          {
            if(oldRow.get("value") != null)
            {
              newRow.put("lastKnownValue", oldRow.get("value").toString());
            }
            Date ct = (Date)oldRow.get("collectionTimestamp");
            if(ct != null && !collDisabled)
            {
              newRow.put("collectionTimestamp", NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false));
              newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
            }
            // The error case with a known date also rebuilds the error link from errMap2.
            if(ct != null && errMap2.containsKey(metricName))
            {
              String errType = (String)errMap2.get(metricName);
              newRow.put("collectionTimestamp", MessageFormat.format(mrb.getString("COLLECTION_ERROR_2"), NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false)));
              newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
              newRow.put("errorDest", getErrorLinkDestinationDB(bContext,
                                                                targetName,
                                                                targetType,
                                                                errType,
                                                                metricName));
            }
            if(ct != null && collDisabled)
            {
              newRow.put("collectionTimestamp", MessageFormat.format(mrb.getString("COLLECTION_CURRENTLY_DISABLED_2"), NLSUtil.getFormattedDateWithTZ(locale, ct, tzRegion, false)));
              newRow.put("compTimestamp", new java.sql.Timestamp(ct.getTime()));
            }
            // A repository severity replaces the default 15 only when the types match.
            if(sevMap.get(metricName) != null)
            {
              int severityCode = ((Integer)sevMap.get(metricName)).intValue();
              newRow.put("currentSeverityCode", (Integer)sevMap.get(metricName));
              newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, severityCode));
              newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, severityCode));
            }
          }

          newRow.put("warning", "");
          newRow.put("critical", "");
          // Single-value metrics read only the first condition, unlike the first pass, which looks
          // for a condition with one key column.
          Vector condVec = mc.getConditions();
          if(condVec != null && condVec.size()>0)
          {
            Condition cond = (Condition)condVec.get(0);
            int operatorNumber = cond.getOperator();
            newRow.put("operatorNumber", new Integer(operatorNumber));
            newRow.put("operatorSymbol", UserDefinedMetricLauncherDataObject.getSymbol(Condition.OPERATORS[operatorNumber]));
            if(cond.getWarning() != null&&!cond.getWarning().equals(NOT_DEFINED))
              newRow.put("warning", cond.getWarning());
            if(cond.getCritical() != null&&!cond.getCritical().equals(NOT_DEFINED))
              newRow.put("critical", cond.getCritical());
          }
          list.addItem(newRow);
          count++;
        }
      }
    }
    catch(Exception e)
    {
      // A failure in either pass stops the whole build. Rows added so far are not shown because
      // the error branch omits "row".
      exception = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // This closes the connection only when a failure came before the explicit release.
      if(conn != null)
        JDBCUtil.close(conn);
    }

    // Same eight sortable columns and indexes as the non-SQL list, so the same sort values work on
    // both pages.
    ColumnInfo[] columnInfoArray = {new ColumnInfo(crb.getString("NAME"), new NamedStringComparator("metricName"), true),
                                    new ColumnInfo(mrb.getString("TYPE"), new NamedStringComparator("metricType"), true),
                                    new ColumnInfo(mrb.getString("LAST_KNOWN_VALUE"), new NamedStringComparator("lastKnownValue"), true),
                                    new ColumnInfo(mrb.getString("COLLECTION_TIMESTAMP"), new TimestampComparator("compTimestamp"), true),
                                    new ColumnInfo(mrb.getString("COMPARISON_OPERATOR"), new NamedIntValueComparator("operatorNumber"), true),
                                    new ColumnInfo(mrb.getString("WARNING"), new NamedStringComparator("warning"), true),
                                    new ColumnInfo(mrb.getString("CRITICAL"), new NamedStringComparator("critical"), true),
                                    new ColumnInfo(mrb.getString("CURRENT_SEVERITY"), new SeverityCodeComparator("currentSeverityCode"), true)};

    list.setColumnInfo(columnInfoArray);

    page.getProperty("source");
    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");
    if(m_log.isDebugEnabled())
      m_log.debug("sortValue: " + sortValue);
    // Same sort handling as getUserDefinedMetrics: a bad index falls back to 0, a blank state uses
    // the default sort, and any state other than "ascending" passes true.
    if(sortValue != null)
    {
      int columnIndex = 0; // special handling for default sort
      boolean ascending;
      try
      {
        columnIndex = Integer.parseInt(sortValue);
      }
      catch(NumberFormatException e)
      {
        // this is an unexpected condition, so log the error
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error("Unexpected column index: " + sortValue);
        columnIndex = 0;
      }

      if(sortState == null || sortState.trim().equals(""))
      {
        list.sort(columnIndex);
      }
      else
      {
        ascending = false;
        if(sortState.equals("ascending"))
          ascending = true;
        list.sort(columnIndex, !ascending);
      }
    }
    else
    {
      // no sort requested, so sort by the default column
      list.sort(0);
    }
    returnData.put("column", list.getColumnData());

    // Same errNode handling as the non-SQL list, with the same message choice by exception type.
    if(exception != null)
    {
      m_log.error("Exception occurred for getUserDefinedMetrics : " + exception.toString(), exception);
      returnData.put("node", "errNode");
      if(exception instanceof CommException)
      {
        returnData.put("errHeader", srb.getString("AVAIL_UNREACHABLE"));
        returnData.put("errMsg", mrb.getString("AGENT_DOWN_ERROR_MSG"));
      }
      else
      {
        returnData.put("errHeader", crb.getString("ERROR"));
        returnData.put("errMsg", MessageFormat.format( mrb.getString("AGENT_COMM_ERROR_MSG"), exception.getMessage()));
      }
      returnData.put("tableName", getTableName());
      returnData.put("disabled", TRUE_VALUE);
    }
    else if(count == 0)
    {
      // With no rows from either pass, the empty list with its column info is supplied.
      returnData.put("node", "emptyNode");
      returnData.put("row", list);
      returnData.put("tableName", getTableName());
    }
    else
    {
      // Paging and caching follow the non-SQL list. Only lists longer than one block are cached
      // under the page name.
      returnData.put("node", "okNode");
      returnData.put("row", list);
      returnData.put("tableName", getTableName());
      String value = page.getProperty(TABLE_NAVIGATION_VALUE);
      boolean showAll = false;
      int start = 0;
      if ((value != null) && (value.equals("all")))
        showAll = true;
      else
      {
        try
        {
          start = Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
          start = 0;
        }
      }
      // A start of 3 gives setStart(2). Without a start, "all" turns on show-all.
      if (start > 0)
        list.setStart(start - 1); // view a different block
      else if (showAll)
        list.setShowAll(true); // set to show all rows
      // if the total blocks is more than one block,
      // we need to cache this page and data in user session.
      if (list.getMax() > list.getBlockSize())
      {
        // Cache MAX and CurStart info
        returnData.put("blockSize", "" + list.getBlockSize());
        // The navigator entries are 1-based, matching what doGoto sends and subtracts.
        returnData.put("minValue", "1");
        returnData.put("maxValue", "" + list.getMax());
        returnData.put("value", "" + (list.getStart() + 1));

        // do the caching
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Caching returnData lets doGoto and doSort change these rows in place on later events.
        String cacheName = page.getName();
        HttpSession session = bContext.getServletRequest().getSession();
        // cache data
        cacheMgr.setCachedObject(session, cacheName, returnData);
      }
      else if(m_log.isDebugEnabled())
        m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");
    }
    return returnData;
  }


  /**
   * Stores the sort request on the page, sorts a cached list in place, then reloads through
   * doLoad. Uncached loads read the same page properties and sort while building.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricColumnData.doSort");

    // Source, column and direction come from the sort event parameters.
    String eventSource = event.getParameter("source");
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    // Copying them to page properties lets the list methods sort a freshly built list in the same
    // way.
    page.setProperty("source", eventSource);
    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);

    // the name of cached object
    String cacheName = null;
    // cache object
    DictionaryData cacheData = null;

    // Only a list cached under this page's name is sorted here; for a single-block list the data
    // method sorts while rebuilding.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheName= page.getName();
    HttpSession session = context.getServletRequest().getSession();
    // get data from cache
    cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if(m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in doSort(), "+cacheName+", "+cacheData);
    if(cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      // A null column value leaves the cached order unchanged.
      if(sortValue != null && list!= null)
      {
        m_log.debug("Sorting column: " + sortValue + " with state: " + sortState);
        int columnIndex = 0; // special handling for default sort
        boolean ascending;
        try
        {
          columnIndex = Integer.parseInt(sortValue);
        }
        catch(NumberFormatException e)
        {
          // this is an unexpected condition, so log the error
          if(m_log.isEnabledFor(Priority.ERROR))
            m_log.error("Unexpected column index: " + sortValue);
          columnIndex = 0;
        }

        // Same rules as the data methods: a bad index falls back to 0, a blank state uses the
        // default sort, and any state other than "ascending" passes true.
        if(sortState == null || sortState.trim().equals(""))
        {
          list.sort(columnIndex);
        }
        else
        {
          ascending = false;
          if(sortState.equals("ascending"))
            ascending = true;
          list.sort(columnIndex, !ascending);
        }
        // "column" is refreshed so the headers show the new sort on the cached page.
        cacheData.put("column", list.getColumnData());
      }
    }
    // doLoad checks the required properties again and picks the help topic for the reloaded page.
    return doLoad(context, page, event);
  }

  /**
   * Handles show/hide of row details in the table. It builds a per-row disclosure list from the
   * submitted rows and returns it as the "detailData" property of the reloaded page.
   */
  public static EventResult doHideShowEvent(BajaContext bc,
                                     Page        page,
                                     PageEvent   event)
  {
    // The submitted table rows are read under the table name, so each row's earlier "disclosed"
    // entry is available.
    PageEventFlattenedDataSet tableRows = new PageEventFlattenedDataSet(event, getTableName());
    int row;
    // "all" becomes index -1, which DetailData applies to every row. Any other value must parse as
    // an int, or NumberFormatException is thrown.
    if(event.getParameter("value").equals("all"))
      row = -1;
    else
      row = Integer.parseInt(event.getParameter("value"));
    // Only the event name "show" discloses. Any other event name hides.
    boolean disclose = "show".equals(event.getName());
    DataObjectList detailData = new DetailData(tableRows, row, disclose);

    EventResult result = new EventResult(page);
    result.setProperty("detailData", detailData);
    HttpServletRequest request = bc.getServletRequest();
    // The help topic is always the SQL list topic, whatever the target type.
    Help.setHelpTopic(request, "udm_cs_metric_sql_list");
    return result;
  }
	/**
	 * Read-only list of disclosure flags, one per table row. The clicked row, or every row for
	 * index -1, takes the new state, and the others keep the state they were submitted with.
	 */
	private static final class DetailData implements DataObjectList
	{

		/**
		 * The submitted length is read once here. Later calls compare indexes against this
		 * snapshot.
		 */
		public DetailData(DataObjectList pageEvent, int index, boolean disclose)
		{
			_pageEvent = pageEvent;
			_length = pageEvent.getLength();
			_index = index;
			_disclose = disclose;
		}

		public int getLength()
		{
			// The length grows to reach a clicked index past the submitted rows. With 5 rows,
			// index 7 gives 8 and index -1 gives 5.
			return _index >= _length ? _index + 1 : _length;
		}

		public DataObject getItem(int index)
		{
			boolean disclose;
			// The target row, or any row when the index is -1, uses the state of this event.
			if (index == _index || _index == -1)
			{
				disclose = _disclose;
			}
			else
			{
				// Other submitted rows are disclosed only if their row carries a "disclosed"
				// entry. Rows past the submitted length are hidden.
				if (index < _length)
				{
					DataObject row = _pageEvent.getItem(index);
					disclose = row.selectValue(null, "disclosed") != null;
				}
				else
				{
					disclose = false;
				}
			}
			return disclose ? _DISCLOSE_TRUE : _DISCLOSE_FALSE;
		}
		/**
		 * Fields are final, so an instance is fixed to one event.
		 */
		private final DataObjectList _pageEvent;
		private final int _index;
		private final int _length;
		private final boolean _disclose;
		/**
		 * Two shared constant objects answer every key with TRUE or FALSE, so getItem allocates
		 * nothing.
		 */
		private static final DataObject _DISCLOSE_TRUE =
			new DataObject() {
				    public Object selectValue(
				        RenderingContext rc,
				        Object key)
				    {
				        return Boolean.TRUE;
				    }
				};
		private static final DataObject _DISCLOSE_FALSE =
			new DataObject() {
				    public Object selectValue(
				        RenderingContext rc,
				        Object key)
				    {
				        return Boolean.FALSE;
				    }
				};
	}

  /**
   * Builds the metric detail link for a non-SQL list row. The metric is named by its key value,
   * and the column follows the value type: NUMBER maps to NumValue and any other type to StrValue.
   */
  private static String getLinkDestination(BajaContext bajaContext,
                                          String targetName,
                                          String targetType,
                                          String metricName,
                                          String valueType)
  {
    String linkDestination = "";
    ArrayMap linkMap = new ArrayMap(4);
    linkMap.put("target", targetName);
    linkMap.put("type", targetType);
    // For database types the link names SQLUDMNUM, otherwise the plain UDM metric.
    if(targetType.equals("oracle_database")||
       targetType.equals("rac_database"))
    {
      linkMap.put("metric", SQL_UDM_NUM);
    }
    else
    {
      linkMap.put("metric", "UDM");
    }
    if(valueType.equals("NUMBER"))
      linkMap.put("metricColumn", "NumValue");
    else
      linkMap.put("metricColumn", "StrValue");
    // keyValue is the metric's name, the key of its rows in the metric data.
    linkMap.put("keyValue", metricName);
    linkMap.put("pageType", "byDay");
    linkMap.put("ctxType", "Hosts");

    // PageUtil builds the destination from the context path of the detail page plus these
    // parameters; the third argument is null here.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetail");
    linkDestination = PageUtil.getDestination(pageName, linkMap, null);
    return linkDestination;
  }

  /**
   * Builds the link to the collection error page for a metric, identified by metric and collection
   * name.
   */
  private static String getErrorLinkDestination(BajaContext bajaContext,
                                               String targetName,
                                               String targetType,
                                               String metricName)
  {
    String linkDestination = "";
    ArrayMap linkMap = new ArrayMap(4);
    linkMap.put("target", targetName);
    linkMap.put("type", targetType);
    if(targetType.equals("oracle_database")||
       targetType.equals("rac_database"))
    {
      linkMap.put("metric", SQL_UDM_NUM);
    }
    else
    {
      linkMap.put("metric", "UDM");
    }
    // collName is the metric name, the same name that keys the error rows.
    linkMap.put("collName", metricName);

    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricErrorMessage");
    linkDestination = PageUtil.getDestination(pageName, linkMap, null);
    return linkDestination;
  }

  /**
   * Builds a chart link for the SQL list. isSingle picks SQLUDM. Otherwise the value type picks
   * SQLUDMNUM for NUMBER or SQLUDMSTR for anything else, and the column follows the same split.
   */
  private static String getLinkDestinationDB(BajaContext bajaContext,
                                          String targetName,
                                          String targetType,
                                          String keyValue,
                                          String valueType,
                                          boolean isSingle)
  {
    String linkDestination = "";
    ArrayMap linkMap = new ArrayMap(4);
    linkMap.put("target", targetName);
    linkMap.put("type", targetType);

    if(isSingle)
      linkMap.put("metric", SQL_UDM);
    else if(valueType.equals("NUMBER"))
      linkMap.put("metric", SQL_UDM_NUM);
    else
      linkMap.put("metric", SQL_UDM_STR);

    // The column choice ignores isSingle. For example, a single STRING metric gets metric SQLUDM
    // with column StrValue.
    if(valueType.equals("NUMBER"))
      linkMap.put("metricColumn", "NumValue");
    else
      linkMap.put("metricColumn", "StrValue");
    linkMap.put("keyValue", keyValue);
    linkMap.put("pageType", "byDay");
    // The context type is Databases, unlike the Hosts context of the non-SQL links.
    linkMap.put("ctxType", "Databases");

    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetail");
    linkDestination = PageUtil.getDestination(pageName, linkMap, null);
    return linkDestination;
  }

  /**
   * Error link for the SQL list. The caller passes the failing metric name from the error query as
   * udmType, so the link names the metric that actually failed.
   */
  private static String getErrorLinkDestinationDB(BajaContext bajaContext,
                                                 String targetName,
                                                 String targetType,
                                                 String udmType,
                                                 String metricName)
  {
    String linkDestination = "";
    ArrayMap linkMap = new ArrayMap(4);
    linkMap.put("target", targetName);
    linkMap.put("type", targetType);

    linkMap.put("metric", udmType);

    linkMap.put("collName", metricName);

    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricErrorMessage");
    linkDestination = PageUtil.getDestination(pageName, linkMap, null);
    return linkDestination;
  }

  /**
   * Links a multi-row metric's name to the full row table page. The metric and column are both
   * chosen from the value type, NUMBER or otherwise.
   */
  private static String getTableLinkDestination(BajaContext bajaContext,
                                               String targetName,
                                               String targetType,
                                               String keyValue,
                                               String valueType)
  {
    String linkDestination = "";
    ArrayMap linkMap = new ArrayMap(4);
    linkMap.put("target", targetName);
    linkMap.put("type", targetType);

    if(valueType.equals("NUMBER"))
      linkMap.put("metric", SQL_UDM_NUM);
    else
      linkMap.put("metric", SQL_UDM_STR);

    if(valueType.equals("NUMBER"))
      linkMap.put("metricColumn", "NumValue");
    else
      linkMap.put("metricColumn", "StrValue");
    linkMap.put("keyValue", keyValue);
    linkMap.put("pageType", "byDay");
    linkMap.put("ctxType", "Databases");

    // The target is the table page, not the detail page, with the same parameters a chart link
    // carries.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/userDefinedMetricsTable");
    linkDestination = PageUtil.getDestination(pageName, linkMap, null);
    return linkDestination;
  }

  /**
   * Method   : handleButtonEvent()
   * Purpose  : Handling Create/View/Edit event.
   */
  public static EventResult handleButtonEvent(BajaContext bajaContext,
                                              Page page,
                                              PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("* * * * * *\nUserDefinedMetricsDataObject.handleButtonEvent(): IN\n");
    }

    // The target comes from the list page's properties and is stored as request attributes.
    // deleteUserDefinedMetric later reads it back from there in this same request.
    HttpServletRequest request = bajaContext.getServletRequest();
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    request.setAttribute("targetName", targetName);
    request.setAttribute("targetType", targetType);
    if(m_log.isDebugEnabled())
      m_log.debug("Target Name: " + targetName + " -- Target Type: " + targetType);

    // The privilege and status are looked up in the repository on every button event, including
    // ViewData, which does not use them.
    Object[] statusArray = getTargetStatusAndPrivileges(bajaContext, targetName, targetType);
    boolean hasPriv = ((Boolean)statusArray[0]).booleanValue();
    int hostStatus = ((Integer)statusArray[1]).intValue();
    
    if(m_log.isDebugEnabled())
      m_log.debug("Has Privs: " + hasPriv + " -- host status: " + hostStatus);

    Page newPage = null;
    String metricName = "";
    String metricType = "";
    String selectedIndex = "";
    String eventName = event.getName();
    // Event names compared below: Create, CreateLike, Edit, Delete, View, ViewData, Yes and No.
    String CREATE_LIKE_EVENT = "CreateLike";
    String SELECTED_INDEX = "selectedIndex";
    if (m_log.isDebugEnabled())
    {
      m_log.debug("event name: " + eventName);
    }
    // Every event except Create reads the selected row. Name and type come from per-row fields
    // keyed "table:field:index"; for example, selection 3 reads
    // userDefinedMetricsTable:metricName:3.
    if(!eventName.equals("Create"))
    {
      selectedIndex = event.getParameter(getTableName()+":selected");
      metricName = event.getParameter(getTableName()+":metricName"+":"+selectedIndex);
      metricType = event.getParameter(getTableName()+":metricType"+":"+selectedIndex);
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("selectedIndex: " + selectedIndex);
      m_log.debug("metricName: " + metricName);
    }
    // When View Data is clicked
    if(eventName.equals("ViewData"))
    {
      // ViewData goes straight to the detail page, with no privilege or status check. Database
      // targets pick SQLUDMNUM or SQLUDMSTR by the row's type.
      newPage = new Page ("monitoring/metricDetail");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      if(targetType.equals("oracle_database")||
         targetType.equals("rac_database"))
      {
        if(metricType.equals("NUMBER"))
          newPage.setProperty("metric", SQL_UDM_NUM);
        else
          newPage.setProperty("metric", SQL_UDM_STR);
      }
      else
      {
        newPage.setProperty("metric", "UDM");
      }
      // A NUMBER row maps to NumValue and any other type to StrValue, as in the link builders.
      if(metricType.equals("NUMBER"))
        newPage.setProperty("metricColumn", "NumValue");
      else
        newPage.setProperty("metricColumn", "StrValue");
      newPage.setProperty("keyValue", metricName);
      newPage.setProperty("pageType", "byDay");
      // The context type is Hosts here even for database targets.
      newPage.setProperty("ctxType", "Hosts");
      return new EventResult(newPage);
    }

    // Create, CreateLike and Edit choose the launcher help topic by target type.
    if (eventName.equals("Create") || eventName.equals(CREATE_LIKE_EVENT)||eventName.equals("Edit"))
    {
      if(targetType.equals("oracle_database")||
         targetType.equals("rac_database"))
      {
        Help.setHelpTopic(request, "udm_cs_metric_sql");
      }
      else
      {
        Help.setHelpTopic(request, "udm_cs_metric");
      }
    }

    // Every event except View starts from the launcher page. A user without privilege, or a status
    // other than 1, gets it restricted whatever the event, including Delete, Yes and No.
    if (!eventName.equals("View"))
    {
      // Show the UDM Launcher page.
      newPage = new Page ("monitoring/userDefinedMetricLauncher");

      // If this user does not have the OPERATOR_TARGET privilege
      // on the target, mark the page as restricted.

      if (!hasPriv)
      {
        // user is not authorized
        newPage.setProperty("restricted", TRUE_VALUE);
        // authorizedUser tells the restricted page whether the cause was privilege ("false") or
        // status ("true", with hostStatus "hostDown").
        newPage.setProperty("authorizedUser", FALSE_VALUE);
      }
      else if(hostStatus != 1)
      {
        // target is not up
        newPage.setProperty("restricted", TRUE_VALUE);
        newPage.setProperty("authorizedUser", TRUE_VALUE);
        newPage.setProperty("hostStatus", "hostDown");
      }
      else
      {
        // Only with privilege and status 1 are Delete, Yes and No routed to their own pages; the
        // other events keep the unrestricted launcher.
        newPage.setProperty("restricted", FALSE_VALUE);
        if(eventName.equals("Delete"))
        {
          // Delete first shows the confirmation page, which later sends Yes or No.
          newPage = new Page("monitoring/userDefinedMetricsDelConfirm");
        }
        else if(eventName.equals("Yes"))
        {
          // Yes comes from the confirmation page, so the metric name is taken from its "metric"
          // property rather than from the table fields.
          metricName = page.getProperty("metric");
          newPage = deleteUserDefinedMetric(bajaContext, page, metricName);
        }
        else if(eventName.equals("No"))
        {
          // No returns to the list page without changing anything.
          newPage = new Page("monitoring/userDefinedMetrics");
        }
      }
      // Determine any properties to set for the page
      if (eventName.equals("Create"))
      {
        // The mode property tells the launcher which operation it serves. For Yes and No no mode
        // is set.
        newPage.setProperty("mode", "create");
      }
      else if (eventName.equals(CREATE_LIKE_EVENT))
      {
        newPage.setProperty("mode", "createLike");
      }
      else if (eventName.equals("Edit"))
      {
        newPage.setProperty("mode", "edit");
      }
      else if (eventName.equals("Delete"))
      {
        newPage.setProperty("mode", "delete");
      }
    }
    else
    {
      // Show the UDM Viewer page
      newPage = new Page("monitoring/userDefinedMetricViewer");
      // View always shows the viewer unrestricted, without regard to privilege or status.
      newPage.setProperty("restricted", FALSE_VALUE);
    }

    if(newPage != null)
    {
      // Every page built here gets the target. A metric name is added when one was read and the
      // event is not Create.
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      // if there was a name for the selected metric,
      // set it as the property metric
      if ((metricName != null) &&
          (metricName.trim().length() > 0) &&
          !eventName.equals("Create"))
        newPage.setProperty("metric", metricName);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsDataObject.handleButtonEvent(): OUT");

    // Going back to the list, after No or a successful delete, goes through a redirect page
    // instead of returning the list page directly.
    if("monitoring/userDefinedMetrics".equals(newPage.getName()))
    {
      Page redirectPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
      return new EventResult(redirectPage);
    }

    // All other outcomes return the chosen page as is; on a failed delete that is the confirmation
    // page again.
    return new EventResult(newPage);
  }

  /**
   * Supplies the confirmation page data: the metric name, the confirmation text and, when a delete
   * just failed in this request, the error flag and message.
   */
  public static DataObject getDelConfirmDataObject(RenderingContext context, String namespaceURI, String name)
  {
    DictionaryData returnData = new DictionaryData();
    BajaContext bContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    // If the below two request attributes are not null then this page has returned due to a failed delete
    String delErr = (String)request.getAttribute("delErr");
    // These attributes are set only by deleteUserDefinedMetric's failure path, in the same request
    // that re-renders this page.
    String delErrMsg = (String)request.getAttribute("delErrMsg");
    if(m_log.isDebugEnabled())
      m_log.debug("Error deleting UDM:? " + delErr + "--message: " + delErrMsg);

    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    page.getProperty("target");
    page.getProperty("type");
    // The metric name comes from the page property set when Delete was handled.
    String metricName = page.getProperty("metric");
    returnData.put("metricName", metricName);

    String userDefinedMetricsTitle = mrb.getString("USER_DEFINED_METRICS");
    String enterpriseManagerTitle = MntrUtil.getFormattedPageTitle(request, userDefinedMetricsTitle);
    // delErr defaults to "false", and only the exact text "true" shows the error message.
    returnData.put("delErr", "false");
    if(delErr != null && delErr.equals("true"))
    {
      returnData.put("delErr", "true");
      returnData.put("delErrMsg", delErrMsg);
    }
    // The confirmation text has the metric name in its {0} placeholder.
    String message = MessageFormat.format(mrb.getString("UDM_DELETE_CONFIRMATION"), metricName);
    returnData.put("title",  enterpriseManagerTitle);
    returnData.put("confirmationMsg", message);
    return returnData;
  }

  /**
   * Deletes one user-defined metric both from the agent's collection set and from the repository.
   * It returns the list page on success or the same confirmation page on failure.
   */
  private static Page deleteUserDefinedMetric(BajaContext bajaContext, Page page, String metricName)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsDataObject.deleteUserDefinedMetric(): IN");

    HttpServletRequest request = bajaContext.getServletRequest();
    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // Target name and type are request attributes set by handleButtonEvent earlier in this
    // request.
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");

    Page newPage = null;
    Exception e = null;
    // notCommitted stays true until commit succeeds, and the finally block uses it to decide on
    // rollback.
    boolean notCommitted = true;
    OracleCallableStatement stmt = null;
    Connection conn = null;
    try
    {
      // The agent's active collection set is loaded so the matching collection can be removed from
      // it.
      String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
      if(m_log.isDebugEnabled())
        m_log.debug("Using EMD: " + emd);
      EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
      TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
      Enumeration coll_enum = atc.getCollections();
      // Database targets match any of the three SQL metric kinds; other targets match only the
      // plain UDM kind.
      boolean isDB = targetType.equals("oracle_database") ||
                     targetType.equals("rac_database");
      CollectionItem coll_item = null;
      boolean found = false;
      while(coll_enum.hasMoreElements())
      {
        // coll_item keeps the matched item after the break, and its metric kinds choose the
        // repository delete type below.
        coll_item = (CollectionItem)coll_enum.nextElement();
        if(coll_item.getCollName().equals(metricName))
        {
          if (!isDB)
          {
            if(coll_item.getMetricColl("UDM") != null)
            {
              found = true;
              break;
            }
          }
          else// for sql UDM's,
          {
            if(coll_item.getMetricColl(SQL_UDM) != null||
               coll_item.getMetricColl(SQL_UDM_NUM) != null||
               coll_item.getMetricColl(SQL_UDM_STR) != null)
            {
              found = true;
              break;
            }
          }
        }
      }
      // nothing is deleted when no matching collection exists
      if(found)
      {
        // The collection is removed from the in-memory set first. The agent's copy changes only
        // when saveTargetCollection runs after the repository delete has succeeded.
        atc.removeCollectionItem(metricName);

        // get connection from connection pool
        ServletContext servletContext = (ServletContext) bajaContext.getService ( ServletContext.class, null );
        ConnectionService connSrv=(ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
        conn = connSrv.getConnection(request);
        // Autocommit is turned off so the repository delete stays uncommitted until the agent save
        // also succeeds.
        conn.setAutoCommit(false);
        // find out udm type so that correct delete is done in the repository
        String udmType = "single";
        // A database metric with a SQLUDMNUM or SQLUDMSTR collection is deleted as "multi".
        // Everything else, including SQLUDM and non-SQL metrics, as "single".
        if(isDB &&
           (coll_item.getMetricColl(SQL_UDM_NUM) != null||
            coll_item.getMetricColl(SQL_UDM_STR) != null))
        {
          udmType = "multi";
        }
        // The repository procedure receives the target, the metric name and the delete type.
        String sql = "begin emd_mntr.delete_udm(?,?,?,?); end; ";
        stmt = (OracleCallableStatement) conn.prepareCall(sql);
        stmt.clearParameters();
        stmt.setString(1,targetName);
        stmt.setString(2,targetType);
        stmt.setString(3,metricName);
        stmt.setString(4,udmType);
        stmt.execute();
        // Saving to the agent comes before the commit. If the save fails, the exception skips the
        // commit and the finally block rolls the repository delete back.
        emdClient.saveTargetCollection(atc);
        // Only after both steps succeed is the transaction committed and autocommit restored.
        conn.commit();
        notCommitted = false;
        conn.setAutoCommit(true);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace(System.out);
      m_log.error(ex);
      e = ex;
      // Failures set delErr and delErrMsg as request attributes. The confirmation page returned
      // below shows them through getDelConfirmDataObject.
      request.setAttribute("delErr", "true");
      if(ex instanceof CommException)
      {
        request.setAttribute("delErrMsg", mrb.getString("AGENT_DOWN_ERROR_MSG"));
      }
      else
      {
        request.setAttribute("delErrMsg", MessageFormat.format(mrb.getString("AGENT_COMM_ERROR_MSG"), e.getMessage()));
      }
    }
    finally
    {
      // If the commit was not reached, the open transaction is rolled back. The connection is then
      // set back to autocommit and released.
      if (notCommitted && conn != null)
        JDBCUtil.forceTransactionRollback(conn);
      // The statement is closed whether or not the delete ran; it is null when no matching
      // collection was found.
      JDBCUtil.close(stmt);
      if (conn != null)
      {
        try
        {
          // A failure to restore autocommit is only logged, so the connection is still closed
          // after it.
          conn.setAutoCommit(true);
        }
        catch(Exception ex)
        {
          m_log.error(ex.getMessage(), ex);
        }
        JDBCUtil.close(conn);
      }
    }

    if(e != null)
    {
      // delete operation itself failed...present the delete page with error message
      newPage = page;
    }
    else
    {
      // This branch is also reached when no matching collection was found and nothing was deleted.
      newPage = new Page("monitoring/userDefinedMetrics");
      // remove cache name from manager
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = request.getSession();
      // The cached list is dropped so the next load queries again. "delete" in modeSuccess makes
      // that load show UDM_DELETE_SUCCESS once.
      cacheMgr.removeCachedObject(session, "monitoring/userDefinedMetrics");
      // set the success mode so that corresponding message can be displayed
      cacheMgr.setCachedObject(session, "modeSuccess", "delete");
    }

    if(m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsDataObject.deleteUserDefinedMetric(): OUT");
    // On failure this is the incoming confirmation page.
    return newPage;
  }


  /**
   * Returns a two-element array: [0] is a Boolean, true only when the repository reports 1 for the
   * current user's OPERATOR_TARGET privilege on the target; [1] is the Integer status from the
   * availability function.
   */
  static Object[] getTargetStatusAndPrivileges(final BajaContext bajaContext, final String targetName, final String targetType)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("UserDefinedMetricsDataObject.getTargetStatusAndPrivileges(): IN");
    }
    // Both slots are filled on every path, so callers cast without null checks.
    final Object[] statusArray = new Object[2];
    HttpServletRequest request = bajaContext.getServletRequest();
    // The logged-in user's name is the subject of the privilege check.
    String currentUser = LoginUtil.getUserName(bajaContext);
    ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    OracleCallableStatement statement = null;
    OracleConnection connection = null;
    int result = 0;
    // 6 is the status used whenever the lookup fails; the catch block sets the same value.
    int state = 6;
    try
    {
      // One PL/SQL block runs both functions, so a single round trip returns the privilege flag
      // and the status.
      String query = "begin ? := mgmt_user.has_priv(?, ?, ?, ?); ? := mgmt_avail.get_avail_current_status(?,?); end;";
      connection = (OracleConnection) connectionService.getConnection(request);
      statement = (OracleCallableStatement) connection.prepareCall(query);
      statement.clearParameters();
      // Out parameters 1 and 6 receive the privilege result and the status as integers.
      statement.registerOutParameter(1, Types.INTEGER);
      statement.setString(2, currentUser);
      statement.setString(3, "OPERATOR_TARGET");
      statement.setString(4, targetName);
      statement.setString(5, targetType);
      statement.registerOutParameter(6, Types.INTEGER);
      statement.setString(7, targetName);
      statement.setString(8, targetType);
      statement.executeUpdate();
      result = statement.getInt(1);
      state = statement.getInt(6);
      // Any privilege result other than 1, such as 0, counts as no privilege.
      statusArray[0] = new Boolean(result == 1 ? true : false);
      statusArray[1] = new Integer(state);
      
    }
    catch(Exception exception)
    {
      m_log.error(exception.getMessage(), exception);
      // Any failure, including a missing connection, yields no privilege and status 6. Callers
      // then disable operations or restrict the launcher page.
      statusArray[0] = Boolean.FALSE;
      statusArray[1] = new Integer(6);
    }
    finally
    {
      // Connection and statement are closed on every path through the finally block.
      JDBCUtil.close(connection, statement);
    }
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("UserDefinedMetricsDataObject.getTargetStatusAndPrivileges(): OUT");
    }
    
    return statusArray;
  }
  
  /**
   * One name serves as the "tableName" entry of the page data, the prefix of submitted row fields,
   * and the key the disclosure handler reads rows under.
   */
  private static String getTableName()
  {
    return "userDefinedMetricsTable";
  }

}
