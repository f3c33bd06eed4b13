package oracle.sysman.eml.target.svc.create;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Category;

/**
 * <b><u>Description</u>: </b><br>
 * <p>
 *        This is the container for all the state objects between tabs.
 *   And this is used by the model bean model in the page flow.
 *
 *   It provides accessors/modifiers for all of the service objects:
 *   - serviceName, service types, subservices, Availability, timezone, 
 *     perf,usage and business metrics.
 *
 *   Also, it provides the constants required for the service objects.
 *
*/
public class AggSvcModelBean
{

    /**
     *   The logger.
     */
  private static final Category    m_log  = Category.getInstance(AggSvcModelBean.class);

    /**
     *   The name of the service.
     */
  private         String           m_serviceName;

    /**
     *   The type of the target service.
     */
  private         String           m_serviceType;

    /**
     * A collection of services entered.
     */
  private         HashMap          m_subservices;

    /**
     *   The Availability of the service when multiple services are associated.
     */
  private         String           m_availability        = AVAIL_ALL_UP;

    /**
     *   The performance metric of the service.
     */
  private         ArrayList        m_perfMetrics;

    /**
     *   The starting index for the performance metrics.
     */
  private         Integer          m_maxPerfIndex;

    /**
     *   The usage by the metrics.
     */
  private         ArrayList        m_usageMetrics;

    /**
     *   The starting index for the usage metrics.
     */
  private         Integer          m_maxUsageIndex;

    /**
     *   The business metrics.
     */
  private         ArrayList        m_businessMetrics;

    /**
     *   The starting index for the business metrics.
     */
  private         Integer          m_maxBusinessIndex;
  
  private String m_timezone;
  private String m_timezoneLabel;
  
    /**
     *   The ALL UP availability property style. 
     * If one of the subservices is down, the service should be shown as Down.
     */
    protected static final String AVAIL_ALL_UP         = "MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC";

    /**
     *   The AT LEAST ONE UP availability property style.
     * If one of the subservices is Up, the service should be shown as Up.
     */
    protected static final String AVAIL_AT_LEAST_ONE_UP = "MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC";


    /**
     *   The default constructor used by the wizard.
     */
  public AggSvcModelBean()
  {

  }

    /**
     *   A convenience constructor which places the NAME of the service into the model bean.
     */
  public AggSvcModelBean(String name)
  {
    m_serviceName = name;
  }

  /*******************************************************
   ********* SERVICE NAME ********************************
   *******************************************************/

  public void setServiceName(String name)
  {
    m_serviceName = name;
  }

  public String getServiceName()
  {
    return m_serviceName;
  }

  /*******************************************************
   ********* SERVICE TYPE ********************************
   *******************************************************/

  public void setTargetType(String tType)
  {
    m_serviceType=tType;
  }
  
  public String getTargetType()
  {
    return m_serviceType;
  }
  
  /*******************************************************
   ********* SUBSERVICES *********************************
   *******************************************************/

  public ArrayList getSubservices()
  {
    // Return an empty list when the subservices map has not been set yet.
    if(m_subservices != null)
    {
      return new ArrayList(m_subservices.values());
    }
    
    return new ArrayList();
  }

  public void setSubservicesMap(HashMap map)
  {
    m_subservices = map;
  }

  /**
   * Unlike getSubservices, this returns the stored map itself, which is null until set.
   */
  public HashMap getSubservicesMap()
  {
    return m_subservices;
  }
  
  /***************************************************
   ****** Availability *******************************
   ***************************************************/

  public void setAvailability(String avail)
  {
    m_availability = avail;
  }

  public String getAvailability()
  {
    return m_availability;
  }

  /***************************************************
   ****** Performance *******************************
   **************************************************/

  public void addPerformanceMetric(ServiceMetricBean pMetric)
  {
    // Lazily creates the list, so the getter below returns null until a metric is added or a list
    // is set.
    if(m_perfMetrics == null)
      m_perfMetrics = new ArrayList();

    m_perfMetrics.add((Object)pMetric);
  }

  public void setPerfMetrics(ArrayList pMetrics)
  {
    m_perfMetrics = pMetrics;
  }

  public ArrayList getPerfMetrics()
  {
    return m_perfMetrics;
  }

  public void setMaxPerfIndex(Integer index)
  {
    m_maxPerfIndex = index;
  }

  /**
   * Lazily defaults to 0 and stores it, so this getter never returns null.
   */
  public Integer getMaxPerfIndex()
  {
    if(m_maxPerfIndex == null)
      m_maxPerfIndex = new Integer(0);

    return m_maxPerfIndex;
  }

  /*******************************************************
   ****** Usage **************************************
   *******************************************************/

  public void addUsageMetric(ServiceMetricBean uMetric)
  {
    if(m_usageMetrics == null)
      m_usageMetrics = new ArrayList();

    m_usageMetrics.add((Object)uMetric);
  }

  public void setUsageMetrics(ArrayList uMetrics)
  {
    m_usageMetrics = uMetrics;
  }

  /**
   * Returns the stored list itself, or null if none was added or set.
   */
  public ArrayList getUsageMetrics()
  {
    return m_usageMetrics;
  }

  public void setMaxUsageIndex(Integer index)
  {
    m_maxUsageIndex = index;
  }

  /**
   * Defaults to 0 on first read, as for the performance index.
   */
  public Integer getMaxUsageIndex()
  {
    if(m_maxUsageIndex == null)
      m_maxUsageIndex = new Integer(0);

    return m_maxUsageIndex;
  }

  /**************************************************
   ************** Business *************************
   *************************************************/

  public void addBusinessMetric(ServiceMetricBean bMetric)
  {
    // Lazily created like the performance and usage lists.
    if(m_businessMetrics == null)
      m_businessMetrics = new ArrayList();

    m_businessMetrics.add((Object)bMetric);
  }

  public void setBusinessMetrics(ArrayList bMetrics)
  {
    m_businessMetrics = bMetrics;
  }

  public ArrayList getBusinessMetrics()
  {
    return m_businessMetrics;
  }

  public void setMaxBusinessIndex(Integer index)
  {
    m_maxBusinessIndex = index;
  }

  /**
   * Defaults to 0 on first read; a later setMaxBusinessIndex(null) resets it to 0 on the next
   * read.
   */
  public Integer getMaxBusinessIndex()
  {
    if(m_maxBusinessIndex == null)
      m_maxBusinessIndex = new Integer(0);

    return m_maxBusinessIndex;
  }
  
  
  /*********************************************************
   ****************** Timezone *****************************
   ********************************************************/
  public void setTimezone( String timezone )
  {
      m_timezone = timezone;
  }
  
  public String getTimezone()
  {
      return  m_timezone;
  }
  
  public void setTimezoneLabel( String timezoneLabel )
  {
      m_timezoneLabel = timezoneLabel;
  }
  
  public String getTimezoneLabel()
  {
      return  m_timezoneLabel;
  }
  
} // End of AggSvcModelBean
