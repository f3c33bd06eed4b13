/*
 * Runs the ARUTable tool's upload from a folder of test files into a ToolRun repository. It then
 * checks the product rows and the counts of advisory bugs and OUI components by query.
 */
package oracle.sysman.eml.ecm.patch;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * ARUTable upload: the support site's tables and advisories from the files of a folder into the repository,
 * with the EM names of a mapped product family.
 */
public class ARUTableTest
{
  @Test
  public void uploadsTheFilesOfAFolder() throws Exception
  {
    // Seeds the repository before the upload.
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    // upload takes the source folder, repository user, password and connection as -name=value
    // arguments.
    ToolRun r = new ToolRun(new File(".")).run(ARUTable.class, "upload", "-from=src/test/resources/oracle/sysman/eml/ecm/patch/aru/",
                                               "-rep_user=sysman", "-rep_pw=sysman", "-connection=" + ToolRun.server() + "/emrep");
    assertEquals(r.output, 0, r.exit);
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      // Returns one row: the products as 'id type' joined by ', ' in id order, with '-' where no
      // EM target type is set, then the two counts.
      ResultSet rs = c.createStatement().executeQuery("select string_agg(product_id || ' ' || coalesce(em_target_type, '-'), ', '"
          + " order by product_id), (select count(*) from mgmt_bug_advisory_bug), (select count(*) from mgmt_aru_oui_components)"
          + " from mgmt_aru_products");
      rs.next();
      // Expected: 9480 mapped to oracle_database, 10120 and 10500 unmapped, 2 advisory bugs and 1
      // OUI component.
      assertEquals("9480 oracle_database, 10120 -, 10500 - 2 1", rs.getString(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
    }
  }
}
