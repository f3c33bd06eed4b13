/*
 * Builds a MessageBoxBean and, after the superclass initializes, sets its message type and message
 * through the bean's typed setters when they are not null. releaseBean clears both fields.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessageBoxBean;

/**
 * Tag that builds a MessageBoxBean; messageType is "error", "warning", "confirmation" or "info",
 * message the text under the title.
 */
public class MessageBoxTag extends MutableUINodeTag
{
  String messageType;
  String message;

  public UINode createBean()
  {
    return new MessageBoxBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    // The cast holds as long as createBean returns a MessageBoxBean.
    MessageBoxBean bean = (MessageBoxBean)getBean();
    if (messageType != null)
      bean.setMessageType(messageType);
    if (message != null)
      bean.setMessage(message);
  }

  public String getMessageType()                      { return messageType; }
  public void setMessageType(String newMessageType)   { messageType = newMessageType; }

  public String getMessage()                  { return message; }
  public void setMessage(String newMessage)   { message = newMessage; }

  public void releaseBean()
  {
    super.releaseBean();
    messageType = null;
    message = null;
  }
}
