package oracle.classloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The code-sources of one loader in search order, each with the protection policy its classes
 * are defined under. Entries named by manifest <code>Class-Path</code> attributes are marked as
 * such.
 */
public class SharedCodeSourceList {

    private final List sources = new ArrayList();
    private final List protections = new ArrayList();
    private final List fromManifest = new ArrayList();
    private int modificationCount;

    /**
     * Adds a code-source unless it is already in the list.
     *
     * @return <code>true</code> if it was added
     */
    synchronized boolean add(SharedCodeSource source, ProtectionPolicy protection) {
        return add(source, protection, Boolean.FALSE);
    }

    /**
     * Adds a code-source named by the manifest of another entry, unless it is already in the list.
     */
    public synchronized void addFromManifest(SharedCodeSource source, ProtectionPolicy protection) {
        add(source, protection, Boolean.TRUE);
    }

    private boolean add(SharedCodeSource source, ProtectionPolicy protection, Boolean manifest) {
        if (sources.contains(source)) {
            return false;
        }
        sources.add(source);
        protections.add(protection);
        fromManifest.add(manifest);
        modificationCount++;
        return true;
    }

    synchronized int size() {
        return sources.size();
    }

    synchronized SharedCodeSource get(int index) {
        return (SharedCodeSource) sources.get(index);
    }

    synchronized ProtectionPolicy getProtection(SharedCodeSource source) {
        int index = sources.indexOf(source);
        return index < 0 ? null : (ProtectionPolicy) protections.get(index);
    }

    /**
     * Counts changes to the list, so that derived data (such as an index) can tell it is stale.
     */
    synchronized int getModificationCount() {
        return modificationCount;
    }

    synchronized SharedCodeSource[] toArray(boolean includeManifestEntries) {
        List result = new ArrayList(sources.size());
        for (int i = 0; i < sources.size(); i++) {
            if (includeManifestEntries || fromManifest.get(i) == Boolean.FALSE) {
                result.add(sources.get(i));
            }
        }
        return (SharedCodeSource[]) result.toArray(new SharedCodeSource[result.size()]);
    }

    /**
     * Empties the list and returns what it held.
     */
    synchronized SharedCodeSource[] clear() {
        SharedCodeSource[] result = toArray(true);
        sources.clear();
        protections.clear();
        fromManifest.clear();
        modificationCount++;
        return result;
    }
}
