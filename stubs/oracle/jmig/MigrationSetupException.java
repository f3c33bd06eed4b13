// Stand-in for the migration framework's MigrationSetupException: a path that cannot be loaded.
package oracle.jmig;

public class MigrationSetupException extends Exception {
    public MigrationSetupException(String message) {
        super(message);
    }
}
