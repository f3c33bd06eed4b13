// Stand-in for the SuperCluster tier API's DiscoveryServerException: a discovery server of a tier
// failed.
package oracle.supercluster.common;

public class DiscoveryServerException extends SCTierException {

    public DiscoveryServerException(String message) {
        super(message);
    }

    public DiscoveryServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public DiscoveryServerException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
