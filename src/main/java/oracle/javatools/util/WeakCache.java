package oracle.javatools.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache whose values are weakly held: an entry is gone once nothing
 * else refers to its value.
 */
public class WeakCache<K, V> {
  private final Map<K, WeakReference<V>> _map = new HashMap<K, WeakReference<V>>();

  public synchronized V get(K key) {
    WeakReference<V> ref = _map.get(key);
    V value = ref != null ? ref.get() : null;
    if (ref != null && value == null)
      _map.remove(key);
    return value;
  }

  public synchronized void put(K key, V value) {
    _map.put(key, new WeakReference<V>(value));
  }
}
