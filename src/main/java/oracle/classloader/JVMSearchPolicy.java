package oracle.classloader;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

/**
 * The search of the root loader: the classes and resources of the JVM itself, that is of the
 * runtime's boot and platform modules.
 */
public class JVMSearchPolicy extends SearchPolicy {

    private static final ClassLoader JVM_LOADER = ClassLoader.getPlatformClassLoader();

    public JVMSearchPolicy() {
        super("jvm", SearchMetrics.CLASS_FROM_OTHER_POLICY);
    }

    protected Class findClass(String className, PolicyClassLoader loader) {
        SearchMetrics metrics = loader.getMetrics();
        long start = metrics.start();
        try {
            return Class.forName(className, false, JVM_LOADER);
        } catch (ClassNotFoundException e) {
            return null;
        } finally {
            metrics.record(SearchMetrics.FIND_JRE_CLASS, start);
        }
    }

    protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
        return JVM_LOADER.getResource(path);
    }

    protected void findResources(String path, PolicyClassLoader loader, List result) {
        try {
            for (Enumeration e = JVM_LOADER.getResources(path); e.hasMoreElements();) {
                result.add(e.nextElement());
            }
        } catch (IOException e) {
            // no JVM resources with that path can be read
        }
    }

    /**
     * The root loader's own code-sources are those of the JVM, so it is visited here.
     */
    protected boolean visit(PolicyClassLoader loader, ClassLoaderVisitor visitor,
                            boolean searchNonSharedParents, boolean visitLoader) {
        return !visitLoader || visitor.visit(loader);
    }
}
