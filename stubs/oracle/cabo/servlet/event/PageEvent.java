// Stand-in for the web UI framework's PageEvent: the event a request fires at a page (its "event"
// parameter) with all the request's parameters. A shuttle's list (a parameter named <shuttle>:leading:items or
// <shuttle>:trailing:items), drawn as a list of many choices (with an empty field of its name, so that it posts when
// none is chosen), is read as the framework hands it on: its items joined by ";", "" for none; as its one value
// (getParameterValues), the items each followed by ";", as the framework's list of items ends each one.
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
      return String.join(";", _items(values));
    return (values == null || values.length == 0) ? null : values[0];
  }

  public String[] getParameterValues(String name)
  {
    String[] values = _parameters.get(name);
    if (values == null || !name.endsWith(":items"))
      return values;
    StringBuilder items = new StringBuilder();
    for (String item : _items(values))
      items.append(item).append(item.endsWith(";") ? "" : ";");
    return new String[] { items.toString() };
  }

  // a list's chosen items, without the empty field posted with them
  private static java.util.List<String> _items(String[] values)
  {
    java.util.List<String> items = new java.util.ArrayList<String>();
    for (String value : values)
      if (value.length() > 0)
        items.add(value);
    return items;
  }

  public Enumeration getParameterNames() { return Collections.enumeration(_parameters.keySet()); }

  @Override
  public String toString()
  {
    return _name + _parameters.keySet();
  }

  private final String _name;
  private final Map<String, String[]> _parameters;
}
