// Stand-in for the migration workbench's preference panel that a plug-in may offer.
package oracle.dbtools.migration.workbench.core.preferences;

import javax.swing.JPanel;

public class MigrationPluginPreferences extends JPanel {
}
