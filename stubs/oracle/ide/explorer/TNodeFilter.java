// Stand-in for the IDE's tree node filter: gives the children shown under one tree node (the node is its owner).
package oracle.ide.explorer;

import java.util.Comparator;
import java.util.Iterator;

public abstract class TNodeFilter {
    private TNode owner;

    public TNode getOwner() {
        return owner;
    }

    public void setOwner(TNode owner) {
        this.owner = owner;
    }

    public abstract Iterator getChildren();

    /** Forgets the children, so the next getChildren reads them again. */
    public abstract void closeChildren();

    /** The order of the children; null keeps the filter's order. */
    public Comparator getComparator() {
        return null;
    }
}
