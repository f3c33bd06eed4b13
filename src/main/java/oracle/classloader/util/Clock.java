package oracle.classloader.util;

import java.lang.reflect.Method;

/**
 * This is a timer utility, used to measure durations during the search.
 * The clock frequency may be obtained using a call to {@link #getFrequency}.
 * Later on the application may query the clock for ticks and convert to
 * milliseconds either one tick at a time, or by computing a difference between
 * two queries and flooring the result before converting to milliseconds.
 * The latter mechanism is briefly illustrated below:
 * <pre>
 * {@code
 *
 * long clock = Clock.getInstance().getTicks();
 * long clock2 = Clock.getInstance().getTicks();
 *
 * // doWork() computes the jth Fibonacci if passed j as an integer,
 * // and returns null for all other inputs.
 * Method doWork = this.getClass().getMethod("doWork", new Class[] { java.lang.Integer.TYPE });
 * Integer[] actual = new Integer[2];
 * actual[0] = new Integer(0);
 * int elapsedTime = 0;
 * long before = Clock.getInstance().getTicks();
 * actual[1] = (Integer) doWork.invoke(this, actual);
 * long after = Clock.getInstance().getTicks();
 *
 * // Print arguments and result.
 * System.out.println("Argument = "+actual[0].intValue()+", Result = "+actual[1]);
 * // Print desired elapsed time.
 * System.out.println("Elapsed time ticks = "+(after - before));
 * System.out.println("Elapsed time millis = "+Clock.getInstance().toMillis(after - before));
 * // Print relative delta times using millis.
 * long dropped = Clock.getInstance().getTicks() - clock2;
 * long relativeCreateEvent = Clock.getInstance().toMillis(before - clock);
 * long relativeInvokeEvent = Clock.getInstance().toMillis(after - clock);
 * System.out.println("Overhead, testing to drop: "+dropped+" ("+Clock.getInstance().toMillis(dropped)+" millis)");
 * System.out.println("Time elapsed after Clock creation and before invoke: "+relativeCreateEvent+" millis");
 * System.out.println("Time elapsed after Clock creation and after invoke: "+relativeInvokeEvent+" millis");
 *
 * }
 * </pre>
 * Using the ticks (to minimize the time that the clock steals from the application),
 * by converting to a human-measurable unit as late as possible.
 */
public abstract class Clock
{
  /**
   * Used both as the tick frequency of the millisecond clock and as the divisor from ticks per
   * second to ticks per millisecond.
   */
  private static final long TICKS_PER_MILLISECOND = 1000;
  private static Clock instance;

  /**
   * Returns the clock's ticks. The definition of tick is implementation
   * dependent.
   */
  public abstract long getTicks();

  /**
   * Returns the clock's ticks frequency. The returned frequency times
   * some number of seconds gives ticks, as illustrated here:
   * <pre>
   * {@code
   *
   * long seconds = 5L; // Give it five seconds to complete.
   *
   * final long start = Clock.getInstance().getTicks();
   * final long maxTicks = seconds * Clock.getInstance().getFrequency();
   *
   * long currentTicks = 0;
   * while ((currentTicks < maxTicks)) {
   *   currentTicks = Clock.getInstance().getTicks() - start;
   *   // Now use currentTicks. For example, if you want seconds do this.
   *   // long currentSeconds = currentTicks / Clock.getInstance().getFrequency();
   * }
   *
   * }
   * </pre>
   */
  public abstract long getFrequency();

  /**
   * Returns the milliseconds represented by the clock's ticks.
   *
   *@param delta ticks to be converted to as the equivalent of some milliseconds
   */
  public abstract long toMillis(long delta);

  /**
   * Returns an instance of the clock, preferring System.nanoTime(), then the
   * DMS high resolution clock, then System.currentTimeMillis().
   */
  public static Clock getInstance()
  {
    // Lazy creation without synchronization. Racing threads may each build a clock; the last write
    // wins, and each result is usable.
    if (instance == null) {
      try {
        // System.nanoTime is looked up reflectively. If the method is missing, construction throws
        // and the DMS clock is tried next.
        instance = new JRE15Clock();
      } catch (Exception e1) {
        try {
          instance = new DMSHighResClock();
        } catch (Exception e2) {
          // The final fallback, built without reflection.
          instance = new SystemMillisClock();
        }
      }
    }
    return instance;
  }

  /**
   * Cheap and not very sophisticated clock; looks at System.currentTimeMillis().
   */
  static class SystemMillisClock extends Clock
  {
    public long getTicks()
    {
      return System.currentTimeMillis();
    }
    
    public long getFrequency()
    {
      return TICKS_PER_MILLISECOND;
    }

    public long toMillis(long ticks)
    {
      return ticks;
    }    
  }

  /**
   * A clock implementation that is initialized one time, then used repeatedly.
   * It obtains its ticks by reflectively invoking a configured method.
   */
  static class ReflectiveClock extends Clock
  {
    Object hrClock;
    Method getTicksMethod;
    Object[] args = new Object[0];

    long frequency;
    long ticksToMillis;

    /**
     * Create a clock that can use the supplied class and method path for ticks.
     *
     *@param clockFinder class name to be found (load)
     *@param methodName method to call in that class
     *@param needsInit needs a default constructor (if false then assumes a static method)
     */
    ReflectiveClock(String clockFinder, String methodName, boolean needsInit) throws Exception
    {
      Class hrClockClass = Class.forName(clockFinder);
      if (needsInit) {
        hrClock = hrClockClass.newInstance();
      }
      Class[] params = new Class[0];
      getTicksMethod = hrClockClass.getMethod(methodName, params);
    }

    /**
     * Set the resolution, based on the frequency of ticks.
     *
     *@param freq the frequency (e.g. 1000 or 1000000000) in ticks per second
     */
    void setFrequency(long freq)
    {
      this.frequency = freq;
      // For example, 1000000000 ticks per second gives 1000000 ticks per millisecond. A frequency
      // under 1000 would give 0 here and make toMillis divide by zero.
      this.ticksToMillis = freq / TICKS_PER_MILLISECOND;
    }

    public long getTicks()
    {
      try {
        // hrClock stays null for a static method, which Method.invoke accepts.
        Object result = getTicksMethod.invoke(hrClock, args);
        return ((Long) result).longValue();
      } catch(Exception e) {
        // A failed call reads as tick 0, so durations measured across a failure come out wrong
        // rather than throwing.
        return 0;
      }
    }

    public long getFrequency()
    {
      return frequency;
    }

    public long toMillis(long ticks)
    {
      // Integer division floors the result, so sub-millisecond remainders are dropped. For
      // example, 2500000 nanoseconds gives 2.
      return ticks / ticksToMillis;
    }
  }

  /**
   * Clock using DMS reflectively.
   */
  static class DMSHighResClock extends ReflectiveClock
  {
    DMSHighResClock() throws Exception
    {
      super("oracle.dms.clock.HighResolutionClock", "getTime", true);
      Method freq = hrClock.getClass().getMethod("getHRReportedFrequency");
      // The DMS clock reports its own frequency, which sets the ticks-to-millis divisor.
      setFrequency(((Long) freq.invoke(hrClock, args)).longValue());
    }
  }

  /**
   * Clock using System.nanoTime() in a reflective manner.
   */
  static class JRE15Clock extends ReflectiveClock
  {
    JRE15Clock() throws Exception
    {
      super("java.lang.System", "nanoTime", false);
      setFrequency(1000000000L);
    }
  }
}
