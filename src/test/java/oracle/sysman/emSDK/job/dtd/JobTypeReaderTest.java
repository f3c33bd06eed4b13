/*
 * Tests JobTypeReader by running its main in a separate JVM with the test's class path. The first
 * test recreates database jobrep_test, loads a SQL script into it, runs the reader with the
 * connection details and one more argument, and checks parts of the XML file it writes. If the
 * server cannot be reached, that test is skipped instead of failing. The second test checks the
 * usage text and exit code for too few arguments. Each run stores its output in the shared
 * s_output.
 */
package oracle.sysman.emSDK.job.dtd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Scanner;

import org.junit.Assume;
import org.junit.Test;

/**
 * JobTypeReader against a stand-in repository: PostgreSQL at PGHOST:PGPORT (default localhost:5432,
 * user PGUSER or postgres), where jobtype-postgresql.sql is loaded into jobrep_test.
 */
public class JobTypeReaderTest
{
  private static final String HOST = env("PGHOST", "localhost");
  private static final String PORT = env("PGPORT", "5432");
  private static final String USER = env("PGUSER", "postgres");
  private static final String PASSWORD = env("PGPASSWORD", "");

  /**
   * Returns dflt only when the variable is unset; a variable set to an empty value stays empty.
   */
  private static String env(String name, String dflt)
  {
    String v = System.getenv(name);
    return v == null ? dflt : v;
  }

  /**
   * Written by each run call and read by the caller's assertions, so it always holds only the
   * latest run's output.
   */
  private static String s_output;

  /** Runs main in dir; returns its exit code, its output in s_output. */
  private static int run(File dir, String... args) throws Exception
  {
    // Four slots come before the arguments: the java binary, -cp, the class path and the main
    // class name.
    String[] command = new String[args.length + 4];
    command[0] = System.getProperty("java.home") + "/bin/java";
    command[1] = "-cp";
    command[2] = System.getProperty("java.class.path");
    command[3] = JobTypeReader.class.getName();
    System.arraycopy(args, 0, command, 4, args.length);
    // Errors are merged into standard output so s_output shows both; the child runs in dir, where
    // it writes its files.
    Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
    // Reading all output before waitFor keeps the child from blocking on a full pipe.
    s_output = new String(p.getInputStream().readAllBytes());
    return p.waitFor();
  }

  @Test
  public void writesTheJobTypeOfAJobAsXml() throws Exception
  {
    String base = "jdbc:postgresql://" + HOST + ":" + PORT + "/";
    try (Connection c = DriverManager.getConnection(base + "postgres", USER, PASSWORD))
    {
      // Dropped and created again so each run starts from an empty database.
      c.createStatement().execute("drop database if exists jobrep_test");
      c.createStatement().execute("create database jobrep_test");
    }
    catch (SQLException e)
    {
      // Any SQL failure here, such as an unreachable server, marks the test as skipped.
      Assume.assumeNoException("needs PostgreSQL at " + HOST + ":" + PORT, e);
    }
    try (Connection c = DriverManager.getConnection(base + "jobrep_test", USER, PASSWORD);
         Scanner sql = new Scanner(getClass().getResourceAsStream("jobtype-postgresql.sql"), "UTF-8"))
    {
      // The \A delimiter makes next return the whole script, which is run in one execute call.
      c.createStatement().execute(sql.useDelimiter("\\A").next());
    }
    File dir = Files.createTempDirectory("jobtype").toFile();
    assertEquals(s_output, 0, run(dir, HOST, PORT, "jobrep_test", USER, PASSWORD, "A1B2"));
    // The expected file name is the job type name in lower case, written into the run's folder.
    String xml = new String(Files.readAllBytes(new File(dir, "nightlybackup.xml").toPath()));
    assertTrue(xml, xml.startsWith("<jobtype version=\"1.0.1\" name=\"NightlyBackup\""));
    assertTrue(xml, xml.contains("<stepset ID=\"MAIN\" type=\"serial\""));
    assertTrue(xml, xml.contains("<target name=\"host1\" type=\"host\"/>"));
    assertTrue(xml, xml.contains("<job ID=\"NOTIFY\" type=\"OSCommand\" successOf=\"BACKUP\""));
    assertTrue(xml, xml.contains("<paramValue>done</paramValue>"));
  }

  @Test
  public void tooFewArgumentsPrintTheUsage() throws Exception
  {
    // Two arguments are too few; the reader must exit with 1 and print its usage.
    assertEquals(1, run(new File("."), "localhost", "5432"));
    assertTrue(s_output, s_output.startsWith("usage: java JobTypeReader"));
  }
}
