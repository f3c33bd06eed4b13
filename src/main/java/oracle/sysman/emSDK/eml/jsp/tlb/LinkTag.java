/*
 * Sets a link's text and destination from request data before the inherited end-tag rendering.
 * Values are applied in a fixed order, each step overwriting the last: a whole Link from linkProp
 * or linkKey, then text from textProp or textKey, then destination from destinationProp or
 * destinationKey, and finally localized text from textNLS. Every Prop attribute reads a property
 * of the request-scope bean under beanKey, and every Key attribute reads a request attribute
 * directly; within each pair the Prop form wins.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.sysman.emSDK.nav.Link;

public class LinkTag extends oracle.sysman.emSDK.eml.jsp.tag.LinkTag
{
  /**
   * Request attribute name of the bean read by linkProp, textProp and destinationProp; defaults to
   * defaultBean.
   */
  protected String beanKey;
  protected String linkProp;
  protected String linkKey;
  protected String textProp;
  protected String textKey;
  protected String destinationProp;
  protected String destinationKey;

  /** Key of resource message bundle in request scope */
  private String msgBundleKey;

  /** NLS id of text */
  private String textNLS;

  protected void init ()
  {
    beanKey = "defaultBean";
    linkProp = null;
    linkKey = null;
    textProp = null;
    textKey = null;
    destinationProp = null;
    destinationKey = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public LinkTag ()
  {
    init ();
  }

  public void release ()
  {
    super.release ();
    init ();
  }

  public int doEndTag() throws JspException
  {
    HttpServletRequest request =
      (HttpServletRequest) pageContext.getRequest ();
    // The bean is fetched only when some Prop attribute is set, so pages that use only Key
    // attributes or textNLS need no bean under beanKey.
    Object bean = null;
    
    if ((linkProp != null) || (destinationProp != null) || (textProp != null))
    {
      bean = request.getAttribute (beanKey);
      if (bean == null)
        throw new JspException ("bean \"" + beanKey + "\" not found in request "
          + "scope");
    }

    // A Link supplies both parts at once, and the later steps can override either one, so linkKey
    // together with textProp keeps the link's destination but uses the bean's text.
    if (linkProp != null)
    {
      Object value = Utils.readBeanProperty (bean, linkProp);
      if (value == null)
        throw new JspException ("Property \"" + linkProp + " of " +
          bean.getClass ().getName () + " is null");
      if (!(value instanceof Link))
        throw new JspException ("expecting Link, found " +
          value.getClass ().getName ());
      Link link = (Link) value;
      setText (link.getText ());
      setDestination (link.getDestination ());
    }
    else
      if (linkKey != null)
      {
        Object value = request.getAttribute (linkKey);
        if (value == null)
          throw new JspException ("Attribute \"" + linkKey + "\" " +
            "not found in request scope");
        if (!(value instanceof Link))
          throw new JspException ("expecting Link, found " +
            value.getClass ().getName ());

        Link link = (Link) value;
        setText (link.getText ());
        setDestination (link.getDestination ());
      }

    // Text overrides follow the link step, so an explicit text source beats the text carried by
    // the Link.
    if (textProp != null)
    {
      Object value = Utils.readBeanProperty (bean, textProp);
      if (value == null)
        throw new JspException ("Property \"" + textProp + " of " +
          bean.getClass ().getName () + " is null");

      setText (value.toString ());
    }
    else
      if (textKey != null)
      {
        Object value = request.getAttribute (textKey);
        if (value == null)
          throw new JspException ("Attribute \"" + textKey + "\" " +
            "not found in request scope");

          setText (value.toString ());
      }

    if (destinationProp != null)
    {
      Object value = Utils.readBeanProperty (bean, destinationProp);
      if (value == null)
        throw new JspException ("Property \"" + destinationProp + " of " +
          bean.getClass ().getName () + " is null");

      setDestination (value.toString ());
    }
    else
      if (destinationKey != null)
      {
        Object value = request.getAttribute (destinationKey);
        if (value == null)
          throw new JspException ("Attribute \"" + destinationKey + "\" " +
            "not found in request scope");

        setDestination (value.toString ());
      }

    // Runs last, so localized text replaces text from any earlier source; for example, linkKey
    // plus textNLS renders the bundle text with the link's destination.
    if (textNLS != null)
    {
      // The request attribute under msgBundleKey, defaultMsgBundle unless changed, holds the
      // bundle's base name rather than the bundle itself.
      String bun = (String) request.getAttribute (msgBundleKey);
      if (bun == null)
        throw new JspException ("Can't find \"" + msgBundleKey + "\" in "
          + "request scope");

      // Resolution follows the request's locale, falling back along the usual ResourceBundle chain
      // to the base bundle.
      ResourceBundle bundle =
        ResourceBundle.getBundle (bun, request.getLocale ());

      if (bundle == null)
        throw new JspException ("Resource bundle (" + bun + ", " +
          request.getLocale () + ") not found");

      String text = bundle.getString (textNLS);


      if (text == null)
        throw new JspException ("Can't find \"" + textNLS + "\" in "  +
          bundle.getClass ().getName ());

      setText (text);
    }

    return super.doEndTag();
  }

  public void setBeanKey (String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setLinkProp (String linkProp)
  {
    this.linkProp = linkProp;
  }

  public void setLinkKey (String linkKey)
  {
    this.linkKey = linkKey;
  }

  public void setTextProp (String textProp)
  {
    this.textProp = textProp;
  }

  public void setTextKey (String textKey)
  {
    this.textKey = textKey;
  }

  public void setDestinationProp (String destinationProp)
  {
    this.destinationProp = destinationProp;
  }

  public void setDestinationKey (String destinationKey)
  {
    this.destinationKey = destinationKey;
  }

  public void setMsgBundleKey (String msgBundleKey)
  {
    this.msgBundleKey = msgBundleKey;
  }

  public void setTextNLS (String textNLS)
  {
    this.textNLS = textNLS;
  }
}
