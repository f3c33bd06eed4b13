package oracle.sysman.emSDK.chart;

/**
 * A chart's data source has no data to draw; the chart shows its no-data message instead.
 */
public class EmChartNoDataException extends Exception
{
  public EmChartNoDataException()
  {
    super("No data");
  }
}
