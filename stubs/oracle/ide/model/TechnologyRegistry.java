// Stand-in for the IDE's TechnologyRegistry: the technologies projects can be scoped to.
package oracle.ide.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A single shared registry; a repeated key keeps its latest values.
 */
public class TechnologyRegistry {
    private static final TechnologyRegistry INSTANCE = new TechnologyRegistry();
    private final Map<String, String[]> technologies = new LinkedHashMap<String, String[]>();

    public static TechnologyRegistry getInstance() {
        return INSTANCE;
    }

    public void registerTechnology(String key, String name, String description) {
        technologies.put(key, new String[] { name, description });
    }

    public boolean isRegistered(String key) {
        return technologies.containsKey(key);
    }
}
