// Stand-in for the vendor JDBC driver's OracleConnectionWrapper: an OracleConnection that hands
// every call on to the OracleConnection it wraps; subclasses override the calls they watch.
package oracle.jdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Stores the wrapped connection without a null check and hands each call straight on to it,
 * unchanged. Unlike the vendor's class, this stub has no no-argument constructor and no unwrap()
 * that returns the wrapped OracleConnection. A subclass therefore reaches the wrapped connection
 * only through the protected field.
 */
public class OracleConnectionWrapper implements OracleConnection {
    /** The connection every call is handed on to. */
    protected OracleConnection connection;

    public OracleConnectionWrapper(OracleConnection conn) {
        connection = conn;
    }

    public Connection _getPC() {
        return connection._getPC();
    }

    public PreparedStatement prepareStatementWithKey(String key) throws SQLException {
        return connection.prepareStatementWithKey(key);
    }

    public CallableStatement prepareCallWithKey(String key) throws SQLException {
        return connection.prepareCallWithKey(key);
    }

    public void setDefaultExecuteBatch(int batch) throws SQLException {
        connection.setDefaultExecuteBatch(batch);
    }

    public int getDefaultExecuteBatch() {
        return connection.getDefaultExecuteBatch();
    }

    public boolean isLogicalConnection() {
        return connection.isLogicalConnection();
    }

    public void setImplicitCachingEnabled(boolean cache) throws SQLException {
        connection.setImplicitCachingEnabled(cache);
    }

    public void setStatementCacheSize(int size) throws SQLException {
        connection.setStatementCacheSize(size);
    }

    public void close(Properties connAttr) throws SQLException {
        connection.close(connAttr);
    }

    public void close(int opt) throws SQLException {
        connection.close(opt);
    }

    /**
     * This stub passes unwrap(Class) on to the wrapped connection as it is. The wrapper never
     * checks whether it is itself an instance of the requested class.
     */
    public <T> T unwrap(Class<T> x) throws SQLException {
        return connection.unwrap(x);
    }

    public Array createArrayOf(String x, Object[] y) throws SQLException {
        return connection.createArrayOf(x, y);
    }

    public Blob createBlob() throws SQLException {
        return connection.createBlob();
    }

    public CallableStatement prepareCall(String x) throws SQLException {
        return connection.prepareCall(x);
    }

    public CallableStatement prepareCall(String x, int y, int z) throws SQLException {
        return connection.prepareCall(x, y, z);
    }

    public CallableStatement prepareCall(String x, int y, int z, int w) throws SQLException {
        return connection.prepareCall(x, y, z, w);
    }

    public Clob createClob() throws SQLException {
        return connection.createClob();
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        return connection.getMetaData();
    }

    public Map<String, Class<?>> getTypeMap() throws SQLException {
        return connection.getTypeMap();
    }

    public NClob createNClob() throws SQLException {
        return connection.createNClob();
    }

    public PreparedStatement prepareStatement(String x) throws SQLException {
        return connection.prepareStatement(x);
    }

    public PreparedStatement prepareStatement(String x, String[] y) throws SQLException {
        return connection.prepareStatement(x, y);
    }

    public PreparedStatement prepareStatement(String x, int y) throws SQLException {
        return connection.prepareStatement(x, y);
    }

    public PreparedStatement prepareStatement(String x, int y, int z) throws SQLException {
        return connection.prepareStatement(x, y, z);
    }

    public PreparedStatement prepareStatement(String x, int y, int z, int w) throws SQLException {
        return connection.prepareStatement(x, y, z, w);
    }

    public PreparedStatement prepareStatement(String x, int[] y) throws SQLException {
        return connection.prepareStatement(x, y);
    }

    public Properties getClientInfo() throws SQLException {
        return connection.getClientInfo();
    }

    public SQLWarning getWarnings() throws SQLException {
        return connection.getWarnings();
    }

    public SQLXML createSQLXML() throws SQLException {
        return connection.createSQLXML();
    }

    public Savepoint setSavepoint() throws SQLException {
        return connection.setSavepoint();
    }

    public Savepoint setSavepoint(String x) throws SQLException {
        return connection.setSavepoint(x);
    }

    public Statement createStatement() throws SQLException {
        return connection.createStatement();
    }

    public Statement createStatement(int x, int y) throws SQLException {
        return connection.createStatement(x, y);
    }

    public Statement createStatement(int x, int y, int z) throws SQLException {
        return connection.createStatement(x, y, z);
    }

    public String getCatalog() throws SQLException {
        return connection.getCatalog();
    }

    public String getClientInfo(String x) throws SQLException {
        return connection.getClientInfo(x);
    }

    public String getSchema() throws SQLException {
        return connection.getSchema();
    }

    public String nativeSQL(String x) throws SQLException {
        return connection.nativeSQL(x);
    }

    public Struct createStruct(String x, Object[] y) throws SQLException {
        return connection.createStruct(x, y);
    }

    public boolean getAutoCommit() throws SQLException {
        return connection.getAutoCommit();
    }

    public boolean isClosed() throws SQLException {
        return connection.isClosed();
    }

    public boolean isReadOnly() throws SQLException {
        return connection.isReadOnly();
    }

    public boolean isValid(int x) throws SQLException {
        return connection.isValid(x);
    }

    public boolean isWrapperFor(Class<?> x) throws SQLException {
        return connection.isWrapperFor(x);
    }

    public int getHoldability() throws SQLException {
        return connection.getHoldability();
    }

    public int getNetworkTimeout() throws SQLException {
        return connection.getNetworkTimeout();
    }

    public int getTransactionIsolation() throws SQLException {
        return connection.getTransactionIsolation();
    }

    public void abort(Executor x) throws SQLException {
        connection.abort(x);
    }

    public void clearWarnings() throws SQLException {
        connection.clearWarnings();
    }

    public void close() throws SQLException {
        connection.close();
    }

    public void commit() throws SQLException {
        connection.commit();
    }

    public void releaseSavepoint(Savepoint x) throws SQLException {
        connection.releaseSavepoint(x);
    }

    public void rollback() throws SQLException {
        connection.rollback();
    }

    public void rollback(Savepoint x) throws SQLException {
        connection.rollback(x);
    }

    public void setAutoCommit(boolean x) throws SQLException {
        connection.setAutoCommit(x);
    }

    public void setCatalog(String x) throws SQLException {
        connection.setCatalog(x);
    }

    public void setClientInfo(Properties x) throws SQLClientInfoException {
        connection.setClientInfo(x);
    }

    public void setClientInfo(String x, String y) throws SQLClientInfoException {
        connection.setClientInfo(x, y);
    }

    public void setHoldability(int x) throws SQLException {
        connection.setHoldability(x);
    }

    public void setNetworkTimeout(Executor x, int y) throws SQLException {
        connection.setNetworkTimeout(x, y);
    }

    public void setReadOnly(boolean x) throws SQLException {
        connection.setReadOnly(x);
    }

    public void setSchema(String x) throws SQLException {
        connection.setSchema(x);
    }

    public void setTransactionIsolation(int x) throws SQLException {
        connection.setTransactionIsolation(x);
    }

    public void setTypeMap(Map<String, Class<?>> x) throws SQLException {
        connection.setTypeMap(x);
    }
}
