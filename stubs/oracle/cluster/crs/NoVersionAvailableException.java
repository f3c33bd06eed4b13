// Stand-in for the cluster API's NoVersionAvailableException.
package oracle.cluster.crs;

public class NoVersionAvailableException extends Exception {

    public NoVersionAvailableException(String message) {
        super(message);
    }

    public NoVersionAvailableException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
