// Stand-in for the web UI framework's AttributeKey: one interned key per attribute name.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

public final class AttributeKey implements java.io.Serializable
{
  public static AttributeKey getAttributeKey(String name)
  {
    synchronized (_KEYS)
    {
      AttributeKey key = _KEYS.get(name);
      if (key == null)
      {
        key = new AttributeKey(name);
        _KEYS.put(name, key);
      }
      return key;
    }
  }

  public String getAttributeName()
  {
    return _name;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  // a key read back (a stored node's) is the one interned for its name
  private Object readResolve()
  {
    return getAttributeKey(_name);
  }

  private AttributeKey(String name)
  {
    _name = name;
  }

  private final String _name;
  private static final Map<String, AttributeKey> _KEYS = new HashMap<String, AttributeKey>();
}
