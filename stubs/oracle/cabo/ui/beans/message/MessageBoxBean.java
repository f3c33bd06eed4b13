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
    setAttributeValue(MESSAGE_TYPE_ATTR, messageType);
    setAttributeValue(MESSAGE_ATTR, message);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setAutomatic(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("automatic"), Boolean.valueOf(value));
  }
}
