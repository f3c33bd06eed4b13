package oracle.classloader.util;

/**
 * Keeps the framework's maintenance clock. Time since the environment started is divided into
 * ticks; code sources record the tick of their last access so that maintenance can find the
 * ones that have been idle for a number of ticks.
 */
public class ClassLoadMonitor {

    /**
     * Length of one maintenance tick.
     */
    public static final long TICK_MILLIS = 60 * 1000;

    /**
     * Returns the number of the current maintenance tick, counted from the environment's start.
     */
    public static int getLastMaintenanceTick() {
        return (int) ((System.currentTimeMillis() - ClassLoadEnvironment.START_TIME) / TICK_MILLIS);
    }
}
