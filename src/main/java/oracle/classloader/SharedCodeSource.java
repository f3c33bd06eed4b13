package oracle.classloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.logging.Level;

import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.ClassLoadLogger;
import oracle.classloader.util.ClassLoadMonitor;

/**
 * An abstraction of a path (normally a file) that can be added to a class-loader's class-path.
 * The class-path entry is represented by a {@link SharedCodeSource} subclass. A specific
 * SharedCodeSource subclass implements accessing a specific type of a path that contains code and resources
 * such as a directory tree on disk or a zip-file.
 * <p>This class handles sharing of code and release of resources such as file descriptors.</p>
 * @see SharedCodeSourceList
 * @see PolicyClassLoader
 */
public abstract class SharedCodeSource implements Sharable, MBeanTarget {
    /**
     * State of the {@link #getState()} when the shared-code-source has been created but not
     * yet accessed in any way.
     */
    public static final int CREATED = 0;

    /**
     * State of the {@link #getState()}.
     * When {@link #getState} equals {@link #CLOSED}, the shared-code-source has been closed.
     */
    public static final int CLOSED = 1;

    /**
     * State of the {@link #getState()}.
     * When {@link #getState} equals {@link #OPENED}, the shared-code-source is open. For
     * example a zip-file has been opened and the file descriptor is being held. This type of a
     * shared-code-source can be closed and re-opened without loosing important data.
     */
    public static final int OPENED = 2;

    /**
     * State of the {@link #getState()}.
     * When {@link #getState()} equals {@link #SUSPENDED}, the shared-code-source has been suspended.
     * Threads trying to open or digest a suspended code-source wait until it is released
     * with the {@link #release()} method (or until the wait times out).
     */
    public static final int SUSPENDED = 3;

    /**
     * State of the {@link #getState()}.
     * When {@link #getState} equals {@link #ORPHANED}, the shared-code-source has no subscribers.
     * Orphaned code-sources are kept in the least-recently-used list of {@link SharedCodeSourceSet}.
     */
    public static final int ORPHANED = 4;

    /**
     * State of the {@link #getState()}.
     * <code>DESTROYED</code> is set when the shared-code-source has been destroyed and must not
     * be used again.
     */
    public static final int DESTROYED = 5;

    /**
     * Attribute name in the MANIFEST file that identifies the location of a dependency archive for jar files.
     */
    public static final Attributes.Name CUSTOM_CLASS_PATH
            = new Attributes.Name(ClassLoadEnvironment.getCustomManifestClassPathAtttribute());

    /**
     * Special "non-existing" code-source singleton instance, which represents non-existing
     * files.
     */
    public static final SharedCodeSource NON_EXISTENT = new NonExistent();

    /**
     * The names of the various states that a code-source can be in.
     */
    private static final String[] STATE_NAMES = {
            "created", "closed", "opened", "suspended", "orphaned", "destroyed"};

    /**
     * Wait-time when a thread tries to open a suspended code-source.
     */
    private static final int SUSPEND_WAIT_MILLIS = 5 * 1000;

    /**
     * Maximum wait-time before we log a warning when opening a suspended code-source.
     */
    private static final int SUSPEND_WARNING_MILLIS = 30 * 1000;

    /**
     * Maximum wait-time before we stop waiting for a suspended code-source.
     */
    private static final int SUSPEND_EXIT_MILLIS = 120 * 1000;

    /**
     * Location of the code-source.
     */
    private URL location;

    // state variables

    /**
     * State of the code source.
     *
     * @see #getState
     */
    private volatile int state;

    /**
     * The exception which specifies why the open has failed, null otherwise.
     */
    private IOException openFailed;

    /**
     * Keeps track of how many times open failed on this shared code source and the failure was
     * rethrown.
     */
    private int openFailedRethrowCount;

    /**
     * The last {@link oracle.classloader.util.ClassLoadMonitor} maintenance tick on which this shared
     * code source was accessed.
     */
    private int lastAccessTick;

    /**
     * Last maintenace-tick on which a resource operation completed successfully.
     */
    private int lastReadTick;

    /**
     * MBean registered for this code-source, if any.
     */
    private MBean mBean;

    // cached information about the file and its contents

    /**
     * The last modification time of the underlying file, as last seen.
     */
    private long lastModifiedTime;

    /**
     * The size of the underlying file, as last seen.
     */
    private long size;

    // archive manifest

    /**
     * Has the manifest been processed?
     */
    private boolean manifestProcessed;

    /**
     * Declaration in the code-source's manifest.
     */
    private ExtensionDeclaration extensionDeclaration;

    /**
     * Required extension dependencies as specified in the manifest.
     */
    private ExtensionDependency[] extensionDependencies;

    /**
     * List of the files specified by the manifest's <code>Class-Path</code> parameter.
     */
    private File[] classPathDependencies;

    /**
     * List of subscribing class-loaders.
     */
    private SubscriberSet subscribers = new SubscriberSet(this, true);

    // shared/cached class references
    /** @noinspection StaticVariableMayNotBeInitialized*/
    static /**
     * Cache of reference to a class.
     */
    Class sharedCodeSourceClass;
    /** @noinspection StaticVariableMayNotBeInitialized*/
    static /**
     * Cache of reference to a class.
     */
    Class packageClass;

    /**
     * Constructor used only by the {@link NonExistent} subclass.
     */
    private SharedCodeSource() {
    }

    /**
     * Protected constructor reserved for subclasses. Sets the location.
     *
     * @param location         location of the code source
     * @param lastModifiedTime the last modified time of the underlying file
     * @param size             the file size (for change detection)
     */
    protected SharedCodeSource(URL location, long lastModifiedTime, long size) {
        this.location = location;
        this.lastModifiedTime = lastModifiedTime;
        this.size = size;

        // set the initial state
        this.state = CREATED;
        // Minus one marks "never accessed" and "never read", so any real maintenance tick compares
        // as later than a fresh instance.
        this.lastAccessTick = -1;
        this.lastReadTick = -1;

        // register the instance in the code source set
        SharedCodeSourceSet.add(this);
    }

    /**
     * Returns the cached time when the file was last modified, used for detecting file changes.
     *
     * @return time when the file last modified
     */
    public synchronized long getLastModifiedTime() {
        return lastModifiedTime;
    }

    /**
     * Return the file-size when it was last scanned.
     *
     * @return the file-size when it was last scanned
     */
    public synchronized long getSize() {
        return size;
    }

    /**
     * State of the code source. Returns {@link #CREATED}, {@link #CLOSED}, {@link #OPENED},
     * {@link #SUSPENDED}, {@link #ORPHANED} or {@link #DESTROYED}.
     *
     * @return {@link #CREATED}, {@link #CLOSED}, {@link #OPENED}, {@link #SUSPENDED}, {@link #ORPHANED} or {@link #DESTROYED}
     */
    public int getState() {
        // WARNING: do not synchronize, some threads may be stuck doing something!
        return state;
    }

    /**
     * Convert the specified state value to a human-readable string.
     * @param state a {@link #CREATED}, {@link #CLOSED}, {@link #OPENED}, {@link #SUSPENDED}, {@link #ORPHANED} or {@link #DESTROYED}
     * @return a human-readable string representing the state specified as parameter
     */
    public static String getStateName(int state) {
        // The state is used directly as an index, so only the six constants from CREATED (0) to
        // DESTROYED (5) are valid; any other value throws ArrayIndexOutOfBoundsException.
        return STATE_NAMES[state];
    }

    /**
     * Get access to the names of the various states that a code-source can be in.
     * @return access to the names of the various states that a code-source can be in
     */
    public static String[] getStateNames() {
        // This is the internal array itself, not a copy, so writing to it changes the names that
        // getStateName returns.
        return STATE_NAMES;
    }

    /**
     * Returns the last class-loader maintenance tick on which this code-source was accessed.
     * @return the last class-loader maintenance tick on which this code-source was accessed
     */
    public int getLastAccessTick() {
        return lastAccessTick;
    }

    /**
     * Returns the last class-loader maintenance tick on which a read operation completed
     * successfully on this code-source. Failed operations (for instance attempts to retrieve a
     * resource that does not exist) are not considered successful and the tick does not get
     * updated.
     * @return the last class-loader maintenance tick on which a read operation completed successfully
     */
    public int getLastReadTick() {
        return lastReadTick;
    }

    /**
     * If this shared code source is open and the size or last-modification time of the
     * underlying file has changed, it is closed.
     */
    public synchronized void refresh() {
        // Only an open code-source is compared against the file. A closed one is checked again in
        // open(), which compares size and time and resets the cached manifest data.
        if (state == OPENED) {
            try {
                // close the code source if it was modified (or deleted)
                if (doGetLastModifiedTime() != lastModifiedTime
                        || doGetSize() != size) {
                    // Closing drops the stale file handle. The next access reopens the file and,
                    // since size or time differ, processes the manifest again.
                    close();
                }
            } catch (IOException e) {
                ClassLoadLogger.logException("Could not refresh: " + this, e, false);
            }
        }
    }

    /**
     * Extension declaration specified the manifest. This supports the extension mechanism.
     * @return {@link ExtensionDeclaration} or <code>null</code>
     */
    public synchronized ExtensionDeclaration getExtensionDeclaration() {
        try {
            processManifest();
        }
        catch (IOException e) {
            ClassLoadLogger.logException("Could not read manifest of: " + this, e, false);
        }
        return extensionDeclaration;
    }

    /**
     * Returns a copy of the required extension dependencies as specified in the manifest.
     *
     * @return array of {@link ExtensionDependency}s or <code>null</code>
     */
    public synchronized ExtensionDependency[] getExtensionDependencies() {
        try {
            processManifest();
        } catch (IOException e) {
            ClassLoadLogger.logException("Could not read manifest of: " + this, e, false);
        }
        // A copy is returned so callers cannot change the cached manifest result. Null means there
        // was no manifest, it had no dependencies, or reading it failed.
        return extensionDependencies != null ? extensionDependencies.clone() : null;
    }

    /**
     * Returns a copy of the list of files specified by the manifest's <code>Class-Path</code>
     * parameter. This supports the extension mechanism.
     *
     * @return array of {@link File}s or <code>null</code>
     */
    public synchronized File[] getClassPathDependencies() {
        try {
            processManifest();
        } catch (IOException e) {
            ClassLoadLogger.logException("Could not read manifest of: " + this, e, false);
        }
        return classPathDependencies != null ? classPathDependencies.clone() : null;
    }

    /**
     * Suspends the shared code-source. If the code-source is open, it is closed and its state set
     * to {@link #SUSPENDED}. Otherwise the state is simply set to suspended. The caller must
     * <code>release()</code> the code-source.
     */
    public synchronized void suspend() {
        // The state is read under the lock. A source that is not OPENED goes straight to
        // SUSPENDED without doClose, and threads that open it later block in waitForRelease.
        if (state == OPENED) {
            close(SUSPENDED);
        } else {
            setState(SUSPENDED);
        }
    }

    /**
     * Releases the suspended code-source. If the code-source is suspended, it is released and its
     * state set to {@link #CLOSED}.
     */
    public synchronized void release() {
        if (state == SUSPENDED) {
            // CLOSED rather than OPENED: a waiting thread loops on the state and then reopens
            // through open().
            setState(CLOSED);
            // Only one waiter is woken. Other waiters notice the new state when their timed wait
            // ends, at most SUSPEND_WAIT_MILLIS later.
            notify();
        }
    }

    /**
     * Destroy this code source: closes it, unregisters its MBean and destroys its
     * {@link ExtensionDeclaration}. The code-source should not be used again once
     * this method has been called.
     */
    void destroy() {
        // The source is closed first, so no descriptor stays open. The MBean and the extension
        // declaration are released after that.
        close(DESTROYED);
        if (mBean != null) {
            mBean.unregister(this);
        }

        // release the extension declaration
        if (extensionDeclaration != null) {
            extensionDeclaration.destroy();
        }
    }

    /**
     * Location of the code source. The returned {@link URL} mus not be modified.
     *
     * @return a {@link URL}
     */
    public URL getLocation() {
        return location;
    }

    /**
     * Get access to the {@link SubscriberSet} that stores subscribers of this {@link SharedCodeSource}.
     * @return access to the internal {@link SubscriberSet}
     */
    public SubscriberSet getSubscribers() {
        return subscribers;
    }

    // Sharable implementation
    /**
     * Identify the source of this code.
     *
     * @return the same as {@link #toString()}
     */
    public String getDisplayName() {
        return toString();
    }

    /**
     * Returns the visible subscriber for a given subscribing class-loader.
     *
     * @param subscriber class-loader
     * @return visible subscriber for a given subscribing class-loader or <code>null</code>
     */
    PolicyClassLoader getVisibleFrom(PolicyClassLoader subscriber) {
        return subscribers.getVisibleFrom(subscriber);
    }

    /**
     * Add a subscriber.
     *
     * @param subscriber class-loader to add
     * @param origin     configuration where the subscription belongs
     * @return result of the subscriber set
     */
    public Sharable addSubscriber(PolicyClassLoader subscriber, ConfigurationOrigin origin) {
        return subscribers.addSubscriber(subscriber, origin);
    }

    /**
     * Removes a subscriber.
     *
     * @param subscriber class-loader to remove
     * @return number of remaining subscribers after this one has been removed
     */
    public int removeSubscriber(PolicyClassLoader subscriber) {
        return subscribers.removeSubscriber(subscriber);
    }

    /**
     * Indicate whether the sharable must only be seen by the JVM.
     *
     * @return always <code>false</code>
     */
    public boolean nativeOnly() {
        return false;
    }

    /**
     * Hash-code based on memory address of the instance.
     *
     * @return hash-code
     */
    public int hashCode() {
        // Identity hash, in step with equals: two code-sources for the same location are still
        // different keys.
        return System.identityHashCode(this);
    }

    /**
     * Equality check base on memory address of the instance.
     *
     * @param obj object to compare
     * @return <code>true</code> if and only if this object is the same as the <code>obj</code>
     *         argument
     */
    public boolean equals(Object obj) {
        return obj == this;
    }

    /**
     * Check whether this {@link SharedCodeSource} can substitute for another one.
     *
     * @param equalityPolicy equality policy
     * @param targetFile the file for which a {@link SharedCodeSource} is needed
     * @param subscriber a {@link PolicyClassLoader}
     * @return always <code>false</code>
     */
    public boolean canSubstituteFor(int equalityPolicy, File targetFile, PolicyClassLoader subscriber) {
        return false;
    }

    /**
     * Returns a string representation of the code source containing the path of its location and
     * the configuration origins of the first subscriber.
     *
     * @return a string representation of this code source
     *         '<code><em>path</em> (<font color='blue'>from</font> <em>origin1</em> [<font color='blue'>& <em>origin2</em>])</code>'
     */
    public String toString() {
        return toString(subscribers.getFirstSubscriber());
    }

    /**
     * Returns a string representation of the code source containing the path of its location and
     * the configuration origins for the specified subscriber.
     *
     * @return a string representation of this code source
     *         '<code><em>path</em> (<font color='blue'>from</font> <em>origin1</em> [<font color='blue'>& <em>origin2</em>])</code>'
     */
    public String toString(PolicyClassLoader subscriber) {
        String path = location.getPath();

        // estimate the length of the string
        int size = path.length(); // full path
        ConfigurationOrigin[] origins = subscribers.getOriginsFor(subscriber);

        // add the sizes of the origin names
        for (int i = 0; i < origins.length; i++) {
            size += origins[i].getMaxToStringLength();
        }
        // The extra 16 characters cover the fixed text added by append: " (", "from ", each " & "
        // and ')'.
        StringBuffer buf = new StringBuffer(size+16);
        append(path, origins, buf);
        return buf.toString();
    }

    /**
     * Appends textual representation of the code-source as it would appear in
     * {@link #toString()}.
     * @param locationPath location path of the code-source (obtained from
     * {@link java.net.URL#getPath()}
     * @param origins array of configuration origins
     * @param buffer buffer that receives the result.
     */
    public static void append(String locationPath, ConfigurationOrigin[] origins, StringBuffer buffer) {
        buffer.append(locationPath);
        buffer.append(" (");
        for (int i = 0; i < origins.length; i++) {
            if (i == 0) {
                // Example: path "/a.jar" with two origins gives "/a.jar (from o1 & o2)". With no
                // origins it gives "/a.jar ()".
                buffer.append("from ");
            } else {
                buffer.append(" & ");
            }
            buffer.append(origins[i]);
        }
        buffer.append(')');
    }

    /**
     * Subscribes the manifest class-path entries and adds them to the list.
     *
     * @param subscriber class-loader to subscribe
     * @param list       list to add
     * @param protection protection policy relevant at the time of subscription
     */
    synchronized void subscribeManifestClassPath(PolicyClassLoader subscriber, SharedCodeSourceList list,
                        ProtectionPolicy protection) {
        try {
            processManifest();
            if (classPathDependencies != null && classPathDependencies.length > 0) {
                // manifest entries are caused by the *enclosing* jar's origin
                ConfigurationOrigin origin =
                        subscribers.getFirstOriginFor(subscriber).createManifestOrigin(location);
                for (int i = 0; i < classPathDependencies.length; i++) {
                    File file = classPathDependencies[i];
                    try {
                        SharedCodeSource source =
                                SharedCodeSourceSet.subscribe(file, origin, subscriber);
                        // NON_EXISTENT and null are skipped, so a Class-Path entry that names a
                        // missing file adds nothing to the list.
                        if ( source != null && source != NON_EXISTENT ) {
                            list.addFromManifest(source, protection);
                        }
                    } catch (IOException e) {
                        // A failing entry is logged and skipped, so the remaining Class-Path
                        // entries are still subscribed.
                        ClassLoadLogger.logException("Ignoring manifest entry: " + file + " from " + origin, e, false);
                    }
                }
            }
        } catch (IOException e) {
            ClassLoadLogger.logException("Could not read manifest of: " + this, e, false);
        }
    }

    /**
     * Process the manifest file if present. Otherwise, do nothing.
     */
    private void processManifest() throws IOException {
        // make sure the manifest is processed only once
        ensureOpen();
        if (!manifestProcessed) {
            // Opening comes first, because doGetManifest needs an open source. ensureOpen may also
            // have cleared manifestProcessed when the file changed.
            Manifest manifest = doGetManifest();
            if (manifest != null) {

                // manifest processing result storage
                Attributes attributes = manifest.getMainAttributes();

                // save class-path
                classPathDependencies = getManifestClassPath(attributes);

                // save extension declaration
                extensionDeclaration = ExtensionDeclaration.getDeclaration(this, attributes);

                // save extension dependencies
                extensionDependencies = ExtensionDependency.getDependencies(this, attributes);
            }
            // The flag is set even when there is no manifest, so a jar without one is not read
            // again until it changes.
            manifestProcessed = true;

            // notify any monitors
            EventDispatcher.codeSourceManifestProcessed(this, manifest);
        }
    }

    /**
     * Returns the manifest class-path. The custom class-path attribute takes precedence over
     * the standard {@link java.util.jar.Attributes.Name#CLASS_PATH}.
     * @param attributes attributes from a manifest
     * @return list of files or <code>null</code> if the the two known attributes are not set
     */
    private File[] getManifestClassPath(Attributes attributes) {
        if (attributes != null) {
            // custom class-path attribute first
            String value = attributes.getValue(CUSTOM_CLASS_PATH);
            // The custom attribute replaces the standard Class-Path; the two are never merged.
            if (value != null) {
                return parseManifestPath(value);
            } else {
                // regular class-path dependencies
                value = attributes.getValue(Attributes.Name.CLASS_PATH);
                if (value != null) {
                    return parseManifestPath(value);
                }
            }
        }
        return null;
    }

    private File[] parseManifestPath(String path) {
        // Entries resolve against the jar's parent directory. Example: "lib/x.jar y.jar" in
        // /app/a.jar gives /app/lib/x.jar and /app/y.jar.
        File base = new File(getLocation().getPath()).getParentFile();
        // Whitespace splits the entries, so a path that contains a space cannot be expressed. An
        // empty value gives an empty array, not null.
        StringTokenizer st = new StringTokenizer(path); // default delimiters
        File[] files = new File[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            String relativePath = st.nextToken();
            files[i] = new File(base, relativePath);
            i++;
        }
        return files;

    }

    /**
     * Removes the subscriber and sets the state to orphaned if no subscribers are left.
     *
     * @see oracle.classloader.Sharable#unsubscribe(PolicyClassLoader)
     */
    public void unsubscribe(PolicyClassLoader subscriber) {
        Class c;
        // The class object is looked up once and cached. It is used as the lock, so unsubscribing
        // is serialized across all code-sources, not just this one.
        if (sharedCodeSourceClass == null) {
            c = classForName("oracle.classloader.SharedCodeSource");
            sharedCodeSourceClass = c;
        } else {
            c = sharedCodeSourceClass;
        }

        synchronized (c) {
            // count: number of remaining subscribers
            int count = removeSubscriber(subscriber);
            // The last subscriber leaving closes the source and puts it in the LRU list through
            // setState(ORPHANED).
            if (count == 0) {
                // no subscribers left
                close(ORPHANED);
            } else if (count < 0) {
                ClassLoadLogger.log(Level.WARNING, "SharedCodeSource for " + getLocation()
                        + " unsubscribed, but count < 0!");
            }
        }
    }

    /**
     * Calculates the message digest (using the SHA algorithm) for the contents of this code source.
     *
     * @return message digest of this code source
     * @throws IOException when any I/O error occurs
     */
    public byte[] getSHADigest() throws IOException {
        try {
            return getDigest("SHA");
        } catch (NoSuchAlgorithmException nsae) {
            // NoSuchAlgorithmException is wrapped so callers only deal with IOException; the cause
            // stays attached.
            IOException error = new IOException();
            error.initCause(nsae);
            throw error;
        }
    }

    /**
     * Calculates the message digest for the contents of this code source. The code source is
     * closed first.
     *
     * @param algorithm name of the algorithm used to produce the digest
     * @return message digest of this code source
     * @throws IOException when any I/O error occurs
     */
    public synchronized byte[] getDigest(String algorithm)
            throws NoSuchAlgorithmException, IOException {
        // block this thread until it can do something useful
        if (state == SUSPENDED) {
            // The wait happens while this monitor is held. wait() releases it, which is what lets
            // release() get in and notify.
            waitForRelease();
        }

        // close before computing the digest
        close();

        // return the message digest
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        doUpdateDigest(digest);
        return digest.digest();
    }

    /**
     * Sets the state to <code>newState</code>, maintains the LRU list of orphaned code-sources
     * and dispatches a state-change event when the state changes.
     *
     * @param newState a {@link #CREATED}, {@link #CLOSED}, {@link #OPENED}, {@link #SUSPENDED}, {@link #ORPHANED} or {@link #DESTROYED})
     */
    void setState(int newState) {
        if (newState != state) {
            switch (state) {
                case ORPHANED:
                    // Leaving ORPHANED always removes the source from the LRU list, and entering
                    // ORPHANED adds it. The list therefore holds exactly the orphaned sources.
                    SharedCodeSourceSet.removeFromLRU(this);
                    break;
                default:
                    if (newState == ORPHANED) {
                        SharedCodeSourceSet.addToLRU(this);
                    }
                    break;
            }

            // The state is set before the event goes out, so listeners that call getState() see
            // the new value.
            state = newState;
            EventDispatcher.codeSourceStateChanged(this, newState);
        }
    }

    /**
     * Waits until a {@link #SUSPENDED} instance releases the block.
     */
    private void waitForRelease() {
        int waitMillis = 0;
        // The loop ends when release() sets CLOSED or when the timeout forces it. Each pass adds 5
        // s whether the wait timed out, was notified or was interrupted.
        while (state == SUSPENDED) {
            if (waitMillis >= SUSPEND_EXIT_MILLIS) {
                ClassLoadLogger.log(Level.WARNING, "Code-source " + this + " suspended for too long. Unblocking!");
                // After 120 s (24 waits of 5 s) the state is written directly without setState, so
                // no state-change event is sent.
                state = CLOSED;
            } else if (waitMillis >= SUSPEND_WARNING_MILLIS) {
                // From 30 s until the 120 s exit, this warning is logged again on every 5 s pass.
                ClassLoadLogger.log(Level.WARNING, "Code-source " + this
                        + " suspended for suspiciously long time (" + waitMillis + ").");
            }

            // wait a few seconds before retesting the state
            try {
                wait(SUSPEND_WAIT_MILLIS);
            } catch (InterruptedException ie) {
            }
            waitMillis += SUSPEND_WAIT_MILLIS;
        }
    }

    /**
     * Returns the manifest file if there is one.
     *
     * @return {@link Manifest} or <code>null</code>
     * @throws IOException if an I/O error has occurred
     */
    public final synchronized Manifest getManifest()
            throws IOException {
        ensureOpen();
        return doGetManifest();
    }

    /**
     * Returns the manifest file if there is one. If an IO error occurs while reading
     * the manifest, the exception is logged (unless it is a rethrown open failure) and
     * <code>null</code> is returned.
     *
     * @return {@link Manifest} or <code>null</code> if there is none or if an IO error occurred
     *         while obtaining the manifest
     */
    public final Manifest tryGetManifest() {
        try {
            return getManifest();
        } catch (IOException ioe) {
            // A failure that was already rethrown from an earlier open is not logged again, which
            // keeps a broken jar from filling the log.
            if (!didRethrowOpenFailure()) {
                ClassLoadLogger.logException("Could not read manifest of: " + this + ".", ioe, false);
            }
            return null;
        }
    }

    /**
     * This check is used to catch sealing violations: a sealed package defined from another
     * location, or an unsealed package that this code-source declares as sealed.
     *
     * @param pack        package that has been defined
     * @param packageName name of the package being defined
     * @param loader      the {@link PolicyClassLoader} that is defining the package
     */
    public void assertSealedStateValid(Package pack, String packageName, PolicyClassLoader loader) {
        if (pack.isSealed()) {
            // the package must be sealed with respect to this location
            if (!pack.isSealed(getLocation())) {
                throwSealedException(pack, "sealed.previously", loader);
            }
        } else {

            // package not sealed, but this code-source seals it
            if (isSealed(packageName)) {
                throwSealedException(pack, "not.sealed", loader);
            }
        }
    }

    /**
     * Throw a sealing violation exception.
     *
     * @param pack        package that violates the sealing
     * @param key         key to get message text from
     * @param loader      class loader producing the error
     */
    private void throwSealedException(Package pack, String key, PolicyClassLoader loader) {
        // Under a security manager the message is kept short and no reflective lookup is done.
        if (System.getSecurityManager() != null) {
            throw new SecurityException("sealing violation");
        }

        // no security manager -> produce a decent message
        boolean foundLoc = false;
        String origLoc = "<unknown>";
        try {
            // read the package's seal base for a more human readable exception text
            if (packageClass == null) {
                packageClass = classForName("java.lang.Package");
            }
            Field field = packageClass.getDeclaredField("sealBase");
            // Reflection into Package.sealBase is only for a clearer message. Any failure,
            // including the cast of a null seal base, leaves "<unknown>".
            field.setAccessible(true);
            origLoc = ((URL)field.get(pack)).toString();
            foundLoc = true;
        } catch (Throwable t) {
        }

        // the condition is here to optimize (avoid costs of lookup unless needed)
        if (!foundLoc && key.equals("not.sealed")) {
            // find a visible code-source that contains the same package
            String packagePath = pack.getName().replace('.','/').concat("/");
            List sources = ClassLoaderQuery.getCodeSourcesVisibleTo(loader, true);
            for (Iterator iterator = sources.iterator(); iterator.hasNext();) {
                SharedCodeSource cs = (SharedCodeSource) iterator.next();
                try {
                    if (cs.containsResource(packagePath)) {
                        origLoc = cs.getLocation().toString();
                        break;
                    }
                } catch (IOException ioe) {
                    if (!cs.didRethrowOpenFailure() && ClassLoadLogger.willLog(Level.WARNING)) {
                        ClassLoadLogger.log(Level.WARNING, "Caught " + ioe + ".");
                    }
                }
            }
        }

        String message = ClassLoadLogger.getText().getText(key, pack.getName(), origLoc, this);
        throw new SecurityException(message);
    }

    /**
     * Checks whether the archive is sealed to a particular package given by a qualified dot
     * separated name.
     *
     * @param packageName name of a package specified using JVM package name separator
     * @return <code>true</code> if this manifest has seal attribute set for the package
     */
    private boolean isSealed(String packageName) {
        Manifest man = tryGetManifest();
        if (man != null) {

            // first look to see if we have entries for the package in the manifest
            String path = packageName.replace('.','/').concat("/");
            Attributes attr = man.getAttributes(path);
            String sealed = null;
            if (attr != null) {
                // Both the per-package section and the main section are checked, with the
                // per-package section winning. An explicit per-package "false" stops the fallback
                // to the main section.
                sealed = attr.getValue(Attributes.Name.SEALED);
            } if (sealed == null) {
                // no attribute found -> see if we have an entry in the main attributes
                if ((attr = man.getMainAttributes()) != null) {
                    sealed = attr.getValue(Attributes.Name.SEALED);
                }
            }
            // The comparison ignores case and treats null as false, so a missing attribute means
            // not sealed.
            return "true".equalsIgnoreCase(sealed);
        } else {
            return false;
        }
    }

    /**
     * Ensures that the code source is open without closing it first.
     * @throws IOException if any I/O error occurs
     */
    private void ensureOpen() throws IOException {
        // open the file if closed
        if (state != OPENED) {
            open();
        }

        // update the code source's access timestamp
        lastAccessTick = ClassLoadMonitor.getLastMaintenanceTick();
    }

    /**
     * Returns the resource data for the specified relative path in a buffer, or <code>null</code>
     * if the resource cannot be read.
     *
     * @param relativePath relative path of the resource
     * @param buffer byte-buffer used to store the bytes
     * @return resource's bytes or <code>null</code> if the resource cannopt be read
     * @throws java.io.IOException when an error occurs during I/O
     */
    public final synchronized RecoverableByteBuffer getResourceBytes(String relativePath,
            RecoverableByteBuffer buffer) throws IOException {
        ensureOpen();
        RecoverableByteBuffer result =
                doGetResourceBytes(lastReadTick, relativePath, buffer);
        if (result != null) {
            // Only a successful read moves lastReadTick forward; a lookup that finds nothing
            // leaves it as it was.
            lastReadTick = lastAccessTick;
        }
        return result;
    }

    /**
     * Checks whether the shared-code-source contains a resource with the specified path.
     *
     * @param relativePath relative path of the resource
     * @return <code>true</code> if and only if this shared-code-source contains a resource with the
     *         specified path
     * @throws IOException when an I/O error occurs
     */
    public final synchronized boolean containsResource(String relativePath) throws IOException {
        ensureOpen();
        boolean result = doContainsResource(relativePath);
        if (result) {
            lastReadTick = lastAccessTick;
        }
        return result;
    }

    /**
     * Returns a URL for the specified resource (assumes it is directly under this shared code
     * source's path).
     *
     * @param relativePath relative path of the resource
     * @return {@link URL} or <code>null</code> if there is no such resource
     * @throws IOException when an error occurs retrieving the resource
     */
    public final synchronized URL getResource(String relativePath) throws IOException {
        ensureOpen();
        URL result = doGetResource(relativePath);
        if (result != null) {
            lastReadTick = lastAccessTick;
        }
        return result;
    }

    /**
     * Returns a stream for the specified resource (assumes it is directly under this shared code
     * source's path). The caller is responsible for closing the stream.
     *
     * @param relativePath relative path of the resource
     * @return {@link InputStream} or <code>null</code> if there is no such resource
     * @throws IOException when an error occurs retrieving the resource
     */
    public final synchronized InputStream getStream(String relativePath) throws IOException {
        ensureOpen();
        InputStream result = doGetStream(relativePath);
        if (result != null) {
            lastReadTick = lastAccessTick;
        }
        return result;
    }

    /**
     * Get length of a resource (or a negative value if the resource does not exist).
     *
     * @param relativePath relative path of the resource
     * @return length of the resource
     * @throws IOException when an error occurs during resource retrieval
     */
    public final synchronized long getLength(String relativePath) throws IOException {
        ensureOpen();
        long result = doGetLength(relativePath);
        if (result >= 0) {
            lastReadTick = lastAccessTick;
        }
        return result;
    }

    /**
     * Returns the file of this code-source, if one is available.
     *
     * @return {@link File} instance or <code>null</code>
     */
    public final synchronized File getFile() {
        // getFile() does not open the source and does not update any tick.
        return doGetFile(null);
    }

    /**
     * Returns a file for the specified resource.
     *
     * @param relativePath relative path of the resource
     * @return {@link java.io.File} instance or <code>null</code>
     * @throws IOException when an error occurs during resource retrieval
     */
    public final synchronized File getFile(String relativePath) throws IOException {
        ensureOpen();
        File result = doGetFile(relativePath);
        if (result != null) {
            lastReadTick = lastAccessTick;
        }
        return result;
    }

    /**
     * List all paths provided for resource retrieval, including directory paths.
     *
     * @return array of paths (using the / separator) to all resources present in the source
     * @throws IOException when an I/O error occurs
     */
    public final String[] list() throws IOException {
        return listPaths(true);
    }

    /**
     * The difference between {@link #list()} and this method is that the latter does
     * <b>not</b> add directory paths to the list.
     *
     * @return resource paths contained in the shared code source
     * @throws IOException if an I/O error occurs
     */
    public final String[] listFilePaths() throws IOException {
        return listPaths(false);
    }

    /**
     * Closes the shared code source (closing underlying file descriptors and freeing other
     * resources).
     */
    public final void close() {
        close(CLOSED);
    }

    /**
     * Indicates whether this shared code source failed to open and the failure was rethrown.
     * @return <code>true</code> if and only if opening this shared code-source failed and this fact
     * has caused an exception
     */
    public boolean didRethrowOpenFailure() {
        return openFailedRethrowCount > 0;
    }

    /**
     * Closes the shared code source (and sends notifications).
     * @param newState new state after close
     */
    private final synchronized void close(int newState) {
        // only close if not already closed
        if (state != CLOSED) {

            // close failures are only logged; the state is set regardless
            try {
                doClose();
            } catch (IOException ioe) {
                // log the problem
                if (ClassLoadLogger.willLog(Level.WARNING)) {
                    ClassLoadLogger.log(Level.WARNING, "Caught " + ioe + " trying to close "
                            + this + ".");
                }
            }
        }
        setState(newState);
    }

    /**
     * Opens the underlying resource. This method throws an exception if it fails to open the
     * resource; a failure is remembered and rethrown on later attempts. On success, the state
     * is set to {@link #OPENED}.
     */
    private void open() throws IOException {
        // wait for a resource that is being suspended to become available
        if (state == SUSPENDED) {
            waitForRelease();
        }

        // a previous open failure is rethrown
        if (openFailed != null) {
            // The failure is kept for good. Every later open rethrows the same exception without
            // trying doOpen again, until the instance is dropped.
            openFailedRethrowCount++;
            throw openFailed;
        }

        // do the open -> on failure, the failure becomes retained
        try {
            // open the underlying resource
            doOpen();
            long size = doGetSize();
            long lastModifiedTime = doGetLastModifiedTime();
            // only if either the length or last-modified timestamp has changed, then
            // schedule the manifest for re-processing
            if (this.size != size || this.lastModifiedTime != lastModifiedTime) {
                this.size = size;
                this.lastModifiedTime = lastModifiedTime;

                // make sure the ramaining references to the extension declaration are lost
                if (extensionDeclaration != null) {
                    extensionDeclaration.destroy();
                }
                extensionDeclaration = null;
                extensionDependencies = null;
                classPathDependencies = null;
                manifestProcessed = false;
            }

            // update state if open is successful
            setState(OPENED);
        } catch (IOException ioe) {
            try {
                doClose();
            } catch (IOException closeFailure) {
                ClassLoadLogger.logException("Could not close: " + this, closeFailure, false);
            }
            if (getSubscribers().getCount() == 0) {
                // no subscribers: drop the code source
                SharedCodeSourceSet.flushCodeSource(this);
            } else {
                setState(CLOSED);
            }

            // throw the exception after making sure the code source is in a valid state
            openFailed = ioe;
            throw ioe;
        }
    }

    /**
     * General purpose path-listing operation that operates on specific implementations of the
     * <code>addPaths</code> protected method.
     * @param includeDirectories whether to include directory paths
     * @return list of paths
     * @throws IOException
     */
    private final synchronized String[] listPaths(boolean includeDirectories)
            throws IOException {
        ensureOpen();

        // first list all the known paths
        ArrayList list = new ArrayList(256);
        boolean expandPathList = addPaths(list, includeDirectories);
        // Directory paths are never added when the caller asked for file paths only, whatever the
        // subclass returned.
        if (!includeDirectories) {
            expandPathList = false;
        }

        // convert to an array, adding missing directory paths if needed
        return pathListToArray(list, expandPathList);
    }

    /**
     * Converts a specified list to an array of strings and optionally expands the list to include
     * missing directory paths, which are synthesized from the file paths.
     * @param list list of paths
     * @param expandDirectories if set to <code>true</code> then directory paths are themselves added as
     * entries unless they were already present in the list
     * @return array of paths
     */
    private static String[] pathListToArray(ArrayList list, boolean expandDirectories) {
        int count = list.size();
        String[] result = new String[count];
        list.toArray(result);

        if (expandDirectories) {
            // fill the paths wherever needed
            HashMap map = new HashMap(count*2);

            // first iteration: collect directory paths that are already in the list of paths
            for (int i=0; i<result.length; i++) {
                String path = result[i];
                if (path.endsWith("/")) {
                    map.put(path, null);
                }
            }
            // second iteration: add any missing directories and make a note if any were missing
            boolean missing = false;
            for (int i=0; i<result.length; i++) {
                String path = result[i];
                if (!path.endsWith("/")) {
                    int lastSlash = path.lastIndexOf('/');

                    // if there is no directory path, we cannot expand paths
                    if (lastSlash >= 0) {
                        // Only the immediate parent is added. For example, "a/b/c.class" adds
                        // "a/b/" but not "a/". Grandparents show up only if some file sits
                        // directly in them.
                        path = path.substring(0, lastSlash + 1);
                        if (!map.containsKey(path)) {
                            // New directories go to the end of the list, after the original paths.
                            // A second array is built only when something was added.
                            list.add(path);
                            map.put(path, null);
                            missing = true;
                        }
                    }
                }
            }

            // convert the list to an {@link String[]} as documented
            if (missing) {
                count = list.size();
                result = new String[count];
                list.toArray(result);
            }
        }
        return result;
    }

    public void setMBean(MBean mBean) {
        this.mBean = mBean;
    }

    /**
     * Returns the MBean set for this code-source, or <code>null</code>.
     */
    public MBean getMBean() {
        return mBean;
    }

    // protected (abstract) methods implemented by the subclasses
    /**
     * Open the shared code source. In the case of and archive-like shared code source, this
     * operation should open the underlying archive file. If the file does not exist or some other
     * I/O problem occurs, an exception should be thrown.
     * @throws IOException if the open fails
     */
    protected abstract void doOpen() throws IOException;

    /**
     * Return the time when the underlying file was last modified.
     *
     * @return last modified timestamp
     * @throws IOException if the operation fails due to problems accessing the underlying file (file
     * not existent etc.)
     */
    protected abstract long doGetLastModifiedTime() throws IOException;

    /**
     * Reports the file size of this shared code source's underlying file.
     *
     * @return file size of the underlying file
     * @throws IOException if the operation fails due to problems accessing the underlying file
     * (file not existent etc.)
     */
    protected abstract long doGetSize() throws IOException;

    /**
     * Add paths of resources into this path list. Requires that shared code source is open. This is
     * the only method that is required to implement the
     * <code>list</code> and <code>listFilePaths</code>
     * methods.
     *
     * @param list list of file paths to expand
     * @param includeDirectoryPaths whether to include paths with no file name in the end
     * @return <code>true</code> if the list of paths <em>may</em> contain missing directory paths
     */
    protected abstract boolean addPaths(ArrayList list, boolean includeDirectoryPaths);

    /**
     * Returns the manifest if there is any, otherwise <code>null</code>.
     *
     * @return {@link Manifest} or <code>null</code>
     * @throws IOException if an I/O error occurs
     */
    protected abstract Manifest doGetManifest() throws IOException;

    /**
     * Returns resource's bytes (or <code>null</code> if a resource with such path cannot be found
     * within the code source).
     *
     * @param lastReadTickBeforeRead last successful read completed on this particular code-source
     * @param relativePath relative path of the resource
     * @param buffer instance of {@link RecoverableByteBuffer} used in this method
     * @return {@link RecoverableByteBuffer} initialized with the resource bytes or <code>null</code>
     * @throws IOException if an I/O error occurs
     */
    protected abstract RecoverableByteBuffer doGetResourceBytes(int lastReadTickBeforeRead,
            String relativePath, RecoverableByteBuffer buffer) throws IOException;

    /**
     * Checks whether the shared-code-source contains a resource with the specified path.
     *
     * @param relativePath relative path of the resource
     * @return <code>true</code> if and only if this shared-code-source contains a resource with the
     * specified path
     * @throws IOException when an I/O error occurs
     */
    protected abstract boolean doContainsResource(String relativePath) throws IOException;

    /**
     * Returns a URL pointing to a resource under this shared code source (or <code>null</code> if
     * there is no such resource).
     *
     * @param relativePath relative path of the resource
     * @return {@link URL}
     * @throws IOException if an I/O error occurs
     * @see java.lang.ClassLoader#getResource(String)
     */
    protected abstract URL doGetResource(String relativePath) throws IOException;

    /**
     * Returns a stream for the specified resource (assumes it is directly under this shared code
     * source's path). The caller is responsible for closing the stream.
     *
     * @param relativePath relative path of the resource
     * @return {@link InputStream} to read from
     * @throws IOException if an I/O error occurs
     * @see java.lang.ClassLoader#getResourceAsStream(String)
     */
    protected abstract InputStream doGetStream(String relativePath) throws IOException;

    /**
     * Obtains the length of a resource, or a negative value if the resource does not exist.
     *
     * @param relativePath relative path of the resource
     * @return length of the resource, or a negative value if the resource does not exist
     * @throws IOException if an I/O error occurs
     */
    protected abstract long doGetLength(String relativePath) throws IOException;

    /**
     * Returns the file for the specified path within this code-source, or the code-source's own
     * file when the path is <code>null</code>.
     *
     * @param pathOrNull path within this code-source, or <code>null</code>
     * @return {@link java.io.File} instance or <code>null</code>
     */
    protected abstract File doGetFile(String pathOrNull);

    /**
     * Updates the provided message digest with the contents of this code source.
     * @param digest message digest to be updated
     * @throws IOException when any I/O error occurs
     */
    protected abstract void doUpdateDigest(MessageDigest digest) throws IOException;

    /**
     * Closes the shared code source by closing underlying file descriptors and freeing up other
     * I/O resources.
     */
    protected abstract void doClose() throws IOException;

    /**
     * Loads the class with the specified name.
     * @throws NoClassDefFoundError if the class cannot be found
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // A missing core class is an unchecked error here; the cause is kept.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }

    /**
     * Fake shared code source representing a non-existing file or URL.
     */
        static class NonExistent extends SharedCodeSource {

        NonExistent() {
            // This uses the private constructor, so the singleton is never registered in
            // SharedCodeSourceSet and its ticks start at 0, not -1.
            super();
        }

        protected void doOpen() {
        }

        protected long doGetLastModifiedTime() {
            return 0;
        }

        protected long doGetSize() {
            return 0;
        }

        protected boolean addPaths(ArrayList list, boolean includeDirectoryPaths) {
            return false;
        }

        protected Manifest doGetManifest() {
            return null;
        }

        protected RecoverableByteBuffer doGetResourceBytes(int lastReadTickBeforeRead, String relativePath, RecoverableByteBuffer buffer) {
            return null;
        }

        protected boolean doContainsResource(String relativePath) {
            return false;
        }

        protected URL doGetResource(String relativePath) {
            return null;
        }

        protected InputStream doGetStream(String relativePath) {
            return null;
        }

        protected long doGetLength(String relativePath) {
            // A negative length means "no resource", so getLength never advances the read tick for
            // this source.
            return -1;
        }

        protected File doGetFile(String pathOrNull) {
            return null;
        }

        protected void doUpdateDigest(MessageDigest digest) {
        }

        protected void doClose() {
        }
    }
}
