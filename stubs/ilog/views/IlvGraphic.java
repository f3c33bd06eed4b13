// Stand-in for the graph library's IlvGraphic: an object drawn in a manager. The library's drawing
// is not part of this build: a graphic is its bounding box, name and visibility, which the layouts
// and the SVG translators read.
package ilog.views;

public abstract class IlvGraphic {
    private final IlvRect box = new IlvRect(0, 0, 0, 0);
    private String name;
    private boolean visible = true;
    private IlvManager manager;

    public IlvRect boundingBox() {
        return boundingBox(null);
    }

    /** The bounding box, transformed by t when not null. */
    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = new IlvRect(box.x, box.y, box.width, box.height);
        return t == null ? r : t.apply(r);
    }

    /** Moves the top left corner of the bounding box to (x, y). */
    public void move(float x, float y) {
        box.x = x;
        box.y = y;
    }

    public void moveResize(IlvRect r) {
        box.setRect(r);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected void setNameImpl(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The manager that holds this graphic, or null. */
    public IlvManager getGraphicBag() {
        return manager;
    }

    void setGraphicBag(IlvManager m) {
        manager = m;
    }
}
