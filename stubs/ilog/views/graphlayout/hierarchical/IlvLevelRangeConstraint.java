// Stand-in for the graph library's IlvLevelRangeConstraint: keeps a group of nodes within levels.
package ilog.views.graphlayout.hierarchical;

public class IlvLevelRangeConstraint extends IlvHierarchicalConstraint {
    private final IlvNodeGroup group;
    private final int min;
    private final int max;

    public IlvLevelRangeConstraint(IlvNodeGroup group, int min, int max) {
        this.group = group;
        this.min = min;
        this.max = max;
    }
}
