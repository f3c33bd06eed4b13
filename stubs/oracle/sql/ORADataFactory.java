// Stand-in for the vendor JDBC driver's ORADataFactory: makes the ORAData object for a SQL value
// read from the database.
package oracle.sql;

import java.sql.SQLException;

public interface ORADataFactory {
    ORAData create(Datum d, int sqlType) throws SQLException;
}
