package oracle.apps.fnd.applxdf.casemig.wkarea.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.QueryCancelledException;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Assert;
import oracle.ide.util.ResourceUtils;

/**
 *  Let the user choose the workarea to connect
 *  to (this workarea will be opened in the context
 *   of the user chosen)
 */
public class DesignerWorkareaPanel extends DefaultTraversablePanel {
    /**
     * Context key for the sorted collection of workarea names; it is removed when read so a stale
     * list is not reused.
     */
    public static final String AVAIL_WORKAREAS_KEY =
        "oracle.apps.fnd.applxdf.casemig.wkarea.AVAIL_WORKAREAS_KEY";

    static final String HELP_ID = "f1_bgdwcselworkarea_html";

    private DesignerWorkareaModel mWa;
    private JWrappedLabel mDesc;
    private JLabel mWorkareasLabel;
    private JComboBox mWorkareas;
    private JWrappedLabel mErrorLabel;

    // cache the error on collecting the workareas
    // in onEntry there is no exception thrown if we face one
    // on getting the workareas. So we display the error.
    // this is cleaner for the user since the connection details
    // panel shows the problem immediately on 'next'.
    private String mErrorText;


    // create the GUI. Do not set the elements, just create the fields
    private void initFields() {
        mDesc = new JWrappedLabel(Res.getString(65));
        mWorkareasLabel = new JLabel();
        mWorkareas = new JComboBox();
        mErrorLabel = new JWrappedLabel();
    }

    public DesignerWorkareaPanel() {
        initFields();
        setDefaultTitle(Res.getString(64));
        setHelpID(HELP_ID);

        // resource these labels and fields
        ResourceUtils.resLabel(mWorkareasLabel, mWorkareas, Res.getString(66));

        // layout panel
        setLayout(new GridBagLayout());
        GridBagConstraints gbc =
            gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0);

        gbc.gridy = 1;
        add(mWorkareasLabel, gbc);

        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(mDesc, gbc);

        gbc.gridy = 2;
        add(mWorkareas, gbc);

        gbc.gridy = 3;
        add(mErrorLabel, gbc);

        // add a spacer to take up any shortages in height.
        gbc.gridy = 4;
        gbc.weighty = 1.0;
        add(Box.createVerticalGlue(), gbc);
    }

    /**
     * 1) collect the list of workareas.
     * 2) if the workarea is already picked, select it from the list
     */
    public void onEntry(TraversableContext tc) {
        // clear runs first so entries from an earlier visit never mix with the new list.
        mWa = (DesignerWorkareaModel) tc.get("oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY");
        clear();
        if (mWa != null) {
            Collection sortwa =
                (Collection) tc.remove(DesignerWorkareaPanel.AVAIL_WORKAREAS_KEY);

            boolean userCancelledQuery = false;

            if (sortwa == null) {
                try {
                    Assert.println("workarea panel is getting workareas!");
                    getWorkareas(tc);
                    sortwa =
                            (Collection) tc.remove(DesignerWorkareaPanel.AVAIL_WORKAREAS_KEY);
                } catch (SQLException e) {
                    mErrorText = e.getMessage();
                } catch (QueryCancelledException e) {
                    userCancelledQuery = true;
                }
            }

            //fill in the combo box
            if (sortwa != null) {
                Iterator workareas = sortwa.iterator();
                while (workareas.hasNext()) {
                    mWorkareas.addItem(workareas.next());
                }
            }
            // select the existing workarea
            String preSelected = mWa.getWorkarea();
            if (preSelected != null && (!preSelected.equals("")))
            { mWorkareas.setSelectedItem(preSelected);
                // setSelectedItem leaves the selection unchanged when the item is not in the list,
                // which this comparison detects.
                if(!preSelected.equals(mWorkareas.getSelectedItem()))
                {
                    Assert.println("pre selected workarea doesn't exist.");
                }
            }

            // An empty list shows the query error, or the cancellation notice, followed by a
            // general hint.
            if (mWorkareas.getItemCount() == 0) {
                // no workareas: show the reason and a hint to the user
                StringBuilder err = new StringBuilder();
                // mErrorText is reset in clear(), so only an error from this visit is shown
                // here.
                if (mErrorText != null)
                    err.append(Res.getString(75) + ":" + "\n" + mErrorText +
                               "\n\n");
                else if (userCancelledQuery) {
                    err.append(Res.getString(72) + "\n\n");
                }
                err.append(Res.getString(76));

                mErrorLabel.setText(err.toString());
                // force a repaint of the panel
                repaint();

            }
        }
        tc.getWizardCallbacks().wizardSetInitialFocus(mWorkareas);
    }


    public void onExit(TraversableContext tc) throws TraversalException {
        // do not test the error here.
        if (mWorkareas.getSelectedItem() == null)
            throw new TraversalException(Res.getString(67));

        if (mWa != null) {
            mWa.setWorkarea((String) mWorkareas.getSelectedItem());
            tc.put("oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY", mWa);
        }
        // Empties the combo box so the collection is not kept after leaving the panel.
        clear();
    }

    /**
     * try not to take up any memory hanging onto the entire Db workarea Collection.
     */
    private void clear() {
        mWorkareas.removeAllItems();
        mErrorLabel.setText("");
        mErrorText = null;
    }

    /**
    * Static method: to obtain the workareas for the current user.
    * The workareas must be returned to show in the combo box on this
    * panel, and to connect to one of the workareas, we need to know
    * what the user/password is already set on the previous panel.
    * Therefore, a static method is the easiest way to get access to
    * this information.
    */
    static void getWorkareas(TraversableContext tc) throws SQLException, QueryCancelledException {
        DesignerWorkareaModel wa =
            (DesignerWorkareaModel) tc.get("oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY");
        if (wa != null) {
            // The old list is removed first, so if the query throws, no stale list remains under
            // the key.
            tc.remove(DesignerWorkareaPanel.AVAIL_WORKAREAS_KEY);
            // cache the wa in a sorted Treeset
            TreeSet sortwa = new TreeSet();
            Iterator workareas = DatabaseUtils.getAvailableWorkareas(wa);
            // A null iterator from the query is treated as no workareas and stores an empty set.
            while (workareas != null && workareas.hasNext()) {
                // TreeSet sorts the names and drops duplicates.
                sortwa.add(workareas.next());
            }
            tc.put(DesignerWorkareaPanel.AVAIL_WORKAREAS_KEY, sortwa);
        }
    }
}
