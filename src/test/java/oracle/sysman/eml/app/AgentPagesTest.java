package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.sysman.emagent.AgentStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pages that show what a host's agent answers, as a user meets them: the console over the metrics area's sample
 * rows, dbhost1's agent URL pointed at an agent stand-in on this machine.
 */
public class AgentPagesTest
{
    private static AgentStandIn s_agent;

    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start("metrics");
        s_agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + s_agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
        }
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
        s_agent.stop();
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    @Test
    public void theCurrentValueOfAHostMetricIsMeasuredOnTheHostByItsAgent() throws Exception
    {
        // the repository's last value of dbhost1's "/" is 55% free; its agent measures this machine's "/"
        String page = get("/console/monitoring/mcCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$keyValue=/$pageType=current");
        File root = new File("/");
        double free = 100.0 * root.getUsableSpace() / root.getTotalSpace();
        String shown = page.replaceAll("(?s).*<dt>currentValue</dt><dd>([0-9.]+)</dd>.*", "$1");
        assertTrue(page, shown.matches("[0-9.]+") && Math.abs(Double.parseDouble(shown) - free) < 1);
        // its mobile page: the thresholds of "/", read by the call that passes 10 of the procedure's 12 OUT parameters
        String mobile = get("/console/monitoring/em2go/metricDetailCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                            + "$metricColumn=pctAvailable$keyValue=/$pageType=current");
        assertTrue(mobile, mobile.contains("<dt>warning</dt><dd>20</dd>") && mobile.contains("<dt>critical</dt><dd>5</dd>"));
    }

    @Test
    public void theMobileMetricPageListsEachKeysCurrentValueAndLeadsToItsDetails() throws Exception
    {
        // Filesystems is a table metric keyed by mount point: a row for "/" with the agent's value, linked to its details
        String page = get("/console/monitoring/em2go/mcCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$pageType=current");
        String row = page.replaceAll("(?s).*<td>[0-9.]+</td><td>true</td><td>/</td><td>/</td><td>([^<]+)</td>.*", "$1");
        assertTrue(page, row.startsWith("/em/console/monitoring/metricDetailCurrent$"));
        String details = get(row.substring("/em".length()).replace("&amp;", "&"));
        assertTrue(details, details.contains("<tr><td>Mount Point</td><td>/</td></tr>") && details.contains("<dt>currentValue</dt><dd>"));
    }
}
