package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pages of the targets area (console base, targets, groups and systems, health, reports, alerts) as a user
 * meets them, over the area's sample rows: a group of the two hosts and the database, apphost2 down.
 */
public class TargetsPagesTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start("targets");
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
        assertTrue(home, home.contains("<dd>/em/console/monitoring/availCurrent$curStatus=0$type=composite$target=prodgroup"));
        String page = "/console/monitoring/availCurrent$target=prodgroup$type=composite";
        String all = get(page);
        assertTrue(all, all.contains("Member Status for prodgroup") && all.contains(">dbhost1.example.com<")
                   && all.contains(">apphost2.example.com<") && all.contains(">orcl<"));
        // the status choice (0: down) runs doStatusChange, which keeps it for the report
        String down = get(page + "?event=statusChange&statusChoice=0");
        assertTrue(down, down.contains(">apphost2.example.com<"));
        assertFalse(down, down.contains(">orcl<") || down.contains(">dbhost1.example.com<"));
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
                             "event=Add&availableElementsTable:selected=0");
        assertTrue(chosen, chosen.contains("value=\"doSetParameters:1\""));
        String params = post("/console/reports/edit", "event=doSetParameters:1");
        post("/console/reports/edit/elementParameters", "event=OK&setParametersBeanID="
             + params.replaceAll("(?s).*name=\"setParametersBeanID\" value=\"([^\"]*)\".*", "$1")
             + "&oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage=Backups+run+nightly");
        String edit = "/console/reports/edit/publishPage?reportID=1F000000000000000000000000000001";
        post(edit, "event=generalTab&purgePolicyMode=NO_POLICY_MODE");
        String saved = post(edit, "title=Host+Status+Summary&description=Hosts+and+their+notes&categoryName=Monitoring"
                            + "&subcategoryName=Hosts&targetSelectionMode=ON_DEMAND_MODE&showNavigation=true&event=doOK");
        assertTrue(saved, saved.contains("Successfully Modified Report: &quot;Host Status Summary&quot;")
                   && saved.contains("<td>Hosts and their notes</td>"));
        // it asks for a host when run, and shows its text element for dbhost1
        String report = post("/console/reports/renderRequest?reportID=1F000000000000000000000000000001&action=generate",
                             "event=showreport&availableTargetsLOV=dbhost1.example.com");
        assertTrue(report, report.contains("<h3>Notes</h3>") && report.contains("dbhost1 is patched on Sundays")
                   && report.contains("Backups run nightly"));
    }
}
