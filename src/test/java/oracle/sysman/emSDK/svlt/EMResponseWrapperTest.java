/*
 * Checks EMResponseWrapper.sendRedirect with a template made only of placeholders. Proxies stand
 * in for both sides: the request answers only getRequestURL, and the response records the URL
 * passed to sendRedirect.
 */
package oracle.sysman.emSDK.svlt;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * EMResponseWrapper: a redirect takes protocol, host and port from the template, "%" standing for the request's.
 */
public class EMResponseWrapperTest
{
  @Test
  public void aPercentPortIsTakenFromTheRequest() throws Exception
  {
    EMResponseWrapper.init("%://%:%");
    HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {HttpServletRequest.class},
        (p, m, a) -> m.getName().equals("getRequestURL") ? new StringBuffer("http://console.example.com:7788/em/console/home") : null);
    // A one-element array, so the lambda can store the redirect target for the assertion.
    String[] sent = new String[1];
    HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {HttpServletResponse.class},
        (p, m, a) -> { if (m.getName().equals("sendRedirect")) sent[0] = (String) a[0]; return null; });
    new EMResponseWrapper(request, response).sendRedirect("/em/console/logon/logon");
    // Worked case: protocol http, the host and port 7788 are taken from the request URL and put in
    // front of the relative path.
    assertEquals("http://console.example.com:7788/em/console/logon/logon", sent[0]);
  }
}
