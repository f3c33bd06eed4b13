/*
 * Builds the security context for a web login by one of three routes: a repository credential
 * check, a single sign-on name, or the configured no-authentication user. Each entry point that
 * takes a servlet request first swaps the old session through AuthUtils and then runs the matching
 * private routine. It stores the result under em.securitycontext and registers it through
 * EMSecurityContext. Each routine puts an EMPrincipal into a new Subject and fetches four
 * privilege flags from the mgmt_user.get_mgmt_privs procedure. It copies these into the EMUserInfo
 * that the context wraps. User kinds come from the SYSTEM_USER column of mgmt_created_users.
 */
package oracle.sysman.emSDK.sec.auth;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.sec.auth.AuthUtils;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class EMLoginService
{
  public static final String EM_SEED_ROLE = "em.seed_role";
  public static final String EM_MAP_ROLE = "em.map_role";
  public static final String EM_AUTH_MODE = "em.authmode";
  public static final String EM_AUTH_MODE_NO_LOGIN_MODULE = "no_login_module";
  public static final String EM_AUTH_MODE_REPOS = "repos_login_module";
  public static final String EM_AUTH_MODE_TARGET_HANDLER = "target-handler";
  public static final String EM_AUTH_MODE_LOGIN_MODULE = "login-module";
  public static final String EM_AUTH_TARGET_HANDLER_TARGET_NAME = "em.auth.targethandler.name";
  public static final String EM_AUTH_TARGET_HANDLER_TARGET_TYPE = "em.auth.targethandler.type";
  public static final String EM_AUTH_BOOT_STRAP_USERS = "em.auth.bootstrap-users";
  public static final String EM_AUTH_LOGIN_MODULE_NAME = "em.auth.login-module";
  public static final String EM_AUTH_SSO = "SSO";
  /**
   * Codes getUserType can read from SYSTEM_USER: the password route accepts 0, 1 and 3, and
   * validateSSOUser requires 2.
   */
  private static final int EM_REPOS_EM_USER = 0;
  private static final int EM_REPOS_SYSTEM_USER = 1;
  private static final int EM_SSO_USER = 2;
  private static final int EM_EUS_USER = 3;
  public static final String BROWSER_UPSTREAM_COMP_TYPE = "Browser";
  public static final String AUTH_MOD = "Authentication";
  public static final String LOGON_EVENT = "Login";
  public static final String USER_OBJ_CLASS = null;
  private static final Category s_log = Category.getInstance(EMLoginService.class);

  /**
   * The session swap happens before the credentials are checked. If _doEMLogin throws, no context
   * is stored and the exception reaches the caller.
   */
  public static EMSecurityContext doEMLogin(HttpServletRequest req, HttpServletResponse response, String username, String password, String role) throws InvalidEMUserException
  {
    boolean flag = false;
    String auditSessionGuid = null;
    try {
      HttpSession session = req.getSession();
      if (session != null)
        session = AuthUtils.invalidateOldSession(req);
      else {
        session = req.getSession(true);
      }
      // The context goes into the session returned by invalidateOldSession, not into the one first
      // obtained from the request.
      EMSecurityContext sc = _doEMLogin(username, password, role, req);
      session.setAttribute("em.securitycontext", sc);
      EMSecurityContext.setSecurityContext(sc);
      AuthUtils.setMaxInactiveTime(req);
      flag = true;

      return sc; } finally { 
    	  }
  }

  /**
   * The private variant never reads its request argument, so passing null changes nothing in the
   * result.
   */
  public static EMSecurityContext _doEMLogin(String username, String password, String role)
    throws InvalidEMUserException
  {
    return _doEMLogin(username, password, role, null);
  }

  /**
   * Looks up the user kind, checks the password through ConnectionService for accepted kinds, then
   * builds the Subject and fills userInfo with privilege flags. The stored EM user is the name the
   * connection service returns, while privileges are fetched with the name as typed.
   */
  private static EMSecurityContext _doEMLogin(String username, String password, String role, HttpServletRequest req)
    throws InvalidEMUserException
  {
    EMUserInfo userInfo = new EMUserInfo();
    EMSecurityContext securityContext = new EMSecurityContext(userInfo);

    boolean loginDone = false;
    Subject t_subject = null;
    String authtype = "";
    InvalidEMUserException t_exception = null;
    int userType = -1;
	EMPrincipal m_emPrincipal = null;
    String userName = null;

    AuditManager auditMgr = AuditManager.getInstance();
    String auditSessionGuid = null;

    userType = getUserType(username);
    if (s_log.isDebugEnabled()) {
      s_log.debug("User:" + username + " type=" + userType);
    }

    boolean dbconsole = EMServletUtil.isEmbeddedDBConsoleMode() || EMServletUtil.isDBStandaloneMode();
    
    // Kinds 0, 1 and 3 use the repository check, and so does any user in embedded or standalone DB
    // console mode. Kind 2 (SSO) and -1 (no row or lookup error) reach the else branch otherwise.
    if ((userType == 0) || (userType == 1) || (userType == 3) || (dbconsole)) { 
      try { 
        if (s_log.isDebugEnabled()) {
          s_log.debug("Authenticating using repository. (No JAAS LoginModule)");
        }
        ConnectionService connectionService = ConnectionService.getInstance();
        // A null result means the check gave no user name. It is raised at once as
        // REQUIRE_MORE_PRIV, and only SQLException is caught below, so that exception passes
        // straight out.
        userName = connectionService.validateEMCredential(username, password, role);
        s_log.debug("ConnectionService returned authenticated user as:" + userName);
        if (userName == null)
        {
          throw new InvalidEMUserException(InvalidEMUserException.REQUIRE_MORE_PRIV);
        }
        EMPrincipal p = new EMPrincipal(userName);
        t_subject = new Subject();
        t_subject.getPrincipals().add(p);
        authtype = "no_login_module";
        loginDone = true; 
      } catch (SQLException e) {
        if (s_log.isDebugEnabled()) {
          s_log.debug("Failed to login using Repository/EMRepoLoginModule", e);
        }
        // SQL error code 28009 is reported with the SYSDBA_SYSOPER_NEEDED reason; any other SQL
        // error is wrapped with no reason code.
        int errorcode = e.getErrorCode();
        if (errorcode == 28009)
          t_exception = 
            new InvalidEMUserException("Failed to login using repository", 
            e, 
            InvalidEMUserException.SYSDBA_SYSOPER_NEEDED);
        else
          t_exception = new InvalidEMUserException("Failed to login using repository", e); 
      } 
    } else {
    	if (!loginDone) {
    		// A rejected user kind gets the same invalid username/password error as a wrong
    		// password, carrying SQL error code 1017.
    		t_exception = new InvalidEMUserException("Invalid user", new SQLException("ORA-01017: invalid username/password; logon denied", "ORA-01017: invalid username/password; logon denied", 1017));
            }
    }

    // Every path that leaves loginDone false has set t_exception, so the throw never gets null.
    if (!loginDone)
    {
      throw t_exception;
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("Subject:" + t_subject);
    }

    StringBuffer sbUserType = new StringBuffer();
    // This can still fail the login after a correct password if the user is not flagged as a
    // repository user.
    boolean[] privBits = getPrivilegeBits(username, sbUserType);

    userInfo.setEMUser(userName);
    userInfo.setRole(role);
    userInfo.setEMSubject(t_subject);
    userInfo.setPrivBits(privBits);
    userInfo.setEMUserType(sbUserType.toString());
    userInfo.setInternalAuthtype(authtype);
   

    return securityContext;
  }

  /**
   * Same session steps as doEMLogin, and the SSO name is also kept in the session under
   * em.sec.sso.Username.
   */
  public static EMSecurityContext doSSOLogin(HttpServletRequest request, HttpServletResponse response, String username)
    throws InvalidEMUserException
  {
    boolean flag = false;
    String auditSessionGuid = null;
    try {
      HttpSession session = request.getSession();
      if (session != null)
        session = AuthUtils.invalidateOldSession(request);
      else {
        session = request.getSession(true);
      }
      EMSecurityContext sc = _doSSOLogin(username, request);
      session.setAttribute("em.securitycontext", sc);
      session.setAttribute("em.sec.sso.Username", username);
      EMSecurityContext.setSecurityContext(sc);

      AuthUtils.setMaxInactiveTime(request);
      flag = true;

      return sc; } finally { 
    	  }
  }

  public static EMSecurityContext _doSSOLogin(String username)
    throws InvalidEMUserException
  {
    return _doSSOLogin(username, null);
  }

  /**
   * No credential is checked here. The name is accepted only when SSO is enabled and its
   * SYSTEM_USER code is 2, and no role is set on userInfo.
   */
  private static EMSecurityContext _doSSOLogin(String username, HttpServletRequest request)
    throws InvalidEMUserException
  {
    AuditManager auditMgr = AuditManager.getInstance();
    String auditSessionGuid = null;

    EMUserInfo userInfo = new EMUserInfo();
    EMSecurityContext securityContext = new EMSecurityContext(userInfo);

    boolean loginDone = false;
    String authtype = "SSO";
    Subject t_subject = null;

    if (!OSSOLogin.isOssoEnabled()) {
      throw new InvalidEMUserException("SSO is not configured");
    }
    if (s_log.isDebugEnabled()) {
      s_log.debug("SSO User :" + username);
    }
    // Throws unless getUserType returns exactly 2; an unknown user yields -1 and fails here.
    validateSSOUser(username);
    EMPrincipal p = new EMPrincipal(username);
    t_subject = new Subject();
    t_subject.getPrincipals().add(p);

    StringBuffer sbUserType = new StringBuffer();
    boolean[] privBits = getPrivilegeBits(username, sbUserType);

    userInfo.setEMUser(username);

    userInfo.setEMSubject(t_subject);
    userInfo.setPrivBits(privBits);
    userInfo.setEMUserType(sbUserType.toString());
    userInfo.setInternalAuthtype(authtype);

    return securityContext;
  }

  /**
   * Runs the same session swap as the other entry points, but with no try block, so failures from
   * _doEMLogin propagate directly.
   */
  public static EMSecurityContext doEMLoginAuthDisabled(HttpServletRequest req, HttpServletResponse response, String noAuthUser)
    throws InvalidEMUserException
  {
    boolean flag = false;

    HttpSession session = req.getSession();
    if (session != null)
      session = AuthUtils.invalidateOldSession(req);
    else {
      session = req.getSession(true);
    }
    EMSecurityContext sc = _doEMLogin(noAuthUser);
    session.setAttribute("em.securitycontext", sc);
    EMSecurityContext.setSecurityContext(sc);
    AuthUtils.setMaxInactiveTime(req);

    return sc;
  }

  /**
   * Accepts only a name equal, case-sensitively, to the oracle.sysman.signon.username property. A
   * null argument never matches, so it throws.
   */
  public static EMSecurityContext _doEMLogin(String noAuthUser)
    throws InvalidEMUserException
  {
    Subject t_subject = null;
    ConfigManager cm = ConfigManager.getInstance();
    String s = cm.getProperty("oracle.sysman.signon.username", "");
    if (!s.equals(noAuthUser)) {
      throw new InvalidEMUserException("Authentication is not disabled for " + noAuthUser);
    }
    EMUserInfo userInfo = new EMUserInfo();
    EMSecurityContext securityContext = new EMSecurityContext(userInfo);

    EMPrincipal p = new EMPrincipal(noAuthUser);

    t_subject = new Subject();
    t_subject.getPrincipals().add(p);

    StringBuffer sbUserType = new StringBuffer();
    boolean[] privBits = getPrivilegeBits(noAuthUser, sbUserType);

    userInfo.setEMUser(noAuthUser);

    userInfo.setEMSubject(t_subject);
    userInfo.setPrivBits(privBits);
    userInfo.setEMUserType(sbUserType.toString());
    try
    {
      // Any SQLException that escapes the timestamp update is wrapped with an empty message and
      // fails the login.
      updateLastLoginTime(noAuthUser);
    } catch (SQLException e) {
      throw new InvalidEMUserException("", e);
    }
    return securityContext;
  }

  /**
   * Index 3 marks a repository user and index 0 a privileged user. A missing index 3 fails the
   * login except in embedded DB console mode, which is narrower than the console check in
   * _doEMLogin. The array is returned as read.
   */
  private static boolean[] getPrivilegeBits(String username, StringBuffer userType) throws InvalidEMUserException {
    boolean[] privVal = isUserPrivileged(username, userType);
    if (!privVal[3]) {
      if (!EMServletUtil.isEmbeddedDBConsoleMode())
      {
        if (s_log.isInfoEnabled()) {
          s_log.info("User " + username + " is not a valid EM user, failing login");
        }

        throw new InvalidEMUserException("Not a valid EM user");
      }
    }
    else if (s_log.isInfoEnabled()) {
      s_log.info("User: " + username + " is an EM repository user");
    }

    if (privVal[0]) {
      if (s_log.isInfoEnabled()) {
        s_log.info("User: " + username + " is a privileged user");
      }
    }
    else if (s_log.isInfoEnabled()) {
      s_log.info("User: " + username + " is not a privileged user");
    }

    return privVal;
  }

  /**
   * Calls the procedure on a private connection for the user with four INTEGER OUT parameters.
   * Each nonzero value becomes true, so outputs 1,0,0,1 give {true,false,false,true}.
   */
  private static boolean[] isUserPrivileged(String user, StringBuffer userType)
  {
    boolean[] b = new boolean[4];
    int[] bInt = new int[4];
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = ConnectionService.getInstance();
    try {
      String query = "";
      conn = connSrv.getPrivateConnection(user);
      query = " begin mgmt_user.get_mgmt_privs(?,?,?,?); end;";

      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      // Parameter type 4 is java.sql.Types.INTEGER.
      stmt.registerOutParameter(1, 4);
      stmt.registerOutParameter(2, 4);
      stmt.registerOutParameter(3, 4);
      stmt.registerOutParameter(4, 4);

      stmt.execute();

      bInt[0] = stmt.getInt(1);
      bInt[1] = stmt.getInt(2);
      bInt[2] = stmt.getInt(3);
      bInt[3] = stmt.getInt(4);

      // The conversion runs only after all four reads succeed. Any exception before it returns an
      // all-false array, which getPrivilegeBits treats as not a repository user.
      for (int i = 0; i < bInt.length; i++)
        if (bInt[i] == 0)
          b[i] = false;
        else
          b[i] = true;
    } catch (Exception e) { s_log.error("Exception while getting priv information: ", e); 
      // The return inside the catch still runs the finally block, so the connection and statement
      // are closed on both paths.
      return b;} finally {
      JDBCUtil.close(conn, stmt);
    }
    return b;
  }

  private static void validateSSOUser(String username)
    throws InvalidEMUserException
  {
    int type = getUserType(username);
    if (type != 2) throw new InvalidEMUserException("User type is not SSO");
  }

  /**
   * Returns -1 for a null user, for no matching row or on an SQLException. The name is matched
   * uppercased, so scott is looked up as SCOTT. If several rows match, the last one read wins.
   */
  private static int getUserType(String user) {
    int retVal = -1;

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    if (user == null) return retVal;
    ConnectionService connSrv = ConnectionService.getInstance();
    String sql = "select SYSTEM_USER from mgmt_created_users where user_name = ?";
    try {
      conn = connSrv.getPrivateConnection(user);
      ps = conn.prepareStatement(sql);
      ps.setString(1, user.toUpperCase());
      rs = ps.executeQuery();
      while (rs.next()) {
        retVal = rs.getInt(1);
      }
    }
    catch (SQLException e) {
      s_log.error("Error", e);
      return retVal;
    } finally {
      JDBCUtil.close(conn, ps, rs);
    }
    return retVal;
  }

  /**
   * Runs on the no-argument private connection and commits its own update. Failures inside the try
   * are logged rather than rethrown.
   */
  private static void updateLastLoginTime(String username) throws SQLException {
    boolean abort = true;
    Connection conn = null;
    PreparedStatement ps = null;
    ConnectionService connSrv = ConnectionService.getInstance();
    String sql = "update mgmt_created_users set last_authenticated_ts = systimestamp where user_name=?";
    try {
      conn = connSrv.getPrivateConnection();
      ps = conn.prepareStatement(sql);
      ps.setString(1, username.toUpperCase());
      ps.execute();
      conn.commit();
      // abort is cleared only after the commit succeeds, so the finally block rolls back any
      // partly done update.
      abort = false;
    } catch (SQLException e) {
      s_log.error("Error", e); }
    finally {
      try {
        // Rollback errors are ignored so that closing the connection and statement still happens.
        if ((conn != null) && (abort))
          conn.rollback(); 
      }
      catch (SQLException ignored) {
      }
      JDBCUtil.close(conn, ps);
    }
  }
}
