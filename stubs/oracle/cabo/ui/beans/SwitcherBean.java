// Stand-in for the web UI framework's SwitcherBean: the "switcher" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class SwitcherBean extends MarlinBean
{
  public SwitcherBean()
  {
  }

  public void setChildName(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("childName"), value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setChildNameBinding(Object key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("childName"), (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }
}
