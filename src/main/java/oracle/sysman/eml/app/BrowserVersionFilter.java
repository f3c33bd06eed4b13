package oracle.sysman.eml.app;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.UserAgentUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * To prevent the user from using an incompatible browser, this HTTP filter
 * redirects to a page which tells them how to get a supported browser.
 * This is often called a gatekeeping servlet.
 * <p>
 * The page to which the user is redirected must not be under OSS control
 * or they will have the same/similar rendering and JavaScript problems
 * that an incompatible browser attempted to use normally has.
 *
 */
public class BrowserVersionFilter  implements Filter
{

    private static final Category m_log = Category.getInstance( BrowserVersionFilter.class );

    public final static String BROWSER_COMPATIBLE = "browser_compatible";

    private FilterConfig m_config = null;

    public BrowserVersionFilter() {
    }

    public void init( FilterConfig config ) throws ServletException
    {
        m_config = config;
    }

    public void destroy()
    {
    }

    public void doFilter( ServletRequest req, ServletResponse res, FilterChain chain )
        throws IOException, ServletException
    {
        ServletContext ctxt = m_config.getServletContext();
        HttpServletRequest request = (HttpServletRequest) req;
        // A session is created if absent so the compatibility result can be cached for later
        // requests.
        HttpSession session = request.getSession(true);

        // Only do the UserAgent string moculation for first request
        Boolean browserCompatible = (Boolean) session.getAttribute( BROWSER_COMPATIBLE );
        // The user agent is only checked on the first request of a session; after that the cached
        // Boolean decides, and a cached false lets requests through.
        if ( browserCompatible == null) {
          boolean compatible = UserAgentUtil.isUserAgentCompatible( request );
          if ( m_log.isDebugEnabled() )
              m_log.debug( "browser compatible: " + compatible );
          // Cache this away for future reference
          session.setAttribute( BROWSER_COMPATIBLE, new Boolean( compatible ));
          // If not compatible, redirect them to the URL as given.
          if ( !compatible ) {
            // Login servlet must not be under OSS control
            String warningURL = URLUtil.getURL( EMServletUtil.getConsoleServletPath( ctxt ) + "/logon/sdk/incompatible", null);

            // Redirect the user but echo back the original URL requested so that we can
            // redirect them back to it after they've installed a compatible browser.
            String originalURI = request.getRequestURI()
                               + ( request.getQueryString() != null
                                    ? "?" + request.getQueryString()
                                    : "" );
            // Keeps the original URI plus query string so the user can be sent back to it later.
            session.setAttribute( "EM_redirectURL",
                                  originalURI );
            HttpServletResponse response = (HttpServletResponse) res;
            response.sendRedirect( response.encodeRedirectURL( warningURL ));
            // Returning here skips the filter chain, so the requested resource is not served on
            // this request.
            return;
          }
        }

        //- Browser is definitely compatible
        chain.doFilter(req, res);
    }
}
