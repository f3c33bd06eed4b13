// Stand-in for the graph library's IlvPoint: a point in manager coordinates.
package ilog.views;

import java.awt.geom.Point2D;

public class IlvPoint extends Point2D.Float {

    public IlvPoint(float x, float y) {
        super(x, y);
    }
}
