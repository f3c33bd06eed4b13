// Stand-in for the web UI framework's MessageBoxBean: the "messageBox" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class MessageBoxBean extends MarlinBean
{
  public MessageBoxBean()
  {
  }

  public MessageBoxBean(String messageType, String message)
  {
    this();
    setAttributeValue(AttributeKey.getAttributeKey("messageType"), messageType);
    setAttributeValue(AttributeKey.getAttributeKey("message"), message);
  }

  public void setMessage(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("message"), value);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("messageType"), value);
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }

  public void setAutomatic(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("automatic"), Boolean.valueOf(value));
  }
}
