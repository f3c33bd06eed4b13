/*
 * Wizard page that collects the database host, port, SID, user and password for a workarea
 * connection. onEntry takes the shared DesignerWorkareaModel from the context under the workarea
 * key, fills the fields from it and puts defaults into blank host, port and SID fields. onExit
 * writes the fields back to the model and then calls DesignerWorkareaPanel.getWorkareas as a
 * connection test. That call leaves the sorted workarea list in the context for the workarea page
 * to use. Any SQL error or a cancelled query becomes a TraversalException, which keeps the user on
 * this page.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.QueryCancelledException;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Assert;
import oracle.ide.util.ResourceUtils;

/**
 * onEntry must run before onExit, because onExit works on the model that onEntry stored in mWa.
 */
public class DesignerDatabasePanel extends DefaultTraversablePanel {
    // defaults used when the corresponding field is empty
    public static final String DEFAULT_PORT = "1521";
    /**
     * The SID and host defaults are applied only in onEntry and only to blank fields.
     */
    public static final String DEFAULT_SID = "ORCL";
    public static final String DEFAULT_HOST = "localhost";

    static final String HELP_ID = "f1_bgdwcdbuinfo_html";

    /**
     * Model shared with the other wizard pages through the context. It is null until onEntry runs.
     */
    private DesignerWorkareaModel mWa;
    private JWrappedLabel mDesc;
    private JLabel mHostLabel;
    private JTextField mHost;
    private JLabel mPortLabel;
    private JTextField mPort;
    private JLabel mSIDLabel;
    private JTextField mSID;
    private JWrappedLabel mDesc2;
    private JLabel mUserLabel;
    private JTextField mUser;
    private JLabel mPassLabel;
    private JPasswordField mPass;
    private JWrappedLabel mDesc3;

    /**
     * Runs first in the constructor, because resLabel and the layout code both use these
     * components.
     */
    private void initFields() {
        mDesc = new JWrappedLabel(Res.getString(57));
        mHostLabel = new JLabel();
        mHost = new JTextField();
        mPortLabel = new JLabel();
        mPort = new JTextField();
        mSIDLabel = new JLabel();
        mSID = new JTextField();
        mDesc2 = new JWrappedLabel(Res.getString(61));
        mUserLabel = new JLabel();
        mUser = new JTextField();
        mPassLabel = new JLabel();
        mPass = new JPasswordField();
        mDesc3 = new JWrappedLabel(Res.getString(70));
    }

    public DesignerDatabasePanel() {
        initFields();
        setDefaultTitle(Res.getString(56));
        setHelpID(HELP_ID);

        // resource these labels and fields
        ResourceUtils.resLabel(mHostLabel, mHost, Res.getString(58));
        ResourceUtils.resLabel(mPortLabel, mPort, Res.getString(59));
        ResourceUtils.resLabel(mSIDLabel, mSID, Res.getString(60));
        ResourceUtils.resLabel(mUserLabel, mUser, Res.getString(62));
        ResourceUtils.resLabel(mPassLabel, mPass, Res.getString(63));

        // layout panel
        setLayout(new GridBagLayout());
        GridBagConstraints gbc =
            gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0);

        // Labels go in column 0 on rows 1–3 and 5–6. Row 4 is left free for the second
        // description.
        gbc.gridy = 1;
        add(mHostLabel, gbc);
        gbc.gridy = 2;
        add(mPortLabel, gbc);
        gbc.gridy = 3;
        add(mSIDLabel, gbc);

        gbc.gridy = 5;
        add(mUserLabel, gbc);
        gbc.gridy = 6;
        add(mPassLabel, gbc);

        // Fields go in column 1 with horizontal fill and weightx 1, so they take any extra width
        // while the labels keep their preferred size.
        gbc.gridy = 1;
        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        add(mHost, gbc);
        gbc.gridy = 2;
        add(mPort, gbc);
        gbc.gridy = 3;
        add(mSID, gbc);

        gbc.gridy = 5;
        add(mUser, gbc);
        gbc.gridy = 6;
        add(mPass, gbc);

        // gridx is reset because the descriptions span both columns on rows 0, 4 and 7.
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        add(mDesc, gbc);
        gbc.gridy = 4;
        add(mDesc2, gbc);
        gbc.gridy = 7;
        add(mDesc3, gbc);

        // add a spacer to take up any shortages in height.
        gbc.gridy = 10;
        gbc.weighty = 1.0;
        add(Box.createVerticalGlue(), gbc);
    }

    /**
     * when the panel is entered, fill the database fields from the workarea
     * model in the context, and use default values for any field left empty.
     */
    public void onEntry(TraversableContext tc) {
        mWa = (DesignerWorkareaModel) tc.get("oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY");

        // A fresh model lets onExit run without a null check failing. It is never put into the
        // context, though, so getWorkareas finds no model there and runs no query.
        if (mWa == null) {
            Assert.println("DesignerDatabasePanel: ERROR - no workarea model");
            mWa = new DesignerWorkareaModel();
        } else {
            // All five fields are overwritten, so text left from an earlier visit does not
            // survive.
            mHost.setText(mWa.getHost());
            mPort.setText(mWa.getPort());
            mSID.setText(mWa.getSid());
            mUser.setText(mWa.getUser());
            mPass.setText(mWa.getPass());
        }

        // if any of the values are null, use a default.
        if (mHost.getText() == null || mHost.getText().trim().equals(""))
            mHost.setText(DEFAULT_HOST);
        // A port of "   " trims to empty and becomes "1521". User and password get no default.
        if (mPort.getText() == null || mPort.getText().trim().equals(""))
            mPort.setText(DEFAULT_PORT);
        if (mSID.getText() == null || mSID.getText().trim().equals(""))
            mSID.setText(DEFAULT_SID);
        // The host field gets focus when the page opens.
        tc.getWizardCallbacks().wizardSetInitialFocus(mHost);
    }

    /**
     * onExit we need to validate everything.  When the panel is
     * exiting, DesignerWorkareaPanel.getWorkareas is called (see below)
     */
    public void onExit(TraversableContext tc) throws TraversalException {
        // When the traversal direction is 2, nothing is stored or tested and the exit always
        // succeeds.
        if (tc.getDirection() != 2 &&
            mWa != null) {
            // store the entered values; a changed connection clears
            // the currently set workarea
            mWa.setHost(mHost.getText());
            mWa.setPort(mPort.getText());
            mWa.setSid(mSID.getText());
            mWa.setUser(mUser.getText());
            // getPassword returns a char array, which the model stores as a String.
            mWa.setPass(new String(mPass.getPassword()));

            // With the workarea cleared, DesignerWorkareaPanel.onEntry finds no preselected
            // workarea to select in its list.
            if (mWa.isDirty())
                mWa.setWorkarea(null);

            // we try to connect to the database and get a list of workareas.
            // this is just a test of the connection.
            try {
                // This stores a sorted set under AVAIL_WORKAREAS_KEY.
                // DesignerWorkareaPanel.onEntry removes that set and uses it, so it does not query
                // a second time.
                DesignerWorkareaPanel.getWorkareas(tc);
            } catch (SQLException e) {
                // SQL error code 6550 is reported with message 80 plus hint 74, without the
                // driver's own text.
                if (6550 == e.getErrorCode()) {
                    throw new TraversalException(Res.getString(80) +
                                                 "\n" +
                                                 Res.getString(74));
                }

                // Any other SQL error shows message 73, then the driver message, then hint 74.
                throw new TraversalException(Res.getString(73) +
                                             "\n" +
                                             e.getMessage() + "\n\n" +
                                             Res.getString(74));
            } catch (QueryCancelledException e) {
                // A cancelled query also blocks the exit, with message 72.
                throw new TraversalException(Res.getString(72));
            }
        }
    }
}
