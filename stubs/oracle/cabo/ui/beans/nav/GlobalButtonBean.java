// Stand-in for the web UI framework's GlobalButtonBean: the "globalButton" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class GlobalButtonBean extends MarlinBean
{
  public GlobalButtonBean()
  {
  }

  public GlobalButtonBean(String text, String icon, String destination)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("text"), text);
    setAttributeValue(AttributeKey.getAttributeKey("icon"), icon);
    setAttributeValue(AttributeKey.getAttributeKey("destination"), destination);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("selected"), Boolean.valueOf(value));
  }
}
