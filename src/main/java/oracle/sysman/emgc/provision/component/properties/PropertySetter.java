package oracle.sysman.emgc.provision.component.properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The configuration properties of a component, to read and change. Values are
 * kept by their full names; the setter of a list element
 * (getPropertySetter("servers[0]")) works on the names below that element
 * ("servers[0].host") in the same store.
 */
public class PropertySetter implements PropertyGetter
{
  private final Map m_values;
  private final PropertyDictionary m_dictionary;
  private final String m_prefix;

  public PropertySetter()
  {
    this(new TreeMap(), new PropertyDictionary(), "");
  }

  private PropertySetter(Map values, PropertyDictionary dictionary, String prefix)
  {
    m_values = values;
    m_dictionary = dictionary;
    m_prefix = prefix;
  }

  public Object get(String name)
  {
    return m_values.get(m_prefix + name);
  }

  public PropertyDictionary getPropertyDictionary()
  {
    return m_dictionary;
  }

  /**
   * All values set, by full name.
   */
  public Map getValues()
  {
    return m_values;
  }

  public void setFromString(String name, String value) throws PropertyException
  {
    String fullName = m_prefix + name;
    int bracket = fullName.indexOf('[');
    if (bracket == 0)
      throw new PropertyException("Property name '" + fullName + "' has no list name");
    if (bracket > 0)
      m_dictionary.define(fullName.substring(0, bracket), PropertyDictionary.LIST);
    else
      m_dictionary.define(fullName, PropertyDictionary.STRING);
    m_values.put(fullName, value);
  }

  /**
   * The number of elements of the list property.
   */
  public int size(String list)
  {
    int count = 0;
    while (hasElement(m_prefix + list + "[" + count + "]"))
      count++;
    return count;
  }

  /**
   * Adds an empty element at the end of the list property.
   */
  public void extendList(String list) throws PropertyException
  {
    setFromString(list + "[" + size(list) + "]", "");
  }

  /**
   * Removes the list element ("servers[1]") with what is set below it; the
   * elements after it move down by one.
   *
   * @exception PropertyException if there is no such element
   */
  public void removeElement(String element) throws PropertyException
  {
    int open = element.lastIndexOf('[');
    if (open <= 0 || !element.endsWith("]"))
      throw new PropertyException("'" + element + "' is not a list element");
    String list = element.substring(0, open);
    int index;
    try
    {
      index = Integer.parseInt(element.substring(open + 1, element.length() - 1));
    }
    catch (NumberFormatException e)
    {
      throw new PropertyException("'" + element + "' is not a list element");
    }
    int size = size(list);
    if (index < 0 || index >= size)
      throw new PropertyException("List '" + m_prefix + list + "' has no element " + index);
    removeNames(m_prefix + element);
    for (int i = index + 1; i < size; i++)
    {
      String from = m_prefix + list + "[" + i + "]";
      String to = m_prefix + list + "[" + (i - 1) + "]";
      List names = namesUnder(from);
      for (int j = 0; j < names.size(); j++)
      {
        String name = (String) names.get(j);
        m_values.put(to + name.substring(from.length()), m_values.remove(name));
      }
    }
  }

  /**
   * The setter of the properties below a list element ("servers[0]").
   *
   * @exception PropertyException if there is no such element
   */
  public PropertySetter getPropertySetter(String element) throws PropertyException
  {
    if (!hasElement(m_prefix + element))
      throw new PropertyException("No list element '" + m_prefix + element + "'");
    return new PropertySetter(m_values, m_dictionary, m_prefix + element + ".");
  }

  private boolean hasElement(String fullName)
  {
    return !namesUnder(fullName).isEmpty();
  }

  private void removeNames(String fullName)
  {
    List names = namesUnder(fullName);
    for (int i = 0; i < names.size(); i++)
      m_values.remove(names.get(i));
  }

  // the name itself and the names below it ("x[0]", "x[0].a", "x[0][1]")
  private List namesUnder(String fullName)
  {
    List names = new ArrayList();
    for (Iterator it = m_values.keySet().iterator(); it.hasNext(); )
    {
      String name = (String) it.next();
      if (name.equals(fullName)
          || (name.startsWith(fullName)
              && (name.charAt(fullName.length()) == '.' || name.charAt(fullName.length()) == '[')))
        names.add(name);
    }
    return names;
  }
}
