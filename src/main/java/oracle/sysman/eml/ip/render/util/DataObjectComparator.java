package oracle.sysman.eml.ip.render.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * A comparator for comparing data objects.
 */
public class DataObjectComparator
  implements Comparator, Serializable
{
  private final Object _key;
  private final boolean _ascending;

  /**
   * Sets up a comparator for the specified key.
   * @param key the value to compare
   * @param ascending true to sort ascending order, false to reverse the sort
   */
  public DataObjectComparator(Object key, boolean ascending)
  {
    _key = key;
    _ascending = ascending;
  }

  /**
   * Compares the values of o1 and o2 for this comparator's key.
   */
  @Override
  public int compare(Object o1, Object o2)
  {
    // Null rows sort after non-null rows when ascending and before them when descending; two nulls
    // compare equal.
    if ((o1 == null) && (o2 == null))
      return 0;
    if (o1 == null)
      return _ascending ? 1 : -1;
    if (o2 == null)
      return _ascending ? -1 : 1;

    DataObject dob1 = (DataObject)o1;
    DataObject dob2 = (DataObject)o2;
    // Only the first value is cast to Comparable, so the key's values must be mutually comparable
    // or compareTo throws ClassCastException.
    Comparable val1 = (Comparable)dob1.selectValue(null, _key);
    Object val2 = dob2.selectValue(null, _key);

    // Missing key values follow the same rule as null rows: last when ascending, first when
    // descending.
    if ((val1 == null) && (val2 == null))
      return 0;
    if (val1 == null)
      return _ascending ? 1 : -1;
    if (val2 == null)
      return _ascending ? -1 : 1;

    int comp = val1.compareTo(val2);
    // Descending order negates the result; a compareTo returning Integer.MIN_VALUE would stay
    // negative.
    return _ascending ? comp : -comp;
  }
}
