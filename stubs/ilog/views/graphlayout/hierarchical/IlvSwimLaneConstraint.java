// Stand-in for the graph library's IlvSwimLaneConstraint: keeps a group of nodes in one lane.
package ilog.views.graphlayout.hierarchical;

public class IlvSwimLaneConstraint extends IlvHierarchicalConstraint {
    private final IlvNodeGroup group;
    private int position;
    private int margin;

    public IlvSwimLaneConstraint(IlvNodeGroup group) {
        this.group = group;
    }

    public void setSpecPositionIndex(int index) {
        position = index;
    }

    public void setMinMargin(int margin) {
        this.margin = margin;
    }
}
