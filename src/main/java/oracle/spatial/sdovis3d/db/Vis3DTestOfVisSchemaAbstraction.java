/*
 * Command-line check of the schema layer. It connects with the JDBC URL, user, password and theme
 * name given as arguments, then looks up the theme and iterates its records through
 * SdoIteratorFromTheme. It prints the first record's geometry and texture coordinates, then counts
 * the remaining records and reports the total and the elapsed seconds.
 */
package oracle.spatial.sdovis3d.db;

import java.net.MalformedURLException;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.sdovis3d.SdoIterator;

public class Vis3DTestOfVisSchemaAbstraction
{
  public static void main(final String[] args)
    throws MalformedURLException, SQLException
  {
    final String jdbcUrl = args[0] ;
    final String dbUser = args[1] ;
    final String dbPswd = args[2] ;
    final String themeName = args[3] ;

    DriverManager.registerDriver(new OracleDriver());
    Vis3DSchema.setSchema((OracleConnection) DriverManager.getConnection(jdbcUrl, dbUser, dbPswd));

    // The timing includes the theme lookup as well as the iteration.
    long t = System.currentTimeMillis();
    final DbTheme theme = Vis3DSchema.getSchema().m_sceneManager.lookupTheme(themeName) ;

    final SdoIterator V = new SdoIteratorFromTheme(theme, null, null, true);

    int n = 0;

    if (V.hasNext())
    {
      ++n;
      System.out.println("First record:");

      final SdoIterator.Sdo3dTuple s3dt = (SdoIterator.Sdo3dTuple) V.next() ;
      System.out.println(s3dt.getGeom());
      System.out.println(Arrays.toString(s3dt.getTextureCoords()));
    }
    else System.out.println("Empty result");

    // n is 1 here only when a first record was read, so an empty result skips the counting loop.
    while (n > 0 && V.hasNext())
    {
      V.next() ;
      ++n;
    }

    t = System.currentTimeMillis() - t;

    System.out.println("Total # of records: " + n);
    // Milliseconds divided by 1000.0; for example, 2500 ms prints 2.5s.
    System.out.println("Time: " + (t / 1000.0) + "s");
  }
}
