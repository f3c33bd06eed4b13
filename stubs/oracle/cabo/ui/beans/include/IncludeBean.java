// Stand-in for the web UI framework's IncludeBean: the "include" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.include;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class IncludeBean extends MarlinBean
{
  public IncludeBean()
  {
  }

  public void setNode(UINode value)
  {
    setAttributeValue(NODE_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setNodeBinding(Object key)
  {
    setAttributeValue(NODE_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }
}
