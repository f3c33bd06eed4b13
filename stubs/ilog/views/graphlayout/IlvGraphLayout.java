// Stand-in for the graph library's IlvGraphLayout, the base of its layouts. The library's layout
// algorithms are not part of this build: every layout places the graph's nodes in rows, left to
// right, inside its layout region (as wide as needed when none is set), keeping its own settings
// without using them.
package ilog.views.graphlayout;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

public class IlvGraphLayout {
    private static final float GAP = 40;

    private IlvGraphModel graph;
    private IlvRect region;

    public void attach(IlvGraphModel graph) {
        this.graph = graph;
    }

    public void setLayoutRegion(IlvRect region) {
        this.region = region;
    }

    void layout(IlvGraphModel model) {
        float x0 = region == null ? 0 : (float) region.getX();
        float y0 = region == null ? 0 : (float) region.getY();
        float right = region == null ? Float.MAX_VALUE : x0 + (float) region.getWidth();
        float x = x0, y = y0, rowHeight = 0;
        for (IlvGraphic g : model.getNodes()) {
            IlvRect b = g.boundingBox();
            if (x > x0 && x + b.width > right) {
                x = x0;
                y += rowHeight + GAP;
                rowHeight = 0;
            }
            g.move(x, y);
            x += b.width + GAP;
            rowHeight = Math.max(rowHeight, b.height);
        }
    }
}
