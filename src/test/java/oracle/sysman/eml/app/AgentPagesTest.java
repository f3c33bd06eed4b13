package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.row;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    private static File s_home;

    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start();
        s_home = Files.createTempDirectory("agent").toFile();
        s_agent = new AgentStandIn(0, s_home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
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
        // its last 7 days, chosen in the page's view list: the repository's values of "/"
        String week = submit(page, null, "viewChoice=byWeek", "event=goToPage");
        assertTrue(week, week.contains("<dd>Filesystem Space Available (%): Mount Point  /: Last 7 days</dd>")
                         && week.contains("<dt>average</dt><dd>55</dd>"));
        // its mobile page: the thresholds of "/", read by the call that passes 10 of the procedure's 12 OUT parameters
        String mobile = get("/console/monitoring/em2go/metricDetailCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                            + "$metricColumn=pctAvailable$keyValue=/$pageType=current");
        assertTrue(mobile, mobile.contains("<dt>warning</dt><dd>20</dd>") && mobile.contains("<dt>critical</dt><dd>5</dd>"));
        week = submit(mobile, null, "viewChoice=byWeek", "event=goToPage");
        assertTrue(week, week.contains("<option value=\"byWeek\" selected>") && week.contains("<dt>average</dt><dd>55</dd>"));
    }

    @Test
    public void aProgramsMeasureLeadsToItsCurrentValueByTheProgramsNameAndOwner() throws Exception
    {
        // the agent measures this machine's programs and uploads the parts of their keys (name, owner), which the loader keeps;
        // the program followed is this test's own (java, run by this user), which lives through the test
        String name = new File(ProcessHandle.current().info().command().get()).getName(), owner = System.getProperty("user.name");
        String page = get("/console/monitoring/hostProgramResourceUtil$type=host$target=dbhost1.example.com$pageType=current");
        Matcher row = Pattern.compile("<td>" + Pattern.quote(name) + "</td><td>" + Pattern.quote(owner) + "</td><td>[0-9]+</td>"
                                      + "<td><a href=\"/em(/console/monitoring/metricDetailCurrent[^\"]*prog\\*_max\\*_process\\*_count[^\"]*)\">").matcher(page);
        assertTrue(page, row.find());
        String details = null;
        for (int i = 0; i < 60 && !(details = get(row.group(1).replace("&amp;", "&"))).contains("<td>Program Name</td><td>" + name); i++)
            Thread.sleep(500);
        assertTrue(details, details.contains("<tr><td>Program Name</td><td>" + name + "</td></tr><tr><td>Owner</td><td>"
                                             + owner + "</td></tr>") && details.matches("(?s).*<dt>currentValue</dt><dd>[0-9]+</dd>.*"));
    }

    @Test
    public void theHostPerformancePagesPostedAsDrawnShowTheViewPeriodAndOrderChosen() throws Exception
    {
        // dbhost1's performance page drawn with its own view and the live data chosen; the CPU view over 7 days: by the hour
        String host = "$type=host$target=dbhost1.example.com$pageType=current";
        String page = get("/console/monitoring/hostSummary" + host);
        assertTrue(page, page.contains("value=\"sumryOverviewOpt\" checked>") && page.contains("value=\"manual\" checked>"));
        String cpu = submit(page, null, "sumryChoice=cpuOverviewOpt", "refChoice=byWeek", "event=doSummaryRefresh");
        assertTrue(cpu, cpu.contains("<h1>Host: CPU</h1>") && cpu.contains("value=\"cpuOverviewOpt\" checked>") && cpu.contains("value=\"byWeek\" checked>")
                        && cpu.contains("<dt>hostSummaryCpuUtilOnlytimeGranularity</dt><dd>HOUR</dd>"));
        // the agent's top processes by memory, kept when the page refreshes itself
        page = submit(submit(page, null, "orderChoice=Mem", "event=handleTopProcsOrder"), null, "refChoice=auto", "event=doSummaryRefresh");
        assertTrue(page, page.contains("<dt>rowMEM</dt><dd><table") && page.contains("value=\"Mem\" checked>")
                         && page.contains("value=\"auto\" checked>") && page.contains("<dt>showRefreshTag</dt><dd>true</dd>"));
        // the programs page's own refresh to the memory view; the mobile CPU page's to disk activity over 31 days
        page = submit(get("/console/monitoring/hostProgramResourceUtil" + host), null, "sumryChoice=memoryOverviewOpt", "refChoice=byMonth",
                      "event=doSummaryRefreshForPrograms");
        assertTrue(page, page.contains("<h1>Host: Memory</h1>") && page.contains("value=\"byMonth\" checked>"));
        page = get("/console/monitoring/em2go/hostCPUOverview" + host);
        assertTrue(page, page.contains("value=\"cpuOverviewOpt\" checked>"));
        page = submit(page, null, "sumryChoice=diskIOOverviewOpt", "refChoice=byMonth", "event=doSummaryRefresh");
        assertTrue(page, page.contains("<h1>Disk Activity</h1>") && page.contains("pageType=byMonth&amp;imageName=hostSummaryImage&amp;selChoice=hostSummaryTotIO"));
    }

    @Test
    public void theMobileMetricPageListsEachKeysCurrentValueAndLeadsToItsDetails() throws Exception
    {
        // Filesystems is a table metric keyed by mount point: a row for "/" with the agent's value, linked to its details
        String page = get("/console/monitoring/em2go/mcCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$pageType=current");
        String row = page.replaceAll("(?s).*<td>[0-9.]+</td><td>true</td><td>/</td><td>/</td><td><a href=\"([^\"]+)\">transOrKeyDest</a></td>.*", "$1");
        assertTrue(page, row.startsWith("/em/console/monitoring/metricDetailCurrent$"));
        String details = get(row.substring("/em".length()).replace("&amp;", "&"));
        assertTrue(details, details.contains("<tr><td>Mount Point</td><td>/</td></tr>") && details.contains("<dt>currentValue</dt><dd>"));
        // its last 7 days, chosen in the view list, and /u01's row chosen there: /u01's details over the week
        page = submit(page, null, "viewChoice=byWeek", "event=goToPage");
        String u01 = page.replaceAll("(?s).*name=\"mcTable:selected\" value=\"([0-9]+)\">/u01</label>.*", "$1");
        details = submit(page, null, "mcTable:selected=" + u01, "event=showDetails");
        assertTrue(details, details.contains("<tr><td>Mount Point</td><td>/u01</td></tr>") && details.contains("<dt>average</dt><dd>13.5</dd>")
                            && details.contains("<option value=\"byWeek\" selected>"));
    }

    @Test
    public void aThresholdThatIsNoNumberIsRefusedByTheAgentAndNotStored() throws Exception
    {
        // dbhost1's CPU thresholds go to its agent, which refuses "abc" for a NUMBER column: the code's message, the stored 80 kept
        String thresholds = "/console/monitoring/editMetricThresholds$type=host$target=dbhost1.example.com";
        String page = get(thresholds);
        String guid = page.replaceAll("(?s).*?<td>cpuUtil</td><td>([0-9A-F]{32})</td>.*", "$1");
        page = post(thresholds, "event=Submit&emt:mg:0=" + guid + "&emt:ml:0=" + java.net.URLEncoder.encode("CPU Utilization (%)", "UTF-8")
                    + "&emt:kv:0=&emt:eo:0=0&emt:wt:0=abc&emt:ct:0=97&emt:fj:0=&emt:ic:0=false&emt:dkc:0=false&emt:dr:0=false");
        String msg = java.util.ResourceBundle.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName())
            .getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");
        assertTrue(page, page.contains(msg));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement();
             java.sql.ResultSet rs = st.executeQuery("select warning_threshold from mgmt_metric_thresholds th join mgmt_targets t"
                 + " using (target_guid) where t.target_name = 'dbhost1.example.com' and th.metric_guid = decode('" + guid + "', 'hex')"))
        {
            assertTrue(rs.next() && "80".equals(rs.getString(1)) && !rs.next());
        }
    }

    @Test
    public void aTargetOfATypeWrittenIntoTheAgentsHomeIsAddedFromTheAgentsPage() throws Exception
    {
        // README's way: the type's metadata written into the agent's home (a property to add it with) and the type made
        // known to the repository; the agent's page, open before, offers it after its refresh; added on dbhost1 typed, its
        // page draws the property, finish stores the target with it on the agent and in the repository
        String agent = "/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872";
        String page = get(agent);
        Files.write(new File(s_home, "metadata/demo_app.xml").toPath(),
                    ("<TargetMetadata META_VER=\"1.0\" TYPE=\"demo_app\"><Display><Label NLSID=\"demo_app\">Demo Application</Label></Display>"
                     + "<InstanceProperty NAME=\"AppPort\" CREDENTIAL=\"FALSE\" OPTIONAL=\"FALSE\"><Display><Label NLSID=\"app_port\">Application Port"
                     + "</Label></Display></InstanceProperty></TargetMetadata>").getBytes(StandardCharsets.UTF_8));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_target_types (target_type, type_display_name) values ('demo_app', 'Demo Application')");
            page = submit(page, null, "event=refresh");
            assertTrue(page, page.contains("<option value=\"demo_app\">Demo Application</option>"));
            String host = submit(page, null, "typeChoice=demo_app", "event=add");
            String target = submit(host, null, "hostName=dbhost1.example.com", "event=yes");
            assertTrue(target, target.contains("name=\"propTable:dispName:0\" value=\"Application Port\""));
            page = submit(target, null, "targetName=demo1", "propTable:propValue:" + row(target, "propTable:propName", "AppPort") + "=8080",
                          "event=finish");
            assertTrue(page, page.contains("<title>Agent</title>") && page.contains("<td>demo1</td><td>demo_app</td>"));
            java.sql.ResultSet rs = st.executeQuery("select host_name || ' ' || property_value from mgmt_target_properties join mgmt_targets"
                                                    + " using (target_guid) where target_name = 'demo1' and property_name = 'AppPort'");
            assertTrue(rs.next());
            assertEquals("dbhost1.example.com 8080", rs.getString(1));
            assertTrue(new String(Files.readAllBytes(new File(s_home, "targets.xml").toPath()), StandardCharsets.UTF_8).contains("NAME=\"demo1\""));
        }
    }

    @Test
    public void theMobileMetricPagesGotoPostedAsDrawnListsTheRowsFromTheOneChosen() throws Exception
    {
        // README's page of dbhost1's file systems: its goto as drawn, the table's row to start at chosen (the first, or all),
        // lists "/" with the agent's value
        String page = get("/console/monitoring/em2go/mcCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$keyValue=$_7C$pageType=current");
        page = submit(page, null, "event=doGoto");
        assertTrue(page, page.matches("(?s).*<td>[0-9.]+</td><td>true</td><td>/</td><td>/</td><td><a href=\"/em/console/monitoring/metricDetailCurrent\\$.*"));
    }

    @Test
    public void theMobileMetricAveragesGotoPostedAsDrawnListsTheRowsFromTheOneChosen() throws Exception
    {
        // README's page of dbhost1's file systems, its last 24 hours chosen in the view list: the averages' goto as drawn
        // (the row to start at chosen) lists /u01's average
        String page = get("/console/monitoring/em2go/mcCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$keyValue=$_7C$pageType=current");
        page = submit(page, null, "viewChoice=byDay", "event=goToPage");
        page = submit(page, null, "event=doGoto");
        assertTrue(page, page.contains("<tr><td>13.5</td><td>5</td><td>12.5</td><td>true</td><td>14.5</td><td>/u01</td>"));
    }

    @Test
    public void theHostSummarysCpuPagingAndUsersLinksShowWhatTheAgentMeasures() throws Exception
    {
        // dbhost1's summary page links its CPU usage, paging activity and logged-in users to their current values: each
        // measured on this machine by its agent and drawn under its columns (CPU usage a row per processor, the first 0)
        String summary = get("/console/monitoring/hostSummary$type=host$target=dbhost1.example.com");
        String[][] metrics = { { "cpuUsageDest", "CPU Usage", "<th><div>CPU Idle Time (%)</div></th>", "<tr><td><a>0</a></td>" },
                               { "pagingActivityDest", "Paging Activity", "<td><a>Data Paged In (KB per second)</a></td>", "" },
                               { "logonUserDest", "Users", "<th><div>User Name</div></th>", "" } };
        for (String[] m : metrics)
        {
            Matcher link = Pattern.compile("<a href=\"/em(/console/metrics/metricData[^\"]*)\">" + m[0] + "</a>").matcher(summary);
            assertTrue(summary, link.find());
            String page = get(link.group(1).replace("&amp;", "&"));
            assertTrue(page, page.contains("<h1>" + m[1] + "</h1>") && page.contains(m[2]) && page.contains(m[3])
                             && !page.contains("Unable to obtain data for metric"));
        }
    }
}
