/*
 * Runs the ExportStandard and ImportStandard command-line tools against a ToolRun repository. Each
 * tool is pointed at a temporary home whose sysman/config/emoms.properties names the repository
 * connection, user and password. The round-trip test exports a seeded standard, imports it into a
 * repository set up again with no data file, and checks the stored hierarchy by query. It then
 * re-exports and expects the same file. The other two tests import hand-built XML and check what
 * the export writes. run fails on a non-zero exit or on any ERROR in the tool's output.
 */
package oracle.sysman.eml.ecm.compliance.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * ExportStandard writes the sample standard host_secure_config (repository-data-tools.sql) to an XML file;
 * ImportStandard loads the file into a repository without the standard: its folder, rules and inclusion stand
 * where they stood, and exported again the standard gives the same file.
 */
public class StandardToolsTest
{
  @Test
  public void anExportedStandardImportsAsItWas() throws Exception
  {
    // Seeds the repository from the data script that holds the sample standard.
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-tools.sql"));
    // This is the same setup as home(), written out here because home() calls ToolRun.repository()
    // itself, which must not run after the data script has been loaded.
    File home = Files.createTempDirectory("oh").toFile();
    new File(home, "sysman/config").mkdirs();
    Properties settings = new Properties();
    // The connect descriptor is the ToolRun server address with the emrep database appended.
    settings.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", ToolRun.server() + "/emrep");
    settings.setProperty("oracle.sysman.eml.mntr.emdRepUser", "sysman");
    settings.setProperty("oracle.sysman.eml.mntr.emdRepPwd", "sysman");
    try (FileOutputStream out = new FileOutputStream(new File(home, "sysman/config/emoms.properties")))
    {
      settings.store(out, null);
    }
    File exported = new File(home, "standard.xml");
    File again = new File(home, "again.xml");

    // The arguments are home, author, standard name, version and output file.
    run(home, ExportStandard.class, home.getPath(), "EXAMPLE", "host_secure_config", "1", exported.getPath());
    String xml = new String(Files.readAllBytes(exported.toPath()));
    assertTrue(xml, xml.contains("<Keyword>security</Keyword>") && xml.contains("<Rule name=\"ssh_root_login\">")
               && xml.contains("<Include author=\"EXAMPLE\" name=\"host_base_checks\" version=\"1\">"));

    // The repository is set up again with no data file before the import, so the rows checked
    // below come from the exported XML.
    ToolRun.repository();
    run(home, ImportStandard.class, home.getPath(), exported.getPath());
    // The expected text is the standard's row (name, version, author, lifecycle status), then one
    // row per hierarchy entry: child type, position, child name, parent name. Columns are
    // space-separated and each row ends in '|'. coalesce picks whichever of folder, rule or
    // inclusion matches the child guid, and folder or standard for the parent. Rows are ordered by
    // parent name, then position. For example, '2 1 access_control host_secure_config' is the
    // first child of the standard, and '1 1 ssh_root_login access_control' sits inside that
    // folder.
    assertEquals("host_secure_config 1 EXAMPLE 2|3 1 ssh_root_login access_control|2 1 access_control host_secure_config|"
                 + "3 2 password_max_days host_secure_config|4 3 host_base_checks host_secure_config|", ToolRun.rows(
        "select cs_iname, version, author, lifecycle_status from mgmt_cs_config_standard",
        "select h.child_type, h.child_position, coalesce(f.rulefolder_iname, r.rule_iname, i.included_cs_iname),"
        + " coalesce(p.rulefolder_iname, c.cs_iname) from mgmt_cs_hierarchy h"
        + " left join mgmt_cs_rulefolder f on f.rulefolder_guid = h.child_guid left join mgmt_cs_rule r on r.rule_guid = h.child_guid"
        + " left join mgmt_cs_inclusion i on i.inclusion_guid = h.child_guid"
        + " left join mgmt_cs_rulefolder p on p.rulefolder_guid = h.parent_guid"
        + " left join mgmt_cs_config_standard c on c.cs_guid = h.parent_guid order by 4, 2"));
    // The re-export after import must match the first export exactly, compared as default-charset
    // strings.
    run(home, ExportStandard.class, home.getPath(), "EXAMPLE", "host_secure_config", "1", again.getPath());
    assertEquals(xml, new String(Files.readAllBytes(again.toPath())));
  }

  @Test
  public void aStandardWithNoBodyElementsExportsAnEmptyBody() throws Exception
  {
    // home() sets up the repository before writing the settings, so this test starts without the
    // sample data script.
    File home = home();
    File std = new File(home, "empty.xml"), exported = new File(home, "exported.xml");
    // The body is empty, so the standard has no folders, rules or includes.
    Files.write(std.toPath(), standard("empty_checks", "").getBytes("UTF-8"));
    run(home, ImportStandard.class, home.getPath(), std.getPath());
    run(home, ExportStandard.class, home.getPath(), "SYSMAN", "empty_checks", "1", exported.getPath());
    String xml = new String(Files.readAllBytes(exported.toPath()));
    assertTrue(xml, xml.contains("<DisplayName>empty_checks</DisplayName>") && !xml.contains("<Rule "));
  }

  @Test
  public void aChangeAdvisorWithoutSubtypeExportsItsReason() throws Exception
  {
    File home = home();
    File std = new File(home, "advised.xml"), exported = new File(home, "exported.xml");
    // The ChangeAdvisorTag gives only a Type and a Reason, with no subtype element. The export
    // must still carry both.
    Files.write(std.toPath(), standard("advised_checks", "<Rule name=\"password_max_days\"><DisplayName>Password lifetime</DisplayName>"
        + "<Importance>Normal</Importance><ChangeAdvisorTag><Type>Security</Type><Reason>Weak passwords</Reason></ChangeAdvisorTag>"
        + "<Test type=\"DMQL\">select value from host_login_defs where name = 'PASS_MAX_DAYS'</Test></Rule>").getBytes("UTF-8"));
    run(home, ImportStandard.class, home.getPath(), std.getPath());
    run(home, ExportStandard.class, home.getPath(), "SYSMAN", "advised_checks", "1", exported.getPath());
    String xml = new String(Files.readAllBytes(exported.toPath()));
    assertTrue(xml, xml.contains("<Type>Security</Type>") && xml.contains("<Reason>Weak passwords</Reason>"));
  }

  /**
   * Builds a minimal standard in the ConfigStd namespace with author SYSMAN and version 1, the
   * values the export calls then ask for. The body is inserted as-is, so it must be well-formed
   * XML.
   */
  private static String standard(String name, String body)
  {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Standard name=\"" + name + "\" xmlns=\"http://www.oracle.com/DataCenter/ConfigStd\">"
        + "<DisplayName>" + name + "</DisplayName><TargetType>host</TargetType><Author>SYSMAN</Author><Version>1</Version>"
        + "<Description>Our hosts</Description><Body>" + body + "</Body></Standard>";
  }

  private static File home() throws Exception
  {
    ToolRun.repository();
    File home = Files.createTempDirectory("oh").toFile();
    new File(home, "sysman/config").mkdirs();
    Properties settings = new Properties();
    settings.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", ToolRun.server() + "/emrep");
    settings.setProperty("oracle.sysman.eml.mntr.emdRepUser", "sysman");
    settings.setProperty("oracle.sysman.eml.mntr.emdRepPwd", "sysman");
    try (FileOutputStream out = new FileOutputStream(new File(home, "sysman/config/emoms.properties")))
    {
      settings.store(out, null);
    }
    return home;
  }

  /**
   * Runs the tool in the given home. Its output serves as the assertion message, so a failure
   * shows what the tool printed.
   */
  private static void run(File home, Class<?> tool, String... args) throws Exception
  {
    ToolRun r = new ToolRun(home).run(tool, args);
    assertEquals(r.output, 0, r.exit);
    assertTrue(r.output, !r.output.contains("ERROR"));
  }
}
