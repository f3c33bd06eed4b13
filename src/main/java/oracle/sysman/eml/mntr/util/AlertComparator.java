package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This comparator is used to compare rows that
 * contain criticalCount and warningCount attributes.
 * These are the number of critical alerts and 
 * the number of warning alerts, respectively, for the
 * target on that row.  If the number of critical alerts
 * for row 1 is greater than row 2, then row 1 will be considered
 * to be greaterThan row 2.  If the numbers of critical alerts
 * for row 1 and row 2 are equal, and the number of warning
 * alerts for row 1 is greater than row 2, then row 1 will also
 * be considered to be greaterThan row 2.
 * If all else is equal, a string compare is done with the
 * names of the targets in those rows.
 */
public class AlertComparator implements Comparator, Serializable
{

  /**
   * Final tie-breaker, used only when both alert counts are equal.
   */
  private TargetNameComparator m_nameComparator = 
    new TargetNameComparator();

  /**
   * Defaults apply only to the no-argument constructor; the other constructor replaces both keys.
   */
  private String critKey = "criticalCountName";
  private String warnKey = "warningCountName";

  public AlertComparator(String criticalKey, String warningKey)
  {
    critKey = criticalKey;
    warnKey = warningKey;
  }

  public AlertComparator()
  {
  }

  public int compare(Object o1, Object o2)
  {
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    // Compare using critical alerts as first criterion
    int critical1 = 0;
    try
    {
      // A missing value reaches parseInt as null and throws NumberFormatException, so a row
      // without a count gets -1 and sorts below a row with 0 alerts.
      critical1 = Integer.parseInt((String) obj1.selectValue(null, critKey));
    }
    catch (NumberFormatException e)
    {
      // Don't count anything
      critical1 = -1;
    }
    int critical2 = 0;
    try
    {
      critical2 = Integer.parseInt((String) obj2.selectValue(null, critKey));
    }
    catch (NumberFormatException e)
    {
      // Don't count anything
      critical2 = -1;
    }
    // The critical count decides alone; warnings are read only when critical counts tie.
    int diff = critical1 - critical2;
    if (diff != 0) 
      return diff;

    // Compare using warning alerts as second criterion
    int warning1 = 0;
    try
    {
      warning1 = Integer.parseInt((String) obj1.selectValue(null, warnKey));
    }
    catch (NumberFormatException e)
    {
      // Don't count anything
      warning1 = -1;
    }
    int warning2 = 0;
    try
    {
      warning2 = Integer.parseInt((String) obj2.selectValue(null, warnKey));
    }
    catch (NumberFormatException e)
    {
      // Don't count anything
      warning2 = -1;
    }
    // Ascending by warnings, e.g. 2 and 5 warnings give -3, so fewer warnings sort first.
    int retVal = warning1 - warning2;
    
    // If the alerts are equal, let's compare using names
    if (retVal == 0)
      retVal = m_nameComparator.compare(o1, o2);

    return retVal;
  }
}
