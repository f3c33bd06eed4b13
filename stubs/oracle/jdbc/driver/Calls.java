// Part of the stand-in for the vendor JDBC driver: a block of several procedure calls prepared as a callable
// statement, "begin ? := pkg.f(?, ?); pkg.p(?, ?); end;". On PostgreSQL each call is a callable statement of
// its own (the stand-in's, as a call prepared alone is), run in turn on execute ("commit" commits); the block's
// parameters, numbered across the block,
// are handed to the call that holds them, so that the OUT parameters of every call are read back.
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

final class Calls implements InvocationHandler {
    private final Connection conn;
    private final List<CallableStatement> calls = new ArrayList<CallableStatement>(); // null: commit
    private final List<int[]> params = new ArrayList<int[]>(); // the block's parameter i+1: {call, index in it}
    private CallableStatement last;

    private Calls(Connection conn) {
        this.conn = conn;
    }

    static CallableStatement prepare(Connection conn, List<String> calls) throws SQLException {
        Calls c = new Calls(conn);
        for (String call : calls) {
            c.calls.add(call.equals("commit") ? null : conn.prepareCall(call));
            for (int i = 1, n = call.replaceAll("'[^']*'", "").replaceAll("[^?]", "").length(); i <= n; i++)
                c.params.add(new int[] { c.calls.size() - 1, i });
        }
        return (CallableStatement) Proxy.newProxyInstance(Calls.class.getClassLoader(), new Class<?>[] { CallableStatement.class }, c);
    }

    public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
        String n = m.getName();
        try {
            if (a != null && a[0] instanceof Integer && (n.startsWith("set") && a.length >= 2 || n.startsWith("registerOutParameter")
                                                         || n.startsWith("get") && !n.equals("getMoreResults"))) {
                int[] p = params.get((Integer) a[0] - 1);
                Object[] b = a.clone();
                b[0] = p[1];
                last = calls.get(p[0]);
                return m.invoke(last, b);
            }
            if (n.equals("wasNull"))
                return last.wasNull();
            if (n.startsWith("execute") && (a == null || a.length == 0)) {
                for (CallableStatement c : calls)
                    if (c != null)
                        c.execute();
                    else if (!conn.getAutoCommit())
                        conn.commit();
                return n.equals("execute") ? Boolean.FALSE : (Object) 0;
            }
            Object r = null;
            for (CallableStatement c : calls)
                if (c != null)
                    r = m.invoke(c, a);
            return r;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
