// Stand-in for the graph library's IlvGeneralLink: a link between two nodes, through points.
package ilog.views.sdm.graphic;

import java.awt.Color;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

public class IlvGeneralLink extends IlvGraphic {
    private final IlvGraphic from;
    private final IlvGraphic to;
    private final boolean oriented;

    public IlvGeneralLink(IlvGraphic from, IlvGraphic to, boolean oriented, IlvPoint[] points) {
        this.from = from;
        this.to = to;
        this.oriented = oriented;
    }

    public IlvGraphic getFrom() {
        return from;
    }

    public IlvGraphic getTo() {
        return to;
    }

    /** The box between the centres of the two nodes. */
    public IlvRect boundingBox(ilog.views.IlvTransformer t) {
        IlvRect a = from.boundingBox(t), b = to.boundingBox(t);
        IlvRect r = new IlvRect((float) a.getCenterX(), (float) a.getCenterY(), 0, 0);
        r.add(b.getCenterX(), b.getCenterY());
        return r;
    }

    public void setArrowRatio(float ratio) {
    }

    public void setLineStyle(float[] dashes) {
    }

    public void setDecorationPositions(int index, float position) {
    }

    /** The decoration (e.g. a label) at a place along the link. */
    public void setDecorations(int index, IlvGraphic decoration) {
    }

    public void setArrowColor(Color c) {
    }

    public void setForeground(Color c) {
    }

    public void setLineWidth(float w) {
    }

    public void setMode(int mode) {
    }
}
