// Stand-in for the cluster API's ClusterException.
package oracle.cluster.common;

public class ClusterException extends Exception {

    public ClusterException(String message) {
        super(message);
    }

    public ClusterException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
