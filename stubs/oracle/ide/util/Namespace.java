// Stand-in for the IDE's Namespace: the named values the pages of a wizard share.
package oracle.ide.util;

import java.util.HashMap;

public class Namespace extends HashMap<String, Object> {
    public Object find(String key) {
        return get(key);
    }
}
