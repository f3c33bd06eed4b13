// Stand-in for the migration framework's ComposerException: a composer that cannot go on.
package oracle.jmig.target;

import oracle.jmig.MigrationManager;

public class ComposerException extends Exception {
    public ComposerException(String message) {
        super(message);
    }

    /** A failure given as a resource key and its arguments. */
    public ComposerException(String key, Object[] args) {
        super(MigrationManager.getInstance().getResourceManager().getFormattedString(key, args));
    }
}
