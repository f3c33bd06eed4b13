// Part of the stand-in for the vendor JDBC driver: an anonymous PL/SQL block with binds that does more than call
// procedures ("declare n number := ?; begin select ... into ? from ...; end;"), prepared as a statement. PostgreSQL
// runs it as a PL/pgSQL function of the session (pg_temp), made on the block's first execute on the connection with
// those kinds of binds: one parameter a bind, IN of the type of the value set, OUT of the type registered (IN OUT
// when both), the block's code (Plsql) its body. There a call of a package's function is PERFORM f(...), or SELECT
// INTO the variables given for its OUT arguments, of a procedure CALL p(...); COMMIT and ROLLBACK end nothing: the
// block is one statement of the connection's transaction. The binds' values and the OUT parameters are handed to and
// read from the call of that function.
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Block implements InvocationHandler {
    /** The functions made on each connection: by signature and code, the name. */
    private static final Map<Connection, Map<String, String>> MADE = Collections.synchronizedMap(new WeakHashMap<Connection, Map<String, String>>());
    private static final AtomicInteger NAMES = new AtomicInteger();
    private static final Pattern CALL = Pattern.compile("\\bCALL\\s+(\\w+)\\.(\\w+)\\s*\\(", Pattern.CASE_INSENSITIVE);
    private static final Pattern END = Pattern.compile("\\b(COMMIT|ROLLBACK)\\s*;", Pattern.CASE_INSENSITIVE);

    private final Connection conn;
    private final String code;
    private final int count;
    private final Map<Integer, Object[]> values = new TreeMap<Integer, Object[]>(); // bind: {setter, its arguments}
    private final Map<Integer, Integer> outs = new TreeMap<Integer, Integer>(); // bind: type registered
    private CallableStatement run;

    private Block(Connection conn, String sql) {
        this.conn = conn;
        this.code = END.matcher(Plsql.code(sql)).replaceAll("NULL;");
        this.count = Plsql.binds(sql);
    }

    static CallableStatement prepare(Connection conn, String sql) {
        return (CallableStatement) Proxy.newProxyInstance(Block.class.getClassLoader(), new Class<?>[] { CallableStatement.class }, new Block(conn, sql));
    }

    public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
        String n = m.getName();
        if (n.startsWith("set") && a != null && a.length >= 2 && a[0] instanceof Integer) {
            values.put((Integer) a[0], new Object[] { m, a });
            return null;
        }
        if (n.equals("registerOutParameter") && a[0] instanceof Integer) {
            outs.put((Integer) a[0], (Integer) a[1]);
            return null;
        }
        if (n.equals("clearParameters")) {
            values.clear();
            return null;
        }
        if (n.startsWith("execute") && (a == null || a.length == 0)) {
            execute();
            return n.equals("execute") ? Boolean.FALSE // a block gives no rows
                : n.equals("executeQuery") ? conn.createStatement().executeQuery("select where false") : (Object) 0;
        }
        try {
            if (run != null)
                return m.invoke(run, a);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (n.equals("getParameterMetaData"))
            throw new SQLException("The binds of a block are typed when it runs");
        Class<?> t = m.getReturnType();
        return t == boolean.class ? Boolean.FALSE : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : null;
    }

    private void execute() throws Throwable {
        StringBuilder signature = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            Integer out = outs.get(i);
            Object[] set = values.get(i);
            signature.append(i > 1 ? ", " : "").append(out == null ? "" : set == null ? "out " : "inout ")
                .append(out != null ? type(out) : set == null ? "text" : type((Method) set[0], (Object[]) set[1]));
        }
        String key = signature + " " + code;
        Map<String, String> made;
        synchronized (MADE) {
            made = MADE.get(conn);
            if (made == null)
                MADE.put(conn, made = Collections.synchronizedMap(new HashMap<String, String>()));
        }
        String name = made.get(key);
        if (name == null) {
            name = "pg_temp.plsql_" + NAMES.incrementAndGet();
            conn.createStatement().execute("create function " + name + "(" + signature + ")" + (outs.isEmpty() ? " returns void" : "")
                                           + " language plpgsql as $plsql$ "
                                           + calls(code) + " $plsql$");
            made.put(key, name);
        }
        StringBuilder call = new StringBuilder("{call ").append(name).append('(');
        for (int i = 1; i <= count; i++)
            call.append(i > 1 ? ", ?" : "?");
        if (run != null)
            run.close();
        run = conn.prepareCall(call.append(")}").toString());
        try {
            for (Object[] set : values.values())
                ((Method) set[0]).invoke(run, (Object[]) set[1]);
            for (Map.Entry<Integer, Integer> out : outs.entrySet())
                run.registerOutParameter(out.getKey(), SQL_TYPES.get(type(out.getValue())));
            run.execute();
        } catch (InvocationTargetException e) {
            throw e.getCause();
        } catch (SQLException e) {
            made.remove(key); // the transaction it was made in may be undone
            throw e;
        }
    }

    /** The parameter types of the kinds of values set and registered, and the type codes of those. */
    private static final Map<Integer, String> TYPES = new HashMap<Integer, String>();
    private static final Map<String, Integer> SQL_TYPES = new HashMap<String, Integer>();
    static {
        int[][] codes = { { Types.VARCHAR, Types.CHAR, Types.LONGVARCHAR, Types.NVARCHAR, Types.NCHAR, Types.CLOB, Types.NCLOB },
                          { Types.INTEGER, Types.SMALLINT, Types.TINYINT }, { Types.BIGINT }, { Types.NUMERIC, Types.DECIMAL },
                          { Types.DOUBLE, Types.FLOAT }, { Types.REAL }, { Types.TIMESTAMP, Types.DATE, Types.TIME },
                          { Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY, Types.BLOB }, { Types.BIT, Types.BOOLEAN },
                          { Types.REF_CURSOR, oracle.jdbc.OracleTypes.CURSOR } };
        String[] names = { "text", "integer", "bigint", "numeric", "double precision", "real", "timestamp", "bytea", "boolean", "refcursor" };
        for (int i = 0; i < names.length; i++) {
            for (int c : codes[i])
                TYPES.put(c, names[i]);
            SQL_TYPES.put(names[i], codes[i][0]);
        }
    }

    private static String type(int sqlType) {
        String t = TYPES.get(sqlType);
        return t == null ? "text" : t;
    }

    /** The type of a value set: of the Java value, or of the type code of a NULL. */
    private static String type(Method setter, Object[] args) throws SQLException {
        Object v = args[1];
        if (setter.getName().equals("setNull"))
            return type((Integer) v);
        Class<?>[] kinds = { String.class, Integer.class, Short.class, Byte.class, Long.class, BigDecimal.class, Double.class, Float.class,
                             Boolean.class, byte[].class, java.util.Date.class, java.time.LocalDateTime.class };
        String[] names = { "text", "integer", "integer", "integer", "bigint", "numeric", "double precision", "real", "boolean", "bytea",
                           "timestamp", "timestamp" };
        for (int i = 0; i < kinds.length; i++)
            if (kinds[i].isInstance(v))
                return names[i];
        if (v instanceof Array)
            return ((Array) v).getBaseTypeName() + "[]";
        return "text";
    }

    /**
     * The code with each call of a package's function, which the block names as a procedure (CALL pkg.f(...)), as
     * the function is called in PL/pgSQL: PERFORM, or SELECT INTO for its OUT arguments.
     */
    private String calls(String code) throws SQLException {
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (Matcher m = CALL.matcher(code); m.find(from); ) {
            int close = m.end(), depth = 1;
            for (boolean quoted = false; depth > 0 && close < code.length(); close++) {
                char c = code.charAt(close);
                quoted ^= c == '\'';
                depth += quoted ? 0 : c == '(' ? 1 : c == ')' ? -1 : 0;
            }
            List<String> args = arguments(code.substring(m.end(), close - 1));
            String modes = modes(m.group(1), m.group(2), args.size());
            out.append(code, from, m.start());
            if (modes == null) {
                out.append(code, m.start(), close);
            } else {
                List<String> in = new ArrayList<String>(), targets = new ArrayList<String>();
                for (int i = 0; i < args.size(); i++) {
                    if (modes.length() <= i || modes.charAt(i) != 'o')
                        in.add(args.get(i));
                    if (modes.length() > i && modes.charAt(i) != 'i')
                        targets.add(args.get(i));
                }
                String f = m.group(1) + "." + m.group(2) + "(" + String.join(", ", in) + ")";
                out.append(targets.isEmpty() ? "PERFORM " + f : "SELECT * FROM " + f + " INTO STRICT " + String.join(", ", targets));
            }
            from = close;
        }
        return out.append(code.substring(from)).toString();
    }

    /** A call's arguments, split at the commas between them. */
    static List<String> arguments(String list) {
        List<String> args = new ArrayList<String>();
        int depth = 0, from = 0;
        boolean quoted = false;
        for (int i = 0; i <= list.length(); i++) {
            char c = i < list.length() ? list.charAt(i) : ',';
            quoted ^= c == '\'';
            depth += quoted ? 0 : c == '(' ? 1 : c == ')' ? -1 : 0;
            if (c == ',' && depth == 0 && !quoted) {
                args.add(list.substring(from, i).trim());
                from = i + 1;
            }
        }
        if (args.size() == 1 && args.get(0).isEmpty())
            args.clear();
        return args;
    }

    /** The modes of the arguments (i, o, b) of the function of that name and number of arguments; null if it is none. */
    private String modes(String schema, String name, int args) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("select coalesce(array_to_string(p.proargmodes, ''), repeat('i', p.pronargs))"
            + " from pg_proc p join pg_namespace s on s.oid = p.pronamespace where s.nspname = lower(?) and p.proname = lower(?)"
            + " and p.prokind = 'f' and coalesce(cardinality(p.proargmodes), p.pronargs) = ?");
        try {
            ps.setString(1, schema);
            ps.setString(2, name);
            ps.setInt(3, args);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } finally {
            ps.close();
        }
    }
}
