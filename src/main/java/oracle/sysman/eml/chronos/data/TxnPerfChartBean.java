package oracle.sysman.eml.chronos.data;

import java.util.Vector;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;

/**
 * Holds the settings a chart renders from; the index and threshold getters return strings for the
 * page to use.
 */
public class TxnPerfChartBean
{
  
  public interface chartDescriptor
  {
    public int getSrcIndexForKey();
    public int getSrcIndexForData();
    public int getSrcIndexForTime();
    public Vector getChartData();
    public float[] getThresholds();
    public String getYAxisLabel();
  }
  
  public void prepChartData(chartDescriptor input)
  {
    setSrcIndexForData(input.getSrcIndexForData());
    setSrcIndexForKey(input.getSrcIndexForKey());
    setSrcIndexForTime(input.getSrcIndexForTime());
    header = "TEST";
    float[] thres = input.getThresholds();
    yAxisLabel = input.getYAxisLabel();
    if (thres != null)
    {
      // Index 0 of the thresholds array is critical and index 1 is warning; a shorter array
      // throws.
      warningThres = thres[1];
      criticalThres = thres[0];
    }
    else
    {
      // Without thresholds both are set to Float.MAX_VALUE so no data point reaches them.
      criticalThres = Float.MAX_VALUE;
      warningThres = Float.MAX_VALUE;
    }
    // If the data source cannot be built, the earlier chart data is cleared, so no stale chart is
    // drawn.
    try
    {
      chartData = new SimpleChartDataSource(input.getChartData());
    }
    catch (Exception e)
    {
      chartData = null;
    }
  }
  
  private String header = null;
  
  /**
   * -1 means the index was not set.
   */
  private int srcIndexForKey = -1;
  
  private int srcIndexForData = -1;
  
  private int srcIndexForTime = -1;
  
  private SimpleChartDataSource chartData = null;
  
  private float criticalThres = Float.MAX_VALUE;
  
  private float warningThres = Float.MAX_VALUE;
  
  private String yAxisLabel = "";
  
  private String width = "800";
  
  private String height = "300";
  
  private String legendPos = "east";
  
  public void setHeader(String hdr)
  {
    header = hdr;
  }
  
  public void setSrcIndexForKey(int idx)
  {
    srcIndexForKey = idx;
  }
  
  public void setSrcIndexForData(int idx)
  {
    srcIndexForData = idx;
  }
  
  /**
   * Sets the position of time in chart data row.
   *
   * @param idx   time column
   */
  public void setSrcIndexForTime(int idx)
  {
    srcIndexForTime = idx;
  }
  
  /**
   * Sets a SimpleChartDataSource object to provide chart data.
   *
   * @param cData Chart data
   */
  public void setChartData(SimpleChartDataSource cData)
  {
    this.chartData = cData;
  }
  
  /**
   * Gets the table header for the chart.
   */
  public String getHeader()
  {
    return header;
  }
  
  /**
   * Gets position of key in chart data row.
   */
  public String getSrcIndexForKey()
  {
    // Returned as strings; an unset index shows as "-1".
    return srcIndexForKey + "";
  }
  
  /**
   * Gets position of data in chart data row.
   */
  public String getSrcIndexForData()
  {
    return srcIndexForData + "";
  }
  
  /**
   * Gets position of time in chart data row.
   */
  public String getSrcIndexForTime()
  {
    return srcIndexForTime + "";
  }
  
  /**
   * Gets SimpleChartDataSource object to provide chart data.
   */
  public SimpleChartDataSource getChartData()
  {
    return chartData;
  }
  
  /**
   * Returns Critical Threshold.
   */
  public String getCriticalThres()
  {
    return String.valueOf(criticalThres);
  }
  
  /**
   * Returns Warning Threshold.
   */
  public String getWarningThres()
  {
    return String.valueOf(warningThres);
  }
  
  /**
   * Returns Y Axis label.
   */
  public String getYAxisLabel()
  {
    return yAxisLabel;
  }
  
  /**
   * Sets the suggested width of the chart.
   *
   * @param width Size in pixels
   */
  public void setWidth(String width)
  {
    this.width = width;
  }
  
  /**
   * Returns the width of the chart.
   *
   * @return Size in pixels
   */
  public String getWidth()
  {
    return width;
  }
  
  /**
   * Sets the suggested height of the chart.
   *
   * @param height Size in pixels
   */
  public void setHeight(String height)
  {
    this.height = height;
  }
  
  /**
   * Returns the height of the chart.
   *
   * @return Size in pixels
   */
  public String getHeight()
  {
    return height;
  }
  
  /**
   * Sets the directional location of the legend.
   *
   * @param legendPos Legend position
   */
  public void setLegendPos(String legendPos)
  {
    this.legendPos = legendPos;
  }
  
  /**
   * Returns the directional location of the legend.
   *
   * @return legend position
   */
  public String getLegendPos()
  {
    return legendPos;
  }  
}
