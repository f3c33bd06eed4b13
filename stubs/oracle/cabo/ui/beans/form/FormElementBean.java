// Stand-in for the web UI framework's FormElementBean: the base of the form controls, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.MarlinBean;

public abstract class FormElementBean extends MarlinBean
{
  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public String getName()
  {
    Object value = getAttributeValue(NAME_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setReadOnly(boolean value)
  {
    setAttributeValue(READ_ONLY_ATTR, Boolean.valueOf(value));
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setOnChange(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("onChange"), value);
  }

  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, value);
  }

  public void setOnKeyPress(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("onKeyPress"), value);
  }

  public void setRequired(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("required"), value);
  }

  public void setTip(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("tip"), value);
  }

  public void setPrimaryClientAction(ClientAction value)
  {
    setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, value);
  }
}
