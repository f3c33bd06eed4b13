// Stand-in for the database tool's connections navigator manager; this host has no connections navigator, so there is no instance.
package oracle.dbtools.raptor.navigator;

import oracle.ide.navigator.NavigatorManager;

public abstract class DatabaseNavigatorManager extends NavigatorManager {
    private static DatabaseNavigatorManager s_instance;

    public static DatabaseNavigatorManager getInstance() {
        return s_instance;
    }
}
