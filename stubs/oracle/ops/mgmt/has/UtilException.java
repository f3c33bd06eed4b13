// Stand-in for the cluster tools' UtilException.
package oracle.ops.mgmt.has;

public class UtilException extends Exception {
    public UtilException(String message) {
        super(message);
    }
}
