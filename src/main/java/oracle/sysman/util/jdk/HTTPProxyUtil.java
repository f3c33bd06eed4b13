package oracle.sysman.util.jdk;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.StringTokenizer;

/**
 * Sets the HTTP proxy through which this process reaches outside web
 * sites (e.g. the patch site): the JVM's http and https proxy properties,
 * the hosts reached directly, and the credentials for a proxy that asks
 * for them.
 */
public class HTTPProxyUtil
{
  private HTTPProxyUtil()
  {
  }

  /**
   * @param host the proxy host; null or empty clears the proxy
   * @param port the proxy port
   * @param realm the proxy's authentication realm, or null for any
   * @param user the proxy user, or null if the proxy asks for none
   * @param password the proxy user's password
   * @param dontProxyFor hosts reached directly, separated by commas,
   *                     semicolons or blanks (e.g. "*.example.com, localhost")
   */
  public static synchronized void setProxyInfo(String host, int port, String realm,
                                               String user, String password,
                                               String dontProxyFor)
  {
    if (host == null || host.trim().length() == 0)
    {
      System.getProperties().remove("http.proxyHost");
      System.getProperties().remove("http.proxyPort");
      System.getProperties().remove("https.proxyHost");
      System.getProperties().remove("https.proxyPort");
      System.getProperties().remove("http.nonProxyHosts");
      Authenticator.setDefault(null);
      return;
    }
    String portStr = String.valueOf(port);
    System.setProperty("http.proxyHost", host.trim());
    System.setProperty("http.proxyPort", portStr);
    System.setProperty("https.proxyHost", host.trim());
    System.setProperty("https.proxyPort", portStr);

    if (dontProxyFor != null && dontProxyFor.trim().length() > 0)
    {
      StringBuffer hosts = new StringBuffer();
      StringTokenizer st = new StringTokenizer(dontProxyFor, ",; \t");
      while (st.hasMoreTokens())
      {
        if (hosts.length() > 0)
        {
          hosts.append('|');
        }
        hosts.append(st.nextToken());
      }
      System.setProperty("http.nonProxyHosts", hosts.toString());
    }
    else
    {
      System.getProperties().remove("http.nonProxyHosts");
    }

    if (user != null && user.length() > 0)
    {
      final String proxyRealm = realm;
      final String proxyUser = user;
      final char[] proxyPwd = (password == null) ? new char[0] : password.toCharArray();
      Authenticator.setDefault(new Authenticator()
      {
        protected PasswordAuthentication getPasswordAuthentication()
        {
          if (getRequestorType() == RequestorType.PROXY
              && (proxyRealm == null || proxyRealm.equals(getRequestingPrompt())))
          {
            return new PasswordAuthentication(proxyUser, proxyPwd);
          }
          return null;
        }
      });
    }
    else
    {
      Authenticator.setDefault(null);
    }
  }
}
