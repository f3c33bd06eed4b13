/*
 * Declares the management of the representative daemon's clusterware resource: the representative
 * and tier it serves, its properties, how many instances run and may run, relocation, its
 * addresses, and start, stop and removal. Cardinality operations fail with CardinalityException,
 * and the count-taking start, stop and remove forms may also throw CompositeOperationException.
 */
package oracle.supercluster.cluster;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.CardinalityException;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.supercluster.common.SCRException;
import oracle.supercluster.common.SCRepresentative;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.common.SuperCluster;

/**
 * The clusterware resource of the SuperCluster representative daemon (SCRD), which runs on up to
 * its maximum cardinality of nodes.
 */
public interface SCRDResource extends SoftwareModule
{
  public SCRepresentative scRepresentative() throws SCRException;

  public SuperCluster tier() throws SCTierException;

  public Map<String, String> properties() throws SCRException;

  public void setProperties(Map<String, String> props) throws SCRException;

  public int getCardinality() throws CardinalityException;

  public int getMaxCardinality() throws CardinalityException;

  public void setMaxCardinality(int cardinality) throws CardinalityException;

  public void relocate() throws NotRunningException, RelocateException;

  public void relocate(Node srcNode) throws NotRunningException, RelocateException;

  public void relocateTo(Node tgtNode) throws NotRunningException, RelocateException;

  public void relocate(Node srcNode, Node dstNode) throws NotRunningException, RelocateException;

  /**
   * Returns a list of addresses rather than the single address of the gossip resource.
   */
  public List<InetAddress> address() throws SCRDResourceException;

  public CRSResource crsResource() throws NotExistsException, SCRDResourceException;

  /**
   * These count-taking forms of start, stop and remove may each fail with CardinalityException or
   * CompositeOperationException.
   */
  public void start(int cardinality) throws AlreadyRunningException, CompositeOperationException, CardinalityException;

  public void stop(int stopCount, boolean force) throws AlreadyStoppedException, CompositeOperationException, CardinalityException;

  public void remove(int stopCount, boolean force) throws AlreadyRunningException, CompositeOperationException, CardinalityException;

  /**
   * This count-free removal reports failures as SCRDResourceException instead of the composite and
   * cardinality exceptions.
   */
  public void remove(boolean force) throws AlreadyRunningException, SCRDResourceException;
}
