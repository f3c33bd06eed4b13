package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Sorts target rows alphabetically, ignoring case, on the display name of
 * their type ("typeName").
 */
public class TargetTypeComparator
  implements Comparator, Serializable
{
  private NamedStringComparator m_comparator = new NamedStringComparator("typeName");

  public TargetTypeComparator()
  {
  }

  public int compare(Object o1, Object o2)
  {
    return m_comparator.compare(o1, o2);
  }
}
