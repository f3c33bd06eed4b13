package oracle.classloader;

/**
 * Told about the life cycle of every {@link PolicyClassLoader}; register with
 * {@link EventDispatcher#addListener(LoaderLifeCycleListener)}.
 */
public interface LoaderLifeCycleListener {

    void loaderCreated(PolicyClassLoader loader);

    void loaderCommitted(PolicyClassLoader loader);

    void loaderClosing(PolicyClassLoader loader);

    void loaderDestroyed(PolicyClassLoader loader);

    /**
     * Called once a destroyed loader has been garbage collected; only its name and identity hash
     * code are left.
     */
    void loaderFinalized(String loaderName, int loaderIdentityHashCode);
}
