/*
 * Runs the page flow in which an administrator creates or edits an outbound data session that
 * sends target, metric and alert data to a data hub. All steps share one HashMap cached per HTTP
 * session under OSESSION_CACHE through BamMetrics, as well as plain session attributes and static
 * fields on BamSessionSetupData. doGoTo and doReview move between wizard pages and save the setup
 * form into the cache, and doGoTo also tests the hub's JMS topics. A failed test is kept in the
 * session for getJNDIError, and jndiContinue or jndiAbort clears it. doFinish reads the cache and
 * the numbered per-target attributes, writes repository rows, sends metadata over JMS, schedules a
 * job and stores a final status and message.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.Metric;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.bam.notif.RepoUtilAlert;
import oracle.sysman.eml.bam.util.ElementMarshaller;
import oracle.sysman.eml.bam.util.JmsEncoder;
import oracle.sysman.eml.bam.util.MsgUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.w3c.dom.Element;

/**
 * This class contains all the methods for the Pageflow UI to enable an administrator to define Data outbound sessions.
 *
 */
public class BamSessionSetupEvents implements Constants, RepConstants
{
    /**
     * Logger used for debug tracing of event parameters and for recording caught exceptions; debug
     * output is guarded by isDebugEnabled in most places.
     */
    private static final Category m_log = Category.getInstance(BamSessionSetupEvents.class);
    /**
     * Key of the cached HashMap that carries wizard state (hubName, sessionName, users,
     * mesgFormat, operation, schedule, onlyAlerts, onlyMetrics, finishStatus, finalMesg and
     * others) between requests of the same HTTP session.
     */
    private static String OSESSION_CACHE = "osessionCache";
    /**
     * Session attribute that holds the text of a failed JNDI topic lookup. doGoTo sets it,
     * getJNDIError reads it, and jndiContinue and jndiAbort remove it.
     */
    private static final String JNDI_ERROR = "osessionJndiError";
    private static boolean _testDone = false;
    private static String _message = "";

    /**
     * Builds the data for the confirmation page shown after a failed topic test. It chooses the
     * message and implication keys by matching substrings of the stored error text.
     */
    public static DataObject getJNDIError(RenderingContext context, String namespaceURI, String name) throws Exception {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext) bajaContext.getService(javax.servlet.ServletContext.class, null);
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());
        String hubName = null;
        // If nothing is cached, an empty map is used so the hubName lookup yields null instead of
        // throwing.
        HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, bajaContext.getServletRequest().getSession(), OSESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();
        if (cacheData.get("hubName") != null)
            hubName = (String)cacheData.get("hubName");
        DictionaryData data = new DictionaryData();
        String message = (String)bajaContext.getServletRequest().getSession().getAttribute(JNDI_ERROR);
        // With no stored error the returned DictionaryData is empty, so the page gets no mesg,
        // implication or ask values.
        if (message != null)
        {
            // "Not authorized" is checked first, so a text that contains both phrases is reported
            // as an authorization problem.
            if (message.indexOf("Not authorized") >= 0 || message.indexOf("Connection refused") >= 0)
            {
                if (message.indexOf("Not authorized") >= 0)
                {
                    data.put("mesg", rb.getString("ERROR_HUB")+" "+ hubName + ": " + rb.getString("NOT_AUTH"));
                    data.put("implication", rb.getString("ENSURE_PERM"));
                }
                else
                {
                    data.put("mesg", rb.getString("ERROR_HUB")+" "+ hubName + ": " + rb.getString("REFUSED_CONN"));
                    data.put("implication", rb.getString("ENSURE_CONFIG"));
                }
            }
            else
            {
                // Any other failure text, which does not contain either phrase, is reported as a
                // missing topic with the matching remedy text.
                data.put("mesg", rb.getString("ERROR_HUB")+" "+ hubName + ": " + rb.getString("NO_TOPIC"));
                data.put("implication", rb.getString("ENSURE_TOPIC"));
            }
            // The prompt asking whether to continue creating is set only when an error is present.
            data.put("ask", rb.getString("CONTINUE_CREATE"));
        }
        return data;
    }

    /**
     * Handles the user's choice to go on despite the failed topic test: it clears the stored error
     * and redirects to the add-target step.
     */
    public static EventResult jndiContinue(BajaContext context, Page page, PageEvent event) throws Throwable {
        // The error is removed first so that a later render of the confirmation page does not show
        // an outdated failure.
        context.getServletRequest().getSession().removeAttribute(JNDI_ERROR);
        Page addPage = new Page("bam/dataOutboundSessionAddTarget");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
    }

    /**
     * Handles the user's choice to stop after a failed topic test: it clears the stored error and
     * redirects to the outbound session list page instead of the next step.
     */
    public static EventResult jndiAbort(BajaContext context, Page page, PageEvent event) throws Throwable {
        context.getServletRequest().getSession().removeAttribute(JNDI_ERROR);
        Page addPage = new Page("bam/dataOutboundSession");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
    }

    /**
     * Based on the user action (viz., clicking the Next Button on each screen), the user is directed to the next page in the Pageflow.
     */
    public static EventResult doGoTo(BajaContext context, Page page, PageEvent event) throws Throwable {
        // Without an event there is nothing to route on, so the current page is returned unchanged
        // through doNull.
        if (event == null)
            return doNull(context, page, event);
        // Every event parameter is logged at debug level, which helps trace which wizard button
        // produced the event.
        for (Enumeration names = event.getParameterNames(); names.hasMoreElements();) {
            String parm = (String)names.nextElement();
            String val = event.getParameter(parm);
            if (m_log.isDebugEnabled())
                m_log.debug("Event parameter =" + parm + " value=" + val);
        }

        // Page properties are decoded before any decoded property, such as typeChoice, is read
        // from the page.
        PageUtil.decodePageProperties(page);
        Page newPage = null;
        String pageName = page.getName();
        // The value parameter selects the target step: "1" setup, "2" validate setup and add
        // targets, "3" schedule, anything else review. It must be present, because equals is
        // called on it directly.
        String value = event.getParameter("value");
        String source = event.getParameter("source");

        ServletContext servletContext = (ServletContext)context.getService(javax.servlet.ServletContext.class, null);
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, session, OSESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();
        String hubName = null;
        String operation = null;
        String createLike = null;
        String sessionName = null;
        String users = null;
        Integer mesgFmt = null;
        int mesgFormat = 0;
        new String();
        new String();
        String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
        String errMsg = "";
        String size = event.getParameter("size");
        // The operation comes only from the cache and decides between edit and create handling in
        // the steps below.
        if (cacheData.get("operation") != null)
            operation = (String)cacheData.get("operation");
        if (value.equals("1"))
        {
            newPage = new Page("bam/dataOutboundSessionSetup");
        }
        else if (value.equals("2"))
        {
            // Resets the static error flag before the setup values are checked again, so an
            // earlier failure does not carry over.
            BamSessionSetupData.error = 0;
            hubName = event.getParameter("bamServer");
            // With no hub chosen, the flow stays on the setup page and nothing is cached or
            // tested.
            if (hubName != null)
            {
                // In edit mode the cached session name is kept and any sessionName form value is
                // ignored; in create mode the form value is used.
                if (operation != null && operation.equals("edit"))
                {
                    if (cacheData.get("sessionName") != null)
                        sessionName = (String)cacheData.get("sessionName");
                    if (m_log.isDebugEnabled())
                        m_log.debug("Get sessionName from cache...");
                }
                else
                {
                    sessionName = event.getParameter("sessionName");
                }
                // A missing user list becomes an empty string so that the trim and length checks
                // below cannot hit null.
                users = event.getParameter("bamUsers");
                if (users == null)
                    users = "";
                // The format text is parsed with new Integer and unboxed into an int; a missing or
                // non-numeric value throws NumberFormatException.
                mesgFormat = new Integer(event.getParameter("mesgFormat"));
                newPage = new Page("bam/dataOutboundSessionAddTarget");
                // The form values are cached before the topic test, so they remain available
                // whether the flow goes on to add targets or to the confirmation page.
                cacheData.put("sessionName", sessionName);
                cacheData.put("hubName", hubName);
                cacheData.put("users", users);
                cacheData.put("mesgFormat", new Integer(mesgFormat));
                BamMetrics.setCachedObject(servletContext, request.getSession(), OSESSION_CACHE, cacheData, Long.MAX_VALUE);
                // A failed connection request is only logged; conn then stays null and is passed
                // to the DataHub lookup as it is.
                ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
                OracleConnection conn = null;
                try {
                    conn = (OracleConnection)connSrv.getConnection(request);
                } catch (Exception e) {
                    m_log.error(e, e);
                }
                // The order matters: start and length below index into this array to pick which
                // topics are tested.
                String topicNames[] = {
                    "jms/EMSYSTargetsTopic", "jms/EMSYSMetricsTopic", "jms/EMSYSMetricsDataTopic", "jms/EMSYSAlertsDataTopic", "jms/EMSYSTargetStatusTopic", "jms/EMSYSSecurityFilterTopic"
                };
                boolean testDone = false;
                // Clearing any earlier error first means that only failures from this run end up
                // in the session.
                session.removeAttribute(JNDI_ERROR);
                DataHub server = DataHub.getDataHubFromName(hubName, conn);
                int start = 0;
                int length = topicNames.length;
                // without users the security filter topic is not needed
                if (users.trim().length() == 0)
                    length--;
                // Denormalized messages skip the first two topics. With six topics, no users and
                // the denormalized format, i runs from 2 to 4 and tests only the metrics data,
                // alerts data and target status topics.
                if (mesgFormat == OutboundDataSession.DENORMALIZED_MESSAGE_FORMAT)
                    start = 2;

                // The bundle supplies the localized JNDI_SUCCESS text that each test result is
                // compared against.
                ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
                for (int i = start; i < length; i++)
                {
                    // Each topic in the chosen range is looked up through the hub's JNDI provider.
                    // Any result that differs from the localized success text marks the test as
                    // failed. When several topics fail, only the last failure text is kept in
                    // the session.
                    String result = JmsEncoder.testJNDI(server.getJndiProviderURL(), server.getUserName(), server.getPassword(), "jms/EMSYSTopicConnectionFactory", topicNames[i], null, null, request);
                    // A null result is not treated as a failure; only a non-null text that differs
                    // from the success text is.
                    if (result != null && !result.equals((rb.getString("JNDI_SUCCESS"))))
                    {
                        testDone = true;
                        session.setAttribute(JNDI_ERROR, result);
                    }
                }

                // If any topic failed, the confirmation page replaces the add-target page;
                // getJNDIError renders it, and jndiContinue or jndiAbort leaves it.
                if (testDone)
                    newPage = new Page("bam/dataOutboundSessionSetupConfirm");
            }
            else
            {
                newPage = new Page("bam/dataOutboundSessionSetup");
            }
        }
        else if (value.equals("3"))
        {
            // By default the schedule step is reached through a redirect to its encoded URL.
            Page addPage = new Page("bam/dataOutboundSessionSchedule");
            String szUrl = context.getPageEncoder().encodePageURL(addPage);
            newPage = RedirectUtils.getRedirectPage(context, szUrl);
            String onlyAlerts = "No";
            if (cacheData.get("onlyAlerts") != null)
                onlyAlerts = (String)cacheData.get("onlyAlerts");
            // When only alerts are chosen, the schedule step is skipped: from add-target the flow
            // goes forward to review, and from review it goes back to add-target. The else belongs
            // to the inner if, so other pages keep the schedule redirect.
            if (onlyAlerts.equals("Yes"))
                if (pageName.equals("bam/dataOutboundSessionAddTarget"))
                    newPage = new Page("bam/dataOutboundSessionReview");
                else
                if (pageName.equals("bam/dataOutboundSessionReview"))
                    newPage = new Page("bam/dataOutboundSessionAddTarget");
        }
        else
        {
            // Any value other than "1", "2" or "3" leads to the review page.
            newPage = new Page("bam/dataOutboundSessionReview");
        }
        // When the static noServer flag is 1, every choice above is overridden and the current
        // page is shown again.
        if (BamSessionSetupData.noServer == 1)
            newPage = page;

        // The cached operation is carried on the page as a property; it is null when nothing is
        // cached.
        newPage.setProperty("operation", operation);
        return doNull(context, newPage, event);
    }

    /**
     * Returns an EventResult for the given page without changing it; when an event is present, it
     * first logs each String-named parameter at debug level.
     */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event) {
        if (event != null)
        {
            Enumeration names = event.getParameterNames();
            while (names.hasMoreElements()) 
            {
                Object parmO = names.nextElement();
                // Parameter names that are not Strings are skipped and never logged.
                if (parmO instanceof String)
                {
                    String parm = (String)parmO;
                    Object valO = event.getParameter(parm);
                    String val = null;
                    if (valO instanceof String)
                        val = (String)valO;

                    if (m_log.isDebugEnabled())
                        m_log.debug("Event parameter =" + parm + " value = " + valO);
                }
            }
        }
        return new EventResult(page);
    }
    
    /**
     * Redirects to the add-metrics step; the incoming page and event are not read.
     */
    public static EventResult doAdd(BajaContext context, Page page, PageEvent event) throws Throwable {
        Page addPage = new Page("bam/dataOutboundSessionAddMetrics");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
    }
    
    /**
     * Saves the setup form into the cache and redirects to review, or to the current page when
     * noServer is not 0. Unlike doGoTo's step "2", it runs no topic test.
     */
    public static EventResult doReview(BajaContext context, Page page, PageEvent event) throws Throwable {
        Page addPage = page;
        if (BamSessionSetupData.noServer == 0)
            addPage = new Page("bam/dataOutboundSessionReview");
        // The static error flag is cleared so the review page does not show an earlier failure.
        BamSessionSetupData.error = 0;
        ServletContext servletContext = (ServletContext)context.getService(javax.servlet.ServletContext.class, null);
        String hubName = null;
        String operation = null;
        String sessionName = null;
        String users = null;
        Integer mesgFmt = null;
        HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, context.getServletRequest().getSession(), OSESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();
        // These cached values are read, but hubName, users and mesgFmt are overwritten from the
        // event below; only sessionName in edit mode keeps its cached value.
        if (cacheData.get("hubName") != null)
            hubName = (String)cacheData.get("hubName");
        if (cacheData.get("operation") != null)
            operation = (String)cacheData.get("operation");
        if (cacheData.get("sessionName") != null)
            sessionName = (String)cacheData.get("sessionName");
        if (cacheData.get("users") != null)
            users = (String)cacheData.get("users");
        if (cacheData.get("mesgFormat") != null)
            mesgFmt = (Integer)cacheData.get("mesgFormat");
        if (operation != null && operation.equals("edit"))
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Get sessionName from cache...");
        }
        else
        {
            sessionName = event.getParameter("sessionName");
        }
        hubName = event.getParameter("bamServer");
        users = event.getParameter("bamUsers");
        // A missing user list is stored as an empty string, matching the handling in doGoTo.
        if (users == null)
            users = "";
        // A missing or non-numeric mesgFormat parameter throws NumberFormatException here, before
        // anything is cached.
        mesgFmt = new Integer(event.getParameter("mesgFormat"));
        cacheData.put("sessionName", sessionName);
        cacheData.put("hubName", hubName);
        cacheData.put("users", users);
        cacheData.put("mesgFormat", mesgFmt);
        // The cache is written before the redirect so the review page, through getReviewData, sees
        // the new values.
        BamMetrics.setCachedObject(servletContext, context.getServletRequest().getSession(), OSESSION_CACHE, cacheData, Long.MAX_VALUE);
        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
    }
    
    /**
     * This event is invoked when a user clicks the "Finish" button (of the Page flow).  The method results in  
     * the creation of an Outbound Data Session in the Repository. It also creates a job (if scheduling has been 
     * specified) which in turn ensures that Metric and/or Alert data for the targets and metrics specified by the 
     * Session are sent to the specified Data hub destination.
     * 
     */
    public static EventResult doFinish(BajaContext context, Page page, PageEvent event) throws Throwable {
        // These flags record what the target loop found and what failed; the status codes and
        // final message at the end are chosen from them.
        boolean metricPresent = false;
        boolean statusPresent = false;
        boolean alertPresent = false;
        boolean notifFailure = false;
        boolean jobFailure = false;
        // A null event returns the current page unchanged through doNull, and nothing is written.
        if (event == null)
            return doNull(context, page, event);
        ServletContext servletContext = (ServletContext)context.getService(javax.servlet.ServletContext.class, null);
        HttpServletRequest request = context.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
        HttpSession session = request.getSession();
        String hubName = null;
        String operation = null;
        String sessionName = null;
        String users = null;
        Integer mesgFmt = null;
        int mesgFormat = 0;
        Schedule schedule = null;
        String finishStatus = null;
        String finalMesg = null;
        // When the cache has no onlyAlerts or onlyMetrics entry, both default to "No".
        String onlyAlerts = "No";
        String onlyMetrics = "No";
        HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, context.getServletRequest().getSession(), OSESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();
        if (cacheData.get("hubName") != null)
            hubName = (String)cacheData.get("hubName");
        if (cacheData.get("operation") != null)
            operation = (String)cacheData.get("operation");
        if (cacheData.get("sessionName") != null)
            sessionName = (String)cacheData.get("sessionName");
        if (cacheData.get("users") != null)
            users = (String)cacheData.get("users");
        if (cacheData.get("mesgFormat") != null)
            mesgFmt = (Integer)cacheData.get("mesgFormat");
        if (mesgFmt != null)
            mesgFormat = mesgFmt.intValue();
        if (cacheData.get("schedule") != null)
            schedule = (Schedule)cacheData.get("schedule");
        if (cacheData.get("onlyAlerts") != null)
            onlyAlerts = (String)cacheData.get("onlyAlerts");
        if (cacheData.get("onlyMetrics") != null)
            onlyMetrics = (String)cacheData.get("onlyMetrics");
        // Set only when inserting a new session fails. It stops the finally block from resetting
        // wizard state so the user can correct the form.
        boolean retainData = false;
        // The counter is the number of targets stored as numbered attributes starting at 1, such
        // as targetName1 and metricsToAdd1. Without it the flow ends with the NO_TARGETS error.
        Integer counter = (Integer)session.getAttribute("SessionTrack.counter");
        if (counter != null) {
            int cnt = counter.intValue();
            try {
                ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
                OracleConnection conn = null;
                Statement stmt = null;

                try {
                    conn = (OracleConnection)connSrv.getConnection(request);
                } catch (Exception e) {
                    m_log.error(e, e);
                }

                DataHub.getDataHubGuid(hubName, conn);
                // In edit mode the session row is updated and its metric, alert, status and
                // diagnostic rows are removed, so the loop below adds back exactly the current
                // selection.
                if (operation != null && operation.equals("edit")) {
                    OutboundDataSession.updateOutboundDataSessions(sessionName, users, hubName, mesgFormat, conn);
                    RepoUtil.removeOutboundSessionMetrics(sessionName, conn);
                    RepoUtil.removeOutboundSessionAlerts(sessionName, conn);
                    RepoUtil.removeOutboundSessionStatus(sessionName, conn);

                    RepoUtil.removeOutboundSessionDiag(sessionName, conn);

                } else
                try
                {
                    OutboundDataSession.addOutboundDataSessions(sessionName, users, hubName, mesgFormat, conn);
                    conn.commit();
                } catch (Exception e) {
                    m_log.error(e, e);
                    retainData = true;
                    BamSessionSetupData.error = 1;
                    ConfigManager mgr = ConfigManager.getInstance(servletContext);
                    String repUser = mgr.getProperty("oracle.sysman.eml.mntr.emdRepUser");
                    // A duplicate name is detected by its constraint text. With a repository user
                    // REPO, the searched text is "unique constraint
                    // (REPO.MGMT_BAM_DATA_OSESSIONS_PK)", which is shown as SESSION_EXISTS; any
                    // other error message is shown as it is.
                    if (e.getMessage().indexOf("unique constraint (" + repUser + ".MGMT_BAM_DATA_OSESSIONS_PK)") >= 0)
                        BamSessionSetupData.message = rb.getString("SESSION_EXISTS");
                    else
                        BamSessionSetupData.message = e.getMessage();
                    BamSessionSetupData.errorType = "error";

                    // Returning here still runs the outer finally, but retainData is already true,
                    // so the wizard state stays in place for the setup page.
                    Page setupPage = new Page("bam/dataOutboundSessionSetup");
                    String szUrl = context.getPageEncoder().encodePageURL(setupPage);
                    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
                    EventResult result = new EventResult(newPage);
                    return result;
                }
                // The session GUID is read after the insert or update; the status rows written at
                // the end are keyed by it.
                byte sessionGuid[] = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);
                int target_count = 0;
                int i = 1;
                Hashtable ht = new Hashtable();
                List targets = new ArrayList();
                int jmsFailure = 0;
                String jmsMessage = null;
                DataHub server = DataHub.getDataHubFromName(hubName, conn);
                JmsEncoder jmsEncoder = null;
                // Only the normalized format uses the JMS encoder here. The security filter is
                // sent now only when users are given, and it is not sent when scheduling later
                // with only metrics.
                if (mesgFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT)
                {
                    jmsEncoder = new JmsEncoder(server.getJndiProviderURL(), server.getUserName(), server.getPassword());
                    try
                    {
                        if (schedule == null && onlyMetrics.equals("Yes"))
                        {
                            if (m_log.isDebugEnabled())
                                m_log.debug("Schedule Later is chosen - don't send anything now");
                        }
                        else if (users != null && users.trim().length() > 0)
                            MsgUtil.sendSecurityFilter(jmsEncoder, sessionName, users);
                    } catch (Exception e) {
                        // A failure to send the security filter is only logged; it does not set
                        // jmsFailure, so it does not change the final status.
                        m_log.error(e, e);
                        if (m_log.isDebugEnabled())
                            m_log.debug("JMS Error");
                    }
                }
                // metrics collects Metric elements for the metrics topic. onlyAvail stays true
                // when every selected item is "avail". ruleCreated limits notification rule setup
                // to the first target that selects alerts.
                List metrics = new ArrayList();
                boolean onlyAvail = true;
                boolean ruleCreated = false;
                // The loop walks targets 1 to cnt and breaks at the top once i passes cnt; for
                // example, with cnt of 2 it handles targets 1 and 2 and then stops.
                do
                {
                    if (i > cnt)
                        break;
                    // Every numbered attribute must exist for each index up to the counter; the
                    // lists metricsToAdd, metricsType and keyValuesToAdd are parallel and hold
                    // size entries.
                    String targetName = (String)session.getAttribute("targetName" + i);
                    String targetType = (String)session.getAttribute("targetType" + i);
                    Integer size = (Integer)session.getAttribute("metricsToAdd.size" + i);
                    ArrayList metricsToAdd = (ArrayList)session.getAttribute("metricsToAdd" + i);
                    ArrayList metricsType = (ArrayList)session.getAttribute("metricsType" + i);
                    ArrayList keyValuesToAdd = (ArrayList)session.getAttribute("keyValuesToAdd" + i);
                    i++;
                    if (metricsType.contains("metrics") || metricsType.contains("both"))
                        target_count++;
                    // The rule is created once per finish. A failure sets notifFailure, which
                    // later stops rule configurations and job scheduling. ruleCreated is set even
                    // after a failure, so later targets do not retry.
                    if (!ruleCreated && (metricsType.contains("alerts") || metricsType.contains("both")))
                    {
                        try {
                            RepoUtilAlert.createBAMNotificationRule(hubName, sessionName, conn);
                            ruleCreated = true;
                        } catch (Exception e) {
                            notifFailure = true;
                        }

                        // In edit mode a rule may already exist, so its configurations are
                        // deleted; the loop then adds back the current ones.
                        if (operation != null && operation.equals("edit"))
                        {
                            if (m_log.isDebugEnabled())
                                m_log.debug("BAM Notification Rule may already exists.. clearing the configurations");
                            try {
                                RepoUtilAlert.deleteRuleConfigurations(sessionName, conn);
                            } catch (Exception e1) {
                                notifFailure = true;
                            }
                        }
                        ruleCreated = true;
                    }
                    // Each target adds one Target element, with its GUID written as an ASCII
                    // string, for the targets topic.
                    if (mesgFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT)
                    {
                        ht.clear();
                        byte tGuid[] = Target.getTargetGuid(targetName, targetType, conn);
                        String stGuid = StringUtil.byteArrayToAsciiString(tGuid);
                        ht.put("TargetName", targetName);
                        ht.put("TargetType", targetType);
                        ht.put("TargetGUID", stGuid);
                        Element tEle = ElementMarshaller.createSingleMetricElement("Target", ht);
                        targets.add(tEle);
                    }
                    // Each entry of metricsToAdd is either "avail" or a metric name and column
                    // joined by "|".
                    for (int j = 0; j < size.intValue(); j++)
                    {
                        String metricNameColumn = (String)metricsToAdd.get(j);
                        String metricType = (String)metricsType.get(j);
                        String keyValues = (String)keyValuesToAdd.get(j);
                        String metricName = null;
                        String metricColumn = null;
                        if (!metricNameColumn.equals("avail"))
                        {
                            onlyAvail = false;
                            // The split is at the first "|": "Load|cpuUtil" gives name "Load" and
                            // column "cpuUtil". An entry with no "|" makes sep -1, and substring
                            // throws.
                            int sep = metricNameColumn.indexOf("|");
                            metricName = metricNameColumn.substring(0, sep);
                            metricColumn = metricNameColumn.substring(sep + 1);
                        }
                        // Key values are comma-separated, and each token adds its own rows: "a,b"
                        // gives two passes with keys "a" and "b". An empty string gives no pass at
                        // all.
                        StringTokenizer kv = new StringTokenizer(keyValues, ",");
                        if (!metricNameColumn.equals("avail"))
                        {
                            // a single blank key value still needs one pass
                            int once = 0;
                            if (keyValues.equals(" "))
                                once = 1;
                            while (kv.hasMoreTokens() || once == 1) 
                            {
                                String key = " ";
                                if (once == 1)
                                {
                                    once = 0;
                                    // The lone " " token is consumed so the tokenizer is exhausted
                                    // and the loop ends after this pass; the key is then reset to
                                    // a single blank.
                                    key = kv.nextToken();
                                    key = " ";
                                }
                                else
                                {
                                    key = kv.nextToken();
                                }
                                ht.clear();
                                // The metric GUID is used to build the Metric element sent on the
                                // metrics topic in the normalized format.
                                byte mGuid[] = Metric.getMetricGuid(targetType, metricName, metricColumn, conn);
                                if (mesgFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT)
                                {
                                    ht.clear();
                                    ht.put("MetricName", metricName);
                                    ht.put("MetricColumn", metricColumn);
                                    ht.put("TargetType", targetType);
                                    String stGuid = StringUtil.byteArrayToAsciiString(mGuid);
                                    ht.put("MetricGUID", stGuid);
                                    Element mEle = ElementMarshaller.createSingleMetricElement("Metric", ht);
                                    metrics.add(mEle);
                                }
                                // A type of "both" adds a metric row and an alert row for the same
                                // key; rule configuration is added only while notification setup
                                // has not failed.
                                if (metricType.equals("metrics") || metricType.equals("both"))
                                {
                                    metricPresent = true;
                                    RepoUtil.addMetricToOutboundSession(sessionName, targetName, targetType, metricName, metricColumn, key, conn);
                                }
                                if (metricType.equals("alerts") || metricType.equals("both"))
                                {
                                    alertPresent = true;
                                    RepoUtil.addAlertToOutboundSession(sessionName, targetName, targetType, metricName, metricColumn, key, conn);
                                    if (!notifFailure)
                                        RepoUtilAlert.addConfigurationToRule(sessionName, targetType, targetName, metricName, metricColumn, key, conn);
                                }
                            }
                        }
                        else
                        {
                            // Availability has no metric name or column. It adds a target status
                            // row, and for alerts an alert on Response/Status with a blank key.
                            if (metricType.equals("both") || metricType.equals("metrics"))
                            {
                                statusPresent = true;
                                RepoUtil.addTargetStatusToOutboundSession(sessionName, targetName, targetType, conn);
                            }
                            if (metricType.equals("both") || metricType.equals("alerts"))
                            {
                                alertPresent = true;
                                RepoUtil.addAlertToOutboundSession(sessionName, targetName, targetType, "Response", "Status", " ", conn);
                                if (!notifFailure)
                                    RepoUtilAlert.addConfigurationToRule(sessionName, targetType, targetName, "Response", "Status", " ", conn);
                            }
                        }
                    }

                } while (true);
                // After all targets, the normalized format sends the collected Target and Metric
                // elements. Any send failure sets jmsFailure and keeps that exception's message
                // for the final text.
                if (mesgFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT)
                {
                    try
                    {
                        if (schedule == null && onlyAlerts.equals("No"))
                        {
                            if (m_log.isDebugEnabled())
                                m_log.debug("Schedule Later is chosen - don't send any metric meta information now");
                        }
                        else
                        {
                            MsgUtil.sendMessagesInBatch(jmsEncoder, targets, "jms/EMSYSTargetsTopic");
                        }
                    } catch (Exception e) {
                        m_log.error(e, e);
                        if (m_log.isDebugEnabled())
                            m_log.debug("JMS Error");
                        jmsFailure = 1;
                        jmsMessage = e.getMessage();
                    }
                    try
                    {
                        // The condition parses as (schedule == null && onlyAlerts is "No") ||
                        // onlyAvail, so a selection of only availability never sends metric
                        // metadata.
                        if (schedule == null && onlyAlerts.equals("No") || onlyAvail)
                        {
                            if (m_log.isDebugEnabled())
                                m_log.debug("Schedule Later or only availability is chosen - don't send any metric meta information now");
                        }
                        else
                        {
                            MsgUtil.sendMessagesInBatch(jmsEncoder, metrics, "jms/EMSYSMetricsTopic");
                        }
                    } catch (Exception e) {
                        m_log.error(e, e);
                        if (m_log.isDebugEnabled())
                            m_log.debug("JMS Error");
                        jmsFailure = 1;
                        jmsMessage = e.getMessage();
                    }
                }
                // Per-target attributes are cleared and the cache flags reset once the loop has
                // read them. The finally block below does the same again unless retainData is set.
                i = 1;
                cacheData.put("firstTime", new Boolean(true));
                cacheData.put("onlyMetrics", "Yes");
                cacheData.put("onlyAlerts", "Yes");
                cacheData.put("reScheduleLater", new Boolean(true));
                session.removeAttribute("SessionTrack.counter");
                do
                {
                    if (i > cnt)
                        break;
                    session.removeAttribute("targetName" + i);
                    session.removeAttribute("targetType" + i);
                    session.removeAttribute("metricsToAdd.size" + i);
                    session.removeAttribute("metricsToAdd" + i);
                    session.removeAttribute("metricsType" + i);
                    session.removeAttribute("keyValuesToAdd" + i);
                    session.removeAttribute("metricsLabel" + i);
                    session.removeAttribute("sendMetric" + i);
                    session.removeAttribute("sendAlert" + i);
                    session.removeAttribute("userInputMap" + i);
                    i++;
                } while (true);
                try
                {
                    // The job name is derived from the session name, so "sales" gives
                    // "_salesOSJob"; the edit path finds the existing job by this same name.
                    String jobName = "_" + sessionName + "OSJob";
                    String jobType = "SendMetricDataViaJms";
                    Connection conn1 = null;
                    int error = 0;
                    try
                    {
                        String jobOwner = RepoUtil.getUserName(conn);
                        if (error == 0)
                        {
                            // Job operations use a second connection with auto-commit off, so each
                            // stop, delete or schedule takes effect only at its commit.
                            conn1 = connSrv.getConnection(request);
                            conn1.setAutoCommit(false);
                            oracle.sysman.emSDK.job.dtd.Target allTargets[] = new oracle.sysman.emSDK.job.dtd.Target[0];
                            Parameter params[] = new Parameter[2];
                            params[0] = new Parameter("hubName", hubName);
                            params[1] = new Parameter("sessionName", sessionName);
                            String ids[] = null;
                            try
                            {
                                // In edit mode the old job is stopped and committed, or rolled
                                // back if stopping fails, then deleted. Any exception from this
                                // block is logged as a missing job, and creation goes on.
                                if (operation != null && operation.equals("edit"))
                                {
                                    boolean isCommitted = false;
                                    try {
                                        JobManager.instance().stopJob(conn1, jobName, jobOwner);
                                        conn1.commit();
                                        isCommitted = true;
                                    } catch (Exception e) {
                                        m_log.error(e, e);
                                    } finally {
                                        if (!isCommitted)
                                        {
                                            JDBCUtil.forceTransactionRollback(conn1);
                                        }
                                    }
                                    JobManager.instance().deleteJob(conn1, jobName, false, false);
                                }
                            } catch (Exception e) {
                                m_log.error(e, e);
                                if (m_log.isDebugEnabled())
                                    m_log.debug("Job doesn't exist - continue to create one!=");
                            }
                            // A job is scheduled only when there was no JMS failure, a schedule is
                            // cached and notification setup succeeded; otherwise jobFailure stays
                            // false.
                            if (jmsFailure == 0)
                            {
                                if (schedule == null)
                                {
                                    jobFailure = false;
                                } else {
                                    try {
                                        if (notifFailure)
                                        {
                                            if (m_log.isDebugEnabled())
                                                m_log.debug("Notif system has failed - need to get user-input to schedule job. Job is not scheduled now");
                                        }
                                        else
                                        {
                                            // scheduleJob returns the job id in its first element
                                            // and the execution id in its second; both are used
                                            // only for the debug log.
                                            ids = JobManager.instance().scheduleJob(conn1, jobName, jobType, rb.getString("JOB_SESSION") + ": " + sessionName, allTargets, params, schedule);
                                            String jobId = ids[0];
                                            String executionId = ids[1];
                                            if (m_log.isDebugEnabled())
                                                m_log.debug("Job " + jobName + " successfully submitted, id is " + jobId + " execution id: " + executionId);
                                        }
                                    } catch (Exception e) {
                                        jobFailure = true;
                                        m_log.error(e, e);
                                    }
                                }
                            }
                            // After this commit the rollback in finally finds nothing to undo; the
                            // finally block closes the connection on every path.
                            conn1.commit();
                        }
                    }
                    catch(SQLException e)
                   {
                     m_log.error(e, e);
                   } finally {
                        try {
                            conn1.rollback();
                            conn1.close();
                        } catch (SQLException e1) {
                            m_log.error(e1, e1);
                        }
                   }
                }
                catch (Exception e) {
                      m_log.error(e, e);
                }
                // The default result is a confirmation saying the session was created or edited;
                // the branches below replace it when JMS, the job or notifications failed.
                int status = 0;
                finishStatus = "confirmation";
                cacheData.put("release", new Boolean(false));
                if (operation != null && operation.equals("edit"))
                    finalMesg = rb.getString("THE") + " " + sessionName + " " + rb.getString("EDITED");
                else
                    finalMesg = rb.getString("THE") + " " + sessionName + " " + rb.getString("CREATED");
                // A JMS failure in the normalized format decides both the status codes and the
                // message. Metric and status rows get the chosen code, while alert rows are always
                // written with 23 in this branch.
                if (mesgFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT && jmsFailure == 1)
                {
                    // With no schedule and metric or status data present, the result is an error
                    // asking whether to continue when alerts are also present; without alerts it
                    // stays a confirmation. Every other case becomes a warning saying the session
                    // was not created.
                    if (schedule == null && (metricPresent || statusPresent))
                    {
                        if (alertPresent)
                        {
                            status = 22;
                            finishStatus = "error";
                            String result = jmsMessage;
                            // Known failures are mapped to localized text, checking "Not
                            // authorized" first, then "Connection refused", then "not found"; any
                            // other exception text is shown as it is.
                            if (jmsMessage.indexOf("Not authorized") >= 0 || jmsMessage.indexOf("Connection refused") >= 0 || jmsMessage.indexOf("not found") >= 0)
                                if (jmsMessage.indexOf("Not authorized") >= 0)
                                    result = rb.getString("ERROR_HUB") + " " + hubName + ": " + rb.getString("NOT_AUTH");
                                else
                                if (jmsMessage.indexOf("Connection refused") >= 0)
                                    result = rb.getString("ERROR_HUB") + " " + hubName + ": " + rb.getString("REFUSED_CONN");
                                else
                                if (result.indexOf("not found") >= 0)
                                    result = rb.getString("NO_TOPIC");
                            finalMesg = result + ". " + rb.getString("CONTINUE_CREATION") + " " + sessionName + "?";
                        }
                        else
                        {
                            status = 22;
                            finishStatus = "confirmation";
                        }
                    }
                    else
                    {
                        status = 23;
                        finishStatus = "warning";
                        String result = jmsMessage;
                        if (jmsMessage.indexOf("Not authorized") >= 0 || jmsMessage.indexOf("Connection refused") >= 0 || jmsMessage.indexOf("not found") >= 0)
                            if (jmsMessage.indexOf("Not authorized") >= 0)
                                result = rb.getString("ERROR_HUB") + " " + hubName + ": " + rb.getString("NOT_AUTH");
                            else
                            if (jmsMessage.indexOf("Connection refused") >= 0)
                                result = rb.getString("ERROR_HUB") + " " + hubName + ": " + rb.getString("REFUSED_CONN");
                            else
                            if (result.indexOf("not found") >= 0)
                                result = rb.getString("NO_TOPIC");
                        finalMesg = result + ". " + rb.getString("THE") + " " + sessionName + " " + rb.getString("SESSION_NOT_CREATED");
                    }
                    if (metricPresent)
                        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.METRIC, status, conn);
                    if (statusPresent)
                        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.STATUS, status, conn);
                    if (alertPresent)
                        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.ALERT, 23, conn);
                }
                else
                {
                    // Without a JMS failure, metric and status rows get 4 on job failure, 22
                    // without a schedule and 1 otherwise; alert rows get 4 on notification failure
                    // and 5 otherwise.
                    if (jobFailure)
                        status = 4;
                    else
                    if (schedule == null)
                        status = 22;
                    else
                        status = 1;
                    if (metricPresent)
                        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.METRIC, status, conn);
                    if (statusPresent)
                        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.STATUS, status, conn);
                    if (notifFailure)
                        status = 4;
                    else
                        status = 5;
                    if (alertPresent)
                        RepoUtil.addOutboundStatus(sessionGuid, OutboundDataSession.ALERT, status, conn);
                    // With only notification failing, an alerts-only session gives a warning;
                    // otherwise it is an error asking to continue. For example, with a schedule, a
                    // working job and metrics present, the message starts with JOB_SUCCESS.
                    if (!jobFailure && notifFailure)
                        if (!metricPresent && !statusPresent)
                        {
                            finishStatus = "warning";
                            finalMesg = rb.getString("NOTIF_FAILED") + " " + sessionName;
                        }
                        else
                        {
                            finishStatus = "error";
                            if (schedule == null)
                                finalMesg = rb.getString("JOB_LATER");
                            else
                                finalMesg = rb.getString("JOB_SUCCESS");
                            finalMesg = finalMesg + rb.getString("NOTIF_NO_ALERTS") + " " + rb.getString("CONTINUE_CREATION") + " " + sessionName + "?";
                        }
                    // With only the job failing, a session with alerts gives an error asking to
                    // continue, and one without alerts gives a warning. When both fail, the
                    // warning says the session was not created.
                    if (jobFailure && !notifFailure)
                        if (alertPresent)
                        {
                            finishStatus = "error";
                            finalMesg = rb.getString("NOTIF_SUCC_JOB_FAIL") + " " + rb.getString("CONTINUE_CREATION") + " " + sessionName + "?";
                        }
                        else
                        {
                            finishStatus = "warning";
                            finalMesg = rb.getString("JOB_FAILED") + " " + sessionName;
                        }
                    if (jobFailure && notifFailure)
                    {
                        finishStatus = "warning";
                        finalMesg = rb.getString("THE") + " " + sessionName + " " + rb.getString("SESSION_NOT_CREATED");
                    }
                }

                // The status and message are cached for the session list page the flow redirects
                // to.
                cacheData.put("finishStatus", finishStatus);
                cacheData.put("finalMesg", finalMesg);
                BamMetrics.setCachedObject(servletContext, request.getSession(), OSESSION_CACHE, cacheData, Long.MAX_VALUE);
            } catch (Exception e) {
                m_log.error(e, e);
            } finally {
                // Runs even after the early return on a failed insert, but only when retainData is
                // false. It resets the wizard to create mode and removes every per-target
                // attribute up to cnt.
                if (!retainData)
                {
                    int i = 1;
                    cacheData.put("firstTime", new Boolean(true));
                    cacheData.put("onlyMetrics", "Yes");
                    cacheData.put("onlyAlerts", "Yes");
                    cacheData.put("operation", "create");
                    cacheData.put("reScheduleLater", new Boolean(true));
                    session.removeAttribute("SessionTrack.counter");
                    do
                    {
                        if (i > cnt)
                            break;
                        session.removeAttribute("targetName" + i);
                        session.removeAttribute("targetType" + i);
                        session.removeAttribute("metricsToAdd.size" + i);
                        session.removeAttribute("metricsToAdd" + i);
                        session.removeAttribute("metricsType" + i);
                        session.removeAttribute("keyValuesToAdd" + i);
                        session.removeAttribute("metricsLabel" + i);
                        session.removeAttribute("sendMetric" + i);
                        session.removeAttribute("sendAlert" + i);
                        session.removeAttribute("userInputMap" + i);
                        i++;
                    } while (true);
                }
            }
            // The cache is saved again because the finally block changed it after the earlier
            // save.
            BamMetrics.setCachedObject(servletContext, request.getSession(), OSESSION_CACHE, cacheData, Long.MAX_VALUE);
            Page listPage = new Page("bam/dataOutboundSession");
            String szUrl = context.getPageEncoder().encodePageURL(listPage);
            Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
            return new EventResult(newPage);
        }
        else {
        // Reached when no target counter exists. The static error fields carry NO_TARGETS to the
        // setup page, which the user is redirected to.
        BamSessionSetupData.error = 1;
        BamSessionSetupData.message = rb.getString("NO_TARGETS");
        BamSessionSetupData.errorType = "error";
        Page setupPage = new Page("bam/dataOutboundSessionSetup");
        String szUrl = context.getPageEncoder().encodePageURL(setupPage);
        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
        return new EventResult(newPage);
        }
    }

    /**
     * Gets the data to be displayed on the "Review" page of the Data Outbound Session. 
     */
    public static DataObject getReviewData(RenderingContext context, String namespaceURI, String name) throws Exception {
        // Sets the help topic for the review page, reads the wizard state from the cache and
        // returns the labels and schedule details the page displays.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Help.setHelpTopic(bajaContext, "exchange_gc_cs_outbound_create_review");
        ServletContext servletContext = (ServletContext)bajaContext.getService(javax.servlet.ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        String hubName = null;
        String operation = null;
        String sessionName = null;
        String users = null;
        Integer mesgFmt = null;
        int mesgFormat = 0;
        Schedule schedule = null;
        String onlyAlerts = "No";
        HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, bajaContext.getServletRequest().getSession(), OSESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();
        if (cacheData.get("hubName") != null)
            hubName = (String)cacheData.get("hubName");
        if (cacheData.get("operation") != null)
            operation = (String)cacheData.get("operation");
        if (cacheData.get("sessionName") != null)
            sessionName = (String)cacheData.get("sessionName");
        if (cacheData.get("users") != null)
            users = (String)cacheData.get("users");
        if (cacheData.get("mesgFormat") != null)
            mesgFmt = (Integer)cacheData.get("mesgFormat");
        if (mesgFmt != null)
            mesgFormat = mesgFmt.intValue();
        if (cacheData.get("schedule") != null)
            schedule = (Schedule)cacheData.get("schedule");
        if (cacheData.get("onlyAlerts") != null)
            onlyAlerts = (String)cacheData.get("onlyAlerts");
        Page page = BajaRenderingContext.getPage(context);
        try
        {
            // When the page carries a reSchedule session name and no session name is cached, that
            // session is loaded in edit mode; a failure there is only logged.
            String reScheduleSession = page.getProperty("reSchedule");
            if (reScheduleSession != null && reScheduleSession.trim().length() > 0 && sessionName == null)
                BamSessionEvents.setupSession(servletContext, request, "edit", reScheduleSession);
        }
        catch (Exception e) {
            m_log.error(e, e);
        }
        DictionaryData data = new DictionaryData();
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());
        ResourceBundle rb1 = NLSUtil.getBundle(NotifMsg.class.getName(), bajaContext.getServletRequest());
        m_log.debug("Review Data: " + sessionName + hubName + users);
        // The title prefix depends on whether the cached operation is edit; a null operation is
        // treated as create.
        if (operation != null && operation.equals("edit"))
        {
            String title = rb.getString("EDIT_SESSION") + sessionName + ": " + rb1.getString("REVIEW");
            data.put("title", title);
            data.put("reviewTitle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), title));
        }
        else
        {
            String title = rb.getString("CREATE_SESSION") + sessionName + ": " + rb1.getString("REVIEW");
            data.put("title", title);
            data.put("reviewTitle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), title));
        }
        data.put("sessionName", sessionName);
        data.put("serverName", hubName);
        // A blank or missing user list is shown as NOT_SPECIFIED instead of an empty value.
        if (users != null && users.trim().length() > 0)
            data.put("bamUsers", users);
        else
            data.put("bamUsers", rb.getString("NOT_SPECIFIED"));
        // Any format other than denormalized, including no cached format, is shown as normalized.
        data.put("mesgFormat", rb.getString("NORMALIZED"));
        if (mesgFormat == OutboundDataSession.DENORMALIZED_MESSAGE_FORMAT)
            data.put("mesgFormat", rb.getString("DENORMALIZED"));
        m_log.debug("_onlyAlerts=" + onlyAlerts);
        // Schedule details appear only when a schedule is cached and the session is not
        // alerts-only. Start and end times are formatted in the schedule's own time zone region.
        if (schedule != null && onlyAlerts.equals("No"))
        {
            data.put("render", Boolean.TRUE);
            Timestamp sT = schedule.getStartTime();
            String startTime = null;
            String endTime = null;
            if (sT != null)
                startTime = JobUtil.getFormattedReposDate(sT, schedule.getTimeZoneInfo().getTimezoneRegion(), request);
            Timestamp eT = schedule.getEndTime();
            if (eT != null)
                endTime = JobUtil.getFormattedReposDate(eT, schedule.getTimeZoneInfo().getTimezoneRegion(), request);
            String freq = schedule.getFrequencyMessage(request);
            if (startTime != null)
            {
                data.put("start", Boolean.TRUE);
                data.put("startTime", startTime);
            }
            if (endTime != null)
            {
                data.put("end", Boolean.TRUE);
                data.put("endTime", endTime);
            }
            else
            if (freq != null && freq.indexOf("Every") >= 0)
            {
                data.put("end", Boolean.TRUE);
                data.put("endTime", "Indefinite");
            }
            if (freq != null)
                data.put("freq", freq);
            else
                data.put("freq", rb.getString("SCHEDULE_LATER"));
        }
        else if (onlyAlerts.equals("No"))
        {
            data.put("render", Boolean.TRUE);
            data.put("freq", rb.getString("SCHEDULE_LATER"));
        }
        else
        {
            // An alerts-only session hides the schedule section, because render is set to false.
            data.put("render", Boolean.FALSE);
        }
        return data;
    }
}
