package oracle.sysman.eml.ip.publishJob;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks that the OMS's certificate names the host the publishing browser
 * connects to, as the JDK's default verifier does.
 */
public class IPHostNameVerifier implements HostnameVerifier
{
  public boolean verify(String hostname, SSLSession session)
  {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
