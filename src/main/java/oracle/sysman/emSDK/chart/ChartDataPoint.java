package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * The <code>ChartDataPoint</code> class represents a single value set.
 * A value set consists of a timestamp and a value.
 *
 */
public class ChartDataPoint {

  public ChartDataPoint(Date time, Object value)
  {
    setTime(time);
    setValue(value);
  }

  /** */
  public void setTime(Date time)
  {
    m_time=time;
  }

  /** */
  public Date getTime()
  {
    return m_time;
  }

  /** */
  public void setValue(Object value)
  {
    m_value=value;
  }

  /** */
  public Object getValue()
  {
    return m_value;
  }

  /** */
  public String toString()
  {
    // A null time or value prints as "null".
    return("ChartDataPoint[" + this.getTime() + "," + this.getValue() + "]");
  }

  /** Value at this timestamp */
  private Object m_value;

  /** Timestamp of this data point  */
  private Date m_time;

}
