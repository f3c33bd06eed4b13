/*
 * Records which time periods one metric supports in each system mode, and answers whether a
 * requested category, name, period and mode match it.
 */
package oracle.sysman.emSDK.page.mtrx;

import org.apache.log4j.Category;

public class BeanRegistryItem
{
  private static final Category m_log =
    Category.getInstance(BeanRegistryItem.class);

  private String m_metricCategory;
  private String m_metricName;
  /**
   * Indexed by mode, one of DatabeanBase.SystemMode's values; each entry is a bit mask of
   * TimePeriod flags.
   */
  private int []    m_timePeriods;

  public BeanRegistryItem(String metricCat, String metric, int [] timePeriods)
  {
    m_metricCategory = metricCat;
    m_metricName   = metric;
    m_timePeriods  = timePeriods;
  }

  public String getKey()
  {
    return m_metricCategory + m_metricName;
  }

  public boolean qualify(String metricCategory, String metricName,
                         int timePeriod,
                         int mode, boolean strict)
  {
    boolean result = false;

    if ((m_metricCategory.equals(metricCategory)) &&
        (m_metricName.equals(metricName)) &&
        ((m_timePeriods[mode] & timePeriod) == timePeriod) )
    {
      result = true;
    }

    // getSourceType passes strict false for every mode except grid control.
    if ( (strict == false) && (mode == 1) )
    {
      // lenient match: any time period registered for mode 1 qualifies
      if ((m_metricCategory.equals(metricCategory)) &&
          (m_metricName.equals(metricName)) &&
          (m_timePeriods[1] > 0))
      {
        result = true;
      }

    }

    return result;
  }
}
