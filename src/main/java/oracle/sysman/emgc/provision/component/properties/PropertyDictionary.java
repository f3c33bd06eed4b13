package oracle.sysman.emgc.provision.component.properties;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties a component's configuration defines, each with its kind:
 * a plain value or a list of elements.
 */
public class PropertyDictionary
{
  public static final String STRING = "string";
  public static final String LIST = "list";

  private final Map m_types = new HashMap();

  /**
   * The kind of the property, or null if the configuration does not define it.
   */
  public String getType(String name)
  {
    return (String) m_types.get(name);
  }

  void define(String name, String type)
  {
    // a property that has elements stays a list
    if (!LIST.equals(m_types.get(name)))
      m_types.put(name, type);
  }
}
