// Stand-in for the migration framework's mapping table: which source elements each migrated
// target element was made from.
package oracle.jmig.paths;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class MappingTable {
    private final Map<Node, List<Node>> mappings = new IdentityHashMap<Node, List<Node>>();

    public void addMapping(Node target, Node source) {
        List<Node> l = mappings.get(target);
        if (l == null)
            mappings.put(target, l = new ArrayList<Node>());
        if (!l.contains(source))
            l.add(source);
    }

    /** The source elements of this target element, first mapped first. */
    public Iterator getMappings(Node target) {
        List<Node> l = mappings.get(target);
        return l == null ? new ArrayList<Node>().iterator() : l.iterator();
    }
}
