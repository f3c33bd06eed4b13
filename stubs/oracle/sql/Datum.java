// Stand-in for the vendor JDBC driver's Datum: the base of the SQL value classes. Each value is
// kept as the object a standard JDBC driver hands out (String, BigDecimal, Timestamp, byte[],
// java.sql.Array, ...), and that object is what is handed on when the value is bound.
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Timestamp;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

public abstract class Datum {
    /** The value as a standard JDBC driver hands it out. */
    protected Object value;

    protected Datum() {
    }

    protected Datum(Object value) {
        this.value = value;
    }

    /** The value to hand on to a standard JDBC driver. */
    public Object toJdbc() throws SQLException {
        return value;
    }

    public String stringValue() throws SQLException {
        Object v = toJdbc();
        return v == null ? null : v.toString();
    }

    public int intValue() throws SQLException {
        Object v = toJdbc();
        if (v instanceof Number)
            return ((Number) v).intValue();
        try {
            return new BigDecimal(stringValue().trim()).intValue();
        } catch (RuntimeException e) {
            throw new SQLException("Not a number: " + v);
        }
    }

    public Timestamp timestampValue() throws SQLException {
        Object v = toJdbc();
        if (v == null || v instanceof Timestamp)
            return (Timestamp) v;
        if (v instanceof java.util.Date)
            return new Timestamp(((java.util.Date) v).getTime());
        try {
            return Timestamp.valueOf(v.toString().trim());
        } catch (IllegalArgumentException e) {
            throw new SQLException("Not a date: " + v);
        }
    }

    public InputStream binaryStreamValue() throws SQLException {
        Object v = toJdbc();
        if (v instanceof Blob)
            return ((Blob) v).getBinaryStream();
        if (v instanceof byte[])
            return new ByteArrayInputStream((byte[]) v);
        throw new SQLException("Not a binary value: " + v);
    }

    public String toString() {
        return String.valueOf(value);
    }

    // the SQL type a driver's object of a user-defined type names (getType()), else null
    private static String typeName(Object v) {
        try {
            return (String) v.getClass().getMethod("getType").invoke(v);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /**
     * The value that a standard JDBC driver handed out, as an instance of the SQL value class
     * asked for (Datum for the class that fits the value). Used by the stand-in driver's getters.
     */
    public static Object fromJdbc(Object v, Class<?> type, Connection conn) throws SQLException {
        if (v == null || (type.isInstance(v) && !(v instanceof Array || v instanceof Struct)) || (v instanceof STRUCT && type.isInstance(v)))
            return v;
        // a value of a composite type, as the text of its row (from a standard driver's object of that type)
        if (type.isAssignableFrom(STRUCT.class) && !(v instanceof Struct) && (type == STRUCT.class || typeName(v) != null)
            && v.toString().startsWith("("))
            return RowText.struct(typeName(v), v.toString(), conn);
        if (v instanceof Datum)
            v = ((Datum) v).toJdbc();
        if (type == ARRAY.class || (v instanceof Array && type.isAssignableFrom(ARRAY.class)))
            return v instanceof ARRAY ? v : new ARRAY((Array) v, conn);
        if (type == STRUCT.class || (v instanceof Struct && type.isAssignableFrom(STRUCT.class)))
            return v instanceof STRUCT ? v : new STRUCT((Struct) v, conn);
        if (type == CLOB.class || (v instanceof Clob && type.isAssignableFrom(CLOB.class)))
            return new CLOB(v instanceof Clob ? (Clob) v : new SerialClob(v.toString().toCharArray()));
        if (type == BLOB.class || (v instanceof Blob && type.isAssignableFrom(BLOB.class)))
            return new BLOB(v instanceof Blob ? (Blob) v : new SerialBlob((byte[]) v));
        if (type == RAW.class || (v instanceof byte[] && type.isAssignableFrom(RAW.class)))
            return new RAW(v instanceof byte[] ? (byte[]) v : RAW.hexString2Bytes(v.toString()));
        if (type == NUMBER.class || (v instanceof Number && type.isAssignableFrom(NUMBER.class)))
            return new NUMBER(v instanceof BigDecimal ? v : new BigDecimal(v.toString().trim()));
        if (type == DATE.class || (v instanceof java.util.Date && type.isAssignableFrom(DATE.class)))
            return new DATE(v);
        if (type == TIMESTAMP.class)
            return new TIMESTAMP(v);
        if (type == TIMESTAMPTZ.class)
            return new TIMESTAMPTZ(v);
        if (type == TIMESTAMPLTZ.class)
            return new TIMESTAMPLTZ(v);
        if (type == CHAR.class || (v instanceof String && type.isAssignableFrom(CHAR.class)))
            return new CHAR(v.toString());
        if (type == ROWID.class)
            return new ROWID(v);
        if (type == INTERVALDS.class)
            return new INTERVALDS(v);
        if (type == INTERVALYM.class)
            return new INTERVALYM(v);
        if (type == BINARY_FLOAT.class)
            return new BINARY_FLOAT(((Number) v).floatValue());
        if (type == BINARY_DOUBLE.class)
            return new BINARY_DOUBLE(((Number) v).doubleValue());
        if (type == BFILE.class)
            return new BFILE(v);
        if (type == OPAQUE.class)
            return new OPAQUE(v);
        if (type == REF.class)
            return new REF(v);
        if (type.isInstance(v))
            return v;
        throw new SQLException("Cannot read a " + v.getClass().getName() + " as " + type.getName());
    }
}
