package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Sorts alert rows on their severity code (an Integer or its text) under
 * "severityCode" or a given key: the codes rise with the severity (clear,
 * warning, critical), so an ascending sort lists the least severe first.
 */
public class SeverityCodeComparator
  implements Comparator, Serializable
{
  private NamedIntValueComparator m_comparator;

  public SeverityCodeComparator()
  {
    this("severityCode");
  }

  public SeverityCodeComparator(String name)
  {
    m_comparator = new NamedIntValueComparator(name);
  }

  public int compare(Object o1, Object o2)
  {
    return m_comparator.compare(o1, o2);
  }
}
