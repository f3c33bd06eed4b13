package oracle.sysman.emSDK.util.cabo;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A data object for the page framework's pages backed by a map: a select key gives the value put under it.
 */
public class MapDataObject implements DataObject
{
  private final Map m_map;

  public MapDataObject()
  {
    this(new HashMap());
  }

  public MapDataObject(Map map)
  {
    m_map = map;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return m_map.get(select);
  }

  public Object put(String key, Object value)
  {
    return m_map.put(key, value);
  }

  public Object get(String key)
  {
    return m_map.get(key);
  }

  public Object remove(String key)
  {
    return m_map.remove(key);
  }

  public int size()
  {
    return m_map.size();
  }
}
