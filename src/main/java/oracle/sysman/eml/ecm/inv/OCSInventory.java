package oracle.sysman.eml.ecm.inv;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

/** Software inventory for Oracle Collaboration Suite targets.
 */
public class OCSInventory extends EcmInvSW {
 /** Constructor
  * @param ctx The PageInfo
  * @param configType The configuration type, e.g. "DB", "IAS", "HW"
  * @param targetName The name of the current target
  * @param targetType The type of the current target
  */
  public OCSInventory(PageInfo ctx, String configType, String targetName, String targetType) {
    super(ctx, configType, targetName, targetType);
    addTargetTypes();
  }
  /** Constructor
  * @param configType The configuration type, e.g. "DB", "IAS", "HW"
  * @param request the Request that references the current Target object
  */
  public OCSInventory(String configType, HttpServletRequest request) {
    // As with IASInventory, this request-based constructor skips addTargetTypes.
    super(configType, request);
  }

  /** Returns the pullDownLabel.
  * @return String
  */
  public String getPullDownLabel() {
    // Reads OCS_LABEL from m_ecmEngRB, the same bundle used for the first column header.
    return m_ecmEngRB.getString("OCS_LABEL");
  }
  /** Constructor
  * @param ctx The RenderingContext
  * @param configType The configuration type, e.g. "DB", "IAS", "HW"
  * @param targetName The name of the current target
  * @param targetType The type of the current target
  */
  public OCSInventory(RenderingContext ctx, String configType, String targetName, String targetType) {
    super(ctx, configType, targetName, targetType);
    addTargetTypes();
  }
  /** Constructor
  * @param context The ServletContext
  * @param request the Request that references the current Target object
  * @param configType The configuration type, e.g. "DB", "IAS", "HW"
  * @param targetName The name of the current target
  * @param targetType The type of the current target
  * @param path The path passed on to the superclass
  */
  public OCSInventory(ServletContext context, HttpServletRequest request, String configType, String targetName, String targetType, String path) {
    super(context, request, configType, targetName, targetType, path);
    addTargetTypes();
  }

  /**
   * Returns the configuration type.
   * @return String
   */
  public String getConfigType() {
    // The returned string identifies this inventory as "OCS"; it must stay in step with the config
    // type keys used by callers.
    return "OCS";
  }

  /**
   * Registers the target types covered by this inventory.
   */
  public void addTargetTypes() {
    // Databases are included only through the three-argument form, which passes "infoStore" and
    // "Y" to addTargetType. The other Collaboration Suite component types use the single-argument
    // form.
    addTargetType("oracle_database", "infoStore", "Y");
    addTargetType("oracle_sso");
    addTargetType("oracle_oid");
    addTargetType("oracle_oca");
    addTargetType("oracle_das");
    addTargetType("oracle_imap_inst");
    addTargetType("oracle_smtp_inst");
    addTargetType("oracle_files");
  }

  /**
   * Returns the column names of the inventory table.
   * @return String[]
   */
  public String[] getColumnNames() {
    // Same four-column layout as IASInventory, differing only in the first label, so shared table
    // rendering lines up.
    return new String[] {m_ecmEngRB.getString("OCS_LABEL"),
            m_ecmRB.getString("FUNC_INSTANCES_LBL"),
            m_ecmRB.getString("FUNC_INSTALLATIONS_LBL"),
            m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED_COL")};
  }
}
