// Stand-in for the vendor JDBC driver's OracleConnection: a java.sql.Connection with the vendor's
// extra calls (statement caching, batching, closing with an option). The stand-in driver
// (OracleDataSource, OracleDriver) puts it over any standard JDBC connection and hands on to it.
package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

public interface OracleConnection extends Connection {
    /** close(int) option: the connection is broken and must not go back to a pool. */
    int INVALID_CONNECTION = 4096;

    /** The physical connection under this (possibly logical) one. */
    Connection _getPC();

    /** The statement cached under key, or null: a standard driver caches none. */
    PreparedStatement prepareStatementWithKey(String key) throws SQLException;

    /** The call cached under key, or null: a standard driver caches none. */
    CallableStatement prepareCallWithKey(String key) throws SQLException;

    void setDefaultExecuteBatch(int batch) throws SQLException;

    /** How many executions a statement batches before it sends them; 1: none are held back. */
    int getDefaultExecuteBatch();

    /** Whether this is a logical connection handed out by a connection pool. */
    boolean isLogicalConnection();

    void setImplicitCachingEnabled(boolean cache) throws SQLException;

    void setStatementCacheSize(int size) throws SQLException;

    /** Closes the connection; the attributes are for a connection cache, which keeps none here. */
    void close(Properties connAttr) throws SQLException;

    /** Closes the connection; INVALID_CONNECTION says it must not be reused. */
    void close(int opt) throws SQLException;
}
