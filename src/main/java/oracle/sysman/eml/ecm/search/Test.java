/*
 * Opens a repository connection using the static credential fields. It then asks AvailableSearches
 * for the searches registered for the target name "TestDb" of type "oracle_database", builds an
 * integrator search object for each returned row and prints that object's URL. Every failure is
 * logged at debug level and ends main early. Whenever a connection was obtained, it is closed in a
 * finally block.
 */
package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

// Command-line driver that exercises the search backend against a repository.
public class Test
{
  private static final Category s_log = Category.getInstance(Test.class.getName());

  /**
   * Public, mutable statics read by openConnection, so a caller can reassign them before opening a
   * connection.
   */
  public static String USERNAME = "SYSMAN";
  public static String PASSWORD = "<password>";
  public static String CONNECTSTRING = "jdbc:oracle:thin:@dbhost.example:15091:sb";
  public static String TARGET_NAME = "dbhost.example";
  public static String TARGET_TYPE = "host";

  public static void main(String[] args)
  {
    // Attaches a console appender to the root logger; without it the debug messages below have
    // nowhere to go.
    BasicConfigurator.configure();

    s_log.debug("Starting testing backend...");

    OracleConnection conn = null;
    try
    {
      // If this fails, conn is still null and main returns before the try/finally, so nothing
      // needs closing.
      conn = openConnection();
    } catch (Exception e)
    {
      s_log.debug("Caught exception when opening connection to DB: {"+e+"}");
      return;
    }

    try
    {
      new AvailableSearches();
      ArrayList rows = AvailableSearches.getRegisteredSearchesForTargets(conn, "TestDb", "oracle_database");
      // A row that is not an Object[] of at least three Strings makes the casts below throw, which
      // the catch block logs before main returns.
      for (int count = 0; count < rows.size(); count++)
      {
        // Each row holds target type, class name and search type
        Object[] rsearch = (Object[]) rows.get(count);
        String targetType = (String) rsearch[0];
        String className = (String) rsearch[1];
        String searchType = (String) rsearch[2];
        AvailableSearchesInterface intf = AvailableSearches.getIntegratorSearchObject(className, searchType, null, null);
        System.out.println(intf.getURL());
      }
    }
    catch (Exception e)
    {
      s_log.debug("Caught Exception: {"+e+"}: "+e.getMessage());
      return;
    }
    finally
    {
      // Also runs on the early return from the catch block, so the connection is released on both
      // success and failure.
      JDBCUtil.close(conn);
    }

    s_log.debug("Finishing testing backend...");
  }

  public static OracleConnection openConnection()
    throws RepositoryOperationException
  {
    OracleConnection conn = null;
    try
  {
    // Loading the driver class by name runs its static initializer, which registers it with
    // DriverManager before a connection is requested.
    Class.forName("oracle.jdbc.OracleDriver");
  }
  catch (java.lang.ClassNotFoundException ce)
  {
    throw new RepositoryOperationException("Could not load Oracle jdbc driver: "+ce);
  }

  try
  {
    Connection c = ConnectionHelper.getConnection(Test.CONNECTSTRING, Test.USERNAME, Test.PASSWORD);
    // Only SQLException is translated; a ClassCastException here, from a connection of another
    // type, propagates uncaught.
    conn = (OracleConnection) c;
  }
  catch (java.sql.SQLException sqle)
  {
    throw new RepositoryOperationException("Could not get a connection to the repository: "+sqle);
  }

  // Covers a helper that returns null instead of throwing, so callers always get either a
  // connection or a RepositoryOperationException.
  if (conn == null)
  {
    throw new RepositoryOperationException("Could not get a connection to the repository.");
  }
  return conn;
  }

}
