package oracle.sysman.eml.app;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <code>SessionObjectManager</code> is class for managing session objects and listening to
 * session events. When a session is destroyed it calls MGMT_HTTP_SESSION.session_expired
 * for the session id.
 *
 */

public class SessionObjectManager implements Service, HttpSessionListener
{
    //////////////////////////////////////////////
    // Member Variables
    //////////////////////////////////////////////
    private static final Category s_log = Category.getInstance(SessionObjectManager.class);
    /**
     * Name under which this service is looked up through ServiceUtil, as in SessionListener.
     */
    public static final String SERVICE_NAME =
        "oracle.sysman.eml.app.SessionObjectManager";

    //////////////////////////////////////////////
    // Overriden Methods
    //////////////////////////////////////////////

    /**
     * This is the first method called on Service initialization.
     * For this service, it does no operation
     *
     * @param context ServletContext
     * @throws Exception
     */
    public void init(ServletContext context) throws Exception
    {
    }

    /**
     * This is mehod called on Service destruction.
     * For this service, it does no operation
     */
    public void destroy()
    {
    }

    /**
     * This Method is Overriden HttpSessionListener method. For this
     * service, it does no operation
     *
     * @param se HttpSessionEvent
     */
    public void sessionCreated(HttpSessionEvent se)
    {
    }

    /**
     * This method is Overriden HttpSessionListener method. It marks the session
     * as expired in the repository, rolling back if the call fails.
     *
     * @param se - Session Event
     */
    public void sessionDestroyed(HttpSessionEvent se)
    {
        HttpSession session = se.getSession();
        ServletContext context = session.getServletContext();
        ConnectionService connSrv = null;
        Connection conn = null;
        CallableStatement stmt = null;
        // Takes the session id as its only bind parameter.
        final String SQL = "BEGIN MGMT_HTTP_SESSION.session_expired(?); END;";
        // Set only after commit succeeds; the finally block uses it to decide on a rollback.
        boolean done = false;

        if (s_log.isInfoEnabled()) s_log.info("SessionObjectManager: IN sessionDestroyed");

        try {
            connSrv = (ConnectionService)ServiceUtil
                          .getService(context, ConnectionService.class.getName());
            // A private connection is used so the commit and rollback here touch only this call's
            // work.
            conn = connSrv.getPrivateConnection();
            stmt = conn.prepareCall(SQL);
            stmt.setString(1, session.getId());
            stmt.execute();
            conn.commit();
            done = true;
        }
        catch (SQLException e) {
            // Only SQLException is caught; any other exception still reaches the finally block but
            // then leaves this method.
            s_log.error(e, e);
        }
        finally {

            // Rolls back whenever the call or the commit did not finish, including when conn was
            // never obtained and is still null.
            if (!done) JDBCUtil.forceTransactionRollback(conn);
            // Closes the connection and statement on every path, success or failure.
            JDBCUtil.close(conn, stmt);
        }

        if (s_log.isInfoEnabled()) s_log.info("SessionObjectManager: OUT sessionDestroyed");
    }

}
