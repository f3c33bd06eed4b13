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

/** Subclass of WebappCorrelateMetric that combines the key metric for a category across all
 *   component types of the application that define a key metric for that category
*/
class WebappResourceUsageMetric extends WebappCorrelateMetric
{
  /**
   * The id is both the category passed to getKeyMetricByCategory and part of the cache key, so two
   * instances with the same id share cached chart data for equal targets and time range.
   */
  private String id;         // category id
  private String label;      // category label
  private String description;
  private Webapp webapp;
  
  /** Constructor
   * @param webapp  the application
   * @param id      category id for which this metric is defined
   * @param label   category label
   */
  public WebappResourceUsageMetric(Webapp webapp, String id, String label)
  {
    this.webapp = webapp;
    this.id = id;
    this.label = label;
    // The chart starts combined; split is checked later in prepareData, after prepareSplitLabel,
    // to choose the chart heights and sub-charts per series.
    split = false;
    showSplitCombine = Boolean.TRUE;
  }
  
  @Override
  public String getId()
  {
    return id;
  }
  
  @Override
  public String getLabel(PageInfo pageInfo)
  {
    return label;
  }
   
  @Override
  public String getDescription(PageInfo pageInfo)
  {
    // The description is the label, so the chart title is the category label; the description
    // field is never assigned here.
    return label;
  }

  /** Returns data encapsulating this metric. 
   * @param pageInfo
   * @param timeContext
   * @param tsDest    time selector destination
   */
  @Override
  public WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext, String tsDest)
    throws WebappDataAccessException
  {
    WebappCorrelateChartData chartData = new WebappCorrelateChartData(pageInfo, timeContext);
    chartData.setTitleVisible("false");
    ArrayList targets = null;
    ArrayList targetList = new ArrayList();  // used to create datasource
    // Only the exact value "oc4j" selects the end-to-end associated components; a missing or any
    // other value falls back to the key components.
    String memTypeParam = pageInfo.getServletRequest().getParameter("memType");
  
    try
    {
      Object[] types = null;
      // pick the component set depending on the requested member type
      if("oc4j".equals(memTypeParam))
      {
        types = webapp.getDistinctComponentTypes(pageInfo, Webapp.SHOW_E2E_ASSOC_COMPONENTS);
      }
      else
      {
        types = webapp.getDistinctComponentTypes(pageInfo, Webapp.SHOW_KEY_COMPONENTS);
      }
      chartData.setKeyColumn(0, null);
      chartData.setTimeSeriesColumn(1, null);
      chartData.setTimeSelectorDestination(tsDest);
      prepareSplitLabel(pageInfo);
      if(split) 
      {
        chartData.setHeight("50");
        chartData.setSubChartHeight("75");
      }
      else
        chartData.setHeight("200");
        
      ArrayList imageMapItems = new ArrayList();
      // iterate through component types
      for(int i=0; i<types.length; i++)
      {
        String type = (String)types[i];
        WebappTargetType targetType = webapp.getTargetType(type);
        // if a key metric for the category is defined, add it to the chart
        WebappKeyMetric metric = targetType.getKeyMetricByCategory(pageInfo, id);
        // A type with no key metric for this category adds nothing, so the chart only mixes types
        // that define one.
        if(metric==null) continue; // no metric defined for this target type, so go to next in list
        //  get components of this type
        targets = webapp.getComponentsOfType(pageInfo, type, true);
        if(targets==null || targets.size()<=0)
          continue;  // no components of this type, so go to next in list
        // build chart data
        Iterator targIter = targets.iterator();
        while(targIter.hasNext())
        { 
          String target = (String)targIter.next();
          targetList.add(new ChartTarget(target, type));
          EmChartColumnBean chartColumn = new EmChartColumnBean();
          // Labels combine target, type label and metric label because columns of several
          // component types share one legend.
          chartColumn.setDisplayLabel(target + " " + webapp.getTypeLabel(pageInfo, type) +
            " " + metric.getDisplayLabel(pageInfo.getServletRequest(), true));
          chartColumn.setMetricName(metric.getMetricName());
          chartColumn.setColumnName(metric.getColumnName());
          chartColumn.setTargetType(target + ":" + type);
          if(split)
            chartColumn.setIsSubchart("lineEachSeries");
          chartData.addChartColumn(chartColumn);
          // build the drilldown url
          String dest = TargetUtil.getMetricDetailDest(pageInfo.getServletRequest(), null, target, type, null, metric.getMetricName(),metric.getColumnName(), timeContext.getSelectedContext(), null, false);
          // Image map items are added in the same order as chart columns, one per target, so each
          // drilldown lines up with its series.
          imageMapItems.add(new EmChartImageMapItem(dest));          
        }
      }
      chartData.setImageMapItems(imageMapItems);
      chartData.setCorrelateChartTitle(getDescription(pageInfo));
      chartData.setExternalLegend("south", "vertical");
      chartData.setTimeGranularity(timeContext.getChartTimeGranularity());
      chartData.setXAxisMin(timeContext.getStartDate());
      chartData.setXAxisMax(timeContext.getEndDate());
      chartData.setSelectedTime(timeContext.getSelectedTime());    
        
      // chartDataSource
      String cacheKey = getCacheKey(pageInfo, targetList, timeContext);
      ChartDataSource ds = (ChartDataSource)CacheHelper.getCachedObject(pageInfo.getServletContext(), 
                            cacheKey);
      if(ds == null)
      {
        // With no targets a SimpleChartDataSource over null is used and cached under the key for
        // an empty target list, so an empty chart is reused for the full lifetime.
        if(targetList != null && targetList.size() != 0) 
          { ds = new MetricHistoryDataSource(targetList, timeContext.getSelectedContext(), false); }
        else
          { ds = new SimpleChartDataSource((ArrayList)null); }
        // Cached for 300000 ms (five minutes), so new history data appears at most that late for
        // the same key.
        CacheHelper.setCachedObject(pageInfo.getServletContext(), cacheKey, ds, 
                            300000L);
      }
      chartData.setCorrelateChartDataSource(ds);
    }
    catch (Exception e)
    {
      // Only the message text of the cause is kept; its stack trace is lost.
      throw new WebappDataAccessException(e.toString());
    }
    WebappCorrelateMetricData metricData = new WebappCorrelateMetricData();
    metricData.setMetric(this);             
    metricData.setChartData(chartData);
    return metricData;
  }
  
  private String getCacheKey(PageInfo pageInfo, ArrayList targets, WebappTimeContext timeContext)
  {
    // Example key: "<class>:app1:oc4j:app2:oc4j:cpu:<start>:<end>". Targets are listed in order,
    // so the same set in another order gives a different key.
    StringBuffer buf = new StringBuffer(getClass().getName() + ":");
    // add components of each type to the key
    Iterator targIter = targets.iterator();
    while(targIter.hasNext())
    {
      ChartTarget targ = (ChartTarget)targIter.next();
      buf.append(targ.getName() + ":" + targ.getType() + ":");
    }
    buf.append(id);      // category id
    buf.append(":" + timeContext.getStartDate());
    buf.append(":" + timeContext.getEndDate());
    return buf.toString();
  }
  
}
