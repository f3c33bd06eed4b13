// Stand-in for the migration repository's metadata model: a result set that closes its statement with it.
package oracle.dbtools.metadata.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CloseableResultSet {
    private final Statement m_stmt;
    private final ResultSet m_rs;

    public CloseableResultSet(Statement stmt, ResultSet rs) {
        m_stmt = stmt;
        m_rs = rs;
    }

    public ResultSet getResultSet() {
        return m_rs;
    }

    public void close() {
        close(m_stmt, m_rs);
    }

    /** Closes both, either may be null; close failures are ignored. */
    public static void close(Statement stmt, ResultSet rs) {
        try {
            if (rs != null)
                rs.close();
        } catch (SQLException e) {
        }
        try {
            if (stmt != null)
                stmt.close();
        } catch (SQLException e) {
        }
    }
}
