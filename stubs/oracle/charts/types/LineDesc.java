// Stand-in for the vendor charting library's LineDesc: how a line series is drawn. The chart stand-
// in draws no series, so it takes the settings that only the drawing would use without keeping them
// (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;

public class LineDesc {

    public void setLineColor(Color value) {
    }

    public void setLineStyle(int value) {
    }

    public void setLineWidth(int value) {
    }

    public void setMarkerColor(Color value) {
    }

    public void setMarkerScale(double value) {
    }

    public void setMarkerType(int value) {
    }
}
