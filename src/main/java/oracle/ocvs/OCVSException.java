package oracle.ocvs;

/**
 * An exception representing an error condition of a CVS command.
 */
public class OCVSException extends Exception {
    /**
     * Constructs a <code>OCVSException</code> with a detailed message.
     * 
     * @param message The detailed message of this <code>OCVSException</code>.
     */
    public OCVSException(String message) {
        super(message);
    }
}
