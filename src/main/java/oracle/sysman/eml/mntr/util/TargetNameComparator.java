package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Sorts target rows alphabetically, ignoring case, on their "targetName".
 */
public class TargetNameComparator
  implements Comparator, Serializable
{
  private NamedStringComparator m_comparator = new NamedStringComparator("targetName");

  public TargetNameComparator()
  {
  }

  public int compare(Object o1, Object o2)
  {
    return m_comparator.compare(o1, o2);
  }
}
