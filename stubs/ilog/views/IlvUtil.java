// Stand-in for the graph library's IlvUtil. The library checks no licence here: a registered key is
// kept and not used.
package ilog.views;

import java.util.ArrayList;
import java.util.List;

public class IlvUtil {
    private static final List<String> s_keys = new ArrayList<String>();

    public static synchronized void registerKey(String key) {
        s_keys.add(key);
    }
}
