// Stand-in for the web UI framework's SpacerBean: the "spacer" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class SpacerBean extends MarlinBean
{
  public SpacerBean()
  {
  }

  public SpacerBean(int width, int height)
  {
    this();
    setAttributeValue(WIDTH_ATTR, width);
    setAttributeValue(HEIGHT_ATTR, height);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setHeight(int value)
  {
    setAttributeValue(HEIGHT_ATTR, Integer.valueOf(value));
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }
}
