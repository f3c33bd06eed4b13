// Stand-in for the migration framework's JTreePicker: a tree of folders and items that a Shuttle
// moves items out of and into.
package oracle.jmig.util.tree;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.shuttle.ItemPicker;

public class JTreePicker implements ItemPicker {
    private final FolderNode root;
    private final JTree tree;
    private final JScrollPane pane;

    public JTreePicker(FolderNode root, TreeCellRenderer renderer) {
        this.root = root;
        tree = new JTree(new DefaultTreeModel(root, true));
        if (renderer != null)
            tree.setCellRenderer(renderer);
        pane = new JScrollPane(tree);
    }

    public JTree getJTree() {
        return tree;
    }

    public FolderNode getRootNode() {
        return root;
    }

    public void expandNodes() {
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
    }

    public Component getComponent() {
        return pane;
    }

    public Object[] getAllSelectableItems() {
        List<Object> out = new ArrayList<Object>();
        for (ItemNode n : root.getChildItems(true))
            if (n instanceof TransferableItemNode)
                out.add(n);
        return out.toArray();
    }

    public Object[] getSelectedItems() {
        List<Object> out = new ArrayList<Object>();
        TreePath[] paths = tree.getSelectionPaths();
        if (paths != null)
            for (TreePath p : paths)
                if (p.getLastPathComponent() instanceof TransferableItemNode)
                    out.add(p.getLastPathComponent());
        return out.toArray();
    }

    public void addItems(Object[] items) {
        for (Object o : items)
            root.add((ItemNode) o);
        ((DefaultTreeModel) tree.getModel()).reload();
        expandNodes();
    }

    public void removeItems(Object[] items) {
        for (Object o : items) {
            ItemNode n = (ItemNode) o;
            if (n.getParent() != null)
                ((DefaultTreeModel) tree.getModel()).removeNodeFromParent(n);
        }
    }
}
