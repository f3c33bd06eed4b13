// Stand-in for the graph library's IlvGrapher: a manager of nodes and the links between them.
package ilog.views;

import java.util.ArrayList;
import java.util.List;

public class IlvGrapher extends IlvManager {
    private final List<IlvGraphic> nodes = new ArrayList<IlvGraphic>();
    private final List<IlvGraphic> links = new ArrayList<IlvGraphic>();

    public IlvGrapher() {
    }

    public IlvGrapher(int layers, int maxInList) {
        super(layers, maxInList);
    }

    public void addLayer(int layer) {
    }

    public void setInsertionLayer(int layer) {
    }

    public void moveObject(IlvGraphic g, float x, float y, boolean redraw) {
        g.move(x, y);
    }

    /** Redraws the grapher's views; it has none here. */
    public void reDraw() {
    }

    public void addNode(IlvGraphic node, boolean redraw) {
        nodes.add(node);
        addObject(node, redraw);
    }

    public void addLink(IlvGraphic link, boolean redraw) {
        links.add(link);
        addObject(link, redraw);
    }
}
