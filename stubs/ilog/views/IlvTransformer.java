// Stand-in for the graph library's IlvTransformer: an affine transformation of manager coordinates.
package ilog.views;

import java.awt.geom.AffineTransform;

public class IlvTransformer extends AffineTransform {

    public IlvTransformer() {
    }

    /** The rectangle's bounds after this transformation. */
    public IlvRect apply(IlvRect r) {
        java.awt.geom.Rectangle2D b = createTransformedShape(r).getBounds2D();
        return new IlvRect((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
    }
}
