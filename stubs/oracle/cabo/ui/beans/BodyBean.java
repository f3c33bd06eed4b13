// Stand-in for the web UI framework's BodyBean: the "body" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;

public class BodyBean extends MarlinBean
{
  public BodyBean()
  {
  }

  public void setOnLoad(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("onLoad"), value);
  }

  public void setOnUnload(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("onUnload"), value);
  }
}
