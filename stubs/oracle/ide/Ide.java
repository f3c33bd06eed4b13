// Stand-in for the IDE's Ide: the static entry to the running IDE (main window, menu bar, system
// node, command ids). The host that fills it is oracle.ideimpl.IdeHost.
package oracle.ide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.controller.Menubar;
import oracle.ide.model.IdeSystem;
import oracle.ide.config.EnvironOptions;
import oracle.ide.model.Workspaces;

public final class Ide {
    private static final Map<String, Integer> CMD_IDS = new HashMap<String, Integer>();
    private static IdeMainWindow sMainWindow;
    private static Menubar sMenubar;
    private static final IdeSystem SYSTEM = new IdeSystem();
    private static Context sContext = Context.newIdeContext();

    private Ide() {
    }

    private static final oracle.ide.controls.StatusBar STATUS_BAR = new oracle.ide.controls.StatusBar();

    /** The main window's status line. */
    public static oracle.ide.controls.StatusBar getStatusBar() {
        return STATUS_BAR;
    }

    /** The id registered for this command name, made on first use. */
    public static synchronized int findOrCreateCmdID(String name) {
        Integer id = CMD_IDS.get(name);
        if (id == null) {
            id = Integer.valueOf(1000 + CMD_IDS.size());
            CMD_IDS.put(name, id);
        }
        return id.intValue();
    }

    public static synchronized IdeMainWindow getMainWindow() {
        if (sMainWindow == null)
            sMainWindow = new IdeMainWindow();
        return sMainWindow;
    }

    public static synchronized Menubar getMenubar() {
        if (sMenubar == null) {
            sMenubar = new Menubar();
            if (!java.awt.GraphicsEnvironment.isHeadless())
                getMainWindow().setJMenuBar(sMenubar.getGUI());
        }
        return sMenubar;
    }

    public static IdeSystem getSystem() {
        return SYSTEM;
    }

    /** The context of the current selection, which actions run against. */
    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context == null ? Context.newIdeContext() : context;
    }

    /** The folder where the IDE keeps its settings (system property ide.system.dir). */
    public static String getSystemDirectory() {
        String dir = System.getProperty("ide.system.dir",
                                        System.getProperty("user.home") + File.separator + ".ide-system");
        new File(dir).mkdirs();
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    /** The user's work folder (system property ide.work.dir, else the current folder). */
    public static String getWorkDirectory() {
        return System.getProperty("ide.work.dir", System.getProperty("user.dir"));
    }

    private static final EnvironOptions ENVIRON_OPTIONS = new EnvironOptions();
    private static final Workspaces WORKSPACES = new Workspaces();

    public static EnvironOptions getEnvironOptions() {
        return ENVIRON_OPTIONS;
    }

    /** The open workspaces. */
    public static Workspaces getWorkspaces() {
        return WORKSPACES;
    }
}
