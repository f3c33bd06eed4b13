// Stand-in for the vendor charting library's GridDesc: the grid lines of an axis, on or off. The
// chart stand-in draws no series, so the grid's look is not kept.
package oracle.charts.types;

import java.awt.Color;

public class GridDesc {
    private boolean drawGrid = true;

    public boolean getDrawGrid() {
        return drawGrid;
    }

    public void setDrawGridOff() {
        drawGrid = false;
    }

    public void setColor(Color c) {
    }

    public void setGridStyle(int style) {
    }

    public void setGridStyleThreshold(int threshold) {
    }
}
