/*
 * Shared base for group operations that apply one per-plugin action to a list of plugin keys. The
 * constructor records the request's user name and opens a private repository connection;
 * subclasses resolve group members, then call execute(List, Set), which invokes their
 * executeOperation for each key and collects exceptions by key. The connection can be closed and
 * reopened through closeConnection and initConnection, and is closed again on finalization.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * GroupOperation
 *
 * <p/>
 * <u>Description:</u></br>
 * <p/>
 *    Abstract MPOperation implementation used to provide basic state/bean management.
 */
public abstract class GroupOperation
    implements MultipleMPOperation, MPOp
{
    protected ConnectionService m_connSrv = null;
    protected HttpServletRequest m_request = null;
    protected String m_userName = null;
    protected Connection m_repConn = null;
    /**
     * Number of keys processed by execute(List, Set), counting failures as well as successes.
     */
    protected int m_count = 0;


    public GroupOperation(ConnectionService connSrv, HttpServletRequest req)
        throws SQLException
    {
        m_connSrv = connSrv;
        m_request = req;
        // The user name is taken from the request once and passed to every per-plugin operation.
        m_userName = LoginUtil.getUserName(req);
        initConnection();

    }


    public int getCompletedCount()
    {
        return m_count;
    }


    public void execute(ManagementPluginKey teKey, Set destinations)
        throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException, FatalErrorsException
    {
    }


    public abstract Map execute(String group, Set destinations)
        throws SQLException, NoSuchGroupException;


    public abstract void executeOperation(ConnectionService connSrv, String userName, ManagementPluginKey key, Set dests)
        throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException;



    /**
     *  Iterates through the list of plugin keys, executing the group operation on the plugin specified
     *  by key. Errors are collected for later review.
     *
     * @param keys the key list
     * @param destinations destinations
     * @return map of plugin keys to the exceptions raised for them
     */
    public Map execute(List keys, Set destinations)
    {
        Map errors = new HashMap();

        Iterator keyIter = keys.iterator();
        while(keyIter.hasNext())
        {
            ManagementPluginKey mpKey = (ManagementPluginKey) keyIter.next();

            try
            {
                executeOperation(m_connSrv, m_userName, mpKey, destinations);
            }
            catch(Exception ex)
            {
                // Any exception is kept against its key so the remaining plugins still run; for
                // example three keys with one failure give a one-entry map and an m_count of 3.
                errors.put(mpKey, ex);
            }
            m_count++;
        }



        return errors;
    }


    public Connection getConnection()
    {
        return m_repConn;
    }

    public void finalize()
        throws Throwable
    {
        closeConnection();
    }

    public void closeConnection()
    {
        JDBCUtil.close(m_repConn);
        // Nulling the field lets initConnection open a new connection afterwards.
        m_repConn = null;
    }


    public synchronized void initConnection()
        throws SQLException
    {

        // If a connection is already open it is reused, so repeated calls share one connection.
        if(m_repConn != null) return;




        m_repConn = m_connSrv.getPrivateConnection();

    }
}
