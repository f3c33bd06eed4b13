package oracle.classloader.util;

/**
 * A {@link LinkageError} whose message is the description of its annotation.
 */
public class AnnotatedLinkageError extends LinkageError implements AnnotatedThrowable {

    private ThrowableAnnotation annotation;

    public AnnotatedLinkageError(ThrowableAnnotation annotation) {
        super(annotation.getDescription());
        this.annotation = annotation;
    }

    public ThrowableAnnotation getAnnotation() {
        return annotation;
    }
}
