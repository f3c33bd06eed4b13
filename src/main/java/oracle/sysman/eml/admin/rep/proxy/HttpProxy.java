/*
 * Fetches a URL with an HTTP GET, directly or through a configured proxy, and reports the outcome
 * to the caller. getResource builds a fresh connection for each call and adds Basic credentials
 * for the proxy and for the target server when they are set. It reads the request timeout from the
 * repository and fills the caller's response array with the status code, reason line and body, and
 * records every response header in m_headers. doUIAction wraps getResource and turns each kind of
 * failure into a localized error result, returning null when the fetch succeeds.
 */
package oracle.sysman.eml.admin.rep.proxy;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.NVPair;
import HTTPClient.ProtocolNotSuppException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.sysman.eml.ecm.patch.PatchConsts;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import java.util.Base64;

/**
 *  This implements HTTP-based Proxy related functionality. 
 */

public class HttpProxy extends Proxy
{
  /**
   * Both proxy constructors use this when the given port is zero or negative, so a port of 0 or -1
   * becomes 80.
   */
  public static final int DEFAULT_PORT = 80;
  public static final int DEFAULT_CODE = 200;

  public static final String PROTOCOL_HTTP = "HTTP";

  /**
   * Holds the URL of the most recent getResource call. It is set before the proxy and timeout
   * setup, so it keeps the URL even when the request later fails.
   */
  private URL m_lastURL = null;
  /**
   * Holds the response headers of the last getResource call, keyed by header name. It is cleared
   * at the start of every call so that headers from an earlier request never mix in.
   */
  private Map m_headers = new HashMap();

  public HttpProxy()
  {
    super();
  }

  public HttpProxy(String hostName, int portNo, String dontProxyFor)
  {
    super(hostName, portNo <= 0 ? DEFAULT_PORT : portNo, dontProxyFor);
  }

  public HttpProxy(String hostName, int portNo, String dontProxyFor, String proxyRealm, String proxyUser, String proxyPassword)
  {
    super(hostName, portNo <= 0 ? DEFAULT_PORT : portNo, dontProxyFor, proxyRealm, proxyUser, proxyPassword);
  }

  /**
   *  This returns the protocol string used by this proxy class. 
   */

  public String getProtocol()
  {
    return PROTOCOL_HTTP;
  }

  /**
   *  This function actually does the work to try to get the specified resource via a GET command. 
   */

  public boolean getResource(HttpServletRequest request, URL url, String userName, String passWord, String[] response)
    throws Exception
  {
    Connection dbConn = null;
    m_headers.clear();
    try {
      HTTPConnection m_conn = new HTTPConnection(url);
      m_conn.setContext(PatchConsts.PROXY_TEST_CONTEXT);
      // Cookies kept under the shared test context are discarded so that cookies from an earlier
      // test run are not sent with this request.
      CookieModule.discardAllCookies(PatchConsts.PROXY_TEST_CONTEXT);
      m_lastURL = url;
      // This one-slot array is sent as the header list when no user credentials are given. Its
      // slot is filled only for a validating proxy; otherwise it stays null.
      NVPair headersProxy[] = new NVPair[1];
      // A null proxy host (see isDirectConnection) makes the connection bypass any proxy.
      if (isDirectConnection())
        m_conn.setCurrentProxy(null, -1);
      else {
        m_conn.setCurrentProxy(m_hostName, m_portNumber);
        if (isValidatingProxy()) {
          // need to validate ourselves against the proxy:
          String rawCredentials = m_proxyUser + ":" + m_proxyPassword;
          // Basic credentials are "user:password" encoded in Base64 from the platform default
          // charset. For example, "u:p" becomes "dTpw".
          String encodedCredentials = Base64.getEncoder().encodeToString(rawCredentials.getBytes());

          // NOTE: the following needs to include a space after the word "Basic"
          String basicAuthorizationString = "Basic " + encodedCredentials;
          headersProxy[0] = new NVPair("Proxy-Authorization", basicAuthorizationString);
        }
      }

      // -- get the ConfigTimeout setting
      dbConn = Util.getConnection(request);
      // The timeout comes from the repository through a connection taken from the request, and
      // that connection is closed in the finally block.
      int timeout = Util.getConfigTimeout(dbConn);
      m_conn.setTimeout(timeout);

      // -- disable user interaction
      m_conn.setAllowUserInteraction(false);

      HTTPResponse res = null;

      // Both the user name and the password must pass Util.isValid. If either fails, the request
      // goes out without an Authorization header.
      if (Util.isValid(userName) && Util.isValid(passWord)) {
        // log in to GET
        if (isValidatingProxy()) {
          // proxy authorization header included as well
          NVPair headers[] = new NVPair[2];
          // The proxy header is reused here so that the proxy and the target server each get their
          // own credentials in the same request.
          headers[0] = headersProxy[0];
          String raw = userName + ":" + passWord;
          String enc = Base64.getEncoder().encodeToString(raw.getBytes());
          headers[1] = new NVPair("Authorization", "Basic " + enc);

          res = m_conn.Get(url.getFile(), (NVPair[]) null, headers);
        }
        else {
          // Standard log in
          NVPair headers[] = new NVPair[1];
          String raw = userName + ":" + passWord;
          String enc = Base64.getEncoder().encodeToString(raw.getBytes());
          headers[0] = new NVPair("Authorization", "Basic " + enc);

          res = m_conn.Get(url.getFile(), (NVPair[]) null, headers);
        }
      }
      else
        // no authentication 
        res = m_conn.Get(url.getFile(), (NVPair[]) null, headersProxy);

      // HTTP result code:
      int stsCode = res.getStatusCode();
      // The response slots are filled in order (code, reason line, body) before the status check.
      // The caller therefore sees them even when the exception below is thrown, and doUIAction
      // relies on slots 0 and 1 for its generic message.
      response[0] = Integer.toString(stsCode);

      // HTTP status message:
      String stsMsg = res.getReasonLine();
      response[1] = stsMsg;

      // extract the resulting page:
      String content = res.getText();
      response[2] = content;

      // extract header 
      Enumeration theEnum = res.listHeaders();

      // Each listed header name is stored with its value. A name seen again overwrites the earlier
      // entry.
      while (theEnum.hasMoreElements()) {
        String header = (String) theEnum.nextElement();
        String value = res.getHeader(header);
        m_headers.put(header, value);
      }

      // Any code other than 200 is treated as failure, including other 2xx codes such as 204.
      if (stsCode != 200) {
        String errMsg = "Response from TestURL: HTTP Response Code: " +
          response[0] + ", HTTP Response Message: " + response[1];
        throw new Exception(errMsg);
      }
    }
    finally {
      // This runs on success and on failure alike. dbConn is still null if the failure happened
      // before the timeout lookup.
      JDBCUtil.close(dbConn);
    }
    // This is reached only after a 200 response, so the method never returns false; every failure
    // surfaces as an exception.
    return true;
  }

  /**
   * This function performs the test action: it tries to get the given URL
   * and returns an error message result if that fails, otherwise null.
   */
  public EventResult doUIAction(BajaContext bajaContext, Page page, URL url, String username, String passWord, String[] response)
  {
    // The result stays null when the fetch succeeds, and callers read null as success.
    EventResult result = null;
    ResourceBundle rb = Util.getPatchResourceBundle(bajaContext);

    // test proxy.
    try {
      HttpServletRequest request = bajaContext.getServletRequest();

      // -- test the proxy 
      getResource(request, url, username, passWord, response);
    }
    catch (MalformedURLException e) {
      // Each specific network failure maps to its own resource message. Anything else falls
      // through to the final Exception catch.
      String patternMsg = rb.getString("HTTP_EX_MALFORMED") + " " + rb.getString("EXCEPTION_MESSAGE");
      Object args[] = new Object[] { url.toString(), e.getMessage() };
      String msg = MessageFormat.format(patternMsg, args);
      result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
    }
    catch (ProtocolNotSuppException e) {
      String patternMsg = rb.getString("HTTP_EX_PROT");
      String prot = url.getProtocol();
      Object args[] = new Object[] { prot };
      String msg = MessageFormat.format(patternMsg, args);
      result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
    }
    catch (UnknownHostException e) {
      String patternMsg = rb.getString("HTTP_EX_UHOST");
      String host = e.getMessage();
      Object args[] = new Object[] { host };
      String msg = MessageFormat.format(patternMsg, args);
      result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
    }
    catch (NoRouteToHostException e) {
      String msg = rb.getString("HTTP_EX_PROXY");
      result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
    }
    catch (InterruptedIOException e) {
      String patternMsg = rb.getString("HTTP_EX_TIMEOUT");
      // If the timeout cannot be read because the SQLException is swallowed, the message shows -1.
      int timeout = -1;
      Connection conn = null;
      try {
        conn = Util.getConnection(bajaContext);
        timeout = Util.getConfigTimeout(conn);
      }
      catch (SQLException ex) {
        // do nothing
      }
      finally {
        JDBCUtil.close(conn);
      }
      // The timeout message is filled with the timeout value and the host of the tested URL.
      Object args[] = new Object[] { Integer.toString(timeout), url.getHost() };
      String msg = MessageFormat.format(patternMsg, args);
      result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
    }
    catch (ConnectException e) {
      String msg = rb.getString("HTTP_EX_GATE_TIMEOUT");
      result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
    }
    catch (Exception e) {
      StringBuffer msg = new StringBuffer();
      msg.append(rb.getString("MSG_EXCEPTION_THROWN")).append(".");
      // Response details are appended only when getResource got far enough to fill the code and
      // reason, as with the non-200 exception. The caller's array needs at least three elements,
      // because getResource writes index 2.
      if ((response[0] != null) && (response[1] != null))
        msg.append("Response from TestURL: HTTP Response Code: ").append(
        response[0]).append(", HTTP Response Message: ").append(response[1]).append(". Error Message: ").append(e.
        toString());
      result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg.toString(), null);
    }

    // The result is null on success; otherwise it holds the error message result built above.
    return result;
  }

}
