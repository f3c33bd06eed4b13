// Stand-in for the vendor JDBC driver's TypeDescriptor: the name and JDBC type code of a user-
// defined SQL type. The type is taken as named: a standard driver has no common way to describe a
// collection type.
package oracle.sql;

import java.sql.Connection;

public abstract class TypeDescriptor {
    private final String name;
    private final int typeCode;
    /** The connection the type was looked up on. */
    protected final Connection connection;

    TypeDescriptor(String name, int typeCode, Connection conn) {
        this.name = name;
        this.typeCode = typeCode;
        this.connection = conn;
    }

    /** The SQL name of the type, e.g. SYSMAN.MGMT_TARGET_ARRAY. */
    public String getTypeName() {
        return name;
    }

    /** java.sql.Types.ARRAY or java.sql.Types.STRUCT. */
    public int getTypeCode() {
        return typeCode;
    }
}
