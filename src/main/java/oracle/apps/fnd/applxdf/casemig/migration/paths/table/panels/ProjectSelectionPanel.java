package oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels;

import oracle.apps.fnd.applxdf.casemig.migration.resource.OfflineDBRes;
import oracle.jmig.ui.wizard.AbstractProjectSelectionPanel;

/**
 * Lets the user pick the project for migrating Designer table
 * definitions into an offline database.
 */
public class ProjectSelectionPanel extends AbstractProjectSelectionPanel
{

  /**
   * Builds the base panel's components first, then replaces its help topic and title with the ones
   * for the table migration path.
   */
  protected void jbInit()
  {
    super.jbInit();

    setHelpID("f1_bgdwiproject_html");
    setDefaultTitle(OfflineDBRes.get("PROJECT_SELECT")); //$NON-NLS-1$
  }

  protected String getMigrationSource()
  { return "Designer Table Definition"; }

  protected String getMigrationTarget()
  { return "Offline Database"; }

}
