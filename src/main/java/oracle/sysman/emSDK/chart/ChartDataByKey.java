package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The data of a chart data source for one key: for a timeseries, its time rows in the order
 * they were added; otherwise one row of column values.
 */
public class ChartDataByKey
{
  private Object m_key;
  private Object[] m_data;
  private ArrayList m_timeRows;
  /** time rows by their time in milliseconds */
  private HashMap m_rowsByTime;

  public ChartDataByKey(Object key)
  {
    m_key = key;
  }

  public Object getKey()
  {
    return m_key;
  }

  public Object[] getData()
  {
    return m_data;
  }

  public void setData(Object[] data)
  {
    m_data = data;
  }

  public void addTimeRow(ChartTimeRow row)
  {
    if (m_timeRows == null)
    {
      m_timeRows = new ArrayList();
      m_rowsByTime = new HashMap();
    }
    m_timeRows.add(row);
    m_rowsByTime.put(Long.valueOf(row.getTime().getTime()), row);
  }

  /**
   * The time rows, or null when none was added.
   */
  public ArrayList getTimeRows()
  {
    return m_timeRows;
  }

  /**
   * The time row at the given time, or null.
   */
  public ChartTimeRow getTimeRow(Date time)
  {
    if (m_rowsByTime == null)
      return null;
    return (ChartTimeRow)m_rowsByTime.get(Long.valueOf(time.getTime()));
  }

  /**
   * The minimum of a chart column at each time row (null where a row has none).
   */
  public Object[] getMinDataByColumn(int col)
  {
    Object[] values = new Object[(m_timeRows == null) ? 0 : m_timeRows.size()];
    for (int i = 0; i < values.length; i++)
    {
      Object[] min = ((ChartTimeRow)m_timeRows.get(i)).getMin();
      values[i] = (min == null) ? null : min[col];
    }
    return values;
  }

  /**
   * The maximum of a chart column at each time row (null where a row has none).
   */
  public Object[] getMaxDataByColumn(int col)
  {
    Object[] values = new Object[(m_timeRows == null) ? 0 : m_timeRows.size()];
    for (int i = 0; i < values.length; i++)
    {
      Object[] max = ((ChartTimeRow)m_timeRows.get(i)).getMax();
      values[i] = (max == null) ? null : max[col];
    }
    return values;
  }
}
