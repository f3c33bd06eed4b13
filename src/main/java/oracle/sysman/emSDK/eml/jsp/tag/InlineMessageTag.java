/*
 * Collects eight string attributes through its setters and builds a generic BaseWebBean with local
 * name "inlineMessage" in the Marlin namespace. initializeProperties runs the superclass's
 * initialization, then copies each attribute that is not null onto the container. releaseBean
 * clears all eight fields after the superclass releases.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Tag that builds an inline message bean: the field of the nested tag with a
 * message shown beside it. Attributes left unset (null) are not passed on.
 */
public class InlineMessageTag extends MutableUINodeTag
{
  String anchor;
  String value;
  String longDescURL;
  String messageType;
  String required;
  String targetFrame;
  String vAlign;
  String message;

  public UINode createBean()
  {
    // No typed bean class is used; the bean is identified only by namespace and local name.
    return new BaseWebBean(MarlinBean.MARLIN_NAMESPACE, "inlineMessage", null);
  }

  public void initializeProperties()
  {
    // The superclass initializes first, and the attributes below are copied after it.
    super.initializeProperties();
    set(AttributeKey.getAttributeKey("anchor"), anchor);
    set(UIConstants.VALUE_ATTR, value);
    set(AttributeKey.getAttributeKey("longDescURL"), longDescURL);
    set(UIConstants.MESSAGE_TYPE_ATTR, messageType);
    set(AttributeKey.getAttributeKey("required"), required);
    set(AttributeKey.getAttributeKey("targetFrame"), targetFrame);
    set(UIConstants.V_ALIGN_ATTR, vAlign);
    set(UIConstants.MESSAGE_ATTR, message);
  }

  private void set(AttributeKey key, String attr)
  {
    // A null attribute is skipped, so the bean keeps its own value or default for that key; an
    // empty string is not null and is set.
    if (attr != null)
      getContainer().setAttributeValue(key, attr);
  }

  public String getAnchor()                           { return anchor; }
  public void setAnchor(String newAnchor)             { anchor = newAnchor; }

  public String getValue()                            { return value; }
  public void setValue(String newValue)               { value = newValue; }

  public String getLongDescURL()                      { return longDescURL; }
  public void setLongDescURL(String newURL)           { longDescURL = newURL; }

  public String getMessageType()                      { return messageType; }
  public void setMessageType(String newMessageType)   { messageType = newMessageType; }

  public String getRequired()                         { return required; }
  public void setRequired(String newRequired)         { required = newRequired; }

  public String getTargetFrame()                      { return targetFrame; }
  public void setTargetFrame(String newTargetFrame)   { targetFrame = newTargetFrame; }

  public String getVAlign()                           { return vAlign; }
  public void setVAlign(String newVAlign)             { vAlign = newVAlign; }

  public String getMessage()                          { return message; }
  public void setMessage(String newMessage)           { message = newMessage; }

  public void releaseBean()
  {
    // Clearing every field keeps a pooled tag instance from carrying one use's attributes into its
    // next use.
    super.releaseBean();
    anchor = null;
    value = null;
    longDescURL = null;
    messageType = null;
    required = null;
    targetFrame = null;
    vAlign = null;
    message = null;
  }
}
