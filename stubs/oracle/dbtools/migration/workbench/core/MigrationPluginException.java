// Stand-in for the migration workbench's plug-in failure.
package oracle.dbtools.migration.workbench.core;

public class MigrationPluginException extends Exception {
    public MigrationPluginException(String message) { super(message); }
    public MigrationPluginException(Throwable cause) { super(cause); }
}
