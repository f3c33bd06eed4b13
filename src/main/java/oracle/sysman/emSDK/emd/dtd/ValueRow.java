package oracle.sysman.emSDK.emd.dtd;

import java.util.Date;
import java.util.Vector;

/**
 * One row of a metric result: a value (MetricValue) per column of the result's TypeHeader, and
 * the time the row was collected (the result's compute time unless the row has its own).
 */
public class ValueRow
{
  private MetricResult m_result;
  private final Vector m_values;
  private Date m_timestamp;

  ValueRow(MetricResult result, int length)
  {
    m_result = result;
    m_values = new Vector(length);
    for (int i = 0; i < length; i++)
      m_values.addElement(new MetricValue(null));
  }

  /**
   * Re-attaches the row to a result, whose header names its columns.
   */
  public void setResult(MetricResult result)
  {
    m_result = result;
  }

  void setRowTimestamp(Date timestamp)
  {
    m_timestamp = timestamp;
  }

  public Date getRowTimestamp()
  {
    if (m_timestamp != null)
      return m_timestamp;
    return (m_result == null) ? null : m_result.getComputeDate();
  }

  /**
   * The MetricValues of the row.
   */
  public Vector getValues()
  {
    return m_values;
  }

  void addValue(String value)
  {
    m_values.addElement(new MetricValue(value));
  }

  public String getValue(int pos)
  {
    return ((MetricValue)m_values.elementAt(pos)).getContents();
  }

  /**
   * The value of the named column, or null when the header has no such column.
   */
  public String getValue(String colName)
  {
    int pos = position(colName);
    return (pos < 0 || pos >= m_values.size()) ? null : getValue(pos);
  }

  /**
   * The value as a number.
   * @throws NumberFormatException when it is not one (or is missing)
   */
  public float getNumValue(int pos)
  {
    String v = getValue(pos);
    if (v == null)
      throw new NumberFormatException("No value in column " + pos);
    return Float.parseFloat(v.trim());
  }

  /**
   * Sets the value of the named column.
   * @throws IllegalArgumentException when the header has no such column
   */
  public void setValue(String colName, String value)
  {
    int pos = position(colName);
    if (pos < 0)
      throw new IllegalArgumentException("No column " + colName + " in the result header");
    while (m_values.size() <= pos)
      m_values.addElement(new MetricValue(null));
    ((MetricValue)m_values.elementAt(pos)).setContents(value);
  }

  private int position(String colName)
  {
    TypeHeader th = (m_result == null) ? null : m_result.getTypeHdr();
    return (th == null) ? -1 : th.getColTypePos(colName);
  }
}
