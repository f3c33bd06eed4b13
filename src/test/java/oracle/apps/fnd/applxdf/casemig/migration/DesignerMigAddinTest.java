/*
 * Drives the migration add-in end to end through its Swing GUI. start() builds the sample
 * repository, adds two more tables with SQL, starts the IDE host with the UDP library and
 * migration add-ins, and registers workarea WA1 as connection repoMig. Each test calls migrate(),
 * which finds a node by label, clicks one of its context menu items, steps the wizard to project
 * sProject, offline database DB1 and schema HR, and waits for it to close. The tests then read the
 * files written under database/DB1/HR beside the project, printing each XDF file through
 * XdfApiTest to check its text. GUI work goes through onEdt, which rethrows any error on the test
 * thread.
 */
package oracle.apps.fnd.applxdf.casemig.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.apps.fnd.applxdf.casemig.wkarea.db.RepositoryExtractTest;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerFolderNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaNode;
import oracle.apps.fnd.applxdf.jdev.AttachUDPLibrary;
import oracle.apps.fnd.applxdf.xdfapi.test.XdfApiTest;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ideimpl.IdeHost;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The migration add-in in the IDE stand-in (needs a display and the sample repository of
 * RepositoryExtractTest): a table's and a sequence's context menu items open the migration
 * wizard, and finishing it extracts the object, migrates it and writes it into an offline
 * database with its XDF file.
 */
public class DesignerMigAddinTest {
    /**
     * Workarea node every test migrates from; set once in start() on the event thread and searched
     * by node().
     */
    private static DesignerWorkareaNode sWorkarea;
    /**
     * The .jpr file is only named here; its parent, a fresh temporary directory, receives the
     * migration output of every test in the class.
     */
    private static File sProject;

    @BeforeClass
    public static void start() throws Throwable {
        // createRepository does its work once per JVM, so the rows below go into whatever
        // repository that run already made.
        RepositoryExtractTest.createRepository();
        // Adds what the sample lacks: folder 20 "Stores" holding table SHELF, and table ORDERS in
        // folder 10 with a long default and a long index name for the cutting test.
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + RepositoryExtractTest.HOST + ":"
                 + RepositoryExtractTest.PORT + "/" + RepositoryExtractTest.DB, RepositoryExtractTest.USER, "")) {
            // a folder whose name has no " Design" in it, holding table SHELF
            c.createStatement().execute("INSERT INTO ci_container_elements VALUES (20, 'Stores', 'APP', 'Y');"
                + " INSERT INTO ci_application_systems (id, name) VALUES (20, 'Stores');"
                + " INSERT INTO ci_relation_definitions VALUES (3001, 3001, 'SHELF', 'SHELF', 'TABLE', 'Shelves', NULL, NULL, 'N');"
                + " INSERT INTO ci_folder_members VALUES (20, 3001); INSERT INTO sdd_folder_members VALUES (20, 3001, 'Y');"
                + " INSERT INTO ci_columns (id, irid, table_reference, name, datatype, maximum_length, null_indicator, complete_flag)"
                + " VALUES (3101, 3101, 3001, 'SHELF_CODE', 'VARCHAR2', 20, 'NOT NULL', 'Y')");
            // table ORDERS: a quoted text default over 30 characters, an index name over 27 without "_"
            c.createStatement().execute("INSERT INTO ci_relation_definitions VALUES (4001, 4001, 'ORDERS', 'ORD', 'TABLE', 'Orders', NULL, NULL, 'N');"
                + " INSERT INTO ci_folder_members VALUES (10, 4001); INSERT INTO sdd_folder_members VALUES (10, 4001, 'Y');"
                + " INSERT INTO ci_columns (id, irid, table_reference, name, datatype, maximum_length, null_indicator,"
                + " default_value, default_value_type, complete_flag) VALUES (4101, 4101, 4001, 'ORDER_NOTE', 'VARCHAR2', 60,"
                + " 'NULL', 'Held for the regional manager''s review', 'LITERAL', 'Y');"
                + " INSERT INTO ci_relation_indexes (irid, table_definition_reference, name, index_type, complete_flag)"
                + " VALUES (4401, 4001, 'ORDERNOTEBYREGIONALMANAGERIDX', 'NONUNIQUE', 'Y');"
                + " INSERT INTO ci_index_entries VALUES (4501, 4401, 'ORDER_NOTE', 1, 'COLUMNBASED', 4101, NULL)");
        }
        // Set before the host starts below, so the IDE keeps its system files in a new, empty
        // directory.
        System.setProperty("ide.system.dir", Files.createTempDirectory("ide-system").toString());
        sProject = new File(Files.createTempDirectory("mig").toFile(), "Proj.jpr");
        // Both add-in class names go to the host, which is started on the event dispatch thread.
        onEdt(() -> IdeHost.start(AttachUDPLibrary.class.getName(), DesignerMigAddin.class.getName()));
        // Connection "repoMig" with an empty password to workarea WA1 of the sample repository.
        DesignerWorkareaModel wa = new DesignerWorkareaModel("repoMig", RepositoryExtractTest.USER, "",
            RepositoryExtractTest.HOST, RepositoryExtractTest.PORT, RepositoryExtractTest.DB, "WA1");
        onEdt(() -> sWorkarea = DesignerConnectionsManager.getInstance().addWorkareaWithNode(wa));
    }

    /**
     * Searches on the event thread and fails the test when no element under the workarea has this
     * short label; the one-element array carries the result out of the lambda.
     */
    private static Element node(String name) throws Throwable {
        Element[] found = new Element[1];
        onEdt(() -> found[0] = find(sWorkarea, name));
        if (found[0] == null)
            throw new AssertionError("no node " + name);
        return found[0];
    }

    /**
     * Depth-first: an element whose short label equals name is returned at once, otherwise only
     * DesignerFolderNode children are searched further, so the first match in iteration order wins
     * over any later duplicate.
     */
    private static Element find(Element parent, String name) {
        for (Iterator k = parent.getChildren(); k.hasNext();) {
            Element e = (Element) k.next();
            Element f = name.equals(e.getShortLabel()) ? e : e instanceof DesignerFolderNode ? find(e, name) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    /** Opens the node's migration item and walks the wizard into offline database DB1, schema HR. */
    private static void migrate(String name, String item) throws Throwable {
        Element n = node(name);
        // The node is both the context's element and its whole selection.
        Context c = Context.newIdeContext(n, new Element[] { n });
        // item() fails the test when no top-level menu component has exactly this text.
        JMenuItem mi = item(NavigatorManager.contextMenu(c).getGUI().getComponents(), item);
        // invokeLater rather than onEdt: the click opens a modal wizard, and invokeAndWait would
        // not return until that dialog closed.
        SwingUtilities.invokeLater(mi::doClick);
        WizardDialog wizard = waitForWizard();
        // Wizard buttons are matched by component name ("next", "finish"), not by their visible
        // text.
        click(wizard, "next");
        onEdt(() -> {
            // field() only finds labels that are showing, so these two must be on the page the
            // wizard is now at.
            field(wizard, "Project:").setText(sProject.getPath());
            field(wizard, "Offline Database:").setText("DB1");
        });
        click(wizard, "next");
        // The schema is typed into the editor of the first showing combo box rather than picked
        // from its list.
        onEdt(() -> ((JTextComponent) ((JComboBox<?>) find(wizard, JComboBox.class).get(0)).getEditor()
                                                              .getEditorComponent()).setText("HR"));
        click(wizard, "next");
        click(wizard, "finish");
        // Polls up to 100 times at 100 ms, about 10 s, for the wizard to close; if it stays open
        // the loop just ends and the file reads that follow fail.
        for (int i = 0; i < 100 && wizard.isShowing(); i++)
            Thread.sleep(100);
        // An empty task on the event thread returns only after the events queued before it have
        // run.
        onEdt(() -> { });
    }

    @Test(timeout = 120000)
    public void tableAndSequenceAreMigratedIntoTheOfflineDatabase() throws Throwable {
        migrate("EMP", "Import Offline Database Table Definitions");
        // Output is placed in database/<offline database>/<schema> beside the project file, here
        // DB1 and HR as typed in migrate().
        File hr = new File(sProject.getParentFile(), "database/DB1/HR");
        String table = new String(Files.readAllBytes(new File(hr, "EMP.table.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(table, table.contains("NUMBER(10)") && table.contains("EMP_PK") && table.contains("<expression>EMP_NAME</expression>"));
        File xdf = new File(hr, "EMP.xdf");
        // The XDF checks read what XdfApiTest prints for the file, not its raw text.
        String text = run(xdf.getPath());
        assertTrue(text, text.contains("XDF Object Name: EMP") && text.contains("XDF Object Schema: HR"));
        assertTrue(text, text.contains("VARCHAR2(80)") && text.contains("EMP_PK") && text.contains("EMP_N1"));
        assertTrue(text, text.contains("OBJECTOWNER:SQLAP||TABLE"));

        // Same project, so the sequence's files land in the same HR directory as EMP's.
        migrate("EMP_S", "Import Offline Database Sequence Definitions");
        String seq = new String(Files.readAllBytes(new File(hr, "EMP_S.sequence.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(seq, seq.contains("<maxValue>999999</maxValue>") && seq.contains("<cacheSize>20</cacheSize>"));
        // Unlike the table's, the sequence's XDF is checked as raw file text.
        String seqXdf = new String(Files.readAllBytes(new File(hr, "EMP_S.xdf").toPath()), StandardCharsets.UTF_8);
        assertTrue(seqXdf, seqXdf.contains("DD_SEQUENCES") && seqXdf.contains("<SEQUENCE>"));
    }

    @Test(timeout = 120000)
    public void aTableOfAFolderNotNamedDesignIsMigrated() throws Throwable {
        // SHELF sits in folder "Stores", added in start(), whose name has no " Design" in it.
        migrate("SHELF", "Import Offline Database Table Definitions");
        File hr = new File(sProject.getParentFile(), "database/DB1/HR");
        String table = new String(Files.readAllBytes(new File(hr, "SHELF.table.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(table, table.contains("SHELF_CODE") && table.contains("VARCHAR2(20)"));
        String text = run(new File(hr, "SHELF.xdf").getPath());
        assertTrue(text, text.contains("XDF Object Name: SHELF"));
    }

    @Test(timeout = 120000)
    public void aLongDefaultAndALongIndexNameAreCutToValidValues() throws Throwable {
        migrate("ORDERS", "Import Offline Database Table Definitions");
        File hr = new File(sProject.getParentFile(), "database/DB1/HR");
        String table = new String(Files.readAllBytes(new File(hr, "ORDERS.table.xml").toPath()), StandardCharsets.UTF_8);
        // the cut keeps the quoted default a closed literal, and the index its name
        assertTrue(table, table.contains("<default>'Held for the regional manager'</default>"));
        // ORDERNOTEBYREGIONALMANAGERIDX has 29 characters; the expected name is its first 27.
        assertTrue(table, table.contains("name=\"ORDERNOTEBYREGIONALMANAGERI\""));
    }

    /**
     * Captures what XdfApiTest.main prints by swapping System.out for a UTF-8 buffer and restoring
     * the old stream in finally, even when main throws; the swap is process-wide, so other
     * threads' printing lands in the buffer too.
     */
    private static String run(String path) throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(buf, true, "UTF-8"));
        try {
            XdfApiTest.main(new String[] { path });
        } finally {
            System.setOut(out);
        }
        return buf.toString("UTF-8");
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, which onEdt carries back.
     */
    interface Edt {
        void run() throws Exception;
    }

    /**
     * Runs r through invokeAndWait and rethrows whatever it threw on the calling thread, so a
     * failed assertion inside fails the test directly; calling it from the event thread itself
     * makes invokeAndWait throw.
     */
    static void onEdt(Edt r) throws Throwable {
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
     * Clicks every showing button whose component name equals button; a name that matches nothing
     * is not an error and shows up only in later steps.
     */
    static void click(WizardDialog d, String button) throws Throwable {
        onEdt(() -> {
            for (AbstractButton b : find(d, AbstractButton.class))
                if (button.equals(b.getName()))
                    b.doClick();
        });
    }

    /**
     * Looks only at the given components, not inside submenus.
     */
    static JMenuItem item(Component[] items, String text) {
        for (Component c : items)
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
                return (JMenuItem) c;
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Returns the component the first showing label with this exact text is for; such a label with
     * no target gives null.
     */
    static JTextComponent field(Container root, String label) {
        for (JLabel l : find(root, JLabel.class))
            if (l.isShowing() && label.equals(l.getText()))
                return (JTextComponent) l.getLabelFor();
        throw new AssertionError("no field " + label);
    }

    /**
     * Walks the whole component tree depth-first, a parent before its children, collecting showing
     * instances; hidden containers are still entered, but their children then fail isShowing.
     */
    static <T> List<T> find(Container root, Class<T> type) {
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
     * WizardDialog, whichever wizard that is.
     */
    static WizardDialog waitForWizard() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof WizardDialog && w.isShowing())
                    return (WizardDialog) w;
            Thread.sleep(100);
        }
        throw new AssertionError("the wizard did not open");
    }
}
