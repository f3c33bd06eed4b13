// Stand-in for the migration framework's ItemNode: a leaf of a picker tree.
package oracle.jmig.util.tree;

public class ItemNode extends AbstractTreeNode {
    public ItemNode(Object userObject) {
        super(userObject, false);
    }
}
