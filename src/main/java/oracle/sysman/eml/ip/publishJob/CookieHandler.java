package oracle.sysman.eml.ip.publishJob;

import java.io.IOException;
import java.util.List;

/**
 * Keeps the cookies of one HTTP session across successive responses.
 */
public interface CookieHandler
{
  /**
   * The cookie header values in set cookies response headers of the most recent call to handleCookies()
   * @return The List containing String valued cookie header in set cookie response header of the most recent call to handleCookies().
   */
  public List getCookieHeaderValues();  
  /**
   * Handle the new cookies in the List. CookieManager/CookieCodec specific implementation of CookieHandler can extract the
   * cookie name, domain etc from this header and handle the insertion/rotation logic. Cookie domain can be used to distinguish which
   * Cookie session the cookie belongs to.
   */
  public void handleCookies(List newCookiesList) throws IOException;
  
 /**
  * Returns a list of cookies
  * @return a list of cookies
  */ 
 public Cookie[] getCookies();
}
