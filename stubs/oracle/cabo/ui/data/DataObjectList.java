// Stand-in for the web UI framework's DataObjectList: an indexed list of data objects (table rows).
package oracle.cabo.ui.data;

public interface DataObjectList
{
  public int getLength();
  public DataObject getItem(int index);
}
