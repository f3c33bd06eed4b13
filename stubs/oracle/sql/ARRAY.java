// Stand-in for the vendor JDBC driver's ARRAY: a SQL collection whose elements are held as a Java
// array (e.g. CLOB[] for a collection of CLOBs). It is a java.sql.Array, and is handed on as one
// when bound.
package oracle.sql;

import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Types;
import java.util.Arrays;
import java.util.Map;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

public class ARRAY extends Datum implements Array {
    private final Object elements;
    private ArrayDescriptor descriptor;
    private Connection connection;
    private int baseType = Types.JAVA_OBJECT;

    public ARRAY(Object elements) {
        this.elements = elements;
    }

    /** A collection of the given type; elements is a Java array (Object[], String[], int[], ...). */
    public ARRAY(ArrayDescriptor type, Connection conn, Object elements) throws SQLException {
        if (elements != null && !elements.getClass().isArray())
            throw new SQLException("Not an array: " + elements.getClass().getName());
        this.descriptor = type;
        this.connection = conn;
        // binary values (RAW[]) are held as byte[][], other SQL values (STRUCT[], ...) as Object[]: each is
        // handed on as the JDBC value it stands for
        this.elements = elements == null ? new Object[0] : elements instanceof RAW[] ? bytes((RAW[]) elements)
            : Datum.class.isAssignableFrom(elements.getClass().getComponentType()) ? Arrays.copyOf((Object[]) elements, ((Object[]) elements).length, Object[].class)
            : elements.getClass().getComponentType().isPrimitive() ? boxed(elements) : elements;
    }

    // numbers given as int[], long[], ...: the SQL values they stand for, as Integer[], Long[], ...
    private static Object[] boxed(Object primitives) {
        Class<?> c = java.lang.invoke.MethodType.methodType(primitives.getClass().getComponentType()).wrap().returnType();
        Object[] out = (Object[]) java.lang.reflect.Array.newInstance(c, java.lang.reflect.Array.getLength(primitives));
        for (int i = 0; i < out.length; i++)
            out[i] = java.lang.reflect.Array.get(primitives, i);
        return out;
    }

    private static byte[][] bytes(RAW[] raws) {
        byte[][] b = new byte[raws.length][];
        for (int i = 0; i < b.length; i++)
            b[i] = raws[i] == null ? null : raws[i].getBytes();
        return b;
    }

    /** The collection that a standard JDBC driver handed out; object elements become STRUCTs. */
    ARRAY(Array a, Connection conn) throws SQLException {
        Object els = a.getArray();
        if (els instanceof Object[] && a.getBaseType() == Types.STRUCT) {
            Object[] e = ((Object[]) els).clone();
            for (int i = 0; i < e.length; i++)
                e[i] = RowText.element(a.getBaseTypeName(), e[i], conn);
            els = e;
        }
        // a collection of collections (its element type a domain over an array type): each element, handed out as its text, a collection
        String collection = els instanceof Object[] ? RowText.collectionElement(a.getBaseTypeName(), conn) : null;
        if (collection != null) {
            Object[] e = ((Object[]) els).clone();
            for (int i = 0; i < e.length; i++)
                e[i] = e[i] == null || e[i] instanceof ARRAY ? e[i] : RowText.collection(a.getBaseTypeName(), collection, e[i].toString(), conn);
            els = e;
        }
        if (els instanceof Object[]) {
            Object[] e = ((Object[]) els).clone();
            for (int i = 0; i < e.length; i++)
                if (e[i] instanceof Struct)
                    e[i] = new STRUCT((Struct) e[i], conn);
            els = e;
        }
        this.elements = els;
        this.connection = conn;
        this.descriptor = new ArrayDescriptor(null, a.getBaseTypeName(), a.getBaseType(), conn);
        this.baseType = a.getBaseType();
    }

    public Object toJdbc() {
        return this;
    }

    public String stringValue() {
        return String.valueOf(Arrays.asList(box()));
    }

    public String toString() {
        return stringValue();
    }

    public int length() throws SQLException {
        return java.lang.reflect.Array.getLength(elements);
    }

    public ArrayDescriptor getDescriptor() {
        return descriptor;
    }

    public String getSQLTypeName() throws SQLException {
        return descriptor == null ? null : descriptor.getTypeName();
    }

    /** The elements as a Java array of the element type. */
    public Object getArray() throws SQLException {
        return elements;
    }

    public Object getArray(Map<String, Class<?>> map) throws SQLException {
        return elements;
    }

    /** count elements from the 1-based position index. */
    public Object getArray(long index, int count) throws SQLException {
        int from = (int) index - 1;
        int to = Math.min(from + count, length());
        Object part = java.lang.reflect.Array.newInstance(elements.getClass().getComponentType(),
                                                          Math.max(0, to - from));
        if (to > from)
            System.arraycopy(elements, from, part, 0, to - from);
        return part;
    }

    public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException {
        return getArray(index, count);
    }

    /** The elements as floats; numeric elements (a Number array or float[]) only. */
    public float[] getFloatArray() throws SQLException {
        if (elements instanceof float[])
            return (float[]) elements;
        Object[] values = (Object[]) elements;
        float[] f = new float[values.length];
        for (int i = 0; i < values.length; i++)
            f[i] = ((Number) values[i]).floatValue();
        return f;
    }

    public int[] getIntArray() throws SQLException {
        if (elements instanceof int[])
            return ((int[]) elements).clone();
        Object[] e = box();
        int[] out = new int[e.length];
        for (int i = 0; i < e.length; i++)
            out[i] = e[i] == null ? 0 : ((Number) Datum.fromJdbc(e[i], NUMBER.class, connection)).intValue();
        return out;
    }

    /** The elements as SQL values (STRUCT, NUMBER, CHAR, RAW, ...). */
    public Datum[] getOracleArray() throws SQLException {
        Object[] e = box();
        Datum[] out = new Datum[e.length];
        for (int i = 0; i < e.length; i++)
            out[i] = (Datum) Datum.fromJdbc(e[i], Datum.class, connection);
        return out;
    }

    public String getBaseTypeName() throws SQLException {
        String name = descriptor == null ? null : descriptor.getBaseName();
        // binary values are handed on as an array of binary values
        return name == null && elements instanceof byte[][] ? "bytea" : name;
    }

    public int getBaseType() throws SQLException {
        return baseType;
    }

    /** One row per element, with the 1-based INDEX in column 1 and the VALUE in column 2. */
    public ResultSet getResultSet() throws SQLException {
        return getResultSet(1, length());
    }

    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException {
        return getResultSet();
    }

    public ResultSet getResultSet(long index, int count) throws SQLException {
        RowSetMetaDataImpl md = new RowSetMetaDataImpl();
        md.setColumnCount(2);
        md.setColumnName(1, "INDEX");
        md.setColumnType(1, Types.INTEGER);
        md.setColumnName(2, "VALUE");
        md.setColumnType(2, baseType);
        CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
        rows.setMetaData(md);
        rows.setTypeMap(new java.util.HashMap<String, Class<?>>()); // object elements read as they are, not mapped
        Object[] e = box();
        for (int i = (int) index - 1; i < Math.min(e.length, index - 1 + count); i++) {
            rows.moveToInsertRow();
            rows.updateInt(1, i + 1);
            rows.updateObject(2, e[i]);
            rows.insertRow();
        }
        rows.moveToCurrentRow();
        rows.beforeFirst();
        return oracle.jdbc.OracleDriver.wrap(rows, connection);
    }

    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException {
        return getResultSet(index, count);
    }

    public void free() {
    }

    private Object[] box() {
        if (elements instanceof Object[])
            return (Object[]) elements;
        Object[] out = new Object[java.lang.reflect.Array.getLength(elements)];
        for (int i = 0; i < out.length; i++)
            out[i] = java.lang.reflect.Array.get(elements, i);
        return out;
    }
}
