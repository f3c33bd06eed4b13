package oracle.sysman.emSDK.svc.cache;

import java.util.EventObject;

import javax.servlet.http.HttpSession;

/**
 * Tells a cached object that it was put into or taken out of a session's cache: the cache is the
 * source, the name is the one the object is stored under.
 */
public class CacheBindingEvent extends EventObject
{
  private String m_name;
  private HttpSession m_session;

  public CacheBindingEvent(Object source, String name)
  {
    super(source);
    m_name = name;
  }

  public String getName()
  {
    return m_name;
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
