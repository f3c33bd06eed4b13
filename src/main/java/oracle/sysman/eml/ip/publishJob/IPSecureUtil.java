package oracle.sysman.eml.ip.publishJob;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * SSL set-up of the publishing browser.
 */
public class IPSecureUtil
{
  private IPSecureUtil()
  {
  }

  /**
   * A socket factory for TLS connections that trust what the trust managers
   * accept.
   */
  public static SSLSocketFactory createSSLSocketFactory(TrustManager[] trustManagers)
    throws IOException
  {
    try
    {
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(null, trustManagers, null);
      return context.getSocketFactory();
    }
    catch (GeneralSecurityException e)
    {
      IOException ex = new IOException(e.getMessage());
      ex.initCause(e);
      throw ex;
    }
  }
}
