package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.sysman.emSDK.jsp.SelectKey;

/**
 * Selection tag that can take its selected index from an Integer bean property and always sets a
 * disabled binding on the bean.
 */
public class SingleSelectionTag extends oracle.sysman.emSDK.eml.jsp.tag.SingleSelectionTag
  {
// **** PUBLIC SECTION ***************************************************************
// methods

  // Constructors ----------------------------------------------------
   public SingleSelectionTag()
     {
     super();
     init();
     }
   public void release()
     {
     super.release();
     // Clears beanKey and selectedIndexProp so a pooled handler does not keep the last page's
     // settings.
     init();
     }


   // lifecycle methods -----------------------------------------------

   /**
    * Initializes the property values and sets the bean's disabled binding.
    */
   public int doEndTag() throws JspException
     {
     // case selectedIndexProp
     if (selectedIndexProp != null)
      {
      // parent bean
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

      // property value
      Object val = Utils.readBeanProperty(bean, selectedIndexProp);
      // A null property also fails this check, so null and non-Integer values (for example a
      // String "2") both raise the same error.
      if (!(val instanceof Integer))
       {
       throw new JspException("Property \"" + selectedIndexProp + "\" of " + bean.getClass().getName() + " is not an integer");
       }

      // The index is passed on as text, e.g. Integer 2 becomes "2".
      setSelectedIndex(((Integer)val).toString());
      }

     // disabled
     SingleSelectionBean bean = (SingleSelectionBean)getBean();
     // Runs on every end tag, whether or not selectedIndexProp is set.
     bean.setDisabledBinding(new SelectKey(8));

     // The selected index and binding are set first so the base tag sees them.
     return super.doEndTag();
     }


   // setters ---------------------------------------------------------

   /**
    * Sets bean name in request scope.
    * <p>
    * Only applies when selectedIndexProp is set.
    *
    * @see #beanKey
    */
   public void setBeanKey(String b)                     {beanKey = b;}

   public void setSelectedIndexProp(String s)           {selectedIndexProp = s;}

// **** PRIVATE SECTION ***************************************************************
// variables
   /**
    * Default object to look for in request scope.
    */
   protected String                 beanKey;

   /**
    * Name of the property of beanKey object
    * that determines the selected index of this element.
    * <p>
    * Not set by default.
    *
    * @see #selectedIndexProp
    */
   protected String selectedIndexProp;

// methods
   protected void init()
     {
     beanKey = "defaultBean";
     selectedIndexProp = null;
     }

  }
