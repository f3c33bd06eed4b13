/*
 * Loads the support site's product, platform, release and advisory data into a repository seeded
 * from repository-data-tools.sql, then checks the tables with ToolRun.rows. Three tests run
 * UpdateARUTables' upload command as a separate tool over the sample folder, or over a copy of it,
 * and compare rows. The fourth calls executeCommand directly as a job step. It uses a local HTTP
 * server that serves the same files but fails one table.
 */
package oracle.sysman.emdrep.jobs.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.ToolRun;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.job.CommandManager;

import org.junit.Test;

/**
 * UpdateARUTables upload: the support site's tables and advisories from the eight files of a folder into the
 * repository; the products of a mapped family and a mapped platform get their EM names.
 */
public class UpdateARUTablesTest
{
  /**
   * Sample folder of the site's files; the local server in the last test also reads them from here
   * by name.
   */
  private static final String ARU = "src/test/resources/oracle/sysman/eml/ecm/patch/aru";

  @Test
  public void uploadsTheFilesOfAFolder() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    ToolRun r = new ToolRun(new File(".")).run(UpdateARUTables.class, "upload",
        "-from=src/test/resources/oracle/sysman/eml/ecm/patch/aru", "-rep_conn=" + ToolRun.server() + "/emrep",
        "-rep_user=sysman", "-rep_pass=sysman");
    assertEquals(r.output, 0, r.exit);
    // Each file's progress line ends with Parsing...Done : Loading...Done; the advisories file's
    // line is checked here.
    assertTrue(r.output, r.output.contains(".../query_advisories : Parsing...Done : Loading...Done"));
    // As the expected string shows, rows joins each row's columns with spaces and ends each row
    // with a bar. The products are therefore 9480 with type oracle_database, then 10120 and 10500
    // with none, sorted by type with nulls last. Next come platforms 226 and 46 and two advisory
    // bugs. Last is patch 6001 with two platforms and two component lists.
    assertEquals("9480 oracle_database|10120 null|10500 null|226 Linux 64|46 null null|CPU Jan 2026 5001|CPU Jan 2026 5002|"
        + "6001 Patch 2 2|", ToolRun.rows("select product_id, em_target_type from mgmt_aru_products order by 2, 1",
                                  "select platform_id, em_os_name, em_os_bitlength from mgmt_aru_platforms order by 1 desc",
                                  "select advisory_name, bug_number from mgmt_bug_advisory join mgmt_bug_advisory_bug using (advisory_name) order by 2",
                                  "select patch_id, patch_type, (select count(*) from mgmt_bug_patch_platform pp where pp.ap_guid = p.ap_guid),"
                                  + " (select count(*) from mgmt_bug_fix_applic_comp_list c where c.ap_guid = p.ap_guid)"
                                  + " from mgmt_bug_available_patch p"));
  }

  @Test
  public void aMappedPlatformWithoutABitLengthGetsItsName() throws Exception
  {
    Path map = Files.createTempFile("map", ".sql");
    // Maps site platform 46 to the EM name Linux with a null bit length; the file runs after the
    // sample data when the repository is built.
    Files.write(map, "insert into mgmt_ecm_aru_map (aru_id, display_string, em_name, em_bitlength, category) values (46, 'Linux x86', 'Linux', null, 'platform');\n"
        .getBytes("UTF-8"));
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"), map.toFile());
    ToolRun r = new ToolRun(new File(".")).run(UpdateARUTables.class, "upload",
        "-from=src/test/resources/oracle/sysman/eml/ecm/patch/aru", "-rep_conn=" + ToolRun.server() + "/emrep",
        "-rep_user=sysman", "-rep_pass=sysman");
    assertEquals(r.output, 0, r.exit);
    // Platform 46 now carries the mapped name Linux and keeps a null bit length, while 226 stays
    // Linux 64.
    assertEquals("226 Linux 64|46 Linux null|",
                 ToolRun.rows("select platform_id, em_os_name, em_os_bitlength from mgmt_aru_platforms order by 1 desc"));
  }

  @Test
  public void aRowWithAnEmptyNameIsSkippedAndTheOtherRowsLoad() throws Exception
  {
    // Copies the sample folder so the added row changes only the copy.
    Path from = Files.createTempDirectory("aru");
    for (File f : new File("src/test/resources/oracle/sysman/eml/ecm/patch/aru").listFiles())
      Files.copy(f.toPath(), from.resolve(f.getName()));
    Path products = from.resolve("aru_products.xml");
    // Appends a row for product 10600 with an empty product_name element just before the closing
    // ROWSET tag.
    Files.write(products, new String(Files.readAllBytes(products), "UTF-8")
        .replace("</ROWSET>", "<ROW><product_id>10600</product_id><product_name/></ROW></ROWSET>").getBytes("UTF-8"));
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    ToolRun r = new ToolRun(new File(".")).run(UpdateARUTables.class, "upload", "-from=" + from,
        "-rep_conn=" + ToolRun.server() + "/emrep", "-rep_user=sysman", "-rep_pass=sysman");
    assertEquals(r.output, 0, r.exit);
    // Product 10600 is absent, and the three sample products still load.
    assertEquals("9480|10120|10500|", ToolRun.rows("select product_id from mgmt_aru_products order by 1"));
  }

  @Test
  public void aJobsTableTheSiteDoesNotGiveKeepsItsRowsAndTheOthersLoad() throws Exception
  {
    // the support site on this machine gives each table but the releases, which it is too busy to give (503)
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    site.createContext("/", x -> {
      // Each request names its table in a table= query parameter and is answered from that name
      // plus .xml; a request without one gets the advisories file.
      String q = x.getRequestURI().toString(), name = q.contains("table=") ? q.replaceAll(".*table=", "") + ".xml" : "query_advisories.xml";
      byte[] body = name.equals("aru_releases.xml") ? "busy".getBytes() : Files.readAllBytes(new File(ARU, name).toPath());
      x.getResponseHeaders().add("Content-Type", "text/xml");
      // aru_releases answers 503 with a short body; every other file answers 200 with its
      // contents.
      x.sendResponseHeaders(name.equals("aru_releases.xml") ? 503 : 200, body.length);
      x.getResponseBody().write(body);
      x.close();
    });
    site.start();
    // Stores site credentials and points Patch_Search_URL at the local server; the update's
    // returning clause lets rows run it like a query.
    ToolRun.rows("select mgmt_credential.set_aru_credentials('jsmith', 's3cret')", "update mgmt_parameters set parameter_value = 'http://127.0.0.1:"
                 + site.getAddress().getPort() + "' where parameter_name = 'Patch_Search_URL' returning 1");
    // Loads the driver class for the jdbc:oracle:thin URLs used below.
    Class.forName("oracle.jdbc.driver.OracleDriver");
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      CredentialManager.init(c); // as the console's start does
    }
    StringBuilder output = new StringBuilder();
    // The proxy appends each writeOutput argument to output, opens a fresh repository connection
    // for each getConnection, and returns null for any other method.
    CommandManager manager = (CommandManager)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { CommandManager.class },
        (p, m, a) -> m.getName().equals("writeOutput") ? output.append(a[0]) == null : m.getName().equals("getConnection")
            ? DriverManager.getConnection("jdbc:oracle:thin:@" + ToolRun.server() + "/emrep", "sysman", "sysman") : null);
    try
    {
      // The command runs with an empty parameter map, so it takes its source from the configured
      // site.
      int[] status = new UpdateARUTables().executeCommand("RefreshFromMetalink", new HashMap(), manager);
      // The step reports 5 and 0 even though the releases table failed.
      assertEquals(output.toString(), "5 0", status[0] + " " + status[1]);
      // The products, fetched from the local server, match the sample folder's three.
      assertEquals("9480|10120|10500|", ToolRun.rows("select product_id from mgmt_aru_products order by 1"));
    }
    finally
    {
      // Stops the server at once, whether or not the assertions passed.
      site.stop(0);
    }
  }
}
