/*
 * A connection listener that tags each newly opened EMConnection with module and client info, and
 * turns autocommit off. It can also record where each connection was opened so that unclosed ones
 * can be reported later. connectionOpened adds an entry keyed by the connection, and
 * connectionClosing removes it. checkLeakedConnections, which ConnectionFactory.close calls, logs
 * whatever entries remain and clears the map. Tracking happens only while the
 * oracle.sysman.util.jdbc.leak log category has debug enabled.
 */
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.jdbc.OracleConnection;

import org.apache.log4j.Category;

/**
 * Adds monitoring support for leaked connections, and handles the setting
 * of component, oms, and user information on the database session through
 * the connection's E2E metrics.<br>
 * Caution should be used to confirm that multiple
 * DefaultConnectionListeners are not active, as each one sets
 * these metrics.
 */
public class DefaultConnectionListener extends AbstractConnectionListener
{
    /**
     * These three fields feed invokeDbmsAppInfo. A null component name yields the plain "OEM"
     * module, and a null OMS or user name shapes the client info string.
     */
    private String          m_componentName;
    private String          m_omsName;
    private String          m_userName;

    public DefaultConnectionListener()
    {
        this(null);
    }
    
    public DefaultConnectionListener(String componentName)
    {
        this(componentName, null, null);
    }
    
    public DefaultConnectionListener(String componentName, String omsName)
    {
        this(componentName, omsName, null);
    }
    
    /**
     * The shorter constructors all delegate here, passing null for the names they omit.
     */
    public DefaultConnectionListener(String componentName, String omsName, String userName)
    {
        m_componentName = componentName;
        m_omsName = omsName;
        m_userName = userName;
    }
    
    public void setOmsName(String name)
    {
        m_omsName = name;
    }
    
    public String getOmsName()
    {
        return m_omsName;
    }
    
    public void setUserName(String name)
    {
        m_userName = name;
    }
    
    public String getUserName()
    {
        return m_userName;
    }
    
    @Override
    public void connectionOpened(ConnectionEvent event)
    {
        Connection conn = event.getConnection();
        invokeDbmsAppInfo(conn);

        OracleConnection orclConn = null;

        if (conn instanceof OracleConnection)
        {
            orclConn = (OracleConnection)conn;
        }

        try
        {
            // A failure to turn off autocommit is only logged at debug level; the open still
            // completes.
            conn.setAutoCommit(false);
        }
        catch (SQLException e)
        {
            if (s_cat.isDebugEnabled())
            {
                s_cat.debug(e);
            }
        }

        // Tracking is decided at open time. A connection opened while leak debugging was off has
        // no entry, so it is never reported.
        if (s_leak.isDebugEnabled())
        {
            // The map is created lazily under the listener's lock, so concurrent opens create only
            // one map.
            synchronized (this)
            {
            if (m_openedConnections == null)
            {
                m_openedConnections = Collections.synchronizedMap(new HashMap());
            }
            }
            // The new Exception captures the opener's stack trace, which checkLeakedConnections
            // later logs to show where a leaked connection came from.
            m_openedConnections.put(event.getConnection(),
                                    new Exception(_sCONNECTION_LEAK_EXCEPTION));
        }
    }
    
    @Override
    public void connectionClosing(ConnectionEvent event)
    {
        if (s_leak.isDebugEnabled() && m_openedConnections != null)
        {
            m_openedConnections.remove(event.getConnection());
        }
    }

    void checkLeakedConnections()
    {
        if (s_leak.isDebugEnabled() && m_openedConnections != null)
        {
            // The wrapped map's values view is iterated while holding the map's own lock, as a
            // synchronizedMap requires during iteration.
            synchronized (m_openedConnections)
            {
            Collection coll = m_openedConnections.values();
            Iterator iterator = null;
            if (coll != null)
            {
                iterator = coll.iterator();
            }
            if (iterator != null)
            {
                if (coll.size() > 0 && s_leak.isDebugEnabled())
                {
                    s_leak.debug(coll.size() + " possible connection leak found");
                }
                while (iterator.hasNext())
                {
                    Exception ex = (Exception)iterator.next();
                    if (s_leak.isDebugEnabled())
                    {
                        s_leak.debug(null, ex);
                    }
                }
            }
            // Clearing the map means a second call reports nothing until new connections are
            // opened and left open.
            m_openedConnections.clear();
            }
        }
    }

    /** Sets the module, and optionally the client info, in the host database.
    * This facility is principally used for performance monitoring.
    *
    * @param conn The underlying JDBC Connection
    */
    protected void invokeDbmsAppInfo(Connection conn)
    {
    	// Only EMConnection instances receive metrics; any other connection is left unchanged.
    	if (conn instanceof EMConnection) {
    		EMConnection c = (EMConnection)conn;
    		String module;

    		// If component name isn't specified, just use the generic "OEM" prefix.
    		if (m_componentName != null && m_componentName.length() > 0) {
                // For example, the component name "Console" gives the module "OEM.Console".
                module = "OEM." + m_componentName;
            }
            else {
            	module = "OEM";
            }

    		// Client info is the OMS name, followed by "::" and the user name
    		// when a user name is set.
            String client_info = m_omsName;
            // With OMS "o" and user "u" this gives "o::u"; with a null OMS it gives "::u"; with a
            // null user it stays "o", or null if both are null.
            if (m_userName != null) {
            	client_info = (client_info == null ? "" : client_info) + "::" + m_userName;
            }
    		// The action and client identifier slots hold E2E_METRIC_NOCHANGE, so those two values
    		// on the session are left as they are.
    		String[] e2eMetrics = new String[]{module,
    			                          EMConnection.E2E_METRIC_NOCHANGE,
                                         client_info,
                                         EMConnection.E2E_METRIC_NOCHANGE};
    	    c.setE2EMetrics(e2eMetrics);
    	}
    }

    /**
     * Maps each open connection to the Exception recorded when it opened. It stays null until leak
     * tracking first needs it.
     */
    private Map m_openedConnections = null;
    private static Category s_cat = Category.getInstance(DefaultConnectionListener.class.getName());
    /**
     * A separate category, so that leak tracking can be switched on independently of this class's
     * general debug logging.
     */
    private static Category s_leak = Category.getInstance("oracle.sysman.util.jdbc.leak");
    private static final String _sMODULE_PREFIX   = "Oracle Enterprise Manager";
	private static final String _sCONNECTION_LEAK_EXCEPTION = "Connection Leak Exception";
	private static final int _sSTATEMENT_CACHE_SIZE = 32;

	
}
