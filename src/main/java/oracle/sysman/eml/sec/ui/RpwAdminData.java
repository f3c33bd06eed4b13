/*
 * Supplies data for the remote-password admin pages. From a rendering context it reaches the
 * servlet context and request, takes a request-scoped connection from the ConnectionService, and
 * reads entries through EM_SEC procedures. getRpwInfo turns the full GET_IPW_INFO list into
 * display rows with localized type and expiry labels. getRpwRowData looks up one entry by an index
 * cached for the page and returns its description, type and date. Each private reader closes its
 * statements and connection in a finally block.
 */
package oracle.sysman.eml.sec.ui;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.sec.SecResBundle;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RpwAdminData implements SecConstants
{
	/**
	 * Returns null rather than an empty dictionary when there are no entries, so callers must
	 * handle a missing data object.
	 */
	public static DataObject getRpwInfo( RenderingContext context, String namespaceURI, String name) throws Exception
	{

		BajaContext ctx = BajaRenderingContext.getBajaContext( context);
		ServletContext servCtx = (ServletContext) ctx.getService( ServletContext.class, null);
		HttpServletRequest req = ctx.getServletRequest();
		ArrayList alRpw = getRpwList(servCtx, req);
		if(alRpw.isEmpty())
			return null;
		return new DictionaryData("rows",alRpw);
	}

	public static DataObject getRpwRowData( RenderingContext context, String namespaceURI, String name) throws Exception
	{

		BajaContext ctx = BajaRenderingContext.getBajaContext( context);
		ServletContext servCtx = (ServletContext) ctx.getService( ServletContext.class, null);
		HttpServletRequest req = ctx.getServletRequest();

		BajaRenderingContext.getPage( context);
		BajaContext bajaCtx = BajaRenderingContext.getBajaContext( context);
		// The index is read from a Hashtable cached under this key through RpwAdminEvents, so it
		// must be stored before this page data is requested.
		Hashtable cacheData = (Hashtable)RpwAdminEvents.getCachedObject( bajaCtx,"oracle_sysman_eml_sec_ui_RpwAdmin_RpwCache");
		String szIndex = (String)cacheData.get("rpwIndex");

		// retriveRpw yields [index, description, type, date]; positions 1 to 3 are copied out, and
		// the index itself is not.
		ArrayList alRpw = retriveRpw(szIndex, servCtx, req);
		if(alRpw == null)
			return null;
        DictionaryData rpwData = new DictionaryData();
        rpwData.put("pwdDesc", (String)alRpw.get(1));

        rpwData.put("pwdType", (String)alRpw.get(2));

        rpwData.put("pwdDate", (String)alRpw.get(3));

		return rpwData;
    }


	private static ArrayList getRpwList(ServletContext ctx, HttpServletRequest req) throws Exception
	{
		ArrayList alRpwRow = new ArrayList();

		ResourceBundle myRes = null;
		myRes = NLSUtil.getBundle(SecResBundle.class.getName(), req);
		s_log.debug("getRpwList:  myRes = " + myRes);

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet rSet = null;
        try
		{
			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( ctx,ConnectionService.class.getName());
			conn = (OracleConnection)connSrv.getConnection( req);
			s_log.debug("getRpwList:  conn = " + conn);
			if(conn != null)
			{
				stmt = (OracleCallableStatement)conn.prepareCall("BEGIN EM_SEC.GET_IPW_INFO(?); END;");
				s_log.debug("getRpwList:  stmt = " + stmt);
				if(stmt != null)
				{
					stmt.clearParameters();
					stmt.registerOutParameter(1, OracleTypes.CURSOR);
					stmt.execute ();
					rSet = (ResultSet)stmt.getCursor(1);
					s_log.debug("getRpwList:  rSet:" + rSet);
					if(rSet != null)
					{
						while (rSet.next())
						{
							s_log.debug("getRpwList:  begin to collet");
							RpwDataObject alOneRow = null;
							String szDate = null;

							// A null expiry shows the NO_EXPIRE resource text. Otherwise the date
							// is formatted for the request locale with style 2. If the bundle is
							// null, szDate stays null.
							if(rSet.getDate(5) != null)
								szDate = NLSUtil.getFormattedDate(req.getLocale(), rSet.getDate(5), 2);
							else
								if(myRes != null)
									szDate = myRes.getString("NO_EXPIRE");

							String rpwType = rSet.getString(4);
							// Only the exact value "persistent" maps to the PERSISTENT label. Any
							// other value, including null, shows ONE_TIME.
							if ("persistent".equals(rpwType)) {
									rpwType = myRes.getString("PERSISTENT");
							} else {
									rpwType = myRes.getString("ONE_TIME");
							}

							// Cursor column 1 supplies the row index and column 3 the description.
							alOneRow = new RpwDataObject( "rpwIdx",rSet.getString(1), "rpwDesc",rSet.getString(3), "rpwType", rpwType, "rpwDate", szDate);

							alRpwRow.add(alOneRow);
						}
					}
				}
			}
        }
        catch (Exception e)
		{
            // The exception is rethrown after the debug log; the finally block still closes the
            // cursor, statement and connection.
            s_log.debug("getRpwList:  exception:" + e.getMessage());
            throw e;
        }
		finally
		{
			JDBCUtil.close(rSet);
			JDBCUtil.close(conn, stmt);
		}
		s_log.debug("getRpwList:  alRpwRow size = " + alRpwRow.size());
        return alRpwRow;
    }

	/**
	 * Calls EM_SEC.GET_IPW with the index as input and reads the description, type and expiry from
	 * out parameters 3, 4 and 5. Returns null when there is no connection, the index is null, or
	 * any exception occurs, which is logged as an error.
	 */
	private static ArrayList retriveRpw( String szIdx, ServletContext ctx, HttpServletRequest req)
	{
		ArrayList alRpw = null;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
        try
		{
			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( ctx,ConnectionService.class.getName());
			conn = (OracleConnection)connSrv.getConnection( req);
			if(conn != null)
			{
				stmt = (OracleCallableStatement)conn.prepareCall("BEGIN EM_SEC.GET_IPW(?,?,?,?,?); END;");
				if(stmt != null && szIdx != null)
				{
					s_log.debug("retriveRpw: begin exe sql...");
					stmt.clearParameters();
					stmt.setString(1, szIdx);
					stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
					stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
					stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
					stmt.registerOutParameter(5,java.sql.Types.DATE);
					stmt.execute();
					alRpw = new ArrayList();
					alRpw.add(szIdx);
					alRpw.add(stmt.getString(3));
					alRpw.add(stmt.getString(4));
					String szDate = "";
					// Formats the expiry in medium style for the client locale; a null expiry
					// leaves the empty string.
					DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(req));

					if(stmt.getDate(5) != null)
						szDate = df.format(stmt.getDate(5));
					alRpw.add(szDate);
				}
			}
        }
        catch (Exception e)
		{
            s_log.error("retriveRpw:  exception:" + e.getMessage(), e);
            alRpw = null;
        }
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
        return alRpw;
    }

	/**
	 * Shared logger for all the static methods above.
	 */
	private final static Category s_log=Category.getInstance(RpwAdminData.class);
}
