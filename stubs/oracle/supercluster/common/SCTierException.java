// Stand-in for the SuperCluster tier API's SCTierException, which the cluster API's eONS resource
// throws (so it stands here with the other types the stand-ins name).
package oracle.supercluster.common;

public class SCTierException extends Exception {

    public SCTierException(String message) {
        super(message);
    }

    public SCTierException(String message, Throwable cause) {
        super(message, cause);
    }

    public SCTierException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
