package oracle.sysman.eml.ecm.ui;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Compares items by the number stored under the key, parsed using the given locale.
 */
public class KeyedNumericalComparator
  implements Comparator
{
  public KeyedNumericalComparator(String key)
  {
    // Uses the client locale obtained with a null argument.
    this(key, NLSUtil.getClientLocale(null));
  }

  public KeyedNumericalComparator(String key, Locale srcLocale)
  {
    m_key = key;
    m_locale = srcLocale;
  }

  public int compare(Object o1, Object o2)
  {
    KeyedDisplayItem kdi1 = (KeyedDisplayItem)o1;
    KeyedDisplayItem kdi2 = (KeyedDisplayItem)o2;

    Object obj1 = kdi1.selectValue(null,m_key);
    Object obj2 = kdi2.selectValue(null,m_key);

    // Treat empty string as null as well.
    if ("".equals(obj1))
    {
      obj1 = null;
    }

    if ("".equals(obj2))
    {
      obj2 = null;
    }

    // Null or empty values sort before any number.
    if( (obj1 == null) && (obj2 == null) )
    {
      return EQUAL_TO;
    }

    if( (obj1 == null) && (obj2 != null) )
    {
      return LESS_THAN;
    }

    if( (obj1 != null) && (obj2 == null) )
    {
      return GREATER_THAN;
    }

    // Number values are used directly; other values are converted to their string form before parsing.
    String str1 = obj1 + "";
    String str2 = obj2 + "";

    DecimalFormat numberFormat =
      (DecimalFormat) DecimalFormat.getInstance(m_locale);

    Double d1 = null;
    Double d2 = null;
    try
    {
      d1 = (obj1 instanceof Number) ? new Double(((Number)obj1).doubleValue())
                                    : new Double(numberFormat.parse(str1).doubleValue());
    }
    catch (ParseException pe)
    {
      // Fall back to locale-independent parsing
      d1 = parseDouble(str1);
    }
    try
    {
      d2 = (obj2 instanceof Number) ? new Double(((Number)obj2).doubleValue())
                                    : new Double(numberFormat.parse(str2).doubleValue());
    }
    catch (ParseException pe)
    {
      d2 = parseDouble(str2);
    }

    return d1.compareTo(d2);
  }

  /**
   * Parses the value independently of the locale; a value that is no number sorts after null or
   * empty values but before any finite number.
   */
  private static Double parseDouble(String str)
  {
    try
    {
      return new Double(str);
    }
    catch (NumberFormatException nfe)
    {
      return new Double(Double.NEGATIVE_INFINITY);
    }
  }

  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }

  public String getKey()
  {
    return m_key;
  }

  private String m_key;
  private Locale m_locale;
  private final static int LESS_THAN = -1;
  private final static int EQUAL_TO = 0;
  private final static int GREATER_THAN = 1;
}
