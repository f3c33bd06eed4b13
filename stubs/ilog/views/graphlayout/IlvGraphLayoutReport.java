// Stand-in for the graph library's IlvGraphLayoutReport: how a layout run ended.
package ilog.views.graphlayout;

public class IlvGraphLayoutReport {
}
