package oracle.classloader.util;

/**
 * A class-loading error that carries a {@link ThrowableAnnotation}.
 */
public interface AnnotatedThrowable {

    /**
     * Returns the annotation describing the error.
     */
    ThrowableAnnotation getAnnotation();
}
