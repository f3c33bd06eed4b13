// Stand-in for the web UI framework's ArrayDataSet: a fixed array of rows; with a key, an array of
// values each seen as a row holding that key.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class ArrayDataSet implements DataSet
{
  /** No rows (null) is an empty set. */
  public ArrayDataSet(DataObject[] rows)
  {
    _rows = (rows == null) ? new DataObject[0] : rows;
  }

  public ArrayDataSet(Object[] values, String key)
  {
    _rows = new DataObject[values.length];
    for (int i = 0; i < values.length; i++)
      _rows[i] = new DictionaryData(key, values[i]);
  }

  public int getLength() { return _rows.length; }
  public DataObject getItem(int index) { return _rows[index]; }

  /** A key of the first row, as a data set is also its first row. */
  public Object selectValue(RenderingContext context, Object select)
  {
    return (_rows.length == 0 || _rows[0] == null) ? null : _rows[0].selectValue(context, select);
  }

  private final DataObject[] _rows;
}
