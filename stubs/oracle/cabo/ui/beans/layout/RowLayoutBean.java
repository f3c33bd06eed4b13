// Stand-in for the web UI framework's RowLayoutBean: the "rowLayout" element, holding what is set
// on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class RowLayoutBean extends MarlinBean
{
  public RowLayoutBean()
  {
  }

  public RowLayoutBean(String width)
  {
    this();
    setAttributeValue(WIDTH_ATTR, width);
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }
}
