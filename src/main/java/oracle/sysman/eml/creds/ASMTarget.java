package oracle.sysman.eml.creds;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.util.jdbc.ConnectionFactory;

import org.apache.log4j.Category;

public class ASMTarget extends DefaultTarget {

  private static ConnectionFactory s_connFactory = new ConnectionFactory();

  public static final Category m_log =
         Category.getInstance("eml.creds");
    
  /**
   * Constuctor for ASMTarget
   * @param request the servlet request
   */
  public ASMTarget(HttpServletRequest request, String user) {
    super(request,user);


      // Reuses the database preferred credentials help topic for this page.
      Help.setHelpTopic(request, "oem_admin_cs_pc_dbprefcred");
  }


  /**
   * the target type, as given in the resource bundle
   */
  public String getTargetType() {
    // The display label comes from the preferences bundle under the ASM_TARGET key.
    return prefBundle.getString("ASM_TARGET");
  }

  /**
   * ASM targets have the Host column
   */
  public boolean showHostCol()
  {
    return true;
  }


  /**
   * ASM targets have the Test column
   */
  public boolean showTestCol()
  {
    return true;
  }

  /**
   * get object implementing specialized test connectivity for this target type
   */ 
  public TargetImpl.TestStruct getTestStruct(String tName, String theTargetType, String tHost,
                           BajaContext theBajaContext, OracleConnection theConn){
    // ASM targets supply their own connectivity test object instead of the inherited one.
    return new TargetImpl.ASMTestStruct(tName, theTargetType, tHost, theBajaContext, theConn);
  }
}
