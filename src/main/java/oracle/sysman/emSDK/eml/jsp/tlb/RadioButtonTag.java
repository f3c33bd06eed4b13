/*
 * Sets a radio button's selected, disabled, rendered and text attributes from request data, then
 * lets the inherited end-tag handling render it. The selected and disabled values come from
 * properties of the bean stored in request scope under beanKey. The rendered flag, and another
 * source for the disabled flag, come from plain request attributes. The text is looked up in a
 * resource bundle whose base name is itself a request attribute. Each step runs only when its key
 * or property name was set, and init clears these fields on construction and on release.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class RadioButtonTag extends oracle.sysman.emSDK.eml.jsp.tag.RadioButtonTag
{
  protected String beanKey;
  protected String selectedValueProp;
  protected String disabledProp;
  protected String disabledKey;
  protected String renderedKey;
  protected String msgBundleKey;
  protected String textNLS;

  /**
   * Restores the defaults so a pooled instance starts each use with only "defaultBean" and
   * "defaultMsgBundle" set.
   */
  protected void init()
  {
    beanKey = "defaultBean";
    selectedValueProp = null;
    disabledProp = null;
    disabledKey = null;
    renderedKey = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public RadioButtonTag()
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

  //beanKey
  public void setBeanKey(String b) { beanKey = b; }

  //selectedValueProp
  public void setSelectedValueProp(String s) { selectedValueProp = s; }

   //disabled property
  public void setDisabledProp(String d) { disabledProp = d; }

  public void setDisabledKey(String d) { disabledKey = d; }

  public void setRenderedKey(String r) { renderedKey = r; }
  
  public void setMsgBundleKey(String m) { msgBundleKey = m; }
  
   //textNLS
  public void setTextNLS(String t) { textNLS = t; }

  public int doEndTag()
    throws JspException
  {
    // update the selected value of the Radio Button, a possible action
    if(selectedValueProp!=null)
    {
      HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();

      Object bean = request.getAttribute(beanKey);
      if(bean==null)
        throw new JspException
                     ("bean \"" + beanKey + "\" not found in request scope");

      Object selectedValue = null;
      
      // The getter is called through reflection, so any failure, such as a missing getter or an
      // exception thrown by it, is rethrown as a JspException that carries only the original
      // exception's text.
      try
      {
          Method method =
            Utils.getReadMethod(bean.getClass(), selectedValueProp);
          selectedValue = method.invoke(bean, null);

      }
      catch(Exception e)
      {
        throw new JspException(e.toString());
      }

      // For example, if the bean property returns Long 2 and this button's value is "2", the
      // button is selected; every other button in the group gets "false".
      setSelected(selectedValue != null && getValue().equals(selectedValue.toString()) ? "true" : "false");
    }

    // slurp up the disabled property
    if(disabledProp!=null)
    {
      HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();

      Object bean = request.getAttribute(beanKey);
      if(bean==null)
        throw new JspException
                     ("bean \"" + beanKey + "\" not found in request scope");

      Object value = Utils.readBeanProperty(bean, disabledProp);
      if(value==null)
        throw new JspException("Property \"" + disabledProp +
                               "\" of " + bean.getClass().getName() +
                               " returned null");

      // Only the exact string "true" disables the button; "TRUE", "yes" or any other value enables
      // it.
      setDisabled( value.toString().equals("true") ? "true" : "false");
    }
    else if(disabledKey!=null)
    {
      HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();

      Object value = request.getAttribute(disabledKey);
      if(value==null)
        throw new JspException
                     ("Attribute \"" + disabledKey + 
                      "\" not found in request scope");


      setDisabled( value.toString().equals("true") ? "true" : "false");
    }

    if(renderedKey!=null)
    {
      HttpServletRequest request =
          (HttpServletRequest)pageContext.getRequest();

      Object value = request.getAttribute(renderedKey);

      // A missing attribute is treated as an error rather than as a default of rendered or hidden.
      if(value==null)
        throw new JspException
          ("Attribute \"" + renderedKey + "\" not found in request scope");

      setRendered(value.toString().equals("true") ? "true" : "false");
    }
    
     // slurp up the text property
    if(textNLS!=null)
    {
      HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();

      String bun = (String) request.getAttribute(msgBundleKey);
      if( bun == null)
        throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");
      // The bundle is resolved for the request's locale, so the same textNLS key yields localized
      // text for each user.
      ResourceBundle bundle = ResourceBundle.getBundle(bun, request.getLocale());
        
      if( bundle == null)
        throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");

      String text = bundle.getString(textNLS);
      
      if( text == null)
          throw new JspException("Can't find \"" + textNLS + "\" in " + bundle.getClass().getName());
      
      setText(text);

    }
    // finish our other chores
    return super.doEndTag();
  }
}
