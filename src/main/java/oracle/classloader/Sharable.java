package oracle.classloader;

/**
 * Something several loaders subscribe to and share: a code-source, or a loader imported as a
 * shared library.
 */
public interface Sharable {

    String getDisplayName();

    /**
     * Adds a subscriber.
     *
     * @return the shared object, or <code>null</code> if the loader already subscribed
     */
    Sharable addSubscriber(PolicyClassLoader subscriber, ConfigurationOrigin origin);

    /**
     * Removes a subscriber and returns the number of remaining subscribers.
     */
    int removeSubscriber(PolicyClassLoader subscriber);

    /**
     * Removes a subscriber that no longer uses the shared object.
     */
    void unsubscribe(PolicyClassLoader subscriber);

    /**
     * Whether the shared object is used only for native libraries.
     */
    boolean nativeOnly();
}
