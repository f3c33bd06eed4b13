// Stand-in for the migration workbench add-in: holds the settings and the repository the plug-ins use.
package oracle.dbtools.migration.workbench.core;

import oracle.dbtools.metadata.persistence.PersistenceManager;
import oracle.dbtools.migration.workbench.core.preferences.MigrationConfig;

public class MigrationAddin {
    private static final MigrationConfig s_config = new MigrationConfig();
    private static PersistenceManager s_persistenceManager;

    public static MigrationConfig getMigrationConfig() {
        return s_config;
    }

    public static PersistenceManager getPersistenceManager() {
        return s_persistenceManager;
    }

    public static void setPersistenceManager(PersistenceManager manager) {
        s_persistenceManager = manager;
    }
}
