package oracle.apps.fnd.applxdf.casemig.migration;

import oracle.jmig.ui.MigrationPreferencesPanel;
import oracle.jmig.ui.MigrationUIConstants;

/**
 * The <code>DesToJdevPrefPanel</code> class extends the base class
 * <code>MigrationPreferencesPanel</code> and describes the Designer generator
 * settings shown in the preferences dialog.
 */

public class DesToJdevPrefPanel extends MigrationPreferencesPanel {
    public DesToJdevPrefPanel() {
        super();
    }

    /**
     * Returns the key name of user Settings which will be used to store the Designer Preference
     * object.
     * 
     * 
     * @return the unique preference name.
     */
    protected String getPreferencesKey() {
        // The settings store keys the saved preference object by this string, so changing it loses
        // previously saved preferences.
        return "DESIGNER_GENERATORS";
    }

    /**
     * Returns the title for this panel so it can be registered in the Settings dialog box.
     * 
     * 
     * @return the title.
     */
    protected String getTitle() {
        return MigrationUIConstants.m_resourceManager.getString("JMIG_SRC_RES_0017");
    }

    /**
     * Returns the description for this panel so it can be registered in the Settings dialog box.
     * 
     * 
     * @return the description.
     */
    protected String getDescription() {
        return MigrationUIConstants.m_resourceManager.getString("JMIG_SRC_RES_0016");
    }

    /**
     * Returns the help ID so it can be implemented in the migration panel.
     * 
     * 
     * @return the help id of the generator panel.
     */
    public String getHelpID() {
        return HELP_ID;
    }

    /**
     * Help topic shown for this panel, returned by getHelpID().
     */
    public static final String HELP_ID =
        "f1_bgdpreferences_html";
}
