/*
 * Builds the data behind a service's alerts table: open alerts come from a database procedure, and
 * a count of current metric errors drives an error link. Table getters such as getAlertsTableData
 * and getAlertsColumnHeaderData call getAlertsData on first use. getAlertsData opens a connection,
 * passes the procedure's cursor to populateData, and then counts metric error rows. populateData
 * turns each cursor row into a dictionary, attaches sortable column metadata, applies sort and
 * paging from request parameters, and stores the result both in a field and in the session cache.
 * The alert type choices and the column display formats are separate lists that are built lazily.
 */
package oracle.sysman.eml.target.svc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * One instance serves one request, since every lookup reads parameters from the request given to
 * the constructor.
 */
public class SvcAlertsSegmentViewBean
{
  private static final Category m_log = Category.getInstance(oracle.sysman.eml.target.svc.SvcAlertsSegmentViewBean.class);
  private GenDataObjectList m_alertsColumnFormatsData = null;
  private DictionaryData m_alertsTableData = null;
  protected ServletContext m_context = null;
  protected HttpServletRequest m_request = null;
  protected String m_consoleServletPath = null;
  private String m_contextPath = null;
  private ResourceBundle m_mntrBundle = null;
  private ResourceBundle m_sdkMsg = null;
  private ResourceBundle m_aggSvcMsg = null;
  private ArrayList m_alertTypesList = null;
  private boolean m_hasBusiness = false;
  /**
   * Counts metric error rows; it is only added to and never reset, so it reflects every
   * getAlertsData run on this instance.
   */
  private int m_errorCount = 0;

  private String eventName = "";

  public static String CACHE_NAME = "ALERTS_SEG_CACHE";

  public SvcAlertsSegmentViewBean(HttpServletRequest request)
  {
    this.m_request = request;
    this.m_context = request.getSession().getServletContext();
    this.m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), this.m_request);
    this.m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), this.m_request);
    this.m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), this.m_request);
    // Only a Boolean TRUE attribute enables the business alert type; a missing attribute or one of
    // another type leaves it disabled.
    this.m_hasBusiness = Boolean.TRUE.equals(request.getAttribute("hasBusiness"));
  }

  /**
   * When includeDefault is false the list argument is ignored and the field becomes null, so the
   * next getAlertTypesList call rebuilds the default list. With true and a null list the defaults
   * are used; otherwise a new list holding the caller's elements is stored.
   */
  public void setAlertTypesList(ArrayList list, boolean includeDefault)
  {
    ArrayList newList = null;
    if (includeDefault) {
      if (list == null)
        newList = getDefaultTypesList();
      else {
        newList = new ArrayList();
        newList.addAll(list);
      }
    }

    this.m_alertTypesList = newList;
  }
  /**
   * Each choice is a map with a localized "text" label and a fixed "value" key. That gives three
   * entries, or four when the request marked the service as having business alerts.
   */
  public ArrayList getDefaultTypesList() {
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.m_mntrBundle.getString("ALL_ALERTS"));
    map.put("value", "ALL");
    list.add(map);

    map = new HashMap();
    map.put("text", this.m_aggSvcMsg.getString("PERFORMANCE_ALERTS"));
    map.put("value", "Performance");
    list.add(map);

    map = new HashMap();
    map.put("text", this.m_aggSvcMsg.getString("USAGE_ALERTS"));
    map.put("value", "Usage");
    list.add(map);

    if (this.m_hasBusiness) {
      map = new HashMap();
      map.put("text", this.m_aggSvcMsg.getString("BUSINESS_ALERTS"));
      map.put("value", "Business");
      list.add(map);
    }

    return list;
  }
  /**
   * Builds the defaults lazily, so a null field never reaches the caller.
   */
  public ArrayList getAlertTypesList() {
    if (this.m_alertTypesList == null) {
      this.m_alertTypesList = getDefaultTypesList();
    }
    return this.m_alertTypesList;
  }

  /**
   * Only meaningful after getAlertsData has run, because the count starts at zero.
   */
  public boolean getShowMetricErrors() {
    return this.m_errorCount > 0;
  }

  public String getErrorImage() {
    return EMServletUtil.getContextPath(this.m_context) + "/" + "images/metricError.gif";
  }

  public String getErrorImageDesc() {
    // 325 is the metric error severity code
    return MetricUtil.getSeverityLabel(this.m_request, 325);
  }

  public void setEvent(String event)
  {
    this.eventName = event;
  }

  public String getEvent()
  {
    return this.eventName;
  }

  /**
   * Returned as text; for example, three error rows give "3".
   */
  public String getErrorCount()
  {
    return this.m_errorCount + "";
  }

  /**
   * Links to the metric errors page for the same target and type request parameters that
   * getAlertsData queries.
   */
  public String getErrorCountDest() {
    IntegrationManager im = IntegrationManager.getInstance(this.m_context);
    URLGenerator metricErrorsURLG = im.getPageURLGenerator("METRIC_ERRORS");

    String targetName = this.m_request.getParameter("target");
    String targetType = this.m_request.getParameter("type");
    HashMap errorsMap = new HashMap();
    errorsMap.put("target", targetName);
    errorsMap.put("type", targetType);
    String errorDestPage = metricErrorsURLG.getURL(this.m_context, this.m_request, errorsMap);

    return errorDestPage;
  }

  public String getSelectedAlertsChoice()
  {
    String selectedValue = this.m_request.getParameter("alertsChoice");

    return selectedValue;
  }

  /**
   * If the connection cannot be obtained it returns at once, leaving the table data null so the
   * table getters return null. A SQLException after that point is logged, and cleanup still runs.
   */
  public void getAlertsData()
  {
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    String targetName = this.m_request.getParameter("target");
    String targetType = this.m_request.getParameter("type");
    String alertsChoice = this.m_request.getParameter("alertsChoice");

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(this.m_context, ConnectionService.class.getName());
    try
    {
      // If getting the connection fails, the failure is logged and no data is loaded.
      conn = (OracleConnection)connSrv.getConnection(this.m_request);
    }
    catch (SQLException sqlEx) {
      m_log.error("ERROR getting alerts for " + targetName + " " + targetType + " : ", sqlEx);
      return;
    }

    ResultSet result = null;
    ResultSet mntrRS = null;
    try {
      // The procedure takes the target name, target type and alerts choice, and returns its rows
      // through parameter 4.
      stmt = (OracleCallableStatement)conn.prepareCall("begin em_aggsvc_ui.get_service_alerts_info(?,?,?,?); end;");

      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, alertsChoice);

      // cursor out parameter
      stmt.registerOutParameter(4, -10);

      if (m_log.isDebugEnabled()) {
        m_log.debug("ALERTS TABLE SQL : " + targetName + ":" + targetType);
      }
      stmt.execute();

      result = stmt.getCursor(4);
      // The cursor must be read before the statement is closed and replaced. The statement
      // variable is reused for the second query, so the finally block only closes the last one.
      populateData(result, this.m_request);
      JDBCUtil.close(stmt);

      // Selects current metric errors for this target whose metric is defined for the target's
      // type version and whose category properties are either blank or equal to the target's.
      stmt = (OracleCallableStatement)conn.prepareCall("SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, tgt.timezone_region, met.metric_name,met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_current_metric_errors err,mgmt_metrics met,mgmt_targets tgt WHERE tgt.target_name = ? AND tgt.target_type = ? AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.usage_type = 0  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)ORDER BY err.collection_timestamp DESC");

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      mntrRS = stmt.executeQuery();

      // Only the number of rows is used; for example, four error rows raise the count by 4.
      while ((mntrRS != null) && mntrRS.next())
        this.m_errorCount += 1;
    }
    catch(SQLException e) {
      m_log.error(e.getMessage(), e);
    } finally
    {
      // Both result sets are closed before the connection and statement, and each close sits in
      // the finally block so it also runs after a failure.
      JDBCUtil.close(result);
      JDBCUtil.close(mntrRS);
      JDBCUtil.close(conn, stmt);
    }
  }
  /**
   * Throws SQLException to the caller, getAlertsData, which logs it; in that case the table field
   * is not set.
   */
  public void populateData(ResultSet result, HttpServletRequest request) throws SQLException {
    ServletContext context = request.getSession().getServletContext();
    String targetName = request.getParameter("targetName");
    String targetType = request.getParameter("type");
    HashMap mdMap = null;

    IntegrationManager im = IntegrationManager.getInstance(this.m_context);
    im.getPageURLGenerator("METRIC_DETAILS");
    im.getPageURLGenerator("METRIC_ERRORS");

    HashMap errorsMap = null;

    int numWarning = 0;
    int numCritical = 0;

    GenDataObjectList list = new GenDataObjectList(true);

    // The session cache key joins the two parameters with an underscore; for example, "web1" and
    // "host" give "web1_host".
    String cacheName = targetName + "_" + targetType;
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());

    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(this.m_request.getSession(), cacheName);

    DictionaryData data = new DictionaryData();

    // Column positions are looked up once by name so each row is read by index.
    int targetNameIdx = result.findColumn("target_name");
    int targetTypeIdx = result.findColumn("target_type");
    int typeDisplayIdx = result.findColumn("type_display_name");
    int sevCodeIdx = result.findColumn("severity_code");
    int collTimeStampIdx = result.findColumn("collection_timestamp");
    int messageIdx = result.findColumn("message");

    list.setPieceMeal(false);
    // Each row becomes a dictionary whose keys match the comparators set up below.
    while ((result != null) && (result.next())) {
      DictionaryData oneRow = new DictionaryData();

      String name = result.getString(targetNameIdx);
      String type = result.getString(targetTypeIdx);
      String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
      // Falls back to the type display name from the query when no localized label exists for the
      // type.
      typeDisplay = typeDisplay != null ? typeDisplay : result.getString(typeDisplayIdx);
      oneRow.put("targetName", name);
      oneRow.put("targetType", typeDisplay);

      HashMap targetMap = new HashMap();
      targetMap.put("target", name);
      targetMap.put("type", type);

      // A link to the target's home page, built from its name and internal type rather than the
      // displayed label.
      String dest = IntegrationManager.getTargetHomepageURL(this.m_context, this.m_request, type, targetMap);
      oneRow.put("targetDest", dest);

      // Severity 20 is counted as a warning and 25 as critical; all codes still get an icon, label
      // and numeric code for sorting.
      int severity = result.getInt(sevCodeIdx);
      if (severity == 20) {
        numWarning++;
      } else if (severity == 25) {
        numCritical++;
      }
      oneRow.put("severity", MetricUtil.getSeverityIconDest(this.m_request, severity));
      oneRow.put("severityDesc", MetricUtil.getSeverityLabel(this.m_request, severity));
      oneRow.put("severityCode", new Integer(severity));

      Timestamp openSinceTimestamp = result.getTimestamp(collTimeStampIdx);

      oneRow.put("openSince", NLSUtil.getFormattedDate(this.m_context, this.m_request, openSinceTimestamp));
      // The raw timestamp is kept beside the formatted text so the timestamp comparator sorts by
      // time, not by the localized string.
      oneRow.put("timeStampDate", openSinceTimestamp);

      String sevMessage = result.getString(messageIdx);
      oneRow.put("message", sevMessage);

      list.addItem(oneRow);
    }

    // Column order here is the display order, and it matches the five format entries in
    // getAlertsColumnFormats.
    int newcolSize = 5;
    ColumnInfo[] columnInfoArray = new ColumnInfo[newcolSize];
    columnInfoArray[0] = new ColumnInfo(this.m_mntrBundle.getString("TARGET_NAME"), new NamedStringComparator("targetName"), true);

    columnInfoArray[1] = new ColumnInfo(this.m_mntrBundle.getString("TARGET_TYPE"), new NamedStringComparator("targetType"), true);

    columnInfoArray[2] = new ColumnInfo(this.m_mntrBundle.getString("SEVERITY"), new SeverityCodeComparator(), false);

    columnInfoArray[3] = new ColumnInfo(this.m_mntrBundle.getString("ALERT_TRIGGERED"), new TimestampComparator("timeStampDate"), true);

    columnInfoArray[4] = new ColumnInfo(this.m_mntrBundle.getString("MESSAGE"), new NamedStringComparator("message"), true);

    list.setColumnInfo(columnInfoArray);

    String sortValue = this.m_request.getParameter("value");
    String sortState = this.m_request.getParameter("state");
    int columnIndex;
    boolean ascending;
    // An explicit sort column comes from the "value" parameter. The direction from the state
    // parameter is inverted before use, and a blank state uses the one-argument sort.
    if (sortValue != null)
    {
      columnIndex = AggSvcUtil.getSortColumn(sortValue);
      ascending = !AggSvcUtil.getAscending(sortState);
      if ((sortState != null) && (!"".equals(sortState.trim())))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
    }
    else
    {
      // With no sort request, the table is sorted on the severity column, index 2, passing true as
      // the direction flag.
      list.sort(2, true);
    }
    String value = request.getParameter("tableNavValue");

    int start = 0;

    boolean showAll= false;
    // Parsing a null or non-numeric value throws NumberFormatException, which resets start to 0,
    // meaning the first page.
    if ((value != null) && (value.equals("all"))) {
      showAll = true;
    } else {
      try {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException e) {
        start = 0;
      }
    }
    // The navigation value is one-based and the list start zero-based; for example, "11" sets
    // start 10. A numeric value takes priority, and "all" shows every row.
    if (start > 0)
      list.setStart(start - 1);
    else if (showAll) {
      list.setShowAll(true);
    }
    // Navigation fields are added only when rows exceed one block; for example, 30 rows with a
    // block size of 25 add blockSize "25", maxValue "30" and value "1".
    if (list.getMax() > list.getBlockSize()) {
      data.put("blockSize", "" + list.getBlockSize());
      data.put("minValue", "1");
      data.put("maxValue", "" + list.getMax());

      data.put("value", "" + (list.getStart() + 1));
    }

    data.put("row", list);
    // Wraps the list under the key that every table getter reads back.
    this.m_alertsTableData = new DictionaryData("tableDataKey", list);

    cacheManager.setCachedObject(this.m_request.getSession(), cacheName, data);
  }

  /**
   * Loads the data on first call; it stays null if loading failed.
   */
  public DataObjectList getAlertsTableData() {
    if (this.m_alertsTableData == null) {
      getAlertsData();
    }
    if (this.m_alertsTableData == null) return null;

    return (DataObjectList)this.m_alertsTableData.selectValue(null, "tableDataKey");
  }

  /**
   * Does not trigger loading; it returns 1 until data exists.
   */
  public long getMaxValue() {
    if (this.m_alertsTableData == null) return 1L;
    GenDataObjectList list = (GenDataObjectList)this.m_alertsTableData.selectValue(null, "tableDataKey");

    return list.getMax();
  }

  public long getMinValue() {
    return 1L;
  }

  /**
   * Converts the zero-based list start to the one-based position shown in the navigation; it
   * returns 0 when no data is loaded.
   */
  public long getValue() {
    if (this.m_alertsTableData == null) return 0L;
    GenDataObjectList list = (GenDataObjectList)this.m_alertsTableData.selectValue(null, "tableDataKey");

    return list.getStart() + 1;
  }

  /**
   * Loads the data if needed, then returns the column headers built from the ColumnInfo array in
   * populateData.
   */
  public DataObjectList getAlertsColumnHeaderData() {
    if (this.m_alertsTableData == null) {
      getAlertsData();
    }
    if (this.m_alertsTableData == null) return null;
    GenDataObjectList list = (GenDataObjectList)this.m_alertsTableData.selectValue(null, "tableDataKey");

    return list.getColumnData();
  }

  /**
   * Built once per instance: the severity column, the third entry, uses an icon format, and the
   * other four use text.
   */
  public DataObjectList getAlertsColumnFormats() {
    if (this.m_alertsColumnFormatsData == null) {
      this.m_alertsColumnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      this.m_alertsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      this.m_alertsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      this.m_alertsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      this.m_alertsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      this.m_alertsColumnFormatsData.addItem(column);
    }

    return this.m_alertsColumnFormatsData;
  }
}
