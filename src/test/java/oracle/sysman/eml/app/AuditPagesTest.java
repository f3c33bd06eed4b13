/*
 * Drives the console over HTTP against a repository in which auditing is on and a custom audit
 * attribute named ticket is defined. It then checks both the drawn pages and the audit tables. The
 * class setup hands the two SQL statements to ConsoleHost.start so they run before the console
 * starts. Tests that must begin logged out install a fresh CookieManager first. Audit rows are
 * read back over JDBC from the emrep database, with the host and port defaulting to
 * localhost:5432.
 */
package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.eml.sec.audit.CustomAuditAttrResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console started with auditing on and a custom audit attribute of its own (ticket), both set in the repository
 * before the start, as README sets them (ConsoleHost: the webapp in Jetty over a repository in PostgreSQL).
 */
public class AuditPagesTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // audit_level 1 switches auditing on, and the insert defines ticket as optional
        // (ca_required 0) with the display name Change Ticket.
        ConsoleHost.start("update mgmt_audit_master set audit_level = 1",
                          "insert into mgmt_audit_custom_attribs (ca_name, ca_display_name, ca_required) values ('ticket', 'Change Ticket', 0)");
        CookieHandler.setDefault(new CookieManager());
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheCodesMessageAndAudited() throws Exception
    {
        // JUnit does not fix the order of tests, so a new cookie store keeps a session left by
        // another test from carrying into this failed logon.
        CookieHandler.setDefault(new CookieManager());
        String refused = submit(get("/console/logon/logon"), null, "userName=sysman", "userPassword=wrong");
        // The expected message is read from the same bundle the console uses, so the check follows
        // the bundle's wording.
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("INVALID_USERNAME_PASSWD")));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + System.getenv().getOrDefault("PGHOST", "localhost") + ":"
                                                        + System.getenv().getOrDefault("PGPORT", "5432") + "/emrep", "sysman", "sysman"))
        {
            // string_agg joins the user of every failed-authentication session with commas, so
            // equality with SYSMAN also proves there is exactly one such row; two failures would
            // read SYSMAN,SYSMAN.
            ResultSet rs = c.createStatement().executeQuery("select string_agg(em_user, ',') from mgmt_audit_sessions"
                                                            + " where session_status = 'AUTHENTICATION FAILED'");
            assertTrue(rs.next());
            assertEquals("SYSMAN", rs.getString(1));
        }
    }

    @Test
    public void customAuditAttributesGivenAtLoginAreStoredDrawnAgainAndReverted() throws Exception
    {
        // the login asks for the attribute's value, which submitted leads on to the home; the preferences page draws it, a
        // value applied there is stored and drawn, one typed then reverted is not
        String home = submit(post("/console/logon/logon", "userName=sysman&userPassword=sysman"), null, "ticket=CHG-42", "event=submit");
        assertTrue(home, home.contains("Total Monitored Targets"));
        String preferences = get("/console/sec/audit/customAttrPref");
        assertTrue(preferences, preferences.contains("name=\"ticket\" value=\"CHG-42\""));
        // CHG-43 is applied first, then CHG-99 is typed and reverted, so the page must draw CHG-43
        // again.
        String reverted = submit(submit(preferences, null, "ticket=CHG-43", "event=apply"), null, "ticket=CHG-99", "event=revert");
        assertTrue(reverted, reverted.contains("name=\"ticket\" value=\"CHG-43\""));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + System.getenv().getOrDefault("PGHOST", "localhost") + ":"
                                                        + System.getenv().getOrDefault("PGPORT", "5432") + "/emrep", "sysman", "sysman"))
        {
            // The pattern CHG-4% matches this test's CHG-42 and CHG-43 but not CHG-8 or CHG-99, so
            // the expected single value shows that CHG-43 alone is stored for the session.
            ResultSet rs = c.createStatement().executeQuery("select string_agg(em_user || ' ' || ca_name || '=' || ca_value, ',') from"
                                                            + " mgmt_audit_sessions join mgmt_audit_session_attribs using (user_session_id_guid)"
                                                            + " where ca_value like 'CHG-4%'");
            assertTrue(rs.next());
            assertEquals("SYSMAN ticket=CHG-43", rs.getString(1));
        }
    }

    @Test
    public void customAuditAttributesAppliedOrRefusedDrawTheCodesMessage() throws Exception
    {
        // Apply draws its confirmation; a value longer than the code allows is refused with its message
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // The confirmation and error texts come from the attribute bundle, so the assertions do
        // not depend on literal wording.
        ResourceBundle texts = ResourceBundle.getBundle(CustomAuditAttrResourceBundle.class.getName());
        String applied = submit(get("/console/sec/audit/customAttrPref"), null, "ticket=CHG-8", "event=apply");
        assertTrue(applied, applied.contains(texts.getString("CONF_MSG")));
        // The 4001-character value must draw the error message and must not draw the confirmation
        // left over from the previous apply.
        String refused = submit(applied, null, "ticket=" + "x".repeat(4001), "event=apply");
        assertTrue(refused, refused.contains(texts.getString("GEN_COMP_ERR_MSG")) && !refused.contains(texts.getString("CONF_MSG")));
    }
}
