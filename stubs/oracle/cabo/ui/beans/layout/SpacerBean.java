// Stand-in for the web UI framework's SpacerBean: the "spacer" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class SpacerBean extends MarlinBean
{
  public SpacerBean()
  {
  }

  public SpacerBean(int width, int height)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("width"), width);
    setAttributeValue(AttributeKey.getAttributeKey("height"), height);
  }

  public void setHeight(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("height"), value);
  }

  public void setHeight(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("height"), Integer.valueOf(value));
  }

  public void setWidth(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("width"), value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("width"), Integer.valueOf(value));
  }
}
