// Stand-in for the vendor JDBC driver's STRUCT: a value of a SQL object type, its attributes held
// in order. It is a java.sql.Struct; the stand-in driver hands it on as the text of its row.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Arrays;
import java.util.Map;

public class STRUCT extends Datum implements Struct {
    private final String typeName;
    private final StructDescriptor descriptor;
    private final Connection connection;
    private final Object[] attributes;

    /** A value of the named type with its attributes in declaration order (null for SQL NULL). */
    public STRUCT(String typeName, Object[] attributes) {
        this.typeName = typeName;
        this.descriptor = null;
        this.connection = null;
        this.attributes = attributes == null ? new Object[0] : attributes;
    }

    public STRUCT(StructDescriptor type, Connection conn, Object[] attributes) throws SQLException {
        this.typeName = type.getTypeName();
        this.descriptor = type;
        this.connection = conn;
        this.attributes = attributes == null ? new Object[0] : attributes.clone();
    }

    /** The object value that a standard JDBC driver handed out. */
    STRUCT(Struct s, Connection conn) throws SQLException {
        this.typeName = s.getSQLTypeName();
        this.descriptor = new StructDescriptor(conn, typeName);
        this.connection = conn;
        this.attributes = s.getAttributes();
        for (int i = 0; i < attributes.length; i++)
            if (attributes[i] instanceof Struct)
                attributes[i] = new STRUCT((Struct) attributes[i], conn);
            else if (attributes[i] instanceof java.sql.Array)
                attributes[i] = new ARRAY((java.sql.Array) attributes[i], conn);
    }

    public Object toJdbc() throws SQLException {
        return this;
    }

    public String toString() {
        return typeName + Arrays.asList(attributes);
    }

    public StructDescriptor getDescriptor() {
        return descriptor;
    }

    public String getSQLTypeName() throws SQLException {
        return typeName;
    }

    public Object[] getAttributes() throws SQLException {
        return attributes;
    }

    public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException {
        return getAttributes();
    }

    /** The attributes as SQL values (NUMBER, CHAR, RAW, ARRAY, ...). */
    public Datum[] getOracleAttributes() throws SQLException {
        Datum[] out = new Datum[attributes.length];
        for (int i = 0; i < out.length; i++)
            out[i] = (Datum) Datum.fromJdbc(attributes[i], Datum.class, connection);
        return out;
    }
}
