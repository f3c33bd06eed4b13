package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.order;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.row;
import static oracle.sysman.eml.app.ConsoleHost.script;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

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
        // the repository's last value of dbhost1's "/" is 55% free; its agent measures this machine's "/" (its current details)
        String page = get("/console/monitoring/metricDetailCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$keyValue=/$pageType=current");
        File root = new File("/");
        double free = 100.0 * root.getUsableSpace() / root.getTotalSpace();
        String shown = page.replaceAll("(?s).*<dt>currentValue</dt><dd>([0-9.]+)</dd>.*", "$1");
        assertTrue(page, shown.matches("[0-9.]+") && Math.abs(Double.parseDouble(shown) - free) < 1);
        // its last 7 days, chosen in the page's view list: the repository's values of "/"
        String week = submit(page, null, "viewChoice=byWeek", "event=goToPage");
        assertTrue(week, week.contains("<dd>Filesystem Space Available (%): Mount Point  /: Last 7 days</dd>")
                         && week.contains("<dt>average</dt><dd>55</dd>"));
        // every mount point's averages, Real Time chosen in their view list: every mount point's current value, "/" as measured
        String all = submit(get("/console/monitoring/mcAvg$metricColumn=pctAvailable$pageType=byDay$metric=Filesystems$type=host"
                                + "$target=dbhost1.example.com"), null, "viewChoice=current", "event=goToPage");
        shown = all.replaceAll("(?s).*<td>([0-9.]+)</td><td>true</td><td>/</td>.*", "$1");
        assertTrue(all, shown.matches("[0-9.]+") && Math.abs(Double.parseDouble(shown) - free) < 1 && !all.contains("errMsg"));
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
        // the program followed is this test's own (java, run by this user), which lives through the test; it is kept busy on
        // every processor while the agent measures, so that it is among the first rows, drawn by their CPU utilization
        String name = new File(ProcessHandle.current().info().command().get()).getName(), owner = System.getProperty("user.name");
        java.util.concurrent.atomic.AtomicBoolean busy = new java.util.concurrent.atomic.AtomicBoolean(true);
        for (int i = 0; i < Runtime.getRuntime().availableProcessors(); i++)
            new Thread(() -> { while (busy.get()) Math.sqrt(Math.random()); }).start();
        String page;
        try
        {
            page = get("/console/monitoring/hostProgramResourceUtil$type=host$target=dbhost1.example.com$pageType=current");
        }
        finally
        {
            busy.set(false);
        }
        Matcher row = Pattern.compile("<td>" + Pattern.quote(name) + "</td><td>" + Pattern.quote(owner) + "</td><td>[0-9]+</td>"
                                      + "<td><a href=\"/em(/console/monitoring/metricDetailCurrent[^\"]*prog\\*_max\\*_process\\*_count[^\"]*)\">").matcher(page);
        assertTrue(page, row.find());
        String details = null;
        for (int i = 0; i < 60 && !(details = get(row.group(1).replace("&amp;", "&"))).contains("<td>Program Name</td><td>" + name); i++)
            Thread.sleep(500);
        assertTrue(details, details.contains("<tr><td>Program Name</td><td>" + name + "</td></tr><tr><td>Owner</td><td>"
                                             + owner + "</td></tr>") && details.matches("(?s).*<dt>currentValue</dt><dd>[0-9]+</dd>.*"));
        // the page's link to the host's CPU utilization (no value beside it) by the text the code's bundle gives that destination
        // (CPU Utilization, the host charts' legend), to its current values; none by its key
        assertTrue(page, get(link(page, "CPU Utilization")).contains("<dt>text</dt><dd>CPU Utilization (%)</dd>") && !page.contains(">cpuUtilUrl</a>"));
    }

    @Test
    public void theHostPerformancePagesPostedAsDrawnShowTheViewPeriodAndOrderChosen() throws Exception
    {
        // dbhost1's performance page drawn with its own view and the live data chosen; the CPU view over 7 days: by the hour,
        // each chart's rows (its series, hour and value: the CPU load's one sample, 1.5)
        String host = "$type=host$target=dbhost1.example.com$pageType=current";
        String page = get("/console/monitoring/hostSummary" + host);
        assertTrue(page, page.contains("value=\"sumryOverviewOpt\" checked>") && page.contains("value=\"manual\" checked>"));
        String cpu = submit(page, null, "sumryChoice=cpuOverviewOpt", "refChoice=byWeek", "event=doSummaryRefresh");
        assertTrue(cpu, cpu.contains("<h1>Host: CPU</h1>") && cpu.contains("value=\"cpuOverviewOpt\" checked>") && cpu.contains("value=\"byWeek\" checked>")
                        && cpu.contains("<dt>hostSummaryCpuUtilOnlytimeGranularity</dt><dd>HOUR</dd>")
                        && cpu.matches("(?s).*<dt>hostSummaryCpuLoadchartDataSource</dt><dd>\\[\\[cpuLoad, [0-9-]+ [0-9:.]+, 1\\.5\\]\\]</dd>.*"));
        // the agent's top processes by memory, kept when the page refreshes itself
        page = submit(submit(page, null, "orderChoice=Mem", "event=handleTopProcsOrder"), null, "refChoice=auto", "event=doSummaryRefresh");
        assertTrue(page, page.contains("<dt>rowMEM</dt><dd><table") && page.contains("value=\"Mem\" checked>")
                         && page.contains("value=\"auto\" checked>") && page.contains("<dt>showRefreshTag</dt><dd>true</dd>"));
        // the programs page, more programs than its block of ten (drawn by CPU utilization, descending): its goto as drawn to 11
        // draws others, none above the first block's; sorted as drawn by memory, ascending, rows 11 on hold none below rows 1 to
        // 10 (goto 1), each block in that order; sorted back as drawn by CPU utilization, descending (the page's own order)
        String programs = get("/console/monitoring/hostProgramResourceUtil" + host);
        Map<String, Double> first = programs(programs, 3), next;
        page = submit(programs, "programs", "value=11", "event=doGoto");
        next = programs(page, 3);
        assertTrue(page, page.contains("<dt>currentValue</dt><dd>11</dd>") && next.size() > 0 && !page.contains("value=\"all\">all")
                         && Collections.disjoint(first.keySet(), next.keySet()) && Collections.max(next.values()) <= Collections.min(first.values()));
        page = submit(page, null, "value=7", order(page, "ascending"), "event=doSort");
        next = programs(page, 7);
        page = submit(page, "programs", "value=1", "event=doGoto");
        first = programs(page, 7);
        assertTrue(page, page.contains("<td>Max Resident MemorySize(MB)</td><td>ascending</td>") && next.size() > 0
                         && sorted(first, 1) && sorted(next, 1) && Collections.max(first.values()) <= Collections.min(next.values()));
        page = submit(page, null, "value=3", order(page, "descending"), "event=doSort");
        assertTrue(page, page.contains("<td>Total CPU Utilization(%)</td><td>descending</td>") && sorted(programs(page, 3), -1));
        // the programs page's own refresh to the memory view; the mobile CPU page's to disk activity over 31 days. The memory
        // page, as the summary, CPU, disk I/O, file systems and disk groups pages, draws no goto or sort: those page and sort the
        // programs, which it does not draw (its goto to all, as drawn, failed on them); its top processes are one block of ten
        page = submit(programs, null, "sumryChoice=memoryOverviewOpt", "refChoice=byMonth", "event=doSummaryRefreshForPrograms");
        assertTrue(page, page.contains("<h1>Host: Memory</h1>") && page.contains("value=\"byMonth\" checked>")
                         && !page.contains("name=\"value\"") && !page.contains("value=\"doGoto\"") && !page.contains("value=\"doSort\""));
        page = get("/console/monitoring/em2go/hostCPUOverview" + host);
        assertTrue(page, page.contains("value=\"cpuOverviewOpt\" checked>"));
        page = submit(page, null, "sumryChoice=diskIOOverviewOpt", "refChoice=byMonth", "event=doSummaryRefresh");
        assertTrue(page, page.contains("<h1>Disk Activity</h1>") && page.contains("pageType=byMonth&amp;imageName=hostSummaryImage&amp;selChoice=hostSummaryTotIO"));
    }

    // the programs drawn on the programs page by name and owner, in their order, each with its value of that column (2 to 7, as
    // its sort counts them)
    private static Map<String, Double> programs(String page, int column)
    {
        Map<String, Double> rows = new LinkedHashMap<String, Double>();
        Matcher row = Pattern.compile("<tr><td>([^<]*)</td><td>([^<]*)</td>((?:<td>[^<]*</td><td><a [^>]*>[^<]*</a></td>){6})</tr>").matcher(page);
        while (row.find())
        {
            Matcher cell = Pattern.compile("<td>([^<]*)</td><td><a ").matcher(row.group(3));
            for (int i = 2; i <= column; i++)
                cell.find();
            rows.put(row.group(1) + " " + row.group(2), Double.valueOf(cell.group(1).replace(",", "")));
        }
        return rows;
    }

    // whether the values are in that order (1 ascending, -1 descending)
    private static boolean sorted(Map<String, Double> rows, int order)
    {
        List<Double> values = new ArrayList<Double>(rows.values());
        for (int i = 1; i < values.size(); i++)
            if (Double.compare(values.get(i), values.get(i - 1)) * order < 0)
                return false;
        return true;
    }

    // dbhost1's thresholds page, all its metrics, and the log file row's advanced settings, as drawn
    private static String logFileSettings() throws Exception
    {
        String page = submit(get("/console/metrics/target/metricThresholds?target=dbhost1.example.com&type=host"), null,
                             "metricFilter=allMetrics", "event=filterMetrics");
        return submit(page, null, "source=" + row(page, "metricThresholdsTable:metricName", "LogFileMonitoring"), "event=goToAdvancedSettings");
    }

    @Test
    public void theMobileAllMetricsLogFileMonitoringDrawsItsAgentsCurrentValue() throws Exception
    {
        // a log file of one's own, two of whose lines hold "error" and not "ignored", monitored from dbhost1's thresholds
        // page: the log file row's advanced settings, a key added (the file, %error%, %ignored%), then the sample alert's
        // (/var/log/messages, %error%, no ignore pattern), and saved as drawn
        File log = File.createTempFile("monitored", ".log");
        Files.write(log.toPath(), "boot ok\ndisk error on sda\nnet error ignored\nfan error\n".getBytes(StandardCharsets.UTF_8));
        String page = submit(logFileSettings(), null, "event=Add");
        String added = row(page, "table:keyValuePart0", "");
        page = submit(page, null, "table:keyValuePart0:" + added + "=" + log.getPath(), "table:keyValuePart1:" + added + "=%error%",
                      "table:keyValuePart2:" + added + "=%ignored%", "table:warning:" + added + "=5", "event=Add");
        added = row(page, "table:keyValuePart0", "");
        page = submit(page, null, "table:keyValuePart0:" + added + "=/var/log/messages", "table:keyValuePart1:" + added + "=%error%",
                      "table:keyValuePart2:" + added + "=", "table:warning:" + added + "=1", "event=Continue");
        assertTrue(page, submit(page, null, "event=OK").contains("Update succeeded."));
        // dbhost1's mobile All Metrics: Log File Monitoring's matched line count followed as linked, its real time view
        // chosen: the file's row with its agent's count, 2, and its warning threshold; its details draw the count too
        String all = get("/console/monitoring/em2go/allMetrics$target=dbhost1.example.com$type=host?event=doLoad");
        String link = all.replaceAll("(?s).*<td>Log File Pattern Matched Line Count</td><td>/em(/console/monitoring/em2go/mcAvg[^<]*)</td>.*", "$1");
        page = submit(get(link.replace("&amp;", "&")), null, "viewChoice=current", "event=goToPage");
        Matcher current = Pattern.compile("<tr><td>[^<]*</td><td>2</td>(?:<td>[^<]*</td>)*<td><a href=\"/em(/console/monitoring/metricDetailCurrent"
                                          + "[^\"]*keyValue=(\\w+)[^\"]*)\">metricDetailDest</a></td><td>" + Pattern.quote(log.getPath())
                                          + "</td><td>%error%</td><td>%ignored%</td>(?:<td>[^<]*</td>)*<td>5</td></tr>").matcher(page);
        assertTrue(page, current.find());
        // the sample alert's row draws its open critical alert, linked: the key the console computes is the one it is stored by
        Matcher alerted = Pattern.compile("<td>(\\w+)</td><td><a href=\"[^\"]*\">metricDetailDest</a></td><td>/var/log/messages</td><td>%error%"
                                          + "</td><td>[^<]*</td><td><a href=\"[^\"]*\">vioDest</a></td><td>/em/images/critical").matcher(page);
        assertTrue(page, alerted.find());
        page = get(current.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<dt>currentValue</dt><dd>2</dd>"));
        // its settings drawn again: each key's patterns as typed, not escaped
        page = logFileSettings();
        assertTrue(page, page.contains("<td>" + log.getPath() + "</td><td>%error%</td><td>%ignored%</td>"));
        // both keys removed there, each chosen as drawn, and saved: they are stored no more
        for (String key : new String[] { current.group(2), alerted.group(1) })
            page = submit(page, null, "table:selected=" + row(page, "table:keyValue", key), "event=Remove");
        assertTrue(page, submit(submit(page, null, "event=Continue"), null, "event=OK").contains("Update succeeded."));
        page = logFileSettings();
        assertTrue(page, !page.contains(current.group(2)) && !page.contains(alerted.group(1)));
    }

    @Test
    public void theMobileMetricPageListsEachKeysCurrentValueAndLeadsToItsDetails() throws Exception
    {
        // Filesystems is a table metric keyed by mount point: a row for "/" with the agent's value, linked to its details
        String page = get("/console/monitoring/em2go/mcCurrent$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$pageType=current");
        String row = page.replaceAll("(?s).*<td>[0-9.]+</td><td>true</td><td>/</td><td>/</td><td><a href=\"([^\"]+)\">/</a></td>.*", "$1");
        assertTrue(page, row.startsWith("/em/console/monitoring/metricDetailCurrent$"));
        // no mount point chosen: the details below name none and find no current value, and draw no error
        assertTrue(page, page.contains("<dt>currentValue</dt><dd>No data</dd>") && page.contains("<tr><td>Mount Point</td><td>Not available</td></tr>")
                         && page.contains("<dt>node</dt><dd>okNode</dd>"));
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
    public void aCompositeTargetsMobileComponentsAlertsArePagedAsDrawn() throws Exception
    {
        // shop_system with 26 critical alerts of its own, more than a block (25): its mobile components page (by its address, from
        // a handheld) draws its alerts and their goto (source alertsTable, the row to start at: 1, 26 or all), and none for its
        // host's alerts (dbhost1's, which the goto's handler does not find under the page's target); goto the 26th as drawn draws
        // the earliest alone
        String alerts = "insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, key_value, message,"
                        + " severity_guid, collection_timestamp) select t.target_guid, 'Filesystems', 25, m.metric_guid, '/fs' || i, '/fs' || i"
                        + " || ' full', decode(md5('shop_system/fs' || i), 'hex'), now() - i * interval '1 minute' from mgmt_targets t,"
                        + " mgmt_metrics m, generate_series(1, 26) i where t.target_name = 'shop_system' and m.metric_name = 'Filesystems'"
                        + " and m.metric_column = 'pctAvailable' and m.target_type = 'host'";
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate(alerts);
            ConsoleHost.userAgent = ConsoleHost.HANDHELD;
            try
            {
                String page = get("/console/target/em2go/compTargetComponents$target=shop*_system$type=generic*_system");
                assertTrue(page, page.contains("<td>/fs1 full</td>") && page.contains("<option value=\"26\">26</option>")
                                 && !page.contains("<td>/fs26 full</td>") && !page.contains("id=\"RelatedAlertsTable\""));
                page = submit(page, "alertsTable", "value=26", "event=goto");
                assertTrue(page, page.contains("<td>/fs26 full</td>") && !page.contains("<td>/fs1 full</td>")
                                 && page.contains("<option value=\"26\" selected>"));
            }
            finally
            {
                ConsoleHost.userAgent = null;
                st.executeUpdate("delete from mgmt_current_severity where severity_guid in (select decode(md5('shop_system/fs' || i), 'hex')"
                                 + " from generate_series(1, 26) i)");
            }
        }
    }

    // The address of the link of that text a page draws (from the context root).
    private static String link(String page, String text)
    {
        Matcher m = Pattern.compile("<a href=\"/em([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    public void aHandheldLogsInToTheMobileHomeWhoseTargetsLeadToTheMobileHostPages() throws Exception
    {
        // logged in from a handheld: the mobile home's count of monitored targets leads to their mobile list, whose
        // apphost2 leads to its mobile page (its memory in the sample rows)
        ConsoleHost.userAgent = ConsoleHost.HANDHELD;
        try
        {
            String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String targets = get(link(home, home.replaceAll("(?s).*<dt>Total Monitored Targets</dt><dd><a [^>]*>(\\d+)</a>.*", "$1")));
            String host = get(link(targets, "apphost2.example.com"));
            assertTrue(host, host.contains("<dd>Host: apphost2.example.com</dd>") && host.contains("<dt>hwMemorySize</dt><dd>16384</dd>"));
            // the page a handheld is sent to for a page without its packs
            String noLicense = get("/console/em2go/noLicense");
            assertTrue(noLicense, noLicense.contains("<h1>No License</h1>") && noLicense.contains("<td>Management Pack Access</td>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void theMobileTargetsListsDatabaseLeadsToItsHomePage() throws Exception
    {
        // from a handheld: orcl on the mobile targets list leads to its page, as the mobile alerts' and host pages' links do
        ConsoleHost.userAgent = ConsoleHost.HANDHELD;
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String orcl = get(link(get("/console/em2go/targets$ctxType=All_20Targets"), "orcl"));
            assertTrue(orcl, orcl.contains("<h2 id=\"target\">Database Instance: orcl</h2>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void targetsTickedOnAHostsTargetsTabWithOneWithoutAnAgentAreConfirmedAndRemovedFromTheRepositoryAndTheAgent() throws Exception
    {
        // a web cache of one's own on dbhost1's agent (in the repository and on the agent), another that the repository alone
        // places there (as the sample's webcache1, which the agent stand-in holds only once named), and a network of one's own
        // on dbhost1 that no agent monitors
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_targets (target_name, target_type, type_display_name, host_name, emd_url) values"
                             + " ('wc2', 'oracle_webcache', 'Web Cache', 'dbhost1.example.com', '" + s_agent.getUrl() + "'),"
                             + " ('wc3', 'oracle_webcache', 'Web Cache', 'dbhost1.example.com', '" + s_agent.getUrl() + "'),"
                             + " ('net2', 'network', 'Network', 'dbhost1.example.com', null)");
            HttpURLConnection save = (HttpURLConnection)new java.net.URL(s_agent.getUrl() + "?op=saveTarget").openConnection();
            save.setDoOutput(true);
            save.getOutputStream().write("<Targets><Target TYPE=\"oracle_webcache\" NAME=\"wc2\"/></Targets>".getBytes("UTF-8"));
            assertEquals(200, save.getResponseCode());
            // all ticked on dbhost1's Targets tab (its home's Targets link), Remove: the confirmation lists them, and its OK
            // removes them, back on the tab with the removal's summary
            String host = get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com");
            String page = get(host.replaceAll("(?s).*<a href=\"/em(/console/monitoring/hostTargetList[^\"]*)\">Targets</a>.*", "$1"));
            String wc2 = tickBox(page, "wc2"), wc3 = tickBox(page, "wc3"), net2 = tickBox(page, "net2");
            String confirm = submit(page, null, "hostTargets:selected:" + wc2 + "=" + wc2, "hostTargets:selected:" + wc3 + "=" + wc3,
                                    "hostTargets:selected:" + net2 + "=" + net2, "event=doRemove");
            assertTrue(confirm, confirm.contains("<tr><td>wc2(Web Cache)</td></tr>") && confirm.contains("<tr><td>net2(Network)</td></tr>"));
            page = submit(confirm, null, "event=ok");
            assertTrue(page, page.contains("<dt>inlineConfirm</dt><dd>3 out of 3 targets were successfully removed.</dd>"));
            assertTrue(!st.executeQuery("select 1 from mgmt_targets where target_name in ('wc2', 'wc3', 'net2')").next());
            // the agent drops wc2, and both web caches' deletions, asked and told, are complete (wc3's agent had none)
            String done = "select 1 from mgmt_targets_delete where target_name in ('wc2', 'wc3') and delete_request_time is not null"
                          + " and delete_complete_time is not null having count(*) = 2";
            File targets = new File(s_home, "targets.xml");
            for (int i = 0; i < 60 && (Files.readString(targets.toPath()).contains("\"wc2\"") || !st.executeQuery(done).next()); i++)
                Thread.sleep(500);
            assertTrue(!Files.readString(targets.toPath()).contains("\"wc2\""));
            assertTrue(st.executeQuery(done).next());
        }
    }

    @Test
    public void beaconsOfOnesOwnTickedOnAHostsTargetsTabAreConfirmedWithNoOkSinceEachIsRemovedOnItsOwn() throws Exception
    {
        // two beacons made on dbhost1's agent's page (its Add, Beacon chosen), both ticked on dbhost1's Targets tab, Remove: the
        // confirmation lists them as needing their own cleanup and, as it can remove none, draws no OK; its cancel returns to
        // the tab, both still there
        String agent = "/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872";
        for (String beacon : new String[] { "bcnA", "bcnB" })
            submit(submit(get(agent), null, "typeChoice=oracle_beacon", "event=add"), null, "beaconName=" + beacon,
                   "agent=127.0.0.1:3872", "event=ok");
        String host = get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com");
        String page = get(host.replaceAll("(?s).*<a href=\"/em(/console/monitoring/hostTargetList[^\"]*)\">Targets</a>.*", "$1"));
        String a = tickBox(page, "bcnA"), b = tickBox(page, "bcnB");
        String confirm = submit(page, null, "hostTargets:selected:" + a + "=" + a, "hostTargets:selected:" + b + "=" + b, "event=doRemove");
        assertTrue(confirm, confirm.contains("<dt>cleanupList</dt>") && confirm.contains("<tr><td>bcnA(Beacon)</td></tr><tr><td>bcnB(Beacon)</td></tr>")
                            && !confirm.contains("value=\"ok\""));
        page = submit(confirm, null, "event=cancel");
        assertTrue(page, page.contains("<dd>bcnA</dd>") && page.contains("<dd>bcnB</dd>"));
    }

    // the row number of the host's targets table's tick box whose row is that target's
    private static String tickBox(String page, String target)
    {
        return page.replaceAll("(?s).*name=\"hostTargets:selected:([0-9]+)\"(?:(?!</label>).)*<dt>targetName</dt><dd>" + target + "</dd>.*", "$1");
    }

    @Test
    public void theMobileHostPagesHardwareAndOperatingSystemLinksShowItsConfigurationAsStored() throws Exception
    {
        // dbhost1's mobile targets page from a handheld: its hardware and operating system links, followed as drawn, show
        // its configuration in the sample rows
        ConsoleHost.userAgent = ConsoleHost.HANDHELD;
        try
        {
            String page = get("/console/monitoring/em2go/hostTargetList$target=dbhost1.example.com$type=host");
            String hardware = get(link(page, "Hardware Details"));
            assertTrue(hardware, hardware.contains("<dt>hardwareProvider</dt><dd>GenuineIntel</dd><dt>numberofCpus</dt><dd>2</dd>"
                                                   + "<dt>memory</dt><dd>8192</dd>"));
            String os = get(link(page, "Operating System Details"));
            assertTrue(os, os.contains("<tr><td>Operating System</td><td>Enterprise Linux 5 Update 4 (64-bit)</td></tr>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void eachMetricErrorOfTheAgentIsListedOnceWithItsOwnMetric() throws Exception
    {
        // README's upload through dbhost1's agent brings the hosts' Load metric in a second metadata version (2.0)
        String upload = new String(Files.readAllBytes(new File(AgentPagesTest.class.getResource("/oracle/sysman/emdrep/receiver/upload-targets.xml")
                                                                .toURI()).toPath()), StandardCharsets.UTF_8).replace("@EMD_URL@", s_agent.getUrl());
        Files.write(new File(s_home, "upload/A0000088.xml").toPath(), upload.getBytes(StandardCharsets.UTF_8));
        new java.net.URL(s_agent.getUrl() + "?op=uploadData").openStream().close();
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_metrics where target_type = 'host' and metric_name = 'Load'"
                                                       + " and type_meta_ver = '2.0'").next(); i++)
                Thread.sleep(500);
        }
        // its targets' three errors (the sample's), each with its metric, Load's once; the agent's page counts three
        String page = get("/console/admin/rep/emdConfig/emdMetricErrors$target=127.0.0.1_3A3872$type=oracle*_emd");
        assertEquals(page, 1, page.split("<td>Collection timed out after 60 seconds</td>", -1).length - 1);
        assertTrue(page, page.matches("(?s).*<td>Collection timed out after 60 seconds</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>Load</td>.*")
                         && page.matches("(?s).*<td>Connection refused: no listener[^<]*</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>Response</td>.*")
                         && page.matches("(?s).*<td>ORA-01031: insufficient privileges</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>Tablespace Allocation</td>.*")
                         && page.contains("<dt>metricErrors</dt><dd>3</dd>"));
    }

    @Test
    public void aHostMetricsCollectionScheduleIsStoredAsSentToTheAgentAndDrawnBack() throws Exception
    {
        // dbhost1's Load collected every 5 minutes (its CPU row chosen, its frequency drawn chosen), saved with the page's OK
        String thresholds = "/console/metrics/target/metricThresholds?target=dbhost1.example.com&type=host";
        String page = get(thresholds);
        String settings = submit(page, null, "source=" + row(page, "metricThresholdsTable:metricName", "Load"), "event=goToCollectionSettings");
        assertTrue(settings, settings.contains("name=\"schedule_frequencyType\" value=\"FREQUENCY_BY_MINUTES\" checked>"));
        page = submit(settings, null, "repeatInterval=5", "event=Continue");
        page = submit(page, null, "event=OK");
        assertTrue(page, page.contains("Update succeeded."));
        String collections = new String(Files.readAllBytes(new File(s_home, "collections.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(collections, collections.replaceAll("\\s+", " ").matches(
            "(?s).*<CollectionItem NAME=\"Load\"> <Schedule> <IntervalSchedule TIME_LENGTH=\"5\" TIME_UNIT=\"Min\"/>.*"));
        // the page opened again in a new session: Load every 5 minutes, as the agent has it, its frequency chosen
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        page = get(thresholds);
        assertTrue(page, page.contains("Every 5 Minutes"));
        settings = submit(page, null, "source=" + row(page, "metricThresholdsTable:metricName", "Load"), "event=goToCollectionSettings");
        assertTrue(settings, settings.contains("name=\"schedule_frequencyType\" value=\"FREQUENCY_BY_MINUTES\" checked>")
                             && settings.contains("name=\"repeatInterval\" value=\"5\""));
    }

    @Test
    public void theThresholdsPagesViewChosenAmongItsOptionsShowsAllMetricsWithTheLogFilesRow() throws Exception
    {
        // dbhost1's metrics with thresholds, then all of them chosen on the drawn list: the log file row among them
        String page = get("/console/metrics/target/metricThresholds?target=dbhost1.example.com&type=host");
        assertTrue(page, page.contains("<option value=\"metricsWithThresholds\" selected>") && !page.contains("value=\"LogFileMonitoring\""));
        page = submit(page, null, "metricFilter=allMetrics", "event=filterMetrics");
        assertTrue(page, page.contains("<option value=\"allMetrics\" selected>") && page.contains("value=\"LogFileMonitoring\""));
    }

    @Test
    public void theFileSystemDetailsSortedAsDrawnAreDrawnInTheOrderChosen() throws Exception
    {
        // dbhost1's file systems as its agent measures them, sorted by mount point ascending, then descending, as ticked
        String page = get("/console/monitoring/hostFileSystemDetail$target=dbhost1.example.com$type=host");
        // each row's used percentage links its space available's details, whose trail leads back to the host
        Matcher used = Pattern.compile("<td><a href=\"/em(/console/monitoring/metricDetail\\$metricColumn=pctAvailable[^\"]*)\">[0-9.]+</a></td>").matcher(page);
        assertTrue(page, used.find());
        String detail = get(used.group(1));
        assertTrue(detail, detail.contains("Filesystem Space Available (%): Mount Point") && detail.contains(">Host: dbhost1.example.com</a>"));
        for (String label : new String[] { "ascending", "descending" })
        {
            page = submit(page, null, "value=0", order(page, label), "event=doSort");
            List<String> mounts = new ArrayList<String>();
            for (Matcher m = Pattern.compile("pctAvailable[^\"]*\">[^<]*</a></td><td>([^<]*)</td>").matcher(page); m.find(); )
                mounts.add(m.group(1));
            List<String> sorted = new ArrayList<String>(mounts);
            sorted.sort(label.equals("ascending") ? String.CASE_INSENSITIVE_ORDER : String.CASE_INSENSITIVE_ORDER.reversed());
            // an order shows only where this machine has more than one file system mounted
            org.junit.Assume.assumeFalse(mounts.equals(Collections.singletonList("/")));
            assertTrue(page, mounts.size() > 1 && mounts.equals(sorted));
        }
    }

    @Test
    public void theLogFileChosenOnTheLogFileAlertsListAsDrawnIsPostedAndItsAlertsShown() throws Exception
    {
        // dbhost1's log file alerts: /var/log/messages chosen among the drawn options (All, the files alerted)
        String page = get("/console/monitoring/host/mgmt/logFileAlerts?target=dbhost1.example.com&type=host");
        assertTrue(page, page.contains("<option value=\"/var/log/messages\">"));
        page = submit(page, null, "selectedLogFileName=/var/log/messages", "event=selectLogFile");
        assertTrue(page, page.contains("<option value=\"/var/log/messages\" selected>") && page.contains("disk error on sdb"));
    }

    @Test
    public void theLogFileAlertsPeriodChosenIsKeptWhenTheAlertsAreSorted() throws Exception
    {
        // dbhost1's open log file alerts refreshed as drawn over the last day, then sorted by time as its link does: the
        // period shown is still the one chosen, with its alert
        String page = submit(get("/console/monitoring/host/mgmt/logFileAlerts?target=dbhost1.example.com&type=host"), null, "event=showOpenAlerts");
        page = submit(page, null, "refreshTime=1", "event=doRefresh");
        assertTrue(page, page.contains("name=\"refreshTime\" value=\"1\""));
        page = get("/console/monitoring/host/mgmt/logFileAlerts?target=dbhost1.example.com&type=host&event=sort&value=3&state=descending");
        assertTrue(page, page.contains("name=\"refreshTime\" value=\"1\"") && page.contains("disk error on sdb"));
    }

    @Test
    public void theLogFileThresholdsSetOnAHostsThresholdsPageAreHeldByItsAgent() throws Exception
    {
        // dbhost1's log file row among all its metrics: warning 2, critical 10, saved with OK as drawn
        String page = submit(get("/console/metrics/target/metricThresholds?target=dbhost1.example.com&type=host"), null,
                             "metricFilter=allMetrics", "event=filterMetrics");
        String log = row(page, "metricThresholdsTable:metricName", "LogFileMonitoring");
        page = submit(page, null, "metricThresholdsTable:warningThreshold:" + log + "=2", "metricThresholdsTable:criticalThreshold:" + log + "=10",
                      "event=OK");
        assertTrue(page, page.contains("Update succeeded."));
        String collections = new String(Files.readAllBytes(new File(s_home, "collections.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(collections, collections.replaceAll("\\s+", " ").matches("(?s).*<MetricColl NAME=\"LogFileMonitoring\">[^/]*"
                                                                          + "COLUMN_NAME=\"log_file_match_count\" CRITICAL=\"10\"[^>]* WARNING=\"2\".*"));
    }

    @Test
    public void aWebsitesThresholdsSavedOnItsThresholdsPageAreHeldByItsAgent() throws Exception
    {
        // www.example.com, a web application on dbhost1's agent: all its metrics, its Performance warning at 3000 saved as drawn
        String page = submit(get("/console/metrics/target/metricThresholds?target=www.example.com&type=website"), null,
                             "metricFilter=allMetrics", "event=filterMetrics");
        page = submit(page, null, "metricThresholdsTable:warningThreshold:" + row(page, "metricThresholdsTable:metricName", "Performance") + "=3000",
                      "event=OK");
        assertTrue(page, page.contains("Update succeeded."));
        String collections = new String(Files.readAllBytes(new File(s_home, "collections.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(collections, collections.replaceAll("\\s+", " ").matches("(?s).*<TargetCollection NAME=\"www.example.com\" TYPE=\"website\">"
                                                                          + ".*COLUMN_NAME=\"PerformanceValue\"[^>]* WARNING=\"3000\".*"));
    }

    @Test
    public void anAgentIsSecuredWithARegistrationPasswordMadeOnItsPage() throws Exception
    {
        // a password made on the registration passwords page: refused until typed the same twice
        String add = submit(get("/console/admin/rpw/rpwAdmin"), null, "event=add");
        String page = submit(add, null, "pwd=Agents88", "verifyPwd=Agents89", "desc=dbhost agents", "expireDate=Dec 31, 2099", "event=add");
        assertTrue(page, page.contains("The password and the confirmation do not match.") && !get("/console/admin/rpw/rpwAdmin").contains("dbhost agents"));
        page = submit(page, null, "pwd=Agents88", "verifyPwd=Agents88", "desc=dbhost agents", "expireDate=Dec 31, 2099", "event=add");
        assertTrue(page, page.contains("rpwDesc=dbhost agents"));
        // dbhost1's agent secured with it: its wallet, which the key the repository keeps for it opens, holds its certificate
        // signed by the repository's authority
        s_agent.secure("Agents88");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            java.sql.ResultSet rs = st.executeQuery("select agent_key from em_agent_keys where host_name = 'dbhost1.example.com'");
            assertTrue(rs.next());
            java.security.KeyStore wallet = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(new File(s_home, "ewallet.p12")))
            {
                wallet.load(in, rs.getString(1).toCharArray());
            }
            java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate)wallet.getCertificate(wallet.aliases().nextElement());
            assertEquals("CN=dbhost1.example.com", cert.getSubjectX500Principal().getName());
            assertEquals("CN=Management Repository CA", cert.getIssuerX500Principal().getName());
            // a wrong password, and the password once it has expired, refused with the server's message
            for (int expired = 0; expired < 2; expired++)
            {
                try
                {
                    s_agent.secure(expired == 0 ? "Agents89" : "Agents88");
                    assertTrue("secured", false);
                }
                catch (java.io.IOException e)
                {
                    assertEquals("ERROR:203:Invalid agent registration password", e.getMessage());
                }
                st.executeUpdate("update em_ipw_info set expire_date = now() - interval '1 day' where desc_str = 'dbhost agents'");
            }
        }
    }

    @Test
    public void anAgentTakesTheRepositorysCertificateAuthorityFromTheWalletsServlet() throws Exception
    {
        // dbhost1's agent asks for its trust points as an agent does (the download's headers): each file holds the
        // certificate of the authority that signs the agents' wallets
        for (String file : new String[] { "b64LocalCertificate.txt", "b64InternetCertificate.txt" })
        {
            HttpURLConnection c = (HttpURLConnection)new java.net.URL(ConsoleHost.url("/wallets/agent/dbhost1.example.com/" + file))
                .openConnection();
            c.setRequestProperty("reqstatus", "download");
            c.setRequestProperty("reqAgentSecVer", "10.2.0.4.0");
            c.setRequestProperty("port", s_agent.getUrl().replaceAll(".*:([0-9]+)/.*", "$1"));
            c.setRequestProperty("pwdSelect", "0");
            assertEquals(file, 200, c.getResponseCode());
            java.security.cert.X509Certificate ca = (java.security.cert.X509Certificate)java.security.cert.CertificateFactory
                .getInstance("X.509").generateCertificate(c.getInputStream());
            assertEquals("CN=Management Repository CA", ca.getSubjectX500Principal().getName());
        }
    }

    @Test
    public void anAgentWhoseHeartbeatsStopIsMarkedDownAndUpAgainOnceItIsBack() throws Exception
    {
        // dbhost1's agent beats every second, the repository confirming one silent for 15 seconds (longer than the
        // heartbeat recorder's 10 s batches)
        int port = Integer.parseInt(s_agent.getUrl().replaceAll(".*:([0-9]+)/.*", "$1"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_parameters (parameter_name, parameter_value) values ('EM_PING_MAX_INACTIVE_TIME', '15')");
            s_agent.stop();
            java.sql.ResultSet now = st.executeQuery("select date_trunc('second', clock_timestamp())::text");
            now.next();
            String started = now.getString(1);
            s_agent = new AgentStandIn(port, s_home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com", 1);
            for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_emd_ping where emd_url = '" + s_agent.getUrl()
                                                       + "' and last_heartbeat_ts >= '" + started + "'").next(); i++)
                Thread.sleep(500);
            // stopped: confirmed down by the code's confirmation job, its targets drawn as their agent down or unreachable
            s_agent.stop();
            String host = "/console/target/homepage$target=dbhost1.example.com$type=host", page = null;
            for (int i = 0; i < 120 && !(page = get(host)).matches("(?s).*<dd id=\"status\">Agent (Down|Unreachable)</dd>.*"); i++)
                Thread.sleep(500);
            assertTrue(page, page.matches("(?s).*<dd id=\"status\">Agent (Down|Unreachable)</dd>.*"));
            String agents = get("/console/admin/rep/emdList");
            assertTrue(agents, agents.matches("(?s).*emdFindAgent\\$target=127.0.0.1_3A3872\\$type=oracle\\*_emd\">Find Agents For Targets</a></td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>[0-9]</td><td>Down</td>.*"));
            assertTrue(get("/console/target/homepage$target=orcl$type=oracle*_database").matches("(?s).*<dd id=\"status\">Agent (Down|Unreachable)</dd>.*"));
            // the agent down, with its alert
            String down = get("/console/events$ctxType=targetsDown");
            assertTrue(down, down.matches("(?s).*<td>Agent is Unreachable \\(REASON = [^<]*</td><td><a href=\"[^\"]*127.0.0.1_3A3872\">[^<]*</a></td>.*"));
            // back: up again, its host's home page up since then, its outage in its availability
            java.util.Date back = new java.util.Date(System.currentTimeMillis() / 1000 * 1000);
            s_agent = new AgentStandIn(port, s_home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com", 1);
            for (int i = 0; i < 60 && !(page = get(host)).contains("<dd id=\"status\">Up</dd>"); i++)
                Thread.sleep(500);
            assertTrue(page, page.contains("<dd id=\"status\">Up</dd>"));
            page = get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com");
            String since = page.replaceAll("(?s).*<dt>sinceTime</dt><dd>([^<]*)</dd>.*", "$1");
            assertTrue(page, !java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM,
                                                                       java.util.Locale.US).parse(since).before(back));
            page = get("/console/monitoring/em2go/availOverview$pageType=byDay$type=oracle*_emd$target=127.0.0.1_3A3872");
            assertTrue(page, page.contains("<dt>curStatus</dt><dd>Up</dd>") && page.contains("<dt>downTimes</dt><dd>1</dd>"));
        }
        finally
        {
            try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                            + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
                 Statement st = c.createStatement())
            {
                st.executeUpdate("delete from mgmt_parameters where parameter_name = 'EM_PING_MAX_INACTIVE_TIME'");
            }
        }
    }

    @Test
    public void aDatabaseItsAgentUploadsDownIsCountedAndListedDownUntilItsAgentUploadsItUpAgain() throws Exception
    {
        // orcl's Response/Status uploaded by its agent (dbhost1's) as an agent uploads it: its value 0 with a critical severity; seen
        // in a session of its own (the alerts' lists it reads are kept for their session)
        CookieHandler shared = CookieHandler.getDefault();
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        Pattern down = Pattern.compile("<li>Down: <a href=\"/em([^\"]*)\">(\\d+)</a>");
        Matcher before = down.matcher(get("/console/home"));
        assertTrue(before.find());
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            java.sql.ResultSet rs = st.executeQuery("select rawtohex(target_guid), rawtohex(mgmt_metric.generate_metric_guid(target_type, 'Response',"
                                                    + " 'Status')), to_char(localtimestamp, 'YYYY-MM-DD HH24:MI:SS'), to_char(localtimestamp"
                                                    + " + interval '1 second', 'YYYY-MM-DD HH24:MI:SS') from mgmt_targets where target_name = 'orcl'");
            assertTrue(rs.next());
            String guid = rs.getString(1), metric = rs.getString(2), times[] = { rs.getString(3), rs.getString(4) };
            for (int up = 0; up < 2; up++)
            {
                String row = "<TARGET_GUID>" + guid + "</TARGET_GUID><METRIC_GUID>" + metric + "</METRIC_GUID><KEY_VALUE> "
                             + "</KEY_VALUE><COLLECTION_TIMESTAMP>" + times[up] + "</COLLECTION_TIMESTAMP>";
                Files.write(new File(s_home, "upload/A000009" + up + ".xml").toPath(), ("<UPLOAD EMD_URL=\"" + s_agent.getUrl() + "\" VERSION=\"10.2.0.4.0\">"
                            + "<ROWSET TABLE=\"MGMT_METRICS_RAW\"><ROW>" + row + "<VALUE>" + up + "</VALUE></ROW></ROWSET><ROWSET TABLE=\"MGMT_SEVERITY\"><ROW>"
                            + row + "<SEVERITY_CODE>" + (up == 0 ? 25 : 15) + "</SEVERITY_CODE><MESSAGE>" + (up == 0 ? "ORA-12541: TNS:no listener"
                            : "orcl is up") + "</MESSAGE></ROW></ROWSET></UPLOAD>").getBytes(StandardCharsets.UTF_8));
                new java.net.URL(s_agent.getUrl() + "?op=uploadData").openStream().close();
                for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_severity s join mgmt_targets t using (target_guid) where t.target_name = 'orcl'"
                                                           + " and s.collection_timestamp = '" + times[up] + "'").next(); i++)
                    Thread.sleep(500);
                // down: the home page counts it among the targets down, whose list (its count's link) holds it with its alert;
                // up again: neither
                Matcher after = down.matcher(get("/console/home"));
                assertTrue(after.find());
                assertEquals(Integer.parseInt(before.group(2)) + 1 - up, Integer.parseInt(after.group(2)));
                String list = get(after.group(1));
                assertEquals(list, up == 0, list.matches("(?s).*<td>ORA-12541: TNS:no listener</td><td><a [^>]*>ORA-12541: TNS:no listener</a></td>"
                                                         + "<td>[0-9A-F]+</td><td><a [^>]*>orcl</a></td>.*"));
            }
        }
        finally
        {
            CookieHandler.setDefault(shared);
        }
    }

    @Test
    public void theSamplesHostThatIsDownIsUpOnceItsOwnAgentUploadsItsClear() throws Exception
    {
        // apphost2, down in the sample rows with its alert "The host is down.": README's second agent, its own, uploads its
        // Response/Status up (its value 1 with a clear), as an agent ends an alert; the targets down list it no more, its home Up
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn second = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"), "apphost2.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            uploadAsReadme(second, home, st);
            assertTrue(get("/console/events$ctxType=targetsDown?event=refresh").contains("The host is down."));
            java.sql.ResultSet rs = st.executeQuery("select rawtohex(target_guid), rawtohex(mgmt_metric.generate_metric_guid('host', 'Response',"
                                                    + " 'Status')), to_char(localtimestamp, 'YYYY-MM-DD HH24:MI:SS') from mgmt_targets"
                                                    + " where target_name = 'apphost2.example.com'");
            assertTrue(rs.next());
            String time = rs.getString(3), row = "<TARGET_GUID>" + rs.getString(1) + "</TARGET_GUID><METRIC_GUID>" + rs.getString(2)
                                                 + "</METRIC_GUID><KEY_VALUE> </KEY_VALUE><COLLECTION_TIMESTAMP>" + time + "</COLLECTION_TIMESTAMP>";
            Files.write(new File(home, "upload/A0000002.xml").toPath(), ("<UPLOAD EMD_URL=\"" + second.getUrl() + "\" VERSION=\"10.2.0.4.0\">"
                        + "<ROWSET TABLE=\"MGMT_METRICS_RAW\"><ROW>" + row + "<VALUE>1</VALUE></ROW></ROWSET><ROWSET TABLE=\"MGMT_SEVERITY\"><ROW>"
                        + row + "<SEVERITY_CODE>15</SEVERITY_CODE><MESSAGE>The host is up.</MESSAGE></ROW></ROWSET></UPLOAD>").getBytes(StandardCharsets.UTF_8));
            new java.net.URL(second.getUrl() + "?op=uploadData").openStream().close();
            for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_severity s join mgmt_targets t using (target_guid) where t.target_name"
                                                       + " = 'apphost2.example.com' and s.collection_timestamp = '" + time + "'").next(); i++)
                Thread.sleep(500);
            String down = get("/console/events$ctxType=targetsDown?event=refresh");
            assertTrue(down, !down.contains("The host is down."));
            String host = get("/console/monitoring/hostOverview$type=host$target=apphost2.example.com");
            assertTrue(host, host.contains("<dt>trafficStatusStr</dt><dd>Up</dd>"));
            st.executeUpdate("delete from mgmt_emd_ping where emd_url = '" + second.getUrl() + "'");
        }
        finally
        {
            second.stop();
        }
    }

    @Test
    public void aLiveAgentConfirmedUpIsNotConfirmedAgainUntilItsHeartbeatIsOverdueAgain() throws Exception
    {
        // an agent of its own beating every 60 s as README starts one, the repository confirming one silent for 15 s
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_parameters (parameter_name, parameter_value) values ('EM_PING_MAX_INACTIVE_TIME', '15')");
            String confirmations = "select count(*) from mgmt_job j join mgmt_job_parameter p on p.job_id = j.job_id where j.job_type = 'PingCfmEMDDown'"
                                   + " and p.scalar_value = '" + agent.getUrl() + "'";
            String confirmed = "select 1 from mgmt_emd_ping where emd_url = '" + agent.getUrl() + "' and status = 1 and error_message is null"
                               + " and exists (select 1 from mgmt_job j join mgmt_job_parameter p on p.job_id = j.job_id join mgmt_job_exec_summary e"
                               + " on e.job_id = j.job_id where j.job_type = 'PingCfmEMDDown' and p.scalar_value = emd_url and e.status = 5)";
            for (int i = 0; i < 120 && !st.executeQuery(confirmed).next(); i++)
                Thread.sleep(500);
            assertTrue(st.executeQuery(confirmed).next());
            // confirmed up by the ping: the dispatcher's passes of the next 10 s (within 15 s of it) confirm it no more
            Thread.sleep(10000);
            java.sql.ResultSet rs = st.executeQuery(confirmations);
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
        finally
        {
            agent.stop();
            try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                            + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
                 Statement st = c.createStatement())
            {
                st.executeUpdate("delete from mgmt_parameters where parameter_name = 'EM_PING_MAX_INACTIVE_TIME'");
                st.executeUpdate("delete from mgmt_emd_ping where emd_url = '" + agent.getUrl() + "'");
            }
        }
    }

    @Test
    public void aSecondHostsAgentUploadedAsReadmeSaysIsListedAndReachable() throws Exception
    {
        // README's second agent, apphost2's own: its upload of its host and of itself (named by its URL's host:port, with
        // its version), the targets' GUIDs as the repository makes them
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn second = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"), "apphost2.example.com");
        String url = second.getUrl(), name = url.replaceAll("http://(.*)/emd/main/", "$1");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            uploadAsReadme(second, home, st);
            // listed Up with its version, as the first agent is (the agents list kept for the session: a new one)
            CookieHandler.setDefault(new CookieManager());
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String agents = get("/console/admin/rep/emdList");
            assertTrue(agents, agents.matches("(?s).*\\$target=" + name.replace(":", "_3A") + "\\$type=oracle\\*_emd\">Find Agents For Targets</a></td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td>"
                                              + "<td>1</td><td>Up</td>.*<td>" + name + "</td><td><a href=\"[^\"]*\">" + name + "</a></td><td>10.2.0.4.0</td>.*"));
            // apphost2's thresholds saved through it
            String page = get("/console/metrics/target/metricThresholds?target=apphost2.example.com&type=host");
            assertTrue(page, !page.contains("Agent monitoring this target cannot be reached"));
            page = submit(page, null, "metricThresholdsTable:warningThreshold:" + row(page, "metricThresholdsTable:metricName", "Load") + "=70",
                          "event=OK");
            assertTrue(page, page.contains("Update succeeded."));
            String collections = new String(Files.readAllBytes(new File(home, "collections.xml").toPath()), StandardCharsets.UTF_8);
            assertTrue(collections, collections.contains("COLUMN_NAME=\"cpuUtil\" CRITICAL=\"95\" OCCURRENCES=\"1\" OPERATOR=\"GT\" WARNING=\"70\""));
            // and its Load's collection schedule, as dbhost1's: every 10 minutes on its settings page, sent to it with OK
            page = get("/console/metrics/target/metricThresholds?target=apphost2.example.com&type=host");
            page = submit(page, null, "source=" + row(page, "metricThresholdsTable:metricName", "Load"), "event=goToCollectionSettings");
            page = submit(submit(page, null, "repeatInterval=10", "event=Continue"), null, "event=OK");
            assertTrue(page, page.contains("Update succeeded."));
            collections = new String(Files.readAllBytes(new File(home, "collections.xml").toPath()), StandardCharsets.UTF_8);
            assertTrue(collections, collections.replaceAll("\\s+", " ").matches(
                "(?s).*<CollectionItem NAME=\"Load\"> <Schedule> <IntervalSchedule TIME_LENGTH=\"10\" TIME_UNIT=\"Min\"/>.*"));
            st.executeUpdate("delete from mgmt_emd_ping where emd_url = '" + url + "'");
        }
        finally
        {
            second.stop();
        }
    }

    @Test
    public void aPreviousCommandChosenAsDrawnRunsAndAHostWithoutAnAgentGetsTheCodesMessage() throws Exception
    {
        // dbhost1's preferred host credentials name the user as whom its agent, the stand-in, runs commands
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid = "
                             + "decode(md5('HostCredsNormaldbhost1.example.com'), 'hex')");
        }
        // Execute Host Command as a host's page links it: two commands run, then the first chosen among the previous ones
        String page = get("/console/command/target/singleTargetCommand?target=dbhost1.example.com&type=host&event=launch");
        page = submit(page, null, "newCommand=echo first", "event=execute");
        page = submit(page, null, "newCommand=echo second", "event=execute");
        page = submit(page, null, "cmdChoice=PREV", "cmdHistory=echo first", "event=execute");
        assertTrue(page, page.matches("(?s).*\\$ echo second\\s+second\\s+\\S+\\$ echo first\\s+first\\s*</textarea>.*"));
        // apphost2's agent can't be reached: its command gets the page's message that the agent is down
        page = get("/console/command/target/singleTargetCommand?target=apphost2.example.com&type=host&event=launch");
        page = submit(page, null, "newCommand=echo first", "event=execute");
        assertTrue(page, page.contains("apphost2.example.com") && page.contains(
            java.util.ResourceBundle.getBundle(oracle.sysman.eml.rsc.host.admin.HostAdminMsg.class.getName()).getString("EM_AGENT_DOWN")));
    }


    @Test
    public void theHostSummarysCpuPagingAndUsersLinksShowWhatTheAgentMeasures() throws Exception
    {
        // dbhost1's summary page links its CPU usage, paging activity and logged-in users to their current values: each
        // measured on this machine by its agent and drawn under its columns (CPU usage a row per processor, the first 0)
        String summary = get("/console/monitoring/hostSummary$type=host$target=dbhost1.example.com");
        String[][] metrics = { { "All CPUs", "CPU Usage", "<th><div>CPU Idle Time (%)</div></th>", "<tr><td><a>0</a></td>" },
                               { "Paging Details", "Paging Activity", "<td><a>Data Paged In (KB per second)</a></td>", "" },
                               { "Currently Logged on Users", "Users", "<th><div>User Name</div></th>", "" } };
        for (String[] m : metrics)
        {
            Matcher link = Pattern.compile("<a href=\"/em(/console/metrics/metricData[^\"]*)\">" + m[0] + "</a>").matcher(summary);
            assertTrue(summary, link.find());
            String page = get(link.group(1).replace("&amp;", "&"));
            assertTrue(page, page.contains("<h1>" + m[1] + "</h1>") && page.contains(m[2]) && page.contains(m[3])
                             && !page.contains("Unable to obtain data for metric"));
        }
    }

    @Test
    public void aHostsAdministrationTabDrawsWhatItsHandlerGives() throws Exception
    {
        // dbhost1's Administration tab, as its overview links it: the handler asks the agent, which runs on this
        // machine, whose OS it refuses with its own message
        String host = get("/console/monitoring/hostOverview$target=dbhost1.example.com$type=host");
        String admin = get(host.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Administration</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(admin, admin.contains("<dd>This feature is only available on hosts running Enterprise Linux, Red Hat Linux and SUSE Linux"));
    }

    /** README's upload of a second agent (apphost2's own, that stand-in in that home): its host and itself (named by its
        URL's host:port, with its version), the targets' GUIDs as the repository makes them; once the loader stored it. */
    private static void uploadAsReadme(AgentStandIn second, File home, Statement st) throws Exception
    {
        String url = second.getUrl(), name = url.replaceAll("http://(.*)/emd/main/", "$1");
        java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
        String host = String.format("%032X", new java.math.BigInteger(1, md5.digest("host;apphost2.example.com".getBytes("UTF-8"))));
        String agent = String.format("%032X", new java.math.BigInteger(1, md5.digest(("oracle_emd;" + name).getBytes("UTF-8"))));
        Files.write(new File(home, "upload/A0000001.xml").toPath(), ("<UPLOAD EMD_URL=\"" + url + "\" VERSION=\"10.2.0.4.0\""
            + " OMS_PROTOCOL_VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_TARGETS\"><ROW><TARGET_NAME>apphost2.example.com</TARGET_NAME>"
            + "<TARGET_TYPE>host</TARGET_TYPE><TARGET_GUID>" + host + "</TARGET_GUID><HOST_NAME>apphost2.example.com</HOST_NAME><EMD_URL>"
            + url + "</EMD_URL></ROW><ROW><TARGET_NAME>" + name + "</TARGET_NAME><TARGET_TYPE>oracle_emd</TARGET_TYPE><TARGET_GUID>"
            + agent + "</TARGET_GUID><HOST_NAME>apphost2.example.com</HOST_NAME><EMD_URL>" + url + "</EMD_URL></ROW></ROWSET>"
            + "<ROWSET TABLE=\"MGMT_TARGET_PROPERTIES\"><ROW><TARGET_GUID>" + agent + "</TARGET_GUID><PROPERTY_NAME>Version"
            + "</PROPERTY_NAME><PROPERTY_VALUE>10.2.0.4.0</PROPERTY_VALUE></ROW></ROWSET></UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection post = (HttpURLConnection)new java.net.URL(url + "?op=uploadData").openConnection();
        post.setRequestMethod("POST");
        assertEquals(200, post.getResponseCode());
        for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_target_properties where property_name = 'Version'"
                                                   + " and target_guid = decode('" + agent + "', 'hex')").next(); i++)
            Thread.sleep(500);
    }

    @Test
    public void aTargetASecondAgentUploadsWithoutATimeZoneIsAddedToAGroup() throws Exception
    {
        // README's second agent uploads its host and itself without a time zone: the agent, its own target, is a member
        // of a group of one's own made with the group's forms posted as drawn
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn second = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"), "apphost2.example.com");
        String name = second.getUrl().replaceAll("http://(.*)/emd/main/", "$1");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            uploadAsReadme(second, home, st);
            String create = get("/console/target/groups/admin/membership?type=composite&event=Create");
            String selector = submit(create, "groupAdmin", "tgtName=grpAgent2", "event=initializeTargetSelection");
            Matcher row = Pattern.compile("name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>" + Pattern.quote(name) + "<")
                                 .matcher(selector);
            assertTrue(selector, row.find());
            String chosen = submit(selector, null, row.group(1) + "=true", "event=Add");
            String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
            String groups = submit(added, "groupAdmin", "event=OK");
            assertTrue(groups, groups.contains(">grpAgent2</a>"));
            String edit = get("/console/target/groups/admin/membership?target=grpAgent2&type=composite&event=Edit");
            assertTrue(edit, edit.contains("<dt>DisplayName</dt><dd>" + name + "</dd>"));
            st.executeUpdate("delete from mgmt_emd_ping where emd_url = '" + second.getUrl() + "'");
        }
        finally
        {
            second.stop();
        }
    }

    @Test
    public void theCombinedCredentialsSampleStoresTheDatabasesAndTheHostsCredentialsPostedAsDrawn() throws Exception
    {
        // a database of one's own on dbhost1's agent, the repository's (its host, port and database): its user sysman;
        // the host's user the one as whom the agent, the stand-in, runs
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman"))
        {
            c.createStatement().execute("select mgmt_target.add_target('repodb', 'oracle_database', 'dbhost1.example.com', array[row("
                + "'MachineName', null, '" + env("PGHOST", "localhost") + "'), row('Port', null, '" + env("PGPORT", "5432")
                + "'), row('SID', null, 'emrep')]::mgmt_target_property[], null, null, null, null, '" + s_agent.getUrl() + "')");
        }
        String sample = "/console/uifwksamples/sdkcreds/dbComboCredsSample?target=repodb&type=oracle_database", user = System.getProperty("user.name");
        String done = submit(get(sample), "submit", "userName=sysman", "secretPassword=sysman", "hostUserName=" + user,
                             "hostSecretPassword=any", "savePrefCreds=true", "event=submit");
        assertTrue(done, done.contains("The credential changes have been applied."));
        String stored = get(sample);
        assertTrue(stored, stored.contains("<dt>userName</dt><dd>sysman</dd><dt>hostUserName</dt><dd>" + user + "</dd>"));
    }

    @Test
    public void theCombinedCredentialsSampleRefusedDrawsNoPasswordBack() throws Exception
    {
        // orcl's credentials posted as drawn, the database's refused: the user names typed are drawn back, the passwords are not
        String page = submit(get("/console/uifwksamples/sdkcreds/dbComboCredsSample?target=orcl&type=oracle_database"), "submit", "userName=scott",
                             "secretPassword=tiger7", "hostUserName=oracle", "hostSecretPassword=hostpw7", "event=submit");
        assertTrue(page, page.contains("Failed to connect to database orcl as user scott") && page.contains("name=\"userName\" value=\"scott\"")
                         && page.contains("<input type=\"password\" name=\"secretPassword\">")
                         && page.contains("<input type=\"password\" name=\"hostSecretPassword\">") && !page.contains("pw7") && !page.contains("tiger7"));
        // the host's and the database's samples alike
        for (String sample : new String[] { "hostCredsSample?target=dbhost1.example.com&type=host", "dbCredsSample?target=orcl&type=oracle_database" })
        {
            page = submit(get("/console/uifwksamples/sdkcreds/" + sample), "submit", "userName=scott", "secretPassword=tiger7", "event=submit");
            assertTrue(page, page.contains("Failed to connect to") && page.contains("name=\"userName\" value=\"scott\"")
                             && page.contains("<input type=\"password\" name=\"secretPassword\">") && !page.contains("tiger7"));
        }
    }

    @Test
    public void aFileOfOnesOwnIsOpenedEditedAndSavedOnTheAgentFromTheHostsRemoteFileEditorLink() throws Exception
    {
        File file = Files.createTempFile("rfe", ".txt").toFile();
        Files.write(file.toPath(), "first line\n".getBytes(StandardCharsets.UTF_8));
        // the editor from dbhost1's related link: the file opened, edited and saved as drawn
        String opened = submit(remoteFileEditor(System.getProperty("user.name")), null, "fileName=" + file.getPath(), "event=open");
        assertTrue(opened, opened.contains(">first line\n</textarea>") && !opened.contains("null"));
        String saved = submit(opened, null, "fileContents=first line\r\nsecond line\r\n", "event=save");
        assertTrue(saved, saved.contains("File " + file.getPath() + " saved."));
        assertEquals("first line\nsecond line\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The names of the files a remote file selector's page lists, in its order. */
    private static String files(String page)
    {
        return Pattern.compile(">(f\\d\\d\\.txt)</a></td>").matcher(page).results().map(m -> m.group(1)).collect(Collectors.joining(" "));
    }

    /** The selector's window that a page's button or link opens (openWindow, its script as drawn: the page's form posted back
        into it with the opening event), the fields given posted with the form. */
    private static String selector(String page, String label, String... given) throws Exception
    {
        Matcher open = Pattern.compile("onclick=\"(openWindow\\([^\"]*)\">" + label + "<").matcher(page);
        assertTrue(page, open.find());
        return script(page, open.group(1), given);
    }

    /** The Remote File Editor from dbhost1's related link, its preferred host credentials naming the user given (the one as whom
        its agent, the stand-in, runs, or another, whom it refuses). */
    private static String remoteFileEditor(String user) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman"))
        {
            c.createStatement().executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + user
                + "') where credential_set_column = 'HostUserName' and credential_guid = decode(md5('HostCredsNormaldbhost1.example.com'), 'hex')");
        }
        String host = get("/console/monitoring/hostOverview$target=dbhost1.example.com$type=host");
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*event=launchRfePage)\">").matcher(host);
        assertTrue(host, link.find());
        return get(link.group(1));
    }

    @Test
    public void theRemoteFileSelectorListsSortsPagesSwitchesUserAndFillsTheFieldOfTheEditorOrLoadOSScriptThatOpenedIt() throws Exception
    {
        // the agent's listing script (not in the tree: one of the test's own, listing a folder's entries as files) and a folder of
        // 26 files, f00.txt to f25.txt; the editor's browse (rfsLaunch, its window): the folder typed and Go lists its first 25, each
        // a link that puts its path in the editor's file field (fillOpener), which opens it; Sort by name lists f00.txt to f24.txt
        // in order, Next then f25.txt alone (no Next after the last block), and Switch user asks for the host's credentials; as
        // a user the agent refuses (the sample rows' dbadmin), the browse says why and draws no folder (nor "null")
        new File(s_home, "sysman/admin/scripts").mkdirs();
        Files.write(new File(s_home, "sysman/admin/scripts/rfsGetFileList.pl").toPath(),
                    "sub getFileList { opendir(D, $_[1]); map { \"f|$_|me|us|0|now\\n\" } grep { !/^\\./ } readdir(D) } 1;".getBytes(StandardCharsets.UTF_8));
        File dir = Files.createTempDirectory("rfs").toFile();
        for (int i = 0; i < 26; i++)
            Files.write(new File(dir, String.format("f%02d.txt", i)).toPath(), new byte[0]);
        Files.write(new File(dir, "f03.txt").toPath(), "echo third\n".getBytes(StandardCharsets.UTF_8));
        String refused = selector(remoteFileEditor("dbadmin"), "rfsLaunch");
        assertTrue(refused, refused.contains("as user dbadmin failed") && refused.contains("<dd id=\"curDir\"></dd>") && !refused.contains(">null<"));
        String editor = remoteFileEditor(System.getProperty("user.name"));
        String browse = selector(editor, "rfsLaunch");
        String listed = submit(browse, null, "rfsDirDest=" + dir, "event=search");
        assertTrue(listed, listed.contains("<dd id=\"curDir\">" + dir + "</dd>") && files(listed).split(" ").length == 25
                           && listed.contains("title=\"" + dir + "/f03.txt\" onclick=\"return fillOpener('fileName', this.title)\">f03.txt</a>")
                           && get("/page/Common.js").contains("function fillOpener(name, value)"));
        assertTrue(submit(editor, null, "fileName=" + dir + "/f03.txt", "event=open").contains(">echo third\n</textarea>"));
        String sorted = get("/console/page/rfs/remoteFileSelector" + listed.replaceAll("(?s).*<a href=\"([^\"]*)\">Sort by name</a>.*", "$1").replace("&amp;", "&"));
        assertEquals(sorted, String.join(" ", Collections.nCopies(25, "f%02d.txt")).formatted(IntStream.range(0, 25).boxed().toArray()), files(sorted));
        String next = get("/console/page/rfs/remoteFileSelector" + sorted.replaceAll("(?s).*<a href=\"([^\"]*)\">Next</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(next, files(next).equals("f25.txt") && !next.contains(">Next</a>"));
        String credentials = submit(listed, null, "event=switchUser");
        assertTrue(credentials, credentials.contains("Host Credentials") && credentials.contains("name=\"hostUserName\""));
        // prodgroup's Execute Host Command, its Load OS Script (a multipart form): Select file (its window) for the host drawn,
        // apphost2, whose agent is down, says so and draws no "null"; Select host (its window) lists the group's hosts, the one
        // chosen (lovSelect) going back to Host (lovUpdate, posting the page's form); Select file then opens the selector for
        // that host, dbhost1, whose rows put their path in File on host; From a host with that file, OK loads its text as the
        // command's OS script
        String admin = get("/console/target/groups/view/admin?type=composite&event=Refresh&target=prodgroup");
        String load = submit(get(admin.replaceAll("(?s).*<a href=\"/em([^\"]*)\"[^>]*>Execute Host Command</a>.*", "$1").replace("&amp;", "&")),
                             null, "event=loadFromFile");
        String down = selector(load, "Select file");
        assertTrue(down, down.contains("Connection to host apphost2.example.com") && down.contains("Management Agent is down.") && !down.contains(">null<"));
        String chosen = submit(selector(load, "Select host"), null, "multiTargetHostsTable:selected=1", "event=lovSelect");
        Matcher update = Pattern.compile("opener\\.(submitForm\\([^)]*\\))").matcher(chosen);
        assertTrue(chosen, update.find());
        String updated = script(load, update.group(1));
        assertTrue(updated, updated.contains("name=\"loadFromFileHost\" value=\"dbhost1.example.com\""));
        String host = submit(selector(updated, "Select file"), null, "rfsDirDest=" + dir, "event=search");
        assertTrue(host, host.contains("<dd id=\"host\">dbhost1.example.com</dd>")
                         && host.contains("title=\"" + dir + "/f03.txt\" onclick=\"return fillOpener('fileOnHost', this.title)\">f03.txt</a>"));
        String loaded = submit(updated, null, "loadFromFileOption=LOAD_FROM_HOST", "fileOnHost=" + dir + "/f03.txt", "event=loadFromFileOK");
        assertTrue(loaded, loaded.contains("<textarea name=\"hostScriptText\">echo third</textarea>"));
    }

    @Test
    public void theCombinedCredentialsSampleDrawsTheErrorWhenTheHostsCredentialsCannotBeStored() throws Exception
    {
        // repodb2, made as repodb above; the repository refusing a host's credentials: the sample draws its error, not success
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.execute("select mgmt_target.add_target('repodb2', 'oracle_database', 'dbhost1.example.com', array[row('MachineName', null, '"
                + env("PGHOST", "localhost") + "'), row('Port', null, '" + env("PGPORT", "5432") + "'), row('SID', null, 'emrep')]"
                + "::mgmt_target_property[], null, null, null, null, '" + s_agent.getUrl() + "')");
            st.execute("create function refuse() returns trigger language plpgsql as $$ begin raise exception 'host refused'; end $$");
            st.execute("create trigger refuse before insert on mgmt_target_credentials for each row"
                       + " when (new.credential_set_name = 'DBHostCreds') execute procedure refuse()");
            try
            {
                String page = submit(get("/console/uifwksamples/sdkcreds/dbComboCredsSample?target=repodb2&type=oracle_database"), "submit",
                                     "userName=sysman", "secretPassword=sysman", "hostUserName=" + System.getProperty("user.name"),
                                     "hostSecretPassword=any", "savePrefCreds=true", "event=submit");
                assertTrue(page, page.contains("host refused") && !page.contains("have been applied"));
            }
            finally
            {
                st.execute("drop function refuse() cascade");
            }
        }
    }
}
