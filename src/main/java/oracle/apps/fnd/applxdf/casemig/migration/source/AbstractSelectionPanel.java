/*
 * Supports wizard pages where the user picks objects by moving them between two trees in a
 * shuttle. A subclass builds the source and target folder trees and passes them to setupShuttle,
 * then calls layoutComponents to show the label above the shuttle. The shuttle's listener reports
 * whether the target side holds any items, and shuttleItemsSelected turns that into the wizard's
 * ability to advance.
 */
package oracle.apps.fnd.applxdf.casemig.migration.source;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.ToolTipManager;
import javax.swing.tree.TreeCellRenderer;

import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.model.Project;
import oracle.jmig.ui.MigrationUIConstants;
import oracle.jmig.ui.wizard.MigrationWizardPanel;
import oracle.jmig.util.tree.FolderNode;
import oracle.jmig.util.tree.JTreePicker;

public abstract class AbstractSelectionPanel extends MigrationWizardPanel {
    protected String mWaConnName;

    protected Project mProj;

    protected Collection mMigObjs;

    protected DesignerConnectionsManager mDesMan;

    protected Shuttle mShuttle;

    protected JWrappedLabel mLabel;

    private void initFields() {
        mDesMan = DesignerConnectionsManager.getInstance();
    }

    protected AbstractSelectionPanel(String label) {
        initFields();
        // The constructor argument is a resource key, not display text; the shown text is looked
        // up through the migration resource manager.
        mLabel = new JWrappedLabel(MigrationUIConstants.m_resourceManager.getString(label));
    }

    protected void layoutComponents() {
        // Clearing first means a repeat call replaces the label and shuttle instead of adding them
        // twice; setupShuttle must run before this so mShuttle is set.
        removeAll();
        add(mLabel, BorderLayout.NORTH);
        add(mShuttle, BorderLayout.CENTER);
        validate();
    }

    protected void setupShuttle(FolderNode fromRoot, FolderNode toRoot) {
        // Both pickers share one renderer built from the current mMigObjs, so that collection must
        // be set before this call for already-migrated objects to be marked.
        TreeCellRenderer rend = new DesignerTreeCellRenderer(mMigObjs);
        JTreePicker from = new JTreePicker(fromRoot, rend);
        JTreePicker to = new JTreePicker(toRoot, rend);
        to.expandNodes();

        // Registering each tree with the shared tooltip manager lets per-node tooltips appear.
        ToolTipManager.sharedInstance().registerComponent(from.getJTree());
        ToolTipManager.sharedInstance().registerComponent(to.getJTree());

        // The shuttle and its listener are created only on the first call; later calls swap fresh
        // pickers into the same shuttle, so the listener is never registered twice.
        if (mShuttle == null) {
            mShuttle = new Shuttle();
            mShuttle.addShuttleListener(new ModuleShuttleListener(mShuttle, this));
        }
        mShuttle.setFromPicker(from);
        mShuttle.setToPicker(to);
    }

    protected void shuttleItemsSelected(boolean boo) {
        setCanAdvance(boo);
    }
}
