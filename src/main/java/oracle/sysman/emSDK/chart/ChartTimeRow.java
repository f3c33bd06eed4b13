package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * The values of all chart columns at one time, with the minimum and maximum of the columns that
 * show them (null when none does).
 */
public class ChartTimeRow
{
  private Date m_time;
  private Object[] m_data;
  private Object[] m_min;
  private Object[] m_max;

  public ChartTimeRow(Date time)
  {
    m_time = time;
  }

  public Date getTime()
  {
    return m_time;
  }

  public Object[] getData()
  {
    return m_data;
  }

  public void setData(Object[] data)
  {
    m_data = data;
  }

  public void setData(Object[] data, Object[] min, Object[] max)
  {
    m_data = data;
    m_min = min;
    m_max = max;
  }

  /**
   * Merges the values of another row at the same time: each value that is set there replaces
   * this row's value of that column.
   */
  public void updateData(Object[] data, Object[] min, Object[] max)
  {
    m_data = merge(m_data, data);
    m_min = merge(m_min, min);
    m_max = merge(m_max, max);
  }

  Object[] getMin()
  {
    return m_min;
  }

  Object[] getMax()
  {
    return m_max;
  }

  private static Object[] merge(Object[] old, Object[] add)
  {
    if (old == null)
      return add;
    if (add != null)
    {
      for (int i = 0; i < add.length && i < old.length; i++)
      {
        if (add[i] != null)
          old[i] = add[i];
      }
    }
    return old;
  }
}
