package oracle.sysman.eml.gensvc.admin.util;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.util.chronos.CacheHelper;

/**
 * This class is related to Enterprise Event Incident Rules UI framework .
 * It will figure out the correct information needed for Key Selector UI pluggin.
 * 
 */
public class KeySelectorUIIntgUtil 
{
    private KeySelectorUIIntgUtil() {}

  /**
   * This method stores necessary information in the cacheObject such that Key Selector Pluggin can look for this info
   * It must be invoked from UI framework and followed by data refresh logic for Key Selector Pluggin.
   * @param request HttpServletRequest
   * @param selectedTargetList List of targets of type targetType shown in Key Selector component
   * @param targetType Selected type of target 
   * @param metricList List of {@link MetricInfo} objects showing metric applicable to selected target type
   * 
   */
  public static void prepareCacheObjectForKeySelector(HttpServletRequest request, ArrayList selectedTargetList, String targetType, ArrayList metricList)
  {
    // Any null argument means nothing is cached, so the plug-in sees whatever was cached before.
    if ( (selectedTargetList == null) || (targetType == null) || (metricList == null) )
    {
      return;
    }
    
    final String SEP = "|";

    // The map is sized 4 but holds five entries; HashMap simply grows.
    HashMap cacheData = new HashMap(4);
    HashMap metricLabelMap = new HashMap(metricList.size());
    HashMap metricColumnMap = new HashMap(metricList.size());
    HashMap targetMap = new HashMap(1);
    HashMap metricRenderableMap = new HashMap(metricList.size());
    
    cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
    cacheData.put("METRIC_KEY_COLUMN_MAP", metricColumnMap);
    // Every target is listed individually instead of selecting all targets of the type.
    cacheData.put("GENERAL_ALL", "individual");
    cacheData.put("TYPE_SELECTED_TARGETS_MAP", targetMap);
    cacheData.put("RENDERABLE_KEY_COLUMN_MAP", metricRenderableMap);

    ArrayList targets = new ArrayList(selectedTargetList.size());
    
    for(int i = 0, n = selectedTargetList.size(); i < n; i++)
    {
      // Entries take the form "name|type", e.g. "db1|host" for target db1 of type host.
      String targetNameAndType = selectedTargetList.get(i) + SEP + targetType;
      targets.add(targetNameAndType);
    }

    // Only one target type is ever present in this map.
    targetMap.put(targetType, targets);
    
    for(int i = 0, n = metricList.size(); i < n; i++)
    {
      MetricInfo metric = (MetricInfo)metricList.get(i);
      
      if(metric != null)
      {
        String metricName = metric.getMetricName();
        String metricColumn = metric.getMetricColumn();
        String metricLabel = metric.getMetricLabel();
        String metricKeyColumn = metric.getMetricKeyColumn();
        int isRenderable = metric.getIsRenderable();

        // Key form "type|metric|column", e.g. "host|Load|cpu". Metrics with the same three parts
        // overwrite each other, last one wins.
        String key = targetType + SEP + metricName + SEP + metricColumn;

        metricLabelMap.put(key, metricLabel);
        metricRenderableMap.put(key, new Integer(isRenderable));
        
        if(metricKeyColumn != null)
        {
          // A missing key column is stored as an empty string so that the map holds an entry for
          // every metric.
          metricColumnMap.put(key, metricKeyColumn);
        }
        else
        {
          metricColumnMap.put(key, "");
        }
      }
    }

    // The cache is stored under "notifRuleCache" for this request and session context, and it
    // replaces any earlier entry of that name.
    CacheHelper.setCachedObject(request.getSession().getServletContext(), request, "notifRuleCache", cacheData);
  }

  /**
   * 
   * This class is the value object for metric information available in metric list
   * passed to prepareCacheObjectForKeySelector
   *  
   * @see #prepareCacheObjectForKeySelector
   *
   */
  public static class MetricInfo
  {
    private String metricName;
    private String metricColumn;
    private String metricLabel;
    private String metricKeyColumn;
    /**
     * The value is passed through unchanged and stored as an Integer in the renderable map.
     */
    private int isRenderable;

  public MetricInfo(String metricName, String metricColumn, String metricLabel, String metricKeyColumn, int isRenderable)
  {
      this.metricName = metricName;
      this.metricColumn = metricColumn;
      this.metricLabel = metricLabel;
      this.metricKeyColumn = metricKeyColumn;
      this.isRenderable = isRenderable;
  }
    
  public String getMetricName()
  {
    return metricName;
  }

  public String getMetricColumn()
  {
    return metricColumn;
  }

  public String getMetricLabel()
  {
    return metricLabel;
  }

  public String getMetricKeyColumn()
  {
    return metricKeyColumn;
  }
  
  public int getIsRenderable()
  {
    return isRenderable;
  }
  }
}
