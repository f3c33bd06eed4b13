/*
 * Inventory view for the DB configuration type, built on EcmInvSW. It reports its config type as
 * "DB" and takes both its pull-down label and its first column header from DB_TYPE_LABEL. Three of
 * the four constructors then add oracle_database as its target type.
 */
package oracle.sysman.eml.ecm.inv;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;

public class DBInventory extends EcmInvSW
{
  public DBInventory(PageInfo pageInfo, 
                   String     batchConfigType,
                   String     targetName,
                   String     targetType)
  {
    super(pageInfo, batchConfigType, targetName, targetType);
    // Target types can only be added after the superclass constructor has run, because the super
    // call has to come first.
    addTargetTypes();
  }
  
  public DBInventory(RenderingContext context, 
  					 String           batchConfigType,
  					 String           targetName,
  					 String           targetType)
  {
    super(context, batchConfigType, targetName, targetType);
    addTargetTypes();
  }
  /**
   * Unlike the other three constructors, this one does not call addTargetTypes, so oracle_database
   * is not added here.
   */
  public DBInventory(String configType, HttpServletRequest request)
  {
    super(configType, request);
  }

  public DBInventory(ServletContext context,
  					 HttpServletRequest request, 
  				     String           batchConfigType,
  				     String           targetName,
  				     String           targetType,
  				     String           defaultConfigType)  
  {
    super(context, request, batchConfigType, targetName, targetType, defaultConfigType); 
    addTargetTypes();
  }
  
  public String getConfigType()
  {
    return "DB";
  }
  
  public String getPullDownLabel()
  {
    return m_ecmEngRB.getString("DB_TYPE_LABEL");
  }

  /**
   * Four headers in fixed order, drawn from three bundles: DB type label, instances, installations
   * and interim patches applied.
   */
  public String[] getColumnNames() 
  {
    return new String[] {m_ecmEngRB.getString("DB_TYPE_LABEL"),
                         m_ecmRB.getString("FUNC_INSTANCES_LBL"),
                         m_ecmRB.getString("FUNC_INSTALLATIONS_LBL"),
                         m_ecmInvRB.getString("INTERIM_PATCHES_APPLIED_COL")};
  }

  public void addTargetTypes()
  {
    addTargetType("oracle_database");
  }
  
}
