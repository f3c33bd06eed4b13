// Stand-in for the web UI framework's PageEvent: the event a request fires at a page (its "event"
// parameter) with all the request's parameters. A shuttle's list (a parameter named <shuttle>:leading:items or
// <shuttle>:trailing:items), drawn as a list of many choices, is read as the framework hands it on: its items
// joined by ";".
package oracle.cabo.servlet.event;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class PageEvent
{
  public PageEvent(String name, Map<String, String[]> parameters)
  {
    _name = name;
    _parameters = new LinkedHashMap<String, String[]>(parameters);
  }

  public String getName() { return _name; }

  public String getParameter(String name)
  {
    String[] values = _parameters.get(name);
    if (values != null && values.length > 1 && name.endsWith(":items"))
      return String.join(";", values);
    return (values == null || values.length == 0) ? null : values[0];
  }

  public String[] getParameterValues(String name) { return _parameters.get(name); }
  public Enumeration getParameterNames() { return Collections.enumeration(_parameters.keySet()); }

  @Override
  public String toString()
  {
    return _name + _parameters.keySet();
  }

  private final String _name;
  private final Map<String, String[]> _parameters;
}
