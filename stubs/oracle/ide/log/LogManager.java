// Stand-in for the IDE's LogManager: the log window and its pages.
package oracle.ide.log;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;

public class LogManager {
    private static final LogManager INSTANCE = new LogManager();
    private final List<LogPage> pages = new ArrayList<LogPage>();

    public static LogManager getLogManager() {
        return INSTANCE;
    }

    void addPage(LogPage page) {
        pages.add(page);
    }

    public LogPage[] getPages() {
        return pages.toArray(new LogPage[0]);
    }

    /** Shows the log pages in the main window. */
    public void showLog() {
        for (LogPage p : pages)
            if (p instanceof Dockable)
                DockStation.getDockStation().dock((Dockable) p, null);
    }
}
