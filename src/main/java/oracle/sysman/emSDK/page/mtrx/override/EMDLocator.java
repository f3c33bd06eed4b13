/*
 * Finds the agent URL recorded in the repository's mgmt_targets table for one target name and
 * type. Each public locateEMD overload turns its context into a ConnectionService or a Connection.
 * Service-based calls go through _locateEMD, which borrows a connection, runs _getEMDFromDB and
 * closes the connection. The Connection overload queries directly on the caller's connection.
 * Lookup failures are logged instead of thrown and give null, as does a lookup where no row
 * matches.
 */
package oracle.sysman.emSDK.page.mtrx.override;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Locates the EMD URL for a certain target by querying the management repository
 *
 */
public class EMDLocator {

  /**
   * Bind order matters: parameter 1 is the target name and parameter 2 the target type, matching
   * the setString calls in _getEMDFromDB.
   */
  public static final String getEMDForTarget =
    "select " + "emd_url " + " from mgmt_targets " +
    "where  target_name= ? and target_type=? ";
      
  
    /**
     * @param bajaContext
     * @param target
     * @param type
     * @return
     */
  public static String locateEMD(BajaContext bajaContext, String target, String type)
  {
     ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
     HttpServletRequest request = bajaContext.getServletRequest();
     // The service comes from the Baja context and the request is passed on, so _locateEMD takes
     // the request-scoped connection rather than a private one.
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
     return _locateEMD(request, connSrv, target, type);
  }
  
    /**
     * @param context
     * @param target
     * @param type
     * @return
     */
  public static String locateEMD(RenderingContext context, String target, String type)
  {
     ServletContext servletContext = ServletRenderingContext.getServletContext(context);
      HttpServletRequest request =
        (HttpServletRequest) ServletRenderingContext.getServletRequest(context);
     return locateEMD(servletContext, request, target, type);
  }
  
    /**
     * @param servletContext
     * @param request
     * @param target
     * @param type
     * @return
     */
  public static String locateEMD(ServletContext servletContext, HttpServletRequest request, String target, String type)
  {    
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
     return _locateEMD(request, connSrv, target, type);
  }
  
    /**
     * @param connSvc
     * @param target
     * @param type
     * @return
     */
  public static String locateEMD(ConnectionService connSvc, String target, String type)  
  {
     // With no request available, the null makes _locateEMD fall back to a private connection.
     return _locateEMD(null, connSvc, target, type);
  }
  
    /**
     * @param conn
     * @param target
     * @param type
     * @return
     */
  public static String locateEMD(Connection conn, String target, String type)  
  {
     // The caller owns this connection: only the statement and result set are closed here, never
     // conn.
     return _getEMDFromDB(conn, target, type);
  }
     
    /**
     * @param request
     * @param connSrv
     * @param target
     * @param type
     * @return
     */
  private static String _locateEMD(HttpServletRequest request, ConnectionService connSrv, String target, String type)
  {
     String emd = null;
     Connection conn = null;
     try {
        if (request == null)
            conn = connSrv.getPrivateConnection();
        else
            conn = connSrv.getConnection(request);
        emd = _getEMDFromDB(conn, target, type);
    } catch (Exception e) {
      m_log.error(e.getMessage(), e);
    } finally {
      // The connection was obtained in this method, so it is closed here on both paths, even when
      // the lookup failed.
      JDBCUtil.close(conn);
    }
    return emd;
  }

    /**
     * @param conn
     * @param target
     * @param type
     * @return
     */
  private static String _getEMDFromDB(Connection conn, String target, String type)
  {
     // A null target or type returns null before the connection is touched.
     if ((target == null) || (type == null))
        return null;
     PreparedStatement stmt = null;
    ResultSet result = null;
    String emd = null;
    try {
      stmt = conn.prepareStatement(getEMDForTarget);
      stmt.setString(1, target);
      stmt.setString(2, type);
      result = stmt.executeQuery();
      // Only the first row is read; if no row matches, emd stays null.
      if (result.next())
          emd = result.getString(1);
    } catch (Exception e) {
      m_log.error(e.getMessage(), e);
    } finally {
      JDBCUtil.close(stmt, result);
    }
    return emd;
  }
  
  private static final Category m_log = 
     Category.getInstance(EMDLocator.class);

  }
