/*
 * Static helpers for console pages about the client collections of a target. getClientsForTarget
 * counts distinct snapshots tied to a target through its application IDs. The link builders append
 * URL-encoded target or tag parameters to a console page path under the console servlet path and
 * pass the result through PageUtil.getDestination.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CSAUtils {
    /**
     * Returns the count, or -1 when the query yields no row or throws SQLException. The finally
     * block closes connection, statement and result set on every path, including the early return;
     * other exceptions propagate after that cleanup.
     */
    public static final int getClientsForTarget(HttpServletRequest request, String targetName, String targetType) {
        ServletContext context = request.getSession().getServletContext();
        request.getSession();

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet set = null;

        // A target's GUID selects its appids through the map table, and each collection snapshot
        // with one of those appids is counted once. Name and type are bound parameters, not
        // spliced into the text.
        String query = "SELECT count(unique v.snapshot_id) as numClients FROM mgmt$csa_collections v, mgmt_targets t, mgmt_ecm_csa_appid_target_map a WHERE t.target_name = ? and t.target_type = ? and t.target_guid = a.target_guid and a.appid = v.appid";

        int numClients = 0;
        try {
            conn = connSrv.getConnection(request);

            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);

            set = stmt.executeQuery();
            if ((set != null) && (set.next()))
                numClients = set.getInt(set.findColumn("numClients"));
            else
                numClients = -1;
        } catch (SQLException e) {
            numClients = -1;

            return numClients;
        } finally {
            JDBCUtil.close(conn, stmt, set);
        }
        return numClients;
    }

    /**
     * Target name and type are URL encoded before being added to the query string.
     */
    public static final String getClientsSearchLinkForTarget(HttpServletRequest request, String targetName, String targetType) {
        ServletContext context = request.getSession().getServletContext();
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context);

        // Prefills searchCSACollections with targetParam and targetTypeParam; all four builders
        // pass the same two null arguments to getDestination.
        String dest = PageUtil.getDestination(
                consoleServletPath + 
                "/ecm/csa/searchCSACollections?event=prefill" + "&" + "targetParam" + 
                "=" + URLUtil.encode(targetName) + "&" + "targetTypeParam" + 
                "=" + URLUtil.encode(targetType), 
                null, null);

        return dest;
    }

    /**
     * For target orcl of type oracle_database the path ends in
     * targetAssociations?event=prefill&targetParam=orcl&targetTypeParam=oracle_database before
     * getDestination is applied.
     */
    public static final String getAssociationsLinkForTarget(HttpServletRequest request, String targetName, String targetType) {
        ServletContext context = request.getSession().getServletContext();
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context);

        String dest = PageUtil.getDestination(
                consoleServletPath + 
                "/ecm/csa/targetAssociations?event=prefill" + "&" + "targetParam" + 
                "=" + URLUtil.encode(targetName) + "&" + "targetTypeParam" + 
                "=" + URLUtil.encode(targetType), 
                null, null);

        return dest;
    }

    /**
     * Builds a link to the failed-collections page filtered by collection tag. The tag is inserted
     * URL encoded.
     */
    public static final String getFailedLinkForTag(HttpServletRequest request, String tag) {
        ServletContext context = request.getSession().getServletContext();
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context);

        String dest = PageUtil.getDestination(
                consoleServletPath + 
                "/" + 
                "ecm/csa/failedCollections" + 
                "?" + "event=prefill" + 
                "&" + "collectionTag" + 
                "=" + URLUtil.encode(tag), null, null);

        return dest;
    }

    /**
     * Uses the same targetParam and targetTypeParam names as the other target links. The explicit
     * / joins the page name to the console servlet path as in the tag variant.
     */
    public static final String getFailedLinkForTarget(HttpServletRequest request, String targetName, String targetType) {
        ServletContext context = request.getSession().getServletContext();
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context);

        String dest = PageUtil.getDestination(
                consoleServletPath + 
                "/" + 
                "ecm/csa/failedCollections" + 
                "?" + "event=prefill" + 
                "&" + "targetParam" + 
                "=" + URLUtil.encode(targetName) + 
                "&" + "targetTypeParam" + 
                "=" + URLUtil.encode(targetType), null, null);

        return dest;
    }
}
