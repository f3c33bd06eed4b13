package oracle.sysman.eml.webapp.data;

import java.util.Comparator;

/**
 * Ranks the components or the invocations of a call tree, most expensive
 * first, so that rank 1 is the one taking the most time per URL hit.
 */
class WebappInvocationComparator implements Comparator
{
  /** Compares WebappJ2eeUrlComponent objects. */
  static final int COMPONENT_COMPARATOR = 0;
  /** Compares WebappJ2eeUrlComponentInvocation objects. */
  static final int INVOCATION_COMPARATOR = 1;

  /** Time spent in the item itself, excluding its callees, per URL hit. */
  static final int EXCLUSIVE_TIME_PER_HIT = 0;

  private int kind;
  private int field;

  WebappInvocationComparator(int kind, int field)
  {
    this.kind = kind;
    this.field = field;
  }

  public int compare(Object o1, Object o2)
  {
    return Double.compare(getValue(o2), getValue(o1));
  }

  private double getValue(Object o)
  {
    if (kind == COMPONENT_COMPARATOR)
      return ((WebappJ2eeUrlComponent) o).getComponentTimePerHit();
    return ((WebappJ2eeUrlComponentInvocation) o).getAvgComponentTimePerHit();
  }
}
