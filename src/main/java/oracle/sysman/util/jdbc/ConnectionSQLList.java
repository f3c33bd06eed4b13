/*
 * Holds the fixed SQL text used by the connection wrapper code as package-private static
 * constants, plus one result column index. Some queries take bind parameters, some read session or
 * instance views, and one is a statement prefix; nothing in the class runs them.
 */
package oracle.sysman.util.jdbc;

/**
 * Class contains sql statements which are used in the connection wrapper code.
 */

class
ConnectionSQLList
{
	/**
	 * The private constructor keeps the class from being instantiated, since it only carries
	 * constants.
	 */
	private
	ConnectionSQLList()
	{
	}

	static final String getInitoraSql = "select value, isses_modifiable, issys_modifiable from v$parameter where name = ?";
	static final String refreshTestSql = "select * from dual";
	static final String bannerSql = "SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle%'";

	static final String getDBIDSql = "select dbid from v$database";
	static final String getInstanceInfoSql = "select instance_number, instance_name, thread#, version, startup_time from v$instance";
	static final String getSysdate = "select sysdate from dual";
	/**
	 * The offset query below returns its value in its first and only column. For a zone of -05:30,
	 * TZH is -5 and TZM is 30; the DECODE flips the minutes to -30, giving 60*1000*(-300-30) =
	 * -19,800,000 ms.
	 */
	static final int TZOFFSET_MILLIS_COLUMN = 1;
	// offset of the database server's current time zone from GMT, in milliseconds
	static final String getCurrentRawTimezoneOffset = "SELECT 60*1000*(hours*60 + minutes*DECODE(SIGN(hours), -1, -1, 1)) milliseconds FROM (SELECT TO_NUMBER(TO_CHAR(ts, 'TZH')) hours, TO_NUMBER(TO_CHAR(ts, 'TZM')) minutes FROM (SELECT systimestamp ts FROM dual))";
	static final String getActiveInstances = "select instance_name, thread# from gv$instance";
	static final String getSqlTypes = "SELECT action, name FROM audit_actions";

	static final String getDBTimeZone = "SELECT to_char(SYSTIMESTAMP, 'TZH:TZM') FROM DUAL";
	static final String set_e2e_8i = "begin dbms_application_info.set_module(?, ?); dbms_application_info.set_client_info(?); end;";
	/**
	 * Same as set_e2e_8i but with a fourth bind for dbms_session.set_identifier, so callers must
	 * bind four values here and three there.
	 */
	static final String set_e2e = "begin dbms_application_info.set_module(?, ?); dbms_application_info.set_client_info(?); dbms_session.set_identifier(?); end;";
	static final String getSessionInfo = "select sid, serial# from v$session where sid = (select sid from v$mystat where rownum < 2)";
	/**
	 * Ends with a space so that text appended directly after it follows the keyword.
	 */
	static final String alterSession = "alter session set ";
	static final String set_plsql_trace = "begin dbms_trace.set_plsql_trace(dbms_trace.trace_all_sql);end;";
	static final String get_session_roles = "select role from session_roles";
}
