// Stand-in for the IDE's NodeEvent: a change of a node.
package oracle.ide.model;

public class NodeEvent {
    private final Node node;

    public NodeEvent(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
