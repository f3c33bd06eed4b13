package oracle.classloader;

/**
 * Told about resource searches; register with
 * {@link EventDispatcher#addListener(ResourceSearchListener)}.
 */
public interface ResourceSearchListener {

    void resourceFound(String resourcePath, PolicyClassLoader loader, SharedCodeSource codeSource);

    void resourceNotFound(String resourcePath, PolicyClassLoader loader);
}
