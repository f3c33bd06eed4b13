package oracle.sysman.emdrep.jobs.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * UpdateARUTables upload: the support site's tables and advisories from the eight files of a folder into the
 * repository; the products of a mapped family and a mapped platform get their EM names.
 */
public class UpdateARUTablesTest
{
  @Test
  public void uploadsTheFilesOfAFolder() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    ToolRun r = new ToolRun(new File(".")).run(UpdateARUTables.class, "upload",
        "-from=src/test/resources/oracle/sysman/eml/ecm/patch/aru", "-rep_conn=" + ToolRun.server() + "/emrep",
        "-rep_user=sysman", "-rep_pass=sysman");
    assertEquals(r.output, 0, r.exit);
    assertTrue(r.output, r.output.contains(".../query_advisories : Parsing...Done : Loading...Done"));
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
    Files.write(map, "insert into mgmt_ecm_aru_map (aru_id, display_string, em_name, em_bitlength, category) values (46, 'Linux x86', 'Linux', null, 'platform');\n"
        .getBytes("UTF-8"));
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"), map.toFile());
    ToolRun r = new ToolRun(new File(".")).run(UpdateARUTables.class, "upload",
        "-from=src/test/resources/oracle/sysman/eml/ecm/patch/aru", "-rep_conn=" + ToolRun.server() + "/emrep",
        "-rep_user=sysman", "-rep_pass=sysman");
    assertEquals(r.output, 0, r.exit);
    assertEquals("226 Linux 64|46 Linux null|",
                 ToolRun.rows("select platform_id, em_os_name, em_os_bitlength from mgmt_aru_platforms order by 1 desc"));
  }

  @Test
  public void aRowWithAnEmptyNameIsSkippedAndTheOtherRowsLoad() throws Exception
  {
    Path from = Files.createTempDirectory("aru");
    for (File f : new File("src/test/resources/oracle/sysman/eml/ecm/patch/aru").listFiles())
      Files.copy(f.toPath(), from.resolve(f.getName()));
    Path products = from.resolve("aru_products.xml");
    Files.write(products, new String(Files.readAllBytes(products), "UTF-8")
        .replace("</ROWSET>", "<ROW><product_id>10600</product_id><product_name/></ROW></ROWSET>").getBytes("UTF-8"));
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    ToolRun r = new ToolRun(new File(".")).run(UpdateARUTables.class, "upload", "-from=" + from,
        "-rep_conn=" + ToolRun.server() + "/emrep", "-rep_user=sysman", "-rep_pass=sysman");
    assertEquals(r.output, 0, r.exit);
    assertEquals("9480|10120|10500|", ToolRun.rows("select product_id from mgmt_aru_products order by 1"));
  }
}
