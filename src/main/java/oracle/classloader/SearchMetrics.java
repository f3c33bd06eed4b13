/*
 * Keeps, per instance, a count, a sum of elapsed clock ticks and the longest single elapsed time
 * for each of the fourteen event types, indexed by the type constants. A caller takes a reading
 * with start before an event and passes it, with the event's type, to record afterwards. When
 * metrics are disabled, start returns 0 and record changes nothing. addTo folds one instance into
 * another, and a negative type in the queries combines only the nine search outcomes.
 */
package oracle.classloader;

import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.Clock;

/**
 * Counts and times the searches of a loader by result type. Types 0 to 5 are the outcomes of
 * class searches, 6 to 8 those of resource searches, and 9 to 13 time the components of a class
 * search. Type -1 stands for all class and resource searches together. Nothing is recorded unless
 * metrics are enabled in the environment.
 */
public class SearchMetrics {

    public static final int CLASS_CACHED = 0;
    public static final int CLASS_FROM_PARENT = 1;
    public static final int CLASS_FROM_SHARED_LIBRARY = 2;
    public static final int CLASS_DEFINED = 3;
    public static final int CLASS_FROM_OTHER_POLICY = 4;
    public static final int CLASS_NOT_FOUND = 5;
    public static final int RESOURCE_FOUND = 6;
    public static final int RESOURCE_NOT_FOUND = 7;
    public static final int RESOURCES_LISTED = 8;
    public static final int FIND_JRE_CLASS = 9;
    public static final int FIND_CACHED_CLASS = 10;
    public static final int FIND_LOCAL_CLASS = 11;
    public static final int DEFINE_PACKAGE = 12;
    public static final int DEFINE_CLASS = 13;

    /**
     * Aggregates for a negative type cover only indices below this (types 0 to 8), so the
     * component timings 9 to 13 never enter those totals.
     */
    private static final int SEARCH_TYPES = 9;
    private static final int TYPES = 14;

    /**
     * Indexed by result type, so the order must stay in step with the constants 0 to 13.
     */
    private static final String[] DESCRIPTIONS = {
        "Classes found loaded",
        "Classes found by parent",
        "Classes found in shared libraries",
        "Classes defined",
        "Classes found by other policies",
        "Classes not found",
        "Resources found",
        "Resources not found",
        "Resource lists",
        "findJREClass()",
        "findCachedClass()",
        "findLocalClass()",
        "definePackage()",
        "defineClass()"
    };

    /**
     * Read once when the class is initialized, so a later change to the environment setting has no
     * effect.
     */
    private static final boolean ENABLED = ClassLoadEnvironment.enableMetrics();

    private final String name;
    private final int[] counts = new int[TYPES];
    private final long[] ticks = new long[TYPES];
    private final long[] maxTicks = new long[TYPES];

    private SearchMetrics(String name) {
        this.name = name;
    }

    public static SearchMetrics getInstance(String name) {
        return new SearchMetrics(name);
    }

    public static boolean enabled() {
        return ENABLED;
    }

    public static String getResultDescription(int resultType) {
        // Any negative type gets the combined description; a type of 14 or more throws
        // ArrayIndexOutOfBoundsException.
        return resultType < 0 ? "All searches" : DESCRIPTIONS[resultType];
    }

    /**
     * Returns the clock reading to pass to {@link #record} later, or 0 when disabled.
     */
    public long start() {
        return ENABLED ? Clock.getInstance().getTicks() : 0;
    }

    /**
     * Records one event of the given type that began at <code>startTicks</code>.
     */
    public synchronized void record(int resultType, long startTicks) {
        if (ENABLED) {
            // Elapsed time stays in raw clock ticks. For example, start at 1000 and record at 1250
            // adds 1 to the count and 250 to the total, and sets the maximum to 250 if it was
            // lower.
            long elapsed = Clock.getInstance().getTicks() - startTicks;
            counts[resultType]++;
            ticks[resultType] += elapsed;
            if (elapsed > maxTicks[resultType]) {
                maxTicks[resultType] = elapsed;
            }
        }
    }

    /**
     * Adds this instance's counts and times into <code>accumulator</code>.
     */
    public synchronized void addTo(SearchMetrics accumulator) {
        // This instance's lock is held first and then the accumulator's, so neither set of arrays
        // changes while they are summed.
        synchronized (accumulator) {
            for (int i = 0; i < TYPES; i++) {
                accumulator.counts[i] += counts[i];
                accumulator.ticks[i] += ticks[i];
                // A maximum is one longest event, so the larger value is kept rather than summed.
                accumulator.maxTicks[i] = Math.max(accumulator.maxTicks[i], maxTicks[i]);
            }
        }
    }

    public synchronized int getCount(int resultType) {
        if (resultType >= 0) {
            return counts[resultType];
        }
        int result = 0;
        // For example, 3 cached classes, 2 defined classes and 5 resources found give 10, and any
        // findLocalClass() count is ignored.
        for (int i = 0; i < SEARCH_TYPES; i++) {
            result += counts[i];
        }
        return result;
    }

    public synchronized long getTotalTicks(int resultType) {
        if (resultType >= 0) {
            return ticks[resultType];
        }
        long result = 0;
        for (int i = 0; i < SEARCH_TYPES; i++) {
            result += ticks[i];
        }
        return result;
    }

    public long getTotalMillis(int resultType) {
        return Clock.getInstance().toMillis(getTotalTicks(resultType));
    }

    public synchronized long getMaximumMillis(int resultType) {
        long max = 0;
        if (resultType >= 0) {
            max = maxTicks[resultType];
        } else {
            for (int i = 0; i < SEARCH_TYPES; i++) {
                max = Math.max(max, maxTicks[i]);
            }
        }
        // The maximum is taken over the outcome types in ticks and converted to milliseconds once.
        return Clock.getInstance().toMillis(max);
    }

    public String toString() {
        return name;
    }
}
