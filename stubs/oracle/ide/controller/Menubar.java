// Stand-in for the IDE's Menubar: the main window's menu bar, with its File, View and Tools menus.
package oracle.ide.controller;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class Menubar {
    private final JMenuBar bar = new JMenuBar();

    public Menubar() {
        for (String name : new String[] { "File", "View", "Tools" }) {
            JMenu m = new JMenu(name);
            m.setName(name);
            bar.add(m);
        }
    }

    public JMenuBar getGUI() {
        return bar;
    }

    public JMenu getMenu(String name) {
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (name.equals(bar.getMenu(i).getName()))
                return bar.getMenu(i);
        return null;
    }

    public JMenuItem createMenuItem(IdeAction action) {
        return new JMenuItem(action);
    }

    public JMenuItem createMenuItem(IdeAction action, float weight) {
        return createMenuItem(action);
    }

    /**
     * This stub ignores the section and adds the item at the menu's end, while the IDE's Menubar
     * places it within that section.
     */
    public void add(JMenuItem item, JMenu menu, float section) {
        menu.add(item);
    }

    public void add(JMenuItem item, JMenu menu) {
        menu.add(item);
    }
}
