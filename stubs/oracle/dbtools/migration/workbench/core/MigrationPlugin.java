// Stand-in for the migration workbench's MigrationPlugin: one source platform the workbench can migrate from.
package oracle.dbtools.migration.workbench.core;

public interface MigrationPlugin {
    enum PluginSupportLevel { SUPPORT_LEVEL_NONE, SUPPORT_LEVEL_PREFERRED_VERSION }

    String getPluginName();

    /** How well this plug-in handles a source of the given platform name and version. */
    PluginSupportLevel getPlatformSupportLevel(String platform, int major, int minor, String productversion);

    void registerMenuItems();
}
