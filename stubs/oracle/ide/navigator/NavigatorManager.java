// Stand-in for the IDE's NavigatorManager: owns a navigator window; context menu listeners added
// to any navigator manager serve the nodes of all navigators, filtered by node class.
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.model.Element;

public abstract class NavigatorManager {
    private static NavigatorManager sWorkspaceNavigatorManager;
    private static final List<Object[]> LISTENERS = new ArrayList<Object[]>();

    public static NavigatorManager getWorkspaceNavigatorManager() {
        return sWorkspaceNavigatorManager;
    }

    public static void setWorkspaceNavigatorManager(NavigatorManager m) {
        sWorkspaceNavigatorManager = m;
    }

    public abstract NavigatorWindow getNavigatorWindow();

    /** The listener fills context menus of elements of this class (null: of every element). */
    public void addContextMenuListener(ContextMenuListener listener, Class<?> elementClass) {
        synchronized (LISTENERS) {
            LISTENERS.add(new Object[] { listener, elementClass });
        }
    }

    public void removeContextMenuListener(ContextMenuListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.removeIf(l -> l[0] == listener);
        }
    }

    private static List<ContextMenuListener> listenersFor(Context context) {
        Element e = context.getElement();
        List<ContextMenuListener> out = new ArrayList<ContextMenuListener>();
        synchronized (LISTENERS) {
            for (Object[] l : LISTENERS)
                if ((l[1] == null || ((Class<?>) l[1]).isInstance(e)) && !out.contains(l[0]))
                    out.add((ContextMenuListener) l[0]);
        }
        return out;
    }

    /** A context menu for the context, filled by the listeners for its element. */
    public static ContextMenu contextMenu(Context context) {
        ContextMenu cm = new ContextMenu(context);
        for (ContextMenuListener l : listenersFor(context))
            l.menuWillShow(cm);
        return cm;
    }

    /** Hands the context to the listeners, in the order added, until one handles it. */
    public static boolean defaultAction(Context context) {
        for (ContextMenuListener l : listenersFor(context))
            if (l.handleDefaultAction(context))
                return true;
        return false;
    }
}
