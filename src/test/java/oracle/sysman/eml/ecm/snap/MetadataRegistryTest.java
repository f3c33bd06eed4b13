package oracle.sysman.eml.ecm.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * MetadataRegistry turns configuration metadata (XML) into the SQL that registers it, with the
 * tables' DDL when asked, and the message file of its display names.
 */
public class MetadataRegistryTest
{
  @Test
  public void writesTheRegistrationScriptAndTheMessages() throws Exception
  {
    File xml = new File(getClass().getResource("demo-metadata.xml").toURI());
    File dir = Files.createTempDirectory("metadata").toFile();
    ToolRun r = new ToolRun(dir).run(MetadataRegistry.class, xml.getPath(), new File(dir, "demo").getPath(), "y");
    assertEquals(r.output, 0, r.exit);
    String sql = new String(Files.readAllBytes(new File(dir, "demo.sql").toPath()));
    assertTrue(sql, sql.contains("CONSTRAINT \"DEMO_SETTINGS_PK\" PRIMARY KEY (\"ECM_SNAPSHOT_ID\", \"SETTING_NAME\")"));
    assertTrue(sql, sql.contains("VALUES ('demo_config', 'host', 'P', metadata_id, 'Demo configuration',"));
    // COMPARE_IGNORE="Y" on the column turns its comparison off
    assertTrue(sql, sql.contains("VALUES (metadata_id, 'DEMO_SETTINGS', 'CHANGED', 'Changed', 'D', NULL, 'Y', 'N', 'Y', 'Y', 'Y',"));
    String dlf = new String(Files.readAllBytes(new File(dir, "demo.dlf").toPath()));
    assertTrue(dlf, dlf.contains("<col name=\"MESSAGE_ID\">host.demo_config.DEMO_SETTINGS.SETTING_NAME</col>"));

    ToolRun usage = new ToolRun(dir).run(MetadataRegistry.class, xml.getPath());
    assertEquals(1, usage.exit);
  }

  @Test
  public void eachChildTableReferencesItsParentsPrimaryKey() throws Exception
  {
    // groups, their members and the members' roles: a member refers to its group, a role to its member, each on the
    // whole primary key of the table it refers to
    File xml = new File(getClass().getResource("demo-nested-metadata.xml").toURI());
    File dir = Files.createTempDirectory("metadata").toFile();
    ToolRun r = new ToolRun(dir).run(MetadataRegistry.class, xml.getPath(), new File(dir, "demo").getPath(), "y");
    assertEquals(r.output, 0, r.exit);
    String sql = new String(Files.readAllBytes(new File(dir, "demo.sql").toPath()));
    assertTrue(sql, Pattern.compile("(?s)CREATE TABLE \"DEMO_MEMBERS\" \\((?:(?!MONITORING).)*FOREIGN KEY \\(\"ECM_SNAPSHOT_ID\", "
                                    + "\"GROUP_NAME\"\\) REFERENCES \"DEMO_GROUPS\" \\(\"ECM_SNAPSHOT_ID\", \"GROUP_NAME\"\\)").matcher(sql).find());
    assertTrue(sql, Pattern.compile("(?s)CREATE TABLE \"DEMO_ROLES\" \\((?:(?!MONITORING).)*FOREIGN KEY \\(\"ECM_SNAPSHOT_ID\", "
                                    + "\"GROUP_NAME\", \"MEMBER_NAME\"\\) REFERENCES \"DEMO_MEMBERS\" \\(\"ECM_SNAPSHOT_ID\", \"GROUP_NAME\", "
                                    + "\"MEMBER_NAME\"\\)").matcher(sql).find());
  }
}
