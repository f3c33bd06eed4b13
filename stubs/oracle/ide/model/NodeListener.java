// Stand-in for the IDE's NodeListener: told when a node turns dirty or clean.
package oracle.ide.model;

public interface NodeListener {
    void nodeDirtyStateChanged(NodeEvent e, boolean dirty);
}
