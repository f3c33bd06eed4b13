package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

/**
 * The columns of a metric result, in the order of the values in each row.
 */
public class TypeHeader
{
  private final Vector m_colTypes = new Vector();

  public TypeHeader()
  {
  }

  public void addColType(ColType colType)
  {
    m_colTypes.addElement(colType);
  }

  public Vector getColTypes()
  {
    return m_colTypes;
  }

  /**
   * Position of the named column, -1 when there is none.
   */
  public int getColTypePos(String name)
  {
    for (int i = 0; i < m_colTypes.size(); i++)
    {
      if (((ColType)m_colTypes.elementAt(i)).getName().equals(name))
        return i;
    }
    return -1;
  }
}
