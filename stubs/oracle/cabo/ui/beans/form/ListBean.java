// Stand-in for the web UI framework's ListBean: the "list" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;

public class ListBean extends OptionContainerBean
{
  public ListBean()
  {
  }

  public ListBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public void setSize(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("size"), Integer.valueOf(value));
  }
}
