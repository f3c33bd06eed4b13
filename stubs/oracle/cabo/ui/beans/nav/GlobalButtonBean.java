// Stand-in for the web UI framework's GlobalButtonBean: the "globalButton" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class GlobalButtonBean extends MarlinBean
{
  public GlobalButtonBean()
  {
  }

  public GlobalButtonBean(String text, String icon, String destination)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(ICON_ATTR, icon);
    setAttributeValue(DESTINATION_ATTR, destination);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }
}
