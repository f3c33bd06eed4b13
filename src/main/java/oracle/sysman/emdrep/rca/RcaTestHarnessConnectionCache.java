/*
 * Sets up a connection cache for the RCA test harness named CacheModeWaitPool, with at most three
 * connections and a statement cache of 10.
 */
package oracle.sysman.emdrep.rca;

import java.sql.SQLException;
import java.util.Properties;

import oracle.sysman.util.jdbc.ConnectionCache;
import oracle.sysman.util.jdbc.DefaultConnectionListener;

class RcaTestHarnessConnectionCache extends ConnectionCache {

    public RcaTestHarnessConnectionCache(String username, String password, String service)
            throws SQLException {

        super(service, username, password, new Properties(),
                false, new DefaultConnectionListener(
                        "CacheModeWaitPool", "RcaTestHarness"));

        Properties p = getConnectionCacheProperties();
        // With MaxLimit 3 and ConnectionWaitTimeout set to Integer.MAX_VALUE, a fourth concurrent
        // request waits for a connection to be freed rather than failing at once.
        p.setProperty("MaxLimit", "3");
        p.setProperty("ConnectionWaitTimeout",
                Integer.toString(Integer.MAX_VALUE));
        p.setProperty("InactivityTimeout", Integer.toString(60));
        p.setProperty("PropertyCheckInterval", Integer.toString(30));
        setStmtCache(10);
        setConnectionCacheProperties(p);
        setConnectionCacheName("CacheModeWaitPool");
    }
}
