// Stand-in for the web UI framework's RawTextBean: the "rawText" element, holding what is set on
// it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;

public class RawTextBean extends MarlinBean
{
  public RawTextBean()
  {
  }

  public RawTextBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setPreText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("preText"), value);
  }

  public void setPostText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("postText"), value);
  }

  public void setBetweenText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("betweenText"), value);
  }
}
