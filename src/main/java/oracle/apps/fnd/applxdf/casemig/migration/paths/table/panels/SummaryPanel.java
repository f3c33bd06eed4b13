/*
 * Shows a read-only summary before the table migration runs. onEntry displays the Designer
 * workarea connection and rewrites the modules label with the target schema name that
 * SchemaSelectionPanel stored under "Schema". It then replaces the scroll pane's view with a table
 * built by createModuleSummary. That table wraps the JMIG_NEW_MODULES and JMIG_MODULES lists
 * through TableSelectionPanel.createTableModels and labels each new table by whether the existing
 * list contains it. onExit writes nothing back to the migration state.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels;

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

public class SummaryPanel extends MigrationWizardPanel
{

  public static final String HELP_ID = "f1_bgdwisummary_html"; //$NON-NLS-1$
  
  private JLabel mTitle = new JLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0011"));
  private JWrappedLabel mDesc = new JWrappedLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0012"));
  private JPanel mCenter = new JPanel();
  private JLabel mWaL = new JLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0013"));
  private JLabel mModsL = new JLabel(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0014"));
  private JLabel mWa = new JLabel();
  /**
   * The vertical scroll bar is always shown; a horizontal one appears only when columns overflow.
   */
  private JScrollPane mSp = 
    new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  
  public SummaryPanel()
  {
    setHelpID(HELP_ID);
    setDefaultTitle(MigrationUIConstants.m_resourceManager.getString("JMIG_TAB_PTH_RES_0015"));
    try
    {
      jbInit();
    } catch (Exception e)
    {
      Assert.println(e.getMessage());
    }
  }
  
  private void jbInit()
  {
    // A vertical gap of 15 separates the bold title, the centre grid and the description.
    this.setLayout(new BorderLayout(0,15));
    Font boldFont = this.mTitle.getFont().deriveFont(Font.BOLD);
    this.mTitle.setFont(boldFont);
    this.add(this.mTitle, BorderLayout.NORTH);
    this.add(this.mDesc, BorderLayout.SOUTH);
    this.mCenter.setLayout(new GridBagLayout());
    // Only the relative order of grid rows 1, 30 and 40 matters: the workarea label and value
    // share row 1, and the modules label and table each span both columns below.
    this.mCenter.add(this.mWaL, 
                     new GridBagConstraints(0, 1, 1, 1, 0., 0., 
                                            GridBagConstraints.WEST, 
                                            GridBagConstraints.NONE, 
                                            new Insets(0, 5, 0, 5), 0, 0));
    this.mCenter.add(this.mWa, 
                     new GridBagConstraints(1, 1, 1, 1, 0., 0., 
                                            GridBagConstraints.WEST, 
                                            GridBagConstraints.NONE, 
                                            new Insets(0, 5, 0, 5), 0, 0));
    this.mCenter.add(this.mModsL, 
                     new GridBagConstraints(0, 30, 2, 1, 0., 0., 
                                            GridBagConstraints.WEST, 
                                            GridBagConstraints.NONE, 
                                            new Insets(15, 5, 0, 5), 0, 0));
    // Weights of 1 in both directions let the table area take all space left over in the centre
    // panel.
    this.mCenter.add(this.mSp, 
                     new GridBagConstraints(0, 40, 2, 1, 1., 1., 
                                            GridBagConstraints.WEST, 
                                            GridBagConstraints.BOTH, 
                                            new Insets(5, 5, 5, 5), 0, 0));
    this.add(this.mCenter, BorderLayout.CENTER);
  }
  
  protected void onEntry(HashStructure migrationState,
                         TraversableContext wizardContext)
  {
    // The connection name comes from the state written by an earlier wizard page.
    this.mWa.setText(migrationState.
                    getString("JMIG_DESIGNER_WORKAREA_CONNECTION")); //$NON-NLS-1$
    String targetSchemaName = migrationState.getString("Schema");
    String[] args = {targetSchemaName};
    // The modules label reuses its original resource key, now formatted with the schema name as
    // its single argument.
    this.mModsL.setText(MigrationUIConstants.m_resourceManager.getFormattedString("JMIG_TAB_PTH_RES_0014",
                                      args));
    // A new table is built on every entry, so going back and changing the selection is reflected
    // here.
    JTable mods = createModuleSummary(migrationState);
    this.mSp.getViewport().setView(mods);
  }
  
  public void onExit(HashStructure migrationState,
                     TraversableContext wizardContext)
    throws TraversalException
  {
    
  }
  
  /**
   * Builds one row per table in JMIG_NEW_MODULES: column 0 holds the name and column 1 holds one
   * of two resource strings chosen by membership in JMIG_MODULES.
   */
  static  JTable createModuleSummary(HashStructure state)
  {
    ResourceManager resMan = MigrationManager.getInstance().getResourceManager();
    String[] colNames = {resMan.getString("JMIG_TAB_PTH_RES_0016"),
                         resMan.getString("JMIG_TAB_PTH_RES_0017")};
    // Null when the state has no JMIG_MODULES list; the membership test below guards against that.
    Collection existingObjs = 
      TableSelectionPanel.createTableModels(state.getListStructure("JMIG_MODULES"));
    
    Collection objs = TableSelectionPanel.createTableModels(state.getListStructure("JMIG_NEW_MODULES"));
    
    Iterator iter = objs.iterator();
    
    // The array is sized from the new tables, so three selected tables give three rows.
    String[][] rowData = new String[objs.size()][3];
    
    int i = 0;
    while (iter.hasNext())
    {
      DesignerRelationModel o = (DesignerRelationModel) iter.next();
      rowData[i][0] = o.getName();
      // Membership uses DesignerRelationModel equality. If table T is in both lists, row T gets
      // the 0018 string; otherwise it gets 0019.
      if (existingObjs != null && existingObjs.contains(o))
        rowData[i][1] = resMan.getString("JMIG_TAB_PTH_RES_0018");
      else
        rowData[i][1] = resMan.getString("JMIG_TAB_PTH_RES_0019");
      i++;
    }
    
    JTable mods = new JTable(rowData, colNames);
    // A disabled table lets the user read the summary without selecting or editing cells.
    mods.setEnabled(false);
    return mods;
  }
}
