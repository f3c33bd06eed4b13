// Stand-in for the web UI framework's HideShowHeaderBean: the "hideShowHeader" element, holding
// what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.AttributeKey;

public class HideShowHeaderBean extends HideShowBean
{
  public HideShowHeaderBean()
  {
  }

  public HideShowHeaderBean(String name, String text, boolean disclosed)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(AttributeKey.getAttributeKey("disclosed"), disclosed);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
