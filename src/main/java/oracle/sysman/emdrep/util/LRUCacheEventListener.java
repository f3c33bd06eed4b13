package oracle.sysman.emdrep.util;

/**
 * Told by an LRUCache when it drops its least recently used entry to make
 * room for a new one.
 */
public interface LRUCacheEventListener
{
  /**
   * Called while the entry is still in the cache; the cache removes it once
   * this returns.
   */
  public void objectRemoved(Object key, Object value);
}
