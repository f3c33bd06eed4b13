package oracle.sysman.emSDK.job.dtd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * JobTypeHandler checks a job type definition (XML) and writes the SQL that registers it; a
 * definition of another version than 1.0 is refused with its line and position. With -jdbc it registers the
 * job type in a repository, each time as a new version.
 */
public class JobTypeHandlerTest
{
  @Test
  public void writesTheRegistrationSqlOfAJobType() throws Exception
  {
    File xml = new File(getClass().getResource("nightlybackup-jobtype.xml").toURI());
    File dir = Files.createTempDirectory("jobtype").toFile();
    ToolRun r = new ToolRun(dir).run(JobTypeHandler.class, xml.getPath(), "nightly.sql");
    assertEquals(r.output, 0, r.exit);
    assertTrue(r.output, r.output.contains("successfully parsed"));
    String sql = new String(Files.readAllBytes(new File(dir, "nightly.sql").toPath()));
    assertTrue(sql, sql.contains("l_job_type_name:= 'NightlyBackup';"));
    assertTrue(sql, sql.contains("l_nested_jobtypes(1) := 'OSCommand';"));
    assertTrue(sql, sql.contains("( l_job_type_id, 'MAIN', 2, null, null, -1,"));

    File other = new File(dir, "v101.xml");
    Files.write(other.toPath(), new String(Files.readAllBytes(xml.toPath())).replace("version=\"1.0\"", "version=\"1.0.1\"").getBytes());
    ToolRun refused = new ToolRun(dir).run(JobTypeHandler.class, other.getPath(), "v101.sql");
    assertEquals(1, refused.exit);
    assertTrue(refused.output, refused.output.contains("Line = 1, Pos = 87, Message = Invalid value for version in jobtype, must be 1.0"));
  }

  @Test
  public void registersTheJobTypeInTheRepository() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    File xml = new File(getClass().getResource("nightlybackup-jobtype.xml").toURI());
    for (int i = 0; i < 2; i++)
    {
      ToolRun r = new ToolRun(xml.getParentFile()).run(JobTypeHandler.class, xml.getPath(), "-jdbc", "sysman", "sysman",
                                                       ToolRun.server() + "/emrep");
      assertEquals(r.output, 0, r.exit);
    }
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      ResultSet rs = c.createStatement().executeQuery("select string_agg(major_version || '.' || minor_version1 || '.' || minor_version2,"
          + " ' ' order by minor_version2), (select string_agg(step_name || ':' || step_type, ' ' order by step_name, step_type)"
          + " from mgmt_job_execplan e join mgmt_job_type_info l using (job_type_id) where l.minor_version2 = 2),"
          + " (select array_to_string(vector_value, ' ') from mgmt_job_step_params p join mgmt_job_type_info l using (job_type_id)"
          + " where l.minor_version2 = 2 and p.param_name = 'args') from mgmt_job_type_info t where job_type = 'NightlyBackup'");
      rs.next();
      assertEquals("1.0.1 1.0.2", rs.getString(1));
      assertEquals("BACKUP:2 BACKUP:6 BACKUP:7 BACKUP:12 MAIN:2 NOTIFY:2 NOTIFY:6 NOTIFY:7 NOTIFY:12", rs.getString(2));
      assertEquals("-m done", rs.getString(3));
    }
  }
}
