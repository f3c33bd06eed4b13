package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsController;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.PolicyConfigParam;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricBaselinesDataObject implements Constants
{
  //-------------------------------------------------------------------------
  // Class Private Data Members
  //-------------------------------------------------------------------------

  private static final Category m_log = Category.getInstance(MetricBaselinesDataObject.class);

  /**
   * Persists the baseline through emd_mntr_baseline.edit_baseline and returns the exception
   * instead of throwing it, so a database failure reaches the caller as a value and never
   * propagates. Missing target, type, baselineName or mode is the exception: that throws a
   * RuntimeException.
   */
  private static Exception saveBaselineData(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): IN");

    HttpServletRequest request = context.getServletRequest();

    updateSelectBaselineMetricsCache(context, page, event);

    Object[][] baselineDataObj = getBaselineDataObj(context, page, event);

    printBaselineData(page, event, baselineDataObj);

    // A null data array means there is nothing to save, so no connection is opened and null is
    // returned as success.
    if(baselineDataObj == null)
      return null;

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    String baselineName = event.getParameter("baselineName");
    String baselineDate = event.getParameter("baselineDate");
    String baselineHourValue = event.getParameter("hourTypeChoice");
    String baselineHourAmPm = event.getParameter("hourRadioButton");

    // The single quotes are part of the value passed to the procedure as the date format argument,
    // so keep them when changing the format.
    String dateFormat = "'dd-MM-yyyy'";

    if( (targetName == null) || (targetType == null) ||
        (baselineName == null) || (mode == null) )
      throw new RuntimeException("insufficient data for save baseline ...");

    if(baselineDate == null)
      baselineDate = "";
    else
      baselineDate = baselineDate.trim();

    if(baselineHourValue == null)
      baselineHourValue = "";
    else
      baselineHourValue = baselineHourValue.trim(); 

    int modeIntVal = 0;
    int baselineHourIntVal = -1;
    // The date is normalised before the hour is appended, so any time suffix added below is never
    // fed to processBaselineDate.
    baselineDate = processBaselineDate(baselineDate, request);
    String baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);

    // This always stays -1 in this method and is passed as the sixth procedure argument.
    int activeCheckBoxIntVal = -1;

    // Any mode other than "edit" is sent as 0 in the eighth argument.
    if(mode.equals("edit"))
      modeIntVal = 1;

    baselineHourIntVal = getBaselineHourIntVal(baselineHour);

    // An hour of -1 means no hour was chosen and the date stays day-only with the 'dd-MM-yyyy'
    // format. Hour 0 is sent as " 00:00:01" rather than " 0". Any other hour is appended bare, for
    // example 14 gives "dd-MM-yyyy 14", and the format is widened to include HH24:mi:ss.
    if(baselineHourIntVal != -1)
    {
      if(baselineHourIntVal == 0)
        baselineDate += " 00:00:01";
      else
        baselineDate += (" " + baselineHourIntVal);

      dateFormat = "'dd-MM-yyyy HH24:mi:ss'";
    }

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("mode: " + mode);
    m_log.debug("modeIntVal: " + modeIntVal);
    m_log.debug("baselineName: " + baselineName);
    m_log.debug("baselineDate: " + baselineDate);
    m_log.debug("baselineHourValue: " + baselineHourValue);
    m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
    m_log.debug("baselineHour: " + baselineHour);
    m_log.debug("dateFormat: " + dateFormat);
    m_log.debug("activeCheckBoxIntVal: " + activeCheckBoxIntVal);

    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.conn.ConnectionService");
    String errMsg = "";
    boolean transactionDone = false;
    long startTime = 0;
    long endTime = 0;
    try
    {
      String query = "";
      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      startTime = System.currentTimeMillis();
      query =  "begin emd_mntr_baseline.edit_baseline(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      m_log.debug("Query: " + query);

      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      stmt.setString(4, baselineDate);
      stmt.setString(5, dateFormat);
      stmt.setInt   (6, activeCheckBoxIntVal);

      // The Object[][] rows are bound as the database collection type MGMT_BASELINE_OBJ_ARRAY.
      // Each inner array must match that type's element attributes in order, and cacheBaselineData
      // reads positions 0, 1, 6 and 8 of the same rows.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_BASELINE_OBJ_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, baselineDataObj);
      stmt.setARRAY(7, newArray);
      stmt.setInt(8, modeIntVal);
      stmt.execute();
      conn.commit();
      endTime = System.currentTimeMillis();
      // This is set only after the commit succeeds, so the finally block rolls back on any failure
      // before or during the commit.
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if(!transactionDone) JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    // Only the "Save" event refreshes the session baseline cache, and only when the database call
    // succeeded; other events persist the data without touching the cache.
    if(ex == null && event.getName().equals("Save"))
      cacheBaselineData(context, page, event, baselineDataObj);

    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): OUT");
    return ex;
  }

  /**
   * Loads the baseline selected in tgtBaselineTable into the session cache under
   * "target|type|baselineName". Each entry is keyed "metricGuid:keyValue" and holds "wt" and "ct"
   * thresholds. A failure is returned, not thrown.
   */
  private static Exception getUseBaselineData(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): IN");

    String baselineName = "";
    String selectedIndex = "";
    String baselineCacheName = "";
 
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);
    baselineCacheName = targetName + "|" + targetType + "|" + baselineName;
    m_log.debug("baselineCacheName: " + baselineCacheName);
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.conn.ConnectionService");
    long startTime = 0;
    long endTime = 0;

    ResultSet result = null;
    int count = 0; 

    try
    {
      startTime = System.currentTimeMillis();
      String query =  "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";

      m_log.debug("Query: " + query);

      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      stmt.registerOutParameter(4, Types.DATE);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.INTEGER);
      // Out parameters 4 to 6 are registered but never read; only the cursor in position 7 is
      // used.
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      boolean ignore = stmt.execute();

      m_log.debug("ignore: " + ignore);

      result = stmt.getCursor(7);

      int kvIndex = result.findColumn("key_value");
      int wtIndex = result.findColumn("warning_threshold");
      int ctIndex = result.findColumn("critical_threshold");
      int mgIndex = result.findColumn("metric_guid");

      HashMap baselineCache = new HashMap();
      String key = "";
      DictionaryData value = null;

      while(result!=null && result.next())
      {
        count++;
        String keyValue = result.getString(kvIndex);
        String warningThreshold = result.getString(wtIndex);
        String criticalThreshold = result.getString(ctIndex);
        String metricGuid = result.getString(mgIndex);

        // A blank key value is stored as "", which gives keys such as "guid:". useBaselineData
        // maps that back to " ".
        if( (keyValue == null) || (keyValue.trim().length() == 0) )
          keyValue = "";

        if(warningThreshold == null)
          warningThreshold = "";

        if(criticalThreshold == null)
          criticalThreshold =  "";

        if(metricGuid == null)
          metricGuid =  "";

        m_log.debug(keyValue + " - " + warningThreshold + " - " + 
                    criticalThreshold + " - " + metricGuid);

        key = metricGuid + ":" + keyValue;
        value = new DictionaryData();
        value.put("wt", warningThreshold);
        value.put("ct", criticalThreshold);
        baselineCache.put(key, value);
      }//while(result.next())

      endTime = System.currentTimeMillis();
      // The old entry is reset before the new map is stored, so a baseline with no rows still
      // replaces any earlier cache with an empty map.
      MetricThresholdsDataObject.resetCachedObject(context, baselineCacheName);
      m_log.debug("setting baseline data to cache ... ");
      MetricThresholdsDataObject.setCachedObject(context, baselineCacheName, baselineCache);
    }//try
    catch(Exception exception)
    {
      m_log.error(exception.getMessage(), exception);
      // The connection is closed here and again in finally, so close must tolerate being called
      // twice.
      JDBCUtil.close(conn, stmt, result);
      return exception;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): OUT");
    return null;
  }

  /**
   * Copies the cached baseline thresholds into the policies of MSBean. It then clears the cached
   * thresholds segment of the monitoring settings and drops the baseline cache, so the baseline is
   * applied once only. If there is no cache, nothing changes.
   */
  private static void useBaselineData(ServletContext context, HttpServletRequest request, Page page, MonitoringSettings MSBean)
  {
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getBaselineCacheName(page);
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);

    if(cacheMap == null)
      return;

    Iterator iter = cacheMap.entrySet().iterator();
    while(iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      DictionaryData data = (DictionaryData)entry.getValue();
      // The split uses the first ':', so metricGuid must not contain ':' while keyValue may.
      int index = key.indexOf(":");
      String metricGuid = key.substring(0, index);
      String keyValue = key.substring(index + 1);

      // A policy config with no key value is looked up by a single space, matching the " "
      // parameter key used below.
      if(keyValue.equals(""))
        keyValue = " ";

      Policy policy = MSBean.getPolicy(metricGuid);

      if(policy == null)
        continue;

      PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);

      if(policyConfig == null)
        continue;

      PolicyConfigParam policyConfigParam = policyConfig.getPolicyConfigParam(" ");
      // Thresholds are stored as "" rather than null, so an empty value is still written and
      // replaces the existing threshold.
      String warning = (String)data.selectValue(null, "wt");
      String critical = (String)data.selectValue(null, "ct");

      if(warning != null)
        policyConfigParam.setWarnThreshold(warning);

      if(critical != null)
        policyConfigParam.setCritThreshold(critical);
    }

    HashMap prop = new HashMap();
    prop.put("target", page.getProperty("target"));
    prop.put("type", page.getProperty("type"));
    String theCacheName = MonitoringSettingsController.getCacheName(prop);
    HashMap theCacheMap = (HashMap)cacheMgr.getCachedObject(session, theCacheName);

    // Nulling this segment makes the thresholds segment of the monitoring settings cache stale, so
    // it no longer holds thresholds from before the baseline was applied.
    if(theCacheMap != null)
      theCacheMap.put("metricThresholdsSegment", null);

    cacheMgr.resetCachedObject(session, cacheName);
  }

  /**
   * Rebuilds the session baseline cache from the rows just saved, using the same key and value
   * layout as getUseBaselineData. The old entry is always reset first, so empty input leaves no
   * cache.
   */
  private static void cacheBaselineData(BajaContext bajaContext, Page page, PageEvent event, Object[][] baselineDataObj)
  {
    String baselineCacheName = getBaselineCacheName(page);
    m_log.debug("baselineCacheName: " + baselineCacheName);

    if( (baselineCacheName == null) || (baselineCacheName.trim().length() == 0) )
      throw new RuntimeException("baseline cache name is empty ...");

    MetricThresholdsDataObject.resetCachedObject(bajaContext, baselineCacheName);

    if( (baselineDataObj == null) || (baselineDataObj.length == 0) )
    {
      m_log.debug("baseline data obj is null or empty, no baseline cache to construct ...");
      return ;
    }

    HashMap baselineCache = new HashMap();
    String key = "";
    DictionaryData value = null;

    for(int i = 0; i < baselineDataObj.length; i++)
    {
      // Element 0 must be a RAW holding the metric GUID; elements 1, 6 and 8 must be non-null, or
      // toString throws before the null checks below run.
      String metricGuid = ((RAW)baselineDataObj[i][0]).stringValue();
      String keyValue = baselineDataObj[i][1].toString();
      String warningThreshold = baselineDataObj[i][6].toString();
      String criticalThreshold = baselineDataObj[i][8].toString();

      if( (keyValue == null) || (keyValue.trim().length() == 0) )
        keyValue = "";

      if(warningThreshold == null)
        warningThreshold =  "";

      if(criticalThreshold == null)
        criticalThreshold =  "";

      key = metricGuid + ":" + keyValue;
      value = new DictionaryData();
      value.put("wt", warningThreshold);
      value.put("ct", criticalThreshold);
      baselineCache.put(key, value);
    }

    m_log.debug("setting baseline data to cache ... ");
    MetricThresholdsDataObject.setCachedObject(bajaContext, baselineCacheName, baselineCache);
  }

  /**
   * Deletes the baseline named by the page property baselineName, not by an event parameter. It
   * commits on success, rolls back otherwise, and returns any failure instead of throwing it.
   */
  private static Exception deleteBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): IN");

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String baselineName = page.getProperty("baselineName");
    long startTime = 0;
    long endTime = 0;

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("baselineName: " + baselineName);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.conn.ConnectionService");
    Exception ex = null;
    String errMsg = "";
    boolean transactionDone = false;
 
    try
    {
      String query =  "begin emd_mntr_baseline.delete_baseline(?,?,?); end; ";
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      m_log.debug("Query: " + query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      stmt.execute();
      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if(!transactionDone) JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): OUT ");
    return ex;
  }
}
