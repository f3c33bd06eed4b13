// Stand-in for the migration framework's ListSet: a list that keeps insertion order and holds each
// element once.
package oracle.jmig.util;

import java.util.ArrayList;

public class ListSet extends ArrayList<Object> {
    public boolean add(Object o) {
        return !contains(o) && super.add(o);
    }
}
