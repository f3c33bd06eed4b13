package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The administration pages as a user meets them (ConsoleHost: the webapp in Jetty over a repository in PostgreSQL
 * with the sample rows of repository-data-admin.sql).
 */
public class AdminPagesTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start("admin");
        // EM users are database roles (the repository owner makes them): one left by an earlier run goes
        String pg = env("PGHOST", "localhost") + ":" + env("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/postgres", env("PGUSER", "postgres"),
                                                        env("PGPASSWORD", "")); Statement st = c.createStatement())
        {
            st.execute("drop role if exists jsmith");
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
    }

    @Before
    public void newSession()
    {
        CookieHandler.setDefault(new CookieManager());
    }

    @Test
    public void anAdministratorCreatedOnTheGeneralPageIsListedAndLogsIn() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String list = get("/console/admin/rep/userAdmin");
        assertTrue(list, list.contains("<td>OPS1</td>") && list.contains("<h1>Administrators</h1>"));
        post("/console/admin/rep/userAdmin", "event=add");
        // finish on the general page: a user without the super administrator flag
        list = post("/console/admin/rep/editUser",
                    "event=finish&userName=jsmith&userPassword=Secret12&verifyPassword=Secret12&emailAddress=js@example.com");
        assertTrue(list, Pattern.compile("<td>Administrator</td><td>[^<]*</td><td>JSMITH</td>").matcher(list).find());
        CookieHandler.setDefault(new CookieManager());
        String home = post("/console/logon/logon", "userName=jsmith&userPassword=Secret12");
        assertTrue(home, home.contains("Total Monitored Targets"));
    }

    @Test
    public void aBlackoutCreatedInTheWizardIsListedAndItsNameCannotBeTakenAgain() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String list = createBlackout("ORCL BACKUP");
        assertTrue(list, list.contains("<td>ORCL BACKUP</td>") && list.contains("<td>DBHOST PATCH</td>"));
        String again = createBlackout("ORCL BACKUP");
        assertTrue(again, again.contains("a blackout with this name already exists"));
    }

    /** Walks the create blackout wizard for orcl: properties and target, schedule (now, for an hour), finish. */
    private static String createBlackout(String name) throws Exception
    {
        get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String wizard = "/console/admin/rep/blackout/blackoutConfig";
        post(wizard, "event=selectType&step=1&selectAType=all_types");
        post(wizard, "event=next&step=1&value=2&blkName=" + name.replace(' ', '+')
                     + "&blkReason=Emergency&targets:trailing:items=orcl%7Coracle_database");
        post(wizard, "event=next&step=4&value=5&start=now&blkTimeZone=UTC&duration=interval_duration&durationHour=1"
                     + "&durationMin=0&repeatType=oneTimeOnly");
        return post(wizard, "event=finish&mode=add&step=5");
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }
}
