// Stand-in for the web UI framework's HeaderBean: the "header" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;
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
    setAttributeValue(AttributeKey.getAttributeKey("text"), text);
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }

  public void setTranslatableText(String bundleName, String key)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), new BundleBoundValue(bundleName, key));
  }

  public void setIcon(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("icon"), value);
  }
}
