package oracle.classloader.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import oracle.classloader.EventDispatcher;
import oracle.classloader.LoaderLifeCycleListener;
import oracle.classloader.PolicyClassLoader;

/**
 * Class loader leak detector to track any loaders destroyed
 * but not finalized.
 *
 */
public class LoaderLeakDetector
    implements LoaderLifeCycleListener {

    /** the one and only instance */
    private static LoaderLeakDetector singleton;

    /**
     * list of destroyed loaders to check for finalization to determine possible leaks
     */
    private static HashMap destroyedLoaders;


    /**
     * Use the static methods of this class to register a detector.
     */ 
    private LoaderLeakDetector() {
    }

    /**
     * Registers a leak detector and enables its state tracking.
     * Returns true if the registration was done.
     */
    public static synchronized boolean activate() {

        // Only the first call registers; later calls return false until deactivated.
        if (singleton == null) {
            singleton = new LoaderLeakDetector();
            // Starts a fresh map on each activation, dropping loaders recorded by an earlier one.
            destroyedLoaders = new HashMap();

            EventDispatcher.addListener(singleton);

            ClassLoadLogger.log(Level.FINE, 
                                "Loader leak detection activated.");
            return true;
        }
        return false;
    }

    /**
     * Returns true if leak detection is currently active
     */
    public static boolean isActive() {
        return singleton != null;
    }

    /**
     * Unregisters the class loader detector.
     * Returns true if the unregistration was done.
     */
    public static synchronized boolean deactivate() {
        if (singleton != null) {
            // remove the registered listener
            EventDispatcher.removeListener(singleton);
            // The map is kept after deactivation, so earlier records can still be checked and
            // retrieved.
            singleton = null;
            ClassLoadLogger.log(Level.FINE, 
                                "Loader leak detection deactivated.");
            return true;
        }
        return false;
    }

    /**
     * Convenience method to check for "pinned" loaders that may not
     * be finalized and throw if any are found. In general, if
     * any loaders processed by this class are found to be "pinned",
     * something is wrong ...
     * <br><i>Note:</i> LoaderLeakDetector must have been previously
     * activated, otherwise no check is done.
     * 
     * @param collect true to force finalization before the check
     *
     * @throws IllegalStateException if destroyed loaders have not been finalized
     */ 
    public static void assertZeroDestroyedButNotFinalized(boolean collect)
        throws IllegalStateException {

        // Without any activation there is no map and the check does nothing.
        if (destroyedLoaders != null) {
            // run the test ...
            if (collect) {
                // Tries to get pending finalizers to run first, so loaders that are only awaiting
                // finalization are not reported.
                forceFinalization(finalizationCompleted);
            }

            // Every access to the map locks on this class object, which is also the lock taken by
            // the static synchronized methods.
            synchronized (loaderLeakDetectorClass == null ? (loaderLeakDetectorClass = classForName("oracle.classloader.util.LoaderLeakDetector")) : loaderLeakDetectorClass) {
                if (destroyedLoaders.size() > 0) {
                    LeakedLoaders ll = 
                        new LeakedLoaders(new ArrayList(destroyedLoaders.values()));
                    throw ll;
                }
            }
        }
    }

    /**
     * Forces finalization of an object until "completed" returns true.
     * Currently, we rely on System.gc + System.runFinalization but finalization
     * cannot be forced explicitly. So, we allocate
     * large amounts of memory until we get an OutOfMemoryError and
     * then give finalization a number of chances.
     *
     * @param completed   to check for finalization completion.
     * @return state of the completed flag at exit 
     */
    public static boolean forceFinalization(FinalizationCompleted completed) {

        // Returns at once when nothing is pending, skipping the costly memory pressure.
        boolean result = completed.isComplete();
        if (!result) {
            byte[][] mem = null;
            Runtime rt = Runtime.getRuntime();
            int multiplier = 0;
            try {
                // just keep polling looking for an OutOfMemoryError.
                mem = new byte[16384][];

                // Allocates until memory runs out, to push the collector into a full collection;
                // only OutOfMemoryError ends the loop.
                while (true) {
                    for (int i = 0; i < mem.length; i++) {
                        if (i == 0) {
                            multiplier = (int)Math.min(rt.freeMemory(), Integer.MAX_VALUE);
                        } else if (i == 1) {
                            multiplier = (int)Math.min(rt.totalMemory(), Integer.MAX_VALUE);
                        } else if (i == 2) {
                            multiplier = (int)Math.min(rt.maxMemory(), Integer.MAX_VALUE);
                        } else if (i == 3) {
                            // From the fifth slot on, each allocation asks for Integer.MAX_VALUE
                            // bytes, so the error comes quickly.
                            multiplier = Integer.MAX_VALUE;
                        }
                        mem[i] = new byte[multiplier];
                    }
                }
            } catch (OutOfMemoryError oom) {
                // clear it
                if (mem != null) {
                    // Drops the arrays so the memory can be reclaimed before the collection passes
                    // below.
                    mem = null;
                }
            }

            // give up alot of chances that finalization is pending ...
            int max = 10;
            // Up to 10 rounds of collection and finalization, stopping as soon as the check
            // reports completion.
            for (int i = 0; i < max; i++) {
                result = completed.isComplete();
                if (result) {
                    break;
                }
                System.gc();
                System.runFinalization();
            }
        }

        return result;
    }

    /**
     * Returns a clone of the set of destroyed but not finalized class loaders or
     * null if activate method has never been called.
     */
    public static Map getDestroyedButNotFinalized( boolean collect ) {
        // check for leaks ...
        if (collect) {
            forceFinalization(finalizationCompleted);
        }

        synchronized (loaderLeakDetectorClass == null ? (loaderLeakDetectorClass = classForName("oracle.classloader.util.LoaderLeakDetector")) : loaderLeakDetectorClass) {
            if (destroyedLoaders != null) {
                // A shallow copy, so callers can iterate it without the lock while the detector
                // keeps updating.
                return (Map)destroyedLoaders.clone();
            }
        }
        return null;
    }

    // loads a class, reporting a missing class as NoClassDefFoundError
     static Class classForName(String className) { 
        try { 
            return Class.forName(className); 
        } catch (ClassNotFoundException cnf) { 
            NoClassDefFoundError error = new NoClassDefFoundError(); 
            error.initCause(cnf); 
            throw error; 
        } 
    }

    static Class loaderLeakDetectorClass;

    //---------------------------------------------------------------------------------------
    // implement LoaderLifeCycleListener
    //---------------------------------------------------------------------------------------

    /**
     * Callback ignored. No action.
     */
    public void loaderCreated(PolicyClassLoader loader) {
        return;
    }

    /**
     * Callback ignored. No action.
     */
    public void loaderCommitted(PolicyClassLoader loader) {
        return;
    }

    /**
     * Callback ignored. No action.
     */
    public void loaderClosing(PolicyClassLoader loader) {
        return;
    }

    /**
     * Callback added to record loader state in the "destroyedLoaders"
     * map until this loader is finalized.
     */
    public void loaderDestroyed(PolicyClassLoader loader) {

        // callback added to "pin" in case loader is not really finalized
        int lid = System.identityHashCode(loader);
        String id = Integer.toString(lid);

        LoaderState state = new LoaderState(loader);

        synchronized (loaderLeakDetectorClass == null ? (loaderLeakDetectorClass = classForName("oracle.classloader.util.LoaderLeakDetector")) : loaderLeakDetectorClass) {
            // Fails if no map was ever created, that is when this listener is called before any
            // activation.
            destroyedLoaders.put(id, state);
        }
    }

    /**
     * Callback invoked to remove the loader (indicated by its
     * identity hashcode) from "destroyedLoaders".
     */
    public void loaderFinalized(String loaderName, int identity) {
        // The same decimal key as in loaderDestroyed; an unknown id is simply ignored.
        String id = Integer.toString(identity);
        synchronized (loaderLeakDetectorClass == null ? (loaderLeakDetectorClass = classForName("oracle.classloader.util.LoaderLeakDetector")) : loaderLeakDetectorClass) {
            destroyedLoaders.remove(id);
        }
    }

    //----------------------------------------------------------------------------------------
    // Management Types
    //----------------------------------------------------------------------------------------

    /**
     * Interface to flag the completion of finalization for a particular object.
     */
    public static interface FinalizationCompleted {

        /**
         * Gets the completion status of finalization.
         *
         * @return true if the object has been finalized; false otherwise.
         */
        public boolean isComplete();
    }

    /**
     * Exception thrown when the leak detector found some leaky loaders.
     */
    public static class LeakedLoaders
        extends IllegalStateException {

        /**
         * Holds a snapshot of the map's values taken when the exception was created.
         */
        private Collection leakedLoaderStates;

        private LeakedLoaders(Collection states) {
            // The message is built before the field is set, from the same collection.
            super(getMessage(states));
            leakedLoaderStates = states;
        }

        /**
         * Gets the "leaked" loader states.
         */
        public Collection getLeakedLoaderStates() {
            return leakedLoaderStates;
        }

        /**
         * Generate a cheap but useful message ...
         */
        private static String getMessage(Collection states) {
            StringBuffer buf = new StringBuffer();
            // Singular or plural wording by count; each entry prints as name and hex identity.
            if (states.size() == 1) {
                buf.append("The following class loader appears to be pinned: ");
            } else {
                buf.append("The following class loaders appear to be pinned: ");
            }
            boolean first = true;
                for (Iterator p = states.iterator(); p.hasNext();) {
                if (!first) {
                    buf.append(", ");
                }
                first = false;
                buf.append(p.next());
            }
            return buf.toString();
        }
    }

    /**
     * State for a "leaked" loader
     */
    public static class LoaderState {
        private String name;
        private int identity;
        private StackTraceElement[] creationStack;

        /**
         * Copies only name, identity and creation stack, so the state does not hold the loader
         * itself.
         */
        private LoaderState(PolicyClassLoader loader) {
            name = loader.getUniqueName();
            identity = System.identityHashCode(loader);
            creationStack = loader.getCreationStack();
        }

        /**
         * Gets the "session unique" name of this loader.
         */
        public String getName() {
            return name;
        }

        /**
         * Gets the approximation of the loader's creation stack.
         */
        public StackTraceElement[] getCreationStack() {
            return creationStack;
        }

        public String toString() {
            return name + " (instance " + Integer.toHexString(identity) + ")";
        }
    }

    private static final LoaderLeakDetector.FinalizationCompleted finalizationCompleted =
        new LoaderLeakDetector.FinalizationCompleted() {
            public boolean isComplete() {
                // Completion means no destroyed loader is still awaiting finalization; with no map
                // it counts as complete.
                synchronized (loaderLeakDetectorClass == null ? (loaderLeakDetectorClass = classForName("oracle.classloader.util.LoaderLeakDetector")) : loaderLeakDetectorClass) {
                    return destroyedLoaders == null ? true : destroyedLoaders.isEmpty();
                }
            }
        };
}
