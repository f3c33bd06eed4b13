/*
 * Checks that an interactive ping request for beacon bcn1, sent to a local agent whose home holds
 * a targets.xml declaring that beacon, yields a four-column ping result table rather than a
 * traceroute table. The agent is created before the request and stopped in a finally block, so it
 * shuts down even when an assertion fails.
 */
package oracle.sysman.eml.beacon.data;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.sysman.emagent.AgentStandIn;
import oracle.sysman.eml.chronos.data.TransactionData;

import org.junit.Test;

public class BeaconInteractiveTest {

  @Test
  public void anInteractivePingOfAWatchedHostIsAPingNotATraceroute() throws Exception {
    // bcn1's agent: a stand-in on this machine; the watched host is this machine
    File home = Files.createTempDirectory("agent").toFile();
    // Written before the agent is built, so the home directory already declares bcn1 when the
    // agent is created on it.
    Files.write(new File(home, "targets.xml").toPath(),
                "<Targets><Target TYPE=\"oracle_beacon\" NAME=\"bcn1\"/></Targets>".getBytes(StandardCharsets.UTF_8));
    AgentStandIn agent = new AgentStandIn(0, home, null, "apphost2.example.com");
    try {
      TransactionData txn = new TransactionData("bcn1", "oracle_beacon");
      txn.setProperty(TransactionData.PING_HOST_NAME, "127.0.0.1");
      txn.setProperty(TransactionData.PING_MODE, Integer.valueOf(1));
      txn.setProperty(TransactionData.PING_NUM_PACKETS, Integer.valueOf(1));
      txn.setProperty(TransactionData.PING_MAX_TTL, Integer.valueOf(30));
      txn.setProperty(TransactionData.PING_TIMEOUT, Integer.valueOf(1));
      BeaconInteractive ping = new BeaconInteractive();
      ping.setEvent("event_ping");
      ping.setTxnData(txn);
      ping.setEmdUrl(agent.getUrl());
      ping.initialize();
      // a ping's table: host, average time, status and packet loss, without a traceroute's hops and last hop
      assertEquals("yes", ping.getTblVisible());
      assertEquals(4, ping.getResultTbl().getColumnCount());
      // Row 0, column 0 holds the pinged host, which matches the PING_HOST_NAME set above.
      assertEquals("127.0.0.1", ping.getResultTbl().getDataAt(0, 0));
    } finally {
      agent.stop();
    }
  }
}
