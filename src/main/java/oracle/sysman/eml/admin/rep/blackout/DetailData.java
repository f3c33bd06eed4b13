/*
 * Builds a per-row "disclosed" flag list for a table from an underlying list of rows, with one row
 * at a given index overridden by a supplied value. Two flags force every row shown or hidden;
 * getItem returns one of two shared constant objects.
 */
package oracle.sysman.eml.admin.rep.blackout;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * <pre>
 * An impl of DataObjectList that hides or shows the disclosed attribute.
 * </pre>
 */
class DetailData
    implements DataObjectList
{
  public DetailData(DataObjectList pageEvent, int index, boolean disclose,
                    boolean showAll, boolean hideAll)
  {
    _pageEvent = pageEvent;
    _index     = index;
    _disclose  = disclose;
    _showAll   = showAll;

    // With showAll the length is fixed at 25, whatever the underlying list holds.
    if (_showAll)
      _length = 25;
    else
      _length = pageEvent.getLength();

    _hideAll = hideAll;
  }

  public int getLength()
  {
    // Length stretches to reach the overridden index: _length 10 and _index 12 give 13.
    return _index>=_length?_index+1:_length;
  }

  public DataObject getItem(int index)
  {
    // showAll is checked first, so it wins when both flags are set.
    if (_showAll)
      return _DISCLOSE_TRUE;
    
    if (_hideAll)
      return _DISCLOSE_FALSE;

    boolean disclose;
    if (index == _index)
    {
      disclose = _disclose;
    }
    else if (index < _length)
    {
      DataObject row = _pageEvent.getItem(index);
      // Any non-null "disclosed" value counts as shown.
      disclose = (row.selectValue(null, "disclosed") != null);
    }
    else
    {
      // Rows past the underlying list stay hidden.
      disclose = false;
    }

    return disclose?_DISCLOSE_TRUE: _DISCLOSE_FALSE;
  }

  // Data objects used to hide or show the details
  private static final DataObject _DISCLOSE_TRUE = new DataObject()
  {
    // Returns the same value for every key.
    public Object selectValue(RenderingContext rc, Object key)
    {
      return Boolean.TRUE;
    }
  };

  private static final DataObject _DISCLOSE_FALSE = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      return Boolean.FALSE;
    }
  };

  private final DataObjectList _pageEvent;
  private final int            _index;
  private final int            _length;
  private final boolean        _disclose;
  private final boolean        _showAll;
  private final boolean        _hideAll;
}
