package oracle.sysman.eml.app;

import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;

import org.apache.log4j.Category;

/**
 * <strong>SessionListener</strong> is class for listening to HttpSession events.
 * 
 * @see HttpSessionListener
 * @see CacheManager
 * @see SessionObjectManager
 * 
 */

public class SessionListener implements HttpSessionListener
{

    //////////////////////////////////////////////
    // Member Variables
    //////////////////////////////////////////////
    private static final Category m_log = Category.getInstance(CacheManager.class);


    //////////////////////////////////////////////
    // Overriden Methods
    //////////////////////////////////////////////

    /**
     * Overriden HttpSessionListener method. Performs certain actions when session is initialized
     *
     * @param se - Session Event object
     */
    public void sessionCreated(HttpSessionEvent se)
    {
        HttpSession session = se.getSession();
        ServletContext context = session.getServletContext();

        // The cache manager is looked up by its class name string; when that service is not
        // registered the lookup gives null and the cache step is skipped.
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        if (cacheMgr != null)
            cacheMgr.sessionCreated(se);


        // Runs after the cache manager, so the cache already knows about the session before the
        // session object manager is told.
        SessionObjectManager lsnr = (SessionObjectManager) ServiceUtil.getService(context,
                                                                                  SessionObjectManager.
                                                                                  SERVICE_NAME);
        if (lsnr != null)
            lsnr.sessionCreated(se);

    } // sessionCreated()

    /**
     * Overriden HttpSessionListener method. Notifies the cache manager and the
     * session object manager, audits the timed out session if auditing is on,
     * and cleans up the message cache
     *
     * @param se - Session Event object
     */
    public void sessionDestroyed(HttpSessionEvent se)
    {
        HttpSession session = se.getSession();
        ServletContext context = session.getServletContext();
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The user name is read before any listener runs, while the session still holds the login
        // data.
        String userName = LoginUtil.getUserName(session);

        if (cacheMgr != null)
            cacheMgr.sessionDestroyed(se);

        AuditManager am = AuditManager.getInstance();
        // A failed audit check counts as auditing off, so the destroy sequence always continues.
        boolean flag = false;
        try
        {
            flag = am.isAuditOn();
        }
        catch (SQLException e)
        {
            m_log.error("Error while checking audit ON");
            flag = false;
        }
        // Only sessions with a logged-in user are audited; anonymous sessions time out without an
        // audit record.
        if (flag && userName != null)
        {
            try
            {
                am.updateUserInfo(context, "SESSION TIMED OUT");
            }
            catch (SQLException e)
            {
                // Audit failures are logged and swallowed so the session object manager and
                // message cleanup still run.
                m_log.error("Error occured while auditing update user info", e);
            }
        }
        SessionObjectManager lsnr = (SessionObjectManager) ServiceUtil.getService(context,
                                                                                  SessionObjectManager.
                                                                                  SERVICE_NAME);
        if (lsnr != null)
            lsnr.sessionDestroyed(se);

        //Cleanup the message cache
        MessageManager.cleanup(se);

    } // sessionDestroyed()

}
