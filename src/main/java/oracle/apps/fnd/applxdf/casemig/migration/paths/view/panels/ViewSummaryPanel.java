/*
 * Shows the last wizard page, a read-only summary of the workarea connection and of the views
 * chosen on the selection page. The constructor builds the labels and layout once; onEntry
 * refreshes the texts and the table from the shared migration state each time the page is shown.
 * createModuleSummary marks each chosen view by whether it is already among the workarea's
 * existing modules.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.view.panels;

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

import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Assert;
import oracle.javatools.data.HashStructure;
import oracle.jmig.MigrationManager;
import oracle.jmig.resource.ResourceManager;
import oracle.jmig.ui.MigrationUIConstants;
import oracle.jmig.ui.wizard.MigrationWizardPanel;

public class ViewSummaryPanel extends MigrationWizardPanel{
    public static final String HELP_ID = "f1_bgdwisummary_html";

    private JLabel mTitle;
    private JWrappedLabel mDesc;
    private JPanel mCenter;
    /**
     * Labels for the workarea caption, the chosen-views caption and the workarea connection name.
     */
    private JLabel mWaL, mModsL, mWa;
    private JScrollPane mSp;
    
    /**
     * Must run before jbInit, which reads these fields, including the title's font.
     */
    private void initFields(){
        mTitle = new JLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_VIEW_PTH_RES_0011"));
        mDesc = new JWrappedLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_VIEW_PTH_RES_0012"));
        mCenter = new JPanel();
        mWaL = new JLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0013"));
        mModsL = new JLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_VIEW_PTH_RES_0014"));
        mWa = new JLabel();
        mSp = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
    
    public ViewSummaryPanel(){
        initFields();
        setHelpID(HELP_ID);
        setDefaultTitle(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0015"));
        
        try {
            jbInit();
        }
        catch(Exception e) {
            // A layout failure is only printed, so the page still appears, possibly incomplete.
            Assert.println(e.getMessage());
        }
    }
    
    private void jbInit(){
        setLayout(new BorderLayout(0,15));
        Font boldFont = mTitle.getFont().deriveFont(Font.BOLD);
        mTitle.setFont(boldFont);
        add(mTitle, BorderLayout.NORTH);
        add(mDesc, BorderLayout.SOUTH);
        
        mCenter.setLayout(new GridBagLayout());
        // Only the relative order of the grid rows 1, 30 and 40 matters; the gaps between them
        // hold nothing.
        mCenter.add(mWaL, new GridBagConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,5,0,5),0,0));
        mCenter.add(mWa, new GridBagConstraints(1,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,5,0,5),0,0));
        
        mCenter.add(mModsL, new GridBagConstraints(0,30,2,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(15,5,0,5),0,0));
        // Only the scroll pane has nonzero weights, so it takes all the spare space in the centre
        // panel.
        mCenter.add(mSp, new GridBagConstraints(0,40,2,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(5,5,5,5),0,0));
        
        add(mCenter, BorderLayout.CENTER);
    }

    protected void onEntry(HashStructure migrationState, TraversableContext wizardContext){
        mWa.setText(migrationState.getString("JMIG_DESIGNER_WORKAREA_CONNECTION"));
        String targetSchemaName = migrationState.getString("Schema");
        String[] args = {targetSchemaName};
        // The caption text is set again here with the target schema name filled in from the
        // "Schema" state entry.
        mModsL.setText(MigrationUIConstants.m_resourceManager.getFormattedString("JMIG_VIEW_PTH_RES_0014", args));
        
        JTable mods = createModuleSummary(migrationState);
        // A new table replaces the old one on each entry, so changes made on earlier pages show
        // up.
        mSp.getViewport().setView(mods);
    }

    /**
     * The page collects no input, so there is nothing to store on exit.
     */
    public void onExit(HashStructure migrationState, TraversableContext wizardContext) throws TraversalException{
    }
    
    static JTable createModuleSummary(HashStructure state){
        ResourceManager resMan = MigrationManager.getInstance().getResourceManager();
        String[] colNames = {resMan.getString("JMIG_TAB_PTH_RES_0016"),resMan.getString("JMIG_TAB_PTH_RES_0017")};
        // Existing modules are read from "JMIG_MODULES" and the chosen ones from
        // "JMIG_NEW_MODULES", the latter written by the selection page's onExit.
        Collection existingObjs = ViewSelectionPanel.createViewModels(state.getListStructure("JMIG_MODULES"));
        Collection objs = ViewSelectionPanel.createViewModels(state.getListStructure("JMIG_NEW_MODULES"));
        Iterator iter = objs.iterator();
        String[][] rowData = new String[objs.size()][3];
        int i = 0;
        while (iter.hasNext()){
            DesignerRelationModel o = ((DesignerRelationModel)iter.next());
            rowData[i][0] = o.getName();
            // Membership is decided by Collection.contains, so by DesignerRelationModel's equals;
            // a null existing list marks every row with the second label.
            if(existingObjs != null && existingObjs.contains(o)) {
              rowData[i][1] = resMan.getString("JMIG_TAB_PTH_RES_0018");
            }
            else {
              rowData[i][1] = resMan.getString("JMIG_TAB_PTH_RES_0019");
            }
            i++;
        }
        JTable mods = new JTable(rowData, colNames);
        // Disabling the table leaves it for display only, so its cells can't be selected or
        // edited.
        mods.setEnabled(false);
        return mods;
    }
}
