// Stand-in for the vendor's TransX data loader: loads data files in its own format (DLF) into
// database tables. The loader and its file format are not part of this build; the stand-in opens
// the connection through JDBC and says so for every file it is asked to load.
package oracle.xml.transx;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class TransX {
    private Connection conn;
    private boolean preserveWhitespace;
    private int loadingMode;
    private boolean validate;

    TransX() {
    }

    /** Connects to the database of the JDBC URL, or of the vendor's connect descriptor (host:port:sid, host:port/service). */
    public void open(String url, String user, String password) throws SQLException {
        try {
            Class.forName("oracle.jdbc.driver.OracleDriver"); // the loader connects with the vendor's driver
        } catch (ClassNotFoundException e) {
            throw new SQLException("No JDBC driver for the loader", e);
        }
        conn = DriverManager.getConnection(url.startsWith("jdbc:") ? url : "jdbc:oracle:thin:@" + url, user, password);
    }

    public void setPreserveWhitespace(boolean flag) {
        preserveWhitespace = flag;
    }

    public void setLoadingMode(int mode) {
        loadingMode = mode;
    }

    public void setValidationMode(boolean flag) {
        validate = flag;
    }

    public void load(String file) throws SQLException {
        if (conn == null)
            throw new SQLException("Not connected");
        throw new SQLException("The data-file loader is not part of this build: " + file);
    }

    public void close() throws SQLException {
        if (conn != null)
            conn.close();
        conn = null;
    }
}
