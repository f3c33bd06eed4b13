package oracle.sysman.eml.target.grps.adm;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

//~--- classes ----------------------------------------------------------------

/**
 * CreateAssociationDataBean is to hold the data for display of create association page
 */
public class CreateAssociationDataBean {


  /**
   * Log4J category object
   */
  private static final Category m_log = Category.getInstance(CreateAssociationDataBean.class);

  /**
   * All fields are plain holders; nothing here checks that minValue <= value <= maxValue or that
   * selectedIndex is within range.
   */
  private String               targetType = null;
  private String               sourceAssocSelected = null;
  private String               destAssocSelected = null;
  private int                  selectedIndex;    // scroll menu elements
  private int                  blockSize;
  private int                  value;
  private int                  maxValue;
  private int                  minValue;
  private String               pageTitle=null;

  private GenDataObjectList    column;
  /**
   * Rows with "Members" (localized label) and "MembersValue" (display name and raw type) keys,
   * built by CreateAssociationHandler.
   */
  private GenDataObjectList    assocs;


  /**
   * The default constructor.
   *
   * @param pageInfo The PageInfo object
   */
  public CreateAssociationDataBean(PageInfo pageInfo) {
    if (m_log.isDebugEnabled()) {
      m_log.debug(
        "Constructor of CreateAssociationDataBean");
    }

  }

  /*
  * Set the targetType
  * @param targetType the targetType to set
  */
  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }


  public String getTargetType() {
    return this.targetType;
  }

  public int getSelectedIndex() {
    return this.selectedIndex;
  }

  /*
   * Set the selectedIndex value.
   * @param selectedIndex the selectedIndex to set
   */
  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public int getBlockSize() {
    return this.blockSize;
  }

  /*
   * Set the blockSize value.
   * @param blockSize the blockSize to set
   */
  public void setBlockSize(int blockSize) {
    this.blockSize = blockSize;
  }




  /**
   * Get the value attribute of the CreateAssociationDataBean
   * object
   *
   * @return The value value
   */
  public int getValue() {
    return this.value;
  }

  /**
   * Set the value attribute of the CreateAssociationDataBean
   * object
   *
   * @param value The value to set
   */
  public void setValue(int value) {
    this.value = value;
  }

  /**
   * Get the maxValue attribute of the CreateAssociationDataBean
   * object
   *
   * @return The maxValue value
   */
  public int getMaxValue() {
    return this.maxValue;
  }

  /**
   * Set the maxValue attribute of the CreateAssociationDataBean
   * object
   *
   * @param maxValue The maxValue to set
   */
  public void setMaxValue(int maxValue) {
    this.maxValue = maxValue;
  }



  public int getMinValue() {
    return this.minValue;
  }

  /*
   * Set the minValue attribute of the CreateAssociationDataBean
   * object
   *
   * @param minValue The minValue to set
   */
  public void setMinValue(int minValue) {
    this.minValue = minValue;
  }

  /**
   * Get the column attribute of the CreateAssociationDataBean
   * object
   *
   * @return The column value
   */
  public GenDataObjectList getColumn() {
    return this.column;
  }

  public void setColumn(GenDataObjectList column) {
    this.column = column;
  }

  public GenDataObjectList getAssocs() {
    return this.assocs;
  }

  /*
   * Set the assocs attribute of the CreateAssociationDataBean
   * object
   *
   * @param assocs The assocs to set containing source/dest association data
   */
  public void setAssocs(GenDataObjectList assocs) {
    this.assocs = assocs;
  }

  public String getSourceAssocSelected() {
    return this.sourceAssocSelected;
  }

  /*
   * Set the selected source association attribute of the CreateAssociationDataBean
   * object
   *
   * @param assocSelected Set the source association selected
   */
  public void setSourceAssocSelected(String assocSelected) {
    this.sourceAssocSelected = assocSelected;
  }

  public String getDestAssocSelected() {
    return this.destAssocSelected;
  }

  /*
   * Set the selected destination association attribute of the CreateAssociationDataBean
   * object
   *
   * @param assocSelected Set the destination association selected
   */
  public void setDestAssocSelected(String assocSelected) {
    this.destAssocSelected = assocSelected;
  }


  /**
   * Return the page title
   *
   * @return The page title
   */
  public String getTitle() {
    return pageTitle;
  }


  /**
   * Set the page title
   *
   * @param targetName - The target name
   * @param request - The HttpServletRequest
   */
  public void setTitle(String targetName,
                       HttpServletRequest request) {

      ResourceBundle grpsResourceBundle = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
      this.pageTitle = grpsResourceBundle.getString("ADD_ASSOCIATION");

  }
  //~--- get methods --------------------------------------------------------
  /**
   * @return The guid of the target, or null if it could not be obtained
   */
  public static String getTargetGuid(HttpServletRequest  request,
                                     String targetName, String targetType) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Entering CreateAssociationDataBean : getTargetGuid");
    }
    ServletContext svltCtx = request.getSession().getServletContext();
    ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(svltCtx,
          ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    OracleConnection conn = null;
    ResultSet result = null;
    String targetGuid = null;
    try {
      // PL/SQL block: parameter 1 is the returned guid and parameters 2 and 3 are the target name
      // and type.
      String PROPERTY_QUERY = "begin ? := mgmt_target.get_target_guid(?,?); end;";
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(PROPERTY_QUERY);
      // Registered as BINARY but read back with getString, so the guid comes back as the driver's
      // string form of the raw bytes.
      stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.BINARY);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.execute();
      // A null guid (for example an unknown target) leaves targetGuid as null.
      if (stmt.getString(1) != null) {
        targetGuid = (String) stmt.getString(1);
      }
    } catch (SQLException e) {
      m_log.error(
        "CreateAssociationDataBean : error obtaining target guid " +
        e.getMessage() + e);
    } finally {
      // Closes the connection and statement on both success and failure; result is never opened,
      // so it is not closed here.
      JDBCUtil.close(conn, stmt);
    }
    return targetGuid;
  }

}  /* End CreateAssociationDataBean */
