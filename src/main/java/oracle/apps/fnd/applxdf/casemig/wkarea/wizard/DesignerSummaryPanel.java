package oracle.apps.fnd.applxdf.casemig.wkarea.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Assert;

/**
 * show read only summary and the help
 */
public class DesignerSummaryPanel extends DefaultTraversablePanel {
    static final String HELP_ID = "f1_bgdwcsummary_html";

    private JWrappedLabel mTitle;
    private JTable mDetails;

    private void initFields() {
        mTitle = new JWrappedLabel(Res.getString(69));
        // Replaced in the constructor by a table built from the row labels.
        mDetails = new JTable(7, 2); // intentionally (7,2) size, we never present empty fields
    }

    public DesignerSummaryPanel() {
        initFields();
        setLayout(new GridBagLayout());
        setDefaultTitle(Res.getString(68));
        setHelpID(HELP_ID);

        GridBagConstraints gbc =
            gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, new Insets(10, 5, 5, 5), 0, 0);

        add(mTitle, gbc);

        String[] colNames = new String[]{ "Property", "Value" };
        // Seven rows in a fixed order: name, host, port, SID, user, password, workarea; onEntry
        // writes values by these row indexes.
        String[][] data = new String[7][2];
        // the property names are the field labels without their mnemonics
        data[0][0] = StringUtils.stripMnemonic(Res.getString(53));
        data[1][0] = StringUtils.stripMnemonic(Res.getString(58));
        data[2][0] = StringUtils.stripMnemonic(Res.getString(59));
        data[3][0] = StringUtils.stripMnemonic(Res.getString(60));
        data[4][0] = StringUtils.stripMnemonic(Res.getString(62));
        data[5][0] = StringUtils.stripMnemonic(Res.getString(63));
        // The password row shows a fixed mask and is never updated from the model.
        data[5][1] = "******";
        data[6][0] = StringUtils.stripMnemonic(Res.getString(66));
        mDetails = new JTable(data, colNames);
        // Disabled so the summary cannot be edited.
        mDetails.setEnabled(false);
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        add(mDetails, gbc);

        gbc.gridy = 2;
        gbc.weighty = 1.0;
        add(Box.createVerticalGlue(), gbc);
    }

    /**
     * When this panel is entered, show the collected information.
     * We get the loaded values from the WA Model in
     * the context and populate the tables with these values.
     */
    public void onEntry(TraversableContext tc) {
        DesignerWorkareaModel wa = (DesignerWorkareaModel) tc.get("oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY");
        if (wa == null) {
            Assert.println("error on summary panel: no workarea.");
        } else {
            String waName = wa.getName();

            // Extract the model from the table and put the values you want
            // into the correct place
            TableModel model = mDetails.getModel();
            // Column 1 holds values; row indexes must match the labels set in the constructor.
            model.setValueAt(waName, 0, 1);
            model.setValueAt(wa.getHost(), 1, 1);
            model.setValueAt(wa.getPort(), 2, 1);
            model.setValueAt(wa.getSid(), 3, 1);
            model.setValueAt(wa.getUser(), 4, 1);
            // the password is never shown
            model.setValueAt(wa.getWorkarea(), 6, 1);
        }
    }

    /**
     * Summary Panel does not do on exit
     */
    public void onExit(TraversableContext tc) {
    }
}
