// Stand-in for the vendor JDBC driver's ArrayDescriptor: names the SQL collection type of an ARRAY.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

public class ArrayDescriptor extends TypeDescriptor {
    private final String baseName;
    private int baseType = Types.JAVA_OBJECT;

    public ArrayDescriptor(String name, Connection conn) throws SQLException {
        super(name, Types.ARRAY, conn);
        baseName = null;
    }

    /** The type of an array that a driver handed out; its element type is known. */
    ArrayDescriptor(String name, String baseName, int baseType, Connection conn) {
        super(name, Types.ARRAY, conn);
        this.baseName = baseName;
        this.baseType = baseType;
    }

    public static ArrayDescriptor createDescriptor(String name, Connection conn) throws SQLException {
        return new ArrayDescriptor(name, conn);
    }

    /** The SQL type name, e.g. MDSYS.SDO_ORDINATE_ARRAY. */
    public String getName() {
        return getTypeName();
    }

    /** The java.sql.Types code of the elements (Types.JAVA_OBJECT where the driver did not say). */
    public int getBaseType() {
        return baseType;
    }

    /** How the collection is stored: a VARRAY or a nested table; unknown (0) here. */
    public int getArrayType() {
        return 0;
    }

    /** The SQL name of the element type, where the driver told it; else null. */
    public String getBaseName() {
        return baseName;
    }
}
