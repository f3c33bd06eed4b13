// Stand-in for the IDE's IdeSettings: the pages of the preferences dialog.
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.panels.Navigable;

public class IdeSettings {
    private static final List<Navigable> PAGES = new ArrayList<Navigable>();

    public static void registerUI(Navigable page) {
        PAGES.add(page);
    }

    public static List<Navigable> getRegisteredPages() {
        return PAGES;
    }
}
