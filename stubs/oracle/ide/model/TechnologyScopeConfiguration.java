// Stand-in for the IDE's TechnologyScopeConfiguration: the technologies a project is scoped to.
package oracle.ide.model;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One scope per project, all null projects sharing one; updating only adds keys, never removes
 * them.
 */
public class TechnologyScopeConfiguration {
    private static final WeakHashMap<Object, TechnologyScopeConfiguration> CONFIGS =
        new WeakHashMap<Object, TechnologyScopeConfiguration>();
    private static final Object NO_PROJECT = new Object();
    private final Set<String> scope = new LinkedHashSet<String>();

    public static synchronized TechnologyScopeConfiguration getInstance(Project project) {
        Object key = project == null ? NO_PROJECT : project;
        TechnologyScopeConfiguration c = CONFIGS.get(key);
        if (c == null) {
            c = new TechnologyScopeConfiguration();
            CONFIGS.put(key, c);
        }
        return c;
    }

    /** Adds these technology keys to the project's scope. */
    public void updateTechnologyScope(String[] keys) {
        if (keys != null)
            for (String k : keys)
                scope.add(k);
    }

    public Set<String> getTechnologyScope() {
        return scope;
    }
}
