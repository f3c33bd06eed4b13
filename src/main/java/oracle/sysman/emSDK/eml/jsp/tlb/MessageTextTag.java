package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.message.MessageTextBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

/**
 * Message text tag that builds its own MessageTextBean and takes its message from the message
 * attribute or, failing that, from the error table.
 */
public class MessageTextTag
  extends MutableUINodeTag
{
  public MessageTextTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  protected void init()
  {
    bean = null;
    tip = null;
    message = null;
    messageType = null;
    errorKey = null;
    errorTableKey = null;
  }

  MessageTextBean bean;

  /**
   * Keeps the created bean so initializeProperties can set attributes on it; it must run before
   * initializeProperties.
   */
  public UINode createBean()
  {
    bean = new MessageTextBean();
    return bean;
  }

  public void initializeProperties()
  {
    if(tip!=null)bean.setTip(tip);
    // An explicit message always wins over the error table entry.
    if(message!=null)
    {
      bean.setMessage(message);
    }
    else
    if(errorTableKey!=null && errorKey!=null)
    {
      HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();

      Hashtable errorTable =
            (Hashtable)request.getAttribute(errorTableKey);

      String text = null;
      if(errorTable!=null)
        text = (String) errorTable.get(errorKey);

      if(text!=null)
        bean.setMessage(text);

    }

    if(messageType!=null)
      bean.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, messageType);

    super.initializeProperties();
  }

  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////

  String tip;
  /**
  * <p>set the tip of the messagetext</p>
  */
  public void setTip(String tip)
  {
    this.tip = tip;
  }


  String message;
  /**
   * <p>set the message of ze messagetext</p>
   */
  public void setMessage(String message)
  {
    this.message = message;
  }

  String messageType;
  /**
   * <p>set the type of message (confirmation/warning/error/info)</p>
   */
  public void setMessageType(String messageType)
  {
    this.messageType = messageType;
  }

  String errorKey;
  String errorTableKey;


  /**
   * <p>A key identifying which of the errors associated with the table
   * we let rip</p>
   */
  public void setErrorKey(String k) { errorKey = k; }

  /**
   * <p>Request attribute key of a Hashtable of error texts; when no message
   * is set, the text stored under errorKey becomes the message</p>
   */
  public void setErrorTableKey(String k) { errorTableKey = k; }

}
