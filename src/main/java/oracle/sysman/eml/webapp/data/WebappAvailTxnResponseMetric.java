/*
 * Availability chart metric for the correlation page, created disabled through the inherited
 * enabled flag. prepareData sets up a correlate chart with time-series column 0, key column 1 and
 * one data column read from source index 2. It takes the axis range, granularity and selected time
 * from the time context. It then wraps the chart and this metric in a metric data object. Label
 * and description both come from the availability chart title message.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;

class WebappAvailTxnResponseMetric extends WebappCorrelateMetric
{

  public WebappAvailTxnResponseMetric()
  {
    this.enabled = false;
  }
  
  public String getId()
  {
    return "AVAIL_TXN_METRIC";
  }
    
  public String getLabel (PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "AVAILABILITY_CHART_TITLE");
  }

  public String getDescription(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "AVAILABILITY_CHART_TITLE");
  }
  
  public WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext, String tsDest) 
    throws WebappDataAccessException
  { 
    // Setup chart bean parameters 
    WebappCorrelateChartData chartData = new WebappCorrelateChartData(pageInfo, timeContext);
    chartData.setTitleVisible("false");    
    chartData.setKeyColumn(1, null);
    chartData.setTimeSeriesColumn(0, null);
    // Create chart column
    EmChartColumnBean chartColumn = new EmChartColumnBean();
    chartColumn.setDisplayLabel("");
    chartColumn.setSourceIndex("2"); 
    chartData.addChartColumn(chartColumn);   
    chartData.setTimeSelectorDestination(tsDest);
    chartData.setCorrelateChartTitle(getLabel(pageInfo));
    chartData.setLegendVisible("true");
    chartData.setTimeGranularity(timeContext.getChartTimeGranularity());
    chartData.setXAxisMin(timeContext.getStartDate());
    chartData.setXAxisMax(timeContext.getEndDate());
    chartData.setSelectedTime(timeContext.getSelectedTime());
    
    // Any exception from the cache key lookup is rethrown as WebappDataAccessException carrying
    // that exception's text, the only checked exception this method declares.
    try
    {
      getCacheKey(pageInfo);
    }
    catch(Exception e)
    {
      throw new WebappDataAccessException(e.toString());
    }    
    
    WebappCorrelateMetricData metricData = new WebappCorrelateMetricData();
    metricData.setMetric(this);    
    metricData.setChartData(chartData);   
    
    return metricData;
  }

  private String getCacheKey(PageInfo pageInfo)
  {
    // The key is the class's fully qualified name, so every instance of this class yields the same
    // key.
    String key = this.getClass().getName();
    return key;
  }
  
}
