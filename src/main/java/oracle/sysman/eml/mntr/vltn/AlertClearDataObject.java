package oracle.sysman.eml.mntr.vltn;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Data object for alert close confirmation page.
 *
 */
public class AlertClearDataObject
{
    // logger object
    private static final Category m_log = Category.getInstance(AlertClearDataObject.class);

    /**
     * Handle "OK" button event.
     *
     * @param    context      The application context
     * @param    page         the page context
     * @param    event        the page event
     * @return   The event result
     */
    public static EventResult doOK(BajaContext context, Page page, PageEvent event)
    {
        // Get servlet context
        ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

        // Servlet request
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        // 'returnUrl' attribute
        String returnUrl = page.getProperty("returnUrl");

        // cached objects manager
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Read the cached object
        String cacheName = "monitoring/alertClearConfirm" + returnUrl;
        // The cache key is built from returnUrl, so the confirmation page, OK and Cancel must all
        // see the same returnUrl property or they will address different cache entries.
        Vector rows = (Vector)cacheMgr.getCachedObject(session, cacheName);

        // If no cached object, no event processing is required
        if (rows == null)
            return new EventResult(page);

        // get the comment
        String comment = (String)event.getParameter("commentInput");
        // A comment of only whitespace is passed to the procedure as null, not as an empty string.
        if (comment != null && comment.trim().length() == 0)
            comment = null;

        // get the text used to describe that these alerts were cleared manually
        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        // The manual-clear text is taken from the request's locale bundle, so it is stored in the
        // language of the user who cleared the alerts.
        String message = (String)mntrRB.getString("ALERT_MANUALLY_CLEARED");

        // Connection service
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
                                                                              ConnectionService.class.getName());

        // DB connection
        OracleConnection conn = null;
        // callable statement
        OracleCallableStatement stmt = null;
        // A failure here is logged and the confirmation page is shown again with the selection
        // kept.
        try {
            // Open connection
            conn = (OracleConnection)connSrv.getConnection(request);

            // statement
            String query = "begin emd_mntr.clear_metric_severity(?,?,?); end;";
            stmt = (OracleCallableStatement)conn.prepareCall(query);

            // Array of GUID
            RAW sevGuids[] = new RAW[rows.size()];
            for (int i = 0; i < rows.size(); i++) {
                // Each cached row is a GUID string; its ASCII bytes become one RAW element, in the
                // same order as the cached Vector.
                sevGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String)rows.elementAt(i)));
            }

            // The SQL collection type name must match the type of the procedure's first parameter,
            // or descriptor creation fails.
            ArrayDescriptor sevDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
            ARRAY sevArray = new ARRAY(sevDesc, conn, sevGuids);

            // Bind positions follow the procedure signature: GUID array, then comment, then the
            // manual-clear message.
            stmt.clearParameters();
            stmt.setARRAY(1, sevArray);
            stmt.setString(2, comment);
            stmt.setString(3, message);

            stmt.execute();

            // Commit only after the procedure succeeds; any exception above skips it and rolls
            // back instead.
            conn.commit();
        }
        catch (Exception e) {
            // handle exception
            m_log.error(e.getMessage(), e);

            // Rollback
            try { if (conn != null) conn.rollback(); } catch (SQLException sqle) { }

            // stay on the confirmation page, keeping the selection for a retry
            return new EventResult(page);
        }
        finally {
            // close the connection
            JDBCUtil.close(conn, stmt);
        }

        // reset the cached object
        cacheMgr.resetCachedObject(session, cacheName);

        // redirect to where we came from
        String dest = BajaUtil.getServletContextPath(context, returnUrl);
        // The cache entry is reset only after the clear succeeded.
        Page newPage = RedirectUtils.getRedirectPage(dest);

        // return result
        return new EventResult(newPage);
    }


    /**
     * Handle "Cancel" button event.
     *
     * @param    context      The application context
     * @param    page         the page context
     * @param    event        the page event
     * @return   The event result
     */
    public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
    {
        // Get servlet context
        ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

        // Servlet request
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        // 'returnUrl' attribute
        String returnUrl = page.getProperty("returnUrl");

        // cached objects manager
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // reset the cached object
        String cacheName = "monitoring/alertClearConfirm" + returnUrl;
        // Cancel drops the selected rows without touching the database, then returns to the
        // originating page.
        cacheMgr.resetCachedObject(session, cacheName);

        // redirect to where we came from
        String dest = BajaUtil.getServletContextPath(context, returnUrl);
        Page newPage = RedirectUtils.getRedirectPage(dest);

        // return result
        return new EventResult(newPage);
    }


    // get alert close confirmation data
    public static DataObject getConfirmData(RenderingContext context, String namespaceURI, String name) {
        // get context information
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        Page page = BajaRenderingContext.getPage(context);

        // resource bundles
        ResourceBundle commonRB = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // get extra attributes
        String pageName = page.getProperty("pageName");
        String returnUrl = page.getProperty("returnUrl");

        // data object
        DictionaryData data = new DictionaryData();

        // title
        data.put("title", MntrUtil.getFormattedPageTitle(request, commonRB.getString("CONFIRMATION")));

        // Add to request to carry it to navigator handler
        request.setAttribute("pageName", pageName);

        // cached objects manager
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Read the cached object
        String cacheName = "monitoring/alertClearConfirm" + returnUrl;
        // Same key as doOK; a missing entry means the selection expired or was already consumed,
        // and the page is flagged with noCache.
        Vector rows = (Vector)cacheMgr.getCachedObject(session, cacheName);

        // no cached object, error
        if (rows == null) {
            data.put("noCache", Boolean.TRUE.toString());
        }

        // optional description of the alerts being cleared
        String optionalClearInfo = page.getProperty("message");

        // A blank or whitespace-only message property falls back to the generic description.
        if ((optionalClearInfo != null) && (optionalClearInfo.trim().length() > 0)) {
            // The optional info has been passed in, use it
            data.put("ALERT_CLEAR_DESC1", optionalClearInfo);
        }
        else {
            // Use the default description, it indicates that an unspecified
            // number of alerts will be cleared.
            data.put("ALERT_CLEAR_DESC1", bundle.getString("ALERT_CLEAR_DESC1"));
        }

        // return the data object
        return data;
    }
}
