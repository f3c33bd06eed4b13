/*
 * Answers the JDK's X.509 trust calls either without checking anything or by passing them to the
 * platform's default X.509 trust manager. That manager is looked up on first need, cached in
 * m_default and reused by all three methods, so a failed lookup surfaces as a CertificateException
 * from the check that needed it.
 */
package oracle.sysman.eml.ip.publishJob;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Decides which OMS certificates the publishing browser trusts: every one
 * when it is told to trust all, otherwise those the JDK's default trust
 * store accepts.
 */
public class IPTrustManager implements X509TrustManager
{
  private boolean m_trustAll;
  private X509TrustManager m_default;

  public IPTrustManager(boolean trustAll)
  {
    m_trustAll = trustAll;
  }

  public void checkClientTrusted(X509Certificate[] chain, String authType)
    throws CertificateException
  {
    if (!m_trustAll)
      getDefault().checkClientTrusted(chain, authType);
  }

  public void checkServerTrusted(X509Certificate[] chain, String authType)
    throws CertificateException
  {
    if (!m_trustAll)
      getDefault().checkServerTrusted(chain, authType);
  }

  public X509Certificate[] getAcceptedIssuers()
  {
    // With trust-all no check is done, so no issuers are advertised.
    if (m_trustAll)
      return new X509Certificate[0];
    try
    {
      return getDefault().getAcceptedIssuers();
    }
    catch (CertificateException e)
    {
      // Reporting no issuers keeps this method from throwing when the default manager can't be
      // found.
      return new X509Certificate[0];
    }
  }

  /**
   * Synchronized so that concurrent first calls share one cached lookup.
   */
  private synchronized X509TrustManager getDefault() throws CertificateException
  {
    if (m_default == null)
    {
      try
      {
        TrustManagerFactory tmf =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the JDK's default trust store.
        tmf.init((KeyStore) null);
        TrustManager[] tms = tmf.getTrustManagers();
        // Only the first X509TrustManager is kept; any later ones are ignored.
        for (int i = 0; i < tms.length && m_default == null; i++)
        {
          if (tms[i] instanceof X509TrustManager)
            m_default = (X509TrustManager) tms[i];
        }
      }
      catch (Exception e)
      {
        throw new CertificateException("No default trust manager: " + e.getMessage());
      }
      if (m_default == null)
        throw new CertificateException("No default X.509 trust manager");
    }
    return m_default;
  }
}
