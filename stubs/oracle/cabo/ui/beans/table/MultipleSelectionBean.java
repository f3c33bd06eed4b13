// Stand-in for the web UI framework's MultipleSelectionBean: the "multipleSelection" element,
// holding what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObjectList;

public class MultipleSelectionBean extends MarlinBean
{
  public MultipleSelectionBean()
  {
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSelectedBinding(Object key)
  {
    setAttributeValue(SELECTED_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setSelection(DataObjectList value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selection"), value);
  }

  /** The rows checked in a submitted table. */
  public static int[] getSelectedIndices(DataObjectList tableData)
  {
    return SelectionUtils.getSelectedIndices(tableData);
  }
}
