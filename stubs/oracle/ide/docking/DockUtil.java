// Stand-in for the IDE's DockUtil: shows a dockable window in the main window.
package oracle.ide.docking;

public class DockUtil {
    public static void showDockableWindow(Dockable dockable) {
        DockStation.getDockStation().dock(dockable, new DockingParam());
    }
}
