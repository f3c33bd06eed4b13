/*
 * Rebuilds a PostgreSQL database from the sample schema once per class, then drives the
 * visualisation programs' main methods against it. The schema program runs in-process with
 * System.out captured into a string. The viewpoint sample runs in-process when a failure is
 * expected, and in its own JVM when its scene must render. Tests add tables and theme rows through
 * direct SQL. These changes remain for the rest of the class, because the database is only rebuilt
 * in the class setup.
 */
package oracle.spatial.sdovis3d.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The programs against the stand-in spatial database: PostgreSQL at PGHOST:PGPORT (default
 * localhost:5432, user PGUSER or postgres), where the sample schema is loaded into vis3d_test.
 */
public class VisProgramsTest {

  private static final String HOST_PORT = env("PGHOST", "localhost") + ":" + env("PGPORT", "5432");
  private static final String USER = env("PGUSER", "postgres");
  private static final String PASSWORD = env("PGPASSWORD", "");
  /**
   * This URL is only handed to the programs under test; setup and direct SQL connect through the
   * PostgreSQL driver URL instead.
   */
  private static final String URL = "jdbc:oracle:thin:@" + HOST_PORT + "/vis3d_test";

  private static String env(String name, String dflt) {
    String v = System.getenv(name);
    // The default applies only when the variable is unset; a value that is set but empty is kept
    // as it is.
    return v == null ? dflt : v;
  }

  @BeforeClass
  public static void loadSchema() throws Exception {
    // Dropping and creating happen over a connection to the postgres database, because PostgreSQL
    // cannot drop the database a session is connected to.
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + HOST_PORT + "/postgres", USER, PASSWORD)) {
      c.createStatement().execute("drop database if exists vis3d_test");
      c.createStatement().execute("create database vis3d_test");
    } catch (SQLException e) {
      // Turns a failed connection into a skipped class rather than failed tests.
      Assume.assumeNoException("needs PostgreSQL at " + HOST_PORT, e);
    }
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + HOST_PORT + "/vis3d_test", USER, PASSWORD);
         Scanner sql = new Scanner(VisProgramsTest.class.getResourceAsStream("/oracle/spatial/sdovis3d/vis3d-postgresql.sql"), "UTF-8")) {
      // The "\A" delimiter matches only at the start of input, so next() returns the whole script,
      // which is executed in one call.
      c.createStatement().execute(sql.useDelimiter("\\A").next());
    }
  }

  private static String schemaProgram(String theme) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Auto-flush on every println keeps the buffer complete even if main throws partway through.
    System.setOut(new PrintStream(out, true));
    try {
      Vis3DTestOfVisSchemaAbstraction.main(new String[] {URL, USER, PASSWORD, theme});
    } finally {
      // Restored in finally so later tests print normally even when main throws.
      System.setOut(stdout);
    }
    return out.toString();
  }

  private static void sql(String statement) throws SQLException {
    // Each statement uses a fresh auto-committed connection, so the program sees the change at
    // once.
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + HOST_PORT + "/vis3d_test", USER, PASSWORD)) {
      c.createStatement().execute(statement);
    }
  }

  @Test
  public void schemaProgramReadsTheme() throws Exception {
    String text = schemaProgram("BUILDINGS_3D");
    assertTrue(text, text.contains("JGeometry (gtype=3008, dim=3, srid=0, ElemInfo=[1, 1007, 3]"));
    // Assumes the sample schema's BUILDINGS_3D theme covers exactly two rows.
    assertTrue(text, text.contains("Total # of records: 2"));
  }

  @Test
  public void themeWithTextureColumnButNoForeignKeyIsRead() throws Exception {
    // The theme's texture names only a value column on ROADS itself, with no table to join
    // through.
    sql("insert into user_sdo_3dthemes values ('ROADS_COL_3D', 'ROADS', 'GEOM', '<Theme3d><IdColumn>ID</IdColumn>"
        + "<DefaultStyle><Texture><TextureBLOB><ValueColumn>IMAGE</ValueColumn></TextureBLOB></Texture></DefaultStyle></Theme3d>')");
    String text = schemaProgram("ROADS_COL_3D");
    assertTrue(text, text.contains("Total # of records: 1"));
  }

  @Test
  public void emptyThemeReportsNoRecords() throws Exception {
    sql("create table ponds (id integer primary key, geom sdo_geometry, color text, texture_id integer)");
    sql("insert into user_sdo_geom_metadata values ('PONDS', 'GEOM', 0)");
    // Copies ROADS_3D's definition, so the new theme differs only in its empty table.
    sql("insert into user_sdo_3dthemes select 'PONDS_3D', 'PONDS', 'GEOM', definition from user_sdo_3dthemes where name = 'ROADS_3D'");
    String text = schemaProgram("PONDS_3D");
    assertTrue(text, text.contains("Empty result") && text.contains("Total # of records: 0"));
  }

  @Test
  public void unknownViewpointIsReported() throws Exception {
    try {
      VisSampleByViewpointName.main(new String[] {URL, USER, PASSWORD, "nowhere"});
      fail();
    } catch (RuntimeException e) {
      assertEquals("No viewpoint found for name \"nowhere\".", e.getMessage());
    }
  }

  /** Needs a display (Xvfb) and Debian's Java 3D with its native renderer (libjava3d-jni). */
  @Test
  public void sampleLoadsItsScene() throws Exception {
    String j3d = "/usr/share/java/j3dcore.jar:/usr/share/java/j3dutils.jar:/usr/share/java/vecmath.jar";
    // Without a display or the Java 3D jar the test is skipped, not failed.
    Assume.assumeTrue(System.getenv("DISPLAY") != null && new File("/usr/share/java/j3dcore.jar").exists());
    // The sample gets its own JVM with the Java 3D jars ahead of the test classpath. The sun.awt
    // package is exported to classpath code, and the library path points at the native renderer.
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "--add-exports", "java.desktop/sun.awt=ALL-UNNAMED", "-Djava.library.path=/usr/lib/jni",
        "-cp", j3d + File.pathSeparator + System.getProperty("java.class.path"),
        VisSampleByViewpointName.class.getName(), URL, USER, PASSWORD, "city_view");
    pb.redirectErrorStream(true);
    Process p = pb.start();
    List<String> loaded = new ArrayList<String>();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      // The sample keeps running after loading its scene, so reading stops at the third "loaded."
      // line instead of waiting for end of output.
      for (String line; loaded.size() < 3 && (line = r.readLine()) != null; ) {
        if (line.endsWith(" loaded.")) {
          loaded.add(line);
        }
      }
    } finally {
      // Kills the sample, which does not exit on its own.
      p.destroy();
    }
    // One line per theme in load order; a count of 1 uses the singular "geom".
    assertEquals("[2 geoms loaded., 1 geom loaded., 2 geoms loaded.]", loaded.toString());
  }
}
