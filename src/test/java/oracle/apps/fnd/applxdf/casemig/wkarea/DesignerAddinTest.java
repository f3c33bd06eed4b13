/*
 * Exercises the workarea add-in through the IDE host's GUI. The first test starts the host with
 * DesignerAddin, opens its navigator from the View menu, runs the New Connection wizard for WA1
 * and checks the connection, the tree and the saved connections.xml. The second builds a workarea
 * node directly and, for that node and then its first folder, locks a repository table from a
 * second JDBC connection so getChildren blocks, cancels through the progress dialog, expects a
 * single OBJECT_CLOSED, then loads again with no lock. The GUI helpers find components, press
 * wizard buttons and run work on the event thread through onEdt.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.text.JTextComponent;

import oracle.apps.fnd.applxdf.casemig.wkarea.db.RepositoryExtractTest;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerFolderNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSubjectFolder;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaNode;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.MenuManager;
import oracle.ide.docking.DockStation;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ideimpl.IdeHost;

import org.junit.Test;

/**
 * The workarea add-in in the IDE stand-in (needs a display): it loads, its navigator opens from
 * the View menu, and the New Connection item of its context menu runs the workarea wizard against
 * the sample repository (see RepositoryExtractTest), which refuses an empty connection name; the
 * new connection shows in the navigator at once. A workarea or folder node whose load the user
 * cancels is closed, so its view collapses it, and a later load that succeeds leaves it open.
 */
public class DesignerAddinTest {

    @Test(timeout = 120000)
    public void addinMenuOpensWizardThatMakesAConnection() throws Throwable {
        // Does its work once per JVM, so a repository already made by another test class is
        // reused.
        RepositoryExtractTest.createRepository();
        File sys = Files.createTempDirectory("ide-system").toFile();
        // A fresh system directory: the saved connections file is looked for here at the end, and
        // the tree is expected to hold only the new connection.
        System.setProperty("ide.system.dir", sys.getPath());
        // Checked exceptions from start are wrapped so the lambda compiles; invokeAndWait then
        // reports them inside an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                IdeHost.start(DesignerAddin.class.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The add-in's connections node is found among the IDE system node's children by its
        // class.
        DesignerConnectionsNode conns = (DesignerConnectionsNode) Ide.getSystem().getChild(DesignerConnectionsNode.class);

        // Resource string 0 is both the View menu item's text and, as checked below, the new
        // navigator's tab title.
        onEdt(() -> item(MenuManager.getJMenu("View").getMenuComponents(), Res.getString(0)).doClick());
        // Two dockables after the click; the navigator is the one at index 1.
        assertEquals(1 + 1, DockStation.getDockStation().getDockables().size());
        assertEquals(Res.getString(0), Ide.getMainWindow().getDockArea().getTitleAt(1));
        JTree tree = ((NavigatorWindow) DockStation.getDockStation().getDockables().get(1)).getTree();
        onEdt(() -> {
            tree.collapseRow(0);
            tree.expandRow(0);
        });

        // The context menu is built for the connections node itself.
        JMenuItem newConn = item(
            NavigatorManager.contextMenu(Context.newIdeContext(conns)).getGUI().getComponents(), "New Designer Workarea Connection...");
        // invokeLater because the wizard is modal: invokeAndWait would wait until it closed.
        SwingUtilities.invokeLater(newConn::doClick);
        WizardDialog wizard = waitForWizard();

        click(wizard, "next");
        onEdt(() -> {
            field(wizard, "Host Name:").setText(RepositoryExtractTest.HOST);
            field(wizard, "Port:").setText(RepositoryExtractTest.PORT);
            field(wizard, "SID:").setText(RepositoryExtractTest.DB);
            field(wizard, "User Name:").setText(RepositoryExtractTest.USER);
        });
        click(wizard, "next");
        // The workarea page must have WA1 selected.
        onEdt(() -> assertEquals("WA1", ((JComboBox<?>) find(wizard, JComboBox.class).get(0)).getSelectedItem()));
        click(wizard, "next");
        // An empty name must be refused: next sets the wizard's message to resource string 55 and
        // stays on the page, which is why the field can be filled again below.
        onEdt(() -> field(wizard, "Connection Name:").setText(""));
        click(wizard, "next");
        assertEquals(Res.getString(55), wizard.getMessage());
        onEdt(() -> field(wizard, "Connection Name:").setText("repoConn"));
        click(wizard, "next");
        click(wizard, "finish");

        // Polls up to about 10 s for the connection to appear; if it never does, the next line
        // throws NullPointerException rather than an assertion failure.
        for (int i = 0; i < 100 && conns.getWorkarea("repoConn") == null; i++)
            Thread.sleep(100);
        assertEquals("WA1", conns.getWorkarea("repoConn").getModel().getWorkarea());
        // The node is added inside an event that then posts the navigator's reading of it: let
        // that event end, so the reading is queued before the check.
        onEdt(() -> { });
        onEdt(() -> {
            DefaultMutableTreeNode top = (DefaultMutableTreeNode) tree.getModel().getRoot();
            // Exactly one child, the new connection.
            assertEquals(1, top.getChildCount());
            assertEquals("repoConn", ((Element) ((DefaultMutableTreeNode) top.getChildAt(0)).getUserObject()).getShortLabel());
        });
        // Connections are saved as oracle.apps.fnd.applxdf/connections.xml under ide.system.dir.
        assertTrue(new File(sys, "oracle.apps.fnd.applxdf/connections.xml").exists());
    }

    @Test(timeout = 120000)
    public void cancelledLoadsCloseTheirNodesAndALaterLoadKeepsThemOpen() throws Throwable {
        RepositoryExtractTest.createRepository();
        // Built without the IDE host; connection "held" with an empty password to WA1.
        DesignerWorkareaNode node = new DesignerWorkareaNode(new DesignerWorkareaModel(
            "held", RepositoryExtractTest.USER, "", RepositoryExtractTest.HOST, RepositoryExtractTest.PORT,
            RepositoryExtractTest.DB, "WA1"));
        // The workarea's own load reads ci_container_elements; a folder's load reads
        // ci_folder_members.
        cancelThenLoad(node, "ci_container_elements");
        // By now the node has loaded; the first DesignerFolderNode child is taken, and next()
        // throws NoSuchElementException if there is none.
        Iterator<?> children = node.getChildren();
        Object folder = children.next();
        while (!(folder instanceof DesignerFolderNode))
            folder = children.next();
        cancelThenLoad((DesignerFolderNode) folder, "ci_folder_members");
    }

    /**
     * Attaches an observer recording each update's message id, runs a load that blocks on the held
     * table, cancels it from its progress dialog, and expects exactly one OBJECT_CLOSED; once the
     * lock is gone a second load must return children and send no message at all.
     */
    private static void cancelThenLoad(DesignerSubjectFolder node, String table) throws Throwable {
        List<Integer> messages = new ArrayList<Integer>();
        node.attach((observed, change) -> messages.add(change.getMessageID()));
        String url = "jdbc:postgresql://" + RepositoryExtractTest.HOST + ":" + RepositoryExtractTest.PORT + "/"
                     + RepositoryExtractTest.DB;
        try (Connection c = DriverManager.getConnection(url, RepositoryExtractTest.USER, "");
             Statement s = c.createStatement()) {
            // Hold a table the load reads so it waits until the user cancels it.
            c.setAutoCommit(false);
            // In PostgreSQL a plain LOCK TABLE takes ACCESS EXCLUSIVE mode, which blocks even
            // reads; with autocommit off it lasts until the connection closes at the end of this
            // try.
            s.execute("LOCK TABLE " + table);
            // getChildren runs on its own thread because it blocks until cancelled.
            Thread load = new Thread(node::getChildren);
            load.start();
            JDialog progress = null;
            // Waits up to about 20 s for a showing dialog titled with resource string 39.
            for (int i = 0; i < 200 && progress == null; i++) {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && Res.getString(39).equals(((JDialog) w).getTitle()))
                        progress = (JDialog) w;
                Thread.sleep(100);
            }
            assertNotNull("the progress dialog did not open", progress);
            JDialog d = progress;
            // Cancel is matched by its text, unlike the wizard buttons, which are matched by
            // component name.
            onEdt(() -> {
                for (JButton b : find(d, JButton.class))
                    if ("Cancel".equals(b.getText()))
                        b.doClick();
            });
            // join has no timeout of its own; the test's 120 s timeout bounds a load that ignores
            // the cancel.
            load.join();
            assertEquals(List.of(UpdateMessage.OBJECT_CLOSED), messages);
        }
        messages.clear();
        // The lock was released when the connection closed, so this load must finish and yield
        // children.
        assertTrue(node.getChildren().hasNext());
        assertEquals(List.of(), messages);
    }

    interface Edt {
        void run() throws Exception;
    }

    /**
     * Runs r through invokeAndWait and rethrows on the calling thread anything r threw, so
     * assertions inside fail the test.
     */
    private static void onEdt(Edt r) throws Throwable {
        Throwable[] err = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                err[0] = t;
            }
        });
        if (err[0] != null)
            throw err[0];
    }

    /**
     * Clicks every showing button whose component name equals button; no match is not an error.
     */
    private static void click(WizardDialog d, String button) throws Throwable {
        onEdt(() -> {
            for (AbstractButton b : find(d, AbstractButton.class))
                if (button.equals(b.getName()))
                    b.doClick();
        });
    }

    /**
     * Looks only at the given components, not inside submenus.
     */
    private static JMenuItem item(Component[] items, String text) {
        for (Component c : items)
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
                return (JMenuItem) c;
        throw new AssertionError("no menu item " + text);
    }

    /** The text field the visible label with this text names. */
    private static JTextComponent field(Container root, String label) {
        // A matching label with no target yields null.
        for (JLabel l : find(root, JLabel.class))
            if (l.isShowing() && label.equals(l.getText()))
                return (JTextComponent) l.getLabelFor();
        throw new AssertionError("no field " + label);
    }

    /**
     * Depth-first, a parent before its children; hidden containers are still entered, but their
     * children then fail isShowing.
     */
    private static <T> List<T> find(Container root, Class<T> type) {
        List<T> out = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing())
                out.add(type.cast(c));
            if (c instanceof Container)
                out.addAll(find((Container) c, type));
        }
        return out;
    }

    /**
     * Polls every window 200 times at 100 ms, about 20 s, and returns the first showing
     * WizardDialog.
     */
    private static WizardDialog waitForWizard() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof WizardDialog && w.isShowing())
                    return (WizardDialog) w;
            Thread.sleep(100);
        }
        throw new AssertionError("the wizard did not open");
    }
}
