/*
 * Checks that ConnectionService.commitConnection reports a failed commit. Both collaborators are
 * dynamic proxies: every call on the connection throws SQLException, and the request answers each
 * getAttribute call with that connection and every other call with null. The test passes only if
 * the call throws a RuntimeException.
 */
package oracle.sysman.emSDK.svc;

import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

public class ConnectionServiceTest
{
    @Test
    public void aRequestsWorkThatFailsToCommitIsNotTakenAsCommitted() throws Exception
    {
        final Connection conn = (Connection)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
                                                                   (p, m, a) -> { throw new SQLException("connection lost"); });
        HttpServletRequest request = (HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                                                                                (p, m, a) -> m.getName().equals("getAttribute") ? conn : null);
        try
        {
            ConnectionService.commitConnection(request);
            fail("the failed commit was taken as done");
        }
        catch (RuntimeException expected)
        {
        }
    }
}
