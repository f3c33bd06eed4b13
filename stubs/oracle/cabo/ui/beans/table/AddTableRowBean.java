// Stand-in for the web UI framework's AddTableRowBean: the "addTableRow" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class AddTableRowBean extends MarlinBean
{
  public AddTableRowBean()
  {
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setRows(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("rows"), Integer.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
