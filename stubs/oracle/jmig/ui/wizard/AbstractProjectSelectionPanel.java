// Stand-in for the migration framework's AbstractProjectSelectionPanel: the wizard page that picks
// the project to migrate into and the offline database (a folder beside the project file) that
// receives the objects. Leaving it puts the project ("oracle.jmig.PROJECT") and the database's
// provider ("DBObjectProvider") in the wizard's values and the database folder's URL in the
// migration settings (MigrationState.PROVIDER_URL).
package oracle.jmig.ui.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.HashStructure;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.jmig.MigrationState;

public abstract class AbstractProjectSelectionPanel extends MigrationWizardPanel {
    public static final String PROJECT = "oracle.jmig.PROJECT";
    public static final String PROVIDER = "DBObjectProvider";

    protected final JTextField mProjectField = new JTextField(30);
    protected final JTextField mDatabaseField = new JTextField(30);

    protected AbstractProjectSelectionPanel() {
        jbInit();
    }

    protected abstract String getMigrationSource();

    protected abstract String getMigrationTarget();

    protected void jbInit() {
        setLayout(new GridBagLayout());
        JLabel p = new JLabel("Project:");
        p.setLabelFor(mProjectField);
        JLabel d = new JLabel(getMigrationTarget() + ":");
        d.setLabelFor(mDatabaseField);
        Insets in = new Insets(5, 5, 5, 5);
        add(p, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        add(mProjectField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                                                  GridBagConstraints.HORIZONTAL, in, 0, 0));
        add(d, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        add(mDatabaseField, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                                                   GridBagConstraints.HORIZONTAL, in, 0, 0));
        add(Box.createVerticalGlue(), new GridBagConstraints(0, 2, 2, 1, 1, 1, GridBagConstraints.WEST,
                                                             GridBagConstraints.BOTH, in, 0, 0));
    }

    /** Fills in the context's project (or Project1.jpr in the work folder) and a database name. */
    protected void onEntry(HashStructure state, TraversableContext tc) {
        if (mProjectField.getText().length() == 0) {
            Project proj = Ide.getContext().getProject();
            URL u = proj != null && proj.getURL() != null ? proj.getURL()
                : URLFactory.newFileURL(Ide.getWorkDirectory() + File.separator + "Project1.jpr");
            mProjectField.setText(new File(u.getPath()).getPath());
        }
        if (mDatabaseField.getText().length() == 0)
            mDatabaseField.setText("DB1");
    }

    public void onExit(HashStructure state, TraversableContext tc) throws TraversalException {
        String projectPath = mProjectField.getText().trim();
        String db = mDatabaseField.getText().trim();
        if (projectPath.length() == 0 || db.length() == 0)
            throw new TraversalException("Choose a project and an offline database.");
        URL projectURL = URLFactory.newFileURL(projectPath);
        URL dbURL = URLFactory.newURL(URLFileSystem.getParent(projectURL), "database/" + db + "/");
        Project project = new Project(projectURL);
        try {
            tc.put(PROVIDER, DBObjectProviderFactory.findOrCreateProvider(dbURL));
        } catch (DBException e) {
            throw new TraversalException(e.getMessage());
        }
        tc.put(PROJECT, project);
        state.putString(MigrationState.PROVIDER_URL, dbURL.toString());
    }
}
