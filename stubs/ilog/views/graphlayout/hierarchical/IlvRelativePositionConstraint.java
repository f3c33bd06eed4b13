// Stand-in for the graph library's IlvRelativePositionConstraint: puts nodes (or a node group)
// before others within a level.
package ilog.views.graphlayout.hierarchical;

public class IlvRelativePositionConstraint extends IlvHierarchicalConstraint {
    private final Object low;
    private final Object high;

    public IlvRelativePositionConstraint(Object low, Object high, float priority) {
        this.low = low;
        this.high = high;
        setPriority(priority);
    }
}
