package oracle.sysman.eml.ip.render.elem;

/**
 * This class is an exception for Info Publisher controller classes to throw
 * when an unexpected condition occurs that prevents them from processing
 * further. It only has a constructor for a message.
 * <BR>
 */
public class IPControllerException extends Exception {
    /**
     * Only a message is taken; there is no constructor that wraps a cause.
     */
    public IPControllerException(String msg) {
        super(msg);
    }
}
