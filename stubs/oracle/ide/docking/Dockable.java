// Stand-in for the IDE's Dockable: a window the dock station can show.
package oracle.ide.docking;

import java.awt.Component;

import oracle.ide.layout.ViewId;

public interface Dockable {
    Component getGUI();

    String getTitleName();

    ViewId viewId();
}
