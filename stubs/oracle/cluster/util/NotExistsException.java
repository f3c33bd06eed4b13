// Stand-in for the cluster API's NotExistsException.
package oracle.cluster.util;

public class NotExistsException extends Exception {

    public NotExistsException(String message) {
        super(message);
    }

    public NotExistsException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
