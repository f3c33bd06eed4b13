package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Sorts table rows on the numeric value under one key. The value may be a
 * Number or text holding a number with grouping separators or a unit
 * after it (e.g. "1,024.5 MB"); rows whose value is missing or not a
 * number sort before all numbers.
 */
public class NamedNumericComparator
  implements Comparator, Serializable
{
  private String keyName = "";

  public NamedNumericComparator(String name)
  {
    if (name != null)
    {
      keyName = name;
    }
  }

  public int compare(Object o1, Object o2)
  {
    Double d1 = toNumber(((DataObject)o1).selectValue(null, keyName));
    Double d2 = toNumber(((DataObject)o2).selectValue(null, keyName));
    if (d1 == null || d2 == null)
    {
      return (d1 == null ? 0 : 1) - (d2 == null ? 0 : 1);
    }
    return d1.compareTo(d2);
  }

  /**
   * The value as a number, or null if it holds none. For text the leading
   * number is read, grouping commas dropped.
   */
  static Double toNumber(Object value)
  {
    if (value == null)
    {
      return null;
    }
    if (value instanceof Number)
    {
      return new Double(((Number)value).doubleValue());
    }
    String s = value.toString().trim();
    StringBuffer digits = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (Character.isDigit(c) || c == '.' || (c == '-' && digits.length() == 0)
          || ((c == 'E' || c == 'e') && digits.length() > 0))
      {
        digits.append(c);
      }
      else if (c == ',' && digits.length() > 0)
      {
        continue;
      }
      else if (digits.length() > 0 || !Character.isWhitespace(c))
      {
        break;
      }
    }
    try
    {
      return new Double(Double.parseDouble(digits.toString()));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }
}
