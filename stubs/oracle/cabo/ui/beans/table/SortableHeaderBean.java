// Stand-in for the web UI framework's SortableHeaderBean: the "sortableHeader" element, holding
// what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.AttributeKey;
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
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setTextBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setSortable(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("sortable"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setSortableBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("sortable"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setValue(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("value"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setValueBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("value"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public String getDestination()
  {
    Object value = getAttributeValue(AttributeKey.getAttributeKey("destination"));
    return (value == null) ? null : value.toString();
  }
}
