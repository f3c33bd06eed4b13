// Stand-in for the web UI framework's SingleSelectionBean: the "singleSelection" element, holding
// what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;

public class SingleSelectionBean extends MarlinBean
{
  public SingleSelectionBean()
  {
  }

  public SingleSelectionBean(int selectedIndex, String text)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), selectedIndex);
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), Integer.valueOf(value));
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSelectedBinding(Object key)
  {
    setAttributeValue(SELECTED_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setDisabled(Boolean value)
  {
    setAttributeValue(DISABLED_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setDisabledBinding(Object key)
  {
    setAttributeValue(DISABLED_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  /** The row selected in a submitted table (its "selected" value), or -1. */
  public static int getSelectedIndex(DataObject tableData)
  {
    return SelectionUtils.getSelectedIndex(tableData);
  }
}
