/*
 * Prepares the system membership history segment. For a generic_system target with no segment bean
 * yet, it calls the stored procedure SYST_HIST.GET_SYSTEM_HISTORY_INFO over a 7-day window and
 * stores the returned creation mode, category type and count in a SystemMembershipHistoryBean. It
 * then builds a link to the configuration history page for the same target, interval and category,
 * and hands the bean, count and link to systemHistory.jsp. A SQLException becomes an "ErrMsg"
 * request attribute and leaves an empty bean.
 */
package oracle.sysman.eml.target.grps.sys;

import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SystemMembershipHistoryHandler extends PageSegmentHandler
{
    public static final String SYSTEM_MEMBERSHIP_CHANGES     = "SYSTEM_MEMBERSHIP_CHANGES";

    protected PageForward prepareData(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        psc.getHttpServletResponse();
        ServletContext context = request.getSession().getServletContext();
        ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");

        // Both parameters are required, and a missing one throws before any database work.
        if((targetName == null) || (targetType == null))
            throw new IllegalArgumentException("System Membership changes segment: targetname and targettype parameters must be present in request.");

        SystemMembershipHistoryBean systemHistoryBean = (SystemMembershipHistoryBean) psc.getPageSegmentBean();

        // An existing segment bean skips the query, and other target types never query; both cases
        // fall through to the shared setup below.
        if(systemHistoryBean == null && "generic_system".equals(targetType))          //do this only for default generic system.
        {
            // Binds 1 target name, 2 target type and 3 window in days as inputs; 4 creation mode,
            // 5 category type and 6 count are outputs.
            String sql = "begin SYST_HIST.GET_SYSTEM_HISTORY_INFO(?,?,?,?,?,?); end;";
            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            int mode; // 1 means automatic creation
            String categoryType;
            int count;

            try
            {
                ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());

                conn = (OracleConnection) connSrv.getConnection(request);
                stmt = (OracleCallableStatement) conn.prepareCall(sql);
                stmt.clearParameters();
                stmt.setString(1, targetName);
                stmt.setString(2, targetType);
                // Matches the "interval" of 7 put into the history link below.
                stmt.setInt(3, 7);                          //last 7 days
                stmt.registerOutParameter(4, Types.INTEGER);
                stmt.registerOutParameter(5, Types.VARCHAR);
                stmt.registerOutParameter(6, Types.INTEGER);
                stmt.execute();
                mode = stmt.getInt(4);
                // Only mode 1 counts as auto-created; any other value is treated as not
                // auto-created.
                boolean isAutoCreated = (mode == 1); // true if this is auto created system
                categoryType = stmt.getString(5);
                count = stmt.getInt(6);

                systemHistoryBean = new SystemMembershipHistoryBean();
                systemHistoryBean.setCreationType(isAutoCreated);
                systemHistoryBean.setCategoryType(categoryType);
                systemHistoryBean.setCount(count);
            }
            catch(SQLException e)
            {
                // Only SQLException is caught; the bean stays null and is replaced by an empty
                // bean below, while the page also receives the formatted error.
                m_log.error("System Membership History: page segment: sqlexception: " + e.getMessage() + e);
                String errMsg = MessageFormat.format(grb.getString("ERROR_RETRIEVING"), e.getMessage());
                request.setAttribute("ErrMsg", errMsg);
            }
            finally
            {
                // Runs on success and on failure, so the connection and statement are released
                // either way.
                JDBCUtil.close(conn, stmt);
            }
        }
        // Reached after a query failure, for a type other than generic_system, or when no bean was
        // cached.
        if(systemHistoryBean == null)
            // in case of an error or a non-generic system
            systemHistoryBean = new SystemMembershipHistoryBean();
        //get system changes calendar
        Map props = new HashMap(6);
        props.put("target", targetName);
        props.put("type", targetType);
        props.put("interval", "7");
        props.put("groupby", "1");
        // After a failure or for other types, the category comes from a freshly built bean.
        props.put("category", systemHistoryBean.getCategoryType());
        props.put("event", "doLoad");
        String statusHistoryDest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/ecm/history/configHistory",
                                                  props,
                                                  props,
                                                  true);
        // The count is converted to text by string concatenation before it is stored as a segment
        // attribute.
        psc.setAttribute("statusHistoryCount", "" + systemHistoryBean.getCount());
        psc.setAttribute("statusHistoryDest", statusHistoryDest);

        psc.setFileName("/target/groups/systemHistory.jsp");
        request.setAttribute("systemHistoryBean", systemHistoryBean);
        return super.prepareData(psc);
    }

    private static final Category m_log = Category.getInstance(SystemMembershipHistoryHandler.class);
}
