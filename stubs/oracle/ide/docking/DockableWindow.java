// Stand-in for the IDE's DockableWindow: a dockable window of a view id "TYPE.NAME", with a tab name and icon.
package oracle.ide.docking;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.layout.Layout;
import oracle.ide.layout.ViewId;
import oracle.ide.view.View;

public abstract class DockableWindow extends View implements Dockable {
    private final ViewId viewId;

    protected DockableWindow(String viewId) {
        int i = viewId.indexOf('.');
        this.viewId = i < 0 ? new ViewId(viewId, null) : new ViewId(viewId.substring(0, i), viewId.substring(i + 1));
    }

    public ViewId viewId() {
        return viewId;
    }

    public abstract Component getGUI();

    public String getTabName() {
        return getTitleName();
    }

    public Icon getTabIcon() {
        return null;
    }

    /** How the window starts in a layout. */
    public int getDefaultVisibility(Layout layout) {
        return 0;
    }
}
