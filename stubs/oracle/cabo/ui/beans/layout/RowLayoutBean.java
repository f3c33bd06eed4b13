// Stand-in for the web UI framework's RowLayoutBean: the "rowLayout" element, holding what is set
// on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class RowLayoutBean extends MarlinBean
{
  public RowLayoutBean()
  {
  }

  public RowLayoutBean(String width)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("width"), width);
  }

  public void setHAlign(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("hAlign"), value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("vAlign"), value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("width"), value);
  }
}
