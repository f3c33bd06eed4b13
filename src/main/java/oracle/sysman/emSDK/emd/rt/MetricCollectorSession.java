package oracle.sysman.emSDK.emd.rt;

import javax.servlet.http.HttpSession;

/**
 * The user session metric collectors run for; without an HTTP session (command line use) no
 * target connection can be shared.
 */
public class MetricCollectorSession
{
  private final HttpSession m_session;

  public MetricCollectorSession(HttpSession session)
  {
    m_session = session;
  }

  public HttpSession getHttpSession()
  {
    return m_session;
  }
}
