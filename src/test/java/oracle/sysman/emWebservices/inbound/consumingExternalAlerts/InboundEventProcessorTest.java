/*
 * Runs the inbound alert web service end to end against a console host started once for the class.
 * start seeds a host metric whose author belongs to an external producer. notify posts an Alert
 * bean over SOAP through an Axis call. Each test checks the answer: a new alert answers a 32-digit
 * upper-case hex GUID, a repeat answers the same GUID, and an alert for a down target comes back
 * as a fault. The critical-alert test then logs on and reads the home page's alert counts.
 */
package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;

import javax.xml.namespace.QName;

import oracle.sysman.eml.app.ConsoleHost;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The external alerts service as an integrator's program meets it: an alert posted over SOAP to the
 * console's /services/InboundEventProcessor is logged against the target and shows on the home page.
 */
public class InboundEventProcessorTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // an integrator's metric of hosts, stored with its producer's author
        ConsoleHost.start("insert into mgmt_metrics (target_type, metric_name, metric_column, metric_type, metric_guid, author)"
                          + " values ('host', 'DiskArray', 'Status', 0, decode(md5('host/DiskArray/Status'), 'hex'), '$EXTERNAL$acme')");
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
    }

    private static Object notify(Alert alert) throws Exception
    {
        // A new call is built each time; the type mapping registers Alert as a bean under the
        // service's namespace so Axis can serialize it as the notify operation's single argument.
        Call call = (Call)new Service().createCall();
        call.setTargetEndpointAddress(ConsoleHost.url("/services/InboundEventProcessor"));
        call.registerTypeMapping(Alert.class, new QName("urn:oracle.sysman.emWebservices.inbound.consumingExternalAlerts", "Alert"),
                                 BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.setOperationName("notify");
        return call.invoke(new Object[] { alert });
    }

    /**
     * Builds the alert the tests share: a host target with the given name and severity, sysman's
     * logon, a fixed message and key1.
     */
    private static Alert alert(String targetName, String severity)
    {
        Alert alert = new Alert();
        alert.setUsername("sysman");
        alert.setPassword("sysman");
        alert.setTargetType("host");
        alert.setTargetName(targetName);
        alert.setSeverity(severity);
        alert.setMessage("Disk array controller reports a failed drive");
        alert.setKey1("array0");
        return alert;
    }

    @Test
    public void aCriticalAlertIsLoggedAndCountedOnTheHomePage() throws Exception
    {
        Object guid = notify(alert("dbhost1.example.com", "CRITICAL"));
        // The GUID must be exactly 32 upper-case hex digits; its text is the assertion message, so
        // a failure shows what came back.
        assertTrue(String.valueOf(guid), String.valueOf(guid).matches("[0-9A-F]{32}"));
        // the same alert again is a duplicate: it answers the logged alert's GUID
        assertEquals(guid, notify(alert("dbhost1.example.com", "CRITICAL")));
        // Installs a JVM-wide cookie store before logging on, so HTTP connections that consult the
        // default handler keep the session cookie.
        CookieHandler.setDefault(new CookieManager());
        String home = ConsoleHost.post("/console/logon/logon", "userName=sysman&userPassword=sysman");
        // the sample rows' four critical alerts of metrics and this one
        assertTrue(home, home.contains("<p id=\"alerts\">All Targets Alerts: <a href=\"/em/console/events$ctxType=critical\">5</a> / <a href=\"/em/console/events$ctxType=warning\">3</a></p>"));
    }

    @Test
    public void aGenericAlertFromAProducerWithMetricsOfItsOwnIsLogged() throws Exception
    {
        Alert alert = alert("dbhost1.example.com", "INFORMATIONAL");
        // A producer ID makes this a generic alert from a producer with metrics of its own, like
        // the one whose metric start inserted.
        alert.setProducerID("acme");
        Object guid = notify(alert);
        assertTrue(String.valueOf(guid), String.valueOf(guid).matches("[0-9A-F]{32}"));
    }

    @Test
    public void anAlertForATargetThatIsDownIsRefused() throws Exception
    {
        try
        {
            // apphost2 must be down in the seeded data; if notify returns, the service accepted
            // the alert and the test fails.
            notify(alert("apphost2.example.com", "WARNING"));
            throw new AssertionError("accepted");
        }
        catch (AxisFault f)
        {
            // The refusal arrives as an AxisFault whose fault string mentions the target being
            // down.
            assertTrue(f.getFaultString(), f.getFaultString().contains("target that is down"));
        }
    }
}
