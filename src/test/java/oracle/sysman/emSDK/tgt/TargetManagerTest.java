package oracle.sysman.emSDK.tgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.ToolRun;
import oracle.sysman.emagent.AgentStandIn;

import org.junit.Test;

/**
 * TargetManager: the cluster instance a tool can run on, the first of the cluster's members (repository-data-targets.sql's
 * crs1: apphost2, then dbhost1) whose agent answers and whose Response/Status is up.
 */
public class TargetManagerTest
{
  @Test
  public void theClustersFirstInstanceWhoseAgentAnswersIsChosen() throws Exception
  {
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-targets.sql"));
    // dbhost1's agent answers at the sample's URL; apphost2's, at 127.0.0.1:3873, does not
    AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
    ToolRun r;
    try
    {
      String[] server = ToolRun.server().split(":");
      r = new ToolRun(new File(".")).run(TargetManager.class, "sysman", "sysman", server[0], server[1], "emrep", "crs1", "cluster");
    }
    finally
    {
      agent.stop();
    }
    assertEquals(r.output, 0, r.exit);
    assertTrue(r.output, r.output.contains("Cluster instance: dbhost1.example.com:host emd url:http://127.0.0.1:3872/emd/main/"));
  }

  @Test
  public void anInstanceWhoseAgentDoesNotAnswerIsNotChosenWhenDownTargetsAreIgnored() throws Exception
  {
    // the target down check skipped: apphost2, whose agent does not answer, is still passed over
    ToolRun.repository(new File("src/test/resources/oracle/sysman/eml/app/repository-data-targets.sql"));
    AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
    ToolRun r;
    try
    {
      String[] server = ToolRun.server().split(":");
      r = new ToolRun(new File(".")).run(TargetManager.class, "sysman", "sysman", server[0], server[1], "emrep", "crs1", "cluster", "true");
    }
    finally
    {
      agent.stop();
    }
    assertEquals(r.output, 0, r.exit);
    assertTrue(r.output, r.output.contains("Cluster instance: dbhost1.example.com:host emd url:http://127.0.0.1:3872/emd/main/"));
  }
}
