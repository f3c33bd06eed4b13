// Stand-in for the migration framework's FolderNode: a folder of a picker tree.
package oracle.jmig.util.tree;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class FolderNode extends AbstractTreeNode {
    public FolderNode(Object userObject) {
        super(userObject, true);
    }

    /** The item nodes under this folder (in sub-folders too when recursive). */
    public ItemNode[] getChildItems(boolean recursive) {
        List<ItemNode> out = new ArrayList<ItemNode>();
        Enumeration<?> e = recursive ? depthFirstEnumeration() : children();
        while (e.hasMoreElements()) {
            Object n = e.nextElement();
            if (n instanceof ItemNode)
                out.add((ItemNode) n);
        }
        return out.toArray(new ItemNode[0]);
    }
}
