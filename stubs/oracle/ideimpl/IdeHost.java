// Stand-in for the IDE's start-up: a plain host that loads add-ins the way the IDE does (creates
// each by class name and calls initialize), with a main window holding the menu bar, the
// workspace navigator over the IDE's system node, the File > New gallery and the preferences.
// Usage: java oracle.ideimpl.IdeHost ADDIN_CLASS...
package oracle.ideimpl;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.gallery.ElementInfo;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ideri.navigator.DefaultNavigatorManager;

public final class IdeHost {
    private IdeHost() {
    }

    /** The workspace navigator: the IDE's system node and what add-ins put under it. */
    static final class WorkspaceNavigatorManager extends DefaultNavigatorManager {
        protected IdeAction createShowNavigatorAction() {
            return IdeAction.get(Ide.findOrCreateCmdID("IdeHost.SHOW_WORKSPACE"), null, "Workspace");
        }

        protected NavigatorWindow createNavigatorWindow() {
            return createNavigatorWindow(Ide.getSystem(), true, 0);
        }

        protected String getViewCategory() {
            return "WorkspaceNavigator";
        }

        protected String getDefaultName() {
            return "Workspace";
        }
    }

    /** Sets up the IDE's parts and loads the add-ins, in the order given. */
    public static void start(String... addinClasses) throws Exception {
        if (NavigatorManager.getWorkspaceNavigatorManager() == null) {
            WorkspaceNavigatorManager ws = new WorkspaceNavigatorManager();
            ws.initialize();
            NavigatorManager.setWorkspaceNavigatorManager(ws);
            if (!GraphicsEnvironment.isHeadless()) {
                ws.showNavigator();
                addHostMenus();
            }
        }
        for (String c : addinClasses)
            AddinManager.getAddinManager().loadAddin(c);
    }

    private static void addHostMenus() {
        JMenuItem newItem = new JMenuItem("New...");
        newItem.addActionListener(e -> showGallery());
        MenuManager.getJMenu("File").add(newItem);
        JMenuItem prefs = new JMenuItem("Preferences...");
        prefs.addActionListener(e -> showPreferences());
        MenuManager.getJMenu("Tools").add(prefs);
    }

    /** The New gallery: the chosen entry's wizard runs on the current context. */
    public static void showGallery() {
        List<ElementInfo> items = GalleryManager.getGalleryManager().getElements();
        JList<ElementInfo> list = new JList<ElementInfo>(items.toArray(new ElementInfo[0]));
        int r = JOptionPane.showConfirmDialog(Ide.getMainWindow(), new JScrollPane(list), "New Gallery",
                                              JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (r == JOptionPane.OK_OPTION && list.getSelectedValue() != null) {
            try {
                GalleryManager.getGalleryManager().invoke(list.getSelectedValue(), Ide.getContext());
            } catch (ClassNotFoundException ex) {
                JOptionPane.showMessageDialog(Ide.getMainWindow(), ex.toString());
            }
        }
    }

    /** The preferences dialog, shown until closed: one tab for each page the add-ins registered. */
    public static JDialog showPreferences() {
        JDialog d = new JDialog(Ide.getMainWindow(), "Preferences", true);
        JTabbedPane tabs = new JTabbedPane();
        TraversableContext tc = new TraversableContext(new Namespace(), null);
        for (Navigable n : IdeSettings.getRegisteredPages()) {
            try {
                DefaultTraversablePanel p =
                    (DefaultTraversablePanel) n.getTraversableClass().getDeclaredConstructor().newInstance();
                p.onEntry(tc);
                tabs.addTab(n.getLabel(), p);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        }
        d.getContentPane().add(tabs, BorderLayout.CENTER);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> d.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        d.getContentPane().add(buttons, BorderLayout.SOUTH);
        d.getRootPane().setDefaultButton(ok);
        d.setSize(600, 400);
        d.setLocationRelativeTo(Ide.getMainWindow());
        d.setVisible(true);
        return d;
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: IdeHost ADDIN_CLASS...");
            System.exit(2);
        }
        SwingUtilities.invokeAndWait(() -> {
            try {
                start(args);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            Ide.setContext(Context.newIdeContext());
            Ide.getMainWindow().setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
            Ide.getMenubar();
            Ide.getMainWindow().setVisible(true);
        });
    }
}
