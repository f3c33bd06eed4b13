/*
 * Builds the component performance metric category with one WebappComponentPerfMetric per distinct
 * type string in the given target types. The first target type seen with a given type string is
 * kept and later duplicates are skipped. A null list adds no metrics.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Metric category for component performance, one metric per target type.
 */
class WebappCorrelateComponentPerf extends WebappCorrelateMetricCategory
{
  private ArrayList metrics;

  public WebappCorrelateComponentPerf(ArrayList types)
  {
    super("COMPONENT_PERFORMANCE", "COMMON");

    if (types != null)
    {
      ArrayList usedTypes = new ArrayList();
      Iterator typeIter = types.iterator();
      while (typeIter.hasNext())
      {
        WebappTargetType type = (WebappTargetType) typeIter.next();
        if (usedTypes.contains(type.getType()))
        {
          continue;
        }

        usedTypes.add(type.getType());
        addMetric(new WebappComponentPerfMetric(type));
      }
    }
  }
}
