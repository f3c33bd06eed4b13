/*
 * Controller for a single transaction's home page. Each request obtains a TxnHomepageModel from a
 * request attribute or from CacheHelper, keyed by target, type and txnId with a one-minute
 * timeout; a miss creates a fresh model and flags the data for refresh. handleEvent routes events:
 * no event, "refresh" and show-message events set the refresh flag, while playback, edit, view and
 * monitoring-settings events forward to test UI pages through a message carrying a return URL and
 * breadcrumbs. prepareData then reloads the model from the database when the flag is set, and
 * always prepares the model and page header for rendering.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TxnAlertsViewBean;
import oracle.sysman.eml.chronos.data.TxnPerfChartBean;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.test.data.PerformanceData;
import oracle.sysman.eml.gensvc.test.data.ui.BeaconsSummaryBean;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

public class TxnHomepageHandler extends PageHandler
{
    private static final String beaconBundleClassName = BeaconResourceBundle.class.getName();

    private static final String websiteBundleClassName = WebsiteResourceBundle.class.getName();

    /**
     * Cache lifetime of the home page model in milliseconds: 1 * 60 * 1000 = 60000, one minute.
     */
    private static final long DEFAULT_HOME_DATA_CACHE_TIMEOUT = (1 * 60 * 1000);

    /**
     * constant to indicate that test data (status) should be refreshed
     */
    private static final String REFRESHDATA = "RefreshData";

    /**
     * Header arguments are the localized test type, derived from the target type and transaction
     * type, followed by the transaction name from the request.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String args[] = new String[2];
        String targetType = request.getParameter("type");
        String txnType = getTxnType(request);
        args[0] = MetadataUtil.getNLSTestType(request, targetType, txnType);
        args[1] = request.getParameter("txnName");
        return GensvcStr.getMessage(request, "TEST_HOME_PAGE_HEADER", args);
    }


    /**
     * After the base population, the model's beans are wired into the page segments: the beacons
     * summary and alerts beans flow from the model into their segments, while the chart bean flows
     * the other way, from its segment into the model. Nothing is wired when no segment contexts
     * exist.
     */
    protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
    {
        super.populatePageSegmentBeans(request, allowPrivateCache);
        PageSegmentContext[] pscs = getPageSegmentContexts(request);
        TxnHomepageModel md = getCachedObject(request);
        if (pscs != null && md != null)
        {
            for (int i = 0; i < pscs.length; i++)
            {
                PageSegmentContext psc = pscs[i];
                String psType = psc.getPageSegmentType();
                if ("gensvc/test/segments/beaconsSummary".equals(psType))
                {
                    psc.setPageSegmentBean(md.getBeaconsSummaryBean());
                }
                else if ("monitoring/website/genericChart".equals(psType))
                {
                    md.setChartBean((TxnPerfChartBean) psc.getPageSegmentBean());
                }
                else if ("monitoring/website/txn/txnAlerts".equals(psType))
                {
                    psc.setPageSegmentBean(md.getTxnAlertsBean());
                }

            }
        }
    }

    /**
     * A request attribute, so the refresh flag lasts only for the current request and is read back
     * in prepareData.
     */
    private void setRefreshTrue(HttpServletRequest request)
    {
        request.setAttribute(REFRESHDATA, Boolean.TRUE);
    }


    /**
     * The key combines the target, type and txnId parameters with the model class, so each
     * transaction of each target gets its own cache entry.
     */
    private String getCachedObjectKey(HttpServletRequest request)
    {
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String txnId = request.getParameter("txnId");

        return CacheHelper.getCachedObjectKey(targetName, targetType, txnId, TxnHomepageModel.class);
    }

    private void setCachedObject(HttpServletRequest request, Object md)
    {
        CacheHelper.setCachedObject(request.getSession().getServletContext(), request,
          getCachedObjectKey(request), md, DEFAULT_HOME_DATA_CACHE_TIMEOUT);
    }

    /**
     * Lookup order is the request attribute, then the shared cache. When neither holds a
     * TxnHomepageModel, a new one with empty summary and alerts beans is cached and the refresh
     * flag is set so prepareData fills it. The result is always stored on the request, so later
     * calls in the same request reuse the same object and this method never returns null.
     */
    private TxnHomepageModel getCachedObject(HttpServletRequest request)
    {
        TxnHomepageModel md = null;
        String cachedObjectKey = getCachedObjectKey(request);
        Object obj = request.getAttribute(cachedObjectKey);
        if (obj == null)
            obj =
              CacheHelper.getCachedObject(request.getSession().getServletContext(), request,
                cachedObjectKey);
        if (obj instanceof TxnHomepageModel)
        {
            md = (TxnHomepageModel) obj;
        }
        else
        {
            md = new TxnHomepageModel();
            md.setBeaconsSummaryBean(new BeaconsSummaryBean());
            md.setTxnAlertsBean(new TxnAlertsViewBean());
            setRefreshTrue(request);
            setCachedObject(request, md);
        }
        request.setAttribute(cachedObjectKey, md);
        return md;
    }

    /**
     * txnId and txnName are copied from the candidates into the base-filtered properties whenever
     * they are non-null, so both survive into the page properties.
     */
    public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
    {
        Map props = super.filterPageProperties(path, candidates);
        String key = "txnId";
        Object value = candidates.get(key);
        if (value != null)
        {
            props.put(key, value);
        }
        key = "txnName";
        value = candidates.get(key);
        if (value != null)
        {
            props.put(key, value);
        }
        return props;
    }

    /**
     * The model receives the current page info before the base validation runs.
     */
    protected PageForward validate(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TxnHomepageModel md = getCachedObject(request);
        if (md != null)
            md.setPageInfo(pageInfo);
        return super.validate(pageInfo);
    }

    /**
     * Dispatches on the "event" parameter; the first matching branch decides the forward.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Inside TxnHomepageHandler.handleEvent");

        HttpServletRequest request = pageInfo.getServletRequest();
        ControllerUtil.traceParams(pageInfo);
        request.setAttribute("pageName", pageInfo.getFileName());

        String event = request.getParameter("event");
        String source = request.getParameter("source");
        String path = pageInfo.getPath();

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Path = " + path);
            m_log.debug("Event = " + event);
            m_log.debug("Source = " + source);
        }
        // A first visit without an event loads fresh data, just as an explicit "refresh" does.
        if (event == null)
        {
            setRefreshTrue(request);
        }
        else if ("refresh".equals(event))
        {
            setRefreshTrue(request);
        }
        else if ("pbEvent".equals(event))
        {
            String testType = request.getParameter("txnType");
            return handlePlayRequest2(pageInfo, false, testType);
        }
        else if ("pbTraceEvent".equals(event))
        {
            String testType = request.getParameter("txnType");
            return handlePlayRequest2(pageInfo, true, testType);
        }

        else if (GenSvcUtil.isShowMessageEvent(request))
        {
            setRefreshTrue(request);
            return handleShowMessage(request);
        }
        else if ("editMonSettingsEvent".equals(event))
        {
            return handleMonitoringSettingsEvent(pageInfo);
        }
        else if ("editTestEvent".equals(event))
        {
            return handleEditTestEvent(pageInfo);
        }
        else if ("viewTestEvent".equals(event))
        {
            return handleViewTestEvent(pageInfo);
        }

        // Refresh, first-visit and unmatched events all end in the base handleEvent.
        if (m_log.isDebugEnabled())
            m_log.debug("Handled the event ");

        return super.handleEvent(pageInfo);
    }


    /**
     * A message is consumed only after a peek finds one, and only a String body is shown.
     * showConfirmation, showInfo and showWarning pick the localized title and the request
     * attribute name; any other event name consumes the message without setting an attribute.
     */
    private PageForward handleShowMessage(HttpServletRequest request)
    {
        String event = request.getParameter("event");

        if (MessageManager.peekMessage(request) != null)
        {
            InterPageMessage ipm = MessageManager.consumeMessage(request);
            if (ipm != null)
            {
                Object body = ipm.getBody();
                if (body instanceof String)
                {
                    ResourceBundle rb =
                      NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
                    Hashtable errormsg = new Hashtable();

                    errormsg.put("mainText", body);

                    if ("showConfirmation".equals(event))
                    {
                        errormsg.put("titleText", rb.getString("CONFIRMATION"));
                        request.setAttribute("confirmation", errormsg);
                    }
                    else if ("showInfo".equals(event))
                    {
                        errormsg.put("titleText", rb.getString("INFORMATION"));
                        request.setAttribute("info", errormsg);
                    }
                    else if ("showWarning".equals(event))
                    {
                        errormsg.put("titleText", rb.getString("WARNING"));
                        request.setAttribute("warning", errormsg);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the message for the test configuration and monitoring-settings pages. It carries a
     * return URL to this home page, the test id and type, the type metadata version and
     * breadcrumbs.
     */
    private TestUIIntgMessage createTestUIIntgMessage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String returnUrl = getTxnHomePage(pageInfo);
        String txnId = request.getParameter("txnId");
        String txnType = getTxnType(request);
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String txnName = request.getParameter("txnName");

        TestUIIntgMessage intgMessage = new TestUIIntgMessage("gensvcMode", returnUrl);
        intgMessage.setTestId(txnId);
        intgMessage.setTestType(txnType);

        OracleConnection conn = null;
        try
        {
            // The metadata version is taken from the cached model's performance data when present;
            // only otherwise is a connection opened to read it. A SQLException is logged at debug
            // level only, and the message is then returned without a version set.
            Version typeMetaVer = null;
            TxnHomepageModel md = getCachedObject(request);
            if (md != null)
            {
                PerformanceData pd = md.getPerformanceData();
                if (pd != null)
                    typeMetaVer = pd.getTypeMetaVer();
            }

            if (typeMetaVer == null)
            {
                conn =
                  ControllerUtil.getConnection(request.getSession().getServletContext(), request);
                typeMetaVer = TargetData.readTypeMetaVer(targetName, targetType, conn);
            }

            intgMessage.setTypeMetaVer(typeMetaVer);
        }
        catch (SQLException ex)
        {
            if (m_log.isDebugEnabled())
                m_log.debug(ex);
        }
        finally
        {
            JDBCUtil.close(conn);
        }

        // Breadcrumbs run from the CSM target links to the tests/beacons page and end at this
        // transaction's home page.
        Vector breadCrumbs = new Vector();
        Link link = new Link();
        String linkName = "gensvc/admin/gensvcTestsBcns";

        GenSvcUtil.prepareDefaultProperties(request, link);
        link.setName(linkName);

        ChronosLinkUtil.addCSMTargetLinks(request.getSession().getServletContext(), request, link,
          breadCrumbs, true, linkName);
        GenSvcLinkFactory.addTestsBcnsPageLink(request, breadCrumbs);
        GenSvcLinkFactory.addTxnHomePageLink(request, breadCrumbs, txnName, txnId, txnType);
        intgMessage.setBreadCrumbs(breadCrumbs);

        return intgMessage;
    }


    private PageForward handleMonitoringSettingsEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TestUIIntgMessage intgMessage = createTestUIIntgMessage(pageInfo);
        return TestUIIntgUtil.getTestMonitoringSettingsPage(request, intgMessage);
    }


    private PageForward handleEditTestEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TestUIIntgMessage intgMessage = createTestUIIntgMessage(pageInfo);
        // Edit and view differ only in the mode number passed to getTestConfigPage.
        return TestUIIntgUtil.getTestConfigPage(request, intgMessage, 2);
    }

    private PageForward handleViewTestEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TestUIIntgMessage intgMessage = createTestUIIntgMessage(pageInfo);
        return TestUIIntgUtil.getTestConfigPage(request, intgMessage, 3);
    }


    /**
     * Tab 0 is selected, the data is reloaded only when the refresh flag is set, and the model is
     * prepared and exposed as "viewModel" either way.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TxnHomepageModel md = getCachedObject(request);
        if (md != null)
        {
            TxnHomepageModel.prepareTab(pageInfo, 0);
            Object refreshData = request.getAttribute(REFRESHDATA);
            boolean populateData = false;
            // A missing or non-Boolean attribute means no reload, so a cached model is shown as it
            // stands until it expires.
            if (refreshData instanceof Boolean)
                populateData = ((Boolean) refreshData).booleanValue();
            if (populateData)
            {
                OracleConnection conn = null;
                try
                {
                    conn =
                      ControllerUtil.getConnection(request.getSession().getServletContext(),
                        request);
                    md.populateData(pageInfo, conn);
                }
                catch (SQLException ex)
                {
                    request.setAttribute("errors", getErrors(pageInfo, ex.getMessage()));
                    m_log.debug(ex);
                }
                finally
                {
                    JDBCUtil.close(conn);
                }
            }

            md.prepareData(pageInfo);
            request.setAttribute("viewModel", md);
        }
        request.setAttribute("pageHeader", getPageHeader(pageInfo));

        GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

        return super.prepareData(pageInfo);
    }


    /**
     * For the transaction homepage path the trail starts with the target links and the
     * tests/beacons link, then the current page. When the file is the trace results page, the
     * current link is given a destination back to the home page and an empty Link follows it. Any
     * other path yields only the current link.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        Link[] path = null;

        Vector vect = new Vector();

        String linkName = pageInfo.getFileName();
        Link curLink = new Link();
        curLink.setText(getPageHeader(pageInfo));
        curLink.setName(linkName);
        GenSvcUtil.prepareDefaultProperties(request, curLink);

        if (pageInfo.getPath().equals("monitoring/website/txn/txnHomepage"))
        {
            WebappLinkFactory.addJSPTargetLinks(context, request, curLink, vect, true, linkName);
            GenSvcLinkFactory.addTestsBcnsPageLink(request, vect);
            if (pageInfo.getFileName().equals("webapp/e2e/trace/showresults"))
            {
                String destination = EMServletUtil.getConsoleServletPath(context)
                  + "/" + getTxnHomePage(pageInfo);
                curLink.setDestination(destination);

                vect.addElement(curLink);
                vect.addElement(new Link());
            }
            else
                vect.addElement(curLink);
        }
        else
            vect.addElement(curLink);

        /* Copy all the links into a link[] */
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }


    /**
     * Same trail as in createTestUIIntgMessage but named after the home page, and txnType is read
     * straight from the request parameter without the attribute fallback of getTxnType.
     */
    private Vector generateBreadCrumbs(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Vector breadCrumbs = new Vector();
        Link link = new Link();
        String linkName = "monitoring/website/txn/txnHomepage";

        GenSvcUtil.prepareDefaultProperties(request, link);
        link.setName(linkName);

        ChronosLinkUtil.addCSMTargetLinks(request.getSession().getServletContext(), request, link,
          breadCrumbs, true, linkName);
        GenSvcLinkFactory.addTestsBcnsPageLink(request, breadCrumbs);
        String txnName = request.getParameter("txnName");
        String txnType = request.getParameter("txnType");
        String txnId = request.getParameter("txnId");

        GenSvcLinkFactory.addTxnHomePageLink(request, breadCrumbs, txnName, txnId, txnType);

        return breadCrumbs;
    }


    /**
     * Sends the test to the play page in mode 5 with string-valued extra parameters: trace "true"
     * or "false", the method taken from txnType, and showResults "true".
     */
    private PageForward handlePlayRequest2(PageInfo pageInfo, boolean isServerTrcOn, String method)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TestUIIntgMessage intgMessage =
          new TestUIIntgMessage("gensvcMode", getTxnHomePage(pageInfo));
        intgMessage.setTargetName(request.getParameter("target"));
        intgMessage.setTargetType(request.getParameter("type"));
        intgMessage.setTestId(request.getParameter("txnId"));
        intgMessage.setBreadCrumbs(generateBreadCrumbs(pageInfo));
        Map additionalParams = new HashMap();
        additionalParams.put("trace", isServerTrcOn ? "true" : "false");
        additionalParams.put("method", method);
        additionalParams.put("showResults", "true");

        return TestUIIntgUtil.getTestPlayPage(request, intgMessage, 5, additionalParams);
    }


    /**
     * The title comes from the website bundle's ERROR_TEXT; the main text is the raw exception
     * message.
     */
    private Hashtable getErrors(PageInfo pageInfo, String msg)
    {
        Hashtable errors = new Hashtable();
        errors.put("titleText", ControllerUtil.getString("ERROR_TEXT", websiteBundleClassName,
          pageInfo));
        errors.put("mainText", msg);
        return errors;
    }


    private static String getConsoleServletPath(PageInfo pageInfo)
    {
        return EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    }

    /**
     * Relative URL of this page built from the default properties plus txnName and txnId; these
     * two are put even when they are null.
     */
    private String getTxnHomePage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Map props = new HashMap();
        GenSvcUtil.prepareDefaultProperties(request, props);
        String txnName = request.getParameter("txnName");
        String id = request.getParameter("txnId");
        props.put("txnName", txnName);
        props.put("txnId", id);
        return URLUtil.getURL("monitoring/website/txn/txnHomepage", props);
    }

    /**
     * The request parameter wins; the request attribute is used only when no parameter was sent.
     */
    public static String getTxnType(HttpServletRequest req)
    {
        String txnType = req.getParameter("txnType");
        if (txnType == null)
            txnType = (String) req.getAttribute("txnType");
        return txnType;
    }


    /**
     * Static logger shared by every method above, despite being declared last.
     */
    private final static Category m_log = Category.getInstance("console.csm.target");
}
