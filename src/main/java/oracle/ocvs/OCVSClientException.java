package oracle.ocvs;

/**
 * An exception representing an error condition found by the CVS client.
 */
public class OCVSClientException extends OCVSException {
    /**
     * Constructs a <code>OCVSClientException</code> with a detailed message.
     * 
     * @param message The detailed message of this <code>OCVSClientException</code>.
     */
    public OCVSClientException(String message) {
        super(message);
    }
}
