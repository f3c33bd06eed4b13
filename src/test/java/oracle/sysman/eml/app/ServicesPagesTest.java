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
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HexFormat;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import com.evermind.server.rmi.HubProvider;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emagent.AgentStandIn;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.chronos.admin.ChronosResourceBundle;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svclvl.SLRuleMesg;
import oracle.sysman.eml.target.svclvl.SLRuleMesgID;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The services pages as a user meets them (ConsoleHost over the services sample rows: the service
 * "shop" with its tests "home page" and "login" watched by the beacon "bcn1", the aggregate service
 * "allsvc" of shop and store, the test types the repository registers (SeedMetadata), the web application
 * "store" with the requests its J2EE container measured).
 */
public class ServicesPagesTest
{
    private static final String CREATE = "/console/target/svc/create/aggSvcCreateSubSvc?type=aggregate_service";
    private static BrokerService s_hub;
    private static int s_hubPort;

    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        if (s_hub != null)
            s_hub.stop();
        ConsoleHost.stop();
    }

    @Before
    public void logIn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
    }

    @Test
    public void aServicesHomePageShowsItsTestsAndTheirAlertsAndRefreshes() throws Exception
    {
        String home = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
        assertTrue(home, home.contains("<h1>Generic Service: shop</h1>") && home.contains("<dd>home page</dd>")
                         && home.contains("<dd>login</dd>") && home.contains("Test login failed: HTTP 500")
                         && home.contains("<td>455</td>"));
        String refreshed = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service&event=Refresh");
        assertTrue(refreshed, refreshed.contains("<dt>SYSTEM_NAME</dt><dd>shop_system</dd>"));
    }

    @Test
    public void aServicesHomePageLinksReachItsAlertsAndEachAlertsDetails() throws Exception
    {
        // the links the page draws (as its beans' values) from the console's path, not the view's
        String home = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
        assertTrue(follow(home, "perfIconDest").contains("<option value=\"Performance\" selected>Performance Alerts</option>"));
        assertTrue(follow(home, "usageIconDest").contains("<option value=\"Usage\" selected>Usage Alerts</option>"));
        assertTrue(follow(home, "criticalDest").contains("<option value=\"KEY_TEST_ALERTS\" selected>Key Test Alerts</option>"));
        // the key tests' critical alerts by their count beside it (criticalCountName: login's one)
        assertTrue(home, home.matches("(?s).*<dt>criticalDest</dt><dd><a href=\"[^\"]*\">1</a>.*"));
        Matcher alert = Pattern.compile("<dt>DEST</dt><dd><a href=\"/em(/console/monitoring/alertDetails[^\"]*)\">").matcher(home);
        int alerts = 0;
        for (; alert.find(); alerts++)
            assertTrue(get(alert.group(1).replace("&amp;", "&")).contains("<h1>Alert Details</h1>"));
        assertTrue(alerts > 0);
    }

    /** The events a page's buttons post, in their order. */
    private static String events(String page)
    {
        StringBuilder b = new StringBuilder();
        for (Matcher m = Pattern.compile("name=\"event\" value=\"(\\w+)\">\\1</button>").matcher(page); m.find(); )
            b.append(b.length() > 0 ? " " : "").append(m.group(1));
        return b.toString();
    }

    /** The console's path of the link a page draws by that text. */
    private static String link(String page, String text)
    {
        Matcher link = Pattern.compile("<a href=\"/em(/console/[^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, link.find());
        return link.group(1).replace("&amp;", "&");
    }

    /** The console's path of a component's configuration link that the component configuration page (webapp/webappURLConf) draws by
        the component's name, after its values (where its row's home link is drawn by the same name). */
    private static String configLink(String page, String name)
    {
        Matcher link = Pattern.compile("(?m)^<a href=\"/em(/console/[^\"]*)\">" + Pattern.quote(name) + "</a>$").matcher(page);
        assertTrue(page, link.find());
        return link.group(1).replace("&amp;", "&");
    }

    /** The page at the link that a page draws as the value of that key (from the console's path). */
    private static String follow(String page, String key) throws Exception
    {
        Matcher link = Pattern.compile("<dt>" + key + "</dt><dd><a href=\"/em(/console/[^\"]*)\">").matcher(page);
        assertTrue(page, link.find());
        return get(link.group(1).replace("&amp;", "&"));
    }

    @Test
    public void aPageWhoseHandlerFailsLeadsToTheInternalErrorPage() throws Exception
    {
        // a web application's top servlets and JSPs asked for without the kind of component (compType)
        String page = get("/console/webapp/topServletsJsps?target=store&type=website");
        assertTrue(page, page.contains("<h1>Internal Error</h1>") && page.contains("Internal Error has occurred. Check the log file")
                         && page.contains("<dt>target</dt><dd>store</dd>"));
    }

    @Test
    public void anAggregateServiceMadeOfTwoServicesIsStoredAndListed() throws Exception
    {
        // the sub-services the web tester chose come back to the page (its return, which it posts with their names and types: no
        // button or name box of the page), which then saves the service as drawn
        String drawn = get(CREATE);
        assertTrue(drawn, drawn.contains("value=\"initializeTargetSelection\"") && !drawn.contains("webtesterTarget"));
        String subsvcs = post("/console/target/svc/create/aggSvcCreateSubSvc", "type=aggregate_service&serviceName=bothsvc"
                              + "&timezoneChoice=Europe/Paris&webtesterTarget=shop$store&webtesterType=generic_service$website&event=webtesterTargetSelection");
        assertTrue(subsvcs, subsvcs.contains("<dd>shop</dd>") && subsvcs.contains("<dd>store</dd>"));
        String targets = submit(subsvcs, "page", "event=OK");
        assertTrue(targets, targets.contains(">bothsvc<"));
        String home = get("/console/target/svc/aggSvcViewHome?target=bothsvc&type=aggregate_service");
        assertTrue(home, home.contains("<dd>shop</dd>") && home.contains("<dd>store</dd>"));
        // from the Services list's Add, shop and store chosen on the target selector come back to the name and time zone typed
        // before, and the page as drawn (its message id among its fields) goes to its Performance tab, which draws no return of
        // the selector or the web tester, and saves
        String page = submit(get("/console/targets$ctxType=Services"), null, "typeChoice=aggregate_service", "event=add");
        String selector = submit(page, "page", "serviceName=selsvc", "timezoneChoice=Europe/Paris", "event=initializeTargetSelection");
        String chosen = submit(selector, null, "availableTargetsTable:selected:" + selector.replaceAll("(?s).*selected:(\\d+)\" value=\"true\"></td><td>shop<.*", "$1") + "=true",
                               "availableTargetsTable:selected:" + selector.replaceAll("(?s).*selected:(\\d+)\" value=\"true\"></td><td>store<.*", "$1") + "=true", "event=Add");
        page = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]+)\".*", "$1").replace("&amp;", "&"));
        assertTrue(page, page.contains("name=\"ipMsgID\"") && page.contains("<dd>shop</dd>") && page.contains("<dd>store</dd>"));
        assertTrue(page, page.contains("name=\"serviceName\" value=\"selsvc\"") && page.contains("<option value=\"Europe/Paris\" selected>"));
        String perf = submit(page, "page", "event=onTabPerformance");
        assertTrue(perf, perf.contains("value=\"onTabSubservices\"") && !perf.contains("processSelectedTargets")
                         && !perf.contains("webtesterTargetSelection"));
        assertTrue(submit(page, "page", "event=OK").contains(">selsvc<"));
        assertEquals("Europe/Paris", query("select timezone_region from mgmt_targets where target_name = 'selsvc'"));
        home = get("/console/target/svc/aggSvcViewHome?target=selsvc&type=aggregate_service");
        assertTrue(home, home.contains("<dd>shop</dd>") && home.contains("<dd>store</dd>"));
    }

    @Test
    public void anAggregateServicesMetricChosenOnItsPerformanceTabIsTheOneEdited() throws Exception
    {
        // allsvc's Edit from the Services tab: its Sub-services tab offers no Business tab (no sub-service has business metrics);
        // its Usage tab, with no metric, offers no Edit; shop's PerformanceValue added on its Performance tab as drawn (the first
        // sub-service and metric of its lists) is drawn chosen, and its Edit as drawn opens that metric, shop and it chosen, kept
        // by Continue as drawn; so does a usage metric added beside a stored one; a sub-service chosen on a row lists its metrics
        String list = get("/console/targets$ctxType=Services");
        String subsvcs = submit(list, null, "targetTable:selected=" + row(list, "targetTable:target", "allsvc"), "event=edit");
        assertTrue(subsvcs, subsvcs.contains("value=\"onTabUsage\"") && !subsvcs.contains("value=\"onTabBusiness\""));
        String usage = submit(subsvcs, "page", "event=onTabUsage");
        assertTrue(usage, usage.contains("value=\"doAddUsageMetric\"") && !usage.contains("value=\"doEditUsageMetric\""));
        String add = submit(submit(usage, "page", "event=onTabPerformance"), "page", "event=doAddPerfMetric");
        String perf = submit(add, "page", "event=Continue");
        assertTrue(perf, perf.contains("name=\"availablePerfMetrics:selected\" value=\"0\" checked>PerformanceValue"));
        String edit = submit(perf, "page", "event=doEditPerfMetric");
        assertTrue(edit, edit.contains("<dt>pageHeader</dt><dd>Edit Performance Metric</dd>")
                         && edit.contains("<option value=\"shop||generic_service\" selected>")
                         && edit.contains("<option value=\"Performance||PerformanceValue||\" selected>"));
        edit = submit(submit(edit, "page", "event=Continue"), "page", "event=doEditPerfMetric");
        assertTrue(edit, edit.contains("<option value=\"shop||generic_service\" selected>"));
        // with a usage metric stored (shop's hits), cancelled and edited again: UsageValue added on its Usage tab is drawn chosen
        // and its Edit as drawn opens UsageValue, not the stored metric
        submit(submit(edit, "page", "event=Cancel"), "page", "event=Cancel");
        update("insert into mgmt_aggsvc_metrics select target_guid, 'Usage', ('Usage', 'UsageValue', 'shop hits', array[('shop',"
               + " 'generic_service', 'http_response', 'hits', '')::mgmt_metric_instance], '100', '200', '4', 'true',"
               + " 'MGMT_METRIC_HELPER.copy_value')::aggservice_metric from mgmt_targets where target_name = 'allsvc'");
        try
        {
            list = get("/console/targets$ctxType=Services");
            usage = submit(submit(list, null, "targetTable:selected=" + row(list, "targetTable:target", "allsvc"), "event=edit"), "page",
                           "event=onTabUsage");
            String added = submit(submit(usage, "page", "event=doAddUsageMetric"), "page", "selectedMetricType=singleSubsvc",
                                  "serviceChoice=shop||generic_service", "metricChoice=Usage||UsageValue||", "event=Continue");
            assertTrue(added, added.contains("name=\"availableUsageMetrics:selected\" value=\"0\" checked>UsageValue")
                              && added.contains(">shop hits"));
            edit = submit(added, "page", "event=doEditUsageMetric");
            assertTrue(edit, edit.contains("<dt>metricChoice</dt><dd>Usage||UsageValue||</dd>"));
            submit(submit(edit, "page", "event=Cancel"), "page", "event=Cancel");
        }
        finally
        {
            update("delete from mgmt_aggsvc_metrics where target_guid = (select target_guid from mgmt_targets where target_name = 'allsvc')");
        }
        // a usage metric of several sub-services added: store chosen on its first row as drawn lists store's usage metrics alone,
        // the row labelled by it as its list shows it
        list = get("/console/targets$ctxType=Services");
        usage = submit(submit(list, null, "targetTable:selected=" + row(list, "targetTable:target", "allsvc"), "event=edit"), "page", "event=onTabUsage");
        String rows = submit(submit(usage, "page", "event=doAddUsageMetric"), "page", "selectedMetricType=multiSubsvcs",
                             "availableStatMetrics:statavailServiceName:0=store||website", "event=onChangeServiceName");
        String metrics = rows.replaceAll("(?s).*name=\"availableStatMetrics:statavailMetricName:0\">(.*?)</select>.*", "$1");
        assertTrue(rows, rows.contains("<option value=\"store||website\" selected>") && metrics.contains("\"Usage||UsageValue||\"")
                         && !metrics.contains("hits") && rows.contains("name=\"rowId\" value=\"0\" checked>store (Web Application)</label>"));
        submit(submit(rows, "page", "event=Cancel"), "page", "event=Cancel");
    }

    @Test
    public void anAggregateServicesHomeChartChosenAnewIsTheOnlyOneStoredForTheHomePage() throws Exception
    {
        // allsvc with two performance metrics of shop, "shop a" shown on its home page: "shop b" chosen for the home page chart
        // on its Performance tab and saved leaves "shop a" no longer shown there
        update("insert into mgmt_aggsvc_metrics select target_guid, 'Performance', ('Performance', 'PerformanceValue', x.n, array[('shop',"
               + " 'generic_service', 'Response', 'Status', '')::mgmt_metric_instance], '100', '200', '0', x.h, 'MGMT_METRIC_HELPER.copy_value')"
               + "::aggservice_metric from mgmt_targets, (values ('shop a', 'true'), ('shop b', 'false')) x(n, h) where target_name = 'allsvc'");
        try
        {
            String list = get("/console/targets$ctxType=Services");
            String perf = submit(submit(list, null, "targetTable:selected=" + row(list, "targetTable:target", "allsvc"), "event=edit"), "page",
                                 "event=onTabPerformance");
            submit(perf, "page", "homeChart=shop b", "event=OK");
            assertEquals("shop a false shop b true", query("select string_agg((metric).coll_name || ' ' || (metric).show_on_homepage, ' ' order by"
                         + " (metric).coll_name) from mgmt_aggsvc_metrics a join mgmt_targets t on t.target_guid = a.target_guid"
                         + " where t.target_name = 'allsvc' and a.category = 'Performance'"));
        }
        finally
        {
            update("delete from mgmt_aggsvc_metrics where target_guid = (select target_guid from mgmt_targets where target_name = 'allsvc')");
        }
    }

    @Test
    public void aTestAddedToAServiceWithAStepIsStoredAndListed() throws Exception
    {
        String tests = "/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service";
        get(tests);
        // the test's page keeps the test being made under the message id its link carries
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(post(tests, "event=addTest&testType=HTTP"));
        assertTrue(id.find());
        String form = "target=shop&type=generic_service&ipMsgID=" + id.group(1);
        post("/console/monitoring/website/txn/txnGenProps", form + "&event=createUserAction&testName=checkout");
        post("/console/monitoring/website/txn/txnUserActionDetails", form + "&event=continueUserActionDetail&stepName=Pay"
             + "&testMetadata_url=http%3A%2F%2Fshop.example.com%2Fpay");
        String listed = post("/console/monitoring/website/txn/txnGenProps", form + "&event=ok&testName=checkout&description=Paying"
                             + "&collectionInterval=5");
        assertTrue(listed, listed.contains("<dd>checkout</dd>") && listed.contains("<dd>home page</dd>"));
    }

    @Test
    public void aStepChosenOnATestsStepsTableIsTheOneEditedOrRemoved() throws Exception
    {
        // a web transaction of one's own made on shop's tests page with eleven steps, drawn from the 11th (the one added last, ten
        // at a time): the steps table's goto as drawn (source userActionTableData) to its first block draws the first ten; the
        // first, chosen on the steps table as drawn, is edited (its address changed, its name kept as drawn), then the second,
        // chosen, is deleted, and the test is stored with the first; its Create page, no step made yet, draws no step's edit, delete,
        // insert or moves, nor Create Step's events, the recorder's, or a play or record (this browser is not the one they need)
        String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=HTTP",
                             "event=addTest");
        assertTrue(page, page.contains("<h1>Create Service Test</h1>") && !page.matches("(?s).*value=\"(edit|delete|moveUp|moveDown)UserActionDetail\".*")
                         && !page.matches("(?s).*value=\"(insertBeforeUserActionDetail|insertAfterUserActionDetail|continueUserActionDetail|"
                                          + "nextUserActionDetail|cancelDetails|processRecord|verifyUserAction|PlayHTTP|playback|record|edit|continue)\".*"));
        page = submit(page, "page", "event=createUserAction", "testName=q1");
        // Create Step draws the step's properties once, in its form (not again among the page's values, outside it), and not the
        // step list's mode (its handler takes no changeStepListMode)
        assertTrue(page, page.split("name=\"testMetadata_url\"", -1).length == 2 && !page.contains("<input type=\"text\" name=\"stepListModeSelector\""));
        page = submit(page, "page", "event=continueUserActionDetail", "stepName=q1home", "testMetadata_url=http://127.0.0.1:1/home");
        // one step: its edit, delete and inserts, no moves (which take two); the granularity drawn once, in the form, and the
        // step's properties not drawn
        assertTrue(page, page.contains("value=\"editUserActionDetail\"") && page.contains("value=\"insertAfterUserActionDetail\"")
                         && !page.contains("value=\"moveUpUserActionDetail\"") && page.split("name=\"testMetadata_granularity\"", -1).length == 2
                         && !page.contains("<input type=\"text\" name=\"testMetadata_url\""));
        // its step list's mode (stepListModeSelector) a list of the code's modes, the current one chosen: changeStepListMode as
        // drawn keeps stepListModeRequests, stepListModeActions chosen heads the steps by their DHTML Script
        page = submit(page, "page", "event=changeStepListMode");
        assertTrue(page, page.contains("<option selected>stepListModeRequests</option><option>stepListModeActions</option>"));
        page = submit(page, "page", "stepListModeSelector=stepListModeActions", "event=changeStepListMode");
        assertTrue(page, page.contains("<option selected>stepListModeActions</option>") && page.contains("<dd>DHTML Script</dd>"));
        for (String step : new String[] { "q1pay", "q1s3", "q1s4", "q1s5", "q1s6", "q1s7", "q1s8", "q1s9", "q1s10", "q1s11" })
            page = submit(submit(page, "page", "event=createUserAction"), "page", "event=continueUserActionDetail", "stepName=" + step,
                          "testMetadata_url=http://127.0.0.1:1/" + step);
        assertTrue(page, page.contains("name=\"value\" value=\"11\" checked") && !page.contains("name=\"userActionTableData:selected\" value=\"1\"")
                         && page.contains("value=\"moveUpUserActionDetail\""));
        page = submit(page, "page", "value=1", "event=goto");
        assertTrue(page, page.contains("name=\"value\" value=\"1\" checked") && page.contains("name=\"userActionTableData:selected\" value=\"9\""));
        page = submit(page, "page", "userActionTableData:selected=0", "event=editUserActionDetail");
        page = submit(page, "page", "testMetadata_url=http://127.0.0.1:1/home2", "event=continueUserActionDetail");
        page = submit(page, "page", "userActionTableData:selected=1", "event=deleteUserActionDetail");
        submit(page, "page", "event=ok");
        assertEquals("q1home http://127.0.0.1:1/home2", query("select string_agg((s).step.name || ' ' || p.string_value, ' ') from mgmt_bcn_txn_defn d,"
                                                             + " unnest(d.steps) s, unnest(s.props) p where d.name = 'q1' and p.name = 'url'"
                                                             + " and (s).step.name in ('q1home', 'q1pay')"));
    }

    @Test
    public void aTestMadeOnCreateDrawsEachStepsFieldsOnceAndIsStoredWithThemAsTyped() throws Exception
    {
        // a web transaction of one's own made on shop's tests page with two steps, renamed after a step's Continue: each step page
        // draws its name and URL once (not again as hidden copies of the last post's), the test's page its name and description
        // once (neither a field no event of it reads: the test's play mode, the step's name), and the test is stored with each step's
        // name and URL as typed
        String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=HTTP",
                             "event=addTest");
        for (String step : new String[] { "c1browse", "c1pay" })
        {
            page = submit(page, "page", "testName=c1", "event=createUserAction");
            assertEquals(page, 3, page.split("name=\"(stepName|testMetadata_url|txnplaybackMode)\"", -1).length);
            page = submit(page, "page", "stepName=" + step, "testMetadata_url=http://127.0.0.1:1/" + step, "event=continueUserActionDetail");
            assertEquals(page, 3, page.split("name=\"(testName|description|stepName)\"", -1).length);
        }
        // and Create Stepgroup draws no step field among its values (which a browser does not post)
        page = submit(page, "page", "event=createUserActionGroup");
        assertTrue(page, !page.contains("name=\"testMetadata_url\""));
        submit(submit(page, "page", "event=cancelDetails"), "page", "testName=c2", "event=ok");
        assertEquals("c1browse http://127.0.0.1:1/c1browse c1pay http://127.0.0.1:1/c1pay", query("select string_agg((s).step.name || ' ' ||"
                     + " p.string_value, ' ') from mgmt_bcn_txn_defn d, unnest(d.steps) s, unnest(s.props) p where d.name = 'c2' and p.name = 'url'"));
    }

    @Test
    public void aRecordingPostedToATestsRecorderGivesItsStepsWithTheSuccessStringsKeptAsEdited() throws Exception
    {
        // a web transaction of one's own on shop's tests page: its Record opens the recorder's page, to whose postURL the recorder
        // posts the recording (recording.xml: home and cart, each with its success string); Continue lists their success strings
        // ticked and editable, home's changed, cart's emptied: the test stored has both steps, home's string as typed, cart none (its
        // Record drawn in the browser the recorder needs)
        String page;
        ConsoleHost.userAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)";
        try
        {
            page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=HTTP", "event=addTest");
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
        page = submit(page, "page", "testName=rec1", "event=record");
        Matcher to = Pattern.compile("<dt>postURL</dt><dd><a href=\"/em([^\"]*)\"").matcher(page);
        assertTrue(page, to.find());
        HttpURLConnection recorder = (HttpURLConnection)new URL(ConsoleHost.url(to.group(1).replace("&amp;", "&"))).openConnection();
        recorder.setDoOutput(true);
        recorder.setRequestProperty("Content-Type", "text/xml");
        recorder.getOutputStream().write(ConsoleHost.class.getResourceAsStream("recording.xml").readAllBytes());
        String answer = new String(recorder.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("<dt>status</dt><dd>OK</dd>"));
        String strings = submit(page, "page", "event=recordContinue");
        assertTrue(strings, strings.contains("name=\"sucStringsTable:selected:0\" value=\"true\" checked></td>\n<td>home<")
                            && strings.contains("name=\"sucStringsTable:value:1\" value=\"Your cart\""));
        page = submit(strings, "page", "sucStringsTable:value:0=Welcome back", "sucStringsTable:value:1=", "event=recordContinue");
        submit(page, "page", "event=ok");
        assertEquals("home Welcome back", query("select string_agg((s).step.name || ' ' || p.string_value, ' ') from mgmt_bcn_txn_defn d,"
                                                + " unnest(d.steps) s, unnest(s.props) p where d.name = 'rec1' and p.name = 'SuccessString'"));
        assertEquals("home cart", query("select string_agg((s).step.name, ' ') from mgmt_bcn_txn_defn d, unnest(d.steps) s where d.name = 'rec1'"));
    }

    @Test
    public void aWebApplicationsTestIsAddedOfATypeOfferedAndAWatchedUrlAddedTwiceIsRefused() throws Exception
    {
        // store's tests page offers its type's test types (HTTP, registered for web applications at their version)
        String page = get("/console/gensvc/admin/gensvcTestsBcns?target=store&type=website");
        assertTrue(page, page.contains("<option value=\"HTTP\">Web Transaction</option>"));
        page = submit(submit(page, "page", "event=addTest"), "page", "event=createUserAction", "testName=pay");
        page = submit(page, "page", "event=continueUserActionDetail", "stepName=Pay", "testMetadata_url=http://store.example.com/pay");
        page = submit(page, "page", "event=ok");
        assertTrue(page, page.contains("The service test &quot;pay&quot; has been created successfully.") && page.contains("<dd>pay</dd>"));
        // a URL once on store's watch list
        String list = "/console/monitoring/watchlistmain$target=store$type=website";
        submit(get(list + "?event=addwatchlistitem&watchListUrl=/pay"), null, "WLIName=Pay", "event=addModifyWatchListItem");
        page = submit(get(list + "?event=addwatchlistitem&watchListUrl=/pay"), null, "WLIName=Paying", "event=addModifyWatchListItem");
        String message = ResourceBundle.getBundle(ChronosResourceBundle.class.getName()).getString("DUPLICATE_WATCHLIST_ITEM_MSG");
        assertTrue(page, page.contains(message));
        assertEquals("1", query("select count(*) from mgmt_rt_urls where url_filename = '/pay'"));
    }

    @Test
    public void aWebApplicationsLocalBeaconChosenIsStoredAndDrawnAgain() throws Exception
    {
        // store's Tests and Beacons: bcn1 chosen as its local beacon, then none, each stored and drawn chosen when opened again
        // (none as the list's first choice, the one a browser shows when no other is chosen)
        String path = "/console/gensvc/admin/gensvcTestsBcns?target=store&type=website";
        String local = "select b.is_local from mgmt_bcn_target b join mgmt_targets t using (target_guid) where t.target_name = 'store'";
        try
        {
            submit(get(path), "page", "localBeacon=bcn1", "event=bcnChangeLocalBeacon");
            String page = get(path);
            assertTrue(page, page.contains("<option value=\"bcn1\" selected>bcn1</option>"));
            assertEquals("Y", query(local));
            submit(page, "page", "localBeacon=", "event=bcnChangeLocalBeacon");
            page = get(path);
            assertTrue(page, page.contains("<select form=\"page\" name=\"localBeacon\"><option value=\"\">None</option><option value=\"bcn1\">"));
            assertEquals("N", query(local));
        }
        finally
        {
            update("update mgmt_bcn_target set is_local = 'N' where target_guid = mgmt_target.get_target_guid('store', 'website')");
        }
    }

    @Test
    public void aGenericServiceMadeWithItsWizardIsStoredWithItsTestAndListed() throws Exception
    {
        String wizard = "/console/gensvc/admin/gensvcCreateService", form = "type=generic_service&source=wizard&wizardMode=true";
        get(wizard + "Step1?type=generic_service&wizardMode=true&returnUrl=targets");
        post(wizard + "Step1", form + "&event=goto&currentPageIndex=1&value=2&serviceName=webshop&serviceTimeZone=UTC");
        // the review, reached from the availability step, drawn with the wizard's goto, finish and cancel (no review of itself)
        String review = post(wizard + "Step2", form + "&event=review&currentPageIndex=2&avail=basedOnTest&upCondition=upIfAll");
        assertTrue(review, review.contains("<h1>Create Generic Service: Review</h1>") && review.contains("value=\"finish\"")
                   && !review.contains("value=\"review\""));
        // back on the beacons step, with no beacon, no removal or key beacons drawn; the beacon the web tester chose comes back
        // to the page, which then draws them; then on the test step, never left by Next, Finish as drawn stores the test the step shows
        String beacons = submit(review, "page", "value=4", "event=goto");
        assertTrue(beacons, beacons.contains("value=\"bcnCreate\"") && !beacons.contains("value=\"bcnRemove\"")
                            && !beacons.contains("value=\"bcnSelectAllKeyBeacons\""));
        String page = webtesterBeacon("generic_service", "webshop");
        assertTrue(page, page.contains("value=\"bcnRemove\"") && page.contains("value=\"bcnSelectAllKeyBeacons\""));
        page = submit(page, "page", "value=3", "event=goto");
        submit(page, "page", "testName=front", "basicURL=http://webshop.example.com/", "event=finish");
        assertTrue(get("/console/targets$ctxType=Services").contains("webshop"));
        String tests = get("/console/gensvc/admin/gensvcTestsBcns?target=webshop&type=generic_service");
        assertTrue(tests, tests.contains("<dd>front</dd>") && tests.contains("<dd>bcn1</dd>"));
    }

    @Test
    public void aWebApplicationMadeOnItsWizardAsDrawnIsStoredWithItsHomePageTestAndBeaconAndListedAmongTheServices() throws Exception
    {
        // the wizard opened by the Web Applications list's Add (GenSvcTargetConfigHandler: in wizard mode), its general step drawn
        // without finish (the service is made as that step is left); the type's required Homepage URL left empty is refused with
        // its message
        String page = submit(get("/console/targets$ctxType=Web_20Applications"), null, "event=add");
        assertTrue(page, page.contains("value=\"review\"") && !page.contains("value=\"finish\""));
        page = submit(page, "page", "event=goto", "serviceName=shopweb", "serviceTimeZone=Europe/Paris");
        assertTrue(page, page.contains("Property value cannot be null for required property homepageUrl"));
        page = submit(page, "page", "event=goto", "serviceProperty_homepageUrl=http://shopweb.example.com/");
        assertTrue(page, page.contains("<h1>Create Web Application: Availability</h1>"));
        // the test step's basic URL is the home page's
        submit(submit(page, "page", "event=goto"), "page", "event=goto", "testName=front");
        page = webtesterBeacon("website", "shopweb");
        for (int step = 4; step < 7; step++)
            page = submit(page, "page", "event=goto");
        assertTrue(page, page.contains("<h1>Create Web Application: Review</h1>"));
        String targets = submit(page, "page", "event=finish");
        assertTrue(targets, targets.contains("Web Application shopweb has been added."));
        assertEquals("http://shopweb.example.com/", query("select property_value from mgmt_target_properties join mgmt_targets using (target_guid)"
                                                           + " where target_name = 'shopweb' and property_name = 'homepageUrl'"));
        String tests = get("/console/gensvc/admin/gensvcTestsBcns?target=shopweb&type=website");
        assertTrue(tests, tests.contains("<dd>front</dd>") && tests.contains("<dd>bcn1</dd>"));
        // the Services tab lists the web applications too, the sample's store and the one made, with their type
        String services = get("/console/targets$ctxType=Services");
        assertTrue(services, services.contains("target=store\">store</a></td><td><span>Web Application</span>")
                             && services.contains(">shopweb</a>"));
    }

    @Test
    public void aFormsApplicationMadeOnItsWizardAsDrawnIsStoredWithItsRecordedTestAndListedAmongTheServices() throws Exception
    {
        // the Services list's Add, Forms Application chosen, in Internet Explorer, where its test step offers the forms recorder:
        // Record opens it, the recorder posts the transaction recorded to the address it is given, and its save returns to the
        // step, drawn with the recording's server; the username and password it requires given, the beacon the web tester
        // chose, the wizard's steps on to Finish, back on the Services list, which lists it with its type
        ConsoleHost.userAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)";
        try
        {
            String page = submit(get("/console/targets$ctxType=Services"), null, "typeChoice=formsapp", "event=add");
            page = submit(page, "page", "serviceName=formsone", "serviceTimeZone=Europe/Paris", "event=goto");
            String recorder = submit(submit(page, "page", "event=goto"), "page", "testName=front", "event=formsRecord");
            String to = URLDecoder.decode(recorder.replaceAll("(?s).*<dt>postURL</dt>\\s*<dd>([^<]*)</dd>.*", "$1"), "UTF-8");
            post(to.substring(to.indexOf("/console/")), "event=formsDataPost&RecorderVersion=1.1&FormsRecording=orders&ConnectionType=http"
                 + "&FormsServerURL=" + URLEncoder.encode("http://forms.example.com/forms/frmservlet", "UTF-8"));
            page = submit(recorder, "page", "event=formsSaveRecording");
            assertTrue(page, page.contains("name=\"testMetadata_FormsServerURL\" value=\"http://forms.example.com/forms/frmservlet\"")
                             && page.split("name=\"testMetadata_FormsServerURL\"", -1).length == 2);
            submit(page, "page", "testMetadata_FormsUsername=scott", "testMetadata_FormsPassword=tiger", "event=goto");
            page = webtesterBeacon("formsapp", "formsone");
            for (int step = 4; step < 7; step++)
                page = submit(page, "page", "event=goto");
            String services = submit(page, "page", "event=finish");
            assertTrue(services, services.contains("Forms Application formsone has been added.")
                                 && services.contains("target=formsone\">formsone</a></td><td><span>Forms Application</span>"));
            String tests = get("/console/gensvc/admin/gensvcTestsBcns?target=formsone&type=formsapp");
            assertTrue(tests, tests.contains("<dd>front</dd>") && tests.contains("<dd>bcn1</dd>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void aGenericServiceMadeWithTheSystemsTimeZoneKeepsItAndDrawsItsCharts() throws Exception
    {
        // "Use System Time Zone" kept as drawn, the system shop_system (UTC) chosen on the target selector (the page's Add, no
        // button or name box of the web tester's return), back with the name typed before
        String page = get("/console/gensvc/admin/gensvcCreateServiceStep1?type=generic_service&wizardMode=true&returnUrl=targets");
        assertTrue(page, page.contains("value=\"initializeTargetSelection\"") && !page.contains("webtesterTarget"));
        String selector = submit(page, "page", "serviceName=tzsvc", "event=initializeTargetSelection");
        String chosen = submit(selector, null, "availableTargetsTable:selected="
                               + selector.replaceAll("(?s).*value=\"(\\d+)\"></td><td>shop_system<.*", "$1"), "event=Add");
        page = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]+)\".*", "$1").replace("&amp;", "&"));
        assertTrue(page, page.contains("name=\"serviceName\" value=\"tzsvc\"") && page.contains("<dt>systemName</dt><dd>shop_system</dd>"));
        // its components' sort offers each column by its header apart from the steps, Type (column 1) beside step 1, which chosen as
        // drawn, ascending, lists orcl (a Database Instance) before dbhost1 (a Host)
        assertTrue(page, page.contains("name=\"value\" value=\"1\">1</label>") && page.contains("name=\"value\" value=\"1\">Type</label>"));
        String sorted = submit(page, "page", "source=systemComponents", "value=1", ConsoleHost.order(page, "ascending"), "event=sort");
        assertTrue(sorted, sorted.indexOf("> orcl (key component)") > 0 && sorted.indexOf("> orcl") < sorted.indexOf("> dbhost1.example.com"));
        submit(submit(submit(page, "page", "event=goto"), "page", "event=goto"), "page", "event=goto", "testName=front",
               "basicURL=http://tzsvc.example.com/");
        page = webtesterBeacon("generic_service", "tzsvc");
        // the later steps post the new service's name: the performance step's Add Metric opens on tzsvc's test
        page = submit(page, "page", "event=goto");
        String add = submit(page, "page", "event=addMetric");
        assertTrue(add, add.contains("<h1>Add Performance Metric based on Service Test</h1>") && add.contains("<dt>targetName</dt><dd>tzsvc</dd>"));
        // a system's metric added as drawn, the metric first offered, is listed and stored under its name
        add = submit(page, "page", "metricSource=SYSTEM", "event=addMetric");
        String metric = add.replaceAll("(?s).*name=\"metricColumn\">.*?<option value=\"[^\"]*\" selected>([^<]+)<.*", "$1");
        page = submit(add, "page", "event=continue");
        assertTrue(page, page.contains("name=\"perfMetrics:name:0\" value=\"" + metric + "\""));
        // Edit as drawn edits the row chosen, the first; the usage step's table, empty, draws no edit or remove
        String edit = submit(page, "page", "event=edit");
        assertTrue(edit, edit.contains("<h1>Edit Performance Metric based on System: " + metric + "</h1>"));
        page = submit(page, "page", "event=goto");
        assertTrue(page, page.contains("value=\"addMetric\"") && !page.contains("value=\"edit\"") && !page.contains("value=\"remove\""));
        page = submit(page, "page", "event=goto");
        assertTrue(page, page.contains("<p>Time zone: (UTC+00:00) Coordinated Universal Time</p>"));
        submit(page, "page", "event=finish");
        assertEquals("UTC", query("select timezone_region from mgmt_targets where target_name = 'tzsvc'"));
        assertEquals("1", query("select count(*) from mgmt_svc_agg_metric_deps join mgmt_targets using (target_guid) where target_name = 'tzsvc'"
                                + " and key_value = '" + metric + "'"));
        String charts = get("/console/gensvc/view/gensvcCharts?target=tzsvc&type=generic_service");
        assertTrue(charts, charts.contains("<dt>title</dt><dd>Total Time (ms)</dd>"));
    }

    @Test
    public void aWebApplicationsRequestsShowTheirJ2eeTimesAndTheSqlTheyRan() throws Exception
    {
        // store's J2EE container measured /checkout at 1200 ms a hit, 250 of them in the database
        String requests = get("/console/webapp/webappServerSidePerf?target=store&type=website");
        assertTrue(requests, requests.contains("/checkout") && requests.contains("950.0"));
        String sql = get("/console/webapp/webappURLPerfList?type=website&detailBy=jdbc&url=%252Fcheckout&target=store");
        assertTrue(sql, sql.contains("INSERT INTO orders (order_id, customer_id, total) VALUES (:1, :2, :3)"));
        // a statement's details (orcl's, its details link) name the wizard's Cancel by the SDK's Cancel, back to orcl's page, no cancel beside it
        String details = follow(get(link(sql, "orcl")), "detailsDest");
        assertTrue(details, !details.contains("value=\"cancel\"") && get(link(details, "Cancel")).contains("<h1>Webapp Urlcomponent Perf</h1>"));
    }

    @Test
    public void aDatabaseConnectionsPageOpenedAgainStillListsItsCallPath() throws Exception
    {
        // orcl's page (the SQL list's link) a second time: its one call path from the table the session keeps
        String sql = get("/console/webapp/webappURLPerfList?type=website&detailBy=jdbc&url=%252Fcheckout&target=store");
        get(link(sql, "orcl"));
        String again = get(link(sql, "orcl"));
        assertTrue(again, again.contains("<dt>invocTableMaxValue</dt><dd>1</dd>"));
    }

    @Test
    public void aBeaconsPingIsAnsweredByItsAgent() throws Exception
    {
        // bcn1's agent: a stand-in on this machine that monitors the beacon
        File home = Files.createTempDirectory("agent").toFile();
        Files.write(new File(home, "targets.xml").toPath(),
                    "<Targets><Target TYPE=\"oracle_beacon\" NAME=\"bcn1\"/></Targets>".getBytes(StandardCharsets.UTF_8));
        AgentStandIn agent = new AgentStandIn(0, home, null, "apphost2.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'bcn1'");
            // this machine answers; a name that no host has is refused by the agent with its message
            String up = post("/console/monitoring/beacon/beaconPing", "target=bcn1&type=oracle_beacon&event=event_ping"
                             + "&hostname=127.0.0.1&numpackets=1&ttl=30&timeout=1");
            String unknown = post("/console/monitoring/beacon/beaconPing", "target=bcn1&type=oracle_beacon&event=event_ping"
                                  + "&hostname=nohost.invalid&numpackets=1&ttl=30&timeout=1");
            assertTrue(up + unknown, up.contains("<td>Reachable</td>") && unknown.contains("unknown host nohost.invalid"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aBeaconCreatedOnAServicesBeaconsPageRunsItsTestsUntilRemoved() throws Exception
    {
        // apphost2's agent: a stand-in on this machine, which the new beacon is saved on
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null, "apphost2.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'localhost:3872'");
            // the beacons' Add (the target selector) and Create drawn, and no button or name box of the web tester's return (the
            // tester posts it), here or on Create, where the agent is typed by its name
            String page = get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service");
            assertTrue(page, page.contains("value=\"initializeTargetSelection\"") && !page.contains("webtesterTarget"));
            page = submit(page, "page", "event=bcnCreate");
            assertTrue(page, page.contains("value=\"initializeTargetSelection\"") && !page.contains("webtesterTarget"));
            page = submit(page, "page", "agent=localhost:3872", "beaconName=shopbcn", "event=ok");
            String stored = "select t.target_name from mgmt_bcn_target b join mgmt_targets t on t.target_guid = b.beacon_target_guid"
                            + " join mgmt_targets s on s.target_guid = b.target_guid where s.target_name = 'shop' and t.target_name = 'shopbcn'";
            assertTrue(page, page.contains("<dd>shopbcn</dd>") && agent.getUrl().equals(query("select emd_url from mgmt_targets where target_name = 'shopbcn'")));
            assertEquals("shopbcn", query(stored));
            // the beacons by name: bcn1, shopbcn
            page = submit(page, "page", "event=bcnRemove", "beacons:selected:1=on");
            page = submit(page, null, "event=cfm_yes");
            assertTrue(page, page.contains("Selected beacons have been removed successfully.") && !page.contains("<dd>shopbcn</dd>"));
            // the Add's selector finds it by its name and brings it back chosen, stored as the service's again; then removed
            String selector = submit(submit(page, "page", "event=initializeTargetSelection"), null, "SCPLBL_HOSTNAME0TI=shopbcn", "event=SCPES");
            String chosen = submit(selector, null, selector.replaceAll("(?s).*name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>shopbcn<.*", "$1")
                                                   + "=true", "event=Add");
            page = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]+)\".*", "$1").replace("&amp;", "&"));
            assertTrue(page, page.contains("<dd>shopbcn</dd>"));
            assertEquals("shopbcn", query(stored));
            submit(submit(page, "page", "event=bcnRemove", "beacons:selected:1=on"), null, "event=cfm_yes");
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void anOutagesRootCauseAnalysisShowsItsStepsAndTheServicesItsCauseImpacts() throws Exception
    {
        // the analysis of store's outage: its trace (dbhost1 at fault by its load), the services dbhost1's failure impacts
        String rca = get("/console/rca/rcaDetails?target=store&type=website&severityGuid=5EF00000000000000000000000000001&event=Refresh");
        assertTrue(rca, rca.contains("Root Cause Analysis has determined that the target dbhost1.example.com is at fault.")
                        && rca.contains("<dt>isRootCause</dt><dd>true</dd>"));
        // its causes' and impacts' targets by their names, a cause's alert by its message, its history's updates by their times, each to
        // its page; its and its history's own address (their forms') as text
        String history = follow(rca, "totalUpdateDest"), time = history.replaceAll("(?s).*?<dt>timestamp</dt><dd>([^<]*)</dd>.*", "$1");
        assertTrue(rca + history, get(link(rca, "CPU load on dbhost1.example.com is 12.5")).contains("<h1>Alert Details</h1>")
                                  && get(link(history, time)).contains("<dt>alertMessage</dt><dd>The web application store is down</dd>")
                                  && !(rca + history).matches("(?s).*>(destination|causeAction|dest)</a>.*")
                                  && rca.contains("<dt>destination</dt><dd>/em/console/rca/rcaDetails?")
                                  && history.contains("<dt>destination</dt><dd>/em/console/rca/rcaHistory?"));
    }

    @Test
    public void anOutagesAnalysisRunAgainFromItsServicesHomePageIsAddedToItsHistory() throws Exception
    {
        // store's analysis made to run on demand on its configuration page: its home page offers it, which runs it (its
        // progress page refreshed until it ends) and shows its result: dbhost1 at fault by its CPU load, as before
        // (made automatic again however it ends: the tests after it take store's analysis as the sample has it)
        String config = "/console/gensvc/admin/gensvcRCAConfig?target=store&type=website";
        submit(get(config), "page", "event=disable");
        try
        {
            String page = submit(get("/console/gensvc/view/gensvcHome?target=store&type=website"), "page", "interRca=true");
            for (int i = 0; i < 240 && page.contains("name=\"progressForm\""); i++)
            {
                Thread.sleep(500);
                page = submit(page, null, "event=refresh");
            }
            assertTrue(page, page.contains("Root Cause Analysis has determined that the target dbhost1.example.com is at fault.")
                             && page.contains("<dt>causesFound</dt><dd>1</dd>"));
            // the outage's history lists it after the first analysis
            String history = get("/console/rca/rcaHistory?target=store&type=website&severityGuid=5EF00000000000000000000000000001");
            assertTrue(history, history.contains("<dt>totalUpdate</dt><dd>2</dd>")
                                && history.contains("updateId=1&amp;type=website&amp;severityGuid=5EF00000000000000000000000000001"));
        }
        finally
        {
            submit(get(config), "page", "event=enable");
        }
    }

    @Test
    public void aServiceWhoseAnalysisIsAutomaticGoingDownGetsItsAnalysisFromTheServersRcaQueue() throws Exception
    {
        // store (down, its analysis automatic) up and down again by its Response/Status severity: the server runs the analysis
        // queued on its RCA queue by itself, drawn on rca/rcaDetails and listed on rca/rcaHistory, and the severity's
        // notification status says it is done (3 causes found, 4 none)
        String status = "select mgmt_violation.log_threshold_violation('website', 'store', 'Response', 'Status', ' ', null, %d, null, "
                        + "'%d', '%s', null, null, null, null, null, null, null, null, null, null, 1)::text";
        String current = " from mgmt_current_severity where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030') and metric_name = 'Response'";
        try
        {
            query(String.format(status, 15, 1, "store is up"));
            query(String.format(status, 25, 0, "store is down again"));
            String severity = query("select rawtohex(severity_guid)" + current);
            analysed(severity);
            String details = once("/console/rca/rcaDetails?target=store&type=website&event=Refresh&severityGuid=" + severity,
                                  "(?s)(?=.*<dt>alertMessage</dt><dd>store is down again</dd>)(?=.*<dt>totalUpdate</dt><dd>1</dd>)");
            assertTrue(details, !details.contains("No analysis details found."));
            String history = get("/console/rca/rcaHistory?target=store&type=website&severityGuid=" + severity);
            assertTrue(history, history.contains("updateId=0&amp;type=website&amp;severityGuid=" + severity));
        }
        finally
        {
            restoreStoresOutage();
        }
    }

    @Test
    public void anEndedOutagesAnalysisDetailsFromItsHistoryDrawItsAlertAndCausesAsWhileItLasted() throws Exception
    {
        // store up again and dbhost1's load (the cause found) cleared: the outage's analysis, its details link followed from its
        // history, draws store's alert and dbhost1's load as they were
        String clear = "select mgmt_violation.log_threshold_violation('%s', '%s', '%s', '%s', ' ', null, 15, null, '%s', '%s', null, null, null,"
                       + " null, null, null, null, null, null, null, 1)::text";
        try
        {
            query(String.format(clear, "website", "store", "Response", "Status", "1", "store is up"));
            query(String.format(clear, "host", "dbhost1.example.com", "Load", "cpuLoad", "1.5", "CPU load on dbhost1.example.com is 1.5"));
            String history = get("/console/rca/rcaHistory?target=store&type=website&severityGuid=5EF00000000000000000000000000001");
            Matcher link = Pattern.compile("href=\"/em(/console/rca/rcaDetails\\?type=[^\"]*)\"").matcher(history);
            assertTrue(history, link.find());
            String details = get(link.group(1).replace("&amp;", "&"));
            assertTrue(details, !details.contains("No alert information found.")
                                && details.contains("<dt>alertMessage</dt><dd>The web application store is down</dd>")
                                && details.matches("(?s).*<dt>causesRows</dt>.*<dt>message</dt><dd>CPU load on dbhost1.example.com is 12.5</dd>.*"));
        }
        finally
        {
            restoreStoresOutage();
            update("update mgmt_current_availability set severity_guid = hextoraw('5EF00000000000000000000000000001')"
                   + " where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030');"
                   + " delete from mgmt_current_violation where violation_guid <> hextoraw('5EF00000000000000000000000000002') and target_guid ="
                   + " (select target_guid from mgmt_targets where target_name = 'dbhost1.example.com') and policy_guid ="
                   + " mgmt_metric.generate_metric_guid('host', 'Load', 'cpuLoad');"
                   + " delete from mgmt_current_severity where severity_guid <> hextoraw('5EF00000000000000000000000000002') and target_guid ="
                   + " (select target_guid from mgmt_targets where target_name = 'dbhost1.example.com') and metric_name = 'Load';"
                   + " insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp,"
                   + " violation_level, message) select violation_guid, target_guid, policy_guid, key_value, collection_timestamp,"
                   + " violation_level, message from mgmt_violations where violation_guid = hextoraw('5EF00000000000000000000000000002');"
                   + " insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, key_value, message,"
                   + " severity_guid, collection_timestamp) select target_guid, 'Load', severity_code, metric_guid, key_value, message,"
                   + " severity_guid, collection_timestamp from mgmt_severity where severity_guid = hextoraw('5EF00000000000000000000000000002')");
        }
    }

    /** Once the server's RCA queue has run a severity's analysis to its end: stored, its retry queued (an update after a delay),
        then the severity's notification status set, last, to say it is done (3 causes found, 4 none). */
    private static void analysed(String severity) throws Exception
    {
        String done = "select coalesce(notification_status::text, '') from mgmt_violations where violation_guid = hextoraw('" + severity + "')";
        for (int i = 0; i < 240 && !query(done).matches("[34]"); i++)
            Thread.sleep(500);
        assertTrue(query(done), query(done).matches("[34]"));
    }

    /** store's outage as the sample rows hold it again */
    private static void restoreStoresOutage() throws Exception
    {
        update("delete from mgmt_current_violation where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030')"
               + " and policy_guid = mgmt_metric.generate_metric_guid('website', 'Response', 'Status');"
               + " delete from mgmt_current_severity where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030') and metric_name = 'Response';"
               + " insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp,"
               + " violation_level, message) select violation_guid, target_guid, policy_guid, key_value, collection_timestamp,"
               + " violation_level, message from mgmt_violations where violation_guid = hextoraw('5EF00000000000000000000000000001');"
               + " insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, key_value, message,"
               + " severity_guid, collection_timestamp) select target_guid, 'Response', severity_code, metric_guid, key_value, message,"
               + " severity_guid, collection_timestamp from mgmt_severity where severity_guid = hextoraw('5EF00000000000000000000000000001')");
    }

    @Test
    public void anAnalysisRunAgainWhileItsOutageLastsFindsItsServicesTopologyUnchangedAndAddsNoRun() throws Exception
    {
        // store down again by its Response/Status severity: its analysis, then the one the server runs again while the outage
        // lasts (its queued retry made due now), which finds store's topology unchanged since the first (its associations' last
        // change) and, finding the same cause, adds no run to the outage's history
        String status = "select mgmt_violation.log_threshold_violation('website', 'store', 'Response', 'Status', ' ', null, %d, null, "
                        + "'%d', '%s', null, null, null, null, null, null, null, null, null, null, 1)::text";
        try
        {
            query(String.format(status, 15, 1, "store is up"));
            query(String.format(status, 25, 0, "store is down again"));
            String severity = query("select rawtohex(severity_guid) from mgmt_current_severity where target_guid = "
                                    + "hextoraw('9E232DD48EFB6C149401AC33356D9030') and metric_name = 'Response'");
            // its first analysis run to its end, its retry queued
            analysed(severity);
            once("/console/rca/rcaDetails?target=store&type=website&event=Refresh&severityGuid=" + severity, "<dt>totalUpdate</dt><dd>1</dd>");
            String run = "select coalesce(max(s.last_run_time)::text, '') from mgmt_rca_summary s where s.severity_guid = hextoraw('" + severity + "')";
            String first = query(run);
            update("update mgmt_notify_qtable set enq_time = clock_timestamp() where q_name = 'RCA1' and (user_data).source_type = 7"
                   + " and (user_data).source_guid = hextoraw('" + severity + "')");
            for (int i = 0; i < 240 && query(run).equals(first); i++)
                Thread.sleep(500);
            assertTrue(first, !query(run).equals(first));
            // nothing changed since: the outage's history lists its first analysis alone
            String history = get("/console/rca/rcaHistory?target=store&type=website&severityGuid=" + severity);
            assertTrue(history, history.contains("<dt>totalUpdate</dt><dd>1</dd>"));
        }
        finally
        {
            restoreStoresOutage();
        }
    }

    @Test
    public void aWebApplicationsHostsShowTheirAvailabilityOverTheLastDay() throws Exception
    {
        // dbhost1 was down one hour of the twenty its agent reported (a little more up as the class's tests take minutes)
        String hosts = get("/console/webapp/webappCorrelatePerf?target=store&type=website&memType=host");
        assertTrue(hosts, hosts.matches("(?s).*<dt>availPct</dt><dd>95(\\.\\d+)?%</dd>.*"));
    }

    @Test
    public void aWebApplicationsHostsCorrelationOffersTheHostsSummaryMetrics() throws Exception
    {
        // store's performance correlated with its hosts, the session's first correlation: the hosts' summary metrics offered
        String hosts = get("/console/webapp/webappCorrelatePerf?target=store&type=website&memType=host");
        assertTrue(hosts, hosts.contains("<h3>Host Summary Metrics</h3>"));
    }

    @Test
    public void aSummaryMetricAUserChoseIsLabelledByItsMetricAndColumn() throws Exception
    {
        // sysman's choice among the J2EE container type's summary metrics: its servlets' requests per second
        String chosen = "select metric_guid from mgmt_metrics where target_type = 'oc4j' and metric_column = 'service.throughput'";
        update("insert into mgmt_user_type_metric_prefs (user_name, target_type, metric_guid, display_order) select 'SYSMAN', 'oc4j',"
               + " metric_guid, 1 from (" + chosen + ") m");
        try
        {
            String perf = get("/console/webapp/webappCorrelatePerf?target=store&type=website&memType=oc4j");
            assertTrue(perf, perf.contains(">Servlets : Requests per Second<br>"));
        }
        finally
        {
            update("delete from mgmt_user_type_metric_prefs where user_name = 'SYSMAN' and target_type = 'oc4j' and metric_guid in (" + chosen + ")");
        }
    }

    @Test
    public void aTraceUploadedWithItsBrowserTimingsShowsItsServletAndSqlTimes() throws Exception
    {
        // the trace of /checkout its J2EE container wrote, sent as the trace pages' test upload (a multipart form)
        String boundary = "b0undary";
        StringBuilder form = new StringBuilder();
        String[] fields = { "appurls", "1", "appurl0", "http://store.example.com/checkout", "appstart0", "0", "append0", "1300",
                            "vbsteps", "1", "stepstart0", "0" };
        for (int i = 0; i < fields.length; i += 2)
            form.append("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n");
        form.append("--" + boundary + "\r\nContent-Disposition: form-data; name=\"traceDataFile\"; filename=\"trace-checkout.xml\"\r\n"
                    + "Content-Type: text/xml\r\n\r\n")
            .append(new String(getClass().getResourceAsStream("trace-checkout.xml").readAllBytes(), StandardCharsets.UTF_8))
            .append("\r\n--" + boundary + "--\r\n");
        HttpURLConnection c = (HttpURLConnection)new URL(ConsoleHost.url("/console/webapp/e2e/trace/testdataupload?target=store&type=website"))
                              .openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        String results = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // 1200 ms in the container: 925 in the servlet itself, 5 taking the connection and 250 running the statement
        assertTrue(results, results.contains("<dt>svltJSPTimeKey</dt><dd>925</dd>") && results.contains("<dt>jdbcTimeKey</dt><dd>255</dd>"));
        String sql = get("/console/webapp/e2e/trace/tracedetails?type=website&j2eecomp=jdbc&target=store");
        assertTrue(sql, sql.contains("INSERT INTO orders (order_id, total) VALUES (:1, :2)"));
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    @Test
    public void aServicesPerformanceThresholdChangedAndConfirmedIsStored() throws Exception
    {
        String page = "/console/gensvc/admin/gensvcEditServiceStep5";
        get(page + "?target=shop&type=generic_service");
        String confirm = post(page, "target=shop&type=generic_service&currentPage=gensvc%2Fadmin%2FgensvcEditServiceStep5&event=ok"
                              + "&perfMetrics%3Alength=1&perfMetrics%3AwarnThreshold%3A0=1500");
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(confirm);
        assertTrue(confirm, id.find());
        String saved = post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID=" + id.group(1));
        assertTrue(saved, saved.contains(ResourceBundle.getBundle(GensvcResourceBundle.class.getName())
                                                        .getString("CHANGE_PERF_AGG_METRIC_SUCCESS_MSG")));
        assertTrue(get(page + "?target=shop&type=generic_service").contains("name=\"perfMetrics:warnThreshold:0\" value=\"1500\""));
    }

    @Test
    public void aServicesSystemSavedWithoutOneKeyComponentKeepsItAsAPlainMember() throws Exception
    {
        String page = "/console/gensvc/admin/gensvcEditServiceStep1";
        String form = get(page + "?target=shop&type=generic_service");
        Matcher orcl = Pattern.compile("name=\"systemComponents:keyComponent:(\\d)\" checked> orcl").matcher(form);
        assertTrue(form, orcl.find());
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < 3; i++)
            if (!orcl.group(1).equals(String.valueOf(i)))
                keys.append("&systemComponents%3AkeyComponent%3A").append(i).append("=on");
        String confirm = post(page, "target=shop&type=generic_service&currentPage=gensvc%2Fadmin%2FgensvcEditServiceStep1&event=ok"
                              + "&systemComponents%3Alength=3" + keys);
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(confirm);
        assertTrue(confirm, id.find());
        post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID=" + id.group(1));
        String saved = get(page + "?target=shop&type=generic_service");
        assertTrue(saved, Pattern.compile("keyComponent:\\d\"> orcl").matcher(saved).find());
    }

    @Test
    public void aServicesAvailabilityWithATestTickedAsKeyIsStoredAndReopenedSo() throws Exception
    {
        String page = "/console/gensvc/admin/gensvcAvail?target=shop&type=generic_service", avail = get(page);
        // the page hides the system's information (its handler's setShowSystemInfo) and its OK stores no system: it draws no
        // system to choose (System Configuration changes it), only its key components
        assertTrue(avail, avail.contains("<h1>Availability Definition</h1>") && avail.contains("(key component)")
                          && !avail.contains("webtesterTarget") && !avail.contains("value=\"initializeTargetSelection\""));
        Matcher login = Pattern.compile("name=\"tests:keyTest:(\\d)\"> login").matcher(avail);
        assertTrue(avail, login.find());
        String confirm = submit(avail, "page", "tests:keyTest:" + login.group(1) + "=on", "upCondition=upIfAll", "event=ok");
        String saved = submit(confirm, null, "event=cfm_yes");
        assertTrue(saved, saved.contains(ResourceBundle.getBundle(GensvcResourceBundle.class.getName()).getString("CHANGE_AVAIL_SUCCESS_MSG")));
        assertTrue(get(page).contains("name=\"tests:keyTest:" + login.group(1) + "\" checked> login"));
        assertEquals("Y", query("select is_representative from mgmt_bcn_txn_defn where name = 'login'"));
    }

    @Test
    public void aWebApplicationsPagesByLoadListTheirSamples() throws Exception
    {
        String load = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl$statType=showLoad");
        String rows = load.substring(load.indexOf("id=\"loadRows\""), load.indexOf("id=\"rows\""));
        assertTrue(rows, rows.contains("http://store.example.com/checkout"));
    }

    @Test
    public void aWebApplicationsPagePerformanceTabDrawsItsWatchedPages() throws Exception
    {
        // /checkout watched as Checkout from store's Page Performance tab's watch list link: the tab draws it with its figures
        String tab = "/console/webapp/webappURLPerf?target=store&type=website";
        String list = get(tab).replaceAll("(?s).*<dt>editWatchlistLink</dt><dd><a href=\"/em([^\"]+)\".*", "$1");
        submit(submit(get(list), null, "event=showAddPage"), null, "WLIName=Checkout", "WLIUrl=/checkout", "event=addModifyWatchListItem");
        try
        {
            String page = get(tab);
            String watched = page.substring(page.indexOf("<dt>watchListUrlTable</dt>"));
            assertTrue(page, !page.contains("Error loading") && watched.contains("<dt>url</dt><dd>Checkout</dd>")
                             && watched.contains("<dt>analyzeCompKey</dt><dd>/checkout</dd>"));
        }
        finally
        {
            update("delete from mgmt_rt_urls where url_filename = '/checkout'");
        }
    }

    @Test
    public void aWebApplicationsPagePerformanceTabOffersServerAndTotalTime() throws Exception
    {
        // store's Page Performance tab: its page table's time choice lists Server Time, then Total Time
        String tab = get("/console/webapp/webappURLPerf?target=store&type=website");
        assertTrue(tab, tab.contains("<dt>timeChoiceData</dt><dd><ul><li><dl><dt>valueKey</dt><dd>server</dd><dt>textKey</dt><dd>Server Time</dd>"
                                     + "</dl></li><li><dl><dt>valueKey</dt><dd>$ALL$</dd><dt>textKey</dt><dd>Total Time</dd></dl></li></ul></dd>"));
    }

    @Test
    public void aWebApplicationsAdvancedAnalysisOffersItsNavigationOnceASearchHasResults() throws Exception
    {
        // store's Page Performance tab's Advanced Analysis link, before any search: no table to page or search to go back from;
        // /checkout searched by visitor as drawn lists 192.0.2.3, whose goto as drawn pages it, and a visitor's samples go back
        // as drawn to /checkout's summary (5 samples); a new analysis searched for a page never visited has no table to page or sort;
        // its sort offers each column by its header, Samples (column 1) beside goto's row 1, which chosen as drawn lists 192.0.2.2
        // (two samples) before 192.0.2.1 (one)
        String tab = get("/console/webapp/webappURLPerf?target=store&type=website");
        String advanced = tab.replaceAll("(?s).*<dt>advancedAnalysisDest</dt><dd><a href=\"/em([^\"]+)\".*", "$1").replace("&amp;", "&");
        String page = get(advanced);
        assertTrue(page, page.contains("value=\"search\"") && !page.contains("value=\"goto\"") && !page.contains("value=\"goBack\""));
        page = submit(page, "page", "urls=/checkout", "viewBy=visitor", "event=search");
        assertTrue(page, page.contains("name=\"value\" value=\"1\">Samples</label>") && page.contains("name=\"value\" value=\"1\" checked>1</label>"));
        String sorted = submit(page, "page", "value=1", "event=sort");
        assertTrue(sorted, sorted.indexOf("<dd>192.0.2.2</dd>") > 0 && sorted.indexOf("<dd>192.0.2.2</dd>") < sorted.indexOf("<dd>192.0.2.1</dd>"));
        page = submit(page, "page", "event=goto");
        Matcher samples = Pattern.compile("href=\"/em(/console/webapp/analyzeReportsAdvanced\\?axisValue=192\\.0\\.2\\.3[^\"]*)\"").matcher(page);
        assertTrue(page, !page.contains("Exception") && samples.find());
        page = submit(get(samples.group(1).replace("&amp;", "&")), "page", "event=goBack");
        assertTrue(page, !page.contains("Exception")
                         && Pattern.compile("<dt>summaryTableData</dt><dd><ul><li>(?:(?!</li>).)*<dt>samples</dt><dd>5</dd>").matcher(page).find());
        page = submit(get(advanced), "page", "urls=/nowhere", "event=search");
        assertTrue(page, page.contains("<dt>tableDataSize</dt><dd>0</dd>") && !page.contains("value=\"goto\"") && !page.contains("value=\"sort\""));
    }

    @Test
    public void aWebApplicationsRequestPerformanceRefreshedAsDrawnCountsTheHitsUploadedSince() throws Exception
    {
        // store's Request Performance opened, then page hits uploaded by the agent of a web server of its own (associated with it in
        // the repository, as README associates forms servers): /q1shop 3, /q1pay 2, /cart 2; the page keeps what it read until its
        // Refresh, followed as drawn: /q1shop's web server hits 3, /cart's 6 (the sample's 4 complete ones and these)
        String perf = get("/console/webapp/webappServerSidePerf?target=store&type=website");
        String server = "decode(md5('oracle_apache;q1_apache'), 'hex')";
        update("insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status) values (" + server + ", 'q1_apache',"
               + " 'oracle_apache', 'dbhost1.example.com', 1); insert into mgmt_target_assocs select d.assoc_guid, w.target_guid, " + server
               + " from mgmt_target_assoc_defs d, mgmt_targets w where d.assoc_def_name = 'supports_eum_on' and w.target_name = 'store'");
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try
        {
            StringBuilder hits = new StringBuilder();
            String time = java.time.LocalDateTime.now().minusMinutes(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            for (String url : new String[] { "/q1shop", "/q1shop", "/q1shop", "/q1pay", "/q1pay", "/cart", "/cart" })
                hits.append("<ROW><TARGET_GUID>").append(query("select rawtohex(" + server + ")")).append("</TARGET_GUID><COLLECTION_TIMESTAMP>")
                    .append(time).append("</COLLECTION_TIMESTAMP><URL_FILENAME>").append(url)
                    .append("</URL_FILENAME><ELAPSED_TIME>900</ELAPSED_TIME><SERVER_LATENCY>400</SERVER_LATENCY></ROW>");
            uploadFile(agent, home, "<ROWSET TABLE=\"MGMT_RT_METRICS_RAW\">" + hits + "</ROWSET>");
            for (int i = 0; i < 240 && !"7".equals(query("select count(*) from mgmt_rt_metrics_raw where target_guid = " + server)); i++)
                Thread.sleep(500);
            String page = get(link(perf, "Refresh"));
            for (String[] url : new String[][] { { "/q1shop", "3.0" }, { "/q1pay", "2.0" }, { "/cart", "6.0" } })
                assertTrue(page, page.matches("(?s).*<dt>url</dt><dd>" + url[0] + "</dd>(?:(?!<dt>url</dt>).)*<dt>noncacheHits</dt><dd><dl>"
                                              + "<dt>number</dt><dd>" + url[1] + "</dd>.*"));
        }
        finally
        {
            agent.stop();
            update("delete from mgmt_rt_metrics_raw where target_guid = " + server + "; delete from mgmt_rt_url_1day where target_guid = " + server
                   + "; delete from mgmt_target_assocs where assoc_target_guid = " + server + "; delete from mgmt_targets where target_guid = " + server);
        }
    }

    @Test
    public void theWebApplicationsAndTestsPerformancePagesPeriodIsChosenAsDrawn() throws Exception
    {
        // store's Page and Request Performance tabs and shop's login test's performance page with the last 7 days chosen in their
        // period lists: the page of store's visited 3 days ago among its pages, the test's steps linked over that period
        update("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, elapsed_time, server_latency, incomplete)"
               + " select target_guid, now() - interval '3 days', '/lastweek', 700, 300, 0 from mgmt_targets where target_name = 'store_cache'");
        try
        {
            String page = submit(get("/console/webapp/webappURLPerf?target=store&type=website"), "page", "timeByPost=byWeek");
            assertTrue(page, page.contains("<option value=\"byWeek\" selected>") && page.contains("<dt>analyzeCompKey</dt><dd>/lastweek</dd>"));
            page = submit(get("/console/webapp/webappServerSidePerf?target=store&type=website"), "page", "timeByPost=byMonth");
            assertTrue(page, page.contains("<option value=\"byMonth\" selected>") && page.contains("<dt>selectedContext</dt><dd>byMonth</dd>"));
        }
        finally
        {
            update("delete from mgmt_rt_metrics_raw where url_filename = '/lastweek'");
        }
        String txn = get("/console/monitoring/website/txn/txnPerfPage?txnName=login&txnType=HTTP&type=generic_service"
                         + "&txnId=5EB00000000000000000000000000002&target=shop");
        txn = submit(txn, "period", "ChangePeriod=p7d", "event=ChangePeriod");
        assertTrue(txn, txn.contains("<option value=\"p7d\" selected>") && txn.contains("<dt>viewByWeek</dt><dd>true</dd>")
                        && txn.contains("ChangePeriod=p7d\"") && !txn.contains("ChangePeriod=p24h"));
        // the choice of what its chart draws several of is named as its data names it (Components), there and on its step's drill-down,
        // no link by its address; the step's charts its components so
        String step = get(link(txn, "Request 001"));
        for (String p : new String[] { txn, step })
            assertTrue(p, !Pattern.compile("<a href=\"([^\"]*)\">\\1</a>").matcher(p).find());
        assertTrue(step, get(link(step, "Components")).contains("<dt>multSelectionName</dt><dd>Components</dd>"));
        // that step's drill-down and store's browse's step group's (Catalog, over the same period) open over it and draw no Drilldown:
        // their rows' links fire it with the period, which their form need not hold (after their Refresh, pressed there: Internal Error)
        String browse = get(link(get(link(get("/console/gensvc/view/gensvcHome?target=store&type=website"), "browse")), "Performance"));
        String group = get(link(submit(browse, "period", "ChangePeriod=p7d", "event=ChangePeriod"), "Catalog"));
        for (String p : new String[] { step, group })
            assertTrue(p, p.contains("<option value=\"p7d\" selected>") && !p.contains("value=\"Drilldown\""));
    }

    @Test
    public void aTestsPerformancePageDrawsItsBeaconsUploadedResultsNowAndOverTheLastDay() throws Exception
    {
        // login's results from bcn1 as its agent uploads them: the time shop's type defines (timing) and the test type's columns
        // it does not, each under the guid of its name; login's performance page (its Test Performance tab's link) draws them in
        // bcn1's row, in real time and, chosen as drawn, over the last 24 hours
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            StringBuilder rows = new StringBuilder();
            String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            for (String[] v : new String[][] { { "timing", "950" }, { "total_response_time", "900" }, { "connect_time", "100" }, { "avg_response_time", "450" } })
                rows.append("<ROW><TARGET_GUID>67F407A11FEC46CADF1A58EC7C357B07</TARGET_GUID><METRIC_GUID>")
                    .append(query("select coalesce((select rawtohex(metric_guid) from mgmt_metrics where target_type = 'generic_service' and"
                                  + " metric_name = 'http_response' and metric_column = '" + v[0] + "'), rawtohex(mgmt_metric.generate_metric_guid("
                                  + "'generic_service', 'http_response', '" + v[0] + "')))"))
                    .append("</METRIC_GUID><KEY_VALUE>5ED00000000000000000000000000002</KEY_VALUE><COLLECTION_TIMESTAMP>").append(now)
                    .append("</COLLECTION_TIMESTAMP><VALUE>").append(v[1]).append("</VALUE></ROW>");
            Files.write(new File(home, "upload/R" + System.nanoTime() + ".xml").toPath(), ("<UPLOAD EMD_URL=\"" + agent.getUrl()
                        + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_METRICS_RAW\">" + rows
                        + "</ROWSET></UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
            HttpURLConnection c = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
            String tests = once("/console/gensvc/view/gensvcTestPerf?target=shop&type=generic_service", "<dt>COL0</dt><dd>950</dd>");
            Matcher perf = Pattern.compile("<a href=\"/em(/console/monitoring/website/txn/txnPerfPage[^\"]*txnName=login[^\"]*)\">").matcher(tests);
            assertTrue(tests, perf.find());
            String page = get(perf.group(1).replace("&amp;", "&"));
            for (String period : new String[] { "pCur", "p24h" })
            {
                page = submit(page, "period", "ChangePeriod=" + period, "event=ChangePeriod");
                assertTrue(page, page.contains("<option value=\"" + period + "\" selected>")
                                 && page.contains("<tr><td><span>bcn1</span></td><td><span>950.0</span></td><td><span>450.0</span></td>")
                                 && page.contains("<tr><td><span>bcn1</span></td><td><span>900.0</span></td>")
                                 && page.contains("title=\"connect_time: 100.0\""));
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTestsPerformancePageDrawsItsStepsUploadedResults() throws Exception
    {
        // login's step (Request 001) timed by bcn1 as its agent uploads it: keyed by the test's, the beacon's and the step's
        // names, its step metric's column under the guid of its name; login's performance page draws it under Steps and Step
        // Groups, in the step's row (averaged over its beacons) and its bcn1 row
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            String key = String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                                       .digest("login;bcn1;Request 001".getBytes(StandardCharsets.UTF_8))));
            String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            Files.write(new File(home, "upload/R" + System.nanoTime() + ".xml").toPath(), ("<UPLOAD EMD_URL=\"" + agent.getUrl()
                        + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\"><ROWSET TABLE=\"MGMT_METRICS_COMPOSITE_KEYS\"><ROW>"
                        + "<TARGET_NAME>shop</TARGET_NAME><TARGET_TYPE>generic_service</TARGET_TYPE><COMPOSITE_KEY>" + key + "</COMPOSITE_KEY>"
                        + "<KEY_PART1_VALUE>login</KEY_PART1_VALUE><KEY_PART2_VALUE>bcn1</KEY_PART2_VALUE><KEY_PART3_VALUE>Request 001"
                        + "</KEY_PART3_VALUE><KEY_PART4_VALUE></KEY_PART4_VALUE><KEY_PART5_VALUE></KEY_PART5_VALUE></ROW></ROWSET>"
                        + "<ROWSET TABLE=\"MGMT_METRICS_RAW\"><ROW><TARGET_GUID>67F407A11FEC46CADF1A58EC7C357B07</TARGET_GUID><METRIC_GUID>"
                        + query("select rawtohex(mgmt_metric.generate_metric_guid('generic_service', 'http_page', 'total_response_time'))")
                        + "</METRIC_GUID><KEY_VALUE>" + key + "</KEY_VALUE><COLLECTION_TIMESTAMP>" + now + "</COLLECTION_TIMESTAMP>"
                        + "<VALUE>321</VALUE></ROW></ROWSET></UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
            HttpURLConnection c = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
            String tests = get("/console/gensvc/view/gensvcTestPerf?target=shop&type=generic_service");
            Matcher perf = Pattern.compile("<a href=\"/em(/console/monitoring/website/txn/txnPerfPage[^\"]*txnName=login[^\"]*)\">").matcher(tests);
            assertTrue(tests, perf.find());
            String page = once(perf.group(1).replace("&amp;", "&"), "<dt>text</dt><dd>bcn1</dd><dt>CumulativeTime</dt><dd>321.0</dd>");
            assertTrue(page, page.contains("<dt>text</dt><dd>Request 001</dd><dt>CumulativeTime</dt><dd>321.0</dd>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aTestPerformancePageFirstAskedForATestNoLongerKeyShowsTheFirstKeyTest() throws Exception
    {
        // the session's first visit, choosing (CHANGE_KEY_COMP) a test by a guid no key test has (one since removed)
        String tests = get("/console/gensvc/view/gensvcTestPerf?target=shop&type=generic_service&event=CHANGE_KEY_COMP&TESTS_CHOICE_BOX="
                           + "0".repeat(32));
        assertTrue(tests, tests.contains("<select form=\"page\" name=\"TESTS_CHOICE_BOX\">") && tests.contains("\" selected>"));
    }

    @Test
    public void aStepsDrillDownOnATestOfOnesOwnDrawsNoPlayAndItsRefreshAnswersTheStepsPage() throws Exception
    {
        // a test of one's own on shop, its home from shop's home (which plays it; with trace only where shop is licensed for the
        // pack the model asks, as_diag: not in the sample), its Performance tab (its own events only, none of the home's), its step's
        // drill-down: the step's page, its beacon's row, draws no Play nor Play With Trace (its handler plays nothing), and its
        // refresh answers it
        makeTest("HTTP", "q3", "http://127.0.0.1:1/q3");
        String home = get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "q3"));
        assertTrue(home, home.contains(">Play</a>") && home.contains("\"pbEvent\"") && !home.contains("Play With Trace")
                         && !home.contains("\"pbTraceEvent\""));
        String perf = get(link(home, "Performance"));
        for (String event : new String[] { "editMonSettingsEvent", "editTestEvent", "showConfirmation", "showInfo", "showWarning",
                                           "viewTestEvent" })
            assertTrue(perf, perf.contains("\"refresh\"") && !perf.contains("\"" + event + "\""));
        // its refresh by the SDK's Refresh, to the page again (its period's form)
        String again = get(link(perf, "Refresh"));
        assertTrue(again, again.contains("<h1>Web Transaction: q3</h1>") && again.contains("<form id=\"period\"") && !perf.contains(">refreshLink</a>"));
        String step = get(link(perf, "Step")), refreshed = submit(step, "page", "event=refresh");
        for (String page : new String[] { step, refreshed })
        {
            assertTrue(page, page.contains("<h1>Step: Step</h1>") && page.contains("<td><span>bcn1</span></td>"));
            assertTrue(page, !page.contains(">Play</a>") && !page.contains(">Play With Trace</a>") && !page.contains("\"pbEvent\""));
        }
        // after the refresh, its form carries no source or value of the last post beside its own: its hide and show posted as drawn
        // answer the step's page
        assertTrue(refreshed, !refreshed.matches("(?s).*<input type=\"hidden\" name=\"(source|value)\".*"));
        for (String event : new String[] { "hide", "show" })
        {
            String shown = submit(refreshed, "page", "event=" + event);
            assertTrue(shown, shown.contains("<h1>Step: Step</h1>"));
        }
        // its period chosen among the test's performance page's (Last 7 days), which its ChangePeriod shows; no expand nor collapse (it
        // has no hierarchical grid)
        String week = submit(step, "period", "ChangePeriod=p7d", "event=ChangePeriod");
        assertTrue(week, week.contains("<h1>Step: Step</h1>") && week.contains("<option value=\"p7d\" selected>Last 7 days</option>")
                         && !week.contains("\"expandAll\"") && !week.contains("\"collapseAll\""));
        // its chart's parameters, each a list of the step's (its beacons, bcn1; its metrics, timing charted), and its pivot (by component,
        // as shown, or by beacon): a metric chosen as drawn is charted, and the pivot by beacon shows it so, each chosen when drawn again
        assertTrue(step, step.contains(">bcn1</option>") && step.contains("<option value=\"timing\" selected>timing</option>")
                         && step.contains("<option value=\"Components\" selected>Components</option>"));
        String chart = submit(step, "page", "Metrics=avg_response_time", "event=ChangeChartParams");
        assertTrue(chart, chart.contains("<option value=\"avg_response_time\" selected>avg_response_time</option>")
                          && chart.contains("<dt>YAxisLabel</dt><dd>avg_response_time</dd>"));
        String pivot = submit(chart, "page", "GrpActionVsBcnPivot=Beacons", "event=ChangePivot");
        assertTrue(pivot, pivot.contains("<option value=\"Beacons\" selected>Beacons</option>") && pivot.contains("<dt>viewByBeacons</dt><dd>true</dd>"));
        // shop licensed for as_diag: its test's home draws Play With Trace, which plays it so
        update("insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label) values "
               + "('as_diag', 'as_diag', 'generic_service', 'Diagnostics Pack');"
               + "insert into mgmt_licensed_targets select target_guid, 'as_diag' from mgmt_targets where target_name = 'shop'");
        try
        {
            logIn();
            String licensed = get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "q3"));
            assertTrue(licensed, licensed.contains("\"pbTraceEvent\"")
                                 && get(link(licensed, "Play With Trace")).contains("<h1>Play With Trace</h1>"));
        }
        finally
        {
            update("delete from mgmt_licensed_targets where pack_name = 'as_diag'; delete from mgmt_license_definitions where pack_name = 'as_diag'");
        }
    }

    @Test
    public void aTestsPerformancePageDrawsItsUploadedResultsOverEachPeriodChosen() throws Exception
    {
        // a test of one's own on shop timed by bcn1 as its agent uploads it, over more than one day: 1500 ms ten days ago, 1100
        // three days ago, 730 now; its performance page (its Test Performance tab's link) averages them over the period chosen
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            makeTest("HTTP", "my timed page", "http://127.0.0.1:1/timed");
            String key = String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                                       .digest("my timed page;bcn1".getBytes(StandardCharsets.UTF_8))));
            StringBuilder rows = new StringBuilder();
            for (int[] v : new int[][] { { 240, 1500 }, { 72, 1100 }, { 0, 730 } })
                rows.append("<ROW><TARGET_GUID>67F407A11FEC46CADF1A58EC7C357B07</TARGET_GUID><METRIC_GUID>5EC00000000000000000000000000001")
                    .append("</METRIC_GUID><KEY_VALUE>").append(key).append("</KEY_VALUE><COLLECTION_TIMESTAMP>")
                    .append(java.time.LocalDateTime.now().minusHours(v[0]).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                    .append("</COLLECTION_TIMESTAMP><VALUE>").append(v[1]).append("</VALUE></ROW>");
            uploadFile(agent, home, "<ROWSET TABLE=\"MGMT_METRICS_COMPOSITE_KEYS\"><ROW><TARGET_NAME>shop</TARGET_NAME><TARGET_TYPE>generic_service"
                                    + "</TARGET_TYPE><COMPOSITE_KEY>" + key + "</COMPOSITE_KEY><KEY_PART1_VALUE>my timed page</KEY_PART1_VALUE>"
                                    + "<KEY_PART2_VALUE>bcn1</KEY_PART2_VALUE><KEY_PART3_VALUE></KEY_PART3_VALUE><KEY_PART4_VALUE></KEY_PART4_VALUE>"
                                    + "<KEY_PART5_VALUE></KEY_PART5_VALUE></ROW></ROWSET><ROWSET TABLE=\"MGMT_METRICS_RAW\">" + rows + "</ROWSET>");
            String tests = once("/console/gensvc/view/gensvcTestPerf?target=shop&type=generic_service", "<dd>730</dd>");
            Matcher perf = Pattern.compile("<a href=\"/em(/console/monitoring/website/txn/txnPerfPage[^\"]*txnName=my\\+timed[^\"]*)\">").matcher(tests);
            assertTrue(tests, perf.find());
            String page = get(perf.group(1).replace("&amp;", "&"));
            // each period chosen as drawn: bcn1's average in the table, the hours it has values for in the chart, the oldest first
            for (String[] period : new String[][] { { "p24h", "730.0", "730.0", "1100.0" }, { "p7d", "915.0", "1100.0", "1500.0" },
                                                    { "p31d", "1,110.0", "1500.0", "-" } })
            {
                page = submit(page, "period", "ChangePeriod=" + period[0], "event=ChangePeriod");
                assertTrue(page, page.contains("<tr><td><span>bcn1</span></td><td><span>" + period[1] + "</span></td>")
                                 && page.matches("(?s).*<dt>chartData</dt><dd><table><tr>(?:<td>[^<]*</td>){4}<td>" + Pattern.quote(period[2]) + "</td>.*")
                                 && !page.contains("<td>" + period[3] + "</td>"));
            }
        }
        finally
        {
            agent.stop();
        }
    }

    /** Rowsets uploaded by an agent as it uploads them: a file of its upload folder, then its upload. */
    private static void uploadFile(AgentStandIn agent, File home, String rowsets) throws Exception
    {
        Files.write(new File(home, "upload/R" + System.nanoTime() + ".xml").toPath(), ("<UPLOAD EMD_URL=\"" + agent.getUrl()
                    + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\">" + rowsets + "</UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void aFormsApplicationsPagesAreDrawnWithTheirDatabaseTime() throws Exception
    {
        // store's end users measured as forms users (README's forms setup), a form of its loaded in 0.9 s, 0.2 s of it in the
        // database: its pages drawn in the forms layout, with their database time
        update("insert into mgmt_target_properties (target_guid, property_name, property_value) select target_guid, 'forms_eum', 'true'"
               + " from mgmt_targets where target_name = 'store' and target_type = 'website';"
               + " insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, elapsed_time, server_latency, database_time,"
               + " incomplete) select target_guid, now() - interval '5 minutes', '/orders.fmx', 900, 500, 200, 0 from mgmt_targets"
               + " where target_name = 'store_cache'");
        try
        {
            String page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
            String rows = page.substring(page.indexOf("<div class=\"data\" id=\"perfRows\">"));
            assertTrue(rows, rows.contains("<th>urlDBAvgKey</th>")
                             && rows.matches("(?s).*<tr><td>/orders.fmx</td>(?:(?!</tr>).)*<td>0.90</td><td>0.20</td><td>1</td>.*"));
        }
        finally
        {
            update("delete from mgmt_target_properties where property_name = 'forms_eum';"
                   + " delete from mgmt_rt_metrics_raw where url_filename = '/orders.fmx'");
        }
    }

    @Test
    public void aWatchListItemAddedOnItsPageDrawsItsValues() throws Exception
    {
        // a page of store's loaded once in 0.6 s, watched as Mine from its watch list page: store's watch list table draws it
        update("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, elapsed_time, server_latency, incomplete)"
               + " select target_guid, now() - interval '5 minutes', '/mine', 600, 200, 0 from mgmt_targets where target_name = 'store_cache'");
        String list = "/console/monitoring/watchlistmain$target=store$type=website";
        submit(submit(get(list), null, "event=showAddPage"), null, "WLIName=Mine", "WLIUrl=/mine", "event=addModifyWatchListItem");
        try
        {
            String page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
            String watched = page.substring(page.indexOf("id=\"favoriteUrlRows\""), page.indexOf("id=\"perfRows\""));
            assertTrue(watched, watched.matches("(?s).*<tr><td>Mine</td>(?:(?!</tr>).)*<td>0.60</td>(?:(?!</tr>).)*<td>1</td>.*"));
        }
        finally
        {
            update("delete from mgmt_rt_urls where url_filename = '/mine'; delete from mgmt_rt_metrics_raw where url_filename = '/mine'");
        }
    }

    @Test
    public void aWebApplicationsPagesOverTheLast31DaysAreThoseOfItsLast31Days() throws Exception
    {
        // a page of store's last visited 20 days ago: among its pages of the last 31 days chosen as drawn, not of the last 7
        update("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, elapsed_time, server_latency, incomplete)"
               + " select target_guid, now() - interval '20 days', '/lastmonth', 900, 300, 0 from mgmt_targets where target_name = 'store_cache'");
        try
        {
            String page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
            String month = submit(page, null, "refOptionChoice=byMonth", "event=refreshToOption");
            String week = submit(month, null, "refOptionChoice=byWeek", "event=refreshToOption");
            assertTrue(month, month.substring(month.indexOf("id=\"perfRows\"")).contains("<td>/lastmonth</td>"));
            assertTrue(week, !week.contains("<td>/lastmonth</td>") && week.contains("<td>/checkout</td>"));
        }
        finally
        {
            update("delete from mgmt_rt_metrics_raw where url_filename = '/lastmonth'");
        }
    }

    @Test
    public void aWebApplicationsPageTimesAreDrawnInTheUnitsTheirColumnsName() throws Exception
    {
        // a page of store's loaded in 0.4 s and 0.8 s: 0.60 s on average, 0:01.20 across its samples
        update("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, elapsed_time, server_latency, incomplete)"
               + " select target_guid, now() - make_interval(mins => t / 100), '/units', t, t / 2, 0 from mgmt_targets,"
               + " (values (400), (800)) v(t) where target_name = 'store_cache'");
        try
        {
            String page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
            Matcher row = Pattern.compile("<tr><td>/units</td>(?:(?!</tr>).)*</tr>").matcher(page);
            assertTrue(page, row.find());
            assertTrue(row.group(), page.contains("<td>Average Response Time (sec)</td>") && row.group().contains("<td>0.60</td>")
                                    && row.group().contains("<td>0:01.20</td>"));
        }
        finally
        {
            update("delete from mgmt_rt_metrics_raw where url_filename = '/units'");
        }
    }

    @Test
    public void aSingleWebApplicationsPagesOverThePeriodChosenOnItsPageAreDrawn() throws Exception
    {
        // a page of store's visited 3 days ago: listed once the last 7 days are chosen on store's own page as drawn
        update("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, elapsed_time, server_latency, incomplete)"
               + " select target_guid, now() - interval '3 days', '/lastweek', 700, 300, 0 from mgmt_targets where target_name = 'store_cache'");
        try
        {
            String page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
            page = submit(page, null, "timeChoice=byWeek", "event=changeStandaloneChoiceType");
            String rows = page.substring(page.indexOf("<div class=\"data\" id=\"perfRows\">"));
            assertTrue(page, rows.contains("<tr><td>/lastweek</td>") && rows.contains("<tr><td>/checkout</td>"));
        }
        finally
        {
            update("delete from mgmt_rt_metrics_raw where url_filename = '/lastweek'");
        }
    }

    @Test
    public void aWebApplicationOfOnesOwnWithUploadedHitsIsChosenOnAWebApplicationsPageAndDrawnOverEachPeriod() throws Exception
    {
        // a web application made on its wizard, its web server an Apache server of its own (associated in the repository, as
        // README associates forms servers), whose agent uploads its page hits over more than one day: /my/cart three days ago,
        // /my/home now
        String page = submit(get("/console/targets$ctxType=Web_20Applications"), null, "event=add");
        page = submit(page, "page", "event=goto", "serviceName=myshop", "serviceTimeZone=UTC",
                      "serviceProperty_homepageUrl=http://myshop.example.com/");
        submit(submit(page, "page", "event=goto"), "page", "event=goto", "testName=front");
        page = webtesterBeacon("website", "myshop");
        for (int step = 4; step < 8; step++)
            page = submit(page, "page", step < 7 ? "event=goto" : "event=finish");
        update("insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status) values (decode(md5('oracle_apache;"
               + "myshop_apache'), 'hex'), 'myshop_apache', 'oracle_apache', 'dbhost1.example.com', 1); insert into mgmt_target_assocs select"
               + " d.assoc_guid, w.target_guid, decode(md5('oracle_apache;myshop_apache'), 'hex') from mgmt_target_assoc_defs d, mgmt_targets w"
               + " where d.assoc_def_name = 'supports_eum_on' and w.target_name = 'myshop'");
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            StringBuilder hits = new StringBuilder();
            for (String[] h : new String[][] { { "72", "/my/cart" }, { "0", "/my/home" } })
                hits.append("<ROW><TARGET_GUID>").append(query("select rawtohex(decode(md5('oracle_apache;myshop_apache'), 'hex'))"))
                    .append("</TARGET_GUID><COLLECTION_TIMESTAMP>").append(java.time.LocalDateTime.now().minusHours(Long.parseLong(h[0]))
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))).append("</COLLECTION_TIMESTAMP><URL_FILENAME>")
                    .append(h[1]).append("</URL_FILENAME><ELAPSED_TIME>900</ELAPSED_TIME><SERVER_LATENCY>400</SERVER_LATENCY></ROW>");
            uploadFile(agent, home, "<ROWSET TABLE=\"MGMT_RT_METRICS_RAW\">" + hits + "</ROWSET>");
            once("/console/webapp/webappURLPerf?target=myshop&type=website", "<dt>analyzeCompKey</dt><dd>/my/home</dd>");
        }
        finally
        {
            agent.stop();
        }
        // store's own page offers it among the web applications; chosen as drawn, its pages over the last 7 days, then the last day
        page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
        assertTrue(page, page.contains("<option value=\"myshop\">myshop</option>"));
        for (String period : new String[] { "byWeek", "byDay" })
        {
            page = submit(page, null, "websiteChoice=myshop", "timeChoice=" + period, "event=changeStandaloneChoiceType");
            String rows = page.substring(page.indexOf("<div class=\"data\" id=\"perfRows\">"));
            assertTrue(page, page.contains("<option value=\"myshop\" selected>") && rows.contains("<tr><td>/my/home</td>")
                             && rows.contains("<tr><td>/my/cart</td>") == period.equals("byWeek"));
        }
    }

    @Test
    public void aWebApplicationsVisitsByRegionAreThoseOfTheRegionsDefinedOnItsRegionsPage() throws Exception
    {
        // a region of store's visitors' subnet made as drawn: store's 15 visits of the last day are its
        String page = submit(get("/console/monitoring/regionmain$target=store$type=website"), null, "event=showAddPage");
        submit(page, null, "RegionName=Lab", "SubnetTable:SubnetIp:0=192.0.2.0", "SubnetTable:SubnetPrefix:0=24", "event=saveRegionAndReturn");
        try
        {
            page = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byReg");
            String rows = page.substring(page.indexOf("<div class=\"data\" id=\"perfRows\">"));
            assertTrue(rows, rows.matches("(?s).*<tr><td>Lab</td>(?:(?!</tr>).)*<td>15</td>.*") && !rows.contains("<td>visitor0</td>"));
        }
        finally
        {
            update("delete from mgmt_rt_regions where region_name = 'Lab'");
        }
    }

    @Test
    public void aPagesPerformanceDetailReachedBackFromItsComponentRequestsTakesItsEventsAndEachTableSorts() throws Exception
    {
        // /checkout's details from store's performance page, its Component Requests tab, and that page's Home tab back: the
        // details of /checkout by URL, whose events each draw them so and whose pages sort by URL as the order chosen
        String perf = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
        Matcher details = Pattern.compile("href=\"/em(/console/monitoring/userPerfDetail\\$[^\"]*queryName=\\$_7Ccheckout[^\"]*)\"").matcher(perf);
        assertTrue(perf, details.find());
        String requests = get(link(get(details.group(1)), "Component Requests"));
        assertTrue(requests, requests.contains("<h1>Request Components</h1>"));
        String detail = follow(requests, "homeTabDest");
        for (String event : new String[] { "goTo", "load", "showFilterResults", "refreshToOption", "changeChoiceType" })
        {
            String page = submit(detail, null, "event=" + event);
            assertTrue(event + ": " + page, page.contains("<h1>Web Application Performance Detail</h1>") && page.contains("Details: URL"));
        }
        assertEquals("/", firstRow(submit(detail, null, "value=0", ConsoleHost.order(detail, "ascending"), "event=sort")));
        assertEquals("/checkout", firstRow(submit(detail, null, "value=0", ConsoleHost.order(detail, "descending"), "event=sort")));
        // its visits by region (two regions of its visitors' subnets made as drawn) sort by region; its web servers' page, whose
        // table has no column to sort by, draws no sort
        for (String[] region : new String[][] { { "Lab", "192.0.2.0" }, { "Office", "192.0.2.2" } })
            submit(submit(get("/console/monitoring/regionmain$target=store$type=website"), null, "event=showAddPage"), null,
                   "RegionName=" + region[0], "SubnetTable:SubnetIp:0=" + region[1], "SubnetTable:SubnetPrefix:0=31", "event=saveRegionAndReturn");
        try
        {
            String byRegion = get(link(perf, "Region Metrics"));
            assertEquals("Lab", firstRow(submit(byRegion, null, "value=0", ConsoleHost.order(byRegion, "ascending"), "event=sort")));
            assertEquals("Office", firstRow(submit(byRegion, null, "value=0", ConsoleHost.order(byRegion, "descending"), "event=sort")));
            String servers = get(link(perf, "Web Server Metrics"));
            assertTrue(servers, servers.contains("<h1>Web Server Performance</h1>") && !servers.contains("value=\"sort\""));
        }
        finally
        {
            update("delete from mgmt_rt_regions where region_name in ('Lab', 'Office')");
        }
    }

    /** The first cell of the first of a performance page's rows (perfRows' row). */
    private static String firstRow(String page)
    {
        Matcher row = Pattern.compile("(?s)<dt>row</dt><dd><table[^>]*><tr><th>.*?</tr><tr><td>([^<]*)</td>")
                             .matcher(page.substring(page.indexOf("<div class=\"data\" id=\"perfRows\">")));
        assertTrue(page, row.find());
        return row.group(1);
    }

    @Test
    public void aWebApplicationsChartsTabTitlesATestsChartWithTheTestsName() throws Exception
    {
        // store's test browse timed at 640 ms by bcn1, keyed as a beacon uploads it (the MD5 of "browse;bcn1", its parts
        // beside it): its chart on store's Charts tab is titled browse and draws the value
        String key = "'8CC6B4D09835B54EB9D928F5459548EE'", row = " select target_guid, hextoraw('5EC00000000000000000000000000013'), "
                     + key + ", now() - interval '5 minutes', 640 from mgmt_targets where target_name = 'store'";
        update("insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value) select target_guid,"
               + " hextoraw(" + key + "), 'browse', 'bcn1' from mgmt_targets where target_name = 'store';"
               + " insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)" + row + ";"
               + " insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)" + row);
        try
        {
            String charts = get("/console/gensvc/view/gensvcCharts?target=store&type=website");
            assertTrue(charts, charts.matches("(?s).*<dt>title</dt><dd>browse</dd><dt>chartDataSource</dt><dd><table><tr><td>[^<]*</td><td>640</td>.*"));
            // its link named by that title reaches its metric's details
            assertTrue(get(link(charts, "browse")).contains("<dt>text</dt><dd>Total Time (ms): Last 24 hours</dd>"));
        }
        finally
        {
            update("delete from mgmt_metrics_composite_keys where key_part1_value = 'browse'; delete from mgmt_metrics_raw where key_value = " + key
                   + "; delete from mgmt_current_metrics where key_value = " + key);
        }
    }

    @Test
    public void anAggregateServiceWithoutANameIsRefusedWithTheCodesMessage() throws Exception
    {
        get(CREATE);
        String refused = post(CREATE, "event=OK&serviceName=&timezoneChoice=Europe%2FParis");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(AggSvcMsg.class.getName()).getString("SERVICE_NAME_INVALID")));
    }

    @Test
    public void aServiceTestWithoutANameIsRefusedWithTheCodesMessage() throws Exception
    {
        String tests = "/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service";
        get(tests);
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(post(tests, "event=addTest&testType=HTTP"));
        assertTrue(id.find());
        String form = "target=shop&type=generic_service&ipMsgID=" + id.group(1);
        post("/console/monitoring/website/txn/txnGenProps", form + "&event=createUserAction&testName=");
        post("/console/monitoring/website/txn/txnUserActionDetails", form + "&event=continueUserActionDetail&stepName=Pay"
             + "&testMetadata_url=http%3A%2F%2Fshop.example.com%2Fpay");
        String refused = post("/console/monitoring/website/txn/txnGenProps", form + "&event=ok&testName=&collectionInterval=5");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(WebsiteResourceBundle.class.getName()).getString("INVALID_PARAMS_MSG")));
    }

    @Test
    public void aDataHubCreatedIsListedWithTheOthersAndOneNamedAsAnotherIsRefused() throws Exception
    {
        // the hubs' Create draws the new hub's create and no edit, which saves a hub the page names
        String create = submit(get("/console/bam/dataHub"), null, "event=create");
        assertTrue(create, create.contains("value=\"create\"") && !create.contains("value=\"edit\""));
        submit(create, null, "ServerName=hub2", "jndiProvider=rmi://bam2.example.com:23791/bam", "Username=u", "Password=p", "event=create");
        String hubs = get("/console/bam/dataHub");
        assertTrue(hubs, hubs.contains("<td>hub1</td>") && hubs.contains("<td>hub2</td>"));
        String view = submit(hubs, null, "serverTable:selected=" + row(hubs, "serverTable:serverName", "hub2"), "event=view");
        assertTrue(view, view.contains("<dd>rmi://bam2.example.com:23791/bam</dd>"));
        // Create Like draws create too: as drawn, hub1's copy named hub1 is refused
        String like = submit(hubs, null, "serverTable:selected=" + row(hubs, "serverTable:serverName", "hub1"), "event=createLike");
        String refused = submit(like, null, "ServerName=hub1", "event=create");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(BamMsg.class.getName()).getString("HUB_EXISTS")));
    }

    @Test
    public void anOutboundFeedsAlertsAreTheTargetsAndMetricsOfItsNotificationRule() throws Exception
    {
        get("/console/bam/dataOutboundSession?event=create");
        post("/console/bam/dataOutboundSessionSetup", "event=goto&value=2&sessionName=feed2&bamServer=hub1&mesgFormat=1");
        post("/console/bam/dataOutboundSessionSetupConfirm", "event=jndiContinue");
        // shop chosen in the target selector, its availability's alerts sent
        String selector = post("/console/bam/dataOutboundSessionAddMetrics", "event=initializeTargetSelection");
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\".*name=\"targetSearchId\" value=\"([^\"]+)\"").matcher(selector);
        assertTrue(selector, id.find());
        String chosen = post("/console/target/sel/targetSelection", "event=Add&availableTargetsTable:selected=0&ipMsgID=" + id.group(1)
                             + "&targetSearchId=" + id.group(2));
        get(chosen.replaceAll("(?s).*href=\"/em(/console/bam/dataOutboundSessionAddMetrics[^\"]*)\".*", "$1").replace("&amp;", "&"));
        post("/console/bam/dataOutboundSessionAddMetrics", "event=doAddMetrics&addMetrics:length=1&addMetrics:metric:0=avail"
             + "&addMetrics:label:0=Availability&addMetrics:sAlert:0=true");
        String feeds = post("/console/bam/dataOutboundSessionAddTarget", "event=finish");
        assertTrue(feeds, feeds.contains("The feed2 session was successfully created."));
        String rules = get("/console/pref/configNotifRules");
        String rule = get(link(rules, "_feed2NotifyRule"));
        assertTrue(rule, rule.contains("<dt>selectedTargets</dt><dd><table border=\"1\"><tr><th>available</th></tr><tr><td>shop</td>"));
    }

    @Test
    public void aFeedsHubThatDoesNotAnswerIsToldAndOneThatAnswersLeadsToTheTargets() throws Exception
    {
        hub("hub6");
        submit(get("/console/bam/dataHubSetup$operation=create"), null, "ServerName=hub7", "jndiProvider=rmi://127.0.0.1:1/hub", "event=create");
        String refused = submit(get("/console/bam/dataOutboundSession?event=create"), null, "sessionName=feed7", "bamServer=hub7",
                                "mesgFormat=1", "value=2", "event=goto");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(BamMsg.class.getName()).getString("REFUSED_CONN")));
        String targets = submit(get("/console/bam/dataOutboundSession?event=create"), null, "sessionName=feed6", "bamServer=hub6",
                                "mesgFormat=1", "value=2", "event=goto");
        assertTrue(targets, targets.contains("/em/console/bam/dataOutboundSessionAddTarget") && targets.contains("<div class=\"data\" id=\"jndiError\"><h2>jndiError</h2><dl></dl>"));
    }

    @Test
    public void anOutboundFeedsJobPublishesItsMetricDataToTheHub() throws Exception
    {
        hub("hub4");
        try (TopicConnection c = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + s_hubPort).createTopicConnection())
        {
            TopicSession s = c.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            TopicSubscriber data = s.createSubscriber(s.createTopic("jms/EMSYSMetricsDataTopic"));
            c.start();
            // shop's home page time (433 ms ten minutes ago) and its availability, sent every minute from now
            String feeds = outboundFeed("feed4", "hub4", "&addMetrics:length=2&addMetrics:metric:0=avail&addMetrics:sMetric:0=true"
                                        + "&addMetrics:metric:1=http_response%7Ctiming&addMetrics:sMetric:1=true"
                                        + "&addMetrics:keyValuesChoice:1=select&addMetrics:keyValuesField:1=home+page");
            assertTrue(feeds, feeds.contains("The feed4 session was successfully created."));
            TextMessage m = (TextMessage)data.receive(60000);
            assertTrue(String.valueOf(m), m != null && m.getText().contains("433") && m.getText().contains("home page"));
            assertEquals("5", execution("_FEED4OSJOB"));
        }
    }

    @Test
    public void aFeedsTargetDownBeforeItsStatusWasFirstSentIsSentDown() throws Exception
    {
        // store, down for two hours, in a feed's target status that has sent nothing yet
        update("insert into mgmt_bam_osession_status values (hextoraw('5EE00000000000000000000000000022'), "
               + "hextoraw('9E232DD48EFB6C149401AC33356D9030'), null)");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"))
        {
            assertTrue(RepoUtil.getStatusFromGuid(HexFormat.of().parseHex("5EE00000000000000000000000000022"),
                                                  HexFormat.of().parseHex("9E232DD48EFB6C149401AC33356D9030"), c) != null);
        }
    }

    @Test
    public void anOutboundFeedEditedKeepsItsChanges() throws Exception
    {
        hub("hub8");
        outboundFeed("feed8", "hub8", "&addMetrics:length=1&addMetrics:metric:0=avail&addMetrics:sMetric:0=true");
        assertEquals("5", execution("_FEED8OSJOB"));
        String feeds = get("/console/bam/dataOutboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed8"), "event=edit");
        String targets = submit(setup, null, "sessionName=feed8", "bamServer=hub8", "bamUsers=ops", "mesgFormat=1", "value=2", "event=goto");
        String edited = submit(targets, null, "event=finish");
        assertTrue(edited, edited.contains("The feed8 session was successfully edited."));
        // its users changed: the edit stopped the feed's job, and kept what it saved
        assertTrue(edited, edited.matches("(?s).*<td>feed8</td><td>\\d+</td><td>ops</td><td>hub8</td>.*"));
    }

    @Test
    public void anOutboundFeedOfAvailabilityAlertsStoresItsAlertAndEdits() throws Exception
    {
        hub("hub9");
        String feeds = outboundFeed("feed9", "hub9", "&addMetrics:length=1&addMetrics:metric:0=avail&addMetrics:sAlert:0=true");
        assertTrue(feeds, feeds.contains("The feed9 session was successfully created."));
        // the alert kept is shop's availability (its Response metric)
        assertEquals("Response", query("select m.metric_name from mgmt_bam_osession_alerts a join mgmt_bam_data_osessions s using (session_guid) "
                                        + "join mgmt_metrics m using (metric_guid) where s.session_name = 'feed9'"));
        // edited (its users), with no job to stop, it keeps what it saved
        feeds = get("/console/bam/dataOutboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed9"), "event=edit");
        String targets = submit(setup, null, "sessionName=feed9", "bamServer=hub9", "bamUsers=ops", "mesgFormat=1", "value=2", "event=goto");
        String edited = submit(submit(targets, null, "value=3", "event=goto"), null, "event=finish");
        assertTrue(edited, edited.contains("The feed9 session was successfully edited.")
                   && edited.matches("(?s).*<td>feed9</td><td>1</td><td>ops</td><td>hub9</td>.*"));
    }

    @Test
    public void anOutboundFeedsTargetEditedOnItsTargetsStepIsStoredAndPublishedOnce() throws Exception
    {
        hub("hub11");
        outboundFeed("feed11", "hub11", "&addMetrics:length=2&addMetrics:metric:0=avail&addMetrics:sMetric:0=true"
                     + "&addMetrics:metric:1=http_response%7Ctiming&addMetrics:sMetric:1=true"
                     + "&addMetrics:keyValuesChoice:1=select&addMetrics:keyValuesField:1=home+page");
        assertEquals("5", execution("_FEED11OSJOB"));
        String feeds = get("/console/bam/dataOutboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed11"), "event=edit");
        String targets = submit(setup, null, "sessionName=feed11", "bamServer=hub11", "mesgFormat=1", "value=2", "event=goto");
        // shop's row on the targets step, its two metrics; on its edit link's page the availability's box unticked
        Matcher edit = Pattern.compile("<td>shop</td><td>Generic Service</td><td>2</td><td><a href=\"[^\"]+\">viewURL</a></td><td><a href=\"([^\"]+)\">")
                               .matcher(targets);
        assertTrue(targets, edit.find());
        String metrics = get("/console/bam/" + edit.group(1));
        assertTrue(metrics, metrics.contains("name=\"addMetrics:sMetric:0\" value=\"true\" checked>"));
        targets = submit(metrics, "page", "addMetrics:sMetric:0=", "event=doAddMetrics");
        String review = submit(submit(targets, null, "value=3", "event=goto"), "page", "schedule_frequencyType=FREQUENCY_BY_MINUTES",
                               "repeatInterval=1", "repeatUntilOption=repeatIndefinitely", "event=finish");
        try (TopicConnection c = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + s_hubPort).createTopicConnection())
        {
            TopicSession s = c.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            TopicSubscriber data = s.createSubscriber(s.createTopic("jms/EMSYSMetricsDataTopic"));
            c.start();
            assertTrue(submit(review, null, "event=finish").contains("The feed11 session was successfully edited."));
            // its home page time kept once, published once; its availability no longer sent
            assertEquals("1|0", query("select (select count(*) from mgmt_bam_osession_metrics m where m.session_guid = s.session_guid) || '|' || "
                                      + "(select count(*) from mgmt_bam_osession_status t where t.session_guid = s.session_guid) "
                                      + "from mgmt_bam_data_osessions s where session_name = 'feed11'"));
            TextMessage m = (TextMessage)data.receive(60000);
            assertTrue(String.valueOf(m), m != null && m.getText().split("home page", -1).length == 2);
        }
    }

    @Test
    public void anOutboundFeedCreatedUnderATakenNameIsRefusedWithTheCodesMessage() throws Exception
    {
        hub("hub13");
        String refused = outboundFeed("feed1", "hub13", "&addMetrics:length=1&addMetrics:metric:0=avail&addMetrics:sAlert:0=true");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(BamMsg.class.getName()).getString("SESSION_EXISTS")));
    }

    @Test
    public void anInboundFeedUnderATakenNameOrNoneIsRefusedAndNotStored() throws Exception
    {
        for (String name : new String[] { "orders_in", "" })
        {
            String sources = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=" + name, "bamServer=hub1",
                                    "value=2", "event=goto");
            String refused = submit(submit(inboundSource(sources, "Refused"), null, "value=4", "event=goto"), null, "event=finish");
            assertTrue(refused, refused.contains(name.isEmpty() ? "ORA-01400: cannot insert NULL"
                                                 : ResourceBundle.getBundle(BamMsg.class.getName()).getString("ISESSION_EXISTS")));
        }
        assertEquals("orders_in", query("select string_agg(session_name, ',') from mgmt_bam_data_isessions where session_name in ('orders_in', '')"));
    }

    @Test
    public void anInboundFeedsJobStoresTheIndicatorsPublishedToItsTopic() throws Exception
    {
        hub("hub5");
        // the Setup step's goto as drawn: the step to go to, and no table's source or size to type (the goto reads neither)
        String setup = get("/console/bam/dataInboundSession?event=create");
        assertTrue(setup, setup.contains("name=\"value\" value=\"2\"") && !setup.contains("name=\"source\"") && !setup.contains("name=\"size\""));
        String sources = submit(setup, null, "sessionName=in5", "bamServer=hub5", "value=2", "event=goto");
        String source = submit(submit(sources, null, "event=addIndicator"), null, "event=addIndicator");
        sources = submit(source, null, "dataSource=Orders5", "namespace=http://example.com/orders", "namespaceCheck=true",
                         "topicFactory=jms/EMSYSTopicConnectionFactory", "topicName=jms/orders5", "subscriber=in5", "userName=in5", "password=em",
                         "serviceName=shop", "serviceType=generic_service", "kpiTable:kpi:0=OrdersPerHour", "event=addDataSource");
        String review = submit(submit(sources, null, "value=3", "event=goto"), "page", "schedule_frequencyType=FREQUENCY_BY_MINUTES",
                               "repeatInterval=1", "repeatUntilOption=repeatIndefinitely", "event=finish");
        String feeds = submit(review, null, "event=finish");
        assertTrue(feeds, feeds.contains("<td>in5</td>"));
        // its first run subscribes (subscriber in5 of user in5): the hub keeps what is published from then on for its next run
        assertEquals("5", execution("_IN5ISJOB"));
        // and, repeated every minute, one next execution scheduled (however many ran meanwhile)
        assertEquals("1", query("select count(*) from mgmt_job_exec_summary join mgmt_job using (job_id) where job_name = '_IN5ISJOB' and status = 1"));
        try (TopicConnection c = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + s_hubPort).createTopicConnection())
        {
            TopicSession s = c.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            s.createPublisher(s.createTopic("jms/orders5")).publish(s.createTextMessage(
                "<Orders5 xmlns=\"http://example.com/orders\"><OrdersPerHour>42</OrdersPerHour></Orders5>"));
        }
        String stored = null;
        for (int i = 0; i < 240 && stored == null; i++, Thread.sleep(500))
            stored = query("select value from mgmt_metrics_raw where key_value = 'Orders5_OrdersPerHour'");
        assertEquals("42", stored);
    }

    @Test
    public void anInboundFeedsJobStoresTheIndicatorsPublishedAfterAMessageItCannotRead() throws Exception
    {
        hub("hub22");
        String sources = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=in22", "bamServer=hub22", "value=2",
                                "event=goto");
        String source = submit(submit(sources, null, "event=addIndicator"), null, "event=addIndicator");
        sources = submit(source, null, "dataSource=Orders22", "namespace=http://example.com/orders", "namespaceCheck=true",
                         "topicFactory=jms/EMSYSTopicConnectionFactory", "topicName=jms/orders22", "subscriber=in22", "userName=in22", "password=em",
                         "serviceName=shop", "serviceType=generic_service", "kpiTable:kpi:0=OrdersPerHour", "event=addDataSource");
        String review = submit(submit(sources, null, "value=3", "event=goto"), "page", "schedule_frequencyType=FREQUENCY_BY_MINUTES",
                               "repeatInterval=1", "repeatUntilOption=repeatIndefinitely", "event=finish");
        submit(review, null, "event=finish");
        assertEquals("5", execution("_IN22ISJOB"));
        // a message cut short, then a whole one: both taken by the same run
        try (TopicConnection c = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + s_hubPort).createTopicConnection())
        {
            TopicSession s = c.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            s.createPublisher(s.createTopic("jms/orders22")).publish(s.createTextMessage("<Orders22 xmlns=\"http://example.com/orders\"><OrdersPerHour>"));
            s.createPublisher(s.createTopic("jms/orders22")).publish(s.createTextMessage(
                "<Orders22 xmlns=\"http://example.com/orders\"><OrdersPerHour>42</OrdersPerHour></Orders22>"));
        }
        // its next run done (the one that took them)
        assertEquals("5", execution("_IN22ISJOB", 1));
        assertEquals("42", query("select value from mgmt_metrics_raw where key_value = 'Orders22_OrdersPerHour'"));
    }

    @Test
    public void anInboundFeedsJobLogsTheAlertsPublishedToItsTopicAsTheUserItsSettingsName() throws Exception
    {
        // the console's settings give the password of the user the feeds' alerts are logged as (sysman)
        ConfigManager.getInstance().setProperty("oracle.sysman.eml.bam.alertPassword", "sysman");
        hub("hub25");
        String source = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=in25", "bamServer=hub25", "event=addEvent");
        String sources = submit(source, null, "dataSource=Ev25", "topicFactory=jms/EMSYSTopicConnectionFactory", "topicName=jms/ev25",
                                "subscriber=in25", "userName=in25", "password=em", "serviceName=dbhost1.example.com", "serviceType=host",
                                "event=addDataSource");
        String review = submit(submit(sources, null, "value=3", "event=goto"), "page", "schedule_frequencyType=FREQUENCY_BY_MINUTES",
                               "repeatInterval=1", "repeatUntilOption=repeatIndefinitely", "event=finish");
        submit(review, null, "event=finish");
        assertEquals("5", execution("_IN25ISJOB"));
        try (TopicConnection c = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + s_hubPort).createTopicConnection())
        {
            TopicSession s = c.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            s.createPublisher(s.createTopic("jms/ev25")).publish(s.createTextMessage(
                "<Alert xmlns=\"http://xmlns.oracle.com/EnterpriseManager/DataExchange/10203/InboundEvents/\"><TargetName>dbhost1.example.com"
                + "</TargetName><TargetType>host</TargetType><Severity>WARNING</Severity><Message>Feed 25: order queue backed up</Message>"
                + "<Key1>queue</Key1></Alert>"));
        }
        try
        {
            assertEquals("5", execution("_IN25ISJOB", 1));
            assertEquals("1", query("select count(*) from mgmt_violations where message = 'Feed 25: order queue backed up'"));
        }
        finally
        {
            update("delete from mgmt_current_severity where message = 'Feed 25: order queue backed up';"
                   + " delete from mgmt_current_violation where message = 'Feed 25: order queue backed up';"
                   + " delete from mgmt_severity where message = 'Feed 25: order queue backed up';"
                   + " delete from mgmt_violations where message = 'Feed 25: order queue backed up'");
        }
    }

    @Test
    public void anInboundFeedsDataSourceKeepsTwoIndicatorsAndItsEdit() throws Exception
    {
        hub("hub14");
        String sources = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=in14", "bamServer=hub14", "value=2",
                                "event=goto");
        // its data source's fields typed (its page drawing no edit), an indicator row added for each of its two indicators
        String source = submit(sources, null, "event=addIndicator");
        assertTrue(source, source.contains("value=\"addDataSource\"") && !source.contains("value=\"editDataSource\""));
        source = submit(source, null, "dataSource=Sales14", "topicFactory=jms/EMSYSTopicConnectionFactory",
                        "topicName=jms/sales14", "subscriber=in14", "userName=em", "password=em", "serviceName=shop",
                        "serviceType=generic_service", "event=addIndicator");
        source = submit(source, null, "kpiTable:kpi:0=Orders", "event=addIndicator");
        sources = submit(source, null, "kpiTable:kpi:1=Returns", "event=addDataSource");
        // edited through its edit link, under its own name: its topic changed, its two indicators as drawn
        Matcher edit = Pattern.compile("<td>Sales14</td><td>[^<]*</td><td>2</td><td>[^<]*</td><td><a href=\"[^\"]+\">viewURL</a></td><td><a href=\"([^\"]+)\">").matcher(sources);
        assertTrue(sources, edit.find());
        sources = submit(get("/console/bam/" + edit.group(1)), null, "topicName=jms/sales14b", "event=editDataSource");
        String feeds = submit(submit(sources, null, "value=4", "event=goto"), null, "event=finish");
        String view = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "in14"), "event=view");
        assertTrue(view, view.contains("<dt>sessionName</dt><dd>in14</dd>") && view.contains("<td>Sales14</td>"));
        assertEquals("jms/sales14b Orders,Returns", query("select d.jms_topic_name || ' ' || string_agg(k.kpi_name, ',' order by k.kpi_name) from "
                     + "mgmt_bam_isession_datasource d join mgmt_bam_data_isessions s using (session_guid) join mgmt_bam_isession_kpis k "
                     + "using (session_guid, datasource_name) where s.session_name = 'in14' group by d.jms_topic_name"));
    }

    @Test
    public void anInboundFeedsDataSourceAddedFromItsFirstStepIsTestedAddedAndEditedOnTheHubChosen() throws Exception
    {
        hub("hub20");
        // Create, then Add Event on the first step, with the feed's name typed and hub20 chosen (the new source's page drawing its
        // add and no edit, nor a key indicator source's indicators): its topic tested on hub20, then added
        String source = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=in20", "bamServer=hub20", "event=addEvent");
        assertTrue(source, source.contains("value=\"addDataSource\"") && !source.contains("value=\"editDataSource\"")
                           && !source.contains("value=\"addIndicator\"") && !source.contains("value=\"deleteIndicator\""));
        String tested = submit(source, null, "dataSource=Ev20", "topicFactory=jms/EMSYSTopicConnectionFactory", "topicName=jms/ev20",
                               "subscriber=in20", "userName=em", "password=em", "event=testJNDI");
        assertTrue(tested, tested.contains("<dt>mesg</dt><dd>" + ResourceBundle.getBundle(BamMsg.class.getName()).getString("JNDI_SUCCESS") + "</dd>"));
        String sources = submit(tested, null, "event=addDataSource");
        // edited through its edit link: its topic changed; the feed finished keeps it on hub20
        Matcher edit = Pattern.compile("<td>Ev20</td><td>[^<]*</td><td>1</td><td>[^<]*</td><td><a href=\"[^\"]+\">viewURL</a></td><td><a href=\"([^\"]+)\">").matcher(sources);
        assertTrue(sources, edit.find());
        sources = submit(get("/console/bam/" + edit.group(1)), null, "topicName=jms/ev20b", "event=editDataSource");
        String feeds = submit(submit(sources, null, "value=4", "event=goto"), null, "event=finish");
        assertTrue(feeds, feeds.contains("<td>in20</td>"));
        assertEquals("hub20 jms/ev20b", query("select h.hub_name || ' ' || d.jms_topic_name from mgmt_bam_data_isessions s join mgmt_bam_data_hubs h "
                                             + "using (hub_guid) join mgmt_bam_isession_datasource d using (session_guid) where s.session_name = 'in20'"));
    }

    @Test
    public void anOutboundFeedWhoseJobFailsIsAskedToGoOnAndMarkedFailedOnFail() throws Exception
    {
        hub("hub21");
        // a feed of shop's availability and its alerts, named too long for its job ("_<name>OSJob", 64 at most): its notification
        // rule made, its job failed, the feeds ask whether to go on with it
        String feed = "feed21_of_the_shops_availability_and_its_alerts_to_the_desk";
        String asked = outboundFeed(feed, "hub21", "&addMetrics:length=1&addMetrics:metric:0=avail&addMetrics:sMetric:0=true&addMetrics:sAlert:0=true");
        assertTrue(asked, asked.contains(ResourceBundle.getBundle(BamMsg.class.getName()).getString("CONTINUE_CREATION") + " " + feed + "?")
                          && asked.contains("value=\"fail\""));
        assertEquals("1", query("select count(*) from mgmt_notify_rules where rule_name = '_" + feed + "NotifyRule'"));
        // fail: the feed marked failed, its notification rule deleted; the feeds ask nothing more
        String feeds = submit(asked, null, "event=fail");
        assertEquals("0", query("select count(*) from mgmt_notify_rules where rule_name = '_" + feed + "NotifyRule'"));
        assertEquals("4", query("select string_agg(distinct t.status::text, ',') from mgmt_bam_osession_diag t join mgmt_bam_data_osessions s "
                                + "using (session_guid) where s.session_name = '" + feed + "'"));
        assertTrue(feeds, feeds.contains("<td>" + feed + "</td>") && !feeds.contains("value=\"fail\"") && !feeds.contains("value=\"succeed\""));
    }

    @Test
    public void anInboundFeedsDataSourceDrawsItsOwnIndicatorsAfterAnotherFeedsSourceWasOpened() throws Exception
    {
        hub("hub15");
        String sources = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=in15", "bamServer=hub15", "value=2",
                                "event=goto");
        String source = submit(submit(sources, null, "event=addIndicator"), null, "dataSource=Sales15", "topicFactory=jms/EMSYSTopicConnectionFactory",
                               "topicName=jms/sales15", "subscriber=in15", "userName=em", "password=em", "serviceName=shop",
                               "serviceType=generic_service", "event=addIndicator");
        source = submit(source, null, "kpiTable:kpi:0=Orders", "event=addIndicator");
        sources = submit(source, null, "kpiTable:kpi:1=Returns", "event=addDataSource");
        // its data source opened by its edit link and left unsaved, the feed finished
        Matcher edit = Pattern.compile("<td>Sales15</td><td>[^<]*</td><td>2</td><td>[^<]*</td><td><a href=\"[^\"]+\">viewURL</a></td><td><a href=\"([^\"]+)\">").matcher(sources);
        assertTrue(sources, edit.find());
        get("/console/bam/" + edit.group(1));
        String feeds = submit(submit(sources, null, "value=4", "event=goto"), null, "event=finish");
        // orders_in's data source Orders: its own indicator
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "orders_in"), "event=edit");
        edit = Pattern.compile("<td>Orders</td><td>[^<]*</td><td>1</td><td>[^<]*</td><td><a href=\"[^\"]+\">viewURL</a></td><td><a href=\"([^\"]+)\">").matcher(setup);
        assertTrue(setup, edit.find());
        String orders = get("/console/bam/" + edit.group(1));
        assertTrue(orders, orders.contains("name=\"kpiTable:length\" value=\"1\"")
                           && orders.contains("name=\"kpiTable:kpi:0\" value=\"OrdersPerHour\""));
    }

    @Test
    public void anOutboundFeedEditedAsDrawnKeepsItsHubFormatAndSchedule() throws Exception
    {
        hub("hub16");
        outboundFeed("feed16", "hub16", "&addMetrics:length=1&addMetrics:metric:0=http_response%7Ctiming&addMetrics:sMetric:0=true"
                     + "&addMetrics:keyValuesChoice:0=select&addMetrics:keyValuesField:0=home+page");
        String feeds = get("/console/bam/dataOutboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed16"), "event=edit");
        assertTrue(setup, setup.contains("<option value=\"hub16\" selected>") && setup.contains("name=\"mesgFormat\" value=\"1\" checked>"));
        // its users typed, the rest as drawn; shop's row on the targets step with its links
        String targets = submit(setup, null, "bamUsers=ops", "value=2", "event=goto");
        Matcher edit = Pattern.compile("<td>shop</td><td>Generic Service</td><td>1</td><td><a href=\"[^\"]+\">viewURL</a></td><td><a href=\"([^\"]+)\">editURL</a>")
                               .matcher(targets);
        assertTrue(targets, edit.find());
        String metrics = get("/console/bam/" + edit.group(1));
        assertTrue(metrics, metrics.matches("(?s).*name=\"addMetrics:sMetric:\\d+\" value=\"true\" checked>.*"));
        // the schedule step holds the schedule segment's values: every 5 minutes, the rest as drawn
        String schedule = submit(targets, null, "value=3", "event=goto");
        assertTrue(schedule, schedule.contains("name=\"schedule_frequencyType\" value=\"FREQUENCY_BY_MINUTES\""));
        String edited = submit(submit(schedule, "page", "repeatInterval=5", "event=finish"), null, "event=finish");
        assertTrue(edited, edited.contains("The feed16 session was successfully edited.")
                           && edited.matches("(?s).*<td>feed16</td><td>1</td><td>ops</td><td>hub16</td>.*"));
        assertEquals("1", query("select message_format from mgmt_bam_data_osessions where session_name = 'feed16'"));
    }

    @Test
    public void anOutboundFeedsJobMadeAsDrawnRunsAtOnceIsListedAsReviewedAndItsEditDrawsItsInterval() throws Exception
    {
        // its schedule step posted as drawn (its start now in its fixed zone), every minute typed: its job runs at once,
        // then every minute: from its second run on a minute apart, however long the test takes (its first is due at the
        // start's minute as drawn, which may have passed when it falls due: the run after it is the first minute to come)
        hub("hub17");
        outboundFeed("feed17", "hub17", "&addMetrics:length=1&addMetrics:metric:0=http_response%7Ctiming&addMetrics:sMetric:0=true"
                     + "&addMetrics:keyValuesChoice:0=select&addMetrics:keyValuesField:0=home+page");
        assertEquals("5", execution("_FEED17OSJOB"));
        assertEquals("5", execution("_FEED17OSJOB", 1));
        assertEquals("00:01:00", query("select string_agg(distinct d::text, ' ') from (select e.scheduled_time - lag(e.scheduled_time) over "
                                       + "(order by e.scheduled_time) d from mgmt_job_exec_summary e join mgmt_job j using (job_id) "
                                       + "where j.job_name = '_FEED17OSJOB' order by e.scheduled_time offset 2) x"));
        // the jobs page lists its repeat as its review said
        String jobs = get("/console/jobs/jobsTable");
        assertTrue(jobs, jobs.matches("(?s).*>_FEED17OSJOB</a></td>(<td>[^<]*</td>){5}<td>Every 1 Minutes</td>.*"));
        // edited: its schedule step draws its repeat interval
        String feeds = get("/console/bam/dataOutboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed17"), "event=edit");
        String schedule = submit(submit(setup, null, "value=2", "event=goto"), null, "value=3", "event=goto");
        assertTrue(schedule, schedule.contains("name=\"repeatInterval\" value=\"1\""));
    }

    @Test
    public void aDataHubEditedAsDrawnKeepsItsValues() throws Exception
    {
        hub("hub12");
        // the edit page draws edit and no create (which would add the hub it names again, refused as another's name)
        String setup = get("/console/bam/dataHubSetup$operation=edit$serverName=hub12");
        assertTrue(setup, setup.contains("name=\"Password\" value=\"em\"") && !setup.contains("Password=")
                          && setup.contains("value=\"edit\"") && !setup.contains("value=\"create\""));
        submit(setup, null, "Username=ops", "event=edit");
        assertEquals("rmi://127.0.0.1:" + s_hubPort + "/hub ops em", query("select jndi_provider_url || ' ' || decrypt(username) || ' ' || "
                                                                          + "decrypt(password) from mgmt_bam_data_hubs where hub_name = 'hub12'"));
    }

    @Test
    public void aDataHubsDeleteConfirmationDeletesTheHubItNamesThoughAnotherWasChosenSince() throws Exception
    {
        // two hubs chosen for deletion one after the other (in two windows): the first one's Yes deletes the first
        for (String name : new String[] { "hub23", "hub24" })
            submit(get("/console/bam/dataHubSetup$operation=create"), null, "ServerName=" + name, "jndiProvider=rmi://bam2.example.com:23791/bam",
                   "Username=u", "Password=p", "event=create");
        String hubs = get("/console/bam/dataHub");
        String first = submit(hubs, null, "serverTable:selected=" + row(hubs, "serverTable:serverName", "hub23"), "event=delete");
        submit(hubs, null, "serverTable:selected=" + row(hubs, "serverTable:serverName", "hub24"), "event=delete");
        String left = submit(first, null, "event=removeServer");
        assertTrue(left, !left.contains("<td>hub23</td>") && left.contains("<td>hub24</td>"));
    }

    @Test
    public void aDataHubsEditIsReachedFromItsView() throws Exception
    {
        String hubs = get("/console/bam/dataHub");
        String view = submit(hubs, null, "serverTable:selected=" + row(hubs, "serverTable:serverName", "hub1"), "event=view");
        Matcher edit = Pattern.compile("<a href=\"([^\"]+)\">editURL</a>").matcher(view);
        assertTrue(view, edit.find());
        String setup = get("/console/bam/" + edit.group(1));
        assertTrue(setup, setup.contains("Edit Data Exchange Hub: hub1") && setup.contains("value=\"rmi://bamhost.example.com:23791/bam\""));
    }

    @Test
    public void anAlertThatAFeedsRuleCoversIsSentToItsHub() throws Exception
    {
        hub("hub3");
        outboundFeed("feed3", "hub3", "&addMetrics:length=1&addMetrics:metric:0=avail&addMetrics:sAlert:0=true");
        try (TopicConnection c = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + s_hubPort).createTopicConnection())
        {
            TopicSession s = c.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            TopicSubscriber alerts = s.createSubscriber(s.createTopic("jms/EMSYSAlertsDataTopic"));
            c.start();
            // shop down: the feed's rule covers its availability, whose method is the hub's Java callback
            query("select mgmt_violation.log_threshold_violation('generic_service', 'shop', 'Response', 'Status', ' ', null, 25, null, "
                  + "'0', 'shop is down', null, null, null, null, null, null, null, null, null, null, 1)::text");
            TextMessage m = (TextMessage)alerts.receive(60000);
            assertTrue(String.valueOf(m), m != null && m.getText().contains("shop is down") && m.getText().contains("feed3"));
        }
    }

    @Test
    public void anOutboundFeedOfMetricsRescheduledAfterANewFeedWasBegunOpensItsScheduleStep() throws Exception
    {
        // feed1 sends metrics: its reschedule leads to its schedule step, though a new feed (of alerts alone so far) was begun before
        get("/console/bam/dataOutboundSession?event=create");
        String feeds = get("/console/bam/dataOutboundSession");
        String next = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed1"), "event=reschedule");
        assertTrue(next, next.contains("action=\"/em/console/bam/dataOutboundSessionSchedule\"")
                         && !next.contains("action=\"/em/console/bam/dataOutboundSessionReview\""));
    }

    @Test
    public void anOutboundFeedDeletedLeavesNeitherItsJobNorItsRule() throws Exception
    {
        hub("hub10");
        String feeds = outboundFeed("feed10", "hub10", "&addMetrics:length=1&addMetrics:metric:0=avail&addMetrics:sMetric:0=true"
                                    + "&addMetrics:sAlert:0=true");
        String confirm = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed10"), "event=delete");
        String left = submit(confirm, null, "event=removeSession");
        assertTrue(left, left.contains("<td>feed1</td>") && !left.contains("<td>feed10</td>"));
        assertEquals("0", query("select (select count(*) from mgmt_job where job_name = '_FEED10OSJOB') + (select count(*) from "
                                + "mgmt_notify_rule_metrics where rule_name = '_feed10NotifyRule')"));
    }

    // A data hub created on its page, at the JMS provider started as README says (on a free loopback port).
    private static void hub(String name) throws Exception
    {
        if (s_hub == null)
        {
            try (ServerSocket free = new ServerSocket(0))
            {
                s_hubPort = free.getLocalPort();
            }
            s_hub = HubProvider.start(s_hubPort);
        }
        submit(get("/console/bam/dataHubSetup$operation=create"), null, "ServerName=" + name,
               "jndiProvider=rmi://127.0.0.1:" + s_hubPort + "/hub", "Username=em", "Password=em", "event=create");
    }

    // An outbound feed of shop's metrics chosen as given, its job run every minute from now; the feeds page.
    private static String outboundFeed(String feed, String hub, String metrics) throws Exception
    {
        String targets = submit(get("/console/bam/dataOutboundSession?event=create"), null, "sessionName=" + feed, "bamServer=" + hub,
                                "mesgFormat=1", "value=2", "event=goto");
        String selector = post("/console/bam/dataOutboundSessionAddMetrics", "event=initializeTargetSelection");
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\".*name=\"targetSearchId\" value=\"([^\"]+)\"").matcher(selector);
        assertTrue(selector, id.find());
        String chosen = post("/console/target/sel/targetSelection", "event=Add&availableTargetsTable:selected=0&ipMsgID=" + id.group(1)
                             + "&targetSearchId=" + id.group(2));
        get(chosen.replaceAll("(?s).*href=\"/em(/console/bam/dataOutboundSessionAddMetrics[^\"]*)\".*", "$1").replace("&amp;", "&"));
        post("/console/bam/dataOutboundSessionAddMetrics", "event=doAddMetrics" + metrics);
        // (a feed of alerts alone has no schedule: it goes on to its review)
        String review = submit(targets, null, "value=3", "event=goto");
        if (review.contains("action=\"/em/console/bam/dataOutboundSessionSchedule\""))
            review = submit(review, "page", "schedule_frequencyType=FREQUENCY_BY_MINUTES", "repeatInterval=1",
                            "repeatUntilOption=repeatIndefinitely", "event=finish");
        return submit(review, null, "event=finish");
    }

    /** The number of the row of a page's table whose drawn field holds that value. */
    // The status of the job's first execution, once it has ended (or 120 s on).
    private static String execution(String job) throws Exception
    {
        return execution(job, 0);
    }

    // The status of the job's execution of that rank (0 its first) in the order they are due, once it has ended (or 120 s on).
    private static String execution(String job, int rank) throws Exception
    {
        String status = null;
        for (int i = 0; i < 240 && (status == null || "1".equals(status) || "2".equals(status)); i++, Thread.sleep(500))
            status = query("select e.status from mgmt_job_exec_summary e join mgmt_job j using (job_id) where j.job_name = '" + job
                           + "' order by e.scheduled_time offset " + rank + " limit 1");
        return status;
    }

    private static String query(String sql) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery(sql))
        {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** The web tester's return to a new service's Beacons step, which draws no control of it: the step again, with bcn1, the
        beacon the tester posts, chosen. */
    private static String webtesterBeacon(String type, String service) throws Exception
    {
        return post("/console/gensvc/admin/gensvcCreateServiceStep4", "type=" + type + "&target=" + service + "&wizardMode=true"
                    + "&event=webtesterTargetSelection&webtesterTarget=bcn1&webtesterType=oracle_beacon");
    }

    /** A new generic service's wizard opened, and the web tester's return to its General step, which draws no control of it: the
        step again, with the service's name and the system the tester posts chosen. */
    private static String webtesterSystem(String service, String system) throws Exception
    {
        get("/console/gensvc/admin/gensvcCreateServiceStep1?type=generic_service&wizardMode=true&returnUrl=targets");
        return post("/console/gensvc/admin/gensvcCreateServiceStep1", "type=generic_service&wizardMode=true&returnUrl=targets&serviceName="
                    + service + "&event=webtesterTargetSelection&webtesterTarget=" + system + "&webtesterType=generic_system");
    }

    private static void update(String sql) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"))
        {
            c.createStatement().execute(sql);
        }
    }

    @Test
    public void aComponentsFaultTestIsListedAndRemoved() throws Exception
    {
        String page = "/console/rca/defineFaultTests?depType=oc4j&type=generic_service&target=shop&depTarget=store_container";
        assertTrue(get(page).contains("<dd>CheckoutServlet</dd>"));
        String confirm = post(page, "event=remove&defineFaultTestTable%3Aselected=0"
                              + "&defineFaultTestTable%3AMetricTestId%3A0=5EF20000000000000000000000000001"
                              + "&defineFaultTestTable%3Aobject%3A0=CheckoutServlet&defineFaultTestTable%3AmetricDisplayName%3A0=Time");
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(confirm);
        assertTrue(confirm, id.find());
        String removed = post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID=" + id.group(1));
        String message = ResourceBundle.getBundle(RCAResourceBundle.class.getName()).getString("REMOVED_FAULT_TEST_CONF_MSG");
        assertTrue(removed, removed.contains(MessageFormat.format(message, "CheckoutServlet", "Time"))
                            && !removed.contains("<dd>CheckoutServlet</dd>"));
    }

    @Test
    public void anAnalysisPageOfAServiceOneMayNotViewSaysSoAgainWhenReloaded() throws Exception
    {
        // the analysis page of a service the repository does not hold (none may view it) says so, and again when reloaded
        String message = ResourceBundle.getBundle(RCAResourceBundle.class.getName()).getString("NO_VIEW_PERMISSIONS_MSG");
        String page = "/console/rca/rcaDetails?target=nostore&type=website&severityGuid=5EF00000000000000000000000000001";
        String first = get(page);
        assertTrue(first, first.contains(message));
        String again = get(page);
        assertTrue(again, again.contains(message));
    }

    @Test
    public void aServiceTestsHomePageShowsItsAlert() throws Exception
    {
        String test = get("/console/monitoring/website/txn/txnHomepage?txnName=login&txnType=HTTP&type=generic_service"
                          + "&txnId=5EB00000000000000000000000000002&target=shop");
        assertTrue(test, test.contains("<h1>Web Transaction: login") && test.contains("<span>Test login failed: HTTP 500"));
        // its alerts' sort offers each column by its header (the table's, as it draws it), Message its fifth
        assertTrue(test, test.contains("name=\"value\" value=\"4\">Message</label>"));
        // its related links by their texts: Monitoring Settings to the test's settings, whose trail leads back
        String settings = get(link(test, "Monitoring Settings"));
        assertTrue(test, !test.contains(">null</a>") && settings.contains("<h1>Monitoring Settings</h1>")
                         && get(link(settings, "Web Transaction: login")).contains("<h1>Web Transaction: login"));
    }

    @Test
    public void aTestsHomePerformanceAndStatusPagesDrawTheirTablesNavigationOnceAfterAPost() throws Exception
    {
        // home page's home, Performance tab, status history and step (Request 001), and browse's step group (Catalog), each after a goto
        // and a sort posted as drawn (a state chosen): each draws its tables' source, value and state and its goto's size once, not
        // again as hidden copies of the last post's
        String shop = "txnName=home+page&txnType=HTTP&type=generic_service&txnId=5EB00000000000000000000000000001&target=shop";
        for (String view : new String[] { "txnHomepage?" + shop, "txnPerfPage?" + shop, "txnAvailData?" + shop, "txnStepPerf?ItemID=5EB10000000000000000000000000001&" + shop,
                                          "txnGroupPerf?ItemID=5EB20000000000000000000000000003&txnName=browse&type=website&txnId=5EB00000000000000000000000000003&target=store" })
            for (String event : new String[] { "goto", "sort" })
            {
                String page = submit(get("/console/monitoring/website/txn/" + view), "page", "state=ascending", "event=" + event);
                assertEquals(page, 2, page.split("<input type=\"hidden\" (form=\"page\" )?name=\"(source|value|size|state)\"", -1).length);
            }
    }

    @Test
    public void aTestsStatusHistoryTakesItsPeriodAsDrawnAndFormsConfDrawsNoFieldNoEventReads() throws Exception
    {
        // home page's status history (shop's key test status, 1): each period chosen on its radios (Last 7 days, ...) and posted as
        // drawn is drawn chosen, its status bar over that period; without them CHANGE_PERIOD took the last 24 hours; a day up reads
        // 1,440.0 minutes (its states' durations were given in minutes, which the bar reads as seconds: 24.0)
        String page = get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "1")), bars = "";
        for (String period : new String[] { "byWeek:Last 7 days", "byMonth:Last 31 days", "byDay:Last 24 hours" })
        {
            page = submit(page, "page", "pageType=" + period.split(":")[0], "event=CHANGE_PERIOD");
            Matcher bar = Pattern.compile("<dt>selfAvailLine</dt><dd><table><tr><td><img [^>]*title=\"([^\"]*)\"").matcher(page);
            assertTrue(page, page.contains(period.replaceFirst("(.*):(.*)", "value=\"$1\" checked>$2<")) && bar.find() && !bars.contains(bar.group(1)));
            bars += bar.group(1) + ";";
        }
        assertTrue(bars, bars.endsWith("Up 1,440.0 minutes;"));
        // Enable Forms Transaction Monitoring shows formsConfigCompleted as its return link gives it, no field: no event reads it
        page = get("/console/formsapp/formsConf?target=shop&type=generic_service&formsConfigCompleted=true");
        assertTrue(page, page.contains("<dt>formsConfigCompleted</dt><dd>true</dd>") && !page.contains("name=\"formsConfigCompleted\""));
    }

    @Test
    public void aTestsStepGroupIsEditedOnItsEditOnceItHasOne() throws Exception
    {
        // home page's Edit (from its home): without step groups it draws a group's create and no group's edit or delete; a group of
        // one's own made there is drawn chosen, and its edit opens it
        String edit = submit(get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "home page")), "page",
                             "event=editTestEvent");
        assertTrue(edit, edit.contains("value=\"createUserActionGroup\"") && !edit.contains("value=\"editUserActionGroup\"")
                         && !edit.contains("value=\"deleteUserActionGroup\""));
        // its step's edit (Edit Step: Request 001), a URL typed, continues to the test's page, which keeps it; it draws none of the
        // test's own ways on (continue, ok, Verify), which leave it without what was typed
        String step = submit(edit, "page", "userActionTableData:selected=0", "event=editUserActionDetail");
        assertTrue(step, step.contains("<h1>Edit Step: Request 001</h1>") && !step.matches("(?s).*value=\"(continue|ok|performTest)\".*"));
        edit = submit(step, "page", "testMetadata_url=http://shop.example.com/typed", "event=continueUserActionDetail");
        assertTrue(edit, edit.contains("<h1>Edit Service Test: home page</h1>") && edit.contains("<dt>url</dt><dd>http://shop.example.com/typed</dd>"));
        String group = submit(edit, "page", "event=createUserActionGroup");
        edit = submit(group, "page", "stepGroupName=front", "tgtSelectedUserActionGroupList:trailing:items=Request 001",
                      "event=continueUserActionGroupDetail");
        assertTrue(edit, edit.contains("name=\"userActionGroupTableData:selected\" value=\"0\" checked>0</label>\nfront\n")
                         && edit.contains("value=\"editUserActionGroup\""));
        group = submit(edit, "page", "event=editUserActionGroup");
        assertTrue(group, group.contains("<h1>Edit Stepgroup: front</h1>")
                          && group.contains("name=\"tgtSelectedUserActionGroupList:trailing:items\" value=\"Request 001\""));
        // a step's create there (Create Step) draws its step's events only: none of the groups' (which the test's page takes), nor an
        // edit or delete of the step's own steps (it has none)
        String create = submit(edit, "page", "event=createUserAction");
        assertTrue(create, create.contains("<h1>Create Step</h1>") && create.contains("value=\"continueUserActionDetail\"")
                           && !create.matches("(?s).*value=\"(create|edit|delete)UserActionGroup\".*")
                           && !create.matches("(?s).*value=\"(edit|delete)UserActionDetail\".*"));
    }

    @Test
    public void aStepGroupOfATestOfOnesOwnIsEditedAsDrawnBeforeAndAfterItIsStored() throws Exception
    {
        // a test of one's own, its Edit (its home's link): a group made there, its Edit continued with another name lists it so; stored
        // with the test (OK, Yes), its Edit again holds its name and steps, and continued as drawn keeps them
        makeTest("HTTP", "q5", "http://127.0.0.1:1/q5");
        String edit = get(link(get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "q5")), "Edit Service Test "));
        edit = submit(submit(edit, "page", "event=createUserActionGroup"), "page", "stepGroupName=entry",
                      "tgtSelectedUserActionGroupList:trailing:items=Step", "event=continueUserActionGroupDetail");
        edit = submit(submit(edit, "page", "event=editUserActionGroup"), "page", "stepGroupName=entry hall", "event=continueUserActionGroupDetail");
        assertTrue(edit, edit.contains("name=\"userActionGroupTableData:selected\" value=\"0\" checked>0</label>\nentry hall\n"));
        submit(submit(edit, "page", "event=ok"), null, "event=cfm_yes");
        edit = get(link(get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "q5")), "Edit Service Test "));
        String group = submit(edit, "page", "event=editUserActionGroup");
        assertTrue(group, group.contains("<h1>Edit Stepgroup: entry hall</h1>") && group.contains("name=\"stepGroupName\" value=\"entry hall\"")
                          && group.contains("name=\"tgtSelectedUserActionGroupList:trailing:items\" value=\"Step\""));
        edit = submit(group, "page", "event=continueUserActionGroupDetail");
        assertTrue(edit, edit.contains("<h1>Edit Service Test: q5</h1>")
                         && edit.contains("name=\"userActionGroupTableData:selected\" value=\"0\" checked>0</label>\nentry hall\n"));
    }

    @Test
    public void anAggregateServicesAvailabilityListsItsSubServices() throws Exception
    {
        String avail = get("/console/gensvc/view/svcCompAvail?type=aggregate_service&target=allsvc");
        assertTrue(avail, avail.contains("<dt>text</dt><dd>shop</dd>") && avail.contains("<dt>text</dt><dd>store</dd>"));
    }

    @Test
    public void anAggregateServicesHomeChartsItsPerformanceAloneWhenItsUsageChartsMetricIsNotDefined() throws Exception
    {
        // allsvc's home chart's usage metric a column its type does not define: the page charts its performance metric alone
        String usage = "update mgmt_svc_default_charts set metric_column = '%s' where metric_category = 'Usage'"
                       + " and target_guid = hextoraw('1983C20033D61EE44501094A9C2ECF66')";
        update(String.format(usage, "NoSuchValue"));
        try
        {
            String home = get("/console/target/svc/aggSvcViewHome?target=allsvc&type=aggregate_service");
            assertTrue(home, home.contains("<dt>type</dt><dd>perfOnly</dd>"));
        }
        finally
        {
            update(String.format(usage, "UsageValue"));
        }
    }

    @Test
    public void anAggregateServicesSubServicesAlertCountsLinkEachSubServicesOwnAlerts() throws Exception
    {
        // shop's and store's performance and usage alert counts on allsvc's home: each to its own tests' alerts, none to allsvc's
        String home = get("/console/target/svc/aggSvcViewHome?target=allsvc&type=aggregate_service");
        assertTrue(home, home.contains("type=generic_service&amp;event=CHANGE_TEST_TYPE_EVENT&amp;target=shop\"")
                         && home.contains("type=website&amp;event=CHANGE_TEST_TYPE_EVENT&amp;target=store\"")
                         && !home.matches("(?s).*gensvcShowAlerts[^\"]*target=allsvc.*"));
    }

    @Test
    public void aDownServicesAvailabilityShowsItsOutagesRootCauses() throws Exception
    {
        // store, down: its outage's analysis found one cause (dbhost1's load), linked to the outage's alert
        String avail = get("/console/gensvc/view/svcCompAvail?type=website&target=store");
        assertTrue(avail, avail.contains("<dt>rootCauseMsg</dt><dd>Completed, 1 Causes Identified</dd>")
                          && avail.contains("/console/monitoring/alertDetails$target=store$type=website$severityGuid=5EF00000000000000000000000000001$"));
    }

    @Test
    public void aFaultTestOnAChosenMetricIsStoredAndListedForEachComponent() throws Exception
    {
        // added as drawn on each of shop's components' fault tests, reached by the links of shop's Root Cause Analysis page (the
        // host's and the database's found by their GUIDs as the repository holds them, as the management server's J2EE
        // container's, a sample target stored without its GUID, made a member of shop_system and a key component of shop): the
        // metric chosen by its row's radio button, the threshold given and chosen as the test's criterion; a key chosen in its search
        String em = "MgmtServer0.dbhost1.example.com_OC4J_EM";
        update("insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name, composite_target_type,"
               + " member_target_name, member_target_type) select s.target_guid, c.target_guid, s.target_name, s.target_type, c.target_name,"
               + " c.target_type from mgmt_targets s, mgmt_targets c where s.target_name = 'shop_system' and c.target_name = '" + em + "';"
               + " insert into mgmt_target_assocs (assoc_guid, source_target_guid, assoc_target_guid) select d.assoc_guid, s.target_guid,"
               + " c.target_guid from mgmt_target_assoc_defs d, mgmt_targets s, mgmt_targets c where d.assoc_def_name = 'key_component'"
               + " and s.target_name = 'shop' and c.target_name = '" + em + "'");
        String rca = get("/console/gensvc/admin/gensvcRCAConfig?target=shop&type=generic_service");
        String[][] components = { { "store_container", "service.active", "JSPs" }, { "dbhost1.example.com", "memUsedPct", "Load" },
                                  { "orcl", "transactions_ps", "Throughput" }, { em, "service.active", "JSPs" } };
        try
        {
            for (String[] c : components)
            {
                Matcher link = Pattern.compile("href=\"/em(/console/rca/defineFaultTests\\?[^\"]*depTarget=" + Pattern.quote(c[0]) + ")\"").matcher(rca);
                assertTrue(rca, link.find());
                // the components but the container (the sample's) have no fault test yet: no edit or remove; once one is added, both
                String tests = get(link.group(1).replace("&amp;", "&"));
                assertTrue(tests, c[0].equals("store_container") || !tests.contains("value=\"edit\"") && !tests.contains("value=\"remove\""));
                String metrics = submit(tests, "page", "event=add");
                String metric = submit(metrics, "page", "selectMetricTableName:selected=" + row(metrics, "selectMetricTableName:metricCol", c[1]),
                                       "event=continue");
                String listed = submit(metric, "page", "threshold=4", "testCriteria=1", "event=ok");
                assertTrue(listed, listed.contains("<dt>metric</dt><dd>" + c[2] + "</dd>") && listed.contains("<dt>threshold</dt><dd>4</dd>")
                                   && listed.contains("value=\"edit\"") && listed.contains("value=\"remove\""));
            }
            // on the host's CPU Usage, of a CPU number the repository holds no values for, the operator chosen (<) is kept through
            // the confirmation's Yes
            Matcher link = Pattern.compile("href=\"/em(/console/rca/defineFaultTests\\?[^\"]*depTarget=dbhost1\\.example\\.com)\"").matcher(rca);
            assertTrue(rca, link.find());
            String metrics = submit(get(link.group(1).replace("&amp;", "&")), "page", "event=add");
            String metric = submit(metrics, "page", "selectMetricTableName:selected=" + row(metrics, "selectMetricTableName:metricCol", "CPUUsageidle"),
                                   "event=continue");
            String confirm = submit(metric, "page", "keyName0=7", "threshold=5", "testCriteria=1", "operatorChoice=2", "event=ok");
            String listed = submit(confirm, null, "event=cfm_yes");
            assertTrue(listed, listed.contains("<dt>operator</dt><dd>&lt;</dd><dt>metric</dt><dd>CPU Usage</dd><dt>object</dt><dd>7</dd>"));
            // on its Filesystem Space Available, the Mount Point's search as drawn, % typed, lists the host's mount points (/ and /u01),
            // and /u01 chosen returns to the test, stored with it at once (no question whether to add a test of an object not found)
            metrics = submit(get(link.group(1).replace("&amp;", "&")), "page", "event=add");
            metric = submit(metrics, "page", "selectMetricTableName:selected=" + row(metrics, "selectMetricTableName:metricCol", "pctAvailable"),
                            "event=continue");
            String found = submit(get("/console/rca/" + metric.replaceAll("(?s).*<a href=\"(keySearchWindow[^\"]*)\">search</a>.*", "$1")
                                                                .replace("&amp;", "&")), "page", "searchText=%", "event=lovFilter");
            assertTrue(found, found.contains("name=\"searchKeysTable:key:0\" value=\"/\"") && found.contains("value=\"/u01\""));
            String chosen = submit(found, "page", "searchKeysTable:selected=" + row(found, "searchKeysTable:key", "/u01"), "event=lovSelect");
            metric = get(chosen.replaceAll("(?s).*<dt>destination</dt><dd><a href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(metric, metric.contains("name=\"keyName0\" value=\"/u01\""));
            listed = submit(metric, "page", "threshold=5", "testCriteria=1", "event=ok");
            assertTrue(listed, listed.contains("<dt>metric</dt><dd>Filesystems</dd><dt>object</dt><dd>/u01</dd>"));
        }
        finally
        {
            // shop's analyses go on as before through its host, database and container
            update("delete from mgmt_rca_metric_tests where service_guid = mgmt_target.get_target_guid('shop', 'generic_service')"
                   + " and target_guid in (select target_guid from mgmt_targets where target_name in ('dbhost1.example.com', 'orcl', '" + em + "'));"
                   + " delete from mgmt_target_assocs where source_target_guid = mgmt_target.get_target_guid('shop', 'generic_service')"
                   + " and assoc_target_guid = mgmt_target.get_target_guid('" + em + "', 'oc4j');"
                   + " delete from mgmt_target_memberships where member_target_name = '" + em + "' and composite_target_name = 'shop_system'");
        }
    }

    @Test
    public void aWebApplicationsPagesAreAnalysedAndATemplateOfItsTestsIsApplied() throws Exception
    {
        // the performance page's Analyze with /checkout chosen, then by visitor: only 192.0.2.3 loaded it twice
        String perf = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
        String analysis = submit(perf, null, "perfRows:selected=" + row(perf, "perfRows:comp1", "/checkout"), "startAnalyze=true");
        String visitors = submit(analysis, "page", "newAxis=visitor", "event=search");
        assertTrue(visitors, visitors.contains("<dt>shortDesc</dt><dd>192.0.2.3</dd>") && visitors.contains("<dd>2</dd>"));
        // a template made from store keeps its test; applied to store, its Tests step lists it
        get("/console/metrics/template/templatesSetup?event=Create");
        post("/console/metrics/template/selectTarget", "event=Continue&selectedTargetName=store");
        post("/console/metrics/template/general?mode=create&templateTargetType=website&target=store", "event=onTabTests&templateNameKey=Store+Tests");
        String create = "/console/metrics/template/tests?mode=create&templateTargetType=website&target=store";
        post(create, "add=variableTable");
        String added = post("/console/webapp/tmpl/createWebappTemplateAddVariable?pageName=createWebappTemplateAddVariable",
                            "mode=create&templateTargetType=website&target=store&variableName=PORT1&event=OK");
        assertTrue(added, added.contains("PORT1&quot; successfully added"));
        post(create, "event=Submit");
        post("/console/metrics/template/templatesSetup", "event=applyTemplate&templatesTable:selected=0&templatesTable:templateNameKey:0=Store+Tests"
             + "&templatesTable:templateTargetType:0=website&templatesTable:templateIsPublic:0=false");
        String apply = "/console/metrics/template/applyGeneral?templateName=Store+Tests&templateTargetType=website";
        post(apply, "event=webtesterTargetSelection&webtesterTarget=store&webtesterType=website");
        String tests = post(apply, "event=goto&source=applyTemplateNavigationBar&value=2&applyOption=0");
        assertTrue(tests, tests.contains("<td>browse</td>"));
        post("/console/metrics/template/applyTests?templateTargetType=website&templateName=Store+Tests",
             "event=goto&source=applyTemplateNavigationBar&value=3");
        String done = post("/console/metrics/template/applyReview?templateTargetType=website&templateName=Store+Tests", "event=Submit");
        assertTrue(done, done.contains("Store Tests has been successfully submitted"));
    }

    @Test
    public void aWebApplicationsPagesVisitorsSearchedUpToTheAnalysisRowLimitAreListed() throws Exception
    {
        // /checkout loaded by 1000 visitors of 10.0.x.y, as many rows as the analysis lists: its analysis searched by visitor
        // for 10.* lists them (the summary made again for a search keeps the search's table)
        update("insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, visitor_domain, visitor_node, visitor_ip,"
               + " elapsed_time, server_latency, database_time, incomplete) select target_guid, now() - interval '5 minutes', '/checkout',"
               + " 'example.net', 'node' || i, '10.0.' || (i / 250) || '.' || (i % 250), 1000, 500, 250, 0"
               + " from mgmt_targets, generate_series(0, 999) i where target_name = 'store_cache'");
        try
        {
            String perf = get("/console/monitoring/userPerfWebsite$target=store$type=website$objType=byUrl");
            String analysis = submit(perf, null, "perfRows:selected=" + row(perf, "perfRows:comp1", "/checkout"), "startAnalyze=true");
            String visitors = submit(analysis, "page", "newAxis=visitor", "searchString=10.*", "event=search");
            assertTrue(visitors, !visitors.contains("Exception") && visitors.contains("<dt>shortDesc</dt><dd>10.0."));
        }
        finally
        {
            update("delete from mgmt_rt_metrics_raw where visitor_ip like '10.0.%'");
        }
    }

    @Test
    public void anInboundFeedCreatedAndEditedAsDrawnKeepsTheHubChosen() throws Exception
    {
        hub("hub17");
        String sources = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=in17", "bamServer=hub17", "value=2",
                                "event=goto");
        String feeds = submit(submit(inboundSource(sources, "Sales17"), null, "value=4", "event=goto"), null, "event=finish");
        // edited as drawn: its hub, not the first of the list, chosen
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "in17"), "event=edit");
        assertTrue(setup, setup.contains("<option value=\"hub17\" selected>"));
        String edited = submit(submit(submit(setup, null, "value=2", "event=goto"), null, "value=4", "event=goto"), null, "event=finish");
        assertTrue(edited, edited.contains("The in17 session was successfully edited."));
        assertEquals("hub17", query("select h.hub_name from mgmt_bam_data_isessions s join mgmt_bam_data_hubs h using (hub_guid) "
                                    + "where s.session_name = 'in17'"));
    }

    @Test
    public void anInboundFeedsDataSourceLinksLeadToItsViewEditAddLikeAndDelete() throws Exception
    {
        String feeds = get("/console/bam/dataInboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "orders_in"), "event=edit");
        Matcher links = Pattern.compile("<td>Orders</td><td>[^<]*</td><td>1</td><td>[^<]*</td><td><a href=\"([^\"]+)\">viewURL</a></td>"
                                        + "<td><a href=\"([^\"]+)\">editURL</a></td><td><a href=\"([^\"]+)\">addLikeURL</a></td>"
                                        + "<td><a href=\"([^\"]+)\">deleteURL</a></td>").matcher(setup);
        assertTrue(setup, links.find());
        // its view: the row's topic and indicator, shown
        String view = get("/console/bam/" + links.group(1));
        assertTrue(view, view.contains("<dt>topicName</dt><dd>jms/orders</dd>") && view.contains("<td>OrdersPerHour</td>")
                         && !view.contains("name=\"topicName\""));
        String back = submit(view, null, "event=cancel");
        assertTrue(back, back.contains("<td>Orders</td>"));
        assertTrue(get("/console/bam/" + links.group(2)).contains("name=\"topicName\" value=\"jms/orders\""));
        assertTrue(get("/console/bam/" + links.group(3)).contains("name=\"topicName\" value=\"jms/orders\""));
        assertTrue(!get("/console/bam/" + links.group(4)).contains("<td>Orders</td>"));
    }

    @Test
    public void anOutboundFeedsTargetViewLinkShowsItsMetrics() throws Exception
    {
        String feeds = get("/console/bam/dataOutboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed1"), "event=edit");
        // hub1 does not answer: the feed goes on to its targets
        String targets = submit(submit(setup, null, "value=2", "event=goto"), null, "event=jndiContinue");
        Matcher view = Pattern.compile("<td>shop</td><td>Generic Service</td><td>2</td><td><a href=\"([^\"]+)\">viewURL</a>").matcher(targets);
        assertTrue(targets, view.find());
        String metrics = get("/console/bam/" + view.group(1));
        assertTrue(metrics, metrics.matches("(?s).*<td>shop</td><td>[^<]+</td><td>home page</td><td>Yes</td><td>Yes</td>.*"));
    }

    @Test
    public void anIndicatorTickedOnADataSourcesPageIsDeleted() throws Exception
    {
        String feeds = get("/console/bam/dataInboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "orders_in"), "event=edit");
        Matcher edit = Pattern.compile("<td><a href=\"([^\"]+)\">editURL</a>").matcher(setup);
        assertTrue(setup, edit.find());
        // Orders' OrdersPerHour ticked and deleted, the indicator added after it kept
        String source = submit(get("/console/bam/" + edit.group(1)), null, "event=addIndicator");
        source = submit(source, null, "kpiTable:kpi:1=Returns", "kpiTable:selected:0=0", "event=deleteIndicator");
        assertTrue(source, source.contains("name=\"kpiTable:length\" value=\"1\"") && source.contains("name=\"kpiTable:kpi:0\" value=\"Returns\""));
    }

    @Test
    public void theDataHubsSortedAsDrawnByNameTurnDescendingWithTheirStateTicked() throws Exception
    {
        hub("hub21");
        String up = submit(get("/console/bam/dataHub"), null, "event=sort"), down = submit(up, null, "state=ascending", "event=sort");
        assertTrue(up, up.indexOf("<td>hub1</td>") < up.indexOf("<td>hub21</td>"));
        assertTrue(down, down.indexOf("<td>hub21</td>") < down.indexOf("<td>hub1</td>") && down.contains("<td>hub1</td>"));
    }

    @Test
    public void aKeyedMetricsObjectsTickedOnTheirSearchPageAreHandedBack() throws Exception
    {
        String feeds = get("/console/bam/dataOutboundSession");
        String setup = submit(feeds, null, "sessionTable:selected=" + row(feeds, "sessionTable:sessionName", "feed1"), "event=edit");
        String targets = submit(submit(setup, null, "value=2", "event=goto"), null, "event=jndiContinue");
        String metrics = get("/console/bam/" + targets.replaceAll("(?s).*<a href=\"([^\"]+)\">editURL</a>.*", "$1"));
        // the search of Total Time's objects, where home page is ticked; the first test's object ticked too
        Matcher lov = Pattern.compile("<option value=\"([^\"]+metricColumn=timing[^\"]+)\"").matcher(metrics);
        assertTrue(metrics, lov.find());
        String search = submit(metrics, "page", "lovUrl=" + lov.group(1).replace("&amp;", "&"), "event=handleLaunch");
        String closing = submit(search, "page", "resultTable:selected:0=true", "event=selectValues");
        String back = get(closing.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]+)\".*", "$1").replace("&amp;", "&"));
        assertTrue(back, back.contains("value=\"home page,5ED00000000000000000000000000001\""));
    }

    @Test
    public void aServicesRootCauseAnalysisSavedAsDrawnStaysAutomatic() throws Exception
    {
        // automatic, the page offers disable (not enable), which as drawn makes it on demand, the page then offering enable
        String rca = get("/console/gensvc/admin/gensvcRCAConfig?target=shop&type=generic_service");
        assertTrue(rca, events(rca).equals("cancel disable ok"));
        assertTrue(submit(rca, "page", "event=ok").contains("Confirmation"));
        String interactive = "select interactive_rca from mgmt_rca_target_props p join mgmt_targets t using (target_guid) where t.target_name = 'shop'";
        assertEquals("0", query(interactive));
        submit(get("/console/gensvc/admin/gensvcRCAConfig?target=shop&type=generic_service"), "page", "event=disable");
        assertEquals("1", query(interactive));
        rca = get("/console/gensvc/admin/gensvcRCAConfig?target=shop&type=generic_service");
        assertTrue(rca, events(rca).equals("cancel enable ok"));
        submit(rca, "page", "event=enable");
        assertEquals("0", query(interactive));
    }

    @Test
    public void aTestChosenOnItsServicesTestsPageAsDrawnIsDisabledAndEnabled() throws Exception
    {
        String page = "/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service", tests = get(page);
        // the first row (home page) chosen as drawn: View opens its test
        String view = submit(tests, "page", "event=viewTest");
        assertTrue(view, view.contains("<h1>View Service Test: home page</h1>"));
        Matcher login = Pattern.compile("name=\"tests:selected\" value=\"(\\d)\"(?: checked)?>login<").matcher(tests);
        assertTrue(tests, login.find());
        submit(tests, "page", "tests:selected=" + login.group(1), "event=disableTest");
        String disabled = get(page);
        assertTrue(disabled, disabled.contains("<dt>enabled</dt><dd>No</dd><dt>test</dt><dd>login</dd>"));
        assertTrue(submit(disabled, "page", "tests:selected=" + login.group(1), "event=enableTest").contains("is enabled successfully"));
    }

    @Test
    public void theFormsLoginsAndTheRecordersPostWhatTheyDrawAndReturnWhereTheirCallerIs() throws Exception
    {
        // store made a forms application as README gives it (no page sets its forms_eum property), with a forms server of its
        // own, forms1 (its home, and store depending on it), and it and store's Apache licensed for the pack the page's links
        // need: its web server data collection page (as its links open it, compType=oracle_webserver) links each to its login,
        // and formsapp/formsConf forms1 to its configuration login (opened by its address: that link needs another pack); each
        // posts the user name and password drawn: it logs in on the server's agent (the stand-in at localhost:3872), which
        // answers that it runs as another user; logged in as the agent's user (its setup scripts giving the Apache's sites and
        // the forms server's sections, and keeping what they are given), the Apache's sites page as drawn, the shop site's
        // monitoring ticked with a log file of its own, applied, then restarted as the restart page draws it (the Apache's home
        // of its own, whose opmnctl restarts it), and the sections page as drawn, a section added with its URL, applied, then
        // confirmed, each lead back to the data collection page, their scripts given the site's log file and the new section
        File home = Files.createTempDirectory("agent").toFile(), apache = Files.createTempDirectory("apache").toFile();
        new File(home, "bin").mkdir();
        Files.write(new File(home, "bin/chronos_setup.pl").toPath(), ("if ($ARGV[2] eq 'formsState') { print \"Configuring apache\\nListeningPort 80\\n"
                    + "FormsEUMLogFile shop.example.com\\n\"; } else { open(F, '>', \"$0.in\"); print F <STDIN>; print \"Configuring apache\\n\"; }")
                    .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(home, "bin/forms_setup.pl").toPath(), ("if ($ARGV[0] eq 'getConfigSectionsForEUM') { print \"Get Forms Web configuration "
                    + "sections from $ARGV[1]\\nSectionForEUM sales yes http://apphost2.example.com/sales\\n\"; } else { open(F, '>', \"$0.in\"); "
                    + "print F <STDIN>; print \"Configuring End-User Performance Monitoring for Forms server\\n\"; }").getBytes(StandardCharsets.UTF_8));
        new File(apache, "opmn/bin").mkdirs();
        Files.write(new File(apache, "opmn/bin/opmnctl").toPath(), "#!/bin/sh\n".getBytes(StandardCharsets.UTF_8));
        new File(apache, "opmn/bin/opmnctl").setExecutable(true);
        update("insert into mgmt_target_properties (target_guid, property_name, property_value) select target_guid, 'forms_eum', 'true' "
               + "from mgmt_targets where target_name = 'store' and target_type = 'website';"
               + "insert into mgmt_target_types (target_type, type_display_name) values ('oracle_forms', 'Forms');"
               + "insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, emd_url, timezone_region) values "
               + "(decode(md5('oracle_forms;forms1'), 'hex'), 'forms1', 'oracle_forms', 'apphost2.example.com', 1, 'http://localhost:3872/emd/main/', 'UTC');"
               + "insert into mgmt_target_properties (target_guid, property_name, property_value) select target_guid, 'oracle_home', "
               + "'/u01/app/forms' from mgmt_targets where target_name = 'forms1';"
               + "insert into mgmt_target_assocs select a.assoc_guid, w.target_guid, f.target_guid from mgmt_target_assoc_defs a, mgmt_targets w, "
               + "mgmt_targets f where a.assoc_def_name in ('supports_eum_on', 'depends_on') and w.target_name = 'store' and f.target_name = 'forms1';"
               + "insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label) values "
               + "('as_diag', 'as_diag', 'oracle_apache', 'Diagnostics Pack'), ('as_diag', 'as_diag', 'oracle_forms', 'Diagnostics Pack');"
               + "insert into mgmt_licensed_targets select target_guid, 'as_diag' from mgmt_targets where target_name in ('store_apache', 'forms1');"
               + "update mgmt_target_properties set property_value = '" + apache + "' where property_name = 'OracleHome' "
               + "and target_guid = (select target_guid from mgmt_targets where target_name = 'store_apache')");
        AgentStandIn agent = new AgentStandIn(3872, home, null, "apphost2.example.com");
        try
        {
            logIn();
            String conf = get("/console/webapp/webappURLConf?target=store&type=website&compType=oracle_webserver");
            for (String login : new String[] { configLink(conf, "store_apache"), configLink(conf, "forms1"),
                                               "/console/formsapp/formsConfigLogin?formsName=forms1&formsType=oracle_forms&target=store&type=website&event=doLoad" })
            {
                String page = submit(get(login), "page", "username=oracle", "password=s3cret", "event=login");
                assertTrue(page, page.contains("<dt>userName</dt><dd>oracle</dd>") && page.contains("cannot run commands as oracle"));
            }
            String user = "username=" + System.getProperty("user.name");
            String sites = submit(get(configLink(conf, "store_apache")), "page", user, "password=s3cret", "event=login");
            Matcher shop = Pattern.compile("<p>shop\\.example\\.com\\s*<label>formsSiteConfigTable:enableEum:(\\d+) ").matcher(sites);
            assertTrue(sites, shop.find());
            String restart = submit(sites, "page", "formsSiteConfigTable:enableEum:" + shop.group(1) + "=1",
                                    "formsSiteConfigTable:logFile:" + shop.group(1) + "=/logs/shop.log", "event=applyConfig");
            assertTrue(restart, restart.contains("<h1>Forms Apache Restart</h1>") && restart.contains("value=\"restart\""));
            assertTrue(submit(restart, "page", "event=restart").contains("<h1>Webapp Urlconf</h1>"));
            assertTrue(new String(Files.readAllBytes(new File(home, "bin/chronos_setup.pl.in").toPath()), StandardCharsets.UTF_8)
                       .contains("FormsEUMLogFile shop.example.com /logs/shop.log"));
            String sections = submit(submit(get(configLink(conf, "forms1")), "page", user, "password=s3cret", "event=login"), "page", "event=addNewSection");
            String confirm = submit(sections, "page", "sectionConfigTable:section:0=crm", "sectionConfigTable:eumURL:0=http://apphost2.example.com/crm",
                                    "event=applyConfig");
            assertTrue(confirm, confirm.contains("<h1>Forms Eumconfig Confirm</h1>") && confirm.contains("value=\"confirmConfig\""));
            assertTrue(submit(confirm, "page", "event=confirmConfig").contains("<h1>Webapp Urlconf</h1>"));
            assertTrue(new String(Files.readAllBytes(new File(home, "bin/forms_setup.pl.in").toPath()), StandardCharsets.UTF_8)
                       .contains("crm yes http://apphost2.example.com/crm"));
        }
        finally
        {
            agent.stop();
            update("delete from mgmt_target_properties where property_name = 'forms_eum'; delete from mgmt_licensed_targets where pack_name = 'as_diag';"
                   + "update mgmt_target_properties set property_value = '/u01/app/product/10.1.3' where property_name = 'OracleHome' "
                   + "and target_guid = (select target_guid from mgmt_targets where target_name = 'store_apache');"
                   + "delete from mgmt_license_definitions where pack_name = 'as_diag'; select mgmt_admin.delete_target('forms1', 'oracle_forms');"
                   + "delete from mgmt_target_types where target_type = 'oracle_forms'");
        }
        // the forms recorder's save without a recording is told so, its cancel returns to the caller (a test's Record button
        // gives its page)
        String tests = "gensvc/admin/gensvcTestsBcns?type=generic_service&target=shop";
        String forms = get("/console/formsapp/formsRecorderInstruct?target=shop&type=generic_service&event=doLoad&returnUrl="
                           + URLEncoder.encode(tests, "UTF-8"));
        assertTrue(submit(forms, "page", "event=formsSaveRecording").contains(
            ResourceBundle.getBundle("oracle.sysman.resources.eml.formsapp.FormsappResourceBundle").getString("TXN_NOT_RECORDED")));
        assertTrue(submit(forms, "page", "event=formsCancelRecording").contains("<h1>Service Tests and Beacons</h1>"));
        // the Siebel recorder's save hands the recording to its caller, given by its address as the browser has it, or by none:
        // the service's tests page
        for (String back : new String[] { "&returnUrl=" + URLEncoder.encode("/em/console/" + tests, "UTF-8"), "" })
        {
            String siebel = get("/console/siebeltt/siebelRecorderInstruct?target=shop&type=generic_service&event=doLoad" + back);
            String saved = submit(siebel, "page", "rec_txn=checkout", "event=siebelSaveRecording");
            assertTrue(saved, saved.contains("<h1>Service Tests and Beacons</h1>") && saved.contains("<dt>event</dt><dd>siebelSave</dd>"));
        }
    }

    @Test
    public void aWebServersSitesArePagedAsDrawnOnceLoggedIn() throws Exception
    {
        // store's Apache (not a forms application's) licensed for the pack its row needs and monitored by an agent (a stand-in on
        // this machine, whose setup script, the agent's own, gives the Apache's state, once its configuration is made its 16 sites,
        // each with its log file and its URLs /a and .b): the web server data collection page's Configure links its login (its crumb
        // Configure Web Server: store_apache), which draws no table's goto (no source to type); each page draws its own events only:
        // logged in as the agent's user, the install page's installApache leads to the sites page, which draws its table's
        // navigation (source siteConfigTable, fifteen sites
        // at a time): goto the 16th as drawn draws the last two of its 17 (the non-virtual host, then the sites), each a radio
        // button, its monitoring ticked and its log file: the second's log file changed as drawn and applied (then the restart
        // page's cancelRestart) is drawn again, and that site chosen as drawn, its setUrlsToMonitor opens its URLs, each but the
        // last (the pattern that takes every URL) a radio button and its fields: a URL inserted after the second, then the first
        // (chosen as drawn) deleted with the new one's pattern typed, are drawn so, and saved they lead back to the sites page
        File home = Files.createTempDirectory("agent").toFile();
        Files.write(new File(home, "targets.xml").toPath(),
                    "<Targets><Target TYPE=\"oracle_apache\" NAME=\"store_apache\"/></Targets>".getBytes(StandardCharsets.UTF_8));
        new File(home, "bin").mkdir();
        Files.write(new File(home, "bin/chronos_setup.pl").toPath(), ("open(F, '>', \"$0.on\") if $ARGV[2] eq 'chronosconf'; print \"Configuring apache\\nListeningPort 80\\n\";"
                    + " exit unless -e \"$0.on\"; print \"ApacheState enabled\\nChronosLogFile nonVirtualHost /logs/main.log\\n\";"
                    + " printf \"OracleEumRule site%02d PREFIX /a YES\\nOracleEumRule site%02d SUFFIX .b NO\\nChronosLogFile site%02d /logs/site%02d.log\\n\","
                    + " ($_) x 4 for 1..16;").getBytes(StandardCharsets.UTF_8));
        AgentStandIn agent = new AgentStandIn(0, home, null, "apphost2.example.com");
        update("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'store_apache';"
               + "insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label) values "
               + "('as_diag', 'as_diag', 'oracle_apache', 'Diagnostics Pack');"
               + "insert into mgmt_licensed_targets select target_guid, 'as_diag' from mgmt_targets where target_name = 'store_apache'");
        try
        {
            logIn();
            String login = get(link(get("/console/webapp/webappURLConf?target=store&type=website&compType=oracle_webserver"), "Configure"));
            assertTrue(login, login.contains("name=\"username\"") && !login.contains("name=\"source\"") && events(login).equals("login cancelLogin")
                              && login.contains("<li>Configure Web Server: store_apache</li>"));
            String install = submit(login, "page", "username=" + System.getProperty("user.name"), "password=s3cret", "event=login");
            assertEquals(install, "installApache cancelInstall", events(install));
            String sites = submit(install, "page", "event=installApache");
            assertTrue(sites, sites.contains("<h1>Apache Config</h1>") && sites.split("<dt>site</dt>").length == 16
                              && events(sites).equals("goto applyConfig enableAll disableAll setUrlsToMonitor uninstallApache cancelConfig")
                              && sites.contains("name=\"source\" value=\"siteConfigTable\" checked") && sites.contains("name=\"value\" value=\"16\""));
            String last = submit(sites, "page", "value=16", "event=goto");
            assertTrue(last, last.split("<dt>site</dt>").length == 3 && last.contains("name=\"value\" value=\"16\" checked"));
            Matcher site = Pattern.compile("name=\"siteConfigTable:selected\" value=\"1\">(site\\d+)<").matcher(last);
            assertTrue(last, site.find());
            String restart = submit(last, "page", "siteConfigTable:logFile:1=/logs/" + site.group(1) + ".new", "event=applyConfig");
            assertTrue(restart, restart.contains("<h1>Apache Restart</h1>") && events(restart).equals("restart cancelRestart"));
            String applied = submit(restart, "page", "event=cancelRestart");
            assertTrue(applied, applied.contains("name=\"siteConfigTable:logFile:1\" value=\"/logs/" + site.group(1) + ".new\"")
                                && applied.contains("name=\"siteConfigTable:enableEum:1\" value=\"1\" checked"));
            String urls = submit(applied, "page", "siteConfigTable:selected=1", "event=setUrlsToMonitor");
            assertTrue(urls, urls.contains("<h1>Apache Config Url</h1>") && urls.contains("<dd>Set URLs To Monitor: " + site.group(1) + "</dd>")
                             && events(urls).equals("goto insertBefore insertAfter deleteUrl setUrls cancelSetUrls"));
            String deleted = submit(submit(urls, "page", "urlConfigTable:selected=1", "event=insertAfter"), "page", "urlConfigTable:urlPattern:2=/c",
                                    "event=deleteUrl");
            assertTrue(deleted, deleted.contains("name=\"urlConfigTable:urlPattern:0\" value=\".b\"")
                                && deleted.contains("name=\"urlConfigTable:urlPattern:1\" value=\"/c\"") && !deleted.contains("urlConfigTable:urlPattern:2"));
            assertEquals(events(sites), events(submit(deleted, "page", "event=setUrls")));
        }
        finally
        {
            agent.stop();
            update("update mgmt_targets set emd_url = 'http://localhost:3872/emd/main/' where target_name = 'store_apache';"
                   + "delete from mgmt_licensed_targets where pack_name = 'as_diag'; delete from mgmt_license_definitions where pack_name = 'as_diag'");
        }
    }

    @Test
    public void aMetricAddedToATestsThresholdsAsDrawnIsStoredWithItsThresholds() throws Exception
    {
        String settings = submit(get("/console/metrics/target/tests?target=shop&type=generic_service"), null,
                                 "event=editTest_5EB00000000000000000000000000001");
        String metrics = submit(settings, "page", "event=1:addMetricEvent");
        Matcher timing = Pattern.compile("name=\"metrics:selected:(\\d+)\"> Total Time \\(ms\\)").matcher(metrics);
        assertTrue(metrics, timing.find());
        // each metric, ticked or not, named by its label alone
        assertTrue(metrics, metrics.contains("name=\"metrics:selected:" + timing.group(1) + "\"> Total Time (ms)</label>"));
        String added = submit(metrics, "page", "metrics:selected:" + timing.group(1) + "=on", "event=continue");
        // the test's settings continue to the service's settings, whose OK stores them
        submit(submit(added, "page", "TxnThreshold:warnThreshold:1=1234", "TxnThreshold:critThreshold:1=2345", "event=continue"), null,
               "event=OK");
        String stored = query("select txn_thresholds::text from mgmt_bcn_txn_defn where name = 'home page'");
        assertTrue(stored, stored.contains("http_response,timing)\\\",1234,0,2345"));
    }

    @Test
    public void aStepThresholdAddedToATestsMonitoringSettingsIsDrawnThereAgainChangedAndRemovedAsDrawn() throws Exception
    {
        // a test of one's own on shop's settings' tests tab: its step's timing added on its Monitoring Settings, 3000 and 5000, which
        // continue (they offer no OK of their own: the tab's OK stores them); opened again they are drawn, changed as drawn, and
        // removed as drawn
        makeTest("HTTP", "q2", "http://127.0.0.1:1/home");
        String tests = "/console/metrics/target/tests?target=shop&type=generic_service", edit = "event=editTest_"
            + query("select rawtohex(txn_guid) from mgmt_bcn_txn_defn where name = 'q2'");
        String metrics = submit(submit(get(tests), null, edit), "page", "event=2:addMetricEvent");
        Matcher timing = Pattern.compile("name=\"metrics:selected:(\\d+)\"> timing").matcher(metrics);
        assertTrue(metrics, timing.find());
        String added = submit(metrics, "page", "metrics:selected:" + timing.group(1) + "=on", "event=continue");
        assertTrue(added, !added.contains("value=\"ok\""));
        submit(submit(added, "page", "uaGroupThreshold:warnThreshold:2=3000", "uaGroupThreshold:critThreshold:2=5000", "event=continue"), null,
               "event=OK");
        String settings = submit(get(tests), null, edit);
        assertTrue(settings, settings.contains("name=\"uaGroupThreshold:warnThreshold:2\" value=\"3000\"")
                             && settings.contains("name=\"uaGroupThreshold:critThreshold:2\" value=\"5000\""));
        submit(submit(settings, "page", "uaGroupThreshold:warnThreshold:2=3500", "event=continue"), null, "event=OK");
        assertEquals("http_page timing 3500 5000", query("select ((t).key).metric_name || ' ' || ((t).key).metric_column || ' ' || (t).warning_threshold"
                                                         + " || ' ' || (t).critical_threshold from mgmt_bcn_txn_defn d, unnest(d.step_thresholds) t"
                                                         + " where d.name = 'q2'"));
        settings = submit(get(tests), null, edit);
        Matcher remove = Pattern.compile("name=\"event\" value=\"(2:removeEvent[^\"]+/timing)\"").matcher(settings);
        assertTrue(settings, remove.find());
        submit(submit(submit(settings, "page", "event=" + remove.group(1)), "page", "event=continue"), null, "event=OK");
        assertEquals("0", query("select count(*) from mgmt_bcn_txn_defn d, unnest(d.step_thresholds) t where d.name = 'q2'"));
    }

    @Test
    public void aWebTransactionsMonitoringSettingsTabsOpenTheirPagesAsDrawn() throws Exception
    {
        // login's home (shop's home's link), its related links named by their texts (Edit and View Service Test beside it), Monitoring
        // Settings: its tabs, Thresholds and Collection Settings, each post the page's form with its event, as its buttons do, and
        // open their page
        String home = get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "login"));
        assertTrue(home, home.contains("\">Edit Service Test </a>") && home.contains("\">View Service Test </a>") && !home.contains(">null</a>"));
        String settings = get(link(home, "Monitoring Settings"));
        String tab = "<li><button type=\"submit\" form=\"page\" name=\"event\" value=\"%s\">%s</button></li>";
        assertTrue(settings, settings.contains(String.format(tab, "selectCollectionSettingsTab", "Collection Settings")));
        String collection = submit(settings, "page", "event=selectCollectionSettingsTab");
        assertTrue(collection, collection.contains("<dt>selectedIndex</dt><dd>1</dd>") && collection.contains("Collection Frequency (minutes)")
                               && collection.contains(String.format(tab, "selectThresholdsTab", "Thresholds")));
        String thresholds = submit(collection, "page", "event=selectThresholdsTab");
        assertTrue(thresholds, thresholds.contains("<dt>selectedIndex</dt><dd>0</dd>") && !thresholds.contains("Collection Frequency (minutes)"));
    }

    @Test
    public void aBeaconOverrideAddedToATestsThresholdIsSetAsDrawnAndStored() throws Exception
    {
        // a test of one's own, its Monitoring Settings (its home's link): Total Time's Add Beacon Overrides, bcn1 ticked, draws
        // bcn1's row (and All Other Beacons') with its thresholds, which set as drawn are stored as bcn1's
        makeTest("HTTP", "q6", "http://127.0.0.1:1/q6");
        String settings = get(link(get(link(get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), "q6")),
                                   "Monitoring Settings"));
        Pattern row = Pattern.compile("name=\"TxnThreshold:selected\" value=\"(\\d+)\"[^>]*>\\d+</label>\n(Total Time \\(ms\\)|bcn1)\n");
        Matcher timing = row.matcher(settings);
        assertTrue(settings, timing.find());
        String beacons = submit(settings, "page", "TxnThreshold:selected=" + timing.group(1), "event=1:specifyBeaconOverridesEvent");
        settings = submit(beacons, "page", "beacons:selected:0=on", "event=continue");
        Matcher rows = row.matcher(settings);
        assertTrue(settings, rows.find() && rows.find() && rows.group(2).equals("bcn1"));
        String bcn1 = rows.group(1);
        assertTrue(settings, settings.contains("name=\"TxnThreshold:warnThreshold:" + bcn1 + "\""));
        String confirm = submit(settings, "page", "TxnThreshold:warnThreshold:" + bcn1 + "=100", "TxnThreshold:critThreshold:" + bcn1 + "=200",
                                "event=ok");
        submit(confirm, null, "event=cfm_yes");
        assertEquals("100 200", query("select t.warning_threshold || ' ' || t.critical_threshold from mgmt_bcn_txn_defn d, unnest(d.txn_thresholds) t"
                                      + " where d.name = 'q6' and (t.key).beacon_guid = (select rawtohex(target_guid) from mgmt_targets where target_name = 'bcn1')"));
    }

    // A data source of shop's key indicator Orders added on an inbound feed's data sources step; the step again.
    private static String inboundSource(String sources, String source) throws Exception
    {
        return submit(submit(submit(sources, null, "event=addIndicator"), null, "event=addIndicator"), null, "dataSource=" + source,
                      "topicFactory=jms/EMSYSTopicConnectionFactory", "topicName=jms/" + source, "subscriber=" + source, "userName=em",
                      "password=em", "serviceName=shop", "serviceType=generic_service", "kpiTable:kpi:0=Orders", "event=addDataSource");
    }

    @Test
    public void anotherSystemPickedInTheSelectorOnAServicesSystemPageDrawsItsMembersAsKeyComponents() throws Exception
    {
        String selector = submit(get("/console/gensvc/admin/gensvcEditServiceStep1?target=shop&type=generic_service"), "page",
                                 "event=initializeTargetSelection");
        String chosen = submit(selector, null, "availableTargetsTable:selected="
                               + selector.replaceAll("(?s).*value=\"(\\d+)\"></td><td>prodsystem<.*", "$1"), "event=Add");
        String picked = get(chosen.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]+)\".*", "$1").replace("&amp;", "&"));
        assertTrue(picked, picked.contains("<dt>systemName</dt><dd>prodsystem</dd>")
                           && picked.contains("checked> apphost2.example.com (key component)"));
    }

    @Test
    public void aServicesMetricEditedAsDrawnIsStoredWithWhatItIsComputedFrom() throws Exception
    {
        String metrics = get("/console/gensvc/admin/gensvcEditServiceStep5?target=shop&type=generic_service");
        String edit = submit(metrics, "page", "perfMetrics:selected="
                             + metrics.replaceAll("(?s).*name=\"perfMetrics:selected\" value=\"(\\d+)\"( checked)?>home page<.*", "$1"), "event=edit");
        String confirm = submit(submit(edit, "page", "singleOrMulti=useMultiple", "aggFunction=2", "event=continue"), "page", "event=ok");
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(confirm);
        assertTrue(confirm, id.find());
        post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID=" + id.group(1));
        String stored = query("select source::text from mgmt_svc_agg_metric_deps where key_value = 'home page'");
        assertTrue(stored, stored.contains("3278EB65E2AF37CDB5A23972FD316483") && stored.endsWith("eval_avg_value)"));
    }

    @Test
    public void aServicesMetricAddedFromItsSystemAsDrawnIsStoredWithTheMemberItIsComputedFrom() throws Exception
    {
        String added = submit(get("/console/gensvc/admin/gensvcEditServiceStep5?target=shop&type=generic_service"), "page",
                              "metricSource=SYSTEM", "event=addMetric");
        String metrics = submit(added, "page", "metricColumn=Load|cpuUtil", "singleDep=dbhost1.example.com", "event=continue");
        String row = metrics.replaceAll("(?s).*name=\"perfMetrics:selected\" value=\"(\\d+)\"( checked)?>CPU Utilization \\(%\\)<.*", "$1");
        String saved = submit(metrics, "page", "perfMetrics:warnThreshold:" + row + "=80", "event=ok");
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(saved);
        if (id.find()) // home page's thresholds as the sample rows hold them (1000) read back changed (1000.0) until saved once
            saved = post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID=" + id.group(1));
        assertTrue(saved, saved.contains("The performance metrics have been saved successfully."));
        String stored = query("select source::text from mgmt_svc_agg_metric_deps where key_value = 'CPU Utilization (%)'");
        assertTrue(stored, stored.startsWith("(1,") && stored.contains("(dbhost1.example.com,host,Load,cpuUtil,)"));
    }

    @Test
    public void aServicesMetricAddedFromAStepOfItsTestIsStoredWithTheStepsName() throws Exception
    {
        // shop's Add Metric as drawn opens its tests' metrics: step level chosen, its step Request 001 as drawn, saved
        String added = submit(get("/console/gensvc/admin/gensvcEditServiceStep5?target=shop&type=generic_service"), "page",
                              "event=addMetric");
        String step = submit(added, "page", "testMetricSource=useTestMetricSourceStep", "event=testMetricSourceChangedEvent");
        String metrics = submit(step, "page", "testMetricSourceStep=Request 001", "event=continue");
        String saved = submit(metrics, "page", "event=ok");
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(saved);
        if (id.find())
            saved = post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID=" + id.group(1));
        assertTrue(saved, saved.contains("The performance metrics have been saved successfully."));
        String stored = query("select string_agg(d.source::text, ' ') from mgmt_svc_agg_metric_deps d join mgmt_targets t using (target_guid)"
                              + " where t.target_name = 'shop' and (d.source).level_number = 2");
        assertTrue(stored, stored != null && stored.contains("Request 001"));
    }

    @Test
    public void aServicesUsageMetricAddedAsDrawnIsOfItsSystemAndStoredWithItsThreshold() throws Exception
    {
        // shop's Usage Metrics offer no test's metric (the code reads its tests for Performance only): Add Metric as drawn opens the
        // system's, whose metric added is stored with its threshold
        String added = submit(get("/console/gensvc/admin/gensvcEditServiceStep6?target=shop&type=generic_service"), "page",
                              "event=addMetric");
        assertTrue(added, added.contains("<h1>Add Usage Metric based on System</h1>"));
        String metrics = submit(added, "page", "metricColumn=Load|memUsedPct", "singleDep=dbhost1.example.com", "event=continue");
        String row = metrics.replaceAll("(?s).*name=\"usageMetrics:selected\" value=\"(\\d+)\"( checked)?>Memory Utilization \\(%\\)<.*", "$1");
        String saved = submit(metrics, "page", "usageMetrics:warnThreshold:" + row + "=90", "event=ok");
        assertTrue(saved, saved.contains("The usage metrics have been saved successfully."));
        assertEquals("(1,\"{\"\"(dbhost1.example.com,host,Load,memUsedPct,)\"\"}\",,-1,MGMT_METRIC_HELPER.copy_value) 90.0",
                     query("select d.source::text || ' ' || th.warning_threshold from mgmt_svc_agg_metric_deps d"
                           + " join mgmt_metrics m on m.target_type = 'generic_service' and m.metric_name = d.metric_name"
                           + " and m.metric_column = d.metric_column join mgmt_metric_thresholds th on th.target_guid = d.target_guid"
                           + " and th.metric_guid = m.metric_guid and th.key_value = d.key_value"
                           + " where d.metric_category = 'Usage' and d.key_value = 'Memory Utilization (%)'"));
    }

    @Test
    public void theServiceTestTypesAreTheOnesTheCodeRegistersAndEachIsOfferedToBeMade() throws Exception
    {
        // SeedMetadata's test types of generic services (the tests page leaves out DHTML, recorded in a browser), those
        // its property files define among them
        String tests = get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service");
        for (String type : new String[] { "HTTP", "HTTPPING", "PING", "DNS", "FTP", "Port", "TNS", "SQLT", "JDBC", "FORMS", "OS",
                                          "IMAP", "SMTP", "LDAP", "POP", "NNTP", "SOAP", "SIEBEL" })
            assertTrue(type, tests.contains("<option value=\"" + type + "\">"));
        String page = submit(submit(tests, "page", "testType=IMAP", "event=addTest"), "page", "testName=mailbox",
                             "testMetadata_host=mail.example.com", "testMetadata_username=tester", "testMetadata_password=secret", "event=ok");
        assertTrue(page, page.contains("<dd>mailbox</dd>"));
        assertEquals("mail.example.com", query("select p.string_value from mgmt_bcn_txn_defn d, unnest(d.props) p"
                                               + " where d.name = 'mailbox' and p.name = 'host'"));
    }

    @Test
    public void aSoapTestMadeOnAServicesTestsPageAsDrawnIsStoredWithItsWsdlsOperationAndEndpoint() throws Exception
    {
        // shop's tests page, a SOAP test added: its WSDL URL (quote.wsdl, served on this machine) and Generate SOAP open the SOAP
        // request's page, drawn with the WSDL's operation and endpoint chosen and the operation's parameter; its OK returns to the
        // test, whose OK stores it with the WSDL, the operation, the endpoint and the operation's request (its payload)
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        byte[] wsdl = ConsoleHost.class.getResourceAsStream("quote.wsdl").readAllBytes();
        site.createContext("/quote.wsdl", x -> { x.sendResponseHeaders(200, wsdl.length); x.getResponseBody().write(wsdl); x.close(); });
        site.start();
        try
        {
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/quote.wsdl";
            String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=SOAP",
                                 "event=addTest");
            page = submit(page, "page", "testName=quote", "WSDL_URL=" + url, "event=GENERATE_SOAP");
            page = submit(page, "page", "param1=ORCL", "event=SOAP_OK");
            assertTrue(page, page.contains("The SOAP request was created successfully."));
            submit(page, "page", "event=ok");
            assertEquals(url + " getQuote http://127.0.0.1:1/quote", query("select string_agg(p.string_value, ' ' order by p.name desc) from"
                         + " mgmt_bcn_txn_defn d, unnest(d.props) p where d.name = 'quote' and p.name in ('soap_wsdl_url', 'soap_operation', 'soap_endpoint')"));
            // the request the operation's stub sent the console (HTML form input), the parameter as given, stored as its payload
            String payload = query("select p.string_value from mgmt_bcn_txn_defn d, unnest(d.props) p where d.name = 'quote' and p.name = 'soap_payload'");
            assertTrue(String.valueOf(payload), payload != null && payload.matches("(?s).*<getQuote[^>]*><symbol[^>]*>ORCL</symbol></getQuote>.*"));
        }
        finally
        {
            site.stop(0);
        }
    }

    @Test
    public void aSiebelTestMadeOnAServicesTestsPageAsDrawnIsStoredWithItsProperties() throws Exception
    {
        // shop's tests page, a Siebel test added: its properties drawn in the page's form, the recording's description and the timeout
        // given (stored as text, as its playback reads them)
        String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=SIEBEL",
                             "event=addTest");
        // each property drawn once, in the form; no Edit (a test viewed) or continue (a wizard's)
        assertTrue(page, page.split("name=\"testMetadata_txnDetails\"", -1).length == 2 && !page.contains("value=\"Edit\"")
                         && !page.contains("value=\"continue\""));
        page = submit(page, "page", "testName=sbl", "testMetadata_txnDetails=orders", "testMetadata_timeoutduration=2", "event=ok");
        assertTrue(page, page.contains("The service test &quot;sbl&quot; has been created successfully."));
        assertEquals("orders 2", query("select string_agg(p.string_value, ' ' order by p.name desc) from mgmt_bcn_txn_defn d, unnest(d.props) p"
                                       + " where d.name = 'sbl' and p.name in ('txnDetails', 'timeoutduration')"));
        // its home (shop's home's link), in the browser its playback needs, draws its playback beside its Play, named as its controller
        // heads the page it opens (Transaction Playback), which plays it there with its properties; an HTTP test's home (login's) draws none
        ConsoleHost.userAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)";
        try
        {
            String shop = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
            String home = get(link(shop, "sbl"));
            Matcher play = Pattern.compile("<a href=\"/em(/console/siebeltt/txn/txnSiebelResults[^\"]*)\">Transaction Playback</a>").matcher(home);
            assertTrue(home, play.find() && link(home, "Play").contains("event=pbEvent"));
            String played = get(play.group(1).replace("&amp;", "&"));
            assertTrue(played, played.contains("<h1>Transaction Playback Results</h1>") && played.contains("<dt>txnDetails</dt><dd>orders</dd>")
                               && played.contains("<dt>timeoutduration</dt><dd>2</dd>"));
            String login = get(link(shop, "login"));
            assertTrue(login, login.contains("<h1>Web Transaction: login") && !login.contains("siebeltt/txn/txnSiebelResults"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    /** bcn1's agent as README starts it: a stand-in on this machine whose home holds the sample's beacon, at bcn1's URL. */
    private static AgentStandIn beaconsAgent(File home, String upload) throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, home, upload, "dbhost1.example.com");
        update("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'bcn1'");
        return agent;
    }

    /** A test of shop's verified (its tests page's Verify, the test chosen by name, Perform Test): the page drawn. */
    private static String verify(String test) throws Exception
    {
        String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page",
                             "tests:selected=0", "event=verifyTest");
        Matcher id = Pattern.compile("<option value=\"(\\w+)\"[^>]*>" + Pattern.quote(test) + "<").matcher(page);
        assertTrue(page, id.find());
        return submit(page, "page", "TEST_LIST=" + id.group(1), "event=performTest");
    }

    @Test
    public void theSamplesBeaconIsHeldByTheAgentItsRowsNameAndVerifiesATestFromThere() throws Exception
    {
        AgentStandIn agent = beaconsAgent(Files.createTempDirectory("agent").toFile(), null);
        try
        {
            // login's page (the sample's http://shop.example.com/login) fetched by bcn1, the service's default beacon
            String page = verify("login");
            assertTrue(page, page.contains("<td><span>bcn1</span></td><td><img src=\"/em/images/down.gif\" alt=\"Down\"")
                             && page.contains("http://shop.example.com/login: java.net.UnknownHostException: shop.example.com")
                             && !page.contains("No target"));
        }
        finally
        {
            agent.stop();
        }
    }

    /** A test made on shop's tests page as drawn: a web transaction of one step requesting the URL, or a ping of the host. */
    private static void makeTest(String type, String name, String urlOrHost) throws Exception
    {
        String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=" + type,
                             "event=addTest");
        if ("HTTP".equals(type))
        {
            page = submit(page, "page", "event=createUserAction", "testName=" + name);
            page = submit(submit(page, "page", "event=continueUserActionDetail", "stepName=Step", "testMetadata_url=" + urlOrHost),
                          "page", "event=ok");
        }
        else
            page = submit(page, "page", "testName=" + name, "testMetadata_targetHost=" + urlOrHost, "event=ok");
        assertTrue(page, page.contains("<dd>" + name + "</dd>"));
    }

    @Test
    public void aPingTestOfAHostNameWithTwoDotsInARowIsRefused() throws Exception
    {
        String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=PING",
                             "event=addTest");
        page = submit(page, "page", "testName=my dotted host", "testMetadata_targetHost=dbhost1..example.com", "event=ok");
        assertTrue(page, page.contains("Invalid Host Name or IP") && !page.contains("has been created successfully"));
    }

    @Test
    public void httpAndPingTestsVerifiedFromABeaconDrawWhatItMeasuredAndItsFailures() throws Exception
    {
        // one's own site: its home page, and a page it does not have (404)
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", x -> {
            byte[] b = "<html>welcome</html>".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders("/".equals(x.getRequestURI().getPath()) ? 200 : 404, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        site.start();
        AgentStandIn agent = beaconsAgent(Files.createTempDirectory("agent").toFile(), null);
        try
        {
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
            makeTest("HTTP", "my site", url);
            makeTest("HTTP", "my gone page", url + "gone");
            makeTest("PING", "my host", "127.0.0.1");
            makeTest("PING", "no host", "nohost.invalid");
            String up = verify("my site"), gone = verify("my gone page"), ping = verify("my host"), none = verify("no host");
            assertTrue(up, up.contains("<td><span>bcn1</span></td><td><img src=\"/em/images/up.gif\"") && up.contains("<td><span>OK</span></td>"));
            assertTrue(gone, gone.contains("alt=\"Down\"") && gone.contains(url + "gone: 404 Not Found"));
            assertTrue(ping, ping.contains("<td><span>bcn1</span></td><td><img src=\"/em/images/up.gif\"")
                             && ping.contains("<td><span>127.0.0.1</span></td>"));
            assertTrue(none, none.contains("bcn1: ping: unknown host nohost.invalid"));
        }
        finally
        {
            agent.stop();
            site.stop(0);
        }
    }

    /**
     * Results of a service's tests (name, value of its status: 1 up, 0 down) measured by bcn1 at that time, uploaded as its agent
     * uploads them (a file of its upload folder, then its upload): keyed by the test's and the beacon's names, each the value of
     * its test type's status column.
     */
    private static void upload(AgentStandIn agent, File home, String service, String time, String... results) throws Exception
    {
        StringBuilder keys = new StringBuilder(), values = new StringBuilder();
        String guid = query("select rawtohex(target_guid) from mgmt_targets where target_name = '" + service + "'"),
               type = query("select target_type from mgmt_targets where target_name = '" + service + "'");
        for (int i = 0; i < results.length; i += 2)
        {
            String key = String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                                                                             .digest((results[i] + ";bcn1").getBytes(StandardCharsets.UTF_8))));
            keys.append("<ROW><TARGET_NAME>").append(service).append("</TARGET_NAME><TARGET_TYPE>").append(type).append("</TARGET_TYPE><COMPOSITE_KEY>").append(key)
                .append("</COMPOSITE_KEY><KEY_PART1_VALUE>").append(results[i]).append("</KEY_PART1_VALUE><KEY_PART2_VALUE>bcn1")
                .append("</KEY_PART2_VALUE><KEY_PART3_VALUE></KEY_PART3_VALUE><KEY_PART4_VALUE></KEY_PART4_VALUE><KEY_PART5_VALUE>")
                .append("</KEY_PART5_VALUE></ROW>");
            // the status column of the test's type for the service
            String metric = query("select rawtohex(m.metric_guid) from mgmt_bcn_txn_defn d join mgmt_test_defs t on t.test_type = d.txn_type"
                                  + " join mgmt_metrics m on m.target_type = '" + type + "' and m.metric_name = (t.metadata).avail_metric"
                                  + " and m.metric_column = (t.metadata).avail_metric_column where d.name = '" + results[i] + "'"
                                  + " and d.target_guid = hextoraw('" + guid + "')");
            values.append("<ROW><TARGET_GUID>").append(guid).append("</TARGET_GUID><METRIC_GUID>").append(metric)
                  .append("</METRIC_GUID><KEY_VALUE>").append(key).append("</KEY_VALUE><COLLECTION_TIMESTAMP>").append(time)
                  .append("</COLLECTION_TIMESTAMP><VALUE>").append(results[i + 1]).append("</VALUE></ROW>");
        }
        Files.write(new File(home, "upload/R" + System.nanoTime() + ".xml").toPath(),
                    ("<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\">\n"
                     + "<ROWSET TABLE=\"MGMT_METRICS_COMPOSITE_KEYS\">" + keys + "</ROWSET>\n<ROWSET TABLE=\"MGMT_METRICS_RAW\">" + values
                     + "</ROWSET>\n</UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    /** The page at that path once it holds what the pattern finds (the loader and job system work in the background), or 120 s on. */
    private static String once(String path, String pattern) throws Exception
    {
        String page = get(path);
        for (int i = 0; i < 240 && !Pattern.compile(pattern).matcher(page).find(); i++, Thread.sleep(500))
            page = get(path);
        assertTrue(page, Pattern.compile(pattern).matcher(page).find());
        return page;
    }

    @Test
    public void aTestMadeIsPushedToItsBeaconAndItsUploadedResultsMakeItsStatusAndTheServicesAvailabilityAndLevel() throws Exception
    {
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            makeTest("HTTP", "my checkout", "http://127.0.0.1:1/checkout");
            // its job puts it on bcn1's agent, which keeps it
            once("/console/gensvc/test/gensvcPendingChanges?target=shop&type=generic_service", "<dt>transactionsKey</dt><dd>my checkout</dd>"
                 + "(?:(?!</dl>).)*<dt>beaconKey</dt><dd>bcn1</dd><dt>actionKey</dt><dd>Create Test</dd><dt>statusKey</dt><dd>Succeeded</dd>");
            String held = new String(new URL(agent.getUrl() + "?op=getCollection&type=oracle_beacon&name=bcn1").openStream().readAllBytes(),
                                     StandardCharsets.UTF_8);
            assertTrue(held, held.contains("http://127.0.0.1:1/checkout"));
            // shop's service level rule made around the clock as drawn; three hours ago the test and shop's tests home page
            // (its key test) and login failed, two hours ago home page and login passed again
            String rule = "/console/target/svclvl/slrule?op=showSLRulePage&svcName=shop&targetType=generic_service";
            submit(get(rule), null, "days=1111111", "starttime=0000", "endtime=2400", "op=editSLRule");
            java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            upload(agent, home, "shop", java.time.LocalDateTime.now().minusHours(3).format(time), "my checkout", "0", "home page", "0", "login", "0");
            once("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service",
                 "<dt>status</dt><dd>0</dd><dt>data</dt>(?:(?!<dt>status</dt>).)*<dt>name</dt><dd>my checkout</dd>");
            once("/console/gensvc/view/gensvcHome?target=shop&type=generic_service", "<dt>currentStatusNum</dt><dd>0</dd>");
            upload(agent, home, "shop", java.time.LocalDateTime.now().minusHours(2).format(time), "home page", "1", "login", "1");
            // up again, its level over the last day an hour short
            Matcher level = Pattern.compile("<dt>actualSL</dt><dd>([0-9.]+)</dd>").matcher(
                once("/console/gensvc/view/gensvcHome?target=shop&type=generic_service", "<dt>currentStatusNum</dt><dd>1</dd>"));
            assertTrue(level.find());
            assertTrue(level.group(1), Double.parseDouble(level.group(1)) > 90 && Double.parseDouble(level.group(1)) < 99.5);
            // my checkout ticked as a key test too: its failure of half an hour before shop came up, arriving after that, takes
            // shop down as of then (no period ends before it begins), and its success now up again
            String avail = get("/console/gensvc/admin/gensvcAvail?target=shop&type=generic_service");
            Matcher key = Pattern.compile("name=\"tests:keyTest:(\\d)\"> my checkout").matcher(avail);
            assertTrue(avail, key.find());
            submit(submit(avail, "page", "tests:keyTest:" + key.group(1) + "=on", "event=ok"), null, "event=cfm_yes");
            upload(agent, home, "shop", java.time.LocalDateTime.now().minusMinutes(150).format(time), "my checkout", "0");
            once("/console/gensvc/view/gensvcHome?target=shop&type=generic_service", "<dt>currentStatusNum</dt><dd>0</dd>");
            upload(agent, home, "shop", java.time.LocalDateTime.now().format(time), "my checkout", "1");
            once("/console/gensvc/view/gensvcHome?target=shop&type=generic_service", "<dt>currentStatusNum</dt><dd>1</dd>");
            assertEquals("0", query("select count(*) from mgmt_availability a join mgmt_targets t using (target_guid) where t.target_name = 'shop'"
                                    + " and a.end_collection_timestamp < a.start_collection_timestamp"));
        }
        finally
        {
            agent.stop();
            update("update mgmt_bcn_txn_defn set is_representative = 'N' where name = 'my checkout'");
        }
    }

    @Test
    public void aPingTestsUploadedResultsMakeItsStatusAndItsServicesAvailabilityLevelAndAutomaticAnalysis() throws Exception
    {
        // a service of one's own, on prodsystem, its test a ping of this host from bcn1, made on the creation wizard as drawn
        String page = webtesterSystem("pingsvc", "prodsystem");
        page = submit(submit(submit(page, "page", "event=goto"), "page", "event=goto"), "page", "testType=PING", "event=testTypeChangedEvent");
        submit(page, "page", "event=goto", "testName=my router", "testMetadata_targetHost=127.0.0.1");
        page = webtesterBeacon("generic_service", "pingsvc");
        for (int step = 4; step < 7; step++)
            page = submit(page, "page", "event=goto");
        submit(page, "page", "event=finish");
        // a fault test on the CPU utilization of its key components apphost2, never loaded, and dbhost1 (87.5 in the repository),
        // added as drawn through its Root Cause Analysis page
        for (String component : new String[] { "apphost2", "dbhost1" })
        {
            Matcher test = Pattern.compile("href=\"/em(/console/rca/defineFaultTests\\?[^\"]*depTarget=" + component + "\\.example\\.com)\"")
                .matcher(get("/console/gensvc/admin/gensvcRCAConfig?target=pingsvc&type=generic_service"));
            assertTrue(test.find());
            String metrics = submit(get(test.group(1).replace("&amp;", "&")), "page", "event=add");
            String listed = submit(submit(metrics, "page", "selectMetricTableName:selected=" + row(metrics, "selectMetricTableName:metricCol", "cpuUtil"),
                                          "event=continue"), "page", "threshold=80", "testCriteria=1", "event=ok");
            assertTrue(listed, listed.contains("<dt>threshold</dt><dd>80</dd>"));
        }
        // made twenty minutes ago: its first period starts then
        update("update mgmt_current_availability set start_collection_timestamp = localtimestamp(0) - interval '20 minutes'"
               + " where target_guid = mgmt_target.get_target_guid('pingsvc', 'generic_service')");
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            upload(agent, home, "pingsvc", java.time.LocalDateTime.now().minusMinutes(15).format(time), "my router", "0");
            once("/console/gensvc/admin/gensvcTestsBcns?target=pingsvc&type=generic_service",
                 "<dt>status</dt><dd>0</dd><dt>data</dt>(?:(?!<dt>status</dt>).)*<dt>name</dt><dd>my router</dd>");
            once("/console/gensvc/view/gensvcHome?target=pingsvc&type=generic_service", "<dt>currentStatusNum</dt><dd>0</dd>");
            // its analysis automatic: its Response/Status alert logged, the server's RCA queue runs the analysis, through apphost2's
            // fault test too (no data loaded: a collection asked of its agent, which does not answer), apphost2 at fault by its status
            // test (down, its Response/Status alert current), and dbhost1's, which fails on its repository value, the result stored
            String alert = "select rawtohex(s.severity_guid) from mgmt_current_severity s join mgmt_targets t using (target_guid)"
                           + " where t.target_name = 'pingsvc' and s.metric_name = 'Response'";
            String details = once("/console/rca/rcaDetails?target=pingsvc&type=generic_service&event=Refresh&severityGuid=" + query(alert),
                                  "(?s)(?=.*<dt>alertMessage</dt><dd>pingsvc is down</dd>)(?=.*<dt>totalUpdate</dt><dd>1</dd>)");
            assertTrue(details, !details.contains("No analysis details found.") && !details.contains("<dt>hasError</dt><dd>true</dd>")
                                && details.contains("Root Cause Analysis has determined that the target apphost2.example.com is at fault.")
                                && details.contains("Root Cause Analysis has determined that the target dbhost1.example.com is at fault."));
            assertEquals("87.5", query("select r.test_value from mgmt_rca_test_result r join mgmt_targets t using (target_guid)"
                                       + " where t.target_name = 'dbhost1.example.com'"));
            // its cause drawn with the test's result, its link to the CPU utilization the test is on
            Matcher cause = Pattern.compile("<dt>causeAction</dt><dd><a href=\"/em(/console/[^\"]*)\">[^<]*</a></dd><dt>targetName</dt>"
                                            + "<dd>dbhost1.example.com</dd><dt>message</dt><dd>([^<]*)</dd>").matcher(details);
            assertTrue(details, cause.find());
            assertEquals("CPU Utilization (%) is 87.5, exceeded the component test threshold (80).", cause.group(2));
            assertTrue(cause.group(1), cause.group(1).startsWith("/console/monitoring/metricDetail$target=dbhost1.example.com$type=host$metric=Load$metricColumn=cpuUtil$"));
            assertTrue(get(cause.group(1).replace("&amp;", "&")).contains("87.5"));
            upload(agent, home, "pingsvc", java.time.LocalDateTime.now().minusMinutes(5).format(time), "my router", "1");
            once("/console/gensvc/admin/gensvcTestsBcns?target=pingsvc&type=generic_service",
                 "<dt>status</dt><dd>1</dd><dt>data</dt>(?:(?!<dt>status</dt>).)*<dt>name</dt><dd>my router</dd>");
            // up again, its level (around the clock) short of the 10 minutes down
            Matcher level = Pattern.compile("<dt>actualSL</dt><dd>([0-9.]+)</dd>").matcher(
                once("/console/gensvc/view/gensvcHome?target=pingsvc&type=generic_service", "<dt>currentStatusNum</dt><dd>1</dd>"));
            assertTrue(level.find());
            assertTrue(level.group(1), Double.parseDouble(level.group(1)) < 100);
            assertEquals(null, query(alert));
        }
        finally
        {
            agent.stop();
            update("select mgmt_admin.delete_target('pingsvc', 'generic_service')");
        }
    }

    @Test
    public void aWebApplicationOfOnesOwnGoesDownAndUpFromItsTestsUploadedResults() throws Exception
    {
        // made on its wizard from the Web Applications list as drawn, its availability from its test "front" on bcn1: the results
        // bcn1 uploads for it (the status column of its HTTP test's metric for web applications) take it down and up again
        String page = submit(get("/console/targets$ctxType=Web_20Applications"), null, "event=add");
        page = submit(page, "page", "event=goto", "serviceName=mystore", "serviceTimeZone=UTC",
                      "serviceProperty_homepageUrl=http://mystore.example.com/");
        submit(submit(page, "page", "event=goto"), "page", "event=goto", "testName=front");
        page = webtesterBeacon("website", "mystore");
        for (int step = 4; step < 8; step++)
            page = submit(page, "page", step < 7 ? "event=goto" : "event=finish");
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            upload(agent, home, "mystore", java.time.LocalDateTime.now().minusMinutes(10).format(time), "front", "0");
            once("/console/gensvc/view/gensvcHome?target=mystore&type=website", "<dt>currentStatusNum</dt><dd>0</dd>");
            upload(agent, home, "mystore", java.time.LocalDateTime.now().format(time), "front", "1");
            once("/console/gensvc/view/gensvcHome?target=mystore&type=website", "<dt>currentStatusNum</dt><dd>1</dd>");
        }
        finally
        {
            agent.stop();
            update("select mgmt_admin.delete_target('mystore', 'website')");
        }
    }

    @Test
    public void aServicesHomePageDrawsItsAvailabilityOverTheLastDayFromItsPeriods() throws Exception
    {
        // store: up, then down since two hours before the rows were loaded: the day's share up as the page is drawn (22 of
        // 24 hours just after the load, 91.7, less as the time since grows), drawn to one decimal
        String down = "select extract(epoch from now() - a.start_collection_timestamp) from mgmt_current_availability a "
                      + "join mgmt_targets t on t.target_guid = a.target_guid where t.target_name = 'store'";
        double before = 100 - Double.parseDouble(query(down)) / 864;
        String home = get("/console/gensvc/view/gensvcHome?target=store&type=website");
        double after = 100 - Double.parseDouble(query(down)) / 864;
        Matcher pct = Pattern.compile("<dt>availPct</dt><dd>(\\d+\\.\\d)</dd>").matcher(home);
        assertTrue(home, pct.find() && Double.parseDouble(pct.group(1)) <= before + 0.1 && Double.parseDouble(pct.group(1)) >= after - 0.1);
    }

    @Test
    public void aBeaconsHomeReachedFromItsServicesTestsPageDrawsItsRelatedLinksWhichAnswer() throws Exception
    {
        String tests = get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service");
        String home = get(tests.replaceAll("(?s).*<a href=\"/em(/console/monitoring/beacon/beaconHomePg[^\"]*target=bcn1)\">.*", "$1").replace("&amp;", "&"));
        Matcher link = Pattern.compile("<ul class=\"related\">(?:(?!</ul>).)*<a href=\"/em([^\"]+)\">Past Changes</a>").matcher(home);
        assertTrue(home, link.find());
        String past = get(link.group(1).replace("&amp;", "&"));
        assertTrue(past, past.contains("<h1>Past Changes</h1>") && past.contains("<div class=\"segment\" id=\"gensvc/test/segments/pendingChanges\">"));
    }

    @Test
    public void eachCreateBlackoutLinkOfTheAllServicesPageIsCancelledBackToIt() throws Exception
    {
        String home = get("/console/target/svc/aggSvcViewHome?target=allsvc&type=aggregate_service");
        java.util.List<String> links = new java.util.ArrayList<String>();
        for (Matcher m = Pattern.compile("/em(/console/admin/rep/blackout/blackoutConfig[^\"<]*)").matcher(home); m.find();)
            links.add(m.group(1));
        assertTrue(home, links.size() > 1);
        for (String link : links)
        {
            String back = submit(get(link), null, "event=cancel");
            assertTrue(link + back, back.contains("<title>Agg Svc View Home</title>") && back.contains("allsvc"));
        }
    }

    @Test
    public void aServiceAvailableByItsSystemsKeyComponentsIsDownWhileOneIsAndUpAgain() throws Exception
    {
        // dbhost1's agent (dbhost1 and orcl, members of shop_system) beats every second, the repository confirming one silent
        // for 15 seconds
        String started = query("select localtimestamp(0)::text");
        update("insert into mgmt_parameters (parameter_name, parameter_value) values ('EM_PING_MAX_INACTIVE_TIME', '15')");
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(3872, home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com", 1);
        String beat = "select count(*) from mgmt_emd_ping where emd_url = '" + agent.getUrl() + "' and last_heartbeat_ts > clock_timestamp() - interval '11 seconds'";
        String sys = "/console/gensvc/view/gensvcHome?target=syssvc&type=generic_service";
        try
        {
            for (int i = 0; i < 60 && "0".equals(query(beat)); i++, Thread.sleep(500));
            // a service of one's own on shop_system made on the creation wizard as drawn, its availability based on the system's key
            // components (all its members): up while all are
            String page = webtesterSystem("syssvc", "shop_system");
            page = submit(submit(page, "page", "event=goto"), "page", "avail=basedOnSystem", "upCondition=upIfAll", "event=goto");
            for (int step = 0; step < 4 && !page.contains("Review</h1>"); step++)
                page = submit(page, "page", "event=goto");
            submit(page, "page", "event=finish");
            once(sys, "<dt>currentStatusNum</dt><dd>1</dd>");
            agent.stop();
            once(sys, "<dt>currentStatusNum</dt><dd>0</dd>");
            agent = new AgentStandIn(3872, home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com", 1);
            once(sys, "<dt>currentStatusNum</dt><dd>1</dd>");
            assertEquals("1", query("select count(*) from mgmt_availability a join mgmt_targets t using (target_guid) where t.target_name = 'syssvc'"
                                    + " and a.availability_status = 0 and a.start_collection_timestamp >= '" + started + "'"));
        }
        finally
        {
            agent.stop();
            update("delete from mgmt_parameters where parameter_name = 'EM_PING_MAX_INACTIVE_TIME'");
            // the agent's last heartbeats recorded, it is left as it was, never heard of
            for (int i = 0; i < 60 && !"0".equals(query(beat)); i++, Thread.sleep(500));
            update("delete from mgmt_emd_ping where emd_url = '" + agent.getUrl() + "'; select mgmt_admin.delete_target('syssvc', 'generic_service')");
        }
    }

    /** shop's system page saved as drawn but for store_container, no longer a key component (shop's key components as they were after). */
    private static void withoutStoreContainerAsAKeyComponent() throws Exception
    {
        String page = "/console/gensvc/admin/gensvcEditServiceStep1", form = get(page + "?target=shop&type=generic_service");
        Matcher container = Pattern.compile("name=\"systemComponents:keyComponent:(\\d)\"[^>]*> store_container").matcher(form);
        assertTrue(form, container.find());
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < 3; i++)
            if (!container.group(1).equals(String.valueOf(i)))
                keys.append("&systemComponents%3AkeyComponent%3A").append(i).append("=on");
        String confirm = post(page, "target=shop&type=generic_service&currentPage=gensvc%2Fadmin%2FgensvcEditServiceStep1&event=ok"
                              + "&systemComponents%3Alength=3" + keys);
        Matcher id = Pattern.compile("name=\"ipMsgID\" value=\"([^\"]+)\"").matcher(confirm);
        assertTrue(confirm, id.find());
        post("/console/page/confirmationPage", "event=cfm_yes&ipMsgID=" + id.group(1));
    }

    /** shop's key components as the sample rows have them: each member of its system. */
    private static void withEveryMemberAsAKeyComponent() throws Exception
    {
        update("select gensvc.set_key_components(target_guid, array(select row(member_target_name, member_target_type)::smp_emd_nvpair"
               + " from mgmt_target_memberships where composite_target_name = 'shop_system')) from mgmt_targets where target_name in ('shop', 'store')");
    }

    @Test
    public void aMemberRemovedFromAServicesSystemIsNoLongerOneOfItsKeyComponents() throws Exception
    {
        try
        {
            // store_container ticked on shop_system's edit page and deleted, the system saved as drawn
            String edit = get("/console/target/groups/admin/membership?target=shop_system&type=generic_system&event=Edit");
            Matcher tick = Pattern.compile("name=\"(memberTable:selected:\\d+)\" value=\"true\"> store_container<").matcher(edit);
            assertTrue(edit, tick.find());
            String deleted = submit(edit, null, tick.group(1) + "=true", "event=delete");
            submit(deleted.substring(deleted.lastIndexOf("<form")), null, "event=OK");
            // shop's key components up, its home page's count's list, are dbhost1 and orcl
            String home = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
            String up = get(home.replaceAll("(?s).*<dt>TEXT_KEY</dt><dd>2</dd><dt>LINK_KEY</dt><dd><a href=\"/em([^\"]+)\">.*", "$1"));
            assertTrue(up, up.contains("orcl") && !up.contains("store_container"));
        }
        finally
        {
            update("insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name, composite_target_type,"
                   + " member_target_name, member_target_type) values (mgmt_target.get_target_guid('shop_system', 'generic_system'),"
                   + " mgmt_target.get_target_guid('store_container', 'oc4j'), 'shop_system', 'generic_system', 'store_container', 'oc4j');"
                   + " select em_groups_ui.refresh_flat(mgmt_target.get_target_guid('shop_system', 'generic_system'))");
            withEveryMemberAsAKeyComponent();
        }
    }

    @Test
    public void aServicesTopologyTabDrawsItsSystemAndTheKeyComponentsChosenWithTheirStatus() throws Exception
    {
        try
        {
            withoutStoreContainerAsAKeyComponent();
            String home = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
            String topology = get(home.replaceAll("(?s).*<li><a href=\"/em([^\"]+)\">Topology</a></li>.*", "$1").replace("&amp;", "&"));
            String drawn = topology.replaceAll("(?s).*<div id=\"topology\">(.*?)</div>.*", "$1");
            assertTrue(topology, drawn.contains("<li>shop (generic_service): ") && drawn.contains("<li>shop_system (generic_system): Up<ul>")
                                 && drawn.contains("<li>orcl (oracle_database): Up</li>") && drawn.contains("<li>dbhost1.example.com (host): Up</li>")
                                 && !drawn.contains("store_container"));
        }
        finally
        {
            withEveryMemberAsAKeyComponent();
        }
    }

    @Test
    public void aServicesHomeCountsTheKeyComponentsChosenOnItsSystemPage() throws Exception
    {
        try
        {
            withoutStoreContainerAsAKeyComponent();
            // from the landing page by drawn links alone (Targets, Services, shop): its key components dbhost1 and orcl, both up, and
            // the count's link, named by its count, lists them; its system by its name, orcl's alert by its message; each back to
            // shop's home by the Targets tab's Services
            String home = get(link(get(link(get(link(get("/console/home"), "Targets")), "Services")), "shop"));
            assertTrue(home, home.contains("<dt>STATES</dt><dd><ul><li><dl><dt>IMAGE_KEY</dt><dd>/em/images/up.gif</dd><dt>TEXT_KEY</dt><dd>2</dd>"));
            String up = get(link(home.replaceAll("(?s).*<dt>STATES</dt>(.*?)</ul>.*", "$1"), "2"));
            assertTrue(up, up.contains("dbhost1.example.com") && up.contains("orcl") && !up.contains("store_container"));
            String system = get(link(home, "shop_system")), alert = get(link(home, "ORA-00600: internal error code, arguments: [4194]"));
            assertTrue(system, system.contains("<h2 id=\"group\">"));
            assertTrue(alert, alert.contains("ORA-00600"));
            for (String back : new String[] { up, system, alert })
                assertTrue(back, get(link(get(link(get(link(back, "Targets")), "Services")), "shop")).contains("<dt>STATES</dt>"));
        }
        finally
        {
            withEveryMemberAsAKeyComponent();
        }
    }

    /**
     * A service of one's own on shop_system made on the creation wizard as drawn, available by its system's key components: each
     * member, or those given, ticked after the wizard's Deselect All.
     */
    private static void ownService(String name, String... keys) throws Exception
    {
        ownServiceOn("shop_system", name, keys);
    }

    /** A service of one's own as above, on the system given. */
    private static void ownServiceOn(String system, String name, String... keys) throws Exception
    {
        String page = webtesterSystem(name, system);
        java.util.List<String> ticks = new java.util.ArrayList<String>();
        if (keys.length > 0)
            page = submit(page, "page", "event=deselectAllKeyComps");
        for (String key : keys)
            ticks.add(page.replaceAll("(?s).*name=\"(systemComponents:keyComponent:\\d+)\"[^>]*> " + Pattern.quote(key) + "\\b.*", "$1") + "=on");
        ticks.add("event=goto");
        page = submit(submit(page, "page", ticks.toArray(new String[0])), "page", "avail=basedOnSystem", "event=goto");
        for (int step = 0; step < 4 && !page.contains("Review</h1>"); step++)
            page = submit(page, "page", "event=goto");
        submit(page, "page", "event=finish");
    }

    /**
     * store_container down since a second ago as its agent tells it (its Response/Status alert, then its status), or up again as the
     * sample rows have it.
     */
    private static void storeContainerDown(boolean down) throws Exception
    {
        String container = "decode(md5('oc4j;store_container'), 'hex')", alert = "select mgmt_violation.log_threshold_violation('oc4j',"
            + " 'store_container', 'Response', 'Status', ' ', null, %d, null, '%d', 'store_container is %s', null, null, null, null, null,"
            + " null, null, null, null, null, 1);";
        update(down ? String.format(alert, 25, 0, "down") + " select em_ping.set_status(" + container + ", 0, date_trunc('second', localtimestamp)::timestamp - interval '1 second')"
                    : String.format(alert, 15, 1, "up") + " select em_ping.set_status(" + container + ", 1, timestamp '2024-05-01 08:00:00'); delete from mgmt_metrics_raw"
                      + " where target_guid = " + container + " and metric_guid = mgmt_metric.generate_metric_guid('oc4j', 'Response', 'Status')");
    }

    /** The analysis of a service's current outage (its Response/Status alert's) once the server's RCA queue has run it. */
    private static String analysis(String service) throws Exception
    {
        String alert = query("select rawtohex(s.severity_guid) from mgmt_current_severity s join mgmt_targets t using (target_guid)"
                             + " where t.target_name = '" + service + "' and s.metric_name = 'Response'");
        return once("/console/rca/rcaDetails?target=" + service + "&type=generic_service&event=Refresh&severityGuid=" + alert,
                    "<dt>totalUpdate</dt><dd>1</dd>");
    }

    @Test
    public void aNewServicesAvailabilityCountsFromWhenItIsMade() throws Exception
    {
        // a service of one's own, up from when it is made, down two seconds later with its key component store_container: its home
        // page's availability over the last day is the share of that time it was up, not the whole day's 100
        try
        {
            ownService("newsvc");
            Thread.sleep(2000);
            storeContainerDown(true);
            Matcher pct = Pattern.compile("<dt>availPct</dt><dd>([0-9.]+)</dd>").matcher(get("/console/gensvc/view/gensvcHome?target=newsvc&type=generic_service"));
            assertTrue(pct.find());
            assertTrue(pct.group(1), Double.parseDouble(pct.group(1)) > 0 && Double.parseDouble(pct.group(1)) < 100);
        }
        finally
        {
            update("select mgmt_admin.delete_target('newsvc', 'generic_service')");
            storeContainerDown(false);
        }
    }

    @Test
    public void aServicesAnalysisGoesThroughTheKeyComponentsTickedOnItsWizard() throws Exception
    {
        // dbhost1 and store_container ticked as the key components of a service of one's own, orcl not: down with store_container,
        // its automatic analysis analyses those two alone
        try
        {
            ownService("kcsvc", "dbhost1.example.com", "store_container");
            storeContainerDown(true);
            String rca = analysis("kcsvc");
            assertTrue(rca, rca.contains("Perform analysis of dbhost1.example.com.") && rca.contains("Perform analysis of store_container.")
                            && !rca.contains("Perform analysis of orcl."));
        }
        finally
        {
            update("select mgmt_admin.delete_target('kcsvc', 'generic_service')");
            storeContainerDown(false);
        }
    }

    @Test
    public void aKeyComponentThatIsDownIsFoundAtFaultByItsStatusTest() throws Exception
    {
        // a service of one's own down with its key component store_container, whose alert says it is down: the analysis' status test
        // of the container (its type's Response/Status) finds it at fault
        try
        {
            ownService("sctsvc");
            storeContainerDown(true);
            String rca = analysis("sctsvc");
            assertTrue(rca, rca.contains("Root Cause Analysis has determined that the target store_container is at fault."));
        }
        finally
        {
            update("select mgmt_admin.delete_target('sctsvc', 'generic_service')");
            storeContainerDown(false);
        }
    }

    @Test
    public void aServicesAnalysisThroughAKeyComponentWhoseAgentCantBeReachedReachesItsConclusion() throws Exception
    {
        // a service of one's own on prodsystem, its key components apphost2 (down, its agent can't be reached) and orcl: down as
        // soon as it is made, its automatic analysis goes on from apphost2 to orcl and draws its conclusion
        try
        {
            ownServiceOn("prodsystem", "agentsvc", "apphost2.example.com", "orcl");
            String rca = analysis("agentsvc");
            assertTrue(rca, rca.contains("Perform analysis of apphost2.example.com.")
                            && rca.contains("Root Cause Analysis has determined that the target orcl is not at fault.")
                            && !rca.contains("<dt>hasError</dt><dd>true</dd>"));
        }
        finally
        {
            update("select mgmt_admin.delete_target('agentsvc', 'generic_service')");
        }
    }

    @Test
    public void aNotificationRuleForGenericServicesTakesAKeyedMetricChosenAsDrawn() throws Exception
    {
        // a rule on all generic services: add metrics lists their keyed metrics; DNS's Status ticked, on critical, and the services'
        // Down with their analysis (its Availability tab), then OK: the rule holds the metric
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String metrics = submit(general, null, "notifRuleName=services down", "itemTypeChoice=generic_service", "typeRadioButton=all",
                                "event=switchTabToMetrics");
        String add = submit(metrics, null, "event=addMetrics");
        metrics = submit(add, null, "addMetrics:selected:" + row(add, "addMetrics:metric", "dns_response|status") + "=true", "critical=true",
                         "event=doAddMetrics");
        submit(submit(metrics, null, "event=switchTabToAvail"), null, "rcaChoice=yesRCA", "event=OK");
        assertEquals("status 1", query("select metric_column || ' ' || want_critical_alerts from mgmt_notify_rule_metrics"
                                       + " where rule_name = 'services down' and metric_name = 'dns_response'"));
    }

    @Test
    public void aServiceWithoutAServiceLevelRuleDrawsItsServiceLevelDetails() throws Exception
    {
        // a service of one's own, whose wizard made no service level rule: its details drawn without an error, expecting no level (0)
        try
        {
            ownService("norulesvc");
            String details = get("/console/target/svclvl/sldetails?serviceType=generic_service&comboIndex=0&serviceName=norulesvc");
            assertTrue(details, details.contains("<dt>expectedSL</dt><dd>0.0000</dd>") && !details.contains("Internal Server Error"));
        }
        finally
        {
            update("select mgmt_admin.delete_target('norulesvc', 'generic_service')");
        }
    }

    @Test
    public void aServiceLevelRulesTimeOfMoreThan59MinutesIsRefusedWithTheCodesMessageAndNotStored() throws Exception
    {
        // shop's rule saved as drawn but for a start at 09:75: refused, its stored start kept
        String start = "select r.start_time from mgmt_sl_rules r join mgmt_targets t using (target_guid) where t.target_name = 'shop'";
        String stored = query(start);
        String refused = submit(get("/console/target/svclvl/slrule?op=showSLRulePage&svcName=shop&targetType=generic_service"), null,
                                "starttime=0975", "op=editSLRule");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(SLRuleMesg.class.getName()).getString(SLRuleMesgID.SL_ERR_PARAM5)));
        assertEquals(stored, query(start));
    }

    @Test
    public void aServiceDownFromItsStartReadsNoServiceLevelMet() throws Exception
    {
        // a service of one's own on prodsystem, available by its key components apphost2 (down) and orcl: down as soon as it was
        // made, an hour ago, its service level page reads it met its level none of that time
        try
        {
            ownServiceOn("prodsystem", "downsvc", "apphost2.example.com", "orcl");
            String guid = "decode(md5('generic_service;downsvc'), 'hex')";
            update("update mgmt_availability set start_collection_timestamp = start_collection_timestamp - interval '1 hour', end_collection_timestamp"
                   + " = end_collection_timestamp - interval '1 hour' where target_guid = " + guid + "; update mgmt_current_availability"
                   + " set start_collection_timestamp = start_collection_timestamp - interval '1 hour' where target_guid = " + guid);
            String details = get("/console/target/svclvl/sldetails?serviceType=generic_service&comboIndex=0&serviceName=downsvc");
            assertTrue(details, details.contains("<dt>actualSL</dt><dd>0.0000</dd>"));
        }
        finally
        {
            update("select mgmt_admin.delete_target('downsvc', 'generic_service')");
        }
    }

    @Test
    public void aCommentOnAnAvailabilityPagesDowntimeHistoryIsStoredOnItsOutage() throws Exception
    {
        // store's availability page as its links open it, on its Downtime History: a comment is stored on its outage's alert, and an
        // empty one answers the code's message
        String path = "/console/monitoring/availOverview$target=store$type=website$pageType=byDay";
        submit(get(path), null, "commentInput=the cache was full", "event=updateComment");
        assertEquals("1", query("select count(*) from mgmt_severity_annotation where severity_guid = hextoraw('5EF00000000000000000000000000001')"
                                + " and message = 'the cache was full'"));
        String empty = submit(get(path), null, "event=updateComment");
        assertTrue(empty, empty.contains("Comment is empty"));
    }

    @Test
    public void aServiceGoingDownIsMailedByARuleMadeOnItsAvailabilityTab() throws Exception
    {
        // a rule on all generic services made on its pages as drawn, its Availability tab's Down ticked as drawn, e-mail ticked: shop's
        // Response/Status alert is queued for SYSMAN's addresses by it (in a transaction left undone)
        String general = submit(get("/console/pref/configNotifRules"), null, "event=create");
        String avail = submit(general, null, "notifRuleName=services mailed", "itemTypeChoice=generic_service", "event=switchTabToAvail");
        submit(submit(avail, null, "event=switchTabToMethods"), null, "emailCheckbox=true", "event=OK");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432")
                                                        + "/emrep", "sysman", "sysman"); Statement st = c.createStatement())
        {
            c.setAutoCommit(false);
            st.execute("select mgmt_violation.log_threshold_violation('generic_service', 'shop', 'Response', 'Status', ' ', null, 25, null,"
                       + " '0', 'shop is down', null, null, null, null, null, null, null, null, null, null, 1)");
            ResultSet rs = st.executeQuery("select string_agg((user_data).device_name, ' ' order by (user_data).device_name)"
                                           + " from mgmt_notify_qtable where (user_data).rule_name = 'services mailed'");
            rs.next();
            assertEquals("sysman@example.com sysman@localhost", rs.getString(1));
            c.rollback();
        }
    }

    @Test
    public void aCommentOnTheDowntimeHistoryOfAServiceOfOnesOwnIsStoredOnItsOutage() throws Exception
    {
        // a service of one's own down with store_container: a comment on its availability page's Downtime History is stored on the
        // alert the service logged as it went down
        try
        {
            ownService("cmtsvc");
            storeContainerDown(true);
            submit(get("/console/monitoring/availOverview$target=cmtsvc$type=generic*_service$pageType=byDay"), null,
                   "commentInput=down with its container", "event=updateComment");
            assertEquals("1", query("select count(*) from mgmt_severity_annotation a join mgmt_current_severity s using (severity_guid)"
                                    + " join mgmt_targets t using (target_guid) where t.target_name = 'cmtsvc' and a.message = 'down with its container'"));
        }
        finally
        {
            update("select mgmt_admin.delete_target('cmtsvc', 'generic_service')");
            storeContainerDown(false);
        }
    }

    @Test
    public void aCommentOnAnOutageOfOnesOwnServiceThatEndedIsStoredOnThatOutage() throws Exception
    {
        // a service of one's own down with store_container and up again with it: a comment on its availability page's Downtime
        // History is stored on the alert the service logged as that outage began, and so is one on the details of that alert, linked
        // from the All History
        try
        {
            ownService("endsvc");
            storeContainerDown(true);
            update("select em_ping.set_status(decode(md5('oc4j;store_container'), 'hex'), 1, date_trunc('second', localtimestamp)::timestamp)");
            String page = submit(get("/console/monitoring/availOverview$target=endsvc$type=generic*_service$pageType=byDay"), null,
                                 "commentInput=down with its container for a while", "event=updateComment");
            assertEquals(page, "25", query("select string_agg(s.severity_code::text, ' ') from mgmt_severity_annotation a join mgmt_severity s"
                                           + " using (severity_guid) join mgmt_targets t using (target_guid) where t.target_name = 'endsvc'"
                                           + " and a.message = 'down with its container for a while'"));
            String all = submit(page, null, "viewChoice=availStatus", "event=updateViewChoice");
            submit(get(link(all, "detailDest")), null, "commentInput=its container restarted", "event=updateComment");
            assertEquals("25", query("select string_agg(s.severity_code::text, ' ') from mgmt_severity_annotation a join mgmt_severity s"
                                     + " using (severity_guid) where a.message = 'its container restarted'"));
        }
        finally
        {
            update("select mgmt_admin.delete_target('endsvc', 'generic_service')");
            storeContainerDown(false);
        }
    }

    @Test
    public void aServiceOfOnesOwnThatWentDownAndUpDrawsItsAvailabilityAndOutageOnItsAvailabilityPage() throws Exception
    {
        // a service of one's own down with store_container, up again with it two seconds later: its availability page, as its home
        // links it, draws its availability (less than all of its time) and its outage, ended; its All History view, chosen as drawn,
        // its availability and outage too
        try
        {
            ownService("updownsvc");
            storeContainerDown(true);
            Thread.sleep(2000);
            update("select em_ping.set_status(decode(md5('oc4j;store_container'), 'hex'), 1, date_trunc('second', localtimestamp)::timestamp)");
            String page = get("/console/monitoring/availOverview$target=updownsvc$type=generic*_service$pageType=byDay");
            Matcher pct = Pattern.compile("<dt>availPct</dt><dd>([0-9.]+)</dd>").matcher(page);
            assertTrue(page, pct.find() && Double.parseDouble(pct.group(1)) < 100 && page.contains("<dt>downTimes</dt><dd>1</dd>")
                             && page.contains("<td>Down</td></tr>") && !page.contains("Currently open"));
            page = submit(page, null, "viewChoice=availStatus", "event=updateViewChoice");
            assertTrue(page, page.matches("(?s).*<dt>availPct</dt><dd>[0-9.]+</dd>.*<dt>downTimes</dt><dd>1</dd>.*"));
        }
        finally
        {
            update("select mgmt_admin.delete_target('updownsvc', 'generic_service')");
            storeContainerDown(false);
        }
    }

    @Test
    public void aBeaconsNetworkWatchItemEditedAsDrawnIsStored() throws Exception
    {
        // made on bcn1's performance page's add link: its name, host, interval, packets, time to live and timeout (its add links named
        // as the code names them: Add Network Watch List Item, and Add URL Watch List Item, which opens a URL item's)
        String perf = get("/console/monitoring/beacon/beaconPerfPage?target=bcn1&type=oracle_beacon");
        assertTrue(perf, get(link(perf, "Add URL Watch List Item")).contains("<dt>headerAndTitle</dt><dd>Add URL Watch List Item</dd>"));
        String add = get(link(perf, "Add Network Watch List Item"));
        perf = submit(add, "page", "transactionName=my watched host", "ipAddress=127.0.0.1", "interval=5", "numberOfPackets=3",
                      "maximumTimeToLive=30", "timeout=10", "event=applyCreateIP");
        Matcher item = Pattern.compile("<tr><td>(\\w{32})</td><td>my watched host</td><td>127.0.0.1</td>").matcher(perf);
        assertTrue(perf, item.find());
        // its edit, its row chosen in the watch list's form, holds its values and the thresholds drawn when it was made; its host
        // and a threshold changed and applied
        Pattern choice = Pattern.compile("name=\"BeaconPingTable:selected\" value=\"(\\d+)\">my watched host<");
        Matcher row = choice.matcher(perf);
        assertTrue(perf, row.find());
        String edit = submit(perf, "page", "BeaconPingTable:selected=" + row.group(1), "event=editIP");
        assertTrue(edit, edit.contains("name=\"transactionGuid\" value=\"" + item.group(1) + "\"") && edit.contains("name=\"interval\" value=\"5\"")
                         && edit.contains("name=\"IPThresholdsTable:responseWarningThreshold:0\" value=\"100\""));
        perf = submit(edit, "page", "ipAddress=127.0.0.2", "IPThresholdsTable:responseWarningThreshold:0=200", "event=applyEditIP");
        assertTrue(perf, perf.contains("<tr><td>" + item.group(1) + "</td><td>my watched host</td><td>127.0.0.2</td>"));
        assertTrue(perf, (row = choice.matcher(perf)).find());
        edit = submit(perf, "page", "BeaconPingTable:selected=" + row.group(1), "event=editIP");
        assertTrue(edit, edit.contains("name=\"IPThresholdsTable:responseWarningThreshold:0\" value=\"200\""));
        // its Revert, a threshold typed over, draws the stored one again
        edit = submit(edit, "page", "IPThresholdsTable:responseWarningThreshold:0=300", "event=revertEditIP");
        assertTrue(edit, edit.contains("name=\"IPThresholdsTable:responseWarningThreshold:0\" value=\"200\""));
    }

    @Test
    public void aBeaconsWatchedURLWithCurrentValuesIsListedWithItsURL() throws Exception
    {
        // bcn1's store catalog, timed now (the sample's current value): its URL watch list row draws its URL
        String perf = get("/console/monitoring/beacon/beaconPerfPage?target=bcn1&type=oracle_beacon");
        assertTrue(perf, perf.contains("<td>store catalog</td><td>http://store.example.com/catalog</td>"));
    }

    @Test
    public void aBeaconsWatchedURLsHttpPingRunsFromTheBeaconAsDrawnOnItsInteractivePage() throws Exception
    {
        // bcn1's performance page, its store catalog row chosen in the URL watch list's form, HTTP ping (through bcn1's agent
        // stand-in): the interactive page offers the HTTP ping again and OK back to the beacon's page (not the item page's
        // back, nor an IP test's ping and traceroute); its HTTP ping as drawn times store catalog again, its OK returns;
        // so does a URL item's being made, with no OK
        AgentStandIn agent = beaconsAgent(Files.createTempDirectory("agent").toFile(), null);
        try
        {
            String perf = get("/console/monitoring/beacon/beaconPerfPage?target=bcn1&type=oracle_beacon");
            String list = perf.substring(perf.indexOf("<form id=\"page\" method=\"post\" action=\"/em/console/monitoring/beacon/URLtransaction\">"));
            Matcher row = Pattern.compile("name=\"BeaconHTTPTable:selected\" value=\"(\\d+)\">store catalog<").matcher(list);
            assertTrue(list, row.find());
            String page = submit(list, null, "BeaconHTTPTable:selected=" + row.group(1), "event=event_inter_http_ping");
            assertTrue(page, page.contains("value=\"event_http_ping\"") && page.contains("value=\"toHomepage\"") && !page.contains("value=\"back\"")
                             && !page.contains("value=\"event_ping\"") && !page.contains("value=\"event_traceroute\""));
            page = submit(page, "page", "event=event_http_ping");
            assertTrue(page, page.contains("Test Response: store catalog") && page.contains("<td>http://store.example.com/catalog</td>")
                             && !page.contains("Beacon down or unreachable"));
            page = submit(page, "page", "event=toHomepage");
            assertTrue(page, page.contains("<td>store catalog</td><td>http://store.example.com/catalog</td>"));
            // a URL item being made (the URL add link's page, a name and URL of our own typed), HTTP ping: its interactive page
            // draws the HTTP ping again, which times it, and no OK (its back needs the transaction type no page sends)
            page = submit(get("/console/monitoring/beacon/URLtransaction?mode=create&type=oracle_beacon&target=bcn1"), "page",
                          "transactionName=store cart", "url=http://store.example.com/cart", "event=event_http_ping");
            assertTrue(page, page.contains("value=\"event_http_ping\"") && !page.contains("value=\"back\"") && !page.contains("value=\"toHomepage\""));
            page = submit(page, "page", "event=event_http_ping");
            assertTrue(page, page.contains("Test Response: store cart") && page.contains("<td>http://store.example.com/cart</td>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aBeaconsURLWatchItemEditedAsDrawnKeepsItsThresholds() throws Exception
    {
        // made on bcn1's performance page's add link as drawn (its thresholds the ones drawn); its edit holds them, and a
        // threshold changed there is stored
        String perf = get("/console/monitoring/beacon/beaconPerfPage?target=bcn1&type=oracle_beacon");
        String add = get(perf.replaceAll("(?s).*<dt>addURLButtonDestination</dt><dd><a href=\"/em([^\"]+)\">.*", "$1").replace("&amp;", "&"));
        Matcher drawn = Pattern.compile("name=\"URLThresholdsTable:averageResponseTimeWarningThreshold:0\" value=\"([^\"]+)\"").matcher(add);
        assertTrue(add, drawn.find());
        perf = submit(add, "page", "transactionName=my watched page", "url=http://127.0.0.1/", "event=applyCreateURL");
        // the URL watch list's form (the page's second form)
        String list = "<form id=\"page\" method=\"post\" action=\"/em/console/monitoring/beacon/URLtransaction\">";
        Pattern choice = Pattern.compile("name=\"BeaconHTTPTable:selected\" value=\"(\\d+)\">my watched page<");
        Matcher row = choice.matcher(perf);
        assertTrue(perf, row.find());
        String edit = submit(perf.substring(perf.indexOf(list)), null, "BeaconHTTPTable:selected=" + row.group(1), "event=editURL");
        assertTrue(edit, edit.contains("name=\"URLThresholdsTable:averageResponseTimeWarningThreshold:0\" value=\"" + drawn.group(1) + "\""));
        perf = submit(edit, "page", "URLThresholdsTable:averageResponseTimeWarningThreshold:0=9", "event=applyEditURL");
        assertTrue(perf, (row = choice.matcher(perf)).find());
        edit = submit(perf.substring(perf.indexOf(list)), null, "BeaconHTTPTable:selected=" + row.group(1), "event=editURL");
        assertTrue(edit, edit.contains("name=\"URLThresholdsTable:averageResponseTimeWarningThreshold:0\" value=\"9\""));
    }

    @Test
    public void aBeaconsWatchItemBeingMadeIsTestedAsDrawnBeforeItIsStored() throws Exception
    {
        // bcn1's performance page's add links: a network item's page draws its own Apply, Revert, Ping and Traceroute (not the watch
        // list's tests of a row chosen there), and a host of one's own pinged as drawn is timed from bcn1's agent; a URL item's page
        // draws its own HTTP ping
        AgentStandIn agent = beaconsAgent(Files.createTempDirectory("agent").toFile(), null);
        try
        {
            String perf = get("/console/monitoring/beacon/beaconPerfPage?target=bcn1&type=oracle_beacon");
            String ip = follow(perf, "addIPButtonDestination");
            assertEquals("applyCreateIP revertCreateIP event_ping event_traceroute", events(ip));
            String page = submit(ip, "page", "transactionName=my host", "ipAddress=127.0.0.1", "event=event_ping");
            assertTrue(page, page.contains("Test Response: my host") && page.contains("<td>127.0.0.1</td>") && page.contains("<td>Reachable</td>"));
            assertEquals("applyCreateURL revertCreateURL event_http_ping", events(follow(perf, "addURLButtonDestination")));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aSiebelTestsPageInTheBrowserItsRecorderNeedsDrawsRecordWhichOpensTheRecorder() throws Exception
    {
        // the recorder runs in Internet Explorer, where the code offers it
        ConsoleHost.userAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)";
        try
        {
            String page = submit(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "page", "testType=SIEBEL",
                                 "event=addTest");
            String recorder = submit(page, "page", "event=siebelRecord");
            assertTrue(recorder, recorder.contains("<h1>Transaction Recorder Instructions</h1>") && recorder.contains("<dd>Record Siebel Transaction</dd>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void aTestRemovedIsDroppedByItsBeaconAndItsCollectionFromTheRepository() throws Exception
    {
        File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = beaconsAgent(home, ConsoleHost.url("/fxferrecv"));
        try
        {
            makeTest("PING", "my gateway", "127.0.0.1");
            String pending = "/console/gensvc/test/gensvcPendingChanges?target=shop&type=generic_service";
            once(pending, "<dt>transactionsKey</dt><dd>my gateway</dd>(?:(?!</dl>).)*<dt>statusKey</dt><dd>Succeeded</dd>");
            // bcn1's agent uploads the test's collection (the test's and the beacon's ids), kept for shop
            String coll = query("select rawtohex(d.txn_guid) || rawtohex(b.target_guid) from mgmt_bcn_txn_defn d, mgmt_targets b"
                                + " where d.name = 'my gateway' and d.target_guid = hextoraw('67F407A11FEC46CADF1A58EC7C357B07')"
                                + " and b.target_name = 'bcn1'");
            Files.write(new File(home, "upload/C" + System.nanoTime() + ".xml").toPath(),
                        ("<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\" OMS_PROTOCOL_VERSION=\"10.2.0.4.0\">\n"
                         + "<ROWSET TABLE=\"MGMT_METRIC_COLLECTIONS\"><ROW><TARGET_GUID>67F407A11FEC46CADF1A58EC7C357B07</TARGET_GUID><COLL_NAME>"
                         + coll + "</COLL_NAME></ROW></ROWSET>\n</UPLOAD>\n").getBytes(StandardCharsets.UTF_8));
            HttpURLConnection c = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
            String count = "select count(*) from mgmt_metric_collections where coll_name = '" + coll + "'";
            for (int i = 0; i < 240 && "0".equals(query(count)); i++, Thread.sleep(500));
            assertEquals("1", query(count));
            // disabled: dropped by the agent and from the repository; then removed, which its agent no longer holds: no error
            String tests = get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service");
            Matcher row = Pattern.compile("name=\"tests:selected\" value=\"(\\d+)\"(?: checked)?>my gateway<").matcher(tests);
            assertTrue(tests, row.find());
            tests = submit(tests, "page", "tests:selected=" + row.group(1), "event=disableTest");
            String done = "<dt>transactionsKey</dt><dd>my gateway</dd>(?:(?!</dl>).)*<dt>messageKey</dt><dd></dd>(?:(?!</dl>).)*"
                          + "<dt>actionKey</dt><dd>%s</dd><dt>statusKey</dt><dd>Succeeded</dd>";
            once(pending, String.format(done, "Disable Test"));
            String held = new String(new URL(agent.getUrl() + "?op=getCollection&type=oracle_beacon&name=bcn1").openStream().readAllBytes(),
                                     StandardCharsets.UTF_8);
            assertTrue(held, !held.contains(coll));
            assertEquals("0", query(count));
            submit(submit(tests, "page", "tests:selected=" + row.group(1), "event=removeTest"), null, "event=cfm_yes");
            once(pending, String.format(done, "Delete Test"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aWebApplicationsContainerIsChosenAndItsCollectionAppliedAsDrawnAndItsComponentsPagedAndSorted() throws Exception
    {
        // store_container monitored by its agent (a stand-in on this machine) and licensed for the pack its row needs: the
        // component configuration draws its row's choice, collection tick box and frequency; Configure with the row chosen
        // sends the browser to the container's own tracing page (on its host, which this machine does not reach), Apply with
        // the box ticked and 5 minutes asks to start the collection, and its confirmation starts it on the agent
        File home = Files.createTempDirectory("agent").toFile();
        Files.write(new File(home, "targets.xml").toPath(),
                    "<Targets><Target TYPE=\"oc4j\" NAME=\"store_container\"/></Targets>".getBytes(StandardCharsets.UTF_8));
        AgentStandIn agent = new AgentStandIn(0, home, null, "apphost2.example.com");
        update("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'store_container';"
               + "insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label) values "
               + "('as_diag', 'as_diag', 'oc4j', 'Diagnostics Pack');"
               + "insert into mgmt_licensed_targets select target_guid, 'as_diag' from mgmt_targets where target_name = 'store_container'");
        try
        {
            logIn();
            String conf = get("/console/webapp/webappURLConf?target=store&type=website&compType=oc4j");
            try
            {
                submit(conf, "page", "e2eConfig:selected=0", "event=configure");
                assertTrue("not sent to the container's page", false);
            }
            catch (java.net.UnknownHostException e)
            {
                // (or the console's proxy for it, which the sample rows name)
                assertTrue(e.getMessage(), e.getMessage().matches("(apphost2|proxy)\\.example\\.com"));
            }
            String confirm = submit(conf, "page", "e2eConfig:collect:0=on", "e2eConfig:freq:0=5", "event=apply");
            assertTrue(confirm, confirm.contains("Start collection") && confirm.contains("<dt>freq</dt><dd>5</dd>"));
            String done = submit(confirm, "page", "event=confirm");
            assertTrue(done, done.contains("name=\"e2eConfig:collect:0\" value=\"on\" checked")
                             && done.contains("name=\"e2eConfig:freq:0\" value=\"5\""));
            // with ten containers more (after it by name), its table pages ten at a time: goto the 11th row, the last container;
            // sorted, the last comes first
            update("insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status) select"
                   + " mgmt_target.generate_target_guid('web' || lpad(i::text, 2, '0'), 'oc4j'), 'web' || lpad(i::text, 2, '0'), 'oc4j',"
                   + " 'apphost2.example.com', 1 from generate_series(1, 10) i; insert into mgmt_target_assocs select d.assoc_guid,"
                   + " w.target_guid, c.target_guid from mgmt_target_assoc_defs d, mgmt_targets w, mgmt_targets c where d.assoc_def_name"
                   + " = 'depends_on' and w.target_name = 'store' and c.target_name like 'web__' and c.target_type = 'oc4j'");
            conf = get("/console/webapp/webappURLConf?target=store&type=website&compType=oc4j");
            // each row its goto offers (the starts of its pages) draws the table, not the Internal Error page
            Matcher start = Pattern.compile("name=\"value\" value=\"([^\"]*)\"").matcher(conf);
            while (start.find())
                assertTrue(start.group(1), !submit(conf, "page", "value=" + start.group(1), "event=goto").contains("Internal Error"));
            String next = submit(conf, "page", "value=11", "event=goto");
            assertTrue(next, next.contains("<td>web10</td>") && !next.contains("<td>web09</td>") && !next.contains("Internal Error"));
            String sorted = submit(get("/console/webapp/webappURLConf?target=store&type=website&compType=oc4j"), "page", "event=sort");
            assertTrue(sorted, sorted.matches("(?s).*<table id=\"e2eConfig\">\\s*<tr><td>[^\n]*</td>\\s*<td>web10</td>.*"));
        }
        finally
        {
            agent.stop();
            update("delete from mgmt_target_assocs where assoc_target_guid in (select target_guid from mgmt_targets where target_name"
                   + " like 'web__' and target_type = 'oc4j'); delete from mgmt_targets where target_name like 'web__' and target_type = 'oc4j'");
            update("update mgmt_targets set emd_url = 'http://localhost:3872/emd/main/' where target_name = 'store_container';"
                   + "delete from mgmt_licensed_targets where pack_name = 'as_diag'; delete from mgmt_license_definitions where pack_name = 'as_diag'");
        }
    }


    @Test
    public void theServicePagesLinksEachReachTheirPageAndOtherAddressesStayText() throws Exception
    {
        // allsvc's home, store's server side performance and bcn1's performance page: each address drawn as a link reaches its
        // page (allsvc's performance alerts link its performance alerts, bcn1's transactions' their data)
        String home = get("/console/target/svc/aggSvcViewHome?target=allsvc&type=aggregate_service");
        String perf = get("/console/webapp/webappServerSidePerf?target=store&type=website");
        for (String page : new String[] { home, perf, get("/console/monitoring/beacon/beaconPerfPage?target=bcn1&type=oracle_beacon") })
        {
            Matcher link = Pattern.compile("<a href=\"/em(/(?!console/logon/)[^\"#]*)[^\"]*\">").matcher(page);
            while (link.find())
                assertTrue(link.group(1), !get(link.group(1).replace("&amp;", "&")).contains("<title>Internal Error</title>"));
        }
        assertTrue(home, follow(home, "perfIconDest").contains("<dt>selectedAlertsChoice</dt><dd>Performance</dd>"));
        // each sub-service's system by its name (shop_system, to its home) and its policy violations and alerts by their counts
        assertTrue(home, get(link(home, "shop_system")).contains("<h2 id=\"group\">")
                         && !home.matches("(?s).*>(policy(Critical|Warning|Information)Dest|systemDest|(perf|usage)(Critical|Warning)DestKey)</a>.*"));
        // each sub-service's status icon's link by the icon's text (shop's Up, store's Down), to its availability
        assertTrue(home, get(link(home, "Up")).contains(">Status History: shop</a>") && get(link(home, "Down")).contains(">Status History: store</a>")
                         && !home.contains(">availDest</a>"));
        // and so on store's availability: its own status link (Down, to itself) and its test's and beacon's (Up), none by its key
        String store = get(link(home, "Down"));
        assertTrue(store, get(link(store, "Down")).contains(">Status History: store</a>") && store.contains(">Up</a>") && !store.contains(">availDest</a>"));
        // its refresh by the bundle's Refresh (allsvc's home again); bcn1's home (shop's tests page's bcn1) its availability and
        // its configuration by the texts the code names their pages by; shop's home, a test made, its pending changes by their
        // count: each to its page, none by its key
        assertTrue(home, get(link(home, "Refresh")).contains("<dd>Aggregate Service : allsvc</dd>") && !home.contains(">refreshDestination</a>"));
        String beacon = get(link(get("/console/gensvc/admin/gensvcTestsBcns?target=shop&type=generic_service"), "bcn1"));
        assertTrue(beacon, get(link(beacon, "Availability")).contains("<dd>Availability (Status History): bcn1</dd>")
                           && get(link(beacon, "Monitoring Configuration")).contains("<h1>Configure Target</h1>")
                           && !beacon.matches("(?s).*>(availabilityLink|editGroupLink)</a>.*"));
        // the refresh of each of bcn1's, allsvc's and shop's pages (their tabs, shop's alerts, test, service level and System tab,
        // store's availability) by the code's Refresh, to the page again; bcn1's tabs' links as its home's; shop's system's topology by the
        // bundle's (Topology), its System tab's components' status by its text and its configuration by its name; Test Performance's
        // tests by their names; the service level pages' crumb (Generic Service: shop) to shop's home: none by its key. shop's rule
        // is made around the clock as drawn first: on weekdays from 8:00 to 18:00 its last day has no business hours at a weekend,
        // and its home then draws its level Unavailable, with no link
        submit(get("/console/target/svclvl/slrule?op=showSLRulePage&svcName=shop&targetType=generic_service"), null, "days=1111111",
               "starttime=0000", "endtime=2400", "op=editSLRule");
        String shop = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
        String sl = follow(shop, "actualSLDest"), system = get(link(shop, "System")), tests = get(link(shop, "Test Performance"));
        String[] pages = { beacon, get(link(beacon, "Watch Lists")), get(link(beacon, "Monitored Targets")), get(link(home, "Charts")),
                           get(link(home, "Topology")), shop, get(link(shop, "Charts")), tests, get(link(shop, "Topology")),
                           follow(shop, "perfIconDest"), get(link(shop, "home page")), sl, store, system };
        String keys = "(?s).*>(refreshLink|refreshDestination|refreshURL|refreshValue|availabilityLink|editGroupLink|SYSTEM_TOPOLOGY_LINK_KEY|topologyLink"
                      + "|editComponentsLink|currentStatusDest|NAME_LINK_KEY|svcHomePageURL)</a>.*";
        for (String page : pages)
            assertTrue(page, get(link(page, "Refresh")).contains(page.replaceAll("(?s).*?(<h1>.*?</h1>).*", "$1")) && !page.matches(keys));
        for (String page : new String[] { pages[1], pages[2] })
            assertTrue(page, get(link(page, "Availability")).contains("<dd>Availability (Status History): bcn1</dd>")
                             && get(link(page, "Monitoring Configuration")).contains("<h1>Configure Target</h1>"));
        assertTrue(shop, get(link(shop, "(Topology)")).contains("<h2 id=\"group\">Generic System: shop_system</h2>")
                         && get(link(system, "(Topology)")).contains("<h2 id=\"group\">Generic System: shop_system</h2>")
                         && get(link(system, "System Configuration")).contains("<h1>System Configuration</h1>")
                         && get(link(system, "Up")).contains("<h1>Availability</h1>") && get(link(tests, "home page")).contains("<h1>Web Transaction: home page</h1>")
                         && !system.matches(keys));
        for (String page : new String[] { sl, get(link(shop, "Edit Service Level Rule")) })
            assertTrue(page, get(link(page, "Generic Service: shop")).contains("<h1>Generic Service: shop</h1>"));
        // their clients' link only where a client uses the service (none uses shop or allsvc); shop's, its home refreshed once
        // the sample clients' collection tag (store) is associated with it, by their count (1), to those clients' collections
        assertTrue(shop + home, !shop.contains("<dt>clientDest</dt>") && !home.contains("<dt>clientDest</dt>"));
        try
        {
            update("insert into mgmt_ecm_csa_appid_target_map (appid, target_guid) select 'store', target_guid from mgmt_targets where target_name = 'shop'");
            String clients = get(link(shop, "Refresh"));
            assertTrue(clients, clients.contains("<dt>clientDest</dt><dd><a href=\"/em/console/ecm/csa/searchCSACollections?event=prefill&amp;"
                                                 + "targetParam=shop&amp;targetTypeParam=generic_service\">1</a>")
                                && follow(clients, "clientDest").contains(">laptop7.example.com<"));
        }
        finally
        {
            update("delete from mgmt_ecm_csa_appid_target_map where appid = 'store' and target_guid = (select target_guid from mgmt_targets where target_name = 'shop')");
        }
        makeTest("PING", "my pending", "127.0.0.1");
        shop = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
        Matcher pending = Pattern.compile("<dt>pendingChangesDest</dt><dd><a href=\"/em(/console/[^\"]*)\">([1-9][0-9]*)</a>").matcher(shop);
        assertTrue(shop, pending.find() && shop.contains("<dt>pendingChangesNum</dt><dd>" + pending.group(2) + "</dd>")
                         && get(pending.group(1).replace("&amp;", "&")).contains("<dd>my pending</dd>"));
        // store's Request and Page Performance tabs name their links as the code does (a request's J2EE and database times by their
        // figures, 950.00 and 250.00 for /checkout, the other pages by the bundle's texts of them) and its availability its outage's
        // root causes by their message, each to its page; and so the pages these lead to (All URLs as Request Performance; a request's
        // details a component's time by its figure, 300.0, and the pages by their headers; its top JSPs a row's container and figures;
        // the data collection pages their Refresh and System Configuration, and no Configure where its row disables it (store_apache
        // unlicensed); OC4J Performance a chart's time selector by its title; Page Performance's pages by domain, a page's details, all URLs
        // and the filter their rows' Analyze), none by its key
        String pp = get(link(perf, "Page Performance")), conf = get(link(perf, "Manage OC4J Data Collection")), corr = get(link(perf, "OC4J Performance"));
        String by = get(link(pp, "Domain")), more = get(link(perf, "Show All URLs")) + get(link(perf, "950.00")) + get(link(perf, "JSP Performance"))
                      + conf + get(link(pp, "Manage Web Server Data Collection ")) + corr + by + get(link(pp, "/checkout")) + get(link(pp, "Show All URLs"))
                      + get(link(by, "Apply Filter")), both = perf + pp + store + more;
        String[] named = { "950.00", "Urlperf Details", "250.00", "Urlperf Details", "Manage OC4J Data Collection", "Urlconf",
                           "Manage Web Server Data Collection ", "Urlconf", "Show All URLs", "All J2Eeurls",
                           "JSP Performance", "Top Servlets Jsps", "Servlet Performance", "Top Servlets Jsps", "OC4J Performance", "Correlate Perf",
                           "Advanced Analysis", "Analyze Reports Advanced", "Analyze", "Analyze Reports</h1>", "Manage Regions", "<h1>Regions",
                           "Manage Watch List", "<h1>Watch List", "Completed, 1 Causes Identified", "<h1>Alert Details",
                           "300.0", "<h1>Webapp Urlperf List", "Correlate Performance", "<li>Correlate Performance</li>",
                           "Processing Call Stack", "<li>Processing Call Stack</li>", "Request Performance in Database", "<li>Request Performance in Database</li>",
                           "Request Performance in J2EE and Database", "<li>Request Performance in J2EE and Database</li>", "2.00", ">Active Requests<",
                           "store_container", "J2EE Container: store_container", "System Configuration", "<h1>System Configuration",
                           "CPU Utilization", "<li>Correlate Performance</li>" };
        for (int i = 0; i < named.length; i += 2)
            assertTrue(named[i], get(link(both, named[i])).contains(named[i + 1]));
        assertTrue(more, get(link(conf, "Refresh")).contains("<li>Manage OC4J Data Collection</li>") && !more.matches("(?s).*>(confOC4JDest|showAllUrls"
            + "|\\w+_tier_dest|correlateLink|viewOC4JPerfLink|top\\w+Link|processingDetailsLink|\\w+PerfLink|drilldown|anyDetailsLink|[\\w.]+\\.dest"
            + "|reloadDest|webappCompLink|configLink|Configure|timeSelectorDestination|analyzeLink)</a>.*"));
        // and the pages below a request's details (a component's time, its Processing Call Stack, a servlet row there, a SQL row's list):
        // a component's time by its label beside it, a tier's by its figure, a SQL row's details icon by its column's header, the others as
        // the details name them; the SQL row's page (INSERT INTO orders...) and its connection's their database's home by the name beside it (orcl)
        String details = get(link(perf, "950.00")), list = get(link(details, "300.0")), stack = get(link(details, "Processing Call Stack"));
        String sql = get(link(list, "Database Time (ms)")), row = get(link(stack, "store.CheckoutServlet"));
        String stmt = get(link(sql, "INSERT INTO orders (order_id, customer_id, total) VALUES (:1...")), below = list + stack + sql + row + stmt + get(link(sql, "orcl"));
        assertTrue(below, get(link(list, "EJB Time (ms)")).contains("<dd>EJB Method Performance</dd>")
                          && get(link(stack, "JSP Time (ms)")).contains("<li>Processing Call Stack</li>")
                          && get(link(stack, "250.0")).contains("<dd>Database Performance</dd>") && get(link(sql, "Details")).contains("<h1>Webapp Find Dbtarget")
                          && get(link(row, "Correlate Performance")).contains("<li>Correlate Performance</li>")
                          && get(link(row, "Request Performance in J2EE")).contains("<dd>Request Performance in J2EE</dd>")
                          && get(link(stmt, "orcl")).contains("Database Instance: orcl") && get(link(stmt, "Correlate Performance")).contains("<li>Correlate Performance</li>")
                          && get(link(stmt, "Request Performance in Database")).contains("<dd>Request Performance in Database</dd>")
                          && !below.matches("(?s).*>(detailsDest|\\w+DetailsLink|\\w+PerfLink|top\\w+Link|correlateLink|drilldown|databaseHome)</a>.*"));
        // an icon, the console's base path, a form's destination and a page the console does not have are drawn as text
        assertTrue(home, home.contains("<dt>refreshIcon</dt><dd>/em/images/refresh.gif</dd>"));
        assertTrue(perf, perf.contains("<dt>basePath</dt><dd>/em/console/</dd>")
                         && perf.contains("<dt>formDest</dt><dd>/em/console/monitoring/website/websiteRedirect</dd>")
                         && perf.contains("<dt>applyURIFilterLink</dt><dd>/em/console/webapp/filterUri?type=website&amp;target=store</dd>")
                         && corr.contains("<dt>componentAvailFormDestination</dt><dd>/em/console/webapp/webappCorrelatePerf?type=website&amp;target=store</dd>")
                         && get(link(home, "Reports")).contains("<dt>Destination</dt><dd>/em/console/reports/admin?")
                         && get("/console/rca/defineFaultTests?depType=host&type=generic_service&target=shop&depTarget=dbhost1.example.com")
                            .contains("<dt>destination</dt><dd>/em/console/rca/defineFaultTests?"));
    }

    @Test
    public void theServicePagesLinksTheCodeNamesAreDrawnByThoseNames() throws Exception
    {
        // allsvc's Charts name each chart's link by its title (Value), its service level its rule by Edit Service Level Rule and each
        // violations sort by its column's header; shop's step and store's step group their refresh by Refresh; shop's Performance
        // and Usage Metrics their settings by Metric and Policy Settings, its forms monitoring System Configuration: each to its page
        String home = get("/console/target/svc/aggSvcViewHome?target=allsvc&type=aggregate_service"), sl = follow(home, "actualSLDest");
        String shop = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service"), conf = get(link(shop, "Monitoring Configuration"));
        String store = get("/console/gensvc/view/gensvcHome?target=store&type=website");
        String[] named = { get(link(home, "Charts")), "Value", "<dd>Value: Last 24 hours</dd>", sl, "Edit Service Level Rule", "<dd>/em/console/target/svclvl/slrule</dd>",
            get(link(get(link(get(link(get(link(shop, "Test Performance")), "home page")), "Performance")), "Request 001")), "Refresh", "<h1>Step: Request 001</h1>",
            get(link(get(link(get(link(store, "browse")), "Performance")), "Catalog")), "Refresh", "<h1>Step Group: Catalog</h1>",
            get(link(conf, "Performance Metrics")), "Metric and Policy Settings", "Metric and Policy Settings</h1>",
            get(link(conf, "Usage Metrics")), "Metric and Policy Settings", "Metric and Policy Settings</h1>",
            get(link(conf, "Enable Forms Transaction Monitoring")), "System Configuration", "<h1>System Configuration</h1>" };
        for (int i = 0; i < named.length; i += 3)
            assertTrue(named[i], get(link(named[i], named[i + 1])).contains(named[i + 2])
                                 && !named[i].matches("(?s).*>(link|refreshLink|monitoringSettingsDest|systemConfigLink|slEditURI|destination)</a>.*"));
        for (String header : new String[] { "Outage Type", "Start Date", "End Date", "Duration", "Remarks" })
            assertTrue(sl, get(link(sl, header)).contains("<dt>sortBy</dt><dd>" + header + "</dd>"));
        // its violations table drawn once, no sort (nor any address) to the view's file
        assertTrue(sl, sl.split("Service Level Violations").length == 2 && !sl.contains(".jsp"));
    }

    @Test
    public void aDatabaseConnectionsSqlDrillsDownByItsRowsDetailsAlone() throws Exception
    {
        // store's /checkout database time's list (250.00, 250.0), its connection (orcl, webapp/webappURLComponentPerf) and its SQL row's
        // page (webappURLSqlPerf) draw the SQL drill-down as the code gives it, the row's Details (its sqlKey) and the SQL's own
        // sqlAnalysisLink, each to the SQL's page, and no button (which posted no key: Internal Error)
        String sql = get(link(get(link(get("/console/webapp/webappServerSidePerf?target=store&type=website"), "250.00")), "250.0"));
        String conn = get(link(sql, "orcl")), stmt = get(link(sql, "INSERT INTO orders (order_id, customer_id, total) VALUES (:1..."));
        String drill = "<dd>INSERT INTO orders (order_id, customer_id, total) VALUES (:1, :2, :3)</dd>";
        assertTrue(conn + stmt, events(conn + stmt).isEmpty() && get(link(conn, "Details")).contains(drill) && get(link(stmt, "sqlAnalysisLink")).contains(drill));
    }

    @Test
    public void aServicesChartsReportChartsAMetricsKeyFromItsHourlyAverages() throws Exception
    {
        // a report of shop's status made on the reports' pages as drawn: its performance value links to SYSMAN's Service_Charts
        // report of shop over the last day, which charts home page's time from bcn1 from its hourly averages (the sample's)
        String elements = submit(submit(get("/console/reports/admin"), null, "event=doReportDefinitionCreate"), null, "title=My Shop",
                                 "description=shop", "categoryName=Monitoring", "subcategoryName=Services",
                                 "targetSelectionMode=TARGET_LIST_MODE", "event=elementsTab");
        elements = submit(submit(elements, null, "event=doAddElements"), null, "targetTypeChoice=website", "event=search");
        elements = submit(elements, null, "event=Add", "availableElementsTable:selected=" + elements.replaceAll(
            "(?s).*name=\"availableElementsTable:selected\" value=\"(\\d+)\"[^>]*></td>\\s*<td>Services Status</td>.*", "$1"));
        String admin = submit(submit(submit(elements, null, "event=doSetParameters:0"), "editElementParams",
                                     "serviceCombo:trailing:items=shop:generic_service;", "event=OK"), null, "event=doOK");
        String report = submit(admin, "report" + admin.replaceAll("(?s).*form=\"report(\\d+)\" name=\"event\" value=\"showReport\">My Shop<.*", "$1"),
                               "event=showReport");
        Matcher charts = Pattern.compile("href=\"/em([^\"]*title=Service_Charts[^\"]*showTab=Response[^\"]*|[^\"]*showTab=Response[^\"]*title=Service_Charts[^\"]*)\"")
                                .matcher(report);
        assertTrue(report, charts.find());
        String page = get(charts.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains(".png\" alt=\"Total Time (ms),home page,bcn1\""));
    }

    @Test
    public void anInboundFeedsDataSourcesTestIsToldToTheUserWhoAddedIt() throws Exception
    {
        // a data source added on a hub that does not answer (the page it is sent on to not yet opened), then another user going
        // to a feed's data sources meanwhile: the warning is the first user's alone, told on the page it was sent on to
        submit(get("/console/bam/dataHubSetup$operation=create"), null, "ServerName=hub31", "jndiProvider=rmi://127.0.0.1:1/hub", "event=create");
        String source = submit(get("/console/bam/dataInboundSession?event=create"), null, "sessionName=in31", "bamServer=hub31", "event=addEvent");
        HttpURLConnection add = (HttpURLConnection)new URL(ConsoleHost.url(source.replaceAll("(?s).*<form method=\"post\" action=\"/em([^\"]*)\".*", "$1")))
                                .openConnection();
        add.setInstanceFollowRedirects(false);
        add.setDoOutput(true);
        add.getOutputStream().write(("dataSource=Ev31&topicFactory=jms/EMSYSTopicConnectionFactory&topicName=jms/ev31&subscriber=in31&userName=em"
                                     + "&password=em&serviceName=dbhost1.example.com&serviceType=host&event=addDataSource").getBytes(StandardCharsets.UTF_8));
        String next = new URL(add.getURL(), add.getHeaderField("Location")).getFile().replaceFirst("^/em", "");
        CookieHandler mine = CookieHandler.getDefault();
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        String setup = get("/console/bam/dataInboundSession?event=create");
        String other = setup + submit(setup, null, "sessionName=in32", "bamServer=hub1", "value=2", "event=goto");
        CookieHandler.setDefault(mine);
        String sources = get(next);
        String refused = ResourceBundle.getBundle(BamMsg.class.getName()).getString("REFUSED_CONN");
        assertTrue(other, !other.contains(refused));
        assertTrue(sources, sources.contains("hub31: " + refused));
    }

    @Test
    public void aTestCreatedUnderTheNameOfAnotherOfItsServiceIsNotTakenAsCreated() throws Exception
    {
        // shop has a test "home page": another made under that name is refused by the repository, with its error and not created
        oracle.sysman.eml.chronos.data.TransactionData txn = new oracle.sysman.eml.chronos.data.TransactionData("shop", "generic_service");
        txn.setName("home page");
        txn.setType("HTTP");
        oracle.sysman.eml.chronos.data.TxnDBEMDPushObj push = new oracle.sysman.eml.chronos.data.TxnDBEMDPushObj(txn);
        Class.forName("oracle.jdbc.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + env("PGHOST", "localhost") + ":" + env("PGPORT", "5432") + ":emrep",
                                                        "sysman", "sysman"))
        {
            assertTrue(push.createTxnData("N", (oracle.jdbc.OracleConnection)c) != null);
        }
        assertTrue(!push.getIsTxnCreated());
    }

    @Test
    public void aTopologysOverviewDrawnAfterItsMainViewShowsTheWholeGraph() throws Exception
    {
        // shop's topology tab opened (its graph kept in the session), then its overview, its main view of 300 x 200 and its overview
        // again: the overview shows the graph's own box each time, not the main view's
        String home = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
        get(home.replaceAll("(?s).*<li><a href=\"/em([^\"]+)\">Topology</a></li>.*", "$1").replace("&amp;", "&"));
        String svg = "/SVGServlet?width=300&height=200&graphID="
                     + Integer.toHexString("TARGET=shop&TOPOPAGETYPE=svcTopoPageType&TYPE=generic_service".hashCode()) + "&content=";
        String box = "(?s).*? viewBox=\"([^\"]*)\".*";
        String alone = get(svg + "overView").replaceAll(box, "$1");
        String main = get(svg + "mainView").replaceAll(box, "$1");
        String after = get(svg + "overView").replaceAll(box, "$1");
        assertTrue(alone + " / " + main, !alone.equals(main));
        assertEquals(alone, after);
    }

    @Test
    public void theSqlDetailsPageOpenedWithoutItsSearchAsksForTheSearchAgain() throws Exception
    {
        // the SQL details page opened in a session that holds no search of it (its drill-down not taken here, or its cache gone)
        String page = get("/console/webapp/webappSqlDtls");
        assertTrue(page, page.contains("Cached data has expired, restart search."));
    }

    @Test
    public void aWebApplicationsCorrelationOffersItsComponentsPerformanceUnderThatName() throws Exception
    {
        // store's performance correlated with its default members: its components' processing times under Component Performance
        String perf = get("/console/webapp/webappCorrelatePerf?target=store&type=website");
        assertTrue(perf, perf.contains("<h3>Component Performance</h3>") && !perf.contains("<h3>Component Availability</h3>"));
    }

    @Test
    public void aWebApplicationsAdvancedAnalysisGivesItsDataFromTheEarliestHitToTheLatest() throws Exception
    {
        // /checkout searched in store's Advanced Analysis: its hits (50 to 10 minutes ago) are given from the earliest to the latest
        String tab = get("/console/webapp/webappURLPerf?target=store&type=website");
        String page = submit(get(tab.replaceAll("(?s).*<dt>advancedAnalysisDest</dt><dd><a href=\"/em([^\"]+)\".*", "$1").replace("&amp;", "&")),
                             "page", "urls=/checkout", "viewBy=visitor", "event=search");
        java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM);
        String time = "(?s).*<dt>%s</dt><dd>([^<]*)</dd>.*";
        assertTrue(page, format.parse(page.replaceAll(String.format(time, "dataStartTimeMsg"), "$1"))
                         .before(format.parse(page.replaceAll(String.format(time, "dataEndTimeMsg"), "$1"))));
    }

    @Test
    public void aTemplatesReviewAskedForInCopyModeOpens() throws Exception
    {
        // a template made from shop, applied to shop up to its Review, that Review asked for in copy mode (its pending and past
        // changes links made, back to the Review) opens
        get("/console/metrics/template/templatesSetup?event=Create");
        post("/console/metrics/template/selectTarget", "event=Continue&selectedTargetName=shop");
        post("/console/metrics/template/general?mode=create&templateTargetType=generic_service&target=shop", "event=onTabTests&templateNameKey=Shop+Review");
        post("/console/metrics/template/tests?mode=create&templateTargetType=generic_service&target=shop", "event=Submit");
        String apply = "?templateName=Shop+Review&templateTargetType=generic_service";
        post("/console/metrics/template/templatesSetup", "event=applyTemplate&templatesTable:selected=0&templatesTable:templateNameKey:0=Shop+Review"
             + "&templatesTable:templateTargetType:0=generic_service&templatesTable:templateIsPublic:0=false");
        String page = post("/console/metrics/template/applyGeneral" + apply, "event=webtesterTargetSelection&webtesterTarget=shop&webtesterType=generic_service");
        submit(submit(page, null, "source=applyTemplateNavigationBar", "event=goto"), null, "value=3", "event=goto");
        page = get("/console/metrics/template/applyReview" + apply + "&mode=copyMode");
        assertTrue(page, page.contains("Shop Review: Review</h1>") && !page.contains("Internal Error"));
    }
}
