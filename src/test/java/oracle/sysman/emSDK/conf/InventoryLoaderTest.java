/*
 * Builds a minimal installer inventory in a temporary folder and checks that InventoryLoader
 * listhomes prints the LOC of each HOME entry, in the order of the file.
 */
package oracle.sysman.emSDK.conf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * InventoryLoader listhomes: the homes of the installer inventory that the inventory pointer file
 * (oracle.installer.invPtrLoc) names, one location a line.
 */
public class InventoryLoaderTest
{
  @Test
  public void listsTheHomesOfTheInventory() throws Exception
  {
    File dir = Files.createTempDirectory("inv").toFile();
    File contents = new File(dir, "oraInventory/ContentsXML");
    contents.mkdirs();
    // The pointer file's inventory_loc names the oraInventory folder, which is the parent of
    // ContentsXML, where inventory.xml is written.
    Files.write(new File(dir, "oraInst.loc").toPath(), ("inventory_loc=" + contents.getParent() + "\n").getBytes());
    Files.write(new File(contents, "inventory.xml").toPath(), ("<INVENTORY><HOME_LIST>"
        + "<HOME NAME=\"db\" LOC=\"/u01/db10\" IDX=\"1\"/><HOME NAME=\"agent\" LOC=\"/u01/agent10\" IDX=\"2\"/>"
        + "</HOME_LIST></INVENTORY>").getBytes());

    ToolRun r = new ToolRun(dir).property("oracle.installer.invPtrLoc", dir + "/oraInst.loc").run(InventoryLoader.class, "listhomes");
    assertEquals(r.output, 0, r.exit);
    // Lines starting with log4j: are removed before the comparison, so only the home locations
    // remain.
    assertEquals("/u01/db10\n/u01/agent10\n", r.output.replaceAll("log4j:.*\n", ""));
  }
}
