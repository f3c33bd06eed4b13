/*
 * Opens the 3D viewer frame for a named viewpoint loaded from the database. A fifth argument, a
 * URL, is passed on to the frame as well.
 */
package oracle.spatial.sdovis3d.ws;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.sdovis3d.Vis3DJFrame;
import oracle.spatial.sdovis3d.db.DbViewpoint;

public class VisSampleByViewpointViaWs
{
  public static void main(final String args[]) throws SQLException, MalformedURLException
  {
    final String jdbcUrl = args[0] ;
    final String dbUser = args[1] ;
    final String dbPswd = args[2] ;
    final String viewpointName = args[3] ;
    // Parsed before connecting, so a malformed URL fails before any database work.
    final URL url = new URL(args[4]);

    DriverManager.registerDriver(new OracleDriver());
    final OracleConnection conn =
      (OracleConnection) DriverManager.getConnection(jdbcUrl, dbUser, dbPswd);

    new Vis3DJFrame(new DbViewpoint(viewpointName, conn), url);
  }
}
