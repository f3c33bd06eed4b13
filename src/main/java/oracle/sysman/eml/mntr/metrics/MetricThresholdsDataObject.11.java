package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricThresholdsDataObject implements Constants
{

  private static final Category m_log = Category.getInstance(oracle.sysman
      .eml.mntr.metrics.MetricThresholdsDataObject.class);

  // get source, destination and common collected metrics
  private static Exception getSourceDestTgtDiffMetrics(BajaContext p_context,
      Page p_page, PageEvent p_event, Object[][] p_thresholdsDataObj,
      DictionaryData p_diffData)
  {
    if (m_log.isDebugEnabled())
    {
      m_log
          .debug("MetricThresholdsDataObject.getSourceDestTgtDiffMetrics(): IN");
    }
    HttpServletRequest request = p_context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String targetName = p_page.getProperty("target");
    String targetType = p_page.getProperty("type");
    String copyMode = p_page.getProperty("copyMode");
    String selectedTargetName = p_event.getParameter("tgtChoice");
    // The selected target is assumed to be of the same type as the source target.
    String selectedTargetType = targetType;

    // verify all params
    if ((targetName == null) || (targetType == null)
        || (selectedTargetName == null))
    {
      // Thrown, not returned, so callers checking only the return value never see this case.
      // copyMode is not checked and may be bound as null.
      throw new RuntimeException("insufficient data for copy thresholds ...");
    }

    Exception rtn_ex = null;
    OracleConnection oc = null;
    OracleCallableStatement s = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        p_context, ConnectionService.class.getName());
    String query = null;
    // Binds 1-5 are strings, 6 is the thresholds array, and 7-9 are the source, destination and
    // common cursors, in that order.
    final String GET_SRC_DEST_TGT_DIFF_MET_PRIV_PROC = 
      "begin emd_mntr_baseline.get_src_dest_tgt_diff_met" +
      "(?,?,?,?,?,?,?,?,?); end; ";
    String errMsg = "";

    ARRAY threshData = null;
    ResultSet srcResultSet = null;
    ResultSet destResultSet = null;
    ResultSet commonResultSet = null;
    GenDataObjectList sourceMetricList = new GenDataObjectList(false);
    GenDataObjectList destMetricList = new GenDataObjectList(false);
    GenDataObjectList commonMetricList = new GenDataObjectList(false);

    try
    {
      query = GET_SRC_DEST_TGT_DIFF_MET_PRIV_PROC;
      oc = (OracleConnection) connSrv.getConnection(p_context
          .getServletRequest());
      s = (OracleCallableStatement) oc.prepareCall(query);


      // clear out
      s.clearParameters();

      // set input params
      s.setString(1, targetName);
      s.setString(2, targetType);
      s.setString(3, selectedTargetName);
      s.setString(4, selectedTargetType);
      s.setString(5, copyMode);
      // The name must match a collection type in the database, and each row of p_thresholdsDataObj
      // must match that type's element attributes, or the ARRAY cannot be built.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor(
          "MGMT_METRIC_THR_OBJ_ARRAY", oc);
      threshData = new ARRAY(desc, oc, p_thresholdsDataObj);
      s.setARRAY(6, threshData);

      // register output params
      s.registerOutParameter(7, OracleTypes.CURSOR);
      s.registerOutParameter(8, OracleTypes.CURSOR);
      s.registerOutParameter(9, OracleTypes.CURSOR);

      // execute
      s.execute();

      // get out params
      srcResultSet = (ResultSet) s.getCursor(7);
      // A null cursor is treated as an empty result; the empty list is still stored under its key.
      while (srcResultSet != null && srcResultSet.next())
      {
        DictionaryData rs = new DictionaryData();
        // Columns are looked up by name, so cursor column order does not matter. A missing column
        // raises an SQLException, which is caught and returned.
        String metricName = srcResultSet.getString(srcResultSet
            .findColumn("metric_name"));
        String metricColumn = srcResultSet.getString(srcResultSet
            .findColumn("metric_column"));
        // Rows for which isUDMMetric is true are left out of the list entirely.
        if (isUDMMetric(metricName, metricColumn))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("udm metric found, so continuing ...");
          }
          continue;
        }
        String metricLabel = srcResultSet.getString(srcResultSet
            .findColumn("metric_label"));
        String columnLabel = srcResultSet.getString(srcResultSet
            .findColumn("column_label"));
        String keyValue = srcResultSet.getString(srcResultSet
            .findColumn("key_value"));
        int numKeys = srcResultSet.getInt(srcResultSet
            .findColumn("num_keys"));
        // Exactly five key parts are read, key_part1_value to key_part5_value. Nulls become "" so
        // getLabelForKeyValue never receives null parts.
        String[] keyValues = new String[5];
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = srcResultSet.getString(srcResultSet
              .findColumn("key_part" + (i + 1) + "_value"));
          if (keyValues[i] == null)
          {
            keyValues[i] = "";
          }
        }
        String metricGuid = srcResultSet.getString(srcResultSet
            .findColumn("metric_guid"));
        String metricLabelNLSId = srcResultSet.getString(srcResultSet
            .findColumn("metric_label_nlsid"));
        String columnLabelNLSId = srcResultSet.getString(srcResultSet
            .findColumn("column_label_nlsid"));
        // localize the labels
        metricLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, metricLabel, metricLabelNLSId);
        columnLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, columnLabel, columnLabelNLSId);
        if (metricLabel == null)
        {
          metricLabel = "";
        }
        if (columnLabel == null)
        {
          columnLabel = "";
        }
        if (keyValue == null)
        {
          keyValue = "";
        }
        if (metricGuid == null)
        {
          metricGuid = "";
        }
        String labelForKeyValue = getLabelForKeyValue(numKeys, keyValue,
            keyValues);
        // populate data object
        rs.put("metricLabel", columnLabel + " " + labelForKeyValue);
        // add to our list
        sourceMetricList.addItem(rs);
      }
      p_diffData.put("sourceMetricList", sourceMetricList);

      // The same row handling as the source cursor, applied to the destination cursor.
      destResultSet = (ResultSet) s.getCursor(8);
      
      while (destResultSet != null && destResultSet.next())
      {
        DictionaryData rs = new DictionaryData();
        String metricName = destResultSet.getString(destResultSet
            .findColumn("metric_name"));
        String metricColumn = destResultSet.getString(destResultSet
            .findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumn))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("udm metric found, so continuing ...");
          }
          continue;
        }
        String metricLabel = destResultSet.getString(destResultSet
            .findColumn("metric_label"));
        String columnLabel = destResultSet.getString(destResultSet
            .findColumn("column_label"));
        String keyValue = destResultSet.getString(destResultSet
            .findColumn("key_value"));
        int numKeys = destResultSet.getInt(destResultSet
            .findColumn("num_keys"));
        String[] keyValues = new String[5];
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = destResultSet.getString(destResultSet
              .findColumn("key_part" + (i + 1) + "_value"));
          if (keyValues[i] == null)
          {
            keyValues[i] = "";
          }
        }
        String metricGuid = destResultSet.getString(destResultSet
            .findColumn("metric_guid"));
        String metricLabelNLSId = destResultSet.getString(destResultSet
            .findColumn("metric_label_nlsid"));
        String columnLabelNLSId = destResultSet.getString(destResultSet
            .findColumn("column_label_nlsid"));
        // localize the labels
        metricLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, metricLabel, metricLabelNLSId);
        columnLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, columnLabel, columnLabelNLSId);
        if (metricLabel == null)
        {
          metricLabel = "";
        }
        if (columnLabel == null)
        {
          columnLabel = "";
        }
        if (keyValue == null)
        {
          keyValue = "";
        }
        if (metricGuid == null)
        {
          metricGuid = "";
        }
        String labelForKeyValue = getLabelForKeyValue(numKeys, keyValue,
            keyValues);
        // populate data object
        rs.put("metricLabel", columnLabel + " " + labelForKeyValue);
        // add to our list
        destMetricList.addItem(rs);
      }
      p_diffData.put("destMetricList", destMetricList);
      
      // The same row handling again, applied to the metrics both targets share.
      commonResultSet = (ResultSet) s.getCursor(9); 
      while (commonResultSet != null && commonResultSet.next())
      {
        DictionaryData rs = new DictionaryData();
        String metricName = commonResultSet.getString(commonResultSet
            .findColumn("metric_name"));
        String metricColumn = commonResultSet.getString(commonResultSet
            .findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumn))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("udm metric found, so continuing ...");
          }
          continue;
        }
        String metricLabel = commonResultSet.getString(commonResultSet
            .findColumn("metric_label"));
        String columnLabel = commonResultSet.getString(commonResultSet
            .findColumn("column_label"));
        String keyValue = commonResultSet.getString(commonResultSet
            .findColumn("key_value"));
        int numKeys = commonResultSet.getInt(commonResultSet
            .findColumn("num_keys"));
        String[] keyValues = new String[5];
        for (int i = 0; i < 5; i++)
        {
          keyValues[i] = commonResultSet.getString(commonResultSet
              .findColumn("key_part" + (i + 1) + "_value"));
          if (keyValues[i] == null)
          {
            keyValues[i] = "";
          }
        }
        String metricGuid = commonResultSet.getString(commonResultSet
            .findColumn("metric_guid"));
        String metricLabelNLSId = commonResultSet.getString(commonResultSet
            .findColumn("metric_label_nlsid"));
        String columnLabelNLSId = commonResultSet.getString(commonResultSet
            .findColumn("column_label_nlsid"));
        // localize the labels
        metricLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, metricLabel, metricLabelNLSId);
        columnLabel = TargetMetricUtil.getLocalizedLabel(request,
            targetType, columnLabel, columnLabelNLSId);
        if (metricLabel == null)
        {
          metricLabel = "";
        }
        if (columnLabel == null)
        {
          columnLabel = "";
        }
        if (keyValue == null)
        {
          keyValue = "";
        }
        if (metricGuid == null)
        {
          metricGuid = "";
        }
        String labelForKeyValue = getLabelForKeyValue(numKeys, keyValue,
            keyValues);
        // populate data object
        rs.put("metricLabel", columnLabel + " " + labelForKeyValue);
        // add to our list
        commonMetricList.addItem(rs);
      }
      p_diffData.put("commonMetricList", commonMetricList);

    }
    catch (Exception e)
    {
      // Lists stored before the failure stay in p_diffData, so a caller may see partial results
      // next to a non-null return.
      rtn_ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Runs on success and on failure, so the connection, the statement and all three cursors are
      // handed back on every path.
      JDBCUtil.close(oc, s);
      JDBCUtil.close(srcResultSet);
      JDBCUtil.close(destResultSet);
      JDBCUtil.close(commonResultSet);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject"
          + ".getSourceDestTgtDiffMetrics(): OUT");
    }
    // Null on success, otherwise the first exception raised after the input check.
    return rtn_ex;
  }

}
