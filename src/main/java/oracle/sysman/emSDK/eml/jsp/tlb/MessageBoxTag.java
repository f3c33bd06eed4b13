package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;

/**
 * Message box tag that turns a Hashtable of errors in request scope into link children, with an
 * optional main text, title and message type.
 */
public class MessageBoxTag extends oracle.sysman.emSDK.eml.jsp.tag.MessageBoxTag
{
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // HEY YOU!!!
  // ================
  // IF YOU ADD A NEW PROPERTY, DON'T FORGET TO DISPOSE OF IT
  // IN release() and/or init() !!!

  protected void init()
  {
    errorTableKey = null;
    mainTextKey = null;
    titleTextKey = null;
    msgBundleKey = "defaultMsgBundle";
    messageTypeKey = null;
  }

  public MessageBoxTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }



  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // THE ERROR TABLE IS ASSUMED TO BE A HASHTABLE INSTANCE.
  // THIS AUTOMATICALLY GIVES US A PAIR OF KEYS THAT CAN BE 
  // REDEFINED DYNAMICALLY BY THE ERROR TABLE.  THEY ARE APPROPRIATE
  // FOR TYING MAIN TEXT AND TITLE TEXT DYNAMICALLY--

  private String errorTableKey;
  private String mainTextKey;
  private String titleTextKey;
  private String msgBundleKey = "defaultMsgBundle";
  private String messageTypeKey;
  
  /** 
   * <p>Hashtable whose keys/values are key/errorText pairs, used
   * to supply the messagebox with its error links</p>
   */
  public void setErrorTableKey(String k) { errorTableKey = k; }
  
  /**
   * <p>Key in error table whose associated value is used as the message
   * of the message box</p>
   */
  public void setMainTextKey(String k) { mainTextKey = k; }
  
  /**
   * <p>Key in error table whose associated value should be used as the title
   * of the message box</p>
   */
  public void setTitleTextKey(String k) { titleTextKey = k; }
  
  /**
   * <p>Key in the request scope whose value is the name of the resource bundle
   * used to resolve the text of the error links</p>
   */
  public void setMsgBundleKey(String k) { msgBundleKey = k; }
  
  /**
   * <p>Key in the request scope whose value is one of 
   * confirmation/warning/error/info and is used to determine
   * the message box type</p>
   */
  public void setMessageTypeKey(String k) { messageTypeKey = k; }
  
  
  /**
   * Overridden superclass implementation: processes any
   * error table/keys into url links.
   */
  public int doEndTag()
    throws JspException
  {
    if(errorTableKey!=null)
    {
      boolean errorsFound = false;
      
      HttpServletRequest request =
                  (HttpServletRequest)pageContext.getRequest();
                  
      MessageBoxBean messageBox = (MessageBoxBean)getBean();
      // Automatic mode is turned off whenever an error table key is set, even if no table is
      // found.
      messageBox.setAutomatic(false);
      Object errorsObj = 
        request.getAttribute(errorTableKey);
        
      Hashtable errors = null; 
      // A missing attribute or one that is not a Hashtable is treated as no errors, and the box is
      // hidden.
      if(errorsObj!=null && errorsObj instanceof Hashtable)
        errors = (Hashtable)errorsObj;
      
      
      // set our envelope as rendered ONLY if there are
      // message errors
      
      if(errors!=null)
      {
      
        String bun = (String) request.getAttribute(msgBundleKey);
        ResourceBundle bundle = null;
        if (bun != null)
            bundle = ResourceBundle.getBundle(bun, request.getLocale());
        
        Enumeration theEnum = errors.keys();
        
        while(theEnum.hasMoreElements())
        {
          // Set before the skip below, so a table holding only main or title text still counts as
          // errors found.
          errorsFound = true;
          String item = (String)theEnum.nextElement();

          if(item.equals(mainTextKey) || item.equals(titleTextKey))
            continue; 

          String errorMessage = (String)errors.get(item);

          // Without a bundle the raw key is the link text; with one, an unknown key throws
          // MissingResourceException.
          String text = bundle==null ? item : bundle.getString(item);

          // Each link points at the in-page anchor named by the error key, with the error text as
          // its long description.
          LinkBean linkBean = new LinkBean(text,"#"+item);

          linkBean.setLongDesc(errorMessage);

          messageBox.addIndexedChild(linkBean);
        }  
          
        if(mainTextKey!=null)
        {
          String mainText = (String)errors.get(mainTextKey);

          if(mainText!=null)
          {
            messageBox.setMessage(mainText);
            errorsFound = true;
          }  
        }  

        if(titleTextKey!=null)
        {
          String titleText = (String)errors.get(titleTextKey);

          if(titleText!=null)
          {
            messageBox.setText(titleText);
            errorsFound = true;
          }  
        }  
        
        if(messageTypeKey!=null)
        {
          String messageType = (String)request.getAttribute(messageTypeKey);
          
          if(messageType!=null)
          {
            super.setMessageType(messageType);
          }
          
        }
        
      }//errors!=null
      
      // The box renders only when the table had at least one entry.
      setRendered(errorsFound ? "true" : "false");
      
    }
    return super.doEndTag(); 
  }
  
}
