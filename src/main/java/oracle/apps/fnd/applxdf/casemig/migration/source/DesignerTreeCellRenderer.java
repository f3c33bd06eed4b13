/*
 * Draws nodes of the Designer selection trees. Table and view leaves get their own icons, the root
 * row gets the workarea icon and other folders get open or closed icons. Static leaves are greyed
 * out, and a leaf whose model or irid is in the migrated collection is shown in parentheses.
 */
package oracle.apps.fnd.applxdf.casemig.migration.source;

import java.awt.Color;
import java.awt.Component;
import java.util.Collection;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.images.Images;
import oracle.jmig.util.tree.AbstractTreeNode;
import oracle.jmig.util.tree.StaticItemNode;

public class DesignerTreeCellRenderer extends DefaultTreeCellRenderer {

    private Collection mMigObjs;

    /**
     * With no collection, no leaf is ever marked as migrated.
     */
    public DesignerTreeCellRenderer() {

    }

    public DesignerTreeCellRenderer(Collection migObjs) {
        mMigObjs = migObjs;
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                                                  boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus) {
        // Every value must be an AbstractTreeNode, or this cast throws ClassCastException.
        Object obj = ((AbstractTreeNode)value).getUserObject();
        DesignerRelationModel tobj = null;

        if (obj instanceof DesignerRelationModel) {
            tobj = (DesignerRelationModel)obj;
        }

        // Colours are set before the superclass call because it reads them to colour the label;
        // both branches set them because one renderer instance draws every row.
        if (leaf && (value instanceof StaticItemNode)) {
            this.setTextSelectionColor(Color.gray);
            this.setTextNonSelectionColor(Color.gray);
        } else {
            this.setTextSelectionColor(Color.white);
            this.setTextNonSelectionColor(Color.black);

        }

        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Clears any tooltip left on the shared component by an earlier row.
        this.setToolTipText(null);

        if (leaf) {
            if (tobj != null) {
                String type = tobj.getTableType();
                // The table type must be non-null here; a type other than TABLE or VIEW falls back
                // to the default leaf icon.
                if (type.equals("TABLE")) {
                    this.setIcon(Images.getImage("Table.gif"));
                } else if (type.equals("VIEW")) {
                    this.setIcon(Images.getImage("View.gif"));
                } else {
                    this.setIcon(leafIcon);
                }

                // Objects already migrated are shown in parentheses
                if (mMigObjs != null) {
                    // Membership is checked by model and by irid, so the collection may hold
                    // either; for example a leaf EMP whose irid is listed renders as "(EMP)".
                    if (mMigObjs.contains(tobj) || mMigObjs.contains(tobj.getIrid())) {
                        this.setText("(" + this.getText() + ")");
                    }
                }
            }
        } else if (row == 0) {
            this.setIcon(Images.getWorkarea());
        } else if (expanded) {
            this.setIcon(openIcon);
        } else {
            this.setIcon(closedIcon);
        }

        return this;
    }
}
