/*
 * Seeds a repository with one product mapped to four releases and checks the order in which
 * ProductReleaseData returns them.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import oracle.sysman.ToolRun;

import org.junit.Test;

public class ProductReleaseDataTest
{
  @Test
  public void theReleasesOfAProductAreAllKeptHighestFirst() throws Exception
  {
    Path data = Files.createTempFile("releases", ".sql");
    // There are two numeric releases and two named SU releases, inserted in ascending id order.
    Files.write(data, ("insert into mgmt_aru_products (product_id, product_name, em_target_type) values (9480, 'Oracle Database', 'oracle_database');\n"
        + "insert into mgmt_aru_releases (release_id, release_name) values (1, '9.2.0.1'), (2, '10.1'), (3, 'SU1'), (4, 'SU2');\n"
        + "insert into mgmt_aru_product_release_map (product_id, release_id) values (9480, 1), (9480, 2), (9480, 3), (9480, 4);\n").getBytes("UTF-8"));
    ToolRun.repository(data.toFile());
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      assertEquals("[10.1, 9.2.0.1, SU2, SU1]",
                   Arrays.asList(new ProductReleaseData(c).getProductRelease("Oracle Database").getReleases()).toString());
    }
  }
}
