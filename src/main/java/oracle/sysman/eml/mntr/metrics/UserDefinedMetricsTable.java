/*
 * Builds and serves a page that shows one user-defined metric of a monitored target, one row per
 * key with its current value and severity. getUserDefinedMetricsDB reads the target's metric
 * collections from its agent through EMDClient, and current values and severities from repository
 * tables over JDBC. It joins them by metric ID and key into sortable rows, and stores the result
 * in the session cache under the page name when the rows span more than one block. doGoto and
 * doSort change the start row or sort order of that cached data, so the next render reuses it.
 * handleButtonEvent routes button events to other pages after checking operator privilege and
 * availability through getTargetStatusAndPrivileges, and deleteUserDefinedMetric removes the
 * collection from the agent. Target types "oracle_database" and "rac_database" use the
 * SQLUDMNUM/SQLUDMSTR metric names throughout, and every other type uses "UDM".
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
import java.util.Iterator;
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
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * provider to fetch and render User Defined Metrics
 * This Table prints user defined metrics both as table or 
 * metric column as is created in EMD.
 */
public class UserDefinedMetricsTable implements Constants
{

  /**
   * Strings written into page properties and render data as flags, for example "disabled", "mode",
   * "restricted" and "authorizedUser".
   */
  private static String TRUE_VALUE = "true";
  private static String FALSE_VALUE = "false";

  /*
  *  Use "SQLUDMNUM" for numeric valued metrics and
  *  "SQLUDMSTR" for string valued metrics
  */
  private static String SQL_UDM_NUM = "SQLUDMNUM";
  /**
   * Both names are bound as metric_name in the database-target queries, and the link builders
   * choose one of them by value type.
   */
  private static String SQL_UDM_STR = "SQLUDMSTR";

  /**
   * A warning or critical threshold equal to this string is not copied into the row, so the row
   * keeps its empty default.
   */
  private static String NOT_DEFINED = "NotDefined";
  /**
   * Page property holding either a 1-based start row or "all". getUserDefinedMetricsDB reads it to
   * position the list.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

  /**
   * log4j category for this class. Debug output is guarded by isDebugEnabled, so the message
   * strings are built only when debug is on.
   */
  private static final Category m_log =
    Category.getInstance(UserDefinedMetricsTable.class);

  /**
   * handles page load. 
   * performs a validation for mandatory page properties pass to this page.
   * @param c  object of BajaContext
   * @param page object of Page
   * @param event  object of pageEvent
   * @return EventResult Object.
  */
  public static EventResult doLoad(BajaContext	c , Page page , PageEvent event )
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("In UserDefinedMetricsTable.doLoad");
      m_log.debug("Page name: " + page.getName());
    }

    EventResult result = null;

    //validating the page properties
    String[] params = null;
    // All three properties must be present. checkParams returns true on a validation error and
    // fills msgData with the messages shown on the error page.
    params = new String[] { "target", "type", "keyValue" };

    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      m_log.error("Error occured in initial message page property validation ");
      // A failed check renders a page named "error" that takes its messages from msgData, instead
      // of the requested page.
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

    // The help topic is set whether or not validation passed. A missing "type" reaches the
    // constant-first equals calls as null, which return false, so it gets the generic topic.
    HttpServletRequest request = c.getServletRequest();
    String targetType = page.getProperty("type");
    //Set appropriate help topic depending on SQL_UDM's
    if ("oracle_database".equals(targetType) ||
        "rac_database".equals(targetType))
    Help.setHelpTopic ( request , "udm_cs_metric_sql_list" );
    else
    Help.setHelpTopic ( request , "udm_cs_metric_list" );


    // Holds either the error page result or the original page result.
    return result;
  }

  /**
   * Provides event handling for UserDefinedMetricsTable.
   * @param c      object of BajaContext
   * @param p      object of Page
   * @param event   object of pageEvent
   * @return       object of EventResult
   */
  public static EventResult doGoto(BajaContext c , Page p , PageEvent event )
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("UserDefinedMetricsTable.doGoto");
      m_log.debug("page: " + p);
      m_log.debug("page.getName(): " + p.getName());
    }

    EventResult result = null;

    // "value" is the 1-based row number chosen in the table navigation. It is parsed before the
    // try block, so a missing or non-numeric value raises NumberFormatException out of this
    // method.
    int start = Integer.parseInt((String)event.getParameter("value"));

    try
    {
      CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(c,"oracle.sysman.emSDK.svc.cache.CacheManager");

      String cacheName = p.getName();

      if(m_log.isDebugEnabled())
        m_log.debug("cacheName: " + cacheName);

      HttpSession httpSession=c.getServletRequest().getSession();

      // The key is the page name, which is the same key getUserDefinedMetricsDB uses when it
      // stores its data. With no cached entry nothing changes here, and the next render rebuilds
      // the data from the page properties.
      DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(httpSession, cacheName);

      if(cacheData != null)
      {
        GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");

        if(list != null)
        {
          // A start of zero or less leaves the cached list where it was.
          if( start > 0)
          {
            if(m_log.isDebugEnabled())
            {
              m_log.debug("list.getBlockSize(): " + list.getBlockSize());
              m_log.debug("list.getMax(): " + list.getMax());
              m_log.debug("list.getStart(): " + list.getStart());
            }
            
            // Converts the 1-based navigation value to the list's 0-based start. For example, a
            // value of 11 becomes setStart(10).
            list.setStart(start -1);

            // Rewrites the navigation fields in the cached dictionary. A render that returns the
            // cached object unchanged then shows the new range, and "value" is read back from the
            // list, not copied from the event.
            cacheData.put("blockSize", "" +list.getBlockSize() );
            cacheData.put("minValue", "1");
            cacheData.put("maxValue", "" + list.getMax());
            cacheData.put("value", "" + (list.getStart() + 1));
          }
        }
      }
    }
    catch(Exception e)
    { //not muck with this, just assume no cached data in progress
    }

    // The same page is always re-rendered. Any exception in the cache work is swallowed above, so
    // navigation never fails this event.
    result = new EventResult(p);

    return result;    
  }

  /**
   * Provider method that returns the DataObject used to render user defined metrics.
   * @param rc  object of RenderingContext
   * @param namespace 
   * @param itemName   
   * @return dobj object of DataObject
   */
  public static DataObject getUserDefinedMetricsDB(final RenderingContext rc, final String namespace, final String itemName)
  {
    // Collects every key the page renders. Each return path hands back this object, filled only as
    // far as that path got.
    DictionaryData dd = new DictionaryData();

    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    HttpServletRequest request = bc.getServletRequest();
    ServletContext sc = (ServletContext)bc.getService(ServletContext.class, null);

    Page page = BajaRenderingContext.getPage(rc);

    String baseURL = BajaUtil.getServletContextPath(bc, "monitoring/userDefinedMetricsTable");

    // Passes the page to PageUtil.printPage before anything else is read.
    PageUtil.printPage(page);

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bc,"oracle.sysman.emSDK.svc.cache.CacheManager");

    ResourceBundle mrb=NLSUtil.getBundle(MntrResourceBundle.class.getName() , request);
    ResourceBundle crb=NLSUtil.getBundle(CommonResourceBundle.class.getName() , request);
    ResourceBundle srb=NLSUtil.getBundle(SDKUIMsg.class.getName() , request);

    String cache = page.getName();

    HttpSession httpSession = bc.getServletRequest().getSession();

    // The cache is keyed by page name and is stored only further down, when the rows exceed one
    // block.
    DataObject cacheData = (DataObject) cacheManager.getCachedObject(httpSession, cache);

    if (cacheData != null)
    {
      if(m_log.isDebugEnabled())
      {
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      }
      // A cached object is returned as stored, so sort and navigation changes made by doSort and
      // doGoto show up. Nothing below runs, so the values are the ones read on the render that
      // filled the cache.
      return cacheData;
    }

    if(m_log.isDebugEnabled())
    {
      m_log.debug("\n\t\t\tObject not found in cache ...\n");
    }

    // Time zone region and client locale are used only to format the collection timestamp of the
    // matched metric.
    String tzRegion = UserMntrUtil.getTZRegion(rc);
    Locale locale   = NLSUtil.getClientLocale(request);
    String targetName = page.getProperty("target") ;
    String targetType = page.getProperty("type") ;
    
    // keyValue is the metric ID to display. Rows of any other metric are skipped in both
    // repository queries and in the agent collection loop.
    String wantedId = page.getProperty("keyValue");
         
    // Starts as "StrValue" and is overwritten by the metric_column of each matching value row, so
    // the last one read decides whether the value column sorts numerically.
    String metricType = "StrValue";

    String userDefinedMetricsTitle = mrb.getString("USER_DEFINED_METRICS");
    String enterpriseManagerTitle = MntrUtil.getFormattedPageTitle(request,userDefinedMetricsTitle);

    dd.put("title", enterpriseManagerTitle);

    dd.put("targetType", targetType);

    // The two database target types share the display type "database". Every other type passes
    // through unchanged.
    if (targetType.equals("oracle_database") ||
        targetType.equals("rac_database"))
    dd.put("modifiedTargetType", "database");
    else
    dd.put("modifiedTargetType", targetType);

    //Set target attributes so they can be used later in the page event handling
    request.setAttribute("targetName", targetName);
    // These request attributes must be set before getButtonDestination runs a few lines below,
    // because it reads target name and type from them.
    request.setAttribute("targetType", targetType);

    // baseName reads as "<type display name>: <target name>", and baseDest links back to the
    // target's home page.
    String typeDisplayName = TargetUtil.getTypeName(sc, request, targetName, targetType);

    String baseName="";
    baseName = typeDisplayName+": "+targetName;

    String baseDest = TargetUtil.getTargetDest(sc ,request, null, targetName, targetType, null, null);

    dd.put("baseName", baseName);
    dd.put("baseDest", baseDest);

    dd.put("t1", mrb.getString("USER_DEFINED_SQL_METRICS"));
    // The destination of the button that returns to the metrics list page.
    dd.put("d1", getButtonDestination(bc));

    // hostStatus is overwritten at once from statusArray, which holds 6 whenever the status cannot
    // be read.
    int hostStatus = 6; 
    String message = "";
    // Always "false" here, so "mode" is written as "false".
    String informationMode = FALSE_VALUE;

    //Get target status and privileges
    Object[] statusArray = getTargetStatusAndPrivileges(bc, targetName, targetType);
    // statusArray holds a Boolean operator privilege at index 0 and an Integer availability status
    // at index 1.
    boolean hasPriv = ((Boolean)statusArray[0]).booleanValue();
    hostStatus = ((Integer)statusArray[1]).intValue();

    //Store target status so it can be used later in the page event handling
    request.setAttribute("hostStatus",new Integer(hostStatus));

    if(m_log.isDebugEnabled())
      m_log.debug("Has Privs: " + hasPriv + " -- Host status: " + hostStatus);

    //Enable actions if access privileges exist
    if (hasPriv)
    {
      // "disabled" is set to "false" only with privilege. Without it the key is left unset, and
      // the error path below sets it to "true".
      dd.put("disabled", FALSE_VALUE);
    }

    dd.put("mode", informationMode);

    Exception exception = null;
    // list gets one summary row per agent collection matching the metric ID. list2 gets that
    // metric's per-key rows and is the list actually rendered after the swap below.
    GenDataObjectList list = new GenDataObjectList(true);
    GenDataObjectList list2 = new GenDataObjectList(true);
    // The number of summary rows added. It decides between the empty and ok nodes at the end.
    int count = 0;
 
    EMDClient emdClient = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    PreparedStatement stmt2 = null;
    ResultSet rs2 = null;

    try
    {
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event","doLoad");

      if(m_log.isDebugEnabled())
      {
        m_log.debug("Getting UDM's");
      }

      // Finds the agent that monitors this target and opens a remote client to read its active
      // collection definitions.
      String emd = EMDLocator.locateEMD(bc, targetName, targetType);

      emdClient = EMDClient.createRemoteEMDClient(emd);
      // With no active collection the empty node is returned at once, with no column data and
      // nothing cached. The finally block still runs.
      TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);

      if(atc==null){
        dd.put("node", "emptyNode");
        dd.put("row", list);
        dd.put("tableName", getTableName());
        return dd;
      }

      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(sc, ConnectionService.class.getName());
      // A null connection returns dd with header fields only. No "node" or "row" key is set on
      // this path.
      conn = connSrv.getConnection(request);

      //No connection available, return the data collected so far
      if(conn == null)
      {
        return dd;
      }

      // Joins current values with their composite keys for one metric name, limited to the
      // NumValue and StrValue columns and to metric definitions whose category properties match
      // the target or are blank. Result columns are: 1 full key, 2 metric column, 3 numeric value,
      // 4 string value, 5 collection time, 6 key part 1 (used as the metric ID), 7 key part 2
      // (used as the row key).
      String getValSql = "select data.key_value, "+
        "met.metric_column, data.value, data.string_value, data.collection_timestamp, "+
        "compKeys.key_part1_value, compKeys.key_part2_value "+
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metrics data, "+
        " mgmt_metrics_composite_keys compKeys "+ 
        " where "+
        " tgt.target_name=? AND tgt.target_type=? "+
        "AND tgt.target_type = met.target_type "+
        "AND met.metric_name=? AND met.metric_column IN (?, ?) "+
        " AND met.metric_guid = data.metric_guid "+
        " AND tgt.target_guid = data.target_guid "+
        "AND data.target_guid = compKeys.target_guid "+
        "AND  data.key_value = compKeys.composite_key  "+
        " AND met.type_meta_ver = tgt.type_meta_ver  "+
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  "+
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  "+
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  "+
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  "+
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"+
        " ORDER BY compKeys.key_part1_value, compKeys.key_part2_value";

      // The same query with two metric-name placeholders, so numeric and string SQL metrics of a
      // database target come back in one result.
      String getDBValSql = "select data.key_value, "+
        "met.metric_column, data.value, data.string_value, data.collection_timestamp, "+
        "compKeys.key_part1_value, compKeys.key_part2_value "+
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metrics data,  mgmt_metrics_composite_keys compKeys "+ 
        " where "+
        " tgt.target_name=? AND tgt.target_type=? "+
        "AND tgt.target_type = met.target_type "+
        "AND (met.metric_name=? or met.metric_name=?) "+
        "AND met.metric_column IN (?, ?) "+
        " AND met.metric_guid = data.metric_guid "+
        " AND tgt.target_guid = data.target_guid "+
        "AND data.target_guid = compKeys.target_guid "+
        "AND  data.key_value = compKeys.composite_key  "+
        " AND met.type_meta_ver = tgt.type_meta_ver  "+
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  "+
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  "+
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  "+
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  "+
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"+
        " ORDER BY compKeys.key_part1_value, compKeys.key_part2_value";

      stmt = null;

      // Bind positions differ by branch. The database query takes two metric names, so its column
      // names sit at positions 5 and 6 instead of 4 and 5.
      if (targetType.equals("oracle_database") ||
          targetType.equals("rac_database"))
      {
        stmt=conn.prepareStatement(getDBValSql);
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, SQL_UDM_NUM);
        stmt.setString(4, SQL_UDM_STR);
        stmt.setString(5, "NumValue");
        stmt.setString(6, "StrValue");
      }
      else
      {
        stmt=conn.prepareStatement(getValSql);
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, "UDM");
        stmt.setString(4, "NumValue");
        stmt.setString(5, "StrValue");
      }

      rs = stmt.executeQuery();
      // Maps metric ID to a row map holding is2Col, value, collectionTimestamp, metricType, the
      // alignments, worstSev and "2ColTable", a TreeMap from row key to per-key row.
      HashMap udmMap = new HashMap();

      //each key in the hash map would be the first value
      while (rs.next())
      {
        // Key part 1 is treated as the metric ID. Only rows whose ID equals keyValue are
        // processed.
        String metricName = rs.getString(6);
        if(!metricName.equals(wantedId))
          continue;
        // Stored in the method-level metricType, so it outlives the loop and picks the value
        // comparator later.
        metricType = rs.getString(2);
        String key = rs.getString(7);
        DictionaryData miniRow = new DictionaryData();

        // An existing row map is reused for the same metric, so keys from later result rows
        // collect in the same TreeMap.
        Map row = (Map)udmMap.get(metricName);
        SortedMap miniMap = null;
        
        if (row != null)
          miniMap = (SortedMap)row.get("2ColTable");
        else
        {
          row = new HashMap();
          miniMap = new TreeMap();
        }

        // The literal key "seudo_key" marks a single-valued metric: its value is kept directly on
        // the row and is2Col is "false". Any other key makes is2Col "true", and the latest row
        // read sets the flag.
        if(key.equals("seudo_key"))
        {
          row.put("is2Col", "false");
          if ((rs.getObject(4)!=null) && (metricType.equals("StrValue")) )
          {
            row.put("value", rs.getObject(4).toString());
          }
          else if ((rs.getObject(3)!=null) && (metricType.equals("NumValue")) )
          {
            row.put("value", rs.getObject(3).toString());
          }
        }
        else
        {
          row.put("is2Col", "true");
        }
        // Overwritten by every matching row, so the timestamp of the last row read is kept.
        row.put("collectionTimestamp", rs.getTimestamp(5));
        dd.put("metricName", metricName);

        // The value column is chosen only when it is non-null and matches metric_column. When
        // neither matches, the row is skipped before it is stored, and a newly created row map for
        // the metric is dropped.
        if ((rs.getObject(4)!=null) &&  (metricType.equals("StrValue")) )
        {
          row.put("metricType", "STRING");
          dd.put("metricType", "STRING");
          row.put("innerAlign", "textFormat");
          row.put("hAlign", "left");
          miniRow.put("hAlign", "left");
          miniRow.put("key", key);
          miniRow.put("value",rs.getObject(4).toString());
        }
        else if ( (rs.getObject(3)!=null) && (metricType.equals("NumValue")) )
        {
          row.put("metricType", "NUMBER");
          dd.put("metricType", "NUMBER");
          row.put("innerAlign", "numberFormat");
          row.put("hAlign", "right");
          miniRow.put("hAlign", "right");
          miniRow.put("key", key);
          miniRow.put("value",rs.getObject(3).toString());
        }
        //Each of the metrics is null, continue
        else
        {
          continue;
        }
        // The chart link uses the full composite key from column 1, and the "NUMBER" or "STRING"
        // type just set on the row.
        miniRow.put("chartDest", getLinkDestinationDB(bc, targetName, targetType,
                                                                    rs.getString(1),(String)row.get("metricType")));
        // Every key starts at severity code 15. The severity query below replaces it for keys that
        // have a current severity.
        miniRow.put("sevInt", new Integer(15));
        miniRow.put("sevDest", MetricUtil.getSeverityIconDest(request, 15));
        miniRow.put("sevLabel", MetricUtil.getSeverityLabel(request, 15));
        // The TreeMap orders per-key rows by key string. A repeated key replaces the earlier row.
        miniMap.put(key, miniRow);
        row.put("2ColTable", miniMap);
        udmMap.put(metricName, row);
      }
      
      //Closing DB query objects 
      JDBCUtil.close(stmt, rs);
  
      //now get current severities
      String getValSql2 = "select sev.key_value, "+
        "sev.severity_code, "+
        "compKeys.key_part1_value, compKeys.key_part2_value "+
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_severity sev, "+
        "mgmt_metrics_composite_keys compKeys "+ 
        "where "+
        " tgt.target_name=? AND tgt.target_type=? "+
        "AND tgt.target_type = met.target_type "+
        "AND met.metric_name=? "+
        "AND sev.metric_guid= met.metric_guid "+
        "and tgt.target_guid = sev.target_guid "+
        "AND sev.target_guid = compKeys.target_guid "+
        "AND  sev.key_value = compKeys.composite_key ";

      // The severity queries return 1 full key, 2 severity code, 3 key part 1 (metric ID), 4 key
      // part 2 (row key). They do not filter on metric column or category properties.
      String getDBValSql2 = "select sev.key_value, "+
        "sev.severity_code, "+
        "compKeys.key_part1_value, compKeys.key_part2_value "+
        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_severity sev, "+
        "mgmt_metrics_composite_keys compKeys "+ 
        "where "+
        " tgt.target_name=? AND tgt.target_type=? "+
        "AND tgt.target_type = met.target_type "+
        "AND (met.metric_name=? or met.metric_name=?) "+
        "AND sev.metric_guid= met.metric_guid "+
        "and tgt.target_guid = sev.target_guid "+
        "AND sev.target_guid = compKeys.target_guid "+
        "AND  sev.key_value = compKeys.composite_key ";

      stmt2 = null;

      // Binds the same metric names as the value query for the same target type.
      if (targetType.equals("oracle_database") ||
          targetType.equals("rac_database"))
      {
        stmt2=conn.prepareStatement(getDBValSql2);
        stmt2.setString(1, targetName);
        stmt2.setString(2, targetType);
        stmt2.setString(3, SQL_UDM_NUM);
        stmt2.setString(4, SQL_UDM_STR);
      }
      else
      {
        stmt2=conn.prepareStatement(getValSql2);
        stmt2.setString(1, targetName);
        stmt2.setString(2, targetType);
        stmt2.setString(3, "UDM");
      }

      Map severityMap = new HashMap();

      rs2 = stmt2.executeQuery();

      while (rs2.next())
      {
        String metricName = rs2.getString(1);
        // The metric ID comes from key part 1 in column 3 and must equal keyValue. The string read
        // from column 1 is not used to look anything up.
        String id = rs2.getString(3);
        if(!id.equals(wantedId))
          continue;

        int sevInt = rs2.getInt(2);
        String key = rs2.getString(4);
        // Severities for a metric that had no stored value row are ignored.
        Map row = (Map)udmMap.get(id);
        if(row==null)
          continue;

        Map miniMap = (Map)row.get("2ColTable");
        // The key taken from column 4 is looked up in the per-key map built from the value
        // query for the same metric; keys without a value row are skipped.
        DictionaryData miniRow = (DictionaryData)miniMap.get(key);
        if(miniRow == null)
          continue;
        miniRow.put("sevInt", new Integer(sevInt));
        miniRow.put("sevDest", MetricUtil.getSeverityIconDest(request, sevInt));
        miniRow.put("sevLabel", MetricUtil.getSeverityLabel(request, sevInt));

        miniMap.put(key, miniRow);
        row.put("2ColTable", miniMap);

        // worstSev starts at 15 and only grows. For example, codes 20 then 25 leave 25, while a
        // metric whose only codes are below 15 never gets a worstSev entry.
        int worstSev;
        if(row.get("worstSev")==null)
          worstSev = 15;
        else
          worstSev = ((Integer)row.get("worstSev")).intValue();

        if(worstSev < sevInt)
        {
          row.put("worstSev", new Integer(sevInt));
        }

        udmMap.put(id, row);
      }

      //Closing DB query objects 
      JDBCUtil.close(stmt2, rs2);
 
      //Give back the connection to pool  
      JDBCUtil.close(conn);
      // Clears the reference after the connection is returned, so the close in finally gets null
      // and not the connection already handed back.
      conn = null;

      // Walks the agent's collection definitions. Each one that carries the metric kind for this
      // target type and matches keyValue becomes a summary row.
      Enumeration coll_enum = atc.getCollections();

      while(coll_enum.hasMoreElements())
      {
        CollectionItem coll_item = (CollectionItem)coll_enum.nextElement();

        // Keeps database targets' collections that have a SQLUDMNUM or SQLUDMSTR metric, and other
        // targets' collections that have a UDM metric. Everything else is skipped.
        if(!(((targetType.equals("oracle_database") ||
               targetType.equals("rac_database")) &&
              ((coll_item.getMetricColl(SQL_UDM_NUM) != null) ||
              (coll_item.getMetricColl(SQL_UDM_STR) != null))) ||
             !(targetType.equals("oracle_database") ||
               targetType.equals("rac_database")) &&
              (coll_item.getMetricColl("UDM") != null)))
          continue;

        DictionaryData newRow = new DictionaryData(); 
        // The metric definition that supplies the ID, value type and conditions for this
        // collection.
        MetricColl mc = null;

        // On database targets the numeric metric is tried first and the string one is the
        // fallback; on other types the UDM metric is used.
        if (targetType.equals("oracle_database") ||
            targetType.equals("rac_database"))
          mc = coll_item.getMetricColl(SQL_UDM_NUM);
        else
          mc = coll_item.getMetricColl("UDM");
  
        // For database targets, a collection that passed the filter with only a string metric
        // falls back to SQLUDMSTR here.
        if(mc == null)
          mc = coll_item.getMetricColl(SQL_UDM_STR);


        // The definition's "ID" property is compared with keyValue, the same value that key part 1
        // carried in the repository rows.
        String metricName = mc.getItemProperty("ID").getValue();

        if(!metricName.equals(wantedId))
          continue;

        // The agent's value type, for example "NUMBER". It is compared with the "NUMBER"/"STRING"
        // type derived from the repository rows.
        String newType = mc.getItemProperty("valuetype").getValue();
  
        newRow.put("metricName", metricName);

        newRow.put("metricType", newType);

        //Link to metric detail page
        newRow.put("metricDest", getLinkDestination(bc, targetName, targetType,
                                                    mc.getItemProperty("ID").getValue(),
                                                    mc.getItemProperty("valuetype").getValue()));

        //Link to equivalent UDMTable
        newRow.put("metricTableDest", getTableLinkDestination(bc, targetName, targetType,
                                                    mc.getItemProperty("ID").getValue(),
                                                    mc.getItemProperty("valuetype").getValue()));
        // Defaults shown when the repository has no matching data: empty timestamp and value, a
        // zero compare timestamp and severity code 15.
        newRow.put("collectionTimestamp", "");
        newRow.put("compTimestamp", new Timestamp(0));
        newRow.put("lastKnownValue", "");
        newRow.put("currentSeverityCode", new Integer(15));
        newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, 15));
        // The page-level keys in dd mirror the summary row, so with several matching collections
        // the last one processed wins.
        dd.put("currentSeverity", MetricUtil.getSeverityIconDest(request, 15));
        newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, 15));
        dd.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, 15));

        // Repository data is merged only when both sides agree on type. For example, agent
        // "NUMBER" with repository "STRING" keeps the defaults above.
        HashMap oldRow = (HashMap)udmMap.get(metricName);
        String oldType = null;

        if (oldRow != null)
          oldType = (String)oldRow.get("metricType");

        if ((oldType != null) && (oldType.equals(newType)))
        {
          SortedMap miniMap = (SortedMap)oldRow.get("2ColTable");

          // A single-valued metric shows its value directly as lastKnownValue.
          if( ((String)oldRow.get("is2Col")).equals("false"))
          {
            newRow.put("lastKnownValue", oldRow.get("value").toString());
          }

          if (miniMap != null)
          {
            // The per-key rows come out in TreeMap key order, and the first one is flagged
            // "isFirst".
            ArrayList miniList = new ArrayList(miniMap.values());
            ((DictionaryData)miniList.get(0)).put("isFirst", "true");
            newRow.put("2ColTable", miniList);
            dd.put("2ColTable", miniList);

            newRow.put("innerAlign", (String)oldRow.get("innerAlign"));
            dd.put("innerAlign", (String)oldRow.get("innerAlign"));
            newRow.put("hAlign", (String)oldRow.get("hAlign"));

            Iterator iter = miniList.iterator();

            while(iter.hasNext())
            {
              DictionaryData myRow = (DictionaryData)iter.next();
              // Each per-key row is also added to list2, which becomes the rendered table rows.
              list2.addItem(myRow);
            }
          }


          // The collection time is formatted for the client locale and time zone, and a Timestamp
          // copy is kept in compTimestamp for comparisons.
          Date ct = (Date)oldRow.get("collectionTimestamp");
          if(ct != null)
          {
            String d = NLSUtil.getFormattedDateWithTZ( locale, ct, tzRegion );
            newRow.put("collectionTimestamp", d);
            dd.put("collectionTimestamp", d);
            newRow.put("compTimestamp", new Timestamp(ct.getTime()));
          }

          // The summary severity changes only when the severity query recorded a worstSev for this
          // metric.
          int worstSev = 15;

          if (oldRow.get("worstSev")!=null)
          {
            worstSev = ((Integer)oldRow.get("worstSev")).intValue();
            newRow.put("currentSeverityCode", new Integer(worstSev));
            newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, worstSev));
            dd.put("currentSeverity", MetricUtil.getSeverityIconDest(request, worstSev));
            newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, worstSev));
            dd.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, worstSev));
          }
        }

        newRow.put("warning","");
        newRow.put("critical","");
  
        // Only the first condition with exactly one key column supplies thresholds. The loop stops
        // after it.
        Vector condVec = mc.getConditions();

        if((condVec != null) && (condVec.size() > 0))
        {
          for(int condIndex=0;condIndex<condVec.size();condIndex++)
          {
            Condition cond = (Condition)condVec.get(condIndex);

            // Conditions keyed on zero or on several columns are passed over.
            if(cond.getKeyColumns().size() != 1)
            {
              continue;
            }
            else
            {
              if(cond.getWarning()!=null)
              {
                // A threshold equal to NOT_DEFINED leaves the empty default in place.
                if(!cond.getWarning().equals(NOT_DEFINED))
                {
                  newRow.put("warning", cond.getWarning());
                  dd.put("warning", cond.getWarning());
                }
              }
              if(cond.getCritical()!=null)
              {
                if(!cond.getCritical().equals(NOT_DEFINED))
                {
                  newRow.put("critical", cond.getCritical());
                  dd.put("critical", cond.getCritical());
                }

              }
              break;
            }
          }
        }
        // count grows once per matching collection, in the same iteration that added its per-key
        // rows to list2.
        list.addItem(newRow);
        count++;             
      }

    }
    catch(Exception e)
    {
      // The exception is only recorded. Column setup and sorting still run, and the error node is
      // chosen afterwards.
      exception = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Closes result sets and statements in the reverse order of opening, then the connection, on
      // every path including the early returns.
      JDBCUtil.close(stmt2, rs2);
      JDBCUtil.close(stmt, rs);
      JDBCUtil.close(conn);
    }

    //swap lists
    list = list2;

    // After the swap, list is list2, the per-key rows. The three comparators read the per-key row
    // fields "key", "value" and "sevInt".
    ColumnInfo[] columnInfoArray = new ColumnInfo[3];  

    columnInfoArray[0] = new ColumnInfo(mrb.getString("KEY"), new NamedStringComparator("key"), true);
    // The value column sorts numerically only when the last value row read was "NumValue".
    // Otherwise it sorts as strings.
    if(metricType.equals("NumValue"))
    columnInfoArray[1] = new ColumnInfo(mrb.getString("METRIC_VALUE"), new NamedNumericComparator("value"), true);
    else
    columnInfoArray[1] = new ColumnInfo(mrb.getString("METRIC_VALUE"), new NamedStringComparator("value"), true);
    columnInfoArray[2] = new ColumnInfo(mrb.getString("CURRENT_SEVERITY"), new SeverityCodeComparator("sevInt"), true);

    list.setColumnInfo(columnInfoArray);

    String sortSource = page.getProperty("source");

    // The sort properties are the ones doSort copies onto the page from its event, so a rebuilt
    // list keeps the chosen order.
    String sortValue = page.getProperty("value");

    String sortState = page.getProperty("state");

    if(m_log.isDebugEnabled())
      m_log.debug("sortValue: " + sortValue);

    // With no sort value the rows keep TreeMap key order.
    if(sortValue != null)
    {
      int columnIndex = 0;
      try
      {
        // A non-numeric column index falls back to column 0, the key column.
        columnIndex = Integer.parseInt(sortValue);
      } catch (NumberFormatException nfe)
      {
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("Unexpected column index: " + sortValue);
        }
        columnIndex = 0;
      }

      // A blank or missing state uses the one-argument sort. Any other state is ascending only
      // when it equals "ascending".
      if(sortState != null && !sortState.trim().equals(""))
      {
        boolean ascending = false;
        if(sortState.equals("ascending"))
        {
          ascending = true;
        }

        // The second argument is the negation of ascending. For example, "descending" gives
        // ascending false and passes true.
        list.sort(columnIndex, !ascending);
      }
      else
      {
        list.sort(columnIndex);
      }
    }

    // Column header data, which reflects the sort just applied.
    dd.put("column", list.getColumnData());

    // One of three nodes is chosen: errNode after an exception, emptyNode when no collection
    // matched, otherwise okNode.
    if (exception != null)
    {
      m_log.error("Exception occurred for getUserDefinedMetrics : " + exception.toString(), exception);

      // An agent communication failure shows the unreachable header and the agent-down message.
      dd.put("node", "errNode");

      //depending upon the exception, render message.
      if( exception instanceof CommException )
      {
        dd.put("errHeader", srb.getString("AVAIL_UNREACHABLE"));
        dd.put("errMsg", mrb.getString("AGENT_DOWN_ERROR_MSG"));
      }
      else
      {
        // Any other exception shows a generic error header, with its message passed as the single
        // argument to the message format.
        dd.put("errHeader", crb.getString("ERROR"));
        dd.put("errMsg", MessageFormat.format(mrb.getString("AGENT_COMM_ERROR_MSG"),
                                                exception.getMessage()));
      }
      dd.put("tableName", getTableName());
      // Actions are disabled after an error, overriding the privilege setting above.
      dd.put("disabled", TRUE_VALUE);
    }
    else if (count == 0)
    {
      // A count of zero also means list2 is empty, because rows are added to it only in iterations
      // that increment count.
      dd.put("node", "emptyNode");
      dd.put("row", list);
      dd.put("tableName", getTableName());
    }
    else
    {
      // okNode gets the rows plus any navigation state set below.
      dd.put("node", "okNode");
      dd.put("row", list);
      dd.put("tableName", getTableName());

      // Integer.parseInt(null) throws NumberFormatException, so a missing property lands in the
      // catch and starts at row 0, as a non-numeric value does.
      String value = page.getProperty(TABLE_NAVIGATION_VALUE);
      boolean showAll = false;
      int start = 0;

      if(value != null && value.equals("all"))
      {
        showAll = true;
      }
      else
      {
        try
        {
          start = Integer.parseInt(value);
        }
        catch(NumberFormatException nfe)
        {
          start = 0;
        }
      }

      // A positive start is converted to the 0-based list start, as in doGoto. The value "all"
      // leaves start at 0, so only one of the two settings applies.
      if( start > 0)
      {
        list.setStart(start -1);
      }
      else if(showAll)
      {
        list.setShowAll(true);
      }

      // Navigation fields and the cache entry are written only when the rows exceed one block. A
      // single-block result is rebuilt on every render, and doGoto and doSort find no cached entry
      // for it.
      if(list.getMax() > list.getBlockSize())
      {
        dd.put("blockSize", "" +list.getBlockSize() );
        dd.put("minValue", "1");
        dd.put("maxValue", "" + list.getMax());
        dd.put("value", "" + (list.getStart() + 1));

        CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(bc,"oracle.sysman.emSDK.svc.cache.CacheManager");
        // Stored under the page name, the same key that doGoto, doSort and the cache check at the
        // top use to look it up.
        String cacheName = page.getName();
        // Cache the data in the session
        cacheMgr.setCachedObject(httpSession,cacheName, dd);
      }
      else
      {
        if(m_log.isDebugEnabled())
        {
          m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");
        }

      }
    }

    // Returns the header fields plus whichever node and rows were chosen above.
    return dd;
  }

  /**
   * Provides event handling for UserDefinedMetricsTable.
   * @param bc      object of BajaContext
   * @param page      object of Page
   * @param event   object of pageEvent
   * @return       object of EventResult
   */
  public static EventResult doSort(BajaContext bc, Page page, PageEvent event)
      throws Throwable
  {

    if(m_log.isDebugEnabled())
    {
       m_log.debug("MetricColumnData.doSort");
    }

    // The event parameters are copied onto the page, so a render that rebuilds the data re-applies
    // the same sort.
    String sortSource = (String) event.getParameter("source");
    String sortValue = (String) event.getParameter("value");
    String sortState = (String) event.getParameter("state");

    page.setProperty("source", sortSource);
    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);

    CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(bc,"oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = page.getName();

    HttpSession httpSession=bc.getServletRequest().getSession();

    // A cached entry exists only for multi-block results. In that case the cached list is sorted
    // in place.
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(httpSession,cacheName);

    if(m_log.isDebugEnabled())
      m_log.debug("OBJECT CACHE: in doSort(), " + cacheName + ", " + cacheData);
    if(cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue( null, "row"  );

      if(sortValue != null)
      {
        if(list != null)
        {
          m_log.debug("Sorting column: " + sortValue + " with state: " + sortState);
          int columnIndex = 0;
          try
          {
            // A non-numeric column index falls back to column 0, as in getUserDefinedMetricsDB.
            columnIndex = Integer.parseInt(sortValue);
          } catch (NumberFormatException nfe)
          {
            if (m_log.isEnabledFor(Priority.ERROR))
            {
              m_log.error("Unexpected column index: " + sortValue);
            }
            columnIndex = 0;
          }

          if(sortState != null && !sortState.trim().equals(""))
          {
            boolean ascending = false;
            if(sortState.equals("ascending"))
            {
              ascending = true;
            }

            // Same rule as the render path: descending unless the state equals "ascending".
            list.sort(columnIndex, !ascending);
          }
          else
          {
            list.sort(columnIndex);
          }

          // Refreshes the cached column headers so they show the new sort column and direction.
          cacheData.put("column",  list.getColumnData());
        }
      }
    }

    // Delegates to doLoad, which re-validates the page properties and sets the help topic.
    return doLoad(bc, page, event);
  }

  /**
   * Handles the hide/show event of the table rows.
   * @param bc      object of BajaContext
   * @param page      object of Page
   * @param event   object of pageEvent
   * @return       object of EventResult
   */
  public static EventResult doHideShowEvent(BajaContext bc, Page page, PageEvent event)
  {
    // Reads the current disclosure state of each row of the "userDefinedMetricsTable" table from
    // the event.
    PageEventFlattenedDataSet tableRows = new PageEventFlattenedDataSet(event, "userDefinedMetricsTable");
    int row;

    // "all" becomes index -1, which DetailData reads as every row. Any other value is parsed as a
    // row index.
    if (event.getParameter("value").equals("all"))
    {
      row = -1;
    }
    else
    {
      row = Integer.parseInt(event.getParameter("value"));
    }
    // Only an event named "show" discloses. Any other name hides the affected rows.
    boolean disclose = "show".equals(event.getName());

    DataObjectList detailData = new DetailData(tableRows, row, disclose);

    EventResult result = new EventResult(page);

    // The page reads per-row disclosure from the "detailData" property.
    result.setProperty("detailData", detailData);

    HttpServletRequest request = bc.getServletRequest();
    // This event always sets the SQL help topic, whatever the target type.
    Help.setHelpTopic ( request , "udm_cs_metric_sql_list" );

    return result;
  }

  /**
   * Answers "disclosed" per row. The affected row, or every row when the index is -1, takes the
   * new state, and the others keep the state reported in the event.
   */
  private static final class DetailData implements DataObjectList
  {
    public DetailData(DataObjectList pageEvent, int index, boolean disclose)
    {
      _pageEvent = pageEvent;
      // The row count is captured once, so later reads do not depend on the event data set's
      // length changing.
      _length = pageEvent.getLength();
      _index = index;
      _disclose = disclose;
    }

    public int getLength()
    {
      // Grows the list to include an index beyond the known rows. For example, length 3 with index
      // 5 gives 6. Index -1 gives the known length.
      return _index >= _length ? _index + 1 : _length;
    }

    public DataObject getItem(int index)
    {
      // For example, with index 2 and disclose true, row 2 is true, rows 0 and 1 are true only if
      // their "disclosed" value was non-null, and rows at or past the known length are false.
      boolean disclose = (index == _index || _index == -1)
                          ? _disclose
                          : index < _length
                            ? _pageEvent.getItem(index).selectValue(null, "disclosed") != null
                            : false;

      return disclose ? _DISCLOSE_TRUE : _DISCLOSE_FALSE;
    }

    private final DataObjectList  _pageEvent;
    private final int             _index;
    private final int             _length;
    private final boolean         _disclose;

    /**
     * Shared constants that return the same Boolean for any key, so one object serves every row's
     * disclosure value.
     */
    private static final DataObject    _DISCLOSE_TRUE = new DataObject()
    {
      public Object selectValue( RenderingContext context, Object key )
      {
        return Boolean.TRUE;
      }
    };

    private static final DataObject    _DISCLOSE_FALSE = new DataObject()
    {
      public Object selectValue( RenderingContext context, Object key )
      {
        return Boolean.FALSE;
      }
    };
  }


  /**
   * Builds the metric detail page URL used for the summary row's metric link.
   */
  private static String getLinkDestination(BajaContext bajaContext, String targetName,
                                    String targetType,
                                    String metricName, String valueType)
  {
    String linkDestination="";

    ArrayMap linkMap=new ArrayMap(4);
    linkMap.put("target", targetName);
    linkMap.put("type", targetType);

    // For database targets the metric is always SQLUDMNUM, whatever the value type passed in.
    if (targetType.equals("oracle_database") ||
        targetType.equals("rac_database"))
    linkMap.put("metric", SQL_UDM_NUM);
    else
    linkMap.put("metric", "UDM");

    // Only the exact value "NUMBER" selects the numeric column. Every other value type maps to
    // StrValue.
    if(valueType.equals("NUMBER"))
    linkMap.put("metricColumn", "NumValue");
    else
    linkMap.put("metricColumn", "StrValue");

    linkMap.put("keyValue", metricName);
    linkMap.put("pageType", "byDay");
    // This link sets the context type to "Hosts", while the other link builders use "Databases".
    linkMap.put("ctxType", "Hosts");

    String pageName=BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetail");
    linkDestination = PageUtil.getDestination(pageName,linkMap,null);

    return linkDestination;
  }

  /**
   * Builds the detail page URL for one key's chart. The caller passes the full composite key and
   * the repository-derived type, "NUMBER" or "STRING".
   */
  private static String getLinkDestinationDB(BajaContext bajaContext, String targetName,
                                    String targetType,
                                    String keyValue,String valueType)
  {
    String linkDestination="";

    ArrayMap linkMap=new ArrayMap(4);
    linkMap.put("target", targetName);
    linkMap.put("type", targetType);

    // Here the metric name follows the value type for every target type. For example, "STRING"
    // gives SQLUDMSTR with StrValue.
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

    String pageName=BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetail");
    linkDestination = PageUtil.getDestination(pageName,linkMap,null);

    return linkDestination;
  }

  

  /**
   * Same parameters as getLinkDestinationDB, but the URL points back to this table page instead of
   * the detail page.
   */
  private static String getTableLinkDestination(BajaContext bajaContext, String targetName,
                                    String targetType,
                                    String keyValue,String valueType)
  {
    String linkDestination="";

    ArrayMap linkMap=new ArrayMap(4);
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

    // The page path is resolved against the servlet context before the properties are added.
    String pageName=BajaUtil.getServletContextPath(bajaContext, "monitoring/userDefinedMetricsTable");
    linkDestination = PageUtil.getDestination(pageName,linkMap,null);

    return linkDestination;
  }

  /**
   * Routes the table's buttons. Return and ViewData leave at once; every other event except View
   * goes through the privilege and status checks.
   */
  public static EventResult handleButtonEvent(BajaContext bajaContext, Page page, PageEvent event)
  {
    //handles button events for the user defined metrics table page
    if(m_log.isDebugEnabled())
      m_log.debug("* * * * * *\nUserDefinedMetricsTable.handleButtonEvent(): IN\n");

    HttpServletRequest request = bajaContext.getServletRequest();

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("keyValue");
    // metricColumn selects the numeric or string metric when ViewData is handled for a database
    // target.
    String metricType = page.getProperty("metricColumn");

    // deleteUserDefinedMetric reads target name and type from these request attributes, not from
    // the page.
    request.setAttribute("targetName", targetName);
    request.setAttribute("targetType", targetType);

    if(m_log.isDebugEnabled())
      m_log.debug("Target Name: " + targetName + " -- Target Type: " + targetType);

    // Privilege and status are read for every event, including Return and ViewData, which do not
    // use them.
    Object[] statusArray = getTargetStatusAndPrivileges(bajaContext, targetName, targetType);
    boolean hasPriv = ((Boolean)statusArray[0]).booleanValue();
    int hostStatus = ((Integer)statusArray[1]).intValue();

    if(m_log.isDebugEnabled())
      m_log.debug("Has Privs: " + hasPriv + " -- Host status: " + hostStatus);

    Page newPage = null;

    String selectedIndex = "";

    String eventName = event.getName();
    String CREATE_LIKE_EVENT = "CreateLike";
    String SELECTED_INDEX = "selectedIndex";

    if(m_log.isDebugEnabled())
      m_log.debug("event name: " + eventName);

    if(m_log.isDebugEnabled())
      m_log.debug("metricName: " + metricName);

    // Return goes back to the metrics list with only target and type, ahead of any checks.
    if(eventName.equals("Return"))
    {
      //return to UserdefinedMetrics Page
      newPage = new Page("monitoring/userDefinedMetrics");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
 
      return new EventResult(newPage);
    }

    // ViewData opens the detail page for this metric without checking privilege.
    if(eventName.equals("ViewData"))
    {
      //Goes to metric Detail page directly
      newPage = new Page("monitoring/metricDetail");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      // Database targets pick the metric by column: "NumValue" gives SQLUDMNUM, and any other
      // column gives SQLUDMSTR.
      if (targetType.equals("oracle_database") ||
          targetType.equals("rac_database"))
      {
        if(metricType.equals("NumValue"))
        newPage.setProperty("metric", SQL_UDM_NUM);
        else
        newPage.setProperty("metric", SQL_UDM_STR);
      }
      else
      newPage.setProperty("metric", "UDM");

      newPage.setProperty("metricColumn", metricType);
      newPage.setProperty("keyValue", metricName);
      newPage.setProperty("pageType", "byDay");
      newPage.setProperty("ctxType", "Databases");

      return new EventResult(newPage);
    }

    //set the help topic ...
    if (eventName.equals("Create") ||
        eventName.equals(CREATE_LIKE_EVENT) ||
        eventName.equals("Edit"))
    {
      //Set appropriate help topic depending on SQL_UDM's
      if (targetType.equals("oracle_database") ||
          targetType.equals("rac_database"))
      Help.setHelpTopic ( request , "udm_cs_metric_sql" );
      else
      Help.setHelpTopic ( request , "udm_cs_metric" );
    }

    // Every event other than View starts from the launcher page. The Delete, Yes and No branches
    // replace it only for a privileged user when the status is 1.
    if (!eventName.equals("View"))
    {
      newPage = new Page("monitoring/userDefinedMetricLauncher");

      if (!hasPriv)
      {
        // Without operator privilege the launcher page opens restricted and marked as an
        // unauthorized user.
        newPage.setProperty("restricted", TRUE_VALUE);
        newPage.setProperty("authorizedUser", FALSE_VALUE);
      }
      else
      {
        // Any status other than 1 is passed on as "hostDown", and the page opens restricted for an
        // authorized user.
        if(hostStatus != 1)
        {
          newPage.setProperty("restricted", TRUE_VALUE);
          newPage.setProperty("authorizedUser", TRUE_VALUE);
          newPage.setProperty("hostStatus", "hostDown");
        }
        else
        {
          newPage.setProperty("restricted", FALSE_VALUE);
          // Delete first shows the confirmation page. Yes and No are that page's answers.
          if(eventName.equals("Delete"))
          {
            newPage = new Page("monitoring/userDefinedMetricsDelConfirm");
          }
          else if(eventName.equals("Yes"))
          {
            // On Yes the metric comes from the page's "metric" property, which this method set on
            // the confirmation page when it handled Delete.
            metricName = page.getProperty("metric");
            // On failure this returns the current page, with the error left in request attributes
            // for getDelConfirmDataObject.
            newPage = deleteUserDefinedMetric(bajaContext, page, metricName);
          }
          else if(eventName.equals("No"))
          {
            newPage = new Page("monitoring/userDefinedMetricsTable");
          }
        }
      }//end create/edit UDM if

      // The mode is set after any page replacement, so Delete puts "delete" on the confirmation
      // page. Yes and No get no mode.
      if(eventName.equals("Create"))
      {
        newPage.setProperty("mode", "create");
      }
      else if(eventName.equals(CREATE_LIKE_EVENT))
      {
        newPage.setProperty("mode", "createLike");
      }
      else if(eventName.equals("Edit"))
      {
        newPage.setProperty("mode", "edit");
      }
      else if(eventName.equals("Delete"))
      {
        newPage.setProperty("mode", "delete");
      }

    }//end if eventName is not View
    else
    {
      //View UDM
      newPage = new Page("monitoring/userDefinedMetricViewer");
      // View opens the viewer unrestricted, without the privilege or status checks.
      newPage.setProperty("restricted", FALSE_VALUE);
    }

    if(newPage != null)
    {
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      if((metricName != null) && (metricName.trim().length() > 0))
      {
        // Every event except Create carries the metric name forward when it is not blank.
        if(!eventName.equals("Create"))
        {
          newPage.setProperty("metric", metricName);
        }
      }
    }

    if(m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsTable.handleButtonEvent(): OUT");


    //Redirect when going back to the table page
    if ("monitoring/userDefinedMetricsTable".equals(newPage.getName()))
    {
       // Both No and a successful Yes land on this table page, and it is reached through a
       // redirect page, not rendered directly.
       Page redirectPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
       return new EventResult(redirectPage);
    }
    else
    {
       return new EventResult(newPage);
    }
  }

  /**
   * Provides the delete confirmation page with its title, the confirmation text and any error left
   * by a failed delete in the same request.
   */
  public static DataObject getDelConfirmDataObject(final RenderingContext rc,final String namespace, final String itemName)
  {
    DictionaryData dd = new DictionaryData();

    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    HttpServletRequest request = bc.getServletRequest();
    Page page = BajaRenderingContext.getPage(rc);

    // Set only by deleteUserDefinedMetric when the agent call fails. Otherwise both are null and
    // delErr stays "false".
    String delErr = (String)request.getAttribute("delErr");
    String delErrMsg = (String)request.getAttribute("delErrMsg");

    if(m_log.isDebugEnabled())
      m_log.debug("Error deleting UDM:? " + delErr + "--message: " + delErrMsg);

    ResourceBundle mrb=NLSUtil.getBundle(MntrResourceBundle.class.getName() , request);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    String metricName = page.getProperty("metric");

    dd.put("metricName", metricName);

    String userDefinedMetricsTitle = mrb.getString("USER_DEFINED_METRICS");
    String enterpriseManagerTitle = MntrUtil.getFormattedPageTitle(request,userDefinedMetricsTitle);

    dd.put("delErr", "false");
    if(delErr != null && delErr.equals("true"))
    {
      dd.put("delErr", "true");
      dd.put("delErrMsg", delErrMsg);
    }

    // The metric name fills the first placeholder of the confirmation message.
    String message = MessageFormat.format(mrb.getString("UDM_DELETE_CONFIRMATION"), metricName);

    dd.put("title", enterpriseManagerTitle);

    dd.put("confirmationMsg", message);

     return dd;
  }

  /**
   * Removes the matching collection from the target's agent configuration. The result is the
   * current page on failure, or the table page on success.
   */
  private static Page deleteUserDefinedMetric(BajaContext bajaContext, Page page, String metricName)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsTable.deleteUserDefinedMetric(): IN");

    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // These were set by handleButtonEvent earlier in the same request.
    String targetName = (String)request.getAttribute("targetName");
    String targetType = (String)request.getAttribute("targetType");

    Page newPage = null;
    Exception e = null;

    try
    {
      String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);

      if(m_log.isDebugEnabled())
        m_log.debug("Using EMD: " + emd);

      EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
      // A null collection makes the next call throw, and the catch then reports it as a generic
      // error.
      TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);

      Enumeration coll_enum = atc.getCollections();

      while(coll_enum.hasMoreElements())
      {
        CollectionItem coll_item = (CollectionItem)coll_enum.nextElement();

        // Collections are matched by collection name, unlike the render path, which matches on the
        // metric's ID property.
        if(!coll_item.getCollName().equals(metricName))
          continue;

        // The same metric-kind filter as the render loop, so only a collection of the right kind
        // for the target type is removed.
        if (!(((targetType.equals("oracle_database") ||
               targetType.equals("rac_database")) &&
              ((coll_item.getMetricColl(SQL_UDM_NUM) != null) ||
              (coll_item.getMetricColl(SQL_UDM_STR) != null))) ||
             !(targetType.equals("oracle_database") ||
               targetType.equals("rac_database")) &&
              ((coll_item.getMetricColl("UDM") != null))))
          continue;

        // Removes the first match, saves the whole collection back to the agent and stops. With no
        // match nothing is saved, and the call still counts as a success.
        atc.removeCollectionItem(metricName);
        emdClient.saveTargetCollection(atc);

        break;
      }
    }
    catch(Exception exception)
    {
      // Failures are stored in request attributes for the confirmation page. An agent
      // communication failure gets the agent-down text, and anything else gets its message
      // formatted in.
      m_log.error(exception);
      e = exception;

      request.setAttribute("delErr", "true");
      if( exception instanceof CommException )
        request.setAttribute("delErrMsg", mrb.getString("AGENT_DOWN_ERROR_MSG"));
      else
        request.setAttribute("delErrMsg",
              MessageFormat.format(mrb.getString("AGENT_COMM_ERROR_MSG"), e.getMessage()));
    }


    // Failure keeps the current page so the error shows on the confirmation view.
    if(e != null)
    {
      newPage = page;
    }
    else
    {
      newPage = new Page("monitoring/userDefinedMetricsTable");

      CacheManager cacheMgr =(CacheManager)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
      // Remove Cached metrics DD from SessionCache
      HttpSession httpSession=request.getSession();
      // Drops the entry under the table page name, so the next render rebuilds the data from the
      // agent and repository.
      cacheMgr.removeCachedObject(httpSession,"monitoring/userDefinedMetricsTable");
    }

    if(m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsTable.deleteUserDefinedMetric(): OUT");

    return newPage;
  }

  //returns an array consisting of two objects: Boolean, Integer ...
  //the boolean tells whether the current user has operator privilege on the target ...
  //the integer is the current availability status of the target (6 if it cannot be read).

  static Object[] getTargetStatusAndPrivileges(BajaContext bajaContext, String targetName, String targetType)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsTable.getTargetStatusAndPrivileges(): IN");
  
    // Filled in both the success and the failure path, so callers can always cast both entries.
    Object[] statusArray = new Object[2];

    HttpServletRequest request = bajaContext.getServletRequest();
    String currentUser = LoginUtil.getUserName(bajaContext);

    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    OracleCallableStatement statement = null;
    OracleConnection connection         = null;
    String query;

    int result = 0;
    int state  = 6;  //Default when the status cannot be read

    try
    {

      // One PL/SQL block makes two calls. Position 1 receives the privilege check result for
      // positions 2 to 5, and position 6 receives the availability status for positions 7 and 8.
      query =       
               "begin ? := mgmt_user.has_priv(?, ?, ?, ?); " +
               "? := mgmt_avail.get_avail_current_status(?,?); end;";

      connection = (OracleConnection)connectionService.getConnection(request);
      statement = (OracleCallableStatement)connection.prepareCall(query);

      statement.clearParameters();
      statement.registerOutParameter(1, Types.INTEGER);
      statement.setString(2, currentUser);
      statement.setString(3, "OPERATOR_TARGET");
      statement.setString(4, targetName);
      statement.setString(5, targetType);
      statement.registerOutParameter(6, Types.INTEGER);
      statement.setString(7, targetName);
      statement.setString(8, targetType);

      // Runs the block. Both output parameters are readable only after it returns.
      statement.executeUpdate();

      result  = statement.getInt(1);
      state   = statement.getInt(6);

      // Only a privilege result of exactly 1 counts as holding the "OPERATOR_TARGET" privilege.
      statusArray[0] = new Boolean(result == 1);
      statusArray[1] = new Integer(state);

    }
    catch(Exception exception)
    {

      // Any failure, including a missing connection, gives no privilege and status 6.
      m_log.error(exception.getMessage(), exception);
      statusArray[0] = Boolean.FALSE;
      statusArray[1] = new Integer(6);
    }
    finally
    {
      // Closes the statement and the connection on every path.
      JDBCUtil.close(connection, statement);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("UserDefinedMetricsTable.getTargetStatusAndPrivileges(): OUT");
    return statusArray;

  }

  /**
   * The same table name doHideShowEvent uses to read row disclosure from events.
   */
  private static String getTableName()
  {
    return "userDefinedMetricsTable";
  }
  
  /**
   * Builds the URL of the metrics list page from the target attributes on the request. It depends
   * on getUserDefinedMetricsDB setting them before calling it.
   */
  private static String getButtonDestination( BajaContext bajaContext )
  {
      
    HttpServletRequest request = bajaContext.getServletRequest();
              String targetName = (String)request.getAttribute("targetName");
            String targetType = (String)request.getAttribute("targetType");
    String buttonUrl="";
    ArrayMap buttonMap=new ArrayMap(2);
    buttonMap.put("target", targetName);
    buttonMap.put("type", targetType);
    buttonMap.put("ctxType", "Databases");
    
    String pageName=BajaUtil.getServletContextPath( bajaContext, "monitoring/userDefinedMetrics");
    buttonUrl = PageUtil.getDestination(pageName,buttonMap,null);
    return buttonUrl;
  }
  
}
