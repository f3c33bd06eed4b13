package oracle.sysman.emSDK.job.dtd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * JobTypeHandler checks a job type definition (XML) and writes the SQL that registers it; a
 * definition of another version than 1.0 is refused with its line and position.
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
}
