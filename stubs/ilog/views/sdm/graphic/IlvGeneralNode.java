// Stand-in for the graph library's IlvGeneralNode: a node made of parts drawn in order: a shape,
// an icon, its label lines and decorations. realize() makes the parts and doLayout() places them
// (shape at the node's place, icon centred on it, labels below); both run, once, when the node is
// first measured. The library's drawing is not part of this build; the SVG translator writes the
// parts, and the node's look (colours, resize and label modes) is not kept.
package ilog.views.sdm.graphic;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvZoomableLabel;

public class IlvGeneralNode extends IlvGraphic {
    /** The parts, made by realize(). */
    protected IlvGraphic shape;
    protected IlvGraphic icon;
    protected IlvGraphic[] labels;

    private final List<IlvGraphic> parts = new ArrayList<IlvGraphic>();
    private IlvGraphic[] decorations = new IlvGraphic[0];
    private String label;
    private String iconURL;
    private float shapeWidth = 40;
    private float shapeHeight = 40;
    private boolean realized;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The URL of the node's icon image. */
    public String getIcon() {
        return iconURL;
    }

    public void setIcon(String url) {
        iconURL = url;
    }

    public void setShapeWidth(float w) {
        shapeWidth = w;
    }

    public void setShapeHeight(float h) {
        shapeHeight = h;
    }

    /** Makes the parts: a rectangle shape, the icon of the icon URL, one label per line. */
    public void realize() {
        parts.clear();
        IlvRect at = super.boundingBox(null);
        shape = new IlvGraphic() {
        };
        shape.moveResize(new IlvRect(at.x, at.y, shapeWidth, shapeHeight));
        parts.add(shape);
        icon = null;
        if (iconURL != null) {
            IlvURLGraphic image = new IlvURLGraphic();
            image.setURL(iconURL);
            image.moveResize(new IlvRect(at.x, at.y, shapeWidth, shapeHeight));
            icon = image;
            parts.add(icon);
        }
        String[] lines = label == null ? new String[0] : label.split("\n");
        labels = new IlvGraphic[lines.length];
        for (int i = 0; i < lines.length; i++) {
            labels[i] = new IlvZoomableLabel(new ilog.views.IlvPoint(at.x, at.y), lines[i]);
            labels[i].moveResize(new IlvRect(at.x, at.y, 7 * lines[i].length(), 14));
            parts.add(labels[i]);
        }
    }

    /** Places the parts: the icon centred on the shape, the labels under it, one a line. */
    public void doLayout() {
        if (shape == null)
            return;
        IlvRect s = shape.boundingBox(null);
        if (icon != null) {
            IlvRect i = icon.boundingBox(null);
            icon.move(s.x + (s.width - i.width) / 2, s.y + (s.height - i.height) / 2);
        }
        for (int n = 0; labels != null && n < labels.length; n++) {
            IlvRect l = labels[n].boundingBox(null);
            labels[n].move(s.x + (s.width - l.width) / 2, s.y + s.height + n * l.height);
        }
    }

    /** The parts in drawing order. */
    public IlvGraphic[] getParts() {
        realized();
        List<IlvGraphic> all = new ArrayList<IlvGraphic>(parts);
        all.addAll(Arrays.asList(decorations));
        all.removeAll(java.util.Collections.singleton(null));
        return all.toArray(new IlvGraphic[all.size()]);
    }

    public int getIndex(IlvGraphic part) {
        return parts.indexOf(part);
    }

    public void addObjectAt(IlvGraphic part, int index, boolean redraw) {
        parts.add(Math.min(Math.max(index, 0), parts.size()), part);
    }

    public IlvGraphic[] getDecorations() {
        return decorations;
    }

    public void setDecorations(IlvGraphic[] decorations) {
        this.decorations = decorations == null ? new IlvGraphic[0] : decorations;
    }

    /** The box of the node's shape (without labels and decorations). */
    public IlvRect getBaseBoundingBox(IlvTransformer t) {
        realized();
        return shape.boundingBox(t);
    }

    /** The box of all the parts. */
    public IlvRect boundingBox(IlvTransformer t) {
        realized();
        IlvRect r = null;
        for (IlvGraphic p : getParts())
            if (r == null)
                r = p.boundingBox(t);
            else
                r.add(p.boundingBox(t));
        return r == null ? super.boundingBox(t) : r;
    }

    /** Moves every part with the node. */
    public void move(float x, float y) {
        IlvRect b = boundingBox(null);
        float dx = x - b.x, dy = y - b.y;
        super.move(x, y);
        for (IlvGraphic p : getParts()) {
            IlvRect r = p.boundingBox(null);
            p.move(r.x + dx, r.y + dy);
        }
    }

    /** A named property of the node; none are set here. */
    public Object getProperty(String name) {
        return null;
    }

    public void setBackground(Color c) {
    }

    public void setForeground(Color c) {
    }

    public void setHorizontalAutoResizeMode(int mode) {
    }

    public void setVerticalAutoResizeMode(int mode) {
    }

    public void setLabelAlignment(int alignment) {
    }

    public void setLabelMode(int mode) {
    }

    private void realized() {
        if (!realized) {
            realized = true;
            realize();
            doLayout();
        }
    }
}
