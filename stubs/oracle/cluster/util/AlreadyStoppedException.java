// Stand-in for the cluster API's AlreadyStoppedException.
package oracle.cluster.util;

public class AlreadyStoppedException extends Exception {

    public AlreadyStoppedException(String message) {
        super(message);
    }

    public AlreadyStoppedException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
