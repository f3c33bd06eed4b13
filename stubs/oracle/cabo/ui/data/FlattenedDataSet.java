// Stand-in for the web UI framework's FlattenedDataSet: the rows of a table read back from a submitted
// form, whose fields are named "<table>:<key>:<row>" ("<table>:<key>" for the table as a whole, e.g.
// its "selected" row, and "<table>:length" for its row count).
package oracle.cabo.ui.data;

import java.util.Map;

import oracle.cabo.ui.RenderingContext;

public class FlattenedDataSet implements DataSet
{
  /** parameters: the submitted fields, each name with its values. */
  protected FlattenedDataSet(String name, Map<String, String[]> parameters)
  {
    _prefix = name + ":";
    _parameters = parameters;
  }

  public int getLength()
  {
    Object length = selectValue(null, "length");
    if (length != null)
      return Integer.parseInt(length.toString().trim());
    int rows = 0;
    for (String key : _parameters.keySet())
    {
      int last = key.lastIndexOf(':');
      if (key.startsWith(_prefix) && last > _prefix.length() - 1)
      {
        try { rows = Math.max(rows, Integer.parseInt(key.substring(last + 1)) + 1); }
        catch (NumberFormatException e) { }
      }
    }
    return rows;
  }

  public DataObject getItem(final int index)
  {
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        return _value(_prefix + select + ":" + index);
      }
    };
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return _value(_prefix + select);
  }

  private Object _value(String name)
  {
    String[] values = _parameters.get(name);
    return (values == null || values.length == 0) ? null : (values.length == 1) ? values[0] : values;
  }

  private final String _prefix;
  private final Map<String, String[]> _parameters;
}
