package oracle.sysman.eml.app;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svc.conn.RepositoryVerificationException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The ContextInitFilter rejects requests while the OMS context has not been fully initialized, the console
 * is disabled or the repository is not valid, reporting the reason through the STATUS-OMS header.
 */

public class ContextInitFilter implements Filter
{

    // member variables
    private static final Category m_log = Category.getInstance("eml");
    public static final String STATUS_OMS_HEADER_NAME = "STATUS-OMS";
    /**
     * These codes go out as the STATUS-OMS header value. The bad repository version path sends the
     * raw verify code (11 to 14) instead of INVALID_REPOS_VER.
     */
    public static final String INCOMPLETE_CONTEXT_INIT = "1";
    public static final String INVALID_REPOS_VER = "2";
    public static final String INVALID_CONN_SVC = "3"; // "Connection Service invalid"
    public static final String INVALID_REPOS_MODE = "4";
    public static final String EM_KEY_ERROR = "5";
    private FilterConfig m_config = null;

    /**
     * Setup the filter - stash the FilterConfig for later
     * 
     * @param config - filter config
     * @throws javax.servlet.ServletException
     */
    public void init(FilterConfig config) throws ServletException
    {
        // Kept only to reach the ServletContext in doFilter.
        m_config = config;
    }

    /**
     * Filter implementation - performs conditional request filtering based on the state of the application
     * context
     * 
     * @param req
     * @param res
     * @param chain
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     */
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException,
            ServletException
    {
        // The finally block clears the security context on every path, including rejections and
        // exceptions thrown further down the chain.
        try
        {
            ServletContext ctxt = m_config.getServletContext();
            String ctxtInitStr = (String) ctxt.getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus");
            String reqName = ((HttpServletRequest) req).getRequestURL().toString();

            // --------------------------------------------------
            // Check if we are disabled.
            // --------------------------------------------------
            String disableConsole =
                    (String) ctxt.getAttribute("em.console.status");
            // Only requests whose URL contains "/console" are refused when the console is
            // disabled. This check runs before the init status is examined, and no STATUS-OMS
            // header is set.
            if (null != disableConsole && disableConsole.equals("TRUE") && reqName.indexOf("/console") != -1)
            {
                ResourceBundle bundle =
                        NLSUtil.getBundle(MntrResourceBundle.class.getName(), (HttpServletRequest) req);
                // TODO: there may be a more appropriate HTTP level error we can send back here.
                if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Console is disabled - rejecting request: " +
                                                                  reqName);
                /// WebApp is down due to some real condition. Its not an error. So signal client of this
                // condition
                throw new UnavailableException(bundle.getString("CONSOLE_DISABLED"), 0);
            }

            // 1st we need to set encoding so we can handle NLS proper
            if (((HttpServletRequest) req).getServletPath().indexOf("/console/help") < 0)
            {

                req.setCharacterEncoding("UTF-8");

            }
            // --------------------------------------------------
            // If the Context has NOT been initialized BLOCK requests until it
            // has been initialized or fails to be initialized.
            // --------------------------------------------------
            if (ctxtInitStr == null)
            {
                // attr does not exist yet, context may be in process of initializing or init phase
                // may have crashed
                ResourceBundle bundle =
                        NLSUtil.getBundle(MntrResourceBundle.class.getName(), (HttpServletRequest) req);
                // TODO: there may be a more appropriate HTTP level error we can send back here.
                if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Context not fully initialized - rejecting request: " +
                                                                  reqName);
                /// WebApp is down due to some real condition. Its not an error. So signal client of this
                // condition
                ((HttpServletResponse) res).addHeader(ContextInitFilter.STATUS_OMS_HEADER_NAME,
                                                      ContextInitFilter.INCOMPLETE_CONTEXT_INIT);
                // The second argument is the retry hint in seconds given to UnavailableException.
                // Here it is 1, while the disabled console and bad repository version paths pass
                // 0.
                throw new UnavailableException(bundle.getString("CONTEXT_INIT_NOT_COMPLETE"),
                                               1);
            }
            else if (!ctxtInitStr.equals("2"))
            {
                // context init is complete, or...
                // context init did complete successfully, and, the associated connection service has
                // been validated.
                chain.doFilter(req, res);
                return;
            }
            else
            {
                // verify the connection service; if it is (now) valid, continue processing request
                // (Also update the ctxt attr to reflect new init state)
                if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Context not correctly initialized - verifying conn service");
                ConnectionService connSvc =
                        (ConnectionService) ServiceUtil.getService(ctxt, ConnectionService.class.getName());
                int connSvcStatus = 0;
                String connSvcErrMsg = null;
                // With no connection service registered, the status stays 0. The request is then
                // treated as valid and the status is promoted to "1".
                if (null != connSvc)
                {
                    try
                    {
                        connSvcStatus = connSvc.verifyRepositoryEx();
                    }
                    catch (RepositoryVerificationException rve)
                    {
                        connSvcStatus = rve.getErrorCode();
                        connSvcErrMsg = rve.getErrorMsg();
                    }
                }

                if (connSvcStatus == 0)
                {
                    // no error return from verifyRepositoryEx
                    if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Connection service: valid - continuing request processing: " +
                                                                      reqName);
                    // Promotes the status to "1" so later requests skip the repository check.
                    ctxt.setAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus",
                                      "1");
                    chain.doFilter(req, res);
                    return;
                }
                else
                if (connSvcStatus == 11 ||
                    connSvcStatus == 12 ||
                    connSvcStatus == 13 ||
                    connSvcStatus == 14)
                {
                    // verifyRepositoryEx returned an error (it should have been caught and logged)
                    // log it again for good measure and reject the request
                    if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Connection Service invalid (bad repos version) - rejecting request: " +
                                                                      reqName);
                    ResourceBundle bundle =
                            NLSUtil.getBundle(MntrResourceBundle.class.getName(), (HttpServletRequest) req);
                    // The OMS version and the verifier's message fill the localized version
                    // mismatch text.
                    String omsVer = VersionUtil.getVersion("oracle.sysman.eml.app");
                    String errMsg = MessageFormat.format(bundle.getString("CONTEXT_INIT_COMPLETE_INVALID_REPOS_VER"),
                                                         new Object[]
                                                         { omsVer, connSvcErrMsg });
                    // TODO: there may be a more appropriate HTTP level error we can send back here.
                    ((HttpServletResponse) res).addHeader(ContextInitFilter.STATUS_OMS_HEADER_NAME,
                               "" + connSvcStatus);
                    if (m_log.isEnabledFor(Priority.INFO)) m_log.info("STATUS-OMS header set to: " + connSvcStatus);
                    throw new UnavailableException(errMsg,
                                                   0);
                }
                else
                if (connSvcStatus == 3)
                {
                    // verifyRepositoryEx returned an error
                    // log it again for good measure and reject the request
                    if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Connection Service invalid (bad repos mode) - rejecting request: " +
                                                                      reqName);
                    String mode = "";
                    if (EMServletUtil.isEnterpriseMode(ctxt) == true)
                    {
                        mode = "CENTRAL";
                    }
                    else
                    if (EMServletUtil.isEmbeddedDBConsoleMode(ctxt) == true)
                    {
                        mode = "SYSAUX";
                    }
                    else
                    {
                        // This leaves the mode blank in the message when neither central nor
                        // embedded DB console mode applies.
                        mode = "";
                    }
                    ResourceBundle bundle =
                            NLSUtil.getBundle(MntrResourceBundle.class.getName(), (HttpServletRequest) req);
                    String errMsg = MessageFormat.format(bundle.getString("CONTEXT_INIT_COMPLETE_MISMATCH_REPOS_MODE"),
                                                         new Object[]
                                                         { mode, connSvcErrMsg });
                    // TODO: there may be a more appropriate HTTP level error we can send back here.
                    ((HttpServletResponse) res).addHeader(ContextInitFilter.STATUS_OMS_HEADER_NAME, INVALID_REPOS_MODE);
                    throw new UnavailableException(errMsg,
                                                   0);
                }
                else
                if (connSvcStatus == 4)
                {
                    // verifyRepositoryEx returned an error - Em Key not configured properly.
                    // log it again for good measure and reject the request
                    if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Connection Service invalid (" +
                                                                      "The Em Key is not configured properly. Run \"emctl status emkey\" for more details.) - rejecting request: " +
                                                                      reqName);
                    ResourceBundle bundle =
                            NLSUtil.getBundle(MntrResourceBundle.class.getName(), (HttpServletRequest) req);
                    String errMsg = bundle.getString("CONTEXT_INIT_COMPLETE_EM_KEY_ERROR");
                    // TODO: there may be a more appropriate HTTP level error we can send back here.
                    ((HttpServletResponse) res).addHeader(ContextInitFilter.STATUS_OMS_HEADER_NAME, EM_KEY_ERROR);
                    throw new UnavailableException(errMsg,
                                                   1);
                }
                else
                {
                    // connection service still not valid -- reject the request (and set
                    // status hdr too)
                    if (!EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
                    {
                        if (m_log.isEnabledFor(Priority.INFO)) m_log.info("Connection Service invalid - rejecting request: " +
                                                                          reqName);
                        ResourceBundle bundle =
                                NLSUtil.getBundle(MntrResourceBundle.class.getName(), (HttpServletRequest) req);
                        // TODO: there may be a more appropriate HTTP level error we can send back here.
                        ((HttpServletResponse) res).addHeader(ContextInitFilter.STATUS_OMS_HEADER_NAME, INVALID_CONN_SVC);
                        throw new UnavailableException(bundle.getString("CONTEXT_INIT_COMPLETE_INVALID_CONN_SVC"), 1);
                    }
                }
            }

            // Allow request processing to continue
            chain.doFilter(req, res);
        }
        finally
        {
            // Always clear the security context bound to this request.
        	EMSecurityContext.clearSecurityContext((HttpServletRequest) req);
           
        }
    }

    /**
     * Destroy the filter
     */
    public void destroy()
    {
    }
}
