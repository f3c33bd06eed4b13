package oracle.sysman.emSDK.emd.dtd;

import java.util.Date;
import java.util.Vector;

/**
 * The values of one metric of one target at one time: a header naming the columns and the rows.
 */
public class MetricResult
{
  private int m_typeId = -1;
  private long m_computeTime;
  private TypeHeader m_typeHdr = new TypeHeader();
  private final Vector m_rows = new Vector();

  public MetricResult()
  {
  }

  /**
   * Index in Metric.TYPES of the metric's type.
   */
  public int getTypeId()
  {
    return m_typeId;
  }

  public void setTypeId(int typeId)
  {
    m_typeId = typeId;
  }

  /**
   * Collection time in milliseconds.
   */
  public long getComputeTime()
  {
    return m_computeTime;
  }

  public void setComputeTime(long time)
  {
    m_computeTime = time;
  }

  public Date getComputeDate()
  {
    return new Date(m_computeTime);
  }

  public TypeHeader getTypeHdr()
  {
    return m_typeHdr;
  }

  public void setTypeHdr(TypeHeader typeHdr)
  {
    m_typeHdr = typeHdr;
  }

  /**
   * Position of the named column, -1 when there is none.
   */
  public int findColPos(String colName)
  {
    return (m_typeHdr == null) ? -1 : m_typeHdr.getColTypePos(colName);
  }

  /**
   * The ValueRows.
   */
  public Vector getValueRows()
  {
    return m_rows;
  }

  /**
   * Appends an empty row with the given number of values.
   */
  public ValueRow addValueRow(int length)
  {
    ValueRow row = new ValueRow(this, length);
    m_rows.addElement(row);
    return row;
  }
}
