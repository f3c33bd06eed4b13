// Stand-in for the web UI framework's PageButtonBarBean: the "pageButtonBar" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class PageButtonBarBean extends MarlinBean
{
  public PageButtonBarBean()
  {
  }
}
