package oracle.sysman.emdrep.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emagent.AgentStandIn;
import oracle.sysman.emdrep.blackout.BlackoutManager;
import oracle.sysman.eml.app.ConsoleHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The agents' uploads as an agent makes them: a host's agent sends the files of its upload folder
 * to the receiver (/fxferrecv) when asked to (EMDClient.uploadData); the loader puts their rows
 * into the repository, and a file it cannot read goes to the receive folder's errors.
 */
public class FxferRecvTest
{
    private static AgentStandIn s_agent;
    /**
     * The agent's home; its upload folder is where each test drops the file that the next
     * uploadData sends.
     */
    private static File s_home;

    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start();
        s_home = Files.createTempDirectory("agent").toFile();
        s_agent = new AgentStandIn(0, s_home, ConsoleHost.url("/fxferrecv"));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        s_agent.stop();
        ConsoleHost.stop();
    }

    private static Connection repository() throws Exception
    {
        return DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                           + "/emrep", "sysman", "sysman");
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    /**
     * Returns the first column of the first row as text, or null when there is no row; the polling
     * loops rely on that null to mean not loaded yet, while count queries yield "0" instead.
     */
    private static String one(Statement st, String sql) throws Exception
    {
        try (ResultSet rs = st.executeQuery(sql))
        {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    public void anUploadedMetricValueIsLoaded() throws Exception
    {
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // rawtohex turns the GUID into hex text that fills the template, and hextoraw turns it
            // back in the lookup below.
            String target = one(st, "select rawtohex(target_guid) from mgmt_targets where target_name = 'dbhost1.example.com'");
            String metric = one(st, "select rawtohex(metric_guid) from mgmt_metrics where metric_name = 'GenericExternalAlertMetric'");
            String xml = new String(getClass().getResourceAsStream("upload-metrics.xml").readAllBytes(), StandardCharsets.UTF_8)
                .replace("@EMD_URL@", s_agent.getUrl()).replace("@TARGET_GUID@", target).replace("@METRIC_GUID@", metric);
            Files.write(new File(s_home, "upload/A0000001.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
            // Sends the files in the upload folder to the receiver; loading happens afterwards,
            // hence the wait.
            EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
            String value = null;
            // The sleep sits in the update part, so the first query runs at once and each later
            // one half a second after; after at most 60 queries, about 30 seconds, the assert sees
            // null.
            for (int i = 0; i < 60 && value == null; i++, Thread.sleep(500))
                value = one(st, "select value from mgmt_metrics_raw where target_guid = hextoraw('" + target + "') and metric_guid = hextoraw('"
                            + metric + "')");
            assertEquals("42.5", value);
        }
    }

    @Test
    public void aHostsUploadAfterItsBlackoutIsStoppedOnItsAgentIsLoaded() throws Exception
    {
        // the sample's blackout of dbhost1 started on its agent (its start job's report), then stopped there by README's
        // BlackoutManager: a value dbhost1's agent collects afterwards is loaded
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            String blackout = one(st, "select rawtohex(blackout_guid) from mgmt_blackouts where blackout_name = 'DBHOST PATCH'");
            // Runs the start-job status update once for each row of dbhost1.example.com, passing
            // that target's own emd_url.
            st.execute("select mgmt_blackout_engine.update_start_job_status('" + blackout + "', emd_url, 2, null) from mgmt_targets"
                       + " where target_name = 'dbhost1.example.com'");
            // Arguments are the database host, port, name, user and password, then the blackout
            // GUID and the agent URL.
            BlackoutManager.main(new String[] { env("PGHOST", "localhost"), env("PGPORT", "5432"), "emrep", "sysman", "sysman", blackout,
                                                s_agent.getUrl() });
            // now is taken after this pause at whole-second resolution: if the stop returned 0.7 s
            // into a second, an immediate now would name that same second, while after the pause
            // it names a later one, so the value is stamped after the stop.
            Thread.sleep(1000);
            String target = one(st, "select rawtohex(target_guid) from mgmt_targets where target_name = 'dbhost1.example.com'");
            String metric = one(st, "select rawtohex(metric_guid) from mgmt_metrics where target_type = 'host' and metric_name = 'Load'"
                                + " and metric_column = 'cpuUtil'");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // Same template with dbhost1's Load cpuUtil metric; its fixed collection time becomes
            // now, and the query filters on now, so only this upload's row can match.
            String xml = new String(getClass().getResourceAsStream("upload-metrics.xml").readAllBytes(), StandardCharsets.UTF_8)
                .replace("@EMD_URL@", s_agent.getUrl()).replace("@TARGET_GUID@", target).replace("@METRIC_GUID@", metric)
                .replace("2026-12-12 09:59:00", now);
            Files.write(new File(s_home, "upload/A0000004.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
            EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
            String value = null;
            for (int i = 0; i < 60 && value == null; i++, Thread.sleep(500))
                value = one(st, "select value from mgmt_metrics_raw where target_guid = hextoraw('" + target + "') and metric_guid = hextoraw('"
                            + metric + "') and collection_timestamp = '" + now + "'");
            assertEquals("42.5", value);
        }
    }

    @Test
    public void anUploadedConfigurationIsItsTargetsCurrentOneAndAnAgentsNewURLItsTargets() throws Exception
    {
        String url = "http://127.0.0.1:3872/emd/main/", secured = "https://127.0.0.1:3872/emd/main/";
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // dbhost1's configuration of a kind of its own (its table as a plug-in ships it, rows kept by their configuration),
            // as its agent uploads a configuration collection: stored as dbhost1's current configuration of that kind
            st.execute("create table mgmt_host_settings_ecm (ecm_snapshot_id bytea, name varchar(64), value varchar(256))");
            // The table just created is the one the upload's ROWSET names; it is made before the
            // upload so the loader has a table to put the row in.
            String target = one(st, "select rawtohex(target_guid) from mgmt_targets where target_name = 'dbhost1.example.com'");
            Files.write(new File(s_home, "upload/A0000005.xml").toPath(),
                        ("<UPLOAD EMD_URL=\"" + url + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\" CONFIG=\"TRUE\" TARGET_GUID=\""
                         + target + "\" COLLECTION_NAME=\"host_settings\" COLLECTION_TIMESTAMP=\"2026-12-12 10:00:00\">\n"
                         + "<ROWSET TABLE=\"MGMT_HOST_SETTINGS_ECM\" CONFIG=\"TRUE\"><ROW><NAME>ntp</NAME><VALUE>pool.example.com</VALUE></ROW>"
                         + "</ROWSET>\n</UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
            EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
            String value = null;
            // Only a row attached to dbhost1's current snapshot counts, with the upload's
            // COLLECTION_NAME matched against snapshot_type.
            for (int i = 0; i < 60 && value == null; i++, Thread.sleep(500))
                value = one(st, "select c.value from mgmt_host_settings_ecm c join mgmt_ecm_gen_snapshot s on s.snapshot_guid = c.ecm_snapshot_id"
                            + " where s.target_name = 'dbhost1.example.com' and s.snapshot_type = 'host_settings' and s.is_current = 'Y'"
                            + " and c.name = 'ntp'");
            assertEquals("pool.example.com", value);
            // its agent secured, its URL now https: its upload's row of its new URL moves its targets there
            Files.write(new File(s_home, "upload/A0000006.xml").toPath(),
                        ("<UPLOAD EMD_URL=\"" + secured + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\">\n"
                         + "<ROWSET TABLE=\"MGMT_CHANGE_AGENT_URL\"><ROW><LAST_EMD_URL>" + url + "</LAST_EMD_URL><EMD_URL>" + secured
                         + "</EMD_URL></ROW></ROWSET>\n</UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
            EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
            // Starts at the old URL so the loop runs; it ends when orcl's URL differs, and a
            // missing orcl row gives null, which also ends it and fails the assert.
            String moved = url;
            for (int i = 0; i < 60 && url.equals(moved); i++, Thread.sleep(500))
                moved = one(st, "select emd_url from mgmt_targets where target_name = 'orcl'");
            assertEquals(secured, moved);
            // No target may be left on the old URL, not just orcl.
            assertEquals("0", one(st, "select count(*) from mgmt_targets where emd_url = '" + url + "'"));
        }
        finally
        {
            try (Connection c = repository(); Statement st = c.createStatement())
            {
                // Moves every target on the https URL back to the old one whether or not the test
                // passed, so later tests see the original URLs.
                st.executeUpdate("update mgmt_targets set emd_url = '" + url + "' where emd_url = '" + secured + "'");
            }
        }
    }

    @Test
    public void anUploadedTargetWithItsMetricDefinitionsAndValuesIsLoaded() throws Exception
    {
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            String xml = new String(getClass().getResourceAsStream("upload-targets.xml").readAllBytes(), StandardCharsets.UTF_8)
                .replace("@EMD_URL@", s_agent.getUrl());
            Files.write(new File(s_home, "upload/A0000002.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
            EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
            String value = null;
            // Joining on type_meta_ver picks the Load metric of the version the uploaded target
            // has.
            for (int i = 0; i < 60 && value == null; i++, Thread.sleep(500))
                value = one(st, "select r.value from mgmt_metrics_raw r join mgmt_targets t on t.target_guid = r.target_guid "
                            + "join mgmt_metrics m on m.metric_guid = r.metric_guid and m.type_meta_ver = t.type_meta_ver "
                            + "where t.target_name = 'webhost3.example.com' and t.emd_url = '" + s_agent.getUrl() + "' and m.metric_name = 'Load'");
            assertEquals("12.5", value);
            // the target uploaded again (its rows are there: the loader updates them), with a later value
            Files.write(new File(s_home, "upload/A0000003.xml").toPath(), xml.replace("09:59:00", "10:00:00").replace("12.5", "13.5")
                        .replace("<DISPLAY_NAME>webhost3.example.com", "<DISPLAY_NAME>webhost3").getBytes(StandardCharsets.UTF_8));
            // The resent file differs in collection time (09:59:00 to 10:00:00), value (12.5 to
            // 13.5) and display name (webhost3.example.com to webhost3), each checked after the
            // wait.
            EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
            // value still holds 12.5 here, so the loop polls until the highest stored value is
            // 13.5.
            for (int i = 0; i < 60 && !"13.5".equals(value); i++, Thread.sleep(500))
                value = one(st, "select max(value) from mgmt_metrics_raw r join mgmt_targets t on t.target_guid = r.target_guid "
                            + "where t.target_name = 'webhost3.example.com'");
            assertEquals("13.5", value);
            assertEquals("webhost3", one(st, "select display_name from mgmt_targets where target_name = 'webhost3.example.com'"));
        }
    }

    @Test
    public void aKeyThatIsNotItsURLsKeyIsRefusedThoughItIsTheKeyOfTheLastURLNamed() throws Exception
    {
        // two secured agents of one host, each with its key; the first's key given with the second's URL is a mismatch, even
        // with the first's URL as the last URL, and the second's key stays
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.execute("insert into em_agent_keys values ('127.0.0.1', 3901, 'key-one'), ('127.0.0.1', 3902, 'key-two')");
            try
            {
                HttpURLConnection h = (HttpURLConnection)new URL(ConsoleHost.url("/fxferrecv?ACTION=HEARTBEAT&EMD_URL=")
                    + URLEncoder.encode("https://127.0.0.1:3902/emd/main/", "UTF-8")
                    + "&X-ORCL-EMCV=10.2.0.4.0&X-ORCL-EMSV=10.2.0.4.0&X-ORCL-EMOV=10.2.0.4.0").openConnection();
                h.setRequestProperty("X-ORCL-EMUR", "https://127.0.0.1:3902/emd/main/");
                h.setRequestProperty("X-ORCL-EMAK", "key-one");
                h.setRequestProperty("X-ORCL-EMLU", "https://127.0.0.1:3901/emd/main/");
                // getResponseCode sends the request; the verdict comes back in the X-ORCL-EMRS
                // header rather than the status code.
                h.getResponseCode();
                assertEquals("KEY_MISMATCH", h.getHeaderField("X-ORCL-EMRS"));
                assertEquals("key-two", one(st, "select agent_key from em_agent_keys where port = 3902"));
            }
            finally
            {
                // Both key rows are removed whatever the outcome, leaving em_agent_keys as it was.
                st.execute("delete from em_agent_keys where port in (3901, 3902)");
            }
        }
    }

    @Test
    public void aMetadataUploadThatDoesNotParseGoesToTheErrorsFolder() throws Exception
    {
        // the agent's metadata upload, as its receiver reads it: the file posted with the handshake parameters
        HttpURLConnection c = (HttpURLConnection)new URL(ConsoleHost.url("/fxferrecv?type=metadata&EMD_URL=")
            + URLEncoder.encode(s_agent.getUrl(), "UTF-8") + "&X-ORCL-EMCV=10.2.0.4.0&X-ORCL-EMSV=10.2.0.4.0&X-ORCL-EMOV=10.2.0.4.0")
            .openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml");
        c.setRequestProperty("X-ORCL-EMUR", s_agent.getUrl());
        // The body stops inside the first element, so it cannot parse; getResponseCode below is
        // what sends it.
        c.getOutputStream().write("<UPLOAD><ROWSET TABLE=\"MGMT_TARGETS\"".getBytes(StandardCharsets.UTF_8));
        // The receiver still answers 200 and reports the parse failure in
        // EM_UPLOAD_NOTIF_RESPONSE.
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getHeaderField("EM_UPLOAD_NOTIF_RESPONSE"), c.getHeaderField("EM_UPLOAD_NOTIF_RESPONSE").startsWith("XML_ERROR"));
        // The errors folder sits under the EMSTATE system property; exactly one file is expected,
        // so no other test may leave one there, and it must hold the posted bytes unchanged.
        File[] errors = new File(System.getProperty("EMSTATE"), "sysman/recv/errors").listFiles();
        assertEquals(1, errors.length);
        assertEquals("<UPLOAD><ROWSET TABLE=\"MGMT_TARGETS\"", new String(Files.readAllBytes(errors[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anUploadWhoseResolvedDuplicatesDiscardJobFailsKeepsItsValues() throws Exception
    {
        // orcl, a duplicate of this agent's, resolved while its upload's targets rowset runs: the state discard job
        // the end of the upload submits fails (the repository has no such job); the upload's value is kept
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            String target = one(st, "select rawtohex(target_guid) from mgmt_targets where target_name = 'dbhost1.example.com'");
            String metric = one(st, "select rawtohex(metric_guid) from mgmt_metrics where metric_name = 'GenericExternalAlertMetric'");
            // One duplicate row for orcl on this agent's URL, its resolved_time an hour past the
            // database's current time.
            st.execute("insert into mgmt_duplicate_targets (target_guid, emd_url, resolved_time) select target_guid, '" + s_agent.getUrl()
                       + "', localtimestamp + interval '1 hour' from mgmt_targets where target_name = 'orcl'");
            try
            {
                // An empty MGMT_TARGETS rowset goes in front of the template's rowset, and the
                // time becomes 09:58:00 so this value is told apart from the first test's, stamped
                // 09:59:00.
                String xml = new String(getClass().getResourceAsStream("upload-metrics.xml").readAllBytes(), StandardCharsets.UTF_8)
                    .replace("@EMD_URL@", s_agent.getUrl()).replace("@TARGET_GUID@", target).replace("@METRIC_GUID@", metric)
                    .replace("<ROWSET", "<ROWSET TABLE=\"MGMT_TARGETS\"></ROWSET>\n<ROWSET").replace("09:59:00", "09:58:00");
                Files.write(new File(s_home, "upload/A0000007.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
                EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
                String value = null;
                for (int i = 0; i < 60 && value == null; i++, Thread.sleep(500))
                    value = one(st, "select value from mgmt_metrics_raw where target_guid = hextoraw('" + target + "') and metric_guid = hextoraw('"
                                + metric + "') and collection_timestamp = '2026-12-12 09:58:00'");
                assertEquals("42.5", value);
            }
            finally
            {
                // The duplicate row is removed even if the test fails.
                st.execute("delete from mgmt_duplicate_targets where emd_url = '" + s_agent.getUrl() + "'");
            }
        }
    }

    @Test
    public void aConfigurationOfATargetNoLongerThereGetsNoPairsOfTheConfigurationBefore() throws Exception
    {
        // dbhost1's configuration of a kind of its own loaded, then one of a target deleted since its agent collected it
        // (its pre-load callback finds no target): its row is not put in dbhost1's configuration
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            st.execute("create table mgmt_host_ntp_ecm (ecm_snapshot_id bytea, name varchar(64), value varchar(256))");
            String dbhost1 = one(st, "select rawtohex(target_guid) from mgmt_targets where target_name = 'dbhost1.example.com'");
            // Each entry names the upload file, the target GUID and the value; the first GUID is
            // dbhost1's.
            String[][] uploads = { { "A0000008", dbhost1, "pool.example.com" }, { "A0000009", "0000000000000000000000000000DEAD", "gone.example.com" } };
            for (String[] u : uploads)
            {
                Files.write(new File(s_home, "upload/" + u[0] + ".xml").toPath(),
                            ("<UPLOAD EMD_URL=\"" + s_agent.getUrl() + "\" VERSION=\"10.2.0.4.0\" CONFIG=\"TRUE\" TARGET_GUID=\"" + u[1]
                             + "\" COLLECTION_NAME=\"host_ntp\" COLLECTION_TIMESTAMP=\"2026-12-12 10:00:00\">\n<ROWSET TABLE=\"MGMT_HOST_NTP_ECM\""
                             + " CONFIG=\"TRUE\"><ROW><NAME>ntp</NAME><VALUE>" + u[2] + "</VALUE></ROW></ROWSET>\n</UPLOAD>\n")
                            .getBytes(StandardCharsets.UTF_8));
                EMDClient.createRemoteEMDClient(s_agent.getUrl()).uploadData();
                // count(*) always returns a row, so the loop waits for "0" to change; it stops
                // once a row with the value is stored or after 60 polls, about 30 seconds.
                String count = "0";
                for (int i = 0; i < 60 && "0".equals(count); i++, Thread.sleep(500))
                    count = one(st, "select count(*) from mgmt_host_ntp_ecm where value = '" + u[2] + "'");
            }
            // string_agg joins with commas the values of all rows on dbhost1's snapshots, so any
            // second row would add a comma and its value and fail the check.
            assertEquals("pool.example.com", one(st, "select string_agg(value, ',') from mgmt_host_ntp_ecm c join mgmt_ecm_gen_snapshot s"
                                                 + " on s.snapshot_guid = c.ecm_snapshot_id where s.target_name = 'dbhost1.example.com'"));
        }
    }
}
