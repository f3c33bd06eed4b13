// Stand-in for the cluster tools' ClusterUtilException.
package oracle.ops.mgmt.has;

public class ClusterUtilException extends Exception {
    public ClusterUtilException(String message) {
        super(message);
    }
}
