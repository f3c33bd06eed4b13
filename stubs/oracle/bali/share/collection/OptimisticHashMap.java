// Stand-in for the vendor UI share library's OptimisticHashMap: a hash map whose reads take no lock
// (each write publishes a new copy), for caches that are read far more often than written.
package oracle.bali.share.collection;

import java.util.HashMap;
import java.util.Map;

public class OptimisticHashMap {
    private volatile Map<Object, Object> map = new HashMap<Object, Object>();

    public Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        Map<Object, Object> copy = new HashMap<Object, Object>(map);
        Object old = copy.put(key, value);
        map = copy;
        return old;
    }
}
