package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Sorts target rows on their type ("typeName"), then on their name
 * ("targetName"), both ignoring case.
 */
public class TypeAndNameComparator
  implements Comparator, Serializable
{
  private TargetTypeComparator m_typeComparator = new TargetTypeComparator();
  private TargetNameComparator m_nameComparator = new TargetNameComparator();

  public TypeAndNameComparator()
  {
  }

  public int compare(Object o1, Object o2)
  {
    int result = m_typeComparator.compare(o1, o2);
    return (result != 0) ? result : m_nameComparator.compare(o1, o2);
  }
}
