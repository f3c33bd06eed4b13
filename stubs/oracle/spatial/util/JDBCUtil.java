// Stand-in for the spatial database's JDBC helpers: reads a geometry (object type) column as a
// STRUCT and a BLOB column as a BLOB, whatever the result set's class.
package oracle.spatial.util;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.STRUCT;

public class JDBCUtil {

    /** The column's object value, or null for SQL NULL. */
    public static STRUCT getOracleSTRUCT(ResultSet rs, int column) throws SQLException {
        return (STRUCT) rs.getObject(column);
    }

    /** The column's BLOB, or null for SQL NULL. */
    public static BLOB safeCastBLOB(ResultSet rs, int column) throws SQLException {
        return ((OracleResultSet) rs).getBLOB(column);
    }
}
