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
    setAttributeValue(AttributeKey.getAttributeKey("text"), text);
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), Integer.valueOf(value));
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSelectedBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selected"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setDisabled(Boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("disabled"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setDisabledBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("disabled"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  /** The row selected in a submitted table (its "selected" value), or -1. */
  public static int getSelectedIndex(DataObject tableData)
  {
    return SelectionUtils.getSelectedIndex(tableData);
  }
}
