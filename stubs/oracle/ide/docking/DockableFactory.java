// Stand-in for the IDE's DockableFactory: makes an add-in's dockable windows; install places them when the IDE lays out its windows.
package oracle.ide.docking;

import oracle.ide.layout.ViewId;

public interface DockableFactory {
    void install();

    Dockable getDockable(ViewId viewId);
}
