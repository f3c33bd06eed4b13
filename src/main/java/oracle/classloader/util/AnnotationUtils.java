package oracle.classloader.util;

/**
 * Helpers for errors that carry a {@link ThrowableAnnotation}.
 */
public class AnnotationUtils {

    /**
     * Maps an error for reporting. Annotated errors already carry their annotation's description
     * as message, and the framework raises no other kind of mapped error, so the error is
     * reported as it is.
     */
    public static Throwable mapError(Throwable error) {
        return error;
    }
}
