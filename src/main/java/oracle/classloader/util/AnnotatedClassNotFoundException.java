package oracle.classloader.util;

/**
 * A {@link ClassNotFoundException} whose message is the description of its annotation.
 */
public class AnnotatedClassNotFoundException extends ClassNotFoundException implements AnnotatedThrowable {

    private ThrowableAnnotation annotation;

    public AnnotatedClassNotFoundException(ThrowableAnnotation annotation) {
        super(annotation.getDescription());
        this.annotation = annotation;
    }

    public ThrowableAnnotation getAnnotation() {
        return annotation;
    }
}
