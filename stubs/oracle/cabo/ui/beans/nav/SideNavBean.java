// Stand-in for the web UI framework's SideNavBean: the "sideNav" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class SideNavBean extends MarlinBean
{
  public SideNavBean()
  {
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), Integer.valueOf(value));
  }
}
