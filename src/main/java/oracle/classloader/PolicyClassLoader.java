package oracle.classloader;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.logging.Level;

import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.ClassLoadLogger;
import oracle.classloader.util.ClassPreprocessor;
import oracle.classloader.util.ClassPreprocessorFactory;
import oracle.classloader.util.InitialLoadersFactory;
import oracle.classloader.util.VersionNumber;

/**
 * A named, versioned class loader whose search is set by a {@link SearchPolicy}. Its own classes
 * come from {@link SharedCodeSource}s that it shares with other loaders; besides its parent it may
 * import shared-library loaders. Each code-source is added with a {@link ConfigurationOrigin}
 * telling why, and classes are defined under the loader's {@link ProtectionPolicy}.
 * <p>
 * A loader is created, configured (code-sources, imports), committed and finally closed; loader
 * listeners registered with the {@link EventDispatcher} are told about each step.
 */
public class PolicyClassLoader extends ClassLoader implements Sharable {

    private String name;
    private VersionNumber version;
    private final PolicyClassLoader parent;
    private final ConfigurationOrigin origin;
    private ConfigurationPolicy configurationPolicy;
    private SearchPolicy searchPolicy;
    private final ProtectionPolicy protectionPolicy;
    private final CodeSourceSearchPolicy codeSourceSearchPolicy;

    private final SharedCodeSourceList codeSources = new SharedCodeSourceList();
    private final SharedCodeSourceList nativeCodeSources = new SharedCodeSourceList();
    private final List imports = new ArrayList();
    private final List children = new ArrayList();
    private final SubscriberSet importers = new SubscriberSet(this, false);

    /** Classes defined by this loader, by name, in definition order. */
    private final Map definedClasses = Collections.synchronizedMap(new LinkedHashMap());
    /** The code-source each class was defined from, by class name. */
    private final Map definedFrom = Collections.synchronizedMap(new HashMap());
    private final Map protectionDomains = new HashMap();

    private final SearchMetrics metrics;
    private final StackTraceElement[] creationStack;
    private ClassPreprocessor preprocessor;
    private boolean preprocessorCreated;
    private RecoverableByteBuffer buffer;
    private boolean committed;
    private boolean closed;

    /**
     * Creates a loader.
     *
     * @param name loader name
     * @param version loader version; loaders are told apart by name and version
     * @param parent parent loader, <code>null</code> for the root loader
     * @param origin why the loader exists
     * @param configurationPolicy the rules the loader is configured by
     * @param searchPolicy how the loader searches for classes and resources
     * @param protectionPolicy the permissions of the classes it defines
     */
    public PolicyClassLoader(String name,
                             VersionNumber version,
                             PolicyClassLoader parent,
                             ConfigurationOrigin origin,
                             ConfigurationPolicy configurationPolicy,
                             SearchPolicy searchPolicy,
                             ProtectionPolicy protectionPolicy) {
        super(parent);
        this.name = name;
        this.version = version;
        this.parent = parent;
        this.origin = origin;
        this.configurationPolicy = configurationPolicy;
        this.protectionPolicy = protectionPolicy;
        this.codeSourceSearchPolicy = ClassLoadEnvironment.getDefaultCodeSourceSearchPolicy();
        this.metrics = SearchMetrics.getInstance(name);
        StackTraceElement[] stack = new Throwable().getStackTrace();
        this.creationStack = new StackTraceElement[stack.length - 1];
        System.arraycopy(stack, 1, creationStack, 0, creationStack.length);
        this.searchPolicy = ClassLoadEnvironment.filterSearchPolicy(searchPolicy, this);
        if (parent != null) {
            parent.addChild(this);
        }
        PolicyClassLoaderSet.add(this);
        EventDispatcher.loaderCreated(this);
    }

    /**
     * Creates the system loader. This is the constructor the JVM calls when the framework is
     * installed as the system class loader: the initial loaders are created first and the new
     * loader becomes the API loader (or the main loader, if the main loader is the system loader)
     * below them.
     *
     * @param jreSystemLoader the JRE's own system loader, which loaded this framework
     */
    public PolicyClassLoader(ClassLoader jreSystemLoader) {
        this(InitialLoadersFactory.getSystemLoaderName(),
             InitialLoadersFactory.getSystemLoaderVersionNumber(),
             InitialLoadersFactory.createInitialLoaders(jreSystemLoader),
             InitialLoadersFactory.createSystemLoaderOrigin(),
             InitialLoadersFactory.createSystemLoaderConfigurationPolicy(),
             InitialLoadersFactory.createSystemLoaderSearchPolicy(),
             InitialLoadersFactory.createSystemLoaderProtectionPolicy());
    }

    /**
     * Creates a copy of a loader: same name, parent, policies, code-sources and imports, but none
     * of its classes.
     *
     * @param source the loader to copy
     * @param copyPreprocessor whether the copy uses the source's class preprocessor
     * @param commit whether the copy is committed at once
     */
    public PolicyClassLoader(PolicyClassLoader source, boolean copyPreprocessor, boolean commit) {
        this(source.name, source.version, source.parent, source.origin,
             source.configurationPolicy, source.searchPolicy, source.protectionPolicy);
        copyCodeSources(source, source.codeSources, codeSources);
        copyCodeSources(source, source.nativeCodeSources, nativeCodeSources);
        PolicyClassLoader[] shared = source.getImports();
        for (int i = 0; i < shared.length; i++) {
            importLoader(shared[i], shared[i].importers.getFirstOriginFor(source));
        }
        if (copyPreprocessor) {
            preprocessor = source.preprocessor;
        }
        if (commit) {
            commit();
        }
    }

    private void copyCodeSources(PolicyClassLoader source, SharedCodeSourceList from,
                                 SharedCodeSourceList to) {
        for (int i = 0, count = from.size(); i < count; i++) {
            SharedCodeSource cs = from.get(i);
            cs.addSubscriber(this, cs.getSubscribers().getFirstOriginFor(source));
            to.add(cs, from.getProtection(cs));
        }
    }

    // identity

    public String getName() {
        return name;
    }

    public VersionNumber getVersionNumber() {
        return version;
    }

    /**
     * Returns "<em>name</em>:<em>version</em>", which tells loaders apart.
     */
    public String getUniqueName() {
        return name + ":" + version;
    }

    public String getDisplayName() {
        return getUniqueName();
    }

    public String toString() {
        return getDisplayName();
    }

    /**
     * Renames and re-versions the loader and gives it another configuration policy.
     */
    public synchronized void resetConfiguration(String name, VersionNumber version,
                                                ConfigurationPolicy configurationPolicy) {
        this.name = name;
        this.version = version;
        this.configurationPolicy = configurationPolicy;
    }

    public PolicyClassLoader parent() {
        return parent;
    }

    public ConfigurationPolicy getConfigurationPolicy() {
        return configurationPolicy;
    }

    public SearchPolicy getSearchPolicy() {
        return searchPolicy;
    }

    public void setSearchPolicy(SearchPolicy searchPolicy, ConfigurationOrigin origin) {
        this.searchPolicy = ClassLoadEnvironment.filterSearchPolicy(searchPolicy, this);
        ClassLoadLogger.log(Level.CONFIG, "Search policy of " + getDisplayName() + " set to "
                            + this.searchPolicy + " by " + origin + ".");
    }

    public ClassLoaderScope getScope() {
        return configurationPolicy.getScope();
    }

    public boolean isSharedLoader() {
        return configurationPolicy.isShared();
    }

    public boolean isApplicationLoader() {
        return configurationPolicy.isApplication();
    }

    public StackTraceElement[] getCreationStack() {
        return creationStack;
    }

    public SearchMetrics getMetrics() {
        return metrics;
    }

    /**
     * Adds this loader's search metrics into <code>accumulator</code>.
     */
    public void addMetrics(SearchMetrics accumulator) {
        metrics.addTo(accumulator);
    }

    public ClassPreprocessor getPreprocessor() {
        return preprocessor;
    }

    /**
     * Sets the preprocessor every class passes through before it is defined; <code>null</code>
     * for none.
     */
    public void setPreprocessor(ClassPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    /**
     * Returns the size of the buffer the loader reads classes into.
     */
    public synchronized int getBufferSize() {
        return buffer == null ? 0 : buffer.getCapacity();
    }

    // loader tree

    private synchronized void addChild(PolicyClassLoader child) {
        children.add(new WeakReference(child));
    }

    private synchronized void removeChild(PolicyClassLoader child) {
        for (Iterator i = children.iterator(); i.hasNext();) {
            Object referent = ((WeakReference) i.next()).get();
            if (referent == null || referent == child) {
                i.remove();
            }
        }
    }

    /**
     * Returns the live loaders whose parent this loader is, in creation order.
     */
    public synchronized PolicyClassLoader[] getChildren() {
        List result = new ArrayList(children.size());
        for (Iterator i = children.iterator(); i.hasNext();) {
            Object child = ((WeakReference) i.next()).get();
            if (child == null) {
                i.remove();
            } else {
                result.add(child);
            }
        }
        return (PolicyClassLoader[]) result.toArray(new PolicyClassLoader[result.size()]);
    }

    // configuration

    /**
     * Adds a code-source at the end of the loader's code-sources. If the origin's type says so,
     * the entries of its manifest <code>Class-Path</code> are added too.
     *
     * @return the code-source, or <code>null</code> if the file does not exist or is not added
     * @throws IOException if the code-source cannot be created
     */
    public SharedCodeSource addCodeSource(File file, ConfigurationOrigin origin) throws IOException {
        SharedCodeSource source = SharedCodeSourceSet.subscribe(file, origin, this);
        if (source == SharedCodeSource.NON_EXISTENT) {
            ClassLoadLogger.log(Level.FINE, "Code-source " + file + " from " + origin
                                + " does not exist; not added to " + getDisplayName() + ".");
            return null;
        }
        if (source != null && codeSources.add(source, protectionPolicy)
            && origin.getType().includeManifestClassPath()) {
            source.subscribeManifestClassPath(this, codeSources, protectionPolicy);
            ExtensionDependency.resolveAll(source, this);
        }
        return source;
    }

    public SharedCodeSource addCodeSource(String path, ConfigurationOrigin origin) throws IOException {
        return addCodeSource(new File(path), origin);
    }

    /**
     * Adds a directory searched for native libraries.
     *
     * @return the code-source, or <code>null</code> if the directory does not exist
     */
    public SharedCodeSource addNativeCodeSource(String path, ConfigurationOrigin origin) throws IOException {
        SharedCodeSource source = SharedCodeSourceSet.subscribe(new File(path), origin, this);
        if (source == null || source == SharedCodeSource.NON_EXISTENT) {
            return null;
        }
        nativeCodeSources.add(source, protectionPolicy);
        return source;
    }

    /**
     * Returns the loader's code-sources in search order.
     *
     * @param includeManifestEntries whether code-sources named by manifests are included
     */
    public SharedCodeSource[] getCodeSources(boolean includeManifestEntries) {
        return codeSources.toArray(includeManifestEntries);
    }

    public SharedCodeSource[] getNativeCodeSources() {
        return nativeCodeSources.toArray(true);
    }

    /**
     * Imports a shared-library loader: it is searched after the parent and before the loader's own
     * code-sources.
     */
    public void importLoader(PolicyClassLoader sharedLoader, ConfigurationOrigin origin) {
        synchronized (imports) {
            if (!imports.contains(sharedLoader)) {
                imports.add(sharedLoader);
            }
        }
        sharedLoader.addSubscriber(this, origin);
    }

    public PolicyClassLoader[] getImports() {
        synchronized (imports) {
            return (PolicyClassLoader[]) imports.toArray(new PolicyClassLoader[imports.size()]);
        }
    }

    /**
     * Loads the named classes, collecting them by name into <code>classes</code>.
     *
     * @param source the code-source the classes were listed for, for the error message
     * @throws ClassNotFoundException naming every class that could not be loaded
     */
    public void bulkLoadClasses(String[] classNames, SharedCodeSource source, Map classes)
        throws ClassNotFoundException {
        StringBuffer failures = null;
        for (int i = 0; i < classNames.length; i++) {
            try {
                classes.put(classNames[i], loadClass(classNames[i]));
            } catch (ClassNotFoundException e) {
                failures = appendFailure(failures, classNames[i], e);
            } catch (LinkageError e) {
                failures = appendFailure(failures, classNames[i], e);
            }
        }
        if (failures != null) {
            throw new ClassNotFoundException("Could not load classes"
                                             + (source != null ? " listed for " + source : "")
                                             + " in " + getDisplayName() + ": " + failures);
        }
    }

    private static StringBuffer appendFailure(StringBuffer failures, String className, Throwable error) {
        if (failures == null) {
            failures = new StringBuffer();
        } else {
            failures.append(", ");
        }
        return failures.append(className).append(" (").append(error).append(')');
    }

    // life cycle

    /**
     * Ends the configuration of the loader.
     */
    public void commit() {
        synchronized (this) {
            if (committed) {
                return;
            }
            committed = true;
        }
        EventDispatcher.loaderCommitted(this);
    }

    /**
     * Closes the loader: it leaves its code-sources and imported loaders and is dropped from the
     * loader tree. Classes already loaded stay usable.
     */
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        EventDispatcher.loaderClosing(this);
        unsubscribeAll(codeSources.clear());
        unsubscribeAll(nativeCodeSources.clear());
        PolicyClassLoader[] imported;
        synchronized (imports) {
            imported = getImports();
            imports.clear();
        }
        for (int i = 0; i < imported.length; i++) {
            imported[i].unsubscribe(this);
        }
        if (parent != null) {
            parent.removeChild(this);
        }
        PolicyClassLoaderSet.remove(this);
        EventDispatcher.loaderDestroyed(this);
    }

    private void unsubscribeAll(SharedCodeSource[] sources) {
        for (int i = 0; i < sources.length; i++) {
            sources[i].unsubscribe(this);
        }
    }

    protected void finalize() {
        EventDispatcher.loaderFinalized(getUniqueName(), System.identityHashCode(this));
    }

    // Sharable implementation: loaders importing this one subscribe to it

    public Sharable addSubscriber(PolicyClassLoader subscriber, ConfigurationOrigin origin) {
        return importers.addSubscriber(subscriber, origin);
    }

    public int removeSubscriber(PolicyClassLoader subscriber) {
        return importers.removeSubscriber(subscriber);
    }

    public void unsubscribe(PolicyClassLoader subscriber) {
        removeSubscriber(subscriber);
    }

    public boolean nativeOnly() {
        return false;
    }

    /**
     * Visits the loaders this loader's search policy consults, in search order.
     *
     * @param searchNonSharedParents whether parents that are not shared loaders are visited
     * @param visitLoader whether this loader itself is visited
     * @return <code>false</code> if the visitor stopped the walk
     */
    public boolean visitUsingPolicy(ClassLoaderVisitor visitor, boolean searchNonSharedParents,
                                    boolean visitLoader) {
        return searchPolicy.visit(this, visitor, searchNonSharedParents, visitLoader);
    }

    // class search

    protected Class loadClass(String className, boolean resolve) throws ClassNotFoundException {
        long start = metrics.start();
        Class result = searchClass(className);
        if (result == null) {
            metrics.record(SearchMetrics.CLASS_NOT_FOUND, start);
            EventDispatcher.classNotFound(className, this);
            throw new ClassNotFoundException(className);
        }
        EventDispatcher.classFound(result, this);
        if (resolve) {
            resolveClass(result);
        }
        return result;
    }

    /**
     * Searches for a class with the loader's search policy.
     *
     * @return the class, or <code>null</code> if not found
     */
    Class searchClass(String className) {
        synchronized (getClassLoadingLock(className)) {
            if (!committed && configurationPolicy.autoCommits()) {
                commit();
            }
            return searchPolicy.loadClass(className, this);
        }
    }

    /**
     * Returns the class if this loader has already loaded it.
     */
    Class getLoadedClass(String className) {
        return findLoadedClass(className);
    }

    /**
     * Returns the classes this loader has defined, in definition order.
     */
    public List getDefinedClasses() {
        synchronized (definedClasses) {
            return new ArrayList(definedClasses.values());
        }
    }

    /**
     * Returns the code-source a class of this loader was defined from, or <code>null</code>.
     */
    SharedCodeSource getCodeSourceOf(Class theClass) {
        return definedClasses.get(theClass.getName()) == theClass
            ? (SharedCodeSource) definedFrom.get(theClass.getName()) : null;
    }

    /**
     * Searches the loader's own code-sources for a class and defines it.
     *
     * @return the class, or <code>null</code> if not found
     */
    Class findLocalClass(String className) {
        String path = className.replace('.', '/').concat(".class");
        long start = metrics.start();
        SharedCodeSource source = codeSourceSearchPolicy.find(path, codeSources);
        metrics.record(SearchMetrics.FIND_LOCAL_CLASS, start);
        if (source == null) {
            return null;
        }
        synchronized (this) {
            RecoverableByteBuffer bytes;
            try {
                bytes = source.getResourceBytes(path, buffer);
            } catch (IOException e) {
                ClassLoadLogger.log(Level.WARNING, "Could not read " + path + " from " + source + ": " + e);
                return null;
            }
            if (bytes == null) {
                return null;
            }
            buffer = bytes;
            if (!preprocessorCreated) {
                // the configured preprocessors are looked up once the code-sources are known
                preprocessorCreated = true;
                preprocessor = ClassPreprocessorFactory.create(this, preprocessor);
            }
            return defineClass(className, source, codeSources.getProtection(source), bytes);
        }
    }

    private Class defineClass(String className, SharedCodeSource source, ProtectionPolicy protection,
                              RecoverableByteBuffer bytes) {
        definePackageFor(className, source);
        CodeSource codeSource = new CodeSource(source.getLocation(), bytes.getCertificates());
        Class result = defineClass(className, codeSource, protection, bytes.getArray(),
                                   0, bytes.getBytesUsed(), source);
        definedFrom.put(className, source);
        return result;
    }

    /**
     * Defines a class that was not read from one of the loader's code-sources.
     *
     * @param location where the class bytes come from
     * @param certificates the certificates of the class, or <code>null</code>
     */
    public Class defineClass(String className, URL location, Certificate[] certificates,
                             ProtectionPolicy protection, byte[] data, int offset, int length) {
        return defineClass(className, new CodeSource(location, certificates), protection,
                           data, offset, length, null);
    }

    private Class defineClass(String className, CodeSource codeSource, ProtectionPolicy protection,
                              byte[] data, int offset, int length, SharedCodeSource source) {
        ProtectionDomain domain;
        synchronized (protectionDomains) {
            domain = (ProtectionDomain) protectionDomains.get(codeSource);
            if (domain == null) {
                domain = protection.createProtectionDomain(codeSource, this);
                protectionDomains.put(codeSource, domain);
            }
        }
        boolean processed = false;
        if (preprocessor != null) {
            byte[] result = preprocessor.processClass(className, data, offset, length, domain, this);
            if (result != null && result != data) {
                data = result;
                offset = 0;
                length = result.length;
                processed = true;
            }
        }
        EventDispatcher.classDefine(className, length, this, source, processed);
        long start = metrics.start();
        Class result;
        try {
            result = defineClass(className, data, offset, length, domain);
        } catch (LinkageError e) {
            EventDispatcher.classError(className, this, e);
            throw e;
        }
        metrics.record(SearchMetrics.DEFINE_CLASS, start);
        definedClasses.put(className, result);
        return result;
    }

    /**
     * Defines the package of a class from the code-source's manifest, or checks that the
     * code-source respects the sealing of an existing package.
     */
    private void definePackageFor(String className, SharedCodeSource source) {
        int index = className.lastIndexOf('.');
        if (index < 0) {
            return;
        }
        String packageName = className.substring(0, index);
        long start = metrics.start();
        Package pack = getDefinedPackage(packageName);
        if (pack != null) {
            source.assertSealedStateValid(pack, packageName, this);
        } else {
            Manifest manifest = source.tryGetManifest();
            Attributes section = manifest == null ? null
                : manifest.getAttributes(packageName.replace('.', '/').concat("/"));
            Attributes main = manifest == null ? null : manifest.getMainAttributes();
            String sealed = getAttribute(section, main, Attributes.Name.SEALED);
            try {
                definePackage(packageName,
                              getAttribute(section, main, Attributes.Name.SPECIFICATION_TITLE),
                              getAttribute(section, main, Attributes.Name.SPECIFICATION_VERSION),
                              getAttribute(section, main, Attributes.Name.SPECIFICATION_VENDOR),
                              getAttribute(section, main, Attributes.Name.IMPLEMENTATION_TITLE),
                              getAttribute(section, main, Attributes.Name.IMPLEMENTATION_VERSION),
                              getAttribute(section, main, Attributes.Name.IMPLEMENTATION_VENDOR),
                              "true".equalsIgnoreCase(sealed) ? source.getLocation() : null);
            } catch (IllegalArgumentException e) {
                // defined meanwhile by another thread
            }
        }
        metrics.record(SearchMetrics.DEFINE_PACKAGE, start);
    }

    private static String getAttribute(Attributes section, Attributes main, Attributes.Name key) {
        String value = section == null ? null : section.getValue(key);
        return value != null || main == null ? value : main.getValue(key);
    }

    // resource search

    public URL getResource(String path) {
        URL result = searchPolicy.findResource(path, this, metrics, true);
        if (result == null) {
            EventDispatcher.resourceNotFound(path, this);
        }
        return result;
    }

    public Enumeration getResources(String path) {
        long start = metrics.start();
        List result = new ArrayList();
        searchResources(path, result);
        metrics.record(SearchMetrics.RESOURCES_LISTED, start);
        return Collections.enumeration(result);
    }

    protected URL findResource(String path) {
        return findLocalResource(path, false);
    }

    protected Enumeration findResources(String path) {
        List result = new ArrayList();
        findLocalResources(path, result);
        return Collections.enumeration(result);
    }

    URL searchResource(String path, boolean notify) {
        return searchPolicy.doFindResource(path, this, notify);
    }

    void searchResources(String path, List result) {
        searchPolicy.findResources(path, this, result);
    }

    URL findLocalResource(String path, boolean notify) {
        SharedCodeSource source = codeSourceSearchPolicy.find(path, codeSources);
        if (source == null) {
            return null;
        }
        try {
            URL result = source.getResource(path);
            if (result != null && notify) {
                EventDispatcher.resourceFound(path, this, source);
            }
            return result;
        } catch (IOException e) {
            ClassLoadLogger.log(Level.WARNING, "Could not read " + path + " from " + source + ": " + e);
            return null;
        }
    }

    void findLocalResources(String path, List result) {
        List sources = new ArrayList();
        codeSourceSearchPolicy.findAll(path, codeSources, sources);
        for (Iterator i = sources.iterator(); i.hasNext();) {
            SharedCodeSource source = (SharedCodeSource) i.next();
            try {
                URL url = source.getResource(path);
                if (url != null && !result.contains(url)) {
                    result.add(url);
                }
            } catch (IOException e) {
                ClassLoadLogger.log(Level.WARNING, "Could not read " + path + " from " + source + ": " + e);
            }
        }
    }

    /**
     * Looks for a native library in the loader's native code-sources.
     */
    protected String findLibrary(String libraryName) {
        String fileName = System.mapLibraryName(libraryName);
        SharedCodeSource[] natives = getNativeCodeSources();
        for (int i = 0; i < natives.length; i++) {
            try {
                File file = natives[i].getFile(fileName);
                if (file != null) {
                    return file.getAbsolutePath();
                }
            } catch (IOException e) {
                ClassLoadLogger.log(Level.WARNING, "Could not search " + natives[i] + ": " + e);
            }
        }
        return null;
    }
}
