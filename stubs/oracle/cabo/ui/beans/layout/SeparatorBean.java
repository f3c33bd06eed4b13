// Stand-in for the web UI framework's SeparatorBean: the "separator" element, holding what is set
// on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class SeparatorBean extends MarlinBean
{
  public SeparatorBean()
  {
  }
}
