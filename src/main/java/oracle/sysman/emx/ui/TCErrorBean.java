/*
 * Holds a message and its type for display, and picks the error or OK node value depending on
 * whether the message has visible text.
 */
package oracle.sysman.emx.ui;

public class TCErrorBean
{
  private String m_message;
  private String m_messageType;

  public TCErrorBean(String message)
  {
    this(message, "error");
  }

  public TCErrorBean(String message, String messageType)
  {
    m_message = message;
    m_messageType = messageType;
  }

  /**
   * A null, empty or whitespace-only message yields OK_NODE_VALUE.
   */
  public String getNodeValue()
  {
    if (m_message != null && m_message.trim().length() > 0)
    {
      return TCConstants.ERR_NODE_VALUE;
    }
    else
    {
      return TCConstants.OK_NODE_VALUE;
    }
  }

  public String getErrorMessage()
  {
    return m_message;
  }

  public String getMessageType()
  {
    return m_messageType;
  }

}
