// Stand-in for the vendor charting library's BevelRectIconDesc: an icon in a bevelled rectangle.
// The chart stand-in draws no series, so it takes the settings that only the drawing would use
// without keeping them (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.image.BufferedImage;

public class BevelRectIconDesc {

    public void setIcon(BufferedImage value) {
    }

    public void setFillEdgeDesc(FillEdgeDesc value) {
    }

    public void setBevelDesc(BevelDesc value) {
    }

    public void setIconAlignment(int value) {
    }
}
