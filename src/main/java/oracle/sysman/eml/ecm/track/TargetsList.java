package oracle.sysman.eml.ecm.track;

import java.util.ArrayList;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * The rows of the target list table. getItem and getLength see the block
 * shown: at most getDefaultSize rows from the 0-based start row; getMax
 * counts all rows. Whether the page preselects the target kept in the
 * session is switched with preSelectItem.
 */
public class TargetsList implements DataObjectList
{
  private static final int DEFAULT_SIZE = 10;

  private ArrayList m_items = new ArrayList();
  private int m_start = 0;
  private int m_totalElements = 0;
  private boolean m_preSelect = true;

  public void addItem(DataObject item)
  {
    m_items.add(item);
  }

  public void removeAllElements()
  {
    m_items.clear();
    m_totalElements = 0;
  }

  public int getLength()
  {
    return Math.max(0, Math.min(DEFAULT_SIZE, m_items.size() - m_start));
  }

  public DataObject getItem(int index)
  {
    return (DataObject) m_items.get(m_start + index);
  }

  public int getStart()
  {
    return m_start;
  }

  public void setStart(int start)
  {
    m_start = start;
  }

  public int getMax()
  {
    return m_items.size();
  }

  public int getDefaultSize()
  {
    return DEFAULT_SIZE;
  }

  public int getTotalElements()
  {
    return m_totalElements;
  }

  public void setTotalElements(int totalElements)
  {
    m_totalElements = totalElements;
  }

  public boolean doPreSelectItem()
  {
    return m_preSelect;
  }

  public void preSelectItem(boolean preSelect)
  {
    m_preSelect = preSelect;
  }
}
