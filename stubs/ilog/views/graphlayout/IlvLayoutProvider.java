// Stand-in for the graph library's IlvLayoutProvider: gives the layout to run on a graph.
package ilog.views.graphlayout;

public interface IlvLayoutProvider {

    IlvGraphLayout getGraphLayout(IlvGraphModel graph);
}
