package oracle.classloader;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.classloader.util.ClassLoadLogger;

/**
 * Creates {@link SharedCodeSource}s using factories registered per URL protocol.
 */
public abstract class SharedCodeSourceFactory {

    /**
     * Map used to store the currently available factories
     */
    private static Map factories = new HashMap();

    // populate the map of protocol to factory associations
    static {
        // Only file URLs are supported until register() adds more protocols. Other protocols make
        // create() throw.
        factories.put("file", new FileSystem());
    }

    /**
     * Creates a {@link SharedCodeSource} for the specified location using the factory registered
     * for the location's protocol.
     *
     * @param location URL whose code source representation is to be returned
     * @param existingCanonicalFile existing and canonical file for the location, if any
     * @return instance of {@link SharedCodeSource} for this URL or <code>null</code> if the
     * factory could not create one
     * @throws IOException if no factory is registered for the protocol or the creation fails
     */
    public static synchronized SharedCodeSource create(URL location, File existingCanonicalFile)
            throws IOException {
        SharedCodeSource result = null;

        // try to proceed only if the factories are defined!
        String protocol = location.getProtocol();
        SharedCodeSourceFactory factory =
                (SharedCodeSourceFactory) factories.get(protocol);
        // A missing factory throws, while a factory that returns null only logs. Callers must
        // handle both outcomes.
        if (factory != null) {

            // try to create the code-source
            result = factory.createCodeSource(location, existingCanonicalFile);

            // note that the factory may return null
            if (result != null) {
                return result;
            }
            // log if failed
            ClassLoadLogger.log(Level.WARNING,
                    "Could not create code-source for " + location);
        } else {
            throw new IOException("Unsupported URL protocol for code source creation: " + location);
        }
        return null;
    }

    /**
     * Register a {@link SharedCodeSourceFactory} to be used for handling code-sources with the specified
     * protocol. This method overrides an existing factory registered under the same protocol, and
     * returns it.
     * @param protocol the protocol of the code-source URLs
     * @param factory new factory to register for the specified protocol
     * @return old factory that was previously registered in this protocol
     */
    public static synchronized SharedCodeSourceFactory register(String protocol, SharedCodeSourceFactory factory) {
        // register() replaces a factory silently. Passing null as the factory makes that protocol
        // throw "Unsupported" afterwards.
        return (SharedCodeSourceFactory) factories.put(protocol, factory);
    }

    /**
     * The actual creation goes here.
     *
     * @param location URL whose code source representation is to be returned
     * @param existingCanonicalFile existing and canonical file for the location, if any
     * @return instance of {@link SharedCodeSource} or <code>null</code> if one cannot be created
     * @throws IOException if the operation fails due to an I/O error (such as invalid location)
     * @see #create(URL, File)
     */
    protected abstract SharedCodeSource createCodeSource(URL location, File existingCanonicalFile)
            throws IOException;

    // Subclasses
    /**
     * Default file system code source factory: creates a {@link SharedJar} for a file and a
     * {@link SharedDirectory} for a directory.
     */
    public static class FileSystem extends SharedCodeSourceFactory {

        protected SharedCodeSource createCodeSource(URL location, File existingCanonicalFile) throws IOException {

            // process the file-based code sources
            if (existingCanonicalFile != null) {
                if (!existingCanonicalFile.exists()) {
                    throw new IOException("File does not exist: " + location);
                }
                if (existingCanonicalFile.isFile()) {
                    return createJar(existingCanonicalFile, location);
                }
                if (existingCanonicalFile.isDirectory()) {
                    return createDirectory(existingCanonicalFile, location);
                }
            }

            // all other combinations lead to a null result
            return null;
        }

        protected SharedJar createJar(File file, URL location) {
            return new SharedJar(file, location);
        }

        protected SharedDirectory createDirectory(File file, URL location) {
            return new SharedDirectory(file, location);
        }
    }
}
