package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ResourceBundle;

import oracle.sysman.eml.target.svc.AggSvcMsg;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The services pages as a user meets them (ConsoleHost over the services sample rows: the service
 * "shop" with its tests "home page" and "login", the aggregate service "allsvc" of shop and store).
 */
public class ServicesPagesTest
{
    private static final String CREATE = "/console/target/svc/create/aggSvcCreateSubSvc?type=aggregate_service";

    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start("services");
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
    public void aServicesHomePageShowsItsTestsAndTheirAlertsAndRefreshes() throws Exception
    {
        String home = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service");
        assertTrue(home, home.contains("<h1>Generic Service: shop</h1>") && home.contains("<dd>home page</dd>")
                         && home.contains("<dd>login</dd>") && home.contains("Test login failed: HTTP 500"));
        String refreshed = get("/console/gensvc/view/gensvcHome?target=shop&type=generic_service&event=Refresh");
        assertTrue(refreshed, refreshed.contains("<dt>SYSTEM_NAME</dt><dd>shop_system</dd>"));
    }

    @Test
    public void anAggregateServiceMadeOfTwoServicesIsStoredAndListed() throws Exception
    {
        get(CREATE);
        // the sub-services chosen by name and type come back to the page, which then saves the service
        post(CREATE, "event=webtesterTargetSelection&serviceName=bothsvc&timezoneChoice=Europe%2FParis"
                     + "&webtesterTarget=shop%24store&webtesterType=generic_service%24website");
        String targets = post(CREATE, "event=OK&serviceName=bothsvc&timezoneChoice=Europe%2FParis");
        assertTrue(targets, targets.contains(">bothsvc<"));
        String home = get("/console/target/svc/aggSvcViewHome?target=bothsvc&type=aggregate_service");
        assertTrue(home, home.contains("<dd>shop</dd>") && home.contains("<dd>store</dd>"));
    }

    @Test
    public void anAggregateServiceWithoutANameIsRefusedWithTheCodesMessage() throws Exception
    {
        get(CREATE);
        String refused = post(CREATE, "event=OK&serviceName=&timezoneChoice=Europe%2FParis");
        assertTrue(refused, refused.contains(ResourceBundle.getBundle(AggSvcMsg.class.getName()).getString("SERVICE_NAME_INVALID")));
    }
}
