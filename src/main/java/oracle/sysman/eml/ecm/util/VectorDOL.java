package oracle.sysman.eml.ecm.util;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * A plain, unpaged list of DataObjects (e.g. the rows of a choice list).
 */
public class VectorDOL implements DataObjectList
{
  private Vector m_items = new Vector();

  public VectorDOL()
  {
  }

  public void addItem(DataObject item)
  {
    m_items.addElement(item);
  }

  public void clear()
  {
    m_items.removeAllElements();
  }

  public DataObject getItem(int index)
  {
    return (DataObject) m_items.elementAt(index);
  }

  public int getLength()
  {
    return m_items.size();
  }
}
