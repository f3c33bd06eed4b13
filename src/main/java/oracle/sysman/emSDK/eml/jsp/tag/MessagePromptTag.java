/*
 * Builds a MessagePromptBean for a JSP tag. The setters only store the raw attribute strings.
 * initializeProperties copies each non-null string onto the bean and then runs the superclass
 * step. releaseBean clears the four fields so that a reused tag instance starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessagePromptBean;

public class MessagePromptTag extends UINodeTag
{
  String prompt;
  String required;
  String messageType;
  String labeledNodeId;

  public UINode createBean()
  {
    return new MessagePromptBean();
  }

  public void initializeProperties()
  {
    MessagePromptBean bean = (MessagePromptBean)getBean();
    if (messageType != null) bean.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, messageType);
    if (prompt != null) bean.setAttributeValue(UIConstants.PROMPT_ATTR, prompt);
    if (required != null) bean.setRequired(required);
    if (labeledNodeId != null) bean.setAttributeValue(UIConstants.LABELED_NODE_ID_ATTR, labeledNodeId);
    // The superclass step runs after the four attributes here, so if both write the same bean
    // attribute, the superclass write is the one that stays.
    super.initializeProperties();
  }

  public String getPrompt()
  {
    return prompt;
  }

  public void setPrompt(String newPrompt)
  {
    prompt = newPrompt;
  }

  public void setRequired(String newReqd)
  {
    required = newReqd;
  }

  public String getMessageType()
  {
    return messageType;
  }

  public void setMessageType(String newMessageType)
  {
    messageType = newMessageType;
  }

  public String getLabeledNodeId()
  {
    return labeledNodeId;
  }

  public void setLabeledNodeId(String newLabeledNodeId)
  {
    labeledNodeId = newLabeledNodeId;
  }

  public void releaseBean()
  {
    super.releaseBean();
    prompt = null;
    messageType = null;
    required = null;
    labeledNodeId = null;
  }
}
