// Stand-in for the cluster API's NotRunningException.
package oracle.cluster.util;

public class NotRunningException extends Exception {

    public NotRunningException(String message) {
        super(message);
    }

    public NotRunningException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
