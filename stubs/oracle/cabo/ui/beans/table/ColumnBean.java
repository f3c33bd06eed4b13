// Stand-in for the web UI framework's ColumnBean: the "column" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObject;

public class ColumnBean extends MarlinBean
{
  public ColumnBean()
  {
  }

  public void setColumnFormat(DataObject value)
  {
    setAttributeValue(COLUMN_FORMAT_ATTR, value);
  }

  public void setColumnHeader(UINode child)
  {
    setNamedChild("columnHeader", child);
  }

  public void setUseSeparateRows(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("useSeparateRows"), Boolean.valueOf(value));
  }
}
