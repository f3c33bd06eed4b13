package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.eml.SDKUIMsg;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's base pages as a user meets them (ConsoleHost: the webapp in Jetty over a repository in PostgreSQL).
 */
public class ConsoleTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // crs1's agent unreachable and corpnet blacked out, as their agents report them (the home page's availability)
        ConsoleHost.start("update mgmt_targets set current_status = 4 where target_name = 'crs1'",
                          "update mgmt_targets set current_status = 5 where target_name = 'corpnet'",
                          "update mgmt_current_availability a set current_status = t.current_status from mgmt_targets t"
                          + " where t.target_guid = a.target_guid and t.target_name in ('crs1', 'corpnet')");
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
    public void theConsoleStartsOverItsRepositoryAndItsLoginPageAnswers() throws Exception
    {
        // "1": the start found the repository's version and key, so the console's checks apply
        assertEquals("1", ConsoleHost.context().getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus"));
        String login = get("/console/logon/logon");
        assertTrue(login, login.contains("<h1>Login</h1>") && login.contains("<input type=\"password\" name=\"userPassword\">"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheCodesMessage() throws Exception
    {
        String refused = post("/console/logon/logon", "userName=sysman&userPassword=wrong");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("INVALID_USERNAME_PASSWD")));
        assertTrue(refused, refused.contains("<h1>Login</h1>"));
    }

    @Test
    public void aBrowserTooOldIsToldWhichBrowsersToUseAndGoesOnToThePageItAskedFor() throws Exception
    {
        // MSIE 5.0 (the console takes 5.5 and later): the targets page asked for leads to the login, the login to the code's
        // warning and the browsers it recommends, and its Continue to the targets page
        ConsoleHost.userAgent = "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT 5.0)";
        try
        {
            get("/console/targets$ctxType=All_20Targets");
            String warning = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
            ResourceBundle msg = ResourceBundle.getBundle(SDKUIMsg.class.getName());
            assertTrue(warning, warning.contains(msg.getString("BROWSER_INCOMPATIBLE")) && warning.contains(msg.getString("FIREFOX_COMPATIBLE_BROWSERS")));
            Matcher on = Pattern.compile("<a href=\"/em([^\"]*)\">Continue</a>").matcher(warning);
            assertTrue(warning, on.find());
            String targets = get(on.group(1));
            assertTrue(targets, targets.contains(">dbhost1.example.com<") && targets.contains(">orcl<"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void theHomePageListsWhatTheRepositoryHolds() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        assertTrue(home, home.contains(">26</a></p>") && home.contains("<p id=\"alerts\">All Targets Alerts: <a href=\"/em/console/events$ctxType=critical\">4</a> / <a href=\"/em/console/events$ctxType=warning\">3</a></p>"));
        assertTrue(home, home.contains("<li>Host</li>") && home.contains("<li>Database Instance</li>"));
    }

    @Test
    public void theHomePagesAvailabilityLeadsToTheTargetsDownUnreachableAndBlackedOut() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // each state's count linked to the alerts' view of its targets, one of them listed there; the targets up, not linked
        String[][] states = { { "Down", "apphost2.example.com" }, { "Unknown", "crs1" }, { "Under Blackout", "corpnet" } };
        for (String[] state : states)
        {
            Matcher count = Pattern.compile("<li>" + state[0] + ": <a href=\"/em([^\"]*)\">([1-9]\\d*)</a></li>").matcher(home);
            assertTrue(home, count.find());
            String page = get(count.group(1));
            assertTrue(page, page.contains(">" + state[1] + "</a>") && get(link(page, "Home")).contains("<ul id=\"availability\">"));
            // the targets down: as many listed as counted, apphost2's agent, confirmed down, among them
            if (state[0].equals("Down"))
                assertTrue(page, page.split("</td><td><a href=\"/em/console/(monitoring/availOverview|gensvc/view/svcCompAvail)").length - 1
                                 == Integer.parseInt(count.group(2)) && page.contains(">127.0.0.1:3873</a>"));
        }
        assertTrue(home, home.contains("<li>Up: 21</li>"));
    }

    @Test
    public void aSortOnTheTargetsPageShowsTheTargetsInTheOtherOrder() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        Matcher link = Pattern.compile("<p id=\"targets\">[^<]*<a href=\"/em([^\"?]*)\\?([^\"]*)").matcher(home);
        assertTrue(home, link.find());
        String targets = get(link.group(1) + "?" + link.group(2).replace("&amp;", "&"));
        assertTrue(targets, inOrder(targets, ">apphost2.example.com<", ">dbhost1.example.com<", ">orcl<"));
        // the name column's (0) header fires the sort event with its current state
        targets = get(link.group(1) + "?event=sort&value=0&state=ascending");
        assertTrue(targets, inOrder(targets, ">orcl<", ">dbhost1.example.com<", ">apphost2.example.com<"));
    }

    @Test
    public void eachTabAndGlobalButtonOfTheHomePageLeadsToItsPageAndItsHomeTabBack() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // each tab and button (Help aside) by its text, and what its page shows of the sample rows; a tab's page marks it
        String[][] pages = { { "Home", ">26</a></p>" }, { "Targets", ">dbhost1.example.com<" }, { "Deployments", "Database Server 10.2.0.4.0" },
                             { "Alerts", "The host is down." }, { "Compliance", "Default Passwords" }, { "Jobs", "SendMetricDataViaJms" },
                             { "Setup", "Enterprise Manager Configuration" }, { "Preferences", "sysman@example.com" } };
        for (int i = 0; i < pages.length; i++)
        {
            Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">" + pages[i][0] + "</a>").matcher(home);
            assertTrue(home, link.find());
            String page = get(link.group(1).replace("&amp;", "&"));
            assertTrue(page, page.contains(pages[i][1]) && (i > 5 || page.contains("<strong>" + link.group() + "</strong>")));
            Matcher back = Pattern.compile("<ul id=\"GlobalTabs\"><li>(?:<strong>)?<a href=\"/em([^\"]*)\">Home</a>").matcher(page);
            assertTrue(page, back.find() && get(back.group(1)).contains(pages[0][1]));
        }
        // Logout logs off: the home page asks for the login again
        Matcher logout = Pattern.compile("<a href=\"/em([^\"]*)\">Logout</a>").matcher(home);
        assertTrue(home, logout.find());
        get(logout.group(1));
        assertTrue(get("/console/home").contains("<h1>Login</h1>"));
    }

    @Test
    public void theAboutLinkOfAPageOpensAboutWhichDrawsNeitherItNorTheCopyrightAndItsHomeTabLeadsBack() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the home page's About link, by the code's label, and its copyright; About's page: its components, no About link
        // (the code gives it none there) nor the copyright under it (showCopyright false)
        ResourceBundle msg = ResourceBundle.getBundle(SDKUIMsg.class.getName());
        assertTrue(home, home.contains("<p id=\"CopyrightMessage\">Copyright "));
        String about = get(link(home, MessageFormat.format(msg.getString("ABOUT_APPLICATION"), msg.getString("0"))));
        assertTrue(about, about.contains("<table border=\"1\" id=\"components\">") && !about.contains("id=\"AboutApplication\"")
                          && !about.contains("id=\"CopyrightMessage\""));
        // the components the console supports, each with its versions
        assertTrue(about, about.contains("<tr><td>Supported Target Databases</td><td><ul><li>9.2</li><li>10.1</li><li>10.2</li><li>11.1</li></ul></td></tr>")
                          && about.contains("<tr><td>Supported Target Application Servers</td><td><ul><li>9.0.4</li><li>10.1.2</li><li>10.1.3</li></ul></td></tr>"));
        assertTrue(get(link(about, "Home")).contains(">26</a></p>"));
    }

    @Test
    public void theJobsTabsSubTabsLeadToTheJobLibraryAndBackToTheJobActivity() throws Exception
    {
        String home = post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // under the tabs, the Jobs tab's: Job Activity, the current one, and Job Library, each marked on its page
        String activity = get(link(home, "Jobs"));
        assertTrue(activity, activity.contains("<ul id=\"GlobalHeader\"><li><strong><a href=\"/em/console/jobs/jobsTable$ctxType=ctxAll\">Job Activity</a></strong>"));
        String library = get(link(activity, "Job Library"));
        assertTrue(library, library.contains("<strong><a href=\"/em/console/jobs/jobsTable$ctxType=ctxLibrary\">Job Library</a></strong>")
                            && library.contains("<title>Oracle Enterprise Manager (SYSMAN) - Job Library</title>") && !library.contains("SendMetricDataViaJms"));
        assertTrue(get(link(library, "Job Activity")).contains("SendMetricDataViaJms"));
        // the Compliance tab's Policy Groups: the policy groups' results, marked there
        String groups = get(link(get(link(home, "Compliance")), "Policy Groups"));
        assertTrue(groups, groups.contains("<td>Secure Database Configuration</td>")
                           && groups.contains("<strong><a href=\"/em/console/ecm/compliance/complianceResults?event=doSearch\">Policy Groups</a></strong>"));
    }

    /** The address (from the context root) of the page's link of that text. */
    private static String link(String page, String text)
    {
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, link.find());
        return link.group(1).replace("&amp;", "&");
    }

    private static boolean inOrder(String page, String... texts)
    {
        for (int i = 1; i < texts.length; i++)
            if (page.indexOf(texts[i - 1]) < 0 || page.indexOf(texts[i - 1]) > page.indexOf(texts[i]))
                return false;
        return true;
    }
}
