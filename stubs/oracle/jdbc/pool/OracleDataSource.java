// Stand-in for the vendor JDBC driver's OracleDataSource: a javax.sql.DataSource that opens its
// connections through oracle.jdbc.OracleDriver for a "jdbc:oracle:" URL, through
// java.sql.DriverManager (any standard JDBC driver) for another, and puts the vendor interfaces
// over them (oracle.jdbc.OracleDriver.wrap). The vendor's connection cache
// is not rebuilt: with caching on, the data source only names its cache and counts the
// connections it handed out that are still open; closing a connection closes it.
package oracle.jdbc.pool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;

public class OracleDataSource implements DataSource {
    private static int s_caches;

    private String url;
    private String user;
    private String password;
    private Properties connectionProperties;
    private Properties cacheProperties;
    private String cacheName;
    private boolean caching;
    private boolean implicitCaching;
    private boolean explicitCaching;
    private boolean fastFailover;
    private int maxStatements;
    private int loginTimeout;
    private PrintWriter logWriter;
    private final List<Connection> handedOut = new ArrayList<Connection>();

    public void setURL(String url) {
        this.url = url;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConnectionProperties(Properties p) {
        connectionProperties = p;
    }

    public Properties getConnectionProperties() {
        return connectionProperties;
    }

    public void setConnectionCachingEnabled(boolean cache) {
        caching = cache;
    }

    public void setConnectionCacheProperties(Properties p) {
        cacheProperties = p;
    }

    public Properties getConnectionCacheProperties() {
        return cacheProperties;
    }

    public void setConnectionCacheName(String name) {
        OracleConnectionCacheManager.getConnectionCacheManagerInstance().forget(cacheName);
        cacheName = name;
    }

    /** The cache's name; a caching data source not given one names itself. */
    public synchronized String getConnectionCacheName() {
        if (cacheName == null && caching)
            cacheName = "DataSourceCache" + (++s_caches);
        return cacheName;
    }

    public void setImplicitCachingEnabled(boolean cache) {
        implicitCaching = cache;
    }

    public boolean getImplicitCachingEnabled() {
        return implicitCaching;
    }

    public void setExplicitCachingEnabled(boolean cache) {
        explicitCaching = cache;
    }

    public boolean getExplicitCachingEnabled() {
        return explicitCaching;
    }

    public void setFastConnectionFailoverEnabled(boolean flag) {
        fastFailover = flag;
    }

    public boolean getFastConnectionFailoverEnabled() {
        return fastFailover;
    }

    public void setMaxStatements(int max) {
        maxStatements = max;
    }

    public int getMaxStatements() {
        return maxStatements;
    }

    public Connection getConnection() throws SQLException {
        return getConnection(user, password, null);
    }

    public Connection getConnection(String user, String password) throws SQLException {
        return getConnection(user, password, null);
    }

    /** The attributes ask a connection cache for a matching connection; every connection here is new. */
    public Connection getConnection(Properties cachedConnectionAttributes) throws SQLException {
        return getConnection(user, password, cachedConnectionAttributes);
    }

    public Connection getConnection(String user, String password, Properties cachedConnectionAttributes)
        throws SQLException {
        Properties p = new Properties();
        if (connectionProperties != null)
            p.putAll(connectionProperties);
        if (user != null)
            p.setProperty("user", user);
        if (password != null)
            p.setProperty("password", password);
        OracleDriver vendor = new OracleDriver();
        OracleConnection c = OracleDriver.wrap(vendor.acceptsURL(url) ? vendor.connect(url, p)
                                               : DriverManager.getConnection(url, p));
        if (caching) {
            OracleConnectionCacheManager.getConnectionCacheManagerInstance().register(getConnectionCacheName(), this);
            synchronized (handedOut) {
                handedOut.add(c);
            }
        }
        return c;
    }

    /** Connections handed out and not yet closed. */
    int openConnections() throws SQLException {
        synchronized (handedOut) {
            for (int i = handedOut.size() - 1; i >= 0; i--)
                if (handedOut.get(i).isClosed())
                    handedOut.remove(i);
            return handedOut.size();
        }
    }

    /** Ends the cache: the data source forgets its connections; those still open stay the caller's. */
    public void close() throws SQLException {
        OracleConnectionCacheManager.getConnectionCacheManagerInstance().forget(cacheName);
        synchronized (handedOut) {
            handedOut.clear();
        }
    }

    public PrintWriter getLogWriter() {
        return logWriter;
    }

    public void setLogWriter(PrintWriter out) {
        logWriter = out;
    }

    public void setLoginTimeout(int seconds) {
        loginTimeout = seconds;
    }

    public int getLoginTimeout() {
        return loginTimeout;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("getParentLogger");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this))
            return iface.cast(this);
        throw new SQLException("Not a wrapper of " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) {
        return iface.isInstance(this);
    }
}
