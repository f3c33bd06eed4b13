/*
 * Calls PublishReport.executeCommand directly, as a job step would. It runs against a fresh
 * repository and a local HTTP server that serves a report page. A dynamic proxy plays the
 * CommandManager, collecting the step's written output and handing out repository connections.
 * With no outgoing mail server configured, the step must end with the status pair 5 and 207 and
 * output that opens with the e-mail warning.
 */
package oracle.sysman.emdrep.jobs.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.sql.DriverManager;
import java.util.HashMap;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.ToolRun;
import oracle.sysman.emSDK.job.CommandManager;

import org.junit.Test;

/**
 * PublishReport as a job's step: it fetches the report page from the console and e-mails it to the recipients.
 */
public class PublishReportTest
{
  @Test
  public void withNoOutgoingMailServerTheStepEndsWithItsWarning() throws Exception
  {
    // a repository with no outgoing mail server set; the console's report page on this machine
    ToolRun.repository();
    // Loads the driver class so DriverManager can resolve the jdbc:oracle:thin URLs the proxy
    // opens.
    Class.forName("oracle.jdbc.driver.OracleDriver");
    HttpServer oms = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // Answers every path with the same small page; for HEAD, the length -1 announces no body and
    // an empty array is written.
    oms.createContext("/", x -> {
      byte[] page = "<html><body>Hosts</body></html>".getBytes();
      x.sendResponseHeaders(200, "HEAD".equals(x.getRequestMethod()) ? -1 : page.length);
      x.getResponseBody().write("HEAD".equals(x.getRequestMethod()) ? new byte[0] : page);
      x.close();
    });
    oms.start();
    StringBuilder output = new StringBuilder();
    // writeOutput appends its first argument to output, getConnection opens a new connection on
    // each call, and any other method returns null.
    CommandManager manager = (CommandManager)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { CommandManager.class },
        (p, m, a) -> m.getName().equals("writeOutput") ? output.append(a[0]) == null : m.getName().equals("getConnection")
            ? DriverManager.getConnection("jdbc:oracle:thin:@" + ToolRun.server() + "/emrep", "sysman", "sysman") : null);
    HashMap params = new HashMap();
    // The server was bound to port 0, so the system picked a free port, read back here to build
    // the console URL.
    params.put("omsURL", "http://127.0.0.1:" + oms.getAddress().getPort() + "/em");
    params.put("hitURI", "/console/reports/report");
    params.put("locale", "en");
    params.put("sender", "em@example.com");
    params.put("recipients", "ops@example.com");
    try
    {
      int[] status = new PublishReport().executeCommand("publishReport", params, manager);
      assertEquals(output.toString(), "5 207", status[0] + " " + status[1]);
      assertTrue(output.toString(), output.toString().startsWith("E-mail cannot be sent for scheduled reports"));
    }
    finally
    {
      // Stops the server at once, whether or not the assertions passed.
      oms.stop(0);
    }
  }
}
