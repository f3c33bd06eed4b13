package oracle.sysman.emdrep.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that holds at most a fixed number of entries. A put beyond that
 * drops the least recently used entry (by get or put), after telling the
 * event listener. Not synchronized: callers that share a cache lock it.
 */
public class LRUCache
{
  private final int m_maxSize;
  private final LinkedHashMap m_map;
  private LRUCacheEventListener m_listener = null;

  public LRUCache(int maxSize)
  {
    m_maxSize = maxSize;
    m_map = new LinkedHashMap(16, 0.75f, true);
  }

  public void setEventListener(LRUCacheEventListener listener)
  {
    m_listener = listener;
  }

  public Object get(Object key)
  {
    return m_map.get(key);
  }

  /**
   * Stores the value; if the cache then holds more than its size, the least
   * recently used entry is handed to the listener and removed.
   */
  public Object put(Object key, Object value)
  {
    Object old = m_map.put(key, value);
    while (m_map.size() > m_maxSize)
    {
      Iterator it = m_map.entrySet().iterator();
      Map.Entry eldest = (Map.Entry)it.next();
      Object eldestKey = eldest.getKey();
      Object eldestValue = eldest.getValue();
      if (m_listener != null)
      {
        m_listener.objectRemoved(eldestKey, eldestValue);
      }
      m_map.remove(eldestKey);
    }
    return old;
  }

  /**
   * Removes the entry without telling the listener.
   */
  public Object remove(Object key)
  {
    return m_map.remove(key);
  }

  public Set keySet()
  {
    return m_map.keySet();
  }
}
