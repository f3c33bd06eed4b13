package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.row;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Authenticator;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.sysman.emagent.AgentStandIn;
import oracle.sysman.emdrep.blackout.BlackoutManager;
import oracle.sysman.eml.admin.rep.proxy.ReadProxyFromRep;

/**
 * The administration pages as a user meets them (ConsoleHost: the webapp in Jetty over a repository in PostgreSQL
 * with the sample rows, repository-data-admin.sql's among them).
 */
public class AdminPagesTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start();
        // EM users are database roles (the repository owner makes them): one left by an earlier run goes
        String pg = env("PGHOST", "localhost") + ":" + env("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/postgres", env("PGUSER", "postgres"),
                                                        env("PGPASSWORD", "")); Statement st = c.createStatement())
        {
            st.execute("drop role if exists rjones");
            st.execute("drop role if exists akim");
            st.execute("drop role if exists lwong");
            st.execute("drop role if exists tmiller");
            st.execute("drop role if exists pkhan");
            st.execute("drop role if exists dross");
            st.execute("drop role if exists mchen");
            st.execute("drop role if exists sgreen");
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
        String general = submit(list, null, "event=add");
        // the Properties step refreshed, then loaded, as drawn: drawn again, a new administrator's
        for (String event : new String[] { "event=refresh", "event=doLoad" })
        {
            general = submit(general, null, "userName=rjones", event);
            assertTrue(general, general.contains("<h1>Create Administrator: Properties</h1>") && general.contains("<dt>operation</dt><dd>add</dd>"));
        }
        // a repository user needs a password
        String page = submit(general, null, "userName=rjones", "event=finish");
        assertTrue(page, page.contains("The password is empty"));
        // finish on the general page: a user without the super administrator flag
        list = post("/console/admin/rep/editUser",
                    "event=finish&userName=rjones&userPassword=Secret12&verifyPassword=Secret12&emailAddress=rj@example.com");
        assertTrue(list, Pattern.compile("<td>Administrator</td><td>(?:<a [^>]*>)?[^<]*(?:</a>)?</td><td>RJONES</td>").matcher(list).find());
        CookieHandler.setDefault(new CookieManager());
        String home = post("/console/logon/logon", "userName=rjones&userPassword=Secret12");
        assertTrue(home, home.contains("Total Monitored Targets"));
    }

    @Test
    public void anAdministratorCreatedWithAnEmailAddressHasItOnDutyInADefaultSchedule() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        get("/console/admin/rep/userAdmin");
        post("/console/admin/rep/userAdmin", "event=add");
        post("/console/admin/rep/editUser", "event=finish&userName=akim&userPassword=Secret12&verifyPassword=Secret12"
             + "&emailAddress=akim@example.com");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=akim&userPassword=Secret12");
        String schedule = get("/console/pref/schedule");
        assertTrue(schedule, schedule.contains("<dt>duration</dt><dd>1 Week</dd>")
                             && schedule.contains("scheduleEmails$date=0$time=23\">akim@example.c...</a></td><td>akim@example.com</td>"));
    }

    @Test
    public void anAdministratorEditedFromTheListIsChangedOnFinish() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        String edit = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "OPS1"), "event=edit");
        // its form posts the administrator's name as the page's, which finish reads
        String list = post(edit.replaceAll("(?s).*<form method=\"post\" action=\"/em([^\"]*)\".*", "$1"),
                           "event=finish&userName=&userPassword=******&verifyPassword=******&emailAddress=ops1@example.com&isSuper=false");
        assertTrue(list, list.contains("Administrator OPS1 was edited successfully"));
    }

    @Test
    public void anAdministratorCreatedLikeAnotherStaysLikeItWhenRefreshedAndIsMadeLikeIt() throws Exception
    {
        // OPS1's Create Like, its Properties step refreshed as drawn: still Like OPS1; finished there, the new administrator
        // has OPS1's roles and privileges (then it is deleted as drawn: OPERATORS is OPS1's alone in the sample)
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        String like = submit(submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "OPS1"), "event=createLike"),
                             null, "event=refresh");
        assertTrue(like, like.contains("<h1>Create Administrator Like OPS1</h1>"));
        String list = submit(like, null, "userName=kbell", "userPassword=Secret12", "verifyPassword=Secret12", "event=finish");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select (select string_agg(role_name, ',' order by role_name) from mgmt_role_grants where"
                                                            + " grantee = 'KBELL') || ' ' || (select string_agg(priv_name, ',' order by priv_name)"
                                                            + " from mgmt_priv_grants where grantee = 'KBELL')");
            assertTrue(rs.next());
            assertEquals("OPERATORS,PUBLIC VIEW_ANY_TARGET,VIEW_TARGET", rs.getString(1));
        }
        submit(submit(list, null, "userAdminTable:selected=" + row(list, "userAdminTable:userName", "KBELL"), "event=delete"), null, "event=cfm_yes");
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

    @Test
    public void aBlackoutChosenInTheListIsViewed() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String list = createBlackout("ORCL VIEWED");
        String view = submit(list, null, "M:selected=" + row(list, "M:name", "ORCL VIEWED|SYSMAN|"), "event=view");
        assertTrue(view, view.contains("<dt>blkName</dt><dd>ORCL VIEWED</dd>"));
        // its targets' details shown (all: the handler's 25 rows disclosed) and hidden as drawn, on the view
        String shown = submit(view, "S:all", "event=show");
        assertTrue(shown, shown.contains("<dt>blkName</dt><dd>ORCL VIEWED</dd>")
                          && shown.contains("<dt>detailData</dt><dd><table border=\"1\"><tr><th>disclosed</th></tr>" + "<tr><td>true</td></tr>".repeat(25) + "</table>"));
        String hidden = submit(shown, "S:all", "event=hide");
        assertTrue(hidden, hidden.contains("<dt>blkName</dt><dd>ORCL VIEWED</dd>")
                           && hidden.contains("<dt>detailData</dt><dd><table border=\"1\"><tr><th>disclosed</th></tr>" + "<tr><td>false</td></tr>".repeat(2) + "</table>"));
    }

    @Test
    public void aBlackoutViewedIsEditedFromItsView() throws Exception
    {
        // Setup's Blackouts, from the landing page by drawn links alone: DBHOST PATCH's target by its name to dbhost1's home, whose
        // Setup's Blackouts leads back to the list
        String list = get(link(get(link(post("/console/logon/logon", "userName=sysman&userPassword=sysman"), "Setup")), "Blackouts"));
        String host = get(link(list, "dbhost1.example.com"));
        assertTrue(host, host.contains("?event=launchRfePage\">Remote File Editor</a>")
                         && get(link(get(link(host, "Setup")), "Blackouts")).contains("<td>DBHOST PATCH</td>"));
        // the sample rows' DBHOST PATCH viewed from the list; its view's edit, as drawn, opens the wizard on it (its reason
        // chosen, its description, its host chosen), whose next with another reason and description, then its schedule
        // step as drawn (its 2 hours) with a time zone chosen, then finish stores them, its host and duration kept
        String view = submit(list, null, "M:selected=" + row(list, "M:name", "DBHOST PATCH|SYSMAN|"), "event=view");
        String edit = submit(view, null, "event=edit");
        assertTrue(edit, edit.contains("$mode=edit") && edit.contains("$blkName=DBHOST_20PATCH")
                         && edit.contains("<option value=\"OS Patch/Maintenance\" selected>")
                         && edit.contains("name=\"blkComm\" value=\"Kernel update on dbhost1\"")
                         && edit.contains("<option value=\"dbhost1.example.com|host\" selected>"));
        String hosts = submit(edit, null, "blkReason=Hardware Patch/Maintenance", "blkComm=Kernel and firmware update", "event=next");
        String schedule = submit(hosts, null, "event=next");
        assertTrue(schedule, schedule.contains("name=\"durationHour\" value=\"2\""));
        String review = submit(schedule, null, choice(schedule, "blkTimeZone", "Europe/London"), "event=next");
        list = submit(review, null, "event=finish");
        assertTrue(list, list.contains("Blackout &quot;DBHOST PATCH&quot; modified successfully."));
        assertEquals("Hardware Patch/Maintenance, Kernel and firmware update, dbhost1.example.com:1, 120, Europe/London", stored("DBHOST PATCH"));
    }

    @Test
    public void aBlackoutEditedAndFinishedOnItsFirstStepStoresThatStepAsDrawnAndIsTitledAsAnEdit() throws Exception
    {
        // a blackout of one's own (orcl, from now for an hour) edited from the blackouts page: the wizard is titled as an edit;
        // its reason, description and duration changed on the first step and Finish pressed there, as drawn, are stored
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String list = createBlackout("ORCL FIRST STEP");
        String edit = submit(list, null, "M:selected=" + row(list, "M:name", "ORCL FIRST STEP|SYSMAN|"), "event=edit");
        assertTrue(edit, edit.contains("<h1>Edit Blackout ORCL FIRST STEP: Properties</h1>"));
        list = submit(edit, null, "blkReason=Hardware Patch/Maintenance", "blkComm=Firmware first", "durationHour=2", "durationMin=30", "event=finish");
        assertTrue(list, list.contains("Blackout &quot;ORCL FIRST STEP&quot; modified successfully."));
        assertEquals("Hardware Patch/Maintenance, Firmware first, orcl:2, 150, UTC", stored("ORCL FIRST STEP"));
    }

    @Test
    public void aBlackoutRepeatedEveryNinetyMinutesKeepsItsIntervalWhenEditedAsDrawn() throws Exception
    {
        // orcl blacked out for half an hour every 90 minutes, then edited from the blackouts page and finished as drawn
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String types = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        submit(types, null, choice(types, "selectAType", "all_types"), "event=selectType");
        String wizard = "/console/admin/rep/blackout/blackoutConfig";
        post(wizard, "event=next&step=1&value=2&blkName=ORCL+NINETY&blkReason=Emergency&targets:trailing:items=orcl%7Coracle_database");
        post(wizard, "event=next&step=4&value=5&start=now&blkTimeZone=UTC&duration=interval_duration&durationHour=0"
                     + "&durationMin=30&repeatType=byMinutes&intervalCount=90&repeatUntilType=indefinite");
        String list = post(wizard, "event=finish&mode=add&step=5");
        assertEquals("2 90", interval("ORCL NINETY"));
        String edit = submit(list, null, "M:selected=" + row(list, "M:name", "ORCL NINETY|SYSMAN|"), "event=edit");
        list = submit(edit, null, "event=finish");
        assertTrue(list, list.contains("Blackout &quot;ORCL NINETY&quot; modified successfully."));
        assertEquals("2 90", interval("ORCL NINETY"));
    }

    @Test
    public void aBlackoutRepeatedEveryNinetyMinutesIsListedAsRepeatedEveryNinetyMinutes() throws Exception
    {
        // orcl blacked out for half an hour every 90 minutes: the blackouts page and orcl's own list it as repeated every
        // 90 minutes, not every (whole) hour
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String types = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        submit(types, null, choice(types, "selectAType", "all_types"), "event=selectType");
        String wizard = "/console/admin/rep/blackout/blackoutConfig";
        post(wizard, "event=next&step=1&value=2&blkName=ORCL+EVERY+NINETY&blkReason=Emergency&targets:trailing:items=orcl%7Coracle_database");
        post(wizard, "event=next&step=4&value=5&start=now&blkTimeZone=UTC&duration=interval_duration&durationHour=0"
                     + "&durationMin=30&repeatType=byMinutes&intervalCount=90&repeatUntilType=indefinite");
        String list = post(wizard, "event=finish&mode=add&step=5");
        assertTrue(list, list.contains("Every 90 Minutes"));
        String own = get("/console/target/targetBlackouts$target=orcl$type=oracle*_database");
        assertTrue(own, own.contains("ORCL EVERY NINETY") && own.contains("Every 90 Minutes"));
    }

    /** A blackout's frequency code and repeat interval (minutes) as the repository holds them. */
    private static String interval(String blackout) throws Exception
    {
        try (Connection c = repository(); PreparedStatement st = c.prepareStatement("select s.frequency_code || ' ' || s.interval"
                                                                                    + " from mgmt_blackout_schedule s join mgmt_blackouts b"
                                                                                    + " on b.blackout_guid = s.blackout_guid where b.blackout_name = ?"))
        {
            st.setString(1, blackout);
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    public void aCollectionTagsAssociationsAreDrawnAndOneTickedIsDeletedOnItsConfirmation() throws Exception
    {
        // an association of one's own (the sample's collection tag store with dbhost1): the associations page draws the tag
        // with its targets, linked to its page, which draws them, each sorted as drawn (the tags by their tag, the targets by
        // their name, which the load ordered ascending: descending, dbhost1 first); dbhost1 ticked there and deleted, as drawn,
        // then confirmed
        try (Connection c = repository())
        {
            c.createStatement().execute("insert into mgmt_ecm_csa_appid_target_map (appid, target_guid) select 'store', target_guid"
                                        + " from mgmt_targets where target_name = 'dbhost1.example.com'");
        }
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String tags = get("/console/admin/rep/targetAssociations?event=doLoad");
        assertTrue(tags, tags.contains(">store</a></td><td>1</td><td>csa_collector,dbhost1.example.com</td>"));
        // its Manage Out-Of-Box Application, by its label, to the out-of-box application's page, which leads back by its own
        String oob = get(link(tags, "Manage Out-Of-Box Application"));
        assertTrue(oob, oob.contains(" - Client System Analyzer in Grid Control</h1>")
                        && get(link(oob, "Manage Collection Tag Associations")).contains(">store</a></td><td>1</td>"));
        assertTrue(tags, tags.contains("name=\"value\" value=\"0\""));
        tags = submit(tags, null, "value=0", "event=sort");
        assertTrue(tags, tags.contains(">store</a></td><td>1</td><td>csa_collector,dbhost1.example.com</td>"));
        String tag = get(tags.replaceAll("(?s).*<a href=\"/em([^\"]*)\">store</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(tag, tag.contains("name=\"value\" value=\"0\""));
        tag = submit(tag, null, "value=0", "event=sort");
        assertTrue(tag, tag.indexOf(">dbhost1.example.com</a>") < tag.indexOf(">csa_collector</a>"));
        String confirm = submit(tag, null, "targetListTable:selected:" + tag.replaceAll("(?s).*name=\"targetListTable:selected:(\\d+)\"[^<]*</label></td>"
                                                                                        + "<td><a [^>]*>dbhost1.example.com</a>.*", "$1") + "=true", "event=deleteConfirm");
        assertTrue(confirm, confirm.contains("<span class=\"OraDataText\">dbhost1.example.com</span>"));
        tag = submit(confirm, "delete", "event=delete");
        assertTrue(tag, tag.contains("1 target(s) un-associated with Collection Tag store") && tag.contains(">csa_collector</a>")
                        && !tag.contains(">dbhost1.example.com</a>"));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(t.target_name, ',') from mgmt_ecm_csa_appid_target_map m"
                                                            + " join mgmt_targets t on t.target_guid = m.target_guid where m.appid = 'store'");
            assertTrue(rs.next());
            assertEquals("csa_collector", rs.getString(1));
        }
    }

    @Test
    public void aBlackoutThatTheBlackoutManagerStopsOnItsAgentIsStoppedInTheRepository() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        createBlackout("ORCL AGENT");
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null);
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select rawtohex(blackout_guid) from mgmt_blackouts where blackout_name = 'ORCL AGENT'");
            assertTrue(rs.next());
            BlackoutManager.main(new String[] { env("PGHOST", "localhost"), env("PGPORT", "5432"), "emrep", "sysman", "sysman",
                                                rs.getString(1), agent.getUrl() });
        }
        finally
        {
            agent.stop();
        }
        // Setup > Blackouts' History, by the code's text, then Active back to the current ones (the view shown marked)
        String history = get(link(get(link(get(link(get("/console/home"), "Setup")), "Blackouts")), "History"));
        assertTrue(history, history.contains("<td>ORCL AGENT</td><td>Emergency</td><td>Stopped</td>")
                            && history.contains("<strong><a href=\"/em/console/admin/rep/blackout/blackoutsMain$selView=history\">History</a></strong>"));
        String active = get(link(history, "Active"));
        assertTrue(active, active.contains("<strong><a href=\"/em/console/admin/rep/blackout/blackoutsMain$selView=active\">Active</a></strong>")
                           && active.contains(">DBHOST PATCH</a>"));
    }

    @Test
    public void aBlackoutCreatedAsDrawnIsStoredWithItsTwoHostsTimeZoneAndDurationAndItsTargetsDetailsAreShownAndHiddenByRow() throws Exception
    {
        // finish on the first step, before the schedule step, answers the wizard's message; then both hosts chosen as
        // drawn, through their targets step, a time zone and an hour and a half, the review's goto as drawn, its first
        // row's details shown alone, then all shown and the first row's hidden, the second's kept, finish; on its view,
        // the second row's details shown alone, then the first's too
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String early = submit(add, null, "event=finish");
        assertTrue(early, early.contains("Missing expected data"));
        String hosts = submit(add, null, choice(add, "selectAType", "host"), "event=selectType");
        String members = submit(hosts, null, "blkName=HOSTS UPGRADE", "blkReason=Emergency", "targets:trailing:items=apphost2.example.com|host",
                                "targets:trailing:items=dbhost1.example.com|host", "event=next");
        String schedule = submit(members, null, "event=next");
        String review = submit(schedule, null, choice(schedule, "blkTimeZone", "Europe/Paris"), "durationHour=1", "durationMin=30", "event=next");
        String details = "<dt>detailData</dt><dd><table border=\"1\"><tr><th>disclosed</th></tr>";
        String shown = submit(submit(review, "S", "event=goto"), "S:0", "event=show");
        assertTrue(shown, shown.contains(details + "<tr><td>true</td></tr></table>"));
        shown = submit(submit(shown, "S:all", "event=show"), "S:0", "event=hide");
        assertTrue(shown, shown.contains(details + "<tr><td>false</td></tr><tr><td>true</td></tr></table>"));
        String list = submit(shown, null, "event=finish");
        assertTrue(list, list.contains("<td>HOSTS UPGRADE</td>"));
        assertEquals("Emergency, , apphost2.example.com:1,dbhost1.example.com:1, 90, Europe/Paris", stored("HOSTS UPGRADE"));
        String view = submit(list, null, "M:selected=" + row(list, "M:name", "HOSTS UPGRADE|SYSMAN|"), "event=view");
        shown = submit(view, "S:1", "event=show");
        assertTrue(shown, shown.contains(details + "<tr><td>false</td></tr><tr><td>true</td></tr></table>"));
        shown = submit(shown, "S:0", "event=show");
        assertTrue(shown, shown.contains("<dt>blkName</dt><dd>HOSTS UPGRADE</dd>") && shown.contains(details + "<tr><td>true</td></tr><tr><td>true</td></tr></table>"));
    }

    @Test
    public void aNewBlackoutKeepsItsTypedNameThroughSelectTypeAnErrorAndTheReviewsSort() throws Exception
    {
        // the name typed before the type is chosen, then next with no target (an error), then orcl through to the review,
        // whose sort as drawn stays on it; finish stores it under the name typed
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String types = submit(add, null, "blkName=ORCL NAMED", choice(add, "selectAType", "oracle_database"), "event=selectType");
        String error = submit(types, null, "blkReason=Emergency", "event=next");
        assertTrue(error, error.contains("Selected targets list is empty") && error.contains("name=\"blkName\" value=\"ORCL NAMED\""));
        String schedule = submit(error, null, "targets:trailing:items=orcl|oracle_database", "event=next");
        String review = submit(schedule, null, choice(schedule, "blkTimeZone", "Europe/Paris"), "event=next");
        String sorted = submit(review, "S", "event=sort");
        assertTrue(sorted, sorted.contains("<dd>Create Blackout: Review</dd>"));
        // the properties step draws no details' show or hide: the review draws them with its targets' table (S), whose show
        // (all) and its row's hide as drawn stay on the review, with orcl, each row's details disclosed, then its row's hidden
        assertTrue(add, !add.contains("value=\"hideShow\"") && !add.contains("value=\"show\"") && !add.contains("value=\"hide\""));
        String shown = submit(sorted, "S:all", "event=show");
        assertTrue(shown, shown.contains("<dt>detailData</dt><dd><table border=\"1\"><tr><th>disclosed</th></tr><tr><td>true</td></tr>"));
        shown = submit(shown, "S:0", "event=hide");
        assertTrue(shown, shown.contains("<dd>Create Blackout: Review</dd>") && shown.contains("<td>orcl|oracle_database</td>")
                          && shown.contains("<dt>detailData</dt><dd><table border=\"1\"><tr><th>disclosed</th></tr><tr><td>false</td></tr></table>"));
        String list = submit(shown, null, "event=finish");
        assertTrue(list, list.contains("<td>ORCL NAMED</td>"));
    }

    @Test
    public void theBlackoutWizardsBackGoesToTheStepBefore() throws Exception
    {
        // dbhost1 through its steps (properties, targets on host, schedule, review); the review's back as drawn draws the
        // schedule step, its back the targets on host; then next as drawn to the review again, and finish stores it
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String types = submit(add, null, choice(add, "selectAType", "host"), "event=selectType");
        String hosts = submit(types, null, "blkName=DBHOST BACK", "blkReason=Emergency", "targets:trailing:items=dbhost1.example.com|host", "event=next");
        String schedule = submit(hosts, null, "event=next");
        String review = submit(schedule, null, choice(schedule, "blkTimeZone", "Europe/Paris"), "durationHour=1", "durationMin=30", "event=next");
        assertTrue(hosts + schedule + review, hosts.contains("<dt>selectedStep</dt><dd>3</dd>") && schedule.contains("<dt>selectedStep</dt><dd>4</dd>")
                                              && review.contains("<dt>selectedStep</dt><dd>5</dd>"));
        // the targets on host step draws the host's targets (orcl among them) and no value as its class's name and hash (the
        // tree's index of its rows, which its rows draw)
        assertTrue(hosts, hosts.contains("orcl|oracle_database=orcl|oracle_database")
                          && !hosts.matches("(?s).*(\\[[IJZBCDFS]|\\b[a-z]+(\\.[\\w$]+)+)@[0-9a-f]{4,}.*"));
        schedule = submit(review, null, "event=back");
        assertTrue(schedule, schedule.contains("<dt>selectedStep</dt><dd>4</dd>") && schedule.contains("<option value=\"Europe/Paris\" selected>"));
        hosts = submit(schedule, null, "event=back");
        assertTrue(hosts, hosts.contains("<dt>selectedStep</dt><dd>3</dd>"));
        review = submit(submit(hosts, null, "event=next"), null, "event=next");
        assertTrue(review, review.contains("<dt>selectedStep</dt><dd>5</dd>"));
        submit(review, null, "event=finish");
        assertEquals("Emergency, , dbhost1.example.com:1, 90, Europe/Paris", stored("DBHOST BACK"));
    }

    @Test
    public void aBlackoutStartedNowEastOrWestOfUtcHasStartedInItsTimeZone() throws Exception
    {
        // orcl blacked out from now for an hour in Tokyo (UTC+9) and in Honolulu (UTC-10), each as drawn: the blackouts
        // list shows each started, its schedule holding its zone's offset
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        for (String zone : new String[] { "Asia/Tokyo:540", "Pacific/Honolulu:-600" })
        {
            String name = "ORCL " + zone.replaceAll("[/:].*", ""), region = zone.substring(0, zone.indexOf(':'));
            String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
            String types = submit(add, null, choice(add, "selectAType", "oracle_database"), "event=selectType");
            String schedule = submit(types, null, "blkName=" + name, "blkReason=Emergency", "targets:trailing:items=orcl|oracle_database", "event=next");
            String review = submit(schedule, null, choice(schedule, "blkTimeZone", region), "start=now", "duration=interval_duration", "durationHour=1",
                                   "durationMin=0", "event=next");
            String list = submit(review, null, "event=finish");
            assertTrue(list, list.contains("<td>" + name + "</td><td>Emergency</td><td>Started</td>"));
            try (Connection c = repository(); PreparedStatement st = c.prepareStatement("select s.timezone_offset from mgmt_blackout_schedule s"
                                                                                        + " join mgmt_blackouts b using (blackout_guid) where b.blackout_name = ?"))
            {
                st.setString(1, name);
                ResultSet rs = st.executeQuery();
                assertTrue(rs.next());
                assertEquals(zone.substring(zone.indexOf(':') + 1), rs.getString(1));
            }
        }
    }

    @Test
    public void aStartedBlackoutOfTwelveTargetsEditedDownToOnePagesTheElevenLeavingToTheLast() throws Exception
    {
        // TWELVE made from now on twelve targets (its time zone at the repository's UTC offset, so it has started), edited
        // down to orcl: the steps before the review draw no sort or goto, the review's DT form pages the 11 leaving to the 11th
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String all = submit(add, null, choice(add, "selectAType", "all_types"), "event=selectType");
        String[] fields = { "blkName=TWELVE", "blkReason=Emergency", "event=next", "bcn1|oracle_beacon", "csa_collector|oracle_csa_collector",
                            "orcl|oracle_database", "Management Services and Repository|oracle_emrep", "apphost2.example.com|host",
                            "dbhost1.example.com|host", "MgmtServer0.dbhost1.example.com_OC4J_EM|oc4j", "store_container|oc4j",
                            "www.example.com|website", "corpnet|network", "store_cache|oracle_webcache", "store|website" };
        for (int i = 3; i < fields.length; i++)
        {
            assertTrue(all, all.contains("<option value=\"" + fields[i] + "\">"));
            fields[i] = "targets:trailing:items=" + fields[i];
        }
        String schedule = submit(submit(all, null, fields), null, "event=next");
        String list = submit(submit(schedule, null, choice(schedule, "blkTimeZone", "Africa/Abidjan"), "event=next"), null, "event=finish");
        String edit = submit(list, null, "M:selected=" + row(list, "M:name", "TWELVE|SYSMAN|"), "event=edit");
        schedule = submit(edit, null, "targets:trailing:items=orcl|oracle_database", "event=next");
        assertTrue(schedule, !(edit + schedule).contains("name=\"event\" value=\"sort\"") && !(edit + schedule).contains("name=\"event\" value=\"goto\""));
        String review = submit(schedule, null, "event=next");
        java.util.Set<String> first = leaving(review), last = leaving(submit(review, "DT", "value=11", "event=goto"));
        assertTrue(first + " " + last, first.size() == 10 && last.size() == 1 && !first.containsAll(last) && !last.contains("orcl|oracle_database"));
    }

    /** The targets (name|type) of the review's table of targets leaving the blackout, as drawn. */
    private static java.util.Set<String> leaving(String review)
    {
        Matcher table = Pattern.compile("(?s)<dt>diffTargetDetails</dt>.*?<dt>tableData</dt><dd>(<table.*?</table>)").matcher(review);
        assertTrue(review, table.find());
        java.util.Set<String> targets = new HashSet<String>();
        for (Matcher m = Pattern.compile("<td>([^<|]+\\|\\w+)</td>").matcher(table.group(1)); m.find(); )
            targets.add(m.group(1));
        return targets;
    }

    @Test
    public void aStartedBlackoutOfStoreApacheAndDbhostPatchAreEditedWithTheirTimeZones() throws Exception
    {
        // store_apache blacked out from now (its time zone at the repository's UTC offset, so it has started): its edit
        // draws it chosen; DBHOST PATCH edited as drawn: its schedule step draws its time zone chosen, finish stores it
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String apache = submit(add, null, choice(add, "selectAType", "oracle_apache"), "event=selectType");
        String schedule = submit(apache, null, "blkName=APACHE RESTART", "blkReason=Emergency", "targets:trailing:items=store_apache|oracle_apache",
                                 "event=next");
        String list = submit(submit(schedule, null, choice(schedule, "blkTimeZone", "Africa/Abidjan"), "event=next"), null, "event=finish");
        String edit = submit(list, null, "M:selected=" + row(list, "M:name", "APACHE RESTART|SYSMAN|"), "event=edit");
        assertTrue(edit, edit.contains("<option value=\"store_apache|oracle_apache\" selected>"));
        edit = submit(list, null, "M:selected=" + row(list, "M:name", "DBHOST PATCH|SYSMAN|"), "event=edit");
        String timeZone = stored("DBHOST PATCH").replaceAll(".*, ", "");
        schedule = submit(submit(edit, null, "event=next"), null, "event=next");
        assertTrue(schedule, schedule.contains("<option value=\"" + timeZone + "\" selected>"));
        list = submit(submit(schedule, null, "event=next"), null, "event=finish");
        assertTrue(list, list.contains("Blackout &quot;DBHOST PATCH&quot; modified successfully."));
        assertTrue(stored("DBHOST PATCH"), stored("DBHOST PATCH").endsWith(", 120, " + timeZone));
    }

    /** A blackout's reason, description, targets (name:1 with its members), duration and time zone as the repository holds them. */
    private static String stored(String blackout) throws Exception
    {
        try (Connection c = repository(); PreparedStatement st = c.prepareStatement(
                 "select concat_ws(', ', b.reason, coalesce(b.description, ''), (select string_agg(t.target_name || ':' || bt.include_members, ',' order by t.target_name)"
                 + " from mgmt_blackout_targets bt join mgmt_targets t on t.target_guid = bt.target_guid where bt.blackout_guid = b.blackout_guid),"
                 + " s.duration, s.timezone_region) from mgmt_blackouts b join mgmt_blackout_schedule s on s.blackout_guid = b.blackout_guid"
                 + " where b.blackout_name = ?"))
        {
            st.setString(1, blackout);
            ResultSet rs = st.executeQuery();
            assertTrue(rs.next());
            return rs.getString(1);
        }
    }

    @Test
    public void hostCredentialsEnteredInTheGridOfHostsAndClustersAreKept() throws Exception
    {
        // with a cluster (the sample rows' crs1), the hosts' preferred credentials (reached by the Host row's link of the
        // preferred credentials page) are a grid of hosts and clusters; the page's form posts them as drawn, with dbhost1's entered
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String types = get("/console/pref/prefCredentials");
        Matcher host = Pattern.compile("<td><a href=\"([^\"]+)\">Host</a></td>").matcher(types);
        assertTrue(types, host.find());
        String page = get("/console/pref/" + host.group(1));
        String row = page.replaceAll("(?s).*name=\"explicitTable:targetName:(\\d+)\" value=\"dbhost1.example.com\".*", "$1");
        String cell = "explicitTable:HostCreds###Host";
        String saved = submit(page, null, cell + "UserName:" + row + "=oracle", cell + "Password:" + row + "=welcome1",
                              "explicitTable:HostCredsNormal###HostUserName:" + row + "=oper", "explicitTable:HostCredsNormal###HostPassword:" + row + "=pw2",
                              "explicitTable:HostCredsPriv###HostUserName:" + row + "=root", "explicitTable:HostCredsPriv###HostPassword:" + row + "=pw3",
                              "event=apply");
        assertTrue(saved, saved.contains("The credential changes have been applied."));
        // the next time, the row holds them
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String grid = get("/console/pref/setCredentials$targetType=host");
        // the tree's rows come in no fixed order: dbhost1's row, found again
        row = grid.replaceAll("(?s).*name=\"explicitTable:targetName:(\\d+)\" value=\"dbhost1.example.com\".*", "$1");
        assertTrue(grid, grid.contains("name=\"explicitTable:HostCreds###HostUserName:" + row + "\" value=\"oracle\"")
                   && grid.contains("name=\"explicitTable:HostCredsPriv###HostUserName:" + row + "\" value=\"root\""));
        // its passwords drawn masked (the default ones too): the page applied as drawn changes none
        assertTrue(grid, grid.contains("name=\"explicitTable:HostCreds###HostPassword:" + row + "\" value=\"******\"") && !grid.contains("welcome1"));
        saved = submit(grid, null, "event=apply");
        assertTrue(saved, saved.contains("There are no credential changes to apply."));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select decrypt(credential_value) from mgmt_credentials2 where credential_set_column = 'HostPassword'"
                                                            + " and credential_guid = (select credential_guid from mgmt_target_credentials join mgmt_targets"
                                                            + " using (target_guid) where target_name = 'dbhost1.example.com' and credential_set_name = 'HostCreds')");
            assertTrue(rs.next());
            assertEquals("welcome1", rs.getString(1));
        }
    }

    @Test
    public void aHostsPreferredCredentialsAreTestedByTheTestOfItsRow() throws Exception
    {
        // dbhost1's agent stand-in: the hosts' preferred credentials draw a Test on each target's row and no Test of no target;
        // dbhost1's (its sets' users the one the agent runs as) typed on its row and its Test pressed as drawn: verified
        AgentStandIn agent = dbhost1Agent(Files.createTempDirectory("agent").toFile());
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String page = get("/console/pref/setCredentials$targetType=host");
            assertTrue(page, !page.contains("value=\"test\""));
            String row = page.replaceAll("(?s).*name=\"explicitTable:targetName:(\\d+)\" value=\"dbhost1.example.com\".*", "$1");
            String user = System.getProperty("user.name"), cell = "explicitTable:HostCreds###Host", normal = "explicitTable:HostCredsNormal###Host";
            String tested = submit(page, null, cell + "UserName:" + row + "=" + user, cell + "Password:" + row + "=pw", normal + "UserName:" + row + "=" + user,
                                   normal + "Password:" + row + "=pw", "event=test###dbhost1.example.com###host###dbhost1.example.com");
            assertTrue(tested, tested.contains("Credentials verified for dbhost1.example.com."));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void theRealmUsersPasswordChangesWithTheRightOldOneOnly() throws Exception
    {
        // the security pages ask for the application server's realm user (ias_admin) by the container's login
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        Authenticator.setDefault(new Authenticator()
        {
            protected PasswordAuthentication getPasswordAuthentication()
            {
                return new PasswordAuthentication("ias_admin", "welcome1".toCharArray());
            }
        });
        String wrong = post("/console/admin/security/changePassword", "oldPwd=wrong1&passwd=n3wpass1&confPasswd=n3wpass1&event=submit");
        assertTrue(wrong, wrong.contains("the input of current password is wrong"));
        String done = post("/console/admin/security/changePassword", "oldPwd=welcome1&passwd=n3wpass1&confPasswd=n3wpass1&event=submit");
        assertTrue(done, done.contains("Your password has been changed."));
        Authenticator.setDefault(null);
        HttpURLConnection old = (HttpURLConnection)new URL(ConsoleHost.url("/console/admin/security/changePassword")).openConnection();
        old.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("ias_admin:welcome1".getBytes()));
        assertEquals(401, old.getResponseCode());
    }

    @Test
    public void aNotificationRuleCreatedInTheWizardIsListedEditedAndDeleted() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = post("/console/pref/configNotifRules", "event=create");
        assertTrue(general, general.contains("<dt>showValErr</dt><dd>false</dd>") && !general.contains("Exception"));
        post("/console/notif/ruleGeneral", "event=switchTabToAvail&notifRuleName=DB+Down&itemTypeChoice=oracle_database&typeRadioButton=all");
        // the databases going down (the availability state Down)
        String list = post("/console/notif/ruleAvail", "event=OK&Down=4");
        assertTrue(list, list.contains("<td>DB Down</td>") && list.contains("<td>Host Down</td>"));
        submit(list, null, "notifRuleTable:selected=" + row(list, "notifRuleTable:notifRuleName", "DB Down"), "event=edit");
        list = post("/console/notif/ruleGeneral", "event=OK&notifRuleName=DB+Down&notifRuleDesc=Databases+that+go+down"
                    + "&itemTypeChoice=oracle_database&typeRadioButton=all");
        assertTrue(list, list.contains("<td>Databases that go down</td><td>DB Down</td>"));
        // its own rule: the owner goes to the database as the current user
        String confirm = submit(list, null, "notifRuleTable:selected=" + row(list, "notifRuleTable:notifRuleName", "DB Down"), "event=delete");
        list = post(confirm.replaceFirst("(?s).*<form method=\"post\" action=\"/em([^\"]*)\".*", "$1"), "event=Yes");
        assertTrue(list, list.contains("Notification rule DB Down is deleted successfully.") && !list.contains("<td>DB Down</td>"));
    }

    @Test
    public void aNotificationRuleIsSavedPrivateUnlessTickedWithTheAvailabilityStatesTicked() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // as drawn: not public, the state Down ticked; Blackout Started ticked too
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String avail = submit(general, null, "notifRuleName=DB Blackouts", "itemTypeChoice=oracle_database", "typeRadioButton=all",
                              "event=switchTabToAvail");
        String list = submit(avail, null, "BlackoutStarted=128", "event=OK");
        Matcher row = Pattern.compile("<td>DB Blackouts</td><td><a href=\"/em([^\"]*)\">DB Blackouts</a></td><td>SYSMAN</td><td>false</td>").matcher(list);
        assertTrue(list, row.find());
        String rule = get(row.group(1).replace("&amp;", "&"));
        assertTrue(rule, rule.contains("<tr><td>Up</td><td>No</td></tr><tr><td>Down</td><td>Yes</td></tr>")
                         && rule.contains("<tr><td>Blackout Started</td><td>Yes</td></tr>"));
        // its public flag ticked
        general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        avail = submit(general, null, "notifRuleName=DB Down for all", "makePublicCheckbox=true", "itemTypeChoice=oracle_database",
                       "typeRadioButton=all", "event=switchTabToAvail");
        list = submit(avail, null, "event=OK");
        assertTrue(list, list.matches("(?s).*<td>DB Down for all</td><td><a [^>]*>DB Down for all</a></td><td>SYSMAN</td><td>true</td>.*"));
    }

    @Test
    public void aNotificationRuleEditedAsDrawnKeepsItsNameAndType() throws Exception
    {
        // the sample rule Host Down, its row chosen on the rules page: the edit page holds its name and type
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String rules = get("/console/pref/configNotifRules");
        String edit = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Host Down"), "event=edit");
        assertTrue(edit, edit.contains("name=\"notifRuleName\" value=\"Host Down\"") && edit.contains("<option value=\"host\" selected>"));
        // another tab and OK, as drawn
        String metrics = submit(edit, null, "event=switchTabToMetrics");
        assertTrue(metrics, !metrics.contains("validationFailed") && metrics.contains("<div id=\"ruleMetrics\">"));
        String list = submit(metrics, null, "event=OK");
        assertTrue(list, list.contains("<td>The hosts going down</td><td>Host Down</td>"));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select target_type || ' ' || want_target_unreachable_start || ' ' || (select count(*) from "
                                                            + "mgmt_notify_rule_targets t where t.rule_name = r.rule_name) from mgmt_notify_rules r where rule_name = 'Host Down'");
            assertTrue(rs.next());
            assertEquals("host 1 2", rs.getString(1));
        }
    }

    @Test
    public void aNotificationRuleViewedIsTheOneEditedOrCreatedLike() throws Exception
    {
        // Host Down viewed from the rules page; edit, and create like, as drawn open it
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String rules = get("/console/pref/configNotifRules");
        String rule = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Host Down"), "event=view");
        String edit = submit(rule, null, "event=edit");
        assertTrue(edit, edit.contains("name=\"notifRuleName\" value=\"Host Down\"") && edit.contains("<option value=\"host\" selected>"));
        String like = submit(rule, null, "event=createLike");
        assertTrue(like, like.contains("value=\"The hosts going down\"") && like.contains("<option value=\"host\" selected>"));
    }

    @Test
    public void aNotificationRuleWithAnApostropheInItsNameIsViewedUnderThatName() throws Exception
    {
        // a rule named Ann's DBs, created as drawn, viewed from its link: the page's header holds the name as typed; then deleted
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String avail = submit(general, null, "notifRuleName=Ann's DBs", "itemTypeChoice=oracle_database", "typeRadioButton=all",
                              "event=switchTabToAvail");
        String list = submit(avail, null, "event=OK");
        Matcher link = Pattern.compile("<td><a href=\"/em([^\"]*)\">Ann(?:'|&#39;)s DBs</a></td>").matcher(list);
        assertTrue(list, link.find());
        String rule = get(link.group(1).replace("&amp;", "&"));
        assertTrue(rule, rule.matches("(?s).*View Notification Rule: Ann(?:'|&#39;)s DBs.*") && !rule.contains("Anns DBs"));
        String confirm = submit(list, null, "notifRuleTable:selected=" + row(list, "notifRuleTable:notifRuleName", "Ann's DBs"), "event=delete");
        post(confirm.replaceFirst("(?s).*<form method=\"post\" action=\"/em([^\"]*)\".*", "$1"), "event=Yes");
    }

    @Test
    public void aNotificationRulesMethodsAreKeptThroughTheirTabAndChangedWhenTicked() throws Exception
    {
        // Host Down's Methods tab draws page oncall ticked; as drawn, then OK, its methods and flags are kept
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String before = hostDownMethods(), rules = get("/console/pref/configNotifRules");
        String edit = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Host Down"), "event=edit");
        String methods = submit(edit, null, "event=switchTabToMethods");
        assertTrue(methods, methods.contains("name=\"devices:assign:" + row(methods, "devices:assign", "page oncall|2") + "\" value=\"page oncall|2\" checked"));
        submit(methods, null, "event=OK");
        assertEquals(before, hostDownMethods());
        // again, its e-mail and repeat ticked
        rules = get("/console/pref/configNotifRules");
        edit = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Host Down"), "event=edit");
        submit(submit(edit, null, "event=switchTabToMethods"), null, "emailCheckbox=true", "REPEAT_ENABLED=true", "event=OK");
        assertEquals("e-mail:OPS1,e-mail:SYSMAN,page oncall:SYSMAN 1", hostDownMethods());
    }

    /** Host Down's notifyees (e-mail or the method, for whom) and its repeat flag. */
    private static String hostDownMethods() throws Exception
    {
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(n, ',' order by n) || ' ' || (select repeat_enabled from mgmt_notify_rules where"
                                                            + " rule_name = 'Host Down') from (select case when mgmt_preferences.mails_user(profile_name, device_name)"
                                                            + " then 'e-mail' else device_name end || ':' || profile_name n from mgmt_notify_notifyees where rule_name = 'Host Down') m");
            assertTrue(rs.next());
            return rs.getString(1);
        }
    }

    @Test
    public void aNotificationRuleTickedForEmailOnTheRulesPageIsSubscribedOnUpdate() throws Exception
    {
        // Host Down's e-mail box ticked; Host alerts' drawn ticked as subscribed
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String rules = get("/console/pref/configNotifRules");
        String page = submit(rules, null, "notifRuleTable:emailCheckbox:" + row(rules, "notifRuleTable:notifRuleName", "Host Down") + "=true",
                             "event=update");
        assertTrue(page, page.contains("<dd>Update succeeded.</dd>"));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(rule_name, ',' order by rule_name) from mgmt_notify_notifyees"
                                                            + " where profile_name = 'SYSMAN' and device_name is null");
            assertTrue(rs.next());
            assertEquals("Host Down,Host alerts", rs.getString(1));
        }
    }

    @Test
    public void theMailServerAndRepeatSettingsAreDrawnAndAppliedAsDrawn() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = get("/console/admin/rep/notifDevicesSetup");
        assertTrue(page, page.contains("name=\"notifPrefMailGateway\" value=\"mail.example.com:25\"")
                         && page.contains("name=\"notifPrefMailAddress\" value=\"em@example.com\"")
                         && page.contains("name=\"notifPrefMailName\" value=\"EM\""));
        // repeat notifications turned on every 10 minutes, then the page applied again as drawn
        page = submit(page, null, "REPEAT_ENABLED=true", "REPEAT_FREQUENCY=10", "event=apply");
        assertTrue(page, page.contains("Update succeeded.") && page.contains("name=\"REPEAT_ENABLED\" value=\"true\" checked")
                         && page.contains("name=\"REPEAT_FREQUENCY\" value=\"10\""));
        submit(page, null, "event=apply");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select mail_host || ':' || smtp_port || ' ' || email_address || ' ' || email_name"
                                                            + " || ' ' || (select string_agg(value::text, ',' order by name) from "
                                                            + "mgmt_notify_repeat_settings) from mgmt_notify_email_gateway");
            assertTrue(rs.next());
            assertEquals("mail.example.com:25 em@example.com EM 3,1,10", rs.getString(1));
        }
    }

    @Test
    public void theMailServersPasswordIsDrawnMaskedAndKeptWhenAppliedAsDrawn() throws Exception
    {
        // an account typed for the mail server and applied; on a new login the page draws its password masked, its data
        // holds it nowhere, and applied as drawn it is kept
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(get("/console/admin/rep/notifDevicesSetup"), null, "notifPrefUserName=mailer", "notifPrefPassword=Secret34",
               "notifPrefConfirmPassword=Secret34", "event=apply");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = get("/console/admin/rep/notifDevicesSetup");
        assertTrue(page, page.contains("name=\"notifPrefPassword\" value=\"******\"") && page.contains("name=\"notifPrefConfirmPassword\" value=\"******\"")
                         && !page.contains("Secret34"));
        String applied = submit(page, null, "event=apply");
        assertTrue(applied, applied.contains("Update succeeded."));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select smtp_user || ' ' || decrypt(smtp_pwd) from mgmt_notify_email_gateway");
            assertTrue(rs.next());
            assertEquals("mailer Secret34", rs.getString(1));
        }
    }

    @Test
    public void backFromTheMailTestOrAMethodViewedTheMailServerTypedOrStoredIsDrawn() throws Exception
    {
        // a mail server, sender and address typed and tested: the test results' return draws them
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String results = submit(get("/console/admin/rep/notifDevicesSetup"), null, "notifPrefMailGateway=127.0.0.1:25", "notifPrefMailName=Tester",
                                "notifPrefMailAddress=tester@localhost", "event=testSmtp");
        String back = submit(results, null, "event=returnToGatewaySetup");
        assertTrue(back, back.contains("name=\"notifPrefMailGateway\" value=\"127.0.0.1:25\"") && back.contains("name=\"notifPrefMailName\" value=\"Tester\"")
                         && back.contains("name=\"notifPrefMailAddress\" value=\"tester@localhost"));
        // on a new login, a method viewed: its return draws the stored ones
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String methods = get("/console/admin/rep/notifDevicesSetup");
        String view = submit(methods, null, "devicesTable:selected=" + row(methods, "devicesTable:deviceName", "page oncall"), "event=view");
        back = submit(view, null, "event=return");
        assertTrue(back, back.contains("name=\"notifPrefMailGateway\" value=\"mail.example.com:25\"") && back.contains("name=\"notifPrefMailName\" value=\"EM\"")
                         && back.contains("name=\"notifPrefMailAddress\" value=\"em@example.com"));
    }

    @Test
    public void theObjectsViewedFromAnAdministratorsDeleteAreItsOwnAfterAnothersWereSorted() throws Exception
    {
        // OPS1's objects viewed from its delete and sorted, as drawn; then JSMITH's, viewed from its delete: JSMITH's rule
        try (Connection c = repository())
        {
            c.createStatement().executeUpdate("insert into mgmt_notify_rules (rule_name, owner) values ('JSMITH RULE', 'JSMITH')");
            try
            {
                post("/console/logon/logon", "userName=sysman&userPassword=sysman");
                String admins = get("/console/admin/rep/userAdmin");
                String ops1 = submit(submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "OPS1"),
                                            "event=delete"), null, "event=ct_view");
                submit(ops1, null, "value=0", "event=sort");
                String jsmith = submit(submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "JSMITH"),
                                              "event=delete"), null, "event=ct_view");
                assertTrue(jsmith, jsmith.contains("<td>JSMITH RULE</td>"));
            }
            finally
            {
                c.createStatement().executeUpdate("delete from mgmt_notify_rules where rule_name = 'JSMITH RULE'");
            }
        }
    }

    @Test
    public void anAdministratorViewedShowsItsRolesPrivilegesAndEmail() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        String view = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "OPS1"), "event=view");
        assertTrue(view, view.contains("<dd>ops1@example.com</dd>") && view.contains("<td>OPERATORS</td>")
                         && view.contains("<td>dbhost1.example.com</td>"));
        // its edit, as drawn, edits it
        String edit = submit(view, null, "event=edit");
        assertTrue(edit, edit.contains("<dd>Edit Administrator OPS1: Properties</dd>"));
    }

    @Test
    public void anAdministratorEditedFromItsViewKeepsItsAddressRoleAndPrivilegeOnFinish() throws Exception
    {
        // an administrator of one's own with an address and MONITOR ENTERPRISE MANAGER, viewed, then edited by the view's Edit:
        // the edit draws its address, and Finish as drawn keeps it, its role PUBLIC and its privilege
        administrator("dview", "dv@example.com", "MONITOR ENTERPRISE MANAGER");
        String admins = get("/console/admin/rep/userAdmin");
        String view = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "DVIEW"), "event=view");
        String edit = submit(view, null, "event=edit");
        assertTrue(edit, edit.contains("name=\"emailAddress\" value=\"dv@example.com\""));
        String list = submit(edit, null, "event=finish");
        assertTrue(list, list.contains("Administrator DVIEW was edited successfully"));
        assertEquals("dv@example.com:1 PUBLIC EM_MONITOR", addressesRolesAndPrivileges("DVIEW"));
    }

    @Test
    public void anAddressesShortFormatIsKeptWhenItsAdministratorIsEdited() throws Exception
    {
        // a new administrator's address chosen short on its preferences as drawn; then, as SYSMAN, the administrator edited from
        // the list with a second address added and finished as drawn: the first stays short, the second is long
        newAdministrator("eshort", "es@example.com");
        String preferences = get("/console/pref/userPreferences");
        submit(preferences, null, "emailAddresses:format:" + row(preferences, "emailAddresses:emailAddr", "es@example.com") + "=1", "event=update");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        String edit = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "ESHORT"), "event=edit");
        submit(edit, null, "emailAddress=es@example.com, es2@example.com", "event=finish");
        assertEquals("es2@example.com:1,es@example.com:5 PUBLIC null", addressesRolesAndPrivileges("ESHORT"));
    }

    @Test
    public void aPublicRuleSubscribedFromTheAdministratorsPageIsDrawnSubscribedAndMailsTheAdministrator() throws Exception
    {
        // a new administrator; SYSMAN's rule on all hosts made public on the rules page, then subscribed for the administrator
        // on the Administrators page's assignRules, each page as drawn: drawn Subscribed when reopened, and an alert on a host
        // mails the administrator's address
        newAdministrator("gsub", "gs@example.com");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        allHostsRule("GS hosts");
        String rules = get("/console/pref/configNotifRules");
        submit(rules, null, "notifRuleTable:makePublicCheckbox:" + row(rules, "notifRuleTable:notifRuleName", "GS hosts") + "=true", "event=update");
        String admins = get("/console/admin/rep/userAdmin");
        String assign = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "GSUB"), "event=assignRules");
        assign = submit(assign, null, "assignRules:selected:" + row(assign, "assignRules:value", "GS hosts|SYSMAN") + "=true", "event=subscribeRules");
        submit(assign, null, "event=doAssignRules");
        admins = get("/console/admin/rep/userAdmin");
        assign = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "GSUB"), "event=assignRules");
        assertTrue(assign, assign.contains("<tr><td>SYSMAN</td><td>Subscribed</td><td>GS hosts</td>"));
        // sorted by status (column 3, drawn among the values), ascending as drawn: Host Down, not subscribed, before GS hosts
        assertTrue(assign, assign.contains("name=\"value\" value=\"3\""));
        assign = submit(assign, null, "value=3", ConsoleHost.order(assign, "ascending"), "event=sort");
        assertTrue(assign, Integer.parseInt(row(assign, "assignRules:value", "Host Down|SYSMAN"))
                           < Integer.parseInt(row(assign, "assignRules:value", "GS hosts|SYSMAN")));
        String mailed = queued("GS hosts", "dbhost1.example.com", null);
        assertTrue(mailed, mailed != null && mailed.contains("gs@example.com"));
        try (Connection c = repository())
        {
            c.createStatement().execute("select mgmt_preferences.drop_rule('GS hosts', 'SYSMAN')"); // the other tests' SYSMAN rules as they were
        }
    }

    @Test
    public void anAdministratorHoldingMonitorEnterpriseManagerSeesTheManagementServicesPagesAndOneWithoutIsRefused() throws Exception
    {
        // an administrator made with MONITOR ENTERPRISE MANAGER ticked opens the management services and repository pages, with
        // the repository target's rows (its periodic tasks); a new administrator without it gets the page access error page
        administrator("fmon", "fm@example.com", "MONITOR ENTERPRISE MANAGER");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=fmon&userPassword=Secret12");
        for (String health : new String[] { "healthHome", "healthRepOp", "healthSystemError" })
        {
            String page = get("/console/health/" + health);
            assertTrue(page, page.contains("<h1>Oracle Enterprise Manager (FMON) - Management Services and Repository</h1>"));
            assertTrue(page, !health.equals("healthRepOp") || page.contains("<tr><td>Job Purge</td><td>Up</td>"));
        }
        newAdministrator("fnone", "fn@example.com");
        String page = get("/console/health/healthRepOp");
        assertTrue(page, page.contains("<h1>Page access error!</h1>"));
    }

    /** As SYSMAN, an administrator made on the wizard's general page with that address and that system privilege ticked. */
    private static void administrator(String name, String email, String privilege) throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/userAdmin"), null, "event=add");
        String system = submit(general, null, "userName=" + name, "userPassword=Secret12", "verifyPassword=Secret12", "emailAddress=" + email,
                               "value=3", "event=goto");
        submit(system, null, "roleAdminSysPrivsTable:sysPriv:" + row(system, "roleAdminSysPrivsTable:value", privilege) + "=true", "event=finish");
    }

    /** An administrator's addresses with their formats, its roles and its system privileges. */
    private static String addressesRolesAndPrivileges(String name) throws Exception
    {
        try (Connection c = repository())
        {
            PreparedStatement ps = c.prepareStatement("select (select string_agg(email_address || ':' || type, ',' order by email_address) from"
                                                      + " mgmt_notify_devices where profile_name = ? and type in (1, 5)), (select string_agg(role_name, ','"
                                                      + " order by role_name) from mgmt_role_grants where grantee = ?), (select string_agg(priv_name, ','"
                                                      + " order by priv_name) from mgmt_priv_grants where grantee = ? and guid = '\\x00000000000000000000000000000000')");
            for (int i = 1; i <= 3; i++)
                ps.setString(i, name);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            return rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3);
        }
    }

    @Test
    public void aRoleCreatedInTheWizardIsListedAndDeleted() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // Create (no row selected), the general page's review, then finish on the review page
        String general = post("/console/admin/rep/rolePrivsAdmin", "event=add");
        assertTrue(general, general.contains("<h1>Create Role: Properties</h1>"));
        post(general.replaceAll("(?s).*<form method=\"post\" action=\"/em([^\"]*)\".*", "$1"),
             "event=review&roleName=AUDITORS&roleDescription=Read+only");
        String list = post("/console/admin/rep/rolePrivsSummary$roleName=AUDITORS$operation=add", "event=finish");
        assertTrue(list, list.contains("<td>Read only</td>") && list.contains("<td>OPERATORS</td>"));
        // deleted as drawn: the list's delete, then its confirmation's update (Yes), which the list itself does not draw
        String roles = get("/console/admin/rep/rolePrivsAdmin");
        assertTrue(roles, roles.contains("value=\"delete\"") && !roles.contains("value=\"update\""));
        String confirm = submit(roles, null, "roleAdminPrivsTable:selected=" + row(roles, "roleAdminPrivsTable:roleName", "AUDITORS"), "event=delete");
        list = submit(confirm, null, "event=update");
        assertTrue(list, list.contains("Role AUDITORS was deleted successfully") && !list.contains("<td>AUDITORS</td>"));
    }

    /** Walks the create blackout wizard for orcl: properties and target, schedule (now, for an hour), finish. */
    private static String createBlackout(String name) throws Exception
    {
        String types = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        submit(types, null, choice(types, "selectAType", "all_types"), "event=selectType");
        String wizard = "/console/admin/rep/blackout/blackoutConfig";
        post(wizard, "event=next&step=1&value=2&blkName=" + name.replace(' ', '+')
                     + "&blkReason=Emergency&targets:trailing:items=orcl%7Coracle_database");
        post(wizard, "event=next&step=4&value=5&start=now&blkTimeZone=UTC&duration=interval_duration&durationHour=1"
                     + "&durationMin=0&repeatType=oneTimeOnly");
        return post(wizard, "event=finish&mode=add&step=5");
    }

    @Test
    public void theSetupButtonsPageLeadsByItsMenuAndTabsToTheSetupPages() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String setup = get(link(home, "Setup"));
        // its menu's Roles: the sample's roles; its tabs' Agents: the agents, dbhost1's (127.0.0.1:3872) linked to its page
        String roles = get(link(setup, "Roles")), agents = get(link(setup, "Agents"));
        assertTrue(roles, roles.contains("<td>DBVIEWERS</td>"));
        assertTrue(agents, agents.contains("<a href=\"/em/console/admin/rep/emdConfig/emdTargetsMain$target=127.0.0.1_3A3872$type=oracle*_emd\">"));
        // the other Setup pages draw the menu too: from the Agents', Monitoring Templates; from its, Roles again
        String templates = get(link(agents, "Monitoring Templates"));
        assertTrue(templates, templates.contains("Monitoring Templates") && get(link(templates, "Roles")).contains("<td>DBVIEWERS</td>"));
        // and the administration pages' views: from the client system analyzer's, Roles
        assertTrue(get(link(get(link(setup, "Client System Analyzer in Grid Control")), "Roles")).contains("<td>DBVIEWERS</td>"));
        // each page of the menu draws the menu again, each entry a link to its page
        Matcher entry = Pattern.compile("<a href=\"/em([^\"]*)\">([^<]*)</a>").matcher(setup.substring(setup.indexOf("id=\"adminLinks\""),
                                                                                                         setup.indexOf("id=\"setupTabs\"")));
        while (entry.find())
        {
            String page = get(entry.group(1).replace("&amp;", "&"));
            assertTrue(entry.group(2) + ": " + page, link(page, "Overview of Setup").equals("/console/admin/rep/overview")
                                                     && link(page, entry.group(2)).equals(entry.group(1).replace("&amp;", "&")));
        }
    }

    @Test
    public void thePreferencesButtonsPageLeadsByItsMenuToEachPreferencesPageAndBack() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = get(link(home, "Preferences"));
        assertTrue(general, general.contains("<strong><a href=\"/em/console/pref/userPreferences\">General</a></strong>"));
        // each entry of its menu: its page with the sample rows, its own entry marked in the menu, whose General leads back
        String[][] pages = { { "Preferred Credentials", "<td>Database Instance</td>" }, { "My Notification Rules", ">Host Down<" },
                             { "Public Notification Rules", ">Host Down<" }, { "Notification Schedule", "sysman@example.com, sysman@localhost" },
                             { "Target Subtabs", "<option value=\"All Targets||\" selected>" } };
        for (String[] entry : pages)
        {
            String page = get(link(general, entry[0]));
            assertTrue(entry[0] + ": " + page, page.contains(entry[1]) && page.contains("<strong><a href=\"/em" + link(general, entry[0]) + "\">" + entry[0] + "</a></strong>")
                                               && get(link(page, "General")).contains("<td>sysman@example.com</td>"));
        }
    }

    @Test
    public void thePreferencesPagesRulesScheduleCellsAndSubtabsAreLinksToTheirPagesAndBack() throws Exception
    {
        String general = get(link(post("/console/logon/logon", "userName=sysman&userPassword=sysman"), "Preferences"));
        // My and Public Notification Rules: Host Down by its name to its view, Preferences back to their menu
        for (String rules : new String[] { "My Notification Rules", "Public Notification Rules" })
        {
            String rule = get(link(get(link(general, rules)), "Host Down"));
            assertTrue(rules + ": " + rule, rule.contains("<h1>View Notification Rule</h1>") && rule.contains("<dt>notifRuleName</dt><dd>Host Down</dd>")
                                            && get(link(rule, "Preferences")).contains(">" + rules + "</a>"));
        }
        // Notification Schedule: a cell by its addresses as shown (cut after 14 characters) to that hour's, OK back to the schedule
        String cell = get(link(get(link(general, "Notification Schedule")), "sysman@example..."));
        assertTrue(cell, cell.contains("<dt>emails</dt><dd>sysman@example.com, sysman@localhost</dd>") && cell.contains("<dt>time</dt><dd>12:00 am - 1:00 am</dd>")
                         && get(link(cell, "OK")).contains("<h1>Notification Schedule</h1>"));
        // Target Subtabs: each sub-tab by its name, Hosts to the hosts' list, Preferences back
        String hosts = get(link(get(link(general, "Target Subtabs")), "Hosts"));
        assertTrue(hosts, hosts.contains(">dbhost1.example.com</a>") && !hosts.contains(">orcl</a>") && get(link(hosts, "Preferences")).contains(">Target Subtabs</a>"));
    }

    /** The address (from the context root) of the page's link of that text. */
    private static String link(String page, String text)
    {
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, link.find());
        return link.group(1).replace("&amp;", "&");
    }

    @Test
    public void theSetupPagesTypeUserAndViewChosenAsDrawnShowWhatWasChosen() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the agents of the databases: orcl's
        String find = get("/console/admin/rep/emdConfig/emdFindAgent");
        String found = submit(find, null, choice(find, "typeChoice", "oracle_database"), "event=search");
        assertTrue(found, found.contains("<td>127.0.0.1:3872</td>") && found.contains("<td>orcl</td>")
                          && found.contains("<option value=\"oracle_database\" selected>"));
        // all the blackouts, their sort offering each column by its header, Target (column 0) beside goto's row 1, which chosen as
        // drawn lists DBHOST PATCH (dbhost1) before ORCL RESTART (orcl); then by name, the view chosen kept chosen
        String blackouts = get("/console/admin/rep/blackout/blackoutsMain");
        blackouts = submit(blackouts, null, choice(blackouts, "selectAView", "all"), "event=changeView");
        assertTrue(blackouts, blackouts.contains("name=\"value\" value=\"1\" checked>1</label>") && blackouts.contains("name=\"value\" value=\"0\">Target</label>"));
        String sorted = submit(blackouts, null, "value=0", "event=sort");
        int dbhost1 = sorted.indexOf("<td>DBHOST PATCH</td>");
        assertTrue(sorted, dbhost1 > 0 && dbhost1 < sorted.indexOf("<td>ORCL RESTART</td>"));
        blackouts = submit(blackouts, null, choice(blackouts, "selectViewBy", "blackout_name"), "event=changeViewBy");
        assertTrue(blackouts, blackouts.contains("name=\"selectAView\" value=\"all\" checked") && !row(blackouts, "M:name", "ORCL RESTART|OPS1|").isEmpty());
        // the blackout wizard's hosts
        String wizard = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String hosts = submit(wizard, null, choice(wizard, "selectAType", "host"), "event=selectType");
        assertTrue(hosts, hosts.contains("<tr><td>dbhost1.example.com|host</td>") && !hosts.contains("<tr><td>orcl|oracle_database</td>"));
        // a new administrator's system privileges as drawn, then its targets step's hosts
        String general = submit(get("/console/admin/rep/userAdmin"), null, "event=add");
        String privileges = submit(general, null, "userName=hosts1", "userPassword=Secret12", "verifyPassword=Secret12", "source=adminNav",
                                   "value=3", "event=goto");
        String targets = submit(privileges, null, "source=adminNav", "value=4", "event=goto");
        String typed = submit(targets, null, choice(targets, "typeChoice", "host"), "event=goType");
        assertTrue(typed, typed.contains("<td>dbhost1.example.com(Host)</td>") && !typed.contains("<td>orcl(Database Instance)</td>"));
    }

    @Test
    public void theSetupTablesRowsChosenOrTickedAsDrawnAreActedOn() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a role's system privilege ticked and its targets step's databases, as drawn; finished, it holds the privilege
        String general = submit(get("/console/admin/rep/rolePrivsAdmin"), null, "event=add");
        String system = submit(general, null, "roleName=DBADDERS", "source=adminNav", "value=3", "event=goto");
        String targets = submit(system, null, "roleAdminSysPrivsTable:sysPriv:" + row(system, "roleAdminSysPrivsTable:value", "ADD ANY TARGET")
                                + "=true", "source=adminNav", "value=4", "event=goto");
        String typed = submit(targets, null, choice(targets, "typeChoice", "oracle_database"), "event=goType");
        assertTrue(typed, typed.contains("<td>orcl(Database Instance)</td>"));
        String list = submit(submit(typed, null, "event=review"), null, "event=finish");
        assertTrue(list, list.contains("<td>DBADDERS</td>"));
        // the role OPERATORS viewed, then edited
        String roles = get("/console/admin/rep/rolePrivsAdmin");
        String view = submit(roles, null, "roleAdminPrivsTable:selected=" + row(roles, "roleAdminPrivsTable:roleName", "OPERATORS"), "event=view");
        String edit = submit(view, null, "event=edit");
        assertTrue(edit, edit.contains("<dd>Edit Role OPERATORS</dd>"));
        // a notification method of the type chosen; the SNMP trap receiver's row deleted
        String methods = get("/console/admin/rep/notifDevicesSetup");
        String add = submit(methods, null, choice(methods, "createTypeChoice", "snmp"), "event=create");
        assertTrue(add, add.contains("<h1>Add SNMP Trap</h1>"));
        String confirm = submit(methods, null, "devicesTable:selected=" + row(methods, "devicesTable:deviceName", "trap receiver"), "event=delete");
        String deleted = submit(confirm, null, "event=Yes");
        assertTrue(deleted, deleted.contains("Notification method trap receiver is deleted successfully."));
        // the registration password's row edited; the public rule Host Down viewed
        String passwords = get("/console/admin/rpw/rpwAdmin");
        String password = submit(passwords, null, "event=edit");
        assertTrue(password, password.contains("<dt>pwdDesc</dt><dd>Database hosts agents</dd>"));
        String rules = get("/console/pref/publicNotifRules");
        String rule = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Host Down"), "event=view");
        assertTrue(rule, rule.contains("<h1>View Notification Rule</h1>") && rule.contains("The hosts going down"));
        // Host Down no longer public, none in the list: View as drawn (no row chosen) draws the handler's message, under the
        // console's tabs, as the Internal Error page (a page whose handler fails: a web application's top servlets without their kind)
        try (Connection c = repository())
        {
            c.createStatement().executeUpdate("update mgmt_notify_rules set public_rule = 0 where rule_name = 'Host Down'");
            String none = submit(get("/console/pref/publicNotifRules"), null, "event=view");
            assertTrue(none, none.contains("<title>Error</title>") && none.contains("notifRuleName page property expected")
                             && none.contains("<ul id=\"GlobalTabs\"><li><a href=\"/em/console/home\">Home</a>"));
            String failed = get("/console/webapp/topServletsJsps?target=store&type=website");
            assertTrue(failed, failed.contains("<h1>Internal Error</h1>") && failed.contains("<ul id=\"GlobalTabs\"><li><a href=\"/em/console/home\">Home</a>"));
        }
        finally
        {
            try (Connection c = repository())
            {
                c.createStatement().executeUpdate("update mgmt_notify_rules set public_rule = 1 where rule_name = 'Host Down'");
            }
        }
        // the user's second address's format chosen short, its preferences updated as drawn
        String preferences = get("/console/pref/userPreferences");
        submit(preferences, null, "emailAddresses:format:" + row(preferences, "emailAddresses:emailAddr", "sysman@localhost") + "=1", "event=update");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select (select string_agg(priv_name, ',') from mgmt_priv_grants where grantee = 'DBADDERS')"
                                                            + " || ' ' || (select count(*) from mgmt_notify_devices where device_name = 'trap receiver')"
                                                            + " || ' ' || (select string_agg(email_address || ':' || type, ',' order by email_address) from"
                                                            + " mgmt_notify_devices where profile_name = 'SYSMAN' and type in (1, 5))");
            assertTrue(rs.next());
            assertEquals("CREATE_TARGET 0 sysman@example.com:1,sysman@localhost:5", rs.getString(1));
        }
    }

    @Test
    public void aRolesTargetPrivilegesAssignedInBatchAndChosenByRowAreGrantedOnFinish() throws Exception
    {
        // the two hosts, sorted by Name as drawn (the sort offers each column by its header, Name its first, beside the steps),
        // Operator by batch assign, then the second row's own choice Full, as drawn
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/rolePrivsAdmin"), null, "event=add");
        String targets = submit(general, null, "roleName=HOSTOPS", "source=adminNav", "value=4", "event=goto");
        String hosts = submit(targets, null, choice(targets, "typeChoice", "host"), "event=goType");
        String privileges = submit(hosts, null, "targetShuttle:trailing:items=apphost2.example.com(Host)",
                                   "targetShuttle:trailing:items=dbhost1.example.com(Host)",
                                   "source=adminNav", "value=5", "event=goto");
        assertTrue(privileges, privileges.contains("name=\"value\" value=\"0\">Name</label>") && privileges.contains("name=\"value\" value=\"1\">Type</label>"));
        privileges = submit(privileges, null, "source=roleAdminTargetPrivsTable", "value=0", "event=sort");
        int apphost2 = privileges.indexOf("<td>apphost2.example.com</td>");
        assertTrue(privileges, privileges.contains("<tr><td>ascending</td><td>Name</td></tr>")
                               && apphost2 > 0 && apphost2 < privileges.indexOf("<td>dbhost1.example.com</td>"));
        String batch = submit(privileges, null, choice(privileges, "privChoice", "Operator"), "event=batchAssign");
        String review = submit(batch, null, choice(batch, "roleAdminTargetPrivsTable:privilegeChoice:1", "Full"), "event=review");
        submit(review, null, "event=finish");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(target_name || ':' || priv_name, ',' order by target_name) from"
                                                            + " mgmt_priv_grants g join mgmt_targets t on t.target_guid = g.guid where grantee = 'HOSTOPS'");
            assertTrue(rs.next());
            assertEquals("apphost2.example.com:OPERATOR_TARGET,dbhost1.example.com:FULL_TARGET", rs.getString(1));
        }
    }

    @Test
    public void aTargetsPropertyChangedOnTheAgentPageIsStoredInTheRepositoryAndOnTheAgent() throws Exception
    {
        // dbhost1's agent: it monitors orcl and has the metadata of its type
        File home = Files.createTempDirectory("agent").toFile();
        Files.write(new File(home, "targets.xml").toPath(),
                    "<Targets><Target TYPE=\"oracle_database\" NAME=\"orcl\"><Property NAME=\"Port\">1521</Property></Target></Targets>"
                        .getBytes(StandardCharsets.UTF_8));
        AgentStandIn agent = dbhost1Agent(home);
        try (Connection c = repository())
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            // configure on the agent page (its form holds its agent's URL), orcl's row of its targets chosen
            String targets = get("/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872");
            // add, its type as drawn (the agent's types, the databases chosen): a database's host is asked for
            String add = submit(targets, null, "event=add");
            assertTrue(add, targets.contains("<option value=\"oracle_database\" selected>")
                            && add.contains("<dd>Add Database Instance Target: Specify Host</dd>"));
            String page = submit(targets, null, "event=configure", "emdTable:selected=" + row(targets, "emdTable:target", "orcl"));
            assertTrue(page, page.contains("<td>Port</td><td>uiOnly</td><td>Port</td><td>1521</td>"));
            // its form holds the target's name, its properties' rows and the page to return to
            String agentPage = submit(page, null, "propTable:propValue:" + row(page, "propTable:propName", "Port") + "=1522", "event=finish");
            assertTrue(agentPage, agentPage.contains("<title>Agent</title>"));
            ResultSet rs = c.createStatement().executeQuery("select property_value from mgmt_target_properties p join mgmt_targets t"
                                                            + " using (target_guid) where target_name = 'orcl' and property_name = 'Port'");
            assertTrue(rs.next() && rs.getString(1).equals("1522"));
            assertTrue(new String(Files.readAllBytes(new File(home, "targets.xml").toPath()), StandardCharsets.UTF_8).contains("1522"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aDatabaseNamedAndAddedOnATypedHostFromTheAgentPageIsStoredOnTheAgentAndInTheRepository() throws Exception
    {
        // add on dbhost1's agent page (the databases chosen), its host typed with no agent chosen, then a name of our own
        // and its port on the target's page as drawn (which draws its own events, not the host page's yes), tested and finished
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = dbhost1Agent(home);
        try (Connection c = repository())
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String host = submit(get("/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872"), null, "event=add");
            String page = submit(host, null, "hostName=dbhost1.example.com", "event=yes");
            assertTrue(page, page.contains("<h1>Configure Target</h1>") && !page.contains("value=\"yes\""));
            page = submit(page, null, "targetName=orcl2", "propTable:propValue:" + row(page, "propTable:propName", "Port") + "=1523", "event=test");
            String agentPage = submit(page, null, "event=finish");
            assertTrue(agentPage, agentPage.contains("<title>Agent</title>") && agentPage.contains("value=\"orcl2\""));
            ResultSet rs = c.createStatement().executeQuery("select emd_url || ' ' || property_value from mgmt_target_properties join mgmt_targets"
                                                            + " using (target_guid) where target_name = 'orcl2' and property_name = 'Port'");
            assertTrue(rs.next());
            assertEquals(agent.getUrl() + " 1523", rs.getString(1));
            assertTrue(new String(Files.readAllBytes(new File(home, "targets.xml").toPath()), StandardCharsets.UTF_8).contains("NAME=\"orcl2\""));
        }
        finally
        {
            agent.stop();
        }
    }

    /** An agent stand-in in that home (with the databases' metadata it ships: their Port), at dbhost1's targets' URL. */
    private static AgentStandIn dbhost1Agent(File home) throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, home, null);
        try (Connection c = repository())
        {
            PreparedStatement st = c.prepareStatement("update mgmt_targets set emd_url = ? where host_name = 'dbhost1.example.com'");
            st.setString(1, agent.getUrl());
            st.executeUpdate();
        }
        return agent;
    }

    @Test
    public void anAgentsPageAsksItsAgentToUploadNow() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = repository())
        {
            c.createStatement().executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            // ping and upload as the page's form posts them: it holds the agent's URL that the page shows
            String page = submit(get("/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872"), null, "event=ping");
            assertTrue(page, page.contains("<h2>pingError</h2><dl></dl>") && page.contains("<dd>" + agent.getUrl() + "</dd>"));
            page = submit(page, null, "event=upload");
            assertTrue(page, page.contains("<dt>uploadMsg</dt><dd>Agent upload completed successfully.</dd>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aPlugInArchiveChosenInTheImportPagesFileFieldIsListedAndImported() throws Exception
    {
        // netapp_filer 2.1 exported from the plug-ins page, made 2.2 in its files (1 and Inventory)
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(submit(get("/console/emx/home"), "home", "mpTable:selected:1=on", "event=export"), null, "event=confirmExport");
        File archive = File.createTempFile("plugin", ".jar");
        try (ZipInputStream in = new ZipInputStream(new URL(ConsoleHost.url("/console/emx/management_plugin_archive.jar")).openStream());
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive)))
        {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
            {
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"2.1\"", "\"2.2\"").getBytes(StandardCharsets.UTF_8));
            }
        }
        // chosen in the import page's file field it is listed; its row ticked, it is imported and listed on the plug-ins page
        String listed = submit(get("/console/emx/import"), null, "filename=" + archive, "event=startUpload");
        assertTrue(listed, listed.contains("<td>netapp_filer</td><td>2.2</td>"));
        String home = submit(listed, null, "importTable:selected:0=true", "event=startImport");
        assertTrue(home, home.contains("has been successful imported") && home.contains("<td>2.2</td>"));
    }

    @Test
    public void theExportConfirmationOpenedAgainAfterItsCancelShowsThatNothingIsChosen() throws Exception
    {
        // a plug-in ticked for export, its confirmation cancelled, then the confirmation opened again: nothing to export
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(submit(get("/console/emx/home"), "home", "mpTable:selected:1=on", "event=export"), null, "event=confirmCancelExport");
        String again = get("/console/emx/confirmExport");
        assertTrue(again, again.contains("<p id=\"exportAction\">showError</p>"));
    }

    @Test
    public void theManagementServicesListTheirServiceAndTheLoaderPageChartsItsBacklog() throws Exception
    {
        // dbhost1's management service, up, its loader's runtime and backlog, linked to its details
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String services = get("/console/health/healthServices");
        assertTrue(services, services.contains("\">dbhost1.example.com:4889_Management_Service</a></td>\n<td>Up</td><td>1.58 minutes</td><td>3</td>"));
        String oms = get(services.replaceAll("(?s).*<a href=\"/em([^\"]*)\">dbhost1.example.com:4889_Management_Service</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(oms, oms.contains("<dt>omsOC4J</dt><dd>MgmtServer0.dbhost1.example.com_OC4J_EM</dd>"));
        // the loader's page: the service's backlog over the last day, 12, 7 and 3 files
        String loader = get(link(services, "Loader Backlog (files)"));
        assertTrue(loader, loader.matches("(?s).*<h4>dbhost1.example.com:4889_Management_Service</h4><table><tr><td>12</td>.*<td>7</td>.*<td>3</td>.*"));
    }

    @Test
    public void aManagementServiceThatIsDownChosenForDeleteIsAskedAndDeletedOnOk() throws Exception
    {
        // a management service of one's own that is down, chosen on the services page and Delete pressed, as drawn: the
        // confirmation names it, and its OK deletes it
        String oms = "apphost2.example.com:4889_Management_Service";
        downService(oms);
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String services = get("/console/health/healthServices");
        String confirm = submit(services, null, "omsTable:selected=" + services.replaceAll("(?s).*name=\"omsTable:selected\" value=\"(\\d+)\"></td>\n<td><a [^>]*>"
                                                                                        + Pattern.quote(oms) + "</a>.*", "$1"));
        assertTrue(confirm, confirm.contains("Confirm Delete " + oms + " Management Service"));
        services = get(confirm.replaceAll("(?s).*<a href=\"/em([^\"]*)\">OK</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(services, !services.contains(oms) && services.contains(">dbhost1.example.com:4889_Management_Service</a>"));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select (select count(*) from mgmt_current_metrics where key_value = '" + oms + "')"
                                                            + " + (select count(*) from mgmt_oms_parameters where host_url = '" + oms + "')");
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    public void aManagementServiceThatIsDownHasItsDetailDrawnFromItsRows() throws Exception
    {
        // a management service of one's own that is down, with no application server behind it: its link on the services page
        // draws its details, its upload port, without an error
        String oms = "apphost2.example.com:4890_Management_Service";
        downService(oms);
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String services = get("/console/health/healthServices");
            String detail = get(services.replaceAll("(?s).*<a href=\"/em([^\"]*)\">" + Pattern.quote(oms) + "</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(detail, detail.contains("<dt>uploadPort</dt><dd>4890</dd>") && detail.contains("<dt>errorMessage</dt><dd></dd>"));
        }
        finally
        {
            try (Connection c = repository())
            {
                c.createStatement().execute("delete from mgmt_current_metrics where key_value = '" + oms + "'; delete from mgmt_oms_parameters"
                                            + " where host_url = '" + oms + "'");
            }
        }
    }

    @Test
    public void aDeletedTargetChosenOnItsPageIsDeletedOnTheConfirmationsOk() throws Exception
    {
        // two targets of one's own being deleted: the page draws both, and one chosen and deleted, as drawn, is gone
        deletedTargets("insert");
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String page = get("/console/health/healthDeletedTargets");
            assertTrue(page, page.contains("<td>oldhost9.example.com</td><td>host</td>") && page.contains("<td>olddb9</td><td>oracle_database</td>"));
            String confirm = submit(page, null, "deletedTargetTable:selected=" + page.replaceAll("(?s).*value=\"(\\d+)\"></td>\n<td>olddb9</td>.*", "$1"));
            assertTrue(confirm, confirm.contains("Confirm Delete Target Name: olddb9 Type: oracle_database"));
            page = get(confirm.replaceAll("(?s).*<a href=\"/em([^\"]*)\">OK</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(page, !page.contains("<td>olddb9</td>") && page.contains("<td>oldhost9.example.com</td>"));
            assertEquals("oldhost9.example.com", deletedTargets("select string_agg(target_name, ',')"));
        }
        finally
        {
            deletedTargets("delete");
        }
    }

    @Test
    public void aDeletedTargetsPageSortedByNameKeepsThatOrderWhenShownAgain() throws Exception
    {
        // two targets of one's own being deleted, sorted by their name: the page shown again keeps them in that order
        deletedTargets("insert");
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String sorted = get("/console/health/healthDeletedTargets?event=sort&value=0");
            assertTrue(sorted, sorted.indexOf("<td>olddb9</td>") < sorted.indexOf("<td>oldhost9.example.com</td>"));
            String again = get("/console/health/healthDeletedTargets");
            assertTrue(again, again.contains("<td>olddb9</td>") && again.indexOf("<td>olddb9</td>") < again.indexOf("<td>oldhost9.example.com</td>"));
        }
        finally
        {
            deletedTargets("delete");
        }
    }

    @Test
    public void theMetricErrorsAndRelatedAlertsOfTheManagementSystemsTargetsAreDrawn() throws Exception
    {
        // a metric error of one's own on the repository's host: the metric errors page draws it, linked to its message; the
        // related alerts page draws the alerts of the repository's host and database
        try (Connection c = repository())
        {
            c.createStatement().execute("insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp,"
                                        + " metric_error_message) select target_guid, mgmt_metric.generate_metric_guid('host', 'Filesystems', ' '),"
                                        + " 'Filesystems', now(), 'df timed out on /u09' from mgmt_targets where target_name = 'dbhost1.example.com'");
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String errors = get("/console/health/healthMetricError");
            assertTrue(errors, errors.matches("(?s).*>dbhost1.example.com</a></td><td>Host</td><td>[^<]*</td><td>[^<]*</td><td><a href=\"[^\"]*"
                                              + "metricErrorMessage[^\"]*\">df timed out on /u09</a></td>.*"));
            String alerts = get("/console/health/healthRelatedAlerts");
            assertTrue(alerts, alerts.matches("(?s).*>orcl</a></td><td>Database Instance</td><td>Generic Alert Log Error</td><td>Warning</td><td>[^<]*</td>"
                                              + "<td><a href=\"[^\"]*\">ORA-00600: internal error code, arguments: \\[4194\\]</a>.*"));
        }
        finally
        {
            try (Connection c = repository())
            {
                c.createStatement().execute("delete from mgmt_current_metric_errors where metric_error_message = 'df timed out on /u09'");
            }
        }
    }

    @Test
    public void theManagementSystemsMetricErrorsTabLeadsToTheRepositoryTargetsErrors() throws Exception
    {
        // a metric error of one's own on the repository target: the home's Metric Errors tab opens that target's errors (a
        // single target's, drawn without a target column), not those of all the targets of its type
        try (Connection c = repository())
        {
            c.createStatement().execute("insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp,"
                                        + " metric_error_message) select target_guid, mgmt_metric.generate_metric_guid('oracle_emrep', 'Agent_Status', ' '),"
                                        + " 'Agent_Status', now(), 'emrep probe timed out' from mgmt_targets where target_type = 'oracle_emrep'");
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String home = get(link(get("/console/admin/rep/overview"), "Management Services and Repository"));
            String link = link(home, "Metric Errors");
            String errors = get(link);
            assertTrue(errors, errors.contains("emrep probe timed out") && errors.contains("<dt>showTargetNameColumn</dt><dd>false</dd>"));
            // the home's count of them (that one) leads there too, its count of its related targets' errors to those listed
            assertTrue(home, home.contains("<p id=\"metricErrors\">metricErrors <a href=\"/em" + link + "\">1</a></p>"));
            String related = get("/console/health/healthMetricError");
            assertTrue(home, home.contains("<a href=\"/em/console/health/healthMetricError\">" + (related.split("<tr>\n<td>", -1).length - 1) + "</a>"));
            // its other links each by the text the code names its page by (its tabs, their headings), its database by its name,
            // none by its key
            String[][] pages = { { "Overview", "an overview of the Enterprise Manager status" }, { "Management Services", "performance of the Management Services" },
                                 { "Repository Operations", "Repository DBMS Jobs" }, { "Errors", "<div id=\"errors\">" }, { "Agents", "<h1>Agents</h1>" },
                                 { "Management Services and Repository", "<dd>Management Services and Repository</dd>" },
                                 { "Edit metric thresholds", "<dd>Metric and Policy Settings</dd>" }, { "View all metrics", "<h1>All Metrics</h1>" },
                                 { "Loader Backlog (files)", "<dd>Loader Backlog (files)</dd>" }, { "orcl", "Database Instance: orcl" } };
            for (String[] page : pages)
                assertTrue(page[0], get(link(home, page[0])).contains(page[1]));
            assertTrue(home, !home.matches("(?s).*>(\\w+Link|\\w+Ignore|loaderImageDest|dbDestination)</a>.*"));
        }
        finally
        {
            try (Connection c = repository())
            {
                c.createStatement().execute("delete from mgmt_current_metric_errors where metric_error_message = 'emrep probe timed out'");
            }
        }
    }

    @Test
    public void theManagementSystemsHomeLinksItsRelatedAlertsAndDeletedTargetsAndRefreshes() throws Exception
    {
        // targets of one's own being deleted: the home page's counts of related alerts and deleted targets lead to their pages,
        // and its Refresh to the home again
        deletedTargets("insert");
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String home = get("/console/health/healthHome");
            String alerts = get(home.replaceAll("(?s).*<p id=\"relatedAlertsCt\">relatedAlertsCt <a href=\"/em([^\"]*)\">\\d+</a>.*", "$1"));
            assertTrue(alerts, alerts.contains("<h1>Oracle Enterprise Manager (SYSMAN) - Related Alerts</h1>") && alerts.contains(">ORA-00600: internal error"));
            String deleted = get(home.replaceAll("(?s).*<p id=\"deletedTargets\">deletedTargets <a href=\"/em([^\"]*)\">2</a>.*", "$1"));
            assertTrue(deleted, deleted.contains("<td>olddb9</td><td>oracle_database</td>"));
            // they, a deletion's confirmation (a row ticked, its Delete), the home's duplicate targets (their count, 2) and its loader's
            // backlog draw the management system's links by the texts the code names their pages by, as the home does, none by its key
            String confirm = submit(deleted, null, "deletedTargetTable:selected=0");
            assertTrue(confirm, confirm.contains("<h2 id=\"confirmHeader\">Confirm Delete Target Name: oldhost9.example.com Type: host</h2>"));
            String duplicates = get(home.replaceAll("(?s).*<dt>dupTargetLink</dt><dd><a href=\"/em([^\"]*)\">2</a>.*", "$1"));
            for (String page : new String[] { alerts, deleted, confirm, duplicates, get(link(home, "Loader Backlog (files)")) })
                assertTrue(page, get(link(page, "Overview")).contains("an overview of the Enterprise Manager status")
                                 && get(link(page, "Metric Errors")).contains("<dt>showTargetNameColumn</dt><dd>false</dd>")
                                 && get(link(page, "Repository Operations")).contains("Repository DBMS Jobs")
                                 && !page.matches("(?s).*>(\\w+Link|\\w+Ignore|loaderImageDest|dbDestination)</a>.*"));
            String again = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Refresh</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(again, again.contains("<p id=\"deletedTargets\">deletedTargets <a href=\"/em/console/health/healthDeletedTargets\">2</a>"));
        }
        finally
        {
            deletedTargets("delete");
        }
    }

    @Test
    public void theManagementSystemsHomeSeenWithoutRelatedAlertsDrawsThemOnceTheyComeAndItIsRefreshed() throws Exception
    {
        // the home seen while the repository's host and database have no open alerts (the sample's set aside); they come back,
        // and the home's Refresh draws their count linked to their page
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.execute("create temp table related as select * from mgmt_current_severity where target_guid = any(mgmt_admin_data.get_related_targets())");
            st.execute("delete from mgmt_current_severity where target_guid = any(mgmt_admin_data.get_related_targets())");
            String home;
            try
            {
                post("/console/logon/logon", "userName=sysman&userPassword=sysman");
                home = get("/console/health/healthHome");
                assertTrue(home, !home.contains("relatedAlertsCt"));
            }
            finally
            {
                st.execute("insert into mgmt_current_severity select * from related");
            }
            String again = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Refresh</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(again, again.contains("<p id=\"relatedAlertsCt\">relatedAlertsCt <a href=\"/em/console/health/healthRelatedAlerts\">"));
        }
    }

    /** A management service of one's own that is down (its status, as the repository target has it) and its upload port. */
    private static void downService(String oms) throws Exception
    {
        try (Connection c = repository();
             PreparedStatement ps = c.prepareStatement("insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp,"
                                                       + " string_value) select target_guid, mgmt_metric.generate_metric_guid('oracle_emrep',"
                                                       + " 'Management_Servlet_Status', 'status'), ?, now() - interval '2 days', 'Down' from mgmt_targets"
                                                       + " where target_type = 'oracle_emrep'; insert into mgmt_oms_parameters (host_url, name, value)"
                                                       + " values (?, 'upload_port', split_part(split_part(?, ':', 2), '_', 1))"))
        {
            for (int i = 1; i <= 3; i++)
                ps.setString(i, oms);
            ps.execute();
        }
    }

    /** Two targets of one's own being deleted (insert), their names left (select ...), or those left removed (delete). */
    private static String deletedTargets(String what) throws Exception
    {
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            if (what.equals("insert"))
                st.execute("insert into mgmt_targets_delete (target_name, target_type, emd_url, delete_request_time) values ('oldhost9.example.com',"
                           + " 'host', 'http://127.0.0.1:3872/emd/main/', now() - interval '1 hour'), ('olddb9', 'oracle_database',"
                           + " 'http://oldhost9.example.com:3872/emd/main/', now() - interval '2 hours')");
            else if (what.equals("delete"))
                st.execute("delete from mgmt_targets_delete where target_name in ('oldhost9.example.com', 'olddb9')");
            else
            {
                ResultSet rs = st.executeQuery(what + " from mgmt_targets_delete where target_name in ('oldhost9.example.com', 'olddb9')");
                assertTrue(rs.next());
                return rs.getString(1);
            }
            return null;
        }
    }

    /** name=value for a page's choice of that value: its list's option or its radio button, which must be drawn. */
    private static String choice(String page, String name, String value)
    {
        assertTrue(page, Pattern.compile("(?s)<select name=\"" + Pattern.quote(name) + "\">(?:(?!</select>).)*<option value=\"" + Pattern.quote(value) + "\"")
                             .matcher(page).find() || page.contains("type=\"radio\" name=\"" + name + "\" value=\"" + value + "\""));
        return name + "=" + value;
    }

    /** The number of the row of a page's table whose drawn field holds that value. */
    private static Connection repository() throws Exception
    {
        return DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + "/emrep",
                                           "sysman", "sysman");
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    @Test
    public void aRoleEditedThroughItsStepsAsDrawnKeepsItsDescriptionAdministratorsAndTargets() throws Exception
    {
        // OPERATORS edited from the list (drawn by name, with no sort, which the list does not take), each step's goto as drawn
        // (the next step chosen, the role's roles, targets and administrators chosen in their lists), each step headed as an
        // edit of OPERATORS and drawing its Cancel to the roles' list, then finish on its review
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String roles = get("/console/admin/rep/rolePrivsAdmin");
        assertTrue(roles, roles.contains("value=\"edit\"") && !roles.contains("value=\"sort\""));
        String page = submit(roles, null, "roleAdminPrivsTable:selected=" + row(roles, "roleAdminPrivsTable:roleName", "OPERATORS"), "event=edit");
        assertTrue(page, page.contains("<h1>Edit Role OPERATORS</h1>"));
        for (int step = 2; step <= 7; step++)
        {
            assertTrue(page, page.contains("<a href=\"/em/console/admin/rep/rolePrivsAdmin?event=refresh\">Cancel</a>"));
            page = submit(page, null, "event=goto");
        }
        assertTrue(page, page.contains("<h1>Edit Role OPERATORS: Review</h1>")
                         && page.contains("<a href=\"/em/console/admin/rep/rolePrivsAdmin?event=refresh\">Cancel</a>"));
        submit(page, null, "event=finish");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select description || ' ' || (select string_agg(grantee, ',') from mgmt_role_grants g where"
                                                            + " g.role_name = r.role_name) || ' ' || (select string_agg(priv_name, ',') from mgmt_priv_grants"
                                                            + " where grantee = r.role_name) from mgmt_roles r where role_name = 'OPERATORS'");
            assertTrue(rs.next());
            assertEquals("Operators of the database hosts OPS1 OPERATOR_TARGET", rs.getString(1));
        }
        // an administrator's Create named JDOE: its Roles step's Cancel as drawn leads to the administrators' list, without JDOE
        String roleStep = submit(submit(get("/console/admin/rep/userAdmin"), null, "event=add"), null, "userName=JDOE", "userPassword=welcome1",
                                 "verifyPassword=welcome1", "event=goto");
        assertTrue(roleStep, roleStep.contains("<h1>Create Administrator JDOE: Roles</h1>"));
        String admins = get(roleStep.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Cancel</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(admins, admins.contains("<h1>Administrators</h1>") && admins.contains("value=\"SYSMAN\"") && !admins.contains("JDOE"));
    }

    @Test
    public void aTargetRemovedOnItsAgentsPageAsDrawnIsGoneFromTheRepository() throws Exception
    {
        // webcache1's row on dbhost1's agent page, remove, then the confirmation's submit as drawn (from the repository only)
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String targets = get("/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872");
        String confirm = submit(targets, null, "emdTable:selected=" + row(targets, "emdTable:target", "webcache1"), "event=remove");
        assertTrue(confirm, confirm.contains("name=\"delFromRepOnly\" value=\"true\" checked"));
        String agent = submit(confirm, null, "event=submit");
        assertTrue(agent, agent.contains("<title>Agent</title>") && !agent.contains("value=\"webcache1\""));
        try (Connection c = repository())
        {
            assertTrue(!c.createStatement().executeQuery("select 1 from mgmt_targets where target_name = 'webcache1'").next());
        }
    }

    @Test
    public void aNotificationMethodEditedAsDrawnKeepsTheSettingsNotChanged() throws Exception
    {
        // the OS command page oncall edited from the methods page: its form holds its command, its description changed
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String methods = get("/console/admin/rep/notifDevicesSetup");
        String edit = submit(methods, null, "devicesTable:selected=" + row(methods, "devicesTable:deviceName", "page oncall"), "event=edit");
        submit(edit, null, "deviceDesc=Pages the on-call DBA", "event=ok");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select device_description || ' ' || program from mgmt_notify_devices"
                                                            + " where device_name = 'page oncall'");
            assertTrue(rs.next());
            assertEquals("Pages the on-call DBA /usr/local/bin/page", rs.getString(1));
        }
    }

    @Test
    public void aNotificationScheduleEditedAsDrawnKeepsItsSlotsAndFillsTheDaysTicked() throws Exception
    {
        // SYSMAN's schedule: its rotation step as drawn, then its Sundays from 9 am to 5 pm (as the batch's times are drawn)
        // filled with its other address, finish
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String rotation = submit(get("/console/pref/schedule"), null, "event=edit");
        String addresses = submit(rotation, null, "event=continue");
        String filled = submit(addresses, null, "batchEmail=sysman@localhost", "day6=64", "event=batchFillin");
        String schedule = submit(filled, null, "event=finish");
        assertTrue(schedule, schedule.contains("<h1>Notification Schedule</h1>"));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(device_name || ':' || length(replace(schedule, 'N', '')), ','"
                                                            + " order by device_name) from mgmt_notify_dev_schedules where schedule_owner = 'SYSMAN'");
            assertTrue(rs.next());
            assertEquals("sysman@example.com:160,sysman@localhost:168", rs.getString(1));
        }
    }

    @Test
    public void theTargetSubtabsChosenAsDrawnAreStoredInTheirOrder() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(get("/console/pref/customTab"), null, "folderShuttle:trailing:items=All Targets||", "folderShuttle:trailing:items=Hosts||",
               "event=reorderFolders");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(folder_name || ':' || display_order, ',' order by display_order)"
                                                            + " from mgmt_user_folders where user_name = 'SYSMAN'");
            assertTrue(rs.next());
            assertEquals("All Targets:0,Hosts:1", rs.getString(1));
        }
    }

    @Test
    public void anAdministratorsPublicRuleTickedOnItsRowIsUnsubscribedAndSubscribedAgain() throws Exception
    {
        // OPS1's public rules (Host Down, which e-mails it): its row ticked, unsubscribed and stored as drawn, then again subscribed
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        for (String change : new String[] { "unsubscribeRules", "subscribeRules" })
        {
            String admins = get("/console/admin/rep/userAdmin");
            String rules = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "OPS1"), "event=assignRules");
            String ticked = submit(rules, null, "assignRules:selected:" + row(rules, "assignRules:value", "Host Down|SYSMAN") + "=true", "event=" + change);
            submit(ticked, null, "event=doAssignRules");
            try (Connection c = repository())
            {
                assertEquals(change, change.equals("subscribeRules"), c.createStatement().executeQuery("select 1 from mgmt_notify_notifyees where"
                                                                                                       + " rule_name = 'Host Down' and profile_name = 'OPS1' and mgmt_preferences.mails_user(profile_name, device_name)").next());
            }
        }
    }

    @Test
    public void aWeeklyBlackoutWithItsDaysTickedAsDrawnIsStoredWithThem() throws Exception
    {
        // orcl blacked out on Mondays and Wednesdays (the week's first and third tick boxes), for an hour, indefinitely
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
        String types = submit(add, null, choice(add, "selectAType", "oracle_database"), "event=selectType");
        String schedule = submit(types, null, "blkName=ORCL WEEKLY", "blkReason=Emergency", "targets:trailing:items=orcl|oracle_database", "event=next");
        String review = submit(schedule, null, choice(schedule, "blkTimeZone", "Europe/Paris"), choice(schedule, "repeatType", "byWeekDays"),
                               "repeatUntilType=indefinite", "dayOfWeek0=on", "dayOfWeek2=on", "event=next");
        assertTrue(review, review.contains("name=\"dayOfWeek2\" checked"));
        submit(review, null, "event=finish");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select s.frequency_code || ' ' || s.days::text from mgmt_blackout_schedule s"
                                                            + " join mgmt_blackouts b on b.blackout_guid = s.blackout_guid where b.blackout_name = 'ORCL WEEKLY'");
            assertTrue(rs.next());
            assertEquals("4 {2,4}", rs.getString(1));
        }
    }

    @Test
    public void aRetroactiveBlackoutMadeFromTheBlackoutsPageCountsItsPeriodAsBlackoutTime() throws Exception
    {
        // retroactive blackouts enabled on their setup page, then the blackouts page's Create Retroactive Blackout link as
        // drawn: store (down these two hours, up before) blacked out from three hours ago to one hour ago (UTC), each step as drawn
        // (the time period's custom choice as drawn chosen)
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(get("/console/admin/rep/blackout/rbkConfig"), null, "isRbkEnabled=true", "event=ok");
        try
        {
            String main = get("/console/admin/rep/blackout/blackoutsMain");
            Matcher link = Pattern.compile("<a href=\"(blackoutConfig\\$mode=createRBK[^\"]*)\">").matcher(main);
            assertTrue(main, link.find() && main.contains("<td>Create Retroactive Blackout</td>"));
            String wizard = get("/console/admin/rep/blackout/" + link.group(1).replace("&amp;", "&"));
            wizard = submit(submit(wizard, null, choice(wizard, "selectAType", "website"), "event=selectType"), null, "blkReason=Emergency",
                            "targets:trailing:items=store|website", "event=next");
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US);
            day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            java.util.Calendar from = java.util.Calendar.getInstance(day.getTimeZone()), to = java.util.Calendar.getInstance(day.getTimeZone());
            from.add(java.util.Calendar.HOUR_OF_DAY, -3);
            to.add(java.util.Calendar.HOUR_OF_DAY, -1);
            String review = submit(wizard, null, choice(wizard, "blkTimeZone", "UTC"),
                                   "sDate=" + day.format(from.getTime()), "sHour=" + ((from.get(java.util.Calendar.HOUR) + 11) % 12 + 1),
                                   "sMin=" + from.get(java.util.Calendar.MINUTE), "sTime=" + (from.get(java.util.Calendar.AM_PM) == 0 ? "am" : "pm"),
                                   "eDate=" + day.format(to.getTime()), "eHour=" + ((to.get(java.util.Calendar.HOUR) + 11) % 12 + 1),
                                   "eMin=" + to.get(java.util.Calendar.MINUTE), "eTime=" + (to.get(java.util.Calendar.AM_PM) == 0 ? "am" : "pm"),
                                   "event=next");
            main = submit(review, null, "event=finish");
            assertTrue(main, main.contains("Retroactive Blackout created successfully."));
            // store's last day: up 21 hours, down one, blacked out two, which its availability leaves out (21 / 22)
            String avail = get("/console/monitoring/availOverview$target=store$type=website$pageType=byDay");
            assertTrue(avail, Pattern.compile("<dt>availPct</dt><dd>95\\.[3-5]\\d*</dd>").matcher(avail).find());
        }
        finally
        {
            // disabled again: the setup page's box unticked (a browser posts none of it)
            post("/console/admin/rep/blackout/rbkConfig", "event=ok");
        }
    }

    @Test
    public void theBlackoutReasonChosenIsDeletedAndTheSettingsAreKeptAsDrawn() throws Exception
    {
        // a reason added, then chosen among the reasons and deleted; each settings page's ok as drawn keeps its flag off
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(get("/console/admin/rep/blackout/blackoutReasons"), null, "newReason=Network Outage", "event=add");
        String reasons = get("/console/admin/rep/blackout/blackoutReasons");
        assertTrue(reasons, reasons.contains("name=\"reason\" value=\"Network Outage\""));
        reasons = submit(reasons, null, "reason=Network Outage", "event=delete");
        assertTrue(reasons, reasons.contains("name=\"reason\" value=\"Emergency\"") && !reasons.contains("value=\"Network Outage\""));
        submit(reasons, null, "event=ok");
        submit(get("/console/admin/rep/blackout/rbkConfig"), null, "event=ok");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(name || ':' || value, ',' order by name) from mgmt_blackout_settings");
            assertTrue(rs.next());
            assertEquals("reason_required:false,retroactive_enabled:false", rs.getString(1));
        }
    }

    @Test
    public void aTargetTickedOnTheMobileHostPageIsRemovedOnItsConfirmation() throws Exception
    {
        // filer1 ticked among dbhost1's targets, remove, the confirmation (its name and type) submitted as drawn
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String host = get("/console/monitoring/em2go/hostOverview$target=dbhost1.example.com$type=host");
        String row = host.replaceAll("(?s).*name=\"hostTargets:selected:([0-9]+)\"(?:(?!</label>).)*<dt>targetName</dt><dd>filer1</dd>.*", "$1");
        String confirm = submit(host, null, "hostTargets:selected:" + row + "=" + row, "event=doRemove");
        assertTrue(confirm, confirm.contains("Remove filer1 (NetApp Filer)"));
        assertTrue(submit(confirm, null, "event=submit").contains("<h1>Host</h1>"));
        try (Connection c = repository())
        {
            assertTrue(!c.createStatement().executeQuery("select 1 from mgmt_targets where target_name = 'filer1'").next());
        }
    }

    @Test
    public void configuringOnTheUnconfiguredTargetsPageWithNoneChosenAnswersTheCodesMessage() throws Exception
    {
        // the sample rows hold no unconfigured target: add, as drawn, names none
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = submit(get("/console/admin/rep/emdConfig/targetUnconfig"), null, "event=add");
        assertTrue(page, page.contains("The target you are trying to modify no longer exists."));
    }

    @Test
    public void aKeyedHostMetricAddedToARuleAsDrawnIsStoredWithTheStatesTicked() throws Exception
    {
        // Host alerts' Metrics tab: add metrics lists the keyed host metrics (all of them, its navigation's goto); Filesystem
        // Space Available (all mount points) ticked, on critical, then OK: stored beside the rule's generic external alert,
        // both on critical
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String rules = get("/console/pref/configNotifRules");
        String edit = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Host alerts"), "event=edit");
        String add = submit(submit(submit(edit, null, "event=switchTabToMetrics"), null, "event=addMetrics"), null, "value=all", "event=goto");
        // sorted by the metric (column 0, drawn among the values), descending as drawn: User Name before CPU Utilization (%)
        assertTrue(add, Integer.parseInt(row(add, "addMetrics:metric", "Load|cpuUtil"))
                        < Integer.parseInt(row(add, "addMetrics:metric", "Users|Usersname")));
        assertTrue(add, add.contains("name=\"value\" value=\"0\""));
        add = submit(add, null, "value=0", ConsoleHost.order(add, "descending"), "event=sort");
        assertTrue(add, Integer.parseInt(row(add, "addMetrics:metric", "Users|Usersname"))
                        < Integer.parseInt(row(add, "addMetrics:metric", "Load|cpuUtil")));
        String metrics = submit(add, null, "addMetrics:selected:" + row(add, "addMetrics:metric", "Filesystems|pctAvailable") + "=true",
                                "critical=true", "event=doAddMetrics");
        // the first row's editMetric, its update as drawn (the metric's fields; no row field that nothing reads)
        String update = submit(metrics, null, "event=editMetric");
        assertTrue(update, update.contains("name=\"updateMetrics:metric:0\"") && !update.contains("name=\"rowID\""));
        metrics = submit(update, null, "event=doUpdateMetrics");
        submit(metrics, null, "event=OK");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(metric_name || ' ' || key_value || ' ' || want_critical_alerts, ','"
                                                            + " order by metric_name) from mgmt_notify_rule_metrics where rule_name = 'Host alerts'");
            assertTrue(rs.next());
            assertEquals("Filesystems % 1,GenericExternalAlertMetric % 1", rs.getString(1));
        }
    }

    @Test
    public void hostDownEditedThroughItsAvailabilityTabIsSavedAsDrawn() throws Exception
    {
        // Host Down's Availability tab draws the hosts' states, Agent Unreachable ticked as the rule holds it; OK as drawn
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String rules = get("/console/pref/configNotifRules");
        String edit = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Host Down"), "event=edit");
        String avail = submit(edit, null, "event=switchTabToAvail");
        assertTrue(avail, avail.contains("name=\"UnreachableStart\" value=\"8\" checked"));
        String list = submit(avail, null, "event=OK");
        assertTrue(list, list.contains("<h1>Notification Rules</h1>") && list.contains("<td>Host Down</td>"));
    }

    @Test
    public void anAdministratorChosenOnATargetsAccessPageIsGrantedAndItsRowRemovedRevokesIt() throws Exception
    {
        // dbhost1's access: add, JSMITH ticked among the administrators and roles, select, its page's link back, OK; then
        // dbhost1's access again, JSMITH's row ticked, remove, OK
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String select = submit(get("/console/admin/access/targetAccessPage?target=dbhost1.example.com&type=host"), null, "event=ct_add");
        // the list sorted by its name (column 0, drawn among the values), descending as drawn: PUBLIC, then OPS1, then JSMITH
        assertTrue(select, select.contains("name=\"value\" value=\"0\""));
        select = submit(select, null, "value=0", ConsoleHost.order(select, "descending"), "event=sort");
        int publicRow = Integer.parseInt(row(select, "selectUserRoleTable:user_name", "PUBLIC"));
        int ops1Row = Integer.parseInt(row(select, "selectUserRoleTable:user_name", "OPS1"));
        assertTrue(select, publicRow < ops1Row && ops1Row < Integer.parseInt(row(select, "selectUserRoleTable:user_name", "JSMITH")));
        String chosen = submit(select, null, "selectUserRoleTable:selected:" + row(select, "selectUserRoleTable:user_name", "JSMITH") + "=true", "event=ct_select");
        String access = get("/console/admin/access/" + chosen.replaceAll("(?s).*<a id=\"return\" href=\"../../admin/access/([^\"]*)\".*", "$1").replace("&amp;", "&"));
        row(access, "accessPrivTable:user_name", "JSMITH");
        post("/console/admin/access/targetAccessPage", "event=ct_ok");
        assertEquals("VIEW_TARGET", dbhost1Grants());
        access = get("/console/admin/access/targetAccessPage?target=dbhost1.example.com&type=host");
        submit(access, null, "accessPrivTable:selected:" + row(access, "accessPrivTable:user_name", "JSMITH") + "=true", "event=ct_remove");
        post("/console/admin/access/targetAccessPage", "event=ct_ok");
        assertEquals(null, dbhost1Grants());
    }

    @Test
    public void anAdministratorGivenOperatorOnAHostAndARoleSeesAndOpensThoseTargetsAlone() throws Exception
    {
        // created on the wizard, each step as drawn: the role DBVIEWERS (View on orcl) added, then dbhost1 chosen, Operator
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/userAdmin"), null, "event=add");
        String roles = submit(general, null, "userName=lwong", "userPassword=Secret12", "verifyPassword=Secret12", "source=adminNav",
                              "value=2", "event=goto");
        String system = submit(roles, null, "roleShuttle:trailing:items=PUBLIC", "roleShuttle:trailing:items=DBVIEWERS", "event=goto");
        String targets = submit(system, null, "event=goto");
        String hosts = submit(targets, null, choice(targets, "typeChoice", "host"), "event=goType");
        String privileges = submit(hosts, null, "targetShuttle:trailing:items=dbhost1.example.com(Host)", "event=goto");
        String review = submit(privileges, null, choice(privileges, "roleAdminTargetPrivsTable:privilegeChoice:0", "Operator"), "event=review");
        submit(review, null, "event=finish");
        // it sees, opens and selects dbhost1 and orcl alone
        CookieHandler.setDefault(new CookieManager());
        String home = post("/console/logon/logon", "userName=lwong&userPassword=Secret12");
        assertTrue(home, home.contains("All_20Targets?event=refresh\">2</a>"));
        String list = get("/console/targets$ctxType=All_20Targets");
        assertTrue(list, list.contains("target=dbhost1.example.com") && list.contains("target=orcl") && !list.contains("apphost2"));
        String orcl = get("/console/target/homepage$target=orcl$type=oracle*_database");
        assertTrue(orcl, orcl.contains("<h2 id=\"target\">Database Instance: orcl</h2>") && orcl.contains("<dd id=\"status\">Up</dd>"));
        // orcl's Access (its home's link) lists DBVIEWERS read-only, without Add and Remove, which it may not change
        String access = get(link(orcl, "Access"));
        assertTrue(access, access.contains("name=\"accessPrivTable:user_name:0\" value=\"DBVIEWERS\"") && access.contains("value=\"sort\"")
                           && !access.contains("value=\"ct_add\"") && !access.contains("value=\"ct_remove\""));
        String apphost2 = get("/console/target/homepage$target=apphost2.example.com$type=host");
        assertTrue(apphost2, apphost2.contains("<h2 id=\"target\">Unavailable</h2>"));
        String selector = submit(get("/console/target/groups/admin/membership?type=composite&event=Create"), "groupAdmin",
                                 "event=initializeTargetSelection");
        assertTrue(selector, selector.contains("availableTargetsTable:length\" value=\"2\"") && selector.contains("<td>orcl</td>")
                             && selector.contains("<td>dbhost1.example.com</td>"));
    }

    @Test
    public void anAdministratorsTargetPrivilegeChosenOnItsStepIsGrantedByTheFinishThere() throws Exception
    {
        // created on the wizard as drawn, dbhost1 chosen, Operator chosen on its row and Finish pressed on that step
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/userAdmin"), null, "event=add");
        String roles = submit(general, null, "userName=kpatel", "userPassword=Secret12", "verifyPassword=Secret12", "source=adminNav",
                              "value=2", "event=goto");
        String targets = submit(submit(roles, null, "event=goto"), null, "event=goto");
        String hosts = submit(targets, null, choice(targets, "typeChoice", "host"), "event=goType");
        String privileges = submit(hosts, null, "targetShuttle:trailing:items=dbhost1.example.com(Host)", "event=goto");
        submit(privileges, null, choice(privileges, "roleAdminTargetPrivsTable:privilegeChoice:0", "Operator"), "event=finish");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(t.target_name || ':' || g.priv_name, ',') from mgmt_priv_grants g"
                                                            + " join mgmt_targets t on t.target_guid = g.guid where g.grantee = 'KPATEL'");
            assertTrue(rs.next());
            assertEquals("dbhost1.example.com:OPERATOR_TARGET", rs.getString(1));
        }
    }

    @Test
    public void anAlertOfATargetNotGrantedIsRefusedAndAcknowledgeOfferedOnlyWithOperator() throws Exception
    {
        // created on the wizard as drawn: the role DBVIEWERS (View on orcl) and Operator on dbhost1
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/userAdmin"), null, "event=add");
        String roles = submit(general, null, "userName=mchen", "userPassword=Secret12", "verifyPassword=Secret12", "source=adminNav",
                              "value=2", "event=goto");
        String targets = submit(submit(roles, null, "roleShuttle:trailing:items=DBVIEWERS", "event=goto"), null, "event=goto");
        String hosts = submit(targets, null, choice(targets, "typeChoice", "host"), "event=goType");
        String privileges = submit(hosts, null, "targetShuttle:trailing:items=dbhost1.example.com(Host)", "event=goto");
        submit(submit(privileges, null, choice(privileges, "roleAdminTargetPrivsTable:privilegeChoice:0", "Operator"), "event=review"), null,
               "event=finish");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=mchen&userPassword=Secret12");
        // dbhost1's alert: acknowledge offered; orcl's (View): shown, not offered
        String dbhost1 = get("/console/monitoring/alertDetails$target=dbhost1.example.com$type=host$severityGuid=C0000000000000000000000000000005");
        assertTrue(dbhost1, dbhost1.contains("<dt>showAcknowledge</dt><dd>true</dd>"));
        String orcl = get("/console/monitoring/alertDetails$target=orcl$type=oracle*_database$severityGuid=C0000000000000000000000000000004");
        assertTrue(orcl, orcl.contains("ORA-00600") && orcl.contains("<dt>showAcknowledge</dt><dd>false</dd>"));
        // apphost2's alert by its address: no message, acknowledge or comment taken
        String apphost2 = get("/console/monitoring/alertDetails$target=apphost2.example.com$type=host$severityGuid=C0000000000000000000000000000001");
        assertTrue(apphost2, !apphost2.contains("CPU Utilization") && !apphost2.contains("<dt>showAcknowledge</dt><dd>true</dd>"));
        submit(apphost2, null, "commentInput=Seen", "event=updateComment");
        submit(apphost2, null, "event=acknowledgeAlert");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select (select count(*) from mgmt_severity_annotation where user_name = 'MCHEN')"
                                                            + " + (select count(*) from mgmt_violations where acknowledged_by = 'MCHEN')");
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    public void aRuleOnAllHostsMailsAnAlertOnAnyHost() throws Exception
    {
        // SYSMAN's rule on all hosts (which the rule pages store as %): an alert of apphost2 mails SYSMAN's address on duty
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        allHostsRule("All hosts");
        String mailed = queued("All hosts", "apphost2.example.com", null);
        assertTrue(mailed, mailed != null && mailed.startsWith("sysman@"));
    }

    @Test
    public void mailGoesToAnAddressOnlyInTheHoursItsScheduleHasItOnDuty() throws Exception
    {
        // a new administrator's schedule replaced on its pages by one with its address on duty on Mondays from 9 am to 5 pm alone;
        // its rule's alert is mailed on a Monday at noon, not on a Sunday
        newAdministrator("tmiller", "tm@example.com");
        String rotation = submit(get("/console/pref/schedule"), null, "event=edit");
        String addresses = submit(rotation, null, "oldSchedule=replace", "event=continue");
        submit(submit(addresses, null, "batchEmail=tm@example.com", "day0=1", "event=batchFillin"), null, "event=finish");
        allHostsRule("TM hosts");
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY));
        assertEquals(null, queued("TM hosts", "dbhost1.example.com", sunday + " 12:00:00"));
        assertEquals("tm@example.com", queued("TM hosts", "dbhost1.example.com", sunday.plusDays(1) + " 12:00:00"));
    }

    @Test
    public void noMailGoesToAnAddressOnTheDaysItsOwnersNotificationsAreSuspended() throws Exception
    {
        // a new administrator (its address on duty every hour) suspends its notifications for tomorrow and the day after on
        // its schedule's suspension page as drawn (disPeriod, apply), which draws them again; its rule's alert is mailed
        // neither day at noon, and again the day after
        newAdministrator("sgreen", "sg@example.com");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String start = format.format(java.sql.Date.valueOf(tomorrow)), end = format.format(java.sql.Date.valueOf(tomorrow.plusDays(1)));
        String suspension = submit(get("/console/pref/schedule"), null, "event=disPeriod");
        String suspended = submit(suspension, null, "startDateField=" + start, "endDateField=" + end, "event=apply");
        assertTrue(suspended, suspended.contains("Suspended notification was updated successfully"));
        suspension = submit(suspended, null, "event=disPeriod");
        assertTrue(suspension, suspension.contains("name=\"startDateField\" value=\"" + start + "\"")
                               && suspension.contains("name=\"endDateField\" value=\"" + end + "\""));
        allHostsRule("SG hosts");
        assertEquals(null, queued("SG hosts", "dbhost1.example.com", tomorrow + " 12:00:00"));
        assertEquals(null, queued("SG hosts", "dbhost1.example.com", tomorrow.plusDays(1) + " 12:00:00"));
        assertEquals("sg@example.com", queued("SG hosts", "dbhost1.example.com", tomorrow.plusDays(2) + " 12:00:00"));
    }

    @Test
    public void aSuspensionIsKeptWhenItsScheduleIsEdited() throws Exception
    {
        // a new administrator suspends its notifications for tomorrow on its suspension page as drawn, then edits its
        // schedule (its rotation step and addresses as drawn, finish): the suspension page draws the same period again
        newAdministrator("bnoor", "bn@example.com");
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(java.sql.Date.valueOf(LocalDate.now().plusDays(1)));
        submit(submit(get("/console/pref/schedule"), null, "event=disPeriod"), null, "startDateField=" + day, "endDateField=" + day, "event=apply");
        String rotation = submit(get("/console/pref/schedule"), null, "event=edit");
        submit(submit(rotation, null, "event=continue"), null, "event=finish");
        String suspension = submit(get("/console/pref/schedule"), null, "event=disPeriod");
        assertTrue(suspension, suspension.contains("name=\"startDateField\" value=\"" + day + "\"")
                               && suspension.contains("name=\"endDateField\" value=\"" + day + "\""));
    }

    @Test
    public void aSuspensionIsKeptWhenAStartDateThatIsNoDateIsApplied() throws Exception
    {
        // a new administrator suspends its notifications for tomorrow on its suspension page as drawn, then applies a start
        // date that is no date: the page says the dates are wrong and the suspension page draws the same period again
        newAdministrator("wlane", "wl@example.com");
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(java.sql.Date.valueOf(LocalDate.now().plusDays(1)));
        submit(submit(get("/console/pref/schedule"), null, "event=disPeriod"), null, "startDateField=" + day, "endDateField=" + day, "event=apply");
        String wrong = submit(submit(get("/console/pref/schedule"), null, "event=disPeriod"), null, "startDateField=tomorrow",
                              "endDateField=" + day, "event=apply");
        assertTrue(wrong, wrong.contains("Both fields should either be empty or have valid dates"));
        String suspension = submit(get("/console/pref/schedule"), null, "event=disPeriod");
        assertTrue(suspension, suspension.contains("name=\"startDateField\" value=\"" + day + "\"")
                               && suspension.contains("name=\"endDateField\" value=\"" + day + "\""));
    }

    @Test
    public void anAddressOnDutyChangedOnThePreferencesAndConfirmedGetsANewDefaultSchedule() throws Exception
    {
        // a new administrator's address, on duty in its default schedule, changed on its preferences as drawn and confirmed: the
        // schedule is deleted and the default one defined for the new address
        newAdministrator("pkhan", "pk@example.com");
        String preferences = get("/console/pref/userPreferences");
        String confirm = submit(preferences, null, "emailAddresses:emailAddr:0=pk@example.org", "event=update");
        assertTrue(confirm, confirm.contains("a new notification schedule will be defined"));
        submit(confirm, null, "event=Yes");
        assertEquals("pk@example.org:168", schedule("PKHAN"));
    }

    @Test
    public void anAdministratorDeletedLeavesNoRuleSubscriptionOrScheduleOfItsOwn() throws Exception
    {
        // a new administrator's rules (their targets, metrics and e-mail), then the administrator deleted from the list with its
        // objects as drawn (no one to reassign them to; its objects viewed, sorted by their name, descending as drawn: DR hosts
        // first, still the administrator's), confirmed: nothing is left of its own or owned by no one
        newAdministrator("dross", "dr@example.com");
        allHostsRule("DR hosts");
        allHostsRule("DR disks");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        String options = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "DROSS"), "event=delete");
        String objects = submit(options, null, "event=ct_view");
        assertTrue(objects, objects.indexOf("<td>DR disks</td>") < objects.indexOf("<td>DR hosts</td>"));
        assertTrue(objects, objects.contains("name=\"value\" value=\"0\""));
        objects = submit(objects, null, "value=0", ConsoleHost.order(objects, "descending"), "event=sort");
        assertTrue(objects, objects.contains("<p id=\"user\">DROSS</p>")
                            && objects.indexOf("<td>DR hosts</td>") < objects.indexOf("<td>DR disks</td>"));
        String confirm = submit(options, null, "event=ct_ok");
        assertTrue(confirm, confirm.contains("You have chosen to delete administrator DROSS."));
        String list = submit(confirm, null, "event=cfm_yes");
        assertTrue(list, !list.contains("<td>DROSS</td>"));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select (select count(*) from mgmt_notify_rules where owner in ('DROSS', ''))"
                                                            + " + (select count(*) from mgmt_notify_rule_targets where owner in ('DROSS', ''))"
                                                            + " + (select count(*) from mgmt_notify_rule_metrics where owner in ('DROSS', ''))"
                                                            + " + (select count(*) from mgmt_notify_notifyees where owner = '' or 'DROSS' in (owner, profile_name))"
                                                            + " + (select count(*) from mgmt_notify_schedules where schedule_owner = 'DROSS')"
                                                            + " + (select count(*) from mgmt_notify_dev_schedules where schedule_owner = 'DROSS')");
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
    }

    /** Creates an administrator with that e-mail address on the wizard's general page, as drawn, and logs in as it. */
    private static void newAdministrator(String name, String email) throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/userAdmin"), null, "event=add");
        submit(general, null, "userName=" + name, "userPassword=Secret12", "verifyPassword=Secret12", "emailAddress=" + email, "event=finish");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=" + name + "&userPassword=Secret12");
    }

    /**
     * Creates, as the user logged in, a rule of that name on all hosts' critical generic external alerts that e-mails the user
     * (or with the Methods tab's boxes given ticked instead: devices:assign=its value, a method's on its row).
     */
    private static void allHostsRule(String name, String... ticked) throws Exception
    {
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String metrics = submit(general, null, "notifRuleName=" + name, "itemTypeChoice=host", "typeRadioButton=all", "event=switchTabToMetrics");
        String add = submit(metrics, null, "event=addMetrics");
        metrics = submit(add, null, "addMetrics:selected:" + row(add, "addMetrics:metric", "GenericExternalAlertMetric|Alert") + "=true",
                         "critical=true", "event=doAddMetrics");
        String page = submit(metrics, null, "event=switchTabToMethods");
        List<String> methods = new ArrayList<String>();
        for (String t : ticked)
            methods.add(t.startsWith("devices:assign=") ? "devices:assign:" + row(page, "devices:assign", t.substring(15)) + "=" + t.substring(15) : t);
        if (methods.isEmpty())
            methods.add("emailCheckbox=true");
        methods.add("event=OK");
        submit(page, null, methods.toArray(new String[0]));
    }

    /**
     * The e-mail addresses a critical generic external alert of the host (at that time of its time zone, null: now), as its
     * agent logs it, queues for the rule: none, null; the alert undone.
     */
    private static String queued(String rule, String host, String at) throws Exception
    {
        try (Connection c = repository())
        {
            c.setAutoCommit(false);
            PreparedStatement ps = c.prepareStatement("select mgmt_violation.log_threshold_violation('host', ?, 'GenericExternalAlertMetric', 'Alert',"
                                                      + " ' ', ?::timestamp, 25, null, '1', 'Fan 2 of the host has stopped', null, null, null, null, null,"
                                                      + " null, null, null, null, null, 1)");
            ps.setString(1, host);
            ps.setString(2, at);
            ps.execute();
            ps = c.prepareStatement("select string_agg((user_data).device_name, ',' order by (user_data).device_name) from mgmt_notify_qtable"
                                    + " where (user_data).rule_name = ? and q_name = 'EMAIL1'");
            ps.setString(1, rule);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            String addresses = rs.getString(1);
            c.rollback();
            return addresses;
        }
    }

    /** A user's notification schedule: each address with its hours on duty. */
    private static String schedule(String user) throws Exception
    {
        try (Connection c = repository())
        {
            PreparedStatement ps = c.prepareStatement("select string_agg(device_name || ':' || length(replace(schedule, 'N', '')), ','"
                                                      + " order by device_name) from mgmt_notify_dev_schedules where schedule_owner = ?");
            ps.setString(1, user);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            return rs.getString(1);
        }
    }

    /** JSMITH's privileges on dbhost1. */
    private static String dbhost1Grants() throws Exception
    {
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(priv_name, ',') from mgmt_priv_grants g join mgmt_targets t on"
                                                            + " t.target_guid = g.guid where g.grantee = 'JSMITH' and t.target_name = 'dbhost1.example.com'");
            assertTrue(rs.next());
            return rs.getString(1);
        }
    }

    @Test
    public void theProxySavedAsDrawnKeepsItsDontProxyListRealmUserAndItsPasswordDrawnMasked() throws Exception
    {
        // the sample rows' proxy saved with a realm, user and password typed, then again as drawn: in that session, on a
        // new login, and on a new login after the console's start has read the stored proxy again
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(get("/console/admin/rep/proxy/server"), null, "relm=EXAMPLE", "user=proxyuser", "pass=Secret12", "event=save");
        for (int login = 0; login < 3; login++)
        {
            if (login == 2)
            {
                ReadProxyFromRep start = new ReadProxyFromRep();
                start.init(ConsoleHost.context());
                start.run();
            }
            if (login > 0)
            {
                newSession();
                post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            }
            String page = get("/console/admin/rep/proxy/server");
            assertTrue(page, page.contains("name=\"dont\" value=\".example.com,localhost,127.0.0.1\"") && page.contains("name=\"relm\" value=\"EXAMPLE\"")
                             && page.contains("name=\"user\" value=\"proxyuser\"") && page.contains("name=\"pass\" value=\"******\"")
                             && !page.contains("Secret12"));
            submit(page, null, "event=save");
            try (Connection c = repository())
            {
                ResultSet rs = c.createStatement().executeQuery("select host_name || ':' || port_number || ' ' || dont_proxy_for || ' ' || proxy_realm"
                                                                + " || ' ' || decrypt(proxy_user) || ' ' || decrypt(proxy_password) from mgmt_url_proxy");
                assertTrue(rs.next());
                assertEquals("proxy.example.com:3128 .example.com,localhost,127.0.0.1 EXAMPLE proxyuser Secret12", rs.getString(1));
            }
        }
    }

    @Test
    public void aDontProxyListStoredWithSpacesAfterItsCommasIsReadAsItsHostsAtTheConsolesStart() throws Exception
    {
        // the sample rows' proxy with its don't-proxy list typed with a space after each comma, read by the console's start
        try (Connection c = repository())
        {
            c.createStatement().executeUpdate("update mgmt_url_proxy set dont_proxy_for = '.example.com, localhost, 127.0.0.1'");
            ReadProxyFromRep start = new ReadProxyFromRep();
            start.init(ConsoleHost.context());
            start.run();
            assertEquals(".example.com|localhost|127.0.0.1", System.getProperty("http.nonProxyHosts"));
        }
        finally
        {
            try (Connection c = repository())
            {
                c.createStatement().executeUpdate("update mgmt_url_proxy set dont_proxy_for = '.example.com,localhost,127.0.0.1'");
            }
        }
    }

    @Test
    public void aPageInspectedOnTheUrlCachePageAsDrawnIsSavedInTheCache() throws Exception
    {
        // the console's own login page inspected by its URL, its text saved as drawn with its lines (as a browser posts them)
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String inspected = submit(get("/console/admin/rep/proxy/cache"), null, "url=" + ConsoleHost.url("/console/logon/logon"), "event=inspect");
        assertTrue(inspected, inspected.contains("name=\"url\" value=\"" + ConsoleHost.url("/console/logon/logon") + "\""));
        submit(inspected, null, "event=save");
        String found = submit(get("/console/admin/rep/proxy/cache"), null, "url=%logon%", "event=search");
        assertTrue(found, found.contains("name=\"URLCacheTable:selected\" value=\"0\" checked"));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select convert_from(content, 'UTF8') from mgmt_url_cache where url = '"
                                                            + ConsoleHost.url("/console/logon/logon") + "'");
            assertTrue(rs.next() && rs.getString(1).startsWith("<html><head><title>Login</title></head><body>\r\n<h1>Login</h1>\r\n"));
        }
    }

    @Test
    public void aNotificationScheduleInUtcSavedAsDrawnKeepsItsTimeZone() throws Exception
    {
        // SYSMAN's schedule (the sample's, in UTC): its rotation step draws UTC chosen, and saved as drawn it stays in UTC
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String rotation = submit(get("/console/pref/schedule"), null, "event=edit");
        assertTrue(rotation, rotation.contains("<option value=\"UTC\" selected>"));
        submit(submit(rotation, null, "event=continue"), null, "event=finish");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select timezone_region from mgmt_notify_schedules where schedule_owner = 'SYSMAN'");
            assertTrue(rs.next());
            assertEquals("UTC", rs.getString(1));
        }
    }

    @Test
    public void alertsAreMailedThroughAMailServerWithTheLoginTypedAndWithoutOneWhereNoUserIsTyped() throws Exception
    {
        // a mail server of one's own that offers a login, typed on the methods page with its user and password: a critical alert
        // of dbhost1 (the sample rule Host alerts mails SYSMAN's addresses) is mailed through it, logged in as that user; with
        // the user and password cleared, the next one is mailed without a login
        File mail = Files.createTempDirectory("mail").toFile();
        int port = freePort();
        Process server = mailServer(port, mail);
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String applied = submit(get("/console/admin/rep/notifDevicesSetup"), null, "notifPrefMailGateway=127.0.0.1:" + port,
                                    "notifPrefUserName=mailer", "notifPrefPassword=Secret34", "notifPrefConfirmPassword=Secret34", "event=apply");
            assertTrue(applied, applied.contains("Update succeeded."));
            alert("fan 3", "Fan 3 of the host has stopped");
            String mailed = mailed(mail, "Fan 3", 2);
            assertTrue(mailed, mailed.contains("X-Login: mailer"));
            submit(applied, null, "notifPrefUserName=", "notifPrefPassword=", "notifPrefConfirmPassword=", "event=apply");
            alert("fan 4", "Fan 4 of the host has stopped");
            mailed = mailed(mail, "Fan 4", 2);
            assertTrue(mailed, mailed.contains("X-Login: none"));
        }
        finally
        {
            server.destroy();
            sampleMailServer();
        }
    }

    @Test
    public void anAlertStillOpenIsNotifiedAgainAsTheRepeatSettingsSayAndNoMoreOnceItClears() throws Exception
    {
        // repeats on, every minute, twice, with a mail server of one's own, and a new administrator's rule on all hosts that
        // e-mails it with repeat ticked: an alert of dbhost1 is mailed, then again a minute later as [Repeat #1], its second
        // repeat to come; cleared, no more repeat is to come
        File mail = Files.createTempDirectory("mail").toFile();
        int port = freePort();
        Process server = mailServer(port, mail);
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String applied = submit(get("/console/admin/rep/notifDevicesSetup"), null, "notifPrefMailGateway=127.0.0.1:" + port, "REPEAT_ENABLED=true",
                                    "REPEAT_FREQUENCY=1", "REPEAT_COUNT=2", "event=apply");
            assertTrue(applied, applied.contains("Update succeeded."));
            newAdministrator("jrossi", "jr@example.com");
            allHostsRule("Repeated hosts", "emailCheckbox=true", "REPEAT_ENABLED=true");
            alert("fan 5", "Fan 5 stopped");
            String repeat = mailed(mail, "[Repeat #1]", 1);
            assertTrue(repeat, repeat.contains("To: jr@example.com") && repeat.contains("Fan 5 stopped"));
            assertEquals("jr@example.com #2", repeats("Repeated hosts"));
            alert("fan 5", 15, "Fan 5 runs again");
            assertEquals(null, repeats("Repeated hosts"));
        }
        finally
        {
            server.destroy();
            sampleMailServer();
        }
    }

    @Test
    public void aPlsqlMethodsFunctionIsCalledWithTheAlertOfARuleThatUsesIt() throws Exception
    {
        // a function of one's own in the repository that keeps the alerts it is given, added on the methods page as a PL/SQL
        // method and ticked on a rule on all hosts: an alert of dbhost1 reaches it with its target, message, severity and rule
        try (Connection c = repository())
        {
            c.createStatement().execute("create table kept_alerts (alert text); create function keep_alert(a mgmt_notify_severity) returns void"
                                        + " language sql as $$ insert into kept_alerts values (a.target_name || ' ' || a.message || ' '"
                                        + " || a.severity_code || ' ' || a.rule_name) $$");
        }
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String methods = get("/console/admin/rep/notifDevicesSetup");
        String add = submit(methods, null, choice(methods, "createTypeChoice", "plsql"), "event=create");
        submit(add, null, "deviceName=keep alerts", "plsqlProcName=keep_alert", "event=ok");
        allHostsRule("Kept hosts", "devices:assign=keep alerts|4");
        alert("fan 6", "Fan 6 stopped");
        String kept = null;
        for (int i = 0; i < 120 && kept == null; i++, Thread.sleep(500))
            try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery("select alert from kept_alerts"))
            {
                kept = rs.next() ? rs.getString(1) : null;
            }
        assertEquals("dbhost1.example.com Fan 6 stopped 25 Kept hosts", kept);
    }

    @Test
    public void aPlsqlMethodsProcedureOfOneNameForAlertsAndJobStateChangesIsFoundByItsTest() throws Exception
    {
        // one name, two forms: one for alerts, one for job state changes, as the method calls it
        try (Connection c = repository())
        {
            c.createStatement().execute("create function keep_both(a mgmt_notify_severity) returns void language sql as $$ select $$;"
                                        + " create function keep_both(j mgmt_notify_job_sc) returns void language sql as $$ select $$");
        }
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String methods = get("/console/admin/rep/notifDevicesSetup");
        String add = submit(methods, null, choice(methods, "createTypeChoice", "plsql"), "event=create");
        String tested = submit(add, null, "deviceName=keep both", "plsqlProcName=keep_both", "event=test");
        assertTrue(tested, tested.contains("<dt>testMessage</dt><dd>Test succeeded</dd>"));
    }

    /** The repeat notifications of a rule that are still to come: each address with its repeat's count. */
    private static String repeats(String rule) throws Exception
    {
        try (Connection c = repository();
             PreparedStatement ps = c.prepareStatement("select string_agg((user_data).device_name || ' #' || (user_data).repeat_count, ',' order by 1)"
                                                       + " from mgmt_notify_qtable where (user_data).notification_type = 4 and (user_data).rule_name = ?"))
        {
            ps.setString(1, rule);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            return rs.getString(1);
        }
    }

    private static int freePort() throws Exception
    {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0))
        {
            return s.getLocalPort();
        }
    }

    /**
     * A mail server of one's own on that loopback port (Debian's python3-aiosmtpd) that offers a login (mailer, Secret34) and
     * keeps each mail in the folder, headed by the user it logged in as (X-Login: none without a login), once it answers.
     */
    private static Process mailServer(int port, File folder) throws Exception
    {
        File script = new File(folder, "server.py");
        Files.write(script.toPath(), String.join("\n", "import os, sys, threading",
            "from aiosmtpd.controller import Controller",
            "from aiosmtpd.smtp import AuthResult",
            "class Keep:",
            "    async def handle_DATA(self, server, session, envelope):",
            "        login = session.auth_data.login.decode() if session.authenticated else 'none'",
            "        with open(os.path.join(sys.argv[2], 'mail%d' % len(os.listdir(sys.argv[2]))), 'wb') as f:",
            "            f.write(b'X-Login: ' + login.encode() + b'\\r\\n' + envelope.original_content)",
            "        return '250 OK'",
            "def login(server, session, envelope, mechanism, data):",
            "    return AuthResult(success=(data.login, data.password) == (b'mailer', b'Secret34'), auth_data=data)",
            "Controller(Keep(), hostname='127.0.0.1', port=int(sys.argv[1]), auth_require_tls=False, authenticator=login).start()",
            "threading.Event().wait()", "").getBytes(StandardCharsets.UTF_8));
        File kept = new File(folder, "kept");
        kept.mkdir();
        Process p = new ProcessBuilder("/usr/bin/python3", script.getPath(), String.valueOf(port), kept.getPath()).redirectErrorStream(true)
            .redirectOutput(new File(folder, "server.log")).start();
        for (int i = 0; i < 100; i++)
            try (java.net.Socket s = new java.net.Socket("127.0.0.1", port))
            {
                return p;
            }
            catch (java.io.IOException notYet)
            {
                Thread.sleep(100);
            }
        return p;
    }

    /** The mails the mail server kept in the folder that hold that text, once that many do (within two minutes). */
    private static String mailed(File folder, String text, int mails) throws Exception
    {
        String found = "";
        for (int i = 0, n = 0; i < 240 && n < mails; i++, Thread.sleep(500))
        {
            found = "";
            n = 0;
            for (File m : new File(folder, "kept").listFiles())
            {
                String mail = new String(Files.readAllBytes(m.toPath()), StandardCharsets.UTF_8);
                if (mail.contains(text))
                {
                    found += mail;
                    n++;
                }
            }
        }
        return found;
    }

    /** A critical generic external alert of dbhost1 with that key and message, as its agent logs it. */
    private static void alert(String key, String message) throws Exception
    {
        alert(key, 25, message);
    }

    /** A generic external alert of dbhost1 of that severity (15: cleared) with that key and message, as its agent logs it. */
    private static void alert(String key, int severity, String message) throws Exception
    {
        try (Connection c = repository();
             PreparedStatement ps = c.prepareStatement("select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com',"
                                                       + " 'GenericExternalAlertMetric', 'Alert', ?, null, ?, null, '1', ?, null, null, null, null,"
                                                       + " null, null, null, null, null, null, 1)"))
        {
            ps.setString(1, key);
            ps.setInt(2, severity);
            ps.setString(3, message);
            ps.execute();
        }
    }

    /** The sample's mail server and repeat settings back, for the tests that start from them. */
    private static void sampleMailServer() throws Exception
    {
        try (Connection c = repository())
        {
            c.createStatement().execute("delete from mgmt_notify_email_gateway; insert into mgmt_notify_email_gateway (mail_host, email_address,"
                                        + " email_name) values ('mail.example.com', 'em@example.com', 'EM'); update mgmt_notify_repeat_settings"
                                        + " set value = case name when 'REPEAT_ENABLED' then 0 when 'REPEAT_FREQUENCY' then 15 else 3 end");
        }
    }


    @Test
    public void anAdministratorWhoIsNoSuperAdministratorOpeningTheAdministratorsOrRolesGetsTheRefusalPage() throws Exception
    {
        // an administrator made on the wizard's general page as drawn, no super administrator, logged in as it
        newAdministrator("bnoor", "bn@example.com");
        for (String setup : new String[] { "/console/admin/rep/userAdmin", "/console/admin/rep/rolePrivsAdmin" })
        {
            String page = get(setup);
            assertTrue(page, page.contains("<h1>Page access error!</h1>")
                             && page.contains("Only Super Administrators can access Setup functions for all administrative areas."));
        }
    }

    @Test
    public void aRoleFinishedOnItsFirstStepIsStoredWithTheNameTyped() throws Exception
    {
        // Create Role: its name and description typed on the first step, Finish there as drawn
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/rolePrivsAdmin"), null, "event=add");
        String list = submit(general, null, "roleName=TSEROLE", "roleDescription=Made on its first step", "event=finish");
        assertTrue(list, list.contains("<td>TSEROLE</td>") && list.contains("<td>Made on its first step</td>"));
    }

    @Test
    public void theAgentsListLinksEachAgentsPage() throws Exception
    {
        // the Agents list: the agent at 127.0.0.1:3872's page is a link (by its URL), followed: that agent's page
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String agents = get("/console/admin/rep/emdList");
        Matcher agent = Pattern.compile("<a href=\"/em(/console/admin/rep/emdConfig/emdTargetsMain\\$target=127.0.0.1_3A3872[^\"]*)\">127.0.0.1:\\d+</a>").matcher(agents);
        assertTrue(agents, agent.find());
        String page = get(agent.group(1));
        assertTrue(page, page.contains("<dd>Agent: 127.0.0.1:3872</dd>"));
        // and its Find Agents For Targets, by that name: the Find Agent page
        Matcher find = Pattern.compile("<a href=\"/em(/console/admin/rep/emdConfig/emdFindAgent\\$target=127.0.0.1_3A3872[^\"]*)\">Find Agents For Targets</a>").matcher(agents);
        assertTrue(agents, find.find() && get(find.group(1)).contains("<h1>Find Agent</h1>"));
    }

    @Test
    public void aRolesFinishOnALaterStepStoresTheStepAsDrawnAndEachRoleViewedDrawsItsOwnAdministrators() throws Exception
    {
        // KROLE1 created with dbhost1 chosen Full on the target privileges step, Finish there; OPS1 added on its edit's
        // administrators step, Finish there; each page as drawn
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/admin/rep/rolePrivsAdmin"), null, "event=add");
        String targets = submit(general, null, "roleName=KROLE1", "source=adminNav", "value=4", "event=goto");
        String hosts = submit(targets, null, choice(targets, "typeChoice", "host"), "event=goType");
        String privileges = submit(hosts, null, "targetShuttle:trailing:items=dbhost1.example.com(Host)", "source=adminNav", "value=5", "event=goto");
        String roles = submit(privileges, null, choice(privileges, "roleAdminTargetPrivsTable:privilegeChoice:0", "Full"), "event=finish");
        String page = submit(roles, null, "roleAdminPrivsTable:selected=" + row(roles, "roleAdminPrivsTable:roleName", "KROLE1"), "event=edit");
        page = submit(page, null, "source=adminNav", "value=6", "event=goto");
        submit(page, null, "userShuttle:trailing:items=OPS1", "event=finish");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select (select string_agg(target_name || ':' || priv_name, ',') from mgmt_priv_grants g join mgmt_targets t"
                                                            + " on t.target_guid = g.guid where grantee = 'KROLE1') || ' ' || (select string_agg(grantee, ',')"
                                                            + " from mgmt_role_grants where role_name = 'KROLE1')");
            assertTrue(rs.next());
            assertEquals("dbhost1.example.com:FULL_TARGET OPS1", rs.getString(1));
        }
        // KROLE1 viewed, then the roles page by the setup menu's link, then DBVIEWERS (no administrators) viewed
        roles = get("/console/admin/rep/rolePrivsAdmin");
        page = submit(roles, null, "roleAdminPrivsTable:selected=" + row(roles, "roleAdminPrivsTable:roleName", "KROLE1"), "event=view");
        assertTrue(page, page.contains("<td>OPS1</td>"));
        roles = get("/console/admin/rep/rolePrivsAdmin");
        page = submit(roles, null, "roleAdminPrivsTable:selected=" + row(roles, "roleAdminPrivsTable:roleName", "DBVIEWERS"), "event=view");
        assertTrue(page, page.contains("View Role: DBVIEWERS") && !page.contains("<td>OPS1</td>"));
    }

    @Test
    public void aBlackoutStartedNowTellsItsAgentBlacksOutItsHostDropsItsUploadsAndEndsWhenStopped() throws Exception
    {
        // dbhost1's agent stand-in, its uploads to the console; dbhost1 blacked out from now, indefinitely (Paris time), finished on
        // the schedule step, each page as drawn
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String add = get("/console/admin/rep/blackout/blackoutsMain?event=add");
            String hosts = submit(add, null, choice(add, "selectAType", "host"), "event=selectType");
            String schedule = submit(submit(hosts, null, "blkName=DBHOST NOW", "blkReason=Emergency", "targets:trailing:items=dbhost1.example.com|host",
                                            "event=next"), null, "event=next");
            submit(schedule, null, choice(schedule, "blkTimeZone", "Europe/Paris"), "duration=indef_duration", "event=finish");
            assertEquals("Emergency, , dbhost1.example.com:1, Europe/Paris", stored("DBHOST NOW")); // no duration: indefinite
            // its start tells the agent: the host is drawn blacked out, its blackout to be stopped
            String overview = "/console/monitoring/hostOverview$type=host$target=dbhost1.example.com", page = get(overview);
            for (int i = 0; i < 60 && !page.contains("<dt>trafficStatusStr</dt><dd>Under Blackout</dd>"); i++, Thread.sleep(500))
                page = get(overview);
            assertTrue(page, page.contains("<dt>trafficStatusStr</dt><dd>Under Blackout</dd>") && page.contains("<dt>isStopBlackout</dt><dd>true</dd>"));
            assertTrue(Files.readString(home.toPath().resolve("blackouts.xml")).contains("NAME=\"DBHOST NOW\""));
            // the agent's upload of a critical CPU during it, then (once it is stopped from the blackouts page, as drawn) of one
            // after it: the first dropped
            String now = "select rawtohex(target_guid), rawtohex(mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil')),"
                         + " to_char(localtimestamp, 'YYYY-MM-DD HH24:MI:SS'), to_char(localtimestamp + interval '2 seconds', 'YYYY-MM-DD HH24:MI:SS')"
                         + " from mgmt_targets where target_name = 'dbhost1.example.com'";
            String severity = "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_SEVERITY\"><ROW><TARGET_GUID>%s"
                              + "</TARGET_GUID><METRIC_GUID>%s</METRIC_GUID><KEY_VALUE> </KEY_VALUE><COLLECTION_TIMESTAMP>%s</COLLECTION_TIMESTAMP>"
                              + "<SEVERITY_CODE>25</SEVERITY_CODE><MESSAGE>CPU at 99 %s the blackout</MESSAGE></ROW></ROWSET></UPLOAD>";
            ResultSet rs = st.executeQuery(now);
            assertTrue(rs.next());
            upload(agent, home, "A0000001.xml", String.format(severity, rs.getString(1), rs.getString(2), rs.getString(3), "in"));
            String list = get("/console/admin/rep/blackout/blackoutsMain");
            submit(submit(list, null, "M:selected=" + row(list, "M:name", "DBHOST NOW|SYSMAN|"), "event=stop"), null, "event=yes");
            for (int i = 0; i < 60 && !(page = get(overview)).contains("<dt>trafficStatusStr</dt><dd>Up</dd>"); i++)
                Thread.sleep(500);
            assertTrue(page, page.contains("<dt>trafficStatusStr</dt><dd>Up</dd>") && page.contains("<dt>isCreateBlackout</dt><dd>true</dd>"));
            assertTrue(!Files.readString(home.toPath().resolve("blackouts.xml")).contains("DBHOST NOW"));
            rs = st.executeQuery(now);
            assertTrue(rs.next());
            upload(agent, home, "A0000002.xml", String.format(severity, rs.getString(1), rs.getString(2), rs.getString(4), "after"));
            String logged = null;
            for (int i = 0; i < 60 && logged == null; i++, Thread.sleep(500))
                try (ResultSet r = st.executeQuery("select string_agg(message, ',') from mgmt_severity where message like 'CPU at 99%'"
                                                   + " having bool_or(message like '%after%')"))
                {
                    logged = r.next() ? r.getString(1) : null;
                }
            assertEquals("CPU at 99 after the blackout", logged);
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void addAnyTargetGivenThroughARoleOpensTheAddTargetPage() throws Exception
    {
        // ADDERS made with ADD ANY TARGET ticked on its system privileges step, vpark given ADDERS on its roles step, each page
        // as drawn; logged in as vpark, All Targets' Add as drawn opens the database's host step
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String system = submit(submit(get("/console/admin/rep/rolePrivsAdmin"), null, "event=add"), null, "roleName=ADDERS", "value=3", "event=goto");
        submit(system, null, "roleAdminSysPrivsTable:sysPriv:" + row(system, "roleAdminSysPrivsTable:value", "ADD ANY TARGET") + "=true", "event=finish");
        String roles = submit(submit(get("/console/admin/rep/userAdmin"), null, "event=add"), null, "userName=vpark", "userPassword=Secret12",
                              "verifyPassword=Secret12", "value=2", "event=goto");
        submit(roles, null, "roleShuttle:trailing:items=PUBLIC", "roleShuttle:trailing:items=ADDERS", "event=finish");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=vpark&userPassword=Secret12");
        String add = submit(get("/console/targets$ctxType=All_20Targets"), null, "event=add");
        assertTrue(add, add.contains("<h1>Add Target: Select Host</h1>"));
    }

    @Test
    public void anAdministratorsRuleGoesToTheUserChosenOnItsDeletionsSearch() throws Exception
    {
        // a new administrator's rule; the administrator deleted from the list, OP typed and searched on its deletion page, OPS1
        // chosen on the search's list and taken back, then OK and yes, each page as drawn: the rule is OPS1's
        newAdministrator("hward", "hw@example.com");
        allHostsRule("HW hosts");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        String options = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "HWARD"), "event=delete");
        String users = submit(options, null, "userChoice=OP", "event=ct_search");
        assertTrue(users, users.contains("<option value=\"OPS1\">OPS1</option>") && !users.contains("JSMITH") && !users.contains("changeUser"));
        submit(submit(submit(users, null, "select=true"), null, "event=ct_ok"), null, "event=cfm_yes");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select owner from mgmt_notify_rules where rule_name = 'HW hosts'");
            assertTrue(rs.next());
            assertEquals("OPS1", rs.getString(1));
        }
    }

    @Test
    public void anAdministratorsDeletionAnsweredNoOnItsConfirmationKeepsItAndTheListDrawsNoneOfTheConfirmationsEvents() throws Exception
    {
        // the administrators list draws delete but not the Yes and No (cfm_yes, cfm_no) of a deletion's confirmation, nor update;
        // JSMITH (no objects of its own) deleted as drawn: its confirmation draws them, and No pressed there keeps JSMITH listed
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        assertTrue(admins, admins.contains("value=\"delete\"") && !admins.contains("value=\"cfm_yes\"") && !admins.contains("value=\"cfm_no\"")
                           && !admins.contains("value=\"update\""));
        String confirm = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "JSMITH"), "event=delete");
        assertTrue(confirm, confirm.contains("This will delete the administrator JSMITH.") && confirm.contains("value=\"cfm_no\""));
        String list = submit(confirm, null, "event=cfm_no");
        assertTrue(list, list.contains("<td>JSMITH</td>") && !list.contains("value=\"cfm_no\""));
    }

    @Test
    public void anAdministratorMadeAgainUnderADeletedOnesNameHasNoneOfItsSubtabs() throws Exception
    {
        // a new administrator's subtabs, All Targets and NetApp Filers, chosen as drawn; the administrator deleted from the list
        // and made again under its name: its subtabs page has a new administrator's (Hosts among them), not NetApp Filers
        newAdministrator("nlee", "nl@example.com");
        String tabs = submit(get("/console/pref/customTab"), null, "folderShuttle:trailing:items=All Targets||",
                             "folderShuttle:trailing:items=netapp_filer||", "event=reorderFolders");
        assertTrue(tabs, tabs.contains("<option value=\"netapp_filer||\" selected>") && !tabs.contains("<option value=\"Hosts||\" selected>"));
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        submit(submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "NLEE"), "event=delete"), null, "event=cfm_yes");
        newAdministrator("nlee", "nl@example.com");
        tabs = get("/console/pref/customTab");
        assertTrue(tabs, tabs.contains("<option value=\"netapp_filer||\">") && tabs.contains("<option value=\"Hosts||\" selected>"));
    }

    @Test
    public void aRuleSavedWithNoEventChosenStaysOnItsPageWithTheCodesMessage() throws Exception
    {
        // a new rule on all hosts, OK on its general page as drawn, nothing chosen on the other tabs
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String page = submit(general, null, "notifRuleName=Nothing chosen", "itemTypeChoice=host", "event=OK");
        assertTrue(page, page.contains("<dt>msg</dt><dd>Correct the following errors.</dd>")
                         && page.contains("No availability, metrics, policies, or jobs selected."));
    }

    /** The agent's upload of that file (written in its upload folder), as an agent uploads what it collected. */
    private static void upload(AgentStandIn agent, File home, String name, String xml) throws Exception
    {
        Files.writeString(home.toPath().resolve("upload/" + name), xml);
        HttpURLConnection c = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void aRegistrationPasswordChosenForDeleteIsTheOneItsConfirmationDrawsAndDeletes() throws Exception
    {
        // a password of one's own added as drawn (its expiry a month on, as the page's locale writes a date), chosen by its row
        // for delete in a new session: the confirmation draws it, and its delete deletes it, the sample's kept
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = submit(get("/console/admin/rpw/rpwAdmin"), null, "event=add");
        String list = submit(add, null, "pwd=Agent123", "verifyPwd=Agent123", "desc=Web hosts agents",
                             "expireDate=" + DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(System.currentTimeMillis() + 30 * 86400000L)), "event=add");
        newSession();
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        list = get("/console/admin/rpw/rpwAdmin");
        String confirm = submit(list, null, password(list, "Web hosts agents"), "event=delete");
        assertTrue(confirm, confirm.contains("<dt>pwdDesc</dt><dd>Web hosts agents</dd>"));
        list = submit(confirm, null, "event=delete");
        assertTrue(list, !list.contains("Web hosts agents") && list.contains("rpwDesc=Database hosts agents"));
    }

    @Test
    public void aRegistrationPasswordsPastExpiryOrWrongOldPasswordIsRefusedWithTheCodesMessage() throws Exception
    {
        // a password of one's own added as drawn with an expiry already past, then with a confirmation that differs, and the
        // sample's edited as drawn with a wrong old password: each page again with that refusal's message alone, nothing stored
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String add = submit(get("/console/admin/rpw/rpwAdmin"), null, "event=add");
        String refused = submit(add, null, "pwd=Agent123", "verifyPwd=Agent123", "desc=Expired agents",
                                "expireDate=" + DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(System.currentTimeMillis() - 86400000L)), "event=add");
        assertTrue(refused, refused.contains("Expiry date cannot be set before or same as the current date."));
        refused = submit(refused, null, "pwd=Agent123", "verifyPwd=Agent124", "desc=Expired agents",
                         "expireDate=" + DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(System.currentTimeMillis() + 30 * 86400000L)), "event=add");
        assertTrue(refused, refused.contains("The password and the confirmation do not match.") && !refused.contains("Expiry date"));
        String list = get("/console/admin/rpw/rpwAdmin");
        String edit = submit(list, null, password(list, "Database hosts agents"), "event=edit");
        refused = submit(edit, null, "oldPwd=NotIt123", "newPwd=Agent456", "confirmPwd=Agent456", "event=update");
        assertTrue(refused, refused.contains("Your operation failed since the input of current password is wrong."));
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select (select count(*) from em_ipw_info where desc_str = 'Expired agents') || ' '"
                                                            + " || (select ipw = md5('welcome1') from em_ipw_info where desc_str = 'Database hosts agents')");
            assertTrue(rs.next());
            assertEquals("0 true", rs.getString(1));
        }
    }

    @Test
    public void aRegistrationPasswordWithoutExpiryEditedAsDrawnStaysWithoutExpiry() throws Exception
    {
        // a password that does not expire (its expiry drawn empty on the edit page), updated as drawn: it still does not
        try (Connection c = repository())
        {
            c.createStatement().executeUpdate("insert into em_ipw_info (pwd_idx, ipw, desc_str, pwd_type, expire_date)"
                                              + " values (md5(md5('Lab12345')), md5('Lab12345'), 'Lab hosts agents', 'persistent', null)");
        }
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String list = get("/console/admin/rpw/rpwAdmin");
        submit(submit(list, null, password(list, "Lab hosts agents"), "event=edit"), null, "event=update");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select expire_date is null from em_ipw_info where desc_str = 'Lab hosts agents'");
            assertTrue(rs.next() && rs.getBoolean(1));
        }
    }

    /** The registration passwords page's choice of the row of that description (RpwTable:selected=its row). */
    private static String password(String list, String description)
    {
        return "RpwTable:selected=" + row(list, "RpwTable:rpwIdx", list.replaceAll("(?s).*\\{rpwIdx=(\\w+), [^}]*rpwDesc=" + description + "}.*", "$1"));
    }

    @Test
    public void theAgentsPageDrawsAPingsErrorAndAnUploadsResult() throws Exception
    {
        // an agent of one's own: on the agents page, ping with a URL where no agent answers, then upload with the agent's, as drawn
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try
        {
            post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            String agents = get("/console/admin/rep/emdConfig/installEmd");
            String none = "http://127.0.0.1:" + freePort() + "/emd/main/";
            String page = submit(agents, null, "emdUrl=" + none, "event=ping");
            assertTrue(page, page.contains("<dt>pingErrMsg</dt><dd>oracle.sysman.emSDK.emd.comm.CommException: Request ping to agent " + none + " failed"));
            page = submit(page, null, "emdUrl=" + agent.getUrl(), "event=upload");
            assertTrue(page, page.contains("<dt>uploadMsg</dt><dd>Agent upload completed successfully.</dd>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void theManagementSystemsHomeIsReachedFromItsLinkAndItsRefreshAfterAnotherTab() throws Exception
    {
        // the services tab opened, then the home by the tab's Overview link; the services tab again, then the home's Refresh
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String services = get("/console/health/healthServices");
        String home = get(services.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Overview</a>.*", "$1"));
        assertTrue(home, home.contains("<ul id=\"repositoryDatabase\">") && !home.contains("<div id=\"services\">"));
        get("/console/health/healthServices");
        String again = get(home.replaceAll("(?s).*<a href=\"/em([^\"]*)\">Refresh</a>.*", "$1").replace("&amp;", "&"));
        assertTrue(again, again.contains("<ul id=\"repositoryDatabase\">") && !again.contains("<div id=\"services\">"));
    }

    @Test
    public void anAdministratorsEditIsHeadedAsAnEditOfItOnEachStep() throws Exception
    {
        // an administrator of one's own edited from the list: its steps, as drawn, are headed with its name
        administrator("hedit", "he@example.com", "MONITOR ENTERPRISE MANAGER");
        String admins = get("/console/admin/rep/userAdmin");
        String edit = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "HEDIT"), "event=edit");
        assertTrue(edit, edit.contains("<h1>Edit Administrator HEDIT: Properties</h1>"));
        String roles = submit(edit, null, "value=2", "event=goto");
        assertTrue(roles, roles.contains("<h1>Edit Administrator HEDIT: Roles</h1>"));
        String review = submit(roles, null, "event=review");
        assertTrue(review, review.contains("<h1>Edit Administrator HEDIT: Review</h1>"));
    }

    @Test
    public void theFindAgentPagesTypeListHasEachTypeOnce() throws Exception
    {
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // a host patching group of one's own (apphost2, taken from linux_servers), made on its wizard as drawn, is a group too
        String wizard = submit(get("/console/ecm/hostpatch/groupsHome"), "configure", "event=configure");
        wizard = submit(wizard, "continue", "targetSelShuttle:leading:items=apphost2.example.com", "targetSelShuttle:trailing:items=dbhost1.example.com", "event=continue");
        submit(submit(submit(wizard, "continue", "event=continue"), "continue", "event=continue"), "finish", "event=finish");
        wizard = submit(submit(get("/console/ecm/hostpatch/groupsHome"), "add", "event=add"), "continue", "groupName=app_servers", "maturity=beta",
                        "targetSelShuttle:trailing:items=apphost2.example.com", "event=continue");
        wizard = submit(wizard, "continue", "repURLTable:length=1", "repURLTable:repURL:0=http://127.0.0.1:9/yum/el5/x86_64", "event=continue");
        wizard = submit(submit(wizard, "continue", "credsToUse=0", "event=continue"), "finish", "event=finish");
        assertTrue(wizard, wizard.contains("Group app_servers has been successfully created."));
        String page = get("/console/admin/rep/emdConfig/emdFindAgent");
        List<String> types = new ArrayList<String>();
        for (Matcher m = Pattern.compile("<option value=\"([^\"]*)\"").matcher(page.replaceAll("(?s).*<select name=\"typeChoice\">(.*?)</select>.*", "$1")); m.find(); )
            types.add(m.group(1));
        assertTrue(page, types.contains("composite") && types.contains("generic_system") && types.contains("host"));
        assertEquals(types.toString(), new HashSet<String>(types).size(), types.size());
    }

    @Test
    public void aRuleOnTwoKeysOfAKeyedMetricNotifiesAnAlertOnEitherKeyAndNotOnAnother() throws Exception
    {
        // a new administrator's rule on all hosts' Filesystem Space Available for the mount points /u01 and / (typed as Add
        // Metrics draws them), e-mailing it: critical alerts of dbhost1 on /u01, / and /tmp queue the first two for it
        newAdministrator("kwest", "kw@example.com");
        filesystemsRule("KW filesystems", "/u01,/");
        try (Connection c = repository())
        {
            c.setAutoCommit(false);
            for (String key : new String[] { "/u01", "/", "/tmp" })
            {
                PreparedStatement ps = c.prepareStatement("select mgmt_violation.log_threshold_violation('host', 'dbhost1.example.com', 'Filesystems',"
                                                          + " 'pctAvailable', ?, null, 25, null, '2', 'Filesystem nearly full', null, null, null, null,"
                                                          + " null, null, null, null, null, null, 1)");
                ps.setString(1, key);
                ps.execute();
            }
            ResultSet rs = c.createStatement().executeQuery("select string_agg(v.key_value || ':' || (q.user_data).device_name, ',' order by v.key_value)"
                                                            + " from mgmt_notify_qtable q join mgmt_violations v on v.violation_guid = (q.user_data).source_guid"
                                                            + " where (q.user_data).rule_name = 'KW filesystems'");
            assertTrue(rs.next());
            assertEquals("/:kw@example.com,/u01:kw@example.com", rs.getString(1));
            c.rollback();
        }
    }

    @Test
    public void theKeysChosenInEditMetricsLookupAreStoredOnTheRule() throws Exception
    {
        // a rule on all hosts' Filesystem Space Available for /u01: its Edit Metric opens the key lookup (handleLaunch, the
        // metric's lookup chosen as drawn), where / is ticked beside /u01 and selected; back on Edit Metric by the closing page's
        // link, its update, then the rule's OK: the rule holds both
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        filesystemsRule("Mount points", "/u01");
        String rules = get("/console/pref/configNotifRules");
        String edit = submit(rules, null, "notifRuleTable:selected=" + row(rules, "notifRuleTable:notifRuleName", "Mount points"), "event=edit");
        assertTrue(edit, edit.contains("name=\"typeRadioButton\" value=\"all\" checked")); // drawn on all hosts, as made
        String lookup = submit(submit(submit(edit, null, "event=switchTabToMetrics"), null, "event=editMetric"), null, "event=handleLaunch");
        String closing = submit(lookup, null, "resultTable:selected:" + row(lookup, "resultTable:index", "/") + "=true", "event=selectValues");
        String update = get(closing.replaceAll("(?s).*<a href=\"/em([^\"]+)\">Back</a>.*", "$1").replace("&amp;", "&"));
        submit(submit(update, null, "event=doUpdateMetrics"), null, "event=OK");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(key_value, ',' order by key_value) from mgmt_notify_rule_metrics"
                                                            + " where rule_name = 'Mount points'");
            assertTrue(rs.next());
            assertEquals("/,/u01", rs.getString(1));
        }
    }

    @Test
    public void theKeysChosenInAddMetricsLookupAreStoredOnTheRule() throws Exception
    {
        // a new rule's Add Metrics: Filesystem Space Available ticked with its keys to select, its lookup chosen as drawn and opened
        // (handleLaunch), where / and /u01 are ticked and selected; back on Add Metrics by the closing page's link, its add, then
        // the rule's OK: the rule holds both
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String metrics = submit(general, null, "notifRuleName=Looked up", "itemTypeChoice=host", "typeRadioButton=all", "event=switchTabToMetrics");
        String add = submit(submit(metrics, null, "event=addMetrics"), null, "value=all", "event=goto");
        String i = row(add, "addMetrics:metric", "Filesystems|pctAvailable");
        String lov = add.replaceAll("(?s).*<option value=\"([^\"]*)\">Filesystem Space Available \\(%\\)</option>.*", "$1").replace("&amp;", "&");
        String lookup = submit(add, null, "addMetrics:selected:" + i + "=true", "addMetrics:keyValuesChoice:" + i + "=select", "critical=true",
                               "lovUrl=" + lov, "event=handleLaunch");
        String closing = submit(lookup, null, "resultTable:selected:" + row(lookup, "resultTable:index", "/") + "=true",
                                "resultTable:selected:" + row(lookup, "resultTable:index", "/u01") + "=true", "event=selectValues");
        String back = get(closing.replaceAll("(?s).*<a href=\"/em([^\"]+)\">Back</a>.*", "$1").replace("&amp;", "&"));
        submit(submit(back, null, "event=doAddMetrics"), null, "event=OK");
        try (Connection c = repository())
        {
            ResultSet rs = c.createStatement().executeQuery("select string_agg(key_value, ',' order by key_value) from mgmt_notify_rule_metrics"
                                                            + " where rule_name = 'Looked up'");
            assertTrue(rs.next());
            assertEquals("/,/u01", rs.getString(1));
        }
    }

    @Test
    public void theKeyLookupsSearchListsTheKeysMatchingWhatWasTyped() throws Exception
    {
        // a new rule's Add Metrics: Filesystem Space Available's lookup chosen as drawn and opened (handleLaunch); /u typed in its
        // mount point and searched: /u01 listed, / not
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String metrics = submit(general, null, "notifRuleName=Searched", "itemTypeChoice=host", "typeRadioButton=all", "event=switchTabToMetrics");
        String add = submit(submit(metrics, null, "event=addMetrics"), null, "value=all", "event=goto");
        String i = row(add, "addMetrics:metric", "Filesystems|pctAvailable");
        String lov = add.replaceAll("(?s).*<option value=\"([^\"]*)\">Filesystem Space Available \\(%\\)</option>.*", "$1").replace("&amp;", "&");
        String lookup = submit(add, null, "addMetrics:selected:" + i + "=true", "addMetrics:keyValuesChoice:" + i + "=select", "critical=true",
                               "lovUrl=" + lov, "event=handleLaunch");
        String found = submit(lookup, null, "searchName0=/u", "event=search");
        assertTrue(found, found.contains("name=\"resultTable:index:0\" value=\"/u01\"") && !found.contains("value=\"/\""));
    }

    @Test
    public void anotherAdministratorsScheduleChosenAndEditedIsTheOneStored() throws Exception
    {
        // as SYSMAN, OPS1's schedule chosen on the schedule page and edited: its rotation step as drawn, then its Mondays from
        // 9 am to 5 pm filled with OPS1's address, finish: OPS1's schedule holds them, SYSMAN's is as it was
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String sysman = schedule("SYSMAN");
        String rotation = submit(submit(get("/console/pref/schedule"), null, "userChoice=OPS1", "event=changeUser"), null, "event=edit");
        String addresses = submit(rotation, null, "event=continue");
        submit(submit(addresses, null, "batchEmail=ops1@example.com", "day0=1", "event=batchFillin"), null, "event=finish");
        assertEquals("ops1@example.com:8", schedule("OPS1"));
        assertEquals(sysman, schedule("SYSMAN"));
    }

    @Test
    public void theSchedulesUserSearchListsTheUsersWhoseNamesHoldTheTextTyped() throws Exception
    {
        // as SYSMAN, OP typed in the schedule's user and its searchUser pressed as drawn: the users found (OPS1) to choose from,
        // with no return to an administrator's deletion; OPS1 chosen there and its changeUser pressed as drawn: OPS1's schedule
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String found = submit(get("/console/pref/schedule"), null, "userChoice=OP", "searchUser=true");
        assertTrue(found, found.contains("<h1>Search and Select User</h1>") && found.contains("<option value=\"OPS1\">")
                          && !found.contains("<option value=\"SYSMAN\">") && !found.contains("name=\"select\""));
        String shown = submit(found, null, "userChoice=OPS1", "changeUser=true");
        assertTrue(shown, shown.contains("<dt>header</dt><dd>Notification Schedule - OPS1</dd>"));
    }

    @Test
    public void theSuspensionPageOfTheUserChosenOnTheScheduleCancelsBackToThatUsersSchedule() throws Exception
    {
        // as SYSMAN, a new administrator chosen on the schedule page as its suspension is opened (userChoice, disPeriod),
        // then the suspension page's cancel: that administrator's schedule
        newAdministrator("kwhite", "kw@example.com");
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String suspension = submit(get("/console/pref/schedule"), null, "userChoice=KWHITE", "event=disPeriod");
        assertTrue(suspension, suspension.contains("Edit Suspended Notification - KWHITE"));
        String schedule = submit(suspension, null, "event=cancel");
        assertTrue(schedule, schedule.contains("<dt>header</dt><dd>Notification Schedule - KWHITE</dd>"));
    }

    @Test
    public void anAlertsDetailsListTheCommandItsRuleCalled() throws Exception
    {
        // an OS command method of one's own (/bin/true) ticked on a rule on all hosts: a critical alert of dbhost1, once the
        // command is called for it (within two minutes), lists the call among its details' notifications
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String methods = get("/console/admin/rep/notifDevicesSetup");
        String add = submit(methods, null, choice(methods, "createTypeChoice", "oscommand"), "event=create");
        submit(add, null, "deviceName=call true", "osCommandName=/bin/true", "event=ok");
        allHostsRule("Called hosts", "devices:assign=call true|2");
        alert("fan 8", "Fan 8 stopped");
        String guid = null;
        for (int i = 0; i < 240 && guid == null; i++, Thread.sleep(500))
            try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery("select rawtohex(source_obj_guid) from"
                                                                                              + " mgmt_notification_log where message like 'Called /bin/true%'"))
            {
                guid = rs.next() ? rs.getString(1) : null;
            }
        String details = get("/console/monitoring/alertDetails$target=dbhost1.example.com$type=host$severityGuid=" + guid);
        assertTrue(details, details.contains("<td>Notification</td><td>Called /bin/true (Rule Owner=SYSMAN, Rule Name=Called hosts)</td>"));
    }

    @Test
    public void aRulesJobsAddedAndEditedByCriteriaAreStoredAsDrawnForAnyOwner() throws Exception
    {
        // a rule on all hosts, its Jobs tab (no job to edit or remove yet), Add Jobs by Criteria (pattern chosen) drawing the name
        // and the host jobs' types it keeps and no owner (a pattern is kept for any owner, %): BACKUP% typed, OS Command chosen,
        // added with no state ticked, so drawn again as typed, Succeeded ticked, added; its row's Edit Job by Criteria drawing
        // the name and type held and no owner, Problem ticked, updated; the rule's OK stores them
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String jobs = submit(general, null, "notifRuleName=Backups", "itemTypeChoice=host", "typeRadioButton=all", "event=switchTabToJobs");
        assertTrue(jobs, !jobs.contains("value=\"editJob\"") && !jobs.contains("value=\"removeJobs\""));
        String add = submit(jobs, null, "addJobMode=pattern", "event=addJobs");
        assertTrue(add, add.contains("<option value=\"OSCommand\">OS Command</option>") && !add.contains("name=\"jobOwner\""));
        add = submit(add, null, "jobName=BACKUP%", "jobType=OSCommand", "event=doAddJobPattern");
        assertTrue(add, add.contains("name=\"jobName\" value=\"BACKUP%\"") && add.contains("<option value=\"OSCommand\" selected>"));
        String edit = submit(submit(add, null, "succeeded=true", "event=doAddJobPattern"), null, "event=editJob");
        assertTrue(edit, edit.contains("name=\"jobName\" value=\"BACKUP%\"") && edit.contains("<option value=\"OSCommand\" selected>")
                         && !edit.contains("name=\"jobOwner\"") && !edit.contains("name=\"rowID\""));
        submit(submit(edit, null, "problem=true", "event=doUpdateJobPattern"), null, "event=OK");
        try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery("select job_name || '|' || job_type || '|' || job_owner"
                                                                                          + " || '|' || want_job_succeeded || want_job_problems"
                                                                                          + " from mgmt_notify_rule_jobs where rule_name = 'Backups'"))
        {
            assertTrue(rs.next());
            assertEquals("BACKUP%|OSCommand|%|11", rs.getString(1));
        }
    }

    @Test
    public void aRulesPolicyIsEditedAsDrawnAndItsMetricsAndPoliciesTabsOfferEditAndRemoveOnlyWithRows() throws Exception
    {
        // a rule on all hosts: its Metrics and Policies tabs, with no row, offer no edit or remove; the host policy added on the
        // Policies tab with violations ticked, the tab offers them, and its Edit Policy (no row field, which nothing reads) with
        // clears ticked too, updated; the rule's OK stores both
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String metrics = submit(general, null, "notifRuleName=Patched homes", "itemTypeChoice=host", "typeRadioButton=all", "event=switchTabToMetrics");
        assertTrue(metrics, !metrics.contains("value=\"editMetric\"") && !metrics.contains("value=\"removeMetrics\""));
        String policies = submit(metrics, null, "event=switchTabToPolicies");
        assertTrue(policies, !policies.contains("value=\"editPolicy\"") && !policies.contains("value=\"removePolicies\""));
        String add = submit(policies, null, "event=addPolicies");
        policies = submit(add, null, "addPolicies:selected:" + row(add, "addPolicies:policy", "Critical Patch Advisories for Oracle Homes") + "=true",
                          "violation=true", "event=doAddPolicies");
        assertTrue(policies, policies.contains("value=\"editPolicy\"") && policies.contains("value=\"removePolicies\""));
        String edit = submit(policies, null, "event=editPolicy");
        assertTrue(edit, edit.contains("name=\"violation\" value=\"true\" checked") && !edit.contains("name=\"rowID\""));
        submit(submit(edit, null, "clear=true", "event=doUpdatePolicies"), null, "event=OK");
        try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery("select policy_name || '|' || want_policy_violations"
                                                                                          + " || want_policy_clears from mgmt_notify_rule_policies"
                                                                                          + " where rule_name = 'Patched homes'"))
        {
            assertTrue(rs.next());
            assertEquals("Critical Patch Advisories for Oracle Homes|11", rs.getString(1));
        }
    }

    @Test
    public void aRulesSpecificJobsAreSearchedByTheTypeChosenFromItsListAndEditedAsDrawn() throws Exception
    {
        // a rule on all hosts, its Jobs tab's Add Jobs with specific jobs chosen: the job type drawn as the host jobs' types to
        // choose from; UP typed and OS Command chosen, searched, drawn again as typed and chosen, lists UPTIME and not DISK_USAGE;
        // UPTIME ticked with Succeeded, added; its row's Edit Job (no row field, which nothing reads) with Problem ticked too,
        // updated; the rule's OK stores it
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String jobs = submit(general, null, "notifRuleName=Uptimes", "itemTypeChoice=host", "typeRadioButton=all", "event=switchTabToJobs");
        String add = submit(jobs, null, "addJobMode=specific", "event=addJobs");
        assertTrue(add, add.contains("<option value=\"OSCommand\">OS Command</option>"));
        add = submit(add, null, "jobName=UP", "jobType=OSCommand", "event=searchJobs");
        assertTrue(add, add.contains("name=\"jobName\" value=\"UP\"") && add.contains("<option value=\"OSCommand\" selected>")
                        && add.contains("value=\"UPTIME|OSCommand|SYSMAN\"") && !add.contains("DISK_USAGE|"));
        jobs = submit(add, null, "addJobs:selected:" + row(add, "addJobs:job", "UPTIME|OSCommand|SYSMAN") + "=true", "succeeded=true", "event=doAddJobs");
        String edit = submit(jobs, null, "event=editJob");
        assertTrue(edit, edit.contains("name=\"succeeded\" value=\"true\" checked") && !edit.contains("name=\"rowID\""));
        submit(submit(edit, null, "problem=true", "event=doUpdateJobs"), null, "event=OK");
        try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery("select job_name || '|' || job_type || '|' || job_owner"
                                                                                          + " || '|' || want_job_succeeded || want_job_problems"
                                                                                          + " from mgmt_notify_rule_jobs where rule_name = 'Uptimes'"))
        {
            assertTrue(rs.next());
            assertEquals("UPTIME|OSCommand|SYSMAN|11", rs.getString(1));
        }
    }

    @Test
    public void theTargetsChosenInARulesTargetSelectorAreTheOnesItCovers() throws Exception
    {
        // a rule on hosts, its targets chosen as drawn: the selector opened from General with specific targets chosen, dbhost1 ticked
        // and selected there; back on General (specific targets chosen as stored), the rule saved as drawn covers dbhost1 alone
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String selector = submit(general, null, "notifRuleName=Chosen hosts", "itemTypeChoice=host", "typeRadioButton=individual",
                                 "event=initializeTargetSelection");
        String chosen = submit(selector, null, selector.replaceAll("(?s).*name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\">"
                                                                   + "</td><td>dbhost1.example.com</td>.*", "$1=true"), "event=Add");
        general = get(chosen.replaceAll("(?s).*<a id=\"return\" href=\"../../([^\"]+)\">.*", "/console/$1").replace("&amp;", "&"));
        assertTrue(general, general.contains("value=\"individual\" checked"));
        submit(submit(general, null, "event=switchTabToAvail"), null, "event=OK");
        try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery("select string_agg(target_name, ',') from"
                                                                                          + " mgmt_notify_rule_targets where rule_name = 'Chosen hosts'"))
        {
            assertTrue(rs.next());
            assertEquals("dbhost1.example.com", rs.getString(1));
        }
    }

    /**
     * Creates, as the user logged in, a rule of that name on all hosts' critical Filesystem Space Available alerts of the mount
     * points typed (as Add Metrics draws its key values: a comma between two) that e-mails the user.
     */
    private static void filesystemsRule(String name, String mountPoints) throws Exception
    {
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String metrics = submit(general, null, "notifRuleName=" + name, "itemTypeChoice=host", "typeRadioButton=all", "event=switchTabToMetrics");
        String add = submit(submit(metrics, null, "event=addMetrics"), null, "value=all", "event=goto");
        String i = row(add, "addMetrics:metric", "Filesystems|pctAvailable");
        metrics = submit(add, null, "addMetrics:selected:" + i + "=true", "addMetrics:keyValuesChoice:" + i + "=select",
                         "addMetrics:keyValuesField:" + i + "=" + mountPoints, "critical=true", "event=doAddMetrics");
        submit(submit(metrics, null, "event=switchTabToMethods"), null, "emailCheckbox=true", "event=OK");
    }

    @Test
    public void anAdministratorViewedWhileItsRolesCannotBeReadShowsTheError() throws Exception
    {
        // the repository's roles lookup failing (it is missing for the time): the view draws the SQL error
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String admins = get("/console/admin/rep/userAdmin");
        try (Connection c = repository())
        {
            c.createStatement().execute("alter function mgmt_user.get_user_roles(text) rename to get_user_roles_gone");
            try
            {
                String view = submit(admins, null, "userAdminTable:selected=" + row(admins, "userAdminTable:userName", "OPS1"), "event=view");
                assertTrue(view, view.contains("SQL Error") && view.contains("get_user_roles"));
            }
            finally
            {
                c.createStatement().execute("alter function mgmt_user.get_user_roles_gone(text) rename to get_user_roles");
            }
        }
    }

    @Test
    public void theArchiveOpenedAfterTheExportWasCancelledReturnsHomeSayingNothingIsChosen() throws Exception
    {
        // a plug-in ticked for export, its confirmation cancelled, then the archive's address opened: the plug-ins page says so
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        submit(submit(get("/console/emx/home"), "home", "mpTable:selected:1=on", "event=export"), null, "event=confirmCancelExport");
        String home = get("/console/emx/management_plugin_archive.jar");
        assertTrue(home, home.contains("There are no Management Plug-ins or Plug-in groups selected to export."));
    }
}
