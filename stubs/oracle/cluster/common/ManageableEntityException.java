// Stand-in for the cluster API's ManageableEntityException.
package oracle.cluster.common;

public class ManageableEntityException extends Exception {

    public ManageableEntityException(String message) {
        super(message);
    }

    public ManageableEntityException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
