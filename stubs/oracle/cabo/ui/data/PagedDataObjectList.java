// Stand-in for the web UI framework's PagedDataObjectList: one page (block) of a longer list.
package oracle.cabo.ui.data;

public class PagedDataObjectList implements DataObjectList
{
  /** The items start .. start + blockSize - 1 of list (fewer at its end). */
  public PagedDataObjectList(DataObjectList list, int blockSize, int start)
  {
    _list = list;
    _blockSize = blockSize;
    _start = Math.max(0, start);
  }

  public int getLength()
  {
    return Math.max(0, Math.min(_blockSize, _list.getLength() - _start));
  }

  public DataObject getItem(int index)
  {
    return _list.getItem(_start + index);
  }

  private final DataObjectList _list;
  private final int _blockSize;
  private final int _start;
}
