// Stand-in for the web UI framework's MessageTextBean: the "messageText" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.MarlinBean;

public class MessageTextBean extends MarlinBean
{
  public MessageTextBean()
  {
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setTip(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("tip"), value);
  }
}
