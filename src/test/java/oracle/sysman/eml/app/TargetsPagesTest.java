package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emagent.AgentStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pages of the targets area (console base, targets, groups and systems, health, reports, alerts) as a user
 * meets them, over the area's sample rows: a group of the two hosts and the database, a cluster of the hosts, apphost2
 * down, a system of them in which orcl runs on dbhost1.
 */
public class TargetsPagesTest
{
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

    @Test
    public void aGroupsMembersAvailabilityShowsTheMembersOfTheStatusChosen() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the group's status links (its chart's slices) lead there, under the console's servlet path
        String home = get("/console/target/groups/view/home?type=composite&target=prodgroup");
        assertTrue(home, home.contains("<dd><a href=\"/em/console/monitoring/availCurrent$curStatus=0$type=composite$target=prodgroup"));
        String page = "/console/monitoring/availCurrent$target=prodgroup$type=composite";
        String all = get(page);
        assertTrue(all, all.contains("Member Status for prodgroup") && all.contains(">dbhost1.example.com<")
                   && all.contains(">apphost2.example.com<") && all.contains(">orcl<"));
        // the status choice (0: down) runs doStatusChange, which keeps it for the report
        String down = get(page + "?event=statusChange&statusChoice=0");
        assertTrue(down, down.contains(">apphost2.example.com<"));
        assertFalse(down, down.contains(">orcl<") || down.contains(">dbhost1.example.com<"));
        // the home's status history link: its segment's form draws Refresh, which shows the group's history again, and no goto,
        // sort or their source, value and state to type (its handler takes neither)
        String history = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Status History</a>.*", "$1").replace("&amp;", "&"));
        String segment = history.replaceAll("(?s).*?<div class=\"segment\">.*?(<form.*?</form>).*", "$1");
        assertTrue(segment, segment.contains("value=\"Refresh\"") && !segment.contains("value=\"goto\"") && !segment.contains("value=\"sort\"")
                            && !segment.contains("name=\"source\"") && !segment.contains("name=\"state\""));
        String refreshed = submit(history, null, "event=Refresh");
        assertTrue(refreshed, refreshed.contains("<dt>Name</dt><dd>prodgroup</dd><dt>Type</dt><dd>composite</dd>"));
        // the alerts segment's Alert History, by the bundle's text, to the members' alert history, whose trail leads back
        String alerts = follow(home, "Alert History");
        assertTrue(alerts, alerts.contains("<h1>Metric Severity History</h1>") && follow(alerts, "Group: prodgroup").contains("<h2 id=\"group\">"));
        // one chart per member, however many of its metrics had alerts (dbhost1 on several)
        assertTrue(alerts, alerts.split("<td>dbhost1.example.com</td>").length == 2 && alerts.split("<td>apphost2.example.com</td>").length == 2);
        // each member's chart by the member's name: apphost2.example.com's to that host's own alert history, by its metrics
        String member = follow(alerts, "apphost2.example.com");
        assertTrue(member, member.contains("<dt>colLabel1</dt><dd>Metric</dd>") && member.contains("Host: apphost2.example.com</a>"));
    }

    @Test
    public void theManagementSystemShowsItsPeriodicTasksAndItsManagementService() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // each task's status (up while a scheduled job runs it) and figures; a sort by throughput puts the idle one first
        String tasks = get("/console/health/healthRepOp?event=sort&value=3");
        assertTrue(tasks, tasks.matches("(?s).*<tr><td>Notification Check</td><td>Down</td>.*<tr><td>Job Purge</td><td>Up</td>"
                                        + ".*<tr><td>Rollup</td><td>Up</td><td>No errors were found</td><td>42.50</td>.*"));
        // (the browser's next request on a connection of its own, the first one's closed) the Next Scheduled Run heading's sort,
        // each heading named by its text:
        // Rollup (next in 40 minutes) before Job Purge (in 5 hours), Notification Check (not scheduled) last; Last Error's: Job
        // Purge (its error) first
        HttpURLConnection closing = (HttpURLConnection)new URL(ConsoleHost.url("/console/health/healthRepOp")).openConnection();
        closing.setRequestProperty("Connection", "close");
        closing.getInputStream().readAllBytes();
        String scheduled = get("/console/health/healthRepOp" + tasks.replaceAll("(?s).*<a href=\"([^\"]*)\">Next Scheduled Run</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(scheduled, scheduled.matches("(?s).*<tr><td>Rollup</td>.*<tr><td>Job Purge</td>.*<tr><td>Notification Check</td>.*"));
        String error = get("/console/health/healthRepOp" + tasks.replaceAll("(?s).*<a href=\"([^\"]*)\">Last Error</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(error, error.matches("(?s).*<tr><td>Job Purge</td>.*<tr><td>Rollup</td>.*") && error.contains("<tr><td>Notification Check</td>"));
        // the management service's application server, and its heap over its warning threshold
        String oms = get("/console/health/healthOMSDetail?type=dbhost1.example.com:4889_Management_Service&event=Refresh");
        assertTrue(oms, oms.contains("<dt>omsOC4J</dt><dd>MgmtServer0.dbhost1.example.com_OC4J_EM</dd>")
                   && oms.contains("<dt>omsJvmMem</dt><dd>430</dd>\n<dt>omsJvmMemimage</dt><dd>/em/images/warning.gif</dd>"));
    }

    @Test
    public void theManagementSystemListsItsErrorsAndTheTargetsTwoAgentsMonitor() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String errors = get("/console/health/healthSystemError");
        assertTrue(errors, errors.contains("<dd>ORA-01653: unable to extend table MGMT_METRICS_RAW</dd>"));
        String duplicates = get("/console/health/healthDupTarget");
        assertTrue(duplicates, duplicates.contains("<dt>targetName</dt><dd>orcl</dd>")
                               && duplicates.contains("<dd><a href=\"/em/console/admin/rep/emdConfig/emdTargetsMain$target=127.0.0.1_3A3872"));
    }

    @Test
    public void aSystemErrorFoundOnTheErrorsPageIsDeleted() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the errors whose message holds "resource busy": Job Purge's; deleted, it is gone and the loader's stays
        String found = submit(get("/console/health/healthSystemError"), null, "searchName=resource busy", "event=search");
        assertTrue(found, found.contains("<dd>ORA-00054: resource busy and acquire with NOWAIT specified</dd>")
                          && !found.contains("ORA-01653"));
        String deleted = submit(found, null, "errorsTable:selected:0=true", "event=Delete");
        assertFalse(deleted, deleted.contains("ORA-00054"));
        String all = submit(deleted, null, "searchName=", "event=search");
        assertTrue(all, all.contains("<dd>ORA-01653: unable to extend table MGMT_METRICS_RAW</dd>") && !all.contains("ORA-00054"));
    }

    @Test
    public void aComponentWithoutADisplayNameChosenOnTheErrorsPageListsItsErrors() throws Exception
    {
        // a component with no display name is offered by its job name; chosen, its error is listed and the loader's is not
        CookieHandler.setDefault(new CookieManager());
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.execute("insert into mgmt_performance_names (job_name) values ('Purge Policies'); insert into mgmt_system_error_log"
                       + " (module_name, error_msg, occur_date, log_level) values ('Purge Policies', 'ORA-01555: snapshot too old', now(), 'ERROR')");
            try
            {
                post("/console/logon/logon", "userName=sysman&userPassword=sysman");
                String found = submit(get("/console/health/healthSystemError"), null, "typeChoice=Purge Policies", "event=search");
                assertTrue(found, found.contains("<dd>ORA-01555: snapshot too old</dd>") && !found.contains("ORA-01653"));
            }
            finally
            {
                st.execute("delete from mgmt_system_error_log where module_name = 'Purge Policies'; delete from mgmt_performance_names"
                           + " where job_name = 'Purge Policies'");
            }
        }
    }

    @Test
    public void theSecurityAtAGlanceSortsItsTargetsKeepingThePeriodShown() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the targets table sorted from the page's form as drawn: the period shown (31 days) posted back and kept
        String page = submit(get("/console/esa/esa?target=prodgroup&type=composite"), null, "source=tgtViolSumm", "event=sort");
        assertTrue(page, page.contains("<option value=\"31\" selected>Last 31 Days</option>")
                         && page.contains("<tr><td>orcl</td><td>0</td><td>1</td>"));
    }

    @Test
    public void theTopologyIconKeyNamesTheTargetTypeOrStatusOfEachIcon() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String key = get("/console/target/groups/topoLegend");
        assertTrue(key, key.contains("<h1>Topology Icon Key</h1>") && key.contains("<td>/em/sdk/images/gif/group.gif</td><td>Group</td>")
                        && key.contains("<td>/em/sdk/images/gif/down_13.gif</td><td>Down</td>"));
    }

    @Test
    public void theAlertTabsListEachCurrentAlertThatTheHomePageCounts() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // 4 critical alerts of metrics, 3 targets down (apphost2, its agent and store); 3 warnings
        String critical = get("/console/events$ctxType=critical"), down = get("/console/events$ctxType=targetsDown");
        String warning = get("/console/events$ctxType=warning");
        assertEquals(critical, 4, critical.split("<td><a href=\"/em/console/monitoring/metricDetail\\$").length - 1);
        assertEquals(down, 3, down.split("</td><td><a href=\"/em/console/(monitoring/availOverview|gensvc/view/svcCompAvail)").length - 1);
        assertEquals(warning, 3, warning.split("<td><a href=\"/em/console/monitoring/metricDetail\\$").length - 1);
        // the tab's search by name: dbhost1's critical alerts, its CPU load and its log file's matches
        String dbhost1 = submit(critical, null, "searchName=dbhost1", "event=refresh");
        assertTrue(dbhost1, dbhost1.contains("<td>CPU load on dbhost1.example.com is 12.5</td>")
                            && dbhost1.contains("<td>3 lines of /var/log/messages matched %error%: disk error on sdb</td>")
                            && !dbhost1.contains("apphost2"));
    }

    @Test
    public void anAlertsRowAndAMetricErrorsRowLeadToTheirDetailsAndTarget() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // apphost2's critical CPU alert: its message to the metric's details (its threshold), its target to the host's page
        String critical = get("/console/events$ctxType=critical");
        assertTrue(critical, follow(critical, "CPU Utilization is 97.5%, crossed critical (95) threshold.").contains("<dt>criticalThreshold</dt><dd>95</dd>"));
        assertTrue(critical, follow(critical, "apphost2.example.com").contains("<dt>header</dt><dd>Host: apphost2.example.com</dd>"));
        // orcl's metric error: its message to the error's details; each other row's too
        String errors = get("/console/monitoring/metricErrors");
        assertTrue(errors, follow(errors, "ORA-01031: insufficient privileges").contains("<dt>metricName</dt><dd>Tablespace Allocation</dd>"));
        for (String message : new String[] { "Connection refused: no listener on dbhost1.example.com:1521", "Collection timed out after 60 seconds" })
            assertTrue(errors, follow(errors, message).contains("<dt>message</dt><dd>" + message + "</dd>"));
        // an error that comes after the list was read: the home page's count of them lists it, and so does the list's
        // refresh icon an error later
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            String error = "insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message)"
                           + " select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', ' '), 'Load', now(), '%s'"
                           + " from mgmt_targets where target_name = 'apphost2.example.com'";
            try
            {
                st.execute(String.format(error, "vmstat timed out on apphost2"));
                String count = get("/console/home").replaceAll("(?s).*<p id=\"metricErrors\">Metric Errors: <a href=\"/em([^\"]*)\">.*", "$1");
                String listed = get(count.replace("&amp;", "&"));
                assertTrue(listed, listed.contains("<td>vmstat timed out on apphost2</td>"));
                st.execute(String.format(error, "vmstat timed out again on apphost2"));
                listed = follow(listed, "Refresh");
                assertTrue(listed, listed.contains("<td>vmstat timed out again on apphost2</td>"));
            }
            finally
            {
                st.execute("delete from mgmt_current_metric_errors where metric_error_message like 'vmstat timed out %'");
            }
        }
    }

    @Test
    public void theHomePagesMetricErrorsCountIsOfTheErrorsItsLinkLists() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // dbhost1's error of a metric its type's version (host 1.0) does not define, loaded as its agent's upload is (a
        // MGMT_METRIC_ERRORS row): Alerts' Errors, which the home page's count links, leaves it out, and so does the count
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.execute("insert into mgmt_metric_errors (target_guid, metric_guid, collection_timestamp, metric_error_message)"
                       + " select target_guid, mgmt_metric.generate_metric_guid('host', 'Paging', ' '), now(), 'vmstat -s: unknown option'"
                       + " from mgmt_targets where target_name = 'dbhost1.example.com'");
            try
            {
                Matcher count = Pattern.compile("<p id=\"metricErrors\">Metric Errors: <a href=\"/em([^\"]*)\">(\\d+)</a>").matcher(get("/console/home"));
                assertTrue(count.find());
                String errors = get(count.group(1).replace("&amp;", "&"));
                assertTrue(errors, errors.contains("<td>Collection timed out after 60 seconds</td>") && !errors.contains("vmstat -s"));
                assertEquals(errors, errors.split("/console/monitoring/metricErrorMessage\\$", -1).length - 1, Integer.parseInt(count.group(2)));
                // and dbhost1's own home (Targets, Hosts, its name): its count of its errors is the number its link lists (1)
                String host = follow(follow(get("/console/targets"), "Hosts"), "dbhost1.example.com");
                Matcher own = Pattern.compile("<dt>errorDest</dt><dd><a href=\"/em([^\"]*)\">(\\d+)</a>").matcher(host);
                assertTrue(host, own.find());
                errors = get(own.group(1).replace("&amp;", "&"));
                assertEquals(errors, errors.split("/console/monitoring/metricErrorMessage\\$", -1).length - 1, Integer.parseInt(own.group(2)));
            }
            finally
            {
                st.execute("delete from mgmt_metric_errors where metric_error_message = 'vmstat -s: unknown option'");
                st.execute("delete from mgmt_current_metric_errors where metric_error_message = 'vmstat -s: unknown option'");
            }
        }
    }

    @Test
    public void aSystemsDashboardReachedFromItsHomeLinksItsLegendByItsText() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the Targets tab's Systems, prodsystem's home, its Dashboard: its Legend (the script that opens it in a window of its
        // own) leads to the legend of the dashboard's icons
        String system = follow(follow(follow(home, "Targets"), "Systems"), "prodsystem");
        String dashboard = follow(system, "Dashboard"), legend = follow(dashboard, "Legend");
        assertTrue(legend, legend.contains("Dashboard Legend") && legend.contains("<td>Target Up</td>"));
        // its header (Generic System: prodsystem) leads back to the system's home, none by its key
        assertTrue(dashboard, follow(dashboard, "Generic System: prodsystem").contains("<h2 id=\"group\">") && !dashboard.contains(">TargetHomePage</a>"));
        // its Status History and Topology its members' status icons by their texts (prodsystem's, orcl's and dbhost1's Up), to their
        // availability, none by its key
        String history = follow(system, "Status History"), topology = follow(system, "Topology");
        assertTrue(history, follow(history, "Up").contains("prodsystem") && !history.contains(">availDest</a>"));
        assertTrue(topology, follow(topology, "Up").contains("<h1>Availability</h1>") && !topology.matches("(?s).*>(sourceAvailDest|destinationAvailDest)</a>.*"));
        // its rows' links by the names and counts beside them: apphost2's down count (1) to its availability, none by its key
        Matcher down = Pattern.compile("<td><a href=\"/em(/console/monitoring/availOverview[^\"]*apphost2[^\"]*)\">1</a></td>").matcher(dashboard);
        assertTrue(dashboard, down.find() && get(down.group(1)).contains("apphost2.example.com")
                              && !dashboard.matches("(?s).*>(destination|(critical|warning|up|down)statusdestination1?)</a>.*"));
        // an alert with no comment (orcl's ORA-00600) by the bundle's Add Comment, to the alert's details, none by a blank
        Matcher comment = Pattern.compile("<a href=\"/em(/console/monitoring/alertDetails\\$target=orcl\\$[^\"]*)\">Add Comment</a>").matcher(dashboard);
        assertTrue(dashboard, comment.find() && get(comment.group(1).replace("&amp;", "&")).contains("<h1>Alert Details</h1>") && !dashboard.contains("> </a>"));
        // its Help's address (a page the console does not have) as text, no link
        assertTrue(dashboard, dashboard.contains("<dd>/em/console/help/?topic=info_pub_gc_cs_system_dashboard</dd>") && !dashboard.contains("href=\"/em/console/help/"));
    }

    @Test
    public void anAssociationAddedToASystemIsKeptWithItsOthersWhenTheSystemIsSaved() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the system's dashboard lists each member with its status and alerts: apphost2 down, with its 2 critical alerts
        String dashboard = get("/console/target/system/systemDashboard?target=prodsystem&type=generic_system");
        assertTrue(dashboard, dashboard.matches("(?s).*Status:Down\">apphost2.example.com</a>(?:(?!</tr>).)*title=\"Down\""
                                                + "(?:(?!</tr>).)*title=\"Critical\">2</a>.*"));
        String page = "/console/target/groups/admin/association?target=prodsystem&type=generic_system";
        String hosted = "<tr><td>Database Instance</td><td>dbhost1.example.com</td><td>Host</td><td>orcl</td></tr>";
        String edit = get(page + "&event=Edit");
        assertTrue(edit, edit.contains(hosted));
        // apphost2 relates to orcl; OK saves the system (update_system), which keeps orcl's association with dbhost1
        post("/console/target/groups/admin/createAssociation", "target=prodsystem&type=generic_system&event=continueCreateAssoc"
             + "&Source=apphost2.example.com+%28+host+%29+&Destination=orcl+%28+oracle_database+%29+");
        post("/console/target/groups/admin/association", "target=prodsystem&type=generic_system&event=OK");
        String saved = get(page + "&event=Edit");
        assertTrue(saved, saved.contains(hosted)
                   && saved.contains("<tr><td>Host</td><td>orcl</td><td>Database Instance</td><td>apphost2.example.com</td></tr>"));
    }

    @Test
    public void aNewSystemsTopologyOffersItsChosenMembersBeforeItsFirstSave() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a new system of dbhost1 and orcl picked on the selector, its Topology tab before it is saved
        String create = get("/console/target/groups/admin/membership?type=generic_system&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=topoNew", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "dbhost1.example.com"), tick(selector, "orcl"), "event=Add");
        String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        String topology = submit(added, "groupAdmin", "event=GROUP_ADMIN_ASSOCIATION");
        // Add offers the members chosen; Cancel returns to the system being created, Continue adds the association
        String add = submit(topology, null, "event=add");
        assertTrue(add, add.contains("<option value=\"dbhost1.example.com ( host ) \">")
                        && add.contains("<option value=\"orcl ( oracle_database ) \" selected>"));
        String cancelled = submit(add, null, "event=cancelCreateAssoc");
        assertTrue(cancelled, cancelled.contains("(SYSMAN) - Create Generic System</title>"));
        String back = submit(submit(cancelled, null, "event=add"), null, "event=continueCreateAssoc");
        // saved, the system keeps it: dbhost1 hosts orcl
        submit(back, "groupAdmin", "event=OK");
        String saved = get("/console/target/groups/admin/association?target=topoNew&type=generic_system&event=Edit");
        assertTrue(saved, saved.contains("<tr><td>Host</td><td>orcl</td><td>Database Instance</td><td>dbhost1.example.com</td></tr>"));
    }

    @Test
    public void aSystemsTopologySortedAfterItsSessionEndedListsItsAssociations() throws Exception
    {
        // prodsystem's Topology drawn, then its sort posted in a session logged in again (none of its rows kept): orcl on dbhost1
        CookieHandler.setDefault(new CookieManager());
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String topology = follow(follow(follow(follow(home, "Targets"), "Systems"), "prodsystem"), "Topology");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String sorted = submit(topology, null, "value=0", "event=sort");
        assertTrue(sorted, sorted.contains("target=orcl\">orcl</a></td>")
                           && sorted.contains("$target=dbhost1.example.com\">dbhost1.example.com</a></td>"));
    }

    @Test
    public void aGroupSavedTwiceKeepsItsOneChartWhoseDataAndStatusPieAreShown() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admin = "/console/target/groups/admin/membership?target=prodgroup&type=composite";
        for (int i = 0; i < 2; i++)
        {
            get(admin + "&event=Edit");
            post(admin, "event=OK");
        }
        String charts = get("/console/target/groups/view/charts?target=prodgroup&type=composite");
        assertTrue(charts, charts.contains("<div id=\"numCharts\"><h3>numCharts</h3>1</div>")
                           && charts.contains("<dt>chartDataSource</dt><dd><table><tr><td>"));
        // the last 7 days chosen on its period list: the members' hourly values
        String week = submit(charts, null, "refOptionChoice=byWeek", "event=refToOpt");
        assertTrue(week, week.contains("<option value=\"byWeek\" selected>")
                         && week.matches("(?s).*<tr><td>dbhost1.example.com</td><td>[^<]*:00:00.0</td><td>[^<]*</td></tr>.*"));
        String home = get("/console/target/groups/view/home?target=prodgroup&type=composite");
        assertTrue(home, home.matches("(?s).*<dt>pieChartData</dt><dd><table><tr><td>Down</td><td>\\d+</td></tr>.*"));
    }

    @Test
    public void aColumnAddedOnAGroupsColumnsTabIsShownWithItsValuesOnItsMembersPage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        get("/console/target/groups/admin/membership?target=linux_servers&type=composite&event=Edit");
        String manage = submit(get("/console/target/groups/admin/columns/columnsList?target=linux_servers&type=composite"), null,
                               "event=modifyColumn");
        // the hosts' columns shown; their CPU utilization added to the group's columns, which its OK saves
        manage = submit(manage, null, "typeChoice=host", "event=targetTypeChanged");
        Matcher items = Pattern.compile("name=\"shuttle:trailing:items\" value=\"([^\"]+)\"").matcher(manage);
        assertTrue(manage, manage.contains("<dd>0||host||Load||cpuUtil||</dd>") && items.find());
        String columns = submit(manage, null, "shuttle:trailing:items=" + items.group(1) + ";0||host||Load||cpuUtil||", "event=Continue");
        submit(columns, "groupAdmin", "event=OK");
        String members = get("/console/target/groups/view/members?target=linux_servers&type=composite");
        assertTrue(members, members.contains("<th><div>CPU Utilization (%)</div></th>")
                            && members.contains("title=\"Host: CPU Utilization (%): 87.5\">87.5</a>"));
    }

    @Test
    public void aNewAdministratorsListsDrawTheirStatusAndAlertsAndColumnsChosenOnCustomizeTableColumnsInTheOrderChosen() throws Exception
    {
        // a super administrator made on Setup's Administrators pages, who has chosen no columns: each list its case's columns
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(submit(get("/console/admin/rep/userAdmin"), null, "event=add"), null, "userName=cols1", "userPassword=Secret12",
               "verifyPassword=Secret12", "isSuper=true", "event=finish");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=cols1&userPassword=Secret12");
        String hosts = "/console/targets$ctxType=Hosts", list = get(hosts);
        assertTrue(list, list.contains("<th><div>Name</div></th><th><div>Status</div></th><th><div>Alerts</div></th>"
                                       + "<th><div>Policy Violations</div></th><th><div>Compliance Score (%)</div></th>")
                         && list.matches("(?s).*>dbhost1.example.com</a></td><td>[^\\n]*?title=\"Up\">[^\\n]*?"
                                         + "title=\"Critical Alerts 2\">2</a>[^\\n]*?title=\"Warning Alerts 2\">2</a>.*"));
        String dbs = get("/console/targets$ctxType=Databases");
        assertTrue(dbs, dbs.matches("(?s).*>orcl</a></td><td>[^\\n]*?title=\"Up\">[^\\n]*?title=\"Warning Alerts 1\">1</a>"
                                    + "[^\\n]*?title=\"Critical Violations 1\">1</a>[^\\n]*?<td><span>80</span></td>.*"));
        // a group's status is its members' (n/a), its alerts and policy violations its members' (apphost2's two criticals,
        // dbhost1's two and two, and its warning violation)
        String groups = get("/console/targets$ctxType=Groups");
        assertTrue(groups, groups.contains("<th><div>Name</div></th><th><div>Status</div></th><th><div>Alerts</div></th>")
                           && groups.matches("(?s).*>linux_servers</a></td><td><span class=\"OraPromptText\">n/a</span></td><td>"
                                             + "[^\\n]*?title=\"Critical Alerts 4\">4</a>[^\\n]*?title=\"Warning Alerts 2\">2</a>"
                                             + "(?:(?!</tr>).)*?title=\"Warning Violations 1\">1</a>.*"));
        // a system's alerts (the code gives a systems' list no status column)
        String systems = get("/console/targets$ctxType=Systems");
        assertTrue(systems, systems.contains("<th><div>Name</div></th><th><div>Type</div></th><th><div>Alerts</div></th>")
                            && systems.matches("(?s).*>prodsystem</a></td><td><span>Generic System</span></td><td>"
                                               + "[^\\n]*?title=\"Critical Alerts 4\">4</a>.*"));
        // a service's policy violations (none evaluated for shop)
        String services = get("/console/targets$ctxType=Services");
        assertTrue(services, services.matches("(?s).*>shop</a></td>(?:(?!</tr>).)*?title=\"Critical Violations 0\">0</a>.*"));
        // the Hosts list's related link: its general, property and metric columns offered, the defaults in their places; none
        // chosen refused in the code's words
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">Customize Table Columns</a>").matcher(list);
        assertTrue(list, link.find());
        String custom = get(new URL(new URL(ConsoleHost.url(hosts)), link.group(1).replace("&amp;", "&")).getFile().substring(3));
        assertTrue(custom, custom.contains("<option value=\"2|availability\" selected>Status</option>")
                           && custom.contains("<option value=\"1|OS\">Operating System</option>"));
        String refused = submit(custom, null, "reorderShuttle:trailing:items=", "event=reorderMetricsData");
        assertTrue(refused, refused.contains("At least one metric should be selected"));
        // Memory Utilization (%) in the first place and Alerts in the second, in one save: the list draws them so, with
        // dbhost1's 64.0 and its alerts
        Matcher memory = Pattern.compile("<option value=\"(0\\|[0-9A-F]+)\">Memory Utilization \\(%\\)</option>").matcher(refused);
        assertTrue(refused, memory.find());
        list = submit(refused, null, "reorderShuttle:trailing:items=" + memory.group(1), "reorderShuttle:trailing:items=2|alerts",
                      "event=reorderMetricsData");
        assertTrue(list, list.contains("<th><div>Name</div></th><th><div>Memory Utilization (%)</div></th><th><div>Alerts</div></th><th></th>")
                         && list.matches("(?s).*>dbhost1.example.com</a></td><td><a href=\"[^\"]*metricColumn=memUsedPct[^\"]*\">64.0</a>"
                                         + "[^\\n]*?</td><td><a [^>]*title=\"Critical Alerts 2\">2</a>.*"));
    }

    @Test
    public void aChartAddedToAGroupIsDrawnOnItsChartsPage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        get("/console/target/groups/admin/membership?target=linux_servers&type=composite&event=Edit");
        String add = submit(get("/console/target/groups/admin/charts/chartsList?target=linux_servers&type=composite"), null,
                            "event=addChart");
        String charts = submit(add, null, "metricName=host||Load||memUsedPct", "chartChoice=peakTargets", "numPeakTargets=1",
                               "event=Continue");
        submit(charts, "groupAdmin", "event=OK");
        String drawn = get("/console/target/groups/view/charts?target=linux_servers&type=composite");
        assertTrue(drawn, drawn.contains("<dt>imageName</dt><dd>Memory Utilization (%): Host: Peak Targets</dd>")
                          && drawn.matches("(?s).*<tr><td>dbhost1.example.com</td><td>[^<]*</td><td>64</td></tr>.*"));
    }

    @Test
    public void aChartOfTwoChosenMembersIsAddedToAGroupAndDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        get("/console/target/groups/admin/membership?target=linux_servers&type=composite&event=Edit");
        String add = submit(get("/console/target/groups/admin/charts/chartsList?target=linux_servers&type=composite"), null,
                            "event=addChart");
        // the chart of chosen targets drawn again lists the group's hosts to choose from; both ticked
        String choose = submit(add, null, "metricName=host||Load||cpuUtil", "chartChoice=selectedTargets", "event=goto");
        assertTrue(choose, choose.contains("name=\"chartMembersTable:selected:1\" value=\"true\"> dbhost1.example.com<"));
        String charts = submit(choose, null, "chartMembersTable:selected:0=true", "chartMembersTable:selected:1=true", "event=Continue");
        submit(charts, "groupAdmin", "event=OK");
        String drawn = get("/console/target/groups/view/charts?target=linux_servers&type=composite");
        assertTrue(drawn, drawn.contains("<dt>imageName</dt><dd>CPU Utilization (%): Host: Selected Targets</dd>")
                          && drawn.matches("(?s).*<tr><td>apphost2.example.com</td><td>[^<]*</td><td>91</td></tr>.*")
                          && drawn.matches("(?s).*<tr><td>dbhost1.example.com</td><td>[^<]*</td><td>87.5</td></tr>.*"));
    }

    @Test
    public void aGroupsMembersPageListsItsHostsBeforeTheGroupIsSaved() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String members = get("/console/target/groups/view/members?target=linux_servers&type=composite");
        assertTrue(members, members.contains(">apphost2.example.com</a>") && members.contains(">dbhost1.example.com</a>"));
    }

    @Test
    public void aGroupsMembersOfOneTypeSortByTheStatusHeaderChosen() throws Exception
    {
        // prodgroup's hosts searched (the Type column hidden), sorted by Status, the second header: dbhost1 (up) before apphost2 (down)
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String hosts = submit(get("/console/target/groups/view/members?target=prodgroup&type=composite"), null, "searchType=host",
                              "event=searchTargets");
        String sorted = submit(hosts, null, "value=1", "state=descending", "event=sort");
        assertTrue(sorted, sorted.matches("(?s).*<th><div>Name</div></th><th><div>Status</div></th>.*>dbhost1.example.com</a>.*>apphost2.example.com</a>.*"));
    }

    @Test
    public void aGroupsChartIsEditedAndRemovedByTheRowChosen() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        get("/console/target/groups/admin/membership?target=prodgroup&type=composite&event=Edit");
        String charts = get("/console/target/groups/admin/charts/chartsList?target=prodgroup&type=composite");
        String edit = submit(charts, null, "groupChartsTable:selected=0", "event=editChart");
        charts = submit(edit, null, "chartChoice=summaryMetrics", "summary2=on", "event=Continue");
        assertTrue(charts, charts.contains("<tr><td>Summary Chart (Average)</td><td>Host: CPU Utilization (%)</td></tr>"));
        String removed = submit(charts, null, "groupChartsTable:selected=0", "event=removeChart");
        assertTrue(removed, removed.contains("<h3>chartListNotEmpty</h3>false") && !removed.contains("CPU Utilization"));
    }

    @Test
    public void aGroupsMembersOfATypeDeletedTakeTheTypesChartWithThem() throws Exception
    {
        // prodgroup's two hosts ticked on its membership page and deleted: its chart of its hosts goes with them, orcl's type left
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String members = get("/console/target/groups/admin/membership?target=prodgroup&type=composite&event=Edit");
        String tick = "(?s).*name=\"memberTable:selected:(\\d+)\" value=\"true\"> %s</label>.*";
        String hosts = submit(members, "groupAdmin", "memberTable:selected:" + members.replaceAll(String.format(tick, "apphost2.example.com"), "$1")
                              + "=true", "memberTable:selected:" + members.replaceAll(String.format(tick, "dbhost1.example.com"), "$1") + "=true",
                              "event=delete");
        assertTrue(hosts, hosts.contains("> orcl</label>") && !hosts.contains("> dbhost1.example.com</label>"));
        String charts = get("/console/target/groups/admin/charts/chartsList?target=prodgroup&type=composite");
        assertTrue(charts, charts.contains("<h3>chartListNotEmpty</h3>false") && !charts.contains("CPU Utilization"));
    }

    @Test
    public void theSampleTypesHomeAndPerformancePagesDrawItsTarget() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_target_types (target_type, type_display_name) values ('sample_type', 'Sample Type')");
            st.executeUpdate("insert into mgmt_targets (target_name, target_type, type_display_name, host_name, current_status) "
                             + "values ('sample1', 'sample_type', 'Sample Type', 'dbhost1.example.com', 1)");
            try
            {
                for (String page : new String[] { "", "/home", "/performance" })
                {
                    String drawn = get("/console/target/sample_type" + page + "?target=sample1&type=sample_type");
                    assertTrue(drawn, drawn.contains("<h2 id=\"target\">Sample Type: sample1</h2>") && drawn.contains(">dbhost1.example.com</a>")
                                      && drawn.contains("<dd>Performance</dd>"));
                }
            }
            finally
            {
                st.executeUpdate("delete from mgmt_targets where target_name = 'sample1'");
            }
        }
    }

    @Test
    public void aTargetThatAnAgentUploadsIsHeadedWithItsTypesDisplayName() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a target of the sample type (registered once the console runs) in the agent's upload folder, sent to the console
        // when the agent is asked
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"));
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_target_types (target_type, type_display_name) values ('sample_type', 'Sample Type') "
                             + "on conflict do nothing");
            Files.write(new File(home, "upload/A0000001.xml").toPath(), ("<UPLOAD EMD_URL=\"" + agent.getUrl()
                + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_TARGETS\"><ROW><TARGET_NAME>sample2"
                + "</TARGET_NAME><TARGET_TYPE>sample_type</TARGET_TYPE><TARGET_GUID>5A000000000000000000000000000002</TARGET_GUID>"
                + "<HOST_NAME>dbhost1.example.com</HOST_NAME><EMD_URL>" + agent.getUrl() + "</EMD_URL><TIMEZONE_REGION>UTC"
                + "</TIMEZONE_REGION></ROW></ROWSET></UPLOAD>").getBytes("UTF-8"));
            HttpURLConnection upload = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
            upload.setRequestMethod("POST");
            assertEquals(200, upload.getResponseCode());
            for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_targets where target_name = 'sample2'").next(); i++)
                Thread.sleep(500);
            String page = get("/console/target/sample_type/home?target=sample2&type=sample_type");
            assertTrue(page, page.contains("<h2 id=\"target\">Sample Type: sample2</h2>"));
            st.executeUpdate("delete from mgmt_targets where target_name = 'sample2'");
            st.executeUpdate("delete from mgmt_target_types where target_type = 'sample_type'");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aFilersPropertiesTypedInItsAddWizardAreCarriedByItsReviewAsDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the link FilerTargetConfigHandler builds for dbhost1's agent, returning to the agent's page; the properties typed
        String props = get("/console/target/filer/filerAddTargetProperties?type=netapp_filer&ctxType=oracle_emd"
                           + "&emdUrl=http%3A%2F%2F127.0.0.1%3A3872%2Femd%2Fmain%2F&returnUrl=admin%2Frep%2FemdConfig%2FemdTargetsMain"
                           + "%24type%3Doracle*_emd%24target%3D127.0.0.1_3A3872%3Fevent%3Drefresh&event=create");
        String review = submit(props, null, "targetName=filer2", "hostName=filer2.example.com", "snmpReadCommunityStr=monitor",
                               "snmpTimeout=10", "event=gotoSubmitPage");
        assertTrue(review, review.contains("<h1>Add Filer: Review</h1>") && review.contains("<td>http://127.0.0.1:3872/emd/main/</td>"));
        // its submit as drawn: the values carried, checked again, the review of them with no error; cancel leads back to the agent
        String again = submit(review, null, "event=gotoSubmitPage");
        assertTrue(again, again.contains("<td>Name</td><td>filer2</td>") && again.contains("<td>SNMP Timeout</td><td>10</td>")
                          && !again.contains("must be specified"));
        assertTrue(submit(again, null, "event=doCancel").contains("<h1>Agent</h1>"));
    }

    @Test
    public void aGroupsDashboardRefreshTimeChangedAndSavedByThePagesOkKeepsTheOtherSettingsShown() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = "/console/target/groups/admin/dashboard?target=prodgroup&type=composite&event=Edit";
        String edit = get(page);
        assertTrue(edit, edit.contains("name=\"alertTableAllowed\" value=\"On\" checked>"));
        // the segment's fields post with the page's form, whose OK saves them
        submit(edit, "groupAdmin", "refreshTime=5", "event=OK");
        edit = get(page);
        assertTrue(edit, edit.contains("name=\"refreshTime\" value=\"5\">") && edit.contains("name=\"targetViewType\" value=\"Full\" checked>")
                         && edit.contains("name=\"alertTableAllowed\" value=\"On\" checked>"));
    }

    @Test
    public void aMemberChosenForASystemIsSavedAndTickedIsRemovedWithItsFormsPostedAsDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = "/console/target/groups/admin/membership?target=prodsystem&type=generic_system&event=Edit";
        String member = "<dt>DisplayName</dt><dd>crs1</dd>";
        // the members segment's form opens the selector, whose form hands crs1 back; the page's form saves the system
        String edit = get(page);
        assertFalse(edit, edit.contains(member));
        String selector = submit(edit, null, "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "crs1"), "event=Add");
        String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        submit(added.substring(added.lastIndexOf("<form")), null, "event=OK");
        edit = get(page);
        assertTrue(edit, edit.contains(member));
        // crs1 ticked in the segment's form and deleted; the page's form saves the system without it
        Matcher tick = Pattern.compile("name=\"(memberTable:selected:\\d+)\" value=\"true\"> crs1<").matcher(edit);
        assertTrue(edit, tick.find());
        String deleted = submit(edit, null, tick.group(1) + "=true", "event=delete");
        submit(deleted.substring(deleted.lastIndexOf("<form")), null, "event=OK");
        edit = get(page);
        assertFalse(edit, edit.contains(member));
    }

    @Test
    public void aGroupCreatedWithItsFormsPostedAsDrawnIsListedWithItsMemberAndTimeZone() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the name and time zone given on the Members page post with the segment's add, whose selector hands orcl back (the
        // web tester's return, which it posts, drawn as no button of the page, on Create as on Edit, nor the progress page's)
        String create = get("/console/target/groups/admin/membership?type=composite&event=Create");
        assertTrue(create, create.contains("value=\"initializeTargetSelection\"") && !create.contains("value=\"webtesterTargetSelection\"")
                           && create.contains("value=\"OK\"") && !create.contains("value=\"progressSuccess\"") && !create.contains("value=\"progressError\""));
        String selector = submit(create, "groupAdmin", "tgtName=newgrp", "timeZone=Asia/Tokyo", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "orcl"), "event=Add");
        String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        // the page's OK saves the group and leads to the groups, which list it
        String groups = submit(added, "groupAdmin", "event=OK");
        assertTrue(groups, groups.contains(">newgrp</a>"));
        String edit = get("/console/target/groups/admin/membership?target=newgrp&type=composite&event=Edit");
        assertTrue(edit, edit.contains("<dt>DisplayName</dt><dd>orcl</dd>") && edit.contains("<h3>timezone</h3>(UTC+09:00) Japan Standard Time</div>")
                         && !edit.contains("value=\"webtesterTargetSelection\""));
    }

    @Test
    public void theTargetSelectorsReturnLinkLeadsBackToItsCaller() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a new system named, its members' selector opened: its Return link leads back to the system being created
        String create = get("/console/target/groups/admin/membership?type=generic_system&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=retsys", "event=initializeTargetSelection");
        String back = get(selector.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Return</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(back, back.contains("Create Generic System") && back.contains("name=\"tgtName\" value=\"retsys\""));
        // its return (processSelectedTargets), which it posts, is no button of the pages that open it, and brings the target
        // chosen to each: a new template's target, a template's comparison, a job's targets, a group's members, a collection
        // tag's associations, the target of a report that asks for one
        String setup = get("/console/metrics/template/templatesSetup");
        back = chosenOn(submit(setup, null, "event=Create"), null, "apphost2.example.com");
        assertTrue(back, back.contains("name=\"selectedTargetName\" value=\"apphost2.example.com\""));
        back = chosenOn(submit(setup, null, "templatesTable:selected=" + ConsoleHost.row(setup, "templatesTable:templateNameKey", "Standard Host"),
                               "event=compareSettings"), null, "dbhost1.example.com");
        assertTrue(back, back.contains("<td>dbhost1.example.com</td>"));
        back = chosenOn(submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=OSCommand", "event=createNew"), "createJob", "dbhost1.example.com");
        assertTrue(back, back.contains("name=\"targetPickerTable:selected:0\"> dbhost1.example.com"));
        back = chosenOn(get("/console/target/groups/admin/membership?type=composite&event=Create"), "groupAdmin", "dbhost1.example.com", "tgtName=retgrp");
        assertTrue(back, back.contains("value=\"true\"> dbhost1.example.com</label>"));
        back = chosenOn(get("/console/admin/rep/associateTargets?collectionTag=store"), null, "dbhost1.example.com");
        assertTrue(back, back.contains(">dbhost1.example.com</a></td><td>Host</td>"));
        String admin = get("/console/reports/admin");
        back = chosenOn(submit(admin, "report" + report(admin, "Host Status Summary"), "event=showReport"), null, "apphost2.example.com");
        assertTrue(back, back.contains("name=\"availableTargetsLOV\" value=\"apphost2.example.com\""));
        // nor is it one of a standard's evaluation scheduled (initTargetSelection opens it there): dbhost1 comes back among its targets
        String schedule = submit(get("/console/ecm/compliance/complianceJobs?csid=0C01"), null, "event=doScheduleCompliance");
        assertTrue(schedule, schedule.contains("value=\"initTargetSelection\"") && !schedule.contains("value=\"processSelectedTargets\""));
        back = chosenOn(submit(schedule, null, "event=initTargetSelection"), "dbhost1.example.com");
        assertTrue(back, back.contains("name=\"targetsList:selected:0\" value=\"0\">dbhost1.example.com Host</label>"));
    }

    // The page that the target selector, opened from that form of the page (with those fields), brings back with that target
    // chosen, through its Continue link
    private static String chosenOn(String page, String form, String target, String... fields) throws Exception
    {
        assertTrue(page, page.contains("value=\"initializeTargetSelection\"") && !page.contains("value=\"processSelectedTargets\""));
        String[] given = java.util.Arrays.copyOf(fields, fields.length + 1);
        given[fields.length] = "event=initializeTargetSelection";
        return chosenOn(submit(page, form, given), target);
    }

    // The page that the target selector brings back with that target chosen, through its Continue link
    private static String chosenOn(String selector, String target) throws Exception
    {
        Matcher row = Pattern.compile("name=\"(availableTargetsTable:selected(:\\d+)?)\" value=\"(\\w+)\"></td><td>" + Pattern.quote(target) + "<")
                             .matcher(selector);
        assertTrue(selector, row.find());
        String chosen = submit(selector, null, row.group(1) + "=" + row.group(3), "event=Add");
        return get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
    }

    @Test
    public void aSystemsMembershipHistoryListsTheMemberItWasCreatedWith() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a new system of the first target the selector lists
        String create = "/console/target/groups/admin/membership?type=generic_system";
        get(create + "&event=Create");
        String selector = post(create, "tgtName=histsys&event=initializeTargetSelection");
        Matcher m = Pattern.compile("(?s)name=\"ipMsgID\" value=\"([^\"]+)\".*name=\"targetSearchId\" value=\"([^\"]+)\""
                                    + ".*?name=\"availableTargetsTable:selected:0\" value=\"true\"></td><td>([^<]*)</td>").matcher(selector);
        assertTrue(selector, m.find());
        String chosen = post("/console/target/sel/targetSelection", "event=Add&availableTargetsTable:selected:0=true&ipMsgID=" + m.group(1)
                             + "&targetSearchId=" + m.group(2));
        get(chosen.replaceAll("(?s).*href=\"/em(/console/target/groups/admin/membership[^\"]*)\".*", "$1").replace("&amp;", "&"));
        post(create, "event=OK&tgtName=histsys");
        // its home page counts the change, whose history lists the member as a new item
        String home = get("/console/target/groups/view/home?target=histsys&type=generic_system");
        Matcher link = Pattern.compile("Membership changes: <a href=\"/em([^\"]*)\">1</a>").matcher(home);
        assertTrue(home, link.find());
        String history = get(link.group(1).replace("&amp;", "&"));
        assertTrue(history, history.matches("(?s).*<td>histsys</td><td>[^<]*</td><td>" + Pattern.quote(m.group(3)) + "</td>.*<td>New Item</td>.*"));
    }

    @Test
    public void theTargetSelectionFindsTargetsByTheirMembers() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a caller's search (its id); the types of the targets there are; a cluster is searched by its hosts
        String page = "/console/target/targetSelection";
        String types = get(page + "?targetSearchId=55555");
        assertTrue(types, types.contains("<option value=\"cluster\">Cluster</option>"));
        String found = post(page, "targetSearchId=55555&event=search&targetType=cluster&childType=host&childName=app");
        assertTrue(found, found.contains("<td>crs1</td>"));
        String none = post(page, "targetSearchId=55555&event=search&targetType=cluster&childType=host&childName=orcl");
        assertFalse(none, none.contains("<td>crs1</td>"));
        // the hosts: dbhost1 ticked as drawn is kept when the type changes (the rows sorted show it), Add returns home
        String hosts = post(page, "targetSearchId=55555&event=search&targetType=host");
        submit(hosts, null, tick(hosts, "dbhost1.example.com"), "event=onChangeTargetType");
        String sorted = get(page + "?event=sort&value=0&state=ascending&targetType=host&targetSearchId=55555");
        assertTrue(sorted, sorted.contains("value=\"true\" checked></td><td>dbhost1.example.com<")
                           && !sorted.contains("value=\"true\" checked></td><td>apphost2.example.com<"));
        assertTrue(submit(sorted, null, "event=Add").contains("Console Homepage"));
    }

    @Test
    public void aNetworksMonitoringConfigurationOpensAndItsFinishReturnsToItsHome() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // corpnet's home's Monitoring Configuration opens its configuration page, whose finish returns to corpnet's home
        Matcher config = Pattern.compile("<a href=\"/em([^\"]*)\">Monitoring Configuration</a>")
                                .matcher(get("/console/network/networkHome$target=corpnet$type=network"));
        assertTrue(config.find());
        String page = get(config.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<dt>targetName</dt><dd>corpnet</dd>"));
        String home = submit(page, null, "event=finish");
        assertTrue(home, home.contains("<h1>Oracle Enterprise Manager (SYSMAN) - Network: corpnet</h1>"));
    }

    @Test
    public void aNetworksHostADatabasesKeyOnlyMetricAndTheSampleSelectorsTargetAreDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // corpnet's home draws its host, whose link opens the host's overview
        Matcher host = Pattern.compile("<dt>Host</dt><dd><a href=\"/em([^\"]*)\">dbhost1.example.com</a>")
                              .matcher(get("/console/network/networkHome$target=corpnet$type=network"));
        assertTrue(host.find());
        String overview = get(host.group(1));
        assertTrue(overview, overview.contains("dbhost1.example.com") && !overview.contains("Target does not exist"));
        // orcl's Manage Metrics marks its tablespace allocation as taking thresholds for its keys only (keyOnly)
        String metrics = get("/console/monitoring/manageMetrics$type=oracle*_database$target=orcl");
        assertTrue(metrics, metrics.matches("(?s).*<tr><td>tbspAllocation</td>(<td>[^<]*</td>){10}<td>true</td>.*"));
        // the framework samples' target selector as drawn: dbhost1 chosen and added comes back to the calling page
        String selector = submit(get("/console/uifwksamples/target/sel/callingPage"), "initializeTargetSelection",
                                 "event=initializeTargetSelection");
        Matcher row = Pattern.compile("name=\"availableTargetsTable:selected\" value=\"(\\d+)\"></td><td>dbhost1.example.com<").matcher(selector);
        assertTrue(selector, row.find());
        String added = submit(selector, null, "availableTargetsTable:selected=" + row.group(1), "event=Add");
        String back = get(added.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        assertTrue(back, back.contains("<td>dbhost1.example.com</td><td>Host</td></tr></table>"));
    }

    @Test
    public void theFrameworkSamplesSelectorAskedForAnotherPrivilegeDrawsItsTargets() throws Exception
    {
        // the selector asked by the calling page for a privilege its search tip does not name (blackout) draws the targets
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String selector = submit(get("/console/uifwksamples/target/sel/callingPage"), "initializeTargetSelection",
                                 "privilege=MGMT_USER.BLACKOUT_TARGET", "event=initializeTargetSelection");
        assertTrue(selector, selector.contains("</td><td>dbhost1.example.com<"));
    }

    @Test
    public void theFrameworkSamplesSelectorTakesNoRestrictingSqlFromTheRequest() throws Exception
    {
        // a query sent with the calling page's request (databases only) does not restrict the selector: dbhost1 is still offered
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        get("/console/uifwksamples/target/sel/callingPage");
        String selector = post("/console/uifwksamples/target/sel/callingPage", "IncludedTargetTypes=host,oracle_database&TARGET_NAME=true"
                               + "&SQL=select+target_guid+from+mgmt_targets+where+target_type+%3D+'oracle_database'&event=initializeTargetSelection");
        assertTrue(selector, selector.contains("</td><td>dbhost1.example.com<"));
    }

    @Test
    public void theFrameworkSamplesSelectorCredentialsTableAndAccessSegmentWorkAsDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the selector's calling page draws the selector's settings and no button or name box of the web tester's return; the
        // targets the tester posts in it come back alone; multiple selection is offered
        String calling = get("/console/uifwksamples/target/sel/callingPage");
        assertTrue(calling, calling.contains("value=\"initializeTargetSelection\"") && !calling.contains("webtester"));
        String back = post("/console/uifwksamples/target/sel/callingPage", "webtesterTarget=apphost2.example.com&webtesterType=host"
                           + "&event=webtesterTargetSelection");
        assertTrue(back, back.contains("<td>apphost2.example.com</td><td>Host</td></tr></table>") && !back.contains("<td>dbhost1.example.com</td><td>Host</td>"));
        String selector = submit(calling, "initializeTargetSelection", "selectiontype=MultiSelection", "event=initializeTargetSelection");
        assertTrue(selector, selector.contains("type=\"checkbox\" name=\"availableTargetsTable:selected:0\""));
        // the database credentials samples from the index's links: orcl's
        String index = get("/console/uifwksamples/index");
        for (String sample : new String[] { "dbCredsSample", "dbHostCredsSample", "dbComboCredsSample" })
        {
            Matcher link = Pattern.compile("<a href=\"/em(/console/uifwksamples/sdkcreds/" + sample + "[^\"]*)\">").matcher(index);
            assertTrue(index, link.find());
            String page = get(link.group(1).replace("&amp;", "&"));
            assertTrue(page, page.contains("<dt>credTarget</dt><dd>orcl</dd><dt>targetTypeLC</dt><dd>database</dd>"));
        }
        // the table tag sample: the salary column's link sorts it down, then again up; the last block's link shows rows 11-12
        String table = get("/console/uifwksamples/oemtags/table");
        for (String first : new String[] { "<td>KING</td><td>true</td><td>PRESIDENT</td><td>5000</td>", "<td>PHIL</td><td>true</td><td>JANITOR</td><td>200</td>" })
        {
            Matcher salary = Pattern.compile("<th><a href=\"/em([^\"]*&amp;value=3[^\"]*)\">").matcher(table);
            assertTrue(table, salary.find());
            table = get(salary.group(1).replace("&amp;", "&"));
            assertTrue(table, table.substring(table.indexOf("<tr><td>")).startsWith("<tr>" + first));
        }
        Matcher last = Pattern.compile("<a href=\"/em([^\"]*)\">11-12</a>").matcher(table);
        assertTrue(table, last.find());
        table = get(last.group(1).replace("&amp;", "&"));
        assertTrue(table, table.contains("<tr><td>KING</td>") && !table.contains("<tr><td>PHIL</td>"));
        // the access test: its segment's rows, PUBLIC's ticked and removed
        String access = get("/console/uifwksamples/access/mainTestPage");
        String row = ConsoleHost.row(access, "accessPrivTable:user_name", "PUBLIC");
        assertTrue(access, access.contains("name=\"accessPrivTable:user_name:" + row + "\" value=\"PUBLIC\"") && access.contains("value=\"SYSTEM\""));
        access = submit(access, null, "accessPrivTable:selected:" + row + "=true", "event=ct_remove");
        assertTrue(access, access.contains("value=\"SYSTEM\"") && !access.contains("value=\"PUBLIC\""));
    }

    @Test
    public void theFrameworkSamplesProgressDemosEachEndAsTheirNameSays() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the progress demos draw the cases that start a progress, not the events the progress page comes back with
        String demos = get("/console/uifwksamples/page/prog/progDemos");
        assertTrue(demos, demos.contains("value=\"basicSuccess\"") && !demos.contains("value=\"progressSuccess\""));
        // each case started as drawn runs on the progress page, refreshed (or cancelled, or left by its Return) until it comes back
        // with its result: the basic case succeeds, the first step case's second step fails, its cancel case is cancelled
        String[][] cases = { { "basicSuccess", "refresh", "progressSuccess", "hasError() : false" },
                             { "step1Error1", "refresh", "progressError", "StatusForStep 1 : ERROR" },
                             { "step1Cancel", "cancel", "progressCancel", "isProcessingCanceled() : true" },
                             { "basicReturn", "return", "progressReturn", "getNumSteps() : 1" } };
        String[] pages = new String[cases.length];
        for (int i = 0; i < cases.length; i++)
            pages[i] = submit(submit(demos, cases[i][0], "event=" + cases[i][0]), null, "event=" + cases[i][1]);
        for (int i = 0; i < cases.length; i++)
        {
            String page = pages[i];
            for (int n = 0; n < 60 && !page.contains("<p id=\"result\">"); n++, Thread.sleep(1000))
                page = submit(page, null, "event=refresh");
            assertTrue(page, page.contains("<p id=\"result\">eventName : " + cases[i][2] + "<br>") && page.contains(cases[i][3]));
        }
    }

    @Test
    public void aReportEditedWithAnElementAddedAndSavedIsRenderedForTheTargetChosen() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the report has saved copies: editing it is confirmed first, an element is added, then its general tab is saved
        get("/console/reports/admin");
        String confirm = post("/console/reports/admin", "event=editReport&reports:selected=0"
                              + "&reports:uniqueID:0=1F000000000000000000000000000001&reports:owner:0=SYSMAN");
        String msg = confirm.replaceAll("(?s).*name=\"ipMsgID\" value=\"([^\"]*)\".*", "$1");
        post("/console/page/confirmationPage", "ipMsgID=" + msg + "&event=cfm_yes");
        // an element added on the elements tab (the elements to add, then its parameters page)
        post("/console/reports/edit?reportID=1F000000000000000000000000000001", "event=elementsTab");
        String choose = post("/console/reports/edit", "event=doAddElements");
        String chosen = post(choose.replaceAll("(?s).*<form method=\"post\" action=\"/em([^\"]*)\".*", "$1"),
                             "event=Add&availableElementsTable:selected=" + elementRow(choose, "Styled Text"));
        assertTrue(chosen, chosen.contains("value=\"doSetParameters:1\""));
        String params = post("/console/reports/edit", "event=doSetParameters:1");
        post("/console/reports/edit/elementParameters", "event=OK&setParametersBeanID="
             + params.replaceAll("(?s).*name=\"setParametersBeanID\" value=\"([^\"]*)\".*", "$1")
             + "&oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage=Backups+run+nightly");
        String edit = "/console/reports/edit/publishPage?reportID=1F000000000000000000000000000001";
        post(edit, "event=generalTab&purgePolicyMode=NO_POLICY_MODE");
        String saved = post(edit, "title=Host+Status+Summary&description=Hosts+and+their+notes&categoryName=Monitoring"
                            + "&subcategoryName=Hosts&targetSelectionMode=ON_DEMAND_MODE&event=doOK");
        assertTrue(saved, saved.contains("Successfully Modified Report: &quot;Host Status Summary&quot;")
                   && saved.contains("<td>Hosts and their notes</td>"));
        // its title on the report definitions page shows its latest copy, asking for a host: the copy's element, not the one
        // added since (not in the copy); generated again, it shows its text elements for dbhost1
        String copy = submit(submit(saved, "report" + report(saved, "Host Status Summary"), "event=showReport"), null,
                             "availableTargetsLOV=dbhost1.example.com", "event=showreport");
        assertTrue(copy, copy.contains("<h3>Notes</h3>") && copy.contains("name=\"versionID\" value=\"1F100000000000000000000000000002\"")
                         && copy.contains("This element is not available in saved copies.") && !copy.contains("Backups run nightly"));
        String report = submit(copy, null, "action=generate");
        assertTrue(report, report.contains("<h3>Notes</h3>") && report.contains("dbhost1 is patched on Sundays")
                   && report.contains("Backups run nightly"));
    }

    @Test
    public void aReportViewedFromItsRowIsShownForTheTargetChosenInTheSelector() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // Host Status Summary asks for a host: a name that is none gets the code's message
        String admin = get("/console/reports/admin");
        String ask = submit(admin, "report" + report(admin, "Host Status Summary"), "event=showReport");
        String wrong = submit(ask, null, "availableTargetsLOV=nohost", "event=showreport");
        assertTrue(wrong, wrong.contains("Specify a valid target name for this report"));
        // dbhost1 chosen in the target selector fills the box, and the report is shown for it
        String selector = submit(wrong, null, "event=initializeTargetSelection");
        Matcher row = Pattern.compile("name=\"availableTargetsTable:selected\" value=\"(\\d+)\"></td><td>dbhost1.example.com<").matcher(selector);
        assertTrue(selector, row.find());
        String chosen = submit(selector, null, "availableTargetsTable:selected=" + row.group(1), "event=Add");
        String back = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        assertTrue(back, back.contains("name=\"availableTargetsLOV\" value=\"dbhost1.example.com\""));
        String report = submit(back, null, "event=showreport");
        assertTrue(report, report.contains("<h3>Notes</h3>") && report.contains("&amp;target=dbhost1.example.com"));
    }

    @Test
    public void aViolationsCommentsLinkShowsItsCommentAndAHostsConfigurationIsExportedUnderItsName() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // orcl's Default Passwords violation exempted with a comment typed, shown with the exempt ones: its Comments link
        // shows the comment
        String page = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        page = follow(page, "Details");
        page = submit(submit(page, null, "policyViolDetailsTable:selected:0=true", "event=exemptViolations"), null,
                      "comment=DBSNMP is locked until Friday", "event=ok");
        page = submit(page, null, "violationsShownSetting=Y", "event=go");
        Matcher comments = Pattern.compile("<a href=\"/em(/console/ecm/policy/policyViewComment[^\"]*)\"><img").matcher(page);
        assertTrue(page, comments.find());
        String comment = get(comments.group(1).replace("&amp;", "&"));
        assertTrue(comment, comment.contains("(SYSMAN) - View Comments</h1>")
                            && comment.contains("<td>SYSMAN</td><td>DBSNMP is locked until Friday</td>"));
        // dbhost1's configuration exported by its overview's link is a file named after dbhost1
        Matcher export = Pattern.compile("<a href=\"/em(/console/ecm/track/export/exportInventory[^\"]*)\">Export to File</a>")
                                .matcher(get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com"));
        assertTrue(export.find());
        HttpURLConnection file = (HttpURLConnection)new URL(ConsoleHost.url(export.group(1).replace("&amp;", "&"))).openConnection();
        assertTrue(file.getHeaderField("Content-Disposition"),
                   file.getResponseCode() == 200 && file.getHeaderField("Content-Disposition").startsWith("attachment; filename=dbhost1.example.com-"));
    }

    @Test
    public void aReportOfOnesOwnWithoutSavedCopiesIsEditedInPlace() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // created on the report definitions page, it has no saved copies; edited from its row and saved, it is modified
        String admin = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Patch Notes",
                              "description=Hosts patched", "categoryName=Monitoring", "subcategoryName=Hosts", "event=doOK");
        String edit = submit(admin, null, "reports:selected=" + report(admin, "Patch Notes"), "event=editReport");
        assertTrue(edit, edit.contains("Edit Report Definition: &quot;Patch Notes&quot;</h1>"));
        String saved = submit(edit, null, "description=Hosts patched on Sundays", "event=doOK");
        assertTrue(saved, saved.contains("Successfully Modified Report: &quot;Patch Notes&quot;"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select description_nlsid from mgmt_ip_report_def where title_nlsid = 'Patch Notes'"))
        {
            assertTrue(rs.next() && rs.getString(1).equals("Hosts patched on Sundays") && !rs.next());
        }
    }

    @Test
    public void aReportPublishedWithoutSavedCopiesIsGeneratedOnThePublicReportsPage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a report of one's own, published to the public on its publish tab as drawn
        String publish = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null,
                                "title=Release Notes", "description=What changed", "categoryName=Monitoring",
                                "subcategoryName=Hosts", "event=publishTab");
        String admin = submit(publish, null, "publishToPublic=true", "event=doOK");
        assertTrue(admin, admin.contains("Successfully Created Report: &quot;Release Notes&quot;"));
        // the report definitions page's related link, the public reports, opened without a login: the report's link
        // generates it (it has no saved copies)
        Matcher reports = Pattern.compile("<a href=\"/em(/public/reports)\">[^<]*Reports</a>")
                                 .matcher(admin);
        assertTrue(admin, reports.find());
        CookieHandler.setDefault(new CookieManager());
        String list = get(reports.group(1));
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*action=generate[^\"]*)\">Release Notes</a>")
                              .matcher(list);
        assertTrue(list, link.find());
        String report = get(link.group(1).replace("&amp;", "&"));
        assertTrue(report, report.contains(" - &quot;Release Notes&quot;</h1>")
                           && report.contains("<a href=\"/em/public/reports\">Return to Reports</a>"));
    }

    @Test
    public void aReportNotPublishedToThePublicIsRefusedOnThePublicReportsPage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a report of one's own, not published to the public
        String publish = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null,
                                "title=Unshared Notes", "description=Not for all", "categoryName=Monitoring",
                                "subcategoryName=Hosts", "event=publishTab");
        String admin = submit(publish, null, "event=doOK");
        assertTrue(admin, admin.contains("Successfully Created Report: &quot;Unshared Notes&quot;"));
        String guid = admin.replaceAll("(?s).*name=\"reports:uniqueID:" + report(admin, "Unshared Notes") + "\" value=\"(\\w+)\".*", "$1");
        // generated on the public reports page without a login: refused as an illegal action
        CookieHandler.setDefault(new CookieManager());
        String report = get("/public/reports/render?reportID=" + guid + "&action=generate");
        assertTrue(report, report.contains("Illegal report action: generate"));
    }

    @Test
    public void aReportsTableOfContentsAndNavigationAppearInItsPreview() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the report edited (its saved copies confirmed), its table of contents ticked (its navigation is), previewed: its
        // element's link, the way back to its editing and its printable page
        String edit = submit(submit(get("/console/reports/admin"), null, "event=editReport"), null, "event=cfm_yes");
        String preview = submit(submit(edit, null, "event=elementsTab"), null, "showTOC=true", "event=doPreview");
        assertTrue(preview, preview.contains("<li><a href=\"#1F200000000000000000000000000001\">Notes (Styled Text)</a></li>")
                            && preview.contains("\">Return to Edit Report Definition: &quot;Host Status Summary&quot;</a>")
                            && preview.contains("printablePage=true\">Printable Page</a>"));
        // its Targets link opens All Targets, as the home page's does: the targets listed, and Add for the type chosen
        String targets = get(preview.replaceAll("(?s).*<li><a href=\"/em([^\"]*)\">Targets</a></li>.*", "$1"));
        assertTrue(targets, Pattern.compile("name=\"targetTable:target:\\d+\" value=\"orcl\"").matcher(targets).find());
        String add = submit(targets, null, "typeChoice=oracle_database", "event=add");
        assertTrue(add, add.contains("<h1>Add Target: Select Host</h1>") && add.contains("name=\"type\" value=\"oracle_database\""));
    }

    @Test
    public void anElementSearchFindingNothingAfterPagingDrawsAnEmptyTable() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a new report's elements to choose from, paged from the first row, then searched for a name none has
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null,
                                 "title=Empty Search", "event=elementsTab");
        String paged = submit(submit(elements, null, "event=doAddElements"), null, "value=1", "event=goto");
        String none = submit(paged, null, "elementName=No such element", "event=search");
        assertTrue(none, none.contains("id=\"availableElementsTable\"") && !none.contains("availableElementsTable:selected"));
    }

    // The row of an element drawn on the element selection page, by its name.
    private static String elementRow(String page, String name)
    {
        return page.replaceAll("(?s).*name=\"availableElementsTable:selected\" value=\"(\\d+)\"[^>]*></td>\\s*<td>" + Pattern.quote(name) + "</td>.*", "$1");
    }

    // The row (and form, reportN) of a report drawn on the report definitions page, by its title.
    private static String report(String page, String title)
    {
        return page.replaceAll("(?s).*form=\"report(\\d+)\" name=\"event\" value=\"showReport\">" + Pattern.quote(title) + "<.*", "$1");
    }

    @Test
    public void aReportsTableOfContentsTickedOnItsElementsTabAsDrawnIsStored() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the report edited (its saved copies confirmed): its table of contents is ticked on its elements tab, not on its general
        // tab, which does not read it; saved
        String edit = submit(submit(get("/console/reports/admin"), null, "event=editReport"), null, "event=cfm_yes");
        assertFalse(edit, edit.contains("name=\"showTOC\""));
        String saved = submit(submit(edit, null, "event=elementsTab"), null, "showTOC=true", "event=doOK");
        assertTrue(saved, saved.contains("Successfully Modified Report: &quot;Host Status Summary&quot;"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select add_toc from mgmt_ip_report_def where title_nlsid = 'Host Status Summary'"))
        {
            assertTrue(rs.next() && rs.getInt(1) == 1);
        }
    }

    @Test
    public void aReportsOwnerContextTickedOnItsGeneralTabIsStoredAndKeptBySavesOfItsOtherTabs() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the report edited (its saved copies confirmed): its owner's context is ticked on its general tab, which reads it, and saved
        String edit = submit(submit(get("/console/reports/admin"), null, "event=editReport"), null, "event=cfm_yes");
        String saved = submit(submit(edit, null, "event=generalTab"), null, "generateOwnerContext=true", "event=doOK");
        assertTrue(saved, saved.contains("Successfully Modified Report: &quot;Host Status Summary&quot;"));
        // edited again: its publish tab does not draw it, and saved from there it is kept; its general tab draws it ticked
        String publish = submit(submit(get("/console/reports/admin"), null, "event=editReport"), null, "event=cfm_yes");
        assertTrue(publish, publish.contains("name=\"publishToPublic\"") && !publish.contains("name=\"generateOwnerContext\""));
        assertTrue(submit(publish, null, "event=doOK").contains("Successfully Modified Report"));
        edit = submit(submit(get("/console/reports/admin"), null, "event=editReport"), null, "event=cfm_yes");
        String general = submit(edit, null, "event=generalTab");
        assertTrue(general, general.contains("name=\"generateOwnerContext\" value=\"true\" checked"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select generate_context from mgmt_ip_report_def where title_nlsid = 'Host Status Summary'"))
        {
            assertTrue(rs.next() && rs.getInt(1) == 1);
        }
    }

    @Test
    public void aCommandExecutedOnAGroupRunsOnEachHostAsItsPreferredCredentialsSay() throws Exception
    {
        // dbhost1's agent is a stand-in on this machine that runs commands as its own user, whom SYSMAN's preferred
        // credentials for dbhost1 name; apphost2's agent can't be reached
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid = "
                             + "decode(md5('HostCredsNormaldbhost1.example.com'), 'hex')");
            CookieHandler.setDefault(new CookieManager());
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            get("/console/target/multiTarget?target=prodgroup&type=composite&event=launch&executeApp=executeCMD");
            String running = post("/console/target/multiTarget", "target=prodgroup&type=composite&pageName=target/multiTarget"
                                  + "&beanExists=true&hostCommandText=echo+hello+from+the+group&event=confirmExecute");
            assertTrue(running, running.contains("<li>dbhost1.example.com</li>") && running.contains("<li>apphost2.example.com</li>"));
            String done = null;
            for (int i = 0; i < 120 && (done == null || done.matches("(?s).*:[12]:.*")); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select string_agg(t.target_name || ':' || e.status || ':' || coalesce(o.output, ''), "
                         + "';' order by t.target_name) from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id "
                         + "and j.job_name like '$$EXECMD%' join mgmt_job_target jt on jt.execution_id = "
                         + "e.execution_id join mgmt_targets t on t.target_guid = jt.target_guid left join mgmt_job_history h on "
                         + "h.execution_id = e.execution_id left join mgmt_job_output o on o.output_id = h.output_id"))
                {
                    done = rs.next() ? rs.getString(1) : null;
                }
            assertEquals("apphost2.example.com:3:Request remoteOp to agent http://127.0.0.1:3873/emd/main/ failed: Connection refused;"
                         + "dbhost1.example.com:5:hello from the group\n", done);
            // the results page's link to one host's full output
            String results = post("/console/target/multiTarget", "target=prodgroup&type=composite"
                                  + "&pageName=target/multiTargetProcessing&beanExists=true&event=refresh");
            String more = get("/console/target/" + results.replaceAll("(?s).*<a href=\"([^\"]*)\">showMore dbhost1.*", "$1")
                              .replace("&amp;", "&"));
            assertTrue(more, more.contains("<pre id=\"output\">hello from the group"));
            // anew, the history lists the command, and loading it brings back its results
            get("/console/target/multiTarget?target=prodgroup&type=composite&event=launch&executeApp=executeCMD");
            String history = post("/console/target/multiTarget", "target=prodgroup&type=composite&pageName=target/multiTarget"
                                  + "&beanExists=true&event=history");
            assertTrue(history, history.contains("<td>echo hello from the group</td>"));
            String loaded = post("/console/target/multiTarget", "target=prodgroup&type=composite"
                                 + "&pageName=target/multiTargetHistory&beanExists=true&value=0&event=loadHistoryRow");
            assertTrue(loaded, loaded.contains("<td>dbhost1.example.com</td><td>Succeeded</td><td>hello from the group"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aGroupsExecuteHostCommandIsALinkToTheCommandPageOfTheGroupsHosts() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // prodgroup's Administration tab links Execute Host Command: its page, whose command runs on the group's hosts
        // (aCommandExecutedOnAGroupRunsOnEachHostAsItsPreferredCredentialsSay runs one)
        String admin = get("/console/target/groups/view/admin?type=composite&event=Refresh&target=prodgroup");
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\"[^>]*>Execute Host Command</a>").matcher(admin);
        assertTrue(admin, link.find());
        String page = get(link.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<h2 id=\"target\">prodgroup (composite)</h2>") && page.contains("<td>apphost2.example.com</td>")
                         && page.contains("<td>dbhost1.example.com</td>") && page.contains("<textarea name=\"hostCommandText\">"));
    }

    @Test
    public void aHostSearchedForByItsQuotedNameAsItIsWrittenIsFound() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // prodgroup's Execute Host Command, its Select host searching for the exact name "dbhost1.example.com" in lower case
        get("/console/target/multiTarget?target=prodgroup&type=composite&event=launch&executeApp=executeCMD");
        String found = post("/console/target/multiTargetSelectHost", "target=prodgroup&type=composite&pageName=target/multiTargetSelectHost"
                            + "&beanExists=true&searchText=%22dbhost1.example.com%22&event=lovFilter");
        assertTrue(found, found.contains("<td>dbhost1.example.com</td>") && !found.contains("<td>apphost2.example.com</td>"));
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    @Test
    public void aDuplicateTargetRelocatesToTheOtherAgentThatMonitorsItButNotToTheSameAgent() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        // the agent stand-in at the sample agents' URLs (dbhost1's at 127.0.0.1, apphost2's at localhost, port 3872)
        AgentStandIn agent = new AgentStandIn(3872, Files.createTempDirectory("agent").toFile(), null);
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            // the sample duplicate, orcl reported again by its own agent: the code refuses to move it to the same agent
            st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where host_name = 'dbhost1.example.com' "
                             + "and emd_url is not null");
            String page = relocate(get("/console/health/healthDupTarget"), "orcl (Database Instance)");
            assertTrue(page, page.contains("Source Agent 127.0.0.1:3872 is the same as the destination Agent, 127.0.0.1:3872."));
            // webcache1, monitored by dbhost1's agent and reported by apphost2's: moved to apphost2's
            page = relocate(get("/console/health/healthDupTarget"), "webcache1 (Web Cache)");
            assertTrue(page, page.contains("The monitoring Agent has been successfully changed to localhost:3872 for webcache1 (Web Cache)."));
            try (ResultSet rs = st.executeQuery("select emd_url from mgmt_targets where target_name = 'webcache1'"))
            {
                rs.next();
                assertEquals("http://localhost:3872/emd/main/", rs.getString(1));
            }
            st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where target_name = 'webcache1'");
            st.executeUpdate("update mgmt_duplicate_targets set resolved_time = null");
        }
        finally
        {
            agent.stop();
        }
    }

    // The duplicate targets page's form as drawn (the confirmation's own event not drawn there), the row of that target
    // chosen, relocated; the confirmation's yes (its form posted where it posts); the page it returns to.
    private static String relocate(String page, String target) throws Exception
    {
        Matcher row = Pattern.compile("name=\"dupTargetTable:selected\" value=\"(\\d+)\"> " + Pattern.quote(target) + ":").matcher(page);
        assertTrue(page, row.find() && !page.contains("value=\"relocateTargetsConfirm\""));
        String confirm = ConsoleHost.submit(page, null, "event=relocateTargets", "dupTargetTable:selected=" + row.group(1));
        return post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID="
                    + confirm.replaceAll("(?s).*name=\"ipMsgID\" value=\"([^\"]*)\".*", "$1"));
    }

    @Test
    public void aTargetPickedByItsTypeFromTheSelectorsRowsComesBackAsAMember() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the selector's type choice (the types there are targets of) searched for clusters; crs1's row ticked
        String create = get("/console/target/groups/admin/membership?type=composite&event=Create");
        String selector = submit(create, "groupAdmin", "event=initializeTargetSelection");
        String clusters = submit(selector, null, "SCPLBL_TARGET_TYPE0VC=cluster", "event=SCPES");
        assertTrue(clusters, clusters.contains("<option value=\"cluster\" selected>Cluster</option>") && !clusters.contains("<td>orcl</td>"));
        String chosen = submit(clusters, null, tick(clusters, "crs1"), "event=Add");
        String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        assertTrue(added, added.contains("<dt>DisplayName</dt><dd>crs1</dd>"));
    }

    @Test
    public void aTimeZoneChosenForANewGroupIsShownChosenBackFromTheSelector() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String create = get("/console/target/groups/admin/membership?type=composite&event=Create");
        // the time zone chosen posts with the segment's add; the selector left, the Members page shows it chosen
        String selector = submit(create, "groupAdmin", "timeZone=Asia/Tokyo", "event=initializeTargetSelection");
        String back = submit(selector, null, "event=cancel");
        String page = get(back.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        assertTrue(page, page.contains("<option value=\"Asia/Tokyo\" selected>"));
    }

    @Test
    public void aPackTickedForATargetIsSaved() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            // orcl without its Diagnostics Pack: its box drawn unticked, ticked and applied
            String orcl = "mgmt_licensed_targets where pack_name = 'db_diag' and target_guid = "
                          + "(select target_guid from mgmt_targets where target_name = 'orcl')";
            st.executeUpdate("delete from " + orcl);
            String page = get("/console/admin/rep/licenseSetup");
            assertTrue(page, page.contains("<p>orcl (Database Instance)\n<label><input type=\"checkbox\" name=\"licenseSetupTable:db_diag:0\" value=\"on\">"));
            String applied = submit(page, null, "licenseSetupTable:db_diag:0=on", "event=ct_apply");
            assertTrue(applied, applied.contains("name=\"licenseSetupTable:db_diag:0\" value=\"on\" checked>"));
            // all targets, sorted by their name (column 0, drawn among the values), descending as drawn: orcl, dbhost1, apphost2
            String all = submit(applied, null, "viewOption=option_all", "event=option");
            assertTrue(all, all.contains("name=\"value\" value=\"0\""));
            all = submit(all, null, "value=0", ConsoleHost.order(all, "descending"), "event=sort");
            assertTrue(all, all.indexOf("<p>orcl (") < all.indexOf("<p>dbhost1.example.com (")
                            && all.indexOf("<p>dbhost1.example.com (") < all.indexOf("<p>apphost2.example.com ("));
            try (ResultSet rs = st.executeQuery("select count(*) from " + orcl))
            {
                rs.next();
                assertEquals(1, rs.getInt(1));
            }
        }
    }

    // The selector's row of that target ticked.
    private static String tick(String selector, String target)
    {
        Matcher row = Pattern.compile("name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>" + Pattern.quote(target) + "<")
                             .matcher(selector);
        assertTrue(selector, row.find());
        return row.group(1) + "=true";
    }

    @Test
    public void anAlertTickedOnTheAlertsTabIsAcknowledged() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // apphost2's CPU alert ticked on the critical alerts tab as drawn, acknowledged: its row shows it so
        String guid = "C0000000000000000000000000000001", page = get("/console/events$ctxType=critical");
        String acked = submit(page, null, "eventTable:selected:" + ConsoleHost.row(page, "eventTable:severityGuid", guid) + "=true",
                              "event=acknowledgeAlert");
        assertTrue(acked, acked.contains("name=\"eventTable:acknowledged:" + ConsoleHost.row(acked, "eventTable:severityGuid", guid)
                                         + "\" value=\"1\""));
    }

    @Test
    public void theCriticalAlertsTabListsTheAlertsOfTargetsWithNoTimeZone() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the targets' time zone regions not known: apphost2's CPU alert is still listed
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.execute("update mgmt_targets set timezone_region = null where timezone_region = 'UTC'");
            try
            {
                String critical = get("/console/events$ctxType=critical");
                assertTrue(critical, critical.contains("CPU Utilization is 97.5%, crossed critical (95) threshold."));
            }
            finally
            {
                st.execute("update mgmt_targets set timezone_region = 'UTC' where timezone_region is null");
            }
        }
    }

    @Test
    public void anAlertsDetailsShowItsMessageAndTheCommentAdded() throws Exception
    {
        // orcl's alert by its address: its message; a comment typed and added as drawn is shown in its history
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = get("/console/monitoring/alertDetails$target=orcl$type=oracle*_database$severityGuid=C0000000000000000000000000000004");
        assertTrue(page, page.contains("<dt>message</dt><dd>ORA-00600: internal error code, arguments: [4194]</dd>")
                         && page.contains("<dt>severityDesc</dt><dd>Warning</dd>"));
        String commented = submit(page, null, "commentInput=Known bug, patch scheduled", "event=updateComment");
        assertTrue(commented, Pattern.compile("<tr><td>Comment</td><td>Known bug, patch scheduled</td><td>[^<]*</td><td>[^<]*</td><td>SYSMAN</td></tr>")
                                     .matcher(commented).find());
        // the sample's alerts that store's and shop's home pages link to, and one an agent logs (as README's command does,
        // its row on the critical alerts page), each show their message and severity
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            String raise = "select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'GenericExternalAlertMetric', 'Alert', 'K9',"
                           + " null, %d, null, '1', 'Fan 9 stopped', null, null, null, null, null, null, null, null, null, null, 1)";
            st.execute(String.format(raise, 25));
            try
            {
                String events = get("/console/events$ctxType=critical");
                Matcher raised = Pattern.compile("<td>Fan 9 stopped</td><td><a href=\"[^\"]*\">[^<]*</a></td><td>(\\w+)</td>").matcher(events);
                assertTrue(events, raised.find());
                java.util.List<String> alerts = new java.util.ArrayList<String>();
                for (String home : new String[] { "target=store&type=website", "target=shop&type=generic_service" })
                    for (Matcher m = Pattern.compile("/em(/console/monitoring/alertDetails[^\"<]*)").matcher(get("/console/gensvc/view/gensvcHome?" + home)); m.find();)
                        alerts.add(m.group(1));
                alerts.add("/console/monitoring/alertDetails$target=dbhost1.example.com$type=host$severityGuid=" + raised.group(1));
                assertTrue(alerts.toString(), alerts.size() > 7);
                for (String alert : alerts)
                {
                    page = get(alert);
                    assertTrue(alert + page, Pattern.compile("<dt>message</dt><dd>[^<]+</dd>").matcher(page).find()
                                             && Pattern.compile("<dt>severityDesc</dt><dd>(Critical|Warning)</dd>").matcher(page).find());
                }
            }
            finally
            {
                st.execute(String.format(raise, 15));
            }
        }
    }

    @Test
    public void theHostCredentialsPageLogsInWithThePreferredCredentialsChosen() throws Exception
    {
        // dbhost1's agent, a stand-in on this machine running commands as its own user, whom the preferred credentials name
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null);
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid = "
                             + "decode(md5('HostCredsNormaldbhost1.example.com'), 'hex')");
            CookieHandler.setDefault(new CookieManager());
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            // the command page's switchUser asks for credentials; the preferred ones chosen as drawn log in with them
            String creds = submit(get("/console/command/target/singleTargetCommand?target=dbhost1.example.com&type=host"), null,
                                  "event=switchUser");
            String back = submit(creds, null, "credChoice=PREFERRED", "event=login");
            assertTrue(back, back.contains("<dt>Logged in as</dt><dd>" + System.getProperty("user.name") + "</dd>"));
            st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where host_name = 'dbhost1.example.com' "
                             + "and emd_url is not null");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aServiceLevelRuleSavedAsDrawnKeepsItsBusinessHours() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // shop's rule, weekdays 08:00 to 18:00, saved with another expected level as drawn: its hours are kept
        String rule = "/console/target/svclvl/slrule?op=showSLRulePage&svcName=shop&targetType=generic_service";
        submit(get(rule), null, "expSL=98", "op=editSLRule");
        String saved = get(rule);
        assertTrue(saved, saved.contains("name=\"expSL\" value=\"98") && saved.contains("name=\"days\" value=\"1111100\"")
                          && saved.contains("name=\"starttime\" value=\"0800\""));
    }

    // A group (or system) of that type and name created as drawn, orcl its member picked on the selector: the list its OK
    // leads to.
    // a group of one's own gone once its test is done (from the repository alone, as a group has no agent), so that the
    // lists keep the sample's targets on their first page
    private static void drop(String group) throws Exception
    {
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"))
        {
            c.createStatement().execute("select mgmt_admin.delete_target('" + group + "', 'composite', 0, 0, 1)");
        }
    }

    private static String create(String type, String name) throws Exception
    {
        String create = get("/console/target/groups/admin/membership?type=" + type + "&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=" + name, "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "orcl"), "event=Add");
        String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        return submit(added, "groupAdmin", "event=OK");
    }

    @Test
    public void aGroupsEditDrawsItsNameAsKeptAndSavesIt() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        create("composite", "grpM1");
        // the edit shows the name, which it keeps (no field to rename it), and its OK as drawn saves the group
        String edit = get("/console/target/groups/admin/membership?target=grpM1&type=composite&event=Edit");
        assertTrue(edit, edit.contains("<h3>grpName</h3>grpM1</div>") && !edit.contains("name=\"tgtName\""));
        String groups = submit(edit, "groupAdmin", "event=OK");
        assertTrue(groups, groups.contains("<dd>Group grpM1 has been modified successfully.</dd>"));
    }

    @Test
    public void aGroupAndASystemRemovedFromTheTargetsListAreGone() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        for (String[] t : new String[][] { { "composite", "grpGone", "Groups" }, { "generic_system", "sysGone", "Systems" } })
        {
            create(t[0], t[1]);
            // its row chosen in the list as drawn, removed, and the confirmation's submit
            String list = get("/console/targets$ctxType=" + t[2]);
            String confirm = submit(list, null, "targetTable:selected=" + ConsoleHost.row(list, "targetTable:target", t[1]), "event=delete");
            assertTrue(confirm, confirm.contains("You have chosen to remove " + t[1]));
            String after = submit(confirm, null, "event=submit");
            assertTrue(after, after.contains("<h1>Targets</h1>") && !after.contains(">" + t[1] + "<"));
        }
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("select count(*) from mgmt_targets where target_name in ('grpGone', 'sysGone')"))
        {
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    public void aGroupSystemOrHostThatIsNotThereGetsTheCodesMessage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String[][] pages = { { "/console/target/groups/view/home?target=nogroup&type=composite", "nogroup" },
                             { "/console/target/groups/view/members?target=nosystem&type=generic_system", "nosystem" },
                             { "/console/monitoring/hostOverview$target=nohost.example.com$type=host", "nohost.example.com" } };
        for (String[] page : pages)
        {
            String answer = get(page[0]);
            assertTrue(answer, answer.contains("Error finding target " + page[1] + " from the repository. The target does not exist or you may "
                                               + "not have the access to the target.") && !answer.contains("Internal Error"));
        }
    }

    @Test
    public void aServiceAndASystemRemovedFromTheTargetsListLeaveNoneOfTheirRows() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a system of orcl and dbhost1, orcl associated with dbhost1 on its topology and a chart of orcl added on its charts
        String create = get("/console/target/groups/admin/membership?type=generic_system&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=sysRows", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "orcl"), tick(selector, "dbhost1.example.com"), "event=Add");
        submit(get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&")), "groupAdmin", "event=OK");
        String assoc = submit(get("/console/target/groups/admin/association?target=sysRows&type=generic_system&event=Edit"), null, "event=add");
        assoc = submit(assoc, null, "Source=orcl ( oracle_database ) ", "Destination=dbhost1.example.com ( host ) ", "event=continueCreateAssoc");
        String chart = submit(submit(assoc, "groupAdmin", "event=GROUP_CHARTS"), null, "event=addChart");
        submit(submit(chart, null, "event=Continue"), "groupAdmin", "event=OK");
        // the system's rows and the web application store's (its test, service level, beacon, availability and system)
        String rows = "select (select count(*) from mgmt_target_assocs where g in (source_target_guid, assoc_target_guid, scope_target_guid))"
            + " + (select count(*) from mgmt_group_charts where group_guid = g) + (select count(*) from mgmt_bcn_txn_defn where target_guid = g)"
            + " + (select count(*) from mgmt_sl_rules where target_guid = g) + (select count(*) from mgmt_bcn_target where target_guid = g)"
            + " + (select count(*) from mgmt_current_availability where target_guid = g) from (select ?::bytea g) x";
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); java.sql.PreparedStatement st = c.prepareStatement(rows);
             ResultSet t = c.createStatement().executeQuery("select target_guid from mgmt_targets where target_name in ('sysRows', 'store')"
                                                            + " order by target_type"))
        {
            byte[][] guids = new byte[2][];
            for (int i = 0; i < 2; i++)
            {
                assertTrue(t.next());
                st.setBytes(1, guids[i] = t.getBytes(1));
                try (ResultSet rs = st.executeQuery())
                {
                    assertTrue(rs.next() && rs.getInt(1) >= (i == 0 ? 3 : 6));
                }
            }
            // each removed from its row in the targets list, confirmed: none of its rows is left
            for (String[] r : new String[][] { { "Systems", "sysRows" }, { "All_20Targets", "store" } })
            {
                String list = get("/console/targets$ctxType=" + r[0]);
                String confirm = submit(list, null, "targetTable:selected=" + ConsoleHost.row(list, "targetTable:target", r[1]), "event=delete");
                String after = submit(confirm, null, "event=submit");
                assertTrue(after, after.contains("Target " + r[1] + " (") && after.contains("has been deleted."));
            }
            for (byte[] g : guids)
            {
                st.setBytes(1, g);
                try (ResultSet rs = st.executeQuery())
                {
                    assertTrue(rs.next() && rs.getInt(1) == 0);
                }
            }
        }
    }

    @Test
    public void theHostsListsAddDrawsItsInstructionsAndItsCancelReturnsToTheList() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String info = submit(get("/console/targets$ctxType=Hosts"), null, "event=add");
        assertTrue(info, info.contains("To add a host target, install the Oracle Management Agent on the host computer you want to manage."));
        String hosts = get(info.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Cancel</a>.*", "$1"));
        assertTrue(hosts, hosts.contains("<h1>Targets</h1>") && hosts.contains(">dbhost1.example.com<"));
    }

    @Test
    public void allTargetsAndTheFilersListsAddTheTypeChosen() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // All Targets' Add with its type as drawn (the databases chosen), the Filers list's with HTTP Server chosen: each
        // type's add page, its host asked for
        String all = get("/console/targets$ctxType=All_20Targets");
        assertTrue(all, all.contains("<option value=\"oracle_database\" selected>Database Instance</option>"));
        String db = submit(all, null, "event=add");
        assertTrue(db, db.contains("<dd>Add Database Instance Target: Specify Host</dd>"));
        String apache = submit(get("/console/targets$ctxType=Filers"), null, "typeChoice=oracle_apache", "event=add");
        assertTrue(apache, apache.contains("<dd>Add HTTP Server Target: Specify Host</dd>"));
    }

    @Test
    public void theTargetsListsAdvancedSearchLinkCallsItsFormWhoseAdvancedFieldsFindTheTargetsTyped() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // All Targets' search region: its Advanced Search link (the framework's submitForm) posts the form it names with SCPEA,
        // the page's form, so named; the advanced search's fields drawn, a name typed finds its targets alone
        String all = get("/console/targets$ctxType=All_20Targets");
        Matcher advanced = Pattern.compile("<a onclick=\"(submitForm\\('(\\w+)'[^\"]*'SCPEA'[^\"]*)\">Advanced Search</a>").matcher(all);
        assertTrue(all, advanced.find() && all.contains("<form method=\"post\" name=\"" + advanced.group(2) + "\""));
        String page = ConsoleHost.script(all, advanced.group(1));
        assertTrue(page, page.contains("name=\"SCPLBL_LOCATION0TI\""));
        page = submit(page, null, "SCPLBL_TGT_NAME0TI=apphost", "event=SCPES");
        assertTrue(page, page.contains(">apphost2.example.com</a>") && !page.contains(">dbhost1.example.com</a>"));
    }

    @Test
    public void theTargetConfigurationErrorPagesCancelReturnsToWhereItStarted() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // dbhost1 (other targets on it) removed from the Hosts list: the error page, linked to the host's targets, whose Cancel
        // leads back to the list
        String hosts = get("/console/targets$ctxType=Hosts");
        String error = submit(hosts, null, "targetTable:selected=" + ConsoleHost.row(hosts, "targetTable:target", "dbhost1.example.com"), "event=delete");
        assertTrue(error, error.contains("There are other monitored targets on this Host."));
        String targets = get(error.replaceAll("(?s).*<a href=\"/em([^\"]*)\">tgtListDest</a>.*", "$1"));
        assertTrue(targets, targets.contains("<h1>Host: Targets</h1>") && targets.contains("<dt>targetName</dt><dd>orcl</dd>"));
        String back = submit(error, null, "event=cancel");
        assertTrue(back, back.contains("<h1>Targets</h1>") && back.contains("<dt>header</dt><dd>Hosts</dd>"));
    }

    @Test
    public void aTargetsConfigurationOpenedToEditRunsNoDiscovery() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a database of one's own on an agent of dbhost1's (a stand-in), configured from the list: its properties, no discovery
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_targets (target_name, target_type, type_display_name, host_name, emd_url) values"
                             + " ('dbedit', 'oracle_database', 'Database Instance', 'dbhost1.example.com', '" + agent.getUrl() + "')");
            String list = get("/console/targets$ctxType=All_20Targets");
            String config = submit(list, null, "targetTable:selected=" + ConsoleHost.row(list, "targetTable:target", "dbedit"), "event=edit");
            assertTrue(config, config.contains("<dt>editMode</dt><dd>true</dd>") && config.contains("<td>Port</td>")
                               && config.contains("<div class=\"data\" id=\"discovered\"><h2>discovered</h2></div>"));
            st.executeUpdate("delete from mgmt_targets where target_name = 'dbedit'");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTargetsMonitoringConfigurationSavedFromItsHomePageReturnsThere() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a database of one's own on an agent of dbhost1's (a stand-in), its Port 1521 there
        File home = Files.createTempDirectory("agent").toFile();
        Files.writeString(new File(home, "targets.xml").toPath(),
                          "<Targets><Target TYPE=\"oracle_database\" NAME=\"dbconf\"><Property NAME=\"Port\">1521</Property></Target></Targets>");
        AgentStandIn agent = new AgentStandIn(0, home, null, "dbhost1.example.com");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_targets (target_name, target_type, type_display_name, host_name, emd_url) values"
                             + " ('dbconf', 'oracle_database', 'Database Instance', 'dbhost1.example.com', '" + agent.getUrl() + "')");
            // its home page's Monitoring Configuration, the Port changed to 1522 as drawn and saved: back on its home page
            String page = get("/console/target/homepage$target=dbconf$type=oracle*_database");
            String config = get(page.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Monitoring Configuration</a>.*", "$1").replace("&amp;", "&"));
            String saved = submit(config, null, "propTable:propValue:" + ConsoleHost.row(config, "propTable:propName", "Port") + "=1522", "event=finish");
            assertTrue(saved, saved.contains("<h2 id=\"target\">Database Instance: dbconf</h2>"));
            ResultSet rs = st.executeQuery("select property_value from mgmt_target_properties join mgmt_targets using (target_guid)"
                                           + " where target_name = 'dbconf' and property_name = 'Port'");
            assertTrue(rs.next() && rs.getString(1).equals("1522"));
            st.executeUpdate("delete from mgmt_targets where target_name = 'dbconf'");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void anAggregateServicesAvailabilityIsChosenAsStoredAndKeptWhenSavedUnchanged() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        String avail = " from mgmt_target_properties where property_name = 'availability_function'"
            + " and target_guid = (select target_guid from mgmt_targets where target_name = 'allsvc')";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            // allsvc up when any of its sub-services is, configured from the Services list: that choice drawn chosen, OK unchanged
            st.executeUpdate("insert into mgmt_target_properties select target_guid, 'availability_function',"
                             + " 'MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC' from mgmt_targets where target_name = 'allsvc'");
            String list = get("/console/targets$ctxType=Services");
            String config = submit(list, null, "targetTable:selected=" + ConsoleHost.row(list, "targetTable:target", "allsvc"), "event=edit");
            assertTrue(config, config.contains("<option value=\"MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC\" selected>"));
            submit(config, "page", "event=OK");
            ResultSet rs = st.executeQuery("select property_value" + avail);
            assertTrue(rs.next());
            assertEquals("MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC", rs.getString(1));
            // its sub-services kept once each
            rs = st.executeQuery("select count(*), count(distinct assoc_target_guid) from mgmt_target_assocs where source_target_guid ="
                                 + " (select target_guid from mgmt_targets where target_name = 'allsvc')");
            assertTrue(rs.next() && rs.getInt(1) > 0);
            assertEquals(rs.getInt(2), rs.getInt(1));
            st.executeUpdate("delete" + avail);
        }
    }

    @Test
    public void aGroupsMembersTabCountsEachMembersPolicyViolations() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a group of one's own with orcl, which violates Default Passwords (critical)
        create("composite", "grpPolicy");
        String members = get("/console/target/groups/view/members?target=grpPolicy&type=composite");
        assertTrue(members, members.contains("target=orcl&amp;event=doSearch\" style=\"color:#ff0000;\" title=\"Critical Violations 1\">1</a>"));
        drop("grpPolicy");
    }

    @Test
    public void aGroupMemberWithNoAvailabilityIsUnknown() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a group of one's own with orcl (up) and store_apache, whose status has not come (unknown)
        String create = get("/console/target/groups/admin/membership?type=composite&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=grpUnknown", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "orcl"), tick(selector, "store_apache"), "event=Add");
        submit(get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&")), "groupAdmin", "event=OK");
        // unknown in the target selector, on the Members tab (the code's icon for status 6), in the status pie and on the
        // members' status page
        assertTrue(selector, selector.contains("<td>store_apache</td><td>HTTP Server</td><td>apphost2.example.com</td><td>Status Pending</td>"));
        String members = get("/console/target/groups/view/members?target=grpUnknown&type=composite");
        String home = get("/console/target/groups/view/home?target=grpUnknown&type=composite");
        String status = get("/console/monitoring/availCurrent$target=grpUnknown$type=composite");
        assertTrue(members, members.contains("target=store*_apache\"><img src=\"/em/images/statuspending_active.gif\""));
        assertTrue(home, home.contains("<tr><td>Unknown</td><td>1</td></tr><tr><td>Under Blackout</td><td>0</td></tr><tr><td>Up</td><td>1</td></tr>"));
        assertTrue(status, status.matches("(?s).*<tr><td>/em/images/unknown.gif</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>store_apache</td>.*"));
        drop("grpUnknown");
    }

    @Test
    public void aTargetWhoseStatusHasNotComeIsDrawnPendingOnItsHome() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // webcache1 has no availability row: its home draws its status pending and no percentage, where it drew Up and 0
        String home = get("/console/target/homepage$target=webcache1$type=oracle*_webcache");
        assertTrue(home, home.contains("<dd id=\"status\">Status Pending</dd>") && home.contains("byDay$type=oracle*_webcache$target=webcache1\">Not Applicable</a>"));
    }

    @Test
    public void aMemberPendingOnItsGroupsSaveDrawsOnItsHomeTheAvailabilityItsPageComputes() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a group of one's own saved with store_apache, whose status has not come: on its home pending, its availability not
        // applicable (its time unknown, which the availability's formula does not count), as its availability page says with
        // its status pending, where the home drew 100 and the page 0 and Up
        String create = get("/console/target/groups/admin/membership?type=composite&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=grpPending", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "store_apache"), "event=Add");
        submit(get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&")), "groupAdmin", "event=OK");
        String home = get("/console/target/homepage$target=store*_apache$type=oracle*_apache");
        assertTrue(home, home.contains("<dd id=\"status\">Status Pending</dd>") && home.contains("$target=store*_apache\">Not Applicable</a>"));
        String avail = get(home.replaceAll("(?s).*<dt>Availability \\(%\\)</dt><dd><a href=\"/em([^\"]*)\">.*", "$1"));
        assertTrue(avail, avail.contains("<dt>availPct</dt><dd>Not Applicable</dd>") && avail.contains("<dt>curStatus</dt><dd>Status Pending</dd>"));
        drop("grpPending");
    }

    @Test
    public void aGroupsEditShowsItsTimeZoneAsText() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a group of one's own (its zone orcl's, UTC) edited: its zone shown, no field to type another in
        create("composite", "grpZone");
        String edit = get("/console/target/groups/admin/membership?target=grpZone&type=composite&event=Edit");
        assertTrue(edit, edit.matches("(?s).*<h3>timezone</h3>\\(UTC[^<]*</div>.*") && !edit.contains("name=\"timeZone\""));
        drop("grpZone");
    }

    @Test
    public void thePrivilegeChosenOnAGroupsAccessPageIsStored() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a group of one's own that OPS1 may view: on its Access page, Operator chosen on OPS1's row, OK
        create("composite", "grpAccess");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            String grant = " from mgmt_priv_grants where grantee = 'OPS1' and guid = (select target_guid from mgmt_targets"
                + " where target_name = 'grpAccess')";
            st.executeUpdate("insert into mgmt_priv_grants (grantee, priv_name, guid) select 'OPS1', 'VIEW_TARGET', target_guid"
                             + " from mgmt_targets where target_name = 'grpAccess'");
            String access = get("/console/admin/access/targetAccessPage?target=grpAccess&type=composite");
            String ops1 = ConsoleHost.row(access, "accessPrivTable:user_name", "OPS1");
            String done = submit(access, "accessSegment", "accessPrivTable:priviligeChoice:" + ops1 + "=Operator", "event=ct_ok");
            assertTrue(done, done.contains("Update succeeded."));
            ResultSet rs = st.executeQuery("select string_agg(priv_name, ',')" + grant);
            assertTrue(rs.next());
            assertEquals("OPERATOR_TARGET", rs.getString(1));
            drop("grpAccess");
        }
    }

    @Test
    public void aTargetRemovedFromItsListIsDroppedByItsAgent() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a database of one's own on an agent of dbhost1's (a stand-in on this machine), in the repository and on the agent
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(0, home, null, "dbhost1.example.com");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_targets (target_name, target_type, type_display_name, host_name, emd_url) values"
                             + " ('dbv15b', 'oracle_database', 'Database Instance', 'dbhost1.example.com', '" + agent.getUrl() + "')");
            HttpURLConnection save = (HttpURLConnection)new URL(agent.getUrl() + "?op=saveTarget").openConnection();
            save.setDoOutput(true);
            save.getOutputStream().write("<Targets><Target TYPE=\"oracle_database\" NAME=\"dbv15b\"/></Targets>".getBytes("UTF-8"));
            assertEquals(200, save.getResponseCode());
            // removed from the list as drawn, its confirmation (not from the repository only) submitted
            String list = get("/console/targets$ctxType=All_20Targets");
            String confirm = submit(list, null, "targetTable:selected=" + ConsoleHost.row(list, "targetTable:target", "dbv15b"), "event=delete");
            assertTrue(confirm, confirm.contains("name=\"delFromRepOnly\" value=\"true\">"));
            assertTrue(submit(confirm, null, "event=submit").contains("Target dbv15b (Database Instance) has been deleted."));
            assertFalse(st.executeQuery("select 1 from mgmt_targets where target_name = 'dbv15b'").next());
            File targets = new File(home, "targets.xml");
            for (int i = 0; i < 60 && Files.readString(targets.toPath()).contains("dbv15b"); i++)
                Thread.sleep(500);
            assertFalse(Files.readString(targets.toPath()).contains("dbv15b"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aGroupRemovedFromTheGroupsListTakesTheGrantsOnIt() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a group of one's own that OPS1 may view, removed from its row in the list, confirmed
        create("composite", "grpGrant");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            ResultSet rs = st.executeQuery("select target_guid::text from mgmt_targets where target_name = 'grpGrant'");
            assertTrue(rs.next());
            String guid = rs.getString(1);
            st.executeUpdate("insert into mgmt_priv_grants (grantee, priv_name, guid) values ('OPS1', 'VIEW_TARGET', '" + guid + "')");
            String list = get("/console/targets$ctxType=Groups");
            String confirm = submit(list, null, "targetTable:selected=" + ConsoleHost.row(list, "targetTable:target", "grpGrant"), "event=delete");
            submit(confirm, null, "event=submit");
            assertFalse(st.executeQuery("select 1 from mgmt_priv_grants where grantee = 'OPS1' and guid = '" + guid + "'").next());
        }
    }

    @Test
    public void aSystemCreatedIsAnnouncedOnTheSystemsList() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String systems = create("generic_system", "sysSaved");
        assertTrue(systems, systems.contains("<dd>Generic System sysSaved has been added.</dd>") && systems.contains(">sysSaved</a>"));
    }

    @Test
    public void theServicesAndSystemsListsAddOpenTheirCreationAndFinishedReturnThere() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the Services list's Add: its types, a generic service chosen, open the service's wizard, which made returns there
        String services = get("/console/targets$ctxType=Services");
        assertTrue(services, services.contains("<option value=\"generic_service\" selected>Generic Service</option>")
                   && services.contains("<option value=\"aggregate_service\">") && services.contains("<option value=\"website\">"));
        String page = submit(services, null, "event=add");
        assertTrue(page, page.contains("<h1>Create Generic Service: General</h1>") && page.contains("<dt>wizardMode</dt><dd>true</dd>"));
        // the web tester's return, no control of the General step, with the system it chose and the step's return address
        page = post("/console/gensvc/admin/gensvcCreateServiceStep1", "type=generic_service&wizardMode=true&returnUrl="
                    + URLEncoder.encode(page.replaceAll("(?s).*name=\"returnUrl\" value=\"([^\"]*)\".*", "$1"), "UTF-8")
                    + "&serviceName=svcListed&event=webtesterTargetSelection&webtesterTarget=shop_system&webtesterType=generic_system");
        submit(submit(submit(page, "page", "event=goto"), "page", "event=goto"), "page", "event=goto", "testName=front",
               "basicURL=http://svclisted.example.com/");
        // the web tester's return, no control of the Beacons step, with the beacon it chose
        page = post("/console/gensvc/admin/gensvcCreateServiceStep4", "type=generic_service&target=svcListed&wizardMode=true"
                    + "&event=webtesterTargetSelection&webtesterTarget=bcn1&webtesterType=oracle_beacon");
        for (int step = 4; step < 7; step++)
            page = submit(page, "page", "event=goto");
        services = submit(page, "page", "event=finish");
        assertTrue(services, services.contains("Generic Service svcListed has been added.") && services.contains(">svcListed</a>")
                   && services.contains("<dd>Services</dd>"));
        // the Systems list's Add (a generic system, its one type) opens the system's creation, which made returns there
        String create = submit(get("/console/targets$ctxType=Systems"), null, "event=add");
        assertTrue(create, create.contains("(SYSMAN) - Create Generic System</h1>"));
        String selector = submit(create, "groupAdmin", "tgtName=sysListed", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "orcl"), "event=Add");
        String systems = submit(get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&")), "groupAdmin", "event=OK");
        assertTrue(systems, systems.contains("<dd>Generic System sysListed has been added.</dd>") && systems.contains(">sysListed</a>")
                   && systems.contains("<dd>Systems</dd>"));
    }

    @Test
    public void eachAdminTabOfASystemIsReachedFromItsPage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = get("/console/target/groups/admin/membership?target=prodsystem&type=generic_system&event=Edit");
        String[][] tabs = { { "Topology", "editAssociationsSegment" }, { "Charts", "GROUP_CHARTS_LIST_SEGMENT" },
                            { "Columns", "columnsListSegment" }, { "Dashboard", "dashboardSegment" }, { "Components", "admin/membership<" } };
        for (String[] tab : tabs)
        {
            Matcher button = Pattern.compile("name=\"event\" value=\"(\\w+)\">" + tab[0] + "</button>").matcher(page);
            assertTrue(page, button.find());
            page = submit(page, "groupAdmin", "event=" + button.group(1));
            assertTrue(page, page.matches("(?s).*<h3>GROUP_PAGE_SEGMENTS_UINODE</h3>[^<]*" + tab[1] + ".*"));
        }
    }

    @Test
    public void aHostsOverviewLinksReachTheirPages() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String host = get("/console/monitoring/hostOverview$target=dbhost1.example.com$type=host");
        java.util.Map<String, String> reached = new java.util.HashMap<String, String>();
        Matcher link = Pattern.compile("<a href=\"/em(/(?!console/logon/)[^\"#]*)[^\"]*\">([^<]+)</a>").matcher(host);
        while (link.find())
        {
            String page = get(link.group(1).replace("&amp;", "&"));
            assertFalse(link.group(1), page.contains("<h1>Internal Error</h1>"));
            reached.put(link.group(2), page);
        }
        // its tabs and sub-tabs, its availability (its percentage), an alert's value (1.5) and its Performance Summary, each by its
        // label, none by its key
        assertFalse(host, host.contains(">summaryDest</a>"));
        String[][] titles = { { "Performance", "Host: Performance" }, { "CPU", "Host: CPU" }, { "Memory", "Host: Memory" },
                              { "Disk I/O", "Host: Disk I/O" }, { "Administration", "Host Administration Setup" }, { "Targets", "Host: Targets" },
                              { host.replaceAll("(?s).*<dt>availPercent</dt><dd>([^<]*)</dd>.*", "$1"), "Availability" },
                              { "1.5", "Metric Details" }, { "Alert History", "Metric Severity History" }, { "Performance Summary", "Host: Performance" } };
        for (String[] t : titles)
            assertTrue(t[0], reached.containsKey(t[0]) && reached.get(t[0]).contains("<h1>" + t[1] + "</h1>"));
        // the performance page's own links likewise: its CPU utilization's metric
        String cpu = reached.get("Performance").replaceAll("(?s).*<a href=\"/em([^\"]*metricColumn=cpuUtil[^\"]*)\">[^<]*</a>.*", "$1");
        assertTrue(get(cpu.replace("&amp;", "&")).contains("<h1>Metric Details</h1>"));
        // the severity history's rows of metrics with keys draw their keys' charts under the Targets tab, marked; the
        // host on crs1's home (it has none) draws the page's own error, with the tabs
        String targets = "<li><strong><a href=\"/em/console/targets\">Targets</a></strong></li>";
        Matcher chart = Pattern.compile("<a href=\"/em([^\"]*\\?event=doLoad)\">").matcher(reached.get("Alert History"));
        String charts = "";
        while (chart.find())
        {
            String page = get(chart.group(1).replace("&amp;", "&"));
            assertTrue(page, page.contains(targets));
            charts += page;
        }
        for (String header : new String[] { "Filesystem Space Available (%)", "Log File Pattern Matched Line Count" })
            assertTrue(charts, charts.contains("<dt>header</dt><dd>" + header + "</dd>"));
        String crs1 = follow(follow(get("/console/targets"), "crs1"), "null");
        assertTrue(crs1, crs1.contains("Error finding target null") && crs1.contains("<ul id=\"GlobalTabs\">"));
    }

    @Test
    public void aSystemsOwnTabsAndAHostsMetricValuesLinksReachTheirPages() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // each tab of prodsystem's own pages is a link to its page
        String home = get("/console/target/groups/view/home?target=prodsystem&type=generic_system");
        String[][] tabs = { { "Charts", "GROUP_CHARTS_SEGMENT" }, { "Administration", "JOB_ACTIVITY_SEGMENT" },
                            { "Components", "GROUP_MEMBERS_SEGMENT" }, { "Topology", "groupsTopoViewSegBean" }, { "Home", "GROUP_STATUS_SEGMENT" } };
        for (String[] tab : tabs)
        {
            Matcher link = Pattern.compile("<li><a href=\"/em(/console/target/groups/[^\"]*)\">" + tab[0] + "</a></li>").matcher(home);
            assertTrue(home, link.find());
            String page = get(link.group(1).replace("&amp;", "&"));
            assertTrue(page, page.contains("<div id=\"" + tab[1] + "\">"));
        }
        // dbhost1's overview (its agent a stand-in on this machine) and its performance page: each link to a metric's
        // current values reaches that metric's page
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "dbhost1.example.com");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            String host = get("/console/monitoring/hostOverview$target=dbhost1.example.com$type=host");
            String perf = get(host.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Performance</a>.*", "$1").replace("&amp;", "&"));
            java.util.Set<String> metrics = new java.util.HashSet<String>();
            for (String page : new String[] { host, perf })
            {
                Matcher link = Pattern.compile("<a href=\"/em(/console/metrics/metricData[^\"]*metric=(\\w+)[^\"]*)\">[^<]+</a>").matcher(page);
                while (link.find())
                {
                    String values = get(link.group(1).replace("&amp;", "&"));
                    // each, as the agent stand-in gives it (disk activity: its disks under their columns)
                    assertTrue(values, !values.contains("Unable to obtain data for metric") && (!link.group(2).equals("DiskActivity")
                                       || values.contains("<h1>Disk Activity</h1>") && values.contains("<th><div>Disk Device</div></th>")));
                    metrics.add(link.group(2));
                }
            }
            assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("Users", "PagingActivity", "DiskActivity", "CPUUsage")), metrics);
            st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where host_name = 'dbhost1.example.com' "
                             + "and emd_url is not null");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aSavedCopyIsOpenedByItsLinkAndDeletedByItsButtonOnTheSavedCopiesPage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // Host Status Summary's Copies on the report definitions page link to its saved copies
        Matcher link = Pattern.compile("<a href=\"/em(/console/reports/previousCopies[^\"]*)\">\\d+</a>").matcher(get("/console/reports/admin"));
        assertTrue(link.find());
        String copies = get(link.group(1).replace("&amp;", "&"));
        assertTrue(copies, copies.contains("Saved Copies: &quot;Host Status Summary&quot;"));
        // its older copy opened by its link, for dbhost1
        Matcher view = Pattern.compile("<a href=\"/em([^\"]*versionID=1F100000000000000000000000000001[^\"]*)\">").matcher(copies);
        assertTrue(copies, view.find());
        String copy = submit(get(view.group(1).replace("&amp;", "&")), null, "availableTargetsLOV=dbhost1.example.com", "event=showreport");
        assertTrue(copy, copy.contains("<h3>Notes</h3>") && copy.contains("name=\"versionID\" value=\"1F100000000000000000000000000001\""));
        // generated afresh from it, its form posted as drawn: its navigation draws no null link (it returns to the report
        // definitions where the report shows its navigation, which another test's edit of it may have unticked)
        String fresh = submit(copy, null, "action=generate");
        assertTrue(fresh, fresh.contains("<ul id=\"navigation\">") && !fresh.contains("href=\"null\""));
        // deleted by its button once confirmed: the newer copy is left
        String confirm = submit(copies, null, "event=delete:1F100000000000000000000000000001");
        assertTrue(confirm, confirm.contains("Are you sure you want to delete the saved copy of report &quot;Host Status Summary&quot;"));
        String left = submit(confirm, null, "event=cfm_yes");
        assertTrue(left, !left.contains("versionID=1F100000000000000000000000000001")
                         && left.contains("versionID=1F100000000000000000000000000002"));
    }

    @Test
    public void aReportsScheduleIsPostedWithItsPublishTabInTheZoneChosenAndItsErrorsAreDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String publish = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Weekly Hosts",
                                "description=Hosts each week", "categoryName=Monitoring", "subcategoryName=Hosts", "event=publishTab");
        // a copy stored without a schedule: the code's message on the tab
        String error = submit(publish, null, "storeChecked=true", "event=doOK");
        assertTrue(error, error.contains("<li>To save a report the report needs to be scheduled at least once."));
        // scheduled to start later: the tab offers the zones, New York chosen and the start typed are kept by the tab
        String later = submit(error, null, "scheduleChecked=true", "event=schedulesegment_startLaterOptionSelected");
        assertTrue(later, later.contains("<option value=\"America/New_York\">"));
        String kept = submit(later, null, "timeZoneList=America/New_York", "startDate=Dec 20, 2026", "startHour=3", "event=publishTab");
        assertTrue(kept, kept.contains("<option value=\"America/New_York\" selected>") && kept.contains("name=\"startDate\" value=\"Dec 20, 2026\"")
                         && kept.contains("<option value=\"3\" selected>3</option>") && kept.contains("name=\"scheduleChecked\" value=\"true\" checked"));
    }

    @Test
    public void aReportsScheduleWithNoZoneChosenHasTheReportsZoneChosen() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate");
        // the report's zone, the server's, as the schedule's zones list it (Etc/UTC is listed as UTC)
        String zone = general.replaceAll("(?s).*name=\"reportTimeZone\" value=\"(?:Etc/)?([^\"]*)\".*", "$1");
        String publish = submit(general, null, "title=Zoned Hosts", "description=Hosts in the zone", "categoryName=Monitoring",
                                "subcategoryName=Hosts", "event=publishTab");
        String later = submit(publish, null, "scheduleChecked=true", "event=schedulesegment_startLaterOptionSelected");
        assertTrue(zone + "\n" + later, later.contains("<option value=\"" + zone + "\" selected>"));
    }

    @Test
    public void aCopyOfAScheduledReportLeavesTheOriginalItsJobAndSchedule() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // Yearly Disks, scheduled to start in a year, its copies stored
        String start = new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000));
        String publish = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Yearly Disks",
                                "description=Disks each year", "categoryName=Monitoring", "subcategoryName=Hosts",
                                "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=publishTab");
        String later = submit(publish, null, "scheduleChecked=true", "event=schedulesegment_startLaterOptionSelected");
        String admin = submit(later, null, "startDate=" + start, "storeChecked=true", "event=doOK");
        assertTrue(admin, admin.contains("Successfully Created Report: &quot;Yearly Disks&quot;"));
        // its Create Like, saved as drawn: scheduled as it is
        String copy = submit(submit(admin, null, "reports:selected=" + report(admin, "Yearly Disks"), "event=createLike"), null,
                             "title=Yearly Disks Copy", "event=publishTab");
        admin = submit(copy, null, "event=doOK");
        assertTrue(admin, admin.contains("Successfully Created Report: &quot;Yearly Disks Copy&quot;"));
        // the original's edit opens with its schedule
        String edit = submit(submit(admin, null, "reports:selected=" + report(admin, "Yearly Disks"), "event=editReport"), null, "event=publishTab");
        assertTrue(edit, edit.contains("Edit Report Definition") && edit.contains("name=\"startDate\" value=\"" + start + "\"")
                         && edit.contains("name=\"scheduleChecked\" value=\"true\" checked"));
    }

    @Test
    public void aScheduledReportDeletedHasItsJobDeletedWithIt() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // Gone Disks, scheduled to start in a year, its copies stored; deleted from its row, confirmed
        String start = new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000));
        String publish = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Gone Disks",
                                "description=Disks to delete", "categoryName=Monitoring", "subcategoryName=Hosts",
                                "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=publishTab");
        String admin = submit(submit(publish, null, "scheduleChecked=true", "event=schedulesegment_startLaterOptionSelected"), null,
                              "startDate=" + start, "storeChecked=true", "event=doOK");
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            ResultSet rs = st.executeQuery("select rawtohex(schedule_guid) from mgmt_ip_report_def where title_nlsid = 'Gone Disks'");
            assertTrue(rs.next() && rs.getString(1) != null);
            String job = rs.getString(1);
            String confirm = submit(admin, null, "reports:selected=" + report(admin, "Gone Disks"), "event=deleteReport");
            admin = submit(confirm, null, "event=cfm_yes");
            assertTrue(admin, !admin.contains(">Gone Disks<"));
            rs = st.executeQuery("select count(*) from mgmt_job where job_id = hextoraw('" + job + "')");
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    public void aReportSharedFromItsAccessTabIsListedAndShownToTheAdministratorAndOneNotSharedIsNot() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // SYSMAN's Shared Disks shared with OPS1 and the role OPERATORS on its access tab (chosen on the selection page, whose return
        // leads back), listed by name
        String access = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shared Disks",
                               "description=Disks to watch", "categoryName=Monitoring", "subcategoryName=Hosts",
                               "targetSelectionMode=TARGET_LIST_MODE", "event=accessTab");
        String choose = submit(access, null, "event=ct_add");
        String chosen = submit(choose, null, "selectUserRoleTable:selected:" + ConsoleHost.row(choose, "selectUserRoleTable:user_name", "OPS1") + "=true",
                               "selectUserRoleTable:selected:" + ConsoleHost.row(choose, "selectUserRoleTable:user_name", "OPERATORS") + "=true",
                               "event=ct_select");
        access = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        assertTrue(access, access.contains("name=\"accessPrivTable:user_name:0\" value=\"OPERATORS\"")
                           && access.contains("name=\"accessPrivTable:user_name:1\" value=\"OPS1\""));
        // its table sorted on the tab by its type (column 1, ascending as drawn): the administrator before the role; then paged, all its rows
        access = submit(access, "accessSegment", "value=1", "event=sort");
        assertTrue(access, access.contains("value=\"doOK\"") && access.contains("name=\"accessPrivTable:user_name:0\" value=\"OPS1\"")
                           && access.contains("name=\"accessPrivTable:user_name:1\" value=\"OPERATORS\""));
        // by its name (column 0, drawn among the values), ascending as drawn: the role before the administrator again
        assertTrue(access, access.contains("name=\"value\" value=\"0\""));
        access = submit(access, "accessSegment", "value=0", "event=sort");
        assertTrue(access, access.contains("name=\"accessPrivTable:user_name:0\" value=\"OPERATORS\"")
                           && access.contains("name=\"accessPrivTable:user_name:1\" value=\"OPS1\""));
        access = submit(access, "accessSegment", "value=all", "event=goto");
        assertTrue(access, access.contains("value=\"doOK\"") && access.contains("name=\"accessPrivTable:user_name:1\" value=\"OPS1\""));
        String admin = submit(access.substring(access.lastIndexOf("<form")), null, "event=doOK");
        assertTrue(admin, admin.contains("Successfully Created Report: &quot;Shared Disks&quot;"));
        // and its Private Notes shared with no one
        admin = submit(submit(admin, null, "event=doReportDefinitionCreate"), null, "title=Private Notes", "description=Mine only",
                       "categoryName=Monitoring", "subcategoryName=Hosts", "event=doOK");
        Matcher hidden = Pattern.compile("name=\"reportID\" value=\"(\\w+)\">(<input [^>]*>)*<button [^>]*>Private Notes<").matcher(admin);
        assertTrue(admin, hidden.find());
        // Shared Disks' Create Like draws on its access tab the role it was shared with as a role, the administrator as such
        String like = submit(submit(admin, null, "reports:selected=" + report(admin, "Shared Disks"), "event=createLike"), null, "event=accessTab");
        assertTrue(like, like.contains("name=\"accessPrivTable:user_name:0\" value=\"OPERATORS\"") && like.contains("name=\"accessPrivTable:user_type:0\" value=\"Role\"")
                         && like.contains("name=\"accessPrivTable:user_name:1\" value=\"OPS1\"") && like.contains("name=\"accessPrivTable:user_type:1\" value=\"Administrator\""));
        // OPS1 is shown Shared Disks from its list, which does not hold Private Notes; Private Notes by its address gets the code's message
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=ops1&userPassword=ops1pass");
        String list = get("/console/reports/admin");
        assertTrue(list, list.contains(">Shared Disks</button>") && !list.contains(">Private Notes</button>"));
        String shown = submit(list, "report" + report(list, "Shared Disks"), "event=showReport");
        assertTrue(shown, shown.contains(" - &quot;Shared Disks&quot;</h1>"));
        String refused = get("/console/reports/render?reportID=" + hidden.group(1) + "&action=generate");
        assertTrue(refused, refused.contains("<p id=\"error\" class=\"error\">Invalid report identifier</p>") && !refused.contains("Private Notes"));
    }

    @Test
    public void aReportScheduledOnItsPublishTabRunsAsItsJobStoringMailingAndPurgingItsCopies() throws Exception
    {
        // one's own mail server on this machine, set as the console's on the notification methods page
        File mail = Files.createTempDirectory("reportmail").toFile();
        Process smtp = new ProcessBuilder("/usr/bin/python3", "-m", "aiosmtpd", "-n", "-l", "127.0.0.2:25", "-c", "aiosmtpd.handlers.Mailbox",
                                          new File(mail, "box").getPath()).redirectErrorStream(true).redirectOutput(new File(mail, "smtp.log")).start();
        try
        {
            CookieHandler.setDefault(new CookieManager());
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            submit(get("/console/admin/rep/notifDevicesSetup"), null, "notifPrefMailGateway=127.0.0.2:25", "event=apply");
            // Nightly Hosts: a styled text element, run in its owner's context, scheduled now, its copies stored (the last one
            // kept) and mailed
            String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Nightly Hosts",
                                     "description=The hosts each night", "categoryName=Monitoring", "subcategoryName=Hosts",
                                     "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=elementsTab");
            String choose = submit(elements, null, "event=doAddElements");
            String chosen = submit(choose, null, "availableElementsTable:selected=" + elementRow(choose, "Styled Text"), "event=Add");
            String params = submit(chosen, null, "event=doSetParameters:0");
            String publish = submit(submit(params, "editElementParams", "oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage=Nightly hosts are patched",
                                           "event=OK"), null, "event=publishTab");
            String admin = submit(publish, null, "scheduleChecked=true", "storeChecked=true", "emailChecked=true", "emailRecipients=ops@example.com",
                                  "emailSubject=Nightly hosts", "purgePolicyMode=KEEP_VERSIONS_MODE", "purgeKeepVersions=1", "event=doOK");
            assertTrue(admin, admin.contains("Successfully Created Report: &quot;Nightly Hosts&quot;"));
            // its job stores a copy, listed on its saved copies page, and mails the report
            String first = null;
            for (int i = 0; i < 120 && first == null; i++, Thread.sleep(500))
                first = copies("Nightly Hosts").size() == 1 ? copies("Nightly Hosts").get(0) : null;
            assertTrue(first != null);
            String mailed = "";
            for (int i = 0; i < 60 && !mailed.contains("Subject: Nightly hosts"); i++, Thread.sleep(500))
                for (File f : new File(mail, "box/new").listFiles())
                    mailed = new String(Files.readAllBytes(f.toPath()));
            assertTrue(mailed, mailed.contains("Subject: Nightly hosts") && mailed.contains("To: ops@example.com")
                               && mailed.contains("Nightly hosts are patched"));
            // edited, its Publish tab shows its job's status; scheduled again, its job runs again: the newer copy is kept (logged
            // in anew: the console runs in this JVM, whose cookies its job's requests share, and its job logs in of its own)
            CookieHandler.setDefault(new CookieManager());
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            admin = get("/console/reports/admin");
            String edit = submit(submit(admin, null, "reports:selected=" + report(admin, "Nightly Hosts"),
                                        "event=editReport"), null, "event=cfm_yes");
            publish = submit(edit, null, "event=publishTab");
            assertTrue(publish, publish.contains("<dt>Enterprise Manager Job</dt><dd>NIGHTLY HOSTS</dd>") && publish.contains("<dt>Current status</dt><dd>Succeeded</dd>"));
            submit(publish, null, "scheduleChecked=true", "event=doOK");
            java.util.List<String> kept = null;
            for (int i = 0; i < 120 && (kept == null || kept.contains(first)); i++, Thread.sleep(500))
                kept = copies("Nightly Hosts");
            assertTrue(String.valueOf(kept), kept.size() == 1 && !kept.contains(first));
        }
        finally
        {
            smtp.destroy();
        }
    }

    @Test
    public void aScheduledReportsSavedCopyDrawsThePerformanceAndTheTemplateComparisonItWasGeneratedWith() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a page of shop's own, vI-page, timed at 840 ms an hour ago; Shop Nightly: shop's performance over the last 7 days and the
        // Standard Host template (CPU 75 / 90 %) compared with dbhost1 (80 / 95 %), each set on its page, scheduled now, its copies
        // stored
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value) values"
                             + " (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000004'), 'vI-page',"
                             + " date_trunc('hour', now() at time zone 'UTC') - interval '1 hour', 840)");
            String template = "update mgmt_template_metric_thresholds set warning_threshold = '%s' where template_guid = decode(md5('template Standard Host'), 'hex')"
                              + " and metric_guid = mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil')";
            try
            {
                String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shop Nightly",
                                         "description=shop and the hosts each night", "categoryName=Monitoring", "subcategoryName=Services",
                                         "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=elementsTab");
                elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
                elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Performance and Usage"), "event=Add");
                String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "shop"), "editElementParams",
                                       "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                                       "timePeriod=0:1", "event=doneSetTimePeriod");
                submit(params, "editElementParams", "PUValue=1", "event=OK");
                elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=host", "event=search");
                elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Compare Monitoring Template"), "event=Add");
                String selector = submit(submit(elements, null, "event=doSetParameters:1"), "editElementParams", "event=initializeTargetSelection");
                String chosen = submit(selector, null, tick(selector, "dbhost1.example.com"), "event=Add");
                params = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
                elements = submit(params, "editElementParams", "event=OK");
                String admin = submit(submit(elements, null, "event=publishTab"), null, "scheduleChecked=true", "storeChecked=true", "event=doOK");
                assertTrue(admin, admin.contains("Successfully Created Report: &quot;Shop Nightly&quot;"));
                // its job stores a copy; then vI-page's time is gone and the template's warning is 70 %
                java.util.List<String> stored = copies("Shop Nightly");
                for (int i = 0; i < 120 && stored.isEmpty(); i++, Thread.sleep(500))
                    stored = copies("Shop Nightly");
                assertTrue(stored.size() == 1);
                st.executeUpdate("delete from mgmt_metrics_raw where key_value = 'vI-page'");
                st.executeUpdate(String.format(template, "70"));
                // the copy opened by its date link on its saved copies page (logged in anew: the job's requests share this JVM's
                // cookies): vI-page charted at 840 ms, the template's warning 75 %
                CookieHandler.setDefault(new CookieManager());
                post("/console/logon/logon", "userName=sysman&userPassword=sysman");
                String admins = get("/console/reports/admin?event=refresh");
                Matcher link = Pattern.compile("(?s)value=\"showReport\">Shop Nightly</button></td>(?:<td>[^<]*</td>)*<td><a href=\"/em([^\"]*)\"")
                                      .matcher(admins);
                assertTrue(admins, link.find());
                Matcher view = Pattern.compile("<a href=\"/em([^\"]*versionID=" + stored.get(0) + "[^\"]*)\">")
                                      .matcher(get(link.group(1).replace("&amp;", "&")));
                assertTrue(view.find());
                String copy = get(view.group(1).replace("&amp;", "&"));
                String text = copy.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
                assertTrue(copy, copy.matches("(?s).*<h5>Value,vI-page</h5>\\s*<table><tr><td>[^<]*</td><td>840</td></tr></table>.*")
                                 && text.contains("CPU Utilization (%) 75 90 1 Every 15 Minutes 1 80 95 1 Every 15 Minutes 1"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_metrics_raw where key_value = 'vI-page'");
                st.executeUpdate(String.format(template, "75"));
            }
        }
    }

    // The versions of a report's saved copies, as its saved copies page (reached from the report definitions page) lists them.
    private static java.util.List<String> copies(String title) throws Exception
    {
        String admin = get("/console/reports/admin?event=refresh");
        Matcher link = Pattern.compile("(?s)value=\"showReport\">" + Pattern.quote(title) + "</button></td>(?:<td>[^<]*</td>)*<td><a href=\"/em([^\"]*)\"").matcher(admin);
        java.util.List<String> versions = new java.util.ArrayList<String>();
        if (link.find())
        {
            Matcher copy = Pattern.compile("versionID=(\\w+)").matcher(get(link.group(1).replace("&amp;", "&")));
            while (copy.find())
                versions.add(copy.group(1));
        }
        return versions;
    }

    @Test
    public void aReportsElementsOfEachTypeAreOfferedForTheirTargetTypesSetOnTheirPagesAndRenderedFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Host and Service Health",
                                 "description=dbhost1 and shop", "categoryName=Monitoring", "subcategoryName=Hosts",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        // the element types offered for a host and for a web application
        String hosts = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=host", "event=search");
        String webapps = submit(hosts, null, "targetTypeChoice=website", "event=search");
        assertTrue(hosts, hosts.contains("<td>Alerts</td>") && hosts.contains("<td>Metric Details</td>") && !hosts.contains("<td>Service Level Summary</td>"));
        assertTrue(webapps, webapps.contains("<td>Service Level Summary</td>") && webapps.contains("<td>Availability History</td>")
                            && webapps.contains("<td>Transaction Performance Details</td>"));
        // dbhost1's critical alerts and warnings, its CPU utilization and shop's service level, each set on its parameters page
        elements = submit(webapps, null, "availableElementsTable:selected=" + elementRow(webapps, "Alerts"), "event=Add");
        submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "dbhost1.example.com"), "editElementParams", "20=true", "event=OK");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=host", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Metric Details"), "event=Add");
        submit(onTarget(submit(elements, null, "event=doSetParameters:1"), "dbhost1.example.com"), "editElementParams", "metricChoice=Load : cpuUtil",
               "event=OK");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Service Level Summary"), "event=Add");
        submit(submit(elements, null, "event=doSetParameters:2"), "editElementParams", "serviceCombo:trailing:items=shop:generic_service;",
               "timeRanges=0:1", "event=OK");
        // shop's availability history over the last 7 days, headed as typed on its page (a service's transaction details are not
        // offered: their page takes web applications only)
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
        assertTrue(elements, elements.contains("<td>Test Performance</td>") && !elements.contains("<td>Transaction Performance Details</td>"));
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Availability History"), "event=Add");
        String availability = onTarget(submit(elements, null, "event=doSetParameters:3"), "shop");
        String admin = submit(submit(availability, "editElementParams", "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                                     "timePeriod=0:1", "event=doneSetTimePeriod"), "editElementParams",
                              "oracle.sysman.eml.ip.render.elem.headerParam=Shop availability", "event=OK");
        admin = submit(admin, null, "event=doOK");
        assertTrue(admin, admin.contains("Successfully Created Report: &quot;Host and Service Health&quot;"));
        // shown from its title: the elements drawn from the repository's rows
        String report = submit(admin, "report" + report(admin, "Host and Service Health"), "event=showReport");
        assertTrue(report, report.contains("Filesystem /u01 has 12.5% available space, fallen below warning (20) threshold.")
                           && report.contains("disk error on sdb") && !report.contains("ORA-00600") && report.contains("Load:CPU Utilization (%)")
                           && report.contains("<td>dbhost1.example.com</td>") && report.contains("ctxType=Services\">shop</a>")
                           && report.contains("Last 7 Days") && report.contains("100.00%"));
        // under its header, without a form of its own: shop up all of the 7 days (10,080 minutes), with its components (the members
        // of the system it depends on) and their periods
        assertTrue(report, report.matches("(?s).*<h3>Shop availability</h3>\\s*<div id=\"segmentBean\">.*<dd>Up</dd>.*title=\"Up 10,080\\.0 minutes\".*<dd>shop</dd>.*")
                           && !report.contains("name=\"root\"")
                           && report.matches("(?s).*<td>Database Instance</td><td>Up</td>.*<td>orcl</td>.*<td>Host</td><td>Up</td>.*"
                                             + "<td>dbhost1\\.example\\.com</td>.*"));
    }

    @Test
    public void anElementsTimePeriodAndZoneAreDrawnChosenAndKeptWhenItsPageIsPostedAsDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shop Month",
                                 "description=shop", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Availability History"), "event=Add");
        String params = submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams",
                               "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                               "timePeriod=0:2", "selTimeZone=Asia/Tokyo", "event=doneSetTimePeriod");
        params = submit(params, "editElementParams", "event=doneSetTimePeriod");
        assertTrue(params, params.contains("Time period: Last 31 Days JST") && params.contains("<option value=\"0:2\" selected>")
                           && params.contains("<option value=\"Asia/Tokyo\" selected>"));
    }

    @Test
    public void aReportsServiceLevelDetailsViolationsAndStatusAreSetOnTheirPagesAndRenderedFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Store Service Level",
                                 "description=store's level and outages", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        // store's service level details over the last 24 hours, its target chosen, its violations over the last 7 days and shop's and
        // store's status, each set on its parameters page
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Service Level Details"), "event=Add");
        submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "store"), "editElementParams", "date_radio_button=0", "lastChoice=0",
               "event=OK");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Service Level Violations"), "event=Add");
        String params = submit(elements, null, "event=doSetParameters:1");
        assertTrue(params, params.contains("name=\"date_radio_button\" value=\"0\" checked"));
        submit(params, "editElementParams", "serviceCombo:trailing:items=store:website;", "lastChoice=1", "event=OK");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Services Status"), "event=Add");
        String admin = submit(submit(submit(elements, null, "event=doSetParameters:2"), "editElementParams",
                                     "serviceCombo:trailing:items=shop:generic_service;store:website;", "event=OK"), null, "event=doOK");
        assertTrue(admin, admin.contains("Successfully Created Report: &quot;Store Service Level&quot;"));
        String report = submit(admin, "report" + report(admin, "Store Service Level"), "event=showReport");
        // store's level over the last 24 hours below its expected 99% (down since 2 hours ago), around the clock; its outage over 7
        // days, still open
        assertTrue(report, report.contains("<dt>Service</dt><dd>store</dd>") && report.contains("<dd class=\"OraRedInlineTextBold\">")
                           && report.contains("<dt>Expected service level</dt><dd>99.0000</dd>") && report.contains("00:00 to 24:00 Hrs")
                           && report.contains("<dt>Availability issues (hours)</dt><dd>2."));
        String text = report.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        assertTrue(text, text.matches(".*Last 7 Days Service Outage Type Start Date End Date Duration Remarks store Availability [^|]*? 02h:\\d\\dm:\\d\\ds .*"));
        // shop up, with its tests' times and its visits, and store down, without metrics
        assertTrue(report, report.matches("(?s).*title=\"shop\">shop</a>.*alt=\"Up\".*>380\\.00</a>.*title=\"Total Time \\(ms\\),login,bcn1\".*"
                                          + ">12\\.00</a>.*title=\"Hits\".*title=\"store\">store</a>.*alt=\"Down\".*No Metrics Available.*"));
    }

    @Test
    public void theServicesStatusTablesLinksLeadToTheServicesDetailsAndChartsReportsRenderedFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a report of shop's status, set on its parameters page, shown from its title
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shop Status",
                                 "description=shop at a glance", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Services Status"), "event=Add");
        String admin = submit(submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams",
                                     "serviceCombo:trailing:items=shop:generic_service;", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Shop Status"), "event=showReport");
        // its status links to shop's details: the system it runs on and its components, up
        Matcher details = Pattern.compile("href=\"/em([^\"]*title=Service_Details[^\"]*)\"").matcher(report);
        assertTrue(report, details.find());
        String page = get(details.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<dt>Service</dt><dd>shop</dd>") && page.contains("<dt>System</dt><dd>shop_system</dd>")
                         && page.contains("<tr><td>dbhost1.example.com</td><td>Up</td></tr>") && page.contains("<tr><td>orcl</td><td>Up</td></tr>"));
        // its performance value links to its performance charts (one for each of its Performance metrics: its home page's time, taken
        // 10 minutes ago, charted; its login's, none in the last day), which link to its usage charts (its visits)
        Matcher charts = Pattern.compile("href=\"/em([^\"]*title=Service_Charts[^\"]*showTab=Response[^\"]*|[^\"]*showTab=Response[^\"]*title=Service_Charts[^\"]*)\"")
                                .matcher(report);
        assertTrue(report, charts.find());
        page = get(charts.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("Services Dashboard - shop : Performance")
                         && page.matches("(?s).*<span>Total Time \\(ms\\),login,bcn1</span>.*?No Data Found.*<span>Total Time \\(ms\\),home page</span></td></tr>"
                                         + "<tr><td>[^\\n]*?<img src=\"/em/slImages/[^\"]+\\.png\" alt=\"Total Time \\(ms\\),home page\".*")
                         // its Value metric's chart, of the key its rows hold (home page)
                         && page.matches("(?s).*<span>Value,home page</span></td></tr><tr><td>[^\\n]*?<img src=\"/em/slImages/[^\"]+\\.png\" alt=\"Value,home page\".*"));
        HttpURLConnection chart = (HttpURLConnection)new URL(ConsoleHost.url(page.replaceAll("(?s).*<img src=\"/em(/slImages/[^\"]+)\".*", "$1")))
                                  .openConnection();
        assertTrue(chart.getContentType(), chart.getResponseCode() == 200 && "image/png".equals(chart.getContentType()));
        Matcher usage = Pattern.compile("id=\"usageTab\" href=\"/em([^\"]*)\"").matcher(page);
        assertTrue(page, usage.find());
        page = get(usage.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("Services Dashboard - shop : Usage") && page.contains("Hits")
                         && page.matches("(?s).*<span>Value,home page visits</span></td></tr><tr><td>[^\\n]*?<img src=\"/em/slImages/[^\"]+\\.png\" alt=\"Value,home page visits\".*"));

    }

    @Test
    public void aServicesDashboardDrawsTheColumnsAndAServicesMetricsChosenOnItsPagesWithTheLevelsLinkedAndKeepsThemOnEdit() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a services dashboard on shop and store, its Components column unticked, the page shown again with a row of metrics for each
        // service
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shop Dashboard",
                                 "description=shop and store at a glance", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Services Dashboard"), "event=Add");
        String params = submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams",
                               "serviceCombo:trailing:items=shop:generic_service;store:website;", "components", "event=doLoad");
        // shop's row opens its metrics' page, which offers its login's time from bcn1; chosen there, it goes back to the parameters
        // page (the fields its return fills) and shows in shop's row
        Matcher link = Pattern.compile("(?s)<td>shop</td>.*?<a href=\"/em([^\"]*)\" target=\"lovWindow\">").matcher(params);
        assertTrue(params, link.find());
        String metrics = get(link.group(1).replace("&amp;", "&"));
        assertTrue(metrics, metrics.contains("<li>Total Time (ms),login,bcn1</li>"));
        // four of its metrics chosen: the page tells that three at most may be, and returns nothing
        metrics = submit(metrics, "selectMetrics",
                         "svcPerfMetrics=Value,home page,Total Time (ms),home page,bcn1,Total Time (ms),login,bcn1,Total Time (ms),home page");
        assertTrue(metrics, metrics.contains("You have selected more than three Customized Performance metrics.")
                            && !metrics.contains("<form id=\"return\">"));
        metrics = submit(metrics, "selectMetrics", "svcPerfMetrics=Total Time (ms),login,bcn1");
        // the page posted offers what is left: not the login's time chosen, but its home page's
        assertTrue(metrics, !metrics.contains("<li>Total Time (ms),login,bcn1</li>") && metrics.contains("<li>Total Time (ms),home page,bcn1</li>"));
        java.util.List<String> back = new java.util.ArrayList<String>();
        Matcher field = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").matcher(metrics.substring(metrics.indexOf("<form id=\"return\">")));
        while (field.find())
            back.add(field.group(1) + "=" + field.group(2));
        back.add("event=doLoad");
        params = submit(params, "editElementParams", back.toArray(new String[0]));
        assertTrue(params, params.contains("<tr><td>shop</td><td>Total Time (ms),login,bcn1</td>"));
        String admin = submit(submit(params, "editElementParams", "event=OK"), null, "event=doOK");
        // shop's rule made around the clock as drawn while the report is read: on weekdays from 8:00 to 18:00 its last day has no
        // business hours at a weekend, and no level to link; its hours as drawn again after
        String rule = "/console/target/svclvl/slrule?op=showSLRulePage&svcName=shop&targetType=generic_service";
        submit(get(rule), null, "days=1111111", "starttime=0000", "endtime=2400", "op=editSLRule");
        try
        {
            String report = submit(admin, "report" + report(admin, "Shop Dashboard"), "event=showReport");
            // no Components column; shop's login time (1,250 ms) alone among its times, its visits by default; each service's level over
            // each range linked to its details: shop's up throughout, store's
            assertTrue(report, !report.contains(">Components<") && !report.contains(">380.00<") && !report.contains(">420.00<")
                               && report.matches("(?s).*title=\"shop\">shop</a>.*>1250\\.00</a>.*title=\"Total Time \\(ms\\),login,bcn1\".*>12\\.00</a>.*"
                                                 + "title=\"Hits\".*title=\"store\">store</a>.*"));
            Matcher level = Pattern.compile("href=\"/em([^\"]*title=ServiceLevel_Details[^\"]*)\"[^>]*>\\d+\\.\\d\\d%").matcher(report);
            java.util.List<String> levels = new java.util.ArrayList<String>();
            while (level.find())
                levels.add(level.group(1).replace("&amp;", "&").replaceAll("#.*", ""));
            assertTrue(report, levels.size() == 6 && report.contains(">100.00%</a>"));
            String page = get(levels.get(0));
            assertTrue(page, page.contains("<dt>Service</dt><dd>shop</dd>") && page.contains("<dt>Time period</dt><dd>Last 24 Hours</dd>")
                             && page.contains("<dd class=\"OraGreenInlineTextBold\">100.0000</dd>"));
            page = get(levels.get(3));
            assertTrue(page, page.contains("<dt>Service</dt><dd>store</dd>") && page.contains("<dt>Expected service level</dt><dd>99.0000</dd>"));
        }
        finally
        {
            submit(get(rule), null, "days=1111100", "starttime=0800", "endtime=1800", "op=editSLRule");
        }
        // the report's Edit: its element's parameters as chosen
        admin = get("/console/reports/admin");
        params = submit(submit(submit(admin, null, "reports:selected=" + report(admin, "Shop Dashboard"), "event=editReport"), null, "event=elementsTab"),
                        null, "event=doSetParameters:0");
        assertTrue(params, params.contains("name=\"components\" value=\"1\"> Components") && params.contains("name=\"servicelevel\" value=\"1\" checked")
                           && params.contains("<tr><td>shop</td><td>Total Time (ms),login,bcn1</td>")
                           && params.contains("<tr><td>store</td><td>Default Performance Metrics</td>"));
    }

    @Test
    public void aServiceLevelSummarysLevelLinksToTheServicesLevelDetailsOverTheRangeLinkedRenderedFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a report of shop's service level over the last 7 days, set on its parameters page, shown from its title
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shop Level",
                                 "description=shop's level", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Service Level Summary"), "event=Add");
        // its time ranges' rows: the previous 3 days typed and added, moved up, Last 24 Hours and Last 31 Days deleted
        String ranges = submit(submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams", "selTimeRange=1:3:0", "event=ADD"),
                               "editElementParams", "event=UP");
        ranges = submit(submit(ranges, "editElementParams", "timeRangeTable:selected=0", "event=DELETE"), "editElementParams",
                        "timeRangeTable:selected=2", "event=DELETE");
        assertTrue(ranges, ranges.matches("(?s).*<td>Last 7 Days</td></tr>\\s*<tr><td><input [^>]*value=\"1\"><input [^>]*value=\"1:3:0\"></td>\\s*"
                                          + "<td>Previous 3 Days</td></tr></table>.*") && ranges.contains("name=\"timeRanges\" value=\"0:1;1:3:0\""));
        String admin = submit(submit(ranges, "editElementParams", "serviceCombo:trailing:items=shop:generic_service;", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Shop Level"), "event=showReport");
        assertTrue(report, report.contains("Previous 3 Days") && !report.contains("Last 24 Hours") && !report.contains("Last 31 Days"));
        // its level links to shop's service level details over the last 7 days: up throughout, above its expected 99.5%, its business
        // hours (weekdays from 8:00 to 18:00: 50 hours in any 7 days) without issues, no violations
        Matcher level = Pattern.compile("href=\"/em([^\"]*title=ServiceLevel_Details[^\"]*)\"[^>]*>100\\.00%").matcher(report);
        assertTrue(report, level.find());
        String page = get(level.group(1).replace("&amp;", "&").replaceAll("#.*", ""));
        assertTrue(page, page.contains("<dt>Service</dt><dd>shop</dd>") && page.contains("<dt>Time period</dt><dd>Last 7 Days</dd>")
                         && page.contains("<dd class=\"OraGreenInlineTextBold\">100.0000</dd>") && page.contains("<dt>Expected service level</dt><dd>99.5000</dd>")
                         && page.contains("<dt>Business hours</dt><dd>08:00 to 18:00 Hrs</dd>") && page.contains("<dt>No issues (hours)</dt><dd>50.0</dd>")
                         && page.contains("<dt>Availability issues (hours)</dt><dd>0.0</dd>") && page.contains("No Violations for this duration"));
    }

    @Test
    public void aServicesMostSignificantImpactsLinkEachRootCauseToTheServicesItImpactedRenderedFromTheAnalysis() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // store's root causes over the last 24 hours by impact duration, set on its parameters page
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Store Impacts",
                                 "description=store's root causes", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Most Significant Impacts"), "event=Add");
        String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "store"), "editElementParams",
                               "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                               "timePeriod=0:0", "event=doneSetTimePeriod");
        String admin = submit(submit(params, "editElementParams", "viewType=Outage", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Store Impacts"), "event=showReport");
        // dbhost1, at fault in store's outage (down these 2 hours), its minutes charted; linked to the services it impacted: store
        assertTrue(report, report.matches("(?s).*<td><span>dbhost1\\.example\\.com</span></td><td><span>Host</span></td><td><a [^>]*>1</a></td>"
                                          + "<td><span>1\\d\\d\\.\\d\\d</span></td>.*alt=\"Outage Time \\(Min\\): 1\\d\\d\\.\\d+\".*"));
        Matcher impacts = Pattern.compile("href=\"/em([^\"]*title=IPMSG_ROOTCAUSE_IMPACTS_REPORT[^\"]*)\"").matcher(report);
        assertTrue(report, impacts.find());
        String page = get(impacts.group(1).replace("&amp;", "&"));
        assertTrue(page, page.matches("(?s).*<td><span>store</span></td><td><span>Web Application</span></td><td><span>9\\d\\.\\d\\d</span></td>.*"));
    }

    @Test
    public void aServicesTestPerformanceListsItsTestsTimesByTransactionRenderedFromItsResults() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // shop's tests over the last 24 hours by transaction, set on its parameters page
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shop Tests",
                                 "description=shop's tests", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Test Performance"), "event=Add");
        String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "shop"), "editElementParams",
                               "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                               "timePeriod=0:0", "event=doneSetTimePeriod");
        String admin = submit(submit(params, "editElementParams", "viewType=2", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Shop Tests"), "event=showReport");
        // its web transactions: the home page's time uploaded 10 minutes ago
        assertTrue(report, report.matches("(?s).*<h4>Web Transaction</h4>\\s*<table.*<th><div>Tests</div></th><th><div>Beacons</div></th>"
                                          + "<th><div>Total Time \\(ms\\)</div></th>.*>home page</a></td><td><span> </span></td><td><span>433\\.00</span>.*"));
    }

    @Test
    public void aLicensingElementListsTheTargetsOfTheReportTypeChosenWithTheirPacksRenderedFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // all targets whose pack access was not agreed to, set on its parameters page
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Pack Access",
                                 "description=packs not agreed", "categoryName=Monitoring", "subcategoryName=Hosts",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=host", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Licensing"), "event=Add");
        String admin = submit(submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams", "reportType=5", "event=OK"),
                              null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Pack Access"), "event=showReport");
        // the hosts, granted the configuration pack, not the database's (orcl's access was agreed to)
        assertTrue(report, report.contains("<th>Diagnostics Pack</th><th>Configuration Management Pack for Other Systems</th><th>Pack Access Agreed</th>")
                           && report.contains("<tr><td>dbhost1.example.com</td><td>Host</td><td>dbhost1.example.com</td><td>Not Applicable</td>"
                                              + "<td>Applicable And Granted</td><td>Not Agreed</td></tr>")
                           && !report.contains("<td>orcl</td>"));
    }

    @Test
    public void aTemplatesSettingsComparedWithADestinationTargetChosenOnItsPageAreRenderedFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // Standard Host compared with apphost2 and dbhost1, added from the target selector of its parameters page
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Host Template",
                                 "description=Standard Host and the hosts", "categoryName=Monitoring", "subcategoryName=Hosts",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=host", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Compare Monitoring Template"), "event=Add");
        String selector = submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams", "event=initializeTargetSelection");
        String host = "(?s).*name=\"availableTargetsTable:selected:(\\d+)\" value=\"true\"></td><td>%s<.*";
        String chosen = submit(selector, null, "availableTargetsTable:selected:" + selector.replaceAll(String.format(host, "apphost2\\.example\\.com"), "$1") + "=true",
                               "availableTargetsTable:selected:" + selector.replaceAll(String.format(host, "dbhost1\\.example\\.com"), "$1") + "=true", "event=Add");
        String params = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        submit(params, "editElementParams", "event=OK");
        // prodsystem's dashboard beside it, chosen in the target selector of its page
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_system", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "System Dashboard"), "event=Add");
        selector = submit(submit(elements, null, "event=doSetParameters:1"), "editElementParams", "event=initializeTargetSelection");
        chosen = submit(selector, null, "availableTargetsTable:selected=" + selector.replaceAll("(?s).*name=\"availableTargetsTable:selected\" value=\"(\\d+)\"></td><td>prodsystem<.*", "$1"),
                        "event=Add");
        params = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        String admin = submit(submit(params, "editElementParams", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Host Template"), "event=showReport");
        assertTrue(report, report.contains("<dt>Target</dt><dd>apphost2.example.com</dd>")
                           && report.contains("<option value=\"apphost2.example.com\" selected>apphost2.example.com</option>")
                           && report.matches("(?s).*Status:Up\">dbhost1\\.example\\.com</a>.*"));
        // dbhost1 chosen on the element's target list (the dashboard's handler reading the goto too): the CPU utilization thresholds differ,
        // the template's 75 and 90, dbhost1's 80 and 95
        report = submit(report, null, "target=dbhost1.example.com", "event=goto");
        String text = report.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        assertTrue(report, report.contains("<dt>Template</dt><dd>Standard Host</dd><dt>Target</dt><dd>dbhost1.example.com</dd>")
                           && text.contains("CPU Utilization (%) 75 90 1 Every 15 Minutes 1 80 95 1 Every 15 Minutes 1"));
    }

    @Test
    public void aServicesSystemAlertsTransactionAndPerformanceChartsAreSetOnTheirPagesAndRenderedFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // shop's system's alerts, its transactions' performance by beacon and its performance metrics over the last 7 days, each set on
        // its parameters page
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Shop Summary",
                                 "description=shop's alerts and transactions", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Web Application Alerts"), "event=Add");
        submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "shop"), "editElementParams", "AlertValue=4", "event=OK");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Transaction Performance"), "event=Add");
        String params = submit(onTarget(submit(elements, null, "event=doSetParameters:1"), "shop"), "editElementParams",
                               "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                               "timePeriod=0:1", "event=doneSetTimePeriod");
        submit(params, "editElementParams", "viewType=1", "event=OK");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Performance and Usage"), "event=Add");
        params = submit(onTarget(submit(elements, null, "event=doSetParameters:2"), "shop"), "editElementParams",
                        "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                        "timePeriod=0:1", "event=doneSetTimePeriod");
        submit(params, "editElementParams", "PUValue=1", "event=OK");
        // shop's own alerts, its performance metrics' and its key tests', each kind chosen by its label as its list draws it
        String[] kinds = { "All Service Alerts", "Performance Alerts", "Key Test Alerts" };
        for (int i = 0; i < kinds.length; i++)
        {
            elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_service", "event=search");
            elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Web Application Alerts"), "event=Add");
            params = onTarget(submit(elements, null, "event=doSetParameters:" + (3 + i)), "shop");
            submit(params, "editElementParams", "oracle.sysman.eml.ip.render.elem.headerParam=" + kinds[i],
                   "AlertValue=" + params.replaceAll("(?s).*<option value=\"(\\d)\"[^>]*>" + kinds[i] + "</option>.*", "$1"), "event=OK");
        }
        String admin = submit(elements, null, "event=doOK");
        // shop's home page slow as a performance metric of its own and as its key test (login, failing, is not one); a page of
        // shop's own, vI-page, timed at 840 ms an hour ago beside the sample's home page (410 and 455 ms)
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        String report;
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            String raise = "select mgmt_violation.log_threshold_violation('generic_service', 'shop', '%s', '%s', 'home page', null, %d, null, '1',"
                           + " '%s', null, null, null, null, null, null, null, null, null, null, 1)";
            st.execute(String.format(raise, "Performance", "PerformanceValue", 20, "Home page at 910 ms"));
            st.execute(String.format(raise, "http_response", "status", 20, "Home page slow from bcn1"));
            st.executeUpdate("insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value) values"
                             + " (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000004'), 'vI-page',"
                             + " date_trunc('hour', now() at time zone 'UTC') - interval '1 hour', 840)");
            try
            {
                report = submit(admin, "report" + report(admin, "Shop Summary"), "event=showReport");
            }
            finally
            {
                st.execute(String.format(raise, "Performance", "PerformanceValue", 15, "Home page at 400 ms"));
                st.execute(String.format(raise, "http_response", "status", 15, "Home page fast from bcn1"));
                st.executeUpdate("delete from mgmt_metrics_raw where key_value = 'vI-page'");
            }
        }
        String own = report.substring(report.indexOf("<h3>All Service Alerts</h3>")), perf = own.substring(own.indexOf("<h3>Performance Alerts</h3>")),
               key = perf.substring(perf.indexOf("<h3>Key Test Alerts</h3>"));
        own = own.substring(0, own.indexOf("<h3>Performance Alerts</h3>"));
        perf = perf.substring(0, perf.indexOf("<h3>Key Test Alerts</h3>"));
        assertTrue(own, own.contains("<td><span>Home page at 910 ms</span></td>") && own.contains("Test login failed: HTTP 500"));
        assertTrue(perf, perf.matches("(?s).*<td><span>shop</span></td>.*<td><span>Home page at 910 ms</span></td>.*") && !perf.contains("Test login failed"));
        assertTrue(key, key.contains("<td><span>home page</span></td>") && key.contains("<td><span>Home page slow from bcn1</span></td>")
                        && !key.contains("Test login failed"));
        // its system's members' alerts (dbhost1's load, orcl's error), headed with its system, and its home page's time, its link to the
        // transaction's details
        assertTrue(report, report.contains("<h3>System Alerts: shop_system</h3>")
                           && report.contains("<td><span>dbhost1.example.com</span></td><td><span>Host</span></td><td><img src=\"/em/images/criticalind_status.gif\"")
                           && report.contains("<span>CPU load on dbhost1.example.com is 12.5</span>")
                           && report.contains("<span>ORA-00600: internal error code, arguments: [4194]</span>")
                           && report.matches("(?s).*<h4>Web Transaction</h4>\\s*<table.*<th><div>Beacons</div></th><th><div>Tests</div></th>.*"
                                             + "title=IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT[^>]*>home page</a></td><td><span>433\\.00</span>.*")
                           // its performance metrics charted: its home page's time collected, with its thresholds
                           && report.matches("(?s).*<h4>Performance</h4>.*<h5>Total Time \\(ms\\),home page</h5>\\s*<p>Warning 1000\\.0, critical 2000\\.0</p>"
                                             + "\\s*<table><tr><td>[^<]*</td><td>433</td></tr></table>.*")
                           // a chart for each page of its Performance metric, headed by it, with its own times alone
                           && report.matches("(?s).*<h5>Value,home page</h5>\\s*<table><tr><td>[^<]*</td><td>410</td></tr>"
                                             + "<tr><td>[^<]*</td><td>455</td></tr></table>.*")
                           && report.matches("(?s).*<h5>Value,vI-page</h5>\\s*<table><tr><td>[^<]*</td><td>840</td></tr></table>.*"));
        // the home page's details, its link followed: its time by beacon, titled as the code's texts title them
        Matcher details = Pattern.compile("href=\"/em([^\"]*title=IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT[^\"]*)\"").matcher(report);
        assertTrue(report, details.find());
        String page = get(details.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<h1>Oracle Enterprise Manager (SYSMAN) - &quot;Transaction Performance Details&quot;</h1>")
                         && page.matches("(?s).*<h4>Transaction:   home page</h4>\\s*<table.*<th><div>Beacons</div></th><th><div>Total Time \\(ms\\)</div></th>"
                                         + ".*<td><span> </span></td><td><span>433\\.00</span></td>.*"));
    }

    @Test
    public void aWebApplicationsSlowestUrlsByTheTierChosenAndAUrlsPerformanceAreRenderedFromItsJ2eeServersRequests() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // store's URLs with 25 hits or more over the last 24 hours by JDBC time, and its /checkout's performance, each set on its
        // parameters page
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Store URLs",
                                 "description=store's slowest URLs", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Slowest URLs"), "event=Add");
        String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "store"), "editElementParams",
                               "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                               "timePeriod=0:0", "event=doneSetTimePeriod");
        submit(params, "editElementParams", "viewType=jdbc", "minHits=25", "event=OK");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "URL Performance"), "event=Add");
        params = submit(onTarget(submit(elements, null, "event=doSetParameters:1"), "store"), "editElementParams",
                        "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                        "timePeriod=0:0", "event=doneSetTimePeriod");
        // its URL looked up: the lookup posts the page's form, check typed, into a window of its own, which lists the URLs holding it, each
        // a link that puts it into the field; /checkout chosen there
        String lov = submit(params, "editElementParams", "lovSource=check", "event=lovStartup");
        assertTrue(lov, lov.contains("<a href=\"#\" onclick=\"return opener.lovSelect(this.textContent)\">/checkout</a>")
                        && lov.contains(">/checkout/pay</a>") && !lov.contains(">/cart</a>"));
        String admin = submit(submit(params, "editElementParams", "lovSource=/checkout", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Store URLs"), "event=showReport");
        // store_container's requests of the last hours: /checkout's JDBC time per hit before /cart's, /checkout/pay's 24 hits too few
        String text = report.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        assertTrue(text, text.contains("URL Hits Processing Time Per Hit (ms) JDBC Time(ms) Processing Time Breakdown /checkout 30 1200.00 250.00 /cart 60 400.00 80.00")
                         && report.contains("alt=\"EJB Time(ms): 400.0\"") && !report.contains("/checkout/pay")
                         // /checkout's hours: its time per hit by tier (servlet, JSP, EJB, JDBC), in all, and its hits
                         && report.matches("(?s).*<h4>URL:   /checkout</h4><p>Processing Time And Load</p>\\s*<table><tr><td>[^<]*</td>"
                                           + "<td>300</td><td>200</td><td>400</td><td>250</td><td>1200</td><td>10</td></tr>.*"));
    }

    @Test
    public void aWebApplicationsSlowestPagesAreRenderedWithTheirTimesChartedFromItsWebServersHits() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // 12 hits of a page of store's (more than the 10 a page needs to be listed) uploaded by its web cache in the last hour,
        // 1100 to 2200 ms, 800 ms of it on the server; store's slowest pages over the last 24 hours, set on the element's page
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, visitor_domain, elapsed_time,"
                             + " server_latency, incomplete) select target_guid, now() - interval '30 minutes', '/q139', 'example.org', 1000 + 100 * i,"
                             + " 800, 0 from mgmt_targets, generate_series(1, 12) i where target_name = 'store_cache'");
            try
            {
                String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Store Pages",
                                         "description=store's slowest pages", "categoryName=Monitoring", "subcategoryName=Services",
                                         "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=elementsTab");
                elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
                elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Page Performance"), "event=Add");
                String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "store"), "editElementParams",
                                       "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                                       "timePeriod=0:0", "event=doneSetTimePeriod");
                String admin = submit(submit(params, "editElementParams", "EUMValue=1", "event=OK"), null, "event=doOK");
                String report = submit(admin, "report" + report(admin, "Store Pages"), "event=showReport");
                // /q139 listed with its hits and times in seconds (average 1.65, on the server 0.80, none incomplete), charted by the hour;
                // the sample's pages, of 5 hits each, not
                assertTrue(report, report.contains("<tr><td><span>/q139</span></td><td><div><column><span>12.00</span></column><column><span>1.65"
                                                   + "</span></column><column><span>0.80</span></column></div></td><td><div><column><span>0.00</span>")
                                   && report.matches("(?s).*<h4>Average Response Time</h4>\\s*<table><tr><td>/q139</td><td>[^<]*</td><td>1.65</td></tr></table>.*")
                                   && !report.contains("/checkout"));
                // scheduled on its Publish tab with its copies stored: its job's copy holds the rows as generated, /q139 restored from its
                // title once its hits are gone (logged in anew: the job's requests share this JVM's cookies)
                admin = get("/console/reports/admin");
                String publish = submit(submit(admin, null, "reports:selected=" + report(admin, "Store Pages"), "event=editReport"), null, "event=publishTab");
                submit(publish, null, "scheduleChecked=true", "storeChecked=true", "event=doOK");
                for (int i = 0; i < 120 && copies("Store Pages").isEmpty(); i++)
                    Thread.sleep(500);
                st.executeUpdate("delete from mgmt_rt_metrics_raw where url_filename = '/q139'");
                CookieHandler.setDefault(new CookieManager());
                post("/console/logon/logon", "userName=sysman&userPassword=sysman");
                admin = get("/console/reports/admin");
                String copy = submit(admin, "report" + report(admin, "Store Pages"), "event=showReport");
                assertTrue(copy, copy.matches("(?s).*name=\"versionID\" value=\"\\w+\".*")
                                 && copy.contains("<tr><td><span>/q139</span></td><td><div><column><span>12.00</span></column><column><span>1.65"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_rt_metrics_raw where url_filename = '/q139'");
            }
        }
    }

    @Test
    public void aWebApplicationsSlowestPagesByDomainAreRenderedFromItsWebServersHits() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // 12 hits of a page of store's uploaded by its web cache in the last hour, 1100 to 2200 ms, 800 ms of it on the server, 8 from
        // example.org and 4 from example.com; store's slowest pages by domain over the last 24 hours (and by region, the report's period),
        // set on the elements' pages
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, visitor_domain, elapsed_time,"
                             + " server_latency, incomplete) select target_guid, now() - interval '30 minutes', '/q139', case when i > 8 then"
                             + " 'example.com' else 'example.org' end, 1000 + 100 * i, 800, 0 from mgmt_targets, generate_series(1, 12) i"
                             + " where target_name = 'store_cache'");
            try
            {
                String region = submit(get("/console/monitoring/regionmain$target=store$type=website"), null, "event=showAddPage");
                submit(region, null, "RegionName=Q139", "DomainTable:DomainElement:0=example.com", "event=saveRegionAndReturn");
                String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Store Domains",
                                         "description=store's slowest pages by domain", "categoryName=Monitoring", "subcategoryName=Services",
                                         "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
                elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
                elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Pages by Axis"), "event=Add");
                String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "store"), "editElementParams",
                                       "timePeriodRadioCtl=oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod",
                                       "timePeriod=0:0", "event=doneSetTimePeriod");
                submit(params, "editElementParams", "PageTypeValue=2", "AxisValue=1", "event=OK");
                // and by region, example.com made a region on store's regions page
                elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
                elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Pages by Axis"), "event=Add");
                submit(onTarget(submit(elements, null, "event=doSetParameters:1"), "store"), "editElementParams", "PageTypeValue=2", "AxisValue=2",
                       "event=OK");
                String admin = submit(elements, null, "event=doOK");
                String report = submit(admin, "report" + report(admin, "Store Domains"), "event=showReport");
                assertTrue(report, report.contains("<tr><td><span>/q139</span></td><td><span>Q139</span></td><td><span>4</span></td><td><span>2050.00"));
                // /q139 by domain: its samples and times in milliseconds (average, maximum, deviation; on the server the same)
                assertTrue(report, report.contains("<tr><td><span>/q139</span></td><td><span>example.org</span></td><td><span>8</span></td><td><span>1450.00"
                                                   + "</span></td><td><span>1800.00</span></td><td><span>244.95</span></td><td><span>800.00</span></td>")
                                   && report.contains("<tr><td><span>/q139</span></td><td><span>example.com</span></td><td><span>4</span></td><td><span>2050.00"
                                                      + "</span></td><td><span>2200.00</span></td><td><span>129.10</span></td><td><span>800.00</span></td>"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_rt_metrics_raw where url_filename = '/q139'");
                st.executeUpdate("delete from mgmt_rt_regions where region_name = 'Q139'");
            }
        }
    }

    @Test
    public void aSystemsDashboardChosenOnItsPageRendersItsMembersStatusAndAlerts() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // prodsystem's dashboard, the system chosen in the target selector of the element's page
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Prod Dashboard",
                                 "description=prodsystem's members", "categoryName=Monitoring", "subcategoryName=Systems",
                                 "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=generic_system", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "System Dashboard"), "event=Add");
        String selector = submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams", "event=initializeTargetSelection");
        Matcher row = Pattern.compile("name=\"(availableTargetsTable:selected)\" value=\"(\\d+)\"></td><td>prodsystem<").matcher(selector);
        assertTrue(selector, row.find());
        String chosen = submit(selector, null, row.group(1) + "=" + row.group(2), "event=Add");
        String params = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        submit(params, "editElementParams", "event=OK");
        // and a styled text below it
        elements = submit(elements, null, "event=doAddElements");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Styled Text"), "event=Add");
        submit(submit(elements, null, "event=doSetParameters:1"), "editElementParams", "oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage=Prod members",
               "event=OK");
        String admin = submit(elements, null, "event=doOK");
        // a critical alert of its member dbhost1's of one's own: listed among its alerts and counted in dbhost1's row (the sample's 2 and it)
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            String raise = "select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'GenericExternalAlertMetric', 'Alert', 'K9',"
                           + " null, %d, null, '1', 'Fan 9 failed', null, null, null, null, null, null, null, null, null, null, 1)";
            st.execute(String.format(raise, 25));
            try
            {
                String report = submit(admin, "report" + report(admin, "Prod Dashboard"), "event=showReport");
                assertTrue(report, report.matches("(?s).*<td>dbhost1\\.example\\.com</td><td>GenericExternalAlertMetric</td>(?:(?!</tr>).)*<td>25</td>"
                                                  + "(?:(?!</tr>).)*<td>Fan 9 failed</td>.*")
                                   && report.matches("(?s).*Status:Up\">dbhost1\\.example\\.com</a>(?:(?!</tr>).)*title=\"Critical\">3</a>.*")
                                   && report.matches("(?s).*Status:Down\">apphost2\\.example\\.com</a>(?:(?!</tr>).)*title=\"Down\".*"));
            }
            finally
            {
                st.execute(String.format(raise, 15));
            }
        }
        // scheduled with its copies stored: its job's copy holds the text, not the dashboard (its lists do not store), so restored from its
        // title it says so (logged in anew: the job's requests share this JVM's cookies)
        admin = get("/console/reports/admin");
        String publish = submit(submit(admin, null, "reports:selected=" + report(admin, "Prod Dashboard"), "event=editReport"), null, "event=publishTab");
        submit(publish, null, "scheduleChecked=true", "storeChecked=true", "event=doOK");
        for (int i = 0; i < 120 && copies("Prod Dashboard").isEmpty(); i++)
            Thread.sleep(500);
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        admin = get("/console/reports/admin");
        String copy = submit(admin, "report" + report(admin, "Prod Dashboard"), "event=showReport");
        assertTrue(copy, copy.contains("Prod members") && copy.contains("This element is not available in saved copies."));
    }

    // An element's parameters page with the element's own targets chosen in the target selector (ticked, or its radio chosen where the
    // element takes one target; its Continue leads back).
    private static String onTarget(String params, String... targets) throws Exception
    {
        String selector = submit(params, "editElementParams",
                                 "targetsRadioCtl=oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.UseElementTargets",
                                 "event=initializeTargetSelection");
        String[] rows = new String[targets.length + 1];
        for (int i = 0; i < targets.length; i++)
        {
            Matcher row = Pattern.compile("name=\"(availableTargetsTable:selected(?::\\d+)?)\" value=\"(\\w+)\"></td><td>" + Pattern.quote(targets[i]) + "<")
                                 .matcher(selector);
            assertTrue(selector, row.find());
            rows[i] = row.group(1) + "=" + row.group(2);
        }
        rows[targets.length] = "event=Add";
        String chosen = submit(selector, null, rows);
        return get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
    }

    @Test
    public void theHomePagesCountsAndRegionsLeadToTheirPages() throws Exception
    {
        // orcl's violation of the default passwords rule, not suppressed
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            st.execute("select mgmt_violation.remove_violation_suppression(upper(encode(violation_guid, 'hex'))) from mgmt_current_violation"
                       + " where coalesce(exempt_code, 0) <> 0");
        }
        CookieHandler.setDefault(new CookieManager());
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the critical alerts' count leads to them; orcl's violated default passwords rule, counted as a critical policy
        // violation and as a critical security one, to the violations
        String critical = get(home.replaceAll("(?s).*<p id=\"alerts\">[^<]*<a href=\"/em([^\"]*)\">.*", "$1"));
        assertTrue(critical, critical.contains(">apphost2.example.com<"));
        for (String count : new String[] { "<p id=\"policies\">[^<]*<a href=\"/em([^\"]*)\">",
                                           "<div id=\"security\">.*?<a href=\"/em([^\"]*)\" class=\"OraLinkText\">" })
        {
            String violations = get(home.replaceAll("(?s).*" + count + ".*", "$1").replace("&amp;", "&"));
            assertTrue(violations, violations.contains("Default Passwords") && violations.contains("orcl"));
        }
        // the deployments' view chosen as drawn: the hosts' operating system
        String os = submit(home, "refForm", "configChoice=OS", "event=typeSelect");
        assertTrue(os, os.contains("<span>Enterprise Linux 5 Update 4</span>"));
    }

    @Test
    public void aTargetsHomeDrawsItsRelatedLinksAndItsAvailabilityLinkItsOwnHistory() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String home = get("/console/target/homepage$target=orcl$type=oracle*_database");
        // its related links drawn: All Metrics lists orcl's
        String all = get(home.replaceAll("(?s).*<div id=\"relatedLinks\">.*?<a href=\"/em([^\"]*)\">All Metrics</a>.*", "$1")
                             .replace("&amp;", "&"));
        assertTrue(all, all.contains("Tablespace Allocation"));
        // its availability link: orcl's own over the last day, up since its status was collected
        String avail = get(home.replaceAll("(?s).*<dt>Availability \\(%\\)</dt><dd><a href=\"/em([^\"]*)\">.*", "$1"));
        assertTrue(avail, avail.contains("Availability (Status History): orcl") && avail.contains("<dt>availPct</dt><dd>100</dd>")
                          && avail.contains("<dt>curStatus</dt><dd>Up</dd>"));
    }

    @Test
    public void theHomePagesCriticalCountWithAnAlertOfOnesOwnIsWhatItsPageLists() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        String pg = "jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep";
        try (Connection c = DriverManager.getConnection(pg, "sysman", "sysman"); Statement st = c.createStatement())
        {
            String raise = "select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'GenericExternalAlertMetric', 'Alert', 'K7',"
                           + " null, %d, null, '1', 'Power supply 7 failed', null, null, null, null, null, null, null, null, null, null, 1)";
            st.execute(String.format(raise, 25));
            try
            {
                String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
                Matcher count = Pattern.compile("<a href=\"/em(/console/events\\$ctxType=critical)\">(\\d+)</a>").matcher(home);
                assertTrue(home, count.find());
                String critical = get(count.group(1));
                assertTrue(critical, critical.contains("<td>Power supply 7 failed</td>"));
                assertEquals(critical, Integer.parseInt(count.group(2)), critical.split("<td><a href=\"/em/console/monitoring/metricDetail\\$").length - 1);
            }
            finally
            {
                st.execute(String.format(raise, 15));
            }
        }
    }

    @Test
    public void aDownTargetsAvailabilityFromItsHomeDrawsItsDowntimeAndItsAlertsAcknowledgement() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String home = get("/console/monitoring/hostOverview$target=apphost2.example.com$type=host");
        // apphost2, down: its outage still open, its availability alert not acknowledged, which sysman may
        String avail = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*availOverview[^\"]*)\">[^<]*</a>.*", "$1"));
        assertTrue(avail, avail.contains("<td>Currently open</td>") && avail.contains("<td>Down</td>")
                          && avail.contains("<dt>acknowledged</dt><dd>No</dd>") && avail.contains("<dt>showAcknowledge</dt><dd>true</dd>"));
        String acked = submit(avail, null, "event=acknowledgeAlert");
        assertTrue(acked, acked.contains("<dt>acknowledged</dt><dd>Yes</dd>") && acked.contains("<dt>acknowledgedBy</dt><dd>SYSMAN</dd>"));
    }

    @Test
    public void aFilersHomeDrawsItsTypeAndItsAgentAndMetricsLinksReachTheirPages() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String home = get("/console/target/filer/filerOverview$type=netapp*_filer$target=filer1");
        // its type, as its SNMP code says, and its agent, by name, linked to the agent's page
        assertTrue(home, home.contains("<dt>filerType</dt><dd>Filer</dd>") && home.contains("<dt>filerAgentName</dt><dd>127.0.0.1:3872</dd>"));
        String agent = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">127.0.0.1:3872</a>.*", "$1"));
        assertTrue(agent, agent.contains("<dt>emdHeader</dt><dd>Agent: 127.0.0.1:3872</dd>"));
        // its volumes' capacity, 500 GB, and on its Performance tab its processors' use, 12%
        String capacity = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">500.00 GB</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(capacity, capacity.contains("<dt>latestValue</dt><dd>500</dd>"));
        String perf = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Performance</a>.*", "$1").replace("&amp;", "&"));
        String cpu = get(perf.replaceAll("(?s).*<a href=\"/em([^\"]*metricColumn=PctBusy[^\"]*)\">[^<]*</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(cpu, cpu.contains("<dt>latestValue</dt><dd>12</dd>"));
    }

    @Test
    public void theRepositoryAgentContainerAndSystemPagesDrawWhatTheSampleRowsHold() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the repository's page: its All Metrics lists its metrics, its database is orcl
        String health = get("/console/health/healthHome");
        String all = get(health.replaceAll("(?s).*<a href=\"/em([^\"]*)\">All Metrics</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(all, all.contains("DBMS Job Status") && all.contains("Files Pending Load"));
        String db = get(health.replaceAll("(?s).*<dt>dbDestination</dt><dd><ul><li><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        assertTrue(db, db.contains("<h2 id=\"target\">Database Instance: orcl</h2>"));
        // store_container's All Metrics lists its servlets'
        String container = get("/console/target/homepage$target=store_container$type=oc4j");
        all = get(container.replaceAll("(?s).*<a href=\"/em([^\"]*)\">All Metrics</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(all, all.contains("Servlets") && all.contains("Requests per Second"));
        // dbhost1's agent: its threads and the restarts the repository counted, each linked by its figure
        String agent = get("/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872");
        for (String[] figure : new String[][] { { "HostInfonumt", "38" }, { "restart*_count", "2" } })
        {
            String page = get(agent.replaceAll("(?s).*<a href=\"/em([^\"]*" + Pattern.quote(figure[0]) + "[^\"]*)\">" + figure[1] + "</a>.*", "$1")
                              .replace("&amp;", "&"));
            assertTrue(page, page.contains("<dt>latestValue</dt><dd>" + figure[1] + "</dd>"));
        }
        // shop_system's members
        String members = get("/console/target/groups/view/members?type=generic_system&event=Refresh&target=shop_system");
        assertTrue(members, members.contains(">orcl</a>") && members.contains(">store_container</a>"));
    }


    @Test
    public void aNewSystemsChartsOfferItsChosenMembersTypesBeforeItsFirstSave() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a new system of dbhost1 and orcl picked on the selector, its Charts tab before it is saved
        String create = get("/console/target/groups/admin/membership?type=generic_system&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=chartsNew", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "dbhost1.example.com"), tick(selector, "orcl"), "event=Add");
        String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        String charts = submit(added, "groupAdmin", "event=GROUP_CHARTS");
        // Add Chart offers the members' types; Cancel returns to the system being created, its members kept
        String add = submit(charts, null, "event=addChart");
        assertTrue(add, add.contains("<option value=\"oracle_database\" selected>Database Instance</option><option value=\"host\">Host</option>"));
        String cancelled = submit(add, null, "event=cancel");
        assertTrue(cancelled, cancelled.contains("<title>Oracle Enterprise Manager (SYSMAN) - Create Generic System</title>"));
        String members = submit(cancelled, "groupAdmin", "event=GROUP_ADMIN_COMPONENT");
        assertTrue(members, members.contains("<dd>dbhost1.example.com</dd>") && members.contains("<dd>orcl</dd>"));
        // Continue adds the chart of the type chosen, saved with the system
        String back = submit(submit(submit(members, "groupAdmin", "event=GROUP_CHARTS"), null, "event=addChart"), null, "event=Continue");
        submit(back, "groupAdmin", "event=OK");
        String saved = get("/console/target/groups/admin/charts/chartsList?target=chartsNew&type=generic_system");
        assertTrue(saved, saved.contains("Tablespace Allocated Space (MB)"));
    }

    @Test
    public void aNewGroupsColumnsPagedBeforeItsFirstSaveKeepTheGroupBeingMade() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a new group of dbhost1 picked on the selector, its Columns tab's goto as drawn, before it is saved: the group kept
        String create = get("/console/target/groups/admin/membership?type=composite&event=Create");
        String selector = submit(create, "groupAdmin", "tgtName=columnsNew", "event=initializeTargetSelection");
        String chosen = submit(selector, null, tick(selector, "dbhost1.example.com"), "event=Add");
        String added = get(chosen.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        String paged = submit(submit(added, "groupAdmin", "event=GROUP_COLUMNS"), null, "event=goto");
        assertTrue(paged, paged.contains("<title>Oracle Enterprise Manager (SYSMAN) - Create Group</title>"));
        // and so its Modify Columns' Continue
        String back = submit(submit(paged, null, "event=modifyColumn"), null, "event=Continue");
        assertTrue(back, back.contains("<title>Oracle Enterprise Manager (SYSMAN) - Create Group</title>"));
        String members = submit(back, "groupAdmin", "event=GROUP_ADMIN_MEMBERSHIP");
        assertTrue(members, members.contains("name=\"tgtName\" value=\"columnsNew\"") && members.contains("<dd>dbhost1.example.com</dd>"));
    }

    @Test
    public void aKeyedMetricsDetailsSetForTheKeysChosenOnItsPageRenderTheirValuesFromTheRepository() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Disk Space",
                                 "description=dbhost1's file systems", "categoryName=Monitoring", "subcategoryName=Hosts",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=host", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Metric Details"), "event=Add");
        // dbhost1's Filesystems Space Available chosen: its page, loaded again, offers the file systems dbhost1 has values for
        String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "dbhost1.example.com"), "editElementParams",
                               "metricChoice=Filesystems : pctAvailable", "event=doLoad");
        assertTrue(params, params.contains("<option value=\"/\">/</option>") && params.contains("<option value=\"/u01\">/u01</option>"));
        String admin = submit(submit(params, "editElementParams", "keyChoice=/", "keyChoice=/u01", "event=OK"), null, "event=doOK");
        // both file systems' values over the last 24 hours
        String report = submit(admin, "report" + report(admin, "Disk Space"), "event=showReport");
        assertTrue(report, report.matches("(?s).*<h4>Filesystems:Filesystem Space Available \\(%\\):element #1</h4><table><tr><td>/</td><td>[^<]*</td><td>55</td>"
                                          + ".*<td>/u01</td><td>[^<]*</td><td>12\\.5</td>.*"));
    }

    @Test
    public void aKeyedMetricsDetailsForTwoHostsOffersTheKeysOfEitherAndRendersEachHostsValuesForThem() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Hosts Disk Space",
                                 "description=the hosts' file systems", "categoryName=Monitoring", "subcategoryName=Hosts",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=host", "event=search");
        elements = submit(elements, null, "availableElementsTable:selected=" + elementRow(elements, "Metric Details"), "event=Add");
        // apphost2 (no file systems' values) and dbhost1 chosen, Filesystems Space Available held: dbhost1's file systems offered
        String params = submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "apphost2.example.com", "dbhost1.example.com"),
                               "editElementParams", "metricChoice=Filesystems : pctAvailable", "event=doLoad");
        assertTrue(params, params.contains("<option value=\"/\">/</option>") && params.contains("<option value=\"/u01\">/u01</option>"));
        String admin = submit(submit(params, "editElementParams", "keyChoice=/u01", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Hosts Disk Space"), "event=showReport");
        // dbhost1's /u01 over the last 24 hours
        assertTrue(report, report.matches("(?s).*<h4>Filesystems:Filesystem Space Available \\(%\\):element #1</h4><table><tr><td>/u01</td><td>[^<]*</td>"
                                          + "<td>14\\.5</td></tr><tr><td>/u01</td><td>[^<]*</td><td>12\\.5</td>.*"));
    }

    @Test
    public void anImageElementsHeaderTypedOnItsMultipartPageIsStoredAndDrawn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        File logo = File.createTempFile("logo", ".gif");
        Files.write(logo.toPath(), java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Branded Hosts",
                                 "description=Our hosts", "categoryName=Monitoring", "subcategoryName=Hosts",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        String choose = submit(elements, null, "event=doAddElements");
        String params = submit(submit(choose, null, "availableElementsTable:selected=" + elementRow(choose, "Image"), "event=Add"), null,
                               "event=doSetParameters:0");
        // its header typed and its file chosen, posted by its OK as multipart
        String admin = submit(submit(params, "editElementParams", "oracle.sysman.eml.ip.render.elem.headerParam=Our logo",
                                     "imageFile=" + logo.getPath(), "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + report(admin, "Branded Hosts"), "event=showReport");
        assertTrue(report, report.matches("(?s).*<h3>Our logo</h3>\\s*<img src=\"[^\"]+\" alt=\"\">.*"));
    }

    @Test
    public void aReportWithIconsIsMailedWholeWithTheImagesItDraws() throws Exception
    {
        File mail = Files.createTempDirectory("reportmail").toFile();
        Process smtp = new ProcessBuilder("/usr/bin/python3", "-m", "aiosmtpd", "-n", "-l", "127.0.0.2:25", "-c", "aiosmtpd.handlers.Mailbox",
                                          new File(mail, "box").getPath()).redirectErrorStream(true).redirectOutput(new File(mail, "smtp.log")).start();
        try
        {
            CookieHandler.setDefault(new CookieManager());
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            submit(get("/console/admin/rep/notifDevicesSetup"), null, "notifPrefMailGateway=127.0.0.2:25", "event=apply");
            // dbhost1's critical alerts and warnings, drawn with their severities' icons, mailed now
            String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Mailed Alerts",
                                     "description=dbhost1's alerts", "categoryName=Monitoring", "subcategoryName=Hosts",
                                     "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=elementsTab");
            String choose = submit(elements, null, "event=doAddElements");
            elements = submit(choose, null, "availableElementsTable:selected=" + elementRow(choose, "Alerts"), "event=Add");
            submit(onTarget(submit(elements, null, "event=doSetParameters:0"), "dbhost1.example.com"), "editElementParams", "20=true", "event=OK");
            String admin = submit(submit(elements, null, "event=publishTab"), null, "scheduleChecked=true", "emailChecked=true",
                                  "emailRecipients=ops@example.com", "emailSubject=dbhost1 alerts", "event=doOK");
            assertTrue(admin, admin.contains("Successfully Created Report: &quot;Mailed Alerts&quot;"));
            // the mail holds the report and each icon it draws, and ends
            String mailed = "";
            for (int i = 0; i < 120 && !mailed.contains("Subject: dbhost1 alerts"); i++, Thread.sleep(500))
                for (File f : new File(mail, "box/new").exists() ? new File(mail, "box/new").listFiles() : new File[0])
                    mailed = new String(Files.readAllBytes(f.toPath()));
            assertTrue(mailed, mailed.contains("Subject: dbhost1 alerts") && mailed.contains("disk error on sdb")
                               && mailed.matches("(?s).*Content-Type: image/gif\r?\nContent-Transfer-Encoding: base64\r?\n"
                                                 + "Content-Location: http://[^\r\n]*/em/images/criticalind_status\\.gif\r?\n.*")
                               && mailed.contains("/em/images/warningind_status.gif") && mailed.trim().endsWith("--"));
        }
        finally
        {
            smtp.destroy();
        }
    }

    @Test
    public void aReportScheduledWhoseTargetTheViewerPicksIsRefusedWithTheCodesMessage() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // created with the target its viewer picks (the create page's default), in its owner's context, scheduled with its copies stored
        String publish = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Picked Hosts",
                                "description=A host each time", "categoryName=Monitoring", "subcategoryName=Hosts",
                                "generateOwnerContext=true", "event=publishTab");
        String refused = submit(publish, null, "scheduleChecked=true", "storeChecked=true", "event=doOK");
        assertTrue(refused, refused.contains("<li>If Scheduled Report is checked then the following two General options &quot;Use the specified "
                                             + "target&quot; and &quot;Run report using target privileges of the report owner&quot; must be selected."));
        assertFalse(get("/console/reports/admin").contains(">Picked Hosts</button>"));
    }

    @Test
    public void aReportsWrongStartDateIsRefusedWithItsMessageAndTheZoneAndMinuteChosenStayAcrossItsTabs() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String publish = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=Morning Hosts",
                                "description=Hosts each morning", "categoryName=Monitoring", "subcategoryName=Hosts",
                                "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=publishTab");
        String later = submit(publish, null, "scheduleChecked=true", "storeChecked=true", "event=schedulesegment_startLaterOptionSelected");
        // Tokyo and minute 42 chosen, then the general tab and back: kept
        String back = submit(submit(later, null, "timeZoneList=Asia/Tokyo", "startMinute=42", "event=generalTab"), null, "event=publishTab");
        assertTrue(back, back.contains("<option value=\"Asia/Tokyo\" selected>") && back.contains("<option value=\"42\" selected>"));
        // a day December does not have, and a date that is none, are refused with the schedule's message; a date saves it
        String refused = submit(back, null, "startDate=Dec 40, 2026", "event=doOK");
        assertTrue(refused, refused.contains("<li>Start Date: Invalid Date"));
        refused = submit(refused, null, "startDate=notadate", "event=doOK");
        assertTrue(refused, refused.contains("<li>Start Date: Invalid Date") && refused.contains("<option value=\"Asia/Tokyo\" selected>")
                            && refused.contains("<option value=\"42\" selected>"));
        String saved = submit(refused, null, "startDate=Dec 20, 2026", "event=doOK");
        assertTrue(saved, saved.contains("Successfully Created Report: &quot;Morning Hosts&quot;"));
    }

    @Test
    public void aReportsSavedCopiesAreListedOnlyToThoseItIsSharedWithWhoseShareOutlivesAnEditOfThem() throws Exception
    {
        // this browser's cookies (the console's, at 127.0.0.1), which the console's jobs, in this JVM, do not share (they call it localhost)
        CookieHandler.setDefault(new CookieManager(null, (uri, cookie) -> uri.getHost().equals("127.0.0.1")));
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(submit(get("/console/admin/rep/userAdmin"), null, "event=add"), null, "userName=rview", "userPassword=Secret12",
               "verifyPassword=Secret12", "event=finish");
        // Team Disks, shared with RVIEW on its access tab, and Own Disks, shared with no one, each to store a copy now, one right after the
        // other: their jobs run at once, each logging in as the view user
        for (String title : new String[] { "Team Disks", "Own Disks" })
        {
            String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=" + title,
                                     "description=Disks to watch", "categoryName=Monitoring", "subcategoryName=Hosts",
                                     "targetSelectionMode=TARGET_LIST_MODE", "generateOwnerContext=true", "event=elementsTab");
            String choose = submit(elements, null, "event=doAddElements");
            String params = submit(submit(choose, null, "availableElementsTable:selected=" + elementRow(choose, "Styled Text"), "event=Add"),
                                   null, "event=doSetParameters:0");
            String publish = submit(submit(params, "editElementParams", "oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage=Watch /u01",
                                           "event=OK"), null, "event=publishTab");
            String access = submit(publish, null, "scheduleChecked=true", "storeChecked=true", "event=accessTab");
            if (title.equals("Team Disks"))
            {
                String select = submit(access, null, "event=ct_add");
                String chosen = submit(select, null, "selectUserRoleTable:selected:" + ConsoleHost.row(select, "selectUserRoleTable:user_name", "RVIEW")
                                       + "=true", "event=ct_select");
                access = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            }
            assertTrue(submit(access.substring(access.lastIndexOf("<form")), null, "event=doOK").contains("Successfully Created Report"));
        }
        for (int i = 0; i < 120 && (copies("Team Disks").isEmpty() || copies("Own Disks").isEmpty()); i++)
            Thread.sleep(500);
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        assertTrue(copies("Team Disks").size() == 1 && copies("Own Disks").size() == 1);
        String own = get("/console/reports/admin?event=refresh")
                     .replaceAll("(?s).*value=\"showReport\">Own Disks</button></td>(?:<td>[^<]*</td>)*<td><a href=\"/em([^\"]*)\".*", "$1");
        // RVIEW edited: View on dbhost1 added on its target privileges step
        String admins = get("/console/admin/rep/userAdmin");
        String roles = submit(submit(admins, null, "userAdminTable:selected=" + ConsoleHost.row(admins, "userAdminTable:userName", "RVIEW"),
                                     "event=edit"), null, "source=adminNav", "value=2", "event=goto");
        String targets = submit(submit(roles, null, "event=goto"), null, "event=goto");
        String privileges = submit(submit(targets, null, "typeChoice=host", "event=goType"), null,
                                   "targetShuttle:trailing:items=dbhost1.example.com(Host)", "event=goto");
        String edited = submit(privileges, null, "roleAdminTargetPrivsTable:privilegeChoice:0=View", "event=finish");
        assertTrue(edited, edited.contains("Administrator RVIEW was edited successfully"));
        // RVIEW is still shown Team Disks and its copy; Own Disks' copies page lists none
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=rview&userPassword=Secret12");
        assertEquals(1, copies("Team Disks").size());
        String hidden = get(own.replace("&amp;", "&"));
        assertTrue(hidden, hidden.contains("Saved Copies") && !hidden.contains("versionID="));
    }

    @Test
    public void theFeedPublicReportsPolicyRepositorySearchAndAboutPagesDrawTheirLinksAndValues() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the outbound feed pages' setup tabs, and the metrics page's notification rules, are links that answer
        for (String feed : new String[] { "dataOutboundSessionAddMetrics", "dataOutboundSessionSchedule", "selectKeyValues" })
        {
            String page = get("/console/bam/" + feed);
            assertTrue(feed, follow(page, "Enterprise Manager Configuration").contains("<title>Setup</title>")
                             && follow(page, "Management Services and Repository").contains("- Management Services and Repository</title>")
                             && follow(page, "Agents").contains("<title>Agents</title>"));
        }
        assertTrue(follow(get("/console/bam/dataOutboundSessionAddMetrics"), "/em/console/pref/configNotifRules").contains("<title>Notification Rules</title>"));
        // the policy associations page: orcl and its view settings are links that answer
        String associations = submit(get("/console/ecm/policy/policyRuleLibrary"), null, "event=SCPES");
        associations = get(associations.replaceAll("(?s).*<a href=\"/em(/console/ecm/policy/policyAssociations[^\"]*)\">1</a>.*", "$1").replace("&amp;", "&"));
        for (int i = 0; i < 60 && associations.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            associations = submit(associations, null, "event=refresh");
        Matcher orcl = Pattern.compile("<a href=\"/em(/console/target/homepage[^\"]*)\">").matcher(associations);
        Matcher settings = Pattern.compile("<a href=\"/em(/console/ecm/policy/policyViewSettings[^\"]*)\">").matcher(associations);
        assertTrue(associations, orcl.find() && settings.find());
        assertTrue(get(orcl.group(1).replace("&amp;", "&")).contains("<h2 id=\"target\">Database Instance: orcl</h2>")
                   && get(settings.group(1).replace("&amp;", "&")).contains("View Policy Rule Settings: Default Passwords"));
        // the repository page: its database, orcl, links to its home
        assertTrue(follow(get("/console/health/healthHome"), "orcl").contains("<h2 id=\"target\">Database Instance: orcl</h2>"));
        // the configuration search draws no object's internal name
        String search = get("/console/ecm/search/searchConfiguration");
        assertTrue(search, search.contains("<h1>Search: Configuration</h1>") && !search.contains("SearchData$"));
        // the About page draws the copyright lines, a jobs page its copyright
        assertTrue(get("/console/aboutApplication").contains("<p id=\"copyright\">Copyright "));
        assertTrue(get("/console/jobs/main/selectTaskType").contains("<p id=\"CopyrightMessage\">Copyright "));
        // the public reports page draws Help, not Setup and Preferences, which it hides
        CookieHandler.setDefault(new CookieManager());
        String reports = get("/public/reports");
        assertTrue(reports, reports.contains(">Help</a>") && !reports.contains(">Setup</a>") && !reports.contains(">Preferences</a>"));
    }

    // The page a page's link of that text leads to.
    private static String follow(String page, String text) throws Exception
    {
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, link.find());
        return get(link.group(1).replace("&amp;", "&"));
    }

    @Test
    public void theTargetSelectionOpenedWithoutAnEventListsTheTargets() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // opened with no event, the selector runs its search: every target the user may see
        String page = get("/console/target/sel/targetSelection");
        assertTrue(page, page.contains("Search and Select: Targets") && page.contains("<td>orcl</td><td>Database Instance</td>"));
    }
}
