package oracle.sysman.emdrep.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LRUCacheTest
{
  @Test
  public void evictsLeastRecentlyUsedAfterTellingListener()
  {
    final LRUCache cache = new LRUCache(2);
    final List removed = new ArrayList();
    cache.setEventListener(new LRUCacheEventListener()
    {
      public void objectRemoved(Object key, Object value)
      {
        // still present while the listener runs
        removed.add(key + "=" + cache.get(key));
      }
    });
    cache.put("a", "1");
    cache.put("b", "2");
    cache.get("a");
    cache.put("c", "3");
    assertEquals("[b=2]", removed.toString());
    assertNull(cache.get("b"));
    assertEquals(2, cache.keySet().size());
    cache.remove("a");
    assertEquals(1, removed.size());
  }
}
