/*
 * Runs console methods that hold statements in the vendor's SQL dialect against the repository
 * reached through the vendor's JDBC URL, and checks what each gives back. start() brings up
 * ConsoleHost, builds the shared URL and seeds rows that several tests read, so it must run before
 * any repository() call. Tests either call console classes directly, with request(), proxy(),
 * baja() and answer() building just enough of a servlet request, session and framework context as
 * dynamic proxies, or drive pages over HTTP through ConsoleHost after a logon. Results are read
 * back through value() and values(), each on its own connection, so they see only rows already
 * committed.
 */
package oracle.sysman.eml.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.admin.rep.proxy.Response;
import oracle.sysman.eml.console.PageCustmznUtil;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.eml.ecm.history.util.ConfigHistoryUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.snap.DataRows;
import oracle.sysman.eml.ecm.snap.MetadataRegistry;
import oracle.sysman.eml.mntr.host.HostSummaryDataObject;
import oracle.sysman.eml.mntr.vltn.AlertClearDataObject;
import oracle.sysman.eml.mntr.vltn.AlertDetailsDataObject;
import oracle.sysman.eml.target.WorkProcessingBean;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.eml.webapp.tmpl.data.TemplatePrivilegeUtils;
import oracle.sysman.eml.target.properties.util.PropertiesUtil;
import oracle.sysman.util.jdbc.ConnectionWrapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Statements of the vendor's dialect run by the console's own methods that hold them, against the repository in
 * the PostgreSQL that PGHOST/PGPORT/PGUSER name (ConsoleHost): the JDBC driver's stand-in translates them.
 */
public class VendorSqlTest
{
    /**
     * Set once in start() and read by every repository() call.
     */
    private static String s_url;

    @BeforeClass
    public static void start() throws Exception
    {
        // Started before the seed rows go in; the HTTP tests and ConsoleHost.context() depend on
        // the running console.
        ConsoleHost.start();
        // Loading the driver class registers it with DriverManager, so getConnection can resolve
        // the jdbc:oracle:thin URL.
        Class.forName("oracle.jdbc.OracleDriver");
        // With neither variable set this gives jdbc:oracle:thin:@localhost:5432:emrep, that is
        // host, port and then the emrep name.
        s_url = "jdbc:oracle:thin:@" + System.getenv().getOrDefault("PGHOST", "localhost") + ":"
            + System.getenv().getOrDefault("PGPORT", "5432") + ":emrep";
        // A new JDBC connection starts in auto-commit mode, so each seed insert stays after this
        // connection closes.
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // rac_database is marked both is_group and is_system, so the MINUS test expects it
            // dropped. oracle_database gets no row here, so the outer-join test expects an empty
            // map for it.
            st.execute("insert into mgmt_type_properties values ('host', 'is_group', '0'), ('host', 'DisplayName', 'Host'), "
                       + "('rac_database', 'is_group', '1'), ('rac_database', 'is_system', '1')");
            // apphost2's open alert (C0..01, the sample rows') and an earlier violation of it (C0..02); two customizations of
            // the home page
            st.execute("insert into mgmt_violations (violation_guid, target_guid) select hextoraw('C0000000000000000000000000000002'), "
                       + "target_guid from mgmt_targets where target_name = 'apphost2.example.com'");
            // Only the first row's condition (type composite) matches the context in
            // anArrayOfObjectsGoesInAsTheirTypeAndComesBackAsObjects, so that test expects exactly
            // one customization.
            st.execute("insert into mgmt_page_customizations (page_name, condition_name, condition_value, customzn_name, customzn_value) "
                       + "values ('home', 'type', 'composite', 'hideAlerts', 'true'), ('home', 'type', 'host', 'hideJobs', 'true')");
            // apphost2's load half an hour and two hours ago, in its time zone
            st.execute("insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value) "
                       + "select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', ' '), ' ', mgmt_global.sysdate_tzrgn(timezone_region) - "
                       + "h * interval '1 hour', h * 10 from mgmt_targets, (values (0.5), (2)) v(h) where target_name = 'apphost2.example.com'");
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // Stops the console once, after the last test of the class.
        ConsoleHost.stop();
    }

    @Test
    public void anOuterJoinKeepsTheTypesWithoutProperties() throws Exception
    {
        // "... FROM mgmt_target_types t, mgmt_type_properties p WHERE t.target_type = p.target_type (+)"
        Map host = TargetUtil.getTargetTypeProperties(request(), "host");
        // host has its DisplayName row from start(), so its map carries the value "Host".
        assertEquals("Host", host.get("DisplayName"));
        // oracle_database has no property rows; the outer join still yields the type with null
        // properties, which must come out as an empty map and not as a missing type.
        assertEquals(new HashMap(), TargetUtil.getTargetTypeProperties(request(), "oracle_database"));
    }

    @Test
    public void aMinusLeavesOutTheSystemTypes() throws Exception
    {
        // "SELECT target_type ... property_name='is_group' ... MINUS SELECT target_type ... 'is_system' ..."
        assertArrayEquals(new Object[] { "composite" }, GroupUtil.getGroupTypes(request()));
    }

    @Test
    public void aDecodeOfTheDatabaseClockGivesItsOffset() throws Exception
    {
        // "SELECT 60*1000*(hours*60 + minutes*DECODE(SIGN(hours), -1, -1, 1)) milliseconds FROM (SELECT ... systimestamp ...)"
        Connection c = repository();
        // Changes only this connection's session time zone, and ConnectionWrapper below reads the
        // offset over this same connection.
        c.createStatement().execute("set time zone 'Pacific/Marquesas'");
        // Pacific/Marquesas is UTC-9:30, so hours is -9 and minutes 30. Since SIGN(hours) is -1,
        // minutes is negated: 60*1000*(-9*60 - 30) = -34,200,000 ms.
        assertEquals(-(9 * 60 + 30) * 60 * 1000, new ConnectionWrapper((OracleConnection)c, null).getInstanceTimeZone().getRawOffset());
    }

    @Test
    public void aBlockOfTwoCallsGivesBothOutParameters() throws Exception
    {
        // "begin ? := mgmt_user.has_priv(?, ?, ?, ?); ? := mgmt_avail.get_avail_current_status(?,?); end;"
        Method m = Class.forName("oracle.sysman.eml.mntr.metrics.UserDefinedMetricsDataObject")
            .getDeclaredMethod("getTargetStatusAndPrivileges", BajaContext.class, String.class, String.class);
        // The method is fetched with getDeclaredMethod, so access is opened before it is invoked;
        // invoke with a null target calls it as a static method.
        m.setAccessible(true);
        Object[] superUser = (Object[])m.invoke(null, baja(request()), "apphost2.example.com", "host");
        // The block's two OUT values come back together: the privilege check as TRUE for SYSMAN
        // and apphost2's availability status as the integer 0.
        assertArrayEquals(new Object[] { Boolean.TRUE, 0 }, superUser);
    }

    @Test
    public void aPackageConstantPassedToACallIsItsFunction() throws Exception
    {
        // "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?,?); end;"
        assertTrue(PropertiesUtil.getHasPriv(ConsoleHost.context(), request(), "apphost2.example.com", "host"));
    }

    @Test
    public void aDateOutParameterTakesTheTimestampTheFunctionGives() throws Exception
    {
        // "begin em_metric_ui.acknowledge_alert (p_target_name => ?, ..., p_ack_when => ?); end;", p_ack_when a Types.DATE
        Page page = new Page("monitoring/alertDetails");
        // target, type and severityGuid choose the earlier violation C0..02 that start() inserted
        // for apphost2.
        page.setProperty("target", "apphost2.example.com");
        page.setProperty("type", "host");
        page.setProperty("severityGuid", "C0000000000000000000000000000002");
        // An empty parameter map is enough for this event, since everything the method needs is on
        // the page.
        AlertDetailsDataObject.acknowledgeAlert(baja(request()), page, new PageEvent("acknowledgeAlert", new HashMap<String, String[]>()));
        // After acknowledging, the row names the acting user, which is SYSMAN because request()
        // logs in as SYSMAN.
        assertEquals("SYSMAN", value("select acknowledged_by from mgmt_violations where violation_guid = hextoraw('C0000000000000000000000000000002')"));
    }

    @Test
    public void anArrayOfRawsGoesInAsBinaryValues() throws Exception
    {
        // "begin emd_mntr.clear_metric_severity(?,?,?); end;", the GUIDs an ARRAY of RAW
        HttpServletRequest request = request();
        // The GUIDs to clear reach doOK through the session cache, not through the event's
        // parameters.
        CacheManager cache = (CacheManager)ServiceUtil.getService(ConsoleHost.context(), CacheManager.class.getName());
        // The cache key repeats the page name and the returnUrl set below; doOK is expected to
        // find the GUID list under that key in this request's session.
        cache.setCachedObject(request.getSession(), "monitoring/alertClearConfirm/em/console/events",
                              new Vector<String>(Arrays.asList("C0000000000000000000000000000001")), Long.MAX_VALUE);
        Page page = new Page("monitoring/alertClearConfirm");
        page.setProperty("returnUrl", "/em/console/events");
        AlertClearDataObject.doOK(baja(request), page, new PageEvent("ok", new HashMap<String, String[]>()));
        // C0..01 is apphost2's open alert from the sample rows; once cleared, no current-severity
        // row should remain for it.
        assertEquals("0", value("select count(*) from mgmt_current_severity where severity_guid = hextoraw('C0000000000000000000000000000001')"));
    }

    @Test
    public void anArrayOfObjectsGoesInAsTheirTypeAndComesBackAsObjects() throws Exception
    {
        // "begin em_page_custmzn.get_matching_page_customzns(?,?,?); end;": SMP_EMD_NVPAIR_ARRAY in and out
        ArrayList<String[]> context = new ArrayList<String[]>();
        // One name/value pair, type = composite, bound as the SMP_EMD_NVPAIR_ARRAY argument.
        context.add(new String[] { "type", "composite" });
        Collection<?> customizations = PageCustmznUtil.getPageCustmznMetaData((OracleConnection)repository(), "home", context);
        // The host-conditioned customization does not match, so only hideAlerts is returned.
        assertEquals(1, customizations.size());
        // Each returned element is an object array of name and value, read back from the OUT
        // collection.
        assertArrayEquals(new Object[] { "hideAlerts", "true" }, (Object[])customizations.iterator().next());
    }

    @Test
    public void aConditionInParenthesesIsOneOfTheWhereClausesConditions() throws Exception
    {
        // "... FROM tbls tab, tbls p WHERE (tab.metadata_id = p.metadata_id (+)) AND (tab.parent_table_name = p.table_name (+)) ..."
        ArrayList<?> categories = ConfigHistoryUtil.getCategoryData(repository(), Locale.US, (ArrayList)null);
        // Element 2 of each category row holds its name; the parenthesized outer joins must keep
        // the Hardware category.
        assertTrue(categories.stream().anyMatch(c -> "Hardware".equals(((Object[])c)[2])));
    }

    @Test
    public void aPackageFunctionNamedWithoutArgumentsIsCalledByABlockThatSelectsIntoABind() throws Exception
    {
        // "BEGIN SELECT mgmt_ecm_hostpatch.hostpatch_container_location INTO ? FROM dual; END;"
        CallableStatement call = repository().prepareCall(HostPatchSql.CONTAINER_LOCATION_STMT);
        // The single bind is the INTO target of the block's SELECT, so it is registered as a
        // VARCHAR OUT parameter.
        call.registerOutParameter(1, Types.VARCHAR);
        call.execute();
        // The location comes back exactly as stored, with its %emd_root% placeholder still in it.
        assertEquals("%emd_root%/hostpatch", call.getString(1));
    }

    @Test
    public void aBlockWithDeclarationsAndAnExceptionHandlerRunsWithItsBinds() throws Exception
    {
        // "DECLARE vName VARCHAR2(32) := ?; ... BEGIN INSERT ...; EXCEPTION WHEN unique_constraint THEN UPDATE ...; END;"
        Connection c = repository();
        // The first call inserts the parameter row.
        ParametersSql.setParameterValue(c, ParametersSql.PATCH_VALIDATION, "true");
        // The second call for the same parameter hits the unique-constraint handler, which runs
        // the UPDATE instead.
        ParametersSql.setParameterValue(c, ParametersSql.PATCH_VALIDATION, "false");
        c.commit();
        // Reading back 'false' shows that the handler's UPDATE ran and replaced the first value.
        assertEquals("false", ParametersSql.getParameterValue(c, ParametersSql.PATCH_VALIDATION));
    }

    @Test
    public void anHourIsOneTwentyFourthOfADayAsTheVendorDividesNumbers() throws Exception
    {
        // "... data.collection_timestamp >= mgmt_global.SYSDATE_TZRGN(tgt.timezone_region)-1/24 ..."
        PreparedStatement query = repository().prepareStatement((String)hostSummary("getSummaryQuery", "current", "cpu", false));
        query.setString(1, "apphost2.example.com");
        query.setString(2, "host");
        // 1/24 of a day is one hour. Of apphost2's load rows (value 5 from half an hour ago, 20
        // from two hours ago), only 5 is recent enough, read from column 3.
        assertEquals(Arrays.asList("5"), values(query.executeQuery(), 3));
    }

    @Test
    public void aDateLessANumberOfDaysBoundAsADoubleIsThatMuchEarlier() throws Exception
    {
        // "... cdata.collection_timestamp >= mgmt_global.SYSDATE_TZRGN(tgt.timezone_region)-?", the days setDouble
        PreparedStatement query = repository().prepareStatement((String)hostSummary("getSummaryQueryForPrograms", "current", "' '",
                                                                                     "mgmt_metric.generate_metric_guid('host', 'Load', ' ')"));
        // The target's GUID is bound as its hex text, taken from mgmt_targets.
        query.setString(1, value("select rawtohex(target_guid) from mgmt_targets where target_name = 'apphost2.example.com'"));
        // getTimeDiff turns "1/24" into a Double number of days, about 0.0417, which is bound with
        // setDouble.
        query.setDouble(2, (Double)hostSummary("getTimeDiff", "1/24"));
        // As in the hour test, only the half-hour-old load of 5 lies within the window; column 4
        // holds the value here.
        assertEquals(Arrays.asList("5"), values(query.executeQuery(), 4));
    }

    @Test
    public void theSqlSearchNamesItsColumnsByTheirUpperCaseLabelsAndReadsAsTheViewUser() throws Exception
    {
        // SqlQueryResult looks up each column's heading by its label (LBL_HOSTNAME) on a view connection
        CookieHandler.setDefault(new CookieManager());
        ConsoleHost.post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = ConsoleHost.get("/console/ecm/search/searchPage?SearchType=ORACLE_PRODUCTS&event=sqlsearch");
        // The page is the assertion message, so a failure shows what was rendered; the heading
        // "Host Name" shows that the label was found.
        assertTrue(page, page.contains("<th>Host Name</th>") && page.contains("<td>dbhost1.example.com</td>"));
    }

    @Test
    public void anOuterJoinOnALikeKeepsTheRepositorysJobsWithoutErrors() throws Exception
    {
        // HealthRepOpsBeanInfo: "... FROM mgmt_performance_names a, user_jobs b, ... WHERE ... AND b.what(+) LIKE (a.dbms_jobname||'%') ..."
        CookieHandler.setDefault(new CookieManager());
        ConsoleHost.post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = ConsoleHost.get("/console/health/healthRepOp");
        // The health page must list the DBMS jobs section and render its errorMessage entry empty.
        assertTrue(page, page.contains("Repository DBMS Jobs") && page.contains("<dt>errorMessage</dt><dd></dd>"));
    }

    @Test
    public void aBlobSelectedForUpdateIsWrittenToItsRow() throws Exception
    {
        // "INSERT ... EMPTY_BLOB()", then "SELECT CONTENT FROM MGMT_URL_CACHE WHERE URL = ? FOR UPDATE" and its BLOB written
        URL url = new URL("http://example.com/patches.xml");
        Connection c = repository();
        // save inserts the row with an empty BLOB and then writes the bytes into the row selected
        // FOR UPDATE.
        new Response(url, Response.CONTENT_TYPE_CHARACTER, "<patches/>".getBytes(StandardCharsets.UTF_8)).save(c);
        // A second Response for the same URL has no content of its own until load reads the cached
        // row.
        Response cached = new Response(url);
        // load returns true when a row for the URL is found.
        assertTrue(cached.load(c));
        // The bytes read back decode to the same text that was saved.
        assertEquals("<patches/>", new String(cached.getContent(), StandardCharsets.UTF_8));
    }

    @Test
    public void aBlobSelectedFromItsRowIsWrittenToIt() throws Exception
    {
        // NewAPIUtil.insertMPEntries: "insert into mgmt_mp_files (...) VALUES (..., empty_blob())", then "select
        // file_contents from mgmt_mp_files where file_id = ? and mp_guid = (...)" and its BLOB written
        String content = "<TargetMetadata META_VER=\"1.0\" TYPE=\"lob_demo\"/>";
        java.io.ByteArrayOutputStream archive = new java.io.ByteArrayOutputStream();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        // The Inventory main attribute names the archive entry that lists the plug-in's contents.
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        manifest.getMainAttributes().putValue("Inventory", "Inventory");
        // The jar must be closed, which writes its directory, before its bytes are taken below.
        try (java.util.jar.JarOutputStream jar = new java.util.jar.JarOutputStream(archive, manifest))
        {
            // In the inventory, PATH 1 and PATH 2 name entries "1" and "2" below. Entry 1
            // describes the plug-in and points to lob_demo.xml, whose text is entry 2.
            String[][] entries = { { "Inventory", "<Inventory><TEDesc NAME=\"lob_demo\" VER=\"1.0\" PATH=\"1\">"
                                     + "<TEEntryDesc ID=\"lob_demo.xml\" PATH=\"2\"/></TEDesc></Inventory>" },
                                   { "1", "<ManagementPlugin NAME=\"lob_demo\" VERSION=\"1.0\"><FunctionalDescription messageText=\"d\"/>"
                                     + "<RequirementsDescription messageText=\"r\"/><TEEntry ID=\"lob_demo.xml\" "
                                     + "TYPE=\"TARGET_TYPE_DEFINITION\" NAME=\"metadata/lob_demo.xml\"/></ManagementPlugin>" },
                                   { "2", content } };
            for (String[] e : entries)
            {
                // Each pair is an entry name followed by its UTF-8 text.
                jar.putNextEntry(new java.util.zip.ZipEntry(e[0]));
                jar.write(e[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        oracle.sysman.emx.ImportMPOperation op = new oracle.sysman.emx.ImportMPOperation();
        Connection c = repository();
        // loadMPA must run first: importManagementPlugin is given the keys of the plug-ins it
        // found.
        op.loadMPA(new java.io.ByteArrayInputStream(archive.toByteArray()), c);
        // The PLUGINS entry of the import's result must be an empty map.
        assertEquals("{}", op.importManagementPlugin(op.getManagementPlugins().keySet(), c).get("PLUGINS").toString());
        // convert_from decodes the stored bytes as UTF-8, so the row must hold exactly the
        // metadata text written into the BLOB.
        assertEquals(content, value("select convert_from(file_contents, 'UTF8') from mgmt_mp_files where file_id = 'lob_demo.xml'"));
    }

    @Test
    public void aDeploymentFoundNoneOfIsInsertedOnceAndItsErrorsTakeTheSequencesValues() throws Exception
    {
        // NewAPIUtil.addDeployment: "BEGIN UPDATE mgmt_mp_deployments ... ; IF SQL%NOTFOUND THEN INSERT ... END IF; ... END;",
        // then "insert into mgmt_mp_deployment_errors (...) VALUES (..., mgmt_mp_seq.nextval)" and the error's substitutions
        // "values (mgmt_mp_seq.currval, ?, ?)"; the second call updates the deployment and replaces its error
        Connection c = repository();
        // The plug-in row must exist first, because addDeployment looks up its mp_guid.
        c.createStatement().execute("insert into mgmt_management_plugins (target_type, mp_version, mp_guid, hwm_status) "
                                    + "values ('seq_demo', '1.0', mgmt_mp.generate_mp_guid('seq_demo', '1.0'), 0)");
        oracle.sysman.emx.ManagementPluginKey key = new oracle.sysman.emx.ManagementPluginKey("seq_demo", "1.0");
        // Both ids go to the same key and agent: the first call finds no deployment and inserts
        // one, and the second updates it and replaces its error.
        for (String id : new String[] { "UNKNOWN_ERROR", "AGENT_OPERATION_ERROR" })
            oracle.sysman.emx.NewAPIUtil.addDeployment(key, "agent1", oracle.sysman.emx.StatusInfo.getErrorStatusInfo(
                key, "agent1", "oracle.sysman.emx.EmxMsg", id, new String[] { "dbhost1" }), c);
        // Expected: one deployment row for agent1, and a single error row that carries the second
        // id and joins by msg_guid to its substitution dbhost1.
        assertEquals("1 AGENT_OPERATION_ERROR dbhost1", value("select (select count(*) from mgmt_mp_deployments where agent = 'agent1') "
                                                            + "|| ' ' || e.msg_id || ' ' || s.substitution from mgmt_mp_deployment_errors e "
                                                            + "join mgmt_mp_nls_substitutions s using (msg_guid) where e.agent = 'agent1'"));
    }

    @Test
    public void aDateLessADateIsANumberOfDays() throws Exception
    {
        // "SELECT ..., start_time - sysdate days_until_start, ... FROM mgmt_job_schedule WHERE schedule_id = HEXTORAW( ? )", getFloat
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // frequency_code 1 on both rows. C1 started an hour ago, so days_until_start is about
            // -0.0417; C2 starts in an hour, about +0.0417.
            st.execute("insert into mgmt_job_schedule (schedule_id, frequency_code, start_time) values (hextoraw('C1'), 1, sysdate() - "
                       + "interval '1 hour'), (hextoraw('C2'), 1, sysdate() + interval '1 hour')");
            // A schedule in the past gives a negative day count.
            assertTrue(new ScheduleData(c, "C1").isOnceAndPast());
            // A start still ahead gives a positive count, so the schedule is not past.
            assertFalse(new ScheduleData(c, "C2").isOnceAndPast());
        }
    }

    @Test
    public void aQuotedUpperCaseNameIsTheNameUnquoted() throws Exception
    {
        // DataRows: "SELECT \"HOSTNAME\", ... FROM \"MGMT_ECM_CSA_GENERAL_INFO\" WHERE \"ECM_SNAPSHOT_ID\" = HEXTORAW(?)"
        OracleConnection c = (OracleConnection)repository();
        ArrayList<String[]> snapshot = new ArrayList<String[]>();
        // A column/value pair that limits the rows to one snapshot, bound through HEXTORAW.
        snapshot.add(new String[] { "ECM_SNAPSHOT_ID", "CA000000000000000000000000000001" });
        // The metadata for this snapshot type's version 1 builds the quoted query against
        // MGMT_ECM_CSA_GENERAL_INFO.
        DataRows rows = MetadataRegistry.getMetadata("oracle_csa_client", "client_config", (short)1, c)
            .retrieveData("MGMT_ECM_CSA_GENERAL_INFO", false, null, snapshot, c);
        // The first column of the first row is the quoted HOSTNAME, expected to be laptop7.
        assertEquals("laptop7", ((Object[])rows.getDataRows().get(0))[0]);
    }

    @Test
    public void aRawComparedWithAStringIsComparedAsItsHex() throws Exception
    {
        // LogFileAlertsSql: "... )data, mgmt_metrics_composite_keys comp WHERE data.key_value = comp.composite_key(+) ...", a string and a RAW
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // The composite key is the raw byte E1, with the log file path as its first key part.
            st.execute("insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value) "
                       + "select target_guid, hextoraw('E1'), '/var/log/secure' from mgmt_targets where target_name = 'dbhost1.example.com'");
            // The severity's key_value is the lower-case text 'e1', so the page can show the log
            // file only if the outer join matches this text with the raw key E1.
            st.execute("insert into mgmt_current_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, severity_guid) "
                       + "select target_guid, mgmt_metric.generate_metric_guid('host', 'LogFileMonitoring', 'log_file_match_count'), 'e1', "
                       + "sysdate(), 20, null from mgmt_targets where target_name = 'dbhost1.example.com'");
        }
        CookieHandler.setDefault(new CookieManager());
        ConsoleHost.post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = ConsoleHost.get("/console/monitoring/host/mgmt/logFileAlerts?target=dbhost1.example.com&type=host");
        // The path is present only if the join found the composite key row.
        assertTrue(page, page.contains("/var/log/secure"));
    }

    @Test
    public void aClobOutParameterOfAFunctionGivingTextIsReadAsAClob() throws Exception
    {
        // RcaDetailPageHandler: "begin mgmt_rca.get_rca_details(?,?,?,?,?,?,?,?,?,?,?,?); end;", its OUT 12 registered as a CLOB
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // Every row here uses the same md5 expression for target_guid, so all of them refer to
            // the shop target.
            st.execute("insert into mgmt_targets (target_name, target_type, target_guid, timezone_region) "
                       + "values ('shop', 'composite', decode(md5('composite;shop'), 'hex'), 'UTC')");
            // Severity 5E ties the current severity, the violation and the RCA summary together.
            st.execute("insert into mgmt_current_severity (target_guid, severity_guid, metric_name, severity_code, message, collection_timestamp) "
                       + "values (decode(md5('composite;shop'), 'hex'), hextoraw('5E'), 'Response', 25, 'shop is down', sysdate())");
            st.execute("insert into mgmt_violations (violation_guid, target_guid, violation_level, message, collection_timestamp) "
                       + "values (hextoraw('5E'), decode(md5('composite;shop'), 'hex'), 25, 'shop is down', sysdate())");
            // The RCA summary, event 5F, points at severity 5E; the page below asks for that
            // severity.
            st.execute("insert into mgmt_rca_summary (event_guid, target_guid, severity_guid, last_update_id) "
                       + "values (hextoraw('5F'), decode(md5('composite;shop'), 'hex'), hextoraw('5E'), 1)");
        }
        CookieHandler.setDefault(new CookieManager());
        ConsoleHost.post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String page = ConsoleHost.get("/console/rca/rcaDetails?target=shop&type=composite&severityGuid=5E");
        // The message comes from the text that the function returns through the CLOB OUT
        // parameter.
        assertTrue(page, page.contains("shop is down"));
    }

    @Test
    public void aUserLogsInByNameInAnyCaseAndIsTheUpperCaseName() throws Exception
    {
        // ConnectionService.validateEMCredential: a connection as the user given, then "SELECT user FROM dual" names the EM user
        CookieHandler.setDefault(new CookieManager());
        // The mixed-case name SysMan must still log in.
        ConsoleHost.post("/console/logon/logon", "userName=SysMan&userPassword=sysman");
        String page = ConsoleHost.get("/console/ecm/track/history/historyHostConfig$target=dbhost1.example.com$type=host");
        // The history page titles itself with the EM user in upper case.
        assertTrue(page, page.contains(" (SYSMAN) - "));
    }

    @Test
    public void aFunctionsRowResultIsOneObjectValue() throws Exception
    {
        // CredentialManager: "BEGIN ? := MGMT_CREDENTIAL.get_target_creds_default(?,?,?,?); END;", its result a STRUCT MGMT_CRED_RECORD
        // (SYSMAN's host credentials for dbhost1 in the sample rows)
        assertArrayEquals(new String[] { "dbadmin", "secret1" }, CredsUtil.getCreds(repository(), "dbhost1.example.com", "host", "HostCreds", "SYSMAN"));
    }

    @Test
    public void aTreeOfRowsJoinedToOthersIsInTheOrderOfItsSiblingsItsBindsSetByName() throws Exception
    {
        // CSObject: "SELECT ... FROM mgmt_cs_hierarchy cs, (SELECT ... :lcode ...) rf, (...) r WHERE cs.child_guid = rf.rulefolder_guid(+) ...
        // start with cs.parent_guid = hextoraw(:cs_guid) connect by prior cs.child_guid = cs.parent_guid order siblings by cs.child_position"
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // Standard C5 heads the tree. Its folders and rules are inserted with the later ones
            // first, so the shown order can come only from child_position.
            st.execute("insert into mgmt_cs_config_standard (cs_guid, cs_iname, cs_dname, author, version, owner, target_type, cqs_valid) "
                       + "values (hextoraw('C5'), 'Hosts', 'Host Settings', 'SYSMAN', '1.0', 'SYSMAN', 'host', 1)");
            st.execute("insert into mgmt_cs_rulefolder (cs_guid, rulefolder_guid, rulefolder_dname) values (hextoraw('C5'), hextoraw('F1'), "
                       + "'Later folder'), (hextoraw('C5'), hextoraw('F2'), 'First folder')");
            st.execute("insert into mgmt_cs_rule (cs_guid, rule_guid, rule_dname) values (hextoraw('C5'), hextoraw('A1'), 'Later rule'), "
                       + "(hextoraw('C5'), hextoraw('A2'), 'First rule')");
            // Under C5, F2 is at position 1 and F1 at position 2; A2 sits under F2 and A1 under
            // F1. Order siblings gives F2, A2, F1, A1.
            st.execute("insert into mgmt_cs_hierarchy (parent_guid, child_guid, child_type, child_position) values (hextoraw('C5'), hextoraw('F1'), "
                       + "2, 2), (hextoraw('C5'), hextoraw('F2'), 2, 1), (hextoraw('F1'), hextoraw('A1'), 3, 1), (hextoraw('F2'), hextoraw('A2'), 3, 1)");
        }
        CookieHandler.setDefault(new CookieManager());
        ConsoleHost.post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // Opens the browser session for standard C5 first; the tree request after it uses that
        // session.
        ConsoleHost.get("/console/ecm/compliance/complianceDetailiBrowser?event=newSession&csid=C5&viewType=viewLibrary");
        String tree = ConsoleHost.get("/console/ecm/compliance/complianceDetailTree");
        // the tree shows a node's children before its name
        int[] at = { tree.indexOf("First rule"), tree.indexOf("First folder"), tree.indexOf("Later rule"), tree.indexOf("Later folder") };
        // Children print before their parent, so A2 (First rule), then F2 (First folder), then A1,
        // then F1. Since each index must exceed one already at least zero, every name must also be
        // present.
        assertTrue(tree, at[0] >= 0 && at[0] < at[1] && at[1] < at[2] && at[2] < at[3]);
    }

    @Test
    public void aColumnNamedAsAKeywordOfTheParserIsReadThroughItsOuterJoin() throws Exception
    {
        // WorkProcessingBean.singleCLOBOutputSql: "SELECT o.output FROM MGMT_JOB j, ... WHERE ... AND h.output_id=o.output_id (+)"
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // Each row links the next: the job, its execution, the target, a history step, and the
            // step's output C8.
            st.execute("insert into mgmt_job (job_id, job_name, job_owner) values (hextoraw('C6'), '$$EXECMD_1', 'SYSMAN')");
            st.execute("insert into mgmt_job_exec_summary (execution_id, job_id, status) values (hextoraw('C7'), hextoraw('C6'), 5)");
            st.execute("insert into mgmt_job_target (job_id, execution_id, target_guid) select hextoraw('C6'), hextoraw('C7'), target_guid "
                       + "from mgmt_targets where target_name = 'dbhost1.example.com'");
            st.execute("insert into mgmt_job_history (step_id, job_id, execution_id, step_type, output_id) "
                       + "values (1, hextoraw('C6'), hextoraw('C7'), 1, hextoraw('C8'))");
            st.execute("insert into mgmt_job_output (output_id, output) values (hextoraw('C8'), 'hello')");
        }
        // The CLOB of output C8 is read through the outer join on output_id, and the text comes
        // back with a trailing newline.
        assertEquals("hello\n", WorkProcessingBean.fetchCLOBOnDemand("dbhost1.example.com", "host", "$$EXECMD_1", (OracleConnection)repository()));
    }

    @Test
    public void aRawInARowOfACollectionIsBoundAndANullJoinedByBarsIsEmpty() throws Exception
    {
        // UserData.doFinish: "begin mgmt_user.create_user(?,?,?,?,?); end;", each row of MGMT_USER_PRIVILEGES holding NULL_GUID
        // (byte[]); TargetConfigDataObject.SqlHostTargetsAll: "... LIKE '%' || NLS_UPPER(?) || '%'", no search term bound
        try (Connection c = repository(); Statement st = c.createStatement())
        {
            // Dropping the role first lets the user be created again when the tests run another
            // time.
            st.execute("drop role if exists auditor1");
            // The agent type may already exist, so a conflict is ignored.
            st.execute("insert into mgmt_target_types (target_type, type_display_name) values ('oracle_emd', 'Agent') on conflict do nothing");
            // An agent on dbhost9 makes that host show in the host search below.
            st.execute("insert into mgmt_targets (target_name, target_type, host_name, emd_url) values ('dbhost9.example.com:3872', "
                       + "'oracle_emd', 'dbhost9.example.com', 'http://dbhost9.example.com:3872/emd/main/')");
        }
        CookieHandler.setDefault(new CookieManager());
        ConsoleHost.post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // The add event opens the user editor; the finish event after it submits the new user.
        ConsoleHost.post("/console/admin/rep/userAdmin", "event=add");
        // isSuper=true makes create_user get privilege rows that carry the null GUID as a raw.
        ConsoleHost.post("/console/admin/rep/editUser", "event=finish&userName=auditor1&userPassword=Secret12&verifyPassword=Secret12&isSuper=true");
        // The lower-case name is stored as AUDITOR1, with exactly one SUPER_USER grant.
        assertEquals("1", value("select count(*) from mgmt_priv_grants where grantee = 'AUDITOR1' and priv_name = 'SUPER_USER'"));
        // No search term is sent, so the LIKE pattern's bind is null, and the host must still
        // appear.
        String hosts = ConsoleHost.get("/console/admin/rep/emdConfig/targetHostsSearch");
        assertTrue(hosts, hosts.contains("dbhost9.example.com"));
    }

    @Test
    public void anOutArgumentOfAFunctionIsNoInArgumentOfItsOverload() throws Exception
    {
        // "BEGIN ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ? ); END;", its 4th an OUT: the overload of two IN arguments
        Connection c = repository();
        // Sets SYSMAN as the EM user on this connection; the privilege check below runs on the
        // same connection.
        c.createStatement().execute("select setemusercontext('SYSMAN', 1)");
        String guid = value("select rawtohex(target_guid) from mgmt_targets where target_name = 'dbhost1.example.com'");
        // Only the overload taking two IN arguments fits, since the call's fourth argument is OUT;
        // SYSMAN has the beacon operator privilege there.
        assertTrue(TemplatePrivilegeUtils.hasBeaconOperatorPrivileges(guid, (OracleConnection)c));
    }

    /** A private static method of the host summary's data object, called with those arguments. */
    private static Object hostSummary(String name, Object... args) throws Exception
    {
        // A method matches by name and argument count only, and the first match found is called.
        for (Method m : HostSummaryDataObject.class.getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length)
            {
                // These methods are private, so access is opened before invoke; the null target
                // means they are called as static methods.
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        // Reached only if no declared method has that name and count.
        throw new NoSuchMethodException(name);
    }

    /** A column of each row. */
    private static List<String> values(ResultSet rs, int column) throws Exception
    {
        List<String> values = new ArrayList<String>();
        // Reads until the rows run out, so an empty result gives an empty list.
        while (rs.next())
            values.add(rs.getString(column));
        return values;
    }

    /** The first column of the first row of a query. */
    private static String value(String sql) throws Exception
    {
        // Runs on its own connection, so it sees only committed rows. The connection and result
        // close when the method returns.
        try (Connection c = repository(); ResultSet rs = c.createStatement().executeQuery(sql))
        {
            rs.next();
            return rs.getString(1);
        }
    }

    private static Connection repository() throws Exception
    {
        // Each call opens a new connection as sysman.
        return DriverManager.getConnection(s_url, "sysman", "sysman");
    }

    /** A console request of the repository owner (SYSMAN, a super administrator), its connection already handed out. */
    private static HttpServletRequest request() throws Exception
    {
        final Connection conn = repository();
        final Map<String, Object> attributes = new HashMap<String, Object>();
        // The connection is stored under the attribute name that ConnectionService keys on, so
        // console code uses this connection instead of opening one.
        attributes.put("oracle.sysman.eml.ConnectionService.connection", conn);
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("SYSMAN");
        Map<String, Object> sessionAttributes = new HashMap<String, Object>();
        // The session carries SYSMAN's security context, which the privilege checks read.
        sessionAttributes.put("em.securitycontext", new EMSecurityContext(user));
        final HttpSession session = proxy(HttpSession.class, sessionAttributes);
        // getSession returns the session proxy whatever its arguments; every other request method
        // goes to answer() with the request's own attributes.
        return (HttpServletRequest)Proxy.newProxyInstance(VendorSqlTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                                                          (p, m, a) -> m.getName().equals("getSession") ? session : answer(m, a, attributes));
    }

    private static HttpSession proxy(Class<HttpSession> type, final Map<String, Object> attributes)
    {
        // getServletContext gives the running console's context, and getId always gives "test";
        // other calls use the session's attribute map.
        return (HttpSession)Proxy.newProxyInstance(VendorSqlTest.class.getClassLoader(), new Class<?>[] { type },
                                                   (p, m, a) -> m.getName().equals("getServletContext") ? ConsoleHost.context()
                                                       : m.getName().equals("getId") ? "test" : answer(m, a, attributes));
    }

    /** The framework's context of a request: its services are the console's, a page's URL its name. */
    private static BajaContext baja(final HttpServletRequest request)
    {
        // Every encoder method returns the name of the Page passed first, so an encoded URL is
        // just the page name, such as "monitoring/alertDetails".
        final PageEncoder pages = (PageEncoder)Proxy.newProxyInstance(VendorSqlTest.class.getClassLoader(), new Class<?>[] { PageEncoder.class },
                                                                      (p, m, a) -> ((Page)a[0]).getName());
        // getService returns the console's context for any service asked for. Methods other than
        // the three named here return null.
        return (BajaContext)Proxy.newProxyInstance(VendorSqlTest.class.getClassLoader(), new Class<?>[] { BajaContext.class },
                                                   (p, m, a) -> m.getName().equals("getServletRequest") ? request
                                                       : m.getName().equals("getService") ? ConsoleHost.context()
                                                       : m.getName().equals("getPageEncoder") ? pages : null);
    }

    /** Attributes kept in the map; any other call answers nothing. */
    private static Object answer(Method m, Object[] a, Map<String, Object> attributes)
    {
        // A missing attribute gives null from the map.
        if (m.getName().equals("getAttribute"))
            return attributes.get(a[0]);
        if (m.getName().equals("setAttribute"))
            attributes.put((String)a[0], a[1]);
        if (m.getName().equals("removeAttribute"))
            attributes.remove(a[0]);
        Class<?> t = m.getReturnType();
        // Primitive return types need a non-null value: for example isNew answers false and
        // getMaxInactiveInterval 0; any object type answers null.
        return t == boolean.class ? Boolean.FALSE : t == int.class ? (Object)0 : t == long.class ? (Object)0L : null;
    }
}
