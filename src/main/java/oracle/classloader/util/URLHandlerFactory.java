/*
 * Installs one process-wide URLStreamHandlerFactory that resolves a protocol first from an
 * explicit registry of handlers, then by loading a "<prefix>.<protocol>.Handler" class for each
 * prefix in java.protocol.handler.pkgs through the thread's context loader. Both register and
 * remove call init, which installs the factory only while no instance exists, because
 * URL.setURLStreamHandlerFactory throws an Error on a second call. A reflective reference to URL's
 * static handler table lets removed handlers be evicted from URL's own cache. Handlers defined by
 * application PolicyClassLoaders are tracked by a nested listener, which drops them from the
 * registry and from that cache when their loader is destroyed.
 */
package oracle.classloader.util;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;

import oracle.classloader.EventDispatcher;
import oracle.classloader.LoaderLifeCycleListener;
import oracle.classloader.PolicyClassLoader;

/**
 * This class has URLStreamHandler factory to locate URL handlers dynamically
 * at runtime.
 *
 */
public class URLHandlerFactory implements URLStreamHandlerFactory {
    public static final String PREFIX_PROPERTY = "java.protocol.handler.pkgs";

    private static Hashtable urlCache;

    private static boolean warning;

    static {
        try {
            // Reads URL's private static handlers table reflectively. Any failure leaves urlCache
            // null, which turns off cache eviction and causes the one-time warning in
            // checkHandler.
            Field f =
                urlClass().getDeclaredField("handlers");
            f.setAccessible(true);

            urlCache = (Hashtable)f.get(null);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Returns the handler URL had cached for the protocol, or null when there was none or the
     * table could not be reached. Evicting it makes URL ask the factory again the next time it
     * needs that protocol.
     */
    private static URLStreamHandler removeHandlerFromURLCache(String protocol) {
        if ( urlCache != null ) {
            return (URLStreamHandler)urlCache.remove(protocol);
        } else {
            return null;
        }
    }

    private static URLHandlerFactory instance;

    private static Map factories = new HashMap();

    /**
     * Callers are synchronized, so instance is set at most once. It is assigned before
     * installation, so if another factory was already installed and the call throws, later calls
     * skip installation.
     */
    private static void init() {
        if ( instance == null ) {
            instance = new URLHandlerFactory();
            URL.setURLStreamHandlerFactory(instance);
        }
    }

    /**
     * Register URLStreamHandler
     *
     * @param protocol
     * @param handler
     * @param requiresNewInstance ignored
     */
    public static synchronized void register(String protocol,
        URLStreamHandler handler, boolean requiresNewInstance) {
        // requiresNewInstance is dropped, so one handler object serves every URL of the protocol.
        register(protocol, handler);
    }

    /**
     * Register URLStreamHandler
     *
     * @param protocol
     * @param handler
     */
    public static synchronized void register(String protocol,
        URLStreamHandler handler) {
        init();
        URLStreamHandler existingHandler =
            (URLStreamHandler)factories.get(protocol);
        // A duplicate registration is rejected rather than replacing the handler; callers must
        // remove the old one first.
        if ( existingHandler != null ) {
            throw new IllegalStateException("'" + protocol + "' already " +
                                            "registered to " + existingHandler);
        }
        factories.put(protocol, handler);
        // Records the protocol for cleanup when the handler's class comes from an application
        // loader.
        HandlerCleanup.checkHandler(protocol, handler);
    }

    /**
     * Removes URLStreamHandler from the collection
     *
     * @param protocol
     *
     */
    public static synchronized URLStreamHandler remove(String protocol) {
        init();
        URLStreamHandler existingHandler =
            (URLStreamHandler)factories.remove(protocol);
        // URL's cache is cleared only when a registered handler existed, so handlers that were
        // found through the property lookup stay cached.
        if ( existingHandler != null ) {
            removeHandlerFromURLCache(protocol);
        }
        return existingHandler;
    }

    /**
     * Creates the URLStreamHandler for the supplied protocol
     *
     * @param protocol
     *
     * @return
     */
    public static synchronized URLStreamHandler create(String protocol) {
        // The lock is this class's own Class object, the same monitor the static synchronized
        // method already holds, so this block nests re-entrantly.
        Class lock =
            urlHandlerFactoryClass == null ?
            (urlHandlerFactoryClass =
                classForName("oracle.classloader.util.URLHandlerFactory")) :
            urlHandlerFactoryClass;

        synchronized (lock) {
            URLStreamHandler h = (URLStreamHandler)factories.get(protocol);
            if ( h != null ) {
                return h;
            }
        }

        // The property lookup runs only when nothing is registered. A null result lets URL fall
        // back to its built-in handlers.
        return createFromProperty(protocol);
    }

    /**
     * Creates URLStreamHandler
     *
     * @param protocol
     *
     * @return
     */
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return create(protocol);
    }

    /**
     * Creates URLStreamHandler from property
     *
     * @param protocol
     *
     * @return
     */
    private static URLStreamHandler createFromProperty(String protocol) {
        URLStreamHandler result = null;
        String packagePrefixes =
            System.getProperty(PREFIX_PROPERTY);
        
        if ( packagePrefixes != null ) {
            ClassLoader loader =
                Thread.currentThread().getContextClassLoader();
            // Example: with prefixes "a.b|c.d" and protocol "foo", the loop tries a.b.foo.Handler
            // and then c.d.foo.Handler, and the first class that loads and instantiates wins.
            if ( packagePrefixes.length() > 0 ) {
                packagePrefixes = packagePrefixes + "|";
            }
            StringTokenizer t =
                new StringTokenizer(packagePrefixes, "|");
            while ( t.hasMoreTokens() ) {
                String prefix = t.nextToken().trim();
                String className =
                    prefix + "." + protocol + "." + "Handler";

                try {
                    Class c = loader.loadClass(className);
                    result = (URLStreamHandler)c.newInstance();
                    HandlerCleanup.checkHandler(protocol, result);
                    return result;
                } catch (Exception e) {
                    continue;
                }
            }
           
        }
        return result;
    }

    private static class HandlerCleanup implements LoaderLifeCycleListener {
        private static List protocols;

        /**
         * Only handlers defined by an application PolicyClassLoader are recorded. The listener is
         * added once, on the first such handler. Without urlCache nothing can be evicted, so a
         * single warning is logged instead.
         */
        static void checkHandler(String protocol, URLStreamHandler handler) {
            if ( urlCache != null ) {
                ClassLoader loader = handler.getClass().getClassLoader();
                if ( loader != null && loader instanceof PolicyClassLoader ) {
                    PolicyClassLoader pcl = (PolicyClassLoader)loader;
                    if ( !pcl.isApplicationLoader() ) {
                        return; // not an app-specific PCL
                    }
                    if ( protocols == null ) {
                        protocols = new ArrayList();
                        EventDispatcher.addListener(new HandlerCleanup());
                    }
                    protocols.add(protocol);
                }
            } else if ( !warning ) {
                ClassLoadLogger.log(Level.WARNING,
                                    "Cannot cleanup application " + "URLStreamHandlers.");
                warning = true;
            }
        }

        public void loaderCreated(PolicyClassLoader pcl) { /* ignore */  }

        public void loaderCommitted(PolicyClassLoader pcl) { /* ignore */  }

        public void loaderClosing(PolicyClassLoader pcl) { /* ignore */  }

        public void loaderDestroyed(PolicyClassLoader pcl) {
            synchronized (URLHandlerFactory.class) {
            // Walks backwards so that protocols.remove(i) does not shift entries still to be
            // visited. A registered handler from the destroyed loader is dropped from factories.
            // The protocol leaves the tracking list only when URL's cached handler came from that
            // loader, and then that cache entry is evicted.
            for (int i = protocols.size() - 1; i >= 0; i--) {
                String protocol = (String)protocols.get(i);
                URLStreamHandler handler =
                    (URLStreamHandler)urlCache.get(protocol);
                URLStreamHandler registered =
                    (URLStreamHandler)factories.get(protocol);

                if ( registered != null && registered.getClass().getClassLoader() == pcl ) {
                    factories.remove(protocol);
                }

                if ( handler != null && handler.getClass().getClassLoader() == pcl ) {
                    protocols.remove(i);
                    removeHandlerFromURLCache(protocol);
                }
            }
            }
        }

        public void loaderFinalized(String loaderName,
            int loaderIdentityHashCode) {
            // ignore
        }
    }

    static Class urlClass;

    private static Class urlClass() {
        return
            urlClass == null ? (urlClass = classForName("java.net.URL")) :
            urlClass;
    }

    static Class urlHandlerFactoryClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError and keeps it as the
     * cause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
