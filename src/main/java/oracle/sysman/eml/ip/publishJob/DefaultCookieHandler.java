/*
 * Collects the cookies a server sets for one URL across successive responses. handleCookies
 * formats the Set-Cookie header values with CommonCookieCodec and parses them against the URL's
 * host, port, path and https flag, then stores each cookie by name, so a later cookie replaces an
 * earlier one of the same name. getCookies returns what is currently stored, and
 * getCookieHeaderValues returns the raw list from the latest non-null call.
 */
package oracle.sysman.eml.ip.publishJob;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultCookieHandler implements CookieHandler
{
  private URL url;
  private Map cookieXName;
  /**
   * Stays null until handleCookies is first given a non-null list.
   */
  private List cookieHeaderValues = null;
  
  /**
   * DefaultCookieHandler constructor.
   * @param url the cookie domain
   */
  public DefaultCookieHandler(URL url) {
      this.url = url;
      cookieXName = new HashMap();
  }
  
  public List getCookieHeaderValues()
  {
    return this.cookieHeaderValues;
  }
  
  public void handleCookies(List setCookieHeaderValues) throws java.io.IOException 
  {
    // A null list leaves both the stored header values and the stored cookies unchanged.
    if (setCookieHeaderValues == null) {
        return;
    }
    this.cookieHeaderValues = setCookieHeaderValues;
    Cookie[] cookies;
    CommonCookieCodec cookieCodec = new CommonCookieCodec();
    String s = cookieCodec.formatSetCookies(setCookieHeaderValues);
    try {
        cookies = cookieCodec.parse(url.getHost(), url.getPort(),
                                                                 url.getPath(), url.getProtocol().equals("https"), s);
    } 
    catch (IllegalArgumentException e) {
      // A parse failure surfaces as an IOException with no message or cause.
      IOException ex = new IOException();
      throw ex;
    }
    
    // keep only cookies with a non-empty value, keyed by name
    for (int i=0; i<cookies.length; i++) {
      String value = cookies[i].getValue();
      // Empty-valued cookies are skipped, so they neither add an entry nor replace an existing one
      // with that name.
      if (!"".equals(value)) {
          cookieXName.put(cookies[i].getName(), cookies[i]);
      }
    }
     
  }
  
  public Cookie[] getCookies()
  {
    Collection coll = cookieXName.values();
    
    // A new array is built on every call, in HashMap iteration order.
    Cookie[] cookies = new Cookie[coll.size()];
    coll.toArray(cookies);
    
    return cookies;
  }
  
}
