/*
 * Exercises the snippet add-ins in four ways: the Snippets window opened from the View menu,
 * SnippetDialog.main saving a sample and then asking before it replaces it, re-reading a user
 * snippet file that changed, and leaving alone a file that fails to parse. setUp points
 * raptor.user and ide.system.dir at one temporary folder for the whole class and skips every test
 * on a headless JVM. find, countSnippetDialogs and buttons each walk a Swing container tree depth
 * first, in component order.
 */
package oracle.dbtools.raptor.snippet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.controller.MenuManager;
import oracle.ide.docking.DockStation;
import oracle.ideimpl.IdeHost;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/** The snippet add-ins in the IDE stand-in (needs a display, e.g. Xvfb). */
public class SnippetAddinTest {

    @BeforeClass
    public static void setUp() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        File dir = Files.createTempDirectory("snippets").toFile();
        System.setProperty("raptor.user", dir.getPath());
        System.setProperty("ide.system.dir", dir.getPath());
    }

    /**
     * Returns the first match, looking inside a child before moving to its next sibling, and
     * returns null if nothing matches. A child that matches is returned without searching inside
     * it.
     */
    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T t = find((Container) child, type);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    @Test
    public void viewSnippetsShowsTheBundledSnippets() throws Exception {
        // Starting the host and clicking happen in one event-thread task, and the panel is read in
        // a second task, so it is read after the events the click queued.
        SwingUtilities.invokeAndWait(() -> {
            try {
                IdeHost.start(SnippetAddin.class.getName(), SaveSnippetAddin.class.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            JMenuItem item = null;
            for (Component c : MenuManager.getJMenu("View").getMenuComponents())
                if (c instanceof JMenuItem && "Snippets".equals(((JMenuItem) c).getText()))
                    item = (JMenuItem) c;
            assertNotNull(item);
            item.doClick();
        });
        SwingUtilities.invokeAndWait(() -> {
            JTabbedPane dock = Ide.getMainWindow().getDockArea();
            // The click is expected to select the snippet panel's tab in the main window's dock
            // area.
            SnippetPanel panel = (SnippetPanel) dock.getSelectedComponent();
            assertEquals("Snippets", dock.getTitleAt(dock.getSelectedIndex()));
            JComboBox categories = find(panel, JComboBox.class);
            // Choosing a category fills the list, which is expected to hold two snippets with
            // UPPER first.
            categories.setSelectedItem("Character Functions");
            JList list = find(panel, JList.class);
            assertEquals("UPPER", ((Snippet) list.getModel().getElementAt(0)).getName());
            assertEquals(2, list.getModel().getSize());
        });
    }

    /** SnippetDialog.main saves its sample snippet; run again, it asks (in its dialog) before replacing it. */
    @Test
    public void mainSavesThenAsksBeforeReplacing() throws Exception {
        // A fixed path. It is deleted first so the first run of main writes a fresh file, and
        // deleted again in finally. On systems without drive letters the string names a file in
        // the working directory.
        File file = new File("C:\\test.xml");
        file.delete();
        try {
            SnippetDialog.main(new String[0]);
            String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(saved, saved.contains("name=\"0.0\"") && saved.contains("select '<&xx>z0.0' num from dual"));

            // The second run blocks while its replace dialog is open, so it gets its own thread
            // and this thread polls for the dialog.
            Thread again = new Thread(() -> SnippetDialog.main(new String[0]));
            again.start();
            JDialog dialog = null;
            // Checks every 100 ms, up to 100 times (about 10 s), for a showing JDialog titled
            // "Replace Snippet".
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && "Replace Snippet".equals(((JDialog) w).getTitle()))
                        dialog = (JDialog) w;
            }
            assertNotNull("replace dialog", dialog);
            // SnippetDialog panels are counted anywhere inside the dialog's content, and there
            // must be exactly two.
            assertEquals(2, countSnippetDialogs(dialog.getContentPane()));
            final JDialog d = dialog;
            SwingUtilities.invokeAndWait(() -> {
                // The OK button is matched by the look and feel's own OK label, so the match works
                // in any locale.
                for (AbstractButton b : buttons(d.getContentPane()))
                    if (b.getText().equals(javax.swing.UIManager.getString("OptionPane.okButtonText")))
                        b.doClick();
            });
            // Waits up to 10 s for the second run to finish after OK.
            again.join(10000);
            String replaced = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Splitting on "<snippet " gives one piece more than the number of occurrences, so 2
            // pieces mean 1 snippet: it was replaced, not added beside the first.
            assertEquals(1, replaced.split("<snippet ").length - 1);
        } finally {
            file.delete();
        }
    }

    /** A user snippet file that changed is read afresh: a renamed snippet is listed once, under its new name. */
    @Test
    public void changedUserFileIsReadAfresh() throws Exception {
        File file = File.createTempFile("mine", ".xml");
        // Points the add-in at the temporary file; finally clears the property so other tests do
        // not see it.
        System.setProperty("raptor.user.snippets", file.getPath());
        try {
            String xml = "<snippets><group category=\"Mine\" language=\"PLSQL\"><snippet name=\"%s\" description=\"d\">"
                         + "<code><![CDATA[select 1 from dual]]></code></snippet></group></snippets>";
            Files.write(file.toPath(), String.format(xml, "one").getBytes(StandardCharsets.UTF_8));
            SnippetAddin addin = new SnippetAddin();
            // The first read loads snippet "one".
            addin.getCategories("PLSQL");
            Files.write(file.toPath(), String.format(xml, "two").getBytes(StandardCharsets.UTF_8));
            // Moving the time 10 s ahead gives the rewrite a newer modification time, even if both
            // writes fall within the file system's time resolution.
            file.setLastModified(file.lastModified() + 10000);
            addin.getCategories("PLSQL");
            assertEquals(1, addin.getSnippets("PLSQL", "Mine").size());
            assertEquals("two", addin.getSnippets("PLSQL", "Mine").get(0).getName());
            // The bundled category is still there after the reload.
            assertEquals(2, addin.getSnippets("PLSQL", "Character Functions").size());
        } finally {
            System.clearProperty("raptor.user.snippets");
            file.delete();
        }
    }

    /** Saving into a snippet file that does not parse leaves the file as it was. */
    @Test
    public void saveLeavesAnUnreadableFileAlone() throws Exception {
        File file = File.createTempFile("snippets", ".xml");
        try {
            // The snippet element is cut off, so the file cannot be parsed.
            String damaged = "<snippets><group category=\"Custom\" language=\"PLSQL\"><snippet name=\"a\"";
            Files.write(file.toPath(), damaged.getBytes(StandardCharsets.UTF_8));
            // Any exception here fails the test, so the save has to give up without throwing and
            // without writing.
            SnippetController.getInstance().saveSnippet("select 1 from dual", "b", "Tip", "Custom", file, false);
            assertEquals(damaged, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            file.delete();
        }
    }

    /**
     * A SnippetDialog is counted but not searched inside, so dialogs nested in one are not
     * counted.
     */
    private static int countSnippetDialogs(Container c) {
        int n = 0;
        for (Component child : c.getComponents()) {
            if (child instanceof SnippetDialog)
                n++;
            else if (child instanceof Container)
                n += countSnippetDialogs((Container) child);
        }
        return n;
    }

    /**
     * Unlike find, this collects every button and also searches inside each match, in depth-first
     * order.
     */
    private static java.util.List<AbstractButton> buttons(Container c) {
        java.util.List<AbstractButton> out = new java.util.ArrayList<AbstractButton>();
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton)
                out.add((AbstractButton) child);
            if (child instanceof Container)
                out.addAll(buttons((Container) child));
        }
        return out;
    }
}
