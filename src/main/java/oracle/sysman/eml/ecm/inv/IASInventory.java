package oracle.sysman.eml.ecm.inv;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

/** Software inventory for Oracle Application Server targets.
 */
public class IASInventory extends EcmInvSW {
 /** Constructor
  * @param ctx The PageInfo context
  * @param configType The configuration type, e.g. "DB", "IAS", "HW"
  * @param targetName The name of the current target
  * @param targetType The type of the current target
  */
  public IASInventory(PageInfo ctx, String configType, String targetName, String targetType) {
    // The superclass is built first, then the IAS target type is registered so the inventory query
    // covers oracle_ias targets.
    super(ctx, configType, targetName, targetType);
    addTargetTypes();
  }
  /** Constructor
  * @param configType The configuration type, e.g. "DB", "IAS", "HW"
  * @param request the Request that references the current Target object
  */
  public IASInventory(String configType, HttpServletRequest request) {
    // Unlike the other constructors, this one does not call addTargetTypes, so no target type is
    // registered on this path.
    super(configType, request);
  }
  /** Constructor
  * @param ctx The RenderingContext
  * @param configType The configuration type, e.g. "DB", "IAS", "HW"
  * @param targetName The name of the current target
  * @param targetType The type of the current target
  */
  public IASInventory(RenderingContext ctx, String configType, String targetName, String targetType) {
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
  public IASInventory(ServletContext context, HttpServletRequest request, String configType, String targetName, String targetType, String path) {
    super(context, request, configType, targetName, targetType, path);
    addTargetTypes();
  }

  /**
   * Returns the pullDownLabel.
   * @return String
   */
  public String getPullDownLabel() {
      // The label comes from m_ecmEngRB, not from this package's bundle, so the IAS_LABEL key must
      // exist there.
      return m_ecmEngRB.getString("IAS_LABEL");
  }

  /**
   * Returns the configuration type.
   * @return String
   */
  public String getConfigType() {
    // This value must match the configType strings used elsewhere, such as "IAS".
    return "IAS";
  }

  /**
   * Returns the column names of the inventory table.
   * @return String[]
   */
  public String[] getColumnNames() {
    // Four headers in fixed order: the type label, instances, installations and applied interim
    // patches. Table columns are expected to follow the same order.
    return new String[]{m_ecmEngRB.getString("IAS_LABEL"),
            m_ecmRB.getString("FUNC_INSTANCES_LBL"),
            m_ecmRB.getString("FUNC_INSTALLATIONS_LBL"),
            m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED_COL")};
  }

  /**
   * Registers the target types covered by this inventory.
   */
  public void addTargetTypes() {
    // Called from the constructors after super returns, so any state it uses must already be set
    // up by the superclass.
    addTargetType("oracle_ias");
  }

}
