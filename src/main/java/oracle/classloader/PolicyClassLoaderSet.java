package oracle.classloader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.classloader.util.ClassLoadEnvironment;

/**
 * The set of all live {@link PolicyClassLoader}s, in creation order, and the periodic maintenance
 * of their code-sources.
 */
public class PolicyClassLoaderSet {

    private static final List loaders = new ArrayList();
    private static int lastMaintenanceTick;

    static synchronized void add(PolicyClassLoader loader) {
        loaders.add(new WeakReference(loader));
    }

    static synchronized void remove(PolicyClassLoader loader) {
        for (Iterator i = loaders.iterator(); i.hasNext();) {
            Object referent = ((WeakReference) i.next()).get();
            if (referent == null || referent == loader) {
                i.remove();
            }
        }
    }

    /**
     * Returns the live loaders in creation order.
     */
    static synchronized List getAll() {
        List result = new ArrayList(loaders.size());
        for (Iterator i = loaders.iterator(); i.hasNext();) {
            Object loader = ((WeakReference) i.next()).get();
            if (loader == null) {
                i.remove();
            } else {
                result.add(loader);
            }
        }
        return result;
    }

    /**
     * Runs maintenance once per tick: closes open code-sources that have not been used for the
     * environment's minimum number of idle ticks.
     */
    public static void doPeriodicMaintenance(int tick) {
        synchronized (PolicyClassLoaderSet.class) {
            if (tick == lastMaintenanceTick) {
                return;
            }
            lastMaintenanceTick = tick;
        }
        int minimumIdleTicks = ClassLoadEnvironment.getDefaultMinimumCodeSourceIdleTicks();
        for (Iterator i = SharedCodeSourceSet.getAll().iterator(); i.hasNext();) {
            SharedCodeSource source = (SharedCodeSource) i.next();
            int idle = tick - source.getLastAccessTick();
            if (source.getState() == SharedCodeSource.OPENED && idle >= minimumIdleTicks
                && ClassLoadEnvironment.shouldCloseOnIdle(source, idle)) {
                source.close();
            }
        }
    }
}
