// Stand-in for the graph library's IlvHierarchicalConstraint, the base of the constraints of a
// hierarchical layout.
package ilog.views.graphlayout.hierarchical;

public abstract class IlvHierarchicalConstraint {
    private float priority;

    public void setPriority(float priority) {
        this.priority = priority;
    }
}
