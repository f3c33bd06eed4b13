package oracle.javatools.internal.ui;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import oracle.javatools.logging.Diagnostics;

/**
 * A thread hang detector for the UI thread.
 * <p>
 * The single instance replaces the standard event queue and all event
 * dispatching occurs through that queue. When an event is dispatched, it is
 * stashed with its event dispatch start time, and we publish that event as the
 * "current event" being dispatched. A timer runs every CHECK_INTERVAL_MS
 * milliseconds and checks that the elapsed time on the "current event" is
 * within the expected range: if not, an operation is hanging the UI thread.
 * </p>
 * <p>
 * A stack trace for the UI thread is dumped to stdout. For some events,
 * this might be enough. However, consider a user event that causes work to be
 * done on another thread, whereby the UI thread waits for the thread to
 * finish. It can be more interesting to see a stack trace for the worker
 * and main thread. A system property enables full thread dumps (all, not just
 * the UI thread), and another one sends the output to a log file.
 * </p>
 * <p>
 * System properties exist for finer control of testing:
 * </p>
 * <ul>
 *   <li/>"ide.awthangmonitor.threshold"  : default 500 (milliseconds)
 *   <li/>"ide.awthangmonitor.allthreads" : default false
 *   <li/>"ide.awthangmonitor.keepdumping": default false
 *   <li/>"ide.awthangmonitor.autologfiles": default false
 * </ul>
 * <p>
 * Allthreads dumping produces a dump of all threads, which can be overkill, so
 * the dump is only written after the event exceeds the time threshold and,
 * thereafter, the log only records the running duration of the event. Keep
 * dumping mode reports on every time check after the first tick that finds
 * a hang.
 * </p>
 * The auto log files property sends output to a file in the diagnostics
 * directory.
 */
public final class EventThreadHangMonitor extends EventQueue {

    /** The one true event queue. */
    private static final EventQueue INSTANCE = new EventThreadHangMonitor();

    /** Interval between checks for a stuck dispatch thread. */
    private static final long CHECK_INTERVAL_MS = 100;

    /** How long we tolerate a unresponsive UI without reporting. */
    private static final long UNREASONABLE_DISPATCH_DURATION_MS;

    // Falls back to the default threshold if the property can't be parsed.
    static {
        long duration = 500;
        try {
            duration = Integer.parseInt(System.getProperty("ide.awthangmonitor.threshold", "500"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        UNREASONABLE_DISPATCH_DURATION_MS = duration;
    }

    /**
     * Dump a full stack for all Java threads.
     */
    private static final boolean LOG_ALL_THREADS = Boolean.getBoolean("ide.awthangmonitor.allthreads");

    /**
     * Keep dumping stacks on every check while the hang lasts, not only on the first one.
     */
    private static final boolean KEEP_DUMPING = Boolean.getBoolean("ide.awthangmonitor.keepdumping");

    /**
     * Writes stack traces to diagnostics given existence of the automatic logs file
     * system property.
     */
    private static final boolean LOG_TO_DIAGNOSTIC_DIR = Boolean.getBoolean("ide.awthangmonitor.autologfiles");

    /** The current event being dispatched. Non-null when start time is non-zero. */
    private static AWTEvent currentEvent;

    /** Count of hang reports thus far */
    private static int count = 0;

    /**
     * Null until first needed; set to null again after each reported hang ends so the next report
     * reopens the log file.
     */
    private static PrintStream logStream = null;

    /** Start time value used when no event is being dispatched. */
    private static final long NO_CURRENT_EVENT = 0L;

    /** Time at which last event dispatch started. */
    private long startedLastEventDispatchAt;

    /** True after a hang was detected and reported once. */
    private boolean reportedHang;

    /** The dispatch thread. */
    private Thread eventDispatchThread;

    /**
     * The timer thread gets this name so the full thread dump can skip the monitor's own thread.
     */
    private static final String THREAD_NAME = "EventDispatchThreadHangMonitor";

    /**
     * Opens a new diagnostics file in append mode and writes a banner plus the configuration. Also
     * assigns logStream as a side effect; on IOException the stream may stay null, and callers
     * then fall back to System.out.
     */
    private static PrintStream openLogFile() {
        final File file = Diagnostics.newLockedFile("AWTHANGCHECK");
        try {
            logStream = new PrintStream(new FileOutputStream(file, true));
            final Writer writer = new OutputStreamWriter(logStream);
            Diagnostics.writeBanner(writer, "AWT EDT Hang Monitor logging started at " + new Date());
            logStream.println();
            Diagnostics.writeBanner(writer, "Configuration");
            logStream.println("Monitor threshold: " + UNREASONABLE_DISPATCH_DURATION_MS + "ms");
            logStream.println("Log all threads: " + LOG_ALL_THREADS);
            logStream.println("Keep dumping: " + KEEP_DUMPING);
            Diagnostics.writeSystemConfiguration(writer);
            logStream.println();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return logStream;
    }

    private void initFields() {
        startedLastEventDispatchAt = NO_CURRENT_EVENT;
        reportedHang = false;
        eventDispatchThread = null;
    }

    /**
     * The constructor runs while the static INSTANCE is initialized, so the timer starts as soon
     * as the class loads, even before initMonitoring pushes the queue.
     */
    private EventThreadHangMonitor() {
        initFields();
        initTimer();
    }

    private void initTimer() {
        final long initialDelayMs = 0;
        final boolean isDaemon = true;
        // Daemon thread, so the monitor never keeps the JVM alive. The isDaemon local above is not
        // what is passed here; the literal true is.
        final Timer timer = new Timer(THREAD_NAME, true);
        // Runs immediately and then every CHECK_INTERVAL_MS. With 100ms checks and a 500ms
        // threshold, a hang is reported between 500 and about 600ms after dispatch starts.
        timer.schedule(new HangChecker(), initialDelayMs, (int)CHECK_INTERVAL_MS);
    }

    /**
     * Only meaningful while an event is dispatching. When startedLastEventDispatchAt is
     * NO_CURRENT_EVENT, this would return the whole epoch time.
     */
    private long timeSoFar() {
        final long currentTime = System.currentTimeMillis();
        return currentTime - startedLastEventDispatchAt;
    }

    /**
     * Pushes the thread hang dispatch event detector onto the AWT system event queue.
     */
    public static void initMonitoring() {
        // After push, all events go through this queue's dispatchEvent, which records the start
        // and end of each dispatch.
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(INSTANCE);
    }

    @Override
    protected void dispatchEvent(final AWTEvent event) {
        // Pre and post are synchronized on this instance, the same lock the timer takes through
        // INSTANCE. The dispatch itself runs outside the lock, so the checker can observe a
        // dispatch in progress.
        preDispatchEvent(event);
        try {
            super.dispatchEvent(event);
        } finally {
            // In a finally block, so the start time is cleared even if super.dispatchEvent throws.
            postDispatchEvent();
        }
    }

    private synchronized void preDispatchEvent(final AWTEvent event) {
        if (!EventQueue.isDispatchThread()) {
            stream().println("WARNING! Event posted on non-event thread " + Thread.currentThread() + ": " + event);
        }

        // The first dispatching thread is captured once. Later stack dumps always sample that
        // thread, even if the dispatch thread is replaced.
        if (eventDispatchThread == null) {
            eventDispatchThread = Thread.currentThread();
        }

        currentEvent = event;
        // Cleared per event so each new event can get its own first full report.
        reportedHang = false;
        startedLastEventDispatchAt = System.currentTimeMillis();
    }

    private synchronized void postDispatchEvent() {
        if (reportedHang) {
            stream().println(">>> [" + timeSoFar() + "ms] Event dispatch thread unstuck processing " + currentEvent);
            stream().println();
            if (LOG_TO_DIAGNOSTIC_DIR) {
                // In log-file mode each hang report goes into its own file, closed once the
                // dispatch recovers.
                stream().close();
                logStream = null;
            }
        }
        // Marks the queue idle so the checker stops measuring until the next event begins.
        startedLastEventDispatchAt = NO_CURRENT_EVENT;
    }

    private PrintStream stream() {
        if (!LOG_TO_DIAGNOSTIC_DIR) {
            return System.out;
        }

        if (logStream != null) {
            return logStream;
        }

        openLogFile();
        if (logStream == null) {
            return System.out;
        }

        return logStream;
    }

    /**
     * Timer task that checks every CHECK_INTERVAL_MS whether the current
     * event dispatch is taking unreasonably long.
     */
    private class HangChecker extends TimerTask {
        /** Every check interval, check if something took to long to complete. If so, report it. */
        @Override
        public void run() {
            // Locks INSTANCE, which is the same object as this outer instance, so a check never
            // interleaves with pre or post dispatch bookkeeping.
            synchronized (INSTANCE) {
                checkForHang();
            }
        }

        private void checkForHang() {
            // Idle queue: there is nothing to measure.
            if (startedLastEventDispatchAt == NO_CURRENT_EVENT) {
                return;
            }

            // yikes: it's stuck
            if (timeSoFar() > UNREASONABLE_DISPATCH_DURATION_MS) {
                reportHang();
            }
        }

        /**
         * Report a hanging event dispatch thread. Unless KEEP_DUMPING is set, the stack is dumped only
         * on the first tick for an event; later ticks for the same event only report the running duration.
         */
        private void reportHang() {
            // Without KEEP_DUMPING, only the first tick past the threshold prints anything for a
            // given event.
            if (!KEEP_DUMPING && reportedHang) {
                return;
            }

            // Captured before the banner is written, so the trace reflects the moment the hang was
            // confirmed.
            final StackTraceElement[] edtStackTrace = eventDispatchThread.getStackTrace();

            if (reportedHang) {
                stream().println("--- [" + timeSoFar() + "ms] still processing event");
            } else {
                // The writer wraps the stream but is never flushed here, so banner text may be
                // buffered in the writer when the println below goes straight to the stream.
                final OutputStreamWriter writer = new OutputStreamWriter(stream());
                Diagnostics.writeBanner(writer, "[" + (++count) + "] AWT hang exceeding " + UNREASONABLE_DISPATCH_DURATION_MS + "ms detected");
                stream().println("<<< [" + timeSoFar() + "ms] event dispatch thread stuck processing event " + currentEvent);
            }

            // Also tells postDispatchEvent to log the "unstuck" line once this event finishes.
            reportedHang = true;

            // The full thread dump can be overkill in some cases...
            if (LOG_ALL_THREADS) {
                final Map<Thread, StackTraceElement[]> stackTraces = Thread.getAllStackTraces();
                stream().println("Full thread dump at " + (new Date()) + ":");

                for (final Map.Entry<Thread, StackTraceElement[]> entry : stackTraces.entrySet()) {
                    final Thread thread = entry.getKey();

                    // Skips the monitor's own timer thread, which is just the thread producing
                    // this dump.
                    if (THREAD_NAME.equals(thread.getName())) {
                        continue;
                    }

                    final StackTraceElement[] stackTrace = entry.getValue();
                    stream().printf("\"%s\" %s prio=%s %s%n", thread.getName(), thread.isDaemon() ? "daemon" : "",
                                    String.valueOf(thread.getPriority()), String.valueOf(thread.getState()).toLowerCase());
                    printStackTrace(stream(), stackTrace);
                    stream().println();
                }
            } else {
                printStackTrace(stream(), edtStackTrace);
            }
        }

        // Prints frames up to the first one belonging to this class.
        private void printStackTrace(final PrintStream out, final StackTraceElement[] stackTrace) {
            // Prints a placeholder but does not return; the loop below then does nothing for an
            // empty array.
            if (stackTrace.length == 0) {
                out.println("    (no stack)");
            }

            final String ourEventQueueClassName = EventThreadHangMonitor.class.getName();
            for (final StackTraceElement stackTraceElement : stackTrace) {
                // Frames from this class onward are queue plumbing below the handler code, so
                // printing stops at the first one.
                if (stackTraceElement.getClassName().equals(ourEventQueueClassName)) {
                    return;
                }
                out.println("    " + stackTraceElement);
            }
        }
    }
}
