/*
 * Looks up the emd_url stored in mgmt_targets for one target, given its name and type. Public
 * overloads accept a BajaContext, a RenderingContext, a ServletContext with a request, or an open
 * Connection. The first three resolve a ConnectionService and funnel into the private
 * five-argument locateEMD, which opens a connection, queries through getEMDFromDB, and closes it.
 * A null target or type returns null before any database access, and query errors are logged and
 * also yield null.
 */
package oracle.sysman.eml.mntr.util;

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

/**------------------------------------------------------------------------------
 *  This class provides methods to look up the URL of the agent (EMD) that
 *	monitors a given target, as stored in mgmt_targets.
 *
 *------------------------------------------------------------------------------
*/
public class EMDLocator
{
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(EMDLocator.class);
	private static final String EMD_URL_CACHE = "EMDURL";
	
	//-- because it is used in several methods in this class
	private static String getEMDFromDB(Connection conn, String target, String type)
	{
		PreparedStatement stmt = null;
		ResultSet result = null;
		String emd = null;
		try
		{
			stmt = conn.prepareStatement("select emd_url " +
										 " from mgmt_targets where  target_name= ? " +
										 "and target_type=? ");
			stmt.setString(1, target);
			stmt.setString(2, type);
			result = stmt.executeQuery();
			if (result.next())
			{
				emd = result.getString(1);
			}
		}
		catch (Exception e)
		{
			m_log.error (e.getMessage (), e);
		}
		finally
		{
			JDBCUtil.close (stmt, result);
		}
		return emd;
	}

	public static String locateEMD(BajaContext bajacontext, String target, String type) {
		if((target != null) && (type != null)) {
			ServletContext servletContext = (ServletContext)bajacontext.getService(javax.servlet.ServletContext.class, null);
			HttpServletRequest servletRequest = bajacontext.getServletRequest();
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService (bajacontext,ConnectionService.class.getName ());
			return locateEMD(servletContext, servletRequest, connSrv, target, type);
		}
		else {
			return null;
		}
	}
	
		
	

	/**
	 * Takes the servlet context and request from the rendering context, then resolves the
	 * connection service through the ServletContext overload.
	 */
	public static String locateEMD(RenderingContext rc, String target, String type)
	{
		if((target != null) && (type != null)) {
			ServletContext servletContext = ServletRenderingContext.getServletContext(rc);
			HttpServletRequest servletRequest = (HttpServletRequest)ServletRenderingContext.getServletRequest(rc);
			return locateEMD(servletContext, servletRequest, target, type);
		}
		else {
			return null;
		}
	}

	public static String locateEMD(ServletContext servletContext, HttpServletRequest servletRequest, String target, String type) {
		if((target != null) && (type != null)) {
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService (servletContext,ConnectionService.class.getName ());
			return locateEMD(servletContext, servletRequest, connSrv, target, type);	
		}
		else {
			return null;
		}	
	}
	
	/**
	 * The caller keeps ownership of conn: it is neither opened nor closed here.
	 */
	public static String locateEMD(Connection conn, String target, String type)
	{
		if((target != null) && (type != null)) {
			return getEMDFromDB(conn, target, type);
		}
		else {
			return null;
		}
	}
	
	/**
	 * Repeats the null check because it is the common entry point for three overloads.
	 */
	private static String locateEMD(ServletContext servletContext, HttpServletRequest servletRequest, ConnectionService connSrv,  String target, String type) {
		if((target == null) || (type == null)) {
			return null;
		}
		String emd = null;
		Connection conn = null;
		try {
			// Without a request, for example when a caller passes null to the ServletContext
			// overload, a private connection is taken instead of the request's.
			if (servletRequest == null)
				conn = connSrv.getPrivateConnection();
			else
				conn = connSrv.getConnection(servletRequest);
			
			emd = getEMDFromDB(conn,target, type);
		}
		catch(Exception e) {
			m_log.error(e.getMessage(),e);
		}
		finally {
			// Runs on both paths, so the connection opened above is released even when the lookup
			// fails.
			JDBCUtil.close (conn);
		}
		return emd;
	}
}
