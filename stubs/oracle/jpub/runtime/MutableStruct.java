// Stand-in for the vendor's JPublisher runtime MutableStruct: the attributes of a SQL object value
// behind a generated Java class. An attribute with a factory is read as the factory's Java object,
// others as the JDBC value (a number as the Java type of the attribute's SQL type, e.g. INTEGER an
// Integer); toDatum makes the STRUCT to bind.
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class MutableStruct {
    private final Object[] attributes;
    private final boolean[] converted;
    private final int[] sqlTypes;
    private final ORADataFactory[] factories;

    public MutableStruct(Object[] attributes, int[] sqlTypes, ORADataFactory[] factories) {
        this.attributes = attributes;
        this.converted = new boolean[attributes.length];
        java.util.Arrays.fill(converted, true);
        this.sqlTypes = sqlTypes;
        this.factories = factories;
    }

    public MutableStruct(STRUCT s, int[] sqlTypes, ORADataFactory[] factories) throws SQLException {
        this.attributes = s.getAttributes();
        this.converted = new boolean[attributes.length];
        this.sqlTypes = sqlTypes;
        this.factories = factories;
    }

    /** The attribute at the 0-based position. */
    public Object getAttribute(int index) throws SQLException {
        if (!converted[index]) {
            Object v = attributes[index];
            if (v != null && factories != null && factories[index] != null)
                v = factories[index].create((Datum) Datum.fromJdbc(v, Datum.class, null), sqlTypes[index]);
            else if (v instanceof Number && sqlTypes != null && index < sqlTypes.length)
                v = number((Number) v, sqlTypes[index]);
            attributes[index] = v;
            converted[index] = true;
        }
        return attributes[index];
    }

    private static Object number(Number n, int sqlType) {
        switch (sqlType) {
            case java.sql.Types.INTEGER: return n.intValue();
            case java.sql.Types.SMALLINT: return n.shortValue();
            case java.sql.Types.BIGINT: return n.longValue();
            case java.sql.Types.FLOAT: case java.sql.Types.DOUBLE: return n.doubleValue();
            case java.sql.Types.REAL: return n.floatValue();
            default: return n;
        }
    }

    public void setAttribute(int index, Object value) throws SQLException {
        attributes[index] = value;
        converted[index] = true;
    }

    /** The STRUCT of the named SQL object type holding these attributes. */
    public Datum toDatum(Connection conn, String sqlName) throws SQLException {
        Object[] out = new Object[attributes.length];
        for (int i = 0; i < out.length; i++) {
            Object v = getAttribute(i);
            if (v instanceof ORAData)
                v = ((ORAData) v).toDatum(conn);
            out[i] = v instanceof Datum ? ((Datum) v).toJdbc() : v;
        }
        return new STRUCT(StructDescriptor.createDescriptor(sqlName, conn), conn, out);
    }
}
