// Stand-in for the vendor JDBC driver's OracleConnectionCacheManager: the process-wide register of
// the connection caches of OracleDataSource, by cache name. The caches hold no idle connections
// here (see OracleDataSource), so a refresh has nothing to drop.
package oracle.jdbc.pool;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class OracleConnectionCacheManager {
    /** refreshCache mode: drop the connections that no longer work. */
    public static final int REFRESH_INVALID_CONNECTIONS = 4096;

    private static final OracleConnectionCacheManager s_instance = new OracleConnectionCacheManager();

    private final Map<String, OracleDataSource> caches = new HashMap<String, OracleDataSource>();
    private int[] fatalErrorCodes = new int[0];

    public static OracleConnectionCacheManager getConnectionCacheManagerInstance() {
        return s_instance;
    }

    synchronized void register(String name, OracleDataSource ds) {
        caches.put(name, ds);
    }

    synchronized void forget(String name) {
        if (name != null)
            caches.remove(name);
    }

    /** The error codes that mean a connection of a cache is gone for good. */
    public synchronized void setConnectionErrorCodes(int[] codes) throws SQLException {
        fatalErrorCodes = codes == null ? new int[0] : codes.clone();
    }

    public synchronized boolean isFatalConnectionError(SQLException e) {
        for (int code : fatalErrorCodes)
            if (e.getErrorCode() == code)
                return true;
        return false;
    }

    public void refreshCache(String cacheName, int mode) throws SQLException {
        // no idle connections are kept, so none can have gone bad
    }

    public synchronized int getNumberOfActiveConnections(String cacheName) throws SQLException {
        OracleDataSource ds = caches.get(cacheName);
        return ds == null ? 0 : ds.openConnections();
    }

    public int getNumberOfAvailableConnections(String cacheName) throws SQLException {
        return 0;
    }
}
