package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Tag that decides whether the row is rendered from a property of a bean held in request scope,
 * then leaves the layout work to the base tag.
 */
public class RowLayoutTag extends oracle.sysman.emSDK.eml.jsp.tag.RowLayoutTag
  {
// **** PUBLIC SECTION ***************************************************************
// methods
   public RowLayoutTag()
     {
     super();
     // Resets the attributes to defaults so a fresh instance matches one that has been released.
     init();
     }

   public void release()
     {
     super.release();
     // Tag handlers can be pooled, so the defaults are restored after the base release.
     init();
     }

   /**
    * Computes property values and initiates the layout processing.
    */
   public int doEndTag() throws JspException
     {
     if (renderedProp != null)
      {
      // parent bean
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      // A missing bean fails the page instead of quietly rendering the row.
      if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

      // property value
      Object val = Utils.readBeanProperty(bean, renderedProp);
      if (val == null) throw new JspException("Property \"" + renderedProp + "\" of " + bean.getClass().getName() + " returned null");

      // Only a value whose string form is exactly "true" renders the row; "TRUE", "yes" or
      // Boolean.TRUE.toString() compare by that text, so "TRUE" hides the row.
      if (val.toString().equals("true"))
       setRendered("true");
      else
       setRendered("false");
      }

     // Rendered must be set before the base tag runs, since that is where the value is used.
     return super.doEndTag();
     }


   // setters
   /**
    * Sets bean name in request scope.
    * <p>
    * Only applies when renderedProp is set.
    *
    * @see #beanKey
    */
   public void setBeanKey(String b)
     {
     beanKey = b;
     }
   /**
    * Name of the property that determines whether this row will be rendered.
    * <p>
    * The property is read from the bean named by beanKey.
    *
    * @see #renderedProp
    */
   public void setRenderedProp(String szRenderedProp) {renderedProp = szRenderedProp;}


// **** PRIVATE SECTION ***************************************************************
// variables
   /**
    * Bean that contains the property values needed by this tag.
    *
    * @see #setBeanKey(String)
    */
   private  String  beanKey = "defaultBean";

   /**
    * Name of the property to use for rendered value of this element.
    *
    * @see #setRenderedProp(String)
    */
   private String   renderedProp = null;



// methods
   protected void init()
     {
     beanKey = "defaultBean";
     renderedProp = null;
     }

  }
