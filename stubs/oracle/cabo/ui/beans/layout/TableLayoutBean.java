// Stand-in for the web UI framework's TableLayoutBean: the "tableLayout" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class TableLayoutBean extends MarlinBean
{
  public TableLayoutBean()
  {
  }

  public void setBorderWidth(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("borderWidth"), Integer.valueOf(value));
  }

  public void setCellPadding(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("cellPadding"), Integer.valueOf(value));
  }

  public void setCellSpacing(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("cellSpacing"), Integer.valueOf(value));
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }

  public void addRowLayout(RowLayoutBean row)
  {
    addIndexedChild(row);
  }
}
