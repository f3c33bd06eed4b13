// Stand-in for the IDE's ContextMenu: a popup menu for a context, which listeners fill with items
// of IdeActions.
package oracle.ide.controller;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import java.util.ArrayList;
import java.util.List;

public class ContextMenu {
    private final JPopupMenu popup = new JPopupMenu();
    private final Context context;

    public ContextMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public JPopupMenu getGUI() {
        return popup;
    }

    /** An item that performs the action against this menu's context. */
    public JMenuItem createMenuItem(final IdeAction action) {
        JMenuItem item = new JMenuItem(action.getName(), (Icon) action.getValue(Action.SMALL_ICON));
        item.setEnabled(action.isEnabled());
        item.addActionListener(e -> action.performAction(context));
        return item;
    }

    public JMenuItem createMenuItem(IdeAction action, float weight) {
        return createMenuItem(action);
    }

    public void add(JMenuItem item) {
        if (item != null)
            popup.add(item);
    }

    public void add(JMenuItem item, float weight) {
        add(item);
    }

    public void add(Component c) {
        popup.add(c);
    }

    private final List<ContextMenuListener> listeners = new ArrayList<ContextMenuListener>();

    /** The listener fills this menu each time it is about to show (filter: unused here). */
    public void addContextMenuListener(ContextMenuListener listener, Object filter) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }
}
