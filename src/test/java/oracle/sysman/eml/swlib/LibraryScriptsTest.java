/*
 * Loads a sample repository, exports it to a temp folder and checks the XML. It then purges and
 * checks that the archive file and the deleted revision's row are gone. Finally it recreates an
 * empty repository twice and loads the export, once with the force flag and once without, checking
 * the resulting rows each time.
 */
package oracle.sysman.eml.swlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * LibraryScripts on the sample software library (repository-data-tools.sql): export writes the components
 * with their platforms and parameters as swlib.xml; purge removes the deleted revision and its data file;
 * load puts the exported component into an empty library as its first revision.
 */
public class LibraryScriptsTest
{
  @Test
  public void exportsPurgesAndLoads() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    String url = "jdbc:oracle:thin:@" + ToolRun.server() + "/emrep";
    File dir = Files.createTempDirectory("swlib").toFile();
    // Created at a fixed path so that the purge has a file to remove; its absence is checked after
    // the purge.
    File archived = new File("/tmp/swlib-archive/old.zip");
    archived.getParentFile().mkdirs();
    archived.createNewFile();

    assertEquals(0, run("export", url, "sysman", "sysman", dir.getPath(), "true", "-comp").exit);
    String xml = new String(Files.readAllBytes(new File(dir, "swlib.xml").toPath()));
    assertTrue(xml, xml.contains("<Entity name=\"backup.sh\">") && xml.contains("<Platform>Linux x86</Platform>")
               && xml.contains("<Parameter revision=\"false\" name=\"schedule\">nightly</Parameter>"));
    assertFalse(xml, xml.contains("run.pl"));

    assertEquals(0, run("purge", url, "sysman", "sysman", "false").exit);
    assertFalse(archived.exists());
    assertEquals("0.2|", ToolRun.rows("select revision from mgmt_swlib_entity_revisions where entity_id = '\\x0a01'"));

    // Recreating the repository without the sample data gives the empty library that load fills.
    ToolRun.repository();
    // The trailing true is the force flag that the later load leaves out.
    assertEquals(0, run("load", url, "sysman", "sysman", dir.getPath(), "swlib.xml", "true").exit);
    // One row per combination of entity, revision, status, platform and parameter, so a second
    // platform or parameter would add a row.
    assertEquals("backup.sh 0.1 1.1 MAT_Production Linux x86 schedule=nightly|", ToolRun.rows(
        "select e.name, r.revision, r.product_version, m.maturity_status, p.platform, x.name || '=' || x.value"
        + " from mgmt_swlib_entities e join mgmt_swlib_entity_revisions r using (entity_id)"
        + " join mgmt_swlib_maturity_status m using (maturity_status_id) join mgmt_swlib_entity_platforms p using (entity_id)"
        + " join mgmt_swlib_entity_parameters x using (entity_id)"));

    // load with the six arguments its usage names (no force flag)
    ToolRun.repository();
    assertEquals(0, run("load", url, "sysman", "sysman", dir.getPath(), "swlib.xml").exit);
    assertEquals("backup.sh 0.1|", ToolRun.rows("select e.name, r.revision from mgmt_swlib_entities e join mgmt_swlib_entity_revisions r using (entity_id)"));
  }

  /**
   * Asserts a zero exit itself and shows the tool's output when it fails.
   */
  private static ToolRun run(String... args) throws Exception
  {
    ToolRun r = new ToolRun(new File(".")).run(LibraryScripts.class, args);
    assertEquals(r.output, 0, r.exit);
    return r;
  }
}
