/*
 * Provides the repository operations used by the security code: opening Oracle connections,
 * reading and deleting EM_IPW_INFO entries through direct SQL and EM_SEC stored procedures,
 * storing agent keys, checking a SYSMAN password and validating request parameters. Methods that
 * take an isServlet flag choose their connection from it. True borrows a private connection from
 * the given ConnectionService, and false opens a direct JDBC connection with autocommit off. Each
 * data method opens its own connection and closes it, with its statements and result sets, in a
 * finally block, so no connection is shared between calls. On direct connections, removeIpwRow and
 * ipwWrite commit explicitly.
 */
package oracle.sysman.eml.sec.rep;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.eml.sec.util.StrPair;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SecRepOperation implements SecConstants
{

	/**
	 * Regex matching any single character other than ASCII letters, digits, dot, underscore or
	 * hyphen; used with find(), so one such character anywhere in a value makes it invalid.
	 */
	public static final String invalidChar =  "[^a-zA-Z0-9._-]";
	/**
	 * Matches any single non-digit, so "1830" has no match while "18a0" matches at index 2.
	 */
	public static final String invalidPortChar =  "[^0-9]";
	public final static Category m_log = Category.getInstance("sec.rep.SecRepOperation");

	/**
	 * Failures from the service are logged at error level and rethrown unchanged.
	 */
	public OracleConnection getConnection( ConnectionService connSrv) throws Exception
	{
		OracleConnection conn = null;
		try
		{
			conn = (OracleConnection)connSrv.getPrivateConnection();
		}
		catch(Exception e)
		{
			m_log.error("Invalid Connection "+e.toString());
			if(m_log.isDebugEnabled())
				m_log.debug("caught Exception " + e.toString(), e);
			throw e;
		}
		return conn;
	}

	/**
	 * Loads the Oracle driver and opens a direct connection with autocommit off, so writes on it
	 * stay uncommitted until the caller commits.
	 */
	public OracleConnection getConnection( String connectStr, String userName, String pwd) throws Exception
	{
		OracleConnection conn = null;
		try
		{
			Class.forName("oracle.jdbc.OracleDriver");
			conn = (OracleConnection)ConnectionHelper.getConnection(connectStr, userName, pwd);
			conn.setAutoCommit(false);
		}
		catch(Exception e)
		{
			m_log.error("Invalid Connection "+e.toString());
			if(m_log.isDebugEnabled())
				m_log.debug("caught Exception " + e.toString(), e);
			throw e;
		}
		return conn;
	}

	/**
	 * Same as the three-argument version, except that a non-null emKey is also set on the
	 * connection through ConfigManager before it is returned; a null emKey skips that step.
	 */
	public OracleConnection getConnection( String connectStr, String userName, String pwd, String emKey) throws Exception
	{
		OracleConnection conn = null;
		try
		{
			Class.forName("oracle.jdbc.OracleDriver");
			conn = (OracleConnection)ConnectionHelper.getConnection(connectStr, userName, pwd);
			conn.setAutoCommit(false);
			if(emKey != null)
				ConfigManager.setEmKeyInConnection(conn, emKey);
		}
		catch(Exception e)
		{
			m_log.error("Invalid Connection "+e.toString());
			if(m_log.isDebugEnabled())
				m_log.debug("caught Exception " + e.toString(), e);
			throw e;
		}
		return conn;
	}

	public boolean isIpwInstalled( boolean isServlet, String connectStr, String userName, String pwd, ConnectionService connSrv) throws Exception
	{
		// Delegates with a null emKey, so direct connections get no key set.
		return isIpwInstalled(isServlet, connectStr, userName, pwd, connSrv, null);
	}

	public boolean isIpwInstalled( boolean isServlet, String connectStr, String userName, String pwd, ConnectionService connSrv, String emKey) throws Exception
	{
		boolean bRes = false;
		OracleConnection conn = null;
		Statement stmt = null;
		ResultSet rSet = null;
		try
		{
			if(isServlet)
				conn = getConnection( connSrv);
			else
				conn = getConnection( connectStr, userName, pwd, emKey);
			if(conn != null)
			{
				stmt = conn.createStatement();
				if(stmt != null)
				{
					// count(*) yields a single row, so the loop runs once: a count of 0 gives
					// false and a count of 3 gives true. Exceptions are rethrown rather than
					// reported as false.
					rSet = stmt.executeQuery ("select count(*) from EM_IPW_INFO" );
					if(rSet != null)
					{
						while (rSet.next())
						{
							int nRow = rSet.getInt(1);
							if (nRow < 1)
								bRes = false;
							else
								bRes = true;
						}
						rSet.close();
					}
				}
			}
		}
		catch(Exception e)
		{
			bRes = false;
			if(m_log.isDebugEnabled())
				m_log.debug("caught Exception " + e.toString(), e);
			throw e;
		}
		finally
		{
			JDBCUtil.close(rSet);
			JDBCUtil.close(conn, stmt);
		}
		return bRes;
	}

    /**
     * Calls EM_SEC.GET_IPW_INFO, which hands back a ref cursor in its single out parameter. Each
     * cursor row becomes a five-element list: columns 1 to 4 as strings, then column 5 as a
     * java.sql.Date. An empty cursor yields an empty list.
     */
    public ArrayList getIpwRows( boolean isServlet, String connectStr, String userName, String pwd, ConnectionService connSrv, String emKey)throws Exception
    {
		ArrayList alIpwRow = new ArrayList();
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet rSet = null;
        try
		{
			if(isServlet)
				conn = getConnection( connSrv);
			else
				conn = getConnection( connectStr, userName, pwd, emKey);
			if(conn != null)
			{
				stmt = (OracleCallableStatement)conn.prepareCall("BEGIN EM_SEC.GET_IPW_INFO(?); END;");
				if(stmt != null)
				{
					stmt.clearParameters();
					stmt.registerOutParameter(1, OracleTypes.CURSOR);
					stmt.execute ();
					rSet = (ResultSet)stmt.getCursor(1);
					if(rSet != null)
					{
						while (rSet.next())
						{
							ArrayList alOneRow = new ArrayList();
							// Runs for columns 1 through 4; column 5 is read separately as a date.
							for(int i=1;i<5;i++)
							{
								alOneRow.add(rSet.getString(i));
							}
							alOneRow.add(rSet.getDate(5));
							alIpwRow.add(alOneRow);
						}
					}
				}
			}
        }
        catch (Exception e)
		{
            if(m_log.isDebugEnabled())
                m_log.debug("caught Exception " + e.toString(), e);
            throw e;
        }
		finally
		{
			JDBCUtil.close(rSet);
			JDBCUtil.close(conn, stmt);
		}
        return alIpwRow;
    }

	/**
	 * Returns true once the delete executes, even when no row matched the index. Any exception is
	 * logged at debug level and returned as false instead of being rethrown.
	 */
	public boolean removeIpwRow( String szPwdIdx, boolean isServlet, String connectStr, String userName, String pwd, ConnectionService connSrv, String emKey)
	{
		boolean bRet = false;
		OracleConnection conn = null;
		PreparedStatement pstmt = null;
        try
		{
			if(isServlet)
				conn = getConnection( connSrv);
			else
				conn = getConnection( connectStr, userName, pwd, emKey);
			if(conn != null)
			{
				// A direct connection has autocommit off, so the delete is committed explicitly below.
				pstmt = conn.prepareStatement("delete from EM_IPW_INFO where pwd_idx = ?");
				if(pstmt != null)
				{
					pstmt.setString(1,szPwdIdx);
					pstmt.execute();
					// Servlet connections are not committed here.
					if(!isServlet)
						conn.commit();
					bRet = true;
				}
			}
		}
		catch (Exception e)
		{
			bRet = false;
			if(m_log.isDebugEnabled())
				m_log.debug("caught Exception " + e.toString(), e);
			return bRet;
		}
		finally
		{
			JDBCUtil.close(conn, pstmt);
		}
		return bRet;
	}

	/**
	 * Uses only a service connection. Returns "OK" on success. A null argument returns the bare
	 * error prefix without touching the database, and a failure returns the prefix followed by the
	 * exception message.
	 */
	public String storeAgentKey(String szHost, String szPort, String szKey, ConnectionService connSrv)
	{
		String szRes = "Repository Storage Error:";

		if(connSrv == null || szHost == null || szPort == null || szKey == null)
			return szRes;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try
		{
			String szSQL = "BEGIN EM_SEC.SET_AGENT_KEY(?,?,?); END;";
			conn = getConnection( connSrv);
			if(conn != null)
			{
				stmt = (OracleCallableStatement)conn.prepareCall(szSQL);
				if(stmt != null)
				{
					stmt.clearParameters();
					stmt.setString(1, szHost);
					stmt.setString(2, szPort);
					stmt.setString(3, szKey);
					stmt.execute();
					szRes = "OK";
				}
			}
		}
		catch (Exception e)
		{
			szRes = szRes + e.getMessage();
			if(m_log.isDebugEnabled())
				m_log.debug("caught Exception " + e.toString(), e);
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
        }
		return szRes;
    }


	/**
	 * The first four array elements go to the first four SET_IPW parameters and ipwExpire to the
	 * fifth. Returns true on success; a failure is logged and rethrown, so false is never
	 * returned.
	 */
	public boolean ipwWrite( String connectStr, String userName,  String pwd, String[] szIpwInfo, java.sql.Date ipwExpire, String emKey) throws Exception
	{
		boolean ret = true;
		Connection conn = null;
		CallableStatement cs = null;
		OracleCallableStatement stmt = null;
		try
		{
			conn = getConnection( connectStr, userName, pwd, emKey);
			conn.setAutoCommit(false);
			ConfigManager.setEmKeyInConnection(conn, emKey);
			stmt = (OracleCallableStatement)conn.prepareCall("BEGIN EM_SEC.SET_IPW(?,?,?,?,?); END;");
			// A null szIpwInfo skips the procedure call, but the transaction is still committed
			// below.
			if(stmt != null && szIpwInfo != null)
			{
				stmt.clearParameters();
				stmt.setString(1, szIpwInfo[0]);
				stmt.setString(2, szIpwInfo[1]);
				stmt.setString(3, szIpwInfo[2]);
				stmt.setString(4, szIpwInfo[3]);
				stmt.setDate(5, ipwExpire);
				stmt.execute();
			}
			conn.commit();
        }
        catch (Exception e)
		{
			ret = false;
			if(m_log.isDebugEnabled())
				m_log.debug("caught Exception " + e.toString(), e);
			throw e;
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
        return ret;
    }

	// Returns 0 when connected, 1 on an invalid password (ORA-01017), 2 on any other connection error.
	public int checkSysmanPwd(String connectStr, String userName, String sysmanPwd) throws Exception
	{
		int ret = 2;
		Connection conn = null;
		try
		{
			// Only SQLException is classified; any other exception from opening the connection
			// propagates after the finally block runs.
			conn = getConnection( connectStr, userName, sysmanPwd);
		}
		catch(SQLException e)
		{
			m_log.error(e.toString());
			if(m_log.isDebugEnabled()) m_log.debug("caught SQLException " + e.toString(), e);
			if(e.getErrorCode()== 1017)
				ret = 1;
			else
				ret = 2;
		}
		finally
		{
			try
			{
				// A non-null connection means the login succeeded, so ret becomes 0. A failure
				// while closing leaves ret at the value it already had.
				if(conn != null)
				{
					conn.close();
					ret = 0;
				}
			}
			catch(SQLException e_sql)
			{
				if(m_log.isDebugEnabled()) m_log.debug("caught SQLException " + e_sql.toString(), e_sql);
			}
		}
		return ret;
	}

	/**
	 * Compiles patternString on every call and searches anywhere in reqParam. With invalidChar,
	 * "db host" matches the space at index 2 and returns true, while "db-host_1.x" returns false.
	 */
	public boolean checkInvalidCharacter(String reqParam,String patternString)
	{
		Matcher m = null;
		Pattern p = Pattern.compile(patternString);

		boolean found = false;
		m = p.matcher(reqParam);
		if(m.find())
        {
            m_log.debug("Invalid character " + m.group() + " at " + m.start());
            found = true;
        }
		return found;
	} //end method checkinvalidCharacter.

	/**
	 * Checks each StrPair value in list order and throws on the first failure, so later bad values
	 * are not reported. A null or empty list returns true. A value must be non-empty, at most 256
	 * characters (257 fails) and free of characters matched by invalidChar.
	 */
	public boolean isValidReqParams(ArrayList alStrPair) throws Exception
	{
		boolean isValid = true;
		if (alStrPair != null) {
			for (int i = 0; i < alStrPair.size(); i++) {
				StrPair strPair = (StrPair) alStrPair.get(i);
				// Logs each name and value pair when debug logging is enabled.
				if(m_log.isDebugEnabled())
					m_log.debug(strPair.getStr1() + " = " + strPair.getStr2());

				if(strPair.getStr2() == null || strPair.getStr2().equals("")) {
					isValid = false;
					throw new Exception("Invalid Input. Null value provided for " + strPair.getStr1() + " parameter");
				} else if(strPair.getStr2().length() > 256) {
					isValid = false;
					throw new Exception("Invalid Input. Parameter value provided for " + strPair.getStr1() + " parameter exceeds maximum supported length");
				} else if(checkInvalidCharacter(strPair.getStr2(),invalidChar)) {
					isValid = false;
					throw new Exception("Invalid Input. Invalid characters found in " + strPair.getStr1() + " parameter");
				}

			} // end for-loop

		} //end if
		return isValid;
	} //end method isValidReqParams.

}
