// Stand-in for the web UI framework's HeaderBean: the "header" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class HeaderBean extends MarlinBean
{
  public HeaderBean()
  {
  }

  public HeaderBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setTranslatableText(String bundleName, String key)
  {
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleName, key));
  }

  public void setIcon(String value)
  {
    setAttributeValue(ICON_ATTR, value);
  }
}
