// Stand-in for the migration framework's MigrationContext: named variables shared by the steps of a migration.
package oracle.dbtools.migration.core;

public interface MigrationContext {
    Object getContextVariable(String name);
}
