// Stand-in for the graph library's IlvTransformedGraphic: another graphic drawn through a
// transformation (none: as it is).
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

public class IlvTransformedGraphic extends IlvGraphic {
    private final IlvGraphic graphic;

    public IlvTransformedGraphic(IlvGraphic graphic, IlvTransformer t, boolean owner) {
        this.graphic = graphic;
        IlvRect r = graphic.boundingBox(t);
        moveResize(r);
    }
}
