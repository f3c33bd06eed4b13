// Stand-in for the database tool's file chooser shortcuts: the folders the user pinned (none here).
package oracle.dbtools.raptor.utils;

import java.util.ArrayList;
import java.util.Collection;

public class URLChooserShortcuts {
    private static final Collection<Object> s_shortcuts = new ArrayList<Object>();

    public static Collection<Object> getShortcuts(boolean includeDefaults) {
        return s_shortcuts;
    }
}
