package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * PageHandler for the CSA deployment pages.
 */
public class CSADeploymentController extends PageHandler
{
  /**
   * Prepares data for the CSADeploymant page.
   *
   * @param pageInfo        PageInfo object giving the current context.
   *
   * @return Usual forward specifying next step in this state machine
   *
   * @throws ServletException, IOException
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
	  
    HttpServletRequest request  = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();
    
    ServletContext context   = pageInfo.getServletContext();
    
    ResourceBundle csaRB = NLSUtil.getBundle(CSAResourceBundle.class.getName(),request);
    
    ConnectionService connSrv  = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    
    Connection conn             = null;
    ResultSet    set   = null;
    PreparedStatement stmt      = null;
    // A missing row or a query failure leaves stat at 0, which takes the same path as CSA being
    // switched off; after a query failure the off page shows the error messages instead.
    int stat = 0;
    Hashtable errors = new Hashtable();
    ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), pageInfo.getServletRequest());
    String  targetPage = pageInfo.getFileName();
     
    try {
       conn = connSrv.getPrivateConnection ();
       String query = "SELECT status from mgmt_ecm_csa_out_of_box";
        stmt = conn.prepareStatement(query);
        set = stmt.executeQuery();
        if( set != null && set.next())
        {
          stat = set.getInt(set.findColumn("status"));
        }
    
    }  catch (SQLException e) {
          errors.put("titleText",rb.getString("SQL_ERROR"));
          errors.put("mainText",e.getMessage());
    }
      catch(Exception e)
    {
          errors.put("titleText",rb.getString("SQL_ERROR"));
          errors.put("mainText",e.toString());
    }
    
    finally
    {
      JDBCUtil.close(conn,stmt,set);
    }
    
    
    // Page names ending in "CSA" get the deployment page or the off page; every other name is
    // handled as the CSAr page.
    if (targetPage.endsWith("CSA"))
    {
      if (stat == 1) {
    
      // Forward to the JSP page CSA_em.jsp           
       pageInfo.setFileName("/ecm/csa/CSA_em.jsp");
      
      
      CSADeploymentBean tagGenerator = new CSADeploymentBean();
      tagGenerator.init(context, request,response);
      
      // A denied client gets an error response, but the code below still runs, sets the attributes
      // and forwards.
      if (!tagGenerator.isIPAddressAllowed())
      {
        response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "The client's IP address is in a range that has been excluded by the administrator");
      }
      
      else
      { // disable caching of this page
          response.setHeader("Pragma", "No-cache");
          response.setHeader("Cache-Control", "no-cache");
          // Expires is set to 1 ms after the epoch, a date that has already passed.
          response.setDateHeader("Expires", 1);
      }

      //Placing the tag Generator in the request
      request.setAttribute("tagGenerator",tagGenerator);
      request.setAttribute("csaTitle",csaRB.getString("APPLET_DEPLOY_TITLE"));
      
      }
      else {
      
      // CSA is turned off
      Hashtable msgs = new Hashtable();
      
      msgs.put("titleText",csaRB.getString("CSA_OOF_OFF_HDR"));
      msgs.put("mainText", csaRB.getString("CSA_OOB_OFF"));
      if (!errors.isEmpty())
      {
        msgs = errors;
      }
    
      request.setAttribute("msgs", msgs);
        
      pageInfo.setFileName("/ecm/csa/CSA_off.jsp");
      request.setAttribute("csaTitle",csaRB.getString("CSA_OOB_TITLE_OFF"));
      }
    
  
    }
    // targetpage was CSAr.....
    else
    {
      if (stat == 1) {
          pageInfo.setFileName("/ecm/csa/CSAr.jsp");
      }
      else {
          // When CSA is off, this path only sends the error and never sets a page file.
          response.sendError(HttpServletResponse.SC_UNAUTHORIZED, null);
      }
    
    }
     return super.prepareData(pageInfo);
  }
  
  
} // end class CSADeploymentController
