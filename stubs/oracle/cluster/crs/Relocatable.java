// Stand-in for the cluster API's Relocatable: a resource that can be moved between nodes.
package oracle.cluster.crs;

import oracle.cluster.server.Node;
import oracle.cluster.util.NotRunningException;

public interface Relocatable {

    void relocate(Node fromNode, Node toNode) throws NotRunningException, RelocateException;

    void relocate(Node node) throws NotRunningException, RelocateException;
}
