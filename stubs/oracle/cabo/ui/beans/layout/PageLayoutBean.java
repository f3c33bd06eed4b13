// Stand-in for the web UI framework's PageLayoutBean: the "pageLayout" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class PageLayoutBean extends MarlinBean
{
  public PageLayoutBean()
  {
  }

  public void setTitle(String value)
  {
    setAttributeValue(TITLE_ATTR, value);
  }

  public void setQuickLinksShown(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("quickLinksShown"), Boolean.valueOf(value));
  }
}
