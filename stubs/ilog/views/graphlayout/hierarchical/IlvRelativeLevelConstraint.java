// Stand-in for the graph library's IlvRelativeLevelConstraint: puts nodes (or a node group) on
// levels before others.
package ilog.views.graphlayout.hierarchical;

public class IlvRelativeLevelConstraint extends IlvHierarchicalConstraint {
    private final Object low;
    private final Object high;

    public IlvRelativeLevelConstraint(Object low, Object high, float priority) {
        this.low = low;
        this.high = high;
        setPriority(priority);
    }
}
