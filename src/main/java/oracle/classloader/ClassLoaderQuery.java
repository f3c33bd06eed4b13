package oracle.classloader;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import oracle.classloader.query.ReportQuery;
import oracle.classloader.util.ClassDependencies;
import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.InitialLoadersFactory;
import oracle.classloader.util.LoadedClasses;
import oracle.classloader.util.VersionNumber;

/**
 * Base class of the queries about loaders, code-sources and classes, and the static lookups they
 * (and the rest of the framework) are built on.
 */
public abstract class ClassLoaderQuery extends ReportQuery {

    public static final String ROOT_LOADER_NAME = ClassLoadEnvironment.getRootLoaderName();
    public static final String EXTENSION_LOADER_NAME = ClassLoadEnvironment.getExtensionLoaderName();
    public static final String API_LOADER_NAME = ClassLoadEnvironment.getAPILoaderName();
    public static final String MAIN_LOADER_NAME = ClassLoadEnvironment.getMainLoaderName();

    private static PolicyClassLoader systemLoader;

    // loaders

    /**
     * Finds a loader by unique name ("<em>name</em>:<em>version</em>") or, failing that, the
     * latest version of the loader with the name.
     */
    public static PolicyClassLoader findLoader(String name) {
        for (Iterator i = getAllLoaders().iterator(); i.hasNext();) {
            PolicyClassLoader loader = (PolicyClassLoader) i.next();
            if (loader.getUniqueName().equals(name)) {
                return loader;
            }
        }
        return findLatestLoader(name);
    }

    /**
     * Returns the highest version of the loader with the name, or <code>null</code>.
     */
    public static PolicyClassLoader findLatestLoader(String name) {
        return findLoader(name, null, null, false);
    }

    /**
     * Returns the highest version of the loader with the name whose version lies in the range
     * (<code>null</code> bounds are open), or <code>null</code>.
     */
    public static PolicyClassLoader findLoader(String name, VersionNumber lower, VersionNumber upper) {
        return findLoader(name, lower, upper, false);
    }

    /**
     * As {@link #findLoader(String, VersionNumber, VersionNumber)}, for shared loaders only.
     */
    public static PolicyClassLoader findSharedLoader(String name, VersionNumber lower, VersionNumber upper) {
        return findLoader(name, lower, upper, true);
    }

    private static PolicyClassLoader findLoader(String name, VersionNumber lower, VersionNumber upper,
                                                boolean sharedOnly) {
        PolicyClassLoader result = null;
        for (Iterator i = getAllLoaders().iterator(); i.hasNext();) {
            PolicyClassLoader loader = (PolicyClassLoader) i.next();
            VersionNumber version = loader.getVersionNumber();
            if (loader.getName().equals(name)
                && (!sharedOnly || loader.isSharedLoader())
                && (lower == null || version.compare(lower) >= 0)
                && (upper == null || version.compare(upper) <= 0)
                && (result == null || version.compare(result.getVersionNumber()) >= 0)) {
                result = loader;
            }
        }
        return result;
    }

    public static PolicyClassLoader getRootLoader() {
        return findLatestLoader(ROOT_LOADER_NAME);
    }

    public static PolicyClassLoader getAPILoader() {
        return findLatestLoader(API_LOADER_NAME);
    }

    public static PolicyClassLoader getMainLoader() {
        return findLatestLoader(MAIN_LOADER_NAME);
    }

    /**
     * Records the loader that stands for the JRE's system loader: classes of the JRE system
     * loader are reported as this loader's.
     */
    public static void setSystemLoader(PolicyClassLoader loader) {
        systemLoader = loader;
    }

    /**
     * Returns all live loaders in creation order.
     */
    public static List getAllLoaders() {
        return PolicyClassLoaderSet.getAll();
    }

    /**
     * Returns the live loaders the filter matches; a <code>null</code> filter matches all.
     */
    public static List getAllLoaders(ClassLoaderFilter filter) {
        List result = getAllLoaders();
        if (filter != null) {
            for (Iterator i = result.iterator(); i.hasNext();) {
                if (!filter.match((PolicyClassLoader) i.next())) {
                    i.remove();
                }
            }
        }
        return result;
    }

    /**
     * Visits the loaders <code>loader</code> searches, in search order, starting or ending (as its
     * policy says) with the loader itself.
     */
    public static void visitLoadersInSearchOrder(PolicyClassLoader loader, ClassLoaderVisitor visitor) {
        loader.visitUsingPolicy(visitor, true, true);
    }

    /**
     * Returns the loaders <code>loader</code> searches, in search order.
     */
    public static List findLoadersVisitedBy(PolicyClassLoader loader) {
        final List result = new ArrayList();
        visitLoadersInSearchOrder(loader, new ClassLoaderVisitor() {
            public boolean visit(PolicyClassLoader visited) {
                if (!result.contains(visited)) {
                    result.add(visited);
                }
                return true;
            }
        });
        return result;
    }

    /**
     * Whether <code>ancestor</code> is a parent, grandparent, ... of <code>loader</code>.
     */
    public static boolean isAncestor(PolicyClassLoader ancestor, PolicyClassLoader loader) {
        for (PolicyClassLoader p = loader.parent(); p != null; p = p.parent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether <code>loader</code> imports <code>sharedLoader</code>.
     */
    public static boolean isImportedBy(PolicyClassLoader sharedLoader, PolicyClassLoader loader) {
        PolicyClassLoader[] imports = loader.getImports();
        for (int i = 0; i < imports.length; i++) {
            if (imports[i] == sharedLoader) {
                return true;
            }
        }
        return false;
    }

    // code-sources

    /**
     * Returns all code-sources in use by some loader.
     */
    public static List getAllCodeSources() {
        List result = SharedCodeSourceSet.getAll();
        for (Iterator i = result.iterator(); i.hasNext();) {
            if (((SharedCodeSource) i.next()).getSubscribers().getCount() == 0) {
                i.remove();
            }
        }
        return result;
    }

    /**
     * Returns the code-sources in use whose users all lie within the scope.
     */
    public static List getAllCodeSourcesInScope(ClassLoaderScope scope) {
        List result = getAllCodeSources();
        removeCodeSourcesAboveScope(scope, result);
        return result;
    }

    /**
     * Removes the code-sources whose smallest user scope is larger than <code>scope</code>.
     */
    public static void removeCodeSourcesAboveScope(ClassLoaderScope scope, List sources) {
        for (Iterator i = sources.iterator(); i.hasNext();) {
            ClassLoaderScope minimum = ((SharedCodeSource) i.next()).getSubscribers().getMinimumScope();
            if (minimum != null && minimum.getLevel() > scope.getLevel()) {
                i.remove();
            }
        }
    }

    /**
     * Returns the code-sources of the loaders <code>loader</code> searches, in search order.
     */
    public static List getCodeSourcesVisibleTo(PolicyClassLoader loader, boolean includeManifestEntries) {
        LinkedHashSet result = new LinkedHashSet();
        for (Iterator i = findLoadersVisitedBy(loader).iterator(); i.hasNext();) {
            SharedCodeSource[] sources = ((PolicyClassLoader) i.next()).getCodeSources(includeManifestEntries);
            for (int j = 0; j < sources.length; j++) {
                result.add(sources[j]);
            }
        }
        return new ArrayList(result);
    }

    /**
     * Returns the code-sources in use that none of the loaders has.
     */
    public static SharedCodeSource[] findCodeSourcesNotVisitedBy(List loaders) {
        List result = getAllCodeSources();
        for (Iterator i = loaders.iterator(); i.hasNext();) {
            SharedCodeSource[] sources = ((PolicyClassLoader) i.next()).getCodeSources(true);
            for (int j = 0; j < sources.length; j++) {
                result.remove(sources[j]);
            }
        }
        return (SharedCodeSource[]) result.toArray(new SharedCodeSource[result.size()]);
    }

    /**
     * Finds the code-source in use whose location path is, or ends with, the given path.
     */
    public static SharedCodeSource findCodeSource(String path) {
        path = path.replace('\\', '/');
        for (Iterator i = getAllCodeSources().iterator(); i.hasNext();) {
            SharedCodeSource source = (SharedCodeSource) i.next();
            String location = source.getLocation().getPath();
            if (location.equals(path) || location.endsWith("/" + path)
                || location.equals(path + "/") || location.endsWith("/" + path + "/")) {
                return source;
            }
        }
        return null;
    }

    /**
     * Returns the code-source holding the framework itself, which the main loader shares.
     */
    public static SharedCodeSource getBootCodeSource() {
        return InitialLoadersFactory.getBootCodeSource();
    }

    // classes

    /**
     * Returns the loader a class belongs to: its defining loader, the root loader for JVM classes,
     * or the system loader for classes of the JRE's system loader.
     */
    public static PolicyClassLoader getLoaderFor(Class theClass) {
        ClassLoader loader = theClass.getClassLoader();
        if (loader instanceof PolicyClassLoader) {
            return (PolicyClassLoader) loader;
        }
        if (loader == null || loader == ClassLoader.getPlatformClassLoader()) {
            return getRootLoader();
        }
        return systemLoader;
    }

    public static String getLoaderNameFor(Class theClass) {
        PolicyClassLoader loader = getLoaderFor(theClass);
        return loader != null ? loader.getDisplayName() : String.valueOf(theClass.getClassLoader());
    }

    public static String getLoaderNameFor(Class theClass, PolicyClassLoader loader) {
        return loader != null ? loader.getDisplayName() : getLoaderNameFor(theClass);
    }

    /**
     * Returns the code-source a class was loaded from, or <code>null</code> (for JVM classes).
     */
    public static SharedCodeSource getCodeSourceFor(Class theClass) {
        ClassLoader loader = theClass.getClassLoader();
        if (loader instanceof PolicyClassLoader) {
            SharedCodeSource source = ((PolicyClassLoader) loader).getCodeSourceOf(theClass);
            if (source != null) {
                return source;
            }
        }
        File file = getCodeSourceFileFor(theClass);
        try {
            return file == null ? null : SharedCodeSourceSet.get(file);
        } catch (IOException e) {
            return null;
        }
    }

    public static URL getCodeSourceLocationFor(Class theClass) {
        CodeSource source = theClass.getProtectionDomain().getCodeSource();
        return source == null ? null : source.getLocation();
    }

    /**
     * Returns the file or directory a class was loaded from, or <code>null</code>.
     */
    public static File getCodeSourceFileFor(Class theClass) {
        URL location = getCodeSourceLocationFor(theClass);
        if (location == null || !location.getProtocol().equals("file")) {
            return null;
        }
        try {
            return new File(location.toURI());
        } catch (Exception e) {
            // not an encoded URL
            return new File(location.getPath());
        }
    }

    public static String getCodeSourcePathFor(Class theClass, String defaultPath) {
        SharedCodeSource source = getCodeSourceFor(theClass);
        if (source != null) {
            return source.getLocation().getPath();
        }
        URL location = getCodeSourceLocationFor(theClass);
        return location != null ? location.getPath() : defaultPath;
    }

    /**
     * Returns the code-source of a class with the origins it was configured by.
     */
    public static String getCodeSourceDescriptionFor(Class theClass) {
        SharedCodeSource source = getCodeSourceFor(theClass);
        if (source != null) {
            PolicyClassLoader loader = getLoaderFor(theClass);
            return loader != null && source.getSubscribers().containsSubscriber(loader)
                ? source.toString(loader) : source.toString();
        }
        return getCodeSourcePathFor(theClass, "jvm");
    }

    /**
     * Returns the first origin of the code-source of a class, or "unknown".
     */
    public static String getFirstOriginDescriptionFor(Class theClass) {
        SharedCodeSource source = getCodeSourceFor(theClass);
        if (source != null) {
            SubscriberSet subscribers = source.getSubscribers();
            ConfigurationOrigin origin = subscribers.getFirstOriginFor(subscribers.getFirstSubscriber());
            if (origin != null) {
                return origin.toString();
            }
        }
        return ClassLoadEnvironment.DEFAULT_ORIGIN;
    }

    /**
     * Returns the classes the loader has defined.
     */
    public static List getLoadedClasses(ClassLoader loader) {
        if (loader instanceof PolicyClassLoader) {
            return ((PolicyClassLoader) loader).getDefinedClasses();
        }
        return LoadedClasses.getClassesLoadedBy(loader);
    }

    /**
     * Returns the packages the loader has defined, by name.
     */
    public static Map getLoadedPackages(PolicyClassLoader loader) {
        Map result = new HashMap();
        Package[] packages = loader.getDefinedPackages();
        for (int i = 0; i < packages.length; i++) {
            result.put(packages[i].getName(), packages[i]);
        }
        return result;
    }

    /**
     * Returns the names of the classes a class refers to, read from its class file.
     *
     * @param recurse whether the classes those refer to are included, and so on
     * @param ignorePackages package prefixes not followed when recursing
     */
    public static List getDependencies(String className, PolicyClassLoader loader, boolean recurse,
                                       String[] ignorePackages) throws IOException {
        return ClassDependencies.getDependencies(className, loader, recurse, ignorePackages);
    }

    // class path

    /**
     * Returns the paths of the code-sources of a loader in search order.
     *
     * @param includeVisible whether the code-sources of all loaders it searches are included
     */
    public static List getClassPathAsList(PolicyClassLoader loader, boolean includeVisible) {
        List sources = includeVisible
            ? getCodeSourcesVisibleTo(loader, true) : asList(loader.getCodeSources(true));
        List result = new ArrayList(sources.size());
        for (Iterator i = sources.iterator(); i.hasNext();) {
            result.add(((SharedCodeSource) i.next()).getLocation().getPath());
        }
        return result;
    }

    /**
     * Appends the class path of a loader, its paths separated by the platform path separator.
     *
     * @param includeVisible whether the code-sources of all loaders it searches are included
     * @param newLine whether a line separator follows
     */
    public static void appendClassPath(PolicyClassLoader loader, boolean includeVisible, boolean newLine,
                                       StringBuffer buffer) {
        List paths = getClassPathAsList(loader, includeVisible);
        for (Iterator i = paths.iterator(); i.hasNext();) {
            buffer.append((String) i.next());
            if (i.hasNext()) {
                buffer.append(File.pathSeparatorChar);
            }
        }
        if (newLine) {
            buffer.append(EOL);
        }
    }

    private static List asList(SharedCodeSource[] sources) {
        List result = new ArrayList(sources.length);
        for (int i = 0; i < sources.length; i++) {
            result.add(sources[i]);
        }
        return result;
    }
}
