// Stand-in for the graph library's IlvHierarchicalLayout (nodes in levels along a flow direction):
// places nodes as IlvGraphLayout does; its constraints and settings are kept without use.
package ilog.views.graphlayout.hierarchical;

import java.util.ArrayList;
import java.util.List;

import ilog.views.graphlayout.IlvGraphLayout;

public class IlvHierarchicalLayout extends IlvGraphLayout {
    private final List<IlvHierarchicalConstraint> constraints = new ArrayList<IlvHierarchicalConstraint>();

    public void addConstraint(IlvHierarchicalConstraint c) {
        constraints.add(c);
    }

    public void removeAllConstraints() {
        constraints.clear();
    }

    public void setFlowDirection(int direction) {
    }

    public void setIntergraphConnectivityMode(boolean flag) {
    }
}
