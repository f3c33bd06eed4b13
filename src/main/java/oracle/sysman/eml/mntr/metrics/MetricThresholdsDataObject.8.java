package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Static helpers for the metric thresholds pages: session-scoped cache access through
 * CacheManager, metric filters, and building the threshold row list from the repository.
 */
public class MetricThresholdsDataObject implements Constants
{
  private static final Category m_log          = Category.getInstance(MetricThresholdsDataObject.class) ;

  /**
   * Both overloads must build the same key, "editThresholdsObjArray|<target>|<type>". A missing
   * property becomes the text "null" in the key.
   */
  public static String getEditThresholdsObjArrayCacheName(Page page)
  {
    String name = "editThresholdsObjArray";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    return name + "|" + targetName + "|" + targetType;
  }

  public static String getEditThresholdsObjArrayCacheName(String targetName, String targetType)
  {
    String name = "editThresholdsObjArray";
    return name + "|" + targetName + "|" + targetType;
  }

  /**
   * Example: target db1 of type host gives "monitoring/copyMetricThresholds|db1|host".
   */
  protected static String getCopyThresholdsPageCacheName(String targetName, String targetType)
  {
    return "monitoring/copyMetricThresholds|" + targetName + "|" + targetType;
  }

  protected static boolean isResponseStatusMetric(String metricName, String metricColumn)
  {
    if (metricName != null && metricColumn != null)
    {
      if (metricName.equals("Response") && metricColumn.equals("Status"))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * The column is ignored; only the metric name decides.
   */
  protected static boolean isUDMMetric(String metricName, String metricColumn)
  {
    return isUDMMetric(metricName);
  }

  protected static boolean isUDMMetric(String metricName)
  {
    if (metricName == null)
    {
      return false;
    }
    if (!metricName.equals("UDM") && !metricName.equals("SQLUDM") && !metricName.equals("SQLUDMSTR")
        && !metricName.equals("SQLUDMNUM"))
    {
      return false;
    }
    return true;
  }

  /**
   * Any null argument yields false, even when the metric name is a UDM name.
   */
  protected static boolean ignoreMetric(String collName, String metricName, String metricColumn)
  {
    if (collName != null && metricName != null && metricColumn != null)
    {
      if (collName.equals("Response") && metricName.equals("Response") && metricColumn.equals("Status"))
      {
        return true;
      }
      if (isUDMMetric(metricName))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  protected static boolean ignoreMetric(String metricName, String metricColumn)
  {
    if (metricName != null && metricColumn != null)
    {
      if (metricName.equals("Response") && metricColumn.equals("Status"))
      {
        return true;
      }
      if (isUDMMetric(metricName))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * getSession() creates a session when none exists, so each of these helpers binds the entry to
   * the current request's session.
   */
  protected static Object getCachedObject(BajaContext bajaContext, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheNameToUse = cacheName;
    HttpSession session = bajaContext.getServletRequest().getSession();
    Object obj = cacheMgr.getCachedObject(session, cacheNameToUse);
    return obj;
  }

  protected static void setCachedObject(BajaContext bajaContext, String cacheName, Object cacheData)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.setCachedObject(session, cacheName, cacheData);
  }

  protected static void setCachedObject(BajaContext bajaContext, String cacheName, Object cacheData,
                                        long maxInactiveTime)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.setCachedObject(session, cacheName, cacheData, maxInactiveTime);
  }

  protected static void resetCachedObject(BajaContext bajaContext, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    cacheMgr.resetCachedObject(session, cacheName);
  }

  protected static void resetCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.resetCachedObject(session, cacheName);
  }

  protected static Object getCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheNameToUse = cacheName;
    Object obj = cacheMgr.getCachedObject(session, cacheNameToUse);
    return obj;
  }

  protected static void setCachedObject(ServletContext servletContext, HttpSession session, String cacheName,
                                        Object cacheData, long maxInactiveTime)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.setCachedObject(session, cacheName, cacheData, maxInactiveTime);
  }

  /* Returns the keyPartNumber-th token of label (1-based), or "" if absent */
  protected static String getCompositeKeyPartValue(String label, int keyPartNumber, String compKeySeperator)
  {
    // A keyPartNumber of 0 or less returns "". Each character of compKeySeperator is a delimiter,
    // and empty tokens are skipped. With ";" the label "a;;b" gives "b" for part 2, and part 3
    // runs out of tokens and returns "".
    if (label != null && label.trim().length() != 0)
    {
      StringTokenizer tokens = new StringTokenizer(label, compKeySeperator);
      String keyPartVal = "";
      try
      {
        for (int i = 0; i < keyPartNumber; i++)
        {
          keyPartVal = (String) tokens.nextElement();
        }
        return keyPartVal;
      }
      catch (Exception e)
      {
        return "";
      }
    }
    return "";
  }

  /* Joins the key values with ';'; returns "" if all of them are empty */
  protected static String getLabelForKeyValue(int numKeys, String keyValue, String[] keyValues)
  {
    // keyValues must have at least five entries. Blank ones are replaced by "" in the caller's
    // array itself.
    if (keyValue == null || keyValue.trim().length() == 0)
    {
      keyValue = "";
    }
    for (int i = 0; i < 5; i++)
    {
      if (keyValues[i] == null || keyValues[i].trim().length() == 0)
      {
        keyValues[i] = "";
      }
    }
    // With one key the single keyValue is returned and keyValues is not joined.
    if (numKeys == 1)
    {
      return keyValue;
    }
    int count = 0;
    String label = keyValues[0];
    // Example: numKeys 3 with "a", "", "c" gives "a;;c". numKeys 0 gives "", since count then
    // equals numKeys.
    for (int i = 0; i < numKeys; i++)
    {
      if (keyValues[i].trim().length() == 0)
      {
        count++;
      }
      if (i != 0)
      {
        label = label + ";" + keyValues[i];
      }
    }
    if (count == numKeys)
    {
      return "";
    }
    return label;
  }

  private static void getRepThrData(BajaContext bajaContext, Page page,
                                    DictionaryData data,
                                    GenDataObjectList list)
  {
    // Without cached baseline data, no baseline map or cache name is needed.
    getRepThrData(bajaContext, page, data, list, false, null, "");
  }
  
  /**
   * Builds the threshold rows for the page's target into list and sets the page flags in data. On
   * a database error, data gets the error node and message instead.
   */
  private static void getRepThrData(BajaContext bajaContext, Page page,
                                    DictionaryData data,
                                    GenDataObjectList list, boolean useCachedBaselineData, HashMap baselineDataMap, String baselineCacheName)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): IN");
    }

    /* Database related variables */
    OracleConnection      conn   = null;
    OracleCallableStatement stmt   = null;
    ConnectionService     connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    Exception ex = null;
    String errMsg = "";
    int hasPriv = 0;
    ResultSet result = null;

    HttpServletRequest request = bajaContext.getServletRequest() ;
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request) ;

    DictionaryData parentNode = null;
    DictionaryData childNode = null;
    DictionaryData savedDefaultKeyValueChildNode = null;

    String val = "";
    String savedMetricGuid = "";
    int defaultKeyValueChildNodeIndex = 0;
    
    int singleSelectionIndex = -1;

    /* Number of threshold rows processed */
    int count = 0;

    boolean isBaselineable = false;

    long startTime = 0;
    long endTime = 0;
    int keyColumnCounter = 0;

    String targetGuid = null;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    HashMap metricThrDefs = new HashMap();

    String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
    DictionaryData cacheData = (DictionaryData) getCachedObject(bajaContext, cacheName);
    if (cacheData == null)
    {
      cacheData = new DictionaryData();
    }
    
    try
    {
      Set keyOnlyMetrics = Collections.EMPTY_SET;
      // Only oracle_database targets look up key-only metrics. For every other type the set stays
      // empty, so no metric is treated as key-only.
      if ("oracle_database".equals(targetType))
      {
        keyOnlyMetrics = (Set) cacheData.selectValue(null, "keyOnlyMetricsList");
        
        // EMPTY_SET is compared by identity. A failed lookup leaves that marker in the cache, so
        // the next call queries again. A query with no rows stores its own empty HashSet and is
        // not repeated.
        if ((keyOnlyMetrics == null) || (keyOnlyMetrics == Collections.EMPTY_SET))
        {
          Connection cxn = null;
          PreparedStatement smt = null;
          ResultSet rst = null;
          try
          {
            HashSet metricGuids = new HashSet();
            cxn = connSrv.getConnection(request);
            
            String keyOnlyQuery =
              "  SELECT DISTINCT met.metric_guid              FROM mgmt_metrics_ext met,                   mgmt_targets tgt             WHERE met.keyonly_thresholds = 'Y'               AND tgt.target_name= ? and tgt.target_type= ?               AND met.meta_ver = tgt.type_meta_ver              AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')              AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')              AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')              AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')              AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')";
            
            smt = cxn.prepareStatement(keyOnlyQuery);
            smt.clearParameters();
            smt.setString(1, targetName);
            smt.setString(2, targetType);
            rst = smt.executeQuery();
            
            while (rst.next()) 
            {
              metricGuids.add(rst.getString(1));
            }
            keyOnlyMetrics = metricGuids;
          }
          catch (Exception t) 
          { 
            m_log.error(t.getMessage());
          }
          finally
          {
            JDBCUtil.close(rst);
            JDBCUtil.close(cxn, smt);
          }
        }
        if (keyOnlyMetrics == null)
        { 
          keyOnlyMetrics = Collections.EMPTY_SET;
        }
        cacheData.put("keyOnlyMetricsList", keyOnlyMetrics);
      }
        
      startTime = System.currentTimeMillis();
      String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";

        conn = (OracleConnection) connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall (query);
        stmt.clearParameters();

        // Parameters 3 and 4 are passed as null.
        stmt.setString (1, targetName);
        stmt.setString (2, targetType);
        stmt.setString (3, null);
        stmt.setString (4, null);

        // Out parameters: 5 is the target GUID, 6 the privilege flag where 0 means none, 7 the
        // baselineable flag as text, and 8 the cursor of threshold rows.
        stmt.registerOutParameter (5, Types.VARCHAR);
        stmt.registerOutParameter (6, Types.NUMERIC);
        stmt.registerOutParameter (7, Types.VARCHAR);
        stmt.registerOutParameter (8, OracleTypes.CURSOR);

        stmt.execute();

        targetGuid = stmt.getString(5);
        hasPriv = stmt.getInt(6);

        // Each flag goes into both the page data and the session cache entry, so readers of the
        // cache entry see the same values.
        if (hasPriv == 0)
        {
          data.put("hasPriv", "false");
          cacheData.put("hasPriv", "false");
        }
        else
        {
          data.put("hasPriv", "true");
          cacheData.put("hasPriv", "true");
        }

        // Boolean(String) is true only for "true" in any letter case. Null or any other text makes
        // the target non-baselineable.
        isBaselineable = new Boolean(stmt.getString(7)).booleanValue();
        data.put("isNotBaselineable", new Boolean(!isBaselineable).toString());
        
        if (LoginUtil.isUserPrivileged(bajaContext))
        {
          data.put("hasSuperUserPriv", "true");
          cacheData.put("hasSuperUserPriv", "true");
        }
        else
        {
          data.put("hasSuperUserPriv", "false");
          cacheData.put("hasSuperUserPriv", "false");
        }
        
        result = stmt.getCursor(8);

        // The generated bundle is tried first, and the extension bundle only if it is missing. If
        // neither loads, the labels from the database are kept unlocalized.
        String bundleName = TargetMetricUtil.getGenResourceBundleName(request, targetType);
        ResourceBundle bundle = null;
        try
        {
          bundle = NLSUtil.getBundle(bundleName, request);
        }
        catch(MissingResourceException e)
        { 
          if (m_log.isDebugEnabled())
          {
            m_log.debug(e.toString());
          }
        }
        if (bundle == null)
        {
          bundleName = TargetMetricUtil.getExtResourceBundleName(request, targetType);
          try
          {
            bundle = NLSUtil.getBundle(bundleName, request);
          }
          catch(MissingResourceException e)
          { 
            if (m_log.isDebugEnabled())
            {
              m_log.debug(e.toString());
            }
          }
        }
        MetricThrDefObj mThrDef = null;
        while ((result != null) && result.next())
        {
          String metricGuid = result.getString(result.findColumn("metric_guid"));

          mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);

          /* The following fields need to be populated for each metric: metricName, metricColumnLabel, metricType, collName, warningOperator,
           * criticalOperator.
           * If any of the above fields are already populated, we need to use the already available MetricThrDefObj object.
           * Hence all the above fields are populated here only if the MetricThrDefObj is not available and a new MetricThrDefObj is created.
           */
          if (mThrDef == null)
          {
            // Only the first row of a metric reads its definition columns. Later rows with the
            // same metric_guid reuse this object from metricThrDefs.
            mThrDef = new MetricThrDefObj();
            
            String metricName = result.getString(result.findColumn("metric_name"));
            // UDM rows are dropped before their definition is stored, so each of their rows comes
            // through this branch again.
            if (isUDMMetric(metricName))
            {
              continue;
            }
            
            String metricColumn = result.getString(result.findColumn("metric_column"));

            String keyColumn = result.getString(result.findColumn("key_column"));
            String metricColumnLabel = result.getString(result.findColumn("column_label"));
            int metricType = result.getInt(result.findColumn("metric_type"));
            String collName = result.getString(result.findColumn("coll_name"));
            int warningOperator = result.getInt(result.findColumn("warning_operator"));
            int criticalOperator = result.getInt(result.findColumn("critical_operator"));
            int numOccurences = result.getInt(result.findColumn("num_occurences"));
            int numKeys = result.getInt(result.findColumn("num_keys"));
            boolean keyOnly = false;
            
            if (null != keyOnlyMetrics)
            {
              keyOnly = keyOnlyMetrics.contains(metricGuid);
            }

            String metricLabel = "";

            String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));
            String localizedMetricColumnLabel = null;

            if (bundle != null)
            {
              if (metricColumnLabelNLSId != null)
              {
                try
                {
                  localizedMetricColumnLabel = bundle.getString(metricColumnLabelNLSId);
                }
                catch(MissingResourceException e) 
                {
                  if (m_log.isDebugEnabled())
                  {
                    m_log.debug(e.toString());
                  }
                }
              }
              if (localizedMetricColumnLabel != null)
              {
                metricColumnLabel = localizedMetricColumnLabel;
              }
            }

            if (keyColumn == null)
              keyColumn = "";
            String opString=getOperatorUIString(warningOperator, request);
            if (opString == null)
            {
              opString = "";
            }
            boolean hasColumn = false;
            if (keyColumn != null && keyColumn.trim().length() > 0)
              hasColumn = true;

            mThrDef.metricGuid = metricGuid;
            mThrDef.targetGuid = targetGuid;
            mThrDef.metricName = metricName;
            mThrDef.metricColumn = metricColumn;
            mThrDef.metricColumnLabel = metricColumnLabel;
            mThrDef.metricType = metricType;
            mThrDef.keyColumn = keyColumn;
            mThrDef.hasColumn = hasColumn;
            mThrDef.collName = collName;
            mThrDef.warningOperator = warningOperator;
            mThrDef.criticalOperator = criticalOperator;
            mThrDef.opString = opString;
            mThrDef.numOccurences = numOccurences;
            mThrDef.numKeys = numKeys;
            mThrDef.keyOnly = keyOnly;

            metricThrDefs.put(metricGuid, mThrDef);
          }

          String metricName = mThrDef.metricName;
          String metricColumn = mThrDef.metricColumn;
          String keyColumn = mThrDef.keyColumn;
          
          if (isUDMMetric(metricName, metricColumn))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("udm metric found, so continuing ...");
            }
            continue;
          }
          
          // Response/Status rows are cached separately. They do not count toward count, the list
          // or the single-selection index.
          if (isResponseStatusMetric(metricName, metricColumn))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("response status metric found, so caching this metric and continuing ...");
            }
            cacheResponseStatusMetric(bajaContext, null, null, targetName, targetType, targetGuid, result);
            continue;
          }

          String keyValue = result.getString(result.findColumn("key_value"));
          if (keyValue == null)
          {
            keyValue = "";
          }

          // After this increment count is 1-based. singleSelectionIndex below stores count - 1,
          // the zero-based position of the first counted row whose metric has a key column.
          count++;

          // Rows are grouped by metric only by comparing with the previous row's GUID, so the
          // cursor must return all rows of one metric together. A metric whose rows are split gets
          // a second parent node.
          if (!metricGuid.equals(savedMetricGuid))
          {
            savedMetricGuid = metricGuid;

            boolean hasColumn = false;
            if (keyColumn != null && keyColumn.trim().length() > 0)
            {
              hasColumn = true;
              keyColumnCounter++;
              if (singleSelectionIndex == -1)
              {
                singleSelectionIndex = count - 1;
              }
            }

            /* Both default added flag is passed false here as well as defaultkeyvalue added flag is passed false here. So it is assumed that
               no default key value suffix would have been added for the row */
            if (keyValue != null && keyValue.trim().length() > 0)
            {
              if (hasColumn == true)
              {
                parentNode = new DictionaryData();

                // A metric's first row with a key value produces two entries: a parent node, then
                // a child node for that key. If the metric has no key column, such a row adds
                // nothing.
                addRowData(0, false, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);

                childNode = new DictionaryData();
                addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);
              }
            } 
            else 
            {
              // A first row with a blank key value becomes only the parent node.
              parentNode = new DictionaryData();

              addRowData(0, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            }
          }
          else
          {
            if (parentNode == null)
            {
              parentNode = new DictionaryData();
            }

            // When the parent already has a default key-value child, that child is taken out of
            // the list here and appended again after the current row. This keeps it the last entry
            // under its parent.
            val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");

            if (val != null && val.equals("true"))
            {
              savedDefaultKeyValueChildNode = (DictionaryData) list.getActualItem(defaultKeyValueChildNodeIndex);
              
              list.removeActualItem(defaultKeyValueChildNodeIndex);
            }
            
            boolean modifySavedDefaultKeyValueChildNode = false;

            // A blank key value on a later row is the metric-level row itself. It is added to the
            // parent and marks the saved default child for update when that child is re-added
            // below.
            if (keyValue.trim().length() == 0)
            {
              if (m_log.isDebugEnabled())
              {
                m_log.debug("real parent node found at index: " + list.getLength());
              }

              modifySavedDefaultKeyValueChildNode = true;

              addRowData(0, false, 1, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            }
            else
            {
              childNode = new DictionaryData();
              addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
              
            }
            
            if (m_log.isDebugEnabled())
            {
              m_log.debug("setting showValKey for parent node to false");
            }

            // Once a metric has more than one row, its parent node gets "sv" set to "false".
            parentNode.put("sv", "false");

            if (savedDefaultKeyValueChildNode != null)
            {
              addRowData(2, true, 2, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, modifySavedDefaultKeyValueChildNode, false, mThrDef);
              
              // The index is kept so the next row of the same metric can remove this default child
              // before adding its own row.
              defaultKeyValueChildNodeIndex = list.getLength() - 1;

              savedDefaultKeyValueChildNode = null;
            }
            else
            {
              val = (String)parentNode.selectValue(null, "dr");

              if (val == null)
              {
                val = "false";
              }

              // A parent whose "dr" value is "true" gets no default key-value child. A missing
              // value counts as "false".
              if (val.equals("true"))
              {
                if (m_log.isDebugEnabled())
                {
                  m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
                }
              }
              else
              {
                // Key-only metrics never get a default key-value child node.
                if (mThrDef.keyOnly == false)
                {
                  if (m_log.isDebugEnabled())
                  {
                    m_log.debug("parent node is not a dummy parent node and so creating a default key value child node ...");
                  }
                  addRowData(2, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);
                  
                  defaultKeyValueChildNodeIndex = list.getLength() - 1;
                }
              }
            }
          }
        } /* end of while (result != null) */

    }
    catch (Exception e)
    {
      ex = e;
      m_log.error("Error retrieving thresholds: " + e.getMessage() , e);

      data.put("node", "errNode");
      errMsg = rb.getString("EDIT_METRIC_THRESHOLDS_DB_ERR") + e.getMessage();
      data.put("errMsg", errMsg);
    }
    finally
    {
      JDBCUtil.close(result);

      // The cursor is read to the end inside the try block, because closing the statement here
      // also closes its result sets.
      JDBCUtil.close(conn, stmt);

    }


    // After an error the page data carries only the error node and message. Neither the row list
    // nor the session cache entry is updated, and the baseline cache entry is kept.
    if (ex != null)
    {
      return;
    }
    
    

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    }

    if (keyColumnCounter > 0)
    {
      data.put("showSingleSelection", "true");
    }
    else
    {
      data.put("showSingleSelection", "false");
    }

    data.put("node", "okNode");

    data.put("row", list);

    cacheData.put("row", list);
    cacheData.put("METRIC_THR_DEFS_KEY", metricThrDefs);
    MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);

    if (singleSelectionIndex != -1)
    {
      data.put("singleSelectionIndex", singleSelectionIndex + "");
    }
    
    // Cached baseline data is dropped after one successful build, so it is used for that build
    // only.
    if (useCachedBaselineData)
    {
      resetCachedObject(bajaContext, baselineCacheName);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): OUT");
    }
  }

}
