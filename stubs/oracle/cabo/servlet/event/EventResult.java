// Stand-in for the web UI framework's EventResult: what an event handler returns, the page to show
// next with values for that page's data providers (read back through getEventResult).
package oracle.cabo.servlet.event;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public class EventResult
{
  public EventResult(Page page)
  {
    _page = page;
  }

  /** The result of the event handled in this request, or null. */
  public static EventResult getEventResult(BajaContext context)
  {
    return (EventResult)context.getProperty(NAMESPACE, RESULT_KEY);
  }

  public Page getPage() { return _page; }
  public Object getProperty(Object key) { return _properties.get(key); }
  public void setProperty(Object key, Object value) { _properties.put(key, value); }

  /** Where UIXServlet keeps the request's result in the BajaContext. */
  public static final String NAMESPACE = "oracle.cabo.servlet.event";
  public static final String RESULT_KEY = "eventResult";

  private final Page _page;
  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
}
