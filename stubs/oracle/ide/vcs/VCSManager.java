// Stand-in for the IDE's version control manager: its listeners and the context menu listeners of the installed version control systems (none here).
package oracle.ide.vcs;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.controller.ContextMenuListener;
import oracle.ide.net.URLFilter;

public class VCSManager {
    private static final VCSManager INSTANCE = new VCSManager();
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public static VCSManager getVCSManager() {
        return INSTANCE;
    }

    public void addVCSListener(VCSListener listener, URLFilter filter) {
        listeners.add(new Object[] { listener, filter });
    }

    public ContextMenuListener[] getContextMenuListeners() {
        return new ContextMenuListener[0];
    }
}
