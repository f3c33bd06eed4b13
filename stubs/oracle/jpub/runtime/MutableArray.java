// Stand-in for the vendor's JPublisher runtime MutableArray: the elements of a SQL collection
// behind a generated Java class. With a factory, elements are read as the factory's Java objects;
// toDatum makes the ARRAY to bind. Positions are 1-based, as in java.sql.Array.
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class MutableArray {
    private final int sqlType;
    private final ORADataFactory factory;
    private final ArrayDescriptor descriptor;
    private Object[] elements;

    public MutableArray(int sqlType, Object[] elements, ORADataFactory factory) {
        this.sqlType = sqlType;
        this.factory = factory;
        this.descriptor = null;
        this.elements = elements == null ? new Object[0] : elements.clone();
    }

    public MutableArray(int sqlType, ARRAY a, ORADataFactory factory) throws SQLException {
        this.sqlType = sqlType;
        this.factory = factory;
        this.descriptor = a.getDescriptor();
        Datum[] raw = a.getOracleArray();
        elements = new Object[raw.length];
        for (int i = 0; i < raw.length; i++)
            if (raw[i] != null)
                elements[i] = factory == null ? raw[i].toJdbc() : factory.create(raw[i], sqlType);
    }

    public int length() throws SQLException {
        return elements.length;
    }

    public int getBaseType() throws SQLException {
        return sqlType;
    }

    public String getBaseTypeName() throws SQLException {
        return descriptor == null ? null : descriptor.getBaseName();
    }

    public ArrayDescriptor getDescriptor() throws SQLException {
        return descriptor;
    }

    /** The elements copied into dest (as many as fit). */
    public Object[] getObjectArray(Object[] dest) throws SQLException {
        System.arraycopy(elements, 0, dest, 0, Math.min(dest.length, elements.length));
        return dest;
    }

    /** The elements from the 1-based position index on, copied into dest (as many as fit). */
    public Object[] getObjectArray(long index, Object[] dest) throws SQLException {
        int from = (int) index - 1;
        System.arraycopy(elements, from, dest, 0, Math.max(0, Math.min(dest.length, elements.length - from)));
        return dest;
    }

    public void setObjectArray(Object[] a) throws SQLException {
        elements = a == null ? new Object[0] : a.clone();
    }

    /** Overwrites the elements from the 1-based position index on, growing the array as needed. */
    public void setObjectArray(Object[] a, long index) throws SQLException {
        int from = (int) index - 1;
        if (from + a.length > elements.length)
            elements = Arrays.copyOf(elements, from + a.length);
        System.arraycopy(a, 0, elements, from, a.length);
    }

    public Object getObjectElement(long index) throws SQLException {
        return elements[(int) index - 1];
    }

    public void setObjectElement(Object value, long index) throws SQLException {
        if (index > elements.length)
            elements = Arrays.copyOf(elements, (int) index);
        elements[(int) index - 1] = value;
    }

    /** How many of count elements from the 1-based position index exist. */
    public int sliceLength(long index, int count) throws SQLException {
        return (int) Math.max(0, Math.min(count, elements.length - index + 1));
    }

    /** The ARRAY of the named SQL collection type holding these elements. */
    public Datum toDatum(Connection conn, String sqlName) throws SQLException {
        Object[] out = new Object[elements.length];
        for (int i = 0; i < out.length; i++) {
            Object v = elements[i];
            if (v instanceof ORAData)
                v = ((ORAData) v).toDatum(conn);
            out[i] = v instanceof Datum ? ((Datum) v).toJdbc() : v;
        }
        return new ARRAY(ArrayDescriptor.createDescriptor(sqlName, conn), conn, out);
    }
}
