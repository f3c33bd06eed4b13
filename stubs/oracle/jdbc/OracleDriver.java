// Stand-in for the vendor JDBC driver's OracleDriver: registers itself for "jdbc:oracle:" URLs. The
// vendor's database and wire protocol are not part of this build: a thin URL is handed on to
// oracle.jdbc.driver.OracleDriver (PostgreSQL at the same host, port and database), any other one
// is refused. The connection comes back with the vendor interfaces over it (wrap), which the
// stand-in data source, oracle.jdbc.pool.OracleDataSource, also puts over any other JDBC connection.
package oracle.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {
    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:oracle:");
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        Driver thin = new oracle.jdbc.driver.OracleDriver();
        if (!thin.acceptsURL(url))
            throw new SQLException("No driver for the vendor database in this build: " + url, "08001");
        return wrap(thin.connect(url, info));
    }

    /** The connection of the database session that runs this code: only inside the database. */
    public Connection defaultConnection() throws SQLException {
        throw new SQLException("No default connection: this code does not run inside the database", "08003");
    }

    /** The connection with the vendor interfaces over it, handing every call on to it. */
    public static OracleConnection wrap(Connection conn) {
        return (OracleConnection) HandOn.wrap(conn, conn, null);
    }

    /** Rows the stand-in makes (a collection's) with the vendor interface over them. */
    public static OracleResultSet wrap(java.sql.ResultSet rows, Connection conn) {
        return (OracleResultSet) HandOn.wrap(rows, conn, null);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("getParentLogger");
    }
}
