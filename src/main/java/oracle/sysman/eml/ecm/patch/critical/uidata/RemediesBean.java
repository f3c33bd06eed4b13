package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * This class defines the model data for the Remedies Table.
 */
public class RemediesBean 
  extends CPFBaseBean
{
  private static final String HOST_HEADER        = "Host";
  private static final String DIRECTORY_HEADER   = "Directory";
  private static final String ORACLE_HOME_HEADER = "Oracle Home"; 
  private static final String ALERTS_HEADER      = "Alerts";
  private static final String HOST_KEY           = "host";
  private static final String DIRECTORY_KEY      = "directory"; 
  private static final String ORACLE_HOME_KEY    = "oracleHome";
  private static final String ALERTS_KEY         = "alerts"; 

  public RemediesBean(PageInfo pageInfo) 
  {
    super(pageInfo); 
  }
  
   /**
    * Index 2 selects the remedies sub-tab, where the patch and patchset beans return 0.
    */
   public int getSubTabSelIndex() 
   {
     return 2;
   }
  
   /**
    * No column info is set here, so this bean contributes no columns.
    */
   public void setColumnHeaders() 
   {    
   }
  
   /**
    * No rows are added here.
    */
   public void setTableData(PageInfo pageInfo, Connection connection) 
   {  
   }
  
   /**
    * This method returns the page that is used for the Host Filter LOV
    */
  public String getHostLovPage()
  {
    // Path of the page used for the host filter list of values.
    String hostLov = "ecm/patch/cpf/lov/hostLov";
    return hostLov;
  }
  
  /**
   * This method returns the page that is used for the Directory Filter LOV
   */
  public String getDirLovPage()
  {
    return "ecm/patch/cpf/lov/dirLov";
  }
  
 /**
  * This method returns the page that is used for the Alerts Filter LOV
  */
  public String getAlertLovPage()
  {
    return "ecm/patch/cpf/lov/alertLov";
  }
}
