// Stand-in for the web UI framework's ShuttleBean: the "shuttle" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;

public class ShuttleBean extends FormElementBean
{
  public ShuttleBean()
  {
  }

  public void setSize(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("size"), Integer.valueOf(value));
  }

  public void setReorderable(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("reorderable"), Boolean.valueOf(value));
  }

  public void setLeadingHeader(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("leadingHeader"), value);
  }

  public void setTrailingHeader(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("trailingHeader"), value);
  }

  public UINode getLeading()
  {
    return getNamedChild(null, "leading");
  }

  public UINode getTrailing()
  {
    return getNamedChild(null, "trailing");
  }
}
