// Stand-in for the vendor JDBC driver: takes the driver's thin URLs (jdbc:oracle:thin:@host:port:db,
// @host:port/db, @//host:port/db or a connect descriptor, @(DESCRIPTION=...(HOST=host)(PORT=port)...(SID=db)))
// and hands the connection on to the PostgreSQL JDBC driver at the
// same host, port and database. Connections, statements and result sets come back as the vendor
// interfaces; LOB, collection and object-type (composite) column values come back as the vendor's
// CLOB, BLOB, ARRAY and STRUCT (a CLOB or BLOB selected from a row of one table writes to the row), an OUT collection
// or object registered by type name as of that type (a collection of collections with each element a collection; bound NULL, as a collection of text, as one is bound). Column names come as the vendor's (unquoted ones in
// upper case), their types by the vendor's names (NUMBER, VARCHAR2, DATE, TIMESTAMP), numbers to 38 significant digits as the vendor's NUMBER holds them (as strings without trailing
// zeros), DATE and TIMESTAMP binds as timestamps without time zone. A query bound to a call's parameter of the schema's type
// vendor_sql (the function runs it) is bound in PostgreSQL's dialect, as statements are (VendorSql). Each connection has the function of its
// session pg_temp.days, which the translation puts over a difference (VendorSql). An anonymous block that only
// calls stored procedures, "begin [? :=] pkg.proc(args); ... end;", goes to PostgreSQL as calls of the functions
// of those names (a package is a schema there), and an OUT parameter is read as the vendor driver reads it, converted
// to the type asked for (a function's result of a composite type, which PostgreSQL's driver would read as its columns,
// as the text of the row, read back as a STRUCT of that type, and so a procedure's one OUT parameter of a composite type; a call passing fewer arguments than the function has,
// those left out its last OUT parameters, as the vendor's overload without them: it reads the OUT parameters passed;
// a CLOB or BLOB OUT parameter or result, written on, is written back through the call made again with the new
// content as one more argument, last, as the vendor's locator writes to its row); any other block with binds runs
// as a function of them (Block). A name holding '#'
// (e.g. thread#) is quoted; a quoted name with no lower-case letters ("HOSTNAME") is the unquoted name, as the
// vendor's database folds names to upper case (in lower case here). With autocommit on, a call runs in
// a transaction of its own, so the REF CURSORs it opens can still be read after it. Loading the class
// registers the driver with DriverManager; an error a function raises as "ORA-nnnnn: text" comes back with that
// number as its error code, a unique key violated with 1 (ORA-00001). With autocommit on,
// commit and rollback do nothing.
package oracle.jdbc.driver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class OracleDriver implements Driver {
    static {
        // as a JDBC driver does when its class is loaded: the driver registers with DriverManager (the one
        // that puts the vendor interfaces over this one's connections)
        try {
            Class.forName("oracle.jdbc.OracleDriver");
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static final Pattern THIN = Pattern.compile("jdbc:oracle:thin:[^@]*@(?://)?([^:/]+):(\\d+)[:/](.+)");
    // a connect descriptor, (DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=h)(PORT=p))(CONNECT_DATA=(SID=db))), in any case and
    // spacing, its database its SID or SERVICE_NAME: the same host, port and database
    private static final Pattern DESCRIPTOR = Pattern.compile("(?is)jdbc:oracle:thin:[^@]*@\\s*\\(\\s*description\\s*=.*?\\(\\s*host\\s*=\\s*"
        + "([^)\\s]+)\\s*\\).*?\\(\\s*port\\s*=\\s*(\\d+)\\s*\\).*?\\(\\s*(?:sid|service_name)\\s*=\\s*([^)\\s]+)\\s*\\).*");

    public boolean acceptsURL(String url) {
        return url != null && (THIN.matcher(url).matches() || DESCRIPTOR.matcher(url).matches());
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        Matcher m = THIN.matcher(url).matches() ? THIN.matcher(url) : DESCRIPTOR.matcher(url);
        m.matches();
        // as in the vendor's database, a failed statement undoes only itself, not the transaction
        Properties props = new Properties();
        if (info != null)
            props.putAll(info);
        props.putIfAbsent("autosave", "always");
        // as the vendor's database converts a string bound to a number, date or RAW: the server types it
        props.putIfAbsent("stringtype", "unspecified");
        // the vendor's database takes a user name as a name, folded unless quoted: in any case, the role of that name here
        String user = props.getProperty("user");
        if (user != null)
            props.setProperty("user", user.matches("\".+\"") ? user.substring(1, user.length() - 1) : user.toLowerCase());
        Connection c = DriverManager.getConnection("jdbc:postgresql://" + m.group(1) + ":" + m.group(2) + "/" + m.group(3), props);
        // the vendor's difference of two dates is a number of days: the function the translation puts over a - b (VendorSql)
        Statement st = c.createStatement();
        st.execute("create function pg_temp.days(interval) returns numeric language sql immutable as 'select round(extract(epoch from $1), 45) / 86400';"
                   + " create function pg_temp.days(anyelement) returns anyelement language sql immutable as 'select $1'");
        st.close();
        return (Connection) wrap(c, OracleConnection.class, c);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 11;
    }

    public int getMinorVersion() {
        return 2;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    private static Object wrap(Object target, Class<?> type, Connection conn) {
        return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] { type }, new Handler(target, conn));
    }

    private static class Handler implements InvocationHandler {
        private final Object target;
        private final Connection conn;
        private boolean[] raw; // a prepared statement's parameters of type bytea, once a hex string is bound
        private boolean[] query; // a call's parameters of the schema's type vendor_sql, once a query is bound
        private int[] binds; // where the statement's binds stand in the SQL run, when the translation moved them
        private String call; // a callable statement's SQL, as run
        private String composite; // the composite type of a call's result (? := f(...)), read as its text
        private String given; // a statement's SQL as the code gave it (its results' column labels)
        private final Map<Integer, String> named = new HashMap<Integer, String>(); // OUT parameters' collection or object types
        private final Map<Integer, Object[]> values = new HashMap<Integer, Object[]>(); // a statement's binds: {setter, arguments}
        private final Map<Integer, Integer> outs = new HashMap<Integer, Integer>(); // a call's OUT parameters: the type registered
        private final Map<Integer, Integer> asGiven = new HashMap<Integer, Integer>(); // the type each was registered as by its caller
        private final Map<Integer, Integer> lobs = new HashMap<Integer, Integer>(); // those the code registered as CLOB or BLOB
        private Handler statement; // a result set's statement

        Handler(Object target, Connection conn) {
            this.target = target;
            this.conn = conn;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            String text = args != null && args.length > 0 && args[0] instanceof String && (target instanceof Connection
                && name.startsWith("prepare") || target instanceof Statement && name.startsWith("execute")) ? (String) args[0] : given;
            if (binds != null && name.startsWith("set") && args.length >= 2 && args[0] instanceof Integer
                && (Integer) args[0] < binds.length) { // a bind the translation moved
                args = args.clone();
                args[0] = binds[(Integer) args[0]];
            }
            if (name.startsWith("set") && args.length >= 2 && args[0] instanceof Integer && target instanceof PreparedStatement)
                values.put((Integer) args[0], new Object[] { method, args.clone() });
            int[] moved = null;
            String rowType = null, escape = null;
            if ((name.equals("commit") || name.equals("rollback")) && target instanceof Connection && conn.getAutoCommit())
                return null; // each statement was committed as it ran: nothing is left to end
            if (target instanceof CallableStatement && args != null && args.length == 1 && args[0] instanceof Integer
                && (name.equals("getClob") || name.equals("getBlob") || name.equals("getObject") && lobs.containsKey(args[0]))) {
                // a LOB OUT parameter (or result), registered as the text or bytea the function declares (outType): what is
                // written on it goes back through the call (writeBack)
                final int p = (Integer) args[0];
                Object v = ((CallableStatement) target).getObject(p);
                Store back = content -> writeBack(p, content);
                if (v == null || v instanceof CLOB || v instanceof BLOB)
                    return v; // (a LOB of one of a block's calls, which writes it back: Calls)
                return name.equals("getClob") || name.equals("getObject") && lobs.get(p) == Types.CLOB ? clob(v.toString(), back) : blob((byte[]) v, back);
            }
            int lob = target instanceof ResultSet && (name.equals("getCLOB") || name.equals("getClob") || name.equals("getBLOB")
                || name.equals("getBlob")) ? args[0] instanceof Integer ? (Integer) args[0] : ((ResultSet) target).findColumn((String) args[0]) : 0;
            // the vendor's LOB columns are text and bytea here (not large objects)
            if (name.equals("getCLOB") || name.equals("getClob") && TEXT.contains(((ResultSet) target).getMetaData().getColumnType(lob))) {
                String s = ((ResultSet) target).getString(lob);
                return s == null ? null : clob(s, locator(lob));
            }
            if (name.equals("getBLOB") || name.equals("getBlob") && BINARY.contains(((ResultSet) target).getMetaData().getColumnType(lob))) {
                byte[] b = ((ResultSet) target).getBytes(lob);
                return b == null ? null : blob(b, locator(lob));
            }
            if (name.equals("getARRAY")) {
                Array a = target instanceof ResultSet ? ((ResultSet) target).getArray((Integer) args[0])
                    : ((CallableStatement) target).getArray((Integer) args[0]);
                return a == null ? null : Datum.fromJdbc(a, ARRAY.class, conn);
            }
            if (name.equals("setARRAY")) {
                Object[] elements = (Object[]) ((ARRAY) args[1]).getArray();
                String type = elements.getClass().getComponentType() == Integer.class ? "integer"
                    : Number.class.isAssignableFrom(elements.getClass().getComponentType()) ? "numeric" : "text";
                ((PreparedStatement) target).setArray((Integer) args[0], conn.createArrayOf(type, elements));
                return null;
            }
            if (name.equals("setNull") && target instanceof PreparedStatement && args.length == 3 && args[2] instanceof String
                && !inner(conn, (String) args[2]).isEmpty()) { // a null collection of collections: text[], as setARRAY binds one
                ((PreparedStatement) target).setNull((Integer) args[0], Types.ARRAY, "_text");
                return null;
            }
            if ((name.equals("prepareCall") || name.equals("prepareStatement")) && target instanceof Connection
                && args != null && args.length > 0 && args[0] instanceof String) {
                List<String> calls = calls(names((String) args[0]));
                if (calls != null && calls.size() > 1 && name.equals("prepareCall"))
                    return wrap(Calls.prepare((Connection) wrap(conn, OracleConnection.class, conn), calls), OracleCallableStatement.class, conn);
                if (calls == null && Plsql.isBlock((String) args[0]) && Plsql.binds((String) args[0]) > 0)
                    return wrap(Block.prepare(conn, names((String) args[0])), OracleCallableStatement.class, conn);
                VendorSql sql = VendorSql.translate((String) args[0], name.equals("prepareCall"));
                args = args.clone();
                args[0] = sql.sql;
                moved = sql.binds;
                if (name.equals("prepareCall")) {
                    escape = sql.sql;
                    String[] run = { sql.sql, null };
                    callable(conn, run);
                    args[0] = run[0];
                    rowType = run[1];
                }
            }
            if ((name.startsWith("execute") || name.equals("addBatch")) && target instanceof Statement
                && args != null && args.length > 0 && args[0] instanceof String) {
                args = args.clone();
                args[0] = VendorSql.translate((String) args[0], false).sql;
            }
            if ((name.equals("setTimestamp") || name.equals("setObject")) && target instanceof PreparedStatement && args.length == 2
                && args[1] instanceof java.sql.Timestamp) {
                // the vendor's DATE and TIMESTAMP, which hold no time zone, bound as such ("? - ?" a date less days)
                ((PreparedStatement) target).setObject((Integer) args[0], ((java.sql.Timestamp) args[1]).toLocalDateTime());
                return null;
            }
            if (name.equals("setString") && target instanceof CallableStatement && args[0] instanceof Integer
                && args[1] != null && QUERY.matcher((String) args[1]).matches() && query((Integer) args[0])) {
                // a query handed to a function that runs it, in PostgreSQL's dialect as a statement is
                args = args.clone();
                args[1] = VendorSql.translate((String) args[1], false).sql;
            }
            if (name.equals("setString") && target instanceof PreparedStatement && args[0] instanceof Integer
                && args[1] != null && HEX.matcher((String) args[1]).matches() && raw((Integer) args[0])) {
                // a RAW parameter given as hex, as the vendor's database converts it
                ((PreparedStatement) target).setBytes((Integer) args[0], hex((String) args[1]));
                return null;
            }
            if (GETTERS.contains(name) && target instanceof ResultSet && args.length == 1 && !java.util.Date.class.isAssignableFrom(method.getReturnType())) {
                ResultSet rs = (ResultSet) target;
                int i = args[0] instanceof Integer ? (Integer) args[0] : rs.findColumn((String) args[0]);
                if (name.equals("getString") && BINARY.contains(rs.getMetaData().getColumnType(i)))
                    return hex(rs.getBytes(i));
                if (rs.getMetaData().getColumnType(i) == Types.NUMERIC)
                    return convert(rs.getBigDecimal(i), method.getReturnType());
            }
            if (name.equals("registerOutParameter") && target instanceof CallableStatement && args[1] instanceof Integer) {
                args = args.clone();
                asGiven.put((Integer) args[0], (Integer) args[1]);
                if ((Integer) args[1] == Types.CLOB || (Integer) args[1] == Types.BLOB)
                    lobs.put((Integer) args[0], (Integer) args[1]);
                if (!Proxy.isProxyClass(target.getClass())) // not the calls of a block (Calls, Block): they register their own
                    args[1] = composite != null && args[0].equals(1) ? Types.VARCHAR : outType(conn, call, (Integer) args[0], (Integer) args[1],
                                                                                               new java.util.TreeSet<Integer>(outs.keySet()));
                outs.put((Integer) args[0], (Integer) args[1]);
            }
            if (name.equals("registerOutParameter") && target instanceof CallableStatement && args.length == 3
                && args[2] instanceof String) {
                // an OUT parameter of a named collection or object type: PostgreSQL takes the type code; the value
                // read back is of the type named, as the vendor's database names it (SCHEMA.NAME)
                String type = ((String) args[2]).toUpperCase();
                named.put((Integer) args[0], type.contains(".") ? type : conn.getMetaData().getUserName().toUpperCase() + "." + type);
                outs.put((Integer) args[0], (Integer) args[1]);
                ((CallableStatement) target).registerOutParameter((Integer) args[0], (Integer) args[1]);
                return null;
            }
            boolean row = composite != null && args != null && args.length == 1 && Integer.valueOf(1).equals(args[0]);
            if (target instanceof CallableStatement && args != null && args.length == 1 && (named.containsKey(args[0]) || row)
                && (name.equals("getObject") || name.equals("getArray") || name.equals("getARRAY") || name.equals("getSTRUCT"))) {
                Object v = ((CallableStatement) target).getObject((Integer) args[0]);
                if (row && v != null) { // the text of a row of the function's result type
                    org.postgresql.util.PGobject rowText = new org.postgresql.util.PGobject();
                    rowText.setType(composite);
                    rowText.setValue((String) v);
                    v = Datum.fromJdbc(rowText, STRUCT.class, conn);
                }
                String type = named.get(args[0]);
                return v == null || type == null ? v : v instanceof Array
                    ? new ARRAY(ArrayDescriptor.createDescriptor(type, conn), conn, collections(conn, type, ((ARRAY) Datum.fromJdbc(v, ARRAY.class, conn)).getArray()))
                    : new STRUCT(StructDescriptor.createDescriptor(type, conn), conn, ((STRUCT) Datum.fromJdbc(v, STRUCT.class, conn)).getAttributes());
            }
            if (target instanceof CallableStatement && GETTERS.contains(name) && args != null && args.length == 1
                && args[0] instanceof Integer)
                return convert(((CallableStatement) target).getObject((Integer) args[0]), method.getReturnType());
            if (name.startsWith("execute") && target instanceof CallableStatement && !Proxy.isProxyClass(target.getClass()) && composite == null)
                // an OUT parameter registered before the call's later ones: the type of the overload chosen knowing them all
                for (Map.Entry<Integer, Integer> o : asGiven.entrySet()) {
                    int type = outType(conn, call, o.getKey(), o.getValue(), new java.util.TreeSet<Integer>(asGiven.keySet()));
                    if (outs.containsKey(o.getKey()) && type != outs.get(o.getKey())) {
                        ((CallableStatement) target).registerOutParameter(o.getKey(), type);
                        outs.put(o.getKey(), type);
                    }
                }
            Object result;
            // The vendor's REF CURSOR outlives the call that opened it; PostgreSQL's lives only in
            // its transaction, where the driver reads it: with autocommit on, a call and that read
            // are one transaction.
            boolean oneTransaction = target instanceof CallableStatement && name.startsWith("execute") && conn.getAutoCommit();
            if (oneTransaction)
                conn.setAutoCommit(false);
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                if (name.equals("executeQuery") && target instanceof CallableStatement && e.getCause() instanceof SQLException
                    && "02000".equals(((SQLException) e.getCause()).getSQLState()))
                    // a call run by executeQuery, as the vendor's driver runs it (its OUT parameters read after): PostgreSQL's
                    // runs it, OUT parameters set, but gives no result set of a call; an empty one
                    result = conn.createStatement().executeQuery("select null where false");
                else {
                    if (oneTransaction)
                        conn.rollback();
                    throw vendorError(e.getCause());
                }
            } finally {
                if (oneTransaction)
                    conn.setAutoCommit(true);
            }
            if (name.equals("getObject") && target instanceof ResultSet && args.length == 1 && args[0] instanceof Integer && result != null
                && ((ResultSet) target).getMetaData().getColumnType((Integer) args[0]) == Types.STRUCT)
                return Datum.fromJdbc(result, STRUCT.class, conn);
            Class<?> t = method.getReturnType();
            if (result == null || Proxy.isProxyClass(result.getClass()))
                return result;
            if (target instanceof ResultSetMetaData && (name.equals("getColumnName") || name.equals("getColumnLabel")))
                return label((String) result, given);
            if (target instanceof ResultSetMetaData && name.equals("getColumnTypeName"))
                return typeName(((ResultSetMetaData) target).getColumnType((Integer) args[0]), (String) result);
            Object made = result instanceof ResultSet ? wrap(result, OracleResultSet.class, conn) // also a REF CURSOR read with getObject
                : result instanceof ResultSetMetaData ? wrap(result, ResultSetMetaData.class, conn)
                : t == CallableStatement.class ? wrap(result, OracleCallableStatement.class, conn)
                : t == PreparedStatement.class ? wrap(result, OraclePreparedStatement.class, conn)
                : t == Statement.class ? wrap(result, OracleStatement.class, conn) : result;
            if (made != result) {
                Handler h = (Handler) Proxy.getInvocationHandler(made);
                h.given = text;
                h.binds = t == PreparedStatement.class ? moved : null;
                h.call = t == CallableStatement.class ? escape : null;
                h.composite = t == CallableStatement.class ? rowType : null;
                h.statement = target instanceof Statement ? this : null;
            }
            return made;
        }

        /** A column's type named as the vendor's names it: a number NUMBER, a text VARCHAR2, a date DATE, a time TIMESTAMP. */
        private static String typeName(int type, String name) {
            switch (type) {
            case Types.NUMERIC: case Types.DECIMAL: case Types.INTEGER: case Types.BIGINT: case Types.SMALLINT: case Types.TINYINT:
            case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
                return "NUMBER";
            case Types.VARCHAR: case Types.CHAR: case Types.LONGVARCHAR:
                return "VARCHAR2";
            case Types.DATE:
                return "DATE";
            case Types.TIMESTAMP:
                return "TIMESTAMP";
            default:
                return name;
            }
        }

        /**
         * Where what is written on a LOB column of this result set's row goes, as the vendor's locator writes to its
         * row: the row of one table that the query selected (SELECT c FROM t WHERE w), UPDATE t SET c = ? WHERE w, w's
         * binds as the statement's, in the statement's transaction.
         */
        private Store locator(final int column) {
            return statement == null ? null : content -> statement.write(VendorSql.update(VendorSql.translate(given, false).sql, column), content);
        }

        /**
         * What is written on the LOB that a call's OUT parameter p (or result) gave goes back as the vendor's locator
         * writes to its row: through the call made again with the LOB's new content as one more argument, last (in the
         * schema: the function's overload with that parameter stores it).
         */
        private void writeBack(int p, Object content) throws SQLException {
            Matcher m = call == null ? null : ESCAPE.matcher(call);
            if (m == null || !m.matches())
                throw new SQLException("Not a LOB of a procedure's call: " + given);
            String args = m.group(4) == null ? "" : m.group(4).trim();
            int n = args.replaceAll("'[^']*'", "").replaceAll("[^?]", "").length() + (m.group(1) == null ? 0 : 1);
            CallableStatement cs = conn.prepareCall("{" + (m.group(1) == null ? "" : "? = ") + "call " + (m.group(2) == null ? "" : m.group(2) + ".")
                                                    + m.group(3) + "(" + args + (args.isEmpty() ? "?" : ", ?") + ")}");
            try {
                for (Map.Entry<Integer, Object[]> v : values.entrySet())
                    ((Method) v.getValue()[0]).invoke(cs, (Object[]) v.getValue()[1]);
                for (Map.Entry<Integer, Integer> o : outs.entrySet())
                    cs.registerOutParameter(o.getKey(), o.getValue());
                if (content instanceof byte[])
                    cs.setBytes(n + 1, (byte[]) content);
                else
                    cs.setString(n + 1, (String) content);
                cs.execute();
            } catch (ReflectiveOperationException e) {
                throw new SQLException(e.getCause());
            } finally {
                cs.close();
            }
        }

        private void write(String update, Object content) throws SQLException {
            if (update == null)
                throw new SQLException("Not a row of one table: " + given);
            PreparedStatement ps = (PreparedStatement) wrap(conn.prepareStatement(update), OraclePreparedStatement.class, conn);
            try {
                if (content instanceof byte[])
                    ps.setBytes(1, (byte[]) content);
                else
                    ps.setString(1, (String) content);
                for (Map.Entry<Integer, Object[]> v : values.entrySet()) {
                    Object[] a = ((Object[]) v.getValue()[1]).clone();
                    a[0] = v.getKey() + 1;
                    ((Method) v.getValue()[0]).invoke(ps, a);
                }
                ps.executeUpdate();
            } catch (ReflectiveOperationException e) {
                throw new SQLException(e.getCause());
            } finally {
                ps.close();
            }
        }

        /** Whether the statement's parameter at i is of type bytea, as PostgreSQL makes out the statement. */
        private boolean raw(int i) throws SQLException {
            if (raw == null) {
                ParameterMetaData pm;
                try {
                    pm = ((PreparedStatement) target).getParameterMetaData();
                } catch (SQLException e) {
                    return false; // the statement fails anyway when run
                }
                raw = new boolean[pm.getParameterCount() + 1];
                for (int p = 1; p < raw.length; p++)
                    raw[p] = BINARY.contains(pm.getParameterType(p));
            }
            return i < raw.length && raw[i];
        }

        /** Whether the call's parameter at i is of the schema's type vendor_sql, as PostgreSQL makes out the call. */
        private boolean query(int i) throws SQLException {
            if (query == null) {
                ParameterMetaData pm;
                try {
                    pm = ((PreparedStatement) target).getParameterMetaData();
                } catch (SQLException e) {
                    return false; // the call fails anyway when run
                }
                query = new boolean[pm.getParameterCount() + 1];
                for (int p = 1; p < query.length; p++)
                    query[p] = "vendor_sql".equals(pm.getParameterTypeName(p));
            }
            return i < query.length && query[i];
        }
    }

    /**
     * A column's name as the vendor's driver gives it: an unquoted name (lower case here) in upper case, a name the
     * statement quotes as it is.
     */
    static String label(String name, String sql) {
        boolean quoted = !name.equals(name.toLowerCase()) || sql != null && sql.contains('"' + name + '"');
        return quoted ? name : name.toUpperCase();
    }

    private static final Pattern VENDOR_ERROR = Pattern.compile("ORA-(\\d{5}):.*");

    /**
     * A database error as the vendor driver gives it, with the vendor's error number as its code: an error that a
     * repository function raises as "ORA-nnnnn: text" (the user-defined ones, -20000..-20999, and others the vendor's
     * packages raise) carries nnnnn; a unique key violated is ORA-00001.
     */
    static Throwable vendorError(Throwable e) {
        if (!(e instanceof SQLException) || e.getMessage() == null)
            return e;
        SQLException x = (SQLException) e;
        Matcher m = VENDOR_ERROR.matcher(e.getMessage());
        String message = m.find() ? m.group() : "23505".equals(x.getSQLState()) ? "ORA-00001: " + e.getMessage() : null;
        if (message == null)
            return e;
        int code = Integer.parseInt(message.substring(4, 9));
        return e instanceof java.sql.BatchUpdateException
            ? new java.sql.BatchUpdateException(message, x.getSQLState(), code, ((java.sql.BatchUpdateException) e).getUpdateCounts(), e)
            : new SQLException(message, x.getSQLState(), code, e);
    }

    private static final Pattern HEX = Pattern.compile("([0-9A-Fa-f]{2})+");
    private static final Pattern QUERY = Pattern.compile("[\\s(]*select\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final java.util.Set<Integer> TEXT = new java.util.HashSet<Integer>(java.util.Arrays.asList(
        Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR));
    private static final java.util.Set<Integer> BINARY = new java.util.HashSet<Integer>(java.util.Arrays.asList(
        Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY));

    /** Where what is written on a LOB goes: its whole new content (String or byte[]). */
    private interface Store {
        void store(Object content) throws SQLException;
    }

    /**
     * Text as the vendor's CLOB. With a store, a writer from a position on (what it writes replaces the rest): its text
     * is stored when it is flushed or closed; a text set at a position (what it covers replaced, the CLOB longer where
     * it goes past its end) and a truncation are stored at once.
     */
    private static CLOB clob(final String s, final Store store) throws SQLException {
        final StringBuilder now = new StringBuilder(s);
        return new CLOB(new SerialClob(s.toCharArray()) {
            public InputStream getAsciiStream() {
                return new ByteArrayInputStream(s.getBytes(StandardCharsets.US_ASCII));
            }

            public int setString(long pos, String str) throws javax.sql.rowset.serial.SerialException {
                if (store == null)
                    return super.setString(pos, str);
                int at = (int) Math.min(Math.max(pos, 1) - 1, now.length());
                now.replace(at, Math.min(at + str.length(), now.length()), str);
                stored();
                return str.length();
            }

            public void truncate(long len) throws javax.sql.rowset.serial.SerialException {
                if (store == null) {
                    super.truncate(len);
                    return;
                }
                now.setLength((int) Math.min(len, now.length()));
                stored();
            }

            private void stored() throws javax.sql.rowset.serial.SerialException {
                try {
                    store.store(now.toString());
                } catch (SQLException e) {
                    throw (javax.sql.rowset.serial.SerialException) new javax.sql.rowset.serial.SerialException(e.getMessage()).initCause(e);
                }
            }

            public java.io.Writer setCharacterStream(long pos) throws SQLException {
                if (store == null)
                    return super.setCharacterStream(pos);
                final StringBuilder text = new StringBuilder(s.substring(0, (int) Math.min(s.length(), Math.max(pos, 1) - 1)));
                return new java.io.Writer() {
                    public void write(char[] c, int off, int len) {
                        text.append(c, off, len);
                    }

                    public void flush() throws java.io.IOException {
                        try {
                            store.store(text.toString());
                        } catch (SQLException e) {
                            throw new java.io.IOException(e);
                        }
                    }

                    public void close() throws java.io.IOException {
                        flush();
                    }
                };
            }
        });
    }

    /**
     * Bytes as the vendor's BLOB. With a store, a stream from a position on (what it writes replaces the rest): its
     * bytes are stored when it is flushed or closed.
     */
    private static BLOB blob(final byte[] b, final Store store) throws SQLException {
        return new BLOB(new SerialBlob(b) {
            public java.io.OutputStream setBinaryStream(final long pos) throws SQLException {
                if (store == null)
                    return super.setBinaryStream(pos);
                final byte[] before = Arrays.copyOf(b, (int) Math.min(b.length, Math.max(pos, 1) - 1));
                return new java.io.ByteArrayOutputStream() {
                    public void flush() throws java.io.IOException {
                        try {
                            byte[] all = Arrays.copyOf(before, before.length + count);
                            System.arraycopy(buf, 0, all, before.length, count);
                            store.store(all);
                        } catch (SQLException e) {
                            throw new java.io.IOException(e);
                        }
                    }

                    public void close() throws java.io.IOException {
                        flush();
                    }
                };
            }
        });
    }

    /** Bytes as the vendor driver gives a RAW value as a string: upper-case hex. */
    static String hex(byte[] b) {
        if (b == null)
            return null;
        StringBuilder s = new StringBuilder();
        for (byte x : b)
            s.append(Character.toUpperCase(Character.forDigit((x >> 4) & 15, 16))).append(Character.toUpperCase(Character.forDigit(x & 15, 16)));
        return s.toString();
    }

    /** The vendor's NUMBER holds 38 significant digits: (3 seconds in days) * 86400 is 3. */
    private static final java.math.MathContext NUMBER = new java.math.MathContext(38);

    /** A number as the vendor driver gives it as a string: no trailing zeros after the point (3.5, not 3.5000). */
    static String number(BigDecimal d) {
        return d == null ? null : d.signum() == 0 ? "0" : d.round(NUMBER).stripTrailingZeros().toPlainString();
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static final java.util.Set<String> GETTERS = new java.util.HashSet<String>(java.util.Arrays.asList(
        "getString", "getInt", "getLong", "getShort", "getByte", "getDouble", "getFloat", "getBigDecimal", "getBoolean",
        "getDate", "getTimestamp", "getTime"));
    private static final Pattern ESCAPE = Pattern.compile("\\{(\\?\\s*=\\s*)?call\\s+(?:([\\w$]+)\\.)?([\\w$]+)\\s*(?:\\((.*)\\))?\\}", Pattern.DOTALL);

    /** Standard types that an OUT parameter of a declared SQL type is registered as. */
    private static final Map<String, Integer> SCALARS = new HashMap<String, Integer>();
    static {
        String[] names = { "integer", "bigint", "smallint", "numeric", "double precision", "real", "text", "character varying",
                           "character", "boolean", "bytea", "date", "timestamp without time zone", "timestamp with time zone" };
        int[] types = { Types.INTEGER, Types.BIGINT, Types.SMALLINT, Types.NUMERIC, Types.DOUBLE, Types.REAL, Types.VARCHAR,
                        Types.VARCHAR, Types.CHAR, Types.BIT, Types.BINARY, Types.DATE, Types.TIMESTAMP, Types.TIMESTAMP };
        for (int i = 0; i < names.length; i++)
            SCALARS.put(names[i], types[i]);
    }
    private static final Map<String, Map<Integer, Integer>> DECLARED = Collections.synchronizedMap(new HashMap<String, Map<Integer, Integer>>());

    /**
     * The type to register a call's OUT parameter as: the vendor's REF CURSOR code as the standard one, a CLOB or BLOB
     * as text or bytea (read back as the vendor's CLOB or BLOB); a value
     * (number, string, date, ...) as the type the function declares, which the vendor's database converts to
     * the one asked for, as the getters do here (the vendor's DATE, e.g., holds a time of day: a timestamp). The
     * parameters registered as OUT before (registered) and this one are no IN arguments of a function's call (? := f(...)).
     */
    static int outType(Connection conn, String call, int index, int type, Set<Integer> registered) throws SQLException {
        if (type == oracle.jdbc.OracleTypes.CURSOR)
            return Types.REF_CURSOR;
        if (type == Types.CLOB || type == Types.BLOB) // the vendor's LOBs are text and bytea here
            type = type == Types.CLOB ? Types.VARCHAR : Types.BINARY;
        if (call == null || !SCALARS.containsValue(type) && type != Types.DECIMAL && type != Types.FLOAT)
            return type;
        registered.add(index);
        String key = conn.getMetaData().getURL() + " " + call + " " + registered;
        Map<Integer, Integer> declared = DECLARED.get(key);
        if (declared == null)
            DECLARED.put(key, declared = declared(conn, call, registered));
        return declared.containsKey(index) ? declared.get(index) : type;
    }

    /**
     * The types the function of a call escape declares for the parameters that stand as its arguments or result; of a
     * function's call, an argument registered as OUT (registered) stands for one of its OUT parameters after the result
     * (PostgreSQL's driver passes it as no argument), the others for its IN parameters: the overload of that many.
     */
    private static Map<Integer, Integer> declared(Connection conn, String call, Set<Integer> registered) throws SQLException {
        Map<Integer, Integer> out = new HashMap<Integer, Integer>();
        Matcher m = ESCAPE.matcher(call);
        if (!m.matches())
            return out;
        boolean result = m.group(1) != null;
        List<String> args = new ArrayList<String>();
        for (String a : (m.group(4) == null ? "" : m.group(4)).split(",(?=(?:[^']*'[^']*')*[^']*$)", -1))
            args.add(a.trim());
        if (args.size() == 1 && args.get(0).isEmpty())
            args.clear();
        // of a function's call, the arguments that are binds registered as OUT
        Set<Integer> outArgs = new HashSet<Integer>();
        for (int i = 0, n = result ? 1 : 0; result && i < args.size(); i++) {
            n += args.get(i).replaceAll("'[^']*'", "").replaceAll("[^?]", "").length();
            if (args.get(i).equals("?") && registered.contains(n))
                outArgs.add(i);
        }
        // the functions of that name: their arguments' modes and types in order, their result's type
        PreparedStatement ps = conn.prepareStatement("select coalesce(p.proargmodes::text[], '{}'), array(select format_type(t, null)"
            + " from unnest(coalesce(p.proallargtypes, p.proargtypes::oid[])) with ordinality u(t, i) order by i)::text[],"
            + " format_type(p.prorettype, null) from pg_proc p join pg_namespace s on s.oid = p.pronamespace"
            + " where p.proname = ?::text and (s.nspname = ?::text or ?::text = '' and pg_function_is_visible(p.oid))");
        Set<Integer> differ = new HashSet<Integer>();
        try {
            ps.setString(1, m.group(3).toLowerCase());
            ps.setString(2, m.group(2) == null ? "" : m.group(2).toLowerCase());
            ps.setString(3, m.group(2) == null ? "" : m.group(2).toLowerCase());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                List<String> modes = Arrays.asList((String[]) rs.getArray(1).getArray());
                String[] types = (String[]) rs.getArray(2).getArray();
                List<String> in = new ArrayList<String>(), outs = new ArrayList<String>();
                for (int i = 0; i < types.length; i++)
                    (modes.isEmpty() || !modes.get(i).equals("o") ? in : outs).add(types[i]);
                List<String> stand = result ? in : Arrays.asList(types); // what the arguments stand for
                if (stand.size() != args.size() - outArgs.size() && (result || stand.size() < args.size() || modes.isEmpty()
                                                    || !String.join("", modes.subList(args.size(), modes.size())).matches("o+")))
                    continue; // unless the arguments left out are the last OUT parameters (callable)
                int n = 0, ins = 0, o = 1;
                if (result)
                    put(out, differ, ++n, SCALARS.get(outs.size() == 1 + outArgs.size() && !outs.isEmpty() ? outs.get(0) : rs.getString(3)));
                for (int i = 0; i < args.size(); i++) {
                    int marks = args.get(i).replaceAll("'[^']*'", "").replaceAll("[^?]", "").length();
                    if (outArgs.contains(i))
                        put(out, differ, n + 1, outs.size() > o ? SCALARS.get(outs.get(o++)) : null);
                    else if (args.get(i).equals("?"))
                        put(out, differ, n + 1, SCALARS.get(stand.get(ins)));
                    ins += outArgs.contains(i) ? 0 : 1;
                    n += marks;
                }
            }
        } finally {
            ps.close();
        }
        out.keySet().removeAll(differ); // overloaded functions that differ there
        return out;
    }

    private static final Map<String, String> INNER = new java.util.concurrent.ConcurrentHashMap<String, String>();

    /**
     * The elements of a collection of the named type; of a collection of collections (in the database a domain over an
     * array of a domain over an array, whose elements PostgreSQL gives as their text), each element read as a collection.
     */
    private static Object collections(Connection conn, String type, Object elements) throws SQLException {
        String inner = inner(conn, type);
        if (inner.isEmpty() || !(elements instanceof Object[]))
            return elements;
        Object[] out = Arrays.copyOf((Object[]) elements, ((Object[]) elements).length, Object[].class);
        PreparedStatement cast = conn.prepareStatement("select cast(? as " + inner + ")");
        try {
            for (int i = 0; i < out.length; i++)
                if (out[i] instanceof String) {
                    cast.setString(1, (String) out[i]);
                    ResultSet rs = cast.executeQuery();
                    rs.next();
                    out[i] = Datum.fromJdbc(rs.getArray(1), ARRAY.class, conn);
                }
        } finally {
            cast.close();
        }
        return out;
    }

    /** The type of the elements of a collection of collections of the name given; else "". */
    private static String inner(Connection conn, String type) throws SQLException {
        String name = type.substring(type.lastIndexOf('.') + 1).toLowerCase(), inner = INNER.get(name);
        if (inner == null) {
            PreparedStatement ps = conn.prepareStatement("select format_type(e.typbasetype, null) from pg_type d join pg_type a on"
                + " a.oid = d.typbasetype join pg_type e on e.oid = a.typelem where d.typname = ? and d.typtype = 'd' and e.typtype = 'd'"
                + " and e.typcategory = 'A'");
            try {
                ps.setString(1, name);
                ResultSet rs = ps.executeQuery();
                INNER.put(name, inner = rs.next() ? rs.getString(1) : "");
            } finally {
                ps.close();
            }
        }
        return inner;
    }

    private static final Map<String, List<String[]>> FUNCTIONS = new java.util.concurrent.ConcurrentHashMap<String, List<String[]>>();

    /**
     * A call escape as PostgreSQL's driver runs it as the vendor's database does (call: {its SQL, null}; set to the
     * SQL to run and the composite type of its result, if any). A result of a composite type (? := f(...)), which that
     * driver would read as the row's columns, is read as the text of the row; so is a procedure's one OUT parameter of a
     * composite type (pkg.proc(in, out)), as a value of that type. A call passing fewer arguments than the
     * function has parameters, all those left out OUT parameters at its end (the vendor's overload without them),
     * reads only the OUT parameters it passes.
     */
    static void callable(Connection conn, String[] call) throws SQLException {
        Matcher m = ESCAPE.matcher(call[0]);
        if (!m.matches())
            return;
        String f = (m.group(2) == null ? "" : m.group(2) + ".") + m.group(3), args = m.group(4) == null ? "" : m.group(4);
        // the functions of that name: {modes of their parameters (i, o, b), the composite type they return or ""}
        String key = conn.getMetaData().getURL() + " " + f.toLowerCase();
        List<String[]> fs = FUNCTIONS.get(key);
        if (fs == null) {
            fs = new ArrayList<String[]>();
            PreparedStatement ps = conn.prepareStatement("select coalesce(array_to_string(p.proargmodes, ''), repeat('i', p.pronargs)),"
                + " case when t.typtype = 'c' and not p.proretset then format_type(t.oid, null) else '' end"
                + " from pg_proc p join pg_namespace s on s.oid = p.pronamespace join pg_type t on t.oid = p.prorettype"
                + " where p.proname = ?::text and (s.nspname = ?::text or ?::text = '' and pg_function_is_visible(p.oid))");
            try {
                ps.setString(1, m.group(3).toLowerCase());
                ps.setString(2, m.group(2) == null ? "" : m.group(2).toLowerCase());
                ps.setString(3, m.group(2) == null ? "" : m.group(2).toLowerCase());
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                    fs.add(new String[] { rs.getString(1), rs.getString(2) });
            } finally {
                ps.close();
            }
            FUNCTIONS.put(key, fs);
        }
        if (fs.size() != 1)
            return; // none, or overloads: as it is
        String modes = fs.get(0)[0], type = fs.get(0)[1];
        int n = Block.arguments(args).size();
        if (m.group(1) != null && !type.isEmpty()) {
            call[0] = "{? = call textin(record_out(" + f + "(" + args + ")))}";
            call[1] = type;
        } else if (m.group(1) == null && !type.isEmpty() && modes.replace("i", "").equals("o")) {
            // its one OUT parameter, of a composite type, which that driver would read as the row's columns: read as one value
            call[0] = "{call (select o from " + f + "(" + args + ") as o)}";
        } else if (m.group(1) == null && n < modes.length() && modes.substring(n).matches("o+") && modes.substring(0, n).matches(".*[ob].*")) {
            StringBuilder outs = new StringBuilder();
            for (int i = 1; i <= modes.substring(0, n).replace("i", "").length(); i++)
                outs.append(i > 1 ? ", o" : "o").append(i);
            call[0] = "{call (select " + outs + " from " + f + "(" + args + ") as o(" + outs + "))}";
        }
    }

    private static void put(Map<Integer, Integer> out, Set<Integer> differ, int index, Integer type) {
        if (type == null || out.containsKey(index) && !out.get(index).equals(type))
            differ.add(index);
        else
            out.put(index, type);
    }
    private static final Pattern BLOCK = Pattern.compile("\\s*begin\\s+(.*?)\\s*end\\s*;?\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern CALL = Pattern.compile("(?:(\\?|:\\w+)\\s*:=\\s*)?([\\w$#.]+)\\s*(\\(.*\\))?", Pattern.DOTALL);

    private static final Pattern ALTER_SESSION = Pattern.compile("execute\\s+immediate\\s+'alter\\s+session\\b.*",
                                                                 Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * The SQL PostgreSQL runs for an anonymous block of procedure calls: one call as a JDBC call escape
     * (its OUT parameters and result read back), several as one select of them in turn (prepared as a
     * callable statement, they run as calls of their own: Calls). "execute immediate 'alter session ...'"
     * does nothing. Any other SQL is handed on as it is.
     */
    static String block(String sql, boolean callable) {
        List<String> calls = calls(sql);
        if (calls == null)
            return sql;
        if (calls.isEmpty())
            return "select";
        StringBuilder out = new StringBuilder();
        for (String call : calls) {
            if (calls.size() == 1 && callable)
                return call;
            if (call.startsWith("{? =") || call.equals("commit"))
                return sql;
            out.append(out.length() == 0 ? "select " : ", ").append(call.substring(call.indexOf("call ") + 5, call.length() - 1));
        }
        return out.toString();
    }

    /** The calls of a block of procedure calls, each as a JDBC call escape ("commit" as it is); else null. */
    static List<String> calls(String sql) {
        Matcher b = BLOCK.matcher(sql);
        if (!b.matches())
            return null;
        List<String> parts = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (char c : b.group(1).toCharArray()) {
            if (c == '\'')
                quoted = !quoted;
            if (c == ';' && !quoted) {
                parts.add(cur.toString().trim());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        if (cur.toString().trim().length() > 0)
            parts.add(cur.toString().trim());
        List<String> calls = new ArrayList<String>();
        for (String part : parts) {
            // a block within the block: its calls are calls of this one
            if (part.equalsIgnoreCase("end"))
                continue;
            part = part.replaceFirst("(?is)^begin\\s+", "");
            Matcher m = CALL.matcher(part);
            if (ALTER_SESSION.matcher(part).matches())
                continue;
            if (!m.matches())
                return null;
            // named arguments (name => value) go by position: the functions declare them in that order
            String args = (m.group(3) == null) ? "()" : constants(m.group(3).replaceAll(":\\w+", "?").replaceAll("\\b\\w+\\s*=>\\s*", ""));
            calls.add(m.group(2).equalsIgnoreCase("commit") && m.group(3) == null ? "commit"
                      : "{" + (m.group(1) == null ? "" : "? = ") + "call " + m.group(2) + args + "}");
        }
        return calls;
    }

    private static final Pattern CONSTANT = Pattern.compile("'(?:[^']|'')*'|(?<![\\w$#.])([A-Za-z_][\\w$#]*\\.[A-Za-z_][\\w$#]*)\\b(?!\\s*[(.])");

    /**
     * A call's arguments with each package constant, pkg.NAME (a call block names no columns), as the function of
     * no arguments of that name that stands for it in the package's schema.
     */
    static String constants(String args) {
        Matcher m = CONSTANT.matcher(args);
        StringBuffer out = new StringBuffer();
        while (m.find())
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) == null ? m.group() : m.group(1) + "()"));
        return m.appendTail(out).toString();
    }

    private static final Pattern NAME = Pattern.compile("'(?:[^']|'')*'|\"[^\"]*\"|[A-Za-z_][\\w$]*#[\\w$#]*");

    /**
     * The SQL with each name that holds '#' (the vendor allows it unquoted) quoted, in lower case; a quoted name with no
     * lower-case letters, which the vendor's database takes as the unquoted name (it folds those to upper case), in
     * lower case, as PostgreSQL folds unquoted names.
     */
    static String names(String sql) {
        if (sql.indexOf('#') < 0 && sql.indexOf('"') < 0)
            return sql;
        Matcher m = NAME.matcher(sql);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String t = m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(t.startsWith("'") ? t : t.startsWith("\"") ? t.equals(t.toUpperCase()) ? t.toLowerCase() : t
                                                              : "\"" + t.toLowerCase() + "\""));
        }
        return m.appendTail(out).toString();
    }

    /** An OUT parameter's value as the getter of that type gives it. */
    private static Object convert(Object v, Class<?> type) throws SQLException {
        if (java.util.Date.class.isAssignableFrom(type) && (v == null || v instanceof java.util.Date)) {
            long t = v == null ? 0 : ((java.util.Date) v).getTime();
            return v == null ? null : type == java.sql.Date.class ? new java.sql.Date(t) : type == java.sql.Time.class ? new java.sql.Time(t)
                : v instanceof java.sql.Timestamp ? v : new java.sql.Timestamp(t);
        }
        if (type == String.class)
            return v == null ? null : v instanceof byte[] ? hex((byte[]) v) : v instanceof BigDecimal ? number((BigDecimal) v) : v.toString();
        if (type == boolean.class)
            return v instanceof Boolean ? v : v != null && new BigDecimal(v.toString()).signum() != 0;
        BigDecimal d = v == null ? BigDecimal.ZERO : v instanceof BigDecimal ? ((BigDecimal) v).round(NUMBER) : new BigDecimal(v.toString());
        if (type == BigDecimal.class)
            return v == null ? null : d;
        if (type == double.class)
            return d.doubleValue();
        if (type == float.class)
            return d.floatValue();
        if (type == long.class)
            return d.longValue();
        if (type == short.class)
            return d.shortValue();
        if (type == byte.class)
            return d.byteValue();
        return d.intValue();
    }
}
