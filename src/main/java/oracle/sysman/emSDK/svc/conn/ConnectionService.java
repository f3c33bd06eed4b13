/*
 * Hands out JDBC connections to the management repository from lazily built FGAConnectionCache
 * pools, one per kind of caller: request work, view, bounded data load, receiver, system, job
 * workers and notifications. init copies pool sizes, timeouts, tracing, encryption and session
 * parameters from ConfigManager into fields, and each _get...Cache method builds its pool from
 * those fields on first use, under its own lock. A servlet request keeps its main and view
 * connections as request attributes, and returnConnection closes them and clears the attributes.
 * blockUntilValid checks the repository version, mode and EM key, and verifyEmKey sets the key
 * that later connections get.
 */
package oracle.sysman.emSDK.svc.conn;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.conf.EmKeyException;
import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.EMService;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.ConnectionListener;
import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.DefaultConnectionListener;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdbc.NoE2EConnectionListener;
import oracle.sysman.util.jdbc.StatementInfo;

import org.apache.log4j.Category;

public class ConnectionService implements Service, EMService {
	/**
	 * Status codes returned by verifyRepository and blockUntilValid and carried by
	 * RepositoryVerificationException; only VRFY_SUCCESS means the repository can be used.
	 */
	public static final int VRFY_SUCCESS = 0;

	public static final int VRFY_UNSUPPORTED_REPOS_VER = 1;

	public static final int VRFY_INVALID_REPOS_DETAILS = 2;

	public static final int VRFY_UNSUPPORTED_REPOS_MODE = 3;

	public static final int VRFY_EM_KEY_ERROR = 4;

	/**
	 * Codes 11 to 14 mark a version mismatch, and blockUntilValid logs the same incompatibility
	 * line for all four.
	 */
	public static final int VRFY_REPOS_PATCH_ERROR = 11;

	public static final int VRFY_REPOS_UPGRADE_ERROR = 12;

	public static final int VRFY_OMS_PATCH_ERROR = 13;

	public static final int VRFY_OMS_UPGRADE_ERROR = 14;

	/**
	 * Separates the database session id from the original thread name when debug logging renames
	 * threads, e.g. 123::worker-7; _stripSessionID cuts at its first occurrence.
	 */
	public static final String SESSIONID_DEL = "::";

	/**
	 * verifyRepositoryEx compares this value and DBCONSOLE_MODE, as literals, with the
	 * component_mode column read from mgmt_versions.
	 */
	public static final String GRIDCONSOLE_MODE = "CENTRAL";

	public static final String DBCONSOLE_MODE = "SYSAUX";

	private static final String STATEMENT_CACHE_SIZE = "oracle.sysman.emRep.dbConn.statementCacheSize";

	/**
	 * Used when the statement cache size is not configured; init clamps any value below zero to 0.
	 */
	private static final int DEFAULT_STATEMENT_CACHE_SIZE = 0;

	/**
	 * Opens a connection through the shared ConnectionFactory rather than a pool, so the caller
	 * owns it and must close it.
	 */
	public Connection createConnection(String service, String username,
			String password, String role) throws SQLException {
		ConnectionFactory factory = _getConnectionFactory();

		return factory.createConnection(service, username, password, role);
	}
    
    /**
     * Same as the four-argument form but also passes useThickJDBC to the factory;
     * validateEMCredential calls it with false.
     */
    public Connection createConnection(String service, String username,
                                       String password, String role, boolean useThickJDBC) throws SQLException {
        ConnectionFactory factory = _getConnectionFactory();

        return factory.createConnection(service, username, password, role, useThickJDBC);
    }

	public Connection getViewConnection(HttpServletRequest req)
			throws SQLException {
		return getViewConnection(req, null);
	}

	/**
	 * Returns the request's view connection. The first call takes one from the view pool and
	 * stores it as a request attribute, and later calls in the same request reuse it.
	 * returnConnection(req) closes it and clears the attribute. With extended SQL tracing on, a
	 * new connection is traced when the request URL matches the configured value.
	 */
	public Connection getViewConnection(HttpServletRequest req, String userName)
			throws SQLException {
		Connection vConn = (Connection) req.getAttribute(_sVIEW_CONNECTION_ATTR_NAME);

		if (vConn == null) {
			FGAConnectionCache cache = _getFGAViewConnectionCache();

			String trueUserName = userName;

			// A null userName means the session's logged-in user.
			if (trueUserName == null)
				trueUserName = LoginUtil.getUserName(req.getSession());

			// The view pool logs in as the view user read from the repository, while trueUserName
			// names the end user; m_emKey stays null until verifyEmKey has committed.
			vConn = cache.getFGAViewConnection(trueUserName, m_viewUser,
					m_viewPwd, m_emKey);

			req.setAttribute(_sVIEW_CONNECTION_ATTR_NAME, vConn);
			if (m_extendedSQLTraceON) {
				String url = null;
				// The URL is path info plus any query string, e.g. /console/home?target=db1, and
				// it is what the trace setting is compared against.
				if (req.getQueryString() != null)
					url = req.getPathInfo() + "?" + req.getQueryString();
				else
					url = req.getPathInfo();

				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss.SSS");
				String timeStamp = sdf.format(new java.util.Date());

				String hashString = timeStamp + " " + trueUserName
						+ " (VIEW) " + url;
				// Builds a trace file identifier from the hash of time, user and URL: a hash of
				// -12345 becomes UI_12345 and one of 678 becomes UI678, because a minus sign is
				// replaced with an underscore.
				String hashCode = "UI"
						+ Integer.toString(hashString.hashCode()).replace('-',
								'_');
				if (s_log.isDebugEnabled())
					s_log.debug("view extended sql tracing is on, user = "
							+ trueUserName + " url is " + url);

				// ALL is checked first, so it traces every request even when regular expression
				// mode is on. Otherwise the URL must fully match the compiled pattern, or equal
				// the setting, ignoring case.
				if (m_extendedSQLTraceURL.equalsIgnoreCase("ALL")) {
					if (enableSQLTrace(hashCode, vConn)) {
						// This attribute tells returnConnection to close the view connection with
						// close(4096) instead of fgaClose.
						req
								.setAttribute(
										"em.eml.extendedSQLTraceURL.view",
										"true");
						System.out.println("HASH = " + hashCode + " time = "
								+ timeStamp + " user = " + trueUserName
								+ " (VIEW) url = " + url);
					}
				} else if ((m_extendedSQLTraceUseRE)
						&& (m_extendedSQLTracePattern.matcher(url).matches())) {
					if (enableSQLTrace(hashCode, vConn)) {
						req
								.setAttribute(
										"em.eml.extendedSQLTraceURL.view",
										"true");
						System.out.println("HASH = " + hashCode + " time = "
								+ timeStamp + " user = " + trueUserName
								+ " (VIEW) url = " + url);
					}
				} else if (url.equalsIgnoreCase(m_extendedSQLTraceURL)) {
					if (enableSQLTrace(hashCode, vConn)) {
						req
								.setAttribute(
										"em.eml.extendedSQLTraceURL.view",
										"true");
						System.out.println("HASH = " + hashCode + " time = "
								+ timeStamp + " user = " + trueUserName
								+ " (VIEW) url = " + url);
					}
				}
			}
		}

		return vConn;
	}

	/**
	 * Takes a view connection for userName, passing false as the extra argument, and stores it on
	 * no request. The caller must return it, since returnConnection never sees it.
	 */
	public Connection getPrivateViewConnection(String userName)
			throws SQLException {
		FGAConnectionCache cache = _getFGAViewConnectionCache();

		Connection vConn = cache.getFGAViewConnection(userName, m_viewUser,
				m_viewPwd, false, m_emKey);

		return vConn;
	}

	public Connection getConnection(HttpServletRequest req) throws SQLException {
		return getConnection(req, req.getSession());
	}

	public Connection getConnection(HttpServletRequest req, String userName)
			throws SQLException {
		return getConnection(req, req.getSession(), userName);
	}

	/**
	 * The user name comes from the given session, which need not be req.getSession().
	 */
	public Connection getConnection(ServletRequest req, HttpSession session)
			throws SQLException {
		HttpServletRequest r = (HttpServletRequest) req;

		String trueUserName = LoginUtil.getUserName(session);

		Connection conn = getConnection(req, session, trueUserName);

		return conn;
	}

	/**
	 * Closes only the request's main connection, keeping any view connection, and clears its
	 * attribute so that getConnection takes a fresh one from the default pool.
	 */
	public Connection getNewConnection(ServletRequest req, HttpSession session,
			String userName) throws SQLException {
		HttpServletRequest r = (HttpServletRequest) req;

		returnConnection(r, false);
		Connection conn = getConnection(req, session, userName);

		return conn;
	}

	public Connection getConnection(ServletRequest req, HttpSession session,
			String userName) throws SQLException {
		Connection conn = getConnection(req, session, userName, true);

		return conn;
	}

	/**
	 * Central request path: the first call in a request takes a connection from the default pool
	 * and stores it as a request attribute. Later calls return the stored one whatever userName
	 * they pass. A new connection gets the SQL history map, current URL, end-to-end metrics and
	 * possibly extended SQL tracing. When auditing is on and setAudSess is true, the audit session
	 * id is set on every call, cached or not.
	 */
	public Connection getConnection(ServletRequest req, HttpSession session,
			String userName, boolean setAudSess) throws SQLException {
		Connection conn = (Connection) req
				.getAttribute(_sCONNECTION_ATTR_NAME);

		if (conn == null) {
			FGAConnectionCache cache = _getConnectionCache();

			// Every request connection is given m_emKey, which stays null until verifyEmKey has
			// succeeded.
			conn = cache.getFGAConnection(userName, true, true, m_emKey);

			req.setAttribute(_sCONNECTION_ATTR_NAME, conn);

			// The history map is attached only when the cache returns one for m_sqlHashMapSize.
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null)
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			// URL, metrics and tracing need an HTTP request; a plain ServletRequest skips all
			// three.
			if ((req instanceof HttpServletRequest)) {
				HttpServletRequest r = (HttpServletRequest) req;

				if (r.getQueryString() != null)
					((EMConnection) conn).setCurrentURL(r.getPathInfo() + "?"
							+ r.getQueryString());
				else {
					((EMConnection) conn).setCurrentURL(r.getPathInfo());
				}

				// End-to-end metrics: pool name, the request's path info, this OMS name and the
				// client id from LoginUtil.
				String[] e2eMetrics = new String[] { "OEM.DefaultPool",
						r.getPathInfo(), m_omsName,
						LoginUtil.getClientId(r) };

				((EMConnection) conn).setE2EMetrics(e2eMetrics);

				if (m_extendedSQLTraceON) {
					String url = null;
					if (r.getQueryString() != null)
						url = r.getPathInfo() + "?" + r.getQueryString();
					else
						url = r.getPathInfo();

					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss.SSS");
					String timeStamp = sdf.format(new java.util.Date());

					// Unlike the view form, nothing separates the user name from the URL here; the
					// string only feeds the hash.
					String hashString = timeStamp + " " + userName + url;
					String hashCode = "UI"
							+ Integer.toString(hashString.hashCode()).replace(
									'-', '_');

					if (s_log.isDebugEnabled()) {
						s_log.debug("extended sql tracing is on, user = "
								+ userName + " url is " + url);
					}

					if (m_extendedSQLTraceURL.equalsIgnoreCase("ALL")) {
						if (enableSQLTrace(hashCode, conn)) {
							// This attribute tells returnConnection to close the traced connection
							// with close(4096) rather than hand it back through fgaClose.
							req.setAttribute("em.eml.extendedSQLTraceURL",
									"true");
							System.out.println("HASH = " + hashCode + " time = "
									+ timeStamp + " user = " + userName
									+ " url = " + url);
						}
					} else if ((m_extendedSQLTraceUseRE)
							&& (m_extendedSQLTracePattern.matcher(url).matches())) {
						if (enableSQLTrace(hashCode, conn)) {
							req.setAttribute("em.eml.extendedSQLTraceURL",
									"true");
							System.out.println("HASH = " + hashCode + " time = "
									+ timeStamp + " user = " + userName
									+ " url = " + url);
						}
					} else if (url.equalsIgnoreCase(m_extendedSQLTraceURL)) {
						if (enableSQLTrace(hashCode, conn)) {
							req.setAttribute("em.eml.extendedSQLTraceURL",
									"true");
							System.out.println("HASH = " + hashCode + " time = "
									+ timeStamp + " user = " + userName
									+ " url = " + url);
						}
					}
				}
			}

			// In debug mode the thread is renamed to sessionId::name, e.g. 123::worker-7, so log
			// lines show the database session. returnConnection restores the name only if debug is
			// still on at that time.
			if (s_log.isDebugEnabled()) {
				String sessionID = getSessionID(conn);

				String threadName = Thread.currentThread().getName();

				Thread.currentThread().setName(
						sessionID + "::" + threadName);

				s_log.debug("DB session id is " + sessionID);
			}
		}

		// This also runs for a connection found on the request, so each call with setAudSess true
		// sets the audit session id again.
		AuditManager am = AuditManager.getInstance();
		if ((am.isAuditOn()) && (setAudSess)) {
			am.setUserSessionIdGuid(conn);
		}
		return conn;
	}

	/**
	 * Runs one anonymous PL/SQL block. It sets statistics_level to all, sets the session's trace
	 * file identifier to name, and turns on event 10046 at level 12. The name sits inside a
	 * doubled-quote literal, so UI_12345 gives tracefile_identifier = 'UI_12345'. On a SQL error
	 * it logs and returns false. The statement is closed either way and the connection stays open.
	 */
	public static boolean enableSQLTrace(String name, Connection conn) {
		StringBuilder extendedSQLTraceSQL = new StringBuilder().append(
				"begin execute immediate 'alter session set statistics_level = all'; execute immediate 'alter session set tracefile_identifier = ''")
				.append(name).append("'' '; ").append(
						"execute immediate 'alter session set events ''10046 trace name context forever, level 12'' '; end;");

		if (s_log.isDebugEnabled())
			s_log.debug("extended sql statement sql is " + extendedSQLTraceSQL);

		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			stmt.execute(extendedSQLTraceSQL.toString());
		} catch (SQLException se) {
			s_log.error("Error setting extended sql trace", se);
			return false;
		} finally {
			JDBCUtil.close(stmt);
		}

		return true;
	}

	/**
	 * Reads the per-session SQL history map under the same key that setSqlHistoryHashMap writes;
	 * returns null if none was stored.
	 */
	public static HashMap getSqlHistoryHashMap(HttpSession session) {
		return (HashMap) session
				.getAttribute("oracle.sysman.eml.ConnectionService.sqlHistoryHashMapKey");
	}

	public static void setSqlHistoryHashMap(HttpSession session, HashMap hashmap) {
		session.setAttribute(
				"oracle.sysman.eml.ConnectionService.sqlHistoryHashMapKey",
				hashmap);
	}

	/**
	 * Reads the sid of the current database session from v$mystat for debug thread names. Any SQL
	 * error is logged and the result stays Unknown.
	 */
	private String getSessionID(Connection conn) {
		String sessionID = "Unknown";
		String sqlString = "select sid from v$mystat where rownum < 2";
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sqlString);
			rs = ps.executeQuery();
			rs.next();
			sessionID = String.valueOf(rs.getInt(1));
		} catch (SQLException e) {
			s_log
					.error("Fail to retrieve session id. Error is "
							+ e.getMessage());
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return sessionID;
	}

	/**
	 * Returns {version, component_mode} for the CORE component from mgmt_versions. It uses a
	 * pooled connection without the EM key, because verifyRepositoryEx calls it before verifyEmKey
	 * has set m_emKey. The connection is closed in finally, and SQL errors reach the caller, which
	 * maps them to VRFY_INVALID_REPOS_DETAILS.
	 */
	private String[] getRepositoryVersionAndMode() throws SQLException,
			RepositoryVerificationException {
		Connection conn = null;

		String versionSql = "select version, component_mode from mgmt_versions where component_name='CORE'";
		PreparedStatement ps = null;
		ResultSet rs = null;

		String[] ret = new String[2];
		try {
			conn = getPrivateConnection(false);
			ps = conn.prepareStatement(versionSql);
			rs = ps.executeQuery();
			// Only the first row is read, and a CORE row is expected to exist.
			rs.next();
			ret[0] = rs.getString(1);
			ret[1] = rs.getString(2);
		} finally {
			JDBCUtil.close(conn, ps, rs);
		}
		return ret;
	}

	/**
	 * Reconciles the EM key in the OMS configuration with the repository. startupEmKey gets the
	 * configured key, or null if reading it failed, and returns the key to use. If there was no
	 * configured key, the repository's key is written back to the configuration. m_emKey changes
	 * only after the commit; any earlier failure rolls back, closes the connection and keeps the
	 * old m_emKey.
	 */
	public void verifyEmKey() throws SQLException, EmKeyException {
		Connection conn = null;
		String omsEmKey = null;
		String reposEmKey = null;
		boolean is_committed = false;

		ConfigManager configManager = ConfigManager
				.getInstance(m_servletContext);
		try {
			try {
				omsEmKey = configManager.readEmKey();
			} catch (Exception ex) {
				omsEmKey = null;
			}
			// No key is passed because m_emKey may still be null at this point.
			conn = getPrivateConnection(false);

			reposEmKey = ConfigManager.startupEmKey(conn, omsEmKey);
			if (omsEmKey == null) {
				configManager.writeEmKey(reposEmKey);
			}
			conn.commit();
			is_committed = true;
			m_emKey = reposEmKey;
		} finally {
			if (!is_committed) {
				JDBCUtil.forceTransactionRollback(conn);
			}
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Compares the repository version with this application's version using 4 as the third
	 * argument. It returns VRFY_SUCCESS only when that comparison gives neither -1 nor 1, the
	 * repository mode matches the console mode and verifyEmKey succeeds. Every other outcome
	 * throws RepositoryVerificationException with a VRFY_ code; SQL errors become
	 * VRFY_INVALID_REPOS_DETAILS and EM key errors VRFY_EM_KEY_ERROR.
	 */
	public int verifyRepositoryEx() throws RepositoryVerificationException {
		int retVal = VRFY_SUCCESS;

		String omsVer = VersionUtil.getVersion("oracle.sysman.eml.app");

		String[] reposInfo = (String[]) null;
		try {
			reposInfo = getRepositoryVersionAndMode();

			// Any result other than -1 or 1, including 0, goes to the default branch.
			switch (VersionUtil.compareVersions(reposInfo[0], omsVer, 4)) {
			default:

				retVal = VRFY_SUCCESS;

				// DB console mode needs SYSAUX and enterprise mode needs CENTRAL. A context in
				// neither mode, or a null mode column, fails with VRFY_UNSUPPORTED_REPOS_MODE.
				if (((EMServletUtil.isEmbeddedDBConsoleMode(m_servletContext)) && ("SYSAUX"
						.equals(reposInfo[1])))
						|| ((EMServletUtil.isEnterpriseMode(m_servletContext)) && ("CENTRAL"
								.equals(reposInfo[1])))) {
					retVal = VRFY_SUCCESS;
				} else {
					s_log.error("OMS mode is not match with repository "
							+ reposInfo[1]);
					throw new RepositoryVerificationException(VRFY_UNSUPPORTED_REPOS_MODE,
							reposInfo[1]);
				}

				// retVal is always VRFY_SUCCESS here, because a mismatch has already thrown, so
				// the key check runs whenever the mode matches.
				if (retVal == VRFY_SUCCESS)
					verifyEmKey();
				break;
			case -1:
				// A second comparison with 0 as the third argument picks the code: -1 gives
				// VRFY_REPOS_UPGRADE_ERROR and anything else VRFY_REPOS_PATCH_ERROR.
				if (VersionUtil.compareVersions(reposInfo[0], omsVer, 0) == -1) {
					s_log.error("OMS version " + omsVer
							+ " is not compatible with repository version "
							+ reposInfo[0] + " Repository needs to be upgraded.");
					throw new RepositoryVerificationException(VRFY_REPOS_UPGRADE_ERROR,
							reposInfo[0]);
				}
				s_log.error("OMS version " + omsVer
						+ " is not compatible with repository version "
						+ reposInfo[0] + " Repository needs to be patched.");
				throw new RepositoryVerificationException(VRFY_REPOS_PATCH_ERROR,
						reposInfo[0]);
			case 1:
				// Mirrors the -1 case: 1 from the second comparison gives VRFY_OMS_UPGRADE_ERROR
				// and anything else VRFY_OMS_PATCH_ERROR.
				if (VersionUtil.compareVersions(reposInfo[0], omsVer, 0) == 1) {
					s_log.error("OMS version " + omsVer
							+ " is not compatible with repository version "
							+ reposInfo[0] + " OMS needs to be upgraded.");
					throw new RepositoryVerificationException(VRFY_OMS_UPGRADE_ERROR,
							reposInfo[0]);
				}
				s_log.error("OMS version " + omsVer
						+ " is not compatible with repository version "
						+ reposInfo[0] + " OMS needs to be patched.");
				throw new RepositoryVerificationException(VRFY_OMS_PATCH_ERROR,
						reposInfo[0]);
			}

		} catch (SQLException se) {
			s_log.error("Invalid Connection Pool. ERROR = " + se.getMessage());
			throw new RepositoryVerificationException(
					VRFY_INVALID_REPOS_DETAILS, se.getMessage());
		} catch (EmKeyException emke) {
			s_log
					.error("EM Key Verification Error = "
							+ emke.getMessage());
			throw new RepositoryVerificationException(VRFY_EM_KEY_ERROR,
					emke.getMessage());
		}
		return retVal;
	}

	/**
	 * Runs the same check as verifyRepositoryEx but returns the exception's code instead of
	 * throwing, e.g. 12 when the repository needs an upgrade.
	 */
	public int verifyRepository() {
		int retStatus = VRFY_SUCCESS;
		try {
			retStatus = verifyRepositoryEx();
		} catch (RepositoryVerificationException rve) {
			retStatus = rve.getErrorCode();
		}

		return retStatus;
	}

	/**
	 * Retries verifyRepository under m_checkValidSync until it succeeds, so concurrent callers
	 * wait for the first one. Later calls return at once because m_isValid stays true. The wait
	 * doubles from 1 s: 1, 2, 4, 8, 16, 32, 64, 128, then 256 s before each further attempt. The
	 * first failure is logged as an error and later ones only at debug level. There is no retry
	 * limit.
	 */
	public int blockUntilValid() {
		boolean loggedError = false;
		int sleepTime = 1000;
		int svcStatus = VRFY_SUCCESS;
		int MAX_SLEEP_TIME = 256000;
		synchronized (m_checkValidSync) {
			if (!m_isValid) {
				do {
					if ((svcStatus = verifyRepository()) != VRFY_SUCCESS) {
						if (s_log.isDebugEnabled()) {
							s_log.debug("Connection pool is not valid. status ="
									+ svcStatus);
						}

						if (!loggedError) {
							s_log.error(
									"Connection pool is not valid. status ="
											+ svcStatus);

							// The follow-up line tells version mismatches apart from bad
							// connection details; other codes get only the status line.
							if ((svcStatus == VRFY_REPOS_PATCH_ERROR)
									|| (svcStatus == VRFY_REPOS_UPGRADE_ERROR)
									|| (svcStatus == VRFY_OMS_PATCH_ERROR)
									|| (svcStatus == VRFY_OMS_UPGRADE_ERROR)) {
								s_log.error("  OMS version is not compatible with repository version.");
							} else if (svcStatus == VRFY_INVALID_REPOS_DETAILS) {
								s_log.error("  Repository connection details are invalid.");
							}

							loggedError = true;
						}

						try {
							// An interrupted sleep is ignored and the loop simply tries again.
							Thread.sleep(sleepTime);
						} catch (Exception ex) {
						}

						// With sleepTime at 128000 it doubles to 256000, and from then on it stays
						// there because 256000 is not below the cap.
						if (sleepTime < MAX_SLEEP_TIME)
							sleepTime *= 2;
					}
				} while (svcStatus != VRFY_SUCCESS);
				m_isValid = true;
			}
		}
		// Once m_isValid is set this returns VRFY_SUCCESS without checking again.
		return svcStatus;
	}

	/**
	 * Closes both the request's main and view connections and clears their attributes; call it
	 * once per request after the last use.
	 */
	public static void returnConnection(HttpServletRequest req) {
		returnConnection(req, true);
	}

	/** Commits the work done so far on the request's connection, which stays the request's. */
	public static void commitConnection(HttpServletRequest req) {
		Connection conn = (Connection) req.getAttribute(_sCONNECTION_ATTR_NAME);

		if (conn != null) {
			try {
				conn.commit();
			} catch (SQLException se) {
				s_log.error("Error committing the request's work", se);
				throw new RuntimeException("Error committing the request's work", se);
			}
		}
	}

	/**
	 * Closes the request's main connection and, when viewConnectionAlso is true, its view
	 * connection. If tracing is on and the request has the trace attribute, the connection is
	 * closed with close(4096) and the attribute removed; otherwise it goes back through fgaClose.
	 * SQL errors while closing are swallowed, so the attributes are still cleared.
	 */
	private static void returnConnection(HttpServletRequest req,
			boolean viewConnectionAlso) {
		FGAConnection conn = (FGAConnection) req
				.getAttribute(_sCONNECTION_ATTR_NAME);

		if (conn != null) {
			try {
				// m_extendedSQLTraceON is static, so this uses whatever the last init set.
				if (m_extendedSQLTraceON) {
					String traceON = (String) req
							.getAttribute(_sEXTENDED_SQL_TRACE_ATTR_NAME);

					if (traceON != null) {
						if (s_log.isDebugEnabled()) {
							s_log
									.debug("Removing extended sql trace from connection");
						}

						req
								.removeAttribute(_sEXTENDED_SQL_TRACE_ATTR_NAME);

						((OracleConnection) conn).close(4096);
					} else {
						conn.fgaClose();
					}
				} else {
					conn.fgaClose();
				}
			} catch (SQLException se) {
			}
		}
		// This runs even when no connection was stored, so the next getConnection always starts
		// fresh.
		req.removeAttribute(_sCONNECTION_ATTR_NAME);

		if (s_log.isDebugEnabled()) {
			s_log.debug("Return database connection to pool");

			// Undoes the thread rename done in getConnection. If debug logging was turned off in
			// between, the prefix stays.
			_stripSessionID();
		}

		if (viewConnectionAlso) {
			FGAConnection vConn = (FGAConnection) req
					.getAttribute(_sVIEW_CONNECTION_ATTR_NAME);

			// The view attribute is cleared only when a view connection was stored.
			if (vConn != null) {
				try {
					if (m_extendedSQLTraceON) {
						String traceON = (String) req
								.getAttribute(_sVIEW_EXTENDED_SQL_TRACE_ATTR_NAME);

						if (traceON != null) {
							if (s_log.isDebugEnabled()) {
								s_log
										.debug("view removing extended sql trace from connection");
							}

							req
									.removeAttribute(_sVIEW_EXTENDED_SQL_TRACE_ATTR_NAME);

							((OracleConnection) vConn).close(4096);
						} else if (!vConn.isClosed())
							vConn.fgaClose();
					} else if (!vConn.isClosed()) {
						vConn.fgaClose();
					}
				} catch (SQLException se) {
				}
				req.removeAttribute(_sVIEW_CONNECTION_ATTR_NAME);

				if (s_log.isDebugEnabled())
					s_log.debug("Return database view connection to pool");
			}
		}
	}

	/**
	 * Drops everything up to and including the first ::, e.g. 123::worker-7 becomes worker-7;
	 * names without :: are left alone.
	 */
	private static void _stripSessionID() {
		String threadName = Thread.currentThread().getName();
		int index = threadName.indexOf("::");

		if (index != -1) {
			threadName = threadName
					.substring(index + "::".length());

			Thread.currentThread().setName(threadName);
		}
	}

	/**
	 * With setEmKey false, no EM key is passed and the third argument is false; verification uses
	 * this form before m_emKey exists. Metrics use the current thread name in the path slot and
	 * keep the client id through E2E_METRIC_NOCHANGE.
	 */
	private Connection getPrivateConnection(boolean setEmKey)
			throws SQLException {
		FGAConnectionCache cache = _getConnectionCache();
		Connection conn = null;
		if (setEmKey)
			conn = cache.getFGAConnection(m_username, false, true, m_emKey);
		else {
			conn = cache.getFGAConnection(m_username, false, false, null);
		}

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}
			String[] e2eMetrics = new String[] { "OEM.DefaultPool",
					Thread.currentThread().getName(), m_omsName,
					EMConnection.E2E_METRIC_NOCHANGE };

			((EMConnection) conn).setE2EMetrics(e2eMetrics);
		}

		return conn;
	}

	/**
	 * Returns a default-pool connection for the configured repository user with m_emKey; the
	 * caller must close it.
	 */
	public Connection getPrivateConnection() throws SQLException {
		return getPrivateConnection(true);
	}

	/**
	 * Takes from the default pool with the second argument true, as request connections do, and
	 * attaches no SQL history map. Return it with returnJavaNotificationConnection.
	 */
	public Connection getJavaNotificationConnection() throws SQLException {
		FGAConnectionCache cache = _getConnectionCache();
		Connection conn = null;
		conn = cache.getFGAConnection(m_username, true, true, m_emKey);

		if (conn != null) {
			String[] e2eMetrics = new String[] { "OEM.DefaultPool",
					Thread.currentThread().getName(), m_omsName,
					EMConnection.E2E_METRIC_NOCHANGE };

			((EMConnection) conn).setE2EMetrics(e2eMetrics);
		}
		return conn;
	}

	/**
	 * Expects a connection from getJavaNotificationConnection, since it casts to FGAConnection
	 * before calling fgaClose.
	 */
	public void returnJavaNotificationConnection(Connection conn)
			throws SQLException {
		((FGAConnection) conn).fgaClose();
	}

	/**
	 * Takes from the job worker pool, whose MaxLimit is m_jobWorkersNumConns and
	 * ConnectionWaitTimeout is MAX_CONNECTION_WAIT_SECONDS; no end-to-end metrics are set.
	 */
	public Connection getPrivateConnectionWait() throws SQLException {
		FGAConnectionCache cache = _getConnectionCacheModeWait();
		Connection conn = cache.getFGAConnection(m_username, false, true,
				m_emKey);

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}

		}

		return conn;
	}

	/**
	 * Uses the same pool as getPrivateConnectionWait but passes the given user name instead of the
	 * repository user.
	 */
	public Connection getPrivateConnectionWait(String username)
			throws SQLException {
		FGAConnectionCache cache = _getConnectionCacheModeWait();
		Connection conn = cache
				.getFGAConnection(username, false, true, m_emKey);

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}

		}

		return conn;
	}

	/**
	 * Takes from the notification pool, sized by m_numNotificationConns and using the same long
	 * wait timeout.
	 */
	public Connection getPrivateConnectionWaitn() throws SQLException {
		FGAConnectionCache cache = _getConnectionCacheModeWaitn();
		Connection conn = cache.getFGAConnection(m_username, false, true,
				m_emKey);

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}

		}

		return conn;
	}

	/**
	 * Takes from the receiver pool, whose ConnectionWaitTimeout is 0 and MaxLimit is
	 * m_receiverNumConns.
	 */
	public Connection getPrivateConnectionNoWaitr() throws SQLException {
		FGAConnectionCache cache = _getReceiverConnectionCache();
		Connection conn = cache.getFGAConnection(m_username, false, true,
				m_emKey);

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}

		}

		return conn;
	}

	/**
	 * Takes from the bounded data load pool, set up like the receiver pool but with MaxLimit
	 * m_boundedNumConns.
	 */
	public Connection getPrivateConnectionNoWait() throws SQLException {
		FGAConnectionCache cache = _getBoundedConnectionCache();
		Connection conn = cache.getFGAConnection(m_username, false, true,
				m_emKey);

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}

		}

		return conn;
	}

	/**
	 * Takes from the system pool; when debug logging is on, it logs how many milliseconds getting
	 * the connection took.
	 */
	public Connection getSystemConnection() throws SQLException {
		FGAConnectionCache cache = _getSystemConnectionCache();
		long beforeTime = 0L;
		if (s_log.isDebugEnabled()) {
			beforeTime = System.currentTimeMillis();
			s_log.debug("Before get connection from system pool");
		}
		Connection conn = null;
		conn = cache.getFGAConnection(m_username, false, true, m_emKey);

		if (s_log.isDebugEnabled()) {
			s_log.debug("Time to get connection from system pool: "
					+ (System.currentTimeMillis() - beforeTime));
		}

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}
		}
		return conn;
	}

	/**
	 * The user name comes from the request through LoginUtil, not from its session.
	 */
	public Connection getPrivateConnection(HttpServletRequest req)
			throws SQLException {
		String trueUserName = LoginUtil.getUserName(req);

		return getPrivateConnection(trueUserName);
	}

	/**
	 * Returns a default-pool connection for userName with SQL history, thread-name metrics and,
	 * when auditing is on, the audit session id. It is stored on no request, so the caller must
	 * close it.
	 */
	public Connection getPrivateConnection(String userName) throws SQLException {
		FGAConnectionCache cache = _getConnectionCache();
		Connection conn = cache.getFGAConnection(userName, false, true, m_emKey);

		if (conn != null) {
			HashMap sqlHistoryHashMap = cache
					.getSqlHistoryHashMap(m_sqlHashMapSize);

			if (sqlHistoryHashMap != null) {
				((EMConnection) conn)
						.setSqlHistoryHashMap(sqlHistoryHashMap);
			}
			String[] e2eMetrics = new String[] { "OEM.DefaultPool",
					Thread.currentThread().getName(), m_omsName,
					EMConnection.E2E_METRIC_NOCHANGE };

			((EMConnection) conn).setE2EMetrics(e2eMetrics);
		}

		AuditManager am = AuditManager.getInstance();
		if (am.isAuditOn()) {
			am.setUserSessionIdGuid(conn);
		}
		return conn;
	}

	/**
	 * Returns true when validateEMCredential yields a user name. A SQLException raised while
	 * logging in propagates instead of giving false.
	 */
	public boolean validateCredential(String username, String password,
			String role) throws SQLException {
		boolean valid = false;
		String userName = null;

		userName = validateEMCredential(username, password, role);
		if ((userName != null) && (userName.length() >= 0))
			valid = true;
		else {
			valid = false;
		}

		return valid;
	}

	/**
	 * Logs in with the given credentials on a new, unpooled connection to the repository
	 * descriptor and returns the database user from SELECT user FROM dual. A role of normal, in
	 * any case, is sent as no role. In DB console mode the login must also pass checkSysPrivs, or
	 * null is returned. All three resources are closed in finally.
	 */
	public String validateEMCredential(String username, String password,
			String role) throws SQLException {
		Connection conn = null;
		boolean valid = false;
		String userName = null;
		PreparedStatement stmt = null;
		ResultSet userResult = null;

		String sqlQuery = "SELECT user FROM dual";
		try {
			if ((role != null) && (role.equalsIgnoreCase("normal"))) {
				role = null;
			}

			conn = createConnection(_getRepositoryService(), username, password,
					role, false);

			if (EMServletUtil.isEmbeddedDBConsoleMode(m_servletContext))
				valid = ((EMConnection) conn).checkSysPrivs();
			else {
				valid = true;
			}
			if (valid) {
				stmt = conn.prepareStatement(sqlQuery);
				userResult = stmt.executeQuery();

				// The loop keeps the last row's value; dual returns one row.
				while (userResult.next())
					userName = userResult.getString(1);
			}
		} finally {
			JDBCUtil.close(userResult);
			JDBCUtil.close(stmt);
			JDBCUtil.close(conn);
		}
		return userName;
	}

	public boolean validateCredential(String username, String password)
			throws SQLException {
		return validateCredential(username, password, null);
	}

	/**
	 * Stores the servlet context before init() because the pool getters read its console mode.
	 * Afterwards it publishes the connect descriptor, user, pool sizes as strings and the password
	 * as context attributes.
	 */
	public void init(ServletContext context) throws Exception {
		this.m_servletContext = context;

		init();

		m_servletContext.setAttribute(
				"oracle.sysman.eml.mntr.emdRepConnectDescriptor",
				m_connectDescriptor);

		m_servletContext.setAttribute(
				"oracle.sysman.eml.mntr.emdRepUser", m_username);

		m_servletContext.setAttribute(
				"oracle.sysman.emRep.dbConn.numConnForUILoad", Integer
						.toString(m_noOfConns));

		m_servletContext.setAttribute(
				"oracle.sysman.emRep.dbConn.maxConnForDataLoad", Integer
						.toString(m_boundedNumConns));

		m_servletContext.setAttribute(
				"oracle.sysman.emRep.dbConn.maxConnForReceiver", Integer
						.toString(m_receiverNumConns));

		m_servletContext.setAttribute(
				"oracle.sysman.emRep.dbConn.maxConnForJobWorkers", Integer
						.toString(m_jobWorkersNumConns));

		m_servletContext.setAttribute(
				"oracle.sysman.eml.mntr.emdRepPwd", m_password);
	}

	/**
	 * Reads every setting from ConfigManager, and must run before any pool is built because the
	 * cache getters copy these values only when they build a pool. It also sets static fields of
	 * ConnectionWrapper and of this class, which every instance shares.
	 */
	public void init() throws Exception {
		String sid = "";

		String port = "";

		String host = "";

		ConfigManager mgr = ConfigManager.getInstance();

		m_connectDescriptor = mgr.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

		// Without a full descriptor, one is built from host, port and SID; host repo1, port 1521
		// and SID db1 give ...(HOST=repo1)(PORT=1521)...(SID=db1)....
		if ((m_connectDescriptor == null) || (m_connectDescriptor.length() < 1)) {
			host = mgr.getProperty("oracle.sysman.eml.mntr.emdRepServer");
			port = mgr.getProperty("oracle.sysman.eml.mntr.emdRepPort");
			sid = mgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
			m_connectDescriptor = MessageFormat
					.format(
							"(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))",
							new Object[] { host, port, sid });
		}

		m_username = mgr.getProperty("oracle.sysman.eml.mntr.emdRepUser");

		m_password = mgr.getProperty("oracle.sysman.eml.mntr.emdRepPwd");

		m_omsName = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");

		// min, holding 1, is passed with every pool size read below.
		Integer min = new Integer(1);

		m_noOfConns = mgr.getIntProperty("oracle.sysman.emRep.dbConn.numConnForUILoad", m_noOfConns, min, null);

		// The data load and receiver sizes get the just-read m_noOfConns as their second argument,
		// not their own field values.
		m_boundedNumConns = mgr.getIntProperty("oracle.sysman.emRep.dbConn.maxConnForDataLoad", m_noOfConns, min,
				null);

		m_receiverNumConns = mgr.getIntProperty("oracle.sysman.emRep.dbConn.maxConnForReceiver", m_noOfConns, min,
				null);

		m_jobWorkersNumConns = mgr.getIntProperty("oracle.sysman.emRep.dbConn.maxConnForJobWorkers", m_jobWorkersNumConns,
				min, null);

		m_numNotificationConns = mgr.getIntProperty("oracle.sysman.emRep.dbConn.maxConnForNotifications", m_numNotificationConns,
				min, null);

		// Timeouts and wakeup intervals are read with 60 passed alongside, the same value as
		// MIN_CACHE_INACTIVITY_TIMEOUT and MIN_CACHE_THREAD_WAKEUP_INTERVAL.
		Integer inactivityMin = new Integer(60);

		Integer wakeupMin = new Integer(60);

		m_sysInactivityTimeout = mgr.getIntProperty("oracle.sysman.emRep.dbConn.sysInactiveTimeout", m_sysInactivityTimeout,
				inactivityMin, null);

		m_sysWakeUpInterval = mgr.getIntProperty("oracle.sysman.emRep.dbConn.sysWakeupInterval", m_sysWakeUpInterval,
				wakeupMin, null);

		m_defaultInactivityTimeout = mgr.getIntProperty("oracle.sysman.emRep.dbConn.defaultInactiveTimeout", m_defaultInactivityTimeout,
				inactivityMin, null);

		m_defaultWakeUpInterval = mgr.getIntProperty("oracle.sysman.emRep.dbConn.defaultWakeupInterval", m_defaultWakeUpInterval,
				wakeupMin, null);

		m_boundedInactivityTimeout = mgr.getIntProperty("oracle.sysman.emRep.dbConn.boundedInactiveTimeout", m_boundedInactivityTimeout,
				inactivityMin, null);

		m_boundedWakeUpInterval = mgr.getIntProperty("oracle.sysman.emRep.dbConn.boundedWakeupInterval", m_boundedWakeUpInterval,
				wakeupMin, null);

		// The receiver timeout and interval get the bounded pool's values as their second
		// argument.
		m_receiverInactivityTimeout = mgr.getIntProperty("oracle.sysman.emRep.dbConn.receiverInactiveTimeout", m_boundedInactivityTimeout,
				inactivityMin, null);

		m_receiverWakeUpInterval = mgr.getIntProperty("oracle.sysman.emRep.dbConn.receiverWakeupInterval", m_boundedWakeUpInterval,
				wakeupMin, null);

		m_jobWorkerInactivityTimeout = mgr.getIntProperty("oracle.sysman.emRep.dbConn.jobWorkerInactiveTimeout",
				m_jobWorkerInactivityTimeout, inactivityMin, null);

		m_jobWorkerWakeUpInterval = mgr.getIntProperty("oracle.sysman.emRep.dbConn.jobWorkerWakeupInterval",
				m_jobWorkerWakeUpInterval, wakeupMin, null);

		m_notifyInactivityTimeout = mgr.getIntProperty("oracle.sysman.emRep.dbConn.notifyWorkerInactiveTimeout",
				m_notifyInactivityTimeout, inactivityMin, null);

		m_notifyWakeUpInterval = mgr.getIntProperty("oracle.sysman.emRep.dbConn.notifyWorkerWakeupInterval",
				m_notifyWakeUpInterval, wakeupMin, null);

		m_minSystemConns = mgr.getIntProperty("oracle.sysman.emRep.dbConn.sysMinConnection", m_minSystemConns,
				min, null);

		// Tracing ends in one of four states: no URL leaves it off; a regular expression that
		// compiles turns it on with m_extendedSQLTracePattern; one that fails to compile turns it
		// off; a plain URL turns it on for equal URLs or ALL.
		m_extendedSQLTraceURL = mgr.getProperty("em.eml.extendedSQLTraceURL", "");

		m_extendedSQLTraceUseRE = mgr.getBooleanProperty("em.eml.extendedSQLTraceUseRE", Boolean.FALSE);

		if (m_extendedSQLTraceURL.equals("")) {
			m_extendedSQLTraceON = false;

			if (m_extendedSQLTraceUseRE) {
				// The marker text only appears in the debug log below; tracing stays off.
				m_extendedSQLTraceURL = "re pattern not specified";
				m_extendedSQLTraceUseRE = false;
			}

		} else if (m_extendedSQLTraceUseRE) {
			Pattern rePattern = null;
			try {
				rePattern = Pattern.compile(m_extendedSQLTraceURL);

				m_extendedSQLTracePattern = rePattern;
				m_extendedSQLTraceON = true;
			} catch (PatternSyntaxException pse) {
				s_log.error("Problem compiling re", pse);

				m_extendedSQLTraceON = false;
				m_extendedSQLTraceURL = "invalid RE Pattern specified";
				m_extendedSQLTraceUseRE = false;
			}
		} else {
			m_extendedSQLTraceON = true;
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("extended sql trace url = " + m_extendedSQLTraceURL
					+ " use re = " + m_extendedSQLTraceUseRE + " trace on = "
					+ m_extendedSQLTraceON);
		}

		// Negative sizes are clamped, e.g. -5 becomes 0; each pool getter applies the result with
		// setStmtCache.
		this.m_stmtCacheSize = Math.max(0, mgr
				.getIntProperty(
						"oracle.sysman.emRep.dbConn.statementCacheSize",
						DEFAULT_STATEMENT_CACHE_SIZE));

		// These ConnectionWrapper fields are static, so they are set for the whole class, not only
		// for this service's pools.
		ConnectionWrapper.SQL_HISTORY_BUFFER_SIZE = mgr
				.getIntProperty("oracle.sysman.db.sqlHistorySize", 50);
		// Also passed to getSqlHistoryHashMap each time a connection is handed out.
		m_sqlHashMapSize = mgr.getIntProperty(
				"oracle.sysman.db.sqlHistoryHashMapSize", 0);

		ConnectionWrapper.SQL_HISTORY_HASHMAP_SIZE = m_sqlHashMapSize;

		ConnectionWrapper.sqlDbmsTraceEnabled = mgr.getBooleanProperty(
				"oracle.sysman.db.sqlDbmsTraceEnabled", Boolean.FALSE);

		// A new object on each init, so pools built earlier keep the Properties they were given.
		m_connectionProps = new Properties();

		m_encryptionEnabled = mgr
				.getBooleanProperty(
						"oracle.sysman.emRep.dbConn.enableEncryption",
						Boolean.FALSE);

		// Encryption and checksum properties are added only when encryption is enabled.
		if (m_encryptionEnabled.booleanValue()) {
			m_connectionProps.put(
					"oracle.net.encryption_client",
					mgr
							.getProperty("oracle.net.encryption_client",
									"REQUESTED"));

			m_connectionProps.put(
					"oracle.net.encryption_types_client",
					mgr.getProperty("oracle.net.encryption_types_client",
							"( DES40C )"));

			m_connectionProps.put(
					"oracle.net.crypto_checksum_client",
					mgr.getProperty("oracle.net.crypto_checksum_client",
							"REQUESTED"));

			m_connectionProps.put(
					"oracle.net.crypto_checksum_types_client",
					mgr.getProperty("oracle.net.crypto_checksum_types_client",
							"( MD5 )"));
		}

		m_enableFCF = mgr.getBooleanProperty("em.FastConnectionFailover",
				Boolean.FALSE);
        
        // set JDBC timeout, default to 15 seconds
        int timeOutMillis = mgr.getIntProperty("oracle.net.CONNECT_TIMEOUT", JDBC_CONNECTION_TIMEOUT_DEFAULT);
        // Stored as a string, e.g. 15000 becomes 15000 in text, in the same Properties that every
        // pool is built with.
        m_connectionProps.put("oracle.net.CONNECT_TIMEOUT", ""+timeOutMillis);
		

		if (s_log.isInfoEnabled()) {
			s_log.info("Properties being used:");

			s_log
					.info("Repository Connect Descriptor = "
							+ m_connectDescriptor);

			s_log.info("Connections for UI Load = " + m_noOfConns);

			s_log.info("Connections for Data Load = " + m_boundedNumConns);

			s_log.info("Connections for File Receiver = " + m_receiverNumConns);

			s_log
					.info("Connections for Job workers = "
							+ m_jobWorkersNumConns);

			s_log
					.info("Connections for Notifications = "
							+ m_numNotificationConns);

			s_log.info("Statement Cache Size = " + m_stmtCacheSize);

			s_log.info("Encryption enabled = "
					+ m_encryptionEnabled.booleanValue());

			s_log.info("Fast Connection Failover enabled = " + m_enableFCF);

			s_log.info("Connection properties being used:");
			Enumeration cpEnum = m_connectionProps.propertyNames();
			while (cpEnum.hasMoreElements()) {
				String propName = (String) cpEnum.nextElement();
				s_log.info("  prop Name = " + propName + "  value = "
						+ m_connectionProps.getProperty(propName));
			}

		}

		// Each config key with the emdRepParam prefix becomes a session parameter named by the
		// rest of the key, e.g. oracle.sysman.eml.mntr.emdRepParam.NLS_SORT gives NLS_SORT.
		Enumeration propNames = mgr.getPropertyNames();
		while (propNames.hasMoreElements()) {
			String prop = (String) propNames.nextElement();
			if (!prop
					.startsWith("oracle.sysman.eml.mntr.emdRepParam."))
				continue;
			String sessionParam = prop
					.substring(
							"oracle.sysman.eml.mntr.emdRepParam."
									.length(), prop.length());

			String value = mgr.getProperty(prop);

			ConnectionWrapper.addSessionParameter(sessionParam, value);

			s_log.info("Setting session parameter name -" + sessionParam
					+ "- value -" + value + "-");
		}

		// Added after the configured parameters, so it is registered last.
		ConnectionWrapper.addSessionParameter("NLS_NUMERIC_CHARACTERS",
				".,");

		s_log
				.info("Setting session parameter name -NLS_NUMERIC_CHARACTERS- value -.,-");
	}

	/**
	 * For each of the seven pools that exists, flushes its SQL history, runs its leak check and
	 * drops the reference. A getter called afterwards would build a new pool because the field is
	 * null again.
	 */
	public void destroy() {
		if (m_connCache != null) {
			StatementInfo.flushSqlHashMap(m_connCache
					.getSqlHistoryHashMap(0));

			m_connCache.checkLeakedConnections();
			m_connCache = null;
		}

		if (m_boundedConnCache != null) {
			StatementInfo.flushSqlHashMap(m_boundedConnCache
					.getSqlHistoryHashMap(0));

			m_boundedConnCache.checkLeakedConnections();
			m_boundedConnCache = null;
		}

		if (m_receiverConnCache != null) {
			StatementInfo.flushSqlHashMap(m_receiverConnCache
					.getSqlHistoryHashMap(0));

			m_receiverConnCache.checkLeakedConnections();
			m_receiverConnCache = null;
		}

		if (m_sysConnCache != null) {
			StatementInfo.flushSqlHashMap(m_sysConnCache
					.getSqlHistoryHashMap(0));

			m_sysConnCache.checkLeakedConnections();
			m_sysConnCache = null;
		}

		if (m_connCacheModeWait != null) {
			StatementInfo.flushSqlHashMap(m_connCacheModeWait
					.getSqlHistoryHashMap(0));

			m_connCacheModeWait.checkLeakedConnections();
			m_connCacheModeWait = null;
		}

		if (m_connCacheModeWaitn != null) {
			StatementInfo.flushSqlHashMap(m_connCacheModeWaitn
					.getSqlHistoryHashMap(0));

			m_connCacheModeWaitn.checkLeakedConnections();
			m_connCacheModeWaitn = null;
		}

		if (m_FGAViewConnCache != null) {
			StatementInfo.flushSqlHashMap(m_FGAViewConnCache
					.getSqlHistoryHashMap(0));

			m_FGAViewConnCache.checkLeakedConnections();
			m_FGAViewConnCache = null;
		}

		this.m_servletContext = null;
	}

	/**
	 * Sets up the service directly instead of through init, with no OMS name.
	 */
	public void initialize(String username, String password, String host,
			int port, String sid, int noOfConns, String componentName)
			throws Exception {
		initialize(username, password, host, port, sid, noOfConns,
				componentName, null);
	}

	/**
	 * Stores the credentials, UI pool size, component name, OMS name and a host:port:sid
	 * descriptor such as repo1:1521:db1. Other settings keep their field defaults or earlier
	 * values. The component name labels the listener behind createConnection.
	 */
	public void initialize(String username, String password, String host,
			int port, String sid, int noOfConns, String componentName,
			String omsName) throws Exception {
		this.m_username = username;
		this.m_password = password;
		this.m_noOfConns = noOfConns;

		this.m_connectDescriptor = (host + ":" + Integer.toString(port) + ":" + sid);

		this.m_componentName = componentName;

		this.m_omsName = omsName;
	}

	/**
	 * Builds the view pool once. Its user and password come from
	 * mgmt_view_priv.get_view_user_creds, run on a default-pool connection that is closed before
	 * the pool is made. While it holds this lock, building the pool also takes the default pool's
	 * lock. MinLimit is 1 and no maximum is set here.
	 */
	private FGAConnectionCache _getFGAViewConnectionCache() throws SQLException {
		synchronized (this.m_FGAViewConnCacheObject) {
			if (this.m_FGAViewConnCache == null) {
				Connection conn = null;
				CallableStatement stmt = null;
				try {
					String sqlString = "begin mgmt_view_priv.get_view_user_creds(?, ?); end;";

					conn = getPrivateConnection();

					stmt = conn.prepareCall(sqlString);
					// Both out parameters use type code 12, java.sql.Types.VARCHAR, and are read
					// with getString.
					stmt.registerOutParameter(1, 12);
					stmt.registerOutParameter(2, 12);
					stmt.execute();

					this.m_viewUser = stmt.getString(1);
					this.m_viewPwd = stmt.getString(2);
				} finally {
					JDBCUtil.close(conn, stmt);
				}
				Properties cacheProps = new Properties();

				cacheProps.setProperty(
						"MinLimit", "1");

				this.m_FGAViewConnCache = new FGAConnectionCache(
						_getRepositoryService(), this.m_viewUser,
						this.m_viewPwd, this.m_connectionProps, cacheProps,
						new DefaultConnectionListener("FGAViewPool", this.m_omsName), "FGAViewPool",
						m_enableFCF);
			}
		}

		return this.m_FGAViewConnCache;
	}

	/**
	 * Built once under its own lock with ConnectionWaitTimeout 0 and MaxLimit m_boundedNumConns;
	 * MinLimit m_minBoundedConns is set only outside DB console mode.
	 */
	private FGAConnectionCache _getBoundedConnectionCache() throws SQLException {
		synchronized (this.m_boundedConnCacheObject) {
			if (this.m_boundedConnCache == null) {
				Properties cacheProps = new Properties();

				cacheProps
						.setProperty(
								"MaxLimit",
								Integer
										.toString(this.m_boundedNumConns));

				cacheProps.setProperty(
						"ConnectionWaitTimeout", "0");

				if (!EMServletUtil
						.isEmbeddedDBConsoleMode(this.m_servletContext)) {
					cacheProps.setProperty(
							"MinLimit",
							Integer.toString(this.m_minBoundedConns));
				}
				cacheProps.setProperty(
						"InactivityTimeout",
						Integer
								.toString(this.m_boundedInactivityTimeout));

				cacheProps.setProperty(
						"PropertyCheckInterval",
						Integer.toString(this.m_boundedWakeUpInterval));

				this.m_boundedConnCache = new FGAConnectionCache(
						_getRepositoryService(), this.m_username,
						this.m_password, this.m_connectionProps, cacheProps,
						new DefaultConnectionListener("BoundedPool", this.m_omsName), "BoundedPool",
						m_enableFCF);

				this.m_boundedConnCache.setStmtCache(this.m_stmtCacheSize);
			}
		}

		return this.m_boundedConnCache;
	}

	/**
	 * Built like the bounded pool but sized and timed by the receiver settings.
	 */
	private FGAConnectionCache _getReceiverConnectionCache()
			throws SQLException {
		synchronized (this.m_receiverConnCacheObject) {
			if (this.m_receiverConnCache == null) {
				Properties cacheProps = new Properties();

				cacheProps.setProperty(
						"MaxLimit", Integer
								.toString(this.m_receiverNumConns));

				cacheProps.setProperty(
						"ConnectionWaitTimeout", "0");

				if (!EMServletUtil
						.isEmbeddedDBConsoleMode(this.m_servletContext)) {
					cacheProps.setProperty(
							"MinLimit",
							Integer.toString(this.m_minReceiverConns));
				}
				
                // inactivity timeout default value: 290 seconds
				cacheProps.setProperty(
						"InactivityTimeout",
						Integer
								.toString(this.m_receiverInactivityTimeout));

                // cache wakeup interval default value: 300 seconds
                cacheProps.setProperty(
						"PropertyCheckInterval",
						Integer.toString(this.m_receiverWakeUpInterval));

				this.m_receiverConnCache = new FGAConnectionCache(
						_getRepositoryService(), this.m_username,
						this.m_password, this.m_connectionProps, cacheProps,
						new DefaultConnectionListener("ReceiverPool", this.m_omsName), "ReceiverPool",
						m_enableFCF);

				this.m_receiverConnCache.setStmtCache(this.m_stmtCacheSize);
			}
		}

		return this.m_receiverConnCache;
	}

	/**
	 * DB console mode caps the pool at m_minSystemConns with the longest wait timeout. Other modes
	 * set only a MinLimit of m_minSystemConns + 1, e.g. 6 with the default 5, and no cap.
	 */
	private FGAConnectionCache _getSystemConnectionCache() throws SQLException {
		synchronized (this.m_sysConnCacheObject) {
			if (this.m_sysConnCache == null) {
				Properties cacheProps = new Properties();

				if (EMServletUtil
						.isEmbeddedDBConsoleMode(this.m_servletContext)) {
					cacheProps
							.setProperty(
									"MaxLimit",
									Integer
											.toString(this.m_minSystemConns));

					cacheProps
							.setProperty(
									"ConnectionWaitTimeout",
									Integer
											.toString(MAX_CONNECTION_WAIT_SECONDS));
				} else {
					cacheProps
							.setProperty(
									"MinLimit",
									Integer
											.toString(this.m_minSystemConns + 1));
				}

				this.m_sysConnCache = new FGAConnectionCache(
						_getRepositoryService(), this.m_username,
						this.m_password, this.m_connectionProps, cacheProps,
						new DefaultConnectionListener("SystemPool", this.m_omsName), "SystemPool",
						m_enableFCF);

				this.m_sysConnCache.setStmtCache(this.m_stmtCacheSize);
			}
		}

		return this.m_sysConnCache;
	}

	/**
	 * Job worker pool with MaxLimit m_jobWorkersNumConns, ConnectionWaitTimeout
	 * MAX_CONNECTION_WAIT_SECONDS and the job worker timeout and interval.
	 */
	private FGAConnectionCache _getConnectionCacheModeWait()
			throws SQLException {
		synchronized (this.m_connCacheModeWaitObject) {
			if (this.m_connCacheModeWait == null) {
				Properties cacheProps = new Properties();

				cacheProps.setProperty(
						"MaxLimit",
						Integer.toString(this.m_jobWorkersNumConns));

				cacheProps
						.setProperty(
								"ConnectionWaitTimeout",
								Integer
										.toString(MAX_CONNECTION_WAIT_SECONDS));

				cacheProps.setProperty(
						"InactivityTimeout",
						Integer
								.toString(this.m_jobWorkerInactivityTimeout));

				cacheProps.setProperty(
						"PropertyCheckInterval",
						Integer
								.toString(this.m_jobWorkerWakeUpInterval));

				this.m_connCacheModeWait = new FGAConnectionCache(
						_getRepositoryService(), this.m_username,
						this.m_password, this.m_connectionProps, cacheProps,
						new DefaultConnectionListener("CacheModeWaitPool", this.m_omsName),
						"CacheModeWaitPool", m_enableFCF);

				this.m_connCacheModeWait.setStmtCache(this.m_stmtCacheSize);
			}
		}

		return this.m_connCacheModeWait;
	}

	/**
	 * Notification pool, built like the job worker pool from the notification settings.
	 */
	private FGAConnectionCache _getConnectionCacheModeWaitn()
			throws SQLException {
		synchronized (this.m_connCacheModeWaitnObject) {
			if (this.m_connCacheModeWaitn == null) {
				Properties cacheProps = new Properties();

				cacheProps.setProperty(
						"MaxLimit",
						Integer.toString(this.m_numNotificationConns));

				cacheProps
						.setProperty(
								"ConnectionWaitTimeout",
								Integer
										.toString(MAX_CONNECTION_WAIT_SECONDS));

				cacheProps.setProperty(
						"InactivityTimeout",
						Integer
								.toString(this.m_notifyInactivityTimeout));

				cacheProps.setProperty(
						"PropertyCheckInterval",
						Integer
								.toString(this.m_notifyWakeUpInterval));

				this.m_connCacheModeWaitn = new FGAConnectionCache(
						_getRepositoryService(), this.m_username,
						this.m_password, this.m_connectionProps, cacheProps,
						new DefaultConnectionListener("CacheModeWaitnPool", this.m_omsName),
						"CacheModeWaitnPool", m_enableFCF);

				this.m_connCacheModeWaitn.setStmtCache(this.m_stmtCacheSize);
			}
		}

		return this.m_connCacheModeWaitn;
	}

	/**
	 * Default pool for request, private and notification connections, with MinLimit m_noOfConns.
	 * No MaxLimit or wait timeout is set here, and it uses a NoE2EConnectionListener rather than a
	 * named DefaultConnectionListener.
	 */
	private FGAConnectionCache _getConnectionCache() throws SQLException {
		synchronized (this.m_connCacheObject) {
			if (this.m_connCache == null) {
				Properties cacheProps = new Properties();
				cacheProps
						.setProperty(
								"MinLimit",
								Integer.toString(this.m_noOfConns));

				cacheProps.setProperty(
						"InactivityTimeout",
						Integer
								.toString(this.m_defaultInactivityTimeout));

				cacheProps.setProperty(
						"PropertyCheckInterval",
						Integer
								.toString(this.m_defaultWakeUpInterval));

				this.m_connCache = new FGAConnectionCache(
						_getRepositoryService(), this.m_username,
						this.m_password, this.m_connectionProps, cacheProps,
						new NoE2EConnectionListener(), "DefaultPool",
						m_enableFCF);

				this.m_connCache.setStmtCache(this.m_stmtCacheSize);
			}
		}

		return this.m_connCache;
	}

	/**
	 * Built once under m_connFactoryObject, and the listener is created inside that lock; this is
	 * the only caller of _getDefaultConnectionListener.
	 */
	private ConnectionFactory _getConnectionFactory() throws SQLException {
		synchronized (this.m_connFactoryObject) {
			if (this.m_connFactory == null) {
				this.m_connFactory = new ConnectionFactory(
						_getDefaultConnectionListener());
			}
		}

		return this.m_connFactory;
	}

	/**
	 * Labels factory connections with m_componentName and m_omsName as they are when the factory
	 * is first built.
	 */
	private ConnectionListener _getDefaultConnectionListener()
			throws SQLException {
		if (this.m_connListener == null) {
			this.m_connListener = new DefaultConnectionListener(
					this.m_componentName, this.m_omsName);
		}
		return this.m_connListener;
	}

	/**
	 * Returns the instance registered with EMServiceUtil under this class's name; the cast throws
	 * if another type is registered there.
	 */
	public static ConnectionService getInstance() {
		return (ConnectionService) EMServiceUtil
				.getEMService(ConnectionService.class.getName());
	}

	/**
	 * Every pool, and validateEMCredential's direct login, connects to this descriptor, set by
	 * init or initialize.
	 */
	private String _getRepositoryService() {
		return this.m_connectDescriptor;
	}

	/**
	 * These trace settings are public and static, so init on any instance overwrites them for all
	 * instances, and the static returnConnection reads them.
	 */
	public static String m_extendedSQLTraceURL = "";

	public static boolean m_extendedSQLTraceON = false;

	public static boolean m_extendedSQLTraceUseRE = false;

	public static Pattern m_extendedSQLTracePattern = null;

	public static final String EXTENDED_SQL_TRACE_ALL_URL = "ALL";

	private static final String EXTENDED_SQL_TRACE_URL = "em.eml.extendedSQLTraceURL";

	private static final String EXTENDED_SQL_TRACE_USE_RE = "em.eml.extendedSQLTraceUseRE";

	private static final String _sEXTENDED_SQL_TRACE_ATTR_NAME = "em.eml.extendedSQLTraceURL";

	private static final String _sVIEW_EXTENDED_SQL_TRACE_ATTR_NAME = "em.eml.extendedSQLTraceURL.view";

	private static final String ENCRYPTION_CLIENT_PROPKEY = "oracle.net.encryption_client";

	private static final String ENCRYPTION_TYPES_CLIENT_PROPKEY = "oracle.net.encryption_types_client";

	private static final String CRYPTO_CHECKSUM_CLIENT_PROPKEY = "oracle.net.crypto_checksum_client";

	private static final String CRYPTO_CHECKSUM_TYPES_CLIENT_PROPKEY = "oracle.net.crypto_checksum_types_client";

	private static final String DEFAULT_ENCRYPTION_CLIENT = "REQUESTED";

	private static final String DEFAULT_ENCRYPTION_TYPES_CLIENT = "( DES40C )";

	private static final String DEFAULT_CRYPTO_CHECKSUM_CLIENT = "REQUESTED";

	private static final String DEFAULT_CRYPTO_CHECKSUM_TYPES_CLIENT = "( MD5 )";

	private static final String NLS_NUMERIC_CHARACTERS = "NLS_NUMERIC_CHARACTERS";

	private static final String NLS_NUMERIC_CHARACTERS_DEFAULT = ".,";

	/**
	 * Set by init(ServletContext); the pool getters read its console mode and destroy clears it.
	 */
	private ServletContext m_servletContext = null;

	/**
	 * Null until verifyEmKey commits; passed to every keyed getFGAConnection call.
	 */
	private String m_emKey = null;

	private FGAConnectionCache m_connCache = null;

	/**
	 * One lock object per pool, so building one pool does not hold up getting connections from
	 * another.
	 */
	private Object m_connCacheObject = new Object();

	private FGAConnectionCache m_boundedConnCache = null;

	private Object m_boundedConnCacheObject = new Object();

	private FGAConnectionCache m_receiverConnCache = null;

	private Object m_receiverConnCacheObject = new Object();

	private FGAConnectionCache m_sysConnCache = null;

	private Object m_sysConnCacheObject = new Object();

	private FGAConnectionCache m_connCacheModeWait = null;

	private Object m_connCacheModeWaitObject = new Object();

	private FGAConnectionCache m_connCacheModeWaitn = null;

	private Object m_connCacheModeWaitnObject = new Object();

	private FGAConnectionCache m_FGAViewConnCache = null;

	private Object m_FGAViewConnCacheObject = new Object();

	private ConnectionFactory m_connFactory = null;

	private Object m_connFactoryObject = new Object();

	private ConnectionListener m_connListener = null;

	private String m_username;

	private String m_password;

	/**
	 * Read from the repository when the view pool is first built.
	 */
	private String m_viewUser;

	private String m_viewPwd;

	private String m_connectDescriptor;

	private Boolean m_encryptionEnabled;

	private Properties m_connectionProps = new Properties();

	/**
	 * Defaults that apply until init reads each value from configuration.
	 */
	private int m_noOfConns = 25;

	private int m_boundedNumConns = 25;

	private int m_receiverNumConns = 25;

	private int m_jobWorkersNumConns = 25;

	private int m_numNotificationConns = 25;

	private int m_minSystemConns = 5;

	/**
	 * MinLimit values for the bounded and receiver pools, applied only outside DB console mode and
	 * not read from configuration.
	 */
	private int m_minBoundedConns = 2;

	private int m_minReceiverConns = 2;

	private static final int DEFAULT_CACHE_THREAD_WAKEUP_INTERVAL = 300;

	private static final int DEFAULT_CACHE_INACTIVITY_TIMEOUT = 290;

	private static final int MIN_CACHE_THREAD_WAKEUP_INTERVAL = 60;

	private static final int MIN_CACHE_INACTIVITY_TIMEOUT = 60;

	/**
	 * 2147483 × 1000 = 2,147,483,000, which is just below Integer.MAX_VALUE of 2,147,483,647.
	 */
	private static final int MAX_CONNECTION_WAIT_SECONDS = 2147483;

	private int m_sysWakeUpInterval = DEFAULT_CACHE_THREAD_WAKEUP_INTERVAL;

	private int m_sysInactivityTimeout = DEFAULT_CACHE_INACTIVITY_TIMEOUT;

	private int m_defaultWakeUpInterval = DEFAULT_CACHE_THREAD_WAKEUP_INTERVAL;

	private int m_defaultInactivityTimeout = DEFAULT_CACHE_INACTIVITY_TIMEOUT;

	private int m_boundedWakeUpInterval = DEFAULT_CACHE_THREAD_WAKEUP_INTERVAL;

	private int m_boundedInactivityTimeout = DEFAULT_CACHE_INACTIVITY_TIMEOUT;

	private int m_receiverWakeUpInterval = DEFAULT_CACHE_THREAD_WAKEUP_INTERVAL;

	private int m_receiverInactivityTimeout = DEFAULT_CACHE_INACTIVITY_TIMEOUT;

	private int m_jobWorkerWakeUpInterval = DEFAULT_CACHE_THREAD_WAKEUP_INTERVAL;

	private int m_jobWorkerInactivityTimeout = DEFAULT_CACHE_INACTIVITY_TIMEOUT;

	private int m_notifyWakeUpInterval = DEFAULT_CACHE_THREAD_WAKEUP_INTERVAL;

	private int m_notifyInactivityTimeout = DEFAULT_CACHE_INACTIVITY_TIMEOUT;

	private boolean m_enableFCF = false;

	/**
	 * Guarded by m_checkValidSync; once it is true, blockUntilValid never verifies again.
	 */
	private boolean m_isValid = false;

	private Object m_checkValidSync = new Object();

	private int m_stmtCacheSize = 0;

	private int m_sqlHashMapSize = 0;

	private String m_componentName = "Console";

	private String m_omsName = null;

	/**
	 * Request attribute keys for the per-request main and view connections.
	 */
	private static final String _sCONNECTION_ATTR_NAME = "oracle.sysman.eml.ConnectionService.connection";

	private static final String _sVIEW_CONNECTION_ATTR_NAME = "oracle.sysman.eml.ConnectionService.viewConnection";

	private static final String _sDEFAULT_COMPONENT = "Console";
	/**
	 * The prefix that init strips from config keys to get session parameter names.
	 */
	private static final String _sSESSION_PARAM_PROPERTY = "oracle.sysman.eml.mntr.emdRepParam.";

	private static final String SQL_HISTORY_SIZE_KEY = "oracle.sysman.db.sqlHistorySize";

	/**
	 * Session attribute key used by the static SQL history map accessors.
	 */
	private static final String _sSQL_HISTORY_HASHMAP_KEY = "oracle.sysman.eml.ConnectionService.sqlHistoryHashMapKey";

	private static final String SQL_HISTORY_HASHMAP_SIZE_KEY = "oracle.sysman.db.sqlHistoryHashMapSize";

	private static final String SQL_DBMS_TRACE_ENABLED_KEY = "oracle.sysman.db.sqlDbmsTraceEnabled";

	private static final String FAST_CONNECTION_FAILOVER_KEY = "em.FastConnectionFailover";
	
    private static final String JDBC_CONNECTION_TIMEOUT = "oracle.net.CONNECT_TIMEOUT";
    
    private static final int JDBC_CONNECTION_TIMEOUT_DEFAULT = 15000;
	
	private static final Category s_log = Category
			.getInstance(ConnectionService.class);
}
