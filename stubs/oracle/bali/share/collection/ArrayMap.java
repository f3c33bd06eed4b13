// Stand-in for the vendor UI share library's ArrayMap: a small map kept in two arrays (keys and
// values, in insertion order), for the few entries of a page's data. It is a
// java.util.Dictionary; putting a null value removes the key (a Dictionary holds no null values).
package oracle.bali.share.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;

public class ArrayMap extends Dictionary<Object, Object> {
    private final List<Object> keys;
    private final List<Object> values;

    public ArrayMap() {
        this(4);
    }

    public ArrayMap(int size) {
        keys = new ArrayList<Object>(size);
        values = new ArrayList<Object>(size);
    }

    /** size entries to start with; the map grows by itself past them. */
    public ArrayMap(int size, int increment) {
        this(size);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Object get(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : values.get(i);
    }

    /** Sets the value of the key; returns the value it had, or null. */
    public Object put(Object key, Object value) {
        if (value == null)
            return remove(key);
        int i = keys.indexOf(key);
        if (i >= 0)
            return values.set(i, value);
        keys.add(key);
        values.add(value);
        return null;
    }

    public Object remove(Object key) {
        int i = keys.indexOf(key);
        if (i < 0)
            return null;
        keys.remove(i);
        return values.remove(i);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    public Enumeration<Object> keys() {
        return Collections.enumeration(new ArrayList<Object>(keys));
    }

    public Enumeration<Object> elements() {
        return Collections.enumeration(new ArrayList<Object>(values));
    }

    /** A new map with the same entries (the keys and values themselves are shared). */
    public Object clone() {
        ArrayMap copy = new ArrayMap(keys.size());
        copy.keys.addAll(keys);
        copy.values.addAll(values);
        return copy;
    }
}
