package oracle.sysman.eml.webapp.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappProcConnStr;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is the data access model for page
 * sysman/webapp/wtaFindTrgtDatabasePg jsp page.
 */
public class WebappFindDBTargetData implements WebappConstants {

  private static final Category s_log = Category.getInstance(WebappFindDBTargetData.class);

  // Constants for Columns
  private static final String TRGT_NAME = "trgtname";
  private static final String TRGT_TYPE = "trgttype";
  private static final String DB_TYPE = "dbtype";
  private static final String SCHEMA = "schema";

  private String[] hostArray = null;
  private String searchStr = "";
  private String dbConnStr = "";
  private String schemaNm = "";
  private String drillSqlStmt = "";

  private Vector breadcrumbs = null;
  private String cancelUrl = null;
  private boolean isSchemaUnavail = false;

  private GenDataObjectList dbTrgtTableData;
  private GenDataObjectList columnFormatsData;
  private DictionaryData dbTableInfo;

  /**
   * Adds two bind markers, so it must come last in the statement and its two values are bound
   * after any host values.
   */
  private static final String SEARCH_CLAUSE = " AND (" +
      "              UPPER(t.target_name) like ?" +
      "         OR UPPER(p4.composite_target_name) like ?" +
      "  )";

  /**
   * The outer join on p4 keeps non-RAC targets, leaving composite_target_name null for them;
   * rownum caps the result below 2001 rows.
   */
  private static final String GET_ALL_DBS = "SELECT t.target_name, t.target_type,"
      + "        t.target_guid, p4.composite_target_name"
      + "   FROM mgmt_targets t,"
      + "        (SELECT member_target_guid, composite_target_name"
      + "          FROM mgmt_target_memberships"
      + "         WHERE composite_target_type = 'rac_database') p4"
      + " WHERE (   t.target_type = 'oracle_database'"
      + "        OR t.target_type = 'rac_database'"
      + "    )"
      + "    AND t.target_guid = p4.member_target_guid (+)"
      + "    AND rownum < 2001";

  private static final int ALL_DBS_SQL_TYPE = 1;

  /**
   * The five markers take the upper-cased host names from hostArray, in order, as bind positions 1
   * to 5.
   */
  private static final String GET_DBS_BY_HOST = "SELECT t.target_name, t.target_type, "
      + "        t.target_guid, p4.composite_target_name"
      + "    FROM mgmt_targets t,"
      + "       (SELECT   target_guid"
      + "        FROM     mgmt_target_properties"
      + "        WHERE    property_name='MachineName'"
      + "          AND    UPPER(property_value) in (?, ?, ?, ?, ?)) p1,"
      + "       (SELECT member_target_guid, composite_target_name"
      + "        FROM mgmt_target_memberships"
      + "        WHERE composite_target_type = 'rac_database') p4"
      + "  WHERE t.target_guid = p1.target_guid"
      + "    AND (   t.target_type = 'oracle_database'"
      + "         OR t.target_type = 'rac_database'"
      + "   )"
      + "    AND t.target_guid = p4.member_target_guid (+) ";

  private static final int DBS_BY_HOST_SQL_TYPE = 2;

  /**
   * Fifteen markers: five each for machine, port and SID. getSqlStatement never selects this
   * statement.
   */
  private static final String GET_DBS_BY_HOST_PORT_ID = "SELECT t.target_name, t.target_type,"
      + "        t.target_guid, p4.composite_target_name"
      + "    FROM mgmt_targets t,"
      + "       (SELECT   target_guid"
      + "        FROM     mgmt_target_properties"
      + "        WHERE    property_name='MachineName'"
      + "          AND    property_value in (?,?,?,?,?)) p1,"
      + "       (SELECT   target_guid"
      + "        FROM     mgmt_target_properties"
      + "        WHERE    property_name='Port'"
      + "          AND    property_value in (?,?,?,?,?)) p2,"
      + "       (SELECT   target_guid"
      + "        FROM     mgmt_target_properties"
      + "        WHERE    property_name='SID'"
      + "          AND    property_value in (?,?,?,?,?)) p3,"
      + "       (SELECT member_target_guid, composite_target_name"
      + "        FROM mgmt_target_memberships"
      + "        WHERE composite_target_type = 'rac_database') p4"
      + "  WHERE t.target_guid = p1.target_guid"
      + "    AND p2.target_guid = p1.target_guid"
      + "    AND p3.target_guid = p2.target_guid"
      + "    AND t.target_guid = p4.member_target_guid (+) ";

  // Constructor
  public WebappFindDBTargetData(final PageInfo pageInfo,
                                final String dbConnectString,
                                final String schemaName,
                                final String stmt,
                                final Vector breadcrumbs,
                                final String cancelUrl)
      throws SQLException {
    schemaNm = schemaName;
    // A blank name or a placeholder message counts as no schema; it is stored as "" and the flag
    // records the fact for the page.
    if (isSchemaUnavailable(schemaNm, pageInfo)) {
      schemaNm = "";
      isSchemaUnavail = true;
    }

    dbConnStr = dbConnectString;
    if (dbConnStr == null) {
      dbConnStr = "";
    }

    drillSqlStmt = stmt;

    if (drillSqlStmt == null) {
      drillSqlStmt = "";
    }

    this.cancelUrl = cancelUrl;
    this.breadcrumbs = breadcrumbs;
    // Runs the host query at once, so a database error stops construction.
    prepareDBTargetTableData(pageInfo);
  }

  private boolean isSchemaUnavailable(String schemaNm, PageInfo pageInfo) {
    // The comparisons use localized messages, so which strings match depends on the request
    // locale.
    return schemaNm == null ||
        schemaNm.trim().length() == 0 ||
        "Missing Schema".equals(schemaNm) ||
        schemaNm.equals(WebappStr.getMessage(pageInfo, "VARIES_PER_INVOCATION")) ||
        schemaNm.equals(WebappStr.getMessage(pageInfo, "UNAVAILABLE_MSG")) ||
        schemaNm.equals(WebappStr.getMessage(pageInfo, "NOT_AVAILABLE_MSG"));
  }

  /**
   * This function processes the connection string and fills hostArray
   * with the host names it contains.
   */
  private void parseConnString() {
    WebappProcConnStr procConnStr = new WebappProcConnStr(dbConnStr);
    // hostArray may stay null, in which case no query runs and the table is left empty.
    hostArray = procConnStr.getHostArray();
  }

  // This prepares the table model which we will use to display
  // the list of databases
  // or rac databases
  private void prepareDBTargetTableData(final PageInfo pageInfo) throws SQLException {
    // The table shows 25 rows per block.
    dbTrgtTableData = new GenDataObjectList(true, 25);
    ColumnInfo[] columnInfo = prepareColumnInfo(pageInfo);
    dbTrgtTableData.setColumnInfo(columnInfo);
    dbTableInfo = new DictionaryData("tableData", dbTrgtTableData);

    // The host list must be parsed before populateDbs, which reads hostArray by index.
    parseConnString();
    if (hostArray != null) {
      // Now we have all the data
      populateDbs(pageInfo, DBS_BY_HOST_SQL_TYPE, false, null);
    }
  }

  /**
   * Creates the DataObjectList containing the header information of the table
   */
  private ColumnInfo[] prepareColumnInfo(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle =
        NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    // define the column headers at the columns that appear on the page
    ColumnInfo[] dbTrgtColumnInfo = { new ColumnInfo(bundle.getString("NAME"),
                                                     new NamedStringComparator(TRGT_NAME),
                                                     true),
        new ColumnInfo(bundle.getString("TYPE"),
                       new NamedStringComparator(TRGT_TYPE),
                       true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "SCHEMA_HDR"),
                       new NamedStringComparator(SCHEMA),
                       true) };
    return dbTrgtColumnInfo;
  }

  // This sorts the data in dbTrgtTableData
  private void sortDBTrgtTableData() {
    // Sorts the table model on the TARGET_NAME column
    dbTrgtTableData.setSortState(1, true);
    // Sort state is set on column 1 while the sort itself runs on column 0, the name column.
    dbTrgtTableData.sort(0, false);
  }

  /**
   * This provides the sql statement to get the databases, depending on what
   * needs to be shown. And adds on the search clause if necessary
   */
  private String getSqlStatement(int type, boolean useSearch) {
    // Any type other than the two handled leaves this null, and with useSearch the result becomes
    // the text "null" plus the clause.
    String getDbStmt = null;

    switch (type) {
    case ALL_DBS_SQL_TYPE:
      getDbStmt = GET_ALL_DBS;
      break;
    case DBS_BY_HOST_SQL_TYPE:
      getDbStmt = GET_DBS_BY_HOST;
      break;
    default:
      // We shouldn't hit this
      break;
    }

    if (useSearch) {
      // Use the search clause
      getDbStmt = getDbStmt + SEARCH_CLAUSE;
    }
    return getDbStmt;
  }

  // This populates out the list of target databases
  private void populateDbs(final PageInfo pageInfo,
                           final int getDbStmtType,
                           final boolean useSearchClause,
      /* OK to be null */
                           final String searchString) throws SQLException {
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;

    try {
      conn = HomeUtil.getConnection(pageInfo);
      String getDbStmt = getSqlStatement(getDbStmtType, useSearchClause);
      stmt = (OraclePreparedStatement) conn.prepareStatement(getDbStmt);
      stmt.clearParameters();

      // Setup search string if necessary
      // note: it is set as the last 2 parameters of the
      // statement since the search clause is appended at the end
      int searchParamIndex = 1;

      // for the host query we need to bind the host list first
      if (getDbStmtType == DBS_BY_HOST_SQL_TYPE) {

        // Host values take positions 1 to 5, so search values start at 6.
        searchParamIndex = 6;
        // Exactly five entries are read, so hostArray must have at least five; empty slots are
        // bound as a single space so the IN list stays complete.
        for (int index = 0; index < 5; index++) {
          if (hostArray[index] != null) {
            stmt.setString(index + 1, hostArray[index]);
          } else {
            stmt.setString(index + 1, " ");
          }
        }

      }
      if (useSearchClause) {
        // The same pattern is bound twice, matching the name and the composite name in
        // SEARCH_CLAUSE.
        stmt.setString(searchParamIndex, searchString);
        stmt.setString(searchParamIndex + 1, searchString);
      }

      // Run the query, fill the table and sort it
      cursor = stmt.executeQuery();
      populateDBsFromCursor(pageInfo, cursor);
      sortDBTrgtTableData();
    } catch (SQLException e) {
      s_log.error("Exception caught!", e);
      // Logged and rethrown; the finally block still closes the connection, statement and cursor.
      throw e;
    } finally {
      JDBCUtil.close(conn, stmt, cursor);
    }
  }

  // This populates the DBs for the dbTrgtTableData from the cursor
  private void populateDBsFromCursor(final PageInfo pageInfo,
                                     final ResultSet cursor) throws SQLException {

    // Tracks RAC names already shown so each cluster appears once however many member rows arrive.
    ArrayList racList = new ArrayList();
    while (cursor.next()) {
      // Column 4 is null for targets outside a RAC cluster.
      String racTrgtNm = cursor.getString(4);
      String type = cursor.getString(2);
      String name = cursor.getString(1);
      addDbIfNotAdded(racList, racTrgtNm, name, type, pageInfo);
    }
  }

  /**
   * Private method to add the target to the data model if it is not already
   * added
   * 
   * @param racList
   *          - the list of rac databases that have already been added
   */
  private void addDbIfNotAdded(final ArrayList racList,
      /* OK to be null */
                               final String racTrgtNm,
                               String name,
                               String type,
                               final PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Should we add the row
    boolean addRow = false;
    // Is this a rac target
    if (racTrgtNm != null) {
      // This is a part of a clustered instance
      if (!racList.contains(racTrgtNm)) {
        racList.add(racTrgtNm);
        addRow = true;
        // Overwrite name and type
        name = racTrgtNm;
        // A member instance is shown as its cluster, so the row carries the cluster name and RAC
        // type, not the instance's.
        type = "rac_database";
      }
    } else if ("rac_database".equals(type)) {
      // A cluster listed directly shares the set with clusters reached through members, so it is
      // added once either way.
      if (!racList.contains(name)) {
        racList.add(name);
        addRow = true;
      }
    } else {
      // It is a simple instance
      addRow = true;
    }

    // Add the data row if necessary
    if (addRow) {

      DictionaryData row = new DictionaryData();
      row.put(TRGT_NAME, name);
      row.put(SCHEMA, schemaNm);
      row.put(DB_TYPE, type);
      // DB_TYPE keeps the raw type and TRGT_TYPE the localized label shown in the table.
      String trgType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);

      row.put(TRGT_TYPE, trgType);
      dbTrgtTableData.addItem(row);
    }
  }

  public DataObjectList getColumnFormats() {
    // Built once and reused; the three widths follow the column order name, type, schema.
    if (columnFormatsData == null) {
      columnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "35%");
      columnFormatsData.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "10%");
      columnFormatsData.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "35%");
      columnFormatsData.addItem(column);
    }
    return columnFormatsData;
  }

  public DataObjectList getColumnHeaderData() {
    if (dbTableInfo != null) {
      GenDataObjectList tableData =
          (GenDataObjectList) dbTableInfo.selectValue(null, "tableData");
      // Returns null only before the table data is built.
      return tableData.getColumnData();
    }
    return null;
  }

  public void sortData(final int col, final boolean order) {

    GenDataObjectList dbTrgtDb = (GenDataObjectList) getDbTrgtTableData();
    // Sort state goes on a neighbouring column: 0 and 1 become 1 and 2, and 2 becomes 1.
    dbTrgtDb.setSortState(col > 1 ? col - 1 : col + 1, order);
    dbTrgtDb.sort(col, order);
  }

  /**
   * Calls function to retrieve list of all databases, filtered by the search
   * string if passed
   */
  public void getAllDBsByName(final PageInfo pageInfo, final String searchString)
      throws SQLException {
    // store search in the object so the jsp knows what to populate
    // the input box with
    searchStr = searchString;
    // pass searchString to function so it can modify it with SQL percent chars
    String searchStmt = SearchUtil.getDBSearchPattern(searchString);

    // A null pattern means no search clause and no extra bind values.
    boolean useSearch = searchStmt != null;
    // clear out the old data
    dbTrgtTableData.clear();
    populateDbs(pageInfo, ALL_DBS_SQL_TYPE, useSearch, searchStmt);
  }

  public Vector getBreadcrumbs() {
    return breadcrumbs;
  }

  public String getSchemaName() {
    return schemaNm;
  }

  public void setSchemaName(String schema) {
    schemaNm = schema;
  }

  public String getDrillSqlStmt() {
    return drillSqlStmt;
  }

  public String getSearchString() {
    return searchStr;
  }

  public String getCancelUrl() {
    return cancelUrl;
  }

  public DataObjectList getDbTrgtTableData() {
    return dbTrgtTableData;
  }

  public Boolean getIsSchemaUnavail() {
    return new Boolean(isSchemaUnavail);
  }

  public Integer getMaxValue() {
    return new Integer(dbTrgtTableData.getMax());
  }

  public int getNumDatabases() {
    return dbTrgtTableData.getMax();
  }

  public Integer getBlockSize() {
    return new Integer(dbTrgtTableData.getBlockSize());
  }

  public Integer getStartValue() {
    return new Integer(dbTrgtTableData.getStart());
  }

}
