// Stand-in for the vendor charting library's AxisChartStyleDesc: the style of an axis chart. The
// chart stand-in draws no series, so it takes the settings that only the drawing would use without
// keeping them (the charting engine is not part of this build).
package oracle.charts.types;

public class AxisChartStyleDesc {

    public void setEnableAxisLines(boolean value) {
    }
}
