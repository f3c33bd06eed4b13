// Part of the stand-in for the vendor JDBC driver: puts the vendor interfaces (OracleConnection,
// OracleStatement, OraclePreparedStatement, OracleCallableStatement, OracleResultSet, ...) over the
// objects of any standard JDBC driver. A call that java.sql has is handed on as it is; the vendor's
// own calls are turned into standard ones (setRAW(i, raw) into setObject(i, bytes), setStringAtName(name, s) into
// setString(i, s) at each place the bind :name stands in the statement's SQL, getARRAY(i)
// into getObject(i) made an ARRAY, getCursor(i) into the ResultSet of a REF CURSOR); driver hints
// that a standard driver does without (fetch definitions, statement caches, batching) change nothing. A value
// of an object type (STRUCT) or a collection of them is bound as its text, which the database reads.
package oracle.jdbc;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;

import oracle.sql.ARRAY;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

final class HandOn implements InvocationHandler {
    private static final Class<?>[][] KINDS = {
        {Connection.class, OracleConnection.class},
        {CallableStatement.class, OracleCallableStatement.class},
        {PreparedStatement.class, OraclePreparedStatement.class},
        {Statement.class, OracleStatement.class},
        {ResultSet.class, OracleResultSet.class},
        {ParameterMetaData.class, OracleParameterMetaData.class},
        {DatabaseMetaData.class, OracleDatabaseMetaData.class}};

    /** Calls that only tune the vendor driver (fetching, caching, batching, notification). */
    private static final java.util.Set<String> HINTS = new java.util.HashSet<String>(java.util.Arrays.asList(
        "defineColumnType", "defineColumnTypeBytes", "defineColumnTypeChars", "defineParameterType",
        "defineParameterTypeBytes", "defineParameterTypeChars", "clearDefines", "setCheckBindTypes",
        "setFormOfUse", "setDisableStmtCaching", "setResultSetCache", "setExecuteBatch",
        "setDefaultExecuteBatch", "setImplicitCachingEnabled", "setStatementCacheSize"));

    private final Object target;
    private final Connection conn;
    private OracleConnection owner;
    private String sql; // a statement's SQL, as the code gave it

    private HandOn(Object target, Connection conn, OracleConnection owner) {
        this.target = target;
        this.conn = conn;
        this.owner = owner;
    }

    /** The object with the vendor interface of its kind over it; other objects as they are. */
    static Object wrap(Object target, Connection conn, OracleConnection owner) {
        for (Class<?>[] k : KINDS) {
            if (!k[0].isInstance(target))
                continue;
            if (Proxy.isProxyClass(target.getClass()) && Proxy.getInvocationHandler(target) instanceof HandOn)
                return target;
            HandOn h = new HandOn(target, conn, owner);
            Object p = Proxy.newProxyInstance(HandOn.class.getClassLoader(), new Class<?>[] {k[1]}, h);
            if (owner == null && target instanceof Connection)
                h.owner = (OracleConnection) p;
            return p;
        }
        return target;
    }

    public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
        String n = m.getName();
        Class<?>[] pt = m.getParameterTypes();
        if (a == null)
            a = new Object[0];
        if (m.getDeclaringClass() == Object.class) {
            if (n.equals("equals"))
                return proxy == a[0];
            if (n.equals("hashCode"))
                return System.identityHashCode(proxy);
            return "vendor view of " + target;
        }
        if (n.equals("getConnection") && a.length == 0 && !(target instanceof Connection))
            return owner;
        Object[] jdbcArgs = a.clone();
        Class<?>[] jdbcTypes = pt.clone();
        for (int i = 0; i < jdbcArgs.length; i++)
            if (jdbcArgs[i] instanceof Datum || jdbcArgs[i] instanceof ORAData || jdbcArgs[i] instanceof CustomDatum
                || Datum.class.isAssignableFrom(jdbcTypes[i])) {
                jdbcArgs[i] = jdbc(jdbcArgs[i]);
                jdbcTypes[i] = Object.class;
            }
        if (n.endsWith("AtName") && sql != null)
            return atName(proxy, m, a);
        Method std = standard(n, jdbcTypes);
        if (std != null) {
            Object r = result(call(std, jdbcArgs), m.getReturnType());
            if (n.startsWith("prepare") && jdbcArgs[0] instanceof String && r != null && Proxy.isProxyClass(r.getClass())
                && Proxy.getInvocationHandler(r) instanceof HandOn)
                ((HandOn) Proxy.getInvocationHandler(r)).sql = (String) jdbcArgs[0];
            return r;
        }
        return vendor(n, m, pt, a, jdbcArgs);
    }

    private static final java.util.regex.Pattern BIND = java.util.regex.Pattern.compile("'(?:[^']|'')*'|\\?|(?<![:\\w]):(\\w+)");

    /** A bind set by its name (:name, setXxxAtName): set by its index (setXxx) at each place the name stands among the binds. */
    private Object atName(Object proxy, Method m, Object[] a) throws Throwable {
        Class<?>[] types = m.getParameterTypes().clone();
        types[0] = int.class;
        Method set = m.getDeclaringClass().getMethod(m.getName().substring(0, m.getName().length() - 6), types);
        java.util.regex.Matcher binds = BIND.matcher(sql);
        boolean found = false;
        for (int i = 1; binds.find(); i += binds.group().startsWith("'") ? 0 : 1)
            if (((String) a[0]).equalsIgnoreCase(binds.group(1))) {
                Object[] at = a.clone();
                at[0] = i;
                invoke(proxy, set, at);
                found = true;
            }
        if (!found)
            throw new SQLException("No bind :" + a[0] + " in " + sql);
        return null;
    }

    /** The vendor's own calls, in terms of standard ones. */
    private Object vendor(String n, Method m, Class<?>[] pt, Object[] a, Object[] jdbcArgs) throws Throwable {
        Class<?> rt = m.getReturnType();
        if (HINTS.contains(n))
            return null;
        if (n.equals("_getPC"))
            return target;
        if (n.equals("close") || n.equals("closeWithKey"))
            return call(standard("close"), new Object[0]);
        if (n.equals("prepareStatementWithKey") || n.equals("prepareCallWithKey"))
            return null;
        if (n.equals("setRowPrefetch"))
            return call(standard("setFetchSize", int.class), a);
        if (n.equals("getRowPrefetch"))
            return call(standard("getFetchSize"), a);
        if (n.equals("getExecuteBatch") || n.equals("getDefaultExecuteBatch"))
            return 1;
        if (n.equals("isLogicalConnection"))
            return false;
        if (n.equals("sendBatch") || n.equals("creationState"))
            return 0;
        if (n.equals("isNCHAR")) {
            int t = ((PreparedStatement) target).getMetaData().getColumnType((Integer) a[0]);
            return t == Types.NCHAR || t == Types.NVARCHAR || t == Types.LONGNVARCHAR || t == Types.NCLOB;
        }
        if (n.equals("OracleGetParameterMetaData"))
            return wrap(((PreparedStatement) target).getParameterMetaData(), conn, owner);
        if (n.startsWith("registerOutParameter") && a.length == 4)
            return call(standard("registerOutParameter", pt[0], int.class, int.class), new Object[] {a[0], a[1], a[2]});
        if (n.startsWith("set") && a.length >= 2) {
            String base = n.endsWith("AtName") ? n.substring(0, n.length() - 6) : n;
            Class<?>[] jdbcTypes = pt.clone();
            for (int i = 1; i < jdbcTypes.length; i++)
                if (!jdbcTypes[i].isPrimitive() && !jdbcTypes[i].getName().startsWith("java."))
                    jdbcTypes[i] = Object.class;
            Method std = standard(base, jdbcTypes);
            // a value the standard driver takes in another form (an object value as its text): as any object
            if (a.length == 2 && (std == null || jdbcArgs[1] != null && !std.getParameterTypes()[1].isPrimitive()
                                  && !std.getParameterTypes()[1].isInstance(jdbcArgs[1])))
                std = standard("setObject", pt[0], Object.class);
            if (std != null)
                return call(std, jdbcArgs);
        }
        if (n.startsWith("update") && a.length == 2)
            return call(standard("updateObject", pt[0], Object.class), jdbcArgs);
        if ((n.equals("getBLOB") || n.equals("getCLOB")) && target instanceof ResultSet) // the driver's, which writes to its row
            return result(call(standard(n.equals("getBLOB") ? "getBlob" : "getClob", pt[0]), jdbcArgs), rt);
        if (n.startsWith("get") && a.length >= 1 && a.length <= 2
            && (pt[0] == int.class || pt[0] == String.class)) {
            Object v = call(standard("getObject", pt[0]), new Object[] {a[0]});
            if (n.equals("getCursor"))
                return wrap(v, conn, owner);
            if (n.equals("getORAData") && v != null)
                return ((ORADataFactory) a[1]).create((Datum) Datum.fromJdbc(v, Datum.class, conn), Types.OTHER);
            if (n.equals("getCustomDatum") && v != null)
                return ((CustomDatumFactory) a[1]).create((Datum) Datum.fromJdbc(v, Datum.class, conn), Types.OTHER);
            if (InputStream.class == rt)
                return stream(v);
            if (a.length == 1 && (Datum.class.isAssignableFrom(rt) || rt == Object.class))
                return Datum.fromJdbc(v, rt == Object.class ? Datum.class : rt, conn);
        }
        throw new SQLFeatureNotSupportedException(n + " is not handed on to a standard JDBC driver");
    }

    /** The standard method of that name and parameter types that the target has, or null. */
    private Method standard(String name, Class<?>... types) {
        for (Class<?>[] k : KINDS)
            if (k[0].isInstance(target))
                try {
                    return k[0].getMethod(name, types);
                } catch (NoSuchMethodException e) {
                    // not a standard call of this kind
                }
        return null;
    }

    private Object call(Method m, Object[] args) throws Throwable {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** A result as the vendor driver would give it: its objects and values in vendor form. */
    private Object result(Object r, Class<?> type) throws SQLException {
        if (r instanceof Connection || r instanceof Statement || r instanceof ResultSet
            || r instanceof ParameterMetaData || r instanceof DatabaseMetaData)
            return wrap(r, conn, owner);
        if (r instanceof java.sql.Array || r instanceof java.sql.Struct || r instanceof Clob || r instanceof Blob) {
            Object d = Datum.fromJdbc(r, Datum.class, conn);
            return type.isInstance(d) ? d : r;
        }
        return r;
    }

    /** The value a standard driver takes for a vendor value; a collection becomes the driver's own. */
    private Object jdbc(Object v) throws SQLException {
        if (v instanceof ORAData)
            v = ((ORAData) v).toDatum(owner);
        else if (v instanceof CustomDatum)
            v = ((CustomDatum) v).toDatum(owner);
        if (v instanceof ARRAY && (objects((ARRAY) v) || ((ARRAY) v).length() == 0 && ((ARRAY) v).getBaseTypeName() == null)) {
            // an array of their composite type, where the database knows it; else its text, which the database types
            // (an empty one of elements of a type not known here too)
            String type = null;
            for (Object e : (Object[]) ((ARRAY) v).getArray())
                type = type == null && e instanceof java.sql.Struct ? ((java.sql.Struct) e).getSQLTypeName() : type;
            Object[] rows = java.util.Arrays.copyOf((Object[]) ((ARRAY) v).getArray(), ((ARRAY) v).length(), Object[].class);
            for (int i = 0; i < rows.length; i++)
                rows[i] = rows[i] == null ? null : literal(rows[i], type);
            try {
                if (type != null)
                    return conn.createArrayOf(type.replace("\"", "").toLowerCase(), rows);
            } catch (SQLException x) {
                // a type the database does not know
            }
            return literal(v, null);
        }
        if (v instanceof java.sql.Struct)
            return literal(v, null);
        if (v instanceof ARRAY) {
            ARRAY a = (ARRAY) v;
            Object[] e = a.getArray() instanceof Object[] ? (Object[]) a.getArray() : a.getOracleArray();
            for (int i = 0; i < e.length; i++)
                if (e[i] instanceof Datum)
                    e[i] = jdbc(e[i]);
            e = text(e);
            String base = a.getBaseTypeName();
            if (base == null) {
                Class<?> c = e.getClass().getComponentType();
                base = c == Integer.class ? "integer" : Number.class.isAssignableFrom(c) ? "numeric" : "text";
            }
            try {
                return conn.createArrayOf(base, e);
            } catch (SQLFeatureNotSupportedException x) {
                return a;
            }
        }
        return v instanceof Datum ? ((Datum) v).toJdbc() : v;
    }

    /**
     * The elements (rows of a two-dimensional collection too) with NUL characters taken out of strings: text cannot
     * hold them; a RAW among other values (a field of a row) as its upper-case hex, the text the row's fields are.
     */
    private static Object[] text(Object[] e) {
        Object[] out = e;
        for (int i = 0; i < e.length; i++) {
            Object v = e[i] instanceof String ? ((String) e[i]).replace("\0", "") : e[i] instanceof Object[] ? text((Object[]) e[i])
                : e[i] instanceof byte[] && !(e instanceof byte[][]) ? new oracle.sql.RAW((byte[]) e[i]).stringValue() : e[i];
            if (v != e[i] && !v.equals(e[i])) {
                if (out == e)
                    out = e.clone();
                out[i] = v;
            }
        }
        return out;
    }

    /** Whether the collection's elements are of an object type (STRUCTs, or their attributes in arrays holding a collection). */
    private static boolean objects(ARRAY a) throws SQLException {
        if (!(a.getArray() instanceof Object[]))
            return false;
        if (java.sql.Struct.class.isAssignableFrom(a.getArray().getClass().getComponentType()))
            return true;
        for (Object e : (Object[]) a.getArray())
            if (e instanceof java.sql.Struct || e instanceof Object[] && java.util.Arrays.stream((Object[]) e).anyMatch(f -> f instanceof ARRAY))
                return true;
        return false;
    }

    /** The attributes' types of each object type: an attribute of a collection type as "<element type>[]". */
    private static final java.util.Map<String, String[]> ATTRIBUTES = new java.util.concurrent.ConcurrentHashMap<String, String[]>();

    private String[] attributes(String type) throws SQLException {
        String[] a = ATTRIBUTES.get(type);
        if (a != null)
            return a;
        java.util.List<String> found = new java.util.ArrayList<String>();
        PreparedStatement q = conn.prepareStatement("select case when b.typcategory = 'A' then format_type(b.typelem, null) || '[]'"
            + " else format_type(b.oid, null) end from pg_attribute a join pg_type t on t.oid = a.atttypid"
            + " join pg_type b on b.oid = case when t.typtype = 'd' then t.typbasetype else t.oid end"
            + " where a.attrelid = (select typrelid from pg_type where oid = to_regtype(lower(?)))"
            + " and a.attnum > 0 and not a.attisdropped order by a.attnum");
        try {
            q.setString(1, type);
            ResultSet rs = q.executeQuery();
            while (rs.next())
                found.add(rs.getString(1));
        } finally {
            q.close();
        }
        a = found.toArray(new String[found.size()]);
        ATTRIBUTES.put(type, a);
        return a;
    }

    /**
     * A value of an object type (a STRUCT, or its attributes in an array), or a collection, in the text form
     * of a composite value ("(a,b)") or an array ("{...}"), following the attributes' types that the database
     * gives the object type (type: its name, else the STRUCT's); bound as text, the database reads it as the
     * type of the parameter. A standard JDBC driver has no way to bind object types.
     */
    private String literal(Object v, String type) throws SQLException {
        if (v instanceof ARRAY || v instanceof Object[] && type != null && type.endsWith("[]")) {
            String element = type == null ? null : type.substring(0, type.length() - 2);
            StringBuilder s = new StringBuilder("{");
            for (Object e : v instanceof ARRAY ? (Object[]) ((ARRAY) v).getArray() : (Object[]) v)
                s.append(s.length() > 1 ? "," : "").append(e == null ? "NULL" : quoted(text(e, element), false));
            return s.append('}').toString();
        }
        if (v instanceof java.sql.Struct && type == null)
            type = ((java.sql.Struct) v).getSQLTypeName();
        Object[] fields = v instanceof java.sql.Struct ? ((java.sql.Struct) v).getAttributes() : (Object[]) v;
        String[] types = type == null ? new String[0] : attributes(type);
        StringBuilder s = new StringBuilder("(");
        for (int i = 0; i < fields.length; i++)
            s.append(i > 0 ? "," : "").append(fields[i] == null ? "" : quoted(text(fields[i], i < types.length ? types[i] : null), true));
        return s.append(')').toString();
    }

    private String text(Object v, String type) throws SQLException {
        if (v instanceof Datum && !(v instanceof ARRAY) && !(v instanceof java.sql.Struct))
            v = ((Datum) v).toJdbc();
        if (v instanceof ARRAY || v instanceof java.sql.Struct || v instanceof Object[])
            return literal(v, type);
        if (v instanceof Clob)
            return ((Clob) v).getSubString(1, (int) ((Clob) v).length());
        if (v instanceof java.util.Date && !(v instanceof java.sql.Date) && !(v instanceof java.sql.Timestamp))
            v = new java.sql.Timestamp(((java.util.Date) v).getTime());
        if (v instanceof java.sql.Timestamp && ((java.sql.Timestamp) v).toLocalDateTime().getYear() > 294276)
            return "infinity"; // past the last time PostgreSQL holds (an unbounded end)
        if (v instanceof byte[] && type != null && !type.equals("bytea"))
            return new oracle.sql.RAW((byte[]) v).stringValue();
        if (v instanceof byte[]) {
            StringBuilder s = new StringBuilder("\\x");
            for (byte b : (byte[]) v)
                s.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            return s.toString();
        }
        return String.valueOf(v);
    }

    /** A field of a composite (record) or an element of an array, double-quoted. */
    private static String quoted(String t, boolean record) {
        return '"' + t.replace("\\", "\\\\").replace("\"", record ? "\"\"" : "\\\"") + '"';
    }

    private static InputStream stream(Object v) throws SQLException {
        if (v == null)
            return null;
        if (v instanceof Blob)
            return ((Blob) v).getBinaryStream();
        if (v instanceof Clob)
            return ((Clob) v).getAsciiStream();
        if (v instanceof byte[])
            return new ByteArrayInputStream((byte[]) v);
        return new ByteArrayInputStream(v.toString().getBytes(StandardCharsets.UTF_8));
    }
}
