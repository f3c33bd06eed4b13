// Stand-in for the graph library's IlvPolyline: a line through points (its bounding box is theirs).
package ilog.views.graphic;

import java.awt.Color;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

public class IlvPolyline extends IlvGraphic {

    public IlvPolyline(IlvPoint[] points) {
        IlvRect r = null;
        for (IlvPoint p : points)
            if (r == null)
                r = new IlvRect(p.x, p.y, 0, 0);
            else
                r.add(p);
        if (r != null)
            moveResize(r);
    }

    public void setForeground(Color c) {
    }

    public void setLineWidth(float width) {
    }
}
