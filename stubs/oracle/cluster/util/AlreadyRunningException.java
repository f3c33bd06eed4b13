// Stand-in for the cluster API's AlreadyRunningException.
package oracle.cluster.util;

public class AlreadyRunningException extends Exception {

    public AlreadyRunningException(String message) {
        super(message);
    }

    public AlreadyRunningException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
