package oracle.sysman.emSDK.svc.cache;

import javax.servlet.http.HttpSession;

/**
 * Tells a cached object that it was put into or taken out of a session's cache.
 */
public class CacheBindingEvent
{
  private HttpSession m_session;

  public CacheBindingEvent()
  {
  }

  public HttpSession getSession()
  {
    return m_session;
  }

  public void setSession(HttpSession session)
  {
    m_session = session;
  }
}
