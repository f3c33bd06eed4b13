package oracle.sysman.eml.target.svc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The chart settings of a service's pages for the periods they show.
 */
public class AggSvcUtilTest
{
  @Test
  public void theWeeklyAndMonthlyViewsHaveATimeGranularity()
  {
    assertEquals("HOUR", AggSvcUtil.getTimeGranularity(AggSvcUtil.getWhichPeriod("byWeek")));
    assertEquals("HOUR", AggSvcUtil.getTimeGranularity(AggSvcUtil.getWhichPeriod("byMonth")));
  }
}
