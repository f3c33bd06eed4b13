// Stand-in for the IDE's DockStation: shows dockable windows as tabs of the main window.
package oracle.ide.docking;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

import oracle.ide.Ide;
import oracle.ide.layout.ViewId;
import java.util.LinkedHashMap;
import java.util.Map;

public class DockStation {
    private static final DockStation INSTANCE = new DockStation();
    private final List<Dockable> docked = new ArrayList<Dockable>();

    public static DockStation getDockStation() {
        return INSTANCE;
    }

    public Dockable findDockable(ViewId id) {
        for (Dockable d : docked)
            if (id != null && id.equals(d.viewId()))
                return d;
        return null;
    }

    /** Shows the window (once) in the main window and brings it to the front. */
    public void dock(Dockable d, DockingParam param) {
        JTabbedPane area = Ide.getMainWindow().getDockArea();
        if (!docked.contains(d)) {
            docked.add(d);
            area.addTab(d.getTitleName(), d.getGUI());
        }
        int i = area.indexOfComponent(d.getGUI());
        if (i >= 0)
            area.setSelectedIndex(i);
    }

    public void setDockableVisible(Dockable d, boolean visible) {
        if (visible)
            dock(d, null);
    }

    public List<Dockable> getDockables() {
        return docked;
    }

    private final Map<String, DockableFactory> factories = new LinkedHashMap<String, DockableFactory>();

    /** Keeps the add-in's factory for windows of that view type; installFactories lets each place its windows. */
    public void registerDockableFactory(String viewType, DockableFactory factory) {
        factories.put(viewType, factory);
    }

    /** Lays out the registered factories' windows, as the IDE does once its add-ins are loaded. */
    public void installFactories() {
        for (DockableFactory f : new java.util.ArrayList<DockableFactory>(factories.values()))
            f.install();
    }
}
