// Stand-in for the web UI framework's Page: a page name with its properties (the values the page's
// URL carries) and its saved state.
package oracle.cabo.servlet;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.state.State;

public class Page
{
  public Page(String name)
  {
    _name = name;
  }

  public Page(String name, Dictionary properties)
  {
    _name = name;
    for (Enumeration e = properties.keys(); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      _properties.put(key, properties.get(key));
    }
  }

  public String getName() { return _name; }
  public void setName(String name) { _name = name; }

  public Dictionary getProperties() { return _properties; }
  public String getProperty(String key) { return (String)_properties.get(key); }

  /** A null value removes the property. */
  public void setProperty(String key, String value)
  {
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  public State getState() { return _state; }
  public void setState(State state) { _state = state; }

  @Override
  public String toString()
  {
    return _name + _properties;
  }

  private String _name;
  private State _state;
  private final Hashtable _properties = new Hashtable();
}
