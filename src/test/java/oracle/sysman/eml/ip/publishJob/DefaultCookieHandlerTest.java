package oracle.sysman.eml.ip.publishJob;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DefaultCookieHandlerTest
{
  private static Map byName(Cookie[] cookies)
  {
    Map m = new HashMap();
    for (int i = 0; i < cookies.length; i++)
      m.put(cookies[i].getName(), cookies[i]);
    return m;
  }

  @Test
  public void keepsSessionCookiesOfTheOms() throws Exception
  {
    DefaultCookieHandler handler = new DefaultCookieHandler(new URL("https://oms.example:7799/em/console"));
    handler.handleCookies(Arrays.asList(new String[] {
      "JSESSIONID=abc123; Path=/em; Secure", "ORA_EM=; Expires=Thu, 01 Jan 1970 00:00:00 GMT"}));
    handler.handleCookies(Arrays.asList(new String[] {"JSESSIONID=def456; Path=/em"}));
    Map cookies = byName(handler.getCookies());
    assertEquals(1, cookies.size());
    Cookie session = (Cookie) cookies.get("JSESSIONID");
    assertEquals("def456", session.getValue());
    assertEquals("oms.example", session.getDomain());
    assertEquals(true, session.getSecure());
    assertEquals("JSESSIONID=abc123; Pref=x",
                 new CommonCookieCodec().formatSetCookies(Arrays.asList(new String[] {
                   "JSESSIONID=abc123; Path=/em", "Pref=x"})));
  }

  @Test(expected = IOException.class)
  public void malformedCookieFailsTheRequest() throws Exception
  {
    new DefaultCookieHandler(new URL("http://oms.example/em")).handleCookies(
      Arrays.asList(new String[] {"novalue; Path=/"}));
  }
}
