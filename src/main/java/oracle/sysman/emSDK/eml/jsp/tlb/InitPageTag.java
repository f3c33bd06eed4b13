/*
 * Creates a rendering context for the page, optionally sets its default destination, and publishes
 * it as the request attribute cabo_context. The destination comes from the first attribute that is
 * set, in the order destination, destinationProp, destinationKey; destinationProp reads a property
 * of the request-scope bean under beanKey. Each end tag makes a fresh context, so a later use of
 * the tag in the same request replaces the one stored earlier.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

public class InitPageTag extends TagSupport
{
  protected String beanKey;
  protected String destination;
  protected String destinationKey;
  protected String destinationProp;

  protected void init ()
  {
    beanKey = "defaultBean";
    destination = null;
    destinationKey = null;
    destinationProp = null;
  }

  public InitPageTag ()
  {
    init ();
  }

  public void release ()
  {
    super.release ();
    init ();
  }

  public int doEndTag () throws JspException
  {
    EMServletRenderingContext context = new EMServletRenderingContext
                                        (pageContext);

    // A literal destination wins, so with destination set the bean and destinationKey are never
    // read and a missing bean does not fail the tag.
    if (destination != null)
      context.setDefaultDestination (destination);
    else
      if (destinationProp != null)
      {
        HttpServletRequest request =
          (HttpServletRequest) pageContext.getRequest ();
        Object bean = request.getAttribute (beanKey);

        if (bean == null)
          throw new JspException ("bean \"" + beanKey + "\" not found in "
            + "request scope");

        Object value = Utils.readBeanProperty (bean, destinationProp);

        if (value == null)
          throw new JspException ("Property \"" + destinationProp + " of " +
            bean.getClass ().getName () + " is null");

        context.setDefaultDestination (value.toString ());
      }
      else
        if (destinationKey != null)
        {
          HttpServletRequest request =
            (HttpServletRequest) pageContext.getRequest ();
          Object value = request.getAttribute (destinationKey);

          if (value == null)
            throw new JspException ("key \"" + destinationKey + "\" not found "
              + "in request scope");

          context.setDefaultDestination (value.toString ());
        }

    // Stored even when no destination was given, so the attribute exists whenever this tag
    // completes.
    pageContext.setAttribute ("cabo_context", context, PageContext.REQUEST_SCOPE);

    return super.doEndTag ();
  }

  public void setBeanKey (String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setDestination (String destination)
  {
    this.destination = destination;
  }

  public void setDestinationKey (String destinationKey)
  {
    this.destinationKey = destinationKey;
  }

  public void setDestinationProp (String destinationProp)
  {
    this.destinationProp = destinationProp;
  }



}
