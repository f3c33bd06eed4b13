package oracle.sysman.eml.beacon.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.beacon.data.BeaconInteractive;
import oracle.sysman.eml.beacon.data.BeaconPing;
import oracle.sysman.eml.beacon.data.BeaconPingHttp;
import oracle.sysman.eml.beacon.data.BeaconRemove;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Dispatches the beacon pages (ping, HTTP ping, interactive transaction, remove) by request path
 * and exposes static chart data callbacks that read the bean left in the request by those
 * handlers.
 */
public class BeaconController extends PageHandler {

    //---------------------- static private members --------------------------
    /**
     * Beacon logger
     *
     */
    private static final Category m_log = Category.getInstance("console.csm.beacon");

    /**
     * Beacon Resource bundle
     *
     */
    private static final String className = BeaconResourceBundle.class.getName();

    /**
     * Static string used to identify and store beacon ping http objects
     * after they have been edited.
     *
     */
    private static final String BEACON_HTTP_PING = "BEACON_HTTP_PING";

    //---------------------- public methods ----------------------------------

    @Override
    public PageForward handleEvent(PageInfo pageInfo) throws IOException,
    ServletException {
        // Every failure leaves as a ServletException: ServletExceptions pass through unchanged,
        // and any other Throwable is logged and replaced by a localized INTERNAL_ERR message, so
        // the original cause reaches only the log.
        try {

            if (m_log.isDebugEnabled()) {
                m_log.debug("Inside handleEvent()");
            }

            PageForward returnPage = null;
            String path = pageInfo.getPath();

            if (m_log.isDebugEnabled()) {
                m_log.debug("Path: " + path);
            }

            // Traces the incoming parameters before dispatch, so they are logged even when the
            // path turns out to be unknown.
            ControllerUtil.traceParams(pageInfo);

            // Process the target Ping operations
            if (path.equals("monitoring/beacon/beaconPing")) {
                returnPage = handleBeaconPing(pageInfo);
            } else if (path.equals("monitoring/beacon/beaconPingHttp")) {
                returnPage = handleBeaconHttpPing(pageInfo);
            }
            else if (path.equals("monitoring/beacon/beaconInteractive")) {
                returnPage = handleBeaconInteractive(pageInfo);
            }
            else if (path.equals("monitoring/beacon/beaconRemove")) {
                // Process the remove page
                returnPage = handleRmPage(pageInfo);
            }
            else {
                // An unmatched path is an error rather than a fall-through to the default page;
                // the message is the localized INVALID_PATH text with the path appended.
                m_log.error("No controller for path: " + path);
                String errMsg = ControllerUtil.getString(
                "INVALID_PATH", className, pageInfo) + path;
                throw new ServletException(errMsg);
            }

            // A null return from a handler means the current page is rendered by the base handler,
            // so the help topic is keyed on the requested path.
            if (returnPage == null) {
                // set help topics here.
                String topic = path;
                // Only the interactive page gets one help topic per event, for example path
                // "monitoring/beacon/beaconInteractive" with event "back" gives topic
                // "monitoring/beacon/beaconInteractiveback".
                if (path.equals("monitoring/beacon/beaconInteractive")) {
                    String event = (String)pageInfo.getQueryParams().get("event");
                    if (event != null) topic += event;
                }
                WebappHelpTopics.setHelpTopic(pageInfo, topic);
                return super.handleEvent(pageInfo);
            }
            else {
                // When forwarding, the help topic follows the destination page instead of the
                // requested one.
                WebappHelpTopics.setHelpTopic(pageInfo, returnPage.getPath());
                return returnPage;
            }
        }
        catch (ServletException ex) {
            throw ex;
        }
        catch (Throwable ex) {
            m_log.error("Fatal Error! Caught unexpected exception", ex);
            String errMsg = ControllerUtil.getString(
            "INTERNAL_ERR", className, pageInfo);
            throw new ServletException(errMsg);
        }
    }

    /**
     * Forwards to the transaction data display for the beacon selected in BeaconTable, with a
     * fixed 24 hour average response time view; any other event returns null so the current page
     * renders.
     */
    public PageForward handleTargetBeaconsConfirmation(PageInfo pageInfo)
    throws ServletException, IOException {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside handleTargetBeaconsConfirmation");
        }

        Map queryParams = pageInfo.getQueryParams();

        Map properties = pageInfo.getProperties();
        pageInfo.getServletContext();
        pageInfo.getServletRequest();

        boolean changesMade = true;
        String event = (String) queryParams.get("event");

        // The event parameter must be present; a missing event throws a NullPointerException here.
        if (event.equals("perf_details")) {
            String selectedRow = (String) queryParams
            .get("BeaconTable:selected");

            // The selected row value is a suffix of the form field name, and that field holds the
            // beacon target id.
            String bcnTargetId = (String) queryParams.get("BeaconTable:TblForm:"
                    + selectedRow);

            PageForward pageForward = new PageForward(
            "monitoring/website/txnDataDisplay");
            pageForward.setForwardProperties(properties);
            pageForward.setForwardQueryParams(queryParams);
            pageForward.setForwardQueryParam("bcnId", bcnTargetId);
            pageForward.setForwardQueryParam("txnId", "all");
            pageForward.setForwardQueryParam("metCol", "avg_response_time");
            pageForward.setForwardQueryParam("period", "p24h");
            pageForward.setForwardQueryParam("staticAxis", "bcn");
            pageForward.setForwardQueryParam("metNm", "http_response");

            return pageForward;
        } else
            return null;
    }

    /**
     * Runs a ping or traceroute submitted from the beacon ping page.
     *
     * @param pageInfo the page request information
     * @return always null; the current page is rendered
     */
    public PageForward handleBeaconPing(PageInfo pageInfo)
    throws ServletException, IOException {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside handleBeaconPing");
        }

        pageInfo.getPath();
        Map queryParams = pageInfo.getQueryParams();

        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // A new bean is built on every request, so nothing from an earlier ping carries over.
        BeaconPing beaconPing = new BeaconPing();

        ControllerUtil.setRequestProperties(beaconPing, pageInfo);
        beaconPing.setNumPackets((String) queryParams.get("numpackets"));
        beaconPing.setMaxTtl((String) queryParams.get("ttl"));
        beaconPing.setTimeout((String) queryParams.get("timeout"));
        beaconPing.setHostname((String) queryParams.get("hostname"));

        if (m_log.isDebugEnabled()) {
            m_log.debug("Ping Hostname set to: " + beaconPing.getHostname());
        }

        // Determine if this is advanced mode request.
        if (queryParams.get("advancedMode") != null) {
            beaconPing.setAdvancedMode("true");
        }

        // Check to see if user has requested a traceroute.
        String event = (String) queryParams.get("event");
        // Any event other than event_traceroute, including none, runs a plain ping.
        if (event != null && event.equals("event_traceroute")) {
            // Kick off the traceroute, not the ping process
            beaconPing.setTraceroute();
        }

        // Retrieve associated EMD URL
        String emdUrl = EMDLocator.locateEMD(context, request, beaconPing
                .getTargetName(), beaconPing.getTargetType());

        // The ping cannot run without the agent URL, so a failed lookup aborts the request instead
        // of rendering a partial page.
        if (emdUrl == null) {
            m_log.error("Failed retrieving EMDURL.");
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,
                    pageInfo);
            throw new ServletException(errMsg);
        } else {
            beaconPing.setEmdUrl(emdUrl);
        }

        // Call the initialize method: runs through and does various checks and
        // runs through the necessary processing.
        beaconPing.initialize();

        // Define the request attributes that will be passed to the JSP.
        request.setAttribute("defaultBean", beaconPing);
        request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class
                .getName());

        // The JSP finds its error table and message keys under these fixed attribute names; every
        // handler in this class sets the same names.
        request.setAttribute("errTable", beaconPing.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");

        if (m_log.isDebugEnabled()) {
            m_log.debug("Leaving handleBeaconPing()");
        }

        return null;
    }

    /**
     * Runs an HTTP ping submitted from the beacon HTTP ping page.
     *
     * @param pageInfo the page request information
     * @return always null; the current page is rendered
     */
    public PageForward handleBeaconHttpPing(PageInfo pageInfo)
    throws ServletException, IOException {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside handleBeaconHttpPing");
        }

        pageInfo.getPath();
        pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();

        // The session is created if needed because the bean is stored in it below.
        HttpSession session = request.getSession(true);
        BeaconPingHttp lastHttpPing = (BeaconPingHttp)session.getAttribute(BEACON_HTTP_PING);
        BeaconPingHttp beaconHttpPing = new BeaconPingHttp();
        ControllerUtil.setRequestProperties(beaconHttpPing, pageInfo);
        beaconHttpPing.setUrl((String) queryParams.get("url"));
        beaconHttpPing.setAuthUser((String) queryParams.get("authuser"));
        beaconHttpPing.setAuthRealm((String) queryParams.get("authrealm"));

        // A masked password means the previously entered one is reused.
        String pwd = (String) queryParams.get("authpwd");
        // The literal "******" is the masked value shown back to the user; it stands for the
        // previous password, which is null if no earlier HTTP ping is in the session. Any other
        // value, including empty or null, is used as given.
        if(pwd != null && !"".equals(pwd) && "******".equals(pwd)){
            String lastPwd = null;
            if (lastHttpPing != null){
                lastPwd = lastHttpPing.getAuthPwd();
            }
            beaconHttpPing.setAuthPwd(lastPwd);
        }else{
            beaconHttpPing.setAuthPwd(pwd);
        }

        // Store beacon ping http object in the session for later use.
        session.setAttribute(BEACON_HTTP_PING, beaconHttpPing);

        // Retrieve associated EMD URL
        String emdUrl = EMDLocator.locateEMD(context, request, beaconHttpPing
                .getTargetName(), beaconHttpPing.getTargetType());

        if (emdUrl == null) {
            m_log.error("Failed retrieving EMDURL.");
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,
                    pageInfo);
            throw new ServletException(errMsg);
        } else {
            beaconHttpPing.setEmdUrl(emdUrl);
        }

        // Call the initialize method: runs through and does various checks and
        // runs through the necessary processing.
        beaconHttpPing.initialize();

        // Define the request attributes that will be passed to the JSP.
        request.setAttribute("defaultBean", beaconHttpPing);
        request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class
                .getName());

        request.setAttribute("errTable", beaconHttpPing.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");

        if (m_log.isDebugEnabled()) {
            m_log.debug("Leaving handleBeaconHttpPing()");
        }

        return null;
    }

    /**
     * Handles the events of the beacon interactive transaction page.
     *
     * @param pageInfo the page request information
     * @return the page to forward to, or null to render the current page
     */
    public PageForward handleBeaconInteractive(PageInfo pageInfo)
    throws ServletException, IOException {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside handleBeaconInteractive");
        }

        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        Map queryParams = pageInfo.getQueryParams();
        Map properties = pageInfo.getProperties();
        String event = (String) queryParams.get("event");

        // A missing event, as on the first load, goes on to render the interactive page.
        if ("toHomepage".equals(event)) {
            // go back to Beacon homepage
            PageForward pageForward = null;

            pageForward = new PageForward("monitoring/beacon/beaconPerfPage");
            pageForward.setForwardProperties(properties);
            pageForward.setForwardQueryParams(queryParams);

            return pageForward;
        }

        if ("back".equals(event)) {
            // return to the transaction page of the transaction type
            PageForward pageForward = null;
            String transactionType = (String) queryParams.get("transactionType");
            // Only "ip" and "url" are handled; any other transaction type leaves pageForward null
            // and the next call throws a NullPointerException.
            if (transactionType.equals("ip")) {
                pageForward = new PageForward("monitoring/beacon/IPtransaction");
            } else if (transactionType.equals("url")) {
                pageForward = new PageForward("monitoring/beacon/URLtransaction");
            }

            pageForward.setForwardProperties(properties);
            pageForward.setForwardQueryParams(queryParams);

            return pageForward;
        }

        BeaconInteractive beaconInteractive = new BeaconInteractive();
        ControllerUtil.setRequestProperties(beaconInteractive, pageInfo);
        beaconInteractive.setFormDestination(EMServletUtil
                .getConsoleServletPath(context));

        // get mode--create or edit
        String mode = (String) queryParams.get("mode");
        beaconInteractive.setMode(mode);

        // get transactionType
        beaconInteractive.setTransactionType((String) queryParams.get("transactionType"));

        beaconInteractive.setEvent(event);

        TransactionData txnData = null;
        String emdUrl = null;

        // The transaction data is either read from the repository by its
        // txnId or taken from the session by its object id.

        String txnId = (String) queryParams.get("txnId");

        // A txnId means an existing repository transaction, and OK returns to the homepage.
        // Without it the data comes from the session, and OK goes back to the transaction page.
        if (txnId != null) {
            // retrieve transaction based on transaction id.
            if (m_log.isDebugEnabled()) {
                m_log.debug("Retrieving txnData based on txn Id.");
            }

            // get txnData from the repository by using the txnId
            OracleConnection conn = null;
            try {
                conn = ControllerUtil.getConnection(pageInfo);

                txnData = new TransactionData();
                txnData.setTargetContext(beaconInteractive.getTargetContext());
                txnData.setId(txnId);

                TxnDBEMDPushObj txnDb = new TxnDBEMDPushObj(txnData);
                txnDb.setTargetContext(beaconInteractive.getTargetContext());
                // Loads the details into txnData, which was handed to the constructor; txnData is
                // what gets set on the bean below.
                txnDb.retrieveTxnDetails(conn);

                if (m_log.isDebugEnabled()) {
                    m_log.debug("Fetched txnData from DB!");
                }

                // Retrieve associated EMD URL
                emdUrl = EMDLocator.locateEMD(context, request,
                        beaconInteractive.getTargetName(), beaconInteractive
                        .getTargetType());
            } catch (SQLException e) {
                m_log.error("Failed retrieving data from DB.", e);
                String errMsg = ControllerUtil.getString("INTERNAL_ERR",
                        className, pageInfo);
                throw new ServletException(errMsg);
            } finally {
                if (conn != null) {
                    // The connection is released on every path, including the SQLException
                    // rethrow.
                    JDBCUtil.close(conn);
                }
            }

            // On this branch a null agent URL is not rejected, unlike the session branch, and it
            // is passed to the bean as is.
            beaconInteractive.setOkEvent("toHomepage");
        } else {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Retrieving txnData based on obj Id.");
            }

            // The transaction data is stored in the session under its
            // object id, so several objects can be kept in one session.

            // get object id
            String objectId = (String) queryParams.get("objId");

            HttpSession session = request.getSession(true);

            // replace with corresponding object
            txnData = (TransactionData) session.getAttribute(objectId);

            if (m_log.isDebugEnabled()) {
                m_log.debug("in BeaconController, txnData.getName() = "
                        + (txnData == null ? null : txnData.getName()));
            }

            beaconInteractive.setObjectID(objectId);
            beaconInteractive.setOkEvent("back");

            // Only "edit" keeps the caller's GUID; any other mode, or none, is treated as create
            // and uses "none".
            if ("edit".equals(mode)) {
                beaconInteractive.setTransactionGUID((String) queryParams.get("transactionGuid"));
            } else {
                beaconInteractive.setTransactionGUID("none");
            }

            // Retrieve associated EMD URL
            emdUrl = EMDLocator.locateEMD(context, request, beaconInteractive
                    .getTargetName(), beaconInteractive.getTargetType());

            if (emdUrl == null) {
                m_log.error("Failed retrieving emd URL.");
                String errMsg = ControllerUtil.getString("INTERNAL_ERR",
                        className, pageInfo);
                throw new ServletException(errMsg);
            }
        }

        beaconInteractive.setTxnData(txnData);
        beaconInteractive.setEmdUrl(emdUrl);

        // Call the initialize method: runs through and does various checks and
        // runs through the necessary processing.
        beaconInteractive.initialize();

        // Define the request attributes that will be passed to the JSP.
        request.setAttribute("defaultBean", beaconInteractive);
        request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class
                .getName());

        request.setAttribute("errTable", beaconInteractive.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");

        if (m_log.isDebugEnabled()) {
            m_log.debug("Leaving handleBeaconInteractive()");
        }

        return null;
    }

    /**
     * Handles passed in request for remove beacon page.
     *
     * This page is shared amongst many individual beacon related targets. It is not dependent
     * on the target type. Therefore, only one controller is required for all beacon targets.
     *
     * @return PageForward object which contains the base url for the next page
     * @exception ServletException
     */
    public PageForward handleRmPage(PageInfo pageInfo) throws ServletException,
    IOException {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside handleRmPage");
        }
        OracleConnection conn = null;
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletResponse();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        PageForward pageFwd = null;

        // Create an object representing the subject of this handling.
        BeaconRemove bcnRm = new BeaconRemove();

        ControllerUtil.setRequestProperties(bcnRm, pageInfo);

        // Set the forward query parameters
        bcnRm.setFwdQParams(queryParams);

        // Set previous url
        String retUrl = (String) queryParams
        .get("returnUrl");
        // The remove page always needs a page to return to, so a request without returnUrl is
        // rejected before any database work.
        if (retUrl == null) {
            m_log.error("Missing property (previous page)!");
            throw new ServletException("Missing property (previous page)!");
        }
        bcnRm.setReturnUrl(retUrl);

        try {
            // Initializes and determines if we forward to the next page.
            conn = ControllerUtil.getConnection(pageInfo);
            // initialize decides whether removal goes on to the target delete page. If it returns
            // false, the remove page itself renders with its bean and resource bundles.
            if (bcnRm.initialize(conn, request, context)) {
                pageFwd = new PageForward("admin/rep/emdConfig/targetDelete");

                // The first PageForward is replaced; the redirect carries the current properties
                // and query params as an absolute URL under this servlet.
                String newUrl = URLUtil.getURL(request.getContextPath()
                        + request.getServletPath() + "/"
                        + "admin/rep/emdConfig/targetDelete",
                        properties, queryParams, true);

                // Push the page forward to the new URL
                pageFwd = new PageForward(newUrl, true);
            }
        } catch (SQLException e) {
            m_log.error("Failed retrieving connection.", e);
            throw new ServletException("Failed retrieving connection.");
        } finally {
            if (conn != null) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Closing connection ");
                }
                JDBCUtil.close(conn);
            }
        }

        // The bundles are set only for in-page rendering; a redirect needs no JSP attributes.
        if (pageFwd == null) {
            // Page forwarding will not occur.

            // Define the request attributes that will be passed to the JSP.
            request.setAttribute("defaultBean", bcnRm);
            BundleDataObject bndl = new BundleDataObject(
                    NLSUtil.getBundle(BeaconResourceBundle.class
                            .getName(), request));
            request.setAttribute("bcnResBundle", bndl);
            bndl = new BundleDataObject(
                    NLSUtil.getBundle(CommonResourceBundle.class.getName(),
                            request));
            request.setAttribute("cmnResBundle", bndl);
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("Leaving handleRmPage()");
        }

        return pageFwd;
    }


    /**
     * Function gets called by the chart bean to get the bar chart data values.
     *
     * @param ctx
     *            The Rendering Context
     * @param chart
     *            the chart bean associated with this
     * @return a Vector.
     */
    public static Vector getPingHttpBarChartData(RenderingContext ctx,
            EmChartBean chart) throws Throwable {
        // Reads the bean that handleBeaconHttpPing stored as defaultBean. A missing bean returns
        // null instead of throwing, and any other failure is logged and rethrown unchanged.
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside getPingHttpBarChartData()");
        }

        try {
            ServletRequest reqLocal = ServletRenderingContext
            .getServletRequest(ctx);

            BeaconPingHttp beconPingHttp = (BeaconPingHttp) reqLocal
            .getAttribute("defaultBean");

            if (beconPingHttp == null) {
                m_log.error("Couldn't find defaultBean");
                System.err.println("Couldn't find defaultBean");
                return null;
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug("Leaving getPingHttpBarChartData()");
            }

            return beconPingHttp.getBarChartData();
        } catch (Throwable ex) {
            m_log.error("Caught exception!", ex);
            throw ex;
        }
    }


    /**
     * Function gets called by the chart bean to get the bar chart data values.
     *
     * @param ctx
     *            The Rendering Context
     * @param chart
     *            the chart bean associated with this
     * @return a Vector.
     */
    public static Vector getInteractiveHttpPingBarChartData(
            RenderingContext ctx, EmChartBean chart) throws Throwable {
        // Same as the HTTP ping chart callback, but the defaultBean must be the BeaconInteractive
        // set by handleBeaconInteractive, or the cast throws.
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside getInteractiveHttpPingBarChartData()");
        }

        try {
            ServletRequest reqLocal = ServletRenderingContext
            .getServletRequest(ctx);

            BeaconInteractive beaconInteractive = (BeaconInteractive) reqLocal
            .getAttribute("defaultBean");

            if (beaconInteractive == null) {
                m_log.error("Couldn't find defaultBean");
                System.err.println("Couldn't find defaultBean");
                return null;
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug("Leaving getInteractiveHttpPingBarChartData()");
            }

            return beaconInteractive.getBarChartData();

        } catch (Throwable ex) {
            m_log.error("Caught exception!", ex);
            throw ex;
        }
    }
}
