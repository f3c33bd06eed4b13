// Stand-in for the migration framework's StaticItemNode: a leaf that cannot be moved.
package oracle.jmig.util.tree;

public class StaticItemNode extends ItemNode {
    public StaticItemNode(Object userObject) {
        super(userObject);
    }
}
