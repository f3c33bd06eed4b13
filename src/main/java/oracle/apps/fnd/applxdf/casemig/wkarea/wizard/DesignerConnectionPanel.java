package oracle.apps.fnd.applxdf.casemig.wkarea.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.apps.fnd.applxdf.casemig.wkarea.DesignerAddin;
import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

/**
 * Designer connection panel
 */
public class DesignerConnectionPanel extends DefaultTraversablePanel {
    static final String HELP_ID = "f1_bgdwcconnectionname_html";

    private DesignerWorkareaModel mWa;
    private JWrappedLabel mDesc;
    private JTextField mName;
    private JLabel mNameLabel;
    private String mExistingName;

    // create all the GUI. Do *NOT* set values here, we still need to define the layout
    private void initFields() {
        mDesc = new JWrappedLabel(Res.getString(52));
        mName = new JTextField();
        mNameLabel = new JLabel();
    }

    public DesignerConnectionPanel() {
        initFields();
        setDefaultTitle(Res.getString(54));
        setHelpID(HELP_ID);

        // resource these labels and fields
        ResourceUtils.resLabel(mNameLabel, mName, Res.getString(53));

        // layout panel
        setLayout(new GridBagLayout());
        GridBagConstraints gbc =
            gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0);

        gbc.gridy = 1;
        add(mNameLabel, gbc);

        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(mName, gbc);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        add(mDesc, gbc);

        // add a spacer to take up any shortages in height.
        gbc.gridy = 2;
        gbc.weighty = 1.0;
        add(Box.createVerticalGlue(), gbc);
    }

    /**
     * when the panel is entered, fill in the name of this connection
     * from the workarea model in the context.
     *
     * The Connection name is the Host_Workarea by default.
     */
    public void onEntry(TraversableContext tc) {
        // The workarea model is shared between panels under this context key; this panel assumes
        // an earlier panel put it there and fails if it is absent.
        mWa = (DesignerWorkareaModel) tc.get("oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY");

        // set the connection name to its existing value, or a unique default
        mExistingName = mWa.getName();
        // An existing name is kept as is; only an empty or null name gets a generated default.
        if (mExistingName != null && (!mExistingName.equals(""))) {
            mName.setText(mExistingName);
        } else {
            String host = mWa.getHost();
            // Only the part of the host before the first dot is used, e.g. "db.example.com" with
            // workarea "DEV" gives "db_DEV" before uniqueness is applied. A leading dot (index 0)
            // leaves the host unchanged.
            if (host.indexOf(".") > 0)
                host = host.substring(0, host.indexOf("."));
            String name = host + "_" + mWa.getWorkarea();
            name = DesignerConnectionsManager.getInstance().getUniqueValidName(name);
            mName.setText(name);
        }
        tc.getWizardCallbacks().wizardSetInitialFocus(mName);
    }

    /**
     * Rejects an empty name before testName, which reads the first character and would fail on an
     * empty string.
     */
    public void onExit(TraversableContext tc) throws TraversalException {
        String name = mName.getText();
        if (name.length() < 1)
            throw new TraversalException(Res.getString(55));

        testName(name);

        mWa.setName(name);
        tc.put("oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY", mWa);
    }

    /**
     * test the connection name. given a possible connection name (possibly user entered)
     * make sure it is valid. The name must be unique and a valid Java identifier
     */
    void testName(String name) throws TraversalException {
        // Renaming to the name the connection already had is allowed even though a workarea with
        // that name exists.
        if (!testUniqueName(name) && !name.equals(mExistingName))
            throw new TraversalException(Res.format(77,
                                                    new String[]{ name }));

        // The name must be a Java identifier, so each error reports the first offending character;
        // "1abc" fails here with "1".
        if (!Character.isJavaIdentifierStart(name.charAt(0)))
            throw new TraversalException(Res.format(78,
                                                    new String[]{ name,
                                                                  name.substring(0, 1) }));
        for (int i = 1; i < name.length(); i++)
            if (!Character.isJavaIdentifierPart(name.charAt(i)))
                throw new
                TraversalException(Res.format(79,
                                                           new String[]{ name, name.substring(i,
                                                                                              i + 1) }));
    }

    /**
     * ensure no workarea exists with this name.
     */
    boolean testUniqueName(String name) {
        DesignerConnectionsNode root = DesignerAddin.getConnectionsNode();
        return root.getWorkarea(name) == null;
    }
}
