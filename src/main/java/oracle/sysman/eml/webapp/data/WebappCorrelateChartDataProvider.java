package oracle.sysman.eml.webapp.data;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * A page whose chart can be shown on the correlation page next to the
 * correlated metrics. The correlation page finds the provider by the id it
 * registered under (see WebappCorrelationPageHandler.addCorrelateProvider).
 */
public interface WebappCorrelateChartDataProvider
{
  /**
   * The item being correlated, built from the request; it tells cached
   * correlation settings of one item from those of another.
   */
  public Object getCorrelateItem(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext);

  /**
   * Query parameters, in addition to the correlation page's own, that
   * identify the correlated item.
   */
  public String[] getCorrelateContextParameters(PageInfo pageInfo, Webapp webapp,
                                                WebappTimeContext timeContext);

  /**
   * The chart of the correlated item, with the time selector pointing at
   * tsDest.
   */
  public WebappCorrelateChartData getCorrelateChartData(PageInfo pageInfo, Webapp webapp,
                                                        WebappTimeContext timeContext,
                                                        String tsDest, boolean refresh)
    throws ServletException, IOException;
}
