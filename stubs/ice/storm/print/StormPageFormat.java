// Stand-in for the ICE browser's StormPageFormat: page size, margins and orientation that a
// StormPrinter lays pages out in.
package ice.storm.print;

import ice.util.unit.PointUnit;

public class StormPageFormat {
    // US Letter until set
    private double width = 612.0;
    private double height = 792.0;
    // sides 1 to 4: top, right, bottom, left
    private final double[] margins = new double[4];
    private int orientation = 1;

    public void setMargin(PointUnit margin, int side) {
        margins[side - 1] = margin.getPoints();
    }

    /** 0 landscape, 1 portrait; the page size is given as already turned. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPageSize(PointUnit width, PointUnit height) {
        this.width = width.getPoints();
        this.height = height.getPoints();
    }

    public double getMargin(int side) {
        return margins[side - 1];
    }

    /** Height left for content between the top and bottom margins. */
    public double getContentHeight() {
        return height - margins[0] - margins[2];
    }
}
