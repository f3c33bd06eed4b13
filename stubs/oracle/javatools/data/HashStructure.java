// Stand-in for the IDE's HashStructure: a map of named values (strings, lists, nested maps) that
// IDE settings and add-in state are kept in.
package oracle.javatools.data;

import java.util.LinkedHashMap;

public class HashStructure extends LinkedHashMap<String, Object> {
    public static HashStructure newInstance() {
        return new HashStructure();
    }

    public String getString(String key) {
        Object o = get(key);
        return o == null ? null : o.toString();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public ListStructure getListStructure(String key) {
        return (ListStructure) get(key);
    }

    public void putListStructure(String key, ListStructure value) {
        put(key, value);
    }

    public HashStructure getHashStructure(String key) {
        return (HashStructure) get(key);
    }
}
