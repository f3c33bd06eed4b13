/*
 * Performance-category variant of the metrics page bean. It syncs with the "Performance" category,
 * reads edited rows from request parameters named "perfMetrics:<field>:<row>", sets whether a
 * metric may be added from the service's system, tests and beacons, and reads or writes the
 * service's default Performance chart.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;

public class PerfPageViewBean extends MetricsPageViewBean
{
    public static final String METRICS_KEY = "perfMetrics";
    
  public PerfPageViewBean(GenServiceTargetConfigData service)
    {
      sync(service);
    }

  public void sync(GenServiceTargetConfigData service)
    {
      super.sync(service, "Performance");
    }

  /**
   * Reads the row count from "perfMetrics:length", then rows 0 to length - 1. A missing parameter
   * leaves that field of the row as it was, and a non-numeric length or operator throws
   * NumberFormatException. Without a length parameter only the superclass update runs.
   */
  public void updateForm(HttpServletRequest request)
  {
    String tableId = METRICS_KEY;
    String sLength = request.getParameter(tableId + ":length");
    if (sLength != null)
    {
        int lLength = Integer.parseInt(sLength);
        String namePrefix = tableId + ":" + "name" + ":";
        String opPrefix = tableId + ":" + "operator" + ":";
        String warnPrefix =tableId + ":" + "warnThreshold" + ":";
        String critPrefix =tableId + ":" + "critThreshold" + ":";
        
          // The client locale is passed with each threshold string so the values are read in the
          // user's number format.
          Locale locale = NLSUtil.getClientLocale(request);
          for (int i=0; i<lLength; i++)
          {
              String name = request.getParameter(namePrefix + i);
              if (name != null)
              {
                setName(i, name);
              }
              
              String metricOperator = request.getParameter(opPrefix + i);
              if (metricOperator != null)
              {
                int operatorType = Integer.parseInt(metricOperator);
                setOperatorType(i, operatorType);
              }
              
              String warning = request.getParameter(warnPrefix + i);
              if (warning != null)
              {
                setWarningThreshold(locale, i, warning);
              }

              String critical = request.getParameter(critPrefix + i);
              if (critical != null)
              {
                setCriticalThreshold(locale, i, critical);
              }
              
          }
     }
    super.updateForm(request);
  }
  
  /**
   * Adding a metric is offered when the service has a system, or has both tests and beacons;
   * otherwise cannotAddMetric is set. With no service neither flag is written.
   */
  public void prepareData(HttpServletRequest request) throws GenSvcException
  {
    if (m_service != null)
    {
      if (m_service.hasSystem())
      {
        put("showAddMetric", Boolean.TRUE);
        put("cannotAddMetric", Boolean.FALSE);
      }
      else if (m_service.hasTests() && m_service.hasBeacons())      
      {
        put("showAddMetric", Boolean.TRUE);
        put("cannotAddMetric", Boolean.FALSE);
      }
      else 
      {
        put("showAddMetric", Boolean.FALSE);
        put("cannotAddMetric", Boolean.TRUE);
      }
    }
    super.prepareData(request);
  }

  /**
   * Returns null when there is no service.
   */
  public ArrayList getBeacons()
  {
    if (m_service != null)
    {
      return m_service.getBeacons();
    }
    return null;
  }
  
  public ArrayList getTests()
  {
    if (m_service != null)
    {
      return m_service.getTests();
    }
    return null;
  }

  /**
   * Stores the key as the Performance chart default together with the "PerformanceValue" name;
   * with no service nothing is stored.
   */
  protected void doSetDefaultChart(String key)
  {
    if (m_service != null)
    {
      m_service.setDefaultChart("Performance", "PerformanceValue", key);
    }
  }

  protected String doGetDefaultChart()
  {
    if (m_service != null)
    {
      return m_service.getDefaultChart("Performance");
    }
    return null;
  }

  /**
   * The same id prefixes the request parameter names that updateForm reads.
   */
  public String getMetricsTableId()
  {
    return METRICS_KEY;
  }
  
}
