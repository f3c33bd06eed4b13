package oracle.sysman.emdrep.dbjava.sqleval;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * SqlMetricEvaluator on the sample database's top SQL (repository-data-tools.sql): of its plan, only the steps
 * reached from the root count; the full scan of 30 MB is critical, the index scan of 200,000 rows a warning; a
 * database once evaluated is not evaluated again.
 */
public class SqlMetricEvaluatorTest
{
  @Test
  public void findsTheLargeScansOfThePlan() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    String[] server = ToolRun.server().split(":");
    for (int run = 0; run < 2; run++)
    {
      ToolRun r = new ToolRun(new File(".")).run(SqlMetricEvaluator.class, "sysman", "sysman", server[0], server[1], "emrep");
      assertEquals(r.output, 0, r.exit);
    }
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      ResultSet rs = c.createStatement().executeQuery("select e.reason_code, e.derived_metric, e.severity, f.id from mgmt_sql_evaluation e"
          + " join mgmt_planproblem_factors f using (target_guid, eval_timestamp, reason_code) order by 1");
      StringBuilder found = new StringBuilder();
      while (rs.next())
        found.append(rs.getInt(1)).append(' ').append(rs.getString(2)).append(' ').append(rs.getInt(3)).append(' ')
            .append(rs.getInt(4)).append('\n');
      assertEquals("4 30000000 2 2\n5 200000 1 3\n", found.toString());
    }
  }
}
