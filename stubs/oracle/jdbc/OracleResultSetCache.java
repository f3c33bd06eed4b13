// Stand-in for the vendor JDBC driver's OracleResultSetCache: a cache of fetched rows that a
// statement can be given (OracleStatement.setResultSetCache). A standard driver keeps its own.
package oracle.jdbc;

public interface OracleResultSetCache {
}
