/*
 * Defines the test that ClassLoaderQuery.getAllLoaders(filter) applies to keep some loaders.
 */
package oracle.classloader;

/**
 * Selects loaders.
 */
public interface ClassLoaderFilter {

    /**
     * Returning false makes getAllLoaders drop this loader from its result.
     */
    boolean match(PolicyClassLoader loader);
}
