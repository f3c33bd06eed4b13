// Stand-in for the IDE's MenuManager: finds the main menus by name.
package oracle.ide.controller;

import javax.swing.JMenu;

import oracle.ide.Ide;

public class MenuManager {
    public static JMenu getJMenu(String name) {
        return Ide.getMenubar().getMenu(name);
    }
}
