/*
 * Holds the descriptive settings of one metric on one target, together with column metadata
 * objects kept in two maps. Key columns are stored under the string form of their position, 1 to
 * 5, and other columns under their column name. Setting the label, the label NLS id or the metric
 * type copies the value into each column object already stored. Columns added afterwards keep
 * their own values unless the setter is called again. The map getters return the maps themselves,
 * so changes made through them affect this object.
 */
package oracle.sysman.eml.mntr.metrics;

import java.util.HashMap;
import java.util.Iterator;

/*
 * MetricMetadata
 *
 * This is a data object of information about a given metric.
 *
 */

public class MetricMetadata {
	private String targetName    = null;
	private String targetType    = null;
	private String metricName    = null;
	private int numKeys    = 0;
	private String keyColumn    = null;
	private String metricLabel;
	private String metricLabelNLSId;
	private int metricType    = 0;
	private int remote    = 0;
	private int isRepository    = 0;
	private String shortName;

	private String shortNameNLSId;
	
	private String targetTimezone = null;
	/**
	 * Key column metadata keyed by the decimal string of the position, e.g. position 2 is stored
	 * under "2". The map's size is independent of numKeys, which is set separately.
	 */
	private HashMap keyColumns = new HashMap();

	/**
	 * Non-key column metadata keyed by column name.
	 */
	private HashMap columns = new HashMap();

	/** ctor*/
	public MetricMetadata(String targetName, String targetType, String metricName)
	{
	  this.targetName = targetName;
	  this.targetType = targetType;
	  this.metricName = metricName;
	}

	  public String getMetricName()
	  {
	    return metricName;
	  }

	  public void setMetricName(String name)
	  {
	    metricName = name;
	  }

	  public String getMetricLabel()
	  {
	    // Falls back to the internal metric name when no label was set, so the result is null only
	    // if the metric name is null too.
	    if (metricLabel == null)
	      return metricName;

	    return metricLabel;
	  }

	  public void setMetricLabel(String label)
	  {
	    metricLabel = label;

	    // Update all column metadata objects
	    for(Iterator se = keyColumns.values().iterator(); se.hasNext();)
	    {
	      MetricColumnMetadata kmd = (MetricColumnMetadata)se.next();
	      if (kmd != null)
	        kmd.setMetricLabel(label);
	    }

	    for(Iterator se = columns.values().iterator(); se.hasNext();)
	    {
	      MetricColumnMetadata col = (MetricColumnMetadata)se.next();
	      if (col != null)
	        col.setMetricLabel(label);
	    }
	  }

	public String getMetricLabelNLSId()
	  {
	    if (metricLabelNLSId == null)
	        return null;

	    return metricLabelNLSId;
	  }

	  public void setMetricLabelNLSId(String labelNLSId)
	  {
	    metricLabelNLSId = labelNLSId;

	    // Update all column metadata objects
	    for(Iterator se = keyColumns.values().iterator(); se.hasNext();)
	    {
	      MetricColumnMetadata kmd = (MetricColumnMetadata)se.next();
	      if (kmd != null)
	        kmd.setMetricLabelNLSId(labelNLSId);
	    }

	    for(Iterator se = columns.values().iterator(); se.hasNext();)
	    {
	      MetricColumnMetadata col = (MetricColumnMetadata)se.next();
	      if (col != null)
	        col.setMetricLabelNLSId(labelNLSId);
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

	  public int getMetricType()
	  {
	    return metricType;
	  }

	  public void setMetricType(int type)
	  {
	    metricType = type;

	    // Update all column metadata objects
	    for(Iterator se = keyColumns.values().iterator(); se.hasNext();)
	    {
	      MetricColumnMetadata kmd = (MetricColumnMetadata)se.next();
	      if (kmd != null)
	        kmd.setMetricType(type);
	    }

	    for(Iterator se = columns.values().iterator(); se.hasNext();)
	    {
	      MetricColumnMetadata col = (MetricColumnMetadata)se.next();
	      if (col != null)
	        col.setMetricType(type);
	    }
	  }

	  public int getRemote()
	  {
	    return remote;
	  }

	  public void setRemote(int newVal)
	  {
	    remote = newVal;
	  }

	  public int getIsRepository()
	  {
	    return isRepository;
	  }

	  public void setIsRepository(int newVal)
	  {
	    isRepository = newVal;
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

	public HashMap getKeyColumnMetadata()
	  {
	    return keyColumns;
	  }

	  public MetricColumnMetadata getKeyColumnMetadata(int keyCol)
	  {
	    // Positions outside 1 to 5 return null rather than throwing, as does a position with no
	    // entry. The int is turned into the same string key that addKeyColumnMetadata uses.
	    if ((keyColumns != null) &&
	        (keyCol >= 1) &&
	        (keyCol <= 5))
	    {
	      return (MetricColumnMetadata)keyColumns.get(keyCol + "");
	    }
	    else
	      return null;
	  }

	public void addKeyColumnMetadata(MetricColumnMetadata kmd, int keyCol)
	  {
	    // Validate key
	    if ((keyCol < 1) ||
	        (keyCol > 5))
	    {
	      throw new IllegalArgumentException("Key Column number has to between 1 & 5");
	    }

	    // Validate metadata object
	    if (kmd == null)
	      throw new IllegalArgumentException("Key Column Metadata is null");

	    // Make sure we've got hashmap
	    if (keyColumns == null)
	      keyColumns = new HashMap();

	    // An existing entry at the same position is replaced.
	    keyColumns.put(keyCol + "", kmd);
	  }

	public HashMap getColumnMetadata()
	  {
	    return columns;
	  }

	public MetricColumnMetadata getColumnMetadata(String metCol)
	  {
	    // A null or blank name returns null without a lookup; any other name must match the stored
	    // key exactly.
	    if ((columns != null) &&
	        (metCol != null) &&
	        (metCol.trim().length() != 0))
	    {
	      return (MetricColumnMetadata)columns.get(metCol);
	    }
	    else
	      return null;
	  }

	  public void addColumnMetadata(MetricColumnMetadata kmd, String metCol)
	  {
	    // Validate metadata object
	    if (kmd == null)
	      throw new IllegalArgumentException("Column Metadata is null");

	    // Make sure we've got hashmap
	    if (columns == null)
	      columns = new HashMap();

	    // metCol itself is not checked, so an entry under a null or blank name can be reached only
	    // through getColumnMetadata(). An existing entry with the same name is replaced.
	    columns.put(metCol, kmd);
	  }

	  public String getTargetTimezone()
	  {
	    return targetTimezone;
	  }

	  public void setTargetTimezone(String timezone)
	  {
	    targetTimezone = timezone;
	  }


}
