// Stand-in for the web UI framework's CellFormatBean: the "cellFormat" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class CellFormatBean extends MarlinBean
{
  public CellFormatBean()
  {
  }

  public CellFormatBean(String hAlign, String vAlign)
  {
    this();
    setAttributeValue(H_ALIGN_ATTR, hAlign);
    setAttributeValue(V_ALIGN_ATTR, vAlign);
  }

  public void setColumnSpan(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("columnSpan"), Integer.valueOf(value));
  }

  public void setRowSpan(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("rowSpan"), Integer.valueOf(value));
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setHeaders(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("headers"), value);
  }

  public void setShortText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("shortText"), value);
  }

  public void setWrappingDisabled(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("wrappingDisabled"), Boolean.valueOf(value));
  }
}
