/*
 * Loads and saves a target's properties through a proxied connection. Its statements and result
 * sets are listed as open when made and dropped when closed. The test then checks that nothing is
 * left open.
 */
package oracle.sysman.eml.target.properties.data;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * TgtPropsBean: the statements it reads a target's properties with, and saves them with, are closed.
 */
public class TgtPropsBeanTest
{
    @Test
    public void theStatementsOfALoadAndASaveAreClosed() throws Throwable
    {
        final List<Object> open = new ArrayList<Object>();
        Connection connection = (Connection) proxy(Connection.class, open, (p, m, a) -> {
            // Decided per prepared SQL: a statement starting with SELECT target_guid yields one
            // row and any other yields none.
            final int[] rows = { String.valueOf(a[0]).startsWith("SELECT target_guid") ? 1 : 0 };
            // next counts the shared counter down and is true while rows remain; getString gives a
            // fixed string and executeUpdate gives 1.
            return proxy(PreparedStatement.class, open, (s, sm, sa) ->
                sm.getName().equals("executeQuery") ? proxy(ResultSet.class, open, (r, rm, ra) ->
                    rm.getName().equals("next") ? rows[0]-- > 0 : rm.getName().equals("getString") ? "0A" : null)
                : sm.getName().equals("executeUpdate") ? 1 : null);
        });
        TgtPropsBean bean = new TgtPropsBean("dbhost1.example.com", "host", connection);
        bean.refreshFromDB(connection);
        bean.saveToDB(connection);
        assertEquals(String.valueOf(open), 0, open.size());
    }

    // an object of that interface answering by its handler, kept in the list until closed
    private static Object proxy(Class<?> type, final List<Object> open, final java.lang.reflect.InvocationHandler h)
    {
        // open.remove(p) calls p.equals on each element, so equals and hashCode are answered by
        // identity here; a second close finds nothing to remove and still returns null.
        Object o = Proxy.newProxyInstance(TgtPropsBeanTest.class.getClassLoader(), new Class<?>[] { type }, (p, m, a) ->
            m.getName().equals("close") && open.remove(p) ? null : m.getName().equals("close") ? null
            : m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p)
            : m.getName().equals("toString") ? type.getSimpleName() : h.invoke(p, m, a));
        // The connection stays off the list, so only statements and result sets count in the final
        // check.
        if (type != Connection.class)
            open.add(o);
        return o;
    }
}
