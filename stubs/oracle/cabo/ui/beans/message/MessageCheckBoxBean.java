// Stand-in for the web UI framework's MessageCheckBoxBean: the "messageCheckBox" element, holding
// what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.form.CheckBoxBean;

public class MessageCheckBoxBean extends CheckBoxBean
{
  public MessageCheckBoxBean()
  {
  }

  public MessageCheckBoxBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }
}
