// Stand-in for the web UI framework's DictionaryData: a data object over a Dictionary of values
// (a null value removes the key; an attribute key is the attribute's name, as callers read it back).
package oracle.cabo.ui.data;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

public class DictionaryData implements MutableDataObject, KeyedDataObject, java.io.Serializable
{
  public DictionaryData()
  {
    this(new Hashtable());
  }

  public DictionaryData(Object key, Object value)
  {
    this();
    put(key, value);
  }

  /** Reads and writes through to the given dictionary. */
  public DictionaryData(Dictionary values)
  {
    _values = values;
  }

  public void put(Object key, Object value)
  {
    if (key instanceof AttributeKey)
      key = ((AttributeKey)key).getAttributeName();
    if (value == null)
      _values.remove(key);
    else
      _values.put(key, value);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if (select instanceof AttributeKey)
      select = ((AttributeKey)select).getAttributeName();
    return (select == null) ? null : _values.get(select);
  }

  public void updateValue(RenderingContext context, Object select, Object value)
  {
    put(select, value);
  }

  public Enumeration keys(RenderingContext context)
  {
    return _values.keys();
  }

  @Override
  public String toString()
  {
    return _values.toString();
  }

  private final Dictionary _values;
}
