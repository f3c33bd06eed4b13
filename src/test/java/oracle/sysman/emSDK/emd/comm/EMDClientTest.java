/*
 * Starts an AgentStandIn on port 3896 and sends it two blackouts in one setBlackouts call. It then
 * checks the returned error array, which holds one entry per blackout in the order they were sent.
 */
package oracle.sysman.emSDK.emd.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.emd.dtd.Target;
import oracle.sysman.emagent.AgentStandIn;

import org.junit.Test;

/**
 * EMDClient against the agent stand-in: setBlackouts gives each blackout its own error line.
 */
public class EMDClientTest
{
  @Test
  public void aRefusedBlackoutAfterASetOneKeepsItsOwnError() throws Exception
  {
    AgentStandIn agent = new AgentStandIn(3896, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
    try
    {
      Blackout set = new Blackout();
      set.setGUID("B1");
      set.setName("nightly");
      set.addTarget(new Target("host", "dbhost1.example.com"));
      // This blackout names no target, so the agent refuses it; it follows an accepted one to show
      // that errors are not shifted or shared between entries.
      Blackout refused = new Blackout();
      refused.setGUID("B2");
      refused.setName("empty");
      Vector blackouts = new Vector();
      blackouts.add(set);
      blackouts.add(refused);

      String[] errs = EMDClient.createRemoteEMDClient("http://127.0.0.1:3896/emd/main/").setBlackouts(blackouts);
      // A null entry means the first blackout was accepted.
      assertNull(errs[0]);
      assertEquals("Blackout empty names no target", errs[1]);
    }
    finally
    {
      // Stopping the agent in finally frees port 3896 even when an assertion fails.
      agent.stop();
    }
  }
}
