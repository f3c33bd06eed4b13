package oracle.classloader.util;

/**
 * A {@link ClassFormatError} whose message is the description of its annotation.
 */
public class AnnotatedClassFormatError extends ClassFormatError implements AnnotatedThrowable {

    private ThrowableAnnotation annotation;

    public AnnotatedClassFormatError(ThrowableAnnotation annotation) {
        super(annotation.getDescription());
        this.annotation = annotation;
    }

    public ThrowableAnnotation getAnnotation() {
        return annotation;
    }
}
