/*
 * Loads metric and metric-column metadata from the mgmt_metrics and mgmt_targets tables, and
 * supplies small formatting helpers for monitoring pages. Both metadata lookups try a request
 * attribute first, then a session-scoped CacheManager entry, and query the database only when both
 * miss. A non-null result is written back to both stores, so later calls in the same request or
 * session skip the query. In both lookups a row with a blank metric_column describes the metric as
 * a whole, and rows naming a column become column or key-column entries that copy the metric-level
 * values already read. The remaining helpers build the error-message page URL, round numbers,
 * append a time zone label to dates and escape comment text.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static helpers and no instance state, so the two static fields are shared by every
 * call.
 */
public class MetricDetailUtil
{

  // field delimiter for caches
  private static final char SEP = '|';

  /**
   * Debug output is guarded by isDebugEnabled throughout, so the per-row string building in the
   * result loops runs only when debug logging is on.
   */
  private static final Category m_log = Category.getInstance(
      MetricDetailUtil.class);


  /**
   * Get metadata for a metric column.
   * All key columns can be obtained by calling the method on the first key column.
   *
   * @param context
   * @param request
   * @param target the name of the target
   * @param type the target type of the target
   * @param metric the name of the metric
   * @param metricColumn the name of the metric column, usually key column, unless it is the 
   * only column/key column metadata requeted for.
   *
   * @return metadata for the metric column.
   */
  public static MetricColumnMetadata getMetricColumnMetadata(
                     ServletContext context,
                     HttpServletRequest request,
                     String target,
                     String type,
                     String metric,
                     String metricColumn
                     )
  {
    // Resolved in three tiers: request attribute, then session cache, then database. Null is
    // returned only when the query throws.
    MetricColumnMetadata metadata = null;
    
    // The following cache mechanism using attributes is used to lower 
    // the frequency of querying the MGMT_METRIC, MGMT_TARGET tables for 
    // key column info when doing key drill down
    metadata = (MetricColumnMetadata) request.getAttribute(type + SEP + metric + SEP + metricColumn);
    
    // The attribute key is built from type, metric and column but not the target. Within one
    // request, a second call for the same type, metric and column returns the first result
    // whatever target is passed.
    if (metadata != null)
    {
      return metadata;
    }      

    // The following additional cache mechanism using CacheManager
    // is used to lower the frequency of querying 
    // the MGMT_METRIC, MGMT_TARGET tables for key column info across 
    // different pages and across target and summary pages
    String cacheName = "MetricColumnMetadata-" + type + SEP + metric + SEP + metricColumn;

    // The service is looked up by its class name string. cacheMgr and session are kept in scope so
    // the result can be stored under the same cache name after the query.
    CacheManager cacheMgr =
        (CacheManager)ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession();

    // The cache entry is scoped to the HTTP session, so it outlives this request but is not shared
    // between sessions.
    metadata = (MetricColumnMetadata) cacheMgr.getCachedObject(session, cacheName);
    
    if (metadata != null)
    {
      return metadata;
    }      

    // Need to get data from repository if both attributes (to speed up 
    // key drill down) and CacheManager cannot find info on this metric column 
    
    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(context,
    ConnectionService.class.getName());

    if(m_log.isDebugEnabled()) m_log.debug("Begin Database Access..");

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;

    // These sentinels mean no metric-level row has been read yet. A key row copies these values
    // only if the metric-level row came earlier in the loop; otherwise the key entry keeps its own
    // defaults.
    int metricType = -1;
    int remoteMetric = -1;
    int isRepositoryMetric = -1;
    String metricGuid = null;
    
    try
    {
      // The connection is obtained for this request and released in the finally block below.
      conn = connSrv.getConnection(request);

      // With a target, the query joins to mgmt_targets and keeps only metric rows whose
      // type_meta_ver matches the target and whose category properties are blank (' ') or equal
      // the target's. That query also returns unit columns. Without a target, DISTINCT rows over
      // all versions of the type are returned, metric types 3 and 4 are admitted as well, and no
      // unit columns are selected.
      if(target != null)
      {
        stmt = conn.prepareStatement
        (
           "SELECT met.metric_guid, met.metric_column, met.metric_label, met.metric_label_nlsid, "
          + "      met.column_label, met.column_label_nlsid, met.key_column, "
          + "      met.metric_type, met.remote, met.is_repository,  "
          + "      met.num_keys, met.key_order, met.short_name, "
          + "      met.short_name_nlsid, met.is_for_summary, met.unit, met.unit_nlsid "
          + " FROM mgmt_targets tgt, mgmt_metrics met "
          + "WHERE tgt.target_name = ? "
          + "  AND tgt.target_type = ? "
          + "  AND met.target_type = tgt.target_type "
          + "  AND met.metric_name = ? "
          + "  AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5) "
          + "  AND met.type_meta_ver = tgt.type_meta_ver "
          + "  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) "
          + "  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) "
          + "  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) "
          + "  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) "
          + "  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5) "
          + "ORDER BY met.metric_column"
        );
         
        // Bind order must follow the placeholders: target name, target type, metric name, then the
        // requested column. The column filter still admits every key row (key_order != 0) and the
        // metric_type 2 or 5 rows.
        stmt.setString(1,target);
        stmt.setString(2,type);
        stmt.setString(3,metric);
        stmt.setString(4,metricColumn);
      }
      else
      {
        stmt = conn.prepareStatement
        (
           "SELECT DISTINCT met.metric_guid, met.metric_column, met.metric_label, met.metric_label_nlsid, "
          + "      met.column_label, met.column_label_nlsid, met.key_column, "
          + "      met.metric_type, met.remote, met.is_repository,  "
          + "      met.num_keys, met.key_order, met.short_name, "
          + "      met.short_name_nlsid, met.is_for_summary "
          + " FROM mgmt_metrics met "
          + "WHERE met.target_type = ? "
          + "  AND met.metric_name = ? "
          + "  AND (met.metric_column = ? OR met.key_order != 0 " 
          + "        OR met.metric_type = 2 OR met.metric_type = 5 OR met.metric_type = 3 OR met.metric_type = 4) "
          + "ORDER BY met.metric_column"
        );
        
        // The target-less query has one placeholder fewer, so the column binds at index 3.
        stmt.setString(1,type);
        stmt.setString(2,metric);
        stmt.setString(3,metricColumn);
      }
      
      result = stmt.executeQuery();
      
      // get number of columns
      ResultSetMetaData rsMetadata =  result.getMetaData();
      // colcnt is used only to dump each row in the debug block.
      int colcnt = rsMetadata.getColumnCount();
      if(m_log.isDebugEnabled()) m_log.debug(" Column count : " + colcnt);
      
      // The returned object represents the requested column. Key columns are attached to it as
      // child entries rather than returned separately.
      metadata = new MetricColumnMetadata(type, metric, metricColumn);
      while(result.next())
      {
        String mg = result.getString("metric_guid");
        String mc = result.getString("metric_column");
        String kc = result.getString("key_column");
        int metType = result.getInt("metric_type");
        int remote = result.getInt("remote");
        int isRepository = result.getInt("is_repository");
        String metLabel = result.getString("metric_label");
        String colLabel = result.getString("column_label");
        int numKeys_int = result.getInt("num_keys");
        int keyOrder = result.getInt("key_order");
        int isForSummary = result.getInt("is_for_summary");
        String shortName =  result.getString("short_name");
        String metLabelNLSId = result.getString("metric_label_nlsid");
        String colLabelNLSId = result.getString("column_label_nlsid");
        String shortNameNLSId = result.getString("short_name_nlsid");

        // Every row overwrites numKeys and keyColumn, so the values from the last row read are the
        // ones kept.
        metadata.setNumKeys(numKeys_int);
        metadata.setKeyColumn(kc);
        
        // JDBC columns are 1-based, hence i+1 when dumping all colcnt values.
        if(m_log.isDebugEnabled())
        {
          String line ="";
          for (int i=0; i<colcnt; i++)
          {
            line = line + "--"+result.getString(i+1)+"--";
          }
          m_log.debug(" Results: " + line);
        }
        
        // A null or whitespace-only metric_column marks the row that describes the metric itself
        // rather than one of its columns.
        if(mc == null || mc.trim().length() == 0)
        {

          if((metLabel != null) && (metLabel.trim().length() > 0))
          {
            metadata.setMetricLabel(metLabel);
            metadata.setMetricLabelNLSId(metLabelNLSId);
          }
          // Kept in locals as well as on metadata so key rows read later in the loop can inherit
          // them.
          metricType = metType;
          metadata.setMetricType(metType);
          
          remoteMetric = remote;
          metadata.setRemote(remote);
          
          isRepositoryMetric = isRepository;
          metadata.setIsRepository(isRepository);
          
          metricGuid =mg;
          metadata.setMetricGuid(mg);
          
        }
        else
        {
          // Only key_order greater than zero creates a child entry. If the requested column is
          // itself a key, its row lands here too and appears among the key entries rather than on
          // the top-level object's own fields.
          if(keyOrder>0)
          {                
            MetricColumnMetadata keyColMetadata = new MetricColumnMetadata(type, metric, mc);
            
            keyColMetadata.setKeyOrder(keyOrder);
            keyColMetadata.setNumKeys(numKeys_int);
            keyColMetadata.setShortName(shortName);
            keyColMetadata.setShortNameNLSId(shortNameNLSId);
            keyColMetadata.setType(metType);
            keyColMetadata.setIsForSummary(isForSummary);
            keyColMetadata.setGuid(mg);
            
            if( (colLabel != null) && (colLabel.trim().length() > 0))
            {
              keyColMetadata.setLabel(colLabel);
              keyColMetadata.setLabelNLSId(colLabelNLSId);
            }
            if((metLabel != null) && (metLabel.trim().length() > 0))
            {
              keyColMetadata.setMetricLabel(metLabel);
              keyColMetadata.setMetricLabelNLSId(metLabelNLSId);
            }
            
            // Each inherited value is copied only once the metric-level row has set it away from
            // its -1 or null sentinel.
            if(metricType != -1)
            {
              keyColMetadata.setMetricType(metricType);
            }
            if(remoteMetric != -1)
            {
              keyColMetadata.setRemote(remoteMetric);
            }
            if(isRepositoryMetric != -1)
            {
              keyColMetadata.setIsRepository(isRepositoryMetric);
            }
            if(metricGuid != null)
            {
              keyColMetadata.setMetricGuid(metricGuid);
            }
            
            // Key entries are registered at their key_order position. For example, keys with
            // orders 1 and 2 go to positions 1 and 2.
            metadata.addKeyColumnMetadata(keyColMetadata, keyOrder);
            
          }
          else
          {
            // The remaining column rows write straight onto the top-level object. If several such
            // rows arrive, each overwrites the previous one and the last row wins.
            metadata.setType(metType);
            metadata.setKeyOrder(keyOrder);
            metadata.setNumKeys(numKeys_int);
            metadata.setShortName(shortName);
            metadata.setShortNameNLSId(shortNameNLSId);
            metadata.setIsForSummary(isForSummary);
            metadata.setGuid(mg);            
            if( (colLabel != null) && (colLabel.trim().length() > 0) )
            {
              metadata.setLabel(colLabel);
              metadata.setLabelNLSId(colLabelNLSId);
            }

            // unit and unit_nlsid are selected only by the target query. Reading them from the
            // target-less result set would throw a SQLException, which the catch below would turn
            // into a null result.
            if (target != null)
            {
              String unit = result.getString("unit");
              String unitNLSId = result.getString("unit_nlsid");
              // The unit NLS id is stored only together with a non-empty unit.
              if(unit != null && unit.length() > 0)
              {
                metadata.setUnit(unit);
                if(unitNLSId != null && unitNLSId.length() > 0)
                  metadata.setUnitNLSId(unitNLSId);
              }
            }

          }

        }
      }
         
    }
    catch (Exception e)
    {
      // Any failure, including a missing service or connection, is logged and discarded, so
      // callers receive null instead of a partial object.
      m_log.error( e.getMessage() , e);
      metadata = null;
    }
    finally
    {
      // Runs on both success and failure, so the connection, statement and result set are released
      // either way.
      JDBCUtil.close(conn, stmt, result);
    }
    
    // Only non-null results are cached, so a failed lookup is retried on the next call. An empty
    // result set still yields a non-null object carrying only type, metric and column, and that
    // object is cached.
    if (metadata != null)
    {
      // Stored under the same attribute key and cache name that the lookups at the top of the
      // method read.
      request.setAttribute(type + SEP + metric + SEP + metricColumn, metadata);
      // cache for 50 mins.
      cacheMgr.setCachedObject(session, cacheName, metadata, new Long(3000 * 1000).longValue());
    } 
    
    return metadata;
  }

 
  
    /**
     * Loads metadata for a whole metric of one target, using the same three-tier cache as the
     * column lookup. Here the attribute key and the cache name are the same string and include the
     * target name. The query has no column filter, so every column row of the metric is returned
     * and each one becomes an entry.
     */
    public static MetricMetadata getMetricMetadata(
                     ServletContext context,
                     HttpServletRequest request,
                     String target,
                     String type,
                     String metric)
  {
    MetricMetadata metadata = null;
    
    // The following cache mechanism using attributes is used to lower 
    // the frequency of querying the MGMT_METRIC, MGMT_TARGET tables for 
    // key column info when doing key drill down
    metadata = (MetricMetadata) request.getAttribute("MetricMetadata" + SEP + target + SEP + type + SEP + metric);
    
    if (metadata != null)
    {
      return metadata;
    }
      
    // The following additional cache mechanism using CacheManager
    // is used to lower the frequency of querying 
    // the MGMT_METRIC, MGMT_TARGET tables for key column info across 
    // different pages and across target and summary pages
    String cacheName = "MetricMetadata" + SEP + target + SEP + type + SEP + metric;

    CacheManager cacheMgr =
        (CacheManager)ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession();

    metadata = (MetricMetadata) cacheMgr.getCachedObject(session, cacheName);
    
    if (metadata != null)
    {
      return metadata;
    }      

    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(context,
    ConnectionService.class.getName());

    if(m_log.isDebugEnabled()) m_log.debug("Begin Database Access..");

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    // Sentinels meaning the metric-level row has not been read yet. Unlike the column lookup, no
    // metric guid is tracked.
    int metricType = -1;
    int remoteMetric = -1;
    int isRepositoryMetric = -1;

    try
    {
      conn = connSrv.getConnection(request);
      // This query also selects the target's timezone_region and has no ORDER BY. Whether column
      // rows inherit the metric-level values therefore depends on the row order the database
      // returns.
      stmt = conn.prepareStatement
      (
         "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, "
        + "      met.column_label, met.column_label_nlsid, met.key_column, "
        + "      met.metric_type, met.remote, met.is_repository,  "
        + "      met.num_keys, met.key_order, met.short_name, "
        + "      met.short_name_nlsid, met.is_for_summary, tgt.timezone_region "
        + " FROM mgmt_targets tgt, mgmt_metrics met "
        + "WHERE tgt.target_name = ? "
        + "  AND tgt.target_type = ? "
        + "  AND met.target_type = tgt.target_type "
        + "  AND met.metric_name = ? "
        + "  AND met.type_meta_ver = tgt.type_meta_ver "
        + "  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) "
        + "  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) "
        + "  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) "
        + "  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) "
        + "  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)"
      );
      // The binds are target name, target type and metric name, in placeholder order.
      stmt.setString(1,target);
      stmt.setString(2,type);
      stmt.setString(3,metric);
  
      result = stmt.executeQuery();
      
      // get number of columns
      ResultSetMetaData rsMetadata =  result.getMetaData();
      int colcnt = rsMetadata.getColumnCount();
      if(m_log.isDebugEnabled()) m_log.debug(" Column count : " + colcnt);
      
      // Column positions are resolved once here, so each row in the loop reads by index instead of
      // looking up the name again.
      int mcIndx     = result.findColumn("metric_column");
      int kcIndx     = result.findColumn("key_column");
      int mlIndx     = result.findColumn("metric_label");
      int clIndx     = result.findColumn("column_label");
      int mtIndx     = result.findColumn("metric_type");
      int rmIndx     = result.findColumn("remote");
      int irIndx     = result.findColumn("is_repository");
      int nkIndx     = result.findColumn("num_keys");
      int koIndx     = result.findColumn("key_order");
      int ifsIndx    = result.findColumn("is_for_summary");
      int snIndx     = result.findColumn("short_name");
      int mlNLSIdIndx = result.findColumn("metric_label_nlsid");
      int clNLSIdIndx = result.findColumn("column_label_nlsid");
      int snNLSIdIndx = result.findColumn("short_name_nlsid");
      int timezoneIndx = result.findColumn("timezone_region");

      metadata = new MetricMetadata(target,type, metric);
      while(result.next())
      {
        String mc = result.getString(mcIndx);
        String kc = result.getString(kcIndx);
        int metType = result.getInt(mtIndx);
        int remote = result.getInt(rmIndx);
        int isRepository = result.getInt(irIndx);
        String metLabel = result.getString(mlIndx);
        String colLabel = result.getString(clIndx);
        int numKeys = result.getInt(nkIndx);
        int keyOrder = result.getInt(koIndx);
        int isForSummary = result.getInt(ifsIndx);
        String shortName =  result.getString(snIndx);
        String metLabelNLSId = result.getString(mlNLSIdIndx);
        String colLabelNLSId = result.getString(clNLSIdIndx);
        String shortNameNLSId = result.getString(snNLSIdIndx);
        String targetTimezone = result.getString(timezoneIndx);
        
        // numKeys, keyColumn and timezone are overwritten by every row, so the last row's values
        // are kept.
        metadata.setNumKeys(numKeys);
        metadata.setKeyColumn(kc);
        metadata.setTargetTimezone(targetTimezone);
        
        if(m_log.isDebugEnabled())
        {
          String line ="";
          for (int i=0; i<colcnt; i++)
          {
            line = line + "--"+result.getString(i+1)+"--";
          }
          m_log.debug(" Results: " + line);
        }
        
        // A blank metric_column marks the metric-level row, as in the column lookup.
        if(mc == null || mc.trim().length() == 0)
        {
          if((metLabel != null) && (metLabel.trim().length() > 0))
          {
            metadata.setMetricLabel(metLabel);
            metadata.setMetricLabelNLSId(metLabelNLSId);
          }
          metricType = metType;
          metadata.setMetricType(metType);
          remoteMetric = remote;
          metadata.setRemote(remote);
          isRepositoryMetric = isRepository;
          metadata.setIsRepository(isRepository);
        }
        else
        {
          // Every named column gets its own entry here, whereas the column lookup creates separate
          // entries only for key columns.
          MetricColumnMetadata colMetadata = new MetricColumnMetadata(type, metric, mc);
          
          colMetadata.setKeyOrder(keyOrder);
          colMetadata.setNumKeys(numKeys);
          colMetadata.setShortName(shortName);
          colMetadata.setShortNameNLSId(shortNameNLSId);
          colMetadata.setType(metType);
          colMetadata.setIsForSummary(isForSummary);
          
          if( (colLabel != null) && (colLabel.trim().length() > 0))
          {
            colMetadata.setLabel(colLabel);
            colMetadata.setLabelNLSId(colLabelNLSId);
          }
           if((metLabel != null) && (metLabel.trim().length() > 0))
          {
            colMetadata.setMetricLabel(metLabel);
            colMetadata.setMetricLabelNLSId(metLabelNLSId);
          }
          // Metric-level values are copied only if that row was already read.
          if(metricType != -1)
          {
            colMetadata.setMetricType(metricType);
          }
          if(remoteMetric != -1)
          {
            colMetadata.setRemote(remoteMetric);
          }
          if(isRepositoryMetric != -1)
          {
            colMetadata.setIsRepository(isRepositoryMetric);
          }

          // Key columns are indexed by key_order. All other columns are indexed by their column
          // name.
          if(keyOrder>0)
          {
            metadata.addKeyColumnMetadata(colMetadata, keyOrder);
          }
          else
          {
            metadata.addColumnMetadata(colMetadata, mc);
          }
        }
      }
         
    }
    catch (Exception e)
    {
      // Errors are logged and null is returned, and nothing is cached for them.
      m_log.error( e.getMessage() , e);
      metadata = null;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    
    // Caching follows the same rule as the column lookup: an empty result still produces a
    // non-null object that is cached.
    if (metadata != null)
    {
      request.setAttribute("MetricMetadata" + SEP + target + SEP + type + SEP + metric, metadata);
      // cache for 50 mins.
      cacheMgr.setCachedObject(session, cacheName, metadata, new Long(3000 * 1000).longValue());
    }
    return metadata;
  }      
    
  /**
   * Builds a link to the monitoring/metricErrorMessage page. The target, type, metric, timeStamp
   * and message go in one parameter map, and event=doLoad goes in a separate map, both handed to
   * PageUtil.getDestination.
   */
  public static String getMetricErrorMessagePageUrl(
    BajaContext bajaContext, 
    String targetName,
    String targetType, 
    String metricName, 
    String timeStamp, 
    String message
  )
  {
    ArrayMap messageEventMap = new ArrayMap(1);
    String pageName = "";
    pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricErrorMessage");
    
    messageEventMap.put("target", targetName);
    messageEventMap.put("type", targetType);
    messageEventMap.put("metric", metricName);
    messageEventMap.put("timeStamp", timeStamp);
    messageEventMap.put("message", message);

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    
    return PageUtil.getDestination(pageName, messageEventMap, eventParams); 
  }
  
  /**
   * Format a number to what we want to show.
   */
  public static String formatValue(double value)
  {
    Double valueAsDouble = null;
    Integer valueAsInteger = null;
    String valueAsString = null;
    // Whole numbers print without a fraction, so 3.0 gives "3". NaN and infinities fail this test
    // (infinity minus infinity is NaN) and fall through to the else branch, which prints "NaN" or
    // "Infinity".
    if (value - Math.floor (value) == 0)
    {
      valueAsString = Long.toString((long)value);
    }
    else
    {
      // Rounds half-up to two decimals: 1.236 becomes floor(123.6 + 0.5) = 124, divided by 100
      // gives 1.24. Double.toString drops trailing zeros, so 1.5 prints as "1.5".
      valueAsDouble = new Double (Math.floor (value * 100 + 0.5) / 100);
      valueAsString = valueAsDouble.toString ();
    }
       
    return valueAsString;
  }
  
  /**
   * formats a date in the given locale with the type and timezone region
   * 
   * @param locale
   * @param date
   * @param tzRgn
   * @param size
   * @return
   */

  public static String getFormattedTimestampWithTZ(Locale locale, Date date, String tzRgn, int size)
  {
      // A null date yields null rather than an empty string.
      if(date == null)
          return null;
      java.util.TimeZone zone = null;
      // A null or empty region falls back to the JVM default zone. An ID that TimeZone does not
      // recognise yields GMT.
      if(tzRgn != null && tzRgn.length() >= 1)
          zone = java.util.TimeZone.getTimeZone(tzRgn);
      else
          zone = java.util.TimeZone.getDefault();
      // The date text is formatted from the locale alone; the chosen zone only affects the label
      // appended after it.
      String dateStr = NLSUtil.getFormattedDate(locale, date);
      String zoneStr = null;
      // Size 1 asks OraDisplayLocaleInfo for the locale's display name of the zone. Any other size
      // uses the short Java name, picking the daylight or standard form according to whether the
      // date falls in daylight time in that zone.
      if(size == 1)
          zoneStr = OraDisplayLocaleInfo.getInstance(locale).getDisplayTimeZone(zone);
      else
          zoneStr = zone.getDisplayName(zone.inDaylightTime(date), TimeZone.SHORT, locale);
      // The result is the date text, one space, then the zone label.
      StringBuffer sb = new StringBuffer();
      sb.append(dateStr);
      sb.append(" ");
      sb.append(zoneStr);
      return sb.toString();
  }
  
  // Encodes the comment when it contains script-like content or a single
  // double quote, then escapes brackets, braces and double quotes.
  public static String getEncodedComment(String comment){
    // Null input is returned unchanged.
    if(comment == null)
    {
      return comment;
    }
    // The upper-cased copy is used only for the case-insensitive tag search; encoding is applied
    // to the original text.
    String tempComment = comment.toUpperCase();
    int len = comment.length();
    boolean escharFlag = false;

    // Because the list includes a bare "<" and a single quote, any comment containing either
    // character triggers encoding, whatever else it contains.
    String[] tagList = {"'","<","JAVASCRIPT","<SCRIPT>","</SCRIPT>","<OBJECT>","<APPLET>","<EMBED>","<META>","<AREA","<BUTTON>","<DIV",
        "<FRAME","<FRAMESET","<IFRAME","<INPUT","<MAP","<NOSCRIPT>","<OPTGROUP","<OPTION","<SELECT>","<IMG",
        "<TEXTAREA","ONLOAD","ONBLUR","ONFOCUS","ONRESET","ONSELECT","ONSUBMIT", "ONUNLOAD", "ONCLICK",
        "ONMOUSEOVER", "ONMOUSEOUT"};
    int strlen = tagList.length;
    
    String [] es = {"\""};
    int cnt = 0;
    
    // Counts double quotes. Only a count of exactly one sets escharFlag, so comments with zero or
    // two quotes are left to the tag search.
    for(int i = 0; i < len; i++)
    {
      String s = comment.charAt(i) + "";
      if(s.equalsIgnoreCase(es[0])){
        cnt++;
      }
    }
    
    if(cnt == 1){
      escharFlag = true;
    }
    
    // The loop breaks after encoding, so the XML encoding is applied at most once even when
    // several entries match.
    for(int i = 0; i < strlen; i++)
    {
      int pos = tempComment.indexOf(tagList[i]);
      if(pos != -1 || escharFlag){
        // The text is XML-encoded, then any '>' left afterwards is replaced with &gt;.
        comment = XmlPrintWriter.encodeChars(comment);
        comment = comment.replaceAll(">", "&gt;");
        break;
      }
    }
    
    // This percent-encoding runs whether or not the XML encoding happened. For example, say "hi"
    // (now) has two quotes and no listed entry, so it skips the XML step and becomes say %22hi%22
    // %28now%29. Each pattern is a regex, hence the backslash before the bracket and brace
    // characters.
    comment = comment.replaceAll("\\(","%28");
    comment = comment.replaceAll("\\)","%29");
    comment = comment.replaceAll("\\[","%5B");
    comment = comment.replaceAll("\\]","%5D");
    comment = comment.replaceAll("\\{","%7B");
    comment = comment.replaceAll("\\}","%7D");
    comment = comment.replaceAll("\"","%22");
    return comment;
  }

}
