// Stand-in for the IDE's TraversalException: a page refuses to be left; its message is shown.
package oracle.ide.panels;

public class TraversalException extends Exception {
    public TraversalException(String message) {
        super(message);
    }
}
