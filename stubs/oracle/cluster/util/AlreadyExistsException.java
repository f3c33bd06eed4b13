// Stand-in for the cluster API's AlreadyExistsException.
package oracle.cluster.util;

public class AlreadyExistsException extends Exception {

    public AlreadyExistsException(String message) {
        super(message);
    }

    public AlreadyExistsException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
