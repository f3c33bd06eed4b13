package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Sorts table rows on the value under one key: numbers (Number values, or
 * text that reads as a number) by value, other values as text ignoring
 * case, numbers before text. Rows without a value sort first.
 */
public class NamedValueComparator
  implements Comparator, Serializable
{
  private String keyName = "";

  public NamedValueComparator(String name)
  {
    if (name != null)
    {
      keyName = name;
    }
  }

  public int compare(Object o1, Object o2)
  {
    Object v1 = ((DataObject)o1).selectValue(null, keyName);
    Object v2 = ((DataObject)o2).selectValue(null, keyName);
    if (v1 == null || v2 == null)
    {
      return (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
    }
    Double d1 = NamedNumericComparator.toNumber(v1);
    Double d2 = NamedNumericComparator.toNumber(v2);
    if (d1 != null && d2 != null)
    {
      return d1.compareTo(d2);
    }
    if (d1 != null || d2 != null)
    {
      return (d1 != null) ? -1 : 1;
    }
    return String.CASE_INSENSITIVE_ORDER.compare(v1.toString(), v2.toString());
  }
}
