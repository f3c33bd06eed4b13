/*
 * Holds table rows as a list of DataObjects and serves them one page at a time. _start and _size
 * define the window: getLength and getItem map page rows onto list indexes, and selectValue
 * answers the table's keys such as start, max, size and rows. sort and sortAlways order the list
 * with the column's comparator from ColumnInfo, falling back to a case-insensitive lexical one,
 * and record the new state back into ColumnInfo. The sentinel SHOW_ALL_START_VALUE turns paging
 * off.
 */
package oracle.sysman.eml.ecm.ui;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.eml.ecm.track.TrackComparator;

public class SimpleDataObjectList implements DataObject,DataObjectList
{
  /**
   * Uses the default page size of 25 rows and no column info; sort and getColumnDetails need
   * setColumnInfo to be called first.
   */
  public SimpleDataObjectList()
  {
    this._list = new Vector();
    this._colInfo = null;
    _size = _defaultSize;
  }

  public SimpleDataObjectList(Vector list)
  {
    // The given vector becomes the backing store itself, so changes made through either reference
    // show in both.
    this._list = list;
    this._colInfo = null;
    _size = _defaultSize;
  }

  public SimpleDataObjectList(Vector list, int size)
  {
    this._list = list;
    this._colInfo = null;
    _size = size;
  }

  public SimpleDataObjectList(Vector list, ColumnInfo colInfo)
  {
    this._list = list;
    this._colInfo = colInfo;
    _size = _defaultSize;
  }

  public SimpleDataObjectList(Vector list, ColumnInfo colInfo, int size)
  {
    this._list = list;
    this._colInfo = colInfo;
    _size = size;
  }

  public SimpleDataObjectList( Vector list,
                               ColumnInfo colInfo,
                               int size,
                               boolean isSingleSelectOptionEnabled)
  {
    m_isSingleSelectOptionEnabled = isSingleSelectOptionEnabled;
    this._list = list;
    this._colInfo = colInfo;
    _size = size;
  }

  public boolean isSingleSelectEnabled()
  {
    return m_isSingleSelectOptionEnabled;
  }

  public void setSingleSelectOptionEnabled(boolean isSingleSelectOptionEnabled)
  {
    m_isSingleSelectOptionEnabled = isSingleSelectOptionEnabled;
  }

  public boolean isMultipleSelectEnabled()
  {
    return m_isMultipleSelectOptionEnabled;
  }

  public void setMultipleSelectOptionEnabled(boolean isMultipleSelectOptionEnabled)
  {
    m_isMultipleSelectOptionEnabled = isMultipleSelectOptionEnabled;
  }


  public void addItem(DataObject obj)
  {
    // Appends to the end of the list; the current page window is not adjusted.
    this._list.add(obj);
  }
  /**
   * Replace Object %replaceObj% in the list
   * With Object %newObj%
   * @param replaceObj The object that needs to be replaced
   * @param newObj The new Object replacing the existing object
   *
   */
  public void modifyItem(DataObject replaceObj,DataObject newObj)
  {
    int litem;

    // If replaceObj is absent, indexOf returns -1 and set throws IndexOutOfBoundsException.
    litem = this._list.indexOf(replaceObj);
    this._list.set(litem,newObj);
  }

  public DataObject removeItem(int index)
  {
    return (DataObject)this._list.remove(index);
  }

  public void clear()
  {
    this._list.clear();
  }

  public void setColumnInfo(ColumnInfo colInfo)
  {
    this._colInfo = colInfo;
  }

  public ColumnInfo getColumnInfo()
  {
    return this._colInfo;
  }

  public int indexOf(Object data)
  {
    return this._list.indexOf(data);
  }

  public Object[] toArray( Object[] anArray )
  {
    return this._list.toArray(anArray);
  }

  public List getList()
  {
    return this._list;
  }

  public void setList(List list)
  {
    // Replaces the backing list without resetting the start or the sort state.
    this._list = list;
  }

  public String getTableName()
  {
    return this._tableName;
  }

  public void setTableName(String tableName)
  {
    this._tableName = tableName;
  }

  public void setStart(int start)
  {
    // Takes a zero-based list index or SHOW_ALL_START_VALUE.
    _start = start;
  }

  public static int getStart( HttpServletRequest request )
  {
    String val = request.getParameter(VALUE);

    return _getStartValue(val);
  }

  public static int getStart( PageEvent event )
  {
    String val = event.getParameter(VALUE);

    return _getStartValue(val);
  }

  public void setBlockingSize( int size )
  {
    _size = size;
  }

  /**
   * Counts the rows on the current page: with 60 rows, start 50 and size 25 it returns min(25, 10)
   * = 10. When showing all, it returns every row.
   */
  public int getLength()
  {
    int sz = this._list.size();

    if(SHOW_ALL_START_VALUE != _start)
    {
      sz -= _start;
      return ((_size < sz) ? _size : sz);
    }

    return sz;
  }

  public String getSortedColumnIndex() { return _sortedColumnIndex; }

  public boolean getSortState() {return _sortState;}

  public int getSize()
  {
    return this._list.size();
  }

  public void setSorted(String sortedColumn, boolean ascending)
  {
    // Records the sort that selectValue reports under the key column + "Sort", kept apart from the
    // index and state stored by sort, and returns to the first page.
    this._sortedColumnKey = sortedColumn + "Sort";
    this._ascending = ascending;
    this._start = 0;
  }

  /**
   * Maps a row of the displayed page to its list index; with start 25, page row 0 is list index
   * 25.
   */
  protected int getIndex(int tableIndex)
  {
    if(SHOW_ALL_START_VALUE != _start)
    {
      return (_start + tableIndex);
    }

    return tableIndex;
  }

  public DataObject getItem(int i)
  {
    return (DataObject)this._list.get(getIndex(i));
  }

  public DataObject getActualItem(int i)
  {
    // Indexes the whole list, ignoring the page window.
    return (DataObject)_list.get(i);
  }

  /**
   * Answers the keys the table reads. Start is reported 1-based, so a zero-based start of 25
   * yields 26, and showing all yields 1. The selection flags come back as the strings "true" or
   * "false", and unknown keys give null.
   */
  public Object selectValue(RenderingContext context,Object k)
  {
    if(START_KEY.equals(k))
    {
      return ((SHOW_ALL_START_VALUE != _start) ? IntegerUtils.getInteger(_start + 1) : IntegerUtils.getInteger(1));
    }

    if(MAX_VALUE_KEY.equals(k))
    {
      return IntegerUtils.getInteger(_list.size());
    }

    if(SIZE_KEY.equals(k))
    {
      return IntegerUtils.getInteger(_size);
    }

    if(IS_SINGLE_SELECT_ENABLED_KEY.equals(k))
    {
      return m_isSingleSelectOptionEnabled + "";
    }

    if(IS_MULTIPLE_SELECT_ENABLED_KEY.equals(k))
    {
      return m_isMultipleSelectOptionEnabled + "";
    }

    if(ROWS_KEY.equals(k))
    {
      return this;
    }

    if( (_sortedColumnKey != null) && (_sortedColumnKey.equals(k)) )
    {
      return (_ascending ? "ascending" : "descending");
    }

    return null;
  }

  /**
   * Main sorting method that sorts a column based on the column number.
   * If a developer has provided his/her own Comparator, then it will
   * be used, otherwise a lexical sort will be done.
   *
   * @param columnIndex The index referencing the column to sort.
   * @param isAscending Sort type (true: ascending, false:descending)
   */
  public void sort(BajaContext context,
                   String columnIndex,
                   boolean isAscending)
  {

    // Recorded first, for getSortedColumnIndex and getSortState.
    _sortedColumnIndex = columnIndex;
    _sortState = isAscending;

    // columnIndex is a decimal string parsed by ColumnInfo; for example, "2" picks the third
    // column's internal name and comparator.
    String key = this._colInfo.getColumnInternalName(columnIndex);
    Comparator c = this._colInfo.getColumnComparator(columnIndex);

    if(c == null)
    {
      c = new KeyedLexicalComparator(key);
    }

    // A TrackComparator receives the rendering context only when one is passed; sort(String,
    // boolean) passes null.
    if ((c != null) && (c instanceof TrackComparator))
    {
      TrackComparator tc = (TrackComparator)c;
      if (context != null)
        tc.setContext(context);
    }

    _sort(c, columnIndex, isAscending);
  }

  public void sort(String columnIndex, boolean isAscending)
  {
    sort(null, columnIndex, isAscending);
  }

  /**
   * Sorts a column based on the column number.
   * If a developer has provided his/her own Comparator, then it will
   * be used, otherwise a lexical sort will be done. Unlike sort, the list
   * is also sorted before being reversed for a descending sort.
   * @param columnIndex The index referencing the column to sort.
   * @param isAscending Sort type (true: ascending, false:descending)
   */
  public void sortAlways(String columnIndex, boolean isAscending)
  {

    _sortedColumnIndex = columnIndex;
    _sortState = isAscending;

    String key = this._colInfo.getColumnInternalName(columnIndex);
    Comparator c = this._colInfo.getColumnComparator(columnIndex);

    if(c == null)
    {
      c = new KeyedLexicalComparator(key);
    }

    _sortAlways(c, columnIndex, isAscending);
  }

  public SimpleDataObjectList getColumnDetails(HttpServletRequest request)
  {
    return this._colInfo.getColumnDetails(request);
  }

  public String toString()
  {
    Object[] elements = this._list.toArray();

    StringBuffer sb = new StringBuffer();

    for(int i=0; i<elements.length; i++)
    {
      KeyedDisplayItem item = (KeyedDisplayItem)elements[i];
      if(i == 0)
      {
        sb.append("\n");
      }
      sb.append(i + ": [" + elements[i] + "]\n");
    }

    return sb.toString();
  }

  private void _sort(Comparator c,
                     String columnName,
                     boolean ascending)
  {
    this._colInfo.getColumnInternalName(columnName);

    // Descending only reverses the current order rather than sorting, so it gives descending order
    // when the list is already ascending by this column, as after an ascending sort that
    // handleEvent then toggles.
    if(ascending)
    {
      Collections.sort(this._list, c);
      // Updating ColumnInfo also resets to "yes" any other column marked ascending or descending.
      this._colInfo.setColumnState(columnName, "ascending");
    }
    else
    {
      Collections.reverse(this._list);
      this._colInfo.setColumnState(columnName, "descending");
    }
  }

  private void _sortAlways(Comparator c,
                           String columnName,
                           boolean ascending)
  {
    this._colInfo.getColumnInternalName(columnName);
    if(ascending)
    {
      Collections.sort(this._list, c);
      this._colInfo.setColumnState(columnName, "ascending");
    }
    else
    {
      // Sorts ascending first and then reverses, so the descending order holds whatever order the
      // list had before.
      Collections.sort(this._list, c);
      Collections.reverse(this._list);

      this._colInfo.setColumnState(columnName, "descending");
    }
  }

  /**
   * "all" selects the show-all sentinel; any other value is a 1-based page start, so "26" returns
   * 25. A null value reaches Integer.parseInt and throws NumberFormatException.
   */
  private static int _getStartValue(String val)
  {
    if(!"all".equals(val))
    {
      int start = Integer.parseInt(val);
      return (start-1);
    }

    return SHOW_ALL_START_VALUE;
  }

  /**
   * The backing rows; the page window and the sorts act on this list in place.
   */
  private List _list;
  private ColumnInfo _colInfo;
  /**
   * Zero-based index of the first row shown, or SHOW_ALL_START_VALUE.
   */
  private int _start = 0;
  /**
   * Page size in rows; 25 unless a constructor or setBlockingSize gives another value.
   */
  private int _size;
  private String _sortedColumnIndex;
  private boolean _sortState;
  private static int _defaultSize = 25;
  /**
   * The key that selectValue answers with ascending or descending; only setSorted sets it.
   */
  private String _sortedColumnKey;
  private boolean _ascending;
  private static final String VALUE = "value";
  private boolean m_isSingleSelectOptionEnabled;
  private boolean m_isMultipleSelectOptionEnabled;
  private String _tableName;
  static final public String START_KEY = "start";
  static final public String MAX_VALUE_KEY = "max";
  static final public String SIZE_KEY = "size";
  static final public String ROWS_KEY = "rows";
  static final public String IS_SINGLE_SELECT_ENABLED_KEY = "singleSelectEnabled";
  static final public String IS_MULTIPLE_SELECT_ENABLED_KEY = "multipleSelectEnabled";
  /**
   * Sentinel start value that turns paging off in getLength, getIndex and selectValue.
   */
  static final public int SHOW_ALL_START_VALUE = -2577;
}
