/*
 * Backs the standalone collector deployment page. prepareData fills the request with help-link
 * JavaScript, navigation destinations and a result banner read from the session key
 * "updateResult". handleEvent dispatches on the "event" parameter: download events are forwarded
 * to csaDownload, while "addCollector", "selectIAS" and "deploy" open the shared target-selection
 * flow with a return URL that carries a "type" parameter. On "processSelectedTargets" that type
 * routes the first selected target either to the collector add flow (agent) or to console URL
 * resolution (oracle_ias). The JDBC helpers each open their own connection and close it in
 * finally.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.LovFieldBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the collector deployment page; each handler method below builds its state from
 * the PageInfo request and session, and the class itself holds no per-request fields.
 */
public class DeployCSAController extends PageHandler
{
    /**
     * Shared class-level logger used by the JDBC helpers and the privilege check to record caught
     * exceptions with their stack trace.
     */
    private static final Category m_log = Category.getInstance(DeployCSAController.class);
    // ID and Name of JSF inputs
    private static final String AS_LOV_NAME = "asLov";
    private static final String AS_LOV_ID = "asLovID";
    /**
     * List name for the application server LOV; a value like this is the second argument that
     * createLovStack passes to startLov in the onClick script.
     */
    private static final String AS_LOV_LIST = "ListCSAAS";
    private static final String AGENT_LOV_NAME = "agentLov";
    private static final String AGENT_LOV_ID = "agentLovID";
    private static final String AGENT_LOV_LIST = "ListCSAAgent";
    // L10N Application Help locations
    // NOTE: do not format!
    private static final String APP_HELP_2 = "javascript:" + "(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, " + "'/em/console/help/?topic=inv_cs_csa_rules'," + "'helpWindow', " + "{width:650, height:450, menubar:0, location:0, status:0, directories:0});";
    // NOTE: do not format!
    private static final String APP_HELP_3 = "javascript:" + "(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, " + "'/em/console/help/?topic=inv_cs_csa_server_script'," + "'helpWindow', " + "{width:650, height:450, menubar:0, location:0, status:0, directories:0});";
    // NOTE: do not format!
    private static final String APP_HELP_4 = "javascript:" + "(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, " + "'/em/console/help/?topic=inv_cs_csa_context_parameters'," + "'helpWindow', " + "{width:650, height:450, menubar:0, location:0, status:0, directories:0});";
    // NOTE: do not format!
    private static final String APP_HELP_5 = "javascript:" + "(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, " + "'/em/console/help/?topic=inv_cs_csa_custom_classes'," + "'helpWindow', " + "{width:650, height:450, menubar:0, location:0, status:0, directories:0});";
    // Where to send the "More Information" links
    private static final String APP_MOREINFO = "/em/console/home";
    /**
     * These More Information destinations all point to the console home page.
     */
    private static final String DEPLOY_MOREINFO = "/em/console/home";
    private static final String REDIR_MOREINFO = "/em/console/home";
    private static final String ADD_COLLECTOR_MOREINFO = "/em/console/home";
    // Help link JS
    public static final String DEPLOY_HELP_JS = "javascript:" + "(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, " + "'/em/console/help/?topic=inv_cs_csa_deploy_independently'," + "'helpWindow', " + "{width:650, height:450, menubar:0, location:0, status:0, directories:0});";
    // Help link JS
    public static final String STEP_1_HELP_JS = "javascript:" + "(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, " + "'/em/console/help/?topic=inv_cs_csa_deploy_independently#OBTAIN'," + "'helpWindow', " + "{width:650, height:450, menubar:0, location:0, status:0, directories:0});";
    public static final String REDIRECT_PAGE_TYPE = "TARGET_HOMEPAGE";
    public static final String REDIRECT_PATH = "/emd/redirect";

    /**
     * Runs on page display: it publishes link targets as request attributes, turns any stored
     * update result into an info banner, and sets the help topics before deferring to the base
     * class.
     */
    @Override
    protected PageForward prepareData(final PageInfo pageInfo)
            throws ServletException, IOException
    {
        final HttpServletRequest request = pageInfo.getServletRequest();
        final ServletContext context = pageInfo.getServletContext();

        String consolePath = EMServletUtil.getConsoleServletPath(context);
        final String strEvent = request.getParameter("event");
        final String strLovasName = request.getParameter("asLov");
        final String strLovagentName = request.getParameter("agentLov");
        final ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);

        // Application related help destinations
        request.setAttribute("appInstrDest2", APP_HELP_2);
        request.setAttribute("appInstrDest3", APP_HELP_3);
        request.setAttribute("appInstrDest4", APP_HELP_4);
        request.setAttribute("appInstrDest5", APP_HELP_5);
        // Only the obtain step uses the STEP_1 anchor; the deploy, redirect and add-collector More
        // Information links all share DEPLOY_HELP_JS.
        request.setAttribute("obtainAppMoreinfoDest", STEP_1_HELP_JS);
        request.setAttribute("deployMoreinfoDest", DEPLOY_HELP_JS);
        request.setAttribute("redirMoreinfoDest", DEPLOY_HELP_JS);
        request.setAttribute("addCollectorMoreinfoDest", DEPLOY_HELP_JS);

        // The event=doLoad query is written straight into the path, and null is passed for both
        // parameter tables, so PageUtil gets no separate parameters.
        request.setAttribute(
                "clientConfigLink",
                PageUtil.getDestination(
                        consolePath + "/ecm/csa/searchCSACollections?event=" + "doLoad", null,
                        null));
        request.setAttribute(
                "breadDest",
                PageUtil.getDestination(consolePath
                        + "/ecm/csa/gettingStarted", null, null));
        // Posting to this link re-enters the handler with event=deploy, which handleEvent sends to
        // application server target selection.
        final String deployLink = consolePath + "/ecm/csa/deployCSA?event=deploy";
        request.setAttribute("deployLink", deployLink);

        final HttpSession session = request.getSession();
        // The update result is only read here and not removed from the session, so the same banner
        // is rebuilt on every display while the attribute stays set.
        final String updateResult = (String) session.getAttribute("updateResult");
        if (updateResult != null)
        {
            final Hashtable info = new Hashtable();
            // Any value other than "updateSucceeded" is shown as a failure; mainText is added only
            // for success, and only when a success message is also in the session.
            if (updateResult.equals("updateSucceeded"))
            {
                info.put("titleText", rb.getString("ADD_COLLECTOR_SUCCESSFUL"));
                final String sucMsg = (String) session
                        .getAttribute("updateSucceededMessage");
                if (sucMsg != null)
                {
                    info.put("mainText", sucMsg);
                }
            }
            else
            {
                info.put("titleText", rb.getString("ADD_COLLECTOR_FAILED"));
            }
            request.setAttribute("info", info);
        }

        // Help setup errors are traced and swallowed so that a missing help topic never stops the
        // page from rendering.
        try
        {
            Help.setHelpTopic(request, "inv_cs_csa_deploy_independently");
        }
        catch (final Exception h)
        {
            Trace.displayException(h);
        }

        try
        {
            OnlineHelp.setJSPHelpTopic(pageInfo);
        }
        catch (final HelpNoTopicFoundException h)
        {
            Trace.displayException(h);
        }
        // Control returns to the base PageHandler only after every request attribute above is in
        // place.
        return super.prepareData(pageInfo);
    }

    /**
     * Maps the "event" request parameter to a forward; a missing or unrecognized event returns
     * null.
     */
    @Override
    protected PageForward handleEvent(final PageInfo pageInfo)
            throws ServletException, IOException
    {

        final HttpServletRequest request = pageInfo.getServletRequest();
        final String event = request.getParameter("event");
        final ServletContext context = pageInfo.getServletContext();
        final String consolePath = EMServletUtil.getConsoleServletPath(context);
        final HttpSession session = request.getSession();

        if (event != null)
        {
            // The event name itself becomes the download type, e.g. event=downloadApp forwards to
            // consolePath + "/ecm/csa/csaDownload?type=downloadApp".
            if (event.equals("downloadFilter") || event.equals("downloadApp")
                    || event.equals("downloadJSP"))
            {
                final String newPage = consolePath
                        + "/ecm/csa/csaDownload?type=" + event;
                return new PageForward(newPage, true);
            }
            if (event.equals("addCollector"))
            {
                // get the agent name
                return handleTargetSelect(pageInfo, "agent");
            }
            // selectIAS and deploy take the same path: a single-select chooser limited to
            // oracle_ias targets.
            if (event.equals("selectIAS"))
            {
                // launch AS control
                return handleTargetSelect(pageInfo, "oracle_ias");
            }
            if (event.equals("deploy"))
            {
                return handleTargetSelect(pageInfo, "oracle_ias");
            }
            // Reached after the chooser comes back; the "type" parameter on the return URL then
            // decides which selection handler runs.
            if (event.equals("processSelectedTargets"))
            {
                return handleProcessSelectedTargets(pageInfo);
            }
        }
        return null;
    }

    /**
     * Checks whether the logged-in user has CREATE_TARGET, falling back to CREATE_TARGET_IN_GROUP;
     * it returns true only if one of the mgmt_user.has_priv calls returns 1.
     */
    public static boolean hasCreateTargetPriv(
            final ServletContext context,
            final HttpServletRequest request)
    {
        final String userName = LoginUtil.getUserName(request);
        // Starts at 0, so a failed connection or call ends in false.
        int retValue = 0;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                context, ConnectionService.class.getName());

        try
        {
            boolean ignore = false;
            String query = "";

            conn = (OracleConnection) connSrv.getConnection(request);
            // Parameter 1 is the integer result of the PL/SQL function, and parameters 2 and 3 are
            // the user and privilege names.
            query = "begin ? := mgmt_user.has_priv(?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            stmt.clearParameters();
            stmt.registerOutParameter(1, java.sql.Types.INTEGER);
            stmt.setString(2, userName);
            stmt.setString(3, "CREATE_TARGET");
            ignore = stmt.execute();
            retValue = stmt.getInt(1);
            // return here because if this succeeds then the user has priv
            // to create any type of target so they also have top create agent

            if (retValue == 1)
            {
                // Returning from inside try still runs the finally block, so the connection and
                // statement are closed on this early exit too.
                return true;
            }
            // The same callable statement is reused for the group privilege, with its parameters
            // cleared and the out parameter registered again first.
            stmt.clearParameters();
            stmt.registerOutParameter(1, java.sql.Types.INTEGER);
            stmt.setString(2, userName);
            stmt.setString(3, "CREATE_TARGET_IN_GROUP");
            ignore = stmt.execute();
            retValue = stmt.getInt(1);
        }
        catch (final Exception e)
        {
            // If an exception occurs, retValue keeps its last assigned value; that is 0 or a first
            // result other than 1, so the method returns false.
            DeployCSAController.m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt);
        }

        if (retValue == 1)
        {
            return true;
        }
        return false;
    }

    // create an LOV field bean.
    private StackLayoutBean createLovStack(
            final String value,
            final String lovName,
            final String lovID,
            final String lovList)
    {

        // Builds a stack with a 30-column LOV text field followed by the LOV script include; for
        // lovName "asLov" and lovList "ListCSAAS" the onClick becomes
        // preserveCase();setSearchFilter('asLov');startLov('asLov', 'ListCSAAS').
        final StackLayoutBean stack = new StackLayoutBean();
        final LovFieldBean bean = new LovFieldBean();

        bean.setColumns(30);
        bean.setName(lovName);
        bean.setID(lovID);
        bean.setText(value);
        final String attributes = "preserveCase();";
        bean.setOnClick(attributes
                + "setSearchFilter('"
                + lovName
                + "');startLov('"
                + lovName + "', '" + lovList + "')");
        // The field is added before the script bean, so the script include is rendered after the
        // field it serves.
        stack.addIndexedChild(bean);
        stack.addIndexedChild(getJavaScriptLOV());
        return stack;
    }

    private ScriptBean getJavaScriptLOV()
    {
        final ScriptBean script = new ScriptBean();

        // Points the script bean at the shared LOV script that defines the functions the onClick
        // string calls.
        script.setSource("/em/page/LOV.js");
        return script;
    }

    private String getEmdURL(
            final String name,
            final HttpServletRequest request,
            final ServletContext context)
    {
        // Looks up the agent URL of the oracle_emd target with the given name; it returns null
        // when no row matches or when any exception is logged.
        final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                context, ConnectionService.class.getName());
        Connection conn = null;
        ResultSet set = null;
        PreparedStatement stmt = null;
        String emdURL = null;

        final String query = "SELECT t.emd_url FROM mgmt_targets t WHERE t.target_name = ? "
                + "and t.target_type = 'oracle_emd'";

        try
        {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, name);
            set = stmt.executeQuery();

            if (set != null)
            {
                if (set.next())
                {
                    // Only the first matching row is read; any further rows are ignored.
                    emdURL = set.getString(set.findColumn("emd_url"));
                }
            }
        }
        catch (final Exception e)
        {
            DeployCSAController.m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt, set);
        }
        return emdURL;
    }

    // try to get the Console URL with the given name and EMD URL
    private String getASControlURL(
            final String iasName,
            final String emdURL,
            final PageInfo pageInfo)
    {
        // the emdURL variable is currently unused
        final ServletContext context = pageInfo.getServletContext();
        // The URL stays null when no application server name is supplied; otherwise it is resolved
        // from target properties by getStandaloneURL.
        final HttpServletRequest request = pageInfo.getServletRequest();
        String URL = null;

        if (iasName != null)
        {
            URL = getStandaloneURL(pageInfo.getServletRequest(), iasName);
        }
        return URL;
    }

    // get the IAS name for given oc4j
    private String getIas(
            final String oc4jName,
            final PageInfo pageInfo)
    {
        // Finds the name of the oracle_ias composite target that has the given oc4j target as a
        // member, reading only the first matching row.
        final HttpServletRequest request = pageInfo.getServletRequest();
        final ServletContext context = pageInfo.getServletContext();
        final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                context, ConnectionService.class.getName());
        Connection conn = null;
        ResultSet set = null;
        PreparedStatement stmt = null;

        // find the IAS name of the middletier membership
        final String query = "SELECT m.composite_target_name as iasName"
                + " FROM mgmt_target_memberships m, mgmt_targets t "
                + "WHERE m.member_target_name = ? "
                + "AND m.member_target_type = 'oc4j' "
                + "AND m.composite_target_type = 'oracle_ias' "
                + "AND m.composite_target_guid = t.target_guid";
        String iasName = null;

        try
        {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, oc4jName);
            set = stmt.executeQuery();
            if (set != null)
            {
                if (set.next())
                {
                    // The join to mgmt_targets means a membership row is returned only if its
                    // composite target also exists in mgmt_targets.
                    iasName = set.getString(set.findColumn("iasName"));
                }
            }
        }
        catch (final SQLException e)
        {
        }
        finally
        {
            // A SQLException is caught without logging, so both an error and a missing membership
            // return null.
            JDBCUtil.close(conn, stmt, set);
        }
        return iasName;
    }

    // find the URL for the old style Application Server control
    // first try the "Standalone Console URL" stored in the mgmt_target_properties
    // table for the given target name
    private String getStandaloneURL(
            final HttpServletRequest request,
            final String iasName)
    {
        // Reads the VersionCategory and StandaloneConsoleURL properties of the named oracle_ias
        // target and then chooses between returning the raw URL and building a destination from
        // it.
        String version = null;
        String URL = null;
        // The servlet context is taken from the session, so this helper needs only the request.
        final ServletContext context = request.getSession().getServletContext();
        final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                context, ConnectionService.class.getName());
        Connection conn = null;
        ResultSet set = null;
        PreparedStatement stmt = null;
        final String versionQuery = "SELECT property_name, property_value FROM "
                + "mgmt_target_properties NATURAL JOIN mgmt_targets "
                + "WHERE target_name = ? "
                + "AND target_type = 'oracle_ias' "
                + "AND ( property_name = 'VersionCategory' "
                + "OR property_name = 'StandaloneConsoleURL' )";

        try
        {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(versionQuery);
            stmt.setString(1, iasName);
            set = stmt.executeQuery();

            // Each row carries one property; if a property appears more than once, the last row
            // read wins.
            while (set != null && set.next())
            {
                final String propName = set.getString(set.findColumn("property_name"));

                if (propName.equals("VersionCategory"))
                {
                    version = set.getString(set.findColumn("property_value"));
                }
                else
                {
                    if (propName.equals("StandaloneConsoleURL"))
                    {
                        URL = set.getString(set.findColumn("property_value"));
                    }
                }
            }
        }
        catch (final SQLException e)
        {
            DeployCSAController.m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt, set);
        }

        // A missing, empty or "900" VersionCategory selects the pre-904 destination form; any
        // other version returns the stored URL unchanged, which may be null.
        if (version == null || version.length() == 0 || version.equals("900"))
        {
            if (URL != null)
            {
                // A trailing slash is added if missing, so the destination is appended as a path
                // segment rather than merged into the last one.
                if (!URL.endsWith("/"))
                {
                    URL += "/";
                }
                // The target name goes in as both target and ctxName1, each paired with type
                // oracle_ias, and the event is doLoad.
                final Hashtable params = new Hashtable();
                final Hashtable eventParams = new Hashtable();
                eventParams.put("event", "doLoad");
                params.put("target", iasName);
                params.put("type", "oracle_ias");
                params.put("ctxType1", "oracle_ias");
                params.put("ctxName1", iasName);
                return URL
                        + PageUtil.getPre904Destination("applicationServer", params,
                                eventParams);
            }
            return null;
        }
        return URL;
    }

    protected PageForward handleTargetSelect(
            final PageInfo pageInfo,
            final String type)
    {

        // Opens the target chooser in single-select mode, limited to oracle_ias or oracle_emd
        // depending on type; any other type leaves the type filter null.
        final HttpServletRequest request = pageInfo.getServletRequest();
        final ServletContext context = pageInfo.getServletContext();
        final String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        final TargetSelectionUIBean bean = new TargetSelectionUIBean();
        String[] targetTypes = null;

        bean.setAllowOnlySingleSelection(true);
        // set the target types to choose
        if (type.equals("oracle_ias"))
        {
            targetTypes = new String[]
            {
                "oracle_ias"
            };
        }
        if (type.equals("agent"))
        {
            targetTypes = new String[]
            {
                "oracle_emd"
            };
        }
        bean.setTargetTypes(targetTypes);
        // The return URL carries the type back, e.g. "agent" gives consolePath +
        // "/ecm/csa/deployCSA?type=agent", which handleProcessSelectedTargets later reads.
        bean.setReturnURL(consolePath + "/ecm/csa/deployCSA?" + "type=" + type);

        final String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(
                request, bean);

        // The URL is also set as a request attribute, although this method itself forwards to it
        // directly.
        request.setAttribute("targetselectionURL", targetSelectionURL);

        return new PageForward(targetSelectionURL, true);
    }

    protected PageForward handleProcessSelectedTargets(final PageInfo pageInfo)
    {
        // Routes by the "type" returned from the chooser; a null or unrecognized type returns
        // null.
        final HttpServletRequest request = pageInfo.getServletRequest();
        final String type = request.getParameter("type");

        if (type != null)
        {
            if (type.equals("agent"))
            {
                return handleSelectAgent(pageInfo);
            }
            if (type.equals("oracle_ias"))
            {
                return handleSelectIAS(pageInfo);
            }
        }
        return null;
    }

    protected PageForward handleSelectAgent(final PageInfo pageInfo)
    {
        // Takes the first selected agent and forwards to the collector config handler's add page,
        // passing the agent URL and a return path to this page.
        final HttpServletRequest request = pageInfo.getServletRequest();
        final ServletContext context = pageInfo.getServletContext();
        final HttpSession session = request.getSession();
        final String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        final TargetSelectionUIBean bean = TargetSelectionUtil.getTargetSelectionUIBean(request);
        final ArrayList selectedTargets = bean.getSelectedTargets();
        // An empty selection returns null before any lookup, and with single selection only index
        // 0 is used.
        if (selectedTargets.size() == 0)
        {
            return null;
        }
        final SelectedTarget target = (SelectedTarget) selectedTargets.get(0);
        final String targetName = target.getTargetName();
        final ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
        final TargetConfigHandler handler = chm.getConfigHandler("oracle_csa_collector");

        // The agent URL comes from the database by target name and can be null if the lookup
        // fails; it is passed on as emdUrl unchanged.
        final String emdURL = getEmdURL(targetName, request, context);
        final String returnURL = "/ecm/csa/deployCSA";

        // set up our own target list cache containing the
        // oracle_csa_collector type
        final String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(
                request, "oracle_csa_collector");
        // Replaces the session's "tgtList_cache" entry with a type map holding only
        // oracle_csa_collector and its localized label, stored with Long.MAX_VALUE as the duration
        // argument.
        final CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        final HashMap typesMap = new HashMap();
        typesMap.put("oracle_csa_collector", localizedDisplayName);
        final DictionaryData data = new DictionaryData();
        data.put("types", typesMap);
        cacheMgr.setCachedObject(session, "tgtList_cache", data, Long.MAX_VALUE);

        final HashMap properties = new HashMap();
        // fill these in with the CSA info
        properties.put("type", "oracle_csa_collector");
        properties.put("emdUrl", emdURL); // agent URL
        properties.put("returnUrl", returnURL); // go here when done
        // The handler builds the add URL from the context, the request and the property map, and
        // the page then forwards there.
        final String dest = handler.getAddURL(context, request, properties);
        return new PageForward(dest, true);
    }

    protected PageForward handleSelectIAS(final PageInfo pageInfo)
    {
        // Resolves a console URL for the first selected application server and publishes either
        // launch/url attributes or an errors table, returning null in both cases.
        final HttpServletRequest request = pageInfo.getServletRequest();
        final ServletContext context = pageInfo.getServletContext();
        final ResourceBundle rb = NLSUtil.getBundle(
                "oracle.sysman.eml.ecm.csa.CSAResourceBundle", request);
        final String consolePath = EMServletUtil.getConsoleServletPath(context);
        final TargetSelectionUIBean bean = TargetSelectionUtil.getTargetSelectionUIBean(request);
        final ArrayList selectedTargets = bean.getSelectedTargets();
        if (selectedTargets.size() == 0)
        {
            return null;
        }
        final SelectedTarget target = (SelectedTarget) selectedTargets.get(0);
        final String targetName = target.getTargetName();
        final String emdURL = target.getEmdUrl();
        String URL = null;

        // get the URL
        URL = getASControlURL(targetName, emdURL, pageInfo);

        // if we get the URL
        if (URL != null && !URL.equals(""))
        {
            // A non-empty URL sets launch to "yes" together with the URL, for the page to open.
            request.setAttribute("launch", "yes");
            request.setAttribute("url", URL);
            return null;
        }
        // otherwise
        else
        {
            // A null or empty URL yields a localized error header and message in the "errors"
            // attribute.
            final Hashtable errors = new Hashtable();

            errors.put("titleText", rb.getString("IAS_URL_ERR_HDR"));
            errors.put("mainText", rb.getString("IAS_URL_ERR_MSG"));
            request.setAttribute("errors", errors);
            return null;
        }
    }

    @Override
    public String getPageHeader(final PageInfo info)
    {
        // Title comes from the DEPLOY_CSA key in the request-localized resource bundle.
        final HttpServletRequest request = info.getServletRequest();
        final ResourceBundle rb = NLSUtil.getBundle("oracle.sysman.eml.ecm.csa.CSAResourceBundle", request);
        return rb.getString("DEPLOY_CSA");
    }
}
