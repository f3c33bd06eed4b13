// Stand-in for the cluster API's CardinalityException.
package oracle.cluster.crs;

public class CardinalityException extends Exception {

    public CardinalityException(String message) {
        super(message);
    }

    public CardinalityException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
