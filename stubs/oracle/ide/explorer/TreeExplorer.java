// Stand-in for the IDE's TreeExplorer: the tree of TNodes a navigator shows.
package oracle.ide.explorer;

public interface TreeExplorer {
    TNode getRoot();

    /** The first node, searched level by level from start, whose element is data; null if none. */
    TNode searchTNodeBreadthFirst(Object data, TNode start);

    /** Reads the node's children again. */
    void refresh(TNode node);
}
