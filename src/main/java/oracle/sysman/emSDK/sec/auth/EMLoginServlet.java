package oracle.sysman.emSDK.sec.auth;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.sec.audit.AuditSessionHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.http.UserAgentUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HostNameResolution;
import oracle.sysman.util.jdk.URLUtil;

/**
 * The <code>EMLoginServlet</code> class is the HttpServlet-derived class
 * responsible for authenticating the users and then servicing
 * their request. The information entered by the user on the login page
 * is submitted back to the EMLoginServlet for authentication.
 */
public class EMLoginServlet extends EMBaseLoginAdapterImpl
{
  // ---------------------------------- static data ---------------------------------------------
  /**
   * A static for the om security context stored in the HTTP Session
   */
  public static final String  EM_SECURITY_CONTEXT = "em.securitycontext";

  private static final String REDIRECT_URL_PROPERTY = "redirectURL";

  static final String         USERNAME_STR_ATTRIBUTE = "EM_userNameStr";

  /**
   * This is the key of the session attribute holding a String describing the
   * reason of the login failure
   */
  public static final String  INTRO_STR_ATTRIBUTE = "EM_introStr";
  
  static final String         INTRO_STR_TYPE = "EM_introStrType";
  
  static final String         INTRO_STR_TYPE_ERROR = "error";
  
  static final String         INTRO_STR_TYPE_WARN = "warn";

  private static final String POST_REQUEST_METHOD = "POST";

  /**
   * Session attributes that hold login and session state maintained by the
   * server; request parameters of the same name are not copied to the session.
   */
  private static final String[] SESSION_STATE_ATTRIBUTES =
  {
    EM_SECURITY_CONTEXT,
    USERNAME_STR_ATTRIBUTE,
    INTRO_STR_ATTRIBUTE,
    "EM_redirectURL",
    "EM_requestType",
    "browser_compatible",
    "user_session_id_guid",
    "session_status",
    "oracle.sysman.signon.username"
  };

  private static boolean isSessionStateAttribute(String key)
  {
    for (int i = 0; i < SESSION_STATE_ATTRIBUTES.length; i++)
    {
      if (SESSION_STATE_ATTRIBUTES[i].equals(key))
        return true;
    }
    return false;
  }

  /**
   *  Login the user - typically setting up the session and display the login page.
   */
  protected void doLogon(HttpServletRequest request, HttpServletResponse response) 
     throws IOException, ServletException
  {
    s_log.info("EMLoginServlet.doLogon(): IN");

    try
    {
      HttpSession session = request.getSession();

      String introStr = (String) request.getAttribute(INTRO_STR_ATTRIBUTE);

      if (introStr!=null)
      {
        session.setAttribute(INTRO_STR_ATTRIBUTE, introStr);
      }

      session.setAttribute("EM_redirectURL", getURLString(request));
      session.setAttribute("EM_requestType", request.getMethod());

      // Pass the browser compatibility flag on to the login page
      Boolean browserCompatible = (Boolean)request.getAttribute("browser_compatible");
      if(browserCompatible != null) 
         session.setAttribute("browser_compatible",browserCompatible);

      String loginUrl = getLoginUrl(request);

      s_log.info("Redirecting the user to " + loginUrl);
      response.sendRedirect(EMEncodeUtil.encodeRedirectURL(
                                response.encodeRedirectURL(loginUrl)));

      s_log.info("EMLoginServlet.doLogon(): OUT");
    }
    catch (Exception e)
    {
      s_log.error("Error logging on:", e);

      try
      { response.getWriter().println("Error " + e.toString()); }
      catch (Exception ex)
      { throw new ServletException(ex.toString()); }
    }
  }

  /**
   * Authenticates the user by calling the Login service
   * and then redirects the user to the page requested.
   */
  private void authenticateUser(HttpServletRequest  request, 
                                HttpServletResponse response) 
     throws IOException, SQLException
  {
    s_log.info("IN EMLoginServlet.authenticateUser");

    HttpSession       session = request.getSession();
    EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl)instance();
    String user_session_id_guid = null;
    
    AuditManager am = AuditManager.getInstance();
    
    
    // The user name may have trailing/leading blanks
    String userName = request.getParameter("userName");
    String password = request.getParameter("userPassword");
    String role = request.getParameter("userRole");

    if (userName!=null)
    {
      userName=userName.trim();
    }

    // Determine where to redirect the client after authentication.
    // We try "redirectURL" from the input form first, followed by
    // the session param "EM_redirectURL" (set by the servlet), and,
    // finally, the Home page.
    String redirectURL = request.getParameter(REDIRECT_URL_PROPERTY);

    if (redirectURL==null)
    {
      redirectURL = (String)session.getAttribute("EM_redirectURL");
    }

    if (redirectURL==null)
    {
      redirectURL = ladapter.getHomeUrl(request);
    }
    
    String requestType = (String)session.getAttribute("EM_requestType");

    if (s_log.isInfoEnabled())
      s_log.info("Request type is " + requestType);

    if (requestType != null && requestType.equals(POST_REQUEST_METHOD))
    {
      redirectURL = ladapter.getHomeUrl(request);
    }

    // Strip off the server-y and protocol-y part of the URL
    String redirectURI = null;

    if (redirectURL.startsWith("http:") || redirectURL.startsWith("https:"))
    {           
      URL url = URLUtil.getURL(redirectURL);
      redirectURI = url.getFile();
    }
    else
    {
      redirectURI = redirectURL.startsWith("/") ? redirectURL : "/" + redirectURL;
    }

    redirectURL = getUrlPrefix(request) + redirectURI;

    // Set all the params submitted to the session
    Enumeration theEnum = request.getParameterNames();

    while (theEnum.hasMoreElements())
    {
      String key   = (String)theEnum.nextElement();

      if (key.equals("userName") || key.equals("userPassword") || key.equals("redirectURL")
          || isSessionStateAttribute(key))
      {
        continue;
      }

      String value = request.getParameter(key);
      session.setAttribute(key, value);
    }

    try
    {
      if (role!=null)
      {
        LoginUtil.setLogonRole(session,role);
      }

      getServletConfig();

      s_log.info("EMLoginServlet: Authenticating user " + userName);

      String[] errorMessage = new String[1];

      try
      {
        authenticate(request, response, userName, password, role, errorMessage);
        s_log.info("authentication succeeded ...");

        session = request.getSession();

        EMSecurityContext sc = EMSecurityContext.getSecurityContext();

        // Set user information in the security context
        try
        {
          setUserInfo(sc, request, userName);
        }
        catch (InvalidEMUserException iue)
        {
          // This is not really an authentication failure, so send the user back to login page 
          // with an error.
          ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
          String msg = rb.getString("INVALID_EM_USER");
          session.setAttribute(USERNAME_STR_ATTRIBUTE, userName);
          session.setAttribute(INTRO_STR_ATTRIBUTE, msg);
          response.sendRedirect(EMEncodeUtil.encodeRedirectURL(
                  response.encodeRedirectURL(getLoginUrl(request))));
          return;
        }

        session.removeAttribute(INTRO_STR_ATTRIBUTE);
        session.removeAttribute(USERNAME_STR_ATTRIBUTE);

        //resetting the global button cache on Login
        LinkUtil.resetCachedData(ladapter.getAppServletContext(), request,"oracle_sysman_emSDK_eml_nav_GlobalButtons");

        ServletContext svltContext = request.getSession().getServletContext();
        LicenseManager lm = LicenseManager.getInstance(svltContext);
        lm.getMyTargetLicenses(request);

        // Check for OSSOLogin reuselogonpassword preference
        if (OSSOLogin.isReuseLogonPassword(getAppServletContext()))
        {
          OSSOLogin.setLogonPassword(session,password);
        }

        if(am.isAuditOn())
        {
          user_session_id_guid = am.genUserSessionIdGuid(request);
          session.setAttribute("user_session_id_guid", user_session_id_guid);
          AuditSessionHandler.setAuditSessionGuid(user_session_id_guid);
          session.setAttribute("session_status", "LOGON SUCCESSFUL");
          am.setUserInfo(request, "LOGON SUCCESSFUL");
        }

        if(AuditSessionHandler.showCustomAttributePage())
        {
         // the console's page, from the context root (relative, it named this servlet's own path again)
         String url = "/console/sec/audit/customAttrMain";
         RequestDispatcher dispatcher = request.getRequestDispatcher(url);

         if (dispatcher!=null)
         {
           // The dispatched page is responsible for completing the request
           dispatcher.forward(request, response);
         }
         return;
        }
        // end if(AuditSessionHandler.showCustomAttributePage())
        if (redirectURL!=null && redirectURL.length() > 0)
        {
          response.sendRedirect(
              EMEncodeUtil.encodeRedirectURL(response.encodeRedirectURL(redirectURL)));
        }
        return;
      }
      catch (InvalidEMUserException iue)
      {
        s_log.info("authentication failed: " + iue);

        // No error message - assume authentication failed.
        session = request.getSession();
              
        ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        String msg = rb.getString("INVALID_USERNAME_PASSWD");

        ServletContext context = ladapter.getAppServletContext();
        if( iue.getErrorCode() == InvalidEMUserException.REQUIRE_MORE_PRIV && 
            EMServletUtil.isEmbeddedDBConsoleMode(context))
        {
          msg = rb.getString("UN_PRIVILEGED_USER");
        }
        if(iue.getErrorCode() == InvalidEMUserException.SYSDBA_SYSOPER_NEEDED)
        {
          msg = rb.getString("LOGON_OP_FAILED");
        }
        session.setAttribute(USERNAME_STR_ATTRIBUTE, userName);
        session.setAttribute(INTRO_STR_ATTRIBUTE, msg);
        
        if (am.isAuditOn())
        {
          user_session_id_guid = am.genUserSessionIdGuid(request);
          session.setAttribute("user_session_id_guid", user_session_id_guid);
          AuditSessionHandler.setAuditSessionGuid(user_session_id_guid);
          session.setAttribute("session_status", "AUTHENTICATION FAILED");
          am.setUserInfo(request, "AUTHENTICATION FAILED");
        }
        

        // Mozilla-based browsers get the login page directly; all other
        // browsers are redirected to the login page so that it is reloaded
        // from the server instead of the browser cache.
        String userAgent = oracle.sysman.emSDK.util.http.UserAgentUtil.getBrowserName(request);
        if ( userAgent.equalsIgnoreCase("MOZILLA") ||
             userAgent.equalsIgnoreCase("NETSCAPE6") )
        {
          doGet(request,response);
        }
        else
        {
          response.sendRedirect(EMEncodeUtil.encodeRedirectURL(
                                    response.encodeRedirectURL(getLoginUrl(request))));
        }

        return;
      }
    }
    catch (Exception e)
    {
       if(am.isAuditOn())
       {
         user_session_id_guid = am.genUserSessionIdGuid(request);
         session.setAttribute("user_session_id_guid", user_session_id_guid);
         AuditSessionHandler.setAuditSessionGuid(user_session_id_guid);
         session.setAttribute("session_status", "ERROR DURING AUTHENTICATION");
         am.setUserInfo(request, "ERROR DURING AUTHENTICATION");
       }

      s_log.error("Error during authentication:", e);
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Redirects to the canonical URL if needed, restores the audit session
   * GUID and then lets the base class handle the request.
   */
  public void doGet(HttpServletRequest  request, 
                    HttpServletResponse response) throws IOException,ServletException
  {
    /**If user uses IP address to connect, and the HTTPServer also supports the IP address access,
     ** then redirect him to canonical url.
    **/
    if(redirectToCanonicalUrl ())
    {
					String hostInURL = request.getServerName();
					String hostName = HostNameResolution.GetCanonicalHostName();
					if (!(hostInURL.equalsIgnoreCase (hostName)))
					{
							String newUrl = getUrlPrefix (request) + getURIString (request);
							response.sendRedirect
										(EMEncodeUtil.encodeRedirectURL (response.encodeRedirectURL (newUrl)));
							return;
					}
    }

    HttpSession session = request.getSession();
    String audSessGuid = (String)session.getAttribute("user_session_id_guid");
    AuditSessionHandler.setAuditSessionGuid(audSessGuid);
    super.doGet(request, response);
  }
  
  public void doPost(HttpServletRequest request, HttpServletResponse response) 
        throws IOException, ServletException
  {
    s_log.info("IN EMLoginServlet.doPost()");
    try
    {
      request.setCharacterEncoding("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      s_log.error("UnsupportedEncodingException message: " + e.getMessage(), e);
    }

    // Remember the SVG version if the browser sent one
    String svgVersion = request.getParameter("svgVersion");
    if(null != svgVersion)
    {
      HttpSession session = request.getSession();
      session.setAttribute("svgVersion", svgVersion);
      if (s_log.isDebugEnabled())
        s_log.debug("Login: svgVersion = " + svgVersion);
    }

    // store browser TZ offset
    oracle.sysman.emSDK.util.http.UserAgentUtil.setBrowserTimezoneOffset
        (request.getSession(), request.getParameter("browserTimezoneOffset"));
    if (s_log.isDebugEnabled())
      s_log.debug("Login: browserTimezoneOffset = " +request.getParameter("browserTimezoneOffset"));

    if (isOssoEnabled())
    {
      OSSOLogin.setBackdoorLogin(request);
    }
    
    try
    {
      authenticateUser(request, response);
    }
    catch (Exception e)
    {
      try
      {
        s_log.error("Error during authentication: ", e);
        response.getWriter().println("Authentication failed!" + e.getMessage());
      }
      catch (Exception ex)
      {
        throw new ServletException(ex.toString());
      }
    }
    finally
    {
      ConnectionService connSrv = 
        (ConnectionService)ServiceUtil.getService(getServletContext(), 
                                                  ConnectionService.class.getName());
      s_log.info("EMLoginServlet.doPost(): connSrv==null: " + (connSrv==null ? "true" : "false"));
      
      if (connSrv!=null)
      {
        s_log.info("Returning the connection back to the pool");
        ConnectionService.returnConnection(request);
      }
    }
    s_log.info("IN EMLoginServlet.doPost(): OUT");
    
  }

  /**
   * Logs in the user whose name an external application has stored in the
   * session attribute "oracle.sysman.signon.username".
   */
  public final String extAppLogin(HttpServletRequest request)
  {
    String userName = null;
    int[] reason = new int[1];
    boolean cFlag = false;

    HttpSession session = request.getSession();
    s_log.debug("EMLoginServlet.extAppLogin(): IN");
    
    try
    {
      if ( (userName = (String)session.getAttribute("oracle.sysman.signon.username")) != null )
      {
        s_log.debug("EMLoginServlet.extAppLogin userName: " + userName + "  (from session attribute)");

        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        setUserInfo(sc, request, userName);  
        
        s_log.debug("EMLoginServlet.extAppLogin(): OUT");
        return userName;
      }

      s_log.error("EMLoginServlet.extAppLogin: failed (no username)");
      return null;
    }
    catch (Exception e)
    {
      s_log.error("EMLoginServlet.extAppLogin: failed");
      return null;
    }
  }

  // The list of login assistants that will be used to authenticate a user
  private static LoginAssistant[] s_loginAssistants = null;

  /**
   * Loads and initializes the login assistants registered in the repository.
   */
  private static synchronized void loadLoginAssistants()
  {
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    // The login assistants are stored in the repository sorted by
    // priority. Only the ones with login_index > 0 are eligible.
    String sql =
        "SELECT login_asst_name, login_asst_classname " +
        "FROM  MGMT_LOGIN_ASSISTANTS " +
        "WHERE login_index > 0 " +
        "ORDER BY login_index ";

    try
    {

      EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl)instance();

      ConnectionService connSrv = 
        (ConnectionService)ServiceUtil.getService(ladapter.getAppServletContext(), 
                                                  ConnectionService.class.getName());

      conn = connSrv.getPrivateConnection();

      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();

      Vector loginAssistants = new Vector();

      while (rs.next())
      {
        String loginAssistantName = rs.getString(1);
        String loginAssistantClassName = rs.getString(2);

        try
        {
          LoginAssistant la = (LoginAssistant)Class.forName(loginAssistantClassName).newInstance();

          // Initialize the login assistant
          if (la.init())
          {
            loginAssistants.addElement(la);
          }
          else
            s_log.warn("Could not initialize login assistant " + loginAssistantName);
        }
        catch (Exception e)
        {
          s_log.warn("Could not load login assistant " + loginAssistantName + ":", e);
        }     
      }

      s_loginAssistants = new LoginAssistant[loginAssistants.size()];
      loginAssistants.copyInto(s_loginAssistants);
    }
    catch (SQLException e)
    {
      s_log.warn("Could not load login assistant information", e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }
  }

  // Authenticates the user without a role
  private static boolean authenticate(HttpServletRequest  request, 
                                      HttpServletResponse response,
                                      String              userName, 
                                      String              password, 
                                      String[]            errorMessage) 
  throws InvalidEMUserException
  {
    return authenticate(request, response, userName, password, null, errorMessage);
  }

  /**
   * Common code for authenticating the user.
   */
  private static boolean authenticate(HttpServletRequest  req, 
                                      HttpServletResponse response,
                                      String              userName, 
                                      String              password, 
                                      String              role, 
                                      String[]            errorMessage) 
  throws InvalidEMUserException
  {
    EMSecurityContext sc = null;
    
    sc = EMLoginService.doEMLogin(req, response, userName, password, role);

    return true;
  }
  
} // End of class EMLoginServlet
