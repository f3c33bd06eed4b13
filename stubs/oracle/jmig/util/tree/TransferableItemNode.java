// Stand-in for the migration framework's TransferableItemNode: a leaf the user can move between
// pickers.
package oracle.jmig.util.tree;

public class TransferableItemNode extends ItemNode {
    public TransferableItemNode(Object userObject) {
        super(userObject);
    }
}
