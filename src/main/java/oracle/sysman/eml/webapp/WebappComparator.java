package oracle.sysman.eml.webapp;

import java.io.Serializable;
import java.util.Comparator;
import java.sql.Types;

import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Sorts table rows on the value under one key, as text ignoring case or as
 * numbers (formatted numbers such as "1,024.5" are read; "N/A" and other
 * text sort before all numbers).
 */
public class WebappComparator implements Comparator, Serializable
{
  private Comparator comparator;

  public WebappComparator(String key, boolean isString)
  {
    comparator = isString ? (Comparator) new NamedStringComparator(key)
                          : (Comparator) new NamedNumericComparator(key);
  }

  /**
   * @param type the java.sql.Types code of the values: character types
   *             sort as text, the others as numbers
   */
  public WebappComparator(String key, int type)
  {
    this(key, type == Types.CHAR || type == Types.VARCHAR || type == Types.LONGVARCHAR);
  }

  public int compare(Object o1, Object o2)
  {
    return comparator.compare(o1, o2);
  }
}
