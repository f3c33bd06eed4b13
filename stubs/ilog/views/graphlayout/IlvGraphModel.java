// Stand-in for the graph library's IlvGraphModel: a graph as a layout sees it (its nodes).
package ilog.views.graphlayout;

import java.util.List;

import ilog.views.IlvGraphic;

public abstract class IlvGraphModel {

    /** The graph's nodes, which a layout places. */
    public abstract List<IlvGraphic> getNodes();
}
