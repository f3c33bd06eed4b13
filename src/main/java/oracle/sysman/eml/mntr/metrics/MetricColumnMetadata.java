/*
 * Holds the description of one metric column: its owning metric's label, type and ids, plus up to
 * five key column descriptors, each itself a MetricColumnMetadata. Key columns are stored under
 * their position as a string, so position 3 goes under "3", and adding a second descriptor at the
 * same position replaces the first. setMetricLabel, setMetricLabelNLSId and setMetricType copy
 * their value into the key columns present when they are called. A key column added afterwards
 * does not receive those values, so key columns have to be added first.
 */
package oracle.sysman.eml.mntr.metrics;

import java.util.HashMap;
import java.util.Iterator;

public class MetricColumnMetadata
{
  private String targetType = null;
  private String metricName = null;
  private String metricColumnName = null;
  private String metricGuid = null;
  private String metricColumnGuid = null;
  private int numKeys = 0;
  private String keyColumn = null;
  private String label = null;
  private String labelNLSId = null;
  private String metricLabel = null;
  private String metricLabelNLSId = null;
  private int type = 0;
  private int metricType = 0;
  private int remote = 0;
  private int isRepository = 0;
  private String shortName = null;
  private String shortNameNLSId = null;
  private String unit = null;
  private String unitNLSId = null;
  private int isForSummary = 0;
  private int keyOrder = 0;

  private HashMap keyColumns = new HashMap();
  
  public MetricColumnMetadata(String type, String metric, String metricColumn)
  {
    targetType = type;
    metricName = metric;
    metricColumnName = metricColumn;
  }

  public String getMetricName()
  {
    return metricName;
  }
  public void setMetricName(String name)
  {
    metricName = name;
  }
  public String getName()
  {
    return metricColumnName;
  }
  public void setName(String name)
  {
    metricColumnName = name;
  }
  public String getMetricGuid()
  {
    return metricGuid;
  }
  public void setMetricGuid(String metricGuid)
  {
    this.metricGuid = metricGuid;
  }
  public String getGuid()
  {
    return metricColumnGuid;
  }
  public void setGuid(String guid)
  {
    metricColumnGuid = guid;
  }
  /**
   * Falls back to the column name when no label was set.
   */
  public String getLabel()
  {
    if (label == null)
      return metricColumnName;
    return label;
  }
  public void setLabel(String label)
  {
    this.label = label;
  }
  /**
   * Falls back to the column name rather than null, so localization lookups receive the raw column
   * name as the id when none was set.
   */
  public String getLabelNLSId()
  {
    if (labelNLSId == null)
      return metricColumnName;
    return labelNLSId;
  }
  public void setLabelNLSId(String labelNLSId)
  {
    this.labelNLSId = labelNLSId;
  }
  /**
   * Falls back to the metric name when no label was set.
   */
  public String getMetricLabel()
  {
    if (metricLabel == null)
      return metricName;
    return metricLabel;
  }
  /**
   * Recurses into each key column, which in turn passes the label to its own key columns, if it
   * has any.
   */
  public void setMetricLabel(String label)
  {
    metricLabel = label;

    if (keyColumns == null)
      return;

    Iterator keyColumnIterator = keyColumns.values().iterator();
    while (keyColumnIterator.hasNext())
    {
      MetricColumnMetadata kmd = (MetricColumnMetadata) keyColumnIterator.next();
      if (kmd!=null)
      {
        kmd.setMetricLabel(label);
      }
    }
  }

  /**
   * Returns null when unset, unlike the label getters, which fall back to names.
   */
  public String getMetricLabelNLSId()
  {
    if (metricLabelNLSId == null)
    {
      return null;
    }
    return metricLabelNLSId;
  }
  public void setMetricLabelNLSId(String labelNLSId)
  {
    metricLabelNLSId = labelNLSId;
    if (keyColumns == null)
      return;
    Iterator keyColumnIterator = keyColumns.values().iterator();
    while (keyColumnIterator.hasNext())
    {
      MetricColumnMetadata kmd = (MetricColumnMetadata) keyColumnIterator.next();
      if (kmd!=null)
      {
        kmd.setMetricLabelNLSId(labelNLSId);
      }
    }
  }
  public String getKeyColumn()
  {
    return keyColumn;
  }
  public void setKeyColumn(String col)
  {
    keyColumn = col;
  }
  public int getType()
  {
    return type;
  }
  public void setType(int type)
  {
    this.type = type;
  }
  public int getMetricType()
  {
    return metricType;
  }

  /**
   * Propagates to the key columns present now, the same way setMetricLabel does.
   */
  public void setMetricType(int type)
  {
    metricType = type;

    if (keyColumns == null)
      return;

    Iterator keyColumnIterator = keyColumns.values().iterator();
    while (keyColumnIterator.hasNext())
    {
      MetricColumnMetadata kmd = (MetricColumnMetadata) keyColumnIterator.next();
      if (kmd!=null)
      {
        kmd.setMetricType(type);
      }
    }
  }

  public int getRemote()
  {
    return remote;
  }
  public void setRemote(int remote)
  {
    this.remote = remote;
  }

  public int getIsRepository()
  {
    return isRepository;
  }
  public void setIsRepository(int isRepository)
  {
    this.isRepository = isRepository;
  }

  public int getNumKeys()
  {
    return numKeys;
  }
  public void setNumKeys(int keys)
  {
    numKeys = keys;
  }

  public String getShortName()
  {
    return shortName;
  }
  public void setShortName(String name)
  {
    shortName = name;
  }

  public String getShortNameNLSId()
  {
    return shortNameNLSId;
  }
  public void setShortNameNLSId(String nameNLSId)
  {
    shortNameNLSId = nameNLSId;
  }

  public String getUnit()
  {
    return unit;
  }
  public void setUnit(String name)
  {
    unit = name;
  }

  public String getUnitNLSId()
  {
    return unitNLSId;
  }
  public void setUnitNLSId(String nameNLSId)
  {
    unitNLSId = nameNLSId;
  }

  // Always reports 1, whatever was set through setIsForSummary
  public int isForSummary()
  {
    isForSummary = 1;
    return isForSummary;
  }
  public void setIsForSummary(int summ)
  {
    isForSummary = summ;
  }
  public int getKeyOrder()
  {
    return keyOrder;
  }
  public void setKeyOrder(int order)
  {
    keyOrder = order;
  }
  /**
   * Returns null both for positions outside 1 to 5 and for a position never filled, so callers
   * such as getKeys' label loop can skip missing columns.
   */
  public MetricColumnMetadata getKeyColumnMetadata(int keyCol)
  {
    if (keyColumns == null || keyCol < 1 || keyCol > 5)
    {
      return null;
    }
    else
    {
      return (MetricColumnMetadata) keyColumns.get(keyCol+"");
    }
  }
  /**
   * Rejects a position outside 1 to 5 and a null descriptor with IllegalArgumentException before
   * changing anything. The map is recreated if it is null.
   */
  public void addKeyColumnMetadata(MetricColumnMetadata kmd, int keyCol)
  {
    if (keyCol < 1 || keyCol > 5)
    {
      throw new IllegalArgumentException("Key Column number has to between 1 & 5");
    }
    if (kmd == null)
    {
      throw new IllegalArgumentException("Key Column Metadata is null");
    }
    if (keyColumns == null)
    {
      keyColumns = new HashMap();
    }
    keyColumns.put(keyCol+"", kmd);
  }
}
