/*
 * Hands out connections for the RCA test harness from a single connection cache built with the
 * stored username, password and host/port/SID string.
 */
package oracle.sysman.emdrep.rca;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

class RcaTestConnectionService extends ConnectionService {

    /**
     * Created on the first getPrivateConnectionWait call and reused after that, so every later
     * connection comes from the same cache.
     */
    RcaTestHarnessConnectionCache m_connCacheModeWait;
    String username;
    String password;
    String hostPortSid;

    RcaTestConnectionService(String username, String password, String hostPortSid) {
        this.username = username;
        this.password = password;
        this.hostPortSid = hostPortSid;
    }

    public Connection getPrivateConnectionWait() throws SQLException {
        RcaTestHarnessConnectionCache cache = getCache();
        return cache.getConnection();
    }

    private RcaTestHarnessConnectionCache getCache() throws SQLException {
        if (m_connCacheModeWait == null)
            m_connCacheModeWait = new RcaTestHarnessConnectionCache(username, password, hostPortSid);
        return m_connCacheModeWait;
    }

}
