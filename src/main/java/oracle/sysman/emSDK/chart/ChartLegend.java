package oracle.sysman.emSDK.chart;

/**
 * A legend set on a chart in place of the one the chart builds from its series.
 */
public class ChartLegend
{
}
