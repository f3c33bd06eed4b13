package oracle.classloader;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Finds classes in a map from class name to class, such as classes loaded elsewhere that a loader
 * must share.
 */
public class MappedSearchPolicy extends SearchPolicy {

    private final Map classes;

    public MappedSearchPolicy(Map classes) {
        super("mapped", SearchMetrics.CLASS_FROM_OTHER_POLICY);
        this.classes = classes;
    }

    protected Class findClass(String className, PolicyClassLoader loader) {
        return (Class) classes.get(className);
    }

    protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
        return null;
    }

    protected void findResources(String path, PolicyClassLoader loader, List result) {
    }
}
