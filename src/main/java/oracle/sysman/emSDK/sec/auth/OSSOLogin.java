package oracle.sysman.emSDK.sec.auth;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Console logins through an external directory. The directory is named by the console property
 * oracle.sysman.signon.externalAuth: "SSO" (single sign-on: the web server in front of the
 * console authenticates the user and passes the name on as the request's remote user) or
 * "EnterpriseUser" (the directory checks the passwords the console's login page takes). Without
 * it the console's own users alone log in. A user logs in through the console's own login page
 * ("backdoor") even under single sign-on.
 */
public class OSSOLogin
{
  private static final Category s_log = Category.getInstance("em.sec.auth");

  private static final String EXTERNAL_AUTH_PROP = "oracle.sysman.signon.externalAuth";
  private static final String REUSE_PASSWORD_PROP = "oracle.sysman.signon.reuseLogonPassword";
  private static final String HOST_DOMAIN_PROP = "oracle.sysman.signon.dasHostDomain";
  private static final String DAS_SEARCH_URL_PROP = "oracle.sysman.signon.dasSearchURL";
  private static final String DAS_CHANGE_PASSWORD_URL_PROP =
    "oracle.sysman.signon.dasChangePasswordURL";
  private static final String SSO_LOGOUT_URL_PROP = "oracle.sysman.signon.ssoLogoutURL";

  private static final String SSO_USERNAME_ATTR = "em.sec.sso.Username";
  private static final String SSO_LOGIN_ERROR_ATTR = "em.sec.sso.LoginError";
  private static final String BACKDOOR_ATTR = "em.sec.sso.Backdoor";
  private static final String LOGON_PASSWORD_ATTR = "em.sec.sso.LogonPassword";

  /** Login error: no console administrator uses single sign-on under the user's name. */
  private static final String ERR_USER_NOT_FOUND = "2";

  private OSSOLogin()
  {
  }

  /**
   * "SSO", "EnterpriseUser", or null when the users are the console's own.
   */
  public static String getExternalAuthType()
  {
    String type = ConfigManager.getInstance().getProperty(EXTERNAL_AUTH_PROP);
    return (type == null || type.trim().length() == 0) ? null : type.trim();
  }

  public static boolean isExternAuthEnabled()
  {
    return getExternalAuthType() != null;
  }

  public static boolean isOssoEnabled()
  {
    return "SSO".equals(getExternalAuthType());
  }

  public static boolean isOssoEnabled(RenderingContext context)
  {
    return isOssoEnabled();
  }

  /**
   * The type of a console user, as the repository records it: "0" console user, "1" system
   * user, "2" single sign-on user, "3" enterprise (directory) user, "-1" when there is no such
   * user or it cannot be read.
   */
  public static String getUserType(HttpServletRequest request, String userName)
  {
    int type = -1;
    if (userName == null)
      return String.valueOf(type);

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      conn = ConnectionService.getInstance().getPrivateConnection();
      ps = conn.prepareStatement("select SYSTEM_USER from mgmt_created_users where user_name = ?");
      ps.setString(1, userName.toUpperCase());
      rs = ps.executeQuery();
      if (rs.next())
        type = rs.getInt(1);
    }
    catch (SQLException e)
    {
      s_log.error("OSSOLogin.getUserType: " + userName, e);
    }
    finally
    {
      JDBCUtil.close(conn, ps, rs);
    }
    return String.valueOf(type);
  }

  /**
   * The directory's user search page, or null when none is configured.
   */
  public static String getDASSearchUrl(RenderingContext context)
  {
    return ConfigManager.getInstance().getProperty(DAS_SEARCH_URL_PROP);
  }

  /**
   * The domain of the directory's host, or null when none is configured.
   */
  public static String getHostDomain(RenderingContext context)
  {
    return ConfigManager.getInstance().getProperty(HOST_DOMAIN_PROP);
  }

  /**
   * The directory's page where a single sign-on user changes the password, with the page to
   * return to as its "returnUrl" parameter; null when none is configured.
   */
  public static String getChangePasswordUrl(RenderingContext context, String returnUrl)
  {
    String url = ConfigManager.getInstance().getProperty(DAS_CHANGE_PASSWORD_URL_PROP);
    if (url == null || returnUrl == null)
      return url;
    try
    {
      return url + (url.indexOf('?') < 0 ? "?" : "&") + "returnUrl="
             + URLEncoder.encode(returnUrl, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  public static boolean isReuseLogonPassword(ServletContext context)
  {
    return Boolean.valueOf(ConfigManager.getInstance(context).getProperty(REUSE_PASSWORD_PROP))
                  .booleanValue();
  }

  /**
   * Keeps the password the user logged in with, for the pages that reuse it.
   */
  public static void setLogonPassword(HttpSession session, String password)
  {
    session.setAttribute(LOGON_PASSWORD_ATTR, password);
  }

  /**
   * Marks the session as logged in through the console's own login page.
   */
  public static void setBackdoorLogin(HttpServletRequest request)
  {
    request.getSession().setAttribute(BACKDOOR_ATTR, Boolean.TRUE);
  }

  public static boolean isBackdoorLogin(HttpServletRequest request)
  {
    HttpSession session = request.getSession(false);
    return session != null && Boolean.TRUE.equals(session.getAttribute(BACKDOOR_ATTR));
  }

  /**
   * The single sign-on name the session's user came with, or null.
   */
  public static String getSSOUsername(HttpSession session)
  {
    return (String)session.getAttribute(SSO_USERNAME_ATTR);
  }

  /**
   * Why the session's single sign-on user could not log in to the console ("2": no console
   * administrator uses single sign-on under the name), or null.
   */
  public static String getLoginError(HttpSession session)
  {
    return (String)session.getAttribute(SSO_LOGIN_ERROR_ATTR);
  }

  /**
   * Logs in the user the single sign-on server authenticated. A request that comes without one
   * is refused; a user the console does not know as a single sign-on administrator is sent to the
   * login page, which tells why.
   *
   * @return the user's name, or null when the request was refused or redirected
   */
  public static String login(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    String ssoUser = request.getRemoteUser();
    if (ssoUser == null)
    {
      response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
      return null;
    }

    HttpSession session = request.getSession();
    if (ssoUser.equals(session.getAttribute(SSO_USERNAME_ATTR))
        && LoginUtil.getUserName(session) != null)
      return LoginUtil.getUserName(session);

    try
    {
      EMLoginService.doSSOLogin(request, response, ssoUser);
      return ssoUser;
    }
    catch (InvalidEMUserException e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("OSSOLogin.login: " + ssoUser + " refused: " + e.getMessage());
      session = request.getSession();
      session.setAttribute(Login.IS_SSO_LOGIN, Boolean.TRUE);
      session.setAttribute(SSO_USERNAME_ATTR, ssoUser);
      session.setAttribute(SSO_LOGIN_ERROR_ATTR, ERR_USER_NOT_FOUND);
      EMBaseLoginAdapterImpl adapter = (EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance();
      response.sendRedirect(response.encodeRedirectURL(adapter.getLoginUrl(request)));
      return null;
    }
  }

  /**
   * Ends the single sign-on session too: sends the user to the single sign-on server's logout
   * page when one is configured, to the console's login page otherwise.
   */
  public static void logout(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    String url = ConfigManager.getInstance().getProperty(SSO_LOGOUT_URL_PROP);
    if (url == null)
      url = ((EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance()).getLoginUrl(request);
    response.sendRedirect(response.encodeRedirectURL(url));
  }
}
