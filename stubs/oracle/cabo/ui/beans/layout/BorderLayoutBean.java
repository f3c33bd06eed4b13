// Stand-in for the web UI framework's BorderLayoutBean: the "borderLayout" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class BorderLayoutBean extends MarlinBean
{
  public BorderLayoutBean()
  {
  }
}
