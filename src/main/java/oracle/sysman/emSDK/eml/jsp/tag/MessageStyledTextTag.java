/*
 * Maps nine string attributes of a JSP tag onto a MessageStyledTextBean. The inherited doStartTag
 * stores the bean from createBean, and the setters record the attribute text. The inherited
 * doEndTag calls initializeProperties and then either adds the bean to the nearest enclosing
 * MutableUINodeTag or renders it. releaseBean resets every field so that a pooled tag instance
 * carries no value into its next use.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;

public class MessageStyledTextTag extends MutableUINodeTag
{
  String anchor;
  String longDescURL;
  String message;
  String messageType;
  String prompt;
  String required;
  String targetFrame;
  String tip;
  String VAlign;

  public UINode createBean()
  {
    return new MessageStyledTextBean();
  }

  public void initializeProperties()
  {
    // The base step applies the rendered flag before the attributes below; each null field is
    // skipped, so the bean keeps its own default for that attribute.
    super.initializeProperties();
    MessageStyledTextBean bean = (MessageStyledTextBean)getBean();
    if (anchor != null) bean.setAnchor(anchor);
    if (longDescURL != null) bean.setLongDescURL(longDescURL);
    if (message != null) bean.setMessage(message);
    if (messageType != null) bean.setMessageType(messageType);
    if (prompt != null) bean.setPrompt(prompt);
    if (required != null) bean.setRequired(required);
    if (targetFrame != null) bean.setTargetFrame(targetFrame);
    if (tip != null) bean.setTip(tip);
    if (VAlign != null) bean.setVAlign(VAlign);
  }

  public String getAnchor()
  {
    return anchor;
  }

  public void setAnchor(String newAnchor)
  {
    anchor = newAnchor;
  }

  public String getLongDescURL()
  {
    return longDescURL;
  }

  public void setLongDescURL(String newLongDescURL)
  {
    longDescURL = newLongDescURL;
  }

  public String getMessage()
  {
    return message;
  }

  public void setMessage(String newMessage)
  {
    message = newMessage;
  }

  public String getMessageType()
  {
    return messageType;
  }

  public void setMessageType(String newMessageType)
  {
    messageType = newMessageType;
  }

  public String getPrompt()
  {
    return prompt;
  }

  public void setPrompt(String newPrompt)
  {
    prompt = newPrompt;
  }

  public String getRequired()
  {
    return required;
  }

  public void setRequired(String newRequired)
  {
    required = newRequired;
  }

  public String getTargetFrame()
  {
    return targetFrame;
  }

  public void setTargetFrame(String newTargetFrame)
  {
    targetFrame = newTargetFrame;
  }

  public String getTip()
  {
    return tip;
  }

  public void setTip(String newTip)
  {
    tip = newTip;
  }

  public String getVAlign()
  {
    return VAlign;
  }

  public void setVAlign(String newVAlign)
  {
    VAlign = newVAlign;
  }

  public void releaseBean()
  {
    // The base release drops the bean reference, name and rendered flag first. The nine fields are
    // then nulled, so an attribute omitted on the next use stays null and is skipped.
    super.releaseBean();
    anchor = null;
    longDescURL = null;
    message = null;
    prompt = null;
    messageType = null;
    required = null;
    targetFrame = null;
    tip = null;
    VAlign = null;
  }
}
