/*
 * Holds a named value for a topology element, with optional display overrides, a link destination,
 * a category, a visible level and a style. The display getters fall back to the raw name or value
 * when no override is set. Setting a non-null destination turns the value style into the link
 * style.
 */
package oracle.sysman.emSDK.topo;

public class Attribute
{
  private static final String VALUE_STYLE_NON_LINK = "OraDataText";
  private static final String VALUE_STYLE_LINK = "OraLinkText";
  private String m_name;
  private String m_displayName;
  private String m_value;
  private String m_displayValue;
  private String m_valueDestination;
  /**
   * Starts as the plain data style, and only setValueDestination changes it, always toward the
   * link style; passing null later does not switch it back.
   */
  private String m_valueStyle = VALUE_STYLE_NON_LINK;
  private int m_category;
  private int m_visibleLevel;
  private String m_style;

  public Attribute()
  {
  }

  public Attribute(String name, String value)
  {
    m_name = name;
    m_value = value;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getDisplayName()
  {
    // With no override set, the raw name is shown instead, which is null for an attribute built
    // with the no-argument constructor and never named.
    if (m_displayName == null)
      return m_name;
    return m_displayName;
  }

  public void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public String getDisplayValue()
  {
    // Uses the same fallback as the display name: the raw value is shown until a display value is
    // set.
    if (m_displayValue == null)
      return m_value;
    return m_displayValue;
  }

  public void setDisplayValue(String displayValue)
  {
    m_displayValue = displayValue;
  }

  public String getValueDestination()
  {
    return m_valueDestination;
  }

  public void setValueDestination(String valueDestination)
  {
    m_valueDestination = valueDestination;
    if (m_valueDestination != null)
      m_valueStyle = VALUE_STYLE_LINK;
  }

  public String getValueStyle()
  {
    return m_valueStyle;
  }

  public int getCategory()
  {
    return m_category;
  }

  public void setCategory(int cat)
  {
    m_category = cat;
  }

  public int getVisibleLevel()
  {
    return m_visibleLevel;
  }

  public void setVisibleLevel(int vl)
  {
    m_visibleLevel = vl;
  }

  public String getStyle()
  {
    return m_style;
  }

  public void setStyle(String style)
  {
    m_style = style;
  }

  /**
   * Builds through the setters, so the value style stays the plain data style and the visible
   * level stays 0.
   */
  public static Attribute createAttributeOfCategory(String name, String value, int category)
  {
    Attribute attr = new Attribute();
    attr.setName(name);
    attr.setValue(value);
    attr.setCategory(category);
    return attr;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("Attribute: ");
    sb.append("name = " + m_name +
              " value = " + m_value + "\n");
    sb.append("visible level = " + m_visibleLevel +
              " category = " + m_category +
              " style = " + m_style);
    return sb.toString();
  }
}
