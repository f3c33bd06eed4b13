// Stand-in for the vendor charting library's AreaDesc: how an area series is drawn. The chart
// stand-in draws no series, so it takes the settings that only the drawing would use without
// keeping them (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;

public class AreaDesc {

    public void setAreaColor(Color value) {
    }

    public void setLineColor(Color value) {
    }

    public void setLineWidth(double value) {
    }
}
