// Stand-in for the migration framework's MigrationPreferencesPanel: a preferences page of a
// migration source; it shows the page's title and description, and keeps its settings under
// getPreferencesKey() in the IDE's settings.
package oracle.jmig.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.controls.JWrappedLabel;

public abstract class MigrationPreferencesPanel extends DefaultTraversablePanel {
    private final JLabel title = new JLabel();
    private final JWrappedLabel description = new JWrappedLabel();

    protected MigrationPreferencesPanel() {
        setLayout(new BorderLayout(5, 5));
        add(title, BorderLayout.NORTH);
        add(description, BorderLayout.CENTER);
    }

    protected abstract String getPreferencesKey();

    protected abstract String getTitle();

    protected abstract String getDescription();

    public void onEntry(TraversableContext context) {
        title.setText(getTitle());
        description.setText(getDescription());
        setHelpID(getHelpID());
    }
}
