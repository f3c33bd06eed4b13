package oracle.sysman.emSDK.util.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;

import org.junit.Test;

/**
 * HelpTool writes a help skeleton for a target type: a topic for the target, for each metric and
 * for each of its columns but the key columns, with the collection schedule and thresholds.
 */
public class HelpToolTest
{
  @Test
  public void writesTheSkeletonOfAPlugInsHelp() throws Exception
  {
    File root = new File(getClass().getResource("/oracle/sysman/emSDK/util/help").toURI());
    File dir = Files.createTempDirectory("help").toFile();
    Files.copy(new File(root, "server_side_metrics.csv").toPath(), new File(dir, "server_side_metrics.csv").toPath());
    ToolRun r = new ToolRun(dir).run(HelpTool.class, "demo_app.xml", root.getPath() + "/", "false");
    assertEquals(r.output, 0, r.exit);
    String skeleton = new String(Files.readAllBytes(new File(dir, "demo_app.skeleton").toPath()));
    assertTrue(skeleton, skeleton.startsWith("<topictitle>Demo application\n\n<topicid>demo_app\n"));
    assertTrue(skeleton, skeleton.contains("<topicid>demo_app_response\n\n<topictype>category"));
    assertTrue(skeleton, skeleton.contains("<topicid>demo_app_response_status\n\n<topictype>metric"));
    assertFalse(skeleton, skeleton.contains("<topicid>demo_app_response_page"));
    assertTrue(skeleton, skeleton.contains("<P>Every Minute</P>"));
    assertTrue(skeleton, skeleton.contains("<P>Page %Page% answers %value%</P>"));
  }
}
