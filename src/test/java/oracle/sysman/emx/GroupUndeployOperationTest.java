/*
 * Checks that GroupUndeployOperation.initGroupMembers closes the private connection it gets from
 * its ConnectionService even when looking up the group's members fails.
 */
package oracle.sysman.emx;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import org.junit.Test;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

public class GroupUndeployOperationTest
{
    @Test
    public void lookingUpTheGroupsMembersClosesTheOperationsConnection() throws Exception
    {
        // a repository connection whose queries fail, as on a database error; its close is noted
        boolean[] closed = { false };
        // Calling close sets the flag, and every other method throws SQLException, so the lookup
        // fails at its first use of the connection.
        Connection conn = (Connection)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class }, (p, m, a) -> {
            if (m.getName().equals("close"))
                return closed[0] = true;
            throw new SQLException("no repository");
        });
        GroupUndeployOperation op = new GroupUndeployOperation(new ConnectionService()
        {
            public Connection getPrivateConnection()
            {
                return conn;
            }
        }, null);
        // The failing lookup's exception is expected and swallowed, because the test only checks
        // that the connection was closed.
        try
        {
            op.initGroupMembers("web tier");
        }
        catch (Exception e)
        {
        }
        assertTrue(closed[0]);
    }
}
