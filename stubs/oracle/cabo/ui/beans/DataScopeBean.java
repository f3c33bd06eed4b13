// Stand-in for the web UI framework's DataScopeBean: the "dataScope" element, holding what is set
// on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class DataScopeBean extends MarlinBean
{
  public DataScopeBean()
  {
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setCurrentDataBinding(Object key)
  {
    setAttributeValue(CURRENT_DATA_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }
}
