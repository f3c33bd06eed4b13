package oracle.classloader.util;

/**
 * Extra information attached to a class-loading error, describing its likely cause.
 */
public interface ThrowableAnnotation {

    /**
     * Returns the description of the problem.
     */
    String getDescription();

    /**
     * Returns the throwable followed by the stack trace kept with the annotation.
     */
    String getStackTrace(Throwable t);
}
