package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

/**
 * The columns of a table or raw metric, in order.
 */
public class TableDescriptor
{
  private final Vector m_cols = new Vector();

  TableDescriptor()
  {
  }

  void addColDesc(ColumnDescriptor col)
  {
    m_cols.addElement(col);
  }

  /**
   * The ColumnDescriptors, or null when there are none.
   */
  public Vector getColDescs()
  {
    return m_cols.isEmpty() ? null : m_cols;
  }
}
