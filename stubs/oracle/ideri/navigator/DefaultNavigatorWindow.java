// Stand-in for the IDE's DefaultNavigatorWindow: the plain navigator window of a navigator manager.
// Where the manager registered a filter for a node's element class, the node's children come from
// that filter (one per tree node, owning its TNode) instead of from the element.
package oracle.ideri.navigator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TNodeFilter;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorWindow;

public class DefaultNavigatorWindow extends NavigatorWindow {
    private Map<DefaultMutableTreeNode, TNode> tnodes;
    private Map<DefaultMutableTreeNode, TNodeFilter> filters;
    private Explorer explorer;

    /** The tree starts with its root expanded, so the root's children are read at once. */
    public DefaultNavigatorWindow(Context treeContext, String windowId) {
        super(treeContext, windowId);
        refresh((DefaultMutableTreeNode) getTree().getModel().getRoot());
    }

    private final class Explorer implements TreeExplorer {
        public TNode getRoot() {
            return tnode((DefaultMutableTreeNode) getTree().getModel().getRoot());
        }

        public TNode searchTNodeBreadthFirst(Object data, TNode start) {
            DefaultMutableTreeNode from = treeNode(start);
            Deque<DefaultMutableTreeNode> queue = new ArrayDeque<DefaultMutableTreeNode>();
            if (from != null)
                queue.add(from);
            while (!queue.isEmpty()) {
                DefaultMutableTreeNode n = queue.poll();
                if (n.getUserObject() == data)
                    return tnode(n);
                for (int i = 0; i < n.getChildCount(); i++)
                    queue.add((DefaultMutableTreeNode) n.getChildAt(i));
            }
            return null;
        }

        public void refresh(TNode node) {
            DefaultMutableTreeNode n = treeNode(node);
            if (n != null) {
                TNodeFilter f = filters().get(n);
                if (f != null)
                    f.closeChildren();
                DefaultNavigatorWindow.this.refresh(n);
            }
        }
    }

    public TreeExplorer getTreeExplorer() {
        if (explorer == null)
            explorer = new Explorer();
        return explorer;
    }

    private Map<DefaultMutableTreeNode, TNode> tnodes() {
        if (tnodes == null)
            tnodes = new HashMap<DefaultMutableTreeNode, TNode>();
        return tnodes;
    }

    private Map<DefaultMutableTreeNode, TNodeFilter> filters() {
        if (filters == null)
            filters = new HashMap<DefaultMutableTreeNode, TNodeFilter>();
        return filters;
    }

    private TNode tnode(DefaultMutableTreeNode n) {
        TNode t = tnodes().get(n);
        if (t == null) {
            DefaultMutableTreeNode p = (DefaultMutableTreeNode) n.getParent();
            t = new TNode((Element) n.getUserObject(), p == null ? null : tnode(p), getTreeExplorer());
            tnodes().put(n, t);
        }
        return t;
    }

    private DefaultMutableTreeNode treeNode(TNode t) {
        for (Map.Entry<DefaultMutableTreeNode, TNode> e : tnodes().entrySet())
            if (e.getValue() == t)
                return e.getKey();
        return null;
    }

    /** Reads the node's children again, through its filter when one is registered for its element. */
    public void refresh(DefaultMutableTreeNode n) {
        Element e = (Element) n.getUserObject();
        TNodeFilter f = filters().get(n);
        if (f == null) {
            Class<?> fc = DefaultNavigatorManager.filterFor(e);
            if (fc == null) {
                super.refresh(n);
                return;
            }
            try {
                f = (TNodeFilter) fc.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
            f.setOwner(tnode(n));
            filters().put(n, f);
        }
        List<Element> children = new ArrayList<Element>();
        for (Iterator it = f.getChildren(); it.hasNext();)
            children.add((Element) it.next());
        Comparator order = f.getComparator();
        if (order != null)
            Collections.sort(children, order);
        n.removeAllChildren();
        for (Element c : children) {
            DefaultMutableTreeNode cn = new DefaultMutableTreeNode(c, c.mayHaveChildren());
            if (c.mayHaveChildren())
                cn.add(new DefaultMutableTreeNode("...", false));
            n.add(cn);
        }
        ((DefaultTreeModel) getTree().getModel()).nodeStructureChanged(n);
    }

    /** The context of the chosen nodes, with the TNode of the first one. */
    public Context getContext(EventObject event) {
        Context c = super.getContext(event);
        TreePath p = getTree().getSelectionPath();
        if (p != null)
            c.setProperty("TNode", tnode((DefaultMutableTreeNode) p.getLastPathComponent()));
        return c;
    }

    /** The window's own controller, which handles no actions. */
    public Controller getController() {
        return new Controller() {
            public boolean handleEvent(IdeAction action, Context context) {
                return false;
            }

            public boolean update(IdeAction action, Context context) {
                return false;
            }
        };
    }
}
