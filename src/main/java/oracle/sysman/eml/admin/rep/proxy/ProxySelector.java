/*
 * Reads and writes HTTP proxy rows in the MGMT_URL_PROXY table, where each row is keyed by
 * protocol, proxy host, port and the name of the machine running this code, which most methods
 * look up with InetAddress.getLocalHost().getHostName(). Request-based methods get a connection
 * from Util.getConnection or from the ConnectionService registered in the servlet context, and
 * close it themselves. Connection-based methods close only their own statements and result sets,
 * leaving the caller's connection open. Reads turn rows into HttpProxy objects, and user and
 * password pass through the database functions encrypt on write and decrypt on read.
 */
package oracle.sysman.eml.admin.rep.proxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ProxySelector
{
    /**
     * Clears the default flag on every row of one local host, so afterwards SQL_SELECT_DEFAULT
     * finds nothing for that host; saveDirectConnectionForLocalHost uses it to record a direct
     * connection.
     */
    private static final String SQL_DEFAULT = "UPDATE MGMT_URL_PROXY SET IS_DEFAULT = 'NO' WHERE LOCAL_HOST = ?";
    /**
     * Has no WHERE clause, so it removes the rows of every protocol and every local host, not only
     * this machine's.
     */
    private static final String SQL_DELETE = "DELETE MGMT_URL_PROXY";

    /**
     * Finds the row by the same four key columns that SQL_IS_ALREADY_CONTAINES checks, and
     * rewrites only the exclusion list, realm and credentials; host and port cannot change through
     * it.
     */
    private static final String SQL_UPDATE =
        "UPDATE" +
        "    MGMT_URL_PROXY" +
        " SET" +
        "    DONT_PROXY_FOR = ?," +
        "    PROXY_REALM = ?," +
        "    PROXY_USER     = encrypt(?)," +
        "    PROXY_PASSWORD = encrypt(?)" +
        " WHERE" +
        "    PROTOCOL = ? AND" +
        "    HOST_NAME = ? AND" +
        "    PORT_NUMBER = ? AND" +
        "    LOCAL_HOST = ?";


    private static final String SQL_IS_ALREADY_CONTAINES =
        "SELECT" +
        "    HOST_NAME" +
        " FROM" +
        "    MGMT_URL_PROXY" +
        " WHERE" +
        "    PROTOCOL = ? AND" +
        "    HOST_NAME = ? AND" +
        "    PORT_NUMBER = ? AND" +
        "    LOCAL_HOST = ?";

    /**
     * Every inserted row starts with IS_DEFAULT 'YES', and the insert does not clear the flag on
     * other rows of the same host, so several rows can be default at once.
     */
    private static final String SQL_INSERT =
        "INSERT INTO MGMT_URL_PROXY" +
        " (PROTOCOL, HOST_NAME, PORT_NUMBER, LOCAL_HOST, IS_DEFAULT, DONT_PROXY_FOR, PROXY_REALM, PROXY_USER, PROXY_PASSWORD)" +
        " VALUES" +
        " (?,?,?,?,'YES',?,?,encrypt(?),encrypt(?))";

    private static final String SQL_SELECT =
        "SELECT" +
        "    HOST_NAME, PORT_NUMBER, DONT_PROXY_FOR, PROXY_REALM, decrypt(PROXY_USER), decrypt(PROXY_PASSWORD)" +
        " FROM" +
        "    MGMT_URL_PROXY" +
        " WHERE" +
        "    PROTOCOL = ? AND" +
        "    LOCAL_HOST = ?";

    private static final String SQL_SELECT_DEFAULT =
       "SELECT" +
       " HOST_NAME, PORT_NUMBER, DONT_PROXY_FOR, PROXY_REALM, decrypt(PROXY_USER), decrypt(PROXY_PASSWORD)" +
       " FROM" +
       "   MGMT_URL_PROXY" +
       " WHERE" +
       "  PROTOCOL = ? AND" +
       "   IS_DEFAULT = 'YES' AND" +
       "   LOCAL_HOST = ? ";

    private static final String SQL_SELECT_HOST_PORT =
       "SELECT" +
       "    HOST_NAME, PORT_NUMBER, DONT_PROXY_FOR, PROXY_REALM, decrypt(PROXY_USER), decrypt(PROXY_PASSWORD)" +
       " FROM" +
       "    MGMT_URL_PROXY" +
       " WHERE" +
       "    PROTOCOL = ? AND" +
       "    LOCAL_HOST = ? AND" +
       "    HOST_NAME = ? AND" +
       "    PORT_NUMBER = ?";

    /**
     * Filters only on protocol and local host, not on proxy host or default flag; getProxyPasswd
     * reads just the first row returned.
     */
    private static final String SQL_SELECT_PROXY_PASSWD =
       "SELECT" +
       "    decrypt(PROXY_PASSWORD)" +
       " FROM" +
       "    MGMT_URL_PROXY" +
       " WHERE" +
       "    PROTOCOL = ? AND" +
       "    LOCAL_HOST = ? ";

    private static final Category logger = Category.getInstance( "eml.admin.rep.proxy");

    /**
     * Returns the first HTTP proxy flagged default for this machine, or null when none is flagged,
     * for example after saveDirectConnectionForLocalHost; the query has no ORDER BY, so the
     * database decides which of several default rows comes first.
     */
    public Proxy selectDefaultHttpProxyForLocalHost(HttpServletRequest request)
        throws SQLException, UnknownHostException
    {
        final String protocol = "HTTP";
        final String localHostName = InetAddress.getLocalHost().getHostName();
        ArrayList arr = _select(request, protocol, localHostName, true);
        Proxy defProxy = null;
        if (arr.size() > 0)
            defProxy = (Proxy)arr.get(0);
        return defProxy;
    }

    /**
     * Looks up one exact proxy by host and port on the caller's connection and returns null when
     * no row matches. When the realm fails Util.isValid, the HttpProxy is built with the
     * three-argument constructor, so user and password are not passed to it.
     */
    public Proxy selectHttpProxyForLocalHost(Connection conn, String host,
                                             int port)
        throws UnknownHostException, SQLException
    {
        final String protocol = "HTTP";
        final String localHostName = InetAddress.getLocalHost().getHostName();
        Proxy proxy = null;

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(SQL_SELECT_HOST_PORT);
            stmt.setString(1, protocol);
            stmt.setString(2, localHostName);
            stmt.setString(3, host);
            stmt.setInt(4, port);
            rs = stmt.executeQuery();
            if (rs.next()){
                String hName = rs.getString(1);
                int pNum = rs.getInt(2);
                String dont = rs.getString(3);
                String relm = rs.getString(4);
                String user = rs.getString(5);
                String pass = rs.getString(6);
                if(Util.isValid(relm))
                    proxy = new HttpProxy(hName, pNum, dont, relm, user, pass);
                else
                    proxy = new HttpProxy(hName, pNum, dont);

            }
        }
        finally {
            JDBCUtil.close(stmt, rs);
        }
        return proxy;
    }


    public String getProxyPasswd(Connection conn) throws SQLException, UnknownHostException
    {
        final String protocol = "HTTP";
        final String localHostName = InetAddress.getLocalHost().getHostName();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String passwd=null;
        try {
            stmt = conn.prepareStatement(SQL_SELECT_PROXY_PASSWD);
            stmt.setString(1, protocol);
            stmt.setString(2, localHostName);
            rs = stmt.executeQuery();
            if (rs.next())
                passwd = rs. getString(1);
        }
        finally {
            JDBCUtil.close(stmt, rs);
        }
        return passwd;
    }

    /**
     * Lists every HTTP proxy row of this machine, default or not, on a connection borrowed for the
     * request and closed before returning; with no rows the result is an empty list, not null.
     */
    public ArrayList selectHttpProxiesForLocalHost(HttpServletRequest request)
        throws SQLException, UnknownHostException
    {
        final String protocol = "HTTP";
        final String localHostName = InetAddress.getLocalHost().getHostName();
        return _select(request, protocol, localHostName, false);
    }

    /**
     * Same listing as the request overload, but on the caller's connection.
     */
    public ArrayList selectHttpProxiesForLocalHost(Connection conn)
        throws SQLException, UnknownHostException
    {
        final String protocol = "HTTP";
        final String localHostName = InetAddress.getLocalHost().getHostName();
        return _select(conn, protocol, localHostName, false);
        }

    /**
     * Rewrites the matching row in its own transaction. A host and port with no row update zero
     * rows and raise no error, so checkSave is how callers tell an existing entry from a new one.
     */
    public void update(HttpServletRequest request, Proxy proxy)
        throws SQLException, UnknownHostException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        try
        {
            conn = Util.getConnection(request) ;
            conn.setAutoCommit( false) ;
            stmt = conn.prepareStatement(SQL_UPDATE);
            stmt.setString(1, proxy.m_dontProxyFor);
            stmt.setString(2, proxy.m_proxyRealm);
            stmt.setString(3, proxy.m_proxyUser);
            stmt.setString(4, proxy.m_proxyPassword);
            stmt.setString(5, "HTTP");
            stmt.setString(6, proxy.m_hostName);
            stmt.setInt(7, proxy.m_portNumber);
            stmt.setString(8, InetAddress.getLocalHost().getHostName());

            stmt.executeUpdate();
            conn.commit();
        }
        finally
        {
            JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }
    }

    /**
     * Commits the removal of all rows, for all hosts and protocols, before the connection is
     * closed.
     */
    public void deleteTable(HttpServletRequest request)
        throws UnknownHostException, SQLException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        try
        {
            conn = Util.getConnection(request);
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(SQL_DELETE);
            stmt.executeUpdate();
            conn.commit();
        }
        finally
        {
            JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }
    }

    /**
     * Inserts the proxy as a new default row for this machine with no check for an existing key;
     * checkSave answers that question beforehand.
     */
    public void save(HttpServletRequest request, Proxy proxy)
        throws SQLException, UnknownHostException
    {
        final String protocol = "HTTP";
        final String localHostName = InetAddress.getLocalHost().getHostName();


        Connection conn = null;
        PreparedStatement stmt = null;
        try
        {
            conn = Util.getConnection(request);
            stmt = conn.prepareStatement(SQL_INSERT);
            stmt.setString(1, protocol);
            stmt.setString(2, proxy.m_hostName);
            stmt.setInt(3, proxy.m_portNumber);
            stmt.setString(4, localHostName);
            stmt.setString(5, proxy.m_dontProxyFor);
            stmt.setString(6, proxy.m_proxyRealm);
            stmt.setString(7, proxy.m_proxyUser);
            stmt.setString(8, proxy.m_proxyPassword);

            stmt.executeUpdate();
            conn.commit();
        }
        finally
        {
            JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }
    }

    /**
     * Returns true when no row has this protocol, host, port and local host, meaning save may
     * insert. Returns false when one exists, in which case update is the call that changes it.
     */
    public boolean checkSave(HttpServletRequest request, Proxy proxy)
        throws UnknownHostException, SQLException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            conn = Util.getConnection(request);
            stmt = conn.prepareStatement(SQL_IS_ALREADY_CONTAINES);
            stmt.setString(1, "HTTP");
            stmt.setString(2, proxy.m_hostName);
            stmt.setInt(3, proxy.m_portNumber);
            stmt.setString(4, InetAddress.getLocalHost().getHostName());
            rs = stmt.executeQuery();

            if (!rs.next())
                return true;

            return false;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
            JDBCUtil.close(conn);
        }
    }

    /**
     * Records a direct connection by clearing IS_DEFAULT on all of this machine's rows instead of
     * deleting them. The proxies stay listed by selectHttpProxiesForLocalHost, while
     * selectDefaultHttpProxyForLocalHost returns null.
     */
    public void saveDirectConnectionForLocalHost(HttpServletRequest request)
        throws SQLException, UnknownHostException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        try
        {
            ServletContext srvCtx = request.getSession().getServletContext();
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(srvCtx, ConnectionService.class.getName());
            conn = connSrv.getConnection(request);
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(SQL_DEFAULT);
            String localHostName = InetAddress.getLocalHost().getHostName();
            stmt.setString(1, localHostName);
            stmt.executeUpdate();
            conn.commit();
        }
        finally
        {
            JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }
    }


    /**
     * Gets the ConnectionService from the session's servlet context, borrows a connection for the
     * request and delegates to the Connection overload. The connection is closed in finally even
     * when the query throws.
     */
    private ArrayList _select(HttpServletRequest request, String protocol, String localHostName, boolean isDefault)
        throws SQLException
    {
        Connection conn = null;
        ArrayList list = new ArrayList();

        try
        {
            ServletContext srvCtx = request.getSession().getServletContext();
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(srvCtx, ConnectionService.class.getName());
            conn = connSrv.getConnection(request);

            list = _select(conn, protocol,  localHostName,  isDefault);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
        return list;
    }

    /**
     * Uses SQL_SELECT_DEFAULT when isDefault is set and SQL_SELECT otherwise; both bind protocol
     * first, then local host. Each row becomes an HttpProxy built from all six columns with the
     * six-argument constructor, whatever the realm holds.
     */
    private ArrayList _select(Connection conn, String protocol, String localHostName, boolean isDefault)
        throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ArrayList list = new ArrayList();
        try
        {


            if (isDefault)
            {
                stmt = conn.prepareStatement(SQL_SELECT_DEFAULT);
            } else {
                stmt = conn.prepareStatement(SQL_SELECT);
            }

            stmt.setString(1, protocol);
            stmt.setString(2, localHostName);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                String hostName = rs.getString(1);
                int portNumber = rs.getInt(2);
                String dontProxyFor = rs.getString(3);
                String proxyRealm = rs.getString(4);
                String proxyUser = rs.getString(5);
                String proxyPass = rs.getString(6);

                Proxy proxy = new HttpProxy(hostName, portNumber, dontProxyFor, proxyRealm, proxyUser, proxyPass);
                list.add(proxy);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return list;
    }
}
