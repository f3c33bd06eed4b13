/*
 * Builds the data object behind a mobile metric-detail page. getDetailData reads the target,
 * metric, column, key and view from page properties and calls the emd_mntr.get_metric_details
 * stored procedure. It turns the procedure's scalar outputs and six cursors into one
 * DictionaryData holding headers, thresholds, watermarks, a chart URL or string-value rows, a
 * sortable severity history, refresh choices and related links. goToPage handles a change of view
 * choice: real-time choices go to the current-data page after an expiry counter in a session cache
 * entry is checked, and history choices go to the history page. getCacheName builds the session
 * cache key both methods use, and setRefreshChoices fills the view-choice list that getDetailData
 * adds on success.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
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
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.metrics.SeverityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricDetailDataObjectEm2go implements Constants
{
  /**
   * Metric type value checked in setRefreshChoices; when the metric type string equals it, the
   * four real-time refresh choices are left out of the list.
   */
  private static final String REPOSITORY_TABLE = "5";
  private static final Category m_log = Category.getInstance(MetricDetailDataObjectEm2go.class);

  public MetricDetailDataObjectEm2go()
  {
  }

  /**
   * Always returns the data object, even on failure. A database or parsing error leaves
   * node=errNode with errMsg. An empty metric column type returns early with metricType "null" and
   * metricDetailError, and then skips the okNode, severity, sort and related-link entries.
   */
  public static DataObject getDetailData(RenderingContext context,
                                         String namespaceURI,
                                         String name)
  {
    // The servlet context, request and session all come from the Baja context wrapped by the
    // rendering context.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    String contextPath = EMServletUtil.getContextPath(servletContext) + "/";
    String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";

    String pageName = page.getName();

    java.util.ResourceBundle commonRB =
      NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    java.util.ResourceBundle mntrRB =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    java.util.ResourceBundle sdkRB =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // Each of these may be null when the page does not carry the property, and later steps guard
    // against that where it matters.
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");

    String pageType = page.getProperty("pageType");
    String compareTargets = page.getProperty("compareTargets");
    String compareKeys = page.getProperty("compareKeys");

    // One-based position of a severity row whose full message is copied into the session in the
    // severity loop below.
    String severityCounterpageProp = page.getProperty("severityCounter");

    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService(bajaContext,
                                           CacheManager.class.getName());
    String cacheName = getCacheName(page, null);
    DictionaryData cacheData =
      (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    String keyLabelListPageDisplay = "";

    String keyProperty = "";
    String conditionProperty = "";

    String metricLabel = "";
    String metricLabelNLSId = null;
    String metricColumnLabel = "";
    String metricColumnLabelNLSId = null;
    String keyColumnLabel = "";
    String keyColumnLabelNLSId = null;
    String metricType = "";
    String metricColumnType = "";
    String keyColumn = "";
    // Key arrays hold up to five key positions, with key order 1 to 5 stored at index 0 to 4. A
    // key order above 5 raises an index exception, which the general catch turns into the error
    // node.
    String[] keyColumns = new String[5];
    String[] keyColumnLabels = new String[5];
    String[] keyColumnLabelsNLSId = new String[5];
    String[] keyValues = new String[5];
    String keyValueStr = "";
    int numKeys = 0;

    if (m_log.isDebugEnabled()) {
      m_log.debug("page name: " + page.getName());
      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("metricName: " + metricName);
      m_log.debug("metricColumn: " + metricColumn);
      m_log.debug("keyValue: " + keyValue);
      m_log.debug("pageType: " + pageType);
      m_log.debug(">>>>>>>>>>>>>>>>>>>>compareTargets: " + compareTargets);
      m_log.debug(">>>>>>>>>>>>>>>>>>>>compareKeys: " + compareKeys);
    }

    boolean hasKey = true;
    // A blank or whitespace-only key counts as no key. It is normalized to "" so that the stored
    // procedure and the built URLs get an empty string rather than null.
    if (keyValue == null || keyValue.trim().length() == 0) {
      hasKey = false;
      keyValue = "";
    }

    m_log.debug("hasKey: " + hasKey);

    boolean hasCompareTargets = true;
    // Only the exact string "true" turns the compare flags on; null or any other text leaves them
    // off.
    if (!"true".equals(compareTargets)) {
      hasCompareTargets = false;
    }

    boolean hasCompareKeys = true;
    if (!"true".equals(compareKeys)) {
      hasCompareKeys = false;
    }


    //Set the help id
    String helpID = targetType + "_" + metricName + "_" + metricColumn;
    // Only spaces are replaced. For example, type "host", metric "Load" and column "cpu Util" give
    // "host_Load_cpu Util", which becomes "host_load_cpu_util".
    helpID = helpID.replace(' ', '_').toLowerCase();
    Help.setHelpTopic(bajaContext, helpID);

    GenDataObjectList stringMetricList = new GenDataObjectList(false);
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();

    data.put("pageType", pageType);
    // Flags are stored as the strings "true" or "false" because the page data holds text values.
    data.put("hasKey", hasKey + "");
    data.put("hasCompareTargets", hasCompareTargets + "");
    data.put("hasCompareKeys", hasCompareKeys + "");

    // Initialize the Statistics and Alert History header labels
    // based on the view choice.
    String statisticsHeader = mntrRB.getString("STATISTICS_FOR_LAST_DAY");
    String alertHistoryHeader = mntrRB.getString("ALERT_HISTORY_FOR_LAST_DAY");

    // Any other page type, including the real-time choices and null, keeps the last-day headers.
    if (pageType != null && pageType.equals("byWeek"))
    {
      statisticsHeader = mntrRB.getString("STATISTICS_FOR_LAST_WEEK");
      alertHistoryHeader = mntrRB.getString("ALERT_HISTORY_FOR_LAST_WEEK");
    }

    else if (pageType != null && pageType.equals("byMonth"))
    {
      statisticsHeader = mntrRB.getString("STATISTICS_FOR_LAST_MONTH");
      alertHistoryHeader = mntrRB.getString("ALERT_HISTORY_FOR_LAST_MONTH");
    }

    data.put("statisticsHeader", statisticsHeader);
    data.put("alertHistoryHeader", alertHistoryHeader);
    int metricTypeInt = -1;
    // The metadata supplies the first values for the labels, key count and type; the database
    // cursor read later overwrites the metric label, key count and column label.
    MetricColumnMetadata metadata =
      MetricDetailUtil.getMetricColumnMetadata(servletContext, request,
                                               targetName, targetType, metricName, metricColumn);

    if (metadata != null)
    {
      numKeys = metadata.getNumKeys();
      metricTypeInt = metadata.getType();
      metricLabel = metadata.getMetricLabel();
      metricLabelNLSId = metadata.getMetricLabelNLSId();
      metricColumnLabel = metadata.getLabel();
      metricColumnLabelNLSId = metadata.getLabelNLSId();

      // Only codes 0 and 1 are mapped; any other code leaves metricType as "" until the cursor
      // loop sets it.
      if (metricTypeInt == 0)
      {
        metricType = "NUMBER";
      }
      else if (metricTypeInt == 1)
      {
        metricType = "STRING";
      }

      StringBuffer keyLabelComb = new StringBuffer();

      // Keys are numbered from 1, and their labels are joined with "/", skipping keys without
      // metadata. Labels "Disk" and "Partition" give "Disk/Partition ". If only key 2 has
      // metadata, the separator still comes first: "/Partition ".
      for (int i = 1; i <= numKeys; ++i) {
        MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
        if (keyMetadata != null) {
          if (i > 1) {
            keyLabelComb.append("/");
          }
          keyLabelComb.append(keyMetadata.getLabel());
        }
      }
      keyLabelComb.append(" ");

      keyColumnLabel += keyLabelComb.toString();
    }
    else
    {
      m_log.error("Unable to obtain metric column metadata");
    }

    ResultSet metricInfo = null;
    ResultSet compositeKeyInfo = null;
    ResultSet numberMetricInfo = null;
    ResultSet stringMetricInfo = null;
    ResultSet metricSeverities = null;
    ResultSet currentSeverity = null;

    // Each flag starts true and is cleared when its value turns out to be missing. When all six
    // are false, the page is marked as having no data.
    boolean hasLatestValue = true;
    boolean hasAverage = true;
    boolean hasLoWatermark = true;
    boolean hasHiWatermark = true;
    boolean hasWarning = true;
    boolean hasCritical = true;

    String metricLatestValue = "";
    double metricLatestValueDouble = 0.0;

    String warning = "";
    String critical = "";
    String average = "";
    double hiWatermarkDouble = 0.0;
    double loWatermarkDouble = 0.0;

    String keyLabel = "";
    Timestamp collectionTime = null;
    String numberOfOccurences = null;
    String fullCompareUrl = "";
    String fullCompareKeysUrl = "";
    int hasPriv = 0;
    int statefull = 1;
    int currentSevCode = 15;
    boolean hasCurrentSeverity = false;
    String actionMessage = "";
    String advisoryID = "";

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(bajaContext,
                                                ConnectionService.class.getName());
    Exception exception = null;
    boolean transactionDone = false;
    // infoCounter counts number-statistic rows (at most one) or string-value rows, and zero means
    // no data. severityCounter counts severity rows and doubles as the one-based row position
    // matched against the severityCounter property.
    int infoCounter = 0;
    int severityCounter = 0;
    try
    {
      // The procedure takes 18 parameters: 6 inputs (target, type, metric, column, key, page
      // type), 5 scalar outputs plus a numeric flag, and 6 cursors, in the order registered below.
      String query = "begin emd_mntr.get_metric_details" +
        "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); " + "end;";
      // The connection is obtained for this request and is closed in the finally block together
      // with the statement.
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricName);
      stmt.setString(4, metricColumn);
      stmt.setString(5, keyValue);
      stmt.setString(6, pageType);

      // metric latest value
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      // metric collection time
      stmt.registerOutParameter(8, java.sql.Types.DATE);
      // warning threshold value
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      // critical threshold value
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      // metric occurences
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      // has admin or monitor
      stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
      // metric info
      stmt.registerOutParameter(13, oracle.jdbc.OracleTypes.CURSOR);
      // composite key info
      stmt.registerOutParameter(14, oracle.jdbc.OracleTypes.CURSOR);
      // number metric info
      stmt.registerOutParameter(15, oracle.jdbc.OracleTypes.CURSOR);
      // string metric info
      stmt.registerOutParameter(16, oracle.jdbc.OracleTypes.CURSOR);
      // severity info
      stmt.registerOutParameter(17, oracle.jdbc.OracleTypes.CURSOR);
      // current severity details
      stmt.registerOutParameter(18, oracle.jdbc.OracleTypes.CURSOR);

      // All output parameters and cursors are read only after execute; reading them earlier would
      // fail.
      stmt.execute();

      hasPriv = stmt.getInt(12);

      //Populate metric label, metric column label and key labels
      metricInfo = (ResultSet)stmt.getCursor(13);

      // Column positions are resolved by name once so that row reads use indexes. A missing column
      // throws an SQLException, which leads to the error node.
      int metricLabelIdx = metricInfo.findColumn("metric_label");
      int metricLabelNLSIdIdx = metricInfo.findColumn("metric_label_nlsid");
      int columnLabelIdx = metricInfo.findColumn("column_label");
      int metricColumnIdx = metricInfo.findColumn("metric_column");
      int columnLabelNLSIdIdx = metricInfo.findColumn("column_label_nlsid");
      int keyColumnIdx = metricInfo.findColumn("key_column");
      int keyOrderIdx = metricInfo.findColumn("key_order");
      int numKeysIdx = metricInfo.findColumn("num_keys");
      int metricTypeIdx = metricInfo.findColumn("metric_type");
      int metricTypeStrIdx = metricInfo.findColumn("metric_type_str");
      int statefullIdx = metricInfo.findColumn("statefull");

      // composite key info
      compositeKeyInfo = (ResultSet)stmt.getCursor(14);

      // All five key-part columns are looked up even for single-key metrics, so the cursor must
      // expose key_part1_value through key_part5_value.
      int[] keyIdx = new int[5];

      for (int i = 0; i < 5; i++)
      {
        keyIdx[i] = compositeKeyInfo.findColumn("key_part" + (i + 1) + "_value");
      }

      // Each row describes one column of the metric. A row with an empty metric_column carries
      // only the metric-level type. The row matching the requested column gives its label, type
      // string and statefull flag. Every other row is treated as a key column.
      while (metricInfo != null && metricInfo.next())
      {
        metricLabel    = metricInfo.getString(metricLabelIdx);
        metricLabelNLSId    = metricInfo.getString(metricLabelNLSIdIdx);
        String columnLabel = metricInfo.getString(columnLabelIdx);
        String columnLabelNLSId = metricInfo.getString(columnLabelNLSIdIdx);
        String metColumn = metricInfo.getString(metricColumnIdx);
        keyColumn = metricInfo.getString(keyColumnIdx);
        int keyOrder = metricInfo.getInt(keyOrderIdx);
        numKeys = metricInfo.getInt(numKeysIdx);
        int metType = metricInfo.getInt(metricTypeIdx);
        String metTypeStr = metricInfo.getString(metricTypeStrIdx);

        if (metColumn == null || metColumn.trim().length() == 0)
        {
          // The numeric type becomes text, so a type of 5 becomes "5". This is the value later
          // passed to setRefreshChoices and compared with REPOSITORY_TABLE.
          metricType = metType + "";
          continue;
        }

        if (metColumn.equals(metricColumn))
        {
          metricColumnLabel = columnLabel;
          metricColumnType = metTypeStr;
          statefull = metricInfo.getInt(statefullIdx);
        }
        else
        {
          // For a single key, only the row with key order 1 is used, and its value comes from the
          // keyValue page property rather than a cursor.
          if (numKeys == 1)
          {
            if (keyOrder == 1)
            {
              keyColumns[0] = metColumn;
              keyColumnLabels[0] = columnLabel;
              keyValues[0] = keyValue;
            }
          }
          else if (numKeys > 1)
          {
            // For a composite key, key order sets the slot: order 2 fills index 1. The composite
            // cursor is drained on the first such row, so every slot takes the last cursor row's
            // values, and later key rows find the cursor already exhausted.
            if (keyOrder > 0)
            {
              keyColumns[keyOrder - 1] = metColumn;
              keyColumnLabels[keyOrder - 1] = columnLabel;

              while (compositeKeyInfo != null && compositeKeyInfo.next())
              {
                for (int i = 0; i < 5; i++)
                {
                  keyValues[i] = compositeKeyInfo.getString(keyIdx[i]);
                }
              }
            }
          }
        }
      }

      // Builds one list row per key position and a ";"-joined value string. Values "sda" and
      // "sda1" give "sda;sda1", and a null value is appended as the text "null".
      if (numKeys > 0)
      {
        GenDataObjectList keyList = new GenDataObjectList(false);

        for (int i = 0; i < numKeys; i++)
        {
          DictionaryData oneRow = new DictionaryData();

          // Each key label is localized for the target type before it is shown.
          keyColumnLabels[i] = TargetMetricUtil.getLocalizedLabel(request,
                                                                  targetType,
                                                                  keyColumnLabels[i],
                                                                  keyColumnLabelsNLSId[i]);

          if (keyColumnLabels[i] != null)
          {
            oneRow.put("keyColumnLabel", keyColumnLabels[i]);
          }

          if (keyValues[i] != null)
          {
            oneRow.put("keyValue", keyValues[i]);
          }

          keyList.addItem(oneRow);

          if (i != 0)
          {
            keyValueStr += ";";
          }

          keyValueStr += keyValues[i];
        }

        data.put("keyRow", keyList);
      }

      // The column label is localized using the NLS id taken from the metadata, because the cursor
      // loop does not set that id.
      metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request,
                                                             targetType,
                                                             metricColumnLabel,
                                                             metricColumnLabelNLSId);

      String header = metricColumnLabel;

      // The header adds the key to the column label. Label "CPU Util", key label "Disk " and key
      // "sda" give "CPU Util: Disk  sda", with two spaces because the key label ends in a space.
      // Composite keys show the METRIC_INDEX text instead of the values.
      if (hasKey)
      {
        if (numKeys == 1)
        {
          header += ": " + keyColumnLabel + " " + keyValue;
        }
        else if (numKeys > 1)
        {
          String miString = mntrRB.getString("METRIC_INDEX");
          header += ": " + keyColumnLabel + " " + miString;
        }
      }

      data.put("text", header);
      data.put("title", header);

      // An empty column type means no cursor row matched the requested column, so the early return
      // below reports the metric as unavailable.
      if (metricColumnType != null && metricColumnType.trim().length() > 0)
      {
        data.put("metricType", metricColumnType);
        m_log.debug(">>>>>>>METRIC TYPE IS : " + metricColumnType);

        // The NUMBER path reads scalar outputs 7 to 11 and cursor 15. The STRING path reads only
        // cursor 16. Any other type string adds nothing type-specific.
        if (metricColumnType.equals("NUMBER"))
        {
          metricLatestValue = stmt.getString(7);
          collectionTime = stmt.getTimestamp(8);
          m_log.debug("----------->LATEST VALUE = " + metricLatestValue);
          m_log.debug("----------->TIME STAMP = " + collectionTime);

          if (metricLatestValue == null ||
              metricLatestValue.trim().length() == 0)
          {
            hasLatestValue = false;
          }

          if (hasLatestValue)
          {
            data.put("latestValue", metricLatestValue);
            // A latest value that is not numeric makes parseDouble throw, and the outer catch
            // turns that into the error node.
            metricLatestValueDouble = Double.parseDouble(metricLatestValue);
          }
          else
          {
            data.put("latestValue", mntrRB.getString("NO_DATA_STR"));
          }

          warning = stmt.getString(9);
          critical = stmt.getString(10);
          m_log.debug(">>>>>>WARNING = " + warning);
          m_log.debug(">>>>>>CRITICAL = " + critical);

          // The text "???" is treated as an undefined threshold, the same as null or blank.
          if (warning == null || warning.trim().length() <= 0 ||
              warning.equals("???"))
          {
            hasWarning = false;
            data.put("warning", mntrRB.getString("NOT_DEFINED"));
          }
          else
          {
            data.put("warning", warning);
          }

          data.put("hasWarningThreshold", hasWarning + "");

          if (critical == null || critical.trim().length() <= 0 ||
              critical.equals("???"))
          {
            hasCritical = false;
            data.put("critical", mntrRB.getString("NOT_DEFINED"));
          }
          else
          {
            data.put("critical", critical);
          }

          data.put("hasCriticalThreshold", hasCritical + "");
          numberOfOccurences = stmt.getString(11);

          if (numberOfOccurences != null
              && numberOfOccurences.trim().length() > 0)
            data.put("occurences", numberOfOccurences);
          else
            data.put("occurences", mntrRB.getString("NO_DATA_STR"));

          numberMetricInfo = (ResultSet)stmt.getCursor(15);

          // At most one statistics row is read, with average, low and high taken by position.
          // Because next() is evaluated before the counter test, a second row is advanced past but
          // never read.
          while (numberMetricInfo != null && numberMetricInfo.next()
                 && infoCounter < 1)
          {
            infoCounter++;
            average = numberMetricInfo.getString(1);
            String loWatermark = numberMetricInfo.getString(2);
            String hiWatermark = numberMetricInfo.getString(3);
            m_log.debug("********CRITICAL: " + critical);
            m_log.debug("********LOW WATERMARK: " + loWatermark);
            m_log.debug("********HIGH WATERMARK: " + hiWatermark);

            if (average == null || average.trim().length() <= 0)
            {
              hasAverage = false;
              data.put("average", mntrRB.getString("NO_DATA_STR"));
            }
            else
              data.put("average", average);

            if (hiWatermark == null || hiWatermark.trim().length() <= 0)
            {
              hasHiWatermark = false;
              data.put("hiWatermark", mntrRB.getString("NO_DATA_STR"));
            }
            else
            {
              // The high watermark widens to include the latest value: a high of 80 with a latest
              // value of 92 shows 92. The comparison is made only when a latest value exists.
              hiWatermarkDouble = Double.parseDouble(hiWatermark);

              if (hasLatestValue
                  && metricLatestValueDouble > hiWatermarkDouble)
                data.put("hiWatermark", metricLatestValue);
              else
                data.put("hiWatermark", hiWatermark);
            }

            if (loWatermark == null || loWatermark.trim().length() <= 0)
            {
              hasLoWatermark = false;
              data.put("loWatermark", mntrRB.getString("NO_DATA_STR"));
            }
            else
            {
              // The low watermark likewise drops to the latest value: a low of 10 with a latest
              // value of 4 shows 4.
              loWatermarkDouble = Double.parseDouble(loWatermark);

              if (hasLatestValue
                  && metricLatestValueDouble < loWatermarkDouble)
                data.put("loWatermark", metricLatestValue);
              else
                data.put("loWatermark", loWatermark);
            }
          }

          // Parameters for the time-series chart image. Nulls are replaced by "" so the map only
          // holds strings.
          ArrayMap imageParams = new ArrayMap();

          if (pageType == null) pageType = "";

          if (targetName == null) targetName = "";

          if (targetType == null) targetType = "";

          if (metricLatestValue == null) metricLatestValue = "";

          if (metricColumnLabel == null) metricColumnLabel = "";

          if (metricName != null) imageParams.put("metric", metricName);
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

          if (warning != null) imageParams.put("warning", warning);
          else
            imageParams.put("warning", "");

          if (critical != null) imageParams.put("critical", critical);
          else
            imageParams.put("critical", "");

          if (collectionTime != null)
            imageParams.put("collectionTime", collectionTime.toString());
          else
            imageParams.put("collectionTime", "");

          imageParams.put("target", targetName);
          imageParams.put("type", targetType);
          imageParams.put("pageType", pageType);
          imageParams.put("metricLatestValue", metricLatestValue);
          imageParams.put("keyValueStr", keyValueStr);
          imageParams.put("chartType", "metricDetailTimeSeries");

          if (compareTargets != null)
            imageParams.put("compareTargets", compareTargets);

          if (compareKeys != null)
            imageParams.put("compareKeys", compareKeys);

          // The chart is requested at a fixed 200 by 150 size.
          imageParams.put("width", "200");
          imageParams.put("height", "150");


          data.put("metricDetailChart", "metricDetailTimeSeries");

          // The image URL is the image servlet path plus "/monitoring/metricDetail", with the
          // chart parameters as its query.
          data.put("image",
                   PageUtil.getDestination(ImageUtil.getImageServletPath(servletContext,
                       request) +
                       "/" +
                       "monitoring/metricDetail",
                       null, imageParams));

          String compareUrl =
            BajaUtil.getServletContextPath(bajaContext,
                "monitoring/targetListForMetricDetails");

          // Sized for the page context entries plus the metric parameters. The compare flags are
          // forwarded only when they are exactly "true".
          ArrayMap params = new ArrayMap(15 + map.size());
          ContextUtil.setContext(params, map);
          params.put("pageType", pageType);
          params.put("target", targetName);
          params.put("type", targetType);
          params.put("metric", metricName);
          params.put("metricColumn", metricColumn);
          params.put("keyValue", keyValue);

          if ("true".equals(compareTargets))
            params.put("compareTargets", compareTargets);

          if ("true".equals(compareKeys))
            params.put("compareKeys", compareKeys);

          fullCompareUrl = PageUtil.getDestination(compareUrl, params, null);

          data.put("compareTargetsUrl", fullCompareUrl);

          // The key comparison link is offered only when a key is given, and it carries the same
          // parameters as the target comparison link.
          if (hasKey)
          {
            m_log.debug("+++++++++++++++Start Compare Key");

            String compareKeysUrl =
              BajaUtil.getServletContextPath(bajaContext,
                  "monitoring/keyListForMetricDetails");
            ArrayMap paramsKey = new ArrayMap(15 + map.size());
            ContextUtil.setContext(paramsKey, map);
            paramsKey.put("pageType", pageType);
            paramsKey.put("target", targetName);
            paramsKey.put("type", targetType);
            paramsKey.put("metric", metricName);
            paramsKey.put("metricColumn", metricColumn);
            paramsKey.put("keyValue", keyValue);

            if ("true".equals(compareTargets))
              paramsKey.put("compareTargets", compareTargets);

            if ("true".equals(compareKeys))
              paramsKey.put("compareKeys", compareKeys);

            fullCompareKeysUrl =
              PageUtil.getDestination(compareKeysUrl, paramsKey, null);

            data.put("compareKeysUrl", fullCompareKeysUrl);
          }
        }
        else if (metricColumnType.equals("STRING"))
        {
          String stringValue = "";
          Timestamp collectionTimeStamp = null;

          //get string metric strings here
          stringMetricInfo = (ResultSet)stmt.getCursor(16);

          // Every string row is kept, unlike the single statistics row. Column 1 is the value and
          // column 2 the collection time, formatted for the user's locale.
          while (stringMetricInfo != null && stringMetricInfo.next())
          {
            stringValue = stringMetricInfo.getString(1);
            collectionTimeStamp = stringMetricInfo.getTimestamp(2);

            DictionaryData oneRow = new DictionaryData();
            oneRow.put("collectionTSString",
                       NLSUtil.getFormattedDate(bajaContext,
                                                collectionTimeStamp));
            oneRow.put("stringValue", stringValue);
            infoCounter++;
            stringMetricList.addItem(oneRow);
          }
        }
      }
      else
      {
        // The type is stored as the literal text "null". The return still runs the finally block,
        // so the cursors and connection are closed.
        data.put("metricType", "null");
        data.put("metricDetailError", mntrRB.getString("METRIC_UNAVAILABLE"));
        return data;
      }

      // The severity history is read for both metric types once the type-specific part has
      // finished.
      metricSeverities = (ResultSet)stmt.getCursor(17);

      int severityGuidIdx = metricSeverities.findColumn("severity_guid");
      int severityCodeIdx = metricSeverities.findColumn("severity_code");
      int timeStampIdx = metricSeverities.findColumn("collection_timestamp");
      int userNameIdx = metricSeverities.findColumn("user_name");
      int messageIdx = metricSeverities.findColumn("message");
      int messageNLSIdIdx = metricSeverities.findColumn("message_nlsid");
      int messageParamsIdx = metricSeverities.findColumn("message_params");
      int annotationCountIdx = metricSeverities.findColumn("annotation_count");

      int sevCount = 0;
      int detailsCount = 0;
      String firstSevGuid = null;

      while (metricSeverities != null && metricSeverities.next())
      {
        severityCounter++;
        DictionaryData violationData = new DictionaryData();

        String severityGuid = metricSeverities.getString(severityGuidIdx);

        if (sevCount == 0)
        {
          firstSevGuid = severityGuid;
        }

        int severityCode = metricSeverities.getInt(severityCodeIdx);
        String severityImage = null;

        // Rows with code 10 get no icon, so they also get no severity or severityDesc entries.
        if (severityCode != 10)
        {
          severityImage =
              MetricUtil.getSeverityIconDest(request, severityCode);
        }

        Timestamp timeStamp = metricSeverities.getTimestamp(timeStampIdx);
        String userName = metricSeverities.getString(userNameIdx);

        if (userName == null)
        {
          userName = "";
        }

        //get message here...
        String message = metricSeverities.getString(messageIdx);
        String messageNLSId = metricSeverities.getString(messageNLSIdIdx);
        String messageParams = metricSeverities.getString(messageParamsIdx);
        message =
            TargetMetricUtil.getLocalizedSeverityMessage(request, targetType,
                                                         message,
                                                         messageNLSId,
                                                         messageParams);

        boolean truncateMessage = false;

        // Messages are first capped at 90 characters plus "..."; this longer form is what goes
        // into the session below.
        if (message == null)
          message = "";
        else if (message.length() > 90)
        {
          truncateMessage = true;
          message = message.substring(0, 90) + "...";
        }

        violationData.put("severityCode", severityCode + "");

        if (severityImage != null)
        {
          violationData.put("severity", severityImage);
          violationData.put("severityDesc",
                            MetricUtil.getSeverityLabel(request, severityCode));
        }

        violationData.put("timeStampDate", timeStamp);
        violationData.put("timestamp", NLSUtil.getFormattedDate(bajaContext, timeStamp));
        violationData.put("userName", userName);

        violationData.put("message", message);

        //Save the severity message to be used on the details page
        if (severityCounterpageProp != null &&
            severityCounterpageProp.equals(String.valueOf(severityCounter)))
        {
          // The session is created if it does not already exist, so the popup page can read the
          // saved message.
          request.getSession(true).setAttribute("message", message);
        }

        // The popup link sends the doLoad event, forces the last-day view, and carries this row's
        // severityCounter. A page rendered with that property makes this loop store this row's
        // message in the session.
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");

        ArrayMap msgEventMap = new ArrayMap(8, 8);
        msgEventMap.put("target", targetName);
        msgEventMap.put("type", targetType);
        msgEventMap.put("metric", metricName);
        msgEventMap.put("severityCounter",
                        String.valueOf(severityCounter));
        msgEventMap.put("metricColumn", metricColumn);

        if (keyValue != null)
        {
          msgEventMap.put("keyValue", keyValue);
        }

        msgEventMap.put("pageType", "byDay");

        // The list row shows a shorter form: a 150-character message is saved to the session as 90
        // characters plus "...", but appears in the row as its first 20 characters plus "...".
        if (message.length() > 20)
        {
          message = message.substring(0, 20) + "...";
        }

        violationData.put("message", message);
        violationData.put("messageDest",
                          PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,
                              "monitoring/em2go/metricDetailContentPopup"), msgEventMap, eventParams));

        list.addItem(violationData);
      }

      // Every current-severity row overwrites the action message and advisory id. Only rows with
      // codes other than 10 and 15 set the current code and localize the action message, so the
      // last row decides the result.
      currentSeverity = (ResultSet)stmt.getCursor(18);

      severityCodeIdx = currentSeverity.findColumn("severity_code");

      int actionMessageIdx = currentSeverity.findColumn("action_message");
      int actionNlsidIdx = currentSeverity.findColumn("action_nlsid");
      int actionMessageParamsIdx =
        currentSeverity.findColumn("action_message_params");
      int advisoryIDIdx = currentSeverity.findColumn("advisory_id");

      while (currentSeverity != null && currentSeverity.next())
      {
        int severityCode = currentSeverity.getInt(severityCodeIdx);
        actionMessage = currentSeverity.getString(actionMessageIdx);

        String actionNlsid = currentSeverity.getString(actionNlsidIdx);
        String actionMessageParams =
          currentSeverity.getString(actionMessageParamsIdx);

        advisoryID = currentSeverity.getString(advisoryIDIdx);

        if (severityCode != 10 && severityCode != 15)
        {
          currentSevCode = severityCode;
          hasCurrentSeverity = true;

          actionMessage =
              TargetMetricUtil.getLocalizedSeverityMessage(request,
                                                           targetType,
                                                           actionMessage,
                                                           actionNlsid,
                                                           actionMessageParams);
        }
      }

      // Refresh choices are added only when the try block runs to its end.
      setRefreshChoices(page, data, metricType, request);
    }

    catch (Exception e)
    {
      // Any exception, including SQL and number-parsing errors, is recorded here. The data filled
      // in up to that point stays in the result.
      m_log.error(e.getMessage(), e);

      exception = e;
    }
    finally
    {
      // Cursors are closed before the statement and connection. This also runs after the early
      // return for an unavailable metric.
      JDBCUtil.close(metricInfo);
      JDBCUtil.close(compositeKeyInfo);
      JDBCUtil.close(numberMetricInfo);
      JDBCUtil.close(stringMetricInfo);
      JDBCUtil.close(metricSeverities);
      JDBCUtil.close(currentSeverity);
      JDBCUtil.close(conn, stmt);
    }

    // On failure the page shows the error node with the exception text, and no severity list or
    // links are added.
    if (exception != null)
    {
      m_log.debug("Exception occurred for getMetricDetails : " +
                  exception.toString());
      data.put("node", "errNode");
      data.put("errMsg", exception.toString());
    }
    else
    {
      data.put("node", "okNode");

      String errorMessage = null;

      // pageType was replaced with an empty string only on the NUMBER path, so it may still be
      // null here and is compared null-safely.
      if ("byDay".equals(pageType))
      {
        errorMessage = mntrRB.getString("NO_DATA_24_HOUR");
      }
      else if ("byWeek".equals(pageType))
      {
        errorMessage = mntrRB.getString("NO_DATA_7_DAYS");
      }
      else if ("byMonth".equals(pageType))
      {
        errorMessage = mntrRB.getString("NO_DATA_31_DAYS");
      }
      else
      {
        errorMessage = "Unknown page type";
      }

      // A column type other than NUMBER or STRING sets no dataAvailable entry.
      if (metricColumnType.equals("NUMBER"))
      {
        data.put("dataAvailable", "true");

        // With no statistics row but a latest value, that value stands in for all three
        // statistics: a latest value of 42 shows average, high and low as 42.
        if (infoCounter == 0)
        {
          if (hasLatestValue)
          {
            m_log.debug("\n\n\n\n\n\n>>>>> Latest value not NULL");
            data.put("average", metricLatestValue);
            data.put("hiWatermark", metricLatestValue);
            data.put("loWatermark", metricLatestValue);
          }
          else
          {
            m_log.debug("\n\n\n\n\n\n>>>>> Latest value NULL");
            data.put("dataAvailable", "false");
            data.put("metricDetailError", errorMessage);
          }
        }
        else if (!hasLatestValue && !hasAverage && !hasLoWatermark &&
                 !hasHiWatermark && !hasWarning && !hasCritical)
        {
          data.put("dataAvailable", "false");
          data.put("metricDetailError", errorMessage);
        }
      }
      else if (metricColumnType.equals("STRING"))
      {
        if (infoCounter == 0)
        {
          data.put("dataAvailable", "false");
          data.put("metricDetailError", errorMessage);
        }
        else
        {
          data.put("dataAvailable", "true");
          data.put("stringMetricRow", stringMetricList);
        }
      }

      // The severity table is sortable only when at least one severity row was read.
      if (severityCounter == 0)
      {
        m_log.debug(">>>>>>>THERE ARE NO SEVERITIES");
        data.put("metricDetailSeverities", "noRows");
      }
      else
      {
        m_log.debug(">>>>>>>THERE ARE SEVERITIES");
        data.put("metricDetailSeverities", "rows");

        data.put("row", list);

        m_log.debug("OBJECT CACHE: in getDetails(), list max = " +
                    list.getMax() + ", blocksize = " + list.getBlockSize() +
                    ", start = " + list.getStart());
        // Four sortable columns are defined: severity icon, timestamp, user name and message, each
        // with its own comparator.
        ColumnInfo[] columnInfoArray = new ColumnInfo[4];
        columnInfoArray[0] =
            new ColumnInfo("", new SeverityComparator(), true);
        columnInfoArray[1] =
            new ColumnInfo(mntrRB.getString("TIMESTAMP"),
                           new TimestampComparator("timeStampDate"),
                           false);
        columnInfoArray[2] =
            new ColumnInfo(mntrRB.getString("USER_NAME"),
                           new NamedStringComparator("userName"), true);
        columnInfoArray[3] =
            new ColumnInfo(mntrRB.getString("MESSAGE"),
                           new NamedStringComparator("message"), true);
        list.setColumnInfo(columnInfoArray);
        list.setSortState(1, false);

        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");

        // A non-numeric value falls back to column 1. A blank state calls the one-argument sort,
        // "ascending" sorts with false, and any other state sorts with true. For example, value
        // "3" with state "descending" gives sort(3, true).
        if (sortValue != null)
        {
          int columnIndex = 1;

          try
          {
            columnIndex = Integer.parseInt(sortValue);
          }
          catch (NumberFormatException e)
          {
          }

          if (sortState == null || sortState.trim().equals(""))
          {
            list.sort(columnIndex);
          }
          else
          {
            boolean ascending = false;

            if (sortState.equals("ascending"))
            {
              ascending = true;
            }

            list.sort(columnIndex, !ascending);
          }
        }

        data.put("column", list.getColumnData());
        m_log.debug("End database access for violation data ...\n");
      }
      // The link properties repeat the metric identity and context, and pass the page type both as
      // timePeriod and pageType.
      HashMap prop = new HashMap(8 + map.size());
      ContextUtil.setContext(prop, map);
      prop.put("target", targetName);
      prop.put("type", targetType);
      prop.put("metric", metricName);
      prop.put("metricColumn", metricColumn);
      prop.put("timePeriod", pageType);
      prop.put("pageType", pageType);

      if (keyValue != null && keyValue.trim().length() > 0)
      {
        prop.put("keyValue", keyValue);
      }
      // Related links registered for the EM2GO_METRIC_DETAILS key are looked up with these
      // properties and sorted before display.
      Link[] links =
        IntegrationManager.getRelatedLinks(servletContext, request, "EM2GO_METRIC_DETAILS", prop);
      ArrayList al = new ArrayList();

      if (links != null)
      {
        al.addAll(Arrays.asList(links));
      }

      int size = al.size();

      if (size > 0)
      {
        links = new Link[size];
        al.toArray(links);

        IntegrationManager.sortRelatedLinks(servletContext , request, links);

        GenDataObjectList linksList = new GenDataObjectList(false);
        DictionaryData oneRow = null;

        // three links per row
        for (int i = 0; i < size; i++)
        {
          // Links fill rows of three: seven links give rows {0,1,2}, {3,4,5} and {6}. Each row is
          // added to the list when it is created, so later puts still reach it, and a link without
          // a destination keeps only its text.
          int j = i % 3;
          if (j == 0)
          {
            oneRow = new DictionaryData();
          }
          oneRow.put("text" + j, links[i].getText());
          String destination = links[i].getDestination();
          if (destination!=null)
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
    }

    return data;
  }

  /**
   * Sends the page to the real-time view or the history view for the chosen viewChoice, keeping
   * the metric identity and compare flags, with the severity history's sort posted (value, state).
   */
  public static EventResult goToPage(BajaContext context, Page page,
                                     PageEvent event) throws Throwable
  {
    Page newPage = null;
    String newPageName = null;
    // The viewChoice parameter must be present, because the comparisons below call equals on it.
    String viewChoice = event.getParameter("viewChoice");

    String cacheName = getCacheName(page, null);

    Map map = ContextUtil.getContext(page);
    ArrayMap properties = new ArrayMap(11 + map.size());
    ContextUtil.setContext(properties, map);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");
    String compareTargets = page.getProperty("compareTargets");
    String compareKeys = page.getProperty("compareKeys");

    // The key is normalized to "" so that it is always copied into the new page's properties.
    if (keyValue == null)
    {
      keyValue = "";
    }

    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService(context,
                                           CacheManager.class.getName());

    HttpSession session = context.getServletRequest().getSession();

    // The new page takes the chosen view as its page type.
    properties.put("pageType", viewChoice);

    m_log.debug("----GO TO PAGE, page type is" + viewChoice);

    if (targetName != null)
    {
      properties.put("target", targetName);
    }

    if (targetType != null)
    {
      properties.put("type", targetType);
    }

    if (metricName != null)
    {
      properties.put("metric", metricName);
    }

    if (metricColumn != null)
    {
      properties.put("metricColumn", metricColumn);
    }

    if (keyValue != null)
    {
      properties.put("keyValue", keyValue);
    }

    if (compareTargets != null)
    {
      properties.put("compareTargets", compareTargets);
    }

    if (compareKeys != null)
    {
      properties.put("compareKeys", compareKeys);
    }

    // the severity history's sort chosen on the page, which getDetailData and getCurrentDetailData read
    if (event.getParameter("value") != null)
    {
      properties.put("value", event.getParameter("value"));
    }

    if (event.getParameter("state") != null)
    {
      properties.put("state", event.getParameter("state"));
    }

    m_log.debug(">>>>>>>>>>>>>>>>VIEW CHOICE = " + viewChoice);
    m_log.debug(">>>>>>>>>>>>>>>>PAGE NAME = " + page.getName());

    // These four choices are the real-time views and go to the current-data page; all other
    // choices go to the history page.
    if (viewChoice.equals("refreshManual") ||
        viewChoice.equals("refresh30secs") ||
        viewChoice.equals("refresh1min") ||
        viewChoice.equals("refresh5mins"))
    {
      // Check the real-time cache for expiration.
      cacheName = getCacheName(page, "monitoring/metricDetailCurrent");
      // The real-time cache entry is an array of three values: an Integer expiry count, a Long
      // window start time in milliseconds, and a Vector of collected series.
      Object[] cacheData = (Object[])cacheMgr.getCachedObject(session, cacheName);

      if (cacheData != null)
      {
        int expCount = ((Integer)cacheData[0]).intValue();
        long startTime = ((Long)cacheData[1]).longValue();
        java.util.Vector series = (java.util.Vector)cacheData[2];
        long currentTime = System.currentTimeMillis();

        // 120 mins in ms
        if ((currentTime - startTime) > 7200000)
        {
          // increment exp count and reset time and data
          expCount = expCount + 1;

          if (m_log.isDebugEnabled())
            m_log.debug(">>>>>>>>>>>> expCount = " + expCount);

          // On the third expiry, for example a count of 2 raised to 3, the entry is reset and the
          // confirm page is returned directly without doLoad. Otherwise the count is stored, the
          // window restarts with an empty series, and the entry is kept for 10 minutes (600000
          // ms).
          if (expCount == 3)
          {
            cacheMgr.resetCachedObject(session, cacheName);
            newPage =
                new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailConfirm"),
                         properties);
            return new EventResult(newPage);
          }
          else
          {
            cacheData[0] = new Integer(expCount);
            cacheData[1] = new Long(currentTime);
            cacheData[2] = (new Vector());
            cacheMgr.setCachedObject(session, cacheName, cacheData,
                                     10 * 60 * 1000);
          }
        }
      }

      // Without a cache entry, or inside the window, the current-data page opens without touching
      // the cache.
      newPage =
          new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent"),
                   properties);

    }
    else
    {
      newPage =
          new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"),
                   properties);
    }

    // Both the real-time and history pages are loaded through MetricDetailDataObject.doLoad with
    // the collected properties.
    return MetricDetailDataObject.doLoad(context, newPage, event);
  }


  /**
   * Builds the refOption list of view choices, marking a choice "selected" when it matches the
   * page type. The type page property must not be null. For a host page of type "byWeek", the list
   * has seven entries, and the sixth is selected.
   */
  public static void setRefreshChoices(Page page, DictionaryData data,
                                       String metricType,
                                       HttpServletRequest request)
  {
    String targetType = page.getProperty("type");
    String pageType = page.getProperty("pageType");

    GenDataObjectList choiceList = new GenDataObjectList(false);
    ResourceBundle sdkBundle =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    DictionaryData choiceData = null;

    // Real-time choices are left out for composite targets and for metrics whose type equals
    // REPOSITORY_TABLE, leaving only the three history choices.
    if (!targetType.equals("composite") && !metricType.equals(REPOSITORY_TABLE))
    {
      choiceData = new DictionaryData();
      choiceData.put("name",
                     sdkBundle.getString("VIEWDATA_REALTIME_MANUAL_MOBILE"));
      choiceData.put("value", "refreshManual");

      if ("refreshManual".equals(pageType))
        choiceData.put("selected", "true");
      else
        choiceData.put("selected", "false");

      choiceList.addItem(choiceData);

      choiceData = new DictionaryData();
      choiceData.put("name",
                     sdkBundle.getString("VIEWDATA_REALTIME_30SEC_MOBILE"));
      choiceData.put("value", "refresh30secs");

      if ("refresh30secs".equals(pageType))
        choiceData.put("selected", "true");
      else
        choiceData.put("selected", "false");

      choiceList.addItem(choiceData);

      choiceData = new DictionaryData();
      choiceData.put("name",
                     sdkBundle.getString("VIEWDATA_REALTIME_1MIN_MOBILE"));
      choiceData.put("value", "refresh1min");

      if ("refresh1min".equals(pageType))
        choiceData.put("selected", "true");
      else
        choiceData.put("selected", "false");

      choiceList.addItem(choiceData);

      choiceData = new DictionaryData();
      choiceData.put("name",
                     sdkBundle.getString("VIEWDATA_REALTIME_5MIN_MOBILE"));
      choiceData.put("value", "refresh5mins");

      if ("refresh5mins".equals(pageType))
        choiceData.put("selected", "true");
      else
        choiceData.put("selected", "false");

      choiceList.addItem(choiceData);
    }

    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_DAY"));
    choiceData.put("value", "byDay");
    if ("byDay".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);


    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_WEEK"));
    choiceData.put("value", "byWeek");
    if ("byWeek".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", sdkBundle.getString("LAST_MONTH"));
    choiceData.put("value", "byMonth");
    if ("byMonth".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);

    data.put("refOption", choiceList);
  }

  /**
   * Stores a comment for the page's target, metric, column and key through
   * emd_mntr.add_metric_annotation. On failure it logs, sets the showSaveCommentError request
   * attribute for the page, and rolls back.
   */
  private static void saveComment(ServletContext servletContext,
                                  HttpServletRequest request, Page page,
                                  String comment)
  {

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");

    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(servletContext,
                                                ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
      String query = "begin emd_mntr.add_metric_annotation" +
        "(?,?,?,?,?,?); " + "end;";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricName);
      stmt.setString(4, metricColumn);
      stmt.setString(5, keyValue);
      stmt.setString(6, comment);
      stmt.execute();
      // The insert is committed explicitly, so the annotation persists before the connection is
      // closed.
      conn.commit();
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      m_log.error("Error saving data into the repository: " +
                  e.getMessage());

      request.setAttribute("showSaveCommentError", Boolean.TRUE);
      try {conn.rollback();} catch (SQLException rollE) {/*ignore*/}
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }

  }


  /**
   * Reads the metric identity from the page properties and delegates to the string form, which
   * getDetailData and goToPage both use to address session cache entries.
   */
  public static String getCacheName(Page page, String usePageName)
  {
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");

    return getCacheName(usePageName, targetName, targetType, metricName,
                        metricColumn, keyValue);
  }

  /**
   * The default prefix is "monitoring/metricDetail". Target "db1", type "host", metric "Load" and
   * column "cpu" give "monitoring/metricDetail$target=db1$type=host$metric=Load$metricColumn=cpu".
   * A null value appears as "null".
   */
  static String getCacheName(String usePageName, String targetName,
                             String targetType, String metricName,
                             String metricColumn, String keyValue)
  {
    StringBuffer cacheName = new StringBuffer();

    if (usePageName != null && usePageName.length() > 0)
      cacheName.append(usePageName);
    else
      cacheName.append("monitoring/metricDetail");

    cacheName.append("$target=" + targetName);
    cacheName.append("$type=" + targetType);
    cacheName.append("$metric=" + metricName);
    cacheName.append("$metricColumn=" + metricColumn);

    // The key part is appended only when the key is non-blank, so an empty key and a missing key
    // map to the same cache name.
    if (keyValue != null && keyValue.trim().length() > 0)
      cacheName.append("$keyValue=" + keyValue);


    return cacheName.toString();
  }
}
