package oracle.javatools.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A DynamicPropertySet kept in a map of its own: setProperties copies the given values.
 */
public class DynamicPropertySetImpl implements DynamicPropertySet
{
  private Map _properties = new HashMap();

  public Map getProperties()
  {
    return _properties;
  }

  public void setProperties(Map properties)
  {
    _properties = properties == null ? new HashMap() : new HashMap(properties);
  }

  public String toString()
  {
    return String.valueOf(_properties);
  }
}
