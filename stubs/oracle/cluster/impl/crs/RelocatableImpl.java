// Stand-in for the cluster API's RelocatableImpl: relocation of a resource, handed on to the
// single-node cluster resource.
package oracle.cluster.impl.crs;

import oracle.cluster.crs.Relocatable;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.server.Node;
import oracle.cluster.util.NotRunningException;

public class RelocatableImpl implements Relocatable {
    private final ClusterResourceImpl m_resource;

    RelocatableImpl(ClusterResourceImpl resource) {
        m_resource = resource;
    }

    public void relocate(boolean force) throws NotRunningException, RelocateException {
        m_resource.relocate();
    }

    public void relocateTo(boolean force, Node targetNode) throws NotRunningException, RelocateException {
        m_resource.relocateTo(targetNode);
    }

    public void relocate(Node fromNode, Node toNode) throws NotRunningException, RelocateException {
        m_resource.relocate(fromNode, toNode);
    }

    public void relocate(Node node) throws NotRunningException, RelocateException {
        m_resource.relocate(node);
    }
}
