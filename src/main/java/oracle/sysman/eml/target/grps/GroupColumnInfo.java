/*
 * Holds the description of one column of a group view: a member target type with either a metric
 * column or a property, plus its column type, abbreviation and display order. Columns are compared
 * by a composite key that joins column type, target type, metric name, metric column and property
 * name with "||". decodeColumnKey splits such a key back into its parts. Label, NLS ids, GUID,
 * abbreviation and order are not part of the key, so columns differing only in those compare as
 * equal.
 */
package oracle.sysman.eml.target.grps;

import java.util.ArrayList;

import org.apache.log4j.Category;

public class GroupColumnInfo
{
  private static final Category m_log = Category.getInstance(GroupColumnInfo.class);

  /**
   * Column type codes stored in m_columnType; the code is also the first part of the column key.
   */
  public static final int METRIC_COLUMN = 0;
  public static final int TARGET_PROP_COLUMN = 1;
  public static final int GEN_PROP_COLUMN = 2;
  public static final int GENERIC_COLUMN = 3;

  private String m_memberTgtType;
  private String m_metricName;
  private String m_metricColumn;
  private String m_metricColumnLabel;
  private String m_metricColumnNlsId;
  private String m_metricGuid;
  private String m_propertyName;
  private String m_propertyDisplayName;
  private String m_propertyDisplayNlsId;
  private int m_columnType;
  private String m_abbreviation;
  private int m_displayOrder;

  /**
   * Leaves every field null or 0, to be filled through the setters.
   */
  public GroupColumnInfo()
  {
  }
  
  public GroupColumnInfo(String memberType, String metricName, String metricColumn, 
                         String metricColumnLabel, String metricColumnNlsId, String metricGuid,
                         String propertyName, String propertyDisplayName, String propertyDisplayNlsId,
                         int columnType, String abbreviation, int displayOrder)
  {
    m_memberTgtType = memberType;
    m_metricName = metricName;
    m_metricColumn = metricColumn;
    m_metricColumnLabel = metricColumnLabel;
    m_metricColumnNlsId = metricColumnNlsId;
    m_metricGuid = metricGuid;
    m_propertyName = propertyName;
    m_propertyDisplayName = propertyDisplayName;
    m_propertyDisplayNlsId = propertyDisplayNlsId;
    m_columnType = columnType;
    m_abbreviation = abbreviation;
    m_displayOrder = displayOrder;
  }

  public void setMemberTgtType(String memberTgtType)
  {
    m_memberTgtType = memberTgtType;
  }

  public String getMemberTgtType()
  {
    return m_memberTgtType;
  }

  public void setMetricName(String metricName)
  {
    m_metricName = metricName;
  }

  public String getMetricName()
  {
    return m_metricName;
  }

  public void setMetricColumn(String metricColumn)
  {
    m_metricColumn = metricColumn;
  }

  public String getMetricColumn()
  {
    return m_metricColumn;
  }

  public void setMetricColumnLabel(String metricColumnLabel)
  {
    m_metricColumnLabel = metricColumnLabel;
  }

  public String getMetricColumnLabel()
  {
    return m_metricColumnLabel;
  }

  public void setMetricGuid(String metricGuid)
  {
    m_metricGuid = metricGuid;
  }

  public String getMetricGuid()
  {
    return m_metricGuid;
  }

  public void setMetricColumnNlsId(String metricColumnNlsId)
  {
    m_metricColumnNlsId = metricColumnNlsId;
  }

  public String getMetricColumnNlsId()
  {
    return m_metricColumnNlsId;
  }

  public void setPropertyName(String propertyName)
  {
    m_propertyName = propertyName;
  }

  public String getPropertyName()
  {
    return m_propertyName;
  }

  public void setPropertyDisplayName(String propertyDisplayName)
  {
    m_propertyDisplayName = propertyDisplayName;
  }

  public String getPropertyDisplayName()
  {
    return m_propertyDisplayName;
  }

  public void setPropertyDisplayNlsId(String propertyDisplayNlsId)
  {
    m_propertyDisplayNlsId = propertyDisplayNlsId;
  }

  public String getPropertyDisplayNlsId()
  {
    return m_propertyDisplayNlsId;
  }

  public void setColumnType(int columnType)
  {
    m_columnType = columnType;
  }
  
  public int getColumnType()
  {
    return m_columnType;
  }

  public void setAbbreviation(String abbreviation)
  {
    m_abbreviation = abbreviation;
  }
  
  public String getAbbreviation()
  {
    return m_abbreviation;
  }

  public void setDisplayOrder(int displayOrder)
  {
    m_displayOrder = displayOrder;
  }
  
  public int getDisplayOrder()
  {
    return m_displayOrder;
  }

  /**
   * Key of this column; a metric column (type 0) of target type host, metric Load and column
   * cpuUtil gives "0||host||Load||cpuUtil||".
   */
  public String getColumnKey()
  {
    return getColumnKey(m_columnType, m_memberTgtType, m_metricName, m_metricColumn, 
                        m_propertyName);
  }

  /**
   * Takes a GroupColumnInfo, so it applies only where the argument's static type is
   * GroupColumnInfo; equals(Object) and hashCode keep their Object behavior.
   */
  public boolean equals(GroupColumnInfo newColumn)
  {
    if (newColumn == null) {
      return false;
    }

    return newColumn.getColumnKey().equals(getColumnKey());
  }

  public static String getColumnKey(int columnType, String targetType, String metricName, 
                                    String metricColumn, String propertyName)
  {
    // Null parts become empty strings, so null and empty values give the same key. A property
    // column leaves the metric parts empty, for example "1||host||||||Owner".
    return columnType + "||" + (targetType != null ? targetType : "") + "||"
           + (metricName != null ? metricName : "") + "||" + (metricColumn != null ? metricColumn : "") + "||"
           + (propertyName != null ? propertyName : "");
  }

  /**
   * Splits on each "||" in turn, and null input returns null. A key whose parts contain no "||"
   * yields five strings; "1||host||||||Owner" gives [1, host, "", "", Owner].
   */
  public static String[] decodeColumnKey(String columnKey)
  {
    if (columnKey == null) {
      return null;
    }

    ArrayList list = new ArrayList();
    boolean done = false;

    while (!done)
    {
      int sepIndex = columnKey.indexOf("||");

      // The text after the last separator is the final item even when it is empty, so a trailing
      // "||" yields a trailing empty string.
      if (sepIndex < 0)
      {
        list.add(columnKey);
        done = true;
      }
      else 
      {
        list.add(columnKey.substring(0, sepIndex));
        columnKey = columnKey.substring(sepIndex + "||".length());
      }
    }

    String[] items = new String[list.size()];
    list.toArray(items);
    return items;
  }  
}
