// Stand-in for the vendor JDBC driver's CustomDatum: the older form of ORAData, a Java object that
// turns itself into a SQL value.
package oracle.sql;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

public interface CustomDatum {
    Datum toDatum(OracleConnection conn) throws SQLException;
}
