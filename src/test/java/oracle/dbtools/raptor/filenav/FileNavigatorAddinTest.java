/*
 * Starts the IDE host with only FileNavigatorAddin, opens its window through the View menu's Files
 * item, and walks the tree it shows down into a temporary work folder. The work and system folders
 * reach the IDE through the ide.work.dir and ide.system.dir properties, which are set before the
 * host starts. Everything after that runs in one invokeAndWait task on the event thread, because
 * the menu, dock and tree are Swing objects; a headless JVM skips the test.
 */
package oracle.dbtools.raptor.filenav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.controller.MenuManager;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.model.Element;
import oracle.ideimpl.IdeHost;

import org.junit.Assume;
import org.junit.Test;

/** The file navigator add-in in the IDE stand-in (needs a display, e.g. Xvfb). */
public class FileNavigatorAddinTest {

    /**
     * Collapsing first makes expandPath expand the node again even if it was already open. The
     * labels come from each child's Element in model order.
     */
    private static List<String> expand(JTree tree, DefaultMutableTreeNode n) {
        tree.collapsePath(new TreePath(n.getPath()));
        tree.expandPath(new TreePath(n.getPath()));
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < n.getChildCount(); i++)
            labels.add(((Element) ((DefaultMutableTreeNode) n.getChildAt(i)).getUserObject()).getShortLabel());
        return labels;
    }

    @Test
    public void viewFilesBrowsesTheWorkFolder() throws Exception {
        // On a headless JVM the assumption marks the test as skipped, not failed.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        File work = Files.createTempDirectory("work").toFile();
        new File(work, "sub").mkdir();
        new File(work, "a.sql").createNewFile();
        System.setProperty("ide.work.dir", work.getPath());
        System.setProperty("ide.system.dir", Files.createTempDirectory("system").toString());

        SwingUtilities.invokeAndWait(() -> {
            try {
                IdeHost.start(FileNavigatorAddin.class.getName());
            } catch (Exception e) {
                // A checked exception cannot leave the Runnable, so it is wrapped; invokeAndWait
                // then hands it back as an InvocationTargetException.
                throw new IllegalStateException(e);
            }
            JMenuItem item = null;
            // If more than one item is labelled Files, the last one wins.
            for (Component c : MenuManager.getJMenu("View").getMenuComponents())
                if (c instanceof JMenuItem && "Files".equals(((JMenuItem) c).getText()))
                    item = (JMenuItem) c;
            assertNotNull(item);
            item.doClick();

            Dockable files = null;
            for (Dockable d : DockStation.getDockStation().getDockables())
                if (d instanceof FileNavigatorWindow)
                    files = d;
            assertEquals("Files", files.getTitleName());
            JTree tree = ((FileNavigatorWindow) files).getTree();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            assertEquals("My Computer", ((Element) root.getUserObject()).getShortLabel());
            List<String> top = expand(tree, root);
            // The work folder must be the first child under My Computer.
            assertEquals(work.getName(), top.get(0));
            List<String> inWork = expand(tree, (DefaultMutableTreeNode) root.getChildAt(0));
            // Both the file and the subfolder are listed, in that order.
            assertEquals("[a.sql, sub]", inWork.toString());
        });
    }
}
