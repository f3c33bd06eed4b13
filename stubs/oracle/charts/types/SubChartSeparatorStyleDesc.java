// Stand-in for the vendor charting library's SubChartSeparatorStyleDesc: the separator between sub
// charts. The chart stand-in draws no series, so it takes the settings that only the drawing would
// use without keeping them (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;

public class SubChartSeparatorStyleDesc {

    public void setBackgroundColor(Color value) {
    }

    public void setEdgeColor(Color value) {
    }
}
