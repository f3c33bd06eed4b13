// Stand-in for the web UI framework's ConfigurationImpl: a configuration that properties can be put in.
package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationImpl extends Configuration
{
  public void putProperty(Object key, Object value)
  {
    _properties.put(key, value);
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
}
