/*
 * Numeric comparator for BigDecimal values, handed out as one shared instance; null sorts before
 * any value.
 */
package oracle.sysman.util.jdk;

import java.math.BigDecimal;

import oracle.bali.share.sort.Comparator;

/**
 * Orders java.math.BigDecimal values numerically, nulls first.
 */
class BigDecimalComparator implements Comparator
{
  private static final BigDecimalComparator s_instance = new BigDecimalComparator();

  static Comparator getComparator()
  {
    return s_instance;
  }

  public int compare(Object o1, Object o2)
  {
    if (o1 == null || o2 == null)
      return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
    return ((BigDecimal) o1).compareTo((BigDecimal) o2);
  }
}
