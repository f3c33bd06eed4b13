package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Sorts table rows on the integer value under one key (an Integer or its
 * text). Rows whose value is missing or not an integer sort first.
 */
public class NamedIntValueComparator
  implements Comparator, Serializable
{
  private String keyName = "";

  public NamedIntValueComparator(String name)
  {
    if (name != null)
    {
      keyName = name;
    }
  }

  public int compare(Object o1, Object o2)
  {
    long i1 = toLong(((DataObject)o1).selectValue(null, keyName));
    long i2 = toLong(((DataObject)o2).selectValue(null, keyName));
    return (i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1);
  }

  private static long toLong(Object value)
  {
    if (value instanceof Number)
    {
      return ((Number)value).longValue();
    }
    if (value != null)
    {
      try
      {
        return Long.parseLong(value.toString().trim());
      }
      catch (NumberFormatException e)
      {
        // not an integer: sorts first
      }
    }
    return Long.MIN_VALUE;
  }
}
