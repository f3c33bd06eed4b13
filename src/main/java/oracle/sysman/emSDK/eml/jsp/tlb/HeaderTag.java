/*
 * Sets the header text before the inherited end-tag rendering, from a bean property, from a
 * localized message, or both. textProp reads a property of the request-scope bean under beanKey,
 * while textNLS looks up a key in a resource bundle whose base name is itself a request attribute
 * under msgBundleKey. Because the bundle step runs second, its text replaces the bean text when
 * both attributes are set.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class HeaderTag extends oracle.sysman.emSDK.eml.jsp.tag.HeaderTag
{
  String beanKey;
  String textProp;
  private String msgBundleKey;
  private String textNLS;

  protected void init ()
  {
    beanKey = "defaultBean";
    textProp = null;

    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public HeaderTag ()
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
    if (textProp != null)
    {
      HttpServletRequest request =
        (HttpServletRequest) pageContext.getRequest ();

      Object bean = request.getAttribute (beanKey);

      if (bean == null)
        throw new JspException ("bean \"" + beanKey + "\" not found in request "
          + "scope");

      // A null property value fails the tag rather than clearing the text; any other value is used
      // through its toString.
      Object value = Utils.readBeanProperty (bean, textProp);

      if(value == null)
        throw new JspException ("Property \"" + textProp + "\" of " +
          bean.getClass ().getName () + " is null");

      String valueText = value.toString ();
      setText (valueText);
    }

    if (textNLS != null)
    {
      HttpServletRequest request =
        (HttpServletRequest)pageContext.getRequest ();

      String bun = (String) request.getAttribute (msgBundleKey);
      if (bun == null)
        throw new JspException ("Can't find \"" + msgBundleKey + "\" in " +
          "request scope");

      // The bundle is resolved for the request's locale, so a request in fr looks for the French
      // variant of the base name first and falls back to the base bundle.
      ResourceBundle bundle =
        ResourceBundle.getBundle (bun, request.getLocale ());

      if (bundle == null)
        throw new JspException ("Can't find \"" + msgBundleKey + "\" in " +
          "request scope");

      String text = bundle.getString (textNLS);


      if (text == null)
        throw new JspException ("Can't find \"" + textNLS + "\" in "  +
          bundle.getClass ().getName ());

      setText (text);
    }

    return super.doEndTag();

  }

  public void setBeanKey (String s)
  {
    beanKey = s;
  }

  public void setTextProp (String s)
  {
    textProp = s;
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
