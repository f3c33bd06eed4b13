package oracle.sysman.eml.ecm.patch;

import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * ARUConnection's check that an address serves a zip file.
 */
public class ARUConnectionTest
{
  @Test
  public void aZipWhoseBytesArriveAfterItsHeadersIsVerified() throws Exception
  {
    // a zip file whose first bytes come a moment after the response headers, as over a network
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/p1.zip", ex -> {
      ex.sendResponseHeaders(200, 0);
      OutputStream os = ex.getResponseBody();
      os.flush();
      try { Thread.sleep(500); } catch (InterruptedException e) { }
      os.write(new byte[] { 'P', 'K', 3, 4, 20, 0, 0, 0, 8, 0, 0, 0 });
      os.close();
    });
    server.start();
    try
    {
      ARUConnection aru = new ARUConnection("http://127.0.0.1:" + server.getAddress().getPort(), "user", "pw");
      assertTrue(aru.authenticatePassword("http://127.0.0.1:" + server.getAddress().getPort() + "/p1.zip"));
    }
    finally
    {
      server.stop(0);
    }
  }
}
