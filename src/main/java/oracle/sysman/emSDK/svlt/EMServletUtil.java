package oracle.sysman.emSDK.svlt;

import java.util.HashSet;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.http.UserAgentUtil;

/**
 * Static helpers for servlet code: console mode checks read the
 * "oracle.sysman.emSDK.svlt.ConsoleMode" property, and path helpers fall back to fixed defaults
 * when context attributes are absent.
 */
public class EMServletUtil {

    /////////////////////////////////////////////////////////////////////////////////
    // PRIVATE CONSTANTS //////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////

    private static final String PUBLIC_SERVLET_INDICATOR = "publicServletIndicator";
    /**
     * Marker value stored under PUBLIC_SERVLET_INDICATOR; only an exact match counts as indicated.
     */
    private static final String PUBLIC_SERVLET_INDICATED = "publicServletIndicated";

    /////////////////////////////////////////////////////////////////////////////////
    // PUBLIC STATIC METHODS //////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////

    /**
     * Using ConfigManager, determine if current mode is the JMX Console or not
     * @param context
     * @return true is current mode is the JMX Console else false.
     */
    public static boolean isJMXConsoleMode(
        ServletContext context)
    {
        boolean isJMX = false;

        ConfigManager cm = ConfigManager.getInstance(context);

        // With no ConfigManager the console is never reported as JMX mode.
        if(null == cm)
        {
            return false;
        }

        String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");

        // Case-insensitive, so "jmxmode" also matches; the other mode checks compare exactly.
        if("JMXMode".equalsIgnoreCase(mode))
        {
            isJMX = true;
        }

        return isJMX;
    }

    /**
     * True only when the mode property is exactly "singleNode"; a missing ConfigManager or
     * property gives false.
     */
    public static boolean isSingleNodeMode(
        ServletContext context)
    {
        boolean isSN = false;

        ConfigManager cm = ConfigManager.getInstance(context);

        if ( cm != null )
        {
            String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");

            if ( mode != null && mode.equals("singleNode") )
            {
                isSN = true;
            }
        }

        return isSN;
    }

    /**
     * Using ConfigManager, determine if current mode is the Enterprise Console or not.
     * The check is done using configmanager for the config key and then checking if the
     * value equals "enterprise". Otherwise it defaults
     * to true - ie. Enterprise Mode.
     *
     * @param context
     * @return
     */
    public static boolean isEnterpriseMode(
        ServletContext context)
    {
        // Starts true: a missing ConfigManager or an unset mode both count as enterprise, and only
        // a set value other than "enterprise" turns it off.
        boolean isEM = true; //Default is enterprise

        ConfigManager cm = ConfigManager.getInstance(context);

        if (cm != null)
        {
            String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
            if (mode != null
                && !mode.equals("enterprise"))
            {
                isEM = false;
            }
        }

        return isEM;
    }

    /**
     * Using ConfigManager, determine if current mode is the DbStandalone mode or not.
     * Same as {@link #isDBStandaloneMode()}; the context is not used.
     *
     * @param context
     * @return
     */
    public static boolean isDBStandaloneMode(
        ServletContext context)
    {
      return isDBStandaloneMode();
    }

    /**
     * Using ConfigManager, determine if current mode is the DbStandalone mode or not.
     * */
    public static boolean isDBStandaloneMode() {
    boolean bIsDBStandalone = false;
        // Uses the no-argument ConfigManager lookup, so the result does not depend on any servlet
        // context.
        ConfigManager cm = ConfigManager.getInstance();

        if (cm != null)
        {
            String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
            if (mode != null
                && mode.equals("dbStandalone"))
            {
                bIsDBStandalone = true;
            }
        }
        return bIsDBStandalone;
    }

    /**
     * Using ConfigManager, determine if current mode is the EmbeddedDBConsole mode or not.
     * Same as {@link #isEmbeddedDBConsoleMode()}; the context is not used.
     *
     * @param context
     * @return
     */
    public static boolean isEmbeddedDBConsoleMode(
        ServletContext context)
    {
      return isEmbeddedDBConsoleMode();
    }

    /**
     *  Using ConfigManager, determine if current mode is the Embedded DB console mode or not.
     *  */
    public static boolean isEmbeddedDBConsoleMode() {
      boolean bIsEmbeddedDBConsole= false;
      ConfigManager cm = ConfigManager.getInstance();

      if(cm != null)
      {
          String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
          // The value "standalone" means the embedded DB console; "dbStandalone" is a separate
          // mode.
          if(mode != null &&
                  mode.equals("standalone"))
          {
            bIsEmbeddedDBConsole = true;
          }
      }
      return bIsEmbeddedDBConsole;
    }

    /**
     * Reads singleNodeType only after single-node mode is confirmed, so "OCS" alone is not enough.
     */
    public static boolean isOCSStandaloneMode(
        ServletContext context)
    {
        boolean bIsOCS = false;

        if ( isSingleNodeMode(context) )
        {
            ConfigManager cm = ConfigManager.getInstance(context);

            if ( cm != null )
            {
                String type = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode.singleNodeType");

                if ( type != null
                    && type.equals("OCS") )
                {
                    bIsOCS = true;
                }
            }
        }

        return bIsOCS;
    }

    /**
     * Return the console servlet path based on the application context for a servlet context
     * Return context path. For example, for webapp with servlet context "/xyz",
     * it returns "/xyz/console"
     * @param context
     * @return
     */
    public static String getConsoleServletPath(
        ServletContext context)
    {
        // A configured attribute wins over the derived default; with neither attribute set this
        // gives "/em/console".
        String consoleServletPath = (String)context.getAttribute("oracle.sysman.emSDK.svlt.ConsoleServletPath");

        if(consoleServletPath == null)
        {
            consoleServletPath = getContextPath(context) + "/console";
        }

        return consoleServletPath;
    }

    /**
     * Return the public servlet path based on the application context for a servlet context.
     * For example, for webapp with servlet context "/xyz",
     * it returns "/xyz/public"
     * @param context
     * @return
     */
    public static String getPublicServletPath(
        ServletContext context)
    {

        String publicServletPath = (String)context.getAttribute("oracle.sysman.emSDK.svlt.PublicServletPath");

        if(publicServletPath == null)
        {
            publicServletPath = getContextPath(context) + "/public";
        }

        return publicServletPath;
    }

    /**
     * Computes the current servlet path using the actual servlet mapping during request
     * processing.
     * @param context
     * @param request
     * @return
     */
    public static String getServletPath(
        ServletContext context, ServletRequest request)
    {
        HttpServletRequest rqst = (HttpServletRequest) request;
        String currentServlet = rqst.getServletPath();

        // Uses the configured context path, not the request's, so a request in context "/x" under
        // servlet "/console" still yields "/em/console" when no attribute is set.
        return getContextPath(context) + currentServlet;
    }

    /**
     * Return context path attribute value . Use this method to avoid duplication
     * of code to retrieve context path.
     * @param context
     * @return
     */
    public static String getContextPath(
        ServletContext context)
    {
        String contextPath = (String)context.getAttribute("oracle.sysman.emSDK.svlt.ContextPath");

        if(contextPath == null)
        {
            // Default used whenever the context attribute is unset.
            contextPath = "/em";
        }

        return contextPath;
    }

    /**
     * Return if it is an em2go application
     * @param request
     * @return
     */
    public static boolean isEm2goApp(
        HttpServletRequest request)
    {
        return UserAgentUtil.isUserAgentWindowsCE(request);
    }
    
    /**
     * Returns the matched public page path, or null when the request is not to "/public", has no
     * path info, or matches no registered page.
     */
    public static String isPublicPage(
        ServletContext context, HttpServletRequest request)
    {
        HashSet validPublicPages = 
            (HashSet)context.getAttribute("oracle.sysman.eml.app.publicPages"); 
        String publicServletPath = "/public";
        String pathInfo = request.getPathInfo();
        
        if (pathInfo == null)
            return null;
        
        String uixPathInfo = null;
        // Path info may carry parameters after '$'; the part before it is tried as a second match,
        // e.g. "/page$x" also matches "/page".
        int uixParamStart = pathInfo.indexOf('$');
        if (uixParamStart != -1)
           uixPathInfo = pathInfo.substring(0, uixParamStart);

        if ( request.getServletPath().equals(publicServletPath) ) {
            if ( validPublicPages != null )
            {
                // The full path info is checked before the part cut at '$', so an exact
                // registration wins.
                if ( pathInfo != null && validPublicPages.contains(pathInfo) )
                {
                    return pathInfo;
                }
                else if ( uixPathInfo != null && validPublicPages.contains(uixPathInfo) )
                {
                    return uixPathInfo;
                }
            }
        }

        return null;
    }

    public static void setAttributePublicServletIndicated(HttpServletRequest request)
    {
        request.setAttribute(PUBLIC_SERVLET_INDICATOR, PUBLIC_SERVLET_INDICATED);
    }

    public static boolean getAttributePublicServletIndicated(HttpServletRequest request)
    {
        String indicator = (String) request.getAttribute(PUBLIC_SERVLET_INDICATOR);

        if (indicator != null && indicator.equals(PUBLIC_SERVLET_INDICATED )) {
            return true;
        }
        else
          return false;

    }

    public static boolean isPublicServlet(HttpServletRequest request)
    {
        String publicServletPath = "/public";
        String servletPath = request.getServletPath();

        // Exact match only; "/public/" or "/publicX" are not the public servlet.
        return servletPath.equals(publicServletPath);
    }
    
    public static String getIsqlplusURL(
        ServletContext context)
    {
        ConfigManager cm = ConfigManager.getInstance(context);
        // No null check on the ConfigManager here, unlike the mode checks.
        return cm.getProperty("oracle.sysman.db.isqlplusUrl");
    }

    public static String getIsqlplusDBAURL(
        ServletContext context)
    {
        ConfigManager cm = ConfigManager.getInstance(context);
        return cm.getProperty("oracle.sysman.db.isqlplusWebDBAUrl");
    }
    
    /**
     * Checks if accessibility mode is on/off for the request.
     * 
     * @param request
     * @return - boolean - true/false
     */
    public static boolean isAccessibilityOn(
        ServletRequest request)
    {
        HttpServletRequest httpSvltReq = (HttpServletRequest) request;
        // getSession() creates a session if the request has none.
        ServletContext context = httpSvltReq.getSession().getServletContext();
        Configuration config = Configuration.getConfiguration(context,null);
        
        return ! AccessibilityMode.isInaccessibleMode(config);
    }

    public static EMSecurityContext getSecurityContext(HttpSession session)
    {
      return (EMSecurityContext)session.getAttribute("em.securitycontext");
    }
}
