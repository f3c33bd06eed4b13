/*
 * Builds the sample design repository database and checks two extractor paths against it. The
 * connection constants come from environment variables, an unset or empty one falling back to its
 * default, and other test classes use them and createRepository() to reach the same database. One
 * test captures the XML TopWAExtractor.main prints for WA1; the other expects
 * DatabaseUtils.getConnection to refuse an unknown workarea with an SQLException naming it.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The workarea extractors against a design repository in PostgreSQL (PGHOST, PGPORT, PGUSER;
 * default localhost:5432, postgres): the repository schema shipped with the code plus a small
 * sample.
 */
public class RepositoryExtractTest {
    public static final String HOST = env("PGHOST", "localhost");
    public static final String PORT = env("PGPORT", "5432");
    public static final String USER = env("PGUSER", "postgres");
    public static final String DB = "designer_repo";

    /**
     * An empty value counts as unset, e.g. PGPORT="" gives "5432".
     */
    private static String env(String name, String dflt) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    /**
     * Set before the work starts, so a failure part way through is not retried within the same
     * JVM.
     */
    private static boolean sCreated;

    /** Makes the repository database afresh (once a run): the shipped schema, then the sample rows. */
    @BeforeClass
    public static synchronized void createRepository() throws Exception {
        // synchronized with this flag makes a concurrent caller wait for the first and then
        // return.
        if (sCreated)
            return;
        sCreated = true;
        String base = "jdbc:postgresql://" + HOST + ":" + PORT + "/";
        // The drop and create are run while connected to the postgres database, since a database
        // cannot be dropped while connected to it.
        try (Connection c = DriverManager.getConnection(base + "postgres", USER, "");
             Statement s = c.createStatement()) {
            s.execute("DROP DATABASE IF EXISTS " + DB);
            s.execute("CREATE DATABASE " + DB);
        }
        try (Connection c = DriverManager.getConnection(base + DB, USER, "");
             Statement s = c.createStatement()) {
            // Schema script before data script; each whole script is sent in one execute, which
            // the PostgreSQL driver runs as several statements.
            s.execute(read("/oracle/apps/fnd/applxdf/casemig/wkarea/db/repository-postgresql.sql"));
            s.execute(read("/oracle/apps/fnd/applxdf/casemig/wkarea/db/repository-data.sql"));
        }
    }

    private static String read(String resource) throws Exception {
        // getResourceAsStream returns null for a resource not on the class path, and readAllBytes
        // then throws NullPointerException.
        try (InputStream in = RepositoryExtractTest.class.getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Connection name "repo" with an empty password.
     */
    static DesignerWorkareaModel model(String workarea) {
        return new DesignerWorkareaModel("repo", USER, "", HOST, PORT, DB, workarea);
    }

    @Test
    public void topOfWorkareaMainPrintsRootFolders() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            // Arguments in order: host, port, database, user, password, workarea.
            TopWAExtractor.main(new String[] { HOST, PORT, DB, USER, "", "WA1" });
        } finally {
            System.setOut(out);
        }
        String xml = buf.toString("UTF-8");
        assertTrue(xml, xml.contains("<Folder") && xml.contains("Name=\"AP Design\""));
    }

    @Test
    public void unknownWorkareaIsRefused() throws Exception {
        try {
            DatabaseUtils.getConnection(model("NO_SUCH_WORKAREA"));
            fail("connected to a workarea the repository does not hold");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("NO_SUCH_WORKAREA"));
        }
    }
}
