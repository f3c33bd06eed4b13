// Stand-in for the migration repository's persistence manager: hands out the repository's JDBC connection.
package oracle.dbtools.metadata.persistence;

import java.sql.Connection;

public class PersistenceManager {
    private Connection m_conn;

    public PersistenceManager(Connection conn) {
        m_conn = conn;
    }

    public Connection getConn() {
        return m_conn;
    }
}
