package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.order;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emagent.AgentStandIn;
import oracle.sysman.resources.MntrResourceBundle;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import static org.junit.Assert.assertEquals;
import java.sql.ResultSet;

/**
 * The metrics and thresholds pages as a user meets them (ConsoleHost: the webapp in Jetty over a repository in
 * PostgreSQL with the sample rows: the metrics area's, and the services area's for a service's template). In name
 * order: the sample template is compared before it is deleted.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MetricsPagesTest
{
    private static final String APPHOST2 = "$type=host$target=apphost2.example.com";

    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
    }

    @Before
    public void logIn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
    }

    @Test
    public void allMetricsOfAHostListItsMetricsWithTheirThresholdsAndSchedules() throws Exception
    {
        String page = get("/console/metrics/allMetrics?type=host&target=dbhost1.example.com");
        assertTrue(page, page.contains(">Filesystems</a>") && page.contains("Every 15 Minutes"));
        // the tree's expandAll event: the Load metric's columns, one of them with thresholds
        page = get("/console/metrics/allMetrics?type=host&target=dbhost1.example.com&event=expandAll&root=0");
        assertTrue(page, page.contains(">CPU Utilization (%)</a></td>\n <td>Set</td>"));
    }

    @Test
    public void aTableMetricsColumnLinkedFromAllMetricsShowsEachKeysAverages() throws Exception
    {
        String all = get("/console/metrics/allMetrics?type=host&target=dbhost1.example.com");
        String link = all.replaceAll("(?s).*<a href=\"/em(/console/monitoring/mcAvg\\$metricColumn=pctAvailable[^\"]*)\">.*", "$1");
        // /u01's last day: average, high and low; its last 7 days, chosen on the page's view choice, the same
        String page = get(link);
        String u01 = "<tr><td>13.5</td><td>[^<]*</td><td>5</td><td>12.5</td><td>true</td><td>14.5</td><td>/u01</td><td>12.5</td>";
        assertTrue(page, page.contains("<dd>Filesystem Space Available (%)</dd>") && Pattern.compile(u01).matcher(page).find()
                         && page.contains("<option value=\"byDay\" selected>Last 24 hours</option><option value=\"byWeek\">"));
        page = submit(page, null, "viewChoice=byWeek", "event=goToPage");
        assertTrue(page, page.contains("$pageType=byWeek") && Pattern.compile(u01).matcher(page).find()
                         && page.contains("<option value=\"byWeek\" selected>Last 7 days</option>"));
        // /u01's row chosen: its details over the week
        String row = page.replaceAll("(?s).*name=\"mcTable:selected\" value=\"([0-9]+)\">/u01</label>.*", "$1");
        page = submit(page, null, "mcTable:selected=" + row, "event=showDetails");
        assertTrue(page, page.contains("<dd>Filesystem Space Available (%): Mount Point  /u01: Last 7 days</dd>")
                         && page.contains("<dt>average</dt><dd>13.5</dd>"));
        // its Compare Objects: the keys to compare
        String compare = get(link(page, "Compare Objects"));
        assertTrue(compare, compare.contains("<h1>Compare Keys</h1>") && compare.contains("Compare Objects Mount Point"));
    }

    @Test
    public void aTableMetricsColumnLinksEachKeysDetailsAndAlertAndItsRealTimeViewItsSettings() throws Exception
    {
        // dbhost1's Filesystem Space Available (%) from All Metrics: /u01's key opens its details, its Warning its alert
        String all = get("/console/metrics/allMetrics?type=host&target=dbhost1.example.com");
        String page = get(all.replaceAll("(?s).*<a href=\"/em(/console/monitoring/mcAvg\\$metricColumn=pctAvailable[^\"]*)\">.*", "$1"));
        assertTrue(page, get(link(page, "/u01")).contains("<dd>Filesystem Space Available (%): Mount Point  /u01: Last 24 hours</dd>")
                         && get(link(page, "Warning")).contains(">Filesystem /u01 has 12.5% available space, fallen below warning (20) threshold.</a>"));
        // its Real Time view, chosen in its view list (dbhost1's agent a stand-in): the column's, each mount point's current
        // value (this machine's /, its details by its key), and its Metric and Policy Settings
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            String current = submit(page, null, "viewChoice=current", "event=goToPage");
            assertTrue(current, current.contains("<dt>pageTitle</dt><dd>Oracle Enterprise Manager (SYSMAN) - Filesystem Space Available (%)</dd>")
                                && !current.contains("Mount Point null"));
            assertTrue(current, get(link(current, "/")).contains("<dt>text</dt><dd>Filesystem Space Available (%): Mount Point /</dd>"));
            assertTrue(current, get(link(current, "Metric and Policy Settings")).contains("Metric and Policy Settings</h1>"));
        }
        finally
        {
            agent.stop();
            sampleAgentUrl(agent);
        }
    }

    @Test
    public void theMonitoringPagesShowThePeriodOrHourChosenInTheirLists() throws Exception
    {
        // apphost2's open alert; its last 7 days, chosen in the period list, its earlier warnings too; its open alerts again
        String older = "CPU Utilization is 83%, crossed warning (80) threshold.";
        String page = get("/console/monitoring/statusCurrent" + APPHOST2);
        assertTrue(page, page.contains("CPU Utilization is 97.5%, crossed critical (95) threshold.") && !page.contains(older));
        page = submit(page, null, "refOptionChoice=byWeek", "event=refreshToOption");
        assertTrue(page, page.contains("<h1>Alert History</h1>") && page.contains(older)
                         && page.contains("<option value=\"byWeek\" selected>Last 7 days</option>"));
        page = submit(page, null, "refOptionChoice=OpenAlerts", "event=refreshToOption");
        assertTrue(page, page.contains("<h1>Current Status</h1>") && !page.contains(older));
        // the mobile availability page over the last 31 days: apphost2 down, its one outage
        page = submit(get("/console/monitoring/em2go/availOverview" + APPHOST2 + "$pageType=byDay"), null,
                      "refOptionChoice=byMonth", "event=doRefreshToOption");
        assertTrue(page, page.contains("<option value=\"byMonth\" selected>Last 31 days</option>")
                         && page.contains("<dt>curStatus</dt><dd>Down</dd>") && page.contains("<dt>downTimes</dt><dd>1</dd>"));
        // a new baseline's hour, 3 p.m., kept when its metrics are fetched
        page = submit(get("/console/monitoring/editBaseline$type=host$target=dbhost1.example.com$mode=create"), null,
                      "baselineName=Night", "baselineDate=Dec 15, 2003", "hourTypeChoice=3", "hourRadioButton=1", "event=getBaselines");
        assertTrue(page, page.contains("<option value=\"3\" selected>3</option>") && page.contains("$baselineHour=15$"));
    }

    @Test
    public void aFilersPerformanceFromItsHomePageShowsThePeriodChosen() throws Exception
    {
        // filer1's home page, its Performance tab (no agent to measure it now: its last 24 hours), then its last 7 days
        String home = get("/console/target/filer/filerOverview$type=netapp*_filer$target=filer1");
        String page = get(link(home, "Performance"));
        assertTrue(page, page.contains("name=\"refChoice\" value=\"byDay\" checked"));
        page = submit(page, null, "refChoice=byWeek", "event=doSummaryRefresh");
        assertTrue(page, page.contains("name=\"refChoice\" value=\"byWeek\" checked") && page.contains("pageType=byWeek&amp;imageName=filerSummaryImage"));
    }

    @Test
    public void aFilersHomeLinksItsFilerViewAndTelnetSessionToTheFilersHost() throws Exception
    {
        // filer1's home, from the Targets tab's All Targets: Open FilerView and Open Telnet Session name its host, its AgentHost
        String home = get(link(get(link(get(link(get("/console/home"), "Targets")), "All Targets")), "filer1"));
        assertTrue(home, home.contains("<a href=\"http://filer1.example.com/na_admin\">Open FilerView</a>")
                         && home.contains("<a href=\"telnet://filer1.example.com\">Open Telnet Session</a>"));
    }

    @Test
    public void theDestinationsAPageIsGivenAreLinksToTheirPagesAndBack() throws Exception
    {
        // from the landing page by the links drawn, each by its label: the Targets tab, All Targets, filer1's home
        String all = get(link(get(link(get("/console/home"), "Targets")), "All Targets"));
        String home = get(link(all, "filer1"));
        // its tabs Performance, Volumes and Qtrees, each leading back to its Home (the tab, after the console's own tabs); its Disk
        // Summary; its capacity by its figure
        for (String[] tab : new String[][] { { "Performance", "Filer: Performance" }, { "Volumes", "Filer: Volumes" }, { "Qtrees", "Filer: Qtrees" } })
        {
            String page = get(link(home, tab[0]));
            String back = get(page.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Home</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.contains("<h1>" + tab[1] + "</h1>") && back.contains("<dd>Network Appliance Filer: filer1</dd>"));
        }
        assertTrue(home, get(link(home, "Disk Summary")).contains("<h1>Filer: Disk Summary</h1>") && home.contains(">500.00 GB</a>"));
        // its agent, by its address: Metric Collection Errors (orcl's Response error, its details a link) and Patch
        String agent = get(link(home, "127.0.0.1:3872"));
        String errors = get(link(agent, "Metric Collection Errors"));
        assertTrue(errors, errors.contains("<h1>Metric Errors</h1>") && errors.contains("metricErrorMessage$target=orcl$type=oracle*_database$metric=Response"));
        assertTrue(agent, get(link(agent, "Patch")).contains("<h1>Patch Wizard: Patch</h1>"));
        // prodgroup's home: its Status History (the group Up, leading back to it by its name) and its Dashboard
        String group = get(link(all, "prodgroup"));
        String history = get(link(group, "Status History")), dashboard = get(link(group, "Dashboard"));
        assertTrue(history, history.contains("<dt>statusShortDesc</dt><dd>Up</dd>") && get(link(history, "prodgroup")).contains("<h2 id=\"group\">"));
        assertTrue(dashboard, dashboard.contains("System Monitoring Dashboard") && get(link(dashboard, "Group: prodgroup")).contains("<h2 id=\"group\">"));
        // the dashboard's alerts: each alert's target by its name, apphost2.example.com to its home
        String alerts = dashboard.replaceAll("(?s).*<dt>AlertTableData</dt>(.*)", "$1");
        assertTrue(alerts, get(link(alerts, "apphost2.example.com")).contains("apphost2.example.com") && !alerts.contains(">targetdestination1</a>"));
        // dbhost1's home: its related links Remote File Editor and Execute Host Command, and Storage Details, whose Related Errors
        // list the sample's Load error
        String host = get(link(all, "dbhost1.example.com"));
        assertTrue(host, host.contains("?event=launchRfePage\">Remote File Editor</a>") && host.contains("&amp;event=launch\">Execute Host Command</a>"));
        String storage = get(link(host, "Storage Details"));
        assertTrue(storage, get(link(storage, "Related Errors")).contains("<td>Collection timed out after 60 seconds</td>"));
        // its tabs by their names (Volumes, back by Disks), Storage History, and a disk's hosts by its count of them, dbhost1 back to its home
        String volumes = get(link(storage, "Volumes"));
        assertTrue(volumes, volumes.contains("<dt>selectedTabIndex</dt><dd>1</dd>") && get(link(volumes, "Disks")).contains("<dt>selectedTabIndex</dt><dd>0</dd>"));
        assertTrue(storage, get(link(storage, "Storage History")).contains("Overall Utilization</a>") && !storage.contains(">/em/console/"));
        Matcher shared = Pattern.compile("<a href=\"/em(/console/storage/host/hostsSharingResource[^\"]*)\">\\d+</a>").matcher(storage);
        assertTrue(storage, shared.find());
        String sharing = get(shared.group(1).replace("&amp;", "&"));
        assertTrue(sharing, get(link(sharing, "dbhost1.example.com")).contains("dbhost1.example.com"));
        // its Alert History: each metric's history by the metric's name, CPU Utilization (%) to its details
        String cpu = get(link(get(link(host, "Alert History")), "CPU Utilization (%)"));
        assertTrue(cpu, cpu.contains("metricDetail$metricColumn=cpuUtil") && cpu.contains("CPU Utilization (%)"));
        // its Targets tab (after the console's own): orcl by its name to its home
        String targets = get(host.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Targets</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(targets, get(link(targets, "orcl")).contains("<h2 id=\"target\">Database Instance: orcl"));
        // Setup's Agents: its Unconfigured Targets and Find Agents For Targets, whose databases found list orcl and its agent, each by
        // its name to its page
        String agents = get(link(get(link(home, "Setup")), "Agents"));
        String find = get(link(agents, "Find Agents For Targets"));
        assertTrue(agents, get(link(agents, "Unconfigured Targets")).contains("<h1>Unconfigured Targets</h1>") && find.contains("<h1>Find Agent</h1>"));
        String found = submit(find, null, "typeChoice=oracle_database", "event=search");
        assertTrue(found, get(link(found, "orcl")).contains("<h2 id=\"target\">Database Instance: orcl")
                          && get(link(found, "127.0.0.1:3872")).contains("<h1>Agent</h1>"));
        // from a handheld: dbhost1's mobile page (the mobile home's count of targets, dbhost1 among them), its Performance tab
        ConsoleHost.userAgent = ConsoleHost.HANDHELD;
        try
        {
            String mobile = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            mobile = get(link(mobile, mobile.replaceAll("(?s).*<dt>Total Monitored Targets</dt><dd><a [^>]*>(\\d+)</a>.*", "$1")));
            mobile = get(link(mobile, "dbhost1.example.com"));
            assertTrue(mobile, mobile.contains("<h1>Host</h1>") && get(link(mobile, "Performance")).contains("<h1>Host: Performance</h1>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void theTargetsTickedOnAHostsTargetsPageAreTheOnesAskedToBeRemoved() throws Exception
    {
        // dbhost1's targets, a tick box each: filer1 and orcl ticked, Remove asks to confirm the two
        String page = get("/console/monitoring/hostTargetList$type=host$target=dbhost1.example.com");
        String filer = tickBox(page, "filer1"), orcl = tickBox(page, "orcl");
        page = submit(page, null, "hostTargets:selected:" + filer + "=" + filer, "hostTargets:selected:" + orcl + "=" + orcl, "event=doRemove");
        assertTrue(page, page.contains("<h1>Confirmation</h1>")
                         && page.contains("<th>text</th></tr><tr><td>filer1(NetApp Filer)</td></tr><tr><td>orcl(Database Instance)</td></tr>"));
    }

    // the row number of the targets table's tick box whose row is that target's
    private static String tickBox(String page, String target)
    {
        return page.replaceAll("(?s).*name=\"hostTargets:selected:([0-9]+)\"(?:(?!</label>).)*<dt>targetName</dt><dd>" + target + "</dd>.*", "$1");
    }

    @Test
    public void allMetricsDrawsEachColumnUnderItsOwnMetric() throws Exception
    {
        String page = get("/console/metrics/allMetrics?type=host&target=dbhost1.example.com&event=expandAll&root=0");
        // the external alert metric's column and the log file monitoring's, each linked as its own metric's
        assertTrue(page, page.contains(">Generic External Alert</a>") && page.contains(">Log File Monitoring</a>")
                         && page.contains("$metric=GenericExternalAlertMetric$showRealTime=yes$type=host$target=dbhost1.example.com\">Alert</a>")
                         && page.contains("$metric=LogFileMonitoring$showRealTime=yes$type=host$target=dbhost1.example.com\">"
                                          + "Log File Pattern Matched Line Count</a>"));
    }

    @Test
    public void allMetricsOfAHostListsNoMetricItsAgentDoesNotCollect() throws Exception
    {
        // dbhost1's All Metrics from its home's related link: its Load, not the Critical Patch Advisories policy's metric,
        // which its agent does not collect (its page answered "Unable to obtain data for metric CPF_Advisories")
        String home = get("/console/target/homepage$target=dbhost1.example.com$type=host");
        String all = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">All Metrics</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(all, all.contains(">Load</a>") && !all.contains("Critical Patch Advisories") && !all.contains("CPF_Advisories"));
    }

    @Test
    public void anEditedThresholdIsWhatTheThresholdPagesShowThen() throws Exception
    {
        String page = get("/console/monitoring/editMetricThresholds" + APPHOST2);
        assertTrue(page, page.contains("CPU Utilization (%)") && page.contains("<td>80</td>"));
        String guid = page.replaceAll("(?s).*?<td>cpuUtil</td><td>([0-9A-F]{32})</td>.*", "$1");
        page = post("/console/monitoring/editMetricThresholds" + APPHOST2, "event=Submit&emt:mg:0=" + guid
                    + "&emt:ml:0=" + URLEncoder.encode("CPU Utilization (%)", "UTF-8")
                    + "&emt:kv:0=&emt:eo:0=0&emt:wt:0=85&emt:ct:0=97&emt:fj:0=&emt:ic:0=false&emt:dkc:0=false&emt:dr:0=false");
        page = get("/console/monitoring/editMetricThresholds" + APPHOST2);
        assertTrue(page, page.contains("<td>85</td>") && page.contains("<td>97</td>") && !page.contains("<td>80</td>"));
    }

    @Test
    public void deletingATemplateWithAScheduledApplicationStopsIt() throws Exception
    {
        // the sample template's application to apphost2 is scheduled: deleting the template asks to stop it too; the list
        // and its delete confirmation, drawn in another session before, then say it does not exist: its row's View and Edit
        // (back on the list) and the confirmation's Delete
        String list = get("/console/metrics/template/templatesSetup");
        String row = "templatesTable:selected=" + ConsoleHost.row(list, "templatesTable:templateNameKey", "Standard Host");
        String confirmation = submit(list, null, row, "event=confirmDelete");
        CookieHandler first = CookieHandler.getDefault();
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = get("/console/metrics/template/templatesSetup");
        assertTrue(page, page.contains("Standard Host"));
        post("/console/metrics/template/templatesSetup", "event=confirmDelete&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
        String stop = "/console/metrics/template/deleteTemplateConfirmationStop?templateName=Standard+Host&templateTargetType=host";
        page = get(stop);
        assertTrue(page, page.contains("This template currently has 1 Pending Apply Operations"));
        page = post(stop, "event=Delete&stopPendingChanges=on");
        assertTrue(page, page.contains("Template Standard Host successfully deleted. Stop operation was successful."));
        CookieHandler.setDefault(first);
        for (String event : new String[] { "event=View", "event=Edit" })
        {
            page = submit(list, null, row, event);
            assertTrue(page, page.contains("Monitoring Templates</h1>") && page.contains("<dd>Template Standard Host does not exist.</dd>"));
        }
        page = submit(confirmation, null, "stopPendingChanges", "event=Delete");
        assertTrue(page, page.contains("Monitoring Templates</h1>") && page.contains("<dd>Template Standard Host does not exist.</dd>"));
    }

    @Test
    public void aMonitoringTemplatesLastModifiedTimeIsDrawnInTheRepositorysTimeZone() throws Exception
    {
        // the zone after the sample template's time is the repository's own (its TZR), not one of the database's regions
        String zone;
        Class.forName("oracle.jdbc.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + ":emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("SELECT TO_CHAR(SYSTIMESTAMP,'TZR') FROM DUAL"))
        {
            rs.next();
            zone = rs.getString(1);
        }
        String page = get("/console/metrics/template/templatesSetup");
        assertTrue(zone + " " + page, page.matches("(?s).*<td>[^<]* [AP]M " + Pattern.quote(zone) + "</td>.*"));
    }

    @Test
    public void aMonitoringTemplatesListSortsByTheColumnChosenByItsHeader() throws Exception
    {
        // a template made from orcl beside the sample Standard Host, listed by name; the list's sort offers its columns by their
        // headers, Target Type (column 1) beside goto's first row: chosen as drawn, orcl's (a database's) template comes first
        String page = submit(submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                                    "selectedTargetName=orcl", "event=Continue"), null, "templateNameKey=Orcl Settings", "event=Submit");
        Matcher type = Pattern.compile("name=\"value\" value=\"(\\d+)\">Target Type</label>").matcher(page);
        assertTrue(page, page.contains("value=\"1\" checked>1</label>") && type.find() && type.group(1).equals("1")
                         && page.indexOf("<td>Standard Host</td>") < page.indexOf("<td>Orcl Settings</td>"));
        page = submit(page, null, "value=" + type.group(1), "event=sort");
        assertTrue(page, page.indexOf("<td>Orcl Settings</td>") > 0 && page.indexOf("<td>Orcl Settings</td>") < page.indexOf("<td>Standard Host</td>"));
    }

    @Test
    public void aTemplateChosenInTheTemplatesTableIsEditedAsDrawn() throws Exception
    {
        // the sample template's row chosen in the table, Edit and then Submit each posted as drawn
        String page = get("/console/metrics/template/templatesSetup");
        String row = page.replaceAll("(?s).*name=\"templatesTable:templateNameKey:(\\d+)\" value=\"Standard Host\".*", "$1");
        page = submit(page, null, "templatesTable:selected=" + row, "event=Edit");
        assertTrue(page, page.contains("Edit Monitoring Template: Standard Host"));
        page = submit(page, null, "event=Submit");
        assertTrue(page, page.contains("Template Standard Host successfully edited."));
    }

    @Test
    public void aTemplateSavedFromItsEditAsDrawnKeepsItsCollectionsFlags() throws Exception
    {
        // Setup, Monitoring Templates, Standard Host's row, Edit, then Submit (its OK) as drawn: its Load collection keeps the
        // flags the pages do not give (pulled by the agent, not required, not the repository's, not pushed)
        String page = get(link(get(link(get("/console/home"), "Setup")), "Monitoring Templates"));
        page = submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Standard Host"), "event=Edit");
        assertTrue(submit(page, null, "event=Submit").contains("Template Standard Host successfully edited."));
        try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery(
                 "select concat_ws(',', c.is_required, c.is_repository, c.has_push, c.has_pull) from mgmt_template_metric_collection c"
                 + " join mgmt_templates t on t.template_guid = c.template_guid where t.template_name = 'Standard Host' and c.coll_name = 'Load'"))
        {
            assertTrue(rs.next());
            assertEquals("0,0,0,1", rs.getString(1));
        }
    }

    @Test
    public void aTemplatesEditPageShowsItsDescriptionWhichSubmitKeepsOrChanges() throws Exception
    {
        String setup = "/console/metrics/template/templatesSetup", open = "event=Edit&templatesTable:selected=0"
            + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false";
        // the stored name and description drawn; submitted as drawn they stay, typed anew the new description is saved
        String page = post(setup, open);
        assertTrue(page, page.contains("name=\"templateNameKey\" value=\"Standard Host\"")
                         && page.contains("name=\"templateDescription\" value=\"Thresholds of the hosts of the data centre\""));
        submit(page, null, "event=Submit");
        page = post(setup, open);
        assertTrue(page, page.contains("name=\"templateDescription\" value=\"Thresholds of the hosts of the data centre\""));
        submit(page, null, "templateDescription=Hosts of both data centres", "event=Submit");
        page = post(setup, open);
        assertTrue(page, page.contains("name=\"templateDescription\" value=\"Hosts of both data centres\""));
    }

    @Test
    public void aTemplateMadeFromAHostWithACorrectiveActionKeepsItsSchedules() throws Exception
    {
        // dbhost1 has a corrective action of its own (TOP_PROCESSES)
        get("/console/metrics/template/templatesSetup?event=Create");
        post("/console/metrics/template/selectTarget", "event=Continue&selectedTargetName=dbhost1.example.com");
        String list = post("/console/metrics/template/general?mode=create&templateTargetType=host&target=dbhost1.example.com",
                           "event=Submit&templateNameKey=Dbhost1+Settings");
        assertTrue(list, list.contains("Dbhost1 Settings"));
        // its CPU row's collection: dbhost1's Load every 15 minutes
        post("/console/metrics/template/templatesSetup", "event=Edit&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Dbhost1+Settings&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
        String page = post("/console/metrics/template/general?mode=edit&templateTargetType=host&templateName=Dbhost1+Settings",
                           "event=onTabMetricThresholds");
        String row = page.replaceAll("(?s).*name=\"metricThresholdsTable:rowID:0\" value=\"([0-9A-F]+)\".*", "$1");
        page = post("/console/metrics/template/metricThresholds?mode=edit&templateTargetType=host&templateName=Dbhost1+Settings",
                    "event=goToCollectionSettings&source=0&metricThresholdsTable:length=1&metricThresholdsTable:rowID:0=" + row
                    + "&metricThresholdsTable:isTransposed:0=false&metricThresholdsTable:metricName:0=Load"
                    + "&metricThresholdsTable:metricColumn:0=cpuUtil&metricThresholdsTable:isKeyValue:0=false");
        assertTrue(page, page.contains("Edit Collection Settings: CPU Utilization (%)") && page.contains("<dt>interval</dt><dd>15</dd>"));
        // every 20 minutes continued there and the template submitted: edited again, its Load's collection every 20 minutes
        page = submit(submit(page, null, "repeatInterval=20", "event=Continue"), null, "event=Submit");
        String edit = submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Dbhost1 Settings"), "event=Edit");
        page = submit(edit, null, "event=onTabMetricThresholds");
        page = submit(page, null, "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricName", "Load"), "event=goToCollectionSettings");
        assertTrue(page, page.matches("(?s).*<dt>collName</dt><dd>Load</dd>(?:(?!</dl>).)*<dt>interval</dt><dd>20</dd>.*"));
    }

    @Test
    public void aTemplateMadeFromAHostKeepsItsPoliciesViolationContextColumns() throws Exception
    {
        // a template made from dbhost1 as drawn takes its Critical Patch Advisories for Oracle Homes policy: the policy's
        // settings on the template's Policies tab hold the columns its violations carry (the advisory's name first)
        String page = submit(get("/console/metrics/template/templatesSetup"), null, "event=Create");
        page = submit(submit(page, null, "selectedTargetName=dbhost1.example.com", "event=Continue"), null,
                      "templateNameKey=Dbhost1 Policies", "event=Submit");
        page = submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Dbhost1 Policies"),
                      "event=Edit");
        page = submit(page, null, "event=onTabPolicies");
        page = get(link(page, "Edit"));
        assertTrue(page, page.contains("<dt>violationCtxtColumns</dt><dd><table border=\"1\"><tr><td>ADVISORY_NAME</td></tr>"));
    }

    @Test
    public void aTemplatesPoliciesTabAddsAPolicyFromTheLibrary() throws Exception
    {
        // a template made from apphost2 (no policies of its own), edited: its Policies tab's Add lists the hosts' library
        // policies; Critical Patch Advisories for Oracle Homes ticked, added and confirmed is on the tab, and Submit keeps it
        String page = submit(get("/console/metrics/template/templatesSetup"), null, "event=Create");
        page = submit(submit(page, null, "selectedTargetName=apphost2.example.com", "event=Continue"), null,
                      "templateNameKey=Apphost2 Policies", "event=Submit");
        String row = ConsoleHost.row(page, "templatesTable:templateNameKey", "Apphost2 Policies");
        String general = submit(page, null, "templatesTable:selected=" + row, "event=Edit");
        page = submit(general, null, "event=onTabPolicies");
        // (Add, the Metric Thresholds tab's add metrics, is drawn on that tab alone: not on General nor on Policies)
        assertTrue(page, general.contains("value=\"onTabMetricThresholds\"") && !general.contains("value=\"Add\"") && !page.contains("value=\"Add\"")
                         && submit(page, null, "event=onTabMetricThresholds").matches("(?s).*value=\"Add\".*value=\"Remove\".*"));
        String add = submit(page, null, "event=doAddPolicies");
        assertTrue(add, add.contains(">Critical Patch Advisories for Oracle Homes</a>"));
        page = submit(submit(add, null, "policyAddPoliciesList:selected:0=true", "event=doConfirmAdd"), null, "event=accept");
        assertTrue(page, page.contains("event=doEditObject&amp;policyGuid=CF000000000000000000000000000001"));
        page = submit(submit(submit(page, null, "event=Submit"), null, "templatesTable:selected=" + row, "event=Edit"), null, "event=onTabPolicies");
        assertTrue(page, page.contains("event=doEditObject&amp;policyGuid=CF000000000000000000000000000001"));
        // ticked, Remove's confirmation accepted, and Submit: the template no longer has it
        page = submit(submit(page, null, "policiesList:selected:0=true", "event=doConfirmRemove"), null, "event=accept");
        page = submit(submit(submit(page, null, "event=Submit"), null, "templatesTable:selected=" + row, "event=Edit"), null, "event=onTabPolicies");
        assertTrue(page, page.contains("value=\"doAddPolicies\"") && !page.contains("policyGuid=CF000000000000000000000000000001"));
        // opened with View, its Metric Thresholds tab draws no Add nor Remove (its view bean's showAddButton false)
        String setup = get("/console/metrics/template/templatesSetup");
        page = submit(submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Apphost2 Policies"),
                             "event=View"), null, "event=onTabMetricThresholds");
        assertTrue(page, page.contains("value=\"onTabPolicies\"") && !page.contains("value=\"Add\"") && !page.contains("value=\"Remove\""));
    }

    @Test
    public void aTemplateMadeFromAServiceKeepsItsTestsAndBeacons() throws Exception
    {
        // shop's type has metrics its beacons collect: the wizard made from shop has a tests step with shop's tests
        get("/console/metrics/template/templatesSetup?event=Create");
        String page = post("/console/metrics/template/selectTarget", "event=Continue&selectedTargetName=shop");
        page = post("/console/metrics/template/general?mode=create&templateTargetType=generic_service&target=shop",
                    "event=onTabTests&templateNameKey=Shop+Tests");
        assertTrue(page, page.contains("<td>login</td>") && page.contains("<td>bcn1</td>"));
        post("/console/metrics/template/tests?mode=create&templateTargetType=generic_service&target=shop", "event=Submit");
        // the saved template, viewed: its own tests, beacon and variables
        post("/console/metrics/template/templatesSetup", "event=View&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Shop+Tests&templatesTable:templateTargetType:0=generic_service");
        page = post("/console/metrics/template/general?mode=view&templateTargetType=generic_service&templateName=Shop+Tests",
                    "event=onTabTests");
        assertTrue(page, page.contains("<td>home page</td>") && page.contains("<td>bcn1</td>") && page.contains("<td>HOST1</td>"));
        // its Apply, shop chosen (the web tester's return): goto as drawn is the wizard's Next, to its Tests step (the
        // destinations table's goto is the other source drawn), thence Review, and Back to Tests
        String setup = get("/console/metrics/template/templatesSetup");
        submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Shop Tests"), "event=applyTemplate");
        page = post("/console/metrics/template/applyGeneral?templateName=Shop+Tests&templateTargetType=generic_service",
                    "event=webtesterTargetSelection&webtesterTarget=shop&webtesterType=generic_service");
        page = submit(page, null, "source=applyTemplateNavigationBar", "event=goto");
        assertTrue(page, page.contains("Shop Tests: Tests") && page.contains("<td>home page</td>"));
        page = submit(page, null, "value=3", "event=goto");
        assertTrue(page, page.contains("Shop Tests: Review"));
        page = submit(page, null, "event=goto");
        assertTrue(page, page.contains("Shop Tests: Tests") && page.contains("<td>home page</td>"));
    }

    @Test
    public void aTemplatesCollectionSettingsAreTheScheduleItKeeps() throws Exception
    {
        // the sample template keeps the hosts' Load collection (every 15 minutes): its CPU row's collection settings
        post("/console/metrics/template/templatesSetup", "event=Edit&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
        String page = post("/console/metrics/template/general?mode=edit&templateTargetType=host&templateName=Standard+Host",
                           "event=onTabMetricThresholds");
        String row = page.replaceAll("(?s).*name=\"metricThresholdsTable:rowID:0\" value=\"([0-9A-F]+)\".*", "$1");
        page = post("/console/metrics/template/metricThresholds?mode=edit&templateTargetType=host&templateName=Standard+Host",
                    "event=goToCollectionSettings&source=0&metricThresholdsTable:length=1&metricThresholdsTable:rowID:0=" + row
                    + "&metricThresholdsTable:isTransposed:0=false&metricThresholdsTable:metricName:0=Load"
                    + "&metricThresholdsTable:metricColumn:0=cpuUtil&metricThresholdsTable:isKeyValue:0=false");
        assertTrue(page, page.contains("Edit Collection Settings: CPU Utilization (%)") && page.contains("<dt>interval</dt><dd>15</dd>"));
    }

    @Test
    public void aTemplateComparedWithTwoHostsInTheBackgroundShowsTheirDifferences() throws Exception
    {
        // the sample template's last target (apphost2); then the return from shop_system's administration page, its comparison
        // segment's template chosen as drawn: the system's host, dbhost1, in its place (the page draws no button for that return,
        // fromGrpAdm); apphost2 chosen again: a comparison job, whose results list the differences
        post("/console/metrics/template/templatesSetup", "event=compareSettings&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=true");
        String compare = "/console/metrics/template/compareSettings?templateName=Standard+Host&templateTargetType=host";
        String admin = get("/console/target/groups/view/admin?type=generic_system&event=Refresh&target=shop_system");
        String chosen = submit(admin.substring(admin.indexOf("<div id=\"compareSettings\">")), null, "template=Standard Host", "event=goto");
        assertTrue(chosen, chosen.contains("<td>dbhost1.example.com</td>") && !chosen.contains("<td>apphost2.example.com</td>")
                           && chosen.contains("value=\"Submit\"") && !chosen.contains("value=\"fromGrpAdm\""));
        chosen = post(compare, "event=webtesterTargetSelection&webtesterTarget=apphost2.example.com&webtesterType=host");
        assertTrue(chosen, chosen.contains("<td>apphost2.example.com</td>") && chosen.contains("<td>dbhost1.example.com</td>"));
        // the destinations sorted by their Name as drawn (its order now ascending, the choice drawn first): dbhost1 first
        String sorted = submit(chosen, null, "value=0", "event=sort");
        assertTrue(sorted, sorted.indexOf("<td>dbhost1.example.com</td>") < sorted.indexOf("<td>apphost2.example.com</td>"));
        // dbhost1's row, drawn first, ticked as drawn and removed: apphost2 is left (dbhost1 is then chosen again)
        String removed = submit(sorted, null, "destinationTargetsTable:selected:0=0", "event=Remove");
        assertTrue(removed, removed.contains("<td>apphost2.example.com</td>") && !removed.contains("<td>dbhost1.example.com</td>"));
        post(compare, "event=webtesterTargetSelection&webtesterTarget=dbhost1.example.com&webtesterType=host");
        String page = post(compare, "event=Submit");
        // the confirmation's OK leads to the job's results
        String results = page.replaceAll("(?s).*<a href=\"/em([^\"]*)\">OK</a>.*", "$1").replace("&amp;", "&");
        for (int i = 0; i < 60 && !(page = get(results)).contains(">Different</a>"); i++)
            Thread.sleep(500);
        assertTrue(page, page.contains("Standard Host (Host)") && page.contains(">Different</a>"));
        // the target's differences: the template's CPU thresholds against the host's
        String diff = page.replaceAll("(?s).*<a href=\"/em([^\"]*compareSettingsUI[^\"]*)\">Different</a>.*", "$1").replace("&amp;", "&");
        page = get(diff);
        assertTrue(page, page.contains("Template (Standard Host)") && page.contains("OraInstructionText\">75<"));
    }

    @Test
    public void aTemplatesComparePageSubmittedAfterItsCancelIsDrawnAgain() throws Exception
    {
        // the sample template's compare page drawn, then cancelled (its run dropped); the page drawn before, submitted as
        // it stands (the browser's back): the compare page again, its run begun anew
        post("/console/metrics/template/templatesSetup", "event=compareSettings&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=true");
        String compare = "/console/metrics/template/compareSettings?templateName=Standard+Host&templateTargetType=host";
        String drawn = get(compare);
        post(compare, "event=cancel");
        String page = submit(drawn, null, "event=Submit");
        assertTrue(page, page.contains("value=\"Submit\"") && page.contains("Standard Host"));
    }

    @Test
    public void appliedToAHostATemplateBecomesItsThresholds() throws Exception
    {
        // apphost2's agent (README's second stand-in, at the sample rows' URL): the job that carries the application out saves
        // the template's thresholds (its completion one more than apphost2's past applications completed before)
        AgentStandIn agent = new AgentStandIn(3873, Files.createTempDirectory("agent").toFile(), null, "apphost2.example.com");
        try
        {
            String past = "/console/metrics/template/pendingChanges?templateTargetType=host&target=apphost2.example.com";
            int done = get(past).split(">Completed<", -1).length;
            post("/console/metrics/template/templatesSetup", "event=applyTemplate&templatesTable:selected=0"
                 + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
            String apply = "/console/metrics/template/applyGeneral?templateName=Standard+Host&templateTargetType=host";
            post(apply, "event=webtesterTargetSelection&webtesterTarget=apphost2.example.com&webtesterType=host");
            String page = post(apply, "event=Submit&applyOption=0");
            assertTrue(page, page.contains("has been successfully submitted"));
            for (int i = 0; i < 60 && get(past).split(">Completed<", -1).length == done; i++)
                Thread.sleep(500);
            page = get("/console/monitoring/editMetricThresholds" + APPHOST2);
            assertTrue(page, page.contains("<td>75</td>") && page.contains("<td>90</td>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTemplatesApplyTargetPickerListsItsSearchAndTheTypeChosen() throws Exception
    {
        // Standard Host's Apply, its target picker (a simple search: no advanced and simple switch, which its caller does not
        // ask for): the search for names holding db lists dbhost1 alone; the type chosen (Group, its change as drawn) lists
        // the groups, with no error; no button of the other picker's type change is drawn
        String setup = get("/console/metrics/template/templatesSetup");
        String picker = submit(submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Standard Host"),
                                      "event=applyTemplate"), null, "event=initializeTargetSelection");
        assertTrue(picker, !picker.contains("value=\"onChangeTargetType\"") && !picker.contains("value=\"SCPEA\"") && !picker.contains("value=\"SCPESI\""));
        String found = submit(picker, null, "SCPLBL_HOSTNAME0TI=db", "event=SCPES");
        assertTrue(found, found.contains("</td><td>dbhost1.example.com</td>") && !found.contains("</td><td>apphost2.example.com</td>"));
        String groups = submit(picker, null, "SCPLBL_TARGET_TYPE0VC=composite", "event=SCPEFC");
        assertTrue(groups, groups.contains("</td><td>prodgroup</td>") && !groups.contains("</td><td>dbhost1.example.com</td>")
                           && !groups.contains("Exception"));
    }

    @Test
    public void applyOperationsOfATemplateAreListedByTheTemplatesPagesLinks() throws Exception
    {
        // Standard Host applied to apphost2 (its agent README's second stand-in) from the templates page as drawn, until its
        // application is done
        AgentStandIn agent = new AgentStandIn(3873, Files.createTempDirectory("agent").toFile(), null, "apphost2.example.com");
        try
        {
            String setup = get("/console/metrics/template/templatesSetup");
            String past = link(setup, "Past Apply Operations");
            int done = get(past).split("<td>Completed</td>", -1).length;
            String page = submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Standard Host"),
                                 "event=applyTemplate");
            // the target selector's return (processSelectedTargets), which the selector posts, is no button of the Apply page's
            assertTrue(page, page.contains("value=\"initializeTargetSelection\"") && !page.contains("value=\"processSelectedTargets\""));
            page = submit(page, null, "event=initializeTargetSelection");
            page = submit(page, null, page.replaceAll("(?s).*name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>apphost2.example.com<.*",
                                                      "$1=true"), "event=Add");
            page = get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(submit(page, null, "applyOption=0", "event=Submit").contains("has been successfully submitted"));
            for (int i = 0; i < 60 && get(past).split("<td>Completed</td>", -1).length == done; i++)
                Thread.sleep(500);
            // the templates page's links: all pending apply operations, the sample's scheduled one; all past ones, this one done
            String pending = get(setup.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Pending Apply Operations: \\d+</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(pending, pending.contains("<td>Scheduled</td>") && !pending.contains("<td>Completed</td>"));
            page = get(past);
            assertTrue(page, page.contains("<td>Completed</td><td>View Apply Operations details.</td><td>apphost2.example.com</td><td>Standard Host</td>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTemplatesPendingApplyOperationsAreStoppedAsDrawnAfterAJobRunsCreateLike() throws Exception
    {
        // a job run's Create Like opened and cancelled (back on the run's page, which the session keeps by no execution);
        // then Setup > Monitoring Templates and its Pending Apply Operations, posted as drawn: Refresh lists the templates;
        // a template's Edit, its tabs and Submit, which carry no search of their own, save it back on the templates page;
        // the operations searched (searchTemplateOperations), Stop with none ticked says to tick one, and with the sample's
        // scheduled application ticked asks to stop it (its Cancel leaves it scheduled); each search region's Go drawn once; the
        // templates searched for a name none has: Create drawn, no row's action (nor the delete confirmation's Delete); the list draws
        // no Submit or cancel (the Apply wizard's, the confirmations' and the other pages' own, forwarded to it), a delete
        // confirmation's cancel lands on it
        String run = get(link(get("/console/jobs/jobsTable"), "DISK_USAGE"));
        String back = submit(submit(run, "events", "event=createLike"), "createJob", "event=cancel");
        assertTrue(back, back.contains("Job Run: DISK_USAGE</h1>"));
        String setup = get(link(get("/console/admin/rep/overview"), "Monitoring Templates"));
        String page = submit(setup, null, "event=Refresh");
        assertTrue(page, page.contains("Monitoring Templates</h1>") && page.contains("<td>Standard Host</td>") && page.split("value=\"SCPES\"", -1).length == 2
                         && !page.contains("value=\"Submit\"") && !page.contains("value=\"cancel\""));
        String kept = submit(submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Standard Host"),
                                    "event=confirmDelete"), null, "event=cancel");
        assertTrue(kept, kept.contains("<td>Standard Host</td>") && !kept.contains("value=\"Submit\"") && !kept.contains("value=\"cancel\""));
        String edit = submit(submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Standard Host"), "event=Edit"),
                             null, "event=onTabPolicies");
        assertTrue(edit, edit.contains("Edit Monitoring Template: Standard Host</h1>") && !edit.contains("name=\"SCPNIN\""));
        edit = submit(edit, null, "event=Submit");
        assertTrue(edit, edit.contains("<dd>Template Standard Host successfully edited.</dd>") && edit.contains("<td>Standard Host</td>"));
        page = get(setup.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Pending Apply Operations: \\d+</a>.*", "$1").replace("&amp;", "&"));
        page = submit(submit(page, null, "event=searchTemplateOperations"), null, "event=stopJobConfirmation");
        assertTrue(page, page.contains("<dd>You must select at least one operation.</dd>") && page.split("value=\"SCPES\"", -1).length == 2);
        Matcher row = Pattern.compile("name=\"(pendingChangesTable:selected:\\d+)\" value=\"(\\d+)\">Standard Host</label>").matcher(page);
        assertTrue(page, row.find());
        page = submit(page, null, row.group(1) + "=" + row.group(2), "event=stopJobConfirmation");
        assertTrue(page, page.contains("Stop Pending Apply Operations</h1>"));
        page = submit(page, null, "event=cancel");
        assertTrue(page, page.contains("<td>Scheduled</td>"));
        page = submit(setup, null, "SCPtemplate_name0TI=No Such Template", "event=SCPES");
        assertTrue(page, !page.contains("<td>Standard Host</td>") && page.contains("value=\"Create\"")
                         && !Pattern.compile("value=\"(View|Edit|Delete|confirmDelete|createTemplateLike|applyTemplate|compareSettings)\"").matcher(page).find());
    }

    @Test
    public void theThresholdsPageOpensTheCollectionAndAdvancedSettingsOfTheRowChosen() throws Exception
    {
        // dbhost1's Filesystem Space Available chosen on its row as drawn (source)
        String settings = "/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com", page = get(settings);
        String row = ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "pctAvailable");
        assertTrue(page, page.contains("name=\"source\" value=\"" + row + "\">Filesystem Space Available (%)"));
        page = submit(page, null, "source=" + row, "event=goToCollectionSettings");
        assertTrue(page, page.contains("Edit Collection Settings: Filesystem Space Available (%)</h1>"));
        page = submit(get(settings), null, "source=" + row, "event=goToAdvancedSettings");
        assertTrue(page, page.contains("Edit Advanced Settings: Filesystem Space Available (%)</h1>"));
    }

    @Test
    public void theRepositorysCollectionIsDisabledEnabledAndContinuedFromSetupAndAPendingApplyShowsItsCopys() throws Exception
    {
        // Setup, Management Services and Repository, Metric and Policy Settings: DBMS Job Processing Time's collection, the
        // repository's own every 10 minutes: Collect disables it and enables it again, Continue takes every 30 minutes, OK stores it
        String settings = get(link(get(link(get(link(get("/console/home"), "Setup")), "Management Services and Repository")),
                                   "Metric and Policy Settings"));
        String page = submit(settings, null, "source=" + ConsoleHost.row(settings, "metricThresholdsTable:metricColumn", "jobprocessing"),
                             "event=goToCollectionSettings");
        assertTrue(page, page.contains("Edit Collection Settings: DBMS Job Processing Time (% of Last Hour)</h1>")
                         && page.contains("name=\"repeatInterval\" value=\"10\"") && page.contains("value=\"Collect\""));
        page = submit(page, null, "event=Collect");
        assertTrue(page, page.contains("<dt>isEnabledState</dt><dd>Disabled</dd>"));
        page = submit(submit(page, null, "event=Collect"), null, "repeatInterval=30", "event=Continue");
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            assertTrue(submit(page, null, "event=OK").contains("Update succeeded."));
            ResultSet rs = st.executeQuery("select concat_ws(',', c.is_enabled, c.frequency_code, c.interval) from mgmt_metric_collections c"
                                           + " join mgmt_targets t on t.target_guid = c.target_guid where t.target_type = 'oracle_emrep'"
                                           + " and c.coll_name = 'DBMS_Job_Status'");
            assertTrue(rs.next());
            assertEquals("1,2,30", rs.getString(1));
        }
        finally
        {
            agent.stop();
        }
        // Monitoring Templates, the apply operations (Past Apply Operations lists each, pending or done), the sample's apply of Standard
        // Host to apphost2: its CPU row's collection is its copy's, every 15 minutes, to view (no Collect); Continue leads back
        page = get(link(get(link(get(link(get("/console/home"), "Setup")), "Monitoring Templates")), "Past Apply Operations"));
        page = get(page.replaceAll("(?s).*<a href=\"/em(/console/metrics/template/metricThresholds\\?templateCopyGuid="
                                   + "D3E3C8E47C1AB6702F76C5E94819463E[^\"]*)\">iconDestination</a>.*", "$1").replace("&amp;", "&"));
        page = submit(page, null, "event=goToCollectionSettings");
        assertTrue(page, page.contains("View Collection Settings: CPU Utilization (%)</h1>") && page.contains("name=\"repeatInterval\" value=\"15\"")
                         && !page.contains("value=\"Collect\"") && page.contains("value=\"Continue\""));
        page = submit(page, null, "event=Continue");
        assertTrue(page, page.contains("Apply Operation Details: Monitoring Template ") && page.contains(" to Target apphost2.example.com</h1>"));
    }

    @Test
    public void theRepositorysThresholdEditedFromSetupIsSavedThroughItsAgent() throws Exception
    {
        // Setup, Management Services and Repository, All Metrics, its Metric and Policy Settings, Metric Snapshots' Cancel (Edit
        // Thresholds), with an agent that holds no collection of the repository target yet: DBMS Job Processing Time's warning
        // typed anew, Submit saves it (Manage Metrics), and the page opened again draws it; a warning that is no number, which
        // the agent refuses, answers the error page, whose way back leads to the repository target's home
        String settings = get(link(get(link(get(link(get(link(get("/console/home"), "Setup")), "Management Services and Repository")),
                                            "All Metrics")), "Metric and Policy Settings"));
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try
        {
            // (Metric Snapshots, which lists none, draws Create and no view, edit, use or delete, nor its table's sort and goto)
            String snapshots = get(link(settings, "Metric Snapshots"));
            assertTrue(snapshots, snapshots.contains("value=\"createBaseline\"") && !snapshots.contains("value=\"viewBaseline\"")
                                  && !snapshots.contains("value=\"editBaseline\"") && !snapshots.contains("value=\"useBaseline\"")
                                  && !snapshots.contains("value=\"confirmDelete\"") && !snapshots.contains("value=\"doSort\"")
                                  && !snapshots.contains("value=\"doGoto\""));
            String edit = get(link(snapshots, "Cancel"));
            String job = ConsoleHost.row(edit, "emt:mc", "jobprocessing");
            String saved = submit(edit, null, "emt:wt:" + job + "=65", "event=Submit");
            assertTrue(saved, saved.contains("<h1>Manage Metrics</h1>"));
            String copy = submit(saved, null, "event=useBaseline"); // (nor its copy from a baseline, with none, a use)
            assertTrue(copy, copy.contains("<h1>Copy Thresholds From Metric Baseline</h1>") && !copy.contains("value=\"useBaseline\""));
            edit = get(link(get(link(settings, "Metric Snapshots")), "Cancel"));
            assertTrue(edit, edit.contains("name=\"emt:wt:" + job + "\" value=\"65\""));
            // (its warning typed as lots, saveThresholds: the page again with the code's message, and Cancel's Manage Metrics still 65)
            String refused = submit(edit, null, "emt:wt:" + job + "=lots", "event=saveThresholds");
            String kept = submit(refused, null, "event=cancelSaveThresholds");
            assertTrue(refused, refused.contains("<div class=\"messages\">Error occurred while editing the metric thresholds.</div>")
                                && kept.contains("name=\"emt:wt:" + ConsoleHost.row(kept, "emt:mc", "jobprocessing") + "\" value=\"65\""));
            String error = submit(edit, null, "emt:wt:" + ConsoleHost.row(edit, "emt:mc", "sessionCount") + "=many", "event=Submit");
            assertTrue(error, error.contains("<title>Edit Thresholds Error</title>")
                              && get(link(error, "returnUrl")).contains(" - Management Services and Repository</title>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void theCollectionSettingsOfAMetricNoCollectionHoldsSayItsDataIsNotFoundAndLeadBack() throws Exception
    {
        // the management service's container's Metric and Policy Settings, all metrics: CPU Usage's collection settings (the sample
        // rows hold no collection of the container's): the page's error and its OK (Error) alone, which leads back
        String settings = submit(get("/console/metrics/target/metricThresholds?type=oc4j&target=MgmtServer0.dbhost1.example.com_OC4J_EM"), null,
                                 "metricFilter=allMetrics", "event=filterMetrics");
        String page = submit(settings, null, "source=" + ConsoleHost.row(settings, "metricThresholdsTable:metricColumn", "cpu.component"),
                             "event=goToCollectionSettings");
        assertTrue(page, page.contains("Edit Collection Settings: CPU Usage (%)</h1>")
                         && page.contains("<dt>errorMessage</dt><dd>The metric data can not be found.</dd>") && page.contains("value=\"Error\"")
                         && !page.contains("value=\"Collect\"") && !page.contains("value=\"Continue\""));
        page = submit(page, null, "event=Error");
        assertTrue(page, page.contains("Metric and Policy Settings</h1>") && page.contains(">CPU Usage (%)</label>"));
    }

    @Test
    public void theThresholdsPageOfATargetListingNoMetricDrawsNoSettingsToOpen() throws Exception
    {
        // store (a web application) lists no metric: no row's collection or advanced settings
        String page = get("/console/metrics/target/metricThresholds?type=website&target=store");
        assertTrue(page, page.contains("name=\"metricThresholdsTable:length\" value=\"0\"") && page.contains("<dt>targetName</dt><dd>store</dd>")
                         && !page.contains("value=\"goToCollectionSettings\"") && !page.contains("value=\"goToAdvancedSettings\""));
    }

    @Test
    public void aTargetsMetricAndPolicySettingsDrawItsPoliciesByTheirFieldsAndNoObjectByItsClassName() throws Exception
    {
        // orcl's home page's Metric and Policy Settings link: the settings' policies drawn by their fields (Default Passwords), and
        // nothing as its class's name and hash (the policies again in the thresholds segment's copy, their key parts and configurations)
        String page = get(link(get("/console/target/homepage$target=orcl$type=oracle*_database"), "Metric and Policy Settings"));
        assertTrue(page, page.contains("<dt>policyLabel</dt><dd>Default Passwords</dd>")
                         && !Pattern.compile("(\\[[IJZBCDFS]|\\[L[\\w.$]+;|\\b[a-z]+(\\.[\\w$]+)+)@[0-9a-f]+").matcher(page).find());
    }

    @Test
    public void theTestsTabIsAServicesAndRemoveATemplatesWhichDropsTheThresholdTickedOnSubmit() throws Exception
    {
        // dbhost1's Metric and Policy Settings and its Policies tab as drawn, each tab named by its text: no Tests tab (a host has no
        // remote tests), no Remove; shop's (a service's) Tests tab as drawn lists its tests; neither tab draws Error (the error page's OK)
        String page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
        assertTrue(page, tab(page, "Policies").equals("event=onTabPolicies") && !page.contains("value=\"onTabTests\"")
                         && !page.contains("value=\"Remove\""));
        page = submit(page, null, tab(page, "Policies"));
        assertTrue(page, tab(page, "Metric Thresholds").equals("event=onTabMetricThresholds") && !page.contains("value=\"onTabTests\"")
                         && !page.contains("value=\"Error\""));
        page = get("/console/metrics/target/metricThresholds?type=generic_service&target=shop");
        page = submit(page, null, tab(page, "Tests"));
        assertTrue(page, page.contains("<td>login</td>") && page.contains("<td>home page</td>") && !page.contains("value=\"Error\""));
        // (each test's edit named by its test: home page's opens its Monitoring Settings)
        String test = submit(page, null, tab(page, "home page"));
        assertTrue(test, test.contains("<h1>Monitoring Settings</h1>") && test.contains(">home page</a>"));
        // a template made from dbhost1, edited: its Metric Thresholds tab (all metrics, as the tab posts it), CPU Utilization
        // ticked there, Remove, Submit; edited again, all metrics are those it holds, CPU Utilization not among them (Memory
        // Page Scan Rate, without thresholds, is), and its metrics with thresholds are Filesystem Space Available alone
        String setup = submit(submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                                     "selectedTargetName=dbhost1.example.com", "event=Continue"), null, "templateNameKey=Trimmed Host", "event=Submit");
        page = submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Trimmed Host"),
                      "event=Edit");
        page = submit(page, null, tab(page, "Metric Thresholds"));
        assertTrue(page, page.contains("<option value=\"allMetrics\" selected>")); // as its tab posts it: all metrics
        page = submit(page, null, "metricThresholdsTable:selected:" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil") + "="
                      + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil"), "event=Remove");
        setup = submit(page, null, "event=Submit");
        assertTrue(setup, setup.contains("Template Trimmed Host successfully edited."));
        page = submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Trimmed Host"),
                      "event=Edit");
        page = submit(page, null, tab(page, "Metric Thresholds"));
        assertTrue(page, page.contains("<option value=\"allMetrics\" selected>") && page.contains(">Memory Page Scan Rate (per second)</label>")
                         && !page.contains(">CPU Utilization (%)</label>"));
        page = submit(page, null, "viewOption=metricsWithThresholds", "event=filterMetrics");
        assertTrue(page, page.contains(">Filesystem Space Available (%)</label>") && !page.contains(">CPU Utilization (%)</label>"));
    }

    // The event a page's tab of that text posts: the button named by it.
    private static String tab(String page, String text)
    {
        Matcher m = Pattern.compile("<button type=\"submit\" name=\"event\" value=\"(\\w+)\"[^>]*>" + Pattern.quote(text) + "</button>")
                                           .matcher(page);
        assertTrue(page, m.find());
        return "event=" + m.group(1);
    }

    @Test
    public void theThresholdsPageWarnsOfATargetWithoutAnAgentToReach() throws Exception
    {
        String unreachable = ResourceBundle.getBundle(MntrResourceBundle.class.getName()).getString("AGENT_UNREACHABLE_MESSAGE");
        String page = get("/console/metrics/target/metricThresholds?type=host&target=apphost2.example.com");
        assertTrue(page, page.contains(unreachable));
        page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
        assertTrue(page, page.contains("CPU Utilization (%)") && !page.contains(unreachable));
    }

    @Test
    public void theComplianceLibraryListsTheStandardsWithTheirKeywords() throws Exception
    {
        String page = get("/console/ecm/compliance/complianceLibrary?event=doSearch");
        assertTrue(page, page.contains("<td>Secure Database Configuration</td><td>1</td><td>Security</td>")
                         && page.contains("<td>Secure Host Configuration</td><td>1</td><td>security;host</td>"));
    }

    @Test
    public void theComplianceLibrarySortsByTheColumnChosenByItsHeader() throws Exception
    {
        // its sort's columns drawn by their headers, Version (column 1) beside goto's first row; Author chosen as drawn: the
        // standards by their authors, EXAMPLE's Secure Host Configuration first
        String page = get("/console/ecm/compliance/complianceLibrary?event=doSearch");
        Matcher author = Pattern.compile("name=\"value\" value=\"(\\d+)\">Author</label>").matcher(page);
        assertTrue(page, page.contains("value=\"1\" checked>1</label>") && page.contains("value=\"1\">Version</label>") && author.find());
        page = submit(page, null, "value=" + author.group(1), "event=sort");
        assertTrue(page, page.indexOf("<td>Secure Host Configuration</td>") > 0
                         && page.indexOf("<td>Secure Host Configuration</td>") < page.indexOf("<td>Secure Database Configuration</td>"));
    }

    @Test
    public void aStandardsScheduledEvaluationsScheduleAnEvaluationOfThatStandard() throws Exception
    {
        // Secure Host Configuration's scheduled evaluations, their Schedule Compliance posted as drawn
        String page = submit(get("/console/ecm/compliance/complianceJobs?csid=0C01"), null, "event=doScheduleCompliance");
        assertTrue(page, page.contains("<h1>Oracle Enterprise Manager (SYSMAN) - Schedule Evaluation: Secure Host Configuration</h1>")
                         && page.contains("<dt>standardGuid</dt><dd>0C01</dd>"));
    }

    @Test
    public void aStandardEvaluatedFromItsSchedulePageShowsInTheResults() throws Exception
    {
        // Secure Host Configuration, never evaluated: an evaluation on dbhost1 (the selector's second host), started now; once
        // its run has Succeeded, the results list the standard with the one host evaluated
        evaluate("HOST CHECK", 1);
        String page = get("/console/ecm/compliance/complianceResults?event=doSearch");
        assertTrue(page, page.contains("<tr><td>Secure Host Configuration</td><td>1</td><td>security;host</td><td>0</td><td>1</td><td>Host</td>"));
    }

    @Test
    public void thePolicyGroupsResultsLinkEachResultToItsDetailsAndItsDeletesConfirmationAndBack() throws Exception
    {
        // Compliance > Policy Groups from the console's tabs: the sample's Secure Database Configuration by its name to its
        // evaluation results (its one target), back by Policy Groups; its Delete to the confirmation, whose cancel goes back
        String results = get(link(get(link(get("/console/home"), "Compliance")), "Policy Groups"));
        String details = get(link(results, "Secure Database Configuration"));
        assertTrue(details, details.contains("<dd>Evaluation Results: Secure Database Configuration</dd>")
                            && details.contains("<dt>targetsTested</dt><dd>1</dd>")
                            && get(link(details, "Policy Groups")).contains("<td>Secure Database Configuration</td>"));
        // its Library tab, by the bundle's text, to the policy groups' library, back by Policy Groups
        String library = get(link(details, "Library"));
        assertTrue(library, library.contains("Policy Group Library</h1>") && get(link(library, "Policy Groups")).contains("<td>Secure Database Configuration</td>"));
        // its tree (treePageUrl) by the bundle's text, Policy Group: the group's folders and rules, its tabs named as the details' are
        String tree = get(link(details, "Policy Group"));
        assertTrue(tree, tree.contains("<td>No Default Passwords</td>") && !tree.matches("(?s).*>(destLibrary|destResults|treePageUrl)</a>.*")
                         && get(link(tree, "Evaluation Results")).contains("<td>Secure Database Configuration</td>"));
        // their forms posted as drawn carry the group: the details' newSession opens them again, the tree's expand redraws it
        // and its tabSelection opens the group's summary (orcl, scored 80)
        details = submit(details, null, "event=newSession");
        tree = submit(get(link(details, "Policy Group")), null, "event=expand");
        String summary = submit(tree, null, "event=tabSelection");
        assertTrue(details + tree + summary, details.contains("<dd>Evaluation Results: Secure Database Configuration</dd>")
                                             && tree.contains("<td>No Default Passwords</td>") && summary.contains("<td>orcl</td><td>80</td>"));
        String confirm = get(link(results, "Delete"));
        assertTrue(confirm, confirm.contains("Are you sure you want to delete evaluation results for Secure Database Configuration ?"));
        results = submit(confirm, null, "event=cancel");
        assertTrue(results, results.contains("Policy Group Evaluation Results</h1>") && results.contains(">Secure Database Configuration</a>"));
    }

    @Test
    public void aPolicyGroupsResultChosenAsDrawnOpensItsDetails() throws Exception
    {
        // Compliance > Policy Groups: Secure Database Configuration's row chosen by its radio, View Result Details posted as
        // drawn opens its evaluation results (the sample's one target)
        String results = get(link(get(link(get("/console/home"), "Compliance")), "Policy Groups"));
        Matcher row = Pattern.compile("name=\"ComplianceResultsList:selected\" value=\"(\\d+)\"[^>]*>Secure Database Configuration</label>").matcher(results);
        assertTrue(results, row.find());
        String details = submit(results, null, "ComplianceResultsList:selected=" + row.group(1), "event=doViewResultDetails");
        assertTrue(details, details.contains("<dd>Evaluation Results: Secure Database Configuration</dd>")
                            && details.contains("<dt>targetsTested</dt><dd>1</dd>"));
    }

    // Secure Host Configuration evaluated under that name on the host of that row of the target selector, its schedule page
    // posted as drawn (scheduleEvaluation): its scheduled evaluations, once the evaluation's run has Succeeded.
    private static String evaluate(String name, int host) throws Exception
    {
        String page = submit(scheduleEvaluation(name, host), null, "event=scheduleJob");
        String run = link(page, name);
        String status = "";
        for (int i = 0; i < 60 && !(status = get(run)).contains("<dt>status</dt><dd>5</dd>"); i++)
            Thread.sleep(500);
        assertTrue(status, status.contains("<dt>status</dt><dd>5</dd>"));
        return page;
    }

    // The schedule page of an evaluation of Secure Host Configuration, from its scheduled evaluations, each page's form as
    // drawn: started now, named so, the host of that row of the target selector added.
    private static String scheduleEvaluation(String name, int host) throws Exception
    {
        String page = submit(get("/console/ecm/compliance/complianceJobs?csid=0C01"), null, "event=doScheduleCompliance");
        page = submit(submit(page, null, "event=schedulesegment_startNowOptionSelected"), null, "jobName=" + name, "event=initTargetSelection");
        page = submit(page, null, "availableTargetsTable:selected:" + host + "=true", "event=Add");
        return get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
    }

    @Test
    public void theComplianceChartOfAnEvaluatedStandardIsDrawnFromItsEvaluation() throws Exception
    {
        // Secure Host Configuration evaluated on dbhost1: its chart over the last 7 days, one point, dbhost1's
        evaluate("CHART CHECK", 1);
        String page = complianceChart("Secure Host Configuration");
        assertTrue(page, Pattern.compile("<table border=\"1\" id=\"targetsEvaluated\"><tr><th>targets</th><th>time</th></tr>"
                                         + "<tr><td>1</td><td>\\d{4}-\\d\\d-\\d\\d [^<]*</td></tr></table>").matcher(page).find()
                         && page.contains("<option value=\"7\" selected>"));
    }

    @Test
    public void theComplianceChartIsDrawnForACustomPeriodChosenAsDrawn() throws Exception
    {
        // Secure Host Configuration evaluated on dbhost1: its chart's custom period, the one drawn (the hours of the data)
        evaluate("PERIOD CHECK", 1);
        String page = submit(complianceChart("Secure Host Configuration"), null, "timePeriod=custom", "event=timePeriodChg");
        assertTrue(page, page.contains("name=\"startDate\"") && page.contains("<dt>collectedDataLabel</dt><dd>Data Available From </dd>"));
        page = submit(page, null, "event=ok");
        assertTrue(page, page.contains("<p>Data Collected From ") && page.contains("<option value=\"custom\" selected>")
                         && Pattern.compile("id=\"targetsEvaluated\"><tr><th>targets</th><th>time</th></tr><tr><td>1</td>").matcher(page).find());
    }

    // The trend chart of a standard's evaluations on all targets, as its browser links it: the results' details link of
    // the standard, by its name, then the chart link of the browser's summary.
    private static String complianceChart(String standard) throws Exception
    {
        String results = get("/console/ecm/compliance/complianceResults?event=doSearch");
        get(link(results, standard));
        Matcher chart = Pattern.compile("<a href=\"/em(/console/ecm/compliance/complianceChart[^\"]*)\">").matcher(get("/console/ecm/compliance/complianceDetailRight"));
        assertTrue(chart.find());
        return get(chart.group(1).replace("&amp;", "&"));
    }

    @Test
    public void theSchedulePagesMessagesAreDrawn() throws Exception
    {
        // scheduled with no target added: the code's message on the schedule page
        String page = submit(get("/console/ecm/compliance/complianceJobs?csid=0C01"), null, "event=doScheduleCompliance");
        page = submit(page, null, "event=scheduleJob");
        assertTrue(page, page.contains("At least one target must be added to schedule this evaluation."));
        // apphost2 added (the selector's first host): the confirmation on the standard's scheduled evaluations
        page = submit(scheduleEvaluation("APPHOST CHECK", 0), null, "event=scheduleJob");
        assertTrue(page, page.contains("Evaluation APPHOST CHECK scheduled.") && page.contains("<td>APPHOST CHECK</td>"));
    }

    @Test
    public void aScheduledEvaluationIsEditedAndDeletedWithItsJob() throws Exception
    {
        // VSBCOMP1 on dbhost1, repeating as the page draws it from a day of next year; its Edit Schedule opens with its name,
        // the description typed is kept; its Delete, accepted, deletes it and its job
        String start = DateFormat.getDateInstance(DateFormat.MEDIUM, java.util.Locale.US).format(new Date(System.currentTimeMillis() + 365L * 86400000));
        String page = submit(get("/console/ecm/compliance/complianceJobs?csid=0C01"), null, "event=doScheduleCompliance");
        page = submit(submit(page, null, "jobName=VSBCOMP1", "startDate=" + start, "event=initTargetSelection"), null,
                      "availableTargetsTable:selected:1=true", "event=Add");
        page = submit(get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&")), null, "event=scheduleJob");
        String row = "ComplianceJobsList:selected=" + (page.substring(0, page.indexOf("<td>VSBCOMP1</td>")).split("<tr>", -1).length - 2);
        page = submit(page, null, row, "event=doEditSchedule");
        assertTrue(page, page.contains("name=\"jobName\" value=\"VSBCOMP1\"") && page.contains("<td>dbhost1.example.com</td>"));
        page = submit(page, null, "description=weekly host check", "event=scheduleJob");
        assertTrue(page, page.contains("Evaluation VSBCOMP1 modified.") && page.contains("<td>VSBCOMP1</td><td>SYSMAN</td><td>weekly host check</td>"));
        page = submit(submit(page, null, row, "event=doDeleteConfirm"), null, "event=accept");
        assertTrue(page, page.contains("Evaluation VSBCOMP1 deleted.") && !page.contains("<td>VSBCOMP1</td>"));
        try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery("select count(*) from mgmt_job where job_name = 'VSBCOMP1'"))
        {
            assertTrue(rs.next() && rs.getInt(1) == 0);
        }
    }

    @Test
    public void aThresholdThatIsNoNumberGetsTheCodesMessage() throws Exception
    {
        String settings = "/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com";
        String page = get(settings);
        String row = page.replaceAll("(?s).*name=\"metricThresholdsTable:rowID:0\" value=\"([0-9A-F]+)\".*", "$1");
        page = post(settings, "event=OK&hasPriv=true&metricThresholdsTable:length=1&metricThresholdsTable:rowID:0=" + row
                    + "&metricThresholdsTable:isTransposed:0=false&metricThresholdsTable:warningThreshold:0=high"
                    + "&metricThresholdsTable:criticalThreshold:0=95");
        assertTrue(page, page.contains(ResourceBundle.getBundle(MntrResourceBundle.class.getName()).getString("FORMAT_INCORRECT")));
    }

    @Test
    public void aRealTimeRefreshsConfirmationDrawsItsTextAndItsOkGoesBackToTheRefresh() throws Exception
    {
        // the page dbhost1's CPU refreshed every 30 seconds goes to after its third two-hour period: the code's text, and its
        // OK back to the current values with that refresh chosen
        String page = get("/console/monitoring/metricDetailConfirm$target=dbhost1.example.com$type=host$metric=Load$metricColumn=cpuUtil"
                          + "$pageType=refresh30secs");
        assertTrue(page, page.contains(ResourceBundle.getBundle(MntrResourceBundle.class.getName()).getString("METRIC_CONFIRMATION")));
        page = get(link(page, "OK"));
        assertTrue(page, page.contains("<dt>text</dt><dd>CPU Utilization (%)</dd>")
                         && page.contains("<dt>refreshRate</dt><dd>30</dd><dt>showRefreshTag</dt><dd>true</dd>"));
    }

    @Test
    public void thresholdsSavedOnOKAreConfirmedAsAnUpdateOfTheirTarget() throws Exception
    {
        // dbhost1's agent (the stand-in) takes the thresholds saved on its settings, the Metric and Policy Settings link of its CPU's
        // current details
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        String sample = "http://127.0.0.1:3872/emd/main/";
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where emd_url = '" + sample + "'");
            try
            {
                String settings = link(get("/console/monitoring/metricDetailCurrent$target=dbhost1.example.com$type=host$metric=Load"
                                           + "$metricColumn=cpuUtil$pageType=current"), "Metric and Policy Settings");
                String page = submit(get(settings), null, "metricThresholdsTable:warningThreshold:0=85", "event=OK");
                assertTrue(page, page.contains("Update succeeded.") && page.contains("<dt>target</dt><dd>dbhost1.example.com</dd>")
                                 && page.contains("<button type=\"submit\" name=\"event\" value=\"Confirm\">"));
                page = get(settings);
                assertTrue(page, page.contains("name=\"metricThresholdsTable:warningThreshold:0\" value=\"85\""));
            }
            finally
            {
                st.executeUpdate("update mgmt_targets set emd_url = '" + sample + "' where emd_url = '" + agent.getUrl() + "'");
            }
        }
        finally
        {
            agent.stop();
        }
    }

    // a group's storage page once its data is retrieved: the progress page refreshed (or the page opened again) until then
    private static String storageData(String page, String details) throws Exception
    {
        for (int i = 0; i < 60 && !page.contains("id=\"groupAllocSummaryByHostTable\""); i++, Thread.sleep(500))
            page = page.contains("name=\"progressForm\"") ? submit(page, null, "event=refresh") : get(details);
        return page;
    }

    // the agent URL of the sample rows again where a test gave a stand-in's
    private static void sampleAgentUrl(AgentStandIn agent) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where emd_url = '" + agent.getUrl() + "'");
        }
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    @Test
    public void aTemplatesMultiTaskCorrectiveActionMadeInItsAdvancedSettingsIsSavedAndListedThere() throws Exception
    {
        // the sample template's CPU row: its advanced settings, a critical corrective action of several tasks, one task
        String edit = "/console/metrics/template/general?mode=edit&templateTargetType=host&templateName=Standard+Host";
        post("/console/metrics/template/templatesSetup", "event=Edit&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
        String page = submit(post(edit, "event=onTabMetricThresholds"), null, "event=goToAdvancedSettings", "source=0");
        page = submit(page, null, "event=createCritCA", "warning=75", "critical=90", "numOccurrences=1");
        page = submit(page, "addCA", "event=Continue", "caChoice=multitask");
        page = submit(page, "mtCreateJob", "event=onTasksSubtab", "Name=MT_FIX");
        // two tasks, each added from the tasks page's form as drawn (after the first, the page's URL carries the
        // message that brought the task back)
        for (String task : new String[] { "LIST", "COUNT" })
        {
            page = submit(page, "mtCreateJob", "event=taskAdd", "addTaskType=OSCommand");
            page = submit(page, "createTask", "event=onParametersSubtab", "Name=" + task, "conditionChoice=always");
            page = submit(page, "createTask", "event=edit", "user_command=ps -ef");
        }
        assertTrue(page, page.contains("<dt>taskNames</dt><dd><ul><li>LIST</li><li>COUNT</li></ul></dd>"));
        // the tasks added, the tasks page's form still names the template's metric: saved to the settings, then the template
        page = submit(page, "mtCreateJob", "event=saveToMonitoringSettings");
        page = submit(page, null, "event=Continue", "warning=75", "critical=90", "numOccurrences=1");
        page = submit(page, null, "event=Submit");
        assertTrue(page, page.contains("Monitoring Templates") && !page.contains("does not exist"));
        // the template edited again: its CPU row's critical corrective action
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        post("/console/metrics/template/templatesSetup", "event=Edit&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
        page = submit(post(edit, "event=onTabMetricThresholds"), null, "event=goToAdvancedSettings", "source=0");
        assertTrue(page, page.contains("<dt>critCAName</dt><dd>MT_FIX</dd>"));
    }

    @Test
    public void aTemplatesCorrectiveActionEditedAndATargetsMultiTaskOneOnItsTasksTargetsAreStored() throws Exception
    {
        // the sample template's CPU row: a warning's OS Command corrective action made, submitted, then edited on its
        // parameters and submitted again, each page as drawn
        String setup = "event=Edit&templatesTable:selected=0&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host"
                       + "&templatesTable:templateIsPublic:0=false";
        String page = submit(post("/console/metrics/template/templatesSetup", setup), null, "event=onTabMetricThresholds");
        page = submit(page, null, "event=goToAdvancedSettings", "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil"));
        page = submit(submit(page, null, "event=createWarnCA"), "addCA", "caChoice=OSCommand", "event=Continue");
        page = submit(submit(page, "createJob", "Name=FIX_CPU", "event=onParametersSubtab"), "createJob", "user_command=ps -ef",
                      "event=saveToMonitoringSettings");
        submit(submit(page, null, "event=Continue"), null, "event=Submit");
        page = submit(post("/console/metrics/template/templatesSetup", setup), null, "event=onTabMetricThresholds");
        page = submit(page, null, "event=goToAdvancedSettings", "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil"));
        page = submit(submit(submit(page, null, "event=editWarnCA"), "createJob", "event=onParametersSubtab"), "createJob", "user_command=ps -e",
                      "event=saveToMonitoringSettings");
        page = submit(submit(page, null, "event=Continue"), null, "event=Submit");
        assertTrue(page, page.contains("Monitoring Templates") && !page.contains("does not exist"));
        // dbhost1's CPU (its agent the stand-in): an informational corrective action of two tasks, each on a host of its own
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
            page = submit(page, null, "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil"), "event=goToAdvancedSettings");
            page = submit(submit(page, null, "event=createInfoCA"), "addCA", "caChoice=multitask", "event=Continue");
            String tasks = submit(submit(page, "mtCreateJob", "Name=MT_HOSTS", "targetsModeChoice=differentTargets", "event=OkSelectTargetsMode"),
                                  "mtCreateJob", "event=onTasksSubtab");
            for (String host : new String[] { "dbhost1.example.com", "apphost2.example.com" })
            {
                String sel = submit(submit(tasks, "mtCreateJob", "event=taskAdd", "addTaskType=OSCommand"), "createTask", "Name=ON_" + host.substring(0, 3),
                                    "event=initializeTargetSelection");
                String back = submit(sel, null, "availableTargetsTable:selected:" + sel.replaceAll(
                    "(?s).*name=\"availableTargetsTable:selected:(\\d+)\" value=\"true\"></td><td>" + host + "<.*", "$1") + "=true", "event=Add");
                String general = get(back.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
                tasks = submit(submit(general, "createTask", "event=onParametersSubtab"), "createTask", "user_command=uptime", "event=edit");
            }
            page = submit(submit(submit(tasks, "mtCreateJob", "event=saveToMonitoringSettings"), null, "event=Continue"), null, "event=OK");
            assertTrue(page, page.contains("Update succeeded."));
            // the template's action has the parameters edited; dbhost1's the tasks' hosts
            ResultSet rs = st.executeQuery("select string_agg(p.scalar_value, ',') from mgmt_job j join mgmt_job_parameter p on p.job_id = j.job_id "
                                           + "and p.parameter_name = 'user_command' where j.job_name = 'FIX_CPU'");
            assertTrue(rs.next() && "ps -e".equals(rs.getString(1)));
            rs = st.executeQuery("select string_agg(t.target_name, ',' order by t.target_name) from mgmt_job j join mgmt_job_target jt on jt.job_id = j.job_id "
                                 + "and jt.execution_id = hextoraw('0000000000000000') join mgmt_targets t on t.target_guid = jt.target_guid "
                                 + "where j.job_name = 'MT_HOSTS'");
            assertTrue(rs.next() && "apphost2.example.com,dbhost1.example.com".equals(rs.getString(1)));
            // its severity come (as README logs one), its run is on those hosts, each task on its own
            st.execute("select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'Load', 'cpuUtil', null, null, 18, null, '50',"
                       + " 'CPU Utilization is 50%', null, null, null, null, null, null, null, null, null, null, 1)");
            rs = st.executeQuery("select rawtohex(e.execution_id), string_agg(t.target_name, ',' order by t.target_name) from mgmt_job j join mgmt_job_exec_summary e "
                                 + "on e.job_id = j.job_id join mgmt_job_target jt on jt.execution_id = e.execution_id join mgmt_targets t "
                                 + "on t.target_guid = jt.target_guid where j.job_name = 'MT_HOSTS' group by e.execution_id");
            assertTrue(rs.next() && "apphost2.example.com,dbhost1.example.com".equals(rs.getString(2)));
            String run = "/console/jobs/runDetails?ctxType=ctxSummary&execId=" + rs.getString(1);
            for (int i = 0; i < 60 && !(page = get(run)).contains("Task: ON_APP"); i++)
                Thread.sleep(500);
            for (String host : new String[] { "dbhost1.example.com", "apphost2.example.com" })
                assertTrue(page, Pattern.compile("<dt>target</dt><dd>" + host + "</dd><dt>destination</dt><dd><a [^>]*>[^<]*</a>\\s*</dd>"
                                                 + "<dt>text</dt><dd>Task: ON_" + host.substring(0, 3).toUpperCase() + "</dd>").matcher(page).find());
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTargetsMultiTaskCorrectiveActionWithoutANameOrATaskIsRefusedInTheCodesWords() throws Exception
    {
        // dbhost1's CPU, its advanced settings, an informational Multi-Task corrective action: each event as drawn
        ResourceBundle jobs = ResourceBundle.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName());
        String page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
        page = submit(page, null, "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil"), "event=goToAdvancedSettings");
        String general = submit(submit(page, null, "event=createInfoCA"), "addCA", "caChoice=multitask", "event=Continue");
        // its save to the settings drawn, not the library's or Broken Corrective Actions' (its view bean shows Continue alone)
        assertTrue(general, general.contains("name=\"event\" value=\"saveToMonitoringSettings\"")
                            && !general.contains("name=\"event\" value=\"saveToCALibrary\"") && !general.contains("name=\"event\" value=\"editFromFixCA\""));
        // no name: its Tasks tab and its save refused with the code's message
        for (String event : new String[] { "onTasksSubtab", "saveToMonitoringSettings" })
        {
            page = submit(general, "mtCreateJob", "event=" + event);
            assertTrue(page, page.contains("<dd>" + jobs.getString("NAME_EMPTY_ERROR") + "</dd>"));
        }
        // a name and no task: saved, refused with the code's message, on the tasks page as drawn
        String tasks = submit(general, "mtCreateJob", "Name=MT_NONE", "event=onTasksSubtab");
        page = submit(tasks, "mtCreateJob", "event=saveToMonitoringSettings");
        assertTrue(page, page.contains("<td>" + jobs.getString("NO_TASKS_FOR_MULTITASK_ERR") + "</td>"));
    }

    @Test
    public void aCorrectiveActionIsOfferedToCreateWhereNoneIsSetAndToEditOrRemoveWhereOneIs() throws Exception
    {
        // the sample template's CPU row, with none set: each severity's Create, which opens the corrective action's page
        post("/console/metrics/template/templatesSetup", "event=Edit&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
        String page = submit(post("/console/metrics/template/general?mode=edit&templateTargetType=host&templateName=Standard+Host",
                                  "event=onTabMetricThresholds"), null, "event=goToAdvancedSettings", "source=0");
        for (String severity : new String[] { "Crit", "Warn", "Info" })
            assertTrue(page, page.contains("value=\"create" + severity + "CA\"") && !page.contains("value=\"edit" + severity + "CA\"")
                             && !page.contains("value=\"remove" + severity + "CA\""));
        assertTrue(submit(page, null, "event=createWarnCA").contains("name=\"caChoice\""));
        // dbhost1's CPU, its critical action TOP_PROCESSES set, none informational: Edit opens TOP_PROCESSES, Remove leaves Create
        String settings = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
        settings = submit(settings, null, "source=" + ConsoleHost.row(settings, "metricThresholdsTable:metricColumn", "cpuUtil"), "event=goToAdvancedSettings");
        assertTrue(settings, settings.contains("<dt>critCAName</dt><dd>TOP_PROCESSES</dd>") && !settings.contains("value=\"createCritCA\"")
                             && settings.contains("value=\"createInfoCA\"") && !settings.contains("value=\"editInfoCA\""));
        assertTrue(submit(settings, null, "event=editCritCA").contains("value=\"TOP_PROCESSES\""));
        page = submit(settings, null, "event=removeCritCA");
        assertTrue(page, page.contains("value=\"createCritCA\"") && !page.contains("value=\"editCritCA\"") && !page.contains("<dt>critCAName</dt>"));
    }

    @Test
    public void aClearedThresholdSetAgainKeepsItsOperatorInTheRepositoryAndOnTheAgent() throws Exception
    {
        // dbhost1's agent (a stand-in at the sample rows' URL): dbhost1's free space (less than 20 / 5) cleared on its
        // thresholds page, then set again from Manage Metrics' Edit Thresholds, each as drawn
        java.io.File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(3872, home, null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            String page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
            String row = ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "pctAvailable");
            submit(page, null, "metricThresholdsTable:warningThreshold:" + row + "=", "metricThresholdsTable:criticalThreshold:" + row + "=", "event=OK");
            page = submit(get("/console/monitoring/manageMetrics$type=host$target=dbhost1.example.com"), null, "event=editThresholds");
            row = ConsoleHost.row(page, "emt:mc", "pctAvailable");
            submit(page, null, "emt:wt:" + row + "=20", "emt:ct:" + row + "=5", "event=Submit");
            // still less than (2), in the repository and in what the agent got
            ResultSet rs = st.executeQuery("select th.warning_operator, th.critical_operator from mgmt_metric_thresholds th join mgmt_targets t "
                                           + "using (target_guid) where t.target_name = 'dbhost1.example.com' and th.metric_guid = "
                                           + "mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable')");
            assertTrue(rs.next() && rs.getInt(1) == 2 && rs.getInt(2) == 2 && !rs.next());
            String collections = Files.readString(home.toPath().resolve("collections.xml"));
            assertTrue(collections, Pattern.compile("<Condition COLUMN_NAME=\"pctAvailable\" CRITICAL=\"5\" [^>]*OPERATOR=\"LT\" WARNING=\"20\"/>")
                                           .matcher(collections).find());
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void copyingThresholdsToNoTargetAddedGetsTheCodesMessage() throws Exception
    {
        // dbhost1's copy to, its destinations' comparison as drawn with none added
        String page = submit(get("/console/monitoring/manageMetrics$type=host$target=dbhost1.example.com"), null, "event=copyTo");
        page = submit(page, null, "event=getMetricDiffCounts");
        assertTrue(page, page.contains(ResourceBundle.getBundle(MntrResourceBundle.class.getName())
                                       .getString("COPY_THRESHOLDS_SELECT_AT_LEAST_ONE_TARGET")));
    }

    @Test
    public void theTemplateMadeFromDbhost1AndAppliedPutsItsThresholdsAndCorrectiveActionOnEachTargetAndAgent() throws Exception
    {
        // the agent stand-ins as README starts them (dbhost1's and apphost2's, the second, at the sample rows' URLs); a template made
        // from dbhost1 (its free space less than 20 / 5, CPU above 80 / 95 with the corrective action TOP_PROCESSES),
        // applied to dbhost1 and apphost2 with all its thresholds, each page as drawn
        java.io.File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(3872, home, null, "dbhost1.example.com");
        AgentStandIn second = new AgentStandIn(3873, Files.createTempDirectory("agent").toFile(), null, "apphost2.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            String page = submit(get("/console/metrics/template/templatesSetup"), null, "event=Create");
            page = submit(submit(page, null, "selectedTargetName=dbhost1.example.com", "event=Continue"), null,
                          "templateNameKey=From Dbhost1", "event=Submit");
            page = submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "From Dbhost1"),
                          "event=applyTemplate");
            page = submit(submit(page, null, "event=initializeTargetSelection"), null, "availableTargetsTable:selected:0=true",
                          "availableTargetsTable:selected:1=true", "event=Add");
            page = get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(submit(page, null, "applyOption=0", "event=Submit").contains("has been successfully submitted"));
            String done = "select count(*) from mgmt_update_operations_details d join mgmt_update_operations_data od using (operation_guid) "
                          + "join mgmt_templates tm on tm.template_guid = od.source_target_guid where tm.template_name = 'From Dbhost1' "
                          + "and d.execution_status = 5";
            for (int i = 0; i < 60; i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery(done))
                {
                    if (rs.next() && rs.getInt(1) == 2)
                        break;
                }
            // dbhost1's agent got the template's thresholds
            String collections = Files.readString(home.toPath().resolve("collections.xml"));
            assertTrue(collections, collections.contains("<Condition COLUMN_NAME=\"cpuUtil\" CRITICAL=\"95\" OCCURRENCES=\"1\" OPERATOR=\"GT\" WARNING=\"80\"/>")
                                    && collections.contains("<Condition COLUMN_NAME=\"pctAvailable\" CRITICAL=\"5\" OCCURRENCES=\"1\" OPERATOR=\"LT\" WARNING=\"20\"/>"));
            // each target's CPU threshold names a corrective action of its own made from the template's; apphost2's advanced
            // settings list it
            ResultSet rs = st.executeQuery("select string_agg(t.target_name, ',' order by t.target_name) from mgmt_policy_assoc_cfg a "
                                           + "join mgmt_targets t on t.target_guid = a.object_guid join mgmt_job j on j.job_id = a.crit_action_job_id "
                                           + "join mgmt_job_target jt on jt.job_id = j.job_id and jt.target_guid = t.target_guid "
                                           + "where j.job_name = 'TOP_PROCESSES' and a.policy_guid = mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil')");
            assertTrue(rs.next() && "apphost2.example.com,dbhost1.example.com".equals(rs.getString(1)));
            page = get("/console/metrics/target/metricThresholds?type=host&target=apphost2.example.com");
            page = submit(page, null, "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil"), "event=goToAdvancedSettings");
            assertTrue(page, page.contains("<dt>critCAName</dt><dd>TOP_PROCESSES</dd>"));
            // the application's details from Past Apply Operations (the copy of the template applied): its CPU row's
            // critical corrective action, the template's
            String past = get(link(get("/console/metrics/template/templatesSetup"), "Past Apply Operations"));
            Matcher copy = Pattern.compile("<a href=\"/em(/console/metrics/template/metricThresholds\\?templateCopyGuid=[^\"]*"
                                           + "templateName=From\\+Dbhost1[^\"]*)\">").matcher(past);
            assertTrue(past, copy.find());
            page = get(copy.group(1).replace("&amp;", "&"));
            assertTrue(page, page.matches("(?s).*<td>(Critical Only|Warning and Critical)</td><td>95</td>.*")
                             && page.contains("<dt>name</dt><dd>TOP_PROCESSES</dd>"));
        }
        finally
        {
            agent.stop();
            second.stop();
        }
    }

    @Test
    public void aTemplatesAdvancedSettingsSavedAsDrawnKeepTheirThresholds() throws Exception
    {
        // the sample template's CPU row (above 75 / 90, once): its advanced settings hold them, Continue as drawn keeps them
        String page = get("/console/metrics/template/templatesSetup");
        page = submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Standard Host"), "event=Edit");
        page = submit(page, null, "event=onTabMetricThresholds");
        String row = ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil");
        page = submit(page, null, "source=" + row, "event=goToAdvancedSettings");
        assertTrue(page, page.contains("name=\"warning\" value=\"75\"") && page.contains("name=\"critical\" value=\"90\"")
                         && page.contains("name=\"numOccurrences\" value=\"1\""));
        page = submit(page, null, "event=Continue");
        assertTrue(page, page.contains("Edit Monitoring Template: Standard Host") && !page.contains("emptyErr")
                         && page.contains("name=\"metricThresholdsTable:warningThreshold:" + row + "\" value=\"75\"")
                         && page.contains("name=\"metricThresholdsTable:criticalThreshold:" + row + "\" value=\"90\""));
    }

    @Test
    public void aGroupsStorageRefreshRefreshesEachMemberHostThroughItsAgent() throws Exception
    {
        // dbhost1's agent: a stand-in on this machine that monitors the host and uploads what it collects; apphost2's agent can't be reached
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            // the group's storage page, opened by its display event (the sample rows' collection time); its form as drawn with
            // the refresh event: a job refreshes each member host
            String details = "/console/storage/group/groupStorageDetails?target=prodgroup&type=composite";
            String page = storageData(get(details + "&event=displayGroupStorage"), details);
            String sampleTime = page.replaceAll("(?s).*<dt>collectionTimestamp</dt><dd>([^<]*)<.*", "$1");
            submit(page, null, "event=refreshGroupStorage");
            String query = "select string_agg(h.step_status || ' ' || o.output || ': ' || coalesce(eo.output, ''), '\n' order by o.output) "
                           + "from mgmt_job j join mgmt_job_history h on h.job_id = j.job_id join mgmt_job_output o on o.output_id = h.output_id "
                           + "left join mgmt_job_output eo on eo.output_id = h.error_id where j.job_type = 'RefreshGroupStorage' "
                           + "and j.job_description = 'Refreshing group storage for group: prodgroup' having bool_and(h.step_status not in (1, 2))";
            String steps = null;
            for (int i = 0; i < 60 && steps == null; i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery(query))
                {
                    steps = rs.next() ? rs.getString(1) : null;
                }
            // dbhost1's storage collected by its agent (its database, which the stand-in does not monitor, refused);
            // apphost2's agent cannot be reached, which the code reports
            assertEquals("5 Refreshing storage of : apphost2.example.com: Error occured while refreshing: apphost2.example.com"
                         + "Error Message: Error in refreshing the following target(s): apphost2.example.com\n"
                         + "5 Refreshing storage of : dbhost1.example.com: Error occured while refreshing: dbhost1.example.com"
                         + "Error Message: Error in refreshing the following target(s): orcl", steps);
            // dbhost1's file systems, once the loader has loaded what the agent uploaded: those it measured on this machine
            // (its root of this machine's size), a collection without the sample rows' /u01
            String root = null;
            double size = 0;
            for (int i = 0; i < 60 && root == null; i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select f.filesystem, round(f.size_gb, 2) from mgmt_storage_report_fs f "
                                                    + "join mgmt_targets t on t.target_guid = f.target_guid where t.target_name = "
                                                    + "'dbhost1.example.com' and f.mount_point = '/' and not exists (select 1 from "
                                                    + "mgmt_storage_report_fs u where u.target_guid = f.target_guid and u.mount_point = '/u01' "
                                                    + "and u.collection_timestamp = f.collection_timestamp)"))
                {
                    if (rs.next())
                    {
                        root = rs.getString(1);
                        size = rs.getDouble(2);
                    }
                }
            assertEquals(new java.io.File("/").getTotalSpace() / 1073741824.0, size, 0.01);
            // the page again, the job ended: its data retrieved again, the storage each member host reported at its new
            // collection time, allocation and (its Usage tab, its link as drawn) use: dbhost1's file systems (apphost2 reported none)
            page = storageData(get(details), details);
            String time = page.replaceAll("(?s).*<dt>collectionTimestamp</dt><dd>([^<]*)<.*", "$1");
            assertTrue(page, !time.equals(sampleTime) && page.contains("</td><td>0.00</td><td>0.00</td><td>dbhost1.example.com</td>")
                             && !page.contains("<tr><td>140.00</td>"));
            page = get(page.replaceAll("(?s).*<dt>subTabUrl1</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.contains("</td><td>dbhost1.example.com</td>") && !page.contains("<tr><td>140.00</td>"));
            // the host's storage page, its file systems: this machine's, collected then
            page = get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com&selTab=3");
            assertTrue(page, page.contains("<dt>collectionTimestamp</dt><dd>" + time + "<") && page.contains("<td>/</td><td>" + root + "</td>")
                             && !page.contains("<td>/u01</td>"));
        }
        finally
        {
            agent.stop();
            sampleAgentUrl(agent);
        }
    }

    @Test
    public void aGroupsStorageHistoryEnabledOnItsPageIsKeptAndEachMemberHostCollected() throws Exception
    {
        // linux_servers' storage page, its history enabled as drawn and confirmed: through the progress page, its history
        // page, the history kept; a refresh of each member host run
        String details = "/console/storage/group/groupStorageDetails?target=linux_servers&type=composite";
        String page = submit(submit(storageData(get(details + "&event=displayGroupStorage"), details), null, "event=cfmHistEnableInit"), null,
                             "event=cfm_yes");
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        assertTrue(page, page.contains("<h2>historyViewBean</h2>") && page.contains("<dt>storageHistoryEnabledFlag</dt><dd>Y</dd>")
                         && !page.contains("<h2>errorMessage</h2>"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            String hosts = null;
            for (int i = 0; i < 60 && hosts == null; i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select string_agg(t.target_name, ',' order by t.target_name) from mgmt_job j "
                                                    + "join mgmt_job_exec_summary e on e.job_id = j.job_id join mgmt_job_target jt on "
                                                    + "jt.execution_id = e.execution_id join mgmt_targets t on t.target_guid = jt.target_guid "
                                                    + "where j.job_description = 'Refreshing group storage for group: linux_servers' "
                                                    + "having bool_and(e.status not in (1, 2))"))
                {
                    hosts = rs.next() ? rs.getString(1) : null;
                }
            assertEquals("apphost2.example.com,dbhost1.example.com", hosts);
        }
    }

    @Test
    public void theTargetSettingsShowTheUpdatesPoliciesContextAndActionsCredentialsTheRepositoryHolds() throws Exception
    {
        // dbhost1's agent: a stand-in on this machine (the settings saved go on to it)
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            // orcl's Default Passwords policy, edited from its settings' policies tab: its violation context, the account's name
            String page = submit(get("/console/metrics/target/metricThresholds?type=oracle_database&target=orcl"), null, "event=onTabPolicies");
            page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyEditSettings[^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.contains("<dt>violationCtxtColumns</dt><dd><table border=\"1\"><tr><td>username</td></tr></table>"));
            // dbhost1's critical CPU action TOP_PROCESSES given credentials of its own and saved, while an update of dbhost1's
            // settings is under way
            st.executeUpdate("insert into mgmt_update_operations_details (operation_guid, destination_target_guid, execution_status) "
                             + "select decode(md5('apply to dbhost1'), 'hex'), target_guid, 2 from mgmt_targets where target_name = 'dbhost1.example.com'");
            String settings = "/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com";
            page = get(settings);
            assertTrue(page, page.contains("will cancel any pending changes to target monitoring settings"));
            page = submit(page, null, "event=goToAdvancedSettings", "source=0");
            page = submit(page, null, "event=editCritCA", "warning=80", "critical=95", "numOccurrences=1");
            page = submit(submit(page, "createJob", "event=onCredentialsSubtab"), "createJob", "event=onCredentialsSubtab", "preferredFlag=2");
            page = submit(page, "createJob", "event=saveToMonitoringSettings", "host.0.HostCreds.HostUserName=nobody",
                          "host.0.HostCreds.HostPassword=s3cret");
            submit(submit(page, null, "event=Continue", "warning=80", "critical=95", "numOccurrences=1"), null, "event=OK");
            // a new session's settings: the action's own credentials
            CookieHandler.setDefault(new CookieManager());
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            page = submit(get(settings), null, "event=goToAdvancedSettings", "source=0");
            page = submit(page, null, "event=editCritCA", "warning=80", "critical=95", "numOccurrences=1");
            page = submit(page, "createJob", "event=onCredentialsSubtab");
            assertTrue(page, page.contains("name=\"preferredFlag\" value=\"2\"") && page.contains("name=\"host.0.HostCreds.HostUserName\" value=\"nobody\""));
        }
        finally
        {
            agent.stop();
            sampleAgentUrl(agent);
        }
    }

    @Test
    public void aTargetsPoliciesTabLinksEachRulesScheduleToItsCollectionSettingsWhichLeadBackAsATemplatesDoes() throws Exception
    {
        // orcl's Policies tab: Default Passwords' schedule, Every 24 Hours, opens its collection's settings (every 24 hours);
        // every 12 hours continued there, the tab again, its schedule so
        String page = submit(get("/console/metrics/target/metricThresholds?type=oracle_database&target=orcl"), null, "event=onTabPolicies");
        String settings = get(link(page, "Every 24 Hours"));
        assertTrue(settings, settings.contains("Edit Collection Settings: Default Passwords</h1>") && settings.contains("name=\"repeatInterval\" value=\"24\"")
                             && settings.contains("value=\"FREQUENCY_HOURLY\" checked"));
        page = submit(settings, null, "repeatInterval=12", "event=Continue");
        assertTrue(page, page.contains("Metric and Policy Settings</h1>") && page.contains(">Every 12 Hours</a>"));
        // a template made from orcl (Setup, Monitoring Templates, Create), its Edit's Policies tab so: every 6 hours continued
        // there, the tab again, its schedule so
        page = get(link(get(link(get("/console/home"), "Setup")), "Monitoring Templates"));
        page = submit(submit(submit(page, null, "event=Create"), null, "selectedTargetName=orcl", "event=Continue"), null,
                      "templateNameKey=Orcl Schedules", "event=Submit");
        page = submit(submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Orcl Schedules"),
                             "event=Edit"), null, "event=onTabPolicies");
        settings = get(link(page, "Every 24 Hours"));
        assertTrue(settings, settings.contains("Edit Collection Settings: Default Passwords</h1>") && settings.contains("name=\"repeatInterval\" value=\"24\""));
        page = submit(settings, null, "repeatInterval=6", "event=Continue");
        assertTrue(page, page.contains("Edit Monitoring Template: Orcl Schedules</h1>") && page.contains(">Every 6 Hours</a>"));
        // orcl's agent collecting no Default Passwords (no collection row, logged in anew): the code gives the rule no schedule,
        // and its schedule's column draws none, no link named null
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("create table kept_collection as select * from mgmt_metric_collections where coll_name = 'Default Passwords'");
            st.executeUpdate("delete from mgmt_metric_collections where coll_name = 'Default Passwords'");
            try
            {
                logIn();
                page = submit(get("/console/metrics/target/metricThresholds?type=oracle_database&target=orcl"), null, "event=onTabPolicies");
                assertTrue(page, page.contains("<td>Default Passwords</td>") && !page.contains("/console/metrics/target/collectionSettings"));
            }
            finally // (orcl collecting it again, for the other tests)
            {
                st.executeUpdate("insert into mgmt_metric_collections select * from kept_collection");
                st.executeUpdate("drop table kept_collection");
            }
        }
    }

    @Test
    public void aTargetsPoliciesTabEditsViewsAndAddsItsPoliciesAsDrawn() throws Exception
    {
        // orcl's Policies tab: Default Passwords' Edit (and no Details: SYSMAN may edit orcl's settings) goes back to the tab's
        // settings (Continue, no Apply) and, with no corrective action set, offers to create one (no edit); its tables sort and
        // its Details' (a viewer's) tables page as drawn
        String page = submit(get("/console/metrics/target/metricThresholds?type=oracle_database&target=orcl"), null, "event=onTabPolicies");
        assertTrue(page, !page.contains(">Details</a>"));
        String edit = get(link(page, "Edit"));
        assertTrue(edit, edit.contains("value=\"doContinue\"") && edit.contains("value=\"createPolicyCA\"")
                         && !edit.contains("value=\"doApply\"") && !edit.contains("value=\"editPolicyCA\""));
        // two exclusions added, SYSTEM and DBSNMP, sorted by their column as drawn, then sorted again as drawn: the other order
        String sorted = submit(submit(submit(edit, null, "event=doAddRow"), null, "policyExclusionsList:0:0=SYSTEM", "event=doAddRow"), null,
                               "policyExclusionsList:0:1=DBSNMP", "source=policyExclusionsList", "value=0", "event=sort");
        assertTrue(sorted, sorted.indexOf("value=\"DBSNMP\"") > 0 && sorted.indexOf("value=\"DBSNMP\"") < sorted.indexOf("value=\"SYSTEM\""));
        sorted = submit(sorted, null, "event=sort");
        assertTrue(sorted, sorted.indexOf("value=\"SYSTEM\"") > 0 && sorted.indexOf("value=\"SYSTEM\"") < sorted.indexOf("value=\"DBSNMP\""));
        // eleven rows: goto's 11 as drawn shows its block, the eleventh row alone, which takes SCOTT; goto's 1 the first block
        for (int r = 2; r < 11; r++)
            sorted = submit(sorted, null, "event=doAddRow");
        String block = submit(sorted, null, "source=policyExclusionsList", "value=11", "event=goto");
        assertTrue(block, block.contains("name=\"policyExclusionsList:0:0\" value=\"\"") && !block.contains("SYSTEM"));
        block = submit(block, null, "policyExclusionsList:0:0=SCOTT", "source=policyExclusionsList", "value=1", "event=goto");
        assertTrue(block, block.contains("name=\"policyExclusionsList:0:0\" value=\"SYSTEM\"") && !block.contains("SCOTT"));
        // an administrator made on Setup's Administrators pages with View on orcl: the tab draws Details and no Edit, nor Add and
        // Remove (SYSMAN's draws them); the Edit's
        // address asked by hand opens the view with the code's refusal; the view's trail ends with its own title as text; its
        // goto as drawn, its parameters table's first rows: the view again, with its parameter
        String general = submit(get(link(get(link(get("/console/home"), "Setup")), "Administrators")), null, "event=add");
        String roles = submit(general, null, "userName=viewer1", "userPassword=Secret12", "verifyPassword=Secret12", "source=adminNav",
                              "value=2", "event=goto");
        String targets = submit(submit(roles, null, "event=goto"), null, "event=goto");
        String privileges = submit(submit(targets, null, "typeChoice=oracle_database", "event=goType"), null,
                                   "targetShuttle:trailing:items=orcl(Database Instance)", "event=goto");
        assertTrue(privileges, privileges.contains("name=\"roleAdminTargetPrivsTable:privilegeChoice:0\" value=\"View\" checked"));
        submit(privileges, null, "event=finish");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=viewer1&userPassword=Secret12");
        String viewed = submit(get("/console/metrics/target/metricThresholds?type=oracle_database&target=orcl"), null, "event=onTabPolicies");
        assertTrue(viewed, viewed.contains(">Details</a>") && !viewed.contains(">Edit</a>"));
        assertTrue(viewed, page.contains("value=\"doAddPolicies\"") && page.contains("value=\"doConfirmRemove\"")
                           && !viewed.contains("value=\"doAddPolicies\"") && !viewed.contains("value=\"doConfirmRemove\""));
        String refused = get(link(page, "Edit"));
        assertTrue(refused, refused.contains("View Policy Rule Settings: Default Passwords</h1>")
                            && refused.contains("<dd>You have view only privileges for this target.</dd>") && !refused.contains("value=\"doContinue\""));
        String view = get(link(viewed, "Details"));
        assertTrue(view, view.contains("<li>View Policy Rule Settings: Default Passwords</li></ul>") && !view.contains("<a href=\"\">"));
        view = submit(view, null, "event=goto");
        assertTrue(view, view.contains("View Policy Rule Settings: Default Passwords</h1>") && view.contains("<td>Number of Accounts</td>")
                         && view.contains("name=\"source\" value=\"policyParametersList\" checked"));
        // the viewer's OK as drawn posts the tab's own hasPriv (false): back to orcl's home, nothing saved (no agent asked)
        String ok = submit(viewed, null, "event=OK");
        assertTrue(ok, ok.contains("(VIEWER1) - Database Instance: orcl</h1>") && !ok.contains("saveDataErr"));
        // so does the Metric Thresholds tab's (its threshold changed) and an advanced settings' hasPriv is its own, false
        String thresholds = get("/console/metrics/target/metricThresholds?type=oracle_database&target=orcl");
        assertTrue(thresholds, submit(thresholds, null, "event=goToAdvancedSettings").contains("name=\"hasPriv\" value=\"false\""));
        ok = submit(thresholds, null, "metricThresholdsTable:warningThreshold:0=120", "event=OK");
        assertTrue(ok, ok.contains("(VIEWER1) - Database Instance: orcl</h1>") && !ok.contains("saveDataErr"));
        logIn();
        // apphost2's Add Policies lists the library's (the hosts') Critical Patch Advisories; searched from dbhost1's, its
        // Critical Patch Advisories ticked, added and confirmed, then the tab's OK (through apphost2's agent stand-in) stores it
        // with apphost2, with dbhost1's settings (importance 2, not the library's 3)
        AgentStandIn agent = new AgentStandIn(3873, Files.createTempDirectory("agent").toFile(), null, "apphost2.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            page = submit(get("/console/metrics/target/metricThresholds?type=host&target=apphost2.example.com"), null, "event=onTabPolicies");
            assertTrue(page, page.contains("value=\"doAddPolicies\"") && !page.contains("value=\"doConfirmRemove\""));
            String add = submit(page, null, "event=doAddPolicies");
            assertTrue(add, add.contains(">Critical Patch Advisories for Oracle Homes</a>"));
            add = submit(add, null, "event=SCPEFC", "SCPLBL_ADDPOLICIES0VC=target");
            add = submit(add, null, "event=SCPES", "SCPLBL_TARGETNAME_METAVER0TI=dbhost1.example.com");
            assertTrue(add, add.contains(">Critical Patch Advisories for Oracle Homes</a>"));
            // its confirmation's cancel goes back to Add Policies, the policy still ticked, whose Add confirmed adds it
            add = submit(submit(add, null, "policyAddPoliciesList:selected:0=true", "event=doConfirmAdd"), null, "event=cancel");
            assertTrue(add, add.contains("name=\"policyAddPoliciesList:selected:0\" value=\"true\" checked></td>\n<td><a href=\"")
                            && add.contains(">Critical Patch Advisories for Oracle Homes</a>"));
            page = submit(submit(add, null, "event=doConfirmAdd"), null, "event=accept");
            assertTrue(page, page.contains("event=doEditObject&amp;policyGuid=CF000000000000000000000000000001"));
            submit(page, null, "event=OK");
            try (ResultSet rs = st.executeQuery("select string_agg(c.importance::text, ',') from mgmt_policy_assoc a join mgmt_targets t"
                                                + " on t.target_guid = a.object_guid join mgmt_policy_assoc_cfg c on c.object_guid = a.object_guid"
                                                + " and c.policy_guid = a.policy_guid where t.target_name = 'apphost2.example.com'"
                                                + " and a.policy_guid = hextoraw('CF000000000000000000000000000001')"))
            {
                assertTrue(rs.next() && "2".equals(rs.getString(1)));
            }
            // its tab again draws Remove (none before: no rule to remove) and the rule's tick box; ticked, Remove's confirmation
            // accepted takes it off the tab, and OK off apphost2
            page = submit(get("/console/metrics/target/metricThresholds?type=host&target=apphost2.example.com"), null, "event=onTabPolicies");
            assertTrue(page, page.contains("name=\"policiesList:selected:0\" value=\"true\"> Critical Patch Advisories for Oracle Homes</label>"));
            // (the confirmation's cancel, which posts cancelConfirm back, a button of the confirmation's and not of the tab's: the
            // tab again, the rule there unticked)
            page = submit(submit(page, null, "policiesList:selected:0=true", "event=doConfirmRemove"), null, "event=cancel");
            assertTrue(page, page.contains("name=\"policiesList:selected:0\" value=\"true\"> Critical Patch Advisories for Oracle Homes</label>")
                             && !page.contains("value=\"cancelConfirm\""));
            page = submit(submit(page, null, "policiesList:selected:0=true", "event=doConfirmRemove"), null, "event=accept");
            assertTrue(page, page.contains("Policies Removed") && !page.contains("policyGuid=CF000000000000000000000000000001"));
            submit(page, null, "event=OK");
            try (ResultSet rs = st.executeQuery("select count(*) from mgmt_policy_assoc a join mgmt_targets t on t.target_guid = a.object_guid"
                                                + " where t.target_name = 'apphost2.example.com' and a.policy_guid = hextoraw('CF000000000000000000000000000001')"))
            {
                assertTrue(rs.next() && rs.getInt(1) == 0);
            }
            // (apphost2 without it again, for the other tests)
            st.executeUpdate("delete from mgmt_policy_assoc_cfg where object_guid = (select target_guid from mgmt_targets where target_name = 'apphost2.example.com')");
            st.executeUpdate("delete from mgmt_policy_assoc where object_guid = (select target_guid from mgmt_targets where target_name = 'apphost2.example.com')");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aKeyAddedOnAKeyedMetricsAdvancedSettingsIsStoredWithItsThresholds() throws Exception
    {
        // dbhost1's Filesystems space available, its advanced settings: Add draws a new row, its mount point /u05 and
        // thresholds 30 and 10 typed there; Continue and OK (through dbhost1's agent stand-in) store them for /u05
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            String page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
            page = submit(page, null, "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "pctAvailable"), "event=goToAdvancedSettings");
            page = submit(page, null, "event=Add");
            String row = ConsoleHost.row(page, "table:keyValuePart0", "");
            page = submit(page, null, "table:keyValuePart0:" + row + "=/u05", "table:warning:" + row + "=30", "table:critical:" + row + "=10",
                          "event=Continue");
            submit(page, null, "event=OK");
            String keys = "select string_agg(key_value || ':' || warning_threshold || '/' || critical_threshold, ',') from mgmt_metric_thresholds"
                          + " join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com' and key_value = '/u05'"
                          + " and metric_guid = mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable')";
            try (ResultSet rs = st.executeQuery(keys))
            {
                assertTrue(rs.next() && "/u05:30/10".equals(rs.getString(1)));
            }
            // (dbhost1 without it again, for the other tests)
            st.executeUpdate("delete from mgmt_metric_thresholds where key_value = '/u05'");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aKeysRowWithoutThresholdsIsListedOnItsThresholdsPageAmongAllMetricsAlone() throws Exception
    {
        // dbhost1's Filesystems space available for /u09, without thresholds (its row): its thresholds page as drawn (the
        // metrics with thresholds) lists the file systems' other rows, not /u09's; all metrics chosen, /u09's too
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, warning_operator, critical_operator)"
                             + " select target_guid, mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable'), 'Filesystems', '/u09', 2, 2"
                             + " from mgmt_targets where target_name = 'dbhost1.example.com'");
            try
            {
                String page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
                assertTrue(page, page.contains(">Filesystem Space Available (%)</label>") && !page.contains("value=\"/u09\""));
                page = submit(page, null, "metricFilter=allMetrics", "event=filterMetrics");
                assertTrue(page, page.contains("value=\"/u09\""));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_metric_thresholds where key_value = '/u09'");
            }
        }
    }

    @Test
    public void aPolicyViolationTickedOnItsDetailsIsExemptedAndItsExemptionRemoved() throws Exception
    {
        // orcl's Default Passwords violation (DBSNMP), from the violations page to its details, ticked and exempted until
        // removed as the exemption page draws it: gone from the violations not exempt
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        page = get(link(page, "Details"));
        String exempt = submit(page, null, "policyViolDetailsTable:selected:0=true", "event=exemptViolations");
        assertTrue(exempt, exempt.contains("Suppress Violation</h1>") && exempt.contains("value=\"1\" checked> until removed"));
        page = submit(exempt, null, "event=ok");
        assertTrue(page, page.contains("name=\"policyViolDetailsTable:length\" value=\"0\"") && !page.contains(">DBSNMP<"));
        // shown with the exempt ones: suppressed by SYSMAN; ticked, its exemption removed
        page = submit(page, null, "violationsShownSetting=Y", "event=go");
        assertTrue(page, page.contains("<span>Remove Suppression is specified</span>") && page.contains("<span>SYSMAN</span>"));
        page = submit(page, null, "policyViolDetailsTable:selected:0=true", "event=removeExemption");
        assertTrue(page, page.contains(">DBSNMP<") && !page.contains("Remove Suppression is specified"));
    }

    @Test
    public void aCommentAddedToAPolicyViolationTickedOnItsDetailsIsStored() throws Exception
    {
        // orcl's Default Passwords violation ticked on its details, Add Comment: the comment page draws the comment, which
        // emptied is refused with the code's message, and typed is stored with the violation; with eleven more of one's own,
        // its View Comments link from the details draws the ten newest, goto's 11 as drawn the eleventh and twelfth alone
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        page = get(link(page, "Details"));
        String add = submit(page, null, "policyViolDetailsTable:selected:0=true", "event=addComment");
        assertTrue(add, add.contains("Add Comment</h1>") && add.contains("<textarea name=\"comment\">"));
        add = submit(add, null, "comment=", "event=ok");
        assertTrue(add, add.contains("<dd>Enter a non-empty comment.</dd>"));
        page = submit(add, null, "comment=DBSNMP is locked until the upgrade", "event=ok");
        assertTrue(page, page.contains("Policy Violation Details: Default Passwords</h1>"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select a.user_name from mgmt_severity_annotation a join mgmt_violations v"
                 + " on v.violation_guid = a.severity_guid where a.message = 'DBSNMP is locked until the upgrade'"))
        {
            assertTrue(rs.next() && rs.getString(1).equals("SYSMAN") && !rs.next());
        }
        for (int n = 2; n <= 12; n++)
            page = submit(submit(page, null, "policyViolDetailsTable:selected:0=true", "event=addComment"), null,
                          "comment=Note " + n + " of mine", "event=ok");
        String comments = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyViewComment[^\"]*)\"><img.*", "$1").replace("&amp;", "&"));
        assertTrue(comments, comments.contains(">Note 12 of mine<") && comments.contains(">Note 3 of mine<") && !comments.contains(">Note 2 of mine<"));
        String next = submit(comments, null, "value=11", "event=goto");
        assertTrue(next, next.contains(">Note 2 of mine<") && next.contains(">DBSNMP is locked until the upgrade<") && !next.contains(">Note 3 of mine<"));
        // dbhost1's advisory violation (a current violation its evaluation stores alone) takes a comment the same way
        page = get("/console/ecm/policy/policyViolations?target=dbhost1.example.com&type=host&event=doSearch");
        page = get(link(page, "Details"));
        page = submit(submit(page, null, "policyViolDetailsTable:selected:0=true", "event=addComment"), null, "comment=Patched next window", "event=ok");
        comments = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyViewComment[^\"]*)\"><img.*", "$1").replace("&amp;", "&"));
        assertTrue(comments, comments.contains(">Patched next window<"));
    }

    @Test
    public void aSuppressionUntilADateGoneByIsRefusedWithTheCodesMessage() throws Exception
    {
        // orcl's Default Passwords violation ticked, suppressed until a day of 2020 as the exemption page draws it: the
        // code's message, and the violation still not exempt
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        String details = link(page, "Details");
        String exempt = submit(get(details), null, "policyViolDetailsTable:selected:0=true", "event=exemptViolations");
        exempt = submit(exempt, null, "exemptOption=2", "specificDate=1/1/20", "comment=Until the upgrade", "event=ok");
        assertTrue(exempt, exempt.contains("<dd>Enter a date that is greater than the current date.</dd>"));
        assertTrue(get(details).contains(">DBSNMP<"));
    }

    @Test
    public void suppressWithNoViolationTickedAndASettingsEditReturningToTheDetailsDrawTheirMessages() throws Exception
    {
        // orcl's Default Passwords details: Suppress with none ticked, as drawn, answers the code's message; its settings'
        // link followed and applied as drawn (through dbhost1's agent stand-in, which holds orcl) returns with its confirmation
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        page = get(link(page, "Details"));
        String none = submit(page, null, "event=exemptViolations");
        assertTrue(none, none.contains("<dd>Select at least one violation to suppress.</dd>"));
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try
        {
            page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyEditSettings[^\"]*)\".*", "$1").replace("&amp;", "&"));
            page = submit(page, null, "event=doApply");
            assertTrue(page, page.contains("Details: Default Passwords</h1>") && page.contains("<dd>Policy Rule: Default Passwords has been updated.</dd>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aPolicyDisabledFromAViolationsDetailsHasItsViolationsOnTheTargetDeleted() throws Exception
    {
        // orcl's Default Passwords settings, from its violation's details, applied Disabled as drawn (through dbhost1's agent
        // stand-in, which holds orcl): back on the violations with the code's message, orcl's violation gone
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        page = get(link(page, "Details"));
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyEditSettings[^\"]*)\".*", "$1").replace("&amp;", "&"));
            page = submit(page, null, "selPolicyEval=disabled", "event=doApply");
            assertTrue(page, page.contains("<dd>As a result of disabling the policy evaluation for Default Passwords, all previously existing violations have been deleted.</dd>")
                             && !page.contains("<td>Default Passwords</td><td>orcl</td>"));
            // (enabled again, its violation found anew and counted, for the other tests)
            st.executeUpdate("update mgmt_policy_assoc set is_enabled = 1");
            st.executeUpdate("insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level,"
                             + " violation_type, message) select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level,"
                             + " violation_type, message from mgmt_violations where violation_guid = decode(md5('violation orcl DBSNMP'), 'hex')");
            st.executeUpdate("update mgmt_policy_assoc_eval_summ set total_violations_logged = 1, non_exempt_violations_logged = 1,"
                             + " max_violation_level = 25 where policy_guid = decode(md5('policy Default Passwords'), 'hex')");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aPolicyDisabledFromAViolationsDetailsIsCountedNoMoreOnItsTargetsHomeAndItsGroups() throws Exception
    {
        // orcl's Default Passwords disabled on its settings from its violation's details as drawn (through dbhost1's agent
        // stand-in): orcl's home and prodgroup's summary count no critical violation or rule violated, where they counted 1
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        page = get(link(page, "Details"));
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyEditSettings[^\"]*)\".*", "$1").replace("&amp;", "&"));
            submit(page, null, "selPolicyEval=disabled", "event=doApply");
            String home = get("/console/target/homepage$target=orcl$type=oracle*_database");
            String group = get("/console/target/groups/view/home?target=prodgroup&type=composite")
                .replaceAll("(?s).*<div id=\"POLICY_VIOLATIONS_SUMMARY\">(.*?)</div>.*", "$1");
            assertTrue(home, home.contains("title=\" Critical Violations 0\">0<") && home.contains("title=\" Critical Rules Violated 0\">0<"));
            assertTrue(group, group.contains("<tr><td>25</td><td>0</td><td>0</td>"));
            // (enabled again, its violation found anew and counted, for the other tests)
            st.executeUpdate("update mgmt_policy_assoc set is_enabled = 1");
            st.executeUpdate("insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level,"
                             + " violation_type, message) select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level,"
                             + " violation_type, message from mgmt_violations where violation_guid = decode(md5('violation orcl DBSNMP'), 'hex')");
            st.executeUpdate("update mgmt_policy_assoc_eval_summ set total_violations_logged = 1, non_exempt_violations_logged = 1,"
                             + " max_violation_level = 25 where policy_guid = decode(md5('policy Default Passwords'), 'hex')");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aGroupsPolicyAndSecuritySummariesAreDrawnWithTheirCountsAndLinks() throws Exception
    {
        // prodgroup's home, from the landing page by drawn links alone: its policy violations summary counts orcl's critical
        // violation, its row's link named by its count, to the violations that list it; Policy Trend Overview and Security At a
        // Glance, each by the bundle's text; each page's Targets tab back to the group
        String home = get(link(get(link(get(link(get("/console/home"), "Targets")), "Groups")), "prodgroup"));
        String summary = home.replaceAll("(?s).*<div id=\"POLICY_VIOLATIONS_SUMMARY\">(.*?)</div>.*", "$1");
        Matcher critical = Pattern.compile("<tr><td>25</td><td>1</td>(<td>\\d+</td>){3}<td><a href=\"/em(/console/ecm/policy/policyViolations[^\"]*)\">1</a>")
                                  .matcher(summary);
        assertTrue(summary, critical.find() && !home.contains("PolicyViolationsSummaryJspBean@") && !home.contains(">/em/console/"));
        String list = get(link(summary, "1")), trend = get(link(home, "Policy Trend Overview")), glance = get(link(home, "Security At a Glance"));
        assertTrue(list, list.contains("<td>Default Passwords</td><td>orcl</td>"));
        assertTrue(trend, !trend.contains("No data is currently available"));
        assertTrue(glance, glance.contains("Security At a Glance</h1>"));
        // Security At a Glance names each target by its name (orcl, to its home) and an advisory's Remedies as the advisory pages do
        assertTrue(glance, get(link(glance, "orcl")).contains("Database Instance: orcl</h1>")
                           && get(link(glance, "Remedies")).contains("Critical Patch Advisories for Oracle Homes</h1>"));
        for (String back : new String[] { list, trend, glance })
            assertTrue(back, get(link(get(link(get(link(back, "Targets")), "Groups")), "prodgroup")).contains("<h2 id=\"group\">"));
    }

    @Test
    public void thePolicyTrendOverviewChartsTheViolationsTheRepositoryCounts() throws Exception
    {
        // orcl's Policy Trend Overview from its home: its score and its critical violation (DBSNMP), as the repository counts
        // them; the violation suppressed on its details as drawn: none from then on (and prodgroup's trend has its data too)
        String home = get("/console/target/homepage$target=orcl$type=oracle*_database");
        String trend = home.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/trend[^\"]*)\">Policy Trend Overview</a>.*", "$1").replace("&amp;", "&");
        String page = get(trend);
        assertTrue(page, page.contains("<dd>Compliance Score (%): 80</dd>") && page.contains("<dd>Critical Violations: 1</dd>")
                         && !page.contains("No data is currently available"));
        page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        String details = get(link(page, "Details"));
        page = submit(submit(details, null, "policyViolDetailsTable:selected:0=true", "event=exemptViolations"), null, "event=ok");
        try
        {
            String after = get(trend);
            assertTrue(after, after.matches("(?s).*<dd>Critical Violations: 1</dd>.*<dd>Critical Violations: 0</dd>.*"));
            after = get("/console/ecm/policy/trend?showAllViol=true&type=composite&target=prodgroup");
            assertTrue(after, after.contains("<dd>Critical Violations: 0</dd>") && !after.contains("No data is currently available"));
        }
        finally
        {
            submit(submit(page, null, "violationsShownSetting=Y", "event=go"), null, "policyViolDetailsTable:selected:0=true", "event=removeExemption");
        }
    }

    @Test
    public void aPolicyTrendsPeriodCategoryAndTargetTypeAreChosenFromTheirLists() throws Exception
    {
        // orcl's Policy Trend Overview: the last 7 days chosen, as drawn (all categories), chart its score; prodgroup's: the last
        // 31 days, Security and its databases chosen, chart theirs, each list drawn with the one chosen, then its custom period
        String page = submit(get("/console/ecm/policy/trend?showAllViol=false&type=oracle_database&target=orcl"), null, "timePeriod=7",
                             "event=timePeriodChg");
        assertTrue(page, page.contains("<dd>Compliance Score (%): 80</dd>") && page.contains("<option value=\"7\" selected>Last 7 Days</option>"));
        page = submit(get("/console/ecm/policy/trend?showAllViol=true&type=composite&target=prodgroup"), null, "timePeriod=31",
                      "category=Security", "targetTypeFilter=oracle_database", "event=timePeriodChg");
        assertTrue(page, page.contains("<dd>Compliance Score (%): 80</dd>") && page.contains("<option value=\"Security\" selected>")
                         && page.contains("<option value=\"oracle_database\" selected>Database Instance</option>"));
        // its custom period, its start and end drawn as its bean holds them (the last 6 hours), the hours chosen from lists: OK
        // with the start a day earlier, before the data collected (collected as loaded, rolled up from this day's midnight),
        // offers the period collected, which OK as drawn charts
        page = submit(page, null, "timePeriod=custom", "event=timePeriodChg");
        assertTrue(page, page.matches("(?s).*<select name=\"startHour\">.*<option value=\"\\d+\" selected>.*<input type=\"text\" name=\"endDate\" value=\"\\d.*"));
        DateFormat day = DateFormat.getDateInstance(DateFormat.SHORT, java.util.Locale.US);
        Date start = day.parse(page.replaceAll("(?s).*<input type=\"text\" name=\"startDate\" value=\"([^\"]*)\".*", "$1"));
        page = submit(page, null, "startDate=" + day.format(new Date(start.getTime() - 86400000L)), "event=ok");
        assertTrue(page, page.contains("The policy violation data is available only for the time period specified."));
        page = submit(page, null, "event=ok");
        assertTrue(page, page.contains("Trend Overview For Custom Range") && page.contains("<option value=\"custom\" selected>"));
    }

    @Test
    public void aPolicyTrendsCustomPeriodWhoseStartItsShortDateDoesNotReadIsRefused() throws Exception
    {
        // orcl's Policy Trend Overview, its custom period: a start typed as the console's other date fields take it (Dec 18,
        // 2026), which the period's short date does not read: OK refuses it on the period's page
        String page = submit(get("/console/ecm/policy/trend?showAllViol=false&type=oracle_database&target=orcl"), null, "timePeriod=custom",
                             "event=timePeriodChg");
        page = submit(page, null, "startDate=Dec 18, 2026", "event=ok");
        assertTrue(page, page.contains("The Start Date should be before the End Date.") && page.contains("name=\"startDate\""));
    }

    @Test
    public void thePolicyViolationsAndErrorsPagesSearchAsDrawnAndTheErrorsTabListsAPolicysCollectionError() throws Exception
    {
        // orcl's Default Passwords collection failed, as its agent's upload records it; the violations page's Errors tab as drawn lists it;
        // each page's search region as drawn, a target name typed, lists what it matches
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message)"
                             + " select target_guid, mgmt_metric.generate_metric_guid(target_type, 'Default Passwords', ' '), 'Default Passwords', now(),"
                             + " 'ORA-00942: table or view does not exist' from mgmt_targets where target_name = 'orcl'");
            String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
            String found = submit(page, null, "SCPLBL_TARGETTYPE0VC=", "SCPLBL_TARGETNAME0TI=dbhost1.example.com", "event=SCPES");
            for (int i = 0; i < 60 && found.contains("name=\"progressForm\""); i++, Thread.sleep(500))
                found = submit(found, null, "event=refresh");
            assertTrue(found, found.contains("<td>Critical Patch Advisories for Oracle Homes</td><td>dbhost1.example.com</td>")
                              && !found.contains("<td>Default Passwords</td>"));
            page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyErrors[^\"]*)\">Errors</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.contains("ORA-00942: table or view does not exist"));
            page = submit(page, null, "SCPLBL_TARGETNAME0TI=dbhost1.example.com", "event=SCPES");
            assertTrue(page, !page.contains("ORA-00942") && submit(page, null, "SCPLBL_TARGETNAME0TI=orcl", "event=SCPES").contains("ORA-00942"));
            st.executeUpdate("delete from mgmt_current_metric_errors where coll_name = 'Default Passwords'");
        }
    }

    @Test
    public void aClearedAlertIsDrawnInTheAlertHistoryWithItsEndTimeAndDuration() throws Exception
    {
        // dbhost1's power supply critical, cleared 3 minutes later, as README logs alerts; its last 24 hours' history
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            for (String[] s : new String[][] { { "10", "25", "failed" }, { "7", "15", "ok" } })
                st.execute("select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'GenericExternalAlertMetric', 'Alert',"
                           + " 'PSU7', (date_trunc('minute', now()) - interval '" + s[0] + " minutes')::timestamp, " + s[1] + ", null, '1',"
                           + " 'Power supply 7 " + s[2] + "', null, null, null, null, null, null, null, null, null, null, 1)");
        }
        String page = submit(get("/console/monitoring/statusCurrent$type=host$target=dbhost1.example.com"), null, "refOptionChoice=byDay",
                             "event=refreshToOption");
        // each row: message, its link, end, severity, duration (minutes), start
        Matcher failed = Pattern.compile("<tr><td>Power supply 7 failed</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>([^<]+)</td><td>[^<]*</td><td>3</td>").matcher(page);
        assertTrue(page, failed.find());
        assertTrue(page, page.contains("<tr><td>Power supply 7 ok</td>") && page.contains("<td>0</td><td>" + failed.group(1) + "</td></tr>"));
    }

    @Test
    public void aMetricsSeverityChartOnItsTargetsAlertHistoryIsDrawnFromItsSeverityHistory() throws Exception
    {
        // dbhost1's longest I/O service time critical 10 minutes ago, clear 3 minutes later (its severity history's rows); dbhost1's
        // Alert History (from its home) draws that metric's chart: an image, drawn from the segments of that history
        String own = "select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'longestServ'), ' ', date_trunc('minute', now())"
                     + " - interval '%s minutes', %s, 'Longest I/O service time is %s ms' from mgmt_targets where target_name = 'dbhost1.example.com'";
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            for (String[] s : new String[][] { { "10", "25", "900" }, { "7", "15", "12" } })
                st.executeUpdate("insert into mgmt_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message) "
                                 + String.format(own, (Object[])s));
            try
            {
                String history = get(link(get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com"), "Alert History"));
                Matcher image = Pattern.compile("<td>/em(/img/target\\?[^<]*metricColumn=longestServ&amp;metricGuid=(\\w+)&amp;imageName=severityChart)</td>")
                                       .matcher(history);
                assertTrue(history, image.find());
                java.net.HttpURLConnection chart = (java.net.HttpURLConnection)new java.net.URL(ConsoleHost.url(image.group(1).replace("&amp;", "&")))
                                                   .openConnection();
                assertTrue(chart.getContentType(), chart.getResponseCode() == 200 && "image/gif".equals(chart.getContentType()));
                assertEquals(500, javax.imageio.ImageIO.read(chart.getInputStream()).getWidth());
                // its segments, as the chart's image reads them for its parameters: clear, critical for 3 minutes, clear since (7 minutes
                // and the seconds of this minute gone, so 7 or 8 rounded)
                ResultSet rs = st.executeQuery("select string_agg(severity_code || ':' || round(duration), ',' order by start_timestamp) from"
                                               + " unnest(em_severity.get_severity_segments('dbhost1.example.com', 'host', 'Load', 'longestServ',"
                                               + " hextoraw('" + image.group(2) + "'), null, null, null, 1, 3))");
                assertTrue(rs.next());
                assertTrue(rs.getString(1), rs.getString(1).matches("15:\\d+,25:3,15:[78]"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_severity where message like 'Longest I/O service time is %'");
            }
        }
    }

    @Test
    public void aDatabasesAllMetricsListsItsAlertLog() throws Exception
    {
        String page = get("/console/metrics/allMetrics?type=oracle_database&target=orcl");
        assertTrue(page, page.contains("metric=alertLog&amp;target=orcl\">Alert Log</a>")
                         && page.contains("$metric=alertLog$showRealTime=yes$type=oracle*_database$target=orcl\">Generic Alert Log Error</a>"));
    }

    @Test
    public void aMetricsMobileDetailsChartIsDrawnAndItsAlertHistorySortedAsChosen() throws Exception
    {
        // dbhost1's CPU utilization on the mobile metric page: its chart's image, as drawn
        String page = get("/console/monitoring/em2go/metricDetail$target=dbhost1.example.com$type=host$metric=Load$metricColumn=cpuUtil"
                          + "$pageType=byDay");
        Matcher image = Pattern.compile("<dt>image</dt><dd>/em(/img/monitoring/metricDetail[^<]*)</dd>").matcher(page);
        assertTrue(page, image.find());
        java.net.HttpURLConnection chart = (java.net.HttpURLConnection)new java.net.URL(ConsoleHost.url(image.group(1).replace("&amp;", "&")))
                                           .openConnection();
        assertTrue(chart.getContentType(), chart.getResponseCode() == 200 && "image/gif".equals(chart.getContentType()));
        assertEquals(200, javax.imageio.ImageIO.read(chart.getInputStream()).getWidth());
        // its alert history, the sample's warning and a clear of one's own before it, newest first; by message, ascending, as drawn
        String own = "select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), ' ', date_trunc('minute', now())"
                     + " - interval '40 minutes', 15, 'CPU Utilization is 42%, fallen below warning (80) threshold.' from mgmt_targets"
                     + " where target_name = 'dbhost1.example.com'";
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message) " + own);
            try
            {
                page = get("/console/monitoring/em2go/metricDetail$target=dbhost1.example.com$type=host$metric=Load$metricColumn=cpuUtil"
                           + "$pageType=byDay");
                assertTrue(page, page.indexOf("<td>CPU Utilization is 8...</td>") < page.indexOf("<td>CPU Utilization is 4...</td>"));
                page = submit(page, null, "value=3", order(page, "ascending"), "event=goToPage");
                assertTrue(page, page.indexOf("<td>CPU Utilization is 4...</td>") > 0
                                 && page.indexOf("<td>CPU Utilization is 4...</td>") < page.indexOf("<td>CPU Utilization is 8...</td>"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_severity where (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message) in ("
                                 + own + ")");
            }
        }
    }

    @Test
    public void aCustomPeriodTypedIsDrawnOnTheMetricsPageAndOneEndingBeforeItStartsIsRefused() throws Exception
    {
        // dbhost1's CPU utilization, Custom... chosen on its view list: yesterday from 3 to 6 AM typed on the period's page, over
        // values of one's own of 4 and 5 AM
        String yesterday = DateFormat.getDateInstance(DateFormat.MEDIUM, java.util.Locale.US)
                                     .format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        String own = "select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), ' ', date_trunc('day', now())"
                     + " - interval '1 day' + h * interval '1 hour', v from mgmt_targets, (values (4, 33), (5, 44)) as v(h, v)"
                     + " where target_name = 'dbhost1.example.com'";
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value) " + own);
            try
            {
                String metric = get("/console/monitoring/metricDetail$target=dbhost1.example.com$type=host$metric=Load$metricColumn=cpuUtil$pageType=byDay");
                String period = submit(metric, null, "viewChoice=byCustom", "event=goToPage");
                assertTrue(period, period.contains("<select name=\"startHour\">"));
                String page = submit(period, null, "startDate=" + yesterday, "startHour=3", "startTime=AM", "endDate=" + yesterday,
                                     "endHour=6", "endTime=AM", "event=ct_ok");
                assertTrue(page, page.contains("<dt>timestamp</dt><dd>" + yesterday + ", 3:00:00 AM UTC to " + yesterday + ", 6:00:00 AM UTC</dd>")
                                 && page.contains("<dt>average</dt><dd>38.5</dd>"));
                page = submit(period, null, "startDate=" + yesterday, "startHour=6", "startTime=AM", "endDate=" + yesterday, "endHour=3",
                              "endTime=AM", "event=ct_ok");
                assertTrue(page, page.contains("End Date cannot be before the Start Date"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_metrics_raw where (target_guid, metric_guid, key_value, collection_timestamp, value) in (" + own + ")");
            }
        }
    }

    @Test
    public void aCustomPeriodsPageDrawsTheDataAvailableFromTheTargetsFirstLoad() throws Exception
    {
        // dbhost1's CPU utilization, Custom... chosen on its view list: its data available from dbhost1's first load (the sample's)
        String metric = get("/console/monitoring/metricDetail$target=dbhost1.example.com$type=host$metric=Load$metricColumn=cpuUtil$pageType=byDay");
        String period = submit(metric, null, "viewChoice=byCustom", "event=goToPage");
        assertTrue(period, period.contains("<dt>dataAvailable</dt><dd>May 1, 2024, 8:00:00 AM UTC to "));
    }

    @Test
    public void aBaselineChosenOnItsRowIsSavedAsDrawnAndDeletedOnItsConfirmation() throws Exception
    {
        // dbhost1's Weekdays chosen on its row, edited and saved as drawn: its date, hour and CPU row kept
        String list = "/console/monitoring/targetBaselines$type=host$target=dbhost1.example.com";
        String page = get(list), date = page.replaceAll("(?s).*<tr><td>([^<]*)</td><td>Weekdays</td>.*", "$1");
        page = submit(submit(page, null, "event=editBaseline"), null, "event=Save");
        assertTrue(page, page.contains("<tr><td>" + date + "</td><td>Weekdays</td>"));
        page = get("/console/monitoring/baselineDefView$type=host$target=dbhost1.example.com$baselineName=Weekdays$mode=view");
        assertTrue(page, page.contains("<td>CPU Utilization (%)</td><td>0</td><td>0</td><td>true</td><td>75</td>"));
        // deleted on its confirmation
        page = submit(submit(get(list), null, "event=confirmDelete"), null, "event=Delete");
        assertTrue(page, page.contains("<h1>Metric Baselines</h1>") && !page.contains("Weekdays"));
    }

    @Test
    public void aStaticBaselineIsCreatedViewedAndDroppedFromTheThresholdsPagesLink() throws Exception
    {
        // dbhost1's thresholds page links to its metric baselines, whose static baselines page creates one over the last two
        // weeks (its days typed as the page's example shows them), grouped by hour of weekdays and weekends as drawn
        String page = get(link(get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com"), "Metric Baselines"));
        page = get(link(get(link(page, "Manage Static Metric Baselines")), "Create Static Metric Baseline"));
        DateFormat day = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String from = day.format(new Date(System.currentTimeMillis() - 15 * 86400000L));
        page = submit(page, null, "bsln=Peak", "ivdb=" + from, "ivde=" + day.format(new Date(System.currentTimeMillis() - 86400000L)),
                      "event=create");
        // its creation's progress page refreshed until it is done: the baselines page lists it
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        assertTrue(page, page.contains("Baseline &quot;Peak&quot; created.") && page.contains("By Hour of Day, over Weekdays and Weekend"));
        // viewed from its name; dropped from its Delete link, confirmed
        String view = get(link(page, "Peak"));
        assertTrue(view, view.contains("<h2>Manage Adaptive Thresholds: Peak</h2>") && view.contains("<dd>From " + from + " to "));
        page = submit(get(link(page, "Delete")), null, "conf=y");
        assertTrue(page, page.contains("Baseline &quot;Peak&quot; dropped.") && !page.contains(">Peak</a>"));
    }

    @Test
    public void eachTargetsMetricBaselinesPageDrawsItsOwnDaysOfData() throws Exception
    {
        // dbhost1's page scan rate of thirty days ago (its row), registered for baselining: dbhost1's Metric Baselines page (its
        // thresholds page's link) draws thirty days of data; apphost2's, drawn next in the same session, its own: none
        String own = " from mgmt_targets where target_name = 'dbhost1.example.com'";
        String scan = "mgmt_metric.generate_metric_guid('host', 'Load', 'pgScanRate')";
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value) select target_guid, "
                             + scan + ", ' ', date_trunc('minute', now()) - interval '30 days', 5" + own);
            st.execute("select mgmt_bsln.register_datasource(target_guid, " + scan + ", ' ')" + own);
            try
            {
                String page = get(link(get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com"), "Metric Baselines"));
                assertTrue(page, page.contains("<dt>Accumulation</dt><dd>30 days</dd>"));
                page = get(link(get("/console/metrics/target/metricThresholds?type=host&target=apphost2.example.com"), "Metric Baselines"));
                assertTrue(page, page.contains("<dt>Accumulation</dt><dd>0 days</dd>"));
            }
            finally
            {
                st.execute("select mgmt_bsln.deregister_datasource(target_guid, " + scan + ", ' ')" + own);
                st.executeUpdate("delete from mgmt_metrics_raw where metric_guid = " + scan + " and collection_timestamp < now() - interval '29 days'");
            }
        }
    }

    // The address of the link of that text a page draws.
    private static String link(String page, String text)
    {
        Matcher m = Pattern.compile("<a href=\"/em([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    public void editThresholdsDrawsItsRowsWhichSubmitSavesAsDrawn() throws Exception
    {
        // apphost2's CPU row, its warning typed anew, the other rows as drawn; Manage Metrics' copy from then reaches the
        // target to copy from with the rows drawn there
        String page = get("/console/monitoring/editMetricThresholds" + APPHOST2);
        String cpu = ConsoleHost.row(page, "emt:mc", "cpuUtil");
        submit(page, null, "emt:wt:" + cpu + "=86", "event=Submit");
        page = get("/console/monitoring/editMetricThresholds" + APPHOST2);
        assertTrue(page, page.contains("name=\"emt:wt:" + cpu + "\" value=\"86\""));
        page = submit(get("/console/monitoring/manageMetrics" + APPHOST2), null, "event=copyFrom");
        assertTrue(page, page.contains("<h1>Copy Thresholds</h1>") && page.contains("<option value=\"dbhost1.example.com\">"));
    }

    @Test
    public void editThresholdsChosenOnManageMetricsOpensTheEditPage() throws Exception
    {
        // dbhost1's Manage Metrics, Edit Thresholds as drawn: the edit page with its filesystem row's critical threshold
        String page = submit(get("/console/monitoring/manageMetrics$type=host$target=dbhost1.example.com"), null, "event=editThresholds");
        assertTrue(page, page.contains("<h1>Edit Thresholds</h1>")
                         && page.contains("name=\"emt:ct:" + ConsoleHost.row(page, "emt:mc", "pctAvailable") + "\" value=\"5\""));
    }

    @Test
    public void aMountPointsThresholdsAreAddedReorderedSavedAndRemovedOnTheKeyValuesPagesAsDrawn() throws Exception
    {
        // apphost2's file systems row chosen on Edit Thresholds, its key values: /u01's and /u02's thresholds each typed on
        // the empty row and added, /u02 put first, saved back to Edit Thresholds and submitted, are stored in that order
        // (with those of all other mount points), through apphost2's agent (README's second stand-in, at the sample rows' URL)
        AgentStandIn agent = new AgentStandIn(3873, Files.createTempDirectory("agent").toFile(), null, "apphost2.example.com");
        try
        {
            String edit = "/console/monitoring/editMetricThresholds" + APPHOST2;
            String page = get(edit);
            page = submit(page, null, "emt:selected=" + ConsoleHost.row(page, "emt:mc", "pctAvailable"), "event=addFilters");
            assertTrue(page, page.contains("<h1>Edit Thresholds for Key Values</h1>"));
            for (String[] key : new String[][] { { "/u01", "30", "10" }, { "/u02", "40", "20" } })
            {
                String row = ConsoleHost.row(page, "editKeyColumnTable:kv", "");
                page = submit(page, null, "editKeyColumnTable:metricLabelVal:" + row + "=" + key[0], "editKeyColumnTable:wt:" + row + "=" + key[1],
                              "editKeyColumnTable:ct:" + row + "=" + key[2], "event=addFilter");
            }
            page = submit(submit(page, null, "event=rearrangeFilters"), null, "isTextInput:leading:items=/u02;/u01", "event=doRearrangeFilters");
            submit(submit(page, null, "event=saveFilters"), null, "event=Submit");
            String keys = "select string_agg(key_value || ':' || coalesce(warning_threshold, '') || '/' || coalesce(critical_threshold, ''), ',' order by eval_order)"
                          + " from mgmt_metric_thresholds join mgmt_targets using (target_guid) where target_name = 'apphost2.example.com'"
                          + " and metric_guid = mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable')";
            try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                            + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
            {
                ResultSet rs = st.executeQuery(keys);
                assertTrue(rs.next() && "/u02:40/20,/u01:30/10, :/".equals(rs.getString(1)));
                // /u01's row chosen on the key values page and removed, saved and submitted: gone
                page = get(edit);
                page = submit(page, null, "emt:selected=" + ConsoleHost.row(page, "emt:kv", "/u01"), "event=addFilters");
                page = submit(page, null, "editKeyColumnTable:selected=" + ConsoleHost.row(page, "editKeyColumnTable:kv", "/u01"), "event=removeFilter");
                submit(submit(page, null, "event=saveFilters"), null, "event=Submit");
                rs = st.executeQuery(keys);
                assertTrue(rs.next() && "/u02:40/20, :/".equals(rs.getString(1)));
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aGroupsMembersAvailabilityIsFilteredByTheStateChosenAsDrawn() throws Exception
    {
        // prodgroup's members up (state 1, chosen in its list): dbhost1 and orcl, not apphost2, which is down
        String page = submit(get("/console/monitoring/availCurrent$target=prodgroup$type=composite"), null,
                             "statusChoice=1", "event=statusChange");
        assertTrue(page, page.contains("name=\"statusChoice\" value=\"1\" checked") && page.contains("<td>dbhost1.example.com</td>")
                         && page.contains("<td>orcl</td>") && !page.contains("<td>apphost2.example.com</td>"));
    }

    @Test
    public void aFileSystemsTabOfAHostsStoragePageIsSortedAsDrawn() throws Exception
    {
        // dbhost1's file systems: the sort as drawn (its table the source) on the mount point column, the state shown turned
        String page = get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com&selTab=3");
        page = submit(page, null, "value=0", "event=sort");
        int root = page.indexOf("<td>/</td><td>/dev/sda1</td>");
        assertTrue(page, root > 0 && page.indexOf("<td>/u01</td><td>/dev/sdb1</td>") < root);
    }

    @Test
    public void aHostsStoragePageShowsItsAdditionalTraceInformationAgainOnceHidden() throws Exception
    {
        // dbhost1's storage page: its additional trace information hidden, then shown again, each by its button as drawn
        String page = submit(get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com"), null, "event=hide");
        page = submit(page, null, "event=show");
        assertEquals(page, "true", page.replaceAll("(?s).*<div class=\"data\" id=\"showStackTrace\"><h2>showStackTrace</h2>\\s*([^<]*?)\\s*<.*", "$1"));
    }

    @Test
    public void aChosenPeriodOfAHostsStorageHistoryIsShownAsDrawn() throws Exception
    {
        // dbhost1's storage page, then its history over the last 3 months chosen on the period list
        get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com");
        String page = get("/console/storage/host/hostStorageHistory?type=host&target=dbhost1.example.com");
        page = submit(page, null, "viewPeriodChoice=3M", "event=viewHistoryByResource");
        assertTrue(page, page.contains("<dt>historyStatsHeader</dt><dd>Statistics for the Last 3 Months</dd>")
                         && page.contains("<dt>description</dt><dd>Used (GB): 105.5</dd>") && page.contains("<option value=\"3M\" selected>"));
    }

    @Test
    public void aHostsStorageHistoryTabsAndTheHostsSharingADiskAreLinks() throws Exception
    {
        // dbhost1's storage history: its Volumes tab's link followed; a disk's hosts sharing it: dbhost1's link to its home
        String details = get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com");
        String history = get("/console/storage/host/hostStorageHistory?type=host&target=dbhost1.example.com");
        Matcher tab = Pattern.compile("<a href=\"/em(/console/storage/host/hostStorageHistory[^\"]*selTab=1[^\"]*)\">").matcher(history);
        assertTrue(history, tab.find());
        history = get(tab.group(1).replace("&amp;", "&"));
        assertTrue(history, history.contains("<dt>selectedTabIndex</dt><dd>1</dd>"));
        String shared = get(details.replaceAll("(?s).*<a href=\"/em(/console/storage/host/hostsSharingResource[^\"]*)\">.*", "$1").replace("&amp;", "&"));
        Matcher host = Pattern.compile("<a href=\"/em(/console/monitoring/hostOverview[^\"]*)\">").matcher(shared);
        assertTrue(shared, host.find() && host.group(1).contains("$target=dbhost1.example.com") && get(host.group(1)).contains(">Administration</a>"));
    }

    @Test
    public void aFilerWithoutQtreesDrawsItsQtreeCapacityNotAvailable() throws Exception
    {
        // filer1's home: its rows hold no qtree capacity (its sample rows' volumes only), drawn as not available
        String home = get("/console/target/filer/filerOverview$type=netapp*_filer$target=filer1");
        assertTrue(home, home.contains("<dt>filerQtreeCapacityLimit</dt><dd>Not Available</dd>")
                         && home.contains("<dt>filerQtreeCapacityUsed</dt><dd>Not Available</dd>") && !home.contains("NaN"));
    }

    // dbhost1's storage page refreshed as drawn through its agent (a stand-in on this machine that uploads what it
    // collects): the page once the new collection is loaded (its collection time changed)
    private static String refreshedStorage() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            String details = "/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com", page = get(details);
            String time = "<dt>collectionTimestamp</dt><dd>" + page.replaceAll("(?s).*<dt>collectionTimestamp</dt><dd>([^<]*)<.*", "$1") + "<";
            page = submit(page, null, "event=refreshHostStorage");
            for (int i = 0; i < 60 && (page.contains("name=\"progressForm\"") || page.contains(time)); i++, Thread.sleep(500))
                page = page.contains("name=\"progressForm\"") ? submit(page, null, "event=refresh") : get(details);
            return page;
        }
        finally
        {
            agent.stop();
            sampleAgentUrl(agent);
        }
    }

    @Test
    public void aHostsStorageRefreshDrawsThisMachinesDisksAndVolumes() throws Exception
    {
        // dbhost1's Disks tab (the one the page opens on) draws each disk of this machine (a block device of its hardware)
        // with its size (GB), its Volumes tab (its link as drawn) each device-mapper or software RAID volume (none: no row)
        String disks = refreshedStorage();
        String volumes = get(disks.replaceAll("(?s).*<dt>subTabUrl1</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        java.text.NumberFormat gb = java.text.NumberFormat.getInstance();
        gb.setMinimumFractionDigits(2);
        gb.setMaximumFractionDigits(2);
        int count = 0;
        for (java.io.File d : new java.io.File("/sys/block").listFiles())
        {
            double sectors = Double.parseDouble(new String(Files.readAllBytes(new java.io.File(d, "size").toPath())).trim());
            String size = "</td><td>[0-9]+</td><td>" + gb.format(Double.parseDouble(String.format(java.util.Locale.ROOT, "%.4f", sectors / 2097152))) + "</td>";
            java.io.File dm = new java.io.File(d, "dm/name");
            String path = dm.exists() ? "/dev/mapper/" + new String(Files.readAllBytes(dm.toPath())).trim() : "/dev/" + d.getName();
            if (sectors > 0 && new java.io.File(d, "device").exists())
                assertTrue(disks, Pattern.compile("<td>" + Pattern.quote(d.getName()) + "</td><td>Disk</td><td><a [^>]*>[^<]*</a>" + size).matcher(disks).find());
            else if (sectors > 0 && (dm.exists() || new java.io.File(d, "md").exists()) && ++count > 0)
                assertTrue(volumes, Pattern.compile("<td>" + Pattern.quote(path) + "</td>(<td>[^<]*</td>){2,3}<td><a [^>]*>[^<]*</a>" + size).matcher(volumes).find());
        }
        assertEquals(count, volumes.replaceAll("(?s).*id=\"hostStorageVolumesTable\">(.*?)</table>.*", "$1").split("<tr><td>", -1).length - 1);
    }

    @Test
    public void aHostsStorageSummaryCountsItsDisksAndEachFileSystemOnce() throws Exception
    {
        // dbhost1's storage refreshed as drawn: its summary's allocated and unallocated are those of the disks its Disks tab
        // draws, and its local file systems (its File Systems tab, its link as drawn) are each this machine's file system once,
        // however often mounted (its root, mounted again as a bind mount), their sizes summed
        String page = refreshedStorage();
        String fs = get(page.replaceAll("(?s).*<dt>subTabUrl3</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        double allocated = 0, unallocated = 0, size = 0;
        Matcher m = Pattern.compile("<tr><td>([0-9.,]+)</td>(?:<td>[^<]*</td>){4}<td>Disk</td><td><a [^>]*>[^<]*</a></td><td>[0-9]+</td>"
                                    + "<td>[0-9.,]+</td><td>([0-9.,]+)</td>").matcher(page);
        while (m.find())
        {
            allocated += Double.parseDouble(m.group(1).replace(",", ""));
            unallocated += Double.parseDouble(m.group(2).replace(",", ""));
        }
        java.util.Set<Object> devices = new java.util.HashSet<Object>();
        m = Pattern.compile("<tr><td>[^<]*</td><td>([^<]*)</td><td>[^<]*</td><td>Local</td><td><a [^>]*>[^<]*</a></td><td>[0-9]+</td>"
                            + "<td>([0-9.,]+)</td>").matcher(fs);
        while (m.find())
        {
            assertTrue(fs, devices.add(Files.getAttribute(java.nio.file.Paths.get(m.group(1)), "unix:dev")));
            size += Double.parseDouble(m.group(2).replace(",", ""));
        }
        assertTrue(fs, size > 0);
        assertEquals(page, allocated, value(page, "Allocated \\(GB\\)"), 0.05);
        assertEquals(page, unallocated, value(page, "Unallocated \\(GB\\)"), 0.05);
        assertEquals(fs, size, value(page, "From Disks"), 0.05);
        // the same disks in prodgroup's allocation by host and in dbhost1's history's overall utilization, its link as drawn
        // (the sample rows' collection of yesterday, 10 GB unallocated, then today's), where its file systems were counted
        String details = "/console/storage/group/groupStorageDetails?target=prodgroup&type=composite";
        String group = storageData(get(details + "&event=displayGroupStorage"), details);
        m = Pattern.compile("<tr><td>([0-9.,]+)</td><td>[0-9.,]+</td><td>([0-9.,]+)</td><td>[0-9.,]+</td><td>dbhost1.example.com</td>").matcher(group);
        assertTrue(group, m.find());
        assertEquals(group, allocated, Double.parseDouble(m.group(1).replace(",", "")), 0.05);
        assertEquals(group, unallocated, Double.parseDouble(m.group(2).replace(",", "")), 0.05);
        String history = get(page.replaceAll("(?s).*<dt>historyRelatedLinkURL</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        m = Pattern.compile("Unallocated \\(GB\\): ([0-9.]+)<").matcher(history);
        assertTrue(history, m.find() && m.group(1).equals("10.0") && m.find());
        assertEquals(history, unallocated, Double.parseDouble(m.group(1)), 0.05);
    }

    // the first figure of the storage summary's charts that that label (a pattern) names
    private static double value(String page, String label)
    {
        Matcher m = Pattern.compile(label + ": ([0-9.]+)").matcher(page);
        assertTrue(page, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void aHostsStorageHistoryKeepsEachCollection() throws Exception
    {
        // dbhost1's storage refreshed today: its history over the last month draws the sample rows' collection of yesterday
        // (105.5 GB used) and today's, one point each; the storage page's history link followed as drawn
        String page = get(refreshedStorage().replaceAll("(?s).*<dt>historyRelatedLinkURL</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        Matcher used = Pattern.compile("<dt>description</dt><dd>Used \\(GB\\): ([0-9.]+)</dd>").matcher(page);
        assertTrue(page, used.find() && used.group(1).equals("105.5") && used.find() && !used.find());
    }

    @Test
    public void aHostsStorageHistoryOverTheLastYearDrawsACollectionOfMonthsAgo() throws Exception
    {
        // dbhost1's storage as its agent uploaded it 60 days ago (12.5 GB used): Last Year chosen as drawn draws it, Last Month not
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(0, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try
        {
            java.text.SimpleDateFormat gmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            Files.writeString(home.resolve("upload/S0000001.xml"), "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\">"
                              + "<ROWSET TABLE=\"MGMT_STORAGE_REPORT_FS\"><ROW><TARGET_NAME>dbhost1.example.com</TARGET_NAME><TARGET_TYPE>host"
                              + "</TARGET_TYPE><MOUNT_POINT>/</MOUNT_POINT><FILESYSTEM>/dev/sda1</FILESYSTEM><SIZE_GB>40</SIZE_GB><USED_GB>12.5"
                              + "</USED_GB><GLOBAL_UNIQUE_ID>dbhost1.example.com:/</GLOBAL_UNIQUE_ID><COLLECTION_TIMESTAMP>"
                              + gmt.format(new Date(System.currentTimeMillis() - 60 * 86400000L)) + "</COLLECTION_TIMESTAMP></ROW></ROWSET></UPLOAD>");
            java.net.HttpURLConnection upload = (java.net.HttpURLConnection)new java.net.URL(agent.getUrl() + "?op=uploadData").openConnection();
            upload.setRequestMethod("POST");
            assertEquals(200, upload.getResponseCode());
        }
        finally
        {
            agent.stop();
        }
        get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com");
        String history = get("/console/storage/host/hostStorageHistory?type=host&target=dbhost1.example.com"), year = "";
        for (int i = 0; i < 60 && !year.contains("Used (GB): 12.5<"); i++, Thread.sleep(500))
            year = submit(history, null, "viewPeriodChoice=12M", "event=viewHistoryOf");
        assertTrue(year, year.contains("<dt>description</dt><dd>Used (GB): 12.5</dd>") && year.contains("<option value=\"12M\" selected>"));
        String month = submit(history, null, "viewPeriodChoice=1M", "event=viewHistoryOf");
        assertTrue(month, month.contains("Used (GB): 105.5<") && !month.contains("Used (GB): 12.5<"));
    }

    @Test
    public void aHostsStorageHistoryDrawsItsDisksViewFromTheCollections() throws Exception
    {
        // dbhost1's storage history, its Disks view chosen as drawn: the sample rows' disks of yesterday, sda and sdb (140 GB
        // of their 150 allocated)
        get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com");
        String page = submit(get("/console/storage/host/hostStorageHistory?type=host&target=dbhost1.example.com"), null,
                             "viewStorageChoice=Disks", "event=viewHistoryOf");
        assertTrue(page, page.contains("<dt>description</dt><dd>Allocated (GB): 140.0</dd>")
                         && page.contains("<dt>description</dt><dd>Unallocated (GB): 10.0</dd>") && page.contains("<option value=\"Disks\" selected>"));
    }

    @Test
    public void aSharedStoragePageListsTheHostsCountedAtTheCollectionsTime() throws Exception
    {
        // dbhost1's file systems: the root's shared count, a link to the hosts sharing it, which lists them (dbhost1) with
        // the time of the collection the storage page draws
        String page = get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com&selTab=3");
        String time = page.replaceAll("(?s).*<dt>collectionTimestamp</dt><dd>([^<]*)<.*", "$1");
        Matcher root = Pattern.compile("<td>/</td><td>[^<]*</td><td>[^<]*</td><td><a href=\"/em([^\"]*)\">[^<]*</a></td><td>([0-9]+)</td>").matcher(page);
        assertTrue(page, root.find());
        String shared = get(root.group(1).replace("&amp;", "&"));
        assertTrue(shared, shared.contains("<dt>collectionTimestamp</dt><dd>" + time + "<") && shared.contains("<td>dbhost1.example.com</td>")
                           && shared.split("<tr><td>", -1).length - 1 == Integer.parseInt(root.group(2)));
    }

    @Test
    public void aDisksSharedCountOnAHostsStoragePageLinksToTheHostsSharingIt() throws Exception
    {
        // dbhost1's Disks tab (the one its storage page opens on): a disk's shared count address a link, followed to its page
        Matcher disk = Pattern.compile("<td>([^<]+)</td><td>Disk</td><td><a href=\"/em(/console/storage/host/hostsSharingResource[^\"]*)\">")
                              .matcher(get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com"));
        assertTrue(disk.find());
        String shared = get(disk.group(2).replace("&amp;", "&"));
        assertTrue(shared, shared.contains("Shared Resource: " + disk.group(1) + "</dd>") && shared.contains("<td>dbhost1.example.com</td>"));
    }

    @Test
    public void aWebApplicationsPagesAreSortedAndRefreshedAsDrawn() throws Exception
    {
        // store's pages sorted by URL ascending as ticked, then its last 7 days chosen in the period list
        String page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
        page = submit(page, null, "value=0", order(page, "ascending"), "event=sort");
        String rows = page.replaceAll("(?s).*<div class=\"data\" id=\"perfRows\">(.*?)</div>.*", "$1");
        assertTrue(rows, rows.matches("(?s).*<td>/</td>.*<td>/cart</td>.*<td>/checkout</td>.*"));
        page = submit(page, null, "refOptionChoice=byWeek", "event=refreshToOption");
        assertTrue(page, page.contains("<option value=\"byWeek\" selected>Last 7 days</option>"));
    }

    @Test
    public void aWebApplicationsPagesWithAFilterTypeAreSortedAsDrawn() throws Exception
    {
        // store's pages with a filter type in the page's address (no filter string), sorted by URL ascending as ticked
        String page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl$filterType=byPrefix");
        page = submit(page, null, "value=0", order(page, "ascending"), "event=sort");
        String rows = page.replaceAll("(?s).*<div class=\"data\" id=\"perfRows\">(.*?)</div>.*", "$1");
        assertTrue(rows, rows.matches("(?s).*<td>/</td>.*<td>/cart</td>.*<td>/checkout</td>.*"));
    }

    @Test
    public void aRegionAddedAsDrawnIsListedAndDeletedOnItsWarningsYes() throws Exception
    {
        String page = submit(get("/console/monitoring/regionmain$target=store$type=website"), null, "event=showAddPage");
        page = submit(page, null, "RegionName=East", "SubnetTable:SubnetIp:0=10.1.0.0", "SubnetTable:SubnetPrefix:0=16",
                      "event=saveRegionAndReturn");
        assertTrue(page, page.contains("<td>East</td>") && page.contains("<td> 10.1.0.0/16</td>"));
        page = submit(submit(page, null, "event=deleteRegionWarning"), null, "event=Yes");
        assertTrue(page, page.contains("No regions defined.") && !page.contains("<td>East</td>"));
    }

    @Test
    public void aWatchListUrlAddedFromItsLinkKeepsItsUrlWhenChangedAndIsDeletedOnItsWarningsYes() throws Exception
    {
        String list = "/console/monitoring/watchlistmain$target=store$type=website";
        String page = submit(get(list + "?event=addwatchlistitem&watchListUrl=/cart"), null, "WLIName=Cart", "event=addModifyWatchListItem");
        page = submit(submit(page, null, "event=showModifyPage"), null, "WLIDesc=the cart", "event=addModifyWatchListItem");
        assertTrue(page, page.contains("<tr><td>the cart</td>") && page.contains("<td>Cart</td><td>/cart</td></tr>"));
        page = submit(submit(page, null, "event=deleteWatchListWarning"), null, "event=Yes");
        assertTrue(page, page.contains("No items on the Watch List"));
    }

    @Test
    public void aUserDefinedMetricCreatedAsDrawnIsDeletedFromItsRowOnItsConfirmation() throws Exception
    {
        // dbhost1's agent: a stand-in on this machine, which runs the metric's command as the OS user given
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(0, home.toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            String page = submit(get("/console/monitoring/userDefinedMetrics$type=host$target=dbhost1.example.com"), null, "event=Create");
            page = submit(page, null, "metricName=FILES", "script=/bin/echo em_result=3", "userName=" + System.getProperty("user.name"),
                          "userPassword=x", "operator=GT", "warningThreshold=5", "selectFrequency=weeklyType", "mondayCheckbox=true",
                          "fridayCheckbox=true", "event=handleOk");
            assertTrue(page, page.contains("User-Defined Metric &quot;FILES&quot; has been created."));
            // its table page drawn without an error
            String table = get("/console/monitoring/userDefinedMetricsTable$type=host$target=dbhost1.example.com$keyValue=FILES");
            assertTrue(table, !table.contains("<dt>node</dt><dd>errNode</dd>"));
            // collected on Mondays and Fridays
            String collections = Files.readString(home.resolve("collections.xml"));
            assertTrue(collections, collections.contains("<WeekSchedule DAYS=\"MON,FRI\"/>"));
            ResultSet creds = st.executeQuery("select credential_set_name from mgmt_collection_credentials where coll_name = 'FILES'");
            assertTrue(creds.next() && creds.getString(1).equals("HostUDMCreds"));
            // a template made from dbhost1 holds FILES: its Apply's User-Defined Metrics step (dbhost1 chosen) draws the credentials
            // stored, each way as its handler reads them: the user name given for all metrics (the password as a mask), FILES' own
            // row's, and a batch update's, its target and metric ticked as drawn
            String udms = submit(submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                                        "selectedTargetName=dbhost1.example.com", "event=Continue"), null, "templateNameKey=Dbhost1 Files", "event=Submit");
            submit(udms, null, "templatesTable:selected=" + ConsoleHost.row(udms, "templatesTable:templateNameKey", "Dbhost1 Files"), "event=applyTemplate");
            udms = post("/console/metrics/template/applyGeneral?templateName=Dbhost1+Files&templateTargetType=host",
                        "event=webtesterTargetSelection&webtesterTarget=dbhost1.example.com&webtesterType=host");
            udms = submit(submit(submit(udms, null, "source=applyTemplateNavigationBar", "event=goto"), null, "username=oracle",
                                 "password=secret", "event=goto"), null, "source=applyTemplateNavigationBar", "event=goto");
            assertTrue(udms, udms.contains("name=\"username\" value=\"oracle\"") && udms.contains("name=\"password\" value=\"******\"")
                             && !udms.contains("secret"));
            udms = submit(submit(udms, null, "specifyUDMCredentials=eachUDMAllTargets", "event=changeChoice"), null,
                          "eachUDMAllTargetsTable:username:0=filesuser", "eachUDMAllTargetsTable:password:0=pw", "source=eachUDMAllTargetsTable",
                          "event=goto");
            assertTrue(udms, udms.contains("<p>FILES<") && udms.contains("name=\"eachUDMAllTargetsTable:username:0\" value=\"filesuser\""));
            String batch = submit(submit(udms, null, "specifyUDMCredentials=eachUDMEachTarget", "event=changeChoice"), null, "event=batchUpdate");
            udms = submit(batch, null, "username=batchuser", "password=pw", "credBatchUpdTgtTable:selected:0=0", "credBatchUpdUDMTable:selected:0=0",
                          "event=batchUpdate");
            assertTrue(udms, udms.contains("targetName=dbhost1.example.com&amp;udmKey=") && udms.contains(">batchuser</a>"));
            String row = ConsoleHost.row(page, "userDefinedMetricsTable:metricName", "FILES");
            page = submit(submit(page, null, "userDefinedMetricsTable:selected=" + row, "event=Delete"), null, "event=Yes");
            assertTrue(page, page.contains("User-Defined Metric &quot;FILES&quot; has been deleted."));
        }
        finally
        {
            agent.stop();
            sampleAgentUrl(agent);
        }
    }

    @Test
    public void aCommentPostedAsDrawnOnAMetricsDetailsJoinsItsOpenAlert() throws Exception
    {
        // /u01's open warning: the page holds its alert, the comment posted as drawn joins its history
        String page = get("/console/monitoring/metricDetail$target=dbhost1.example.com$type=host$metric=Filesystems"
                          + "$metricColumn=pctAvailable$keyValue=$_7Cu01$pageType=byDay");
        page = submit(page, null, "commentInput=disk ordered", "event=updateComment");
        assertTrue(page, page.contains("<td>disk ordered</td>") && page.contains("<dt>showSaveCommentSuccessful</dt>"));
    }

    @Test
    public void eachMeasureLinkOfAHostsProgramsReachesItsDetailsWhoseLoadAlertIsAcknowledged() throws Exception
    {
        // dbhost1's agent (a stand-in at the sample rows' URL) gives its programs; the page opened by its address
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try
        {
            String programs = get("/console/monitoring/hostProgramResourceUtil$target=dbhost1.example.com$type=host");
            assertTrue(programs, programs.contains("$metric=ProgramResourceUtilization$"));
            // each measure's link answers with its details (a program measure's, the first program's)
            Matcher link = Pattern.compile("<a href=\"/em(/console/monitoring/metricDetail[^\"]*)\">([^<]+)</a>").matcher(programs);
            java.util.Set<String> measures = new java.util.HashSet<String>();
            String load = null;
            while (link.find())
            {
                if (!measures.add(link.group(1).replaceAll("\\$keyValue=\\w*", "")))
                    continue;
                String detail = get(link.group(1).replace("&amp;", "&"));
                assertTrue(link.group(1), detail.contains("<dt>hiWatermark</dt>"));
                load = link.group(1).matches(".*metricColumn=cpuLoad\\b.*") ? detail : load;
            }
            // the CPU load's open alert acknowledged from its details
            String ack = get(load.replaceAll("(?s).*<a href=\"/em([^\"]*alertAcknowledgeConfirm[^\"]*)\">.*", "$1").replace("&amp;", "&"));
            assertTrue(ack, ack.contains("The alert has been acknowledged."));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void thresholdsCopiedToATargetChosenOnTheSelectionPageAsDrawnAreStoredOnItsReviewsSubmit() throws Exception
    {
        // dbhost1's copy to (without copy from's copyThresholds): its Remove with no destination yet, then apphost2 ticked on
        // the selection page and added, reviewed and submitted to apphost2's agent (a stand-in): dbhost1's filesystem thresholds
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "apphost2.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'apphost2.example.com'");
            try
            {
                String page = submit(get("/console/monitoring/manageMetrics$type=host$target=dbhost1.example.com"), null, "event=copyTo");
                assertTrue(page, page.contains("value=\"getMetricDiffCounts\"") && !page.contains("value=\"copyThresholds\""));
                page = submit(page, null, "event=removeTargets");
                page = submit(submit(page, null, "event=addTargets"), null, "availableTargetsTable:selected:0=0", "event=Add");
                assertTrue(page, page.contains("<dt>targetName</dt><dd>apphost2.example.com</dd>"));
                page = submit(page, null, "event=getMetricDiffCounts");
                assertTrue(page, page.contains("the source target dbhost1.example.com and the destination target apphost2.example.com")
                                 && page.contains("name=\"destinationTargetName\" value=\"apphost2.example.com\""));
                assertTrue(page, submit(page, null, "event=Submit").contains("Update succeeded."));
                page = get("/console/monitoring/editMetricThresholds" + APPHOST2);
                assertTrue(page, page.contains("name=\"emt:ct:" + ConsoleHost.row(page, "emt:mc", "pctAvailable") + "\" value=\"5\""));
                // apphost2's copy from dbhost1 (chosen as drawn): its confirmation's copyThresholds as drawn compares them again
                page = submit(get("/console/monitoring/manageMetrics" + APPHOST2), null, "event=copyFrom");
                page = submit(submit(page, null, "event=copyThresholds"), null, "event=copyThresholds");
                assertTrue(page, page.contains("<h1>Copy Thresholds: Confirmation</h1>")
                                 && page.contains("<dt>sourceTargetName</dt><dd>dbhost1.example.com</dd>"));
            }
            finally
            {
                st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3873/emd/main/' where target_name = 'apphost2.example.com'");
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aWebApplicationsPagesFilteredAsDrawnAreThoseLikeTheFilter() throws Exception
    {
        // store's filter page, from its performance page's filter link: its pages like *cart*
        String website = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
        String page = submit(get(link(website, "Apply Filter")), null, "filterName=*cart*", "event=showFilterResults");
        String rows = page.replaceAll("(?s).*<div class=\"data\" id=\"perfRows\">(.*?)</div>.*", "$1");
        assertTrue(rows, rows.contains("<td>/cart</td>") && !rows.contains("<td>/checkout</td>"));
        // its requests by URL (userPerfBy), from its performance page's link: their filter page a link, filtered there as drawn
        page = get(link(get(link(website, "URL Metrics")), "Apply Filter"));
        page = submit(page, null, "filterName=*checkout*", "event=showFilterResults");
        rows = page.replaceAll("(?s).*<div class=\"data\" id=\"perfRows\">(.*?)</div>.*", "$1");
        assertTrue(rows, rows.contains("<td>/checkout</td>") && !rows.contains("<td>/cart</td>"));
        // the performance page's watch list and all URLs links open those pages, the requests by URL's first row its details
        page = get(link(website, "Edit"));
        assertTrue(page, page.contains("<h1>Watch List</h1>") && page.contains("<dd>http://store.example.com</dd>"));
        page = get(link(website, "All URLs"));
        assertTrue(page, page.contains("<dd>All URLs</dd>") && page.contains("<td>/checkout</td>") && page.contains("<td>/cart</td>"));
        page = get(link(get(link(website, "URL Metrics")), "Drilldown to Performance Detail"));
        assertTrue(page, page.contains("<h1>Web Application Performance Detail</h1>") && page.contains("<td>/checkout</td>"));
    }

    @Test
    public void aCollectionsUploadChosenOnItsSettingsAsDrawnIsKeptOnContinue() throws Exception
    {
        // the sample template's CPU row's collection, uploaded every collection: every 3 on Continue as drawn, then again
        post("/console/metrics/template/templatesSetup", "event=Edit&templatesTable:selected=0"
             + "&templatesTable:templateNameKey:0=Standard+Host&templatesTable:templateTargetType:0=host&templatesTable:templateIsPublic:0=false");
        String page = post("/console/metrics/template/general?mode=edit&templateTargetType=host&templateName=Standard+Host",
                           "event=onTabMetricThresholds");
        String thresholds = "/console/metrics/template/metricThresholds?mode=edit&templateTargetType=host&templateName=Standard+Host";
        String settings = "event=goToCollectionSettings&source=0&metricThresholdsTable:length=1&metricThresholdsTable:rowID:0="
                          + page.replaceAll("(?s).*name=\"metricThresholdsTable:rowID:0\" value=\"([0-9A-F]+)\".*", "$1")
                          + "&metricThresholdsTable:isTransposed:0=false&metricThresholdsTable:metricName:0=Load"
                          + "&metricThresholdsTable:metricColumn:0=cpuUtil&metricThresholdsTable:isKeyValue:0=false";
        page = submit(post(thresholds, settings), null, "upload=3", "event=Continue");
        assertTrue(page, page.contains("(SYSMAN) - Edit Monitoring Template: Standard Host</h1>"));
        page = post(thresholds, settings);
        assertTrue(page, page.contains("name=\"radioButton\" value=\"0\" checked") && page.contains("name=\"upload\" value=\"3\""));
    }

    @Test
    public void aTemplateMadeFromOrclAndAppliedToItIsStoredAndSentToTheAgentThatHoldsIt() throws Exception
    {
        // dbhost1's agent stand-in as README starts it, orcl on it as the sample rows place it; a template made from orcl,
        // its throughput thresholds changed to 150 / 250 on its Metric Thresholds tab, applied to orcl, each page as drawn
        java.io.File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(3872, home, null, "dbhost1.example.com");
        try
        {
            String setup = get("/console/metrics/template/templatesSetup");
            String page = submit(submit(setup, null, "event=Create"), null, "selectedTargetName=orcl", "event=Continue");
            page = submit(page, null, "templateNameKey=From Orcl", "event=Submit");
            String row = ConsoleHost.row(page, "templatesTable:templateNameKey", "From Orcl");
            page = submit(submit(page, null, "templatesTable:selected=" + row, "event=Edit"), null, "event=onTabMetricThresholds");
            String tps = ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "transactions_ps");
            page = submit(page, null, "metricThresholdsTable:warningThreshold:" + tps + "=150", "metricThresholdsTable:criticalThreshold:" + tps + "=250",
                          "event=Submit");
            page = submit(page, null, "templatesTable:selected=" + row, "event=applyTemplate");
            page = submit(submit(page, null, "event=initializeTargetSelection"), null, "availableTargetsTable:selected:0=true", "event=Add");
            page = get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(submit(page, null, "applyOption=0", "event=Submit").contains("has been successfully submitted"));
            String past = link(setup, "Past Apply Operations"), done = "<td>Completed</td><td>View Apply Operations details.</td><td>orcl</td><td>From Orcl</td>";
            for (int i = 0; i < 60 && !get(past).contains(done); i++)
                Thread.sleep(500);
            assertTrue(get(past).contains(done));
            // stored as orcl's thresholds, and on its agent
            page = get("/console/metrics/target/metricThresholds?type=oracle_database&target=orcl");
            assertTrue(page, page.contains("name=\"metricThresholdsTable:warningThreshold:0\" value=\"150\""));
            String collections = Files.readString(home.toPath().resolve("collections.xml"));
            assertTrue(collections, collections.contains("<Condition COLUMN_NAME=\"transactions_ps\" CRITICAL=\"250\" OCCURRENCES=\"1\" OPERATOR=\"GT\" WARNING=\"150\"/>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTemplateMadeFromOrclKeepsItsPoliciesAndAppliesThemToADatabaseOfOnesOwn() throws Exception
    {
        // a database of one's own on dbhost1's agent (the stand-in as README starts it), without policies; a template made from
        // orcl, saved, holds orcl's Default Passwords on its Policies tab; applied to the database as drawn, the database has it
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeQuery("select mgmt_target.add_target('mydb', 'oracle_database', 'dbhost1.example.com', null, null, null, null, null, '"
                            + agent.getUrl() + "')").close();
            String setup = get("/console/metrics/template/templatesSetup");
            String page = submit(submit(setup, null, "event=Create"), null, "selectedTargetName=orcl", "event=Continue");
            page = submit(page, null, "templateNameKey=Orcl Policies", "event=Submit");
            String row = ConsoleHost.row(page, "templatesTable:templateNameKey", "Orcl Policies");
            page = submit(submit(page, null, "templatesTable:selected=" + row, "event=Edit"), null, "event=onTabPolicies");
            assertTrue(page, page.contains("<td>Default Passwords</td>"));
            page = submit(submit(page, null, "event=cancel"), null, "templatesTable:selected=" + row, "event=applyTemplate");
            page = submit(page, null, "event=initializeTargetSelection");
            page = submit(page, null, "availableTargetsTable:selected:" + (page.indexOf("<td>mydb</td>") < page.indexOf("<td>orcl</td>") ? 0 : 1) + "=true", "event=Add");
            page = get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(submit(page, null, "applyOption=0", "event=Submit").contains("has been successfully submitted"));
            String past = link(setup, "Past Apply Operations"), done = "<td>Completed</td><td>View Apply Operations details.</td><td>mydb</td><td>Orcl Policies</td>";
            for (int i = 0; i < 60 && !get(past).contains(done); i++)
                Thread.sleep(500);
            assertTrue(get(past).contains(done));
            page = submit(get("/console/metrics/target/metricThresholds?type=oracle_database&target=mydb"), null, "event=onTabPolicies");
            assertTrue(page, page.contains("<td>Default Passwords</td>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aMetricTickedOnATemplatesAddMetricsFromTheTargetSearchedIsAddedToIt() throws Exception
    {
        // Standard Host's Metric Thresholds, Add: dbhost1 searched is drawn in the target box, its Filesystem Space Available
        // ticked, Continue and Submit as drawn store dbhost1's thresholds for it with the template, beside its Load
        String setup = get("/console/metrics/template/templatesSetup");
        String page = submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Standard Host"), "event=Edit");
        page = submit(submit(page, null, "event=onTabMetricThresholds"), null, "event=Add");
        page = submit(page, null, "selectedTarget=dbhost1.example.com", "event=search");
        assertTrue(page, page.contains("name=\"selectedTarget\" value=\"dbhost1.example.com\""));
        String row = ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "pctAvailable");
        page = submit(page, null, "metricThresholdsTable:selected:" + row + "=" + row, "event=Continue");
        submit(page, null, "event=Submit");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            String thresholds = "select string_agg(m.metric_column || ':' || th.warning_threshold || '/' || th.critical_threshold, ',' order by m.metric_column)"
                                + " from mgmt_template_metric_thresholds th join mgmt_templates t using (template_guid) join mgmt_metrics m using (metric_guid)"
                                + " where t.template_name = 'Standard Host'";
            try (ResultSet rs = st.executeQuery(thresholds))
            {
                assertTrue(rs.next() && "cpuUtil:75/90,pctAvailable:20/5".equals(rs.getString(1)));
            }
            // (Standard Host with its Load alone again, for the other tests)
            st.executeUpdate("delete from mgmt_template_metric_thresholds where metric_guid = mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable')"
                             + " and template_guid = (select template_guid from mgmt_templates where template_name = 'Standard Host')");
        }
    }

    @Test
    public void aTemplatesPolicyEditedFromItsPoliciesTabIsKeptThere() throws Exception
    {
        // a template made from orcl, saved; its Policies tab's Edit of Default Passwords, Disabled and Continue as drawn: back
        // on the Policies tab with the update, which its Edit draws again
        String page = submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null, "selectedTargetName=orcl", "event=Continue");
        page = submit(page, null, "templateNameKey=Orcl Edited", "event=Submit");
        String row = ConsoleHost.row(page, "templatesTable:templateNameKey", "Orcl Edited");
        page = submit(submit(page, null, "templatesTable:selected=" + row, "event=Edit"), null, "event=onTabPolicies");
        String edit = page.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyEditSettings[^\"]*)\".*", "$1").replace("&amp;", "&");
        page = submit(get(edit), null, "selPolicyEval=disabled", "event=doContinue");
        assertTrue(page, page.contains("Edit Monitoring Template: Orcl Edited</h1>") && page.contains("Policy Rule: Default Passwords has been updated"));
        page = get(edit);
        assertTrue(page, page.contains("value=\"disabled\" checked"));
    }

    @Test
    public void aTemplatesTargetChosenOnTheTargetSelectorFillsItsTargetField() throws Exception
    {
        // the Create page's target selector (the selector's and the web tester's returns, which they post, drawn as no buttons
        // of the page), orcl chosen on its row: back on the page by its link, the target field holds orcl, whose Continue leads
        // to the new database template's page
        String create = submit(get("/console/metrics/template/templatesSetup"), null, "event=Create");
        assertTrue(create, create.contains("value=\"initializeTargetSelection\"") && !create.contains("value=\"processSelectedTargets\"")
                           && !create.contains("value=\"webtesterTargetSelection\""));
        String selector = submit(create, null, "event=initializeTargetSelection");
        Matcher orcl = Pattern.compile("name=\"availableTargetsTable:selected\" value=\"(\\d+)\"></td><td>orcl</td>").matcher(selector);
        assertTrue(selector, orcl.find());
        String chosen = submit(selector, null, "availableTargetsTable:selected=" + orcl.group(1), "event=Add");
        String page = get(chosen.replaceAll("(?s).*<a id=\"return\" href=\"/em([^\"]+)\">.*", "$1").replace("&amp;", "&"));
        assertTrue(page, page.contains("name=\"selectedTargetName\" value=\"orcl\""));
        page = submit(page, null, "event=Continue");
        assertTrue(page, page.contains("Create Monitoring Template</h1>") && page.contains("templateTargetType=oracle_database&amp;target=orcl\""));
    }

    @Test
    public void aNewTemplatesGeneralPageDrawsTheOneNameFieldItsHandlerReads() throws Exception
    {
        // a template made from dbhost1: its name typed in the one name field drawn names it
        String page = submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                             "selectedTargetName=dbhost1.example.com", "event=Continue");
        assertEquals(page, 1, page.split("name=\"templateName", -1).length - 1);
        page = submit(page, null, "templateNameKey=Named Once", "event=Submit");
        assertTrue(page, page.contains("Template Named Once successfully created."));
    }

    @Test
    public void aNewTemplatesThresholdsTabDrawsItsViewChosenWhichItsTabsCarry() throws Exception
    {
        // a template made from dbhost1: its Metric Thresholds tab, which posts the view allMetrics, shows all of its metrics, chosen
        // on its view list; Metrics with thresholds chosen there shows those alone, and Policies carries it; Metric Thresholds
        // again as drawn: all of its metrics
        String page = submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                             "selectedTargetName=dbhost1.example.com", "event=Continue");
        page = submit(page, null, "templateNameKey=Viewed", "event=onTabMetricThresholds");
        assertTrue(page, page.contains("<option value=\"allMetrics\" selected>") && page.contains(">Memory Page Scan Rate (per second)</label>"));
        page = submit(page, null, "viewOption=metricsWithThresholds", "event=filterMetrics");
        assertTrue(page, page.contains("<option value=\"metricsWithThresholds\" selected>") && !page.contains(">Memory Page Scan Rate (per second)</label>"));
        page = submit(page, null, "event=onTabPolicies");
        assertTrue(page, page.contains("name=\"viewOption\" value=\"metricsWithThresholds\""));
        page = submit(page, null, "event=onTabMetricThresholds");
        assertTrue(page, page.contains(">Memory Page Scan Rate (per second)</label>"));
    }

    @Test
    public void aTemplatesAccessTabListsWhoHasAccessAsSavedThere() throws Exception
    {
        // a template made from dbhost1, edited: JSMITH added on its Access tab (chosen on the selection page, whose return leads
        // back), saved; edited again, its Access tab lists JSMITH
        String page = submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                             "selectedTargetName=dbhost1.example.com", "event=Continue");
        page = submit(page, null, "templateNameKey=Shared", "event=Submit");
        String row = ConsoleHost.row(page, "templatesTable:templateNameKey", "Shared");
        String select = submit(submit(submit(page, null, "templatesTable:selected=" + row, "event=Edit"), null, "event=onTabAccess"), null, "event=ct_add");
        String chosen = submit(select, null, "selectUserRoleTable:selected:" + ConsoleHost.row(select, "selectUserRoleTable:user_name", "JSMITH") + "=true",
                               "event=ct_select");
        page = submit(get("/console/metrics/template/" + chosen.replaceAll("(?s).*id=\"return\" href=\"../../metrics/template/([^\"]*)\".*", "$1")
                          .replace("&amp;", "&")), null, "event=Submit");
        page = submit(submit(page, null, "templatesTable:selected=" + row, "event=Edit"), null, "event=onTabAccess");
        assertTrue(page, page.contains("name=\"accessPrivTable:user_name:0\" value=\"JSMITH\""));
        // viewed (View), its Access tab lists JSMITH without Add and Remove, which the edited one draws
        String viewed = submit(submit(submit(page, null, "event=cancel"), null, "templatesTable:selected=" + row, "event=View"), null, "event=onTabAccess");
        assertTrue(viewed, viewed.contains("name=\"accessPrivTable:user_name:0\" value=\"JSMITH\"") && page.contains("value=\"ct_add\"")
                           && page.contains("value=\"ct_remove\"") && !viewed.contains("value=\"ct_add\"") && !viewed.contains("value=\"ct_remove\""));
    }

    @Test
    public void aNewTemplatesOtherTabsDrawNoEmptyNameFieldsAndSubmitThereKeepsTheNameTyped() throws Exception
    {
        // the name typed on General, then each tab a new host template has posted as drawn: none but General draws a name
        // field, none the tabs it has not (Tests, Access), General again holds the name typed, and the template is made
        String page = submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                             "selectedTargetName=dbhost1.example.com", "event=Continue");
        page = submit(page, null, "templateNameKey=Tabbed", "templateDescription=through the tabs", "event=onTabMetricThresholds");
        for (String tab : new String[] { "onTabPolicies", "onTabGeneral" })
        {
            assertTrue(page, !page.contains("name=\"templateNameKey\"") && !page.contains("name=\"templateDescription\"")
                             && !page.contains("value=\"onTabTests\"") && !page.contains("value=\"onTabAccess\""));
            page = submit(page, null, "event=" + tab);
        }
        assertTrue(page, page.contains("name=\"templateNameKey\" value=\"Tabbed\"") && !page.contains("value=\"onTabTests\""));
        page = submit(submit(page, null, "event=onTabPolicies"), null, "event=Submit");
        assertTrue(page, page.contains("Template Tabbed successfully created."));
    }

    @Test
    public void aUserDefinedMetricIsStoredWithItsMetricKeptOnTheAgentAndDrawsItsUploadedValueAndSeverity() throws Exception
    {
        // dbhost1's agent stand-in as README starts it, its uploads to the console; MYLOAD made on dbhost1 as drawn (a command
        // of one's own, above 50 / 80), then dbhost1's thresholds saved with OK as drawn, nothing changed
        java.nio.file.Path home = Files.createTempDirectory("agent"), home2 = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        AgentStandIn agent2 = new AgentStandIn(3873, home2.toFile(), null, "apphost2.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            String udms = "/console/monitoring/userDefinedMetrics$type=host$target=dbhost1.example.com";
            String page = submit(get(udms), null, "event=Create");
            page = submit(page, null, "metricName=MYLOAD", "script=/bin/echo em_result=60", "userName=" + System.getProperty("user.name"),
                          "userPassword=x", "operator=GT", "warningThreshold=50", "criticalThreshold=80", "event=handleOk");
            assertTrue(page, page.contains("User-Defined Metric &quot;MYLOAD&quot; has been created."));
            page = submit(get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com"), null, "event=OK");
            assertTrue(page, page.contains("Update succeeded."));
            assertTrue(Files.readString(home.resolve("collections.xml")).contains("<CollectionItem NAME=\"MYLOAD\">"));
            // its value 85 and a critical severity uploaded by the agent, as an agent uploads them
            ResultSet rs = st.executeQuery("select rawtohex(target_guid), rawtohex(mgmt_metric.generate_metric_guid('host', 'UDM', 'NumValue')),"
                                           + " to_char(now(), 'YYYY-MM-DD HH24:MI:SS') from mgmt_targets where target_name = 'dbhost1.example.com'");
            assertTrue(rs.next());
            String row = "<TARGET_GUID>" + rs.getString(1) + "</TARGET_GUID><METRIC_GUID>" + rs.getString(2) + "</METRIC_GUID><KEY_VALUE>MYLOAD"
                         + "</KEY_VALUE><COLLECTION_TIMESTAMP>" + rs.getString(3) + "</COLLECTION_TIMESTAMP>";
            Files.writeString(home.resolve("upload/A0000001.xml"), "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\">"
                              + "<ROWSET TABLE=\"MGMT_METRICS_RAW\"><ROW>" + row + "<VALUE>85</VALUE></ROW></ROWSET><ROWSET TABLE=\"MGMT_SEVERITY\"><ROW>"
                              + row + "<SEVERITY_CODE>25</SEVERITY_CODE><MESSAGE>MYLOAD is 85</MESSAGE></ROW></ROWSET></UPLOAD>");
            java.net.HttpURLConnection upload = (java.net.HttpURLConnection)new java.net.URL(agent.getUrl() + "?op=uploadData").openConnection();
            upload.setRequestMethod("POST");
            assertEquals(200, upload.getResponseCode());
            // its page: the value and severity; its data, chosen on its row: the alert
            page = get(udms);
            for (int i = 0; i < 60 && !page.contains("<td>Critical</td><td>85</td>"); i++, Thread.sleep(500))
                page = get(udms);
            assertTrue(page, page.contains("<td>Critical</td><td>85</td>"));
            page = submit(page, null, "userDefinedMetricsTable:selected=" + ConsoleHost.row(page, "userDefinedMetricsTable:metricName", "MYLOAD"),
                          "event=ViewData");
            assertTrue(page, page.contains("<td>MYLOAD is 85</td>"));
            // a template made from dbhost1 as drawn holds MYLOAD: its Apply, dbhost1 and apphost2 (README's second agent stand-in)
            // chosen, goes on to the User-Defined Metrics step, whose Submit with the metrics' credentials (another user's) applies
            // it to both, MYLOAD run as that user, made on apphost2
            page = submit(submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                                 "selectedTargetName=dbhost1.example.com", "event=Continue"), null, "templateNameKey=Dbhost1 UDMs", "event=Submit");
            submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Dbhost1 UDMs"), "event=applyTemplate");
            post("/console/metrics/template/applyGeneral?templateName=Dbhost1+UDMs&templateTargetType=host",
                 "event=webtesterTargetSelection&webtesterTarget=dbhost1.example.com&webtesterType=host");
            page = post("/console/metrics/template/applyGeneral?templateName=Dbhost1+UDMs&templateTargetType=host",
                        "event=webtesterTargetSelection&webtesterTarget=apphost2.example.com&webtesterType=host");
            page = submit(page, null, "source=applyTemplateNavigationBar", "event=goto");
            assertTrue(page, page.contains("Dbhost1 UDMs: User-Defined Metrics"));
            page = submit(page, null, "username=oracle", "password=secret", "event=Submit");
            assertTrue(page, page.contains("has been successfully submitted"));
            String done = "select count(*) from mgmt_update_operations_details d join mgmt_update_operations_data od using (operation_guid) "
                          + "join mgmt_templates tm on tm.template_guid = od.source_target_guid where tm.template_name = 'Dbhost1 UDMs' "
                          + "and d.execution_status = 5";
            for (int i = 0; i < 60; i++, Thread.sleep(500))
                if ((rs = st.executeQuery(done)).next() && rs.getInt(1) == 2)
                    break;
            assertEquals(2, rs.getInt(1));
            assertTrue(Files.readString(home.resolve("collections.xml")).contains("NAME=\"username\">oracle</ItemProperty>"));
            String coll = Files.readString(home2.resolve("collections.xml"));
            assertTrue(coll, coll.contains("<CollectionItem NAME=\"MYLOAD\">") && coll.contains("NAME=\"command\">/bin/echo em_result=60</ItemProperty>"));
            // apphost2's User-Defined Metrics page lists it with the template's thresholds (deleted again as its page deletes it,
            // which refuses while apphost2 is down)
            page = get(udms.replace("dbhost1", "apphost2"));
            assertTrue(page, page.contains("<td>MYLOAD</td><td>NUMBER</td><td>0</td><td>&gt;</td><td>50</td>"));
            st.execute("select emd_mntr.delete_udm('apphost2.example.com', 'host', 'MYLOAD', 'UDM')");
            // deleted from its row again, dbhost1 left with the sample's metrics (the templates made from it later)
            page = get(udms);
            page = submit(submit(page, null, "userDefinedMetricsTable:selected=" + ConsoleHost.row(page, "userDefinedMetricsTable:metricName", "MYLOAD"),
                                 "event=Delete"), null, "event=Yes");
            assertTrue(page, page.contains("User-Defined Metric &quot;MYLOAD&quot; has been deleted."));
        }
        finally
        {
            agent.stop();
            agent2.stop();
        }
    }

    @Test
    public void aCorrectiveActionFromTheLibrarySetOnAWarningRunsWhenTheWarningComesItsRunShownFromTheAlert() throws Exception
    {
        // dbhost1's agent stand-in as README starts it, SYSMAN's preferred host credentials its OS user; on dbhost1's CPU
        // threshold's advanced settings a warning's corrective action taken from the library (TMP_USAGE) as TMPWARN, as drawn
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            String page = get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
            page = submit(page, null, "source=" + ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil"), "event=goToAdvancedSettings");
            page = submit(submit(page, null, "event=createWarnCA"), "addCA", "caChoice=FROM_LIBRARY", "event=Continue");
            page = submit(page, "caList", "jobsTable:selected=0", "event=continue");
            page = submit(submit(page, "createJob", "Name=TMPWARN", "event=saveToMonitoringSettings"), null, "event=Continue");
            assertTrue(submit(page, null, "event=OK").contains("Update succeeded."));
            // its CPU back under its thresholds (the sample's warning cleared), then over its warning threshold, as README raises alerts
            st.execute("select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'Load', 'cpuUtil', null,"
                       + " (localtimestamp - interval '1 minute')::timestamp, 15, null, '40',"
                       + " 'CPU Utilization is 40%', null, null, null, null, null, null, null, null, null, null, 1)");
            st.execute("select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'Load', 'cpuUtil', null, null, 20, null, '88',"
                       + " 'CPU Utilization is 88%', null, null, null, null, null, null, null, null, null, null, 1)");
            // the alert's details (from the CPU's details) name the action, linked to its run: succeeded, its step's output
            page = get("/console/monitoring/metricDetail$target=dbhost1.example.com$type=host$metric=Load$metricColumn=cpuUtil$pageType=byDay");
            page = get(page.replaceAll("(?s).*?<a href=\"/em(/console/monitoring/alertDetails[^\"]*)\".*", "$1"));
            String run = page.replaceAll("(?s).*<a href=\"/em(/console/jobs/results[^\"]*)\">TMPWARN</a>.*", "$1").replace("&amp;", "&");
            for (int i = 0; i < 60 && !(page = get(run)).contains("<dt>status</dt><dd>Succeeded</dd>"); i++)
                Thread.sleep(500);
            assertTrue(page, page.contains("Corrective Action Execution: dbhost1.example.com") && page.contains("<dt>status</dt><dd>Succeeded</dd>"));
            page = get(page.replaceAll("(?s).*<a href=\"/em(/console/jobs/stepLog[^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.matches("(?s).*<dt>outputField</dt><dd>\\d+\t/tmp\n</dd>.*"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aCorrectiveActionRunsWithTheSeverityAndValueThatItsAgentUploadedForTheAlert() throws Exception
    {
        // dbhost1's agent stand-in as README starts it, SYSMAN's preferred host credentials its OS user; on dbhost1's thresholds
        // page (all metrics shown) its memory utilization's warning at 90, and on its advanced settings a warning's OS Command
        // corrective action naming the alert's severity and value, as drawn
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            String page = submit(get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com"), null,
                                 "metricFilter=allMetrics", "event=filterMetrics");
            String row = ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "memUsedPct");
            page = submit(page, null, "metricThresholdsTable:warningThreshold:" + row + "=90", "source=" + row, "event=goToAdvancedSettings");
            page = submit(submit(page, null, "event=createWarnCA"), "addCA", "caChoice=OSCommand", "event=Continue");
            page = submit(page, "createJob", "Name=MEMWARN", "event=onParametersSubtab");
            // its parameters page lists the alert's values among the properties a command may name
            assertTrue(page, page.contains("<tr><td>%severity%</td>") && page.contains("<tr><td>%metric_value%</td>"));
            page = submit(page, "createJob", "user_command=echo CA %severity% value %metric_value% on %TargetName%", "event=saveToMonitoringSettings");
            assertTrue(submit(submit(page, null, "event=Continue"), null, "event=OK").contains("Update succeeded."));
            // its agent uploads its memory utilization of 91.3 and the warning, as an agent uploads them
            ResultSet rs = st.executeQuery("select rawtohex(target_guid), rawtohex(mgmt_metric.generate_metric_guid('host', 'Load', 'memUsedPct'))"
                                           + " from mgmt_targets where target_name = 'dbhost1.example.com'");
            assertTrue(rs.next());
            String rowKey = "<TARGET_GUID>" + rs.getString(1) + "</TARGET_GUID><METRIC_GUID>" + rs.getString(2) + "</METRIC_GUID><KEY_VALUE> </KEY_VALUE>"
                          + "<COLLECTION_TIMESTAMP>" + time(java.time.LocalDateTime.now()) + "</COLLECTION_TIMESTAMP>";
            upload(agent, home, "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_METRICS_RAW\"><ROW>" + rowKey
                                + "<VALUE>91.3</VALUE></ROW></ROWSET><ROWSET TABLE=\"MGMT_SEVERITY\"><ROW>" + rowKey + "<SEVERITY_CODE>20</SEVERITY_CODE>"
                                + "<MESSAGE>Memory Utilization is 91.3%</MESSAGE></ROW></ROWSET></UPLOAD>");
            // the alert's details (from the metric's details) link the action's run; its step's output names the warning and its value
            String detail = "/console/monitoring/metricDetail$target=dbhost1.example.com$type=host$metric=Load$metricColumn=memUsedPct$pageType=byDay";
            for (int i = 0; i < 60 && !(page = get(detail)).contains("/console/monitoring/alertDetails"); i++)
                Thread.sleep(500);
            page = get(page.replaceAll("(?s).*?<a href=\"/em(/console/monitoring/alertDetails[^\"]*)\".*", "$1"));
            String run = page.replaceAll("(?s).*<a href=\"/em(/console/jobs/results[^\"]*)\">MEMWARN</a>.*", "$1").replace("&amp;", "&");
            for (int i = 0; i < 60 && !(page = get(run)).contains("<dt>status</dt><dd>Succeeded</dd>"); i++)
                Thread.sleep(500);
            page = get(page.replaceAll("(?s).*<a href=\"/em(/console/jobs/stepLog[^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.contains("<dt>outputField</dt><dd>CA Warning value 91.3 on dbhost1.example.com\n</dd>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aStaticBaselinesStatisticsAreComputedFromItsRegisteredMetricsValuesAndItsThresholdsSetOnItsPage() throws Exception
    {
        // forty CPU utilizations of one's own for dbhost1 (10 to 49, four a day from eleven days ago), uploaded by its agent
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            String[] values = new String[80];
            for (int i = 0; i < 40; i++)
            {
                values[2 * i] = time(java.time.LocalDate.now().minusDays(11 - i / 4).atTime(i % 4 * 6, 0));
                values[2 * i + 1] = String.valueOf(10 + i);
            }
            uploadLoad(agent, home, st, "cpuUtil", values);
            // the Metric Baselines page (the thresholds page's link) registers its CPU utilization, chosen as drawn, and creates a
            // static baseline over the last twelve days, its values in one group
            String status = get(link(get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com"), "Metric Baselines"));
            String page = get(link(status, "Register Baseline Metrics"));
            page = submit(page, "register", "mtrx=" + page.replaceAll("(?s).*value=\"(\\w+)\"[^>]*>cpuUtil</label>.*", "$1"), "event=register");
            assertTrue(page, page.contains("The selected metrics have been registered"));
            page = get(link(get(link(status, "Manage Static Metric Baselines")), "Create Static Metric Baseline"));
            DateFormat day = DateFormat.getDateInstance(DateFormat.MEDIUM);
            page = submit(page, null, "bsln=Mine", "ivdb=" + day.format(new Date(System.currentTimeMillis() - 12 * 86400000L)),
                          "ivde=" + day.format(new Date(System.currentTimeMillis() - 86400000L)), "sivk=XX", "event=create");
            for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
                page = submit(page, null, "event=refresh");
            // its page draws the CPU utilization, whose statistics are those of the forty values; its thresholds set as drawn
            // (its row: another test may have registered another metric of dbhost1's)
            page = get(link(page, "Mine"));
            String cpu = page.replaceAll("(?s).*(<tr><td><label><input type=\"radio\" name=\"mtrx\" value=\"\\w+\"[^>]*>cpuUtil</label>.*?</tr>).*", "$1");
            String stats = get(link(cpu, "Statistics"));
            assertTrue(stats, stats.contains("<tr><td>XX:XX</td><td>40</td><td>29.5</td>"));
            page = submit(submit(page, "dataSources", "mtrx=" + cpu.replaceAll("(?s).*?value=\"(\\w+)\".*", "$1"), "event=doLoad"), null,
                          "mthd=PCTMAX", "event=setThresholds");
            assertTrue(page, page.contains(">cpuUtil</label></td>\n<td>Percentage of Maximum</td><td>110</td><td>150</td>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void thresholdsCopiedToSeveralTargetsAtOnceAreStoredOnEachAndSentToItsAgent() throws Exception
    {
        // dbhost1's agent stand-in as README starts it: its upload of webhost3 (README's), and made apphost2's agent too
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            upload(agent, home, new String(MetricsPagesTest.class.getResourceAsStream("/oracle/sysman/emdrep/receiver/upload-targets.xml")
                                       .readAllBytes(), "UTF-8").replace("@EMD_URL@", agent.getUrl()));
            for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_targets where target_name = 'webhost3.example.com'").next(); i++)
                Thread.sleep(500);
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'apphost2.example.com'");
            try
            {
                // dbhost1's thresholds (its CPU warning as its Manage Metrics draws it) copied to both, ticked on the selection page
                String page = get("/console/monitoring/manageMetrics$type=host$target=dbhost1.example.com");
                String warn = page.replaceAll("(?s).*name=\"emt:wt:" + ConsoleHost.row(page, "emt:mc", "cpuUtil") + "\" value=\"(\\d+)\".*", "$1");
                page = submit(submit(page, null, "event=copyTo"), null, "event=addTargets");
                String apphost2 = ConsoleHost.row(page, "availableTargetsTable:targetName", "apphost2.example.com");
                String webhost3 = ConsoleHost.row(page, "availableTargetsTable:targetName", "webhost3.example.com");
                page = submit(page, null, "availableTargetsTable:selected:" + apphost2 + "=" + apphost2,
                              "availableTargetsTable:selected:" + webhost3 + "=" + webhost3, "event=Add");
                assertTrue(submit(submit(page, null, "event=getMetricDiffCounts"), null, "event=Submit").contains("Update succeeded."));
                // each stores it, and the job run on each sends it to its agent
                for (String target : new String[] { "apphost2.example.com", "webhost3.example.com" })
                {
                    page = get("/console/monitoring/editMetricThresholds$type=host$target=" + target);
                    assertTrue(page, page.contains("name=\"emt:wt:" + ConsoleHost.row(page, "emt:mc", "cpuUtil") + "\" value=\"" + warn + "\""));
                    String held = "";
                    for (int i = 0; i < 60 && !held.matches("(?s).*<Condition COLUMN_NAME=\"cpuUtil\" [^>]*WARNING=\"" + warn + "\".*"); i++, Thread.sleep(500))
                    {
                        String all = Files.exists(home.resolve("collections.xml")) ? Files.readString(home.resolve("collections.xml")) : "";
                        int at = all.indexOf("<TargetCollection NAME=\"" + target + "\"");
                        held = at < 0 ? "" : all.substring(at, all.indexOf("</TargetCollection>", at));
                    }
                    assertTrue(held, held.matches("(?s).*<Condition COLUMN_NAME=\"cpuUtil\" [^>]*WARNING=\"" + warn + "\".*"));
                }
            }
            finally
            {
                st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3873/emd/main/' where target_name = 'apphost2.example.com'");
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aMetricSnapshotMadeIsListedToCopyThresholdsFromOnManageMetricsWhichCopiesItsThresholds() throws Exception
    {
        // three CPU utilizations of one's own for dbhost1 twenty days ago (30, 32, 34), uploaded by its agent
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            java.time.LocalDateTime then = java.time.LocalDate.now().minusDays(20).atTime(10, 0);
            uploadLoad(agent, home, st, "cpuUtil", time(then), "30", time(then.plusHours(1)), "32", time(then.plusHours(2)), "34");
            // a snapshot of that day made as drawn, its thresholds 10% and 20% over the highest value
            String page = submit(get("/console/monitoring/targetBaselines$type=host$target=dbhost1.example.com"), null, "event=createBaseline");
            page = submit(page, null, "baselineName=Twenty", "baselineDate=" + DateFormat.getDateInstance(DateFormat.MEDIUM)
                          .format(new Date(System.currentTimeMillis() - 19 * 86400000L)), "baselineWarnPct=10", "baselineCritPct=20",
                          "event=getBaselines");
            submit(page, null, "event=Save");
            // Manage Metrics' copy from a snapshot lists it; chosen on its row, its thresholds are dbhost1's on its thresholds page
            get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com");
            page = submit(get("/console/monitoring/manageMetrics$type=host$target=dbhost1.example.com"), null, "event=useBaseline");
            page = submit(page, null, "tgtBaselineTable:selected=" + ConsoleHost.row(page, "tgtBaselineTable:baselineName", "Twenty"), "event=useBaseline");
            String cpu = ConsoleHost.row(page, "metricThresholdsTable:metricColumn", "cpuUtil");
            assertTrue(page, page.contains("name=\"metricThresholdsTable:warningThreshold:" + cpu + "\" value=\"37\"")
                             && page.contains("name=\"metricThresholdsTable:criticalThreshold:" + cpu + "\" value=\"40\""));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTemplatesThresholdsTabShowsTheViewChosenOnItsListWithItsOwnButton() throws Exception
    {
        // a template made from dbhost1: All metrics chosen on its Metric Thresholds tab's view list, posted with the list's button
        String page = submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                             "selectedTargetName=dbhost1.example.com", "event=Continue");
        page = submit(submit(page, null, "templateNameKey=Filtered", "event=onTabMetricThresholds"), null, "viewOption=allMetrics",
                      "event=filterMetrics");
        assertTrue(page, page.contains("<option value=\"allMetrics\" selected>") && page.contains(">Memory Page Scan Rate (per second)</label>"));
    }

    @Test
    public void aMetricErrorAnAgentUploadsIsCountedOnTheHomePageAndListedOnAlertsErrorsAndItsTargetsMetricErrors() throws Exception
    {
        // dbhost1's Disk Activity collection failed, uploaded by its agent (a MGMT_METRIC_ERRORS row) in a file with a value of its
        // total disk I/O, which loads too
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        String message = "iostat: command not found on dbhost1.example.com";
        Pattern count = Pattern.compile("<p id=\"metricErrors\">Metric Errors: <a href=\"/em([^\"]*)\">(\\d+)</a>");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            Matcher before = count.matcher(get("/console/home"));
            assertTrue(before.find());
            ResultSet rs = st.executeQuery("select rawtohex(target_guid), rawtohex(mgmt_metric.generate_metric_guid('host', 'DiskActivity', ' ')),"
                                           + " rawtohex(mgmt_metric.generate_metric_guid('host', 'Load', 'totIO')) from mgmt_targets"
                                           + " where target_name = 'dbhost1.example.com'");
            assertTrue(rs.next());
            String now = time(java.time.LocalDateTime.now()), row = "<TARGET_GUID>" + rs.getString(1) + "</TARGET_GUID><METRIC_GUID>";
            String error = rs.getString(2), io = rs.getString(3);
            try
            {
                upload(agent, home, "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_METRIC_ERRORS\"><ROW>" + row
                                    + error + "</METRIC_GUID><COLLECTION_TIMESTAMP>" + now + "</COLLECTION_TIMESTAMP><METRIC_ERROR_MESSAGE>" + message
                                    + "</METRIC_ERROR_MESSAGE></ROW></ROWSET><ROWSET TABLE=\"MGMT_METRICS_RAW\"><ROW>" + row + io + "</METRIC_GUID>"
                                    + "<KEY_VALUE> </KEY_VALUE><COLLECTION_TIMESTAMP>" + now + "</COLLECTION_TIMESTAMP><VALUE>42</VALUE></ROW></ROWSET></UPLOAD>");
                String loaded = "select 1 from mgmt_metrics_raw where metric_guid = hextoraw('" + io + "') and collection_timestamp = '" + now + "'";
                for (int i = 0; i < 60 && !st.executeQuery(loaded).next(); i++)
                    Thread.sleep(500);
                assertTrue(st.executeQuery(loaded).next());
                // the home page counts one error more; its count's page (Alerts' Errors) lists it
                Matcher after = count.matcher(get("/console/home"));
                assertTrue(after.find());
                assertEquals(Integer.parseInt(before.group(2)) + 1, Integer.parseInt(after.group(2)));
                String errors = get(after.group(1).replace("&amp;", "&"));
                assertTrue(errors, errors.contains("<td>" + message + "</td>"));
                // dbhost1's home page's count of its errors leads to its Metric Errors, which list it, its message to its details
                String host = get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com");
                errors = get(host.replaceAll("(?s).*<a href=\"/em(/console/target/targetMetricErrors[^\"]*)\">\\d+</a>.*", "$1").replace("&amp;", "&"));
                assertTrue(errors, errors.contains("<h1>Metric Collection Errors</h1>")
                                   && get(link(errors, message)).contains("<dt>message</dt><dd>" + message + "</dd>"));
            }
            finally
            {
                agent.stop();
                st.executeUpdate("delete from mgmt_current_metric_errors where metric_error_message = '" + message + "'");
            }
        }
    }

    @Test
    public void theSamplesOpenAlertsAreEndedByTheClearsTheirAgentUploads() throws Exception
    {
        // the sample's open alerts of orcl's alert log (a warning) and of dbhost1's log file match (critical), each cleared by their
        // agent (dbhost1's, the stand-in as README starts it) in its upload, as an agent clears an alert
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        Pattern count = Pattern.compile("<p id=\"alerts\">All Targets Alerts: <a href=\"/em([^\"]*)\">(\\d+)</a> / <a href=\"/em([^\"]*)\">(\\d+)</a>");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            Matcher before = count.matcher(get("/console/home"));
            assertTrue(before.find());
            ResultSet rs = st.executeQuery("select rawtohex(t.target_guid), rawtohex(mgmt_metric.generate_metric_guid(t.target_type, m, c)), k"
                                           + " from mgmt_targets t, (values ('orcl', 'alertLog', 'genericErrStack', ' '), ('dbhost1.example.com',"
                                           + " 'LogFileMonitoring', 'log_file_match_count', rawtohex(mgmt_global.get_composite_key_guid("
                                           + "array['/var/log/messages', '%error%', ' '])))) v(n, m, c, k) where t.target_name = v.n");
            String rows = "", now = time(java.time.LocalDateTime.now());
            while (rs.next())
                rows += "<ROW><TARGET_GUID>" + rs.getString(1) + "</TARGET_GUID><METRIC_GUID>" + rs.getString(2) + "</METRIC_GUID><KEY_VALUE>"
                        + rs.getString(3) + "</KEY_VALUE><COLLECTION_TIMESTAMP>" + now + "</COLLECTION_TIMESTAMP><SEVERITY_CODE>15</SEVERITY_CODE>"
                        + "<MESSAGE>Cleared</MESSAGE></ROW>";
            upload(agent, home, "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_SEVERITY\">" + rows
                                + "</ROWSET></UPLOAD>");
            String cleared = "select count(*) from mgmt_severity where message = 'Cleared' and collection_timestamp = '" + now + "'";
            for (int i = 0; i < 60 && (rs = st.executeQuery(cleared)).next() && rs.getInt(1) < 2; i++)
                Thread.sleep(500);
            // the home page counts one critical and one warning alert fewer; their lists hold neither
            Matcher after = count.matcher(get("/console/home"));
            assertTrue(after.find());
            assertEquals(Integer.parseInt(before.group(2)) - 1, Integer.parseInt(after.group(2)));
            assertEquals(Integer.parseInt(before.group(4)) - 1, Integer.parseInt(after.group(4)));
            String critical = get(after.group(1)), warning = get(after.group(3));
            assertTrue(critical, critical.contains("CPU Utilization is 97.5%") && !critical.contains("disk error on sdb"));
            assertTrue(warning, !warning.contains("ORA-00600"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aHostsTotalUsersLinkOpensItsMetricDrawingTheValuesUploaded() throws Exception
    {
        // dbhost1's total users two hours and an hour ago (3, then 7), uploaded by its agent; its home page's Total Users link
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            uploadLoad(agent, home, st, "noOfUsers", time(now.minusHours(2)), "3", time(now.minusHours(1)), "7");
            String page = get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com");
            page = get(page.replaceAll("(?s).*<dt>noOfUsersUrl</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.contains("<dt>latestValue</dt><dd>7</dd>") && page.contains("<dt>loWatermark</dt><dd>3</dd>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aStaticBaselineMadeActiveSetsTheTargetsThresholdsFromItsStatisticsThereAndOnItsAgentUntilDeactivated() throws Exception
    {
        // twenty memory utilizations of one's own for dbhost1 two days ago (60 to 79), uploaded by its agent; the metric
        // registered and a baseline over the eight days before yesterday in one group, its thresholds the significance levels
        // the page offers
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(3872, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            String[] values = new String[40];
            for (int i = 0; i < 20; i++)
            {
                values[2 * i] = time(java.time.LocalDate.now().minusDays(2).atTime(i, 0));
                values[2 * i + 1] = String.valueOf(60 + i);
            }
            uploadLoad(agent, home, st, "memUsedPct", values);
            String status = get(link(get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com"), "Metric Baselines"));
            String page = get(link(status, "Register Baseline Metrics"));
            String mem = "mtrx=" + page.replaceAll("(?s).*value=\"(\\w+)\"[^>]*>memUsedPct</label>.*", "$1");
            submit(page, "register", mem, "event=register");
            page = get(link(get(link(status, "Manage Static Metric Baselines")), "Create Static Metric Baseline"));
            DateFormat day = DateFormat.getDateInstance(DateFormat.MEDIUM);
            page = submit(page, null, "bsln=Active", "ivdb=" + day.format(new Date(System.currentTimeMillis() - 9 * 86400000L)),
                          "ivde=" + day.format(new Date(System.currentTimeMillis() - 86400000L)), "sivk=XX", "event=create");
            for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
                page = submit(page, null, "event=refresh");
            page = submit(submit(get(link(page, "Active")), "dataSources", mem, "event=doLoad"), null, "event=setThresholds");
            // made the active baseline on the Metric Baselines page and confirmed: dbhost1's memory thresholds are its 99th and
            // 99.9th percentiles
            page = submit(get(link(page, "Metric Baselines")), null, "bltp=S", "bsln=Active", "event=activate");
            assertTrue(page, submit(page, null, "conf=y").contains("<dt>Active Baseline</dt><dd>Active</dd>"));
            page = get("/console/monitoring/editMetricThresholds$type=host$target=dbhost1.example.com");
            String row = ConsoleHost.row(page, "emt:mc", "memUsedPct");
            assertTrue(page, page.contains("name=\"emt:wt:" + row + "\" value=\"78.81\"") && page.contains("name=\"emt:ct:" + row + "\" value=\"78.981\""));
            // and they reach its agent, as the thresholds page's do; No active baseline chosen and confirmed clears them there too
            String held = "<Condition COLUMN_NAME=\"memUsedPct\" CRITICAL=\"78.981\" [^>]*WARNING=\"78.81\"/>";
            assertTrue(held, heldByAgent(home, "dbhost1.example.com", held));
            page = get(link(get("/console/metrics/target/metricThresholds?type=host&target=dbhost1.example.com"), "Metric Baselines"));
            submit(submit(page, null, "bltp=X", "event=activate"), null, "conf=y");
            held = "<Condition COLUMN_NAME=\"memUsedPct\" CRITICAL=\"NotDefined\" [^>]*WARNING=\"NotDefined\"/>";
            assertTrue(held, heldByAgent(home, "dbhost1.example.com", held));
        }
        finally
        {
            agent.stop();
        }
    }

    // Whether an agent stand-in (its home) holds, or comes to hold within 30 seconds, a target's collection matching that pattern.
    private static boolean heldByAgent(java.nio.file.Path home, String target, String pattern) throws Exception
    {
        for (int i = 0; i < 60; i++, Thread.sleep(500))
        {
            String all = Files.exists(home.resolve("collections.xml")) ? Files.readString(home.resolve("collections.xml")) : "";
            int at = all.indexOf("<TargetCollection NAME=\"" + target + "\"");
            if (at >= 0 && Pattern.compile(pattern).matcher(all.substring(at, all.indexOf("</TargetCollection>", at))).find())
                return true;
        }
        return false;
    }

    private static Connection repository() throws Exception
    {
        return DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
    }

    private static String time(java.time.LocalDateTime t)
    {
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // An upload (its document) sent by an agent stand-in (its home) as an agent sends its uploads.
    private static void upload(AgentStandIn agent, java.nio.file.Path home, String xml) throws Exception
    {
        Files.writeString(home.resolve("upload/A" + System.nanoTime() % 10000000 + ".xml"), xml);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)new java.net.URL(agent.getUrl() + "?op=uploadData").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    // dbhost1's values of a Load column (each a time and a value) uploaded by its agent; once the loader has stored them.
    private static void uploadLoad(AgentStandIn agent, java.nio.file.Path home, Statement st, String column, String... values) throws Exception
    {
        ResultSet rs = st.executeQuery("select rawtohex(target_guid), rawtohex(mgmt_metric.generate_metric_guid('host', 'Load', '" + column
                                       + "')) from mgmt_targets where target_name = 'dbhost1.example.com'");
        assertTrue(rs.next());
        String rows = "", last = "select 1 from mgmt_metrics_raw where metric_guid = hextoraw('" + rs.getString(2) + "') and collection_timestamp = '"
                                 + values[values.length - 2] + "'";
        for (int i = 0; i < values.length; i += 2)
            rows += "<ROW><TARGET_GUID>" + rs.getString(1) + "</TARGET_GUID><METRIC_GUID>" + rs.getString(2) + "</METRIC_GUID><KEY_VALUE> "
                    + "</KEY_VALUE><COLLECTION_TIMESTAMP>" + values[i] + "</COLLECTION_TIMESTAMP><VALUE>" + values[i + 1] + "</VALUE></ROW>";
        upload(agent, home, "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_METRICS_RAW\">" + rows
                            + "</ROWSET></UPLOAD>");
        for (int i = 0; i < 60 && !st.executeQuery(last).next(); i++)
            Thread.sleep(500);
    }

    @Test
    public void aCommentPostedAfterItsSessionEndedIsRefusedWithTheCachesMessage() throws Exception
    {
        // orcl's Default Passwords violation ticked on its details, Add Comment drawn; logged in anew (the session that held
        // the violations gone) the comment posted as drawn: the page again with the code's message, not the details as added
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        String add = submit(get(link(page, "Details")), null, "policyViolDetailsTable:selected:0=true", "event=addComment");
        logIn();
        page = submit(add, null, "comment=Lost with the session", "event=ok");
        assertTrue(page, page.contains("Add Comment</h1>") && page.contains("<dd>The page you requested expects some cached information"));
    }

    @Test
    public void aCustomPeriodsMetricLinkNamesItsOwnTargetWhileAnotherRequestBuildsItsLinks() throws Exception
    {
        // dbhost1's custom period links begun, apphost2's built on another request meanwhile, then dbhost1's metric link
        java.util.Vector<Object> links = new java.util.Vector<Object>();
        javax.servlet.http.HttpServletRequest dbhost1 = linksRequest();
        oracle.sysman.emSDK.nav.Link page = new oracle.sysman.emSDK.nav.Link(), other = new oracle.sysman.emSDK.nav.Link();
        page.setName("monitoring/customPeriod");
        other.setName("monitoring/customPeriod");
        oracle.sysman.eml.mntr.metrics.CustomLinks.addHostLink(new java.util.HashMap<String, String>(java.util.Map.of("target",
            "dbhost1.example.com", "type", "host", "metric", "Load")), ConsoleHost.context(), dbhost1, page, links);
        oracle.sysman.eml.mntr.metrics.CustomLinks.addHostLink(new java.util.HashMap<String, String>(java.util.Map.of("target",
            "apphost2.example.com", "type", "host", "metric", "Filesystems")), ConsoleHost.context(), linksRequest(), other,
            new java.util.Vector<Object>());
        oracle.sysman.eml.mntr.metrics.CustomLinks.addMetricLink("CPU", ConsoleHost.context(), dbhost1, null, page, links, null);
        String metric = ((oracle.sysman.emSDK.nav.Link) links.lastElement()).getDestination();
        assertTrue(metric, metric.contains("dbhost1.example.com") && metric.contains("Load") && !metric.contains("apphost2"));
    }

    /** A request of its own (its attributes, a session on the console's context) for page links built outside a page. */
    private static javax.servlet.http.HttpServletRequest linksRequest()
    {
        final java.util.Map<String, Object> attributes = new java.util.HashMap<String, Object>();
        final javax.servlet.http.HttpSession session = (javax.servlet.http.HttpSession) java.lang.reflect.Proxy.newProxyInstance(
            MetricsPagesTest.class.getClassLoader(), new Class<?>[] { javax.servlet.http.HttpSession.class }, (p, m, a) ->
                m.getName().equals("getServletContext") ? ConsoleHost.context() : m.getName().equals("getId") ? "links" : null);
        return (javax.servlet.http.HttpServletRequest) java.lang.reflect.Proxy.newProxyInstance(MetricsPagesTest.class.getClassLoader(),
            new Class<?>[] { javax.servlet.http.HttpServletRequest.class }, (p, m, a) ->
                m.getName().equals("getAttribute") ? attributes.get(a[0])
                : m.getName().equals("setAttribute") ? attributes.put((String) a[0], a[1])
                : m.getName().equals("getContextPath") ? "/em" : m.getName().equals("getServletPath") ? "/console"
                : m.getName().equals("getLocale") ? java.util.Locale.US : m.getName().equals("getSession") ? session : null);
    }

    @Test
    public void aHostsStorageRefreshWhoseAgentIsDownEndsInTheRefreshsErrorEvent() throws Exception
    {
        // dbhost1's refresh with its agent down (the sample's address, where none answers): the progress page, refreshed
        // as its page refreshes itself, ends by sending the browser on with the refresh's error event, not its success
        String page = submit(get("/console/storage/host/hostStorageDetails?type=host&target=dbhost1.example.com"), null,
                             "event=refreshHostStorage");
        String refresh = page.replaceAll("(?s).*<meta http-equiv=\"refresh\" content=\"\\d+; url=/em([^\"]*)\">.*", "$1").replace("&amp;", "&");
        java.net.HttpURLConnection c = null;
        for (int i = 0; i < 60 && (c == null || c.getResponseCode() == 200); i++, Thread.sleep(500))
        {
            c = (java.net.HttpURLConnection) new java.net.URL(ConsoleHost.url(refresh)).openConnection();
            c.setInstanceFollowRedirects(false);
        }
        assertTrue(c.getHeaderField("Location"), c.getHeaderField("Location").contains("event=hostRefreshError"));
    }

    @Test
    public void aTemplatesAccessTabThatCannotBeReadShowsTheError() throws Exception
    {
        // a template made from dbhost1, edited while the repository's access lookup is missing: its Access tab draws the error
        String page = submit(submit(get("/console/metrics/template/templatesSetup"), null, "event=Create"), null,
                             "selectedTargetName=dbhost1.example.com", "event=Continue");
        page = submit(page, null, "templateNameKey=Unread", "event=Submit");
        page = submit(page, null, "templatesTable:selected=" + ConsoleHost.row(page, "templatesTable:templateNameKey", "Unread"), "event=Edit");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.execute("alter function mgmt_user.get_access_info_template(text, text) rename to get_access_info_template_gone");
            try
            {
                String access = submit(page, null, "event=onTabAccess");
                assertTrue(access, access.contains("get_access_info_template"));
            }
            finally
            {
                st.execute("alter function mgmt_user.get_access_info_template_gone(text, text) rename to get_access_info_template");
            }
        }
    }
}
