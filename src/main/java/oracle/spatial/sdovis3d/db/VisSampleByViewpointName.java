/*
 * Opens the 3D viewer frame for a viewpoint loaded from the database by name, using the JDBC URL,
 * user, password and viewpoint name given as arguments.
 */
package oracle.spatial.sdovis3d.db;

import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.sdovis3d.Vis3DJFrame;

public class VisSampleByViewpointName
{
  public static void main(final String args[]) throws SQLException
  {
    final String jdbcUrl = args[0] ;
    final String dbUser = args[1] ;
    final String dbPswd = args[2] ;
    final String viewpointName = args[3] ;

    DriverManager.registerDriver(new OracleDriver());
    final OracleConnection conn =
      (OracleConnection) DriverManager.getConnection(jdbcUrl, dbUser, dbPswd);

    new Vis3DJFrame(new DbViewpoint(viewpointName, conn));
  }
}
