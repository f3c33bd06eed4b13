// Stand-in for the web UI framework's FlowLayoutBean: the "flowLayout" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class FlowLayoutBean extends MarlinBean
{
  public FlowLayoutBean()
  {
  }

  public void setSeparator(UINode child)
  {
    setNamedChild("separator", child);
  }
}
