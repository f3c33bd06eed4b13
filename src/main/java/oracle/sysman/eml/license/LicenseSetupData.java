/*
 * Backs a management-pack access page: it reads the view option and target type from the request,
 * calls a stored procedure that returns each target's pack states, turns them into sortable table
 * rows, and applies the user's edits through a shared admin object. Per-user state lives in the
 * HTTP session through the cache manager. One entry, named by getCacheName, holds the pack
 * definitions, the ordered pack list, the search target and the table rows. A second entry,
 * "AdminObjCache", holds the admin object that pairs original and edited values.
 * loadPacksForALLTargets must run before headers or formats can show pack columns, since it caches
 * the pack definitions; applyPacksToTarget commits the cached admin object and flushCache drops
 * both entries.
 */
package oracle.sysman.eml.license;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.app.about.AboutApplicationUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;


/**
 * Page-state bean built once per request from PageInfo; loading and applying methods leave their
 * results in instance fields such as targetType, errorMsg and m_availableTableData, which the page
 * then reads back through the getters.
 */
public class LicenseSetupData {

  // member data
  private ServletContext         m_context             = null;
  /**
   * Source of every request parameter and resource bundle in the instance methods, except
   * applyPacksToTarget, which is handed its own request.
   */
  private HttpServletRequest     m_request             = null;
  private final static Category  m_log                 = Category.getInstance(LicenseSetupData.class);

  /**
   * Wraps the row list under the key "tableDataKey"; it stays null until createALLTableData runs,
   * and while null the paging getters return fixed defaults.
   */
  public DataObject              m_availableTableData  = null;


  /**
   * Built lazily by the first getColumnFormats call and then reused for the life of this instance,
   * even if the target type changes later.
   */
  private GenDataObjectList      m_columnFormatsData   = null;
  private HttpSession            m_session             = null;
  public boolean                 m_isCacheLoss         = false;
  /**
   * Overwritten by getColumnFormats with the cached pack-label list, so its contents depend on
   * whether that method has run.
   */
  public ArrayList               packList              = new ArrayList();
  /**
   * Holds "error", "noError" or whatever the admin object reports after a commit; errorMsgText
   * carries the localized text shown with it.
   */
  public String                  errorMsg              = "";
  public String                  errorMsgText          = "";
  private String                 msgType               = "";
  private String                 errorHeader           = null;
  /**
   * An empty string means "not yet resolved"; getTargetType then fills it from the request or from
   * the view-option default.
   */
  public String                  targetType            = "";
  private String                 instrText             = "";
  private String                 tipText               = "";
  private String                 bottomInstrText       = "";
  private String                 dbTip                 = "";
  private String                 searchTarget          = "";
  /**
   * Refreshed from getMode by createALLTableData before any rows are built, because
   * addArrayToTable compares it against "N".
   */
  private String                 emcoreMode            = "Y";
  /**
   * Turned on by getTargetType for database, cluster database or all-type views; nothing in this
   * class turns it back off for the same instance.
   */
  private boolean                m_showTipDisplay      = false;

  private GenDataObjectList      m_targetTypeList      = null;
  /**
   * Values of the view-option parameter and the event name sent when the user switches the option.
   */
  private static final String    OPTION_PARENT         = "option_parent";
  private static final String    OPTION_ALL            = "option_all";
  private static final String    OPTION                = "option";
  private static final int       LICENSED              = 0;
  private static final int       NOT_LICENSED          = 1;
  private static final int       NOT_APPLICABLE        = 2;
  private static final String    DISABLED              = "disable";
  /**
   * ALL_TARGETS is sent to the stored procedure as the selected option in the all view;
   * All_TARGET_TYPES is the target-type filter value meaning every type.
   */
  private static final String    ALL_TARGETS           = "ALL";
  private static final String    All_TARGET_TYPES      = "all";
  private static final String    LICENSABLE_TARGETS    = "";
  /**
   * Per-instance memo of target type to localized label, filled by getLocalizedTypeName so each
   * type is looked up once per page.
   */
  private HashMap                typeLabels            = new HashMap();

  // ~ Constructors: ----------------------------------------------------------------------

  /**
   * Constructor
   */
  public LicenseSetupData(PageInfo pageInfo) {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_session = m_request.getSession();

    // Set search tip text
    String viewOption = getViewOption(m_request);
    ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), m_request);

    if (!OPTION_ALL.equals(viewOption)) {
      setSearchTipText(bundle.getString("SEARCH_TIP_PARENT"));
    }
    else {
      setSearchTipText(bundle.getString("SEARCH_TIP_ALL"));
    }
  }

  /**
   * Returns the value of the tableData member data.
   *
   * @return The value of the tableData member data.
   */
  public DataObject getTableData() {
    return m_availableTableData;
  }

  /**
   * Sets the tableData member data.
   *
   * @param dataObject  the tableData data object.
   */
  public void setTableData(DataObject dataObject) {
    m_availableTableData = dataObject;
  }

  /**
   * Returns the widget's header.
   *
   * @return String  the header.
   */
  public String getHeader() {
    ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), m_request);
    return bundle.getString("MGMT_PACK_ACCESS");
  }

  /**
   * Single key under which the pack definitions, pack list, search target and table rows share one
   * session cache map.
   */
  public static String getCacheName() {
    return "licenseCache" ;
  }

  /**
   * Reads the session flag written by loadPacksForALLTargets; before the first load it defaults to
   * true, so the host column is assumed present.
   */
  public boolean getShowHost() {
    Boolean flag;

    flag = (Boolean)m_session.getAttribute("showHost");

    if (flag != null) {
      return((boolean)flag);
    }
    else {
      return true;
    }
  }

  public void setShowHost(boolean showHost) {
    m_session.setAttribute("showHost", new Boolean(showHost));
  }

  /**
   * Resolves the type in order: the field, then the "targetType" request parameter, then a default
   * from the view option. For example, with viewOption=option_all and no targetType parameter the
   * result is "all"; with no view option at all it is "oracle_database".
   */
  public String getTargetType() {
    if ((targetType == null) || ("".equals(targetType))) {
      targetType = m_request.getParameter("targetType");

      // Check to identify if we are re-visiting the page
      // as the parent link has been cliked.
      if ((targetType == null) || ("".equals(targetType))) {
        String viewOption = getViewOption(m_request);

        if (null == viewOption || OPTION_PARENT.equals(viewOption)) {
          targetType = "oracle_database";
        }
        else {
          targetType           = All_TARGET_TYPES;
        }
      }
    }

    // Evaluated on every call, whichever branch set the type, so the tip flag follows the last
    // resolved value.
    if ("oracle_database".equals(targetType) ||
        "rac_database".equals(targetType) ||
        All_TARGET_TYPES.equals(targetType)) {

      m_showTipDisplay = true;
    }

    return targetType;
  }

  /**
   * In the all view, the "option" event (switching view options) forces the filter to "all"
   * whatever type was passed. For example, pTargetType "host" with viewOption=option_all and
   * event=option stores "all".
   */
  public void setTargetType(String pTargetType) {
    String eventName = null;

    eventName = m_request.getParameter("event");

    String viewOption = getViewOption(m_request);

    if (OPTION_ALL.equals(viewOption) && OPTION.equals(eventName)) {
      pTargetType = All_TARGET_TYPES;
    }

    targetType = pTargetType;
  }

  public void setSearchTipText(String pTipText) {
    tipText = pTipText;
  }

  public String getSearchTipText() {
    return tipText;
  }

  public String getDbTip() {
    return dbTip;
  }

  public void setDbTip(String dbTip) {
    this.dbTip = dbTip;
  }

  public boolean getShowTipDisplay() {
    return m_showTipDisplay;
  }

  //Below method is used to retrieve control managed mode
  public String getMode() {
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
                                                                           ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement  stmtCtl = null;
    OracleCallableStatement stmtDbM = null;

    int isCentral = 0;
    int NO_DATA_FOUND_ERR_CODE = 771;
    String chkMode = "";
    String NO_DATA = "NO_DATA";
    String emMode = "N";


    try {
      conn = (OracleConnection)connSrv.getConnection(m_request);

      try {
        // The anonymous block binds the function's return value to parameter 1 and passes "DB" as
        // parameter 2.
        String sqlCtrlMode = "begin ?:= emd_maintenance.is_central_mode(?); end; ";

        stmtCtl = (OracleCallableStatement)conn.prepareCall(sqlCtrlMode);
        stmtCtl.clearParameters();
        stmtCtl.setString(2, "DB");
        stmtCtl.registerOutParameter(1, Types.INTEGER);
        stmtCtl.execute();
        // If the call throws, isCentral keeps its starting value of 0.
        isCentral =    stmtCtl.getInt(1);

      } catch (SQLException e) {
        String errorMsg = e.getMessage();
        if ((e instanceof SQLException) && (errorMsg.indexOf(NO_DATA_FOUND_ERR_CODE) == -1))
          isCentral = 0;
      }
      finally{
              // The statement is closed in its own finally so the same connection can be reused
              // for the second call.
              JDBCUtil.close(stmtCtl);
      }

      try {
        String sqlMode = "begin ?:= emd_maintenance.get_mode(?); end; ";

        stmtDbM=(OracleCallableStatement)conn.prepareCall(sqlMode);
        stmtDbM.clearParameters();
        stmtDbM.setString(2, "DB");
        stmtDbM.registerOutParameter(1, Types.VARCHAR);
        stmtDbM.execute();
        chkMode = stmtDbM.getString(1);

      } catch (SQLException e) {
        String errorMsg = e.getMessage();
        if ((e instanceof SQLException) && (errorMsg.indexOf(NO_DATA_FOUND_ERR_CODE) == -1))
          chkMode = NO_DATA;
      }
      finally{
              JDBCUtil.close(stmtDbM);
      }

    } catch (Exception e) {
      m_log.error("Exception : getMode " + e.getMessage(), e);
    } finally {
        // The connection is released after both calls, whether or not they raised.
        JDBCUtil.close(conn);
    }
    if (chkMode.equals(NO_DATA) && isCentral == 0)
          emMode = "Y";
    else  emMode = "N";


   return emMode;

  }

  //Returns the names of the databases of version 11 or later
  public ArrayList get11gDisablePackList() {
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
                                                                           ConnectionService.class.getName());
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList dbList = new ArrayList();

    try {
      conn = (OracleConnection)connSrv.getConnection(m_request);
      String sql = "SELECT t.target_name FROM mgmt_targets t,(SELECT target_guid, substr(LPAD(property_value, 10, '0'), 1, 2) version "+
                   " FROM  mgmt_target_properties  WHERE property_name = 'Version') v  WHERE t.target_guid = v.target_guid AND t.target_type IN ('oracle_database','rac_database')  and  v.version >= '11'  ";
      stmt = conn.prepareStatement(sql);

      rs = stmt.executeQuery();
      // Each row contributes one target name; duplicates in the result set would appear more than
      // once.
      while ((rs != null) && (rs.next())) {
        dbList.add(rs.getString(1));
      }
    } catch (Exception e) {
      m_log.error("Exception : get11gDisablePackList " + e.getMessage(), e);
    } finally {
        JDBCUtil.close(conn, stmt, rs);
    }
   return dbList;

  }


  /**
   * Builds the choices for the target-type filter. The all view lists each distinct target type
   * that is both licensable and present among targets, preceded by an "all" entry; other views
   * list distinct pack target types. Cluster databases are folded into a single database entry. On
   * an exception the error is logged and the field is returned as it stands.
   */
  public GenDataObjectList getTargetTypeList() {
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
                                                                           ConnectionService.class.getName());
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

        try {
              if (m_log.isDebugEnabled()) {
                  m_log.debug("Get Connection StartTimeStamp:getTargetTypeList: " + System.currentTimeMillis());
              }
              conn = (OracleConnection)connSrv.getConnection(m_request);
              if (m_log.isDebugEnabled()) {
                  m_log.debug("Get Connection EndTimeStamp:getTargetTypeList: " + System.currentTimeMillis());
              }

              String viewOption = getViewOption(m_request);
              String sql = null;

              if (OPTION_ALL.equals(viewOption)) {
                sql = "SELECT DISTINCT(a.target_type) FROM MGMT_LICENSABLE_TARGET_TYPES a, MGMT_TARGETS b WHERE a.target_type = b.target_type ";
              }
              else {
                sql = "SELECT DISTINCT(a.PACK_TARGET_TYPE)  FROM MGMT_LICENSABLE_TARGET_TYPES a, MGMT_TARGETS b WHERE a.pack_target_type = b.target_type";
              }

              stmt = conn.prepareStatement(sql);


              rs = stmt.executeQuery();

              // Rebuilt on every call, so repeated calls never accumulate entries.
              m_targetTypeList = new GenDataObjectList(false);

              String targetType = null;

              boolean database = false;

              // Get the message resource bundle
              ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), m_request);

              // Add the 'All' to the list
              DictionaryData row = new DictionaryData();

              // Added before the query rows so "All" is always the first choice in the all view.
              if (OPTION_ALL.equals(viewOption)) {
                row.put("text", bundle.getString("ALL_TARGETS"));
                row.put("value", All_TARGET_TYPES);
                m_targetTypeList.addItem(row);
              }

              while ((rs != null) && (rs.next())) {
                row = new DictionaryData();
                targetType = rs.getString(1);

                if (m_log.isDebugEnabled()) {
                  m_log.debug("getTargetTypeList  - " + targetType + " " + database);
                }

                // Both database kinds share one filter value, since createALLTableData also maps
                // cluster rows onto oracle_database.
                if ("oracle_database".equals(targetType) ||
                        "rac_database".equals(targetType)) {

                  targetType = "oracle_database";
                }

                row.put("text", getDisplayString(targetType));
                row.put("value", targetType);

                // If database is alread in the list then skip
                if ("oracle_database".equals(targetType)) {
                  if (database == false) {
                    m_targetTypeList.addItem(row);
                    database = true;
                  }
                }
                else {
                  m_targetTypeList.addItem(row);
                }
              }
            } catch (Exception e) {
                              m_log.error("Exception : getTargetTypeList " + e.getMessage(),
                                          e);
            } finally {
                JDBCUtil.close(conn, stmt, rs);
            }

    return m_targetTypeList;
  }

  public String getTimestamp() {
    return NLSUtil.getFormattedDate(m_context, m_request, new Date());
  }

  /**
   * @return Returns the instrText.
   */
  public String getInstrText() {
    return instrText;
  }

  /**
   * @param instrText  The instrText to set.
   */
  public void setInstrText(String instrText) {
    this.instrText = instrText;
  }

  public String getBottomInstrText() {
    return bottomInstrText;
  }

  public void setBottomInstrText(String bottomInstrText) {
    this.bottomInstrText = bottomInstrText;
  }


  public String getSearchTarget() {
    return searchTarget;
  }

  public void setSearchTarget(String searchTarget) {
    this.searchTarget = searchTarget;
  }

  /**
   * Falls back to 25 rows before any data is loaded, the same block size createALLTableData
   * assigns.
   */
  public long getBlockSize() {
    if (m_availableTableData == null) {
      return 25;
    }
    else {
      GenDataObjectList tableData = (GenDataObjectList)m_availableTableData.selectValue(null,
                                                                                        "tableDataKey");
      long size = tableData.getBlockSize();
      return size;
    }
  }

  /**
   * Paging is 1-based; the lower bound is always 1.
   */
  public long getMinValue() {
    long minValue = 1;
    return minValue;
  }

  public long getMaxValue() {
    if (m_availableTableData == null) {
      return 1;
    }
    else {
      GenDataObjectList list = (GenDataObjectList)m_availableTableData.selectValue(null,
                                                                                   "tableDataKey");
      long max = list.getMax();
      return max;
    }
  }

  /**
   * The list start is zero-based and the page shows a 1-based row number: a start of 25 returns
   * 26, the first row of the second block of 25.
   */
  public long getValue() {
    if (m_availableTableData == null) {
      return 0;
    }
    else {
      GenDataObjectList list = (GenDataObjectList)m_availableTableData.selectValue(null,
                                                                                   "tableDataKey");
      if (m_log.isDebugEnabled()) {
        m_log.debug(" getValue() " + (list.getStart() + 1));
      }

      return list.getStart() + 1;
    }
  }

  /**
   * Prepares everything around the table: the help topic for the view, the instruction texts, the
   * related-links request attribute and the database tip.
   */
  public void setPageLevelData() {
    String viewOption = getViewOption(m_request);

    if (OPTION_ALL.equals(viewOption)) {
      Help.setHelpTopic(m_request, "mpa_gc_cs_all_targets");
    }
    else {
      Help.setHelpTopic(m_request, "mpa_gc_cs_licensable_targets");
    }

    ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), m_request);

    // Embedded database console mode gets its own instruction and documentation texts; every other
    // mode gets the grid texts.
    if (EMServletUtil.isEmbeddedDBConsoleMode(m_context)) {
      setInstrText(bundle.getString("INSTR_TEXT_DBCONTROL"));
      setBottomInstrText(bundle.getString("DB_PACKS_DOC_LOC"));
    }
    else {
      setInstrText(bundle.getString("INSTR_TEXT"));
      setBottomInstrText(bundle.getString("GRID_PACKS_DOC_LOC"));
    }

    createRelatedLinks(m_request);

    setDbTip(bundle.getString("DB_SPECIFIC_TIP"));
  }

  public void setCacheLoss(boolean isCacheLoss) {
    m_isCacheLoss = isCacheLoss;
  }

  /**
   * Main load path: set filters and page texts, call the stored procedure, cache the pack
   * definitions, group targets by type, merge them into the session admin object, then build the
   * table rows and cache them. SQL failures are reported through errorMsg instead of thrown; only
   * a failure while building the admin object surfaces as ServletException.
   */
  public void loadPacksForALLTargets(String targetType,
                                     String pTargetName) throws ServletException {

    if (m_log.isDebugEnabled()) {
      m_log.debug("LicenseSetupData:loadPacksForALLTargets:IN: Filter Details " +
              targetType + " - " + pTargetName);
    }

    long d1 = System.currentTimeMillis();
    String viewOption = getViewOption(m_request);
    String selectedOption = "";

    // The stored procedure gets "ALL" in the all view and an empty string otherwise.
    if (OPTION_ALL.equals(viewOption)) {
      selectedOption = ALL_TARGETS;
    }

    // Set the name here
    if (pTargetName != null) {
      setSearchTarget(pTargetName);
    }

    // Set the targetType
    setTargetType(targetType);
    // Set other required data

    setPageLevelData();


    String targetTypeTmp = targetType;

    // "all" in any letter case becomes a null filter for the procedure; every other value is
    // passed through unchanged.
    if (All_TARGET_TYPES.equalsIgnoreCase(targetType)) {
      targetTypeTmp = null;
    }


    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                                m_request);

    // Shown in the Host column for targets that have no host.
    String notApplicable = mntrRB.getString("DATA_NOT_AVAILABLE_STRING");
    GenDataObjectList tableData = new GenDataObjectList();
    // Hashmap to store the data - key by targetType
    HashMap dataMap = new HashMap();
    HashMap origDataMap = new HashMap();

    // Variable to check if any targets got displayed or not
    boolean dataAvailable = false;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,
                                                                          ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    HashMap cacheData = null;
    ResultSet rs = null;
    ARRAY licenseList = null;

        // Passed to the procedure as a row limit and compared with the returned count to decide
        // whether to show the limit message.
        int maxRows = SearchUtil.getMaxNumRows(m_context);

        try {
          conn = (OracleConnection)connSrv.getConnection(m_request);
          // Parameters: 1 type filter, 2 name filter, 3 selected option, 4 row limit, 5 a string
          // out value, 6 a cursor of pack definitions, 7 an array of per-target objects of the
          // EM_LICENSE_PACK_ARRAY type.
          String sql = "begin em_license.get_license_setup_data(?,?,?,?,?,?,?); end;";

          stmt = (OracleCallableStatement)conn.prepareCall(sql, 
                                                           ResultSet.TYPE_SCROLL_SENSITIVE, 
                                                           ResultSet.CONCUR_READ_ONLY);

          stmt.clearParameters();


          stmt.setString(1, targetTypeTmp);
          stmt.setString(2, pTargetName);
          stmt.setString(3, selectedOption);
          stmt.setInt(4, maxRows);
          stmt.registerOutParameter(5, Types.VARCHAR);
          stmt.registerOutParameter(6, OracleTypes.CURSOR);
          stmt.registerOutParameter(7, OracleTypes.ARRAY, "EM_LICENSE_PACK_ARRAY");

          stmt.execute();
          
            // The cursor is processed first so the pack definitions and ordered pack list are in
            // the session cache before createALLTableData builds the column headers.
            rs = stmt.getCursor(6);
            processLicensePackDefinitions(rs);            
            
            licenseList = stmt.getARRAY(7);

          AllTargetInfo allTargetInfoObj = null;
          HashMap packInfoMap = null;

          String host = null;
          String packName = null;
          String targetName = null;
          String targetGuid = null;
          String targetTypeDb = null;

          boolean confirmFlag = false;
          boolean isHostApplicable = false;

          String confirmation = null;

          // Each element is a STRUCT whose six attributes are read in order: guid, type, name,
          // host, a nested array of pack statuses and the confirmation flag.
          Object[] elements = (Object[])licenseList.getArray();
          Object[] packNameArray = null;
          STRUCT struct;
          Object[] fields;
          int targetCount=0;
          for (targetCount = 0; targetCount < elements.length; targetCount++) {
            dataAvailable = true;
            struct = (STRUCT)elements[targetCount];
            fields = struct.getAttributes();
            targetGuid = (String)fields[0];
            targetTypeDb = (String)fields[1];
            targetName = (String)fields[2];
            host = (String)fields[3];
            // A missing nested array leaves the target with an empty pack map, so it gets no pack
            // columns filled.
            if(fields[4] != null)
              packNameArray = (Object[])((ARRAY) fields[4]).getArray();
            else
              packNameArray = null;
            confirmation = (String)fields[5];


            // Only "Y" after trimming, in any case, counts as confirmed and is kept as received;
            // anything else, including null, is stored as "N". For example " y " is kept with its
            // spaces, which addArrayToTable trims later.
            if ((confirmation != null) && 
                (confirmation.trim().equalsIgnoreCase("Y"))) {
              confirmFlag = true;
            }
            else {
              confirmFlag = false;
              confirmation = "N";
            }
            allTargetInfoObj = new AllTargetInfo();
            packInfoMap = new HashMap();

            // A null or blank host shows the not-applicable text; any one target with a host makes
            // the Host column appear through setShowHost.
            if ((host != null) && (!host.trim().equalsIgnoreCase(""))) {
              allTargetInfoObj.setHostName(host);
              isHostApplicable = true;
            }
            else {
              allTargetInfoObj.setHostName(notApplicable);
            }

            allTargetInfoObj.setTargetName(targetName);
            allTargetInfoObj.setTargetType(targetTypeDb);
            // The original agreement, the new agreement and the confirm string all start with the
            // same value.
            allTargetInfoObj.setAgreeAccess(confirmation);
            allTargetInfoObj.setNewAgreeAccess(confirmation);
            allTargetInfoObj.setConfirmString(confirmation);
            allTargetInfoObj.setGuid(targetGuid);

            if (packNameArray != null) {
              processLicensePackInfoForTarget(packNameArray, packInfoMap);
            }

            allTargetInfoObj.setPackInfo(packInfoMap);

            // Targets are grouped by their own type; origList is created and stored together with
            // list, so the two maps always hold the same keys.
            ArrayList list = (ArrayList)dataMap.get(allTargetInfoObj.getTargetType());
            ArrayList origList = (ArrayList)origDataMap.get(allTargetInfoObj.getTargetType());

            if (list == null) {
              list = new ArrayList();
              origList = new ArrayList();
            }

            list.add(allTargetInfoObj);
            // A clone goes into the original list so later edits to the row in dataMap leave the
            // original untouched.
            origList.add(allTargetInfoObj.clone());
            dataMap.put(allTargetInfoObj.getTargetType(), list);
            origDataMap.put(allTargetInfoObj.getTargetType(), origList);
          }              

          // Written once per load; an empty result or a result with no hosts stores false.
          setShowHost(isHostApplicable);
          
          // After the loop targetCount equals the number of returned elements, so reaching the
          // limit, for example 500 rows with a limit of 500, shows the informational limit
          // message.
          if (targetCount >= maxRows) {
             setErrorMsg("noError");
             setMsgType("info"); 
            setErrorMsgText(SearchUtil.getMaxRowsExceededMsg(m_context,m_request,null));            
          } 


        } catch (SQLException e) {
          m_log.error("Exception : loadALLPacksForTargets " + e.getMessage(), e);
          ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), m_request);
          setErrorMsg("error");
          setErrorMsgText(bundle.getString("LICENSE_PACK_ERROR"));
        } finally {
            JDBCUtil.close(conn, stmt, rs);
        }

        // Create the LicenseAdminObject
        try {
          // Fetches the cached admin object or a fresh one, adds only target types it does not yet
          // hold, and stores it back in the session.
          LicenseAdminObject licenseAdmObj = getLicenseAdmObj();
          populateAdminObject(licenseAdmObj, dataMap, origDataMap);

          setLicenseAdmObj(licenseAdmObj);


        } catch (Exception e) {
          // Any failure while merging or caching is reported as a ServletException without the
          // original exception attached.
          throw new ServletException();
        }

        // Get the cache of other target types if present.
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(m_context,
                                                                         "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The existing cache map is reused so the pack definitions written by
        // processLicensePackDefinitions stay alongside the new rows.
        cacheData =
        (HashMap)cacheManager.getCachedObject(m_session, getCacheName()) ;
        if (cacheData == null)
          cacheData = new HashMap();

        // Create table data for display
        tableData = createALLTableData(dataMap, targetType);

        if (m_log.isDebugEnabled()) {
          m_log.debug("ALL tableData.getMax() = " + tableData.getMax());
          m_log.debug("ALL tableData.getBlockSize() = " +
                      tableData.getBlockSize());
          m_log.debug("ALL tableData.getStart() = " + tableData.getStart());
        }

    // The search target is kept in the cache with the rows, replacing the "row" entry with the
    // now-filled list.
    cacheData.put("search_target_key", getSearchTarget());
    cacheData.put("row", tableData);

    // Every cache write in this class passes Long.MAX_VALUE, the largest long, as the last
    // argument.
    cacheManager.setCachedObject(m_session, getCacheName(), cacheData,
                                 Long.MAX_VALUE);


    // Add statistics
    long d2 = System.currentTimeMillis();

    if (m_log.isDebugEnabled()) {
      m_log.debug("Time Taken by GetObjectData - " + (d2 - d1));
    }
  }

  /**
   * Create Table data for all targets
   */
  public GenDataObjectList createALLTableData(Map allDataMap,
                                              String targetType) {
    Set allTargetTypeSet = allDataMap.keySet();
    GenDataObjectList tableData = new GenDataObjectList();

    // Populate the columnHeaderData
    populateColumnHeaderData(tableData);
    // Fixed block of 25 rows, matching the default in getBlockSize.
    tableData.setBlockSize(25);

    boolean isAll = false;

    if (All_TARGET_TYPES.equals(targetType)) {
      isAll = true;
    }

    Iterator iterator = allTargetTypeSet.iterator();
    String currTargetType = null;
    String tempTargetType = null;
    ArrayList targetArray = new ArrayList();
    // Must be set before addArrayToTable runs, since that method decides the database link logic
    // from it; this opens its own database connection.
    emcoreMode = getMode();

    while (iterator.hasNext()) {
      currTargetType = (String)iterator.next();

      tempTargetType = currTargetType;

      if ("rac_database".equals(currTargetType)) {
        currTargetType = "oracle_database";
      }

      //call addArray to Table method here
      if (isAll || ((!isAll) && currTargetType.equals(targetType))) {
        targetArray = (ArrayList)allDataMap.get(tempTargetType);
        addArrayToTable(targetArray, tableData, isAll);
      }
    }

    // Sort the table about the first column
    tableData.sort(0, true);
    // Wrapped under "tableDataKey", the key every paging and header getter selects.
    m_availableTableData = new DictionaryData("tableDataKey", tableData);

    // Store this in the Widget
    setTableData(m_availableTableData);

    return tableData;
  } // createALLTableData


  /*
   * Add array list to the table
   */
  private void addArrayToTable(ArrayList targetArray,
                               GenDataObjectList tableData,
                               boolean isAll) {
    if (null == targetArray) {
      return;
    }

    Iterator iterator = targetArray.iterator();

    AllTargetInfo allTargetInfo = null;
    DictionaryData rowData = null;
    String backUrl = "";
    String viewOption = getViewOption(m_request);
    String dest = "";

    // Defaults to the parent view so the back URL built below always carries a view option.
    if (null == viewOption) {
      viewOption = OPTION_PARENT;
    }


    m_request.getParameter("searchTarget");

    // "Y" when running as the embedded console, in standalone database mode, or when getMode
    // reported "N"; only then do version 11 and later databases get the parameter link.
    String dbLicenseFlag = "N";
    if (EMServletUtil.isEmbeddedDBConsoleMode(m_context) ||
        EMServletUtil.isDBStandaloneMode(m_context)||
        emcoreMode.equals("N"))
    {
      dbLicenseFlag = "Y";
    }

    while (iterator.hasNext()) {
      allTargetInfo = (AllTargetInfo)iterator.next();

      rowData = new DictionaryData();

      // Add name and type of target first.
      putData(rowData, "Name", allTargetInfo.getTargetName());
      // The per-instance label memo is used, with the raw type as the fallback label.
      putData(rowData, "Type", getLocalizedTypeName(m_request, typeLabels,
                                                    allTargetInfo.getTargetType(),
                                                    (allTargetInfo.getTargetType())));
      putData(rowData, "TargetType", allTargetInfo.getTargetType());

      // Add host
      putData(rowData, "Host", allTargetInfo.getHostName());

      // "confirm" holds the edited agreement value, while "confirmation" reflects the original: it
      // is false only when the original trims to exactly "N".
      putData(rowData, "confirm", allTargetInfo.getNewAgreeAccess().trim());

      if ("N".equals(allTargetInfo.getAgreeAccess().trim())) {
        putData(rowData, "confirmation", new Boolean(false));
        putData(rowData, "confirmString",
                allTargetInfo.getConfirmString().trim());
      }
      else {
        putData(rowData, "confirmation", new Boolean(true));
        putData(rowData, "confirmString",
                allTargetInfo.getConfirmString().trim());
      }

      // Maps pack label to "on", "off" or "disable"; each label becomes a row key with that status
      // as its value.
      HashMap packMap = allTargetInfo.getPackInfo();
      HashMap properties = new HashMap();
      HashMap returnProperties = new HashMap();

      if (packMap != null) {
        Set packSet = packMap.keySet();
        Iterator packIterator = packSet.iterator();
        String flag = null;
        String packName = null;
        ArrayList dbList = new ArrayList();
        // The version 11 database list is fetched again for every target row that has a pack map.
        dbList = get11gDisablePackList();

        while (packIterator.hasNext()) {
          packName = (String)packIterator.next();
          flag = (String)packMap.get(packName);
          putData(rowData, packName, flag);

          // change logic for 11g targets
          if (dbList.contains(allTargetInfo.getTargetName()) && dbLicenseFlag.equals("Y") &&
              ("db_diag".equals(packName) ||
              "db_tuning".equals(packName))) {
            returnProperties.put("viewOption", viewOption);
            returnProperties.put("searchTarget", getSearchTarget());
            returnProperties.put("chosenTargetType", getTargetType());

            backUrl = URLUtil.encode(URLUtil.getURL(m_request.getContextPath() +
                                                    m_request.getServletPath() +
                                                    "/" +
                                                    "/admin/rep/licenseSetup",
                                                    returnProperties, null, true));
            properties.put("target",
                           URLUtil.encode(allTargetInfo.getTargetName()));
            properties.put("type", allTargetInfo.getTargetType());
            properties.put("initParamName",
                           "control_management_pack_access");
            properties.put("event", "findParameter");
            properties.put("backURL", backUrl);

            // Cluster databases link to the cluster init-parameter page; every other type goes to
            // the single-instance page.
            if ("rac_database".equals(
                    allTargetInfo.getTargetType())) {

              dest = URLUtil.getURL(m_request.getContextPath() +
                                    m_request.getServletPath() +
                                    "/" +
                                    "rac/racInitParameters",
                                    properties, null, false);
            }
            else {
              dest = URLUtil.getURL(m_request.getContextPath() +
                                    m_request.getServletPath() +
                                    "/" +
                                    "database/instance/initParameters",
                                    properties, null, false);
            }

            putData(rowData, (String)packName + "_dest", dest);
            putData(rowData, (String)packName + "_na", "true");
          }

          // "_disable" is "true" only for the "disable" status, which
          // processLicensePackInfoForTarget assigns to any status code other than 0 or 1.
          if (DISABLED.equals(flag)) {
            putData(rowData, (String)packName + "_disable", "true");
          }
          else {
            putData(rowData, (String)packName + "_disable", "false");
          }
        }
      }

      // Add to table data
      tableData.addItem(rowData);
    }
  }

  /**
   * Does nothing if either map is null or empty. Otherwise each target type not already in the
   * admin object is added in its own call with one-entry current and original maps. Types already
   * present keep their data, so edits from earlier in the session survive a reload: an admin
   * object holding oracle_database, given oracle_database and host, gains only host.
   */
  private void populateAdminObject(LicenseAdminObject licenseAdmObj,
                                   HashMap dataMap,
                                   HashMap origDataMap) {
    if (dataMap == null || dataMap.size() == 0 || origDataMap == null ||
        origDataMap.size() == 0) {
      return;
    }

    HashMap tempAdminMap = licenseAdmObj.getLicenseData();

    Set tempSet = origDataMap.keySet();
    Iterator setIterator = tempSet.iterator();
    String targetTypeKey = null;
    HashMap tempOrigMap = null;
    HashMap tempCurrMap = null;

    while (setIterator.hasNext()) {
      targetTypeKey = (String)setIterator.next();

      if (!tempAdminMap.containsKey(targetTypeKey)) {
        tempOrigMap = new HashMap();
        tempCurrMap = new HashMap();

        tempOrigMap.put(targetTypeKey, origDataMap.get(targetTypeKey));
        tempCurrMap.put(targetTypeKey, dataMap.get(targetTypeKey));

        licenseAdmObj.addLicenseData(tempCurrMap, tempOrigMap);
      }
    }
  }

  /**
   * Commits the cached admin object on a fresh connection and copies its message fields onto this
   * bean. The connection and bundle come from the arguments, while the admin object comes from
   * this instance's session.
   */
  public void applyPacksToTarget(ServletContext context,
                                 HttpServletRequest request) {
    ResourceBundle bundle = null;
    OracleConnection conn = null;

    bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), request);

    String viewOption = getViewOption(request);

    try {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                                                                            ConnectionService.class.getName());

      conn = (OracleConnection)connSrv.getConnection(request);
      
      LicenseAdminObject licenseAdmObj = getLicenseAdmObj();
      
      // The view option is passed along so the commit can work by the same view the page was
      // showing.
      licenseAdmObj.commit(conn, bundle, viewOption);
      
      setErrorMsg(licenseAdmObj.getErrorMsg());
      setMsgType(licenseAdmObj.getMsgType());
      setErrorMsgText(licenseAdmObj.getErrorMsgText());

    } catch (Exception e) {
        e.printStackTrace();
        setErrorMsg("error");
        setErrorMsgText(bundle.getString("APPLY_PACK_ERROR"));

        m_log.debug(" LicenseSetupData: applyPacksToTarget : Exception " + e.getMessage());
   
        try {
            if (conn != null) {
                // Rollback only when a connection was obtained; a rollback failure is only logged.
                conn.rollback();
            }
        } catch (SQLException ex) {

            m_log.debug(" LicenseSetupData: applyPacksToTarget : Exception " + ex.getMessage());
        }
    } finally {
        JDBCUtil.close(conn);
    }
  }

  /**
   * Returns the pack labels in the order the definitions cursor delivered them, or null if the
   * cache or the list is absent.
   */
  protected ArrayList getLicensePackList() {
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(m_context,
                                                                     "oracle.sysman.emSDK.svc.cache.CacheManager");

    HashMap cacheData =  (HashMap)cacheManager.getCachedObject(m_session, getCacheName()) ;
    if (cacheData == null)
        return null;
    else {
      ArrayList packList = (ArrayList)cacheData.get("licensePackList");

      if (packList == null)
        return null;
      else
        return packList;
    }
  }

  /**
   * Sets the table's columns from the cached pack definitions; if the cache or the definitions are
   * missing it returns and leaves the list without columns. A Host column is added for database or
   * application-server types, or in the all view when hosts exist. For example, a database view
   * with three packs gives seven columns: Name, Type, Host, three packs, and the agreement column
   * at index 6.
   */
  private void populateColumnHeaderData(GenDataObjectList tableData) {
    if (null == tableData)
      return;

    String viewOption = getViewOption(m_request);
    ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), m_request);
    CacheManager cacheManager =
    (CacheManager)ServiceUtil.getService(m_context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheData =  (HashMap)cacheManager.getCachedObject(m_session, getCacheName()) ;

    if (cacheData == null)
        return;
    HashMap packMap = (HashMap)cacheData.get("packDefinition");
    ArrayList packList = getLicensePackList();

    if (null == packMap)
      return;

    // Calling getTargetType may also switch on the tip flag.
    String targetType = getTargetType();
    String eventName = m_request.getParameter("event");

    if (targetType == null) {
      targetType = "oracle_database";
    }

    // A first visit (no event) or a view switch in the parent view forces the database layout,
    // whatever type was resolved.
    if ((eventName == null) ||
        ((OPTION_PARENT.equals(viewOption)) &&
         (OPTION.equals(eventName)))) {
      targetType = "oracle_database";
    }

    if (targetType.equals("oracle_database") ||
        targetType.equals("oracle_ias") ||
        (OPTION_ALL.equals(viewOption) && getShowHost())) {

      int packSize = 0;
      int columnCnt = 4;

      if ( packList != null ) {
          packSize = packList.size();
          columnCnt = 4 + packSize;
      }

      ColumnInfo[] columnInfoArray = null;

      columnInfoArray = new ColumnInfo[columnCnt];

      columnInfoArray[0] = new ColumnInfo(bundle.getString("NAME"),
                                          new NamedStringComparator("Name"),
                                          true);
      columnInfoArray[1] = new ColumnInfo(bundle.getString("TYPE"),
                                          new NamedStringComparator("Type"),
                                          true);
      columnInfoArray[2] = new ColumnInfo(bundle.getString("HOST"),
                                          new NamedStringComparator("Host"),
                                          true);

      PackObject packObject = null;
      String packName = null;
      String packNameNLS = null;

      if (packList != null) {
        for (int index = 0; index < packSize; index++) {
          // The header text is the bundle entry for the upper-cased NLS id; when that lookup
          // throws, the pack's display label is used, and a label with no cached definition gets
          // an empty header.
          packObject = (PackObject)packMap.get((String)packList.get(index));
          if (packObject == null) {
            packNameNLS = "";
          }
          else {
            try {
              packNameNLS =
                      bundle.getString(packObject.getPackLabelNlsId().toUpperCase());
            } catch (Exception ex) {
              packNameNLS = packObject.getPackDisplayLabel();
            }
          }
          // The comparator uses the pack label, the same key addArrayToTable puts in each row.
          columnInfoArray[index + 3] = new ColumnInfo(packNameNLS,
                                                      new NamedStringComparator(packObject.getPackLabel()),
                                                      true);
        }
      }
      // The agreement column is always last.
      columnInfoArray[columnCnt - 1] = new ColumnInfo(bundle.getString("AGREE_ACCESS"),
                                                      new NamedStringComparator("confirmString"),
                                                      true);

      tableData.setColumnInfo(columnInfoArray);

    }
    else {

      int packSize = 0;
      int columnCnt = 3;

      if ( packList != null ) {
          packSize = packList.size();
          columnCnt = 3 + packSize;
      }

      ColumnInfo[] columnInfoArray = null;

      columnInfoArray = new ColumnInfo[columnCnt];

      columnInfoArray[0] = new ColumnInfo(bundle.getString("NAME"),
                                          new NamedStringComparator("Name"),
                                          true);
      columnInfoArray[1] = new ColumnInfo(bundle.getString("TYPE"),
                                          new NamedStringComparator("Type"),
                                          true);
      PackObject packObject = null;
      String packName = null;
      String packNameNLS = null;

      if (packList != null) {
        for (int index = 0; index < packSize; index++) {
          packObject = (PackObject)packMap.get((String)packList.get(index));
          if (packObject == null) {
            packNameNLS = "";
          }
          else {
            try {
              packNameNLS =
                      bundle.getString(packObject.getPackLabelNlsId().toUpperCase());
            } catch (Exception ex) {
              packNameNLS = packObject.getPackDisplayLabel();
            }
          }
          columnInfoArray[index + 2] = new ColumnInfo(packNameNLS,
                                                      new NamedStringComparator(packObject.getPackLabel()),
                                                      true);
        }
      }
      columnInfoArray[columnCnt - 1] = new ColumnInfo(bundle.getString("AGREE_ACCESS"),
                                                      new NamedStringComparator("confirmString"),
                                                      true);

      tableData.setColumnInfo(columnInfoArray);
    }

    // The column-configured list is stored under "row", replacing any rows cached by an earlier
    // load.
    cacheData.put("row", tableData);

    cacheManager.setCachedObject(m_session, getCacheName(), cacheData,
                                 Long.MAX_VALUE);
  }

  /**
   * Determines the column data list
   *
   * @return DataObjectList          the column data list.
   */
  public DataObjectList getColumnHeaderData() {
    GenDataObjectList tableData = null;

    if (m_availableTableData != null) {
      m_log.debug("Inside getColumnHeaderData: NOT NULL");

      tableData = (GenDataObjectList)m_availableTableData.selectValue(null,
                                                                      "tableDataKey");
    }
    else {
      // Main data has not been loaded so we need to load the cols separately
      tableData = new GenDataObjectList(false);
      populateColumnHeaderData(tableData);
    }

    return tableData.getColumnData();
  }

  /**
   * Determines the column formats list.
   *
   * @return DataObjectList  the column formats list.
   */
  public DataObjectList getColumnFormats() {
    if (m_columnFormatsData == null) {
      m_log.debug("Inside getColumnFormats: NOT NULL");

      m_columnFormatsData = new GenDataObjectList(false);

      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(column);
      String viewOption = getViewOption(m_request);

      String targetType = getTargetType();
      // Host is included for database or application-server types in the parent view (or with no
      // view option), or in the all view when hosts exist.
      if ((targetType.equals("oracle_database")  ||
          targetType.equals("oracle_ias"))
              && (OPTION_PARENT.equals(viewOption) || (null == viewOption))
              || (OPTION_ALL.equals(viewOption) && getShowHost()))
      {

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        m_columnFormatsData.addItem(column);

      }

     // Stores the cached list in the public field as well, replacing its earlier contents.
     packList = getLicensePackList();

      if (packList != null) {

        for (int packCount = 0; packCount < packList.size(); packCount++) {
          column = new DictionaryData();
          column.put("columnDataFormat", "iconButtonFormat");
          m_columnFormatsData.addItem(column);
        }
      }


      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      m_columnFormatsData.addItem(column);
    }

    return m_columnFormatsData;
  }

  /**
   * Wraps each cached pack label in a map under "text" for list rendering, in cursor order; with
   * no cached packs the result is an empty list, never null.
   */
  public ArrayList getPackList() {
    ArrayList packList = new ArrayList();

    CacheManager cacheManager =
    (CacheManager)ServiceUtil.getService(m_context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    if ( m_log.isDebugEnabled() ) {
        m_log.debug( "getPackList:: " + getCacheName() );
    }
    HashMap cacheDataTarget =  (HashMap)cacheManager.getCachedObject(m_session, getCacheName()) ;
    if (cacheDataTarget == null)
        cacheDataTarget = new HashMap();
    String targetTypeValue = getTargetType();
    ArrayList licensePack = null;

    if ((targetTypeValue == null) || (targetTypeValue.equals(""))) {
      targetTypeValue = "oracle_database";
    }

    getViewOption(m_request);

    licensePack = getLicensePackList();
    HashMap map = null;

    if (licensePack != null) {
      for (int index = 0; index < licensePack.size(); index++) {
        map = new HashMap();
        map.put("text", (String)licensePack.get(index));
        packList.add(map);
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("getPackList: List of Packs: " + packList);
    }
    return packList;
  }

  /**
   * Drops both session cache entries and the "queriedAll" attribute, so the next getLicenseAdmObj
   * call returns a fresh admin object.
   */
  public void flushCache() {
    CacheManager cacheManager =
    (CacheManager)ServiceUtil.getService(m_context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = null;
           cacheManager.removeCachedObject(m_session, getCacheName());
     cacheName= "AdminObjCache";
    cacheManager.removeCachedObject(m_session, cacheName);
    m_session.removeAttribute("queriedAll");
  }

  /**
   * Each STRUCT carries a pack label and a numeric status: 0 maps to "on", 1 to "off", and any
   * other value to "disable". A label seen twice keeps its last status.
   */
  private void processLicensePackInfoForTarget(Object[] packNamesArray,
                                                           HashMap packInfoMap) throws SQLException {
        STRUCT packInfo;
        Object[] packList;

        for (int index = 0; index < packNamesArray.length; index++) {
            packInfo = (STRUCT)packNamesArray[index];
            packList = packInfo.getAttributes();
            if (packList != null)
                if  (((BigDecimal ) packList[1]).intValue()  == 0)
                    packInfoMap.put((String)packList[0],
                                    "on");
                else  if (((BigDecimal ) packList[1]).intValue() == 1 )
                    packInfoMap.put((String)packList[0],
                                    "off");
                else
                    packInfoMap.put((String)packList[0],
                                    "disable");
        }
  }

  /**
   * Reads columns by name, building an ordered label list and a label-to-PackObject map, then
   * stores both in the shared cache map next to its other entries. A duplicate label appears twice
   * in the list while the map keeps the last definition. On any exception the error is only logged
   * at debug level and the cache is left unchanged.
   */
  private void  processLicensePackDefinitions(ResultSet rs)
  {
        String packName = null;
        String targetType = null;
        String packDisplayLabel = null;
        String packLabelNlsId = null;
        String packDescription = null;
        String packDescriptionNlsId = null;
        PackObject po = null;
        HashMap packMap = new HashMap();
        ArrayList packList = new ArrayList();
        try {
            while ((rs != null) && (rs.next()) )  {
                po = new PackObject();
                packName = rs.getString(rs.findColumn("pack_label"));
                packDisplayLabel = rs.getString(rs.findColumn("pack_display_label"));
                packLabelNlsId=rs.getString(rs.findColumn("pack_label_nlsid"));
                packDescription = rs.getString(rs.findColumn("pack_description"));
                packDescriptionNlsId = rs.getString(rs.findColumn("pack_description_nlsid"));

                po.setPackLabel(packName);
                po.setPackLabelNlsId(packLabelNlsId);
                po.setPackDisplayLabel(packDisplayLabel);
                po.setPackDescription(packDescription);
                po.setPackDescriptionNlsId(packDescriptionNlsId);

                packList.add(packName);

                packMap.put(packName, po);
            }

        CacheManager cacheManager =
        (CacheManager)ServiceUtil.getService(m_context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
            HashMap cacheData =  (HashMap)cacheManager.getCachedObject(m_session, getCacheName()) ;
            if (cacheData == null)
                cacheData = new HashMap();
            cacheData.put("packDefinition", packMap);
            cacheData.put("licensePackList", packList);

      cacheManager.setCachedObject(m_session, getCacheName(), cacheData,
                       Long.MAX_VALUE);

        } catch (Exception e) {
            m_log.debug(" LicenseSetupData: getTargetPacks : Exception  " +
                        e.getMessage());
        }
  }

  /**
   * @return The licenseAdmObj.
   */
  public LicenseAdminObject getLicenseAdmObj() {
    CacheManager cacheManager =
    (CacheManager)ServiceUtil.getService(m_context,
                                         "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "AdminObjCache";
    HashMap cacheMap =
    (HashMap)cacheManager.getCachedObject(m_session, cacheName);

    if (cacheMap == null)
      return new LicenseAdminObject();
    LicenseAdminObject licenseAdmObj =
    (LicenseAdminObject)cacheMap.get("admObj");

    if (licenseAdmObj != null)
      return licenseAdmObj;
    else
      return new LicenseAdminObject();
  }

  /**
   * @param adminObj The licenseAdmObj to set.
   */
  public void setLicenseAdmObj(LicenseAdminObject adminObj) {
    CacheManager cacheManager =
    (CacheManager)ServiceUtil.getService(m_context,
                                         "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "AdminObjCache";
    HashMap cacheMap =
    (HashMap)cacheManager.getCachedObject(m_session, cacheName);

    if (cacheMap == null)
      cacheMap = new HashMap();

    cacheMap.put("admObj", adminObj);

    cacheManager.setCachedObject(m_session, cacheName, cacheMap,
                                 Long.MAX_VALUE);
  }

  /**
   * A null data object or key is ignored; a null value is stored as an empty string so rendered
   * cells never hold null.
   */
  public void putData(DictionaryData data, String key, Object value) {
    if (data == null || key == null) {
      return;
    }

    if (value == null) {
      data.put(key, "");
    }
    else {
      data.put(key, value);
    }
  }

  /**
   * Databases get the generic database label from the health bundle; other types get their
   * localized label, or the raw type when none exists.
   */
  public String getDisplayString(String targetType) {
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);

    String displayString = null;

    if (targetType.equals("oracle_database")) {
      ResourceBundle healthRB = NLSUtil.getBundle(HealthResourceBundle.class.getName(),
                                                  m_request);

      return healthRB.getString("DATABASE");
    }

    // use NLS support for target types!
    displayString = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request,
                                                                 targetType);

    if (displayString == null) {
      displayString = targetType;
    }

    return displayString;
  }

  /**
     * Returns the name of the view filter option
     *
     * @return View option
     */
  public static String getViewOption(HttpServletRequest request) {
    String viewOption = request.getParameter("viewOption");

    // viewOptionVal takes precedence over viewOption
    String viewOptionVal = request.getParameter("viewOptionVal");
    if (null != viewOptionVal) {
      return viewOptionVal;
    }
    if (null != viewOption) {
      return viewOption;
    }
    return null;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public String getErrorMsg() {
    return this.errorMsg;
  }

  public void setErrorMsgText(String errorMsgText) {
    this.errorMsgText = errorMsgText;
  }


  public String getErrorMsgText() {
    return this.errorMsgText;
  }


  public String getMsgType() {
    return this.msgType;
  }

  public void setMsgType(String pMsgType) {
    this.msgType = pMsgType;
  }

  /**
   * Sets the literal "Error", not a localized string.
   */
  public void setErrorHeader() {
    this.errorHeader = "Error";
  }

  public String getErrorHeader() {
    return this.errorHeader;
  }

  /**
   * Copies an SQL array into a String array, casting each element; a non-string element raises
   * ClassCastException.
   */
  private String[] getStrArray(ARRAY arr) throws SQLException {
    Object[] elements = (Object[])arr.getArray();
    String[] strArray = new String[elements.length];

    for (int index = 0; index < elements.length; index++) {
      strArray[index] = (String)elements[index];
    }

    return strArray;
  }

  /**
* Create the related links Name/value pairs to be displayed.
*
* @param request HttpServletRequest
*/
  public static void createRelatedLinks(HttpServletRequest request) {
    HttpSession session = request.getSession(true);
    ResourceBundle rb = NLSUtil.getBundle(LicenseMsg.class.getName(), request);

    int size = 1;
    // Create array of Links to be displayed as related links
    Link[] relatedLinks = new Link[size];

    // 'Only link' (Licensing Info).
    int linkCount = 0;

    relatedLinks[0] = new Link();

    Object[] msg = { AboutApplicationUtil.getProductVer() };

    String licenseInfo = MessageFormat.format(rb.getString("LICENSING_INFO"), msg);

    relatedLinks[linkCount].setName(licenseInfo);
    relatedLinks[linkCount].setText(licenseInfo);

    // Setup the destination
    HashMap hashMapProperties = new HashMap();
    String strDestination = URLUtil.getURL("licensePopup" +
                                           "?event=showPopup", hashMapProperties,
                                           null, false);

    relatedLinks[linkCount].setDestination(strDestination);


    // Sort up the related links
    ServletContext svltCtx = session.getServletContext();

    IntegrationManager.sortRelatedLinks(svltCtx, request, relatedLinks);

    // set up the data for the relatedLinksWidget to render
    GenDataObjectList linksList = new GenDataObjectList(false);
    DictionaryData oneRow = null;

    for (int linkIndex = 0; linkIndex < size; linkIndex++) {
      // Positions cycle 0, 1, 2; a new row is created and added at position 0 and later links fill
      // the same map. For example four links give rows with keys text0 to text2, then text0 alone.
      int columnCount = linkIndex % 3;

      if (columnCount == 0) {
        oneRow = new DictionaryData();
      }

      oneRow.put("text" + columnCount, relatedLinks[linkIndex].getText());

      String destination = relatedLinks[linkIndex].getDestination();

      if (destination != null) {
        oneRow.put("destination" + columnCount, destination);
      }

      if (columnCount == 0) {
        linksList.addItem(oneRow);
      }
    }

    request.setAttribute("relatedLinks", linksList);
  }

  /**
   * Memoizes the localized label per type in the given map; when no label exists it falls back to
   * the default, or to the type itself if the default is null.
   */
  private static String getLocalizedTypeName(HttpServletRequest request,
                                             HashMap typeLabels,
                       String targetType,
                       String defTargetDispType){
    if (defTargetDispType == null)
      defTargetDispType = targetType;

    String localizedDisplayType = (String) typeLabels.get(targetType);
    if (localizedDisplayType == null)
      {
  localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
  localizedDisplayType = localizedDisplayType!= null? localizedDisplayType:defTargetDispType;
  typeLabels.put(targetType, localizedDisplayType);
      }
    return localizedDisplayType ;
  }

}
