package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Opens a single repository connection outside any connection cache, for
 * command-line tools and tests.
 */
public class ConnectionHelper
{
   private ConnectionHelper()
   {
   }

   /**
    * Opens a connection through the shared ConnectionFactory.
    *
    * @param connectString a JDBC URL, or host:port:sid
    * @param username the database user
    * @param password its password
    */
   public static Connection getConnection(String connectString,
                                          String username,
                                          String password)
      throws SQLException
   {
      String url = ConnectionFactory.getJDBCURL(connectString, false);
      return ConnectionFactory.getSharedFactory().createConnection(
         url, ConnectionFactory.createConnectionProperties(username, password, null));
   }
}
