// Stand-in for the vendor JDBC driver's OracleParameterMetaData: java.sql.ParameterMetaData, handed
// on from the standard driver.
package oracle.jdbc;

public interface OracleParameterMetaData extends java.sql.ParameterMetaData {
}
