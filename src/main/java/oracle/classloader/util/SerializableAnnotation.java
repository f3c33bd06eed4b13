package oracle.classloader.util;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

/**
 * A ThrowableAnnotation that keeps the description and stack trace of
 * another annotation as strings, so that it can be serialized.
 *
 */
public class SerializableAnnotation implements ThrowableAnnotation,
    Serializable {
    private String description;

    private String stackTrace;

    public SerializableAnnotation(Throwable t, ThrowableAnnotation annotation) {
        // Both values are captured as strings at construction, so the original annotation and
        // throwable need not be serializable.
        this.description = annotation.getDescription();
        this.stackTrace = annotation.getStackTrace(t);
    }

    /**
     * Returns the description
     *
     * @return description String
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the stack trace
     *
     * @return stack trace
     */
    public String getStackTrace() {
        return stackTrace;
    }

    /**
     * Prints stack trace of the throwable to a stream
     *
     * @param t
     * @param stream
     */
    public void printStackTrace(Throwable t, PrintStream stream) {
        // Locking on the stream keeps the two lines together when other threads print to it.
        synchronized (stream) {
            stream.println(t);
            stream.println(stackTrace);
        }
    }

    /**
     * Prints the stack trace of the throwable to a stream.
     *
     * @param t
     * @param stream
     */
    public void printStackTrace(Throwable t, PrintWriter stream) {
        synchronized (stream) {
            stream.println(t);
            stream.println(stackTrace);
        }
    }

    /**
     * Returns the string representation of the stack trace for the throwable.
     *
     * @param t
     *
     * @return stack trace
     */
    public String getStackTrace(Throwable t) {
        // Same layout as the print methods: the throwable, a line break, then the saved trace.
        return new StringBuffer().append(t).append(ClassLoadLogger.EOL).append(stackTrace).toString();
    }
}
