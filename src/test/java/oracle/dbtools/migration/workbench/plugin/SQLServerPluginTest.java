/*
 * Checks offline rules of several plug-ins without any database: the bcp export line, the loader
 * clause generated for each column, refusal of a capture filter meant for another type, and
 * MetadataFileParser's error path. The column helper builds columns from a type name and
 * precision, and each clause check pairs a source column with its target column. The last test
 * gives the parser JDK dynamic proxies for Connection and OraclePreparedStatement, and only
 * closing the statement fails.
 */
package oracle.dbtools.migration.workbench.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.dbtools.metadata.persistence.MdColumn;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.dbtools.migration.datamove.offline.Offline3rdPartyPrintStream;
import oracle.dbtools.migration.workbench.core.MigrationAddin;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.plugin.sqlserverofflinecapture.MetadataFileParser;
import oracle.jdbc.OraclePreparedStatement;

import org.junit.Test;

/** The SQL Server plug-in's offline data move and capture rules; none needs a source database. */
public class SQLServerPluginTest {

    /**
     * Every column is named C1, which is why :C1 appears in every expected clause; a null
     * precision means a type given without one.
     */
    private static MdColumn column(String type, Integer precision) {
        MdColumn c = new MdColumn(null, "C1", 1);
        c.setColumnType(type);
        c.setPrecision(precision);
        return c;
    }

    @Test
    public void exportCommandIsABcpLineForTheTable() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bracketed name [dbo].[orders] is written as dbo.orders for the table but kept with
        // its brackets in the data file name; the call returns true once the line is written.
        assertTrue(new SQLServer2000Plugin().getDataExportCommmand("[dbo].[orders]", new MdColumn[0],
                                                                   new Offline3rdPartyPrintStream(out)));
        assertEquals("bcp \"dbo.orders\" out \"[dbo].[orders].dat\" -q -c -CRAW -t \"|\" -r \"\\n\""
                     + " -U<Username> -P<Password> -S<ServerName>", out.toString().trim());
    }

    @Test
    public void loaderClausesFollowTheColumnTypes() {
        SQLServer7Plugin p = new SQLServer7Plugin();
        // A varchar of length 300 gets CHAR(300) and a DECODE that turns a CHR(00) value into
        // NULL.
        assertEquals("CHAR(300) \"DECODE(:C1, CHR(00), NULL, :C1)\"",
                     p.formatSQLLoaderColumn(column("varchar", 300), column("VARCHAR2", 300)));
        // This is a global config setting, so finally resets it to false and keeps later checks on
        // the NULL form.
        MigrationAddin.getMigrationConfig().setEmptyStringIsSpace(true);
        try {
            assertEquals(" \"DECODE(:C1, CHR(00), ' ', :C1)\"",
                         p.formatSQLLoaderColumn(column("char", 10), column("CHAR", 10)));
        } finally {
            MigrationAddin.getMigrationConfig().setEmptyStringIsSpace(false);
        }
        // TRANSLATE maps '1' to itself and drops ',', because that character has no partner, so
        // for example "1,234" loads as 1234 into NUMBER.
        assertEquals("\"TRANSLATE (:C1,'1,','1')\"", p.formatSQLLoaderColumn(column("money", null), column("NUMBER", 19)));
        // An image column going to BLOB is read as up to 2000000 characters and converted with
        // HEXTORAW.
        assertEquals(" CHAR(2000000) \"HEXTORAW (:C1)\"", p.formatSQLLoaderColumn(column("image", null), column("BLOB", null)));
        // An int going to NUMBER needs no clause, so the result is the empty string.
        assertEquals("", p.formatSQLLoaderColumn(column("int", null), column("NUMBER", 10)));
    }

    /** A long CLOB gets one length clause, not the column's length followed by CHAR(2000000). */
    @Test
    public void loaderClauseOfALongClobIsOneLength() {
        assertEquals("CHAR(2000000)", new Sybase12Plugin().formatSQLLoaderColumn(column("text", null), column("CLOB", 4000)));
        assertEquals("CHAR(2000000)", new SQLServer7Plugin().formatSQLLoaderColumn(column("text", null), column("CLOB", 4000)));
    }

    /** A filter meant for another object type is refused with the capturer's own message, before any query runs. */
    @Test
    public void captureWithAFilterForAnotherTypeIsRefused() throws Exception {
        try {
            new SQLServer7CaptureObjectsOnlineCapturer(null, null)
                .captureObjects("MD_CATALOGS", new CaptureContext(), new MigrationObjectFilter("MD_TABLES", new String[] { "T" }));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Catalogs cannot be captured with a filter for MD_TABLES", e.getMessage());
        }
    }

    /** Rows whose batch fails when the insert is closed are reported as a failed load, not counted as stored. */
    @Test
    public void loadFailsWhenTheLastBatchFailsOnClose() throws Exception {
        // The statement proxy returns 0 from every int method, returns null from all other methods
        // and throws only from close, so rows appear to batch normally until the final close.
        Object stmt = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OraclePreparedStatement.class },
            (p, m, a) -> { if (m.getName().equals("close")) throw new SQLException("unique constraint violated");
                           return m.getReturnType() == int.class ? 0 : null; });
        // Every Connection method returns the same statement proxy, whatever it is asked for.
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> stmt);
        File f = File.createTempFile("rows", ".xml");
        f.deleteOnExit();
        // One row element with one column value, so the only row sits in the last batch.
        Files.write(f.toPath(), "<t><er><ec>a</ec></er></t>".getBytes());
        MetadataFileParser parser = new MetadataFileParser(1, f.toURI().toURL(), "T");
        // Called before loadData, which then works through the proxy statement.
        parser.createPrepardStatement(conn, new String[] { "1", "1" });
        try {
            parser.loadData();
            fail();
        } catch (OfflineCaptureException e) {
            // The SQLException thrown by close is kept as the cause.
            assertEquals("unique constraint violated", e.getCause().getMessage());
        }
    }
}
