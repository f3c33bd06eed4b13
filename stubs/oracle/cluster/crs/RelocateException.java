// Stand-in for the cluster API's RelocateException.
package oracle.cluster.crs;

public class RelocateException extends Exception {

    public RelocateException(String message) {
        super(message);
    }

    public RelocateException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
