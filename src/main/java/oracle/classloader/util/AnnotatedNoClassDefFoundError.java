package oracle.classloader.util;

/**
 * A {@link NoClassDefFoundError} whose message is the description of its annotation.
 */
public class AnnotatedNoClassDefFoundError extends NoClassDefFoundError implements AnnotatedThrowable {

    private ThrowableAnnotation annotation;

    public AnnotatedNoClassDefFoundError(ThrowableAnnotation annotation) {
        super(annotation.getDescription());
        this.annotation = annotation;
    }

    public ThrowableAnnotation getAnnotation() {
        return annotation;
    }
}
