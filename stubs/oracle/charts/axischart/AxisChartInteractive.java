// Stand-in for the vendor charting library's AxisChartInteractive: an AxisChart whose image can be
// clicked (zoom, time band). See AxisChart: no series are drawn.
package oracle.charts.axischart;

public class AxisChartInteractive extends AxisChart {
}
