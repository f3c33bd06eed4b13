/*
 * Extends the base form tag so that its destination can be taken from a property of a bean stored
 * in the request. When destinationProp is set, doEndTag reads that property from the request
 * attribute named by beanKey and sets it as the destination before the base tag ends.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class FormTag extends oracle.sysman.emSDK.eml.jsp.tag.FormTag
{
  String beanKey;
  String destinationProp;

  protected void init()
  {
    // "defaultBean" is the request attribute name looked up when the page gives no beanKey.
    beanKey = "defaultBean";
    destinationProp = null;
  }

  public FormTag()
  {
    super();

    init();
  }

  public void release()
  {
    super.release();

    init();
  }

  public int doEndTag() throws JspException
  {
    // Without destinationProp, the destination given on the page is left as it is.
    if (destinationProp != null)
    {
      HttpServletRequest request
          = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      // A missing bean or a null property value fails the tag with a JspException, instead of
      // leaving the destination unset.
      if (bean == null)
        throw new JspException("bean \"" + beanKey
                               + "\" not found in request scope");

      Object value = Utils.readBeanProperty(bean, destinationProp);
      if (value == null)
        throw new JspException("Property \"" + destinationProp
                               + "\" of " + bean.getClass().getName()
                               + " is null");

      // Any non-null property value is turned into text with toString before it is used as the
      // destination.
      String valueText = value.toString();
      setDestination( valueText );
    }

    return super.doEndTag();
  }

  public void setBeanKey(String v)
  {
    beanKey = v;
  }

  public void setDestinationProp(String v)
  {
    destinationProp = v;
  }
}
