// Stand-in for the vendor JDBC driver's OracleDatabaseMetaData: java.sql.DatabaseMetaData, handed
// on from the standard driver.
package oracle.jdbc;

public interface OracleDatabaseMetaData extends java.sql.DatabaseMetaData {
}
