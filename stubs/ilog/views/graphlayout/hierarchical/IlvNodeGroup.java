// Stand-in for the graph library's IlvNodeGroup: nodes a hierarchical constraint is about.
package ilog.views.graphlayout.hierarchical;

import java.util.ArrayList;
import java.util.List;

public class IlvNodeGroup {
    private final List<Object> nodes = new ArrayList<Object>();

    public void add(Object node) {
        nodes.add(node);
    }
}
