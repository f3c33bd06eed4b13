package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricThresholdsDataObject 
  implements Constants
{
  private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

  // Handler that copies current target's thresholds from another target.
  private static Exception copyThresholdsFrom(PageInfo pageInfo, String currentTargetName, String currentTargetType, 
                                      String sourceTargetName, boolean copyCommonOnly, GenDataObjectList cachedList)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): IN");
    }

    HttpServletRequest request    = pageInfo.getServletRequest();
    HttpSession        session    = request.getSession();
    ServletContext     context    = pageInfo.getServletContext();

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // These checks run before any connection is taken, so invalid arguments never reach the pool.
    if ((currentTargetName == null) || (currentTargetType == null) ||
      (sourceTargetName == null))
    {
      throw new RuntimeException("insufficient data for copy thresholds ...");
    }

    OracleConnection         conn = null;
    OracleCallableStatement  stmt = null;
    ConnectionService        connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    Exception                ex = null;
    String                   errMsg = "";

    // Holds copy - all case selected target metrcs' threshold data
    // Holds copy - selected metrics case selected target metrcs' threshold data
    ResultSet thrResult = null;
    HashMap selectedTgtMetThrData = new HashMap();
    HashMap selectedTgtMetThrDataForCopyAll = new HashMap();
    String key = "";
    DictionaryData value = null;
    DictionaryData parentNode = null, childNode = null;
    String savedMetricGuid = "";

    try
    {
      // Retrieves the source target's thresholds data
      String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";

      // Get a connection from pool.
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      // The source target is looked up under the current target's type, so both targets are taken
      // to share one type.
      stmt.setString(1, sourceTargetName);
      stmt.setString(2, currentTargetType);
      stmt.setString(3, null);
      stmt.setString(4, null);
      stmt.registerOutParameter(5, 12);   // VARCHAR
      stmt.registerOutParameter(6, 2);    // NUMBER
      stmt.registerOutParameter(7, 12);   // VARCHAR
      stmt.registerOutParameter(8, -10);  // cursor (resultset bind)

      stmt.execute();

      thrResult = ((OracleCallableStatement)stmt).getCursor(8);
      // A null cursor is handled as an empty result, and the cached data is then merged with
      // nothing read.
      while ((thrResult != null) && thrResult.next()) 
      {
        // retrieves threshold columns
        String keyValue           = thrResult.getString(thrResult.findColumn("key_value")); 
        String keyColumn          = thrResult.getString(thrResult.findColumn("key_column")); 
        String warningThreshold   = thrResult.getString(thrResult.findColumn("warning_threshold")); 
        String criticalThreshold  = thrResult.getString(thrResult.findColumn("critical_threshold")); 
        String fixitJob           = thrResult.getString(thrResult.findColumn("fixit_job")); 
        String metricGuid         = thrResult.getString(thrResult.findColumn("metric_guid")); 
        int    numKeys            = thrResult.getInt(thrResult.findColumn("num_keys"));  // number of keys for current metric
        // values of the composite key parts
        String[] keyValues   = new String[5];  // up to 5 key parts

        // All five key part columns are read whatever numKeys says, and nulls become "" so the
        // label code never sees null.
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = thrResult.getString(thrResult.findColumn("key_part" + (i+1) + "_value"));
          if (keyValues[i] == null)
            keyValues[i] = "";
        }

        // A whitespace-only key value counts as no key, so it gives the same map key and parent
        // test as null.
        if ((keyValue == null) || (keyValue.trim().length() == 0))
          keyValue = "";
        if (keyColumn == null)
          keyColumn = "";
        if (warningThreshold == null)
          warningThreshold = ""; // NULL value
        if (criticalThreshold == null)
          criticalThreshold = ""; // NULL value
        if (fixitJob == null)
          fixitJob = ""; // NULL value
        if (metricGuid == null)
          metricGuid = ""; // NULL value

        // "NotDefined" is stored as an empty threshold, the same as a database NULL.
        if (warningThreshold.equals("NotDefined"))
          warningThreshold = "";
        if (criticalThreshold.equals("NotDefined"))
          criticalThreshold = "";

        if (copyCommonOnly)
        {
          // Copy common specific
          key = metricGuid + ":" + keyValue;
          value = new DictionaryData();
          value.put("wt", warningThreshold);
          value.put("ct", criticalThreshold);
          value.put("fj", fixitJob);
          value.put("mg", metricGuid);
          value.put("kv", keyValue);
          selectedTgtMetThrData.put(key, value);
        }
        else
        {
          // Copy all
          // each row has a unique metric_guid and a unique key value, the metric_guid could have multiple rows
          if (!metricGuid.equals(savedMetricGuid))
          {
            // it is a parent node
            if (m_log.isDebugEnabled())
              m_log.debug("this is a parent node");

            savedMetricGuid = metricGuid;
            boolean hasColumn = false;

            if ((keyColumn != null) && (keyColumn.trim().length() > 0))
              hasColumn = true;

            // When the first row of a metric has no key, it carries the metric's own thresholds,
            // and children are added later.
            if ((keyValue == null) || (keyValue.trim().length() == 0))
            {
              if (m_log.isDebugEnabled())
                m_log.debug("creating a real parent node ...");

              parentNode = new DictionaryData();
              parentNode.put("wt", warningThreshold);
              parentNode.put("ct", criticalThreshold);
              parentNode.put("fj", fixitJob);
              parentNode.put("mg", metricGuid);
              parentNode.put("kv", "");
              parentNode.put("childNodes", new Vector());     // real parent node
            }
            else if (hasColumn)
            {
              // create a dummy parent node and add a child, need to add child here because may not have any other child
              if (m_log.isDebugEnabled())
                m_log.debug("creating a dummy parent node ...");
              parentNode = new DictionaryData();
              parentNode.put("wt", "");
              parentNode.put("ct", "");
              parentNode.put("fj", "");
              parentNode.put("mg", metricGuid);
              parentNode.put("kv","");

              if (m_log.isDebugEnabled())
                m_log.debug("creating a child node ...");
              childNode = new DictionaryData();
              childNode.put("wt", warningThreshold);
              childNode.put("ct", criticalThreshold);
              childNode.put("fj", fixitJob);
              childNode.put("mg", metricGuid);
              childNode.put("kv", keyValue);
              childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
              if (m_log.isDebugEnabled())
                m_log.debug("adding a child node to dummy parent node ...");

              Vector childNodesVector = new Vector();
              childNodesVector.addElement(childNode);
              parentNode.put("childNodes", childNodesVector);
            }
            
            // add the parent node to hashmap
            if (m_log.isDebugEnabled())
              m_log.debug("add the parent node to selectedTgtMetThrDataForCopyAll hashmap ...");

            selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
          }
          else
          {
            // it is a child node
            if (m_log.isDebugEnabled())
              m_log.debug("this is a child node");

            // An unkeyed row that comes after a keyed first row writes the parent's thresholds
            // over the dummy's blanks.
            if (keyValue.trim().length() == 0)
            {
              // row without a key value holds the parent's own thresholds
              if (parentNode == null)
              {
                parentNode = new DictionaryData();
                selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
              }
              parentNode.put("wt", warningThreshold);
              parentNode.put("ct", criticalThreshold);
              parentNode.put("fj", fixitJob);
              parentNode.put("mg", metricGuid);
              parentNode.put("kv", "");
            }
            else
            {
              if (m_log.isDebugEnabled())
                m_log.debug("creating a child node ...");

              childNode = new DictionaryData();
              childNode.put("wt", warningThreshold);
              childNode.put("ct", criticalThreshold);
              childNode.put("fj", fixitJob);
              childNode.put("mg", metricGuid);
              childNode.put("kv", keyValue);
              childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
              // A parent made at the null check above has no childNodes yet, so the vector is
              // created and stored before the child is added.
              Vector childNodesVector = (Vector) parentNode.selectValue(null, "childNodes");
              if (childNodesVector == null)
                 childNodesVector = new Vector();

              parentNode.put("childNodes", childNodesVector);
              childNodesVector.addElement(childNode);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // The cursor is closed on its own before the statement and connection that produced it.
      JDBCUtil.close(thrResult);
      JDBCUtil.close(conn, stmt);
    }

    // This runs even when the query failed, so it merges whatever rows were read before the error;
    // the maps may be empty or partly filled.
    if (copyCommonOnly)
    {
      // merge the source data into the cached thresholds data
      addCachedSourceDataToCachedThrData(selectedTgtMetThrData, cachedList, true);
    }
    else
    {
      processCachedThrDataForCopyAll(context, request, session, selectedTgtMetThrDataForCopyAll, cachedList,
                                        currentTargetName, currentTargetType, sourceTargetName);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): OUT");
    }

    // Query and cursor errors come back as the return value rather than being thrown, and null
    // means success; only missing arguments throw.
    return ex;
  }

  /**
   * Groups the thresholds rows by collection and metric name, adding the
   * Response (availability) metric's data where it applies.
   */  
  private static Object[][] processThresholdsDataObj(ServletContext context, HttpServletRequest request, HttpSession session,
    String targetName, String targetType, Object[][] thresholdsDataObjUnsorted) throws SQLException
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): IN");
    }

    String metricName = null, collectionName = null, key = null;
    Hashtable temporaryTable = new Hashtable();
    Vector vector = null;
    // Rows are 7 * 2 + 8 = 22 wide. The array is as long as the input plus one if a Response
    // status row is added.
    Object[][] thresholdsDataObjSorted = new Object[thresholdsDataObjUnsorted.length][(7 * 2) + 8];
    boolean responseStatusMetricAdded = false;
    String cacheName = "ResponseStatusCache" + "|" + targetName + "|" +
                       targetType;

    for (int i = 0; i < thresholdsDataObjUnsorted.length; i++)
    {
      metricName = (String)thresholdsDataObjUnsorted[i][0];
      collectionName = (String)thresholdsDataObjUnsorted[i][4];
      // Rows are grouped by collection and metric name taken from columns 4 and 0, for example
      // "c1:Response".
      key = collectionName + ":" + metricName;

      vector = (Vector)temporaryTable.get(key);
      if (vector == null)
      {
        vector = new Vector();
      }

      if (metricName.equals("Response"))
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("this is a response metric, responseStatusMetricAdded: " +
                      responseStatusMetricAdded);
        }

        // The Response (availability) metric is added once, for targets other than host
        if (!responseStatusMetricAdded && (!targetType.equals("host")))
        {
          HashMap metricMap = null;
          Object[] metricData = null;

          metricMap = (HashMap)getCachedObject(context, session, cacheName);

          if (metricMap != null)
          {
            metricData = (Object[])metricMap.get("ResponseStatusData"); //get the metric data from cache
          }

          if ((metricMap == null) || (metricData == null))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("cached response status metric is not available, so getting data from backend");
            }

            metricData = getResponseStatusMetricThrData(context, request,
                                                        targetName, targetType);
          }

          // The status row goes into the Response group ahead of the Response row itself.
          if (metricData != null)
          {
            vector.addElement(metricData);
            // Reallocating here is harmless because the result array is not filled until after
            // this loop.
            thresholdsDataObjSorted = new Object[thresholdsDataObjUnsorted.length +
                                                 1][(7 * 2) + 8];

            if (m_log.isDebugEnabled())
            {
              m_log.debug("resetting the response status metric cache ...");
            }

            // The cached entry is used once; the next call reads from cache again or goes to the
            // backend.
            resetCachedObject(context, session, cacheName);
          } //if metric data is not null

          // The flag is set even when no status data was found, so later Response rows do not try
          // again.
          responseStatusMetricAdded = true;
        } //end of adding Response (Availability metric)
      }

      vector.addElement(thresholdsDataObjUnsorted[i]);
      temporaryTable.put(key, vector);
    }

    // Hashtable order is unspecified, so groups come out in no fixed order. Rows inside a group
    // keep their input order.
    Enumeration keys = temporaryTable.keys();
    String str = null;
    int count = 0;
    Vector vec = null;

    while (keys.hasMoreElements())
    {
      str = (String)keys.nextElement();
      vec = (Vector)temporaryTable.get(str);

      if (vec == null)
      {
        continue;
      }

      for (int j = 0; j < vec.size(); j++)
      {
        thresholdsDataObjSorted[count] = (Object[])vec.elementAt(j);
        count++;
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): OUT");
    }

    return thresholdsDataObjSorted;
  }

}
