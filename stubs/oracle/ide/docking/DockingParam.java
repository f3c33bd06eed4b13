// Stand-in for the IDE's DockingParam: where a window goes (tabbed with another, or beside it).
package oracle.ide.docking;

public class DockingParam {
    private Dockable tabbedWith;
    private Dockable positionHost;
    private int orientation;
    private int position;

    public void setTabbedWith(Dockable d) {
        tabbedWith = d;
    }

    public Dockable getTabbedWith() {
        return tabbedWith;
    }

    public void setPosition(Dockable host, int orientation, int position) {
        this.positionHost = host;
        this.orientation = orientation;
        this.position = position;
    }

    public Dockable getPositionHost() {
        return positionHost;
    }

    /** The side of the main window to dock on. */
    public void setPosition(int position) {
        this.position = position;
    }
}
