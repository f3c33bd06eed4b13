/*
 * Builds the data behind the second step of copying metric thresholds between targets:
 * per-destination counts of metric index additions and deletions, shown in a paged, sortable
 * table. The constructor reads the target, type and copy mode from the request.
 * getMetricDiffCounts then either re-sorts a table cached in the session or calls the repository
 * procedure get_metric_indices_changes. createMetricDiffCountsTable merges the cursor rows with
 * one row per copy-common target, sorts and pages them, and caches them. The table getters and the
 * paging getters read the table that getMetricDiffCounts builds, so getMetricDiffCounts must run
 * first; failures set m_nodeValue to "errNode" and fill m_errorMessage.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page bean created once per request from a PageInfo; all of its state is scoped to that request
 * except the table it stores in the session cache.
 */
public class MetricDiffCountsData implements Constants
{
  // Get a logger to log all messages

  private static final Category m_log = Category.getInstance(MetricDiffCountsData.class);
  /**
   * Base of the session cache key; getCacheName appends the target name and type, e.g.
   * "monitoring/copyMetricThresholdsDiffCounts|t1|host".
   */
  public static final String m_cacheName = "monitoring/copyMetricThresholdsDiffCounts";

  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private HttpServletResponse m_response = null;
  private HttpSession m_session = null;

  private String m_contextPath = null;
  private String m_consoleServletPath = null;

  private Map m_properties = null;  // Properties such as target, targetType etc
  private Map m_queryParams = null; // Query parameters specific to the request
  private Map m_map = null; // The context map, which maps internal names to meaningful names

  private ResourceBundle m_mntrBundle = null;
  private ResourceBundle m_commonBundle = null;

  private String m_targetName = null;
  private String m_targetType = null;
  private String m_copyMode = null;
  private String m_copyOption = null;

  /**
   * Starts as "okNode" and switches to "errNode" on any caught failure;
   * createMetricDiffCountsTable caches its table only while this is still "okNode".
   */
  private String m_nodeValue = null;
  private String m_errorMessage = null;

  /**
   * Single-entry dictionary holding the row list under "tableDataKey"; it stays null until
   * getMetricDiffCounts or createMetricDiffCountsTable sets it.
   */
  private DataObject m_metricDiffCountsTableData = null;
  /**
   * Built lazily on the first call to getColumnFormats and reused after that.
   */
  private GenDataObjectList m_columnFormatsData = null;

  /**
   * Sort column index and sort direction, read from the cached map under "value" and "state"; this
   * class never writes them into the cache itself.
   */
  private String m_sortValue = null;
  private String m_sortState = null;

  public MetricDiffCountsData(PageInfo pageInfo)
  {
    m_request = pageInfo.getServletRequest();
    m_context = pageInfo.getServletContext();
    m_response = pageInfo.getServletResponse();
    m_session = m_request.getSession();

    m_properties = pageInfo.getProperties();
    m_queryParams = pageInfo.getQueryParams();

    m_map = ContextUtil.getContext(m_properties);

    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";

    m_nodeValue = "okNode";

    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);

    // Target, type and copy mode come from the request parameters, while the copy option comes
    // from the page query parameters.
    m_targetName = m_request.getParameter("target");
    m_targetType = m_request.getParameter("type");
    m_copyMode = m_request.getParameter("copyMode");
    // The request must carry a copyMode parameter because equals is called on it directly; for any
    // mode other than "copyFrom", m_copyOption stays null.
    if (m_copyMode.equals("copyFrom"))
      m_copyOption = (String)m_queryParams.get("selectCopyOption");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("METRIC DIFF COUNTS PAGE - target name = " + m_targetName);
      m_log.debug("METRIC DIFF COUNTS PAGE - target type = " + m_targetType);
      m_log.debug("METRIC DIFF COUNTS PAGE - copy mode = " + m_copyMode);
      m_log.debug("METRIC DIFF COUNTS PAGE - copy option = " + m_copyOption);
    }
  }

  /**
   * The key depends only on target name and type, so every visit to this page for the same target
   * in one session shares a single cached table.
   */
  protected static String getCacheName(String targetName, String targetType)
  {
    return m_cacheName + "|" + targetName + "|" + targetType;
  }

  public String getTargetName()
  {
    if (m_targetName == null)  // if target name is null, return an empty string
      return "";

    return m_targetName;
  }

  public String getTargetType()
  {
    if (m_targetType == null)  // if target type is null, return an empty string
      return "";

    return m_targetType;
  }

  public String getCopyMode()
  {
    if (m_copyMode == null)  // if copy mode is null, return an empty string
      return "";

    return m_copyMode;
  }

  public String getCopyOption()
  {
    // if it is a copy from operation (m_copyOption should be copyAll/copyCommon)
    // rather than copy to operation (copy option is not applicable in copy to operation,
    // hence using a null string)

    if ((m_copyMode != null) && (!m_copyMode.equals("copyTo")))
      return m_copyOption;
    else
      return "";
  }

  /**
   * Returns "" when copy mode is missing or is neither "copyTo" nor "copyFrom".
   */
  public String getHeader()
  {
    String header = "";

    if (m_copyMode == null)
      return header;

    if (m_copyMode.equals("copyTo"))
    {
      header =
        m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
    }
    else if (m_copyMode.equals("copyFrom"))
    {
      header =
      m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
    }

    return header;
  }

  public String getNodeValue()
  {
    return m_nodeValue;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  public String getViewDetailsIconSource()
  {
    return (m_contextPath + "images/eyeglasses.gif");
  }

  /**
   * For copyFrom, the current target name fills the message pattern's placeholder; unlike
   * getHeader, there is no null check on m_copyMode, which the constructor already requires.
   */
  public String getSummaryText()
  {
    String summaryText = "";

    if (m_copyMode.equals("copyTo"))
    {
      summaryText =
        m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_DIFF_COPY_TO_SUMMARY_TEXT");
    }
    else if (m_copyMode.equals("copyFrom"))
    {
      summaryText =
        MessageFormat.format(m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_DIFF_COPY_FROM_SUMMARY_TEXT"), m_targetName);
    }

    return summaryText;
  }

  // For defining the column header properties (text and associated handlers)
  private void populateColumnHeaderData(GenDataObjectList tableData)
  {
    // A null list gets no column info, and the call does nothing.
    if (tableData == null)
      return;

    // column header texts following the destination target column
    String columnNames[] = new String[4];

    columnNames[0] = m_mntrBundle.getString("COPY_OPTION");
    columnNames[1] = m_mntrBundle.getString("METRIC_INDEX_ADDITIONS_HEADER");
    columnNames[2] = m_mntrBundle.getString("METRIC_INDEX_DELETIONS_HEADER");
    columnNames[3] = m_mntrBundle.getString("VIEW_DETAILS_HEADER");

    int length = columnNames.length;
    // The array has one more slot than columnNames because slot 0 is the destination target
    // column, the only one given a comparator (on "targetName") and a true flag. The loop shifts
    // the other four by one, so columnNames[0], the copy option, lands in columnInfoArray[1].
    ColumnInfo columnInfoArray[] = new ColumnInfo[length + 1];
    columnInfoArray[0] = new ColumnInfo(m_mntrBundle.getString("DESTINATION_TARGET"),
                                        new NamedStringComparator("targetName"), true);

    for (int i = 1; i < (length + 1); i++)
    {
      columnInfoArray[i] = new ColumnInfo(columnNames[i - 1], null, false);
    }

    tableData.setColumnInfo(columnInfoArray);
  }

  /**
   * Five formats, in the same order as the five columns set in populateColumnHeaderData:
   * destination, copy option, additions and deletions as text, then view details as an icon
   * button.
   */
  public DataObjectList getColumnFormats()
  {
    if (m_columnFormatsData == null)
    {
      m_columnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();

      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      m_columnFormatsData.addItem(column);
    }

    return m_columnFormatsData;
  }

  /**
   * Returns null until the table has been built, rather than an empty list.
   */
  public DataObjectList getColumnHeaderData()
  {
    if (m_metricDiffCountsTableData != null)
    {
      GenDataObjectList tableData = (GenDataObjectList)
        m_metricDiffCountsTableData.selectValue(null, "tableDataKey");
      return tableData.getColumnData();
    }
    else
    {
      return null;
    }
  }

  public DataObject getTableData()
  {
    return m_metricDiffCountsTableData;
  }

  /**
   * The paging range is 1-based: getMinValue is 1 and getValue is the list start plus one, so a
   * start of 0 shows as row 1.
   */
  public long getMinValue()
  {
    return 1;
  }

  /**
   * Requires the table to be built already; getMax gives the row count used as the upper paging
   * bound.
   */
  public long getMaxValue()
  {
    GenDataObjectList list = (GenDataObjectList)
      m_metricDiffCountsTableData.selectValue(null, "tableDataKey");
    return list.getMax();
  }

  public long getValue()
  {
    GenDataObjectList list = (GenDataObjectList)
      m_metricDiffCountsTableData.selectValue(null, "tableDataKey");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("in getValue(), list.getStart() + 1 = " + (list.getStart() + 1));
    }

    // Converts the list's start to the 1-based value the pager uses, e.g. start 10 gives 11, the
    // first row of the second block of 10.
    return list.getStart() + 1;
  }

  /**
   * Fills m_metricDiffCountsTableData. If the session cache holds a table for this target, that
   * table is only re-sorted. Otherwise the counts for the copy-all targets come from the
   * repository, and the copy-common targets are appended with no counts. selectedTargetsCopyCommon
   * must not be null on the query path.
   */
  public void getMetricDiffCounts(String sourceTargetName, String sourceTargetType,
                                  ArrayList selectedTargetsCopyCommon,
                                  ArrayList selectedTargetsCopyAll,
                                  String copyMode)
  {
    m_log.debug("MetricDiffCountsData.getMetricDiffCounts: IN");

    GenDataObjectList list = null;
    HashMap           obj      = null;
    int columnIndex = -1;

    // The key uses the page's own target and type, not the sourceTargetName and sourceTargetType
    // arguments.
    String cacheName = getCacheName(m_targetName, m_targetType);

    // try to fetch data from the cache if it exists
    // check for null === check for first time visit and so create a hashmap
    // else typecast to HashMap

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(m_context, CacheManager.class.getName());
    // The cached map holds the row list under "row" and, when present, the sort column under
    // "value" and the direction under "state".
    obj = (HashMap)cacheManager.getCachedObject(m_session, cacheName);
    if (obj != null)
    {
      list = (GenDataObjectList) obj.get("row");
      m_sortValue = (String) obj.get("value");
      m_sortState = (String) obj.get("state");
    }
    else
    {
      obj = new HashMap();
    }

    // Cached path: the repository is not queried again, so the counts shown are those from the
    // first query in this session.
    if (list != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Calling createAvailableTargetsTable with cached data");
      }

      // This loop only logs the cached target names; it does not change the list.
      for (int i = 0; i < (list.getMax()); i++)
      {
        DictionaryData data = (DictionaryData) list.getActualItem(i);
        String name = (String) data.selectValue(null, "targetName");

        if (m_log.isDebugEnabled())
          m_log.debug("targetName = " + name);
      }

      if (m_sortValue != null)
      {
        try
        {
          // A non-numeric sort value leaves columnIndex at -1, which is still passed to sort.
          columnIndex = Integer.parseInt(m_sortValue);
        }
        catch (NumberFormatException nfe)
        {
          // columnIndex keeps its default value of -1
        }
        // Any non-blank state other than exactly "ascending" counts as descending; the list's sort
        // receives the negation of the ascending flag.
        if ((m_sortState != null) && (!(m_sortState.trim()).equals("")))
        {
          boolean ascending = false;

          // If state (ascending/descending) is being passed from
          // the webapp then check is made whether it is 'ascending'
          // or 'descending'. If 'ascending' is passed,
          // ascending = true, else = false

          if (m_sortState.equals("ascending"))
          {
            ascending = true;
          }

          list.sort(columnIndex, !ascending);
        }
        else
        {
          list.sort(columnIndex);
        }
      }
      else // sorting by first column
      {
        // With no sort value cached, the list is sorted by column 0, the destination target name.
        list.sort(0);
      }

      m_metricDiffCountsTableData = new DictionaryData("tableDataKey", list);
    }
    else // create data and put it in the cache
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Calling createAvailableTargetsTable with DB connection");
      }

      // calling to get cached metrics and thresholds data
      cacheName = "editThresholdsObjArray" + "|" + m_targetName + "|" + m_targetType;
      if (cacheName == null)
        cacheName = "";

      if (m_log.isDebugEnabled())
      {
        m_log.debug("cacheName: " + cacheName);
        m_log.debug("sourceTargetName: " + sourceTargetName);
        m_log.debug("selectedTargetsCopyCommon size: " + selectedTargetsCopyCommon.size());
        m_log.debug("selectedTargetsCopyAll size: " + selectedTargetsCopyAll.size());
      }
      // Threshold data cached by another page under "editThresholdsObjArray|name|type". If it is
      // absent, thresholdsDataObj stays null and is still passed into the database array below.
      DictionaryData cachedThresholdData =
      (DictionaryData)cacheManager.getCachedObject(m_session, cacheName);
      Object thresholdsDataObj[][] = null;
      if (cachedThresholdData == null)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("cachedThresholdData is null!!");
        }
      }
      else
      {
        thresholdsDataObj = (Object[][])
          cachedThresholdData.selectValue(null,
                                                      "editThresholdsObjArray");
      }

      // Stays -1 when the copy-all list is null, so only a non-empty copy-all list triggers the
      // database call.
      int arraySize = -1;

      // if there are targets (and thresholds) available on which this
      // operation can be permorfed, call function to get and display
      // diff counts between source target and destination targets

      if (selectedTargetsCopyAll != null)
      {
        arraySize = selectedTargetsCopyAll.size();
      }

      if (arraySize > 0)
      {
        // The names are copied into a String array because the ARRAY constructor takes a Java
        // array that is mapped onto the SMP_EMD_STRING_ARRAY collection type.
        String selectedTargetNames[] = new String[arraySize];
        for (int i = 0; i < arraySize; i++)
        {
          selectedTargetNames[i] = (String)selectedTargetsCopyAll.get(i);
        }

        OracleConnection connection = null;
        OracleCallableStatement stmt = null;
        ConnectionService connectionService =
        (ConnectionService) ServiceUtil.getService(m_context,
                                                   ConnectionService.class.getName());
        Exception ex = null;
        String errMsg = "";
        long startTime = 0;
        long endTime = 0;
        ResultSet resultData = null;

        try
        {
          connection = (OracleConnection)connectionService.getConnection(m_request);
          ArrayDescriptor selectedTargetNamesDesc =
            ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", connection);
          ARRAY selectedTargetNamesArray =
            new ARRAY(selectedTargetNamesDesc, connection, selectedTargetNames);

          // The cached threshold rows are passed as the database collection type
          // MGMT_METRIC_THR_OBJ_ARRAY, matching the fourth parameter of the procedure.
          ArrayDescriptor thresholdDataDesc =
            ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", connection);
          ARRAY thresholdDataArray =
            new ARRAY(thresholdDataDesc, connection, thresholdsDataObj);

          startTime = System.currentTimeMillis();

          // The anonymous PL/SQL block binds six values: source name, source type, destination
          // names, thresholds, copy mode, and an output cursor in position 6.
          String query = "begin " +
                         "emd_mntr_baseline" +
                         "." +
                         "get_metric_indices_changes" +
                         "(?,?,?,?,?,?); end; ";

          stmt = (OracleCallableStatement)connection.prepareCall(query);
          stmt.clearParameters();
          stmt.setString(1, sourceTargetName); // source target name
          stmt.setString(2, sourceTargetType); // source target type
          stmt.setARRAY(3, selectedTargetNamesArray); // selected targets array
          stmt.setARRAY(4, thresholdDataArray);  // cached metric data (type-casted to threshold data)
          stmt.setString(5, copyMode);
          stmt.registerOutParameter(6, OracleTypes.CURSOR);
          stmt.execute();
          // The cursor is read fully inside createMetricDiffCountsTable before the finally block
          // closes it, so the table has to be built at this point.
          resultData = stmt.getCursor(6); // data that needs to be displayed in the web page
          createMetricDiffCountsTable(sourceTargetName, resultData, selectedTargetsCopyCommon);
        }
        catch (Exception e)
        {
          // On any failure the page switches to its error node, and the message includes the
          // source target and the exception text; the table may not have been built.
          m_nodeValue = "errNode";
          String errorMessage = e.getMessage();
          m_log.error(errorMessage, e);
          m_errorMessage = MessageFormat.format(
                           m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), sourceTargetName, errorMessage);
        }
        finally
        {
          // The result set is closed before the statement and the connection it depends on.
          JDBCUtil.close(resultData);
          JDBCUtil.close(connection, stmt);
        }
      }
      // else create the table with only the copy common rows
      else
      {
          // A null ResultSet skips the cursor loop, so the table holds only the copy-common rows.
          createMetricDiffCountsTable(sourceTargetName, null, selectedTargetsCopyCommon);
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricDiffCountsData.getMetricDiffCounts: OUT");
      }
    }
  }

  /**
   * Builds the table as follows: one "all thresholds" row for each cursor row, with its counts and
   * a copyAll details link, then one "common thresholds" row for each copy-common target, with
   * not-available counts and a copyCommon details link. It then sorts and pages the rows, stores
   * them, and caches them if no error has occurred.
   */
  private void createMetricDiffCountsTable(String sourceTargetName, ResultSet diffData,
                                           ArrayList selectedTargetsCopyCommon)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricDiffCountsData.createMetricDiffCountsTable: IN");

    GenDataObjectList tableData = new GenDataObjectList();

    DictionaryData rowData = null;
    String viewDetailsIconDestination = "";

    // strings saved to be put in table
    String commonThresholds = m_mntrBundle.getString("COMMON_THRESHOLDS");

    // The Column data is populated here in metricDiffCountsList data
    populateColumnHeaderData(tableData);

    // table rows
    // processing diffData to create the table
    try
    {
      String allThresholds = m_mntrBundle.getString("ALL_THRESHOLDS");

      // If a read fails partway through, the rows already added are kept, and the copy-common rows
      // below still run, but the table is not cached.
      while ((diffData != null) && (diffData.next()))
      {
        rowData = new DictionaryData();

        // Columns are looked up by name on each row, so the cursor must expose target_name,
        // additions_count and deletions_count.
        String destinationTargetName =
        diffData.getString(diffData.findColumn("target_name"));
        String additionsCount =
        diffData.getString(diffData.findColumn("additions_count"));
        String deletionsCount =
        diffData.getString(diffData.findColumn("deletions_count"));

        if (m_log.isDebugEnabled())
        {
          m_log.debug("destinationTargetName: " + destinationTargetName);
          m_log.debug("additions: " + additionsCount);
          m_log.debug("deletions: " + deletionsCount);
        }

        putData(rowData, "targetName", destinationTargetName);
        putData(rowData, "copyOption", allThresholds);
        putData(rowData, "additions", additionsCount);
        putData(rowData, "deletions", deletionsCount);
        // set name of view details button
        putData(rowData, "viewDetails", m_commonBundle.getString("VIEW"));
        viewDetailsIconDestination =
          getViewDetailsIconDestination(sourceTargetName,
                                        destinationTargetName,
                                        "copyAll");
        putData(rowData, "viewDetailsIconDestination",
                viewDetailsIconDestination);

        tableData.addItem(rowData);
      }
    }
    catch (SQLException e)
    {
      m_nodeValue = "errNode";
      String errorMessage = e.getMessage();
      m_log.error(errorMessage, e);
      m_errorMessage = MessageFormat.format(
                       m_mntrBundle.getString("ERR_QUERY_RESULTS"), errorMessage);
    }

    // for Copy Common data rows
    for (int i = 0; i < selectedTargetsCopyCommon.size(); i++)
    {
      // Copy-common rows are added even if the cursor read failed above; the list must not be
      // null, since size is called on it.
      rowData = new DictionaryData();
      String destinationTargetNameCopyCommon =
      (String) selectedTargetsCopyCommon.get(i);

      putData(rowData, "targetName", destinationTargetNameCopyCommon);
      putData(rowData, "copyOption", commonThresholds);
      putData(rowData, "additions",
              m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));
      putData(rowData, "deletions",
              m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));


      // set name of view details button
      putData(rowData, "viewDetails", m_commonBundle.getString("VIEW"));
      // link for view details button
      viewDetailsIconDestination =
        getViewDetailsIconDestination(sourceTargetName,
                                      destinationTargetNameCopyCommon,
                                      "copyCommon");

      putData(rowData, "viewDetailsIconDestination",
              viewDetailsIconDestination);
      tableData.addItem(rowData);
    }

    // Ten rows per page, so 23 rows give three pages, starting at rows 1, 11 and 21.
    tableData.setBlockSize(10);
    // Sorted by column 0, the destination target, so copy-all and copy-common rows for different
    // targets interleave by name.
    tableData.sort(0, true);
    m_metricDiffCountsTableData = new DictionaryData("tableDataKey", tableData);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("tableData.getMax() = " + tableData.getMax());
      m_log.debug("tableData.getBlockSize() = " + tableData.getBlockSize());
      m_log.debug("tableData.getStart() = " + tableData.getStart());
    }

    // put data in cache
    String cacheName = getCacheName(m_targetName, m_targetType);
    // Only "row" is stored here, so the first cached read finds no sort value and falls back to
    // sorting by column 0.
    HashMap obj = new HashMap();
    obj.put("row", tableData);
    CacheManager cacheManager =
        (CacheManager)ServiceUtil.getService(m_context, CacheManager.class.getName());
    // A table is cached only when nothing has failed so far, with Long.MAX_VALUE passed as its
    // lifetime; otherwise the next visit queries again.
    if ("okNode".equals(m_nodeValue))
      cacheManager.setCachedObject(m_session, cacheName, obj, Long.MAX_VALUE);
  }

  /**
   * Builds the console URL of the details page for one source/destination pair. Both source and
   * destination types are set to the current target type. The page properties target, type and
   * copyMode are carried along unchanged.
   */
  private String getViewDetailsIconDestination(String sourceTargetName,
                                               String destinationTargetName,
                                               String copyOption)
  {
    String viewDetailsIconDestination = "";

    HashMap queryParameters = new HashMap(7);
    queryParameters.put("event", "doLoad");
    queryParameters.put("destinationTargetName", destinationTargetName);
    queryParameters.put("destinationTargetType", m_targetType);
    queryParameters.put("sourceTargetName", sourceTargetName);
    queryParameters.put("sourceTargetType", m_targetType);
    queryParameters.put("selectCopyOption", copyOption);
    queryParameters.put("singleTargetCopy", "false");

    HashMap properties = new HashMap(3);
    properties.put("target", m_targetName);
    properties.put("type", m_targetType);
    properties.put("copyMode", m_copyMode);

    viewDetailsIconDestination =
      m_consoleServletPath +
      URLUtil.getURL("monitoring/copyMetricThresholdsDiffDetails",
                     properties,
                     queryParameters);

    if (m_log.isDebugEnabled())
      m_log.debug("viewDetailsIconDestination = " +
                  viewDetailsIconDestination);

    return viewDetailsIconDestination;
  }

  /**
   * Null data or a null key is ignored, and a null value is stored as "" so that the cell renders
   * empty instead of holding null.
   */
  void putData(DictionaryData data, String key, Object value)
  {
    if ((data == null) || (key == null))
      return;

    if (value == null)
      data.put(key, "");
    else
      data.put(key, value);

    if (m_log.isDebugEnabled())
      m_log.debug(key + " = " + value);

    return;
  }
}
