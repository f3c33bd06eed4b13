// Stand-in for the graph library's IlvDefaultLayoutProvider: the layout registered for each graph.
package ilog.views.graphlayout;

import java.util.HashMap;
import java.util.Map;

public class IlvDefaultLayoutProvider implements IlvLayoutProvider {
    private final Map<IlvGraphModel, IlvGraphLayout> preferred = new HashMap<IlvGraphModel, IlvGraphLayout>();

    public void setPreferredLayout(IlvGraphModel graph, IlvGraphLayout layout) {
        preferred.put(graph, layout);
    }

    public IlvGraphLayout getGraphLayout(IlvGraphModel graph) {
        return preferred.get(graph);
    }
}
