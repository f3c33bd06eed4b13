// Stand-in for the web UI framework's OptionBean: the "option" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class OptionBean extends MarlinBean
{
  public OptionBean()
  {
  }

  public OptionBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public OptionBean(String text, String value)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(VALUE_ATTR, value);
  }

  public OptionBean(String text, String value, boolean selected)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(VALUE_ATTR, value);
    setAttributeValue(SELECTED_ATTR, selected);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  public String getValue()
  {
    Object value = getAttributeValue(VALUE_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }
}
