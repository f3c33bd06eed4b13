package oracle.sysman.emSDK.sec.auth;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HostNameResolution;

import org.apache.log4j.Category;

public abstract class EMBaseLoginAdapterImpl extends UIXServlet
        implements EMLoginAdapter {

    private static final String BASE_URI_PROP =
            "oracle.sysman.signon.baseURI";

    private static final String HOME_URI_PROP =
            "oracle.sysman.signon.homeURI";

    private static final String DB_HOME_URI_PROP =
            "oracle.sysman.signon.dbHomeURI";

    private static final String AUTH_ADAPTER_PROP =
            "oracle.sysman.signon.adapter";

    private static final String REDIRECT_TO_CANONICAL_URL_PROP =
            "oracle.sysman.signon.redirectToCanonicalUrl";

    private static final String EM_MAX_INACTIVE_TIME =
            "oracle.sysman.eml.maxInactiveTime";

    private static final int EM_DEFAULT_MAX_INACTIVE_TIME = 45;

    /**
     * Attribute used to pass the redirect URL on the HttpServletRequest
     * object to the authentication module.
     */
    public static final String REDIRECT_URL_ATTRIBUTE =
            "EM_redirectURL";

    /**
     * Attribute that carries the type of the authentication request.
     */
    public static final String REQUEST_TYPE_ATTRIBUTE =
            "EM_requestType";

    protected static Category s_log =
            Category.getInstance("em.sec.auth");

    protected EMBaseLoginAdapterImpl() {
    }

    /* Subclasses must implement this method to perform login.  */
    protected abstract void doLogon(HttpServletRequest request,
                                    HttpServletResponse response)
            throws IOException, ServletException;

    /**
     * Sub-class initialization.  The default implementation of this method
     * is a NOOP.
     *
     * @param cfg the <code>ServletConfig</code> object
     * @throws ServletException if some error occurs during initialization
     */
    protected void doInit(ServletConfig cfg) throws ServletException {
    }

    /**
     * Simply returns the servlet context corresponding to the application.
     * Does this by calling getContext(getBaseAppURI()) on the servlet
     * context this servlet was initialized with.
     *
     * @return the application servlet context
     */
    protected final ServletContext getAppServletContext() {
        return getServletContext().getContext(getBaseAppURI());
    }

    /**
     * Post login URL for accessing the application's home page after login.
     * This is:
     * <pre>
     *     [URL_PREFIX][CONTEXT_PATH][HOME_URI]
     * </pre>
     * where the home URI depends on whether DB Console mode is active.
     *
     * @param req the servlet request
     * @return the URL to use for accessing the application home page.
     */
    public final String getHomeUrl(HttpServletRequest req) {
        ServletContext ctx = this.getServletConfig().getServletContext();
        String homePageUrl;
        String contextPath = (String)
                ctx.
                        getAttribute("oracle.sysman.emSDK.svlt.ContextPath");

        String uriProp = "";
        // DB Console and DB standalone modes share the database home URI; every other mode uses
        // the general home URI.
        if (EMServletUtil.isEmbeddedDBConsoleMode(ctx) ||
                EMServletUtil.isDBStandaloneMode(ctx)) {
            uriProp = getStringParameter(this.getServletConfig(),
                    DB_HOME_URI_PROP, "/console/database/home");
        } else {
            uriProp =
                    getStringParameter(this.getServletConfig(), HOME_URI_PROP,
                            "/console/home");
        }

        // For context path "/em" and the default home URI this gives "/em/console/home" when
        // canonical redirection is off.
        homePageUrl = getUrlPrefix(req) + contextPath + uriProp;

        return homePageUrl;
    }

    /**
     * Construct the login URL used for logging in.  This method returns
     * one of two forms:
     * <ul>
     * <li>
     * <i>app-base-uri</i>/logon/em2go/logon for requests from
     * em2go
     * </li>
     * <li>
     * <i>app-base-uri</i>/logon/logon for all other requests.
     * </li>
     * </ul>
     *
     * @param req the servletrequest
     * @return the logon url
     */
    protected final String getLoginUrl(HttpServletRequest req) {

        if (EMServletUtil.isEm2goApp(req)) {
            // For em2go with base URI "/em/console" this yields "/em/console/logon/em2go/logon".
            return getUrlPrefix(req) + getBaseAppURI() + "/logon"
                    + "/em2go" + "/"
                    + "logon";
        }
        return getUrlPrefix(req) + getBaseAppURI() + "/logon"
                + "/logon";
    }

    /**
     * Construct the logout URL.  The logout URL is:
     * <pre>
     *     <i>app-base-uri</i>/logon/logoff
     * </pre>
     *
     * @param req the servlet request
     * @return the logout url
     */
    protected final String getLogoutUrl(HttpServletRequest req) {
        return getUrlPrefix(req) + getBaseAppURI() + "/logon"
                + "/logoff";
    }

    // our instance of EMLoginAdapter
    private static EMBaseLoginAdapterImpl s_adapter = null;

    /**
     * Get user information.
     *
     * @param rc  the rendering context
     * @param ns  the namespace
     * @param loc the locale
     * @return a Data object filled with "userInfoStr" taken from the context
     */
    public static DataObject getUserInfo
    (RenderingContext rc,
     String ns,
     String loc) {
        BajaContext ctx = BajaRenderingContext.getBajaContext(rc);
        String s = LoginUtil.getUserName(ctx);

        DictionaryData ret = new DictionaryData();
        // A missing user name still yields an entry, an empty string, so page bindings never see
        // null.
        if (s == null) {
            ret.put("userInfoStr", "");
            ret.put("userInfoAvailable", Boolean.FALSE);
        } else {
            ret.put("userInfoStr", s);
            ret.put("userInfoAvailable", Boolean.TRUE);
        }
        if (s_log.isInfoEnabled()) {
            s_log.info("OUT getUserInfo()");
        }
        return ret;
    }

    /**
     * Called by the help system to retrieve a value for the help
     * locator.  If running in DB Console mode, this method queries the
     * help system to return a specific topic, otherwise it simply returns
     * the help front page.
     *
     * @param rc  the rendering context
     * @param ns  the namespace
     * @param loc the locale
     * @return the help destination to use if the help button is selected
     */
    public static DataObject
    getHelpDestination(RenderingContext rc,
                       String ns,
                       String loc) {
        BajaRenderingContext brc = (BajaRenderingContext) rc;
        BajaContext ctx = BajaRenderingContext.getBajaContext(rc);
        ServletContext servletContext = brc.getServletContext();
        Configuration conf = (Configuration)
                servletContext.getAttribute("ORACLE_HELP");
        OracleHelpProvider helpProvider = (OracleHelpProvider)
                conf.getProperty(Configuration.HELP_PROVIDER);

        String theUrl = null;
        if (EMServletUtil.isEmbeddedDBConsoleMode(servletContext) ||
                EMServletUtil.isDBStandaloneMode(servletContext)) {
            theUrl = (String) helpProvider.
                    selectHelpTopicsValue(rc, "oemdba_consens_database_login_page");
        } else {
            theUrl = (String) helpProvider.
                    selectHelpSystemValue(rc, "frontPage");
        }

        DictionaryData dd = new DictionaryData();
        dd.put("helpDest", theUrl);
        return dd;
    }

    public static EMLoginAdapter instance() {
        return s_adapter;
    }

    /**
     * @return whether authentication is enabled, i.e. no fixed signon
     * user name is configured.
     */
    public final boolean isAuthenticationEnabled() {
        // Authentication is on only when no fixed signon user name is configured.
        return
                ConfigManager.getInstance
                        (getServletConfig().getServletContext()).
                        getProperty("oracle.sysman.signon.username") == null;
    }

    /**
     * Return whether requests addressed to a host name other than the
     * canonical host name should be redirected to the canonical host.
     *
     * @return true if redirection is enabled, false otherwise.
     */
    protected final boolean redirectToCanonicalUrl() {
        String propValue =
                ConfigManager.getInstance
                        (getServletConfig().getServletContext()).
                        getProperty(REDIRECT_TO_CANONICAL_URL_PROP);
        // Redirection is off unless the property is present and equals "true", ignoring case.
        if (propValue == null) {
            return false;
        }
        return
                propValue.equalsIgnoreCase("true");
    }

    // utility to get the desired URL prefix
    // for url redirection purposes
    String getUrlPrefix(HttpServletRequest req) {
        // Without canonical redirection, URLs stay relative, e.g. "/em/console/home" with no host
        // part.
        if (!redirectToCanonicalUrl()) {
            return "";
        }
        String hostName =
                HostNameResolution.GetCanonicalHostName();
        int lsnrPort = req.getServerPort();
        String url = req.getRequestURL().toString();
        String protocol = null;

        if (url.substring(0, 5).equalsIgnoreCase("https")) {
            protocol = "https";
        } else {
            protocol = "http";
        }
        return protocol + "://" + hostName + ":" + lsnrPort;
    }

    /**
     * Get the maximum max inactive time to be set on the <code>
     * HttpSession</code> object for the incoming request.
     *
     * @param req the http request
     * @return the max inactive time in seconds
     */
    public static int getMaxInactiveTime(HttpServletRequest req) {
        int inactiveTime = ConfigManager.getInstance().
                getIntProperty(EM_MAX_INACTIVE_TIME,
                        EM_DEFAULT_MAX_INACTIVE_TIME);
        return inactiveTime * 60;
    }

    /**
     * Return the base application URI. This corresponds to:
     * <pre>
     *     <i>context-path</i>/<i>baseURI</i>,
     * </pre>
     * where <code>baseURI</code> is the servlet init parameter.  If the
     * servlet config or servlet context is not available, this method
     * returns an empty string.
     *
     * @return the application URI, or an empty string if it cannot be computed.
     */
    public final String getBaseAppURI() {
        ServletContext ctx = null;
        ServletConfig cfg = getServletConfig();
        // Before init has run there is no config, and an empty string is returned instead of
        // failing.
        if (cfg == null) {
            return "";
        }
        ctx = cfg.getServletContext();
        if (ctx == null) {
            return "";
        }

        String contextPath = (String)
                ctx.
                        getAttribute("oracle.sysman.emSDK.svlt.ContextPath");
        String s = getStringParameter(this.getServletConfig(),
                BASE_URI_PROP, "/console");
        // For context path "/em" and the default "/console" this yields "/em/console".
        return contextPath + s;
    }

    /*
     * Utility to return main URI from the request, plus any query
     * parameters in order to add it to the redirect
     */
    protected String getURIString(HttpServletRequest req) {
        String uri = req.getRequestURI();
        String queryString = req.getQueryString();
        if (queryString != null) {
            uri = uri + "?" + queryString;
        }
        return uri;
    }

    /**
     * Returns URL String: getRequestURL and queryString.
     */
    protected String getURLString(HttpServletRequest req) {
        // The buffer from getRequestURL is appended to directly; it holds scheme, host, port and
        // path but never the query string, which is added here.
        StringBuffer url = req.getRequestURL();
        String queryString = req.getQueryString();
        if (queryString != null) {
            url.append("?");
            url.append(queryString);
        }
        return url.toString();
    }

    /**
     * Authenticates the request.  Returns the name of the signed-on user,
     * or null if the request was redirected or handed to the logon page.
     */
    public final String login(HttpServletRequest request,
                              HttpServletResponse response)
            throws IOException, ServletException {
        String inUrl = getURIString(request);
        if (s_log.isInfoEnabled()) {
            s_log.info("EMBaseLoginAdapterImpl.login(): IN, url is " + inUrl);
        }
        HttpSession session;
        // Minutes from configuration are converted to seconds here, e.g. the default of 45 gives
        // 2700.
        int maxInactiveTime = getMaxInactiveTime(request);
        session = request.getSession();
        // Only touch the session when the configured timeout differs, so each request does not
        // rewrite an unchanged interval.
        if (session.getMaxInactiveInterval() != maxInactiveTime) {
            session.setMaxInactiveInterval(maxInactiveTime);
        }

        // Under OSSO every request except a backdoor login is handed to OSSOLogin and returns its
        // result; a backdoor login falls through to the local checks below.
        if (isOssoEnabled()) {
            if (!OSSOLogin.isBackdoorLogin(request)) {
                return OSSOLogin.login(request, response);
            } else {
                if (s_log.isDebugEnabled()) {
                    s_log.debug("OSSO Backdoor login:");
                }
            }
        }
        // With a fixed signon user name configured, authentication is skipped and that name is
        // returned even when the user turns out not to be an EM user or a privileged DB user.
        if (!isAuthenticationEnabled()) {
            // bypass authentication
            session = request.getSession();
            String username =
                    (String)
                            ConfigManager.
                                    getInstance
                                            (getServletConfig().getServletContext()).
                                    getProperty("oracle.sysman.signon.username");
            // Failures here are only logged at debug level, so login still returns the configured
            // name without session privilege attributes having been fully set.
            try {
                EMSecurityContext sc =
                        EMLoginService.doEMLoginAuthDisabled(request,
                                response,
                                username);
                setUserInfo(sc, request, username);
            } catch (InvalidEMUserException iee) {
                if (s_log.isDebugEnabled()) {
                    s_log.debug("EMBaseLoginAdapterImpl: warning: noauth user " +
                            username + " is not a valid em user");
                }
            } catch (RuntimeException re) {
                if (s_log.isDebugEnabled()) {
                    s_log.debug("EMBaseLoginAdapterImpl: warning: noauth user " +
                            username + " is not a priviledged db user");
                }
            }
            if (s_log.isInfoEnabled()) {
                s_log.info("EMBaseLoginAdapterImpl.login(): OUT");
            }
            return username;
        }
        boolean isPageUnauthenticatedAccessible = false;


        try {
            // Canonical redirection is checked before the session is read, so a request to a
            // non-canonical host never reaches the logon page on that host.
            if (redirectToCanonicalUrl()) {
                String canonicalHostName = HostNameResolution.GetCanonicalHostName();
                String serverName = request.getServerName();
                // Host names are compared ignoring case; only a different name triggers the
                // redirect, not a different port or protocol.
                if (!serverName.equalsIgnoreCase(canonicalHostName)) {
                    // redirect to the canonical host
                    String redirectUrl = getUrlPrefix(request) +
                            getURIString(request);
                    // The URL is encoded twice, first by the servlet response for session tracking
                    // and then by EMEncodeUtil.
                    response.sendRedirect(EMEncodeUtil.encodeRedirectURL(response.encodeRedirectURL(redirectUrl)));
                    if (s_log.isInfoEnabled()) {
                        s_log.info("EMBaseLoginAdapterImpl.login(): OUT");
                    }
                    return null;
                }
            }
            session = request.getSession();
            String remoteUser = LoginUtil.getUserName(session);
            if (remoteUser == null) {
                // The intro text, redirect URL and browser flag are copied from the session to the
                // request before logoff invalidates the session, so the logon page can still read
                // them.
                String introStr =
                        (String) session.
                                getAttribute("EM_introStr");
                if (introStr != null) {
                    request.setAttribute("EM_introStr", introStr);
                }
                String redirectURL =
                        (String) session.
                                getAttribute(REDIRECT_URL_ATTRIBUTE);
                if (redirectURL != null) {
                    request.setAttribute(REDIRECT_URL_ATTRIBUTE,
                            redirectURL);
                }
                Boolean bc = (Boolean)
                        session.
                                getAttribute("browser_compatible");
                if (bc != null) {
                    request.setAttribute("browser_compatible", bc);
                }
                // Logoff must run before doLogon so the logon page starts with no stale session
                // state.
                logoff(request, response);
                doLogon(request, response);
                return null;
            }
            EMSecurityContext sc = EMSecurityContext.getSecurityContext();

            setUserInfo(sc, request, remoteUser);

            return remoteUser;
        } catch (Exception ex) {
            s_log.error("Exception during login: ", ex);
            try {
                response.getWriter().println("Error " + ex.toString());
            } catch (Exception e) {
                throw new ServletException(e.toString());
            }
            if (s_log.isInfoEnabled()) {
                s_log.info("EMBaseLoginAdapterImpl.login(): OUT");
            }
            return null;
        }
    }

    /**
     * Invalidates the current session, records the logoff with the audit
     * manager if auditing is on, and performs the OSSO logout unless this
     * was a backdoor login.
     */
    public final void logoff(HttpServletRequest request,
                             HttpServletResponse response)
            throws IOException, ServletException {

        boolean isBk = false;
        if (isOssoEnabled()) {
            isBk = OSSOLogin.isBackdoorLogin(request);
        }
        // getSession(false) avoids creating a session just to invalidate it.
        HttpSession session = request.getSession(false);

        if (session != null) {
            session.invalidate();
        }
        try {
            AuditManager am = AuditManager.getInstance();
            // The servlet's own context is used, since the session may be null or already
            // invalidated; any exception from this call is caught and only logged.
            if (am.isAuditOn()) {
                am.updateUserInfo(getServletContext(),
                        "LOGOFF SUCCESSFULL");
            }
        } catch (Exception e) {

            s_log.error("AuditManager error occured while updating user info", e);
        }
        // The backdoor flag is read before the session is invalidated, because OSSOLogin may
        // depend on request or session state that invalidation clears.
        if (isOssoEnabled() && !isBk) {
            OSSOLogin.logout(request, response);
        }
    }

    /**
     * Get the value of the specified parameter as a String.
     *
     * @param cfg   the <code>ServletConfig</code> object
     * @param key   the init-param key
     * @param value the value
     * @return the value of the parameter as a String if it was found, <code>
     * value</code> otherwise.
     */
    private String getStringParameter(ServletConfig cfg,
                                      String key,
                                      String value) {
        try {
            String ret = cfg.getInitParameter(key);
            if (ret == null) {
                return value;
            }
            return ret;
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Privilege bits in order: index 0 privileged user, 1 emrep, 2 emd_view, 3 EM repository user.
     */
    private static final boolean[] DEFAULT_PRIV =
            {false, false, false, false};

    /**
     * Set session attributes "oracle.sysman.signon.username.privilege" and
     * "oracle.sysman.signon.isEMRepositoryUser" -
     * "oracle.sysman.signon.username.privilege"
     * determines if user is privileged,
     * "oracle.sysman.signon.isEMRepositoryUser" determines whether the signed-on
     * user is an EM repository user.
     *
     * @param sc       the security context of the user
     * @param req      the http request
     * @param userName the user name
     */
    protected void setUserInfo(EMSecurityContext sc,
                               HttpServletRequest req,
                               String userName)
            throws InvalidEMUserException {
        boolean[] privVal = DEFAULT_PRIV;
        Boolean b = null;
        if (s_log.isInfoEnabled()) {
            s_log.info("EMBaseLoginAdapterImpl.setUserInfo(): IN");
        }
        HttpSession session = req.getSession();
        // Privileges are computed once per session; when the privilege attribute already exists,
        // privVal stays DEFAULT_PRIV and only unset emrep and emd_view attributes would take those
        // false values.
        if ((b = (Boolean)
                session.
                        getAttribute("oracle.sysman.signon.username.privilege")) ==
                null) {
            // user is signing on the first time in this session
            privVal = sc.getPrivilegeBits();

            // Bit 3 clear means the user is not an EM repository user; login then fails unless in
            // Embedded DBConsole mode.
            if (!privVal[3]) {
                // user is not an EM user: fail login unless in
                // Embedded DBConsole mode
                if (!EMServletUtil.isEmbeddedDBConsoleMode(
                        this.getServletContext())) {
                    if (s_log.isInfoEnabled()) {
                        s_log.info("User " + userName +
                                " is not a valid EM user, failing login");
                    }
                    // The user name is removed from the session before throwing so a later request
                    // is not treated as signed on.
                    session.removeAttribute("oracle.sysman.signon.username");
                    throw(new InvalidEMUserException(userName));
                } else {
                    session.
                            setAttribute("oracle.sysman.signon.isEMRepositoryUser",
                                    new Boolean(privVal[3]));
                    // we are in Embedded DBConsole mode
                    //     login is allowed
                    if (s_log.isInfoEnabled()) {
                        s_log.info("User: " + userName +
                                " is not an EM repository user");
                    }
                }
            } else {
                // we have a valid EM user
                session.
                        setAttribute("oracle.sysman.signon.isEMRepositoryUser",
                                new Boolean(privVal[3]));
                if (s_log.isInfoEnabled()) {
                    s_log.info("User: " + userName +
                            " is an EM repository user");
                }
            }
            if (privVal[0] == true) {
                if (s_log.isInfoEnabled()) {
                    s_log.info("User: " + userName +
                            " is a privileged user");
                }
            } else {
                if (s_log.isInfoEnabled()) {
                    s_log.info("User: " + userName +
                            " is not a privileged user");
                }

            }
            if (s_log.isInfoEnabled()) {
                s_log.info("Setting user priv property to: " + privVal[0]);
            }
            // The privilege attribute is set last, after the EM user check, so a failed login
            // leaves it unset and the check runs again next time.
            session.
                    setAttribute("oracle.sysman.signon.username.privilege",
                            new Boolean(privVal[0]));
        } else {
            if (s_log.isInfoEnabled()) {
                s_log.info("Not recomputing isPrivileged for user " + userName +
                        ", currently set to " + b);
            }
        }

        //Set the emrep and emd_view bit on the session
        //if not already present

        if ((b = (Boolean)
                session.getAttribute("emrep")) == null) {
            // user is signing on the first time in this session
            session.setAttribute("emrep", new Boolean(privVal[1]));
        }

        if ((b = (Boolean)
                session.getAttribute("emd_view")) == null) {
            // user is signing on the first time in this session
            session.setAttribute("emd_view", new Boolean(privVal[2]));
        }

        // Licensing data is loaded once per session; an SQLException is logged and login continues
        // without it.
        if (session.getAttribute("licensableTypeMapDetails") == null) {
            // Initialize licensing data for user's session
            try {
                LicenseManager lm = LicenseManager.getInstance(
                        this.getServletConfig().getServletContext());
                lm.initRepositoryData(req);
            } catch (SQLException se) {
                s_log.error("EMLoginServlet : Unable to setup licensing data");
                s_log.error("Exception Message: " + se.getMessage(), se);
            }

        }
        if (s_log.isInfoEnabled()) {
            s_log.info("EMBaseLoginAdapterImpl.setUserInfo(): OUT");
        }
    }

    /**
     * Call the initialization method.
     */
    @Override
    public void init(ServletConfig config) throws ServletException {

        try {

            if (s_log.isInfoEnabled()) {
                s_log.info("EMBaseLoginAdapterImpl.INIT called");
            }
            // super.init must run first so getServletConfig works in doInit and in the static
            // helpers that use s_adapter.
            super.init(config);
            // The last initialized instance becomes the shared adapter returned by instance() and
            // used by isUserPrivileged.
            s_adapter = this;
            doInit(config);

            if (s_log.isInfoEnabled()) {
                s_log.info("EMBaseLoginAdapterImpl.INIT done");
            }
        } catch (Exception e) {

            s_log.error("Error during initialization:", e);
            throw(new ServletException(e.getMessage()));
        }
    }

    public static final String SEED_ATTR = "AUTH_SEED";

    /**
     * Without a request a fresh seed is returned on every call and nothing is stored.
     */
    private static String getAppSeed(HttpServletRequest req) {
        // the seed is created once per session; creation is
        // synchronized on the session
        if (req == null) {
            return Verifier.generateSeedStr();
        }
        HttpSession session = req.getSession();
        String appSeed = (String) session.getAttribute(SEED_ATTR);
        // Double-checked creation: the second read inside the lock keeps two concurrent requests
        // from storing different seeds in one session.
        if (appSeed == null) {
            synchronized (session) {
                appSeed = (String) session.getAttribute(SEED_ATTR);
                if (appSeed == null) {
                    appSeed = Verifier.generateSeedStr();
                    session.setAttribute(SEED_ATTR, appSeed);
                }
            }
        }
        return appSeed;
    }


    /**
     * Calls mgmt_user.get_mgmt_privs with four integer OUT parameters; any nonzero value becomes
     * true. On any error all four bits stay false and the error is only logged.
     */
    private static boolean[] isUserPrivileged(HttpServletRequest req) {
        boolean[] b = new boolean[4];
        int[] bInt = new int[4];
        int retValue = 0;

        Connection conn = null;
        // The timings stay 0 unless info logging is on, so the logged duration is 0 in that case.
        long startTime = 0;
        long endTime = 0;
        if (s_log.isInfoEnabled()) {
            s_log.info("EMBaseLoginAdapterImpl.isUserPrivileged(): IN");
        }

        OracleCallableStatement stmt = null;
        ConnectionService connSrv =
                (ConnectionService) ServiceUtil.getService(s_adapter
                        .getAppServletContext(),
                        ConnectionService.class
                                .getName());
        try {
            String query = "";
            conn = connSrv.getConnection(req);

            if (s_log.isInfoEnabled()) {
                startTime = System.currentTimeMillis();
            }

            query = " begin mgmt_user.get_mgmt_privs(?,?,?,?); end;";

            stmt = (OracleCallableStatement)
                    conn.
                            prepareCall(query);
            stmt.clearParameters();

            stmt.
                    registerOutParameter(1,
                            Types.INTEGER);

            stmt.
                    registerOutParameter(2,
                            Types.INTEGER);

            stmt.
                    registerOutParameter(3,
                            Types.INTEGER);

            stmt.
                    registerOutParameter(4,
                            Types.INTEGER);
            stmt.execute();

            bInt[0] =
                    stmt.getInt(1);
            bInt[1] =
                    stmt.getInt(2);
            bInt[2] =
                    stmt.getInt(3);
            bInt[3] =
                    stmt.getInt(4);
            for (int i = 0; i < bInt.length; i++) {
                if (bInt[i] == 0) {
                    b[i] = false;
                } else {
                    b[i] = true;
                }
            }

            if (s_log.isInfoEnabled()) {
                endTime = System.currentTimeMillis();
                for (int i = 0; i < b.length; i++) {
                    s_log.info("privs= " + b[i]);
                }
            }
        } catch (Exception e) {
            s_log.error("Exception while getting priv information: ", e);
        } finally {
            // The connection and statement are closed on every path, including when the call
            // fails.
            JDBCUtil.close(conn, stmt);
        }
        if (s_log.isInfoEnabled()) {
            s_log.info("No.of milliseconds for executing query: " +
                    (endTime - startTime));
            s_log.info("EMBaseLoginAdapterImpl.isUserPrivileged(): OUT");
        }
        return b;
    }

    protected boolean isOssoEnabled() {
        return OSSOLogin.isOssoEnabled();
    }

}
