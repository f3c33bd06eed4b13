// Stand-in for the web UI framework's TreeBean: the "tree" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObjectList;

public class TreeBean extends MarlinBean
{
  public TreeBean()
  {
  }

  public void setNodes(DataObjectList value)
  {
    setAttributeValue(NODES_ATTR, value);
  }
}
