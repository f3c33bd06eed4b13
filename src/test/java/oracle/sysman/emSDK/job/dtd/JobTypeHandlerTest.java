/*
 * Runs JobTypeHandler as a command-line tool on the sample NightlyBackup job type, varied by plain
 * text substitution. One test writes the registration SQL to a file and checks chosen statements,
 * then changes the version to show a refusal. Two tests register into a PostgreSQL repository
 * prepared by ToolRun.repository from the named SQL scripts and read the tables back over JDBC.
 * The last two check how parameter sources and credential sets appear in the written SQL.
 */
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
    // The sample definition is a test resource that sits next to this class.
    File xml = new File(getClass().getResource("nightlybackup-jobtype.xml").toURI());
    File dir = Files.createTempDirectory("jobtype").toFile();
    // The arguments are the definition and an output file name; the file appears in the run's
    // working folder, dir.
    ToolRun r = new ToolRun(dir).run(JobTypeHandler.class, xml.getPath(), "nightly.sql");
    assertEquals(r.output, 0, r.exit);
    assertTrue(r.output, r.output.contains("successfully parsed"));
    String sql = new String(Files.readAllBytes(new File(dir, "nightly.sql").toPath()));
    // Spot checks of the job type name, its one nested OSCommand job type and the start of the
    // MAIN stepset's row.
    assertTrue(sql, sql.contains("l_job_type_name:= 'NightlyBackup';"));
    assertTrue(sql, sql.contains("l_nested_jobtypes(1) := 'OSCommand';"));
    assertTrue(sql, sql.contains("( l_job_type_id, 'MAIN', 2, null, null, -1,"));

    File other = new File(dir, "v101.xml");
    // Only the version attribute changes, from 1.0 to 1.0.1, so the refusal can have no other
    // cause.
    Files.write(other.toPath(), new String(Files.readAllBytes(xml.toPath())).replace("version=\"1.0\"", "version=\"1.0.1\"").getBytes());
    ToolRun refused = new ToolRun(dir).run(JobTypeHandler.class, other.getPath(), "v101.sql");
    assertEquals(1, refused.exit);
    // The message carries the parser's line and position of the version attribute in the changed
    // file.
    assertTrue(refused.output, refused.output.contains("Line = 1, Pos = 87, Message = Invalid value for version in jobtype, must be 1.0"));
  }

  @Test
  public void registersTheJobTypeInTheRepository() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    File xml = new File(getClass().getResource("nightlybackup-jobtype.xml").toURI());
    // Two runs register the same definition twice, and each adds a new version; the versions read
    // back are 1.0.1 and 1.0.2, ordered by their last part.
    for (int i = 0; i < 2; i++)
    {
      // -jdbc is followed by user, password and host:port/database.
      ToolRun r = new ToolRun(xml.getParentFile()).run(JobTypeHandler.class, xml.getPath(), "-jdbc", "sysman", "sysman",
                                                       ToolRun.server() + "/emrep");
      assertEquals(r.output, 0, r.exit);
    }
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      // One row: all versions of NightlyBackup, then the execution plan steps and the args
      // parameter of the version whose minor_version2 is 2.
      ResultSet rs = c.createStatement().executeQuery("select string_agg(major_version || '.' || minor_version1 || '.' || minor_version2,"
          + " ' ' order by minor_version2), (select string_agg(step_name || ':' || step_type, ' ' order by step_name, step_type)"
          + " from mgmt_job_execplan e join mgmt_job_type_info l using (job_type_id) where l.minor_version2 = 2),"
          + " (select array_to_string(vector_value, ' ') from mgmt_job_step_params p join mgmt_job_type_info l using (job_type_id)"
          + " where l.minor_version2 = 2 and p.param_name = 'args') from mgmt_job_type_info t where job_type = 'NightlyBackup'");
      rs.next();
      assertEquals("1.0.1 1.0.2", rs.getString(1));
      // BACKUP and NOTIFY each have several plan rows with different step types, MAIN has one; the
      // types are compared as stored.
      assertEquals("BACKUP:2 BACKUP:6 BACKUP:7 BACKUP:12 MAIN:2 NOTIFY:2 NOTIFY:6 NOTIFY:7 NOTIFY:12", rs.getString(2));
      // The args vector is joined with spaces, so its elements -m and done read as one string.
      assertEquals("-m done", rs.getString(3));
    }
  }

  @Test
  public void registersAJobTypesTargetTypesCallbacksLocksPrivilegesAndParameterSources() throws Exception
  {
    // NightlyBackup with one part more each: of all target types (one target), a callback list, a lock, a privilege, and
    // a value given inline; the host credentials of hosts as the sample targets have them
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"),
                       new File("src/test/resources/oracle/sysman/eml/app/repository-data-targets.sql"));
    // Every variant starts from the same sample text.
    File xml = new File(getClass().getResource("nightlybackup-jobtype.xml").toURI());
    String text = new String(Files.readAllBytes(xml.toPath()));
    File dir = Files.createTempDirectory("jobtype").toFile();
    // Each row holds a name prefix, a text to find and its replacement; for example, Callback
    // renames NightlyBackup to CallbackBackup and puts a callbackList before </jobtype>, so each
    // run registers a separate job type.
    String[][] parts = {
      { "AllTypes", "singleTarget=\"false\">", "singleTarget=\"true\" targetTypes=\"all\">" },
      { "Callback", "</jobtype>", "<callbackList><callback type=\"executionStoppedCallback\" proc=\"backup_cb.stopped\"/></callbackList></jobtype>" },
      { "Locked", "</jobtype>", "<lockInfo action=\"suspend\"><lock type=\"global\" name=\"BACKUP_LOCK\"/></lockInfo></jobtype>" },
      { "Secure", "</jobtype>", "<securityInfo><privilege name=\"OPERATOR_TARGET\" type=\"target\"><target name=\"host1\" type=\"host\"/>"
                                + "</privilege></securityInfo></jobtype>" },
      { "Inline", "<stepset ", "<paramInfo><paramSource sourceType=\"inline\" paramNames=\"level\"><sourceParam name=\"paramValues\" "
                                + "value=\"full\"/></paramSource></paramInfo><stepset " } };
    for (String[] part : parts)
    {
      File f = new File(dir, part[0] + ".xml");
      // String.replace substitutes every occurrence, so each insertion lands wherever its target
      // text occurs in the sample.
      Files.write(f.toPath(), text.replace("NightlyBackup", part[0] + "Backup").replace(part[1], part[2]).getBytes());
      ToolRun r = new ToolRun(dir).run(JobTypeHandler.class, f.getPath(), "-jdbc", "sysman", "sysman", ToolRun.server() + "/emrep");
      assertEquals(r.output, 0, r.exit);
    }
    try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman"))
    {
      // One row of five scalar subqueries, one per variant, each joined through job_type_id to its
      // renamed job type.
      ResultSet rs = c.createStatement().executeQuery("select (select string_agg(single_target_type, ' ') from mgmt_job_single_target_types s"
          + " join mgmt_job_type_info t using (job_type_id) where t.job_type = 'AllTypesBackup'),"
          + " (select callback_type || ' ' || callback_proc from mgmt_job_callbacks join mgmt_job_type_info using (job_type_id)"
          + " where job_type = 'CallbackBackup'),"
          + " (select t.lock_action || ' ' || l.lock_name || ' ' || l.lock_type from mgmt_job_lock_info l join mgmt_job_type_info t using (job_type_id)"
          + " where t.job_type = 'LockedBackup'),"
          + " (select privilege_name || ' ' || array_to_string(target_names, ',') from mgmt_job_sec_info join mgmt_job_type_info using (job_type_id)"
          + " where job_type = 'SecureBackup'),"
          + " (select (v.param_values[1]).param_name || '=' || (v.param_values[1]).scalar_value from mgmt_job_value_params v"
          + " join mgmt_job_param_source s using (source_id) join mgmt_job_type_info t using (job_type_id) where t.job_type = 'InlineBackup')");
      rs.next();
      // The values are compared as stored: target types, then callback type and procedure, lock
      // action, name and type, privilege and target names, and the first inline parameter.
      assertEquals("host", rs.getString(1));
      assertEquals("3 backup_cb.stopped", rs.getString(2));
      assertEquals("1 BACKUP_LOCK 1", rs.getString(3));
      assertEquals("OPERATOR_TARGET host1", rs.getString(4));
      assertEquals("level=full", rs.getString(5));
    }
  }

  @Test
  public void eachSubstValuesSourceOfAJobTypeKeepsItsOwnSourceParams() throws Exception
  {
    File xml = new File(getClass().getResource("nightlybackup-jobtype.xml").toURI());
    File dir = Files.createTempDirectory("jobtype").toFile();
    File f = new File(dir, "subst.xml");
    // Two substValues sources, each with one sourceParam, are placed before the stepset.
    Files.write(f.toPath(), new String(Files.readAllBytes(xml.toPath())).replace("<stepset ", "<paramInfo>"
        + "<paramSource sourceType=\"substValues\" paramNames=\"a\"><sourceParam name=\"sourceParams\" value=\"x\"/></paramSource>"
        + "<paramSource sourceType=\"substValues\" paramNames=\"b\"><sourceParam name=\"sourceParams\" value=\"y\"/></paramSource>"
        + "</paramInfo><stepset ").getBytes());
    ToolRun r = new ToolRun(dir).run(JobTypeHandler.class, f.getPath(), "subst.sql");
    assertEquals(r.output, 0, r.exit);
    String sql = new String(Files.readAllBytes(new File(dir, "subst.sql").toPath()));
    // Each source's list starts again at index 1, so both x and y appear at position 1, not x at 1
    // and y at 2.
    assertTrue(sql, sql.contains("l_source_params(1) := 'x';"));
    assertTrue(sql, sql.contains("l_source_params(1) := 'y';"));
  }

  @Test
  public void aCredentialSetOfOneColumnKeepsItsValue() throws Exception
  {
    File xml = new File(getClass().getResource("nightlybackup-jobtype.xml").toURI());
    File dir = Files.createTempDirectory("jobtype").toFile();
    File f = new File(dir, "creds.xml");
    // replaceFirst puts the override credentials only after the first </paramList>.
    Files.write(f.toPath(), new String(Files.readAllBytes(xml.toPath())).replaceFirst("</paramList>", "</paramList><overrideCreds>"
        + "<credSet name=\"HostCreds\" targetName=\"host1\" targetType=\"host\"><credSetColumn name=\"username\" value=\"dba\"/>"
        + "</credSet></overrideCreds>").getBytes());
    ToolRun r = new ToolRun(dir).run(JobTypeHandler.class, f.getPath(), "creds.sql");
    assertEquals(r.output, 0, r.exit);
    String sql = new String(Files.readAllBytes(new File(dir, "creds.sql").toPath()));
    // The credential set's single column becomes one MGMT_CRED_ROW_RECORD of name and value.
    assertTrue(sql, sql.contains("MGMT_CRED_ROW_RECORD('username', 'dba')"));
  }
}
