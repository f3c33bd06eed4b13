// Stand-in for the web UI framework's SortableHeaderBean: the "sortableHeader" element, holding
// what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class SortableHeaderBean extends MarlinBean
{
  public SortableHeaderBean()
  {
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setTextBinding(Object key)
  {
    setAttributeValue(TEXT_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setSortable(String value)
  {
    setAttributeValue(SORTABLE_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSortableBinding(Object key)
  {
    setAttributeValue(SORTABLE_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setValueBinding(Object key)
  {
    setAttributeValue(VALUE_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public String getDestination()
  {
    Object value = getAttributeValue(DESTINATION_ATTR);
    return (value == null) ? null : value.toString();
  }
}
