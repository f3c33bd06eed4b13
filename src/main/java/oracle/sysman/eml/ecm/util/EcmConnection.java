package oracle.sysman.eml.ecm.util;

import java.sql.Connection;

import oracle.sysman.util.jdbc.ConnectionHelper;

/**
 * This class is used to manage an EM connection
 */
public class EcmConnection {

    /**
     * Stays null until the first getConnection() or doLogin() call creates a connection.
     */
    private Connection  m_conn     = null;
    private String      m_username = "";
    private String      m_password = "";
    private String      m_service  = "";

    /**
     * Each argument is trimmed before storing. A null argument leaves the field as an empty
     * string, so later length checks never see null.
     */
    public EcmConnection (
        String       username,
        String       password,
        String       service
        )  {

        if (username != null)
            m_username = username.trim();
        if (password != null)
            m_password = password.trim();
        if (service != null)
            m_service = service.trim();
        }

    /**
     * @return  the JDBC connection object
     */
    public Connection getConnection() throws Exception {

        // The connection is opened lazily: the first call logs in, and later calls return the same
        // object.
        if (m_conn == null) {
            doLogin();
            }
        return (m_conn);
        }

    /**
     * @param  conn  the JDBC connection object to be compared
     * @return true or false based on if connections are equal
     */
    public boolean equals(Connection conn) {

        // This is reference identity, not a property comparison. It overloads equals for
        // Connection and does not override Object.equals, so collections and hashing do not use
        // it.
        return (conn == m_conn);
        }

    /**
     * closes the DB connection
     */
    synchronized public void doCleanup() {

        // A failure while closing is only traced and never reaches the caller.
        if (m_conn != null)  {
            try {
                m_conn.close();
                }
            catch (Exception e) {
                Trace.displayException(e);
                }
            }
        }

    /**
     * Do the necessary work to log in to the EM repository
     */
    public void doLogin() throws Exception {

        // The password is written as a fixed mask so that it never reaches the trace output.
        Trace.trace("EMConnection.doLogin(): username: " + m_username +
            ", password: ****, service: " + m_service
            , 8);

        String jdbcUrl = null;
        // A non-empty service selects the thin driver with that descriptor. For example,
        // "host:1521/orcl" gives "jdbc:oracle:thin:@host:1521/orcl". An empty service selects the
        // OCI driver with no connect string.
        if (m_service.length() > 0) {
            jdbcUrl = "jdbc:oracle:thin:@" + m_service;
            }
        else {
            jdbcUrl = "jdbc:oracle:oci8:@";
            }
        m_conn = dbConnect(m_username, m_password, jdbcUrl);
        }

    /**
     * Do the necessary work to log in to the DB with the given credentials
     */
    private Connection dbConnect(
        String       username,
        String       password,
        String       jdbcUrl)
        throws Exception  {

        Connection conn = ConnectionHelper.getConnection(jdbcUrl, username, password);

        Trace.trace("EMConnection.dbConnect(): successfully connected!"
            ,8);

        return (conn);
        }
}
