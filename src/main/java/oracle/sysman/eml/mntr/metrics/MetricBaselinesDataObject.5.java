package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricBaselinesDataObject implements Constants
{
  private static final Category m_log = Category.getInstance(MetricBaselinesDataObject.class);

  /**
   * Loads the baseline data of the page's target from the repository and fills
   * the page data and the row list with the results.
   * A queryMode of 1 looks the baseline up by name, otherwise by date.
   */
  private static void getRepBaselineData(BajaContext bajaContext, Page page, DictionaryData data,
                                         GenDataObjectList list, boolean useCachedThrData,
                                         Object[][] cachedThrDataObj, String sqlFormat,
                                         int rollupMode, String mode, int queryMode,
                                         String baselineName, String baselineDate, String baselineHour,
                                         String baselineOrigDate, String baselineWarnPct,
                                         String baselineCritPct, String baselineActive,
                                         int baselineWarnPctIntVal, int baselineCritPctIntVal)
  {
    m_log.debug("MetricBaselinesDataObject.getRepBaselineData(): IN");

    HttpServletRequest request = bajaContext.getServletRequest();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
                                                                           ConnectionService.class.getName());
    String errMsg = "";
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    long startTime = 0L;
    long endTime = 0L;
    ResultSet result = null;
    String savedMetricGuid = "";
    int defaultKeyValueChildNodeIndex = 0;
    int count = 0;
    int baselineActiveIntVal = 0;
    String val = "";
    DictionaryData parentNode = null;
    DictionaryData childNode = null;
    DictionaryData savedDefaultKeyValueChildNode = null;
    Timestamp bTimestamp = null;
    String bTimestampString = "";
    rb.getString("NOT_AVAILABLE_MSG");
    String hdrString = "";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);

    boolean selectBaselineMetCacheAvailable = true;
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);

    HashMap selectBaselineMetMap = (HashMap) MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);

    // A missing or empty cache map counts as unavailable; addRowData receives the flag together
    // with the map, and the map may be null.
    if ((selectBaselineMetMap == null) || (selectBaselineMetMap.size() == 0))
      selectBaselineMetCacheAvailable = false;

    // In view mode the selection cache is never consulted, even when it holds entries, so rows
    // always reflect the repository values.
    if (mode.equals("view"))
      selectBaselineMetCacheAvailable = false;

    m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);

    try
    {
      startTime = System.currentTimeMillis();

      String query = "";

      // The three procedures differ in arity: by name and for thresholds take seven parameters
      // with the cursor at 7, by date takes six with the cursor at 6. The bind and getCursor calls
      // below must follow the same branch.
      if (queryMode == 1)
        query = "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
      else if (useCachedThrData)
        query = "begin emd_mntr_baseline.get_baseline_data_for_thr(?,?,?,?,?,?,?); end; ";
      else
        query = "begin emd_mntr_baseline.get_baseline_data_for_date(?,?,?,?,?,?); end; ";

      m_log.debug("Query: " + query);

      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      if (queryMode == 1)
      {
        stmt.setString(3, baselineName);
        // These are java.sql.Types codes: 91 is DATE, 12 is VARCHAR and 4 is INTEGER. The -10 is
        // the Oracle driver's cursor type, read back with getCursor.
        stmt.registerOutParameter(4, 91);
        stmt.registerOutParameter(5, 12);
        stmt.registerOutParameter(6, 4);
        stmt.registerOutParameter(7, -10);
      }
      else
      {
        // Only the date path normalises the incoming date; the name path replaces baselineDate
        // with a value derived from the returned timestamp.
        baselineDate = processBaselineDate(baselineDate);
        stmt.setString(3, baselineDate);
        stmt.setString(4, sqlFormat);
        stmt.setInt(5, rollupMode);

        if (useCachedThrData)
        {
          ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
          // The cached threshold rows are sent as a single database collection, so each inner
          // array must match the attribute layout of MGMT_METRIC_THR_OBJ_ARRAY.
          ARRAY newArray = new ARRAY(desc, conn, cachedThrDataObj);
          stmt.setARRAY(6, newArray);
          stmt.registerOutParameter(7, -10);
        }
        else
          stmt.registerOutParameter(6, -10);
      }

      boolean ignore = stmt.execute();
      m_log.debug("ignore: " + ignore);

      if (queryMode == 1)
      {
        bTimestamp = stmt.getTimestamp(4);
        bTimestampString = stmt.getString(5);
        m_log.debug("bTimestamp: " + bTimestamp);
        baselineActiveIntVal = stmt.getInt(6);

        // A null timestamp means the named baseline could not be read, so it is routed to the
        // error branch rather than rendering empty fields.
        if (bTimestamp == null)
          throw new Exception(rb.getString("EDIT_BASELINES_DB_ERR"));

        if (mode.equals("edit"))
        {
          if (baselineActiveIntVal == 0)
            baselineActive = "false";
          else
            baselineActive = "true";

          baselineDate = getBaselineDateAsStringValue(bTimestamp, request);
          data.put("baselineDate", baselineDate);

          if (m_log.isDebugEnabled())
            m_log.debug("Processed date for EDIT = " + baselineDate);

          baselineHour = getBaselineHourAsStringValue(bTimestamp);

          if (m_log.isDebugEnabled())
            m_log.debug("Processed hour for EDIT = " + baselineHour);

          int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

          hdrString = NLSUtil.getFormattedDate(bajaContext, bTimestamp);
          hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " + hdrString;
          m_log.debug("hdrString: " + hdrString);
          data.put("baselinesSubHdr2Txt", hdrString);

          // The original date is the date alone unless an hour was parsed; -1 marks "no hour",
          // e.g. "date 5" versus "date".
          baselineOrigDate = baselineDate;

          if (baselineHourIntVal != -1)
            baselineOrigDate = baselineDate + " " + baselineHour;
        }
        else if (mode.equals("view"))
        {
          if (baselineActiveIntVal == 0)
            baselineActive = rb.getString("NO_MSG");
          else
            baselineActive = rb.getString("YES_MSG");

          data.put("baselineDate", NLSUtil.getFormattedDate(bajaContext, bTimestamp));
          baselineDate = getProcessedDate(bTimestampString);
          baselineHour = "";
          baselineOrigDate = "";
        }

        String baselineHourValue = getHour(baselineHour);
        GenDataObjectList hourList = getHourList(baselineHourValue);
        String baselineHourAmPm = getBaselineHourAmPm(baselineHour);

        // Any value other than "0" selects PM, including an empty hour in view mode.
        if (baselineHourAmPm.equals("0"))
        {
          data.put("selectAM", "true");
          data.put("selectPM", "false");
        }
        else
        {
          data.put("selectAM", "false");
          data.put("selectPM", "true");
        }

        data.put("hourList", hourList);
        data.put("baselineOrigDate", baselineOrigDate);
        data.put("baselineActive", baselineActive);

        m_log.debug("obtained the following values for baseline: " + baselineName);
        m_log.debug("baselineDate: " + baselineDate);
        m_log.debug("baselineHourValue: " + baselineHourValue);
        m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
        m_log.debug("baselineHour: " + baselineHour);
        m_log.debug("baselineOrigDate: " + baselineOrigDate);
        m_log.debug("baselineActive: " + baselineActive);

        result = stmt.getCursor(7);
      }
      else if (useCachedThrData)
        result = stmt.getCursor(7);
      else
        result = stmt.getCursor(6);

      // A null cursor yields an empty list and still reaches okNode.
      while ((result != null) && result.next())
      {
        String metricName = result.getString(result.findColumn("metric_name"));
        String metricColumn = result.getString(result.findColumn("metric_column"));
        String keyColumn = result.getString(result.findColumn("key_column"));
        String keyValue = result.getString(result.findColumn("key_value"));
        String metricGuid = result.getString(result.findColumn("metric_guid"));

        if (metricName == null)
          metricName = "";

        if (metricColumn == null)
          metricColumn = "";

        if (keyColumn == null)
          keyColumn = "";

        if (keyValue == null)
          keyValue = "";

        if (metricGuid == null)
          metricGuid = "";

        // Ignored metrics are skipped before count and savedMetricGuid are updated, so they never
        // start or extend a metric group.
        if (MetricThresholdsDataObject.ignoreMetric(metricName, metricColumn))
        {
          m_log.debug("response status or udm metric found, so continuing ...");
          continue;
        }

        count++;

        // first row of a new metric
        if (!metricGuid.equals(savedMetricGuid))
        {
          savedMetricGuid = metricGuid;

          boolean hasColumn = false;

          // The null checks are redundant after the defaults above, but harmless; blank strings
          // count as absent.
          if ((keyColumn != null) && (keyColumn.trim().length() > 0))
            hasColumn = true;

          // A first row that carries a key value produces rows only when a key column is also
          // present; with a key value but no key column nothing is added for it.
          if ((keyValue != null) && (keyValue.trim().length() > 0))
          {
            if (hasColumn)
            {
              parentNode = new DictionaryData();
              addRowData(0, false, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                         savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                         true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
              childNode = new DictionaryData();
              addRowData(1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                         savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                         false, selectBaselineMetCacheAvailable, selectBaselineMetMap);
            }

            continue;
          }

          parentNode = new DictionaryData();
          addRowData(0, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                     true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
          continue;
        }

        if (parentNode == null)
          parentNode = new DictionaryData();

        // When a default key value child was added earlier for this parent, it is pulled out of
        // the list so it can be re-added after the rows that follow, keeping it last in the group.
        val = (String) parentNode.selectValue(null, "defaultKeyValueAdded");

        if ((val != null) && val.equals("true"))
        {
          m_log.debug("obtaining saved default key value child node at index: " + defaultKeyValueChildNodeIndex);
          // This relies on defaultKeyValueChildNodeIndex still pointing at that child; any
          // insertion before it since it was recorded would remove the wrong row.
          savedDefaultKeyValueChildNode = (DictionaryData) list.getActualItem(defaultKeyValueChildNodeIndex);
          m_log.debug("removing saved default key value child node at index: " + defaultKeyValueChildNodeIndex +
                      " for list of length: " + list.getLength());
          list.removeActualItem(defaultKeyValueChildNodeIndex);
        }

        boolean modifySavedDefaultKeyValueChildNode = false;

        // A later row with an empty key value is the metric's own row; it fills the existing
        // parent and marks the saved child for modification.
        if (keyValue.trim().length() == 0)
        {
          m_log.debug("real parent node found at index: " + list.getLength());
          modifySavedDefaultKeyValueChildNode = true;
          addRowData(0, false, 1, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                     true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
        }
        else
        {
          childNode = new DictionaryData();
          addRowData(1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                     true, selectBaselineMetCacheAvailable, selectBaselineMetMap);
        }

        m_log.debug("setting showValKey for parent node to false");
        // Once a metric has more than one row, the parent stops showing its own value key.
        parentNode.put("sv", "false");

        if (savedDefaultKeyValueChildNode != null)
        {
          // The re-added child becomes the last list entry, so its index is recorded for the next
          // row of the same metric.
          addRowData(2, true, 2, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                     savedDefaultKeyValueChildNode, modifySavedDefaultKeyValueChildNode, baselineWarnPctIntVal,
                     baselineCritPctIntVal, false, selectBaselineMetCacheAvailable, selectBaselineMetMap);
          defaultKeyValueChildNodeIndex = list.getLength() - 1;
          savedDefaultKeyValueChildNode = null;
          continue;
        }

        val = (String) parentNode.selectValue(null, "dr");

        if (val == null)
          val = "false";

        // Parents flagged "dr" never get a default key value child.
        if (val.equals("true"))
        {
          m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
          continue;
        }

        m_log.debug("parent node is a not a dummy parent node and so creating a default key value child node ...");
        // Index of the newly appended default child, used if the metric has further rows.
        addRowData(2, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                   savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                   false, selectBaselineMetCacheAvailable, selectBaselineMetMap);
        defaultKeyValueChildNodeIndex = list.getLength() - 1;
      }

      endTime = System.currentTimeMillis();
    }
    catch (Exception ex)
    {
      m_log.error(ex.getMessage(), ex);

      // On any failure the page switches to the error node and buttons are disabled; partial rows
      // in the list are not published.
      data.put("node", "errNode");

      if (queryMode == 1)
        data.put("exceptionOccurred", "true");

      data.put("disableButtons", "true");

      if (ex instanceof SQLException)
      {
        int sqlCode = ((SQLException) ex).getErrorCode();
        m_log.debug("sqlCode: " + sqlCode);

        // 20206 and 20235 are application error codes from the baseline package. For 20235 outside
        // name mode errMsg stays empty.
        if (sqlCode == 20206)
          errMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
        else if (sqlCode == 20235)
        {
          if (queryMode == 1)
            errMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG") + ": " + baselineName;
        }
        else
          errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
      }
      else
        errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();

      data.put("errMsg", errMsg);

      // The resources are closed here and again by finally; the second close runs on already
      // closed objects.
      JDBCUtil.close(conn, stmt, result);
      return;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    // Timing is only logged on success; endTime stays 0 if the loop throws.
    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    data.put("node", "okNode");
    data.put("row", list);

    String anchor = "";
    anchor = "#table_top";
    data.put("anchor", "table_top");
    // The destination links back to this page with the table anchor, e.g. path + "#table_top".
    data.put("tableDestination",
             BajaUtil.getServletContextPath(bajaContext,
                                            PageUtil.getDestination(page.getName(), page.getProperties(), null)) + anchor);

    m_log.debug("MetricBaselinesDataObject.getRepBaselineData(): OUT");
  }
}
