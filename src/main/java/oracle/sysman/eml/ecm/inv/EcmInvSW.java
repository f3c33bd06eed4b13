/*
 * Builds the pages of a software inventory drill-down. The top level lists installed products with
 * their instance, installation and interim-patch status. Drill-downs list the instances, the
 * installations, the patches applied, and the homes with or without one patch.
 * createInventoryTable and getPageTitle both read the showTable common parameter to choose a view.
 * Each view takes a connection, packs the queued target types into a database array and calls a
 * stored procedure that returns a ref cursor. A private builder then turns the cursor rows into
 * DictionaryData items bound to a sortable, paged table under a header. Target types must be
 * queued with addTargetType before a table is built, and the top-level view stores collection
 * counts that getHostsCollected then compares.
 */
package oracle.sysman.eml.ecm.inv;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.EncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.Home;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Fields such as m_request, m_context, m_paramsMap, m_commonParams, m_blockSize, m_pageType and
 * the resource bundles are not declared here, so they come from EcmInvBase or its ancestors, as
 * does doSortAndNav. Subclasses choose the target types through addTargetTypes.
 */
public class EcmInvSW extends EcmInvBase
  implements EcmInvSWInterface, EcmInvPatchesInterface
{
  // Constructors
  public EcmInvSW(){}
  /**
   * Passes the page info and target identity to the base class, then runs init so the target type
   * list, the host bundle and the counters are ready before any table is built.
   */
  public EcmInvSW(PageInfo info, String configType, String targetName,
    String targetType)
  {
    super(info, configType, targetName, targetType);
    init();
  }
  /**
   * This constructor does not call init, so m_targetsTypes and m_hostRB stay null. addTargetType
   * and every table builder read the list, so those need an instance made by a constructor that
   * calls init.
   */
  public EcmInvSW(String configType,HttpServletRequest request)
  {
    super(configType,request);
  }

  /**
   * Same setup as the page info constructor, but the base class gets a rendering context instead.
   */
  public EcmInvSW(RenderingContext context, String configType, String targetName, String targetType)
  {
    super(context, configType, targetName, targetType );
    init();
  }

  /**
   * Servlet-level variant with an explicit path; init follows the base setup, so m_request is
   * already set when the host bundle is looked up.
   */
  public EcmInvSW(ServletContext context, HttpServletRequest request, String configType, String targetName,
                  String targetType, String path)
  {
    super(context, request, configType, targetName, targetType, path);
    init();
  }

  /**
   * Resets per-instance state: an empty target type list, the host resource bundle resolved
   * through m_request, and zeroed counters. createTopLevelInvTable and
   * createTopLevelInventoryTable later fill those counters, and getHostsCollected compares them.
   */
  private void init()
  {
    // Order of insertion is kept and becomes the row order of the array passed to every stored
    // procedure.
    m_targetsTypes = new Vector();

    // Supplies the PATCHADV_WARNING text that the instance, installation and patch-status rows use
    // as alt text for the advisory image.
    m_hostRB =
                NLSUtil.getBundle(HostResourceBundle.class.
                                                       getName(), m_request);
    // m_collectionErrors and m_targetsCollected come from the top-level procedure's out
    // parameters, and m_instancesCount is summed from its rows.
    m_collectionErrors  = 0;
    m_targetsCollected  = 0;
    m_instancesCount  = 0;
  }

  //protected variables
  protected Vector    m_targetsTypes;
  protected String    m_ancestorTargetType;
  protected int       totalHostsCount = 0;
  protected int       refreshedHosts = 0;
  protected int       totaldbiASCount = 0;
  /**
   * Set to "okNode" after a drill-down table is built and to "errNode" when its database call
   * throws SQLException.
   */
  protected  String nodeValue;
  /**
   * Filled in createPatchesTable from ContextUtil.getContext and then copied into the link
   * parameters of every patch row.
   */
  Map map = null;
  private Map properties = null;
  private String value   = null;
  /**
   * getHostsCollected computes m_targetsCollected minus m_instancesCount. For example, 12
   * collected and 9 listed leaves 3 reported as missing. A positive m_collectionErrors draws the
   * error link.
   */
  private int m_collectionErrors, m_targetsCollected, m_instancesCount;

  // Logger
  private static final Category log =
    Category.getInstance(EcmInvSW.class);
////////////////////////////////////////////////////////////////
//////////////////NODE TYPES ATTRIBUTES DICTIONARY//////////////
////////////////////////////////////////////////////////////////
  // Target Types list
  private static final String TARGET_NAME_T               = "target_name";
  /**
   * Cursor column names looked up with findColumn, plus keys of the DictionaryData rows that the
   * bound link, text and image beans read. Renaming a key on one side only leaves those cells
   * empty.
   */
  private static final String TARGET_TYPE_T               = "target_type";
  private static final String HOST_NAME_T                 = "host_name";
  private static final String DISPLAY_NAME_T              = "display_name";
  private static final String DISPLAY_TARGET_NAME_T       = "display_target_name";
  private static final String CONTAINER_NAME_T            = "container_name";
  private static final String CONTAINER_LOCATION_T        = "container_location";
  private static final String ADVISORY_T                  = "has_advisory";
  private static final String OHOME_T                     = "ohome";
  private static final String LOCATION_T                  = "location";
  private static final String LOCATION_DEST_T             = "location_destination";
  private static final String HOST_T                      = "host";
  private static final String HOST_DEST_T                 = "host_destination";
  private static final String INSTANCE_NAME_T             = "instanceName";
  private static final String INSTANCE_NAME_DEST_T        = "instanceName_destination";
  private static final String ONEOFFPATCH_T               = "oneOffPatch";
  private static final String ONEOFFPATCH_DEST_T          = "oneOffPatch_destination";
  private static final String ONEOFFPATCH_DISABLED_T      = "oneOffPatch_disabled";

  // Installed Table list
  private static final String PRODUCT_NAME_T              = "product_name";
  /**
   * Columns of the top-level cursor, then the row keys for its name, count and patch cells. The
   * *Dest keys hold the link URL for the cell of the same name.
   */
  private static final String PRODUCT_VERSION_T           = "product_version";
  private static final String NUM_INSTANCES_T             = "num_instances";
  private static final String NUM_INSTALLS_T              = "num_installs";
  private static final String PATCHED_T                   = "patched";
  private static final String NAME_T                      = "name";
  private static final String PATCH_T                     = "patch";
  private static final String PATCH_DEST_T                = "patchDest";
  private static final String INSTANCE_COUNT_T            = "instanceCount";
  private static final String INSTANCE_COUNT_DEST_T       = "instanceCountDest";
  private static final String INSTALL_COUNT_T             = "installCount";
  private static final String INSTALL_COUNT_DEST_T        = "installCountDest";

  // Interim Patches Applied Table list
  private static final String ID_T                        = "id";
  private static final String COUNT_T                     = "count";


  /**
   *  Return the Map containing the parameters for the page
   */
  public Map  getParamsMap()
  {
   // m_pageType true takes the JSP path, which reads request parameters; false takes the UIX path,
   // which returns an empty map.
   return (m_pageType ? getJSPParamsMap() : getUIXParamsMap());
  }

  /**
   *  Return a Map containing the JSP page parameters for the page
   */
  private Map getJSPParamsMap()
  {
    // Get component and version information
    Map paramsMap = new HashMap();
    // A parameter that is absent is left out of the map rather than stored, so later get calls
    // return null for it. String concatenation of a null turns it into the text null.
    String component = m_request.getParameter("component");
    String version = m_request.getParameter("version");
    String patchName = m_request.getParameter("patchName");

    if(component != null) paramsMap.put("component",component);
    if(version != null) paramsMap.put("version",version);
    if(patchName != null) paramsMap.put("patchName",patchName);

    return paramsMap;


  }

  /**
   *  Return a Map containing the UIX page parameters for the page
   */
  private Map getUIXParamsMap()
  {
    // The UIX path adds nothing, so component, version and patchName are null in every view that
    // reads them.
    Map paramsMap = new HashMap();
    return paramsMap;
  }



  public String getPullDownLabel()
  {
    return new String("DB");
  }

  /////////////////////////////////////////////////////////////////////////////////////////
  /////////////// Funcs to be Overridden by Derived Class//////////////////////////////////
  // The overridden function in an  Instance of this object must contain a function that adds
  //target types that the inventory should drill on to.
  public void addTargetTypes(){ }

  /**
   * Queues a target type with one property name and value. Each queued entry becomes one
   * three-slot row of the array bound in every stored procedure call.
   */
  public void addTargetType(String targetType, String propertyName, String propertyValue)
  {
    EcmInvTargetType newTargetType = new EcmInvTargetType();
    newTargetType.setTargetType(targetType,propertyName,propertyValue);
    m_targetsTypes.add(newTargetType);
  }
  /**
   * Queues a target type without a property pair. The array row still has three slots, filled from
   * whatever the EcmInvTargetType getters return.
   */
  public void addTargetType(String targetType)
  {
    EcmInvTargetType newTargetType = new EcmInvTargetType();
    newTargetType.setTargetType(targetType);
    m_targetsTypes.add(newTargetType);
  }

  /**
   * Always returns an empty string here; a subclass may override it.
   */
  public String getAncestorTargetType()
  {
    return "";
  }

  /**
   *  Create the inventory table.
   */
  public UINode createInventoryTable()
  {


    // Both maps are rebuilt on each call so the view follows the current request. getPageTitle
    // does the same, so either method can run first.
    m_paramsMap = getParamsMap();
    m_commonParams = getCommonParams();

    UINode node=null;
// For Installations and Targets depending on what is selected in the first page
// Also the other tables that can be brought up

    String showTable=(String)m_commonParams.get("showTable");
    // No showTable, or an unknown value, falls back to the top-level product table. "swWithPatch"
    // and "swNoPatch" share one builder, which reads showTable again to choose its procedure, help
    // topic and texts.
    if (showTable == null)
      node = createTopLevelInvTable();
    else if (showTable.equals("installations") == true)
      node = createInstallInvTable();
    else if (showTable.equals("targets") == true)
      node = createTargetsInvTable();
    else if (showTable.equals("patches") == true)
      node = createPatchesTable();
    else if ((showTable.equals("swWithPatch") == true) ||
            (showTable.equals("swNoPatch") == true) )
      node = createSWWithPatchTable();
    else
      node = createTopLevelInvTable();

    // The drill-down builders return null when their database call fails. The top-level builder
    // returns a TextNode holding the exception text instead.
    return node;
  }

  /**
   *  The function returns the title of the page (dimensions of the page)
   *
   */
  public String getPageTitle()
  {

    // Refreshed here as well, because the title can be requested before or without
    // createInventoryTable.
    m_paramsMap = getParamsMap();
    m_commonParams = getCommonParams();

// For Installations and Targets depending on what is selected in the first page
// Also the other tables that can be brought up
    String title=null;
    String showTable=(String)m_commonParams.get("showTable");
    if (showTable == null){
      title=m_ecmRB.getString("FUNC_INTRO_HDR");
    }else if (showTable.equals("installations") == true) {
      // The installation and instance titles fill one placeholder with component and version
      // joined by a space. For example, component "X" and version "1.0" give "X 1.0".
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(m_request);
      title = EcmUtil.formatMessage(rb.getString("INSTALLATION_PAGE_LBL"),
                                    new String[]{
                     (String) m_paramsMap.get("component") + " " +
                     (String) m_paramsMap.get("version")});
    }else if (showTable.equals("targets") == true) {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(m_request);
      title = EcmUtil.formatMessage(rb.getString("INSTANCES_PAGE_LBL"),
                                    new String[]{
                     (String) m_paramsMap.get("component") + " " +
                     (String) m_paramsMap.get("version")});
    }else if (showTable.equals("patches") == true) {
      // The second argument is empty here. createPatchesTable fills that same slot with the
      // composite target text when a target is set.
      title =
          MessageFormat.format(m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED"),
                               (String) m_paramsMap.get("component") + " " +
                               (String) m_paramsMap.get("version"), "");
    }else if (showTable.equals("swWithPatch") == true) {
      // The patch name is appended after the bundle text; a missing patchName appends the text
      // null.
      title = m_ecmInvRB.getString("SW_PATCH_HEADER") + (String)
          m_paramsMap.get("patchName");
    } else if (showTable.equals("swNoPatch") == true) {
      title = m_ecmInvRB.getString("SW_NO_PATCH_HEADER") +
          (String)m_paramsMap.get("patchName");
    } else {
      title=m_ecmRB.getString("FUNC_INTRO_HDR");
    }
    return title;
  }

  /**
   * These functions below create the displays for top level Drill as well as all the drill downs
   */

  private UINode createTargetsInvTable() {
    // A failure to set the help topic is only traced, so the table is still built.
    try {
      Help.setHelpTopic(m_request, "invinstances_page");
    } catch (Exception h) {
      Trace.displayException(h);
    }

    UINode node = null;

    // A connection is taken per request and returned in the finally block together with the
    // statement and cursor.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,ConnectionService.class.getName());
    OracleConnection    conn          = null;
    OracleCallableStatement  stmt          = null;
    ResultSet           inventoryCur  = null;

    try {
      conn = (OracleConnection) connSrv.getConnection(m_request);

// The database drill down stored procedure is invoked

      String sqlString = "begin ecm_drill.sw_targets_drill(?,?,?,?,?,?); end;";
      // Bind layout: 1 is the out cursor, 2 the component, 3 the version, 4 and 5 the target name
      // and type, and 6 the target type array.
      stmt = (OracleCallableStatement) conn.prepareCall(sqlString);

      // One row per queued target type, holding [type, property name, property value]. Two queued
      // types give a 2×3 array; an empty list gives a zero-length array.
      Object[][] ttListObj = new Object[m_targetsTypes.size()][3];
      EcmInvTargetType targetType;

      for (int i=0;i<m_targetsTypes.size();i++){
        targetType=(EcmInvTargetType)m_targetsTypes.elementAt(i);

        ttListObj[i][0] = targetType.getTargetType();
        ttListObj[i][1] = targetType.getPropName();
        ttListObj[i][2] = targetType.getPropValue();

      }

      // The descriptor looks up the named collection type on this connection. The ARRAY built from
      // ttListObj must match its three-attribute elements, or a SQLException is thrown.
      ArrayDescriptor tlistDesc = ArrayDescriptor.createDescriptor("MGMT_INV_TARGET_LIST_OBJ_ARRAY",conn);
      ARRAY targetTypesArray = new ARRAY(tlistDesc,conn,ttListObj);

      stmt.clearParameters();

      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.setString(2, (String) m_paramsMap.get("component"));
      stmt.setString(3, (String) m_paramsMap.get("version"));
      stmt.setString(4, getTargetName());
      stmt.setString(5, getTargetType());
      stmt.setARRAY(6,targetTypesArray);

      stmt.execute();

      // The builder reads the cursor to the end before finally closes it, so the built rows hold
      // only copied strings, never the ResultSet.
      inventoryCur = stmt.getCursor(1);

      // This function below creates the table for the instances page
      node = createTargetsInvTable(inventoryCur);
      // Set only after the builder returns; a SQLException from the builder itself also lands in
      // the catch below.
      nodeValue="okNode";

    }
    catch (SQLException e) {
      // On failure the error is logged and flagged, and node stays null.
      log.error(e.getMessage(), e);
      nodeValue="errNode";

      String msg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
                                        e.getMessage());
    } finally {
          // The cursor is closed first, then the connection and statement, on success and on
          // failure alike.
          JDBCUtil.close(inventoryCur);
          JDBCUtil.close( conn,stmt );
        }

    return node;
  }

  private UINode createInstallInvTable() {

    try {
      // Failures are only traced, as in the instances view.
      Help.setHelpTopic(m_request, "invinstallations_page");
    } catch (Exception h) {
      Trace.displayException(h);
    }

    UINode node = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,ConnectionService.class.getName());
    OracleConnection    conn          = null;
    OracleCallableStatement  stmt          = null;
    ResultSet           inventoryCur = null;

    try {
      // The connection comes from the service per request and is returned in finally.
      conn = (OracleConnection) connSrv.getConnection(m_request);

// A database drill stored procedure is called from the backend
      String sqlString = "begin ecm_drill.sw_installs_drill(?,?,?,?,?,?); end;";
      // Same array and out cursor as the instances call, but for installations.
      stmt = (OracleCallableStatement)conn.prepareCall(sqlString);

      Object[][] ttListObj = new Object[m_targetsTypes.size()][3];
      EcmInvTargetType targetType;

      for (int i=0;i<m_targetsTypes.size();i++){
        targetType=(EcmInvTargetType)m_targetsTypes.elementAt(i);

        ttListObj[i][0] = targetType.getTargetType();
        ttListObj[i][1] = targetType.getPropName();
        ttListObj[i][2] = targetType.getPropValue();

      }

      ArrayDescriptor tlistDesc = ArrayDescriptor.createDescriptor("MGMT_INV_TARGET_LIST_OBJ_ARRAY",conn);
      ARRAY targetTypesArray = new ARRAY(tlistDesc,conn,ttListObj);

      stmt.clearParameters();

      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      // The bind order differs from the instances call: version comes before component here.
      stmt.setString(2, (String) m_paramsMap.get("version"));
      stmt.setString(3, (String) m_paramsMap.get("component"));
      stmt.setString(4, getTargetName());
      stmt.setString(5, getTargetType());
      stmt.setARRAY(6,targetTypesArray);

      stmt.execute();

      // Handed straight to the builder, which consumes it before the finally block closes it.
      inventoryCur = stmt.getCursor(1);

      // This function below creates the table for installations page
      node = createInstallInvTable(inventoryCur);
      // The status is recorded only after the table is built.
      nodeValue="okNode";

    }
    catch (SQLException e) {
      log.error(e.getMessage(), e);
      nodeValue="errNode";

      String msg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
                                        e.getMessage());
    } finally {
          // Resources are released whether or not the call succeeded.
          JDBCUtil.close(inventoryCur);
          JDBCUtil.close( conn,stmt );
        }

    return node;
  }

  private UINode createSWWithPatchTable() {
    // createInventoryTable routes only "swWithPatch" and "swNoPatch" here. Any value other than
    // "swWithPatch" is treated as the no-patch case, both here and for the procedure chosen below.
    String showTable=(String)m_commonParams.get("showTable");
    try {
      if (showTable.equals("swWithPatch")) {
        Help.setHelpTopic(m_request, "invinstallations_interim_patch");
      } else {
        Help.setHelpTopic(m_request,
                          "invinstallations_interim_patch_not_installed");
      }
    } catch (Exception h) {
      Trace.displayException(h);
    }

    UINode node = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,ConnectionService.class.getName());

    OracleConnection    conn          = null;
    OracleCallableStatement  stmt          = null;
    ResultSet           inventoryCur = null;

    try {
      // Both procedures take the same seven binds: the out cursor, version, component, patchName,
      // target name, target type and the type array.
      String sqlString = showTable.equals("swWithPatch")? "begin ecm_drill.sw_with_patch_drill(?,?,?,?,?,?,?); end;" : "begin ecm_drill.sw_no_patch_drill(?,?,?,?,?,?,?); end;";
      conn = (OracleConnection) connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement) conn.prepareCall(sqlString);

      // Same three-slot packing as in the other views, one row per queued target type.
      Object[][] ttListObj = new Object[m_targetsTypes.size()][3];

      EcmInvTargetType targetType;

      for (int i=0;i<m_targetsTypes.size();i++){
        targetType=(EcmInvTargetType)m_targetsTypes.elementAt(i);

        ttListObj[i][0] = targetType.getTargetType();
        ttListObj[i][1] = targetType.getPropName();
        ttListObj[i][2] = targetType.getPropValue();

      }

      ArrayDescriptor tlistDesc = ArrayDescriptor.createDescriptor("MGMT_INV_TARGET_LIST_OBJ_ARRAY",conn);
      ARRAY targetTypesArray = new ARRAY(tlistDesc,conn,ttListObj);

      stmt.clearParameters();

      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.setString(2, (String) m_paramsMap.get("version"));
      stmt.setString(3, (String) m_paramsMap.get("component"));
      // The patch name sits between component and the target binds. A missing patchName is bound
      // as null.
      stmt.setString(4, (String) m_paramsMap.get("patchName"));
      stmt.setString(5, getTargetName());
      stmt.setString(6, getTargetType());
      stmt.setARRAY(7,targetTypesArray);

      stmt.execute();

      // Passed to the builder, which reads every row before the finally block runs.
      inventoryCur = stmt.getCursor(1);

      // This function below creates the table of installations with or without the patch
      node = createSWWithPatchTable(inventoryCur);
      // Success is flagged only after the builder completes.
      nodeValue="okNode";

    }
    catch (SQLException e) {
      log.error(e.getMessage(), e);
      nodeValue="errNode";

      String msg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
                                        e.getMessage());
    } finally {
          // Released on both paths.
          JDBCUtil.close(inventoryCur);
          JDBCUtil.close( conn,stmt );
        }

    return node;
  }

  private UINode createTopLevelInvTable() {
    UINode node=null;
    UINode table=null;
    UINode collectionMsg=null;


    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,ConnectionService.class.getName());

    OracleConnection    conn          = null;
    OracleCallableStatement  stmt          = null;
    ResultSet           inventoryCur = null;

    try {
      // Call the stored procedure; the rows come back as a ref cursor
      conn = (OracleConnection) connSrv.getConnection(m_request);
      // Bind layout: 1 is the out cursor, 2 and 3 the target name and type, 4 the type array, and
      // 5 and 6 two numeric out parameters read after execute.
      String sqlString = "begin ecm_inv.get_inv_sw_info(?,?,?,?,?,?); end;";

      stmt = (OracleCallableStatement) conn.prepareCall(sqlString);

      Object[][] ttListObj = new Object[m_targetsTypes.size()][3];

      EcmInvTargetType targetType;

      for (int i=0;i<m_targetsTypes.size();i++){
        targetType=(EcmInvTargetType)m_targetsTypes.elementAt(i);

        ttListObj[i][0] = targetType.getTargetType();
        ttListObj[i][1] = targetType.getPropName();
        ttListObj[i][2] = targetType.getPropValue();

      }

      ArrayDescriptor tlistDesc = ArrayDescriptor.createDescriptor("MGMT_INV_TARGET_LIST_OBJ_ARRAY",conn);
      // Built on the same connection as the statement, which the ARRAY needs to be bound there.
      ARRAY targetTypesArray = new ARRAY(tlistDesc,conn,ttListObj);

      stmt.clearParameters();

      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.setString(2, getTargetName());
      stmt.setString(3, getTargetType());
      stmt.setARRAY(4,targetTypesArray);

      stmt.registerOutParameter( 5, OracleTypes.NUMBER );
      stmt.registerOutParameter( 6, OracleTypes.NUMBER );

      stmt.execute();

      inventoryCur = stmt.getCursor(1);

      // Read before the table is built. The builder then sums m_instancesCount, and
      // getHostsCollected compares all three values.
      m_targetsCollected = stmt.getInt(5);
      m_collectionErrors = stmt.getInt(6);

      // This function below creates the table for the top level table
      table = createTopLevelInventoryTable(inventoryCur);
      nodeValue="okNode";

      // The collection message is stacked above the product table. When nothing is missing and
      // there are no errors, the message is an empty layout.
      StackLayoutBean stack = new StackLayoutBean();

      collectionMsg = getHostsCollected();

      stack.addIndexedChild(collectionMsg);
      stack.addIndexedChild(table);

      node = stack;

    }
    catch (SQLException e) {
      log.error(e.getMessage(), e);
      nodeValue="errNode";
      // Unlike the drill-downs, a failure here still returns a node, showing the exception text.
      node = new TextNode(e.toString());

      String msg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
                                        e.getMessage());
    }
    finally {
      // The cursor and the statement with its connection are closed on every path.
      JDBCUtil.close(inventoryCur);
      JDBCUtil.close(conn, stmt);

    }

    return node;
  }

  /**
   * Builds a one-row banner. The left cell shows how many collected targets are missing from the
   * listed instances, and the right cell shows the collection error count; both counts link to
   * detail pages.
   */
  private UINode  getHostsCollected()
  {
    // For example, 12 collected and 9 listed gives 3 missing; 5 collected and 7 listed gives -2,
    // which counts as none missing.
    int numTargetsMissing = m_targetsCollected - m_instancesCount;
    StyledTextBean targsMissing = null, ofMsg = null, totalTargs = null,
        targsNotIncl = null, notIncl = null;

    // The icon path is built from the servlet context path so it resolves under the deployed root.
    String helpImagePath = EMServletUtil.getContextPath(m_context) + "/" +
        "images/infoicon_active.gif";

    TableLayoutBean tableLayout    = new TableLayoutBean();
    tableLayout.setWidth("100%");
    RowLayoutBean   layout         = new RowLayoutBean();

    //If no targets are missing and there are no collection errors, return the empty layout
    if ((numTargetsMissing <= 0) && (m_collectionErrors <= 0))
    {
      // Returns an empty full-width layout, so the caller can always stack the result without a
      // null check.
      return(tableLayout);
    }

  else
  {
    // Both cells are added to the row even when one of them stays empty, which keeps the left and
    // right alignment stable.
    CellFormatBean cell1 = new CellFormatBean();
    cell1.setHAlign("left");

    if(numTargetsMissing > 0)
    {
      FlowLayoutBean layout1     = new FlowLayoutBean();
      //First add the help icon
      ImageBean helpImage = new ImageBean();
      helpImage.setSource(helpImagePath);
      Configuration config = (Configuration)m_context.getAttribute("ORACLE_HELP");
      OracleHelpProvider provider =
          (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);
      String helpTopic = "invabout_the_targets_not_included_message";
      // The icon opens the help topic in a 650×450 popup through a javascript destination that
      // calls openWindow, so the rendered page must define openWindow.
      String helpImageDest =
	  "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"
	  +"(top, '/em/console/help/?topic=invabout_the_targets_not_included_message',"
	  +"'helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0});";

      // Alt text for the icon comes from the engine bundle.
      helpImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                  m_ecmEngRB.getString("SHORTDESC_HELPICON"));
      helpImage.setDestination(helpImageDest);
      layout1.addIndexedChild(helpImage);
      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(5);
      layout1.addIndexedChild(spacer);

          targsNotIncl = new StyledTextBean();
          targsNotIncl.setStyleClass("OraInstructionText");
          targsNotIncl.setText(m_ecmEngRB.getString("TARGETS_NOT_INCL"));
          layout1.addIndexedChild(targsNotIncl);

          // configChoice is always passed. target and type are passed only when both are set, so a
          // partial pair drops the target scope.
          ArrayMap linkProp = new ArrayMap(3);
          linkProp.put("configChoice", getConfigType());

          if ((getTargetName() != null) && (getTargetType() != null))
          {
            linkProp.put("target", getTargetName());
            linkProp.put("type", getTargetType());
          }
          // The missing count links to the missingTarget page with the same configuration and
          // target scope.
          String imageDest = PageUtil.getDestination(m_consoleServletPath +
              "ecm/track/" + "missingTarget", null, linkProp);

          targsMissing = new StyledTextBean();
          targsMissing.setStyleClass("OraInstructionTextStrong");
          // The message renders as missing count, bundle text, collected count; with the example
          // above that is 3, the text, then 12.
          targsMissing.setText(Integer.toString(numTargetsMissing));
          targsMissing.setDestination(imageDest);
          layout1.addIndexedChild(targsMissing);

          ofMsg = new StyledTextBean();
          ofMsg.setStyleClass("OraInstructionTextStrong");
          ofMsg.setText(m_ecmRB.getString("FUNC_INVENTORY_HOSTS_REFRESHED_MSG1"));
          layout1.addIndexedChild(ofMsg);

          totalTargs = new StyledTextBean();
          totalTargs.setStyleClass("OraInstructionTextStrong");
          totalTargs.setText(Integer.toString(m_targetsCollected));
          layout1.addIndexedChild(totalTargs);
          cell1.addIndexedChild(layout1);
        }

        CellFormatBean cell2 = new CellFormatBean();
        cell2.setHAlign("right");

        // Tested with != 0, while the early return tests <= 0, so a negative error count still
        // draws this block whenever targets are missing.
        if(m_collectionErrors != 0)
        {
          RowLayoutBean layout2      = new RowLayoutBean();
        String msg1 = m_trackRB.getString("COLLECTION_PROBLEMS");

        StyledTextBean informationText = new StyledTextBean();
        informationText.setStyleClass("OraInstructionText");
        informationText.setText(msg1);
        layout2.addIndexedChild(informationText);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(4);

        layout2.addIndexedChild(spacer);
        // Same parameter rules as the missing-target link: the target scope is passed only when
        // both name and type are set.
        ArrayMap targProp = new ArrayMap(3);
        targProp.put("configChoice", getConfigType());

        if ((getTargetName() != null) && (getTargetType() != null))
        {
          targProp.put("target", getTargetName());
          targProp.put("type", getTargetType());
        }

        String imagePath = EMServletUtil.getContextPath(m_context) + "/" +
            "images/metricError.gif";
        // The error icon and the count share this destination, the missingConfig page.
        String imageDest = PageUtil.getDestination(m_consoleServletPath +
            "ecm/track/" + "missingConfig", null, targProp);

        //Use an ImageBean here, it will render the alt text
        ImageBean errorImage = new ImageBean();
        errorImage.setSource(imagePath);
        errorImage.setDestination(imageDest);
        // The alt text repeats the message, so the icon has a textual description.
        errorImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR, msg1);
        layout2.addIndexedChild(errorImage);

        notIncl = new StyledTextBean();
        notIncl.setStyleClass("OraDataText");
        // The leading space separates the number from the icon.
        notIncl.setText(" " + Integer.toString(m_collectionErrors));
        notIncl.setDestination(imageDest);

        layout2.addIndexedChild(notIncl);
        cell2.addIndexedChild(layout2);
        }


    // The left cell comes before the right cell, matching their alignments.
    layout.addIndexedChild(cell1);
    layout.addIndexedChild(cell2);

    tableLayout.addIndexedChild(layout);
    return tableLayout;
  }
  }

  /*
   *  Create the tables for the Instances Inventory Page
   */
  private UINode  createTargetsInvTable(ResultSet        inventoryCur) throws SQLException
  {
    // doSortAndNav assigns a new table to this variable further down.
    TableBean           inventoryTable = new TableBean();
    // inventoryList holds the row dictionaries, and columnFormats holds one format dictionary per
    // entry added below.
    GenDataObjectList   inventoryList  = new GenDataObjectList(true);
    GenDataObjectList   columnFormats  = new GenDataObjectList(false);

    int                 displayNameIdx, targetNameIdx, hostNameIdx, displayTargetNameIdx, containerNameIdx, containerLocationIdx, targetTypeIdx, advisoryIdx;
    // findColumn throws SQLException if the cursor lacks any of these columns. The caller catches
    // it and flags the page as failed.
    displayNameIdx      = inventoryCur.findColumn(DISPLAY_NAME_T);
    targetNameIdx      = inventoryCur.findColumn(TARGET_NAME_T);
    hostNameIdx         = inventoryCur.findColumn(HOST_NAME_T);
    displayTargetNameIdx  = inventoryCur.findColumn(DISPLAY_TARGET_NAME_T);
    containerNameIdx    = inventoryCur.findColumn(CONTAINER_NAME_T);
    containerLocationIdx = inventoryCur.findColumn(CONTAINER_LOCATION_T);
    targetTypeIdx       = inventoryCur.findColumn(TARGET_TYPE_T);
    advisoryIdx       = inventoryCur.findColumn(ADVISORY_T);

    String nameStr = (String) m_paramsMap.get("component");
    String versionStr = (String) m_paramsMap.get("version");

    // Every row gets the value "0" and the same destination, so the one-off patch flag computed
    // below is "true" on every row.
    String oneOffPatchValue  = "0";
    String instanceName, instanceDisplayName, host, hostDisplayName, ohome, location, instanceType, oneOffPatch_destination;
    boolean hasAdvisory = false;
    String instanceName_destination = null, location_destination = null, host_destination = null;

    String consolePath = m_request.getContextPath() + "/";
    String root_destination = consolePath + "console/";
    String oneOffPatchRoot  = root_destination + "monitoring/hostOverview$type=host$target=";
    String oneOffPatch_disabled, location_display ;
    oneOffPatch_destination = root_destination + "unimpl";

    // The null check only covers a missing cursor. An empty cursor gives an empty list, and the
    // table then shows the NO_DATA text.
    while ( (inventoryCur != null) && inventoryCur.next() )
    {
      instanceName      = inventoryCur.getString(targetNameIdx);
      instanceDisplayName = inventoryCur.getString(displayNameIdx);

      host                = inventoryCur.getString(hostNameIdx);
      hostDisplayName = inventoryCur.getString( displayTargetNameIdx );

      ohome               = inventoryCur.getString(containerNameIdx);
      location            = inventoryCur.getString(containerLocationIdx);
      instanceType        = inventoryCur.getString(targetTypeIdx);
      // JDBC getBoolean maps the column to true or false. True adds the advisory warning image
      // keys to the row.
      hasAdvisory = inventoryCur.getBoolean(advisoryIdx);

      // The host link is built by TargetUtil from the host's target name with type "host".
      host_destination = TargetUtil.getTargetDest( m_context,m_request,null,host,"host",null);

      // The installation link points to the home page for that host and location path.
      location_destination = SnapshotUrls.getOracleHomePageURL(m_request, host, "host", null, location);

      DictionaryData oneRow = new DictionaryData();
      // The display text for the home combines its name and location.
      location_display = Home.getHomeLocationDisplayName( ohome, location);

      oneRow.put(OHOME_T,ohome);
      oneRow.put(LOCATION_T, location_display );
      oneRow.put(LOCATION_DEST_T, location_destination);

      // Rows without an advisory leave both image keys unset, so the bound image has no source on
      // those rows.
      if (hasAdvisory)
      {
        oneRow.put("patchadvwarning",consolePath + "images/warningind_status.gif");
        oneRow.put("warningdesc", m_hostRB.getString("PATCHADV_WARNING"));
      }

      // The display name is shown, while the link uses the internal host name.
      oneRow.put(HOST_T, hostDisplayName);
      oneRow.put(HOST_DEST_T, host_destination);

      // Name and type identify the instance for IntegrationManager, which returns its home page
      // URL.
      HashMap properties  = new HashMap(3);
      properties.put("target", instanceName);
      properties.put("type", instanceType);

      IntegrationManager mgr = IntegrationManager.getInstance(m_context);
      instanceName_destination = mgr.getTargetHomepageURL(m_context,m_request,instanceType,properties);

      oneRow.put(INSTANCE_NAME_T, instanceDisplayName);
      oneRow.put(INSTANCE_NAME_DEST_T, instanceName_destination);

      oneRow.put(ONEOFFPATCH_T, oneOffPatchValue);
      oneRow.put(ONEOFFPATCH_DEST_T, oneOffPatch_destination);

      //The one-off patch link is disabled while its value is "0"
      oneOffPatch_disabled = String.valueOf(oneOffPatchValue.equals("0"));

      // Stored as the string "true" or "false" for binding.
      oneRow.put(ONEOFFPATCH_DISABLED_T, oneOffPatch_disabled);
      inventoryList.addItem(oneRow);
    }

    // Header
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(m_request);
    String msg = rb.getString("INSTANCES_PAGE_LBL");
    // Escaped because the text goes into header and formatted text beans; the raw values are still
    // used in links elsewhere.
    String nameVersionStr = EncodeUtil.escapeText(nameStr+" "+versionStr);
    String []args = { nameVersionStr };
    String headerStr = EcmUtil.formatMessage(msg,args);

    HeaderBean pageHeader = new HeaderBean();
    pageHeader.setText(headerStr);

    FormattedTextBean instLabel = new FormattedTextBean();
    String instrText = m_ecmEngRB.getString("INSTANCES_PAGE");
    // With a target scope, the second placeholder gets the bolded composite target message with
    // the escaped target name; otherwise it is empty.
    if(getTargetName() != null && getTargetType() != null)
      instrText = MessageFormat.format(instrText, nameVersionStr, MessageFormat.format(m_ecmInvRB.getString("COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED"), EncodeUtil.escapeText(getTargetName())));
    else
      instrText = MessageFormat.format(instrText, nameVersionStr, "");

    instLabel.setText(instrText);
    instLabel.setStyleClass("OraInstructionText");


    // Create inventory list.
    String[] columnSortKeys = // must be in same order as column names from getTargetsColNames()
      { INSTANCE_NAME_T, HOST_T, LOCATION_T };

    // Pairs by index with columnSortKeys: three names and three keys, all sorted as strings.
    String[] columnNames = getTargetsColNames();
    ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];

    for(int i = 0; i < columnNames.length; i++)
    {
      columnInfoArray[i] = new ColumnInfo(columnNames[i], new NamedStringComparator(columnSortKeys[i]), true);
    }
    inventoryList.setColumnInfo(columnInfoArray);

    // Create component table and  bind attributes.
    String altText = m_mntrRB.getString("NO_DATA");

    // Paging is set only for a positive block size; zero or below keeps the list's default.
    if(m_blockSize > 0)
    {
                inventoryList.setBlockSize(m_blockSize);
    }

    // The table comes from doSortAndNav over the list. The calls after it add banding, empty-data
    // text and header data.
    inventoryTable = doSortAndNav( inventoryList );
    inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
    inventoryTable.setAlternateText(altText);
    inventoryTable.setColumnHeaderData(inventoryList.getColumnData());

    // The header stamp reads each column's text and sortable flag from the column data set on the
    // line above.
    SortableHeaderBean header      = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    inventoryTable.setColumnHeaderStamp(header);

    //First add the instance/target name link
    LinkBean link = new LinkBean();
    link.setTextBinding(INSTANCE_NAME_T);
    link.setDestinationBinding(INSTANCE_NAME_DEST_T);
    LicenseCheckBean lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    //Then the Host Link
    link = new LinkBean();
    link.setTextBinding(HOST_T);
    link.setDestinationBinding(HOST_DEST_T);
    lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    //Then the Installation link and warning image
    FlowLayoutBean flb = new FlowLayoutBean();
    link = new LinkBean();
    link.setTextBinding(LOCATION_T);
    link.setDestinationBinding(LOCATION_DEST_T);
    lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    flb.addIndexedChild(lcBean);

    SpacerBean spacer = new SpacerBean();
    spacer.setWidth( 4 );
    flb.addIndexedChild(spacer);

    ImageBean ib = new ImageBean();
    ib.setSourceBinding("patchadvwarning");
    // The image's alt text is bound per row to warningdesc, which is set only on rows with an
    // advisory.
    ib.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("warningdesc"));
    flb.addIndexedChild(ib);

    inventoryTable.addIndexedChild(flb);

    //Let's set column formats for all the columns
    DictionaryData column = new DictionaryData();
    // Text format entries are appended in column order.
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    inventoryTable.setColumnFormats(columnFormats);

    // When m_pageType is false (the UIX path), the table is marked as form-submitted.
    if(!m_pageType)
    {
      inventoryTable.setFormSubmitted(true);
    }
    inventoryTable.setWidth("100%");

    // Layout table and page header
    StackLayoutBean stack = new StackLayoutBean();
    stack.addIndexedChild( pageHeader );
    stack.addIndexedChild( instLabel );

    SpacerBean labelSpacer = new SpacerBean();
    labelSpacer.setHeight(10);
    stack.addIndexedChild( labelSpacer );

    stack.addIndexedChild( inventoryTable );

    return stack;
  }

  /*
   *  Create the tables for the Install Inventory Page
   */
  private UINode  createInstallInvTable(ResultSet        inventoryCur) throws SQLException
  {
    TableBean           inventoryTable = new TableBean();
    GenDataObjectList   inventoryList  = new GenDataObjectList(true);
    GenDataObjectList   columnFormats  = new GenDataObjectList(false);

    int                 displayIdx, nameIdx, containerIdx, containerLocIdx, advisoryIdx;

    // display_target_name feeds the visible host text, and target_name feeds the host link.
    displayIdx      = inventoryCur.findColumn(DISPLAY_TARGET_NAME_T);
    nameIdx         = inventoryCur.findColumn(TARGET_NAME_T);
    containerIdx    = inventoryCur.findColumn(CONTAINER_NAME_T);
    containerLocIdx = inventoryCur.findColumn(CONTAINER_LOCATION_T);
    advisoryIdx     = inventoryCur.findColumn(ADVISORY_T);

    String nameStr = (String) m_paramsMap.get("component");
    String versionStr = (String) m_paramsMap.get("version");

    String consolePath = m_request.getContextPath() + "/";
    String overview_destination_prefix = consolePath + "console/" + "monitoring/hostOverview$type=host$target=";
    boolean hasAdvisory = false;

    while ( (inventoryCur != null) && inventoryCur.next() )
    {
      String displayHost =  inventoryCur.getString(displayIdx);
      String host        =  inventoryCur.getString(nameIdx);
      String ohome       =  inventoryCur.getString(containerIdx);
      String location    =  inventoryCur.getString(containerLocIdx);
      hasAdvisory = inventoryCur.getBoolean(advisoryIdx);

      m_request.getContextPath();
      // The host link is built through TargetUtil, unlike the patch-status view, which
      // concatenates its own URL.
      String host_destination =  TargetUtil.getTargetDest( m_context,m_request,null,host,"host",null);

      // The installation link is keyed by host and location path.
      String location_destination = SnapshotUrls.getOracleHomePageURL(m_request, host, "host", null, location);
      DictionaryData oneRow = new DictionaryData();
      String location_display = Home.getHomeLocationDisplayName( ohome, location);

      oneRow.put(OHOME_T,ohome);
      oneRow.put(LOCATION_T, location_display );
      oneRow.put(LOCATION_DEST_T, location_destination);
      // Host text and link come from different columns, so a display name can differ from the
      // internal name.
      oneRow.put(HOST_T, displayHost);
      oneRow.put(HOST_DEST_T, host_destination);

      // Rows without an advisory leave the image keys unset.
      if (hasAdvisory)
      {
        oneRow.put("patchadvwarning",consolePath + "images/warningind_status.gif");
        oneRow.put("warningdesc", m_hostRB.getString("PATCHADV_WARNING"));
      }

      inventoryList.addItem(oneRow);
    }


    // Sort keys for the columns.
    String[] columnSortKeys = { // must be in same order as column names from getInstallColNames()
      HOST_T, LOCATION_T };

    // Header
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(m_request);
    // The header fills one placeholder with the escaped component and version.
    String msg = rb.getString("INSTALLATION_PAGE_LBL");
    String nameVersionStr = EncodeUtil.escapeText(nameStr+" "+versionStr);
    String []args = { nameVersionStr };
    String headerStr = EcmUtil.formatMessage(msg,args);

    msg = rb.getString("GENERAL_PAGE_TTL");
    String []args2={headerStr};
    String pageTitle = EcmUtil.formatMessage(msg,args2);

    HeaderBean pageHeader = new HeaderBean();
    pageHeader.setText(headerStr);

    FormattedTextBean instLabel = new FormattedTextBean();
    // The composite target phrase fills the second placeholder only when both target name and type
    // are set.
    String instrText = m_ecmEngRB.getString("INSTALLATION_PAGE");
    if(getTargetName() != null && getTargetType() != null)
      instrText = MessageFormat.format(instrText, nameVersionStr, MessageFormat.format(m_ecmInvRB.getString("COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED"), EncodeUtil.escapeText(getTargetName())));
    else
      instrText = MessageFormat.format(instrText, nameVersionStr, "");

    instLabel.setText(instrText);
    instLabel.setStyleClass("OraInstructionText");

    // Create component list.
    String[] columnNames = getInstallColNames();
    // Two columns, host and home, both sorted as strings with keys in the same order.
    ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];

    for(int i = 0; i < columnNames.length; i++)
    {
      columnInfoArray[i] = new ColumnInfo(columnNames[i], new NamedStringComparator(columnSortKeys[i]), true);
    }
    inventoryList.setColumnInfo(columnInfoArray);

    // Create component table and  bind attributes.
    String altText = m_mntrRB.getString("NO_DATA");

    // Paging applies only with a positive block size.
    if(m_blockSize > 0)
    {
                inventoryList.setBlockSize(m_blockSize);
    }

    // The rows are handed to doSortAndNav; the calls after it style the table it returns.
    inventoryTable = doSortAndNav( inventoryList );
    inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
    inventoryTable.setAlternateText(altText);
    inventoryTable.setColumnHeaderData(inventoryList.getColumnData());

    // Sortable column header
    SortableHeaderBean header      = new SortableHeaderBean();

    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    inventoryTable.setColumnHeaderStamp(header);

    //First add the Host Link
    LinkBean link = new LinkBean();
    link.setTextBinding(HOST_T);
    link.setDestinationBinding(HOST_DEST_T);
    LicenseCheckBean lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    //Then the Installation link and warning image
    FlowLayoutBean flb = new FlowLayoutBean();
    link = new LinkBean();
    link.setTextBinding(LOCATION_T);
    link.setDestinationBinding(LOCATION_DEST_T);
    lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    flb.addIndexedChild(lcBean);

    SpacerBean spacer = new SpacerBean();
    spacer.setWidth( 4 );
    flb.addIndexedChild(spacer);

    ImageBean ib = new ImageBean();
    ib.setSourceBinding("patchadvwarning");
    ib.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("warningdesc"));
    flb.addIndexedChild(ib);

    inventoryTable.addIndexedChild(flb);

    //Let's set column formats for all the columns
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    inventoryTable.setColumnFormats(columnFormats);

    // The table is marked form-submitted only when m_pageType is false.
    if(!m_pageType)
    {
      inventoryTable.setFormSubmitted(true);
    }
    inventoryTable.setWidth("100%");

    // Layout table and page header
    StackLayoutBean stack = new StackLayoutBean();
    stack.addIndexedChild( pageHeader );
    stack.addIndexedChild( instLabel );

    SpacerBean labelSpacer = new SpacerBean();
    labelSpacer.setHeight(10);
    stack.addIndexedChild( labelSpacer );

    stack.addIndexedChild( inventoryTable );

    return stack;
  }

  /*
   *  Create the tables for the SW With PatchTable  Page
   */
  private UINode  createSWWithPatchTable(ResultSet        inventoryCur) throws SQLException
  {
    TableBean           inventoryTable = new TableBean();
    GenDataObjectList   inventoryList  = new GenDataObjectList(true);
    GenDataObjectList   columnFormats  = new GenDataObjectList(false);

    int                 displayIdx, nameIdx, containerIdx, containerLocIdx, advisoryIdx;

    // Reads the same columns as the installation builder, so both procedures return rows of the
    // same shape.
    displayIdx      = inventoryCur.findColumn(DISPLAY_TARGET_NAME_T);
    nameIdx         = inventoryCur.findColumn(TARGET_NAME_T);
    containerIdx    = inventoryCur.findColumn(CONTAINER_NAME_T);
    containerLocIdx = inventoryCur.findColumn(CONTAINER_LOCATION_T);
    advisoryIdx     = inventoryCur.findColumn(ADVISORY_T);

    String nameStr = (String) m_paramsMap.get("component");
    String versionStr = (String) m_paramsMap.get("version");

    String consolePath = m_request.getContextPath() + "/";
    String overview_destination_prefix = consolePath + "console/" + "monitoring/hostOverview$type=host$target=";
    boolean hasAdvisory = false;

    while ( (inventoryCur != null) && inventoryCur.next() )
    {
      String displayHost =  inventoryCur.getString(displayIdx);
      String host        =  inventoryCur.getString(nameIdx);
      String ohome       =  inventoryCur.getString(containerIdx);
      String location    =  inventoryCur.getString(containerLocIdx);
      hasAdvisory = inventoryCur.getBoolean(advisoryIdx);

      DictionaryData oneRow = new DictionaryData();

      // The host link is built by concatenation with the host inserted as is. With context path
      // "/em" and host "h1" this gives
      // "/em/console/monitoring/hostOverview$type=host$target=h1?event=doLoad".
      String host_destination  = overview_destination_prefix + host + "?event=doLoad";

      // The home link comes from SnapshotUrls, as in the other views.
      String location_destination = SnapshotUrls.getOracleHomePageURL(m_request, host, "host", null, location);
      String location_display = Home.getHomeLocationDisplayName( ohome, location);

      oneRow.put(OHOME_T,ohome);
      oneRow.put(HOST_T, displayHost);
      oneRow.put(HOST_DEST_T, host_destination);
      oneRow.put(LOCATION_T, location_display);
      oneRow.put(LOCATION_DEST_T, location_destination);

      // The advisory image keys are set only for flagged rows.
      if (hasAdvisory)
      {
        oneRow.put("patchadvwarning",consolePath + "images/warningind_status.gif");
        oneRow.put("warningdesc", m_hostRB.getString("PATCHADV_WARNING"));
      }

      inventoryList.addItem(oneRow);
    }

    // Sort keys for the columns.
    String[] columnSortKeys = // must be in same order as column names from getSWWithPatchColNames()
      {
                HOST_T, LOCATION_T };

    // Header
    String nameVersionStr = EncodeUtil.escapeText(nameStr+" "+versionStr);
    String headerStr = null;
    // Read again here; the caller has already routed only the two patch values to this builder.
    String showTable=(String)m_commonParams.get("showTable");
    if (showTable.equals("swWithPatch")) {
      headerStr = m_ecmInvRB.getString("SW_PATCH_HEADER");
    } else {
      headerStr = m_ecmInvRB.getString("SW_NO_PATCH_HEADER");
    }
    // The patch name is appended and the whole header escaped afterward; a missing patchName
    // appends the text null.
    headerStr = headerStr + ((String)m_paramsMap.get("patchName"));
    headerStr=EncodeUtil.escapeText(headerStr);

    HeaderBean pageHeader = new HeaderBean();
    pageHeader.setText(headerStr);

    FormattedTextBean descBean = new FormattedTextBean();
    descBean.setStyleClass("OraInstructionText");

    String swString = nameVersionStr;
    String descString = null;
    // Argument 0 is the escaped patch name and argument 1 the escaped component and version.
    if (showTable.equals("swWithPatch")) {
      descString = MessageFormat.format(m_ecmInvRB.getString("SW_WITH_PATCH"),EncodeUtil.escapeText((String)m_paramsMap.get("patchName")),swString);
    } else {
      descString = MessageFormat.format(m_ecmInvRB.getString("SW_NO_PATCH"),EncodeUtil.escapeText((String)m_paramsMap.get("patchName")),swString);
    }
    descBean.setText(descString);

    // Create component list.
    String[] columnNames = getSWWithPatchColNames();
    ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];

    for(int i = 0; i < columnNames.length; i++)
    {
                // Host and home columns, both sorted as strings.
                columnInfoArray[i] = new ColumnInfo(columnNames[i], new NamedStringComparator(columnSortKeys[i]), true);
    }
    inventoryList.setColumnInfo(columnInfoArray);

    // Create component table and  bind attributes.
    String altText = m_mntrRB.getString("NO_DATA");

    // Paging applies only with a positive block size.
    if(m_blockSize > 0)
    {
                inventoryList.setBlockSize(m_blockSize);
    }

    // The list goes through doSortAndNav, then the returned table gets banding, empty text and
    // headers.
    inventoryTable = doSortAndNav( inventoryList );
    inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
    inventoryTable.setAlternateText(altText);
    inventoryTable.setColumnHeaderData(inventoryList.getColumnData());

    // Sortable column header
    SortableHeaderBean header      = new SortableHeaderBean();

    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    inventoryTable.setColumnHeaderStamp(header);

    //First add the Host Link
    LinkBean link = new LinkBean();
    link.setTextBinding(HOST_T);
    link.setDestinationBinding(HOST_DEST_T);
    LicenseCheckBean lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    //Then the Installation link and warning image
    FlowLayoutBean flb = new FlowLayoutBean();
    link = new LinkBean();
    link.setTextBinding(LOCATION_T);
    link.setDestinationBinding(LOCATION_DEST_T);
    lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    flb.addIndexedChild(lcBean);

    SpacerBean spacer = new SpacerBean();
    spacer.setWidth( 4 );
    flb.addIndexedChild(spacer);

    ImageBean ib = new ImageBean();
    ib.setSourceBinding("patchadvwarning");
    ib.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("warningdesc"));
    flb.addIndexedChild(ib);

    inventoryTable.addIndexedChild(flb);

    //Let's set column formats for all the columns
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);

    inventoryTable.setColumnFormats(columnFormats);

    if(!m_pageType)
    {
      inventoryTable.setFormSubmitted(true);
    }
    // This table is 80% wide, narrower than the other views.
    inventoryTable.setWidth("80%");
    String full_comp_name = nameVersionStr;


    // Breadcrumb back to the interim patches page
    BreadCrumbsBean breadCrumb = new BreadCrumbsBean();
    breadCrumb.setOrientation("horizontal");

    LinkBean      breadLink    = new LinkBean();
    // The breadcrumb link reuses the patches title with an empty second argument, so no target
    // phrase appears.
    breadLink.setText(MessageFormat.format(m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED"),swString,""));

    // Rebuilds the parameters of the patches view: raw component and version, configChoice, the
    // optional target scope, and showTable "patches".
    ArrayMap linkProp = new ArrayMap(6);
    linkProp.put("component", nameStr);
    linkProp.put("version", versionStr);
    linkProp.put("configChoice", getConfigType());

    if((getTargetName() != null) && (getTargetType() != null))
    {
        linkProp.put("target", getTargetName());
        linkProp.put("type", getTargetType());
    }
        linkProp.put("showTable", "patches");
    // The link goes to the same drill controller, so it re-enters createInventoryTable with
    // showTable "patches".
    String linkDest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, linkProp);
    breadLink.setDestination(linkDest);
    breadCrumb.addIndexedChild(breadLink);

    StyledTextBean breadText = new StyledTextBean();
    breadText.setStyleClass("OraInstructionText");
    // The last crumb is the current escaped header, shown as plain text.
    breadText.setText(headerStr);
    breadCrumb.addIndexedChild(breadText);


    // One spacer instance is added twice, after the breadcrumb and after the header.
    spacer = new SpacerBean();
    spacer.setHeight(10);

    // Layout table and page header
    StackLayoutBean stack = new StackLayoutBean();
    stack.addIndexedChild(breadCrumb);
    stack.addIndexedChild(spacer);

    stack.addIndexedChild( pageHeader );
    stack.addIndexedChild(spacer);

    stack.addIndexedChild( descBean );

    stack.addIndexedChild( inventoryTable );

    return stack;
  }

/**
 * Turns the top-level cursor into the product table, one row per product and version. Instance and
 * installation counts link to their drill-downs, and the patch cell links to the patches view. It
 * also sums the instances into m_instancesCount for getHostsCollected.
 */
private UINode createTopLevelInventoryTable(ResultSet inventoryCur) throws SQLException
{
    TableBean           inventoryTable = new TableBean();
    GenDataObjectList   inventoryList  = new GenDataObjectList(true);
    GenDataObjectList   columnFormats = new GenDataObjectList(false);
    int total_instances_count = 0;
    int	nameIdx,versionIdx, instanceCountIdx, installCountIdx, patchedIdx;

    // findColumn throws SQLException for any missing column, which createTopLevelInvTable turns
    // into a TextNode.
    nameIdx                    = inventoryCur.findColumn(PRODUCT_NAME_T);
    versionIdx                 = inventoryCur.findColumn(PRODUCT_VERSION_T);
    instanceCountIdx           = inventoryCur.findColumn(NUM_INSTANCES_T);
    installCountIdx            = inventoryCur.findColumn(NUM_INSTALLS_T);
    patchedIdx                 = inventoryCur.findColumn(PATCHED_T);

    // Reset before the loop so a repeated build does not double the sum.
    m_instancesCount = 0;

    while ( (inventoryCur != null) && inventoryCur.next() )
    {
      String name                 = inventoryCur.getString(nameIdx);
      String version              = inventoryCur.getString(versionIdx);
      int instanceCount           = inventoryCur.getInt(instanceCountIdx);
      int installCount            = inventoryCur.getInt(installCountIdx);
      String patched              = inventoryCur.getString(patchedIdx);


      // A null name or version becomes empty, so the label and link parameters never hold null.
      // For example, name "X" with a null version gives the label "X" after trim.
      name = name == null ? "" : name.trim();
      version = version == null ? "" : version.trim();

      DictionaryData oneRow = new DictionaryData();
      oneRow.put(NAME_T,(name+" "+version).trim());
      // Counts are stored as strings, and the numeric comparator sets their sort order.
      oneRow.put(INSTANCE_COUNT_T,instanceCount+"");
      oneRow.put(INSTALL_COUNT_T,installCount+"");

      total_instances_count+=instanceCount;

      ArrayMap targProp = new ArrayMap(6);
      targProp.put("component", name);
      targProp.put("version", version);
      // configChoice is always passed; the target scope is added below only when both name and
      // type are set.
      targProp.put("configChoice", getConfigType());

      if((getTargetName() != null) && (getTargetType() != null))
      {
        targProp.put("target", getTargetName());
        targProp.put("type", getTargetType());
      }
      // The clones are taken before any showTable is set, so the instance, installation and patch
      // links each carry their own value.
      ArrayMap instProp = (ArrayMap)targProp.clone();
      ArrayMap patchProp = (ArrayMap)targProp.clone();

      // A zero count gets no destination, so the bound link has no target for that cell.
      if (instanceCount > 0)
      {
        m_instancesCount += instanceCount;
        targProp.put("showTable", "targets");

        String dest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, targProp);
        oneRow.put(INSTANCE_COUNT_DEST_T, dest);
      }
      if (installCount > 0)
      {
          instProp.put("showTable", "installations");
          String dest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, instProp);
          oneRow.put(INSTALL_COUNT_DEST_T, dest);
      }
      // Compared case-insensitively: "yes" or "Yes" shows the yes label, and any other value shows
      // no. Both branches link to the patches view.
      if(patched.toUpperCase().equals("YES"))
      {
        patchProp.put("showTable", "patches");
        oneRow.put(PATCH_T, m_trackRB.getString("YES1"));

        String dest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, patchProp);
        oneRow.put(PATCH_DEST_T, dest);
      }
      else
      {
        patchProp.put("showTable", "patches");
        oneRow.put(PATCH_T, m_ecmInvRB.getString("NO"));

        String dest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, patchProp);
        oneRow.put(PATCH_DEST_T, dest);
      }
      inventoryList.addItem(oneRow);
    }

      // Sort keys for the columns.
      String[] columnSortKeys = // must be in same order as column names from getColumnNames()
                                { NAME_T, INSTANCE_COUNT_T, INSTALL_COUNT_T, PATCH_T};

      // Create component list.
      String[] columnNames = getColumnNames();
      // Sized from getColumnNames, which returns four headers; indexes 0 to 3 are filled below.
      ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];

        // Name and patch columns sort as strings, the two counts numerically, so "10" sorts after
        // "9".
        columnInfoArray[0] = new ColumnInfo( columnNames[0], new NamedStringComparator     (columnSortKeys[0]), true );
        columnInfoArray[1] = new ColumnInfo( columnNames[1], new NamedNumericComparator(columnSortKeys[1]), true );
        columnInfoArray[2] = new ColumnInfo( columnNames[2], new NamedNumericComparator(columnSortKeys[2]), true );
        columnInfoArray[3] = new ColumnInfo( columnNames[3], new NamedStringComparator     (columnSortKeys[3]), true );

      inventoryList.setColumnInfo(columnInfoArray);

      // Create component table and  bind attributes.
      String altText = m_mntrRB.getString("NO_DATA");
      // Sorted by column 0, the product label, before paging, so the first page starts in name
      // order.
      inventoryList.sort(0);

      // Paging is set only for a positive block size.
      if(m_blockSize > 0) {
                inventoryList.setBlockSize(m_blockSize);
    }

      // The list goes through doSortAndNav, then the returned table is styled.
      inventoryTable = doSortAndNav( inventoryList );
      inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
      inventoryTable.setAlternateText(altText);
      inventoryTable.setColumnHeaderData(inventoryList.getColumnData());

      // Sortable column header
      SortableHeaderBean header      = new SortableHeaderBean();

      header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
      header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
      inventoryTable.setColumnHeaderStamp(header);

      StyledTextBean styledText = new StyledTextBean();
      // The product label is plain text, not a link.
      styledText.setTextBinding(NAME_T);
      inventoryTable.addIndexedChild(styledText);

      LinkBean link = new LinkBean();
      LicenseCheckBean lcBean = null;

      // For a host_group target the instance column stamp is left out, and its format entry is
      // skipped below to match.
      if(!"host_group".equals(getTargetType ())){
          link.setTextBinding(INSTANCE_COUNT_T);
          link.setDestinationBinding(INSTANCE_COUNT_DEST_T);
          lcBean = new LicenseCheckBean();
          lcBean.addIndexedChild(link);
          inventoryTable.addIndexedChild(lcBean);
      }

      // The installation count link follows, whatever the target type.
      link = new LinkBean();
      link.setTextBinding(INSTALL_COUNT_T);
      link.setDestinationBinding(INSTALL_COUNT_DEST_T);
      lcBean = new LicenseCheckBean();
      lcBean.addIndexedChild(link);
      inventoryTable.addIndexedChild(lcBean);

      // The patch cell shows the yes or no label and links to the patches view.
      link = new LinkBean();
      link.setTextBinding(PATCH_T);
      link.setDestinationBinding(PATCH_DEST_T);
      lcBean = new LicenseCheckBean();
      lcBean.addIndexedChild(link);
      inventoryTable.addIndexedChild(lcBean);

      //Let's set column formats for all the columns
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      // Widths are 55%, 15%, 15% and 15%, adding to 100% when all four columns are shown.
      column.put("width", "55%");
      columnFormats.addItem(column);

      // Mirrors the stamp condition above so format entries stay aligned with the columns.
      if(!"host_group".equals(getTargetType ())){
          column = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          column.put("width", "15%");
          columnFormats.addItem(column);
      }
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "15%");
      columnFormats.addItem(column);

      inventoryTable.setColumnFormats(columnFormats);
      inventoryTable.setWidth("100%");
      // The summary text comes from getSummaryBindingTxt.
      inventoryTable.setSummary(getSummaryBindingTxt());

      // The table is marked form-submitted only when m_pageType is false.
      if(!m_pageType) {
        inventoryTable.setFormSubmitted(true);
      }

      return inventoryTable;
  }

  /**
   *  Table to show patches applied for a specific S/W target
   */
  public UINode createPatchesTable()
  {
    UINode node = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,ConnectionService.class.getName());
    OracleConnection    conn          = null;
    OracleCallableStatement  stmt          = null;
    ResultSet           inventoryCur  = null;
    try
    {
      // Help topic errors are traced and ignored.
      Help.setHelpTopic(m_request, "invinstallations_interim_patches");
    }
    catch(Exception h)
    {
      Trace.displayException(h);
    }

    try
    {
      // Call the stored procedure; it returns a ref cursor of patches and the total number of homes
      String sqlString;

      conn = (OracleConnection) connSrv.getConnection(m_request);

      // Bind layout: 1 is the out cursor, 2 a numeric out holding the total number of homes, 3
      // version, 4 component, 5 and 6 the target name and type, and 7 the type array.
      sqlString = "begin ecm_drill.sw_patches_drill(?,?,?,?,?,?,?); end;";
      stmt = (OracleCallableStatement) conn.prepareCall(sqlString);

      // The same three-slot target type rows as the other calls.
      Object[][] ttListObj = new Object[m_targetsTypes.size()][3];

      EcmInvTargetType targetType;

      for (int i=0;i<m_targetsTypes.size();i++){
        targetType=(EcmInvTargetType)m_targetsTypes.elementAt(i);

        ttListObj[i][0] = targetType.getTargetType();
        ttListObj[i][1] = targetType.getPropName();
        ttListObj[i][2] = targetType.getPropValue();

      }

      ArrayDescriptor tlistDesc = ArrayDescriptor.createDescriptor("MGMT_INV_TARGET_LIST_OBJ_ARRAY",conn);
      ARRAY targetTypesArray = new ARRAY(tlistDesc,conn,ttListObj);

      stmt.clearParameters();

      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.registerOutParameter(2, OracleTypes.NUMBER);
      stmt.setString(3, (String) m_paramsMap.get("version"));
      stmt.setString(4, (String) m_paramsMap.get("component"));
      stmt.setString(5, getTargetName());
      stmt.setString(6, getTargetType());
      stmt.setARRAY(7,targetTypesArray);

      stmt.execute();

      inventoryCur = stmt.getCursor(1);

      // Read after execute and passed to the builder, which derives each patch's not-installed
      // count from it.
      int totalHomes = stmt.getInt(2);

    // This function below creates the table for interim patches applied table
      node = createPatchesTable(inventoryCur, totalHomes);
      // Success is flagged only after the builder returns.
      nodeValue="okNode";

    }
    catch(SQLException e)
    {
      // On failure node stays null and the status is flagged.
      log.error(e.getMessage(), e);
      nodeValue="errNode";

      String msg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
                                        e.getMessage());
    }
    finally
    {
  // The cursor, statement and connection are closed on both paths.
  JDBCUtil.close(inventoryCur);
  JDBCUtil.close( conn,stmt );
    }

    return node;
  }

  /**
   * Lists each interim patch with the count of homes that have it and the count that lack it, the
   * latter computed as totalHomes minus the installed count. Non-zero counts link to the
   * with-patch and without-patch views. An info message appears when the cursor has no rows.
   */
  private UINode  createPatchesTable(ResultSet        inventoryCur, int totalHomes) throws SQLException
  {
    TableBean           inventoryTable = new TableBean();
    GenDataObjectList   inventoryList  = new GenDataObjectList(true);
    GenDataObjectList   columnFormats  = new GenDataObjectList(false);

        // The context map is stored in the map field and copied into each row's link parameters.
        map = ContextUtil.getContext(properties);

    MessageBoxBean message =  new MessageBoxBean();

    String compName= (String) m_paramsMap.get("component");
    String compVersion= (String) m_paramsMap.get("version");
    String full_comp_name = EncodeUtil.escapeText(compName + " " + compVersion);
    int patchNameIdx, patchInstallCountIdx;


    // The indexes stay 0 when there is no cursor; the loop then never reads them.
    patchNameIdx       = 0;
    patchInstallCountIdx = 0;

    if(inventoryCur != null)
    {
        patchNameIdx         = inventoryCur.findColumn(ID_T);
        patchInstallCountIdx = inventoryCur.findColumn(COUNT_T);
    }
    String patchName, patchInstallCount, patchNotInstallCount;


    int warnFlag = 0;
    while(inventoryCur != null && inventoryCur.next())
    {
    	// Counts the rows; zero afterward means no patch was listed.
    	warnFlag ++;

        patchName         = inventoryCur.getString(patchNameIdx);
        patchInstallCount = inventoryCur.getString(patchInstallCountIdx);

        // The count arrives as text and must parse as an integer, or NumberFormatException
        // escapes. For example, totalHomes 8 with count "3" gives a not-installed count of "5".
        int patchInstallInt = Integer.parseInt(patchInstallCount);
        int patchNotInstallInt = totalHomes - patchInstallInt;
    	patchNotInstallCount = Integer.toString(patchNotInstallInt);

        DictionaryData oneRow = new DictionaryData();
        oneRow.put("interimPatchName", patchName);
        oneRow.put("interimPatchInstCount", patchInstallCount);
        oneRow.put("interimPatchNotInstCount", patchNotInstallCount);

        // Link parameters for the homes that have this patch: the context entries, then component,
        // version, patchName and showTable "swWithPatch".
        ArrayMap invMap = new ArrayMap(5);
        ContextUtil.setContext(invMap,map);
        invMap.put("component", compName);
        invMap.put("version", compVersion);
        invMap.put("patchName", patchName);
        invMap.put("showTable", "swWithPatch");
        invMap.put("configChoice", m_configType);

        if((getTargetName() != null) && (getTargetType() != null)) {
          invMap.put("target", getTargetName());
          invMap.put("type", getTargetType());
        }
        String dest = null;

        // No link is stored for a count of 0, so that cell shows the number without a destination.
        if(Integer.parseInt(patchInstallCount) >0 )
        {
          dest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, invMap);
          oneRow.put("interimPatchesInstDest",dest);
        }

        // A separate map for the homes that lack the patch, differing only in showTable
        // "swNoPatch".
        ArrayMap invMap1 = new ArrayMap(5);
        ContextUtil.setContext(invMap1,map);
        invMap1.put("component", compName);
        invMap1.put("version", compVersion);
        invMap1.put("patchName", patchName);
        invMap1.put("showTable", "swNoPatch");
        invMap1.put("configChoice", m_configType);

        if((getTargetName() != null) && (getTargetType() != null)) {
          invMap1.put("target", getTargetName());
          invMap1.put("type", getTargetType());
        }
        // No link when every home has the patch; for example, 8 of 8 gives 0.
        if(Integer.parseInt(patchNotInstallCount) > 0 )
        {

          dest = PageUtil.getDestination(m_consoleServletPath + "ecm/inv/EcmDrillControll", null, invMap1);
          oneRow.put("interimPatchesNotInstDest", dest);
        }
        inventoryList.addItem(oneRow);
    }

    // The info message is configured only for an empty list and is stacked only in that case.
    if(warnFlag == 0)
    {
        message.setMessageType("info");
        message.setMessage(m_ecmInvRB.getString("INTERIM_PATCH_EXPLANATION"));
    }

    HeaderBean pageHeader = new HeaderBean();

    String headerStr = null;
    // Header
    if(getTargetName() != null && getTargetType() != null)
      headerStr = MessageFormat.format(m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED"), full_comp_name, MessageFormat.format(m_ecmInvRB.getString("COMPOSITE_TARGET_DRILL_ID_MSG"), getTargetName()) );
    else
      headerStr = MessageFormat.format(m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED"), full_comp_name, "");

      // The header uses the unbolded composite target message, while the description below uses
      // the bolded one with an escaped target name.
      pageHeader.setText(headerStr);

      FormattedTextBean headerBean = new FormattedTextBean();
      headerBean.setStyleClass("OraInstructionText");
    String headerText = null;

    // Header
    if(getTargetName() != null && getTargetType() != null)
      headerText = MessageFormat.format(m_ecmInvRB.getString("PATCHES_LBL_STRING"), full_comp_name, MessageFormat.format(m_ecmInvRB.getString("COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED"), EncodeUtil.escapeText(getTargetName())), full_comp_name);
    else
      headerText = MessageFormat.format(m_ecmInvRB.getString("PATCHES_LBL_STRING"), full_comp_name, "", full_comp_name);

    // The description fills three placeholders: component and version, the target phrase or an
    // empty string, and component and version again.
    headerBean.setText(headerText);

      // Sort keys for the columns.
      String[] columnSortKeys = // must be in same order as column names from getPatchesColNames()
                                { "interimPatchName", "interimPatchInstCount", "interimPatchNotInstCount" };

      // Create component list.
      String[] columnNames = getPatchesColNames();
      ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];

      // The patch name sorts with NamedValueComparator, and the installed and not-installed counts
      // sort numerically.
      columnInfoArray[0] = new ColumnInfo( columnNames[0], new NamedValueComparator     (columnSortKeys[0]), true );

      for(int i=1; i < columnNames.length; i++)
      {
        columnInfoArray[i] = new ColumnInfo( columnNames[i], new NamedNumericComparator(columnSortKeys[i]), true );
      }

      // The keys line up by index with getPatchesColNames, three entries each.
      inventoryList.setColumnInfo(columnInfoArray);

      // Create component table and  bind attributes.
      String altText = m_mntrRB.getString("NO_DATA");

      // Paging is set only for a positive block size.
      if(m_blockSize > 0)
      {
                                              inventoryList.setBlockSize(m_blockSize);
                               }

    // The list goes through doSortAndNav, then the returned table is styled.
    inventoryTable = doSortAndNav( inventoryList );
    inventoryTable.setTableFormat(TableStyle.getRowBandingFormat());
    inventoryTable.setAlternateText(altText);
    inventoryTable.setColumnHeaderData(inventoryList.getColumnData());

    // Sortable column header
    SortableHeaderBean header      = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    inventoryTable.setColumnHeaderStamp(header);

    StyledTextBean styledText = new StyledTextBean();
    // The patch name is plain text; only the two counts are links.
    styledText.setTextBinding("interimPatchName");
    inventoryTable.addIndexedChild(styledText);

    LinkBean link = new LinkBean();
    link.setTextBinding("interimPatchInstCount");
    link.setDestinationBinding("interimPatchesInstDest");
    LicenseCheckBean lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    link = new LinkBean();
    link.setTextBinding("interimPatchNotInstCount");
    link.setDestinationBinding("interimPatchesNotInstDest");
    lcBean = new LicenseCheckBean();
    lcBean.addIndexedChild(link);
    inventoryTable.addIndexedChild(lcBean);

    //Let's set column formats for all the columns
    DictionaryData column = new DictionaryData();
    // One text format for the name, then numeric formats for the two counts, in column order.
    column.put("columnDataFormat", "textFormat");

    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");

    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");

    columnFormats.addItem(column);

    inventoryTable.setColumnFormats(columnFormats);

    // The table is marked form-submitted only when m_pageType is false.
    if(!m_pageType)
    {
       inventoryTable.setFormSubmitted(true);
    }
    inventoryTable.setWidth("100%");

    // Layout table and page header
    StackLayoutBean stack = new StackLayoutBean();
    // Stack order: header, then the info message and a spacer only when empty, then the
    // description, a spacer and the table. The same spacer instance is reused.
    stack.addIndexedChild(pageHeader);
    SpacerBean      spacer = new SpacerBean();
    spacer.setHeight(10);

    if(warnFlag == 0)
    {

    	stack.addIndexedChild(message);
    	stack.addIndexedChild(spacer);  //just a spacer
    }
    stack.addIndexedChild(headerBean);
    stack.addIndexedChild(spacer);
    stack.addIndexedChild(inventoryTable);

    return stack;
  }


  /**
   * Header order (product, instances, installations, patches) must match the sort keys and column
   * stamps in createTopLevelInventoryTable.
   */
  public String[] getColumnNames()
  {
    return (new String[]{m_ecmRB.getString("FUNC_INSTALLED_SOFTWARE_LBL"),m_ecmRB.getString("FUNC_INSTANCES_LBL"),
                          m_ecmRB.getString("FUNC_INSTALLATIONS_LBL"),m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED_COL")});
  }

  /**
   * Name, host and home, matching the three stamps and sort keys of the instances table.
   */
  public String[] getTargetsColNames()
  {
    return (new String[]{m_ecmInvRB.getString("NAME"),m_trackRB.getString("HOST"),m_trackRB.getString("OHOME")});
  }

  /**
   * Host then home, matching the installation table's stamps and sort keys.
   */
  public String[] getInstallColNames()
  {
    return (new String[]{m_trackRB.getString("HOST"),m_trackRB.getString("OHOME")});
  }

  /**
   * The same two headers as the installation table, for the with-patch and without-patch views.
   */
  public String[] getSWWithPatchColNames()
  {
    return (new String[]{m_trackRB.getString("HOST"),m_trackRB.getString("OHOME")});
  }

  /**
   * Patch name, installed count and not-installed count, in the order of createPatchesTable's sort
   * keys and stamps.
   */
  public String[] getPatchesColNames()
  {
    return (new String[]{ m_trackRB.getString("INTERIM_PATCHNAME_LBL"), m_trackRB.getString("INTERIM_PATCHINST_LBL"), m_trackRB.getString("INTERIM_PATCHNOTINST_LBL")
                        });
  }
}
