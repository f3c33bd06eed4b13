// Stand-in for the web UI framework's BaseBajaContext: the BajaContext UIXServlet makes for a request.
// Page states live in the HTTP session.
package oracle.cabo.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.nls.LocaleContext;

public class BaseBajaContext implements BajaContext
{
  public BaseBajaContext(Servlet servlet, PageBroker broker, HttpServletRequest request,
                         HttpServletResponse response)
  {
    _servlet = servlet;
    _broker = broker;
    _request = request;
    _response = response;
  }

  public HttpServletRequest getServletRequest() { return _request; }
  public HttpServletResponse getServletResponse() { return _response; }
  public PageBroker getPageBroker() { return _broker; }

  public Object getService(Class type, Object key)
  {
    ServletConfig config = (_servlet == null) ? null : _servlet.getServletConfig();
    if (type == Servlet.class)
      return _servlet;
    if (type == ServletConfig.class)
      return config;
    if (type == javax.servlet.ServletContext.class)
      return (config != null) ? config.getServletContext() : _request.getSession().getServletContext();
    return null;
  }

  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(namespace + "|" + key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    _properties.put(namespace + "|" + key, value);
  }

  public LocaleContext getLocaleContext()
  {
    if (_localeContext == null)
      _localeContext = new LocaleContext(_request.getLocale());
    return _localeContext;
  }

  public void setLocaleContext(LocaleContext localeContext) { _localeContext = localeContext; }

  public PageEncoder getPageEncoder()
  {
    if (_encoder == null)
      _encoder = new DefaultPageEncoder(this, null);
    return _encoder;
  }

  public void setPageEncoder(PageEncoder encoder) { _encoder = encoder; }

  public StateManager getStateManager(boolean create)
  {
    HttpSession session = _request.getSession(create);
    if (session == null)
      return null;
    synchronized (session)
    {
      SessionStates states = (SessionStates)session.getAttribute(_STATES);
      if (states == null && create)
      {
        states = new SessionStates();
        session.setAttribute(_STATES, states);
      }
      return states;
    }
  }

  // The states of one session, by id.
  private static class SessionStates implements StateManager, java.io.Serializable
  {
    public synchronized State getNewState()
    {
      SessionState state = new SessionState(String.valueOf(++_last));
      _states.put(state.toString(), state);
      return state;
    }

    public synchronized State getState(String id)
    {
      return _states.get(id);
    }

    private int _last;
    private final Map<String, SessionState> _states = new HashMap<String, SessionState>();
  }

  private static class SessionState implements MutableState, java.io.Serializable
  {
    SessionState(String id) { _id = id; }
    public boolean isExpired() { return false; }
    public synchronized Object getValue(String key) { return _values.get(key); }
    public synchronized void putValue(String key, Object value) { _values.put(key, value); }
    @Override public String toString() { return _id; }

    private final String _id;
    private final Map<String, Object> _values = new HashMap<String, Object>();
  }

  private final Servlet _servlet;
  private final PageBroker _broker;
  private final HttpServletRequest _request;
  private final HttpServletResponse _response;
  private LocaleContext _localeContext;
  private PageEncoder _encoder;
  private final Map<String, Object> _properties = new HashMap<String, Object>();
  private static final String _STATES = BaseBajaContext.class.getName() + ".states";
}
