// Stand-in for the web UI framework's OptionBean: the "option" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class OptionBean extends MarlinBean
{
  public OptionBean()
  {
  }

  public OptionBean(String text)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("text"), text);
  }

  public OptionBean(String text, String value)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("text"), text);
    setAttributeValue(AttributeKey.getAttributeKey("value"), value);
  }

  public OptionBean(String text, String value, boolean selected)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("text"), text);
    setAttributeValue(AttributeKey.getAttributeKey("value"), value);
    setAttributeValue(AttributeKey.getAttributeKey("selected"), selected);
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }

  public void setValue(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("value"), value);
  }

  public String getValue()
  {
    Object value = getAttributeValue(AttributeKey.getAttributeKey("value"));
    return (value == null) ? null : value.toString();
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selected"), Boolean.valueOf(value));
  }
}
