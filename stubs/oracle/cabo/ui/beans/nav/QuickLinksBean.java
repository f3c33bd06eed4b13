// Stand-in for the web UI framework's QuickLinksBean: the "quickLinks" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class QuickLinksBean extends MarlinBean
{
  public QuickLinksBean()
  {
  }
}
