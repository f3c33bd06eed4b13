// Stand-in for the vendor charting library's PieStyleDesc: the style of a pie chart. The chart
// stand-in draws no series, so it takes the settings that only the drawing would use without
// keeping them (the charting engine is not part of this build).
package oracle.charts.types;

public class PieStyleDesc {

    public void setStyleType(int value) {
    }
}
