package oracle.sysman.eml.app;

import com.evermind.server.http.HttpApplication;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServlet;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.RequestRefreshFlag;
import oracle.sysman.emSDK.svlt.ServletRequestCache;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HostNameResolution;

/**
 * The servlet that acts as a controller/dispatcher for all web console requests
 *
 */
public class Console extends EMServlet
{
  /**
   * Unused here; preprocessProperties searches for the same literal directly.
   */
  private static final String s_refreshFlag="$refreshFlag=";
  private static final String SECURE_MODE =  "oracle.sysman.eml.app.secureMode";

  /**
   * Process GET request
   *
   */
  @SuppressWarnings("unchecked")
  public void doGet(HttpServletRequest request,
                    HttpServletResponse response)
                    throws IOException, ServletException
  {
    // Exclude the grid control checks if we haven't completed initialization yet
    ServletContext context = getServletContext();
    HttpSession session = request.getSession();
    String ctxtInitStr = (String) context.getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus");
    // A missing init status or status "2" bypasses the license and page access checks entirely.
    if (ctxtInitStr == null || ctxtInitStr.equals("2"))
    {
        super.doGet(request, response);
        return;
    }
    if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      // schedule some license work...
      if (request.getSession().getAttribute("targetPackCache") == null &&
          request.getSession().getAttribute("packTargetCache") == null)
      {
        ServletContext svltContext = request.getSession().getServletContext();
        LicenseManager lm = LicenseManager.getInstance(svltContext);
        // this is a first request for users, go through license path and cache the results
        lm.getMyTargetLicenses(request);
      }

      // license page on/off switch
      boolean licOn = true;
      ConfigManager mgr = ConfigManager.getInstance(context);      
      // Licensing is on unless the noLicensing property is true; a missing property counts as
      // false.
      licOn = !mgr.getBooleanProperty("oracle.sysman.eml.app.noLicensing", new Boolean("false")).booleanValue();

      String viewedLicense = (String) session.getAttribute("EM_licenseAgmnt");

      
      // check if this page is protected by license
      boolean licensed = true;
      Vector missingPacks = new Vector();
      String pageName = null;
      // Exposes this servlet to the license and page-access helpers through the request.
      request.setAttribute("oracle.sysman.emSDK.svlt.EMServlet", this);
     
      
      pageName = LicenseUtil.parsePageNameFromPath(request, response, null);
      HashMap map = LicenseUtil.parsePropertiesFromPath(request, response, null);
      licensed = LicenseUtil.isLicensed(request, pageName, map, missingPacks);

      if (log.isDebugEnabled())
      {
        log.debug("this page has license?  " + pageName + " : " +licensed);
      }
      if (!licensed)
      {
        // Missing packs are left in the session for the no-license page to show.
        session.setAttribute("urlMissingPacks", missingPacks);
        String noLicensePage = "/noLicense";

        //Check for em2Go first
        if (EMServletUtil.isEm2goApp(request)) {
          noLicensePage = "/em2go/noLicense";
        }
        String blockURL = EMServletUtil.getConsoleServletPath(context) + noLicensePage;
        // return the connection back before redirect
        ConnectionService connSrv = 
                   (ConnectionService)ServiceUtil.getService(context, 
                                                             ConnectionService.class.getName());
        if (connSrv!= null)
        {
          // The connection is returned before redirecting, because the return skips the finally
          // block below.
          ConnectionService.returnConnection(request);
        }
        response.sendRedirect(response.encodeRedirectURL(blockURL));
        return;
      }

      try
      {
        boolean noPageAccessError = true;
        // check/handle if there should be any page access exceptions
        noPageAccessError = PageAccessCtlEP.handlePageAccess(request,response);
        if (noPageAccessError)
        {
          session = request.getSession(true);
          super.doGet(request, response);
        }
      }
      finally
      {
        // return the connection back incase we leave it opened
        ConnectionService connSrv = 
                 (ConnectionService)ServiceUtil.getService(context, 
                                                           ConnectionService.class.getName());
        if (connSrv != null)
        {
          connSrv = (ConnectionService)connSrv;
          // Runs on every exit, including exceptions from super.doGet, so a connection taken for
          // this request is not kept.
          ConnectionService.returnConnection(request);
        }        
      }// end of finally
    }
    else
    {
        try
        {
          /*
           * Cache the servlet request in a ThreadLocal variable.
           * Placed into a Try / finally block to ensure
           * no stale objects exist in the thread local
           */
          ServletRequestCache.getInstance().setServletRequest(request);
          session = request.getSession(true);
          super.doGet(request, response);
        }
         finally
         {
          // Cleared in finally because the thread serving this request is reused for later ones.
          ServletRequestCache.getInstance().setServletRequest(null);
          /*
           * In standalone mode the refresh flag remains
           * in the thread local, by setting it to null we ensure that no stale values exist.
           */
          RequestRefreshFlag.getInstance().setRefreshFlag(null);
        }
    }
  }

  /**
   * Initializes the servlet.
   *
   */
  public void init(ServletConfig config) throws ServletException
  {
    super.init(config);

    ServletContext ctx = config.getServletContext();
    String oh = System.getProperty("ORACLE_HOME");
    // Startup fails fast when the ORACLE_HOME system property is unset; getOracleHome reads the
    // cached copy.
    if (oh == null) {
      throw new ServletException("Environment variable ORACLE_HOME is null.");
    }

    ctx.setAttribute("ORACLE_HOME", oh);

    // SDK Servlet initialization
    super.initialize(config);
  }

  /**
   * The host resolved first is cached in the context attribute and wins over any later
   * configuration change.
   */
  private static String getHost(ConfigManager mgr, ServletContext ctx) {
        String hostName = null;
        hostName = (String)ctx.getAttribute("oracle.sysman.emSDK.svlt.ConsoleServerHost");
        if (hostName != null) {
            return hostName;
        }
        hostName = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");
        // With no configured host the local canonical name is used; otherwise the configured name
        // is canonicalized.
        if (hostName == null)
        	hostName = HostNameResolution.GetCanonicalHostName();
        else
        	hostName = HostNameResolution.GetCanonicalHostName(hostName);
        	
        ctx.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerHost", hostName);
        return hostName;
  }

  private static String getPort(ConfigManager mgr, ServletContext ctx) {
      String port = null;
      port = (String)ctx.getAttribute("oracle.sysman.emSDK.svlt.ConsoleServerPort");
      if (port != null) {
          return port;
      }
      port = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");

      // A missing or blank port is a hard error; unlike the host, there is no fallback.
      if (port == null || port.trim().length() == 0) {
        throw new RuntimeException("Servlet port not found");
      }
      else {
        ctx.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerPort", port);
        return port;
      }
   }

  /**
   * Returns the canonical host name of this console server,
   * caching it in the servlet context.
   *
   */
  public static String getHost(ServletContext ctxt)
  {
      ConfigManager mgr = ConfigManager.getInstance(ctxt);
      return getHost(mgr, ctxt);
	}

  public static String getHostUrl(ServletContext ctxt) {
      ConfigManager mgr = ConfigManager.getInstance(ctxt);
      return getHost(mgr, ctxt) + ":" + getPort(mgr, ctxt);
  }

  public static String getHostUrlWithProtocol(ServletContext ctx)
  {
	// A cached secure flag skips the OMS lookup; a failed lookup is not cached, so it is retried
	// next call.
	Boolean isSecureAttr =  (Boolean)ctx.getAttribute(SECURE_MODE);	

	ConfigManager mgr = ConfigManager.getInstance(ctx);
	if (mgr == null) return "";
        
	
	if (isSecureAttr == null)
	{
		boolean isSecure = false;
		
		// check if the connection service is available
	    ConnectionService connSrv = 
	    (ConnectionService)ServiceUtil.getService(ctx, 
	                                              ConnectionService.class.getName());
	    // Without a connection service the flag stays null, which is treated as http below.
	    if (connSrv != null)
	    {
				
				try
				{	
					
					isSecure = mgr.isOMSSecured();
					isSecureAttr = new Boolean(isSecure);
								
					// Cache it
					ctx.setAttribute(SECURE_MODE, isSecureAttr);
				} catch (Exception e)
				{
					isSecureAttr = new Boolean(false);
					EMServlet.log.error("can't determine secure mode! default to no-secure mode");
					EMServlet.log.error("exception:" + e.getMessage());
				}
	      
	    }
	}		
    
   //Get host, http and https port
    
    String host = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");
    // Host and ports come straight from configuration, without the canonicalization or caching
    // getHost uses.
    String httpPort = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");
    String httpsPort = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");
    String port = "";
    String protocol ="";
    
    if(EMServlet.log.isDebugEnabled())
    {
    	EMServlet.log.debug("host="+host);
    	EMServlet.log.debug("httpPort="+httpPort);
    	EMServlet.log.debug("httpsPort="+httpsPort);
    	EMServlet.log.debug("isSecureAttr="+isSecureAttr);
    }
    
    
    
    
    if(isSecureAttr!=null && isSecureAttr)
    {
    	protocol = "https";
    	// The embedded DB console uses the regular console port in secure mode
    	if(EMServletUtil.isEmbeddedDBConsoleMode(ctx)){
    		port = httpPort;
    	}else{
    		port = httpsPort;
    	}
    }
    else
    {
    	protocol = "http";
    	port=httpPort;
    }
    
    return protocol + "://" + host + ":" + port ;
    	    
  }

  /**
   * Returns the name of the Grid Control System
   * Context must be set (has a valid connection)
   *
   */
   public static String getOmsName(ServletContext ctx)
   {
     if (ctx == null)
     {
       return null;
     }
     ConfigManager mgr = ConfigManager.getInstance(ctx);
     String name = ctx.getInitParameter("oracle.sysman.emSDK.svlt.ConsoleServerName");
     // An init parameter wins; then the config property; else host name plus
     // "_Management_Service", e.g. "h1_Management_Service".
     if (name == null || name.length() < 1)
     {
        if (mgr != null)
          name = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
        if (name == null || name.length() < 1)
          name = getHost(mgr,ctx) + "_Management_Service";
        // Cached as a context attribute, but the init parameter is checked first on each call, so
        // the cache is never read here.
        ctx.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServerName", name);
     }
     return name;
   }

    /**
     * Returns the ORACLE_HOME
     *
     */
     public static String getOracleHome(ServletContext ctx)
     {
         if (ctx == null)
         {
             return null;
         }
         ConfigManager mgr = ConfigManager.getInstance(ctx);

         String name = (String)ctx.getAttribute("ORACLE_HOME");
         // An empty cached value falls back to the system property, which is re-cached only when
         // not null.
         if (name == null || name.length() < 1)
         {
             name = System.getProperty("ORACLE_HOME");
             if (name != null)
             {
                ctx.setAttribute("ORACLE_HOME", name);
             }
         }
         return name;
     }

   /**
   * Returns the URL to connect to this OMS regardless of
   * the current context if for context sensitive.
   * Context must be active/set (has a valid connection)
   *
   */
   public static String getOmsUrl(ServletContext ctx)
   {
     ConfigManager mgr = ConfigManager.getInstance(ctx);

     String protocol = ctx.getInitParameter("oracle.sysman.emSDK.svlt.ConsoleServerScheme");

     if (protocol == null || protocol.trim().length() == 0) {
       protocol = "http";
     }

    String contextPath = ctx.getContextPath();

    if (contextPath == null || contextPath.trim().length() == 0) {
      contextPath = "";
    }
    else if (contextPath.indexOf("/") != 0) {
      // Example: a context path "em" becomes "/em", so the URL ends in ":port/em".
      contextPath = "/" + contextPath;
    }

     return protocol + "://" +
            getHost(mgr, ctx) + ":" +
            getPort(mgr, ctx) +
            contextPath;
   }

   /**
   * Returns the URL to connect to this site
   * Context must be active/set (has a valid connection)
   *
   */
   public static String getSiteUrl(ServletContext ctx)
   {
       String hostUrlWithProtocol = getHostUrlWithProtocol(ctx);
       String contextPath = ctx.getContextPath();
       if(EMServlet.log.isDebugEnabled() )
    	   EMServlet.log.debug("contextPath="+contextPath);
       if (contextPath == null || contextPath.trim().length() == 0) {
	     contextPath = "";
	   }
	   else if (!contextPath.startsWith("/")) {
	     contextPath = "/" + contextPath;
	   }
	return hostUrlWithProtocol + contextPath;
    }

  /*
   * Setting global flag is refreshable or not
   * @parm url
   */
   protected void preprocessProperties(String url)
    {
       ServletContext context = getServletContext();

       if(EMServletUtil.isSingleNodeMode(context))
       {
        // The refresh flag is only updated when a refresh property is set and the URL contains the
        // marker.
        if (RequestRefreshFlag.getInstance().getRefreshProperty() != null)
        {
          int index = url.indexOf("$refreshFlag=");
          // Any value other than "true" or "false" after the marker is treated as true.
          String refreshFlag = "true";
          if(index!=-1)
          {
            if (url.startsWith("true", index + "$refreshFlag=".length()))
            {
                refreshFlag = "true";
            }
            else if (url.startsWith("false", index + "$refreshFlag=".length()))
            {
                refreshFlag = "false";
            }
            Boolean value = new Boolean(refreshFlag);
            RequestRefreshFlag.getInstance().setRefreshFlag(value);
          }
        }
      }
      // Outside single node mode the refresh flag is always off
      else
      {
         // Outside single node mode the flag is forced off on every call.
         RequestRefreshFlag.getInstance().setRefreshFlag(false);
      }

    }



  private String getUserLicenseInfo(String userName,
                                    HttpServletRequest request)
  {
    ServletContext context = getServletContext();
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Parameter binding keeps the user name out of the SQL text.
    String sql = "SELECT i_agree FROM MGMT_LICENSES WHERE username = ?";
    String checkDontShow = null;

    try
    {
      // check if we can get the connection
      ConnectionService connSrv = 
              (ConnectionService)ServiceUtil.getService(context, 
                                                        ConnectionService.class.getName());
      // This throws NullPointerException if the connection service is absent; only SQLException is
      // caught.
      conn = connSrv.getConnection(request);
      stmt = conn.prepareStatement(sql);
      stmt.setString(1,userName);
      rs = stmt.executeQuery();

      if (rs.next())
      {
        // Only the first matching row is read.
        checkDontShow = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
        if (log.isDebugEnabled())
        {
          log.debug("Could not get user license information.", e);
        }
    }
    finally
    {
      // Resources are closed and the request's connection returned on both success and error
      // paths.
      JDBCUtil.close(conn, stmt, rs);
      // check if we can get the connection
      ConnectionService connSrv = 
               (ConnectionService)ServiceUtil.getService(context, 
                                                         ConnectionService.class.getName());
      if (connSrv != null)
      {
        connSrv = (ConnectionService)connSrv;
        ConnectionService.returnConnection(request);
      }
    }
    // "true" if the user has agreed to the license
    return "YES".equals(checkDontShow) ? "true" : "false";
  }

}
