// Stand-in for the graph library's IlvZoomableLabel: a text placed at a point.
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

public class IlvZoomableLabel extends IlvGraphic {
    private final String label;

    public IlvZoomableLabel(IlvPoint at, String label) {
        this.label = label;
        move(at.x, at.y);
    }

    public String getLabel() {
        return label;
    }
}
