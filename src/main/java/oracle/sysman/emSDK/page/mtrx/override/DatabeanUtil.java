/*
 * Registers AWR bean definitions and converts bean time periods into the period names that
 * AWRAgentQuery's executeQuery takes. Each buildRegistryItemAwr method fills a three-slot period
 * array, wraps it with the category and metric name in a BeanRegistryItem, and stores it in the
 * caller's map under the item's key. BeanPeriodToAwrPeriod is called by the AWR databeans just
 * before they query.
 */
package oracle.sysman.emSDK.page.mtrx.override;

import java.util.HashMap;

import oracle.sysman.emSDK.page.mtrx.BeanRegistryItem;

import org.apache.log4j.Category;

public class DatabeanUtil
{
  private static final Category m_log =
    Category.getInstance(DatabeanUtil.class);

  // format and types needed for each metric definition

  /**
   * AWR for all select all case
   */
  public static void buildRegistryItemAwrAll( String metricCategory,
                                              String metricName,
                                              boolean bSummary,
                                              HashMap mapping )

  {
    // Slot 0 is never set here, so it keeps Java's default of 0; the three builders differ only in
    // slots 1 and 2.
    int nPeriods[] = new int[3];
                nPeriods[2] = 2;
     nPeriods[1] =  127;


    BeanRegistryItem item = new BeanRegistryItem( metricCategory,
                                                  metricName,
                                                  nPeriods );
    // The map is keyed by item.getKey(), so putting an item whose key is already present replaces
    // the earlier entry, as HashMap does.
    mapping.put(item.getKey(), item);

  }

  /**
   * aggregate rows
   */
  public static void buildRegistryItemAwrHour(String metricCategory,
      String metricName,
      boolean bSummary,
      HashMap mapping)
  {
    int nPeriods[] = new int[3];
                nPeriods[2] = 2;

     nPeriods[1] = 2;


    BeanRegistryItem item = new BeanRegistryItem( metricCategory,
                                                  metricName,
                                                  nPeriods );
    mapping.put(item.getKey(), item);

  }
  /**
   * aggregate row
   */
  public static void buildRegistryItemAwrSum(String metricCategory,
                                             String metricName,
                                             boolean bSummary,
                                             HashMap mapping)
  {
    int nPeriods[] = new int[3];
                nPeriods[2] = 0;
     nPeriods[1] =    125;

    BeanRegistryItem item = new BeanRegistryItem( metricCategory,
                                                  metricName,
                                                  nPeriods );
    mapping.put(item.getKey(), item);


  }



  /**
   * convenience method for setting up agent periods based on this beans
   * periods.
   *
   * @param timePeriod  value refert to by BeanRegistryItem period format
   * @returns awr timeperiod string
  */
  static String BeanPeriodToAwrPeriod( int timePeriod )
  {
    String result = null;
    // These are separate ifs on distinct values, so at most one matches. Both 2 and 4 give
    // AWR_HOUR, and 64 gives AWR_CUSTOM, which DetailAwrDB turns into a start/end range query.
    if( timePeriod == 2 )
    {
      result = "AWR_HOUR";
    }
    if( timePeriod == 4 )
    {
      result = "AWR_HOUR";
    }
    if( timePeriod == 8 )
    {
      result = "AWR_DAY";
    }
    if( timePeriod == 16 )
    {
      result = "AWR_WEEK";
    }
    if( timePeriod == 32 )
    {
      result = "AWR_MONTH";
    }
    if( timePeriod == 64 )
    {
      result = "AWR_CUSTOM";
    }

    // Any other value, such as 0 or 3, leaves result null. The error is only logged and nothing is
    // thrown, so callers get null back.
    if ( result == null )
    {
      m_log.error("invalid conversion between databean timeperiod and AWRAgentQuery time period");
    }
    return result;
  }
}
