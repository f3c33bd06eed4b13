// Stand-in for the vendor charting library's ImageMapAreaDesc: the clickable areas of a drawn chart
// (their shape and coordinates). The chart stand-in draws no series, so there are none.
package oracle.charts.types;

public class ImageMapAreaDesc {
    /** Shape of an area: a rectangle (x1, y1, x2, y2). */
    public static final int RECTANGLE = 0;

    public int getShape() {
        return RECTANGLE;
    }

    /** The coordinates of each area. */
    public int[][] getCoords() {
        return new int[0][];
    }
}
