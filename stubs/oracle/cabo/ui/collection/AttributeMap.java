// Stand-in for the web UI framework's AttributeMap: a node's attribute values by key.
package oracle.cabo.ui.collection;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

public class AttributeMap implements java.io.Serializable
{
  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    return _values.get(key);
  }

  public void setAttribute(AttributeKey key, Object value)
  {
    if (value == null)
      _values.remove(key);
    else
      _values.put(key, value);
  }

  public Enumeration attributeKeys(RenderingContext context)
  {
    return Collections.enumeration(_values.keySet());
  }

  private final Map<AttributeKey, Object> _values = new LinkedHashMap<AttributeKey, Object>();
}
