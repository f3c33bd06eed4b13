/*
 * Produces the "services impacted" summary for a page segment about one target, given by its name
 * and type. getServicesImpacted runs the PL/SQL procedure mgmt_rca.get_svcs_aff_count_byname and
 * puts the count into a map, together with a link, a localized label and a show flag. prepareData
 * takes the target from request parameters and calls it while the segment is prepared.
 * getServicesImpactedData takes the target from Page properties instead and copies the map into a
 * DictionaryData for UI data binding.
 */
package oracle.sysman.eml.rca;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RcaServicesImpactedSegmentHandler extends PageSegmentHandler implements RcaConstants
{
    /**
     * One logger for the class, created in the static initializer at the end of the class;
     * getServicesImpacted uses it when it catches a failure.
     */
    private static final Category m_log;
    
    @Override
    protected void render(final PageSegmentContext psc) throws ServletException, IOException {
        // The same "rca/rcaSvcsImpactedSegment" value is set as both ref ID and file name before
        // the superclass renders the segment.
        psc.setRefID("rca/rcaSvcsImpactedSegment");
        psc.setFileName("rca/rcaSvcsImpactedSegment");
        super.render(psc);
    }
    
    @Override
    protected PageForward handleEvent(final PageSegmentContext psc) {
        // The segment handles no events of its own, so it always returns null and forwards
        // nowhere.
        return null;
    }
    
    @Override
    protected PageForward prepareData(final PageSegmentContext pageSegmentContext) {
        // "target" and "type" are read from the request here, while getServicesImpactedData reads
        // the same keys from the Page properties.
        final String targetName = pageSegmentContext.getHttpServletRequest().getParameter("target");
        final String targetType = pageSegmentContext.getHttpServletRequest().getParameter("type");
        getServicesImpacted(pageSegmentContext.getHttpServletRequest(), targetName, targetType);
        return super.prepareData(pageSegmentContext);
    }
    
    public static DataObject getServicesImpactedData(final RenderingContext context, final String namespaceURI, final String name) {
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        final ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        final HttpServletRequest request = bajaContext.getServletRequest();
        // The standard servlet getSession() creates a session if none exists, so one is in place
        // before getServicesImpacted calls getSession again.
        request.getSession();
        final Page page = BajaRenderingContext.getPage(context);
        final String targetName = page.getProperty("target");
        final String targetType = page.getProperty("type");
        final HashMap siMap = getServicesImpacted(request, targetName, targetType);
        final DictionaryData data = new DictionaryData();
        if (siMap != null) {
            // Every key of the map becomes an entry of the same name in the DictionaryData, so the
            // UI can bind to showSvcsImpacted, destination, label and value.
            final Iterator k = siMap.keySet().iterator();
            while (k.hasNext()) {
                final String ky = (String)k.next();
                data.put(ky, siMap.get(ky));
            }
        }
        return data;
    }
    
    public static HashMap getServicesImpacted(final HttpServletRequest request, final String targetName, final String targetType) {
        final HttpSession session = request.getSession();
        final ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
        final ServletContext context = session.getServletContext();
        final String contextPath = EMServletUtil.getContextPath(context) + "/";
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        final ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        int svcsAffected = 0;
        final HashMap svcsImpactedBean = new HashMap();
        // The flag starts as FALSE and turns TRUE only after a successful call returns a positive
        // count, so every failure path keeps the summary hidden.
        svcsImpactedBean.put("showSvcsImpacted", Boolean.FALSE);
        final String rootOnlyProp = request.getParameter("rootOnly");
        // Root cause only unless "rootOnly" is given with a value other than "1"
        final int rooCauseOnly = (rootOnlyProp == null || "1".equals(rootOnlyProp)) ? 1 : 0;
        try {
            final String query = "begin mgmt_rca.get_svcs_aff_count_byname(?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setInt(3, rooCauseOnly);
            // The fourth parameter is the OUT count; 2 is the JDBC type code for NUMERIC, and the
            // value is read back with getInt after execute.
            stmt.registerOutParameter(4, 2);
            stmt.execute();
            svcsAffected = stmt.getInt(4);
            final HashMap prop = new HashMap();
            final String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
            prop.put("target", targetName);
            prop.put("type", targetType);
            // The link is built from the request's context and servlet paths. For example, "/em"
            // and "/console" give "/em/console/rca/rcaServicesImpacted", and URLUtil.getURL adds
            // target and type from prop.
            final String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "rca/rcaServicesImpacted", prop, null);
            svcsImpactedBean.put("destination", dest);
            svcsImpactedBean.put("label", rcaRB.getString("SERVICES_IMPACTED"));
            svcsImpactedBean.put("value", new Integer(svcsAffected));
            // A count of zero or less keeps showSvcsImpacted FALSE, although value, label and
            // destination are still filled in.
            if (svcsAffected > 0) {
                svcsImpactedBean.put("showSvcsImpacted", Boolean.TRUE);
            }
        }
        catch (Throwable e) {
            svcsImpactedBean.put("value", new Integer(0));
            svcsImpactedBean.put("destination", "");
            if (RcaServicesImpactedSegmentHandler.m_log.isDebugEnabled()) {
                RcaServicesImpactedSegmentHandler.m_log.error(e.getMessage(), e);
            }
            return svcsImpactedBean;
        }
        finally {
            // The finally block runs on both the normal and the exception path, so the statement
            // and connection go back through JDBCUtil either way.
            JDBCUtil.close(conn, stmt);
        }
        return svcsImpactedBean;
    }
    
    static {
        m_log = Category.getInstance(RcaServicesImpactedSegmentHandler.class);
    }
}
