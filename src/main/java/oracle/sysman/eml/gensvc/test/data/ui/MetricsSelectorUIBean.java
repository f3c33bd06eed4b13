package oracle.sysman.eml.gensvc.test.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.eml.gensvc.test.ctrl.MonitorConfigUtil;

/**
 * Metrics selector UI bean class 
 */
public class MetricsSelectorUIBean extends ObjectsSelectorUIBean 
{
  
  /**
   * Object table id key. 
   * 
   */
  public static final String TABLE_ID_KEY         = "metrics";  
    
  /**
   * Target type
   * 
   */
  private String targetType;

  /**
   * Constructor - calling super class constructor 
   *               with metrics table id key
   *  
   * @param objects
   * @param targetType - this is to find metrics display name
   */
  public MetricsSelectorUIBean(Object[] objects, String targetType)
  {
    super(TABLE_ID_KEY, objects);
    this.targetType = targetType;
  }

  
  /**
   * Populate row with display name and additional info for metrics
   * 
   * @param request Http Request
   * @param row
   * @param obj
   */
  @Override
  protected void populateRow(HttpServletRequest   request, 
                             DictionaryData       row,
                             Object               obj)
  {
    // Null input leaves the row untouched rather than failing.
    if (obj == null || row == null) {
      return;
    }
    
    if (obj instanceof MetricColumnOut) {
      MetricColumnOut  metric = (MetricColumnOut)obj;
      
      if (metric != null) {
      
        // The target type is needed because metric display names are resolved per target type.
        String label = MonitorConfigUtil.getMetricDisplayName(request,
                                                         this.targetType,
                                                         metric);
        // A null label leaves any existing "text" on the row unchanged.
        if (label != null) {
          row.put("text", label);
        }
      }
    }
  }
}
