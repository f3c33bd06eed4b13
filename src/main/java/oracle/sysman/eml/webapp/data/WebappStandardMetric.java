/*
 * Builds a correlation chart for one key metric across the components of a single target type in
 * an application. prepareData fetches the components from webapp, adds one chart column and one
 * drilldown image-map item per component, and sets the time axis from the time context. It then
 * attaches a chart data source. The source is looked up in the servlet-context cache under a key
 * from getCacheKey; if none is cached, a new one is created and cached.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.ChartTarget;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.MetricHistoryDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.util.chronos.CacheHelper;

/** Subclass of WebappCorrelateMetric that represents standard Middleware metrics. Targets to
 *   correlate are middleware components that are contained in the application.
*/
class WebappStandardMetric extends WebappCorrelateMetric
{
  private ArrayList targets;      // target list
  private WebappKeyMetric metric; // the defined key metric
  private Webapp webapp;
  private WebappTargetType targetType;
  
  /** Constructor
   * @param app    Middleware application
   * @param type      target type of the components
   * @param targets   target list
   * @param metric    the defined key metric
   */
  public WebappStandardMetric(Webapp app, WebappTargetType type, ArrayList targets, WebappKeyMetric metric)
  {
    // Inherited flag; a standard metric is built disabled.
    enabled = false;
    this.targets = targets;
    this.metric = metric;
    webapp = app;    
    targetType = type;
  }
  
  @Override
  public String getId()
  {
    // The key metric's metric key serves as this metric's id.
    return metric.getMetricKey();
  }
  
  @Override
  public String getLabel(PageInfo pageInfo)
  {
    return metric.getDisplayLabel(pageInfo.getServletRequest(), true);
  }
   
  @Override
  public String getDescription(PageInfo pageInfo)
  {
  	// The description is the component type label, a space, then the metric display label. It is
  	// also used as the chart title in prepareData.
  	return webapp.getTypeLabel(pageInfo, targetType.getType()) + " " +
  		metric.getDisplayLabel(pageInfo.getServletRequest(), true);
  }

  /** Returns data encapsulating this metric. 
   * @param timeContext
   * @param timeSelDest destination for time range selector
   *   
   */
  @Override
  public WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext, String timeSelDest) 
    throws WebappDataAccessException
  {
    WebappCorrelateChartData chartData = new WebappCorrelateChartData(pageInfo, timeContext);
    try
    {
      chartData.setTitleVisible("false");
      chartData.setKeyColumn(0, null);
      chartData.setTimeSeriesColumn(1, null);
      ArrayList targetList = new ArrayList();  // used to create datasource
      // This local list hides the targets field, so columns come from the components webapp
      // returns at call time.
      ArrayList targets = webapp.getComponentsOfType(pageInfo, targetType.getType(), true);
      // With no components, no columns or image-map items are added and targetList stays empty, so
      // a SimpleChartDataSource is built below.
      if(targets!=null && targets.size()>0) 
      {
      	ArrayList imageMapItems = new ArrayList();
        Iterator targIter = targets.iterator();
        while(targIter.hasNext())
        {
          String target = (String)targIter.next();
          targetList.add(new ChartTarget(target, targetType.getType()));
          EmChartColumnBean chartColumn = new EmChartColumnBean();
          chartColumn.setDisplayLabel(target);
          chartColumn.setMetricName(metric.getMetricName());
          chartColumn.setColumnName(metric.getColumnName());
          // The target is encoded as "name:type"; for target a of type b this is "a:b".
          chartColumn.setTargetType(target + ":" + targetType.getType());
          // Inherited split flag; when it is set, each series is drawn as its own subchart.
          if(split)
            chartColumn.setIsSubchart("lineEachSeries");
          chartData.addChartColumn(chartColumn);
          // build the drilldown url
          String dest = TargetUtil.getMetricDetailDest(pageInfo.getServletRequest(), null, target, targetType.getType(), null, metric.getMetricName(), metric.getColumnName(), timeContext.getSelectedContext(), null, false);
          // Image-map items are appended in the same loop as the columns, so they stay paired with
          // them by position.
          imageMapItems.add(new EmChartImageMapItem(dest));          
        }
        chartData.setImageMapItems(imageMapItems);
      }
      chartData.setCorrelateChartTitle(getDescription(pageInfo));
      chartData.setExternalLegend("south", "horizontal");
      chartData.setTimeSelectorDestination(timeSelDest);
      chartData.setTimeGranularity(timeContext.getChartTimeGranularity());
      chartData.setXAxisMin(timeContext.getStartDate());
      chartData.setXAxisMax(timeContext.getEndDate());
      chartData.setSelectedTime(timeContext.getSelectedTime());
      // chartDataSource
      String cacheKey = getCacheKey(pageInfo, targetList, timeContext);
      // On a cache hit, the cached data source is reused and no new one is built.
      ChartDataSource ds = (ChartDataSource)CacheHelper.getCachedObject(pageInfo.getServletContext(), 
                            cacheKey);
      if(ds == null)
      {
        if(targetList != null && targetList.size() != 0) 
          { ds = new MetricHistoryDataSource(targetList, timeContext.getSelectedContext(), false); }
        else
          { ds = new SimpleChartDataSource((ArrayList)null); }
        // The new source is cached for 300000 ms, which is five minutes.
        CacheHelper.setCachedObject(pageInfo.getServletContext(), cacheKey, ds, 
                            300000L);
      }
      chartData.setCorrelateChartDataSource(ds);
    }
    catch (Exception e)
    {
      // Any failure in building the chart or the source is rethrown carrying only e.toString().
      throw new WebappDataAccessException(e.toString());
    }
    WebappCorrelateMetricData metricData = new WebappCorrelateMetricData();
    metricData.setMetric(this);
    metricData.setChartData(chartData);
    return metricData;
  }
  
  private String getCacheKey(PageInfo pageInfo, ArrayList targets, WebappTimeContext timeContext)
  {
    // The key joins class name, metric target type, each target name, metric id, start and end.
    // For targets a and b it takes the form class+type:a:b:id:start:end. Target types are left out
    // because all targets share one type.
    StringBuffer buf = new StringBuffer(getClass().getName() + metric.getTargetType() + ":");
    Iterator targIter = targets.iterator();
    while(targIter.hasNext())
    {
      ChartTarget targ = (ChartTarget)targIter.next();
      buf.append(targ.getName() + ":");
    }
    buf.append(metric.getMetricId());
    // Including the time range keeps different windows from sharing a cached source.
    buf.append(":" + timeContext.getStartDate());
    buf.append(":" + timeContext.getEndDate());
    return buf.toString();
  }
  
}
