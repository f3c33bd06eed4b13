/*
 * Runs XdfSchemaDeploy.applyXDF on the emp.xdf test resource with connection arguments built from
 * RepositoryExtractTest's settings and the stylesheet directory target/no-xsl. Three tests vary
 * the file or the argument names and expect return code 1 with a getXSLStylesheet exception naming
 * kurmpk.xsl among the logger's messages. The fourth gives an unknown mode and expects the list of
 * valid modes.
 */
package oracle.apps.fnd.applxdf.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.apps.fnd.applxdf.casemig.wkarea.db.RepositoryExtractTest;

import org.junit.Test;

/**
 * The XDF deployment (comparison) driver on a table XDF file against the PostgreSQL stand-in
 * database (PGHOST, PGPORT, PGUSER). The comparison itself is the target database's work: its
 * dictionary views, its diff package and its stylesheets (xdf_xsl_dir, not in the tree); without
 * them the run reads the file, connects and stops at the first stylesheet with the code's own error.
 */
public class XdfSchemaDeployTest {

    /**
     * name=value pairs whose order matters: tests index args[7] as xdf_file_name. The database
     * address is host:port:postgres and both passwords are "x".
     */
    private static String[] args(String mode) throws Exception {
        String xdf = new File(XdfSchemaDeployTest.class.getResource(
            "/oracle/apps/fnd/applxdf/xdfapi/test/emp.xdf").toURI()).getPath();
        return new String[] { "owner_un=" + RepositoryExtractTest.USER, "owner_ps=x",
                              "apps_un=" + RepositoryExtractTest.USER, "apps_ps=x", "jdbc_protocol=thin",
                              "jdbc_db_addr=" + RepositoryExtractTest.HOST + ":" + RepositoryExtractTest.PORT
                              + ":postgres", "xdf_mode=" + mode, "xdf_file_name=" + xdf, "changedb=n",
                              "from_jdev=y", "xdf_xsl_dir=" + new File("target/no-xsl").getAbsolutePath() + "/" };
    }

    private static String messages(XdfSchemaDeploy d) {
        return String.valueOf(d.getLogger().getAllMessagesList());
    }

    @Test
    public void tableFileIsReadAndStopsAtTheMissingStylesheets() throws Exception {
        XdfSchemaDeploy d = new XdfSchemaDeploy();
        assertEquals(1, d.applyXDF(args("table"), null));
        String log = messages(d);
        assertTrue(log, log.contains("Exception thrown in getXSLStylesheet.") && log.contains("kurmpk.xsl"));
    }

    @Test
    public void tableFileWithoutIndentationIsRead() throws Exception {
        String[] args = args("table");
        // The path is the text after the first '=' of args[7].
        Path emp = new File(args[7].substring(args[7].indexOf('=') + 1)).toPath();
        Path flat = Files.createTempFile("emp", ".xdf");
        // Removes whitespace between tags, e.g. "</A>\n  <B>" becomes "</A><B>", leaving no
        // indentation.
        Files.write(flat, new String(Files.readAllBytes(emp), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><")
                              .getBytes(StandardCharsets.UTF_8));
        args[7] = "xdf_file_name=" + flat;
        XdfSchemaDeploy d = new XdfSchemaDeploy();
        int rc = d.applyXDF(args, null);
        // Deleted before the checks, so a failing assertion does not leave the file behind.
        Files.delete(flat);
        assertEquals(1, rc);
        String log = messages(d);
        assertTrue(log, log.contains("Exception thrown in getXSLStylesheet.") && log.contains("kurmpk.xsl"));
    }

    @Test
    public void upperCaseArgumentNamesAreRead() throws Exception {
        String[] args = args("table");
        // Upper-cases only the part before '=', e.g. "xdf_mode=table" becomes "XDF_MODE=table", so
        // the file path keeps its case.
        for (int i = 0; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            args[i] = args[i].substring(0, eq).toUpperCase() + args[i].substring(eq);
        }
        XdfSchemaDeploy d = new XdfSchemaDeploy();
        assertEquals(1, d.applyXDF(args, null));
        String log = messages(d);
        assertTrue(log, log.contains("Exception thrown in getXSLStylesheet.") && log.contains("kurmpk.xsl"));
    }

    @Test
    public void unknownModeGivesTheValidChoices() throws Exception {
        XdfSchemaDeploy d = new XdfSchemaDeploy();
        // "tabel" matches no mode, so the run returns 1 and logs the valid choices.
        assertEquals(1, d.applyXDF(args("tabel"), null));
        String log = messages(d);
        assertTrue(log, log.contains("Valid choices for mode are : table, index"));
    }
}
