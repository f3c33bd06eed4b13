package oracle.ocvs;

/**
 * An exception representing an error condition returned by the CVS server.
 */
public class OCVSServerException extends OCVSException {
    /**
     * Constructs a <code>OCVSServerException</code> with a detailed message.
     * 
     * @param message The detailed message of this <code>OCVSServerException</code>.
     */
    public OCVSServerException(String message) {
        // The message is passed through unchanged to OCVSException.
        super(message);
    }
}
