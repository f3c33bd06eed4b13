// Stand-in for the vendor JDBC driver's StructDescriptor: names a SQL object type; its attributes
// are described through the standard JDBC DatabaseMetaData.getAttributes.
package oracle.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.rowset.RowSetMetaDataImpl;

public class StructDescriptor extends TypeDescriptor {

    public StructDescriptor(String name, Connection conn) throws SQLException {
        super(name, Types.STRUCT, conn);
    }

    /** The type of an object value that a driver handed out. */
    StructDescriptor(Connection conn, String name) {
        super(name, Types.STRUCT, conn);
    }

    public static StructDescriptor createDescriptor(String name, Connection conn) throws SQLException {
        return new StructDescriptor(name, conn);
    }

    /** One column per attribute of the type, in attribute order, with its name and type. */
    public ResultSetMetaData getMetaData() throws SQLException {
        String name = getTypeName();
        int dot = name.lastIndexOf('.');
        List<Object[]> attrs = new ArrayList<Object[]>();
        ResultSet rs = connection.getMetaData().getAttributes(null, dot < 0 ? null : name.substring(0, dot),
                                                              name.substring(dot + 1), "%");
        try {
            while (rs.next())
                attrs.add(new Object[] {rs.getString("ATTR_NAME"), rs.getInt("DATA_TYPE"),
                                        rs.getString("ATTR_TYPE_NAME")});
        } finally {
            rs.close();
        }
        if (attrs.isEmpty())
            throw new SQLException("No attributes known for type " + name);
        RowSetMetaDataImpl md = new RowSetMetaDataImpl();
        md.setColumnCount(attrs.size());
        for (int i = 0; i < attrs.size(); i++) {
            Object[] a = attrs.get(i);
            md.setColumnName(i + 1, (String) a[0]);
            md.setColumnType(i + 1, (Integer) a[1]);
            md.setColumnTypeName(i + 1, (String) a[2]);
        }
        return md;
    }
}
