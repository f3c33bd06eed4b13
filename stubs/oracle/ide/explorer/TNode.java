// Stand-in for the IDE's TNode: one node of an explorer tree, holding an element.
package oracle.ide.explorer;

import oracle.ide.model.Element;

public class TNode {
    private final Element data;
    private final TNode parent;
    private final TreeExplorer owner;

    public TNode(Element data, TNode parent, TreeExplorer owner) {
        this.data = data;
        this.parent = parent;
        this.owner = owner;
    }

    public Element getData() {
        return data;
    }

    public TreeExplorer getOwner() {
        return owner;
    }

    /** The element of the nearest node at or above this one whose element is of that class, or null. */
    public Element getAncestor(Class<?> type) {
        for (TNode n = this; n != null; n = n.parent)
            if (type.isInstance(n.data))
                return n.data;
        return null;
    }
}
