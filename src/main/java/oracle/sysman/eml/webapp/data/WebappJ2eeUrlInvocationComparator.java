package oracle.sysman.eml.webapp.data;

import java.util.Comparator;

/**
 * Orders the child invocations of a call tree node by the field named in
 * key, one of the sort keys of WebappJ2eeUrlComponentInvocation. Names and
 * types compare as text ignoring case, the others as numbers.
 */
public class WebappJ2eeUrlInvocationComparator implements Comparator
{
  /**
   * Public so that callers can tell which field this comparator sorts by.
   */
  public String key;

  WebappJ2eeUrlInvocationComparator(String sortKey)
  {
    key = sortKey;
  }

  public int compare(Object o1, Object o2)
  {
    WebappJ2eeUrlComponentInvocation inv1 = (WebappJ2eeUrlComponentInvocation) o1;
    WebappJ2eeUrlComponentInvocation inv2 = (WebappJ2eeUrlComponentInvocation) o2;

    if (key.equals(WebappJ2eeUrlComponentInvocation.ID_KEY))
      return compareString(inv1.getComponent().getId(), inv2.getComponent().getId());
    if (key.equals(WebappJ2eeUrlComponentInvocation.TYPE_KEY))
      return compareString(inv1.getComponent().getType(), inv2.getComponent().getType());
    if (key.equals(WebappJ2eeUrlComponentInvocation.TOTAL_TIME_KEY))
      return Double.compare(inv1.getTotalTime(), inv2.getTotalTime());
    if (key.equals(WebappJ2eeUrlComponentInvocation.HITS_KEY))
      return Double.compare(inv1.getTotalHits(), inv2.getTotalHits());
    if (key.equals(WebappJ2eeUrlComponentInvocation.EXCLUSIVE_KEY))
      return Double.compare(inv1.getComponentTime(), inv2.getComponentTime());
    if (key.equals(WebappJ2eeUrlComponentInvocation.CALLOUT_KEY))
      return Double.compare(inv1.getSubComponentTime(), inv2.getSubComponentTime());
    // RANK_PERC_KEY
    return Double.compare(inv1.getPercentOfRequest(), inv2.getPercentOfRequest());
  }

  private static int compareString(String val1, String val2)
  {
    if (val1 == null || val2 == null)
      return (val1 == null ? 0 : 1) - (val2 == null ? 0 : 1);
    return String.CASE_INSENSITIVE_ORDER.compare(val1, val2);
  }
}
