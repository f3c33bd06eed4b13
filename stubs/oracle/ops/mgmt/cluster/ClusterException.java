// Stand-in for the cluster tools' ClusterException.
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception {
    public ClusterException(String message) {
        super(message);
    }
}
