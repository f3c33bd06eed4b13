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
    setAttributeValue(AttributeKey.getAttributeKey("hAlign"), hAlign);
    setAttributeValue(AttributeKey.getAttributeKey("vAlign"), vAlign);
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
    setAttributeValue(AttributeKey.getAttributeKey("hAlign"), value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("vAlign"), value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("height"), value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("width"), value);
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
