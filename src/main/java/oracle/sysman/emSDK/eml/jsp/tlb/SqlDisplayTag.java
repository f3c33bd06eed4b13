package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

/**
 * Tag that builds a SqlDisplayBean and can fill its statements from a Vector bean property.
 */
public class SqlDisplayTag extends MutableUINodeTag
  {
// **** PUBLIC SECTION ***************************************************************
// methods
   public SqlDisplayTag()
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
     // property value
     if (sqlListProp != null)
      {
      // parent bean
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");
      // Property must be non-null and a java.util.Vector; an ArrayList is refused.
      Object val = Utils.readBeanProperty(bean, sqlListProp);
      if (val == null)
       throw new JspException("Property \"" + sqlListProp + "\" of " + bean.getClass().getName() + " is null");

      if (!(val instanceof java.util.Vector))
       throw new JspException(val.getClass().getName() + " is not an instance of Vector");

      // getBean returns the node made by createBean, so the cast holds while createBean returns a
      // SqlDisplayBean.
      SqlDisplayBean bean2 = (SqlDisplayBean)getBean();
      // The Vector is handed over as read, so later changes to it by the bean owner show up here.
      bean2.setSqlStatements((java.util.Vector)val);
      }

     return super.doEndTag();
     }

   
   // setters

   /**
    * Name of the bean property whose Vector value is set as the
    * sqlStatements property of this element.
    * @see #sqlListProp
    */
   public void setSqlListProp(String s) {sqlListProp = s;}
   
   /**
    * Sets bean name in request scope.
    * <p>
    * Only applies when sqlListProp is set.
    *
    * @see #beanKey
    */
   public void setBeanKey(String b) {beanKey = b;}

// **** PRIVATE SECTION ***************************************************************
// variables
   /**
    * Default object to look for in request scope.
    */
   protected String                 beanKey;

   /**
    * Name of the bean property holding the Vector of contents to display.
    *
    * @see #setSqlListProp(String)
    */
   protected String sqlListProp;

// methods
   protected void init()
     {
     beanKey = "defaultBean";
     sqlListProp = null;
     }

   
   // MutableUINodeTag implementation ------------------------------------
   /**
    * Creates a SqlDisplayBean.
    */
   public oracle.cabo.ui.UINode createBean()
     {
     return new SqlDisplayBean();
     }

  }
