package oracle.classloader;

/**
 * Told about class searches; register with {@link EventDispatcher#addListener(ClassSearchListener)}.
 */
public interface ClassSearchListener {

    /**
     * A class is about to be defined from <code>codeSource</code>; <code>processed</code> tells
     * whether the loader's preprocessor changed its bytes.
     */
    void classDefine(String className, int classSize, PolicyClassLoader loader,
                     SharedCodeSource codeSource, boolean processed);

    void classFound(Class theClass, PolicyClassLoader loader);

    void classNotFound(String className, PolicyClassLoader loader);

    void classError(String className, PolicyClassLoader loader, Throwable error);
}
