// Stand-in for the cluster API's CRSException.
package oracle.cluster.crs;

public class CRSException extends Exception {

    public CRSException(String message) {
        super(message);
    }

    public CRSException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
