// Stand-in for the graph library's IlvRect: a rectangle in manager coordinates.
package ilog.views;

import java.awt.geom.Rectangle2D;

public class IlvRect extends Rectangle2D.Float {

    public IlvRect() {
    }

    public IlvRect(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public int xFloor() {
        return (int) Math.floor(x);
    }

    public int yFloor() {
        return (int) Math.floor(y);
    }

    public int widthFloor() {
        return (int) Math.floor(width);
    }

    public int heightFloor() {
        return (int) Math.floor(height);
    }
}
