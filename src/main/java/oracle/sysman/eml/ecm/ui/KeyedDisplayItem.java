package oracle.sysman.eml.ecm.ui;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.KeyedDataObject;

/**
 * A table row whose values are kept under column keys (a Hashtable of
 * key to value). As a DataObject it hands out the value of a key, and lists its keys.
 */
public class KeyedDisplayItem implements KeyedDataObject
{
  private Hashtable m_values;

  /**
   * The row holds the given table itself, not a copy.
   */
  public KeyedDisplayItem(Hashtable values)
  {
    m_values = (values == null) ? new Hashtable() : values;
  }

  /**
   * Sets the value of a key; a null value removes the key.
   */
  public void addItem(String key, Object value)
  {
    if (value == null)
    {
      m_values.remove(key);
    }
    else
    {
      m_values.put(key, value);
    }
  }

  public Enumeration keys()
  {
    return m_values.keys();
  }

  public Enumeration keys(RenderingContext context)
  {
    return keys();
  }

  public Object selectValue(String key)
  {
    return (key == null) ? null : m_values.get(key);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return (select == null) ? null : m_values.get(select);
  }
}
