/*
 * Registers resources in a temporary CRS home, then starts each server's main in a child JVM that
 * points at the same home. `setUpCluster` sets crs.home before registering, so both the in-process
 * factories and the children read and write that folder. Ports come from `freePorts`, since each
 * server's RMI registry listens one port above its own. `statusAndStop` finds the server over RMI,
 * waits for it to report up, then stops it and reaps the process.
 */
package oracle.supercluster.impl.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceType;
import oracle.ops.mgmt.cluster.Version;
import oracle.supercluster.common.SCDiscoveryMethod;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each server's main against the stand-in clusterware in a temporary CRS home: it starts, binds
 * itself in its RMI registry and answers its status request.
 */
public class ClusterServersTest {

  /**
   * Passed to every child through -Dcrs.home, so the children see the resources registered here.
   */
  private static File s_crsHome;
  private static String s_host;

  /**
   * `values` alternates attribute name and value, for example "NAME", "ora.eons". Names that match
   * no profile attribute are ignored, and attributes not named keep their defaults.
   */
  private static void register(Class<? extends ResourceType.Attribute> type, String... values) throws Exception {
    CRSFactoryImpl f = CRSFactoryImpl.getInstance();
    f.create(CRSEntity.Type.ResourceType, ResourceType.getAttributes(type));
    List<ResourceAttribute> profile = ResourceType.getProfile(type);
    for (ResourceAttribute a : profile)
      for (int i = 0; i < values.length; i += 2)
        if (a.getName().equals(values[i]))
          a.setValue(values[i + 1]);
    f.create(CRSEntity.Type.Resource, profile, ResourceType.ACL_CREATOR.CRS_USER);
  }

  /** A port p such that p and p + 1 (its registry) are free. */
  private static int freePorts() throws Exception {
    while (true) {
      // If p + 1 cannot be bound, both sockets close through try-with-resources and a new
      // ephemeral port is tried. Both are released on return, so the ports are only known to have
      // been free a moment earlier.
      try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(a.getLocalPort() + 1)) {
        return a.getLocalPort();
      } catch (java.io.IOException e) {
        // p + 1 taken, try again
      }
    }
  }

  @BeforeClass
  public static void setUpCluster() throws Exception {
    s_crsHome = Files.createTempDirectory("crs").toFile();
    System.setProperty("crs.home", s_crsHome.getPath());
    s_host = InetAddress.getLocalHost().getHostName();
    register(ResourceType.ScanVIP.class, "NAME", "ora.scan1.vip", "USR_ORA_VIP", "127.0.0.1", "SCAN_NAME", "localhost");
    register(ResourceType.EONS.class, "NAME", "ora.eons", "DISCOVERY_METHOD", "LIST", "PORT", "" + freePorts(),
             "MEMBER_LIST", s_host + ":6200");
    Version v = new Version("1.0");
    // The gossip server's port is read back later through the factory rather than kept here.
    ClusterFactoryImpl.getInstance().createGossipServerResource("" + freePorts(), null, v);
    int scrPort = freePorts();
    Map<String, Integer> members = Collections.singletonMap(s_host, scrPort);
    // Registers tier "east" with LIST discovery, naming only this host at the chosen port.
    ClusterFactoryImpl.getInstance().createSCRDResource("east", "" + scrPort, SCDiscoveryMethod.LIST, null, null, members, null, v);
  }

  private static Process start(Class<?> server, String... env) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dcrs.home=" + s_crsHome,
        "-Djava.rmi.server.hostname=localhost", "-cp", System.getProperty("java.class.path"), server.getName());
    // `env` alternates variable name and value, and each pair is added to the child's environment.
    for (int i = 0; i < env.length; i += 2)
      pb.environment().put(env[i], env[i + 1]);
    pb.redirectErrorStream(true);
    return pb.start();
  }

  /** Looks the server up in its registry until it is there, asks its status and stops it. */
  private static boolean statusAndStop(Process p, String url) throws Exception {
    try {
      // Retries the lookup every 100 ms. It gives up at the hundredth retry, or as soon as the
      // child has exited, and then reports the child's output.
      for (int i = 0; ; i++) {
        try {
          EONSControl server = (EONSControl) Naming.lookup(url);
          boolean up = server.status();
          // the server is bound in its registry before its main has started it
          for (int j = 0; !up && j < 50; j++) {
            Thread.sleep(100);
            up = server.status();
          }
          // Stops the server whatever its last status, so the child can exit; the result is that
          // last status.
          server.stop();
          return up;
        } catch (java.rmi.RemoteException | java.rmi.NotBoundException e) {
          if (i == 100 || !p.isAlive())
            throw new AssertionError(new String(p.getInputStream().readAllBytes()), e);
          Thread.sleep(100);
        }
      }
    } finally {
      // Allows the stopped server up to 10 seconds to exit before killing it.
      p.waitFor(10, java.util.concurrent.TimeUnit.SECONDS);
      p.destroy();
    }
  }

  @Test
  public void gossipServerAnswersStatus() throws Exception {
    int port = ((GossipServerResourceImpl) ClusterFactoryImpl.getInstance().getGossipServerResource()).port();
    assertTrue(statusAndStop(start(GOSServerImpl.class),
        "//" + s_host + ":" + (port + 1) + "/" + GOSServerImpl.class.getName()));
  }

  @Test
  public void representativeServerAnswersStatus() throws Exception {
    int port = ClusterFactoryImpl.getInstance().getSCRDResource().tier().port();
    assertTrue(statusAndStop(start(SCRServerImpl.class),
        "//" + s_host + ":" + (port + 1) + "/" + SCRServerImpl.class.getName()));
  }

  @Test
  public void eonsServerAnswersStatusRequest() throws Exception {
    // This EONS server takes its port from the _CRS_ variables rather than from the registered
    // EONS resource, and lists itself as the only member.
    int port = freePorts();
    Process p = start(EONSServerImpl.class, "_CRS_DISCOVERY_METHOD", "LIST", "_CRS_PORT", "" + port,
                      "_CRS_MEMBER_LIST", s_host + ":" + port);
    File portFile = new File(s_crsHome, "eons/init/eons_" + s_host);
    String reply = null;
    // A missing or empty file means the server has not yet written its status port, so it is
    // polled every 100 ms for up to 100 tries.
    for (int i = 0; i < 100 && reply == null; i++) {
      Thread.sleep(100);
      String statusPort = portFile.exists() ? new String(Files.readAllBytes(portFile.toPath())) : "";
      if (statusPort.length() > 0) {
        try (Socket s = new Socket("localhost", Integer.parseInt(statusPort))) {
          OutputStream out = s.getOutputStream();
          out.write("check_eons".getBytes(StandardCharsets.US_ASCII));
          out.flush();
          // Reads until the server closes the connection, so the reply is the whole answer.
          reply = new String(s.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
        }
      }
    }
    assertEquals("up_eons", reply);
    assertTrue(statusAndStop(p, "//127.0.0.1:" + (port + 1) + "/" + EONSServerImpl.class.getName()));
  }

  @Test
  public void badPortIsReportedWithTheServersMessage() throws Exception {
    Process p = start(EONSServerImpl.class, "_CRS_DISCOVERY_METHOD", "LIST", "_CRS_PORT", "abc",
                      "_CRS_MEMBER_LIST", s_host + ":6200");
    // Output is drained before waitFor, so the child cannot block on a full pipe.
    String out = new String(p.getInputStream().readAllBytes());
    assertEquals(1, p.waitFor());
    assertTrue(out, out.contains("SCLC-1010: Failed to get the cluster tier: ")
                    && out.contains("SCLC-1011: Failed to get the discovery information of tier " + s_host
                                    + ": java.lang.NumberFormatException: For input string: \"abc\""));
  }
}
