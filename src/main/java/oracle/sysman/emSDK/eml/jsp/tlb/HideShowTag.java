/*
 * Supplies the disclosed state and the destination of a hide/show control from request data before
 * the inherited end-tag processing runs. Both disclosedProp and destinationProp read properties of
 * the same request-scope bean under beanKey, looked up separately for each; destinationKey instead
 * takes a request attribute directly. A null bean, property value or attribute stops the page with
 * a JspException naming what was missing.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class HideShowTag extends oracle.sysman.emSDK.eml.jsp.tag.HideShowTag
{
  /**
   * Request attribute name of the bean read by both property attributes; defaults to defaultBean.
   */
  private String beanKey;
  private String disclosedProp;
  private String destinationProp;
  private String destinationKey;

  protected void init ()
  {
    beanKey = "defaultBean";
    disclosedProp = null;
    destinationProp = null;
    destinationKey = null;
  }

  public HideShowTag ()
  {
    super ();
    init ();
  }

  public void release ()
  {
    super.release ();
    init ();
  }

  public int doEndTag () throws JspException
  {
    if (disclosedProp != null)
    {
      HttpServletRequest request =
        (HttpServletRequest) pageContext.getRequest ();
      Object bean = request.getAttribute (beanKey);

      if (bean == null)
        throw new JspException ("bean \"" + beanKey + "\" not found in request "
          + "scope");

      Object value = Utils.readBeanProperty (bean, disclosedProp);

      if (value == null)
        throw new JspException ("Property \"" + disclosedProp + "\" of " +
          bean.getClass ().getName () + " is null");

      // The value is passed as a string, so a Boolean property reaches setDisclosed as the text
      // true or false.
      setDisclosed (value.toString ());
    }

    // destinationProp takes precedence: when it is set, destinationKey is ignored even if it is
    // also set.
    if (destinationProp != null)
    {
      HttpServletRequest request =
        (HttpServletRequest) pageContext.getRequest ();
      Object bean = request.getAttribute (beanKey);

      if (bean == null)
       throw new JspException ("bean \"" + beanKey + "\" not found in request "
         + "scope");

      Object value = Utils.readBeanProperty (bean, destinationProp);

      if (value == null)
        throw new JspException ("Property \"" + destinationProp + "\" of " +
          bean.getClass ().getName () + " is null");

      setDestination (value.toString ());
    }
    else
      if (destinationKey != null)
      {
        HttpServletRequest request =
          (HttpServletRequest) pageContext.getRequest ();
        Object value = request.getAttribute (destinationKey);

        if (value == null)
          throw new JspException ("attribute \"" + destinationKey + "\" not "
            + "found in request scope");

        // Any attribute type is accepted and turned into text with toString.
        setDestination (value.toString ());
      }

    return super.doEndTag ();
  }

  public void setBeanKey (String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setDisclosedProp (String disclosedProp)
  {
    this.disclosedProp = disclosedProp;
  }

  public void setDestinationProp (String destinationProp)
  {
    this.destinationProp = destinationProp;
  }

  public void setDestinationKey (String destinationKey)
  {
    this.destinationKey = destinationKey;
  }
}
