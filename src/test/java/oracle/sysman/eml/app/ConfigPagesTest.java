package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.order;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.script;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emagent.AgentStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The configuration management pages as a user meets them (ConsoleHost over the sample configurations of
 * repository-data-config.sql: dbhost1's current configuration and the one saved before its memory was doubled).
 */
public class ConfigPagesTest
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

    @Before
    public void logIn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
    }

    @Test
    public void theDeploymentsPageListsTheInstalledSoftwareAndItsTypeEventShowsTheHardware() throws Exception
    {
        String page = get("/console/functions");
        assertTrue(page, page.contains(">Database Server 10.2.0.4.0<"));
        // its View list, Hardware chosen: its onchange, the framework's submitForm, posts its form with typeSelect
        Matcher view = Pattern.compile("<select name=\"configChoice\"[^>]* onchange=\"([^\"]*)\"").matcher(page);
        assertTrue(page, view.find());
        page = script(page, view.group(1), "configChoice=HW");
        assertTrue(page, page.contains(">x86_64 Intel x86_64<") && page.contains(">x86_64 AMD x86_64<"));
    }

    @Test
    public void comparingAHostsSavedConfigurationWithItsCurrentOneShowsWhatChanged() throws Exception
    {
        // the compare event saves the comparison and leads to its summary (redirects followed)
        String summary = get("/console/ecm/config/compare/compareWizSecondConfig?event=directLaunchCompare"
                             + "&fConfigGuid=5A000000000000000000000000000001&sConfigGuid=5A000000000000000000000000000002"
                             + "&target1=dbhost1.example.com&type1=host");
        Matcher hardware = Pattern.compile("<a href=\"/em(/console/ecm/track/hc/compare/hardware[^\"]*)\">").matcher(summary);
        assertTrue(summary, hardware.find());
        String details = get(hardware.group(1).replace("&amp;", "&"));
        assertTrue(details, Pattern.compile("<td>Memory Size \\(MB\\)</td><td>8192</td><td>Different</td>.*<td>4096</td>")
                                   .matcher(details).find());
    }

    @Test
    public void comparingTwoClientConfigurationsShowsTheirDifferentCookies() throws Exception
    {
        // a kind of configuration the generic pages compare, table by table, by each table's key columns
        String page = get("/console/ecm/config/compare/compareWizSecondConfig?event=directLaunchCompare"
                          + "&fConfigGuid=CA000000000000000000000000000001&sConfigGuid=CA000000000000000000000000000002"
                          + "&target1=csa_client_laptop7&type1=oracle_csa_client");
        assertTrue(page, Pattern.compile("SESSION</span></td>.*?>a7f3<.*?>19c0<").matcher(page).find());
    }

    @Test
    public void theHostChosenFirstInTheCompareWizardIsComparedWithTheOneChosenSecond() throws Exception
    {
        // the first step's choice: dbhost1 (its row, 1); then apphost2 (row 0), its form as drawn; the summary draws no
        // displayError, which a failed comparison's row links to with its message
        String page = summary(0);
        assertTrue(page, page.contains("<dt>firstCompareTarget</dt><dd>dbhost1.example.com</dd>")
                         && page.contains("<dt>secondCompareTarget</dt><dd>apphost2.example.com</dd>") && !page.contains("value=\"displayError\""));
    }

    @Test
    public void theInstalledProductsOfTwoComparedHostsAreComparedByTheirComponentsPatchSetsAndPatches() throws Exception
    {
        // the summary of dbhost1 (first step's row 1) against apphost2 (second step's row 0), its event leads to the
        // products of both hosts, whose first rows, chosen as drawn, are compared by the repository
        String page = submit(submit(summary(0), null, "event=goToPageForlistingOracleProductsForBothHosts"), null,
                             "event=goToPageForComparingSelectedOracleProducts");
        assertTrue(page, page.contains("<td>10.2.0.4.0</td><td>Oracle Database 10g</td><td>Different</td>")
                         && page.contains("<td>Oracle Net Listener</td><td>Only on dbhost1.example.com</td>")
                         && page.contains("<td>Database Server Release 2 Patch Set 2</td><td>Only on apphost2.example.com</td>")
                         && page.contains("<dt>rhsOnlyPatchList</dt><dd>&lt;nobr&gt;6646853"));
        // dbhost1 against itself (the second step's row 1): no differences
        page = submit(submit(summary(1), null, "event=goToPageForlistingOracleProductsForBothHosts"), null,
                      "event=goToPageForComparingSelectedOracleProducts");
        assertTrue(page, page.contains("<dt>oracleComponentsComparisonsListTable</dt><dd><table border=\"1\"><tr></tr></table>")
                         && page.contains("<dt>rhsOnlyPatchList</dt><dd>No Interim patches found"));
    }

    @Test
    public void theRegisteredSoftwareOfTwoComparedHostsIsComparedByItsComponents() throws Exception
    {
        // the summary's link leads to the software registered on both hosts, whose first rows, chosen as drawn, are
        // compared by the repository: apphost2's TLS module newer, its proxy module only there, dbhost1's rewrite module
        // only on dbhost1
        Matcher link = Pattern.compile("<a href=\"/em(/console/ecm/track/hc/compare/vendorSoftware[^\"]*)\">").matcher(summary(0));
        assertTrue(link.find());
        String page = submit(get(link.group(1).replace("&amp;", "&")), null, "event=goToPageForComparingSelectedVendorSoftwareProducts");
        assertTrue(page, page.contains("<tr><td>2.2</td><td>mod_ssl</td><td>2.4</td></tr>")
                         && page.contains("<h3>MODULE Only on dbhost1.example.com</h3>") && page.contains("mod_rewrite&nbsp;2.2")
                         && page.contains("<h3>MODULE Only on apphost2.example.com</h3>") && page.contains("mod_proxy&nbsp;2.4"));
    }

    // The summary of the comparison of dbhost1 (the first step's row 1) with the host of that row of the second step.
    private static String summary(int second) throws Exception
    {
        String page = submit(get("/console/ecm/track/compare/compareWizardSelectFirstTarget?event=initialiseComparison"), null,
                             "listOfHostTargetsTable:selected=1", "event=continueNext");
        return submit(page, null, "listOfHostTargetsTable:selected=" + second, "event=goToPageForComparingSnapshots");
    }

    @Test
    public void theConfigurationsChosenOnTheRowsOfTheCompareStepsAreCompared() throws Exception
    {
        // each step's form as drawn: dbhost1's latest configuration chosen first (its row's radio button, 1), apphost2's
        // second (row 0); the results draw their installed products' button, none for the events that lead there
        String page = submit(get("/console/ecm/config/compare/compareWizFirstConfig"), "continue", "latestConfigResult:selected=1",
                             "event=continue");
        page = submit(page, "compare", "latestConfigResult:selected=0", "event=compare");
        assertTrue(page, page.contains("<dt>firstCompareTarget</dt><dd>dbhost1.example.com</dd>")
                         && page.contains("<dt>secondCompareTarget</dt><dd>apphost2.example.com</dd>")
                         && page.contains("<td>x86_64 Intel x86_64</td><td>Different</td><td>x86_64 AMD x86_64</td>")
                         && page.contains("value=\"goToPageForlistingOracleProductsForBothHosts\"") && !page.contains("value=\"compareSnapshots\"")
                         && !page.contains("value=\"goToPageForSelectingHostToBeCompared\"") && !page.contains("value=\"goToPageForComparingSnapshots\""));
    }

    @Test
    public void theCompareWizardsSavedConfigurationsLinkAndTargetPickerDoWhatTheirScriptDoes() throws Exception
    {
        // the first step's Saved Configurations link (the framework's submitForm: the search's form posted with SCPEA) lists
        // the saved configurations; its Target Name's Search link (openWindow: the picker's window posts the search's form back
        // with the picker's event) opens the target selection, and dbhost1 chosen there fills the field on the return
        String page = get("/console/ecm/config/compare/compareWizFirstConfig");
        Matcher saved = Pattern.compile("<a onclick=\"(submitForm\\([^\"]*'SCPEA'[^\"]*)\">Saved Configurations</a>").matcher(page);
        assertTrue(page, saved.find());
        page = script(page, saved.group(1));
        assertTrue(page, page.contains("<p id=\"searchType\">saved</p>") && page.contains("<td>dbhost1.example.com</td>"));
        page = dbhost1ChosenOnThePicker(page);
        assertTrue(page, page.contains("name=\"SCPLBL_TARGET_NAME0TI\" value=\"dbhost1.example.com\""));
        // the saved configurations page's picker the same way, the return on a browser's connection of its own (the first
        // one's closed): the page with its rows, dbhost1 in the field
        page = get("/console/ecm/config/savedConfig");
        HttpURLConnection closing = (HttpURLConnection)new URL(ConsoleHost.url("/console/ecm/config/savedConfig")).openConnection();
        closing.setRequestProperty("Connection", "close");
        closing.getInputStream().readAllBytes();
        page = dbhost1ChosenOnThePicker(page);
        assertTrue(page, page.contains("name=\"SCPLBL_TARGET_NAME0TI\" value=\"dbhost1.example.com\"") && page.contains(">dbhost1.example.com</a>"));
    }

    /**
     * The page the target picker's return leads back to: the page's Search link beside a search's target field (openWindow:
     * the picker's window posts the search's form back with the picker's event) opens the target selection, where dbhost1
     * is chosen and added; its return is loaded in the window that opened the picker, which it closes.
     */
    private static String dbhost1ChosenOnThePicker(String page) throws Exception
    {
        Matcher picker = Pattern.compile("onclick=\"(openWindow\\([^\"]*)\"").matcher(page);
        assertTrue(page, picker.find());
        String selector = script(page, picker.group(1));
        Matcher row = Pattern.compile("name=\"availableTargetsTable:selected\" value=\"(\\d+)\"></td><td>dbhost1.example.com<").matcher(selector);
        assertTrue(selector, row.find());
        String added = submit(selector, null, "availableTargetsTable:selected=" + row.group(1), "event=Add");
        assertTrue(added, added.contains("<script>if (opener) document.getElementById(\"return\").onclick = function () { opener.location = this.href; close();"));
        return get(added.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
    }

    @Test
    public void aHostComparedWithOthersInTheBackgroundShowsEachHostsResultsWhenItsJobEnds() throws Exception
    {
        // the compare hosts wizard, each step's form as drawn (its continue: the next step): dbhost1 first (its row, 1),
        // apphost2 ticked (row 0) of the hosts to add, now, the job named on the schedule step; its finish submits the
        // comparison job and leads to the job's results, which list each host compared once the dispatcher has run the job
        String page = submit(get("/console/ecm/track/compare/compareWizardSelectFirstTarget?event=initialiseComparison"
                                 + "&multiSnapshotsComparisonCaseFlag=true"), null, "listOfHostTargetsTable:selected=1",
                             "event=continueNext");
        page = submit(submit(page, null, "event=doAddMultipleHosts"), null, "listOfHosts_multiSel:selected:0=0", "event=doUpdateHostTable");
        page = submit(submit(page, null, "event=continueNext"), null, "jobName=HOSTS AGAINST DBHOST1", "event=continueNext");
        assertTrue(page, page.contains("Host <b>dbhost1.example.com</b> will be compared to the following hosts: "
                                       + "<b>apphost2.example.com</b>.") && page.contains("<dt>jobName</dt><dd>HOSTS AGAINST DBHOST1</dd>"));
        page = submit(page, null, "event=doSubmitJob");
        String results = "/console/jobs/results?execId=" + page.replaceAll("(?s).*name=\"execId\" value=\"([0-9A-F]+)\".*", "$1");
        for (int i = 0; i < 60 && !(page = get(results)).contains("<dt>status</dt><dd>Succeeded</dd>"); i++)
            Thread.sleep(500);
        assertTrue(page, page.contains("<dt>status</dt><dd>Succeeded</dd>") && page.contains("<td>apphost2.example.com</td>")
                         && page.contains("event=showHardwareComparisonDetails\">Different</a>")
                         && page.contains("<dt>jobName</dt><dd>HOSTS AGAINST DBHOST1</dd>"));
    }

    @Test
    public void thePatchingSetupShowsTheStoredValuesAndSavesThemChanged() throws Exception
    {
        String page = get("/console/ecm/patch/patchConfigParams");
        assertTrue(page, page.contains("name=\"metalinkUsername\" value=\"jsmith@example.com\"")
                         && page.contains("name=\"metalinkURL\" value=\"http://127.0.0.1:")
                         && page.contains("name=\"threshold\" value=\"700\""));
        // its link to the refresh job's creation
        assertTrue(page, page.contains("<dt>aruUpdateDest</dt><dd><a href=\"/em/console/jobs/main/general?jobType=RefreshFromMetalink&amp;event=createNew\">aruUpdateDest</a></dd>"));
        // the stored credentials kept (the password's mask), a threshold of its own: saved, then checked against the site
        page = submit(page, null, "threshold=900", "event=setConfigParams");
        assertTrue(page, page.contains("<dt>threshold</dt><dd>900</dd>") && page.contains("Check the spelling of your username")
                         && page.contains("name=\"metalinkUsername\" value=\"jsmith@example.com\""));
    }

    @Test
    public void aCompareWizardStepOutsideItsWizardLeadsToTheErrorPageWithItsMessage() throws Exception
    {
        // the add-hosts step finds no comparison hosts in the session; its event's result is the error page, a
        // controller's page, which shows the result's warning and message and returns to the deployments page
        String page = get("/console/ecm/track/compareWizard/compareWiz_AddMultHosts?event=getListOfHostTargets");
        assertTrue(page, page.contains("<dt>msgHdr</dt><dd>Warning</dd>")
                         && page.contains("<dt>msgText</dt><dd>The page you selected is no longer valid.")
                         && page.contains("<dt>returnUrl</dt><dd><a href=\"/em/console/functions\">returnUrl</a></dd>"));
    }

    @Test
    public void aHostsHistoryListsTheChangesBetweenItsConfigurations() throws Exception
    {
        // the page as its link opens it (the last 7 days), then all of the history chosen on its form as drawn
        String history = submit(get("/console/ecm/track/history/historyHostConfig$target=dbhost1.example.com$type=host"), null,
                                "dateFilter=all", "event=filterWithDate");
        assertTrue(history, history.contains("<td>Memory Size (MB): 4096 -&gt; 8192</td>")
                            && history.contains("<td>glibc: 2.5-34 -&gt; 2.5-42</td>"));
    }

    @Test
    public void aGroupsHomePageShowsTheCriticalPatchAdvisoriesOfItsHostsSoftwareHomes() throws Exception
    {
        // the segment of the configuration area reaches the group's home page, and its count leads to the advisories
        String home = get("/console/target/groups/view/home?target=linux_servers&type=composite");
        Matcher advisories = Pattern.compile("<a href=\"/em(/console/ecm/patch/cpf/groupAdvisories[^\"]*)\">1</a>").matcher(home);
        assertTrue(home, advisories.find());
        String page = get(advisories.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("CPU-2027-01") && page.contains("Critical Patch Update January 2027"));
    }

    @Test
    public void refreshingAllMissingConfigurationsLeadsToTheRefreshWizardWithTheHostsToRefresh() throws Exception
    {
        // the page's link names the wizard's type in a page URL written by hand ($track_wizard_type=...)
        String wizard = get("/console/ecm/track/missingConfig?event=refreshAll");
        assertTrue(wizard, wizard.contains("Refresh Host Configurations") && wizard.contains("apphost2.example.com"));
    }

    @Test
    public void aSavedConfigurationAMissingOneAndAComparisonHostChosenOnTheirRowsAreDeletedRefreshedAndRemoved() throws Exception
    {
        // dbhost1's saved configuration ticked on its row, deleted once confirmed (kept for the other tests)
        String page = get("/console/ecm/config/deleteSavedConfigs");
        String row = page.replaceAll("(?s).*name=\"deleteSavedConfigsResult:selected:(\\d+)\"[^<]*</td><td>[^<]*</td><td>dbhost1.example.com<.*", "$1");
        page = submit(page, "ok", "deleteSavedConfigsResult:selected:" + row + "=" + row, "event=ok");
        assertTrue(page, page.contains("Are you sure you want to delete the selected 1 saved configurations?"));
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            try
            {
                page = submit(page, null, "event=cfm_yes");
                assertTrue(page, page.contains("Before the browser upgrade") && !page.contains("Before the memory upgrade"));
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'N' where snapshot_guid = hextoraw('5A000000000000000000000000000002')");
            }
        }
        // apphost2's missing configuration: its message's link shows its detail; chosen on its row: refreshed, its
        // configuration shown
        page = get("/console/ecm/track/missingConfig");
        Matcher detail = Pattern.compile("<a href=\"/em([^\"]*event=viewDetail)\">").matcher(page);
        assertTrue(page, detail.find());
        String shown = get(detail.group(1));
        assertTrue(shown, shown.contains("<dt>nameDetail</dt><dd>apphost2.example.com</dd><dt>problemTypeDetail</dt><dd>Warning during "
                                         + "collection of OS-Registered Software</dd>")
                          && shown.contains("<dt>messageDetail</dt><dd>The package manager did not answer in time</dd>"));
        page = submit(page, "refresh", "missingConfigResult:selected=0", "event=refresh");
        assertTrue(page, page.contains("<dt>header</dt><dd>Host: apphost2.example.com</dd>"));
        // the compare hosts wizard: apphost2 added to the hosts, then removed by its row chosen
        page = submit(get("/console/ecm/track/compare/compareWizardSelectFirstTarget?event=initialiseComparison"
                          + "&multiSnapshotsComparisonCaseFlag=true"), null, "listOfHostTargetsTable:selected=1", "event=continueNext");
        page = submit(submit(page, null, "event=doAddMultipleHosts"), null, "listOfHosts_multiSel:selected:0=0", "event=doUpdateHostTable");
        assertTrue(page, page.contains("<dd>apphost2.example.com</dd>"));
        page = submit(page, null, "multiListOfHostTargets:selected=0", "event=doDelete");
        assertTrue(page, page.contains("Click Add Hosts to populate the list") && !page.contains("<dd>apphost2.example.com</dd>"));
    }

    @Test
    public void theMissingTargetsSearchsMemberOfFilterListsTheGroupsMembersWhoseHomeTheirHostLacks() throws Exception
    {
        // a group of one's own holding dbhost1's application server, whose home dbhost1's configuration does not hold
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_targets (target_name, target_type, target_guid, type_display_name)"
                             + " values ('ias_servers', 'composite', hextoraw('AB000000000000000000000000000001'), 'Group')");
            st.executeUpdate("insert into mgmt_target_memberships select g.target_guid, m.target_guid, g.target_name, g.target_type,"
                             + " m.target_name, m.target_type from mgmt_targets g, mgmt_targets m"
                             + " where g.target_name = 'ias_servers' and m.target_name = 'MgmtServer0.dbhost1.example.com'");
            try
            {
                String page = submit(get("/console/ecm/track/missingTarget"), null, "SCPLBL_TARGET_NAME$0TI=ias_servers", "event=SCPES");
                assertTrue(page, page.contains(">MgmtServer0.dbhost1.example.com</a></td><td>Application Server</td>"));
                // prodgroup's database has its home on dbhost1: none
                page = submit(get("/console/ecm/track/missingTarget"), null, "SCPLBL_TARGET_NAME$0TI=prodgroup", "event=SCPES");
                assertTrue(page, page.contains("<th>Oracle Home</th></tr></table>"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_target_memberships where composite_target_name = 'ias_servers'");
                st.executeUpdate("delete from mgmt_targets where target_name = 'ias_servers'");
            }
        }
    }

    @Test
    public void aSoftwareHomesProductLinkOpensTheProductWhoseRelatedLinkOpensItsProperties() throws Exception
    {
        // apphost2's configuration: its OS-registered software's collection warnings link shows their message; its home's link,
        // the home's product link, then the product's related link, each as drawn
        String page = get("/console/ecm/track/view/hostConfigSummary$target=apphost2.example.com$type=host?event=doLoad");
        Matcher warnings = Pattern.compile("<a href=\"/em([^\"]*event=showComponentMessage)\">").matcher(page);
        assertTrue(page, warnings.find());
        String message = get(warnings.group(1));
        assertTrue(message, message.contains("<dt>ALERT_MESSAGE2</dt><dd>The package manager did not answer in time</dd>"));
        for (String link : new String[] { "<td><a href=\"/em(/console/ecm/track/view/oracleHome[^\"]*)\">",
                                          "<td><a href=\"/em(/console/ecm/track/view/oracleComp[^\"]*)\">" })
        {
            Matcher m = Pattern.compile(link).matcher(page);
            assertTrue(page, m.find());
            page = get(m.group(1).replace("&amp;", "&"));
        }
        assertTrue(page, page.contains("<dt>hTxt</dt><dd>Oracle Component : Database Server 10.2.0.3.0</dd>")
                         && page.contains("<dt>patchsetName</dt><dd>Database Server Release 2 Patch Set 2</dd>"));
        Matcher details = Pattern.compile("<a href=\"/em([^\"]*)\">Additional Properties</a>").matcher(page);
        assertTrue(page, details.find());
        page = get(details.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<dt>compInstallLocation</dt><dd>/u01/app/product/10.2.0/db_1</dd>"));
        // dbhost1's home (orcl's, which lacks the patch of CPU-2027-01): its critical patch advisories' link lists that advisory
        Matcher home = Pattern.compile("<td><a href=\"/em(/console/ecm/track/view/oracleHome[^\"]*)\">")
                              .matcher(get("/console/ecm/track/view/hostConfigSummary$target=dbhost1.example.com$type=host?event=doLoad"));
        assertTrue(home.find());
        page = get(home.group(1).replace("&amp;", "&"));
        Matcher advisories = Pattern.compile("<dt>patchadvdest</dt><dd><a href=\"/em([^\"]*)\">").matcher(page);
        assertTrue(page, page.contains("There are 1 critical patch advisories") && advisories.find());
        page = get(advisories.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("Policy Violation Details: Critical Patch Advisories for Oracle Homes</h1>")
                         && page.contains("<td><span><a>CPU-2027-01</a></span></td><td><span><a>/u01/app/product/10.2.0/db_1</a></span></td>"));
    }

    @Test
    public void aHostsProductLeadsByItsLinksToWhatItDependsOnAndToItsPatchSet() throws Exception
    {
        // dbhost1's configuration: its product's link followed; the product's help texts drawn as their markup, its Depends On
        // component's and its patch set's links followed (its summary's patch set linked too); the patch set's help text drawn as
        // its markup, its first patch's component's link followed
        String page = get("/console/ecm/track/view/hostConfigSummary$target=dbhost1.example.com$type=host?event=doLoad");
        page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/track/view/oracleComp[^\"]*)\">Database Server 10.2.0.4.0</a>.*", "$1").replace("&amp;", "&"));
        Matcher depends = Pattern.compile("(?s)<dt>dependscomponentsTable</dt>.*?<a href=\"/em([^\"]*)\">Oracle Database 10g 10.2.0.4.0</a>").matcher(page);
        Matcher patchSet = Pattern.compile("<dt>destination</dt><dd><a href=\"/em([^\"]*)\">").matcher(page);
        assertTrue(page, page.contains("<dt>dependsHelpText</dt><dd><b>Database Server 10.2.0.4.0</b> depends on") && depends.find()
                         && patchSet.find() && page.contains("<td>Patch Set</td><td>true</td><td><a href=\"/em/console/ecm/track/view/patchsetpatches$"));
        String depended = get(depends.group(1).replace("&amp;", "&"));
        assertTrue(depended, depended.contains("<dt>hTxt</dt><dd>Oracle Component : Oracle Database 10g 10.2.0.4.0</dd>"));
        String set = get(patchSet.group(1).replace("&amp;", "&"));
        Matcher component = Pattern.compile("<td><a href=\"/em([^\"]*)\">Database Server 10.2.0.4.0</a>").matcher(set);
        assertTrue(set, set.contains("<h1>Patch Set</h1>") && set.contains("<dd> <b>Database Server Release 2 Patch Set 3</b> contains")
                        && component.find());
        String product = get(component.group(1).replace("&amp;", "&"));
        assertTrue(product, product.contains("<dt>hTxt</dt><dd>Oracle Component : Database Server 10.2.0.4.0</dd>"));
    }

    @Test
    public void aPatchSetsPageListsOnlyThePatchesOfThatPatchSet() throws Exception
    {
        // dbhost1's home holds a second patch set, which raises the listener: the product's patch set, as its link opens
        // it, lists the database server and not the listener
        String page = get("/console/ecm/track/view/hostConfigSummary$target=dbhost1.example.com$type=host?event=doLoad");
        page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/track/view/oracleComp[^\"]*)\">Database Server 10.2.0.4.0</a>.*", "$1").replace("&amp;", "&"));
        Matcher patchSet = Pattern.compile("<dt>destination</dt><dd><a href=\"/em([^\"]*)\">").matcher(page);
        assertTrue(page, patchSet.find());
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_inv_patchset (patchset_guid, container_guid, name, external_name, version)"
                             + " select hextoraw(p), hextoraw(c), 'oracle.patchset.net', 'Net Patch Set', '10.2.0.5.0'"
                             + " from (values ('C2000000000000000000000000000091', 'C0000000000000000000000000000001'),"
                             + " ('C2000000000000000000000000000092', 'C0000000000000000000000000000002')) v(p, c)");
            st.executeUpdate("insert into mgmt_inv_versioned_patch (component_guid, version, patchset_guid, name, external_name)"
                             + " select hextoraw(g), '10.2.0.5.0', hextoraw(p), 'oracle.network.listener', 'Oracle Net Listener'"
                             + " from (values ('C4000000000000000000000000000002', 'C2000000000000000000000000000091'),"
                             + " ('C4000000000000000000000000000004', 'C2000000000000000000000000000092')) v(g, p)");
            try
            {
                String set = get(patchSet.group(1).replace("&amp;", "&"));
                assertTrue(set, set.contains("<h1>Patch Set</h1>") && set.contains(">Database Server 10.2.0.4.0</a>")
                                && !set.contains("Oracle Net Listener"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_inv_versioned_patch where patchset_guid in"
                                 + " (hextoraw('C2000000000000000000000000000091'), hextoraw('C2000000000000000000000000000092'))");
                st.executeUpdate("delete from mgmt_inv_patchset where patchset_guid in"
                                 + " (hextoraw('C2000000000000000000000000000091'), hextoraw('C2000000000000000000000000000092'))");
            }
        }
    }

    @Test
    public void aPatchWithoutAVersionOfItsOwnIsHeadedWithItsComponentsVersion() throws Exception
    {
        // dbhost1's product's patch set, as its link opens it, once its patches have no version of their own: the
        // product's patch opened by its link, headed with the product's version
        String page = get("/console/ecm/track/view/hostConfigSummary$target=dbhost1.example.com$type=host?event=doLoad");
        page = get(page.replaceAll("(?s).*<a href=\"/em(/console/ecm/track/view/oracleComp[^\"]*)\">Database Server 10.2.0.4.0</a>.*", "$1").replace("&amp;", "&"));
        Matcher patchSet = Pattern.compile("<dt>destination</dt><dd><a href=\"/em([^\"]*)\">").matcher(page);
        assertTrue(page, patchSet.find());
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_inv_versioned_patch set version = null where patchset_guid in"
                             + " (hextoraw('C2000000000000000000000000000001'), hextoraw('C2000000000000000000000000000002'))");
            try
            {
                String set = get(patchSet.group(1).replace("&amp;", "&"));
                Matcher patch = Pattern.compile("<td><a href=\"/em([^\"]*)\">Database Server</a>").matcher(set);
                assertTrue(set, patch.find());
                String details = get(patch.group(1).replace("&amp;", "&"));
                assertTrue(details, details.contains("<dt>hTxt</dt><dd>Component Properties for: Database Server 10.2.0.1.0"));
            }
            finally
            {
                st.executeUpdate("update mgmt_inv_versioned_patch set version = '10.2.0.4.0' where patchset_guid in"
                                 + " (hextoraw('C2000000000000000000000000000001'), hextoraw('C2000000000000000000000000000002'))");
            }
        }
    }

    @Test
    public void theInstancesPerComponentPageListsTheProductsTargetInstances() throws Exception
    {
        String page = get("/console/ecm/track/InstancesPerComponent?component=Database+Server&version=10.2.0.4.0&configChoice=DB"
                          + "&showTable=targets");
        assertTrue(page, page.contains("<h3>Target Instances: Database Server 10.2.0.4.0</h3>")
                         && page.contains(">orcl</a></td><td><a href=\"/em/console/monitoring/hostOverview$type=host$target=dbhost1.example.com\">"));
    }

    @Test
    public void aComparisonHostIsRemovedByItsLinkAndTheComparisonsMarkupIsDrawnAsMarkup() throws Exception
    {
        // the compare hosts wizard as drawn, dbhost1 first (its row, 1), apphost2 ticked (row 0): its message names dbhost1 in
        // bold, apphost2's Remove link followed leaves no comparison host; a hardware comparison's processors a line each key
        String page = submit(get("/console/ecm/track/compare/compareWizardSelectFirstTarget?event=initialiseComparison"
                                 + "&multiSnapshotsComparisonCaseFlag=true"), null, "listOfHostTargetsTable:selected=1", "event=continueNext");
        page = submit(submit(page, null, "event=doAddMultipleHosts"), null, "listOfHosts_multiSel:selected:0=0", "event=doUpdateHostTable");
        Matcher remove = Pattern.compile("<a href=\"/em([^\"]*)\">removeURL</a>").matcher(page);
        assertTrue(page, page.contains("compared with <b>dbhost1.example.com</b>.") && remove.find());
        page = get(remove.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<dt>multiListOfHostTargets</dt><dd><table border=\"1\"><tr></tr></table></dd>"));
        String summary = get("/console/ecm/config/compare/compareWizSecondConfig?event=directLaunchCompare&fConfigGuid=5A000000000000000000000000000001"
                             + "&sConfigGuid=5A000000000000000000000000000002&target1=dbhost1.example.com&type1=host");
        String hardware = get(summary.replaceAll("(?s).*<a href=\"/em(/console/ecm/track/hc/compare/hardware[^\"]*)\">.*", "$1").replace("&amp;", "&"));
        assertTrue(hardware, hardware.contains("<td>Vendor: GenuineIntel<br>CPU speed (MHZ): 2400<br>"));
    }

    @Test
    public void aConfigurationFileComparedWithAHostIsNamedAsTheFirstFileOfTheSummary() throws Exception
    {
        // dbhost1's configuration exported to a file of one's own and imported
        java.nio.file.Path file = Files.createTempFile("dbhost1", ".xml");
        Files.write(file, get("/console/ecm/track/export/exportInventory$type=host$target=dbhost1.example.com$configType=host*_configuration")
                              .getBytes("UTF-8"));
        String page = submit(get("/console/ecm/track/impInventory?type=host&event=doLoad&snapshotType=host_configuration"
                                 + "&target=dbhost1.example.com"), null, "importFile=" + file, "event=startImport");
        Matcher imported = Pattern.compile("hostConfigSummary\\$snapshotguid=([0-9A-F]{32})\\$").matcher(page);
        assertTrue(page, imported.find());
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            try
            {
                // the file's comparison page, then apphost2 (row 0) chosen on the next step, as drawn
                page = get("/console/ecm/track/compare/compareWiz_SelectSFile$snapshotguid=" + imported.group(1)
                           + "$target=dbhost1.example.com$type=host");
                assertTrue(page, !page.contains("LovJavaScript"));
                page = submit(submit(page, null, "event=goToPageForSelectingHostToBeCompared"), null, "listOfHostTargetsTable:selected=0",
                              "event=goToPageForComparingSnapshots");
                assertTrue(page, page.contains("<dt>firstCompareTarget</dt><dd>" + file.getFileName() + "</dd>")
                                 && page.contains("<dt>firstHostOrFileLabel</dt><dd>First File</dd>")
                                 && page.contains("<dt>secondCompareTarget</dt><dd>apphost2.example.com</dd>"));
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where snapshot_guid = hextoraw('" + imported.group(1) + "')");
            }
        }
    }

    @Test
    public void aConfigurationFileComparedWithSeveralHostsInAJobIsComparedWithEachHost() throws Exception
    {
        // dbhost1's configuration exported to a file of one's own, its memory changed to 2048 MB, and imported; the file's
        // page schedules its comparison with hosts: apphost2 and dbhost1 ticked (rows 0 and 1) on the hosts step, each
        // step as drawn
        java.nio.file.Path file = Files.createTempFile("dbhost1", ".xml");
        Files.write(file, get("/console/ecm/track/export/exportInventory$type=host$target=dbhost1.example.com$configType=host*_configuration")
                              .replace("&gt;8192&lt;", "&gt;2048&lt;").getBytes("UTF-8"));
        String page = submit(get("/console/ecm/track/impInventory?type=host&event=doLoad&snapshotType=host_configuration"
                                 + "&target=dbhost1.example.com"), null, "importFile=" + file, "event=startImport");
        Matcher imported = Pattern.compile("hostConfigSummary\\$snapshotguid=([0-9A-F]{32})\\$").matcher(page);
        assertTrue(page, imported.find());
        try
        {
            page = submit(get("/console/ecm/track/compare/compareWiz_SelectSFile$snapshotguid=" + imported.group(1)
                              + "$target=dbhost1.example.com$type=host"), null, "event=gotoPageForSchedulingFileToHostsComparison");
            page = submit(submit(page, null, "event=doAddMultipleHosts"), null, "listOfHosts_multiSel:selected:0=0",
                          "listOfHosts_multiSel:selected:1=1", "event=doUpdateHostTable");
            page = submit(submit(submit(page, null, "event=continueNext"), null, "jobName=FILE AGAINST HOSTS", "event=continueNext"),
                          null, "event=doSubmitJob");
            String results = "/console/jobs/results?execId=" + page.replaceAll("(?s).*name=\"execId\" value=\"([0-9A-F]+)\".*", "$1");
            for (int i = 0; i < 60 && !(page = get(results)).contains("<dt>status</dt><dd>Succeeded</dd>"); i++)
                Thread.sleep(500);
            // each host's row; dbhost1's hardware: the file's memory against dbhost1's
            Matcher hardware = Pattern.compile("<td>dbhost1.example.com</td>\\s*<td><a [^>]*>Different</a></td>\\s*<td><a href=\"/em"
                                               + "(/console/ecm/track/hc/compare/hardware[^\"]*)\">Different</a>").matcher(page);
            assertTrue(page, page.contains("<td>apphost2.example.com</td>") && !page.contains("Error in comparison") && hardware.find());
            String details = get(hardware.group(1).replace("&amp;", "&"));
            assertTrue(details, Pattern.compile("<td>Memory Size \\(MB\\)</td><td>2048</td><td>Different</td>.*<td>8192</td>")
                                       .matcher(details).find());
        }
        finally
        {
            String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
            try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman"))
            {
                c.createStatement().executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where snapshot_guid = hextoraw('"
                                                  + imported.group(1) + "')");
            }
        }
    }

    @Test
    public void aHomeOrAnAdvisoryChosenOnItsRowLeadsToTheRemedysPatchForTheHome() throws Exception
    {
        // dbhost1's home chosen on its row: its advisory ticked and the remedy for it, whose row chosen shows its patch
        // and the home ticked to apply it to
        String page = submit(get("/console/ecm/patch/cpf/affectedHomes"), "showRemediesForHome", "affected_homes:selected=0",
                             "event=showRemediesForHome");
        assertTrue(page, page.contains("name=\"alerts_table:selected:0\" value=\"0\" checked></td><td>CPU-2027-01</td>")
                         && page.contains("<td>7150470</td>"));
        String patch = "form=\"applyPatch\" name=\"remedy_detail_table:selected\" value=\"0\" checked></td><td>true</td><td>"
            + "<a href=\"/em/console/ecm/patch/cpf/remedyDetails?patch=7150470&amp;", home = "form=\"applyPatch\" name=\"oracle_homes_table:selected:0\""
            + " value=\"0\" checked></td><td>/u01/app/product/10.2.0/db_1(DbHome_1)</td><td>dbhost1.example.com</td>";
        page = submit(page, "showRemedyDetailFromHome", "remedy_list_table:selected=0", "event=showRemedyDetailFromHome");
        assertTrue(page, page.contains(patch) && page.contains(home));
        // the advisory's homes, dbhost1's ticked on its row: the remedy for it, whose row chosen shows the same
        page = get("/console/ecm/patch/cpf/remediesAdvisories?event=showAdvHomes&alertLov=CPU-2027-01");
        page = submit(page, "showRemediesForAdvHomes", "advHomesTable:selected:0=0", "event=showRemediesForAdvHomes");
        page = submit(page, "showRemedyDetails", "advHomesRemediesTable:selected=0", "event=showRemedyDetails");
        assertTrue(page, page.contains(patch) && page.contains(home));
        // searched by advisory from the remedies page, CPU-2027-01 chosen among the advisories: its homes ticked and their remedy
        page = submit(get("/console/ecm/patch/cpf/remedies"), "switchSearchBy", "event=switchSearchBy");
        page = submit(page, "showRemediesForAlert", "patch_advisories:selected="
                      + page.replaceAll("(?s).*name=\"patch_advisories:selected\" value=\"(\\d+)\"[^>]*>CPU-2027-01<.*", "$1"),
                      "event=showRemediesForAlert");
        assertTrue(page, page.contains("<p id=\"alertLov\">CPU-2027-01</p>") && page.contains("<td>7150470</td>")
                         && page.contains("name=\"advHomesTable:selected:0\" value=\"0\" checked></td><td>/u01/app/product/10.2.0/db_1(DbHome_1)</td>"));
    }

    @Test
    public void theRefreshWizardsRefreshRunsACollectionJobOnEachHostThroughItsAgent() throws Exception
    {
        // dbhost1's agent is the stand-in on this machine, which collects its configuration when the job's step asks
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "dbhost1.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'dbhost1.example.com'");
            try
            {
                // the refresh wizard's hosts, dbhost1 and apphost2 chosen of them as drawn (a list of many choices)
                String page = submit(get("/console/ecm/track/missingConfig?event=refreshAll"), null,
                                     "selectedTargets=dbhost1.example.com", "selectedTargets=apphost2.example.com", "event=refresh");
                assertTrue(page, page.contains("Refresh Host Configuration Job was submitted successfully."));
                // the OK its message names leads to the jobs page
                Matcher ok = Pattern.compile("<a href=\"/em(/console/jobs/jobsTable)\">").matcher(page);
                assertTrue(page, ok.find() && get(ok.group(1)).contains("Job Activity"));
                // the job runs on each: dbhost1's Succeeded with its step's output, and the loader captures what the agent
                // collected; apphost2's, its agent not reached, Failed, its log saying so
                String done = "";
                for (int i = 0; i < 60 && !done.matches("(?s)apphost2.example.com [345]:.*\ndbhost1.example.com 5:true:.*"); i++, Thread.sleep(500))
                    try (ResultSet rs = st.executeQuery("select string_agg(t.target_name || ' ' || e.status || ':' || exists (select 1 from "
                             + "mgmt_ecm_snapshot s where s.target_name = 'dbhost1.example.com' and s.is_current = 'Y' and s.snapshot_guid <> "
                             + "hextoraw('5A000000000000000000000000000001')) || ':' || coalesce(o.output, '')"
                             + " || coalesce(eo.output, ''), '\n' order by t.target_name) "
                             + "from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id join mgmt_job_target jt on "
                             + "jt.execution_id = e.execution_id join mgmt_targets t on t.target_guid = jt.target_guid left join "
                             + "mgmt_job_history h on h.execution_id = e.execution_id left join mgmt_job_output o on o.output_id = h.output_id "
                             + "left join mgmt_job_output eo on eo.output_id = h.error_id where j.job_type = 'ConfigurationCollection'"))
                    {
                        done = rs.next() && rs.getString(1) != null ? rs.getString(1) : "";
                    }
                assertTrue(done, done.matches("(?s)apphost2.example.com 4:.*while communicating with Management Agent: apphost2.example.com"
                                              + "\ndbhost1.example.com 5:true:.*Successfully collected configuration for Host dbhost1.example.com."));
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where target_name = 'dbhost1.example.com' and is_current = 'Y'");
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'Y' where snapshot_guid = hextoraw('5A000000000000000000000000000001')");
                st.executeQuery("select cpf_policy.setup_cpf_for_named_host('dbhost1.example.com')").close();
                agent.stop();
            }
        }
    }

    @Test
    public void aClientsConfigurationViewedFromItsHomeIsComparedAsDrawn() throws Exception
    {
        // the View Configuration link of csa_client_laptop7's home page: its latest configuration, compared with another
        Matcher link = Pattern.compile("<a href=\"/em(/console/ecm/generic/view[^\"]*)\">View Configuration")
                              .matcher(get("/console/target/homepage$target=csa_client_laptop7$type=oracle*_csa*_client"));
        assertTrue(link.find());
        String compare = submit(get(link.group(1).replace("&amp;", "&")), "compareEvent", "event=compareEvent");
        assertTrue(compare, compare.contains("name=\"fConfigGuid\" value=\"CA000000000000000000000000000001\"")
                            && !compare.contains("Cannot load data"));
    }

    @Test
    public void twoClientConfigurationsComparedDrawTheirDifferencesAndTheirRulesDrillDown() throws Exception
    {
        // laptop7's latest configuration compared with its saved one (before the browser upgrade), as its view's Compare
        // draws the comparison: the browser's version and the session cookie differ, the cart cookie is the second's only
        String view = get("/console/ecm/generic/view?event=doLoad&target=csa_client_laptop7&type=oracle_csa_client"
                          + "&snapshotType=client_config&configGuid=CA000000000000000000000000000001");
        String compare = submit(submit(view, "compareEvent", "event=compareEvent"), "directLaunchCompare",
                                "sConfigGuid=CA000000000000000000000000000002", "event=directLaunchCompare");
        assertTrue(compare, compare.contains("<td>Browser Version</td><td>3.0</td><td>2.0</td>")
                            && Pattern.compile("title=\"Different\"></a></td><td><span>STORE_.?SESSION</span>").matcher(compare).find()
                            && Pattern.compile("title=\"Missing from First\"></a></td><td><span>STORE_.?CART</span>").matcher(compare).find());
        // the General row's Rules: the rule's status in each
        Matcher rules = Pattern.compile("<a href=\"/em(/console/ecm/generic/oneRowDetail[^\"#]*)[^\"]*\">[^<]*</a></td><td>Rules</td>").matcher(compare);
        assertTrue(compare, rules.find());
        String detail = get(rules.group(1).replace("&amp;", "&"));
        assertTrue(detail, detail.contains("<span>Minimum memory</span>") && detail.contains("<span class=\"OraDataText\">18</span>")
                           && detail.contains("<span class=\"OraDataText\">15</span>"));
    }

    @Test
    public void aClientConfigurationsGeneralDataLeadsToTheRulesItWasCheckedAgainst() throws Exception
    {
        // the rules are a child table of the general data: its row counts them and links to them
        String view = get("/console/ecm/generic/view?event=doLoad&target=csa_client_laptop7&type=oracle_csa_client"
                          + "&snapshotType=client_config&configGuid=CA000000000000000000000000000001");
        Matcher rules = Pattern.compile("<td>Rules</td><td><a href=\"/em(/console/ecm/generic/viewChildren[^\"#]*)[^\"]*\">1</a>")
                               .matcher(view);
        assertTrue(view, rules.find());
        String children = get(rules.group(1).replace("&amp;", "&"));
        assertTrue(children, children.contains("The client has at least 4096 MB of memory") && children.contains(">18<"));
    }

    @Test
    public void aFailedClientCollectionIsListedWithItsCauseAndLeadsToItsDetails() throws Exception
    {
        String page = get("/console/ecm/csa/failedCollections?event=doLoad");
        Matcher row = Pattern.compile("<a href=\"/em(/console/ecm/csa/failedCollection\\?[^\"]*)\">192.0.2.78</a></td><td>[^<]*</td>"
                                      + "<td>Applet denied by user</td>").matcher(page);
        assertTrue(page, row.find());
        String collection = get(row.group(1));
        assertTrue(collection, collection.contains("The user denied the applet"));
    }

    @Test
    public void theFailedClientCollectionsSearchedByTheirErrorListTheSampleOneUnderItsCode() throws Exception
    {
        // the search form as drawn, its Error choice the sample's cause (2, denied by the user), then another cause
        String page = get("/console/ecm/csa/failedCollections?event=doLoad");
        String found = submit(page, null, "SCPLBL_CAUSE0VC=2", "event=SCPES");
        assertTrue(found, found.contains(">192.0.2.78</a>"));
        found = submit(page, null, "SCPLBL_CAUSE0VC=1", "event=SCPES");
        assertTrue(found, found.contains("SCPLBL_CAUSE0VC") && !found.contains(">192.0.2.78</a>"));
    }

    @Test
    public void aClientsTabsLinkedFromItsPageDrawTheClientsRows() throws Exception
    {
        // laptop7's page links its rules, cookies, custom and software tabs, each drawing the rows collected from it
        String page = get("/console/ecm/csa/CSAClient?client=csa_client_laptop7");
        String rows = null;
        String[][] tabs = { { "rules", "<td>18</td><td>Minimum memory</td><td>The client has at least 4096 MB of memory</td>" },
                            { "cookies", "<td>STORE_SESSION</td><td>a7f3</td>" }, { "custom", "<td>Store</td><td>Preferred language</td><td>English</td>" },
                            { "sw", "<td>Office Suite 2007</td><td>Example Software</td><td>C:\\Program Files\\Office</td>" } };
        for (String[] tab : tabs)
        {
            Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">" + tab[0] + "</a>").matcher(page);
            assertTrue(page, link.find());
            rows = get(link.group(1).replace("&amp;", "&"));
            assertTrue(rows, rows.contains(tab[1]));
        }
        // the software tab's sort offers its columns by their headers: Vendor (column 1) chosen as drawn puts Example Software's
        // Office Suite before Zeta Tools' Archive Tool, first by product
        Matcher vendor = Pattern.compile("name=\"value\" value=\"(\\d+)\">Vendor</label>").matcher(rows);
        assertTrue(rows, vendor.find() && vendor.group(1).equals("1") && rows.indexOf("<td>Archive Tool 9.2</td>") < rows.indexOf("<td>Office Suite 2007</td>"));
        rows = submit(rows, "sort", "value=" + vendor.group(1), "event=sort");
        assertTrue(rows, rows.indexOf("<td>Office Suite 2007</td>") > 0 && rows.indexOf("<td>Office Suite 2007</td>") < rows.indexOf("<td>Archive Tool 9.2</td>"));
        // its hardware details (the page's hwDetailsLink, drawn as a link): their CPUs sorted as drawn are still laptop7's (the form
        // posts the target); its operating system's details (osDetailsLink) and the client configurations (breadDest), links too
        String hardware = get(page.replaceAll("(?s).*<dt>hwDetailsLink</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        hardware = submit(hardware, "sort", "event=sort");
        assertTrue(hardware, hardware.contains("<dt>clientName</dt><dd>laptop7.example.com</dd>") && hardware.contains("<td><span>GenuineIntel</span></td>"));
        String os = get(page.replaceAll("(?s).*<dt>osDetailsLink</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        assertTrue(os, os.contains("Windows XP 5.1"));
        String clients = get(page.replaceAll("(?s).*<dt>breadDest</dt><dd><a href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        assertTrue(clients, clients.contains("Client Configurations") && clients.contains(">laptop7.example.com</a>"));
    }

    @Test
    public void anOperatingSystemsHostsDrilledIntoWithoutAPatchLevelLinkToASearchThatFindsThem() throws Exception
    {
        // Enterprise Linux 5's hosts, no patch level given: the related search is for Enterprise Linux 5 and lists dbhost1
        String page = get("/console/ecm/inv/EcmDrillControll?configChoice=OS&os=Enterprise+Linux&osVersion=5&showTable=hosts");
        String search = get(page.replaceAll("(?s).*<a id=\"relatedLink\" href=\"/em([^\"]*)\">.*", "$1").replace("&amp;", "&"));
        for (int i = 0; i < 60 && search.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            search = submit(search, null, "event=refresh");
        assertTrue(search, search.contains("dbhost1.example.com"));
    }

    @Test
    public void textTheCodeGivesAsMarkupIsDrawnAsMarkupAndAClientsTabsAreHeadedByTheirLabels() throws Exception
    {
        // laptop7's operating system patches, the Deployments page's interim patches of Database Server 10.2.0.4.0 (its link),
        // laptop7's cookies tab, and the analyzer's applet for a browser that runs it
        assertTrue(get("/console/ecm/csa/osPatches?target=csa_client_laptop7").contains("<font class=\"fixed\"><nobr>KB958644&nbsp;1"));
        Matcher patches = Pattern.compile("href=\"/em(/console/ecm/inv/EcmDrillControll[^\"]*showTable=patches)\"").matcher(get("/console/functions"));
        assertTrue(patches.find());
        String page = get(patches.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("for all installations of <b>Database Server 10.2.0.4.0</b>"));
        page = get("/console/ecm/csa/CSAClient?target=csa_client_laptop7&tabChoice=cookies");
        assertTrue(page, page.contains("<tr><th>Name</th><th>Value</th></tr><tr><td>STORE_SESSION</td>"));
        ConsoleHost.userAgent = "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9) Gecko/2008 Firefox/3.0";
        try
        {
            page = get("/console/ecm/csa/CSA");
            assertTrue(page, page.contains("<dt>deploymentTag</dt><dd><EMBED code=\"oracle.sysman.eml.ecm.csa.applet.CSA.class\""));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void aCollectionTickedOnTheSearchPageIsDeletedOnceConfirmed() throws Exception
    {
        // a collection of one's own (desk9's), listed with laptop7's; ticked on its row, deleted, confirmed
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_ecm_gen_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, "
                             + "display_target_type, is_current, start_timestamp, saved_timestamp, status) values (hextoraw("
                             + "'CA0000000000000000000000000000D9'), 'client_config', 'csa_client_desk9', 'oracle_csa_client', 'desk9.example.com', "
                             + "'Client', 'Y', now(), now(), 'C')");
            st.executeUpdate("insert into mgmt_ecm_csa_general_info (ecm_snapshot_id, appid, proxy_target_id, hostname, net_ip, connection_type, "
                             + "net_latency_in_ms, net_bandwidth_in_kbitps, timezone_region) select hextoraw('CA0000000000000000000000000000D9'), "
                             + "'store', target_guid, 'desk9', '192.0.2.99', 3, 5, 100000, 'America/New_York' from mgmt_targets where target_name = 'csa_collector'");
            try
            {
                String page = get("/console/ecm/csa/searchCSACollections?event=doLoad");
                // the collections sorted by their client as drawn (with the search's id): laptop7's first, then desk9's
                page = submit(page, "sort", "event=sort");
                assertTrue(page, page.indexOf(">laptop7.example.com</a>") < page.indexOf(">desk9.example.com</a>") && !page.contains("Session Expired"));
                String row = page.replaceAll("(?s).*name=\"clientList:selected:(\\d+)\"[^<]*</td><td><a [^>]*>desk9.example.com<.*", "$1");
                page = submit(page, "search", "clientList:selected:" + row + "=" + row, "event=deleteConfirm");
                assertTrue(page, page.contains(">desk9.example.com</span>"));
                page = submit(page, "delete", "event=delete");
                assertTrue(page, page.contains(">laptop7.example.com</a>") && !page.contains("desk9"));
                try (ResultSet rs = st.executeQuery("select count(*) from mgmt_ecm_gen_snapshot where target_name = 'csa_client_desk9'"))
                {
                    assertTrue(rs.next() && rs.getInt(1) == 0);
                }
            }
            finally
            {
                st.executeUpdate("delete from mgmt_ecm_csa_general_info where ecm_snapshot_id = hextoraw('CA0000000000000000000000000000D9')");
                st.executeUpdate("delete from mgmt_ecm_gen_snapshot where snapshot_guid = hextoraw('CA0000000000000000000000000000D9')");
            }
        }
    }

    @Test
    public void aFailedCollectionTickedOnItsRowIsDeletedOnceConfirmed() throws Exception
    {
        // a failed collection of one's own, beside the sample's; ticked on its row, deleted, confirmed
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_ecm_csa_failed (id, effective_ip, timestamp, error_code, error_text, appid, os_name) values "
                             + "(hextoraw('CF1000000000000000000000000000D9'), '192.0.2.99', now(), 1, 'No Java', 'store', 'Windows XP')");
            try
            {
                String page = get("/console/ecm/csa/failedCollections?event=doLoad");
                String row = page.replaceAll("(?s).*name=\"failedColsTable:selected:(\\d+)\"[^<]*</td><td><a [^>]*>192.0.2.99<.*", "$1");
                page = submit(page, "search", "failedColsTable:selected:" + row + "=" + row, "event=deleteConfirm");
                assertTrue(page, page.contains("Are you sure you want to delete these 1 failed collections?"));
                page = submit(page, "delete", "event=delete");
                assertTrue(page, page.contains(">192.0.2.78</a>") && !page.contains("192.0.2.99"));
                try (ResultSet rs = st.executeQuery("select count(*) from mgmt_ecm_csa_failed where effective_ip = '192.0.2.99'"))
                {
                    assertTrue(rs.next() && rs.getInt(1) == 0);
                }
            }
            finally
            {
                st.executeUpdate("delete from mgmt_ecm_csa_failed where id = hextoraw('CF1000000000000000000000000000D9')");
            }
        }
    }

    @Test
    public void theAdvancedSearchFindsTheCollectionsByTheirCustomPropertiesAndRules() throws Exception
    {
        // a collection of one's own, kiosk1's, with a custom property and a rule result of its own; the advanced search as
        // drawn by Property, then by Rule Text: kiosk1's, not laptop7's
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            kioskCollection(st);
            st.executeUpdate("insert into mgmt_ecm_csa_custom (ecm_snapshot_id, category, name, value) values "
                             + "(hextoraw('CA0000000000000000000000000000E1'), 'Kiosk', 'color', 'teal')");
            st.executeUpdate("insert into mgmt_ecm_csa_rules (ecm_snapshot_id, name, description, status) values "
                             + "(hextoraw('CA0000000000000000000000000000E1'), 'Firewall on', 'The firewall is on', 25)");
            try
            {
                String advanced = submit(get("/console/ecm/csa/searchCSACollections?event=doLoad"), "search", "event=SCPEA");
                for (String field : new String[] { "SCPLBL_PROPERTY0TI=color", "SCPLBL_RULETEXT0TI=firewall" })
                {
                    String found = submit(advanced, "search", field, "event=SCPES");
                    assertTrue(found, found.contains(">kiosk1.example.com</a>") && !found.contains(">laptop7.example.com</a>"));
                }
            }
            finally
            {
                removeKioskCollection(st);
            }
        }
    }

    @Test
    public void aCollectionWithoutItsNetworkFiguresIsListedBesideTheOthers() throws Exception
    {
        // kiosk1's collection of one's own, its latency and bandwidth not measured: the search lists it, linked to its
        // client, with laptop7's, and reports no error
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            kioskCollection(st);
            st.executeUpdate("update mgmt_ecm_csa_general_info set net_latency_in_ms = null, net_bandwidth_in_kbitps = null "
                             + "where ecm_snapshot_id = hextoraw('CA0000000000000000000000000000E1')");
            try
            {
                String page = get("/console/ecm/csa/searchCSACollections?event=doLoad");
                assertTrue(page, page.contains("/ecm/csa/CSAClient?target=csa_client_kiosk1&") && page.contains(">laptop7.example.com</a>")
                                 && !page.contains("Cannot parse"));
            }
            finally
            {
                removeKioskCollection(st);
            }
        }
    }

    @Test
    public void theLatestCollectionsSearchListsACollectionWithoutCustomKeys() throws Exception
    {
        // kiosk1's collection of one's own, with its host, user, domain and boot disk but no custom keys: the latest
        // collections' search lists it with laptop7's
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            kioskCollection(st);
            st.executeUpdate("update mgmt_ecm_csa_general_info set domain = 'example.com', os_user_name = 'kiosk', "
                             + "boot_disk_volume_serial_num = '77AA-0001' where ecm_snapshot_id = hextoraw('CA0000000000000000000000000000E1')");
            try
            {
                String found = submit(get("/console/ecm/csa/searchCSACollections?event=doLoad"), null, "SCPLBL_SHOWLATEST0CBI=on", "event=SCPES");
                assertTrue(found, found.contains(">kiosk1.example.com</a>") && found.contains(">laptop7.example.com</a>"));
            }
            finally
            {
                removeKioskCollection(st);
            }
        }
    }

    @Test
    public void theFailedCollectionsReachedWithoutATagOrTargetDrawTheirSearch() throws Exception
    {
        // a link to the failed collections that names neither a collection tag nor a target: the page with its search
        String page = get("/console/ecm/csa/failedCollections?event=prefill");
        assertTrue(page, page.contains("Failed Collections</h1>") && page.contains("name=\"SCPLBL_EFF_IP_ADDR0TI\""));
    }

    @Test
    public void theClientConfigurationsAdvancedSearchLinkAndClearButtonCallTheSearchsForm() throws Exception
    {
        // Client Configurations from the Deployments tab: its Clear button's script clears the fields of the form it names, its
        // Advanced Search link (the framework's submitForm) posts the form it names with SCPEA: the search's form, so named
        Matcher link = Pattern.compile("href=\"/em([^\"]*)\">Client Configurations</a>").matcher(get("/console/functions"));
        assertTrue(link.find());
        String page = get(link.group(1).replace("&amp;", "&"));
        Matcher clear = Pattern.compile("function clearParam\\(\\)\\{\\s*with \\(document\\.(\\w+)\\)").matcher(page);
        Matcher advanced = Pattern.compile("<a onclick=\"(submitForm\\('(\\w+)'[^\"]*'SCPEA'[^\"]*)\">Advanced Search</a>").matcher(page);
        assertTrue(page, clear.find() && advanced.find() && clear.group(1).equals(advanced.group(2)));
        assertTrue(page, Pattern.compile("(?s)<form [^>]*name=\"" + clear.group(1) + "\"[^>]*>(?:(?!</form>).)*name=\"SCPLBL_APPLICATIONID0TI\"")
                                .matcher(page).find());
        page = script(page, advanced.group(1));
        assertTrue(page, page.contains("name=\"SCPLBL_PROPERTY0TI\""));
        // Search Failed Collections from the same tab: its Clear button's script names the search's form, so named
        link = Pattern.compile("href=\"/em([^\"]*)\">Search Failed Collections</a>").matcher(get("/console/functions"));
        assertTrue(link.find());
        page = get(link.group(1).replace("&amp;", "&"));
        clear = Pattern.compile("function clearParam\\(\\)\\{\\s*with \\(document\\.(\\w+)\\)").matcher(page);
        assertTrue(page, clear.find() && Pattern.compile("(?s)<form [^>]*name=\"" + clear.group(1) + "\"[^>]*>(?:(?!</form>).)*name=\"SCPLBL_EFF_IP_ADDR0TI\"")
                                          .matcher(page).find());
    }

    @Test
    public void aSearchFieldsFlashlightListsItsValuesAndTheOneChosenThereIsSearchedFor() throws Exception
    {
        // kiosk1's collection of one's own, tagged kiosk: the Collection Tag's flashlight runs the script the page loads,
        // which opens the list (page/selectLOV) for the field and list it names; kiosk, chosen there, fills the field: Go
        // finds kiosk1's, not laptop7's; so does kiosk1's operating system chosen on the Operating System's list
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            kioskCollection(st);
            st.executeUpdate("insert into mgmt_hc_os_summary (snapshot_guid, name, base_version, update_level, distributor_version, "
                             + "address_length_in_bits) values (hextoraw('CA0000000000000000000000000000E1'), 'Linux', '2.6.18', '5', "
                             + "'N/A', '64-bit')");
            try
            {
                String page = get("/console/ecm/csa/searchCSACollections?event=doLoad");
                Matcher lov = Pattern.compile("(?s)<script src=\"/em(/page/LOV.js)\"></script>.*<a href=\"#\" onclick=\"preserveCase\\(\\);"
                                              + "setSearchFilter\\('(SCPLBL_APPLICATIONID0TI)'\\);startLov\\('\\2', '(\\w+)'\\);return false\"").matcher(page);
                assertTrue(page, lov.find());
                String script = get(lov.group(1));
                assertTrue(script, script.contains("window.open(\"/em/console/page/selectLOV?lovID=") && script.contains("function lovSelect("));
                String list = get("/console/page/selectLOV?lovID=" + lov.group(3) + "&targetFieldName=" + lov.group(2) + "&preserveCase=1");
                assertTrue(list, list.contains("<a href=\"#\" onclick=\"return opener.lovSelect(this.textContent)\">kiosk</a>")
                                 && list.contains(">store</a>"));
                String found = submit(page, "search", lov.group(2) + "=kiosk", "event=SCPES");
                assertTrue(found, found.contains(">kiosk1.example.com</a>") && !found.contains(">laptop7.example.com</a>"));
                Matcher os = Pattern.compile("onclick=\"preserveCase\\(\\);setSearchFilter\\('(SCPLBL_OPERATINGSYSTEM0TI)'\\);startLov"
                                             + "\\('\\1', '(\\w+)'\\)").matcher(page);
                assertTrue(page, os.find());
                list = get("/console/page/selectLOV?lovID=" + os.group(2) + "&targetFieldName=" + os.group(1) + "&preserveCase=1");
                Matcher linux = Pattern.compile("onclick=\"return opener.lovSelect\\(this.textContent\\)\">(Linux [^<]*)</a>").matcher(list);
                assertTrue(list, linux.find());
                found = submit(page, "search", os.group(1) + "=" + linux.group(1), "event=SCPES");
                assertTrue(found, found.contains(">kiosk1.example.com</a>") && !found.contains(">laptop7.example.com</a>"));
            }
            finally
            {
                removeKioskCollection(st);
            }
        }
    }

    // A current collection of one's own, kiosk1's, received by csa_collector for the collection tag kiosk, with the connection, latency,
    // bandwidth and time zone the analyzer collects.
    private static void kioskCollection(Statement st) throws Exception
    {
        st.executeUpdate("insert into mgmt_ecm_gen_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, "
                         + "display_target_type, is_current, start_timestamp, saved_timestamp, status) values (hextoraw("
                         + "'CA0000000000000000000000000000E1'), 'client_config', 'csa_client_kiosk1', 'oracle_csa_client', 'kiosk1.example.com', "
                         + "'Client', 'Y', now(), now(), 'C')");
        st.executeUpdate("insert into mgmt_ecm_csa_general_info (ecm_snapshot_id, appid, proxy_target_id, hostname, net_ip, connection_type, "
                         + "net_latency_in_ms, net_bandwidth_in_kbitps, timezone_region) select hextoraw('CA0000000000000000000000000000E1'), "
                         + "'kiosk', target_guid, 'kiosk1', '192.0.2.41', 3, 5, 100000, 'America/New_York' from mgmt_targets "
                         + "where target_name = 'csa_collector'");
    }

    // kiosk1's collection removed, with its custom values and rule results.
    private static void removeKioskCollection(Statement st) throws Exception
    {
        for (String table : new String[] { "mgmt_ecm_csa_custom", "mgmt_ecm_csa_rules", "mgmt_ecm_csa_general_info" })
            st.executeUpdate("delete from " + table + " where ecm_snapshot_id = hextoraw('CA0000000000000000000000000000E1')");
        st.executeUpdate("delete from mgmt_hc_os_summary where snapshot_guid = hextoraw('CA0000000000000000000000000000E1')");
        st.executeUpdate("delete from mgmt_ecm_gen_snapshot where snapshot_guid = hextoraw('CA0000000000000000000000000000E1')");
    }

    @Test
    public void theSearchSummarysChartsLeadBySliceToTheClientsBehindThem() throws Exception
    {
        // the summary of the search's collections: laptop7's memory (2048 MB) in its slice, which leads to laptop7
        Matcher summary = Pattern.compile("<a id=\"summaryDest\" href=\"/em([^\"]*)\"").matcher(get("/console/ecm/csa/searchCSACollections?event=doLoad"));
        assertTrue(summary.find());
        String page = get(summary.group(1).replace("&amp;", "&"));
        Matcher slice = Pattern.compile("<a href=\"/em(/console/ecm/csa/CSAChartDrilldown\\?chart=ram[^\"]*)\">2048-2559 MB </a></td><td>1</td>").matcher(page);
        assertTrue(page, slice.find() && page.contains(">1536-2047 MB </a></td><td>0</td>"));
        page = get(slice.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains(">laptop7.example.com</a>"));
    }

    @Test
    public void aChartSlicesSortAfterItsSearchIsGoneTellsTheSessionExpired() throws Exception
    {
        // a memory slice's clients sorted by a search this session no longer holds: the page says the session expired
        String page = get("/console/ecm/csa/CSAChartDrilldown?event=sort&chart=ram&slice=4&searchBeanID=gone&page=summary&value=0");
        assertTrue(page, page.contains("Your session has expired. Please start your search again"));
    }

    @Test
    public void theAnalyzersAddressHandedOutToClientsAnswersWithoutALogin() throws Exception
    {
        // the out-of-box page's address for clients, and the page the analyzer returns to, opened without a login by a
        // browser that runs the analyzer
        String address = get("/console/admin/rep/outOfBox").replaceAll("(?s).*<div id=\"appLink\">[^<]*/em(/public/[^<]*)</div>.*", "$1");
        CookieHandler.setDefault(new CookieManager());
        ConsoleHost.userAgent = "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9) Gecko/2008 Firefox/3.0";
        try
        {
            String page = get(address);
            assertTrue(page, page.contains("<div id=\"csaTitle\">Client System Analyzer</div>") && page.contains("CSA.class"));
            assertTrue(get(address + "r").contains("<div id=\"tagGenerator\">"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void theSchemaLoadedIntoAnotherDatabaseOfTheServerLeavesTheViewUsersSearchesWorking() throws Exception
    {
        // the view user is a role of the server: a second repository's schema leaves its password, so the view user
        // logs in with the credentials this repository gives, and the client configurations' search answers
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/postgres", System.getenv().getOrDefault("PGUSER", "postgres"),
                                                        System.getenv().getOrDefault("PGPASSWORD", "")); Statement st = c.createStatement())
        {
            st.execute("create database emrep_schema owner sysman");
            try
            {
                try (Connection s = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep_schema", "sysman", "sysman"))
                {
                    s.createStatement().execute(new String(Files.readAllBytes(Paths.get("src/main/resources/oracle/sysman/emSDK/svc/conn/repository-postgresql.sql"))));
                }
                try (Connection r = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
                     ResultSet creds = r.createStatement().executeQuery("select * from mgmt_view_priv.get_view_user_creds()"))
                {
                    assertTrue(creds.next());
                    DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", creds.getString(1), creds.getString(2)).close();
                }
                String found = submit(get("/console/ecm/csa/searchCSACollections?event=doLoad"), null, "SCPLBL_SHOWLATEST0CBI=on", "event=SCPES");
                assertTrue(found, found.contains("laptop7.example.com"));
            }
            finally
            {
                st.execute("drop database emrep_schema");   // sysman's, which the next start drops
            }
        }
    }

    @Test
    public void theHostPatchingSearchLeadsToTheHostsFound() throws Exception
    {
        // the search as drawn: its choice (1 groups, 2 hosts: the page's searchList) and text
        String home = get("/console/ecm/hostpatch/complianceHome");
        assertTrue(home, home.contains("<option value=\"1\" selected>") && home.contains("name=\"searchInput\""));
        String hosts = submit(home, "search", "searchChoice=2", "searchInput=db", "event=search");
        assertTrue(hosts, hosts.contains("Patchable Linux Hosts") && hosts.contains("<td>dbhost1.example.com</td>"));
        // the hosts' goto as drawn keeps the search drawn, so the search posted as drawn then still finds dbhost1 alone
        String found = submit(submit(hosts, "goto", "event=goto"), "search", "event=search");
        assertTrue(found, found.contains("<td>dbhost1.example.com</td>") && !found.contains("apphost2"));
        // the host's row links its compliance page: its out-of-date package
        Matcher host = Pattern.compile("<a href=\"/em(/console/ecm/hostpatch/complianceHost\\?[^\"]*dbhost1[^\"]*)\">").matcher(found);
        assertTrue(found, host.find());
        String packages = get(host.group(1).replace("&amp;", "&"));
        assertTrue(packages, packages.contains("<td>openssh</td><td>Out-of-Date</td>"));
    }

    @Test
    public void aHostsConfigurationHistorySearchedForNewItemsListsOnlyThose() throws Exception
    {
        String history = get("/console/ecm/history/configHistory?event=doLoad&target=dbhost1.example.com&type=host"
                             + "&snapshot=host_configuration&interval=60&groupby=1");
        assertTrue(history, history.contains("<td>Memory Size (MB)</td>"));
        // its Clear clears the search's fields in the browser, its script (clearParam) drawn as code, and posts nothing
        assertTrue(history, history.contains("for (i=0; i<elements.length-1; i++)")
                            && history.contains("<button type=\"button\" title=\"Clear\" onclick=\"clearParam()\">"));
        // the search form as drawn: the page instance's guid with the filters (Type of Change: New Item)
        String guid = history.replaceAll("(?s).*<input type=\"hidden\" name=\"guid\" value=\"([^\"]*)\">.*", "$1");
        history = post("/console/ecm/history/configHistory", "event=SCPES&guid=" + guid
                       + "&SCPLBL_TARGETNAME0OC=SCPSC&SCPLBL_TARGETNAME0TI=dbhost1.example.com&SCPLBL_OPERATION0VC=INSERT");
        assertTrue(history, history.contains("<td>Resource Name: /dev/sdb1</td>") && !history.contains("<td>Memory Size (MB)</td>"));
    }

    @Test
    public void aHostsConfigurationHistorySearchedByATargetPropertyListsTheChangesOfTheTargetsHoldingIt() throws Exception
    {
        // dbhost1 located in a lab of one's own; its history searched as drawn with Target Property Location and "lab"
        // lists its changes, then searched again from the page found with "kitchen" none
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_target_properties (target_guid, property_name, property_value) select target_guid, "
                             + "'orcl_gtp_location', 'Lab 3' from mgmt_targets where target_name = 'dbhost1.example.com'");
            try
            {
                String history = get("/console/ecm/history/configHistory?event=doLoad&target=dbhost1.example.com&type=host"
                                     + "&snapshot=host_configuration&interval=60&groupby=1");
                String found = submit(history, null, "SCPLBL_TARGETPROP0VC=orcl_gtp_location", "SCPLBL_TARGETPROP0TI=lab", "event=SCPES");
                assertTrue(found, found.contains("<td>dbhost1.example.com</td>"));
                found = submit(found, null, "SCPLBL_TARGETPROP0VC=orcl_gtp_location", "SCPLBL_TARGETPROP0TI=kitchen", "event=SCPES");
                assertTrue(found, found.contains("<div id=\"errors\"></div>") && !found.contains("<td>dbhost1.example.com</td>"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_target_properties where property_name = 'orcl_gtp_location'");
            }
        }
    }

    @Test
    public void aHostComparedWithOthersLaterIsReviewedAtTheTimeChosen() throws Exception
    {
        // the host to hosts wizard: its first host, a comparison host added, then the schedule step
        String page = get("/console/ecm/track/compare/compareWizardSelectFirstTarget?event=initialiseComparison"
                          + "&multiSnapshotsComparisonCaseFlag=true");
        page = post(action(page), "event=continueNext&value=2");
        page = post(action(page), "event=doAddMultipleHosts");
        page = post(action(page), "event=doUpdateHostTable&listOfHosts_multiSel:length=2&listOfHosts_multiSel:selected:1=on");
        page = post(action(page), "event=continueNext&value=3");
        // as drawn: start now, the time zones a list; later, at a time of its own, posted as drawn
        assertTrue(page, page.contains("name=\"scheduleType\" value=\"now\" checked")
                         && page.contains("<select name=\"timeZone\">"));
        page = submit(page, null, "scheduleType=later", "startDate=01/15/35", "startHour=10", "startMinute=00", "startAMPM=AM",
                      "timeZone=GMT 0:00", "event=continueNext");
        assertTrue(page, page.contains("<dt>schedDate</dt><dd>Jan 15, 2035, 10:00:00 AM</dd>"));
    }

    @Test
    public void configurationsComparedLaterThroughTheCompareWizardAreSubmittedForTheTimeChosen() throws Exception
    {
        // the first step's sort offers each column by its header, Target Name (column 0) beside Target Type, and Target Name
        // chosen as drawn, descending, lists dbhost1 before apphost2
        String page = get("/console/ecm/config/compareWizard/compareWizFirstConfig");
        assertTrue(page, page.contains("name=\"value\" value=\"0\" checked>Target Name</label>") && page.contains("value=\"1\">Target Type</label>"));
        page = submit(page, "sort", "value=0", order(page, "descending"), "event=sort");
        int dbhost1 = page.indexOf("<td>dbhost1.example.com</td>");
        assertTrue(page, dbhost1 > 0 && dbhost1 < page.indexOf("<td>apphost2.example.com</td>"));
        // each step's form as drawn: dbhost1's latest configuration first (the second row), apphost2's added to compare,
        // then goto the step drawn chosen (the next, the schedule)
        page = submit(get("/console/ecm/config/compareWizard/compareWizFirstConfig"), "submitSearch",
                      "latestConfigResult:selected=1", "event=continue");
        page = submit(submit(page, "addMoreConfigs", "event=addMoreConfigs"), "ok", "latestConfigResult:selected:0=0", "event=ok");
        page = submit(page, "goto", "event=goto");
        // the schedule's defaults: now; changed to later, on a day at 10:00 AM, kept by goto to the review
        assertTrue(page, page.contains("name=\"scheduleTypeSB\" value=\"now\" checked"));
        page = submit(page, "continue", "scheduleTypeSB=later", "startDateSB=Jan 15, 2035", "startHourSB=10", "startMinuteSB=00",
                      "startAmPmSB=AM_VALUE", "event=goto");
        assertTrue(page, page.contains("<dt>scheduleInfo</dt><dd>Oncebeginning Jan 15, 2035, 10:00:00 AM"));
        page = submit(page, "finish", "event=finish");
        assertTrue(page, page.contains("successfully submitted. Click Ok to continue to view job results."));
        // its OK: the job's results, the run scheduled for that time
        page = submit(page, "cfm_ok", "event=cfm_ok");
        assertTrue(page, page.contains("<dt>jobType</dt><dd>HostConfigsComparison</dd>")
                         && page.contains("<dt>scheduledTime</dt><dd>Jan 15, 2035, 10:00:00 AM"));
    }

    @Test
    public void eachStepOfCompareMultipleConfigurationsOffersTheStepsGotoTakes() throws Exception
    {
        // Compare Multiple Configurations from the Deployments tab, each step's form as drawn: dbhost1's latest configuration first
        // (the second row), apphost2's added, goto the step drawn chosen; each step's list offers every step but the one it is
        Matcher multiple = Pattern.compile("href=\"/em([^\"]*)\">Compare Multiple Configurations</a>").matcher(get("/console/functions"));
        assertTrue(multiple.find());
        String first = get(multiple.group(1));
        String page = submit(first, "submitSearch", "latestConfigResult:selected=1", "event=continue");
        page = submit(submit(page, "addMoreConfigs", "event=addMoreConfigs"), "ok", "latestConfigResult:selected:0=0", "event=ok");
        String schedule = submit(page, "goto", "event=goto"), review = submit(schedule, "continue", "event=goto");
        StringBuilder offered = new StringBuilder();
        for (String step : new String[] { first, schedule, review })
            offered.append(step.replaceAll("(?s).*<select name=\"value\">(.*?)</select>.*", "$1").replaceAll("<option value=\"(\\d)\"[^>]*>[^<]*</option>", "$1"))
                   .append(' ');
        assertEquals(first + schedule + review, "234 124 123 ", offered.toString());
    }

    @Test
    public void gotoTakesCompareMultipleConfigurationsStraightBackToTheStepChosen() throws Exception
    {
        // Compare Multiple Configurations, dbhost1's latest configuration first and apphost2's added, on to the review; goto
        // the configurations to compare (the review's finish form holds the steps), two steps back, shows them and not the schedule
        Matcher multiple = Pattern.compile("href=\"/em([^\"]*)\">Compare Multiple Configurations</a>").matcher(get("/console/functions"));
        assertTrue(multiple.find());
        String page = submit(get(multiple.group(1)), "submitSearch", "latestConfigResult:selected=1", "event=continue");
        page = submit(submit(page, "addMoreConfigs", "event=addMoreConfigs"), "ok", "latestConfigResult:selected:0=0", "event=ok");
        page = submit(submit(page, "goto", "event=goto"), "continue", "event=goto");
        page = submit(page, "finish", "value=2", "event=goto");
        assertTrue(page, page.contains("id=\"addMoreConfigs\"") && !page.contains("name=\"scheduleTypeSB\""));
    }

    @Test
    public void aNewPatchingGroupIsCreatedAndItsComplianceJobRuns() throws Exception
    {
        // both Linux hosts are linux_servers'; configured from the groups page with dbhost1 only, apphost2 is free; the
        // steps posted as drawn keep the group's maturity, repository and packages
        String page = submit(get("/console/ecm/hostpatch/groupsHome"), "configure", "event=configure");
        page = submit(page, "continue", "targetSelShuttle:leading:items=apphost2.example.com",
                      "targetSelShuttle:trailing:items=dbhost1.example.com", "event=continue");
        page = submit(submit(page, "continue", "event=continue"), "continue", "event=continue");
        assertTrue(page, page.contains("<dt>maturitySelValue</dt><dd>stable</dd>") && page.contains("<td>http://127.0.0.1:9/yum/el5/x86_64</td>")
                         && page.contains("<dt>needRebootPkgs</dt><dd>kernel*,glibc*</dd>"));
        page = submit(page, "finish", "event=finish");
        assertTrue(page, page.contains("Group linux_servers successfully modified"));
        // a new group of a host of another group is refused, the review page saying why; one of apphost2 is created
        for (String host : new String[] { "dbhost1.example.com", "apphost2.example.com" })
        {
            page = submit(get("/console/ecm/hostpatch/groupsHome"), "add", "event=add");
            page = submit(page, "continue", "groupName=web_servers", "maturity=stable", "targetSelShuttle:trailing:items=" + host, "event=continue");
            page = submit(page, "continue", "repURLTable:length=1", "repURLTable:repURL:0=http://127.0.0.1:9/yum/el5/x86_64", "event=continue");
            page = submit(submit(page, "continue", "credsToUse=0", "event=continue"), "finish", "event=finish");
            assertTrue(page, host.startsWith("apphost2") || page.contains("Host &quot;dbhost1.example.com&quot; is already a part of another Host Patching Group &quot;linux_servers&quot;"));
        }
        assertTrue(page, page.contains("Group web_servers has been successfully created.") && page.contains(">COMPLIANCE COLLECTION "));
        // the compliance job, due three minutes later (and daily after), collects apphost2's compliance; configuring apphost2 for patching
        // works out its arguments from its agent's version
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            String done = null;
            for (int i = 0; i < 600 && (done == null || done.matches("(?s)[12]:.*")); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select e.status || ':' || coalesce(o.output, '') from mgmt_job j join mgmt_job_exec_summary e "
                         + "on e.job_id = j.job_id left join mgmt_job_history h on h.execution_id = e.execution_id left join mgmt_job_output o "
                         + "on o.output_id = h.output_id where j.job_type = 'GatherComplianceInfo' and j.job_description like '%\"web_servers\"' "
                         + "order by e.scheduled_time"))
                {
                    done = rs.next() ? rs.getString(1) : null;
                }
            assertTrue(done, done.startsWith("5:") && done.contains("Successfully collected compliance information for Host \"apphost2.example.com\"."));
            try (ResultSet rs = st.executeQuery("select h.step_status from mgmt_job j join mgmt_job_history h on h.job_id = j.job_id "
                     + "where j.job_description like '%\"web_servers\" for patching.' and h.step_name = 'ProvisionUp2date'"))
            {
                assertTrue(rs.next());
                assertEquals(5, rs.getInt(1));
            }
        }
        // removed from the groups found by web, its row chosen: the page then draws the search as it was
        String groups = submit(get("/console/ecm/hostpatch/groupsHome"), "search", "groupRegex=web", "event=search");
        String row = groups.replaceAll("(?s).*name=\"groupsTable:groupName:(\\d+)\" value=\"web_servers\".*", "$1");
        page = submit(submit(groups, "remove", "groupsTable:selected=" + row, "event=remove"), null, "event=cfm_yes");
        assertTrue(page, page.contains("Group web_servers Sucessfully removed") && !page.contains("value=\"web_servers\"")
                         && page.contains("name=\"groupRegex\" value=\"web\""));
    }

    @Test
    public void aPatchingGroupCreatedWithCredentialsOfItsOwnKeepsThemAndSubmitsItsThreeJobs() throws Exception
    {
        // the credentials step's own credentials for all hosts, typed: the group is created with its three jobs
        String page = newPatchingGroup("patched_web", "credsToUse=2", "overridenCredType=allHosts", "userName=patcher",
                                       "password=secret1", "cfmPassword=secret1");
        assertTrue(page, page.contains("Group patched_web has been successfully created.") && page.contains(">PATCHING CONFIGURATION ")
                         && page.contains(">COMPLIANCE COLLECTION ") && page.contains(">PACKAGE REPOSITORY REFRESH<"));
        // apphost2's credentials where host patching keeps them, and its configuration job's, are the ones typed
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("select (select string_agg(v.credential_set_column || '=' || decrypt(v.credential_value), ',' "
                 + "order by v.credential_set_column) from mgmt_container_credentials cc join mgmt_targets t on t.target_guid = cc.target_guid "
                 + "join mgmt_credentials2 v on v.credential_guid = cc.credential_guid where t.target_name = 'apphost2.example.com' "
                 + "and cc.container_location = mgmt_ecm_hostpatch.hostpatch_container_location() and cc.credential_set_name = 'OHCreds'), "
                 + "(select string_agg(decrypt(v.credential_value), ',') from mgmt_job j join mgmt_job_credentials jc on jc.job_id = j.job_id "
                 + "join mgmt_credentials2 v on v.credential_guid = jc.credential_guid where j.job_type = 'ConfigHostForPatching' "
                 + "and j.job_description like '%\"patched_web\" for patching.')"))
        {
            assertTrue(rs.next());
            assertEquals("password=secret1,username=patcher", rs.getString(1));
            assertTrue(rs.getString(2), rs.getString(2).contains("patcher") && rs.getString(2).contains("secret1"));
        }
        removePatchingGroup("patched_web");
    }

    @Test
    public void aNewPatchingGroupsComplianceJobIsDrawnOnItsJobsRunAndExecutionPagesAndTheMobileJobsList() throws Exception
    {
        // the confirmation's link to the compliance job (repeating daily without an end): the jobs page lists it, its
        // run page and its execution's page draw it
        String page = newPatchingGroup("patched_app", "credsToUse=0");
        Matcher link = Pattern.compile("href=\"/em(/console/jobs/jobsTable\\?[^\"]*)\">(COMPLIANCE COLLECTION [^<]*)<").matcher(page);
        assertTrue(page, link.find());
        String job = link.group(2);
        page = get(link.group(1).replace("&amp;", "&"));
        Matcher run = Pattern.compile("href=\"/em(/console/jobs/runDetails\\?[^\"]*)\">" + Pattern.quote(job) + "<").matcher(page);
        assertTrue(page, run.find());
        page = get(run.group(1).replace("&amp;", "&"));
        Matcher exec = Pattern.compile("href=\"/em(/console/jobs/results\\?execId=[^\"]*)\"").matcher(page);
        assertTrue(page, page.contains("Job Run: " + job) && exec.find());
        page = get(exec.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("Execution: ") && page.contains("<dd>" + job + "</dd>"));
        // the mobile jobs list, its row chosen: its execution
        page = get("/console/jobs/em2go/jobsTable");
        page = submit(page, "Jobs", "jobsTable:selected=" + ConsoleHost.row(page, "jobsTable:jobName", job), "event=viewDetails");
        assertTrue(page, page.contains("<dd>" + job + "</dd>") && page.contains("<dd>GatherComplianceInfo</dd>"));
        removePatchingGroup("patched_app");
    }

    @Test
    public void aPatchingGroupsReviewSortsItsRepositoriesAndBackDrawsTheScheduleChosen() throws Exception
    {
        // linux_servers configured with a second repository (a row added) and its scripts and schedule (complChkBx), a schedule
        // every 2 days: the review's repositories sorted ascending by URL, then back to the schedule, which holds the 2 days
        // and goes on to the review again
        String page = submit(get("/console/ecm/hostpatch/groupsHome"), "configure", "event=configure");
        page = submit(submit(page, "continue", "event=continue"), "continue", "event=addRows");
        page = submit(page, "continue", "repURLTable:repURL:1=http://127.0.0.1:9/yum/el5/i386", "complChkBx=on", "event=continue");
        page = submit(submit(submit(page, "continue", "event=continue"), "continue", "event=continue"), "continue", "repeatInterval=2",
                      "event=continue");
        assertTrue(page, page.contains("Edit Group linux_servers: Review"));
        page = submit(page.substring(page.lastIndexOf("<form", page.indexOf("name=\"source\" value=\"repURLTable\""))), "sort", "value=1",
                      order(page, "ascending"), "event=sort");
        assertTrue(page, page.contains("<tr><td>2</td><td>http://127.0.0.1:9/yum/el5/i386</td></tr><tr><td>1</td>"
                                       + "<td>http://127.0.0.1:9/yum/el5/x86_64</td></tr>"));
        page = submit(page, "back", "event=back");
        assertTrue(page, page.contains("Edit Group linux_servers: Schedule") && page.contains("name=\"repeatInterval\" value=\"2\""));
        page = submit(page, "continue", "event=continue");
        assertTrue(page, page.contains("Edit Group linux_servers: Review") && page.contains("<dt>scheduleInfo</dt><dd>Every 2 Days"));
        submit(page, "cancel", "event=cancel");
    }

    @Test
    public void aChannelOpensFromItsLinkAndItsDetailsSortAndPageAsDrawn() throws Exception
    {
        // el4_i386_oracle's link on the channels page: its details, its packages sorted descending by name and paged from row 1,
        // then refreshed
        Matcher link = Pattern.compile("<a href=\"/em(/console/ecm/hostpatch/ulnChannelDetails[^\"]*)\">el4_i386_oracle</a>")
                              .matcher(get("/console/ecm/hostpatch/ulnChannelsHome"));
        assertTrue(link.find());
        String page = get(link.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains(" (SYSMAN) - ULN Channel Details: staging1.example: el4_i386_oracle</h1>"));
        page = submit(submit(page, "sort", order(page, "descending"), "event=sort"), "goto", "event=goto");
        assertTrue(page, Pattern.compile("<dt>pkgsTableRows</dt><dd><table.*<td>samba</td>.*<td>libpng</td>.*<td>kernel</td>.*<td>Imagemagic</td>.*"
                                         + "<dt>skipPkgsTableColHeaders").matcher(page).find());
        // its Refresh, as drawn after them, reads the channel again, each table by its name as the bean loads them
        page = submit(page, "refresh", "event=refresh");
        assertTrue(page, page.contains(" (SYSMAN) - ULN Channel Details: staging1.example: el4_i386_oracle</h1>")
                         && !page.contains("No Channel Specified") && Pattern.compile("<dt>pkgsTableRows</dt><dd><table.*<td>Imagemagic</td>.*"
                         + "<td>kernel</td>.*<td>libpng</td>.*<td>samba</td>.*<dt>skipPkgsTableRows</dt><dd><table.*<td>doom</td>.*"
                         + "<td>needForSpeed</td>.*<td>quake</td>").matcher(page).find());
    }

    // A new host patching group of apphost2 (freed: linux_servers configured with dbhost1 only), its repository the
    // sample URL, the credentials step posted with the fields given: the groups page after its finish.
    private static String newPatchingGroup(String name, String... creds) throws Exception
    {
        String page = submit(get("/console/ecm/hostpatch/groupsHome"), "configure", "event=configure");
        page = submit(page, "continue", "targetSelShuttle:leading:items=apphost2.example.com",
                      "targetSelShuttle:trailing:items=dbhost1.example.com", "event=continue");
        submit(submit(submit(page, "continue", "event=continue"), "continue", "event=continue"), "finish", "event=finish");
        page = submit(get("/console/ecm/hostpatch/groupsHome"), "add", "event=add");
        page = submit(page, "continue", "groupName=" + name, "maturity=stable", "targetSelShuttle:trailing:items=apphost2.example.com", "event=continue");
        page = submit(page, "continue", "repURLTable:length=1", "repURLTable:repURL:0=http://127.0.0.1:9/yum/el5/x86_64", "event=continue");
        String[] given = java.util.Arrays.copyOf(creds, creds.length + 1);
        given[creds.length] = "event=continue";
        return submit(submit(page, "continue", given), "finish", "event=finish");
    }

    // A host patching group removed from the groups page, its row chosen.
    private static void removePatchingGroup(String name) throws Exception
    {
        String groups = get("/console/ecm/hostpatch/groupsHome");
        String row = groups.replaceAll("(?s).*name=\"groupsTable:groupName:(\\d+)\" value=\"" + name + "\".*", "$1");
        String page = submit(submit(groups, "remove", "groupsTable:selected=" + row, "event=remove"), null, "event=cfm_yes");
        assertTrue(page, page.contains("Group " + name + " Sucessfully removed"));
    }

    @Test
    public void packagesRolledBackThroughTheUndoWizardPostedAsDrawnAreSubmittedAsAJob() throws Exception
    {
        // each step as drawn: the action chosen, openssh's row ticked with its older version, the group's row ticked,
        // the hosts' credentials sorted by host, descending (the table's goto and sort drawn as its controls: its name
        // the source), the preferred credentials checked (goto the step drawn chosen, the next), no scripts; linux_servers
        // configured with both Linux hosts first (other tests leave it with dbhost1 alone)
        String page = submit(get("/console/ecm/hostpatch/groupsHome"), "configure", "event=configure");
        page = submit(page, "continue", "targetSelShuttle:trailing:items=dbhost1.example.com;apphost2.example.com", "event=continue");
        submit(submit(submit(page, "continue", "event=continue"), "continue", "event=continue"), "finish", "event=finish");
        page = submit(get("/console/ecm/hostpatch/undoPatchingAction?event=reset"), "continue", "actionRdBtn=rollbackPkgs", "event=continue");
        page = submit(submit(page, "continue", "pkgsTable:selected:0=on", "event=continue"), "continue", "hostHGrid:selected:1=on", "event=continue");
        page = submit(page, "sort", order(page, "descending"), "event=sort");
        assertTrue(page, page.contains("source <label><input type=\"radio\" name=\"source\" value=\"setCred\" checked>")
                         && page.matches("(?s).*dbhost1\\.example\\.com <label>setCred.*apphost2\\.example\\.com <label>setCred.*"));
        page = submit(submit(page, "continue", "event=goto"), "continue", "event=continue");
        assertTrue(page, page.contains("<td>openssh</td><td>0:4.3p2-36</td>") && page.contains("Hosts Selected) <label>node"));
        page = submit(page, "finish", "event=finish");
        assertTrue(page, page.contains("The following Undo Host Patching Job has been submitted"));
    }

    @Test
    public void aHostsRowExpandedAndAStepChangedInTheEnforceWizardKeepTheTickedRowsToItsJob() throws Exception
    {
        // the tree's form as drawn: dbhost1's row expanded (its ticks posted with it) shows its out-of-date openssh ticked;
        // the step drawn chosen (the next, credentials) goes on with them; on the review, dbhost1's row expanded shows
        // openssh; the finish submits the patching job for openssh on dbhost1
        String page = submit(get("/console/ecm/hostpatch/enfCompliancePkgs?grpGuid=linux_servers&event=reset"), "continue",
                             "node=1", "event=expand");
        assertTrue(page, page.contains("openssh <label>hostHGrid:selected:2 <input type=\"checkbox\" name=\"hostHGrid:selected:2\" value=\"on\" checked>"));
        page = submit(page, "continue", "event=goto");
        page = submit(submit(submit(page, "continue", "event=continue"), "continue", "event=continue"), "expand", "event=expand");
        assertTrue(page, page.contains("Packages Selected) <label>node <input type=\"radio\" name=\"node\" value=\"1\" checked></label> openssh "));
        page = submit(page, "finish", "event=finish");
        assertTrue(page, page.contains("The following Emergency Patching Job has been submitted"));
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        String job = page.replaceAll("(?s).*>(EMERGENCY PATCHING [^<]*)</a>.*", "$1");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("select string_agg(distinct p.parameter_name || '=' || p.scalar_value, ',') "
                                            + "from mgmt_job j join mgmt_job_parameter p on p.job_id = j.job_id where j.job_name = '" + job
                                            + "' and p.parameter_name in ('pkgsToUpdate', 'targetName')"))
        {
            assertTrue(rs.next());
            assertEquals("pkgsToUpdate=openssh,targetName=dbhost1.example.com", rs.getString(1));
        }
    }

    @Test
    public void theEnforceWizardsReviewDrawsTheHostsPasswordAsASecretAndItsJobTakesIt() throws Exception
    {
        // dbhost1's own credentials typed on the credentials step: the review draws its password masked, the finish's job has it
        String page = submit(get("/console/ecm/hostpatch/enfCompliancePkgs?grpGuid=linux_servers&event=reset"), "continue", "event=continue");
        page = submit(page, "continue", "credsToUse=2", "overridenCredType=eachHost", "setCred:userName:0=patcher",
                      "setCred:password:0=secret2", "setCred:cfmPassword:0=secret2", "event=continue");
        page = submit(page, "continue", "event=continue");
        assertTrue(page, page.contains("<td>dbhost1.example.com</td><td>patcher</td><td>******</td>") && !page.contains("secret2"));
        page = submit(page, "finish", "event=finish");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("select string_agg(decrypt(v.credential_value), ',' order by v.credential_set_column) from mgmt_job j "
                 + "join mgmt_job_credentials jc on jc.job_id = j.job_id join mgmt_credentials2 v on v.credential_guid = jc.credential_guid "
                 + "where j.job_name = '" + page.replaceAll("(?s).*>(EMERGENCY PATCHING [^<]*)</a>.*", "$1") + "'"))
        {
            assertTrue(rs.next());
            assertEquals("secret2,patcher", rs.getString(1));
        }
    }

    @Test
    public void thePatchSiteRefreshJobSendsTheSitesCredentials() throws Exception
    {
        // a patch site on this machine that asks for the credentials (realm Metalink): it knows the test patch the
        // setup page checks with, and records each request with its Authorization header
        java.util.List<String> asked = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", x -> {
            String auth = x.getRequestHeaders().getFirst("Authorization");
            asked.add(x.getRequestURI() + " " + auth);
            byte[] body = (x.getRequestURI().toString().contains("query_patches")
                           ? "<results><patch><date>01-Jan-2007</date><bug>1390304</bug><type>patch</type></patch></results>" : "<results></results>").getBytes();
            x.getResponseHeaders().add(auth == null ? "WWW-Authenticate" : "Content-Type", auth == null ? "Basic realm=\"Metalink\"" : "text/xml");
            x.sendResponseHeaders(auth == null ? 401 : 200, auth == null ? -1 : body.length);
            if (auth != null)
                x.getResponseBody().write(body);
            x.close();
        });
        site.start();
        try
        {
            // the patching setup saved with the site and its credentials schedules the refresh job
            String saved = submit(get("/console/ecm/patch/patchConfigParams"), null, "metalinkUsername=jsmith@example.com",
                                  "metalinkPassword=s3cret", "metalinkURL=http://127.0.0.1:" + site.getAddress().getPort(), "threshold=700",
                                  "isValidation=true", "event=setConfigParams");
            assertTrue(saved, saved.contains("<dt>rfmDesc</dt><dd>Job has been successfully scheduled</dd>"));
            // its step reads the site's tables with the credentials
            String products = "/ARULink/XMLAPI/download_seed_data?table=aru_products ";
            for (int i = 0; i < 120 && asked.stream().noneMatch(r -> r.startsWith(products)); i++)
                Thread.sleep(500);
            assertTrue(asked.toString(), asked.contains(products + "Basic " + java.util.Base64.getEncoder().encodeToString("jsmith@example.com:s3cret".getBytes())));
        }
        finally
        {
            site.stop(0);
        }
    }

    /** Where the page's form posts (from the context root). */
    private static String action(String page)
    {
        return page.replaceAll("(?s).*<form method=\"post\" action=\"/em([^\"]*)\".*", "$1");
    }

    @Test
    public void refreshingAHostsConfigurationShowsWhatItsAgentCollectedOnThisMachine() throws Exception
    {
        // dbhost1's agent is the stand-in on this machine; it sends the configuration it collects to the console's
        // receiver, whose loader captures it as dbhost1's current configuration
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "dbhost1.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'dbhost1.example.com'");
            try
            {
                String hardware = "/console/ecm/track/hc/view/hardware$type=host$target=dbhost1.example.com?event=doLoad";
                HttpURLConnection refresh = (HttpURLConnection)new URL(ConsoleHost.url(
                    "/console/ecm/refreshConfig?event=doRefresh&target=dbhost1.example.com&type=host&configType=host_configuration"
                    + "&cancelUrl=" + URLEncoder.encode("/em" + hardware, "UTF-8"))).openConnection();
                String page = new String(refresh.getInputStream().readAllBytes(), "UTF-8");
                assertTrue(page, page.contains("The Host configuration is now being collected"));
                String progress = refresh.getURL().getPath().substring("/em".length());
                String id = page.replaceAll("(?s).*name=\"ipMsgID\" value=\"([^\"]*)\".*", "$1");
                // its Refresh leads, once the collection is taken, back to the hardware page, which shows the new
                // configuration when the loader has captured it: this machine's memory
                long kb = Long.parseLong(new String(Files.readAllBytes(Paths.get("/proc/meminfo"))).replaceAll("(?s)^MemTotal:\\s*(\\d+).*", "$1"));
                String memory = "<dt>memorySize</dt><dd>" + kb / 1024 + "</dd>";
                for (int i = 0; i < 60 && !page.contains(memory); i++)
                {
                    Thread.sleep(500);
                    page = page.contains("progressForm") ? post(progress, "event=refresh&ipMsgID=" + id) : get(hardware);
                }
                assertTrue(page, page.contains(memory) && page.contains("<dt>systemConfiguration</dt><dd>" + System.getProperty("os.arch")));
            }
            finally
            {
                // dbhost1's sample configuration is current again for the other tests
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where target_name = 'dbhost1.example.com' and is_current = 'Y'");
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'Y' where snapshot_guid = hextoraw('5A000000000000000000000000000001')");
                st.executeQuery("select cpf_policy.setup_cpf_for_named_host('dbhost1.example.com')").close();
                agent.stop();
            }
        }
    }

    @Test
    public void aHostsRefreshesRecordTheirChangesInItsHistory() throws Exception
    {
        // dbhost1's agent the stand-in on this machine: its configuration refreshed, its memory changed in the repository,
        // refreshed again: the history's search lists the memory's change back to this machine's
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "dbhost1.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'dbhost1.example.com'");
            try
            {
                String first = refreshConfiguration(st, "5A000000000000000000000000000001");
                st.executeUpdate("update mgmt_hc_hardware_master set memory_size_in_mb = 1 where snapshot_guid = hextoraw('" + first + "')");
                refreshConfiguration(st, first);
                long mb = Long.parseLong(new String(Files.readAllBytes(Paths.get("/proc/meminfo"))).replaceAll("(?s)^MemTotal:\\s*(\\d+).*", "$1")) / 1024;
                String history = get("/console/ecm/history/configHistory?event=doLoad&target=dbhost1.example.com&type=host"
                                     + "&snapshot=host_configuration&interval=60&groupby=1");
                assertTrue(history, history.contains("<td>Memory Size (MB)</td><td>" + mb + "</td><td>1</td>"));
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where target_name = 'dbhost1.example.com' and is_current = 'Y'");
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'Y' where snapshot_guid = hextoraw('5A000000000000000000000000000001')");
                st.executeQuery("select cpf_policy.setup_cpf_for_named_host('dbhost1.example.com')").close();
                st.executeUpdate("delete from mgmt_delta_snap where new_left_snapshot_guid <> hextoraw('5A000000000000000000000000000001')");
                st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where target_name = 'dbhost1.example.com'");
                agent.stop();
            }
        }
    }

    @Test
    public void aHostsRefreshRebuildsItsCriticalPatchAdvisoriesFromItsNewConfiguration() throws Exception
    {
        // dbhost1's configuration refreshed by its agent, the stand-in on this machine, which has no software home: the
        // deployments page counts no advisory, and the advisories page lists none
        Pattern count = Pattern.compile("Patch Advisories</span></td><td[^>]*>(?:<table><tr><td>)?<[^>]*>(\\d+)<");
        String page = get("/console/functions");
        Matcher before = count.matcher(page);
        assertTrue(page, before.find() && before.group(1).equals("1"));
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "dbhost1.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'dbhost1.example.com'");
            try
            {
                refreshConfiguration(st, "5A000000000000000000000000000001");
                page = get("/console/functions");
                Matcher after = count.matcher(page);
                assertTrue(page, after.find() && after.group(1).equals("0"));
                page = get("/console/ecm/patch/critical/patchAdvisories?event=doLoad");
                assertTrue(page, page.contains("<h1>Critical Patch Advisories</h1>") && !page.contains("CPU-2027-01"));
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where target_name = 'dbhost1.example.com' and is_current = 'Y'");
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'Y' where snapshot_guid = hextoraw('5A000000000000000000000000000001')");
                st.executeQuery("select cpf_policy.setup_cpf_for_named_host('dbhost1.example.com')").close();
                st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where target_name = 'dbhost1.example.com'");
                agent.stop();
            }
        }
    }

    @Test
    public void aHistoryRowLinksToTheDetailsOfItsChange() throws Exception
    {
        // dbhost1's history: its memory's change links to its details, the old and the new value
        Matcher row = Pattern.compile("<td>Memory Size \\(MB\\)</td><td>8192</td><td>4096</td><td><a href=\"/em([^\"]*)\">")
                             .matcher(get("/console/ecm/history/configHistory?event=doLoad&target=dbhost1.example.com&type=host"
                                          + "&snapshot=host_configuration&interval=60&groupby=1"));
        assertTrue(row.find());
        String page = get(row.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<dt>header</dt><dd>Memory Size (MB)</dd><dt>newprompt</dt><dd>New Value</dd><dt>oldtext</dt>"
                                       + "<dd>4096</dd><dt>newtext</dt><dd>8192</dd>"));
        // the details draw their own one control, which fetches the change again: the same values
        assertEquals(1, page.split("<form ").length - 1);
        page = submit(page, "doDetail", "event=doDetail");
        assertTrue(page, page.contains("<dt>pageHeader</dt><dd>History Record Details</dd>")
                         && page.contains("<dt>oldtext</dt><dd>4096</dd><dt>newtext</dt><dd>8192</dd>"));
    }

    @Test
    public void aCollectorTargetsPageSortedAndPagedAsDrawnShowsItsValuesAgain() throws Exception
    {
        // csa_collector, linked from All Targets: its host and upload directory; its sort and goto show them again
        Matcher link = Pattern.compile("<a href=\"/em(/console/target/CSACollector[^\"]*)\">csa_collector</a>")
                              .matcher(get("/console/targets$ctxType=All_20Targets"));
        assertTrue(link.find());
        String page = get(link.group(1).replace("&amp;", "&")), again = page;
        for (String event : new String[] { "sort", "goto" })
        {
            again = submit(page, event, "event=" + event);
            assertTrue(again, again.contains("<dt>hostName</dt><dd>apphost2.example.com</dd>")
                              && again.contains("<dt>uploadDir</dt><dd>/u01/app/csa/receive</dd>"));
        }
        // its sort pressed as drawn after logging out and in again, the new session caching none of its values (as after five
        // minutes unvisited): they are read again
        get("/console/logon/logoff?event=load");
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        again = submit(again, "sort", "event=sort");
        assertTrue(again, again.contains("<dt>hostName</dt><dd>apphost2.example.com</dd>")
                          && again.contains("<dt>uploadDir</dt><dd>/u01/app/csa/receive</dd>"));
    }

    @Test
    public void aSavedConfigurationViewedFromItsRowDrawsItsOperatingSystemsRows() throws Exception
    {
        // dbhost1's configuration saved before its upgrade, viewed from its row of the saved configurations: its operating
        // system then, and its packages' count linked to them; no value drawn as an object's name (its blocks' list, which
        // starts with the configuration itself, draws the other blocks)
        Matcher row = Pattern.compile("<a href=\"/em([^\"]*)\">[^<]*</a></td><td><a [^>]*>dbhost1.example.com</a></td><td>Host</td>"
                                      + "<td>[^<]*</td><td>Before the memory upgrade<").matcher(get("/console/ecm/config/savedConfig"));
        assertTrue(row.find());
        String view = get(row.group(1));
        assertTrue(view, view.contains("<td>Operating System</td><td>0</td><td></td><td></td><td>Enterprise Linux 5 Update 3</td>")
                         && view.contains("<td>Packages</td><td>1</td><td></td><td><a href=\"/em/console/ecm/track/hc/view/osComponents$snapshotguid="
                                          + "5A000000000000000000000000000002$type=host$target=dbhost1.example.com?osComponentType=Package")
                         && view.contains("<tr><td>osDisplay</td><td>Operating System</td>")
                         && !Pattern.compile("\\w@\\p{XDigit}+<").matcher(view).find());
    }

    @Test
    public void aHostsOwnConfigurationComparedWithItsSavedOneAndAnotherHostsDrawsBothSides() throws Exception
    {
        // dbhost1's configuration refreshed by its agent, the stand-in on this machine
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "dbhost1.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'dbhost1.example.com'");
            try
            {
                refreshConfiguration(st, "5A000000000000000000000000000001");
                // its saved configuration, chosen on its row, compared with its latest (the second step's row 1): both operating systems
                String saved = get("/console/ecm/config/savedConfig");
                String row = saved.replaceAll("(?s).*name=\"savedConfigResult:selected\" value=\"(\\d+)\"></td><td><a [^>]*"
                                              + "5A000000000000000000000000000002.*", "$1");
                String summary = submit(submit(saved, "view", "savedConfigResult:selected=" + row, "event=compare"), "compare",
                                        "latestConfigResult:selected=1", "event=compare");
                Matcher os = Pattern.compile("<a href=\"/em(/console/ecm/track/hc/compare/osGeneral[^\"]*)\">").matcher(summary);
                assertTrue(summary, os.find());
                String page = get(os.group(1).replace("&amp;", "&"));
                assertTrue(page, page.contains("<dt>lhsOS</dt><dd>Enterprise Linux 5 Update 3</dd>")
                                 && Pattern.compile("<dt>rhsOS</dt><dd>[^<]+</dd>").matcher(page).find());
                // its latest (the first step's row 1) compared with apphost2's (the second's row 0): both hosts' hardware
                summary = submit(submit(get("/console/ecm/config/compare/compareWizFirstConfig"), "continue", "latestConfigResult:selected=1",
                                        "event=continue"), "compare", "latestConfigResult:selected=0", "event=compare");
                Matcher hardware = Pattern.compile("<a href=\"/em(/console/ecm/track/hc/compare/hardware[^\"]*)\">").matcher(summary);
                assertTrue(summary, hardware.find());
                page = get(hardware.group(1).replace("&amp;", "&"));
                assertTrue(page, page.contains("<td>AuthenticAMD</td>") && !page.contains("Error showing comparison properties"));
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where target_name = 'dbhost1.example.com' and is_current = 'Y'");
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'Y' where snapshot_guid = hextoraw('5A000000000000000000000000000001')");
                st.executeQuery("select cpf_policy.setup_cpf_for_named_host('dbhost1.example.com')").close();
                st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where target_name = 'dbhost1.example.com'");
                agent.stop();
            }
        }
    }

    // dbhost1's configuration refreshed as its pages' Refresh does (by its agent): the GUID of its current one, once it is no
    // longer the one given.
    private static String refreshConfiguration(Statement st, String current) throws Exception
    {
        get("/console/ecm/refreshConfig?event=doRefresh&target=dbhost1.example.com&type=host&configType=host_configuration&cancelUrl="
            + URLEncoder.encode("/em/console/ecm/track/hc/view/hardware$type=host$target=dbhost1.example.com?event=doLoad", "UTF-8"));
        String guid = current;
        for (int i = 0; i < 60 && guid.equals(current); i++, Thread.sleep(500))
            try (ResultSet rs = st.executeQuery("select rawtohex(snapshot_guid) from mgmt_ecm_snapshot where target_name = 'dbhost1.example.com' "
                                                + "and snapshot_type = 'host_configuration' and is_current = 'Y'"))
            {
                guid = rs.next() ? rs.getString(1) : current;
            }
        assertTrue(guid, !guid.equals(current));
        return guid;
    }

    @Test
    public void aPatchChosenOnItsRowIsUncertifiedAndCertifiedAgain() throws Exception
    {
        // the certified patches, 7150470 on its row chosen as drawn
        String page = submit(get("/console/ecm/patch/patchValidation"), null, "event=unCertify");
        assertTrue(page, page.contains("Patch 7150470 has been successfully invalidated."));
        page = submit(page, null, "event=certify");
        assertTrue(page, page.contains("Patch 7150470 has been successfully validated."));
    }

    @Test
    public void aPatchFilterClearedAndSearchedStaysCleared() throws Exception
    {
        String filtered = submit(get("/console/ecm/patch/patchValidation"), null, "patch=9999", "event=doFilter");
        assertTrue(filtered, !filtered.contains("<td>7150470</td>"));
        String cleared = submit(filtered, null, "patch=", "event=doFilter");
        assertTrue(cleared, !cleared.contains("9999") && submit(cleared, null, "event=doFilter").contains("<td>7150470</td>"));
    }

    @Test
    public void aPatchFileOfOnesOwnAddedFromThePatchCacheIsListedThere() throws Exception
    {
        // the deployments page's View/Upload Patch: the patch cache with the patch downloaded before
        Matcher view = Pattern.compile("href=\"/em(/console/ecm/patch/patchCacheTable)\"").matcher(get("/console/functions"));
        assertTrue(view.find());
        String cache = get(view.group(1));
        assertTrue(cache, cache.contains("<td>7150470</td><td>Patch</td><td></td><td>10.2.0.4</td>"));
        // its link to add a patch file, the form filled in as drawn (the date, family, platform and language as drawn)
        Matcher add = Pattern.compile("<a href=\"/em(/console/ecm/patch/patchCacheAdd[^\"]*)\">").matcher(cache);
        assertTrue(add.find());
        java.nio.file.Path file = Files.createTempFile("p9999001_10204_", ".zip");
        Files.write(file, new byte[] { 'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            try
            {
                String page = submit(get(add.group(1).replace("&amp;", "&")), null, "patchName=9999001", "patchDesc=Our own fix",
                                     "productLov=Database Server", "releaseLov=10.2.0.4", "libraryComponent=on",
                                     "patchFileName=" + file, "event=submitJob");
                // listed in the patch cache with its file downloaded, which the repository holds
                assertTrue(page, page.contains("<td>9999001</td><td>Patch</td><td></td><td>10.2.0.4</td><td>Database Instance</td>"
                                               + "<td>Linux x86-64</td><td>Our own fix</td>")
                                 && page.contains("Patch is uploaded to the patch cache successfully"));
                try (ResultSet rs = st.executeQuery("select manually_posted, file_contents from mgmt_ecm_patch_cache where bug_no = 9999001"))
                {
                    assertTrue(rs.next() && "Y".equals(rs.getString(1)) && java.util.Arrays.equals(Files.readAllBytes(file), rs.getBytes(2)));
                }
            }
            finally
            {
                st.executeUpdate("delete from mgmt_ecm_patch_cache where bug_no = 9999001");
            }
        }
    }

    @Test
    public void aHostAndDirectoryDestinationOfThePatchingWizardIsCheckedOnItsHomesPlatform() throws Exception
    {
        // a 32-bit home of one's own on dbhost1 (its current configuration): the 64-bit patch 7150470 of the patch cache applied
        // to that directory on dbhost1, typed as a Host and Directory destination, is refused with the code's platform check
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, container_location,"
                             + " oui_platform) values (hextoraw('C0000000000000000000000000000032'), hextoraw('5A000000000000000000000000000001'),"
                             + " 'O', 'DbHome_32', '/u01/app/product/10.2.0/db_32', 453)");
            st.executeUpdate("insert into mgmt_inv_component (component_guid, container_guid, name, external_name, version, installed_location,"
                             + " is_top_level) values (hextoraw('C1000000000000000000000000000032'), hextoraw('C0000000000000000000000000000032'),"
                             + " 'oracle.server', 'Database Server', '10.2.0.1.0', '/u01/app/product/10.2.0/db_32', 'Y')");
            try
            {
                String page = get("/console/ecm/patch/patchCacheTable");
                page = submit(page, null, "cacheTable:selected=" + ConsoleHost.row(page, "cacheTable:patchId", "7150470"), "event=applySelectedPatch");
                page = submit(page, null, "SEL_DEST_TYPE=OPT_HOSTDIR", "event=handleStoreTypeEvent");
                page = submit(page, null, "selectDestTable:hostName:0=dbhost1.example.com", "selectDestTable:directory:0=/u01/app/product/10.2.0/db_32",
                              "event=stepNext");
                assertTrue(page, page.contains("You have chosen to apply a 64 bit patch which may not be applicable to the following 32 bit ORACLE_HOMEs")
                                 && page.contains("/u01/app/product/10.2.0/db_32"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_inv_component where container_guid = hextoraw('C0000000000000000000000000000032')");
                st.executeUpdate("delete from mgmt_inv_container where container_guid = hextoraw('C0000000000000000000000000000032')");
            }
        }
    }

    @Test
    public void aPatchOfThePatchCacheAppliedThroughThePatchingWizardIsSubmittedAsAJob() throws Exception
    {
        // the deployments page's patching link starts the wizard at its patch step, whose search as drawn gets the
        // support site's error (the sample site names no server)
        Matcher apply = Pattern.compile("href=\"/em(/console/ecm/patch/patchWiz_PatchDeploy)\"").matcher(get("/console/functions"));
        assertTrue(apply.find());
        String page = submit(submit(get(apply.group(1)), null, "event=createNew"), null, "bugNo=7150470", "event=doSearch");
        assertTrue(page, page.contains("Error occurred searching for patches"));
        // its Patch Cache link: 7150470 chosen on its row there
        Matcher cache = Pattern.compile("<a href=\"/em(/console/ecm/patch/patchCacheTable[^\"]*)\">Patch Cache</a>").matcher(page);
        assertTrue(cache.find());
        page = get(cache.group(1));
        // (the event the cache page runs when loaded, event.null, is drawn as no button)
        assertTrue(page, !page.contains("value=\"null\""));
        page = submit(page, null, "cacheTable:selected=" + ConsoleHost.row(page, "cacheTable:patchId", "7150470"), "event=applySelectedPatch");
        // its databases: orcl to patch (still chosen back from the credentials, its release 10.2.0.4.0 the patch's), as the one
        // credential of its home's row, applied (as drawn) now, under a name of one's own
        Matcher orcl = Pattern.compile("<option value=\"(orcl [^\"]*)\">").matcher(page);
        assertTrue(page, orcl.find());
        page = submit(page, null, "targetShuttle:trailing:items=" + orcl.group(1), "event=stepNext");
        page = submit(page, null, "value=2", "event=stepNext");
        assertTrue(page, page.contains("name=\"targetShuttle:trailing:items\"><option value=\"" + orcl.group(1) + "\" selected>"));
        page = submit(page, null, "event=stepNext");
        page = submit(page, null, "credentialsTable:username:0=oracle", "credentialsTable:password:0=secret", "event=stepNext");
        page = submit(submit(page, null, "event=stepNext"), null, "jobName=PATCH ORCL", "event=stepNext");
        assertTrue(page, page.contains("<dt>desc</dt><dd>Apply 7150470 to orcl</dd>")
                         && page.contains("<td>orcl</td><td>/em/ecm/images/oracle_sysman_database.gif</td>"));
        page = submit(page, null, "event=finish");
        // the job submitted, named; View Job leads to its execution, the return to the deployments page it was started from
        assertTrue(page, page.contains("<h1>Job Submitted</h1>") && page.contains("<dt>jobName</dt><dd>PATCH ORCL</dd>"));
        String job = submit(page, null, "event=gotoJobsTable");
        assertTrue(job, job.contains("Execution: dbhost1.example.com</h1>") && job.contains("<dt>jobName</dt><dd>PATCH ORCL</dd>"));
        assertTrue(submit(page, null, "event=returnToCaller").contains("<h1>Oracle Enterprise Manager (SYSMAN) - Deployments</h1>"));
        // the job on dbhost1 with the patch and the credentials given; its agent step ends as the code names no script for it
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            try (ResultSet rs = st.executeQuery("select j.job_type, t.target_name, (select array_to_string(vector_value, ',') from mgmt_job_parameter p "
                     + "where p.job_id = j.job_id and p.parameter_name = 'ARU_ID' limit 1), (select decrypt(v.credential_value) from mgmt_job_credentials jc "
                     + "join mgmt_credentials2 v on v.credential_guid = jc.credential_guid where jc.job_id = j.job_id and v.credential_set_column = 'OHUsername') "
                     + "from mgmt_job j join mgmt_job_target jt on jt.job_id = j.job_id join mgmt_targets t on t.target_guid = jt.target_guid "
                     + "where j.job_name = 'PATCH ORCL'"))
            {
                assertTrue(rs.next());
                assertEquals("PatchStandaloneDatabaseTargets dbhost1.example.com 10254093 oracle",
                             rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4));
            }
            String done = null;
            for (int i = 0; i < 600 && (done == null || done.matches("(?s)[12]:.*")); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select e.status || ':' || coalesce(o.output, '') from mgmt_job j join mgmt_job_exec_summary e "
                         + "on e.job_id = j.job_id left join mgmt_job_history h on h.execution_id = e.execution_id left join mgmt_job_output o "
                         + "on o.output_id = coalesce(h.error_id, h.output_id) where j.job_name = 'PATCH ORCL'"))
                {
                    done = rs.next() ? rs.getString(1) : null;
                }
            assertEquals("3:Param remoteCommand not provided", done);
        }
    }

    @Test
    public void theAdvisoriesHomesAndThePatchingGroupsArePagedAndSortedAsDrawn() throws Exception
    {
        // each table's goto as drawn (the row to start at, 1) and sort (its first column, its order)
        String page = submit(submit(get("/console/ecm/patch/cpf/affectedHomes"), "sort", "event=sort"), "goto", "event=goto");
        assertTrue(page, page.contains("<td>/u01/app/product/10.2.0/db_1 (DbHome_1)</td>"));
        page = submit(submit(get("/console/ecm/hostpatch/groupsHome"), "sort", "event=sort"), "goto", "event=goto");
        assertTrue(page, page.contains("linux_servers"));
        // the compliance history, reached by the patching home's link (as its wizards' are drawn), refreshed for the last 31
        // days: its sort and goto as drawn keep the 31 days chosen
        String home = get("/console/ecm/hostpatch/complianceHome");
        Matcher history = Pattern.compile("<dt>complianceHistoryDest</dt><dd><a href=\"/em([^\"]*)\">").matcher(home);
        assertTrue(home, history.find()
                         && home.contains("<dt>undoPatchingWizDest</dt><dd><a href=\"/em/console/ecm/hostpatch/undoPatchingAction?event=reset\">"));
        page = submit(get(history.group(1)), "refreshChart", "filter=31", "event=refresh");
        page = submit(submit(page, "sort", "event=sort"), "goto", "event=goto");
        assertTrue(page, page.contains("<option value=\"31\" selected>Last 31 Days</option>") && page.contains("<td>linux_servers</td>"));
    }

    @Test
    public void aHostsConfigurationSavedToTheRepositoryAsDrawnIsShownWithItsSoftwareHome() throws Exception
    {
        // dbhost1's current configuration, to the repository (the choice drawn chosen), with a description of its own
        submit(get("/console/ecm/track/saveConfig?target=dbhost1.example.com&type=host"), "ok",
               "descriptionName=AFTER THE PATCHES", "event=ok");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        String saved = "";
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            for (int i = 0; i < 20 && saved.isEmpty(); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select target_name from mgmt_ecm_snapshot where description = 'AFTER THE PATCHES'"))
                {
                    saved = rs.next() ? rs.getString(1) : "";
                }
        }
        assertEquals("dbhost1.example.com", saved);
        // viewed from its row of the saved configurations, which shows when it was saved: its software home, with the
        // product the patch set raised
        Matcher row = Pattern.compile("<a href=\"/em([^\"]*)\">[^<]*</a></td><td><a [^>]*>dbhost1.example.com</a></td>"
                                      + "<td>Host</td><td>[A-Z][a-z]{2} \\d{1,2}, \\d{4}, \\d{1,2}:\\d{2}:\\d{2} [AP]M [^<]*</td>"
                                      + "<td>AFTER THE PATCHES<").matcher(get("/console/ecm/config/savedConfig"));
        assertTrue(row.find());
        String view = get(row.group(1));
        assertTrue(view, view.contains("<td>Database Server 10.2.0.4.0</td>") && view.contains("<td>/u01/app/product/10.2.0/db_1 (DbHome_1)</td>"));
    }

    @Test
    public void aClientsConfigurationAndAGroupsMembersSavedAsDrawnAreListedAsSavedAndDeleted() throws Exception
    {
        try
        {
            // laptop7's configuration saved from its view (Save, then OK as drawn with a description of its own)
            String page = submit(submit(get("/console/ecm/generic/view?event=doLoad&target=csa_client_laptop7&type=oracle_csa_client"
                                            + "&snapshotType=client_config&configGuid=CA000000000000000000000000000001"), "saveEvent",
                                        "event=saveEvent"), "ok", "descriptionName=LAPTOP7 KEPT", "event=ok");
            for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
                page = submit(page, null, "event=refresh");
            String saved = get("/console/ecm/config/savedConfig");
            assertTrue(saved, Pattern.compile(">csa_client_laptop7</a></td><td>Client</td><td>[^<]+</td><td>LAPTOP7 KEPT<").matcher(saved).find());
            // deleted from its row there (Delete, Yes): no longer listed
            String row = saved.replaceAll("(?s).*name=\"savedConfigResult:selected\" value=\"(\\d+)\"[^>]*></td><td>[^<]*</td><td><a [^>]*>"
                                          + "csa_client_laptop7</a></td><td>Client</td><td>[^<]*</td><td>LAPTOP7 KEPT<.*", "$1");
            saved = submit(submit(saved, "view", "savedConfigResult:selected=" + row, "event=delete"), null, "event=cfm_yes");
            assertTrue(saved, saved.contains(">csa_client_laptop7</a>") && !saved.contains("LAPTOP7 KEPT"));
            // prodgroup's, its members' ticked: its two hosts' configurations
            page = submit(get("/console/ecm/track/saveConfig?target=prodgroup&type=composite"), "ok", "descriptionName=PRODGROUP KEPT",
                          "compositeConfigCheck=on", "event=ok");
            for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
                page = submit(page, null, "event=refresh");
            assertTrue(page, page.contains("Configurations for All of 2 members of Group prodgroup saved successfully"));
            saved = get("/console/ecm/config/savedConfig");
            assertTrue(saved, Pattern.compile(">apphost2.example.com</a></td><td>Host</td><td>[^<]+</td><td>PRODGROUP KEPT<").matcher(saved).find()
                              && Pattern.compile(">dbhost1.example.com</a></td><td>Host</td><td>[^<]+</td><td>PRODGROUP KEPT<").matcher(saved).find());
        }
        finally
        {
            String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
            try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
                 Statement st = c.createStatement())
            {
                st.executeUpdate("update mgmt_ecm_gen_snapshot set is_current = 'D' where description = 'LAPTOP7 KEPT'");
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where description = 'PRODGROUP KEPT'");
            }
        }
    }

    @Test
    public void aHostsCurrentConfigurationViewedFromItsConfigurationSectionShowsItsHardware() throws Exception
    {
        // the View Configuration link of the configuration section of dbhost1's home page: its current hardware (the
        // memory doubled since its saved configuration)
        Matcher link = Pattern.compile("<a href=\"/em(/console/ecm/generic/view[^\"]*)\">View Configuration</a>")
                              .matcher(get("/console/target/homepage$target=dbhost1.example.com$type=host"));
        assertTrue(link.find());
        String view = get(link.group(1).replace("&amp;", "&"));
        assertTrue(view, view.contains("Memory Size (MB)</td><td>8,192</td>") && view.contains("<span>Example Software</span>"));
    }

    @Test
    public void aHostsConfigurationExportedAndImportedFromItsConfigurationSectionIsListedAsSaved() throws Exception
    {
        // dbhost1's configuration exported by the link its host page draws, kept in a file
        Matcher export = Pattern.compile("<a href=\"/em(/console/ecm/track/export/exportInventory[^\"]*)\">Export to File</a>")
                                .matcher(get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com"));
        assertTrue(export.find());
        java.nio.file.Path file = Files.createTempFile("dbhost1", ".xml");
        Files.write(file, get(export.group(1).replace("&amp;", "&")).getBytes("UTF-8"));
        // the Import Configuration link of the configuration section of its home page; the file chosen on its form, imported
        Matcher link = Pattern.compile("<a href=\"/em(/console/ecm/track/impInventory[^\"]*)\">Import Configuration</a>")
                              .matcher(get("/console/target/homepage$target=dbhost1.example.com$type=host"));
        assertTrue(link.find());
        String page = submit(get(link.group(1).replace("&amp;", "&")), null, "importFile=" + file, "event=startImport");
        Matcher imported = Pattern.compile("hostConfigSummary\\$snapshotguid=([0-9A-F]{32})\\$").matcher(page);
        assertTrue(page, imported.find() && page.contains("<dt>filename</dt><dd>" + file.getFileName() + "</dd>")
                         && page.contains("<dt>memory</dt><dd>8192</dd>"));
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            try
            {
                // listed among the saved configurations, with when it was saved, as dbhost1's configuration page's header links to
                // them by its View Saved Configurations (its other header addresses links too, each by its label)
                String config = get("/console/ecm/track/view/hostConfigSummary$target=dbhost1.example.com$type=host?event=doLoad");
                for (String label : new String[] { "History", "Compare Configuration", "Export to File", "Save" })
                    assertTrue(config, config.contains("\">" + label + "</a>"));
                assertTrue(config, config.contains("<dt>hwRelatedLinkDest</dt><dd><a href=\"/em/console/"));
                String saved = get(config.replaceAll("(?s).*<a href=\"/em([^\"]*)\">View Saved Configurations</a>.*", "$1").replace("&amp;", "&"));
                assertTrue(saved, Pattern.compile("hostConfigSummary\\$snapshotguid=" + imported.group(1) + "\\$[^<]*</a></td><td><a [^>]*>"
                                                  + "dbhost1.example.com</a></td><td>Host</td><td>[A-Z][a-z]{2} \\d").matcher(saved).find());
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where snapshot_guid = hextoraw('" + imported.group(1) + "')");
            }
        }
    }

    @Test
    public void theDeploymentsPagesLinksAreDrawnWithTheirLabels() throws Exception
    {
        String page = get("/console/functions");
        for (String link : new String[] { "SEARCH_CONFIG\" href=\"/em/console/ecm/search/searchConfiguration\">Search Configuration",
                                          "launchCompareInContext\" href=\"[^\"]*\">Compare Host to Host",
                                          "FUNC_CLONING_HOME\" href=\"[^\"]*\">Clone Oracle Home" })
            assertTrue(page, Pattern.compile("<a id=\"" + link + "</a>").matcher(page).find());
    }

    @Test
    public void aSearchListedOnTheConfigurationSearchPageFindsTheRowsOfItsCriteriaPostedAsDrawn() throws Exception
    {
        Matcher search = Pattern.compile("href=\"/em(/console/ecm/search/searchConfiguration)\"").matcher(get("/console/functions"));
        assertTrue(search.find());
        Matcher fs = Pattern.compile("<a href=\"/em(/console/ecm/search/searchPage\\?SearchType=FSYSTEMS)\">").matcher(get(search.group(1)));
        assertTrue(fs.find());
        // the file systems of the hosts named like dbhost1, through the search's progress page
        String page = submit(get(fs.group(1)), null, "SCPLBL_HOSTNAME0TI=dbhost1", "event=SCPES");
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        assertTrue(page, page.contains("<td><span>/dev/sdb1</span></td><td><span>ext3</span></td><td><span>/u02</span></td>")
                         && !page.contains("apphost2.example.com</a></td>"));
    }

    @Test
    public void aQueryThatFailsOnTheSqlSearchPageDrawsTheDatabasesMessage() throws Exception
    {
        // the file systems search's SQL search, its query replaced by one of a table the repository does not have
        String sql = submit(get("/console/ecm/search/searchPage?SearchType=FSYSTEMS"), "sqlsearch", "event=sqlsearch");
        assertTrue(sql, sql.contains("<td>dbhost1.example.com</td>"));
        String failed = submit(sql, "doSql", "sqlQueryText=select * from no_such_table", "event=doSql");
        assertTrue(failed, failed.contains("<dt>titleText</dt><dd>Database Error</dd><dt>mainText</dt><dd>ERROR: relation &quot;no_such_table&quot; does not exist"));
    }

    @Test
    public void theSqlSearchPageReadsTheRepositoryAndChangesNothing() throws Exception
    {
        // the file systems search's SQL search: a statement of one's own reads, one that deletes is refused and deletes nothing
        String sql = submit(get("/console/ecm/search/searchPage?SearchType=FSYSTEMS"), "sqlsearch", "event=sqlsearch");
        String read = submit(sql, "doSql", "sqlQueryText=select target_name from mgmt$target where target_type = 'host' order by 1", "event=doSql");
        assertTrue(read, read.contains("<td>apphost2.example.com</td>") && read.contains("<td>dbhost1.example.com</td>"));
        String refused = submit(read, "doSql", "sqlQueryText=delete from mgmt$target", "event=doSql");
        assertTrue(refused, refused.contains("<dt>titleText</dt><dd>Database Error</dd><dt>mainText</dt><dd>ERROR: permission denied"));
        read = submit(refused, "doSql", "sqlQueryText=select target_name from mgmt$target where target_type = 'host' order by 1", "event=doSql");
        assertTrue(read, read.contains("<td>apphost2.example.com</td>") && read.contains("<td>dbhost1.example.com</td>"));
    }

    @Test
    public void aConfigurationSearchsResultsAreSortedAndPagedAsDrawnAndItsSqlPageKeepsItsCriteria() throws Exception
    {
        // the file systems of devices named like sd (typed), found through the progress page; sorted by their mount location
        // (column 3) descending as ticked, all shown, and the search's SQL page
        String page = submit(get("/console/ecm/search/searchPage?SearchType=FSYSTEMS"), null, "SCPLBL_RESNAME0TI=sd", "event=SCPES");
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        page = submit(submit(page, "sort", "value=3", order(page, "descending"), "event=sort"), "goto", "value=all", "event=goto");
        assertTrue(page, Pattern.compile("<span>/u02</span>.*<span>/</span>.*<span>/</span>").matcher(page).find());
        String sql = submit(page, "sqlsearch", "event=sqlsearch");
        assertTrue(sql, sql.contains("LIKE NLS_UPPER('%sd%')"));
        // the hosts' registered software sorted by host descending, then (the browser's next request on a connection of its own,
        // the first one's closed) by its installed date (column 4) descending: dbhost1's of Nov 20 before apphost2's of Oct 5
        page = submit(get("/console/ecm/search/searchPage?SearchType=OSREGSW"), null, "event=SCPES");
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        page = submit(page, "sort", "value=0", order(page, "descending"), "event=sort");
        HttpURLConnection closing = (HttpURLConnection)new URL(ConsoleHost.url("/console/ecm/search/searchConfiguration")).openConnection();
        closing.setRequestProperty("Connection", "close");
        closing.getInputStream().readAllBytes();
        page = submit(page, "sort", "value=4", order(page, "descending"), "event=sort");
        assertTrue(page, Pattern.compile("(?s)<span>Nov 20, 2026.*<span>Oct 5, 2026").matcher(page).find());
    }

    @Test
    public void aConfigurationSearchsResultsAreDrawnAgainAtTheAddressItReturnsTo() throws Exception
    {
        // the file systems of devices named like sd found through the progress page; the page opened again at the address the
        // search returns to (its type and id, no event): its three rows drawn again
        String page = submit(get("/console/ecm/search/searchPage?SearchType=FSYSTEMS"), null, "SCPLBL_RESNAME0TI=sd", "event=SCPES");
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        String id = page.replaceAll("(?s).*name=\"SCPNIN\" value=\"([^\"]*)\".*", "$1");
        page = get("/console/ecm/search/searchPage?SearchType=FSYSTEMS&SCPNIN=" + id);
        assertTrue(page, page.contains("name=\"resultTable:length\" value=\"3\"") && page.contains("<td><span>/u02</span></td>"));
    }

    @Test
    public void theOperatingSystemPropertiesSearchComparesValuesAsNumbers() throws Exception
    {
        // the properties whose value is greater than 3000000000, found through the progress page: dbhost1's kernel.shmmax
        // of 4294967295, and not a value that is no number
        String page = submit(get("/console/ecm/search/searchPage?SearchType=OSPROPERTYSETTINGS"), null, "SCPLBL_VALUE0OC=SCPAG",
                             "SCPLBL_VALUE0TI=3000000000", "event=SCPES");
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        assertTrue(page, page.contains("<span>kernel.shmmax</span></td><td><span>4294967295</span>") && !page.contains("kernel.sem")
                         && !page.contains("2147483648"));
    }

    @Test
    public void theProductsSearchListsTheBugsFixedByAHomesInterimPatches() throws Exception
    {
        // the bugs the interim patch 6810189 of dbhost1's home fixes, as its home's inventory gives them; the products of
        // the hosts named like dbhost1 found through the progress page
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_inv_patch_fixed_bug (patch_guid, bug_number) values (hextoraw('C3000000000000000000000000000001'), "
                             + "'7123401'), (hextoraw('C3000000000000000000000000000001'), '7123402')");
            try
            {
                String page = submit(get("/console/ecm/search/searchPage?SearchType=ORACLE_PRODUCTS"), null, "SCPLBL_HOSTNAME0TI=dbhost1",
                                     "event=SCPES");
                for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
                    page = submit(page, null, "event=refresh");
                assertTrue(page, page.contains("<td><span>6810189</span></td><td><span>7123401, 7123402</span></td>"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_inv_patch_fixed_bug where bug_number in ('7123401', '7123402')");
            }
        }
    }

    @Test
    public void aSearchsProgressPageGoesOnByItselfAndTheSearchesLeftThereAreReleasedAtLogout() throws Exception
    {
        // the file systems of the hosts named like dbhost1, Go as drawn: its progress page refreshes itself (a meta refresh at the
        // process's first interval, 2 seconds, to its Refresh's address), which leads on to the results
        String page = submit(get("/console/ecm/search/searchPage?SearchType=FSYSTEMS"), null, "SCPLBL_HOSTNAME0TI=dbhost1", "event=SCPES");
        Pattern refresh = Pattern.compile("<meta http-equiv=\"refresh\" content=\"(\\d+); url=/em(/console/page/progressPage\\?ipMsgID=\\w+&amp;event=refresh)\">");
        Matcher m = refresh.matcher(page);
        assertTrue(page, m.find() && m.group(1).equals("2"));
        for (int i = 0; i < 60 && (m = refresh.matcher(page)).find(); i++, Thread.sleep(500))
            page = get(m.group(2).replace("&amp;", "&"));
        assertTrue(page, page.contains("<td><span>/dev/sdb1</span></td><td><span>ext3</span></td><td><span>/u02</span></td>"));
        // the file systems of devices named like leftbehind, and the policy violations, Go as drawn, each left on its progress page
        // once its query has run (its connection idle in its transaction, the view user's and sysman's): the logout releases both
        submit(get("/console/ecm/search/searchPage?SearchType=FSYSTEMS"), null, "SCPLBL_RESNAME0TI=leftbehind", "event=SCPES");
        submit(get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch"), null, "event=SCPES");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/postgres", System.getenv().getOrDefault("PGUSER", "postgres"),
                                                        System.getenv().getOrDefault("PGPASSWORD", ""));
             Statement st = c.createStatement())
        {
            String held = "select count(*) from pg_stat_activity where state = 'idle in transaction' and (query like '%leftbehind%'"
                          + " or query like 'SELECT LBL_POLICYGUID%')";
            int n = 0;
            for (int i = 0; i < 60 && n < 2; i++, Thread.sleep(n < 2 ? 500 : 0))
                try (ResultSet rs = st.executeQuery(held))
                {
                    n = rs.next() ? rs.getInt(1) : 0;
                }
            assertEquals(2, n);
            get("/console/logon/logoff?event=load");
            try (ResultSet rs = st.executeQuery(held))
            {
                assertTrue(rs.next() && rs.getInt(1) == 0);
            }
        }
    }

    @Test
    public void theOldStyleSearchesHaveNoSearchToRunInANewLoginNorAfterASearchsSqlPage() throws Exception
    {
        // their SQL search opens the SQL page, titled; once the file systems search's SQL page has run its query in the login, their
        // search finds nothing and their SQL search opens the SQL page again
        String page = get("/console/ecm/search/searchIntPatchesInHomes");
        String sql = submit(page, null, "event=doSQLSearch");
        assertTrue(sql, sql.contains("<div id=\"sqlQueryResult\">") && sql.contains("(SYSMAN) - Search Using SQL</dd>"));
        submit(get("/console/ecm/search/searchPage?SearchType=FSYSTEMS"), "sqlsearch", "event=sqlsearch");
        String found = submit(page, null, "event=doSearch");
        assertTrue(found, found.contains("<td>No Search Results found matching the criteria specified. </td>"));
        assertTrue(submit(page, null, "event=doSQLSearch").contains("<div id=\"sqlQueryResult\">"));
    }

    @Test
    public void aHostComparedWithTheSecondChosenAsDrawnLeadsByItsLinksToTheHardwareAndOperatingSystemDetails() throws Exception
    {
        // Compare Host to Host from the Deployments page: dbhost1 (the first step's row 1), then apphost2 (the second's row 0); each
        // step draws its own events, none of the later steps' of the wizard comparing with several hosts
        Matcher compare = Pattern.compile("href=\"/em([^\"]*)\">Compare Host to Host</a>").matcher(get("/console/functions"));
        assertTrue(compare.find());
        String first = get(compare.group(1).replace("&amp;", "&"));
        String page = submit(first, null, "listOfHostTargetsTable:selected=1", "event=continueNext");
        StringBuilder drawn = new StringBuilder();
        for (String step : new String[] { first, page })
        {
            for (Matcher button = Pattern.compile("name=\"event\" value=\"([^\"]*)\"").matcher(step); button.find(); )
                drawn.append(button.group(1)).append(' ');
            drawn.append("/ ");
        }
        assertEquals(first + page, "initialiseComparison continueNext back cancel getListOfHostTargets / "
                                   + "initialiseComparison back cancel getListOfHostTargets goToPageForComparingSnapshots / ", drawn.toString());
        String summary = submit(page, null, "listOfHostTargetsTable:selected=0", "event=goToPageForComparingSnapshots");
        Matcher hardware = Pattern.compile("<a href=\"/em(/console/ecm/track/hc/compare/hardware[^\"]*)\">").matcher(summary);
        Matcher os = Pattern.compile("<a href=\"/em(/console/ecm/track/hc/compare/osGeneral[^\"]*)\">").matcher(summary);
        assertTrue(summary, hardware.find() && os.find());
        page = get(hardware.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<td>Hardware Provider</td><td>GenuineIntel</td><td>Different</td>"));
        page = get(os.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("<td>250 32000 100 128</td><td>kernel.sem</td><td>Only on dbhost1.example.com</td>"));
    }

    @Test
    public void aHostsPolicyAssociationLinksTheHostToItsHomePage() throws Exception
    {
        // the library's search as drawn: Critical Patch Advisories for Oracle Homes' targets link leads to its associations
        // (through the search's progress page), whose host, dbhost1, opens the host's home
        String page = submit(get("/console/ecm/policy/policyRuleLibrary"), null, "event=SCPES");
        Matcher targets = Pattern.compile("<a href=\"/em(/console/ecm/policy/policyAssociations[^\"]*rule=Critical[^\"]*)\">1</a>").matcher(page);
        assertTrue(page, targets.find());
        page = get(targets.group(1).replace("&amp;", "&"));
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        String home = get(link(page, "dbhost1.example.com"));
        assertTrue(home, home.contains("<h1>Host</h1>") && home.contains("<dt>header</dt><dd>Host: dbhost1.example.com</dd>"));
    }

    @Test
    public void aPolicyFoundInTheLibraryHasItsAssociationsSettingsEditedAndStoredAsDrawn() throws Exception
    {
        // the library's search as drawn lists the host's policy and the database's; the latter's targets link leads to
        // its associations (through the search's progress page)
        String page = submit(get("/console/ecm/policy/policyRuleLibrary"), null, "event=SCPES");
        Matcher targets = Pattern.compile("(?s)>Default Passwords</a>.*?<a href=\"/em(/console/ecm/policy/policyAssociations[^\"]*)\">1</a>").matcher(page);
        assertTrue(page, page.contains(">Critical Patch Advisories for Oracle Homes</a>") && targets.find());
        page = get(targets.group(1).replace("&amp;", "&"));
        for (int i = 0; i < 60 && page.contains("name=\"progressForm\""); i++, Thread.sleep(500))
            page = submit(page, null, "event=refresh");
        // orcl's association chosen as drawn: its settings as stored
        String settings = submit(page, null, "event=doManageSettings");
        assertTrue(settings, settings.contains("value=\"enabled\" checked") && settings.contains("<option value=\"normal\" selected>")
                             && settings.contains("name=\"policyParametersList:3:0\" value=\"0\""));
        // orcl's agent (the stand-in, which monitors orcl) takes the settings saved
        java.io.File home = Files.createTempDirectory("agent").toFile();
        Files.write(new java.io.File(home, "targets.xml").toPath(), "<Targets><Target TYPE=\"oracle_database\" NAME=\"orcl\"/></Targets>".getBytes("UTF-8"));
        AgentStandIn agent = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'orcl'");
            try
            {
                page = submit(settings, null, "selPolicyEval=disabled", "selImportance=high", "policyParametersList:3:0=2", "event=doApply");
                assertTrue(page, page.contains("Policy Rule: Default Passwords has been updated.") && page.contains("<td>orcl</td>"));
                settings = submit(page, null, "event=doManageSettings");
                assertTrue(settings, settings.contains("value=\"disabled\" checked") && settings.contains("<option value=\"high\" selected>")
                                     && settings.contains("name=\"policyParametersList:3:0\" value=\"2\""));
            }
            finally
            {
                st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where target_name = 'orcl'");
                st.executeUpdate("update mgmt_policy_assoc set is_enabled = 1");
                st.executeUpdate("insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level,"
                                 + " violation_type, message) select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level,"
                                 + " violation_type, message from mgmt_violations where violation_guid = decode(md5('violation orcl DBSNMP'), 'hex')");
                st.executeUpdate("update mgmt_policy_assoc_eval_summ set total_violations_logged = 1, non_exempt_violations_logged = 1,"
                                 + " max_violation_level = 25 where policy_guid = decode(md5('policy Default Passwords'), 'hex')");
                st.executeUpdate("update mgmt_policy_assoc_cfg set importance = 2 where policy_guid = decode(md5('policy Default Passwords'), 'hex')");
                st.executeUpdate("update mgmt_policy_assoc_cfg_params set crit_threshold = '0'");
                agent.stop();
            }
        }
    }


    @Test
    public void thePatchCachesCriteriaPageOffersNoDetailsWithoutRowsAndTheRefreshJobAsksForNoCommand() throws Exception
    {
        // the patch cache's link to its patch's criteria: the patch shown, with no search's rows no View Details to post
        Matcher link = Pattern.compile("href=\"/em(/console/ecm/patch/patchViewCriteria[^\"]*)\"").matcher(get("/console/ecm/patch/patchCacheTable"));
        assertTrue(link.find());
        String criteria = get(link.group(1).replace("&amp;", "&"));
        assertTrue(criteria, criteria.contains("<dd>View Patch Details: 7150470</dd>") && !criteria.contains("value=\"viewDetails\""));
        // the refresh job of the patching setup page: its parameters page asks for none, no OS command
        String setup = get("/console/ecm/patch/patchConfigParams");
        String create = setup.replaceAll("(?s).*<a href=\"/em([^\"]*)\">aruUpdateDest</a>.*", "$1").replace("&amp;", "&");
        String params = submit(get(create), "createJob", "Name=REFRESH_PATCHES", "event=onParametersSubtab");
        assertTrue(params, params.contains("This job does not require any parameters.") && !params.contains("name=\"command\"")
                           && !params.contains("name=\"args\""));
    }


    @Test
    public void aPolicyViolationsDetailsLinkLeadsToItsDetails() throws Exception
    {
        // from the landing page by drawn links alone, Compliance's Policies: orcl's Default Passwords row names its links as the row
        // reads, its Details to the violation's details (the account), Default Passwords to the rule's settings, orcl to its home;
        // each page's Compliance tab leads back to the row
        String list = get(link(get("/console/home"), "Compliance"));
        String page = get(link(list, "Details"));
        assertTrue(page, page.contains("Policy Violation Details: Default Passwords</h1>") && page.contains(">DBSNMP<"));
        String settings = get(link(list, "Default Passwords")), orcl = get(link(list, "orcl"));
        assertTrue(settings, settings.contains("View Policy Rule Settings: Default Passwords</h1>"));
        assertTrue(orcl, orcl.contains("<h2 id=\"target\">Database Instance: orcl</h2>"));
        for (String back : new String[] { page, settings, orcl })
            assertTrue(back, get(link(back, "Compliance")).contains("<td>Default Passwords</td><td>orcl</td>"));
    }

    /** The address (from the context root) of the page's link of that text. */
    private static String link(String page, String text)
    {
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, link.find());
        return link.group(1).replace("&amp;", "&");
    }


    @Test
    public void thePolicyRuleLibraryIsReachedFromThePolicyViolationsTab() throws Exception
    {
        // the policy violations page's Library tab, followed as drawn: the library, its policies listed
        String list = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        Matcher library = Pattern.compile("<a href=\"/em(/console/ecm/policy/policyRuleLibrary[^\"]*)\">Library</a>").matcher(list);
        assertTrue(list, library.find());
        String page = get(library.group(1).replace("&amp;", "&"));
        assertTrue(page, page.contains("Policy Rule Library</h1>") && page.contains(">Default Passwords</a>"));
    }


    @Test
    public void thePolicyPagesAdvancedSearchLinksCallTheirSearchsForm() throws Exception
    {
        // Policy Violations and its Library, Associations and Errors tabs: each search region's Advanced Search link (the
        // framework's submitForm) posts the form it names with SCPEA: the search's form, so named, holding the search's fields
        String list = get("/console/ecm/policy/policyViolations?target=orcl&type=oracle_database&event=doSearch");
        for (String tab : new String[] { "Violations", "Library", "Associations", "Errors" })
        {
            Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">" + tab + "</a>").matcher(list);
            assertTrue(list, link.find());
            String page = get(link.group(1).replace("&amp;", "&"));
            Matcher advanced = Pattern.compile("<a onclick=\"(submitForm\\('(\\w+)'[^\"]*'SCPEA'[^\"]*)\">Advanced Search</a>").matcher(page);
            assertTrue(page, advanced.find() && Pattern.compile("(?s)<form [^>]*name=\"" + advanced.group(2)
                                                                + "\"[^>]*>(?:(?!</form>).)*name=\"SCPLBL_").matcher(page).find());
            page = script(page, advanced.group(1));
            assertTrue(page, page.contains("Simple Search</a>") && page.contains("name=\"SCPLBL_POLICYRULE_DISPLAY0TI\""));
        }
    }


    @Test
    public void dbhost1sCriticalPatchAdvisoryViolationIsCountedOnItsHomeAndListedOnThePolicyPages() throws Exception
    {
        // dbhost1's home: its policy region counts the advisory orcl's home lacks as a warning, a link to the violations
        // that lists it, whose details link lists the advisory and the home
        String home = get("/console/monitoring/hostOverview$type=host$target=dbhost1.example.com");
        Matcher warning = Pattern.compile("<a href=\"/em(/console/ecm/policy/policyViolations[^\"]*)\"[^>]*title=\" Warning Violations 1\">1</a>")
                                 .matcher(home);
        assertTrue(home, warning.find());
        String list = get(warning.group(1).replace("&amp;", "&"));
        assertTrue(list, list.contains("<td>Critical Patch Advisories for Oracle Homes</td><td>dbhost1.example.com</td>"));
        String details = get(link(list, "Details"));
        assertTrue(details, details.contains("<td><span><a>CPU-2027-01</a></span></td><td><span><a>/u01/app/product/10.2.0/db_1</a></span></td>"));
    }


    @Test
    public void aHostsCollectedConfigurationGivesItsPatchingGroupsComplianceJobItsArchitectureAndPackages() throws Exception
    {
        // apphost2's agent the stand-in on this machine: the refresh wizard's collection takes this machine's configuration
        // (its architecture and installed packages, as the operating system gives them) as apphost2's
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"),
                                              "apphost2.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where target_name = 'apphost2.example.com'");
            try
            {
                submit(get("/console/ecm/track/missingConfig?event=refreshAll"), null, "selectedTargets=apphost2.example.com", "event=refresh");
                boolean collected = false;
                for (int i = 0; i < 60 && !collected; i++, Thread.sleep(500))
                    try (ResultSet rs = st.executeQuery("select 1 from mgmt_ecm_snapshot where target_name = 'apphost2.example.com' and "
                                                        + "is_current = 'Y' and snapshot_guid <> hextoraw('5A000000000000000000000000000003')"))
                    {
                        collected = rs.next();
                    }
                assertTrue(collected);
                // a new patching group of apphost2: its compliance job, due three minutes later, computes each package's
                String page = newPatchingGroup("collected_servers", "credsToUse=0");
                assertTrue(page, page.contains("Group collected_servers has been successfully created."));
                String done = null;
                for (int i = 0; i < 600 && (done == null || done.matches("(?s)[12]:.*")); i++, Thread.sleep(500))
                    try (ResultSet rs = st.executeQuery("select e.status || ':' || coalesce(o.output, '') from mgmt_job j join mgmt_job_exec_summary e "
                             + "on e.job_id = j.job_id left join mgmt_job_history h on h.execution_id = e.execution_id left join mgmt_job_output o "
                             + "on o.output_id = h.output_id where j.job_type = 'GatherComplianceInfo' and j.job_description like '%\"collected_servers\"' "
                             + "order by e.scheduled_time"))
                    {
                        done = rs.next() ? rs.getString(1) : null;
                    }
                assertTrue(done, done.startsWith("5:") && done.contains("Successfully collected compliance information for Host \"apphost2.example.com\"."));
                // the group's compliance page: apphost2 non-compliant, the packages of this machine rogue (its repository has none)
                String group = get("/console/ecm/hostpatch/complianceGroup?target=collected_servers");
                Matcher rogue = Pattern.compile("<tr><td>apphost2.example.com</td>.*?<td>0</td><td>0</td><td>(\\d+)</td><td>Non-Compliant</td></tr>")
                                       .matcher(group);
                assertTrue(group, rogue.find() && Integer.parseInt(rogue.group(1)) > 1);
                removePatchingGroup("collected_servers");
            }
            finally
            {
                st.executeQuery("select mgmt_jobs.delete_job(rawtohex(job_id), true) from mgmt_job where job_type = 'ConfigurationCollection'").close();
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'D' where target_name = 'apphost2.example.com' and is_current = 'Y'");
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'Y' where snapshot_guid = hextoraw('5A000000000000000000000000000003')");
                st.executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3873/emd/main/' where target_name = 'apphost2.example.com'");
                agent.stop();
            }
        }
    }

    // A patch file of one's own added from the patch cache's Add Patch File to Patch Cache link, as drawn: the cache then
    private static String addPatch(String number) throws Exception
    {
        java.nio.file.Path file = Files.createTempFile("p" + number + "_10204_", ".zip");
        Files.write(file, new byte[] { 'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
        Matcher add = Pattern.compile("<a href=\"/em(/console/ecm/patch/patchCacheAdd[^\"]*)\">").matcher(get("/console/ecm/patch/patchCacheTable"));
        assertTrue(add.find());
        return submit(get(add.group(1).replace("&amp;", "&")), null, "patchName=" + number, "patchDesc=Our own fix",
                      "productLov=Database Server", "releaseLov=10.2.0.4", "libraryComponent=on", "patchFileName=" + file, "event=submitJob");
    }

    @Test
    public void thePatchCacheSortedByAColumnListsItsRowsInThatOrderBothWays() throws Exception
    {
        // a patch of one's own with the sample's 7150470, sorted by number descending as ticked, then ascending
        String page = addPatch("9999002");
        try
        {
            page = submit(page, null, "value=patchId", order(page, "descending"), "event=doSort");
            assertTrue(page, page.indexOf("<td>9999002</td>") < page.indexOf("<td>7150470</td>"));
            page = submit(page, null, "value=patchId", order(page, "ascending"), "event=doSort");
            assertTrue(page, page.indexOf("<td>7150470</td>") < page.indexOf("<td>9999002</td>"));
        }
        finally
        {
            String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
            try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman"))
            {
                c.createStatement().executeUpdate("delete from mgmt_ecm_patch_cache where bug_no = 9999002");
            }
        }
    }

    @Test
    public void thePatchCacheSortsItsNumbersAndDatesAsNumbersAndDates() throws Exception
    {
        // patches of one's own, 12345678 of Jan 10 and 8000000 of Dec 14, with the sample's 7150470 of Dec 5: sorted ascending as
        // ticked, by number and by date, each in that order (as text, 12345678 first; Dec 14 before Dec 5), the number's sort
        // pressed again as drawn in between: descending. Another table of
        // theirs, kernel parameters of one's own in dbhost1's history, sorted by name descending, then by new value ascending:
        // its numbers in order, then its text, whatever the order before
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_ecm_patch_cache (aru_id, status, type, bug_no, product_id, platform_id, language_id, release,"
                             + " abstract, patch_date, file_size, automated, manually_posted) values (99990001, 'available', 'Patch', 12345678,"
                             + " 9480, 226, 0, '10.2.0.4', 'Our own fix', '2027-01-10', 22, 'N', 'Y'), (99990002, 'available', 'Patch', 8000000,"
                             + " 9480, 226, 0, '10.2.0.4', 'Our other fix', '2026-12-14', 22, 'N', 'Y')");
            st.executeUpdate("insert into mgmt_hc_os_properties (snapshot_guid, type, name, value) select hextoraw('5A000000000000000000000000000001'),"
                             + " '/proc/sys', 'our.' || v, v from unnest(array['65536', '100000', '1024 65000', '32768', '200']) v");
            try
            {
                String page = get("/console/ecm/patch/patchCacheTable");
                page = submit(page, null, "value=patchId", order(page, "ascending"), "event=doSort");
                assertTrue(page, page.matches("(?s).*<td>7150470</td>.*<td>8000000</td>.*<td>12345678</td>.*"));
                // the sort drawn as the table is sorted: pressed again as drawn, by number descending
                page = submit(page, null, "event=doSort");
                assertTrue(page, page.matches("(?s).*<td>12345678</td>.*<td>8000000</td>.*<td>7150470</td>.*"));
                page = submit(page, null, "value=patchEntryDate", order(page, "ascending"), "event=doSort");
                assertTrue(page, page.matches("(?s).*<td>Dec 5, 2026</td>.*<td>Dec 14, 2026</td>.*<td>Jan 10, 2027</td>.*"));
                page = get("/console/ecm/track/history/historyOSKernel$target=dbhost1.example.com$type=host");
                page = submit(page, null, "value=LBL_PARAMNAME", order(page, "descending"), "event=doSort");
                page = submit(page, null, "value=LBL_NEWVALUE", order(page, "ascending"), "event=doSort");
                assertTrue(page, page.matches("(?s).*<td>200</td>.*<td>32768</td>.*<td>65536</td>.*<td>100000</td>.*<td>4294967295</td>"
                                              + ".*<td>1024 65000</td>.*"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_ecm_patch_cache where aru_id in (99990001, 99990002)");
                st.executeUpdate("delete from mgmt_hc_os_properties where name like 'our.%'");
            }
        }
    }

    @Test
    public void aPatchDeletedFromThePatchCacheOnceConfirmedIsNoLongerListed() throws Exception
    {
        String page = addPatch("9999003");
        page = submit(page, null, "cacheTable:selected=" + ConsoleHost.row(page, "cacheTable:patchId", "9999003"), "event=deletePatchConfirm");
        assertTrue(page, page.contains("<dt>delItem</dt><dd>9999003?</dd>"));
        page = submit(page, null, "event=doDelete");
        assertTrue(page, page.contains("<td>7150470</td>") && !page.contains("<td>9999003</td>"));
    }

    @Test
    public void aPatchJobScheduledLaterTodayIsAcceptedInTheAfternoon() throws Exception
    {
        // the console's clock in the afternoon whatever the time of day (its zone one where it is now 3 PM): the patch of the
        // cache to orcl, its schedule later today (the date as drawn) at 11:50 PM
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+d", (51 - System.currentTimeMillis() / 3600000 % 24) % 24 - 12)));
        try
        {
            String page = get("/console/ecm/patch/patchCacheTable");
            page = submit(page, null, "cacheTable:selected=" + ConsoleHost.row(page, "cacheTable:patchId", "7150470"), "event=applySelectedPatch");
            Matcher orcl = Pattern.compile("<option value=\"(orcl [^\"]*)\">").matcher(page);
            assertTrue(page, orcl.find());
            page = submit(page, null, "targetShuttle:trailing:items=" + orcl.group(1), "event=stepNext");
            page = submit(submit(page, null, "credentialsTable:username:0=oracle", "credentialsTable:password:0=secret", "event=stepNext"), null, "event=stepNext");
            page = submit(page, null, "scheduleType=later", "startHour=11", "startMinute=50", "startAMPM=PM", "event=stepNext");
            // accepted: the summary, its job scheduled then
            assertTrue(page, Pattern.compile("<h1>Patch Wizard: Summary</h1>.*<dt>scheduled</dt><dd>[^<]*, 11:50:00 PM</dd>", Pattern.DOTALL).matcher(page).find());
        }
        finally
        {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theAdvisoriesAffectedHomesAndThePatchingGroupsAreReachedFromTheirTabs() throws Exception
    {
        // the home page's critical patch advisories, then their Affected Homes tab (by its name); the deployments page's Patch Linux Hosts,
        // then its groups tab
        Matcher link = Pattern.compile("href=\"/em(/console/ecm/patch/cpf/patchAdvisories)\"").matcher(get("/console/home"));
        assertTrue(link.find());
        link = Pattern.compile("<a id=\"AFFECTED_HOMES\" href=\"/em([^\"]*)\">Affected Homes</a>").matcher(get(link.group(1)));
        assertTrue(link.find());
        String page = get(link.group(1));
        assertTrue(page, page.contains("<td>/u01/app/product/10.2.0/db_1 (DbHome_1)</td>"));
        link = Pattern.compile("href=\"/em(/console/ecm/hostpatch/complianceHome)\">Patch Linux Hosts").matcher(get("/console/functions"));
        assertTrue(link.find());
        link = Pattern.compile("<a id=\"groupsHomeDest\" href=\"/em([^\"]*)\">").matcher(get(link.group(1)));
        assertTrue(link.find());
        page = get(link.group(1));
        assertTrue(page, page.contains("<td>linux_servers</td>"));
    }

    @Test
    public void anAdvisorysAffectedHomeAndItsHostAreLinksByTheirNamesFromItsApplyPage() throws Exception
    {
        // the home page's critical patch advisories, the advisory's patch 7150470 (by its number) to apply: its affected home, dbhost1's DbHome_1,
        // by its name to its page, whose trail names the home on this first visit, and its host by its name to the host's
        Matcher link = Pattern.compile("href=\"/em(/console/ecm/patch/cpf/patchAdvisories)\"").matcher(get("/console/home"));
        assertTrue(link.find());
        link = Pattern.compile("href=\"/em(/console/ecm/patch/critical/patchAdvisoriesCriticalPatch[^\"]*patchName=7150470[^\"]*)\">7150470</a>").matcher(get(link.group(1)));
        assertTrue(link.find());
        String apply = get(link.group(1).replace("&amp;", "&"));
        link = Pattern.compile("<a href=\"/em([^\"]*)\">/u01/app/product/10.2.0/db_1\\(DbHome_1\\)</a>").matcher(apply);
        assertTrue(apply, link.find());
        String home = get(link.group(1).replace("&amp;", "&"));
        assertTrue(home, home.contains("<h1>Software Home</h1>") && home.contains("\">Oracle Home: /u01/app/product/10.2.0/db_1 (DbHome_1) </a></li></ul>"));
        link = Pattern.compile("<a href=\"/em([^\"]*)\">dbhost1.example.com</a>").matcher(apply);
        assertTrue(apply, link.find() && get(link.group(1).replace("&amp;", "&")).contains("<h1>Host</h1>"));
    }

    @Test
    public void aDatabaseStandardsEvaluationIsOfferedAndEvaluatesTheDatabaseLicensedOnTheLicencePage() throws Exception
    {
        // the repository's configuration pack of databases, which orcl does not hold: an evaluation of Secure Database
        // Configuration (its scheduled evaluations' address on the library) started now, its selector offering no database
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label) "
                             + "values ('db_config', 'db_config', 'oracle_database', 'Configuration Management Pack')");
            try
            {
                String jobs = get("/console/ecm/compliance/complianceLibrary?event=doSearch")
                    .replaceAll("(?s).*<td>Secure Database Configuration</td>.*?<a href=\"/em(/console/ecm/compliance/complianceJobs[^\"]*)\">.*", "$1");
                String schedule = submit(submit(get(jobs), null, "event=doScheduleCompliance"), null, "event=schedulesegment_startNowOptionSelected");
                String page = submit(schedule, null, "jobName=ORCL CHECK", "event=initTargetSelection");
                assertTrue(page, !page.contains("<td>orcl<"));
                // orcl's pack ticked on the licence page: offered, added and evaluated once the evaluation's run has Succeeded
                page = submit(get("/console/admin/rep/licenseSetup"), null, "licenseSetupTable:db_config:0=on", "event=ct_apply");
                page = submit(schedule, null, "jobName=ORCL CHECK", "event=initTargetSelection");
                Matcher orcl = Pattern.compile("name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>orcl<").matcher(page);
                assertTrue(page, orcl.find());
                page = submit(page, null, orcl.group(1) + "=true", "event=Add");
                page = get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
                page = submit(page, null, "event=scheduleJob");
                String run = link(page, "ORCL CHECK");
                String status = "";
                for (int i = 0; i < 60 && !(status = get(run)).contains("<dt>status</dt><dd>5</dd>"); i++)
                    Thread.sleep(500);
                assertTrue(status, status.contains("<dt>status</dt><dd>5</dd>") && status.contains("List of Targets for Evaluation:\nDatabase Instance orcl\n"));
                try (ResultSet rs = st.executeQuery("select count(*) from mgmt_cs_eval_summ_rqs e join mgmt_targets t on t.target_guid = e.target_guid "
                                                    + "where t.target_name = 'orcl' and e.last_evaluation_date > now() - interval '10 minutes'"))
                {
                    assertTrue(rs.next() && rs.getInt(1) == 1);
                }
            }
            finally
            {
                st.executeUpdate("delete from mgmt_licensed_targets where pack_name = 'db_config'");
                st.executeUpdate("delete from mgmt_license_definitions where pack_name = 'db_config'");
            }
        }
    }

    @Test
    public void aPolicyGroupOfOnesOwnIsReachedByThePolicyGroupTabsAndScheduledFromItsEvaluationsLink() throws Exception
    {
        // a policy group of one's own, loaded by ImportStandard as README's Compliance paragraphs load one: Web Host Checks
        java.io.File home = Files.createTempDirectory("csoh").toFile(), config = new java.io.File(home, "sysman/config");
        config.mkdirs();
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        Files.write(new java.io.File(config, "emoms.properties").toPath(), ("oracle.sysman.eml.mntr.emdRepConnectDescriptor=" + pg
                    + "/emrep\noracle.sysman.eml.mntr.emdRepUser=sysman\noracle.sysman.eml.mntr.emdRepPwd=sysman\n").getBytes("UTF-8"));
        java.io.File std = new java.io.File(home, "web.xml");
        Files.write(std.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Standard name=\"web_host_checks\" xmlns=\"http://www.oracle.com/DataCenter/ConfigStd\">"
                    + "<DisplayName>Web Host Checks</DisplayName><TargetType>host</TargetType><Author>SYSMAN</Author><Version>1</Version>"
                    + "<Description>Our web hosts</Description><Body><Rule name=\"password_max_days\"><DisplayName>Password lifetime</DisplayName>"
                    + "<Importance>Normal</Importance><Test type=\"DMQL\">select value from host_login_defs where name = 'PASS_MAX_DAYS'</Test>"
                    + "</Rule><Rule name=\"patch_advisories\"><DisplayName>Patch advisories</DisplayName><Importance>High</Importance>"
                    + "<Test type=\"Policy\">Critical Patch Advisories for Oracle Homes</Test></Rule></Body></Standard>").getBytes("UTF-8"));
        Process load = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                                          "oracle.sysman.eml.ecm.compliance.cli.ImportStandard", home.getPath(), std.getPath()).redirectErrorStream(true).start();
        String loaded = new String(load.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(loaded, load.waitFor() == 0 && loaded.contains("Name: web_host_checks"));
        // from the console's start, Compliance > Policy Groups: its Library, Evaluation Results and Errors tabs, each to its page and back;
        // none draws pageName, which their handlers use for no table drawn, nor the confirmation's doCancel, which none is sent
        String results = get(link(get(link(get("/console/home"), "Compliance")), "Policy Groups"));
        String library = get(link(results, "Library")), errors = get(link(library, "Errors"));
        assertTrue(library, library.contains("Policy Group Library</h1>") && library.contains(">Web Host Checks</a>"));
        assertTrue(errors, errors.contains("Policy Group Evaluation Errors</h1>"));
        for (String tab : new String[] { results, library, errors })
            assertTrue(tab, !tab.contains("name=\"pageName\"") && !tab.contains("value=\"doCancel\""));
        assertTrue(get(link(errors, "Evaluation Results")).contains("Policy Group Evaluation Results</h1>")
                   && get(link(errors, "Library")).contains(">Web Host Checks</a>"));
        // its row: its name to its details (the library again from there), its evaluations' count (none) to its scheduled evaluations
        String details = get(link(library, "Web Host Checks"));
        Matcher back = Pattern.compile("<a href=\"/em(/console/ecm/compliance/complianceLibrary[^\"]*)\">").matcher(details);
        assertTrue(details, details.contains("<dd>Policy Group: Web Host Checks</dd>") && back.find()
                            && get(back.group(1).replace("&amp;", "&")).contains(">Web Host Checks</a>"));
        Matcher row = Pattern.compile(">Web Host Checks</a></td>.*?<a href=\"/em(/console/ecm/compliance/complianceJobs[^\"]*)\">(\\d+)</a>").matcher(library);
        assertTrue(library, row.find() && row.group(2).equals("0"));
        // an evaluation of it on dbhost1 scheduled there from a day of next year, as its pages are drawn; its Return to the library
        // counts it. The page draws neither its Delete's confirmation's doDelete and doCancel nor pageName
        String start = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, java.util.Locale.US)
            .format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000));
        String page = get(row.group(1));
        assertTrue(page, !page.contains("ComplianceJobsList:selected") && !page.contains("value=\"doEditSchedule\"")
                         && !page.contains("value=\"doDelete\"") && !page.contains("value=\"doCancel\"") && !page.contains("name=\"pageName\""));
        page = submit(page, null, "event=doScheduleCompliance");
        assertTrue(page, page.contains("Schedule Evaluation: Web Host Checks</h1>"));
        page = submit(page, null, "jobName=WEB HOSTS", "startDate=" + start, "event=initTargetSelection");
        Matcher host = Pattern.compile("name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>dbhost1.example.com<").matcher(page);
        assertTrue(page, host.find());
        page = submit(page, null, host.group(1) + "=true", "event=Add");
        page = submit(get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&")), null, "event=scheduleJob");
        assertTrue(page, page.contains("Scheduled Evaluations: Web Host Checks</h1>") && page.contains("Evaluation WEB HOSTS scheduled.")
                         && page.contains("<td>WEB HOSTS</td>"));
        // its row chosen by its name (Edit opens its schedule), its name to its run's page
        assertTrue(page, page.contains("name=\"ComplianceJobsList:selected\" value=\"0\" checked>WEB HOSTS</label>")
                         && submit(page, null, "event=doEditSchedule").contains("name=\"jobName\" value=\"WEB HOSTS\""));
        String run = get(link(page, "WEB HOSTS"));
        assertTrue(run, run.contains("Job Run: WEB HOSTS</h1>") && run.contains("<dt>jobType</dt><dd>ComplianceEvaluation</dd>"));
        row = Pattern.compile(">Web Host Checks</a></td>.*?<a href=\"/em(/console/ecm/compliance/complianceJobs[^\"]*)\">(\\d+)</a>").matcher(get(link(page, "Return")));
        assertTrue(row.find() && row.group(2).equals("1"));
        // another chosen Later from the repeating start first drawn (By Weeks ticked), then dbhost1 picked: the page drawn back
        // with its later start and no frequency to choose, and Continue stores one run at that start, not a weekly repeat;
        // Jobs > Job Activity lists jobs
        page = submit(submit(get(row.group(1)), null, "event=doScheduleCompliance"), null, "event=schedulesegment_startLaterOptionSelected");
        page = submit(page, null, "jobName=WEB HOSTS LATER", "startDate=" + start, "event=initTargetSelection");
        host = Pattern.compile("name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>dbhost1.example.com<").matcher(page);
        assertTrue(page, host.find());
        page = submit(page, null, host.group(1) + "=true", "event=Add");
        page = get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        assertTrue(page, page.contains("Schedule Evaluation: Web Host Checks</h1>") && page.contains("name=\"startOption\" value=\"later\"")
                         && !page.contains("name=\"schedule_frequencyType\""));
        page = submit(page, null, "event=scheduleJob");
        assertTrue(page, page.contains("Evaluation WEB HOSTS LATER scheduled."));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select s.frequency_code from mgmt_job j join mgmt_job_schedule s"
                                                             + " on s.schedule_id = j.schedule_id where j.job_name = 'WEB HOSTS LATER'"))
        {
            assertTrue(rs.next() && rs.getInt(1) == 1);
        }
        String activity = get(link(page, "Jobs"));
        assertTrue(activity, activity.contains("Job Activity</h1>") && activity.contains(">DISK_USAGE</a>"));
        // evaluated on dbhost1 now, after the sample Secure Host Configuration (from its library row): its policy's rule (Critical
        // Patch Advisories for Oracle Homes, violated there) violated, its query's rule not evaluated
        Matcher sample = Pattern.compile(">Secure Host Configuration</a></td>.*?<a href=\"/em(/console/ecm/compliance/complianceJobs[^\"]*)\">").matcher(library);
        assertTrue(library, sample.find());
        String status = "";
        for (String[] group : new String[][] { { sample.group(1), "SECURE HOSTS NOW" }, { row.group(1), "WEB HOSTS NOW" } })
        {
            page = submit(submit(submit(get(group[0]), null, "event=doScheduleCompliance"), null, "event=schedulesegment_startNowOptionSelected"),
                          null, "jobName=" + group[1], "event=initTargetSelection");
            host = Pattern.compile("name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>dbhost1.example.com<").matcher(page);
            assertTrue(page, host.find());
            page = submit(page, null, host.group(1) + "=true", "event=Add");
            page = submit(get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&")), null, "event=scheduleJob");
            for (int i = 0; i < 60 && !(status = get(link(page, group[1]))).contains("<dt>status</dt><dd>5</dd>"); i++)
                Thread.sleep(500);
        }
        get(link(get(link(page, "Policy Groups")), "Web Host Checks"));
        String summary = get("/console/ecm/compliance/complianceDetailRight");
        assertTrue(summary, summary.contains("<dt>rulesViolated</dt><dd>1</dd>") && summary.contains("<dt>rulesNotEvaluated</dt><dd>1</dd>"));
        // its result deleted on Compliance > Policy Groups (its Delete, the confirmation's accept): the result's message, its row
        // gone and its evaluation's rows with it, the sample's other result kept; a Delete at an address whose policy group is no
        // GUID draws the error in the code's words (its title and the database's message). The delete and its policy group are
        // the confirmation's: neither it nor the results draw the group's id as a field, nor the results a delete of their own
        results = get(link(page, "Policy Groups"));
        Matcher delete = Pattern.compile(">Web Host Checks</a></td><td>([0-9A-F]+)</td>.*?<a href=\"/em(/console/ecm/compliance/complianceConfirmation[^\"]*)\">Delete</a>")
            .matcher(results);
        assertTrue(results, delete.find() && !results.contains("value=\"doDelete\"") && !results.contains("name=\"csid\""));
        String confirm = get(delete.group(2).replace("&amp;", "&"));
        assertTrue(confirm, confirm.contains("Are you sure you want to delete evaluation results for Web Host Checks ?") && !confirm.contains("name=\"csid\""));
        String deleted = submit(confirm, null, "event=accept");
        assertTrue(deleted, deleted.contains("<dd>Evaluation Results for Web Host Checks deleted.</dd>") && !deleted.contains(delete.group(1))
                            && deleted.contains(">Secure Database Configuration</a>") && !deleted.contains("value=\"doDelete\""));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select (select count(*) from mgmt_cs_eval_summ_rqs where rqs_guid = hextoraw('" + delete.group(1)
                                                              + "')) + (select count(*) from mgmt_cs_eval_summ_rulefolder where root_cs_guid = hextoraw('" + delete.group(1)
                                                              + "')) + (select count(*) from mgmt_cs_eval_summ_rule where root_cs_guid = hextoraw('" + delete.group(1) + "'))"))
        {
            assertTrue(rs.next() && rs.getInt(1) == 0);
        }
        String error = submit(get(delete.group(2).replace("&amp;", "&").replace(delete.group(1), "NOSUCH")), null, "event=accept");
        assertTrue(error, error.contains("<dt>titleText</dt><dd> SQL Error </dd>") && error.contains("invalid hexadecimal digit"));
        // the sample Secure Host Configuration's Delete there: its confirmation and the list's message name it
        delete = Pattern.compile(">Secure Host Configuration</a></td>.*?<a href=\"/em(/console/ecm/compliance/complianceConfirmation[^\"]*)\">Delete</a>").matcher(deleted);
        assertTrue(deleted, delete.find());
        confirm = get(delete.group(1).replace("&amp;", "&"));
        assertTrue(confirm, confirm.contains("delete evaluation results for Secure Host Configuration ?")
                            && submit(confirm, null, "event=accept").contains("<dd>Evaluation Results for Secure Host Configuration deleted.</dd>"));
    }

    @Test
    public void aPolicysEvaluationErrorItsAgentUploadsIsListedOnThePolicyGroupsErrorsTabAndItsRuleIsNotEvaluated() throws Exception
    {
        // orcl's agent uploads the Default Passwords policy's evaluation on orcl, failed (a MGMT_POLICY_ASSOC_EVAL_DETAILS row);
        // orcl holds the databases' configuration pack
        java.nio.file.Path home = Files.createTempDirectory("agent");
        AgentStandIn agent = new AgentStandIn(0, home.toFile(), ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        String message = "ORA-01031: insufficient privileges";
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label) "
                             + "values ('db_config', 'db_config', 'oracle_database', 'Configuration Management Pack')");
            st.executeUpdate("insert into mgmt_licensed_targets (target_guid, pack_name) select target_guid, 'db_config' from mgmt_targets where target_name = 'orcl'");
            try
            {
                ResultSet rs = st.executeQuery("select rawtohex(target_guid), rawtohex(policy_guid) from mgmt_targets, mgmt_policies"
                                               + " where target_name = 'orcl' and policy_name = 'Default Passwords'");
                assertTrue(rs.next());
                Files.writeString(home.resolve("upload/A0000001.xml"), "<UPLOAD EMD_URL=\"" + agent.getUrl() + "\" VERSION=\"10.2.0.4.0\">"
                                  + "<ROWSET TABLE=\"MGMT_POLICY_ASSOC_EVAL_DETAILS\"><ROW><TARGET_GUID>" + rs.getString(1) + "</TARGET_GUID><POLICY_GUID>"
                                  + rs.getString(2) + "</POLICY_GUID><LAST_EVALUATION_DATE>2024-06-01 10:00:00</LAST_EVALUATION_DATE><LAST_ERROR_MESSAGE>"
                                  + message + "</LAST_ERROR_MESSAGE></ROW></ROWSET></UPLOAD>");
                HttpURLConnection u = (HttpURLConnection)new URL(agent.getUrl() + "?op=uploadData").openConnection();
                u.setRequestMethod("POST");
                assertEquals(200, u.getResponseCode());
                for (int i = 0; i < 60 && !st.executeQuery("select 1 from mgmt_policy_assoc_eval_details").next(); i++)
                    Thread.sleep(500);
                // Compliance > Policy Groups > Errors lists it: its policy group and target by their names to their pages
                String errors = get(link(get(link(get(link(get("/console/home"), "Compliance")), "Policy Groups")), "Errors"));
                assertTrue(errors, errors.contains("<td>No Default Passwords</td>") && errors.contains("<td>Rule Evaluation Error</td><td>" + message + "</td>"));
                assertTrue(get(link(errors, "Secure Database Configuration")).contains("<dd>Policy Group: Secure Database Configuration</dd>")
                           && get(link(errors, "orcl")).contains("<h2 id=\"target\">Database Instance: orcl</h2>"));
                // Secure Database Configuration evaluated on orcl now, from its scheduled evaluations: its one rule (the policy's) not
                // evaluated, none violated
                String jobs = get("/console/ecm/compliance/complianceLibrary?event=doSearch")
                    .replaceAll("(?s).*<td>Secure Database Configuration</td>.*?<a href=\"/em(/console/ecm/compliance/complianceJobs[^\"]*)\">.*", "$1");
                String page = submit(submit(submit(get(jobs), null, "event=doScheduleCompliance"), null, "event=schedulesegment_startNowOptionSelected"),
                                     null, "jobName=ORCL ERRORS", "event=initTargetSelection");
                Matcher orcl = Pattern.compile("name=\"(availableTargetsTable:selected:\\d+)\" value=\"true\"></td><td>orcl<").matcher(page);
                assertTrue(page, orcl.find());
                page = submit(page, null, orcl.group(1) + "=true", "event=Add");
                page = submit(get(page.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&")), null, "event=scheduleJob");
                String run = link(page, "ORCL ERRORS"), status = "";
                for (int i = 0; i < 60 && !(status = get(run)).contains("<dt>status</dt><dd>5</dd>"); i++)
                    Thread.sleep(500);
                assertTrue(status, status.contains("<dt>status</dt><dd>5</dd>"));
                get(link(get(link(page, "Policy Groups")), "Secure Database Configuration"));
                String summary = get("/console/ecm/compliance/complianceDetailRight");
                assertTrue(summary, summary.contains("<dt>rulesNotEvaluated</dt><dd>1</dd>") && summary.contains("<dt>rulesViolated</dt><dd>0</dd>"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_policy_assoc_eval_details");
                st.executeUpdate("delete from mgmt_licensed_targets where pack_name = 'db_config'");
                st.executeUpdate("delete from mgmt_license_definitions where pack_name = 'db_config'");
                agent.stop();
            }
        }
    }

    @Test
    public void theEnforceWizardsCredentialsStepDrawsNoPasswordTyped() throws Exception
    {
        // dbhost1's own credentials typed on the credentials step, their confirmation differing: the step again, its message
        String page = submit(get("/console/ecm/hostpatch/enfCompliancePkgs?grpGuid=linux_servers&event=reset"), "continue", "event=continue");
        page = submit(page, "continue", "credsToUse=2", "overridenCredType=eachHost", "setCred:userName:0=patcher",
                      "setCred:password:0=secret3", "setCred:cfmPassword:0=secret4", "event=continue");
        assertTrue(page, page.contains("Password does not match the original.") && !page.contains("secret3") && !page.contains("secret4"));
        // typed again, the review reached, and back (twice) to the credentials step: dbhost1's row with its user, no password
        page = submit(page, "continue", "setCred:password:0=secret3", "setCred:cfmPassword:0=secret3", "event=continue");
        page = submit(submit(submit(page, "continue", "event=continue"), "back", "event=back"), "back", "event=back");
        assertTrue(page, page.contains("dbhost1.example.com <label>setCred:userName:0 <input type=\"text\" name=\"setCred:userName:0\" value=\"patcher\">")
                         && !page.contains("secret3"));
    }

    @Test
    public void theCriticalPatchDataLoadsTheAdvisoriesItsViolationsName() throws Exception
    {
        // the critical patch data read over the repository as the console reads it: the sample's violated CPU-2027-01, its
        // abstract and its bug
        Class.forName("oracle.jdbc.OracleDriver");
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + pg + ":emrep", "sysman", "sysman"))
        {
            oracle.sysman.eml.ecm.patch.critical.db.Advisory advisory = new oracle.sysman.eml.ecm.patch.critical.db.CPFData(c, true)
                .getAdvisoryData().getAdvisory("CPU-2027-01");
            assertEquals("Critical Patch Update January 2027", advisory.getAdvisoryAbstract());
            assertEquals(7150470, advisory.getBugs()[0].getBugNumber());
        }
    }

    @Test
    public void deletingASavedHostConfigurationLeavesItsConnectionCommittingAsBefore() throws Exception
    {
        // dbhost1's saved configuration deleted on a connection that commits each statement: it commits so still
        String pg = System.getenv().getOrDefault("PGHOST", "localhost") + ":" + System.getenv().getOrDefault("PGPORT", "5432");
        java.util.ArrayList<Object[]> guids = new java.util.ArrayList<>();
        guids.add(new Object[] {"5A000000000000000000000000000002"});
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + pg + ":emrep", "sysman", "sysman");
             Connection r = DriverManager.getConnection("jdbc:postgresql://" + pg + "/emrep", "sysman", "sysman");
             Statement st = r.createStatement())
        {
            try
            {
                assertEquals(1, oracle.sysman.eml.ecm.track.Snapshot.delete(guids, (oracle.jdbc.OracleConnection)c, 1));
                assertTrue(c.getAutoCommit());
            }
            finally
            {
                st.executeUpdate("update mgmt_ecm_snapshot set is_current = 'N' where snapshot_guid = hextoraw('5A000000000000000000000000000002')");
            }
        }
    }
}
