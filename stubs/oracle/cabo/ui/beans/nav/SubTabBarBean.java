// Stand-in for the web UI framework's SubTabBarBean: the "subTabBar" element, holding what is set
// on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class SubTabBarBean extends MarlinBean
{
  public SubTabBarBean()
  {
  }

  public void setOrientation(String value)
  {
    setAttributeValue(ORIENTATION_ATTR, value);
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selectedIndex"), Integer.valueOf(value));
  }

  public void addLink(LinkBean link)
  {
    addIndexedChild(link);
  }
}
