// Stand-in for the migration framework's ComposerRuntimeException: a composer failure given as a
// resource key and its arguments.
package oracle.jmig.target;

import oracle.jmig.MigrationManager;

public class ComposerRuntimeException extends RuntimeException {
    private final String key;
    private final Object[] args;

    public ComposerRuntimeException(String key, Object[] args) {
        super(MigrationManager.getInstance().getResourceManager().getFormattedString(key, args));
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }
}
