// Stand-in for the IDE's NavigatorWindow: a tree of elements from a root; a right click shows the
// context menu the registered listeners fill, a double click runs their default action, and a
// chosen node with a registered explorer shows it. A node whose element is a Subject is read again
// when the element tells of a child added or removed or of a changed structure.
package oracle.ide.navigator;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.docking.Dockable;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;

/**
 * Builds a Swing tree whose nodes hold elements. A node that may have children gets a placeholder
 * child so it shows an expand handle, and expanding it reads its element's children anew. Each
 * element that is a Subject gets this window's observer. A child or structure message makes the
 * first node found for that element refresh later, on the Swing event thread, and that node stays
 * expanded if it was. Selection sets the IDE context to the chosen elements; the first of them
 * becomes the context's element, and an empty selection gives a null element.
 */
public class NavigatorWindow extends View implements Dockable {
    private final Element root;
    private ViewId viewId;
    private String title;
    private JTree tree;
    private JScrollPane pane;
    private final Observer observer = (observed, change) -> {
        int id = change.getMessageID();
        if (id == UpdateMessage.CHILD_ADDED || id == UpdateMessage.CHILD_REMOVED
            || id == UpdateMessage.STRUCTURE_CHANGED)
            SwingUtilities.invokeLater(() -> refresh(observed));
    };

    /** A navigator of the context's element, for the window of this id. */
    public NavigatorWindow(Context treeContext, String windowId) {
        this.root = treeContext.getElement();
        this.viewId = new ViewId(windowId, root.getShortLabel());
        tree = new JTree(new DefaultTreeModel(treeNode(root)));
        tree.setShowsRootHandles(true);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean exp,
                                                          boolean leaf, int row, boolean focus) {
                super.getTreeCellRendererComponent(t, value, sel, exp, leaf, row, focus);
                Object o = ((DefaultMutableTreeNode) value).getUserObject();
                if (o instanceof Element) {
                    setText(((Element) o).getShortLabel());
                    setIcon(((Element) o).getIcon());
                }
                return this;
            }
        });
        tree.addTreeWillExpandListener(new javax.swing.event.TreeWillExpandListener() {
            public void treeWillExpand(javax.swing.event.TreeExpansionEvent e) {
                refresh((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
            }

            public void treeWillCollapse(javax.swing.event.TreeExpansionEvent e) {
            }
        });
        tree.addTreeSelectionListener(e -> Ide.setContext(getContext(null)));
        tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2)
                    NavigatorManager.defaultAction(getContext(null));
            }
        });
    }

    private DefaultMutableTreeNode treeNode(Element e) {
        DefaultMutableTreeNode n = new DefaultMutableTreeNode(e, e.mayHaveChildren());
        if (e instanceof Subject)
            ((Subject) e).attach(observer);
        if (e.mayHaveChildren())
            n.add(new DefaultMutableTreeNode("...", false));
        return n;
    }

    /** Reads the children of the tree node's element again. */
    public void refresh(DefaultMutableTreeNode n) {
        Element e = (Element) n.getUserObject();
        n.removeAllChildren();
        for (Iterator it = e.getChildren(); it != null && it.hasNext();)
            n.add(treeNode((Element) it.next()));
        ((DefaultTreeModel) tree.getModel()).nodeStructureChanged(n);
    }

    /** Reads the children of the tree node of this element again, keeping it expanded if it was. */
    private void refresh(Object element) {
        DefaultMutableTreeNode top = (DefaultMutableTreeNode) tree.getModel().getRoot();
        for (Enumeration en = top.breadthFirstEnumeration(); en.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) en.nextElement();
            if (n.getUserObject() == element) {
                TreePath path = new TreePath(n.getPath());
                boolean expanded = tree.isExpanded(path);
                refresh(n);
                if (expanded)
                    tree.expandPath(path);
                return;
            }
        }
    }

    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        TreePath p = tree.getPathForLocation(e.getX(), e.getY());
        if (p != null)
            tree.setSelectionPath(p);
        ContextMenu cm = NavigatorManager.contextMenu(getContext(null));
        cm.getGUI().show(tree, e.getX(), e.getY());
    }

    public void setShowRoot(boolean showRoot) {
        tree.setRootVisible(showRoot);
    }

    public void setViewId(ViewId viewId) {
        this.viewId = viewId;
    }

    public JTree getTree() {
        return tree;
    }

    public Element getRoot() {
        return root;
    }

    /** The context of the chosen nodes. */
    public Context getContext(EventObject event) {
        TreePath[] paths = tree.getSelectionPaths();
        List<Element> sel = new ArrayList<Element>();
        if (paths != null)
            for (TreePath p : paths) {
                Object o = ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
                if (o instanceof Element)
                    sel.add((Element) o);
            }
        Context c = Context.newIdeContext(sel.isEmpty() ? null : sel.get(0), sel.toArray(new Element[0]));
        c.setView(this);
        return c;
    }

    public Component getGUI() {
        if (pane == null)
            pane = new JScrollPane(tree);
        return pane;
    }

    /** The navigator's title, shown on its tab. */
    public void setTitleName(String title) {
        this.title = title;
    }

    public String getTitleName() {
        return title == null ? root.getShortLabel() : title;
    }

    public ViewId viewId() {
        return viewId;
    }
}
