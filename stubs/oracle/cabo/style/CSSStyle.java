// Stand-in for the web UI framework's CSSStyle: CSS properties, written as an inline style.
package oracle.cabo.style;

import java.util.LinkedHashMap;
import java.util.Map;

public class CSSStyle implements Style
{
  public CSSStyle()
  {
  }

  public CSSStyle(Map properties)
  {
    for (Object key : properties.keySet())
      setProperty(String.valueOf(key), String.valueOf(properties.get(key)));
  }

  public void setProperty(String name, String value)
  {
    if (value == null)
      _properties.remove(name);
    else
      _properties.put(name, value);
  }

  public Object getParsedProperty(Object key)
  {
    return _properties.get(key);
  }

  /** "name:value;name:value". */
  @Override
  public String toString()
  {
    StringBuilder b = new StringBuilder();
    for (Map.Entry<String, String> e : _properties.entrySet())
      b.append(e.getKey()).append(':').append(e.getValue()).append(';');
    return b.toString();
  }

  private final Map<String, String> _properties = new LinkedHashMap<String, String>();
}
