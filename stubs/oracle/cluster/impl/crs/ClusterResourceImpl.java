// Stand-in for the cluster API's ClusterResourceImpl: a resource that runs on up to CARDINALITY
// nodes. This machine is the only node, so the resource runs here or nowhere (attribute STATE) and
// cannot be relocated.
package oracle.cluster.impl.crs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CardinalityException;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotRunningException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nodeapps.NodeException;

public class ClusterResourceImpl extends CRSResourceImpl {

    ClusterResourceImpl(File file, String name) {
        super(file, name);
    }

    public int getCardinality() throws CardinalityException {
        return isRunning() ? 1 : 0;
    }

    public int getMaxCardinality() throws CardinalityException {
        try {
            return Integer.parseInt(getAttribute(ResourceType.ClusterResource.CARDINALITY.name()).getValue().trim());
        } catch (CRSException e) {
            throw new CardinalityException(e);
        } catch (NumberFormatException e) {
            throw new CardinalityException(e);
        }
    }

    public void setMaxCardinality(int cardinality) throws CardinalityException {
        if (cardinality < 1)
            throw new CardinalityException("Cardinality " + cardinality + " is below 1");
        try {
            update(new ResourceAttribute(ResourceType.ClusterResource.CARDINALITY.name(), String.valueOf(cardinality)));
        } catch (CRSException e) {
            throw new CardinalityException(e);
        }
    }

    public void relocate() throws NotRunningException, RelocateException {
        relocate(null, null);
    }

    public void relocate(Node srcNode) throws NotRunningException, RelocateException {
        relocate(srcNode, null);
    }

    public void relocateTo(Node tgtNode) throws NotRunningException, RelocateException {
        relocate(null, tgtNode);
    }

    public void relocate(Node srcNode, Node dstNode) throws NotRunningException, RelocateException {
        if (!isRunning())
            throw new NotRunningException("Resource " + getName() + " is not running");
        throw new RelocateException("Resource " + getName() + " cannot be relocated: this node is the only one");
    }

    public List<Node> fetchRunningNodes() throws CRSException, NodeException {
        List<Node> nodes = new ArrayList<Node>();
        if (isRunning()) {
            try {
                nodes.add(new Node(Cluster.getLocalNode()));
            } catch (ClusterException e) {
                throw new NodeException(e.getMessage());
            }
        }
        return nodes;
    }

    public void start(int cardinality) throws AlreadyRunningException, CompositeOperationException, CardinalityException {
        if (isRunning())
            throw new AlreadyRunningException("Resource " + getName() + " is already running");
        if (cardinality > getMaxCardinality())
            throw new CardinalityException("Cardinality " + cardinality + " is above " + getMaxCardinality());
        setState("ONLINE");
    }

    public void stop(int stopCount, boolean force) throws AlreadyStoppedException, CompositeOperationException, CardinalityException {
        if (!isRunning())
            throw new AlreadyStoppedException("Resource " + getName() + " is already stopped");
        setState("OFFLINE");
    }

    public void remove(int stopCount, boolean force) throws AlreadyRunningException, CompositeOperationException, CardinalityException {
        if (isRunning() && !force)
            throw new AlreadyRunningException("Resource " + getName() + " is running");
        if (!m_file.delete())
            throw new CompositeOperationException("Resource " + getName() + " could not be removed");
    }

    boolean isRunning() {
        try {
            return "ONLINE".equals(load().getProperty("STATE"));
        } catch (CRSException e) {
            return false;
        }
    }

    private void setState(String state) throws CompositeOperationException {
        try {
            update(new ResourceAttribute("STATE", state));
        } catch (CRSException e) {
            throw new CompositeOperationException(e);
        }
    }
}
