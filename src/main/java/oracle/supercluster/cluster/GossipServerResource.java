/*
 * Declares the management of the gossip server's clusterware resource: relocation in four forms,
 * queries for the running discovery server and its address and port, get/set pairs for the SCAN
 * VIP and the properties, the underlying CRS resource, and removal. Queries on the server itself
 * fail with DiscoveryServerException, and those on the resource fail with
 * GossipServerResourceException.
 */
package oracle.supercluster.cluster;

import java.net.InetAddress;
import java.util.Map;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.scan.ScanVIP;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.supercluster.common.DiscoveryServerException;
import oracle.supercluster.common.SCDiscoveryServer;

/**
 * The clusterware resource of the eONS gossip discovery server, which runs on a SCAN VIP.
 */
public interface GossipServerResource extends SoftwareModule
{
  public void relocate() throws NotRunningException, RelocateException;

  /**
   * Takes both the node to move from and the node to move to; the other forms take one node or
   * none.
   */
  public void relocate(Node fromNode, Node toNode) throws RelocateException, NotRunningException;

  public void relocate(Node node) throws RelocateException, NotRunningException;

  public void relocateTo(Node targetNode) throws NotRunningException, RelocateException;

  public SCDiscoveryServer discoveryServer() throws DiscoveryServerException;

  public InetAddress address() throws DiscoveryServerException;

  public ScanVIP scanVIP() throws GossipServerResourceException;

  public void setScanVIP(ScanVIP sVIP) throws GossipServerResourceException;

  public int port() throws DiscoveryServerException;

  public Map<String, String> properties() throws GossipServerResourceException;

  public void setProperties(Map<String, String> envMap) throws GossipServerResourceException;

  public CRSResource crsResource() throws NotExistsException, GossipServerResourceException;

  /**
   * Declares AlreadyRunningException besides GossipServerResourceException, and callers must
   * handle both.
   */
  public void remove(boolean force) throws AlreadyRunningException, GossipServerResourceException;
}
