package oracle.classloader;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.classloader.util.ClassLoadLogger;

/**
 * How a loader finds the code-source that holds a resource among its own code-sources.
 */
public abstract class CodeSourceSearchPolicy {

    /**
     * Returns the first code-source of the list that holds the resource, or <code>null</code>.
     */
    abstract SharedCodeSource find(String path, SharedCodeSourceList list);

    /**
     * Adds every code-source of the list that holds the resource to <code>result</code>.
     */
    void findAll(String path, SharedCodeSourceList list, List result) {
        for (int i = 0, count = list.size(); i < count; i++) {
            SharedCodeSource source = list.get(i);
            if (contains(source, path)) {
                result.add(source);
            }
        }
    }

    static boolean contains(SharedCodeSource source, String path) {
        try {
            return source.containsResource(path);
        } catch (IOException e) {
            // a code-source that cannot be opened is reported once and then skipped
            if (!source.didRethrowOpenFailure()) {
                ClassLoadLogger.log(Level.WARNING, "Could not search " + source + ": " + e);
            }
            return false;
        }
    }

    /**
     * Asks each code-source in turn.
     */
    public static class Linear extends CodeSourceSearchPolicy {

        SharedCodeSource find(String path, SharedCodeSourceList list) {
            for (int i = 0, count = list.size(); i < count; i++) {
                SharedCodeSource source = list.get(i);
                if (contains(source, path)) {
                    return source;
                }
            }
            return null;
        }

        public String toString() {
            return "linear";
        }
    }

    /**
     * Lists the paths of all code-sources once and then answers from that index; the index is
     * rebuilt when the list of code-sources changes.
     */
    public static class RuntimeIndex extends CodeSourceSearchPolicy {

        private Map index;
        private int indexedModificationCount;

        synchronized SharedCodeSource find(String path, SharedCodeSourceList list) {
            if (index == null || indexedModificationCount != list.getModificationCount()) {
                indexedModificationCount = list.getModificationCount();
                index = new HashMap();
                for (int i = list.size() - 1; i >= 0; i--) {
                    SharedCodeSource source = list.get(i);
                    try {
                        String[] paths = source.listFilePaths();
                        for (int j = 0; j < paths.length; j++) {
                            index.put(paths[j], source);
                        }
                    } catch (IOException e) {
                        ClassLoadLogger.log(Level.WARNING, "Could not index " + source + ": " + e);
                    }
                }
            }
            return (SharedCodeSource) index.get(path);
        }

        public String toString() {
            return "index";
        }
    }
}
