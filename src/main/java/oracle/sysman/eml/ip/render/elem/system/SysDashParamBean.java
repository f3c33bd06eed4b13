package oracle.sysman.eml.ip.render.elem.system;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 * This class is the Java bean instance for the system Dashboard
 * element.
 *
 */
public class SysDashParamBean
{

  private static Category s_log =  Category.getInstance(SysDashParamBean.class);
  private String  m_targetChoice;
  private String  m_targetGuid;

  /*
   * Report parameter keys for the selected target and its GUID
   */
  protected final static String SYSDASH_PARAM_SELECTED_TARGET = "oracle.sysman.eml.ip.render.elem.system.SysDashSelectedTarget";
  protected final static String SYSDASH_PARAM_TARGET_GUID = "oracle.sysman.eml.ip.render.elem.system.SysDashTargetGuid";

  /*
   * Creates the bean; the request is not used.
   *
   * @param request HttpServletRequest
   */
  public SysDashParamBean(HttpServletRequest request)
  {
  }

  /*
   * This method sets report parameters of this bean, in addition to parameters
   * associated with each target being displayed in this element.
   * @param servletContext ServletContext
   * @param request HttpServletRequest
   * @param reportParameters HashMap
   */
  public void setParameters(ServletContext servletContext,
                            HttpServletRequest request,
                            HashMap reportParameters)
  {
    // A missing key yields null, and the setters ignore null, so an earlier choice is kept rather
    // than cleared.
    String targetChoice = (String)reportParameters.get(SYSDASH_PARAM_SELECTED_TARGET);
    setTargetChoice(targetChoice);
    String targetGuidChoice = (String)reportParameters.get(SYSDASH_PARAM_TARGET_GUID);
    setTargetGuid(targetGuidChoice);
  }

  /**
   * This method associates the selected target to the bean.
   * @param targetChoice String
   */

  public void setTargetChoice(String targetChoice)
  {
    // Null is ignored so that a request without a selection never erases the target already
    // chosen.
    if(targetChoice!=null)
      m_targetChoice = targetChoice;
  }

  /**
   * This method gets the selected target from the bean.
   * @return String
   */

  public String getTargetChoice()
  {
    return m_targetChoice;
  }

   /**
   * This method associates the selected targets Guid to the bean.
   * @param targetGuid String
   */

  public void setTargetGuid(String targetGuid)
  {
    if(targetGuid!=null)
      m_targetGuid = targetGuid;
  }

  /**
   * This method gets the selected target Guid.
   * @return String
   */

  public String getTargetGuid()
  {
    return m_targetGuid;
  }

  /**
   * This is the function to fetch the list of Target Types to be shown
   * in Target Selection Page. to be displayed in Target selection page
   *
   * @param pContext ServletContext
   * @param pRequest HttpServletRequest
   * @return targetTypeList ArrayList
   */
  public ArrayList fetchTargetTypes(ServletContext pContext, HttpServletRequest pRequest)
  {
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ArrayList targetTypeList = new ArrayList();
    ResultSet rs = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(pContext, ConnectionService.class.getName());

    try
    {
      // This lists each target type flagged as a group or as a system; DISTINCT removes types that
      // carry both flags.
      String sql =  " SELECT DISTINCT target_type "+
                    " FROM mgmt_type_properties "+
                    " WHERE  ( property_name = 'is_group' AND    property_value = '1' ) OR "+
                    " ( property_name = 'is_system' AND    property_value = '1' ) " ;
      conn = (OracleConnection) connSrv.getConnection(pRequest);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.clearParameters();

      rs = stmt.executeQuery();
      // The rs null check lets the loop end cleanly if the driver returns no result set.
      while((rs!=null) && (rs.next()))
      {
        String type = rs.getString(1);
        targetTypeList.add(type);
      }

    }
    catch (SQLException e)
    {
      s_log.error (e.getMessage (), e);
    }
    finally
    {
      // The result set is closed before the statement and connection it came from.
      JDBCUtil.close(rs);
      JDBCUtil.close (conn, stmt);
    }

    return targetTypeList;
  }
}
