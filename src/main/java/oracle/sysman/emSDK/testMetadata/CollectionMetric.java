package oracle.sysman.emSDK.testMetadata;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.util.jdk.Version;

/**
 * A metric a service test collects, with the columns and properties each beacon version supports:
 * a column or property given with a version applies to beacons of that version and later, one
 * without a version to all.
 */
public class CollectionMetric extends TestMetric
{
  /** {Version or null, column name} */
  private final List m_columns = new ArrayList();
  private final List m_properties = new ArrayList();

  public CollectionMetric()
  {
  }

  private static boolean applies(Version since, Version beacon)
  {
    return since == null || beacon == null || since.compareTo(beacon) <= 0;
  }

  public void addMetricColumn(Version since, String column)
  {
    m_columns.add(new Object[] {since, column});
  }

  public void addProperty(MetricProperty property)
  {
    m_properties.add(property);
  }

  /**
   * The columns the beacon version reports, in the order they were added.
   */
  public String[] getColumnNames(Version beacon)
  {
    List names = new ArrayList();
    for (int i = 0; i < m_columns.size(); i++)
    {
      Object[] c = (Object[])m_columns.get(i);
      if (applies((Version)c[0], beacon) && !names.contains(c[1]))
        names.add(c[1]);
    }
    return (String[])names.toArray(new String[names.size()]);
  }

  public boolean isValidColumn(Version beacon, String column)
  {
    String[] names = getColumnNames(beacon);
    for (int i = 0; i < names.length; i++)
    {
      if (names[i].equals(column))
        return true;
    }
    return false;
  }

  /**
   * The properties the beacon version takes.
   */
  public MetricProperty[] getProperties(Version beacon)
  {
    List props = new ArrayList();
    for (int i = 0; i < m_properties.size(); i++)
    {
      MetricProperty p = (MetricProperty)m_properties.get(i);
      if (applies(p.getTypeMetaVer(), beacon))
        props.add(p);
    }
    return (MetricProperty[])props.toArray(new MetricProperty[props.size()]);
  }
}
