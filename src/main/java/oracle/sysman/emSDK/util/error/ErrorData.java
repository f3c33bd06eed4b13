/*
 * A holder for one page error: a flag saying whether it occurred, two message box texts, an anchor
 * and an inline message, and the keys they go under. The full constructor sets every field at
 * once. Afterwards only the flag, the two message box texts and the anchor value can change; the
 * anchor key, inline message key and value, and message type key keep what the constructor gave.
 */
package oracle.sysman.emSDK.util.error;

/**
 * One input error of a page: whether it occurred, the text of its message box entry, the anchor
 * of the field it is about, its inline message and the page keys these are stored under (see
 * ErrorUtil).
 */
public class ErrorData
{
  private boolean m_errorPropertyValue;
  private String m_errorMessageBoxText;
  private String m_errorMessageBoxLongDesc;
  private String m_anchorKey;
  private String m_anchorValue;
  private String m_inlineMessageKey;
  private String m_inlineMessageValue;
  private String m_messageTypeKey;

  /**
   * Leaves the flag false and every string null; the keys and the inline message value then stay
   * null, as they have no setters.
   */
  public ErrorData()
  {
  }

  public ErrorData(boolean errorPropertyValue, String errorMessageBoxText,
                   String errorMessageBoxLongDesc, String anchorKey, String anchorValue,
                   String inlineMessageKey, String inlineMessageValue, String messageTypeKey)
  {
    m_errorPropertyValue = errorPropertyValue;
    m_errorMessageBoxText = errorMessageBoxText;
    m_errorMessageBoxLongDesc = errorMessageBoxLongDesc;
    m_anchorKey = anchorKey;
    m_anchorValue = anchorValue;
    m_inlineMessageKey = inlineMessageKey;
    m_inlineMessageValue = inlineMessageValue;
    m_messageTypeKey = messageTypeKey;
  }

  public boolean getErrorPropertyValue()
  {
    return m_errorPropertyValue;
  }

  public void setErrorPropertyValue(boolean errorPropertyValue)
  {
    m_errorPropertyValue = errorPropertyValue;
  }

  /**
   * A null Boolean counts as false, so setErrorPropertyValue((Boolean) null) clears the flag
   * rather than throwing on unboxing.
   */
  public void setErrorPropertyValue(Boolean errorPropertyValue)
  {
    m_errorPropertyValue = (errorPropertyValue != null) && errorPropertyValue.booleanValue();
  }

  public String getErrorMessageBoxText()
  {
    return m_errorMessageBoxText;
  }

  public void setErrorMessageBoxText(String text)
  {
    m_errorMessageBoxText = text;
  }

  public String getErrorMessageBoxLongDesc()
  {
    return m_errorMessageBoxLongDesc;
  }

  public void setErrorMessageBoxLongDesc(String desc)
  {
    m_errorMessageBoxLongDesc = desc;
  }

  public String getAnchorKey()
  {
    return m_anchorKey;
  }

  public String getAnchorValue()
  {
    return m_anchorValue;
  }

  public void setAnchorValue(String anchorValue)
  {
    m_anchorValue = anchorValue;
  }

  public String getInlineMessageKey()
  {
    return m_inlineMessageKey;
  }

  public String getInlineMessageValue()
  {
    return m_inlineMessageValue;
  }

  public String getMessageTypeKey()
  {
    return m_messageTypeKey;
  }
}
