// Stand-in for the cluster tools' NodeException.
package oracle.ops.mgmt.nodeapps;

public class NodeException extends Exception {
    public NodeException(String message) {
        super(message);
    }
}
