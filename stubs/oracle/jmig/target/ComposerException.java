// Stand-in for the migration framework's ComposerException: a composer that cannot go on.
package oracle.jmig.target;

public class ComposerException extends Exception {
    public ComposerException(String message) {
        super(message);
    }
}
