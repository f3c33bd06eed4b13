package oracle.sysman.eml.ip.publishJob;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Opens the URLs of a published page (the page and its images) through the
 * browser that is logged in to the OMS, so they are fetched over its
 * connection settings (e.g. its SSL setup).
 */
public class EmailPageURLStreamHandler extends URLStreamHandler
{
  private PublishReportBrowser m_browser;

  public EmailPageURLStreamHandler(PublishReportBrowser browser)
  {
    m_browser = browser;
  }

  protected URLConnection openConnection(URL u) throws IOException
  {
    return m_browser.getConnection(u.getFile(), null);
  }
}
