package oracle.classloader;

/**
 * How widely the classes of a loader are seen. A lower level means a smaller scope.
 */
public class ClassLoaderScope {

    /** Loaders of a single application. */
    public static final ClassLoaderScope APPLICATION = new ClassLoaderScope("application", 0);

    /** Loaders whose classes all applications see: the main loader and shared libraries. */
    public static final ClassLoaderScope GLOBAL = new ClassLoaderScope("global", 1);

    /** The JRE loaders and the API loader. */
    public static final ClassLoaderScope SYSTEM = new ClassLoaderScope("system", 2);

    private final String name;
    private final int level;

    private ClassLoaderScope(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String toString() {
        return name;
    }
}
