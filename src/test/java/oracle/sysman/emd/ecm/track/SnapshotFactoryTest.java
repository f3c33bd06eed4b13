/*
 * Runs SnapshotFactory as a separate tool over the collection script kept beside this test's
 * resources, and reads the snapshot XML it writes. The arguments are positional: the collection
 * type, the target values h1, host, h1 and Host, the script folder, the binaries folder, two home
 * folders, an empty value and the output file. The second test repeats the run with the script
 * copied into a folder whose name has a space.
 */
package oracle.sysman.emd.ecm.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * SnapshotFactory collects a host's configuration through the collection script (run by perl)
 * and writes the snapshot: each component collected, or not found (no installer inventory here).
 */
public class SnapshotFactoryTest
{
  @Test
  public void collectsTheHostConfigurationIntoAFile() throws Exception
  {
    // The folder that holds ecmSysData1.pl on the test class path serves as the script folder.
    File scripts = new File(getClass().getResource("ecmSysData1.pl").toURI()).getParentFile();
    File home = Files.createTempDirectory("emhome").toFile();
    File out = new File(home, "host.xml");
    ToolRun r = new ToolRun(home).run(SnapshotFactory.class, "host_configuration", "h1", "host", "h1", "Host",
        scripts.getPath(), "/usr/bin", home.getPath(), home.getPath(), "", out.getPath());
    assertEquals(r.output, 0, r.exit);
    String xml = new String(Files.readAllBytes(out.toPath()));
    assertTrue(xml, xml.startsWith("<SNAPSHOT TARGET_NAME=\"h1\" TARGET_TYPE=\"host\""));
    assertTrue(xml, xml.contains("<SNAPSHOT_COMPONENT TYPE=\"oracle.hardware\" STATUS=\"COLLECTED\">"));
    // The collected data sits inside the component as escaped text, hence the &lt; and &gt;
    // entities.
    assertTrue(xml, xml.contains("&lt;OS_SOFTWARE&gt;&lt;NAME&gt;Linux&lt;/NAME&gt;"));
    // No installer inventory exists under the temporary homes, so this component is an empty
    // NOT_FOUND element.
    assertTrue(xml, xml.contains("<SNAPSHOT_COMPONENT TYPE=\"oracle.oracle_inventory\" STATUS=\"NOT_FOUND\"/>"));

    // Called with only the collection type, the tool must exit with code 11.
    assertEquals(11, new ToolRun(home).run(SnapshotFactory.class, "host_configuration").exit);
  }

  @Test
  public void collectsTheHostConfigurationWithItsScriptsInAFolderWithASpace() throws Exception
  {
    File home = Files.createTempDirectory("emhome").toFile();
    // The space in this folder's name is what the second test exercises.
    File scripts = new File(home, "agent scripts");
    scripts.mkdir();
    Files.copy(new File(getClass().getResource("ecmSysData1.pl").toURI()).toPath(), new File(scripts, "ecmSysData1.pl").toPath());
    File out = new File(home, "host.xml");
    ToolRun r = new ToolRun(home).run(SnapshotFactory.class, "host_configuration", "h1", "host", "h1", "Host",
        scripts.getPath(), "/usr/bin", home.getPath(), home.getPath(), "", out.getPath());
    assertEquals(r.output, 0, r.exit);
    String xml = new String(Files.readAllBytes(out.toPath()));
    assertTrue(xml, xml.contains("<SNAPSHOT_COMPONENT TYPE=\"oracle.hardware\" STATUS=\"COLLECTED\">"));
  }
}
