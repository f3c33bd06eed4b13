// Stand-in for the vendor JDBC driver's CustomDatumFactory: makes the CustomDatum object for a SQL
// value read from the database.
package oracle.sql;

import java.sql.SQLException;

public interface CustomDatumFactory {
    CustomDatum create(Datum d, int sqlType) throws SQLException;
}
