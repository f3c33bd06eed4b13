package oracle.sysman.eml.target.svc.create;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.eml.target.svc.AggSvcUtil;

import org.apache.log4j.Category;

/**
 * <b><u>Description</u>: </b><br>
 * <p>
 *        This class provides the properties/methods for Aggregate Service Manager
 *   when custom metrics are created as part of any of the metric categories - 
 *   performance, usage, or business.
 *     It contains the metric name column name, the component metrics, 
 *   warning/critical thresholds, the operator and graphing properties.
 *
*/
public class ServiceMetricBean implements Cloneable
{

    /**
     *   The logger.
     */
  private static final Category    m_log                  = Category.getInstance(ServiceMetricBean.class);

    /**
     *   The name of the service metric.
     */
  private         String           m_serviceMetricName;

    /**
     *   The name of the column in the metric.
     */
  private         String           m_metricNameColumn;

    /**
     *   Points to the collection of the components with metric name.
     */
  private         ArrayList        m_compMetrics          = new ArrayList();

    /**
     *   The warning threshold value.
     */
  private         String           m_warningThreshold     = "";

    /**
     *   The Critical threshold value.
     */
  private         String           m_criticalThreshold    = "";

    /**
     *   The operator type - such as &gt;=, &lt;=,  != etc.
     */
  private         String           m_operator             = "";

    /**
     *   Whether to show the metric chart on the home page.
     */
  private         String           m_showOnHomePage       = "false";

    /**
     *   The function used to evaluate the metric value.
     */
  private         String           m_function             = "MGMT_METRIC_HELPER.eval_max_value";

    /**
     *   Edit mode false by default.
     */
  private         String           m_edit                 = "false";
  
  // This will be used to uniquely identify this bean in the request
  private Integer                  m_id;

  /**
   * This method sets the service metric name
   *
   * @param metricName
   */
  public void setServiceMetricName(String metricName)
  {
    // Null is stored as an empty string, which also makes getEdit report "false".
    if (metricName == null)
    {
      m_serviceMetricName = "";
    }
    else
    {
      m_serviceMetricName = metricName;
    }
  }

  public String getServiceMetricName()
  {
    return m_serviceMetricName;
  }



  /**
   * This method sets the edit flag
   *
   * @param edit
   */
  public void setEdit(String edit)
  {
    m_edit = edit;
  }

  /**
	 * Returns the edit flag ('false' or 'true'), or 'false' if the
	 * service metric name is null or empty.
	 * 
	 * @return
	 */
  public String getEdit()
  {
    // A bean without a metric name always reports "false" regardless of the stored edit flag.
    if(m_serviceMetricName != null && m_serviceMetricName.length() > 0)
      return m_edit;
    else
      return "false";
  }
  
  /**
   * This method is to uniquely identify this beans in request.
   */
  public void setID(Integer id)
  {
    m_id=id;
  }
  
  public Integer getID()
  {
    return m_id;
  }

  /**
   * This method sets the metric name column
   *
   * @param metricNameColumn
   */
  public void setMetricNameColumn(String metricNameColumn)
  {
    m_metricNameColumn = metricNameColumn;
  }

  public String getMetricNameColumn()
  {
    return m_metricNameColumn;
  }

  /**
   * This method sets the warning threshold
   *
   * @param wThreshold
   */
  public void setWarningThreshold(String wThreshold)
  {
    m_warningThreshold = wThreshold;
  }

  public String getWarningThreshold()
  {
    return m_warningThreshold;
  }

  /**
   * This method sets the critical threshold
   *
   * @param cThreshold
   */
  public void setCriticalThreshold(String cThreshold)
  {
    m_criticalThreshold = cThreshold;
  }

  public String getCriticalThreshold()
  {
    return m_criticalThreshold;
  }

  /**
   * This method sets the operator
   *
   * @param operator
   */
  public void setOperator(String operator)
  {
    m_operator = operator;
  }

  public String getOperator()
  {
    return m_operator;
  }

  /**
   * This method sets the show chart on homepage
   *
   * @param showOnHomePage
   */
  public void setShowChartOnHomepage(String showOnHomePage)
  {
    m_showOnHomePage = showOnHomePage;
  }

  public String getShowChartOnHomePage()
  {
    return m_showOnHomePage;
  }

  /**
   * This method adds a component metric to the list
   *
   * @param targetName
   * @param targetType
   * @param metricName
   */
  public void addComponentMetric(String targetName,
                                 String targetType,
                                 String metricName)
  {
    // Incomplete entries are silently dropped; an empty string is still accepted.
    if (targetName == null || targetType == null || metricName == null)
    {
      return;
    }

    HashMap map = new HashMap();
    map.put("targetName", targetName);
    map.put("targetType", targetType);
    // An empty metric name is stored as-is, otherwise only its first token; the full input is kept
    // under "metricNameColumn".
    if( metricName.length() == 0 )
        map.put("metricName", metricName );
    else
        map.put("metricName", AggSvcUtil.parseFirstTokenFromString(metricName));
    map.put("metricNameColumn", metricName);
    m_compMetrics.add(map);
  }

  /**
   * This method sets the component metrics list
   *
   * @param list
   */
  public void setComponentMetrics(ArrayList list)
  {
    // Accepts null; clearComponentMetrics and clone tolerate that, but addComponentMetric would
    // then fail.
    m_compMetrics = list;
  }

  /**
   * This method returns the component metrics list
   *
   * @return
   */
  public ArrayList getComponentMetrics()
  {
    return m_compMetrics;
  }
  
  
  public void clearComponentMetrics()
  {
    if(m_compMetrics != null )
        m_compMetrics.clear();  
  }

  /**
   * This method sets the evaluation function
   *
   * @param function
   */
  public void setFunction(String function)
  {
    m_function = function;
  }

  public String getFunction()
  {
    return m_function;
  }

  /**
   * Strings are immutable, so the shallow field copy suffices except for the component list, which
   * is rebuilt.
   */
  @Override
  public Object clone()
  {
    ServiceMetricBean smBean = null;
    try
    {
      smBean = (ServiceMetricBean) super.clone();
    }
    catch (CloneNotSupportedException cnse)
    {
      // Cannot happen, this class implements Cloneable
    }

    // Each component map is copied into a new HashMap so edits to the clone never affect this
    // bean; a null list becomes an empty one. Keys and values must be Strings.
    ArrayList newList = new ArrayList();
    for (int i = 0; m_compMetrics != null && i < m_compMetrics.size(); i++)
    {
      Map metricMap = (Map) m_compMetrics.get(i);
      HashMap map = new HashMap();
      Iterator iter = metricMap.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry) iter.next();
        map.put((String) entry.getKey(), (String) entry.getValue());
      }
      newList.add(map);
    }
    smBean.setComponentMetrics(newList);

    return (Object) smBean;
  }
} // End of ServiceMetricBean
