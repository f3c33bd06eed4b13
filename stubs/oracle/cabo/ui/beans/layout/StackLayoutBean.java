// Stand-in for the web UI framework's StackLayoutBean: the "stackLayout" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class StackLayoutBean extends MarlinBean
{
  public StackLayoutBean()
  {
  }

  public void setSeparator(UINode child)
  {
    setNamedChild("separator", child);
  }
}
