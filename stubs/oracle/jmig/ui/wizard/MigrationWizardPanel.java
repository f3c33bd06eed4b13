// Stand-in for the migration framework's MigrationWizardPanel: a wizard page that works on the
// migration settings (the wizard's "oracle.jmig.MigrationState" value).
package oracle.jmig.ui.wizard;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

public abstract class MigrationWizardPanel extends DefaultTraversablePanel {
    public static final String MIGRATION_STATE = "oracle.jmig.MigrationState";

    private TraversableContext context;
    private HashStructure state;

    protected void onEntry(HashStructure migrationState, TraversableContext wizardContext) {
    }

    public void onExit(HashStructure migrationState, TraversableContext wizardContext) throws TraversalException {
    }

    public void onEntry(TraversableContext tc) {
        context = tc;
        state = (HashStructure) tc.get(MIGRATION_STATE);
        onEntry(state, tc);
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        onExit((HashStructure) tc.get(MIGRATION_STATE), tc);
    }

    /** The modules already migrated in earlier runs. */
    protected ListStructure getExistingModules() {
        return state == null ? null : state.getListStructure("JMIG_MODULES");
    }

    /** The modules chosen for this run. */
    protected ListStructure getChosenModules() {
        return state == null ? null : state.getListStructure("JMIG_NEW_MODULES");
    }

    /** Lets the wizard go on (Next and Finish) or not. */
    protected void setCanAdvance(boolean b) {
        if (context != null && context.getWizardCallbacks() != null)
            context.getWizardCallbacks().wizardEnableButtons(null, Boolean.valueOf(b), Boolean.valueOf(b));
    }
}
