package oracle.sysman.emdrep.omsservice;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Hands the services it runs one shared repository connection.
 */
public interface OmsServiceDriverIf
{
  /**
   * The shared connection, opened again if it was released.
   */
  public Connection getConnection() throws SQLException;

  /**
   * Closes the shared connection (e.g. after an error on it) and tells the
   * other services.
   */
  public void releaseConnection(OmsServiceIf service);
}
