/*
 * Adapts any ordinary ClassLoader to the search-policy interface, answering class, resource and
 * resource-list lookups by asking that delegate alone.
 */
package oracle.classloader;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

/**
 * Searches another (non-framework) loader, such as the JRE's system loader.
 */
public class DelegatingSearchPolicy extends SearchPolicy {

    private final ClassLoader delegate;

    public DelegatingSearchPolicy(String name, ClassLoader delegate) {
        super(name, SearchMetrics.CLASS_FROM_OTHER_POLICY);
        this.delegate = delegate;
    }

    /**
     * Timing is recorded under FIND_JRE_CLASS in finally, so misses count too; a
     * ClassNotFoundException becomes null, the policy's not-found result.
     */
    protected Class findClass(String className, PolicyClassLoader loader) {
        SearchMetrics metrics = loader.getMetrics();
        long start = metrics.start();
        try {
            return delegate.loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        } finally {
            metrics.record(SearchMetrics.FIND_JRE_CLASS, start);
        }
    }

    protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
        return delegate.getResource(path);
    }

    /**
     * Appends the delegate's URLs in its order; if reading fails midway, URLs already added stay
     * in the list.
     */
    protected void findResources(String path, PolicyClassLoader loader, List result) {
        try {
            for (Enumeration e = delegate.getResources(path); e.hasMoreElements();) {
                result.add(e.nextElement());
            }
        } catch (IOException e) {
            // no resources with that path can be read from the delegate
        }
    }
}
