package oracle.classloader;

import java.net.URL;
import java.util.List;

/**
 * A step, or a sequence of steps, of the search a {@link PolicyClassLoader} makes for classes and
 * resources. The steps below look in the loader's cache of loaded classes, in its parent, in the
 * shared libraries it imports and in its own code-sources; other policies defer to the JVM, to
 * another loader or to a fixed map of classes.
 */
public abstract class SearchPolicy {

    /** Returns a class the loader has already loaded. */
    public static final SearchPolicy FIND_LOADED_CLASS = new FindLoadedClass();

    /** Searches the parent loader, with the parent's own policy. */
    public static final SearchPolicy ASK_PARENT = new AskParent();

    /** Searches the imported shared libraries, in import order. */
    public static final SearchPolicy CHECK_SHARED_LIBRARIES = new CheckSharedLibraries();

    /** Searches the loader's own code-sources, defining classes found there. */
    public static final SearchPolicy FIND_LOCAL = new FindLocal();

    /** The usual parent-first search. */
    public static final SearchPolicy STANDARD = new SearchSequence("STANDARD", new SearchPolicy[] {
        FIND_LOADED_CLASS, ASK_PARENT, CHECK_SHARED_LIBRARIES, FIND_LOCAL
    });

    /**
     * The search of the system loader when this framework is the JVM's system class loader: the
     * usual search, then the JRE's own system loader, which holds the class path.
     */
    public static final SearchPolicy BOOTSTRAP = new SearchSequence("BOOTSTRAP", new SearchPolicy[] {
        FIND_LOADED_CLASS, ASK_PARENT, CHECK_SHARED_LIBRARIES, FIND_LOCAL,
        new DelegatingSearchPolicy("checkJRESystem", SearchPolicy.class.getClassLoader())
    });

    String name;
    private final int resultType;

    protected SearchPolicy(String name, int resultType) {
        this.name = name;
        this.resultType = resultType;
    }

    /**
     * Searches for a class, recording the outcome in the loader's metrics.
     *
     * @return the class, or <code>null</code> if this policy does not find it
     */
    Class loadClass(String className, PolicyClassLoader loader) {
        SearchMetrics metrics = loader.getMetrics();
        long start = metrics.start();
        Class result = findClass(className, loader);
        if (result != null) {
            metrics.record(resultType, start);
        }
        return result;
    }

    /**
     * @return the class, or <code>null</code> if this policy does not find it
     */
    protected abstract Class findClass(String className, PolicyClassLoader loader);

    /**
     * Searches for a resource, recording the outcome in <code>metrics</code>.
     *
     * @param notify whether resource listeners are told where the resource was found
     * @return the resource URL, or <code>null</code>
     */
    public URL findResource(String path, PolicyClassLoader loader, SearchMetrics metrics, boolean notify) {
        long start = metrics.start();
        URL result = doFindResource(path, loader, notify);
        metrics.record(result != null ? SearchMetrics.RESOURCE_FOUND : SearchMetrics.RESOURCE_NOT_FOUND, start);
        return result;
    }

    protected abstract URL doFindResource(String path, PolicyClassLoader loader, boolean notify);

    /**
     * Adds the URLs of all resources with the path that this policy finds to <code>result</code>.
     */
    protected abstract void findResources(String path, PolicyClassLoader loader, List result);

    /**
     * Visits the loaders this policy consults for <code>loader</code>, in search order.
     *
     * @param searchNonSharedParents whether parents that are not shared loaders are visited
     * @param visitLoader whether <code>loader</code> itself is visited
     * @return <code>false</code> if the visitor stopped the walk
     */
    protected boolean visit(PolicyClassLoader loader, ClassLoaderVisitor visitor,
                            boolean searchNonSharedParents, boolean visitLoader) {
        return true;
    }

    /**
     * Returns a sequence with <code>policy</code>, named <code>name</code>, inserted before the
     * step <code>before</code> (or at the end if this policy has no such step).
     */
    public SearchPolicy insert(String name, SearchPolicy policy, SearchPolicy before) {
        return new SearchSequence(this.name, new SearchPolicy[] { this }).insert(name, policy, before);
    }

    public String toString() {
        return name;
    }

    // the basic steps

    private static class FindLoadedClass extends SearchPolicy {

        FindLoadedClass() {
            super("findLoadedClass", SearchMetrics.CLASS_CACHED);
        }

        protected Class findClass(String className, PolicyClassLoader loader) {
            SearchMetrics metrics = loader.getMetrics();
            long start = metrics.start();
            Class result = loader.getLoadedClass(className);
            metrics.record(SearchMetrics.FIND_CACHED_CLASS, start);
            return result;
        }

        protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
            return null;
        }

        protected void findResources(String path, PolicyClassLoader loader, List result) {
        }
    }

    private static class AskParent extends SearchPolicy {

        AskParent() {
            super("askParent", SearchMetrics.CLASS_FROM_PARENT);
        }

        protected Class findClass(String className, PolicyClassLoader loader) {
            PolicyClassLoader parent = loader.parent();
            return parent == null ? null : parent.searchClass(className);
        }

        protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
            PolicyClassLoader parent = loader.parent();
            return parent == null ? null : parent.searchResource(path, notify);
        }

        protected void findResources(String path, PolicyClassLoader loader, List result) {
            PolicyClassLoader parent = loader.parent();
            if (parent != null) {
                parent.searchResources(path, result);
            }
        }

        protected boolean visit(PolicyClassLoader loader, ClassLoaderVisitor visitor,
                                boolean searchNonSharedParents, boolean visitLoader) {
            PolicyClassLoader parent = loader.parent();
            if (parent != null && (searchNonSharedParents || parent.isSharedLoader())) {
                return parent.visitUsingPolicy(visitor, searchNonSharedParents, true);
            }
            return true;
        }
    }

    private static class CheckSharedLibraries extends SearchPolicy {

        CheckSharedLibraries() {
            super("checkSharedLibraries", SearchMetrics.CLASS_FROM_SHARED_LIBRARY);
        }

        protected Class findClass(String className, PolicyClassLoader loader) {
            PolicyClassLoader[] imports = loader.getImports();
            for (int i = 0; i < imports.length; i++) {
                Class result = imports[i].searchClass(className);
                if (result != null) {
                    return result;
                }
            }
            return null;
        }

        protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
            PolicyClassLoader[] imports = loader.getImports();
            for (int i = 0; i < imports.length; i++) {
                URL result = imports[i].searchResource(path, notify);
                if (result != null) {
                    return result;
                }
            }
            return null;
        }

        protected void findResources(String path, PolicyClassLoader loader, List result) {
            PolicyClassLoader[] imports = loader.getImports();
            for (int i = 0; i < imports.length; i++) {
                imports[i].searchResources(path, result);
            }
        }

        protected boolean visit(PolicyClassLoader loader, ClassLoaderVisitor visitor,
                                boolean searchNonSharedParents, boolean visitLoader) {
            PolicyClassLoader[] imports = loader.getImports();
            for (int i = 0; i < imports.length; i++) {
                if (!imports[i].visitUsingPolicy(visitor, searchNonSharedParents, true)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static class FindLocal extends SearchPolicy {

        FindLocal() {
            super("findLocal", SearchMetrics.CLASS_DEFINED);
        }

        protected Class findClass(String className, PolicyClassLoader loader) {
            return loader.findLocalClass(className);
        }

        protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
            return loader.findLocalResource(path, notify);
        }

        protected void findResources(String path, PolicyClassLoader loader, List result) {
            loader.findLocalResources(path, result);
        }

        protected boolean visit(PolicyClassLoader loader, ClassLoaderVisitor visitor,
                                boolean searchNonSharedParents, boolean visitLoader) {
            return !visitLoader || visitor.visit(loader);
        }
    }
}
