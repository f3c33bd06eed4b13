package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Styled text tag whose text, rendered flag and destination can come from a request bean or
 * request attributes.
 */
public class StyledTextTag extends oracle.sysman.emSDK.eml.jsp.tag.StyledTextTag
  {
// **** PUBLIC SECTION ***************************************************************
// methods


  public StyledTextTag()
   {
   super();
   init();
   }
  public void release()
   {
   super.release();
   init();
   }


  /**
   * Computes property values and renders the text.
   */
  public int doEndTag() throws JspException
   {
   // parent bean
   Object bean = null;
   HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

   // if any property is read from the bean, fetch the bean
   if ((renderedProp                  != null) ||
       (destinationProp               != null) ||
       (textProp                      != null)   )
    {
    bean = request.getAttribute(beanKey);
    if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");
    }

   // textProp wins over textKey; a null value clears the text rather than failing.
   if (textProp != null)
    {
    Object val = Utils.readBeanProperty(bean, textProp);
    setText((val == null ? null : val.toString()));
    }
   else if (textKey != null)
    {
    Object val = (Object) request.getAttribute(textKey);
    setText((val == null ? null : val.toString()));
    }

   // rendered
   if (renderedProp != null)
    {
    // property value
    Object val = Utils.readBeanProperty(bean, renderedProp);
    if (val == null) throw new JspException("Property \"" + renderedProp + "\" of " + bean.getClass().getName() + " returned null");

    // Only the exact string "true" renders the text; any other non-null value hides it.
    if (val.toString().equals("true"))
     setRendered("true");
    else
     setRendered("false");
    }


   // destination
   if (destinationProp != null)
    {
    // property value
    Object val = Utils.readBeanProperty(bean, destinationProp);
    setDestination((val == null ? null : val.toString()));
    }
   else if (destinationKey != null)
    {
    Object val = request.getAttribute(destinationKey);
    setDestination((val == null ? null : val.toString()));
    }


   // case textNLS
   if (textNLS != null)
    {
    String szBundle = (String)request.getAttribute(msgBundleKey);
    // The bundle name must be a String attribute; any other type fails the cast.
    if (szBundle == null) throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");

    // getBundle throws MissingResourceException when the bundle is absent, so the null test below
    // is not what stops that case.
    ResourceBundle b = ResourceBundle.getBundle(szBundle, request.getLocale());

    if (b == null) throw new JspException("Resource bundle (" + szBundle + ", " + request.getLocale() + ") not found");

    // getString throws MissingResourceException for an unknown key rather than returning null.
    String szValue = b.getString(textNLS);

    if (szValue == null) throw new JspException("Can't find \"" + textNLS + "\" in " + b.getClass().getName());

    setText(szValue);
    }


   // render text
   return super.doEndTag();
   }


  /**
   * Name of Request scope attribute  that contains the
   * bean object needed to compute the property values for this element.
   * Defaults to "defaultBean."
   * @see #beanKey
   */
   public void setBeanKey(String szBeanKey)               {beanKey = szBeanKey;}


  /**
   * Name of the property that determines the text of this element.
   * <p>
   * The property is read from the bean named by beanKey.
   * <p>
   * Not set by default.
   *
   * @see #textProp
   */
   public void setTextProp(String szTextProp)             {textProp = szTextProp;}


  /**
   * Name of a key in request scope whose value will be returned.
   * <p>
   * Default: not set.
   *
   * @see #textKey
   */
   public void setTextKey(String szTextKey)               {textKey = szTextKey;}



  /**
   * Name of the property that determines whether this text will be rendered.
   * <p>
   * The property is read from the bean named by beanKey.
   * <p>
   * Not set by default.
   *
   * @see #renderedProp
   */
   public void setRenderedProp(String szRenderedProp)     {renderedProp = szRenderedProp;}



  /**
   * Name of the property that determines the destination string.
   * <p>
   * The property is read from the bean named by beanKey.
   * <p>
   * Not set by default.
   *
   * @see #destinationProp
   */
  public void setDestinationProp(String szDest)           { destinationProp = szDest;}


  /**
   * Name of a key in request scope whose String value is the URL displayed if the text is clicked.
   * <p>
   * Not set by default.
   * @see  #destinationProp
   * @see #destinationKey
   */
  public void setDestinationKey(String szDestinationKey)           { destinationKey = szDestinationKey;}


  /**
   * Name of a key in request scope whose String value is the resource bundle
   * to look up.
   * <p>
   * Default: "defaultMsgBundle"
   *
   * @see #msgBundleKey
   */
  public void setMsgBundleKey( String b) {msgBundleKey = b;}


  /**
   * Key to look up in resource bundle.
   * <p>
   * Not set by default.
   *
   * @see #textNLS
   */
   public void setTextNLS(String szTextNLS)               {textNLS = szTextNLS;}


// **** PRIVATE SECTION ***************************************************************
// variables
   /**
    * Bean that contains the property values needed by this tag.
    *
    * @see #setBeanKey(String)
    */
   protected String                 beanKey;


   /**
    * Name of the property to use for text contents of this element.
    *
    * @see #setTextProp(String)
    */
   protected String                 textProp;



   /**
    * Name of a key in request scope whose value will be returned.
    *
    * @see #setTextKey(String)
    */
   protected String                 textKey;


   /**
    * Name of the property to use for rendered value of this element.
    *
    * @see #setRenderedProp(String)
    */
   protected String                 renderedProp;


   /**
    * Name of the property to use for the destination property of this element.
    *
    * @see #setDestinationProp(String)
    */
   protected String                 destinationProp;


   /**
    * Name of a key in request scope whose value provide the destination property value
    * of this element.
    *
    * @see #setDestinationKey(String)
    */
   protected String                 destinationKey;


  /**
   * Name of request scope attribute that is the name of
   * the resource bundle to access for NLS text.
   *
   * @see #setMsgBundleKey(String)
   */
   protected String msgBundleKey;

   /**
    * Key of the NLS text in the resource bundle named by msgBundleKey.
    *
    * @see #setTextNLS(String)
    */
   protected String                 textNLS;


// methods

  protected void init()
   {
   // beanKey and msgBundleKey have non-null defaults; every other source is off until set.
   beanKey             = "defaultBean";
   textProp            = null;
   textKey             = null;
   renderedProp        = null;
   destinationProp     = null;
   destinationKey      = null;
   msgBundleKey        = "defaultMsgBundle";
   textNLS             = null;
   }
  }
