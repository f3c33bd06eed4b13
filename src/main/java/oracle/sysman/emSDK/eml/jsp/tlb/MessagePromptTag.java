package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Prompt tag that reads its prompt from a resource bundle and switches to error type when its key
 * in the error table holds text.
 */
public class MessagePromptTag
  extends oracle.sysman.emSDK.eml.jsp.tag.MessagePromptTag
{
  protected void init()
  {
    errorKey = null;
    errorTableKey = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public MessagePromptTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  private String errorKey;
  private String errorTableKey;
  private String msgBundleKey;
  private String textNLS;


  /**
   * <p>Set the message bundle key</p>
   */
  public void setMsgBundleKey(String m) { msgBundleKey = m; }

  /**
   * <p>A key identifying
   * which of the errors associated with the table we let rip</p>
   */
  public void setErrorKey(String k) { errorKey = k; }

  /**
   * <p>Request attribute key of a Hashtable of error texts; if it holds
   * a non-empty text under errorKey, the message type is set to error</p>
   */
  public void setErrorTableKey(String k) { errorTableKey = k; }

  
  /**
   * <p>Key of the prompt text in the resource bundle whose basename
   * is in the request attribute named by msgBundleKey, resolved for
   * the request's locale</p>
   */
  public void settextNLS(String k) { textNLS = k; }
  
  
  /**
   * <p>Overridden superclass implementation: looks to a hashtable
   * for an error message, sets the type accordingly</p>
   */
  public int doEndTag()
    throws JspException
  {
    HttpServletRequest request =
              (HttpServletRequest)pageContext.getRequest();
              
    if(textNLS!=null)
    {
      String bun = (String) request.getAttribute(msgBundleKey);
      if(bun==null)
        throw new JspException("Can't find \"" + msgBundleKey +
                                 "\" in request scope");
      ResourceBundle bundle = ResourceBundle.getBundle(bun, request.getLocale());
      
      if(bundle==null)
        throw new JspException("Can't find \"" + msgBundleKey +
                                 "\" in request scope");
      
      // getString throws MissingResourceException for an unknown key.
      String prompt = bundle.getString(textNLS);
      
      if(prompt==null)
        throw new JspException("Can't find \"" + textNLS + 
                               "\" in " + bundle.getClass().getName());
      
      super.setPrompt(prompt);
    }
                                    
                                    
    // Both keys are required; with either missing the message type is left as configured.
    if(errorTableKey!=null && errorKey!=null)
    {
      // The attribute is cast straight to Hashtable, so any other type fails with
      // ClassCastException.
      Hashtable errorTable =
            (Hashtable)request.getAttribute(errorTableKey);
    
      String errorText = null;
      if(errorTable!=null)
        errorText = (String) errorTable.get(errorKey);

      // An empty error text counts as no error.
      if(errorText!=null && !errorText.equals(""))
        setMessageType("error");
    }
    
    return super.doEndTag();
  }
}
