// Stand-in for the migration framework's AbstractTreeNode: a node of a picker tree holding a user
// object.
package oracle.jmig.util.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class AbstractTreeNode extends DefaultMutableTreeNode {
    protected AbstractTreeNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }
}
