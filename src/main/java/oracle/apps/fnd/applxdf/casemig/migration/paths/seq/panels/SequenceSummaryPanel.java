/*
 * Read-only wizard page that shows the Designer workarea connection and a table of the sequences
 * chosen for migration, each marked as already existing or new. The constructor lays out the
 * labels once. onEntry fills in the workarea name, the target schema and the table from the
 * migration state each time the page is shown. createModuleSummary compares the JMIG_NEW_MODULES
 * list written by SequenceSelectionPanel.onExit against the JMIG_MODULES list, building both
 * through SequenceSelectionPanel.createSeqModels.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.seq.panels;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

import oracle.apps.fnd.applxdf.casemig.migration.MigrationConstants;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSequenceModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Assert;
import oracle.javatools.data.HashStructure;
import oracle.jmig.MigrationManager;
import oracle.jmig.resource.ResourceManager;
import oracle.jmig.ui.MigrationUIConstants;
import oracle.jmig.ui.wizard.MigrationWizardPanel;

/**
 * <P>Summary page of the Designer -> Offline DB sequence migration </P>
 */
public class SequenceSummaryPanel  extends MigrationWizardPanel
{
    private JLabel mTitle = new JLabel(MigrationUIConstants.m_resourceManager.getString(
            "JMIG_SEQ_PTH_RES_0011"));
    private JWrappedLabel mDesc = new JWrappedLabel(MigrationUIConstants.m_resourceManager.getString(
            "JMIG_SEQ_PTH_RES_0012"));
    private JPanel mCenter = new JPanel();
    private JLabel mWaL = new JLabel(MigrationUIConstants.m_resourceManager.getString(
            "JMIG_TAB_PTH_RES_0013"));
    /**
     * Shows its unformatted resource text until onEntry replaces it with the same key formatted
     * with the schema name.
     */
    private JLabel mModsL = new JLabel(MigrationUIConstants.m_resourceManager.getString(
            "JMIG_SEQ_PTH_RES_0014"));
    private JLabel mWa = new JLabel();
    private JScrollPane mSp = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    public static final String HELP_ID = "f1_bgdwisummary_html";
    public SequenceSummaryPanel()
    {
        this.setHelpID(HELP_ID);
        this.setDefaultTitle(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0015"));
        // Any exception from building the layout is only printed through Assert.println, so the
        // panel is still created, possibly with parts of its layout missing.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            Assert.println(e.getMessage());
        }
    }

    private void jbInit()
    {
        this.setLayout( new BorderLayout(0,15) );

        // put together some bold text for the title
        Font boldFont = mTitle.getFont().deriveFont(Font.BOLD);
        mTitle.setFont(boldFont);
        this.add(mTitle, BorderLayout.NORTH);

        // Put the description at the bottom
        this.add(mDesc, BorderLayout.SOUTH);

        // WA and Modules are in their own panel
        mCenter.setLayout(new GridBagLayout());
        // The workarea row sits at gridy 1 while the modules label and scroll pane use gridy 30
        // and 40. GridBagLayout gives empty rows no height, so only their order matters. Only the
        // scroll pane has weights of 1.0, so it takes all the spare space.
        int y = 1;
        mCenter.add(mWaL, new GridBagConstraints(0,y, 1,1, 0,0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,5,0,5), 0,0));
        mCenter.add(mWa, new GridBagConstraints(1,y++, 1,1, 0,0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,5,0,5), 0,0));
        mCenter.add(mModsL, new GridBagConstraints(0,30, 2,1, 0,0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15,5,0,5), 0,0));
        mCenter.add(mSp, new GridBagConstraints(0,40, 2,1, 1.0,1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,5,5,5), 0,0));
        this.add(mCenter, BorderLayout.CENTER);
    }

    protected void onEntry(HashStructure migrationState, TraversableContext wizardContext)
    {
        // Set the label text
        mWa.setText(migrationState.getString(
                MigrationConstants.DESIGNER_WORKAREA_CONNECTION));
        // The target schema name comes from the migration state key Schema and is passed as the
        // only format argument of the modules label.
        String targetSchemaName = migrationState.getString("Schema");
        String[] args = {targetSchemaName};
        mModsL.setText(MigrationUIConstants.m_resourceManager.getFormattedString("JMIG_SEQ_PTH_RES_0014", args));

        // Create the summary list
        JTable mods = createModuleSummary(migrationState);
        // A new table is built and swapped into the viewport on every entry, so returning to this
        // page shows the current selection.
        mSp.getViewport().setView(mods);
    }

    public void onExit(HashStructure s, TraversableContext ac)
    throws TraversalException
    {
        // Nothing to do here, just forwarding the WA and Module state
    }

    /**
     * Expects JMIG_NEW_MODULES to be present, because createSeqModels returns null for a missing
     * list; JMIG_MODULES may be absent, in which case every row is marked new. Membership uses the
     * collection's contains, so it depends on DesignerSequenceModel equality. Example: existing
     * {S1} and selected {S1, S2} give a row for S1 with the existing-module text and a row for S2
     * with the new-module text.
     */
    static JTable createModuleSummary(HashStructure state)
    {
        ResourceManager resMan = MigrationManager.getInstance().getResourceManager();
        // Show only the modules that have been selected for migration
        String[] colNames =
        {resMan.getString("JMIG_TAB_PTH_RES_0016"), resMan.getString("JMIG_TAB_PTH_RES_0017") };
        Collection existingObjs = SequenceSelectionPanel.createSeqModels(
                state.getListStructure("JMIG_MODULES"));
        Collection objs = SequenceSelectionPanel.createSeqModels(
                state.getListStructure("JMIG_NEW_MODULES"));
        Iterator iter = objs.iterator();
        String[][] rowData = new String[objs.size()][3];
        for (int i = 0; iter.hasNext(); i++)
        {
            DesignerSequenceModel o = (DesignerSequenceModel)iter.next();
            rowData[i][0] = o.getName();
            if (existingObjs != null && existingObjs.contains(o))
            {
                // Module already exists
                rowData[i][1] = resMan.getString("JMIG_TAB_PTH_RES_0018");
            }
            else
            {
                rowData[i][1] = resMan.getString("JMIG_TAB_PTH_RES_0019");
            }

        }

        JTable mods = new JTable(rowData, colNames);
        // Disabling the table keeps the summary view-only, so its cells can be neither edited nor
        // selected.
        mods.setEnabled(false);
        return mods;
    }
}
