package oracle.classloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.ClassLoadLogger;
import oracle.classloader.util.FileUtils;

/**
 * The set of all {@link SharedCodeSource}s. A file is represented by one code-source however many
 * loaders use it. Code-sources that lose their last subscriber are kept, closed, in a
 * least-recently-used list of limited size so that a loader created soon after can reuse them.
 */
public class SharedCodeSourceSet {

    private static final List all = new ArrayList();
    private static final Map byPath = new HashMap();
    private static final LinkedList lru = new LinkedList();
    private static final Map aliases = new HashMap();

    /**
     * Registers a newly created code-source.
     */
    static synchronized void add(SharedCodeSource source) {
        all.add(source);
    }

    /**
     * Subscribes a loader to the code-source for a file, creating the code-source on first use.
     *
     * @return the code-source; {@link SharedCodeSource#NON_EXISTENT} if the file does not exist;
     * <code>null</code> if no code-source can represent the file, or if the loader matches
     * code-sources by file name and one with the same name is already visible to it
     * @throws IOException if the code-source cannot be created
     */
    public static SharedCodeSource subscribe(File file, ConfigurationOrigin origin,
                                             PolicyClassLoader subscriber) throws IOException {
        File canonical = FileUtils.getCanonicalFile(file, origin);
        if (!canonical.exists()) {
            return SharedCodeSource.NON_EXISTENT;
        }
        if (subscriber.getConfigurationPolicy().matchFileNames()) {
            SharedCodeSource visible = findVisibleByFileName(canonical.getName(), subscriber);
            if (visible != null) {
                ClassLoadLogger.log(Level.CONFIG, "Not adding " + canonical + " from " + origin
                                    + " to " + subscriber.getDisplayName() + ": "
                                    + visible.getLocation().getPath() + " has the same file name.");
                return null;
            }
        }
        SharedCodeSource source;
        boolean created = false;
        synchronized (SharedCodeSourceSet.class) {
            source = (SharedCodeSource) byPath.get(canonical.getPath());
            if (source == null) {
                source = SharedCodeSourceFactory.create(canonical.toURL(), canonical);
                if (source == null) {
                    return null;
                }
                byPath.put(canonical.getPath(), source);
                created = true;
            }
        }
        source.addSubscriber(subscriber, origin);
        if (created) {
            EventDispatcher.codeSourceCreated(source, origin);
        }
        return source;
    }

    /**
     * Returns the code-source for an existing file or directory, creating it (without subscribers)
     * if there is none yet; <code>null</code> if the file does not exist.
     */
    static SharedCodeSource get(File file) throws IOException {
        File canonical = FileUtils.getCanonicalFile(file);
        if (!canonical.exists()) {
            return null;
        }
        synchronized (SharedCodeSourceSet.class) {
            SharedCodeSource source = (SharedCodeSource) byPath.get(canonical.getPath());
            if (source == null) {
                source = SharedCodeSourceFactory.create(canonical.toURL(), canonical);
                if (source != null) {
                    byPath.put(canonical.getPath(), source);
                }
            }
            return source;
        }
    }

    /**
     * Returns the code-source whose location has the given path, or <code>null</code>.
     */
    static synchronized SharedCodeSource findByLocationPath(String path) {
        for (Iterator i = all.iterator(); i.hasNext();) {
            SharedCodeSource source = (SharedCodeSource) i.next();
            if (source.getLocation().getPath().equals(path)) {
                return source;
            }
        }
        return null;
    }

    private static SharedCodeSource findVisibleByFileName(String fileName, PolicyClassLoader loader) {
        List aliased;
        synchronized (SharedCodeSourceSet.class) {
            aliased = (List) aliases.get(fileName);
        }
        List visible = ClassLoaderQuery.getCodeSourcesVisibleTo(loader, true);
        for (Iterator i = visible.iterator(); i.hasNext();) {
            SharedCodeSource source = (SharedCodeSource) i.next();
            if (new File(source.getLocation().getPath()).getName().equals(fileName)
                || (aliased != null && aliased.contains(source))) {
                return source;
            }
        }
        return null;
    }

    /**
     * Lets a code-source also match the given file name when loaders match code-sources by file
     * name.
     */
    public static synchronized void addFileNameAliasFor(SharedCodeSource source, String fileName) {
        List list = (List) aliases.get(fileName);
        if (list == null) {
            list = new ArrayList();
            aliases.put(fileName, list);
        }
        list.add(source);
    }

    /**
     * Returns all code-sources that have not been destroyed.
     */
    static synchronized List getAll() {
        return new ArrayList(all);
    }

    /**
     * Adds an orphaned code-source to the least-recently-used list, destroying the oldest ones
     * beyond the list's maximum size.
     */
    static void addToLRU(SharedCodeSource source) {
        List evicted = new ArrayList();
        synchronized (SharedCodeSourceSet.class) {
            lru.addLast(source);
            int max = ClassLoadEnvironment.getDefaultMaximumCodeSourceLRUSize();
            while (lru.size() > max) {
                evicted.add(lru.removeFirst());
            }
        }
        for (Iterator i = evicted.iterator(); i.hasNext();) {
            flushCodeSource((SharedCodeSource) i.next());
        }
    }

    static synchronized void removeFromLRU(SharedCodeSource source) {
        lru.remove(source);
    }

    /**
     * Drops a code-source from the set and destroys it.
     */
    static void flushCodeSource(SharedCodeSource source) {
        synchronized (SharedCodeSourceSet.class) {
            all.remove(source);
            lru.remove(source);
            byPath.values().remove(source);
            for (Iterator i = aliases.values().iterator(); i.hasNext();) {
                ((List) i.next()).remove(source);
            }
        }
        source.destroy();
        EventDispatcher.codeSourceDestroyed(source.getLocation());
    }
}
