package oracle.sysman.eml.swb.framework.emagentAccess;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * OCMAccess prints the collector state folder of the agent home, else of the target home; its exit
 * code holds the agent home's fault in bits 0-2 and the target home's in bits 3-5.
 */
public class OCMAccessTest
{
  @Test
  public void printsTheStateFolderOrCodesTheFaults() throws Exception
  {
    File agent = Files.createTempDirectory("agent").toFile();
    File target = Files.createTempDirectory("dbhome").toFile();
    new File(target, "ccr/state").mkdirs();

    ToolRun found = new ToolRun(agent).run(OCMAccess.class, agent.getPath(), target.getPath());
    assertEquals(found.output, 2, found.exit);
    assertEquals(new File(target, "ccr").getCanonicalPath(), found.output.trim());

    ToolRun none = new ToolRun(agent).run(OCMAccess.class, agent.getPath(), new File(target, "missing").getPath());
    assertEquals(none.output, 2 | 4 << 3, none.exit);
  }
}
