// Stand-in for the web UI framework's TotalRowBean: the "totalRow" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class TotalRowBean extends MarlinBean
{
  public TotalRowBean()
  {
  }

  public void setDestination(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("destination"), value);
  }

  public void setReadOnly(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("readOnly"), Boolean.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }
}
