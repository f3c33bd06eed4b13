// Stand-in for the cluster API's CompositeOperationException.
package oracle.cluster.util;

public class CompositeOperationException extends Exception {

    public CompositeOperationException(String message) {
        super(message);
    }

    public CompositeOperationException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
