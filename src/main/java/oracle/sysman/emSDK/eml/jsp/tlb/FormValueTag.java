/*
 * Extends the base form-value tag so that its value can come either from a property of a bean
 * stored in the request or from a request attribute. The value is filled in by doStartTag before
 * the base tag starts. valueProp is checked first; when it is set, valueKey is ignored.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class FormValueTag extends oracle.sysman.emSDK.eml.jsp.tag.FormValueTag
{
  protected String beanKey;
  protected String valueProp;
  protected String valueKey;

  protected void init()
  {
    beanKey = "defaultBean";
    valueProp = null;
    valueKey = null;
  }

  public FormValueTag()
  {
    super();

    init();
  }

  public void release()
  {
    super.release();

    init();
  }

  public int doStartTag() throws JspException
  {
    // valueProp takes precedence over valueKey; when neither is set, the value given on the page
    // is kept.
    if (valueProp != null)
    {
      HttpServletRequest request
          = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey
                               + "\" not found in request scope");

      Object value = null;
      try
      {
        // The read method is looked up on the bean's runtime class and called with no arguments.
        // Any failure in the lookup or the call becomes a JspException that carries only the
        // exception's text, not its cause.
        Method method = Utils.getReadMethod(bean.getClass(), valueProp);
        value = method.invoke(bean, null);
      }
      catch(Exception e)
      {
        throw new JspException(e.toString());
      }
      
      // a null property leaves the value unset
      if (value != null)
        setValue( value.toString() );
    }
    else if (valueKey != null)
    {
      HttpServletRequest request
          = (HttpServletRequest) pageContext.getRequest();

      Object value = request.getAttribute(valueKey);
      // Unlike a null bean property, which is silently skipped, a missing valueKey attribute is an
      // error.
      if (value == null)
        throw new JspException("key \"" + valueKey
                               + "\" not found in request scope");

      setValue( value.toString() );
    }

    return super.doStartTag();
  }

  public void setBeanKey(String v)
  {
    beanKey = v;
  }

  public void setValueProp(String v)
  {
    valueProp = v;
  }

  public void setValueKey(String v)
  {
    valueKey = v;
  }
}
