// Stand-in for the web UI framework's ListDataObjectList: a growable list of data objects.
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;

public class ListDataObjectList implements DataObjectList
{
  public ListDataObjectList()
  {
    this(10);
  }

  public ListDataObjectList(int capacity)
  {
    _items = new ArrayList<DataObject>(capacity);
  }

  public int getLength() { return _items.size(); }
  public DataObject getItem(int index) { return _items.get(index); }
  public void addItem(DataObject item) { _items.add(item); }
  public void removeItem(int index) { _items.remove(index); }
  public void clear() { _items.clear(); }
  public Object[] toArray(Object[] array) { return _items.toArray(array); }

  private final List<DataObject> _items;
}
