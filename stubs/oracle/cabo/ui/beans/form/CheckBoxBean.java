// Stand-in for the web UI framework's CheckBoxBean: the "checkBox" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class CheckBoxBean extends FormElementBean
{
  public CheckBoxBean()
  {
  }

  /** A check box of the name, with its text, checked or not. */
  public CheckBoxBean(String name, String text, boolean checked)
  {
    this();
    setName(name);
    setText(text);
    setChecked(checked);
  }

  public void setChecked(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("checked"), Boolean.valueOf(value));
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setCheckedBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("checked"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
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

  public void setSelectedValue(String value)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  public void setAccessKey(char value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("accessKey"), Character.valueOf(value));
  }
}
