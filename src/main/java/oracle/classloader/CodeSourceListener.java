package oracle.classloader;

import java.net.URL;
import java.util.jar.Manifest;

/**
 * Told about the life cycle of code-sources; register with
 * {@link EventDispatcher#addListener(CodeSourceListener)}.
 */
public interface CodeSourceListener {

    void codeSourceCreated(SharedCodeSource codeSource, ConfigurationOrigin origin);

    void codeSourceStateChanged(SharedCodeSource codeSource, int newState);

    /**
     * An extension dependency was satisfied by <code>satisfiedBy</code>;
     * <code>importedLoader</code> is the loader imported to satisfy it, if any.
     */
    void codeSourceExtensionDependencySatisfied(ExtensionDeclaration dependency,
                                                ExtensionDeclaration satisfiedBy,
                                                PolicyClassLoader importedLoader);

    /**
     * An extension dependency was not satisfied; <code>reason</code> is one of the
     * {@link ExtensionDependency} status constants.
     */
    void codeSourceExtensionDependencyNotSatisfied(ExtensionDeclaration dependency, int reason);

    void codeSourceManifestProcessed(SharedCodeSource codeSource, Manifest manifest);

    void codeSourceDestroyed(URL codeSourceLocation);
}
