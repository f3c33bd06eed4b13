package oracle.classloader;

/**
 * Visits loaders, e.g. in the order a loader's search policy consults them.
 */
public interface ClassLoaderVisitor {

    /**
     * @return <code>false</code> to stop the walk
     */
    boolean visit(PolicyClassLoader loader);
}
