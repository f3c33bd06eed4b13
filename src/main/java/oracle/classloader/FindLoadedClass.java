package oracle.classloader;

/**
 * Finds the first visited loader that has already loaded the named class.
 */
public class FindLoadedClass implements ClassLoaderVisitor {

    private final String className;
    private Class loadedClass;

    public FindLoadedClass(String className) {
        this.className = className;
    }

    public boolean visit(PolicyClassLoader loader) {
        loadedClass = loader.getLoadedClass(className);
        return loadedClass == null;
    }

    public Class getLoadedClass() {
        return loadedClass;
    }
}
