/*
 * Runs a configured SQL query, or a named statement, for one report element and renders the rows
 * as a UIX table, a split set of tables grouped by one column, or a label/value layout.
 * prepareData fills m_elemData with raw row maps, column names and display settings, unless a
 * cached m_elemData can be reused; getDataToStore and setDataFromStore move that map to and from
 * the repository. initFields then turns the raw rows into display DataObjects and sorts them, and
 * getUINode builds the node tree, which is stored as a request attribute under getRefID. Optional
 * SQL filters add bindVar parameters to the query and a filter form above the table. Paging and
 * sorting setters change instance state that getTableData and getSplitTableUINode apply lazily on
 * the next render.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.include.IncludeBean;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.ColumnGroupBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.DataObjectComparator;
import oracle.sysman.eml.ip.render.util.IPReportURL;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Instance fields hold both the raw query result (m_elemData) and display data derived from it, so
 * the derived fields are only consistent after initFields has run on the current m_elemData.
 */
public class TableRenderBean extends RenderBean {
  private static Category s_log = Category.getInstance(TableRenderBean.class);
  /**
   * This key and the four after it name entries of the m_elemData map. setDataFromStore reads the
   * rows by the literal "tableData", so TABLE_DATA must keep that value.
   */
  protected static final String COLUMN_NAMES = "columnNames";
  private static final String COLUMN_TYPE_NAMES = "columnTypeNames";
  private static final String TABLE_DATA = "tableData";
  private static final String NUM_ROWS = "numRows";
  private static final String NUM_COLUMNS = "numColumns";
  /**
   * Per-cell key prefixes; a cell's key is the prefix plus the 0-based column index, for example
   * "col2", "rendered2" or "dest2" for the third column.
   */
  public static final String COL_KEY = "col";
  public static final String RENDERED_KEY = "rendered";
  public static final String DEST_KEY = "dest";
  public static final String DESC_KEY = "desc";
  public static final String IMAGE_KEY = "image";
  public static final String RENDER_SPACER_KEY = "renderSpacer";
  public static final String RENDER_IMAGE_KEY = "renderImage";
  public static final String VALUE_KEY = "value";
  public static final String TEXT_KEY = "text";
  public static final String SORTABLE_KEY = "sortable";
  public static final String SORT_KEY = "sort";
  public static final String SORT_KEY_KEY = "sortKey";
  public static final String COLUMN_GROUP_KEY = "columnGroup";
  public static final String HALIGN_KEY = "halign";
  /**
   * Display modes returned by getDisplayMode; TABLE builds a TableBean, NAMEVALUE builds a
   * label/value layout, and NAMEVALUE_NODATA produces no node at all.
   */
  public static final String TABLE_CASE = "TABLE";
  public static final String NAMEVALUE_CASE = "NAMEVALUE";
  public static final String NAMEVALUE_NODATA_CASE = "NAMEVALUE_NODATA";
  public static final String UINODE_CASE = "UINODE_CASE";

  public static final String RESOURCE_BUNDLE_NAME_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle";
  
  /**
   * Destination parameters take the 1-based column number as a suffix: column index 0 looks up
   * COLUMN_DESTINATION_REPORT_TITLE + "1". The index values they hold are 0-based positions in the
   * row array.
   */
  public static final String COLUMN_DESTINATION_REPORT_TITLE = "oracle.sysman.eml.ip.render.elem.TableRender.columnDestReportTitle";
  public static final String COLUMN_DESTINATION_PARAM_COLUMN_INDEXES = "oracle.sysman.eml.ip.render.elem.TableRender.columnDestParamColumnIndexes";
  public static final String COLUMN_DESTINATION_REPORT_HOMEPAGE_TITLE = "oracle.sysman.eml.ip.render.elem.TableRender.columnDestHomepageReportTitle";
  public static final String COLUMN_DESTINATION_URL_INDEX = "oracle.sysman.eml.ip.render.elem.TableRender.columnDestURLIndex";
  public static final String COLUMN_DESTINATION_TARGET_INDEX = "oracle.sysman.eml.ip.render.elem.TableRender.columnDestTargetIndex";
  public static final String COLUMN_DESTINATION_TYPE_INDEX = "oracle.sysman.eml.ip.render.elem.TableRender.columnDestTypeIndex";
  
  /**
   * Also used as the key under which the page size is kept inside m_elemData; the default is "10"
   * when the parameter is absent.
   */
  public static final String NUM_ROWS_TO_SHOW = "oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow";
  public static final String NAME_VALUE_DISPLAY = "oracle.sysman.eml.ip.render.elem.TableRender.nameValueDisplay";
  public static final String INITIAL_SORT_COLUMN = "oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn";
  public static final String INITIAL_SORT_ORDER = "oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder";
  /**
   * Parsed by setupFromParameters; a positive value limits how many leading columns are rendered
   * (see getNumColumns).
   */
  public static final String MAX_NUMBER_OF_COLUMNS_SHOWED = "oracle.sysman.eml.ip.render.elem.TableRender.numberOfColumnsShowed";
  /**
   * Overrides the row cap that prepareData first takes from SearchUtil.getMaxNumRows.
   */
  public static final String MAX_NUMBER_OF_ROWS_ALLOWED = "oracle.sysman.eml.ip.render.elem.TableRender.maxNumberOfRowsAllowed";
  public static final String NULL_DATA_STRING_SUBSTITUTE = "oracle.sysman.eml.ip.render.elem.TableRender.nullDataStringSubstitue";

  /**
   * These column-list parameters hold comma-separated column names or 0-based indexes, resolved by
   * getColumnIndexHashSet into sets of decimal index strings.
   */
  public static final String SEVERITY_COLUMN = "oracle.sysman.eml.ip.render.elem.TableRender.severityColumn";
  public static final String AVAILABILITY_STATUS_COLUMN = "oracle.sysman.eml.ip.render.elem.TableRender.availabilityStatusColumn";
  public static final String TABLE_SPLIT_COLUMN = "oracle.sysman.eml.ip.render.elem.TableRender.tableSplitColumn";
  public static final String TABLE_SPLIT_HEADER_MSGID = "oracle.sysman.eml.ip.render.elem.TableRender.tableHeaderMsgID";
  /**
   * Column-group parameters take the suffixes 1, 2, 3 and so on; getColumnGroups stops reading at
   * the first missing suffix.
   */
  public static final String COLUMN_GROUP_HEADER = "oracle.sysman.eml.ip.render.elem.TableRender.columnGroupHeader";
  public static final String COLUMN_GROUP_START_COL = "oracle.sysman.eml.ip.render.elem.TableRender.columnGroupStartCol";
  public static final String COLUMN_GROUP_END_COL = "oracle.sysman.eml.ip.render.elem.TableRender.columnGroupEndCol";
  public static final String USE_SEPARATE_ROWS_COLUMNS = "oracle.sysman.eml.ip.render.elem.TableRender.useSeparateRowsColumns";
  public static final String USE_SEPARATE_ROWS_DELIMITER = "oracle.sysman.eml.ip.render.elem.TableRender.useSeparateRowsDelimiter";
  public static final String TRANSLATE_COLUMN_VALUE_COLUMNS = "oracle.sysman.eml.ip.render.elem.TableRender.translateColumnValueColumns";
  public static final String IMAGE_FILENAME_COLUMNS = "oracle.sysman.eml.ip.render.elem.TableRender.imageFilenameColumns";
  public static final String TARGET_TYPE_COLUMNS = "oracle.sysman.eml.ip.render.elem.TableRender.targetTypeColumns";
  public static final String ANNOTATION_MESSAGE_MSGID = "oracle.sysman.eml.ip.render.elem.TableRender.annotationMessageMsgid";
  public static final String ANNOTATION_MESSAGE_STYLE = "oracle.sysman.eml.ip.render.elem.TableRender.annotationMessageStyle";

  // SQL filter parameter names
  public static final String FILTER_NAMES_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterNames";
  /**
   * Per-filter keys are formed by appending the filter name, e.g. FILTER_PROMPT_PREFIX + "region";
   * the same name becomes the bind parameter "bindVar" + name.
   */
  public static final String FILTER_PROMPT_PREFIX = "oracle.sysman.eml.ip.render.elem.TableRender.filterPrompt";
  public static final String FILTER_DEFAULT_PREFIX = "oracle.sysman.eml.ip.render.elem.TableRender.filterDefault";
  public static final String FILTER_TIP_PREFIX = "oracle.sysman.eml.ip.render.elem.TableRender.filterTip";
  public static final String FILTER_SQL_PREFIX = "oracle.sysman.eml.ip.render.elem.TableRender.filterSql";
  public static final String FILTER_LIST_PREFIX = "oracle.sysman.eml.ip.render.elem.TableRender.filterList";
  /**
   * Only the value "yes" (case-insensitive, trimmed) makes the table start empty until the user
   * submits the filter form.
   */
  public static final String FILTER_START_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterStartEmpty";
  public static final String FILTER_HEADERS_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterEmptyTableHeaders";
  public static final String FILTER_HEADER_TYPES_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterEmptyTableHeaderTypes";
  public static final String FILTER_HEADER_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterHeaderText";
  public static final String FILTER_DESCRIPTION_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterDescriptionText";
  public static final String FILTER_TIP_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterTipText";
  public static final String FILTER_BUTTON_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterButtonText";
  public static final String FILTER_EMPTY_TABLE_PARAM = "oracle.sysman.eml.ip.render.elem.TableRender.filterEmptyTableText";
  
  /**
   * Appended to the element name to form the event the filter submit button fires.
   */
  public static final String FILTER_EVENT_EXT = "_filter_event";
  
  /**
   * Presence of this request parameter, whatever its value, makes prepareData re-run the query
   * instead of reusing cached data.
   */
  public static final String IP_NOCACHE_QUERY_PARAM = "ip_nocache";
  
  /**
   * Raw result map produced by prepareData or restored from the repository; non-null means cached
   * data is available for reuse.
   */
  private HashMap m_elemData = null;
  private IPTarget[] m_targets = null;
  private ResourceBundle m_col_rb = null;
  
  private int m_numrows = 0;
  private int m_numcols = 0;
  private String[] m_col_type_names = null;
  private String[] m_col_names = null;
  private String[] m_col_display_names = null;
  private String m_nullDataStringSubstitute = null;
  private String m_width = null;
  private String m_name = null;
  private ListDataObjectList m_tableDisplayData = null;
  private ArrayList m_tableData = null;
  private ListDataObjectList m_labelValueDisplayData = null;
  private ArrayList m_columnHeaderData = null;
  private int m_blockSize;
  /**
   * 1-based index of the first row of the current page; it is passed to PagedDataObjectList as
   * m_value - 1.
   */
  private int m_value = 1;
  private int m_minValue;
  private int m_maxValue;
  /**
   * Sort column held as a decimal index string ("0" is the first column); the display rows store
   * their sort values under "sort" + this key.
   */
  private String m_sortKey = "0";
  /**
   * Records the key and order of the last sort actually applied, so getTableData re-sorts only
   * when m_sortKey or m_sortOrder has changed since then.
   */
  private String m_sortedKey = null;
  private boolean m_sortOrder = true;
  private boolean m_sortedOrder = true;
  private boolean m_showAll = false;
  
  /**
   * Parallel per-split-table arrays, all sized by produceSplitTableData to the number of split
   * groups; entry i of each belongs to the i-th group.
   */
  private ArrayList m_splitTableData = null;
  private int[] m_splitValues = null;
  private int[] m_splitMaxValues = null;
  private String[] m_splitHeaders = null;
  private boolean[] m_splitShowAlls = null;
  private String[] m_splitSortKeys = null;
  private boolean[] m_splitSortOrders = null;
  private String[] m_splitSortedKeys = null;
  private boolean[] m_splitSortedOrders = null;

  private String m_alternateText = null;
  private boolean m_printablePage = false;
  private boolean m_isPublicServlet = false;
  private HashSet m_severityColumns = null;
  private HashSet m_availabilityStatusColumns = null;
  private HashSet m_translateColumnValueColumns = null;
  private HashSet m_imageFilenameColumns = null;
  private HashSet m_targetTypeColumns = null;
  /**
   * -1 means no split; otherwise the 0-based column whose runs of equal values become separate
   * tables.
   */
  private int m_tableSplitColumn = -1;
  private String m_tableSplitMsgID = null;
  private String m_displayMode = null;
  private Locale m_locale = null;
  private Locale m_dlfLocale = null;

  private String m_contextPath = null;
  /**
   * Localized labels keyed by the decimal code string, filled only when severity or availability
   * columns are configured.
   */
  private HashMap m_severityLabels = new HashMap();
  private HashMap m_availabilityStatusLabels = new HashMap();
  /**
   * Guards the one-time part of initFields; prepareData clears it whenever it regenerates data.
   */
  private boolean m_initted = false;
  /**
   * Row cap applied in processResultSet; prepareData always overwrites this default before
   * querying.
   */
  private long m_maxRowsAllowed = 2000;
  private ArrayList m_columnGroups = null;
  private String m_useSeparateRowsDelimiter = ",";
  private HashSet m_useSeparateRowsColumns = null;
  private boolean m_isAdjustTZ = false;
  private String m_annotationMessage = null;
  private String m_annotationStyle = null;
  private String m_summaryString = null;
  
  // SQL filter
  private List m_sqlFilterNames = new ArrayList();
  private Map m_sqlFilterPrompts = new HashMap();
  private Map m_sqlFilterSql = new HashMap();
  private Map m_sqlFilterDefaults = new HashMap();
  private Map m_sqlFilterSelections = new HashMap();
  private Map m_sqlFilterValues = new HashMap();
  private Map m_sqlFilterTips = new HashMap();
  private boolean m_sqlFilterStartEmpty = false;
  private ArrayList m_sqlFilterHeaders = null;
  private ArrayList m_sqlFilterHeaderTypes = null;
  private String m_sqlFilterHeaderText = null;
  private String m_sqlFilterButtonText = null;
  private String m_sqlFilterDescriptionText = null;
  private String m_sqlFilterTipText = null;
  private String m_sqlFilterEmptyTableText = null;
  private boolean m_sqlFilterEmptyTable = false;
  
  /**
   * -1 (or any non-positive value) means all columns are rendered.
   */
  private int m_columnsShowed = -1;
    
  /**
   * Attribute set on the filter submit button to carry this element's name with the event.
   */
  private static final AttributeKey SQL_FILTER_SOURCE_ATTR = AttributeKey.getAttributeKey("source");
  
  /**
   * The name builds the request attribute key, the table name and the filter event name, so it has
   * to differ between elements on one page.
   */
  public TableRenderBean(String name) {
    m_name = name;
  } // end of constructor

 /**
  * @param - none.
  * @return Serializable object for repository storage purposes
  * 
  */
  public Serializable getDataToStore() {
    // Returns the same map that prepareData built, or null if no data has been prepared or
    // restored yet.
    return m_elemData;
  } //end of getDataToStore

 /**
  * @param - Object data from the repository.
  *        - String savingOMSTimezone is the timezone name the data was timestamped with.
  * @return none.
  */
  public void setDataFromStore(Object data, String savingOMSTimezone) {
    // Anything other than a HashMap is ignored, so a mismatched stored object leaves the current
    // data unchanged.
    if (data instanceof HashMap) {
      m_elemData = (HashMap) data;
      ArrayList tableData = (ArrayList) m_elemData.get("tableData");
      // Each row is the HashMap built by prepareData, with cell values under "col" + index next to
      // rendered and dest entries.
      for (int irow = 0; irow < tableData.size(); irow++) {
        HashMap map = (HashMap) tableData.get(irow);
        Iterator it = map.keySet().iterator();
        Object key = null, colValue = null;
        while(it.hasNext()) {
          key = it.next();
          colValue = map.get(key);
          // Only Date cell values are timezone-normalized; numbers and strings pass through
          // untouched.
          if (colValue instanceof Date) {
            Date oldDate = (Date) colValue;
            Date newDate = IPUtils.normalizeDate(oldDate, savingOMSTimezone);
            // The Date already in the map is changed in place with setTime, so the row map keeps
            // the same object with the normalized time.
            oldDate.setTime(newDate.getTime());
          } // end of if
        } // end of inner while
      } // end of outer for
    }
  } // end of setDataFromStore

  
  /**
   * A literal SQL parameter takes precedence; the named-statement lookup is used only when
   * context, request and the name are all non-null, else null is returned.
   */
  private String getSqlStatement(ServletContext context, HttpServletRequest request, HashMap params) {

    if (params.get("oracle.sysman.eml.ip.render.elem.sqlStatement") != null) {
      return (String) params.get("oracle.sysman.eml.ip.render.elem.sqlStatement");
    }
    String sqlNamedStatementName = (String) params.get("oracle.sysman.eml.ip.render.elem.NamedSqlStatement");
    if (context != null && request != null && sqlNamedStatementName != null) {
      return ElemUtil.getNamedSqlStatementValue(context, request, sqlNamedStatementName);
    }
    return null;
  } // end of getSqlStatement private method

  /**
   * Polymorphic method.
   */
  protected String getQueryString(ServletContext context, HttpServletRequest request, HashMap params, IPTarget[] targets) {

    return getSqlStatement(context, request, params);
  } // end of polymorphic getQueryString


  /**
   * Validates the SQL statement exists.
   */
  protected boolean validateParameters(ServletContext context, HttpServletRequest request, HashMap params, IPTarget[] targets) {

    String query = getQueryString(context, request, params, targets);
    if (query == null) {
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
      setErrorWithString(request, rb.getString("CHART_MISSING_SQL"), "info");
      return false;
    }
    return true;
  } // end of validateParameters


  /**
   * Get the database connection to get the data.
   * 
   */
  protected Connection getConnection(ServletContext context, HttpServletRequest request) throws SQLException {

    Connection conn = null;
    ConnectionService connSrv = null;
    connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    conn = connSrv.getConnection(request);

    return conn;
  }
  
  /**
   * closes the connection.
   * @param conn Connection used to encapsulate the connection to the database.
   * @param stmt Statement to close.
   * @param result ResultSet used to encapsulate query results.
   * 
   * @return none.
   * 
   */
  protected void closeConnection(Connection conn, PreparedStatement stmt, ResultSet result) {
    JDBCUtil.close(conn, stmt, result);
  } // end of closeConnection


  /**
   * Get the statement object, with any bind variable replacements.
   * 
   * @return PreparedStatement object used to encapsulate query execution.
   * 
   */
  protected PreparedStatement getStatement(Connection conn, HashMap params, IPTarget[] targets, String query)
                                           throws SQLException {
    PreparedStatement stmt = ElemUtil.getStatementWithTargetBinding(m_locale, 
                                                                    m_dlfLocale, 
                                                                    conn, 
                                                                    params,
                                                                    targets,
                                                                    query);

    return stmt;
  } // end of getStatement

  /**
   * Execute the query and return result set.
   * 
   * @param conn Connection the statement belongs to.
   * @param stmt Statement to execute.
   * 
   * @return ResultSet object used to encapsulate query results.
   * 
   */
  protected ResultSet getResultSet(Connection conn, PreparedStatement stmt) throws SQLException {
    ResultSet rs = null;
    if(stmt instanceof OracleCallableStatement) { 
      stmt.execute();
      rs = ((OracleCallableStatement)stmt).getCursor(1); 
    }
    else {
      rs = stmt.executeQuery();
    }

    return rs;
  } // end of getResultSet

  /**
   * Hook for subclasses; a non-null return replaces the column names from the result set after the
   * rows are read.
   */
  protected String[] getAdjustColumnNames(HttpServletRequest request, ResultSet result, HashMap params) {
    return null;
  } // end of getAdjustColumnNames

  /**
   * Reads names from result set metadata; JDBC columns are 1-based, so array index col holds
   * column col + 1.
   */
  protected String[] getColumnNames(HttpServletRequest request, ResultSet result, HashMap params) throws SQLException {
    ResultSetMetaData md = result.getMetaData();
    int colNum = 0;
    String colName, colType;

    colNum = colNum = md.getColumnCount();
    String[] colNames = new String[colNum];
    for (int col = 0; col < colNum; col++) {
      colName = md.getColumnName(col + 1);
      colType = md.getColumnTypeName(col + 1);
      colNames[col] = colName;
    } // end of col loop
    return colNames;
  } // end of getColumnNames

  /**
   * Hook for subclasses; a non-null return replaces the column type names after the rows are read.
   */
  protected String[] getAdjustColumnTypeNames(HttpServletRequest request, ResultSet result, HashMap params) {
    return null;
  } // end of getAdjustColumnTypeNames

  /**
   * Type names such as "DATE", "NUMBER" or "TIMESTAMP..." decide in processResultSet how each
   * column is read.
   */
  protected String[] getColumnTypeNames(HttpServletRequest request, ResultSet result, HashMap params) throws SQLException {
    ResultSetMetaData md = result.getMetaData();
    int colNum = 0;
    String colType;

    colNum = colNum = md.getColumnCount();
    String[] colTypes = new String[colNum];
    for (int col = 0; col < colNum; col++) {
      colType = md.getColumnTypeName(col + 1);
      colTypes[col] = colType;
    } // end of col loop
    return colTypes;
  } // end of getColumnTypeNames

  /**
   * Loads the named bundle when one is given and delegates; a null bundle name yields the raw
   * column names.
   */
  protected String[] getColumnHeaderNames(HttpServletRequest request, String bundleName) {
    ResourceBundle col_rb = null;
    if (bundleName != null) {
      col_rb = NLSUtil.getBundle(bundleName, request);
    }
    return getColumnHeaderNames(request, col_rb);
  }

  /**
   * Each column name is looked up as a bundle key; a missing key falls back to the raw name, so a
   * bundle covering only some columns still gives a full array.
   */
  protected String[] getColumnHeaderNames(HttpServletRequest request, ResourceBundle col_rb) {
  
    // Without a bundle the m_col_names array itself is returned, not a copy.
    if (col_rb == null) {
      return m_col_names;
    }
    
    String colName = null;
    String[] colNames = new String[m_col_names.length];
    for (int col = 0; col < m_col_names.length; col++) {
      colName = null;
      try {
        colName = col_rb.getString(m_col_names[col]);
      }
      catch (Exception e) {
        if (s_log.isDebugEnabled()) s_log.debug("Missing string from resource bundle " + m_col_names[col]);
      }
      if (colName != null)
        colNames[col] = colName;
      else
        colNames[col] = m_col_names[col];
    }
    return colNames;
  }
  
  /**
   * Returns the key unchanged when the bundle or key is null or the key is missing, so callers get
   * either the translation or the original text.
   */
  private static final String getString(ResourceBundle bundle, String key) {
    String result = key;
    if(bundle != null && key != null) {
      try {
        result = bundle.getString(key);
      }
      catch (Exception e) {
        if (s_log.isDebugEnabled()) {
          s_log.debug("Missing string from resource bundle " + key); 
        }
      }    
    }
    return result;
  }

  /**
   * Rebuilds all filter state from params for this request, runs any filter SQL to get choice
   * lists, picks each filter's current value and adds "bindVar" + name entries to params for query
   * binding.
   */
  protected void setupSqlFilters(ServletContext context, HttpServletRequest request, HashMap params, IPTarget[] targets) throws SQLException {
    // Reset on every call so filters configured for an earlier request do not carry over into this
    // one.
    m_sqlFilterNames = new ArrayList();
    m_sqlFilterPrompts = new HashMap();
    m_sqlFilterSql = new HashMap();
    m_sqlFilterDefaults = new HashMap();
    m_sqlFilterSelections = new HashMap();
    m_sqlFilterTips = new HashMap();
    m_sqlFilterStartEmpty = false;
    m_sqlFilterHeaders = null;
    m_sqlFilterHeaderText = null;
    m_sqlFilterDescriptionText = null;
    m_sqlFilterTipText = null;
    m_sqlFilterButtonText = null;
    m_sqlFilterEmptyTableText = null;
    m_sqlFilterEmptyTable = false;
    
    String filterNames = (String) params.get(FILTER_NAMES_PARAM);
    if (filterNames == null)
      return;
    // A value such as "," splits to an empty array and returns here; an empty string splits to one
    // blank name, which the loop below skips.
    String filters[] = filterNames.split(",");
    if (filters.length == 0)
      return;
    String bundleName = (String) params.get(RESOURCE_BUNDLE_NAME_PARAM);
    ResourceBundle bundle = null;
    if (bundleName != null)
      bundle = NLSUtil.getBundle(bundleName, request);
    
    String startParam = (String) params.get(FILTER_START_PARAM);
    if (startParam != null) {
      startParam = startParam.trim();
      if (startParam.equalsIgnoreCase("yes")) {
        m_sqlFilterStartEmpty = true;
        String headersParam = (String) params.get(FILTER_HEADERS_PARAM);
        if (headersParam != null) {
          String headerTypesParam = (String) params.get(FILTER_HEADER_TYPES_PARAM);
          // Fixed headers are used when the table starts empty; types pair with headers by
          // position and default to "VARCHAR", e.g. headers "A,B,C" with types "DATE" give DATE,
          // VARCHAR, VARCHAR.
          String headers[] = headersParam.split(",");
          String headerTypes[] = null;
          if (headerTypesParam != null) {
            headerTypes = headerTypesParam.split(",");
          }
          else {
            headerTypes = new String[0];
          }
          m_sqlFilterHeaders = new ArrayList();
          m_sqlFilterHeaderTypes = new ArrayList();
          for (int i = 0; i < headers.length; ++i) {
            m_sqlFilterHeaders.add(headers[i].trim());
            if(i >= headerTypes.length)
              m_sqlFilterHeaderTypes.add("VARCHAR");
            else
              m_sqlFilterHeaderTypes.add(headerTypes[i].trim());
          }
        }
      }
    }
    // Each text override is resolved through the bundle; a missing key leaves the configured text
    // as is, and an absent parameter stays null so getUINode uses its default message.
    m_sqlFilterHeaderText = getString(bundle, (String) params.get(FILTER_HEADER_PARAM));
    m_sqlFilterDescriptionText = getString(bundle, (String) params.get(FILTER_DESCRIPTION_PARAM));
    m_sqlFilterTipText = getString(bundle, (String) params.get(FILTER_TIP_PARAM));
    m_sqlFilterButtonText = getString(bundle, (String) params.get(FILTER_BUTTON_PARAM));
    m_sqlFilterEmptyTableText = getString(bundle, (String) params.get(FILTER_EMPTY_TABLE_PARAM));
    HashMap paramExt = new HashMap();
    for (int i = 0; i < filters.length; ++i) {
      String name = filters[i].trim();
      if (name.length() == 0)
        continue;
      // A filter without a non-blank prompt is dropped entirely: it gets no choices, no value and
      // no bind parameter.
      String prompt = (String) params.get(FILTER_PROMPT_PREFIX + name);
      if (prompt == null || prompt.trim().length() == 0)
        continue;
      prompt = getString(bundle, prompt);
      m_sqlFilterNames.add(name);
      m_sqlFilterPrompts.put(name, prompt);
      String tip = (String) params.get(FILTER_TIP_PREFIX + name);
      if (tip != null)
        tip = tip.trim();
      
      if(tip != null && tip.length() > 0)
      {
        m_sqlFilterTips.put(name, getString(bundle, tip));
      }
      
      // When both a SQL and a fixed list are configured the list wins, because the SQL is
      // discarded here.
      String sql = (String) params.get(FILTER_SQL_PREFIX + name);
      String listVal = (String) params.get(FILTER_LIST_PREFIX + name);
      if (sql != null && listVal != null)
          sql = null;
      if (sql != null) {
        sql = sql.trim();
        m_sqlFilterSql.put(name, sql);
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        // Each filter SQL runs on its own connection, closed in finally; the first column of every
        // row becomes a choice, and an SQLException propagates to prepareData's error handling.
        try {
          conn = getConnection(context, request);
          stmt = ElemUtil.getStatementWithBinding(m_locale, m_dlfLocale, conn, params, targets, sql);
          // Falls back to an unbound statement when the binding helper returns null.
          if (stmt == null)
            stmt = conn.prepareStatement(sql);
          result = getResultSet(conn, stmt);
          List selections = new ArrayList();
          while (result.next()) {
            selections.add(result.getString(1));
          }
          m_sqlFilterSelections.put(name, selections);
        }
        finally {
          JDBCUtil.close(conn, stmt, result);
        }
      }
      else if (listVal != null) {
        // Fixed choices are comma-separated and trimmed, e.g. "a, b" gives "a" and "b".
        String vals[] = listVal.split(",");
        List selections = new ArrayList();
        for (int j = 0; j < vals.length; ++j) {
          selections.add(vals[j].trim());
        }
        m_sqlFilterSelections.put(name, selections);
      }
      
      // Value precedence for normal pages: request bindVar parameter, then params bindVar entry,
      // then configured default, then the first choice, then an empty string. Public pages use the
      // default or "%".
      String filterVal = null;
      
      String defaultVal = (String) params.get(FILTER_DEFAULT_PREFIX + name);
      if (defaultVal != null) {
        m_sqlFilterDefaults.put(name, defaultVal);
        filterVal = defaultVal;
      }
      if (m_isPublicServlet) {
        // if public servlet, may need to generate data using wildcards if it is empty
        if (filterVal == null)
          filterVal = "%";
      }
      else {
        String reqVal = request.getParameter("bindVar" + name);
        if (reqVal != null) {
          filterVal = reqVal;
        }
        else {
          String paramVal = (String) params.get("bindVar" + name);
          if (paramVal != null)
            filterVal = paramVal;
        }
        if (filterVal == null) {
          List selections = (List) m_sqlFilterSelections.get(name);
          if (selections != null && selections.size() > 0)
            filterVal = (String) selections.get(0);
          else
            filterVal = new String();
        }
      }
      // The stored value keeps an empty string for display, but the bind value becomes "%" so an
      // empty filter matches everything.
      m_sqlFilterValues.put(name, filterVal);
      if(filterVal.length()==0)
        filterVal = "%";
      paramExt.put("bindVar" + name, filterVal);
    }
    // Mutates the caller's params so the main statement built afterwards in prepareData can bind
    // the filter values.
    params.putAll(paramExt);
  }

  protected IPTarget[] getTargets() {
    return m_targets;
  }
  
  /**
   * Turns result rows into Object arrays, reading date types as java.util.Date, NUMBER as Double
   * and all else as String, and stops once the row cap is reached.
   */
  protected ArrayList processResultSet(HttpServletRequest request, ResultSet result, String[] colNames, String[] colTypeNames, HashMap params) throws SQLException {

    ArrayList col_rows = new ArrayList(10);
    int col;
    int colNum = colNames.length;
    Object[] colValues = null;
    String colValue = null;
    Double numericValue = null;    
    Object columnObject;
    long numRows = 0;
 
    // result.next() is evaluated before the cap check, so with a cap of 2000 the cursor advances
    // to a 2001st row that is never read.
    while (result.next() && numRows < getMaxNumberOfRowsAllowed()) { 
      numRows++;
      colValues = new Object[colNum];
      for (col = 0; col < colNum; col++) {
        // Any type name starting with "TIMESTAMP" is handled like DATE; a SQL NULL stays null
        // instead of becoming a Date.
        if (colTypeNames[col].equals("DATE") || colTypeNames[col].startsWith("TIMESTAMP")) {
          columnObject = null;
          Timestamp ts = result.getTimestamp(col + 1);
          if(ts != null)
            columnObject = new Date(ts.getTime());
          else
            columnObject = ts;
          // Times are shifted from the target's timezone to the element's only when exactly one
          // target is given and the adjustTimes parameter was present.
          if(m_targets != null && m_targets.length == 1 && isAdjustTZ())
          {
            String targetTZ = m_targets[0].getTZ();
            String elementTZ = ElemUtil.getElementTimeZone(params);
            columnObject = IPUtils.adjustDateToTimezone((Date)columnObject, targetTZ, elementTZ);
          }
        }
        else {
          if (colTypeNames[col].equals("NUMBER")) {
            numericValue = null;
            // getString is checked first because getDouble returns 0 for SQL NULL; this keeps NULL
            // as null instead of 0.0.
            String strVal = result.getString(col+1);
            if (strVal != null) {
              numericValue = new Double(result.getDouble(col+1));
            }
            columnObject = numericValue;
          }
          else {
            colValue = result.getString(col+1);
            columnObject = colValue;
          }
        } // end of else
        colValues[col] = columnObject;
      } // end of col loop
      col_rows.add(colValues);
    } // end of while loop
    return col_rows;
  } // end of processResultSet


  /**
   * Key of the request attribute that holds this element's rendered node (or the placeholder
   * spacer).
   */
  public String getRefID() {
    return m_name + "_TableRenderBean";
  }

  public String getFilterEventName() {
    return getFilterEventName(m_name);
  }

  public static final String getFilterEventName(String instName) {
    return instName + FILTER_EVENT_EXT;
  }

  /**
   * True when any bindVar request parameter differs from the filter value used last time, e.g.
   * last value "EAST" and request bindVarregion=WEST; that forces prepareData to re-run the query.
   */
  private boolean checkBindVars(HttpServletRequest request) {
    // With no filter values recorded nothing can have changed, so cached data stays usable.
    if (m_sqlFilterValues.size() == 0)
      return false;
    Enumeration names = request.getParameterNames();
    while (names.hasMoreElements()) {
      String name = (String) names.nextElement();
      if (name.startsWith("bindVar")) {
        String pname = name.substring("bindVar".length());
        String val = (String) m_sqlFilterValues.get(pname);
        if (val != null && !val.equals(request.getParameter(name))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * A non-numeric column limit resets to -1, meaning all columns are shown.
   */
  private void setupFromParameters(Map params) {
    String cols = (String) params.get(MAX_NUMBER_OF_COLUMNS_SHOWED);
    if (cols != null) {
      try {
        m_columnsShowed = Integer.parseInt(cols);
      }
      catch (NumberFormatException e) {
        m_columnsShowed = -1;
      }
    }
  }
  

  public void prepareData(ServletContext context, HttpServletRequest request, IPTarget[] targets, HashMap params, boolean printablePage) {
    prepareData(context, request, targets, params, printablePage, false);
  }

  /**
   * Decides between reusing cached m_elemData and running the query, then builds m_elemData from
   * the rows and calls initFields. Errors are reported on the request and leave the placeholder
   * node in place.
   */
  public void prepareData(ServletContext context, HttpServletRequest request, IPTarget[] targets, HashMap params, boolean printablePage, boolean generate) {
    m_printablePage = printablePage;
    m_isPublicServlet = EMServletUtil.isPublicServlet(request);
    ArrayList col_rows = null;
    String query = null;
    int colNum = 0;
    int row = 0;
    // A spacer is stored first so the attribute exists even when this method returns early or
    // fails.
    request.setAttribute(getRefID(), new SpacerBean());
    m_locale = NLSUtil.getClientLocale(request);
    m_dlfLocale = NLSUtil.getClientLocale(request, 1);
  
    setMaxNumberOfRowsAllowed(SearchUtil.getMaxNumRows(context));
    setupFromParameters(params);
    // Perform caching only for non printable pages.
    if (printablePage || request.getParameter(IP_NOCACHE_QUERY_PARAM) != null) {
      generate = true;
    }
    
    // Regenerate when forced or when a filter value changed; otherwise existing m_elemData is
    // reused and only initFields runs, without touching the database.
    if (generate || checkBindVars(request)) {
      m_initted = false;
    }
    else if (m_elemData != null && !generate) {
      initFields(context, request, params, m_elemData);
      return;
    }

    m_targets = targets;
  
    if (!validateParameters(context, request, params, targets)) return;
  
    request.getContextPath();
    
    String[] colNames = null;
    String[] colTypeNames = null;
  
    query = getQueryString(context, request, params, targets);
      
    // The mere presence of the adjustTimes parameter enables timezone adjustment; its value is not
    // read.
    if(params.get("oracle.sysman.eml.ip.render.elem.adjustTimes") != null)
      setIsAdjustTZ();
      
    if(params.containsKey(TableRenderBean.MAX_NUMBER_OF_ROWS_ALLOWED)) {
      String maxRows = (String) params.get(TableRenderBean.MAX_NUMBER_OF_ROWS_ALLOWED);
      if(maxRows != null && maxRows.trim().length() > 0) {
        // An unparsable or blank value keeps the cap taken from SearchUtil.
        try {
          long lMaxRows = Long.parseLong(maxRows);
          setMaxNumberOfRowsAllowed(lMaxRows);
        }
        catch(Exception e) {
          // an unparsable value keeps the current maximum
        }
      }
    }
      
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    boolean bErrorOccurred = false;
    try {
      // Filters must be set up before getStatement, because they add the bindVar parameters the
      // statement binds.
      setupSqlFilters(context, request, params, targets);
      if (query != null) {
        conn = getConnection(context, request);
        stmt = getStatement(conn, params, targets, query);
        // If a filter defines fixed empty-table headers and this is neither a forced generate nor
        // a public page, the query is prepared but never executed.
        if (generate || m_isPublicServlet || m_sqlFilterHeaders == null) {
          result = getResultSet(conn, stmt);
        }
      }
      // With fixed empty-table headers (and no forced generate) those headers and types stand in
      // for the result set metadata, which was not fetched.
      if (!generate && m_sqlFilterHeaders != null) {
        colNames = new String[m_sqlFilterHeaders.size()];
        colTypeNames = new String[colNames.length];
        for (int i = 0; i < colNames.length; ++i) {
          colNames[i] = (String) m_sqlFilterHeaders.get(i);
          colTypeNames[i] = (String) m_sqlFilterHeaderTypes.get(i);
        }
      }
      else {
        colNames = getColumnNames(request, result, params);
        colTypeNames = getColumnTypeNames(request, result, params);
      }
      // On a normal page with filterStartEmpty the table starts with zero rows and
      // m_sqlFilterEmptyTable selects the filter's empty-table text as alternate text.
      if (!m_isPublicServlet && !generate && m_sqlFilterStartEmpty) {
        col_rows = new ArrayList();
        m_sqlFilterEmptyTable = true;
      }
      else {
        col_rows = processResultSet(request, result, colNames, colTypeNames, params);
        m_sqlFilterEmptyTable = false;
      }
  
      if (stmt != null) {
        stmt.close();
      }
    }
    catch (SQLException e) {
      setErrorWithException(request, e, "error");
      String errMsg = "SQL Error Executing Query - " + query +
                      " - Exception message: " + e.getMessage();
      s_log.error(errMsg, e);
      bErrorOccurred = true;
    }
    catch (Exception e) {
      setErrorWithException(request, e, "error");
      String errMsg = "Caught exception in table element data generation: ";
      s_log.error(errMsg + e);
      s_log.error(errMsg + e, e);
      bErrorOccurred = true;
    }
    finally {
      closeConnection(conn, stmt, result);
    }
    
    // stop here if the data could not be retrieved
    if (bErrorOccurred) return;
    
    try {
      // Subclass hooks may replace names and types only after the rows have been read with the
      // original ones.
      String[] adjustColNames = getAdjustColumnNames(request, result, params);
      if (adjustColNames != null)
        colNames = adjustColNames;
        
      String[] adjustColTypeNames = getAdjustColumnTypeNames(request, result, params);
      if(adjustColTypeNames != null)
        colTypeNames = adjustColTypeNames;
      
      Integer numRows = new Integer(col_rows.size());
      Integer numColumns = new Integer(colNames.length);

      // get the rows

      ArrayList tableData= new ArrayList();
      // Each row becomes a map with "col" + i for the value, "rendered" + i set to true, and
      // "dest" + i when a link exists.
      for ( int irow = 0; irow < numRows.intValue() ; irow++) {
        Object[] colList = (Object[]) col_rows.get(irow);
        Object colValue;
        HashMap dd = new HashMap();
        for (int i=0;i < numColumns.intValue();i++) {
          colValue = colList[i];
          dd.put(COL_KEY + i, colValue);
          dd.put(RENDERED_KEY + i, new Boolean(true));
          // A URL column gives the link first; a configured report title then replaces it with a
          // report URL, except on public or printable pages.
          String destURL = getDestinationURL(params, i, colList);
          String destTitle = getDestinationTitle(params, irow, i);
          if (destTitle != null && !m_isPublicServlet && !m_printablePage) {
            boolean homepageUrl = isHomepageDestination(params, irow, i);
            Map pageProps = getDestinationPageParams(params, irow, i, colList);
            Map queryParams = getDestinationQueryParams(params, i, colList);
            // Homepage destinations call the longer getURLForName overload with three extra flags;
            // other titles use the short form.
            if (homepageUrl) {
              destURL = IPReportURL.getURLForName(context, request, destTitle, null, pageProps, queryParams, false, false, true);
            }
            else {
              destURL = IPReportURL.getURLForName(context, request, destTitle, null, pageProps, queryParams);
            }
          }
          if (destURL != null) dd.put(DEST_KEY + i, destURL);
        }
        tableData.add(dd);        
      } // end of row loop

      // create elemData Hashmap
      String numRowsToShow = "10";
      String cn = (String) params.get(NUM_ROWS_TO_SHOW);
      if (cn != null) numRowsToShow = cn;
      // A fresh map replaces any earlier data, so a stored copy from getDataToStore is not changed
      // by regeneration.
      m_elemData = new HashMap(10);
      m_elemData.put(TABLE_DATA, tableData);
      m_elemData.put(NUM_ROWS, numRows);
      m_elemData.put(NUM_COLUMNS, numColumns);
      m_elemData.put(COLUMN_NAMES, colNames);
      m_elemData.put(COLUMN_TYPE_NAMES, colTypeNames);
      m_elemData.put(NUM_ROWS_TO_SHOW, numRowsToShow);
      m_elemData.put(NAME_VALUE_DISPLAY, (String) params.get(NAME_VALUE_DISPLAY));
    }
    catch (Exception e) {
      setErrorWithException(request, e, "error");
      String errMsg = "Caught exception in table element data generation2: ";
      s_log.error(errMsg + e);
    }
    // initFields runs only when some m_elemData exists, newly built or left from before.
    if (m_elemData != null)
      initFields(context, request, params, m_elemData);
  }
  
  /**
   * Checks the regular report title first and the homepage title second; the row argument is not
   * used.
   */
  public String getDestinationTitle(HashMap params, int row, int col) {
    String title = (String) params.get(COLUMN_DESTINATION_REPORT_TITLE + (col + 1));
    if (title == null)
      title = (String) params.get(COLUMN_DESTINATION_REPORT_HOMEPAGE_TITLE + (col + 1));
    return title;
  }
  
  public boolean isHomepageDestination(Map params, int row, int col) {
    return params.get(COLUMN_DESTINATION_REPORT_HOMEPAGE_TITLE + (col + 1)) != null;
  }
  
  /**
   * The parameter lists 0-based column indexes that become bindVar1, bindVar2 and so on; e.g.
   * "3,5" maps bindVar1 to colList[3] and bindVar2 to colList[5].
   */
  public Map getDestinationPageParams(HashMap params, int row, int col, Object[] colList) {
    String paramCol = (String) params.get(COLUMN_DESTINATION_PARAM_COLUMN_INDEXES + (col + 1));
    if (paramCol != null) {
      Map pageProps = new HashMap();
      StringTokenizer stok = new StringTokenizer(paramCol, ",");
      int offset = 1;
      while (stok.hasMoreElements()) {
        int index = Integer.parseInt(stok.nextToken());
        pageProps.put("bindVar" + offset, (String) colList[index]);
        ++offset;
      }
      return pageProps;
    }
    return null;
  }
  
  /**
   * Returns the value of the configured URL column, or null when no index is configured, it is not
   * a number or it falls outside the row.
   */
  public String getDestinationURL(Map params, int col, Object[] colList) {
    String idx = (String) params.get(COLUMN_DESTINATION_URL_INDEX + (col + 1));
    if (idx != null) {
      try {
        int urlIdx = Integer.parseInt(idx);
        if (urlIdx < 0 || urlIdx >= colList.length)
          return null;
        return (String) colList[urlIdx];
      }
      catch (NumberFormatException e) {}
    }
    return null;
  }
  
  /**
   * Both target and type column indexes are required; the resulting query asks the destination to
   * generate fresh data with ip_nocache set.
   */
  public Map getDestinationQueryParams(Map params, int col, Object[] colList) {
    String target = (String) params.get(COLUMN_DESTINATION_TARGET_INDEX + (col + 1));
    String type = (String) params.get(COLUMN_DESTINATION_TYPE_INDEX + (col + 1));
    if (target == null || type == null)
      return null;
    
    int targetIdx;
    int typeIdx;
    
    try {
      targetIdx = Integer.parseInt(target);
      typeIdx = Integer.parseInt(type);
    }
    catch (NumberFormatException e) {
      return null;
    }
    
    Map queryParams = new HashMap();
    queryParams.put("target", colList[targetIdx]);
    queryParams.put("type", colList[typeIdx]);
    queryParams.put("action", "generate");
    queryParams.put(IP_NOCACHE_QUERY_PARAM, "yes");
    
    return queryParams;
  }
  
  
  
  
  /**
   * The name is trimmed and compared exactly (case-sensitive) with each column name; -1 covers
   * null input, no columns and no match.
   */
  private int findNamedColumnIndex(String[] colNames, String colName) {
    if(colName == null || colNames == null)
      return -1;
    if(colNames.length == 0)
      return -1;
    colName = colName.trim();
    for(int i=0; i < colNames.length; i++) {
      if(colNames[i].equals(colName))
        return i;
    }
    return -1;
  }
  
  /**
   * Loads fields from the data map on every call; the one-time block below reads display options,
   * builds and sorts display rows and split groups, and the end stores the node under getRefID.
   */
  protected void initFields(ServletContext context, HttpServletRequest request, HashMap params, Object data) {
    ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
    
    HashMap elemData = (HashMap) data;
    if ( data != null) {
      m_tableData = (ArrayList) elemData.get(TABLE_DATA);
      m_numrows = ((Integer) elemData.get(NUM_ROWS)).intValue();
      m_numcols = ((Integer) elemData.get(NUM_COLUMNS)).intValue();
      m_col_names = (String[]) elemData.get(COLUMN_NAMES);
      m_col_type_names = (String[]) elemData.get(COLUMN_TYPE_NAMES);
      // The page size is stored as a string; a non-numeric value makes parseInt throw here.
      m_blockSize = Integer.parseInt((String) elemData.get(NUM_ROWS_TO_SHOW));
      m_displayMode = (String) elemData.get(NAME_VALUE_DISPLAY);
    }

    // Paging runs from row 1 to the total row count.
    m_minValue = 1;
    m_maxValue = m_tableData.size();
    // Printable pages use block size 0, which getBlockSize turns into "all rows", starting at row
    // 1.
    if (m_printablePage) {
      m_blockSize = 0;
      m_value = 1;
    }
  
    // Runs once per generated data set; prepareData clears m_initted whenever it re-queries.
    if (!m_initted) {
      m_initted = true;
      m_contextPath = request.getContextPath();
      String rbName = (String) params.get(RESOURCE_BUNDLE_NAME_PARAM);
      if (rbName != null) {
        m_col_rb = NLSUtil.getBundle(rbName, request);
      }
      // Display names are computed only while the field is null, so later data on the same
      // instance keeps the first set of headers.
      if (m_col_display_names == null)
        m_col_display_names = getColumnHeaderNames(request, m_col_rb);
      
      m_nullDataStringSubstitute = getNullDataStringSubstitute(request, params);
      m_annotationMessage = getAnnotationMessage(request, params);
      m_annotationStyle = (String) params.get(ANNOTATION_MESSAGE_STYLE);
      // Column sets are resolved after m_col_names is loaded, so they can be given by column name.
      m_severityColumns = getColumnIndexHashSet((String) params.get(SEVERITY_COLUMN));
      if (m_severityColumns.size() > 0)
        initSeverityLabels(request);     
      m_availabilityStatusColumns = getColumnIndexHashSet((String) params.get(AVAILABILITY_STATUS_COLUMN));
      if (m_availabilityStatusColumns.size() > 0)
        initAvailabilityStatusLabels(request);
      m_alternateText = getAlternateText(request);
      String sortOrder = (String) params.get(INITIAL_SORT_ORDER);
      if (sortOrder != null) {
        if (sortOrder.equalsIgnoreCase("descending"))
          m_sortOrder = false;
        else
          m_sortOrder = true;
        m_sortedOrder = m_sortOrder;
      }
      if ((String) params.get(USE_SEPARATE_ROWS_DELIMITER) != null)
        m_useSeparateRowsDelimiter = (String) params.get(USE_SEPARATE_ROWS_DELIMITER);
      m_useSeparateRowsColumns = getColumnIndexHashSet((String) params.get(USE_SEPARATE_ROWS_COLUMNS));
      // When column 0 uses separate rows the current key is recorded as already sorted, so
      // getTableData skips sorting by it.
      if(isUseSeparateRows(0))
        m_sortedKey = m_sortKey;
      // Only one element of the resolved set is used as the initial sort column.
      HashSet sortColHash = getColumnIndexHashSet((String) params.get(INITIAL_SORT_COLUMN));
      if(sortColHash != null && sortColHash.size() > 0) {
        String sortCol = null;
        Iterator iterator = sortColHash.iterator();
        if(iterator.hasNext())
          sortCol = (String) iterator.next();
        m_sortKey = sortCol;
        m_sortedKey = sortCol;
      }
      m_columnGroups = getColumnGroups(request, params, m_col_rb);
      m_translateColumnValueColumns = getColumnIndexHashSet((String) params.get(TRANSLATE_COLUMN_VALUE_COLUMNS));
      m_imageFilenameColumns = getColumnIndexHashSet((String) params.get(IMAGE_FILENAME_COLUMNS));
      m_targetTypeColumns = getColumnIndexHashSet((String) params.get(TARGET_TYPE_COLUMNS));
      if(m_summaryString == null) 
        m_summaryString = rb.getString("TABLE_FROM_SQL_SUMMARY");
  
      // Conversion must follow the column-set setup, since convertTableData reads the severity,
      // availability, translate, image and target-type sets.
      m_tableDisplayData = convertTableData(request, m_tableData);
      m_labelValueDisplayData = null;
  
      // The split column may be a name or an index; rows are sorted ascending by it so equal
      // values sit together before produceSplitTableData cuts them into groups.
      String splitCol = (String) params.get(TABLE_SPLIT_COLUMN);
      if(splitCol != null) {
        try {
          int idx = findNamedColumnIndex(m_col_names, splitCol);
          if(idx != -1)
            m_tableSplitColumn = idx;
          else
            m_tableSplitColumn = Integer.parseInt(splitCol);
          m_tableSplitMsgID = (String) params.get(TABLE_SPLIT_HEADER_MSGID);
          sortListDataObjectList(m_tableDisplayData, "sort" + m_tableSplitColumn, true);
          produceSplitTableData();          
        }
        catch(Exception e) {
          if (s_log.isDebugEnabled()) s_log.debug("Error processing split data", e);
        }
      }
      else
        sortListDataObjectList(m_tableDisplayData, "sort" + m_sortKey, m_sortOrder);
    }
    
    // A null node (the NAMEVALUE_NODATA case) leaves the placeholder spacer in the request.
    UINode uiNode = getUINode(request);
    if (uiNode != null) {
      request.setAttribute(getRefID(), uiNode);
    }
  }

  /**
   * Resolves each comma token to a column index by name, else by parsing it as a number, and
   * stores it as a decimal string; e.g. "SEV,3,foo" with SEV at index 1 gives {"1","3"}. Never
   * returns null.
   */
  private HashSet getColumnIndexHashSet(String tokens) {
    HashSet colIndexes = new HashSet();
    if(tokens != null) {
      try {
        String s = (String)tokens;
        StringTokenizer st = new StringTokenizer(s, ",");
        while(st.hasMoreTokens()) {
          String tok = st.nextToken();
          int idx = findNamedColumnIndex(m_col_names, tok);
          if(idx != -1) {
            colIndexes.add("" + idx);
            continue;
          }
          try {
            idx = Integer.parseInt(tok.trim());
            colIndexes.add("" + idx);   // just add this number, assume its valid
          }
          catch(Exception e) {}
        }             
      }
      catch(Exception e) {}
    }
    return colIndexes;
  } // end of getColumnIndexHashSet

  /**
   * Tags each header entry from startCol to endCol inclusive with its group header; an
   * out-of-range index ends the marking through the caught exception.
   */
  private void markColumnGroups() {
    try {
      if(m_columnGroups != null) {
        for(int i=0; i < m_columnGroups.size(); i++) {
          HashMap map = (HashMap) m_columnGroups.get(i);
          Integer istart = (Integer) map.get(COLUMN_GROUP_START_COL);
          Integer iend = (Integer) map.get(COLUMN_GROUP_END_COL);
          String header = (String) map.get(COLUMN_GROUP_HEADER);
          for(int icol = istart.intValue(); icol <= iend.intValue(); icol++) {
            HashMap column = (HashMap) m_columnHeaderData.get(icol);
            column.put(COLUMN_GROUP_KEY, header);
          }
        }
      }
    }
    catch(Exception e) {
      s_log.debug(e);
    }  
  } // end of markColumnGroups

  /**
   * Reads groups numbered from 1 until a header or a start/end column is missing; e.g. header1
   * with start1 "NAME" and end1 "STATUS" groups all columns between them.
   */
  private ArrayList getColumnGroups(HttpServletRequest request, HashMap params, ResourceBundle col_rb) {
    String columnGroupHeader = (String) params.get(COLUMN_GROUP_HEADER + "1");
    if(columnGroupHeader == null)
      return null;
    int i = 0;
    ArrayList list = new ArrayList();
    
    while(true) {
      i++;
      columnGroupHeader = (String) params.get(COLUMN_GROUP_HEADER + i);
      if(columnGroupHeader == null)
        break;
      // Headers are treated as bundle keys whenever a column bundle exists.
      if(col_rb != null)
        columnGroupHeader = col_rb.getString(columnGroupHeader);
      String startCol = (String) params.get(COLUMN_GROUP_START_COL + i);  
      String endCol = (String) params.get(COLUMN_GROUP_END_COL + i);  
      if(startCol == null || endCol == null)
        break;
      try {
        HashMap map = new HashMap();
        int istart = findNamedColumnIndex(m_col_names, startCol);
        int iend = findNamedColumnIndex(m_col_names, endCol);
        // If either end cannot be found by name, both are parsed as numbers; a non-numeric value
        // ends the list through the catch.
        if(istart == -1 || iend == -1) {
          Integer IStart = Integer.valueOf(startCol);
          Integer IEnd= Integer.valueOf(endCol);
          map.put(COLUMN_GROUP_START_COL, IStart);
          map.put(COLUMN_GROUP_END_COL, IEnd);
        }
        else {
          map.put(COLUMN_GROUP_START_COL, new Integer(istart));
          map.put(COLUMN_GROUP_END_COL, new Integer(iend));
        }
        map.put(COLUMN_GROUP_HEADER, columnGroupHeader);
        list.add(map);
      }
      catch(Exception e) {
        break;
      }
    }
    return list;
  } // end of getColumnGroups

  /**
   * Builds a table, split tables or label/value layout by display mode, and wraps the table in a
   * filter form when filters exist.
   */
  private UINode getUINode(HttpServletRequest request) {
    UINode uinode = null;
  
    if (TABLE_CASE.equals(getDisplayMode())) {
      // An empty result is rendered as a single table even when a split column is set, so the
      // empty-table text still appears.
      if (m_tableSplitColumn == -1 || getTableData().getLength() == 0) {
        uinode = getTableUINode(m_name, getTableData(), 
                                getStartValue(), getMaxValue(), 
                                getShowAll(), m_sortKey, m_sortOrder ? "ascending" : "descending", 
                                !m_printablePage, m_summaryString);
      }
      else
        uinode = getSplitTableUINode();

      // The filter form is added only in TABLE mode; label/value layouts never show it.
      if (m_sqlFilterNames.size() > 0) {
        ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
        StackLayoutBean stackLayout = new StackLayoutBean();
        LabeledFieldLayoutBean labeledFieldLayout = new LabeledFieldLayoutBean();
        labeledFieldLayout.setLabelWidth("0%");
        labeledFieldLayout.setFieldWidth("0%");
        Iterator iter = m_sqlFilterNames.iterator();
        while (iter.hasNext()) {
          String filter = (String) iter.next();
          String label = (String) m_sqlFilterPrompts.get(filter);
          String fieldName = "bindVar" + filter;
          String fieldValue = (String) m_sqlFilterValues.get(filter);
          List selections = (List) m_sqlFilterSelections.get(filter);
                   
          MutableUINode labelNode = new StyledTextBean(label, "OraFieldText");
          UINode node;
          // Interactive pages get an editable field; printable and public pages show the current
          // value as plain text.
          if (!m_printablePage && !m_isPublicServlet) {
            // Without a choice list the filter is free text; otherwise a choice list is built with
            // the current value selected.
            if (selections == null) {
              node = new TextInputBean(fieldName, fieldValue);
            }
            else {
              ChoiceBean choiceNode = new ChoiceBean(fieldName);
              Iterator selIter = selections.iterator();
              while (selIter.hasNext()) {
                choiceNode.addOption((String) selIter.next());
              }
              ChoiceBean.setSelectedValue(choiceNode, fieldValue);
              node = choiceNode;
            }
          } else {
            node = new StyledTextBean(fieldValue, "OraFieldText");
          }

          String tip = (String) m_sqlFilterTips.get(filter);
                   
          if (tip != null) {
            BaseWebBean.setShortDesc((MutableUINode) node, tip);
            BaseWebBean.setShortDesc(labelNode, tip);
          }
          
          labeledFieldLayout.addIndexedChild(labelNode);
          labeledFieldLayout.addIndexedChild(node);
        }
        // The submit button fires this element's filter event and carries its name in the source
        // attribute, so handlers can tell which element was filtered.
        if (!m_printablePage && !m_isPublicServlet) {
          SubmitButtonBean submitButton;
          if (m_sqlFilterButtonText != null)
            submitButton = new SubmitButtonBean(m_sqlFilterButtonText);
          else
            submitButton = new SubmitButtonBean(rb.getString("TABLE_FILTER_BUTTON"));
          submitButton.setName("source");
          submitButton.setEvent(getFilterEventName());
          submitButton.setAttributeValue(SQL_FILTER_SOURCE_ATTR, m_name);
          BaseWebBean.setShortDesc(submitButton, rb.getString("TABLE_FILTER_BUTTON_DESC"));
          labeledFieldLayout.addIndexedChild(new SpacerBean());
          labeledFieldLayout.addIndexedChild(submitButton);
        }
        
        HeaderBean header;
        if(m_sqlFilterHeaderText != null)
          header = new HeaderBean(m_sqlFilterHeaderText);
        else 
          header = new HeaderBean(rb.getString("TABLE_FILTER_HEADER"));
        StyledTextBean desc;
        if(m_sqlFilterDescriptionText != null)
          desc = new StyledTextBean(m_sqlFilterDescriptionText, "OraFieldText");
        else
          desc = new StyledTextBean(rb.getString("TABLE_FILTER_DESC"), "OraFieldText");
        header.addIndexedChild(desc);
        
        TableLayoutBean tab = new TableLayoutBean();
        RowLayoutBean row = new RowLayoutBean();
        row.setHAlign("left");
        row.addIndexedChild(labeledFieldLayout);
        tab.addIndexedChild(row);
        header.addIndexedChild(tab);

        TipBean tip;
        if(m_sqlFilterTipText != null)
          tip = new TipBean(m_sqlFilterTipText);
        else 
          tip = new TipBean(rb.getString("TABLE_FILTER_TIP"));
        header.addIndexedChild(tip);

        // The filter header, a spacer and the table are stacked in that order.
        stackLayout.addIndexedChild(header);
        stackLayout.addIndexedChild(new SpacerBean(10, 10));
        stackLayout.addIndexedChild(uinode);

        return stackLayout;
      }

    }
    else {
      if (NAMEVALUE_CASE.equals(getDisplayMode())) {
        uinode = getLabelValueUINode(m_name, getLabelValueDisplayData());
      }
    }
    return uinode;
  }
  
  /**
   * Cuts the sorted display rows into runs of equal split-column values, one ListDataObjectList
   * per run; e.g. values A, A, B, A give three groups, so the rows must already be sorted by that
   * column.
   */
  private void produceSplitTableData() {
    ListDataObjectList singleTableData = null;
    m_splitTableData = new ArrayList();
    DataObject row = null;
    String prevValue = null;
    ArrayList splitColumnValues = new ArrayList();
    
    for(int i=0; i < m_tableDisplayData.getLength(); i++) {
      row = (DataObject) m_tableDisplayData.getItem(i);
      String rowSplitColumnValue = (String) row.selectValue(null, COL_KEY + m_tableSplitColumn);
      if(i == 0 || !rowSplitColumnValue.equals(prevValue)) {   // new header
        splitColumnValues.add(rowSplitColumnValue);
        singleTableData = new ListDataObjectList();
        m_splitTableData.add(singleTableData);
        prevValue = rowSplitColumnValue;
      }
      singleTableData.addItem(row);
    }
    int splitTableCount = m_splitTableData.size();
    m_splitValues = new int[splitTableCount];
    m_splitMaxValues = new int[splitTableCount];
    m_splitHeaders = new String[splitTableCount];
    m_splitShowAlls = new boolean[splitTableCount];
    m_splitSortKeys = new String[splitTableCount];
    m_splitSortOrders = new boolean[splitTableCount];
    m_splitSortedKeys = new String[splitTableCount];
    m_splitSortedOrders = new boolean[splitTableCount];
    
    for(int i=0; i < splitTableCount; i++) {
      singleTableData = (ListDataObjectList) m_splitTableData.get(i);
      m_splitValues[i] = 1;
      m_splitMaxValues[i] = singleTableData.getLength();
      m_splitShowAlls[i] = false;
      m_splitSortOrders[i] = m_sortOrder;
      m_splitSortKeys[i] = m_sortKey;
      // A null sorted key forces each group to be sorted on its first render.
      m_splitSortedKeys[i] = null;   // force sort
      m_splitSortedOrders[i] = true;
      m_splitHeaders[i] = getSplitTableHeader((String)splitColumnValues.get(i));
    }
  } // end of produceSplitTableData

  /**
   * A message containing {0} is formatted with the split value, one without it is used as is; if
   * the lookup fails the split value itself is tried as a key, else it is shown raw.
   */
  protected String getSplitTableHeader(String s) {
    String header = s;
    if(m_tableSplitMsgID != null) {
      try {
        String msg = m_col_rb.getString(m_tableSplitMsgID);
        if(msg.indexOf("{0}") != -1)
          header = MessageFormat.format(msg, s);
        else
          header = msg;
      } 
      catch(Exception e) {
        try {
          header = m_col_rb.getString(s);
        } 
        catch(Exception ex) {}
      }
    }
    return header;
  } // end of getSplitTableHeader

  public void setSplitValue(int index, int value) {
    m_splitValues[index] = value;
  }
  
  /**
   * Resets the start row of every split table when splitting is active, otherwise of the single
   * table.
   */
  public void setAllValues(int value) {
    if(m_splitValues != null) {
      for(int i=0; i < m_splitValues.length; i++)
        m_splitValues[i] = value;
    }
    else
      m_value = value;
  }

  /**
   * Emits one header and table per split group, re-sorting a group only when its sort key or order
   * changed since the last render.
   */
  private UINode getSplitTableUINode() {
    StackLayoutBean stackLayout = new StackLayoutBean();
    HeaderBean header = null;
    ListDataObjectList singleTableData = null;
    DataObjectList tableData = null;
   
    for(int i=0; i < m_splitTableData.size(); i++) {
      header = new HeaderBean(m_splitHeaders[i]);
      stackLayout.addIndexedChild(header);
      singleTableData = (ListDataObjectList) m_splitTableData.get(i);
      tableData = singleTableData;
  
      if(m_splitSortedKeys[i] == null || 
         !m_splitSortedKeys[i].equals(m_splitSortKeys[i]) || 
         m_splitSortedOrders[i] != m_splitSortOrders[i]) {
        sortListDataObjectList(singleTableData, "sort" + m_splitSortKeys[i], m_splitSortOrders[i]);
        m_splitSortedKeys[i] = m_splitSortKeys[i];
        m_splitSortedOrders[i] = m_splitSortOrders[i];
      }
  
      // Unless the group shows all rows, it is paged with its own start row, e.g. start 11 and
      // block size 10 gives offset 10.
      if(!m_splitShowAlls[i])
        tableData = new PagedDataObjectList(singleTableData, getBlockSize(), m_splitValues[i] - 1);                      
  
      // Each split table gets getRefID() plus its group index as name, so paging and sort events
      // can address it.
      UINode tableNode = getTableUINode(getRefID() + i, tableData, m_splitValues[i], 
                                        m_splitMaxValues[i], 
                                        m_splitShowAlls[i], m_splitSortKeys[i], 
                                        m_splitSortOrders[i] ? "ascending" : "descending", 
                                        !m_printablePage, m_splitHeaders[i]);
      
      header.addIndexedChild(tableNode);
    }
    return stackLayout;
  } // end of getSplitTableUINode

  /**
   * Builds a TableBean whose columns bind to the per-cell keys of each row; paging comes from the
   * data list passed in, so the bean itself is set to show all it receives.
   */
  private UINode getTableUINode(String tableName, DataObjectList tableData, int startValue, 
                                int maxValue, boolean showAll, String sortKey, 
                                String sortOrder, boolean bInteractive, String summaryString) {
    TableBean tableNode = new TableBean();

    tableNode.setAttributeValue(TableBean.NAME_ATTR, tableName);
    tableNode.setAttributeValue(TableBean.TABLE_DATA_ATTR, tableData);
    if(getWidth() != null) {
      tableNode.setAttributeValue(TableBean.WIDTH_ATTR, getWidth());
    }
    tableNode.setAlternateText(getAlternateText());
    tableNode.setShowAll("yes");
    tableNode.setSummary(summaryString);

    TableStyle ts = new TableStyle(8);
    tableNode.setTableFormat(ts);
  
    // Navigation attributes are set only for interactive tables; printable pages render a plain
    // table.
    if (bInteractive) {
      tableNode.setBlockSize(getBlockSize());
      tableNode.setValue(showAll ? getMinValue() : startValue);
      tableNode.setMinValue(getMinValue());
      tableNode.setMaxValue(maxValue);
      tableNode.setFormSubmitted(true);
    }

    ColumnGroupBean colGroupBean = null;      
    String prevGroup = null, group = null;
    
    for (int i = 0; i < getNumColumns(); i++) {
  
      ColumnBean colBean = new ColumnBean();
      // Each column shows bound text, an included node (subclass hook) or an icon bound to the
      // image and description keys.
      if ( showTextValue(i)  ) {                            // show text value
        StyledTextBean st = new StyledTextBean();
        st.setAttributeValue(StyledTextBean.RENDERED_ATTR, new DataBoundValue(RENDERED_KEY + i));
        st.setAttributeValue(StyledTextBean.DESTINATION_ATTR, new DataBoundValue(DEST_KEY + i));
        st.setAttributeValue(StyledTextBean.TEXT_ATTR, new DataBoundValue(COL_KEY + i));
        colBean.addIndexedChild(st);
        // Separate-row columns render one text line per list entry made by convertTableData, all
        // bound to the same "col" + i key.
        if(isUseSeparateRows(i)) {
          colBean.setUseSeparateRows(true);
          UINodeList colList = new DataObjectListNodeList(st, new DataBoundValue(COL_KEY + i));
          colBean.setIndexedNodeList(colList);
        }
      }
      else if ( showNode(i) ) {                            // show node
        IncludeBean includeNode = new IncludeBean();
        UINodeList colList = new IncludeUINodeList();
        colBean.setIndexedNodeList(colList);
        includeNode.setAttributeValue(IncludeBean.RENDERED_ATTR, new DataBoundValue(RENDERED_KEY + i));
        includeNode.setAttributeValue(IncludeBean.NODE_ATTR, new DataBoundValue(COL_KEY + i));
        colBean.addIndexedChild(includeNode);
      }
      else  {                                              // show icon
        ImageBean ib = new ImageBean();
        ib.setAttributeValue(ImageBean.SOURCE_ATTR, new DataBoundValue(IMAGE_KEY + i));
        ib.setAttributeValue(ImageBean.RENDERED_ATTR, new DataBoundValue(RENDERED_KEY + i));
        ib.setAttributeValue(ImageBean.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY + i));
        colBean.addIndexedChild(ib);
      }
  
      HashMap headerMap = (HashMap) getColumnHeaderData().get(i);
      if (bInteractive) { 
        SortableHeaderBean shb = new SortableHeaderBean();
        shb.setAttributeValue(SortableHeaderBean.TEXT_ATTR, (String) headerMap.get(TEXT_KEY));
        // The current sort column shows its order, other sortable columns show "yes"; separate-row
        // columns are never sortable.
        if(!isUseSeparateRows(i) && isSortableColumn(i)) {
          if(("" + i).equals(sortKey))
            shb.setAttributeValue(SortableHeaderBean.SORTABLE_ATTR, sortOrder);
          else
            shb.setAttributeValue(SortableHeaderBean.SORTABLE_ATTR, "yes");
        }
        else
          shb.setAttributeValue(SortableHeaderBean.SORTABLE_ATTR, "no");
  
        colBean.setColumnHeader(shb);
      }
      else {
        StyledTextBean stb = new StyledTextBean();
        stb.setText((String) headerMap.get(TEXT_KEY));
        colBean.setColumnHeader(stb);
      }
  
      colBean.setAttributeValue(ColumnBean.COLUMN_HEADER_FORMAT_ATTR, getColumnHeaderFormats().get(i));
      colBean.setAttributeValue(ColumnBean.COLUMN_FORMAT_ATTR, getColumnFormats().get(i));
      // The split column is hidden since its value already appears in each table's header.
      if(m_tableSplitColumn == i)   
        colBean.setRendered(false);
      
      // Adjacent columns with the same group header share one ColumnGroupBean; a column without a
      // group ends the current group.
      group = (String) headerMap.get(COLUMN_GROUP_KEY);
      if(group == null)
        colGroupBean = null;
      else {
        if(group == prevGroup) // still haven't finished last group ?  
          ; // empty
        else {  // Start a new column group
          prevGroup = group;
          colGroupBean = new ColumnGroupBean();
          StyledTextBean stb = new StyledTextBean();
          stb.setText(group);
          colGroupBean.setColumnHeader(stb);
          tableNode.addIndexedChild(colGroupBean);
        }      
      }
      if(colGroupBean != null)
        colGroupBean.addIndexedChild(colBean);
      else
        tableNode.addIndexedChild(colBean);
    } // end of loop (i)
    
    return tableNode;
  } // end of getTableUINode

  /**
   * Hook for subclasses; returning true makes the column include a UINode bound from the cell
   * value.
   */
  public boolean showNode(int iCol) {
    return false;
  }  
  
  /**
   * Spreads entries over the configured number of columns in blocks of ceil(n / columns); e.g. 7
   * entries in 3 columns puts entries 0–2, 3–5 and 6 in each.
   */
  private UINode getLabelValueUINode(String tableName, ListDataObjectList tableData) {
    RowLayoutBean labelValueNode = new RowLayoutBean();
    labelValueNode.setAttributeValue(RowLayoutBean.V_ALIGN_ATTR, "top");
    
    double dMaxRows = tableData.getLength() / (double) getDisplayModeNumCols();
    dMaxRows = Math.ceil(dMaxRows);
    int maxEntriesPerRow = (int) dMaxRows;

    for (int icol = 0; icol < getDisplayModeNumCols(); icol++) {
      ListDataObjectList colData = new ListDataObjectList();
      if (getDisplayModeNumCols() == 1) {
        colData = tableData;
      }
      else {
        for (int entry = 0 + (icol * maxEntriesPerRow); entry < (icol * maxEntriesPerRow) + maxEntriesPerRow; entry++) {
          if (entry < tableData.getLength()) {
            colData.addItem(tableData.getItem(entry));
          }
        }
      }

      CellFormatBean labelValueColumnCell = new CellFormatBean("left", "top");
      TableLayoutBean labelValueColumn = new TableLayoutBean();
      labelValueColumn.setAttributeValue(TableLayoutBean.V_ALIGN_ATTR, "top");
      labelValueColumnCell.addIndexedChild(labelValueColumn);
      
      RowLayoutBean columnRow = new RowLayoutBean();
      CellFormatBean labelCell = new CellFormatBean("right", "top");
      StyledTextBean labelBean = new StyledTextBean();
      labelBean.setAttributeValue(StyledTextBean.TEXT_ATTR, new DataBoundValue(TEXT_KEY));
      labelBean.setStyleClass("OraFieldText");
      labelCell.addIndexedChild(labelBean);
      
      columnRow.addIndexedChild(labelCell);
      columnRow.addIndexedChild(new SpacerBean(8, 8));
      ImageBean imageBean = new ImageBean();
      imageBean.setAttributeValue(ImageBean.SOURCE_ATTR, new DataBoundValue(IMAGE_KEY));
      imageBean.setAttributeValue(ImageBean.SHORT_DESC_ATTR, new DataBoundValue(DESC_KEY));      
      imageBean.setAttributeValue(ImageBean.RENDERED_ATTR, new DataBoundValue(RENDER_IMAGE_KEY));
      columnRow.addIndexedChild(imageBean);
      columnRow.addIndexedChild(new SpacerBean(8, 8));
      CellFormatBean valueCell = new CellFormatBean();
      valueCell.setAttributeValue(CellFormatBean.H_ALIGN_ATTR, new DataBoundValue(HALIGN_KEY));
      StyledTextBean valueBean = new StyledTextBean();
      valueBean.setAttributeValue(StyledTextBean.TEXT_ATTR, new DataBoundValue(VALUE_KEY));
      valueBean.setStyleClass("OraDataText");
      valueCell.addIndexedChild(valueBean);
      columnRow.addIndexedChild(valueCell);
      
      UINodeList colList  = new DataObjectListNodeList(columnRow, colData);
      labelValueColumn.setIndexedNodeList(colList);      
      
      labelValueNode.addIndexedChild(labelValueColumnCell);
      labelValueNode.addIndexedChild(new SpacerBean(20, 20));
    } // end of loop

    return labelValueNode;
  } // end of getLabelValueUINode

  /**
   * Hook for subclasses; every column is sortable in the base class.
   */
  public boolean isSortableColumn(int col) {
    return true;
  }

  public String getWidth() {
    return m_width;
  }
  
  public String getName() {
    return m_name;
  }
  
  /**
   * Public pages always use the no-rows text; elsewhere a start-empty filter table shows the
   * filter's empty-table text if configured.
   */
  public String getAlternateText() {
    if (m_isPublicServlet) {
      return m_alternateText;
    }
    if (m_sqlFilterEmptyTable && m_sqlFilterEmptyTableText != null) {
      return m_sqlFilterEmptyTableText;
    }
    return m_alternateText;
  }
  
  /**
   * A block size of 0 means one page holding every row.
   */
  public int getBlockSize() {
    if (m_blockSize == 0)
      return getMaxValue();
    else
      return m_blockSize;
  }
  
  public int getStartValue() {
    return m_value;
  }
  
  public int getMinValue() {
    return m_minValue;
  }
  
  public int getMaxValue() {
    return m_maxValue;
  }
  
  /**
   * Builds label/value rows from the first data row once and caches them; severity and
   * availability columns are read from the column after each value, which the loop consumes by
   * advancing i.
   */
  public ListDataObjectList getLabelValueDisplayData() {
    String image = null;
    String desc = null;
  
    if (m_labelValueDisplayData == null) {
      m_labelValueDisplayData = new ListDataObjectList();
      // Only the first row is used; this is reached in NAMEVALUE mode, which getDisplayMode
      // selects only for exactly one row.
      HashMap map = (HashMap) m_tableData.get(0);
      Object val;
      int i=0;
      NumberFormat nfmt = NumberFormat.getInstance(m_locale);
      String text, halign;
      for (i=0; i < m_col_display_names.length; i++) {
        text = m_col_display_names[i];
        image = null;
        desc = null;
        val = map.get(COL_KEY + i);
        halign = "left";
        if (val == null) {
          val = m_nullDataStringSubstitute;
        }
        // Dates get locale formatting and numbers locale grouping with right alignment.
        if (val != null && val instanceof Date) {
          val = NLSUtil.getFormattedDate(m_locale, (Date) val);
        }
        // if val is a number, right justify
        else if(val != null && val instanceof Number) {
          val = nfmt.format(val);
          halign = "right";
        }
        else {
          try {
            // When any translate column is configured, every text value is looked up in the column
            // bundle; a missing key keeps the original.
            if(!m_translateColumnValueColumns.isEmpty()) {
              if(m_col_rb != null)
                val = m_col_rb.getString((String)val);
            }
          } 
          catch(Exception e) {}
        }
          
        DictionaryData row = new DictionaryData();
        row.put(TEXT_KEY, text);
        row.put(VALUE_KEY, val);
        row.put(HALIGN_KEY, halign);
        m_labelValueDisplayData.addItem(row);

        try {
          if(m_severityColumns.size() > 0) {
            i++;   // the severity value is in the next column
            Object sevval =  map.get(COL_KEY + i);
            if(sevval != null) {
              int isev = 0;
              if(sevval instanceof String) 
                isev = Integer.parseInt((String) sevval);
              else if(sevval instanceof Number) {
                Number num = (Number) sevval;
                isev = num.intValue();
              }
              else
                break;
              
              // The icon path is prefixed with the web context path so it resolves from the page.
              String sevIcon = m_contextPath + MetricUtil.getSeverityIconSource(isev);
              row.put(IMAGE_KEY, sevIcon);
              String sevDesc = (String)m_severityLabels.get("" + isev);
              row.put(DESC_KEY, sevDesc);
              row.put(RENDER_IMAGE_KEY, Boolean.TRUE);
              row.put(RENDER_SPACER_KEY, Boolean.FALSE);
            }
            else
              row.put(RENDER_SPACER_KEY, Boolean.TRUE);
          } 
        }
        catch(Exception e) {
          if (s_log.isDebugEnabled()) s_log.debug("Error processing severity icon");
        }
        
        try {
          if(m_availabilityStatusColumns.size() > 0) {
            i++;   // the availability status value is in the next column
            Object sevval =  map.get(COL_KEY + i);
            if(sevval != null) {
              int isev = 0;
              if(sevval instanceof String) 
                isev = Integer.parseInt((String) sevval);
              else if(sevval instanceof Number) {
                Number num = (Number) sevval;
                isev = num.intValue();
              }
              else
                break;
              
              String sevIcon = m_contextPath + MetricUtil.getAvailShortIconSource(isev);
              row.put(IMAGE_KEY, sevIcon);
              String sevDesc = (String)m_availabilityStatusLabels.get("" + isev);
              row.put(DESC_KEY, sevDesc);
              row.put(RENDER_IMAGE_KEY, Boolean.TRUE);
              row.put(RENDER_SPACER_KEY, Boolean.FALSE);
            }
            else
              row.put(RENDER_SPACER_KEY, Boolean.TRUE);
          }
        }
        catch(Exception e) {
          if(s_log.isDebugEnabled()) s_log.debug("Error processing availabilty status icon");
        }
      } // end of loop i
    } // end of if (m_labelValueDisplayData == null)
    return m_labelValueDisplayData;
  } // end of getLabelValueDisplayData
  
  /**
   * Sorts lazily when the requested key or order differs from the last applied one, then wraps the
   * rows in a page view unless showing all.
   */
  private DataObjectList getTableData() {
    DataObjectList retval = m_tableDisplayData; 
    if(m_sortedKey == null || !m_sortedKey.equals(m_sortKey) || m_sortedOrder != m_sortOrder) {
      sortListDataObjectList(m_tableDisplayData, "sort" + m_sortKey, m_sortOrder);
      m_sortedKey = m_sortKey;
      m_sortedOrder = m_sortOrder;
    }
    // An empty list is returned unpaged.
    if(!m_showAll && m_tableDisplayData.getLength() > 0)
      retval = new PagedDataObjectList(m_tableDisplayData, getBlockSize(), getStartValue() - 1);

    return retval;
  } // end of getTableData
  
  /**
   * Converts raw row maps into DictionaryData rows: null values become the substitute text, dates
   * and numbers are formatted, and "sort" + i keeps the raw value so sorting uses real values, not
   * formatted text.
   */
  protected ListDataObjectList convertTableData(HttpServletRequest request, ArrayList tableData) {
    ListDataObjectList convertedTableData = new ListDataObjectList();
    for (int i = 0; i < tableData.size(); i++) {
      HashMap map = (HashMap) tableData.get(i);
      DictionaryData dd = new DictionaryData();  // insert sort key in processing
      String sKey;
      NumberFormat nfmt = NumberFormat.getInstance(m_locale);
      int icol;
      Iterator it = map.keySet().iterator();
      Object key = null;
      while (it.hasNext()) {
        key = it.next();
        sKey = (String) key;
        Object val = map.get(key);
        // Only cell-value keys such as "col3" are converted; "rendered" and "dest" keys are copied
        // unchanged.
        if (sKey.length() > 2 && sKey.regionMatches(false, 0 , COL_KEY, 0, COL_KEY.length())){
          String colNum = sKey.substring(COL_KEY.length(), sKey.length());
          icol = Integer.parseInt(colNum);
          // A null cell shows the substitute text and gets no sort key.
          if (val == null) {
            val = m_nullDataStringSubstitute;
          }
          else {
            // Severity and availability columns get their sort key later, as the Integer code set
            // by putIconAndLabel.
            if (m_severityColumns.contains(colNum) || m_availabilityStatusColumns.contains(colNum))
              ; // do nothing
            else
              dd.put(SORT_KEY + icol, val);
                
            if (val instanceof Date)
              val = NLSUtil.getFormattedDate(m_locale, (Date) val);
            else if (val instanceof Number)
              val = nfmt.format(val);                                  
          }

          if(m_severityColumns.contains(colNum)) {
            putSeverityIconAndLabel(dd, icol, val);
          }
          else if(m_availabilityStatusColumns.contains(colNum)) {
            putAvailabiliytStatusIconAndLabel(dd, icol, val);
          }
          
          try {
            // Splits a text value on the delimiter into one-entry maps under the same key, e.g.
            // "a, b" becomes [{col2: "a"}, {col2: "b"}], each token optionally translated.
            if(isUseSeparateRows(icol) && val instanceof String) {
              ArrayList valList = new ArrayList();
              StringTokenizer st = new StringTokenizer((String)val, m_useSeparateRowsDelimiter);
              while(st.hasMoreTokens()) {
                HashMap tmphm = new HashMap();
                String tok = st.nextToken().trim();
                if (m_translateColumnValueColumns.contains(colNum)) {
                  try {
                    tok = m_col_rb.getString(tok);
                  } catch (Exception e) {}
                }
                tmphm.put(key, tok);
                valList.add(tmphm);
              }
              val = valList;
            }      
          }
          catch(Exception e) {
            if (s_log.isDebugEnabled()) s_log.debug("Error processing use separate rows");
          }
          
          // A translated value also replaces the sort key, so these columns sort by the displayed
          // text.
          if (m_translateColumnValueColumns.contains(colNum) && val instanceof String) {
            try {
              val = m_col_rb.getString((String)val);
              dd.put(SORT_KEY + icol, val);
            } catch (Exception e) {}
          }
          // Image filename columns show the value as an icon path with an empty description.
          if (m_imageFilenameColumns.contains(colNum) && val instanceof String)
            putIconAndLabel(dd, icol, (String) val, "", val);
          // Target type values are replaced by their localized label, which also becomes the sort
          // key; a failed lookup keeps the original.
          if (m_targetTypeColumns.contains(colNum) && val instanceof String) {
            try {
              val = TargetMetricUtil.getLocalizedTargetTypeLabel(request, (String) val);
              dd.put(SORT_KEY + icol, val);
            }
            catch (Exception e) {}
          }
        }
        // The converted value is stored last, replacing the raw cell under its original key.
        dd.put(key, val);
      } // end of while loop
      convertedTableData.addItem(dd);
    } // end of loop i
    return convertedTableData;
  } // end of convertTableData
  
  /**
   * Parses the code from text or a number (other types give 0) and stores icon, label and sort
   * key; a parse failure hides the icon via putIconError.
   */
  private void putSeverityIconAndLabel(DictionaryData dd, int icol, Object val) {
    int isev = 0;
    try {
      if(val instanceof String) 
        isev = Integer.parseInt((String) val);
      else if(val instanceof Number) 
        isev =  ((Number)val).intValue();
      
      String sevIcon = MetricUtil.getSeverityIconSource(isev);
      String sevDesc = (String)m_severityLabels.get("" + isev);
      putIconAndLabel(dd, icol, sevIcon, sevDesc, new Integer(isev));
    }
    catch(Exception e) {
      if (s_log.isDebugEnabled()) s_log.debug("Invalid severity encountered: " + isev);
      putIconError(dd, icol);
    }
  } // end of putSeverityIconAndLabel

  /**
   * Same as the severity variant but with availability icons and labels.
   */
  private void putAvailabiliytStatusIconAndLabel(DictionaryData dd, int icol, Object val) {
    int isev = 0;
    try {
      if(val instanceof String) 
        isev = Integer.parseInt((String) val);
      else if(val instanceof Number) 
        isev =  ((Number)val).intValue();
      
      String sevIcon = MetricUtil.getAvailShortIconSource(isev);
      String sevDesc = (String)m_availabilityStatusLabels.get("" + isev);
      putIconAndLabel(dd, icol, sevIcon, sevDesc, new Integer(isev));
    }
    catch(Exception e) {
      if (s_log.isDebugEnabled()) s_log.debug("Invalid availabilty status encountered: " + isev);
      putIconError(dd, icol);
    }
  } // end of putAvailabiliytStatusIconAndLabel

  /**
   * Prefixes the icon filename with the context path and stores icon, description and sort key
   * under the column's keys.
   */
  private void putIconAndLabel(DictionaryData dd, int icol, String iconFilename, String label, Object sortKey) {
    String iconPath = m_contextPath + iconFilename;
    dd.put(IMAGE_KEY + icol, iconPath);
    dd.put(DESC_KEY + icol, label);
    dd.put(SORT_KEY + icol, sortKey);
  }
  
  /**
   * Hides the cell's icon and clears its description so an unparsable code shows nothing.
   */
  private void putIconError(DictionaryData dd, int icol) {
    dd.put(RENDERED_KEY + icol, new Boolean(false));
    dd.put(DESC_KEY + icol, "");
  }

  /**
   * Sorts the list in place by copying it to an array, sorting with DataObjectComparator on the
   * given key, then refilling it.
   */
  private void sortListDataObjectList(ListDataObjectList data, String sortKey, boolean sortOrder) {
    DataObject[] objArray = new DataObject[data.getLength()];
    for(int i=0; i < data.getLength(); i++) {
      objArray[i] = (DataObject) data.getItem(i);
    }

    Comparator comp = new DataObjectComparator(sortKey, sortOrder);
    // Sorts the array
    Arrays.sort(objArray, comp);

    // Replace the sorted values into ListDataObjectList 
    data.clear();
    for(int i=0; i < objArray.length; i++) {
      data.addItem(objArray[i]);
    } // end of for
  } // end of sortListDataObjectList

  public int getSplitColumnIndex() {
    return m_tableSplitColumn;
  } // end of getSplitColumnIndex
  /**
   * Clamps the configured column limit to the actual count; with 8 columns, a limit of 5 gives 5,
   * a limit of 12 gives 8 and -1 gives 8.
   */
  public int getNumColumns() {
    if (m_columnsShowed > 0) {
      if(m_columnsShowed > m_numcols)
        return m_numcols;
      else
        return m_columnsShowed;
    } else
      return m_numcols;
  }
  
  protected String getAnnotationMessage(HttpServletRequest request, HashMap params) {
    String msgid = (String) params.get(ANNOTATION_MESSAGE_MSGID);
    return ElemUtil.getStringFromBundle(m_col_rb, msgid, null);
  }

  public String getAlternateText(HttpServletRequest request) {
    String text = null;
    ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
    text = rb.getString("WARN_NO_ROWS_RETURNED");
    return text;
  } 

  /**
   * The configured text is used as a bundle key when a bundle exists; a missing key keeps the raw
   * text, and no setting gives an empty string.
   */
  public String getNullDataStringSubstitute(HttpServletRequest request, HashMap params) {
    String nullDataStringSubstitute = null;
    try {
      nullDataStringSubstitute = (String) params.get(NULL_DATA_STRING_SUBSTITUTE);
      if (m_col_rb != null) {
        if (nullDataStringSubstitute != null) {
          String s = m_col_rb.getString(nullDataStringSubstitute);
          if (s != null)
            nullDataStringSubstitute = s;
        }
      }
    } 
    catch(Exception e) {}
    
    if (nullDataStringSubstitute == null)
      nullDataStringSubstitute = "";
    return nullDataStringSubstitute;
  }

  /**
   * NUMBER columns get number formatting and other columns text formatting, and severity,
   * availability and image columns are switched to icon formatting.
   */
  public ArrayList getColumnFormats() {
    ArrayList list = getColumnHeaderFormats();
    int colpct = 100/getNumColumns();
    Integer colpercent = new Integer(colpct);

    list = new ArrayList();
    
    for (int col = 0; col < getNumColumns(); col++) {
        HashMap column = new HashMap();
        
        if (m_col_type_names[col].equals("NUMBER"))
          column.put("columnDataFormat", "numberFormat");
        else
          column.put("columnDataFormat", "textFormat");
        if(m_severityColumns.contains("" + col) || 
           m_availabilityStatusColumns.contains("" + col) ||
           m_imageFilenameColumns.contains("" + col))
          column.put("columnDataFormat", "iconButtonFormat");
        
        list.add(column);
    }
    return list;
  }

  /**
   * Every header entry uses numberFormat.
   */
  public ArrayList getColumnHeaderFormats() {
    int colpct = 98/getNumColumns();
    Integer colpercent = new Integer(colpct);

    ArrayList list = new ArrayList();
    for (int col = 0; col<getNumColumns()+1; col++) {
        HashMap column = new HashMap();
        column.put("columnDataFormat", "numberFormat");
        list.add(column);
    }
    return list;
  }


  /**
   * Built once and cached; column groups are marked after the entries exist, since
   * markColumnGroups indexes into this list.
   */
  public ArrayList getColumnHeaderData() {
    if (m_columnHeaderData == null) { 
      m_columnHeaderData = new ArrayList();
      for (int i = 0; i < getNumColumns(); i++) {
        String colName = m_col_display_names[i];
        HashMap column = new HashMap();
        column.put(TEXT_KEY, colName);
        m_columnHeaderData.add(column);
      } // end of loop i
      markColumnGroups();      
    }
    return m_columnHeaderData;
  } // end of getColumnHeaderData
  
  /**
   * The key is matched against "" + column index when headers are rendered; a blank or null state
   * sets m_sortOrder to true.
   */
  public void setSortKey(String key, String state) {
    m_sortKey = key;
    if (state == null || state.trim().length() == 0) {
      m_sortOrder = true;
      return;
    }
      
    m_sortOrder = false;
    if (state.equals("descending")) {
      m_sortOrder = true;
    }
    else 
      m_sortOrder = false;
  }

  /**
   * Null or empty input keeps the current start row; a non-numeric value makes parseInt throw.
   */
  public void setValue(String value) {
    if (value == null) {
      return;
    }
    if (value.length() == 0)
      return;

    m_value = Integer.parseInt(value);
  }

  
  /**
   * The nameValueDisplay parameter gives the number of label/value columns; without it one column
   * is used.
   */
  public int getDisplayModeNumCols() {
    if (m_displayMode == null) {
      return 1;
    }

    int cols = Integer.parseInt(m_displayMode);
    return cols;
  }

  /**
   * With the nameValueDisplay parameter set, one row gives NAMEVALUE and zero rows give
   * NAMEVALUE_NODATA; every other case is TABLE.
   */
  public String getDisplayMode() {
    String returnString = TABLE_CASE; 

    if (m_displayMode == null) {
      returnString = TABLE_CASE; 
    }
    else {
      if (m_tableData != null && m_tableData.size() == 1) {
        if (m_displayMode != null) {
          returnString = NAMEVALUE_CASE;
        }
      }
      else if (m_tableData != null && m_tableData.size() == 0) {
        if (m_displayMode != null) {
          returnString = NAMEVALUE_NODATA_CASE;
        }
      }
    }
    return returnString;
  }
  
  public void setMaxNumberOfRowsAllowed(long l) {
    m_maxRowsAllowed = l;
  }
  
  public long getMaxNumberOfRowsAllowed() {
    return m_maxRowsAllowed;
  }
  
  /**
   * Text is shown unless the column is a severity, availability or image column or a subclass
   * shows a node there.
   */
  public boolean showTextValue(int iCol) {
    if (!m_severityColumns.contains("" + iCol) && 
        !m_availabilityStatusColumns.contains("" + iCol) &&
        !m_imageFilenameColumns.contains("" + iCol) && !showNode(iCol))
      return true;
    return false;
  }
  
  public void setShowAll(boolean val) {
    m_showAll = val;
  }
  
  public boolean getShowAll() {
    return m_showAll;
  }
  
  /**
   * The split setters index arrays created by produceSplitTableData, so they work only after a
   * split has been produced.
   */
  public void setSplitShowAll(int index, boolean val) {
    m_splitShowAlls[index] = val;
  }
  public void setSplitSortKey(int index, String sortKey) {
    m_splitSortKeys[index] = sortKey;
  }
  public String getSplitSortKey(int index) {
    return m_splitSortKeys[index];
  }
  public void setSplitSortOrder(int index, boolean sortOrder) {
    m_splitSortOrders[index] = sortOrder;
  }
  public boolean getSplitSortOrder(int index) {
    return m_splitSortOrders[index];
  }
  
  public String getAnnotationMessage() {
    return m_annotationMessage;
  }
  
  public String getAnnotationStyle() {
    if (m_annotationStyle == null)
      return "OraTipText";
    return m_annotationStyle;
  }

  /**
   * The annotation is rendered exactly when a message was resolved from the column bundle.
   */
  public Boolean getRenderAnnotation() {
    if (m_annotationMessage != null)
      return Boolean.TRUE;
    return Boolean.FALSE;
  }
  
  public void setSummaryString(String s) {
    m_summaryString = s;
  }

  protected boolean isPrintablePage() {
    return m_printablePage;
  }
  
  protected Locale getLocale() {
    return m_locale;
  }
  
  /**
   * Labels for a fixed set of severity codes, keyed as decimal strings to match the "" + code
   * lookups elsewhere.
   */
  private void initSeverityLabels(HttpServletRequest request) {
    m_severityLabels.put("10", MetricUtil.getSeverityLabel(request, 10));
    m_severityLabels.put("15", MetricUtil.getSeverityLabel(request, 15));
    m_severityLabels.put("18", MetricUtil.getSeverityLabel(request, 18));
    m_severityLabels.put("20", MetricUtil.getSeverityLabel(request, 20));
    m_severityLabels.put("25", MetricUtil.getSeverityLabel(request, 25));
    m_severityLabels.put("115", MetricUtil.getSeverityLabel(request, 115));
    m_severityLabels.put("125", MetricUtil.getSeverityLabel(request, 125));
    m_severityLabels.put("215", MetricUtil.getSeverityLabel(request, 215));
    m_severityLabels.put("225", MetricUtil.getSeverityLabel(request, 225));
    m_severityLabels.put("315", MetricUtil.getSeverityLabel(request, 315));
    m_severityLabels.put("325", MetricUtil.getSeverityLabel(request, 325));
    m_severityLabels.put("415", MetricUtil.getSeverityLabel(request, 415));
    m_severityLabels.put("425", MetricUtil.getSeverityLabel(request, 425));
    m_severityLabels.put("515", MetricUtil.getSeverityLabel(request, 515));
  }
  
  /**
   * Labels for availability codes 0 to 6, keyed the same way.
   */
  private void initAvailabilityStatusLabels(HttpServletRequest request) {
    m_availabilityStatusLabels.put("0", MetricUtil.getAvailabilityLabel(request, 0));
    m_availabilityStatusLabels.put("1", MetricUtil.getAvailabilityLabel(request, 1));
    m_availabilityStatusLabels.put("2", MetricUtil.getAvailabilityLabel(request, 2));
    m_availabilityStatusLabels.put("3", MetricUtil.getAvailabilityLabel(request, 3));
    m_availabilityStatusLabels.put("4", MetricUtil.getAvailabilityLabel(request, 4));
    m_availabilityStatusLabels.put("5", MetricUtil.getAvailabilityLabel(request, 5));
    m_availabilityStatusLabels.put("6", MetricUtil.getAvailabilityLabel(request, 6));
  }
  
  /**
   * Column indexes in the set are decimal strings, so the int is converted before the lookup.
   */
  private boolean isUseSeparateRows(int icol) {
    return m_useSeparateRowsColumns.contains("" + icol);
  }

private boolean isAdjustTZ()
{
  return m_isAdjustTZ;
}

private void setIsAdjustTZ()
{
  m_isAdjustTZ = true;
}
  
} // end of Class TableRenderBean
