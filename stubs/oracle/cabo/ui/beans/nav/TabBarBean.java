// Stand-in for the web UI framework's TabBarBean: the "tabBar" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class TabBarBean extends MarlinBean
{
  public TabBarBean()
  {
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), Integer.valueOf(value));
  }
}
