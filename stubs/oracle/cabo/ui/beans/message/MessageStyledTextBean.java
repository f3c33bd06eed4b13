// Stand-in for the web UI framework's MessageStyledTextBean: the "messageStyledText" element,
// holding what is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.StyledTextBean;

public class MessageStyledTextBean extends StyledTextBean
{
  public MessageStyledTextBean()
  {
  }

  public void setAnchor(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("anchor"), value);
  }

  public void setLongDescURL(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("longDescURL"), value);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public void setRequired(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("required"), value);
  }

  public void setTargetFrame(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("targetFrame"), value);
  }

  public void setTip(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("tip"), value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }
}
