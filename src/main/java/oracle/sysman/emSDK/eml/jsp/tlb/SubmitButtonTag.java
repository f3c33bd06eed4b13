package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Submit button tag whose value, text, destination, rendered and disabled state can come from a
 * request bean or request attributes.
 */
public class SubmitButtonTag extends oracle.sysman.emSDK.eml.jsp.tag.SubmitButtonTag
  {
// **** PUBLIC SECTION ***************************************************************
// methods

   public SubmitButtonTag()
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
    * Sets tag properties and renders the button.
    */
   public int doEndTag() throws JspException
     {

	  // ---------------------------------------------- case value  
     if (valueProp != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object bean = request.getAttribute(beanKey);
       if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

       Object val = Utils.readBeanProperty(bean, valueProp);
       // Unlike StyledTextTag, a null property here is an error rather than a null value.
       if (val == null) throw new JspException("Property \"" + valueProp + "\" of " + bean.getClass().getName() + " is null");

       setValue(val.toString());
       }

     // ---------------------------------------------- case textProp  
     if (textProp != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object bean = request.getAttribute(beanKey);
       if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

       Object val = Utils.readBeanProperty(bean, textProp);
       if (val == null) throw new JspException("Property \"" + textProp + "\" of " + bean.getClass().getName() + " is null");

       setText(val.toString());
       }
     else if (textKey != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object val = request.getAttribute(textKey);
       if (val == null) throw new JspException("attribute \"" + textKey + "\" not found in request scope");

       setText(val.toString());
       }

     // ---------------------------------------------- case destinationProp 
     if (destinationProp != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object bean = request.getAttribute(beanKey);
       if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

       Object val = Utils.readBeanProperty(bean, destinationProp);
       if (val == null) throw new JspException("Property \"" + destinationProp + "\" of " + bean.getClass().getName() + " is null");

       setDestination(val.toString());
       }
     else if (destinationKey != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object val = request.getAttribute(destinationKey);
       if (val == null) throw new JspException("attribute \"" + destinationKey + "\" not found in request scope");

       setDestination(val.toString());
       }


     // ----------------------------------------------- case renderedProp test
     if (renderedProp != null)
       {
       // parent bean
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object bean = request.getAttribute(beanKey);
       if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

       // property value
       Object val = Utils.readBeanProperty(bean, renderedProp);
       if (val == null) throw new JspException("Property \"" + renderedProp + "\" of " + bean.getClass().getName() + " returned null");

       setRendered(val.toString().equals("true") ? "true" : "false");
       }
     else if (renderedKey != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object val = (Object)request.getAttribute(renderedKey);
       if (val == null) throw new JspException("Attribute \"" + renderedKey + "\" not found in request scope");

       setRendered(val.toString().equals("true") ? "true" : "false");
       }

     // ----------------------------------------------- case disabledKey test
     // Not a property, just a key in the request scope.
     if (disabledKey != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object val = (Object)request.getAttribute(disabledKey);
       if (val == null) throw new JspException("Attribute \"" + disabledKey + "\" not found in request scope");

       setDisabled(val.toString().equals("true") ? "true" : "false");
       }

     // ----------------------------------------------- case textNLS
     // Key looked up in the resource bundle named by the msgBundleKey request attribute
     if (textNLS != null)
       {
       HttpServletRequest request  = (HttpServletRequest)pageContext.getRequest();
       // A null bundle name is reported before getBundle is called.
       String             bundle   = (String)request.getAttribute(msgBundleKey);
       if (bundle == null) throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");
       ResourceBundle     r        = ResourceBundle.getBundle(bundle, request.getLocale());
       // getBundle never returns null; a missing bundle throws MissingResourceException instead.
       if (r == null) throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");

       String szValue  = r.getString(textNLS);
       if (szValue == null) throw new JspException("Can't find \"" + textNLS + "\" in " + r.getClass().getName());

       // Runs last, so the NLS text replaces text set from textProp or textKey.
       setText(szValue);
       }


     return super.doEndTag();
     }




   /**
    * Name of Request scope attribute that contains the
    * bean object needed to compute the property values for this button.
    *
    * @see #beanKey
    */
   public void setBeanKey         (String b)  {beanKey    = b;}
   /**
    * Name of the property that determines the text of this button.
    *
    * @see #textProp
    */
   public void setTextProp        (String s)  {textProp   = s;}

   /**
    * Name of the property that determines the value of this button.
    *
    * @see #valueProp
    */
   public void setValueProp        (String s)  {valueProp = s;}


   /**
    * Name of a key in request scope whose value provides the text for this button.
    *
    * @see #textKey
    */
   public void setTextKey         (String s)  {textKey = s;}
   /**
    * Name of the property that determines the destination URL (submit form action)
    * of this button.
    *
    * @see #destinationProp
    */
   public void setDestinationProp (String s)  {destinationProp = s;}
   /**
    * Name of a key in request scope whose value provides the destination URL (submit form action)
    * of this button.
    *
    * @see #destinationKey
    */
   public void setDestinationKey (String s)  {destinationKey = s;}

   /**
    * Name of the property that determines whether this button will be rendered.
    *
    * @see #renderedProp
    */
   public void setRenderedProp    (String s)  {renderedProp = s;}
   /**
    * Name of a key in request scope whose value determines whether the button is rendered.
    *
    * @see #renderedKey
    */
   public void setRenderedKey     (String s)  {renderedKey = s;}
   /**
    * Name of a key in request scope whose value determines whether the button is disabled.
    *
    * @see #disabledKey
    */
   public void setDisabledKey     (String s)  {disabledKey = s;}


   /**
    * Name of request scope attribute that is the name of
    * the resource bundle to access for NLS text instead of using textProp.
    *
    * @see #setMsgBundleKey(String)
    */
   public void setMsgBundleKey( String b) {msgBundleKey = b;}


   /**
    * Key to look up in the resource bundle.
    * <p>
    * Not set by default
    *
    * @see #textNLS
    */
   public void setTextNLS( String b) {textNLS = b;}



  // ********************* PRIVATE SECTION *********************

     /**
      *  Bean that contains the property values needed by this tag.
      *
      * @see #setBeanKey(String)
      */
     private String beanKey;

     /**
      * Name of the property to use for text contents of this element.
      *
      * @see #setTextProp(String)
      */
     private String textProp;

     /**
      * Name of the property to use for the destination property of this element.
      *
      * @see #setDestinationProp(String)
      */
     private String destinationProp;


     /**
      * Name of a key in request scope whose value provides the text of this element.
      *
      * @see #setTextKey(String)
      */
     private String textKey;

     /**
      * Name of a key in request scope whose value provides the destination of this element.
      *
      * @see #setDestinationKey(String)
      */
     private String destinationKey;


    /**
     * Name of the property to use for rendered value of this element.
     *
     * @see #setRenderedProp(String)
     */
     private String renderedProp;

    /**
     * Name of the key in request scope to use for rendered value of this element.
     *
     * @see #setRenderedKey(String)
     */
     private String renderedKey;

    /**
     * Name of the key in request scope to use for disabled value of this element.
     *
     * @see #setDisabledKey(String)
     */
     private String disabledKey;


    /**
     * Name of the bean property to use
     *  for the value of this element.
     * @see #setValueProp(String)
     */
     private String valueProp;

  /**
   * Name of request scope attribute that is the name of
   * the resource bundle to access for NLS text.
   *
   * @see #setMsgBundleKey(String)
   */
   private String msgBundleKey;

   /**
    * Key of the NLS text in the resource bundle named by msgBundleKey.
    *
    * @see #setTextNLS(String)
    */
   private String textNLS;



// methods
   protected void init()
     {
     // beanKey and msgBundleKey have non-null defaults; all other sources stay off until set.
     beanKey           = "defaultBean";
     textProp          = null;
     textKey           = null;
     destinationProp   = null;
     destinationKey    = null;
     renderedProp      = null;
     renderedKey       = null;
     disabledKey       = null;
     valueProp         = null;
     msgBundleKey      = "defaultMsgBundle";
     textNLS           = null;
     }
  }
