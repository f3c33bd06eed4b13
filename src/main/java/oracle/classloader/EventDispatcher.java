/*
 * Fans out each event to every listener registered for its kind, holding one global list per kind
 * that all loaders share. The package-private notify methods are called by loaders and
 * code-sources at the matching step; for instance, PolicyClassLoader's constructor ends with
 * loaderCreated, and close sends loaderClosing before loaderDestroyed. Listeners are called one
 * after another in registration order, and an exception thrown by one propagates to the notifying
 * code and skips the rest.
 */
package oracle.classloader;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.Manifest;

/**
 * Passes loader, class, resource and code-source events to the registered listeners. Events are
 * delivered on the thread that causes them; a listener may be added or removed at any time.
 */
public class EventDispatcher {

    /**
     * Copy-on-write lists let iteration work on a snapshot, so a listener added or removed during
     * dispatch, even by a listener itself, neither breaks the loop nor changes the delivery
     * already under way.
     */
    private static final List loaderListeners = new CopyOnWriteArrayList();
    private static final List classListeners = new CopyOnWriteArrayList();
    private static final List resourceListeners = new CopyOnWriteArrayList();
    private static final List codeSourceListeners = new CopyOnWriteArrayList();

    /**
     * Duplicates are kept: a listener added twice is told of each event twice, and each remove
     * takes away one copy.
     */
    public static void addListener(LoaderLifeCycleListener listener) {
        loaderListeners.add(listener);
    }

    public static void removeListener(LoaderLifeCycleListener listener) {
        loaderListeners.remove(listener);
    }

    public static void addListener(ClassSearchListener listener) {
        classListeners.add(listener);
    }

    public static void removeListener(ClassSearchListener listener) {
        classListeners.remove(listener);
    }

    public static void addListener(ResourceSearchListener listener) {
        resourceListeners.add(listener);
    }

    public static void removeListener(ResourceSearchListener listener) {
        resourceListeners.remove(listener);
    }

    public static void addListener(CodeSourceListener listener) {
        codeSourceListeners.add(listener);
    }

    public static void removeListener(CodeSourceListener listener) {
        codeSourceListeners.remove(listener);
    }

    // loader events

    static void loaderCreated(PolicyClassLoader loader) {
        for (Iterator i = loaderListeners.iterator(); i.hasNext();)
            ((LoaderLifeCycleListener) i.next()).loaderCreated(loader);
    }

    /**
     * Sent at most once per loader, because commit sets its committed flag before notifying and
     * returns early on later calls.
     */
    static void loaderCommitted(PolicyClassLoader loader) {
        for (Iterator i = loaderListeners.iterator(); i.hasNext();)
            ((LoaderLifeCycleListener) i.next()).loaderCommitted(loader);
    }

    static void loaderClosing(PolicyClassLoader loader) {
        for (Iterator i = loaderListeners.iterator(); i.hasNext();)
            ((LoaderLifeCycleListener) i.next()).loaderClosing(loader);
    }

    static void loaderDestroyed(PolicyClassLoader loader) {
        for (Iterator i = loaderListeners.iterator(); i.hasNext();)
            ((LoaderLifeCycleListener) i.next()).loaderDestroyed(loader);
    }

    /**
     * Sent from PolicyClassLoader.finalize; only the name and identity hash code are passed
     * because the listener contract says only these are left once the loader is collected.
     */
    static void loaderFinalized(String loaderName, int loaderIdentityHashCode) {
        for (Iterator i = loaderListeners.iterator(); i.hasNext();)
            ((LoaderLifeCycleListener) i.next()).loaderFinalized(loaderName, loaderIdentityHashCode);
    }

    // class events

    static void classDefine(String className, int classSize, PolicyClassLoader loader,
                            SharedCodeSource codeSource, boolean processed) {
        // Sent before the JVM defines the class: classSize is the length after any preprocessing,
        // processed is true only when the preprocessor returned a different array, and codeSource
        // is null for classes defined from a URL.
        for (Iterator i = classListeners.iterator(); i.hasNext();)
            ((ClassSearchListener) i.next()).classDefine(className, classSize, loader, codeSource, processed);
    }

    static void classFound(Class theClass, PolicyClassLoader loader) {
        for (Iterator i = classListeners.iterator(); i.hasNext();)
            ((ClassSearchListener) i.next()).classFound(theClass, loader);
    }

    static void classNotFound(String className, PolicyClassLoader loader) {
        for (Iterator i = classListeners.iterator(); i.hasNext();)
            ((ClassSearchListener) i.next()).classNotFound(className, loader);
    }

    /**
     * Reports a LinkageError from defining a class; the loader rethrows the error after this
     * returns.
     */
    static void classError(String className, PolicyClassLoader loader, Throwable error) {
        for (Iterator i = classListeners.iterator(); i.hasNext();)
            ((ClassSearchListener) i.next()).classError(className, loader, error);
    }

    // resource events

    static void resourceFound(String resourcePath, PolicyClassLoader loader, SharedCodeSource codeSource) {
        // Sent only for local lookups asked to notify that found a URL, while resourceNotFound is
        // sent by getResource whenever its policy search returns null.
        for (Iterator i = resourceListeners.iterator(); i.hasNext();)
            ((ResourceSearchListener) i.next()).resourceFound(resourcePath, loader, codeSource);
    }

    static void resourceNotFound(String resourcePath, PolicyClassLoader loader) {
        for (Iterator i = resourceListeners.iterator(); i.hasNext();)
            ((ResourceSearchListener) i.next()).resourceNotFound(resourcePath, loader);
    }

    // code-source events

    static void codeSourceCreated(SharedCodeSource codeSource, ConfigurationOrigin origin) {
        for (Iterator i = codeSourceListeners.iterator(); i.hasNext();)
            ((CodeSourceListener) i.next()).codeSourceCreated(codeSource, origin);
    }

    static void codeSourceStateChanged(SharedCodeSource codeSource, int newState) {
        for (Iterator i = codeSourceListeners.iterator(); i.hasNext();)
            ((CodeSourceListener) i.next()).codeSourceStateChanged(codeSource, newState);
    }

    /**
     * importedLoader is null when sent from ExtensionDependencyQuery.
     */
    static void codeSourceExtensionDependencySatisfied(ExtensionDeclaration dependency,
                                                       ExtensionDeclaration satisfiedBy,
                                                       PolicyClassLoader importedLoader) {
        for (Iterator i = codeSourceListeners.iterator(); i.hasNext();)
            ((CodeSourceListener) i.next()).codeSourceExtensionDependencySatisfied(dependency, satisfiedBy, importedLoader);
    }

    /**
     * reason is an ExtensionDependency status code that
     * ExtensionDependencyQuery.getCompatibilityString turns into text; it is the result for the
     * last candidate checked, or the not-found code when no candidate exists.
     */
    static void codeSourceExtensionDependencyNotSatisfied(ExtensionDeclaration dependency, int reason) {
        for (Iterator i = codeSourceListeners.iterator(); i.hasNext();)
            ((CodeSourceListener) i.next()).codeSourceExtensionDependencyNotSatisfied(dependency, reason);
    }

    static void codeSourceManifestProcessed(SharedCodeSource codeSource, Manifest manifest) {
        for (Iterator i = codeSourceListeners.iterator(); i.hasNext();)
            ((CodeSourceListener) i.next()).codeSourceManifestProcessed(codeSource, manifest);
    }

    static void codeSourceDestroyed(URL codeSourceLocation) {
        for (Iterator i = codeSourceListeners.iterator(); i.hasNext();)
            ((CodeSourceListener) i.next()).codeSourceDestroyed(codeSourceLocation);
    }
}
